/*
 * Runs a three-round picture matching game driven by a remote's centre key. A prompt picture is
 * shown, and the player moves focus to one of three answer slots and presses the key to pick the
 * slot whose seq matches the prompt. loadGameData fetches the game by the id in the launching
 * intent, fills the slots and a shuffled queue of prompts, and registers focus effects. onKeyDown
 * then moves through states held in the finished, timedOut, idle and canAnswer flags, and
 * checkAnswer routes each press to onCorrectAnswer or onWrongAnswer. The game ends when the queue
 * empties, passing the remaining score to finishGame, or when the 90 second countdown runs out,
 * passing 0.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

/**
 * playMusic, finishGame, answerCount, resetStartTime and mediaPlayer are used below without being
 * declared here, so they come from BaseGameActivity.
 */
public class YSTY4_5Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Shows the current prompt, which is the head of currentImages.
     */
    @BindView(R.id.ysty2_3_pic_fu)
    ImageView ysty23PicFu;
    /**
     * Shows the prompt's getImageShow picture for the 3 seconds after a correct answer, then is
     * cleared.
     */
    @BindView(R.id.ysty2_3_pic_fu1)
    ImageView ysty23PicFu1;
    @BindView(R.id.ysty4_5_time_ivv)
    ImageView ysty45TimeIvv;
    @BindView(R.id.ysty4_5_time_tv)
    TextView ysty45TimeTv;
    /**
     * Each slot N has a frame, a picture, error and success overlays for feedback gifs, and a
     * focusable _bi view that carries the focus gif. checkAnswer tells the slots apart by the _bi
     * id.
     */
    @BindView(R.id.ysty2_3pic_2)
    ImageView ysty23pic2;
    @BindView(R.id.ysty2_3pic_2_pic)
    ImageView ysty23pic2Pic;
    @BindView(R.id.ysty2_3pic_2_pic_error)
    ImageView ysty23pic2PicError;
    @BindView(R.id.ysty2_3pic_2_pic_succ)
    ImageView ysty23pic2PicSucc;
    @BindView(R.id.ysty2_3pic_2_bi)
    ImageView ysty23pic2Bi;
    @BindView(R.id.ysty2_3pic_1)
    ImageView ysty23pic1;
    @BindView(R.id.ysty2_3pic_1_pic)
    ImageView ysty23pic1Pic;
    @BindView(R.id.ysty2_3pic_1_pic_error)
    ImageView ysty23pic1PicError;
    @BindView(R.id.ysty2_3pic_1_pic_succ)
    ImageView ysty23pic1PicSucc;
    @BindView(R.id.ysty2_3pic_1_bi)
    ImageView ysty23pic1Bi;
    @BindView(R.id.ysty2_3pic_3)
    ImageView ysty23pic3;
    @BindView(R.id.ysty2_3pic_3_pic)
    ImageView ysty23pic3Pic;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_bi)
    ImageView ysty23pic3Bi;
    /**
     * Focusable rule button; pressing the centre key while it has focus returns the game to the
     * idle intro screen.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Holds the intro image while idle, is cleared once play starts, and later shows the win or
     * timeout image.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private GameListResponse2 gameData;
    /**
     * Queue of prompts still to answer, with the current one at index 0; a correct answer removes
     * the head, and the game is won when the queue is empty.
     */
    private List<GameListResponse2.GameInfo.GameImage> currentImages;
    private int lives = 3;
    private int attempts = 0, maxAttempts = 3;
    private int level = 1;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    /**
     * finished and timedOut are end states checked first in onKeyDown; idle is true while the
     * intro or rules image is up; canAnswer blocks a second press while feedback for the previous
     * one is still pending.
     */
    private boolean finished = false;
    private boolean timedOut = false;
    private boolean idle = true;
    private boolean canAnswer = true;
    /**
     * Loses 5 per wrong answer but never drops below 60. For example, 8 wrong answers take it from
     * 100 to 60, and a ninth leaves it at 60.
     */
    private int score = 100;  //默认分数
    /**
     * Ensures the timer and start time are reset only on the first start, so going back to the
     * rules mid-game and resuming does not restart the 90 seconds.
     */
    private boolean firstRound = true;   //第一轮？

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ysty4_5);

        // Views must be bound before loadGameData, because its callback loads images into them.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from running after the activity is gone, where it would call
        // finishGame and touch views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Plays the correct voice and success gif on the chosen slot's overlay, and shows the prompt's
     * reveal picture; input stays blocked during the 3 second delay.
     */
    private void onCorrectAnswer(final ImageView iv) {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(iv, ServerUrls.successFocusGif);
        GlideUtils.loadImage(ysty23PicFu1, gameData.getData().getHrefPrefix() + currentImages.get(0).getImageShow());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23PicFu1.setImageBitmap(null);
                // Drops the prompt just answered. With three prompts, the third correct answer
                // empties the queue and wins.
                currentImages.remove(0);
                if (currentImages.size() == 0) {
                    // Stops the countdown so that onFinish cannot later flip a won game to a
                    // timeout.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, YSTY4_5Activity.this.gameData.getData().getHrefPrefix() + YSTY4_5Activity.this.gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    // Re-enables answering and clears the success overlay before showing the new
                    // head of the queue.
                    canAnswer = true;
                    iv.setImageBitmap(null);
                    showPromptImage();
                }
            }
        }, 3000);
    }

    private void onWrongAnswer(final ImageView iv) {
        // Applies the deduction only above 60, which keeps 60 as the lowest score a finished game
        // can report.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadGif(iv, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        // After 1 second the error overlay is cleared and answering is allowed again; the prompt
        // stays the same, so the player can retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * Requests the game by id, then on a 200 response sets up every view and shows the first
     * prompt. Any other code, a null body or a network error shows a toast and closes the
     * activity. It also runs again on restart after a timeout, which rebuilds and reshuffles the
     * queue.
     */
    private void loadGameData() {
        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The launching intent must carry a Bundle extra named "bundle" holding an int "id".
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        postRequest.params("id", bundle.getInt("id"));
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        gameData = response2.body();

                        GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.szjj23FocusGif);

                        // The first three entries of the images list become the prompts, and
                        // shuffling randomises only the order in which they are asked.
                        currentImages = new ArrayList<>();
                        currentImages.add(gameData.getData().getImagesList().get(0));
                        currentImages.add(gameData.getData().getImagesList().get(1));
                        currentImages.add(gameData.getData().getImagesList().get(2));
                        Collections.shuffle(currentImages);

                        // Slot 1, 2 and 3 show the first extra picture of images 0, 1 and 2, in
                        // fixed order. checkAnswer compares against the same indexes, so a slot
                        // and its expected seq always come from the same image.
                        GlideUtils.loadImage(ysty23pic1Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImage());
                        GlideUtils.loadImage(ysty23pic2Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getExtraList().get(0).getImage());
                        GlideUtils.loadImage(ysty23pic3Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getExtraList().get(0).getImage());

                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        GlideUtils.loadImage(ysty23pic3, ServerUrls.xzgdsp45FocusBgImage);
                        GlideUtils.loadImage(ysty45TimeIvv, ServerUrls.kldjyTimeImage);
                        GlideUtils.loadImage(ysty23pic1, ServerUrls.xzgdsp45FocusBgImage);
                        GlideUtils.loadImage(ysty23pic2, ServerUrls.xzgdsp45FocusBgImage);
                        playMusic(YSTY4_5Activity.this.gameData.getData().getHrefPrefix() + YSTY4_5Activity.this.gameData.getData().getVoice());
                        // Plays the home voice 1.5 seconds after the intro voice, but only if the
                        // player has not already started playing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!idle) return;
                                playMusic(YSTY4_5Activity.this.gameData.getData().getHrefPrefix() + YSTY4_5Activity.this.gameData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Swaps the rule button between its normal and focused images as focus
                        // moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });

                        // Each slot shows the focus gif only while its _bi view has focus, so the
                        // highlighted slot is the one checkAnswer will read.
                        ysty23pic1Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.szjj23FocusGif);
                                } else {
                                    ysty23pic1Bi.setImageBitmap(null);
                                }
                            }
                        });

                        ysty23pic2Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(ysty23pic2Bi, ServerUrls.szjj23FocusGif);
                                } else {
                                    ysty23pic2Bi.setImageBitmap(null);
                                }
                            }
                        });

                        ysty23pic3Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(ysty23pic3Bi, ServerUrls.szjj23FocusGif);
                                } else {
                                    ysty23pic3Bi.setImageBitmap(null);
                                }
                            }
                        });

                        // Shows the first prompt while still idle; answers are only taken after
                        // the centre key leaves the intro screen.
                        showPromptImage();
                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            // Closes the game on a request failure, after the callback's own error handling has
            // run.
            @Override
            public void onError(Response<GameListResponse2> response2) {
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    /**
     * Handles the centre key by state, checked in order: finished closes the activity; timedOut
     * resets the score and flags and reloads the game; idle starts or resumes play; otherwise the
     * press is an answer. The key is always passed on to super.onKeyDown.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                } else if (timedOut) {
                    timedOut = false;
                    idle = true;
                    firstRound = true;
                    score = 100;
                    loadGameData();
                } else if (idle) {
                    // Moves focus to slot 1 so that the first answer press has a slot to read.
                    ysty23pic1Bi.requestFocus();
                    if (firstRound) {
                        answerCount = 0;
                        resetStartTime();
                        firstRound = false;
                        startCountdown();
                    }
                    canAnswer = true;
                    idle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro or home voice that was started on the idle screen.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Clearing canAnswer before checkAnswer ensures that repeated presses during
                    // the 1 or 3 second feedback delay are ignored.
                    if (canAnswer) {
                        canAnswer = false;
                        checkAnswer();
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts a fresh 90 second countdown with 1 second ticks, cancelling any previous timer first
     * so that only one runs.
     */
    private void startCountdown() {
        ysty45TimeTv.setText("90");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down; for example, 89500 ms shows "89".
                ysty45TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Marks the timeout for onKeyDown, reports a score of 0, and shows the fail image;
                // the next centre press restarts the game.
                timedOut = true;
                finishGame(0);
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * Always shows the head of currentImages, so it must not be called once the queue is empty.
     */
    private void showPromptImage() {
        GlideUtils.loadImage(ysty23PicFu, gameData.getData().getHrefPrefix() + currentImages.get(0).getImage());
    }

    private void checkAnswer() {
        // Reads which view has focus, since the answer is chosen by moving focus rather than by
        // clicks.
        View focused = getWindow().getDecorView().findFocus();
        // A press on the rule button is not an answer. It returns to the idle screen with the
        // intro image and home voice, and canAnswer is set again on the next idle press.
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            idle = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
        } else {
            // Counts every slot press, right or wrong; the count is reset to 0 only when the first
            // round starts.
            answerCount += 1;
            ImageView imageList;
            switch (focused.getId()) {
                case R.id.ysty2_3pic_1_bi:
                    imageList = ysty23pic1PicSucc;
                    // A slot is correct when the seq of its image's first extra equals the seq of
                    // the current prompt. Otherwise that slot's error overlay is used and a point
                    // deduction follows.
                    if (gameData.getData().getImagesList().get(0).getExtraList().get(0).getSeq() == (Double) currentImages.get(0).getSeq()) {
                        onCorrectAnswer(imageList);
                    } else {
                        imageList = ysty23pic1PicError;
                        onWrongAnswer(imageList);
                    }
                    break;
                case R.id.ysty2_3pic_2_bi:
                    if (gameData.getData().getImagesList().get(1).getExtraList().get(0).getSeq() == (Double) currentImages.get(0).getSeq()) {
                        imageList = ysty23pic2PicSucc;
                        onCorrectAnswer(imageList);
                    } else {
                        imageList = ysty23pic2PicError;
                        onWrongAnswer(imageList);
                    }
                    break;
                case R.id.ysty2_3pic_3_bi:
                    if (gameData.getData().getImagesList().get(2).getExtraList().get(0).getSeq() == (Double) currentImages.get(0).getSeq()) {
                        imageList = ysty23pic3PicSucc;
                        onCorrectAnswer(imageList);
                    } else {
                        imageList = ysty23pic3PicError;
                        onWrongAnswer(imageList);
                    }
                    break;
            }
        }
    }
}
