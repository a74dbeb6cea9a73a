/*
 * Shows one full-screen interstitial ad per call, alternating between Chartboost and AppLovin and
 * falling back to AdMob when neither is ready. AdShowSplit tries the network held in the shared
 * static adsNetworkId and flips that id after every attempt, so the next call starts with the
 * other network. When the chosen network has nothing ready, it calls itself with count raised by
 * one until count reaches 3. initialAdmob creates and loads the AdMob interstitial, and must run
 * before any call reaches the AdMob branch.
 */
package valrolin.guessthe.wrestler.name;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * Show Ads with split strategy (ChartBoost + AppLovin)
 */
public class AdManager {

    // AdsNetwork id: cb is 1, applovin is 2
    private static boolean isDebug = false;
    /**
     * Network tried when AdShowSplit receives -1; flipped between 1 and 2 after each attempt,
     * whether or not an ad was shown.
     */
    private static int adsNetworkId = 1;
    /**
     * Set only by initialAdmob and read in the count >= 3 branch of AdShowSplit.
     */
    private static InterstitialAd intAd;
    /**
     * One request object, reused for every AdMob load.
     */
    private static AdRequest adRequest = new AdRequest();
    private static String AD_ID_INTER = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Show Ads with split strategy (ChartBoost + AppLovin), alternating between the two networks
     *
     * @param count:            number of networks already tried; admob is used once it reaches 3
     * @param cbLocation:       the location code in chartboost dashboard
     * @param nextAdsNetworkId: the adsnetwork code to start with: 1-ChartBoost, 2-AppLovin, -1 keeps the current one
     * @param UseAdmob:         use admob if another network are not ready
     */
    public static void AdShowSplit(int count, Activity activity, String cbLocation, int nextAdsNetworkId,
                                   boolean UseAdmob) {
        if (isDebug){
            Log.d("debug:onStart", "count = " + count);
        }

        // Trace starting at count 0 with network 1 and nothing ready: Chartboost (0), AppLovin
        // (1), Chartboost (2), then count 3 reaches AdMob. So three network checks happen before
        // the fallback.
        if (count < 3) {
            // -1 keeps whatever network the previous call left in adsNetworkId.
            if(nextAdsNetworkId != -1){
                adsNetworkId = nextAdsNetworkId;
            }
            if (adsNetworkId == 1) {
                if (isDebug){
                    Log.d("onStart", "Show chartboost Inter");
                }
                if (Chartboost.hasInterstitial(cbLocation)) {
                    if (isDebug){
                        Log.d("debug:onStart", "CB Inter is showing");
                    }

                    Chartboost.showInterstitial(cbLocation);
                    // Requests the next Chartboost ad right after showing, so hasInterstitial can
                    // be true on a later call.
                    Chartboost.cacheInterstitial(cbLocation);
                    adsNetworkId = 2;
                } else {
                    if (isDebug){
                        Log.d("debug:onStart", "CB Inter is not ready");
                    }

                    // Caching is requested even on a miss, so Chartboost may be ready the next
                    // time it comes up in the rotation.
                    Chartboost.cacheInterstitial(cbLocation);
                    adsNetworkId = 2;
                    if (isDebug){
                        Log.d("debug:onStart", "Call AdShowSplit for Applovin");
                    }

                    AdShowSplit(++count, activity, cbLocation, -1, UseAdmob);
                }

            } else if (adsNetworkId == 2) {
                if (isDebug){
                    Log.d("onStart", "Show applovin Inter");
                }

                if (AppLovinInterstitialAd.isAdReadyToDisplay(activity)) {
                    if (isDebug){
                        Log.d("debug:onStart", "AppLovin Inter is showing");
                    }
                    AppLovinInterstitialAd.show(activity);
                    adsNetworkId = 1;
                } else {
                    if (isDebug){
                        Log.d("debug:onStart", "AppLovin Inter is not ready");
                    }

                    adsNetworkId = 1;
                    if (isDebug){
                        Log.d("debug:onStart", "Call AdShowSplit for CB");
                    }

                    AdShowSplit(++count, activity, cbLocation, -1, UseAdmob);
                }
            }
        } else {
            //Use admob if another network are not ready
            if (UseAdmob && intAd.isReady()) {
                if (isDebug){
                    Log.d("debug:onStart", "Admob inter is showing");
                }
                intAd.show();
                // Loads a fresh AdMob ad after showing, so isReady can pass next time.
                intAd.loadAd(adRequest);

            }
        }
    }

    /**
     * Creates the AdMob interstitial for this activity and starts its first load. The listener it
     * attaches leaves every callback empty, so no code here reacts to load results.
     */
    public static void initialAdmob(Activity activity) {
        intAd = new InterstitialAd(activity, AD_ID_INTER);

        intAd.loadAd(adRequest);

        intAd.setAdListener(new AdListener() {
            @Override
            public void onDismissScreen(Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

            }

            @Override
            public void onLeaveApplication(Ad ad) {

            }

            @Override
            public void onPresentScreen(Ad ad) {

            }

            @Override
            public void onReceiveAd(Ad ad) {

            }
        });
    }
}
