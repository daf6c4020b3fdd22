/*
 * Runs a three-step picture-matching game driven by the D-pad: it fetches one game record by id,
 * shows three pictures in a fixed row plus three answer tiles in shuffled order, and for each step
 * the player must pick the tile whose image matches the highlighted picture. loadGame builds every
 * image and focus listener from the response and then calls showPictures, which highlights the
 * picture for the current step and restarts the sway animation in startRotation. Centre-key
 * presses go through onKeyDown, which first dismisses the rules overlay and afterwards sends the
 * focused tile through onSelectFocus to checkAnswer. onCorrectAnswer and onWrongAnswer each show
 * one second of feedback before input is accepted again. The fields step, list, score, canPress
 * and ruleShown are state shared by all these methods, and gameBean must be set by a successful
 * load before any of them run.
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

public final class HKDHYS2_3Activity extends BaseGameActivity {


    /**
     * Parsed response from the last successful load. It is assigned only in onSuccess, and every
     * later method reads URLs and image lists through it; each read goes through the Kotlin check
     * that throws UninitializedPropertyAccessException while it is unset.
     */
    private GameListResponse2 gameBean;
    /**
     * 1-based number of the step being played, from 1 to 3. It picks the highlighted picture in
     * showPictures, the view rotated through ivList[step - 1], and the expected image
     * imagesList[step - 1] in checkAnswer.
     */
    private int step = 1;
    private int startStep = 1;
    /**
     * True while the rules overlay is up, which is the state right after loading. While it is
     * true, a centre press dismisses the overlay instead of answering. The delayed rules voice in
     * loadGame plays only if this is still true when its timer fires.
     */
    private boolean ruleShown = true;
    /**
     * Makes only the first dismissal of the rules reset answerCount and the start time. Reopening
     * the rules later from guize_pic does not reset them again.
     */
    private boolean firstTime = true;
    /**
     * Shuffled copy of 0, 1, 2. Slot k (tile xz1, xz2 or xz3 for k = 0, 1, 2) shows
     * imagesList[list[k]], so with list = [2, 0, 1] tile xz2 holds image 0.
     */
    private ArrayList<Integer> list;
    /**
     * The three picture views pic1, pic2, pic3 in step order, not shuffled. startRotation and
     * onCorrectAnswer index it by step - 1.
     */
    private ArrayList<ImageView> ivList;
    private ThreadLocalRandom random;
    /**
     * Starts at 100, goes down by 5 for each wrong answer but not below 60, and is passed to
     * finishGame after the third correct step.
     */
    private int score = 100;
    /**
     * Input lock. onKeyDown clears it before calling onSelectFocus, so presses during the
     * one-second feedback are ignored. The feedback runnables set it back to true.
     */
    private boolean canPress = true;
    /**
     * The currently running one-second sway timer. It is replaced on every restart, so only this
     * reference can stop the loop.
     */
    private CountDownTimer rotateTimer;
    private CountDownTimer delayTimer;
    /**
     * Set after the third correct answer. The next centre press then closes the activity.
     */
    private boolean finished;
    /**
     * When true, the next centre press resets step and the rule flags and calls loadGame again
     * instead of playing.
     */
    private boolean needRestart;
    /**
     * Raw map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Fetches the game record with an OkGo GET to gameSeriesGetGameUrl, passing the id from the
     * intent's "bundle" extra and tagging the request with this activity. The
     * JsonCallbackWithLoading callback parses the JSON into GameListResponse2. Any failure ends
     * the activity: a transport error shows message 2, an empty body shows message 1, and a code
     * other than 200 shows the server's message.
     */
    private final void loadGame() {
        Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        // A missing bundle leaves the id at 0, which is still sent to the server.
        if ((bundleExtra != null)) id = bundleExtra.getInt("id");

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            // There is no retry: the activity closes after the toast.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                HKDHYS2_3Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // The body is read twice, and only a non-null body moves on. A null body goes to
                // the else branch at the end, which shows error message 1.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    HKDHYS2_3Activity.this.gameBean = body;
                    // Only code 200 counts as success. Any other code shows gameBean's message and
                    // closes. gameBean has already been replaced at this point.
                    if (HKDHYS2_3Activity.this.gameBean.getCode() == 200) {
                        // The order pic1, pic2, pic3 is the step order. The sway animation rotates
                        // ivList[step - 1], so this order must match the switch in showPictures.
                        ImageView[] views = new ImageView[3];
                        views[0] = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_pic1);
                        views[1] = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_pic2);
                        views[2] = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_pic3);
                        HKDHYS2_3Activity.this.ivList = CollectionsKt.arrayListOf(views);
                        // Builds the slot permutation and shuffles it in place with the default
                        // random source. For example, [0, 1, 2] might become [1, 2, 0], so tile
                        // xz1 shows image 1 and image 0 lands on tile xz3.
                        HKDHYS2_3Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
                        Collections.shuffle(HKDHYS2_3Activity.this.list);
                        // Each remote URL here is hrefPrefix followed by a relative path from the
                        // same response. The overlay guize gets the rules image "images" here, and
                        // the age and background views below get logo and bgImages.
                        ImageView guizeView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder bg = new StringBuilder();
                        GameListResponse2 bean01 = HKDHYS2_3Activity.this.gameBean;
                        if (bean01 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data01 = bean01.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data01, "gameBean.data");
                        StringBuilder rule0 = bg.append(data01.getHrefPrefix());
                        GameListResponse2 bean02 = HKDHYS2_3Activity.this.gameBean;
                        if (bean02 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data02 = bean02.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data02, "gameBean.data");
                        GlideUtils.loadImage(guizeView, rule0.append(data02.getImages()).toString());
                        ImageView ageView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        StringBuilder ag = new StringBuilder();
                        GameListResponse2 bean03 = HKDHYS2_3Activity.this.gameBean;
                        if (bean03 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data03 = bean03.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data03, "gameBean.data");
                        StringBuilder age0 = ag.append(data03.getHrefPrefix());
                        GameListResponse2 bean04 = HKDHYS2_3Activity.this.gameBean;
                        if (bean04 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data04 = bean04.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data04, "gameBean.data");
                        GlideUtils.loadImage(ageView, age0.append(data04.getLogo()).toString());
                        ImageView bjView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        StringBuilder bj = new StringBuilder();
                        GameListResponse2 bean05 = HKDHYS2_3Activity.this.gameBean;
                        if (bean05 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data05 = bean05.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data05, "gameBean.data");
                        StringBuilder bjbj = bj.append(data05.getHrefPrefix());
                        GameListResponse2 bean06 = HKDHYS2_3Activity.this.gameBean;
                        if (bean06 == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo data06 = bean06.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data06, "gameBean.data");
                        GlideUtils.loadImage(bjView, bjbj.append(data06.getBgImages()).toString());
                        // The rules button guize_pic uses a fixed server image. Its focus listener
                        // below swaps it for the focused version.
                        GlideUtils.loadImage((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleImage);

                        // Plays the intro voice at once. The Handler below plays voiceHome 1500 ms
                        // later.
                        StringBuilder voiceBuilder = new StringBuilder();
                        GameListResponse2 voiceBean = HKDHYS2_3Activity.this.gameBean;
                        if (voiceBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        GameListResponse2.GameInfo voiceInfo = voiceBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(voiceInfo, "gameBean.data");
                        StringBuilder voicePrefix = voiceBuilder.append(voiceInfo.getHrefPrefix());
                        voiceBean = HKDHYS2_3Activity.this.gameBean;
                        if (voiceBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        voiceInfo = voiceBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(voiceInfo, "gameBean.data");
                        String voiceUrl = voicePrefix.append(voiceInfo.getVoice()).toString();
                        HKDHYS2_3Activity.this.playMusic(voiceUrl);
                        // After the intro voice, read the rules aloud if they are still shown
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            // If the player dismissed the rules within those 1.5 seconds,
                            // ruleShown is false and the rules voice is skipped.
                            public final void run() {
                                if (HKDHYS2_3Activity.this.ruleShown) {
                                    StringBuilder homeBuilder = new StringBuilder();
                                    GameListResponse2 homeBean = HKDHYS2_3Activity.this.gameBean;
                                    if (homeBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    GameListResponse2.GameInfo homeInfo = homeBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeInfo, "gameBean.data");
                                    StringBuilder homePrefix = homeBuilder.append(homeInfo.getHrefPrefix());
                                    homeBean = HKDHYS2_3Activity.this.gameBean;
                                    if (homeBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    homeInfo = homeBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeInfo, "gameBean.data");
                                    String homeUrl = homePrefix.append(homeInfo.getVoiceHome()).toString();
                                    HKDHYS2_3Activity.this.playMusic(homeUrl);
                                } else {
                                    return;
                                }
                            }
                        }), 1500L);
                        // Fills the three answer tiles with the blurred variant of their shuffled
                        // image: tile k gets imagesList[list[k]].imageBlur. With list = [2, 0, 1],
                        // xz1 shows image 2 blurred, xz2 image 0 and xz3 image 1. imagesList needs
                        // at least three entries, or get throws IndexOutOfBoundsException.
                        StringBuilder blurBuilder = new StringBuilder();
                        GameListResponse2 bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        GameListResponse2.GameInfo info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        StringBuilder prefixBuilder = blurBuilder.append(info.getHrefPrefix());
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = info.getImagesList();
                        Integer index = (Integer) HKDHYS2_3Activity.this.list.get(0);
                        Intrinsics.checkExpressionValueIsNotNull(index, "list[0]");
                        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage) imagesList.get(index.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[0]]");
                        String url = prefixBuilder.append(image.getImageBlur()).toString();
                        GlideUtils.loadImage((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1), url);
                        blurBuilder = new StringBuilder();
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixBuilder = blurBuilder.append(info.getHrefPrefix());
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        imagesList = info.getImagesList();
                        index = (Integer) HKDHYS2_3Activity.this.list.get(1);
                        Intrinsics.checkExpressionValueIsNotNull(index, "list[1]");
                        image = (GameListResponse2.GameInfo.GameImage) imagesList.get(index.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[1]]");
                        url = prefixBuilder.append(image.getImageBlur()).toString();
                        GlideUtils.loadImage((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2), url);
                        blurBuilder = new StringBuilder();
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixBuilder = blurBuilder.append(info.getHrefPrefix());
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        imagesList = info.getImagesList();
                        index = (Integer) HKDHYS2_3Activity.this.list.get(2);
                        Intrinsics.checkExpressionValueIsNotNull(index, "list[2]");
                        image = (GameListResponse2.GameInfo.GameImage) imagesList.get(index.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[2]]");
                        url = prefixBuilder.append(image.getImageBlur()).toString();
                        GlideUtils.loadImage((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3), url);
                        blurBuilder = new StringBuilder();
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefixBuilder = blurBuilder.append(info.getHrefPrefix());
                        bean = HKDHYS2_3Activity.this.gameBean;
                        if (bean == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }

                        info = bean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        // This loads xz1 again with the same blurred image of list[0].
                        image = (GameListResponse2.GameInfo.GameImage) info.getImagesList().get(((Integer) HKDHYS2_3Activity.this.list.get(0)).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[0]]");
                        url = prefixBuilder.append(image.getImageBlur()).toString();
                        GlideUtils.loadImage((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1), url);
                        // Swaps the rules button between its focused and normal server images as
                        // D-pad focus moves onto or off it.
                        ImageView guizePicView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guizePicView, "guize_pic");
                        guizePicView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean focus) {
                                ImageView ruleView;
                                String ruleUrl;
                                if (focus) {
                                    ruleView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    ruleUrl = ServerUrls.hkdhysRuleFocusImage;
                                } else {
                                    ruleView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    ruleUrl = ServerUrls.hkdhysRuleImage;
                                }

                                GlideUtils.loadImage(ruleView, ruleUrl);
                            }
                        }));
                        // Focus on tile xz1 shows the sharp imageFocus of imagesList[list[0]] and
                        // a finger icon in xz1_sz. Losing focus restores the blurred image and
                        // clears the icon. list is read when the focus event happens, so a
                        // reshuffle on reload is picked up.
                        ImageView xz1View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(xz1View, "hkdhys2_3_xz1");
                        xz1View.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean focus) {
                                List<GameListResponse2.GameInfo.GameImage> images;
                                StringBuilder prefix;
                                GameListResponse2 focusBean;
                                Integer position;
                                GameListResponse2.GameInfo.GameImage item;
                                String itemUrl;
                                if (focus) {
                                    ImageView xz1View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    itemUrl = prefix.append(item.getImageFocus()).toString();
                                    GlideUtils.loadImage(xz1View, itemUrl);
                                    ImageView xz1ImageView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1_sz);
                                    GlideUtils.loadImage(xz1ImageView, ServerUrls.hkdhysFingerImage);
                                } else {
                                    ImageView xz1View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[0]]");
                                    itemUrl = prefix.append(item.getImageBlur()).toString();
                                    GlideUtils.loadImage(xz1View, itemUrl);
                                    ((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Same focus swap as for xz1, for tile xz2, slot list[1] and icon view
                        // xz2_sz.
                        ImageView xz2View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(xz2View, "hkdhys2_3_xz2");
                        xz2View.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean focus) {
                                List<GameListResponse2.GameInfo.GameImage> images;
                                StringBuilder prefix;
                                GameListResponse2 focusBean;
                                Integer position;
                                GameListResponse2.GameInfo.GameImage item;
                                String itemUrl;
                                if (focus) {
                                    ImageView xz2View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    itemUrl = prefix.append(item.getImageFocus()).toString();
                                    GlideUtils.loadImage(xz2View, itemUrl);
                                    ImageView xz2ImageView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2_sz);
                                    GlideUtils.loadImage(xz2ImageView, ServerUrls.hkdhysFingerImage);
                                } else {
                                    ImageView xz2View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[1]]");
                                    itemUrl = prefix.append(item.getImageBlur()).toString();
                                    GlideUtils.loadImage(xz2View, itemUrl);
                                    ((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Same focus swap as for xz1, for tile xz3, slot list[2] and icon view
                        // xz3_sz.
                        ImageView xz3View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(xz3View, "hkdhys2_3_xz3");
                        xz3View.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean focus) {
                                List<GameListResponse2.GameInfo.GameImage> images;
                                StringBuilder prefix;
                                GameListResponse2 focusBean;
                                Integer position;
                                GameListResponse2.GameInfo.GameImage item;
                                String itemUrl;
                                if (focus) {
                                    ImageView xz3View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    itemUrl = prefix.append(item.getImageFocus()).toString();
                                    GlideUtils.loadImage(xz3View, itemUrl);
                                    ImageView xz3ImageView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3_sz);
                                    GlideUtils.loadImage(xz3ImageView, ServerUrls.hkdhysFingerImage);
                                } else {
                                    ImageView xz3View = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    prefix = builder.append(data.getHrefPrefix());
                                    focusBean = HKDHYS2_3Activity.this.gameBean;
                                    if (focusBean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameListResponse2.GameInfo data1 = focusBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    images = data1.getImagesList();
                                    position = (Integer) HKDHYS2_3Activity.this.list.get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                                    item = (GameListResponse2.GameInfo.GameImage) images.get(position.intValue());
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[list[2]]");
                                    itemUrl = prefix.append(item.getImageBlur()).toString();
                                    GlideUtils.loadImage(xz3View, itemUrl);
                                    ((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_xz3_sz)).setImageBitmap(null);

                                }
                            }
                        }));
                        // Runs only after all views and listeners are set up. It starts step play
                        // with the current value of step, which is 1 on a fresh load or restart.
                        HKDHYS2_3Activity.this.showPictures();
                    } else {
                        // A non-200 code still has a parsed body, so its message is shown before
                        // the activity closes.
                        ToastUtils.showMessage(HKDHYS2_3Activity.this.gameBean.getMessage());
                        HKDHYS2_3Activity.this.finish();
                    }
                } else {
                    // Reached when the callback gets no body. It uses error message 1, unlike the
                    // transport error path, which uses 2.
                    ToastUtils.showErrorMessage(1);
                    HKDHYS2_3Activity.this.finish();
                }
            }
        });
    }

    /**
     * Redraws all three pictures in fixed order from imagesList[0..2].image, then overwrites the
     * current step's picture with its imageShow version so that one stands out, and finally
     * restarts the sway on that picture. It is called once after loading and once after each
     * correct answer that is not the last.
     */
    private final void showPictures() {
        ImageView picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic1);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        GameListResponse2.GameInfo info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        builder = builder.append(info.getHrefPrefix());
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        String image = ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(0)).getImage();
        builder = builder.append(image);
        String url = builder.toString();
        GlideUtils.loadImage(picView, url);
        picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic2);
        builder = new StringBuilder();
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        builder = builder.append(info.getHrefPrefix());
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        image = ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(1)).getImage();
        builder = builder.append(image);
        url = builder.toString();
        GlideUtils.loadImage(picView, url);
        picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic3);
        builder = new StringBuilder();
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        builder = builder.append(info.getHrefPrefix());
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        image = ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(2)).getImage();
        builder = builder.append(image);
        url = builder.toString();
        GlideUtils.loadImage(picView, url);

        // Highlight the picture of the current step
        StringBuilder showBuilder;
        // A step outside 1..3 matches no case and leaves all three pictures plain. Case 3 has no
        // break and falls into the empty default.
        switch (step) {
            case 1:
                picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic1);
                showBuilder = new StringBuilder();
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                showBuilder = showBuilder.append(info.getHrefPrefix());
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                image = (String) ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(0)).getImageShow();
                showBuilder = showBuilder.append(image);
                url = showBuilder.toString();
                GlideUtils.loadImage(picView, url);
                break;
            case 2:
                picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic2);
                showBuilder = new StringBuilder();
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                showBuilder = showBuilder.append(info.getHrefPrefix());
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                image = (String) ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(1)).getImageShow();
                showBuilder = showBuilder.append(image);
                url = showBuilder.toString();
                GlideUtils.loadImage(picView, url);
                break;
            case 3:
                picView = (ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_pic3);
                showBuilder = new StringBuilder();
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                showBuilder = showBuilder.append(info.getHrefPrefix());
                bean = gameBean;
                if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                info = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                image = (String) ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(2)).getImageShow();
                showBuilder = showBuilder.append(image);
                url = showBuilder.toString();
                GlideUtils.loadImage(picView, url);
            default:
        }

        // The old timer is stopped before a new one starts, so two timers never rotate pictures at
        // once. The new cycle starts from rotation 0 on the new step's picture.
        if ((this.rotateTimer != null)) this.rotateTimer.cancel();

        this.startRotation();
    }

    // Wobbles the current step's picture back and forth, restarting every second
    private final void startRotation() {
        // A CountDownTimer of 1000 ms with 50 ms ticks. onFinish calls this method again, so it
        // repeats until cancelled. Each call cancels the previous timer first, so the loop stays
        // single.
        if ((this.rotateTimer != null)) this.rotateTimer.cancel();

        // Each tick sets the rotation of ivList[step - 1] from the time left, using integer
        // division by 50, through four 250 ms quarters. It rises from 0 to +5 degrees, falls back
        // to 0, drops to -5 degrees, then returns to 0. Since step is read on every tick, the loop
        // moves to a new picture as soon as step changes.
        this.rotateTimer = (CountDownTimer) (new CountDownTimer(1000L, 50L) {
            public void onFinish() {
                HKDHYS2_3Activity.this.startRotation();
            }

            public void onTick(long millisUntilFinished) {
                ImageView current;
                // First quarter, 1000 down to 751 ms: 5 - (m - 750) / 50. At m = 1000 that is 5 -
                // 5 = 0, at m = 800 it is 5 - 1 = 4, and at m = 760 it is 5.
                if (millisUntilFinished > 750L) {
                    current = (ImageView) HKDHYS2_3Activity.this.ivList.get(HKDHYS2_3Activity.this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "ivList[setp-1]");
                    current.setRotation((float) 5 - (millisUntilFinished - 750L) / 50);
                } else if (millisUntilFinished > 500L) {
                    current = (ImageView) HKDHYS2_3Activity.this.ivList.get(HKDHYS2_3Activity.this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "ivList[setp-1]");
                    current.setRotation((float) ((millisUntilFinished - 500L) / 50));
                } else if (millisUntilFinished <= 250L) {
                    current = (ImageView) HKDHYS2_3Activity.this.ivList.get(HKDHYS2_3Activity.this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "ivList[setp-1]");
                    current.setRotation(-((float) (millisUntilFinished / 50L)));
                } else {
                    current = (ImageView) HKDHYS2_3Activity.this.ivList.get(HKDHYS2_3Activity.this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "ivList[setp-1]");
                    current.setRotation(-((float) (5 - (millisUntilFinished - 250L) / 50)));
                }

            }
        }).start();
    }

    /**
     * Checks tile slot i (0 to 2) by comparing the seq of the image on that tile,
     * imagesList[list[i]], with the seq of the image for the current step, imagesList[step - 1],
     * using null-safe equality. For example, with list = [2, 0, 1] and step = 1, slot 1 holds
     * image 0 and is correct. If two images share a seq, either tile counts as correct.
     */
    private final void checkAnswer(int i) {
        // answerCount is inherited from BaseGameActivity. It counts every attempt, right or wrong,
        // and is reset when the rules are first dismissed.
        answerCount++;
        GameListResponse2 bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        GameListResponse2.GameInfo info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = info.getImagesList();
        Integer chosenIndex = this.list.get(i);
        Intrinsics.checkExpressionValueIsNotNull(chosenIndex, "list[i]");
        Object chosen = imagesList.get(chosenIndex.intValue());
        Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[list[i]]");
        Object seq = ((GameListResponse2.GameInfo.GameImage) chosen).getSeq();
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        Object expected = info.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(expected, "gameBean.data.imagesList[setp - 1]");
        if (Intrinsics.areEqual(seq, ((GameListResponse2.GameInfo.GameImage) expected).getSeq())) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }

    }

    /**
     * Plays the correct voice and shows the success mark in the shared hkdhys2_3_succ view. After
     * 1000 ms it either ends the game on step 3 or moves to the next step. canPress stays false
     * until that runnable runs.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        GameListResponse2.GameInfo info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        builder = builder.append(info.getHrefPrefix());
        bean = gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        this.playMusic(builder.append(info.getVoiceCorrect()).toString());
        // The same hkdhys2_3_succ view also shows the error mark in onWrongAnswer. The delayed
        // runnable clears it in both cases.
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysSuccessImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            // Runs one second later on the Handler's thread. It reads step at that moment, which
            // is unchanged because input is locked in the meantime.
            public final void run() {
                ((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
                // The third correct answer ends the game. finished is set before finishGame so
                // that the next centre press closes the activity. canPress is not released on this
                // path.
                if (HKDHYS2_3Activity.this.step == 3) {
                    if (delayTimer != null) {
                        HKDHYS2_3Activity.this.delayTimer.cancel();
                    }
                    finished = true;
                    // Passes the final score, between 60 and 100, to the inherited finishGame.
                    HKDHYS2_3Activity.this.finishGame(score);
                    ImageView guizeView = (ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder focusBuilder = new StringBuilder();
                    GameListResponse2 focusBean = gameBean;
                    if (focusBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    GameListResponse2.GameInfo focusInfo = focusBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(focusInfo, "gameBean.data");
                    focusBuilder = focusBuilder.append(focusInfo.getHrefPrefix());
                    focusBean = gameBean;
                    if (focusBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    focusInfo = focusBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(focusInfo, "gameBean.data");
                    // Reuses the guize overlay for the end screen, loading the response's
                    // imagesFocus, and writes the score into the fenshu text view before playing
                    // the success voice.
                    String focusUrl = focusBuilder.append(focusInfo.getImagesFocus()).toString();
                    GlideUtils.loadImage(guizeView, focusUrl);
                    TextView scoreView = (TextView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(score));
                    StringBuilder successBuilder = new StringBuilder();
                    GameListResponse2 successBean = gameBean;
                    if (successBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    GameListResponse2.GameInfo successInfo = successBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(successInfo, "gameBean.data");
                    successBuilder = successBuilder.append(successInfo.getHrefPrefix());
                    successBean = gameBean;
                    if (successBean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    successInfo = successBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(successInfo, "gameBean.data");
                    HKDHYS2_3Activity.this.playMusic(successBuilder.append(successInfo.getVoiceSuccess()).toString());
                } else if (!HKDHYS2_3Activity.this.isDestroyed()) {
                    // The old picture is set back to 0 degrees before step changes; otherwise it
                    // would stay tilted at whatever angle the last tick left. Input is then
                    // unlocked and step is raised. showPictures must run after the increment so it
                    // highlights and sways the new picture.
                    ImageView current = (ImageView) HKDHYS2_3Activity.this.ivList.get(HKDHYS2_3Activity.this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "ivList[setp-1]");
                    current.setRotation(0.0F);
                    HKDHYS2_3Activity.this.canPress = true;
                    HKDHYS2_3Activity.this.step = HKDHYS2_3Activity.this.step + 1;
                    HKDHYS2_3Activity.this.showPictures();
                }

            }
        }), 1000L);
    }

    /**
     * Costs 5 points while the score is above 60, plays the error voice and shows the error mark.
     * After 1000 ms it clears the mark and unlocks input. step is left as it is, so the player
     * retries the same picture.
     */
    private final void onWrongAnswer() {
        // The floor is 60: 100, 95, ..., 65, 60, and at 60 the test fails and the score stays. At
        // most eight wrong answers reduce it.
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        GameListResponse2.GameInfo info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        builder = builder.append(info.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");

        info = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
        String errorVoice = builder.append(info.getVoiceError()).toString();
        this.playMusic(errorVoice);
        // Uses the same view as the success mark. The runnable below clears it.
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysErrorImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                ((ImageView) HKDHYS2_3Activity.this.findCachedView(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
                // Unlocks input only after the feedback, so presses during that second are dropped
                // by onKeyDown.
                canPress = true;
            }
        }), 1000L);
    }

    /**
     * Looks up a view by id once and then serves it from viewCache. The int id is boxed as the map
     * key.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        // A null result from findViewById is stored too, but reads back as a miss, so that id is
        // looked up again on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because its callback looks up every view through
        // findCachedView.
        this.setContentView(R.layout.act_hkdhys2_3);
        this.random = ThreadLocalRandom.current();
        // Starts the network load. Nothing is playable until its callback succeeds and calls
        // showPictures.
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled here. rotateTimer reschedules itself in onFinish, so it must
        // be stopped here.
        if ((this.delayTimer != null)) this.delayTimer.cancel();
        if ((this.rotateTimer != null)) this.rotateTimer.cancel();

    }

    /**
     * Handles only the D-pad centre key, in priority order: close after the game ends, reload when
     * a restart is pending, dismiss the rules overlay, or else answer with the focused tile. Every
     * key, centre included, is still passed on to super.onKeyDown.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Kotlin parameter check: a null event throws before any handling.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the third correct answer, any centre press just closes the activity.
            if (this.finished) {
                this.finish();
            } else if (this.needRestart) {
                needRestart = false;
                this.ruleShown = true;
                this.firstTime = true;
                this.step = 1;
                this.loadGame();
            } else {
                // With the rules showing, the press hides them, moves focus to the first tile and
                // unlocks input. It does not answer.
                if (this.ruleShown) {
                    ((ImageView) findCachedView(ResourceIds.Id.hkdhys2_3_xz1)).requestFocus();
                    // Only the first dismissal resets the inherited answer count and start time,
                    // so the time measured starts when play begins rather than when the rules
                    // reopen.
                    if (firstTime) {
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstTime = false;
                    }

                    this.canPress = true;
                    this.ruleShown = false;
                    ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the inherited mediaPlayer so the rules voice does not keep playing
                    // over the game.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canPress is cleared before onSelectFocus runs. A second press before the
                    // feedback finishes therefore does nothing, and the feedback runnables unlock
                    // it again.
                    if (this.canPress) {
                        this.canPress = false;
                        this.onSelectFocus();
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus in the window. The rules button reopens the rules overlay
     * and replays voiceHome, and the three tiles map to slots 0, 1 and 2 for checkAnswer. Any
     * other focused view returns without checking an answer.
     */
    private final void onSelectFocus() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus may return null when nothing is focused, and the Kotlin check on the next line
        // then throws IllegalStateException.
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Reopening the rules sets ruleShown, so the next centre press goes through the dismiss
        // branch of onKeyDown, which also sets canPress back to true.
        if (focusView.getId() == R.id.guize_pic) {
            this.ruleShown = true;
            ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder ruleBuilder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            GameListResponse2.GameInfo info = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
            StringBuilder rulePrefix = ruleBuilder.append(info.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            info = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
            GlideUtils.loadImage(guizeView, rulePrefix.append(info.getImages()).toString());
            StringBuilder voiceBuilder = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            info = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
            StringBuilder voicePrefix = voiceBuilder.append(info.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            info = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
            this.playMusic(voicePrefix.append(info.getVoiceHome()).toString());
        } else {
            // The ids compared here come from R.id, and the index is the tile slot, not an image
            // index. checkAnswer converts it through list.
            int id = focusView.getId();
            int index;
            if (id == R.id.hkdhys2_3_xz1) {
                index = 0;
            } else if (id == R.id.hkdhys2_3_xz2) {
                index = 1;
            } else if (id == R.id.hkdhys2_3_xz3) {
                index = 2;
            } else {
                return;
            }

            // checkAnswer continues into onCorrectAnswer or onWrongAnswer, and both unlock input
            // after one second, except after the final correct step.
            this.checkAnswer(index);
        }

    }
}
