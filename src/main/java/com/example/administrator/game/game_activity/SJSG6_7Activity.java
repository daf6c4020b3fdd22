/*
 * Runs a seven-step matching round on an Android screen driven by the remote's center key.
 * loadGame fetches the game by the bundle's id, loads every image and shuffles the order of the
 * seven targets, and the first center press closes the rules overlay. Pressing the start button
 * launches a 90-second countdown and a timer that swaps in a random candidate image every second.
 * Each later press on that button compares the candidate with the current step's blurred target. A
 * match slides that step's piece into place over two one-second animations and advances step. A
 * miss costs five points, down to a floor of 60, and step 7 or the countdown ends the round. Flags
 * shared between the timers, delayed runnables and onKeyDown pick what a press does.
 * handleSelection needs a successful load first, because only that load sets gameBean,
 * shuffledOrder and imageViews.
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class SJSG6_7Activity extends BaseGameActivity {
    /**
     * When true, the candidate timer's onTick returns at once, so the candidate image stays
     * frozen. handleSelection sets it while an answer is judged and animated, and the follow-up
     * runnables clear it.
     */
    private boolean timeUp;
    /**
     * Response body saved by loadGame. Every later image and voice URL is built as its hrefPrefix
     * plus a path taken from its data.
     */
    private GameListResponse2 gameBean;
    /**
     * A shuffled permutation of 0..6. Entry step-1 is the index into imagesList of the target for
     * the current step, so each image is the target exactly once over the seven steps.
     */
    private ArrayList<Integer> shuffledOrder;
    /**
     * One-based current step, running from 1 to 7. It indexes both shuffledOrder and imageViews as
     * step-1. onKeyDown's retry branch resets it to 1.
     */
    private int step = 1;
    private int stepCount = 1;
    /**
     * The 90-second round countdown. It is cancelled on success, on destroy and before any
     * restart.
     */
    private CountDownTimer mainTimer;
    /**
     * The once-per-second ticker that changes the candidate image on sjsg4_5_pic4.
     */
    private CountDownTimer randomTimer;
    /**
     * Seven piece slots, pic10 to pic16 in that order. Slot step-1 receives the matched image and
     * the slide animation, regardless of which imagesList index was the target.
     */
    private ArrayList<ImageView> imageViews;
    private ThreadLocalRandom random;
    /**
     * Set only after step 7 is matched. The next center press then closes the activity.
     */
    private boolean finished;
    /**
     * Set when a timer runs out. The next center press resets step, score and the flags and calls
     * loadGame again, which also reshuffles the targets.
     */
    private boolean retry;
    /**
     * True while the rules overlay is up. A center press in that state only hides the overlay, and
     * the delayed voiceHome in loadGame plays only if it is still true.
     */
    private boolean guideShowing = true;
    /**
     * Makes the answerCount reset and resetStartTime run once per load, on the first closing of
     * the guide rather than on every reopening.
     */
    private boolean firstRound = true;
    /**
     * Input lock. onKeyDown clears it before calling handleSelection, and it is set again only at
     * the end of the animation chain, the miss delay, the start branch or the guide-closing
     * branch. Presses in between are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100. Each miss subtracts 5 only while the score is above 60, so 100 falls to 60
     * after eight misses and then stays there.
     */
    private int score = 100;
    /**
     * False until the start press. It picks which branch handleSelection runs on sjsg4_5_xz1 and
     * whether that button's focus images are the confirm or the start set.
     */
    private boolean ready;
    /**
     * Maps view id to the view found for it; see findView.
     */
    private HashMap viewCache;
    /**
     * Index into imagesList of the candidate now shown by the ticker. It starts at 0 and is
     * compared by id against the current target.
     */
    private int position;

    /**
     * Fetches the game with OkGo and, on a 200 response, fills every view and wires the focus
     * listeners. Any failure shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response2) {
                // A missing response or body skips to the generic error toast, followed by the
                // finish call at the end of onSuccess.
                if ((response2 != null ? (GameListResponse2) response2.body() : null) != null) {
                    SJSG6_7Activity activity = SJSG6_7Activity.this;
                    GameListResponse2 body = response2.body();
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    activity.gameBean = body;
                    // Only code 200 sets up the screen. Any other code shows the server's message
                    // and falls through to finish.
                    if (SJSG6_7Activity.this.gameBean.getCode() == 200) {
                        SJSG6_7Activity activity2 = SJSG6_7Activity.this;
                        // Fresh order per load. For example, [3,0,6,1,5,2,4] makes step 1 target
                        // image 3 and step 2 target image 0.
                        activity2.shuffledOrder = (ArrayList<Integer>) CollectionsKt.arrayListOf(0, 1, 2, 3, 4, 5, 6);
                        Collections.shuffle((List<?>) SJSG6_7Activity.this.shuffledOrder);
                        ImageView imageView = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize);
                        GameInfo data = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String str = data.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getImages();
                        GlideUtils.loadImage(imageView, str);
                        ImageView imageView2 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.bj);
                        GameInfo data2 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        String str2 = data2.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getBgImages();
                        GlideUtils.loadImage(imageView2, str2);
                        ImageView imageView3 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                        GlideUtils.loadImage(imageView3, ServerUrls.rule1ImageAlt);
                        ImageView imageView4 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                        GlideUtils.loadImage(imageView4, ServerUrls.sjsgStartImage);
                        ImageView imageView5 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic);
                        GlideUtils.loadImage(imageView5, ServerUrls.sjsgWaterPipeImage);
                        ImageView imageView6 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic2);
                        GlideUtils.loadImage(imageView6, ServerUrls.sjsgFruitsExitImage);
                        ImageView imageView7 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic1);
                        GlideUtils.loadImage(imageView7, ServerUrls.sjsgBasketImage);
                        ImageView imageView8 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_time_iv);
                        GlideUtils.loadImage(imageView8, ServerUrls.sjsgTimeImage);
                        ImageView imageView9 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.age);
                        GameInfo data3 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        String str3 = data3.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getLogo();
                        GlideUtils.loadImage(imageView9, str3);
                        StringBuilder sb = new StringBuilder();
                        GameInfo data4 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        sb.append(data4.getHrefPrefix());
                        GameInfo data5 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        // imagesList is read at indexes 0 through 6 in turn. A list shorter than
                        // seven entries makes one of these get calls throw.
                        GameInfo.GameImage gameImage = data5.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(0)");
                        sb.append(gameImage.getImage());
                        String sb2 = sb.toString();
                        ImageView imageView10 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic5);
                        GlideUtils.loadImage(imageView10, sb2);
                        StringBuilder sb3 = new StringBuilder();
                        GameInfo data6 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        sb3.append(data6.getHrefPrefix());
                        GameInfo data7 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        GameInfo.GameImage gameImage2 = data7.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList.get(1)");
                        sb3.append(gameImage2.getImage());
                        String sb4 = sb3.toString();
                        ImageView imageView11 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic6);
                        GlideUtils.loadImage(imageView11, sb4);
                        StringBuilder sb5 = new StringBuilder();
                        GameInfo data8 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        sb5.append(data8.getHrefPrefix());
                        GameInfo data9 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        GameInfo.GameImage gameImage3 = data9.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList.get(2)");
                        sb5.append(gameImage3.getImage());
                        String sb6 = sb5.toString();
                        ImageView imageView12 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic7);
                        GlideUtils.loadImage(imageView12, sb6);
                        StringBuilder sb7 = new StringBuilder();
                        GameInfo data10 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        sb7.append(data10.getHrefPrefix());
                        GameInfo data11 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        GameInfo.GameImage gameImage4 = data11.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList.get(3)");
                        sb7.append(gameImage4.getImage());
                        String sb8 = sb7.toString();
                        ImageView imageView13 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic8);
                        GlideUtils.loadImage(imageView13, sb8);
                        StringBuilder sb9 = new StringBuilder();
                        GameInfo data12 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        sb9.append(data12.getHrefPrefix());
                        GameInfo data13 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        GameInfo.GameImage gameImage5 = data13.getImagesList().get(4);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage5, "gameBean.data.imagesList.get(4)");
                        sb9.append(gameImage5.getImage());
                        String sb10 = sb9.toString();
                        ImageView imageView14 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic9);
                        GlideUtils.loadImage(imageView14, sb10);
                        StringBuilder sb11 = new StringBuilder();
                        GameInfo data14 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        sb11.append(data14.getHrefPrefix());
                        GameInfo data15 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        GameInfo.GameImage gameImage6 = data15.getImagesList().get(5);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage6, "gameBean.data.imagesList.get(5)");
                        sb11.append(gameImage6.getImage());
                        String sb12 = sb11.toString();
                        ImageView imageView15 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic91);
                        GlideUtils.loadImage(imageView15, sb12);
                        StringBuilder sb13 = new StringBuilder();
                        GameInfo data16 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                        sb13.append(data16.getHrefPrefix());
                        GameInfo data17 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
                        GameInfo.GameImage gameImage7 = data17.getImagesList().get(6);
                        Intrinsics.checkExpressionValueIsNotNull(gameImage7, "gameBean.data.imagesList.get(6)");
                        sb13.append(gameImage7.getImage());
                        String sb14 = sb13.toString();
                        ImageView imageView16 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic92);
                        GlideUtils.loadImage(imageView16, sb14);
                        TextView textView = (TextView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_time_tv);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "sjsg4_5_time_tv");
                        // Initial label for the 90-second countdown, shown before the start press
                        // launches mainTimer.
                        textView.setText("90");
                        SJSG6_7Activity activity3 = SJSG6_7Activity.this;
                        ImageView imageView17 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic10);
                        Intrinsics.checkExpressionValueIsNotNull(imageView17, "sjsg4_5_pic10");
                        ImageView imageView18 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic11);
                        Intrinsics.checkExpressionValueIsNotNull(imageView18, "sjsg4_5_pic11");
                        ImageView imageView19 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic12);
                        Intrinsics.checkExpressionValueIsNotNull(imageView19, "sjsg4_5_pic12");
                        ImageView imageView20 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic13);
                        Intrinsics.checkExpressionValueIsNotNull(imageView20, "sjsg4_5_pic13");
                        ImageView imageView21 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic14);
                        Intrinsics.checkExpressionValueIsNotNull(imageView21, "sjsg4_5_pic14");
                        ImageView imageView22 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic15);
                        Intrinsics.checkExpressionValueIsNotNull(imageView22, "sjsg4_5_pic15");
                        ImageView imageView23 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic16);
                        Intrinsics.checkExpressionValueIsNotNull(imageView23, "sjsg4_5_pic16");
                        // Slot order here fixes which view each step animates: step 1 uses pic10
                        // and step 7 uses pic16.
                        activity3.imageViews = (ArrayList<ImageView>) CollectionsKt.arrayListOf(imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23);
                        int i2 = 0;
                        int size = SJSG6_7Activity.this.imageViews.size() - 1;
                        if (size >= 0) {
                            while (true) {
                                // A zero-distance, 1 ms animation on every slot. It replaces an
                                // animation that a retry could leave filled after from the last
                                // round, and because fill-after is off, each slot settles back at
                                // its layout position.
                                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0f, 0, ScreenUtils.dpToPxFloat(0.0f), 0, 0.0f, 0, 0.0f);
                                translateAnimation.setDuration(1L);
                                SJSG6_7Activity.this.imageViews.get(i2).startAnimation(translateAnimation);
                                if (i2 == size) {
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                        }
                        // Needs shuffledOrder and step to be set first, which is why it comes
                        // after the shuffle above.
                        SJSG6_7Activity.this.showCurrentImage();
                        SJSG6_7Activity activity4 = SJSG6_7Activity.this;
                        GameInfo data18 = SJSG6_7Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data18, "gameBean.data");
                        String str4 = data18.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getVoice();
                        activity4.playMusic(str4);
                        // After 1.5 s the voiceHome clip plays, but only if the player has not
                        // already closed the guide by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SJSG6_7Activity.this.guideShowing) {
                                    return;
                                }
                                SJSG6_7Activity activity5 = SJSG6_7Activity.this;
                                GameInfo data19 = activity5.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data19, "gameBean.data");
                                activity5.playMusic(data19.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        final ImageView imageView24 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                        // Switches the rules button between its focused and unfocused image as
                        // focus moves.
                        imageView24.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                ImageView imageView25;
                                String str5;
                                if (z) {
                                    imageView25 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                                    str5 = ServerUrls.ruleFocus1ImageAlt;
                                } else {
                                    imageView25 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                                    str5 = ServerUrls.rule1ImageAlt;
                                }
                                GlideUtils.loadImage(imageView25, str5);
                            }
                        });
                        final ImageView imageView25 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                        // Four images for the start/confirm button: focus chooses focused or
                        // blurred, and ready chooses confirm or start.
                        imageView25.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                ImageView imageView26;
                                String str5;
                                if (z) {
                                    if (SJSG6_7Activity.this.ready) {
                                        imageView26 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                                        str5 = ServerUrls.sjsgConfirmImage;
                                    } else {
                                        imageView26 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                                        str5 = ServerUrls.sjsgStartImage;
                                    }
                                } else if (SJSG6_7Activity.this.ready) {
                                    imageView26 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                                    str5 = ServerUrls.sjsgConfirmBlurImage;
                                } else {
                                    imageView26 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1);
                                    str5 = ServerUrls.sjsgStartBlurImage;
                                }
                                GlideUtils.loadImage(imageView26, str5);
                            }
                        });
                        ((ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_xz1)).requestFocus();
                        // Leaves onSuccess here so that the finish call below runs only on the
                        // failure paths.
                        return;
                    }
                    ToastUtils.showMessage(SJSG6_7Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Shared by the non-200 and the missing-body paths.
                SJSG6_7Activity.this.finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response2) {
                // A network or parse failure closes the screen after toast 2.
                ToastUtils.showErrorMessage(2);
                SJSG6_7Activity.this.finish();
            }
        });
    }

    /**
     * Starts the 90 s round countdown that updates the time label once per second.
     */
    private final void startMainTimer() {
        CountDownTimer countDownTimer = this.mainTimer;
        // Cancels any earlier countdown so that a restart never leaves two timers writing the
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.mainTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Marks the round as retryable, so the next center press reloads the game instead
                // of judging an answer.
                SJSG6_7Activity.this.retry = true;
                SJSG6_7Activity.this.finishGame(0);
                // Stops the candidate ticker, since its own run of 90,000,000 ms would otherwise
                // keep changing images.
                CountDownTimer countDownTimer2 = SJSG6_7Activity.this.randomTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                // Puts the start button back on its start images and the start branch for the
                // coming reload.
                SJSG6_7Activity.this.ready = false;
                SJSG6_7Activity activity = SJSG6_7Activity.this;
                GameInfo data = activity.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String str = data.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getVoiceFail();
                activity.playMusic(str);
                ImageView imageView = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize);
                GameInfo data2 = SJSG6_7Activity.this.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                String str2 = data2.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getImagesCurrent();
                GlideUtils.loadImage(imageView, str2);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "sjsg4_5_time_tv");
                // Integer division truncates: 45,300 ms left shows "45".
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Starts the candidate ticker, cancelling any earlier one first.
     */
    private final void startRandomTimer() {
        CountDownTimer countDownTimer = this.randomTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 90,000,000 ms is 25 hours at one tick per second, so in practice mainTimer or a success
        // cancels it first. Its onFinish mirrors the timeout path but leaves ready unchanged.
        this.randomTimer = new CountDownTimer(90000000L, 1000L) {
            @Override
            public void onFinish() {
                SJSG6_7Activity.this.finishGame(0);
                SJSG6_7Activity.this.retry = true;
                SJSG6_7Activity activity = SJSG6_7Activity.this;
                GameInfo data = activity.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String str = data.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getVoiceFail();
                activity.playMusic(str);
                ImageView imageView = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize);
                GameInfo data2 = SJSG6_7Activity.this.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                String str2 = data2.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getImagesCurrent();
                GlideUtils.loadImage(imageView, str2);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Frozen while an answer is judged, so the candidate the player confirmed stays on
                // screen during the animation.
                if (SJSG6_7Activity.this.timeUp) {
                    return;
                }
                // pick a new random index that differs from the one shown now
                IntRange range = new IntRange(0, 6);
                int i;
                while (true) {
                    // Draws from 0..6 until the result differs from position. With position 3, a
                    // draw of 3 is redrawn and a draw of 5 is kept, so the image changes on every
                    // tick.
                    i = kotlin.ranges.RangesKt.random(range, (Random) Random.Default);
                    if (SJSG6_7Activity.this.getIndex() != i) {
                        break;
                    }
                    range = new IntRange(0, 6);
                }
                SJSG6_7Activity.this.setIndex(i);
                ImageView imageView = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_pic4);
                GameInfo data = SJSG6_7Activity.this.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                // The candidate uses each image's imageFocus variant, while the target uses
                // imageBlur and the placed piece uses imageShow.
                String str = data.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getImagesList().get(SJSG6_7Activity.this.getIndex()).getImageFocus();
                GlideUtils.loadImage(imageView, str);
            }
        }.start();
    }

    /**
     * Shows the current step's target as its blurred image on sjsg4_5_pic3. With shuffledOrder
     * [4,0,6,...] and step 2 it shows imagesList[0].
     */
    private final void showCurrentImage() {
        ImageView imageView = (ImageView) findView(ResourceIds.Id.sjsg4_5_pic3);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            throw null;
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            throw null;
        }
        GameInfo data2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        List<GameInfo.GameImage> imagesList = data2.getImagesList();
        ArrayList<Integer> arrayList = this.shuffledOrder;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // The minus one turns the one-based step into a list index. Step 8 is never reached
        // because step 7 ends the round before incrementing.
        Integer num = arrayList.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(num, "list.get(setp - 1)");
        GameInfo.GameImage gameImage = imagesList.get(num.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp - 1))");
        sb.append(gameImage.getImageBlur());
        String sb2 = sb.toString();
        GlideUtils.loadImage(imageView, sb2);
    }

    /**
     * Runs the action for whichever view holds focus when the center key is pressed. A view must
     * have focus, or the focusView null check throws.
     */
    private final void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        // Uses the decor view's focused child rather than a stored reference, so D-pad navigation
        // alone decides between the rules button and the start/confirm button.
        View findFocus = window.getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // On the rules button the rules image and voice are shown again. The return means this
        // press is not counted in answerCount and is not judged as an answer.
        if (findFocus.getId() == R.id.guize_pic) {
            // Setting guideShowing routes the next center press to the guide branch of onKeyDown,
            // which hides the overlay and unlocks input again.
            this.guideShowing = true;
            ImageView imageView = (ImageView) findView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                throw null;
            }
            GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            sb.append(data.getHrefPrefix());
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                throw null;
            }
            GameInfo data2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb.append(data2.getImages());
            String sb2 = sb.toString();
            GlideUtils.loadImage(imageView, sb2);
            StringBuilder sb3 = new StringBuilder();
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                throw null;
            }
            GameInfo data3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            sb3.append(data3.getHrefPrefix());
            GameListResponse2 bean4 = this.gameBean;
            if (bean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                throw null;
            }
            GameInfo data4 = bean4.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
            sb3.append(data4.getVoiceHome());
            playMusic(sb3.toString());
            return;
        }
        // The start/confirm button. Before the start press it begins the round; afterwards each
        // press is judged as an answer.
        if (findFocus.getId() == R.id.sjsg4_5_xz1) {
            if (this.ready) {
                // Every answer in a round is counted; the press that starts the round is not.
                answerCount++;
                // Freezes the ticker, so the candidate being judged cannot change mid-check or
                // mid-animation.
                this.timeUp = true;
                GameListResponse2 bean5 = this.gameBean;
                if (bean5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    throw null;
                }
                GameInfo data5 = bean5.getData();
                Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                List<GameInfo.GameImage> imagesList = data5.getImagesList();
                ArrayList<Integer> arrayList = this.shuffledOrder;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                Integer num = arrayList.get(this.step - 1);
                Intrinsics.checkExpressionValueIsNotNull(num, "list.get(setp-1)");
                GameInfo.GameImage gameImage = imagesList.get(num.intValue());
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp-1))");
                // Target and candidate are compared by image id rather than by list index. The
                // target is imagesList[shuffledOrder[step-1]] and the candidate is
                // imagesList[position].
                int id = gameImage.getId();
                GameListResponse2 bean6 = this.gameBean;
                if (bean6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    throw null;
                }
                GameInfo data6 = bean6.getData();
                Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                GameInfo.GameImage gameImage2 = data6.getImagesList().get(this.position);
                Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList.get(po)");
                if (id == gameImage2.getId()) {
                    ArrayList<ImageView> arrayList2 = this.imageViews;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivList");
                        throw null;
                    }
                    // The slot for this step, which is filled with the target's imageShow image.
                    ImageView imageView2 = arrayList2.get(this.step - 1);
                    StringBuilder sb4 = new StringBuilder();
                    GameListResponse2 bean7 = this.gameBean;
                    if (bean7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        throw null;
                    }
                    GameInfo data7 = bean7.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                    sb4.append(data7.getHrefPrefix());
                    GameListResponse2 bean8 = this.gameBean;
                    if (bean8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        throw null;
                    }
                    GameInfo data8 = bean8.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                    List<GameInfo.GameImage> imagesList2 = data8.getImagesList();
                    ArrayList<Integer> arrayList3 = this.shuffledOrder;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    Integer num2 = arrayList3.get(this.step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(num2, "list.get(setp-1)");
                    GameInfo.GameImage gameImage3 = imagesList2.get(num2.intValue());
                    Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList.get(list.get(setp-1))");
                    sb4.append(gameImage3.getImageShow());
                    String sb5 = sb4.toString();
                    GlideUtils.loadImage(imageView2, sb5);
                    // First leg: the slot moves 70 px straight down over 1 s and is held there by
                    // fill-after. The 0 dp x value converts to 0 px.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0f, 0, ScreenUtils.dpToPxFloat(0.0f), 0, 0.0f, 0, 70.0f);
                    translateAnimation.setDuration(1000L);
                    translateAnimation.setFillAfter(true);
                    ArrayList<ImageView> arrayList4 = this.imageViews;
                    if (arrayList4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivList");
                        throw null;
                    }
                    arrayList4.get(this.step - 1).startAnimation(translateAnimation);
                    Handler handler2 = new Handler();
                    // Second leg after 1 s. It starts from y 70 px, where the first leg left the
                    // slot, and moves to a per-step x offset and y 110 dp.
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // horizontal offset depends on which of the seven steps is being placed
                            TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0.0f, 0, ScreenUtils.dpToPxFloat(
                                    SJSG6_7Activity.this.step == 1 ? 0.0f :
                                            SJSG6_7Activity.this.step == 2 ? -38.0f :
                                                    SJSG6_7Activity.this.step == 3 ? 32.0f :
                                                            SJSG6_7Activity.this.step == 4 ? -68.0f :
                                                                    SJSG6_7Activity.this.step == 5 ? 62.0f :
                                                                            SJSG6_7Activity.this.step == 6 ? -45.0f : 45.0f), 0, 70.0f, 0, ScreenUtils.dpToPxFloat(110.0f));
                            translateAnimation2.setDuration(1000L);
                            translateAnimation2.setFillAfter(true);
                            SJSG6_7Activity.this.imageViews.get(SJSG6_7Activity.this.step - 1).startAnimation(translateAnimation2);
                            // One more second later, when the second leg has run, the code either
                            // finishes the round or moves on to the next step.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Step 7 is the last of the seven targets, so matching it ends
                                    // the round with the current score. inputEnabled stays false,
                                    // and finished makes the next press close the screen.
                                    if (SJSG6_7Activity.this.step == 7) {
                                        SJSG6_7Activity.this.finished = true;
                                        SJSG6_7Activity.this.finishGame(SJSG6_7Activity.this.score);
                                        // Both timers are cancelled so that neither onFinish can
                                        // later report a fail after the success.
                                        CountDownTimer countDownTimer = SJSG6_7Activity.this.mainTimer;
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        CountDownTimer countDownTimer2 = SJSG6_7Activity.this.randomTimer;
                                        if (countDownTimer2 != null) {
                                            countDownTimer2.cancel();
                                        }
                                        ImageView imageView3 = (ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.guize);
                                        GameInfo data = SJSG6_7Activity.this.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                        String str = data.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getImagesFocus();
                                        GlideUtils.loadImage(imageView3, str);
                                        TextView textView = (TextView) SJSG6_7Activity.this.findView(ResourceIds.Id.fenshu);
                                        Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                                        textView.setText(String.valueOf(SJSG6_7Activity.this.score));
                                        SJSG6_7Activity activity = SJSG6_7Activity.this;
                                        GameInfo data2 = activity.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                        String str2 = data2.getHrefPrefix() + SJSG6_7Activity.this.gameBean.getData().getVoiceSuccess();
                                        activity.playMusic(str2);
                                    } else {
                                        SJSG6_7Activity activity3 = SJSG6_7Activity.this;
                                        // The next step shows its blurred target. Clearing timeUp
                                        // resumes the ticker and re-enabling input accepts the
                                        // next press, about 2 s after the confirm.
                                        activity3.step = activity3.step + 1;
                                        SJSG6_7Activity.this.showCurrentImage();
                                        SJSG6_7Activity.this.inputEnabled = true;
                                        SJSG6_7Activity.this.timeUp = false;
                                    }
                                }
                            }, 1000L);
                        }
                    }, 1000L);
                } else {
                    // Deducts only while the score is above 60: 65 becomes 60, and 60 stays 60.
                    int i = this.score;
                    if (i > 60) {
                        this.score = i - 5;
                    }
                    ImageView imageView3 = (ImageView) findView(ResourceIds.Id.sjsg4_5_succ);
                    // Shows the error gif as a background on sjsg4_5_succ. The runnable below
                    // clears it after 1 s.
                    GlideUtils.setViewBackground(imageView3, ServerUrls.sysErrorFocusGif);
                    StringBuilder sb6 = new StringBuilder();
                    GameListResponse2 bean9 = this.gameBean;
                    if (bean9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        throw null;
                    }
                    GameInfo data9 = bean9.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                    sb6.append(data9.getHrefPrefix());
                    GameListResponse2 bean10 = this.gameBean;
                    if (bean10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        throw null;
                    }
                    GameInfo data10 = bean10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                    sb6.append(data10.getVoiceError());
                    playMusic(sb6.toString());
                    Handler handler = new Handler();
                    // After 1 s the gif is cleared and both the ticker and input resume, so the
                    // player can try again on the same step.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((ImageView) SJSG6_7Activity.this.findView(ResourceIds.Id.sjsg4_5_succ)).setBackground(null);
                            SJSG6_7Activity.this.inputEnabled = true;
                            SJSG6_7Activity.this.timeUp = false;
                        }
                    }, 1000L);
                }
            } else {
                // The start press: both timers begin together and ready switches later presses to
                // answer judging.
                ImageView imageView4 = (ImageView) findView(ResourceIds.Id.sjsg4_5_xz1);
                GlideUtils.loadImage(imageView4, ServerUrls.sjsgStartImage);
                startRandomTimer();
                startMainTimer();
                // Unlocks input at once, because this branch has no animation to wait for.
                this.inputEnabled = true;
                this.ready = true;
            }
        }
    }

    /**
     * Setter for the candidate index written by the ticker.
     */
    public final void setIndex(int i) {
        this.position = i;
    }

    /**
     * Looks up views by id through a lazily created cache. A view that is found is stored and
     * returned on later calls without searching again.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup result is stored but reads back as null, so a missing view is searched for
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Read by the ticker to avoid repeating the candidate.
     */
    public final int getIndex() {
        return this.position;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGame, because its callbacks find views in it.
        setContentView(R.layout.act_sjsg6_7);
        this.random = ThreadLocalRandom.current();
        // Starts the fetch. The screen stays inert until onSuccess sets up the views and focus.
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their ticks and onFinish callbacks stop once the activity
        // is gone.
        if (this.mainTimer != null) {
            this.mainTimer.cancel();
        }
        if (this.randomTimer != null) {
            this.randomTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Handles only the center key, choosing one action from the flags in priority order:
        // finished, retry, guide showing, then answer. Every key, this one included, is still
        // passed to the superclass.
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                // After a completed round, a press just closes the screen.
                finish();
            } else if (this.retry) {
                // Resets the round state, but gameBean and the timers are replaced only when
                // loadGame's new response arrives.
                this.retry = false;
                this.guideShowing = true;
                this.firstRound = true;
                this.step = 1;
                this.score = 100;
                loadGame();
            } else if (this.guideShowing) {
                // beginGame and the answerCount reset run only on the first time the guide is
                // closed after a load. Reopening the rules later just hides them again.
                if (this.firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    this.firstRound = false;
                }
                // Closes the overlay and stops its voice, and unlocks input. This also ends the
                // lock left by the rules button branch of handleSelection.
                this.inputEnabled = true;
                this.guideShowing = false;
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The lock makes a press during an animation or the miss delay do nothing, so only
                // one answer is judged at a time.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }
}
