/*
 * Runs a timed addition game on the remote's center key: a home screen, four rounds, then a score
 * screen. onKeyDown routes each center press by state flags and stage to one of several actions:
 * reset(), closing the rules picture, finishing, starting round 1 with a 90-second CountDownTimer,
 * or inputEvent(), which reads the focused digit button. showRound() draws two random counts of
 * pictures with chained Handler delays, sets targetSum and only then opens okInput. inputEvent()
 * checks one- or two-digit answers, calls penalize() on a miss, and either advances to the next
 * round or calls showSuccess(). All game state lives in fields shared by these callbacks.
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

/**
 * 数字加法游戏页面（5-6岁）
 */
public class SSXTC5_6Activity extends BaseGameActivity {
    private AssetManager am;
    /**
     * stage is 0 on the home screen, 1 to 4 during the rounds and 5 on the success screen; score
     * starts at 100 and only penalize() lowers it.
     */
    private int stage = 0, score = 100;
    /**
     * countdownEnded is checked first in onKeyDown, so once time runs out the next center press
     * always resets; firstLack stays true until the rules picture is first closed.
     */
    private boolean hideGuide = false, countdownEnded = false, firstLack = true;
    /**
     * Gate for answers: false while a round's pictures are still animating and right after each
     * press, so digits are ignored until showRound or penalize sets it back.
     */
    private boolean okInput = false;
    private int leftCount = 0, rightCount = 0;
    /**
     * Fetched lazily on the first key press; showRound is only reached after a key press, so it is
     * set by then.
     */
    private ThreadLocalRandom rng;
    private CountDownTimer countDownTimer;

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
    @BindView(R.id.ssbb2_3_yuansuan_left)
    ImageView ssbb23YuansuanLeft;
    @BindView(R.id.ssbb2_3_yuansuan_zhong)
    ImageView ssbb23YuansuanZhong;
    @BindView(R.id.ssbb2_3_yuansuan_right)
    ImageView ssbb23YuansuanRight;
    @BindView(R.id.ssbb2_3_yuansuan_jg)
    ImageView ssbb23YuansuanJg;
    @BindView(R.id.ssbb2_3_yuansuan_jg1)
    ImageView ssbb23YuansuanJg1;
    @BindView(R.id.ssbb2_3_left_pic)
    ImageView ssbb23LeftPic;
    @BindView(R.id.ssbb2_3_left_pic1)
    ImageView ssbb23LeftPic1;
    @BindView(R.id.ssbb2_3_left_pic3)
    ImageView ssbb23LeftPic3;
    @BindView(R.id.ssbb2_3_left_pic4)
    ImageView ssbb23LeftPic4;
    @BindView(R.id.ssbb2_3_left_guize)
    ImageView ssbb23LeftGuize;
    @BindView(R.id.ssbb2_3_pic)
    ImageView ssbb23Pic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.ssbb2_3_tv)
    TextView ssbb2_3_tv;
    @BindView(R.id.ssbb2_3_pic2)
    ImageView ssbb2_3_pic2;
    @BindView(R.id.ssbb2_3_yuansuan_jg11)
    ImageView ssbb23YuansuanJg11;
    @BindView(R.id.ssbb2_3_yuansuan_jg12)
    ImageView ssbb23YuansuanJg12;
    @BindView(R.id.ssbb2_3_yuansuan_shizhong)
    ImageView ssbb2_3_yuansuan_shizhong;
    @BindView(R.id.ssbb2_3_yuansuan_shizhong_num)
    TextView ssbb2_3_yuansuan_shizhong_num;
    @BindView(R.id.ssxtc_ll1)
    LinearLayout ssxtc_ll1;
    @BindView(R.id.ssxtc_ll2)
    LinearLayout ssxtc_ll2;
    /**
     * leftCount plus rightCount, from 2 to 18; set inside showRound's delayed callback, not when
     * showRound starts.
     */
    private int targetSum = 0;
    /**
     * Tens digit typed so far for a two-digit answer, empty when none is pending.
     */
    private String firstDigit = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the act_ssxtc3_4 layout, so it must hold every id bound above, including the
        // extra result and clock views, or ButterKnife.bind throws.
        setContentView(R.layout.act_ssxtc3_4);
        ButterKnife.bind(this);
        // Leaves stage at 0 with the home sound and pictures, so the first center press starts
        // round 1.
        reset();
        resetStartTime();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from loading images and calling finishGame(0) after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rng == null) {
            rng = ThreadLocalRandom.current();
        }
        int keyCodes = keyCode;
        // ENTER is skipped, and inside the switch only DPAD_CENTER acts; every key still goes on
        // to the base class.
        if (keyCodes != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Branch order matters: a timed-out game resets before anything else, and an
                    // open rules picture closes before stage 5, stage 0 or digit input is
                    // considered.
                    if (countdownEnded) {
                        reset();
                    } else if (hideGuide) {
                        // The first time the guide is closed, answerCount is reset, so guide
                        // opening does not count towards operations.
                        if (firstLack) {
                            answerCount = 0;
                            firstLack = false;
                        }
                        hideGuide = false;
                        ssbb23Pic.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else if (stage == 5) {
                        finish();
                    } else if (stage == 0) {
                        ssbb23Pic.setImageBitmap(null);
                        mediaPlayer.stop();
                        // Round 1 and the 90-second timer start together; later rounds run on the
                        // same timer.
                        stage = 1;
                        showRound();
                        startCountdown();
                    } else {
                        // Stages 1 to 4: the big picture is cleared, then the focused button is
                        // read.
                        ssbb23Pic.setImageBitmap(null);
                        inputEvent();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void reset() {
        // Clears the answer, guide and timeout state so the next center press takes the stage 0
        // branch.
        stage = 0;
        score = 100;
        okInput = false;
        hideGuide = false;
        firstDigit = "";
        countdownEnded = false;
        // Each reset releases the previous MediaPlayer and makes a new one.
        mediaPlayer.release();
        mediaPlayer =new MediaPlayer();
        am=getResources().getAssets();
        try {
            AssetFileDescriptor afd = am.openFd("ssxtc_home.wav");
            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Pictures come from the remote base ServerUrls.RES via GlideUtils, while the sound here
        // comes from bundled assets.
        GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
        GlideUtils.loadImage(ssbb2_3_pic2,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_5-6_bg.jpg");
        GlideUtils.loadImage(ssbb2_3_yuansuan_shizhong,ServerUrls.RES + "upload_puzzle//ssxtc/time.png");
        // Shows the full 90 seconds until startCountdown's first tick replaces it.
        ssbb2_3_yuansuan_shizhong_num.setText("90");
        ssbb23LeftPic.setImageBitmap(null);
        ssbb23LeftPic1.setImageBitmap(null);
        ssbb23LeftPic3.setImageBitmap(null);
        ssbb23LeftPic4.setImageBitmap(null);
    }

    private void startCountdown() {
        // 90,000 ms, ticking every 1,000 ms; the display uses whole seconds by integer division,
        // e.g. 45,600 ms left shows 45.
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ssbb2_3_yuansuan_shizhong_num.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                // Set before finishGame(0) so the next center press resets instead of reading
                // input; a timeout records a score of 0.
                countdownEnded = true;
                GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_error.jpg");
                finishGame(0);
            }
        }.start();
    }

    private void showRound() {
        // Closed at the start so no answer is taken until the last right-hand picture has settled.
        okInput = false;
        ssbb23YuansuanJg.setImageBitmap(null);
        ssbb23YuansuanJg1.setImageBitmap(null);
        ssbb23YuansuanJg11.setImageBitmap(null);
        ssbb23YuansuanJg12.setImageBitmap(null);
        ssbb23YuansuanLeft.setImageBitmap(null);
        ssbb23YuansuanZhong.setImageBitmap(null);
        ssbb23YuansuanRight.setImageBitmap(null);
        // Both rows are emptied so item views from the previous round do not pile up.
        ssxtc_ll1.removeAllViews();
        ssxtc_ll2.removeAllViews();

        // nextInt(1, 10) excludes 10, so each side holds 1 to 9 pictures.
        leftCount = rng.nextInt(1, 10);
        for (int i = 0; i < leftCount; i++) {
            View itemView = View.inflate(this, R.layout.item_ssxtc, null);
            int finalI = i;
            // Left item i blinks at (i+1)*300 ms and settles 300 ms later; with leftCount 3 the
            // items blink at 300, 600 and 900 ms, and the last one settles at 1,200 ms.
            new Handler().postDelayed(() -> {
                GlideUtils.loadImage((ImageView) itemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                new Handler().postDelayed(() -> {
                    GlideUtils.loadImage((ImageView) itemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_1.png");
                    // Only the last left item builds the right side, so rightCount and targetSum
                    // are set only once the left row is done; until then targetSum still holds the
                    // previous round's value, but okInput blocks answers.
                    if (finalI == leftCount - 1) {
                        GlideUtils.loadImage(ssbb23YuansuanLeft,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_" + leftCount + ".gif");
                        rightCount = rng.nextInt(1, 10);
                        targetSum = leftCount + rightCount;
                        for (int j = 0; j < rightCount; j++) {
                            View rightItemView = View.inflate(this, R.layout.item_ssxtc, null);
                            int finalJ = j;
                            // Right items use the same timing, counted from when the last left
                            // item settles; with rightCount 2 they settle 600 and 900 ms after
                            // that.
                            new Handler().postDelayed(() -> {
                                GlideUtils.loadImage((ImageView) rightItemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                new Handler().postDelayed(() -> {
                                    GlideUtils.loadImage((ImageView) rightItemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_1_show.png");
                                    if (finalJ == rightCount - 1) {
                                        GlideUtils.loadImage(ssbb23YuansuanRight,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_" + rightCount + ".gif");
                                        // Answers are accepted only from this point.
                                        okInput = true;
                                    }
                                }, 300);
                            }, (j + 1) * 300);
                            // Views are added at once and stay blank until their delayed images
                            // load.
                            ssxtc_ll2.addView(rightItemView);
                        }
                    }
                }, 300);
            }, (i + 1) * 300);
            ssxtc_ll1.addView(itemView);
        }
    }

    private void inputEvent() {
        // The view that has focus decides the action, so a center press acts on whichever button
        // the D-pad last reached.
        View currentFocus = getWindow().getDecorView().findFocus();
        int id = currentFocus.getId();
        // The rules button works even while okInput is false, and it sets hideGuide so the next
        // center press closes it.
        if (id == R.id.ssbb2_3_left_guize) {
            hideGuide = true;
            mediaPlayer.release();
            mediaPlayer=new MediaPlayer();
            am=getResources().getAssets();
            try {
                AssetFileDescriptor afd = am.openFd("ssxtc_home.wav");
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
        } else if (okInput) {
            // Cleared first so a second press cannot be judged at the same time; paths that expect
            // more input set it again, either at once or after a delay.
            okInput = false;
            // Counts every press taken here, with each digit of a two-digit answer counted
            // separately.
            answerCount++;
            int inputValue;
            switch (id) {
                case R.id.ssbb2_3_sz0:
                    inputValue = 0;
                    break;
                case R.id.ssbb2_3_sz1:
                    inputValue = 1;
                    break;
                case R.id.ssbb2_3_sz2:
                    inputValue = 2;
                    break;
                case R.id.ssbb2_3_sz3:
                    inputValue = 3;
                    break;
                case R.id.ssbb2_3_sz4:
                    inputValue = 4;
                    break;
                case R.id.ssbb2_3_sz5:
                    inputValue = 5;
                    break;
                case R.id.ssbb2_3_sz6:
                    inputValue = 6;
                    break;
                case R.id.ssbb2_3_sz7:
                    inputValue = 7;
                    break;
                case R.id.ssbb2_3_sz8:
                    inputValue = 8;
                    break;
                case R.id.ssbb2_3_sz9:
                    inputValue = 9;
                    break;
                // Any other focused view ends the handling here.
                default:
                    return;
            }
            // 两位数答案处理
            if (targetSum >= 10) {
                // First digit of a two-digit sum: it is stored, input reopens and the digit is
                // shown without being judged.
                if (TextUtils.isEmpty(firstDigit)) {
                    firstDigit = String.valueOf(inputValue);
                    okInput = true;
                    GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + inputValue + ".png");
                    return;
                } else {
                    GlideUtils.loadImage(ssbb23YuansuanJg11,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + inputValue + ".png");
                    // The digits are joined as text and parsed, e.g. firstDigit "1" and 3 give 13;
                    // a leading 0 gives "05", i.e. 5, which never matches a sum of 10 or more.
                    int finalInputValue = (Integer.valueOf(firstDigit + inputValue));
                    if (targetSum != finalInputValue) {
                        GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                        GlideUtils.loadImage(ssbb23YuansuanJg12,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                        // A wrong two-digit answer marks both digits and plays the error sound;
                        // penalize clears firstDigit so the next try starts again from the tens
                        // digit.
                        penalize();
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        return;
                    }
                    // Cleared on success so the next round's first press is read as a tens digit
                    // again.
                    firstDigit = "";
                }
            } else {
                GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_" + inputValue + ".png");
                if (targetSum != inputValue) {
                    GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                    // A wrong single digit is penalized the same way, but without the error sound.
                    penalize();
                    return;
                }
            }

            // Round 4 is the last, so a correct answer there ends the game instead of advancing.
            if (stage == 4) {
                showSuccess();
            } else {
                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                // Progress mark for the round just solved: rounds 1, 2 and 3 use LeftPic, LeftPic1
                // and LeftPic3, while showSuccess loads LeftPic4.
                ImageView miniMap = stage == 1 ? ssbb23LeftPic :
                        stage == 2 ? ssbb23LeftPic1 :
                                stage == 3 ? ssbb23LeftPic3 : ssbb23LeftPic4;
                GlideUtils.loadImage(miniMap,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_" + stage + ".png");
                // okInput stays false during this 500 ms pause, so the next round cannot be
                // answered early.
                new Handler().postDelayed(() -> {
                    stage++;
                    showRound();
                }, 500);
            }
        }
    }

    private void penalize() {
        // Score drops by 5 only while above 60: 100, 95, …, 65, then 60, where it stays; eight
        // misses reach that floor.
        int fraction = 5;
        if (score > 60) {
            score -= fraction;
        }
        // After 500 ms, long enough to show the error marks, the result slots and any pending tens
        // digit are cleared and input reopens.
        new Handler().postDelayed(() -> {
            ssbb23YuansuanJg.setImageBitmap(null);
            ssbb23YuansuanJg1.setImageBitmap(null);
            ssbb23YuansuanJg11.setImageBitmap(null);
            ssbb23YuansuanJg12.setImageBitmap(null);
            firstDigit = "";
            okInput = true;
        }, 500);
    }

    private void showSuccess() {
        // Cancelled so onFinish cannot later overwrite the win with finishGame(0) and the timeout
        // state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The score is recorded at once; the success screen follows 500 ms later.
        finishGame(score);
        GlideUtils.loadImage(ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_4.png");
        new Handler().postDelayed(() -> {
            // Stage 5 makes the next center press close the activity.
            stage = 5;
            GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_success.jpg");
            ssbb2_3_tv.setText(String.valueOf(score));
            ssbb2_3_tv.setVisibility(View.VISIBLE);
            mediaPlayer.release();
            mediaPlayer=new MediaPlayer();
            am=getResources().getAssets();
            try {
                AssetFileDescriptor afd = am.openFd("ssxtc_success.wav");
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, 500);
    }
}
