/*
 * Runs a four-round selection game driven by remote-control keys: it fetches the game's
 * configuration using the id passed in the launching intent, shuffles rounds 1 to 4 and plays them
 * in that order. loadGameData fills in images and sounds and installs focus listeners,
 * advanceStage pops the next round, and onKeyDown sends Enter and D-pad center presses to
 * handleFocusedOption, which judges the focused option against the current round. onCorrectAnswer
 * and onWrongAnswer animate the result, then after one second unlock input, advance the round or
 * end the game. The canProceed flag is the shared lock that stops a press from being judged while
 * an earlier one is still animating.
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
 * A full run needs seven correct picks: three in round 1, one each in rounds 2 and 3, and two in
 * round 4.
 */
public class XYYAY5_6Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView backgroundImage;
    @BindView(R.id.lhpt2_3_tv)
    TextView scoreText;
    /**
     * Shows the intro picture until the first press, and the focus picture once the game ends;
     * each later press clears it.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView mainImage;
    /**
     * Rule button. Pressing Enter while it has focus brings back the intro screen, and its image
     * swaps between two URLs as focus changes.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView mainImageButton;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    private GameListResponse2 configData;
    private ThreadLocalRandom random;

    @BindView(R.id.xyyay2_3_k)
    ImageView panelImage;

    @BindView(R.id.xyyay2_3_k_iv)
    ImageView hintImage;
    @BindView(R.id.xyyay2_3_pb)
    ProgressBar progressBar;
    /**
     * Turns to a fixed angle for whichever option has focus, and shows an animated image for one
     * second after each answer.
     */
    @BindView(R.id.xyyay2_3_pic)
    ImageView rotatingPic;
    @BindView(R.id.xyyay2_3_pic1)
    ImageView secondaryPic;
    /**
     * Each of the seven options has a matching _succ overlay that shows the success or error image
     * after a press; advanceStage clears all of them.
     */
    @BindView(R.id.xyyay2_3_xz1)
    ImageView option1;
    @BindView(R.id.xyyay2_3_xz1_succ)
    ImageView xyyay23Xz1Succ;

    @BindView(R.id.xyyay2_3_xz2)
    ImageView option2;
    @BindView(R.id.xyyay2_3_xz2_succ)
    ImageView xyyay23Xz2Succ;

    @BindView(R.id.xyyay2_3_xz3)
    ImageView option3;
    @BindView(R.id.xyyay2_3_xz3_succ)
    ImageView xyyay23Xz3Succ;

    @BindView(R.id.xyyay2_3_xz4)
    ImageView option4;
    @BindView(R.id.xyyay2_3_xz4_succ)
    ImageView xyyay23Xz4Succ;

    @BindView(R.id.xyyay2_3_xz5)
    ImageView option5;
    @BindView(R.id.xyyay2_3_xz5_succ)
    ImageView xyyay23Xz5Succ;

    @BindView(R.id.xyyay2_3_xz6)
    ImageView option6;
    @BindView(R.id.xyyay2_3_xz6_succ)
    ImageView xyyay23Xz6Succ;

    @BindView(R.id.xyyay2_3_xz7)
    ImageView option7;
    @BindView(R.id.xyyay2_3_xz7_succ)
    ImageView xyyay23Xz7Succ;
    /**
     * Rounds not yet played, in shuffled order; advanceStage removes from the front.
     */
    private List<Integer> pendingOrder;
    private int maxStages = 3;
    /**
     * stage holds the current round number, 1 to 4, and decides which option ids count as correct.
     */
    private int stage = 1, firstStage = 1;
    /**
     * Value stage is reset to when a restart is handled in onKeyDown.
     */
    private int startStage = 1;
    /**
     * Once true, the next Enter or center press closes the activity.
     */
    private boolean finished = false;
    private boolean restartPending = false;


    /**
     * True while the intro or rule screen is shown. The next press moves focus to the options
     * instead of judging an answer, and the delayed home voice plays only while this is still
     * true.
     */
    private boolean waitingForFocus = true;
    /**
     * Input lock: cleared when a press is judged and set again by the delayed runnables or
     * early-return paths.
     */
    private boolean canProceed = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60.
     */
    private int score = 100;
    private int progress = 0;
    /**
     * Makes answerCount and the start time reset only on the first press after a load.
     */
    private boolean firstPress = true;
    /**
     * Mark which correct options were already picked in this round. In round 4, pickedA and
     * pickedB stand for options 6 and 7.
     */
    private boolean pickedA = false;
    private boolean pickedB = false;
    private boolean pickedC = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_xyyay5_6);
        // Binding must happen before loadGameData, because the success callback writes to these
        // bound views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadGameData();
    }

    private void loadGameData() {
        // Sends a GET with a single id parameter read from the intent's "bundle" extra;
        // Bundle.getInt returns 0 when the key is absent.
        com.lzy.okgo.request.GetRequest post = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)).params("id", getIntent()
                .getBundleExtra("bundle")
                .getInt("id"), new boolean[0]);

        post.execute(new JsonCallbackWithLoading<GameListResponse2>(this,
                GameListResponse2.class) {
            @Override
            public void onSuccess(Response
                                  <GameListResponse2> result) {
                // Only a non-null body with code 200 sets up the game. Every other outcome shows a
                // toast and falls through to finish() below, closing the activity.
                if (result.body() != null) {
                    if (result.body().getCode() == 200) { // 成功
                        configData = result.body();
                        pendingOrder = new ArrayList<>();
                        pendingOrder.add(1);
                        pendingOrder.add(2);
                        pendingOrder.add(3);
                        pendingOrder.add(4);
                        // Shuffling means each run plays rounds 1 to 4 in a random order, for
                        // example [3, 1, 4, 2].
                        Collections.shuffle(pendingOrder);

                        GlideUtils.loadImage(panelImage, ServerUrls.xyyayRecomBgGif);

                        GlideUtils.loadImage(backgroundImage, configData
                                .getData().getHrefPrefix() + configData.getData().getBgImages());
                        GlideUtils.loadImage(mainImage, configData
                                .getData().getHrefPrefix() + configData.getData().getImages());

                        GlideUtils.loadImage(ssbb23Age, configData
                                .getData().getHrefPrefix() + configData.getData().getLogo());

                        playMusic(configData
                                .getData().getHrefPrefix() + configData.getData().getVoice());

                        GlideUtils.loadImage(mainImageButton, ServerUrls.rule1Image);
                        GlideUtils.loadImage(rotatingPic, ServerUrls.xyyayCannonImage);
                        GlideUtils.loadImage(secondaryPic, ServerUrls.xyyayBarImage);

                        // Must run after pendingOrder is filled, since it pops the first round and
                        // loads that round's hint image.
                        advanceStage();

                        // Gives option1 its image up front, because no focus event has fired yet.
                        // get(0) throws if imagesList is empty.
                        GlideUtils.loadImage(option1, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());


                        // After 1.5 seconds the home voice plays, but only if the player has not
                        // pressed Enter yet.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!waitingForFocus) return;
                                playMusic(configData
                                        .getData().getHrefPrefix() + configData.getData().getVoiceHome());
                            }
                        }, 1500);

                        mainImageButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                GlideUtils.loadImage(mainImageButton, b ? ServerUrls.ruleFocus1Image : ServerUrls.rule1Image);
                            }
                        });

                        // Each option listener turns rotatingPic to a fixed angle (option1 0°,
                        // option2 -45°, option4 60°, option7 80°) and loads the first imagesList
                        // entry. On blur it clears the image, so only the focused option shows a
                        // picture.
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(0);
                                    GlideUtils.loadImage(option1, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option1.setImageBitmap(null);
                                }
                            }
                        });

                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(-45);
                                    GlideUtils.loadImage(option2, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option2.setImageBitmap(null);
                                }
                            }
                        });

                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(-5);
                                    GlideUtils.loadImage(option3, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option3.setImageBitmap(null);
                                }
                            }
                        });

                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(+60);
                                    GlideUtils.loadImage(option4, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option4.setImageBitmap(null);
                                }
                            }
                        });

                        option5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(+50);
                                    GlideUtils.loadImage(option5, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option5.setImageBitmap(null);
                                }
                            }
                        });

                        option6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(-75);
                                    GlideUtils.loadImage(option6, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option6.setImageBitmap(null);
                                }
                            }
                        });

                        option7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotatingPic.setRotation(80);
                                    GlideUtils.loadImage(option7, configData.getData().getHrefPrefix() + configData.getData().getImagesList().get(0).getImage());
                                } else {
                                    // 加载空白图片
                                    option7.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() call that handles every failure path.
                        return;

                    } else {
                        ToastUtils.showMessage(result.body()
                                .getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // Network or parse errors show toast 2 and close the activity, just as a bad
                // response does.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Requires a non-empty pendingOrder, since get(0) throws on an empty list; onCorrectAnswer
     * checks size() == 0 before calling.
     */
    private void advanceStage() {
        stage = pendingOrder.get(0);
        pendingOrder.remove(0);
        // 清空点中效果
        xyyay23Xz1Succ.setImageBitmap(null);
        xyyay23Xz2Succ.setImageBitmap(null);
        xyyay23Xz3Succ.setImageBitmap(null);
        xyyay23Xz4Succ.setImageBitmap(null);
        xyyay23Xz5Succ.setImageBitmap(null);
        xyyay23Xz6Succ.setImageBitmap(null);
        xyyay23Xz7Succ.setImageBitmap(null);
        // Picks from the previous round must not carry over, or round 1 or 4 could complete early.
        pickedA = false;
        pickedB = false;
        pickedC = false;
        // Each round shows its own direction hint; any value other than 1 to 3 (in practice round
        // 4) gets the left image.
        if (stage == 1) {
            GlideUtils.loadImage(hintImage, ServerUrls.xyyayRightImage);
        } else if (stage == 2) {
            GlideUtils.loadImage(hintImage, ServerUrls.xyyayUpImage);
        } else if (stage == 3) {
            GlideUtils.loadImage(hintImage, ServerUrls.xyyayDownImage);
        } else {
            GlideUtils.loadImage(hintImage, ServerUrls.xyyayLeftImage);
        }
    }

    /**
     * Plays the correct sound and shows the success overlay at once. After one second it decides
     * whether the round, or the whole game, is complete.
     */
    private void onCorrectAnswer(final ImageView picked) {
        playMusic(configData.getData().getHrefPrefix() + configData.getData().getVoiceCorrect());
        GlideUtils.loadImage(picked, ServerUrls.xyyaySuccessFocusImage);
        GlideUtils.loadImage(rotatingPic, ServerUrls.xyyayCannonFocusGif);
        // The one-second delay lets the cannon animation play; canProceed stays false until this
        // runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(rotatingPic, ServerUrls.xyyayCannonImage);
                // Round 1 ends only when options 1, 2 and 3 have all been picked correctly.
                if (stage == 1 && pickedA && pickedB && pickedC) {
                    // An empty pendingOrder means this was the last round, so the game ends,
                    // showing the score and playing the success voice.
                    if (pendingOrder.size() == 0) {
                        finished = true;
                        finishGame(score);
                        GlideUtils.loadImage(mainImage, configData
                                .getData().getHrefPrefix() + configData.getData().getImagesFocus());

                        scoreText.setText(score + "");
                        playMusic(configData
                                .getData().getHrefPrefix() + configData.getData().getVoiceSuccess());
                        // Returning here leaves canProceed false; finished already routes the next
                        // press to finish().
                        return;
                    } else {
                        stage++;
                        advanceStage();
                    }
                } else if (stage == 3 || stage == 2) {
                    if (pendingOrder.size() == 0) {
                        finished = true;
                        finishGame(score);
                        GlideUtils.loadImage(mainImage, configData
                                .getData().getHrefPrefix() + configData.getData().getImagesFocus());
                        scoreText.setText(score + "");
                        playMusic(configData
                                .getData().getHrefPrefix() + configData.getData().getVoiceSuccess());
                        return;
                    } else {
                        // advanceStage loads the next shuffled round and clears the overlays and
                        // pick flags.
                        canProceed = true;
                        stage++;
                        advanceStage();
                    }
                } else if (stage == 4 && pickedA && pickedB) {
                    if (pendingOrder.size() == 0) {
                        finished = true;
                        finishGame(score);
                        GlideUtils.loadImage(mainImage, configData
                                .getData().getHrefPrefix() + configData.getData().getImagesFocus());
                        scoreText.setText(score + "");
                        playMusic(configData
                                .getData().getHrefPrefix() + configData.getData().getVoiceSuccess());
                        return;
                    } else {
                        stage++;
                        advanceStage();
                    }
                }
                // Also runs when round 1 or 4 still needs more picks (for example, only pickedA is
                // set), so the player can keep choosing.
                canProceed = true;
            }
        }, 1000);
    }

    /**
     * Starting from 100, eight wrong answers bring the score to 60; further wrong answers leave it
     * at 60 because of the > 60 check.
     */
    private void onWrongAnswer(final ImageView picked) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(picked, ServerUrls.xyyayErrorFocusImage);
        GlideUtils.loadImage(rotatingPic, ServerUrls.xyyayCannonFocusGif);
        playMusic(configData
                .getData().getHrefPrefix() + configData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(rotatingPic, ServerUrls.xyyayCannonImage);
                // Clears the error overlay so the option looks unanswered again; no pick flag is
                // changed, so the player may retry.
                picked.setImageBitmap(null);
                canProceed = true;
            }
        }, 1000);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Enter and D-pad center are handled here; every other key goes straight to the base
        // class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the game ends, any confirm press closes the screen.
                if (finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                // Puts the intro state back and fetches the configuration again, which reshuffles
                // the rounds.
                if (restartPending) { // 重启游戏
                    stage = startStage;
                    restartPending = false;
                    waitingForFocus = true;
                    firstPress = true;
                    loadGameData();
                } else if (waitingForFocus) {
                    option1.requestFocus();
                    // The answer count is reset and resetStartTime is called only on the first press
                    // after a load. Later returns from the rule screen only move focus back.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    canProceed = true;
                    waitingForFocus = false;
                    mainImage.setImageBitmap(null);
                    // Stops the intro or home voice that is still playing.
                    mediaPlayer.stop();
                } else {
                    mainImage.setImageBitmap(null);
                    // 上一次作答处理完之前忽略按键
                    if (canProceed) {
                        canProceed = false;
                        handleFocusedOption();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Judges the view that has window focus: the rule button returns to the intro, and each option
     * id is checked against stage.
     */
    private void handleFocusedOption() {
        View focused = getWindow().getDecorView().findFocus();
        // On the rule button canProceed stays false. The next press then takes the waitingForFocus
        // branch of onKeyDown, which sets it true again.
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            waitingForFocus = true;
            GlideUtils.loadImage(mainImage, configData
                    .getData().getHrefPrefix() + configData.getData().getImages());
            playMusic(configData
                    .getData().getHrefPrefix() + configData.getData().getVoiceHome());
            return;
        }
        // Counted before the switch, so a repeat press on an already-picked option still adds to
        // answerCount.
        answerCount += 1;
        switch (focused.getId()) {
            case R.id.xyyay2_3_xz1:
                if (stage == 1) {
                    // A second press on an option already picked in this round is ignored, apart
                    // from unlocking input.
                    if (pickedA) {
                        canProceed = true;
                        return;
                    }
                    pickedA = true;
                    // Each correct pick adds 14, so the seven picks of a full run bring progress
                    // to 7 × 14 = 98.
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz1Succ);
                } else {
                    onWrongAnswer(xyyay23Xz1Succ);
                }
                break;
            case R.id.xyyay2_3_xz2:
                if (stage == 1) {
                    if (pickedB) {
                        canProceed = true;
                        return;
                    }
                    pickedB = true;
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz2Succ);
                } else {
                    onWrongAnswer(xyyay23Xz2Succ);
                }
                break;
            case R.id.xyyay2_3_xz3:
                if (stage == 1) {
                    if (pickedC) {
                        canProceed = true;
                        return;
                    }
                    pickedC = true;
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz3Succ);
                } else {
                    onWrongAnswer(xyyay23Xz3Succ);
                }
                break;
            case R.id.xyyay2_3_xz4:
                // Rounds 2 and 3 need no pick flag: the lock stays on until the delayed runnable
                // has moved to the next round.
                if (stage == 2) {
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz4Succ);
                } else {
                    onWrongAnswer(xyyay23Xz4Succ);
                }
                break;
            case R.id.xyyay2_3_xz5:
                if (stage == 3) {
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz5Succ);
                } else {
                    onWrongAnswer(xyyay23Xz5Succ);
                }
                break;
            case R.id.xyyay2_3_xz6:
                // Option 6 reuses pickedA, which advanceStage resets, so it can't clash with round
                // 1's use of the flag.
                if (stage == 4) {
                    if (pickedA) {
                        canProceed = true;
                        return;
                    }
                    pickedA = true;
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz6Succ);
                } else {
                    onWrongAnswer(xyyay23Xz6Succ);
                }
                break;
            case R.id.xyyay2_3_xz7:
                // Option 7 uses pickedB the same way; round 4 completes once both flags are true.
                if (stage == 4) {
                    if (pickedB) {
                        canProceed = true;
                        return;
                    }
                    pickedB = true;
                    progress += 14;
                    progressBar.setProgress(progress);
                    onCorrectAnswer(xyyay23Xz7Succ);
                } else {
                    onWrongAnswer(xyyay23Xz7Succ);
                }
                break;
        }
    }
}
