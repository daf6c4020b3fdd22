/*
 * Runs a number-ordering game driven by the D-pad center key: nine shuffled choice images are
 * fetched from the server, and the player must pick them in order of their seq values 1 through 9,
 * filling nine gray number slots one at a time. loadGame requests the data, shuffles the image
 * list in place, and draws the choices, slots and guide, with focus listeners that swap each
 * choice between its normal and focused picture. onKeyDown either leaves the guide screen or
 * closes input through canAnswer and hands the focused choice to handleSelection, which calls
 * checkChoice. A right pick turns the slot green and advances currentPic after a second, ending
 * the game after slot nine; a wrong pick costs points and flashes the slot red before input
 * reopens.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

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
 * All game state lives in these fields and is changed on the thread that creates each Handler,
 * because every Handler here is built without a looper argument and so posts to the thread it is
 * created on. Delayed steps therefore run in sequence with key handling.
 */
public final class SZY5_6Activity extends BaseGameActivity {
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    /**
     * Response kept from loadGame; each image and voice URL is its hrefPrefix joined to a relative
     * path, and its image list, once shuffled, decides which choice view shows which entry.
     */
    private GameListResponse2 gameBean;
    /**
     * Marker views for the nine slots, in slot order, so index k belongs to slot k+1; null until
     * loadGame succeeds.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * 1-based number of the slot being filled, in the range 1..9; highlightCurrent reads
     * imageViews at currentPic-1.
     */
    private int currentPic = 1;
    private int startIndex = 1;
    /**
     * Once true, the next center-key press closes the activity, ahead of every other branch in
     * onKeyDown.
     */
    private boolean gameOver;
    private boolean restartRequested; // 记录是否需要通过按确定键重新加载游戏
    private boolean inGuide = true; // 记录当前是否在游戏说明页面
    private boolean firstRound = true; // 标记是否是第一回合
    /**
     * Cleared on each center-key press during play and set back only when feedback ends (one
     * second after a right pick, after the red flash for a wrong one), so presses during feedback
     * are dropped.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and drops by 5 per wrong pick while above 60, so it settles at exactly 60
     * after eight mistakes (100 - 8 * 5).
     */
    private int score = 100;
    /**
     * Map from view id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessors give the anonymous callbacks and runnables below their path to the
     * activity's private fields and methods.
     */
    public static final GameListResponse2 getGameBean(SZY5_6Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        return bean;
    }

    public static final void setCurrentPic(SZY5_6Activity activity, int currentPic) {
        activity.currentPic = currentPic;
    }

    public static final void setGameBean(SZY5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setImageViews(SZY5_6Activity activity, ArrayList imageViews) {
        activity.imageViews = imageViews;
    }

    public static final void setGameOver(SZY5_6Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    public static final void setCanAnswer(SZY5_6Activity activity, boolean canAnswer) {
        activity.canAnswer = canAnswer;
    }

    public static final boolean isInGuide(SZY5_6Activity activity) {
        return activity.inGuide;
    }

    public static final void refreshHighlight(SZY5_6Activity activity) {
        activity.highlightCurrent();
    }

    public static final int getCurrentPic(SZY5_6Activity activity) {
        return activity.currentPic;
    }

    public static final CountDownTimer getTimer(SZY5_6Activity activity) {
        return activity.countDownTimer;
    }

    public static final int getScore(SZY5_6Activity activity) {
        return activity.score;
    }

    /**
     * Judges the choice at index i of the shuffled image list. Index i lines up with choice view
     * xz(i+1) because both read the same list after the single shuffle in loadGame. answerCount,
     * kept by the base class, counts every attempt, right or wrong.
     */
    private final void checkChoice(int i) {
        ++answerCount;
        GameListResponse2 bean = this.gameBean;

        // the chosen item's seq must be the number that is currently being filled
        int pic = (int)Double.parseDouble(bean.getData().getImagesList().get(i).getSeq().toString());
        // On a match only the slot at currentPic is repainted green; currentPic itself moves on
        // later, in onCorrect's delayed step. A currentPic outside 1..9 matches no case and
        // repaints nothing.
        if (pic == this.currentPic) {
            ImageView picView;
            String url;
            switch(this.currentPic) {
                case 1:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic1);
                    url = ServerUrls.szyNumberGreen1Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 2:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic2);
                    url = ServerUrls.szyNumberGreen2Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 3:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic3);
                    url = ServerUrls.szyNumberGreen3Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 4:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic4);
                    url = ServerUrls.szyNumberGreen4Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 5:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic5);
                    url = ServerUrls.szyNumberGreen5Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 6:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic6);
                    url = ServerUrls.szyNumberGreen6Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 7:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic7);
                    url = ServerUrls.szyNumberGreen7Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 8:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic8);
                    url = ServerUrls.szyNumberGreen8Image;
                    GlideUtils.loadImage((ImageView)picView, url);
                    break;
                case 9:
                    picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic9);
                    url = ServerUrls.szyNumberGreen9Image;
                    GlideUtils.loadImage((ImageView)picView, url);
            }

            // Runs after the green image is requested, so the filled slot is visible during
            // onCorrect's one-second pause.
            this.onCorrect();
        } else {
            this.onWrong();
        }

    }

    /**
     * Entry points for the nested flash runnables in onWrong: resetPic paints the current slot
     * gray, setWrongPic paints it red.
     */
    public static final void flickerReset(SZY5_6Activity activity) {
        activity.resetPic();
    }

    public static final void flickerWrong(SZY5_6Activity activity) {
        activity.setWrongPic();
    }

    /**
     * Fetches the game by the "id" in the intent's "bundle" extra, using 0 when the extra is
     * absent, and builds the whole board in the success callback. A restart calls it again, which
     * shuffles the list again and registers every listener again.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing body shows error 1 and closes the screen, and a body whose code is not
                // 200 shows the server's message and closes it, so the board is built only from a
                // 200 response.
                if ((GameListResponse2)(response != null ? response.body() : null) != null) {
                    // The body is stored before the code check so the failure branch can read its
                    // message.
                    SZY5_6Activity.setGameBean(SZY5_6Activity.this, response != null ? response.body() : null);

                    if (SZY5_6Activity.getGameBean(SZY5_6Activity.this).getCode() == 200) {
                        ImageView pic1Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic1_img);
                        ImageView pic2Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic2_img);
                        ImageView pic3Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic3_img);
                        ImageView pic4Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic4_img);
                        ImageView pic5Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic5_img);
                        ImageView pic6Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic6_img);
                        ImageView pic7Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic7_img);
                        ImageView pic8Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic8_img);
                        ImageView pic9Img = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic9_img);
                        // Filled here, before any call to highlightCurrent, which indexes this
                        // list.
                        SZY5_6Activity.setImageViews(SZY5_6Activity.this, CollectionsKt.arrayListOf(new ImageView[]{pic1Img, pic2Img, pic3Img, pic4Img, pic5Img, pic6Img, pic7Img, pic8Img, pic9Img}));
                        List imagesList = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList();
                        // Shuffles the response's own list in place, so every later get(i), here
                        // and in checkChoice, sees the same order; the reads below use indexes
                        // 0..8, so the list must hold at least nine entries.
                        Collections.shuffle(imagesList);
                        // Rule picture into guize and background into bj, each URL being
                        // hrefPrefix plus the path from the data.
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.bj), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getBgImages());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.szyRuleImage);
                        // The intro voice starts at once; the home voice follows 1.5 s later only
                        // if the guide is still showing, so a player who has already started does
                        // not hear it.
                        SZY5_6Activity.this.playMusic(SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SZY5_6Activity.isInGuide(SZY5_6Activity.this)) {
                                    return;
                                }
                                SZY5_6Activity.this.playMusic(SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getVoiceHome());
                            }
                        }), 1500L);
                        ImageView itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // The guide button swaps between its normal and focused rule image as
                        // focus moves onto and off it.
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String url;
                                ImageView target;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.szyRuleFocusImage;
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.szyRuleImage;
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        // Choice view k shows the normal image of list entry k-1; its focused
                        // image comes from the listeners registered below.
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz1), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz2), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz3), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz4), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz5), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(4).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz6), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(5).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz7), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(6).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz8), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(7).getImage());
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz9), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(8).getImage());
                        // All nine slots start gray; checkChoice turns one green, and setWrongPic
                        // and resetPic flash it red and back.
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic1), ServerUrls.szyNumberGray1Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic2), ServerUrls.szyNumberGray2Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic3), ServerUrls.szyNumberGray3Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic4), ServerUrls.szyNumberGray4Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic5), ServerUrls.szyNumberGray5Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic6), ServerUrls.szyNumberGray6Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic7), ServerUrls.szyNumberGray7Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic8), ServerUrls.szyNumberGray8Image);
                        GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_pic9), ServerUrls.szyNumberGray9Image);
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz1);
                        // Each choice listener shows its entry's imageShow while focused and its
                        // image otherwise; the nine listeners differ only in view and list index.
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz1);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(0).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz1);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(0).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz2);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz2);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(1).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz2);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(1).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz3);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz3);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(2).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz3);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(2).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz4);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz4);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(3).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz4);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(3).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz5);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz5);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(4).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz5);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(4).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz6);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz6);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(5).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz6);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(5).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz7);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz7);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(6).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz7);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(6).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz8);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz8);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(7).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz8);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(7).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        itemView = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz9);
                        itemView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz9);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(8).getImageShow();
                                } else {
                                    target = (ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz9);
                                    url = SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesList().get(8).getImage();
                                }

                                GlideUtils.loadImage((ImageView)target, url);
                            }
                        }));
                        // Marks slot 1 now that imageViews exists, since currentPic starts at 1
                        // and a restart sets it back to 1.
                        SZY5_6Activity.refreshHighlight(SZY5_6Activity.this);
                    } else {
                        ToastUtils.showMessage(SZY5_6Activity.getGameBean(SZY5_6Activity.this).getMessage());
                        SZY5_6Activity.this.finish();
                    }
                } else {
                    // Codes 1 (no body) and 2 (request error) are handed to ToastUtils for the
                    // message; both paths close the activity.
                    ToastUtils.showErrorMessage(1);
                    SZY5_6Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SZY5_6Activity.this.finish();
            }
        }));
    }

    /**
     * Moves the marker forward: for currentPic 4 it clears imageViews index 2 (slot 3) and draws
     * the focus image at index 3 (slot 4). Slot 1 has no predecessor, so nothing is cleared. Only
     * the slot just before is cleared, which relies on currentPic having gone up by one since the
     * last call.
     */
    private final void highlightCurrent() {
        if (this.currentPic != 1) {
            ArrayList iv = this.imageViews;

            ((ImageView)iv.get(this.currentPic - 2)).setImageBitmap(null);
        }

        ArrayList iv1 = this.imageViews;

        GlideUtils.loadImage((ImageView)iv1.get(this.currentPic - 1), ServerUrls.szyNumberFocusImage);
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed. onKeyDown has already set
     * canAnswer false, so the path taken here decides when input reopens.
     */
    private final void handleSelection() {
        View focusView = this.getWindow().getDecorView().findFocus();
        // Choosing the guide button redraws the rule image and replays the home voice. Input
        // reopens only when the next center press leaves the guide, because that branch sets
        // canAnswer true.
        if (focusView.getId() == R.id.guize_pic) {
            this.inGuide = true;
            ImageView guideView = (ImageView)this.findCachedView(ResourceIds.Id.guize);
            GameListResponse2 bean = this.gameBean;

            GlideUtils.loadImage(guideView, bean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            bean = this.gameBean;

            this.playMusic(bean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
            return;
        }

        // Maps choice view xzN to list index N-1 for checkChoice.
        switch(focusView.getId()) {
            case R.id.szy5_6_xz1:
                this.checkChoice(0);
                break;
            case R.id.szy5_6_xz2:
                this.checkChoice(1);
                break;
            case R.id.szy5_6_xz3:
                this.checkChoice(2);
                break;
            case R.id.szy5_6_xz4:
                this.checkChoice(3);
                break;
            case R.id.szy5_6_xz5:
                this.checkChoice(4);
                break;
            case R.id.szy5_6_xz6:
                this.checkChoice(5);
                break;
            case R.id.szy5_6_xz7:
                this.checkChoice(6);
                break;
            case R.id.szy5_6_xz8:
                this.checkChoice(7);
                break;
            case R.id.szy5_6_xz9:
                this.checkChoice(8);
        }

    }

    /**
     * Plays the correct sound, then after 1000 ms either ends the game, when slot nine was just
     * filled, or reopens input and moves the marker to the next slot. canAnswer stays false during
     * that second, so extra presses are ignored.
     */
    private final void onCorrect() {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;

        this.playMusic(builder.append(bean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // currentPic still names the slot just filled; it grows only in the else branch,
                // so 9 here means the last slot is done.
                if (SZY5_6Activity.getCurrentPic(SZY5_6Activity.this) == 9) {
                    // The timer is cancelled only if one exists.
                    CountDownTimer timer = SZY5_6Activity.getTimer(SZY5_6Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    // gameOver is set before finishGame so the next center press closes the
                    // screen; canAnswer stays false, so no further picks are judged.
                    SZY5_6Activity.setGameOver(SZY5_6Activity.this, true);
                    SZY5_6Activity.this.finishGame(SZY5_6Activity.getScore(SZY5_6Activity.this));
                    GlideUtils.loadImage((ImageView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.guize), SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getImagesFocus());
                    // The final score, between 60 and 100, goes into the score text view.
                    TextView scoreView = (TextView)SZY5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(SZY5_6Activity.getScore(SZY5_6Activity.this)));
                    // The success voice replaces the correct sound once the one-second pause is
                    // over.
                    SZY5_6Activity.this.playMusic(SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getHrefPrefix() + SZY5_6Activity.getGameBean(SZY5_6Activity.this).getData().getVoiceSuccess());
                } else {
                    SZY5_6Activity.setCanAnswer(SZY5_6Activity.this, true);
                    SZY5_6Activity.setCurrentPic(SZY5_6Activity.this, SZY5_6Activity.getCurrentPic(SZY5_6Activity.this) + 1);
                    SZY5_6Activity.refreshHighlight(SZY5_6Activity.this);
                }

            }
        }), 1000L);
    }

    /**
     * Lowers the score, plays the error sound and flashes the current slot; currentPic does not
     * change, so the same slot must be answered again.
     */
    private final void onWrong() {
        // For example, 65 drops to 60, and a score already at 60 stays at 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;

        this.playMusic(builder.append(bean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        // The slot turns red at once. The chained runnables then switch it gray, red, gray, red,
        // gray at 200 ms steps, ending gray at 1000 ms, when input reopens.
        this.setWrongPic();
        // flash the current number between red and gray before answering is allowed again
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                SZY5_6Activity.flickerReset(SZY5_6Activity.this);
                (new Handler()).postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        SZY5_6Activity.flickerWrong(SZY5_6Activity.this);
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                SZY5_6Activity.flickerReset(SZY5_6Activity.this);
                                (new Handler()).postDelayed((Runnable)(new Runnable() {
                                    @Override
                                    public final void run() {
                                        SZY5_6Activity.flickerWrong(SZY5_6Activity.this);
                                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                                            @Override
                                            public final void run() {
                                                SZY5_6Activity.flickerReset(SZY5_6Activity.this);
                                                // Input reopens only here, after the last gray
                                                // frame, so a press during the flash is dropped by
                                                // the canAnswer check in onKeyDown.
                                                SZY5_6Activity.setCanAnswer(SZY5_6Activity.this, true);
                                            }
                                        }), 200L);
                                    }
                                }), 200L);
                            }
                        }), 200L);
                    }
                }), 200L);
            }
        }), 200L);
    }

    /**
     * Paints the slot at currentPic with its red number; a currentPic outside 1..9 leaves all
     * slots as they are.
     */
    private final void setWrongPic() {
        ImageView picView;
        String url;
        switch(this.currentPic) {
            case 1:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic1);
                url = ServerUrls.szyNumberRed1Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 2:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic2);
                url = ServerUrls.szyNumberRed2Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 3:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic3);
                url = ServerUrls.szyNumberRed3Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 4:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic4);
                url = ServerUrls.szyNumberRed4Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 5:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic5);
                url = ServerUrls.szyNumberRed5Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 6:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic6);
                url = ServerUrls.szyNumberRed6Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 7:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic7);
                url = ServerUrls.szyNumberRed7Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 8:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic8);
                url = ServerUrls.szyNumberRed8Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 9:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic9);
                url = ServerUrls.szyNumberRed9Image;
                GlideUtils.loadImage((ImageView)picView, url);
        }

    }

    /**
     * Restores the slot at currentPic to the same gray number loadGame draws at the start, which
     * ends each red frame of the flash.
     */
    private final void resetPic() {
        ImageView picView;
        String url;
        switch(this.currentPic) {
            case 1:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic1);
                url = ServerUrls.szyNumberGray1Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 2:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic2);
                url = ServerUrls.szyNumberGray2Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 3:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic3);
                url = ServerUrls.szyNumberGray3Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 4:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic4);
                url = ServerUrls.szyNumberGray4Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 5:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic5);
                url = ServerUrls.szyNumberGray5Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 6:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic6);
                url = ServerUrls.szyNumberGray6Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 7:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic7);
                url = ServerUrls.szyNumberGray7Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 8:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic8);
                url = ServerUrls.szyNumberGray8Image;
                GlideUtils.loadImage((ImageView)picView, url);
                break;
            case 9:
                picView = (ImageView)this.findCachedView(ResourceIds.Id.szy5_6_pic9);
                url = ServerUrls.szyNumberGray9Image;
                GlideUtils.loadImage((ImageView)picView, url);
        }

    }

    /**
     * Looks a view up once and reuses it afterwards. A lookup that finds nothing stores null,
     * which reads back as a miss, so that id is searched again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because each view lookup in the callbacks goes
        // through findViewById on this content.
        this.setContentView(R.layout.act_szy5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Only the center key gets game handling. Every key, the center key included, then goes to the
     * base class, so D-pad movement between views works as usual.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Branch order matters: a finished game closes first, then a pending restart, then leaving
        // the guide, and only then a pick.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.restartRequested) {
                this.restartRequested = false;
                this.inGuide = true;
                this.firstRound = true;
                this.currentPic = 1;
                this.loadGame();
            } else if (this.inGuide) {
                ((ImageView)this.findCachedView(ResourceIds.Id.szy5_6_xz1)).requestFocus();
                // answerCount and the start time are reset only the first time the guide is left,
                // so going back to the guide mid-game does not restart the timing or the attempt
                // count.
                if (this.firstRound) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                this.canAnswer = true;
                this.inGuide = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the guide voice if it is still playing.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before handleSelection, so a second press during feedback
                // is dropped.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    this.handleSelection();
                }
            }
        }

        // The base handler's result is returned for every key.
        return super.onKeyDown(keyCode, event);
    }
}
