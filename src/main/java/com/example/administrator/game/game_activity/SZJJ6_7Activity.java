/*
 * Runs a remote-driven addition game: a server request supplies images, voices and a URL prefix,
 * then each round shows three groups of identical pictures whose counts must be added, and the
 * player fires a cannon at one of five numbered answers. onCreate fetches the configuration. After
 * that, the center key drives a small state machine over idle, gameStart, gameOver, enter and
 * clickable. Starting calls buildQuestion, which fills the picture groups and answer labels and
 * restarts a 15 second countdown. Confirming on an answer calls animatePicTo, and its animation
 * end compares the shot slot with correctPosition and hands off to onCorrectAnswer or
 * onWrongAnswer. Those handlers either build the next question, end the game with the score, or
 * re-enable input after one second, while a countdown timeout ends the game with zero.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class SZJJ6_7Activity extends BaseGameActivity {
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * The five success views and the five error views below pair with answer slots 1 to 5. The
     * animation listener picks the view whose digit matches the slot that was shot.
     */
    @BindView(R.id.ssjj3_4_1_succ)
    ImageView ssjj341Succ;
    @BindView(R.id.ssjj3_4_2_succ)
    ImageView ssjj342Succ;
    @BindView(R.id.ssjj3_4_3_succ)
    ImageView ssjj343Succ;
    @BindView(R.id.ssjj3_4_4_succ)
    ImageView ssjj344Succ;
    @BindView(R.id.ssjj3_4_5_succ)
    ImageView ssjj345Succ;
    //错误图
    @BindView(R.id.ssjj3_4_1_error)
    ImageView ssjj341Error;
    @BindView(R.id.ssjj3_4_2_error)
    ImageView ssjj342Error;
    @BindView(R.id.ssjj3_4_3_error)
    ImageView ssjj343Error;
    @BindView(R.id.ssjj3_4_4_error)
    ImageView ssjj344Error;
    @BindView(R.id.ssjj3_4_5_error)
    ImageView ssjj345Error;
    //推荐图
    @BindView(R.id.ssjj3_4_1_pic)
    ImageView ssjj341Pic;
    @BindView(R.id.ssjj3_4_2_pic)
    ImageView ssjj342Pic;
    @BindView(R.id.ssjj3_4_3_pic)
    ImageView ssjj343Pic;
    @BindView(R.id.ssjj3_4_4_pic)
    ImageView ssjj344Pic;
    @BindView(R.id.ssjj3_4_5_pic)
    ImageView ssjj345Pic;
    /**
     * These five views only receive a fixed background image in onSuccess. The numbers shown for
     * each slot go into the matching TextViews collected in tvList.
     */
    @BindView(R.id.ssjj3_4_1_iv)
    ImageView ssjj341Iv;
    @BindView(R.id.ssjj3_4_2_iv)
    ImageView ssjj342Iv;
    @BindView(R.id.ssjj3_4_3_iv)
    ImageView ssjj343Iv;
    @BindView(R.id.ssjj3_4_4_iv)
    ImageView ssjj344Iv;
    @BindView(R.id.ssjj3_4_5_iv)
    ImageView ssjj345Iv;
    //推荐名称
    @BindView(R.id.ssjj3_4_1_tv)
    TextView ssjj341Tv;
    @BindView(R.id.ssjj3_4_2_tv)
    TextView ssjj342Tv;
    @BindView(R.id.ssjj3_4_3_tv)
    TextView ssjj343Tv;
    @BindView(R.id.ssjj3_4_4_tv)
    TextView ssjj344Tv;
    @BindView(R.id.ssjj3_4_5_tv)
    TextView ssjj345Tv;
    //推荐+--+-
    @BindView(R.id.ssjj3_4_add1)
    ImageView ssjj3_4_add1;
    @BindView(R.id.ssjj3_4_add2)
    ImageView ssjj3_4_add2;

    /**
     * buildQuestion empties these three containers and refills them with rows of pictures, one
     * container per addend.
     */
    @BindView(R.id.ssjj_2_3_ll3)
    LinearLayout ssjj23Ll3;
    @BindView(R.id.ssjj_2_3_ll3_img)
    ImageView ssjj23Ll3Img;
    @BindView(R.id.ssjj_2_3_ll4)
    LinearLayout ssjj23Ll4;
    @BindView(R.id.ssjj_2_3_ll4_img)
    ImageView ssjj23Ll4Img;
    @BindView(R.id.ssjj_2_3_ll5)
    LinearLayout ssjj23Ll5;
    @BindView(R.id.ssjj_2_3_ll5_img)
    ImageView ssjj23Ll5Img;
    @BindView(R.id.ssjj_3_4_pic)
    ImageView ssjj34Pic;
    @BindView(R.id.ssjj_3_4_pic1)
    ImageView ssjj34Pic1;
    @BindView(R.id.ssjj3_4_time_iv)
    ImageView ssjj34TimeIv;//计时器图片
    @BindView(R.id.ssjj3_4_time_tv)
    TextView ssjj34TimeTv;//计时器文字
    /**
     * Stays null until the server request succeeds. Every method that reads it assumes onSuccess
     * has already stored it, which the key handler allows only after the activity has loaded.
     */
    private GameListResponse2 response;
    /**
     * Taken from ThreadLocalRandom.current() in onSuccess. The two-argument nextInt calls below
     * draw from origin inclusive to bound exclusive.
     */
    private ThreadLocalRandom random;
    /**
     * Only one timer is live at a time: startCountdown cancels the previous one before creating
     * another, and onDestroy cancels it so onFinish cannot fire after teardown.
     */
    private CountDownTimer countDownTimer;

    /**
     * True while the rules screen is showing rather than a question. The delayed home voice in
     * onSuccess plays only if this is still true after 1.5 seconds.
     */
    private boolean idle=true;
    /**
     * Marks that the next center press out of idle must reset answerCount and the start time and
     * build a first question. A return to idle through the rule picture leaves it false, so the
     * current question is kept.
     */
    private boolean gameStart=true;
    /**
     * Set only when the required number of correct answers is reached; after that the center key
     * closes the activity.
     */
    private boolean gameOver=false;
    /**
     * Set by the countdown timeout. The next center press only resets num, score, idle and
     * gameStart, so the press after that starts a new game.
     */
    private boolean enter=false;

    /**
     * Slot 1 to 5 holding the correct sum, chosen per question in buildQuestion and compared with
     * position when the shot lands.
     */
    private int correctPosition=0;
    /**
     * Starts at 1 and is raised on each correct answer, so the game ends on the fourth correct
     * answer, when it reaches 5.
     */
    private int num=1;
    /**
     * Starts at 100 and drops by 5 per wrong answer, but never below 60.
     */
    private int score = 100;

    /**
     * Gates the center key during play. It is cleared when a shot is fired and set again only by
     * the answer handlers after their delay, so a second shot cannot start mid-animation.
     */
    private boolean clickable = false;

    /**
     * Filled in onCreate in slot order, so tvList index equals slot number minus one.
     */
    private List<TextView> tvList = new ArrayList<>();

    /**
     * Slot of the most recent shot, written by animatePicTo and read by the animation listener
     * once the bullet arrives.
     */
    private int position = 0;
    /**
     * Handles a miss. It deducts points, plays the error animation and voice, and after one second
     * hides the bullet, clears the view passed in and reopens input. The question, its countdown
     * and correctPosition are kept, so the player can shoot again.
     */
    private void onWrongAnswer(ImageView iv) {
        //计算得分，答错扣5分
        if (score > 60) {
            // The guard sets a floor. From 65 the score goes to 60, and once it is 60 further
            // misses leave it there, so the lowest result is 60.
            score -= 5;
        }
        GlideUtils.loadGif(iv, ServerUrls.lhptErrorFocusGif);
         playMusic( response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // The one second delay lets the error GIF and voice play before the player may fire again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bullet was left at its target by setFillAfter, so it is hidden here rather
                // than moved back.
                ssjj34Pic1.setVisibility(View.GONE);
                iv.setImageBitmap(null);
                clickable = true;
            }
        }, 1000);
    }
    /**
     * Handles a hit. It plays the success animation and voice and counts the answer, then after
     * one second either ends the game or clears the success view and builds a new question.
     * Because buildQuestion restarts the countdown, each question gets a full 15 seconds.
     */
    private void onCorrectAnswer(ImageView iv) {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(iv, ServerUrls.szjjSuccessFocusGif);
        //等待1秒加载下一题或者结束
        num++;
        // num has already been raised before this runs. Starting from 1, the check below is true
        // after the fourth hit: 2, 3, 4 build new questions and 5 ends the game.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否结束
                if (num == 5) {
                    gameOver = true;
                    // The timer is cancelled before finishGame(score) so its onFinish cannot later
                    // call finishGame(0) and play the fail voice for a finished game.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //设置奖章
                    finishGame(score);
                    //加载侧灯通关图
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());

                    //设置积分
                    lhpt23Tv.setText("" + score);
                     playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    //未结束
                    clickable = true;
                    //清空所有动画效果
                    iv.setImageBitmap(null);
                    //开始同样的下一题
                    buildQuestion();
                }
            }
        }, 1000);
    }
    private void rotateFocusPic(int index) {
        // The cannon and bullet images turn to the same angle for the focused slot: 1 gives -60, 2
        // gives -45, 3 gives 0, 4 gives 45 and 5 gives 60 degrees. Any other index also falls
        // through to 60.
        ssjj34Pic1.setRotation(index == 1 ? -60 : index == 2 ? -45 : index == 3 ? 0 : index == 4 ? 45 : 60);
        ssjj34Pic.setRotation(index == 1 ? -60 : index == 2 ? -45 : index == 3 ? 0 : index == 4 ? 45 : 60);
    }
    /**
     * Fires the bullet at a slot. It records the slot in position, builds a one second translation
     * for that slot, and starts it with the shared listener, which judges the answer when the
     * bullet arrives.
     */
    private void animatePicTo(int index) {
        position = index;
        float fromX = 0;
        float fromY = 0;//起始位置
        float toX = 0;
        float toY = 0;

        //FromYValue到ToYValue 负值表示向上 正值表示向下
        switch (index) {
            // Each case gives a start offset and an end offset in pixels, converted from dp. Slot
            // 1 moves from 30 dp right to 230 dp left and 150 dp up, and the outer slots mirror
            // each other around slot 3, which goes straight up. Any index outside 1 to 5 leaves
            // all four offsets at 0.
            case 1: {
                //第一排，第一个
                fromX = ScreenUtils.dpToPxInt(30);
                fromY = 0;
                toX = -ScreenUtils.dpToPxInt(230);
                toY = -ScreenUtils.dpToPxInt(150);
            }
            break;
            case 2: {
                //第一排，第二个
                fromX = ScreenUtils.dpToPxInt(15);
                fromY = 0;
                toX = -ScreenUtils.dpToPxInt(110);
                toY = -ScreenUtils.dpToPxInt(150);
            }
            break;
            case 3: {
                //第一排，第三个
                fromX = 0;
                fromY = 0;
                toX = 0;
                toY = -ScreenUtils.dpToPxInt(150);
            }
            break;
            case 4: {
                //第一排，第四个
                fromX = -ScreenUtils.dpToPxInt(15);
                fromY = 0;
                toX = ScreenUtils.dpToPxInt(110);
                toY = -ScreenUtils.dpToPxInt(150);
            }
            break;
            case 5: {
                //第一排，第五个
                fromX = -ScreenUtils.dpToPxInt(25);
                fromY = 0;
                toX = ScreenUtils.dpToPxInt(230);
                toY = -ScreenUtils.dpToPxInt(150);
            }
            break;
        }
        // ABSOLUTE values are pixel offsets from the view's own laid-out position, not screen
        // coordinates.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, fromX,
                Animation.ABSOLUTE, toX,
                Animation.ABSOLUTE, fromY,
                Animation.ABSOLUTE, toY);
        translateAnimation.setDuration(1000);//1s
        // Keeps the bullet drawn at its target after the animation ends; the wrong-answer handler
        // later hides it.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(animationListener);
        // onAnimationEnd clears the bullet image, so it is loaded again before every shot.
        GlideUtils.loadImage(ssjj34Pic1, ServerUrls.szjjBulletImage);
        ssjj34Pic1.setVisibility(View.VISIBLE);
        ssjj34Pic1.startAnimation(translateAnimation);
    }
    /**
     * Shows a 15 second countdown in ssjj34TimeTv. When it runs out, it marks the game for reset
     * through enter and calls finishGame(0).
     */
    private void startCountdown() {
        // Without this cancel, a timer from an earlier question would keep running and could end
        // the game mid-question.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ssjj34TimeTv.setText("15");
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The remaining milliseconds are divided down to whole seconds, so the value shown
                // is rounded down.
                ssjj34TimeTv.setText(String.valueOf(l / 1000));
            }

            @Override
            public void onFinish() {
                //不掉积分，之前已经扣过了
                enter = true;
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
                finishGame(0);
            }
        };
        countDownTimer.start();
    }
    //开始下一题
    private void buildQuestion() {
        //清空所有项
        ssjj23Ll3.removeAllViews();
        // Each question rebuilds its picture rows from scratch, so the old rows are removed first.
        ssjj23Ll4.removeAllViews();
        ssjj23Ll5.removeAllViews();

        //从1到9
        int num1 = random.nextInt(1, 10);
        //从1到9
        int num2 = random.nextInt(1, 10);
        // num1 and num2 are each 1 to 9, so num3 is 2 to 18.
        int num3 = num1 + num2;
        int num4;
        if (num3 < 10) {
            // For a small first sum, num4 is drawn from 10 - num3 to 9 so that the total reaches
            // at least 10. For example num1 = 3 and num2 = 4 give num3 = 7, so num4 is 3 to 9;
            // drawing 5 gives 12.
            num4 = random.nextInt(10 - num1 - num2, 10);
        } else {
            num4 = random.nextInt(1, 10);
        }

        // Across both branches correctNum ranges from 10 to 27, so the distractors below,
        // correctNum minus 2 up to plus 2, are never below 8.
        int correctNum = num3 + num4;
        // Slot 1 to 5 for the right answer.
        correctPosition = random.nextInt(1, 6);
        // The four distractors are distinct from each other and from correctNum, so every label on
        // screen is different.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(correctNum - 1);
        integerList.add(correctNum - 2);
        integerList.add(correctNum + 1);
        integerList.add(correctNum + 2);

        //设置正确答案
        tvList.get(correctPosition - 1).setText(String.valueOf(correctNum));
        //设置其他答案
        for (int i = 0; i < 4; i++) {
            // A random remaining distractor is written into slot i, shifted by one once i reaches
            // the correct slot. With correctPosition 3, i = 0, 1, 2, 3 go to list indexes 0, 1, 3,
            // 4, skipping index 2. Removing the value afterwards keeps any distractor from being
            // used twice.
            int pos = random.nextInt(0, integerList.size());
            (i < correctPosition - 1 ? tvList.get(i) : tvList.get(i + 1))
                    .setText(String.valueOf(integerList.get(pos)));
            integerList.remove(pos);
        }

        // Up to three centered horizontal rows hold the first group's pictures, four per row.
        LinearLayout ll_1 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_2 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_3 = new LinearLayout(SZJJ6_7Activity.this);

        ll_1.setOrientation(LinearLayout.HORIZONTAL);
        ll_1.setGravity(Gravity.CENTER);
        ll_2.setOrientation(LinearLayout.HORIZONTAL);
        ll_3.setOrientation(LinearLayout.HORIZONTAL);
        ll_2.setGravity(Gravity.CENTER);
        ll_3.setGravity(Gravity.CENTER);
        //随机照片
        int position = random.nextInt(0, response.getData().getImagesList().size());
        for (int i = 0; i < num1; i++) {
            View view = View.inflate(SZJJ6_7Activity.this, R.layout.item_szjj3_4_2, null);
            ImageView ivView = view.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(ivView, response.getData().getHrefPrefix() + response.getData().getImagesList().get(position).getImage());
            // Pictures 0 to 3 go in the first row, 4 to 7 in the second and 8 in the third.
            // Because num1 is at most 9, the third row holds at most one picture.
            if (i < 4) {
                ll_1.addView(view);
            } else if (i < 8) {
                ll_2.addView(view);
            } else {
                ll_3.addView(view);
            }
        }
        ssjj23Ll3.addView(ll_1);
        // Rows are attached only when they have content. For example num1 = 6 attaches the first
        // two rows, with four and two pictures.
        if (num1 > 4) {
            ssjj23Ll3.addView(ll_2);
        }
        if (num1 > 8) {
            ssjj23Ll3.addView(ll_3);
        }

        LinearLayout ll_4 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_5 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_6 = new LinearLayout(SZJJ6_7Activity.this);

        ll_4.setOrientation(LinearLayout.HORIZONTAL);
        ll_4.setGravity(Gravity.CENTER);
        ll_5.setOrientation(LinearLayout.HORIZONTAL);
        ll_6.setOrientation(LinearLayout.HORIZONTAL);
        ll_5.setGravity(Gravity.CENTER);
        ll_6.setGravity(Gravity.CENTER);
        //随机照片
        int position2 = position;
        // Draws again until the second group uses a different picture from the first. The loop can
        // end only if the images list has at least two entries.
        while (position2 == position) {
            position2 = random.nextInt(0, response.getData().getImagesList().size());
        }
        // The second group repeats the same row layout with num2 copies of the second picture.
        for (int i = 0; i < num2; i++) {
            View view = View.inflate(SZJJ6_7Activity.this, R.layout.item_szjj3_4_2, null);
            ImageView ivView = view.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(ivView, response.getData().getHrefPrefix() + response.getData().getImagesList().get(position2).getImage());
            if (i < 4) {
                ll_4.addView(view);
            } else if (i < 8) {
                ll_5.addView(view);
            } else {
                ll_6.addView(view);
            }
        }
        ssjj23Ll4.addView(ll_4);
        if (num2 > 4) {
            ssjj23Ll4.addView(ll_5);
        }
        if (num2 > 8) {
            ssjj23Ll4.addView(ll_6);
        }

        int position3 = position2;
        // The third picture must differ from both earlier ones, which needs at least three entries
        // in the images list.
        while (position3 == position || position3 == position2) {
            position3 = random.nextInt(0, response.getData().getImagesList().size());
        }
        LinearLayout ll_7 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_8 = new LinearLayout(SZJJ6_7Activity.this);
        LinearLayout ll_9 = new LinearLayout(SZJJ6_7Activity.this);

        ll_7.setOrientation(LinearLayout.HORIZONTAL);
        ll_7.setGravity(Gravity.CENTER);
        ll_8.setOrientation(LinearLayout.HORIZONTAL);
        ll_9.setOrientation(LinearLayout.HORIZONTAL);
        ll_8.setGravity(Gravity.CENTER);
        ll_9.setGravity(Gravity.CENTER);

        // The third group shows num4 pictures, so the three groups together count up to
        // correctNum.
        for (int i = 0; i < num4; i++) {
            View view = View.inflate(SZJJ6_7Activity.this, R.layout.item_szjj3_4_2, null);
            ImageView ivView = view.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(ivView, response.getData().getHrefPrefix() + response.getData().getImagesList().get(position3).getImage());

            if (i < 4) {
                ll_7.addView(view);
            } else if (i < 8) {
                ll_8.addView(view);
            } else {
                ll_9.addView(view);
            }
        }
        ssjj23Ll5.addView(ll_7);
        if (num4 > 4) {
            ssjj23Ll5.addView(ll_8);
        }
        if (num4 > 8) {
            ssjj23Ll5.addView(ll_9);
        }
        // Each new question restarts the 15 second limit.
        startCountdown();
    }

    /**
     * Acts on whichever view holds focus when the center key is accepted. The rule picture returns
     * to the rules screen, and each answer picture fires at its slot. Any other focused view does
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    private void onConfirmFocus() {
        View view = this.getWindow().getDecorView().findFocus();
        switch (view.getId()) {
            // Returning to the rules sets idle, so the next center press takes the idle branch of
            // onKeyDown, which re-focuses slot 3 and reopens input without building a new
            // question.
            case R.id.sdwdj_4_5_gz_pic:

                //已经回到首页
                idle = true;
                //恢复规则
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                //恢复语音
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                break;

            // The slot number passed on matches the digit in the view id, which is also the index
            // the listener compares with correctPosition.
            case R.id.ssjj3_4_1_pic:
                animatePicTo(1);
                break;
            case R.id.ssjj3_4_2_pic:
                animatePicTo(2);
                break;

            case R.id.ssjj3_4_3_pic:
                animatePicTo(3);
                break;

            case R.id.ssjj3_4_4_pic:
                animatePicTo(4);
                break;

            case R.id.ssjj3_4_5_pic:
                animatePicTo(5);
                break;

        }
    }

    /**
     * 移动动画监听
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // Runs when the bullet arrives. It clears the bullet image, counts the attempt in
        // answerCount, and passes the success or error view for the shot slot to the matching
        // handler. Since only the view differs between cases, a shot that hits correctPosition
        // always goes to onCorrectAnswer.
        @Override
        public void onAnimationEnd(Animation animation) {
            ssjj34Pic1.setImageBitmap(null);
            // Counts every shot, right or wrong; the key handler sets it back to 0 when a new game
            // starts.
            answerCount++;
            switch (position) {
                case 1: {
                    if (position == correctPosition) {
                        onCorrectAnswer(ssjj341Succ);
                    } else {
                        onWrongAnswer(ssjj341Error);
                    }
                }
                break;
                case 2: {
                    if (position == correctPosition) {
                        onCorrectAnswer(ssjj342Succ);
                    } else {
                        onWrongAnswer(ssjj342Error);
                    }
                }
                break;
                case 3: {
                    if (position == correctPosition) {
                        onCorrectAnswer(ssjj343Succ);
                    } else {
                        onWrongAnswer(ssjj343Error);
                    }
                }
                break;
                case 4: {
                    if (position == correctPosition) {
                        onCorrectAnswer(ssjj344Succ);
                    } else {
                        onWrongAnswer(ssjj344Error);
                    }
                }
                break;
                case 5: {
                    if (position == correctPosition) {
                        onCorrectAnswer(ssjj345Succ);
                    } else {
                        onWrongAnswer(ssjj345Error);
                    }
                }
                break;
            }
            // Input stays disabled until the answer handlers re-enable it after their one second
            // delay.
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    /**
     * Binds the views, reads the game id from the "bundle" extra, and posts it to the server. All
     * setup that needs the response happens in onSuccess; any failure shows a toast and closes the
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_szjj4_5);
        ButterKnife.bind(this);
        // Adding in slot order makes tvList.get(n - 1) the label for slot n, which buildQuestion
        // relies on.
        tvList.add(ssjj341Tv);
        tvList.add(ssjj342Tv);
        tvList.add(ssjj343Tv);
        tvList.add(ssjj344Tv);
        tvList.add(ssjj345Tv);
        Intent intent = getIntent();
        // getBundleExtra returns null when the "bundle" extra is absent, and the next line then
        // fails, so callers must always supply it.
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");
        //这里去请求服务器
        PostRequest postRequest = (PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest.params("id", id).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 counts as success. Any other code shows the server's message
                    // and falls through to finish() below.
                    if (response.body().getCode() == 200) {
                        //说明成功
                        SZJJ6_7Activity.this.response = response.body();
                        // Stored only after a successful response, together with response, so both
                        // are set before the first question can be built.
                        SZJJ6_7Activity.this.random = ThreadLocalRandom.current();

                        //加载背景
                        GlideUtils.loadImage(ssjj23Bj, SZJJ6_7Activity.this.response.getData().getHrefPrefix() + SZJJ6_7Activity.this.response.getData().getBgImages());
                        //加载侧灯
                        GlideUtils.loadImage(sdwdj45Gz, SZJJ6_7Activity.this.response.getData().getHrefPrefix() + SZJJ6_7Activity.this.response.getData().getImages());
                        //加载icon
                        GlideUtils.loadImage(ssbb23Age, SZJJ6_7Activity.this.response.getData().getHrefPrefix() + SZJJ6_7Activity.this.response.getData().getLogo());

                        //加载+-+-背景
                        GlideUtils.loadImage(ssjj3_4_add1, ServerUrls.szjjPlusFocusImage);
                        GlideUtils.loadImage(ssjj3_4_add2, ServerUrls.szjjPlusFocusImage);
                        //加载定时器
                        GlideUtils.loadImage(ssjj34TimeIv, ServerUrls.kldjyTimeImage);
                        GlideUtils.loadImage(ssjj34Pic, ServerUrls.szjjCannonImage);
                        GlideUtils.loadImage(ssjj34Pic1, ServerUrls.szjjBulletImage);
                        //加载推荐背景
                        GlideUtils.loadImage(ssjj341Iv, ServerUrls.szjjBlurImage);
                        GlideUtils.loadImage(ssjj342Iv, ServerUrls.szjjBlurImage);
                        GlideUtils.loadImage(ssjj343Iv, ServerUrls.szjjBlurImage);
                        GlideUtils.loadImage(ssjj344Iv, ServerUrls.szjjBlurImage);
                        GlideUtils.loadImage(ssjj345Iv, ServerUrls.szjjBlurImage);
                        //加载侧边背景
                        GlideUtils.loadImage(ssjj23Ll3Img, ServerUrls.szjj34Recom2BgImage);
                        GlideUtils.loadImage(ssjj23Ll4Img, ServerUrls.szjj34Recom2BgImage);
                        GlideUtils.loadImage(ssjj23Ll5Img, ServerUrls.szjj34Recom2BgImage);
//設置第一幅圖片
                        GlideUtils.loadImage(ssjj343Pic, ServerUrls.szjjFocusImage);
                        // Each answer picture shows the focus image and turns the cannon toward
                        // its slot while focused, and is blank otherwise. This gives the remote a
                        // visible aiming state.
                        ssjj343Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b)
                                {
                                    rotateFocusPic(3);
                                    GlideUtils.loadImage(ssjj343Pic,ServerUrls.szjjFocusImage);
                                }
                                else {
                                    ssjj343Pic.setImageBitmap(null);

                                }
                            }

                        });
                        ssjj341Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b)
                               {

                                   rotateFocusPic(1);
                                   GlideUtils.loadImage(ssjj341Pic,ServerUrls.szjjFocusImage);
                               }
                                else {
                                   ssjj341Pic.setImageBitmap(null);

                               }
                            }

                        });
                        ssjj342Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    rotateFocusPic(2);
                                    GlideUtils.loadImage(ssjj342Pic, ServerUrls.szjjFocusImage);
                                } else {
                                    ssjj342Pic.setImageBitmap(null);

                                }
                            }

                        });
                        ssjj344Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b)

                                {
                                    rotateFocusPic(4);
                                    GlideUtils.loadImage(ssjj344Pic,ServerUrls.szjjFocusImage);
                                }
                                else {
                                    ssjj344Pic.setImageBitmap(null);

                                }
                            }

                        });
                        ssjj345Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b){
                                    rotateFocusPic(5);
                                    GlideUtils.loadImage(ssjj345Pic,ServerUrls.szjjFocusImage);
                                }
                                else {
                                    ssjj345Pic.setImageBitmap(null);

                                }
                            }

                        });
                        // The rule picture swaps between its normal and focused images as focus
                        // moves.
                        GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleImage);
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b){
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocusImage);
                                }else{
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleImage);
                                }
                            }
                        });

                        //播放首页提示语音
                        playMusic(response.body().getData().getHrefPrefix() + response.body().getData().getVoice());

                        // The home voice follows the intro voice after 1.5 seconds, unless a key
                        // press has already left idle.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //是否已经回到了首页
                                if (!idle)
                                    return;
                                playMusic(SZJJ6_7Activity.this.response.getData().getHrefPrefix() + SZJJ6_7Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Returning here skips the finish() below, which only the failure branches
                        // reach.
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    //未知异常
                    ToastUtils.showErrorMessage(1);
                }
                SZJJ6_7Activity.this.finish();
            }

            // Network or parse errors close the activity after the toast, because nothing works
            // without the response.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                SZJJ6_7Activity.this.finish();
            }
        });
    }
    /**
     * Cancelling here stops the timer's onFinish from touching views and playing sounds after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //监听按键
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled. It resets after a timeout, closes after a finished game,
        // starts or resumes play from idle, and fires a shot during play when clickable allows.
        // Every path still passes the event to the superclass.
        switch (keyCode) {
            //确认键
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // The press after a timeout only resets the state; gameStart is set, so the
                // following press builds a fresh first question.
                if (enter) {
                    enter = false;
                    idle = true;
                    gameStart = true;
                    num = 1;
                    score = 100;
                    return super.onKeyDown(keyCode, event);
                }
                // gameOver is set only by onCorrectAnswer, so this branch follows a completed game
                // rather than a timeout.
                if (gameOver) {
                    //已经结束
                    finish();
                } else {
                    //还没结束
                    if (idle) {
                        // Focus starts on the middle slot, which matches the cannon's zero
                        // rotation.
                        ssjj343Pic.requestFocus();
                        // Only the first start of a game resets answerCount, calls resetStartTime
                        // and builds a question. A return from the rules screen keeps the current
                        // question.
                        if (gameStart) {
                            answerCount = 0;
                            resetStartTime();
                            gameStart = false;
                            //初始化答题
                            buildQuestion();
                        }
                        idle = false;
                        //去掉左上角侧灯
                        sdwdj45Gz.setImageBitmap(null);
                        //停止语音
                        mediaPlayer.stop();

                        // Opens input for the first shot; from here on, each shot closes it until
                        // an answer handler reopens it.
                        clickable = true;
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // Clearing clickable before onConfirmFocus blocks repeated presses during
                        // the bullet's flight and the one second answer delay.
                        if (clickable) {
                            clickable = false;
                            //游戏中
                            onConfirmFocus();
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        // The superclass also receives every center press, including the ones handled above.
        return super.onKeyDown(keyCode, event);
    }
}
