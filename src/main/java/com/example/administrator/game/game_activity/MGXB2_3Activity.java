/*
 * Runs a three-round choice game driven by D-pad center presses. After the game data loads, rounds
 * 1, 2 and 3 come up in random order, each with a picture and two options, A and B. onKeyDown
 * first dismisses the intro or rules screen; after that it hands the focused view to
 * handleSelection whenever waitingAnswer allows. A right option starts playStep, and its animation
 * listener chains the legs of a marker's path. When the path ends, the listener calls
 * showNextGroup or, after the last round, shows the end image and reports the score. A wrong
 * option costs five points while the score is above 60.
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

public class MGXB2_3Activity extends BaseGameActivity {
    /**
     * Each of the three rounds uses one picture (mgxb23Pic, mgxb23Pic2, mgxb23Pic3) and an option
     * pair named A and B. showNextGroup shows only the current round's three views and hides the
     * other six.
     */
    @BindView(R.id.mgxb_2_3_pic)
    ImageView mgxb23Pic;
    @BindView(R.id.mgxb_2_3_pic1)
    ImageView mgxb23Pic1;
    @BindView(R.id.mgxb_2_3_pic1_a)
    ImageView mgxb23Pic1A;
    @BindView(R.id.mgxb_2_3_pic1_b)
    ImageView mgxb23Pic1B;
    @BindView(R.id.mgxb_2_3_pic2)
    ImageView mgxb23Pic2;
    @BindView(R.id.mgxb_2_3_pic2_a)
    ImageView mgxb23Pic2A;
    @BindView(R.id.mgxb_2_3_pic2_b)
    ImageView mgxb23Pic2B;
    @BindView(R.id.mgxb_2_3_pic3)
    ImageView mgxb23Pic3;
    @BindView(R.id.mgxb_2_3_pic3_a)
    ImageView mgxb23Pic3A;
    @BindView(R.id.mgxb_2_3_pic3_b)
    ImageView mgxb23Pic3B;
    /**
     * Shows the final score as text once the last round's path ends.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Background and logo images, loaded once from the response's bgImages and logo entries.
     */
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * The six views ending in Che only receive the shared person image in onCreate; nothing else
     * here moves, shows or hides them.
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
     * Overlays that show each round's focus picture from imagesList. They appear with a correct
     * answer and are hidden and cleared when that round's path ends.
     */
    @BindView(R.id.mgxb_2_3_pic11)
    ImageView mgxb23Pic11;
    @BindView(R.id.mgxb_2_3_pic22)
    ImageView mgxb23Pic22;
    @BindView(R.id.mgxb_2_3_pic33)
    ImageView mgxb23Pic33;
    /**
     * Together with mgxb23Pic1, these are the markers that playStep animates for rounds 2 and 3;
     * which one moves is chosen from currentGroup.
     */
    @BindView(R.id.mgxb_2_3_pic21)
    ImageView mgxb_2_3_pic21;
    @BindView(R.id.mgxb_2_3_pic31)
    ImageView mgxb_2_3_pic31;
    /**
     * sdwdj45Gz is the full overlay that carries the intro or rules image and, at the end, the
     * focus image; center presses clear it. sdwdj45GzPic is the focusable rules button.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Holds the error GIF for one second after a wrong answer.
     */
    @BindView(R.id.ssbb2_3_error)
    ImageView ssbb23Error;
    /**
     * Replaced with a new animation for every leg, with the shared listener attached each time.
     */
    TranslateAnimation moveAnimation;

    /**
     * Set only on a successful response with code 200. Every later method reads image and sound
     * paths from it, so none of them may run before onSuccess.
     */
    private GameListResponse2 pageData;
    /**
     * True while the intro or rules screen is up, so the next center press dismisses it instead of
     * answering. The delayed home voice in onSuccess is skipped once this turns false.
     */
    private boolean autoPlay = true;
    /**
     * Set when the last round finishes; the next center press then closes the activity.
     */
    private boolean finished = false;
    private boolean firstPress = true;
    /**
     * Gate for answers: onKeyDown clears it before calling handleSelection, so presses during the
     * error delay or a path animation are ignored. It is set again by showNextGroup, by the end of
     * the error delay, and by dismissing the intro or rules.
     */
    private boolean waitingAnswer = false;
    /**
     * Round now on screen, 1 to 3. It decides the correct option, the marker to move and the last
     * leg that ends the round.
     */
    private int currentGroup = 1;
    /**
     * Starts at 100 and drops 5 per wrong answer only while above 60, so the lowest reachable
     * value is 60: 65 becomes 60, and 60 stays 60.
     */
    private int score = 100;
    /**
     * Rounds not yet played, filled with 1, 2 and 3 in onCreate and shrunk by one in each
     * showNextGroup call. Empty means the current round is the last.
     */
    private List<Integer> remainingGroups = new ArrayList<>();
    /**
     * Assigned in onSuccess just before the first showNextGroup call, which needs it.
     */
    private ThreadLocalRandom random;
    /**
     * Drives each round's path: when a leg ends, it either starts the next leg or, after the
     * round's last leg, moves to the next round or ends the game.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each round has its own step range, so the last step checked differs per round: 6 for
            // round 1 (legs 1 to 6), 20 for round 2 (11 to 20) and 35 for round 3 (31 to 35).
            switch (currentGroup) {
                case 1:
                    if (step == 6) {
                        // No rounds left, so this was the last one: show the end image, play the
                        // success sound, mark the game finished and pass the score on.
                        if (remainingGroups.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            // Like groups 2 and 3, group 1 hides and clears its marker and
                            // overlay before moving on.
                            mgxb23Pic11.setVisibility(View.GONE);
                            mgxb23Pic1.setVisibility(View.GONE);
                            mgxb23Pic1.setImageBitmap(null);
                            mgxb23Pic11.setImageBitmap(null);
                            showNextGroup();
                        }
                        // Returning here keeps step from advancing past the round's last leg, so
                        // no further animation starts.
                        return;
                    }
                    break;
                case 2:
                    // Round 2 ends after leg 20 and then clears its own marker and overlay.
                    if (step == 20) {
                        if (remainingGroups.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            mgxb23Pic22.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setImageBitmap(null);
                            mgxb23Pic22.setImageBitmap(null);
                            showNextGroup();
                        }
                        return;
                    }
                    break;
                case 3:
                    // Round 3 ends after leg 35.
                    if (step == 35) {
                        if (remainingGroups.size() == 0) {
                            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score + "");
                        } else {
                            mgxb23Pic33.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setImageBitmap(null);
                            mgxb23Pic33.setImageBitmap(null);
                            showNextGroup();
                        }
                        return;
                    }
                    break;
                // Any other round value stops the chain without another leg.
                default:
                    return;
            }

            // Not the last leg yet, so advance and animate the next one. For example, when step 3
            // of round 1 ends, step 4 starts from where step 3 stopped.
            step++;
            playStep(step);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Current leg number, shared between playStep, which sets it, and the animation listener,
     * which reads it to decide what comes next.
     */
    int step = 1;

    // Moves the current group's marker along one leg of its path.
    private void playStep(int step) {
        this.step = step;
        // Offsets are in pixels from the marker's laid-out position, converted from dp. Each leg
        // starts where the previous leg ended, so the path is continuous. Only steps 1 to 6, 11 to
        // 20 and 31 to 35 are ever requested.
        float fromXDelta = 0f, toXDelta = 0f, fromYDelta = 0f, toYDelta = 0f;
        switch (step) {
            case 1:
                toXDelta = -ScreenUtils.dpToPxInt(35);
                break;
            case 2:
                // Example: leg 2 starts at (-35 dp, 0), where leg 1 ended, and goes to (10 dp, 80
                // dp); leg 3 then starts from (10 dp, 80 dp).
                fromXDelta = -ScreenUtils.dpToPxInt(35);
                toYDelta = ScreenUtils.dpToPxInt(80);
                toXDelta = ScreenUtils.dpToPxInt(10);
                break;
            case 3:
                fromXDelta = ScreenUtils.dpToPxInt(10);
                fromYDelta = ScreenUtils.dpToPxInt(80);
                toXDelta = -ScreenUtils.dpToPxInt(25);
                toYDelta = ScreenUtils.dpToPxInt(80);
                break;
            case 4:
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                fromYDelta = ScreenUtils.dpToPxInt(80);
                toXDelta = -ScreenUtils.dpToPxInt(80);
                break;
            case 5:
                fromXDelta = -ScreenUtils.dpToPxInt(80);
                toXDelta = -ScreenUtils.dpToPxInt(125);
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
            case 6:
                fromXDelta = -ScreenUtils.dpToPxInt(125);
                fromYDelta = ScreenUtils.dpToPxInt(60);
                toXDelta = -ScreenUtils.dpToPxInt(95);
                toYDelta = ScreenUtils.dpToPxInt(60);
                break;
            // Round 2's path starts at step 11 from the marker's own position, moving right 20 dp.
            case 11:
                toXDelta = ScreenUtils.dpToPxInt(20);
                break;
            case 12:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(40);
                toYDelta = -ScreenUtils.dpToPxInt(30);
                break;
            case 13:
                fromXDelta = ScreenUtils.dpToPxInt(40);
                fromYDelta = -ScreenUtils.dpToPxInt(30);
                toXDelta = ScreenUtils.dpToPxInt(66);
                toYDelta = -ScreenUtils.dpToPxInt(20);
                break;
            case 14:
                fromXDelta = ScreenUtils.dpToPxInt(66);
                fromYDelta = -ScreenUtils.dpToPxInt(20);
                toXDelta = ScreenUtils.dpToPxInt(120);
                toYDelta = -ScreenUtils.dpToPxInt(110);
                break;
            case 15:
                fromXDelta = ScreenUtils.dpToPxInt(120);
                fromYDelta = -ScreenUtils.dpToPxInt(110);
                toXDelta = ScreenUtils.dpToPxInt(95);
                toYDelta = -ScreenUtils.dpToPxInt(115);
                break;
            case 16:
                fromXDelta = ScreenUtils.dpToPxInt(95);
                fromYDelta = -ScreenUtils.dpToPxInt(115);
                toXDelta = ScreenUtils.dpToPxInt(160);
                toYDelta = -ScreenUtils.dpToPxInt(230);
                break;
            case 17:
                fromXDelta = ScreenUtils.dpToPxInt(160);
                fromYDelta = -ScreenUtils.dpToPxInt(230);
                toXDelta = ScreenUtils.dpToPxInt(180);
                toYDelta = -ScreenUtils.dpToPxInt(185);
                break;
            case 18:
                fromXDelta = ScreenUtils.dpToPxInt(180);
                fromYDelta = -ScreenUtils.dpToPxInt(185);
                toXDelta = ScreenUtils.dpToPxInt(160);
                toYDelta = -ScreenUtils.dpToPxInt(170);
                break;
            case 19:
                fromXDelta = ScreenUtils.dpToPxInt(160);
                fromYDelta = -ScreenUtils.dpToPxInt(170);
                toXDelta = ScreenUtils.dpToPxInt(200);
                toYDelta = -ScreenUtils.dpToPxInt(95);
                break;
            case 20:
                fromXDelta = ScreenUtils.dpToPxInt(200);
                fromYDelta = -ScreenUtils.dpToPxInt(95);
                toXDelta = ScreenUtils.dpToPxInt(170);
                toYDelta = -ScreenUtils.dpToPxInt(80);
                break;
            // Round 3's path starts at step 31, from the marker's own position.
            case 31:
                toXDelta = -ScreenUtils.dpToPxInt(25);
                toYDelta = ScreenUtils.dpToPxInt(10);
                break;
            case 32:
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                fromYDelta = ScreenUtils.dpToPxInt(10);
                toXDelta = ScreenUtils.dpToPxInt(20);
                toYDelta = ScreenUtils.dpToPxInt(85);
                break;
            case 33:
                fromXDelta = ScreenUtils.dpToPxInt(20);
                fromYDelta = ScreenUtils.dpToPxInt(85);
                toXDelta = -ScreenUtils.dpToPxInt(5);
                toYDelta = ScreenUtils.dpToPxInt(100);
                break;
            case 34:
                fromXDelta = -ScreenUtils.dpToPxInt(5);
                fromYDelta = ScreenUtils.dpToPxInt(100);
                toXDelta = ScreenUtils.dpToPxInt(15);
                toYDelta = ScreenUtils.dpToPxInt(140);
                break;
            case 35:
                fromXDelta = ScreenUtils.dpToPxInt(15);
                fromYDelta = ScreenUtils.dpToPxInt(140);
                toXDelta = -ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(140);
                break;

        }
        // Animation.ABSOLUTE makes each value a pixel offset rather than a fraction of the view or
        // parent size.
        moveAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
        // Each leg lasts one second, so the paths take 6, 10 and 5 seconds for rounds 1, 2 and 3.
        moveAnimation.setDuration(1000);
        // Fill-after keeps the marker at the leg's end point; without it the view would jump back
        // to its start between legs.
        moveAnimation.setFillAfter(true);
        // The listener's onAnimationEnd starts the next leg or closes the round.
        moveAnimation.setAnimationListener(animationListener);
        (currentGroup == 1 ? mgxb23Pic1 : currentGroup == 2 ? mgxb_2_3_pic21 : mgxb_2_3_pic31).startAnimation(moveAnimation);
    }


    /**
     * Picks the next round at random and removes it from remainingGroups. It then shows only that
     * round's picture and options and moves focus onto option A. Callers must make sure
     * remainingGroups is not empty.
     */
    private void showNextGroup() {
        // Reopens answering for the new round; it stayed false during the previous round's path
        // animation.
        waitingAnswer = true;
        // nextInt(0, n) returns 0 to n-1, so with two rounds left, idx is 0 or 1.
        int idx = random.nextInt(0, remainingGroups.size());
        currentGroup = remainingGroups.get(idx);
        remainingGroups.remove(idx);


        // Hide all nine round views first, then show the current three below.
        mgxb23Pic.setVisibility(View.GONE);
        mgxb23Pic2.setVisibility(View.GONE);
        mgxb23Pic3.setVisibility(View.GONE);
        mgxb23Pic1A.setVisibility(View.GONE);
        mgxb23Pic1B.setVisibility(View.GONE);
        mgxb23Pic2A.setVisibility(View.GONE);
        mgxb23Pic2B.setVisibility(View.GONE);
        mgxb23Pic3B.setVisibility(View.GONE);
        mgxb23Pic3A.setVisibility(View.GONE);

        View.OnFocusChangeListener listener;
        ImageView currentImageB;
        if (currentGroup == 1) {
            // Pressing right from the rules button lands on this round's option A.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic1_a);
            mgxb23Pic.setVisibility(View.VISIBLE);
            mgxb23Pic1A.setVisibility(View.VISIBLE);
            mgxb23Pic1B.setVisibility(View.VISIBLE);
            currentImageB = mgxb23Pic1B;
            // Swaps option A between its focused and normal images as focus moves.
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
            // Focus is requested after 200 ms rather than at once. Option A was loaded with its
            // focused image in onSuccess to match.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mgxb23Pic1A.requestFocus();
                    mgxb23Pic1A.requestFocusFromTouch();
                }
            }, 200);
            // Built here and attached to option B after the branch, through currentImageB.
            listener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                    }

                }
            };
        } else if (currentGroup == 2) {
            mgxb23Pic2A.setVisibility(View.VISIBLE);
            mgxb23Pic2B.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic2_a);
            mgxb23Pic2.setVisibility(View.VISIBLE);
            currentImageB = mgxb23Pic2B;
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
            listener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                    }

                }
            };
        } else {
            mgxb23Pic3B.setVisibility(View.VISIBLE);
            mgxb23Pic3A.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic3_a);
            mgxb23Pic3.setVisibility(View.VISIBLE);
            currentImageB = mgxb23Pic3B;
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
            listener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                    }

                }
            };
        }
        // Every branch sets both listener and currentImageB, so this always attaches the B
        // listener for the round shown.
        currentImageB.setOnFocusChangeListener(listener);
    }

    /**
     * Judges the focused view after a center press. The correct option is B in round 1, A in round
     * 2 and B in round 3. A correct one reveals the marker and overlay and starts the round's path
     * at step 1, 11 or 31; a wrong one costs points and shows the error GIF.
     */
    @SuppressLint("SetTextI18n")
    private void handleSelection() {
        // The answer is whichever view holds focus, not the key that was pressed.
        View v = getWindow().getDecorView().findFocus();
        // The rules button reopens the rules. autoPlay is set, so the next center press closes
        // them and reopens answering.
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            autoPlay = true;
            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
            return;
        }
        // answerCount is reset on the first real press, so it counts answer answerCount from then on.
        answerCount++;
        // Only options of the current round count; an option id from another round falls through
        // to break.
        switch (v.getId()) {
            case R.id.mgxb_2_3_pic1_a:
                if (currentGroup == 1) {
                    // Deduct only above 60, so the score floors at 60.
                    if (score > 60) {
                        score -= 5;
                    }

                    GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                    // After one second the error GIF is cleared and answering reopens. Until then
                    // waitingAnswer stays false, so presses are ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            waitingAnswer = true;
                        }
                    }, 1000);
                    return;
                }
                break;
            case R.id.mgxb_2_3_pic1_b:
                if (currentGroup == 1) {
                    mgxb23Pic1.setVisibility(View.VISIBLE);
                    mgxb23Pic11.setVisibility(View.VISIBLE);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
                    // Round 1's path starts at leg 1. waitingAnswer stays false until
                    // showNextGroup runs after the last leg.
                    playStep(1);
                    return;
                }
                break;
            case R.id.mgxb_2_3_pic2_a:
                if (currentGroup == 2) {
                    mgxb_2_3_pic21.setVisibility(View.VISIBLE);
                    mgxb23Pic22.setVisibility(View.VISIBLE);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
                    // Round 2's correct option is A, and its path starts at leg 11.
                    playStep(11);
                    return;
                }
                break;
            // Option B is wrong in round 2.
            case R.id.mgxb_2_3_pic2_b:
                if (currentGroup == 2) {
                    if (score > 60) {
                        score -= 5;
                    }

                    GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            waitingAnswer = true;
                        }
                    }, 1000);
                    return;
                }
                break;
            // Option A is wrong in round 3.
            case R.id.mgxb_2_3_pic3_a:
                if (currentGroup == 3) {
                    if (score > 60) {
                        score -= 5;
                    }

                    GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            waitingAnswer = true;
                        }
                    }, 1000);
                    return;
                }
                break;
            case R.id.mgxb_2_3_pic3_b:
                if (currentGroup == 3) {
                    mgxb_2_3_pic31.setVisibility(View.VISIBLE);
                    mgxb23Pic33.setVisibility(View.VISIBLE);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
                    // Round 3's path starts at leg 31.
                    playStep(31);
                    return;
                }
                break;
        }


    }


    /**
     * Binds the views, queues rounds 1 to 3 and fetches the game data by the id in the intent's
     * bundle extra. All setup that needs that data waits for onSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mgxb2_3);
        ButterKnife.bind(this);
        // The order here does not matter, since showNextGroup picks at random.
        remainingGroups.add(1);
        remainingGroups.add(2);
        remainingGroups.add(3);
        com.lzy.okgo.request.GetRequest r = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // Reads the game id from the Bundle stored under the extra key bundle.
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        ((com.lzy.okgo.request.GetRequest) r.params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing body, or a code other than 200, shows a message and closes the
                // activity without starting the game.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        pageData = response.body();
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                        return;
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                    return;
                }
                random = ThreadLocalRandom.current();
                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                GlideUtils.loadImage(ssbb23Age, pageData.getData().getHrefPrefix() + pageData.getData().getLogo());
                GlideUtils.loadImage(ssjj23Bj, pageData.getData().getHrefPrefix() + pageData.getData().getBgImages());
                // imagesList entries 0, 1 and 2 feed rounds 1, 2 and 3, so the list needs at least
                // three entries.
                GlideUtils.loadImage(mgxb23Pic, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(mgxb23Pic2, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(1).getImage());
                GlideUtils.loadImage(mgxb23Pic3, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(2).getImage());
                GlideUtils.loadImage(mgxb23Pic11, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getImageFocus());
                GlideUtils.loadImage(mgxb23Pic22, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(1).getImageFocus());
                GlideUtils.loadImage(mgxb23Pic33, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(2).getImageFocus());
                // Options A start with their focused image because showNextGroup moves focus onto
                // A; options B start unfocused.
                GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);
                GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                // The same person image goes to the six Che views and to the three animated
                // markers.
                GlideUtils.loadImage(mgxb23Pic3AChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic1AChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic2AChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic3BChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic1BChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic2BChe, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb23Pic1, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb_2_3_pic21, ServerUrls.mgxbPersonImage);
                GlideUtils.loadImage(mgxb_2_3_pic31, ServerUrls.mgxbPersonImage);
                // Starts the first round. This sets waitingAnswer, but the intro still takes the
                // first press because autoPlay is true.
                showNextGroup();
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
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoice());
                // After 1.5 s the home voice follows the intro voice, unless a center press has
                // already cleared autoPlay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!autoPlay) {
                            return;
                        }
                        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());

                    }
                }, 1500);
            }

            // A failed request shows an error and closes the activity.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Only the center key is handled here, and every key, center included, is still passed to the
     * superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the last round, a center press closes the activity.
                if (finished) {
                    finish();
                    break;
                }
                // While the intro or rules screen is up, a press only dismisses it: the overlay is
                // cleared, the sound stops and answering opens.
                if (autoPlay) {
                    // Timing starts once, on the very first press, and answerCount is zeroed at the
                    // same time.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    autoPlay = false;
                    waitingAnswer = true;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // Any later press also clears the overlay.
                sdwdj45Gz.setImageBitmap(null);
                // Clearing the gate before judging means a second press during feedback is ignored
                // until something sets the gate again.
                if (waitingAnswer) {
                    waitingAnswer = false;
                    handleSelection();
                }
                break;


        }
        return super.onKeyDown(keyCode, event);
    }


}
