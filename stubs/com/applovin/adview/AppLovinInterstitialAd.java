/*
 * Stand-in for AppLovin's interstitial ads (an outside ad network, not rebuilt here): an ad is
 * ready while the network has fill; showing one logs it under the tag "AppLovin".
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLovinInterstitialAd {

    private static boolean fill = true;

    /** For tests: without fill no ad is ready. */
    public static void setFill(boolean hasFill) {
        fill = hasFill;
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return fill;
    }

    public static void show(Activity activity) {
        if (fill) {
            Log.i("AppLovin", "interstitial shown over " + activity.getClass().getSimpleName());
        }
    }
}
