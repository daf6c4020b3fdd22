/*
 * Runs a two-round picture matching game driven by the D-pad center key. loadGame fetches the game
 * by the id from the launching intent, fills the rule overlay, background and logo, and wires
 * focus highlights on the three option views; setupRound then shows the current picture with three
 * shuffled option images. onKeyDown moves through states held in finished, needReset, guizeActive
 * and canAnswer: the first center press leaves the rule screen, and later presses judge whichever
 * option has focus through handleFocusedView and checkAnswer. A correct choice either moves step
 * to the next picture or, on the second picture, ends the game and shows the score; a wrong choice
 * lowers the score and re-enables answering after one second. All game data is read from gameBean,
 * which a successful load must set before any round method runs.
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
 * Uses playMusic, mediaPlayer, answerCount, resetStartTime and finishGame, inherited from
 * BaseGameActivity.
 */
public final class SDGJ6_7Activity extends BaseGameActivity {
    /**
     * Gate for judging a press. It is cleared as soon as a press is judged and set again only by
     * the delayed runnables in showCorrect and showWrong or by leaving the rule screen, so presses
     * during the one-second feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60; it is
     * shown and passed to finishGame when the game ends.
     */
    private int score = 100;
    /**
     * Cancelled when the game ends, but only if it is non-null at that moment.
     */
    private CountDownTimer timer;
    /**
     * True until the rule screen is first left; on that press answerCount is zeroed and
     * resetStartTime is called, so the clock starts with play rather than with loading. A reset
     * sets it back to true.
     */
    private boolean firstRound = true;
    private int stepCount = 1;
    /**
     * One-based index of the current picture in the shuffled imagesList; setupRound and
     * checkAnswer read imagesList[step - 1], and a correct answer at step 2 ends the game, so the
     * list needs at least two entries.
     */
    private int step = 1;
    /**
     * When set, the next center press restarts from step 1 and reloads the game instead of
     * judging.
     */
    private boolean needReset;
    /**
     * True while the rule overlay is the active state: the delayed home voice plays only then, and
     * a center press in this state starts answering rather than judging. Choosing the rule button
     * sets it again.
     */
    private boolean guizeActive = true;
    /**
     * Server response; null until loadGame succeeds, and every read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    private com.example.administrator.game.model.GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    /**
     * Slot-to-option mapping rebuilt each round: entry k is the extraList index shown in option
     * view k+1 and judged when that view is chosen.
     */
    private java.util.ArrayList<java.lang.Integer> extraOrder;
    /**
     * Set when the second picture is answered correctly; after that a center press closes the
     * activity.
     */
    private boolean finished;
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private java.util.HashMap viewCache;

    /**
     * Static bridges through which the anonymous callbacks below read and write this activity's
     * private fields and call setupRound.
     */
    public static final int access$getScore$p(SDGJ6_7Activity $this) {
        return $this.score;
    }

    public static final CountDownTimer access$getTimer$p(SDGJ6_7Activity $this) {
        return $this.timer;
    }

    public static final int access$getStep$p(SDGJ6_7Activity $this) {
        return $this.step;
    }

    public static final void access$setCanAnswer$p(SDGJ6_7Activity $this, boolean value) {
        $this.canAnswer = value;
    }

    public static final void access$setFinished$p(SDGJ6_7Activity $this, boolean value) {
        $this.finished = value;
    }

    public static final boolean access$isGuizeActive$p(SDGJ6_7Activity $this) {
        return $this.guizeActive;
    }

    /**
     * Throws an uninitialized-property exception rather than returning null when no response has
     * been stored yet.
     */
    public static final GameListResponse2 access$getGameBean$p(SDGJ6_7Activity $this) {
        GameListResponse2 gameBean = $this.gameBean;
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return gameBean;
    }

    public static final void access$setStep$p(SDGJ6_7Activity $this, int value) {
        $this.step = value;
    }

    public static final void access$setGameBean$p(SDGJ6_7Activity $this, GameListResponse2 value) {
        $this.gameBean = value;
    }

    /**
     * Lets the callbacks start a round by forwarding to setupRound.
     */
    public static final void access$prepareRound(SDGJ6_7Activity $this) {
        $this.setupRound();
    }

    /**
     * Requests the game description and, on a usable reply, sets up every static image, the intro
     * and home voices, the focus highlights and the first round. It runs from onCreate and again
     * on reset, so each call shuffles the pictures again and registers the listeners anew. Each
     * failure path shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no bundle the id falls back to 0 and the request is still sent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        // The request is tagged with this activity and sends the id as the query parameter named
        // id.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0]);
        request.execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A reply with no body is treated as an error: toast code 1, then close.
                if ((response != null ? response.body() : null) != null) {
                    SDGJ6_7Activity activity = SDGJ6_7Activity.this;
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    SDGJ6_7Activity.access$setGameBean$p(activity, body);
                    // Only code 200 counts as success; any other code shows the server's message
                    // and closes.
                    if (SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getCode() == 200) {
                        GameListResponse2.GameInfo data = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                        // The list is shuffled in place, so the two pictures played are the first
                        // two of a random order that differs from load to load.
                        Collections.shuffle(imagesList);
                        // Each URL below is hrefPrefix joined with a relative path from the
                        // response: images for the rule overlay, bgImages for the background and
                        // logo for the age view.
                        ImageView target = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder url = new StringBuilder();
                        GameListResponse2.GameInfo info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        StringBuilder prefixed = url.append(info.getHrefPrefix());
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        GlideUtils.loadImage(target, prefixed.append(info.getImages()).toString());
                        target = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                        url = new StringBuilder();
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixed = url.append(info.getHrefPrefix());
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        GlideUtils.loadImage(target, prefixed.append(info.getBgImages()).toString());
                        target = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.age);
                        url = new StringBuilder();
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixed = url.append(info.getHrefPrefix());
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        GlideUtils.loadImage(target, prefixed.append(info.getLogo()).toString());
                        // These two images come from fixed server URLs, not from the response.
                        GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                        GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_pic1), ServerUrls.sdgj45BgMinImage);
                        SDGJ6_7Activity voiceActivity = SDGJ6_7Activity.this;
                        url = new StringBuilder();
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixed = url.append(info.getHrefPrefix());
                        info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        // The intro voice starts now; 1.5 seconds later the home voice follows.
                        voiceActivity.playMusic(prefixed.append(info.getVoice()).toString());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // Checked when the runnable fires, so the home voice is skipped if
                                // the player has already left the rule screen by then.
                                if (SDGJ6_7Activity.access$isGuizeActive$p(SDGJ6_7Activity.this)) {
                                    SDGJ6_7Activity activity = SDGJ6_7Activity.this;
                                    StringBuilder voiceUrl = new StringBuilder();
                                    GameListResponse2.GameInfo homeData = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeData, "gameBean.data");
                                    StringBuilder voicePrefixed = voiceUrl.append(homeData.getHrefPrefix());
                                    homeData = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeData, "gameBean.data");
                                    activity.playMusic(voicePrefixed.append(homeData.getVoiceHome()).toString());
                                }

                            }
                        }), 1500L);
                        // The rule button swaps between its normal and focused image as focus
                        // moves.
                        ImageView focusTarget = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(focusTarget, "guize_pic");
                        focusTarget.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hashFocus) {
                                if (hashFocus) {
                                    GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                                }

                            }
                        }));
                        // Each option view shows an animated pointer in its own _sz view while
                        // focused and clears it on blur; the same pattern repeats for the second
                        // and third options.
                        focusTarget = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(focusTarget, "sdgj3_4_xz1");
                        focusTarget.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hashFocus) {
                                if (hashFocus) {
                                    GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        focusTarget = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(focusTarget, "sdgj3_4_xz2");
                        focusTarget.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hashFocus) {
                                if (hashFocus) {
                                    GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        focusTarget = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(focusTarget, "sdgj3_4_xz3");
                        focusTarget.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hashFocus) {
                                if (hashFocus) {
                                    GlideUtils.loadImage((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // The first round is drawn only after the data and listeners are in place,
                        // because setupRound reads gameBean.
                        SDGJ6_7Activity.access$prepareRound(SDGJ6_7Activity.this);
                    } else {
                        // A non-200 reply shows the server's message text before closing.
                        ToastUtils.showMessage(SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getMessage());
                        SDGJ6_7Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    SDGJ6_7Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows toast code 2 and closes.
                ToastUtils.showErrorMessage(2);
                SDGJ6_7Activity.this.finish();
            }
        }));
    }

    /**
     * Draws the round for the current step: the main picture goes into sdgj3_4_pic, and three of
     * that picture's extras fill the option views in a random order recorded in extraOrder, which
     * checkAnswer later uses to find which extra a slot showed. The picture needs at least three
     * extras, because indices 0 to 2 are read.
     */
    private final void setupRound() {
        ImageView target = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_pic);
        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder prefixed = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // step is one-based, so step 2 reads index 1.
        Object image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        GlideUtils.loadImage(target, prefixed.append(((GameListResponse2.GameInfo.GameImage) image).getImage()).toString());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extras = ((GameListResponse2.GameInfo.GameImage) image).getExtraList();
        Intrinsics.checkExpressionValueIsNotNull(extras, "gameBean.data.imagesList[setp-1].extraList");
        // The extras list is shuffled in place, then the slot order is shuffled too; only indices
        // 0 to 2 are shown, so with more than three extras this shuffle also picks which three
        // appear.
        Collections.shuffle(extras);
        this.extraOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
        ArrayList<Integer> order = this.extraOrder;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // For example, if order becomes [2, 0, 1], the first option view shows extras[2], the
        // second extras[0] and the third extras[1].
        Collections.shuffle((List) order);

        // first option
        target = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz1);
        url = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        prefixed = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        extras = ((GameListResponse2.GameInfo.GameImage) image).getExtraList();
        order = this.extraOrder;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        Object index = order.get(0);
        Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
        // Slot 0 resolves through order[0] to the extra it shows; the next two blocks do the same
        // for slots 1 and 2.
        Object extra = extras.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp-1].extraList[list[0]]");
        GlideUtils.loadImage(target, prefixed.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());

        // second option
        target = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz2);
        url = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        prefixed = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        extras = ((GameListResponse2.GameInfo.GameImage) image).getExtraList();
        order = this.extraOrder;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        index = order.get(1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
        extra = extras.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp-1].extraList[list[1]]");
        GlideUtils.loadImage(target, prefixed.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());

        // third option
        target = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz3);
        url = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        prefixed = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        extras = ((GameListResponse2.GameInfo.GameImage) image).getExtraList();
        order = this.extraOrder;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        index = order.get(2);
        Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
        extra = extras.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp-1].extraList[list[2]]");
        GlideUtils.loadImage(target, prefixed.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getImage()).toString());
    }

    /**
     * Acts on the view holding focus when center is pressed: the rule button reopens the rule
     * overlay and replays the home voice, and each option view is judged with its slot index and
     * its own _succ view for feedback. Any other focused view is ignored.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus on the decor view returns the focused view in the whole window; a null result
        // throws at the check below.
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        int id = focusView.getId();
        if (id == R.id.guize_pic) {
            // Setting guizeActive sends the next center press to the branch that hides the overlay
            // and moves focus back to the first option.
            this.guizeActive = true;
            ImageView guize = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder url = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = url.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guize, url.append(data.getImages()).toString());
            url = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = url.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            this.playMusic(url.append(data.getVoiceHome()).toString());
        } else {
            ImageView result;
            // Slot numbers 0, 1 and 2 match the positions in extraOrder used when the images were
            // drawn.
            if (id == R.id.sdgj3_4_xz1) {
                result = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(result, "sdgj3_4_xz1_succ");
                this.checkAnswer(0, result);
            } else if (id == R.id.sdgj3_4_xz2) {
                result = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(result, "sdgj3_4_xz2_succ");
                this.checkAnswer(1, result);
            } else if (id == R.id.sdgj3_4_xz3) {
                result = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(result, "sdgj3_4_xz3_succ");
                this.checkAnswer(2, result);
            }
        }

    }

    /**
     * Handles only the D-pad center key, in priority order: finished closes, needReset restarts,
     * the rule state starts play, and otherwise the focused option is judged if answering is
     * allowed. Every key, center included, is still passed to the base class.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Other keys skip the game state entirely.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.needReset) {
                this.needReset = false;
                this.guizeActive = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guizeActive) {
                ((ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz1)).requestFocus();
                // Focus moves to the first option first; then, only on the first leave of the rule
                // screen per game, answerCount is zeroed and the clock restarts.
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                // Answering is enabled, the rule overlay is cleared and the playing voice is
                // stopped.
                this.canAnswer = true;
                this.guizeActive = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before judging, so further presses do nothing until a
                // feedback runnable sets it again after one second.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    this.handleFocusedView();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * answerCount counts every press that is judged, both right and wrong.
     */
    private final void checkAnswer(int index, ImageView focusView) {
        ++this.answerCount;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extras = ((GameListResponse2.GameInfo.GameImage) image).getExtraList();
        ArrayList<Integer> order = this.extraOrder;
        if (order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // The pressed slot is mapped through extraOrder back to the extra that setupRound drew
        // there.
        Object position = order.get(index);
        Intrinsics.checkExpressionValueIsNotNull(position, "list[i]");
        Object extra = extras.get(((Number) position).intValue());
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026etp-1].extraList[list[i]]");
        // the chosen option is right when its sequence matches the picture's sequence
        int chosenSeq = (int) Double.parseDouble(String.valueOf(((GameListResponse2.GameInfo.GameImage.GameImageExtra) extra).getSeq()));
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        // The picture's own seq is parsed the same way; equal integers mean a correct choice.
        if (chosenSeq == (int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) image).getSeq().toString())) {
            this.showCorrect(focusView);
        } else {
            this.showWrong(focusView);
        }

    }

    /**
     * Plays the correct voice and success animation, then after one second clears the animation
     * and either advances to the next picture or, at step 2, ends the game. canAnswer stays false
     * during that second.
     */
    private final void showCorrect(final ImageView view) {
        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(url.append(data.getVoiceCorrect()).toString());
        // The success animation plays in the option's _succ view, chosen by handleFocusedView.
        GlideUtils.loadGif(view, ServerUrls.szjjSuccessFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(null);
                CountDownTimer timer;
                // the second picture ends the game
                if (SDGJ6_7Activity.access$getStep$p(SDGJ6_7Activity.this) == 2) {
                    // Ending the game cancels the timer if one exists, marks finished, reports the
                    // score, shows imagesFocus in the overlay with the score in fenshu and plays
                    // the success voice.
                    timer = SDGJ6_7Activity.access$getTimer$p(SDGJ6_7Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    SDGJ6_7Activity.access$setFinished$p(SDGJ6_7Activity.this, true);
                    // finishGame receives the score as it stands, between 60 and 100.
                    SDGJ6_7Activity.this.finishGame(SDGJ6_7Activity.access$getScore$p(SDGJ6_7Activity.this));
                    ImageView guize = (ImageView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder imageUrl = new StringBuilder();
                    GameListResponse2.GameInfo info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                    imageUrl = imageUrl.append(info.getHrefPrefix());
                    info = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                    GlideUtils.loadImage(guize, imageUrl.append(info.getImagesFocus()).toString());
                    TextView fenshu = (TextView) SDGJ6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(SDGJ6_7Activity.access$getScore$p(SDGJ6_7Activity.this)));
                    StringBuilder voiceUrl = new StringBuilder();
                    GameListResponse2.GameInfo voiceData = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
                    voiceUrl = voiceUrl.append(voiceData.getHrefPrefix());
                    voiceData = SDGJ6_7Activity.access$getGameBean$p(SDGJ6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
                    SDGJ6_7Activity.this.playMusic(voiceUrl.append(voiceData.getVoiceSuccess()).toString());
                } else {
                    SDGJ6_7Activity.access$setCanAnswer$p(SDGJ6_7Activity.this, true);
                    SDGJ6_7Activity activity = SDGJ6_7Activity.this;
                    // Answering is re-enabled and step moves from 1 to 2 before setupRound draws
                    // the next picture and reshuffles the options.
                    SDGJ6_7Activity.access$setStep$p(activity, SDGJ6_7Activity.access$getStep$p(activity) + 1);
                    SDGJ6_7Activity.access$prepareRound(SDGJ6_7Activity.this);
                }

            }
        }), 1000L);
    }

    /**
     * Lowers the score, plays the error voice and animation, and re-enables answering after one
     * second; step is unchanged, so the player retries the same picture with the same option
     * layout.
     */
    private final void showWrong(final ImageView view) {
        // The score drops only while above 60: from 100, eight wrong answers reach 60 (100 - 8 x
        // 5), and a ninth leaves it at 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(url.append(data.getVoiceError()).toString());
        // The error animation goes into the option's _succ view, the same view used for success.
        GlideUtils.loadGif(view, ServerUrls.sdgjErrorFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Clearing the animation and re-enabling answering happen together, one second
                // after the wrong choice.
                view.setImageBitmap(null);
                SDGJ6_7Activity.access$setCanAnswer$p(SDGJ6_7Activity.this, true);
            }
        }), 1000L);
    }

    /**
     * Loading starts right after the layout is set; nothing else happens until the response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sdgj4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Looks up a view by id once and reuses it; the map is created on first use.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null lookup result cannot be told apart from an absent entry, so an id with no view is
        // searched again on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
