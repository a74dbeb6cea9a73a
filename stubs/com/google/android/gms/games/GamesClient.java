/*
 * Stand-in for the Play Games GamesClient (Google's leaderboard service, not rebuilt here): the
 * best score of each leaderboard is kept in the device's preferences, and the leaderboard intent
 * names the leaderboard and carries that score.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class GamesClient {

    private final SharedPreferences bestScores;

    /**
     * Scores stay in local preferences here, not on Play Games servers.
     */
    public GamesClient(Context context) {
        bestScores = context.getSharedPreferences("play_games_scores", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        if (!bestScores.contains(leaderboardId) || score > bestScores.getLong(leaderboardId, 0)) {
            bestScores.edit().putLong(leaderboardId, score).commit();
        }
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
        intent.putExtra("leaderboard_id", leaderboardId);
        if (bestScores.contains(leaderboardId)) {
            intent.putExtra("best_score", bestScores.getLong(leaderboardId, 0));
        }
        return intent;
    }
}
