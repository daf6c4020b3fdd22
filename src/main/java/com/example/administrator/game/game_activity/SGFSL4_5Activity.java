/*
 * Runs a three-step picture matching game driven by the D-pad center key. loadGameData fetches the
 * game for the id in the launching intent, binds nine option tiles and six answer slots, deals a
 * shuffled index list onto the tiles and calls resetRound to show the target image for the current
 * step. Each center press goes through onKeyDown, which either leaves the rules page or, while
 * inputEnabled is set, hands the focused tile to handleSelection and then checkAnswer. Right and
 * wrong answers post one-second callbacks that raise correctCount and step, lower the score and
 * reopen input. The third step's final correct answer ends the game through finishGame.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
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
 * Game state lives in private fields shared by the key handler, the network callback, the focus
 * listeners and the delayed runnables. The anonymous classes reach that state through the static
 * accessors below.
 */
public final class SGFSL4_5Activity extends BaseGameActivity {
    /**
     * Created on the first findCachedView call and filled by it, keyed by view id.
     */
    private HashMap viewCache;
    /**
     * The nine tiles xz1 to xz9 in order. Position k here is the same position k in indexList and
     * the argument checkAnswer gets for that tile.
     */
    private ArrayList<ImageView> optionViews;
    /**
     * Only read when the game ends, where it is cancelled if non-null.
     */
    private CountDownTimer timer;
    /**
     * Set once the last step is cleared. The next center press then closes the activity instead of
     * reading the focus.
     */
    private boolean finishing;
    /**
     * When true, a center press resets step and the page flags and fetches the game again.
     */
    private boolean restarting;
    /**
     * Current step, 1 to 3. It selects imagesList[step - 1] as the target, and a tile counts as
     * correct only when its seq equals this value.
     */
    private int step = 1;
    /**
     * Correct answers in the current step, and also the next free slot in picViews. resetRound
     * sets it to 0 before any answer can be checked, so the start value here is never used as a
     * slot.
     */
    private int correctCount = 1;
    /**
     * True while the rules image is showing. Center presses then start play rather than select a
     * tile.
     */
    private boolean rulesPage = true;
    /**
     * Lets answerCount and the start time be reset only on the first start after a load.
     */
    private boolean firstRound = true;
    /**
     * Blocks a second selection while the feedback for the previous one is pending. onKeyDown
     * clears it, and the delayed feedback runnables set it again.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60. From 100 it therefore never goes
     * below 60.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    /**
     * The six answer slots pic2 to pic7, filled in order by correctCount as correct tiles are
     * chosen. Six is the most correct answers any step takes.
     */
    private ArrayList<ImageView> picViews;
    // index into the images list shown on each option view
    private ArrayList<Integer> indexList;
    /**
     * Parsed response of the game request. Every reader in this class throws
     * UninitializedPropertyAccessException while it is null, so nothing that reads it may run
     * before onSuccess stores it.
     */
    private GameListResponse2 gameBean;

    /**
     * Static reader for the anonymous callbacks. Before the load has stored a bean it throws
     * rather than returning null.
     */
    public static final GameListResponse2 getGameBean(SGFSL4_5Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Lets the correct-answer runnable move to the next step.
     */
    public static final void setStep(SGFSL4_5Activity activity, int i) {
        activity.step = i;
    }

    public static final void setGameBean(SGFSL4_5Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setPicViews(SGFSL4_5Activity activity, ArrayList arrayList) {
        activity.picViews = arrayList;
    }

    /**
     * Set by the end-of-game path in the correct-answer runnable.
     */
    public static final void setFinishing(SGFSL4_5Activity activity, boolean z) {
        activity.finishing = z;
    }

    /**
     * Used by the correct-answer runnable to raise the count after the slot was filled.
     */
    public static final void setCorrectCount(SGFSL4_5Activity activity, int i) {
        activity.correctCount = i;
    }

    public static final void setOptionViews(SGFSL4_5Activity activity, ArrayList arrayList) {
        activity.optionViews = arrayList;
    }

    /**
     * Used by both feedback runnables to reopen input after their one-second delay.
     */
    public static final void setInputEnabled(SGFSL4_5Activity activity, boolean z) {
        activity.inputEnabled = z;
    }

    /**
     * Read by the delayed home-voice runnable, so the voice is skipped once play has begun.
     */
    public static final boolean isRulesPage(SGFSL4_5Activity activity) {
        return activity.rulesPage;
    }

    /**
     * Throws UninitializedPropertyAccessException until loadGameData has stored the list.
     */
    public static final ArrayList getIndexList(SGFSL4_5Activity activity) {
        ArrayList arrayList = activity.indexList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    public static final void setIndexList(SGFSL4_5Activity activity, ArrayList arrayList) {
        activity.indexList = arrayList;
    }

    /**
     * Entry point to resetRound for the network callback and the correct-answer runnable.
     */
    public static final void restartRound(SGFSL4_5Activity activity) {
        activity.resetRound();
    }

    public static final int getStep(SGFSL4_5Activity activity) {
        return activity.step;
    }

    public static final int getCorrectCount(SGFSL4_5Activity activity) {
        return activity.correctCount;
    }

    /**
     * Returns null when no timer has been set, so callers check before cancelling.
     */
    public static final CountDownTimer getTimer(SGFSL4_5Activity activity) {
        return activity.timer;
    }

    public static final int getScore(SGFSL4_5Activity activity) {
        return activity.score;
    }

    /**
     * Fetches the game and, on success, builds every view of a new round. Any failure shows a
     * toast and closes the activity. It runs from onCreate and again from the restart branch of
     * onKeyDown, and each run rebuilds the lists and listeners from scratch.
     */
    private final void loadGameData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // The id defaults to 0 when the intent carries no "bundle" extra, and that 0 is still sent
        // as the request parameter.
        int i = 0;
        if (bundleExtra != null) {
            i = bundleExtra.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // There are three outcomes here. A null body shows error 1 and finishes. A body
                // with a code other than 200 shows its message and finishes. Code 200 sets up the
                // round.
                if ((response != null ? response.body() : null) != null) {
                    // The body must be stored before any getGameBean call, since that accessor
                    // throws while gameBean is null.
                    SGFSL4_5Activity.setGameBean(SGFSL4_5Activity.this, response != null ? response.body() : null);
                    // Only code 200 continues to setup. Other codes fall through to the message
                    // toast below.
                    if (SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getCode() == 200) {
                        SGFSL4_5Activity activity = SGFSL4_5Activity.this;
                        // The answer slots in display order. checkAnswer fills index correctCount,
                        // so this order is the order in which correct answers appear.
                        ImageView[] imageViewArr = new ImageView[6];
                        ImageView imageView8 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView8, "sgfsl2_3_pic2");
                        imageViewArr[0] = imageView8;
                        ImageView imageView9 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView9, "sgfsl2_3_pic3");
                        imageViewArr[1] = imageView9;
                        ImageView imageView10 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView10, "sgfsl2_3_pic4");
                        imageViewArr[2] = imageView10;
                        ImageView imageView11 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic5);
                        Intrinsics.checkExpressionValueIsNotNull(imageView11, "sgfsl2_3_pic5");
                        imageViewArr[3] = imageView11;
                        ImageView imageView12 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic6);
                        Intrinsics.checkExpressionValueIsNotNull(imageView12, "sgfsl2_3_pic6");
                        imageViewArr[4] = imageView12;
                        ImageView imageView13 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_pic7);
                        Intrinsics.checkExpressionValueIsNotNull(imageView13, "sgfsl2_3_pic7");
                        imageViewArr[5] = imageView13;
                        SGFSL4_5Activity.setPicViews(activity, CollectionsKt.arrayListOf(imageViewArr));
                        SGFSL4_5Activity activity2 = SGFSL4_5Activity.this;
                        // The tile order must match handleSelection, which passes 0 to 8 for xz1
                        // to xz9. Otherwise a press on one tile would judge and redraw another.
                        ImageView[] imageViewArr2 = new ImageView[9];
                        ImageView imageView14 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView14, "sgfsl2_3_xz1");
                        imageViewArr2[0] = imageView14;
                        ImageView imageView15 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView15, "sgfsl2_3_xz2");
                        imageViewArr2[1] = imageView15;
                        ImageView imageView16 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView16, "sgfsl2_3_xz3");
                        imageViewArr2[2] = imageView16;
                        ImageView imageView17 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView17, "sgfsl2_3_xz4");
                        imageViewArr2[3] = imageView17;
                        ImageView imageView18 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(imageView18, "sgfsl2_3_xz5");
                        imageViewArr2[4] = imageView18;
                        ImageView imageView19 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(imageView19, "sgfsl2_3_xz6");
                        imageViewArr2[5] = imageView19;
                        ImageView imageView20 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz7);
                        Intrinsics.checkExpressionValueIsNotNull(imageView20, "sgfsl2_3_xz7");
                        imageViewArr2[6] = imageView20;
                        ImageView imageView21 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz8);
                        Intrinsics.checkExpressionValueIsNotNull(imageView21, "sgfsl2_3_xz8");
                        imageViewArr2[7] = imageView21;
                        ImageView imageView22 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz9);
                        Intrinsics.checkExpressionValueIsNotNull(imageView22, "sgfsl2_3_xz9");
                        imageViewArr2[8] = imageView22;
                        SGFSL4_5Activity.setOptionViews(activity2, CollectionsKt.arrayListOf(imageViewArr2));
                        // The rules image, the background and the logo each come from hrefPrefix
                        // joined to a relative path taken from the response.
                        ImageView imageView23 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameListResponse2.GameInfo data2 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        GlideUtils.loadImage(imageView23, hrefPrefix + data2.getImages());
                        ImageView imageView24 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo data3 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        String hrefPrefix2 = data3.getHrefPrefix();
                        GameListResponse2.GameInfo data4 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        GlideUtils.loadImage(imageView24, hrefPrefix2 + data4.getBgImages());
                        ImageView imageView25 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.age);
                        GameListResponse2.GameInfo data5 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        String hrefPrefix3 = data5.getHrefPrefix();
                        GameListResponse2.GameInfo data6 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        GlideUtils.loadImage(imageView25, hrefPrefix3 + data6.getLogo());
                        // guize_pic shows a fixed rules-button image from ServerUrls. Its focus
                        // listener below swaps it for the focused version.
                        GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sgfslRuleImage);
                        SGFSL4_5Activity activity3 = SGFSL4_5Activity.this;
                        GameListResponse2.GameInfo data7 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        String hrefPrefix4 = data7.getHrefPrefix();
                        GameListResponse2.GameInfo data8 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        // The game's intro voice starts as soon as setup reaches this point.
                        activity3.playMusic(hrefPrefix4 + data8.getVoice());
                        // After 1.5 seconds the home voice plays, but only if the player is still
                        // on the rules page. Starting play before then skips this audio.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (SGFSL4_5Activity.isRulesPage(SGFSL4_5Activity.this)) {
                                    SGFSL4_5Activity activity = SGFSL4_5Activity.this;
                                    GameListResponse2.GameInfo data = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    GameListResponse2.GameInfo data2 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                    activity.playMusic(hrefPrefix + data2.getVoiceHome());
                                }
                            }
                        }, 1500);
                        ImageView imageView26 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView26, "guize_pic");
                        // Focus on the rules button shows its focus image, and losing focus
                        // restores the plain one. Loading both through GlideUtils means each
                        // change fetches by URL.
                        imageView26.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                String imageUrl;
                                ImageView imageView;
                                if (z) {
                                    imageView = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.sgfslRuleFocusImage;
                                } else {
                                    imageView = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.sgfslRuleImage;
                                }
                                GlideUtils.loadImage(imageView, imageUrl);
                            }
                        });
                        // Nine tile entries are dealt: five of index 0, three of 1 and one of 2.
                        // Each is an index into imagesList, so the list must hold at least three
                        // items or the tile loads below throw.
                        SGFSL4_5Activity.setIndexList(SGFSL4_5Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(2)}));
                        // The shuffle must happen before the tiles load below, since tile k shows
                        // whatever entry lands at position k. This makes the placement of the
                        // single index-2 tile differ between loads.
                        Collections.shuffle(SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this));
                        // Tile k shows extraList[0].image of imagesList[indexList[k]]. For
                        // example, if position 0 holds 1 after the shuffle, xz1 shows the first
                        // extra image of imagesList[1].
                        ImageView imageView27 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz1);
                        GameListResponse2.GameInfo data9 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        String hrefPrefix5 = data9.getHrefPrefix();
                        GameListResponse2.GameInfo data10 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = data10.getImagesList();
                        Object obj = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(obj, "list[0]");
                        GameListResponse2.GameInfo.GameImage gameImage = imagesList.get(((Number) obj).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(imageView27, hrefPrefix5 + gameImage.getExtraList().get(0).getImage());
                        ImageView imageView28 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz2);
                        GameListResponse2.GameInfo data11 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        String hrefPrefix6 = data11.getHrefPrefix();
                        GameListResponse2.GameInfo data12 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList2 = data12.getImagesList();
                        Object obj2 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(obj2, "list[1]");
                        GameListResponse2.GameInfo.GameImage gameImage2 = imagesList2.get(((Number) obj2).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[list[1]]");
                        GlideUtils.loadImage(imageView28, hrefPrefix6 + gameImage2.getExtraList().get(0).getImage());
                        ImageView imageView29 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz3);
                        GameListResponse2.GameInfo data13 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        String hrefPrefix7 = data13.getHrefPrefix();
                        GameListResponse2.GameInfo data14 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList3 = data14.getImagesList();
                        Object obj3 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj3, "list[2]");
                        GameListResponse2.GameInfo.GameImage gameImage3 = imagesList3.get(((Number) obj3).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[list[2]]");
                        GlideUtils.loadImage(imageView29, hrefPrefix7 + gameImage3.getExtraList().get(0).getImage());
                        ImageView imageView30 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz4);
                        GameListResponse2.GameInfo data15 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        String hrefPrefix8 = data15.getHrefPrefix();
                        GameListResponse2.GameInfo data16 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList4 = data16.getImagesList();
                        Object obj4 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(3);
                        Intrinsics.checkExpressionValueIsNotNull(obj4, "list[3]");
                        GameListResponse2.GameInfo.GameImage gameImage4 = imagesList4.get(((Number) obj4).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList[list[3]]");
                        GlideUtils.loadImage(imageView30, hrefPrefix8 + gameImage4.getExtraList().get(0).getImage());
                        ImageView imageView31 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz5);
                        GameListResponse2.GameInfo data17 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
                        String hrefPrefix9 = data17.getHrefPrefix();
                        GameListResponse2.GameInfo data18 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data18, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList5 = data18.getImagesList();
                        Object obj5 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(4);
                        Intrinsics.checkExpressionValueIsNotNull(obj5, "list[4]");
                        GameListResponse2.GameInfo.GameImage gameImage5 = imagesList5.get(((Number) obj5).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage5, "gameBean.data.imagesList[list[4]]");
                        GlideUtils.loadImage(imageView31, hrefPrefix9 + gameImage5.getExtraList().get(0).getImage());
                        ImageView imageView32 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz6);
                        GameListResponse2.GameInfo data19 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data19, "gameBean.data");
                        String hrefPrefix10 = data19.getHrefPrefix();
                        GameListResponse2.GameInfo data20 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data20, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList6 = data20.getImagesList();
                        Object obj6 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(5);
                        Intrinsics.checkExpressionValueIsNotNull(obj6, "list[5]");
                        GameListResponse2.GameInfo.GameImage gameImage6 = imagesList6.get(((Number) obj6).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage6, "gameBean.data.imagesList[list[5]]");
                        GlideUtils.loadImage(imageView32, hrefPrefix10 + gameImage6.getExtraList().get(0).getImage());
                        ImageView imageView33 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz7);
                        GameListResponse2.GameInfo data21 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data21, "gameBean.data");
                        String hrefPrefix11 = data21.getHrefPrefix();
                        GameListResponse2.GameInfo data22 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data22, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList7 = data22.getImagesList();
                        Object obj7 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(6);
                        Intrinsics.checkExpressionValueIsNotNull(obj7, "list[6]");
                        GameListResponse2.GameInfo.GameImage gameImage7 = imagesList7.get(((Number) obj7).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage7, "gameBean.data.imagesList[list[6]]");
                        GlideUtils.loadImage(imageView33, hrefPrefix11 + gameImage7.getExtraList().get(0).getImage());
                        ImageView imageView34 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz8);
                        GameListResponse2.GameInfo data23 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data23, "gameBean.data");
                        String hrefPrefix12 = data23.getHrefPrefix();
                        GameListResponse2.GameInfo data24 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data24, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList8 = data24.getImagesList();
                        Object obj8 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(7);
                        Intrinsics.checkExpressionValueIsNotNull(obj8, "list[7]");
                        GameListResponse2.GameInfo.GameImage gameImage8 = imagesList8.get(((Number) obj8).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage8, "gameBean.data.imagesList[list[7]]");
                        GlideUtils.loadImage(imageView34, hrefPrefix12 + gameImage8.getExtraList().get(0).getImage());
                        ImageView imageView35 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz9);
                        GameListResponse2.GameInfo data25 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data25, "gameBean.data");
                        String hrefPrefix13 = data25.getHrefPrefix();
                        GameListResponse2.GameInfo data26 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data26, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList9 = data26.getImagesList();
                        Object obj9 = SGFSL4_5Activity.getIndexList(SGFSL4_5Activity.this).get(8);
                        Intrinsics.checkExpressionValueIsNotNull(obj9, "list[8]");
                        GameListResponse2.GameInfo.GameImage gameImage9 = imagesList9.get(((Number) obj9).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage9, "gameBean.data.imagesList[list[8]]");
                        GlideUtils.loadImage(imageView35, hrefPrefix13 + gameImage9.getExtraList().get(0).getImage());
                        // Each tile's listener draws the pointer image on its paired _sz view
                        // while the tile is focused and clears that view when focus leaves. Only
                        // the focused tile therefore shows a pointer.
                        ImageView imageView36 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView36, "sgfsl2_3_xz1");
                        imageView36.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView37 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView37, "sgfsl2_3_xz2");
                        imageView37.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView38 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView38, "sgfsl2_3_xz3");
                        imageView38.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView39 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView39, "sgfsl2_3_xz4");
                        imageView39.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView40 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(imageView40, "sgfsl2_3_xz5");
                        imageView40.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView41 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(imageView41, "sgfsl2_3_xz6");
                        imageView41.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz6_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz6_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView42 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz7);
                        Intrinsics.checkExpressionValueIsNotNull(imageView42, "sgfsl2_3_xz7");
                        imageView42.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz7_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz7_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView43 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz8);
                        Intrinsics.checkExpressionValueIsNotNull(imageView43, "sgfsl2_3_xz8");
                        imageView43.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz8_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz8_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView44 = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz9);
                        Intrinsics.checkExpressionValueIsNotNull(imageView44, "sgfsl2_3_xz9");
                        imageView44.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz9_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_xz9_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Shows the target for the current step and empties the slots. After a
                        // fresh load step is 1, so pic1 shows imagesList[0].
                        SGFSL4_5Activity.restartRound(SGFSL4_5Activity.this);
                        return;
                    }
                    // The server answered with a non-200 code, so its message is shown and the
                    // screen closes.
                    ToastUtils.showMessage(SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getMessage());
                    SGFSL4_5Activity.this.finish();
                    return;
                }
                // A null body gets generic error 1 before closing, so no later code sees a null
                // gameBean from this path.
                ToastUtils.showErrorMessage(1);
                SGFSL4_5Activity.this.finish();
            }

            // A failed request shows error 2 and closes the activity without touching any state.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SGFSL4_5Activity.this.finish();
            }
        });
    }

    /**
     * Starts the current step. It zeroes correctCount, empties all six answer slots and shows
     * imagesList[step - 1].image on pic1 as the target. With step 2, for example, pic1 shows
     * imagesList[1].image. It needs gameBean loaded and imagesList to hold at least step items.
     */
    private final void resetRound() {
        // This must be zero before the step's first correct answer, as checkAnswer uses it
        // directly as the slot index.
        this.correctCount = 0;
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic2)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic3)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic4)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic5)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic6)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic7)).setImageBitmap(null);
        ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic1);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data2.getImagesList();
        int i = this.step;
        // The step is 1-based and the list is 0-based, hence the minus one.
        GameListResponse2.GameInfo.GameImage gameImage = imagesList.get(i - 1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[setp - 1]");
        GlideUtils.loadImage(imageView, sb.append(gameImage.getImage()).toString());
    }

    /**
     * Acts on whichever view holds focus when center is pressed. The rules button reopens the
     * rules image and home voice, a tile passes its position 0 to 8 to checkAnswer, and any other
     * view does nothing. onKeyDown has already cleared inputEnabled before this runs.
     */
    private final void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // The check on the next line throws if no view holds focus. On this path focus was first
        // placed on xz1 when play started.
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        int id = findFocus.getId();
        // Choosing the rules button returns to the rules page. The next center press then takes
        // the rulesPage branch of onKeyDown, which sets inputEnabled back to true.
        if (id == R.id.guize_pic) {
            this.rulesPage = true;
            ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            sb.append(data.getHrefPrefix());
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb.append(data2.getImages());
            GlideUtils.loadImage(imageView, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            sb2.append(data3.getHrefPrefix());
            GameListResponse2 bean4 = this.gameBean;
            if (bean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data4 = bean4.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
            sb2.append(data4.getVoiceHome());
            playMusic(sb2.toString());
            return;
        }
        // Tile ids map to positions 0 to 8 in the same order as optionViews and indexList, so the
        // position names both the view to redraw and the entry to judge.
        switch (id) {
            case R.id.sgfsl2_3_xz1:
                checkAnswer(0);
                return;
            case R.id.sgfsl2_3_xz2:
                checkAnswer(1);
                return;
            case R.id.sgfsl2_3_xz3:
                checkAnswer(2);
                return;
            case R.id.sgfsl2_3_xz4:
                checkAnswer(3);
                return;
            case R.id.sgfsl2_3_xz5:
                checkAnswer(4);
                return;
            case R.id.sgfsl2_3_xz6:
                checkAnswer(5);
                return;
            case R.id.sgfsl2_3_xz7:
                checkAnswer(6);
                return;
            case R.id.sgfsl2_3_xz8:
                checkAnswer(7);
                return;
            case R.id.sgfsl2_3_xz9:
                checkAnswer(8);
                return;
            default:
        }
    }

    /**
     * Plays the correct voice and shows the success mark. After one second it decides what the
     * answer led to: the end of the game, the next step, or another answer in the same step.
     */
    private final void showCorrectFeedback() {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceCorrect());
        playMusic(sb.toString());
        // sgfsl2_3_succ is the same view that showWrongFeedback uses for its error mark, so each
        // feedback runnable clears it.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.sgfslSuccessFocusImage);
        // All step and count bookkeeping waits for this runnable. During the second, inputEnabled
        // stays false and center presses do not select.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
                // The end test reads correctCount before it is raised, so step 3 ends on its sixth
                // correct answer. The first five raise the count from 0 to 5, and the sixth sees 5
                // here.
                if (SGFSL4_5Activity.getStep(SGFSL4_5Activity.this) == 3 && SGFSL4_5Activity.getCorrectCount(SGFSL4_5Activity.this) == 5) {
                    CountDownTimer timer = SGFSL4_5Activity.getTimer(SGFSL4_5Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // finishing makes the next center press close the activity. inputEnabled stays
                    // false on this path, so no tile can be chosen any more.
                    SGFSL4_5Activity.setFinishing(SGFSL4_5Activity.this, true);
                    SGFSL4_5Activity activity = SGFSL4_5Activity.this;
                    // finishGame gets the score after all penalties. For example, three wrong
                    // answers from 100 give 85.
                    activity.finishGame(SGFSL4_5Activity.getScore(activity));
                    ImageView imageView = (ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder sb = new StringBuilder();
                    GameListResponse2.GameInfo data = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    sb.append(data.getHrefPrefix());
                    GameListResponse2.GameInfo data2 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    sb.append(data2.getImagesFocus());
                    GlideUtils.loadImage(imageView, sb.toString());
                    // The final score is also written to the fenshu text view shown with the focus
                    // image.
                    TextView textView = (TextView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    textView.setText(String.valueOf(SGFSL4_5Activity.getScore(SGFSL4_5Activity.this)));
                    SGFSL4_5Activity activity2 = SGFSL4_5Activity.this;
                    StringBuilder sb2 = new StringBuilder();
                    GameListResponse2.GameInfo data3 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    sb2.append(data3.getHrefPrefix());
                    GameListResponse2.GameInfo data4 = SGFSL4_5Activity.getGameBean(SGFSL4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    sb2.append(data4.getVoiceSuccess());
                    activity2.playMusic(sb2.toString());
                    return;
                }
                // The count is raised after the answer's slot was filled, because checkAnswer used
                // the old value as the slot index.
                SGFSL4_5Activity.setCorrectCount(SGFSL4_5Activity.this, SGFSL4_5Activity.getCorrectCount(SGFSL4_5Activity.this) + 1);
                // Step 1 needs five correct answers and step 2 needs six. In step 1 the fifth
                // answer raises the count from 4 to 5. Advancing calls resetRound, which sets
                // correctCount back to 0, clears the slots and shows the new target.
                if ((SGFSL4_5Activity.getStep(SGFSL4_5Activity.this) == 1 && SGFSL4_5Activity.getCorrectCount(SGFSL4_5Activity.this) == 5) || (SGFSL4_5Activity.getStep(SGFSL4_5Activity.this) == 2 && SGFSL4_5Activity.getCorrectCount(SGFSL4_5Activity.this) == 6)) {
                    SGFSL4_5Activity.setStep(SGFSL4_5Activity.this, SGFSL4_5Activity.getStep(SGFSL4_5Activity.this) + 1);
                    SGFSL4_5Activity.restartRound(SGFSL4_5Activity.this);
                }
                // Input reopens only after the delay, on both the same-step and the next-step
                // paths.
                SGFSL4_5Activity.setInputEnabled(SGFSL4_5Activity.this, true);
            }
        }, 1000);
    }

    /**
     * Costs 5 points per wrong answer while the score is above 60. From 100 the score goes 95, 90
     * and so on down to 60, then stays at 60.
     */
    private final void showWrongFeedback() {
        int i = this.score;
        if (i <= 60) {
            this.score = i;
        } else {
            this.score = i - 5;
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceError());
        playMusic(sb.toString());
        // Shows the error image in the same view that holds the success mark.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.sgfslErrorFocusImage);
        // After one second the mark is cleared and input reopens. Step, correctCount and indexList
        // are untouched, so the player retries within the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SGFSL4_5Activity.this.findCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
                SGFSL4_5Activity.setInputEnabled(SGFSL4_5Activity.this, true);
            }
        }, 1000);
    }

    /**
     * Looks a view up once and serves later calls from viewCache, keyed by the boxed id. If
     * findViewById returns null, that null is stored, and the next call finds null again and
     * repeats the lookup.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGameData, since its success callback looks up views in
        // it.
        setContentView((int) R.layout.act_sgfsl4_5);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        // KEYCODE_DPAD_CENTER
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Once the game has ended, any center press closes the screen.
            if (this.finishing) {
                finish();
            } else if (this.restarting) {
                // A restart returns to the rules page at step 1 and fetches the game again, which
                // rebuilds the tiles, reshuffles indexList and calls resetRound. The score is left
                // as it is.
                this.restarting = false;
                this.rulesPage = true;
                this.firstRound = true;
                this.step = 1;
                loadGameData();
            } else if (this.rulesPage) {
                ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1)).requestFocus();
                if (this.firstRound) {
                    // answerCount is counted up by checkAnswer. Here it is reset only on the first
                    // start after a load, not on later returns from the rules page.
                    answerCount = 0;
                    resetStartTime();
                    this.firstRound = false;
                }
                // Leaving the rules page: focus was moved to the first tile above, input opens,
                // the rules image is cleared, and mediaPlayer is stopped so its current audio does
                // not run into play.
                this.inputEnabled = true;
                this.rulesPage = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // inputEnabled is cleared before handleSelection, so a second press before the
                // feedback runnable fires is dropped.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Judges tile i. It is correct when step equals the seq of the first extra of
     * imagesList[indexList[i]]. A correct answer puts the step's answer image into slot
     * correctCount and deals the tile its next image; a wrong one only runs the penalty. Every
     * call, right or wrong, adds one to answerCount.
     */
    private final void checkAnswer(int i) {
        answerCount++;
        int currentStep = this.step;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        ArrayList<Integer> arrayList = this.indexList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Object obj = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "list[i]");
        GameListResponse2.GameInfo.GameImage gameImage = imagesList.get(((Number) obj).intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list[i]]");
        // For example, at step 2 a tile whose entry is 1 is correct only if
        // imagesList[1].extraList[0].seq is 2.
        if (currentStep == gameImage.getExtraList().get(0).getSeq()) {
            ArrayList<ImageView> arrayList2 = this.picViews;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList");
            }
            // The slot index is correctCount before showCorrectFeedback raises it, so slots fill
            // 0, 1, 2 in order. Only six slots exist, matching the six answers that steps 2 and 3
            // take.
            ImageView imageView = arrayList2.get(this.correctCount);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb.append(data2.getHrefPrefix());
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            // The slot shows the first extra image of the current step's own entry,
            // imagesList[step - 1], not the image of the chosen tile.
            GameListResponse2.GameInfo.GameImage gameImage2 = data3.getImagesList().get(this.step - 1);
            Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[setp - 1]");
            sb.append(gameImage2.getExtraList().get(0).getImage());
            GlideUtils.loadImage(imageView, sb.toString());
            GameListResponse2 bean4 = this.gameBean;
            if (bean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data4 = bean4.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
            ArrayList<Integer> arrayList3;
            int nextIndex;
            // The chosen tile moves on to the next imagesList entry while step is below the list
            // size, and wraps to 0 at the last step. With three images and a tile holding 1, a
            // correct pick gives 2 at step 2 and 0 at step 3.
            if (data4.getImagesList().size() > this.step) {
                arrayList3 = this.indexList;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                ArrayList<Integer> arrayList4 = this.indexList;
                if (arrayList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                Object obj2 = arrayList4.get(i);
                nextIndex = ((Number) obj2).intValue() + 1;
            } else {
                arrayList3 = this.indexList;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                nextIndex = 0;
            }
            arrayList3.set(i, nextIndex);
            ArrayList<ImageView> arrayList6 = this.optionViews;
            if (arrayList6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList1");
            }
            // The tile is redrawn from its new entry and faded in from transparent over one
            // second, the same span as the feedback delay.
            ImageView imageView2 = arrayList6.get(i);
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 bean5 = this.gameBean;
            if (bean5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data5 = bean5.getData();
            Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
            sb2.append(data5.getHrefPrefix());
            GameListResponse2 bean6 = this.gameBean;
            if (bean6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data6 = bean6.getData();
            Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
            List<GameListResponse2.GameInfo.GameImage> imagesList2 = data6.getImagesList();
            ArrayList<Integer> arrayList7 = this.indexList;
            if (arrayList7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
            }
            Object obj3 = arrayList7.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj3, "list[i]");
            GameListResponse2.GameInfo.GameImage gameImage3 = imagesList2.get(((Number) obj3).intValue());
            Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[list[i]]");
            sb2.append(gameImage3.getExtraList().get(0).getImage());
            GlideUtils.loadImage(imageView2, sb2.toString());
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000);
            ArrayList<ImageView> arrayList8 = this.optionViews;
            if (arrayList8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList1");
            }
            arrayList8.get(i).startAnimation(alphaAnimation);
            // The step and game-end checks run in the delayed runnable of showCorrectFeedback,
            // after the slot and tile here are updated.
            showCorrectFeedback();
        } else {
            // A wrong pick leaves the tile, its entry and the slots unchanged.
            showWrongFeedback();
        }
    }
}
