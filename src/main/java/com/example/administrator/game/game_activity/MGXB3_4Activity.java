/*
 * Runs a three-part answer game on a remote-control screen. It fetches the page's images and
 * voices from the server, then presents the three parts in random order, each with a question
 * picture and two answer buttons. The centre key drives play through onKeyDown, which first
 * dismisses the intro and then passes presses to checkAnswer while waitingForAnswer is set. A
 * right answer starts a chain of one-second TranslateAnimations through showStep, and the shared
 * listener advances step until the part's last step. It then picks the next part from partQueue
 * or, once the queue is empty, shows the result and calls finishGame with the score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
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
 * playMusic, mediaPlayer, answerCount, resetStartTime and finishGame are not declared here, so
 * they are inherited through BaseGameActivity.
 */
public class MGXB3_4Activity extends BaseGameActivity {
    /**
     * Rule image. Pressing centre on it replays the intro, and pickNextPart redirects its
     * right-focus neighbour to the current part's "a" button.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Large overlay image: it shows the intro picture, is cleared by centre presses, and shows the
     * focus picture when the game ends.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    /**
     * Receives the final score as text when the last part finishes.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Question pictures for parts 1, 2 and 3 (this one, Pic2 and Pic3). pickNextPart keeps only
     * the current part's picture visible.
     */
    @BindView(R.id.mgxb_2_3_pic)
    ImageView mgxb23Pic;
    @BindView(R.id.mgxb_2_3_pic1)
    ImageView mgxb23Pic1;
    @BindView(R.id.mgxb_2_3_pic2)
    ImageView mgxb23Pic2;
    @BindView(R.id.mgxb_2_3_pic3)
    ImageView mgxb23Pic3;
    /**
     * All six of these views get the same person image in onSuccess and are not changed anywhere
     * else in this class.
     */
    @BindView(R.id.mgxb_2_3_pic1_a_che)
    ImageView mgxb23Pic1AChe;
    @BindView(R.id.mgxb_2_3_pic2_a_che)
    ImageView mgxb23Pic2AChe;
    @BindView(R.id.mgxb_2_3_pic3_a_che)
    ImageView mgxb23Pic3AChe;
    @BindView(R.id.mgxb_2_3_pic1_b_che)
    ImageView mgxb23Pic1BChe;
    @BindView(R.id.mgxb_2_3_pic2_b_che)
    ImageView mgxb23Pic2BChe;
    @BindView(R.id.mgxb_2_3_pic3_b_che)
    ImageView mgxb23Pic3BChe;
    /**
     * Answer buttons "a" and "b" of each part. Their focus listeners swap between a normal and a
     * focused image.
     */
    @BindView(R.id.mgxb_2_3_pic1_a)
    ImageView mgxb23Pic1A;
    @BindView(R.id.mgxb_2_3_pic2_a)
    ImageView mgxb23Pic2A;
    @BindView(R.id.mgxb_2_3_pic3_a)
    ImageView mgxb23Pic3A;
    @BindView(R.id.mgxb_2_3_pic1_b)
    ImageView mgxb23Pic1B;
    @BindView(R.id.mgxb_2_3_pic2_b)
    ImageView mgxb23Pic2B;
    @BindView(R.id.mgxb_2_3_pic3_b)
    ImageView mgxb23Pic3B;
    /**
     * Companion images for parts 1–3, loaded from getImageFocus of imagesList entries 0–2. Each is
     * shown together with its part's moving picture on a right answer.
     */
    @BindView(R.id.mgxb_2_3_pic11)
    ImageView mgxb23Pic11;
    @BindView(R.id.mgxb_2_3_pic22)
    ImageView mgxb23Pic22;
    @BindView(R.id.mgxb_2_3_pic33)
    ImageView mgxb23Pic33;
    /**
     * Moving pictures for parts 2 and 3; part 1 uses mgxb23Pic1. showStep animates whichever of
     * the three matches partIndex.
     */
    @BindView(R.id.mgxb_2_3_pic21)
    ImageView mgxb_2_3_pic21;
    @BindView(R.id.mgxb_2_3_pic31)
    ImageView mgxb_2_3_pic31;
    /**
     * Shows the error GIF for one second after a wrong answer, then its bitmap is cleared.
     */
    @BindView(R.id.ssbb2_3_error)
    ImageView ssbb23Error;

    /**
     * Rebuilt by showStep for every step, because each step has its own start and end offsets.
     */
    TranslateAnimation moveAnimation;

    /**
     * True while the intro is showing, and again after the rule image is pressed. The next centre
     * press then only dismisses the intro.
     */
    private boolean introPlaying = true;
    /**
     * Set when the last part's animation ends; after that, the centre key closes the activity.
     */
    private boolean finished = false;
    /**
     * Only the first intro dismissal resets answerCount and the start time. Later replays of the
     * intro leave them running.
     */
    private boolean firstPress = true;
    /**
     * Gate for checkAnswer. onKeyDown clears it before each check, so further presses are ignored
     * until pickNextPart, the one-second error timer, an off-part button or the intro dismissal
     * sets it again.
     */
    private boolean waitingForAnswer = false;

    /**
     * Current part, 1 to 3. It chooses the animated view, the valid answer buttons and the last
     * step checked in the listener.
     */
    private int partIndex = 1;

    /**
     * Reduced by 5 per wrong answer while above 60, so it ends between 60 and 100.
     */
    private int score = 100;

    /**
     * Parts not yet played. An empty queue at the end of a part's last step means the whole game
     * is over.
     */
    private List<Integer> partQueue = new ArrayList<>();


    /**
     * One listener serves every step animation. Its onAnimationEnd either starts the next step or
     * closes out the part.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        // Reads the shared step and partIndex to learn which step just ended, because the
        // Animation argument is not used.
        @Override
        public void onAnimationEnd(Animation animation) {
            //整体游戏结束：显示焦点图，显示一份分数，播放一段语音
            switch (partIndex) {
                case 1:
                    // 8 is the last step of part 1; 23 and 35 play the same role for parts 2 and
                    // 3.
                    if (step == 8) {
                        // All three parts are done. The final picture, success voice and score are
                        // shown, and the method returns without advancing step.
                        if (partQueue.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            // finishGame receives the score as it stands after all deductions, for
                            // example 85 after three wrong answers.
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                            return;
                        }
                        // setFillAfter left the picture at its last offset, so it is hidden and
                        // its bitmap dropped. A part is removed from partQueue when picked, so
                        // these views are not used again.
                        mgxb23Pic11.setVisibility(View.GONE);
                        mgxb23Pic1.setVisibility(View.GONE);

                        mgxb23Pic1.setImageBitmap(null);
                        mgxb23Pic11.setImageBitmap(null);
                        // pickNextPart also sets waitingForAnswer again, which re-opens answering
                        // for the new part.
                        pickNextPart();
                        return;
                    }
                    // Not the part's last step, so control falls to the step++ below.
                    break;
                case 2:
                    if (step == 23) {
                        if (partQueue.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                            return;
                        }
                        // Like part 1, parts 2 and 3 hide their moving picture and its companion
                        // image before the next part is picked.
                        mgxb23Pic22.setVisibility(View.GONE);
                        mgxb_2_3_pic21.setVisibility(View.GONE);

                        mgxb_2_3_pic21.setImageBitmap(null);
                        mgxb23Pic22.setImageBitmap(null);
                        pickNextPart();
                        return;
                    }
                    break;
                case 3:
                    if (step == 35) {
                        if (partQueue.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                            return;
                        }
                        mgxb23Pic33.setVisibility(View.GONE);
                        mgxb_2_3_pic31.setVisibility(View.GONE);

                        mgxb_2_3_pic31.setImageBitmap(null);
                        mgxb23Pic33.setImageBitmap(null);
                        pickNextPart();
                        return;
                    }
                    break;
                // An unknown partIndex stops the chain without advancing.
                default:
                    return;
            }
            // For example, when step 1 of part 1 ends, step becomes 2 and showStep moves the
            // picture from (-35, 0) dp to (10, 80) dp.
            step++;
            showStep(step);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //重复触发的动画
        }
    };

    //控制游戏步骤步骤
    int step = 1;

    //按步骤平移当前部分的图片：1-8、11-23、31-35 分别属于第1、2、3部分
    private void showStep(int index) {
        // Stored so that the listener knows which step has ended when the animation finishes.
        this.step = index;
        float fromXDelta = 0;
        float toXDelta = 0;
        float fromYDelta = 0;
        float toYDelta = 0;
        // Each case starts where the previous case ended, so the moves join into one path. Step 12
        // ends at (40, -30) dp, for example, and step 13 starts there. Indices without a case
        // would leave all four deltas at 0, but only 1–8, 11–23 and 31–35 are ever passed in.
        switch (index) {
            // Part 3's steps come first here; case order has no effect on which case is chosen.
            case 31:
                fromXDelta = 0;
                toXDelta = -ScreenUtils.dpToPxInt(25);
                fromYDelta = 0;
                toYDelta = ScreenUtils.dpToPxInt(10);
                break;
            case 32:
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                toXDelta = ScreenUtils.dpToPxInt(20);
                fromYDelta = ScreenUtils.dpToPxInt(10);
                toYDelta = ScreenUtils.dpToPxInt(85);
                break;
            case 33:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                toXDelta = -ScreenUtils.dpToPxInt(5);
                fromYDelta = ScreenUtils.dpToPxInt(85);
                toYDelta = ScreenUtils.dpToPxInt(100);
                break;
            case 34:
                fromXDelta = -ScreenUtils.dpToPxInt(5);
                toXDelta = ScreenUtils.dpToPxInt(15);
                fromYDelta = ScreenUtils.dpToPxInt(100);
                toYDelta = ScreenUtils.dpToPxInt(140);
                break;
            case 35:
                fromXDelta = ScreenUtils.dpToPxInt(15);
                toXDelta = -ScreenUtils.dpToPxInt(30);
                fromYDelta = ScreenUtils.dpToPxInt(140);
                toYDelta = ScreenUtils.dpToPxInt(140);
                break;
            case 1:
                fromXDelta = 0;
                toXDelta = -ScreenUtils.dpToPxInt(35);
                fromYDelta = 0;
                toYDelta = 0;
                break;
            case 2:
                fromXDelta = -ScreenUtils.dpToPxInt(35);
                toXDelta = ScreenUtils.dpToPxInt(10);
                fromYDelta = 0;
                toYDelta = ScreenUtils.dpToPxInt(80);
                break;
            case 3:
                fromXDelta = ScreenUtils.dpToPxInt(10);
                toXDelta = -ScreenUtils.dpToPxInt(25);
                fromYDelta = ScreenUtils.dpToPxInt(80);
                toYDelta = ScreenUtils.dpToPxInt(80);
                break;
            case 4:
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                toXDelta = -ScreenUtils.dpToPxInt(80);
                fromYDelta = ScreenUtils.dpToPxInt(80);
                toYDelta = 0;
                break;
            case 5:
                fromXDelta = -ScreenUtils.dpToPxInt(80);
                toXDelta = -ScreenUtils.dpToPxInt(125);
                fromYDelta = 0;
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
            case 6:
                fromXDelta = -ScreenUtils.dpToPxInt(125);
                toXDelta = -ScreenUtils.dpToPxInt(95);
                fromYDelta = ScreenUtils.dpToPxInt(60);
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
            case 7:
                fromXDelta = -ScreenUtils.dpToPxInt(95);
                toXDelta = -ScreenUtils.dpToPxInt(120);
                fromYDelta = ScreenUtils.dpToPxInt(60);
                toYDelta = ScreenUtils.dpToPxInt(110);
                break;
            case 8:
                fromXDelta = -ScreenUtils.dpToPxInt(120);
                toXDelta = -ScreenUtils.dpToPxInt(90);
                fromYDelta = ScreenUtils.dpToPxInt(110);
                toYDelta = ScreenUtils.dpToPxInt(110);
                break;
            case 11:
                fromXDelta = 0;
                toXDelta = ScreenUtils.dpToPxInt(20);
                fromYDelta = 0;
                toYDelta = 0;
                break;
            case 12:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(40);
                fromYDelta = 0;
                toYDelta = -ScreenUtils.dpToPxInt(30);
                break;
            case 13:
                fromXDelta = ScreenUtils.dpToPxInt(40);
                toXDelta = ScreenUtils.dpToPxInt(66);
                fromYDelta = -ScreenUtils.dpToPxInt(30);
                toYDelta = -ScreenUtils.dpToPxInt(20);
                break;
            case 14:
                fromXDelta = ScreenUtils.dpToPxInt(66);
                toXDelta = ScreenUtils.dpToPxInt(120);
                fromYDelta = -ScreenUtils.dpToPxInt(20);
                toYDelta = -ScreenUtils.dpToPxInt(110);
                break;
            case 15:
                fromXDelta = ScreenUtils.dpToPxInt(120);
                toXDelta = ScreenUtils.dpToPxInt(95);
                fromYDelta = -ScreenUtils.dpToPxInt(110);
                toYDelta = -ScreenUtils.dpToPxInt(115);
                break;
            case 16:
                fromXDelta = ScreenUtils.dpToPxInt(95);
                toXDelta = ScreenUtils.dpToPxInt(160);
                fromYDelta = -ScreenUtils.dpToPxInt(115);
                toYDelta = -ScreenUtils.dpToPxInt(230);
                break;
            case 17:
                fromXDelta = ScreenUtils.dpToPxInt(160);
                toXDelta = ScreenUtils.dpToPxInt(180);
                fromYDelta = -ScreenUtils.dpToPxInt(230);
                toYDelta = -ScreenUtils.dpToPxInt(185);
                break;
            case 18:
                fromXDelta = ScreenUtils.dpToPxInt(180);
                toXDelta = ScreenUtils.dpToPxInt(160);
                fromYDelta = -ScreenUtils.dpToPxInt(185);
                toYDelta = -ScreenUtils.dpToPxInt(170);
                break;
            case 19:
                fromXDelta = ScreenUtils.dpToPxInt(160);
                toXDelta = ScreenUtils.dpToPxInt(200);
                fromYDelta = -ScreenUtils.dpToPxInt(170);
                toYDelta = -ScreenUtils.dpToPxInt(95);
                break;
            case 20:
                fromXDelta = ScreenUtils.dpToPxInt(200);
                toXDelta = ScreenUtils.dpToPxInt(180);
                fromYDelta = -ScreenUtils.dpToPxInt(95);
                toYDelta = -ScreenUtils.dpToPxInt(90);
                break;
            case 21:
                fromXDelta = ScreenUtils.dpToPxInt(180);
                toXDelta = ScreenUtils.dpToPxInt(160);
                fromYDelta = -ScreenUtils.dpToPxInt(90);
                toYDelta = -ScreenUtils.dpToPxInt(120);
                break;
            case 22:
                fromXDelta = ScreenUtils.dpToPxInt(160);
                toXDelta = ScreenUtils.dpToPxInt(125);
                fromYDelta = -ScreenUtils.dpToPxInt(120);
                toYDelta = -ScreenUtils.dpToPxInt(60);
                break;
            case 23:
                fromXDelta = ScreenUtils.dpToPxInt(125);
                toXDelta = ScreenUtils.dpToPxInt(155);
                fromYDelta = -ScreenUtils.dpToPxInt(60);
                toYDelta = -ScreenUtils.dpToPxInt(50);
                break;
        }

        // ABSOLUTE offsets are pixels measured from the view's laid-out position, not from where
        // the previous animation stopped. That is why every step states its own starting point.
        moveAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta,
                Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta,
                Animation.ABSOLUTE, toYDelta);
        // fillAfter keeps the view drawn at the end offset, so it does not jump back to its layout
        // position between steps.
        moveAnimation.setDuration(1000);
        moveAnimation.setFillAfter(true);
        // Without this listener, the chain would stop after the first step.
        moveAnimation.setAnimationListener(animationListener);
        ImageView target = null;

        // Part 3 is handled by default, so any partIndex other than 1 or 2 animates
        // mgxb_2_3_pic31.
        switch (partIndex) {
            case 1:
                target = mgxb23Pic1;
                break;
            case 2:
                target = mgxb_2_3_pic21;
                break;
            default:
                target = mgxb_2_3_pic31;
                break;
        }

        // Starting a new animation on the view replaces the one that has just ended.
        target.startAnimation(moveAnimation);
    }


    /**
     * Assigned in onSuccess before the first pickNextPart call; pickNextPart would fail while it
     * is still null.
     */
    private ThreadLocalRandom random;


    /**
     * Chooses a random remaining part, shows its question picture and sets up focus for its two
     * buttons.
     */
    private void pickNextPart() {
        // Set before anything else, so the new part can be answered as soon as focus arrives.
        waitingForAnswer = true;

        // The upper bound is exclusive, so a queue of size 3 yields 0, 1 or 2. An empty queue
        // would throw IllegalArgumentException, but both callers only get here with a non-empty
        // queue.
        int index = random.nextInt(0, partQueue.size());
        partIndex = partQueue.get(index);
        // index is an int, so remove(int) removes by position, not by value. For example, from [1,
        // 2, 3] with index 1, partIndex becomes 2 and the queue becomes [1, 3].
        partQueue.remove(index);

        // All three question pictures are hidden first, so only the chosen part's picture is
        // visible afterwards.
        mgxb23Pic.setVisibility(View.GONE);
        mgxb23Pic2.setVisibility(View.GONE);
        mgxb23Pic3.setVisibility(View.GONE);

        View.OnFocusChangeListener focusChangeListener = null;
        if (partIndex == 1) {
            // Pressing right on the rule image now reaches this part's "a" button instead of a
            // hidden part's button.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic1_a);

            mgxb23Pic.setVisibility(View.VISIBLE);
            // Shows the focused image while this "a" button holds focus and the normal image
            // otherwise.
            mgxb23Pic1A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            // Focus reaches "a" only after 200 ms. A centre press before then is checked against
            // whatever view still holds focus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mgxb23Pic1A.requestFocus();
                    mgxb23Pic1A.requestFocusFromTouch();
                }
            }, 200);
            // Stored in a local variable only to be attached to "b" below; it is not used anywhere
            // else.
            focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            };
            mgxb23Pic1B.setOnFocusChangeListener(focusChangeListener);
        } else if (partIndex == 2) {
            // Part 2 is set up the same way as part 1, with its own buttons.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic2_a);
            mgxb23Pic2.setVisibility(View.VISIBLE);
            mgxb23Pic2A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mgxb23Pic2A.requestFocus();
                    mgxb23Pic2A.requestFocusFromTouch();
                }
            }, 200);
            focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            };
            mgxb23Pic2B.setOnFocusChangeListener(focusChangeListener);
        } else {
            // Any partIndex other than 1 or 2 is handled here as part 3.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic3_a);
            mgxb23Pic3.setVisibility(View.VISIBLE);
            mgxb23Pic3A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mgxb23Pic3A.requestFocus();
                    mgxb23Pic3A.requestFocusFromTouch();
                }
            }, 200);
            focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            };
            mgxb23Pic3B.setOnFocusChangeListener(focusChangeListener);
        }
    }


    /**
     * Handles a centre key press during play, based on which view has focus. The rule image
     * replays the intro. For the current part, "a" is wrong and "b" is right in part 1; in parts 2
     * and 3 it is the other way round. Buttons from other parts are ignored and leave answers
     * open, but they still count as a click. Assumes some view has focus: if findFocus() returns
     * null, the next line throws.
     */
    @SuppressLint("SetTextI18n")
    private void checkAnswer() {
        // Asks the window's decor view for the focused view at this moment.
        View focus = getWindow().getDecorView().findFocus();
        // Pressing the rule image is not counted as an answer, because it returns before
        // answerCount is increased. Setting introPlaying makes the next centre press go through
        // the intro path, which sets waitingForAnswer again.
        if (focus.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
            return;
        }

        // Counts every press that gets past the rule image, including off-part buttons and both
        // right and wrong answers.
        answerCount++;
        switch (focus.getId()) {
            case R.id.mgxb_2_3_pic1_a:
                // A button from a part that is not current gives no penalty and re-opens answering
                // at once.
                if (partIndex != 1) {
                    waitingForAnswer = true;
                    break;
                }
                // This keeps the floor at 60: 100 becomes 95, then 90, and so on down to 60, after
                // which further wrong answers leave it unchanged.
                if (score > 60) {
                    score -= 5;
                }
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                // waitingForAnswer stays false during these 1000 ms, so presses while the error
                // GIF is showing are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        waitingForAnswer = true;
                    }
                }, 1000);
                break;
            case R.id.mgxb_2_3_pic1_b:
                if (partIndex != 1) {
                    waitingForAnswer = true;
                    break;
                }
                // waitingForAnswer stays false for the whole animation chain. The listener's
                // pickNextPart turns it back on, or, after the last part, finished takes over.
                mgxb23Pic1.setVisibility(View.VISIBLE);
                mgxb23Pic11.setVisibility(View.VISIBLE);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());

                // Step 1 is the first step of part 1's path; part 2 starts at 11 and part 3 at 31.
                showStep(1);
                break;
            case R.id.mgxb_2_3_pic2_a:
                if (partIndex != 2) {
                    waitingForAnswer = true;
                    break;
                }
                mgxb_2_3_pic21.setVisibility(View.VISIBLE);
                mgxb23Pic22.setVisibility(View.VISIBLE);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
                showStep(11);

                break;
            case R.id.mgxb_2_3_pic2_b:
                if (partIndex != 2) {
                    waitingForAnswer = true;
                    break;
                }
                if (score > 60) {
                    score -= 5;
                }
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        waitingForAnswer = true;
                    }
                }, 1000);
                break;
            case R.id.mgxb_2_3_pic3_a:
                if (partIndex != 3) {
                    waitingForAnswer = true;
                    break;
                }
                if (score > 60) {
                    score -= 5;
                }
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        waitingForAnswer = true;
                    }
                }, 1000);
                break;
            case R.id.mgxb_2_3_pic3_b:
                if (partIndex != 3) {
                    waitingForAnswer = true;
                    break;
                }
                mgxb_2_3_pic31.setVisibility(View.VISIBLE);
                mgxb23Pic33.setVisibility(View.VISIBLE);
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
                showStep(31);

                break;
        }
    }

    /**
     * Set only on a response whose code is 200. Every voice and most images come from it.
     */
    private GameListResponse2 pageData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.act_mgxb3_4);
        ButterKnife.bind(this);
        // The queue is filled before the request, so the first pickNextPart in onSuccess has all
        // three parts to choose from.
        partQueue.add(1);
        partQueue.add(2);
        partQueue.add(3);
        // The id comes from the intent's "bundle" extra, and the request is tagged with this
        // activity.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(MGXB3_4Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body shows error 1, and a code other than 200 shows the server's
                        // message. Both fall through to finish().
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                pageData = response.body();

                                // Must be set before pickNextPart runs a few lines below.
                                random = ThreadLocalRandom.current();
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, pageData.getData().getHrefPrefix() + pageData.getData().getLogo());
                                GlideUtils.loadImage(ssjj23Bj, pageData.getData().getHrefPrefix() + pageData.getData().getBgImages());

                                // imagesList entries 0, 1 and 2 feed parts 1, 2 and 3: getImage
                                // goes to the question picture and getImageFocus to the companion.
                                // The list needs at least three entries.
                                GlideUtils.loadImage(mgxb23Pic, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage(mgxb23Pic2, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage(mgxb23Pic3, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(2).getImage());

                                GlideUtils.loadImage(mgxb23Pic11, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(mgxb23Pic22, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(1).getImageFocus());
                                GlideUtils.loadImage(mgxb23Pic33, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(2).getImageFocus());

                                // Every "a" button starts with its focused image and every "b"
                                // with its normal one. The focus listeners set in pickNextPart
                                // take over from here.
                                GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                                GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                                GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);

                                GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                                GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                                GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);

                                GlideUtils.loadImage(mgxb23Pic3AChe, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb23Pic1AChe, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb23Pic2AChe, ServerUrls.mgxbPersonImage);

                                GlideUtils.loadImage(mgxb23Pic3BChe, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb23Pic1BChe, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb23Pic2BChe, ServerUrls.mgxbPersonImage);

                                // The three moving pictures that showStep animates.
                                GlideUtils.loadImage(mgxb23Pic1, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb_2_3_pic21, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(mgxb_2_3_pic31, ServerUrls.mgxbPersonImage);

                                // The first part is picked while the intro is still showing.
                                // onKeyDown checks introPlaying first, so answers are not taken
                                // yet.
                                pickNextPart();

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        }
                                    }
                                });
                                // The intro voice plays first; 1.5 s later voiceHome plays, but
                                // only if no centre press has ended the intro by then.
                                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introPlaying) {
                                            return;
                                        }
                                        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Returning here keeps the activity open; only the failure paths
                                // reach finish().
                                return;
                            }
                            ToastUtils.showMessage(response.body().getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request shows error 2 and closes the activity.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Centre key rules. After the game is finished it closes the activity. During the
            // intro it dismisses the intro, and the first time it also resets answerCount and
            // starts the game. Otherwise it checks an answer, only when one is expected.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                if (introPlaying) {
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    introPlaying = false;
                    waitingForAnswer = true;
                    // Clears the intro picture; stopping mediaPlayer cuts off the intro voice.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // Clears whatever the overlay shows before the press is handled.
                sdwdj45Gz.setImageBitmap(null);

                // Cleared before checkAnswer so that repeated presses cannot check twice while
                // feedback or an animation is running.
                if (waitingForAnswer) {
                    waitingForAnswer = false;
                    checkAnswer();
                    break;
                }
            // A centre press that arrives while no answer is expected falls through here and does
            // nothing more.
            default:
                break;
        }
        // Every key, the centre key included, is still passed to the default handling, so D-pad
        // moves and other keys keep working.
        return super.onKeyDown(keyCode, event);
    }
}
