/*
 * Runs a timed picture-matching quiz driven by the remote's Enter and Center keys. It fetches a
 * game by the id in the launching intent, shows one question picture at a time, and the player
 * focuses one of four option images and presses Enter to answer. loadData fills and shuffles the
 * question list and wires the option focus effects. onKeyDown moves play between intro, answering,
 * timed-out and finished states through shared boolean flags. showQuestion and startCountdown give
 * each question 15 seconds, and checkAnswer hands off to onCorrect or onWrong, which lock input
 * and release it after a one-second feedback delay.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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

public class YLDTZ3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.yldtz2_3_pic)
    ImageView yldtz23Pic;
    @BindView(R.id.yldtz2_3_xz1)
    ImageView yldtz23Xz1;
    @BindView(R.id.yldtz2_3_xz1_jt)
    ImageView yldtz23Xz1Jt;
    @BindView(R.id.yldtz2_3_xz2)
    ImageView yldtz23Xz2;
    @BindView(R.id.yldtz2_3_xz2_jt)
    ImageView yldtz23Xz2Jt;
    @BindView(R.id.yldtz2_3_xz3)
    ImageView yldtz23Xz3;
    @BindView(R.id.yldtz2_3_xz3_jt)
    ImageView yldtz23Xz3Jt;
    @BindView(R.id.yldtz2_3_xz4)
    ImageView yldtz23Xz4;
    @BindView(R.id.yldtz2_3_xz4_jt)
    ImageView yldtz23Xz4Jt;
    @BindView(R.id.yldtz2_3_succ)
    ImageView yldtz23Succ;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.yldtz2_3_time)
    TextView yldtz23Time;

    private int lives = 3;
    private int offset = 0;
    private int round = 1;
    private int step = 1;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    /**
     * Set once every question is answered correctly; the next Enter closes the activity.
     */
    private boolean allDone = false;
    /**
     * Set when the countdown expires; the next Enter reloads the game from scratch.
     */
    private boolean timedOut = false;
    /**
     * True while the rules picture and intro voice are showing; Enter then starts or resumes play
     * instead of answering, and the delayed intro voice checks it so it stays silent once play has
     * begun.
     */
    private boolean introMode = true;
    /**
     * Input lock: cleared when an answer is submitted and set again after the feedback delay or
     * when play resumes, so extra key presses during feedback are ignored.
     */
    private boolean canAnswer = true;

    /**
     * Questions still to answer, in shuffled order; the head is always the current question and is
     * removed only on a correct answer.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;
    private GameListResponse2 response;

    /**
     * Starts at 100, is lowered by onWrong, and is set back to 100 when the game restarts after a
     * timeout.
     */
    private int score = 100;
    private int counter = 0;

    /**
     * Separates the first Enter out of the intro, which starts the first question and its timer,
     * from later ones after a replayed intro, which resume the question already on screen with its
     * timer still running.
     */
    private boolean firstPress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yldtz3_4);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from playing audio and loading images after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void loadData() {
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // Requires the launching intent to carry a bundle extra named "bundle" holding an int
        // "id".
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(final Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        response = response2.body();
                        // Rebuilt on every load, so a restart after a timeout brings back every
                        // question in a new order.
                        imageList = new ArrayList<>();
                        // Only the first four entries (the ones the options show) that carry a
                        // question image take part in the quiz
                        for (int i = 0; i < Math.min(4, response.getData().getImagesList().size()); i++) {
                            if (!TextUtils.isEmpty(response.getData().getImagesList().get(i).getImage())) {
                                imageList.add(response.getData().getImagesList().get(i));
                            }
                        }
                        // Only the question order is shuffled; the option positions stay in server
                        // order, so each question's answer is the option at its entry's server
                        // position.
                        Collections.shuffle(imageList);
                        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        // Option 2 gets its focused look up front because it is the view given
                        // focus when play starts.
                        GlideUtils.loadImage(yldtz23Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageFocus());
                        GlideUtils.loadImage(yldtz23Xz2Jt, ServerUrls.yldtzFocusImage);
                        // The intro voice follows after 1.5 s; if the player has already pressed
                        // Enter by then, introMode is false and it is skipped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introMode) {
                                    return;
                                }
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Each option shows its focus image and arrow only while focused; losing
                        // focus blanks both bitmaps, so unfocused options look empty.
                        yldtz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage(yldtz23Xz1Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    yldtz23Xz1Jt.setImageBitmap(null);
                                    yldtz23Xz1.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage(yldtz23Xz2Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageFocus());
                                }else{
                                    yldtz23Xz2Jt.setImageBitmap(null);
                                    yldtz23Xz2.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage(yldtz23Xz3Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(2).getImageFocus());
                                }else{
                                    yldtz23Xz3Jt.setImageBitmap(null);
                                    yldtz23Xz3.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage(yldtz23Xz4Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(3).getImageFocus());
                                }else{
                                    yldtz23Xz4Jt.setImageBitmap(null);
                                    yldtz23Xz4.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        // A reply with any code other than 200 shows the server's message and
                        // closes the activity.
                        ToastUtils.showMessage(response2.body().getMessage());
                        finish();
                    }
                } else {
                    // An empty body and a failed request both close the activity, after toasts
                    // with codes 1 and 2.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // After the final question, Enter just closes the activity.
                if (allDone) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                if (timedOut) {
                    // Restart the game after a timeout
                    round = 1;
                    score = 100;
                    timedOut = false;
                    introMode = true;
                    firstPress = true;
                    // loadData reloads the images, rebuilds the question list and registers the
                    // listeners again; the intro then waits for Enter as it does on first launch.
                    loadData();
                } else if (introMode) {
                    // Leaving the intro always puts focus on option 2, matching the focus image
                    // preloaded in loadData.
                    yldtz23Xz2.requestFocus();
                    // Only the first exit from the intro starts the timer and the first question;
                    // a return from a replayed intro keeps the current question and its countdown.
                    if(firstPress){
                        firstPress = false;
                        answerCount = 0;
                        resetStartTime();
                        showQuestion();
                    }
                    canAnswer = true;
                    introMode = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro voice so it does not play over the question.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // canAnswer is cleared before checking so a second press during the one-second
                    // feedback cannot be counted twice.
                    if(canAnswer){
                        canAnswer = false;
                        checkAnswer();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each question gets a fresh 15-second countdown; the picture shown is the head of imageList.
     */
    private void showQuestion() {
        startCountdown();
        GlideUtils.loadImage(yldtz23Pic, response.getData().getHrefPrefix() + imageList.get(0).getImage());
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down 15 s in 1 s ticks; the label truncates to whole seconds, so 9400 ms
        // remaining shows 9.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                yldtz23Time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout ends the game with a score of 0, and the flag makes the next Enter
                // restart it.
                timedOut = true;
                finishGame(0);
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }
        }.start();
    }

    private void checkAnswer() {
        // The answer is taken from whichever view holds focus when Enter is pressed.
        View view = getWindow().getDecorView().findFocus();
        // The rules picture replays the intro instead of counting as an answer
        if(view.getId() == R.id.sdwdj_4_5_gz_pic){
            introMode = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Counted for every submission except the rules picture, whether right or wrong.
        answerCount++;
        // Option n is correct when the current question has the same id as server entry n-1; for
        // example, a question taken from server index 2 is answered by option 3.
        switch (view.getId()){
            case R.id.yldtz2_3_xz1:
                if(imageList.get(0).getId() == response.getData().getImagesList().get(0).getId()){
                    onCorrect();
                    return;
                }else{
                    onWrong();
                }
                break;
            case R.id.yldtz2_3_xz2:
                if(imageList.get(0).getId() == response.getData().getImagesList().get(1).getId()){
                    onCorrect();
                    return;
                }else{
                    onWrong();
                }
                break;
            case R.id.yldtz2_3_xz3:
                if(imageList.get(0).getId() == response.getData().getImagesList().get(2).getId()){
                    onCorrect();
                    return;
                }else{
                    onWrong();
                }
                break;
            case R.id.yldtz2_3_xz4:
                if(imageList.get(0).getId() == response.getData().getImagesList().get(3).getId()){
                    onCorrect();
                    return;
                }else{
                    onWrong();
                }
                break;
        }
    }

    private void onCorrect() {
        // Stopping the timer here means it cannot expire during the one-second success display or
        // after the last question.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(yldtz23Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yldtz23Succ.setImageBitmap(null);
                // Dropping the head moves on to the next question.
                imageList.remove(0);
                // An empty list means every question has been answered, so the game ends with the
                // current score and shows the result.
                if(imageList.size() == 0){
                    allDone = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                }else{
                    // The next question unlocks input and starts its own full countdown.
                    canAnswer = true;
                    showQuestion();
                }
            }
        }, 1000);
    }

    private void onWrong() {
        // Each wrong answer costs 5 points, but the score never drops below 60
        if (score > 60) {
            score -= 5;
        }
        // The countdown is not cancelled, so time keeps running while the error mark shows.
        GlideUtils.loadImage(yldtz23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yldtz23Succ.setImageBitmap(null);
                // Input is unlocked again only after the error mark is cleared.
                canAnswer = true;
            }
        }, 1000);
    }

}
