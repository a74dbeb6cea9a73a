/*
 * Counts the ads shown when MainActivity starts twice, network by network, by the log entries each
 * network writes under its own tag when it shows an ad. Each test sets network fill first, because
 * fill decides which networks can show anything at all.
 */
package valrolin.guessthe.wrestler.name;

import static org.junit.Assert.assertEquals;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** Starts MainActivity, then brings it back once, so that AdManager runs on both starts. */
    private static void startMainTwice() {
        Robolectric.buildActivity(MainActivity.class).setup().stop().restart();
    }

    private static int shown(String network) {
        return ShadowLog.getLogsForTag(network).size();
    }

    @Test
    public void successiveStartsAlternateBetweenChartboostAndAppLovin() {
        Chartboost.setFill(true);
        AppLovinInterstitialAd.setFill(true);
        // Only Chartboost gets a ready "Main Menu" interstitial up front; AppLovin is ready
        // whenever it has fill.
        Chartboost.cacheInterstitial("Main Menu");
        startMainTwice();
        assertEquals(1, shown("Chartboost"));
        assertEquals(1, shown("AppLovin"));
        assertEquals(0, shown("AdMob"));
    }

    @Test
    public void thirdMissHandsOverToAdMobWhichLoadsTheNextAd() {
        // Turning fill off also drops any Chartboost ad already cached, so neither start can find
        // one.
        Chartboost.setFill(false);
        AppLovinInterstitialAd.setFill(false);
        startMainTwice();
        assertEquals(0, shown("Chartboost"));
        assertEquals(0, shown("AppLovin"));
        assertEquals(2, shown("AdMob"));
    }
}
