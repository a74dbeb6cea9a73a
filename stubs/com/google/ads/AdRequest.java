/* Stand-in for the AdMob SDK's AdRequest (an outside ad network, not rebuilt here). */
package com.google.ads;

public class AdRequest {

    /**
     * This is empty here; AdMob's enum lists error codes.
     */
    public enum ErrorCode {
    }
}
