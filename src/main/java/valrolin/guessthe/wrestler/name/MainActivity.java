/*
 * Main menu: on create it sets the layout, calls AdManager's setup and sends taps on its two
 * buttons to the coins exchange or the leaderboard screen, and each start asks AdManager for a
 * "Main Menu" ad.
 */
package valrolin.guessthe.wrestler.name;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        AdManager.initialAdmob(this);
        findViewById(R.id.btn_coins_exchange).setOnClickListener(this);
        findViewById(R.id.btn_leaderboard).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back from another screen asks for an ad again.
        AdManager.AdShowSplit(0, this, "Main Menu", -1, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_coins_exchange) {
            startActivity(new Intent(this, CoinsExchange.class));
        }
        if (v.getId() == R.id.btn_leaderboard) {
            startActivity(new Intent(this, GLeaderboard.class));
        }
    }
}
