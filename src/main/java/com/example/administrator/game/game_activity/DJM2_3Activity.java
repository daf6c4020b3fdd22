/*
 * Runs a four-choice picture quiz driven only by the D-pad center key. onCreate fills a pool of
 * answer positions 0–3 and requests the game definition from the server. The success callback
 * loads every image and voice, installs focus highlights and draws the first question through
 * nextQuestion. After that, each center press is routed by the flags: homeActive means the intro
 * or rules screen is showing, inputReady blocks presses while feedback plays, and finished means
 * the next press exits. checkAnswer compares the focused hole with currentIndex, and showSuccess
 * or showError give feedback; one second later they either draw the next question from the
 * shrinking pool, reopen input, or end the game with the score.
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Class state is read and changed by onKeyDown, the request callback and the one-second Handler
 * runnables; together the boolean flags decide what a center press does.
 */
@SuppressWarnings("ALL")
//打机鼠2 第3题
public class DJM2_3Activity extends BaseGameActivity {

    /**
     * ButterKnife fills these view fields inside ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Shows the picture for the current question, chosen in nextQuestion from
     * imagesList[currentIndex].getImage().
     */
    @BindView(R.id.djm2_3_pic)
    ImageView djm23Pic;
    /**
     * Holds the reveal image (getImageShow) of the current question; it is hidden for each new
     * question and faded in only on a correct answer.
     */
    @BindView(R.id.djm2_3_pic1)
    ImageView djm23Pic1;
    /**
     * Each hole k (1–4) has a frame image (...Pic1), a focusable selector that shows the focus
     * image only while focused (...Pic), the picture of imagesList entry k-1 (...Img), and success
     * and error views for feedback GIFs.
     */
    @BindView(R.id.djm2_3_1_pic1)
    ImageView djm231Pic1;
    @BindView(R.id.djm2_3_1_pic)
    ImageView djm231Pic;
    @BindView(R.id.djm2_3_1_img)
    ImageView djm231Img;
    @BindView(R.id.djm2_3_1_succ)
    ImageView djm231Succ;
    @BindView(R.id.djm2_3_1_error)
    ImageView djm231Error;
    @BindView(R.id.djm2_3_2_pic1)
    ImageView djm232Pic1;
    @BindView(R.id.djm2_3_2_pic)
    ImageView djm232Pic;
    @BindView(R.id.djm2_3_2_img)
    ImageView djm232Img;
    @BindView(R.id.djm2_3_2_succ)
    ImageView djm232Succ;
    @BindView(R.id.djm2_3_2_error)
    ImageView djm232Error;
    @BindView(R.id.djm2_3_3_pic1)
    ImageView djm233Pic1;
    @BindView(R.id.djm2_3_3_pic)
    ImageView djm233Pic;
    @BindView(R.id.djm2_3_3_img)
    ImageView djm233Img;
    @BindView(R.id.djm2_3_3_succ)
    ImageView djm233Succ;
    @BindView(R.id.djm2_3_3_error)
    ImageView djm233Error;
    @BindView(R.id.djm2_3_4_pic1)
    ImageView djm234Pic1;
    @BindView(R.id.djm2_3_4_pic)
    ImageView djm234Pic;
    @BindView(R.id.djm2_3_4_img)
    ImageView djm234Img;
    @BindView(R.id.djm2_3_4_succ)
    ImageView djm234Succ;
    @BindView(R.id.djm2_3_4_error)
    ImageView djm234Error;
    /**
     * Rules button; pressing center while it has focus sends the game back to the home state in
     * checkAnswer instead of counting an answer.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Full-screen overlay: it shows the intro image on load and on return to home, is cleared by
     * any center press, and shows the end image when the game finishes.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    //服务器返回的游戏信息，包括声音，图片等等
    private GameListResponse2 gameInfo;

    //当前题号
    private int round = 1;
    //答案
    private int currentIndex = 1;
    //是否结束
    private boolean finished = false;
    //重新开始
    private boolean restarting = false;
    //是否调到主页
    private boolean homeActive = true;
    //第一次开始
    private boolean firstRun = true;
    //允许输入
    private boolean inputReady = true;
    //随机产生数
    private ThreadLocalRandom random;
    /**
     * Positions in imagesList not yet asked; it starts as 0–3 and loses one entry per question, so
     * each of the four pictures is asked once.
     */
    private List<Integer> numberPool;

    //成绩
    private int score = 100;

    /**
     * Only the D-pad center key is handled; every key, handled or not, is still passed on to
     * super.onKeyDown.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                //游戏结束，按确认键退出游戏
                if (finished) {
                    // Once the last answer is in, the next press closes the activity.
                    finish();
                } else if (restarting) {
                    //重新开始一轮
                    restarting = false;
                    firstRun = true;
                    homeActive = true;
                    round = 1;
                    loadGameData();
                } else {
                    //首页及游戏页面
                    //首页显示第一题并开始游戏
                    if (homeActive) {
                        // Leaving the home state moves focus to hole 1, so the first press in play
                        // has a target.
                        djm231Pic.requestFocus();
                        // answerCount and the start time are reset only on the very first start,
                        // so a return from the rules screen keeps the count and the timer running.
                        if (firstRun) {
                            firstRun = false;
                            answerCount = 0;
                            resetStartTime();
                        }
                        // A return from the rules screen arrives here with inputReady false,
                        // because checkAnswer returns before any callback re-enables it, so it
                        // must be set again here.
                        inputReady = true;
                        homeActive = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the mediaPlayer, so any intro or home voice still playing ends
                        // when play begins.
                        mediaPlayer.stop();
                    } else {
                        //游戏页面
                        sdwdj45Gz.setImageBitmap(null);
                        // inputReady works as a one-shot latch: it is cleared before checking and
                        // set again only by the delayed runnables in showSuccess and showError (or
                        // by the home branch), so presses during the one-second feedback are
                        // ignored.
                        if (inputReady) {
                            inputReady = false;
                            checkAnswer();
                        }
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the game definition for the id stored in the launching intent's "bundle" extra;
     * gameInfo, the images and the first question are set up only inside onSuccess.
     */
    private void loadGameData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(DJM2_3Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body, a code other than 200 (which shows the server message) and
                        // a transport error in onError all close the activity; the first and last
                        // show error codes 1 and 2.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameInfo = response.body();
                                GlideUtils.loadImage(sdwdj45Gz, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImages());
                                GlideUtils.loadImage(lhpt23Bj, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.djmRuleImage);

                                GlideUtils.loadImage(djm231Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm232Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm233Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm234Pic1, ServerUrls.djmFocusImage);

                                // Hole 1's selector image is drawn up front because it is the view
                                // onKeyDown focuses when play starts.
                                GlideUtils.loadImage(djm231Pic, ServerUrls.djmFocus1Image);

                                //游戏logo
                                GlideUtils.loadImage(ssbb23Age, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getLogo());

                                //播放语音
                                playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoice());
                                // After 1.5 s the home voice follows the intro voice, but only if
                                // play has not started yet; homeActive is read when the runnable
                                // fires, not when it is posted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeActive) {
                                            return;
                                        }
                                        playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The focus listeners swap each selectable view between its idle
                                // and focused image, so the highlight follows D-pad focus; the
                                // holes show nothing while unfocused.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.djmRuleImage);
                                        }
                                    }
                                });

                                djm231Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(djm231Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm231Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                djm232Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(djm232Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm232Pic.setImageBitmap(null);
                                        }
                                    }
                                });


                                djm233Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(djm233Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm233Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                djm234Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(djm234Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm234Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                // Hole k shows imagesList entry k-1, so the list needs at least
                                // four entries; that position is what checkAnswer compares with
                                // currentIndex.
                                GlideUtils.loadImage(djm231Img, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(djm232Img, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(1).getImageFocus());
                                GlideUtils.loadImage(djm233Img, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(2).getImageFocus());
                                GlideUtils.loadImage(djm234Img, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(3).getImageFocus());
                                // The pool was filled in onCreate, so this first draw has all four
                                // positions to pick from.
                                nextQuestion();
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

    /**
     * Picks one unused position at random, shows its picture, loads its reveal image hidden, and
     * removes it from the pool. nextInt(0, size) excludes size, so with pool [0,1,3] the index is
     * 0–2; index 2 gives currentIndex 3, and remove(int) deletes by position, leaving [0,1]. An
     * empty pool would make nextInt throw, which is why showSuccess ends the game rather than
     * calling here.
     */
    private void nextQuestion() {
        // The old reveal image is cleared and the view is hidden before the new one loads, so the
        // answer cannot show before showSuccess fades it in.
        djm23Pic1.setImageBitmap(null);
        //取随机数
        int index = random.nextInt(0, numberPool.size());
        currentIndex = numberPool.get(index);
        //第一个为暂时待填入鼠
        djm23Pic1.setVisibility(View.GONE);
        GlideUtils.loadImage(djm23Pic, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(currentIndex).getImage());
        GlideUtils.loadImage(djm23Pic1, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(currentIndex).getImageShow());
        //将当前题号的答案移出列表
        numberPool.remove(index);
    }

    /**
     * Judges by whichever view holds focus at the press. Focus on the rules button is not an
     * answer and is not counted. Any other press raises answerCount whether right or wrong, and
     * hole k is correct exactly when currentIndex equals k-1; for example, currentIndex 2 is
     * answered by hole 3 (djm2_3_3_pic).
     */
    private void checkAnswer() {
        //判断用户当前按键焦点的位置
        View hasFocusImg = getWindow().getDecorView().findFocus();
        if (hasFocusImg.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeActive = true;
            GlideUtils.loadImage(sdwdj45Gz, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImages());
            playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceHome());
            return;
        }

        answerCount++;

        switch (hasFocusImg.getId()) {
            case R.id.djm2_3_1_pic://第一张图片
                if (currentIndex == 0) {
                    //答对了
                    showSuccess(djm231Succ);
                    return;
                }
                showError(djm231Error);
                break;
            case R.id.djm2_3_2_pic:
                if (currentIndex == 1) {
                    //答对了
                    showSuccess(djm232Succ);
                    return;
                }
                showError(djm232Error);
                break;
            case R.id.djm2_3_3_pic:
                if (currentIndex == 2) {
                    //答对了
                    showSuccess(djm233Succ);
                    return;
                }
                showError(djm233Error);
                break;
            case R.id.djm2_3_4_pic:
                if (currentIndex == 3) {
                    //答对了
                    showSuccess(djm234Succ);
                    return;
                }
                showError(djm234Error);
                break;
        }
    }

    /**
     * On a correct answer, plays the correct voice, puts the success GIF on the pressed hole and
     * fades the reveal image in over one second. Input stays blocked, because onKeyDown cleared
     * inputReady, until the runnable either ends the game or moves on.
     */
    private void showSuccess(final ImageView img) {
        //播放语音
        playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceCorrect());
        GlideUtils.loadGif(img, ServerUrls.successFocusGif);
        //设置显示出下一个鼠
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(1000);
        djm23Pic1.startAnimation(aa);
        djm23Pic1.setVisibility(View.VISIBLE);
        //移除gif
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img.setImageBitmap(null);
                //若已经全部完成，显示成绩
                if (numberPool.size() == 0) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceSuccess());
                } else {
                    // Input is reopened before the next question is drawn, and the focus stays on
                    // the hole that was just answered.
                    inputReady = true;
                    //下一题
                    round++;
                    nextQuestion();
                }
            }
        }, 1000);
    }

    /**
     * Takes 5 points per mistake only while the score is above 60, so from 100 it falls 95, 90 …
     * 60 and stays at 60 after eight mistakes. The same question stays active, and input reopens
     * after one second.
     */
    private void showError(final ImageView img) {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif(img, ServerUrls.lhptErrorFocusGif);
        playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Views must be bound and the pool filled before loadGameData, because its success callback
     * uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_djm2_3);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        numberPool = new ArrayList<>();
        numberPool.add(0);
        numberPool.add(1);
        numberPool.add(2);
        numberPool.add(3);

        //从服务器获取游戏信息并配置游戏界面
        loadGameData();
    }
}
