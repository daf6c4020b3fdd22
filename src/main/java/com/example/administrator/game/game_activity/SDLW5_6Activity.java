/*
 * Runs a timed picture-matching round driven by the remote's center key: it fetches a game
 * definition by id, shows six choice images and four step pictures, and the player answers the
 * highlighted step picture by pressing the center key while a matching choice has focus.
 * loadGameData fills gameBean, which every other method reads, and showPictures redraws the step
 * pictures from the shared step counter. onKeyDown moves through the states held in readyToStart,
 * answerEnabled, restartReady and gameOver: the first press after a load starts a 90-second
 * countdown, and later presses go through handleFocusedItem to checkAnswer, whose correct or wrong
 * effect re-enables input one second later. Four correct answers end the game with the current
 * score, while an expired countdown ends it with zero and arms a full reload on the next press.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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
 * Single-screen game activity; finishGame, playMusic, answerCount, resetStartTime and mediaPlayer
 * are not declared here and come from the superclass chain, so their behaviour is defined there.
 */
public final class SDLW5_6Activity extends BaseGameActivity {
    /**
     * Created on the first findCachedView call and maps a view id to the view found for it; it
     * lives as long as the activity, so views are looked up once even across reloads.
     */
    private HashMap viewCache;
    /**
     * Stays null until the first response with a non-null body arrives; every read goes through a
     * check that throws UninitializedPropertyAccessException, so any path that reads it before
     * loading finishes fails.
     */
    private GameListResponse2 gameBean;
    private ArrayList<Integer> order;
    /**
     * Set only after the fourth correct answer; once true, the next center press closes the
     * activity instead of doing anything else.
     */
    private boolean gameOver;
    private ThreadLocalRandom random;
    /**
     * Current step picture, counting 1 to 4; the picture to match is imagesList[step + 5], so step
     * 1 reads index 6 and step 4 reads index 9.
     */
    private int step = 1;
    /**
     * Set when the countdown runs out; the next center press then resets the round and fetches the
     * game again.
     */
    private boolean restartReady;
    private boolean pending;
    private int level = 1;
    /**
     * True while the rule or intro screen is up; a center press in this state starts or resumes
     * play instead of answering, and the delayed home voice only plays while it is still true.
     */
    private boolean readyToStart = true;
    /**
     * Holds at most one live countdown, because startCountdown cancels the previous one and a win
     * or onDestroy cancel the current one.
     */
    private CountDownTimer timer;
    /**
     * Makes only the first starting press after each load start the clock, so leaving the rule
     * screen again mid-round keeps the running countdown.
     */
    private boolean timerPending = true;
    /**
     * Cleared before each answer is handled and set again one second later by the effect
     * callbacks, so center presses during an effect are ignored.
     */
    private boolean answerEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60;
     * it is what finishGame receives on a win.
     */
    private int score = 100;

    /**
     * Bridge used by the anonymous callbacks below; it returns gameBean or throws when it has not
     * been assigned yet.
     */
    public static final GameListResponse2 access$getGameBean$p(SDLW5_6Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Counts every attempt in answerCount, then compares the seq of choice i with the seq of the
     * current step picture imagesList[step + 5]; equal values play the correct effect, anything
     * else the wrong one. Example: at step 2 the target is index 7, so if imagesList[7] and
     * imagesList[3] both have seq 4, pressing on the fourth choice (i = 3) counts as correct.
     */
    private final void checkAnswer(int i, ImageView success, ImageView error) {
        answerCount++;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object image = data.getImagesList().get(this.step + 5);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp +5)");
        // Both seq values go through their string form, are parsed as double and truncated to int,
        // so 4 and 4.0 both compare as 4; a seq that is not numeric throws NumberFormatException
        // here.
        int answerSeq = (int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) image).getSeq().toString());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        Object image1 = data1.getImagesList().get(i);
        Intrinsics.checkExpressionValueIsNotNull(image1, "gameBean.data.imagesList.get(i)");
        if (answerSeq == (int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) image1).getSeq().toString())) {
            this.playCorrectEffect(success);
        } else {
            this.playWrongEffect(error);
        }
    }

    /**
     * Plays the correct voice and the success gif at once and defers the outcome by one second so
     * the gif can be seen; answerEnabled stays false through that wait, so no second answer can
     * slip in.
     */
    private final void playCorrectEffect(final ImageView success) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        this.playMusic(builder1.append(data1.getVoiceCorrect()).toString());
        GlideUtils.loadGif(success, ServerUrls.sdsbSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clearing the overlay first leaves the choice image visible again whichever
                // branch follows.
                success.setImageBitmap(null);
                // Step 4 is the last picture; the countdown is cancelled before finishGame so its
                // onFinish cannot later also report a failure with score 0.
                if (SDLW5_6Activity.getStep$p(SDLW5_6Activity.this) == 4) {
                    CountDownTimer countDownTimer = SDLW5_6Activity.getTimer$p(SDLW5_6Activity.this);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Setting gameOver routes the next center press to finish the activity.
                    SDLW5_6Activity.setGameOver$p(SDLW5_6Activity.this, true);
                    SDLW5_6Activity.this.finishGame(SDLW5_6Activity.getScore$p(SDLW5_6Activity.this));
                    ImageView guize = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize);
                    GameListResponse2.GameInfo data2 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix = data2.getHrefPrefix();
                    GameListResponse2.GameInfo data3 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    // Shows the result image on the guize overlay and writes the final score into
                    // fenshu before the success voice plays.
                    GlideUtils.loadImage(guize, hrefPrefix + data3.getImagesFocus());
                    TextView fenshu = (TextView) SDLW5_6Activity.this.findCachedView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(SDLW5_6Activity.getScore$p(SDLW5_6Activity.this)));
                    SDLW5_6Activity activity = SDLW5_6Activity.this;
                    GameListResponse2.GameInfo data4 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    String hrefPrefix1 = data4.getHrefPrefix();
                    GameListResponse2.GameInfo data5 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    activity.playMusic(hrefPrefix1 + data5.getVoiceSuccess());
                } else {
                    // Step is incremented before showPictures because showPictures reads it to
                    // pick the picture to highlight; answering resumes on the next step, e.g. step
                    // 2 moves the highlight to pic3 and the target to imagesList[8].
                    SDLW5_6Activity.setAnswerEnabled$p(SDLW5_6Activity.this, true);
                    SDLW5_6Activity activity = SDLW5_6Activity.this;
                    SDLW5_6Activity.setStep$p(activity, SDLW5_6Activity.getStep$p(activity) + 1);
                    SDLW5_6Activity.access$showPictures(SDLW5_6Activity.this);
                }
            }
        }, 1000L);
    }

    public static final void setStep$p(SDLW5_6Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean$p(SDLW5_6Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setOrder$p(SDLW5_6Activity activity, ArrayList list) {
        activity.order = list;
    }

    public static final void setRestartReady$p(SDLW5_6Activity activity, boolean restartReady) {
        activity.restartReady = restartReady;
    }

    /**
     * Bridge for the shuffled order list; it throws when the list has not been created by a
     * successful load.
     */
    public static final ArrayList getOrder$p(SDLW5_6Activity activity) {
        ArrayList<Integer> list = activity.order;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return list;
    }

    /**
     * A wrong answer keeps the same step, so the player must answer the same picture again. Score
     * example: 100 drops by 5 per miss to 60 after eight misses, and a ninth miss leaves it at 60
     * because 60 is not above 60.
     */
    private final void playWrongEffect(final ImageView error) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(error, ServerUrls.sdsbErrorFocusGif);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        this.playMusic(builder1.append(data1.getVoiceError()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // One second later the gif is removed and answering is allowed again, without
                // changing step or timer.
                error.setImageBitmap(null);
                SDLW5_6Activity.setAnswerEnabled$p(SDLW5_6Activity.this, true);
            }
        }, 1000L);
    }

    public static final void setGameOver$p(SDLW5_6Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    /**
     * Bridge that lets the delayed runnable in playCorrectEffect and the load callback call the
     * private showPictures.
     */
    public static final void access$showPictures(SDLW5_6Activity activity) {
        activity.showPictures();
    }

    public static final void setAnswerEnabled$p(SDLW5_6Activity activity, boolean answerEnabled) {
        activity.answerEnabled = answerEnabled;
    }

    public static final boolean getReadyToStart$p(SDLW5_6Activity activity) {
        return activity.readyToStart;
    }

    public static final int getStep$p(SDLW5_6Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer$p(SDLW5_6Activity activity) {
        return activity.timer;
    }

    public static final int getScore$p(SDLW5_6Activity activity) {
        return activity.score;
    }

    /**
     * Starts a fresh 90-second round clock; the label is set to 90 right away so it does not show
     * the previous round's value before the first tick.
     */
    private final void startCountdown() {
        TextView timeView = (TextView) this.findCachedView(Id.kldjy5_6_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "kldjy5_6_time_tv");
        timeView.setText("90");
        CountDownTimer oldTimer = this.timer;
        if (oldTimer != null) {
            // Cancelling any earlier timer keeps two countdowns from both updating the label and
            // both calling finishGame.
            oldTimer.cancel();
        }
        // 90 seconds in one-second ticks; the timer starts as soon as it is built and is stored so
        // a win or onDestroy can cancel it.
        this.timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Time ran out: restartReady arms a reload on the next press, finishGame gets 0,
                // and the fail voice and current image replace the screen; gameOver stays false so
                // the restart branch in onKeyDown is the one that runs.
                SDLW5_6Activity.setRestartReady$p(SDLW5_6Activity.this, true);
                SDLW5_6Activity.this.finishGame(0);
                SDLW5_6Activity activity = SDLW5_6Activity.this;
                GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String hrefPrefix = data.getHrefPrefix();
                GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                activity.playMusic(hrefPrefix + data1.getVoiceFail());
                ImageView guize = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize);
                GameListResponse2.GameInfo data2 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                String hrefPrefix1 = data2.getHrefPrefix();
                GameListResponse2.GameInfo data3 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                GlideUtils.loadImage(guize, hrefPrefix1 + data3.getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView view = (TextView) SDLW5_6Activity.this.findCachedView(Id.kldjy5_6_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(view, "kldjy5_6_time_tv");
                // Integer division drops the remainder, e.g. 45600 ms remaining shows as 45.
                view.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Fetches the game definition and, only on a response with code 200, builds the whole screen;
     * every other outcome shows a message and closes the activity. Called from onCreate and again
     * from the restart branch of onKeyDown.
     */
    private final void loadGameData() {
        Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
        // A missing bundle sends id 0 and a bundle without the key yields 0 from getInt, so the
        // server decides what id 0 returns; the request is tagged with this activity.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response or null body skips all setup and shows error message 1 before
                // closing.
                if ((response != null ? response.body() : null) != null) {
                    SDLW5_6Activity activity = SDLW5_6Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    SDLW5_6Activity.setGameBean$p(activity, body);
                    // Any code other than 200 falls through to a toast of the server's message and
                    // then closes the activity.
                    if (SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getCode() == 200) {
                        // A fresh list 0..5 in random order is built on each load and stored in
                        // order.
                        SDLW5_6Activity.setOrder$p(SDLW5_6Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5}));
                        Collections.shuffle((List) SDLW5_6Activity.getOrder$p(SDLW5_6Activity.this));
                        ImageView guize = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize);
                        GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        // The guize overlay starts with the rule images and bj gets the
                        // background, both as hrefPrefix plus a relative path.
                        GlideUtils.loadImage(guize, hrefPrefix + data1.getImages());
                        ImageView bj = (ImageView) SDLW5_6Activity.this.findCachedView(Id.bj);
                        GameListResponse2.GameInfo data2 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        String hrefPrefix1 = data2.getHrefPrefix();
                        GameListResponse2.GameInfo data3 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        GlideUtils.loadImage(bj, hrefPrefix1 + data3.getBgImages());
                        GlideUtils.loadImage((ImageView) SDLW5_6Activity.this.findCachedView(Id.guize_pic),
                                ServerUrls.sdlwRuleImageAlt);
                        GlideUtils.loadImage((ImageView) SDLW5_6Activity.this.findCachedView(Id.kldjy5_6_time_iv),
                                ServerUrls.sdlwTimeImage);
                        // Choices 1 to 6 show imagesList entries 0 to 5, the same indices
                        // handleFocusedItem passes to checkAnswer and the focus listeners use;
                        // showPictures also reads entries 6 to 9, so the list needs at least ten
                        // entries or get throws.
                        ImageView choice1 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz1);
                        GameListResponse2.GameInfo data4 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        String hrefPrefix2 = data4.getHrefPrefix();
                        GameListResponse2.GameInfo data5 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        Object image0 = data5.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(image0, "gameBean.data.imagesList.get(0)");
                        GlideUtils.loadImage(choice1, hrefPrefix2 + ((GameListResponse2.GameInfo.GameImage) image0).getImage());
                        ImageView choice2 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz2);
                        GameListResponse2.GameInfo data6 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        String hrefPrefix3 = data6.getHrefPrefix();
                        GameListResponse2.GameInfo data7 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        Object image1 = data7.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(image1, "gameBean.data.imagesList.get(1)");
                        GlideUtils.loadImage(choice2, hrefPrefix3 + ((GameListResponse2.GameInfo.GameImage) image1).getImage());
                        ImageView choice3 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz3);
                        GameListResponse2.GameInfo data8 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        String hrefPrefix4 = data8.getHrefPrefix();
                        GameListResponse2.GameInfo data9 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        Object image2 = data9.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(image2, "gameBean.data.imagesList.get(2)");
                        GlideUtils.loadImage(choice3, hrefPrefix4 + ((GameListResponse2.GameInfo.GameImage) image2).getImage());
                        ImageView choice4 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz4);
                        GameListResponse2.GameInfo data10 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        String hrefPrefix5 = data10.getHrefPrefix();
                        GameListResponse2.GameInfo data11 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        Object image3 = data11.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(image3, "gameBean.data.imagesList.get(3)");
                        GlideUtils.loadImage(choice4, hrefPrefix5 + ((GameListResponse2.GameInfo.GameImage) image3).getImage());
                        ImageView choice5 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz5);
                        GameListResponse2.GameInfo data12 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        String hrefPrefix6 = data12.getHrefPrefix();
                        GameListResponse2.GameInfo data13 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        Object image4 = data13.getImagesList().get(4);
                        Intrinsics.checkExpressionValueIsNotNull(image4, "gameBean.data.imagesList.get(4)");
                        GlideUtils.loadImage(choice5, hrefPrefix6 + ((GameListResponse2.GameInfo.GameImage) image4).getImage());
                        ImageView choice6 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz6);
                        GameListResponse2.GameInfo data14 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        String hrefPrefix7 = data14.getHrefPrefix();
                        GameListResponse2.GameInfo data15 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        Object image5 = data15.getImagesList().get(5);
                        Intrinsics.checkExpressionValueIsNotNull(image5, "gameBean.data.imagesList.get(5)");
                        GlideUtils.loadImage(choice6, hrefPrefix7 + ((GameListResponse2.GameInfo.GameImage) image5).getImage());
                        // Draws the four step pictures and highlights the current one, which is
                        // step 1 after onCreate or after a restart.
                        SDLW5_6Activity.access$showPictures(SDLW5_6Activity.this);
                        SDLW5_6Activity activity1 = SDLW5_6Activity.this;
                        GameListResponse2.GameInfo data16 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                        String hrefPrefix8 = data16.getHrefPrefix();
                        GameListResponse2.GameInfo data17 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
                        // The intro voice starts while readyToStart is still true.
                        activity1.playMusic(hrefPrefix8 + data17.getVoice());
                        // After 1.5 seconds the home voice plays only if the player has not yet
                        // pressed center to start, since that press clears readyToStart and this
                        // check then skips it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SDLW5_6Activity.getReadyToStart$p(SDLW5_6Activity.this)) {
                                    return;
                                }
                                SDLW5_6Activity activity = SDLW5_6Activity.this;
                                GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        ImageView rulePic = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        // Swaps the rule picture between its focused and plain images as focus
                        // enters and leaves it.
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                String url;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.sdlwRuleFocusImageAlt;
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.sdlwRuleImageAlt;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ImageView focus1 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(focus1, "sdlw5_6_xz1");
                        // Each choice shows its imageFocus while focused and its plain image
                        // otherwise, using the same list index as when it was first drawn; a
                        // reload registers the listener again, replacing the earlier one.
                        focus1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        ImageView focus2 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(focus2, "sdlw5_6_xz2");
                        focus2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        ImageView focus3 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(focus3, "sdlw5_6_xz3");
                        focus3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(2);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        ImageView focus4 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(focus4, "sdlw5_6_xz4");
                        focus4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(3);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        ImageView focus5 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(focus5, "sdlw5_6_xz5");
                        focus5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz5);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(4);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz5);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(4);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        ImageView focus6 = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(focus6, "sdlw5_6_xz6");
                        focus6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean flag) {
                                ImageView target;
                                StringBuilder builder;
                                if (flag) {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz6);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(5);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageFocus());
                                } else {
                                    target = (ImageView) SDLW5_6Activity.this.findCachedView(Id.sdlw5_6_xz6);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo data = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder.append(data.getHrefPrefix());
                                    GameListResponse2.GameInfo data1 = SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                    Object image = data1.getImagesList().get(5);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
                                    builder.append(((GameListResponse2.GameInfo.GameImage) image).getImage());
                                }
                                GlideUtils.loadImage(target, builder.toString());
                            }
                        });
                        // Returning here is what keeps a successful load from reaching finish
                        // below.
                        return;
                    }
                    ToastUtils.showMessage(SDLW5_6Activity.access$getGameBean$p(SDLW5_6Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached by both failure paths, the non-200 code and the missing body.
                SDLW5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parsing failures show error message 2 and close the activity.
                ToastUtils.showErrorMessage(2);
                SDLW5_6Activity.this.finish();
            }
        });
    }

    /**
     * Redraws all four step pictures from imagesList entries 6 to 9 in their plain form, then
     * reloads the one for the current step with its focus image.
     */
    private final void showPictures() {
        ImageView pic1 = (ImageView) this.findCachedView(Id.sdlw5_6_pic1);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        Object image6 = data1.getImagesList().get(6);
        Intrinsics.checkExpressionValueIsNotNull(image6, "gameBean.data.imagesList.get(6)");
        GlideUtils.loadImage(pic1, builder1.append(((GameListResponse2.GameInfo.GameImage) image6).getImage()).toString());
        ImageView pic2 = (ImageView) this.findCachedView(Id.sdlw5_6_pic2);
        StringBuilder builder2 = new StringBuilder();
        GameListResponse2 bean2 = this.gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        StringBuilder builder3 = builder2.append(data2.getHrefPrefix());
        GameListResponse2 bean3 = this.gameBean;
        if (bean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data3 = bean3.getData();
        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
        Object image7 = data3.getImagesList().get(7);
        Intrinsics.checkExpressionValueIsNotNull(image7, "gameBean.data.imagesList.get(7)");
        GlideUtils.loadImage(pic2, builder3.append(((GameListResponse2.GameInfo.GameImage) image7).getImage()).toString());
        ImageView pic3 = (ImageView) this.findCachedView(Id.sdlw5_6_pic3);
        StringBuilder builder4 = new StringBuilder();
        GameListResponse2 bean4 = this.gameBean;
        if (bean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data4 = bean4.getData();
        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
        StringBuilder builder5 = builder4.append(data4.getHrefPrefix());
        GameListResponse2 bean5 = this.gameBean;
        if (bean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data5 = bean5.getData();
        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
        Object image8 = data5.getImagesList().get(8);
        Intrinsics.checkExpressionValueIsNotNull(image8, "gameBean.data.imagesList.get(8)");
        GlideUtils.loadImage(pic3, builder5.append(((GameListResponse2.GameInfo.GameImage) image8).getImage()).toString());
        ImageView pic4 = (ImageView) this.findCachedView(Id.sdlw5_6_pic4);
        StringBuilder builder6 = new StringBuilder();
        GameListResponse2 bean6 = this.gameBean;
        if (bean6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data6 = bean6.getData();
        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
        StringBuilder builder7 = builder6.append(data6.getHrefPrefix());
        GameListResponse2 bean7 = this.gameBean;
        if (bean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data7 = bean7.getData();
        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
        Object image9 = data7.getImagesList().get(9);
        Intrinsics.checkExpressionValueIsNotNull(image9, "gameBean.data.imagesList.get(9)");
        GlideUtils.loadImage(pic4, builder7.append(((GameListResponse2.GameInfo.GameImage) image9).getImage()).toString());
        // Highlight the picture belonging to the current step
        ImageView current = (ImageView) this.findCachedView(this.step == 1 ? Id.sdlw5_6_pic1
                : this.step == 2 ? Id.sdlw5_6_pic2
                : this.step == 3 ? Id.sdlw5_6_pic3
                : Id.sdlw5_6_pic4);
        // Steps 1 to 3 pick pic1 to pic3 and any larger step picks pic4; the image is
        // imagesList[step + 5], the same entry checkAnswer compares against.
        StringBuilder builder8 = new StringBuilder();
        GameListResponse2 bean8 = this.gameBean;
        if (bean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data8 = bean8.getData();
        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
        StringBuilder builder9 = builder8.append(data8.getHrefPrefix());
        GameListResponse2 bean9 = this.gameBean;
        if (bean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data9 = bean9.getData();
        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
        Object currentImage = data9.getImagesList().get(this.step + 5);
        Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList.get(setp + 5)");
        // Issued after the plain load of the same view, so the highlighted image is the last
        // request for it.
        GlideUtils.loadImage(current, builder9.append(((GameListResponse2.GameInfo.GameImage) currentImage).getImageFocus()).toString());
    }

    /**
     * Decides what a center press during play means from the view holding focus; if nothing is
     * focused, the not-null check on findFocus throws.
     */
    private final void handleFocusedItem() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing on the rule picture returns to the rule screen: readyToStart is set again, the
        // rule images go back on the overlay and the home voice plays. The next press runs the
        // start branch of onKeyDown, which re-enables answering, and since timerPending is already
        // false, the countdown keeps running.
        if (focusView.getId() == R.id.guize_pic) {
            this.readyToStart = true;
            ImageView guize = (ImageView) this.findCachedView(Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            StringBuilder builder1 = builder.append(data.getHrefPrefix());
            GameListResponse2 bean1 = this.gameBean;
            if (bean1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data1 = bean1.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GlideUtils.loadImage(guize, builder1.append(data1.getImages()).toString());
            StringBuilder builder2 = new StringBuilder();
            GameListResponse2 bean2 = this.gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            StringBuilder builder3 = builder2.append(data2.getHrefPrefix());
            GameListResponse2 bean3 = this.gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            this.playMusic(builder3.append(data3.getVoiceHome()).toString());
            return;
        }
        int index;
        ImageView success;
        ImageView error;
        String errorName;
        // Each choice maps to its list index 0 to 5 and to its own success and error overlays; the
        // second choice is handled inline with the same effect as the others.
        switch (focusView.getId()) {
            case R.id.sdlw5_6_xz1:
                index = 0;
                success = (ImageView) this.findCachedView(Id.sdlw5_6_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(success, "sdlw5_6_xz1_succ");
                error = (ImageView) this.findCachedView(Id.sdlw5_6_xz1_error);
                errorName = "sdlw5_6_xz1_error";
                break;
            case R.id.sdlw5_6_xz2:
                {
                    ImageView success2 = (ImageView) this.findCachedView(Id.sdlw5_6_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(success2, "sdlw5_6_xz2_succ");
                    ImageView error2 = (ImageView) this.findCachedView(Id.sdlw5_6_xz2_error);
                    Intrinsics.checkExpressionValueIsNotNull(error2, "sdlw5_6_xz2_error");
                    this.checkAnswer(1, success2, error2);
                    return;
                }
            case R.id.sdlw5_6_xz3:
                index = 2;
                success = (ImageView) this.findCachedView(Id.sdlw5_6_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(success, "sdlw5_6_xz3_succ");
                error = (ImageView) this.findCachedView(Id.sdlw5_6_xz3_error);
                errorName = "sdlw5_6_xz3_error";
                break;
            case R.id.sdlw5_6_xz4:
                index = 3;
                success = (ImageView) this.findCachedView(Id.sdlw5_6_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(success, "sdlw5_6_xz4_succ");
                error = (ImageView) this.findCachedView(Id.sdlw5_6_xz4_error);
                errorName = "sdlw5_6_xz4_error";
                break;
            case R.id.sdlw5_6_xz5:
                index = 4;
                success = (ImageView) this.findCachedView(Id.sdlw5_6_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(success, "sdlw5_6_xz5_succ");
                error = (ImageView) this.findCachedView(Id.sdlw5_6_xz5_error);
                errorName = "sdlw5_6_xz5_error";
                break;
            case R.id.sdlw5_6_xz6:
                index = 5;
                success = (ImageView) this.findCachedView(Id.sdlw5_6_xz6_succ);
                Intrinsics.checkExpressionValueIsNotNull(success, "sdlw5_6_xz6_succ");
                error = (ImageView) this.findCachedView(Id.sdlw5_6_xz6_error);
                errorName = "sdlw5_6_xz6_error";
                break;
            // Any other focused view is ignored and no answer is counted.
            default:
                return;
        }
        Intrinsics.checkExpressionValueIsNotNull(error, errorName);
        this.checkAnswer(index, success, error);
    }

    /**
     * Returns the view for id from viewCache, looking it up with findViewById on a miss; a null
     * lookup is stored but read back as a miss, so it is retried on the next call.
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
        // The layout must be set before loadGameData, because the response callback finds views
        // through findCachedView.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sdlw5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps onTick and onFinish from touching views or calling
        // finishGame after the activity is destroyed.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws if event is null, before any game state changes.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center key changes game state; the branches below are checked in order, so a
        // finished game or an expired timer takes precedence over starting or answering.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After a win every center press just closes the activity.
            if (this.gameOver) {
                this.finish();
            } else if (this.restartReady) {
                // Resets the round state, including the score, before reloading.
                this.restartReady = false;
                // gameOver needs no reset here because this branch is only reached while it is
                // false.
                this.score = 100;
                this.pending = false;
                this.readyToStart = true;
                this.timerPending = true;
                this.level = 1;
                this.step = 1;
                // Reloading fetches the game again, reshuffles order, redraws every image,
                // registers the focus listeners again and replays the intro; the clock waits for
                // the next press because timerPending is true again.
                this.loadGameData();
            } else if (this.readyToStart) {
                ((ImageView) this.findCachedView(Id.sdlw5_6_xz1)).requestFocus();
                // On the first start after a load, answerCount is zeroed and the start time reset
                // before the clock begins, so both measure only this round.
                if (this.timerPending) {
                    answerCount = 0;
                    resetStartTime();
                    this.timerPending = false;
                    this.startCountdown();
                }
                ((ImageView) this.findCachedView(Id.sdlw5_6_xz1)).requestFocus();
                // Answering opens and the rule screen closes: the overlay is cleared and playback
                // on mediaPlayer stops.
                this.answerEnabled = true;
                this.readyToStart = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // answerEnabled is cleared before handling so a second press during the one-second
                // effect does nothing; the effect callbacks set it again.
                if (this.answerEnabled) {
                    this.answerEnabled = false;
                    this.handleFocusedItem();
                }
            }
        }
        // The center key is always also passed to the default key handling, whatever branch ran.
        return super.onKeyDown(keyCode, event);
    }
}
