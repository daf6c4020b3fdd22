/*
 * Runs a two-stage catch game driven by D-pad keys: it fetches the game's settings by id, shows a
 * rules picture, then drops one of eighteen item views at a time while the player shifts a basket
 * left or right. onKeyDown routes each key, and the center key moves through the flags ready,
 * isPlaying, isError and isGameOver, calling onConfirm at most once until canConfirm is set again.
 * startRound chains itself through a delayed Runnable every 3 s and scores a catch when the item's
 * index lines up with level. A 30 s CountDownTimer ends the attempt as a failure. Pressing center
 * during play ends the attempt: mode 1 needs exactly one catch to advance, mode 2 exactly two to
 * win.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Keeps all game state in fields shared by the key handler, the round Runnables, the timer
 * callbacks and the network callback.
 */
public final class XZCPG2_3Activity extends BaseGameActivity {
    /**
     * Server response for the current game, set in loadGameData's onSuccess; every image and voice
     * URL is built as its hrefPrefix plus a path from it.
     */
    private GameListResponse2 gameBean;
    /**
     * The eighteen falling item views in catch order: indices 0 to 8 are img9, img8, img7, img6,
     * img1 to img5, and indices 9 to 17 are img19 to img16 then img11 to img15, so indices i and i
     * + 9 are caught at the same basket level, level = i - 4.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Six indicator views; after each catch the first score of them, at most six, get the item
     * image, and resetGame clears them all.
     */
    private ArrayList<ImageView> ivList1;
    /**
     * Layout params of the basket container xzcpg2_3_rl, fetched once by moveBasket and then
     * edited in place on every move.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    /**
     * Index into ivList of the item dropped last; startRound never picks it twice in a row, and
     * onConfirm and the timer stop its animation. It starts at 0 and is not reset between
     * attempts.
     */
    private int lastPosition;
    /**
     * Catches in the current attempt; resetGame sets it to 0 and onConfirm compares it with the
     * mode's target.
     */
    private int score;
    /**
     * Maps a resource id to its view for findViewCached; created on first use.
     */
    private HashMap viewCache;
    /**
     * The fall animation of the latest round, replaced by each startRound.
     */
    public TranslateAnimation animation;
    /**
     * Handler of the latest round; each startRound makes a new one, so clearing it in onConfirm,
     * the timer's onFinish or onDestroy cancels the pending round check.
     */
    public Handler handler;
    /**
     * The 30 s countdown of the current attempt; startCountDown cancels the old one before making
     * a new one.
     */
    private CountDownTimer timer;
    /**
     * Basket offset in steps of 80 dp. moveBasket keeps it between -4 and 4, and 0 means no
     * margin.
     */
    private int level;
    private ThreadLocalRandom random;
    /**
     * Set 1 s after the mode-2 win; the next center press then finishes the activity.
     */
    private boolean isGameOver;
    /**
     * Set when an attempt fails by timeout or by a wrong confirm; the next center press clears the
     * flags and reloads the game from the server.
     */
    private boolean isError;
    /**
     * True from pressing start until the attempt ends; it gates basket moves and makes onConfirm
     * judge the attempt instead of reading focus.
     */
    private boolean isPlaying;
    /**
     * Stage of the game, 1 or 2: the catch count a confirm press must match. It rises to 2 after a
     * mode-1 win and is set back to 1 on reload.
     */
    private int mode = 1;
    /**
     * True while the rules picture is up; the next center press dismisses it instead of calling
     * onConfirm.
     */
    private boolean ready = true;
    /**
     * True until the rules are first dismissed after a load, when answer counting and the start
     * time are reset.
     */
    private boolean isFirst = true;
    /**
     * Lets one center press through to onConfirm; cleared before the call and set again only by
     * paths that expect another press.
     */
    private boolean canConfirm = true;
    /**
     * Score passed to finishGame on the mode-2 win.
     */
    private int fullScore = 100;
    /**
     * Attached to every fall animation in startRound.
     */
    private Animation.AnimationListener animationListener = (Animation.AnimationListener) new XZCPG2_3ActivityAnimationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xzcpg2_3);
        this.random = ThreadLocalRandom.current();
        // The view lists and images are built only in the response callback of this request.
        this.loadGameData();
    }

    /**
     * Handles D-pad keys: 21 and 22 (left and right) move the basket during play, and 23 (center)
     * drives the flow, checked in the order game over, error, rules, confirm. Every key, handled
     * or not, is still passed to super.onKeyDown and its result returned.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 21:
                if (this.isPlaying) {
                    // Left key lowers level by one.
                    moveBasket(1);
                }
                break;
            case 22:
                if (this.isPlaying) {
                    // Right key raises level by one.
                    moveBasket(2);
                }
                break;
            case 23:
                if (this.isGameOver) {
                    this.finish();
                    break;
                }

                // Clears every flag a failed attempt left behind and reloads, which rebuilds the
                // lists, shows the rules again and restarts at mode 1.
                if (this.isError) {
                    this.isError = false;
                    this.canConfirm = true;
                    this.ready = true;
                    this.isFirst = true;
                    this.mode = 1;
                    loadGameData();
                    break;
                }

                // First press on the rules: focus the start button, clear the rules picture and
                // stop the voice, leaving the next press to onConfirm.
                if (this.ready) {
                    ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_srart)).requestFocus();
                    // Recording starts only on the first dismissal of the rules in a session, so
                    // answerCount counts from there.
                    if (this.isFirst) {
                        this.answerCount = 0;
                        resetStartTime();
                        this.isFirst = false;
                    }

                    // Re-arms the confirm gate, which onConfirm's rules branch leaves cleared.
                    this.canConfirm = true;
                    this.ready = false;
                    ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canConfirm drops to false before the call, so repeated presses do nothing
                    // until a branch of onConfirm or one of its delayed tasks sets it back.
                    if (this.canConfirm) {
                        this.canConfirm = false;
                        onConfirm();
                    }
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Fall distance in dp for each dropping item
    private final float getFallDistance(ImageView view) {
        // Compares the view with each of the eighteen item views in turn; paired views such as
        // img1 and img11 fall different distances, and a view not in the list gets 0, so its
        // animation does not move it.
        if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img1))) {
            return 380.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img11))) {
            return 280.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img2))) {
            return 320.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img12))) {
            return 240.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img3))) {
            return 260.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img13))) {
            return 360.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img4))) {
            return 280.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img14))) {
            return 210.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img5))) {
            return 220.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img15))) {
            return 310.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img6))) {
            return 230.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img16))) {
            return 340.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img7))) {
            return 300.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img17))) {
            return 360.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img8))) {
            return 340.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img18))) {
            return 260.0F;
        } else if (Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img9))) {
            return 310.0F;
        } else {
            return Intrinsics.areEqual(view, (ImageView) this.findViewCached(ResourceIds.Id.xzcpg2_3_img19)) ? 240.0F : 0.0F;
        }
    }

    /**
     * Shows 30 and starts a fresh 30 s timer that ticks every second, cancelling any earlier timer
     * first so two never run together.
     */
    private final void startCountDown() {
        ((TextView) this.findViewCached(ResourceIds.Id.bbpt4_5_time_tv)).setText("30");
        if (this.timer != null) {
            CountDownTimer oldTimer = this.timer;
            if (oldTimer != null) {
                oldTimer.cancel();
            }
        }

        this.timer = (CountDownTimer) null;
        this.timer = (new CountDownTimer(30000L, 1000L) {
            @Override
            public void onFinish() {
                if (timer != null) {
                    timer.cancel();
                }

                // Time ran out: removing the round handler's callbacks stops the chain of rounds,
                // and the 1 ms opaque animation replaces the current item's fall animation so it
                // stops falling.
                XZCPG2_3Activity.this.getHandler().removeCallbacksAndMessages((Object) null);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
                alphaAnimation.setDuration(1L);
                ((ImageView) XZCPG2_3Activity.this.ivList.get(XZCPG2_3Activity.this.lastPosition)).startAnimation((Animation) alphaAnimation);
                // Ends the attempt as a failure: finishGame(0), isError set so the next center
                // press reloads, then the fail voice and the fail picture over the screen.
                XZCPG2_3Activity.this.isPlaying = false;
                XZCPG2_3Activity.this.finishGame(0);
                XZCPG2_3Activity.this.isError = true;
                XZCPG2_3Activity.this.playMusic(XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getVoiceFail());
                ImageView guizeView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.guize);
                String url = XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesCurrent();
                GlideUtils.loadImage(guizeView, url);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeView = (TextView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.bbpt4_5_time_tv);
                // Whole seconds left, rounded down: 29,400 ms shows 29.
                String text = String.valueOf(millisUntilFinished / 1000L);
                timeView.setText((CharSequence) text);
            }
        }).start();
    }

    /**
     * Drops one item and schedules the catch check 3 s later, when the fall ends; the check calls
     * startRound again, so rounds keep chaining until the handler's callbacks are removed.
     */
    private final void startRound() {
        // Indices 0 to 17 for the eighteen items.
        IntRange range = new kotlin.ranges.IntRange(0, this.ivList.size() - 1);
        int nextPosition;
        // pick a position different from the previous one
        while (true) {
            // Because lastPosition starts at 0, the first drop after a load also skips index 0.
            nextPosition = RangesKt.random(range, Random.Default);
            if (nextPosition != this.lastPosition) {
                break;
            }
            range = new kotlin.ranges.IntRange(0, this.ivList.size() - 1);
        }

        final int position = nextPosition;
        this.lastPosition = position;
        // The fall distance is given in dp and converted to px; for example img1 at index 4 falls
        // 380 dp.
        float toYDelta = ScreenUtils.dpToPxFloat(this.getFallDistance((ImageView) this.ivList.get(position)));
        // Absolute deltas: only Y moves, from 0 to the fall distance, over 3 s, and fillAfter
        // keeps the item at its end point until another animation replaces it.
        this.animation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, toYDelta);
        this.animation.setDuration(3000L);
        this.animation.setFillAfter(true);
        this.animation.setAnimationListener(this.animationListener);
        ((ImageView) this.ivList.get(position)).startAnimation((Animation) this.animation);
        // A new Handler per round; this.handler always points at the one holding the pending
        // check.
        this.handler = new Handler();
        this.handler.postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // the item is caught when its column matches the basket position
                if (position != XZCPG2_3Activity.this.level + 4 && position != XZCPG2_3Activity.this.level + 13) {
                    // Missed: the fade replaces the fall animation, waits 0.5 s and then fades the
                    // item out over 1 s.
                    AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                    fadeOut.setStartOffset(500L);
                    fadeOut.setDuration(1000L);
                    ((ImageView) XZCPG2_3Activity.this.ivList.get(position)).startAnimation((Animation) fadeOut);
                } else {
                    // Caught; for example level -2 catches index 2 (img7) or 11 (img17). The score
                    // goes up, a 1 ms opaque animation replaces the fall instead of a fade, and
                    // indicators 0 to score - 1 are filled, capped at six.
                    XZCPG2_3Activity.this.score = XZCPG2_3Activity.this.score + 1;
                    TextView numView = (TextView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_num);
                    numView.setText(String.valueOf(XZCPG2_3Activity.this.score));
                    AlphaAnimation keepVisible = new AlphaAnimation(1.0F, 1.0F);
                    keepVisible.setDuration(1L);
                    ((ImageView) XZCPG2_3Activity.this.ivList.get(position)).startAnimation((Animation) keepVisible);
                    int lastIndex = XZCPG2_3Activity.this.score - 1;
                    for (int index = 0; index <= lastIndex; index++) {
                        if (index < 6) {
                            ImageView basketView = (ImageView) XZCPG2_3Activity.this.ivList1.get(index);
                            GlideUtils.loadImage(basketView, XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        }
                    }
                }

                // Starts the next drop straight away, whether the item was caught or not.
                XZCPG2_3Activity.this.startRound();
            }
        }), 3000L);
    }

    /**
     * Fetches the game by the id in the intent's bundle. On success it loads every image and voice
     * and wires the focus listeners; any other outcome shows a toast and closes the activity.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Stays 0 when the intent carries no bundle.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        com.lzy.okgo.callback.Callback callback = new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // Three outcomes: a body with code 200 sets up the game and returns, another code
                // shows the server message, and no body shows error 1. The last two fall through
                // to finish().
                if ((response != null ? response.body() : null) != null) {
                    XZCPG2_3Activity.this.gameBean = response.body();
                    if (XZCPG2_3Activity.this.gameBean.getCode() == 200) {
                        ImageView guizeView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.guize);
                        String url = XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImages();
                        GlideUtils.loadImage(guizeView, url);
                        // Both lists are rebuilt on every load, including reloads after a failure,
                        // and must exist before resetGame, which clears ivList1.
                        XZCPG2_3Activity.this.ivList1 = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic1)});
                        XZCPG2_3Activity.this.ivList1.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic2));
                        XZCPG2_3Activity.this.ivList1.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic3));
                        XZCPG2_3Activity.this.ivList1.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic4));
                        XZCPG2_3Activity.this.ivList1.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic5));
                        XZCPG2_3Activity.this.ivList1.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_pic6));
                        // The order of these adds fixes the index-to-level mapping that the catch
                        // check in startRound relies on.
                        XZCPG2_3Activity.this.ivList = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img9)});
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img8));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img7));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img6));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img1));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img2));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img3));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img4));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img5));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img19));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img18));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img17));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img16));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img11));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img12));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img13));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img14));
                        XZCPG2_3Activity.this.ivList.add((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_img15));

                        int lastIndex = XZCPG2_3Activity.this.ivList.size() - 1;
                        // All eighteen items, and later the filled indicators, show the first
                        // image of the images list.
                        for (int index = 0; index <= lastIndex; index++) {
                            ImageView itemView = (ImageView) XZCPG2_3Activity.this.ivList.get(index);
                            GlideUtils.loadImage(itemView, XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        }

                        // Puts the board in its start state for the current mode before the
                        // remaining images load.
                        XZCPG2_3Activity.this.resetGame();

                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.bj), XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getBgImages());

                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.xzcpg_2_3_pic1), XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesList().get(0).getImageBlur());

                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.xzcpg_2_3_pic2), XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesList().get(0).getImageFocus());

                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.xzcpg2_3_pic), ServerUrls.xzcpgBasketImage);
                        GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                ResourceIds.Id.bbpt4_5_time_iv), ServerUrls.kldjyTimeImage);
                        // Reuses the two variables for the logo view.
                        guizeView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.age);
                        url = XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getLogo();
                        GlideUtils.loadImage(guizeView, url);
                        // Plays the game's voice, then after 1.5 s the home voice, but only if the
                        // rules are still up by then.
                        XZCPG2_3Activity.this.playMusic(XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                if (XZCPG2_3Activity.this.ready) {
                                    XZCPG2_3Activity.this.playMusic(XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // The rules button shows its focus image only while focused.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) XZCPG2_3Activity.this.findViewCached(
                                            ResourceIds.Id.guize_pic), ServerUrls.xzcpgRuleFocusImage);
                                } else {
                                    ((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        }));
                        ((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg_2_3_srart)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView startView;
                                String imageUrl;
                                // The start button doubles as the stop button: during play it
                                // shows the over images, otherwise the start images, each in a
                                // focused and an unfocused form.
                                if (hasFocus) {
                                    startView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg_2_3_srart);
                                    if (XZCPG2_3Activity.this.isPlaying) {
                                        imageUrl = ServerUrls.xzcpgOverFocusImage;
                                    } else {
                                        imageUrl = ServerUrls.xzcpgStartFocusImage;
                                    }

                                    GlideUtils.loadImage(startView, imageUrl);
                                } else {
                                    startView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg_2_3_srart);
                                    if (XZCPG2_3Activity.this.isPlaying) {
                                        imageUrl = ServerUrls.xzcpgOverImage;
                                    } else {
                                        imageUrl = ServerUrls.xzcpgStartImage;
                                    }

                                    GlideUtils.loadImage(startView, imageUrl);
                                }

                            }
                        }));
                        return;
                    }

                    // Code other than 200: show the server's message, then close.
                    ToastUtils.showMessage(XZCPG2_3Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                XZCPG2_3Activity.this.finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // Request failure: show error 2 and close.
                ToastUtils.showErrorMessage(2);
                XZCPG2_3Activity.this.finish();
            }

        };
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(callback);
    }

    /**
     * Returns the board to its start state between attempts and between modes: not playing, start
     * image, 30 on the clock, no indicators, score 0. It leaves level, lastPosition and the timer
     * as they are.
     */
    private final void resetGame() {
        this.isPlaying = false;

        GlideUtils.loadImage((ImageView) this.findViewCached(
                ResourceIds.Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
        TextView timeView = (TextView) this.findViewCached(ResourceIds.Id.bbpt4_5_time_tv);
        String text = "30";
        timeView.setText((CharSequence) text);
        // Clears indicators 0 to size - 1; the 1-based index is shifted down by one when used.
        int size = this.ivList1.size();
        if (1 <= size) {
            int index = 1;

            while (true) {
                ((ImageView) this.ivList1.get(index - 1)).setImageBitmap(null);
                if (index == size) {
                    break;
                }

                ++index;
            }
        }

        this.score = 0;
        TextView numView = (TextView) this.findViewCached(ResourceIds.Id.xzcpg2_3_num);
        text = String.valueOf(this.score);
        numView.setText((CharSequence) text);
        ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_pic1)).setVisibility(View.GONE);
        ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_pic2)).setVisibility(View.GONE);
        // Mode 1 shows only xzcpg_2_3_pic1 and mode 2 shows both, one view for each catch the mode
        // asks for.
        if (this.mode == 1) {
            ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) this.findViewCached(ResourceIds.Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a confirmed center press. During play it ends the attempt and judges it; otherwise
     * it acts on the focused button: the rules button shows the rules again, and the start button
     * starts the clock and the rounds.
     */
    private final void onConfirm() {
        if (this.isPlaying) {
            // Only the press that ends a round is an answer; the start and rules presses are not.
            ++answerCount;
            if (this.timer != null) {
                CountDownTimer countDownTimer = this.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }

            // Stops the round chain and freezes the current item by replacing its animation.
            this.handler.removeCallbacksAndMessages((Object) null);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
            alphaAnimation.setDuration(1L);
            ((ImageView) this.ivList.get(this.lastPosition)).startAnimation((Animation) alphaAnimation);

            Handler delayHandler;
            Runnable task;
            // mode 1 is won with one catch, mode 2 with two
            if (this.mode == 1 && this.score == 1) {
                playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) this.findViewCached(
                        ResourceIds.Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                // After 1 s the success gif is cleared, mode becomes 2 and the board resets;
                // canConfirm returns, so the next press on start begins mode 2.
                delayHandler = new Handler();
                task = (Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_succ)).setImageBitmap(null);
                        ++XZCPG2_3Activity.this.mode;
                        XZCPG2_3Activity.this.resetGame();
                        XZCPG2_3Activity.this.canConfirm = true;
                    }
                });
            } else if (this.mode != 2 || this.score != 2) {
                // Failure: canConfirm stays false, and the isError branch of onKeyDown takes the
                // next center press and reloads the game.
                this.isPlaying = false;
                this.isError = true;
                this.finishGame(0);
                playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceFail());
                ImageView guizeView = (ImageView) this.findViewCached(ResourceIds.Id.guize);
                String url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesCurrent();
                GlideUtils.loadImage(guizeView, url);
                return;
            } else {
                if (this.timer != null) {
                    CountDownTimer countDownTimer = this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) this.findViewCached(
                        ResourceIds.Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                // Win: after 1 s the game ends with fullScore, the win picture and 100 on the
                // score view, and the success voice plays; isGameOver makes the next center press
                // close the activity.
                delayHandler = new Handler();
                task = (Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.xzcpg2_3_succ)).setImageBitmap(null);
                        if (timer != null) {
                            timer.cancel();
                        }

                        XZCPG2_3Activity.this.isGameOver = true;

                        XZCPG2_3Activity.this.finishGame(XZCPG2_3Activity.this.fullScore);

                        ImageView guizeView = (ImageView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.guize);
                        String url = XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getImagesFocus();
                        GlideUtils.loadImage(guizeView, url);
                        TextView scoreView = (TextView) XZCPG2_3Activity.this.findViewCached(ResourceIds.Id.fenshu);
                        scoreView.setText("100");
                        XZCPG2_3Activity.this.playMusic(XZCPG2_3Activity.this.gameBean.getData().getHrefPrefix() + XZCPG2_3Activity.this.gameBean.getData().getVoiceSuccess());
                    }
                });
            }

            // Both winning branches run their task 1 s after the correct voice starts; canConfirm
            // stays false meanwhile, so presses in that second are dropped.
            delayHandler.postDelayed(task, 1000L);
        } else {
            // Not playing: what happens depends on which view holds focus.
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            View focusView = decorView.findFocus();
            if (focusView.getId() == R.id.guize_pic) {
                // Back to the rules: ready sends the next press through onKeyDown's rules branch,
                // which also re-arms canConfirm.
                this.ready = true;
                ImageView guizeView = (ImageView) this.findViewCached(ResourceIds.Id.guize);
                String url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages();
                GlideUtils.loadImage(guizeView, url);
                this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
            } else {
                if (focusView.getId() == R.id.xzcpg_2_3_srart) {
                    GlideUtils.loadImage((ImageView) this.findViewCached(
                            ResourceIds.Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                    // The clock starts first, and isPlaying is set before the first drop so the
                    // basket keys work from then on.
                    startCountDown();
                    this.isPlaying = true;
                    startRound();
                }

                // Re-armed for every press outside the rules branch, including presses on neither
                // button, which do nothing else.
                this.canConfirm = true;
            }
        }

    }

    /**
     * Looks a view up by id once and keeps it in viewCache. A null result is stored too, but since
     * get then returns null, the lookup runs again on the next call.
     */
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    /**
     * Returns the latest round's handler, used by the timer's onFinish; it is null before the
     * first round.
     */
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Cancels the countdown and the pending round check so neither fires after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }

        super.onDestroy();
    }

    /**
     * Moves the basket one step: direction 1 (left key) lowers level and any other value raises
     * it, within -4 to 4. A negative level becomes a right margin and a positive one a left
     * margin, each abs(level) * 80 dp, with the other margin 0. For example, level -2 sets
     * rightMargin to 160 dp in px and leftMargin to 0.
     */
    private void moveBasket(int direction) {
        if (direction == 1) {
            // Lower bound -4 on the negative side. Further moves that way are ignored.
            if (this.level <= -4) {
                return;
            }

            this.level = this.level - 1;
        } else {
            if (this.level >= 4) {
                return;
            }

            this.level = this.level + 1;
        }

        // Fetched once and then mutated; it is set back on the view after each change so the new
        // margins are applied.
        if (this.layoutParams == null) {
            this.layoutParams = (ConstraintLayout.LayoutParams) ((RelativeLayout) this.findViewCached(ResourceIds.Id.xzcpg2_3_rl)).getLayoutParams();
        }

        ConstraintLayout.LayoutParams params;
        if (this.level == 0) {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = 0;
            }
        } else if (this.level < 0) {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = this.levelDistance(this.level);
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = this.levelDistance(this.level);
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = 0;
            }
        }

        ((RelativeLayout) this.findViewCached(ResourceIds.Id.xzcpg2_3_rl)).setLayoutParams((ViewGroup.LayoutParams) this.layoutParams);
    }

    /**
     * Margin in px for a level, abs(level) * 80 dp: for example 3 or -3 gives 240 dp.
     */
    private int levelDistance(int level) {
        return ScreenUtils.dpToPxInt(Math.abs(level) * 80);
    }
}
