/*
 * Runs a three-round picture matching game driven by a TV remote. It fetches the game data by id,
 * shows a rules overlay, then asks the player to pick, from shuffled choices, the picture that
 * matches each highlighted target in turn. Round 1 has two targets, round 2 three and round 3
 * four; step holds the round and flag the target within it, and setupStage redraws the board from
 * those two fields. The centre key drives play through onKeyDown, which dismisses the guide,
 * checks an answer through handleSelection and checkAnswer, reloads after a timeout, or closes
 * after a win. Each answer shows feedback for one second before play continues, and a 20-second
 * countdown restarts at every new round: expiry reports a score of 0, and finishing round 3
 * reports the remaining score.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ZYDWJ6_7Activity extends BaseGameActivity {
    /**
     * Set only after the fourth target of round 3 is matched; the next centre press then closes
     * the activity.
     */
    private boolean gameOver;
    /**
     * True until the guide is first dismissed after a load; that dismissal resets answerCount and
     * the start time and starts the countdown.
     */
    private boolean firstPlay = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it stays between 60 and
     * 100; a timeout reports 0 instead of this value.
     */
    private int score = 100;
    /**
     * 1-based position of the current target within the round, also used as flag - 1 to index the
     * round's extra list; it runs 1..2, 1..3 and 1..4 in rounds 1, 2 and 3.
     */
    private int flag = 1;
    /**
     * Current round, 1 to 3, used as step - 1 to index imagesList.
     */
    private int step = 1;
    /**
     * Set when the countdown runs out; the next centre press resets all progress and fetches the
     * game again.
     */
    private boolean retry;

    /**
     * At most one countdown is kept: startTimer cancels the previous one before replacing it, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Maps a choice slot to an extra index for the current round: slot i shows extra order.get(i).
     * It is rebuilt only when flag is 1. Example: order [1, 0] in round 1 puts extra 1 in the
     * first slot and extra 0 in the second.
     */
    private ArrayList<Integer> order;

    /**
     * Holds the response from loadGame and stays null until the first successful fetch, so the
     * board and answer methods must not run before then.
     */
    private GameListResponse2 gameBean;

    private ThreadLocalRandom random;

    /**
     * True while the rules overlay is showing, so that the centre key dismisses it instead of
     * answering; it starts true because loadGame shows the rules first.
     */
    private boolean guideVisible = true;
    /**
     * Acts as a selection lock: onKeyDown clears it before handling a choice, and it is set again
     * after the one-second feedback, so presses during feedback are ignored.
     */
    private boolean focusReady = true;

    /**
     * Created lazily by getCachedView; it maps view ids to views.
     */
    private HashMap viewCache;

    /**
     * Returns gameBean, but throws Kotlin's UninitializedPropertyAccessException instead of
     * returning null when no game has loaded yet.
     */
    public static final GameListResponse2 getGameBean(ZYDWJ6_7Activity activity)
    {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    /**
     * Static accessors like this one read or write one private field of the given activity and add
     * no other logic.
     */
    public static final void setStep(ZYDWJ6_7Activity activity, int i)
    {
        activity.step = i;
    }

    public static final void setGameBean(ZYDWJ6_7Activity activity, GameListResponse2 gameListResponse2)
    {
        activity.gameBean = gameListResponse2;
    }

    public static final void setRetry(ZYDWJ6_7Activity activity, boolean flag)
    {
        activity.retry = flag;
    }

    /**
     * Forwards to setupStage; the callbacks call it after changing step or flag so the board
     * matches the new state.
     */
    public static final void refreshStage(ZYDWJ6_7Activity activity)
    {
        activity.setupStage();
    }

    public static final void setFlag(ZYDWJ6_7Activity activity, int i)
    {
        activity.flag = i;
    }

    public static final void setGameOver(ZYDWJ6_7Activity activity, boolean flag)
    {
        activity.gameOver = flag;
    }

    public static final void setFocusReady(ZYDWJ6_7Activity activity, boolean flag)
    {
        activity.focusReady = flag;
    }

    public static final boolean isGuideVisible(ZYDWJ6_7Activity activity)
    {
        return activity.guideVisible;
    }

    public static final int getStep(ZYDWJ6_7Activity activity)
    {
        return activity.step;
    }

    public static final int getFlag(ZYDWJ6_7Activity activity)
    {
        return activity.flag;
    }

    public static final CountDownTimer getCountDownTimer(ZYDWJ6_7Activity activity)
    {
        return activity.countDownTimer;
    }

    public static final int getScore(ZYDWJ6_7Activity activity)
    {
        return activity.score;
    }

    /**
     * Forwards to startTimer, which cancels any running countdown before starting a new one.
     */
    public static final void restartTimer(ZYDWJ6_7Activity activity)
    {
        activity.startTimer();
    }

    // Marks the current target; on the first target of a step also loads that step's pictures and choices.
    private void setupStage()
    {
        ((ImageView)getCachedView(Id.zydwj2_3_pic11)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic22)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic33)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic44)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic55)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic66)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic77)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic88)).setImageBitmap(null);
        ((ImageView)getCachedView(Id.zydwj2_3_pic99)).setImageBitmap(null);
        // The marker slot depends on round and target: round 1 uses pic11 and pic22, round 2 uses
        // pic33 to pic55, and round 3 uses pic66 to pic88 and then pic99. Example: step 2, flag 3
        // marks pic55. Every pair not listed, step 3 with flag 4 included, falls through to pic99.
        ImageView goal;
        if (step == 1 && flag == 1) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic11);
        } else if (step == 1 && flag == 2) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic22);
        } else if (step == 2 && flag == 1) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic33);
        } else if (step == 2 && flag == 2) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic44);
        } else if (step == 2 && flag == 3) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic55);
        } else if (step == 3 && flag == 1) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic66);
        } else if (step == 3 && flag == 2) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic77);
        } else if (step == 3 && flag == 3) {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic88);
        } else {
            goal = (ImageView)getCachedView(Id.zydwj2_3_pic99);
        }
        ImageView goal_focus_pic = goal;
        // All nine markers were cleared just above, so after this load only the chosen slot shows
        // the focus gif.
        GlideUtils.loadImage(goal_focus_pic, ServerUrls.zydwjRecomFocusGif);
        // Pictures and choices stay the same for every target of a round, so they reload only when
        // a round starts at flag 1; later targets only move the marker.
        if (flag == 1) {
            ((ImageView)getCachedView(Id.zydwj2_3_pic1)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic2)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic3)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic4)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic5)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic6)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic7)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic8)).setImageBitmap(null);
            ((ImageView)getCachedView(Id.zydwj2_3_pic9)).setImageBitmap(null);
            // Both rows start each round hidden; rounds 2 and 3 show the rows they need further
            // down.
            RelativeLayout zydwj6_7_rl8 = (RelativeLayout)getCachedView(Id.zydwj6_7_rl3);
            Intrinsics.checkExpressionValueIsNotNull(zydwj6_7_rl8, "zydwj6_7_rl3");
            zydwj6_7_rl8.setVisibility(View.GONE);
            RelativeLayout zydwj6_7_rl9 = (RelativeLayout)getCachedView(Id.zydwj6_7_rl4);
            Intrinsics.checkExpressionValueIsNotNull(zydwj6_7_rl9, "zydwj6_7_rl4");
            zydwj6_7_rl9.setVisibility(View.GONE);

            // Round 1 loads the background of imagesList[0], two target pictures and two choices,
            // so its extra list must hold at least two entries or get() throws.
            if (step == 1) {
                ImageView bgImage = (ImageView) getCachedView(Id.bj);
                // Every URL is the game's hrefPrefix followed by a relative path from the game
                // data.
                GlideUtils.loadImage(bgImage, new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getBgImage()).toString());

                // A new shuffled list of the indices 0..n-1, where n is the round's target count,
                // so each choice slot shows a different extra.
                order = CollectionsKt.arrayListOf(new Integer[]{0, 1});
                ArrayList<Integer> arrayList = order;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                Collections.shuffle((List)arrayList);

                // Targets use imageFocus in list order, so the k-th target picture is extra k-1,
                // the same extra checkAnswer treats as correct when flag is k.
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic1);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic2);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(0).getExtraList().get(1).getImageFocus())
                                .toString());
                // Choices use the plain image of the extra that order picks, so a picture's slot
                // here generally differs from its place in the target row.
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz1_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(0).getExtraList().get(arrayList.get(0)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz2_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(0).getExtraList().get(arrayList.get(1)).getImage())
                                .toString());
            } else if (step == 2) {
                // Round 2 uses imagesList[1] and three extras, and shows the rl3 row for the third
                // choice.
                ImageView bgImage = (ImageView) getCachedView(Id.bj);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder().append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getBgImage())
                                .toString());
                RelativeLayout zydwj6_7_rl10 = (RelativeLayout)getCachedView(Id.zydwj6_7_rl3);
                Intrinsics.checkExpressionValueIsNotNull(zydwj6_7_rl10, "zydwj6_7_rl3");
                zydwj6_7_rl10.setVisibility(View.VISIBLE);
                // Three indices here, so the extra list of round 2 must hold at least three
                // entries.
                order = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});
                ArrayList<Integer> arrayList = order;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                Collections.shuffle((List)arrayList);
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic3);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(0).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic4);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(1).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic5);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(2).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz1_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(arrayList.get(0)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz2_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(arrayList.get(1)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz3_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(1).getExtraList().get(arrayList.get(2)).getImage())
                                .toString());
            } else {
                // Any step other than 1 or 2 is treated as round 3: imagesList[2] with four
                // extras, and both extra rows shown.
                ImageView bgImage = (ImageView) getCachedView(Id.bj);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder().append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getBgImage())
                                .toString());
                RelativeLayout zydwj6_7_rl13 = (RelativeLayout)getCachedView(Id.zydwj6_7_rl3);
                Intrinsics.checkExpressionValueIsNotNull(zydwj6_7_rl13, "zydwj6_7_rl3");
                zydwj6_7_rl13.setVisibility(View.VISIBLE);
                RelativeLayout zydwj6_7_rl14 = (RelativeLayout)getCachedView(Id.zydwj6_7_rl4);
                Intrinsics.checkExpressionValueIsNotNull(zydwj6_7_rl14, "zydwj6_7_rl4");
                zydwj6_7_rl14.setVisibility(View.VISIBLE);
                // Four indices, so round 3 needs at least four extras; slot xz4 is only filled in
                // this round.
                order = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                ArrayList<Integer> arrayList = order;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                Collections.shuffle((List)arrayList);
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic6);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(0).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic7);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(1).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic8);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(2).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_pic9);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(3).getImageFocus())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz1_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(arrayList.get(0)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz2_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(arrayList.get(1)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz3_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(arrayList.get(2)).getImage())
                                .toString());
                bgImage = (ImageView) getCachedView(Id.zydwj2_3_xz4_pic);
                GlideUtils.loadImage(bgImage,
                        new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getImagesList().get(2).getExtraList().get(arrayList.get(3)).getImage())
                                .toString());
            }
        }
    }

    /**
     * Handles a mismatch by deducting points, showing the error and ink gifs and playing the error
     * voice; after one second it clears them and re-enables selection. Round, target and countdown
     * stay the same, so the player tries the same target again.
     */
    private void onWrongAnswer()
    {
        // Floor of 60: 65 becomes 60, but 60 stays 60, so at most eight deductions count (100 down
        // to 60).
        if (score > 60)
        {
            score -= 5;
        }
        GlideUtils.loadGif((ImageView)getCachedView(Id.zydwj2_3_error), ServerUrls.zydwjErrorFocusGif);
        GlideUtils.loadGif((ImageView)getCachedView(Id.zydwj2_3_error1), ServerUrls.zydwjInkGif);
        StringBuilder stringBuilder=new StringBuilder()
                .append(gameBean.getData().getHrefPrefix())
                .append(gameBean.getData().getVoiceError());
        playMusic(stringBuilder.toString());

        // The Handler binds to the looper of the calling thread, which is the main thread because
        // this runs from onKeyDown; the runnable fires after 1000 ms.
        new Handler().postDelayed(new Runnable(){
            @Override
            public final void run() {
                ((ImageView)getCachedView(Id.zydwj2_3_error)).setImageBitmap(null);
                ((ImageView)getCachedView(Id.zydwj2_3_error1)).setImageBitmap(null);
                // Only from this point can the centre key answer again.
                focusReady = true;
            }
        },1000);
    }

    /**
     * Handles a match by playing the correct voice and the success gif; one second later it
     * advances to the next target or round, or ends the game once round 3's fourth target is
     * matched.
     */
    private void onCorrectAnswer() {
        StringBuilder stringBuilder = new StringBuilder()
                .append(gameBean.getData().getHrefPrefix())
                .append(gameBean.getData().getVoiceCorrect());
        playMusic(stringBuilder.toString());

        ImageView ImageView_Succ = (ImageView)getCachedView(Id.zydwj2_3_succ);
        GlideUtils.loadGif(ImageView_Succ, ServerUrls.zydwjSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                ((ImageView) getCachedView(Id.zydwj2_3_succ)).setImageBitmap(null);
                // Any state other than round 3, target 4 keeps the game going and re-enables
                // selection.
                if (step != 3 || flag != 4) {
                    focusReady = true;
                    // Last target of round 1 (flag 2) or round 2 (flag 3) moves to target 1 of the
                    // next round, which gives that round a new 20-second countdown and makes
                    // setupStage load new pictures. Example: step 1, flag 2 becomes step 2, flag
                    // 1.
                    if ((step == 1 && flag == 2) || (step == 2 && flag == 3)) {
                        ++step;
                        flag = 1;
                        startTimer();
                    } else {
                        // Within a round only the marker moves: step 2, flag 1 becomes step 2,
                        // flag 2.
                        ++flag;
                    }
                    // Called after step and flag change so setupStage draws the new state.
                    refreshStage(ZYDWJ6_7Activity.this);
                    return;
                }
                // Stopping the countdown on the win path keeps its onFinish from reporting a loss
                // afterwards.
                CountDownTimer countDownTimer = getCountDownTimer(ZYDWJ6_7Activity.this);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // focusReady stays false on this path, and gameOver sends the next centre press
                // straight to finish().
                gameOver = true;
                // Passes the remaining score, a multiple of 5 from 60 to 100.
                finishGame(getScore(ZYDWJ6_7Activity.this));
                ImageView ImageView_Bale = (ImageView)getCachedView(Id.guize);
                StringBuilder url = new StringBuilder();
                GameListResponse2 gameListResponse2 = getGameBean(ZYDWJ6_7Activity.this);
                GameInfo gameInfo = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                url.append(gameInfo.getHrefPrefix());
                gameListResponse2 = getGameBean(ZYDWJ6_7Activity.this);
                gameInfo = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                // The result image, imagesFocus, goes into the overlay view on top of the board.
                url.append(gameInfo.getImagesFocus());
                GlideUtils.loadImage(ImageView_Bale, url.toString());
                TextView Score = (TextView)getCachedView(Id.fenshu);
                Intrinsics.checkExpressionValueIsNotNull(Score, "fenshu");
                Score.setText(String.valueOf(getScore(ZYDWJ6_7Activity.this)));
                StringBuilder stringBuilder = new StringBuilder()
                        .append(getGameBean(ZYDWJ6_7Activity.this).getData().getHrefPrefix())
                        .append(getGameBean(ZYDWJ6_7Activity.this).getData().getVoiceSuccess());
                playMusic(stringBuilder.toString());
            }
        },1000);
    }

    /**
     * index is the choice slot, 0 for xz1 through 3 for xz4, and must be below the current round's
     * choice count because order holds only that many entries. The pick is right when the extra in
     * that slot has the same id as the target extra at flag - 1. Example: round 2, flag 2, order
     * [2, 1, 0]: the target is extra 1, and slot 1 gives order.get(1) = 1, a match.
     */
    private void checkAnswer(int index) {
        // Counts every attempt, right or wrong; it is reset only on the first guide dismissal
        // after a load.
        answerCount++;
        int answerId = gameBean.getData().getImagesList().get(step - 1).getExtraList().get(flag - 1).getId();
        // Ids are compared rather than positions because the extras were shuffled on load and the
        // choice slots are shuffled again through order.
        if (answerId == gameBean.getData().getImagesList().get(step - 1).getExtraList().get(order.get(index)).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Acts on whichever view holds focus: the rules button reopens the rules overlay, and a choice
     * slot is checked as an answer. onKeyDown calls it only after clearing focusReady.
     */
    private void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // This check throws if no view in the window has focus, instead of going on with a null
        // view.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");

        // Reopening the rules sets guideVisible, so the next centre press goes through the guide
        // branch, which restores focusReady; the countdown keeps running while the rules show.
        if (focusView.getId() == R.id.guize_pic) {
            guideVisible = true;
            ImageView ImageView_Bale = (ImageView)getCachedView(Id.guize);
            StringBuilder stringBuilder = new StringBuilder()
                    .append(gameBean.getData().getHrefPrefix())
                    .append(gameBean.getData().getImages());
            GlideUtils.loadImage(ImageView_Bale, stringBuilder.toString());
            stringBuilder = new StringBuilder()
                    .append(gameBean.getData().getHrefPrefix())
                    .append(gameBean.getData().getVoiceHome());
            playMusic(stringBuilder.toString());
        } else {
            // Focus on any view other than the four choice slots has no effect here.
            switch(focusView.getId())
            {
                case R.id.zydwj2_3_xz1:checkAnswer(0);break;
                case R.id.zydwj2_3_xz2:checkAnswer(1);break;
                case R.id.zydwj2_3_xz3:checkAnswer(2);break;
                case R.id.zydwj2_3_xz4:checkAnswer(3);break;
            }
        }
    }

    /**
     * Starts a new 20-second countdown that shows the seconds left and, when it expires, reports a
     * score of 0 and sets retry. It runs on the first guide dismissal and at each new round, so
     * targets within a round share one countdown.
     */
    private void startTimer() {
        final TextView TimeText = (TextView)getCachedView(Id.zydwj2_3_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(TimeText, "zydwj2_3_time_tv");
        // Shown before the first tick updates the text.
        TimeText.setText("20");
        // Cancelled first so two countdowns never run at once; an older one could otherwise still
        // fire onFinish.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(20000, 1000){

            @Override
            public void onFinish() {
                // Sets retry but not gameOver, so the next centre press reloads the game instead
                // of closing it.
                retry = true;
                // A timeout always reports 0, whatever the current score.
                finishGame(0);
                StringBuilder stringBuilder = new StringBuilder()
                        .append(gameBean.getData().getHrefPrefix())
                        .append(gameBean.getData().getVoiceFail());
                playMusic(stringBuilder.toString());

                ImageView ImageView_Bale = (ImageView)getCachedView(Id.guize);
                StringBuilder url = new StringBuilder();
                GameListResponse2 gameListResponse2 = getGameBean(ZYDWJ6_7Activity.this);
                GameInfo gameInfo = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                url.append(gameInfo.getHrefPrefix());
                gameListResponse2 = getGameBean(ZYDWJ6_7Activity.this);
                gameInfo = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                // The failure image, imagesCurrent, goes into the overlay view.
                url.append(gameInfo.getImagesCurrent());
                GlideUtils.loadImage(ImageView_Bale, url.toString());
            }

            @Override
            public void onTick(long l) {
                TextView TimeText = (TextView)getCachedView(Id.zydwj2_3_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(TimeText, "zydwj2_3_time_tv");
                // Integer division drops the fraction: 14,600 ms left shows 14.
                TimeText.setText(String.valueOf(l / 1000L));
            }
        };
        countDownTimer.start();
    }

    /**
     * Fetches the game definition by id with an HTTP GET. On success it sets up the rules overlay,
     * fixed images, the first board and focus highlighting; a failure shows a toast and closes the
     * activity. The retry path calls it again, so everything is fetched and reshuffled from the
     * start.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle extra, id 0 is sent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        GetRequest postRequest = (GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest.params("id", id, new boolean[0]);
        postRequest.execute((Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class){

            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                StringBuilder stringBuilder;
                // A missing response or body counts as error 1.
                if (response2 == null || response2.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    ZYDWJ6_7Activity.this.finish();
                    return;
                }
                GameListResponse2 body = response2.body();
                Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                gameBean = body;
                // Any code other than 200 shows the server's message and closes the activity.
                if (gameBean.getCode() != 200) {
                    ToastUtils.showMessage(gameBean.getMessage());
                    ZYDWJ6_7Activity.this.finish();
                    return;
                }
                // Shuffling each round's extras randomizes the order in which targets are asked,
                // since target k is extra k-1 and the target row is drawn in list order.
                // imagesList must hold at least three entries.
                Collections.shuffle(gameBean.getData().getImagesList().get(0).getExtraList());
                Collections.shuffle(gameBean.getData().getImagesList().get(1).getExtraList());
                Collections.shuffle(gameBean.getData().getImagesList().get(2).getExtraList());
                ImageView imageView = (ImageView) getCachedView(Id.guize);
                StringBuilder url = new StringBuilder()
                        .append(gameBean.getData().getHrefPrefix())
                        .append(gameBean.getData().getImages());
                GlideUtils.loadImage(imageView, url.toString());
                GlideUtils.loadImage((ImageView)getCachedView(Id.guize_pic), ServerUrls.zydwjRuleImage);
                GlideUtils.loadImage((ImageView)getCachedView(Id.guize_pic1), ServerUrls.zydwjRuleBgImage);

                imageView = (ImageView) getCachedView(Id.age);
                url = new StringBuilder()
                        .append(gameBean.getData().getHrefPrefix())
                        .append(gameBean.getData().getLogo());
                GlideUtils.loadImage(imageView, url.toString());
                GlideUtils.loadImage((ImageView)getCachedView(Id.zydwj2_3_time_iv), ServerUrls.mgxbTimeGif);
                // xz1 starts with the focused frame because it takes focus at the end of this
                // method; the other slots start unfocused.
                GlideUtils.loadImage((ImageView)getCachedView(Id.zydwj2_3_xz1), ServerUrls.zydwjFocusImage);
                GlideUtils.loadImage((ImageView)getCachedView(Id.zydwj2_3_xz2), ServerUrls.zydwjFocusBgImage);
                GlideUtils.loadImage((ImageView)getCachedView(Id.zydwj2_3_xz3), ServerUrls.zydwjFocusBgImage);
                GlideUtils.loadImage((ImageView)getCachedView(Id.zydwj2_3_xz4), ServerUrls.zydwjFocusBgImage);

                // The board is drawn at the current step and flag, 1 and 1 after a fresh start or
                // a retry, while the rules overlay still covers it.
                refreshStage(ZYDWJ6_7Activity.this);
                stringBuilder = new StringBuilder()
                        .append(gameBean.getData().getHrefPrefix())
                        .append(gameBean.getData().getVoice());
                playMusic(stringBuilder.toString());
                // After 1.5 s the home voice plays only if the guide is still showing; if the
                // player has already dismissed it, nothing plays.
                new Handler().postDelayed(new Runnable(){

                    @Override
                    public final void run() {
                        if (!isGuideVisible(ZYDWJ6_7Activity.this)) {
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(gameBean.getData().getHrefPrefix())
                                .append(gameBean.getData().getVoiceHome());
                        playMusic(stringBuilder.toString());
                    }
                }, 1500);

                ((ImageView)getCachedView(Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener(){

                    // Each listener swaps its view between the focused and unfocused frame as
                    // focus enters or leaves; every load sets them again and replaces the earlier
                    // listeners.
                    @Override
                    public final void onFocusChange(View object, boolean bl) {
                        ImageView view = (ImageView)getCachedView(Id.guize_pic);
                        GlideUtils.loadImage(view, bl ? ServerUrls.zydwjRuleFocusImage : ServerUrls.zydwjRuleImage);
                    }
                });
                ((ImageView)getCachedView(Id.zydwj2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener(){

                    @Override
                    public final void onFocusChange(View object, boolean bl) {
                        ImageView view = (ImageView)getCachedView(Id.zydwj2_3_xz1);
                        GlideUtils.loadImage(view, bl ? ServerUrls.zydwjFocusImage : ServerUrls.zydwjFocusBgImage);
                    }
                });
                ((ImageView)getCachedView(Id.zydwj2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener(){

                    @Override
                    public final void onFocusChange(View object, boolean bl) {
                        ImageView view = (ImageView)getCachedView(Id.zydwj2_3_xz2);
                        GlideUtils.loadImage(view, bl ? ServerUrls.zydwjFocusImage : ServerUrls.zydwjFocusBgImage);
                    }
                });
                ((ImageView)getCachedView(Id.zydwj2_3_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener(){

                    @Override
                    public final void onFocusChange(View object, boolean bl) {
                        ImageView view = (ImageView)getCachedView(Id.zydwj2_3_xz3);
                        GlideUtils.loadImage(view, bl ? ServerUrls.zydwjFocusImage : ServerUrls.zydwjFocusBgImage);
                    }
                });
                ((ImageView)getCachedView(Id.zydwj2_3_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener(){

                    @Override
                    public final void onFocusChange(View object, boolean bl) {
                        ImageView view = (ImageView)getCachedView(Id.zydwj2_3_xz4);
                        GlideUtils.loadImage(view, bl ? ServerUrls.zydwjFocusImage : ServerUrls.zydwjFocusBgImage);
                    }
                });
                ((ImageView)getCachedView(Id.zydwj2_3_xz1)).requestFocus();
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A network or parse failure counts as error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                ZYDWJ6_7Activity.this.finish();
            }
        });
    }

    /**
     * Calls findViewById only when the map has no view for the id. A null result is stored too,
     * but the null check makes the next call look it up again.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View containerView = (View)viewCache.get(id);
        if (containerView==null)
        {
            containerView = findViewById(id);
            viewCache.put(id, containerView);
        }
        return containerView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before loadGame, because its success callback looks up views in
        // it.
        setContentView(R.layout.act_zydwj6_7);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the countdown from calling finishGame or touching views after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the D-pad centre key is handled here, and every key, that one included, is still passed
     * to the superclass. Branches are checked in order: a won game closes, a timed-out game
     * restarts, a visible guide is dismissed, and otherwise the focused view is acted on.
     */
    @Override
    @SuppressLint(value={"NewApi"})
    public boolean onKeyDown(int n, KeyEvent keyEvent) {
        // A null event throws here before any state changes.
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (n == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (retry) {
                // Resets progress to the opening state; loadGame then fetches and redraws, and
                // with guideVisible true the rules show again.
                retry = false;
                guideVisible = true;
                firstPlay = true;
                step = 1;
                flag = 1;
                score = 100;
                loadGame();
            } else if (guideVisible) {
                // The timer and resetStartTime run only on the first dismissal of the guide. Later
                // dismissals after reopening the rules leave the running timer alone.
                if (firstPlay) {
                    answerCount = 0;
                    resetStartTime();
                    firstPlay = false;
                    startTimer();
                    ((ImageView)getCachedView(Id.zydwj2_3_xz1)).requestFocus();
                }
                // Restoring focusReady here pairs with handleSelection, which leaves it false when
                // it reopens the rules.
                focusReady = true;
                guideVisible = false;
                ((ImageView)getCachedView(Id.guize)).setImageBitmap(null);
                // Stops the voice that is playing, such as the rules narration, when the guide
                // closes.
                mediaPlayer.stop();
            } else {
                ((ImageView)getCachedView(Id.guize)).setImageBitmap(null);
                // A false focusReady means an answer's feedback is still showing, so the press is
                // dropped; the overlay is still cleared above.
                if (focusReady) {
                    // Cleared before handling so a second press cannot answer twice; onWrongAnswer
                    // and onCorrectAnswer set it back after their one-second delay.
                    focusReady = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(n, keyEvent);
    }

}
