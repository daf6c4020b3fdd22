/*
 * Runs a timed quiz played with a remote's D-pad over three pages shown in random order, where
 * each page has four options and one of them is correct (D on page 1, C on page 2, B on page 3).
 * loadGame fetches the game data and shows the first random page. The first center press in
 * onKeyDown leaves the idle state and starts a 90-second countdown, and later presses go to
 * selectRight. A correct pick starts a chain of half-second moves in which animateStep and the
 * animation listener call each other until the page's last step; the listener then shows another
 * remaining page or, when none are left, ends the game with the score. The flags idle,
 * awaitedChoice, done and stopTimed decide what each center press does, and a timeout ends with
 * score 0 so that the next press reloads everything.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game state lives in the fields below and is changed from onKeyDown, the network callback, the
 * countdown, the animation listener and postDelayed runnables, so a change to one flag's meaning
 * must be checked against all of them.
 */
public class MGXB6_7Activity extends BaseGameActivity {


    /**
     * Large image that shows the instructions picture; the first game press clears it, and it
     * later shows the success image when the game is done or the imagesCurrent image on timeout.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rule icon; showRandomChoice points its right-focus at the current page's option A,
     * and a center press on it in selectRight puts the game back to idle.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Picture of page 1, loaded from imagesList entry 0; mgxb23Pic2 and mgxb23Pic3 hold entries 1
     * and 2, and showRandomChoice leaves only the current page's picture visible.
     */
    @BindView(R.id.mgxb_2_3_pic)
    ImageView mgxb23Pic;
    @BindView(R.id.mgxb_2_3_pic2)
    ImageView mgxb23Pic2;
    @BindView(R.id.mgxb_2_3_pic3)
    ImageView mgxb23Pic3;
    /**
     * Moving image for page 2, and mgxb_2_3_pic31 below for page 3; like mgxb23Pic1 for page 1, it
     * shows the person image, is made visible by the page's correct answer and is the view
     * animateStep moves.
     */
    @BindView(R.id.mgxb_2_3_pic21)
    ImageView mgxb_2_3_pic21;
    @BindView(R.id.mgxb_2_3_pic31)
    ImageView mgxb_2_3_pic31;
    @BindView(R.id.mgxb_5_6_bz)
    ImageView mgxb_5_6_bz;
    /**
     * Focus picture for page 2 from imagesList entry 1 (entry 2 for mgxb23Pic33), shown with the
     * moving image after a correct answer and hidden and cleared when the page's move chain ends.
     */
    @BindView(R.id.mgxb_2_3_pic22)
    ImageView mgxb23Pic22;
    @BindView(R.id.mgxb_2_3_pic33)
    ImageView mgxb23Pic33;
    /**
     * Shows the timer GIF next to the countdown text mgxb67TimeTv.
     */
    @BindView(R.id.mgxb_6_7_time_pic)
    ImageView mgxb67TimePic;
    /**
     * Moving image for page 1, the target of steps 1 to 10; mgxb23Pic11 below is page 1's focus
     * picture from imagesList entry 0.
     */
    @BindView(R.id.mgxb_2_3_pic1)
    ImageView mgxb23Pic1;
    @BindView(R.id.mgxb_2_3_pic11)
    ImageView mgxb23Pic11;
    /**
     * Options A to D of page 1; in selectRight only D counts as correct, while A, B and C cost
     * points.
     */
    @BindView(R.id.mgxb_2_3_pic1_a)
    ImageView mgxb23Pic1A;
    @BindView(R.id.mgxb_2_3_pic1_b)
    ImageView mgxb23Pic1B;
    @BindView(R.id.mgxb_2_3_pic1_c)
    ImageView mgxb23Pic1C;
    @BindView(R.id.mgxb_2_3_pic1_d)
    ImageView mgxb23Pic1D;
    /**
     * Person-image views for page 1's options; showRandomChoice only toggles the A one, so the
     * rest keep the visibility the layout gives them.
     */
    @BindView(R.id.mgxb_2_3_pic1_a_che)
    ImageView mgxb23Pic1AChe;
    @BindView(R.id.mgxb_2_3_pic1_b_che)
    ImageView mgxb23Pic1BChe;
    @BindView(R.id.mgxb_2_3_pic1_c_che)
    ImageView mgxb23Pic1CChe;
    @BindView(R.id.mgxb_2_3_pic1_d_che)
    ImageView mgxb23Pic1DChe;
    /**
     * Options of page 2, where C is the correct one.
     */
    @BindView(R.id.mgxb_2_3_pic2_a)
    ImageView mgxb23Pic2A;
    @BindView(R.id.mgxb_2_3_pic2_b)
    ImageView mgxb23Pic2B;
    @BindView(R.id.mgxb_2_3_pic2_c)
    ImageView mgxb23Pic2C;
    @BindView(R.id.mgxb_2_3_pic2_d)
    ImageView mgxb23Pic2D;
    @BindView(R.id.mgxb_2_3_pic2_a_che)
    ImageView mgxb23Pic2AChe;
    @BindView(R.id.mgxb_2_3_pic2_b_che)
    ImageView mgxb23Pic2BChe;
    @BindView(R.id.mgxb_2_3_pic2_c_che)
    ImageView mgxb23Pic2CChe;
    @BindView(R.id.mgxb_2_3_pic2_d_che)
    ImageView mgxb23Pic2DChe;
    /**
     * Options of page 3, where B is the correct one.
     */
    @BindView(R.id.mgxb_2_3_pic3_a)
    ImageView mgxb23Pic3A;
    @BindView(R.id.mgxb_2_3_pic3_b)
    ImageView mgxb23Pic3B;
    @BindView(R.id.mgxb_2_3_pic3_c)
    ImageView mgxb23Pic3C;
    @BindView(R.id.mgxb_2_3_pic3_d)
    ImageView mgxb23Pic3D;
    @BindView(R.id.mgxb_2_3_pic3_a_che)
    ImageView mgxb23Pic3AChe;
    @BindView(R.id.mgxb_2_3_pic3_b_che)
    ImageView mgxb23Pic3BChe;
    @BindView(R.id.mgxb_2_3_pic3_c_che)
    ImageView mgxb23Pic3CChe;
    @BindView(R.id.mgxb_2_3_pic3_d_che)
    ImageView mgxb23Pic3DChe;
    /**
     * Receives the final score text only when the last page's move chain ends.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Overlay that plays the error GIF after a wrong pick and is cleared by the delayed runnable
     * one second later.
     */
    @BindView(R.id.ssbb2_3_error)
    ImageView ssbb23Error;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    /**
     * Shows whole seconds left, written by the countdown's onTick.
     */
    @BindView(R.id.mgxb_6_7_time_tv)
    TextView mgxb67TimeTv;
    /**
     * Latest segment of the move chain; each animateStep call replaces it with a new
     * TranslateAnimation.
     */
    TranslateAnimation moveAnimation;
    /**
     * Current move step; page 1 uses 1 to 10, page 2 uses 11 to 14 and page 3 uses 31 to 39, so
     * the listener can tell from step and currentPage when a page's chain is over.
     */
    int step = 1;
    /**
     * Response of the game request, set in onSuccess; image and voice URLs are built as hrefPrefix
     * plus a path taken from it.
     */
    private GameListResponse2 gameData;
    /**
     * Taken from ThreadLocalRandom.current() once data arrives and used only to pick the next page
     * index.
     */
    private ThreadLocalRandom random;
    //背景是否为空闲状态
    private boolean idle = true;

    private boolean awaitedChoice = false; //是否在等待选择图片
    private boolean done = false;    //游戏是否已经完成了
    private boolean firstClick = true; //是否是第一次点击
    private boolean stopTimed = false;  //是否已经超时
    private int currentPage = 1;    //当前选择图片是第几张
    private int score = 100;  //分数，满分100，每次选错扣5分，扣到60为止
    /**
     * Allows startCountdown only once per load: loadGame sets it and the first leaving of idle
     * clears it, so a return to idle through the rule icon does not restart the running timer.
     */
    private boolean countTime = true;
    /**
     * Current timer; it is cancelled when a new one starts, when the last page is done and in
     * onDestroy, so no stale onFinish ends a finished or closed game.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pages not yet shown; loadGame fills it with 1, 2 and 3 and showRandomChoice removes one per
     * call, so it is empty once the third page is on screen.
     */
    private List<Integer> pages;

    //动画执行的监听
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // Drives the move chain: each finished segment starts the next step of the current page
        // until the page's final step, then either ends the game or shows the next page. Because
        // one listener serves all segments, animateStep must keep the step field in line with the
        // segment it starts.
        @Override
        public void onAnimationEnd(Animation animation) {
            // Only showRandomChoice changes currentPage, and this listener calls it only after a
            // chain's last step, so the page read here is the one whose chain is running.
            switch (currentPage) {
                case 1:
                    // Page 1's chain ends at step 10; starting from 1 that is ten 500 ms segments,
                    // about five seconds.
                    if (step != 10) {
                        step = step + 1;
                        animateStep(step);
                    } else {
                        // An empty list means all three pages have been answered, so this is the
                        // end of the game.
                        if (pages.size() == 0) {
                            //结束则取消倒计时
                            if (null != countDownTimer)
                                countDownTimer.cancel();
                            // Swaps the instructions view over to the success image.
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                            done = true;
                            // Passes the score, between 60 and 100, to the base class's finishGame
                            // and then shows it; done makes the next center press close the
                            // activity.
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            // Hides and clears this page's moving and focus pictures before the
                            // next page is drawn.
                            mgxb23Pic11.setVisibility(View.GONE);
                            mgxb23Pic1.setVisibility(View.GONE);
                            mgxb23Pic1.setImageBitmap(null);
                            mgxb23Pic11.setImageBitmap(null);
                            // Picks the next page and reopens input by setting awaitedChoice,
                            // which stayed false during the whole chain.
                            showRandomChoice();
                        }
                    }
                    break;
                case 2:
                    // Page 2's chain runs steps 11 to 14, four segments or two seconds.
                    if (step != 14) {
                        step = step + 1;
                        animateStep(step);
                    } else {
                        if (pages.size() == 0) {
                            //结束则取消倒计时
                            if (null != countDownTimer)
                                countDownTimer.cancel();
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                            done = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            mgxb23Pic22.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setImageBitmap(null);
                            mgxb23Pic22.setImageBitmap(null);
                            showRandomChoice();
                        }
                    }
                    break;
                case 3:
                    // Page 3's chain runs steps 31 to 39, nine segments or 4.5 seconds.
                    if (step != 39) {
                        step = step + 1;
                        animateStep(step);
                    } else {
                        if (pages.size() == 0) {
                            //结束则取消倒计时
                            if (null != countDownTimer)
                                countDownTimer.cancel();
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                            done = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            mgxb23Pic33.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setImageBitmap(null);
                            mgxb23Pic33.setImageBitmap(null);
                            showRandomChoice();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * 逐步移动画面，每一步走完后由监听继续下一步
     *
     * @param step 当前步骤
     */
    private void animateStep(int step) {
        // Stores the step first so the listener, which reads the field, continues from this step.
        this.step = step;
        float fromXDelta = 0;
        float toXDelta = 0;
        float fromYDelta = 0;
        float toYDelta = 0;
        // Each case gives pixel offsets from the view's layout position, converted from dp, and
        // each step starts where the previous one ended; for example, step 2 starts at x -20 dp,
        // the end of step 1, and moves y from 0 to 55 dp. A step without a case would give a
        // zero-length move at the origin.
        switch (step) {
            case 1:
                fromXDelta = 0;
                toXDelta = -ScreenUtils.dpToPxInt(20);
                fromYDelta = 0;
                toYDelta = 0;
                break;
            case 2:
                fromXDelta = -ScreenUtils.dpToPxInt(20);
                toXDelta = -ScreenUtils.dpToPxInt(20);
                fromYDelta = 0;
                toYDelta = ScreenUtils.dpToPxInt(55);
                break;
            case 3:
                fromXDelta = -ScreenUtils.dpToPxInt(20);
                toXDelta = -ScreenUtils.dpToPxInt(40);
                fromYDelta = ScreenUtils.dpToPxInt(55);
                toYDelta = ScreenUtils.dpToPxInt(55);
                break;
            case 4:
                fromXDelta = -ScreenUtils.dpToPxInt(40);
                toXDelta = -ScreenUtils.dpToPxInt(40);
                fromYDelta = ScreenUtils.dpToPxInt(55);
                toYDelta = ScreenUtils.dpToPxInt(35);
                break;
            case 5:
                fromXDelta = -ScreenUtils.dpToPxInt(40);
                toXDelta = -ScreenUtils.dpToPxInt(65);
                fromYDelta = ScreenUtils.dpToPxInt(35);
                toYDelta = ScreenUtils.dpToPxInt(35);
                break;
            case 6:
                fromXDelta = -ScreenUtils.dpToPxInt(65);
                toXDelta = -ScreenUtils.dpToPxInt(65);
                fromYDelta = ScreenUtils.dpToPxInt(35);
                toYDelta = ScreenUtils.dpToPxInt(45);
                break;
            case 7:
                fromXDelta = -ScreenUtils.dpToPxInt(65);
                toXDelta = -ScreenUtils.dpToPxInt(95);
                fromYDelta = ScreenUtils.dpToPxInt(45);
                toYDelta = ScreenUtils.dpToPxInt(45);
                break;
            case 8:
                fromXDelta = -ScreenUtils.dpToPxInt(95);
                toXDelta = -ScreenUtils.dpToPxInt(95);
                fromYDelta = ScreenUtils.dpToPxInt(45);
                toYDelta = ScreenUtils.dpToPxInt(55);
                break;
            case 9:
                fromXDelta = -ScreenUtils.dpToPxInt(95);
                toXDelta = -ScreenUtils.dpToPxInt(110);
                fromYDelta = ScreenUtils.dpToPxInt(55);
                toYDelta = ScreenUtils.dpToPxInt(55);
                break;
            case 10:
                fromXDelta = -ScreenUtils.dpToPxInt(110);
                toXDelta = -ScreenUtils.dpToPxInt(110);
                fromYDelta = ScreenUtils.dpToPxInt(55);
                toYDelta = -ScreenUtils.dpToPxInt(25);
                break;
            // Page 2 starts from its own view's origin, goes up first and ends at x +10 dp, y -105
            // dp after step 14.
            case 11:
                fromXDelta = 0;
                toXDelta = 0;
                fromYDelta = 0;
                toYDelta = -ScreenUtils.dpToPxInt(45);
                break;
            case 12:
                fromXDelta = 0;
                toXDelta = -ScreenUtils.dpToPxInt(20);
                fromYDelta = -ScreenUtils.dpToPxInt(45);
                toYDelta = -ScreenUtils.dpToPxInt(45);
                break;
            case 13:
                fromXDelta = -ScreenUtils.dpToPxInt(20);
                toXDelta = -ScreenUtils.dpToPxInt(20);
                fromYDelta = -ScreenUtils.dpToPxInt(45);
                toYDelta = -ScreenUtils.dpToPxInt(105);
                break;
            case 14:
                fromXDelta = -ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(10);
                fromYDelta = -ScreenUtils.dpToPxInt(105);
                toYDelta = -ScreenUtils.dpToPxInt(105);
                break;
            // Page 3 starts at step 31 from its own view's origin and ends at x +110 dp, y +60 dp
            // after step 39.
            case 31:
                fromXDelta = 0;
                toXDelta = ScreenUtils.dpToPxInt(20);
                fromYDelta = 0;
                toYDelta = 0;
                break;
            case 32:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(20);
                fromYDelta = 0;
                toYDelta = -ScreenUtils.dpToPxInt(50);
                break;
            case 33:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(45);
                fromYDelta = -ScreenUtils.dpToPxInt(50);
                toYDelta = -ScreenUtils.dpToPxInt(50);
                break;
            case 34:
                fromXDelta = ScreenUtils.dpToPxInt(45);
                toXDelta = ScreenUtils.dpToPxInt(45);
                fromYDelta = -ScreenUtils.dpToPxInt(50);
                toYDelta = ScreenUtils.dpToPxInt(10);
                break;
            case 35:
                fromXDelta = ScreenUtils.dpToPxInt(45);
                toXDelta = ScreenUtils.dpToPxInt(65);
                fromYDelta = ScreenUtils.dpToPxInt(10);
                toYDelta = ScreenUtils.dpToPxInt(10);
                break;
            case 36:
                fromXDelta = ScreenUtils.dpToPxInt(65);
                toXDelta = ScreenUtils.dpToPxInt(65);
                fromYDelta = ScreenUtils.dpToPxInt(10);
                toYDelta = ScreenUtils.dpToPxInt(40);
                break;
            case 37:
                fromXDelta = ScreenUtils.dpToPxInt(65);
                toXDelta = ScreenUtils.dpToPxInt(85);
                fromYDelta = ScreenUtils.dpToPxInt(40);
                toYDelta = ScreenUtils.dpToPxInt(40);
                break;
            case 38:
                fromXDelta = ScreenUtils.dpToPxInt(85);
                toXDelta = ScreenUtils.dpToPxInt(85);
                fromYDelta = ScreenUtils.dpToPxInt(40);
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
            case 39:
                fromXDelta = ScreenUtils.dpToPxInt(85);
                toXDelta = ScreenUtils.dpToPxInt(110);
                fromYDelta = ScreenUtils.dpToPxInt(60);
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
        }
        moveAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta,
                Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
        // Every segment takes 500 ms, so a chain's total time is its number of steps times half a
        // second.
        moveAnimation.setDuration(500);
        // Keeping the end transform holds the image at the segment's end point, which the next
        // segment takes as its start.
        moveAnimation.setFillAfter(true);
        moveAnimation.setAnimationListener(animationListener);
        // Only the current page's moving image is animated; the other two stay where they are.
        if (currentPage == 1) {
            mgxb23Pic1.startAnimation(moveAnimation);
        } else if (currentPage == 2) {
            mgxb_2_3_pic21.startAnimation(moveAnimation);
        } else {
            mgxb_2_3_pic31.startAnimation(moveAnimation);
        }
    }


    /**
     * Starts the round's 90-second timer; it is called only from the idle branch of onKeyDown
     * while countTime is set.
     */
    private void startCountdown() {
        // 先调用cancel() ,停止之前的定时任务
        if (null != countDownTimer)
            countDownTimer.cancel();

        // 90,000 ms in total, with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(90000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 89,400 ms left shows 89.
                mgxb67TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting stopTimed first makes every later center press reload the game in
                // onKeyDown, before done or idle are checked.
                stopTimed = true;
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesCurrent());
                // A timeout always scores 0, whatever the score was.
                finishGame(0);
            }
        }.start();

    }


    /**
     * 随机选出下一页并显示其选项
     */
    private void showRandomChoice() {
        // Input opens as soon as the page is set up; while idle, though, onKeyDown sends presses
        // to the idle branch instead of selectRight.
        awaitedChoice = true;
        // ThreadLocalRandom.nextInt(origin, bound) excludes the bound, so with three pages left
        // the index is 0, 1 or 2; the list must not be empty, which the listener checks before
        // calling.
        int randomIndex = random.nextInt(0, pages.size());
        currentPage = pages.get(randomIndex);
        // randomIndex is an int, so this calls remove by position, not by value, taking out
        // exactly the page just chosen.
        pages.remove(randomIndex);
        // Hides every page's picture and option-A views, then the branch below shows only the
        // chosen page's set; the visibility of options B to D is not changed here.
        mgxb23Pic.setVisibility(View.GONE);
        mgxb23Pic2.setVisibility(View.GONE);
        mgxb23Pic3.setVisibility(View.GONE);
        mgxb23Pic1A.setVisibility(View.GONE);
        mgxb23Pic1AChe.setVisibility(View.GONE);
        mgxb23Pic2A.setVisibility(View.GONE);
        mgxb23Pic2AChe.setVisibility(View.GONE);
        mgxb23Pic3A.setVisibility(View.GONE);
        mgxb23Pic3AChe.setVisibility(View.GONE);

        if (currentPage == 1) {
            mgxb23Pic1A.setVisibility(View.VISIBLE);
            mgxb23Pic1AChe.setVisibility(View.VISIBLE);
            // Pressing right on the rule icon then lands on the current page's option A.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic1_a);
            mgxb23Pic.setVisibility(View.VISIBLE);
            // Each option swaps between its focus image and plain image as focus moves; the
            // listeners are set again on every call, replacing the ones from earlier calls.
            mgxb23Pic1A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            // Focus is requested after A's listener is in place, so A switches to its focus image
            // at once.
            mgxb23Pic1A.requestFocus();
            mgxb23Pic1B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic1C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
            mgxb23Pic1D.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1D, ServerUrls.mgxbEnglish4FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1D, ServerUrls.mgxbEnglish4Image);
                    }
                }
            });
        } else if (currentPage == 2) {
            // Same setup as page 1, with page 2's views.
            mgxb23Pic2A.setVisibility(View.VISIBLE);
            mgxb23Pic2AChe.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic2_a);
            mgxb23Pic2.setVisibility(View.VISIBLE);
            mgxb23Pic2A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            mgxb23Pic2A.requestFocus();
            mgxb23Pic2B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic2C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
            mgxb23Pic2D.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2D, ServerUrls.mgxbEnglish4FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2D, ServerUrls.mgxbEnglish4Image);
                    }
                }
            });
        } else {
            // Any value other than 1 or 2 falls here, which means page 3 because pages only ever
            // holds 1, 2 and 3.
            mgxb23Pic3A.setVisibility(View.VISIBLE);
            mgxb23Pic3AChe.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic3_a);
            mgxb23Pic3.setVisibility(View.VISIBLE);
            mgxb23Pic3A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            mgxb23Pic3A.requestFocus();
            mgxb23Pic3B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic3C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
            mgxb23Pic3D.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3D, ServerUrls.mgxbEnglish4FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3D, ServerUrls.mgxbEnglish4Image);
                    }
                }
            });
        }
    }

    /**
     * 加载游戏
     */
    private void loadGame() {
        // Resets all round state, so it also serves as the restart after a timeout; firstClick is
        // not reset, so the answerCount reset and resetStartTime happen only on the first press in
        // this activity.
        pages = new ArrayList<>();
        pages.add(1);
        pages.add(2);
        pages.add(3);
        score = 100;
        idle = true;
        done = false;
        // awaitedChoice is set here, but presses still reach the idle branch first because idle is
        // true.
        awaitedChoice = true;
        // Lets the next idle-branch press start a fresh countdown after a reload.
        countTime = true;
        stopTimed = false;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            // Handles the GET for the game id taken from the intent's "bundle" extra. On code 200
            // it loads all images, shows the first random page and plays the intro; any other
            // result shows a message and closes the activity.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        // Created here because showRandomChoice, called below, needs it.
                        random = ThreadLocalRandom.current();
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(ssjj23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        // imagesList must hold at least three entries, one per page, in page
                        // order.
                        GlideUtils.loadImage(mgxb23Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(mgxb23Pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage(mgxb23Pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage(mgxb23Pic11, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(mgxb23Pic22, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageFocus());
                        GlideUtils.loadImage(mgxb23Pic33, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageFocus());
                        // Option A starts with its focus image, matching the focus
                        // showRandomChoice gives the current page's option A, while B, C and D
                        // start plain.
                        GlideUtils.loadImage(mgxb67TimePic, ServerUrls.mgxbTimeGif);
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic1C, ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic2C, ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic3C, ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic1D, ServerUrls.mgxbEnglish4Image);
                        GlideUtils.loadImage(mgxb23Pic2D, ServerUrls.mgxbEnglish4Image);
                        GlideUtils.loadImage(mgxb23Pic3D, ServerUrls.mgxbEnglish4Image);
                        // Every option's person-image view and the three moving images below share
                        // one picture.
                        GlideUtils.loadImage(mgxb23Pic3AChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic3CChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1AChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1CChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2AChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic3BChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1BChe, ServerUrls.mgxbPersonImage);

                        GlideUtils.loadImage(mgxb23Pic2BChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2BChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2CChe, ServerUrls.mgxbPersonImage);

                        GlideUtils.loadImage(mgxb23Pic1DChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2DChe, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic3DChe, ServerUrls.mgxbPersonImage);


                        GlideUtils.loadImage(mgxb23Pic1, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb_2_3_pic21, ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb_2_3_pic31, ServerUrls.mgxbPersonImage);

                        // Shows the first page before the user presses anything; the game stays
                        // idle until the first center press.
                        showRandomChoice();
                        // The rule icon swaps images with focus, in the same way as the options.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });
                        // Plays the intro voice, then 1.5 seconds later the home voice, unless a
                        // center press has left the idle state by then.
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!idle) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Returning here keeps the activity open; every other path falls through
                        // to finish().
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            // A failed request also closes the activity after an error message.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void selectRight() {
        // The id of the focused view decides the result; it may be any focusable view on screen.
        View view = getWindow().getDecorView().findFocus();//获取焦点，即用户选择的图片
        int id = view.getId();
        // Pressing on the rule icon puts the game back into the idle state and replays the
        // instructions. It is not counted in answerCount.
        if (id == R.id.sdwdj_4_5_gz_pic) {//焦点在规则图标上，重新显示说明并播放提示音
            // Back to idle: the next center press goes through the idle branch again, which clears
            // the image and reopens input but does not restart the countdown because countTime is
            // already false; awaitedChoice stays false until then.
            idle = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // answerCount counts every choice press, right or wrong, after the first game press resets
        // it to 0.
        answerCount = answerCount + 1;
        switch (id) {
            // 第一个图
            case R.id.mgxb_2_3_pic1_a:
                // Presses on options of a page that is not current are ignored and leave input
                // open. This matters because focus can reach options of hidden pages.
                if (currentPage == 1) {
                    // Each wrong pick costs 5 points but never takes the score below 60: 100 falls
                    // to 60 after eight wrong picks, and a ninth leaves it at 60.
                    if (score > 60) {
                        score -= 5;
                    }
                    // Shows the error GIF and plays the error voice; input stays closed for one
                    // second.
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    // After one second the overlay clears and awaitedChoice reopens input for
                    // another try on the same page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic1_b:
                if (currentPage == 1) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic1_c:
                if (currentPage == 1) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            // D is the correct option of page 1: it shows the page's moving and focus pictures and
            // starts its chain at step 1, and awaitedChoice stays false until the chain ends and
            // showRandomChoice runs.
            case R.id.mgxb_2_3_pic1_d:
                if (currentPage == 1) {
                    mgxb23Pic1.setVisibility(View.VISIBLE);
                    mgxb23Pic11.setVisibility(View.VISIBLE);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
                    animateStep(1);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic2_a:
                if (currentPage == 2) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic2_b:
                if (currentPage == 2) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            // C is the correct option of page 2; its chain starts at step 11.
            case R.id.mgxb_2_3_pic2_c:
                if (currentPage == 2) {
                    mgxb_2_3_pic21.setVisibility(View.VISIBLE);
                    mgxb23Pic22.setVisibility(View.VISIBLE);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
                    animateStep(11);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic2_d:
                if (currentPage == 2) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic3_a:
                if (currentPage == 3) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            // B is the correct option of page 3; its chain starts at step 31.
            case R.id.mgxb_2_3_pic3_b:
                if (currentPage == 3) {
                    mgxb_2_3_pic31.setVisibility(View.VISIBLE);
                    mgxb23Pic33.setVisibility(View.VISIBLE);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
                    animateStep(31);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic3_c:
                if (currentPage == 3) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;
            case R.id.mgxb_2_3_pic3_d:
                if (currentPage == 3) {
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssbb23Error, ServerUrls.sysErrorFocusGif);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitedChoice = true;
                        }
                    }, 1000);
                } else awaitedChoice = true;
                break;

        }
    }


    /**
     * Binds the views before loadGame, since the network callback and showRandomChoice use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mgxb6_7);
        ButterKnife.bind(this);
        loadGame();
    }

    /**
     * Cancels the countdown so its onFinish cannot play the fail voice or call finishGame after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (null != countDownTimer)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only the D-pad center key drives the game; the branches below are checked in order of
     * timeout, completion and idle.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Checked first: after a timeout, a press reloads the game whatever other state is
                // left.
                if (stopTimed) {
                    loadGame();
                    break;
                }
                // After the last page, a press closes the activity.
                if (done) { //做完游戏后按确认键结束
                    finish();
                    break;
                }
                // Idle means the instructions are showing, either at the start or after a press on
                // the rule icon; this press starts or resumes play without answering.
                if (idle) {  //背景还处于idle状态，即没有被点击过
                    // Background music is started only on the very first press for this activity,
                    // and that same press resets answerCount.
                    if (firstClick) { //是否是第一次点击出现背景音乐
                        answerCount = 0;
                        resetStartTime();
                        firstClick = false;
                    }
                    // Only true after loadGame, so a return from the rule icon keeps the running
                    // timer.
                    if (countTime) {
                        countTime = false;
                        startCountdown();
                    }
                    idle = false;
                    awaitedChoice = true;
                    // Clears the instructions image from the large view.
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the base class's mediaPlayer as play begins.
                    mediaPlayer.stop();
                } else {
                    // Answer presses clear the large view too, removing anything it still shows.
                    sdwdj45Gz.setImageBitmap(null);
                    // Clearing the flag before selectRight blocks repeated presses until the error
                    // delay runs out or the next page is shown (another page's option opens it at
                    // once).
                    if (awaitedChoice) { //如果在等待用户选择阶段
                        awaitedChoice = false;
                        selectRight();
                    }
                }
                break;
            default:
        }
        // Every key, the center key included, is passed on to the base class afterwards.
        return super.onKeyDown(keyCode, event);
    }


}
