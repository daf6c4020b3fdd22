/*
 * Runs a four-round picture-matching game driven by the enter key: it fetches a game definition by
 * id, shows one target picture per round and lets the player pick the match from four fixed choice
 * images. Data flows from loadData, which stores the response, shuffles a copy of its image list
 * into round order and installs focus listeners, to showRound, which draws the current target. Key
 * presses go from onKeyDown through handleSelection and checkAnswer to either onCorrectAnswer or
 * onWrongAnswer. round, score and the flags finished, timedOut, homeVoiceEnabled and canSelect are
 * shared by these methods, by delayed Handler tasks and by a 90-second CountDownTimer. onKeyDown
 * checks those flags in a fixed order to decide whether to close, restart, leave the start screen
 * or answer.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class HDDCB5_6Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.hddcb3_4_k)
    ImageView hddcb34K;
    @BindView(R.id.hddcb3_4_pic1)
    ImageView hddcb34Pic1;
    @BindView(R.id.hddcb3_4_pic2)
    ImageView hddcb34Pic2;
    @BindView(R.id.hddcb3_4_xz1)
    ImageView hddcb34Xz1;
    @BindView(R.id.hddcb3_4_xz1_jt)
    ImageView hddcb34Xz1Jt;
    @BindView(R.id.hddcb3_4_xz3)
    ImageView hddcb34Xz3;
    @BindView(R.id.hddcb3_4_xz3_jt)
    ImageView hddcb34Xz3Jt;
    @BindView(R.id.hddcb3_4_xz2)
    ImageView hddcb34Xz2;
    @BindView(R.id.hddcb3_4_xz2_jt)
    ImageView hddcb34Xz2Jt;
    @BindView(R.id.hddcb3_4_xz4)
    ImageView hddcb34Xz4;
    @BindView(R.id.hddcb3_4_xz4_jt)
    ImageView hddcb34Xz4Jt;
    @BindView(R.id.hddcb3_4_img1)
    ImageView hddcb34Img1;
    @BindView(R.id.hddcb3_4_img2)
    ImageView hddcb34Img2;
    @BindView(R.id.hddcb3_4_img3)
    ImageView hddcb34Img3;
    @BindView(R.id.hddcb3_4_img4)
    ImageView hddcb34Img4;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.hddcb2_3_succ)
    ImageView hddcb23Succ;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.hddcb5_6_time)
    TextView hddcb56Time;
    private int attemptsLeft = 3;
    private int correctCount = 0;
    private int round = 1;
    private int bonusStep = 1;
    /**
     * Set once the fourth round is answered correctly; the next enter key then closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * Set when the countdown runs out; the next enter key restarts from round 1 with a full score
     * and reloaded data.
     */
    private boolean timedOut = false;
    /**
     * True while the start screen is showing. It gates the delayed home voice and makes enter
     * leave the start screen instead of submitting an answer.
     */
    private boolean homeVoiceEnabled = true;
    private GameListResponse2 response;
    /**
     * Shuffled copy of the server's image list; entry round-1 is the target of the current round,
     * so entries 0 to 3 are read over one game.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageItems;
    private List<Integer> orderIndexes;
    /**
     * Answer lock: cleared when enter submits an answer and set again only after the 1-second
     * feedback delay, so repeated presses during feedback are ignored.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer, but never below 60.
     */
    private int score = 100;
    private int errorCount = 0;
    private CountDownTimer countDownTimer;
    /**
     * Makes the timer start only on the first exit from the start screen, not each time the rules
     * button brings that screen back.
     */
    private boolean firstRun = true;
    private ThreadLocalRandom random;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hddcb5_6);
        // Binding must come before loadData because its callback writes into these fields.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * Requests the game definition for the id stored in the launching intent's "bundle" extra. A
     * 200 code sets up the whole screen; any other code, an empty body or a network error shows a
     * toast and closes the activity.
     */
    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(Response<GameListResponse2> result) {
                        if (result.body() != null) {
                            if (result.body().getCode() == 200) {
                                HDDCB5_6Activity.this.response = result.body();
                                // imageItems is rebuilt on every load, so a restart after a
                                // timeout draws a new round order.
                                imageItems = new ArrayList<>();
                                HDDCB5_6Activity.this.orderIndexes = new ArrayList<>();
                                orderIndexes.add(0);
                                orderIndexes.add(1);
                                orderIndexes.add(2);
                                for (int i = 0; i < HDDCB5_6Activity.this.response.getData().getImagesList().size(); i++) {
                                    imageItems.add(HDDCB5_6Activity.this.response.getData().getImagesList().get(i));
                                }
                                // Only the round order is shuffled; the four choice views keep
                                // reading imagesList at fixed indexes 0 to 3, which lets
                                // checkAnswer map a choice position back to an id. Example: if the
                                // shuffle puts original item 2 first, round 1 is answered by the
                                // third choice, hddcb34Xz3.
                                Collections.shuffle(imageItems);
                                Collections.shuffle(orderIndexes);
                                // showRound relies on response and imageItems, which the lines
                                // above have just set.
                                showRound();
                                // The first choice starts in its focused look with the arrow and
                                // the other three start blurred. This matches the focus given to
                                // hddcb34Xz1 when the start screen is left.
                                GlideUtils.loadImage(hddcb34Xz1, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(hddcb34Xz2, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                GlideUtils.loadImage(hddcb34Xz3, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                GlideUtils.loadImage(hddcb34Xz4, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                GlideUtils.loadImage(hddcb34Xz1Jt, ServerUrls.focusArrowImage);
                                GlideUtils.loadImage(lhpt23Bj, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getLogo());
                                // The start-screen voice plays at once; the home voice follows 1.5
                                // s later.
                                playMusic(HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getVoice());
                                GlideUtils.loadImage(hddcb34K, ServerUrls.frameImage);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skipped if the player has already left the start screen
                                        // within the 1.5 s delay.
                                        if (!homeVoiceEnabled) {
                                            return;
                                        }
                                        playMusic(HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The rules button shows its highlight only while it holds focus.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.rulesFocusImage);
                                        }else {
                                            sdwdj45GzPic.setImageBitmap(null);
                                        }
                                    }
                                });

                                // Each choice swaps between its focus and blur images from the
                                // same imagesList index and shows its arrow only while focused.
                                // The four listeners differ only in that index and in their views.
                                hddcb34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hddcb34Xz1, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                            GlideUtils.loadImage(hddcb34Xz1Jt, ServerUrls.focusArrowImage);
                                        } else {
                                            GlideUtils.loadImage(hddcb34Xz1, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(0).getImageBlur());
                                            hddcb34Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });

                                hddcb34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hddcb34Xz2, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                            GlideUtils.loadImage(hddcb34Xz2Jt, ServerUrls.focusArrowImage);
                                        } else {
                                            GlideUtils.loadImage(hddcb34Xz2, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                            hddcb34Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });

                                hddcb34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hddcb34Xz3, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                            GlideUtils.loadImage(hddcb34Xz3Jt, ServerUrls.focusArrowImage);
                                        } else {
                                            GlideUtils.loadImage(hddcb34Xz3, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                            hddcb34Xz3Jt.setImageBitmap(null);
                                        }
                                    }
                                });

                                hddcb34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hddcb34Xz4, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                            GlideUtils.loadImage(hddcb34Xz4Jt, ServerUrls.focusArrowImage);
                                        } else {
                                            GlideUtils.loadImage(hddcb34Xz4, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                            hddcb34Xz4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showMessage(result.body().getMessage());
                                finish();
                            }
                        } else {
                            // An empty body and a network error report different message codes (1
                            // and 2), but both end the activity.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> result) {
                        super.onError(result);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Clears all four progress markers and hides the reveal image, then loads the current target
     * and its reveal picture from imageItems[round-1] and marks the slot for this round only. The
     * chained condition maps rounds 1 to 3 to their own slots and any other value to the fourth;
     * round 2, for example, clears slot 1 and marks slot 2.
     */
    private void showRound() {
        hddcb34Img1.setImageBitmap(null);
        hddcb34Img2.setImageBitmap(null);
        hddcb34Img3.setImageBitmap(null);
        hddcb34Img4.setImageBitmap(null);
        // Hidden here so the reveal appears only when a correct answer fades it in.
        hddcb34Pic2.setVisibility(View.GONE);
        GlideUtils.loadImage(hddcb34Pic1, response.getData().getHrefPrefix() + imageItems.get(round-1).getImage());
        GlideUtils.loadImage(hddcb34Pic2, response.getData().getHrefPrefix() + imageItems.get(round-1).getImageShow());
        getWindow().getDecorView().findFocus();
        // Mark the progress slot of the current round
        GlideUtils.loadImage(round == 1 ? hddcb34Img1 : round == 2 ? hddcb34Img2 : round == 3 ? hddcb34Img3 : hddcb34Img4, ServerUrls.roundMarkerImage);
    }

    /**
     * Acts on whichever view holds focus when enter is pressed. The rules button returns to the
     * start screen, each choice maps to its imagesList index 0 to 3 for checkAnswer, and any other
     * focused view does nothing.
     */
    private void handleSelection() {
        View focused = getWindow().getDecorView().findFocus();
        // The rules button brings back the start screen
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
           // canSelect stays false here; the start-screen branch of onKeyDown sets it back when
           // the player leaves that screen again.
           homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        switch (focused.getId()) {
            case R.id.hddcb3_4_xz1:
                checkAnswer(0);
                break;
            case R.id.hddcb3_4_xz2:
                checkAnswer(1);
                break;
            case R.id.hddcb3_4_xz3:
                checkAnswer(2);
                break;
            case R.id.hddcb3_4_xz4:
                checkAnswer(3);
                break;
        }
    }

    /**
     * Counts as correct when the chosen view's id equals the current target's id. Matching by id
     * rather than by position is what lets the shuffled round order differ from the fixed choice
     * order.
     */
    private void checkAnswer(int selectedIndex) {
        answerCount++;
        if (imageItems.get(round - 1).getId() == response.getData().getImagesList().get(selectedIndex).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Plays the correct sound and fades the reveal image in over one second. After one more second
     * it either ends the game on round 4 or unlocks input and advances to the next round.
     * canSelect is not restored on the last round because finished then takes over the enter key.
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        AlphaAnimation animFocus2 = new AlphaAnimation(0.0F, 1.0F);
        animFocus2.setDuration(1000);
        hddcb34Pic2.startAnimation(animFocus2);
        hddcb34Pic2.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // round is compared only with 4, so a game always takes four correct answers
                // however many wrong attempts come between them.
                if (round == 4) {
                    // Stops the countdown so that its onFinish cannot report a zero score after
                    // the win.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    // The final score is whatever onWrongAnswer left; for example, three wrong
                    // answers give 100 - 3*5 = 85.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    canSelect = true;
                    round++;
                    showRound();
                }
            }
        }, 1000);
    }

    private void onWrongAnswer() {
        // Subtracts 5 only while the score is above 60, so 100 reaches that floor after 8 mistakes
        // and any further mistakes cost nothing.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadImage(hddcb23Succ, ServerUrls.wrongAnswerImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // The wrong-answer overlay and the input lock last one second. round is unchanged, so the
        // player retries the same target.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                canSelect = true;
            }
        }, 1000);
    }

    /**
     * Cancels any running countdown before starting a new 90-second one that ticks every second.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hddcb56Time.setText("90");
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 89,999 ms shows as 89.
                hddcb56Time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout reports a score of 0 and sets timedOut, which makes the next enter key
                // restart the game.
                finishGame(0);
                timedOut = true;
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, HDDCB5_6Activity.this.response.getData().getHrefPrefix() + HDDCB5_6Activity.this.response.getData().getImagesCurrent());
            }
        }.start();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only enter and D-pad center are handled here; every key, handled or not, is also passed
        // on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Order matters: finished and timedOut are checked before the start-screen flag,
                // so a press after the game has ended never re-enters play.
                if (finished) {
                    finish();
                } else if (timedOut) {
                    // Resets the round state and reloads the data, which reshuffles the round
                    // order. firstRun makes the next exit from the start screen launch a fresh
                    // timer.
                    round = 1;
                    score = 100;
                    timedOut = false;
                    homeVoiceEnabled = true;
                    firstRun = true;
                    loadData();
                } else if (homeVoiceEnabled) {
                    // Leave the start screen; the timer only starts on the first entry
                    hddcb34Xz1.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        startTimer();
                        firstRun = false;
                    }
                    // Unlocks answering. This also covers a return through the rules button, which
                    // leaves canSelect false.
                    canSelect = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the voice still playing so that start-screen audio does not run on
                    // into play.
                    mediaPlayer.stop();
                } else {
                    // Clears the start or result picture before each answer.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canSelect) {
                        canSelect = false;
                        handleSelection();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown's callbacks from running after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
