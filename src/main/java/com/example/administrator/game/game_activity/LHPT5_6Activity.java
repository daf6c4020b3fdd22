/*
 * Runs a timed sorting round on the remote: the screen loads one game record from the server, then
 * drops four pictures one at a time, and each must be steered into the left or right lane with the
 * D-pad before its timer runs out. onCreate fetches the record and plays the intro. The first
 * centre press calls showNextQuestion, which draws a random remaining id and calls startCountdown.
 * The countdown's onFinish compares state with position: on a match it fills a slot and calls
 * showNextQuestion again; otherwise it deducts score and restarts the countdown. The fields state,
 * position, remainingIds and score carry the round between these callbacks.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class LHPT5_6Activity extends BaseGameActivity {

    /**
     * Cached on first use by setPosition or onTick and then shared, so the left margin set by one
     * and the top margin set by the other live in the same params object.
     */
    ConstraintLayout.LayoutParams lhptPicParams;

    /**
     * Lane of the falling picture: 1 is the left lane at 290 dp and 2 is the right lane at 600 dp;
     * onFinish compares it with state.
     */
    private int position=1;
    /**
     * Id (1 to 4) of the picture now falling, copied from remainingIds in showNextQuestion; it is
     * 0 until the first question. Ids 1 and 2 belong in the left lane, and 3 and 4 in the right.
     */
    private int state=0;
    /**
     * One-based position in remainingIds of the id last drawn; showNextQuestion replaces the
     * initial value before reading it.
     */
    private int pickIndex = 3;

    private int level=1;

    /**
     * Set once the closing animation has run; after that a centre press closes the activity.
     */
    private boolean finished=false;
    /**
     * Cleared by the first accepted centre press, so answerCount and the start time are reset only
     * once per round.
     */
    private boolean firstPress=true;

    /**
     * True only before the game starts. The first accepted centre press clears it, which blocks
     * later centre presses and skips the delayed intro voice.
     */
    private boolean canPlay=true;

    /**
     * Starts at 100 and loses 5 per wrong drop while it is above 60, so the lowest it can reach is
     * 60 (100, 95, ... 65, 60).
     */
    private int score=100;

    private GameListResponse2 gameData;

    private CountDownTimer timer;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;

    /**
     * Any value other than 1 is taken as the right lane. The move is applied at once by changing
     * the left margin, whether or not a picture is falling.
     */
    private void setPosition(int position){
        if (position==1){
            if (this.position !=1){
                this.position =1;
            }
        }else {
            if (this.position !=2){
                this.position =2;
            }
        }

        if (this.lhptPicParams==null){
            this.lhptPicParams = (ConstraintLayout.LayoutParams) this.lhpt23LhPic.getLayoutParams();
        }

        if (this.position ==1){
            this.lhptPicParams.leftMargin=ScreenUtils.dpToPxInt(290);
        }else {
            this.lhptPicParams.leftMargin=ScreenUtils.dpToPxInt(600);
        }

        this.lhpt23LhPic.setLayoutParams(this.lhptPicParams);
    }

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.lhpt2_3_lh)
    ImageView lhpt23Lh;

    @BindView(R.id.lhpt2_3_lh1)
    ImageView lhpt23Lh11;

    @BindView(R.id.lhpt2_3_gz)
    ImageView lhpt23Gz;

    @BindView(R.id.lhpt2_3_gz_pic)
    ImageView lhpt23GzPic;

    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;

    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;

    @BindView(R.id.lhpt2_3_yanhua)
    ImageView lhpt23Yanhua;

    @BindView(R.id.lhpt2_3_lh_pic)
    ImageView lhpt23LhPic;

    @BindView(R.id.lhpt2_3_lh_1)
    ImageView lhpt23Lh1;
    @BindView(R.id.lhpt2_3_lh_2)
    ImageView lhpt23Lh2;
    @BindView(R.id.lhpt2_3_lh_3)
    ImageView lhpt23Lh3;
    @BindView(R.id.lhpt2_3_lh_4)
    ImageView lhpt23Lh4;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;

    private ThreadLocalRandom random;

    /**
     * Ids of the pictures not yet shown. onCreate fills it with 1 to 4, and each question removes
     * one id, so its size tells showNextQuestion whether this is the first pick and when the round
     * is over.
     */
    private List<Integer> remainingIds=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_lhpt5_6);

        ButterKnife.bind(this);

        random= ThreadLocalRandom.current();

        remainingIds.add(1);
        remainingIds.add(2);
        remainingIds.add(3);
        remainingIds.add(4);

        // The launching screen must pass a bundle extra named bundle that holds the int id of the
        // game to load.
        Bundle bundle=getIntent().getBundleExtra("bundle");

        int id=bundle.getInt("id");

        // tag(this) ties the request to this activity. On success the record is kept in gameData,
        // which every later step reads; onKeyDown ignores the centre key until it is set.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id",id).execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if(response.body()!=null){
                    if(response.body().getCode()==200){
                        gameData=response.body();

                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getBgImages());
                        GlideUtils.loadImage(lhpt23GzPic, gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                        // Entries 0 and 1 of imagesList are fixed scene pictures, and entries 2 to
                        // 5 are the four falling pictures used later, so the list needs at least
                        // six entries.
                        GlideUtils.loadImage(lhpt23Lh, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(lhpt23Lh11, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImage());

                        GlideUtils.loadImage(ssbb2_3_age, gameData.getData().getHrefPrefix()+gameData.getData().getLogo());

                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());

                        // The intro voice plays first and the second voice follows after 1500 ms,
                        // unless the player has already started the game by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!canPlay){
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
                            }
                        },1500);

                    }else {
                        // A reply with a code other than 200 shows the server message and closes
                        // the screen, as does an empty body or a network error.
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                }else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Left and right only move the picture. The centre key starts the round once and, after
        // the end, closes the screen.
        switch (keyCode){
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished){
                    this.finish();
                    return super.onKeyDown(keyCode, event);
                }

                if (!this.canPlay){
                    return super.onKeyDown(keyCode, event);
                }

                // Ignored until the server record has arrived.
                if (this.gameData==null){
                    return super.onKeyDown(keyCode, event);
                }

                if (firstPress){
                    answerCount=0;

                    resetStartTime();

                    firstPress=false;
                }

                // From here on canPlay stays false, so further centre presses do nothing until
                // finished is set.
                this.canPlay=false;

                // Clearing the rule picture reveals the playing field before the first picture
                // drops.
                this.lhpt23GzPic.setImageBitmap(null);
                this.showNextQuestion();
                mediaPlayer.stop();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                this.setPosition(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.setPosition(2);
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drops the current picture over 4.5 s in 500 ms ticks and judges the lane when time runs out.
     * Any running timer is cancelled first so two countdowns never move the same view, and no new
     * timer starts once the activity is destroyed.
     */
    private void startCountdown(){
        if (timer!=null){
            timer.cancel();
        }

        if (isDestroyed()){
            return;
        }

        this.timer = new CountDownTimer(4500,500) {
            @Override
            public void onFinish() {
                answerCount++;

                lhpt23LhPic.setVisibility(View.GONE);

                ImageView imageView;
                String url;

                // A drop is correct when id 1 or 2 ends in the left lane, or id 3 or 4 in the
                // right lane. Each id then fills its own slot view with imagesList entry id + 1;
                // for example, id 3 in lane 2 loads entry 4 into lhpt23Lh3.
                if (state==1&& position ==1){
                    imageView=lhpt23Lh1;
                    url=gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImage();
                }else if (state==2&& position ==1){
                    imageView=lhpt23Lh2;
                    url=gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getImage();
                }else if (state==3&& position ==2){
                    imageView=lhpt23Lh3;
                    url=gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(4).getImage();
                }else if (state==4 && position ==2){
                    imageView=lhpt23Lh4;
                    url=gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(5).getImage();
                }else {
                    playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceError());
                    if (score>60){
                        score=score-5;
                    }

                    GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Erroe.setImageBitmap(null);

                            startCountdown();
                        }
                    },1000);

                    return;
                }

                GlideUtils.loadImage(imageView, url);

                showNextQuestion();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                lhpt23LhPic.setVisibility(View.VISIBLE);

                // Whole 500 ms steps left: 2000 ms left gives 4, so the top margin below is 120 +
                // (9 - 4) * 18 = 210 dp, growing by 18 dp per tick.
                int marginStep= (int)millisUntilFinished/500;

                if(lhptPicParams==null){
                    lhptPicParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
                }

                // the picture drops one step lower on every tick
                lhptPicParams.topMargin = ScreenUtils.dpToPxInt(120+(9-marginStep)*18);
                lhpt23LhPic.setLayoutParams(lhptPicParams);

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from judging a drop or starting the next question
        // after the screen is gone.
        if (timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Either ends the round when no ids remain or draws the next picture. With an empty list it
     * plays the success and fireworks animations one second apart, then shows the focus picture,
     * plays the success voice, marks finished and reports score through finishGame and the text
     * view.
     */
    private void showNextQuestion(){
        if (this.remainingIds.size()==0){
            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);

                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Yanhua.setImageBitmap(null);

                            GlideUtils.loadImage(lhpt23GzPic, gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());

                            playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());

                            finished=true;

                            finishGame(score);

                            lhpt2_3_tv.setText(""+score);
                        }
                    },1000);
                }
            },1000);
        }else {
            // The upper bound of nextInt is exclusive, so pickIndex runs from 1 to the list size;
            // with three ids left it is 1, 2 or 3.
            pickIndex = random.nextInt(1, remainingIds.size() + 1);
            // ids 1..4 map to images 2..5 of the list
            GlideUtils.loadImage(lhpt23LhPic, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(remainingIds.get(pickIndex - 1)+1).getImage());

            // Fewer than four ids means a previous picture was just placed correctly, so that
            // success is celebrated for 2 s before the next drop; the first picture starts
            // dropping at once.
            if (remainingIds.size()<4){
                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceCorrect());
                GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lhpt23Succ.setImageBitmap(null);

                        GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lhpt23Yanhua.setImageBitmap(null);
                                startCountdown();
                            }
                        },1000);
                    }
                },1000);
            }else {
                startCountdown();
            }

            // state and the list are updated after the countdown has started. This works because
            // the timer's callbacks arrive later through its handler, after this method returns.
            state=remainingIds.get(pickIndex -1);

            // remove with an int argument removes by index, not by value, so the drawn id leaves
            // the list and is never drawn again.
            remainingIds.remove(pickIndex -1);
        }

    }
}
