/*
 * Runs a four-round arithmetic game driven by the remote's center key. It opens on a home screen;
 * in each round, counted pictures animate into two rows around an operator, and the player enters
 * the result with on-screen digit keys. onKeyDown routes each center press by state: timeout,
 * rules overlay, success screen, home, or an answer. setupRound and startCountdown begin every
 * round, and input is accepted only while answerReady is true. setupRound's delayed animations set
 * answerReady once the last operand appears, and checkAnswer or resetAfterError reopen it after a
 * digit. A correct round-4 answer ends the game through showSuccess, while an expired 15-second
 * timer ends it with a score of zero.
 */
package com.example.administrator.game.game_activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

public class SSXTC6_7Activity extends BaseGameActivity {

    /**
     * Age logo, loaded once by showHome.
     */
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.ssbb2_3_pic2)
    ImageView ssbb2_3_pic2;
    @BindView(R.id.ssbb2_3_tv)
    TextView ssbb2_3_tv;
    @BindView(R.id.ssbb2_3_left_guize)
    ImageView ssbb23LeftGuize;
    /**
     * Full-screen overlay for the home, rules, error and success pictures; clearing its bitmap
     * uncovers the game board.
     */
    @BindView(R.id.ssbb2_3_pic)
    ImageView ssbb23Pic;
    @BindView(R.id.ssbb2_3_yuansuan_shizhong)
    ImageView ssbb2_3_yuansuan_shizhong;

    @BindView(R.id.ssbb2_3_yuansuan_shizhong_num)
    TextView ssbb2_3_yuansuan_shizhong_num;

    /**
     * Result slots: ssbb23YuansuanJg holds the single answer or first digit, Jg11 the second
     * digit, and Jg1 and Jg12 the error marks over them.
     */
    @BindView(R.id.ssbb2_3_yuansuan_jg)
    ImageView ssbb23YuansuanJg;
    @BindView(R.id.ssbb2_3_yuansuan_jg1)
    ImageView ssbb23YuansuanJg1;

    @BindView(R.id.ssbb2_3_yuansuan_jg11)
    ImageView ssbb23YuansuanJg11;
    @BindView(R.id.ssbb2_3_yuansuan_jg12)
    ImageView ssbb23YuansuanJg12;
    /**
     * Equation row: left-count picture, operator picture and right-count picture, filled by
     * setupRound's delayed callbacks.
     */
    @BindView(R.id.ssbb2_3_yuansuan_left)
    ImageView ssbb23YuansuanLeft;
    @BindView(R.id.ssbb2_3_yuansuan_zhong)
    ImageView ssbb23YuansuanZhong;
    @BindView(R.id.ssbb2_3_yuansuan_right)
    ImageView ssbb23YuansuanRight;
    /**
     * Progress markers, one per cleared round; checkAnswer fills the one matching the stage just
     * won, and showHome clears all four.
     */
    @BindView(R.id.ssbb2_3_left_pic)
    ImageView ssbb23LeftPic;

    @BindView(R.id.ssbb2_3_left_pic1)
    ImageView ssbb23LeftPic1;
    @BindView(R.id.ssbb2_3_left_pic3)
    ImageView ssbb23LeftPic3;
    @BindView(R.id.ssbb2_3_left_pic4)
    ImageView ssbb23LeftPic4;

    /**
     * Digit keys 0 to 9, matched by view id in handleSelection to find which digit the focused key
     * stands for.
     */
    @BindView(R.id.ssbb2_3_sz0)
    ImageView ssbb23Sz0;
    @BindView(R.id.ssbb2_3_sz1)
    ImageView ssbb23Sz1;
    @BindView(R.id.ssbb2_3_sz2)
    ImageView ssbb23Sz2;
    @BindView(R.id.ssbb2_3_sz3)
    ImageView ssbb23Sz3;
    @BindView(R.id.ssbb2_3_sz4)
    ImageView ssbb23Sz4;
    @BindView(R.id.ssbb2_3_sz5)
    ImageView ssbb23Sz5;
    @BindView(R.id.ssbb2_3_sz6)
    ImageView ssbb23Sz6;
    @BindView(R.id.ssbb2_3_sz7)
    ImageView ssbb23Sz7;
    @BindView(R.id.ssbb2_3_sz8)
    ImageView ssbb23Sz8;
    @BindView(R.id.ssbb2_3_sz9)
    ImageView ssbb23Sz9;

    /**
     * Row that receives one inflated item per left operand; ssxtc_ll2 below receives the right
     * operand's items.
     */
    @BindView(R.id.ssxtc_ll1)
    LinearLayout ssxtc_ll1;

    @BindView(R.id.ssxtc_ll2)
    LinearLayout ssxtc_ll2;

    /**
     * 0 is the home screen, 1 to 4 are the rounds, and 5 is the success screen, on which the next
     * center press closes the activity.
     */
    private int stage = 0;
    /**
     * Gate for answer input: false while a round is animating or an answer is being judged, true
     * only when a digit may be entered.
     */
    private boolean answerReady = false;
    /**
     * Starts at 100 and loses 5 per wrong answer, down to a floor of 60; a timeout reports 0
     * instead.
     */
    private int score = 100;
    private boolean showingRules = false;
    /**
     * Set when the round timer runs out, so the next center press returns to the home screen
     * instead of answering.
     */
    private boolean timedOut = false;
    private CountDownTimer countDownTimer;
    /**
     * Obtained lazily on the first key press; setupRound only runs from onKeyDown, so it is set
     * before any round uses it.
     */
    private ThreadLocalRandom random;
    /**
     * Lets answerCount be zeroed only on the first close of the rules overlay.
     */
    private boolean firstRound = true;
    /**
     * Left operand, and also the number of items placed in ssxtc_ll1.
     */
    private int itemCount = 0;
    /**
     * Right operand, and also the number of items placed in ssxtc_ll2.
     */
    private int operandCount = 0;
    private int expectedAnswer = 0;
    // first digit of a two-digit answer
    private String pendingInput = "";
    private AssetManager assetManager;

    /**
     * Returns to the home screen, resetting stage, score, input state and the timeout flag, so the
     * next center press starts round 1 fresh.
     */
    private void showHome() {
        stage = 0;
        score = 100;
        answerReady = false;
        showingRules = false;
        pendingInput = "";
        timedOut = false;
        // The player is released and replaced before each new sound, because a released
        // MediaPlayer cannot be reused.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        assetManager = getResources().getAssets();
        try {
            AssetFileDescriptor aft1 = assetManager.openFd("ssxtc_home.wav");
            // Asset descriptors point into the packaged app, so the offset and length select just
            // this sound's bytes.
            mediaPlayer.setDataSource(aft1.getFileDescriptor(), aft1.getStartOffset(), aft1.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
        GlideUtils.loadImage(ssbb2_3_age, ServerUrls.RES + "upload_puzzle//page/epg/logo_6-7.png");
        GlideUtils.loadImage(ssbb2_3_pic2, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_6-7_bg.jpg");
        GlideUtils.loadImage(ssbb2_3_yuansuan_shizhong, ServerUrls.RES + "upload_puzzle//ssxtc/time.png");
        ssbb2_3_yuansuan_shizhong_num.setText("90");
        ssbb23LeftPic.setImageBitmap(null);
        ssbb23LeftPic1.setImageBitmap(null);
        ssbb23LeftPic3.setImageBitmap(null);
        ssbb23LeftPic4.setImageBitmap(null);
    }

    /**
     * Cancels any previous timer first; otherwise the old timer's onFinish would still fire and
     * end the new round as a timeout.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left shows as 9.
                ssbb2_3_yuansuan_shizhong_num.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timedOut = true;
                GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_error.jpg");
                // A timeout reports a score of 0, whatever score had reached.
                finishGame(0);
            }
        };
        countDownTimer.start();
    }

    /**
     * Stopping the timer first keeps its onFinish from reporting a zero score after the win has
     * been reported.
     */
    private void showSuccess() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finishGame(score);
        GlideUtils.loadImage(ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_4.png");
        // After 500 ms the success picture, final score and sound appear, and stage 5 makes the
        // next center press finish the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stage = 5;
                GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_success.jpg");
                ssbb2_3_tv.setText(String.valueOf(score));
                ssbb2_3_tv.setVisibility(View.VISIBLE);
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    AssetFileDescriptor aft1 = assetManager.openFd("ssxtc_success.wav");
                    mediaPlayer.setDataSource(aft1.getFileDescriptor(), aft1.getStartOffset(), aft1.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Builds one random question and animates it in. answerReady stays false until the last
     * right-hand item has appeared.
     */
    private void setupRound() {
        answerReady = false;
        ssbb23YuansuanJg.setImageBitmap(null);
        ssbb23YuansuanJg1.setImageBitmap(null);
        ssbb23YuansuanJg11.setImageBitmap(null);
        ssbb23YuansuanJg12.setImageBitmap(null);
        ssbb23YuansuanLeft.setImageBitmap(null);
        ssbb23YuansuanZhong.setImageBitmap(null);
        ssbb23YuansuanRight.setImageBitmap(null);
        // Removes the previous round's items so the rows hold only this round's counts.
        ssxtc_ll1.removeAllViews();
        ssxtc_ll2.removeAllViews();
        // 1 = add, 2 = subtract, 3 = multiply, 4 = divide
        final int op = random.nextInt(1, 5);
        int div = 0;
        if (op == 4) {
            // division only uses dividends with small whole-number results
            div = random.nextInt(1, 5);
            // Each divisor choice maps to a dividend that later pairs only with divisors giving a
            // whole quotient: 4, 6, 8 or 9.
            if (div == 1) {
                itemCount = 4;
            } else if (div == 2) {
                itemCount = 6;
            } else if (div == 3) {
                itemCount = 8;
            } else {
                itemCount = 9;
            }
        } else {
            // Other operators use a left operand from 1 to 9, since the upper bound is exclusive.
            itemCount = random.nextInt(1, 10);
        }
        // Item i flashes the focus animation at 300*(i+1) ms, then switches to its static picture
        // 300 ms later. For 3 items that is 300/600, 600/900 and 900/1200 ms.
        for (int i = 0; i < itemCount; i++) {
            View item = View.inflate(SSXTC6_7Activity.this, R.layout.item_ssxtc, null);
            // Copies the loop values into final locals so the anonymous Runnables can capture
            // them.
            final int finalDiv = div;
            final int finalI = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_4.png");
                            // Only the last left item, once static, shows the left count and
                            // operator and picks the right operand, so the equation builds left to
                            // right.
                            if (finalI == itemCount - 1) {
                                GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_" + itemCount + ".gif");
                                if (op == 1) {
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                    // Addition uses 1 to 9 on the right, giving answers from 2 to
                                    // 18; those of 10 and above need two key presses.
                                    operandCount = random.nextInt(1, 10);
                                    expectedAnswer = itemCount + operandCount;
                                } else if (op == 2) {
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_delete.png");
                                    // Subtraction picks a right operand from 1 to itemCount, so
                                    // the answer runs from 0 to itemCount-1 and is never negative.
                                    operandCount = random.nextInt(1, itemCount + 1);
                                    expectedAnswer = itemCount - operandCount;
                                } else if (op == 3) {
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_mul.png");
                                    // Multiplication answers run from 1 to 81.
                                    operandCount = random.nextInt(1, 10);
                                    expectedAnswer = itemCount * operandCount;
                                } else {
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_div.png");
                                    if (finalDiv == 1) {
                                        operandCount = 2;
                                        expectedAnswer = 2;
                                    } else if (finalDiv == 2) {
                                        // For 6 items, a divisor of 3 gives 2 and a divisor of 2
                                        // gives 3.
                                        operandCount = random.nextInt(0, 2) == 0 ? 3 : 2;
                                        expectedAnswer = operandCount == 2 ? 3 : 2;
                                    } else if (finalDiv == 3) {
                                        // For 8 items, a divisor of 2 gives 4 and a divisor of 4
                                        // gives 2.
                                        operandCount = random.nextInt(0, 2) == 0 ? 2 : 4;
                                        expectedAnswer = operandCount == 4 ? 2 : 4;
                                    } else {
                                        operandCount = 3;
                                        expectedAnswer = 3;
                                    }
                                }
                                // Right-hand item timings count from the moment the last left item
                                // turned static, using the same 300 ms stagger.
                                for (int j = 0; j < operandCount; j++) {
                                    View item = View.inflate(SSXTC6_7Activity.this, R.layout.item_ssxtc, null);
                                    final int finalJ = j;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_4_show.png");
                                                    // Input for the round opens only here, when the last
                                                    // right-hand item has turned static and the right
                                                    // count is shown.
                                                    if (finalJ == operandCount - 1) {
                                                        GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_" + operandCount + ".gif");
                                                        answerReady = true;
                                                    }
                                                }
                                            }, 300);
                                        }
                                    }, 300 * (j + 1));
                                    ssxtc_ll2.addView(item);
                                }
                            }
                        }
                    }, 300);
                }
            }, 300 * (i + 1));
            // Items join the row at once; their pictures are set later by the delayed callbacks
            // above.
            ssxtc_ll1.addView(item);
        }
    }

    /**
     * Acts on whichever view holds focus. The rules button works even while input is locked, but a
     * digit is taken only when answerReady is true.
     */
    private void handleSelection() {
        View v = getWindow().getDecorView().findFocus();
        if (v.getId() == R.id.ssbb2_3_left_guize) {
            // Marks the overlay as open so the next center press in onKeyDown closes it instead of
            // answering; the round timer is not touched here.
            showingRules = true;
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            assetManager = getResources().getAssets();
            try {
                AssetFileDescriptor aft1 = assetManager.openFd("ssxtc_home.wav");
                mediaPlayer.setDataSource(aft1.getFileDescriptor(), aft1.getStartOffset(), aft1.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
            return;
        }
        if (!answerReady) {
            return;
        }
        // Locks input before judging, so repeated presses during feedback or the next round's
        // animation are ignored.
        answerReady = false;
        answerCount++;
        // If the focused view is not a digit key, value stays -1 and no answer is checked, but
        // input stays locked and answerCount has still been incremented.
        int value = -1;
        switch (v.getId()) {
            // Keys 0 and 1 call checkAnswer directly; the other digits reach the same call through
            // value below.
            case R.id.ssbb2_3_sz0:
                checkAnswer(0);
                return;
            case R.id.ssbb2_3_sz1:
                checkAnswer(1);
                return;
            case R.id.ssbb2_3_sz2:
                value = 2;
                break;
            case R.id.ssbb2_3_sz3:
                value = 3;
                break;
            case R.id.ssbb2_3_sz4:
                value = 4;
                break;
            case R.id.ssbb2_3_sz5:
                value = 5;
                break;
            case R.id.ssbb2_3_sz6:
                value = 6;
                break;
            case R.id.ssbb2_3_sz7:
                value = 7;
                break;
            case R.id.ssbb2_3_sz8:
                value = 8;
                break;
            case R.id.ssbb2_3_sz9:
                value = 9;
                break;
        }
        if (value >= 0) {
            checkAnswer(value);
        }
    }

    /**
     * Judges one key press. Answers below 10 take a single digit; larger ones take two presses,
     * with the first digit held in pendingInput.
     */
    private void checkAnswer(final int value) {
        if (expectedAnswer < 10) {
            // The entered digit is shown before the comparison, so a wrong digit stays visible
            // until resetAfterError clears it.
            GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + value + ".png");
            if (expectedAnswer == value) {
                // Round 4 is the last, so a correct answer there ends the game rather than
                // starting another round.
                if (stage == 4) {
                    showSuccess();
                } else {
                    playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                    ImageView imageview = null;
                    if (stage == 1) {
                        imageview = ssbb23LeftPic;
                    } else if (stage == 2) {
                        imageview = ssbb23LeftPic1;
                    } else if (stage == 3) {
                        imageview = ssbb23LeftPic3;
                    } else {
                        imageview = ssbb23LeftPic4;
                    }
                    // Marks the round just won: stage 2 loads ssxtc_plan_2 into ssbb23LeftPic1.
                    GlideUtils.loadImage(imageview, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_" + stage + ".png");
                    // stage is raised only inside this delayed run, so the progress marker above
                    // still refers to the finished round; the 500 ms also leaves the correct sound
                    // and marker visible before the board is cleared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stage++;
                            setupRound();
                            // Each round gets a fresh 15-second timer; startCountdown cancels the
                            // one still running.
                            startCountdown();
                        }
                    }, 500);
                }
            } else {
                // Unlike the two-digit branch, no error sound is played here.
                GlideUtils.loadImage(ssbb23YuansuanJg1, ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                resetAfterError();
            }
        } else {
            // two-digit answers are entered one digit at a time
            if (TextUtils.isEmpty(pendingInput)) {
                // Stores the first digit and reopens input at once, since only the second press
                // completes the answer.
                pendingInput = String.valueOf(value);
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + value + ".png");
                answerReady = true;
            } else {
                GlideUtils.loadImage(ssbb23YuansuanJg11, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + value + ".png");
                // Digits are joined as text, so "1" and 2 give 12; a leading 0 gives a one-digit
                // number that can never match an answer of 10 or more.
                if (expectedAnswer == Integer.valueOf(pendingInput + value)) {
                    pendingInput = "";
                    if (stage == 4) {
                        showSuccess();
                    } else {
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        ImageView imageview = null;
                        if (stage == 1) {
                            imageview = ssbb23LeftPic;
                        } else if (stage == 2) {
                            imageview = ssbb23LeftPic1;
                        } else if (stage == 3) {
                            imageview = ssbb23LeftPic3;
                        } else {
                            imageview = ssbb23LeftPic4;
                        }
                        GlideUtils.loadImage(imageview, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_" + stage + ".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage++;
                                setupRound();
                                startCountdown();
                            }
                        }, 500);
                    }
                } else {
                    GlideUtils.loadImage(ssbb23YuansuanJg1, ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                    GlideUtils.loadImage(ssbb23YuansuanJg12, ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                    // Both digits are cleared, so the player must enter the whole two-digit answer
                    // again.
                    resetAfterError();
                    playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                }
            }
        }
    }

    /**
     * Penalises a wrong answer and, after 500 ms, clears the result slots and reopens input for
     * the same question, since expectedAnswer is unchanged.
     */
    private void resetAfterError() {
        // Deducts only while above 60, so eight wrong answers take 100 to 60, and the score stays
        // there.
        if (score > 60) {
            score -= 5;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssbb23YuansuanJg.setImageBitmap(null);
                ssbb23YuansuanJg1.setImageBitmap(null);
                ssbb23YuansuanJg11.setImageBitmap(null);
                ssbb23YuansuanJg12.setImageBitmap(null);
                pendingInput = "";
                answerReady = true;
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ssxtc3_4);
        // Views must be bound before showHome, which loads images into them.
        ButterKnife.bind(this);
        showHome();
        resetStartTime();
    }

    @Override
    protected void onDestroy() {
        // Stops the round timer so no tick or finish callback runs after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ThreadLocalRandom.current() is tied to the calling thread; here that is the main thread,
        // where the Handler callbacks that use it also run.
        if (random == null) {
            random = ThreadLocalRandom.current();
        }
        switch (keyCode) {
            // Enter is deliberately ignored and passed straight to the base handler.
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Checks run in priority order: timeout, then the rules overlay, then the success
                // screen, then home, and only then an answer.
                if (timedOut) {
                    showHome();
                } else if (showingRules) {
                    // answerCount is reset only the first time the rules screen is closed.
                    if (firstRound) {
                        answerCount = 0;
                        firstRound = false;
                    }
                    // Closing the overlay does not start or resume anything; at stage 0 the next
                    // press starts round 1.
                    showingRules = false;
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                } else if (stage == 5) {
                    finish();
                } else if (stage == 0) {
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                    stage = 1;
                    setupRound();
                    startCountdown();
                } else {
                    // Hides any overlay before the focused key is handled.
                    ssbb23Pic.setImageBitmap(null);
                    handleSelection();
                }
        }
        // Every key, handled or not, is also passed to the base handler, so keys such as back keep
        // their default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
