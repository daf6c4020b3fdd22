/*
 * Runs a three-step picture-matching game. It fetches a game definition by id, shows three
 * reference pictures and three shuffled blurred options, and for each step in turn asks the player
 * to pick the option whose seq equals the seq of that step's picture. loadGameData fills the views
 * on network success, wires the focus listeners and highlights step one. onKeyDown then drives the
 * game from the remote's center key: it closes the guide screen, passes a choice to checkAnswer,
 * which calls onCorrect or onWrong. Those two show feedback for one second through Handler
 * runnables, then either advance currentStep or end the game with the score, and the key handler
 * and runnables share the guideActive, canSelect, needsSetup and gameOver flags.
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

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Uses playMusic, finishGame, resetStartTime, answerCount and mediaPlayer from BaseGameActivity;
 * the fields below hold the state of one round.
 */
public final class HHDPGZ2_3Activity extends BaseGameActivity {
    /**
     * Parsed server response, null until onSuccess stores it; the methods that build image and
     * voice URLs dereference it, so they assume a load has already succeeded.
     */
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of 0, 1 and 2. Option slot k (xz1, xz2, xz3 for k = 0, 1, 2) shows
     * imagesList.get(order.get(k)), so a chosen slot index is translated through this list before
     * comparing; e.g. order [2, 0, 1] puts image 2 in xz1, image 0 in xz2 and image 1 in xz3.
     */
    private ArrayList<Integer> order;
    /**
     * Runs from 1 to 3 and picks both the frame showStepImage highlights and the image checkAnswer
     * expects, at index currentStep - 1.
     */
    private int currentStep = 1; // current step of the game
    private CountDownTimer gameTimer;
    private CountDownTimer correctTimer;
    private int counter = 1;
    /**
     * Map from boxed view id to the View found for it, created lazily by getCachedView.
     */
    private HashMap viewCache;
    /**
     * True while the guide screen is shown: a center press then closes it instead of answering,
     * and the delayed home voice plays only while this stays true.
     */
    private boolean guideActive = true;
    /**
     * Set once the third step is answered correctly; the next center press then finishes the
     * activity.
     */
    private boolean gameOver;
    /**
     * When true, a center press resets the step and guide flags and reloads the game from the
     * server.
     */
    private boolean replay;
    /**
     * Cleared on the first guide dismissal after a load, so reopening the guide later through the
     * rule button does not reset answerCount or the start time.
     */
    private boolean needsSetup = true; // does the game need to be setup?
    /**
     * Input lock: cleared just before handleSelection runs and set again by the one-second
     * runnables in onCorrect and onWrong, so presses made during feedback are ignored.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60;
     * eight wrong answers take it 100, 95, … 60, and a ninth leaves it at 60.
     */
    private int score = 100; // player score
    private ThreadLocalRandom random;

    /**
     * Static accessors that the anonymous listeners and runnables in this class use to reach its
     * private state and methods.
     */
    public static final GameListResponse2 getGameBean(HHDPGZ2_3Activity activity) {
        return activity.gameBean;
    }

    public static final void setStep(HHDPGZ2_3Activity activity, int step) {
        activity.currentStep = step;
    }

    public static final void setGameBean(HHDPGZ2_3Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setOrder(HHDPGZ2_3Activity activity, ArrayList list) {
        activity.order = list;
    }

    public static final void setGameOver(HHDPGZ2_3Activity activity, boolean over) {
        activity.gameOver = over;
    }

    public static final ArrayList getOrder(HHDPGZ2_3Activity activity) {
        return activity.order;
    }

    public static final void setCanSelect(HHDPGZ2_3Activity activity, boolean select) {
        activity.canSelect = select;
    }

    public static final boolean isGuideActive(HHDPGZ2_3Activity activity) {
        return activity.guideActive;
    }

    public static final void triggerShowStep(HHDPGZ2_3Activity activity) {
        activity.showStepImage();
    }

    public static final int getStep(HHDPGZ2_3Activity activity) {
        return activity.currentStep;
    }

    public static final CountDownTimer getGameTimer(HHDPGZ2_3Activity activity) {
        return activity.gameTimer;
    }

    // Compares the image expected at the current step with the chosen option
    private final void checkAnswer(int i) {
        // Counts every selection, right or wrong, in the inherited answerCount.
        ++this.answerCount;
        // The expected seq comes from this step's reference picture; Kotlin's null-safe equality
        // compares it, so two null seqs also count as a match.
        Object seq = this.gameBean.getData().getImagesList().get(this.currentStep - 1).getSeq();
        List<GameImage> imagesList = this.gameBean.getData().getImagesList();
        // i is the slot (0 for xz1) and order maps it to an image index; e.g. with order [2, 0, 1]
        // at step 1 the expected image is imagesList[0], which sits in xz2, so only checkAnswer(1)
        // matches unless other images share that seq.
        GameImage chosen = imagesList.get(((Number) this.order.get(i)).intValue());
        if (Intrinsics.areEqual(seq, chosen.getSeq())) {
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

    public static final int getScore(HHDPGZ2_3Activity activity) {
        return activity.score;
    }

    private final void loadGameData() {
        // The game id is an int inside the Bundle extra named "bundle"; with no bundle the request
        // sends id 0.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((GetRequest) ((GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body closes the screen after error message 1; a body whose
                // code is not 200 shows the server's own message and closes it too.
                if ((response != null ? response.body() : null) != null) {
                    HHDPGZ2_3Activity.setGameBean(HHDPGZ2_3Activity.this, response.body());
                    if (HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getCode() == 200) {
                        // A fresh order is drawn on every successful load, replays included, so
                        // option positions change each round.
                        HHDPGZ2_3Activity.setOrder(HHDPGZ2_3Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)}));
                        Collections.shuffle((List) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this));
                        // Rule, logo and background images are each built as the response's href
                        // prefix plus the path from the data.
                        ImageView imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize);
                        String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImages());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.age);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getLogo());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.bj);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getBgImages());
                        // The rule button starts with its unfocused image; the focus listener
                        // below swaps between this and the focused variant.
                        GlideUtils.loadImage((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.hhdnmcRuleImage);
                        HHDPGZ2_3Activity activity = HHDPGZ2_3Activity.this;
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        // The intro voice plays at once, and 1.5 seconds later the home voice
                        // follows, but only if the player is still on the guide screen.
                        activity.playMusic(prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getVoice());
                        // new Handler() binds to the Looper of the thread running onSuccess, so
                        // the runnable runs on that same thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (HHDPGZ2_3Activity.isGuideActive(HHDPGZ2_3Activity.this)) {
                                    HHDPGZ2_3Activity activity = HHDPGZ2_3Activity.this;
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    activity.playMusic(prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getVoiceHome());
                                }
                            }
                        }, 1500L);
                        // Reference pictures use the first three entries of imagesList in list
                        // order, so the list must hold at least three images or get throws.
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic1);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        GameImage image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(0);
                        GlideUtils.loadImage(imageView, prefix + image.getImage());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic2);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(1);
                        GlideUtils.loadImage(imageView, prefix + image.getImage());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic3);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(2);
                        GlideUtils.loadImage(imageView, prefix + image.getImage());
                        // Option slots start with the blurred image of the index that order
                        // assigns to them.
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(0)).intValue());
                        GlideUtils.loadImage(imageView, prefix + image.getImageBlur());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(1)).intValue());
                        GlideUtils.loadImage(imageView, prefix + image.getImageBlur());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                        prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                        image = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(2)).intValue());
                        GlideUtils.loadImage(imageView, prefix + image.getImageBlur());
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                        // Swaps the rule button between its focused and normal images as focus
                        // moves on and off it.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.hhdnmcRuleFocusImage;
                                } else {
                                    target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.hhdnmcRuleImage;
                                }

                                GlideUtils.loadImage(target, imageUrl);
                            }
                        });
                        // Each option listener must read the same order index as the slot's
                        // initial image (0 for xz1, 1 for xz2, 2 for xz3). On focus it shows the
                        // focus image and the finger overlay in the matching _sz view; on blur it
                        // restores the blurred image and clears that overlay.
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(0)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(0)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageBlur());
                                    ((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(1)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(1)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageBlur());
                                    ((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(2)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView target = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                                    GameImage option = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesList().get(((Number) HHDPGZ2_3Activity.getOrder(HHDPGZ2_3Activity.this).get(2)).intValue());
                                    GlideUtils.loadImage(target, prefix + option.getImageBlur());
                                    ((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Highlights the step 1 frame before the player starts.
                        HHDPGZ2_3Activity.triggerShowStep(HHDPGZ2_3Activity.this);
                    } else {
                        ToastUtils.showMessage(HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getMessage());
                        HHDPGZ2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    HHDPGZ2_3Activity.this.finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                HHDPGZ2_3Activity.this.finish();
            }
        });
    }

    // Highlights the frame of the picture for the current step
    private final void showStepImage() {
        ((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic1_k)).setImageBitmap(null);
        ((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic2_k)).setImageBitmap(null);
        ((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic3_k)).setImageBitmap(null);
        // All three frames are cleared first so that only the current step's frame is shown. Step
        // k loads the imageShow of imagesList.get(k - 1) into frame k, and a step outside 1 to 3
        // leaves every frame empty.
        switch (this.currentStep) {
            case 1: {
                ImageView view = (ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic1_k);
                StringBuilder builder = new StringBuilder();
                GameInfo data = this.gameBean.getData();
                StringBuilder url = builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                GameImage image = data.getImagesList().get(0);
                GlideUtils.loadImage(view, url.append(image.getImageShow()).toString());
                return;
            }
            case 2: {
                ImageView view = (ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic2_k);
                StringBuilder builder = new StringBuilder();
                GameInfo data = this.gameBean.getData();
                StringBuilder url = builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                GameImage image = data.getImagesList().get(1);
                GlideUtils.loadImage(view, url.append(image.getImageShow()).toString());
                return;
            }
            case 3: {
                ImageView view = (ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_pic3_k);
                StringBuilder builder = new StringBuilder();
                GameInfo data = this.gameBean.getData();
                StringBuilder url = builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                GameImage image = data.getImagesList().get(2);
                GlideUtils.loadImage(view, url.append(image.getImageShow()).toString());
                return;
            }
            default:
        }
    }

    /**
     * Acts on the view that has focus when the center key is pressed: the rule button reopens the
     * guide, and the three option slots answer with their slot index.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            // Setting guideActive makes the next center press go through onKeyDown's guide branch,
            // which closes the guide and sets canSelect again; needsSetup stays false, so the step
            // and timing carry on.
            this.guideActive = true;
            ImageView guideView = (ImageView) this.getCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            builder = builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            GlideUtils.loadImage(guideView, builder.append(data.getImages()).toString());
            StringBuilder voiceUrl = new StringBuilder();
            data = this.gameBean.getData();
            voiceUrl = voiceUrl.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            this.playMusic(voiceUrl.append(data.getVoiceHome()).toString());
        } else {
            // Slot ids map to checkAnswer arguments 0, 1 and 2, the same indices order was read
            // with when the slots were filled.
            switch (focusView.getId()) {
                case R.id.hhdpgz2_3_xz1:
                    this.checkAnswer(0);
                    break;
                case R.id.hhdpgz2_3_xz2:
                    this.checkAnswer(1);
                    break;
                case R.id.hhdpgz2_3_xz3:
                    this.checkAnswer(2);
            }
        }
    }

    private final void onCorrect() {
        // The correct-answer voice and success mark stay for one second; canSelect stays false
        // until then, so the same step cannot be answered twice.
        CountDownTimer timer = this.correctTimer;
        if (timer != null) {
            timer.cancel();
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder voiceUrl = builder.append(this.gameBean.getData().getHrefPrefix());
        this.playMusic(voiceUrl.append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_succ), ServerUrls.hhdnmcSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_succ)).setImageBitmap(null);
                // After the third step the round ends. The game timer is stopped, gameOver is set
                // so the next center press finishes, and the score goes to finishGame and to the
                // fenshu text. imagesFocus and the success voice are shown; canSelect stays false,
                // so later presses reach only the gameOver branch.
                if (HHDPGZ2_3Activity.getStep(HHDPGZ2_3Activity.this) == 3) {
                    CountDownTimer timer = HHDPGZ2_3Activity.getGameTimer(HHDPGZ2_3Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    HHDPGZ2_3Activity.setGameOver(HHDPGZ2_3Activity.this, true);
                    HHDPGZ2_3Activity.this.finishGame(HHDPGZ2_3Activity.getScore(HHDPGZ2_3Activity.this));
                    ImageView guideView = (ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.guize);
                    String prefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                    GlideUtils.loadImage(guideView, prefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(HHDPGZ2_3Activity.getScore(HHDPGZ2_3Activity.this)));
                    HHDPGZ2_3Activity activity = HHDPGZ2_3Activity.this;
                    String voicePrefix = HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getHrefPrefix();
                    activity.playMusic(voicePrefix + HHDPGZ2_3Activity.getGameBean(HHDPGZ2_3Activity.this).getData().getVoiceSuccess());
                } else {
                    // Otherwise input is unlocked, currentStep moves on and the next frame is
                    // highlighted; e.g. step 1 becomes 2, and pic2_k shows imagesList[1].
                    HHDPGZ2_3Activity.setCanSelect(HHDPGZ2_3Activity.this, true);
                    HHDPGZ2_3Activity.setStep(HHDPGZ2_3Activity.this, HHDPGZ2_3Activity.getStep(HHDPGZ2_3Activity.this) + 1);
                    HHDPGZ2_3Activity.triggerShowStep(HHDPGZ2_3Activity.this);
                }
            }
        }, 1000L);
    }

    private final void onWrong() {
        // The penalty applies only above 60: 65 becomes 60, but 60 stays 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder voiceUrl = builder.append(this.gameBean.getData().getHrefPrefix());
        this.playMusic(voiceUrl.append(this.gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_succ), ServerUrls.hhdnmcErrorFocusImage);
        // After one second the error mark is cleared and input unlocked; currentStep is unchanged,
        // so the player retries the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ2_3Activity.this.getCachedView(ResourceIds.Id.hhdpgz2_3_succ)).setImageBitmap(null);
                HHDPGZ2_3Activity.setCanSelect(HHDPGZ2_3Activity.this, true);
            }
        }, 1000L);
    }

    // Looks up a view by id and keeps it for later calls
    public View getCachedView(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null reads as a miss, so an id not found in the layout is searched again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any getCachedView call, because findViewById searches it.
        this.setContentView(R.layout.act_hhdpgz2_3);
        this.random = ThreadLocalRandom.current();
        // Views are filled only when the request returns; until then gameBean is null.
        this.loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here; every key, this one included, still goes to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Branches are tested in this order: finished game, replay, guide screen, then
            // answering.
            if (this.gameOver) {
                this.finish();
            } else if (this.replay) {
                this.replay = false;
                this.guideActive = true;
                this.needsSetup = true;
                this.currentStep = 1;
                this.loadGameData();
            } else if (this.guideActive) {
                ((ImageView) this.getCachedView(ResourceIds.Id.hhdpgz2_3_xz1)).requestFocus();
                // Focus is first moved to option xz1. Only the first guide dismissal after a load
                // highlights the current frame, zeroes answerCount and restarts the timing; later
                // dismissals only unlock input, clear the guide image and stop the inherited
                // mediaPlayer.
                if (this.needsSetup) {
                    this.showStepImage();
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.needsSetup = false;
                }

                this.canSelect = true;
                this.guideActive = false;
                ((ImageView) this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canSelect is cleared before handleSelection so that repeated presses are ignored
                // until a feedback runnable sets it again.
                if (this.canSelect) {
                    this.canSelect = false;
                    this.handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
