/*
 * Shows the player's saved coin total and connects to Google Play Games to submit it as a score or
 * open the leaderboard. BaseGameActivity handles sign-in and calls onSignInFailed or
 * onSignInSucceeded. Those callbacks swap between the sign-in button and the leaderboard button
 * group. onClick handles the sign-in, share and view buttons with independent checks.
 */
package valrolin.guessthe.wrestler.name;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.example.games.basegameutils.BaseGameActivity;

public class GLeaderboard extends BaseGameActivity implements View.OnClickListener {

    private Button share_score;
    private Button show_leaders;
    private SharedPreferences prefs;
    private TextView mess;
    private int coins;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.leaderboard);
            prefs = getSharedPreferences("valrolin.guessthe.wrestler.name", MODE_PRIVATE);
            // Read once for the message; the share button reads prefs again, so it submits the
            // balance as it stands at click time.
            coins = prefs.getInt("coins", 0);
            share_score = findViewById(R.id.share_score);
            show_leaders = findViewById(R.id.view_leaders);
            share_score.setOnClickListener(this);
            show_leaders.setOnClickListener(this);
            findViewById(R.id.sign_in_button).setOnClickListener(this);
            mess = findViewById(R.id.leader_txt);
            mess.setText("You have earned: " + coins + " coins!");
            share_score.setText("Share Results");
            show_leaders.setText("Top Players"); }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.sign_in_button) {
                beginUserInitiatedSignIn();
            }
            if (view.getId() == R.id.share_score) {
                // Submits the current stored coin count, then opens the same leaderboard with
                // request code 187.
                getGamesClient().submitScore("CgkIu********", prefs.getInt("coins", 0));
                startActivityForResult(getGamesClient().getLeaderboardIntent("CgkIu********"), 187);
            }
            if (view.getId() == R.id.view_leaders) {
                startActivityForResult(getGamesClient().getLeaderboardIntent("CgkIu********"), 187);
                // Finishes after launching the leaderboard, so leaving it does not come back to
                // this screen.
                finish();
            }
        }

        @Override
        public void onSignInFailed() {
            // Hides the whole leaderboard button group and leaves only the sign-in button, since
            // both leaderboard actions need a connected games client.
            findViewById(R.id.leaders_btns).setVisibility(View.GONE);
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            mess.setText("You're not connected, please use your Google account!");
        }

        @Override
        public void onSignInSucceeded() {
            findViewById(R.id.leaders_btns).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        }
    }
