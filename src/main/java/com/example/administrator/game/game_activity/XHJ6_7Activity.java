/*
 * Runs a four-round picture-matching game driven by remote-control keys. onCreate binds the views
 * and calls loadGameData, which fetches the game for the "id" in the launching Intent's bundle.
 * showImages then lays four shuffled pictures over four option slots and four clue slots, with one
 * clue shown clearly per round. onKeyDown acts as the state machine: the first confirm leaves the
 * rule screen, and later confirms pass through confirmFocusedChoice to checkAnswer, whose delayed
 * feedback re-arms input and advances currentRound. The flags waitingToStart, isDpadLocked and
 * isGameEnded, together with currentRound, allPics and randomizedIndexes, are shared by these
 * methods and change in the order onKeyDown expects.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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

public class XHJ6_7Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xhj2_3_xz1)
    ImageView xhj23Xz1;
    @BindView(R.id.xhj2_3_xz1_jt)
    ImageView xhj23Xz1Jt;
    @BindView(R.id.xhj2_3_pic1)
    ImageView xhj23Pic1;
    @BindView(R.id.xhj2_3_xz2)
    ImageView xhj23Xz2;
    @BindView(R.id.xhj2_3_xz2_jt)
    ImageView xhj23Xz2Jt;
    @BindView(R.id.xhj2_3_pic2)
    ImageView xhj23Pic2;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.xhj2_3_xz3)
    ImageView xhj23Xz3;
    @BindView(R.id.xhj2_3_x32_jt)
    ImageView xhj23X32Jt;
    @BindView(R.id.xhj2_3_pic3)
    ImageView xhj23Pic3;
    @BindView(R.id.xhj2_3_xz4)
    ImageView xhj23Xz4;
    @BindView(R.id.xhj2_3_x4_jt)
    ImageView xhj23X4Jt;
    @BindView(R.id.xhj2_3_pic4)
    ImageView xhj23Pic4;

    private GameListResponse2 gameData;
    private ThreadLocalRandom random;

    private int maxRounds = 3;
    private int wrongAnswers = 0; // 错误次数
    /**
     * Runs from 1 to 4: it picks which clue slot shows the clear image and which randomizedIndexes
     * entry is the answer; a correct answer at round 4 ends the game.
     */
    private int currentRound = 1;  // 从第一轮开始
    /**
     * Value that currentRound is set back to on retry; being 1, it makes showImages reshuffle
     * everything.
     */
    private int initialRound = 1;  // 初始轮次
    private boolean isGameEnded = false; // 游戏结束
    private boolean waitingForRetry = false; // 等待重新开始
    private boolean waitingToStart = true; // 等待开始状态
    /**
     * Despite the name, true means the next confirm is accepted; onKeyDown sets it false before
     * checking an answer and the feedback handlers set it true after 1000 ms, so presses made
     * during feedback are ignored.
     */
    private boolean isDpadLocked = true;  // 是否允许处理确认键
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60:
     * after 8 wrong answers 100 - 40 = 60, and later misses change nothing. It is shown and passed
     * to finishGame when the game ends.
     */
    private int correctRate = 100;
    private int initialScore = 0;  // 初始分数
    /**
     * True means the next start from the rule screen resets answerCount and the start time; it is
     * cleared after that, so returning to the rule screen mid-game and starting again keeps the
     * count.
     */
    private boolean initialVideoPlayed = true;


    /**
     * A permutation of 0..3: entry r-1 is the index into allPics of the picture shown clearly in
     * clue slot r, and so the correct answer for round r.
     */
    private List<Integer> randomizedIndexes; // 存储随机化后的索引顺序
    /**
     * Shuffled copy of the server image list; elements 0..3 back the option slots
     * xhj23Xz1..xhj23Xz4 in that order.
     */
    private List<GameListResponse2.GameInfo.GameImage> allPics;

    /**
     * 加载游戏数据
     */
    private void loadGameData() {
        //获取传递过来的
        Intent intent = getIntent();
        // The game id comes from the "bundle" extra put into the Intent by the screen that opened
        // this one.
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");
        // 加载图片选项数据
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        request.params("id", id);
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body, a non-200 code or a network error each shows a message and closes
                // the screen, so play never begins without data.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        // Builds the board for currentRound, which is 1 here on first load and
                        // again after a retry reset, so the pictures are reshuffled.
                        showImages();
                        //背景设置
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        //初始化游戏描述图
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        //初始化描述文本logo
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        //设置首页音乐
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        //初始化方向键
                        GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                        //初始化规则中间图片
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);

                        // After 1500 ms the home voice replaces the intro voice, but only if the
                        // player is still on the rule screen; once play has started, the callback
                        // does nothing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!waitingToStart) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);
                        //规则图片焦点设置
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                }
                            }
                        });
                        //箭头焦点设置
                        xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    xhj23Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //箭头焦点设置
                        xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    xhj23Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //箭头焦点设置
                        xhj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xhj23X32Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    xhj23X32Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //箭头焦点设置
                        xhj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xhj23X4Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    xhj23X4Jt.setImageBitmap(null);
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

    /**
     * 生成新的选择选项数据并设置到 ImageView
     */
    private void showImages() {
        // Round 1 rebuilds and shuffles allPics and randomizedIndexes; later rounds reuse them and
        // only move the clear image. The server list must hold at least four images, since indexes
        // 0..3 are read.
        if (currentRound == 1) {
            allPics = new ArrayList();
            randomizedIndexes = new ArrayList<>();
            for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                allPics.add(gameData.getData().getImagesList().get(i));
            }
            //初始化随机顺序
            randomizedIndexes.add(0);
            randomizedIndexes.add(1);
            randomizedIndexes.add(2);
            randomizedIndexes.add(3);
            //对地址进行随机打乱
            Collections.shuffle(allPics);

            // 对随机索引进行打乱
            Collections.shuffle(randomizedIndexes);

            // 设置四个选项图片
            GlideUtils.loadImage(xhj23Xz1, gameData.getData().getHrefPrefix() + allPics.get(0).getImage());
            GlideUtils.loadImage(xhj23Xz2, gameData.getData().getHrefPrefix() + allPics.get(1).getImage());
            GlideUtils.loadImage(xhj23Xz3, gameData.getData().getHrefPrefix() + allPics.get(2).getImage());
            GlideUtils.loadImage(xhj23Xz4, gameData.getData().getHrefPrefix() + allPics.get(3).getImage());

            // 按随机化后的索引顺序显示其他图片，当前轮次显示清晰版，其余显示模糊版
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(0)).getImageShow());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(2)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic4, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(3)).getImageBlur());
        } else if (currentRound == 2) {

            // 按随机化后的索引顺序显示其他图片，当前轮次显示清晰版，其余显示模糊版
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(1)).getImageShow());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(2)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic4, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(3)).getImageBlur());
        } else if (currentRound == 3) {

            // 按随机化后的索引顺序显示其他图片，当前轮次显示清晰版，其余显示模糊版
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(2)).getImageShow());
            GlideUtils.loadImage(xhj23Pic4, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(3)).getImageBlur());
        } else {

            // 按随机化后的索引顺序显示其他图片，当前轮次显示清晰版，其余显示模糊版
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(2)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic4, gameData.getData().getHrefPrefix()
                    + allPics.get(randomizedIndexes.get(3)).getImageShow());
        }
    }


    /**
     * Maps the focused view to an option index, or, on the rule picture, returns to the rule
     * screen. Any other focused view does nothing.
     */
    private void confirmFocusedChoice() {

        View focusedView = this.getWindow().getDecorView().findFocus(); // 直接获取焦点
        // Restores the rule overlay and home voice and sets waitingToStart, so the next confirm
        // takes the start branch of onKeyDown, which re-arms isDpadLocked.
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            waitingToStart = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            // 播放首页音乐
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Each option's index is its position in allPics, matching the order in which showImages
        // loaded the option slots.
        switch (focusedView.getId()) {
            case R.id.xhj2_3_xz1:
                checkAnswer(0);
                break;
            case R.id.xhj2_3_xz2:
                checkAnswer(1);
                break;
            case R.id.xhj2_3_xz3:
                checkAnswer(2);
                break;
            case R.id.xhj2_3_xz4:
                checkAnswer(3);
                break;
        }
    }


    // 检查答案并显示结果
    private void checkAnswer(int selectedIndex) {
        // answerCount is inherited from BaseGameActivity and is zeroed when play first starts.
        answerCount++;
        // The answer is the picture shown clearly this round. With randomizedIndexes [2,0,3,1] in
        // round 1, correctIndex is 2, so only the third option is right.
        int correctIndex = randomizedIndexes.get(currentRound - 1);

        // Pictures are compared by id rather than by list position.
        if (allPics.get(correctIndex).getId() == allPics.get(selectedIndex).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * 答对
     */
    private void onCorrectAnswer() {
        // Plays the success sound and GIF, then after 1000 ms either ends the game or moves to the
        // next round.
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);
                // Round 4 is the last clue; isGameEnded makes the next confirm close the screen.
                if (currentRound == 4) {
                    isGameEnded = true;
                    finishGame(correctRate);

                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    // 显示正确率
                    lhpt23Tv.setText(correctRate + "");
                    // 播放成功音乐
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    // Input is re-armed only when advancing; at the end, confirms are handled
                    // through isGameEnded instead.
                    isDpadLocked = true;
                    currentRound++;
                    showImages();
                }
            }
        }, 1000);
    }


    /**
     * The round does not advance, so the player answers the same clue again once input is re-armed
     * after 1000 ms.
     */
    private void onWrongAnswer() {
        // 如果正确率比60大，那么正确率减5， 否则不扣分
        if (correctRate > 60) {
            // Example: at 65 a miss gives 60; at 60 the score stays 60.
            correctRate -= 5;
        }
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.sysErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                lhpt23Erroe.setImageBitmap(null);
                isDpadLocked = true;
            }
        }, 1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj6_7);
        // Binding must happen before loadGameData, because its callback writes to the bound views.
        ButterKnife.bind(this);
        // 初始化随机数生成器
        random = ThreadLocalRandom.current();

        // 加载数据
        loadGameData();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only center and Enter are handled here; every key, these included, still reaches the
        // default handler through super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // 检查游戏是否已结束
                if (isGameEnded) {
                    finish(); // 游戏结束后按下确定键退出游戏
                    break;
                }

                // 重新开始游戏
                if (waitingForRetry) {
                    currentRound = initialRound;  // 使用最初轮次
                    waitingForRetry = false;
                    waitingToStart = true;      // 回到等待开始状态
                    initialVideoPlayed = true;    // 下次开始时重新初始化
                    loadGameData();
                } else if (waitingToStart) {
                    xhj23Xz1.requestFocus();
                    if (initialVideoPlayed) {
                        answerCount = 0;  // 重置计数器
                        resetStartTime();
                        initialVideoPlayed = false;
                    }

                    // 解除锁定，等待开始状态
                    isDpadLocked = true;
                    waitingToStart = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro or home voice (mediaPlayer is inherited) as play begins.
                    mediaPlayer.stop();
                } else {
                    // 游戏中，处理确认键
                    sdwdj45Gz.setImageBitmap(null);
                    // Only one answer is checked per unlock; the lock is lifted again by the
                    // feedback handlers.
                    if (isDpadLocked) {
                        isDpadLocked = false;

                        confirmFocusedChoice();

                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
