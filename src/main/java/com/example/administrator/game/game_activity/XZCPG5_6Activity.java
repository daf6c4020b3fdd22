/*
 * Runs a timed catching game driven by a TV remote's direction and center keys. After the server
 * returns the game's images and sounds, the player dismisses a rules picture and presses start,
 * which begins a 30-second countdown. Items then fall one at a time while the left and right keys
 * slide a row so that an item lands in it. onKeyDown sends each center press through a set of
 * flags (finishOnEnter, restartOnEnter, guizeShown, canPress) to onConfirm, which either starts
 * play or judges the catch count against the current level. startRound re-posts itself through a
 * Handler every 3 seconds and reads the offset that moveLayout changes; time-out, confirm and
 * destroy all clear that Handler. Levels 1, 2 and 3 need exactly 2, 5 and 6 catches; passing level
 * 3 scores fullScore, and any other ending scores 0 and arms a full reload.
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
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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
 * Game state lives in the fields below and is shared by the key handler, the countdown callbacks
 * and the delayed round checks.
 */
public final class XZCPG5_6Activity extends BaseGameActivity {

    /**
     * Fall animation of the current round; startRound replaces it each round.
     */
    public TranslateAnimation animation;

    /**
     * Maps view ids to views; findView fills it lazily.
     */
    private HashMap viewCache;

    /**
     * The single countdown. startCountdown cancels any earlier one before replacing it, so two
     * never run at once.
     */
    private CountDownTimer countDownTimer;

    /**
     * Row position in steps from -4 to 4, where 0 is centred and each step is 80dp. The items
     * caught are the ivList entries at offset+4 and offset+13.
     */
    private int offset;

    /**
     * startRound replaces this every round, so it always holds the one pending round check;
     * removeCallbacksAndMessages(null) on it stops the chain.
     */
    public Handler handler;
    private ThreadLocalRandom random;
    /**
     * Runs 1 to 3. onConfirm raises it after a pass and a restart sets it back to 1. It selects
     * both the catch count that onConfirm requires and how many markers resetViews shows.
     */
    private int level = 1;
    /**
     * ivList index of the item falling now. Because it starts at 0, the first round never drops
     * index 0.
     */
    private int currentIndex;
    /**
     * Catches in the current level; resetViews sets it back to 0.
     */
    private int correctCount;
    /**
     * True while the rules image covers the screen; a center press then only dismisses it.
     */
    private boolean guizeShown = true;
    /**
     * Set once level 3 passes; the next center press closes the activity.
     */
    private boolean finishOnEnter;
    /**
     * True until the rules are first dismissed after a launch or restart; it gates the answerCount
     * and start-time reset.
     */
    private boolean firstStart = true;
    /**
     * Taken from the row on its first move and then changed in place.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    /**
     * Stops repeated center presses from re-entering onConfirm. It is cleared before each call and
     * set again when onConfirm or its delayed pass work ends. After a scored-0 ending it stays
     * false until the restart branch resets it.
     */
    private boolean canPress = true;
    /**
     * Set when play ends with score 0; the next center press reloads everything.
     */
    private boolean restartOnEnter;
    private int fullScore = 100;
    /**
     * True from the start press until the attempt ends. It gates the left and right keys, the
     * onConfirm branch and the start button's image.
     */
    private boolean gameRunning;
    /**
     * The 18 falling items. Indexes 0..8 hold img9, img8, img7, img6, img1..img5 and indexes 9..17
     * hold img19..img16, img11..img15, so offset+4 and offset+13 pick one item from each half at
     * the same offset step.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Six progress pictures, filled one per catch.
     */
    private ArrayList<ImageView> ivList1;

    /**
     * Server response that most methods read. Those methods may run only after onSuccess has
     * received code 200.
     */
    private GameListResponse2 gameBean;
    /**
     * Attached to every fall animation in startRound.
     */
    private Animation.AnimationListener animationListener = new XZCPG5_6ActivityAnimationListener();

    /**
     * Returns each item's fall distance in dp by comparing identity against the cached views;
     * startRound converts it to px. For example img1 falls 380dp, and any view outside the 18 gets
     * 0, so it stays put.
     */
    private float getTranslateDistance(ImageView imageView) {
        if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img1)))) {
            return 380.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img11)))) {
            return 280.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img2)))) {
            return 320.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img12)))) {
            return 240.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img3)))) {
            return 260.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img13)))) {
            return 360.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img4)))) {
            return 280.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img14)))) {
            return 210.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img5)))) {
            return 220.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img15)))) {
            return 310.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img6)))) {
            return 230.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img16)))) {
            return 340.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img7)))) {
            return 300.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img17)))) {
            return 360.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img8)))) {
            return 340.0F;
        } else if ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img18)))) {
            return 260.0F;
        } else {
            return (Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img9))) ? 310.0F
                    : ((Intrinsics.areEqual(imageView, (ImageView)this.findView(Id.xzcpg2_3_img19))) ? 240.0F : 0.0F);
        }
    }

    /**
     * Shifts the basket row one step. Direction 1 moves it left (offset decreases) and any other
     * value moves it right. offset is clamped to -4..4, and the startRound catch test relies on
     * that range.
     */
    private void moveLayout(int direction) {
        if (direction == 1) {
            // At either bound the method returns before touching the layout, so further presses in
            // that direction do nothing.
            if (this.offset <= -4) {
                return;
            }

            --this.offset;
        } else {
            if (this.offset >= 4) {
                return;
            }

            ++this.offset;
        }

        // Fetched once and cached. The cast requires the row's parent to be a ConstraintLayout.
        if (layoutParams == null) {
            this.layoutParams = (ConstraintLayout.LayoutParams) this.findView(Id.xzcpg2_3_rl).getLayoutParams();
        }

        int rightMargin;
        ConstraintLayout.LayoutParams params;
        // Only one margin is non-zero at a time. For offset -3, rightMargin becomes 240dp in px
        // and pushes the row left; for offset 2, leftMargin becomes 160dp; 0 clears both.
        if (this.offset == 0) {
            if (layoutParams != null) {
                this.layoutParams.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                rightMargin = 0;
                params.rightMargin = rightMargin;
            }
        } else if (this.offset < 0) {
            if (layoutParams != null) {
                this.layoutParams.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                rightMargin = ScreenUtils.dpToPxInt(Math.abs(this.offset) * 80);
                params.rightMargin = rightMargin;
            }
        } else {
            if (layoutParams != null) {
                this.layoutParams.leftMargin = ScreenUtils.dpToPxInt(Math.abs(this.offset) * 80);
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = 0;
            }
        }

        ((RelativeLayout) this.findView(Id.xzcpg2_3_rl)).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
    }

    /**
     * Shows 30 at once, then counts down in one-second ticks until the time-out path below runs.
     */
    private void startCountdown() {
        ((TextView) this.findView(Id.bbpt4_5_time_tv)).setText("30");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.countDownTimer = (CountDownTimer) null;
        // onTick shows whole seconds by integer division; for example 29,999 ms left shows 29.
        this.countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) findView(Id.bbpt4_5_time_tv)).setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Time-out ends the attempt like a failed confirm: it stops the pending round
                // check, snaps the falling item back, scores 0 and arms a restart.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                getHandler().removeCallbacksAndMessages(null);
                // This 1 ms alpha from 1 to 1 replaces the fall animation on that view. fillAfter
                // was set only on the fall, so the item shows again at its start position with no
                // visible fade.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
                alphaAnimation.setDuration(1L);
                ivList.get(currentIndex).startAnimation((Animation) alphaAnimation);
                gameRunning = false;
                finishGame(0);
                restartOnEnter = true;
                XZCPG5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());

            }
        };
        this.countDownTimer.start();
    }

    /**
     * Drops one random item per call and schedules its catch check for the moment it lands. The
     * check then calls startRound again, so rounds continue until something clears handler.
     */
    private void startRound() {
        // Held in an IntRef so the delayed Runnable can read the chosen index.
        final Ref.IntRef index = new Ref.IntRef();
        IntRange range;
        // pick a random item other than the one dropped in the previous round
        for (range = new IntRange(0, ivList.size() - 1); (index.element = RangesKt.random(range, (Random) Random.Default)) == currentIndex; range = new IntRange(0, ivList.size() - 1)) {
        }

        // Draws are repeated until one differs from the last item; with currentIndex 4, for
        // example, a draw of 4 is redrawn.
        currentIndex = index.element;
        // Type 0 is Animation.ABSOLUTE and only the end Y is non-zero, so the item moves straight
        // down by this many px.
        float distance = ScreenUtils.dpToPxFloat(this.getTranslateDistance(ivList.get(index.element)));
        this.animation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, distance);
        this.animation.setDuration(3000L);
        // Keeps the item at the bottom until another animation on it replaces this one.
        this.animation.setFillAfter(true);
        this.animation.setAnimationListener(animationListener);
        ivList.get(index.element).startAnimation((Animation) this.animation);
        // A new Handler each round, stored in the field so the stop paths cancel this round's
        // check.
        this.handler = new Handler();
        // The 3000 ms delay equals the fall duration, so offset is read when the item lands; only
        // the row's position at that moment counts.
        handler.postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // an item dropped at the current offset position counts as caught
                if (index.element == XZCPG5_6Activity.this.offset + 4 || index.element == XZCPG5_6Activity.this.offset + 13) {
                    // At offset -1, for example, indexes 3 (img6) and 12 (img16) count as caught.
                    correctCount++;
                    TextView numView = (TextView) XZCPG5_6Activity.this.findView(Id.xzcpg2_3_num);
                    Intrinsics.checkExpressionValueIsNotNull(numView, "xzcpg2_3_num");
                    numView.setText(String.valueOf(correctCount));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
                    alphaAnimation.setDuration(1L);
                    ivList.get(index.element).startAnimation((Animation) alphaAnimation);
                    int i = 0;
                    // Loads the picture into the first correctCount progress views, capped at six;
                    // at correctCount 3, views 0..2 are loaded.
                    for (int last = correctCount - 1; i <= last; ++i) {
                        if (i < 6) {
                            GlideUtils.loadImage(ivList1.get(i), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        }
                    }
                } else {
                    // On a miss, this replaces the fall so the item is back at its start position,
                    // then it fades from 1 to 0 over 1s after a 0.5s delay.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                    alphaAnimation.setStartOffset(500L);
                    alphaAnimation.setDuration(1000L);
                    ivList.get(index.element).startAnimation((Animation) alphaAnimation);
                }


                // Chains the next round at once; only clearing handler ends the chain.
                startRound();
            }

        }), 3000L);
    }

    /**
     * Fetches the game by the "id" in the intent's "bundle" extra, using 0 when there is no
     * bundle. It also runs on every restart, so all setup below is rebuilt each time.
     */
    private void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A null body shows error 1 and a non-200 code shows the server's message; both
                // fall through to finish. Only code 200 returns early and keeps the activity open.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = (response != null ? response.body() : null);
                    if (gameBean.getCode() == 200) {
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        // Both lists are rebuilt here on each load, before resetViews needs
                        // ivList1.
                        ivList1 = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(Id.xzcpg2_3_pic1)});
                        ivList1.add((ImageView) findView(Id.xzcpg2_3_pic2));
                        ivList1.add((ImageView) findView(Id.xzcpg2_3_pic3));
                        ivList1.add((ImageView) findView(Id.xzcpg2_3_pic4));
                        ivList1.add((ImageView) findView(Id.xzcpg2_3_pic5));
                        ivList1.add((ImageView) findView(Id.xzcpg2_3_pic6));
                        ivList = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg2_3_img9)});
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img8));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img7));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img6));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img1));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img2));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img3));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img4));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img5));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img19));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img18));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img17));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img16));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img11));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img12));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img13));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img14));
                        ivList.add((ImageView) findView(Id.xzcpg2_3_img15));

                        // Every falling item shows the first imagesList entry's image.
                        for (int i = 0; i <= ivList.size() - 1; ++i) {
                            GlideUtils.loadImage(ivList.get(i), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        }

                        // Must follow the list setup, because it clears ivList1's pictures.
                        resetViews();
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        // The six level markers alternate between blur and focus images.
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_pic6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg2_3_pic), ServerUrls.xzcpgBasketImage);
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.bbpt4_5_time_iv), ServerUrls.kldjyTimeImage);
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // Plays the home voice after 1.5s only if the rules are still
                                // showing; a quicker dismissal skips it.
                                if (guizeShown) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ((ImageView) XZCPG5_6Activity.this.findView(Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // The rules button shows its focus image only while focused and is
                                // blank otherwise.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.guize_pic), ServerUrls.xzcpgRuleFocusImage);
                                } else {
                                    ((ImageView) XZCPG5_6Activity.this.findView(Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        }));
                        ((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    // Four images cover focused or not against running or not;
                                    // running shows the end-game image.
                                    if (gameRunning) {
                                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                                    } else {
                                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                                    }
                                } else if (gameRunning) {
                                    GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartImage);
                                }

                            }
                        }));
                        // Only this path keeps the activity; every other outcome above falls
                        // through to finish.
                        return;
                    }

                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Closes the activity after the failure toasts above.
                XZCPG5_6Activity.this.finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A network failure shows error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                XZCPG5_6Activity.this.finish();
            }

        }));
    }

    /**
     * Returns the screen to its pre-start state for the current level. It shows timer text 30,
     * clears progress and the count, and shows 2, 5 or 6 markers for levels 1, 2 and 3+. Those
     * counts match the catch totals onConfirm requires.
     */
    private void resetViews() {
        gameRunning = false;
        GlideUtils.loadImage((ImageView) this.findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
        TextView textView = (TextView) this.findView(Id.bbpt4_5_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "bbpt4_5_time_tv");
        textView.setText("30");
        int i = 0;

        for (int last = ivList1.size() - 1; i <= last; ++i) {
            ivList1.get(i).setImageBitmap(null);
        }

        correctCount = 0;
        textView = (TextView) this.findView(Id.xzcpg2_3_num);
        Intrinsics.checkExpressionValueIsNotNull(textView, "xzcpg2_3_num");
        textView.setText(String.valueOf(correctCount));
        ImageView imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic1);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic1");
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic2);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic2");
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic3);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic3");
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic4);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic4");
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic5);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic5");
        imageView.setVisibility(View.GONE);
        imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic6);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic6");
        imageView.setVisibility(View.GONE);
        if (level == 1) {
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic1");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic2");
            imageView.setVisibility(View.VISIBLE);
        } else if (level == 2) {
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic1");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic2");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic3");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic4);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic4");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic5);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic5");
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic1");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic2");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic3");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic4);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic4");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic5);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic5");
            imageView.setVisibility(View.VISIBLE);
            imageView = (ImageView) this.findView(Id.xzcpg_2_3_pic6);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "xzcpg_2_3_pic6");
            imageView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs a center press that onKeyDown passes through.
     */
    private void onConfirm() {
        // While running, a press ends the attempt at this level: it stops the timer and the round
        // chain, snaps the falling item back, then judges correctCount.
        if (gameRunning) {
            // Only the press that ends a round is an answer; the start and rules presses are not.
            ++answerCount;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            handler.removeCallbacksAndMessages(null);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
            alphaAnimation.setDuration(1L);
            ivList.get(currentIndex).startAnimation((Animation) alphaAnimation);
            // The counts must match exactly. For example level 2 with 5 catches passes, but level
            // 1 with 3 catches falls to the score-0 path below. After 1s the level rises,
            // resetViews clears gameRunning and the count, and canPress is restored so the next
            // press on start begins that level.
            if (level == 1 && correctCount == 2 || level == 2 && correctCount == 5) {
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) this.findView(Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                (new Handler()).postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg2_3_succ)).setImageBitmap(null);
                        ++level;
                        resetViews();
                        canPress = true;
                    }

                }), 1000L);
                return;
            }

            // Passing level 3 ends the game after 1s, with fullScore and a close on the next
            // press.
            if (level == 3 && correctCount == 6) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) this.findView(Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                (new Handler()).postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) XZCPG5_6Activity.this.findView(Id.xzcpg2_3_succ)).setImageBitmap(null);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        finishOnEnter = true;
                        finishGame(fullScore);
                        GlideUtils.loadImage((ImageView) XZCPG5_6Activity.this.findView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                        ((TextView) findView(Id.fenshu)).setText("100");
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    }
                }), 1000L);
                return;
            }

            // Any other count scores 0, shows the current image over the screen and arms a
            // restart; canPress stays false until that restart.
            finishGame(0);
            gameRunning = false;
            restartOnEnter = true;
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
            GlideUtils.loadImage((ImageView) this.findView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
        } else {
            // When not running, the press acts on whichever view holds focus.
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            View focusView = window.getDecorView().findFocus();
            Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
            int focusId = focusView.getId();
            // Re-shows the rules and their voice; onKeyDown's rules branch then restores canPress
            // on the next press.
            if (focusId == R.id.guize_pic) {
                guizeShown = true;
                GlideUtils.loadImage((ImageView) this.findView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                return;
            } else if (focusId == R.id.xzcpg_2_3_srart) {
                // The countdown starts and gameRunning is set before the first round, so the key
                // handlers and the start button image see play as running.
                GlideUtils.loadImage((ImageView) findView(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                startCountdown();
                gameRunning = true;
                startRound();
            }

            // Any other focused view just re-enables presses.
            canPress = true;
        }

    }

    /**
     * Looks up views through viewCache. A null result is stored but reads the same as absent, so a
     * missing view is looked up again on each call.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Returns the latest round's Handler, which is null before the first round. The countdown
     * starts together with that round, so onFinish sees it set.
     */
    public final Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGameData, whose callbacks look up its views.
        this.setContentView(R.layout.act_xzcpg5_6);
        random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and the pending round check so neither runs on a destroyed activity.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The center key follows a priority order: close, then restart, then dismiss the rules, then
     * onConfirm. Left and right act only while running.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finishOnEnter) {
                    finish();
                } else if (restartOnEnter) {
                    // Resets the flags and level, then reloads; resetViews inside the reload
                    // clears the count and markers.
                    restartOnEnter = false;
                    canPress = true;
                    guizeShown = true;
                    firstStart = true;
                    level = 1;
                    loadGameData();
                } else if (guizeShown) {
                    ((ImageView) findView(Id.xzcpg_2_3_srart)).requestFocus();
                    // answerCount and startSession run only on the first dismissal of the rules
                    // after a start or restart.
                    if (firstStart) {
                        // answerCount, resetStartTime and mediaPlayer come from BaseGameActivity.
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }

                    // Dismissing the rules clears the overlay, moves focus to start and stops the
                    // playing voice.
                    canPress = true;
                    guizeShown = false;
                    ((ImageView) findView(Id.guize)).setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findView(Id.guize)).setImageBitmap(null);
                    // Clears canPress before the call so repeated presses are dropped until
                    // onConfirm or its delayed work sets it again.
                    if (canPress) {
                        canPress = false;
                        onConfirm();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // moveLayout(1) moves the row left and any other argument moves it right.
                if (gameRunning) {
                    moveLayout(1);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (gameRunning) {
                    moveLayout(2);
                }
                break;
        }

        // Every key also goes to the base class, and its result is returned; nothing handled here
        // consumes the event.
        result = super.onKeyDown(keyCode, event);
        return result;
    }
}
