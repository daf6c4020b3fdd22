/*
 * Runs a three-question picture quiz whose content comes from the server, using the id passed in
 * the launching intent. loadQuestionData stores the response, shuffles the indices 0–2 into
 * shuffledOrder and calls showQuestion, which draws the question at the head of that list, its two
 * options and a progress marker. Enter or the D-pad centre key first dismisses the rule screen
 * while introPlaying is set, and after that submits the focused option through
 * confirmFocusedOption and checkAnswer. A correct answer removes the head of shuffledOrder and
 * shows the next question, or ends the game with the score once the last one is solved; a wrong
 * answer costs points and re-enables input after a second. The canAnswer flag blocks new
 * submissions while a result is still being shown.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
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

public class HDDCB3_4Activity extends BaseGameActivity {
    @BindView(R.id.hddcb3_4_pic1)
    ImageView hddcb34Pic1;
    @BindView(R.id.hddcb3_4_pic2)
    ImageView hddcb34Pic2;
    @BindView(R.id.hddcb3_4_xz1)
    ImageView hddcb34Xz1;
    @BindView(R.id.hddcb3_4_xz2)
    ImageView hddcb34Xz2;

    @BindView(R.id.hddcb3_4_img1)
    ImageView hddcb34Img1;
    @BindView(R.id.hddcb3_4_img2)
    ImageView hddcb34Img2;
    @BindView(R.id.hddcb3_4_img3)
    ImageView hddcb34Img3;


    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.hddcb2_3_succ)
    ImageView hddcb23Succ;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_k)
    ImageView lhpt23K;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    private GameListResponse2 gameResponse;

    private int rounds = 3;
    private int roundIndex = 0;
    private int stage = 1;
    private int step = 1;

    private boolean completed = false;
    private boolean needRestart = false;
    /**
     * True while the rule image and its voice are showing; Enter then starts answering instead of
     * submitting, and the delayed intro voice plays only while this is still true.
     */
    private boolean introPlaying = true;

    /**
     * Cleared by onKeyDown as soon as an answer is submitted and set again by the one-second
     * result handlers, so Enter presses during feedback are ignored.
     */
    private boolean canAnswer = true;

    /**
     * Starts at 100 and drops by 5 per wrong answer only while above 60, so it stops at 60: eight
     * misses take it from 100 to 60, and a ninth leaves it at 60.
     */
    private int score = 100;

    private int counter = 0;

    /**
     * Makes the first dismissal of the intro reset answerCount and the start time; reopening the
     * rules later does not reset them again.
     */
    private boolean firstRun = true;

    /**
     * Remaining question indices into getImagesList(), head first; its size of 3, 2 or 1 also
     * tells how many questions are left.
     */
    private List<Integer> shuffledOrder;
    private ThreadLocalRandom random;


    /**
     * Compares the seq of the current question with the seq of the chosen option, index 0 or 1 in
     * its extra list, and treats equal values as correct; for example, a question with seq 2.0
     * whose options have seq 1 and 2 is answered correctly only by index 1.
     */
    private void checkAnswer(int index) {
        // answerCount is increased on every submission, right or wrong.
        answerCount++;

        if (((Double) gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getSeq()).doubleValue()
                != gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(index).getSeq()) {
            onWrongAnswer();
        } else {
            onCorrectAnswer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hddcb3_4);
        // Views are bound before the request starts, since the success callback loads images into
        // them.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadQuestionData();
    }


    private void loadQuestionData() {
        // The request sends the int extra "id" read from the intent's "bundle" Bundle as the id
        // parameter.
        GetRequest<GameListResponse2> request = (GetRequest<GameListResponse2>) ((GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a non-null body with code 200 starts the game; any other code shows the
                // server message, and a null body or a network error shows a generic error, each
                // of which closes the activity.
                if (null != response.body()) {
                    if (response.body().getCode() == 200) {
                        gameResponse = response.body();
                        // Always three questions: indices 0, 1 and 2 are shuffled so each run asks
                        // them in a random order, such as [2, 0, 1].
                        shuffledOrder = new ArrayList<>();
                        shuffledOrder.add(0);
                        shuffledOrder.add(1);
                        shuffledOrder.add(2);
                        Collections.shuffle(shuffledOrder);
                        showQuestion();

                        //加载背景
                        GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());


                        GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());
                        //播放游戏说明语音
                        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());

                        GlideUtils.loadImage(lhpt23K, ServerUrls.hddcb34Recom1BgImage);


                        // After 1.5 seconds a second voice plays, unless the player has already
                        // left the intro with Enter by then.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (!introPlaying) return;
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                            }
                        }, 1500);


                        sdwdj45GzPic.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus)
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                            else
                                sdwdj45GzPic.setImageBitmap(null);
                        });


                        // Each focus change reloads the option image from whichever question is at
                        // the head of shuffledOrder at that moment, so these listeners keep
                        // matching the current question as it advances.
                        hddcb34Xz1.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus)
                                GlideUtils.loadImage(hddcb34Xz1, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(0).getImageFocus());
                            else
                                GlideUtils.loadImage(hddcb34Xz1, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(0).getImage());

                        });

                        hddcb34Xz2.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus)
                                GlideUtils.loadImage(hddcb34Xz2, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(1).getImageFocus());
                            else
                                GlideUtils.loadImage(hddcb34Xz2, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(1).getImage());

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

    //答对
    private void onCorrectAnswer() {
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        hddcb34Pic2.startAnimation(animation);
        hddcb34Pic2.setVisibility(View.VISIBLE);
        // The one-second delay matches the fade-in, so the revealed picture is seen before the
        // next question replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // A size of 1 means the question just solved was the last of the three; the list
                // is left as it is and the game ends with the current score.
                if (shuffledOrder.size() == 1) {
                    completed = true;
                    finishGame(score);

                    GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                } else {
                    // Otherwise input is re-enabled, the solved index is removed and the new head
                    // is drawn; with [2, 0, 1] the list becomes [0, 1] and question 0 is shown.
                    canAnswer = true;
                    shuffledOrder.remove(0);
                    showQuestion();
                }
            }
        }, 1000);


    }

    //答错,分数高于60时减5分
    private void onWrongAnswer() {
        if (score > 60) score -= 5;
        GlideUtils.loadImage(hddcb23Succ, ServerUrls.hddcbErrorFocusImage);
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
        // After one second the error image is cleared and input re-enabled; the question is not
        // changed, so the player can try again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hddcb23Succ.setImageBitmap(null);

                canAnswer = true;
            }
        }, 1000);
    }

    private void showQuestion() {


        // The answer picture stays hidden until this question is solved.
        hddcb34Pic2.setVisibility(View.GONE);
        GlideUtils.loadImage(hddcb34Pic1, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getImage());
        GlideUtils.loadImage(hddcb34Pic2, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getImageShow());

        // Focus is read before the option images are reset: a view that keeps focus gets no
        // focus-change callback, so its focused image has to be reloaded here by hand.
        View currentFocusView = getWindow().getDecorView().findFocus();
        GlideUtils.loadImage(hddcb34Xz1, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(0).getImage());
        GlideUtils.loadImage(hddcb34Xz2, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(1).getImage());
        if (currentFocusView != null) {

            if (currentFocusView.getId() == R.id.hddcb3_4_xz1)
                GlideUtils.loadImage(hddcb34Xz1, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(0).getImageFocus());
            if (currentFocusView.getId() == R.id.hddcb3_4_xz2)
                GlideUtils.loadImage(hddcb34Xz2, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(shuffledOrder.get(0)).getExtraList().get(1).getImageFocus());


        }


        hddcb34Img1.setImageBitmap(null);
        hddcb34Img2.setImageBitmap(null);
        hddcb34Img3.setImageBitmap(null);
        ImageView node;
        // Progress marker: with 3 questions left the first slot is lit, with 2 the second and with
        // 1 the third; the other slots were cleared just above.
        if (shuffledOrder.size() == 3) {
            node = hddcb34Img1;
        } else if (shuffledOrder.size() == 2) {
            node = hddcb34Img2;
        } else {
            node = hddcb34Img3;
        }
        GlideUtils.loadImage(node, ServerUrls.hddcbNodeImage);

    }


    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // completed is checked first, so after the game ends Enter only closes the
                // activity.
                if (completed) {
                    //游戏已经完成，直接退出本游戏Activity
                    finish();
                } else if (needRestart) {
                    //重新开始
                    stage = 1;
                    needRestart = false;
                    introPlaying = true;
                    firstRun = true;
                    loadQuestionData();
                } else {
                    // The first Enter after the intro moves focus to the first option and starts
                    // answering instead of submitting anything.
                    if (introPlaying) {
                        //关闭规则说明,开始答题
                        hddcb34Xz1.requestFocus();
                        if (firstRun) {
                            //第一次运行游戏
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        canAnswer = true;
                        introPlaying = false;
                        //撤掉规则图
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the intro voice; mediaPlayer is inherited, not declared in this
                        // class.
                        mediaPlayer.stop();
                    } else {
                        // During play every Enter also removes the rule image, including one
                        // reopened from the rule button.
                        sdwdj45Gz.setImageBitmap(null);
                        if (canAnswer) {
                            //上一次作答处理完之前不再响应
                            canAnswer = false;
                            confirmFocusedOption();
                        }
                    }
                }
                break;
            default:
                break;
        }

        // The key is always passed on to the default handling afterwards, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus; Enter on the rule button reopens the intro instead of
     * answering.
     */
    private void confirmFocusedOption() {

        View currentFocusView = getWindow().getDecorView().findFocus();

        // canAnswer stays false here; the next Enter goes through the introPlaying branch in
        // onKeyDown, which sets it back to true.
        if (currentFocusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            //重复播放声音
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }

        // hddcb34Xz1 maps to option index 0 and hddcb34Xz2 to index 1.
        switch (currentFocusView.getId()) {
            case R.id.hddcb3_4_xz1:
                checkAnswer(0);
                break;
            case R.id.hddcb3_4_xz2:
                checkAnswer(1);
                break;

            default:
                break;
        }
    }
}
