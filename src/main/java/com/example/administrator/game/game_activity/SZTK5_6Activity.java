/*
 * Runs a remote-control picture puzzle. It fetches a game definition from the server, fills a 3×3
 * grid with nine of its images, hides four random cells, and offers four choice panels, of which
 * only one holds the four hidden images. loadGameData prepares the views and focus effects and
 * then calls startRound. After that the centre key steps through the states in onKeyDown: idle
 * rules screen, playing, time up and game over. While playing, handleFocusedChoice turns the
 * focused panel into an index for handleAnswer. A 25-second CountDownTimer slides two marker
 * images every second and calls finishGame(0) when it runs out. A correct answer stops the timer,
 * reveals the hidden cells through a chain of delayed Handler posts, and then starts the next of
 * four levels or ends with the score. A wrong answer costs 5 points, down to a floor of 60.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class SZTK5_6Activity extends BaseGameActivity {

    /**
     * Whole seconds left as last seen by onTick (millisUntilFinished / 1000, rounded down);
     * onCorrectAnswer uses it to size the fly animation.
     */
    private int secondsLeft;

    /**
     * Server response for the current load; every image and voice URL is built as its data's
     * hrefPrefix followed by a path from that data.
     */
    private GameListResponse2 gameBean;

    /**
     * A permutation of 0–8. Its first four entries are both the grid cells hidden this round and
     * the image indices shown, in order, in the correct panel.
     */
    private ArrayList<Integer> answerOrder;

    /**
     * The nine grid views in iv1…iv9 order, so a value k taken from answerOrder addresses cell k,
     * which shows image k of the list.
     */
    private ArrayList<ImageView> imageViews;

    /**
     * Layout params of the sztk5_6_pic2 marker, fetched once and then changed in place on every
     * tick.
     */
    private ConstraintLayout.LayoutParams pic2Params;

    /**
     * Same caching as pic2Params, for the sztk5_6_pic4 marker.
     */
    private ConstraintLayout.LayoutParams pic4Params;

    /**
     * Maps a view id to its view; filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * The running 25-second round timer, or null before the first start; it is cancelled before a
     * new one is made, on a correct answer and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private ThreadLocalRandom random;

    /**
     * Set once level 4 is cleared; after that the centre key closes the activity.
     */
    private boolean gameOver;

    private boolean roundActive;

    /**
     * Set when the timer expires; the next centre press resets level and score and reloads the
     * game.
     */
    private boolean timeUp;

    /**
     * Round counter running from 1 to 4; clearing round 4 ends the game.
     */
    private int level = 1;

    /**
     * Index 0–3 of the panel (xz1…xz4) holding the correct images; startRound overwrites the
     * starting value before any answer can be given.
     */
    private int answerIndex = 1;

    /**
     * True while the rules screen is shown; a centre press in this state starts play instead of
     * answering.
     */
    private boolean idle = true;

    /**
     * Makes only the first start after a load start the timer and reset answerCount, not a return
     * from the rules screen.
     */
    private boolean firstStart = true;

    /**
     * Answer lock: cleared by onKeyDown before dispatching a choice and set again only when the
     * feedback for that choice has finished, so repeated presses during the feedback are ignored.
     */
    private boolean readyToAnswer = true;

    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60, so it never goes below 60.
     */
    private int score = 100;

    /**
     * Memoises findViewById per id, creating the map on first use. A null lookup result is also
     * stored, but because get then returns null, the lookup is repeated on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before loadGameData, whose success callback looks up the
        // grid, panel and marker views by id.
        setContentView(R.layout.act_sztk5_6);
        random = ThreadLocalRandom.current();

        loadGameData();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish do not go on moving views and calling
        // finishGame after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the game definition for the id in the launching intent, then wires up images, sounds
     * and focus effects and starts the first round. It is also called again from onKeyDown to
     * restart after time runs out.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no "bundle" extra the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((Callback) new JsonCallbackWithLoading<GameListResponse2>(SZTK5_6Activity.this, GameListResponse2.class) {
            // There are three outcomes: a body with code 200 sets up the game and returns early; a
            // body with any other code shows the server message; a null response or body shows
            // error 1. Both failure paths fall through to finish().
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null && response.body() != null) {
                    gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        // Resets answerOrder to 0–8 on every load, so startRound always shuffles a
                        // complete permutation.
                        answerOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8});
                        // The order of this list defines the cell numbering used with answerOrder,
                        // so it must stay iv1 to iv9.
                        imageViews = CollectionsKt.arrayListOf(new ImageView[]{
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv1),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv2),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv3),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv4),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv5),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv6),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv7),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv8),
                                (ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv9)});
                        // Shuffles the returned image list in place. startRound reads indices 0–8
                        // from getImagesList, so the server must supply at least nine images.
                        List<GameImage> imagesList = gameBean.getData().getImagesList();
                        Collections.shuffle(imagesList);
                        // The guize view is the full-screen overlay: the rules image here, later
                        // the fail, success or rules image; clearing its bitmap removes the
                        // overlay.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic2),
                                ServerUrls.sztkVirusImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic1),
                                ServerUrls.sztkTankImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                ServerUrls.sztkRuleImage);
                        // Plays the intro voice now and, 1.5 s later, the home voice, but only if
                        // the player has not left the idle rules screen by then.
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!idle) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        // All four choice panels start with the unfocused frame; their focus
                        // listeners swap to the highlighted frame while focused.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1),
                                ServerUrls.sztkFocusBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2),
                                ServerUrls.sztkFocusBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3),
                                ServerUrls.sztkFocusBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4),
                                ServerUrls.sztkFocusBgImage);
                        ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                // Swaps between the highlighted and the normal rules button image
                                // as focus enters or leaves.
                                if (hasFocus) {
                                    target = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sztkRuleFocusImage;
                                } else {
                                    target = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sztkRuleImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                // The same focus swap is used for all four choice panels, so the
                                // highlighted frame marks which answer the centre key will submit.
                                if (hasFocus) {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1);
                                    url = ServerUrls.sztkFocusImage;
                                } else {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1);
                                    url = ServerUrls.sztkFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2);
                                    url = ServerUrls.sztkFocusImage;
                                } else {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2);
                                    url = ServerUrls.sztkFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3);
                                    url = ServerUrls.sztkFocusImage;
                                } else {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3);
                                    url = ServerUrls.sztkFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4);
                                    url = ServerUrls.sztkFocusImage;
                                } else {
                                    target = (ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4);
                                    url = ServerUrls.sztkFocusBgImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        // The first round is set up right away, but the timer waits for the first
                        // centre press in onKeyDown.
                        startRound();
                        return;
                    }
                    // Non-200 code: show the server's message and close.
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                SZTK5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse failure: show error 2 and close the activity.
                ToastUtils.showErrorMessage(2);
                SZTK5_6Activity.this.finish();
            }
        });
    }

    /**
     * Reports whether four distinct indices equal the hidden set in any order. containsAll on a
     * four-element sublist with four distinct values means the sets are equal. Example:
     * answerOrder starting [7, 2, 5, 0] and picks 0, 5, 2, 7 give true, so that decoy would repeat
     * the right answer and is redrawn.
     */
    private boolean matchesAnswer(int random1, int random2, int random3, int random4) {
        return answerOrder.subList(0, 4).containsAll(Arrays.asList(random1, random2, random3, random4));
    }

    /**
     * Sets up one round: it redraws the grid, hides four shuffled cells, picks which panel is
     * correct, fills it with the hidden cells' images and fills the other three panels with
     * decoys.
     */
    private final void startRound() {
        // Cells hidden in the previous round are made visible again before new ones are hidden.
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(View.VISIBLE);
        }

        // Shuffling picks a new hidden set; the grid images themselves stay in place, because cell
        // k always shows image k.
        Collections.shuffle(answerOrder);

        // Image k goes to cell k for k = 0–8, which is what lets answerOrder index both the grid
        // views and the image list.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv1),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv2),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv3),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv4),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv5),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv6),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv7),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv8),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_iv9),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImage());

        // hide the four cells the player has to find among the choices
        imageViews.get(answerOrder.get(0)).setVisibility(View.INVISIBLE);
        imageViews.get(answerOrder.get(1)).setVisibility(View.INVISIBLE);
        imageViews.get(answerOrder.get(2)).setVisibility(View.INVISIBLE);
        imageViews.get(answerOrder.get(3)).setVisibility(View.INVISIBLE);

        // RangesKt.random over IntRange(0, 3) includes both ends, so each of the four panels can
        // be the correct one.
        answerIndex = RangesKt.random(new IntRange(0, 3), (Random) Random.Default);
        // Each case puts the hidden images into panel answerIndex+1 and decoys into the other
        // three in ascending panel order. This numbering must match the xz1→0 … xz4→3 mapping in
        // handleFocusedChoice.
        switch (answerIndex) {
            // Case 0: panel xz1 shows the hidden images in answerOrder order, and xz2, xz3 and xz4
            // get decoys.
            case 0: {
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv1),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv2),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv3),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv4),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(3)).getImage());
                // One iteration per decoy panel; i = 0, 1, 2 picks the panel in the if/else below.
                for (int i = 0; i <= 2; i++) {
                    // four distinct random images for each wrong choice
                    int random1 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    // Each draw is redrawn until it differs from all earlier ones. Only random4
                    // also checks matchesAnswer, because the set is decided once the fourth value
                    // is fixed.
                    while (random2 == random1) {
                        random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random3 == random2 || random3 == random1) {
                        random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    // This loop always ends. With three values fixed, at most one more value (the
                    // missing hidden cell) completes the answer set, leaving five of the nine
                    // values free. For example, with 7, 2, 5 drawn and hidden set {7, 2, 5, 0},
                    // any of 1, 3, 4, 6, 8 is accepted.
                    while (random4 == random3 || random4 == random2 || random4 == random1
                            || matchesAnswer(random1, random2, random3, random4)) {
                        random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    // A decoy may share up to three images with the correct panel; only the full
                    // set of four is excluded.
                    if (i == 0) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else if (i == 1) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    }
                }
                break;
            }
            // Case 1: panel xz2 is correct and xz1, xz3 and xz4 get decoys.
            case 1: {
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv1),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv2),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv3),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv4),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(3)).getImage());
                for (int i = 0; i <= 2; i++) {
                    // four distinct random images for each wrong choice
                    int random1 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    while (random2 == random1) {
                        random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random3 == random2 || random3 == random1) {
                        random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random4 == random3 || random4 == random2 || random4 == random1
                            || matchesAnswer(random1, random2, random3, random4)) {
                        random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    if (i == 0) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else if (i == 1) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    }
                }
                break;
            }
            // Case 2: panel xz3 is correct and xz1, xz2 and xz4 get decoys.
            case 2: {
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv1),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv2),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv3),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv4),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(3)).getImage());
                for (int i = 0; i <= 2; i++) {
                    // four distinct random images for each wrong choice
                    int random1 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    while (random2 == random1) {
                        random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random3 == random2 || random3 == random1) {
                        random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random4 == random3 || random4 == random2 || random4 == random1
                            || matchesAnswer(random1, random2, random3, random4)) {
                        random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    if (i == 0) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else if (i == 1) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    }
                }
                break;
            }
            // Case 3: panel xz4 is correct and xz1, xz2 and xz3 get decoys.
            case 3: {
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv1),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv2),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv3),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz4_iv4),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(answerOrder.get(3)).getImage());
                for (int i = 0; i <= 2; i++) {
                    // four distinct random images for each wrong choice
                    int random1 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    int random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    while (random2 == random1) {
                        random2 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random3 == random2 || random3 == random1) {
                        random3 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    while (random4 == random3 || random4 == random2 || random4 == random1
                            || matchesAnswer(random1, random2, random3, random4)) {
                        random4 = RangesKt.random(new IntRange(0, 8), (Random) Random.Default);
                    }
                    if (i == 0) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz1_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else if (i == 1) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz2_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    } else {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv1),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv2),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv3),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_xz3_iv4),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(random4).getImage());
                    }
                }
                break;
            }
            // answerIndex comes from IntRange(0, 3), so this branch is not reached.
            default:
                break;
        }
    }

    /**
     * Restarts the 25-second timer for a round. It first sets both markers' left margins back to
     * 0, then cancels any previous timer so that only one instance drives onTick and onFinish.
     */
    private final void startCountdown() {
        if (pic2Params == null) {
            pic2Params = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_pic2)).getLayoutParams();
        }
        if (pic2Params != null) {
            pic2Params.leftMargin = 0;
        }
        ((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_pic2)).setLayoutParams(pic2Params);
        if (pic4Params == null) {
            pic4Params = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_pic4)).getLayoutParams();
        }
        if (pic4Params != null) {
            pic4Params.leftMargin = 0;
        }
        ((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_pic4)).setLayoutParams(pic4Params);
        // Without this, a timer from the previous level could still fire onFinish and end a round
        // the player is winning.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 25 000 ms in 1 000 ms steps matches the 25 used in the margin and animation formulas
        // below.
        this.countDownTimer = new CountDownTimer(25000L, 1000L) {
            @Override
            public void onFinish() {
                // Time-up path: the game is scored 0 and the fail voice and imagesCurrent overlay
                // are shown. timeUp makes the next centre press restart the game through
                // loadGameData.
                timeUp = true;
                finishGame(0);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                roundActive = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, e.g. 14 600 ms left gives 14 seconds.
                long seconds2stop = millisUntilFinished / 1000;
                secondsLeft = (int) seconds2stop;
                if (getPic2Params() == null) {
                    setPic2Params((ConstraintLayout.LayoutParams) ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic2)).getLayoutParams());
                }
                ConstraintLayout.LayoutParams params2 = getPic2Params();
                if (params2 != null) {
                    // pic2 advances 18 dp per elapsed second, e.g. 10 s left gives (25 − 10) × 18
                    // = 270 dp of right margin, and 0 s left gives 450 dp.
                    params2.rightMargin = ScreenUtils.dpToPxInt((int) ((25 - seconds2stop) * 18));
                }
                ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic2)).setLayoutParams(getPic2Params());
                // pic4 starts moving only once fewer than 23 s remain, so it trails pic2 by two
                // seconds.
                if (secondsLeft < 23) {
                    if (getPic4Params() == null) {
                        setPic4Params((ConstraintLayout.LayoutParams) ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic4)).getLayoutParams());
                    }
                    ConstraintLayout.LayoutParams params4 = getPic4Params();
                    if (params4 != null) {
                        // Example: 10 s left gives (23 − 10) × 18 = 234 dp, 36 dp short of pic2's
                        // 270 dp at the same tick.
                        params4.rightMargin = ScreenUtils.dpToPxInt((int) ((23 - seconds2stop) * 18));
                    }
                    ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic4)).setLayoutParams(getPic4Params());
                }
            }
        }.start();
    }

    /**
     * Acts on whichever view holds focus when the centre key is pressed in play. The rules button
     * returns to the idle rules screen; a choice panel becomes an index 0–3 for handleAnswer.
     */
    private final void handleFocusedChoice() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // The rules button sets idle again but leaves the timer running, so time keeps counting
        // while the rules are shown. The next centre press goes through the idle branch of
        // onKeyDown, and since firstStart is false it does not restart the timer.
        if (focusView.getId() == R.id.guize_pic) {
            this.idle = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        int id = focusView.getId();
        int choice;
        // Panel ids map to xz1 = 0, xz2 = 1, xz3 = 2, xz4 = 3, the same numbering startRound uses
        // for answerIndex.
        if (id == R.id.sztk5_6_xz1) {
            choice = 0;
        } else if (id == R.id.sztk5_6_xz2) {
            this.handleAnswer(1);
            return;
        } else if (id == R.id.sztk5_6_xz3) {
            choice = 2;
        } else if (id == R.id.sztk5_6_xz4) {
            choice = 3;
        } else {
            // Any other focused view submits nothing.
            return;
        }
        this.handleAnswer(choice);
    }

    /**
     * Counts the attempt in the inherited answerCount (reset when the timer first starts), then
     * compares the chosen panel with answerIndex.
     */
    private final void handleAnswer(int choice) {
        this.answerCount++;
        if (choice == this.answerIndex) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Plays the win sequence on the main thread through nested Handler posts. The success GIF
     * shows for 1 000 ms, the four hidden cells reappear 300 ms apart, the fly animation runs 1
     * 000 ms and the hit GIF runs 1 000 ms, about 4.2 s in all. The timer is cancelled first so it
     * cannot expire during the sequence.
     */
    private final void onCorrectAnswer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_succ), ServerUrls.correctGif);
        // reveal the hidden cells one by one, then play the hit animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_succ)).setImageBitmap(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Cells are revealed in answerOrder order, the same order their images
                        // appear in the correct panel.
                        imageViews.get(answerOrder.get(0)).setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                imageViews.get(answerOrder.get(1)).setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        imageViews.get(answerOrder.get(2)).setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                imageViews.get(answerOrder.get(3)).setVisibility(View.VISIBLE);
                                                // The fly image appears on pic3 only after the last
                                                // cell is shown.
                                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic3),
                                                        ServerUrls.sztkFlyImage);
                                                // Type 0 is Animation.ABSOLUTE, so the X move is in
                                                // pixels: dpToPx of 500 − (25 − secondsLeft) × 18.
                                                // For example, 15 s left gives 500 − 180 = 320 dp,
                                                // which shrinks as more time is used, much as pic2's
                                                // margin grows.
                                                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0F, 0,
                                                        ScreenUtils.dpToPxFloat((float) 500 - (25 - secondsLeft) * 18), 0, 0.0F,
                                                        0, 0.0F);
                                                translateAnimation.setDuration(1000L);
                                                // Without fill-after the image jumps back to its
                                                // start when the animation ends; the next step then
                                                // clears it.
                                                translateAnimation.setFillAfter(false);
                                                ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic3))
                                                        .startAnimation(translateAnimation);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic3))
                                                                .setImageBitmap(null);
                                                        // The hit GIF plays on the pic4 marker for one
                                                        // second before its bitmap is cleared.
                                                        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic4),
                                                                ServerUrls.sztkHitGif);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public final void run() {
                                                                ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_pic4))
                                                                        .setImageBitmap(null);
                                                                // Four correct rounds end the game. gameOver makes
                                                                // the next centre press close the activity, and the
                                                                // score is written into fenshu for display.
                                                                if (level == 4) {
                                                                    gameOver = true;
                                                                    finishGame(score);
                                                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                                                                    TextView scoreView = (TextView) findCachedView(ResourceIds.Id.fenshu);
                                                                    scoreView.setText(String.valueOf(score));
                                                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                                                                } else {
                                                                    // A fresh 25-second timer is started and answering
                                                                    // unlocked before the level number goes up and the
                                                                    // next round's grid is built.
                                                                    startCountdown();
                                                                    readyToAnswer = true;
                                                                    level = level + 1;
                                                                    startRound();
                                                                }
                                                            }
                                                        }, 1000L);
                                                    }
                                                }, 1000L);
                                            }
                                        }, 300L);
                                    }
                                }, 300L);
                            }
                        }, 300L);
                    }
                }, 300L);
            }
        }, 1000L);
    }

    /**
     * Takes 5 points only while the score is above 60, so 100 falls to 60 after eight mistakes and
     * then stays there. Example: 65 becomes 60, and 60 stays 60.
     */
    private final void onWrongAnswer() {
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_error), ServerUrls.errorGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        // After the 1 s error GIF the lock is lifted so another panel can be tried; the timer
        // keeps running throughout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.sztk5_6_error)).setImageBitmap(null);
                readyToAnswer = true;
            }
        }, 1000L);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key drives the game. The branches are checked in priority order: game
        // over, time up, idle, playing. The event is then still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.timeUp) {
                this.timeUp = false;
                this.idle = true;
                this.firstStart = true;
                this.level = 1;
                this.score = 100;
                this.loadGameData();
            } else if (this.idle) {
                ((ImageView) this.findCachedView(ResourceIds.Id.sztk5_6_xz1)).requestFocus();
                // The timer starts only on the first start after a load, so returning from the
                // rules screen mid-round does not give the player a new 25 seconds.
                if (this.firstStart) {
                    this.startCountdown();
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstStart = false;
                }

                // Leaving the rules screen unlocks answering, moves focus to the first panel,
                // removes the overlay and stops the rules voice.
                this.readyToAnswer = true;
                this.idle = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // readyToAnswer is cleared before dispatch, so further presses are ignored until
                // the correct or wrong feedback path sets it again.
                if (this.readyToAnswer) {
                    this.readyToAnswer = false;
                    this.handleFocusedChoice();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Accessors for the cached marker params; the timer's onTick reads and fills the cache through
     * these.
     */
    public final void setPic2Params(ConstraintLayout.LayoutParams params) {
        this.pic2Params = params;
    }

    public final void setPic4Params(ConstraintLayout.LayoutParams params) {
        this.pic4Params = params;
    }

    public final ConstraintLayout.LayoutParams getPic2Params() {
        return this.pic2Params;
    }

    public final ConstraintLayout.LayoutParams getPic4Params() {
        return this.pic4Params;
    }
}
