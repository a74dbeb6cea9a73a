/*
 * Stand-in for Chartboost's ChartboostActivity (an outside ad SDK): an Activity that receives the
 * callbacks of the Chartboost stand-in.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class ChartboostActivity extends Activity {

    /** Called by Chartboost when a rewarded video shown at location has been watched. */
    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
