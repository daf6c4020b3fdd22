/*
 * Runs a remote-controlled number game. loadData fetches the game by the bundle id and keeps
 * image-list entries 3 to 7 as five shuffled targets, and resetRound shows the background of the
 * current target, options.get(0). The centre key first dismisses the rules screen, then sends the
 * focused one of three buttons, worth 4, 2 and 1, into onChoice, which adds picks until their sum
 * meets or misses the target's seq. onRoundSuccess drops the solved target and starts the next
 * round or ends the game, while onRoundError takes points off and replays the same target. The
 * canAnswer flag blocks further presses while a choice or its one-second feedback is pending.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class ZSG5_6Activity extends BaseGameActivity {



    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.zpg2_3pic1)
    ImageView zpg23pic1;
    @BindView(R.id.zpg2_3pic1_jt)
    ImageView zpg23pic1Jt;
    @BindView(R.id.zpg2_3pic2)
    ImageView zpg23pic2;
    @BindView(R.id.zpg2_3pic2_jt)
    ImageView zpg23pic2Jt;
    @BindView(R.id.zpg2_3pic3)
    ImageView zpg23pic3;
    @BindView(R.id.zpg2_3pic3_jt)
    ImageView zpg23pic3Jt;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.zpg2_3_succ)
    ImageView zpg23Succ;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.zpg2_3pic_iv2)
    ImageView zpg23picIv2;
    @BindView(R.id.zpg2_3pic_iv1)
    ImageView zpg23picIv1;
    @BindView(R.id.zpg2_3pic_iv3)
    ImageView zpg23picIv3;
    private ThreadLocalRandom random;
    private int round = 1;// 当前关卡
    private int stage = 1;
    /**
     * Set once every target is solved; from then on the centre key only closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, the next centre press clears it, sets round back to 1 and reloads the game
     * instead of answering.
     */
    private boolean restarting = false;
    /**
     * True while the rules screen is up: the centre key then starts play instead of answering, and
     * the delayed home voice plays only if this is still true.
     */
    private boolean homeVoiceOn = true;
    /**
     * Lets only the first dismissal of the rules screen reset answerCount and the start time;
     * later dismissals keep them.
     */
    private boolean firstPress = true;
    /**
     * Values (4, 2 or 1) picked in the current round, in order; onChoice settles the round by the
     * third pick at the latest, so this never holds more than three.
     */
    private List<Integer> picks;
    /**
     * Cleared by onKeyDown before each answer and set again only once that answer is settled, so
     * presses during the feedback delay are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     */
    private int score = 100;
    /**
     * Targets still to solve, in shuffled order; the current one is at index 0 and is removed once
     * solved.
     */
    private List<GameListResponse2.GameInfo.GameImage> options;
    /**
     * The three slots that show the picks in order; slot i shows pick i.
     */
    private List<ImageView> choiceViews;
    private CountDownTimer countdown;
    /**
     * Response from loadData; null until the request succeeds, and every handler reads its images
     * and voices from it.
     */
    private GameListResponse2 data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zpg5_6);
        // Fills the @BindView fields through ZSG5_6Activity_ViewBinding, so it must run before any
        // of them is used.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // All game setup happens in the request callback, so until it returns, data, options and
        // picks are still null.
        loadData();
    }




    /**
     * Records one button press and settles the round: index 1, 2 or 3 becomes value 4, 2 or 1, the
     * slots are redrawn from picks, and the sum is checked against the target's seq.
     */
    private void onChoice(int index) {
        answerCount++;
        int pickId = index == 1 ? 4 : index == 2 ? 2 : 1;
        picks.add(pickId);
        int sum = 0;
        for(int i = 0; i < picks.size(); i++) {
            sum += picks.get(i);
            // Each value maps back to its button's image (4 to entry 0, 2 to entry 1, 1 to entry
            // 2), so slot i shows the image of the i-th pressed button.
            GlideUtils.loadImage(choiceViews.get(i), data.getData().getHrefPrefix()+data.getData().getImagesList().get(picks.get(i)==4?0:picks.get(i)==2?1:2).getImage());
        }
        // Example with seq 5: 4 then 1 sums to 5 and succeeds; 4 then 2 reaches 6 and fails at
        // once; 1, 1, 1 stops at 3 on the third pick and fails.
        double target = (double) options.get(0).getSeq();
        // three picks that miss the target, or any overshoot, count as a wrong answer
        if((picks.size() == 3 && (double) sum != target) || (double) sum > target) {
            onRoundError();
            return;
        }
        if((double) sum == target) {
            onRoundSuccess();
            return;
        }
        // Sum is still below the target with fewer than three picks, so input reopens for the next
        // pick.
        canAnswer = true;
    }




    //加载数据
    private void loadData() {
        PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The game id comes from the "bundle" extra, which the launching intent must carry.
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 sets up the game; any other code shows the server message and
                    // closes the activity.
                    if (response.body().getCode() == 200) {
                        data = response.body();
                        //初始化页面
                        GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix()+data.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                        GlideUtils.loadImage(lhpt23Bj, data.getData().getHrefPrefix()+data.getData().getBgImages());
                        // Targets are image-list entries 3 to 7, so the list needs at least eight
                        // entries; entries 0 to 2 are the three buttons' images.
                        options = new ArrayList<>();
                        options.add(data.getData().getImagesList().get(3));
                        options.add(data.getData().getImagesList().get(4));
                        options.add(data.getData().getImagesList().get(5));
                        options.add(data.getData().getImagesList().get(6));
                        options.add(data.getData().getImagesList().get(7));
                        choiceViews = new ArrayList<>();
                        choiceViews.add(zpg23picIv1);
                        choiceViews.add(zpg23picIv2);
                        choiceViews.add(zpg23picIv3);
                        // Shuffling before resetRound makes the first target, and so its
                        // background, random.
                        Collections.shuffle(options);
                        resetRound();
                        // Button 1 starts in its focused look (getImageShow plus the finger
                        // pointer), matching the focus onKeyDown gives it when play starts.
                        GlideUtils.loadImage(zpg23pic1, data.getData().getHrefPrefix()+data.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage(zpg23pic2, data.getData().getHrefPrefix()+data.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage(zpg23pic3, data.getData().getHrefPrefix()+data.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage(zpg23pic1Jt, ServerUrls.fbsjxnsFingerImage);
                        //获取焦点事件
                        zpg23pic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(zpg23pic1, data.getData().getHrefPrefix()+data.getData().getImagesList().get(0).getImageShow());
                                    GlideUtils.loadImage(zpg23pic1Jt, ServerUrls.fbsjxnsFingerImage);
                                } else {
                                    GlideUtils.loadImage(zpg23pic1, data.getData().getHrefPrefix()+data.getData().getImagesList().get(0).getImage());
                                    zpg23pic1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        zpg23pic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(zpg23pic2Jt, ServerUrls.fbsjxnsFingerImage);
                                    GlideUtils.loadImage(zpg23pic2, data.getData().getHrefPrefix()+data.getData().getImagesList().get(1).getImageShow());
                                } else {
                                    GlideUtils.loadImage(zpg23pic2, data.getData().getHrefPrefix()+data.getData().getImagesList().get(1).getImage());
                                    zpg23pic2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        zpg23pic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(zpg23pic3Jt, ServerUrls.fbsjxnsFingerImage);
                                    GlideUtils.loadImage(zpg23pic3, data.getData().getHrefPrefix()+data.getData().getImagesList().get(2).getImageShow());
                                } else {
                                    GlideUtils.loadImage(zpg23pic3, data.getData().getHrefPrefix()+data.getData().getImagesList().get(2).getImage());
                                    zpg23pic3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //加上引导语音
                        playMusic(data.getData().getHrefPrefix()+data.getData().getVoice());
                        // After 1.5 s the home voice plays, unless the player has already
                        // dismissed the rules screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!homeVoiceOn){
                                    return;
                                }
                                playMusic(data.getData().getHrefPrefix()+data.getData().getVoiceHome());
                            }
                        }, 1500);
                        //规则名称获取焦点
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                }else{
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                }
                            }
                        });
                    }else{
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                }else{
                    // A response without a body shows error toast 1 and closes the activity.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // A failed request shows error toast 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }


    /**
     * Starts a try at the current target: new empty picks, input open, slots cleared and the
     * background switched to options.get(0); used on load, after an error and after a solved
     * target.
     */
    private void resetRound() {
        picks = new ArrayList<>();
        canAnswer = true;
        zpg23picIv1.setImageBitmap(null);
        zpg23picIv2.setImageBitmap(null);
        zpg23picIv3.setImageBitmap(null);
        GlideUtils.loadImage(lhpt23Bj, data.getData().getHrefPrefix()+options.get(0).getBgImage());
    }




    /**
     * Dispatches a centre press by the focused view: the three buttons answer, and the rules
     * button brings back the rules screen and its voice.
     */
    private void onSelect() {
        View v = getWindow().getDecorView().findFocus();
        switch(v.getId()) {
            case R.id.zpg2_3pic1:
                onChoice(1);
                break;
            case R.id.zpg2_3pic2:
                onChoice(2);
                break;
            case R.id.zpg2_3pic3:
                onChoice(3);
                break;
            case R.id.sdwdj_4_5_gz_pic:
                //规则
                homeVoiceOn = true;
                GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix()+data.getData().getImages());
                playMusic(data.getData().getHrefPrefix()+data.getData().getVoiceHome());
                break;
        }
    }


    /**
     * Plays the correct voice and shows the success mark, then after one second drops the solved
     * target and either starts the next round or, with none left, ends the game.
     */
    private void onRoundSuccess() {
        if(countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        playMusic(data.getData().getHrefPrefix()+data.getData().getVoiceCorrect());
        GlideUtils.loadImage(zpg23Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zpg23Succ.setImageBitmap(null);
                canAnswer = true;
                options.remove(0);
                // All five targets are solved.
                if(options.size() == 0) {
                    finished = true;
                    // The score is sent through finishGame as is; it is also shown as the final
                    // result text.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix()+data.getData().getImagesFocus());
                    lhpt23Tv.setText(score+"");
                    //胜利
                    playMusic(data.getData().getHrefPrefix()+data.getData().getVoiceSuccess());
                } else {
                    // The next target is already at index 0 after the removal above; round only
                    // counts.
                    round++;
                    resetRound();
                }
            }
        }, 1 * 1000);
    }


    /**
     * Takes 5 points while the score is above 60 (100, 95, … 65, 60, then it stays at 60), shows
     * the error mark, and after one second retries the same target with cleared picks.
     */
    private void onRoundError() {
        if(score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(zpg23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(data.getData().getHrefPrefix()+data.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zpg23Succ.setImageBitmap(null);
                resetRound();
                canAnswer = true;
            }
        }, 1 * 1000);
    }


    /**
     * Handles only the centre key, in this order: a finished game closes, a pending restart
     * reloads, the rules screen is dismissed, otherwise one answer is taken if input is open.
     * Every key, the centre key included, still goes on to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if(finished) {
                    finish();
                } else {
                    if(restarting) {
                        restarting = false;
                        homeVoiceOn = true;
                        round = 1;
                        loadData();
                        break;
                    }
                    if(homeVoiceOn) {
                        // Play starts with focus on button 1.
                        zpg23pic1.requestFocus();
                        if(firstPress) {
                            answerCount = 0;
                            resetStartTime();
                            firstPress = false;
                        }
                        canAnswer = true;
                        homeVoiceOn = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the rules voice, including the home voice if it is still playing.
                        mediaPlayer.stop();
                        break;
                    }
                    sdwdj45Gz.setImageBitmap(null);
                    if(canAnswer) {
                        canAnswer = false;
                        onSelect();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
