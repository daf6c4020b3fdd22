/*
 * Runs a seven-picture matching game driven by the remote: a GET request loads the game data,
 * seven pictures are shown in server order with one of them highlighted per step, and seven choice
 * slots show the same pictures in a shuffled order. The player presses the center key on the slot
 * whose picture matches the highlighted one. checkAnswer compares image ids through the order
 * permutation, and onCorrectAnswer or onWrongAnswer give one second of feedback before input is
 * accepted again. Shared flags make onKeyDown a state machine: the rules overlay while playing is
 * true, then the game itself, then finished after the seventh step or timeUp when the 90-second
 * countdown ends. Score starts at 100 and loses 5 per wrong answer but never drops below 60; a
 * time-up reports 0, and the next center press reloads the game from scratch.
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
import java.util.concurrent.ThreadLocalRandom;

public final class MLDYM5_6Activity extends BaseGameActivity {
    /**
     * Payload of the last successful load. Every image and voice URL is built as its hrefPrefix
     * plus a relative path, so all later methods need this to be set by loadGame first.
     */
    private GameListResponse2 gameBean;
    /**
     * 1-based index of the target picture, 1 to 7. The target is imagesList[step - 1]. Only
     * onCorrectAnswer advances it, and onKeyDown resets it to 1 on a restart.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rules overlay is up. In that state a center press dismisses the overlay
     * instead of answering. handleSelection sets it again when the rules button is chosen.
     */
    private boolean playing = true;
    /**
     * True while the countdown has yet to be started. onKeyDown clears it when the countdown first
     * starts, and a restart after time-up sets it again, so leaving the rules overlay a second
     * time does not restart the clock.
     */
    private boolean timerStarted = true;
    private CountDownTimer timer;
    /**
     * Cleared by onKeyDown before each answer and set again only after the one-second feedback
     * delay. Presses during that delay are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100. onWrongAnswer lowers it in steps of 5 to a floor of 60, and onKeyDown resets
     * it to 100 on restart.
     */
    private int score = 100;
    /**
     * Set once the seventh picture is matched. The next center press then closes the activity.
     */
    private boolean finished;
    /**
     * Set by the countdown's onFinish. The next center press restarts the game rather than
     * answering.
     */
    private boolean timeUp;
    /**
     * Permutation of 0..6. Slot i (view xz(i+1)) shows imagesList[order.get(i)]. It is rebuilt and
     * reshuffled on every load.
     */
    private ArrayList<Integer> order;
    private ThreadLocalRandom random;
    /**
     * Raw map from view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Fetches the game by the "id" int in the intent's "bundle" extra, or by 0 if there is no
     * bundle. The request is tagged with this activity. On success it lays out the whole board; on
     * any failure it shows a toast and closes the activity. The restart path in onKeyDown calls it
     * again, which reshuffles the slots and re-registers every focus listener.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or a null body counts as a failure and goes to the else branch
                // at the bottom.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 body;
                    if (response != null) {
                        body = response.body();
                    } else {
                        body = null;
                    }

                    // Must be assigned before anything below, because showPictures and all the
                    // listeners read gameBean.
                    MLDYM5_6Activity.this.gameBean = body;
                    // Only a code of 200 sets up the board. Any other code shows the server's
                    // message and closes.
                    if (MLDYM5_6Activity.this.gameBean.getCode() == 200) {
                        // Builds the seven slot positions. These are later indexed 0 to 6, so the
                        // server's imagesList must hold at least seven entries.
                        MLDYM5_6Activity.this.order = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5, 6});

                        // Randomizes which picture appears in which slot. For example, order
                        // [3,0,6,1,5,2,4] puts imagesList[3] in slot 1 and imagesList[0] in slot
                        // 2.
                        Collections.shuffle(MLDYM5_6Activity.this.order);
                        // The guize view holds the full-screen rules image, which is visible while
                        // playing is true.
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.bj),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                ServerUrls.ruleImage);
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.zbt5_6_time_iv),
                                ServerUrls.kldjyTimeImage);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz2_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz3_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz4_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz5_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz6_succ)).setImageBitmap(null);
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz7_succ)).setImageBitmap(null);
                        // Each slot starts with the blurred variant of the image it holds through
                        // order. Its focus listener below swaps in the focused variant.
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz1),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(0)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz2),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(1)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz3),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(2)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz4),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(3)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz5),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(4)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz6),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(5)).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz7),
                                MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(6)).intValue()).getImageBlur());
                        // Draws the seven target pictures and highlights the one for the current
                        // step, which is step 1 on a first load.
                        MLDYM5_6Activity.this.showPictures();
                        // Plays the opening voice. The home voice follows after 1.5 s.
                        MLDYM5_6Activity.this.playMusic(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // Skips the home voice if the player has already dismissed the
                                // rules overlay within those 1.5 s.
                                if (MLDYM5_6Activity.this.playing) {
                                    MLDYM5_6Activity.this.playMusic(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getVoiceHome());
                                }
                            }
                        }), 1500L);
                        // The rules button switches between its focused and unfocused images as
                        // the D-pad moves.
                        ImageView focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleFocusImage;
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleImage;
                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        }));
                        // Each slot listener reads order when focus changes, so after a reload it
                        // shows the freshly shuffled picture for that slot.
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz1);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz1);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(0)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz1);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(0)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz2);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz2);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(1)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz2);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(1)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz3);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz3);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(2)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz3);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(2)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz4);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz4);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(3)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz4);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(3)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz5);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz5);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(4)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz5);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(4)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz6);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz6);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(5)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz6);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(5)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        focusView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz7);
                        focusView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder url;
                                if (hasFocus) {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz7);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(6)).intValue()).getImageFocus());
                                } else {
                                    imageView = (ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz7);
                                    url = new StringBuilder();
                                    url.append(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix()).append(MLDYM5_6Activity.this.gameBean.getData().getImagesList().get(((Number) MLDYM5_6Activity.this.order.get(6)).intValue()).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, url.toString());
                            }
                        }));
                        ((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.mldym5_6_xz1)).requestFocus();
                    } else {
                        // Shows the server's error message for a non-200 code and leaves the game.
                        ToastUtils.showMessage(MLDYM5_6Activity.this.gameBean.getMessage());
                        MLDYM5_6Activity.this.finish();
                    }
                } else {
                    // Handles a null response or body.
                    ToastUtils.showErrorMessage(1);
                    MLDYM5_6Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Handles a transport or parse failure. Like the other failures, it closes the
                // activity.
                ToastUtils.showErrorMessage(2);
                MLDYM5_6Activity.this.finish();
            }
        });
    }

    /**
     * Redraws the target row for the current step: the seven pictures in server order, with the
     * pointer animation and the "show" image variant on picture number step. For example, with
     * step 3 the pointer is loaded into pic3_shouzhi and pic3 gets imagesList[2].getImageShow().
     */
    private final void showPictures() {
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic1_shouzhi)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic2_shouzhi)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic3_shouzhi)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic4_shouzhi)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic5_shouzhi)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic6_shouzhi)).setImageBitmap(null);
        // The target row is not shuffled, so picture k always shows imagesList[k-1]. This lets
        // checkAnswer use step - 1 directly.
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic1), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic2), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic3), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(2).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic4), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(3).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic5), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(4).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic6), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(5).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_pic7), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(6).getImage());
        // Pointer on the picture of the current step
        GlideUtils.loadImage((ImageView) this.findCachedView(this.step == 1 ? ResourceIds.Id.mldym5_6_pic1_shouzhi : (this.step == 2 ? ResourceIds.Id.mldym5_6_pic2_shouzhi : (this.step == 3 ? ResourceIds.Id.mldym5_6_pic3_shouzhi : (this.step == 4 ? ResourceIds.Id.mldym5_6_pic4_shouzhi : (this.step == 5 ? ResourceIds.Id.mldym5_6_pic5_shouzhi : (this.step == 6 ? ResourceIds.Id.mldym5_6_pic6_shouzhi : ResourceIds.Id.mldym5_6_pic7_shouzhi)))))), ServerUrls.mldymSelectGif);
        // Replaces the current step's picture with its show variant. Any step value outside 1 to 6
        // falls through to pic7.
        GlideUtils.loadImage((ImageView) this.findCachedView(this.step == 1 ? ResourceIds.Id.mldym5_6_pic1 : (this.step == 2 ? ResourceIds.Id.mldym5_6_pic2 : (this.step == 3 ? ResourceIds.Id.mldym5_6_pic3 : (this.step == 4 ? ResourceIds.Id.mldym5_6_pic4 : (this.step == 5 ? ResourceIds.Id.mldym5_6_pic5 : (this.step == 6 ? ResourceIds.Id.mldym5_6_pic6 : ResourceIds.Id.mldym5_6_pic7)))))), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow());
    }

    /**
     * Plays the correct voice and marks the chosen slot's success overlay. The overlay is not
     * cleared afterwards, so matched slots stay marked until the next load. After one second it
     * either ends the game or advances to the next step.
     */
    private final void onCorrectAnswer(ImageView correctImageView) {
        this.playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage(correctImageView, ServerUrls.mldymCorrectImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Step 7 is the last target. The timer is cancelled before anything else so that
                // onFinish cannot also fire and report a score of 0.
                if (MLDYM5_6Activity.this.step == 7) {
                    CountDownTimer countDownTimer = MLDYM5_6Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    MLDYM5_6Activity.this.finished = true;
                    // Reports the score that remains after the penalties.
                    MLDYM5_6Activity.this.finishGame(MLDYM5_6Activity.this.score);
                    GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize), MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(MLDYM5_6Activity.this.score));
                    MLDYM5_6Activity.this.playMusic(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Input stays disabled for the whole one-second delay and is enabled again
                    // only here, just before the next target is shown.
                    MLDYM5_6Activity.this.inputEnabled = true;
                    MLDYM5_6Activity.this.step = MLDYM5_6Activity.this.step + 1;
                    MLDYM5_6Activity.this.showPictures();
                }

            }
        }), 1000L);
    }

    /**
     * Penalizes a wrong pick, flashes the error animation on the chosen slot for one second, and
     * then clears it and accepts input again.
     */
    private final void onWrongAnswer(final ImageView mistakeImageView) {
        // The deduction applies only while the score is above 60, which makes 60 the floor. For
        // example, 100 becomes 60 after eight mistakes, and further mistakes leave it at 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif(mistakeImageView, ServerUrls.sdsbErrorFocusGif);
        this.playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // mistakeImageView is final so this delayed runnable can clear it.
                mistakeImageView.setImageBitmap(null);
                MLDYM5_6Activity.this.inputEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Starts or restarts the 90-second clock and displays the remaining whole seconds.
     */
    private final void startCountdown() {
        TextView timeView = (TextView) this.findCachedView(ResourceIds.Id.zbt5_6_time_tv);
        timeView.setText("90");
        // Cancels any previous timer first, so two countdowns never run against the same views.
        CountDownTimer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Lasts 90 000 ms and ticks every 1 000 ms.
        this.timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Reports 0 regardless of score. The flag makes the next center press restart the
                // game.
                MLDYM5_6Activity.this.timeUp = true;
                MLDYM5_6Activity.this.finishGame(0);
                MLDYM5_6Activity.this.playMusic(MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.guize), MLDYM5_6Activity.this.gameBean.getData().getHrefPrefix() + MLDYM5_6Activity.this.gameBean.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView tickView = (TextView) MLDYM5_6Activity.this.findCachedView(ResourceIds.Id.zbt5_6_time_tv);
                // Integer division truncates. For example, 89 400 ms left shows as 89.
                tickView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before loadGame, because the success callback finds views through
        // findCachedView.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_mldym5_6);
        // Stores the calling thread's random generator.
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its onFinish does not run after the activity is destroyed.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here. Every key, this one included, is still passed to
        // super at the end.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branches are checked in priority order: finished, then timeUp, then the rules
            // overlay, then an answer.
            if (this.finished) {
                this.finish();
            } else if (this.timeUp) {
                // Restores the state of a fresh start, then reloads, which reshuffles the slots
                // and replays the intro with the rules overlay.
                this.timeUp = false;
                this.playing = true;
                this.timerStarted = true;
                this.step = 1;
                this.score = 100;
                this.loadGame();
            } else if (this.playing) {
                // The timer is started only on the first exit from the intro. Returning to the
                // intro through the rules picture does not restart or reset it, and answerCount is
                // reset only here.
                if (this.timerStarted) {
                    // Runs only on the first exit from the rules overlay of each game.
                    answerCount = 0;
                    resetStartTime();
                    this.timerStarted = false;
                    this.startCountdown();
                }

                ((ImageView) this.findCachedView(ResourceIds.Id.mldym5_6_xz1)).requestFocus();
                // Leaving the overlay moves focus to the first slot and accepts answers.
                this.inputEnabled = true;
                this.playing = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whatever intro voice is still playing.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The guard drops presses made during the one-second feedback window. Clearing the
                // flag before handleSelection covers both answers and the rules button.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches the center press by the currently focused view: the rules button brings the
     * overlay back, and each of the seven slots maps to its index 0 to 6 and to its own success
     * and error overlays.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Choosing the rules button leaves inputEnabled false. The next center press goes through
        // the playing branch of onKeyDown, which enables input again.
        if (focusView.getId() == R.id.guize_pic) {
            this.playing = true;
            // Shows the rules image again and replays the home voice.
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
            this.playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            ImageView correctImageView;
            ImageView mistakeImageView;
            int index;
            // If the focused view is none of the seven slots, nothing is checked.
            switch (focusView.getId()) {
                case R.id.mldym5_6_xz1:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_error);
                    index = 0;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz2:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz2_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz2_error);
                    index = 1;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz3:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz3_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz3_error);
                    index = 2;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz4:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz4_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz4_error);
                    index = 3;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz5:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz5_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz5_error);
                    index = 4;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz6:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz6_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz6_error);
                    index = 5;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
                    break;
                case R.id.mldym5_6_xz7:
                    correctImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz7_succ);
                    mistakeImageView = (ImageView) this.findCachedView(ResourceIds.Id.sdzp5_6_xz7_error);
                    index = 6;
                    this.checkAnswer(index, correctImageView, mistakeImageView);
            }
        }

    }

    /**
     * answerCount counts every answer given, right or wrong.
     */
    private final void checkAnswer(int index, ImageView correctImageView, ImageView mistakeImageView) {
        // The count is incremented before the check, so wrong answers are counted too.
        answerCount++;

        // Compares the id of the picture in the chosen slot, found through order, with the id of
        // the current target. For example, with order [3,0,...] and step 1, picking slot 2 (index
        // 1) shows imagesList[0], which is the target, so the answer is correct.
        if (this.gameBean.getData().getImagesList().get(((Number) this.order.get(index)).intValue()).
                getId() == this.gameBean.getData().getImagesList().get(step - 1).getId()) {
            onCorrectAnswer(correctImageView);
        } else {
            ImageView errorView;

            if (step == 1) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz1_error);
            } else if (step == 2) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz2_error);
            } else if (step == 3) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz3_error);
            } else if (step == 4) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz4_error);
            } else if (step == 5) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz5_error);
            } else {
                errorView = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz6_error);
            }

            // Feedback goes to the chosen slot's own error overlay.
            onWrongAnswer(mistakeImageView);
        }

    }

    // Caches findViewById results by view id
    public View findCachedView(int id) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed as the key. Because a stored null reads the same as a missing
        // key, an id with no view is looked up again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // Only a view that is not yet cached triggers the findViewById lookup, and its result
            // is stored for later calls.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
