/*
 * Runs a five-round picture-matching game whose images, sounds and texts come from a server
 * configuration. loadQuestionData fetches a GameListResponse2 for the bundle's id, shuffles the
 * image list and a five-entry answerOrder, loads the five choice images and shows the first
 * question. The OK key in onKeyDown moves the screen between states. While introPlaying, a press
 * focuses the first choice, starts the 90-second countdown on the first run and enables input.
 * After that, each press goes through handleFocusSelection and checkAnswer, which lead to
 * onCorrectAnswer or onWrongAnswer. The gameOver and timedOut flags change what the next OK press
 * does: finish, or reload and replay.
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
import com.lzy.okgo.request.GetRequest;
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

public class SDYZ5_6Activity extends BaseGameActivity {
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_pic)
    ImageView sdyz23Pic;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_k)
    ImageView sdyz23K;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_pic1)
    ImageView sdyz23Pic1;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_xz1)
    ImageView sdyz23Xz1;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_xz2)
    ImageView sdyz23Xz2;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_xz3)
    ImageView sdyz23Xz3;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /** 声明一个变量标识为分数文本 */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_xz4)
    ImageView sdyz23Xz4;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.sdyz2_3_xz5)
    ImageView sdyz23Xz5;
    /** 声明一个变量标识为查看图片 */
    @BindView(R.id.mgxb_6_7_time_pic)
    ImageView mgxb67TimePic;
    /** 声明一个变量标识为倒计时文本 */
    @BindView(R.id.mgxb_6_7_time_tv)
    TextView mgxb67TimeTv;

    /** 声明一个变量标识为全局变量 */
    private GameListResponse2 config;
    /** 声明一个变量标识为建立随机变量 */
    private ThreadLocalRandom random;

    /** 声明一个变量标识为题目顺序 */
    private int questionIndex = 1;
    /** 声明一个变量标识为初始值 */
    private int startIndex = 1;
    /** 声明一个变量标识为游戏结束 */
    private boolean gameOver = false;
    /** 声明一个变量标识为超时 */
    private boolean timedOut = false;
    /** 声明一个变量标识为规则介绍中 */
    private boolean introPlaying = true;
    /** 声明一个变量标识为输入使能 */
    private boolean inputEnabled = true;
    /** 声明一个变量标识为第一次出现 */
    private boolean firstRun = true;

    /** 声明一个变量标识为分数 */
    private int score = 100;
    /** 声明一个变量标识为所有答案 */
    private List<Integer> answerOrder;

    /** 声明一个变量标识为计时器 */
    private CountDownTimer countDownTimer;

    /**
     * The expected choice for the current round is answerOrder[questionIndex - 1], so
     * questionIndex must stay in 1..5 when this runs. answerCount counts every press, right or
     * wrong.
     */
    private void checkAnswer(int selected) {
        answerCount++;
        // answerOrder holds Integer, and comparing it with an int unboxes it, so this compares
        // values rather than references.
        if (answerOrder.get(questionIndex - 1) == selected) {
            onCorrectAnswer();
        }  else {
            onWrongAnswer();
        }
    }

    private void startCountdown() {
        // Cancelling any earlier timer keeps a replay from leaving two timers writing to the same
        // text and both calling onFinish.
        if (countDownTimer !=null)
            countDownTimer.cancel();

        mgxb67TimeTv.setText("90");// 重置TV显示

        // Counts 90 seconds and ticks once a second. Integer division truncates the remaining
        // time, so 45 500 ms shows "45".
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                mgxb67TimeTv.setText(String.valueOf(sec));
            }

            @Override
            public void onFinish() {
                // Set before the result is reported, so the next OK press in onKeyDown takes the
                // replay branch instead of reading a choice.
                timedOut = true;
                finishGame(0);
                playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix()+config.getData().getImagesCurrent());
            }
        };
        countDownTimer.start();
    }

    private void loadQuestionData() {
        // Expects the launching intent to carry a bundle extra named "bundle" holding an int "id".
        GetRequest request = OkGo
                .get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"));

        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        config = response.body();
                        // A new order is built on every load, so a replay after a timeout gets a
                        // fresh question order.
                        answerOrder = new ArrayList<>();
                        answerOrder.add(0);
                        answerOrder.add(1);
                        answerOrder.add(2);
                        answerOrder.add(3);
                        answerOrder.add(4);

                        // Shuffles the list in place, which changes which picture each choice slot
                        // shows. It must run before the images below load and before the focus
                        // listeners read fixed indices 0..4. The list needs at least five entries.
                        Collections.shuffle(config.getData().getImagesList());
                        Collections.shuffle(answerOrder);
                        showQuestion();
                        // The first choice starts with its focus image, since leaving the intro
                        // moves focus to sdyz23Xz1; the other four start blurred.
                        GlideUtils.loadImage(sdyz23Xz1, config.getData().getHrefPrefix()+config.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(sdyz23Xz2, config.getData().getHrefPrefix()+config.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz3, config.getData().getHrefPrefix()+config.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz4, config.getData().getHrefPrefix()+config.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz5, config.getData().getHrefPrefix()+config.getData().getImagesList().get(4).getImageBlur());
                        GlideUtils.loadImage(lhpt23Bj, config.getData().getHrefPrefix()+config.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix()+config.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(mgxb67TimePic, ServerUrls.mgxbTimeGif);
                        showQuestion();

                        playMusic(config.getData().getHrefPrefix() + config.getData().getVoice());

                        // After 1.5 seconds, voiceHome plays only if the player is still on the
                        // intro screen; pressing OK before then skips it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introPlaying) {
                                    return;
                                }
                                playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Swaps between the focused and normal rule images as focus moves, giving
                        // a highlight on a D-pad device.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                }else{
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });
                        // Each choice listener reads the same fixed list index that
                        // handleFocusSelection maps its view to, so the highlighted picture and
                        // the checked answer stay in step.
                        sdyz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdyz23Xz1, config.getData().getHrefPrefix()+config.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(sdyz23Xz1, config.getData().getHrefPrefix()+config.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdyz23Xz2, config.getData().getHrefPrefix()+config.getData().getImagesList().get(1).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(sdyz23Xz2, config.getData().getHrefPrefix()+config.getData().getImagesList().get(1).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdyz23Xz3, config.getData().getHrefPrefix()+config.getData().getImagesList().get(2).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(sdyz23Xz3, config.getData().getHrefPrefix()+config.getData().getImagesList().get(2).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdyz23Xz4, config.getData().getHrefPrefix()+config.getData().getImagesList().get(3).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(sdyz23Xz4, config.getData().getHrefPrefix()+config.getData().getImagesList().get(3).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if(b){
                                    GlideUtils.loadImage(sdyz23Xz5, config.getData().getHrefPrefix()+config.getData().getImagesList().get(4).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(sdyz23Xz5, config.getData().getHrefPrefix()+config.getData().getImagesList().get(4).getImageBlur());
                                }
                            }
                        });

                    } else {
                        // 处理错误提示
                        ToastUtils.showMessage(response.body().getMessage());
                        // A body whose code is not 200 shows the server's message and closes the
                        // screen; a null body or a request error also closes it.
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

    /**
     * For round questionIndex, shows the overlay sdyz23K and loads the getImage and getImageShow
     * pictures of one list entry. With answerOrder [3,0,4,1,2] and questionIndex 1 it shows entry
     * 3, so only sdyz23Xz4 counts as correct.
     */
    private void showQuestion() {
        GlideUtils.loadImage(sdyz23K, ServerUrls.sdyzClothImage);
        sdyz23K.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(sdyz23Pic1, config.getData().getHrefPrefix()+config.getData().getImagesList().get(answerOrder.get(questionIndex - 1)).getImage());
        sdyz23Pic1.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(sdyz23Pic, config.getData().getHrefPrefix()+config.getData().getImagesList().get(answerOrder.get(questionIndex - 1)).getImageShow());
    }

    private void handleFocusSelection() {
        // Reads the choice from whichever view has focus, not from the key event.
        View focusedView = getWindow().getDecorView().findFocus();
        // The rule button returns to intro mode and shows the rules again. inputEnabled was
        // cleared by the caller, and the next OK press, taking the introPlaying branch, sets it
        // again without restarting the timer, because firstRun is already false.
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix()+config.getData().getImages());
            playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceHome());
            return;
        }

        int selected;
        // Maps the five choice views to indices 0..4, the same indices stored in answerOrder.
        switch (focusedView.getId()) {
            case R.id.sdyz2_3_xz1: selected = 0; break;
            case R.id.sdyz2_3_xz2: selected = 1; break;
            case R.id.sdyz2_3_xz3: selected = 2; break;
            case R.id.sdyz2_3_xz4: selected = 3; break;
            case R.id.sdyz2_3_xz5: selected = 4; break;
            default: return;
        }
        checkAnswer(selected);
    }

    /**
     * Shows the success animation for one second, then hides the question overlay, then waits one
     * more second before moving on. During these two seconds inputEnabled stays false.
     */
    private void onCorrectAnswer() {
        playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sdyz23K.setVisibility(View.GONE);
                sdyz23Pic1.setVisibility(View.GONE);
                lhpt23Succ.setImageBitmap(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the fifth round, the timer is cancelled and nulled so it cannot
                        // report a timeout and onDestroy skips it. gameOver then makes the next OK
                        // press close the screen.
                        if (questionIndex == 5) {
                            if(countDownTimer !=null){
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            gameOver = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix()+config.getData().getImagesFocus());
                            lhpt23Tv.setText(score+"");
                            playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceSuccess());
                        } else {
                            // Input is enabled again only when the next question appears.
                            inputEnabled = true;
                            questionIndex++;
                            showQuestion();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    private void onWrongAnswer() {
        // Costs 5 points only while the score is above 60. From 100, eight wrong presses reach 60,
        // and further misses leave it there.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceError());
        // After one second the error animation is cleared and presses are accepted again. The
        // round and questionIndex stay the same, so the player retries the same question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdyz5_6);
        // Views must be bound before loadQuestionData, because its callback loads images into
        // them.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadQuestionData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from running and touching views after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int code, KeyEvent event) {

        // OK presses are handled here. Other keys, including ENTER, go straight to the default
        // handling.
        switch (code) {
            // OK键
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // gameOver is checked before timedOut, so a finished game closes the screen on the
                // next OK press.
                if (gameOver) {
                    finish();
                } else if (timedOut) {
                    // Puts the state back to its starting values and reloads, so the game replays
                    // from the intro screen with a new shuffle. Because firstRun is set again, the
                    // next intro exit restarts the timer.
                    timedOut = false;
                    introPlaying = true;
                    firstRun = true;
                    questionIndex = 1;
                    score = 100;
                    loadQuestionData();
                } else if (introPlaying) {
                    // Leaving the intro moves focus to the first choice, which matches the focus
                    // image it was loaded with.
                    sdyz23Xz1.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                        startCountdown();
                    }
                    inputEnabled = true;
                    introPlaying = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Presses are ignored while answer feedback is pending.
                    if (!inputEnabled) return super.onKeyDown(code, event);
                    inputEnabled = false;
                    handleFocusSelection();
                }
                return super.onKeyDown(code, event);

            case KeyEvent.KEYCODE_ENTER:
                return super.onKeyDown(code, event);
        }
        return super.onKeyDown(code, event);
    }
}
