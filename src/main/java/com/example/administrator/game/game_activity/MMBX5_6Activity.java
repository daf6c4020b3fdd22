/*
 * Runs a five-round picture quiz driven by the remote's OK key. A server response supplies images,
 * voice clips and a seq number per image. Each round shows three images, and the player must pick
 * the option whose text spells their seq values in display order. loadGame fetches the data and
 * wires the focus highlights; onKeyDown moves between the home screen and answering; setupRound
 * builds the images and four option strings; checkAnswer judges the focused option and hands off
 * to onCorrectAnswer or onWrongAnswer, which play feedback and re-enable input after a main-thread
 * delay. The flags onHome, canAnswer, firstStart, gameOver and restartPending are shared by all
 * these paths and decide what the next OK press does, and gameResponse must be set by a successful
 * loadGame before any round is built.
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

public class MMBX5_6Activity extends BaseGameActivity {
    /**
     * The views below are filled by MMBX5_6Activity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so none may be touched before that call.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.yldtz2_3_pic)
    ImageView yldtz23Pic;
    @BindView(R.id.yldtz2_3_pic1)
    ImageView yldtz23Pic1;
    @BindView(R.id.yldtz2_3_pic2)
    ImageView yldtz23Pic2;
    @BindView(R.id.yldtz2_3_img1)
    ImageView yldtz23Img1;
    @BindView(R.id.yldtz2_3_img2)
    ImageView yldtz23Img2;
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
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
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
    @BindView(R.id.yldtz2_3_img3)
    ImageView yldtz23Img3;

    private int maxAttempts = 3;

    private int flipCount = 0;
    /**
     * Counts from 1; a correct answer while this is 5 ends the game, otherwise it is incremented,
     * so exactly five correct answers finish a game and wrong answers never advance it.
     */
    private int round = 1;
    /**
     * The four option strings in display order: answers.get(i) is the text of option i+1, rebuilt
     * by every setupRound call and indexed by checkAnswer.
     */
    private List<String> answers;
    private CountDownTimer timer;
    private int stage = 1;
    /**
     * Set only after the fifth correct answer; once true, the next OK press closes the activity.
     */
    private boolean gameOver = false;
    /**
     * When true, the next OK press resets round and the home flags and fetches the game again
     * instead of answering.
     */
    private boolean restartPending = false;
    /**
     * Taken once in onCreate on the main thread; setupRound, its only user, runs on that same
     * thread, called from onKeyDown or from a Handler created there.
     */
    private ThreadLocalRandom random;
    /**
     * Three copies of the server's image list, shuffled; its first three entries are the images
     * shown this round.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageItems;
    /**
     * While true, an OK press starts or resumes answering rather than checking an answer;
     * checkAnswer sets it back when the rule button is chosen.
     */
    private boolean onHome = true;// 是否在首页
    /**
     * For example, shown images with seqs 3, 1, 2 give "312".
     */
    String correctAnswer;// 正确答案
    /**
     * Cleared as soon as an answer is submitted, so extra OK presses during feedback are ignored;
     * restored after 1 s on a wrong answer, after 2 s on a correct non-final one, and on leaving
     * the home screen.
     */
    private boolean canAnswer = true;// 是否点击触发答案
    /**
     * Drops only while above 60, so it never goes below 60: eight wrong answers take it from 100
     * to 60, and later ones leave it there.
     */
    private int score = 100;  // 记录得分 每答错一题的得分跟随 -5
    private int errorCount = 0;
    /**
     * Assigned in loadGame only on a code-200 response; setupRound, checkAnswer and both feedback
     * methods read it.
     */
    private GameListResponse2 gameResponse;

    /**
     * Makes only the first OK press on the home screen reset the answer count and start time and
     * build round 1; later returns from the home screen keep the round already shown.
     */
    private boolean firstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mmbx4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Only ENTER and DPAD_CENTER are acted on, by state: close after game over, reload when a
     * restart is pending, start or resume answering from the home screen, or submit the focused
     * option once per canAnswer window. Every key is still passed on to the base class.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameOver) {
                    //游戏结束按确认键
                    this.finish();
                } else if (restartPending) {
                    round = 1;
                    restartPending = false;
                    onHome = true;
                    firstStart = true;
                    loadGame();
                } else {
                    //收到点击信息后屏蔽OK键输入，直到点击请求处理结束。
                    if (onHome) {
                        // Focus always lands on option 1 when leaving the home screen, so its
                        // focus listener draws the frame and checkAnswer has an option to read.
                        mmbx34Xz1.requestFocus();
                        if (firstStart) {
                            // answerCount, resetState and voicePlayer are inherited from
                            // BaseGameActivity.
                            answerCount = 0;
                            resetStartTime();
                            firstStart = false;
                            setupRound();
                        }
                        canAnswer = true;
                        onHome = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        if (canAnswer) {
                            canAnswer = false;
                            checkAnswer();
                        }
                    }
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 答对处理
     */
    private void onCorrectAnswer(final ImageView imageView) {

        // Shows the success animation on the chosen option's overlay and the box-opening
        // animation, then after 2 s either ends the game or closes the box and builds the next
        // round. canAnswer stays false for those 2 s.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect()); // 播放正确音频

        GlideUtils.loadGif(imageView, ServerUrls.ddxsSuccessFocusGif);
        GlideUtils.loadGif(yldtz23Pic, ServerUrls.mmbxBoxOpeningGif);
        // 启动一个 Handler 来延迟执行某个操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);

                if (round == 5) {
                    // gameOver is set before anything else, so the next OK press closes the
                    // activity; finishGame gets the score after deductions, which is at least 60.
                    gameOver = true;
                    finishGame(score);
                    // 加载游戏成功的图片
                    GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                } else {
                    GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);
                    canAnswer = true;
                    // setupRound does not read round; the increment only matters for the round ==
                    // 5 test on the next correct answer.
                    round++;
                    setupRound();
                }
            }
        }, 2000);  // 2秒后执行
    }

    /**
     * 答错处理
     */
    private void onWrongAnswer(final ImageView imageView) {

        if (score > 60) score -= 5;// 答错扣5分 但是6拾分不再扣分
        // 答错了，停顿1秒后继续游戏
        GlideUtils.loadGif(imageView, ServerUrls.ddxsErrorFocusGif);
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError()); // 播放答错音频
        // 启动一个 Handler 来延迟执行某个操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                // Round and options stay unchanged, so the player may try another option after 1
                // s; each try is still counted by checkAnswer.
                canAnswer = true;
            }
        }, 1000);  // 1秒后执行
    }

    /**
     * Fetches one game by the int "id" in the launching intent's "bundle" extra, then either
     * prepares the home screen or shows a toast and closes the activity.
     */
    private void loadGame() {

        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");
        postRequest.params("id", id);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error message 1, and a code other than 200 shows the server's
                // message; both fall through to finish() below, and only code 200 returns early.
                if(response.body() != null) {
                    if(response.body().getCode() == 200) {
                        gameResponse = response.body();

                        // 加载背景图
                        GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix()+gameResponse.getData().getBgImages());
                        // 游戏规则图片
                        GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix()+ gameResponse.getData().getImages());
                        // 加载边上的游戏名称
                        GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix()+ gameResponse.getData().getLogo());
                        // 进入游戏后首先播放游戏介绍音频
                        playMusic(gameResponse.getData().getHrefPrefix()+gameResponse.getData().getVoice());
                        // 添加焦点框
                        GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                        // 加载按键提示图片
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleImage);
                        // 加载 规则图片
                        GlideUtils.loadImage(yldtz23Pic2, gameResponse.getData().getHrefPrefix()+ gameResponse.getData().getImagesList().get(0).getBgImage());

                        // 加载规则提示图片
                        GlideUtils.loadImage(yldtz23Pic1, ServerUrls.mmbxHintImage);
                        // 加载关闭状态的盒子
                        GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);

                        // 加载关闭的盒子上的关闭图片
                        GlideUtils.loadImage(mmbx34Xz11, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz22, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz33, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz44, ServerUrls.mmbxFocusBgImage);

                        // 启动一个 Handler 来延迟执行某个操作
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // The home voice starts 1.5 s after loading only if the player is
                                // still on the home screen; an OK press in between sets onHome
                                // false and skips it.
                                if (!onHome) return;
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                            }
                        }, 1500);  // 1.5秒后执行

                        // The rule button swaps its artwork with focus; checkAnswer treats an OK
                        // press on it as the way back to the home screen.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    // 加载获得焦点的图片
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleFocusImage);
                                } else {
                                    // 加载没有获得焦点的图片
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleImage);
                                }
                            }
                        });

                        // Only the focused option shows the frame; option 1 already got the frame
                        // above because onKeyDown gives it focus first. The same pattern repeats
                        // for options 2 to 4.
                        mmbx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    // 加载获得焦点的图片
                                    GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                                } else {
                                    // 失去焦点时清除图片
                                    mmbx34Xz1.setImageBitmap(null);
                                }
                            }
                        });
                        mmbx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    // 加载获得焦点的图片
                                    GlideUtils.loadImage(mmbx34Xz2, ServerUrls.mmbxFocusImage);
                                } else {
                                    // 失去焦点时清除图片
                                    mmbx34Xz2.setImageBitmap(null);
                                }
                            }
                        });
                        mmbx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    // 加载获得焦点的图片
                                    GlideUtils.loadImage(mmbx34Xz3, ServerUrls.mmbxFocusImage);
                                } else {
                                    // 失去焦点时清除图片
                                    mmbx34Xz3.setImageBitmap(null);
                                }
                            }
                        });
                        mmbx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    // 加载获得焦点的图片
                                    GlideUtils.loadImage(mmbx34Xz4, ServerUrls.mmbxFocusImage);
                                } else {
                                    // 失去焦点时清除图片
                                    mmbx34Xz4.setImageBitmap(null);
                                }
                            }
                        });
                        // This return is what keeps the success path from reaching finish().
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }
            // Network or parse failures show error message 2 and close the activity, since no
            // round can be built without gameResponse.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }
    /**
     * Requires at least one entry in the image list: tripling it guarantees the three pool entries
     * read below even when the server sends a single image. Distractors are drawn from the same
     * pool as the shown images.
     */
    private void setupRound() {

        imageItems = new ArrayList<>();
        answers = new ArrayList<>();
        for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
            imageItems.add(gameResponse.getData().getImagesList().get(i));
        }
        for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
            imageItems.add(gameResponse.getData().getImagesList().get(i));
        }
        for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
            imageItems.add(gameResponse.getData().getImagesList().get(i));
        }

        // Shuffling the tripled pool can show one image more than once; with images A and B, the
        // display could be A, A, B.
        Collections.shuffle(imageItems);

        GlideUtils.loadImage(yldtz23Img1, gameResponse.getData().getHrefPrefix()+imageItems.get(0).getImage());
        GlideUtils.loadImage(yldtz23Img2, gameResponse.getData().getHrefPrefix()+imageItems.get(1).getImage());
        GlideUtils.loadImage(yldtz23Img3, gameResponse.getData().getHrefPrefix()+imageItems.get(2).getImage());

        // Each seq is cast to double and then to int, dropping any fraction, and the three are
        // joined in display order, so 3.0, 1.0, 2.0 give "312". The nested parentheses still yield
        // plain concatenation, because each int is added to a String.
        correctAnswer = String.valueOf((int)((double) imageItems.get(0).getSeq())) +
                String.valueOf((int)((double) imageItems.get(1).getSeq()) +
                        String.valueOf((int)((double) imageItems.get(2).getSeq())));
        // True when any pooled seq differs from the first one. If all seqs are equal, every
        // three-pick string equals correctAnswer, so the retry loops are skipped and the four
        // options come out identical.
        boolean varied = false;
        for (GameListResponse2.GameInfo.GameImage item : imageItems) {
            varied |= (int)((double) item.getSeq()) != (int)((double) imageItems.get(0).getSeq());
        }
        // Each distractor is three random picks from the pool and is redrawn until it differs from
        // the correct answer, when the seq values allow it. The pool includes the displayed items,
        // so a distractor can be a reordering of the right digits.
        String incorrectAnswer = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                        String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        // Each retry redraws all three picks; nextInt(0, size) gives an index from 0 to size - 1,
        // with replacement.
        while (varied && incorrectAnswer.equals(correctAnswer)) {
            incorrectAnswer = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                    String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                            String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        }

        String incorrectAnswer2 = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                        String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        // Each new distractor must also differ from the ones before it, so all four options are
        // distinct strings, when the seq values allow it.
        while (varied && (incorrectAnswer2.equals(correctAnswer) || incorrectAnswer2.equals(incorrectAnswer))) {
            incorrectAnswer2 = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                    String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                            String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        }

        String incorrectAnswer3 = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                        String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        // With just two distinct seq values, say 1 and 2, there are eight possible strings, enough
        // for this third distractor to avoid the other three.
        while (varied && (incorrectAnswer3.equals(correctAnswer) || incorrectAnswer3.equals(incorrectAnswer2) || incorrectAnswer3.equals(incorrectAnswer))) {
            incorrectAnswer3 = String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())) +
                    String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq()) +
                            String.valueOf((int)((double) imageItems.get(random.nextInt(0, imageItems.size())).getSeq())));
        }

        answers.add(correctAnswer);
        answers.add(incorrectAnswer);
        answers.add(incorrectAnswer2);
        answers.add(incorrectAnswer3);

        // Puts correctAnswer in a random slot; checkAnswer compares strings, so no slot index
        // needs to be kept.
        Collections.shuffle(answers);

        // 设置选项值
        mmbx34Xz1Tv.setText(answers.get(0));
        mmbx34Xz2Tv.setText(answers.get(1));
        mmbx34Xz3Tv.setText(answers.get(2));
        mmbx34Xz4Tv.setText(answers.get(3));
    }

    /**
     * The focused view decides what the OK press meant: the rule button returns to the home
     * screen, and an option frame is judged by comparing its slot in answers with correctAnswer.
     */
    private void checkAnswer() {
        // 获取到当前焦点的 View
        View focusedView = getWindow().getDecorView().findFocus();
        // Choosing the rule button is not counted as an answer and leaves canAnswer false until
        // the next OK press on the home screen sets it again.
        if (focusedView.getId() == sdwdj45GzPic.getId()) {
            // 首页的时候
            onHome = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }


        // Counts every submission that gets past the rule-button check, right or wrong.
        answerCount++;
        if (focusedView.getId() == mmbx34Xz1.getId()) {
            // Equality is by string, so a distractor equal to correctAnswer, which happens only
            // when all seqs match, also counts as correct.
            if (correctAnswer.equals(answers.get(0))) {
                // 正确选项
                onCorrectAnswer(mmbx34Xz1Succ);
            } else {
                // 错误选项
                onWrongAnswer(mmbx34Xz1Succ);
            }
        } else if (focusedView.getId() == mmbx34Xz2.getId()) {
            if (correctAnswer.equals(answers.get(1))) {
                // 正确选项
                onCorrectAnswer(mmbx34Xz2Succ);
            } else {
                // 错误选项
                onWrongAnswer(mmbx34Xz2Succ);
            }
        } else if (focusedView.getId() == mmbx34Xz3.getId()) {
            if (correctAnswer.equals(answers.get(2))) {
                // 正确选项
                onCorrectAnswer(mmbx34Xz3Succ);
            } else {
                // 错误选项
                onWrongAnswer(mmbx34Xz3Succ);
            }
        } else if (focusedView.getId() == mmbx34Xz4.getId()) {
            if (correctAnswer.equals(answers.get(3))) {
                // 正确选项
                onCorrectAnswer(mmbx34Xz4Succ);
            } else {
                // 错误选项
                onWrongAnswer(mmbx34Xz4Succ);
            }
        }
    }
}
