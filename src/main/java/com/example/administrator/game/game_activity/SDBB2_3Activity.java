/*
 * Runs a step-by-step picture matching game driven by a D-pad: it fetches one game's data by id,
 * shuffles the server's image list into a row of four pictures, and offers the same four images in
 * a second random order as selectable options. The network callback in loadData builds all state
 * and focus listeners, then refreshImages highlights the picture for the current step. The center
 * key drives play through onKeyDown: it closes the rule screen, or locks input and hands the
 * focused view to onConfirm, which maps it to an option slot for checkAnswer. onCorrect advances
 * the step and ends the game after step 4, while onWrong lowers the score; both reopen input after
 * a one-second delay.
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
import com.example.administrator.game.model.GameListResponse2;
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
 * Keeps all game state in instance fields; the public static helpers below let the anonymous
 * listeners and runnables created in loadData, onCorrect and onWrong read and write those private
 * fields and reach refreshImages.
 */
public final class SDBB2_3Activity extends BaseGameActivity {
    /**
     * Option order: after a successful load it is a shuffled permutation of 0..3, where entry k is
     * the image list index of the picture shown in option slot k (views sdbb2_3_xz1..xz4). Null
     * until the first successful load, and reading it then throws.
     */
    private ArrayList<Integer> list;
    /**
     * The four picture views sdbb2_3_pic1..pic4 in display order; view i shows image list entry i,
     * so this list lines up with the shuffled image list, not with the option order in list.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Created on first use by findCachedView and maps each view id to the View found for it.
     */
    private HashMap viewCache;
    /**
     * Only read here, to cancel it when the last step is solved; a null value is skipped there.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once step 4 is solved; the next center key press then closes the activity.
     */
    private boolean gameOver;
    /**
     * When set, the next center key press resets step and the rule flags and fetches the game
     * again through loadData.
     */
    private boolean needRestart;
    private GameListResponse2 gameBean;
    /**
     * Current step, 1-based and running 1..4; step - 1 is the image list index the player must
     * find and the picture refreshImages highlights.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule overlay is on screen; a center press then starts or resumes play instead
     * of answering, and the delayed home voice only plays while it is still true.
     */
    private boolean showingRule = true;
    /**
     * Marks that the next exit from the rule screen is the first since loading, so answerCount and
     * the start time are reset only once.
     */
    private boolean firstStart = true;
    /**
     * Input gate: onKeyDown clears it before handling an answer and the delayed runnables in
     * onCorrect and onWrong set it again one second later, so presses during feedback are ignored.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60; the value is reported by
     * finishGame and shown in fenshu at the end.
     */
    private int score = 100;

    /**
     * Returns the stored response, throwing the Kotlin runtime's
     * UninitializedPropertyAccessException if loadData has not stored one yet; every listener and
     * runnable reads game data through here.
     */
    public static final GameListResponse2 getGameBean(SDBB2_3Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Used by the delayed runnable in onCorrect to move to the next step.
     */
    public static final void setStep(SDBB2_3Activity activity, int step) {
        activity.step = step;
    }

    /**
     * Called from the response callback with the non-null body before its code is checked, so even
     * a failed response is stored here.
     */
    public static final void setGameBean(SDBB2_3Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    /**
     * loadData passes a new list on each successful load and shuffles it right after.
     */
    public static final void setList(SDBB2_3Activity activity, ArrayList list) {
        activity.list = list;
    }

    public static final void setGameOver(SDBB2_3Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    /**
     * Same null rule as getGameBean: reading before the first successful load throws. It hands
     * back the field itself, so shuffling the result changes the option order in place.
     */
    public static final ArrayList getList(SDBB2_3Activity activity) {
        ArrayList<Integer> list = activity.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return list;
    }

    /**
     * Replaced on each successful load, so the views are collected again after a restart.
     */
    public static final void setIvList(SDBB2_3Activity activity, ArrayList list) {
        activity.ivList = list;
    }

    /**
     * Called from the delayed runnables of onCorrect and onWrong to reopen input.
     */
    public static final void setCanSelect(SDBB2_3Activity activity, boolean canSelect) {
        activity.canSelect = canSelect;
    }

    /**
     * Read by the 1500 ms runnable posted in loadData so the home voice is skipped once play has
     * started.
     */
    public static final boolean isShowingRule(SDBB2_3Activity activity) {
        return activity.showingRule;
    }

    /**
     * Lets the response callback and the onCorrect runnable repaint the picture row for the
     * current step.
     */
    public static final void triggerRefresh(SDBB2_3Activity activity) {
        activity.refreshImages();
    }

    public static final int getStep(SDBB2_3Activity activity) {
        return activity.step;
    }

    /**
     * May return null; the onCorrect runnable checks before cancelling.
     */
    public static final CountDownTimer getTimer(SDBB2_3Activity activity) {
        return activity.timer;
    }

    // Compares the chosen option with the image expected at the current step.
    private final void checkAnswer(int i) {
        // Counts every answer, right or wrong; onKeyDown zeroes it when play first starts after a
        // load.
        answerCount++;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        // The not-null check throws if the response carries no data.
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        // i is an option slot 0..3 from onConfirm; list[i] turns it into an image list index, so
        // the chosen image is imagesList[list[i]].
        ArrayList<Integer> list = this.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Object index = list.get(i);
        Intrinsics.checkExpressionValueIsNotNull(index, "list[i]");
        Object item = imagesList.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[i]]");
        // Matching goes by the seq value of each image, not by index. Example: with list = [2, 0,
        // 3, 1] and step 1 the target is imagesList[0]; slot 1 (sdbb2_3_xz2) holds list[1] = 0, so
        // that slot is the one that matches, as long as the seq values differ.
        Object seq = ((GameListResponse2.GameInfo.GameImage) item).getSeq();
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        // The target is image list entry step - 1, the same entry refreshImages shows with its
        // highlight image.
        Object target = data1.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(target, "gameBean.data.imagesList[setp - 1]");
        // areEqual also counts two null seq values as equal. Both branches play feedback and
        // reopen input only after their one-second delay.
        if (Intrinsics.areEqual(seq, ((GameListResponse2.GameInfo.GameImage) target).getSeq())) {
            onCorrect();
        } else {
            onWrong();
        }
    }

    public static final int getScore(SDBB2_3Activity activity) {
        return activity.score;
    }

    /**
     * Fetches the game for the id passed in the launching intent and builds the whole screen from
     * the response. It runs from onCreate and again on a requested restart; each call replaces
     * gameBean, list and ivList and registers the focus listeners anew. A missing body, a non-200
     * code or a request error shows a toast and finishes the activity.
     */
    private final void loadData() {
        // The id travels inside the bundle extra named "bundle" of the launching intent.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // A missing bundle falls back to id 0, which is still sent as the id parameter.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Runs when the request completes with a response; the body can still be null,
                // which is reported as error 1.
                GameListResponse2 body = null;
                if ((response != null ? response.body() : null) != null) {
                    SDBB2_3Activity activity = SDBB2_3Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    SDBB2_3Activity.setGameBean(activity, body);
                    // Only code 200 builds the game; any other code shows the server's message and
                    // falls through to finish().
                    if (SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getCode() == 200) {
                        // The slot-to-image mapping starts as the identity 0, 1, 2, 3 and is
                        // shuffled a few lines below.
                        SDBB2_3Activity.setList(SDBB2_3Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                Integer.valueOf(3)}));
                        SDBB2_3Activity activity1 = SDBB2_3Activity.this;
                        // Collects the four picture views in display order so refreshImages can
                        // index them by image list position.
                        ImageView[] views = new ImageView[4];
                        ImageView pic1 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(pic1, "sdbb2_3_pic1");
                        views[0] = pic1;
                        ImageView pic2 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic2);
                        Intrinsics.checkExpressionValueIsNotNull(pic2, "sdbb2_3_pic2");
                        views[1] = pic2;
                        ImageView pic3 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic3);
                        Intrinsics.checkExpressionValueIsNotNull(pic3, "sdbb2_3_pic3");
                        views[2] = pic3;
                        ImageView pic4 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic4);
                        Intrinsics.checkExpressionValueIsNotNull(pic4, "sdbb2_3_pic4");
                        views[3] = pic4;
                        SDBB2_3Activity.setIvList(activity1, CollectionsKt.arrayListOf(views));
                        // Note: the shuffled list is the one returned by getList
                        Collections.shuffle((List) SDBB2_3Activity.getList(SDBB2_3Activity.this));
                        GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                        // Shuffles the response's own image list in place, so the picture row
                        // order and the meaning of step - 1 change on every load. Everything below
                        // that indexes imagesList, and checkAnswer later, relies on this shuffled
                        // order; the list must hold at least four entries or the lookups for slots
                        // and pictures throw.
                        Collections.shuffle(imagesList);
                        // Each remote image URL is the response's hrefPrefix followed by a
                        // relative path from the game data; here the rule overlay guize gets the
                        // images path.
                        ImageView guize = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        String hrefPrefix = data1.getHrefPrefix();
                        GameListResponse2.GameInfo data2 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        GlideUtils.loadImage(guize, hrefPrefix + data2.getImages());
                        // Background view bj gets the bgImages path.
                        ImageView bj = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo data3 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        String hrefPrefix1 = data3.getHrefPrefix();
                        GameListResponse2.GameInfo data4 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        GlideUtils.loadImage(bj, hrefPrefix1 + data4.getBgImages());
                        // The age view gets the logo path.
                        ImageView age = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        GameListResponse2.GameInfo data5 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        String hrefPrefix2 = data5.getHrefPrefix();
                        GameListResponse2.GameInfo data6 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        GlideUtils.loadImage(age, hrefPrefix2 + data6.getLogo());
                        // The rule button starts with its unfocused image; the focus listener
                        // below swaps between the two fixed rule images.
                        GlideUtils.loadImage((ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                ServerUrls.sdbbRuleImage);
                        SDBB2_3Activity activity2 = SDBB2_3Activity.this;
                        GameListResponse2.GameInfo data7 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        String hrefPrefix3 = data7.getHrefPrefix();
                        GameListResponse2.GameInfo data8 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        // Plays the voice clip at once, then after 1500 ms plays the home voice
                        // unless the player has already left the rule screen.
                        activity2.playMusic(hrefPrefix3 + data8.getVoice());
                        // This Handler is bound to the looper of the thread running the callback,
                        // and the runnable reads showingRule when it fires, not now.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // A center press within the 1500 ms clears showingRule, so this
                                // returns without playing anything.
                                if (!SDBB2_3Activity.isShowingRule(SDBB2_3Activity.this)) {
                                    return;
                                }
                                SDBB2_3Activity activity = SDBB2_3Activity.this;
                                GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        // Swaps the rule button between its focused and normal image as focus
                        // moves on and off it.
                        ImageView guizePic = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guizePic, "guize_pic");
                        guizePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sdbbRuleFocusImage;
                                } else {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sdbbRuleImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        // Each option slot k shows imagesList[list[k]] in its blurred form; the
                        // four blocks below differ only in the view and the slot index.
                        ImageView xz1 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);
                        GameListResponse2.GameInfo data9 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        String hrefPrefix4 = data9.getHrefPrefix();
                        GameListResponse2.GameInfo data10 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList1 = data10.getImagesList();
                        // Slot 0's image index comes from the shuffled option list, so the option
                        // order differs from the picture row order.
                        Object index0 = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(index0, "list[0]");
                        Object item0 = imagesList1.get(((Number) index0).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item0, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(xz1, hrefPrefix4 + ((GameListResponse2.GameInfo.GameImage) item0).getImageBlur());
                        ImageView xz2 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);
                        GameListResponse2.GameInfo data11 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        String hrefPrefix5 = data11.getHrefPrefix();
                        GameListResponse2.GameInfo data12 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList2 = data12.getImagesList();
                        Object index1 = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(index1, "list[1]");
                        Object item1 = imagesList2.get(((Number) index1).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item1, "gameBean.data.imagesList[list[1]]");
                        GlideUtils.loadImage(xz2, hrefPrefix5 + ((GameListResponse2.GameInfo.GameImage) item1).getImageBlur());
                        ImageView xz3 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);
                        GameListResponse2.GameInfo data13 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        String hrefPrefix6 = data13.getHrefPrefix();
                        GameListResponse2.GameInfo data14 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList3 = data14.getImagesList();
                        Object index2 = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(index2, "list[2]");
                        Object item2 = imagesList3.get(((Number) index2).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[list[2]]");
                        GlideUtils.loadImage(xz3,
                                hrefPrefix6 + ((GameListResponse2.GameInfo.GameImage) item2).getImageBlur());
                        ImageView xz4 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);
                        GameListResponse2.GameInfo data15 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        String hrefPrefix7 = data15.getHrefPrefix();
                        GameListResponse2.GameInfo data16 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList4 = data16.getImagesList();
                        Object index3 = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(3);
                        Intrinsics.checkExpressionValueIsNotNull(index3, "list[3]");
                        Object item3 = imagesList4.get(((Number) index3).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item3, "gameBean.data.imagesList[list[3]]");
                        GlideUtils.loadImage(xz4,
                                hrefPrefix7 + ((GameListResponse2.GameInfo.GameImage) item3).getImageBlur());
                        // Focus listeners for the four option slots: gaining focus shows the focus
                        // image of the slot's picture, losing it restores the blurred image. They
                        // read list and gameBean on every call, so a later reload changes what
                        // they show.
                        ImageView option1 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(option1, "sdbb2_3_xz1");
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                StringBuilder builder;
                                Object imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageFocus();
                                } else {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageBlur();
                                }
                                // Builds hrefPrefix plus the chosen path; append(Object) writes
                                // String.valueOf, so a null path adds the text "null".
                                GlideUtils.loadImage(target, builder.append(imageUrl).toString());
                            }
                        });
                        // Same pattern for slot 1, reading list index 1.
                        ImageView option2 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(option2, "sdbb2_3_xz2");
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                StringBuilder builder;
                                Object imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageFocus();
                                } else {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageBlur();
                                }
                                GlideUtils.loadImage(target, builder.append(imageUrl).toString());
                            }
                        });
                        // Same pattern for slot 2, reading list index 2.
                        ImageView option3 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(option3, "sdbb2_3_xz3");
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                StringBuilder builder;
                                Object imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageFocus();
                                } else {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageBlur();
                                }
                                GlideUtils.loadImage(target, builder.append(imageUrl).toString());
                            }
                        });
                        // Same pattern for slot 3, reading list index 3.
                        ImageView option4 = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(option4, "sdbb2_3_xz4");
                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                StringBuilder builder;
                                Object imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[3]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[3]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageFocus();
                                } else {
                                    target = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
                                    Object index = SDBB2_3Activity.getList(SDBB2_3Activity.this).get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[3]");
                                    Object item = imagesList.get(((Number) index).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[3]]");
                                    imageUrl = ((GameListResponse2.GameInfo.GameImage) item).getImageBlur();
                                }
                                GlideUtils.loadImage(target, builder.append(imageUrl).toString());
                            }
                        });
                        // Paints the picture row for the current step; on a restart step was set
                        // back to 1 before this load.
                        SDBB2_3Activity.triggerRefresh(SDBB2_3Activity.this);
                        // Returning here skips the finish() below, which is reached only by the
                        // two failure paths.
                        return;
                    }
                    // A non-200 response shows the server's message text.
                    ToastUtils.showMessage(SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getMessage());
                } else {
                    // A null response or body reports error 1.
                    ToastUtils.showErrorMessage(1);
                }
                // Reached after either failure toast; the activity closes.
                SDBB2_3Activity.this.finish();
            }

            // Request failure reports error 2 and closes the activity.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SDBB2_3Activity.this.finish();
            }
        });
    }

    // The picture of the current step is shown with its "show" image, the others with the normal one.
    private final void refreshImages() {
        // Walks every view in ivList; view i gets image list entry i, using the show image for the
        // current step and the plain image otherwise.
        ArrayList<ImageView> list = ivList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }
        // The loop runs i = 0..last and stops after painting the last view, so an empty list
        // paints nothing.
        int last = list.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                ImageView view;
                StringBuilder builder;
                // Example: step 2 gives index 1, so pic2 gets imageShow of imagesList[1] while
                // pic1, pic3 and pic4 get their plain image path. Solving step 4 runs no refresh,
                // so the last highlight stays on screen.
                if (step - 1 == i) {
                    ArrayList<ImageView> list1 = ivList;
                    if (list1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivList");
                    }
                    view = list1.get(i);
                    builder = new StringBuilder();
                    GameListResponse2 bean = this.gameBean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    builder.append(data.getHrefPrefix());
                    GameListResponse2 bean1 = this.gameBean;
                    if (bean1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data1 = bean1.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    Object item = data1.getImagesList().get(i);
                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[i]");
                    builder.append(((GameListResponse2.GameInfo.GameImage) item).getImageShow());
                } else {
                    ArrayList<ImageView> list1 = ivList;
                    if (list1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivList");
                    }
                    view = list1.get(i);
                    builder = new StringBuilder();
                    GameListResponse2 bean = this.gameBean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    builder.append(data.getHrefPrefix());
                    GameListResponse2 bean1 = this.gameBean;
                    if (bean1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data1 = bean1.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    Object item = data1.getImagesList().get(i);
                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[i]");
                    builder.append(((GameListResponse2.GameInfo.GameImage) item).getImage());
                }
                // One image load per view, with the URL built in whichever branch matched.
                GlideUtils.loadImage(view, builder.toString());
                if (i == last) {
                    return;
                }
                i++;
            }
        }
    }

    // Handles the confirm key on the currently focused view.
    private final void onConfirm() {
        // Finds the focused view under the window's decor view; if nothing has focus, the not-null
        // check throws.
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Confirming on the rule button reopens the rules: showingRule goes back to true, the rule
        // overlay and home voice return, and the next center press leaves the rules through
        // onKeyDown's rule branch, which also reopens input.
        if (focusView.getId() == R.id.guize_pic) {
            showingRule = true;
            ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            StringBuilder builder1 = builder.append(data.getHrefPrefix());
            GameListResponse2 bean1 = this.gameBean;
            if (bean1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data1 = bean1.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GlideUtils.loadImage(guize, builder1.append(data1.getImages()).toString());
            StringBuilder builder2 = new StringBuilder();
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            StringBuilder builder3 = builder2.append(data2.getHrefPrefix());
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            playMusic(builder3.append(data3.getVoiceHome()).toString());
            return;
        }
        // Maps the four option views to slots 0..3 for checkAnswer; any other focused view returns
        // without an answer, and canSelect, cleared by onKeyDown, is then left false.
        int id = focusView.getId();
        int index;
        if (id != R.id.sdbb2_3_xz1) {
            if (id == R.id.sdbb2_3_xz2) {
                checkAnswer(1);
                return;
            }
            if (id != R.id.sdbb2_3_xz3) {
                if (id != R.id.sdbb2_3_xz4) {
                    return;
                }
                index = 3;
            } else {
                index = 2;
            }
        } else {
            index = 0;
        }
        checkAnswer(index);
    }

    /**
     * Plays the correct voice and shows the success overlay, then after 1000 ms clears the overlay
     * and either ends the game after step 4 or moves to the next step.
     */
    private final void onCorrect() {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder1.append(data1.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sdbb2_3_succ),
                ServerUrls.sdbbSuccessFocusImage);
        // Until this runs canSelect stays false, so further presses during the success feedback
        // are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_succ))
                        .setImageBitmap(null);
                // The fourth step was the last one
                if (SDBB2_3Activity.getStep(SDBB2_3Activity.this) == 4) {
                    // Stops a running timer, if there is one, before reporting the result.
                    CountDownTimer timer = SDBB2_3Activity.getTimer(SDBB2_3Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // With gameOver set, the next center press finishes the activity.
                    SDBB2_3Activity.setGameOver(SDBB2_3Activity.this, true);
                    // Reports the final score through finishGame; a game with no wrong answers
                    // reports 100.
                    SDBB2_3Activity.this.finishGame(SDBB2_3Activity.getScore(SDBB2_3Activity.this));
                    ImageView guize = (ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    String hrefPrefix = data.getHrefPrefix();
                    GameListResponse2.GameInfo data1 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    // The rule overlay now shows the imagesFocus path, the score is written into
                    // fenshu, and the success voice plays.
                    GlideUtils.loadImage(guize, hrefPrefix + data1.getImagesFocus());
                    TextView fenshu = (TextView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(SDBB2_3Activity.getScore(SDBB2_3Activity.this)));
                    SDBB2_3Activity activity = SDBB2_3Activity.this;
                    GameListResponse2.GameInfo data2 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix1 = data2.getHrefPrefix();
                    GameListResponse2.GameInfo data3 = SDBB2_3Activity.getGameBean(SDBB2_3Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    activity.playMusic(hrefPrefix1 + data3.getVoiceSuccess());
                } else {
                    // Otherwise input reopens, the step advances by one, and the row is repainted
                    // so the next picture is highlighted; the option slots keep their order.
                    SDBB2_3Activity.setCanSelect(SDBB2_3Activity.this, true);
                    SDBB2_3Activity activity = SDBB2_3Activity.this;
                    SDBB2_3Activity.setStep(activity, SDBB2_3Activity.getStep(activity) + 1);
                    SDBB2_3Activity.triggerRefresh(SDBB2_3Activity.this);
                }
            }
        }, 1000L);
    }

    // A wrong answer costs 5 points while the score is above 60.
    private final void onWrong() {
        // Trace from 100: 95, 90, ..., 65, then 60 after eight wrong answers; at 60 the test
        // fails, later mistakes cost nothing, and since score is lowered nowhere else it ends no
        // lower than 60.
        if (score > 60) {
            score -= 5;
        }
        // Error voice and error overlay follow; step is unchanged, so the player keeps looking for
        // the same picture.
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder1.append(data1.getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sdbb2_3_succ),
                ServerUrls.sdbbErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SDBB2_3Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_succ))
                        .setImageBitmap(null);
                // Reopens input one second after the mistake; until then center presses in the
                // answer branch are ignored.
                SDBB2_3Activity.setCanSelect(SDBB2_3Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Looks each view up once and reuses it, creating the map on first use. A null result from
     * findViewById is stored, but the next call sees null and searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key, the same key type the put below stores.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Inflates the layout before loadData, whose callback looks up views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdbb2_3);
        // random is assigned here and read nowhere else in this class.
        random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws at once if the event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center D-pad key is handled; every key, this one included, is also passed to
        // the superclass, whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branches are tried in order: finished game, pending restart, rule screen, then
            // answering.
            if (gameOver) {
                finish();
            } else if (needRestart) {
                needRestart = false;
                showingRule = true;
                firstStart = true;
                step = 1;
                loadData();
            } else if (showingRule) {
                ((ImageView) findCachedView(ResourceIds.Id.sdbb2_3_xz1)).requestFocus();
                // Only the first exit from the rules after a load resets answerCount and the start
                // time; a later return via the rule button does not.
                if (firstStart) {
                    answerCount = 0;
                    resetStartTime();
                    firstStart = false;
                }
                // Leaving the rules reopens input, hides the rule overlay and stops the playing
                // voice; the focus request above puts the cursor on slot 0.
                canSelect = true;
                showingRule = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canSelect is cleared before handling so further presses are ignored until a
                // feedback runnable or the rule branch reopens it.
                if (canSelect) {
                    canSelect = false;
                    onConfirm();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
