/*
 * A counting game for a D-pad remote that runs four add-or-subtract rounds and then shows a score.
 * Center presses drive the flow through stage: 0 shows the home picture, 1 to 4 are rounds, and 5
 * is the result screen. showRound animates two rows of items, picks the operand counts and stores
 * the sum or difference in answerIndex. It then opens answering by setting answerReady.
 * checkAnswer compares the focused digit with answerIndex, and either moves to the next stage or
 * calls penalize, which lowers score and opens answering again after 500 ms. Sounds come from
 * asset files or from URLs through playMusic, and pictures load through GlideUtils.
 */
package com.example.administrator.game.game_activity;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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
 * Activity state lives in the fields below and is changed only on the main thread, by key presses
 * and by Handler callbacks created from them.
 */
public class SSXTC4_5Activity extends BaseGameActivity {

    //<editor-fold desc="View Bindings">
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.ssbb2_3_pic2)
    ImageView ssbb2_3_pic2;
    @BindView(R.id.ssbb2_3_tv)
    TextView ssbb2_3_tv;
    @BindView(R.id.ssbb2_3_pic)
    ImageView ssbb23Pic;
    @BindView(R.id.ssbb2_3_left_guize)
    ImageView ssbb23LeftGuize;
    /**
     * The four progress images fill in order: stage 1 uses ssbb23LeftPic, 2 uses ssbb23LeftPic1, 3
     * uses ssbb23LeftPic3, and 4 uses ssbb23LeftPic4 (also filled by showSuccess).
     */
    @BindView(R.id.ssbb2_3_left_pic)
    ImageView ssbb23LeftPic;
    @BindView(R.id.ssbb2_3_left_pic3)
    ImageView ssbb23LeftPic3;
    @BindView(R.id.ssbb2_3_left_pic1)
    ImageView ssbb23LeftPic1;
    @BindView(R.id.ssbb2_3_left_pic4)
    ImageView ssbb23LeftPic4;
    /**
     * The two result views are cleared by showRound and by the delayed part of penalize, so a
     * wrong guess's total and error mark last about 500 ms.
     */
    @BindView(R.id.ssbb2_3_yuansuan_jg)
    ImageView ssbb23YuansuanJg;
    @BindView(R.id.ssbb2_3_yuansuan_jg1)
    ImageView ssbb23YuansuanJg1;
    @BindView(R.id.ssbb2_3_yuansuan_left)
    ImageView ssbb23YuansuanLeft;
    @BindView(R.id.ssbb2_3_yuansuan_zhong)
    ImageView ssbb23YuansuanZhong;
    @BindView(R.id.ssbb2_3_yuansuan_right)
    ImageView ssbb23YuansuanRight;
    /**
     * The ten digit buttons sz0 to sz9 are the answer keys; checkAnswer maps the id of the focused
     * one to the digit it stands for.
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
     * The first row holds the starting items of a round and the second holds the added or removed
     * ones; both are emptied at the start of every round.
     */
    @BindView(R.id.ssxtc_ll1)
    LinearLayout ssxtc_ll1;
    @BindView(R.id.ssxtc_ll2)
    LinearLayout ssxtc_ll2;
    //</editor-fold>

    //题目所在的环节
    private int stage = 0;
    //是否可作答
    private boolean answerReady = false;

    //随机数生成器
    private ThreadLocalRandom random;
    //当前分数
    private int score = 100;
    //标记是否在主页
    private boolean onHomeScreen = false;
    //标记是否刚刚启动应用
    private boolean firstLaunch = true;

    //初始物品个数
    private int itemCount = 0;
    //加物品或减物品的个数
    private int changeCount = 0;
    //答案对应的SZ位
    private int answerIndex = 0;

    //剩余增加和减少的环节数
    private int addsLeft = 2;
    /**
     * Together with addsLeft this caps the four rounds at two of each kind: once one counter hits
     * zero, showRound forces the other mode.
     */
    private int deletesLeft = 2;
    //标记是加物品还是减物品环节
    private boolean addMode = false;

    /**
     * Looked up again before each asset sound is opened.
     */
    private AssetManager assets;

    //<editor-fold desc="环节">
    private void showSuccess() {
        // The final score goes to finishGame right away, before the 500 ms delay, so penalties can
        // no longer change it.
        finishGame(score);
        GlideUtils.loadImage(ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_4.png");
        // stage becomes 5 only inside this callback, so a center press during the delay still
        // reaches checkAnswer, where answerReady (already false) stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stage = 5;
                GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_success.jpg");
                ssbb2_3_tv.setText(String.valueOf(score));
                ssbb2_3_tv.setVisibility(View.VISIBLE);
                //播放成功音效
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assets = getResources().getAssets();
                try {
                    AssetFileDescriptor fileDescriptor= assets.openFd("ssxtc_success.wav");
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    // On an IOException the trace is only printed; the result screen and score
                    // stay visible without sound.
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Builds one round: it clears the old round, picks add or subtract and the starting count,
     * then chains timed callbacks that reveal the items one by one and finally set answerIndex and
     * answerReady.
     */
    private void showRound() {
        // Answering stays closed for the whole animation; only the callback for the last
        // second-row item reopens it.
        answerReady = false;
        ssbb23YuansuanJg.setImageBitmap(null);
        ssbb23YuansuanJg1.setImageBitmap(null);
        ssbb23YuansuanLeft.setImageBitmap(null);
        ssbb23YuansuanZhong.setImageBitmap(null);
        ssbb23YuansuanRight.setImageBitmap(null);
        // Leftover item views from the previous round are dropped here, before the new ones are
        // inflated.
        ssxtc_ll1.removeAllViews();
        ssxtc_ll2.removeAllViews();
        // With addsLeft=2 and deletesLeft=2 the first rounds are a coin flip. For example, after
        // two adds addsLeft is 0, so both remaining rounds are subtractions.
        if (addsLeft == 0) {
            addMode = false;
        } else if (deletesLeft == 0) {
            addMode = true;
        } else {
            addMode = 0 == random.nextInt(0, 2);
        }
        if (addMode) {
            addsLeft--;
            // nextInt's upper bound is exclusive, so an add round starts with 1 to 8 items,
            // leaving room to add at least one without passing 9. A subtract round starts with 1
            // to 9.
            itemCount = random.nextInt(1, 9);
        } else {
            deletesLeft--;
            itemCount = random.nextInt(1, 10);
        }
        // Item i starts its focus animation at 300*(i+1) ms and switches to the still picture 300
        // ms later. With itemCount=3 the pictures settle at 600, 900 and 1200 ms.
        for (int i = 0; i < itemCount; i++) {
            View item = View.inflate(this, R.layout.item_ssxtc, null);
            // Copied into a final local so the delayed callback can tell whether it belongs to the
            // last item.
            final int index = i;
            //显示单个物品
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlideUtils.loadImage((ImageView) item.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_4.png");
                            //全部显示完毕后开始加或者减的环节
                            if(index == itemCount-1){
                                GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_"+itemCount+".gif");
                                if(addMode){
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                    // Adding draws 1 to 9-itemCount, which keeps the sum at most 9
                                    // and so within the sz0 to sz9 keys. For example, itemCount=6
                                    // gives changeCount 1 to 3 and answerIndex 7 to 9.
                                    changeCount = random.nextInt(1, 9-itemCount+1);
                                    answerIndex = itemCount+changeCount;
                                }else{
                                    GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_delete.png");
                                    // Subtracting draws 1 to itemCount, so the difference is never
                                    // negative. For example, itemCount=4 gives changeCount 1 to 4
                                    // and answerIndex 3 down to 0.
                                    changeCount = random.nextInt(1, itemCount+1);
                                    answerIndex = itemCount-changeCount;
                                }

                                // The second row uses the same 300 ms steps, counted from when the
                                // first row finished. With 3 starting items and changeCount=2,
                                // answering opens about 2100 ms after showRound.
                                for (int j = 0; j < changeCount; j++) {
                                    View inflate = View.inflate(SSXTC4_5Activity.this, R.layout.item_ssxtc, null);
                                    final int index1 = j;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            GlideUtils.loadImage((ImageView) inflate.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlideUtils.loadImage((ImageView) inflate.findViewById(R.id.item_ssxtc_iv), ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_4_show.png");
                                                    // The right operand and answerReady are set only
                                                    // when the last added or removed item settles.
                                                    if(index1 == changeCount-1){
                                                        GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_"+changeCount+".gif");
                                                        answerReady = true;
                                                    }
                                                }
                                            }, 300);
                                        }
                                    }, 300 * (j + 1));

                                    // The view joins the row at once but stays blank until its
                                    // callback loads a picture.
                                    ssxtc_ll2.addView(inflate);
                                }
                            }
                        }
                    }, 300);
                }
            }, 300 * (i + 1));

            // Added right away, like the second row; only the picture loading is delayed.
            ssxtc_ll1.addView(item);
        }
    }

    /**
     * 校验答案
     */
    private void checkAnswer() {
        //获取焦点
        View focusView = getWindow().getDecorView().findFocus();

        //点击指南
        if (focusView.getId() == R.id.ssbb2_3_left_guize) {
            // The guide key works even while answering is closed and leaves stage, score and
            // answerReady unchanged. onKeyDown clears onHomeScreen on the next center press.
            onHomeScreen = true;
            //播放指南
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            assets = getResources().getAssets();
            try {
                AssetFileDescriptor fileDescriptor= assets.openFd("ssxtc_home.wav");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
            return;
        }
        // Presses made during an animation or a feedback delay are ignored here without counting
        // as answers.
        if (!answerReady) {
            return;
        }
        // Closed at once so repeated presses can't be scored twice; penalize or the next showRound
        // opens answering again.
        answerReady = false;
        // answerCount belongs to the base class and counts every judged press, right or wrong.
        answerCount++;
        // Every digit case follows one pattern: show that digit as the result, then on a match
        // either finish the game at stage 4 or mark progress and start the next stage. A mismatch
        // breaks out to the error handling after the switch.
        switch (focusView.getId()) {
            case R.id.ssbb2_3_sz0: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_0.png");
                if (answerIndex == 0) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        // The nested conditional chooses the progress view for the current stage,
                        // and the plan picture number equals stage, so stage 2 fills
                        // ssbb23LeftPic1 with ssxtc_plan_2.png.
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        // The 500 ms pause keeps the chosen digit and the progress mark on screen
                        // before showRound clears the result views.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz1: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_1.png");
                if (answerIndex == 1) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz2: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_2.png");
                if (answerIndex == 2) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz3: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_3.png");
                if (answerIndex == 3) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz4: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_4.png");
                if (answerIndex == 4) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz5: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_5.png");
                if (answerIndex == 5) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz6: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_6.png");
                if (answerIndex == 6) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz7: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_7.png");
                if (answerIndex == 7) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz8: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_8.png");
                if (answerIndex == 8) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            case R.id.ssbb2_3_sz9: {
                GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_9.png");
                if (answerIndex == 9) {
                    if (stage == 4) {
                        showSuccess();
                        return;
                    } else {
                        //播放正确音效
                        playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                        GlideUtils.loadImage(stage==1?ssbb23LeftPic:stage==2?ssbb23LeftPic1:stage==3?ssbb23LeftPic3:ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = stage + 1;
                                showRound();
                            }
                        }, 500);
                        return;
                    }

                }
                break;
            }
            // Any other focused view ends the press here with no error mark and no score change.
            default:
            {
                return;
            }
        }
        // Reached only when a digit key was pressed and did not match answerIndex.
        GlideUtils.loadImage(ssbb23YuansuanJg1, ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
        penalize();

        //播放错误音效
        playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
    }

    /**
     * Lowers score for a wrong answer and, after 500 ms, clears the result views and lets the
     * player try the same round again.
     */
    private void penalize() {
        // The score drops by 5 only while it is above 60, so it never goes below 60. From 100,
        // eight wrong answers bring it to 60, and later ones leave it there.
        if (score > 60) {
            score = score - 5;
        }
        // answerIndex and stage are left unchanged, so the next press is judged against the same
        // round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssbb23YuansuanJg.setImageBitmap(null);
                ssbb23YuansuanJg1.setImageBitmap(null);
                answerReady = true;
            }
        }, 500);
    }
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the home screen at stage 0; no round starts until the first center press.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ssxtc3_4);
        ButterKnife.bind(this);
        // resetStartTime is inherited; it is called here, before any round is played.
        resetStartTime();

        // The inherited player is released and replaced so the home guide sound can play from the
        // assets.
        mediaPlayer.release();

        mediaPlayer = new MediaPlayer();
        assets = getResources().getAssets();
        try {
            AssetFileDescriptor fileDescriptor= assets.openFd("ssxtc_home.wav");
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The home picture covers the game area until a center press clears it.
        GlideUtils.loadImage(ssbb23Pic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
        GlideUtils.loadImage(ssbb2_3_age, ServerUrls.RES + "upload_puzzle//page/epg/logo_4-5.png");
        GlideUtils.loadImage(ssbb2_3_pic2, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_3-4_bg.jpg");
    }

    /**
     * Handles remote keys: center starts the game, leaves the guide, closes the result screen or
     * submits an answer, depending on state.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The random source is fetched on the first key press, which always comes before the first
        // showRound, so the round code never sees it null.
        if (random == null) {
            random = ThreadLocalRandom.current();
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Leaving the guide returns here without judging an answer, so stage and the
                // current round continue as they were.
                if (onHomeScreen) {
                    // answerCount is reset only once, the first time the guide is left, so
                    // answerCount made before that are not counted.
                    if (firstLaunch) {
                        answerCount = 0;
                        firstLaunch = false;
                    }
                    onHomeScreen = false;
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                    return super.onKeyDown(keyCode, event);
                }
                // Stage 5 is set only by showSuccess, so this press closes the activity from the
                // result screen.
                if (stage == 5) {

                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                // Stage 0 exists only before the first round; starting sets stage to 1 before
                // showRound so progress and success checks line up.
                if (stage == 0) {
                    //开始游戏
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                    stage = 1;
                    showRound();
                    return super.onKeyDown(keyCode, event);
                }
                //游戏进行中
                ssbb23Pic.setImageBitmap(null);
                // Every other center press in stages 1 to 4 is judged by checkAnswer against the
                // focused view.
                checkAnswer();

                break;
            // Enter gets no game handling and goes to the base class like any other key.
            case KeyEvent.KEYCODE_ENTER:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
