/*
 * Runs a six-round matching game driven by the TV remote's confirm key. loadGameData fetches the
 * game by the id in the launching intent's bundle, copies its image list into shuffledImages in
 * random order, and wires up the screen. showRound then shows the target image for currentRound
 * and marks its progress node. Each confirm press goes through onKeyDown, which uses the flags
 * finished, timedOut and onHomeScreen to choose between leaving, reloading, starting play, or
 * judging the focused choice through handleSelection and checkAnswer. A correct pick advances the
 * round after one second and a wrong one costs score, while a 90-second CountDownTimer ends the
 * game with score 0 if it runs out.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Keeps all game state in fields shared by the key handler, the focus listeners and the delayed
 * Handler callbacks, so each of them reads and changes the same flags and round counter.
 */
public class HDDCB6_7Activity extends BaseGameActivity {
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * sdwdj45Gz is the full-screen overlay used for the rule, success and timeout images;
     * sdwdj45GzPic is the focusable rule button that brings that overlay back.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.hddcb3_4_k)
    ImageView hddcb34K;
    /**
     * Six choice buttons; handleSelection maps xz1 to xz6 to indices 0 to 5 of the unshuffled
     * images list, and each has a Jt companion that shows a pointer image only while its button
     * has focus.
     */
    @BindView(R.id.hddcb3_4_xz1)
    ImageView hddcb34Xz1;
    @BindView(R.id.hddcb3_4_xz1_jt)
    ImageView hddcb34Xz1Jt;


    @BindView(R.id.hddcb3_4_xz2)
    ImageView hddcb34Xz2;
    @BindView(R.id.hddcb3_4_xz2_jt)
    ImageView hddcb34Xz2Jt;


    @BindView(R.id.hddcb3_4_xz3)
    ImageView hddcb34Xz3;
    @BindView(R.id.hddcb3_4_xz3_jt)
    ImageView hddcb34Xz3Jt;

    @BindView(R.id.hddcb3_4_xz4)
    ImageView hddcb34Xz4;
    @BindView(R.id.hddcb3_4_xz4_jt)
    ImageView hddcb34Xz4Jt;
    @BindView(R.id.hddcb3_4_xz5)
    ImageView hddcb34Xz5;
    @BindView(R.id.hddcb3_4_xz5_jt)
    ImageView hddcb34Xz5Jt;
    @BindView(R.id.hddcb3_4_xz6)
    ImageView hddcb34Xz6;
    @BindView(R.id.hddcb3_4_xz6_jt)
    ImageView hddcb34Xz6Jt;


    /**
     * Shows the error image for one second after a wrong answer.
     */
    @BindView(R.id.hddcb2_3_succ)
    ImageView hddcb23Succ;

    /**
     * One progress slot per round; showRound clears all six and loads the node image only into the
     * slot for currentRound.
     */
    @BindView(R.id.hddcb3_4_img1)
    ImageView hddcb34Img1;
    @BindView(R.id.hddcb3_4_img2)
    ImageView hddcb34Img2;
    @BindView(R.id.hddcb3_4_img3)
    ImageView hddcb34Img3;
    @BindView(R.id.hddcb3_4_img4)
    ImageView hddcb34Img4;
    @BindView(R.id.hddcb3_4_img5)
    ImageView hddcb34Img5;
    @BindView(R.id.hddcb3_4_img6)
    ImageView hddcb34Img6;


    /**
     * pic1 shows the current round's target; pic2 holds its reveal image and stays GONE until a
     * correct answer fades it in.
     */
    @BindView(R.id.hddcb3_4_pic1)
    ImageView hddcb34Pic1;
    @BindView(R.id.hddcb3_4_pic2)
    ImageView hddcb34Pic2;

    /**
     * Remaining seconds, updated on every tick of the countdown.
     */
    @BindView(R.id.hddcb5_6_time)
    TextView hddcb56Time;

    /**
     * Body of the last successful load; later steps read URLs and the choice list from it, so none
     * of them may run before loadGameData succeeds.
     */
    private GameListResponse2 response;
    /**
     * The server's images in random order; entry currentRound minus 1 is that round's target, so
     * only the first six entries are ever used.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    private List<Integer> shuffledIndexes;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    private int maxErrors = 3;
    private int progress = 0;
    /**
     * 1-based round number from 1 to 6; a correct answer in round 6 ends the game.
     */
    private int currentRound = 1;
    /**
     * Value that currentRound is set back to when a timed-out game is restarted.
     */
    private int startRound = 1;
    /**
     * Set after the sixth correct answer; the next confirm press closes the activity.
     */
    private boolean finished = false;
    /**
     * Set by the countdown's onFinish; the next confirm press restarts the game.
     */
    private boolean timedOut = false;
    /**
     * True while the rule overlay is shown; a confirm press in this state dismisses it instead of
     * judging a choice.
     */
    private boolean onHomeScreen = true;
    /**
     * Gate for judging presses: cleared on each judged press and set again only after the
     * one-second feedback delay, so presses during feedback are dropped.
     */
    private boolean inputEnabled = true;
    private int totalErrors = 0;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60.
     */
    private int score = 100;
    /**
     * Makes the timer and answer count start only on the first dismissal of the home screen, not
     * when the player returns from the rule button.
     */
    private boolean firstStart = true;

    /**
     * Views must be bound before loadGameData, because its success callback writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hddcb6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Cancels the countdown so its onFinish cannot play sounds or load images after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only ENTER and DPAD_CENTER are handled here. The flags are tested in the order finished,
     * timedOut, onHomeScreen, so a finished or timed-out game ignores the home-screen state. The
     * handled key is still passed on to super.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                } else if (timedOut) {
                    // Restart: round and score return to their start values and firstStart is set,
                    // so the next dismissal starts a fresh 90-second timer; loadGameData also
                    // reshuffles the targets.
                    currentRound = startRound;
                    score = 100;
                    timedOut = false;
                    onHomeScreen = true;
                    firstStart = true;
                    loadGameData();
                } else if (onHomeScreen) {
                    // Moves focus onto the first choice so that the next press has a choice to
                    // judge.
                    hddcb34Xz1.requestFocus();
                    if (firstStart) {
                        // answerCount and resetStartTime come from the base class; both are reset
                        // once per game, right before the countdown begins.
                        answerCount = 0;
                        resetStartTime();
                        startCountdown();
                        firstStart = false;
                    }
                    inputEnabled = true;
                    onHomeScreen = false;
                    // Clears the rule overlay and stops the voice that was started on the home
                    // screen.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // A press while inputEnabled is false still clears the overlay but is
                    // otherwise ignored.
                    sdwdj45Gz.setImageBitmap(null);
                    if (inputEnabled) {
                        inputEnabled = false;
                        handleSelection();
                    }
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resolves the press against whichever view currently holds focus in the window.
     */
    private void handleSelection() {
        View focused = getWindow().getDecorView().findFocus();
        // The rule button sends the player back to the home screen without stopping the countdown.
        // Because firstStart is already false, the next dismissal resumes play without restarting
        // the timer.
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            onHomeScreen = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Maps each choice button to a position in the unshuffled images list; for example, focus
        // on xz3 gives index 2.
        int index;
        switch (focused.getId()) {
            case R.id.hddcb3_4_xz1:
                index = 0;
                break;
            case R.id.hddcb3_4_xz2:
                index = 1;
                break;
            case R.id.hddcb3_4_xz3:
                index = 2;
                break;
            case R.id.hddcb3_4_xz4:
                index = 3;
                break;
            case R.id.hddcb3_4_xz5:
                index = 4;
                break;
            case R.id.hddcb3_4_xz6:
                index = 5;
                break;
            default:
                return;
        }
        checkAnswer(index);
    }

    /**
     * Plays the correct sound and fades pic2 in over one second, then one second later either ends
     * the game or moves to the next round.
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        hddcb34Pic2.startAnimation(animation);
        hddcb34Pic2.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Round 6 is the last. The timer is stopped so it cannot also report a timeout,
                // and finishGame receives the current score, e.g. 90 after two wrong answers.
                if (currentRound == 6) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Input is reopened only here for the next round, after the reveal has had its
                    // second.
                    inputEnabled = true;
                    currentRound++;
                    showRound();
                }
            }
        }, 1000);
    }

    /**
     * Score drops by 5 only while above 60, so it bottoms out at 60: 100, 95, and so on down to 60
     * after eight wrong answers, then stays at 60.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(hddcb23Succ, ServerUrls.hddcbErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // After one second the error image is cleared and input reopened; the round stays the
        // same, so the player picks again for the same target.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    /**
     * Compares ids rather than objects: the target is shuffledImages at currentRound minus 1, and
     * the pick is imagesList at index. For example, in round 2, if shuffledImages[1] has the id of
     * imagesList[4], only xz5 counts as correct.
     */
    private void checkAnswer(int index) {
        answerCount++;
        if (shuffledImages.get(currentRound - 1).getId() == response.getData().getImagesList().get(index).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Any earlier timer is cancelled first, so a restart never leaves two timers running.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hddcb56Time.setText("90");
        countDownTimer = new CountDownTimer(90000, 1000) {
            public void onFinish() {
                // Reports score 0; timedOut makes the next confirm press restart the game instead
                // of judging a choice.
                timedOut = true;
                finishGame(0);
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }

            // Integer division truncates, so 45500 ms remaining shows 45.
            public void onTick(long remaining) {
                hddcb56Time.setText(String.valueOf(remaining / 1000));
            }
        }.start();
    }

    /**
     * Shows round currentRound: the target image in pic1, its reveal image in pic2 (hidden until a
     * correct answer), and, after clearing all six slots, the node image in this round's slot.
     */
    private void showRound() {
        hddcb34Img1.setImageBitmap(null);
        hddcb34Img2.setImageBitmap(null);
        hddcb34Img3.setImageBitmap(null);
        hddcb34Img4.setImageBitmap(null);
        hddcb34Img5.setImageBitmap(null);
        hddcb34Img6.setImageBitmap(null);
        hddcb34Pic2.setVisibility(View.GONE);
        GlideUtils.loadImage(hddcb34Pic1, response.getData().getHrefPrefix() + shuffledImages.get(currentRound - 1).getImage());
        GlideUtils.loadImage(hddcb34Pic2, response.getData().getHrefPrefix() + shuffledImages.get(currentRound - 1).getImageShow());
        getWindow().getDecorView().findFocus();
        ImageView targetView = null;
        // Any round above 5 uses the sixth slot.
        if (currentRound == 1) {
            targetView = hddcb34Img1;
        } else if (currentRound == 2) {
            targetView = hddcb34Img2;
        } else if (currentRound == 3) {
            targetView = hddcb34Img3;
        } else if (currentRound == 4) {
            targetView = hddcb34Img4;
        } else if (currentRound == 5) {
            targetView = hddcb34Img5;
        } else {
            targetView = hddcb34Img6;
        }
        GlideUtils.loadImage(targetView, ServerUrls.hddcbNodeImage);
    }

    /**
     * Fetches the game with a GET carrying the int "id" from the intent's "bundle" extra, tagged
     * with this activity. With code 200 the screen is set up. Any other code, an empty body or a
     * network error shows a message and closes the activity.
     */
    private void loadGameData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0])
        ).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        HDDCB6_7Activity.this.response = response.body();
                        // New lists are built on every load, so a restart after a timeout
                        // reshuffles the targets.
                        shuffledIndexes = new ArrayList<>();
                        shuffledImages = new ArrayList<>();
                        shuffledIndexes.add(0);
                        shuffledIndexes.add(1);
                        shuffledIndexes.add(2);
                        for (int i = 0; i < HDDCB6_7Activity.this.response.getData().getImagesList().size(); i++) {
                            shuffledImages.add(HDDCB6_7Activity.this.response.getData().getImagesList().get(i));
                        }
                        Collections.shuffle(shuffledImages);
                        Collections.shuffle(shuffledIndexes);
                        // showRound runs only after shuffledImages is filled, because it reads
                        // from that list.
                        showRound();
                        // Choices keep the server's order. The first starts in its focus look with
                        // the pointer and the others start blurred. These lines need imagesList to
                        // hold at least six entries.
                        GlideUtils.loadImage(hddcb34Xz1, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(hddcb34Xz2, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz3, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz4, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz5, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(4).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz6, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(5).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz1Jt, ServerUrls.hddcbFingerImage);
                        GlideUtils.loadImage(lhpt23Bj, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getLogo());
                        playMusic(HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getVoice());
                        GlideUtils.loadImage(hddcb34K, ServerUrls.hddcbRecom1BgImage);
                        // After 1.5 seconds the home voice plays, but only if the player is still
                        // on the home screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!onHomeScreen) {
                                    return;
                                }
                                playMusic(HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // The rule button shows its focus image only while it is focused.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                } else {
                                    sdwdj45GzPic.setImageBitmap(null);
                                }
                            }
                        });
                        // Each choice swaps between its focus and blur images and shows or clears
                        // its pointer as focus moves; the same pattern repeats for xz2 to xz6 with
                        // indices 1 to 5.
                        hddcb34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz1, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz1Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz1, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(0).getImageBlur());
                                    hddcb34Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hddcb34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz2, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz2Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz2, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                    hddcb34Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hddcb34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz3, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz3Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz3, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                    hddcb34Xz3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hddcb34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz4, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz4Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz4, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                    hddcb34Xz4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hddcb34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz5, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(4).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz5Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz5, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(4).getImageBlur());
                                    hddcb34Xz5Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hddcb34Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb34Xz6, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(5).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz6Jt, ServerUrls.hddcbFingerImage);
                                } else {
                                    GlideUtils.loadImage(hddcb34Xz6, HDDCB6_7Activity.this.response.getData().getHrefPrefix() + HDDCB6_7Activity.this.response.getData().getImagesList().get(5).getImageBlur());
                                    hddcb34Xz6Jt.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish call below, which is reached only when
                        // setup did not happen.
                        return;
                    }
                    // A non-200 code shows the server's message before the activity closes.
                    ToastUtils.showMessage(response.body().getMessage());
                } else {
                    // An empty body shows a generic error before the activity closes.
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }
}
