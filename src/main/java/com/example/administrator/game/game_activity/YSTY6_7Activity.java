/*
 * Runs a three-choice picture quiz driven by the remote's center key. It fetches a game definition
 * by the id passed in the launching intent, shuffles its question images, and in each round shows
 * the current question beside three shuffled candidate images. The first center press leaves the
 * idle intro and starts round one; later presses check whether the focused candidate's seq matches
 * the question's seq. Each round has a ten-second countdown; when it runs out, the game ends with
 * a score of 0 and the next press resets it. The key handler, the delayed callbacks and the timer
 * share the flags idle, inputEnabled, timedOut and won, plus the head of shuffledImages, so the
 * order of those updates decides what each press does.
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

public class YSTY6_7Activity extends BaseGameActivity {

    /**
     * Set only by a successful load; every prompt, sound and image path below is built from its
     * href prefix, so nothing that reads it may run before the response arrives.
     */
    private  GameListResponse2 gameData;
    private ThreadLocalRandom random;

    @BindView(R.id.ysty4_5_time_tv)
    TextView ysty45TimeTv;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ysty4_5_time_ivv)
    ImageView ysty45TimeIvv;

    @BindView(R.id.ysty2_3pic_1)
    ImageView ysty23pic1;

    @BindView(R.id.ysty2_3pic_2)
    ImageView ysty23pic2;

    @BindView(R.id.ysty2_3_pic_fu1)
    ImageView ysty23PicFu1;

    @BindView(R.id.ysty2_3_pic_fu)
    ImageView ysty23PicFu;

    @BindView(R.id.ysty2_3pic_3)
    ImageView ysty23pic3;

    @BindView(R.id.ysty2_3pic_1_pic)
    ImageView ysty23pic1Pic;

    @BindView(R.id.ysty2_3pic_1_pic_succ)
    ImageView ysty23pic1PicSucc;

    /**
     * The three error views show the wrong-answer gif for one second, each for its own slot.
     */
    @BindView(R.id.ysty2_3pic_1_pic_error)
    ImageView ysty23pic1PicError;

    @BindView(R.id.ysty2_3pic_2_pic)
    ImageView ysty23pic2Pic;

    @BindView(R.id.ysty2_3pic_2_pic_succ)
    ImageView ysty23pic2PicSucc;

    @BindView(R.id.ysty2_3pic_2_pic_error)
    ImageView ysty23pic2PicError;

    @BindView(R.id.ysty2_3pic_3_pic)
    ImageView ysty23pic3Pic;

    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;

    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;

    @BindView(R.id.ysty2_3pic_1_bi)
    ImageView ysty23pic1Bi;

    @BindView(R.id.ysty2_3pic_2_bi)
    ImageView ysty23pic2Bi;

    @BindView(R.id.ysty2_3pic_3_bi)
    ImageView ysty23pic3Bi;

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    private int lives = 3;
    private int mistakes = 0;
    /**
     * Counts correct answers, not attempts: it rises only after a correct answer, and a correct
     * answer in round 5 ends the game.
     */
    private int round = 1;          // 当前轮次
    private int step = 1;
    private boolean won = false;
    /**
     * Set when the countdown runs out; while set, the next center press resets the game instead of
     * answering.
     */
    private boolean timedOut = false;      //标志：超时与否
    /**
     * True before play starts and again after the rule image is chosen; a center press in this
     * state starts or resumes play instead of answering.
     */
    private boolean idle = true;            // 空闲状态
    /**
     * Cleared before each answer check and restored only by the delayed feedback callbacks, so
     * presses during feedback are ignored.
     */
    private boolean inputEnabled = true;              // 启用按键
    /**
     * Never drops below 60, because the penalty only applies while the score is above 60.
     */
    private int score = 100;               // 当前得分
    private int tries = 0;
    /**
     * Lets the idle branch start the first round only once per load, so coming back from the rule
     * image does not restart the round.
     */
    private boolean firstLaunch = true;         // 判断第一次点击执行
    private CountDownTimer countDownTimer;         // 倒计时

    /**
     * The current question's candidates in shuffled order; index 0, 1 and 2 match the first,
     * second and third slot.
     */
    List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraOptions;

    /**
     * A shuffled copy of the question list whose element 0 is always the current question; a
     * correct answer removes it.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before loadData because the network callback writes straight into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ysty6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from firing after the screen is gone and submitting a
        // zero score.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled, and the event is passed to the superclass afterward.
        // Branch order matters: a won game comes first, then a pending timeout reset, then leaving
        // idle, and only otherwise an answer check.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After round 5 the next press closes the screen.
                if (won) {
                    finish();
                    break;
                }
                // Restores the starting round, score and flags, then fetches again, which also
                // reshuffles the questions.
                if (timedOut) {
                    round = 1;
                    score = 100;
                    timedOut = false;
                    idle = true;
                    firstLaunch = true;
                    loadData();
                } else if (idle) {
                    ysty23pic1Bi.requestFocus();
                    if (firstLaunch) {
                        answerCount = 0;
                        resetStartTime();
                        firstLaunch = false;
                        nextRound();
                    }
                    inputEnabled = true;
                    idle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Input is disabled before the check so a second press cannot be judged until
                    // the feedback delay re-enables it.
                    if (inputEnabled) {
                        inputEnabled = false;
                        checkAnswer();
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels the countdown at once so a correct answer cannot also time out during the
     * three-second pause. The question's reveal image shows during the pause, and afterwards the
     * head of shuffledImages is dropped so the next round reads the following question.
     */
    private void onCorrectAnswer(ImageView ysty23pic1) {

        //切断倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();//取消
            countDownTimer = null;
        }

        //正确音频
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(ysty23PicFu1, gameData.getData().getHrefPrefix() + shuffledImages.get(0).getImageShow());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ysty23PicFu1.setImageBitmap(null);
                shuffledImages.remove(0);
                // In round 5 the score is submitted as it stands: for example, two earlier
                // mistakes leave 100 - 5 - 5 = 90, which is also shown on screen.
                if (round == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();//取消
                        countDownTimer = null;
                    }
                    won = true;
                    finishGame(score); //提交分数
                    GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(""+score);
                    //结束音
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    //恢复一轮新循环全局设置
                    inputEnabled = true;
                    // nextRound reads element 0 again, now the next question, so five rounds need
                    // at least five images in the list.
                    round = round + 1;
                    nextRound();
                }
            }
        }, 3000);

    }

    /**
     * Leaves the countdown running, so the round keeps only its remaining time. From 100, eight
     * mistakes reach 60; any later mistake takes nothing off, since 60 is not above 60.
     */
    private void onWrongAnswer(ImageView view) {

        if (score > 60) {
            score -= 5; //答错减分
        }
        GlideUtils.loadGif(view,ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    /**
     * 加载Gson数据
     */
    private void loadData() {
        // Expects the launching intent to carry a bundle named "bundle" holding the int id of the
        // game to fetch.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(YSTY6_7Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess(final Response<GameListResponse2> response) {
                // Only a body with code 200 sets the game up; a missing body or any other code
                // shows a message and closes the screen.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        GlideUtils.loadImage(ysty23pic1Bi,ServerUrls.xzgdspSelectFocusImage);
                        // The questions are copied before shuffling, so each load gets a new order
                        // and the response's own list keeps its order.
                        shuffledImages = new ArrayList<>();
                        for(int i=0;i<gameData.getData().getImagesList().size();i++){
                            shuffledImages.add(gameData.getData().getImagesList().get(i));
                        }
                        Collections.shuffle(shuffledImages);
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ysty23pic3, ServerUrls.xzgdspSelectBgImage);
                        GlideUtils.loadImage(ysty45TimeIvv, ServerUrls.kldjyTimeImage);
                        GlideUtils.loadImage(ysty23pic1, ServerUrls.xzgdspSelectBgImage);
                        GlideUtils.loadImage(ysty23pic2, ServerUrls.xzgdspSelectBgImage);

                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());
                        // After 1.5 seconds the home prompt plays, but only if the player is still
                        // idle by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (idle == true) {
                                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                } else {
                                    return;
                                }
                            }
                        }, 1500);
                        //规则表
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocusImage);
                                }else {
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleImage);
                                }
                            }
                        });
                        //第一次按钮聚焦
                        ysty23pic1Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Each candidate slot shows the highlight image only while it has
                            // focus, so the frame follows the remote's navigation between slots.
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic1Bi,ServerUrls.xzgdspSelectFocusImage);
                                } else {
                                    ysty23pic1Bi.setImageBitmap(null);
                                }

                            }
                        });
                        //第二次按钮聚焦
                        ysty23pic2Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic2Bi,ServerUrls.xzgdspSelectFocusImage);
                                } else {
                                    ysty23pic2Bi.setImageBitmap(null);
                                }

                            }
                        });

                        //第三次按钮聚焦
                        ysty23pic3Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic3Bi,ServerUrls.xzgdspSelectFocusImage);
                                } else {
                                    ysty23pic3Bi.setImageBitmap(null);
                                }

                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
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

    private void startCountdown() {
        ysty45TimeTv.setText("10");
        //终止原有的倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();//取消
            countDownTimer = null;
        }

        //启动新的倒计时
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 4500 ms left, the text shows 4.
                ysty45TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // On expiry the game scores 0, plays the fail sound and shows the failure image; the
            // timedOut flag sends the next center press to the reset branch.
            public void onFinish() {
                timedOut = true;
                finishGame(0);
                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImagesCurrent());
            }
        }.start(); //倒计时10秒，并每隔1秒触发一次时间
    }

    private void nextRound() {
        // Shows the head question's image in the question slot and shuffles a copy of its extras,
        // so the matching option lands in a random slot. Only the first three extras are shown, so
        // each question needs at least three, and the round can be won only if one of those three
        // shares the question's seq.
        extraOptions=new ArrayList<>();
        GlideUtils.loadImage(ysty23PicFu,gameData.getData().getHrefPrefix()+shuffledImages.get(0).getImage());
        for(int i=0;i<shuffledImages.get(0).getExtraList().size();i++){
            extraOptions.add(shuffledImages.get(0).getExtraList().get(i));
        }

        //乱序跳字到显示图
        Collections.shuffle(extraOptions);
        //三张图
        GlideUtils.loadImage(ysty23pic1Pic, gameData.getData().getHrefPrefix() + extraOptions.get(0).getImage());
        GlideUtils.loadImage(ysty23pic2Pic, gameData.getData().getHrefPrefix() + extraOptions.get(1).getImage());
        GlideUtils.loadImage(ysty23pic3Pic, gameData.getData().getHrefPrefix() + extraOptions.get(2).getImage());
        //启动计时器
        startCountdown();
    }
    /**
     * 游戏流程
     */
    private void checkAnswer() {
        //检测焦点选择的图片
        View currentFocus = getWindow().getDecorView().findFocus();

        // Choosing the rule image returns to idle and restores the intro image; the countdown is
        // not cancelled, so time keeps running while the rules are shown.
        if (currentFocus.getId() == R.id.sdwdj_4_5_gz_pic) {
            //选择规则说明后——继续主页
            idle = true;
            GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
        } else {
            // answerCount is raised only for answer presses, not for the rule image.
            answerCount++;
            // Each slot id maps to the extraOptions index loaded into it by nextRound, and a seq
            // equal to the current question's seq counts as correct.
            switch (currentFocus.getId()) {
                case R.id.ysty2_3pic_1_bi:
                    // Example: if the question's seq is 2 and the shuffle put the extra with seq 2
                    // at index 1, only the second slot succeeds.
                    if(extraOptions.get(0).getSeq()==(Double) shuffledImages.get(0).getSeq()){
                        onCorrectAnswer(ysty23pic1PicSucc);
                    }else {
                        onWrongAnswer(ysty23pic1PicError);
                    }
                    break;
                case R.id.ysty2_3pic_2_bi:
                    if(extraOptions.get(1).getSeq()==(Double) shuffledImages.get(0).getSeq()){
                        onCorrectAnswer(ysty23pic2PicSucc);
                    }else {
                        onWrongAnswer(ysty23pic2PicError);
                    }
                    break;
                case R.id.ysty2_3pic_3_bi:
                    if(extraOptions.get(2).getSeq()==(Double) shuffledImages.get(0).getSeq()){
                        onCorrectAnswer(ysty23pic3PicSucc);
                    }else {
                        onWrongAnswer(ysty23pic3PicError);
                    }
                        break;
            }
        }
    }
}
