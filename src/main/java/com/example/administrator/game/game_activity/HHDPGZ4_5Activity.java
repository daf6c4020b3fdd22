/*
 * Runs a five-step picture-matching round on a screen driven by the D-pad center key. It fetches
 * one game record from the server, shows five pictures, and shows five options whose order is
 * shuffled. Each center press is scored against the picture of the current step. loadGame fills
 * gameBean and shuffledOrder and attaches the focus listeners. onKeyDown moves the screen between
 * the guize view, answering and the end of the game; handleFocusedSelection turns the focused
 * option into a slot index for checkAnswer, which calls onCorrectAnswer or onWrongAnswer. Both
 * handlers unlock canAnswer after a one-second delay, a correct answer advances step until step 5
 * ends the game, and every method that reads gameBean needs loadGame to have succeeded first.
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

public final class HHDPGZ4_5Activity extends BaseGameActivity {
    /**
     * Cache from view id to view, filled by findCachedView. It is created on the first lookup and
     * is never cleared, so later lookups for an id return the same view object.
     */
    private HashMap viewCache;
    /**
     * Parsed server response, stored by loadGame's success callback before its code is checked.
     * Every reader passes a null check that throws UninitializedPropertyAccessException, so no
     * read may happen before the request has returned a body.
     */
    private GameListResponse2 gameBean;
    /**
     * Permutation of 0..4 made in loadGame. Option slot i, which is view xz(i+1), shows
     * imagesList[shuffledOrder[i]]. checkAnswer and the focus listeners read the same list, so the
     * picture on screen and the answer being judged always come from one mapping.
     */
    private ArrayList<Integer> shuffledOrder;
    /**
     * Current step, from 1 to 5. It selects both the highlighted frame picN_k and the expected
     * image imagesList[step - 1]. It goes up only after a correct answer below step 5, and it
     * returns to 1 only on the restartPending path of onKeyDown.
     */
    private int step = 1;
    private int level = 1;
    /**
     * True while the guize view is up. A center press in this state starts answering instead of
     * judging. The delayed voiceHome cue in loadGame plays only if this flag is still true when
     * the cue fires.
     */
    private boolean rulesActive = true;
    /**
     * Makes the first exit from the guize view draw the step frame, zero answerCount and call
     * resetStartTime. Later returns to guize through handleFocusedSelection skip that work,
     * because this flag stays false until the restartPending path sets it again.
     */
    private boolean needsInit = true;
    /**
     * Guards against judging the same answer twice. onKeyDown clears the flag before it calls
     * handleFocusedSelection. The delayed callbacks of onCorrectAnswer and onWrongAnswer, or the
     * rulesActive branch of onKeyDown, set it back to true.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100. onWrongAnswer takes off 5 per mistake only while the score is above 60, so
     * the value passed to finishGame always lies between 60 and 100.
     */
    private int score = 100;
    /**
     * Checked for null and cancelled at the start of onCorrectAnswer, before the correct-answer
     * sound plays.
     */
    private CountDownTimer hintTimer;
    private ThreadLocalRandom random;
    /**
     * Read through getTimer. It is null-checked and cancelled when the fifth step is answered
     * correctly.
     */
    private CountDownTimer timer;
    /**
     * Set once the fifth step is answered correctly. From then on, any center press closes the
     * activity instead of judging.
     */
    private boolean gameOver;
    /**
     * When true, the next center press resets step, rulesActive and needsInit and calls loadGame
     * again. That fetches a fresh record, reshuffles the options and attaches new focus listeners.
     */
    private boolean restartPending;

    /**
     * Static helper that lets the anonymous callbacks below read the private gameBean. It throws
     * UninitializedPropertyAccessException through Intrinsics when the field is still null, so
     * callbacks may use it only after loadGame has stored a body.
     */
    public static final GameListResponse2 getGameBean(HHDPGZ4_5Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Writes step for the delayed callback in onCorrectAnswer. No range check is made here;
     * callers keep the value within 1..5.
     */
    public static final void setStep(HHDPGZ4_5Activity activity, int value) {
        activity.step = value;
    }

    /**
     * Stores the response body from the network callback. It is called before the code is checked,
     * so gameBean is set even when the server returns an error code.
     */
    public static final void setGameBean(HHDPGZ4_5Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    /**
     * Stores the shuffled slot order. The list passed in is kept as given, and the caller shuffles
     * it afterwards in place.
     */
    public static final void setShuffledOrder(HHDPGZ4_5Activity activity, ArrayList list) {
        activity.shuffledOrder = list;
    }

    public static final void setGameOver(HHDPGZ4_5Activity activity, boolean value) {
        activity.gameOver = value;
    }

    /**
     * Same null check as getGameBean, but for shuffledOrder; the exception carries the property
     * name "list".
     */
    public static final ArrayList getShuffledOrder(HHDPGZ4_5Activity activity) {
        ArrayList<Integer> list = activity.shuffledOrder;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return list;
    }

    public static final void setCanAnswer(HHDPGZ4_5Activity activity, boolean value) {
        activity.canAnswer = value;
    }

    /**
     * Read by the delayed voiceHome runnable, which decides from it whether the cue may still
     * play.
     */
    public static final boolean isRulesActive(HHDPGZ4_5Activity activity) {
        return activity.rulesActive;
    }

    /**
     * Entry point that lets the inner callbacks redraw the frame for the current step.
     */
    public static final void refreshStepImage(HHDPGZ4_5Activity activity) {
        activity.showStepImage();
    }

    public static final int getStep(HHDPGZ4_5Activity activity) {
        return activity.step;
    }

    /**
     * May return null; both callers check for null before they call cancel.
     */
    public static final CountDownTimer getTimer(HHDPGZ4_5Activity activity) {
        return activity.timer;
    }

    // The chosen option is right when its seq matches the image of the current step.
    private void checkAnswer(int index) {
        // Counts every judged press, right or wrong. onKeyDown zeroes the counter when answering
        // first begins.
        answerCount++;
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // Expected image for this step. Because step never passes 5 here, imagesList must hold at
        // least five entries; loadGame's get(4) calls need the same.
        Object expected = data.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(expected, "gameBean.data.imagesList[setp - 1]");
        // The comparison uses seq values rather than list positions, so the option order on screen
        // does not matter as long as slot and position map through shuffledOrder.
        Object expectedSeq = ((GameListResponse2.GameInfo.GameImage) expected).getSeq();
        bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
        ArrayList<Integer> list = shuffledOrder;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // Turns the on-screen slot into an imagesList position. Example: with shuffledOrder = [3,
        // 0, 4, 1, 2] and step 2, the expected image is imagesList[1]. Slot 3, view xz4, shows
        // imagesList[shuffledOrder[3]] = imagesList[1], so only index 3 is judged correct.
        Object position = list.get(index);
        Intrinsics.checkExpressionValueIsNotNull(position, "list[i]");
        Object chosen = images.get(((Number) position).intValue());
        Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[list[i]]");
        // areEqual compares the two seq objects by equals and treats two nulls as equal. If two
        // images share a seq, either of their slots counts as correct for that step.
        if (Intrinsics.areEqual(expectedSeq, ((GameListResponse2.GameInfo.GameImage) chosen).getSeq())) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    public static final int getScore(HHDPGZ4_5Activity activity) {
        return activity.score;
    }

    /**
     * Fetches the game record for the id passed in the intent and builds the whole screen from it.
     * The request is tagged with this activity. The response arrives later in onSuccess or
     * onError, so every view that depends on gameBean is filled only after the request returns.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Uses id 0 when the intent carries no "bundle" extra; getInt also returns 0 when the
        // bundle has no "id" key.
        int gID = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gID, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            // Three outcomes. With no body, error message 1 is shown and the activity finishes.
            // With a body whose code is not 200, the server's message is shown and the activity
            // finishes. With code 200, the screen is set up and the method returns before reaching
            // the finish call at its end.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // The first body() read only decides whether a body exists; the second read
                // fetches the value that is stored.
                if ((response != null ? response.body() : null) != null) {
                    HHDPGZ4_5Activity activity = HHDPGZ4_5Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    HHDPGZ4_5Activity.setGameBean(activity, body);
                    // Only code 200 counts as success; any other code leaves gameBean set but
                    // shows no game views.
                    if (HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getCode() == 200) {
                        // A fresh list 0..4 is built and shuffled on every load, so a reload
                        // through restartPending gives a new option order. The five slots need
                        // exactly these five positions.
                        HHDPGZ4_5Activity.setShuffledOrder(HHDPGZ4_5Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                Integer.valueOf(3), Integer.valueOf(4)}));
                        Collections.shuffle((List) HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this));
                        // Fixed art from the record: images goes into guize, logo into age and
                        // bgImages into bj. Each URL is hrefPrefix followed by the relative path,
                        // joined by plain string concatenation.
                        ImageView image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(image, prefix + data.getImages());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.age);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(image, prefix + data.getLogo());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.bj);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(image, prefix + data.getBgImages());
                        // guize_pic takes a fixed ServerUrls address rather than a path from the
                        // record; its focus listener below swaps it with a second fixed address.
                        GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.hhdnmcRuleImage);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // Passes the voice clip to playMusic at once. The runnable below queues
                        // voiceHome to follow 1.5 seconds later.
                        HHDPGZ4_5Activity.this.playMusic(prefix + data.getVoice());
                        // The delayed cue checks rulesActive when it fires. If the player has
                        // already pressed center to start answering, the runnable returns and
                        // voiceHome is not played.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!HHDPGZ4_5Activity.isRulesActive(HHDPGZ4_5Activity.this)) {
                                    return;
                                }
                                HHDPGZ4_5Activity activity = HHDPGZ4_5Activity.this;
                                GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String prefix = data.getHrefPrefix();
                                data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                activity.playMusic(prefix + data.getVoiceHome());
                            }
                        }, 1500L);

                        // pic1 to pic5 show imagesList[0] to imagesList[4] in server order, each
                        // by its image path. These frames are not shuffled; only the options below
                        // are.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic1);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImage());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic2);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        item = data.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[1]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImage());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic3);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        item = data.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[2]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImage());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic4);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        item = data.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[3]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImage());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic5);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        item = data.getImagesList().get(4);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[4]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImage());
                        // Options xz1 to xz5 start blurred. Slot i shows
                        // imagesList[shuffledOrder[i]].imageBlur, so for shuffledOrder = [3, 0, 4,
                        // 1, 2], xz1 shows the blurred fourth image.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                        Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                        item = images.get(((Number) position).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        images = data.getImagesList();
                        position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                        item = images.get(((Number) position).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        images = data.getImagesList();
                        position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                        item = images.get(((Number) position).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        images = data.getImagesList();
                        position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(3);
                        Intrinsics.checkExpressionValueIsNotNull(position, "list[3]");
                        item = images.get(((Number) position).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[3]]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5);
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        prefix = data.getHrefPrefix();
                        data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        images = data.getImagesList();
                        position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(4);
                        Intrinsics.checkExpressionValueIsNotNull(position, "list[4]");
                        item = images.get(((Number) position).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[4]]");
                        GlideUtils.loadImage(image, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());

                        // guize_pic switches to the focus picture when it gains focus and back to
                        // the plain picture when it loses focus. Both pictures are fixed
                        // ServerUrls addresses.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(image, "guize_pic");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView rulePic;
                                String url;
                                if (hasFocus) {
                                    rulePic = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.hhdnmcRuleFocusImage;
                                } else {
                                    rulePic = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.hhdnmcRuleImage;
                                }
                                GlideUtils.loadImage(rulePic, url);
                            }
                        });

                        // Each option listener follows one pattern. On focus, it loads the
                        // option's imageFocus and puts the finger picture into its _sz view. On
                        // losing focus, it restores imageBlur and clears the _sz view. The five
                        // listeners differ only in the view ids and the slot index, 0 to 4.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(image, "hhdpgz2_3_xz1");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    // The lookup through shuffledOrder happens each time focus
                                    // changes, so the listener follows whatever list the latest
                                    // load stored.
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                                    ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });

                        // Same focus handling as xz1, using slot index 1 and the xz2_sz view.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(image, "hhdpgz2_3_xz2");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                                    ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });

                        // Same focus handling as xz1, using slot index 2 and the xz3_sz view.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(image, "hhdpgz2_3_xz3");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                                    ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });

                        // Same focus handling as xz1, using slot index 3 and the xz4_sz view.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(image, "hhdpgz2_3_xz4");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[3]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[3]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[3]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[3]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                                    ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });

                        // Same focus handling as xz1, using slot index 4 and the xz5_sz view.
                        image = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(image, "hhdpgz2_3_xz5");
                        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(4);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[4]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[4]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView option = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5);
                                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String prefix = data.getHrefPrefix();
                                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                    Object position = HHDPGZ4_5Activity.getShuffledOrder(HHDPGZ4_5Activity.this).get(4);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[4]");
                                    Object item = images.get(((Number) position).intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[4]]");
                                    GlideUtils.loadImage(option, prefix + ((GameListResponse2.GameInfo.GameImage) item).getImageBlur());
                                    ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Draws the frame for the current step right away. Before this, step is 1
                        // on first load, and the restartPending path resets it to 1 before
                        // reloading. The early return skips the finish call below.
                        HHDPGZ4_5Activity.refreshStepImage(HHDPGZ4_5Activity.this);
                        return;
                    }
                    // Non-200 code: the server's own message is shown, then control falls through
                    // to finish.
                    ToastUtils.showMessage(HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getMessage());
                } else {
                    // No usable body at all: generic error message 1, then finish.
                    ToastUtils.showErrorMessage(1);
                }

                // Reached on every path except the successful setup, so a failed load never leaves
                // an empty game screen open.
                HHDPGZ4_5Activity.this.finish();
            }

            // Network or parse failure: error message 2, and the activity closes without touching
            // gameBean.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                HHDPGZ4_5Activity.this.finish();
            }
        });
    }

    /**
     * Clears all five picN_k frames, then draws only the frame for the current step. Clearing
     * first keeps exactly one frame visible, because the frame of the previous step would
     * otherwise stay on screen after step advances.
     */
    private void showStepImage() {
        ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic1_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic2_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic3_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic4_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic5_k)).setImageBitmap(null);
        ImageView frame;
        StringBuilder url;
        GameListResponse2 bean;
        // Each case picks the frame view for its step and starts the URL with hrefPrefix. Steps
        // outside 1..5 return here with every frame cleared.
        switch (this.step) {
            case 1: {
                frame = (ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic1_k);
                url = new StringBuilder();
                GameListResponse2 current = gameBean;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = current.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                url.append(data.getHrefPrefix());
                bean = gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                break;
            }
            case 2: {
                frame = (ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic2_k);
                url = new StringBuilder();
                GameListResponse2 current = gameBean;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = current.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                url.append(data.getHrefPrefix());
                bean = gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                break;
            }
            case 3: {
                frame = (ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic3_k);
                url = new StringBuilder();
                GameListResponse2 current = gameBean;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = current.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                url.append(data.getHrefPrefix());
                bean = gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                break;
            }
            case 4: {
                frame = (ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic4_k);
                url = new StringBuilder();
                GameListResponse2 current = gameBean;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = current.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                url.append(data.getHrefPrefix());
                bean = gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                break;
            }
            case 5: {
                frame = (ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_pic5_k);
                url = new StringBuilder();
                GameListResponse2 current = gameBean;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = current.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                url.append(data.getHrefPrefix());
                bean = gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                break;
            }
            default:
                return;
        }
        // Each step frame uses imageShow of the step's own picture, imagesList[step - 1].
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object first = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(first, "gameBean.data.imagesList[step - 1]");
        GlideUtils.loadImage(frame, url.append(((GameListResponse2.GameInfo.GameImage) first).getImageShow()).toString());
    }

    /**
     * Acts on whichever view holds focus when center is pressed during answering. guize_pic brings
     * back the guize view, and options xz1 to xz5 are judged through checkAnswer. onKeyDown has
     * already cleared canAnswer before calling this.
     */
    private void handleFocusedSelection() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus searches the window's view tree for the view that currently holds focus.
        View focusView = decorView.findFocus();
        Intrinsics.areEqual(focusView, "focusView");
        // Pressing on guize_pic sets rulesActive back to true, redraws images into guize and plays
        // voiceHome. The next center press then takes the rulesActive branch of onKeyDown, which
        // sets canAnswer again. needsInit is already false, so step and answerCount stay as they
        // are.
        if (focusView.getId() == R.id.guize_pic) {
            this.rulesActive = true;
            ImageView rules = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder url = new StringBuilder();
            GameListResponse2 bean = gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = url.append(data.getHrefPrefix());
            bean = gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(rules, url.append(data.getImages()).toString());
            url = new StringBuilder();
            bean = gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = url.append(data.getHrefPrefix());
            bean = gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            this.playMusic(url.append(data.getVoiceHome()).toString());
        } else {
            int index;
            // Option views map to slot indexes 0 to 4 in xz order. The xz2 case calls
            // checkAnswer(1) directly, which has the same effect as setting index 1.
            switch (focusView.getId()) {
                case R.id.hhdpgz2_3_xz1:
                    index = 0;
                    break;
                case R.id.hhdpgz2_3_xz2:
                    checkAnswer(1);
                    return;
                case R.id.hhdpgz2_3_xz3:
                    index = 2;
                    break;
                case R.id.hhdpgz2_3_xz4:
                    index = 3;
                    break;
                case R.id.hhdpgz2_3_xz5:
                    index = 4;
                    break;
                // Any other focused view returns without judging. canAnswer then stays false until
                // the rulesActive branch of onKeyDown or a delayed handler sets it.
                default:
                    return;
            }
            checkAnswer(index);
        }

    }

    /**
     * Plays voiceCorrect and shows the success picture in succ. After one second it either ends
     * the game, if step is 5, or moves on to the next step. canAnswer stays false for that whole
     * second.
     */
    private void onCorrectAnswer() {
        // Read into a local variable so the null check and the cancel call use the same object.
        CountDownTimer hintTimer = this.hintTimer;
        if (hintTimer != null) {
            hintTimer.cancel();
        }

        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(url.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_succ), ServerUrls.hhdnmcSuccessFocusImage);
        // The one-second delay keeps the feedback picture visible. Center presses during that time
        // find canAnswer false and are not judged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_succ)).setImageBitmap(null);
                // Step 5 is the last. The handler cancels timer, sets gameOver, reports the score
                // through finishGame, shows imagesFocus in guize, writes the score into fenshu and
                // plays voiceSuccess.
                if (HHDPGZ4_5Activity.getStep(HHDPGZ4_5Activity.this) == 5) {
                    CountDownTimer timer = HHDPGZ4_5Activity.getTimer(HHDPGZ4_5Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    HHDPGZ4_5Activity.setGameOver(HHDPGZ4_5Activity.this, true);
                    // finishGame receives the score after all deductions. For example, two wrong
                    // presses before finishing give 100 - 2 * 5 = 90.
                    HHDPGZ4_5Activity.this.finishGame(HHDPGZ4_5Activity.getScore(HHDPGZ4_5Activity.this));
                    ImageView rules = (ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    String prefix = data.getHrefPrefix();
                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    GlideUtils.loadImage(rules, prefix + data.getImagesFocus());
                    TextView scoreText = (TextView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreText, "fenshu");
                    scoreText.setText(String.valueOf(HHDPGZ4_5Activity.getScore(HHDPGZ4_5Activity.this)));
                    HHDPGZ4_5Activity activity = HHDPGZ4_5Activity.this;
                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    prefix = data.getHrefPrefix();
                    data = HHDPGZ4_5Activity.getGameBean(HHDPGZ4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    activity.playMusic(prefix + data.getVoiceSuccess());
                } else {
                    // Unlocks answering and then moves to the next step. For example, step 2
                    // becomes 3 and showStepImage clears pic2_k and draws pic3_k.
                    HHDPGZ4_5Activity.setCanAnswer(HHDPGZ4_5Activity.this, true);
                    HHDPGZ4_5Activity activity = HHDPGZ4_5Activity.this;
                    HHDPGZ4_5Activity.setStep(activity, HHDPGZ4_5Activity.getStep(activity) + 1);
                    HHDPGZ4_5Activity.refreshStepImage(HHDPGZ4_5Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * Lowers the score, plays voiceError and shows the error picture in the same succ view. After
     * one second it clears that picture and unlocks answering. step stays the same, so the player
     * retries the same picture.
     */
    private void onWrongAnswer() {
        // Example: 100 falls to 60 after eight wrong presses, since 100 - 8 * 5 = 60. A ninth
        // wrong press leaves it at 60, because 60 is not above 60.
        if (score > 60) {
            score -= 5;
        }

        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(url.append(data.getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_succ), ServerUrls.hhdnmcErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ4_5Activity.this.findCachedView(ResourceIds.Id.hhdpgz2_3_succ)).setImageBitmap(null);
                HHDPGZ4_5Activity.setCanAnswer(HHDPGZ4_5Activity.this, true);
            }
        }, 1000L);
    }

    // Looks each view up once and keeps it by id.
    public View findCachedView(int id) {
        // The map is built on the first call rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key. If findViewById returns null, that null is stored
        // too, but get then returns null again, so the id is looked up anew on each later call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Inflates act_hhdpgz4_5 before starting the request, because loadGame's callback looks up
     * views from this layout. Until the callback runs, the screen has no data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hhdpgz4_5);
        // Keeps the generator that belongs to the current thread in random.
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles only DPAD_CENTER, as a state machine checked in this order: gameOver,
     * restartPending, rulesActive, then answering. Every key, center included, is still passed on
     * to super.onKeyDown.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws through Intrinsics if event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the last step, a center press only closes the screen.
            if (this.gameOver) {
                this.finish();
            } else if (this.restartPending) {
                // Resets the guize state and step before calling loadGame. The new response then
                // rebuilds the images, the shuffled order and the listeners, and the first exit
                // from guize runs the needsInit work again.
                this.restartPending = false;
                this.rulesActive = true;
                this.needsInit = true;
                this.step = 1;
                this.loadGame();
            } else if (this.rulesActive) {
                ((ImageView) this.findCachedView(ResourceIds.Id.hhdpgz2_3_xz1)).requestFocus();
                // Runs once per needsInit. It draws the frame for the current step, zeroes
                // answerCount and calls resetStartTime at the moment answering begins. This needs
                // gameBean, so it relies on loadGame having succeeded.
                if (this.needsInit) {
                    showStepImage();
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.needsInit = false;
                }

                // Leaving the guize view enables answering, clears the guize picture and stops
                // whatever mediaPlayer is playing, such as voiceHome.
                this.canAnswer = true;
                this.rulesActive = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The flag is cleared before judging, so a second press during the one-second
                // feedback delay does nothing. Only the handlers' delayed callbacks or a return
                // through guize set it back.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    this.handleFocusedSelection();
                }
            }
        }

        // The result of super.onKeyDown is returned for every key, so this method never consumes
        // the event itself.
        return super.onKeyDown(keyCode, event);
    }
}
