/*
 * Runs a five-step picture-matching round driven by the D-pad centre key. A game record is fetched
 * by id, and its images are shuffled into a top row. A second, independently shuffled row of five
 * choices is built from the same images, and at each step the player confirms the choice whose seq
 * matches the top-row picture for that step. loadGame wires views and focus listeners once the
 * response arrives, updateImages highlights the current step, and onKeyDown routes each press
 * through the rule screen, answer checking or game end. Shared state (step, the slot permutation
 * list, score and the flags ruleShowing, inputEnabled, firstRound and gameOver) decides what a
 * press does, and each answer shows one second of feedback before input reopens.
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class SDBB4_5Activity extends BaseGameActivity {
    /**
     * Current step, 1-based from 1 to 5; step - 1 indexes imagesList for the picture to match and
     * the top-row view to highlight.
     */
    private int step = 1;
    /**
     * Permutation of 0..4 shuffled on each load: choice slot k (xz1 is k = 0) shows
     * imagesList.get(list.get(k)); e.g. list [3,0,4,1,2] puts image 0 in the second slot.
     */
    private ArrayList<Integer> list;
    /**
     * Top-row views pic1..pic5 in order; position i shows imagesList entry i.
     */
    private ArrayList<ImageView> ivList;
    private int round = 1;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    /**
     * True while the rule image covers the screen; a centre press then dismisses it instead of
     * answering, and the delayed home voice plays only while it holds.
     */
    private boolean ruleShowing = true;
    private CountDownTimer timer;
    /**
     * When true, the next centre press resets step and flags and fetches the game again.
     */
    private boolean restartPending;
    /**
     * Set once the fifth step is answered correctly; any later centre press closes the activity.
     */
    private boolean gameOver;
    /**
     * Answer lock: cleared when a centre press is dispatched and restored only after the
     * one-second feedback, so presses during feedback are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * True until the rules are first dismissed after a load; guards the reset of answerCount and
     * the start time.
     */
    private boolean firstRound = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60.
     */
    private int score = 100;
    /**
     * Lazily created map from view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Looks a view up once and caches it by id; a null result is stored, but because get then
     * returns null the lookup is simply retried on the next call.
     */
    public View findView(int id) {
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
        this.setContentView(R.layout.act_sdbb4_5);
        this.random = ThreadLocalRandom.current();
        // The content view must be set first, since the load callback resolves every view through
        // findView.
        this.loadGame();
    }

    /**
     * Fetches the game record for the id in the intent's "bundle" extra and, on success, builds
     * the whole screen; every failure path shows a toast and finishes the activity.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without the bundle the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 bean = response != null ? response.body() : null;
                if (bean != null) {
                    SDBB4_5Activity.this.gameBean = response != null ? response.body() : null;
                    // Only code 200 sets up the game; any other code falls through to a message
                    // toast and finish.
                    if (SDBB4_5Activity.this.gameBean.getCode() == 200) {
                        SDBB4_5Activity.this.list = CollectionsKt.arrayListOf(new Integer[] { 0, 1, 2, 3, 4 });
                        SDBB4_5Activity activity = SDBB4_5Activity.this;
                        ImageView pic1 = (ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_pic1);
                        ImageView pic2 = (ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_pic2);
                        ImageView pic3 = (ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_pic3);
                        ImageView pic4 = (ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_pic4);
                        ImageView pic5 = (ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_pic5);
                        activity.ivList = CollectionsKt.arrayListOf(new ImageView[] { pic1, pic2, pic3, pic4, pic5 });
                        // Both shuffles run before any image is loaded. The second reorders
                        // imagesList in place, so the top-row order, and with it which image each
                        // step asks for, is random too, while list independently scrambles the
                        // choice row. imagesList must hold at least five entries, because indices
                        // 0..4 are read.
                        Collections.shuffle((List) SDBB4_5Activity.this.list);
                        Collections.shuffle((List) SDBB4_5Activity.this.gameBean.getData().getImagesList());
                        // guize is the rule image shown at start; bj and age receive the
                        // background and logo from the response.
                        GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.guize), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.bj), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.age), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleImage);
                        // The intro voice plays at once; the home voice follows after 1.5 s only
                        // if the rules are still up, so dismissing them quickly skips it.
                        SDBB4_5Activity.this.playMusic(SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getVoice());
                        (new Handler()).postDelayed(new Runnable() {
                            public final void run() {
                                if (SDBB4_5Activity.this.ruleShowing) {
                                    SDBB4_5Activity.this.playMusic(SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getVoiceHome());
                                }

                            }
                        }, 1500L);
                        // The rules button swaps between its focused and normal artwork as focus
                        // moves.
                        ImageView imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.guize_pic);
                        View.OnFocusChangeListener listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleImage);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        // Each choice slot starts with the blurred variant of the image the
                        // permutation assigns to it.
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1);
                        String hrefPrefix = SDBB4_5Activity.this.gameBean.getData().getHrefPrefix();
                        GameListResponse2.GameInfo data = SDBB4_5Activity.this.gameBean.getData();
                        List imagesList = (List)data.getImagesList();
                        Object index = SDBB4_5Activity.this.list.get(0);
                        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)index).intValue());
                        GlideUtils.loadImage((ImageView) imageView, hrefPrefix + image.getImageBlur());
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2);
                        hrefPrefix = SDBB4_5Activity.this.gameBean.getData().getHrefPrefix();
                        data = SDBB4_5Activity.this.gameBean.getData();
                        imagesList = (List)data.getImagesList();
                        index = SDBB4_5Activity.this.list.get(1);
                        image = (GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)index).intValue());
                        GlideUtils.loadImage((ImageView) imageView, hrefPrefix + image.getImageBlur());
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3);
                        hrefPrefix = SDBB4_5Activity.this.gameBean.getData().getHrefPrefix();
                        data = SDBB4_5Activity.this.gameBean.getData();
                        imagesList = (List)data.getImagesList();
                        index = SDBB4_5Activity.this.list.get(2);
                        image = (GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)index).intValue());
                        GlideUtils.loadImage((ImageView) imageView, hrefPrefix + image.getImageBlur());
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4);
                        hrefPrefix = SDBB4_5Activity.this.gameBean.getData().getHrefPrefix();
                        data = SDBB4_5Activity.this.gameBean.getData();
                        imagesList = (List)data.getImagesList();
                        index = SDBB4_5Activity.this.list.get(3);
                        image = (GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)index).intValue());
                        GlideUtils.loadImage((ImageView) imageView, hrefPrefix + image.getImageBlur());
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5);
                        hrefPrefix = SDBB4_5Activity.this.gameBean.getData().getHrefPrefix();
                        data = SDBB4_5Activity.this.gameBean.getData();
                        imagesList = (List)data.getImagesList();
                        index = SDBB4_5Activity.this.list.get(4);
                        image = (GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)index).intValue());
                        GlideUtils.loadImage((ImageView) imageView, hrefPrefix + image.getImageBlur());
                        // Focus listeners for the five slots: gaining focus shows the slot's focus
                        // artwork and a finger animation in its _sz overlay, losing focus restores
                        // the blurred artwork and clears the overlay. Each listener reads list
                        // when it fires, so it follows the permutation current at that moment.
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1);
                        listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(0)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1_sz), ServerUrls.sdbbFingerGif);
                                } else {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(0)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageBlur());
                                    ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2);
                        listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(1)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2_sz), ServerUrls.sdbbFingerGif);
                                } else {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(1)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageBlur());
                                    ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3);
                        listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(2)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3_sz), ServerUrls.sdbbFingerGif);
                                } else {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(2)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageBlur());
                                    ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4);
                        listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(3)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4_sz), ServerUrls.sdbbFingerGif);
                                } else {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(3)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageBlur());
                                    ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz4_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        imageView = (ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5);
                        listener = (View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(4)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5_sz), ServerUrls.sdbbFingerGif);
                                } else {
                                    GameListResponse2.GameInfo.GameImage image = SDBB4_5Activity.this.gameBean.getData().getImagesList().get(((Number) SDBB4_5Activity.this.list.get(4)).intValue());
                                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + image.getImageBlur());
                                    ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_xz5_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        imageView.setOnFocusChangeListener(listener);
                        // Draws the top row for step 1; the return keeps the success path away
                        // from the finish below.
                        SDBB4_5Activity.this.updateImages();
                        return;
                    }

                    ToastUtils.showMessage(SDBB4_5Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached for a null body or a non-200 code.
                SDBB4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Request failure: shows error toast 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                SDBB4_5Activity.this.finish();
            }
        }));
    }

    /**
     * Redraws the top row: the view at step - 1 gets the image's show variant, and every other
     * view gets its plain image. E.g. with step 3, pic3 shows imagesList[2].getImageShow() and the
     * other four show getImage().
     */
    private final void updateImages() {
        int last = ivList.size() - 1;
        // An empty view list skips all work; otherwise i runs from 0 to last inclusive, and the
        // break sits after the load so the last view is drawn too.
        if (last >= 0) {
            int i = 0;

            while(true) {
                ImageView view;
                String url;
                if (this.step - 1 != i) {
                    view = (ImageView)ivList.get(i);
                    StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
                    // Index i serves both ivList and imagesList, so the two lists must stay in
                    // matching order.
                    GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(i);
                    url = builder.append(image.getImage()).toString();
                } else {
                    view = (ImageView)ivList.get(i);
                    StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
                    GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(i);
                    url = builder.append(image.getImageShow()).toString();
                }

                GlideUtils.loadImage(view, url);
                if (i == last) {
                    break;
                }

                ++i;
            }
        }

    }

    /**
     * Checks the confirmed slot by comparing the seq of the image shown there
     * (imagesList[list[index]]) with the seq of the image for the current step (imagesList[step -
     * 1]). Objects.equals also treats two null seqs as equal. E.g. with list [3,0,4,1,2] at step
     * 1, slot index 1 holds image 0, so only xz2 matches unless another image shares its seq.
     */
    private final void checkAnswer(int index) {
        // Counts every attempt, right or wrong, in the base class's counter.
        ++answerCount;
        Object seq = ((GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(((Number)this.list.get(index)).intValue())).getSeq();
        if (Objects.equals(seq, ((GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(this.step - 1)).getSeq())) {
            this.onCorrect();
        } else {
            this.onWrong();
        }

    }

    /**
     * Plays the correct sound and shows the success overlay, then after one second either ends the
     * game at step 5 or moves on to the next step.
     */
    private final void onCorrect() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.sdbb2_3_succ), ServerUrls.sdbbSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_succ)).setImageBitmap(null);
                // Fifth correct step: stops the timer if one is set, marks the game over, reports
                // score through finishGame, and shows the final artwork, the score text and the
                // success voice.
                if (SDBB4_5Activity.this.step == 5) {
                    CountDownTimer countDownTimer = SDBB4_5Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    SDBB4_5Activity.this.gameOver = true;
                    SDBB4_5Activity.this.finishGame(SDBB4_5Activity.this.score);
                    GlideUtils.loadImage((ImageView) SDBB4_5Activity.this.findView(ResourceIds.Id.guize), SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getImagesFocus());
                    ((TextView) SDBB4_5Activity.this.findView(ResourceIds.Id.fenshu)).setText(String.valueOf(SDBB4_5Activity.this.score));
                    SDBB4_5Activity.this.playMusic(SDBB4_5Activity.this.gameBean.getData().getHrefPrefix() + SDBB4_5Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Input was locked by the key press and reopens only here, after the delay, so
                    // the next answer cannot land mid-transition; the finishing branch leaves it
                    // locked and gameOver takes over.
                    SDBB4_5Activity.this.inputEnabled = true;
                    ++SDBB4_5Activity.this.step;
                    SDBB4_5Activity.this.updateImages();
                }

            }
        }, 1000L);
    }

    private final void onWrong() {
        // Each miss costs 5 only while score is above 60: 100, 95 … 65, reaching 60 after eight
        // misses and staying there. step is unchanged, so the same picture must be answered again.
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.sdbb2_3_succ), ServerUrls.sdbbErrorFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                ((ImageView)SDBB4_5Activity.this.findView(ResourceIds.Id.sdbb2_3_succ)).setImageBitmap(null);
                // Answering reopens only once the error overlay is cleared.
                SDBB4_5Activity.this.inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Handles only the D-pad centre key and always passes the event on to the superclass. Checks
     * run in priority order: game over closes the screen, a pending restart reloads, a showing
     * rule screen is dismissed, and otherwise the focused view is acted on.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.restartPending) {
                // Resets step and the flags, then fetches again; loadGame reshuffles both lists
                // and rebinds every view and listener.
                this.restartPending = false;
                this.ruleShowing = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if (this.ruleShowing) {
                ((ImageView)this.findView(ResourceIds.Id.sdbb2_3_xz1)).requestFocus();
                // startGame runs only on the first dismissal of the rule screen in a round.
                // Reopening the rules later and closing them again does not restart the game or
                // reset answerCount.
                if (this.firstRound) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                // Dismissing the rules also unlocks answering; this is how input returns after the
                // rules were reopened from handleConfirmFocus, which leaves it locked.
                this.inputEnabled = true;
                this.ruleShowing = false;
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Cuts off the rule narration started by loadGame or handleConfirmFocus.
                mediaPlayer.stop();
            } else {
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // A press while input is locked is dropped silently; otherwise the lock is set
                // before dispatching, and onCorrect, onWrong or a rules dismissal release it.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleConfirmFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus when centre is pressed: the rules button reopens the rule
     * image and its voice, and a choice slot is mapped to its index 0..4 and checked.
     */
    private final void handleConfirmFocus() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int id = focusView.getId();
        // Reopening the rules sets ruleShowing, so the next centre press takes the dismissal
        // branch in onKeyDown.
        if (id == R.id.guize_pic) {
            this.ruleShowing = true;
            ImageView ruleView = (ImageView)this.findView(ResourceIds.Id.guize);
            StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data = this.gameBean.getData();
            GlideUtils.loadImage(ruleView, builder.append(data.getImages()).toString());
            builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
            data = this.gameBean.getData();
            this.playMusic(builder.append(data.getVoiceHome()).toString());
        } else {
            int index;
            switch(id) {
                case R.id.sdbb2_3_xz1:
                    index = 0;
                    break;
                case R.id.sdbb2_3_xz2:
                    // Same effect as setting index 1 and reaching the shared call below.
                    this.checkAnswer(1);
                    return;
                case R.id.sdbb2_3_xz3:
                    index = 2;
                    break;
                case R.id.sdbb2_3_xz4:
                    index = 3;
                    break;
                case R.id.sdbb2_3_xz5:
                    index = 4;
                    break;
                // Any other focused view triggers no check.
                default:
                    return;
            }

            this.checkAnswer(index);
        }

    }
}
