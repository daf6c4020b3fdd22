/*
 * Runs a two-round picture-matching game driven by D-pad keys: a target picture is shown, and the
 * player moves focus between a left and a right option and presses the centre key on the one
 * showing the same image, within 15 seconds per round. loadData fetches the game's images and
 * voices by the id in the launch bundle. The first centre press after that calls showQuestion,
 * which draws a correct and a decoy image, starts a countdown and sets up focus highlights. Later
 * presses go through handleSelection to onCorrectAnswer or onWrongAnswer, which change score,
 * round and the flags that onKeyDown reads to decide what a press means.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

public class ZMB2_3Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.zmb2_3_pic)
    ImageView zmb23Pic;
    @BindView(R.id.zmb2_3_jiantou)
    ImageView zmb23Jiantou;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_pic_yanhua)
    ImageView ysty23pic3PicYanhua;
    @BindView(R.id.zmb2_3_1)
    ImageView zmb231;
    @BindView(R.id.zmb2_3_2)
    ImageView zmb232;
    @BindView(R.id.zmb_3_1_pic)
    ImageView zmb31Pic;
    @BindView(R.id.zmb_3_2_pic)
    ImageView zmb32Pic;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Whole game payload from the server, null until loadData succeeds; every image and voice URL
     * below is its hrefPrefix joined to one of its fields.
     */
    private GameListResponse2 response;//数据
    /**
     * Layout params of the target picture, fetched on the first countdown tick and reused for
     * every later tick and round.
     */
    ConstraintLayout.LayoutParams layoutParams;

    /**
     * Starts at 1 and is raised only by onCorrectAnswer; a correct answer while it is 2 wins the
     * game.
     */
    private int round = 1; //一共两轮
    /**
     * Drawn again by showQuestion as random.nextInt(1, 3), which yields only 1 or 2.
     */
    private int correctSide = 1; //正确图片的位置，1：左边；2：右边
    private boolean gameWon = false; //游戏赢取标识
    private boolean gameLost = false; //游戏输的标识
    /**
     * True while the intro or rules screen is up; the next centre press then starts or resumes
     * play instead of answering.
     */
    private boolean readyToStart = true; //是否可以开始
    private boolean firstRun = true; //是否第一次运行
    /**
     * Cleared as soon as a press is taken, and set again only when the error or success animation
     * is over, so presses during those animations are dropped.
     */
    private boolean canAnswer = true; //是否可以回答

    private ThreadLocalRandom random; //随机数
    /**
     * Example: three wrong answers take it 100, 95, 90, 85; from 65 one more gives 60, and at 60
     * the check in onWrongAnswer stops any further loss.
     */
    private int score = 100; //分数初始100，答错一题减5分，最低60分
    private CountDownTimer countDownTimer; //计时器
    /**
     * Both index into the server's image list; showQuestion keeps them different, and the focus
     * listeners read them again whenever focus moves.
     */
    private int correctIndex = 0; //正确图片在图片列表的索引
    private int decoyIndex = 0; //错误图片在图片列表的索引

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zmb2_3);
        // Views must be bound before loadData, whose callback loads images into them.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views or playing audio after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is acted on; every key, this one included, is still passed to the
        // superclass, so arrow keys move focus as usual.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The order of checks matters: an ended game comes first, so a press after a win
                // closes the screen and one after a loss restarts it before any answer logic runs.
                if (gameWon) {
                    finish();
                } else if (gameLost) {
                    // Restarts after a loss by clearing the flags, resetting the score and
                    // reloading the data.
                    gameLost = false;
                    score = 100;
                    firstRun = true;
                    readyToStart = true;
                    round = 1;
                    loadData();
                } else if (readyToStart) {//游戏没有真正的开始(未播放完语音，说明场答题准备开始)
                    // Focus goes to the left option, the one showQuestion draws highlighted.
                    zmb231.requestFocus();
                    // Only the first start after loading calls resetStartTime and shows a question.
                    // Returning from the rules screen just resumes the round already shown.
                    if (firstRun) {//第一次判断
                        answerCount = 0;//总选择次数置空
                        resetStartTime();
                        firstRun = false;
                        showQuestion();
                    }
                    // Both run on every start or resume, so returning from the rules unlocks
                    // answering for the round already on screen.
                    canAnswer = true;
                    readyToStart = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // mediaPlayer comes from the base class; stopping it cuts off the intro or
                    // rules voice once play begins.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);//点击后去指针消失
                    // canAnswer is cleared before handleSelection, so a second press before the
                    // success or error animation ends is ignored.
                    if (canAnswer) {//判断可否回答
                        canAnswer = false;
                        handleSelection();//判断答案的正误
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The id comes from the "bundle" extra of the launching intent; the tag ties the request
        // to this activity.
        PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                // Only a non-null body with code 200 sets up the screen and returns; any other
                // outcome shows a message and falls through to finish, so the activity does not
                // stay open without data.
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        response = response2.body();
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleImage);
                        GlideUtils.loadImage(zmb23Jiantou, ServerUrls.zmbArrowsGif);
                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());//播放游戏介绍

                        // The welcome voice follows 1.5 s after the intro; if a centre press has
                        // already started play, readyToStart is false and the voice is skipped.
                        new Handler().postDelayed(new Runnable() {//在规定的时间后播放游戏欢迎语
                            public void run() {
                                if (!readyToStart)
                                    return;
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());// 播放游戏欢迎语
                            }
                        }, 1500);
                        // The rules button swaps between its normal and focused picture as focus
                        // enters and leaves it.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public void onFocusChange(View v, boolean on) {
                                if (on) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleImage);
                                }
                            }
                        });
                        return;
                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * 显示具体的问题
     */
    private void showQuestion() {
        // nextInt(0, size) picks from 0 to size - 1; an empty list makes it throw, so the data
        // needs at least one image.
        correctIndex = random.nextInt(0, response.getData().getImagesList().size());
        GlideUtils.loadImage(zmb23Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImage());
        decoyIndex = correctIndex;
        // Redraws until the decoy differs from the correct index, which can end only with at least
        // two images; with three images and correctIndex 1, draws of 1 repeat until 0 or 2 comes
        // up.
        while (decoyIndex == correctIndex) {
            decoyIndex = random.nextInt(0, response.getData().getImagesList().size());
        }
        // Example: correctSide 2 puts the correct image on the right, so zmb32Pic shows entry
        // correctIndex and zmb31Pic shows the decoy.
        correctSide = random.nextInt(1, 3);
        //设置选项
        GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);
        if (correctSide == 1) {
            GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageBlur());
        } else {
            GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageBlur());
        }

        // Each option's listener redraws its own picture from correctSide and the two indices,
        // using the focus variant on gain and the blur variant on loss, and clears its frame on
        // loss; the fields are read at call time, so the listeners set again each round see the
        // new question.
        zmb231.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean on) {
                if (on) {
                    GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);
                    if (correctSide == 1) {
                        GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageFocus());
                    }
                } else {
                    if (correctSide == 1) {
                        GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb31Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageBlur());
                    }
                    zmb231.setImageBitmap(null);
                }

            }
        });

        zmb232.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean on) {
                if (on) {
                    GlideUtils.loadImage(zmb232, ServerUrls.zmbFocusImage);
                    if (correctSide == 2) {
                        GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageFocus());
                    }
                } else {
                    if (correctSide == 2) {
                        GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(correctIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb32Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(decoyIndex).getImageBlur());
                    }
                    zmb232.setImageBitmap(null);
                }

            }
        });
        //倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Fifteen seconds with one tick per second; it keeps running through wrong answers and is
        // stopped only by a correct answer, a new question or onDestroy.
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Running out of time ends the game with score 0 and sets gameLost, so the next
                // centre press restarts from loadData.
                finishGame(0);
                gameLost = true;
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail()); //播放游戏失败语音
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long i = millisUntilFinished / 500;
                if (layoutParams == null)
                    layoutParams = (ConstraintLayout.LayoutParams) zmb23Pic.getLayoutParams();
                // The target picture slides right by 40 dp for each whole second gone: with 14999
                // ms left, 14999 / 1000 is 14, giving (15 - 14) * 40 + 30 = 70 dp; with 1500 ms
                // left it is 14 * 40 + 30 = 590 dp.
                int iii = (int) ((15 - millisUntilFinished / 1000) * 40 + 30);
                layoutParams.leftMargin = ScreenUtils.dpToPxInt(iii);
                zmb23Pic.setLayoutParams(layoutParams);

            }
        }.start();
    }

    /**
     * 处理选择事件
     */
    private void handleSelection() {
        // The chosen item is whichever view holds focus when the centre key is pressed; the rules
        // button and the two options are told apart by id.
        View focusView = getWindow().getDecorView().findFocus();
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) { //选择了游戏规则
            // Choosing the rules sets readyToStart, so the next press goes back through the start
            // branch of onKeyDown, which only resumes because firstRun is already false.
            readyToStart = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
        } else {
            //具体答案判断
            answerCount++; // 使回答次数加1
            switch (focusView.getId()) {
                case R.id.zmb2_3_1: {
                    if (correctSide == 1) {
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }

                    break;
                }
                case R.id.zmb2_3_2: {
                    if (correctSide == 2) {
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 回答正确时的动作
     */
    private void onCorrectAnswer() {
        // Stopping the countdown first keeps onFinish from marking a loss while the success
        // animation plays.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(ysty23pic3PicSucc, ServerUrls.successFocusGif);//正确图片
        AlphaAnimation showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(1000);
        // The success gif shows for 1 s, then the fireworks for 1 s more, so the next question or
        // the win screen appears about 2 s after the answer; canAnswer stays false through both.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);
                GlideUtils.loadImage(ysty23pic3PicYanhua, ServerUrls.lhptFireworksGif);//全关正确烟花

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ysty23pic3PicYanhua.setImageBitmap(null);
                        // The second correct answer wins, passing the current score to finishGame
                        // and writing it on screen; otherwise round goes from 1 to 2 and a new
                        // question with a fresh timer is drawn.
                        if (round == 2) {//如果是最后一轮
                            gameWon = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());//加载游戏完成的图片
                            lhpt23Tv.setText(score + "");
                            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());//播放游戏成功语音
                        } else {
                            canAnswer = true;
                            round++;
                            showQuestion();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * 回答错误时的动作
     */
    private void onWrongAnswer() {
        // 60 is the lowest score; the timer is left running, so the round's time keeps counting
        // down while the error shows.
        if (score > 60)
            score -= 5;
        GlideUtils.loadImage(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);//错误图片
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // After 1 s the error gif is cleared and answering is allowed again for the same question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }
}
