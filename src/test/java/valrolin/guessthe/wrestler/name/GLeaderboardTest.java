/*
 * Checks the leaderboard screen opened from MainActivity: its sign-in gate, the coins message it
 * shows once signed in, and the leaderboard intents its two buttons start for a result. A sign-in
 * is remembered on the device, so a screen opened after signedIn() starts out connected.
 */
package valrolin.guessthe.wrestler.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GLeaderboardTest {

    private static String message(GLeaderboard screen) {
        return ((TextView) screen.findViewById(R.id.leader_txt)).getText().toString();
    }

    private static GLeaderboard signedIn() {
        GLeaderboard screen = MainActivityTest.open(R.id.btn_leaderboard, GLeaderboard.class);
        screen.findViewById(R.id.sign_in_button).performClick();
        return screen;
    }

    @Test
    public void showsTheCoinsThatCoinsExchangeSaved() {
        signedIn();
        // Buying one heart from the default 100 coins leaves 50, which the next leaderboard screen
        // reads.
        CoinsExchangeTest.exchange(MainActivityTest.open(R.id.btn_coins_exchange, CoinsExchange.class),
                R.id.btn_buy_1_heart, AlertDialog.BUTTON_POSITIVE);

        GLeaderboard screen = MainActivityTest.open(R.id.btn_leaderboard, GLeaderboard.class);
        assertEquals("You have earned: 50 coins!", message(screen));
    }

    @Test
    public void notSignedInShowsOnlySignInUntilItIsTapped() {
        GLeaderboard screen = MainActivityTest.open(R.id.btn_leaderboard, GLeaderboard.class);
        // Before sign-in only the sign-in button shows, and the leaderboard buttons are GONE, so
        // they take no space.
        assertEquals(View.GONE, screen.findViewById(R.id.leaders_btns).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals("You're not connected, please use your Google account!", message(screen));

        screen.findViewById(R.id.sign_in_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.leaders_btns).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.sign_in_button).getVisibility());
    }

    @Test
    public void shareResultsSubmitsTheCoinsAndOpensTheLeaderboard() {
        // This is saved before the screen opens, so the screen has 320 coins to submit.
        RuntimeEnvironment.getApplication().getSharedPreferences("valrolin.guessthe.wrestler.name",
                Context.MODE_PRIVATE).edit().putInt("coins", 320).commit();
        GLeaderboard screen = signedIn();
        screen.findViewById(R.id.share_score).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // The screen uses 187 as the request code for both leaderboard intents.
        assertEquals(187, opened.requestCode);
        assertEquals("CgkIu********", opened.intent.getStringExtra("leaderboard_id"));
        // The intent carries the best score submitted for that leaderboard, so 320 shows the coins
        // were submitted before the intent was built.
        assertEquals(320L, opened.intent.getLongExtra("best_score", -1));
    }

    @Test
    public void topPlayersOpensTheLeaderboardAndClosesTheScreen() {
        GLeaderboard screen = signedIn();
        screen.findViewById(R.id.view_leaders).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(187, opened.requestCode);
        assertEquals("CgkIu********", opened.intent.getStringExtra("leaderboard_id"));
        // The screen finishes itself after it starts the leaderboard.
        assertTrue(screen.isFinishing());
    }
}
