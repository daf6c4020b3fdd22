/*
 * Runs a ten-round picture matching game driven by the remote's center key. loadGame fetches the
 * game definition, fills the shared response and a shuffled list of the ten image indices, and
 * wires focus listeners on ten choice slots. onKeyDown moves the game between idle, playing,
 * finished and timed-out states. onSelectPressed maps the focused slot to an index, and
 * checkAnswer routes to onCorrectAnswer or onWrongAnswer, whose delayed runnables re-enable
 * selection or advance the round. A 90-second countdown, started on the first press out of idle,
 * ends the game with finishGame(0), while clearing round ten ends it with finishGame(score).
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * Uses answerCount, resetStartTime, finishGame, playMusic and mediaPlayer from BaseGameActivity,
 * and keeps the whole game state in the fields below.
 */
public class HDSJ5_6Activity extends BaseGameActivity{

    @BindView(R.id.hdsj5_6_time_iv)
    ImageView hdsj56TimeIv;
    @BindView(R.id.hdsj5_6_time_tv)
    TextView hdsj56TimeTv;
    /**
     * Shared overlay: it shows the rules image at load and when the rules button is pressed, and
     * the result image on success or timeout. Each center press during play clears it.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Rules button: it swaps between ruleImage and ruleFocusImage as focus changes, and a center
     * press on it returns to the idle rules screen.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Shows the question picture for the current round, as chosen by showQuestionImage.
     */
    @BindView(R.id.hdsj2_3_pic)
    ImageView hdsj23Pic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * The ten choice slots: slot n (0-based) maps to choice n in onSelectPressed and shows entry n
     * of the images list.
     */
    @BindView(R.id.hdsj2_3_xz1)
    ImageView hdsj23Xz1;
    @BindView(R.id.hdsj2_3_xz2)
    ImageView hdsj23Xz2;
    @BindView(R.id.hdsj2_3_xz3)
    ImageView hdsj23Xz3;
    @BindView(R.id.hdsj2_3_xz4)
    ImageView hdsj23Xz4;
    @BindView(R.id.hdsj2_3_xz5)
    ImageView hdsj23Xz5;
    @BindView(R.id.hdsj2_3_xz6)
    ImageView hdsj23Xz6;
    @BindView(R.id.hdsj2_3_xz7)
    ImageView hdsj23Xz7;
    @BindView(R.id.hdsj2_3_xz8)
    ImageView hdsj23Xz8;
    @BindView(R.id.hdsj2_3_xz9)
    ImageView hdsj23Xz9;
    @BindView(R.id.hdsj2_3_xz10)
    ImageView hdsj23Xz10;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.lhpt2_3_bj2)
    ImageView lhpt23Bj2;
    @BindView(R.id.lhpt2_3_bj3)
    ImageView lhpt23Bj3;
    @BindView(R.id.lhpt2_3_bj4)
    ImageView lhpt23Bj4;
    @BindView(R.id.lhpt2_3_bj5)
    ImageView lhpt23Bj5;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Receives the final score as text when round ten is cleared.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Holds the success GIF for one second after a correct answer.
     */
    @BindView(R.id.hdsj2_3_succ)
    ImageView hdsj23Succ;
    /**
     * Per-slot indicators: each is loaded with the magnify image while its slot has focus and
     * cleared when the slot loses focus.
     */
    @BindView(R.id.hdsj2_3_xz1_jt)
    ImageView hdsj23Xz1Jt;
    @BindView(R.id.hdsj2_3_xz2_jt)
    ImageView hdsj23Xz2Jt;
    @BindView(R.id.hdsj2_3_xz3_jt)
    ImageView hdsj23Xz3Jt;
    @BindView(R.id.hdsj2_3_xz4_jt)
    ImageView hdsj23Xz4Jt;
    @BindView(R.id.hdsj2_3_xz5_jt)
    ImageView hdsj23Xz5Jt;
    @BindView(R.id.hdsj2_3_xz6_jt)
    ImageView hdsj23Xz6Jt;
    @BindView(R.id.hdsj2_3_xz7_jt)
    ImageView hdsj23Xz7Jt;
    @BindView(R.id.hdsj2_3_xz8_jt)
    ImageView hdsj23Xz8Jt;
    @BindView(R.id.hdsj2_3_xz9_jt)
    ImageView hdsj23Xz9Jt;
    @BindView(R.id.hdsj2_3_xz10_jt)
    ImageView hdsj23Xz10Jt;
    @BindView(R.id.hdsj2_3_k)
    ImageView hdsj23K;
    /**
     * Holds the error GIF for one second after a wrong answer.
     */
    @BindView(R.id.hdsj2_3_error)
    ImageView hdsj23Error;


    private ThreadLocalRandom random;
    /**
     * 1-based round number from 1 to 10; currentRound - 1 indexes shuffledOrder.
     */
    private int currentRound = 1;
    private  int level = 1;
    /**
     * Set once all ten rounds are answered correctly; the next center press then closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * Set when the countdown runs out; the next center press resets round and score and reloads
     * the game.
     */
    private boolean timedOut = false;
    /**
     * True while the rules overlay is shown and play has not started or has been left for the
     * rules screen. The next center press in this state starts play, and the delayed home voice is
     * skipped once this is false.
     */
    private boolean idle = true;
    /**
     * Gates answer handling: onKeyDown clears it when a press is handled, and it is set again only
     * after the one-second feedback delay, so presses made during feedback are ignored.
     */
    private boolean canSelect = true;
    /**
     * Ensures the countdown start, the answerCount reset and resetStartTime happen only on the
     * first start of play, not when returning from the rules screen.
     */
    private boolean firstPress = true;
    /**
     * Starts at 100, and the deduction rule in onWrongAnswer keeps it at 60 or higher.
     */
    private int score = 100;


    /**
     * Permutation of 0..9 built in loadGame. Entry currentRound - 1 is both the image shown as the
     * question and the slot index the player must pick.
     */
    private List<Integer> shuffledOrder;

    /**
     * 校验答案
     * @param choice
     */
    private void checkAnswer(int choice) {
        // answerCount is inherited. It counts every checked press, right or wrong, and is zeroed
        // on the first start of play.
        answerCount++;
        // The Integer from the list unboxes for the comparison. Example: if shuffledOrder is [3,
        // 7, ...], round 2 shows image 7, and only choice 7 (hdsj23Xz8) is correct.
        if (shuffledOrder.get(currentRound - 1) == choice) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }


    /**
     * At most one timer is held here: startCountdown replaces it, and it is cancelled on round ten
     * or in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Counts 90 seconds with one tick per second, showing the seconds left. On expiry it marks the
     * game timed out, reports a score of 0, and plays the fail voice and shows the fail image.
     */
    private void startCountdown() {
        hdsj56TimeTv.setText("90");
        // Cancelling any previous timer keeps two timers from updating the same text or both
        // firing onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; for example, 45,300 ms left shows as 45.
                hdsj56TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting this first sends the next center press into the reset branch of
                // onKeyDown.
                timedOut = true;
                finishGame(0);
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * Requests the game using the id from the intent's "bundle" extra. On success it prepares the
     * round order, all images and the listeners; on an error code, an empty body or a request
     * failure it shows a toast and closes the activity. It is called again after a timeout, which
     * reshuffles the order and registers the listeners again.
     */
    private void loadGame() {
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                // 传递的参数
                .params("id", getIntent().getBundleExtra("bundle").getInt("id")).execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> t) {
                // Only a non-null body with code 200 reaches the return below; every other path
                // falls through to finish().
                if (t.body() != null) {
                    if (t.body().getCode()==200){
                        response = t.body();
                        // A new list is built on each load, so a reload after a timeout gives a
                        // fresh order.
                        shuffledOrder =new ArrayList<>();
                        shuffledOrder.add(0);
                        shuffledOrder.add(1);
                        shuffledOrder.add(2);
                        shuffledOrder.add(3);
                        shuffledOrder.add(4);
                        shuffledOrder.add(5);
                        shuffledOrder.add(6);
                        shuffledOrder.add(7);
                        shuffledOrder.add(8);
                        shuffledOrder.add(9);
                        // The response must hold at least ten images because indices 0 to 9 are
                        // read below. A shorter list throws IndexOutOfBoundsException.
                        java.util.Collections.shuffle(shuffledOrder);

                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        showQuestionImage();
                        // Slot 1 starts with its focus image, and its magnify indicator is loaded
                        // below. The other nine slots start with their blur image.
                        GlideUtils.loadImage(hdsj23Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(hdsj23Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz5,response.getData().getHrefPrefix()+response.getData().getImagesList().get(4).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz6,response.getData().getHrefPrefix()+response.getData().getImagesList().get(5).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz7,response.getData().getHrefPrefix()+response.getData().getImagesList().get(6).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz8,response.getData().getHrefPrefix()+response.getData().getImagesList().get(7).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz9,response.getData().getHrefPrefix()+response.getData().getImagesList().get(8).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz10,response.getData().getHrefPrefix()+response.getData().getImagesList().get(9).getImageBlur());

                        GlideUtils.loadImage(lhpt23Bj1,ServerUrls.hdsjBg1Image);
                        GlideUtils.loadImage(lhpt23Bj2,ServerUrls.hdsjBg2Image);
                        GlideUtils.loadImage(lhpt23Bj3,ServerUrls.hdsjBg3Image);
                        GlideUtils.loadImage(lhpt23Bj4,ServerUrls.hdsjBg4Image);
                        GlideUtils.loadImage(lhpt23Bj5,ServerUrls.hdsjBg5Image);
                        GlideUtils.loadImage(lhpt23Bj,response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(hdsj56TimeIv,ServerUrls.hdsjTimeImage);
                        GlideUtils.loadImage(hdsj23Xz1Jt,ServerUrls.hdsjMagnifyImage);
                        GlideUtils.loadImage(hdsj23K,ServerUrls.hdsjFocusAltImage);
                        GlideUtils.loadImage(ssbb23Age,response.getData().getHrefPrefix() + response.getData().getLogo());

                        showQuestionImage();
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        // After 1.5 seconds this plays the home voice, unless a center press has
                        // already started play.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!idle) {
                                    return;
                                }
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Swaps the rules button between its normal and focused image.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                               if (hasFocus){
                                   GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocusImage);
                               }else {
                                   GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleImage);
                               }
                            }
                        });
                        // Each slot listener shows the focus image and magnify indicator when its
                        // slot gains focus, and the blur image with no indicator when it loses
                        // focus. The ten listeners differ only in slot and list index.
                        hdsj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz1Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                                    hdsj23Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(1).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz2Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(1).getImageBlur());
                                    hdsj23Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(2).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz3Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(2).getImageBlur());
                                    hdsj23Xz3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(3).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz4Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(3).getImageBlur());
                                    hdsj23Xz4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz5,response.getData().getHrefPrefix()+response.getData().getImagesList().get(4).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz5Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz5,response.getData().getHrefPrefix()+response.getData().getImagesList().get(4).getImageBlur());
                                    hdsj23Xz5Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz6,response.getData().getHrefPrefix()+response.getData().getImagesList().get(5).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz6Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz6,response.getData().getHrefPrefix()+response.getData().getImagesList().get(5).getImageBlur());
                                    hdsj23Xz6Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz7,response.getData().getHrefPrefix()+response.getData().getImagesList().get(6).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz7Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz7,response.getData().getHrefPrefix()+response.getData().getImagesList().get(6).getImageBlur());
                                    hdsj23Xz7Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz8,response.getData().getHrefPrefix()+response.getData().getImagesList().get(7).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz8Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz8,response.getData().getHrefPrefix()+response.getData().getImagesList().get(7).getImageBlur());
                                    hdsj23Xz8Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz9,response.getData().getHrefPrefix()+response.getData().getImagesList().get(8).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz9Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz9,response.getData().getHrefPrefix()+response.getData().getImagesList().get(8).getImageBlur());
                                    hdsj23Xz9Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(hdsj23Xz10,response.getData().getHrefPrefix()+response.getData().getImagesList().get(9).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz10Jt,ServerUrls.hdsjMagnifyImage);
                                }else {
                                    GlideUtils.loadImage(hdsj23Xz10,response.getData().getHrefPrefix()+response.getData().getImagesList().get(9).getImageBlur());
                                    hdsj23Xz10Jt.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() at the end, which serves both failure
                        // branches.
                        return;
                    }else {
                        ToastUtils.showMessage(t.body().getMessage());
                    }
                }else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> t) {
                super.onError(t);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });


    }
    /**
     * Set only on a successful load. The image, voice and answer code all read it and so assume
     * the load has completed.
     */
    private GameListResponse2 response;


    /**
     * Uses the plain image of entry shuffledOrder[currentRound - 1], not its focus or blur
     * variant.
     */
    private void showQuestionImage() {
        GlideUtils.loadImage(hdsj23Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(shuffledOrder.get(currentRound-1)).getImage());
    }
    /**
     * Turns the focused view into an action: the rules button returns to the idle rules screen,
     * each slot maps to its 0-based choice, and any other view is ignored.
     */
    private void onSelectPressed() {
        View focusedView = getWindow().getDecorView().findFocus();
        int focusedId = focusedView.getId();
        int choice;
        switch (focusedId) {
            case R.id.sdwdj_4_5_gz_pic:
                // onKeyDown has already cleared canSelect; the next center press goes through the
                // idle branch, which sets it again.
                idle = true;
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                return;
            case R.id.hdsj2_3_xz1:
                choice = 0;
                break;
            case R.id.hdsj2_3_xz2:
                choice = 1;
                break;
            case R.id.hdsj2_3_xz3:
                choice = 2;
                break;
            case R.id.hdsj2_3_xz4:
                choice = 3;
                break;
            case R.id.hdsj2_3_xz5:
                choice = 4;
                break;
            case R.id.hdsj2_3_xz6:
                choice = 5;
                break;
            case R.id.hdsj2_3_xz7:
                choice = 6;
                break;
            case R.id.hdsj2_3_xz8:
                choice = 7;
                break;
            case R.id.hdsj2_3_xz9:
                choice = 8;
                break;
            case R.id.hdsj2_3_xz10:
                choice = 9;
                break;
            default:
                return;
        }
        checkAnswer(choice);
    }

    /**
     * Plays the correct voice and success GIF, then after one second either ends the game on round
     * ten or moves to the next round.
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(hdsj23Succ, ServerUrls.successGif);
        // The one-second delay lets the feedback play. canSelect stays false until the delay ends,
        // so no answer is taken during it.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Succ.setImageBitmap(null);
                // Round ten is the last. The timer is stopped so its onFinish cannot report a
                // timeout after the game is won.
                if (currentRound == 10) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                    lhpt23Tv.setText(""+score);
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Re-enables answers and shows the next question; the countdown keeps running
                    // across rounds.
                    canSelect = true;
                    currentRound++;
                    showQuestionImage();
                }
            }
        }, 1000);
    }
    
    /**
     * Shows the error GIF and voice and re-enables answering after one second. The round does not
     * change, so the same question must be answered again.
     */
    private void onWrongAnswer() {
        // Example: from 65 a wrong answer gives 60, and further wrong answers leave the score at
        // 60.
        if (score > 60){
            score -=5;
        }
        GlideUtils.loadGif(hdsj23Error, ServerUrls.errorGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Error.setImageBitmap(null);
                canSelect = true;
            }
        }, 1000);
    }
    
    /**
     * Binds the views before loadGame because its success callback loads images into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hdsj5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Cancels the countdown so its callbacks do not run after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Handles only the center key and checks state in a fixed order: finished, then timed out,
     * then idle, then answering. Every key, including this one, is still passed to the base class
     * so the D-pad keeps moving focus.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // 游戏结束后，退出
                if (finished) {
                    finish();
                    break;
                }
                // 超时后，重置游戏
                if (timedOut) {
                    // Resets round, score and start flags and reloads the game. The countdown
                    // restarts only on the next press out of idle.
                    timedOut = false;
                    idle = true;
                    firstPress = true;
                    currentRound = 1;
                    score = 100;
                    loadGame();
                    break;
                }
                // Starting or resuming play moves focus to the first slot, clears the overlay and
                // stops the intro voice.
                if (idle) {
                    hdsj23Xz1.requestFocus();
                    // Only on the first start are the inherited answer count and start time reset
                    // and the 90-second countdown begun. Returning from the rules screen leaves
                    // the running timer alone.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                        startCountdown();
                    }
                    canSelect = true;
                    idle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // During play every center press clears the overlay, but an answer is handled only
                // while canSelect is true. Clearing canSelect first blocks repeated presses until
                // the feedback delay ends.
                sdwdj45Gz.setImageBitmap(null);
                if (canSelect) {
                    canSelect = false;
                    onSelectPressed();
                }
                break;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

}
