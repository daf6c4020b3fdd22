/*
 * Runs a remote-controlled picture-matching game. It fetches a game definition by the id in the
 * launching intent and shows a home screen with intro and home voices. It then presents five
 * prompt images one at a time in random order, each with three candidate pictures in shuffled
 * frames. loadGameData fills the shared state (gameData, shuffledImages) and calls showChoices.
 * onKeyDown sends centre-key presses through the finished, restartPending, homeIdle and canAnswer
 * flags, either to start play or to checkAnswer, which dispatches to onCorrectAnswer or
 * onWrongAnswer. Those handlers post delayed Runnables that re-enable answering, and the correct
 * path also advances the prompt queue and records the score after the last prompt.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class YSTY5_6Activity extends BaseGameActivity {
    /**
     * 随机数对象
     */
    private ThreadLocalRandom random;




    /**
     * 倒计时间
     */
    private CountDownTimer countDownTimer;

    /**
     * Prompt queue built from the first five imagesList entries in random order. Index 0 is the
     * prompt on screen and onCorrectAnswer removes it, so the list empties after five correct
     * picks.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.ysty2_3_pic_fu)
    ImageView ysty23PicFu;
    @BindView(R.id.ysty2_3_pic_fu1)
    ImageView ysty23PicFu1;
    @BindView(R.id.ysty4_5_time_ivv)
    ImageView ysty45TimeIvv;
    @BindView(R.id.ysty4_5_time_tv)
    TextView ysty45TimeTv;
    @BindView(R.id.ysty2_3pic_2)
    ImageView ysty23pic2;
    @BindView(R.id.ysty2_3pic_2_pic)
    ImageView ysty23pic2Pic;
    @BindView(R.id.ysty2_3pic_2_pic_error)
    ImageView ysty23pic2PicError;
    @BindView(R.id.ysty2_3pic_2_pic_succ)
    ImageView ysty23pic2PicSucc;
    @BindView(R.id.ysty2_3pic_2_bi)
    ImageView ysty23pic2Bi;
    @BindView(R.id.ysty2_3pic_1)
    ImageView ysty23pic1;
    @BindView(R.id.ysty2_3pic_1_pic)
    ImageView ysty23pic1Pic;
    @BindView(R.id.ysty2_3pic_1_pic_error)
    ImageView ysty23pic1PicError;
    @BindView(R.id.ysty2_3pic_1_pic_succ)
    ImageView ysty23pic1PicSucc;
    @BindView(R.id.ysty2_3pic_1_bi)
    ImageView ysty23pic1Bi;

    /**
     * Candidate paths for the current prompt, rebuilt by showChoices. Positions 0, 1 and 2 map to
     * the first, second and third choice frames, and checkAnswer compares by that same position.
     */
    List<String> choices;


    @BindView(R.id.ysty2_3pic_3)
    ImageView ysty23pic3;
    @BindView(R.id.ysty2_3pic_3_pic)
    ImageView ysty23pic3Pic;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_bi)
    ImageView ysty23pic3Bi;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    /**
     * 游戏数据
     */
    private GameListResponse2 gameData;
    private int roundLimit = 3;
    private int roundCount = 0;

    private int retryLimit = 3;
    private int level = 1;
    /**
     * 游戏是否已结束
     */
    private boolean finished = false;
    /**
     * 是否需要重新开始游戏
     */
    private boolean restartPending = false;
    /**
     * 是否回到主页
     */
    private boolean homeIdle = true;
    /**
     * 是否可以作答
     */
    private boolean canAnswer = true;

    /**
     * 比赛中的分数总结
     */
    private int score = 100;

    /**
     * Index in imagesList of the entry whose seq matches the current prompt; checkAnswer treats
     * that entry's getImage() path as the only right answer.
     */
    private int answerIndex = 0;

    /**
     * Makes resetStartTime run only on the first start from the home state. Re-entering after
     * returning home only resumes the game.
     */
    private boolean firstRound = true;


    /**
     * 点对了的处理
     */
    private void onCorrectAnswer(final ImageView ysty23pic3PicSucc) {
        // 播报正确语音
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());

        // 显示成功的效果图
        GlideUtils.loadImage(ysty23PicFu1, gameData.getData().getHrefPrefix() + shuffledImages.get(0).getImageShow());

        // 停留一段时间
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after a 3-second hold. canAnswer stays false for the whole hold, so centre
                // presses during it are ignored.
                ysty23PicFu1.setImageBitmap(null);

                shuffledImages.remove(0);
                // With five prompts this branch runs on the fifth correct answer. The result
                // screen reuses sdwdj45Gz for the imagesFocus picture and shows the score in
                // lhpt23Tv.
                if (shuffledImages.size() == 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // Set before the result is shown, so the next centre press closes the activity
                    // in onKeyDown.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    // Answering has been blocked since the pick; it reopens as the next head of
                    // shuffledImages is loaded into the prompt and choice frames.
                    canAnswer = true;
                    showChoices();
                }
            }
        }, 3 * 1000);

    }

    /**
     * 点错了的处理
     */
    private void onWrongAnswer(final ImageView ysty23pic2Pic) {
        // Each wrong pick costs 5 points only while score is above 60, so it never drops below 60.
        // Example: from 100 it takes eight misses to reach 60 (65 → 60), and a ninth leaves it at
        // 60.
        if (score > 60) {
            score -= 5;
        }

        // 显示错误的动画效果
        GlideUtils.loadGif(ysty23pic2Pic, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());

        // 停留一段时间
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After one second the error overlay is cleared and answering resumes on the same
                // prompt, so the player retries the same question.
                ysty23pic2Pic.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1 * 1000);
    }


    /**
     * 从服务器上加载游戏数据
     */
    private void loadGameData() {
        // The launching intent must carry a "bundle" extra holding an int "id"; that id is the
        // request's only parameter.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", bundle.getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // 网络请求成功
                        if (response.body() != null) {
                            // 请求成功
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.xzgdspSelectFocusImage);
                                // get(4) needs at least five images in imagesList. Only the first
                                // five become prompts, in shuffled order.
                                shuffledImages = new ArrayList<>();
                                shuffledImages.add(gameData.getData().getImagesList().get(0));
                                shuffledImages.add(gameData.getData().getImagesList().get(1));
                                shuffledImages.add(gameData.getData().getImagesList().get(2));
                                shuffledImages.add(gameData.getData().getImagesList().get(3));
                                shuffledImages.add(gameData.getData().getImagesList().get(4));

                                Collections.shuffle(shuffledImages);


                                GlideUtils.loadImage(lhpt23Bj,
                                        gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz,
                                        gameData.getData().getHrefPrefix() + gameData.getData().getImages());

                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(ysty23pic3, ServerUrls.xzgdspSelectBgImage);
                                GlideUtils.loadImage(ysty23pic1, ServerUrls.xzgdspSelectBgImage);
                                GlideUtils.loadImage(ysty23pic2, ServerUrls.xzgdspSelectBgImage);


                                // 播放介绍语音
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());

                                // 设置无操作定时器，如果一定时间内都没有操作，就播报主页面语音
                                new Handler().postDelayed(new Runnable() {
                                    // Runs 1.5 s after load. homeIdle is cleared when play starts,
                                    // so the home voice plays only if the player is still on the
                                    // home screen.
                                    @Override
                                    public void run() {
                                        // 如果已经开始游戏，就不再播放主页语音
                                        if (!homeIdle) return;
                                        playMusic(gameData.getData().getHrefPrefix()
                                                + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The rule button swaps between focus and normal artwork as remote
                                // focus moves onto and off it.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus)
                                            GlideUtils.loadImage(sdwdj45GzPic,
                                                    ServerUrls.ruleFocusImage);
                                        else
                                            GlideUtils.loadImage(sdwdj45GzPic,
                                                    ServerUrls.ruleImage);
                                    }
                                });
                                // Each choice frame shows the highlight image only while focused,
                                // so the highlight marks the slot the centre key will judge.
                                ysty23pic1Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus)
                                            GlideUtils.loadImage(ysty23pic1Bi,
                                                    ServerUrls.xzgdspSelectFocusImage);
                                        else
                                            ysty23pic1Bi.setImageBitmap(null);
                                    }
                                });
                                ysty23pic2Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus)
                                            GlideUtils.loadImage(ysty23pic2Bi,
                                                    ServerUrls.xzgdspSelectFocusImage);
                                        else
                                            ysty23pic2Bi.setImageBitmap(null);
                                    }
                                });
                                ysty23pic3Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus)
                                            GlideUtils.loadImage(ysty23pic3Bi,
                                                    ServerUrls.xzgdspSelectFocusImage);
                                        else
                                            ysty23pic3Bi.setImageBitmap(null);
                                    }
                                });

                                // Shows the first prompt and returns, which skips the finish()
                                // that the failure branches reach.
                                showChoices();
                                return;
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else {
                            // 请求失败
                            ToastUtils.showErrorMessage(1);
                        }
                        // Reached on an empty body or a non-200 code; the activity closes after
                        // the toast.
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

    /**
     * Loads the prompt and finds its imagesList entry by equal seq; seq must be boxed as a Double
     * for the casts to succeed. That entry's image, imageShow and imageFocus paths go into the
     * three frames in random order. Example: if the shuffle gives [imageFocus, image, imageShow],
     * the second frame holds the correct picture.
     */
    private void showChoices() {
        choices = new ArrayList<>();
        GlideUtils.loadImage(ysty23PicFu, gameData.getData().getHrefPrefix() + shuffledImages.get(0).getImage());
        for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
            if (((Double) shuffledImages.get(0).getSeq()).doubleValue()
                    == ((Double) gameData.getData().getImagesList().get(i).getSeq()).doubleValue()) {
                answerIndex = i;
                choices.add(gameData.getData().getImagesList().get(i).getImage());
                choices.add(gameData.getData().getImagesList().get(i).getImageShow().toString());
                choices.add(gameData.getData().getImagesList().get(i).getImageFocus().toString());
            }
        }
        // If no entry matches, the prompt view has already changed but the frames keep their
        // previous pictures, and choices stays empty.
        if (choices.size() == 0)
            return;
        Collections.shuffle(choices);
        GlideUtils.loadImage(ysty23pic1Pic,
                gameData.getData().getHrefPrefix() + choices.get(0));
        GlideUtils.loadImage(ysty23pic2Pic,
                gameData.getData().getHrefPrefix() + choices.get(1));
        GlideUtils.loadImage(ysty23pic3Pic,
                gameData.getData().getHrefPrefix() + choices.get(2));
    }

    /**
     * 检验答案
     */
    private void checkAnswer() {
        // Judges by which view holds focus. The rule button returns to the home screen; a choice
        // frame is judged by its slot in choices.
        View currentFocusView = getWindow().getDecorView().findFocus();
        // 返回主页
        if (currentFocusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Going home leaves canAnswer false, as onKeyDown cleared it. The next centre press
            // takes the homeIdle branch, which sets it true again and resumes without calling
            // resetStartTime.
            homeIdle = true;
            GlideUtils.loadImage(sdwdj45Gz,
                    gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }

        // 选择图片
        answerCount++;
        switch (currentFocusView.getId()) {
            case R.id.ysty2_3pic_1_bi:
                // A pick is correct only when the path in its slot equals the prompt entry's image
                // path; the imageShow and imageFocus variants count as wrong.
                if (choices.get(0).equals(gameData.getData().getImagesList().get(answerIndex).getImage())) {
                    onCorrectAnswer(ysty23pic1PicSucc);
                } else {
                    onWrongAnswer(ysty23pic1PicError);
                }
                break;
            case R.id.ysty2_3pic_2_bi:
                if (choices.get(1).equals(gameData.getData().getImagesList().get(answerIndex).getImage())) {
                    onCorrectAnswer(ysty23pic2PicSucc);
                } else {
                    onWrongAnswer(ysty23pic2PicError);
                }
                break;

            case R.id.ysty2_3pic_3_bi:
                if (choices.get(2).equals(gameData.getData().getImagesList().get(answerIndex).getImage())) {
                    onCorrectAnswer(ysty23pic3PicSucc);
                } else {
                    onWrongAnswer(ysty23pic3PicError);
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ysty5_6);
        // Binding must come before loadGameData, because its callback writes to the bound views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGameData();


    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key acts. Its branches are checked in order (finished, restartPending,
        // homeIdle, canAnswer), so the first press after load starts play and later presses are
        // judged as picks. super.onKeyDown still runs for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // 如果游戏已结束，用户点击中键，则退出页面
                if (finished) {
                    finish();
                    break;
                }

                // 如果上一局游戏已结束，再点一次中键重新开始游戏
                if (restartPending) {
                    // Returns to the home state and reloads the data, which reshuffles the prompts
                    // and reinstalls the listeners. firstRound lets the next start call
                    // resetStartTime again.
                    restartPending = false;
                    homeIdle = true;
                    firstRound = true;
                    loadGameData();
                    break;
                }

                // 如果已回到首页，点击开始按钮，开始游戏
                if (homeIdle) {
                    // Play starts with focus on the first choice frame, matching the highlight
                    // loaded on it at load time.
                    ysty23pic1Bi.requestFocus();
                    if (firstRound) {
                        answerCount = 0; // 重置点击计数器
                        // 开始新一轮的游戏
                        resetStartTime();
                        firstRound = false;
                    }
                    canAnswer = true;
                    homeIdle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // 停止介绍主页面的语音
                    mediaPlayer.stop();
                    // The break keeps the start press from also being judged as a pick.
                    break;
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                }

                // 如果可以作答，判定所选图片的正确性
                if (canAnswer) {
                    // Cleared before checkAnswer, so repeated presses are ignored until a feedback
                    // Runnable restores it.
                    canAnswer = false;
                    checkAnswer();
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


}
