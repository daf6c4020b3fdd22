/*
 * Runs a six-round picture-matching game driven by the remote's confirm key. It fetches a game
 * definition by id, shuffles its images, and each round shows one target picture beside four
 * option images, one of which is the matching item. loadGame fills imageItems and calls showRound,
 * which picks the options into optionIndexes; the focus listeners and checkAnswer both read
 * optionIndexes, so it must be rebuilt before any option is judged. onKeyDown routes the confirm
 * key through the states finished, canRestart, introPlaying and answering, and canAnswer blocks
 * further presses while the 1-second feedback delays run. A correct answer advances the round
 * until round 6 ends the game with the score, and a wrong answer lowers the score by 5 down to a
 * floor of 60.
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

public class XFGX6_7Activity extends BaseGameActivity {

    /**
     * 游戏内容
     */
    private ThreadLocalRandom random;
    /**
     * Kept for its URL prefix and media names, which every later image load and playMusic call
     * reads.
     */
    private GameListResponse2 gameResponse;
    /**
     * Copy of the server image list, shuffled once per load; entry round-1 is the target of each
     * round, so at least six entries are needed to reach round 6.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageItems;
    /**
     * Indexes into imageItems for the four options in view order xz1 to xz4; exactly one of them
     * equals round-1.
     */
    private List<Integer> optionIndexes;
    /**
     * 1-based round; showRound and checkAnswer use round-1 as the target index.
     */
    private int round = 1;
    private int stage = 1;
    /**
     * Cleared when a press is judged and set again after the feedback delay or on the next round,
     * so repeated presses are ignored while the previous one is still animating.
     */
    private boolean canAnswer = true;
    /**
     * Set after round 6; the next confirm press closes the activity.
     */
    private boolean finished;

    /**
     * 用户操作
     */
    private int attemptLimit = 3;
    private int errorCount = 0;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60, e.g. 100 less 8 misses is 60,
     * and any further misses keep it at 60.
     */
    private int score = 100;
    private boolean canRestart = false;//是否可以重新挑战
    private boolean introPlaying = true;//音频介绍中：用户点击确认键后置false
    private int hintCount = 0;  //提示次数
    private boolean firstRun = true;

    /**
     * 界面控件
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xfgx3_4_xz1)
    ImageView xfgx34Xz1;
    @BindView(R.id.xfgx3_4_xz2)
    ImageView xfgx34Xz2;
    @BindView(R.id.xfgx3_4_xz3)
    ImageView xfgx34Xz3;
    @BindView(R.id.xfgx3_4_xz4)
    ImageView xfgx34Xz4;
    @BindView(R.id.xfgx3_4_k)
    ImageView xfgx34K;
    @BindView(R.id.xfgx3_4_pic)
    ImageView xfgx34Pic;
    @BindView(R.id.xfgx3_4_succ)
    ImageView xfgx34Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xfgx3_4_error)
    ImageView xfgx34Error;
    @BindView(R.id.xfgx3_4_yanhua)
    ImageView xfgx34Yanhua;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xfgx3_4);
        // Binding must come before loadGame, whose callbacks use the bound views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * 加载游戏题目
     */
    private void loadGame() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");//加载要传递的信息
        // The caller must supply a "bundle" extra holding an int "id"; it is sent as the id
        // parameter of the GET request, which is tagged with this activity.
        int id = bundle.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo
                .get(ServerUrls.gameSeriesGetGameUrl).tag(this)).
                params("id", id)).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a body with code 200 starts the game; any other body shows its server
                // message and closes, and no body shows a generic error and closes.
                if (response.body() != null && response.body().getCode() == 200) {
                    gameResponse = response.body();//加载背景、提示音和讲解框
                    // Items are copied into a new list before shuffling, so the order of targets
                    // across rounds changes on each load.
                    imageItems = new ArrayList<>();
                    for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
                        imageItems.add(gameResponse.getData().getImagesList().get(i));
                    }
                    Collections.shuffle(imageItems);
                    // showRound runs before the focus listeners below are registered, so it loads
                    // the option images itself.
                    showRound();

                    //背景
                    GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());
                    //静态讲解框
                    GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                    //小接
                    GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());
                    //小接音频
                    playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());
                    //讲解提示图片
                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                    //画板
                    GlideUtils.loadImage(xfgx34K, ServerUrls.xfgxRecom2BgImage);
                    // After 1.5 s plays the home voice, unless the confirm key has already ended
                    // the intro.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!introPlaying)//在进入之后1.5秒前按下确定键就没有播音频的必要了
                                return;
                            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                        }
                    }, 1500);

                    //规则说明图片
                    sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Swaps the rule image to its focused version while it holds focus,
                            // and back when focus leaves.
                            if (hasFocus)
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleFocusImage);
                            else
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                        }
                    });

                    //加载动态展示框
                    xfgx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Reads optionIndexes at focus time, so the image follows whichever
                            // round is current; slot 0 maps to xz1, and the other three listeners
                            // use slots 1 to 3 the same way.
                            if (hasFocus)
                                GlideUtils.loadImage(xfgx34Xz1, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(0)).getImageFocus());
                            else
                                GlideUtils.loadImage(xfgx34Xz1, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(0)).getImageBlur());
                        }
                    });
                    xfgx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus)
                                GlideUtils.loadImage(xfgx34Xz2, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(1)).getImageFocus());
                            else
                                GlideUtils.loadImage(xfgx34Xz2, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(1)).getImageBlur());
                        }
                    });
                    xfgx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus)
                                GlideUtils.loadImage(xfgx34Xz3, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(2)).getImageFocus());
                            else
                                GlideUtils.loadImage(xfgx34Xz3, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(2)).getImageBlur());
                        }
                    });
                    xfgx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus)
                                GlideUtils.loadImage(xfgx34Xz4, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(3)).getImageFocus());
                            else
                                GlideUtils.loadImage(xfgx34Xz4, gameResponse.getData().getHrefPrefix() +
                                        imageItems.get(optionIndexes.get(3)).getImageBlur());
                        }
                    });
                } else if (response.body() != null) {
                    ToastUtils.showMessage(response.body().getMessage());
                    finish();
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // A network or parse failure also closes the activity after a message.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * 显示一轮题目
     */
    private void showRound() {
        // The target picture is entry round-1 of the shuffled list, e.g. round 3 shows
        // imageItems[2].
        GlideUtils.loadImage(xfgx34Pic, gameResponse.getData().getHrefPrefix() +
                imageItems.get(round - 1).getImage());

        //随机加载另外3个答案
        optionIndexes = new ArrayList<>();
        final int answerIndex = round - 1;
        // nextInt(0, size) yields 0 to size-1; each loop below redraws until its value differs
        // from the answer and the earlier picks, so the four options are distinct, which needs at
        // least four images.
        int answerIndex1 = random.nextInt(0, imageItems.size());
        int answerIndex2 = random.nextInt(0, imageItems.size());
        int answerIndex3 = random.nextInt(0, imageItems.size());
        while (answerIndex1 == answerIndex) {
            answerIndex1 = random.nextInt(0, imageItems.size());
        }
        while (answerIndex2 == answerIndex || answerIndex2 == answerIndex1) {
            answerIndex2 = random.nextInt(0, imageItems.size());
        }
        while (answerIndex3 == answerIndex || answerIndex3 == answerIndex1 || answerIndex3 == answerIndex2) {
            answerIndex3 = random.nextInt(0, imageItems.size());
        }

        optionIndexes.add(answerIndex);
        optionIndexes.add(answerIndex1);
        optionIndexes.add(answerIndex2);
        optionIndexes.add(answerIndex3);

        // Shuffling places the answer in a random slot, e.g. optionIndexes [4, 2, 0, 5] in round 1
        // puts the answer (index 0) on xz3.
        Collections.shuffle(optionIndexes);

        // Focus returns to the first option each round.
        xfgx34Xz1.requestFocus();

        // Images are set directly because xz1 may already hold focus, in which case no focus
        // change fires the listeners.
        GlideUtils.loadImage(xfgx34Xz1, gameResponse.getData().getHrefPrefix() + imageItems.get(optionIndexes.get(0)).getImageFocus());
        GlideUtils.loadImage(xfgx34Xz2, gameResponse.getData().getHrefPrefix() + imageItems.get(optionIndexes.get(1)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz3, gameResponse.getData().getHrefPrefix() + imageItems.get(optionIndexes.get(2)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz4, gameResponse.getData().getHrefPrefix() + imageItems.get(optionIndexes.get(3)).getImageBlur());
    }

    /**
     * 处理键盘上的确定键
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center and Enter keys are handled here; every key, handled or not, is still
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (finished) {//用户已经完成了游戏
                finish();
            } else if (canRestart) {//重新挑战
                round = 1;
                canRestart = false;
                introPlaying = true;
                firstRun = true;
                // Restarting reloads from the server, which reshuffles the images and registers
                // the listeners again.
                loadGame();
            } else if (introPlaying) {
                xfgx34Xz1.requestFocus();
                // answerCount and the start time reset only on the first dismissal, not when a
                // later rule replay is dismissed.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                canAnswer = true;
                introPlaying = false;
                sdwdj45Gz.setImageBitmap(null);
                // Stops the intro audio, so a press before it ends cuts it short.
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
    }

    /**
     * 检查答案选择
     */
    private void checkAnswer() {
        // The judged option is whichever view holds focus at the moment of the press.
        View focused = getWindow().getDecorView().findFocus();
        // Confirm on the rule image replays the intro: introPlaying goes back to true so the next
        // confirm dismisses it, and canAnswer stays false until that intro branch sets it again.
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() +
                    gameResponse.getData().getVoiceHome());
            return;
        }
        // answerCount counts judged presses; the default case below undoes it for views that are
        // not options.
        answerCount++;
        switch (focused.getId()) {
            case R.id.xfgx3_4_xz1:
                // Compares the chosen item's id with the target item's id.
                if (imageItems.get(optionIndexes.get(0)).getId() == imageItems.get(round - 1).getId()) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.xfgx3_4_xz2:
                if (imageItems.get(optionIndexes.get(1)).getId() == imageItems.get(round - 1).getId()) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.xfgx3_4_xz3:
                if (imageItems.get(optionIndexes.get(2)).getId() == imageItems.get(round - 1).getId()) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.xfgx3_4_xz4:
                if (imageItems.get(optionIndexes.get(3)).getId() == imageItems.get(round - 1).getId()) {
                    onCorrectAnswer();
                    return;
                }
                break;
            // Focus on any other view is not an answer, so nothing is counted and answering is
            // re-enabled at once.
            default:
                answerCount--;
                canAnswer = true;
                return;
        }
        // Reached only by breaking out of an option case, that is, a wrong pick.
        onWrongAnswer();
    }

    /**
     * 回答正确的处理
     */
    private void onCorrectAnswer() {
        playMusic(gameResponse.getData().getHrefPrefix() +
                gameResponse.getData().getVoiceCorrect());
        GlideUtils.loadGif(xfgx34Succ, ServerUrls.successFocusGif);
        // Feedback runs in two 1-second steps, the success gif and then the fireworks, so about 2
        // s pass before the end screen or the next round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xfgx34Succ.setImageBitmap(null);
                GlideUtils.loadGif(xfgx34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xfgx34Yanhua.setImageBitmap(null);
                        // Round 6 is the last; finishGame receives the current score and the end
                        // screen shows it, e.g. 85 after three misses.
                        if (round == 6) {
                            finished = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                            lhpt23Tv.setText("" + score);
                            playMusic(gameResponse.getData().getHrefPrefix() +
                                    gameResponse.getData().getVoiceSuccess());
                        } else {
                            // Answering is re-enabled only here, after the round advances, so
                            // presses during the animation are ignored.
                            canAnswer = true;
                            round++;
                            showRound();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * 答案错误的处理
     */
    private void onWrongAnswer() {
        // Floor of 60: a score of 65 becomes 60, and 60 stays 60.
        if (score > 60)
            score -= 5;
        GlideUtils.loadGif(xfgx34Error, ServerUrls.sysErrorFocusGif);
        playMusic(gameResponse.getData().getHrefPrefix() +
                gameResponse.getData().getVoiceError());
        // After 1 s the error gif clears and answering resumes on the same round; optionIndexes is
        // unchanged, so the same options remain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xfgx34Error.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }
}
