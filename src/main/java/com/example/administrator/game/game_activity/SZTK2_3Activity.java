/*
 * Runs a four-choice picture quiz driven by the centre key. Game data is fetched over HTTP, then
 * three rounds each show four option images taken from one entry of the shuffled image list.
 * loadGameData fills gameBean and wires the focus listeners, setupOptions lays out the options for
 * the current step, and onKeyDown routes each centre press through the guide, answer and finished
 * states kept in guideShown, inputReady and finished. checkChoice compares sequence numbers and
 * hands off to onCorrectAnswer or onWrongAnswer, which after a one-second delay either advance
 * step, end the game with the score, or re-open input. setupOptions and the option focus listeners
 * read the same extra list by position, so the in-place shuffle keeps each displayed image and its
 * checked sequence number together.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on BaseGameActivity for playMusic, finishGame, resetStartTime, answerCount and
 * mediaPlayer; the static accessors below let the anonymous callbacks read and write the private
 * state.
 */
public final class SZTK2_3Activity extends BaseGameActivity {

    /**
     * Filled with 0 to 3 in shuffled order once the data loads; getAnswerOrder throws if it is
     * read before then.
     */
    private ArrayList<Integer> answerOrder;
    /**
     * Maps view ids to looked-up views; created lazily on the first findCachedView call.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;
    private int currentRound = 1;
    /**
     * True while the guide screen is up and starts true, so the first centre press only leaves the
     * guide; the delayed home voice plays only if it is still true after 1.5 s.
     */
    private boolean guideShown = true;
    /**
     * Makes sure answerCount and the start time are reset only the first time the guide is
     * dismissed, not when the player returns to it through guize_pic.
     */
    private boolean firstRound = true;
    /**
     * Gate for centre presses during play: cleared when a choice is checked and set again one
     * second after a wrong answer or a non-final correct one, so presses during the feedback gif
     * are ignored.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer, never going below 60.
     */
    private int score = 100;
    private GameListResponse2 gameBean;
    /**
     * One-based index into imagesList for the current round; it runs from 1 to 3, and the third
     * correct answer ends the game.
     */
    private int step = 1;
    /**
     * Read only when the last round is answered, where it is cancelled if non-null.
     */
    private CountDownTimer timer;
    /**
     * Set after the last correct answer, so the next centre press closes the activity.
     */
    private boolean finished;
    private boolean restartPending; // 重新开始标记

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the data has not
     * arrived yet.
     */
    public static final GameListResponse2 getGameBean(SZTK2_3Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    public static final int getStep(SZTK2_3Activity activity) {
        return activity.step;
    }

    public static final void setStep(SZTK2_3Activity activity, int value) {
        activity.step = value;
    }

    public static final CountDownTimer getTimer(SZTK2_3Activity activity) {
        return activity.timer;
    }

    public static final int getScore(SZTK2_3Activity activity) {
        return activity.score;
    }

    public static final boolean isGuideShown(SZTK2_3Activity activity) {
        return activity.guideShown;
    }

    public static final void setInputReady(SZTK2_3Activity activity, boolean value) {
        activity.inputReady = value;
    }

    /**
     * Rebuilds the four options for the current step; it runs once after loading and again after
     * each non-final correct answer.
     */
    public static final void startRound(SZTK2_3Activity activity) {
        activity.setupOptions();
    }

    public static final void setGameBean(SZTK2_3Activity activity, GameListResponse2 value) {
        activity.gameBean = value;
    }

    public static final void setAnswerOrder(SZTK2_3Activity activity, ArrayList value) {
        activity.answerOrder = value;
    }

    /**
     * Throws when the order has not been created yet, and names the property "list" in the
     * message.
     */
    public static final ArrayList getAnswerOrder(SZTK2_3Activity activity) {
        ArrayList<Integer> list = activity.answerOrder;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return list;
    }

    public static final void setFinished(SZTK2_3Activity activity, boolean value) {
        activity.finished = value;
    }

    /**
     * Fetches the game for the "id" int found in the launching intent's "bundle" extra, using 0
     * when that bundle is absent. Every failure path shows a toast and finishes the activity: an
     * HTTP error uses code 2, a null response or null body uses code 1, and a body whose code is
     * not 200 shows its own message.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int bundleId = bundle != null ? bundle.getInt("id") : 0;
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        request = (com.lzy.okgo.request.GetRequest) request.params("id", bundleId, new boolean[0]);
        request.execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null) {
                    if (response.body() != null) {
                        SZTK2_3Activity.setGameBean(SZTK2_3Activity.this, response.body());
                        // Only code 200 starts a game; gameBean is stored before this check, so
                        // the error branch can read its message.
                        if (SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getCode() == 200) {
                            Integer[] order = new Integer[]{0, 1, 2, 3};
                            SZTK2_3Activity.setAnswerOrder(SZTK2_3Activity.this, CollectionsKt.arrayListOf(order));
                            // The list is shuffled in place once per load, giving a random
                            // arrangement of 0 to 3.
                            Collections.shuffle(SZTK2_3Activity.getAnswerOrder(SZTK2_3Activity.this));
                            List<GameListResponse2.GameInfo.GameImage> imagesList = SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList();
                            Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                            // Shuffling imagesList in place makes the entry used by each of the
                            // three rounds random for each load, because step indexes this
                            // shuffled order.
                            Collections.shuffle(imagesList);
                            // The header, background and logo images are built from hrefPrefix
                            // plus a relative path, while guize_pic gets a fixed ServerUrls
                            // address.
                            GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImages());
                            GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.bj), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getBgImages());
                            GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.age), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getLogo());
                            GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleImage);
                            // The first voice clip plays at once; the runnable below follows after
                            // 1500 ms with the home voice, but only if the player is still on the
                            // guide.
                            SZTK2_3Activity.this.playMusic(SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getVoice());
                            (new Handler()).postDelayed((Runnable) (new Runnable() {
                                @Override
                                public final void run() {
                                    if (SZTK2_3Activity.isGuideShown(SZTK2_3Activity.this)) {
                                        SZTK2_3Activity.this.playMusic(SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getVoiceHome());
                                    }

                                }
                            }), 1500L);
                            ImageView rulePic = (ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                            Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                            // Swaps guize_pic between its two ServerUrls images as it gains and
                            // loses focus.
                            rulePic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleFocusImage);
                                    } else {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleImage);
                                    }

                                }
                            }));
                            // Lays out the first round's options before their focus listeners are
                            // attached.
                            SZTK2_3Activity.startRound(SZTK2_3Activity.this);
                            ImageView option = (ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz1);
                            Intrinsics.checkExpressionValueIsNotNull(option, "sztk2_3_xz1");
                            // Each option listener reads extraList at its own fixed position (0
                            // for this one) for the current step. On focus it shows the focused
                            // variant of the same image setupOptions placed there, along with the
                            // finger gif in the matching _sz overlay. On losing focus it restores
                            // the plain image and clears the overlay.
                            option.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz1), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(0).getImageFocus());
                                        // 显示手势图片
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz1_sz), ServerUrls.sztk23FingerGif);
                                    } else {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz1), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(0).getImage());
                                        // 清除手势图片
                                        ((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz1_sz)).setImageBitmap(null);
                                    }

                                }
                            }));
                            // Same pattern for position 1 and its _sz overlay.
                            option = (ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz2);
                            Intrinsics.checkExpressionValueIsNotNull(option, "sztk2_3_xz2");
                            option.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz2), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(1).getImageFocus());
                                        // 显示手势图片
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz2_sz), ServerUrls.sztk23FingerGif);
                                    } else {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz2), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(1).getImage());
                                        // 清除手势图片
                                        ((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz2_sz)).setImageBitmap(null);
                                    }

                                }
                            }));
                            // Same pattern for position 2.
                            option = (ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz3);
                            Intrinsics.checkExpressionValueIsNotNull(option, "sztk2_3_xz3");
                            option.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz3), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(2).getImageFocus());
                                        // 显示手势图片
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz3_sz), ServerUrls.sztk23FingerGif);
                                    } else {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz3), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(2).getImage());
                                        // 清除手势图片
                                        ((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz3_sz)).setImageBitmap(null);
                                    }

                                }
                            }));
                            // Same pattern for position 3; the list must hold at least four
                            // extras, or get throws IndexOutOfBoundsException on focus.
                            option = (ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz4);
                            Intrinsics.checkExpressionValueIsNotNull(option, "sztk2_3_xz4");
                            option.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz4), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(3).getImageFocus());
                                        // 显示手势图片
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz4_sz), ServerUrls.sztk23FingerGif);
                                    } else {
                                        GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz4), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesList().get(SZTK2_3Activity.getStep(SZTK2_3Activity.this) - 1).getExtraList().get(3).getImage());
                                        // 清除手势图片
                                        ((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.sztk2_3_xz4_sz)).setImageBitmap(null);
                                    }

                                }
                            }));
                        } else {
                            // The server answered, but with a code other than 200.
                            ToastUtils.showMessage(SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getMessage());
                            SZTK2_3Activity.this.finish();
                        }
                    } else {
                        // A response arrived with a null body.
                        ToastUtils.showErrorMessage(1);
                        SZTK2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    SZTK2_3Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Called when the request or the parsing of its body fails.
                ToastUtils.showErrorMessage(2);
                SZTK2_3Activity.this.finish();
            }
        }));
    }

    /**
     * Shuffles the current step's extra list in place, loads positions 0 to 3 into the four option
     * views, and focuses the first. The list needs at least four entries and step must not exceed
     * the size of imagesList, or get throws IndexOutOfBoundsException. The shuffle changes the
     * list held in gameBean, so checkChoice and the focus listeners see the same order as the
     * screen. For example, if the extra with seq 2 lands at position 3, the fourth option shows it
     * and checkChoice(3, ...) reads seq 2.
     */
    private final void setupOptions() {
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList();
        Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList[setp-1].extraList");
        Collections.shuffle(extraList);
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz1), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(0).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz2), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(1).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz3), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(2).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz4), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(3).getImage());
        ((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz1)).requestFocus();
    }

    /**
     * Plays the correct-answer voice and shows the success gif on the given overlay, then after
     * 1000 ms clears the overlay and either ends the game or moves on to the next round.
     */
    private final void onCorrectAnswer(final ImageView chosen) {
        StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
        String voice = builder.append(this.gameBean.getData().getVoiceCorrect()).toString();
        this.playMusic(voice);
        // 显示正确焦点GIF
        GlideUtils.loadGif(chosen, ServerUrls.sztk23SuccessFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                chosen.setImageBitmap(null);
                // Step 3 is the last round. Ending it cancels the timer, marks the game finished,
                // passes the score to finishGame, swaps guize to the imagesFocus picture, writes
                // the score into fenshu and plays the success voice. inputReady stays false, and
                // the next centre press hits the finished check in onKeyDown.
                if (SZTK2_3Activity.getStep(SZTK2_3Activity.this) == 3) {
                    CountDownTimer countDownTimer = SZTK2_3Activity.getTimer(SZTK2_3Activity.this);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    SZTK2_3Activity.setFinished(SZTK2_3Activity.this, true);
                    SZTK2_3Activity.this.finishGame(SZTK2_3Activity.getScore(SZTK2_3Activity.this));
                    GlideUtils.loadImage((ImageView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.guize), SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) SZTK2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(SZTK2_3Activity.getScore(SZTK2_3Activity.this)));
                    SZTK2_3Activity.this.playMusic(SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getHrefPrefix() + SZTK2_3Activity.getGameBean(SZTK2_3Activity.this).getData().getVoiceSuccess());
                } else {
                    // Otherwise input is re-opened, step advances and the next round is laid out.
                    // For example, a correct answer at step 1 moves to step 2 and shuffles the
                    // extras of imagesList[1].
                    SZTK2_3Activity.setInputReady(SZTK2_3Activity.this, true);
                    step = step + 1;
                    // 进入下一题
                    SZTK2_3Activity.startRound(SZTK2_3Activity.this);
                }

            }
        }), 1000L);
    }

    /**
     * Deducts 5 points only while the score is above 60. From 100, eight wrong answers reach 60,
     * and any further ones leave it at 60; the step stays the same, so the round can be tried
     * again.
     */
    private final void onWrongAnswer(final ImageView chosen) {
        if (score > 60) {
            score -= 5;
        }

        // Plays the error voice and the error gif on the given overlay; after 1000 ms it clears
        // the overlay and re-opens input.
        StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
        String voice = builder.append(this.gameBean.getData().getVoiceError()).toString();
        this.playMusic(voice);
        // 显示错误焦点GIF
        GlideUtils.loadGif(chosen, ServerUrls.sztk23ErrorFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                chosen.setImageBitmap(null);
                SZTK2_3Activity.setInputReady(SZTK2_3Activity.this, true);
            }
        }), 1000L);
    }

    /**
     * Counts every attempt in answerCount, right or wrong. The seq of the image entry goes through
     * toString and parseDouble and is then truncated to int, so a value printed as "2.0" becomes
     * 2. It is compared with the int seq of the extra at the chosen position, and a match counts
     * as correct.
     */
    private final void checkChoice(int index, ImageView chosen) {
        ++answerCount;
        int identifier = (int) Double.parseDouble(this.gameBean.getData().getImagesList().get(step - 1).getSeq().toString());
        int seqNumber = this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(index).getSeq();
        if (identifier == seqNumber) {
            this.onCorrectAnswer(chosen);
        } else {
            this.onWrongAnswer(chosen);
        }

    }

    /**
     * Acts on the id of the view that holds focus in the window. The guize_pic case brings the
     * guide back: guideShown is set true, guize is reloaded and the home voice replays, and the
     * next centre press takes the guide branch in onKeyDown, which re-opens input. Each option
     * case passes its position and its _succ overlay to checkChoice.
     */
    private final void handleFocusedSelection() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View rootView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "window.decorView");
        View focusView = rootView.findFocus();
        // Throws when nothing in the window has focus, because findFocus then returns null.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        switch (focusView.getId()) {
            case R.id.guize_pic:
                this.guideShown = true;
                GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
                this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
                break;
            case R.id.sztk2_3_xz1:
                ImageView choiceView = (ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(choiceView, "sztk2_3_xz1_succ");
                this.checkChoice(0, choiceView);
                break;
            case R.id.sztk2_3_xz2:
                choiceView = (ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(choiceView, "sztk2_3_xz2_succ");
                this.checkChoice(1, choiceView);
                break;
            case R.id.sztk2_3_xz3:
                choiceView = (ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(choiceView, "sztk2_3_xz3_succ");
                this.checkChoice(2, choiceView);
                break;
            case R.id.sztk2_3_xz4:
                choiceView = (ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(choiceView, "sztk2_3_xz4_succ");
                this.checkChoice(3, choiceView);
        }

    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null result is
     * stored too, but get then returns null again, so such ids are looked up on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGameData, because its callback looks up views from
        // this layout.
        this.setContentView(R.layout.act_sztk2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    /**
     * Handles only the centre key, checking the branches in order: finished closes the activity,
     * restartPending reloads from step 1, then the guide is dismissed, or else an answer is made.
     * Every key, handled or not, is still passed to super.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restartPending) { // 重新开始游戏
                // A restart resets the guide and round state and fetches the data again, which
                // reshuffles the images and attaches new listeners.
                this.restartPending = false;
                this.guideShown = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGameData();
            } else if (this.guideShown) {
                ((ImageView) this.findCachedView(ResourceIds.Id.sztk2_3_xz1)).requestFocus();
                // The first dismissal resets answerCount and calls resetStartTime; later returns
                // to the guide skip this.
                if (this.firstRound) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                // Leaving the guide opens input, clears the guize image and stops mediaPlayer, so
                // the guide voice does not run over the first round.
                this.inputReady = true;
                this.guideShown = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Allows one selection per feedback cycle: input is closed here and re-opened by
                // the answer handlers after 1 s.
                if (this.inputReady) {
                    this.inputReady = false;
                    this.handleFocusedSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
