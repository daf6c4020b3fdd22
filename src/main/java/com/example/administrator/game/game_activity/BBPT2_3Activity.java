/*
 * Runs a three-round picture-choice game driven by the D-pad center key. loadData fetches the game
 * by the launching bundle's id, fills the views and shuffles the first three images into the three
 * option slots. onKeyDown then moves through the intro, the rules replay and answering, and hands
 * the focused option to checkAnswer. checkAnswer compares that slot's image id with the current
 * round's image and calls onCorrectAnswer or onWrongAnswer. Both block input through inputReady
 * and restore it after a one-second feedback delay. The round counter stops at three, and the game
 * then ends with the score built up so far.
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

import com.lzy.okgo.model.Response;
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

public class BBPT2_3Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.bbpt2_3pic1)
    ImageView bbpt23pic1;

    @BindView(R.id.bbpt2_3pic1_jt)
    ImageView bbpt23pic1Jt;

    @BindView(R.id.bbpt2_3pic2)
    ImageView bbpt23pic2;

    @BindView(R.id.bbpt2_3pic2_jt)
    ImageView bbpt23pic2Jt;

    @BindView(R.id.bbpt2_3pic3)
    ImageView bbpt23pic3;

    @BindView(R.id.bbpt2_3pic3_jt)
    ImageView bbpt23pic3Jt;

    @BindView(R.id.bbpt2_3_xz2)
    ImageView bbpt23Xz2;

    @BindView(R.id.bbpt2_3_xz2_iv)
    ImageView bbpt23Xz2Iv;

    @BindView(R.id.bbpt2_3_xz1)
    ImageView bbpt23Xz1;

    @BindView(R.id.bbpt2_3_xz1_iv)
    ImageView bbpt23Xz1Iv;

    @BindView(R.id.bbpt2_3_xz3)
    ImageView bbpt23Xz3;

    @BindView(R.id.bbpt2_3_xz3_iv)
    ImageView bbpt23Xz3Iv;

    @BindView(R.id.bbpt2_3_succ)
    ImageView bbpt23Succ;

    @BindView(R.id.bbpt2_3_error)
    ImageView bbpt23Error;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    /**
     * Game definition from the last successful load; every answer check and voice prompt reads its
     * data, so those paths assume loadData has succeeded.
     */
    private GameListResponse2 response;
    private List<Integer> answerIds;
    /**
     * Current round, from 1 to 3; checkAnswer expects the image at index round - 1 of the images
     * list, so round 1 matches the first image.
     */
    private int round = 1;
    private int stage = 1;
    private boolean completed = false;
    private boolean restart = false;
    /**
     * True while the rules screen is up; a center press in this state only dismisses it, and the
     * delayed home voice is skipped once it is false.
     */
    private boolean introActive = true;
    /**
     * Cleared when an answer is submitted and set again by the one-second feedback callbacks, so
     * presses made during feedback are not judged a second time.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60:
     * eight misses take it from 100 to 60, and further misses leave it there.
     */
    private int score = 100;

    private boolean hintShown = false;
    private CountDownTimer countDownTimer; // 计时器
    private ThreadLocalRandom random; // 随机数工具
    private List<Integer> shownIds = new ArrayList<>();
    // 打乱顺序后的三个选项
    List<GameListResponse2.GameInfo.GameImage> choices = new ArrayList<>();
    /**
     * Guards the one-time reset of answerCount and the start time, so going back to the rules
     * later through the rules button does not restart them.
     */
    private boolean initialized = true;

    private boolean timerRunning = false;
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bbpt2_3);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current(); // 获取线程本地随机数生成器
        answerIds = new ArrayList<>();
        loadData();
    }

    private boolean wrongAnswer = false;
    // 按键事件
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled, and the checks below run in priority order: a finished
        // game always closes, and an active intro is dismissed before any answer is judged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (completed) { // 如果游戏已完成
                    finish(); // 结束当前
                    break;
                }
                // 如果正在重新开始游戏
                if (restart) {
                    // 重置相关变量
                    restart = false;
                    // Returning to the intro and round 1 before loadData makes the reloaded game
                    // start from its rules screen.
                    introActive = true;
                    round = 1;
                    // 重新加载数据
                    loadData();
                    break;
                }

                // 如果正在显示游戏规则
                if (introActive) {
                    // 第一个选项获得焦点
                    bbpt23Xz1.requestFocus();
                    // The inherited answerCount and start time are reset only on the first
                    // dismissal of the intro.
                    if (initialized) {
                        answerCount = 0;
                        resetStartTime();
                        initialized = false;
                    }
                    // 允许接受下一步输入
                    inputReady = true;
                    // 游戏规则结束
                    introActive = false;
                    // Clearing the rules image and stopping the intro voice leaves option 1
                    // focused, and the next press is judged as an answer.
                    sdwdj45Gz.setImageBitmap(null);
                    // 停止播放语音
                    mediaPlayer.stop();
                    break;
                }
                //隐藏规则图片
                sdwdj45Gz.setImageBitmap(null);
                // A press while inputReady is false does nothing, so a second press during the
                // one-second feedback is dropped.
                if (inputReady) {
                    // 接受下一步输入
                    inputReady = false;
                    checkAnswer();
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode,event);
    }

    private void loadData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag; the id is the int
        // "id" inside the "bundle" extra.
        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest.params("id",getIntent().getBundleExtra("bundle").getInt("id"));
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(BBPT2_3Activity.this,GameListResponse2.class){
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                // A null body shows error 1 and closes the screen, a code other than 200 shows the
                // server's message and closes it, and only 200 sets up the game.
                if (response2.body()!=null){
                    if (response2.body().getCode()==200){
                        response = response2.body();
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.pypRuleFocusImage);//规则
                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());//logo
                        GlideUtils.loadImage(lhpt23Bj,response.getData().getHrefPrefix()+response.getData().getBgImages());//背景
                        // Option 1 starts with the focused frame and options 2 and 3 with the
                        // plain one, matching the focus that dismissing the intro puts on option
                        // 1.
                        GlideUtils.loadImage(bbpt23Xz1,ServerUrls.pypFocusImage);//选项背景
                        GlideUtils.loadImage(bbpt23Xz2,ServerUrls.pypFocusBgImage);//选项背景
                        GlideUtils.loadImage(bbpt23Xz3,ServerUrls.pypFocusBgImage);//选项背景
                        // The pointer animation starts on slot 1 and all three picture slots show
                        // the hidden image; onCorrectAnswer later moves the pointer to the next
                        // slot.
                        GlideUtils.loadImage(bbpt23pic1Jt, ServerUrls.pypFingerGif);
                        GlideUtils.loadImage(bbpt23pic1,ServerUrls.pyp23HideImage);//游戏图片隐藏
                        GlideUtils.loadImage(bbpt23pic2,ServerUrls.pyp23HideImage);//游戏图片隐藏
                        GlideUtils.loadImage(bbpt23pic3,ServerUrls.pyp23HideImage);//游戏图片隐藏
                        // Only images 0 to 2 become choices, and those are exactly the answers for
                        // rounds 1 to 3, so each round's answer is always among the options; the
                        // list must hold at least three images.
                        choices.add(response.getData().getImagesList().get(0));
                        choices.add(response.getData().getImagesList().get(1));
                        choices.add(response.getData().getImagesList().get(2));
                        Collections.shuffle(choices);//打乱顺序
                        // Option view n shows choices.get(n - 1), the same index checkAnswer uses
                        // for that view, so the image drawn in a slot is the one judged when it is
                        // picked.
                        GlideUtils.loadImage(bbpt23Xz1Iv, response.getData().getHrefPrefix() + choices.get(0).getImageFocus());//图片
                        GlideUtils.loadImage(bbpt23Xz2Iv, response.getData().getHrefPrefix() + choices.get(1).getImageFocus());//图片
                        GlideUtils.loadImage(bbpt23Xz3Iv, response.getData().getHrefPrefix() + choices.get(2).getImageFocus());//图片

                        // Each option swaps between the focused and plain frame as D-pad focus
                        // moves, so the highlighted frame follows the selection.
                        bbpt23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(bbpt23Xz1,ServerUrls.pypFocusImage);
                                }else{
                                    GlideUtils.loadImage(bbpt23Xz1,ServerUrls.pypFocusBgImage);
                                }
                            }
                        });
                        bbpt23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(bbpt23Xz2,ServerUrls.pypFocusImage);
                                }else{
                                    GlideUtils.loadImage(bbpt23Xz2,ServerUrls.pypFocusBgImage);
                                }
                            }
                        });
                        bbpt23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(bbpt23Xz3,ServerUrls.pypFocusImage);
                                }else{
                                    GlideUtils.loadImage(bbpt23Xz3,ServerUrls.pypFocusBgImage);
                                }
                            }
                        });

                        //播放语音
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        //1.5秒后播放进门语音
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // If the player has already left the intro within the 1.5 seconds,
                                // the home voice is skipped so it does not play over the game.
                                if (!introActive){
                                    return;
                                }
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.pypRuleImage);
                                }else{
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.pypRuleFocusImage);
                                }
                            }
                        });
                    }else{
                        ToastUtils.showMessage(response2.body().getMessage());
                        finish();
                    }
                }else{
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A failed request shows error 2 and closes the screen, after the callback's own
                // error handling.
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });


    }

    /**
     * 检查当前答案
     */
    private void checkAnswer() {
        // The focused view decides the action; the rules button reopens the intro instead of
        // counting as an answer.
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Setting introActive hands the next center press to the intro branch, which also
            // restores inputReady, because this path returns with inputReady still false.
            introActive = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            //播放语音
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Counted before the view is matched, so any press that gets this far adds one, right or
        // wrong.
        answerCount++;
        switch (view.getId()) {
            case R.id.bbpt2_3_xz1:
                // Example: in round 2 the answer is images list entry 1; if the shuffle put it at
                // choices index 0, pressing option 1 is correct.
                if (choices.get(0).getId()== response.getData().getImagesList().get(round - 1).getId()) {  // 选择正确
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz2:
                if (choices.get(1).getId() == response.getData().getImagesList().get(round - 1).getId()) {  // 选择正确
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz3:
                if (choices.get(2).getId() == response.getData().getImagesList().get(round - 1).getId()) {  // 选择正确
                    onCorrectAnswer();
                    return;
                }
                break;
            // Any other focused view is ignored without feedback.
            default:
                return;
        }
        onWrongAnswer();  // 选择错误处理
    }

    /**
     * 正确答案的反馈
     */
    private void onCorrectAnswer() {
        // 停止定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 成功音效
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        // The success mark shows for one second, and round and inputReady change only in the
        // delayed callback, so the next check sees the new round only after the feedback ends.
        GlideUtils.loadImage(bbpt23Succ,ServerUrls.pypSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bbpt23Succ.setImageBitmap(null);
                // 开启下一步输入
                inputReady = true;

                // After the third correct pick, completed makes the next center press close the
                // screen, and the final score is reported through finishGame and shown in the text
                // view.
                if (round == 3) {  // 结束游戏
                    completed = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                    lhpt23Tv.setText(score+"");
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                } else {  // 开始下一轮
                    // Example: finishing round 1 clears slot 1's picture and pointer, puts the
                    // hidden image and pointer on slot 2, and then round becomes 2.
                    switch (round) {
                        case 1:
                            bbpt23pic1.setImageBitmap(null);
                            bbpt23pic1Jt.setImageBitmap(null);
                            GlideUtils.loadImage(bbpt23pic2,ServerUrls.pyp23HideImage);
                            GlideUtils.loadImage(bbpt23pic2Jt,ServerUrls.pypFingerGif);
                            break;
                        case 2:
                            bbpt23pic2.setImageBitmap(null);
                            bbpt23pic2Jt.setImageBitmap(null);
                            GlideUtils.loadImage(bbpt23pic3,ServerUrls.pyp23HideImage);
                            GlideUtils.loadImage(bbpt23pic3Jt,ServerUrls.pypFingerGif);
                            break;
                    }
                    // 进入下一轮
                    round++;
                }
            }
        },1000);
    }

    /**
     * 错误的反馈
     */
    private void onWrongAnswer() {
        // Example: a score of 65 drops to 60; at 60 the test fails and the score stays.
        if (score>60) {
            score = score - 5;
        }
        // 错误音效
        GlideUtils.loadImage(bbpt23Error,ServerUrls.pypErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // The round does not change, so the player retries the same round once the one-second
        // error mark clears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 隐藏错误框
                bbpt23Error.setImageBitmap(null);
                // 允许接受下一步输入
                inputReady = true;
            }
        },1000);
    }

}
