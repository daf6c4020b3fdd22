/*
 * Runs a three-step number quiz on a remote-controlled screen, built from a game definition
 * fetched from the server by the id in the launching intent. loadGame requests the data, shuffles
 * its image list, loads the rule overlay, background and option frames, and calls showStep.
 * showStep draws the current step's picture pair and fills three option labels with the correct
 * number plus two decoys. Centre-key presses go through onKeyDown, which dismisses the rule
 * overlay or passes the focused option to checkAnswer. checkAnswer then calls onCorrectAnswer,
 * which advances to the next step or ends the game after step 3, or onWrongAnswer, which lowers
 * the score. The flags guizeActive, canSelect and finished, together with step and score, are
 * shared by these methods and by the delayed Handler callbacks.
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
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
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
 * The activity moves between three states: rule overlay shown (guizeActive), answering (canSelect
 * gates each press), and done (finished). Only the centre key changes state, and every transition
 * goes through onKeyDown or a delayed runnable.
 */
public final class CDZBS4_5Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView. It maps a view id to the view found for it, so repeated
     * lookups during redraws skip findViewById.
     */
    private HashMap viewCache;
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    /**
     * Holds the three option values in display order: index 0, 1 and 2 match the labels of options
     * xz1, xz2 and xz3. showStep rebuilds it and checkAnswer reads it.
     */
    private ArrayList<Integer> numberList; // 选项列表
    private boolean finished;
    private boolean restarting;  // 是否重玩
    /**
     * One-based index of the current question, from 1 to 3. It selects imagesList.get(step - 1),
     * and reaching 3 with a correct answer ends the game.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule overlay is shown. In that state the centre key dismisses the overlay
     * instead of answering, and the delayed intro voice only plays while it is still true.
     */
    private boolean guizeActive = true;
    /**
     * Makes sure answerCount and the start time are reset only on the first dismissal of the rule
     * overlay, not each time the player reopens the rules.
     */
    private boolean firstRun = true;
    /**
     * Cleared before each answer is checked and set again by the feedback runnables. Presses made
     * while the success or error animation runs are therefore ignored.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60. onCorrectAnswer passes it to
     * finishGame after the third step.
     */
    private int score = 100;

    /**
     * Static accessors like this one let the anonymous callbacks below read and write private
     * state. This getter throws the uninitialized-property exception if the server data has not
     * been stored yet.
     */
    public static final GameListResponse2 access$getGameBean$p(CDZBS4_5Activity cdzbsActivity) {
        GameListResponse2 bean = cdzbsActivity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    public static final void access$setStep$p(CDZBS4_5Activity cdzbsActivity, int step) {
        cdzbsActivity.step = step;
    }

    public static final void access$setGameBean$p(CDZBS4_5Activity cdzbsActivity, GameListResponse2 gameBean) {
        cdzbsActivity.gameBean = gameBean;
    }

    public static final void access$setFinished$p(CDZBS4_5Activity cdzbsActivity, boolean finished) {
        cdzbsActivity.finished = finished;
    }

    /**
     * Lets the anonymous runnables redraw the board through the private showStep.
     */
    public static final void access$refreshStep(CDZBS4_5Activity cdzbsActivity) {
        cdzbsActivity.showStep();
    }

    public static final void access$setCanSelect$p(CDZBS4_5Activity cdzbsActivity, boolean canSelect) {
        cdzbsActivity.canSelect = canSelect;
    }

    public static final boolean access$isGuizeActive$p(CDZBS4_5Activity cdzbsActivity) {
        return cdzbsActivity.guizeActive;
    }

    public static final int access$getStep$p(CDZBS4_5Activity cdzbsActivity) {
        return cdzbsActivity.step;
    }

    public static final CountDownTimer access$getTimer$p(CDZBS4_5Activity cdzbsActivity) {
        return cdzbsActivity.timer;
    }

    public static final int access$getScore$p(CDZBS4_5Activity cdzbsActivity) {
        return cdzbsActivity.score;
    }

    /**
     * Looks up the value shown at the chosen option index, recomputes the expected answer from the
     * current step's image pair the same way showStep does, and hands off to the correct or wrong
     * handler. answerCount is counted on every attempt, whether right or wrong.
     */
    private final void checkAnswer(int index) {
        answerCount++;
        ArrayList<Integer> list = numberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Integer selected = list.get(index);
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        GameImage image = data.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1)");
        GameImageExtra extra = (GameImageExtra) image.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp - 1).extraList.get(0)");
        // The seq values are parsed through a float and truncated, so text such as "12.0" is
        // accepted. For example, an extra seq of "12.0" over an image seq of "3" gives 12 / 3 = 4.
        // Integer division drops any remainder, so 7 / 2 gives 3. The image seq must not truncate
        // to zero.
        int extraSeq = (int) Float.parseFloat(String.valueOf(extra.getSeq()));
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1)");
        // 正确答案为附图的 seq 除以本图的 seq
        int answer = extraSeq / (int) Float.parseFloat(image.getSeq().toString());
        // A null entry in the option list counts as a wrong answer, the same as a mismatched
        // number.
        if (selected == null || selected.intValue() != answer) {
            this.onWrongAnswer();
        } else {
            this.onCorrectAnswer();
        }
    }

    /**
     * Fetches the game definition, tagged with this activity, and shows a loading indicator
     * through JsonCallbackWithLoading. Everything the game draws depends on gameBean, so showStep
     * and the answer handlers only run after onSuccess has stored it. The same method is called
     * again when the game is restarted.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // If the intent carries no "bundle" extra, id 0 is sent to the server.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body is treated as a failure: error toast 1 is shown and the activity
                // closes before any view is touched.
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    CDZBS4_5Activity.this.finish();
                } else {
                    CDZBS4_5Activity activity = CDZBS4_5Activity.this;
                    GameListResponse2 body;
                    if (response != null) {
                        body = response.body();
                    } else {
                        body = null;
                    }

                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    CDZBS4_5Activity.access$setGameBean$p(activity, body);
                    // The service reports its own status in the body. Any code other than 200
                    // shows the server's message and closes the activity.
                    if (CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getCode() != 200) {
                        ToastUtils.showMessage(CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getMessage());
                        CDZBS4_5Activity.this.finish();
                    } else {
                        GameInfo data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List<GameImage> imagesList = data.getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                        // The list is shuffled in place, so which images become steps 1 to 3
                        // changes on every load. showStep and checkAnswer read indices 0 to 2, so
                        // the list needs at least three images, and each image needs at least one
                        // extra.
                        Collections.shuffle(imagesList);
                        ImageView guizeView = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize);
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(guizeView, hrefPrefix + data.getImages());
                        ImageView bgView = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.bj);
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        hrefPrefix = data.getHrefPrefix();
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(bgView, hrefPrefix + data.getBgImages());
                        GlideUtils.loadImage((ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.sysRuleIconImage);
                        GlideUtils.loadImage((ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusImage);
                        GlideUtils.loadImage((ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusBgImage);
                        GlideUtils.loadImage((ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusBgImage);
                        GlideUtils.loadImage((ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.cdzbsRuleImage);
                        ImageView ageView = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.age);
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        hrefPrefix = data.getHrefPrefix();
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(ageView, hrefPrefix + data.getLogo());
                        // The first step is drawn only after gameBean is stored and the frames are
                        // loaded, because showStep reads gameBean without any guard of its own.
                        CDZBS4_5Activity.access$refreshStep(CDZBS4_5Activity.this);
                        CDZBS4_5Activity player = CDZBS4_5Activity.this;
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        hrefPrefix = data.getHrefPrefix();
                        data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // The main voice starts right away. The home voice is queued 1.5 s later.
                        player.playMusic(hrefPrefix + data.getVoice());
                        // The delayed runnable checks guizeActive when it fires, so if the player
                        // has already dismissed the rules with the centre key, the home voice is
                        // not played.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!CDZBS4_5Activity.access$isGuizeActive$p(CDZBS4_5Activity.this)) {
                                    return;
                                }
                                CDZBS4_5Activity activity = CDZBS4_5Activity.this;
                                GameInfo data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                activity.playMusic(hrefPrefix + data.getVoiceHome());
                            }
                        }, 1500L);
                        ImageView rulePic = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        // Swaps the rule button between its focused and normal artwork whenever
                        // D-pad focus enters or leaves it.
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.cdzbsRuleFocusImage;
                                } else {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.cdzbsRuleImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ImageView option1 = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(option1, "cdzbs4_5_xz1");
                        // Each option frame swaps between the focus image and the plain background
                        // image as focus moves. The three listeners differ only in which view they
                        // update.
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz1);
                                    url = ServerUrls.cdzbsFocusImage;
                                } else {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz1);
                                    url = ServerUrls.cdzbsFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ImageView option2 = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(option2, "cdzbs4_5_xz2");
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz2);
                                    url = ServerUrls.cdzbsFocusImage;
                                } else {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz2);
                                    url = ServerUrls.cdzbsFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ImageView option3 = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(option3, "cdzbs4_5_xz3");
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz3);
                                    url = ServerUrls.cdzbsFocusImage;
                                } else {
                                    target = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_xz3);
                                    url = ServerUrls.cdzbsFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                    }
                }
            }

            // A network or parse failure shows error toast 2 and closes the screen, since there is
            // nothing to play without data.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                CDZBS4_5Activity.this.finish();
            }
        });
    }

    /**
     * Redraws the whole board each time it is called. First it loads the plain picture and its
     * first extra picture into the three slot pairs (pic1/pic11, pic2/pic21, pic3/pic31). Then it
     * overwrites the current step's pair with its highlighted variants, so the previous step's
     * highlight is cleared automatically. Finally it rebuilds and shuffles the three option
     * numbers.
     */
    private final void showStep() {
        ImageView view = (ImageView) findCachedView(Id.cdzbs4_5_pic1);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // Slot 1 always shows imagesList[0], slot 2 shows [1] and slot 3 shows [2], following the
        // order produced by the shuffle in loadGame.
        GameImage image = data.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
        GlideUtils.loadImage(view, builder.append(image.getImage()).toString());

        view = (ImageView) findCachedView(Id.cdzbs4_5_pic11);
        builder = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
        GameImageExtra extra = (GameImageExtra) image.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(0).extraList.get(0)");
        GlideUtils.loadImage(view, builder.append(extra.getImage()).toString());

        view = (ImageView) findCachedView(Id.cdzbs4_5_pic2);
        builder = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
        GlideUtils.loadImage(view, builder.append(image.getImage()).toString());

        view = (ImageView) findCachedView(Id.cdzbs4_5_pic21);
        builder = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
        extra = (GameImageExtra) image.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(1).extraList.get(0)");
        GlideUtils.loadImage(view, builder.append(extra.getImage()).toString());

        view = (ImageView) findCachedView(Id.cdzbs4_5_pic3);
        builder = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
        GlideUtils.loadImage(view, builder.append(image.getImage()).toString());

        view = (ImageView) findCachedView(Id.cdzbs4_5_pic31);
        builder = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
        extra = (GameImageExtra) image.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(2).extraList.get(0)");
        GlideUtils.loadImage(view, builder.append(extra.getImage()).toString());

        // This branch picks the slot pair for the current step. The main view gets getImageShow
        // and the paired view later gets the extra's getImageFocus. Any step other than 1 or 2
        // falls through to slot 3.
        ImageView focusView;
        StringBuilder focusBuilder;
        GameImageExtra focusExtra;
        String focusExtraLabel;
        if (step == 1) {
            view = (ImageView) findCachedView(Id.cdzbs4_5_pic1);
            builder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(view, builder.append(image.getImageShow()).toString());
            focusView = (ImageView) findCachedView(Id.cdzbs4_5_pic11);
            focusBuilder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            focusBuilder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            focusExtra = (GameImageExtra) image.getExtraList().get(0);
            focusExtraLabel = "gameBean.data.imagesList.get(0).extraList.get(0)";
        } else if (step == 2) {
            view = (ImageView) findCachedView(Id.cdzbs4_5_pic2);
            builder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
            GlideUtils.loadImage(view, builder.append(image.getImageShow()).toString());
            focusView = (ImageView) findCachedView(Id.cdzbs4_5_pic21);
            focusBuilder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            focusBuilder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
            focusExtra = (GameImageExtra) image.getExtraList().get(0);
            focusExtraLabel = "gameBean.data.imagesList.get(1).extraList.get(0)";
        } else {
            view = (ImageView) findCachedView(Id.cdzbs4_5_pic3);
            builder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
            GlideUtils.loadImage(view, builder.append(image.getImageShow()).toString());
            focusView = (ImageView) findCachedView(Id.cdzbs4_5_pic31);
            focusBuilder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            focusBuilder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
            focusExtra = (GameImageExtra) image.getExtraList().get(0);
            focusExtraLabel = "gameBean.data.imagesList.get(2).extraList.get(0)";
        }
        Intrinsics.areEqual(focusExtra, focusExtraLabel);
        // The highlighted extra image is loaded after the plain one set earlier in this call, so
        // the later load replaces it in the same view.
        GlideUtils.loadImage(focusView, focusBuilder.append(focusExtra.getImageFocus()).toString());

        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1)");
        extra = (GameImageExtra) image.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp - 1).extraList.get(0)");
        int extraSeq = (int) Float.parseFloat(String.valueOf(extra.getSeq()));
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1)");
        // This uses the same truncated-seq integer division as checkAnswer. Both must stay
        // identical, or the correct option would be judged wrong.
        int answer = extraSeq / (int) Float.parseFloat(image.getSeq().toString());
        // 选项为正确答案及其后两个数，打乱顺序
        numberList = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(answer), Integer.valueOf(answer + 1), Integer.valueOf(answer + 2)});
        ArrayList<Integer> list = numberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // With the options answer, answer + 1 and answer + 2, the correct value is never the
        // largest. Shuffling spreads it across the three positions; with answer 4, the labels
        // might read 6, 4, 5.
        Collections.shuffle(list);

        TextView textView = (TextView) findCachedView(Id.cdzbs4_5_xz1_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cdzbs4_5_xz1_tv");
        list = numberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // The labels are filled in list order, so label n always shows numberList[n - 1], which
        // checkAnswer relies on.
        textView.setText(String.valueOf(list.get(0).intValue()));
        textView = (TextView) findCachedView(Id.cdzbs4_5_xz2_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cdzbs4_5_xz2_tv");
        list = numberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView.setText(String.valueOf(list.get(1).intValue()));
        textView = (TextView) findCachedView(Id.cdzbs4_5_xz3_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cdzbs4_5_xz3_tv");
        list = numberList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView.setText(String.valueOf(list.get(2).intValue()));
    }

    /**
     * Acts on whatever view currently holds focus in the window. The rule button reopens the
     * overlay, and the three option frames map to indices 0, 1 and 2. A focused view with any
     * other id does nothing.
     */
    private final void selectFocusedItem() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Reopening the rules sets guizeActive again. The next centre press then goes through the
        // dismiss branch in onKeyDown, which also turns canSelect back on, because onKeyDown
        // cleared it before calling here.
        if (focusView.getId() == R.id.guize_pic) {
            this.guizeActive = true;
            ImageView guizeView = (ImageView) this.findCachedView(Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guizeView, builder.append(data.getImages()).toString());
            builder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            playMusic(builder.append(data.getVoiceHome()).toString());
            return;
        }

        // Maps xz1 to index 0, xz2 to index 1 and xz3 to index 2, matching the order in which
        // showStep filled the labels.
        int id = focusView.getId();
        int index;
        if (id != R.id.cdzbs4_5_xz1) {
            if (id == R.id.cdzbs4_5_xz2) {
                this.checkAnswer(1);
                return;
            }
            if (id != R.id.cdzbs4_5_xz3) {
                return;
            }
            index = 2;
        } else {
            index = 0;
        }
        this.checkAnswer(index);
    }

    /**
     * Plays the correct-answer voice and success animation at once, then waits 2.5 s before
     * acting. The step does not change and canSelect stays false until the runnable fires, so the
     * board cannot be answered again while the feedback shows.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(builder.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView) this.findCachedView(Id.cdzbs4_5_succ), ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_succ)).setImageBitmap(null);
                // The third correct answer ends the game. The timer is cancelled if one is set,
                // finished is set so the next centre press closes the activity, finishGame
                // receives the score, and the score and success artwork are shown.
                if (CDZBS4_5Activity.access$getStep$p(CDZBS4_5Activity.this) == 3) {
                    CountDownTimer timer = CDZBS4_5Activity.access$getTimer$p(CDZBS4_5Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    CDZBS4_5Activity.access$setFinished$p(CDZBS4_5Activity.this, true);
                    CDZBS4_5Activity.this.finishGame(CDZBS4_5Activity.access$getScore$p(CDZBS4_5Activity.this));
                    ImageView guizeView = (ImageView) CDZBS4_5Activity.this.findCachedView(Id.guize);
                    GameInfo data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    String hrefPrefix = data.getHrefPrefix();
                    data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    GlideUtils.loadImage(guizeView, hrefPrefix + data.getImagesFocus());
                    TextView scoreView = (TextView) CDZBS4_5Activity.this.findCachedView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(CDZBS4_5Activity.access$getScore$p(CDZBS4_5Activity.this)));
                    CDZBS4_5Activity activity = CDZBS4_5Activity.this;
                    data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    hrefPrefix = data.getHrefPrefix();
                    data = CDZBS4_5Activity.access$getGameBean$p(CDZBS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    activity.playMusic(hrefPrefix + data.getVoiceSuccess());
                } else {
                    // For steps 1 and 2, input is re-enabled, the step index advances, and the
                    // board is redrawn with the next picture pair and new options.
                    CDZBS4_5Activity.access$setCanSelect$p(CDZBS4_5Activity.this, true);
                    CDZBS4_5Activity activity = CDZBS4_5Activity.this;
                    CDZBS4_5Activity.access$setStep$p(activity, CDZBS4_5Activity.access$getStep$p(activity) + 1);
                    CDZBS4_5Activity.access$refreshStep(CDZBS4_5Activity.this);
                }
            }
        }, 2500L);
    }

    /**
     * The score is deducted only while it is above 60, so it stops at 60. From 100, eight wrong
     * answers bring it to 60 (100 − 8 × 5), and later mistakes cost nothing. The step stays the
     * same, so the player retries the same options.
     */
    private final void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif((ImageView) this.findCachedView(Id.cdzbs4_5_succ), ServerUrls.lhptErrorFocusGif);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(builder.append(data.getVoiceError()).toString());
        // After 1 s the error animation is cleared and input is re-enabled. The options are not
        // reshuffled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CDZBS4_5Activity.this.findCachedView(Id.cdzbs4_5_succ)).setImageBitmap(null);
                CDZBS4_5Activity.access$setCanSelect$p(CDZBS4_5Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Returns the cached view for an id, or looks it up with findViewById and caches the result. A
     * lookup that finds nothing stores null, so that id is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Sets the layout before loadGame runs, because the load callback and showStep look up views
     * from that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_cdzbs4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles only the centre key; every key, including the centre one, is still passed on to the
     * base class. Priority runs from finished (close), to restarting (reset the flags to step 1
     * and reload), to guizeActive (dismiss the rules), to answering the focused option.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restarting) {
                this.restarting = false;
                this.guizeActive = true;
                this.firstRun = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guizeActive) {
                ((ImageView) findCachedView(Id.cdzbs4_5_xz2)).requestFocus();
                // Only the first dismissal resets answerCount and the start time, so reopening the
                // rules in the middle of a game does not restart the clock.
                if (this.firstRun) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRun = false;
                }

                // Focus is moved to the middle option, input is enabled and the overlay image is
                // cleared. Stopping the shared media player cuts off the rule narration.
                this.canSelect = true;
                this.guizeActive = false;
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                // canSelect is cleared before the answer is handled. A second press arriving
                // before the feedback runnable re-enables input is therefore ignored instead of
                // being scored twice.
                if (this.canSelect) {
                    this.canSelect = false;
                    this.selectFocusedItem();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
