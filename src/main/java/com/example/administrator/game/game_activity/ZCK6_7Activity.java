/*
 * Runs a remote-controlled matching game. The player moves focus over twenty cells and presses
 * center to pick one. loadGameData fetches the game description for the id in the launching
 * intent, fills gameBean, draws the images and registers focus highlights. refreshPuzzle redraws a
 * strip of five pictures and marks the current stage's target with a finger. onKeyDown turns a
 * center press on the focused cell into an index for score. score updates list, round, stage and
 * fenshu, and four correct picks per stage over five stages end the game. Center presses move
 * between the guide, play and finished states held in inGuide, canSelect and finished.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * answerCount, mediaPlayer, playMusic, resetStartTime and finishGame are not declared in this
 * class and come from the BaseGameActivity hierarchy.
 */
public final class ZCK6_7Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView. It maps a view id, boxed as Integer, to the view found for
     * it, so the many lookups in listeners and key handling skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Assigned from any non-null response body before its code is checked. Every image and voice
     * URL is getHrefPrefix() followed by a path from getData(), so refreshPuzzle, score and the
     * key handler need a successful load first.
     */
    private GameListResponse2 gameBean;
    /**
     * Current stage, 1 to 5. refreshPuzzle and score map it to an imagesList index: 1 to 0, 2 to
     * 1, 3 to 3, 4 to 4, and any other value to 8.
     */
    private int stage = 1;
    /**
     * Correct picks made in the current stage plus one, from 1 to 4. The match that arrives while
     * it is 4 ends the stage and sets it back to 1.
     */
    private int round = 1;
    /**
     * True while the rules overlay is up. A center press then dismisses the overlay instead of
     * picking, and the delayed home voice plays only if this is still true when it fires.
     */
    private boolean inGuide = true;
    /**
     * Makes the first dismissal of the guide reset answerCount and start the timer once. Reopening
     * the guide later does not restart it.
     */
    private boolean firstRound = true;
    /**
     * Indexes, 0 to 19, of cells already matched. A pick of one of them changes nothing but
     * answerCount, and loadGameData replaces it with an empty list.
     */
    private ArrayList<Integer> list;
    private ThreadLocalRandom random;
    /**
     * Blocks overlapping picks. onKeyDown clears it before calling score, and score sets it back
     * at once for a repeat or after the one-second feedback for a match or miss. After the final
     * match it stays false, and a press that reopens the guide leaves it false until the guide is
     * dismissed.
     */
    private boolean canSelect = true;
    /**
     * Score passed to finishGame. It starts at 100 and loses 5 per wrong pick only while above 60,
     * so eight misses give 100 − 40 = 60 and a ninth leaves it at 60.
     */
    private int fenshu = 100;
    /**
     * Cancelled, when not null, just before the result is reported.
     */
    private CountDownTimer timer;
    /**
     * Set when the final match has been shown. From then on a center press only closes the
     * activity.
     */
    private boolean finished;
    /**
     * When true, the next center press resets the stage and guide flags and loads the game again.
     */
    private boolean restart;
    private boolean isVoicePlayed;

    /**
     * The layout is set before the load starts, because the asynchronous callback looks views up
     * with findCachedView and the content view is never replaced afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zck6_7);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Sends a GET for the game description, tagged with this activity. On a code of 200 it draws
     * the rules overlay, background and rules button, and calls refreshPuzzle. It then starts the
     * intro voice and registers focus highlights for the rules button and all twenty cells. Every
     * other outcome shows a toast and closes the activity. onCreate calls it once, and onKeyDown
     * calls it again on restart.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a "bundle" extra, or without an "id" key in it, the id sent is 0, since
        // Bundle.getInt returns 0 for a missing key.
        int gameId = bundle != null ? bundle.getInt("id") : 0;
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        ((com.lzy.okgo.request.GetRequest) request.params("id", gameId, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body falls to error toast 1. A body whose code is not 200
                // shows its own message, and both paths then reach finish() below.
                if (response != null && response.body() != null) {
                    gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        // A new empty list, so a reload after restart starts with no cell counted
                        // as found.
                        list = new ArrayList();
                        // The guize view is the full-screen rules overlay. Pressing center in the
                        // guide clears it, and the rules button or the end of the game fills it
                        // again.
                        ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                        StringBuilder img = new StringBuilder();
                        GameInfo img1 = gameBean.getData();
                        img = img.append(img1.getHrefPrefix());
                        img1 = gameBean.getData();
                        GlideUtils.loadImage(guize, img.append(img1.getImages()).toString());
                        ImageView bg_img = (ImageView) findCachedView(ResourceIds.Id.bj);
                        img = new StringBuilder();
                        img1 = gameBean.getData();
                        img = img.append(img1.getHrefPrefix());
                        img1 = gameBean.getData();
                        GlideUtils.loadImage(bg_img, img.append(img1.getBgImages()).toString());
                        ImageView guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        // The rules button starts with its unfocused image, and its focus listener
                        // below swaps between the two images.
                        GlideUtils.loadImage(guize_pic, ServerUrls.rule1ImageAlt2);
                        // refreshPuzzle reads gameBean, so it can only run after the assignment
                        // above.
                        refreshPuzzle();
                        ZCK6_7Activity activity = ZCK6_7Activity.this;
                        img = new StringBuilder();
                        img1 = gameBean.getData();
                        img = img.append(img1.getHrefPrefix());
                        img1 = gameBean.getData();
                        // The intro voice starts at once, and 1.5 seconds later the home voice
                        // follows.
                        activity.playMusic(img.append(img1.getVoice()).toString());
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // inGuide is read when the runnable fires, not when it is posted,
                                // so leaving the guide within 1.5 seconds suppresses the home
                                // voice.
                                if (inGuide) {
                                    ZCK6_7Activity guideActivity = ZCK6_7Activity.this;
                                    StringBuilder voiceUrl = new StringBuilder();
                                    GameInfo data = gameBean.getData();
                                    voiceUrl = voiceUrl.append(data.getHrefPrefix());
                                    data = gameBean.getData();
                                    guideActivity.playMusic(voiceUrl.append(data.getVoiceHome()).toString());
                                }
                            }
                        }, 1500L);
                        // Gives the rules button a focused and an unfocused image as the remote
                        // moves onto and off it.
                        guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocus1ImageAlt2);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt2);
                                }
                            }
                        });
                        // Each of the twenty cells, xz1 to xz20, loads the arrow image when it
                        // gains focus and clears it when focus leaves. The arrow marks the view
                        // that onKeyDown will read as the picked cell.
                        ImageView zck3_4_xz1 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1);
                        zck3_4_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz2 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2);
                        zck3_4_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz3 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3);
                        zck3_4_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz4 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4);
                        zck3_4_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz5 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5);
                        zck3_4_xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz6 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6);
                        zck3_4_xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz7 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7);
                        zck3_4_xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz8 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8);
                        zck3_4_xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz9 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9);
                        zck3_4_xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz10 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz10);
                        zck3_4_xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz10), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz10)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz11 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz11);
                        zck3_4_xz11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz11), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz11)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz12 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz12);
                        zck3_4_xz12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz12), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz12)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz13 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz13);
                        zck3_4_xz13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz13), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz13)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz14 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz14);
                        zck3_4_xz14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz14), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz14)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz15 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz15);
                        zck3_4_xz15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz15), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz15)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz16 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz16);
                        zck3_4_xz16.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz16), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz16)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz17 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz17);
                        zck3_4_xz17.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz17), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz17)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz18 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz18);
                        zck3_4_xz18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz18), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz18)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz19 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz19);
                        zck3_4_xz19.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz19), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz19)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView zck3_4_xz20 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz20);
                        zck3_4_xz20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz20), ServerUrls.zckArrowsImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz20)).setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the failure toast and finish() below, which only
                        // the error paths reach.
                        return;
                    }

                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                ZCK6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                ZCK6_7Activity.this.finish();
            }
        });
    }

    /**
     * Draws all five strip pictures blurred, from imagesList indexes 0, 1, 3, 4 and 8, and clears
     * every finger marker. It then gives the current stage's picture its focus image and the
     * finger. For stage 3, pic1, pic2, pic4 and pic5 stay blurred, pic3 shows the focus image of
     * imagesList[3], and the finger sits over pic3. imagesList needs at least nine entries.
     */
    private final void refreshPuzzle() {
        // index in imagesList of the image that belongs to the current stage
        int ii = stage == 1 ? 0 : (stage == 2 ? 1 : (stage == 3 ? 3 : (stage == 4 ? 4 : 8)));
        ImageView picView = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic1);
        StringBuilder url = new StringBuilder();
        GameInfo data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        // The strip order pic1 to pic5 follows the same stage mapping, so pic N always holds the
        // target of stage N.
        GameImage image = (GameImage) data.getImagesList().get(0);
        url = url.append(image.getImageBlur());
        GlideUtils.loadImage(picView, url.toString());
        picView = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic2);
        url = new StringBuilder();
        data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        image = (GameImage) data.getImagesList().get(1);
        url = url.append(image.getImageBlur());
        GlideUtils.loadImage(picView, url.toString());
        picView = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic3);
        url = new StringBuilder();
        data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        image = (GameImage) data.getImagesList().get(3);
        url = url.append(image.getImageBlur());
        GlideUtils.loadImage(picView, url.toString());
        picView = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic4);
        url = new StringBuilder();
        data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        image = (GameImage) data.getImagesList().get(4);
        url = url.append(image.getImageBlur());
        GlideUtils.loadImage(picView, url.toString());
        picView = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic5);
        url = new StringBuilder();
        data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        image = (GameImage) data.getImagesList().get(8);
        url = url.append(image.getImageBlur());
        GlideUtils.loadImage(picView, url.toString());
        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_pic1_shouzhi)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_pic2_shouzhi)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_pic3_shouzhi)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_pic4_shouzhi)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_pic5_shouzhi)).setImageBitmap(null);
        // Clearing all five finger views first leaves only the current stage's finger after the
        // load below. A stage above 5 falls to pic5 and index 8, like stage 5.
        picView = (ImageView) findCachedView(stage == 1 ? ResourceIds.Id.zck2_3_pic1 : (stage == 2 ? ResourceIds.Id.zck2_3_pic2 : (stage == 3 ? ResourceIds.Id.zck2_3_pic3 : (stage == 4 ? ResourceIds.Id.zck2_3_pic4 : ResourceIds.Id.zck2_3_pic5))));
        url = new StringBuilder();
        data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        image = (GameImage) data.getImagesList().get(ii);
        url = url.append(image.getImageFocus());
        GlideUtils.loadImage(picView, url.toString());
        GlideUtils.loadImage((ImageView) findCachedView(stage == 1 ? ResourceIds.Id.zck2_3_pic1_shouzhi : (stage == 2 ? ResourceIds.Id.zck2_3_pic2_shouzhi : (stage == 3 ? ResourceIds.Id.zck2_3_pic3_shouzhi : (stage == 4 ? ResourceIds.Id.zck2_3_pic4_shouzhi : ResourceIds.Id.zck2_3_pic5_shouzhi)))), ServerUrls.zckFingerImage);
    }

    /**
     * Handles a pick of cell i, where i is 0 to 19 and view is that cell's image view. Every pick
     * counts toward answerCount, even a repeat. A cell matches when its seq equals the seq of the
     * current stage's target image.
     */
    private final void score(int i, ImageView view) {
        // Reached only from onKeyDown, with canSelect already false, and each path below restores
        // it in its own way. A match fades in the cell's show image, records the cell, and after
        // one second plays the correct voice and advances round, stage or the whole game. A miss
        // lowers fenshu and shows the error image for one second.
        ++answerCount;

        // Already-found cell: nothing changes except the count above, and picking is allowed again
        // at once.
        if (list.contains(Integer.valueOf(i))) {
            canSelect = true;
        } else {
            // Same mapping as refreshPuzzle, so the target compared here is the picture under the
            // finger.
            int ii1 = stage == 1 ? 0 : (stage == 2 ? 1 : (stage == 3 ? 3 : (stage == 4 ? 4 : 8)));
            GameInfo targetData = gameBean.getData();
            GameImage targetImage = (GameImage) targetData.getImagesList().get(ii1);
            // Cell i is read from imagesList at index i, so the list needs at least 20 entries. In
            // stage 2 the target is imagesList[1], and picking cell 7 matches only if
            // imagesList[7].getSeq() prints the same text.
            if (targetImage.getSeq().toString().equals(((GameImage) gameBean.getData().getImagesList().get(i)).getSeq().toString())) {
                StringBuilder showUrl = new StringBuilder();
                GameInfo data = gameBean.getData();
                showUrl = showUrl.append(data.getHrefPrefix());
                data = gameBean.getData();
                GameImage selectedImage = (GameImage) data.getImagesList().get(i);
                showUrl = showUrl.append(selectedImage.getImageShow());
                GlideUtils.loadImage(view, showUrl.toString());
                // The fade lasts one second, the same as the delay posted below, before the
                // correct voice plays.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                alphaAnimation.setDuration(1000L);
                view.startAnimation((Animation) alphaAnimation);
                // Marking the cell now means any later pick of it takes the repeat branch above.
                list.add(Integer.valueOf(i));
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                        // Final match: stage 5 at round 4, the twentieth correct pick. canSelect
                        // is not restored on this path, so no further pick is taken.
                        if (stage == 5 && round == 4) {
                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Stops the running timer before the score is sent.
                                    if (timer != null) {
                                        timer.cancel();
                                    }

                                    // finished is set before the result is reported, so the next
                                    // center press closes the activity. The rules overlay is then
                                    // reused for the imagesFocus picture, with fenshu written into
                                    // the score text view.
                                    finished = true;
                                    finishGame(fenshu);
                                    ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                                    StringBuilder imageUrl = new StringBuilder();
                                    GameInfo info = gameBean.getData();
                                    imageUrl = imageUrl.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GlideUtils.loadImage(guizeView, imageUrl.append(info.getImagesFocus()).toString());
                                    TextView fenshu_txt = (TextView) findCachedView(ResourceIds.Id.fenshu);
                                    fenshu_txt.setText(String.valueOf(fenshu));
                                    ZCK6_7Activity activity = ZCK6_7Activity.this;
                                    StringBuilder voiceUrl = new StringBuilder();
                                    info = gameBean.getData();
                                    voiceUrl = voiceUrl.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    activity.playMusic(voiceUrl.append(info.getVoiceSuccess()).toString());
                                }
                            }, 1000L);
                        } else {
                            // Picking is allowed again right away, even when the stage change
                            // below is still a second away.
                            canSelect = true;
                            // Across one stage, round goes from 1 to 2 to 3 to 4 on the first
                            // three matches. The fourth match, seen while round is 4, shows the
                            // success image, and one second later stage advances.
                            if (round != 4) {
                                ++round;
                            } else {
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_succ)).setImageBitmap(null);
                                        // stage and round change only inside this delayed step, so
                                        // the old target stays under the finger while the success
                                        // image shows. refreshPuzzle then moves the finger to the
                                        // new stage.
                                        ++stage;
                                        round = 1;
                                        refreshPuzzle();
                                    }
                                }, 1000L);
                            }
                        }
                    }
                }, 1000L);
            } else {
                // The penalty applies only above 60, which makes 60 the lowest score.
                if (fenshu > 60) {
                    fenshu -= 5;
                }

                // The error image and voice run together. The image is cleared one second later,
                // when picking is allowed again.
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckErrorFocusImage);
                StringBuilder errorVoiceUrl = new StringBuilder();
                GameInfo data = gameBean.getData();
                errorVoiceUrl = errorVoiceUrl.append(data.getHrefPrefix());
                data = gameBean.getData();
                playMusic(errorVoiceUrl.append(data.getVoiceError()).toString());
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) findCachedView(ResourceIds.Id.zck2_3_succ)).setImageBitmap(null);
                        canSelect = true;
                    }
                }, 1000L);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the center key is handled here, and every key is still passed to super.onKeyDown at
        // the end. The checks run in order: finished, restart, inGuide, then play.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else {
                // Restart sets stage back to 1 and reopens the guide. loadGameData then replaces
                // list, redraws the strip and replays the intro voice.
                if (restart) {
                    restart = false;
                    isVoicePlayed = false;
                    inGuide = true;
                    firstRound = true;
                    stage = 1;
                    loadGameData();
                } else {
                    if (inGuide) {
                        if (firstRound) {
                            answerCount = 0;
                            resetStartTime();
                            firstRound = false;
                        }

                        ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1)).requestFocus();
                        // Dismissing the guide moves focus to the first cell and enables picking.
                        // It also clears the overlay and stops whatever voice playMusic started.
                        // canSelect must be set here because reopening the guide from the rules
                        // button leaves it false.
                        canSelect = true;
                        inGuide = false;
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // Every press during play clears the overlay. While canSelect is false, a
                        // pick is still being resolved and the press does nothing more.
                        if (canSelect) {
                            canSelect = false;
                            Window window = this.getWindow();
                            View decorView = window.getDecorView();
                            // The focused view decides the pick, and it is the same view the focus
                            // listeners mark with the arrow.
                            View focusView = decorView.findFocus();
                            int i;
                            ImageView selectedView;
                            // Cell xzN becomes index N-1, and its xzN_img view is where a match
                            // draws the show image. For example, xz7 gives i = 6 and the xz7_img
                            // view.
                            switch (focusView.getId()) {
                                case R.id.zck3_4_xz1:
                                    i = 0;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz1_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz2:
                                    i = 1;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz2_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz3:
                                    i = 2;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz3_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz4:
                                    i = 3;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz4_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz5:
                                    i = 4;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz5_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz6:
                                    i = 5;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz6_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz7:
                                    i = 6;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz7_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz8:
                                    i = 7;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz8_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz9:
                                    i = 8;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz9_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz10:
                                    i = 9;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz10_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz11:
                                    i = 10;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz11_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz12:
                                    i = 11;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz12_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz13:
                                    i = 12;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz13_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz14:
                                    i = 13;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz14_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz15:
                                    i = 14;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz15_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz16:
                                    i = 15;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz16_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz17:
                                    i = 16;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz17_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz18:
                                    i = 17;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz18_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz19:
                                    i = 18;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz19_img);
                                    this.score(i, selectedView);
                                    break;
                                case R.id.zck3_4_xz20:
                                    i = 19;
                                    selectedView = (ImageView) this.findCachedView(ResourceIds.Id.zck3_4_xz20_img);
                                    this.score(i, selectedView);
                                    break;
                                // The rules button reopens the guide and replays the home voice.
                                // canSelect stays false until the next center press dismisses the
                                // guide. firstRound is already false at that point, so answerCount
                                // and the start time are not reset again.
                                case R.id.guize_pic:
                                    inGuide = true;
                                    ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                                    StringBuilder url = new StringBuilder();
                                    GameInfo data = gameBean.getData();
                                    url = url.append(data.getHrefPrefix());
                                    data = gameBean.getData();
                                    GlideUtils.loadImage(guizeView, url.append(data.getImages()).toString());
                                    url = new StringBuilder();
                                    data = gameBean.getData();
                                    url = url.append(data.getHrefPrefix());
                                    data = gameBean.getData();
                                    this.playMusic(url.append(data.getVoiceHome()).toString());
                            }
                        }
                    }
                }
            }
        }

        // Called for every key, including center presses handled above, so the superclass still
        // sees them.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks a view up once and reuses it after that. A null lookup result is stored, but because
     * get then returns null, that id is searched again on the next call. Cached views stay valid
     * because the content view is set only once, in onCreate.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
