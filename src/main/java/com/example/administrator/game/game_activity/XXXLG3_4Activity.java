/*
 * Runs a three-question picture quiz for a D-pad remote. It fetches a game by id from the server
 * and shuffles the questions and their options. It then shows one question at a time with three
 * selectable pictures. A rules overlay comes first, and a center press moves into answering; later
 * center presses check the focused option against the question's seq value. Correct answers
 * advance step until the third ends the game and shows the score, while wrong answers cost points
 * and keep the same question. The key handler, the answer methods and the delayed Handler tasks
 * share the flags canAnswer, canSelect and finished, plus step and score.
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

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * canAnswer true means the rules screen is showing and the next center press starts answering;
 * false means center presses submit the focused option. canSelect is cleared before each
 * submission and set again only by the delayed tasks after feedback, so a press during a feedback
 * pause does nothing.
 */
public final class XXXLG3_4Activity extends BaseGameActivity {


    /**
     * One-based index of the current question. Every read uses imagesList.get(step - 1), and
     * onCorrectAnswer ends the game when it reaches 3, so it stays within 1..3.
     */
    private int step = 1;

    private int level = 1;

    // 是否可以进入答题状态
    private boolean canAnswer = true;


    /**
     * Maps a view id to the View found for it; created on first use by findCachedView.
     */
    private HashMap viewCache;
    // 是否游戏结束
    private boolean finished;
    // 是否可以重开游戏
    private boolean restarting;
    // 是否需要重值计时器
    private boolean timerPending = true;
    // 是否可以选择
    private boolean canSelect = true;

    //游戏数据
    private GameListResponse2 gameBean;
    //计数器对象
    private CountDownTimer timer;

    // 分数
    private int score = 100;

    private ThreadLocalRandom random;

    /**
     * Static accessors let the anonymous callbacks and lambdas reach private state. This getter
     * throws Kotlin's UninitializedPropertyAccessException if called before a successful load has
     * stored gameBean.
     */
    public static final GameListResponse2 getGameBean(XXXLG3_4Activity activity) {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    public static final void setGameBean(XXXLG3_4Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    /**
     * In this class finished is set only after the third correct answer, and from then on a center
     * press closes the activity.
     */
    public static final void setFinished(XXXLG3_4Activity activity, boolean finished) {
        activity.finished = finished;
    }

    /**
     * Redraws the question and option pictures for the current step; call it after changing step.
     */
    public static final void refreshStep(XXXLG3_4Activity activity) {
        activity.showStepImages();
    }

    public static final void setCanSelect(XXXLG3_4Activity activity, boolean canSelect) {
        activity.canSelect = canSelect;
    }

    public static final int getStep(XXXLG3_4Activity activity) {
        return activity.step;
    }

    public static final void setStep(XXXLG3_4Activity activity, int step) {
        activity.step = step;
    }

    public static final boolean isCanAnswer(XXXLG3_4Activity activity) {
        return activity.canAnswer;
    }

    /**
     * May return null, so callers check before cancelling.
     */
    public static final CountDownTimer getTimer(XXXLG3_4Activity activity) {
        return activity.timer;
    }

    public static final int getScore(XXXLG3_4Activity activity) {
        return activity.score;
    }

    /**
     * Compares the current question with option i (0, 1 or 2, matching the focused view in
     * handleSelect) and hands off to onCorrectAnswer or onWrongAnswer. Each call counts one answer
     * in answerCount, right or wrong.
     */
    private final void checkAnswer(int i) {
        answerCount++;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // The question is taken at step - 1 and the option at index i, so step must be within 1..3
        // and i within 0..2.
        Object image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        // Both seq values are parsed to float, so a question seq of "2" matches an option seq of 2
        // or 2.0. A seq that is not numeric throws NumberFormatException.
        float seq = Float.parseFloat(((GameListResponse2.GameInfo.GameImage) image).getSeq().toString());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        Object extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(i);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(i)");
        // Exact float equality; any option whose seq differs from the question's counts as wrong.
        if (seq == Float.parseFloat(String.valueOf(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getSeq()))) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Fetches the game for the id passed in the intent's "bundle" extra and builds the screen from
     * the response. Any failure shows a toast and closes the activity. It is called from onCreate,
     * and again from the restart branch of onKeyDown after step has been reset to 1.
     */
    private final void loadGame() {
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int id = getIntent().getBundleExtra("bundle") == null ? 0 : getIntent().getBundleExtra("bundle").getInt("id");

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {

                // A missing body shows error 1, and a code other than 200 shows the server's
                // message. Both cases fall through to finish() at the end, while the success path
                // returns early.
                if ((response != null ? response.body() : null) != null) {
                    XXXLG3_4Activity activity = XXXLG3_4Activity.this;
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    setGameBean(activity, body);
                    if (getGameBean(XXXLG3_4Activity.this).getCode() == 200) {
                        ImageView guizeView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.guize);
                        StringBuilder guizeBuilder = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        StringBuilder guizeUrl = guizeBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        GlideUtils.loadImage(guizeView, guizeUrl.append(getGameBean(XXXLG3_4Activity.this).getData().getImages()).toString());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        // Shuffles the question order, then the option order of each of the first
                        // three questions, so each load gives a new arrangement. At least three
                        // questions with at least three options each are needed, or these get
                        // calls throw IndexOutOfBoundsException.
                        List shuffled = getGameBean(XXXLG3_4Activity.this).getData().getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(shuffled, "gameBean.data.imagesList");
                        Collections.shuffle(shuffled);
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        shuffled = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(0).getExtraList();
                        Intrinsics.checkExpressionValueIsNotNull(shuffled, "gameBean.data.imagesList.get(0).extraList");
                        Collections.shuffle(shuffled);
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        shuffled = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(1).getExtraList();
                        Intrinsics.checkExpressionValueIsNotNull(shuffled, "gameBean.data.imagesList.get(1).extraList");
                        Collections.shuffle(shuffled);
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        shuffled = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(2).getExtraList();
                        Intrinsics.checkExpressionValueIsNotNull(shuffled, "gameBean.data.imagesList.get(2).extraList");
                        Collections.shuffle(shuffled);
                        // Draws the first question with plain option pictures before the rest of
                        // the screen is set up.
                        refreshStep(XXXLG3_4Activity.this);
                        ImageView bgView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.bj);
                        StringBuilder bgBuilder = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        StringBuilder bgUrl = bgBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        GlideUtils.loadImage(bgView, bgUrl.append(getGameBean(XXXLG3_4Activity.this).getData().getBgImages()).toString());
                        // The rules button starts with its normal picture; the focus listener set
                        // below swaps it.
                        GlideUtils.loadImage((ImageView) XXXLG3_4Activity.this.findCachedView(Id.guize_pic), ServerUrls.xxxlg23RuleImage);
                        ImageView ageView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.age);
                        StringBuilder ageBuilder = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        StringBuilder ageUrl = ageBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        GlideUtils.loadImage(ageView, ageUrl.append(getGameBean(XXXLG3_4Activity.this).getData().getLogo()).toString());
                        // The first option is reloaded here with its focus picture, so it starts
                        // out highlighted. Options two and three keep the plain pictures that
                        // refreshStep already loaded.
                        ImageView choiceView1 = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz1);
                        StringBuilder choiceBuilder1 = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        choiceBuilder1 = choiceBuilder1.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        Object image = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1);
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
                        Object extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(0)");
                        GlideUtils.loadImage(choiceView1, choiceBuilder1.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImageFocus()).toString());
                        ImageView choiceView2 = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz2);
                        StringBuilder choiceBuilder2 = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        choiceBuilder2 = choiceBuilder2.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        image = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1);
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
                        extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(1)");
                        GlideUtils.loadImage(choiceView2, choiceBuilder2.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
                        ImageView choiceView3 = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz3);
                        StringBuilder choiceBuilder3 = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        choiceBuilder3 = choiceBuilder3.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        image = getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1);
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
                        extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(2)");
                        GlideUtils.loadImage(choiceView3, choiceBuilder3.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
                        StringBuilder voiceBuilder = new StringBuilder();
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        StringBuilder voiceUrl = voiceBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                        Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                        // Plays the intro voice now and queues the home voice for 1.5 seconds
                        // later.
                        XXXLG3_4Activity.this.playMusic(voiceUrl.append(getGameBean(XXXLG3_4Activity.this).getData().getVoice()).toString());
                        (new Handler()).postDelayed( () -> {
                            // The delayed voice is skipped if canAnswer is already false, which
                            // happens when the player pressed center to start answering within the
                            // 1.5 seconds.
                            if (!isCanAnswer(XXXLG3_4Activity.this)) {
                                return;
                            }
                            StringBuilder homeBuilder = new StringBuilder();
                            Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                            StringBuilder homeUrl = homeBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                            Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                            XXXLG3_4Activity.this.playMusic(homeUrl.append(getGameBean(XXXLG3_4Activity.this).getData().getVoiceHome()).toString());
                        } , 1500L);
                        ImageView listenedView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(listenedView, "guize_pic");
                        // Swaps the rules button between its focused and normal pictures, both
                        // taken from fixed server URLs.
                        listenedView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean flag) {
                                ImageView view = null;
                                String url;
                                if (flag) {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.xxxlg23RuleFocusImage;
                                } else {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.xxxlg23RuleImage;
                                }
                                GlideUtils.loadImage(view, url);
                            }
                        }));
                        listenedView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(listenedView, "xxxlg2_3_xz1");
                        // Each option listener rebuilds its URL from getStep at focus time. After
                        // a step change it therefore shows the pictures of the new question's
                        // option at the same index (0 here, 1 and 2 below).
                        listenedView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean flag) {
                                ImageView view =null;
                                String url;
                                StringBuilder builder = new StringBuilder();
                                if (flag) {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz1);
                                    url = builder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(0).getImageFocus()).toString();
                                } else {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz1);
                                    url = builder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(0).getImage()).toString();
                                }

                                GlideUtils.loadImage(view, url);
                            }
                        }));
                        listenedView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(listenedView, "xxxlg2_3_xz2");
                        listenedView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean flag) {
                                ImageView view = null;
                                String url;
                                if (flag) {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz2);
                                    url = (new StringBuilder()).append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(1).getImageFocus()).toString();
                                } else {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz2);
                                    url = (new StringBuilder()).append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(1).getImage()).toString();
                                }

                                GlideUtils.loadImage(view, url);
                            }
                        }));
                        listenedView = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(listenedView, "xxxlg2_3_xz3");
                        listenedView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean flag) {
                                ImageView view =null;
                                String url;
                                if (flag) {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz3);
                                    url = (new StringBuilder()).append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(2).getImageFocus()).toString();
                                } else {
                                    view = (ImageView) XXXLG3_4Activity.this.findCachedView(Id.xxxlg2_3_xz3);
                                    url = (new StringBuilder()).append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix()).append(getGameBean(XXXLG3_4Activity.this).getData().getImagesList().get(getStep(XXXLG3_4Activity.this) - 1).getExtraList().get(2).getImage()).toString();
                                }

                                GlideUtils.loadImage(view, url);
                            }
                        }));
                        return;
                    }
                    // Reached only when the server answered with a code other than 200.
                    ToastUtils.showMessage(getGameBean(XXXLG3_4Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                XXXLG3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                XXXLG3_4Activity.this.finish();
            }
        }));
    }

    /**
     * Loads the question picture and the plain pictures of its three options for the current step.
     * The plain reload would also remove the highlight from a focused option. The last part
     * therefore finds the focused view and, if it is one of the three options, loads that option's
     * focus picture over the plain one.
     */
    private final void showStepImages() {
        ImageView view = (ImageView) this.findCachedView(Id.xxxlg2_3_pic);
        StringBuilder builder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        StringBuilder url = builder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        Object image = gameBean.getData().getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        GlideUtils.loadImage(view, url.append(((GameListResponse2.GameInfo.GameImage) image).getImage()).toString());
        view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz1);
        builder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        url = builder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        image = gameBean.getData().getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        Object extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(0)");
        GlideUtils.loadImage(view, url.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
        view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz2);
        builder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        url = builder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        image = gameBean.getData().getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(1)");
        GlideUtils.loadImage(view, url.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
        view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz3);
        builder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        url = builder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        image = gameBean.getData().getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        extra = ((GameListResponse2.GameInfo.GameImage) image).getExtraList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList…(setp-1).extraList.get(2)");
        GlideUtils.loadImage(view, url.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // With no focused view there is no option to highlight, so the plain pictures stay.
        if (focusView == null) {
            return;
        }

        // 焦点所在的选项显示选中图
        int id = focusView.getId();
        StringBuilder focusBuilder;
        Object focusImage;
        Object focusExtra;
        String checkName;
        // Maps the focused view to its option index: xz1 to 0, xz2 to 1, xz3 to 2. Focus on any
        // other view leaves the plain pictures.
        if (id != R.id.xxxlg2_3_xz1) {
            if (id != R.id.xxxlg2_3_xz2) {
                if (id != R.id.xxxlg2_3_xz3) {
                    return;
                }
                view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz3);
                focusBuilder = new StringBuilder();
                Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
                focusBuilder.append(gameBean.getData().getHrefPrefix());
                Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
                focusImage = gameBean.getData().getImagesList().get(step - 1);
                Intrinsics.checkExpressionValueIsNotNull(focusImage, "gameBean.data.imagesList.get(setp-1)");
                focusExtra = ((GameListResponse2.GameInfo.GameImage) focusImage).getExtraList().get(2);
                checkName = "gameBean.data.imagesList…(setp-1).extraList.get(2)";
            } else {
                view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz2);
                focusBuilder = new StringBuilder();
                Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
                focusBuilder.append(gameBean.getData().getHrefPrefix());
                Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
                focusImage = gameBean.getData().getImagesList().get(step - 1);
                Intrinsics.checkExpressionValueIsNotNull(focusImage, "gameBean.data.imagesList.get(setp-1)");
                focusExtra = ((GameListResponse2.GameInfo.GameImage) focusImage).getExtraList().get(1);
                checkName = "gameBean.data.imagesList…(setp-1).extraList.get(1)";
            }
        } else {
            view = (ImageView) this.findCachedView(Id.xxxlg2_3_xz1);
            focusBuilder = new StringBuilder();
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            focusBuilder.append(gameBean.getData().getHrefPrefix());
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            focusImage = gameBean.getData().getImagesList().get(step - 1);
            Intrinsics.checkExpressionValueIsNotNull(focusImage, "gameBean.data.imagesList.get(setp-1)");
            focusExtra = ((GameListResponse2.GameInfo.GameImage) focusImage).getExtraList().get(0);
            checkName = "gameBean.data.imagesList…(setp-1).extraList.get(0)";
        }
        Intrinsics.areEqual(focusExtra, checkName);
        // Overwrites the focused option's plain picture with its focus picture.
        GlideUtils.loadImage(view, focusBuilder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) focusExtra).getImageFocus()).toString());
    }

    /**
     * Acts on the view that has focus when center is pressed during answering. The rules button
     * sets canAnswer back to true and brings back the rules overlay and the home voice, so the
     * next center press resumes answering. An option view submits its index to checkAnswer.
     */
    private final void handleSelect() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // Kotlin's check throws IllegalStateException if findFocus returned null, that is, if no
        // view has focus.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        if (focusView.getId() == R.id.guize_pic) {
            canAnswer = true;
            ImageView guizeView = (ImageView)this.findCachedView(Id.guize);
            StringBuilder builder = new StringBuilder();
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            builder = builder.append(gameBean.getData().getHrefPrefix());
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            GlideUtils.loadImage(guizeView, builder.append(gameBean.getData().getImages()).toString());
            builder = new StringBuilder();
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            builder = builder.append(gameBean.getData().getHrefPrefix());
            Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
            playMusic(builder.append(gameBean.getData().getVoiceHome()).toString());
        } else {
            // Focus on any view other than the three options submits nothing.
            int id = focusView.getId();
            if (id == R.id.xxxlg2_3_xz1) {
                this.checkAnswer(0);
            } else if (id == R.id.xxxlg2_3_xz2) {
                this.checkAnswer(1);
            } else if (id == R.id.xxxlg2_3_xz3) {
                this.checkAnswer(2);
            }
        }
    }

    /**
     * Shows the revealed picture of the current question, plays the correct voice and puts up the
     * success overlay for 2.5 seconds. canSelect is still false from onKeyDown during that pause,
     * so presses are ignored until the delayed task runs.
     */
    private final void onCorrectAnswer() {
        ImageView picView = (ImageView)this.findCachedView(Id.xxxlg2_3_pic);
        StringBuilder picBuilder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        picBuilder = picBuilder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        Object image = gameBean.getData().getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp-1)");
        GlideUtils.loadImage(picView, picBuilder.append(((GameListResponse2.GameInfo.GameImage)image).getImageShow()).toString());
        StringBuilder voiceBuilder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        voiceBuilder = voiceBuilder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        playMusic(voiceBuilder.append(gameBean.getData().getVoiceCorrect()).toString());
        // The success overlay uses the same xxxlg2_3_succ view as the error overlay in
        // onWrongAnswer, and both are cleared by setting a null bitmap.
        GlideUtils.loadImage((ImageView)this.findCachedView(Id.xxxlg2_3_succ), ServerUrls.xxxlgSuccessFocusImage);
        (new Handler()).postDelayed(() -> {
            ((ImageView)findCachedView(Id.xxxlg2_3_succ)).setImageBitmap(null);
            // After the pause the overlay is cleared. On the third question the game ends: the
            // timer is cancelled if it exists, and finished is set so the next center press closes
            // the activity. finishGame receives the score, and the result picture, score text and
            // success voice follow.
            if (getStep(XXXLG3_4Activity.this) == 3) {
                CountDownTimer countDownTimer = getTimer(XXXLG3_4Activity.this);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                setFinished(XXXLG3_4Activity.this, true);
                XXXLG3_4Activity.this.finishGame(getScore(XXXLG3_4Activity.this));
                ImageView guizeView = (ImageView)findCachedView(Id.guize);
                StringBuilder guizeBuilder = new StringBuilder();
                Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                guizeBuilder = guizeBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix());
                Intrinsics.checkExpressionValueIsNotNull(getGameBean(XXXLG3_4Activity.this).getData(), "gameBean.data");
                GlideUtils.loadImage(guizeView, guizeBuilder.append(getGameBean(XXXLG3_4Activity.this).getData().getImagesFocus()).toString());
                TextView scoreView = (TextView)findCachedView(Id.fenshu);
                Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                // The score appears as plain digits; for example, three wrong answers leave 100 −
                // 3 × 5 = 85.
                scoreView.setText( String.valueOf(getScore(XXXLG3_4Activity.this)) );
                this.playMusic(getGameBean(XXXLG3_4Activity.this).getData().getHrefPrefix() + getGameBean(XXXLG3_4Activity.this).getData().getVoiceSuccess());
            } else {
                // Before the third question, selection is enabled again and the next question is
                // drawn, so step goes 1 to 2 to 3.
                setCanSelect(XXXLG3_4Activity.this, true);
                setStep(XXXLG3_4Activity.this, getStep(XXXLG3_4Activity.this) + 1);
                refreshStep(XXXLG3_4Activity.this);
            }

        } , 2500L);
    }

    /**
     * Applies the penalty, shows the error overlay and plays the error voice. Step does not
     * change, so the same question stays up. After one second the overlay is cleared and canSelect
     * is set again for another try.
     */
    private final void onWrongAnswer() {
        // 分数大于60才扣
        if (score > 60) {
            // Five points per wrong answer while the score is above 60. From 100, eight wrong
            // answers reach 60 (100 − 8 × 5), and later ones leave it at 60.
            score += -5;
        }
        GlideUtils.loadImage((ImageView)this.findCachedView(Id.xxxlg2_3_succ), ServerUrls.xxxlgErrorFocusImage);
        StringBuilder voiceBuilder = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        voiceBuilder = voiceBuilder.append(gameBean.getData().getHrefPrefix());
        Intrinsics.checkExpressionValueIsNotNull(gameBean.getData(), "gameBean.data");
        this.playMusic(voiceBuilder.append(gameBean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed(() -> {
            ((ImageView)findCachedView(Id.xxxlg2_3_succ)).setImageBitmap(null);
            canSelect = true;
        } , 1000L);
    }

    /**
     * Returns the view for id and calls findViewById only on a cache miss. A null result is stored
     * too, but get then returns null again, so such ids are looked up on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Keys are autoboxed Integer ids, and the same boxing is used for put below.
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Sets the layout before loadGame, because the load callbacks look up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xxxlg3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Only the center D-pad key is handled here, and every key is then passed on to
     * super.onKeyDown. The branches are checked in order: a finished game closes, a pending
     * restart reloads from step 1, the rules screen moves into answering, and otherwise the press
     * submits the focused option.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restarting) {
                // Restart returns to the rules state and marks the timer for a fresh start before
                // reloading the game.
                restarting = false;
                canAnswer = true;
                timerPending = true;
                step = 1;
                loadGame();
            } else if (canAnswer) {
                ((ImageView)findCachedView(Id.xxxlg2_3_xz1)).requestFocus();
                // Only the first move out of the rules screen resets answerCount and the start
                // time. Later returns to the rules through the rules button keep both running.
                if (timerPending) {
                    answerCount = 0;
                    resetStartTime();

                    timerPending = false;
                }
                // Leaving the rules screen enables selection, hides the rules overlay and stops
                // the voice that is playing.
                canSelect = true;
                canAnswer = false;
                ((ImageView)findCachedView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView)findCachedView(Id.guize)).setImageBitmap(null);
                // canSelect is cleared before handleSelect, so further presses are ignored until a
                // feedback task sets it again.
                if (canSelect) {
                    canSelect = false;
                    handleSelect();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
