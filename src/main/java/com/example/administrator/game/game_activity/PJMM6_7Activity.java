/*
 * Runs a four-question picture-matching game on a remote-control screen. The game content is
 * fetched from the server and its image list is shuffled; each question then shows one target
 * image and three candidate images, one of which has the same sequence value as the target. The
 * centre D-pad key drives everything through onKeyDown, which moves between the rules screen,
 * answering, retrying after a timeout and leaving after a win. These states are shared through the
 * ready, levelDone, gameOver and inputEnabled flags. loadGame must succeed before prepareRound,
 * checkChoice or the timers read gameBean, and step (1 to 4) indexes the shuffled list for the
 * current question. Each question gets its own 16-second countdown, a wrong pick costs 5 points
 * down to a floor of 60, and running out of time reports a score of 0.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class PJMM6_7Activity extends BaseGameActivity {
    /**
     * Per-question countdown, replaced on every startGameTimer call and cancelled when the fourth
     * answer is right or the activity is destroyed.
     */
    private CountDownTimer gameTimer;
    private CountDownTimer hintTimer;
    private boolean answering;
    private boolean levelDone;
    /**
     * True while the rules image is on screen, so that the next centre press starts or resumes
     * answering instead of checking a choice. It starts true so the delayed home voice in loadGame
     * plays only if the player has not yet left the rules screen.
     */
    private boolean ready = true;
    /**
     * Limits the countdown start, the answerCount reset and the start-time reset to the first time
     * the player leaves the rules screen after each load, not to later returns from the rules
     * mid-game.
     */
    private boolean firstRun = true;
    private boolean gameOver;
    /**
     * Blocks further choice checks during the one-second feedback after an answer. onKeyDown
     * clears it just before handleSelection, and the delayed feedback runnables set it again.
     */
    private boolean inputEnabled = true;

    private int stage = 1;
    /**
     * 1-based question number. The target image is imagesList entry step - 1, and the game ends
     * after a correct answer at step 4.
     */
    private int step = 1;
    /**
     * Starts at 100 and only drops on wrong answers, never below 60.
     */
    private int score = 100;

    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    /**
     * Three imagesList indexes, in the order of the three choice views after shuffling.
     */
    private ArrayList<Integer> choices;
    /**
     * Map from view id to the view found for it, filled on demand by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessors like this one let the anonymous listeners and runnables below read and
     * write the activity's private state.
     */
    public static final CountDownTimer getHintTimer(PJMM6_7Activity activity) {
        return activity.hintTimer;
    }

    public static final void setStep(PJMM6_7Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(PJMM6_7Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setLevelDone(PJMM6_7Activity activity, boolean levelDone) {
        activity.levelDone = levelDone;
    }

    public static final GameListResponse2 getGameBean(PJMM6_7Activity activity) {
        // Throws if called before a successful load has stored the response, so any callback that
        // runs before loadGame's success would fail here.
        GameListResponse2 gameBean = activity.gameBean;
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameBean;
    }

    public static final void setAnswering(PJMM6_7Activity activity, boolean answering) {
        activity.answering = answering;
    }


    public static final void setGameOver(PJMM6_7Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    public static final boolean isReady(PJMM6_7Activity activity) {
        return activity.ready;
    }


    public static final int getStep(PJMM6_7Activity activity) {
        return activity.step;
    }

    public static final void setInputEnabled(PJMM6_7Activity activity, boolean inputEnabled) {
        activity.inputEnabled = inputEnabled;
    }


    public static final void startRound(PJMM6_7Activity activity) {
        activity.prepareRound();
    }

    public static final int getScore(PJMM6_7Activity activity) {
        return activity.score;
    }

    /**
     * 检查答案是否正确
     */
    private final void checkChoice(int index) {
        // answerCount is inherited and counts every attempt, right or wrong. onKeyDown resets it
        // to 0 when the countdown first starts.
        ++this.answerCount;
        // 比较所选图片与题目图片的序号
        if (Intrinsics.areEqual(gameBean.getData().getImagesList().get(choices.get(index)).getSeq(), gameBean.getData().getImagesList().get(this.step - 1).getSeq())) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }
    }

    public static final void restartGameTimer(PJMM6_7Activity activity) {
        activity.startGameTimer();
    }

    /**
     * 16秒计时
     */
    private final void startGameTimer() {
        // Cancelling first keeps only one countdown alive, so an older one cannot reach onFinish
        // after a correct answer has started a new one.
        if (this.gameTimer != null) {
            this.gameTimer.cancel();
        }
        // 16秒计时器
        this.gameTimer = (new CountDownTimer(16000L, 1000L) {
            @Override
            public void onFinish() {
                // levelDone makes the next centre press reset step and score and load the game
                // again, instead of closing the activity.
                levelDone = true;
                // A timeout reports 0 regardless of the points still held.
                finishGame(0);
                if (getHintTimer(PJMM6_7Activity.this) != null) {
                    getHintTimer(PJMM6_7Activity.this).cancel();
                }
                PJMM6_7Activity.setAnswering(PJMM6_7Activity.this, false);
                PJMM6_7Activity.this.playMusic(getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getImagesCurrent());
            }

            /**
             * 显示剩余秒数
             * @param millisUntilFinished ms
             */
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) findCachedView(ResourceIds.Id.pjmm3_4_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "pjmm3_4_time_tv");
                // Shows whole seconds left, rounded down by integer division. For example, 9500 ms
                // left shows 9.
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }).start();
    }

    private final void loadGame() {
        // 从intent的bundle中取游戏id
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without a bundle, the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id).execute((Callback)(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            /**
             * 访问成功后，如果是200，服务器的数据就取出来，不是则弹窗，返回上一页
             */
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body ends the activity with error 1. A body with a code
                // other than 200 shows the server's message and ends it. A request failure ends it
                // with error 2 in onError.
                GameListResponse2 gameListResponse = response != null ? (response.body()) : null;//如果获取的是空的，就拒绝向下执行
                if (gameListResponse != null) {
                    setGameBean(PJMM6_7Activity.this, response != null ? response.body() : null);
                    if (getGameBean(PJMM6_7Activity.this).getCode() == 200) {
                        // Only indexes 0 to 3 are ever used as questions or choices, so shuffling
                        // the whole list changes which entries appear on each load.
                        Collections.shuffle(getGameBean(PJMM6_7Activity.this).getData().getImagesList());
                        // 游戏封面图
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + (getGameBean(PJMM6_7Activity.this).getData().getImages()));
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), // 游戏背景
                                getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + (getGameBean(PJMM6_7Activity.this).getData().getBgImages()));
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), // 游戏标题
                                getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + (getGameBean(PJMM6_7Activity.this).getData().getLogo()));
                        // 规则图片、时间图片
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.pjmmRuleImage/*规则背景*/);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_time_iv), ServerUrls.pjmm67TimeImage/*时间背景*/);
                        // 播放声音
                        PJMM6_7Activity.this.playMusic(getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getVoice());
                        // 家庭声音
                        new Handler().postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                if (isReady(PJMM6_7Activity.this)) {
                                    PJMM6_7Activity.this.playMusic(getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getVoiceHome());
                                }
                            }
                        }), 1500L);
                        // 规则图片焦点切换
                        ((ImageView) PJMM6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    // 切换成焦点图片
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                            ServerUrls.pjmmRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                            ServerUrls.pjmmRuleImage);
                                }

                            }
                        }));
                        // 当前题目的展示图片
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic2),getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix()+getGameBean(PJMM6_7Activity.this).getData().getImagesList().get(getStep(PJMM6_7Activity.this)-1).getImageShow());
                        ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz),
                                            ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz),
                                            ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz),
                                            ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // 准备本局游戏
                        startRound(PJMM6_7Activity.this);
                    } else {
                        ToastUtils.showMessage(getGameBean(PJMM6_7Activity.this).getMessage());
                        PJMM6_7Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    PJMM6_7Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                PJMM6_7Activity.this.finish();
            }
        }));
    }

    /**
     * 准备开始游戏
     */
    private final void prepareRound() {
        // 三个选项的序号，其中包含正确答案
        this.choices = new ArrayList<Integer>();
        this.choices.add(step - 1);
        // 重复获取答案题目座位，直到不重复
        int i = RangesKt.random(new IntRange(0, 3), (Random) Random.Default);
        int j = RangesKt.random(new IntRange(0, 3), (Random) Random.Default);
        while (i == step - 1) {
            i = RangesKt.random(new IntRange(0, 3), (Random) Random.Default);
        }
        while (j == this.step - 1 || j == i) {
            j = RangesKt.random(new IntRange(0, 3), (Random) Random.Default);
        }
        // 添加创建的答案
        this.choices.add(i);
        this.choices.add(j);
        // 不重复的数字打乱后再挂到焦点圈上
        Collections.shuffle(this.choices);

        // 焦点图片开始挂上
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_xz1),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(this.choices.get(0)).getImageFocus());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_xz2),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(this.choices.get(1)).getImageFocus());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_xz3),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(this.choices.get(2)).getImageFocus());

        // 题目图片
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_pic1),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(this.step - 1).getImage());
        // 答案数字
        TextView tv = (TextView) this.findCachedView(ResourceIds.Id.pjmm3_4_tv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "pjmm3_4_tv");
        // seq is printed as a whole number: its string form is parsed as a double and truncated,
        // so a seq of 3.0 shows as 3.
        tv.setText(String.valueOf((int) Double.parseDouble(gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString())));
    }

    /**
     * 处理确定键所在的焦点：规则图片或三个选项
     */
    private final void handleSelection() {
        // Throws through the null check on the next line if no view in the window has focus.
        View focusView = this.getWindow().getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // 当点击了确定在规则图上
        if (focusView.getId() == R.id.guize_pic) {
            // Returns to the rules screen. ready makes the next centre press give focus back to
            // the first choice. Because firstRun is already false, the running countdown is
            // neither restarted nor stopped.
            this.ready = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            // 开始回答问题流程
            switch (focusView.getId()) {
                // Positions 0 to 2 match the order in which prepareRound filled the choice views.
                case R.id.pjmm3_4_xz1:
                    this.checkChoice(0);
                    break;
                case R.id.pjmm3_4_xz2:
                    this.checkChoice(1);
                    break;
                case R.id.pjmm3_4_xz3:
                    this.checkChoice(2);
            }
        }
    }

    private final void onCorrectAnswer() {
        if (this.hintTimer != null) {
            this.hintTimer.cancel();
        }
        // On the last question the countdown stops at once, so it cannot time out during the
        // one-second feedback. On earlier questions it keeps running until the delayed runnable
        // replaces it.
        if (this.step == 4 && this.gameTimer != null) {
            this.gameTimer.cancel();
        }

        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_succ),
                ServerUrls.pjmmSuccessFocusImage);
        // After one second of feedback, the mark is cleared and either the game ends or the next
        // question begins.
        new Handler().postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) PJMM6_7Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_succ))
                        .setImageBitmap(null);
                if (PJMM6_7Activity.getStep(PJMM6_7Activity.this) == 4) {
                    // gameOver makes the next centre press close the activity, and the earned
                    // score is reported and shown.
                    setGameOver(PJMM6_7Activity.this, true);
                    finishGame(PJMM6_7Activity.getScore(PJMM6_7Activity.this));
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                            getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getImagesFocus());
                    TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(getScore(PJMM6_7Activity.this)));
                    PJMM6_7Activity.this.playMusic(getGameBean(PJMM6_7Activity.this).getData().getHrefPrefix() + getGameBean(PJMM6_7Activity.this).getData().getVoiceSuccess());
                } else {
                    // Each new question gets a fresh 16-second countdown. Input is re-enabled
                    // because onKeyDown disabled it before the check. step is advanced before
                    // startRound so the new choices are built around the next target.
                    restartGameTimer(PJMM6_7Activity.this);
                    setInputEnabled(PJMM6_7Activity.this, true);
                    PJMM6_7Activity.setStep(PJMM6_7Activity.this, getStep(PJMM6_7Activity.this) + 1);
                    startRound(PJMM6_7Activity.this);
                }
            }
        }), 1000L);
    }

    private final void onWrongAnswer() {
        // Sets the penalty floor. From 100, each miss takes 5 off: after eight misses 65 becomes
        // 60, and later misses leave it at 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_succ),
                ServerUrls.pjmmErrorFocusImage);
        // step stays the same, so after one second the same question, with the same three choices,
        // can be answered again.
        new Handler().postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) PJMM6_7Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_succ))
                        .setImageBitmap(null);
                PJMM6_7Activity.setInputEnabled(PJMM6_7Activity.this, true);
            }
        }), 1000L);
    }

    public View findCachedView(int id) {
        // Created on first use.
        if(viewCache==null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but get returns null for it, so the lookup runs again on
        // the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_pjmm6_7);
        this.random = ThreadLocalRandom.current();
        // Starts the network load; all game setup waits for its success callback.
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from reporting a timeout and playing the fail voice after the
        // activity is destroyed.
        if (this.gameTimer != null) {
            this.gameTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode ,KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the centre key is handled here. Every key, including this one, is still passed on
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // 判斷當前游戲闖關是否通過
            if (this.gameOver) {
                this.finish();
            } else if (this.levelDone) {
                // Restores the initial state so the reload starts again from question 1 with 100
                // points and the rules screen shown.
                this.levelDone = false;
                this.ready = true;
                this.firstRun = true;
                this.step = 1;
                this.score = 100;
                this.loadGame();
            } else if (this.ready) { // 是否為操作游戲規則頁面
                ((ImageView) this.findCachedView(ResourceIds.Id.pjmm3_4_xz1)).requestFocus();
                if (this.firstRun) {
                    // 首次进入游戏，开始倒计时
                    this.startGameTimer();
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRun = false;
                }
                // 开放按键操作
                this.inputEnabled = true;
                this.ready = false;
                // 开始游戏，规则图清空
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // 停止声音
                mediaPlayer.stop();
            } else {
                // 以上都不是，则为游戏操作流程，图片清空，处理选择
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Only one check runs per feedback cycle; presses while the flag is false still
                // clear the rules image but do nothing else.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
