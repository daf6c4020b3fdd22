/*
 * Runs a three-stage aiming game driven by the remote's center/enter key: it fetches a game
 * description by id, shows its images and voices, and lets the player move focus between choice
 * images that swing a cannon, then confirm one with a key press. onKeyDown sends each press
 * through a fixed order of checks (finished, restart pending, intro still shown, input lock)
 * before handleFocusedChoice judges the focused view against the current stage. A correct pick
 * goes through showCorrectFeedback, which after one second may advance stage and call
 * updateStageView to change which choices are visible. A wrong pick goes through
 * showWrongFeedback, which lowers the score. The inputReady flag, shared by all these methods,
 * works as a lock: it is cleared before a choice is judged and set again when feedback ends or the
 * choice is ignored, so presses during the animation do nothing.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

import static com.example.administrator.game.constant.ServerUrls.errorFocusImage;
import static com.example.administrator.game.constant.ServerUrls.gameSeriesGetGameUrl;
import static com.example.administrator.game.constant.ServerUrls.rule1Image;
import static com.example.administrator.game.constant.ServerUrls.ruleFocus1Image;
import static com.example.administrator.game.constant.ServerUrls.successFocusImage;
import static com.example.administrator.game.constant.ServerUrls.xyyayBarImage;
import static com.example.administrator.game.constant.ServerUrls.xyyayCannonFocusGif;
import static com.example.administrator.game.constant.ServerUrls.xyyayCannonImage;
import static com.example.administrator.game.constant.ServerUrls.xyyayLeftImage;
import static com.example.administrator.game.constant.ServerUrls.xyyayRecomBgGif;
import static com.example.administrator.game.constant.ServerUrls.xyyayRightImage;

/**
 * Stage 1 needs both xyyay23Xz4 and xyyay23Xz5. Stage 2 needs both xyyay23Xz1 and xyyay23Xz2.
 * Stage 3 needs xyyay23Xz3. Every other confirmed choice is judged wrong.
 */
public class XYYAY3_4Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xyyay2_3_pic)
    ImageView xyyay23Pic;
    @BindView(R.id.xyyay2_3_xz1)
    ImageView xyyay23Xz1;
    @BindView(R.id.xyyay2_3_xz1_succ)
    ImageView xyyay23Xz1Succ;
    @BindView(R.id.xyyay2_3_xz2)
    ImageView xyyay23Xz2;
    @BindView(R.id.xyyay2_3_xz2_succ)
    ImageView xyyay23Xz2Succ;
    @BindView(R.id.xyyay2_3_xz3)
    ImageView xyyay23Xz3;
    @BindView(R.id.xyyay2_3_xz3_succ)
    ImageView xyyay23Xz3Succ;
    @BindView(R.id.xyyay2_3_k)
    ImageView xyyay23K;
    @BindView(R.id.xyyay2_3_k_iv)
    ImageView xyyay23KIv;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xyyay2_3_pb)
    ProgressBar xyyay23Pb;
    @BindView(R.id.xyyay2_3_pic1)
    ImageView xyyay23Pic1;
    @BindView(R.id.xyyay2_3_xz4)
    ImageView xyyay23Xz4;
    @BindView(R.id.xyyay2_3_xz4_succ)
    ImageView xyyay23Xz4Succ;
    @BindView(R.id.xyyay2_3_xz5)
    ImageView xyyay23Xz5;
    @BindView(R.id.xyyay2_3_xz5_succ)
    ImageView xyyay23Xz5Succ;
    /**
     * Set only when the response has code 200; every image and voice path is built as
     * getHrefPrefix() plus a relative path from it, so updateStageView and the feedback methods
     * must not run before a successful load.
     */
    private GameListResponse2 gameData;
    private ThreadLocalRandom random;
    private int lives = 3;
    private int levelCount = 1;
    private int stage = 1; // 当前关卡：1、2、3
    private int roundCount = 1;
    /**
     * Set once the stage 3 answer has been shown; the next center/enter press then closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * When true, the next press resets stage and the intro flags and fetches the game data again
     * instead of judging a choice.
     */
    private boolean restartPending = false;
    /**
     * True while the intro overlay is shown: the next press only dismisses it, and the delayed
     * home voice in loadGameData plays only if this is still true after 1.5 seconds. Choosing the
     * rule button sets it again.
     */
    private boolean homeVoicePending = true;
    /**
     * Input lock: a confirm press is judged only while this is true, and handleFocusedChoice
     * always runs with it cleared.
     */
    private boolean inputReady = true;
    /**
     * Loses 5 per wrong answer only while above 60, so it never falls below 60: 100, 95, ..., 65,
     * then 60 after eight wrong answers, and it stays at 60 after that.
     */
    private int score = 100;
    /**
     * Progress bar value: +20 for each of the two answers in stages 1 and 2 (0, 20, 40, 60, 80),
     * then set straight to 100 by the stage 3 answer.
     */
    private int progress = 0;
    /**
     * True only until the first intro is dismissed; that first dismissal is the one that sets up
     * the board and restarts counting.
     */
    private boolean firstRound = true;
    /**
     * These mark which of the current stage's two answers has been confirmed, so confirming one
     * again adds no progress. The stage advances only when both are true. The stage 1 advance
     * clears them, the stage 2 advance does not, and stage 3 never reads them.
     */
    private boolean leftSolved = false;
    private boolean rightSolved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xyyay3_4);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // The views stay without game content until the asynchronous request in loadGameData
        // succeeds.
        loadGameData();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (finished) {
                    finish();
                    break;
                }
                // Resets only stage and the intro flags before reloading; score, progress and the
                // solved flags keep their values.
                if (restartPending) {
                    stage = 1;
                    restartPending = false;
                    homeVoicePending = true;
                    firstRound = true;
                    loadGameData();
                    break;
                }
                // The first press after an intro only closes it. On the very first round it also
                // builds the board and restarts answerCount and the timer, so the intro press is
                // not counted. A later intro, reopened through the rule button, just closes.
                if (homeVoicePending) {
                    if (firstRound) {
                        firstRound = false;
                        updateStageView();
                        answerCount = 0;
                        resetStartTime();
                    }
                    // Unlocks input here because the rule-button path in handleFocusedChoice
                    // leaves inputReady false.
                    inputReady = true;
                    homeVoicePending = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }

                sdwdj45Gz.setImageBitmap(null);
                // While a feedback delay is running, the press is dropped entirely.
                if (!inputReady) {
                    break;
                }
                // Locks input before judging. The feedback callbacks, or the already-solved
                // branches, unlock it again.
                inputReady = false;
                handleFocusedChoice();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the game by the id stored in the intent's "bundle" extra. Only a body with code 200
     * fills gameData and builds the screen; a null body, another code or a request error shows a
     * toast and closes the activity.
     */
    private void loadGameData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                GlideUtils.loadImage(xyyay23K, xyyayRecomBgGif);
                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                                GlideUtils.loadImage(sdwdj45GzPic, rule1Image);
                                GlideUtils.loadImage(xyyay23Pic, xyyayCannonImage);
                                GlideUtils.loadImage(xyyay23Pic1, xyyayBarImage);
                                // Runs before the focus listeners below are attached, which is why
                                // updateStageView sets the cannon angle and focus frame itself
                                // instead of waiting for onFocusChange.
                                updateStageView();
                                // After 1.5 seconds the home voice follows the intro voice, unless
                                // the player has already dismissed the intro by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoicePending) return;
                                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        // Swaps the rule button between its focused and normal
                                        // picture as focus arrives and leaves.
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ruleFocus1Image);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, rule1Image);
                                        }
                                    }
                                });
                                //第二关正确答案，焦点1
                                xyyay23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        // Each choice listener turns the cannon to a fixed angle
                                        // for that choice (xz1 0, xz2 -45, xz3 80, xz4 -5, xz5 -50
                                        // degrees) and shows the same focus frame, taken from the
                                        // first image entry. Losing focus clears the frame, so
                                        // only the focused choice is outlined.
                                        if (b == true) {
                                            xyyay23Pic.setRotation(0);//大炮旋转
                                            GlideUtils.loadImage(xyyay23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                        } else {
                                            xyyay23Xz1.setImageBitmap(null);
                                        }
                                    }

                                });
                                //第二关正确答案，焦点2
                                xyyay23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b == true) {
                                            xyyay23Pic.setRotation(-45);//大炮旋转
                                            GlideUtils.loadImage(xyyay23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                        } else {
                                            xyyay23Xz2.setImageBitmap(null);
                                        }
                                    }
                                });

                                //第三关正确答案，焦点3
                                xyyay23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b == true) {
                                            xyyay23Pic.setRotation(80);//大炮旋转
                                            GlideUtils.loadImage(xyyay23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                        } else {
                                            xyyay23Xz3.setImageBitmap(null);
                                        }
                                    }
                                });
                                //焦点4,第一关正确答案
                                xyyay23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b == true) {
                                            xyyay23Pic.setRotation(-5);//大炮旋转
                                            GlideUtils.loadImage(xyyay23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                        } else {
                                            xyyay23Xz4.setImageBitmap(null);
                                        }
                                    }
                                });
                                //焦点5,第一关正确答案
                                xyyay23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b == true) {
                                            xyyay23Pic.setRotation(-50);//大炮旋转
                                            GlideUtils.loadImage(xyyay23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                        } else {
                                            xyyay23Xz5.setImageBitmap(null);
                                        }
                                    }
                                });
                                xyyay23Xz1.requestFocus();

                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Rebuilds the board for the current stage after clearing every success/error mark. Stage 1
     * uses background 0 and shows xz4 and xz5. Stage 2 uses background 1, hides xz4 and xz5 and
     * shows xz1 to xz3. Stage 3 only swaps the xyyay23KIv picture and keeps stage 2's choices and
     * background.
     */
    private void updateStageView() {
        xyyay23Xz1Succ.setImageBitmap(null);
        xyyay23Xz2Succ.setImageBitmap(null);
        xyyay23Xz3Succ.setImageBitmap(null);
        xyyay23Xz4Succ.setImageBitmap(null);
        xyyay23Xz5Succ.setImageBitmap(null);
        if (stage == 1) {
            GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getBgImage());
            xyyay23Xz4.setVisibility(View.VISIBLE);
            xyyay23Xz5.setVisibility(View.VISIBLE);
            // The angle and focus frame are set by hand because requestFocus on a view that
            // already has focus fires no listener, and on the first call no listener is attached
            // yet.
            xyyay23Xz4.requestFocus();
            xyyay23Pic.setRotation(-5);
            GlideUtils.loadImage(xyyay23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
            GlideUtils.loadImage(xyyay23KIv, xyyayRightImage);
        } else if (stage == 2) {
            // Stage 2 reads the second entry, so the images list must hold at least two entries.
            GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getBgImage());
            xyyay23Xz1.setVisibility(View.VISIBLE);
            xyyay23Xz5.setVisibility(View.GONE);
            xyyay23Xz4.setVisibility(View.GONE);
            xyyay23Xz2.setVisibility(View.VISIBLE);
            xyyay23Xz3.setVisibility(View.VISIBLE);
            xyyay23Xz1.requestFocus();
            GlideUtils.loadImage(xyyay23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
            GlideUtils.loadImage(xyyay23KIv, xyyayRightImage);
        } else {
            GlideUtils.loadImage(xyyay23KIv, xyyayLeftImage);
        }
    }

    private void handleFocusedChoice() {
        // Judges whichever view holds focus at the moment of the key press.
        View view = getWindow().getDecorView().findFocus();
        // The rule button reopens the intro: the overlay and home voice come back and
        // homeVoicePending is set. inputReady stays false, so the next press goes through the
        // intro branch of onKeyDown, which unlocks input.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoicePending = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
        } else {
            // This is counted before the choice is judged, so pressing an already solved answer
            // still adds to answerCount.
            answerCount += 1;
            switch (view.getId()) {
                case R.id.xyyay2_3_xz1: {
                    if (stage == 2) {
                        // An answer already confirmed in this stage is ignored. Input is unlocked
                        // here at once because no feedback delay will do it.
                        if (leftSolved) {
                            inputReady = true;
                            break;
                        }
                        leftSolved = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        showCorrectFeedback(xyyay23Xz1Succ);
                    } else {
                        showWrongFeedback(xyyay23Xz1Succ);
                    }
                    break;
                }
                case R.id.xyyay2_3_xz2: {
                    if (stage == 2) {
                        if (rightSolved) {
                            inputReady = true;
                            break;
                        }
                        rightSolved = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        showCorrectFeedback(xyyay23Xz2Succ);
                    } else {
                        showWrongFeedback(xyyay23Xz2Succ);
                    }
                    break;
                }
                case R.id.xyyay2_3_xz3: {
                    if (stage == 3) {
                        // The single stage 3 answer fills the bar to 100 directly instead of
                        // adding 20.
                        progress = 100;
                        xyyay23Pb.setProgress(progress);
                        showCorrectFeedback(xyyay23Xz3Succ);
                    } else {
                        showWrongFeedback(xyyay23Xz3Succ);
                    }
                    break;
                }
                case R.id.xyyay2_3_xz4: {
                    if (stage == 1) {
                        if (leftSolved) {
                            inputReady = true;
                            break;
                        }
                        leftSolved = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        showCorrectFeedback(xyyay23Xz4Succ);
                    } else {
                        showWrongFeedback(xyyay23Xz4Succ);
                    }
                    break;
                }
                case R.id.xyyay2_3_xz5: {
                    if (stage == 1) {
                        if (rightSolved) {
                            inputReady = true;
                            break;
                        }
                        rightSolved = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        showCorrectFeedback(xyyay23Xz5Succ);
                    } else {
                        showWrongFeedback(xyyay23Xz5Succ);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Plays the correct voice, marks the choice and animates the cannon. After one second it
     * restores the cannon and decides what comes next from stage, which cannot change in the
     * meantime because input stays locked.
     */
    private void showCorrectFeedback(ImageView imageView) {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(imageView, successFocusImage);
        GlideUtils.loadImage(xyyay23Pic, xyyayCannonFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, xyyayCannonImage);
                if (stage == 2) {//第二关两个答案都选对后进入第三关
                    // Advancing from stage 2 leaves leftSolved and rightSolved true; stage 3
                    // checks only xz3, so they are not read again.
                    if (leftSolved && rightSolved) {
                        inputReady = true;
                        stage++;
                        updateStageView();
                    } else {
                        inputReady = true;
                    }
                } else if (stage == 3) {
                    // Final answer: input is not unlocked, so the next press only reaches the
                    // finished branch of onKeyDown and closes the activity. finishGame receives
                    // the score left after wrong answers.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else if (stage == 1) {
                    // Both stage 1 answers are done: the flags are cleared so that stage 2's pair
                    // starts unsolved.
                    if (leftSolved && rightSolved) {
                        inputReady = true;
                        stage++;
                        leftSolved = false;
                        rightSolved = false;
                        updateStageView();
                    } else {
                        inputReady = true;
                    }
                } else {
                    inputReady = true;
                }
            }
        }, 1000);
    }

    /**
     * Marks the wrong choice, lowers the score and animates the cannon. After one second it clears
     * the error mark, so the same choice can be tried again, and unlocks input.
     */
    private void showWrongFeedback(ImageView imageView) {
        // The deduction stops at 60: at 65 one more wrong answer gives 60, and at 60 the score
        // stays.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(imageView, errorFocusImage);
        GlideUtils.loadImage(xyyay23Pic, xyyayCannonFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, xyyayCannonImage);
                imageView.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }
}
