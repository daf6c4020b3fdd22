/*
 * Runs a TV quiz in which two item pictures are shown and the player picks, from four text
 * options, the one that joins the two items' seq numbers in order. onCreate calls loadGameData,
 * which fetches the game description, draws the fixed artwork and wires focus highlights. The
 * first Enter on the home screen calls setupRound to build a question from the fetched extras.
 * While playing, each Enter goes through onKeyDown to checkAnswer, which hands the focused option
 * to onCorrectAnswer or onWrongAnswer. Those callbacks re-enable input after a delay through the
 * shared canAnswer flag, and the third correct answer passes the score to finishGame.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;


/**
 * playMusic, finishGame, resetStartTime, answerCount and mediaPlayer come from BaseGameActivity;
 * the view fields below are filled by ButterKnife.bind in onCreate.
 */
public class MMBX3_4Activity extends BaseGameActivity {



    /**
     * Shows the game's background image.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Treasure box: the closed image between questions, and the opening gif after a correct
     * answer.
     */
    @BindView(R.id.yldtz2_3_pic)
    ImageView yldtz23Pic;
    /**
     * yldtz23Pic1 and yldtz23Pic2 show the image and bgImage of the first images-list entry only.
     */
    @BindView(R.id.yldtz2_3_pic1)
    ImageView yldtz23Pic1;
    @BindView(R.id.yldtz2_3_pic2)
    ImageView yldtz23Pic2;
    /**
     * yldtz23Img1 and yldtz23Img2 show the pictures of the two candidates that form the current
     * answer.
     */
    @BindView(R.id.yldtz2_3_img1)
    ImageView yldtz23Img1;
    @BindView(R.id.yldtz2_3_img2)
    ImageView yldtz23Img2;
    /**
     * Each option slot N uses four views: the _tv text holds the option string, the plain view
     * takes focus and shows the focus frame, the _succ view carries the success or error gif, and
     * the doubled-digit view (xz11 to xz44) holds the static option background.
     */
    @BindView(R.id.mmbx3_4_xz1_tv)
    TextView mmbx34Xz1Tv;
    @BindView(R.id.mmbx3_4_xz1)
    ImageView mmbx34Xz1;
    @BindView(R.id.mmbx3_4_xz1_succ)
    ImageView mmbx34Xz1Succ;
    @BindView(R.id.mmbx3_4_xz2_tv)
    TextView mmbx34Xz2Tv;
    @BindView(R.id.mmbx3_4_xz2)
    ImageView mmbx34Xz2;
    @BindView(R.id.mmbx3_4_xz2_succ)
    ImageView mmbx34Xz2Succ;
    @BindView(R.id.mmbx3_4_xz3_tv)
    TextView mmbx34Xz3Tv;
    @BindView(R.id.mmbx3_4_xz3)
    ImageView mmbx34Xz3;
    @BindView(R.id.mmbx3_4_xz3_succ)
    ImageView mmbx34Xz3Succ;
    @BindView(R.id.mmbx3_4_xz4_tv)
    TextView mmbx34Xz4Tv;
    @BindView(R.id.mmbx3_4_xz4)
    ImageView mmbx34Xz4;
    @BindView(R.id.mmbx3_4_xz4_succ)
    ImageView mmbx34Xz4Succ;
    /**
     * Rule button; focusing it swaps its artwork, and Enter on it returns to the home screen.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Full-screen overlay: the rules image at home, the imagesFocus picture after the last round,
     * cleared whenever play resumes.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Receives the final score as text.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.mmbx3_4_xz11)
    ImageView mmbx34Xz11;
    @BindView(R.id.mmbx3_4_xz22)
    ImageView mmbx34Xz22;
    @BindView(R.id.mmbx3_4_xz33)
    ImageView mmbx34Xz33;
    @BindView(R.id.mmbx3_4_xz44)
    ImageView mmbx34Xz44;


    private int maxRounds = 3;
    private int bonus = 0;
    /**
     * Counts questions from 1; onCorrectAnswer ends the game when a correct answer arrives with
     * round equal to 3.
     */
    private int round = 1;
    private int level = 1;

    /**
     * Set after the third correct answer; the next Enter then closes the activity.
     */
    private boolean roundFinished = false;
    /**
     * When true, Enter resets round and the home flags and fetches the game data again.
     */
    private boolean gameOver = false;
    /**
     * True while the home or rules screen is up; Enter then starts or resumes play instead of
     * answering, and the delayed home voice plays only while it holds.
     */
    private boolean atHome = true;
    /**
     * Cleared by each accepted Enter and restored only by the delayed callbacks or the home
     * branch, so presses during the 1 s or 2 s animations are ignored.
     */
    private boolean canAnswer = true;

    /**
     * Drops by 5 per wrong pick only while above 60, so from 100 it never goes below 60.
     */
    private int score = 100;
    private int errorCount = 0;
    /**
     * Makes the first exit from home build a question, while a return from the rules screen keeps
     * the current one.
     */
    private boolean firstRun = true;

    private GameListResponse2 gameData;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * The correct option string: the two displayed candidates' seq values joined as text.
     */
    String answerKey;
    private List<GameImageExtra> candidates;    // 候选项
    /**
     * options holds the four strings in display order; index i belongs to option slot i+1, which
     * checkAnswer relies on.
     */
    private List<String> options;   // 选项



    /**
     * Views are bound before loadGameData because its callback writes to them; random comes from
     * this thread, where setupRound later runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mmbx3_4);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    private void loadGameData() {

        // The game id is read from the Bundle stored under "bundle" in the launching intent.
        int game_id = getIntent().getBundleExtra("bundle").getInt("id");

        // GET request carrying the id, tagged with this activity.
        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest.params("id", game_id);

        // The body is parsed into GameListResponse2. A null body, a non-200 code or a request
        // error each show a toast and close the activity.
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if(response.body() != null){
                    if(response.body().getCode() == 200){
                        // Kept for setupRound, checkAnswer and the result callbacks. Every server
                        // asset except the ServerUrls constants is hrefPrefix plus a relative
                        // path.
                        gameData = response.body();

                        // 游戏背景和规则图
                        GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix()+gameData.getData().getBgImages());
                        // The overlay starts on the rules image, so the home screen shows the
                        // rules until Enter.
                        GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());

                        // 游戏图标
                        GlideUtils.loadImage(ssbb23Age,gameData.getData().getHrefPrefix()+gameData.getData().getLogo());

                        // 游戏语音
                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());


                        // 第一个选项的聚焦图
                        GlideUtils.loadImage(mmbx34Xz1,ServerUrls.mmbxFocusImage);

                        // 游戏规则按钮
                        GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.mmbxRuleImage);


                        // 第一组图片
                        GlideUtils.loadImage(yldtz23Pic2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getBgImage());
                        // Only entry 0 feeds these two pictures, while setupRound draws candidates
                        // from every entry.
                        GlideUtils.loadImage(yldtz23Pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());

                        // 关闭的宝箱
                        GlideUtils.loadImage(yldtz23Pic,ServerUrls.mmbxBoxCloseImage);

                        // 选项背景
                        GlideUtils.loadImage(mmbx34Xz11,ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz22,ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz33,ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz44,ServerUrls.mmbxFocusBgImage);


                        // 1.5 秒后若仍在主页，播放主页语音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!atHome) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());

                            }
                        }, 1500);




                        // 规则按钮的焦点切换
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    // 加载聚焦状态图
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.mmbxRuleFocusImage);
                                }else{
                                    // 失去焦点后加载非聚焦状态图
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.mmbxRuleImage);
                                }
                            }
                        });



                        // Each option swaps in the focus frame on focus and clears it on blur, so
                        // only the focused slot is framed; slot 1 was given the frame above
                        // because it receives focus first.
                        mmbx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    // 加载聚焦图
                                    GlideUtils.loadImage(mmbx34Xz1,ServerUrls.mmbxFocusImage);
                                }else{
                                    // 失去焦点时清空
                                    mmbx34Xz1.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    // 加载聚焦图
                                    GlideUtils.loadImage(mmbx34Xz2,ServerUrls.mmbxFocusImage);
                                }else{
                                    // 失去焦点时清空
                                    mmbx34Xz2.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    // 加载聚焦图
                                    GlideUtils.loadImage(mmbx34Xz3,ServerUrls.mmbxFocusImage);
                                }else{
                                    // 失去焦点时清空
                                    mmbx34Xz3.setImageBitmap(null);
                                }
                            }
                        });


                        mmbx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    // 加载聚焦图
                                    GlideUtils.loadImage(mmbx34Xz4,ServerUrls.mmbxFocusImage);
                                }else{
                                    // 失去焦点时清空
                                    mmbx34Xz4.setImageBitmap(null);
                                }
                            }
                        });



                    }else {
                        // A non-200 code shows the server's message before closing.
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                }else {
                    // Empty body: shows error message 1 and closes.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // Network or parse failure: shows error message 2 and closes.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }


    /**
     * 初始化本轮（设置选项）
     */
    private void setupRound() {
        // 基础题目
        candidates = new ArrayList<>();
        // setupRound needs gameData from a successful load and at least one extra across all
        // entries, since it reads pool positions 0 and 1.
        options = new ArrayList<>();

        // 选项由两个候选项的 seq 拼接而成
        for (int i = 0; i < gameData.getData().getImagesList().size(); i++)
            for (int ii = 0; ii < gameData.getData().getImagesList().get(i).getExtraList().size(); ii++){
                // Every extra of every entry is added, and the second loop adds them all again.
                // Extras with seq 1, 2, 3 give the pool [1,1,2,2,3,3], so a single extra still
                // fills positions 0 and 1, and the two drawn items may share a seq, as in "22".
                candidates.add(gameData.getData().getImagesList().get(i).getExtraList().get(ii));
            }

        // 每个候选项再添加一次
        for (int i = 0; i < gameData.getData().getImagesList().size(); i++)
            for (int ii = 0; ii < gameData.getData().getImagesList().get(i).getExtraList().size(); ii++){
                candidates.add(gameData.getData().getImagesList().get(i).getExtraList().get(ii));
            }
        //乱序候选项
        Collections.shuffle(candidates);

        // 显示前两个候选项的图片
        GlideUtils.loadImage(yldtz23Img1, this.gameData.getData().getHrefPrefix()+candidates.get(0).getImage());
        // After the shuffle the first two pool items are shown, and answerKey joins their seqs in
        // that order; a shuffled pool [3,1,...] gives "31".
        GlideUtils.loadImage(yldtz23Img2, this.gameData.getData().getHrefPrefix()+candidates.get(1).getImage());

        // 正确答案为前两个候选项的 seq
        answerKey = String.valueOf(candidates.get(0).getSeq())+String.valueOf(candidates.get(1).getSeq());

        // 随机生成干扰项
        String s2 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());
        // Each distractor joins two seqs drawn with replacement from the whole pool (the nextInt
        // upper bound is exclusive), so before the loops below it may repeat the answer or another
        // distractor.
        String s3 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());
        String s4 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());

        // varied is true when some seq differs from the first candidate's. If every seq is the
        // same, every draw yields the same string and the loops below could never exit, so they
        // are skipped and the options may then coincide.
        boolean varied = false;
        for (GameImageExtra candidate : candidates) {
            varied |= !String.valueOf(candidate.getSeq()).equals(String.valueOf(candidates.get(0).getSeq()));
        }

        // 干扰项不能与答案或彼此相同
        while (varied && s2.equals(answerKey)) {
            s2 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());
        }
        while (varied && (s3.equals(answerKey) || s3.equals(s2))) {
            s3 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());
        }
        while (varied && (s4.equals(answerKey) || s4.equals(s3) || s4.equals(s2))) {
            s4 = String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq())+String.valueOf(candidates.get(random.nextInt(0, candidates.size())).getSeq());
        }
        // The answer and three distractors are shuffled, so the correct slot is random each round.
        options.add(answerKey);
        options.add(s2);
        options.add(s3);
        options.add(s4);
        Collections.shuffle(options);

        // 设置选项文字
        mmbx34Xz1Tv.setText(options.get(0));
        mmbx34Xz2Tv.setText(options.get(1));
        mmbx34Xz3Tv.setText(options.get(2));
        mmbx34Xz4Tv.setText(options.get(3));

    }

    /**
     * Receives the _succ view of the chosen slot. canAnswer stays false through the 2 s wait, then
     * play either ends or moves to the next question.
     */
    private void onCorrectAnswer(final ImageView imageView) {
        // The countdown timer is cancelled and dropped once a correct answer arrives.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        playMusic(this.gameData.getData().getHrefPrefix()+this.gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(imageView, ServerUrls.ddxsSuccessFocusGif);
        // 宝箱打开动画
        GlideUtils.loadGif(yldtz23Pic, ServerUrls.mmbxBoxOpeningGif);

        //等待2秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //删除成功gif
                imageView.setImageBitmap(null);

                // round rises only on correct answers, so wrong picks never use up one of the
                // three questions.
                if (round == 3) {
                    // canAnswer is left false, so from here Enter can only close the activity
                    // through roundFinished.
                    roundFinished = true;
                    finishGame(score);

                    GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
                    // The score is shown as text, for example "90" after two wrong picks.
                    lhpt23Tv.setText(score + "");

                    //game over
                    playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());

                }else {

                    // 重新加载关闭的宝箱，进入下一轮
                    GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);

                    // Input is re-enabled, the box is closed again and a fresh question is built.
                    canAnswer = true;
                    round++;

                    setupRound();
                }
            }
        }, 2000);
    }

    /**
     * Keeps the same question. For example, 100 falls to 60 after eight wrong picks and stays
     * there, and input returns after 1 s so the player can retry.
     */
    private void onWrongAnswer(final ImageView imageView) {
        // 有错分数降一些
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif(imageView, ServerUrls.ddxsErrorFocusGif);
        playMusic(this.gameData.getData().getHrefPrefix()+this.gameData.getData().getVoiceError());

        //等待1秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // 清除错误动画
                imageView.setImageBitmap(null);

                // 重新做
                canAnswer = true;
            }
        }, 1000);
    }


    /**
     * Only Enter and DPAD center are handled here; every key, handled or not, also reaches
     * super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:

                // Checked in order: a finished game closes, a game-over state restarts with fresh
                // data, otherwise Enter either leaves home or answers.
                if (roundFinished) {
                    finish();
                } else if (gameOver) {
                    round = 1;
                    gameOver = false;
                    atHome = true;
                    firstRun = true;
                    loadGameData();
                } else {
                    // Leaving home moves focus to option 1 so the next Enter answers through it.
                    if (atHome) {

                        //显示子页面选项
                        mmbx34Xz1.requestFocus();

                        //第一次进入
                        if (firstRun) {
                            // Runs only on the first exit from home: answerCount is zeroed, timing
                            // restarts and the first question is built.
                            firstRun = false;
                            answerCount = 0;
                            resetStartTime();
                            setupRound();
                        }
                        canAnswer = true;
                        atHome = false;
                        // The overlay is cleared and the playing voice stopped before play starts.
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();


                    } else {

                        sdwdj45Gz.setImageBitmap(null);

                        // canAnswer is cleared before checkAnswer, so further presses do nothing
                        // until a delayed callback sets it again.
                        if (canAnswer == true) {
                            canAnswer = false;
                            checkAnswer();
                        }




                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides by whichever view in the window holds focus when Enter is pressed.
     */
    private void checkAnswer() {
        // 根据当前获得焦点的 view 判断
        View focusedView = getWindow().getDecorView().findFocus();
                // The rule button is not counted as an answer and leaves canAnswer false; the next
                // Enter goes through the home branch, which restores it.
                if(focusedView.getId()==R.id.sdwdj_4_5_gz_pic) {
                    // 规则按钮：回到游戏主页
                    atHome = true;
                    GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                    playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
                }else{
                // 作答次数
                answerCount++;

                // Each option view's id picks the options index of its own slot, so slot 1 is
                // checked against options.get(0).
                switch (focusedView.getId()) {
                    case R.id.mmbx3_4_xz1:
                        if (answerKey.equals(options.get(0))) {
                            onCorrectAnswer(mmbx34Xz1Succ);
                        } else {
                            onWrongAnswer(mmbx34Xz1Succ);
                        }
                        break;
                    case R.id.mmbx3_4_xz2:
                        if (answerKey.equals(options.get(1))) {
                            onCorrectAnswer(mmbx34Xz2Succ);
                        } else {
                            onWrongAnswer(mmbx34Xz2Succ);
                        }
                        break;
                    case R.id.mmbx3_4_xz3:
                        if (answerKey.equals(options.get(2))) {
                            onCorrectAnswer(mmbx34Xz3Succ);
                        } else {
                            onWrongAnswer(mmbx34Xz3Succ);
                        }
                        break;
                    case R.id.mmbx3_4_xz4:
                        if (answerKey.equals(options.get(3))) {
                            onCorrectAnswer(mmbx34Xz4Succ);
                        } else {
                            onWrongAnswer(mmbx34Xz4Succ);
                        }
                        break;

                }
            }
    }

}
