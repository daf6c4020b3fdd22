/*
 * Runs a catch game for a remote-controlled screen: a picture falls during a 4.5-second countdown
 * and the player steers it with D-pad left and right into one of three columns before it lands.
 * onCreate loads the game's images, voices and item list from the server, and the centre key
 * starts play. After that, showNextRound and startCountdown call each other in a loop driven by
 * the timer and delayed runnables. Items 1–3, 4–6 and 7–8 of the list belong to columns 1, 2 and
 * 3; a landing in the matching column fills that item's slot and advances the round, and a miss
 * costs points and draws a fresh picture. After three correct catches the score goes to
 * finishGame, and the next centre press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on BaseGameActivity for playMusic, mediaPlayer, answerCount, resetStartTime and
 * finishGame, which this screen calls but does not define.
 */
public class LHPT6_7Activity extends BaseGameActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate; the error, success and fireworks
     * overlays are cleared by setting a null bitmap once their delay ends.
     */
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.lhpt2_3_yanhua)
    ImageView lhpt23Yanhua;
    /**
     * The falling picture: its left margin encodes the chosen column and its top margin the fall
     * progress.
     */
    @BindView(R.id.lhpt2_3_lh_pic)
    ImageView lhpt23LhPic;
    /**
     * Shows the game's main image until play starts, is blanked on the first centre press, and
     * shows the focus image at the end.
     */
    @BindView(R.id.lhpt2_3_gz_pic)
    ImageView lhpt23GzPic;
    @BindView(R.id.lhpt2_3_gz)
    ImageView lhpt23Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    /**
     * The three candidate images, one per column: lhpt23Lh holds a group-one item, lhpt23Lh11 a
     * group-two item and lhpt23Lh122 a group-three item, and exactly one of them is the falling
     * item.
     */
    @BindView(R.id.lhpt2_3_lh)
    ImageView lhpt23Lh;
    @BindView(R.id.lhpt2_3_lh1)
    ImageView lhpt23Lh11;
    @BindView(R.id.lhpt2_3_lh2)
    ImageView lhpt23Lh122;
    /**
     * Eight result slots; a correct catch of item n loads its show image into slot n, and every
     * new pick clears all eight.
     */
    @BindView(R.id.lhpt2_3_lh_1)
    ImageView lhpt23Lh1;
    @BindView(R.id.lhpt2_3_lh_2)
    ImageView lhpt23Lh2;
    @BindView(R.id.lhpt2_3_lh_3)
    ImageView lhpt23Lh3;
    @BindView(R.id.lhpt2_3_lh_4)
    ImageView lhpt23Lh4;
    @BindView(R.id.lhpt2_3_lh_5)
    ImageView lhpt23Lh5;
    @BindView(R.id.lhpt2_3_lh_6)
    ImageView lhpt23Lh6;
    @BindView(R.id.lhpt2_3_lh_7)
    ImageView lhpt23Lh7;
    @BindView(R.id.lhpt2_3_lh_8)
    ImageView lhpt23Lh8;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;

    /**
     * Fetched lazily and shared by changeStage (left margin) and the countdown (top margin), so
     * each setLayoutParams keeps the other's margin.
     */
    ConstraintLayout.LayoutParams picLayoutParams;

    private CountDownTimer countDownTimer;
    /**
     * Carries the miss delay and the between-round delays so onDestroy can drop them; the Handlers
     * created inline in onCreate and in the final round are separate instances.
     */
    private final Handler delayHandler = new Handler();
    private ThreadLocalRandom random;
    /**
     * Column the picture is steered to, kept in 1..3; starts at 1, the leftmost position.
     */
    private int stage = 1;
    private GameListResponse2 gameData;
    /**
     * 1-based position of the falling item in the images list; 0 until the first pick.
     */
    private int selectedIndex = 0;
    /**
     * 0 before the first picture, then 1 to 3; a correct catch while it is 3 ends the game, and
     * misses never change it.
     */
    private int round = 0;
    private int level = 1;
    /**
     * Once true, the next centre press finishes the activity instead of doing anything else.
     */
    private boolean completed = false;
    private boolean firstRun = true;
    /**
     * True until the first centre press and false from then on, so play starts only once; it also
     * silences the delayed home voice if play has already begun.
     */
    private boolean canPlay = true;

    /**
     * Loses 5 per miss only while above 60, so it floors at 60: one miss gives 95, and eight
     * misses give 60, where it stays.
     */
    private int score = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lhpt6_7);
        ButterKnife.bind(this);

        // nextInt(a, b) used later returns a value from a inclusive to b exclusive.
        random = ThreadLocalRandom.current();
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this);
        // The launching Intent must carry a Bundle extra named bundle with an int id; with no
        // Bundle, the getInt call fails before any request is sent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        request.params("id", bundle.getInt("id"));
        request
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // Only a body with code 200 keeps the screen open; a null body or any
                        // other code shows a toast and finishes, and gameData stays null until
                        // this branch assigns it.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                // Every asset URL is the server's hrefPrefix followed by a
                                // relative path from the response.
                                GlideUtils.loadImage(lhpt23GzPic, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                GlideUtils.loadImage(ssbb2_3_age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                                // The home voice follows the intro voice after 1.5 s, unless
                                // centre has already been pressed, which clears canPlay and stops
                                // playback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!canPlay) return;
                                        LHPT6_7Activity.this.playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    // A network or parse failure also closes the screen after a toast.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Stops the current fall and pending delayed steps so their callbacks do not touch views
        // or restart the countdown after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Moves one column: step 1 goes left and any other value goes right, with stage clamped to
     * 1..3, so left in column 1 stays at 1. The left margin becomes 140, 440 or 750 dp for columns
     * 1, 2 or 3.
     */
    private void changeStage(int step) {
        if (step == 1) {
            if (stage > 1)
                stage--;
        } else {
            if (stage < 3)
                stage++;
        }
        if (picLayoutParams == null)
            picLayoutParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
        if (stage == 1)
            picLayoutParams.leftMargin = ScreenUtils.dpToPxInt(140);
        else if (stage == 2) {
            picLayoutParams.leftMargin = ScreenUtils.dpToPxInt(440);
        } else {
            picLayoutParams.leftMargin = ScreenUtils.dpToPxInt(750);
        }
        lhpt23LhPic.setLayoutParams(picLayoutParams);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Left and right act at any time, even before start or after completion, and only move the
        // picture.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                changeStage(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                changeStage(2);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Centre is ignored until the server data has arrived.
                if (gameData == null)
                    break;
                if (completed) {
                    finish();
                    break;
                }
                // Only the first accepted press starts the loop; later presses do nothing because
                // rounds then advance by themselves.
                if (canPlay) {
                    // answerCount and the start time are reset once, just before the first
                    // picture.
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    canPlay = false;
                    lhpt23GzPic.setImageBitmap(null);
                    showNextRound();
                    // Called after showNextRound, which plays no sound in round 0, so this cuts
                    // off the intro or home voice.
                    mediaPlayer.stop();
                }
                break;
            default:
                break;
        }

        // Every key, including the three handled here, is still passed to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any running timer is cancelled first so only one fall is ever active; the new one ticks
     * every 500 ms for 4.5 s and then judges the landing column.
     */
    private void startCountdown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(4500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Made visible on each tick because onFinish hides it between falls.
                lhpt23LhPic.setVisibility(View.VISIBLE);
                // Remaining time in whole half-seconds, truncated toward zero.
                int currentTime = (int) (millisUntilFinished / 500);
                if (picLayoutParams == null)
                    picLayoutParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
                // the falling picture moves down one step per tick
                int top = 120;
                // The top grows by 18 dp per half-second elapsed: with 4000 ms left, currentTime
                // is 8 and top is 120 + 18 = 138 dp; with 1000 ms left it is 2 and top is 246 dp.
                top += ((10 - 1) - currentTime) * 18;
                picLayoutParams.topMargin = ScreenUtils.dpToPxInt(top);
                lhpt23LhPic.setLayoutParams(picLayoutParams);
            }

            @Override
            public void onFinish() {
                // Counts every landing, right or wrong.
                answerCount++;
                lhpt23LhPic.setVisibility(View.GONE);
                // A catch needs the item's group to match the column: items 1–3 need stage 1, 4–6
                // stage 2 and 7–8 stage 3. For example, selectedIndex 5 with stage 2 loads list
                // entry 4's show image into lhpt23Lh5.
                if (selectedIndex == 1 && stage == 1) {
                    GlideUtils.loadImage(lhpt23Lh1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 2 && stage == 1) {
                    GlideUtils.loadImage(lhpt23Lh2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 3 && stage == 1) {
                    GlideUtils.loadImage(lhpt23Lh3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 4 && stage == 2) {
                    GlideUtils.loadImage(lhpt23Lh4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 5 && stage == 2) {
                    GlideUtils.loadImage(lhpt23Lh5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 6 && stage == 2) {
                    GlideUtils.loadImage(lhpt23Lh6, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 7 && stage == 3) {
                    GlideUtils.loadImage(lhpt23Lh7, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else if (selectedIndex == 8 && stage == 3) {
                    GlideUtils.loadImage(lhpt23Lh8, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
                    showNextRound();
                } else {
                    // Any other combination, including an index above 8, is a miss: error voice,
                    // penalty and error GIF, then after one second a fresh picture falls without
                    // advancing round.
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    if (score > 60)
                        score -= 5;
                    GlideUtils.loadGif(lhpt23Erroe, ServerUrls.sysErrorFocusGif);

                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Erroe.setImageBitmap(null);
                            lhpt23Lh.setImageBitmap(null);
                            lhpt23Lh11.setImageBitmap(null);
                            lhpt23Lh122.setImageBitmap(null);
                            lhpt23Lh1.setImageBitmap(null);
                            lhpt23Lh2.setImageBitmap(null);
                            lhpt23Lh3.setImageBitmap(null);
                            lhpt23Lh4.setImageBitmap(null);
                            lhpt23Lh5.setImageBitmap(null);
                            lhpt23Lh6.setImageBitmap(null);
                            lhpt23Lh7.setImageBitmap(null);
                            lhpt23Lh8.setImageBitmap(null);
                            // The index runs 1..size and the get calls subtract 1; the fixed
                            // ranges 0–2, 3–5 and 6–7 below need the list to hold at least eight
                            // entries.
                            selectedIndex = random.nextInt(1, gameData.getData().getImagesList().size() + 1);
                            GlideUtils.loadImage(lhpt23LhPic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
//是否为第一组
                            if (selectedIndex < 4) {
                                //是
                                GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                // The falling item takes its own group's slot, while each other
                                // slot gets a random item from its own group, so every column
                                // shows one candidate.
                                GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                                GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
                            } else {
                                //不是
                                //是否为第三组
                                if (selectedIndex >= 7) {
                                    //是
                                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                                } else {
                                    //不是
                                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
                                }
                            }
                            // Restarts the fall from the top with stage left where the player put
                            // it.
                            startCountdown();
                        }
                    }, 1000);
                }
            }
        }.start();
    }

    //显示下一轮
    private void showNextRound() {
        // Advances after the start or a correct catch. Trace: start moves round from 0 to 1; a
        // catch moves it to 2, a second to 3, and a third catch here ends the game, so three
        // correct catches win.
        if (round == 3) {
            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
            // Success GIF for 1 s, then fireworks for 1 s, then the final image, success voice and
            // score.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);
                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Yanhua.setImageBitmap(null);
                            GlideUtils.loadImage(lhpt23GzPic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                            // Set before finishGame so a centre press from now on closes the
                            // screen.
                            completed = true;
                            finishGame(score);
                            lhpt2_3_tv.setText(score + "");
                        }
                    }, 1000);
                }
            }, 1000);
        } else if (round == 0) {
            // Clears any images left from an earlier round before the first pick.
            lhpt23Lh.setImageBitmap(null);
            lhpt23Lh11.setImageBitmap(null);
            lhpt23Lh122.setImageBitmap(null);
            lhpt23Lh1.setImageBitmap(null);
            lhpt23Lh2.setImageBitmap(null);
            lhpt23Lh3.setImageBitmap(null);
            lhpt23Lh4.setImageBitmap(null);
            lhpt23Lh5.setImageBitmap(null);
            lhpt23Lh6.setImageBitmap(null);
            lhpt23Lh7.setImageBitmap(null);
            lhpt23Lh8.setImageBitmap(null);
            // Raised before the first fall so the next correct catch takes the celebration branch.
            round++;
            // Same pick as after a miss: a 1-based random index, its show image on the falling
            // picture, and one candidate per column with the true item in its group's slot.
            selectedIndex = random.nextInt(1, gameData.getData().getImagesList().size() + 1);
            GlideUtils.loadImage(lhpt23LhPic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
//是否为第一组
            if (selectedIndex < 4) {
                //是
                GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
            } else {
                //不是
                //是否为第三组
                if (selectedIndex >= 7) {
                    //是
                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                } else {
                    //不是
                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
                }
            }
            startCountdown();
        } else {
            // Raised at once, before the 2 s celebration, so a catch after this picture sees the
            // new value.
            round++;
            // Plays only for rounds 1 and 2; the final catch plays the success voice instead.
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
            // Same two one-second steps as the final round, but on delayHandler so onDestroy can
            // cancel them.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);
                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the fireworks, the three candidates and all eight slots
                            // before the next pick.
                            lhpt23Yanhua.setImageBitmap(null);
                            lhpt23Lh.setImageBitmap(null);
                            lhpt23Lh11.setImageBitmap(null);
                            lhpt23Lh122.setImageBitmap(null);
                            lhpt23Lh1.setImageBitmap(null);
                            lhpt23Lh2.setImageBitmap(null);
                            lhpt23Lh3.setImageBitmap(null);
                            lhpt23Lh4.setImageBitmap(null);
                            lhpt23Lh5.setImageBitmap(null);
                            lhpt23Lh6.setImageBitmap(null);
                            lhpt23Lh7.setImageBitmap(null);
                            lhpt23Lh8.setImageBitmap(null);
                            // New random item for the next fall; repeats are possible because
                            // earlier picks are not excluded.
                            selectedIndex = random.nextInt(1, gameData.getData().getImagesList().size() + 1);
                            GlideUtils.loadImage(lhpt23LhPic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImageShow());
//是否为第一组
                            if (selectedIndex < 4) {
                                //是
                                GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                                GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
                            } else {
                                //不是
                                //是否为第三组
                                if (selectedIndex >= 7) {
                                    //是
                                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(3, 6)).getImage());
                                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                                } else {
                                    //不是
                                    GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(selectedIndex - 1).getImage());
                                    GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(0, 3)).getImage());
                                    GlideUtils.loadImage(lhpt23Lh122, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(random.nextInt(6, 8)).getImage());
                                }
                            }
                            // Starts the next fall only after both celebration delays, so no
                            // landing is judged during the animation.
                            startCountdown();

                        }
                    }, 1000);
                }
            }, 1000);
        }
    }
}
