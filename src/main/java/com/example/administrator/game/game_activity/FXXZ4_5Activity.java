/*
 * Runs a find-the-missing-picture game driven by a remote's center key. A set of images is fetched
 * from the server and shuffled into four picture slots with one slot covered, while four answer
 * buttons show the same images in server order. loadGameData fills the views and lays out the
 * first board. onKeyDown drives the rest through the flags canPlayHome, canAnswer, gameOver and
 * needRestart: it first leaves the rule screen, then hands each press to handleSelection, which
 * maps the focused button to an index for checkAnswer. A correct answer moves to the next round
 * after one second, and a correct answer in round 3 ends the game with the score; a wrong answer
 * costs points and re-enables input after one second.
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class FXXZ4_5Activity extends BaseGameActivity {

    //图片
    @BindView(R.id.fxxz3_4_pic1)
    ImageView fxxz34Pic1;
    @BindView(R.id.fxxz3_4_pic2)
    ImageView fxxz34Pic2;
    @BindView(R.id.fxxz3_4_pic3)
    ImageView fxxz34Pic3;
    @BindView(R.id.fxxz3_4_pic4)
    ImageView fxxz34Pic4;
    //识别按钮
    @BindView(R.id.fxxz3_4_k1_iv)
    ImageView fxxz34K1Iv;
    /**
     * Each _iv view shows one answer image and its _xz partner is the focusable overlay that
     * handleSelection identifies by id; the overlay shows the finger animation only while it has
     * focus.
     */
    @BindView(R.id.fxxz3_4_k1_xz)
    ImageView fxxz34K1Xz;
    @BindView(R.id.fxxz3_4_k2_iv)
    ImageView fxxz34K2Iv;
    @BindView(R.id.fxxz3_4_k2_xz)
    ImageView fxxz34K2Xz;
    @BindView(R.id.fxxz3_4_k3_iv)
    ImageView fxxz34K3Iv;
    @BindView(R.id.fxxz3_4_k3_xz)
    ImageView fxxz34K3Xz;
    @BindView(R.id.fxxz3_4_k4_iv)
    ImageView fxxz34K4Iv;
    @BindView(R.id.fxxz3_4_k4_xz)
    ImageView fxxz34K4Xz;
    //背景
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    //规则图片
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rule button; choosing it in handleSelection brings the rule screen back instead of
     * answering.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    //logo
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    //得分
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Set only when the load succeeds; every image and sound URL is built from its hrefPrefix plus
     * a relative path.
     */
    GameListResponse2 gameConfig;

    /**
     * 正确，错误，成功动画
     */
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;

    /**
     * 随机数
     */
    private ThreadLocalRandom random;

    private int maxRounds = 3;

    private int attempts = 0;

    /**
     * Counts from 1; onCorrectAnswer ends the game on a correct answer while this equals 3,
     * otherwise it advances to the next round.
     */
    private int round = 1;
    private int level = 1;

    private boolean gameOver = false;
    private boolean needRestart = false;
    /**
     * True while the rule screen is up, so the next center press starts or resumes play instead of
     * submitting an answer.
     */
    private boolean canPlayHome = true;
    /**
     * Cleared when an answer is submitted and set again after the one-second feedback delay, so
     * presses during feedback are dropped.
     */
    private boolean canAnswer = true;

    /**
     * 正确率
     */
    private int score = 100;

    /**
     * 随机排序标记
     */
    private int correctIndex = 0;
    /**
     * Picture slots in display order, where slot i shows shuffledImages[i]; built in onSuccess, so
     * setupRound needs the load to have finished.
     */
    private List<ImageView> picViews;
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;

    private CountDownTimer timer;

    /**
     * Makes the start-of-game reset in onKeyDown happen once per game rather than on every return
     * from the rule screen.
     */
    private boolean firstRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxxz4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // The board is filled asynchronously when the server answers.
        loadGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled; every other key goes straight to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the game ends, the next center press closes the screen.
                if (gameOver) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                if (needRestart) {
                    round = 1;
                    needRestart = false;
                    canPlayHome = true;
                    firstRun = true;
                    loadGameData();
                    return super.onKeyDown(keyCode, event);
                }
                // Leaving the rule screen: focus moves to the first answer button so a selection
                // is always possible.
                if (canPlayHome) {
                    fxxz34K1Xz.requestFocus();
                    // 第一次开始游戏初始化数据
                    if (firstRun) {
                        // answerCount and resetStartTime come from BaseGameActivity; the board is
                        // reshuffled here so the first round starts fresh even though onSuccess
                        // already laid one out.
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                        setupRound();
                    }
                    canAnswer = true;
                    canPlayHome = false;
                    // Clears the rule picture so the board shows and stops the intro voice.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    return super.onKeyDown(keyCode, event);
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    if (canAnswer) {
                        // Cleared before handling so a second press during the feedback delay
                        // cannot submit twice.
                        canAnswer = false;
                        handleSelection();
                    }
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求接口数据
     */
    private void loadGameData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The caller must pass a Bundle under "bundle"; Bundle.getInt yields 0 when "id" is
        // absent.
        int id = bundle.getInt("id");

        // tag(this) ties the request to this activity.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 counts as success; any other code shows the server message,
                    // and a null body shows a generic error, both then closing the screen.
                    if (response.body().getCode() == 200) {
                        gameConfig = response.body();
                        // List order maps slot index to view, so setupRound can address slots by
                        // index.
                        picViews = new ArrayList<>();
                        picViews.add(fxxz34Pic1);
                        picViews.add(fxxz34Pic2);
                        picViews.add(fxxz34Pic3);
                        picViews.add(fxxz34Pic4);
                        // 初始化页面
                        GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.tpdczFingerGif);
                        // Buttons show images in server order, so button k stands for
                        // imagesList[k] in checkAnswer; this needs at least four images.
                        GlideUtils.loadImage(fxxz34K1Iv, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage(fxxz34K2Iv, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImagesList().get(1).getImageShow());
                        GlideUtils.loadImage(fxxz34K3Iv, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImagesList().get(2).getImageShow());
                        GlideUtils.loadImage(fxxz34K4Iv, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImagesList().get(3).getImageShow());
                        GlideUtils.loadImage(lhpt23Bj, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ssbb23Age, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getLogo());
                        playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoice());
                        setupRound();
                        // The home voice plays after 1.5 s only if the player has not already left
                        // the rule screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!canPlayHome) {
                                    return;
                                }
                                playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoiceHome());
                            }
                        }, 1500);
                        // The rule button swaps between focused and unfocused artwork.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });
                        // These four listeners show the finger animation on whichever answer
                        // button has focus and clear the others.
                        fxxz34K1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.tpdczFingerGif);
                                } else {
                                    fxxz34K1Xz.setImageBitmap(null);
                                }
                            }
                        });
                        fxxz34K2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fxxz34K2Xz, ServerUrls.tpdczFingerGif);
                                } else {
                                    fxxz34K2Xz.setImageBitmap(null);
                                }
                            }
                        });
                        fxxz34K3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fxxz34K3Xz, ServerUrls.tpdczFingerGif);
                                } else {
                                    fxxz34K3Xz.setImageBitmap(null);
                                }
                            }
                        });
                        fxxz34K4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fxxz34K4Xz, ServerUrls.tpdczFingerGif);
                                } else {
                                    fxxz34K4Xz.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() that the failure paths fall through
                        // to.
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    private void setupRound() {
        // nextInt(0, 4) yields 0 to 3, picking which slot is covered this round.
        correctIndex = random.nextInt(0, 4);
        // Copying keeps imagesList in server order for the buttons while only the copy is
        // shuffled.
        shuffledImages = new ArrayList<>();
        for (int i = 0; i < gameConfig.getData().getImagesList().size(); i++) {
            shuffledImages.add(gameConfig.getData().getImagesList().get(i));
        }
        Collections.shuffle(shuffledImages);

        // Example: a shuffled order [C, A, D, B] with correctIndex 2 covers the third slot, so D
        // is the hidden image; slots beyond the four views would make picViews.get throw.
        for (int i = 0; i < shuffledImages.size(); i++) {
            if (correctIndex == i) {
                GlideUtils.loadImage(picViews.get(i), ServerUrls.tpdcz45HideImage);
            } else {
                GlideUtils.loadImage(picViews.get(i), gameConfig.getData().getHrefPrefix() + shuffledImages.get(i).getImage());
            }
        }
    }

    /**
     * 处理选择
     */
    private void handleSelection() {
        // The answer is taken from whichever view holds focus, not from the key event.
        View view = getWindow().getDecorView().findFocus();
        // The rule button returns to the rule screen; canAnswer stays false until the next press
        // goes through the canPlayHome branch, which sets it again.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            canPlayHome = true;
            GlideUtils.loadImage(sdwdj45Gz, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImages());
            playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoiceHome());
        } else {
            int answerId;
            switch (view.getId()) {
                case R.id.fxxz3_4_k1_xz:
                    answerId = 0;
                    break;
                case R.id.fxxz3_4_k2_xz:
                    answerId = 1;
                    break;
                case R.id.fxxz3_4_k3_xz:
                    answerId = 2;
                    break;
                case R.id.fxxz3_4_k4_xz:
                    answerId = 3;
                    break;
                // Focus on any other view is ignored without counting an answer.
                default:
                    return;
            }
            checkAnswer(answerId);
        }
    }

    /**
     * 检查答案
     */
    private void checkAnswer(int answerId) {
        // Counts every submission, right or wrong.
        answerCount++;
        // Compares the seq of the covered image with the seq of the chosen button's image. In the
        // example above, if D is imagesList[2], only the third button matches.
        if (((Double) shuffledImages.get(correctIndex).getSeq()).doubleValue() == ((Double) gameConfig.getData().getImagesList().get(answerId).getSeq()).doubleValue()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * 正确答案
     */
    private void onCorrectAnswer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoiceCorrect());
        GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.successFocusGif);
        // The delay leaves the success animation on screen for one second before the board
        // changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);
                if (round == 3) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Setting gameOver makes the next center press close the screen.
                    gameOver = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameConfig.getData().getHrefPrefix() + gameConfig.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled only after the next board is laid out.
                    canAnswer = true;
                    round++;
                    setupRound();
                }
            }
        }, 1000);
    }

    /**
     * 错误答案
     */
    private void onWrongAnswer() {
        // Five points per mistake while the score is above 60: 100, 95 … 65, 60, then it stays at
        // 60. The round and board are unchanged, so the player retries the same board.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);
        playMusic(gameConfig.getData().getHrefPrefix() + gameConfig.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Input returns after one second, once the error animation is cleared.
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }
}
