/*
 * Runs a fruit-picking round on a remote: each of six steps shows a blurred hint of a wanted
 * fruit, while a fruit picture that changes every second cycles on screen, and the player presses
 * center when the cycling fruit matches the hint. loadGame fetches the game data, draws the screen
 * and wires focus listeners; onKeyDown routes the center key to dismissing the guide, starting the
 * round, confirming a pick or restarting after a timeout. handleSelection compares the wanted
 * fruit (order[step-1]) with the one shown (selectedIndex) and either animates it into the basket
 * and advances step, or takes points off. Two CountDownTimers share the flags paused, inRound,
 * timeUp and finished: one limits the round to 90 seconds and one changes the shown fruit.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Flags decide what the center key does: finished, then timeUp, then guideVisible, then
 * inputEnabled are checked in that order in onKeyDown.
 */
public final class SJSG5_6Activity extends BaseGameActivity {
    /**
     * Response from the game URL; every image and voice URL is its hrefPrefix joined to a path
     * from its data, and it is replaced on each reload.
     */
    private GameListResponse2 gameBean;
    /**
     * Six slot views, one per step, in layout order; step k animates imageViews[k-1] into the
     * basket.
     */
    private ArrayList<ImageView> imageViews;
    private ThreadLocalRandom random;
    /**
     * Index into imagesList of the fruit shown now in pic4, rewritten by the idle timer each
     * second and read by handleSelection when the player confirms.
     */
    private int selectedIndex;
    /**
     * 90-second round limit; created by startCountdown and cancelled when the six steps are done
     * and in onDestroy.
     */
    private CountDownTimer countdownTimer;
    /**
     * Ticks once a second to change the shown fruit; its very long total time means the round
     * limit normally ends the game first.
     */
    private CountDownTimer idleTimer;
    /**
     * Starts at 100 and loses 5 per wrong confirm, but only while above 60, so it never falls
     * below 60; the final value is passed to finishGame.
     */
    private int score = 100;
    private boolean inRound;
    /**
     * While true, idle ticks leave the shown fruit unchanged, so it cannot change while a confirm
     * is being judged or animated.
     */
    private boolean paused;
    private boolean timeUp;
    private boolean finished;
    /**
     * True while the rules image covers the screen; the next center press only hides it.
     */
    private boolean guideVisible = true;
    /**
     * Cleared in onKeyDown before handleSelection runs and set again only when that selection's
     * handling ends, so repeated presses during animations are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * Marks the first guide dismissal after a (re)load, which is the only one that resets the game
     * timing.
     */
    private boolean firstStart = true;
    private int level = 1;
    /**
     * Current step from 1 to 6; step-1 indexes both order and imageViews.
     */
    private int step = 1;
    /**
     * Random permutation of 0..5 that maps each step to an imagesList index, so each fruit is
     * wanted exactly once per game.
     */
    private ArrayList<Integer> order;
    /**
     * Lazily created map from view id to the view found for it, used by getView.
     */
    private HashMap viewCache;

    /**
     * Replaces any running round timer with a fresh 90-second one, so calling it again restarts
     * the limit instead of running two timers.
     */
    private final void startCountdown() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Each tick shows whole seconds left; integer division rounds down, so 45500 ms remaining
        // shows "45".
        this.countdownTimer = new CountDownTimer(90000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                TextView timeText = (TextView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_time_tv);
                timeText.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            // Running out of time ends the game with a score of 0, stops the fruit cycling, leaves
            // the round so the button reverts to the start image, plays the fail voice and shows
            // the imagesCurrent picture over the screen, which onKeyDown then treats as a restart
            // prompt through timeUp.
            public void onFinish() {
                SJSG5_6Activity.this.timeUp = true;
                SJSG5_6Activity.this.finishGame(0);
                CountDownTimer timer = SJSG5_6Activity.this.idleTimer;
                if (timer != null) {
                    timer.cancel();
                }

                SJSG5_6Activity.this.inRound = false;
                SJSG5_6Activity activity = SJSG5_6Activity.this;
                GameListResponse2.GameInfo data = activity.gameBean.getData();
                String hrefPrefix = data.getHrefPrefix();
                data = activity.gameBean.getData();
                activity.playMusic(hrefPrefix + data.getVoiceFail());
                ImageView guide = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize);
                data = activity.gameBean.getData();
                String prefix = data.getHrefPrefix();
                data = activity.gameBean.getData();
                GlideUtils.loadImage(guide, prefix + data.getImagesCurrent());
            }
        }.start();
    }

    /**
     * Replaces any running cycling timer so only one changes the shown fruit; started together
     * with startCountdown when the round begins.
     */
    private final void startIdleTimer() {
        CountDownTimer timer = this.idleTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.idleTimer = new CountDownTimer(90000000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                if (SJSG5_6Activity.this.paused) {
                    return;
                }
                // pick a random fruit that differs from the one currently shown
                IntRange range = new IntRange(0, 5);

                int po;
                while (true) {
                    // IntRange is inclusive, so po is 0 to 5; the loop redraws until it differs
                    // from the current index, so the shown fruit changes on every unpaused tick,
                    // e.g. from 2 it may go to 0, 1, 3, 4 or 5 but never stay at 2.
                    po = RangesKt.random(range, (Random) Random.Default);
                    if (SJSG5_6Activity.this.selectedIndex != po) {
                        break;
                    }

                    range = new IntRange(0, 5);
                }
                // Storing the new index before loading the image keeps handleSelection comparing
                // against the fruit that is about to be on screen.
                SJSG5_6Activity.this.selectedIndex = po;

                ImageView focusImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic4);
                GameListResponse2.GameInfo data = SJSG5_6Activity.this.gameBean.getData();
                String hrefPrefix = data.getHrefPrefix();
                data = SJSG5_6Activity.this.gameBean.getData();
                GlideUtils.loadImage(focusImage, hrefPrefix + ((GameListResponse2.GameInfo.GameImage) data.getImagesList().get(po)).getImageFocus());
            }

            // Reached only if the cycling timer's long limit expires; it ends the game the same
            // way as the round timer, with score 0, the fail voice and the imagesCurrent picture.
            public void onFinish() {
                SJSG5_6Activity.this.timeUp = true;
                SJSG5_6Activity.this.finishGame(0);

                SJSG5_6Activity activity = SJSG5_6Activity.this;
                GameListResponse2.GameInfo data = activity.gameBean.getData();
                String hrefPrefix = data.getHrefPrefix();
                data = activity.gameBean.getData();
                activity.playMusic(hrefPrefix + data.getVoiceFail());
                ImageView guide = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize);
                data = activity.gameBean.getData();
                String prefix = data.getHrefPrefix();
                data = activity.gameBean.getData();
                GlideUtils.loadImage(guide, prefix + data.getImagesCurrent());
            }
        }.start();
    }

    /**
     * Requests the game by id and, on success, resets and draws the whole screen; it also runs
     * again after a timeout, which is why it re-shuffles order and resets the slot views.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // A missing bundle sends id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                        .tag(this))
                        .params("id", id, new boolean[0]))
                        .execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this,
                                GameListResponse2.class) {
                                    // The screen is built only when a body came back with code
                                    // 200; a null body or any other code shows a message and
                                    // closes the activity.
                                    public void onSuccess(
                                            com.lzy.okgo.model.Response<GameListResponse2> response) {
                                        GameListResponse2 body = response != null ? response.body() : null;
                                        if (body != null) {
                                            SJSG5_6Activity.this.gameBean = response != null ? response.body() : null;
                                            if (SJSG5_6Activity.this.gameBean.getCode() == 200) {
                                                // A fresh shuffle per load gives a new order of
                                                // wanted fruits for each game, e.g. [3, 0, 5, 1, 4,
                                                // 2] makes imagesList[3] the first wanted fruit.
                                                SJSG5_6Activity.this.order = CollectionsKt.arrayListOf(0, 1, 2, 3, 4, 5);
                                                Collections.shuffle((List) SJSG5_6Activity.this.order);
                                                ImageView guide = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize);
                                                GameListResponse2.GameInfo data = SJSG5_6Activity.this.gameBean.getData();
                                                String guidePrefix = data.getHrefPrefix();
                                                data = SJSG5_6Activity.this.gameBean.getData();
                                                // Covers the screen with the rules picture, matching
                                                // guideVisible being true after a load.
                                                GlideUtils.loadImage(guide, guidePrefix + data.getImages());
                                                ImageView background = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.bj);
                                                data = SJSG5_6Activity.this.gameBean.getData();
                                                String backgroundPrefix = data.getHrefPrefix();
                                                data = SJSG5_6Activity.this.gameBean.getData();
                                                GlideUtils.loadImage(background, backgroundPrefix + data.getBgImages());
                                                // The fixed pieces of the scene come from constant
                                                // URLs, while the fruit pictures below come from the
                                                // response.
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt);
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1), ServerUrls.sjsgStartImage);
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic), ServerUrls.sjsgWaterPipeImage);
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic2), ServerUrls.sjsgFruitsExitImage);
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic1), ServerUrls.sjsgBasketImage);
                                                GlideUtils.loadImage((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_time_iv), ServerUrls.sjsgTimeImage);
                                                ImageView ivAge = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.age);
                                                SJSG5_6Activity activity = SJSG5_6Activity.this;
                                                GameListResponse2.GameInfo info = activity.gameBean.getData();
                                                String logoPrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(ivAge, logoPrefix + info.getLogo());
                                                ImageView fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic5);
                                                info = activity.gameBean.getData();
                                                String imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                // The six fruit pictures pic5 to pic91 take
                                                // imagesList entries 0 to 5 in list order, so the
                                                // list must hold at least six entries.
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(0)).getImage());
                                                fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic6);
                                                info = activity.gameBean.getData();
                                                imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(1)).getImage());
                                                fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic7);
                                                info = activity.gameBean.getData();
                                                imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(2)).getImage());
                                                fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic8);
                                                info = activity.gameBean.getData();
                                                imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(3)).getImage());
                                                fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic9);
                                                info = activity.gameBean.getData();
                                                imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(4)).getImage());
                                                fruitImage = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic91);
                                                info = activity.gameBean.getData();
                                                imagePrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                GlideUtils.loadImage(fruitImage, imagePrefix + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(5)).getImage());
                                                TextView timeText = (TextView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_time_tv);
                                                // Sets the timer label to the full 90 seconds before
                                                // the round starts, matching the length used in
                                                // startCountdown.
                                                timeText.setText("90");
                                                // The slot views are gathered again on every load so
                                                // the reset below applies to the views now on
                                                // screen.
                                                activity.imageViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic10), (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic11), (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic12), (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic13), (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic14), (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_pic15)});
                                                // reset the falling fruit views to their start position
                                                int i = 0;
                                                for (int last = SJSG5_6Activity.this.imageViews.size() - 1;
                                                        i <= last; ++i) {
                                                    // A 1 ms animation with zero movement and no
                                                    // fill-after replaces any earlier fill-after
                                                    // animation, putting every slot back at its layout
                                                    // position after a previous game left fruit in the
                                                    // basket.
                                                    TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0,
                                                            ScreenUtils.dpToPxFloat(0.0F), 0, 0.0F,
                                                            0, 0.0F);
                                                    animation.setDuration(1L);
                                                    ((ImageView) SJSG5_6Activity.this.imageViews.get(i)).startAnimation((Animation) animation);
                                                }

                                                // Shows the hint for step 1, using the new order.
                                                SJSG5_6Activity.this.renderStep();
                                                activity = SJSG5_6Activity.this;
                                                info = activity.gameBean.getData();
                                                logoPrefix = info.getHrefPrefix();
                                                info = activity.gameBean.getData();
                                                activity.playMusic(logoPrefix + info.getVoice());
                                                (new Handler()).postDelayed((Runnable) (new Runnable() {
                                                    // Plays the home voice 1.5 s after the intro voice,
                                                    // but only if the guide is still shown, so a quick
                                                    // dismissal is not followed by it.
                                                    public final void run() {
                                                        if (!SJSG5_6Activity.this.guideVisible) {
                                                            return;
                                                        }
                                                        SJSG5_6Activity activity = SJSG5_6Activity.this;
                                                        GameListResponse2.GameInfo data = activity.gameBean.getData();
                                                        String hrefPrefix = data.getHrefPrefix();
                                                        data = activity.gameBean.getData();
                                                        activity.playMusic(hrefPrefix + data.getVoiceHome());
                                                    }
                                                }), 1500L);
                                                ImageView rulePic = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize_pic);
                                                // Swaps the rules button between its focused and
                                                // normal picture as focus moves.
                                                rulePic.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                                    public final void onFocusChange(View v, boolean hasFocus) {
                                                        ImageView target;
                                                        String url;
                                                        if (hasFocus) {
                                                            target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize_pic);
                                                            url = ServerUrls.ruleFocus1ImageAlt;
                                                        } else {
                                                            target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize_pic);
                                                            url = ServerUrls.rule1ImageAlt;
                                                        }

                                                        GlideUtils.loadImage(target, url);
                                                    }
                                                }));
                                                ImageView selectButton = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1);
                                                // The select button shows a confirm picture during a
                                                // round and a start picture before it, each with a
                                                // focused and an unfocused version; inRound is read
                                                // when focus changes, so a picture set before the
                                                // round starts stays until focus moves.
                                                selectButton.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                                    public final void onFocusChange(View v, boolean hasFocus) {
                                                        ImageView target;
                                                        String url;
                                                        if (hasFocus) {
                                                            if (SJSG5_6Activity.this.inRound) {
                                                                target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1);
                                                                url = ServerUrls.sjsgConfirmImage;
                                                                GlideUtils.loadImage(target, url);
                                                                return;
                                                            }

                                                            target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1);
                                                            url = ServerUrls.sjsgStartImage;
                                                            GlideUtils.loadImage(target, url);
                                                        } else {
                                                            if (SJSG5_6Activity.this.inRound) {
                                                                target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1);
                                                                url = ServerUrls.sjsgConfirmBlurImage;
                                                                GlideUtils.loadImage(target, url);
                                                                return;
                                                            }

                                                            target = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1);
                                                            url = ServerUrls.sjsgStartBlurImage;
                                                            GlideUtils.loadImage(target, url);
                                                        }

                                                    }
                                                }));
                                                ((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_xz1)).requestFocus();
                                            } else {
                                                // A non-200 code shows the server's message and
                                                // closes the activity, since nothing can be drawn
                                                // without data.
                                                ToastUtils.showMessage(SJSG5_6Activity.this.gameBean.getMessage());
                                                SJSG5_6Activity.this.finish();
                                                return;
                                            }

                                        } else {
                                            // A body-less response and a request error use
                                            // different message codes, 1 and 2.
                                            ToastUtils.showErrorMessage(1);
                                            SJSG5_6Activity.this.finish();
                                        }
                                    }

                                    public void onError(
                            com.lzy.okgo.model.Response<GameListResponse2> response) {
                                        ToastUtils.showErrorMessage(2);
                                        SJSG5_6Activity.this.finish();
                                    }
                                }));
    }

    /**
     * Loads the blurred picture of the fruit wanted at the current step into pic3, e.g. step 2
     * with order [3, 0, ...] shows imagesList[0]'s blurred picture; step must be 1 to 6.
     */
    private final void renderStep() {
        ImageView stepImage = (ImageView) this.getView(ResourceIds.Id.sjsg4_5_pic3);
        StringBuilder builder = (new StringBuilder()).append("");
        GameListResponse2.GameInfo data = this.gameBean.getData();
        StringBuilder urlBuilder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
        ArrayList<Integer> currentOrder = this.order;
        GameListResponse2.GameInfo.GameImage image = images.get(((Number) currentOrder.get(this.step - 1)).intValue());
        GlideUtils.loadImage(stepImage, urlBuilder.append(image.getImageBlur()).toString());
    }

    /**
     * Acts on whichever view holds focus: the rules button reopens the guide, and the select
     * button either starts the round or judges the shown fruit. It runs only from onKeyDown, which
     * has already cleared inputEnabled.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The focused view is read from the window, so the result depends on where remote
        // navigation left focus.
        View focusView = decorView.findFocus();
        ImageView target;
        String url;
        if (focusView.getId() == R.id.guize_pic) {
            // Reopening the rules sets guideVisible, so the next center press goes to the guide
            // branch of onKeyDown, which re-enables input.
            this.guideVisible = true;
            target = (ImageView) this.getView(ResourceIds.Id.guize);
            GameListResponse2.GameInfo data = this.gameBean.getData();
            String hrefPrefix = data.getHrefPrefix();
            data = this.gameBean.getData();
            url = hrefPrefix + data.getImages();
            GlideUtils.loadImage(target, url);
            data = this.gameBean.getData();
            String voicePrefix = data.getHrefPrefix();
            data = this.gameBean.getData();
            this.playMusic(voicePrefix + data.getVoiceHome());
        } else {
            if (focusView.getId() == R.id.sjsg4_5_xz1) {
                if (this.inRound) {
                    // Counts every confirm during a round, right or wrong.
                    ++this.answerCount;
                    // Freezes the cycling fruit until this confirm is resolved.
                    this.paused = true;
                    GameListResponse2.GameInfo data = this.gameBean.getData();
                    List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                    ArrayList<Integer> currentOrder = this.order;
                    // Ids are compared instead of indexes because order maps a step to a list
                    // position while selectedIndex is also a list position; equal ids mean the
                    // shown fruit is the wanted one.
                    GameListResponse2.GameInfo.GameImage wanted = images.get(((Number) currentOrder.get(this.step - 1)).intValue());
                    // the fruit shown at the moment of confirming must match the wanted one
                    if (wanted.getId() == ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(this.selectedIndex)).getId()) {
                        // The step's slot gets the fruit's show picture before it moves, so the
                        // basket fills with the fruits found so far.
                        ImageView stepView = (ImageView) this.imageViews.get(this.step - 1);
                        StringBuilder builder = (new StringBuilder()).append("");
                        data = this.gameBean.getData();
                        StringBuilder urlBuilder = builder.append(data.getHrefPrefix());
                        data = this.gameBean.getData();
                        images = data.getImagesList();
                        currentOrder = this.order;

                        GameListResponse2.GameInfo.GameImage shown = images.get(((Number) currentOrder.get(this.step - 1)).intValue());
                        GlideUtils.loadImage(stepView, urlBuilder.append(shown.getImageShow()).toString());
                        // Moves the fruit straight down by 70 raw pixels over 1 s; fill-after
                        // keeps it there until the basket animation replaces it.
                        TranslateAnimation dropAnimation = new TranslateAnimation(0, 0.0F, 0,
                                ScreenUtils.dpToPxFloat(0.0F), 0, 0.0F,
                                0, 70.0F);
                        dropAnimation.setDuration(1000L);
                        dropAnimation.setFillAfter(true);
                        ((ImageView) this.imageViews.get(this.step - 1)).startAnimation((Animation) dropAnimation);
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            // Runs when the drop ends, 1 s after the confirm.
                            public final void run() {
                                // move the fruit into the basket, offset depends on the step
                                TranslateAnimation basketAnimation = new TranslateAnimation(0, 0.0F, 0,
                                        ScreenUtils.dpToPxFloat(SJSG5_6Activity.this.step == 1 ? 0.0F : (SJSG5_6Activity.this.step == 2 ? -38.0F : (SJSG5_6Activity.this.step == 3 ? 32.0F : (SJSG5_6Activity.this.step == 4 ? -68.0F : (SJSG5_6Activity.this.step == 5 ? 62.0F : -50.0F))))),
                                        0, 70.0F, 0,
                                        ScreenUtils.dpToPxFloat(110.0F));
                                basketAnimation.setDuration(1000L);
                                basketAnimation.setFillAfter(true);
                                ((ImageView) SJSG5_6Activity.this.imageViews.get(SJSG5_6Activity.this.step - 1)).startAnimation((Animation) basketAnimation);
                                (new Handler()).postDelayed((Runnable) (new Runnable() {
                                    // Runs 2 s after the confirm, once the basket animation is
                                    // over.
                                    public final void run() {
                                        // Step 6 is the last step; any earlier step moves to the
                                        // next hint instead.
                                        if (SJSG5_6Activity.this.step == 6) {
                                            SJSG5_6Activity.this.finished = true;
                                            // Ends with the score left after wrong confirms,
                                            // cancels both timers so neither can later report a
                                            // timeout, shows the imagesFocus picture and the
                                            // score, and plays the success voice; finished makes
                                            // the next center press close the activity.
                                            SJSG5_6Activity.this.finishGame(SJSG5_6Activity.this.score);
                                            CountDownTimer timer = SJSG5_6Activity.this.countdownTimer;
                                            if (timer != null) {
                                                timer.cancel();
                                            }

                                            timer = SJSG5_6Activity.this.idleTimer;
                                            if (timer != null) {
                                                timer.cancel();
                                            }

                                            ImageView guide = (ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.guize);
                                            GameListResponse2.GameInfo data = SJSG5_6Activity.this.gameBean.getData();
                                            String hrefPrefix = data.getHrefPrefix();
                                            data = SJSG5_6Activity.this.gameBean.getData();
                                            GlideUtils.loadImage(guide, hrefPrefix + data.getImagesFocus());
                                            TextView scoreText = (TextView) SJSG5_6Activity.this.getView(ResourceIds.Id.fenshu);
                                            scoreText.setText(String.valueOf(SJSG5_6Activity.this.score));
                                            SJSG5_6Activity activity = SJSG5_6Activity.this;
                                            GameListResponse2.GameInfo info = activity.gameBean.getData();
                                            String voicePrefix = info.getHrefPrefix();
                                            info = activity.gameBean.getData();
                                            activity.playMusic(voicePrefix + info.getVoiceSuccess());
                                        } else {
                                            // Moves to the next step and its hint, then re-enables
                                            // input and resumes cycling only after both animations
                                            // have run.
                                            SJSG5_6Activity activity = SJSG5_6Activity.this;
                                            int nextStep = activity.step + 1;
                                            activity.step = nextStep;
                                            SJSG5_6Activity.this.renderStep();
                                            SJSG5_6Activity.this.inputEnabled = true;
                                            SJSG5_6Activity.this.paused = false;
                                        }

                                    }
                                }), 1000L);
                            }
                        }), 1000L);
                    } else {
                        // Each wrong confirm costs 5 points while the score is above 60, e.g. 65
                        // becomes 60 and 60 stays 60, so at most eight wrong confirms lower the
                        // score.
                        if (this.score > 60) {
                            this.score -= 5;
                        }

                        // Shows an error animation and plays the error voice; the fruit stays
                        // paused during this feedback.
                        GlideUtils.loadGif((ImageView) this.getView(ResourceIds.Id.sjsg4_5_succ), ServerUrls.sysErrorFocusGif);
                        SJSG5_6Activity activity = this;
                        data = this.gameBean.getData();
                        String hrefPrefix = data.getHrefPrefix();
                        data = this.gameBean.getData();
                        activity.playMusic(hrefPrefix + data.getVoiceError());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            // After 1 s the error picture is cleared and input and cycling resume
                            // for another try at the same step.
                            public final void run() {
                                ((ImageView) SJSG5_6Activity.this.getView(ResourceIds.Id.sjsg4_5_succ)).setImageBitmap(null);
                                SJSG5_6Activity.this.inputEnabled = true;
                                SJSG5_6Activity.this.paused = false;
                            }
                        }), 1000L);
                    }
                } else {
                    // The first select press starts the round: both timers begin and inRound
                    // switches the button to confirm mode for later presses.
                    target = (ImageView) this.getView(ResourceIds.Id.sjsg4_5_xz1);
                    url = ServerUrls.sjsgStartImage;
                    GlideUtils.loadImage(target, url);
                    this.startIdleTimer();
                    this.startCountdown();
                    this.inputEnabled = true;
                    // inRound is set after the timers start, so the next select press is judged as
                    // a confirm.
                    this.inRound = true;
                }
            }

        }

    }

    /**
     * Exposes the index of the fruit currently shown.
     */
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Finds a view once and then returns it from the cache; a null result is stored as well, but
     * because get returns null for it, the lookup runs again next time.
     */
    public View getView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(id, found);
            view = found;
        }
        return view;
    }

    /**
     * Inflates the layout before loadGame, because loadGame and its callback fetch views from it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sjsg5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Both timers are cancelled before the activity goes away, so their callbacks do not touch
     * views or play sounds afterward.
     */
    protected void onDestroy() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }

        timer = this.idleTimer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here, and every key is still passed to the superclass
        // afterward.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After a won game the center key only closes the activity.
                if (finished) {
                    finish();
                } else if (timeUp) {
                    // Reloading after a timeout resets step to 1 and shows the guide again.
                    // firstStart makes the next dismissal reset answerCount and restart the game
                    // timing. score goes back to 100.
                    timeUp = false;
                    // guideVisible is set again because loadGame redraws the rules picture over
                    // the screen.
                    guideVisible = true;
                    firstStart = true;
                    step = 1;
                    score = 100;
                    loadGame();
                } else if (guideVisible) {
                    // answerCount and game timing reset only on the first guide dismissal after a
                    // (re)load. Reopening the rules mid-game does not restart them.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    // Hiding the guide re-enables input, which also undoes the cleared flag left
                    // by reopening the rules through handleSelection.
                    inputEnabled = true;
                    guideVisible = false;
                    ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops any guide voice still playing when the guide is dismissed.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // While inputEnabled is false, center presses are dropped instead of queued.
                    if (inputEnabled) {
                        inputEnabled = false;
                        handleSelection();
                        break;
                    }
                }
                break;
            default:
                break;
        }

        // The key event still goes to the superclass after handling, so the center key's default
        // behavior also runs.
        return super.onKeyDown(keyCode, event);
    }

}
