/*
 * Drives the coins exchange screen as a player would: it opens the screen from MainActivity, taps
 * its buttons and answers each confirmation dialog. It then compares the totals on screen with the
 * coins saved in the app's preferences. Chartboost fill is on before each test, so rewarded videos
 * can be cached and pay out.
 */
package valrolin.guessthe.wrestler.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsExchangeTest {

    /**
     * The screen reads its coin, heart and diamond totals from this file and saves them back to
     * it; the tests seed it and read it back.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("valrolin.guessthe.wrestler.name", Context.MODE_PRIVATE);

    @Before
    public void networkHasFill() {
        Chartboost.setFill(true);
    }

    private CoinsExchange openWith(int coins) {
        // commit writes at once, so the value is in place before the screen reads it while it is
        // being created.
        prefs.edit().putInt("coins", coins).commit();
        return MainActivityTest.open(R.id.btn_coins_exchange, CoinsExchange.class);
    }

    private static String text(CoinsExchange screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a button of the screen, then the answer in the exchange dialog that it opens. */
    static void exchange(CoinsExchange screen, int id, int answer) {
        screen.findViewById(id).performClick();
        answer("Confirm exchange", answer);
    }

    /** Taps a button of the latest dialog, after checking its title, and lets it run. */
    private static void answer(String title, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        // Runs the work that the click posted to the main thread, so the totals and any next
        // dialog are in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertTotals(CoinsExchange screen, int coins, int hearts, int diamonds) {
        assertEquals("" + coins, text(screen, R.id.coinsTxt));
        assertEquals("" + hearts, text(screen, R.id.livesTxt));
        assertEquals("" + diamonds, text(screen, R.id.diamondTxt));
        // Coins are also checked in storage, so a change that reached only the screen fails.
        assertEquals(coins, prefs.getInt("coins", -1));
    }

    @Test
    public void showsSavedTotalsOrTheDefaults() {
        // Nothing is saved yet in this test, so the screen falls back to its own starting totals.
        CoinsExchange screen = MainActivityTest.open(R.id.btn_coins_exchange, CoinsExchange.class);
        assertEquals("100", text(screen, R.id.coinsTxt));
        assertEquals("3", text(screen, R.id.livesTxt));
        assertEquals("0", text(screen, R.id.diamondTxt));

        prefs.edit().putInt("hearts", 7).putInt("diamonds", 2).commit();
        screen = openWith(40);
        assertTotals(screen, 40, 7, 2);
    }

    @Test
    public void buyingHeartsTakesThePriceOnYesAndNothingOnNo() {
        CoinsExchange screen = openWith(250);
        exchange(screen, R.id.btn_buy_5_heart, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("250", text(screen, R.id.coinsTxt));

        // Five hearts cost 200 coins: 250 − 200 leaves 50, and the 3 default hearts + 5 make 8.
        exchange(screen, R.id.btn_buy_5_heart, AlertDialog.BUTTON_POSITIVE);
        assertTotals(screen, 50, 8, 0);
        assertEquals(8, prefs.getInt("hearts", -1));
    }

    @Test
    public void buyingDiamondsTakesEachPrice() {
        CoinsExchange screen = openWith(700);
        exchange(screen, R.id.btn_buy_1_diamond, AlertDialog.BUTTON_POSITIVE);
        exchange(screen, R.id.btn_buy_2_diamond, AlertDialog.BUTTON_POSITIVE);
        // One and two diamonds cost 330 coins together: 700 − 330 = 370, and 0 + 1 + 2 = 3
        // diamonds.
        assertTotals(screen, 370, 3, 3);
        exchange(screen, R.id.btn_buy_3_diamond, AlertDialog.BUTTON_POSITIVE);
        // Three diamonds cost 300: 370 − 300 = 70, and 3 + 3 = 6 diamonds.
        assertTotals(screen, 70, 3, 6);
        assertEquals(6, prefs.getInt("diamonds", -1));
    }

    @Test
    public void notEnoughCoinsChangesNothingAndOffersAVideo() {
        CoinsExchange screen = openWith(89);
        exchange(screen, R.id.btn_buy_2_heart, AlertDialog.BUTTON_POSITIVE);
        // Two hearts cost more than 89 coins, so the exchange is refused and a "Not enough coins!"
        // dialog follows.
        assertTotals(screen, 89, 3, 0);

        answer("Not enough coins!", AlertDialog.BUTTON_POSITIVE);
        // Accepting leads to a completed rewarded video worth 20 coins: 89 + 20 = 109.
        assertTotals(screen, 109, 3, 0);
    }

    @Test
    public void watchingAVideoAddsTheRewardAndRetriesWhenNoneIsReady() {
        Chartboost.setFill(false);
        CoinsExchange screen = MainActivityTest.open(R.id.btn_coins_exchange, CoinsExchange.class);
        screen.findViewById(R.id.btn_watch_video).performClick();
        // Fill comes back before the dialogs are answered, so a retry can find a video.
        Chartboost.setFill(true);
        answer("Oops! Reward not ready.", AlertDialog.BUTTON_POSITIVE);
        answer("Oops! Reward not ready.", AlertDialog.BUTTON_POSITIVE);
        // No coins were saved: the reward comes on top of the default that the screen showed.
        assertTotals(screen, 120, 3, 0);
        // The reward did not take the player off this screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A video completed at "Game Over" sends the player to MainActivity instead.
        Chartboost.cacheRewardedVideo("Game Over");
        Chartboost.showRewardedVideo("Game Over");
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOpensMainActivity() {
        CoinsExchange screen = MainActivityTest.open(R.id.btn_coins_exchange, CoinsExchange.class);
        screen.findViewById(R.id.imageHome).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
