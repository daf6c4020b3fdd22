/*
 * Runs a remote-control picture-pattern quiz. It fetches a game definition by the id passed in the
 * launching intent, shows five shuffled candidate images along the top, and fills six picture
 * slots with one of four random patterns built from the correct candidate and one or two wrong
 * ones; one slot holding the correct image is covered by a hide image. The D-pad center key steps
 * through the shared flags completed, retrying, introShowing and canAnswer, in that order of
 * priority, to finish, restart, dismiss the intro, reopen the rules or judge the focused
 * candidate. A right pick builds a new round after one second until the answer on round 5 ends the
 * game; a wrong pick lowers the score and reopens answering after one second. Every later step
 * reads gameResponse, so loadGameData must succeed first.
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
import com.lzy.okgo.request.PostRequest;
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

public class FXXZ6_7Activity extends BaseGameActivity {

    /**
     * Background image, loaded from the response's bgImages path.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    /**
     * First of the six pattern slots collected in order into pictureViews; every layout in
     * setupRound puts the correct candidate's image in slot 0 before a slot is covered.
     */
    @BindView(R.id.fxxz3_4_pic1_k)
    ImageView fxxz34Pic1K;

    @BindView(R.id.fxxz3_4_pic2_k)
    ImageView fxxz34Pic2K;

    @BindView(R.id.fxxz3_4_pic3_k)
    ImageView fxxz34Pic3K;

    @BindView(R.id.fxxz3_4_pic4_k)
    ImageView fxxz34Pic4K;

    @BindView(R.id.fxxz3_4_pic5_k)
    ImageView fxxz34Pic5K;

    @BindView(R.id.fxxz3_4_pic6_k)
    ImageView fxxz34Pic6K;

    /**
     * First of the five top candidate views; position i in topImageViews shows
     * shuffledImages.get(i), and the selector below it maps to index i when answering.
     */
    @BindView(R.id.fxxz3_4_k1_iv)
    ImageView fxxz34K1Iv;

    /**
     * Focusable selector over candidate 0; dispatchFocusedAnswer turns its id into index 0, and it
     * is the view that gets focus when the intro is dismissed.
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

    @BindView(R.id.fxxz3_4_k5_iv)
    ImageView fxxz34K5Iv;

    @BindView(R.id.fxxz3_4_k5_xz)
    ImageView fxxz34K5Xz;

    /**
     * Overlay that shows the error gif after a wrong pick and is cleared one second later.
     */
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;

    /**
     * Overlay that shows the success gif after a right pick and is cleared when the delayed round
     * step runs.
     */
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;

    /**
     * Rules button; its image swaps on focus, and pressing center on it brings the intro image and
     * home voice back.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * Main intro image that covers the board; it is cleared on the first center press and shows
     * the imagesFocus picture once the game is completed.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    /**
     * Receives the final score as text on completion.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    /**
     * Null until a 200 response arrives; setupRound, the answer handlers and the rules branch all
     * dereference it.
     */
    private GameListResponse2 gameResponse;
    private ThreadLocalRandom random;
    /**
     * Fixed order K1 to K5, so index i lines up with the selector-to-index mapping in
     * dispatchFocusedAnswer.
     */
    private List<ImageView> topImageViews;
    private List<ImageView> pictureViews;
    /**
     * Rebuilt and reshuffled for every round; its first five entries are shown on top, and
     * correctIndex and the wrong indexes all point into it.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    private CountDownTimer countDownTimer;

    // 游戏状态
    private int maxRounds = 3;
    private int maxErrors = 3;
    /**
     * Starts at 1 and rises by one after each correct round; a correct answer while it is 5
     * completes the game, and a retry sets it back to 1.
     */
    private int currentRound = 1;
    private int level = 1;
    /**
     * Once set on completion, the next center press only closes the activity.
     */
    private boolean completed = false;

    /**
     * When true, the next center press restarts from round 1 and reloads the game data.
     */
    private boolean retrying = false;

    // 游戏状态标记
    private boolean introShowing = true;
    /**
     * Cleared when an answer is submitted and set again by the delayed handlers or by dismissing
     * the intro, so only one answer is judged at a time.
     */
    private boolean canAnswer = true; // 是否可以点击答案

    // 计分和状态
    private int score = 100;
    /**
     * Index 0 to 4 into shuffledImages and topImageViews of this round's correct candidate.
     */
    private int correctIndex = 0; // 正确答案的索引
    /**
     * Limits the answerCount reset and resetStartTime to the first intro dismissal of a run, so
     * reopening the rules does not restart them.
     */
    private boolean firstStart = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxxz6_7);
        ButterKnife.bind(this);
        // Must be set before loadGameData, because setupRound draws all of its indexes from it.
        random = ThreadLocalRandom.current();
        // Both view lists must be filled before the request is sent, because the success callback
        // builds a round from them straight away.
        topImageViews = new ArrayList<>();
        topImageViews.add(fxxz34K1Iv);
        topImageViews.add(fxxz34K2Iv);
        topImageViews.add(fxxz34K3Iv);
        topImageViews.add(fxxz34K4Iv);
        topImageViews.add(fxxz34K5Iv);

        pictureViews = new ArrayList<>();
        pictureViews.add(fxxz34Pic1K);
        pictureViews.add(fxxz34Pic2K);
        pictureViews.add(fxxz34Pic3K);
        pictureViews.add(fxxz34Pic4K);
        pictureViews.add(fxxz34Pic5K);
        pictureViews.add(fxxz34Pic6K);
        loadGameData();
    }

    private void loadGameData() {
        // The request is tagged with this activity.
        PostRequest postRequest = OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The launching intent must carry a bundle extra named bundle that holds the game id under
        // the key id.
        postRequest.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body and a non-200 code both show a toast and close the activity; only a
                // 200 body is stored and used.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameResponse = response.body();
                        // Gives the first selector its finger gif at load, since that selector is
                        // the one focused when the intro is dismissed.
                        GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.tpdczFingerGif);
                        // 加载游戏背景图
                        GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());
                        // 加载游戏主图
                        GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                        // 加载规则图片
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        // 加载logo图片
                        GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());

                        // 播放引导语音
                        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());
                        // The first round is built at once, behind the intro image, so the board
                        // is ready the moment the player dismisses it.
                        setupRound();
                        // 延迟后播放首页语音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introShowing) return;
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Swaps the rules button between its focused and normal images.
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

                        // Each of the five selectors shows the finger gif only while focused and
                        // is blanked on losing focus, so only the current choice is marked.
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
                        fxxz34K5Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fxxz34K5Xz, ServerUrls.tpdczFingerGif);
                                } else {
                                    fxxz34K5Xz.setImageBitmap(null);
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
                // A network or parse failure shows error toast 2 and closes the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Builds one round: shuffles the candidates, shows five on top, picks the answer and up to two
     * distinct wrong candidates, fills the six slots with a random pattern and covers one slot
     * that holds the correct image.
     */
    private void setupRound() {
        // 初始化topImageViews图片资源
        shuffledImages = new ArrayList<>();
        // Copies the response list so that shuffling does not reorder the response's own list; it
        // needs at least five images for the top row and the indexes below.
        for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
            shuffledImages.add(gameResponse.getData().getImagesList().get(i));
        }
        // 打乱图片列表
        Collections.shuffle(shuffledImages);
        for (int i = 0; i < 5; i++) {
            GlideUtils.loadImage(topImageViews.get(i), gameResponse.getData().getHrefPrefix() + shuffledImages.get(i).getImageShow());
        }
        // 随机选择正确答案和两个错误选项的索引
        correctIndex = random.nextInt(0, 5);
        int kClickErrorIndex1 = random.nextInt(0, 5);
        int kClickErrorIndex2 = random.nextInt(0, 5);

        // 确保kClickErrorIndex1不等于正确索引
        while (kClickErrorIndex1 == correctIndex) {
            kClickErrorIndex1 = random.nextInt(0, 5);
        }
        // 确保kClickErrorIndex2既不等于正确索引，也不等于kClickErrorIndex1
        while (kClickErrorIndex2 == correctIndex || kClickErrorIndex2 == kClickErrorIndex1) {
            kClickErrorIndex2 = random.nextInt(0, 5);
        }

        // Picks one of four slot patterns; the hide index is then rerolled until it lands on a
        // slot that holds the correct image.
        int bgType = random.nextInt(0, 4); // 0-3 对应四种布局类型
        int hideIndex = random.nextInt(0, 6); // 要遮挡的图片索引
        switch (bgType) {
            case 0:
                // Pattern 0 puts a wrong image in slots 1 and 4, so those are rejected; for
                // example a draw of 4 is redrawn, and a 2 leaves C W _ C W C.
                while (hideIndex == 1 || hideIndex == 4) {
                    hideIndex = random.nextInt(0, 6);
                }
                // 按布局填充图片
                GlideUtils.loadImage(pictureViews.get(0), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(1), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(2), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(3), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(4), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(5), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                break;
            case 1:
                // Pattern 1 puts a wrong image in slots 2 and 5, so only 0, 1, 3 or 4 can be
                // covered.
                while (hideIndex == 2 || hideIndex == 5) {
                    hideIndex = random.nextInt(0, 6);
                }
                // 按布局填充图片
                GlideUtils.loadImage(pictureViews.get(0), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(1), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(2), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(3), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(4), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(5), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                break;
            case 2:
                // Pattern 2 is the only one that uses the second wrong candidate; the correct
                // image sits only in slots 0 and 3, so one of those is covered.
                while (hideIndex == 1 || hideIndex == 2 || hideIndex == 4 || hideIndex == 5) {
                    hideIndex = random.nextInt(0, 6);
                }
                // 按布局填充图片
                GlideUtils.loadImage(pictureViews.get(0), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(1), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(2), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex2).getImage());
                GlideUtils.loadImage(pictureViews.get(3), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(4), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(5), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex2).getImage());
                break;
            case 3:
                // Pattern 3 repeats the first wrong candidate in four slots, leaving slots 0 and 3
                // as the only possible hide positions.
                while (hideIndex == 1 || hideIndex == 2 || hideIndex == 4 || hideIndex == 5) {
                    hideIndex = random.nextInt(0, 6);
                }
                // 按布局填充图片
                GlideUtils.loadImage(pictureViews.get(0), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(1), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(2), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(3), gameResponse.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
                GlideUtils.loadImage(pictureViews.get(4), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                GlideUtils.loadImage(pictureViews.get(5), gameResponse.getData().getHrefPrefix() + shuffledImages.get(kClickErrorIndex1).getImage());
                break;
        }

        // 遮挡一张正确的图片
        GlideUtils.loadImage(pictureViews.get(hideIndex), ServerUrls.tpdcz67HideImage);

    }

    /**
     * Handles only the center key, checking completed, retrying and introShowing in that order
     * before treating the press as an answer; every key, handled or not, is then passed to the
     * superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER://点击确定键

                if (completed) {
                    finish();
                    break;
                }

                if (retrying) {
                    // Resetting firstStart and introShowing makes the reloaded game begin at its
                    // intro again, with answerCount and the start time reset on the next
                    // dismissal.
                    currentRound = 1;
                    retrying = false;
                    introShowing = true;
                    firstStart = true;
                    loadGameData();
                    break;
                }

                if (introShowing) {
                    // Moves focus onto the first selector so that an answer press always has a
                    // candidate focused.
                    fxxz34K1Xz.requestFocus();
                    if(firstStart){
                        answerCount=0;
                        resetStartTime();
                        firstStart = false;
                    }
                    canAnswer = true;
                    introShowing = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops whatever intro or rules voice is still playing when the player
                    // dismisses the intro.
                    mediaPlayer.stop();
                    break;
                }

                // Cleared on every answer press, in case the main image is still showing.
                sdwdj45Gz.setImageBitmap(null);

                if (canAnswer) {
                    // Blocks further answers until a delayed handler or an intro dismissal sets it
                    // back.
                    canAnswer = false; // 防止快速点击

                    dispatchFocusedAnswer();
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void dispatchFocusedAnswer() {
        // Works out what the player chose from the view that currently has focus.
        View focused = getWindow().getDecorView().findFocus();
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            // 点击的是规则图片
            introShowing = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }
        int selectedIndex;
        switch (focused.getId()) {
            case R.id.fxxz3_4_k1_xz:
                selectedIndex = 0;
                break;
            case R.id.fxxz3_4_k2_xz:
                selectedIndex = 1;
                break;
            case R.id.fxxz3_4_k3_xz:
                selectedIndex = 2;
                break;
            case R.id.fxxz3_4_k4_xz:
                selectedIndex = 3;
                break;
            case R.id.fxxz3_4_k5_xz:
                selectedIndex = 4;
                break;
            // Any other focused view is ignored.
            default:
                return; // 如果没有对应的索引，直接返回
        }
        checkAnswer(selectedIndex);
    }

    private void checkAnswer(int selectedIndex) {
        // Counts every judged attempt, right or wrong.
        answerCount ++;
        if (correctIndex == selectedIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void onCorrectAnswer() {
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
        GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.successFocusGif);
        // 延迟后进入下一轮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                ysty23pic3PicSucc.setImageBitmap(null);
                // Round 5 is the last: the game is marked completed, and canAnswer stays false, so
                // the next center press can only close the activity.
                if (currentRound == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    completed = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    // 播放通关引导语音
                    playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                } else {
                    // Opens answering for the new round before its board is built.
                    canAnswer = true; // 恢复可以点击答案
                    currentRound++;
                    setupRound();
                }
            }
        }, 1000);
    }

    private void onWrongAnswer() {
        // The score floor of 60 means the score never drops below it.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());

        // Waits one second, then clears the error gif and lets the player answer the same,
        // unchanged round again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true; // 恢复可以点击答案
            }
        }, 1000);


    }

}
