/*
 * Stand-in for the Play Games BaseGameActivity (Google's sign-in service, not rebuilt here): the
 * device remembers a sign-in in its preferences. A start signs in silently once the player has
 * signed in with beginUserInitiatedSignIn, and fails before that.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {

    private GamesClient gamesClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gamesClient = new GamesClient(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (account().getBoolean("signed_in", false)) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GamesClient getGamesClient() {
        return gamesClient;
    }

    /**
     * Signing in here only sets a preference; no Google account is asked for.
     */
    public void beginUserInitiatedSignIn() {
        account().edit().putBoolean("signed_in", true).commit();
        onSignInSucceeded();
    }

    private SharedPreferences account() {
        return getSharedPreferences("play_games_account", MODE_PRIVATE);
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
