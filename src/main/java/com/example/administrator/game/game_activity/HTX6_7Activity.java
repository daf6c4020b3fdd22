/*
 * Runs a ten-step matching game driven by the remote's centre key. loadGame fetches a game
 * definition by id and fills two shuffled lists: list orders five image indices across the choice
 * buttons xz1..xz5, and list1 orders ten cards, two of each index, across pic1..pic10.
 * showCurrentCard marks the slot for the step held in setp, and each centre press goes through
 * onKeyDown, handleSelect and checkAnswer. checkAnswer compares the seq values of the chosen image
 * and the current card, then onCorrect or onWrong shows feedback for one second while canSelect
 * blocks further answers. onCorrect advances setp until step ten ends the game with the score, and
 * onWrong takes 5 points per mistake down to 60.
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
import com.example.administrator.game.model.GameListResponse2;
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

public final class HTX6_7Activity extends BaseGameActivity {
    /**
     * Views already looked up by id, filled lazily by findCachedView so each id goes through
     * findViewById only once.
     */
    private HashMap viewCache;
    // Shuffled image indices shown on the five choice slots
    private ArrayList<Integer> list;
    // Shuffled card sequence, every image index appears twice
    private ArrayList<Integer> list1;
    /**
     * Ten progress slots (pic11..pic101) in step order. The slot at setp-1 shows the marker image,
     * then the card's own image once that step is answered correctly.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Cancelled, when non-null, as the last step is answered correctly.
     */
    private CountDownTimer finalCountDownTimer;
    private ThreadLocalRandom localRandom;
    /**
     * Set once step 10 is answered correctly; the next centre press then closes the activity
     * instead of answering.
     */
    private boolean finished;
    /**
     * When true, the next centre press resets setp, isFirst and isTimeing and calls loadGame
     * again, which reshuffles both lists.
     */
    private boolean restartGame;
    /**
     * Server game definition. Every asset URL is built from it and every seq comparison reads from
     * it, so loadGame must have stored it before the other methods use it.
     */
    private GameListResponse2 localGameBean;
    /**
     * Current step, 1-based, running from 1 to 10. Index setp-1 picks both the card in list1 and
     * the slot in imageViews, so a value outside 1..10 makes get() throw.
     */
    private int setp = 1;
    private int times = 1;
    /**
     * True while the rule screen is up; a centre press then starts play instead of being taken as
     * an answer.
     */
    private boolean isFirst = true;
    /**
     * Stays true until the player first leaves the rule screen in a game, so the start time and
     * answerCount are reset only once even if the rules are reopened.
     */
    private boolean isTimeing = true;
    // Blocks a new answer while the feedback of the previous one is shown
    private boolean canSelect = true;
    /**
     * Starts at 100. onWrong lowers it by 5 per mistake but not below 60, and onCorrect passes it
     * to finishGame at step 10.
     */
    private int score = 100;

    /**
     * Reads "id" from the intent's "bundle" extra, using 0 when the bundle is missing, and
     * requests that game. On a 200 reply it builds the whole board; any other outcome shows a
     * toast and closes the activity. The onKeyDown restart branch calls it again, which reshuffles
     * both lists and registers every listener anew.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error 1, and a non-200 code shows the server's message. Both
                // then fall through to finish() below, because only the 200 branch returns early.
                if ((response != null ? response.body() : null) != null) {
                    HTX6_7Activity.this.localGameBean = response != null ? response.body() : null;
                    if (HTX6_7Activity.this.localGameBean.getCode() == 200) {
                        // Order of the choice buttons: button k shows image list.get(k). For
                        // example, after the shuffle gives [3,0,4,1,2], xz1 shows image 3 and xz3
                        // shows image 4.
                        HTX6_7Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)});
                        ImageView htx2_3_pic11 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic11);
                        ImageView htx2_3_pic21 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic21);
                        ImageView htx2_3_pic31 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic31);
                        ImageView htx2_3_pic41 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic41);
                        ImageView htx2_3_pic51 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic51);
                        ImageView htx2_3_pic61 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic61);
                        ImageView htx2_3_pic71 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic71);
                        ImageView htx2_3_pic81 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic81);
                        ImageView htx2_3_pic91 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic91);
                        ImageView htx2_3_pic101 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic101);
                        // Position k in this list must match card pic(k+1), because checkAnswer
                        // and showCurrentCard both use index setp-1 to reach the slot for the
                        // current card.
                        HTX6_7Activity.this.imageViews = CollectionsKt.arrayListOf(new ImageView[]{htx2_3_pic11, htx2_3_pic21, htx2_3_pic31, htx2_3_pic41, htx2_3_pic51, htx2_3_pic61, htx2_3_pic71, htx2_3_pic81, htx2_3_pic91, htx2_3_pic101});
                        Collections.shuffle(HTX6_7Activity.this.list);
                        ImageView guizeView = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each asset URL is the server's hrefPrefix followed by a relative path
                        // from the game data. The same concatenation repeats for every image and
                        // voice below.
                        stringBuilder.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        stringBuilder.append(HTX6_7Activity.this.localGameBean.getData().getImages());
                        GlideUtils.loadImage(guizeView, stringBuilder.toString());
                        ImageView bjView = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        stringBuilder2.append(HTX6_7Activity.this.localGameBean.getData().getBgImages());
                        GlideUtils.loadImage(bjView, stringBuilder2.toString());
                        ImageView ageView = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.age);
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        stringBuilder3.append(HTX6_7Activity.this.localGameBean.getData().getLogo());
                        GlideUtils.loadImage(ageView, stringBuilder3.toString());
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.htxFrontUnFocusImage);
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        stringBuilder4.append(HTX6_7Activity.this.localGameBean.getData().getVoice());
                        // Plays the intro voice as soon as the board is set up.
                        HTX6_7Activity.this.playMusic(stringBuilder4.toString());
                        // If the player is still on the rule screen after 1.5 s (isFirst still
                        // true), the home voice is played as well. If the rules were already
                        // dismissed, nothing plays.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (HTX6_7Activity.this.isFirst) {
                                    HTX6_7Activity.this.playMusic(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix() + HTX6_7Activity.this.localGameBean.getData().getVoiceHome());
                                }
                            }
                        }, 1500L);
                        ImageView guize_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // The rules button swaps between its focused and unfocused images as focus
                        // moves, giving the remote user a visible cursor.
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                ImageView guizePicView;
                                String imageUrl;
                                if (z) {
                                    guizePicView = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.htxFrontFocusImage;
                                } else {
                                    guizePicView = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.htxFrontUnFocusImage;
                                }
                                GlideUtils.loadImage(guizePicView, imageUrl);
                            }
                        });
                        // All five choice frames start with the blurred background; the focus
                        // listeners registered below switch a frame when it gains or loses focus.
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5), ServerUrls.htxBlurBgImage);
                        // Ten cards, two of each image index 0..4, so after shuffling each index
                        // is the target at exactly two of the ten steps.
                        HTX6_7Activity.this.list1 = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(4)});
                        Collections.shuffle(HTX6_7Activity.this.list1);
                        // Card pic(k) shows imagesList[list1[k-1]].getImage(). Since list1 holds
                        // indices up to 4, getImagesList() needs at least five entries or get()
                        // throws here.
                        ImageView pic1 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic1);
                        StringBuilder stringBuilder5 = new StringBuilder();
                        stringBuilder5.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder5.append(imagesList.get(HTX6_7Activity.this.list1.get(0).intValue()).getImage());
                        GlideUtils.loadImage(pic1, stringBuilder5.toString());
                        ImageView pic2 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic2);
                        StringBuilder stringBuilder6 = new StringBuilder();
                        stringBuilder6.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList2 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder6.append(imagesList2.get(HTX6_7Activity.this.list1.get(1).intValue()).getImage());
                        GlideUtils.loadImage(pic2, stringBuilder6.toString());
                        ImageView pic3 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic3);
                        StringBuilder stringBuilder7 = new StringBuilder();
                        stringBuilder7.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList3 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder7.append(imagesList3.get(HTX6_7Activity.this.list1.get(2).intValue()).getImage());
                        GlideUtils.loadImage(pic3, stringBuilder7.toString());
                        ImageView pic4 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic4);
                        StringBuilder stringBuilder8 = new StringBuilder();
                        stringBuilder8.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList4 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder8.append(imagesList4.get(HTX6_7Activity.this.list1.get(3).intValue()).getImage());
                        GlideUtils.loadImage(pic4, stringBuilder8.toString());
                        ImageView pic5 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic5);
                        StringBuilder stringBuilder9 = new StringBuilder();
                        stringBuilder9.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList5 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder9.append(imagesList5.get(HTX6_7Activity.this.list1.get(4).intValue()).getImage());
                        GlideUtils.loadImage(pic5, stringBuilder9.toString());
                        ImageView pic6 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic6);
                        StringBuilder stringBuilder10 = new StringBuilder();
                        stringBuilder10.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList6 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder10.append(imagesList6.get(HTX6_7Activity.this.list1.get(5).intValue()).getImage());
                        GlideUtils.loadImage(pic6, stringBuilder10.toString());
                        ImageView pic7 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic7);
                        StringBuilder stringBuilder11 = new StringBuilder();
                        stringBuilder11.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList7 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder11.append(imagesList7.get(HTX6_7Activity.this.list1.get(6).intValue()).getImage());
                        GlideUtils.loadImage(pic7, stringBuilder11.toString());
                        ImageView pic8 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic8);
                        StringBuilder stringBuilder12 = new StringBuilder();
                        stringBuilder12.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList8 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder12.append(imagesList8.get(HTX6_7Activity.this.list1.get(7).intValue()).getImage());
                        GlideUtils.loadImage(pic8, stringBuilder12.toString());
                        ImageView pic9 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic9);
                        StringBuilder stringBuilder13 = new StringBuilder();
                        stringBuilder13.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList9 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder13.append(imagesList9.get(HTX6_7Activity.this.list1.get(8).intValue()).getImage());
                        GlideUtils.loadImage(pic9, stringBuilder13.toString());
                        ImageView pic10 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_pic10);
                        StringBuilder stringBuilder14 = new StringBuilder();
                        stringBuilder14.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList10 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder14.append(imagesList10.get(HTX6_7Activity.this.list1.get(9).intValue()).getImage());
                        GlideUtils.loadImage(pic10, stringBuilder14.toString());
                        // Choice buttons show getImageShow rather than getImage, so a choice can
                        // look different from the card it matches. Correctness is decided by seq
                        // in checkAnswer, not by the picture.
                        ImageView htx2_3_xz1_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1_pic);
                        StringBuilder stringBuilder15 = new StringBuilder();
                        stringBuilder15.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList11 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder15.append(imagesList11.get(HTX6_7Activity.this.list.get(0).intValue()).getImageShow());
                        GlideUtils.loadImage(htx2_3_xz1_pic, stringBuilder15.toString());
                        ImageView htx2_3_xz2_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2_pic);
                        StringBuilder stringBuilder16 = new StringBuilder();
                        stringBuilder16.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList12 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder16.append(imagesList12.get(HTX6_7Activity.this.list.get(1).intValue()).getImageShow());
                        GlideUtils.loadImage(htx2_3_xz2_pic, stringBuilder16.toString());
                        ImageView htx2_3_xz3_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3_pic);
                        StringBuilder stringBuilder17 = new StringBuilder();
                        stringBuilder17.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList13 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder17.append(imagesList13.get(HTX6_7Activity.this.list.get(2).intValue()).getImageShow());
                        GlideUtils.loadImage(htx2_3_xz3_pic, stringBuilder17.toString());
                        ImageView htx2_3_xz4_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4_pic);
                        StringBuilder stringBuilder18 = new StringBuilder();
                        stringBuilder18.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList14 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder18.append(imagesList14.get(HTX6_7Activity.this.list.get(3).intValue()).getImageShow());
                        GlideUtils.loadImage(htx2_3_xz4_pic, stringBuilder18.toString());
                        ImageView htx2_3_xz5_pic = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5_pic);
                        StringBuilder stringBuilder19 = new StringBuilder();
                        stringBuilder19.append(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix());
                        List<GameImage> imagesList15 = HTX6_7Activity.this.localGameBean.getData().getImagesList();
                        stringBuilder19.append(imagesList15.get(HTX6_7Activity.this.list.get(4).intValue()).getImageShow());
                        GlideUtils.loadImage(htx2_3_xz5_pic, stringBuilder19.toString());
                        // A focused choice shows the focus frame and a finger animation in its _sz
                        // view. Losing focus restores the blurred frame and clears the finger, so
                        // only the focused choice carries the finger. The same pattern repeats for
                        // xz2..xz5.
                        ImageView htx2_3_xz1 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1);
                        htx2_3_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1_sz), ServerUrls.htxFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz1_sz)).setImageBitmap(null);
                            }
                        });
                        ImageView htx2_3_xz2 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2);
                        htx2_3_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2_sz), ServerUrls.htxFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz2_sz)).setImageBitmap(null);
                            }
                        });
                        ImageView htx2_3_xz3 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3);
                        htx2_3_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3_sz), ServerUrls.htxFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz3_sz)).setImageBitmap(null);
                            }
                        });
                        ImageView htx2_3_xz4 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4);
                        htx2_3_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4_sz), ServerUrls.htxFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxBlurBgImage);
                                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz4_sz)).setImageBitmap(null);
                            }
                        });
                        ImageView htx2_3_xz5 = (ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5);
                        htx2_3_xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5_sz), ServerUrls.htxFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5), ServerUrls.htxBlurBgImage);
                                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_xz5_sz)).setImageBitmap(null);
                            }
                        });
                        // Marks slot 1 as the current step, since setp is 1 at first load and the
                        // restart path sets it back to 1.
                        HTX6_7Activity.this.showCurrentCard();
                        return;
                    }
                    // Server answered but with a non-200 code: its message is shown before the
                    // activity closes.
                    ToastUtils.showMessage(HTX6_7Activity.this.localGameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                HTX6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse failure: error 2 is shown and the activity closes, as there is
                // no game to play.
                ToastUtils.showErrorMessage(2);
                HTX6_7Activity.this.finish();
            }
        });
    }

    /**
     * Puts the focus marker on the slot for the current step. It relies on imageViews being filled
     * by loadGame and on setp being within 1..10.
     */
    private final void showCurrentCard() {
        GlideUtils.loadImage(this.imageViews.get(this.setp - 1), ServerUrls.htx34FocusImage);
    }

    /**
     * Acts on whichever view holds focus when the centre key is pressed. onKeyDown has already set
     * canSelect to false before calling this method.
     */
    private final void handleSelect() {
        Window window = getWindow();
        View focusView = window.getDecorView().findFocus();
        int id = focusView.getId();
        int i;
        // The rules button reopens the rule screen and replays the home voice. isFirst goes back
        // to true, so the next centre press takes onKeyDown's start branch; that branch skips the
        // timer reset because isTimeing is already false.
        if (id == R.id.guize_pic) {
            this.isFirst = true;
            ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(this.localGameBean.getData().getHrefPrefix());
            stringBuilder2.append(this.localGameBean.getData().getImages());
            GlideUtils.loadImage(guizeView, stringBuilder2.toString());
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(this.localGameBean.getData().getHrefPrefix());
            stringBuilder3.append(this.localGameBean.getData().getVoiceHome());
            playMusic(stringBuilder3.toString());
        } else {
            // Maps the focused choice button to its position in list, 0 for xz1 up to 4 for xz5.
            // Focus on any other view returns without checking an answer.
            switch (id) {
                case R.id.htx2_3_xz1:
                    i = 0;
                    break;
                case R.id.htx2_3_xz2:
                    i = 1;
                    break;
                case R.id.htx2_3_xz3:
                    i = 2;
                    break;
                case R.id.htx2_3_xz4:
                    i = 3;
                    break;
                case R.id.htx2_3_xz5:
                    i = 4;
                    break;
                default:
                    return;
            }
            checkAnswer(i);
        }
    }

    /**
     * Counts the attempt, then compares the seq of the chosen image, imagesList[list[i]], with
     * that of the current card, imagesList[list1[setp-1]]. Intrinsics.areEqual does the
     * comparison, so two null seqs also count as a match. Example: with list = [3,0,4,1,2], list1
     * starting with 2 and setp = 1, choosing xz5 gives list[4] = 2, the same image, so the answer
     * is correct. Choosing xz3 gives image 4, which is wrong unless images 4 and 2 share a seq.
     */
    private final void checkAnswer(int i) {
        this.answerCount++;
        List<GameImage> imagesList = this.localGameBean.getData().getImagesList();
        Object seq = imagesList.get(this.list.get(i).intValue()).getSeq();
        List<GameImage> imagesList2 = this.localGameBean.getData().getImagesList();
        if (Intrinsics.areEqual(seq, imagesList2.get(this.list1.get(this.setp - 1).intValue()).getSeq())) {
            // On a match the current slot replaces its marker with the card's own image, leaving a
            // record of the steps already answered.
            ImageView imageView = this.imageViews.get(this.setp - 1);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.localGameBean.getData().getHrefPrefix());
            List<GameImage> imagesList3 = this.localGameBean.getData().getImagesList();
            stringBuilder.append(imagesList3.get(this.list1.get(this.setp - 1).intValue()).getImage());
            GlideUtils.loadImage(imageView, stringBuilder.toString());
            onCorrect();
            return;
        }
        onWrong();
    }

    /**
     * Plays the correct-answer voice and shows the success badge. After one second it clears the
     * badge and either ends the game or moves to the next step. canSelect stays false during that
     * second, so centre presses meanwhile are ignored.
     */
    private final void onCorrect() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.localGameBean.getData().getHrefPrefix());
        stringBuilder.append(this.localGameBean.getData().getVoiceCorrect());
        playMusic(stringBuilder.toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.htx2_3_succ), ServerUrls.htxSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_succ)).setImageBitmap(null);
                // Step 10 is the last card. The game stops, finishGame receives the score, the
                // final image and score text are shown, and finished makes the next centre press
                // close the activity. canSelect is left false, so no further answers are taken.
                if (HTX6_7Activity.this.setp == 10) {
                    CountDownTimer countDownTimer = HTX6_7Activity.this.finalCountDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    HTX6_7Activity.this.finished = true;
                    HTX6_7Activity.this.finishGame(HTX6_7Activity.this.score);
                    GlideUtils.loadImage((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.guize), HTX6_7Activity.this.localGameBean.getData().getHrefPrefix() + HTX6_7Activity.this.localGameBean.getData().getImagesFocus());
                    TextView textView = (TextView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    textView.setText(String.valueOf(HTX6_7Activity.this.score));
                    HTX6_7Activity.this.playMusic(HTX6_7Activity.this.localGameBean.getData().getHrefPrefix() + HTX6_7Activity.this.localGameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enables input, advances to the next step and moves the focus marker to
                    // its slot.
                    HTX6_7Activity.this.canSelect = true;
                    HTX6_7Activity.this.setp = HTX6_7Activity.this.setp + 1;
                    HTX6_7Activity.this.showCurrentCard();
                }
            }
        }, 1000L);
    }

    /**
     * Takes 5 points only while the score is above 60, so it never goes below 60. For example,
     * starting at 100, eight mistakes bring it to 60 and later mistakes leave it there. setp does
     * not change, so the same card must be answered again.
     */
    private final void onWrong() {
        int i = this.score;
        if (i > 60) {
            this.score = i - 5;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.localGameBean.getData().getHrefPrefix());
        stringBuilder.append(this.localGameBean.getData().getVoiceError());
        playMusic(stringBuilder.toString());
        // Shows the error badge in the same view onCorrect uses for success, so only one badge is
        // visible at a time.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.htx2_3_succ), ServerUrls.htxErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) HTX6_7Activity.this.findCachedView(ResourceIds.Id.htx2_3_succ)).setImageBitmap(null);
                // Input is unlocked only after the one-second error feedback has been cleared.
                HTX6_7Activity.this.canSelect = true;
            }
        }, 1000L);
    }

    /**
     * Returns the view with id i, calling findViewById only when the map holds no view for that
     * id, and creates the map on first use. A null lookup result is stored too, but because get()
     * then returns null, the lookup is simply repeated on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGame, because its success callback resolves every view
        // from this layout through findCachedView.
        setContentView(R.layout.act_htx6_7);
        this.localRandom = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key drives the game; every key, including this one, is still passed on
        // to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The checks run in priority order: a finished game closes, a pending restart reloads,
            // the rule screen starts play, and otherwise the press is taken as an answer.
            if (this.finished) {
                finish();
            } else if (this.restartGame) {
                // Restart returns to step 1 with the rule screen up and the timer due to be reset
                // again on the next start. loadGame then rebuilds both lists and the board.
                this.restartGame = false;
                this.isFirst = true;
                this.isTimeing = true;
                this.setp = 1;
                loadGame();
            } else if (this.isFirst) {
                ((ImageView) findCachedView(ResourceIds.Id.htx2_3_xz1)).requestFocus();
                // Only the first departure from the rule screen in a game resets answerCount and
                // the start time; leaving a reopened rule screen later keeps the running timer.
                if (this.isTimeing) {
                    this.answerCount = 0;
                    resetStartTime();
                    this.isTimeing = false;
                }
                // Unlocks answering, marks the rule screen as gone, clears the rule image and
                // stops the voice that was playing. Focus has already been moved to the first
                // choice button.
                this.canSelect = true;
                this.isFirst = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canSelect is cleared before handleSelect, so a second press during the
                // one-second feedback from onCorrect or onWrong is ignored.
                if (this.canSelect) {
                    this.canSelect = false;
                    handleSelect();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
