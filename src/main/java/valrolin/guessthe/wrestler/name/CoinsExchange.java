/*
 * Lets the player trade coins for hearts or diamonds, and earn coins by watching a Chartboost
 * rewarded video. onCreate reads config integers from resources, loads the three balances from
 * SharedPreferences and wires all buttons to onClick. An exchange button stores exType and exNum
 * and opens a shared confirm dialog, whose Yes handler applies the price, saves and refreshes the
 * text. A failed purchase offers a video; showVideoReward either plays one or opens a retry
 * dialog. didCompleteRewardedVideo adds the reward to the stored coin balance.
 */
package valrolin.guessthe.wrestler.name;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;

/**
 * Extending ChartboostActivity provides the didCompleteRewardedVideo callback overridden below.
 */
public class CoinsExchange extends ChartboostActivity implements
        View.OnClickListener {

    /**
     * The three builders are configured once in onCreate; each show() call opens a dialog from
     * that setup.
     */
    AlertDialog.Builder confirmDialogExchange;
    AlertDialog.Builder alertCoinsNotEnough;
    AlertDialog.Builder alertVideoReward;
    private SharedPreferences prefs;
    private TextView coins, lives, diamonds;
    /**
     * exType and exNum hold the last exchange button pressed. onClick sets them and the confirm
     * dialog's Yes handler reads them, so they must be set before confirmDialogExchange is shown.
     */
    private int exNum, totalLives, totalDiamonds, totalCoins;
    private String exType, cfg_bundle_id;
    private Button btnBuy1Heart, btnBuy2Heart, btnBuy5Heart, btnBuy1Diamond, btnBuy2Diamond, btnBuy3Diamond, btnVideoReward;
    private ImageView imageHome;
    /**
     * The default values apply only when a key is missing from prefs; cfg_reward_coins is used
     * only in the dialog text.
     */
    private int cfg_reward_coins, cfg_default_heart, cfg_default_coin, cfg_default_diamond;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set config for chartboost then init
        Chartboost.setImpressionsUseActivities(true);

        Chartboost.onCreate(this);
        // Starts caching the rewarded video early, so it may be ready when the player first asks;
        // "Achievements" is the same location showVideoReward uses.
        Chartboost.cacheRewardedVideo("Achievements");


        setContentView(R.layout.coins_exchange);

        // Load config value from resources
        cfg_bundle_id = this.getResources().getString(R.string.buddle_id);
        cfg_reward_coins = this.getResources().getInteger(R.integer.reward_coins);
        cfg_default_heart = this.getResources().getInteger(R.integer.default_heart);
        cfg_default_coin = this.getResources().getInteger(R.integer.default_coin);
        cfg_default_diamond = this.getResources().getInteger(R.integer.default_diamond);

        // All balances live in this private preferences file under the keys "coins", "hearts" and
        // "diamonds".
        prefs = getSharedPreferences(cfg_bundle_id, MODE_PRIVATE);

        coins = findViewById(R.id.coinsTxt);
        lives = findViewById(R.id.livesTxt);
        diamonds = findViewById(R.id.diamondTxt);

        totalCoins = prefs.getInt("coins", cfg_default_coin);
        coins.setText("" + totalCoins);

        totalLives = prefs.getInt("hearts", cfg_default_heart);
        lives.setText("" + totalLives);

        totalDiamonds = prefs.getInt("diamonds", cfg_default_diamond);
        diamonds.setText("" + totalDiamonds);


        //Heart and coin exchange
        btnBuy1Heart = findViewById(R.id.btn_buy_1_heart);
        btnBuy1Heart.setOnClickListener(this);

        btnBuy2Heart = findViewById(R.id.btn_buy_2_heart);
        btnBuy2Heart.setOnClickListener(this);

        btnBuy5Heart = findViewById(R.id.btn_buy_5_heart);
        btnBuy5Heart.setOnClickListener(this);

        //Diamond and coin exchange
        btnBuy1Diamond = findViewById(R.id.btn_buy_1_diamond);
        btnBuy1Diamond.setOnClickListener(this);

        btnBuy2Diamond = findViewById(R.id.btn_buy_2_diamond);
        btnBuy2Diamond.setOnClickListener(this);

        btnBuy3Diamond = findViewById(R.id.btn_buy_3_diamond);
        btnBuy3Diamond.setOnClickListener(this);

        btnVideoReward = findViewById(R.id.btn_watch_video);
        btnVideoReward.setOnClickListener(this);

        imageHome = findViewById(R.id.imageHome);
        imageHome.setOnClickListener(this);


        // One confirm dialog is shared by all six exchange buttons; what it buys depends on exType
        // and exNum at the moment Yes is pressed.
        confirmDialogExchange = new AlertDialog.Builder(this);
        confirmDialogExchange.setTitle("Confirm exchange");
        confirmDialogExchange.setMessage("Are you sure?");
        confirmDialogExchange.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Cost of hearts
                if (exType.equalsIgnoreCase("heart")) {
                    // Heart prices: 1 for 50 coins, 2 for 90, 5 for 200. For example, 100 coins
                    // buying 2 hearts leaves 10 coins and adds 2 lives; 80 coins buying 2 opens
                    // the not-enough dialog and changes nothing.
                    if (exNum == 1) {
                        if ((totalCoins - 50) >= 0) {
                            totalCoins = totalCoins - 50;
                            totalLives = totalLives + 1;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    } else if (exNum == 2) {
                        if ((totalCoins - 90) >= 0) {
                            totalCoins = totalCoins - 90;
                            totalLives = totalLives + 2;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    } else if (exNum == 5) {
                        if ((totalCoins - 200) >= 0) {
                            totalCoins = totalCoins - 200;
                            totalLives = totalLives + 5;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    }
                    // Runs even when the purchase was refused, in which case it writes back the
                    // unchanged totals. Two separate edits are each committed.
                    prefs.edit().putInt("coins", totalCoins).commit();
                    prefs.edit().putInt("hearts", totalLives).commit();

                    coins.setText("" + totalCoins);
                    lives.setText("" + totalLives);
                } else if (exType.equalsIgnoreCase("diamond")) {
                    // Diamond prices: 1 for 120 coins, 2 for 210, 3 for 300. For example, 250
                    // coins buying 3 gives -50 and is refused, while buying 2 leaves 40 coins and
                    // adds 2 diamonds.
                    if (exNum == 1) {
                        if ((totalCoins - 120) >= 0) {
                            totalCoins = totalCoins - 120;
                            totalDiamonds = totalDiamonds + 1;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    } else if (exNum == 2) {
                        if ((totalCoins - 210) >= 0) {
                            totalCoins = totalCoins - 210;
                            totalDiamonds = totalDiamonds + 2;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    } else if (exNum == 3) {
                        if ((totalCoins - 300) >= 0) {
                            totalCoins = totalCoins - 300;
                            totalDiamonds = totalDiamonds + 3;
                        } else {
                            alertCoinsNotEnough.show();
                        }
                    }
                    prefs.edit().putInt("coins", totalCoins).commit();
                    prefs.edit().putInt("diamonds", totalDiamonds).commit();

                    coins.setText("" + totalCoins);
                    diamonds.setText("" + totalDiamonds);
                }
                dialog.cancel();
            }
        });

        confirmDialogExchange.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertCoinsNotEnough = new AlertDialog.Builder(this);
        alertCoinsNotEnough.setTitle("Not enough coins!");
        // The amount shown here comes from config, but the amount actually credited is the reward
        // passed to didCompleteRewardedVideo.
        alertCoinsNotEnough.setMessage("Get free " + cfg_reward_coins + " coins by watch video?");
        alertCoinsNotEnough.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("alertCoinsNotEnough onClick", "Show reward video ads.");
                dialog.cancel();
                // Chartboost
                showVideoReward();
            }
        });

        alertCoinsNotEnough.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Shown by showVideoReward when no video is cached. Its Yes button calls showVideoReward
        // again, so the player can keep retrying until a video loads.
        alertVideoReward = new AlertDialog.Builder(this);
        alertVideoReward.setTitle("Oops! Reward not ready.");
        alertVideoReward.setMessage("Please try again.");
        alertVideoReward.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("alertVideoReward onClick", "Show reward video ads.");
                dialog.cancel();
                // Chartboost
                showVideoReward();
            }
        });

        alertVideoReward.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

    }// onCreate

    /**
     * Plays the cached "Achievements" video and requests the next one; otherwise it only requests
     * a cache and tells the player to retry.
     */
    public void showVideoReward() {
        if (Chartboost.hasRewardedVideo("Achievements")) {
            Chartboost.showRewardedVideo("Achievements");
            Chartboost.cacheRewardedVideo("Achievements");
        } else {
            Chartboost.cacheRewardedVideo("Achievements");
            alertVideoReward.show();
        }
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        // Reads the saved balance with the same default that the screen shows, so a player with no
        // saved coins gets the reward on top of cfg_default_coin.
        totalCoins = prefs.getInt("coins", cfg_default_coin);
        totalCoins = totalCoins + reward;
        prefs.edit().putInt("coins", totalCoins).commit();
        coins.setText("" + totalCoins);
        // Only a video completed at the "Game Over" location sends the player on to MainActivity;
        // rewards from other locations stay on this screen.
        if("Game Over".equals(location)){
            Intent intentMain = new Intent(CoinsExchange.this, MainActivity.class);
            startActivity(intentMain);
        }
    }

    @Override
    public void onClick(View v) {
        // Each exchange case assigns exType and exNum before showing the dialog, which the Yes
        // handler depends on.
        switch (v.getId()) {
            // Reward Video
            case R.id.btn_watch_video:
                showVideoReward();
                break;
            case R.id.btn_buy_1_heart:
                exType = "heart";
                exNum = 1;
                confirmDialogExchange.show();
                break;
            case R.id.btn_buy_2_heart:
                exType = "heart";
                exNum = 2;
                confirmDialogExchange.show();
                break;
            case R.id.btn_buy_5_heart:
                exType = "heart";
                exNum = 5;
                confirmDialogExchange.show();
                break;
            case R.id.btn_buy_1_diamond:
                exType = "diamond";
                exNum = 1;
                confirmDialogExchange.show();
                break;
            case R.id.btn_buy_2_diamond:
                exType = "diamond";
                exNum = 2;
                confirmDialogExchange.show();
                break;
            case R.id.btn_buy_3_diamond:
                exType = "diamond";
                exNum = 3;
                confirmDialogExchange.show();
                break;
            // Starts MainActivity without calling finish(), so this screen stays on the back
            // stack.
            case R.id.imageHome:
                Intent intentMain = new Intent(CoinsExchange.this, MainActivity.class);
                startActivity(intentMain);
                break;
            default:
                break;
        }
    }


}
