/*
 * Checks that each menu button of MainActivity starts the matching screen; the other screen tests
 * share its open helper.
 */
package valrolin.guessthe.wrestler.name;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps a button of a started MainActivity and returns the screen that it opens, started. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        // Each call builds a new MainActivity, so its create and start, ad request included, run
        // again.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buttonId).performClick();
        // Robolectric records the intent rather than starting it, so the target is built by hand
        // from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        open(R.id.btn_coins_exchange, CoinsExchange.class);
        open(R.id.btn_leaderboard, GLeaderboard.class);
    }
}
