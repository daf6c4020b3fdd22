/*
 * Runs a D-pad picture-sequence game. It fetches a game definition by the id in the launching
 * intent, shows six pictures in fixed order, and shows six blurred choice tiles in shuffled order.
 * The player focuses a tile and presses center to pick the tile whose image has the same seq as
 * the picture for the current step. The step runs from 1 to 6, and the current picture rocks back
 * and forth on a repeating timer. Each correct pick moves to the next step; each wrong pick costs
 * 5 points, with a floor of 60. After step 6 the score goes to finishGame. The flags showingRule,
 * needsReload, canChoose, finished and restarting decide what each center press does in onKeyDown.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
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
 * All game state lives in instance fields that run on the main thread. The network callback, focus
 * listeners, Handler runnables and CountDownTimer callbacks all read and write these fields
 * directly, often through the static accessors below. onKeyDown is the only entry point for player
 * input, and it tests the flags in a fixed order: finished, then restarting, then showingRule,
 * then the normal answer path.
 */
public final class HKDHYS6_7Activity extends BaseGameActivity {
    /**
     * Holds views by resource id for getView, so that repeated lookups skip findViewById. It is
     * created lazily on first use.
     */
    private HashMap viewCache;
    /**
     * The parsed server response. It stays null until loadGame succeeds, and every reader throws
     * UninitializedPropertyAccessException if it is read earlier. Its data holds the URL prefix,
     * the art, the voices and imagesList. imagesList must have at least six entries, because
     * indices 0 to 5 are read directly.
     */
    private GameListResponse2 gameBean;
    /**
     * The six sequence pictures pic1 to pic6 in screen order. Index step - 1 is the picture that
     * the rotation timer rocks.
     */
    private ArrayList<ImageView> ivList;
    private ThreadLocalRandom random;
    /**
     * A shuffled permutation of 0 to 5 that maps each choice tile to an image. Tile slot i (xz1 is
     * slot 0) shows imagesList[list[i]]. For example, with list = [3,0,5,1,4,2], tile xz2 shows
     * image 0.
     */
    private ArrayList<Integer> list;
    /**
     * The current step, from 1 to 6. It selects the target image imagesList[step - 1] and the
     * rocking picture ivList[step - 1]. Only the delayed runnable in onCorrectChoice increments
     * it, and the restart branch of onKeyDown resets it to 1.
     */
    private int step = 1;
    /**
     * The rotation CountDownTimer that is running now. startRotation replaces it and onDestroy
     * cancels it, because its onFinish schedules a new timer with no end.
     */
    private CountDownTimer rotationTimer;
    private CountDownTimer delayTimer;
    private int level = 1;
    /**
     * Set to true once step 6 is answered correctly. After that, the next center press closes the
     * activity before any other branch runs.
     */
    private boolean finished;
    /**
     * When true, the next center press clears it and reloads the whole game from step 1 with a new
     * shuffle.
     */
    private boolean restarting;
    /**
     * True while the rule screen is up. It starts true, so the first center press takes the rule
     * branch of onKeyDown and play can begin. Focusing the rule button and pressing center sets it
     * to true again.
     */
    private boolean showingRule = true;
    /**
     * Makes the first exit from the rule screen draw the step and reset answerCount and the start
     * time. Later exits from a reopened rule screen keep the step and score as they are.
     */
    private boolean needsReload = true;
    /**
     * Lets only one pick be handled until its feedback ends. onKeyDown sets it to false before
     * handleFocusedItem, and it becomes true again only in the delayed runnables of
     * onCorrectChoice and onWrongChoice or on leaving the rule screen.
     */
    private boolean canChoose = true;
    /**
     * Starts at 100. It drops by 5 for each wrong pick while it is above 60, so it never goes
     * below 60. The value is passed to finishGame and shown in fenshu.
     */
    private int score = 100;

    /**
     * Reads gameBean for anonymous inner classes. Like the direct field reads, it throws
     * UninitializedPropertyAccessException while no response has arrived, and it never returns
     * null.
     */
    public static final GameListResponse2 getGameBean(HKDHYS6_7Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Returns ivList and throws if loadGame has not yet built it. The rotation timer reads the
     * list on every tick, so the timer must not start before the list exists.
     */
    public static final ArrayList getIvList(HKDHYS6_7Activity activity) {
        ArrayList<ImageView> arrayList = activity.ivList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }
        return arrayList;
    }

    /**
     * Returns the shuffled tile-to-image mapping and throws if it has not been built. The focus
     * listeners read it every time focus changes.
     */
    public static final ArrayList getList(HKDHYS6_7Activity activity) {
        ArrayList<Integer> arrayList = activity.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    /**
     * Returns showingRule. The delayed home-voice runnable uses it to skip playback once the
     * player has already left the rule screen.
     */
    public static final boolean isCanAnswer(HKDHYS6_7Activity activity) {
        return activity.showingRule;
    }

    /**
     * Lets inner classes call the private showStep, which redraws all six pictures and restarts
     * the rocking for the current step.
     */
    public static final void callShowStep(HKDHYS6_7Activity activity) {
        activity.showStep();
    }

    /**
     * Used by the rotation timer's onFinish to start a new one-second cycle, which keeps the
     * rocking going until the timer is cancelled.
     */
    public static final void restartRotation(HKDHYS6_7Activity activity) {
        activity.startRotation();
    }

    /**
     * Returns delayTimer, which may be null. onCorrectChoice cancels it only when it is not null.
     */
    public static final CountDownTimer getDelayTimer(HKDHYS6_7Activity activity) {
        return activity.delayTimer;
    }

    /**
     * Reads step for the inner classes. The rotation timer reads it on every tick, so after the
     * step changes the new picture starts rocking with no timer restart needed.
     */
    public static final int getStep(HKDHYS6_7Activity activity) {
        return activity.step;
    }

    /**
     * Reads score so that the final-step runnable can pass it to finishGame and show it.
     */
    public static final int getScore(HKDHYS6_7Activity activity) {
        return activity.score;
    }

    /**
     * Judges a pick for choice slot i, from 0 to 5. Slot i shows imagesList[list[i]], and the pick
     * is correct when that image's seq equals the seq of imagesList[step - 1]. For example, with
     * list = [3,0,5,1,4,2] and step 2, picking slot 1 compares image 0 with image 1. The pick is
     * right only if both have the same seq, so it does not depend on the image being the same
     * entry.
     */
    private final void checkChoice(int i) {
        // Counts every pick, right or wrong. The counter is reset to 0 when play first leaves the
        // rule screen.
        answerCount++;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> images = gameInfo.getImagesList();
        ArrayList<Integer> arrayList = this.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // Maps the screen slot to its shuffled image index. An i outside 0 to 5 would throw
        // IndexOutOfBoundsException, but handleFocusedItem only passes 0 to 5.
        Integer num = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(num, "list[i]");
        GameListResponse2.GameInfo.GameImage gameImage = images.get(num.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list[i]]");
        Object seq = gameImage.getSeq();
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        // The target image for the current step. step must be between 1 and imagesList.size(), or
        // this get throws.
        GameListResponse2.GameInfo.GameImage gameImage2 = gameInfo2.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[setp - 1]");
        // Intrinsics.areEqual is a null-safe equals, so two null seq values count as a match, and
        // one null with one non-null counts as a mismatch.
        if (Intrinsics.areEqual(seq, gameImage2.getSeq())) {
            onCorrectChoice();
        } else {
            onWrongChoice();
        }
    }

    /**
     * Requests the game definition and, on success, builds all the state and views that the rest
     * of the class needs: ivList, list, the art, the voice, the tile images and the focus
     * listeners. It then shows the first step. A restart calls it again, which sends a new
     * request, makes a new shuffle and registers new listeners.
     */
    private final void loadGame() {
        // The game id comes from the int "id" in the intent bundle named "bundle". If that bundle
        // is missing, 0 is sent instead.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", bundleExtra != null ? bundleExtra.getInt("id") : 0, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            // Runs only when JsonCallbackWithLoading has parsed a GameListResponse2. On a null
            // body or a code other than 200, it shows a toast and closes the activity by falling
            // through to finish().
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or a null body skips all setup and ends in
                // showErrorMessage(1) followed by finish().
                if ((response != null ? response.body() : null) != null) {
                    HKDHYS6_7Activity activity = HKDHYS6_7Activity.this;
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    activity.gameBean = body;
                    GameListResponse2 bean = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this);
                    // Only code 200 builds the game. Any other code shows the server's message and
                    // closes the screen.
                    if (bean.getCode() == 200) {
                        HKDHYS6_7Activity activity2 = HKDHYS6_7Activity.this;
                        ImageView view = (ImageView) activity2.getView(ResourceIds.Id.hkdhys2_3_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(view, "hkdhys2_3_pic1");
                        ImageView view2 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_pic2);
                        Intrinsics.checkExpressionValueIsNotNull(view2, "hkdhys2_3_pic2");
                        ImageView view3 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_pic3);
                        Intrinsics.checkExpressionValueIsNotNull(view3, "hkdhys2_3_pic3");
                        ImageView view4 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_pic4);
                        Intrinsics.checkExpressionValueIsNotNull(view4, "hkdhys2_3_pic4");
                        ImageView view5 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_pic5);
                        Intrinsics.checkExpressionValueIsNotNull(view5, "hkdhys2_3_pic5");
                        ImageView view6 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_pic6);
                        Intrinsics.checkExpressionValueIsNotNull(view6, "hkdhys2_3_pic6");
                        // The order here matters: index k holds pic(k + 1), which matches step - 1
                        // in startRotation and onCorrectChoice.
                        activity2.ivList = CollectionsKt.arrayListOf(new ImageView[]{view, view2, view3, view4, view5, view6});
                        // Starts as the identity mapping, so without the shuffle on the next line
                        // tile k would show image k and the answers would follow the sequence
                        // order.
                        HKDHYS6_7Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
                        // Shuffles list in place through getList, which gives each load a new
                        // random arrangement of the six tiles.
                        Collections.shuffle(HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this));
                        ImageView view7 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo gameInfo = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                        String hrefPrefix = gameInfo.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
                        // The guize overlay starts with the images art. The first center press in
                        // the rule branch of onKeyDown clears it.
                        GlideUtils.loadImage(view7, hrefPrefix + gameInfo2.getImages());
                        ImageView view8 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.age);
                        GameListResponse2.GameInfo gameInfo3 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
                        String hrefPrefix2 = gameInfo3.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo4 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
                        // Every remote image URL in this class is hrefPrefix joined directly with
                        // a relative path from the response, with no separator added.
                        GlideUtils.loadImage(view8, hrefPrefix2 + gameInfo4.getLogo());
                        ImageView view9 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo gameInfo5 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
                        String hrefPrefix3 = gameInfo5.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo6 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
                        // The background art for the screen, built from the same prefix.
                        GlideUtils.loadImage(view9, hrefPrefix3 + gameInfo6.getBgImages());
                        // The rule button uses a fixed URL from ServerUrls, not response data. Its
                        // focus listener below swaps it between the normal and focused forms.
                        GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleImage);
                        HKDHYS6_7Activity activity3 = HKDHYS6_7Activity.this;
                        GameListResponse2.GameInfo gameInfo7 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
                        String hrefPrefix4 = gameInfo7.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo8 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
                        // Starts the game's intro voice as soon as the data arrives.
                        activity3.playMusic(hrefPrefix4 + gameInfo8.getVoice());
                        // the home voice only follows while the rule screen is still shown
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // If the player has already left the rule screen within the 1.5
                                // seconds, the home voice is skipped so it does not play over the
                                // game.
                                if (!HKDHYS6_7Activity.isCanAnswer(HKDHYS6_7Activity.this)) {
                                    return;
                                }
                                HKDHYS6_7Activity activity4 = HKDHYS6_7Activity.this;
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                activity4.playMusic(prefix + info2.getVoiceHome());
                            }
                        }, 1500L);
                        // Tile xz1 is slot 0. The next six blocks give slot k the blurred form of
                        // imagesList[list[k]], which is its unfocused look.
                        ImageView view10 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1);
                        GameListResponse2.GameInfo gameInfo9 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
                        String hrefPrefix5 = gameInfo9.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo10 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images = gameInfo10.getImagesList();
                        // list[0] is the image index that was shuffled into the first tile.
                        Integer num = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(num, "list[0]");
                        GameListResponse2.GameInfo.GameImage gameImage = images.get(num.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(view10, hrefPrefix5 + gameImage.getImageBlur());
                        ImageView view11 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2);
                        GameListResponse2.GameInfo gameInfo11 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
                        String hrefPrefix6 = gameInfo11.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo12 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo12, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images2 = gameInfo12.getImagesList();
                        Integer num2 = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(num2, "list[1]");
                        GameListResponse2.GameInfo.GameImage gameImage2 = images2.get(num2.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[list[1]]");
                        GlideUtils.loadImage(view11, hrefPrefix6 + gameImage2.getImageBlur());
                        ImageView view12 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3);
                        GameListResponse2.GameInfo gameInfo13 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo13, "gameBean.data");
                        String hrefPrefix7 = gameInfo13.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo14 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo14, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images3 = gameInfo14.getImagesList();
                        Integer num3 = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(num3, "list[2]");
                        GameListResponse2.GameInfo.GameImage gameImage3 = images3.get(num3.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[list[2]]");
                        GlideUtils.loadImage(view12, hrefPrefix7 + gameImage3.getImageBlur());
                        ImageView view13 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4);
                        GameListResponse2.GameInfo gameInfo15 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo15, "gameBean.data");
                        String hrefPrefix8 = gameInfo15.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo16 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo16, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images4 = gameInfo16.getImagesList();
                        Integer num4 = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(3);
                        Intrinsics.checkExpressionValueIsNotNull(num4, "list[3]");
                        GameListResponse2.GameInfo.GameImage gameImage4 = images4.get(num4.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList[list[3]]");
                        GlideUtils.loadImage(view13, hrefPrefix8 + gameImage4.getImageBlur());
                        ImageView view14 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5);
                        GameListResponse2.GameInfo gameInfo17 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo17, "gameBean.data");
                        String hrefPrefix9 = gameInfo17.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo18 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo18, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images5 = gameInfo18.getImagesList();
                        Integer num5 = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(4);
                        Intrinsics.checkExpressionValueIsNotNull(num5, "list[4]");
                        GameListResponse2.GameInfo.GameImage gameImage5 = images5.get(num5.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage5, "gameBean.data.imagesList[list[4]]");
                        GlideUtils.loadImage(view14, hrefPrefix9 + gameImage5.getImageBlur());
                        ImageView view15 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6);
                        GameListResponse2.GameInfo gameInfo19 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo19, "gameBean.data");
                        String hrefPrefix10 = gameInfo19.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo20 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo20, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images6 = gameInfo20.getImagesList();
                        Integer num6 = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(5);
                        Intrinsics.checkExpressionValueIsNotNull(num6, "list[5]");
                        GameListResponse2.GameInfo.GameImage gameImage6 = images6.get(num6.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage6, "gameBean.data.imagesList[list[5]]");
                        GlideUtils.loadImage(view15, hrefPrefix10 + gameImage6.getImageBlur());
                        // This loads slot xz1 again with the same blurred image of list[0].
                        ImageView view16 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1);
                        GameListResponse2.GameInfo gameInfo21 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo21, "gameBean.data");
                        String hrefPrefix11 = gameInfo21.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo22 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo22, "gameBean.data");
                        GameListResponse2.GameInfo.GameImage gameImage7 = gameInfo22.getImagesList().get(((Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(0)).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage7, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(view16, hrefPrefix11 + gameImage7.getImageBlur());
                        // When the rule button gains focus it shows
                        // ServerUrls.hkdhysRuleFocusImage, and when it loses focus it returns to
                        // hkdhysRuleImage.
                        ImageView view17 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(view17, "guize_pic");
                        view17.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.hkdhysRuleFocusImage;
                                } else {
                                    target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.hkdhysRuleImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ImageView view18 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(view18, "hkdhys2_3_xz1");
                        // Each tile's focus listener switches between two looks. With focus, the
                        // tile shows the image's imageFocus art and its _sz overlay shows the
                        // finger image. Without focus, the tile shows the blurred art again and
                        // the overlay bitmap is cleared. The listener reads list on each change,
                        // so it always matches the current shuffle.
                        view18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[0]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    // The xz1_sz overlay is the finger marker for the focused
                                    // tile. Loading it here and clearing it on focus loss means
                                    // only the focused tile shows a finger.
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                // Focus is lost. The tile goes back to imageBlur, which is the
                                // same art set when loadGame first drew the tiles.
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(0);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[0]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz1_sz)).setImageBitmap(null);
                            }
                        });
                        // Slot 1: tile xz2 uses list[1], with the same focus and blur switching
                        // and its own xz2_sz finger overlay.
                        ImageView view19 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(view19, "hkdhys2_3_xz2");
                        view19.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[1]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(1);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[1]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz2_sz)).setImageBitmap(null);
                            }
                        });
                        // Slot 2: tile xz3 uses list[2] and the xz3_sz overlay.
                        ImageView view20 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(view20, "hkdhys2_3_xz3");
                        view20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[2]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(2);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[2]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz3_sz)).setImageBitmap(null);
                            }
                        });
                        // Slot 3: tile xz4 uses list[3] and the xz4_sz overlay.
                        ImageView view21 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(view21, "hkdhys2_3_xz4");
                        view21.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[3]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[3]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(3);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[3]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[3]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz4_sz)).setImageBitmap(null);
                            }
                        });
                        // Slot 4: tile xz5 uses list[4] and the xz5_sz overlay.
                        ImageView view22 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(view22, "hkdhys2_3_xz5");
                        view22.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(4);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[4]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[4]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(4);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[4]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[4]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz5_sz)).setImageBitmap(null);
                            }
                        });
                        // Slot 5: tile xz6 uses list[5] and the xz6_sz overlay.
                        ImageView view23 = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(view23, "hkdhys2_3_xz6");
                        view23.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6);
                                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                    Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(5);
                                    Intrinsics.checkExpressionValueIsNotNull(index, "list[5]");
                                    GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[5]]");
                                    GlideUtils.loadImage(target, prefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6_sz), ServerUrls.hkdhysFingerImage);
                                    return;
                                }
                                ImageView target = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6);
                                GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                String prefix = info.getHrefPrefix();
                                GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> imageList = info2.getImagesList();
                                Integer index = (Integer) HKDHYS6_7Activity.getList(HKDHYS6_7Activity.this).get(5);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list[5]");
                                GameListResponse2.GameInfo.GameImage image = imageList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[5]]");
                                GlideUtils.loadImage(target, prefix + image.getImageBlur());
                                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_xz6_sz)).setImageBitmap(null);
                            }
                        });
                        // Draws the pictures for the current step, which is 1 on a first load or
                        // after a restart, and starts the rocking. This must come after ivList is
                        // built, because the rotation timer reads it.
                        HKDHYS6_7Activity.callShowStep(HKDHYS6_7Activity.this);
                        return;
                    }
                    // A non-200 result is not retried. The message is shown and control falls
                    // through to finish() below.
                    ToastUtils.showMessage(bean.getMessage());
                } else {
                    // Shown when there is no response body.
                    ToastUtils.showErrorMessage(1);
                }
                // Both the non-200 path and the null-body path close the screen here. Only the
                // successful setup returns early.
                HKDHYS6_7Activity.this.finish();
            }

            // A network or parse failure shows showErrorMessage(2) and closes the screen, so the
            // game never runs without data.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                HKDHYS6_7Activity.this.finish();
            }
        });
    }

    /**
     * Redraws the sequence row for the current step. All six pictures are reset to their plain
     * image art, and then only the picture at step - 1 is switched to its imageShow art. The reset
     * is what clears the previous step's highlight. The method then restarts the rocking timer. It
     * needs both gameBean and ivList, which only a successful loadGame sets.
     */
    private final void showStep() {
        // Pictures 1 to 6 always take imagesList[0] to imagesList[5] in order. Unlike the tiles,
        // they are never shuffled.
        ImageView imageView = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic1);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb.append(gameInfo.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage = gameInfo2.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[0]");
        sb.append(gameImage.getImage());
        GlideUtils.loadImage(imageView, sb.toString());
        ImageView imageView2 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic2);
        StringBuilder sb2 = new StringBuilder();
        GameListResponse2 bean3 = this.gameBean;
        if (bean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo3 = bean3.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
        sb2.append(gameInfo3.getHrefPrefix());
        GameListResponse2 bean4 = this.gameBean;
        if (bean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo4 = bean4.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage2 = gameInfo4.getImagesList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[1]");
        sb2.append(gameImage2.getImage());
        GlideUtils.loadImage(imageView2, sb2.toString());
        ImageView imageView3 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic3);
        StringBuilder sb3 = new StringBuilder();
        GameListResponse2 bean5 = this.gameBean;
        if (bean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo5 = bean5.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
        sb3.append(gameInfo5.getHrefPrefix());
        GameListResponse2 bean6 = this.gameBean;
        if (bean6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo6 = bean6.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage3 = gameInfo6.getImagesList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[2]");
        sb3.append(gameImage3.getImage());
        GlideUtils.loadImage(imageView3, sb3.toString());
        ImageView imageView4 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic4);
        StringBuilder sb4 = new StringBuilder();
        GameListResponse2 bean7 = this.gameBean;
        if (bean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo7 = bean7.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
        sb4.append(gameInfo7.getHrefPrefix());
        GameListResponse2 bean8 = this.gameBean;
        if (bean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo8 = bean8.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage4 = gameInfo8.getImagesList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList[3]");
        sb4.append(gameImage4.getImage());
        GlideUtils.loadImage(imageView4, sb4.toString());
        ImageView imageView5 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic5);
        StringBuilder sb5 = new StringBuilder();
        GameListResponse2 bean9 = this.gameBean;
        if (bean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo9 = bean9.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
        sb5.append(gameInfo9.getHrefPrefix());
        GameListResponse2 bean10 = this.gameBean;
        if (bean10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo10 = bean10.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage5 = gameInfo10.getImagesList().get(4);
        Intrinsics.checkExpressionValueIsNotNull(gameImage5, "gameBean.data.imagesList[4]");
        sb5.append(gameImage5.getImage());
        GlideUtils.loadImage(imageView5, sb5.toString());
        ImageView imageView6 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic6);
        StringBuilder sb6 = new StringBuilder();
        GameListResponse2 bean11 = this.gameBean;
        if (bean11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo11 = bean11.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
        sb6.append(gameInfo11.getHrefPrefix());
        GameListResponse2 bean12 = this.gameBean;
        if (bean12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo12 = bean12.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo12, "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage6 = gameInfo12.getImagesList().get(5);
        Intrinsics.checkExpressionValueIsNotNull(gameImage6, "gameBean.data.imagesList[5]");
        sb6.append(gameImage6.getImage());
        GlideUtils.loadImage(imageView6, sb6.toString());
        // the picture of the current step gets its highlighted image
        switch (this.step) {
            // Step 1 highlights pic1 with imagesList[0].imageShow. A step outside 1 to 6 matches
            // no case and leaves every picture plain.
            case 1:
                ImageView imageView7 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic1);
                StringBuilder sb7 = new StringBuilder();
                GameListResponse2 bean13 = this.gameBean;
                if (bean13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo13 = bean13.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo13, "gameBean.data");
                sb7.append(gameInfo13.getHrefPrefix());
                GameListResponse2 bean14 = this.gameBean;
                if (bean14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo14 = bean14.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo14, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage7 = gameInfo14.getImagesList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(gameImage7, "gameBean.data.imagesList[0]");
                sb7.append(gameImage7.getImageShow());
                GlideUtils.loadImage(imageView7, sb7.toString());
                break;
            case 2:
                ImageView imageView8 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic2);
                StringBuilder sb8 = new StringBuilder();
                GameListResponse2 bean15 = this.gameBean;
                if (bean15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo15 = bean15.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo15, "gameBean.data");
                sb8.append(gameInfo15.getHrefPrefix());
                GameListResponse2 bean16 = this.gameBean;
                if (bean16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo16 = bean16.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo16, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage8 = gameInfo16.getImagesList().get(1);
                Intrinsics.checkExpressionValueIsNotNull(gameImage8, "gameBean.data.imagesList[1]");
                sb8.append(gameImage8.getImageShow());
                GlideUtils.loadImage(imageView8, sb8.toString());
                break;
            case 3:
                ImageView imageView9 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic3);
                StringBuilder sb9 = new StringBuilder();
                GameListResponse2 bean17 = this.gameBean;
                if (bean17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo17 = bean17.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo17, "gameBean.data");
                sb9.append(gameInfo17.getHrefPrefix());
                GameListResponse2 bean18 = this.gameBean;
                if (bean18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo18 = bean18.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo18, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage9 = gameInfo18.getImagesList().get(2);
                Intrinsics.checkExpressionValueIsNotNull(gameImage9, "gameBean.data.imagesList[2]");
                sb9.append(gameImage9.getImageShow());
                GlideUtils.loadImage(imageView9, sb9.toString());
                break;
            case 4:
                ImageView imageView10 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic4);
                StringBuilder sb10 = new StringBuilder();
                GameListResponse2 bean19 = this.gameBean;
                if (bean19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo19 = bean19.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo19, "gameBean.data");
                sb10.append(gameInfo19.getHrefPrefix());
                GameListResponse2 bean20 = this.gameBean;
                if (bean20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo20 = bean20.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo20, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage10 = gameInfo20.getImagesList().get(3);
                Intrinsics.checkExpressionValueIsNotNull(gameImage10, "gameBean.data.imagesList[3]");
                sb10.append(gameImage10.getImageShow());
                GlideUtils.loadImage(imageView10, sb10.toString());
                break;
            case 5:
                ImageView imageView11 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic5);
                StringBuilder sb11 = new StringBuilder();
                GameListResponse2 bean21 = this.gameBean;
                if (bean21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo21 = bean21.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo21, "gameBean.data");
                sb11.append(gameInfo21.getHrefPrefix());
                GameListResponse2 bean22 = this.gameBean;
                if (bean22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo22 = bean22.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo22, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage11 = gameInfo22.getImagesList().get(4);
                Intrinsics.checkExpressionValueIsNotNull(gameImage11, "gameBean.data.imagesList[4]");
                sb11.append(gameImage11.getImageShow());
                GlideUtils.loadImage(imageView11, sb11.toString());
                break;
            // Step 6 is the last one. A correct pick here leads to the final-step branch of
            // onCorrectChoice instead of a step increment.
            case 6:
                ImageView imageView12 = (ImageView) getView(ResourceIds.Id.hkdhys2_3_pic6);
                StringBuilder sb12 = new StringBuilder();
                GameListResponse2 bean23 = this.gameBean;
                if (bean23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo23 = bean23.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo23, "gameBean.data");
                sb12.append(gameInfo23.getHrefPrefix());
                GameListResponse2 bean24 = this.gameBean;
                if (bean24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo24 = bean24.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo24, "gameBean.data");
                GameListResponse2.GameInfo.GameImage gameImage12 = gameInfo24.getImagesList().get(5);
                Intrinsics.checkExpressionValueIsNotNull(gameImage12, "gameBean.data.imagesList[5]");
                sb12.append(gameImage12.getImageShow());
                GlideUtils.loadImage(imageView12, sb12.toString());
                break;
        }
        // Stops the timer for the old step before a new cycle starts.
        CountDownTimer countDownTimer = this.rotationTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // startRotation also cancels any running timer first, so calling it alone is enough to
        // leave a single timer running.
        startRotation();
    }

    /**
     * Rocks ivList[step - 1] in a one-second cycle. When the cycle ends, onFinish calls back here,
     * so the motion repeats until rotationTimer is cancelled in showStep or onDestroy. Each call
     * replaces the field, so only the latest timer is kept.
     */
    private final void startRotation() {
        // Cancelling first stops two timers from running at once, because each would schedule its
        // own successor and the rocking speed would double.
        CountDownTimer countDownTimer = this.rotationTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // rocks the current step's picture left and right, restarting every second
        this.rotationTimer = new CountDownTimer(1000L, 50L) {
            // Starts the next identical one-second cycle.
            @Override
            public void onFinish() {
                HKDHYS6_7Activity.restartRotation(HKDHYS6_7Activity.this);
            }

            // millisUntilFinished counts down from about 1000 in steps of about 50. The cycle
            // splits into four 250 ms quarters, and the angle moves about 1 degree per tick. The
            // long values use integer division, so fractions are dropped.
            @Override
            public void onTick(long millisUntilFinished) {
                // First quarter, tilting from 0 to 5 degrees. At 1000 ms left, 5 - 250 / 50 = 0;
                // at 800, 5 - 1 = 4; at 760, 5 - 0 = 5.
                if (millisUntilFinished > 750) {
                    ArrayList<ImageView> arrayList = HKDHYS6_7Activity.getIvList(HKDHYS6_7Activity.this);
                    ImageView imageView = arrayList.get(HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) - 1);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "ivList[setp-1]");
                    imageView.setRotation(5 - ((millisUntilFinished - 750) / 50));
                    return;
                }
                // Second quarter, returning from 5 to 0 degrees. At 750 ms left, 250 / 50 = 5; at
                // 550, 1; at 510, 0.
                if (millisUntilFinished > 500) {
                    ArrayList<ImageView> arrayList2 = HKDHYS6_7Activity.getIvList(HKDHYS6_7Activity.this);
                    ImageView imageView2 = arrayList2.get(HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) - 1);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivList[setp-1]");
                    imageView2.setRotation((millisUntilFinished - 500) / 50);
                    return;
                }
                // Third quarter, tilting the other way from 0 to -5 degrees. At 500 ms left, -(5 -
                // 5) = 0; at 300, -(5 - 1) = -4.
                if (millisUntilFinished > 250) {
                    ArrayList<ImageView> arrayList3 = HKDHYS6_7Activity.getIvList(HKDHYS6_7Activity.this);
                    ImageView imageView3 = arrayList3.get(HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) - 1);
                    Intrinsics.checkExpressionValueIsNotNull(imageView3, "ivList[setp-1]");
                    imageView3.setRotation(-(5 - ((millisUntilFinished - 250) / 50)));
                    return;
                }
                // Last quarter, returning from -5 to 0 degrees. At 250 ms left, -(250 / 50) = -5;
                // at 50, -1; below 50, 0.
                ArrayList<ImageView> arrayList4 = HKDHYS6_7Activity.getIvList(HKDHYS6_7Activity.this);
                ImageView imageView4 = arrayList4.get(HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) - 1);
                Intrinsics.checkExpressionValueIsNotNull(imageView4, "ivList[setp-1]");
                imageView4.setRotation(-(millisUntilFinished / 50));
            }
        }.start();
    }

    /**
     * Acts on the view that has focus when center is pressed in play. The rule button reopens the
     * rule screen, and tiles xz1 to xz6 become checkChoice(0) to checkChoice(5). Focus on any
     * other view changes nothing. In that case, and in the rule-button case, canChoose stays false
     * as onKeyDown left it.
     */
    private final void handleFocusedItem() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // The focused view is taken from the whole window's decor view, so focus anywhere on the
        // screen can be read.
        View focusView = decorView.findFocus();
        Intrinsics.areEqual(focusView, "focusView");
        // The rule button is checked before the tiles. It puts the rule art back on guize and
        // plays the home voice again.
        if (focusView.getId() == R.id.guize_pic) {
            // With showingRule set again, the next center press goes through the rule branch of
            // onKeyDown. Because needsReload is already false, play then continues at the same
            // step and score.
            this.showingRule = true;
            ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo gameInfo = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            sb.append(gameInfo.getHrefPrefix());
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo gameInfo2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            sb.append(gameInfo2.getImages());
            GlideUtils.loadImage(imageView, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo gameInfo3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            sb2.append(gameInfo3.getHrefPrefix());
            GameListResponse2 bean4 = this.gameBean;
            if (bean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo gameInfo4 = bean4.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            sb2.append(gameInfo4.getVoiceHome());
            // Replays the home voice while the rule screen is up again.
            playMusic(sb2.toString());
            return;
        }
        // Tile ids map in order to slots 0 to 5, which are the same indices used by list and the
        // focus listeners.
        switch (focusView.getId()) {
            case R.id.hkdhys2_3_xz1:
                checkChoice(0);
                return;
            case R.id.hkdhys2_3_xz2:
                checkChoice(1);
                return;
            case R.id.hkdhys2_3_xz3:
                checkChoice(2);
                return;
            case R.id.hkdhys2_3_xz4:
                checkChoice(3);
                return;
            case R.id.hkdhys2_3_xz5:
                checkChoice(4);
                return;
            case R.id.hkdhys2_3_xz6:
                checkChoice(5);
                return;
            // A focused view that is neither the rule button nor a tile is ignored.
            default:
                return;
        }
    }

    /**
     * Plays the correct-answer voice and shows the success overlay, then acts after one second. On
     * step 6 the game ends. On any earlier step the old picture's tilt is reset, step goes up by
     * one and the next step is drawn. Until that second has passed, canChoose stays false, so
     * extra center presses do nothing.
     */
    private final void onCorrectChoice() {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb.append(gameInfo.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        sb.append(gameInfo2.getVoiceCorrect());
        playMusic(sb.toString());
        // hkdhys2_3_succ is a shared feedback overlay. It is used here for success and in
        // onWrongChoice for the error image, and both delayed runnables clear it after one second.
        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysSuccessImage);
        // The one-second delay lets the feedback be seen before the screen changes. The runnable
        // is posted on the main-thread Handler and is not removed in onDestroy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
                // Step 6 is the last step, so the game ends here instead of moving on.
                if (HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) == 6) {
                    CountDownTimer timer = HKDHYS6_7Activity.getDelayTimer(HKDHYS6_7Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Setting finished makes the next center press close the activity, and that
                    // check runs before every other branch in onKeyDown.
                    HKDHYS6_7Activity.this.finished = true;
                    // Passes the final score, between 60 and 100, to finishGame.
                    HKDHYS6_7Activity.this.finishGame(HKDHYS6_7Activity.getScore(HKDHYS6_7Activity.this));
                    ImageView imageView = (ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo info = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                    String hrefPrefix = info.getHrefPrefix();
                    GameListResponse2.GameInfo info2 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                    // The guize overlay now shows the imagesFocus art from the response, and
                    // fenshu shows the score next to it.
                    GlideUtils.loadImage(imageView, hrefPrefix + info2.getImagesFocus());
                    TextView textView = (TextView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    // The int score is turned into text before it goes into the TextView.
                    // setText(int) would treat the number as a resource id instead.
                    textView.setText(String.valueOf(HKDHYS6_7Activity.getScore(HKDHYS6_7Activity.this)));
                    HKDHYS6_7Activity activity = HKDHYS6_7Activity.this;
                    GameListResponse2.GameInfo info3 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info3, "gameBean.data");
                    String hrefPrefix2 = info3.getHrefPrefix();
                    GameListResponse2.GameInfo info4 = HKDHYS6_7Activity.getGameBean(HKDHYS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(info4, "gameBean.data");
                    // The success voice plays last, after the end screen is in place.
                    activity.playMusic(hrefPrefix2 + info4.getVoiceSuccess());
                    return;
                }
                // This runnable can fire after the activity is gone. Stopping here prevents the
                // view and timer work below from running on a destroyed screen.
                if (HKDHYS6_7Activity.this.isDestroyed()) {
                    return;
                }
                ArrayList<ImageView> arrayList = HKDHYS6_7Activity.getIvList(HKDHYS6_7Activity.this);
                ImageView imageView2 = arrayList.get(HKDHYS6_7Activity.getStep(HKDHYS6_7Activity.this) - 1);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivList[setp-1]");
                // Puts the solved picture back at 0 degrees before step changes. Otherwise it
                // would keep whatever angle the last tick gave it, because the timer will now rock
                // the next picture.
                imageView2.setRotation(0.0f);
                // Picks are allowed again only once the next step is about to be drawn.
                HKDHYS6_7Activity.this.canChoose = true;
                // Moves to the next target image. This is the only place step increases during
                // play.
                HKDHYS6_7Activity.this.step++;
                HKDHYS6_7Activity.callShowStep(HKDHYS6_7Activity.this);
            }
        }, 1000L);
    }

    /**
     * Handles a wrong pick. Five points are lost only while the score is above 60, so 100 falls to
     * 60 after eight mistakes and then stays there. The error voice and error image play, and one
     * second later the overlay is cleared and picks are allowed again. The step does not change,
     * so the player tries again on the same picture.
     */
    private final void onWrongChoice() {
        int current = this.score;
        // The check uses the value before the subtraction. A score of 65 becomes 60, and a score
        // of 60 stays 60.
        if (current > 60) {
            this.score = current - 5;
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb.append(gameInfo.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        sb.append(gameInfo2.getVoiceError());
        playMusic(sb.toString());
        // Uses the same overlay view as success, but with ServerUrls.hkdhysErrorImage.
        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysErrorImage);
        // The delay blocks new picks while the error feedback is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HKDHYS6_7Activity.this.getView(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
                // Step and rotation are left as they are, so the same target remains after a wrong
                // pick.
                HKDHYS6_7Activity.this.canChoose = true;
            }
        }, 1000L);
    }

    /**
     * Returns the view with the given id and keeps it for later calls. The int key is boxed to an
     * Integer for the HashMap. A null lookup result is stored too, but a stored null fails the
     * check below, so that id is looked up again on each call.
     */
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The cast is unchecked because the map is raw. Only this method puts values into it, and
        // each value is a View or null.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Inflates the layout and then starts loadGame right away. The screen has no game data until
     * the request returns.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_hkdhys6_7);
        // Stores the current thread's ThreadLocalRandom in the random field.
        this.random = ThreadLocalRandom.current();
        // loadGame must run after setContentView, because its success callback finds views through
        // getView.
        loadGame();
    }

    /**
     * Cancels both timers when the screen goes away. Without this, the rotation timer would keep
     * rescheduling itself through onFinish and would touch views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // delayTimer can be null, so it is cancelled only when it exists.
        CountDownTimer countDownTimer = this.delayTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Stops the rocking loop. Once cancelled, its onFinish no longer runs, so startRotation is
        // not called again.
        CountDownTimer rotation = this.rotationTimer;
        if (rotation != null) {
            rotation.cancel();
        }
    }

    /**
     * Turns presses of the center key into game actions. The other keys are only passed to the
     * superclass. The branches are exclusive and tested in this order: close after a win, restart,
     * leave the rule screen, or pick the focused tile.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only DPAD_CENTER is handled here. Arrow keys just move focus between the tiles and the
        // rule button, and their focus listeners update the images.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the last step is solved, any center press closes the screen.
            if (finished) {
                finish();
            } else if (restarting) {
                // Resets step and the rule flags, then reloads. The new loadGame gets fresh data,
                // shuffles again and redraws from step 1.
                restarting = false;
                this.showingRule = true;
                needsReload = true;
                // step is reset before loadGame because the success callback ends with showStep,
                // which reads it.
                this.step = 1;
                // loadGame sends a new network request, so the restart waits for the response
                // before anything is drawn.
                loadGame();
            } else if (this.showingRule) {
                ((ImageView) getView(ResourceIds.Id.hkdhys2_3_xz1)).requestFocus();
                // Only the first exit from the rule screen draws the step and restarts the
                // counters. A return from the rule screen reopened in handleFocusedItem skips
                // this, so progress is kept.
                if (needsReload) {
                    showStep();
                    // answerCount and the start time are reset together as play begins for the
                    // first time.
                    answerCount = 0;
                    // Resets the game's start time as play begins.
                    resetStartTime();
                    needsReload = false;
                }
                // Allows picks again. This covers returning from the rule screen, where
                // handleFocusedItem left canChoose false.
                canChoose = true;
                // Clearing showingRule makes the following center presses go to the answer branch.
                // It also makes the pending home-voice runnable in loadGame skip its playback.
                this.showingRule = false;
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops mediaPlayer so that any sound it is playing ends when play begins.
                mediaPlayer.stop();
            } else {
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // While feedback is still showing, canChoose is false and the press is ignored, so
                // a single pick cannot be counted twice.
                if (canChoose) {
                    // Cleared before the pick is handled. It becomes true again only in the
                    // delayed feedback runnables or when leaving the rule screen.
                    canChoose = false;
                    handleFocusedItem();
                }
            }
        }
        // Every key, center included, is also passed to the superclass, and its result is what
        // this method returns.
        return super.onKeyDown(keyCode, event);
    }
}
