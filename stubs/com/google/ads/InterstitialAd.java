/*
 * Stand-in for the AdMob SDK's InterstitialAd (an outside ad network, not rebuilt here): a load
 * always fills; showing the loaded ad logs it under the tag "AdMob" and uses it up.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {

    private boolean ready;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    /**
     * This never fails here, unlike AdMob, which can call onFailedToReceiveAd.
     */
    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            Log.i("AdMob", "interstitial shown");
            if (listener != null) {
                listener.onPresentScreen(this);
            }
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
