/* Stand-in for the AdMob SDK's Ad (an outside ad network, not rebuilt here). */
package com.google.ads;

public interface Ad {
}
