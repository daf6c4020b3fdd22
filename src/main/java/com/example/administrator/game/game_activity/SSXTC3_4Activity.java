/*
 * Runs a four-round counting game driven by the remote's center key: a home screen with music,
 * then four addition or subtraction problems drawn as animated rows of pictures, then a score
 * screen. onKeyDown routes each center press using the shared stage and showingRules fields. A
 * press can start the first round, close the rules page, close the activity, or pass the focused
 * button to handleAnswerFocus. nextRound builds a problem and animates both operand rows through
 * chained Handler callbacks, and only its last callback sets canAnswer, so digit presses are
 * ignored until the animation ends. A correct digit raises stage and calls nextRound again after
 * 500 ms, a wrong one goes through onWrongAnswer, and a correct answer in round 4 goes to
 * showSuccess, which reports the score and sets stage to 5.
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
 * The stage field is the state machine: 0 is the home screen, 1 to 4 are the rounds in play, and 5
 * is the score screen, where the next center press closes the activity. Every Handler here is
 * created on the UI thread from a key event or another callback, so key handling and all delayed
 * steps run on one thread and share the fields without locking.
 */
public class SSXTC3_4Activity extends BaseGameActivity {

    /**
     * Fetched again each time a bundled wav is opened; it is used for nothing else.
     */
    private AssetManager assetManager;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.ssbb2_3_pic2)
    ImageView ssbb2_3_pic2;

    @BindView(R.id.ssbb2_3_pic)
    ImageView ssbb23Pic;
    /**
     * Result slot showing the digit the player picked; ssbb23YuansuanJg1 shows the error animation
     * after a wrong pick. nextRound and onWrongAnswer clear both.
     */
    @BindView(R.id.ssbb2_3_yuansuan_jg)
    ImageView ssbb23YuansuanJg;
    @BindView(R.id.ssbb2_3_yuansuan_jg1)
    ImageView ssbb23YuansuanJg1;
    /**
     * Equation row: the left slot shows the first count, zhong shows the plus or minus sign and
     * right shows the second count, all filled in by nextRound's callbacks.
     */
    @BindView(R.id.ssbb2_3_yuansuan_left)
    ImageView ssbb23YuansuanLeft;
    @BindView(R.id.ssbb2_3_yuansuan_zhong)
    ImageView ssbb23YuansuanZhong;
    @BindView(R.id.ssbb2_3_yuansuan_right)
    ImageView ssbb23YuansuanRight;
    /**
     * Rules button; when it has focus, a center press opens the rules page instead of answering.
     */
    @BindView(R.id.ssbb2_3_left_guize)
    ImageView ssbb23LeftGuize;
    /**
     * Progress pictures, one per round: rounds 1, 2 and 3 fill ssbb23LeftPic, ssbb23LeftPic1 and
     * ssbb23LeftPic3 on a correct pick, and showSuccess fills ssbb23LeftPic4 for round 4.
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
     * Holds the final score; it is made visible only on the score screen.
     */
    @BindView(R.id.ssbb2_3_tv)
    TextView ssbb2_3_tv;
    /**
     * Digit buttons 0 to 9. handleAnswerFocus reads which one has focus and compares its digit
     * with answerIndex.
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
     * Row that gets one inflated item for each unit of the first operand.
     */
    @BindView(R.id.ssxtc_ll1)
    LinearLayout ssxtc_ll1;


    /**
     * Row for the second operand's items, which is filled only after the first row has finished
     * animating.
     */
    @BindView(R.id.ssxtc_ll2)
    LinearLayout ssxtc_ll2;

    /**
     * 0 home, 1 to 4 current round, 5 score screen.
     */
    private int stage =0;
    /**
     * Gate for digit presses. It is false while a round animates and right after each accepted
     * pick, and true once the second row finishes or 500 ms after a wrong pick.
     */
    private boolean canAnswer = false;
    /**
     * Starts at 100 and loses 5 per wrong pick only while above 60, so its floor is 60: 65 becomes
     * 60, and 60 stays 60.
     */
    private int score =100;
    /**
     * True while the rules picture covers the board; the next center press only closes it.
     */
    private boolean showingRules =false;
    /**
     * Makes only the first closing of the rules page reset the inherited answerCount; later
     * closings leave it alone.
     */
    private boolean firstLaunch = true;

    /**
     * First operand: 1 to 4 for addition, 1 to 9 for subtraction.
     */
    private int itemCount =0;
    /**
     * Second operand. It is drawn only after the first row has animated, so it is stale until
     * then.
     */
    private int extraCount =0;
    /**
     * Digit expected from the player. Addition keeps it at 2 to 5 and subtraction at 0 to 5.
     */
    private int answerIndex =0;
    // 加法题和减法题各剩余的出题次数
    private int fiveCount =2, tenCount =2;

    /**
     * True for an addition round and false for subtraction; it also selects the operator picture
     * and the second row's bounds.
     */
    private boolean addMode = false;
    /**
     * Set lazily on the first key press. nextRound runs only after a key press, so it is set by
     * the time a problem is drawn.
     */
    private ThreadLocalRandom random;

    /**
     * Shows round 4 as done at once and reports the score through finishGame, then builds the
     * score screen 500 ms later.
     */
    private void showSuccess() {
        GlideUtils.loadImage(ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_4.png");
        finishGame(score);
        // During these 500 ms stage is still 4 and canAnswer is already false, so digit presses do
        // nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // From here the next center press closes the activity.
                stage=5;
                GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_success.jpg");
                ssbb2_3_tv.setText(String.valueOf(score));
                ssbb2_3_tv.setVisibility(View.VISIBLE);
                // The old player is released before it is replaced so its native resources are
                // freed, then the success sound is loaded from the assets.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("ssxtc_success.wav");
                    // The descriptor covers the whole APK, so the start offset and length select
                    // just this asset; openFd works only for assets stored uncompressed.
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        },500);
    }

    /**
     * Clears the board, picks the operation and first operand, and starts the first row's
     * staggered animation. That animation then draws the second operand and starts the second row,
     * and the second row's last item unlocks answering.
     */
    private void nextRound() {
        // Locks answers for the whole animation; only the second row's last callback turns them
        // back on.
        canAnswer =false;
        View view;
        ssbb23YuansuanJg.setImageBitmap(null);
        ssbb23YuansuanJg1.setImageBitmap(null);
        ssbb23YuansuanLeft.setImageBitmap(null);
        ssbb23YuansuanZhong.setImageBitmap(null);
        ssbb23YuansuanRight.setImageBitmap(null);
        ssxtc_ll1.removeAllViews();
        ssxtc_ll2.removeAllViews();
        // When one kind is used up, the other is forced; otherwise it is a coin flip. Starting
        // from 2 and 2, the four rounds give two additions and two subtractions.
        if (fiveCount==0){
            addMode=false;
        }else if (tenCount==0){
            addMode=true;
        }else {
            addMode = random.nextInt(0, 2) == 0;
        }
        if (addMode){
            fiveCount--;
            // The upper bound of nextInt is exclusive, so this is 1 to 4, which leaves room for a
            // second operand of at least 1 with a sum of at most 5.
            itemCount = random.nextInt(1,5);
        } else {
            tenCount--;
            // 1 to 9.
            itemCount = random.nextInt(1,10);
        }
        // Each item is added to the row at once but starts empty. Item i shows the focus animation
        // at (i+1)*300 ms and its settled picture 300 ms later. For itemCount 3 the items light up
        // at 300, 600 and 900 ms, and the last one settles at 1200 ms.
        for (int i = 0; i < itemCount; i++) {
            view = View.inflate(this, R.layout.item_ssxtc,null);
            // Copies into finals because view and i change on each pass and the callbacks need
            // this pass's values.
            final View itemView = view;
            final int index =i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlideUtils.loadImage((ImageView) itemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GlideUtils.loadImage((ImageView) itemView.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_3.png");
                            // Only the last item's callback continues the round, so the second
                            // operand is drawn after the whole first row is on screen.
                            if (index == itemCount -1){
                                GlideUtils.loadImage(ssbb23YuansuanLeft,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_"+ itemCount +".gif");
                                if (addMode){
                                    GlideUtils.loadImage(ssbb23YuansuanZhong,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                    // Addition: 1 to 5 - itemCount, so the sum is at most 5. For
                                    // itemCount 3 this gives 1 or 2 and an answer of 4 or 5;
                                    // itemCount 4 can only give 1.
                                    extraCount = random.nextInt(1, 6- itemCount);
                                    answerIndex= itemCount + extraCount;
                                }else {
                                    GlideUtils.loadImage(ssbb23YuansuanZhong,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_delete.png");
                                    // Subtraction above 5 removes at least itemCount - 5 so the
                                    // answer stays at most 5: itemCount 8 gives 3 to 8 removed and
                                    // an answer from 5 down to 0. Otherwise 1 to itemCount are
                                    // removed, giving 0 to itemCount - 1.
                                    if (itemCount >5){
                                        extraCount = random.nextInt(itemCount -5, itemCount +1);
                                    }else {
                                        extraCount = random.nextInt(1, itemCount +1);
                                    }
                                    answerIndex= itemCount - extraCount;
                                }
                                // The second row uses the same 300 ms stagger, counted from the
                                // moment the first row's last item settled.
                                for (int i = 0; i < extraCount; i++) {
                                    final View view = View.inflate(SSXTC3_4Activity.this, R.layout.item_ssxtc,null);
                                    final int index =i;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_ssxtc_iv),ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_3_show.png");
                                                    // The last second-row item shows the second count
                                                    // and unlocks answering; answerIndex was already set
                                                    // above.
                                                    if (index == extraCount -1){
                                                        GlideUtils.loadImage(ssbb23YuansuanRight,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_"+ extraCount +".gif");
                                                        canAnswer =true;
                                                    }
                                                }
                                            },300);
                                        }
                                    },(i+1)*300);
                                    ssxtc_ll2.addView(view);
                                }
                            }
                        }
                    },300);
                }
            }, (i+1)*300);
            ssxtc_ll1.addView(view);

        }
    }

    /**
     * Sets up the home screen: binds the views, restarts the inherited timer, starts the home
     * music and loads the title, age logo and background pictures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ssxtc3_4);
        // Binding must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);
        resetStartTime();
        // Replaces the inherited player with one playing the home music, which keeps playing until
        // the first center press stops it.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        assetManager = getResources().getAssets();
        try {
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd("ssxtc_home.wav");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
        GlideUtils.loadImage(ssbb2_3_age,ServerUrls.RES + "upload_puzzle//page/epg/logo_3-4.png");
        GlideUtils.loadImage(ssbb2_3_pic2,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_3-4_bg.jpg");

    }

    /**
     * Only the center key changes state here. Every key, handled or not, is also passed to the
     * base class, and its result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ThreadLocalRandom.current() gives this thread's instance; every later use is also on the
        // UI thread.
        if(random==null){random = ThreadLocalRandom.current();}
        switch (keyCode) {
            // Enter is matched but does nothing here beyond the base handling.
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The rules page comes first: at any stage, a press while it is shown only closes
                // it and stops its music.
                if (showingRules) {
                    if (firstLaunch) {
                        answerCount =0;
                        firstLaunch = false;
                    }
                    showingRules = false;
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                if (stage==5){
                    finish();
                    break;
                }
                // On the home screen, the first press starts round 1.
                if (stage==0){
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                    stage = 1;
                    nextRound();
                }else {
                    ssbb23Pic.setImageBitmap(null);
                    handleAnswerFocus();
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on the view that currently has focus: the rules button shows the rules page, and a
     * digit button is checked against answerIndex.
     */
    private void handleAnswerFocus() {
        View view =getWindow().getDecorView().findFocus();
        switch (view.getId()){
            case R.id.ssbb2_3_left_guize:
                //显示规则页
                showingRules = true;
                // Restarts the home music from the beginning under the rules picture, with the
                // same release-then-replace order used elsewhere.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                try {
                    AssetFileDescriptor assetFileDescriptor = assetManager.openFd("ssxtc_home.wav");
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                            assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                GlideUtils.loadImage(ssbb23Pic,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_home.jpg");
                break;
            default:
                // Picks are ignored while a round animates or another pick is being handled.
                if (!canAnswer){
                    return;
                }
                // Locks before anything else so a quick second press cannot count twice. Each
                // accepted press raises the inherited answerCount, right or wrong.
                canAnswer=false;
                answerCount++;
                switch (view.getId()){
                    // Each digit case repeats one pattern: show the chosen digit in the result
                    // slot, then compare it with answerIndex.
                    case  R.id.ssbb2_3_sz0:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_0.png");
                        if (answerIndex ==0){
                            // A correct pick in round 4 ends the game instead of starting a fifth
                            // round.
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                // Marks the current round's progress picture; the nested ternary
                                // maps stages 1 to 3 to their own views.
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                // After 500 ms stage is raised and nextRound clears the board.
                                // canAnswer stays false in between, so no pick can land in the
                                // gap.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            // Shows the error animation. onWrongAnswer lowers the score and
                            // reopens answering after 500 ms, so the player retries the same
                            // problem.
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case R.id.ssbb2_3_sz1:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_1.png");
                        if (answerIndex ==1){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz2:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_2.png");
                        if (answerIndex ==2){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz3:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_3.png");
                        if (answerIndex ==3){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz4:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_4.png");
                        if (answerIndex ==4){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz5:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_5.png");
                        if (answerIndex ==5){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz6:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_6.png");
                        if (answerIndex ==6){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz7:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_7.png");
                        if (answerIndex ==7){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz8:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_8.png");
                        if (answerIndex ==8){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                        }
                        break;
                    case  R.id.ssbb2_3_sz9:
                        GlideUtils.loadImage(ssbb23YuansuanJg,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_9.png");
                        if (answerIndex ==9){
                            if (stage ==4){
                                showSuccess();
                            }else {
                                playMusic(ServerUrls.RES + "upload_puzzle/mp3/success/correct.wav");
                                GlideUtils.loadImage(stage ==1?ssbb23LeftPic:stage ==2?ssbb23LeftPic1:stage ==3?ssbb23LeftPic3:ssbb23LeftPic4,ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_"+stage+".png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage++;
                                        nextRound();
                                    }
                                },500);
                            }
                        }else {
                            // Same wrong-answer steps as the other digits, except that the sound
                            // starts first.
                            playMusic(ServerUrls.RES + "upload_puzzle/mp3/error/xyx.wav");
                            GlideUtils.loadImage(ssbb23YuansuanJg1,ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");
                            onWrongAnswer();
                        }
                        break;
                }

        }

    }

    /**
     * Applies the penalty for a wrong pick and, after a short pause, lets the player try the same
     * problem again.
     */
    private void onWrongAnswer() {
        if (score >60){
            score -=5;
        }
        // Clears both result slots and reopens answering after 500 ms. answerIndex is unchanged,
        // so the problem stays the same.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssbb23YuansuanJg.setImageBitmap(null);
                ssbb23YuansuanJg1.setImageBitmap(null);
                canAnswer =true;
            }
        },500);
    }
}
