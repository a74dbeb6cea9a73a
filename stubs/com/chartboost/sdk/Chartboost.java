/*
 * Stand-in for the Chartboost ad SDK (an outside ad network, not rebuilt here): only the members
 * that the app calls. An ad is cached per location while the network has fill; showing one uses
 * it up and logs it under the tag "Chartboost". A shown rewarded video completes at once.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    /** Coins for a completed rewarded video, as the network's dashboard would set them. */
    private static final int REWARDED_VIDEO_COINS = 20;
    private static boolean fill = true;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static ChartboostActivity delegate;

    /** For tests: without fill no ad can be cached, and those cached are dropped. */
    public static void setFill(boolean hasFill) {
        fill = hasFill;
        if (!hasFill) {
            interstitials.clear();
            rewardedVideos.clear();
        }
    }

    /**
     * This is ignored here; the real SDK applies this setting.
     */
    public static void setImpressionsUseActivities(boolean useActivities) {
    }

    public static void onCreate(Activity activity) {
        delegate = activity instanceof ChartboostActivity ? (ChartboostActivity) activity : null;
    }

    public static void cacheInterstitial(String location) {
        if (fill) {
            interstitials.add(location);
        }
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            Log.i("Chartboost", "interstitial shown at " + location);
        }
    }

    public static void cacheRewardedVideo(String location) {
        if (fill) {
            rewardedVideos.add(location);
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            Log.i("Chartboost", "rewarded video shown at " + location);
            if (delegate != null) {
                delegate.didCompleteRewardedVideo(location, REWARDED_VIDEO_COINS);
            }
        }
    }
}
