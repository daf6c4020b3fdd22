/*
 * Runs a timed picture-ordering game driven by the remote's center key: four hidden cards must be
 * matched one by one to four shuffled answer slots, over three stages. loadData fetches the game
 * by id, fills the static images, wires focus highlighting and plays the intro. After that, each
 * center press in onKeyDown is routed by the flags finished, failed, introPlaying and
 * inputEnabled. The first start calls setupRound, which starts a 90-second timer and shuffles the
 * options. Later presses go through checkAnswer to onCorrectAnswer or onWrongAnswer, and both
 * re-enable input after one second.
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

/**
 * mediaPlayer, playMusic, finishGame, resetStartTime and answerCount are not declared in this
 * class, so they come from BaseGameActivity.
 */
public class BBPT6_7Activity extends BaseGameActivity {

    /**
     * The four Xz frames are the focusable answer slots that the player moves between. Their
     * matching Xz*Iv views show the option images, and both are index-matched to options.
     */
    @BindView(R.id.bbpt2_3_xz1)
    ImageView bbpt23Xz1;
    @BindView(R.id.bbpt2_3_xz2)
    ImageView bbpt23Xz2;
    @BindView(R.id.bbpt2_3_xz3)
    ImageView bbpt23Xz3;
    @BindView(R.id.bbpt2_3_xz4)
    ImageView bbpt23Xz4;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * sdwdj45Gz is the full overlay used for the rules, win and fail screens. Clearing its bitmap
     * reveals the board underneath.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.bbpt2_3_xz1_iv)
    ImageView bbpt23Xz1Iv;
    @BindView(R.id.bbpt2_3_xz2_iv)
    ImageView bbpt23Xz2Iv;
    @BindView(R.id.bbpt2_3_xz3_iv)
    ImageView bbpt23Xz3Iv;
    @BindView(R.id.bbpt2_3_xz4_iv)
    ImageView bbpt23Xz4Iv;
    @BindView(R.id.bbpt4_5_time_iv)
    ImageView bbpt45TimeIv;
    @BindView(R.id.bbpt4_5_time_tv)
    TextView bbpt45TimeTv;
    /**
     * These are the four cards to be answered in turn. Each has a Jt view that holds the pointing
     * finger, and only the card currently asked carries it.
     */
    @BindView(R.id.bbpt2_3_pic1)
    ImageView bbpt23pic1;
    @BindView(R.id.bbpt2_3_pic1_jt)
    ImageView bbpt23pic1Jt;
    @BindView(R.id.bbpt2_3_pic2)
    ImageView bbpt23pic2;
    @BindView(R.id.bbpt2_3_pic2_jt)
    ImageView bbpt23pic2Jt;
    @BindView(R.id.bbpt2_3_pic3)
    ImageView bbpt23pic3;
    @BindView(R.id.bbpt2_3_pic3_jt)
    ImageView bbpt23pic3Jt;
    @BindView(R.id.bbpt2_3_pic4)
    ImageView bbpt23pic4;
    @BindView(R.id.bbpt2_3_pic4_jt)
    ImageView bbpt23pic4Jt;
    /**
     * The success and error overlays each stay up for one second after an answer.
     */
    @BindView(R.id.bbpt2_3_succ)
    ImageView bbpt23Succ;
    @BindView(R.id.bbpt2_3_error)
    ImageView bbpt23Error;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * 当前题目序号
     */
    private int pictureIndex = 1;
    /**
     * 关卡
     */
    private int stage = 1;
    /**
     * 是否成功
     */
    private boolean finished = false;
    /**
     * 是否失败
     */
    private boolean failed = false;
    /**
     * 是不是播放介绍
     */
    private boolean introPlaying = true;
    /**
     * 是否能够点击回答
     */
    private boolean inputEnabled = true;
    /**
     * 分数
     */
    private int score = 100;
    /**
     * 打乱顺序后的选项
     */
    List<GameListResponse2.GameInfo.GameImage.GameImageExtra> options = new ArrayList<>();
    /**
     * 是否需要重新开始计时
     */
    private boolean firstRound = true;
    /**
     * 数据
     */
    private GameListResponse2 response;
    /**
     * 计时器
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;

    /**
     * Nothing else starts here. The game stays idle until loadData stores a response, and every
     * later handler reads that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bbpt4_5);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * A CountDownTimer keeps running until it is cancelled. Cancelling it here stops onFinish from
     * touching views and response after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The intent must carry a bundle extra named "bundle". Bundle.getInt returns 0 when "id"
        // is missing. The request is tagged with this activity and sends the id as a query
        // parameter.
        int gameId = getIntent().getBundleExtra("bundle").getInt("id");
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id",gameId, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> result) {
                        // Only a non-null body with code 200 sets up the screen and returns early.
                        // Any other code and a null body both fall through to finish().
                        if (result.body() != null) {
                            if (result.body().getCode() == 200) {
                                response = result.body();
                                //规则
                                GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImages());
                                //背景
                                GlideUtils.loadImage(lhpt23Bj1, response.getData().getHrefPrefix()+response.getData().getBgImages());
                                //icon
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);

                                GlideUtils.loadImage(bbpt45TimeIv, ServerUrls.kldjyTimeImage);
                                //左上角年龄图片
                                GlideUtils.loadImage(ssbb23Age,response.getData().getHrefPrefix()+response.getData().getLogo());
                                // Slot 1 starts with the focused look because starting the game
                                // requests focus on it; the other three start unfocused.
                                GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);
                                GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                                GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);
                                GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusBgImage);
                                //答案1
                                bbpt23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);

                                        } else {
                                            GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                bbpt23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusImage);

                                        } else {
                                            GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                bbpt23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusImage);

                                        } else {
                                            GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                bbpt23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusImage);
                                        } else {
                                            GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                //播放引导语
                                playMusic(response.getData().getHrefPrefix()+response.getData().getVoice());
                                // The home voice plays 1.5 s after the intro voice, and only if
                                // the game has not started. Once center has been pressed,
                                // introPlaying is false and nothing plays.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introPlaying) return;
                                        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // The rule icon swaps the opposite way to the slots: it shows
                                // pypRuleImage while focused and pypRuleFocusImage while
                                // unfocused.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);
                                        }
                                    }
                                });
                                return;
                            } else {
                                ToastUtils.showMessage(result.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        // The screen closes here for a non-200 code or an empty body.
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> result) {
                        // On a network or parse error the screen closes after a message.
                        super.onError(result);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * 设置关卡
     */
    private void setupRound() {
        // The timer is only created for stage 1, so stages 2 and 3 run on the same 90-second
        // budget. Any earlier timer is cancelled first, so a restart after failure never leaves
        // two timers counting.
        if (stage == 1) {
            //计时器
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            countDownTimer = new CountDownTimer(90000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The text shows whole seconds, rounded down. For example, 45,300 ms left
                    // shows "45".
                    bbpt45TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // When time runs out the score passed on is 0. Setting failed makes the next
                    // center press restart from stage 1.
                    finishGame(0);
                    failed = true;
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceFail());
                    GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesCurrent());

                }
            }.start();
        }
        // A new list is built each round, so options from the previous stage never remain.
        options=new ArrayList<>();
        //背景
        GlideUtils.loadImage(lhpt23Bj,response.getData().getHrefPrefix()+response.getData().getImagesList().get(stage-1).getBgImage());
        //箭头指向第一张
        GlideUtils.loadImage(bbpt23pic1Jt,ServerUrls.pypFingerGif);
        bbpt23pic2Jt.setImageBitmap(null);
        bbpt23pic3Jt.setImageBitmap(null);
        bbpt23pic4Jt.setImageBitmap(null);
        //重置四张图片
        GlideUtils.loadImage(bbpt23pic1,ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic2,ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic3,ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic4,ServerUrls.pypHideImage);

        // The current stage's extra list must hold at least four entries, and only the first four
        // are used. Their server order is also the answer order, because checkAnswer compares each
        // pick with extraList.get(pictureIndex-1).
        options.add(response.getData().getImagesList().get(stage-1).getExtraList().get(0));
        options.add(response.getData().getImagesList().get(stage-1).getExtraList().get(1));
        options.add(response.getData().getImagesList().get(stage-1).getExtraList().get(2));
        options.add(response.getData().getImagesList().get(stage-1).getExtraList().get(3));

        // Shuffling places the options in random slots. For example, server order A,B,C,D might
        // become C,A,D,B, so card 1 is answered by slot 2.
        Collections.shuffle(options);
        //答案的照片
        GlideUtils.loadImage(bbpt23Xz1Iv,response.getData().getHrefPrefix()+options.get(0).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz2Iv,response.getData().getHrefPrefix()+options.get(1).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz3Iv,response.getData().getHrefPrefix()+options.get(2).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz4Iv,response.getData().getHrefPrefix()+options.get(3).getImageFocus());

    }


    /**
     * 检查答案是否正确
     */
    private void checkAnswer() {
        // The answer is taken from whichever view holds focus when center is pressed, not from the
        // key itself.
        View view = getWindow().getDecorView().findFocus();
        // Pressing the rule icon reopens the rules. With introPlaying set, the next center press
        // takes the start branch, which re-enables input. Because firstRound is already false, the
        // round is not rebuilt and the timer keeps running.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            String bgimage=response.getData().getHrefPrefix()+response.getData().getImages();
            GlideUtils.loadImage(sdwdj45Gz,bgimage);
            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceHome());
            return;
        }
        //答题次数加1
        answerCount++;
        switch (view.getId()) {
            case R.id.bbpt2_3_xz1:
                // The id is compared, not the object. With options C,A,D,B and pictureIndex 1,
                // only slot 2 (A) matches extraList.get(0).
                if (options.get(0).getId() == response.getData().getImagesList().get(stage-1).getExtraList().get(pictureIndex-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz2:
                if (options.get(1).getId() == response.getData().getImagesList().get(stage-1).getExtraList().get(pictureIndex-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz3:
                if (options.get(2).getId() == response.getData().getImagesList().get(stage-1).getExtraList().get(pictureIndex-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz4:
                if (options.get(3).getId() == response.getData().getImagesList().get(stage-1).getExtraList().get(pictureIndex-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;
            // If any other view has focus, the press returns without being judged as right or
            // wrong.
            default:
                return;
        }
            // This is reached through break whenever the chosen slot's id does not match the
            // current card.
            onWrongAnswer();
    }

    /**
     * 答对
     */
    private void onCorrectAnswer() {
        new Handler().removeCallbacksAndMessages(null);
        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceCorrect());
        GlideUtils.loadImage(bbpt23Succ,ServerUrls.pypSuccessFocusImage);
        // During this one-second pause the success image stays up. Input stays locked because
        // onKeyDown cleared inputEnabled before checkAnswer ran.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Succ.setImageBitmap(null);
                inputEnabled = true;
                // The fourth card completes a stage. Stages 1 and 2 go on to the next stage; a
                // correct fourth card in stage 3 wins the game.
                if (pictureIndex == 4) {
                    if (stage < 3) { // 3 stages
                        bbpt23pic3Jt.setImageBitmap(null);
                        bbpt23pic4.setImageBitmap(null);
                        bbpt23pic4Jt.setImageBitmap(null);
                        // setupRound rebuilds the background, cards and shuffled options for the
                        // new stage. It does not restart the timer, since stage is now above 1.
                        stage++;
                        pictureIndex = 1;
                        setupRound();
                    } else {
                        // All stages done
                        finished = true;
                        // The timer is cancelled so that its onFinish cannot mark a won game as
                        // failed.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                        lhpt23Tv.setText(score + "");
                        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                    }
                    return;
                }
                // The answered card and its finger are cleared, and the next card is shown hidden
                // with the finger on it. pictureIndex then moves to that card.
                switch (pictureIndex) {
                    case 1:
                        bbpt23pic1.setImageBitmap(null);
                        bbpt23pic1Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic2,ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic2Jt,ServerUrls.pypFingerGif);
                        break;
                    case 2:
                        bbpt23pic2.setImageBitmap(null);
                        bbpt23pic2Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic3,ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic3Jt,ServerUrls.pypFingerGif);
                        break;
                    case 3:
                        bbpt23pic3.setImageBitmap(null);
                        bbpt23pic3Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic4,ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic4Jt,ServerUrls.pypFingerGif);
                        break;
                }

                pictureIndex++;
            }
        }, 1000);
    }

    /**
     * 答错
     */
    private void onWrongAnswer() {
        // The score drops by 5 per wrong answer but never below 60. For example, 100 becomes 60
        // after eight wrong answers and stays there, so the score always lies between 60 and 100.
        if (score > 60) score -= 5;
        GlideUtils.loadImage(bbpt23Error,ServerUrls.pypErrorFocusImage);
        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
        // The error image stays up for one second before input is accepted again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Error.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the center key is handled here. Every key, center included, is still passed to
        // super.onKeyDown afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Once the game is won, any center press closes the screen.
                if (finished) {
                    finish();
                    break;
                }
                // After a timeout, center resets the game to stage 1, card 1 and a score of 100,
                // and replays the rules and intro. firstRound is set so that the next start builds
                // a new round and a new timer.
                if (failed) {
                    firstRound = true;
                    failed = false;
                    introPlaying = true;
                    pictureIndex = 1;
                    stage = 1;
                    score = 100;
                    GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImages());
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoice());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!introPlaying) return;
                            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceHome());
                        }
                    }, 1500);
                    break;
                }
                // Pressing center while the rules or intro are showing starts play: it hides the
                // overlay, stops the voice and focuses slot 1.
                if (introPlaying) {
                    // start the game
                    bbpt23Xz1.requestFocus();
                    // firstRound is true only at launch and after a failure. Reopening the rules
                    // from the icon therefore resumes the current round rather than resetting it.
                    if (firstRound) {
                        answerCount=0;
                        resetStartTime();
                        firstRound = false;
                        setupRound();
                    }
                    inputEnabled = true;
                    introPlaying = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // During play, any center press dismisses the overlay first.
                sdwdj45Gz.setImageBitmap(null);
                // Input is locked before judging, so repeated presses are ignored until the
                // one-second feedback delay re-enables it.
                if (inputEnabled) {
                    inputEnabled = false;
                    checkAnswer();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
