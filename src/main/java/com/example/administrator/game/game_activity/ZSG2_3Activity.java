/*
 * Runs a three-question picture game driven by the remote's center key: it fetches one game's data
 * by the id passed in the launching intent, shows an intro overlay and three pictures, and lets
 * the player mark pictures until the right combination is hit. Questions 1 to 3 are drawn at
 * random without repeats from remainingIds. A correct answer shows a success image for one second
 * and draws the next question; a wrong one costs points and clears the marks. The inputReady flag
 * gates key presses, so no new pick is read while feedback for the last one is pending. The game
 * ends once all three questions are solved.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class ZSG2_3Activity extends BaseGameActivity {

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
    @BindView(R.id.sdwdj_4_5_gz_pic1)
    ImageView sdwdj45GzPic1;
    @BindView(R.id.zpg2_3_succ)
    ImageView zpg23Succ;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Set by a successful request; every method below that reads it assumes loadGameData has
     * already succeeded. Its images list must hold at least three entries, since indexes 0 to 2
     * are read.
     */
    private GameListResponse2 gameData;
    private ThreadLocalRandom random;
    /**
     * Question numbers not yet shown. loadNextQuestion(true) takes one out at a random position,
     * so an empty list after a correct answer means the game is over.
     */
    private List<Integer> remainingIds;

    /**
     * Number of the question on screen, 1 to 3; it selects both the background (images list entry
     * currentIndex - 1) and which picks count as correct.
     */
    private int currentIndex = 1;

    private int retryCount = 1;
    private CountDownTimer countDownTimer;
    /**
     * Once true, the next center press closes the activity.
     */
    private boolean gameOver = false;
    private boolean restartPending = false;
    /**
     * True while the intro overlay is up. The next center press in that state starts play instead
     * of reading a pick, and the delayed home voice is skipped once it is false.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * False from the moment a pick is read until its result has been handled; presses arriving
     * meanwhile are dropped in onKeyDown.
     */
    private boolean inputReady = true;

    /**
     * Lets only the first start reset answerCount and the start time, not a later return from the
     * rule screen.
     */
    private boolean firstStart = true;

    /**
     * 分数
     */
    private int score = 100;

    // 已经选择的标识
    private boolean pic1Picked = false;
    private boolean pic2Picked = false;
    private boolean pic3Picked = false;

    /**
     * Clears all three marks and their arrow images and reopens input. With removeCurrent false
     * this only resets the current question (after a wrong answer or the reselect button); with
     * true it also draws the next question. Example: remainingIds [1,2,3] and nextInt(0,3) giving
     * 2 make currentIndex 3, shrink the list to [1,2] and load the background of images list entry
     * 2.
     */
    private void loadNextQuestion(boolean removeCurrent) {

        inputReady = true;
        pic1Picked = false;
        pic2Picked = false;
        pic3Picked = false;

        zpg23pic1Jt.setImageBitmap(null);
        zpg23pic2Jt.setImageBitmap(null);
        zpg23pic3Jt.setImageBitmap(null);

        if (!removeCurrent) return;

        // nextInt(0, size) throws when size is 0, so callers must make sure the list is not empty,
        // as loadGameData and onCorrectAnswer do.
        int pos = random.nextInt(0, remainingIds.size());
        currentIndex = remainingIds.get(pos);
        remainingIds.remove(pos);
        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(currentIndex - 1).getBgImage());
    }

    /**
     * Requests the game by the int stored under "id" in the intent's "bundle" extra. On a 200
     * reply it loads every image, draws the first question and attaches focus listeners. A
     * different code, an empty body or a request error shows a toast and closes the activity.
     */
    private void loadGameData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                // sdwdj45Gz holds the intro image; onKeyDown clears it with the
                                // center press that starts play.
                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                GlideUtils.loadImage(sdwdj45GzPic1, ServerUrls.xlszcRule2Image);
                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());

                                // Refilled on each successful load so play starts from all three
                                // questions; the list must exist before loadNextQuestion(true)
                                // draws from it.
                                remainingIds = new ArrayList<>();
                                remainingIds.add(1);
                                remainingIds.add(2);
                                remainingIds.add(3);

                                loadNextQuestion(true);

                                // Picture 1 starts with its getImageShow image, the one its focus
                                // listener uses while focused; the other two start with getImage.
                                GlideUtils.loadImage(zpg23pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageShow());
                                GlideUtils.loadImage(zpg23pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage(zpg23pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());

                                // Each picture swaps to its getImageShow image while focused and
                                // back to getImage when focus leaves, which shows where the
                                // remote's focus is.
                                zpg23pic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(zpg23pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageShow());
                                        } else {
                                            GlideUtils.loadImage(zpg23pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                                        }
                                    }
                                });
                                zpg23pic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(zpg23pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageShow());
                                        } else {
                                            GlideUtils.loadImage(zpg23pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                                        }
                                    }
                                });
                                zpg23pic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(zpg23pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageShow());
                                        } else {
                                            GlideUtils.loadImage(zpg23pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                                        }
                                    }
                                });
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());

                                // After 1.5 s the home voice follows the opening voice, unless the
                                // player has already pressed center to start, which sets
                                // homeVoiceEnabled false.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (!homeVoiceEnabled) return;
                                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The two rule buttons swap to their focus images the same way.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                        }
                                    }
                                });
                                sdwdj45GzPic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic1, ServerUrls.xlszcRule2FocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic1, ServerUrls.xlszcRule2Image);
                                        }
                                    }
                                });
                            } else {
                                // Without a 200 code there is no game data, so the activity closes
                                // instead of running with gameData unset.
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

    /**
     * Acts on whichever view has focus when center is pressed; onKeyDown sets inputReady false
     * first. Paths that reach onCorrectAnswer or onWrongAnswer return with it still false, so
     * their delayed feedback reopens input. Duplicate picks and the paths reaching the closing
     * break reopen it here.
     */
    private void handleFocusedItem() {
        View focusedView = getWindow().getDecorView().findFocus();
        // The rule picture returns to the intro. homeVoiceEnabled true sends the next center press
        // down the start path in onKeyDown, which also sets inputReady back to true.
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // answerCount rises for every press except the rule picture, including repeat picks and the
        // retry button.
        answerCount++;
        switch (focusedView.getId()) {
            // A verdict comes once a second mark is placed. Question 1 needs pictures 1 and 3,
            // question 2 needs pictures 1 and 2, and question 3 needs all three. Example: on
            // question 1, marking picture 2 and then picture 1 finds pic3Picked false and counts
            // as wrong.
            case R.id.zpg2_3pic1:

                // A picture already marked is ignored apart from reopening input, so pressing it
                // twice never counts as a second pick.
                if (pic1Picked) {
                    inputReady = true;
                    return;
                }

                pic1Picked = true;
                GlideUtils.loadImage(zpg23pic1Jt, ServerUrls.fbsjxnsFingerImage);

                if (pic2Picked || pic3Picked) {

                    if (currentIndex == 1){

                        if (pic1Picked && pic3Picked){
                            onCorrectAnswer();
                        }else {
                            onWrongAnswer();
                        }
                        return;
                    }
                    if (currentIndex == 2){

                        if (pic1Picked && pic2Picked){
                            onCorrectAnswer();
                        }else {
                            onWrongAnswer();
                        }
                        return;
                    }

                    // Question 3 never scores as wrong. With two marks this test is false, the
                    // switch breaks and input reopens for the third pick, which then satisfies it.
                    if (pic1Picked && pic2Picked && pic3Picked) {
                        onCorrectAnswer();
                        return;
                    }
                }
                break;

            case R.id.zpg2_3pic2:

                if (pic2Picked) {
                    inputReady = true;
                    return;
                }

                pic2Picked = true;
                GlideUtils.loadImage(zpg23pic2Jt, ServerUrls.fbsjxnsFingerImage);

                if (pic1Picked || pic3Picked) {
                    // Picture 2 is not in question 1's answer, so any two-mark set containing it
                    // is wrong.
                    if (currentIndex == 1){
                        onWrongAnswer();
                        return;
                    }
                    if (currentIndex == 2){

                        if (pic1Picked && pic2Picked){
                            onCorrectAnswer();
                        }else {
                            onWrongAnswer();
                        }
                        return;
                    }
                    if (pic1Picked && pic2Picked && pic3Picked) {
                        onCorrectAnswer();
                        return;
                    }
                }
                break;

            case R.id.zpg2_3pic3:

                if (pic3Picked) {
                    inputReady = true;
                    return;
                }

                pic3Picked = true;
                GlideUtils.loadImage(zpg23pic3Jt, ServerUrls.fbsjxnsFingerImage);

                if (pic1Picked || pic2Picked) {

                    if (currentIndex == 1){

                        if (pic1Picked && pic3Picked){
                            onCorrectAnswer();
                        }else {
                            onWrongAnswer();
                        }
                        return;
                    }
                    // Likewise, picture 3 is not in question 2's answer.
                    if (currentIndex == 2){
                        onWrongAnswer();
                        return;
                    }

                    if (pic1Picked && pic2Picked && pic3Picked) {
                        onCorrectAnswer();
                        return;
                    }
                }
                break;

            // Clears the marks of the current question without changing the score or the question.
            case R.id.sdwdj_4_5_gz_pic1:
                // 重新选择
                loadNextQuestion(false);
                break;

            default:
                return;
        }

        // Reached when a mark was placed but no verdict is due yet, or after reselect; input
        // reopens at once.
        inputReady = true;
    }

    /**
     * Plays the correct voice and shows the success image. After one second the image is cleared
     * and input reopens. Then either the next random question is drawn or, with remainingIds
     * empty, the game ends with the current score.
     */
    private void onCorrectAnswer() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());

        GlideUtils.loadImage(zpg23Succ, ServerUrls.fbsjxnsSuccessFocusImage);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                zpg23Succ.setImageBitmap(null);
                inputReady = true;

                // An empty list means all three questions were solved. The score goes to
                // finishGame and into lhpt23Tv, and gameOver makes the next center press close the
                // activity.
                if (remainingIds.size() == 0) {

                    gameOver = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                    return;
                }

                currentIndex++;
                loadNextQuestion(true);
            }
        }, 1000);
    }

    /**
     * Takes 5 points only while the score is above 60. From the starting 100 it falls to 95, 90,
     * and so on, reaching 60 on the eighth wrong answer; a ninth leaves it at 60. After one second
     * the error image is cleared and the same question's marks are reset, not replaced.
     */
    private void onWrongAnswer() {

        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage(zpg23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            public void run() {
                zpg23Succ.setImageBitmap(null);
                loadNextQuestion(false);
                inputReady = true;
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zpg2_3);
        // Views must be bound before loadGameData, whose reply writes into them.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGameData();
    }

    /**
     * Only the center key gets extra handling; every key, center included, is still passed to
     * super.onKeyDown. Center closes a finished game, starts play from the intro, or else reads
     * one pick if inputReady allows.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:

                if (gameOver) {
                    finish();
                    break;
                }

                if (restartPending) {
                    restartPending = false;
                    homeVoiceEnabled = true;
                    currentIndex = 1;
                    loadGameData();
                    break;
                }

                // Intro state: focus moves to picture 1, the intro image is cleared and
                // mediaPlayer is stopped. answerCount and the start time are reset only on the
                // very first start.
                if (homeVoiceEnabled) {
                    zpg23pic1.requestFocus();
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    // Needed because the rule picture path returns to the intro with inputReady
                    // still false.
                    inputReady = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {

                    sdwdj45Gz.setImageBitmap(null);
                    // A pick whose feedback is still pending blocks this one. Clearing the flag
                    // before handleFocusedItem makes a fast second press drop out here.
                    if (!inputReady) break;
                    inputReady = false;
                    handleFocusedItem();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
