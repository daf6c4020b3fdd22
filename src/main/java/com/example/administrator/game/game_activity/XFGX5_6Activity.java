/*
 * Runs a five-round picture-matching quiz driven by a TV remote: a target picture is shown, and
 * the player picks the matching one of four choice slots with the D-pad and Enter. loadData
 * fetches the game by the intent's id, shuffles its image list and calls showRound, which fills
 * the four slots for the current round. onKeyDown routes each Enter press through the intro,
 * answer and end states, and checkAnswer passes the result to onRoundCorrect or onRoundWrong.
 * These methods share round, score, imageIndexes and the introAllowed, canAnswer and finished
 * flags, and answering only reopens after the timed feedback animations end.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class XFGX5_6Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xfgx3_4_xz1)
    ImageView xfgx34Xz1;
    @BindView(R.id.xfgx3_4_xz2)
    ImageView xfgx34Xz2;
    @BindView(R.id.xfgx3_4_xz3)
    ImageView xfgx34Xz3;
    @BindView(R.id.xfgx3_4_xz4)
    ImageView xfgx34Xz4;
    @BindView(R.id.xfgx3_4_k)
    ImageView xfgx34K;
    @BindView(R.id.xfgx3_4_pic)
    ImageView xfgx34Pic;
    @BindView(R.id.xfgx3_4_succ)
    ImageView xfgx34Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xfgx3_4_error)
    ImageView xfgx34Error;
    @BindView(R.id.xfgx3_4_yanhua)
    ImageView xfgx34Yanhua;
    private int lives=3;

    /**
     * Taken from ThreadLocalRandom.current() in onCreate, on the main thread, and used only by
     * showRound to draw distractor indexes.
     */
    private ThreadLocalRandom random;
    private GameListResponse2 response;
    /**
     * Copy of the server's image list in shuffled order; the target for round r is the element at
     * r - 1, so the shuffle fixes a random round order for each load.
     */
    private List<GameListResponse2.GameInfo.GameImage> images;
    private int attempts=0;

    /**
     * Runs from 1 to 5; onRoundCorrect ends the game when a correct answer is given in round 5.
     */
    private int round=1; //当前轮数
    private int stage=1;
    private boolean finished=false;//结束
    private boolean restartPending=false;//重开
    /**
     * True while the intro/rule image is showing: the next Enter dismisses it instead of
     * answering, and the delayed home voice in loadData plays only while it stays true.
     */
    private boolean introAllowed =true; //允许
    /**
     * Guards against repeated Enter presses: it is cleared before checkAnswer runs and set again
     * only after the feedback delay of a right or wrong answer.
     */
    private boolean canAnswer=true; //能回答
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60.
     */
    private int score=100;//分数
    private int pending=0;
    /**
     * Makes the first intro dismissal reset answerCount and the start time, so time and answers
     * are counted from the moment play begins.
     */
    private boolean firstRun=true;
    /**
     * Four indexes into images, one per choice slot in order: slot k shows
     * images.get(imageIndexes.get(k)), and exactly one entry equals round - 1.
     */
    private List<Integer> imageIndexes;

    /**
     * Requests the game by the id in the intent's "bundle" extra. On a 200 code it builds the
     * round data and wires up the views; any other code, an empty body or a request error shows a
     * toast and closes the activity.
     */
    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", this.getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                XFGX5_6Activity.this.response = response.body();
                                // A fresh list is built on each load, so a reload through the
                                // restart branch of onKeyDown also reshuffles the rounds.
                                images=new ArrayList<>();
                                for (int i = 0; i <XFGX5_6Activity.this.response.getData().getImagesList().size(); i++) {
                                   XFGX5_6Activity.this.images.add(XFGX5_6Activity.this.response.getData().getImagesList().get(i));
                                }
                                Collections.shuffle(images);//打乱
                                // showRound runs before the focus listeners below are attached,
                                // which is why it loads the first slot's focused image itself.
                                XFGX5_6Activity.this.showRound();

                                GlideUtils.loadImage(lhpt23Bj, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.response.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.response.getData().getLogo());
                                XFGX5_6Activity.this.playMusic(XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.response.getData().getVoice());
                                GlideUtils.loadImage(XFGX5_6Activity.this.sdwdj45GzPic,ServerUrls.xfgxRuleImage);
                                GlideUtils.loadImage(XFGX5_6Activity.this.xfgx34K,ServerUrls.xfgxRecom2BgImage);
                                // Plays the home voice 1.5 s after the intro voice, unless Enter
                                // has already dismissed the intro by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introAllowed) {
                                            return;
                                        }
                                        playMusic(XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Swaps the rule button between its focused and normal images.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if(b)
                                        {
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.xfgxRuleFocusImage);
                                        }else{
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.xfgxRuleImage);
                                        }
                                    }
                                });
                                // Each choice slot swaps between the focused and blurred form of
                                // whichever image imageIndexes currently maps to it, so these
                                // listeners stay correct across rounds without being registered
                                // again.
                                xfgx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if(b)
                                        {
                                            GlideUtils.loadImage(xfgx34Xz1, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(0)).getImageFocus());
                                        }else
                                        {
                                            GlideUtils.loadImage(xfgx34Xz1, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(0)).getImageBlur());
                                        }
                                    }
                                });
                                xfgx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if(b)
                                        {
                                            GlideUtils.loadImage(xfgx34Xz2, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(1)).getImageFocus());
                                        }else
                                        {
                                            GlideUtils.loadImage(xfgx34Xz2, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(1)).getImageBlur());
                                        }
                                    }
                                });
                                xfgx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if(b)
                                        {
                                            GlideUtils.loadImage(xfgx34Xz3, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(2)).getImageFocus());
                                        }else
                                        {
                                            GlideUtils.loadImage(xfgx34Xz3, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(2)).getImageBlur());
                                        }
                                    }
                                });
                                xfgx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if(b)
                                        {
                                            GlideUtils.loadImage(xfgx34Xz4, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(3)).getImageFocus());
                                        }else
                                        {
                                            GlideUtils.loadImage(xfgx34Xz4, XFGX5_6Activity.this.response.getData().getHrefPrefix()
                                                    +XFGX5_6Activity.this.images.get(imageIndexes.get(3)).getImageBlur());
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                XFGX5_6Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            XFGX5_6Activity.this.finish();
                        }

                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        XFGX5_6Activity.this.finish();
                    }
                });
    }

    /**
     * Sets up the current round: shows the target image and fills the four slots with it plus
     * three distinct random others. The rejection loops need at least four images to terminate,
     * and images.get(round - 1) needs at least five by round 5.
     */
    private void showRound() {
        GlideUtils.loadImage(xfgx34Pic, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.images.get(round - 1).getImage());
        imageIndexes=new ArrayList<>();
        int n1,n2, n3,n4;
        int image=round-1;
        //不取当前轮的图片
        n1=random.nextInt(0, images.size());
        n2=random.nextInt(0, images.size());
        n3=random.nextInt(0, images.size());

        // Redraws until each distractor differs from the target and from the earlier draws; e.g.
        // with 6 images in round 2, the target index is 1 and n1, n2, n3 end as three different
        // values out of 0, 2, 3, 4, 5.
        while(n1==image)
        {
            n1=random.nextInt(0, images.size());
        }
        while(n2==image||n2==n1)
        {
            n2=random.nextInt(0, images.size());
        }
        while(n3==image||n3==n1||n3==n2)
        {
            n3=random.nextInt(0, images.size());
        }
        imageIndexes.add(image);
        imageIndexes.add(n1);
        imageIndexes.add(n2);
        imageIndexes.add(n3);

        // Shuffles so the correct answer lands in a random slot instead of always the first.
        Collections.shuffle(imageIndexes);

        // Focus moves to the first slot each round, and its focused image is loaded directly,
        // because no focus change fires when that slot already has focus.
        xfgx34Xz1.requestFocus();

        GlideUtils.loadImage(xfgx34Xz1, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.images.get(imageIndexes.get(0)).getImageFocus());
        GlideUtils.loadImage(xfgx34Xz2, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.images.get(imageIndexes.get(1)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz3, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.images.get(imageIndexes.get(2)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz4, XFGX5_6Activity.this.response.getData().getHrefPrefix() + XFGX5_6Activity.this.images.get(imageIndexes.get(3)).getImageBlur());
    }

    /**
     * Acts on the focused view when Enter is pressed during play. The rule button reopens the
     * intro; a choice slot counts as an answer and is right when its image id equals the id of
     * images.get(round - 1). Any other focused view changes nothing here, so canAnswer stays
     * false.
     */
    private void checkAnswer() {
        View v = this.getWindow().getDecorView().findFocus();
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Setting introAllowed means the next Enter takes the intro branch of onKeyDown, which
            // sets canAnswer again.
            introAllowed=true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix()+response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
        }
        else{
            // Every answer is counted, right or wrong.
            ++answerCount;
            switch (v.getId()) {
                case R.id.xfgx3_4_xz1:
                    // Compares image ids rather than slot positions; e.g. if imageIndexes is [3,
                    // 1, 0, 2] in round 2, only the second slot holds the target index 1.
                    if(images.get(imageIndexes.get(0)).getId()==images.get(round-1).getId())
                    {
                        //答对了
                        onRoundCorrect();
                    }else
                    {
                        onRoundWrong();
                    }
                    break;
                case R.id.xfgx3_4_xz2:
                    if(images.get(imageIndexes.get(1)).getId()==images.get(round-1).getId())
                    {
                        //答对了
                        onRoundCorrect();
                    }
                    else
                    {
                        onRoundWrong();
                    }
                    break;
                case R.id.xfgx3_4_xz3:
                    if(images.get(imageIndexes.get(2)).getId()==images.get(round-1).getId())
                    {
                        //答对了
                        onRoundCorrect();
                    }
                    else
                    {
                        onRoundWrong();
                    }
                    break;
                case R.id.xfgx3_4_xz4:
                    if(images.get(imageIndexes.get(3)).getId()==images.get(round-1).getId())
                    {
                        //答对了
                        onRoundCorrect();
                    }
                    else
                    {
                        onRoundWrong();
                    }
                    break;
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Plays the success voice and GIF for 1 s, then fireworks for 1 s, and only then moves on;
     * canAnswer stays false through both delays, so Enter presses during those 2 s are ignored.
     */
    private void onRoundCorrect() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(xfgx34Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xfgx34Succ.setImageBitmap(null);
                GlideUtils.loadGif(xfgx34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xfgx34Yanhua.setImageBitmap(null);
                        // Round 5 is the last: the game reports the current score through
                        // finishGame, shows it, and sets finished so the next Enter closes the
                        // activity.
                        if(round==5)
                        {
                            //答完所有问题了
                        finished=true;
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                        lhpt23Tv.setText(""+score);
                        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());

                        }
                        else{
                            canAnswer=true;
                            // round is advanced before showRound so that it picks the next target,
                            // images.get(round - 1).
                            round++;
                            showRound();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    private void onRoundWrong() {
        // Floors the score at 60: starting from 100 it drops by 5 per miss and reaches 60 after
        // eight misses, and later misses cost nothing.
        if(score>60)
        {
            score-=5;
        }

        GlideUtils.loadGif(xfgx34Error,ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());

        // The round stays the same, so after the 1 s error GIF the player answers the same target
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xfgx34Error.setImageBitmap(null);
                canAnswer=true;
            }
        },1000);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Views are bound and random is set before loadData, because its success callback uses
        // both.
        super.onCreate(bundle);
        this.setContentView(R.layout.act_xfgx3_4);
        ButterKnife.bind(this);
        random= ThreadLocalRandom.current();
        loadData();
    }

    /**
     * Enter and D-pad center drive the whole game flow, checked in this order: a finished game
     * closes, a pending restart reloads from round 1, an open intro is dismissed, and otherwise
     * the focused choice is submitted. Every key, these included, is still passed to the
     * superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                  if(finished)
                  {
                      finish();
                  }
                  else if(restartPending)
                  {
                      //重来
                      round=1;
                      restartPending=false;
                      introAllowed=true;
                      firstRun=true;
                      loadData();
                  } else if(introAllowed){

                      // Dismissing the intro moves focus to the first slot, clears the intro image
                      // and stops the voice that is playing.
                      xfgx34Xz1.requestFocus();
                      if(firstRun)
                      {
                          answerCount=0;
                          resetStartTime();
                          firstRun=false;
                      }
                      canAnswer=true;
                      introAllowed=false;
                      sdwdj45Gz.setImageBitmap(null);
                      mediaPlayer.stop();
                  }else{
                      sdwdj45Gz.setImageBitmap(null);
                      // Only one answer is handled at a time; the feedback methods set canAnswer
                      // back after their delays.
                      if (canAnswer) {
                          canAnswer = false;
                          checkAnswer();
                      }
                  }
                  return super.onKeyDown(keyCode, event);
                default:
                  return super.onKeyDown(keyCode, event);

        }
    }

}
