/*
 * Runs a four-stage picture quiz driven by the remote's centre key. Game data, whose image and
 * voice paths all share one hrefPrefix, is fetched for the id in the launching intent. The first
 * centre press moves focus onto four option views and starts one 90-second countdown for the whole
 * game. Later presses check the focused option against a fixed answer per stage, or bring back the
 * rules when the rules button is focused. The flags awaitingInput, timerPending, canSelect,
 * finished and restart are shared by the key handler, the delayed runnables and the timer
 * callback, and they pick which branch the next press takes.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class CXDD3_4Activity extends BaseGameActivity {

    // 题目计数器
    private int stage = 1;
    private int round = 1;
    // 等待用户按确认键
    private boolean awaitingInput = true;
    // 首次/重新开始前需要启动倒计时
    private boolean timerPending = true;
    // 防止重复选择
    private boolean canSelect = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so eight misses take it from
     * 100 to 60 and later misses leave it there. It is set back to 100 only by the restart path in
     * onKeyDown.
     */
    private int score = 100;
    /**
     * Holds the response from the last successful load. Every URL built later is its hrefPrefix
     * plus a path from its data, so the methods reading it rely on loadGameData having succeeded
     * first.
     */
    private GameListResponse2 gameBean;
    /**
     * Holds the single game-wide countdown. startCountdown replaces it, and both onDestroy and the
     * stage-4 completion cancel it.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    // 是否已全部完成，按确认返回
    private boolean finished;
    // 倒计时结束
    private boolean restart;
    // 视图缓存
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loading, because the success callback looks up every view
        // through getCachedView.
        setContentView(R.layout.act_cxdd3_4);

        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views and gameBean after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is acted on. Every key, this one included, still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branch order matters. finished (all four stages done) wins over restart (time
            // ran out), and only when neither is set does the press play the game.
            if (finished) {
                finish();
            } else if (restart) {
                // Restart puts the flags and the score back to their first-entry values and
                // reloads the data. canSelect is not reset here.
                restart = false;
                awaitingInput = true;
                timerPending = true;
                stage = 1;
                score = 100;
                // Reloading re-runs the success setup, which resets the highlight overlays and
                // re-registers the focus listeners. Because timerPending is true again, the
                // countdown restarts on the next centre press rather than here.
                loadGameData();
            } else {
                // awaitingInput is true before the first press and again after the rules button
                // was chosen. In that state this press only enters the option row and never checks
                // an answer.
                if (awaitingInput) {
                    // 进入选项
                    ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz1)).requestFocus();
                    // 第一次进入游戏
                    if (timerPending) {
                        // answerCount and the start time are reset only when the countdown is
                        // first started. Returning from the rules screen mid-game therefore keeps
                        // the running timer and the counts.
                        answerCount = 0;
                        resetStartTime();
                        timerPending = false;
                        startCountdown();
                    }
                    // Re-enabling selection here undoes the canSelect=false that handleSelect
                    // leaves behind when the rules button was picked.
                    canSelect = true;
                    awaitingInput = false;
                    ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canSelect is cleared before handleSelect, so a second press during the
                    // one-second feedback delay is ignored. The delayed runnables in
                    // onCorrectAnswer and onWrongAnswer set it back.
                    if (canSelect) {
                        canSelect = false;
                        handleSelect();
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each stage has one fixed correct index: stage 1 takes 2, stage 2 takes 3, stage 3 takes 0
     * and stage 4 takes 1. A match loads images entry stage-1 (its image field, not imageShow)
     * into that stage's picture slot. For example, stage 3 with index 0 fills cxdd3_4_img3 from
     * entry 2. Any other pair counts as wrong. answerCount rises on every attempt, right or wrong.
     */
    private final void checkAnswer(int index) {
        answerCount++;
        ImageView imgView;
        StringBuilder builder;
        Object o;

        if (stage == 1 && index == 2) {
            imgView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img1);
            builder = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            GameListResponse2.GameInfo data = gameBean.getData();
            builder.append(data.getHrefPrefix());

            GameListResponse2 gameBean1 = this.gameBean;
            GameListResponse2.GameInfo data1 = gameBean1.getData();
            o = data1.getImagesList().get(0);
        } else if (stage == 2 && index == 3) {
            imgView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img2);
            builder = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            GameListResponse2.GameInfo data = gameBean.getData();
            builder.append(data.getHrefPrefix());

            GameListResponse2 gameBean1 = this.gameBean;
            GameListResponse2.GameInfo data1 = gameBean1.getData();
            o = data1.getImagesList().get(1);
        } else if (stage == 3 && index == 0) {
            imgView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img3);
            builder = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            GameListResponse2.GameInfo data = gameBean.getData();
            builder.append(data.getHrefPrefix());

            GameListResponse2 gameBean1 = this.gameBean;
            GameListResponse2.GameInfo data1 = gameBean1.getData();
            o = data1.getImagesList().get(2);
        } else if (stage == 4 && index == 1) {
            imgView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img4);
            builder = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            GameListResponse2.GameInfo data = gameBean.getData();
            builder.append(data.getHrefPrefix());

            GameListResponse2 gameBean1 = this.gameBean;
            GameListResponse2.GameInfo data1 = gameBean1.getData();
            o = data1.getImagesList().get(3);
        } else {
            onWrongAnswer();
            return;
        }
        // builder already holds hrefPrefix, and the chosen entry's image path is appended to it to
        // form the full URL.
        GlideUtils.loadImage(imgView, builder.append(((GameListResponse2.GameInfo.GameImage) o).getImage()).toString());

        // The stage does not advance here; that happens later, inside the delayed runnable of
        // onCorrectAnswer.
        onCorrectAnswer();
    }  // 每轮整体计时90秒
    /**
     * Any running timer is cancelled first, so calling this again never leaves two timers writing
     * to the label. The local timer shadows the field until the new one is stored at the end.
     */
    private final void startCountdown() {
        TextView timerText = (TextView) getCachedView(ResourceIds.Id.cxdd3_4_time_tv);
        timerText.setText("90");
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Running out of time sets restart, so the next centre press resets and reloads.
                // It also passes 0 to finishGame, plays the fail voice, puts the imagesCurrent
                // picture in the rules slot and clears the four revealed pictures.
                CXDD3_4Activity.this.restart = true;
                CXDD3_4Activity.this.finishGame(0);
                CXDD3_4Activity activity = CXDD3_4Activity.this;
                GameListResponse2.GameInfo data = gameBean.getData();
                String hrefPrefix = data.getHrefPrefix();
                GameListResponse2.GameInfo data1 = gameBean.getData();
                activity.playMusic(hrefPrefix + data1.getVoiceFail());
                ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.guize);
                GameListResponse2.GameInfo data2 = gameBean.getData();
                String hrefPrefix1 = data2.getHrefPrefix();
                GameListResponse2.GameInfo data3 = gameBean.getData();
                GlideUtils.loadImage(imageView, hrefPrefix1 + data3.getImagesCurrent());
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img1)).setImageBitmap(null);
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img2)).setImageBitmap(null);
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img3)).setImageBitmap(null);
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_img4)).setImageBitmap(null);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView timerText = (TextView) getCachedView(ResourceIds.Id.cxdd3_4_time_tv);
                // Integer division truncates, so 89 999 ms left shows 89.
                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }.start();
        this.timer = timer;
    }

    private final void loadGameData() {
        // The game id comes from the launching intent's "bundle" extra. With no bundle, the
        // request is sent with id 0.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // There are three outcomes. A body with code 200 sets up the screen and returns. A
                // body with any other code shows its message. No body shows error 1. Both failure
                // paths, like onError with error 2, finish the activity.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 gameBean = null;
                    if (response != null) {
                        gameBean = response.body();
                    }
                    // gameBean is stored before the code is checked, so it is non-null even when
                    // the activity is about to finish.
                    CXDD3_4Activity.this.gameBean = gameBean;
                    if (CXDD3_4Activity.this.gameBean.getCode() == 200) {
                        ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo data = gameBean.getData();
                        String hrefPrefix = data.getHrefPrefix();
                        GameListResponse2.GameInfo data1 = gameBean.getData();
                        GlideUtils.loadImage(imageView, hrefPrefix + data1.getBgImages());
                        ImageView imageView2 = (ImageView) getCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data2 = gameBean.getData();
                        String hrefPrefix2 = data2.getHrefPrefix();
                        GameListResponse2.GameInfo data3 = gameBean.getData();
                        GlideUtils.loadImage(imageView2, hrefPrefix2 + data3.getImages());
                        GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.guize_pic), ServerUrls.cxddRuleImage);
                        GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_time_iv), ServerUrls.mgxbTimeGif);
                        ImageView imageView3 = (ImageView) getCachedView(ResourceIds.Id.age);
                        GameListResponse2.GameInfo data4 = gameBean.getData();
                        String hrefPrefix3 = data4.getHrefPrefix();
                        GameListResponse2.GameInfo data5 = gameBean.getData();
                        GlideUtils.loadImage(imageView3, hrefPrefix3 + data5.getLogo());
                        // All four highlight overlays load imageShow from entry 0. Only the first
                        // overlay starts visible, matching the first option that gets focus on
                        // entry.
                        ImageView imageView4 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz11);
                        GameListResponse2.GameInfo data6 = gameBean.getData();
                        String hrefPrefix4 = data6.getHrefPrefix();
                        GameListResponse2.GameInfo data7 = gameBean.getData();
                        Object o = data7.getImagesList().get(0);
                        GlideUtils.loadImage(imageView4, hrefPrefix4 + ((GameListResponse2.GameInfo.GameImage) o).getImageShow());
                        ImageView imageView5 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz11);
                        imageView5.setVisibility(View.VISIBLE);
                        ImageView imageView6 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz22);
                        imageView6.setVisibility(View.GONE);
                        ImageView imageView7 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz33);
                        imageView7.setVisibility(View.GONE);
                        ImageView imageView8 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz44);
                        imageView8.setVisibility(View.GONE);
                        ImageView imageView9 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz22);
                        GameListResponse2.GameInfo data8 = gameBean.getData();
                        String hrefPrefix5 = data8.getHrefPrefix();
                        GameListResponse2.GameInfo data9 = gameBean.getData();
                        Object o2 = data9.getImagesList().get(0);
                        GlideUtils.loadImage(imageView9, hrefPrefix5 + ((GameListResponse2.GameInfo.GameImage) o2).getImageShow());
                        ImageView imageView10 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz33);
                        GameListResponse2.GameInfo data10 = gameBean.getData();
                        String hrefPrefix6 = data10.getHrefPrefix();
                        GameListResponse2.GameInfo data11 = gameBean.getData();
                        Object o3 = data11.getImagesList().get(0);
                        GlideUtils.loadImage(imageView10, hrefPrefix6 + ((GameListResponse2.GameInfo.GameImage) o3).getImageShow());
                        ImageView imageView11 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz44);
                        GameListResponse2.GameInfo data12 = gameBean.getData();
                        String hrefPrefix7 = data12.getHrefPrefix();
                        GameListResponse2.GameInfo data13 = gameBean.getData();
                        Object o4 = data13.getImagesList().get(0);
                        GlideUtils.loadImage(imageView11, hrefPrefix7 + ((GameListResponse2.GameInfo.GameImage) o4).getImageShow());
                        CXDD3_4Activity.this.onRoundReady();

                        CXDD3_4Activity activity = CXDD3_4Activity.this;
                        GameListResponse2.GameInfo data14 = gameBean.getData();
                        String hrefPrefix8 = data14.getHrefPrefix();
                        GameListResponse2.GameInfo data15 = gameBean.getData();
                        // The intro voice plays at once. The home voice follows 1.5 s later only
                        // if the player still has not pressed centre, since that first press
                        // clears awaitingInput.
                        activity.playMusic(hrefPrefix8 + data15.getVoice());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!CXDD3_4Activity.this.awaitingInput) {
                                    return;
                                }
                                CXDD3_4Activity activity = CXDD3_4Activity.this;
                                GameListResponse2.GameInfo data = CXDD3_4Activity.this.gameBean.getData();
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = CXDD3_4Activity.this.gameBean.getData();
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);

                        ImageView imageView12 = (ImageView) getCachedView(ResourceIds.Id.guize_pic);
                        // Swaps the rules button between its focused and normal pictures. Both are
                        // fixed server URLs, not paths from gameBean.
                        imageView12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String imageUrl;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.cxddRuleFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.cxddRuleImage;
                                }
                                GlideUtils.loadImage(imageView, imageUrl);
                            }
                        });
                        ImageView imageView13 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz1);
                        // Each option view xz1 to xz4 shows its own overlay xz11 to xz44 only
                        // while it has focus. These listeners are set on every successful load,
                        // replacing the ones registered before a restart.
                        imageView13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz11);
                                imageView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        ImageView imageView14 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz2);
                        imageView14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz22);
                                imageView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        ImageView imageView15 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz3);
                        imageView15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz33);
                                imageView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        ImageView imageView16 = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz4);
                        imageView16.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_xz44);
                                imageView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Called after loading and after each stage advance. It has no body, so nothing is redrawn
     * between stages.
     */
    private final void onRoundReady() {
    }

    /**
     * Acts on whichever view holds focus. The rules button brings back the rules picture and home
     * voice and sets awaitingInput, so the next centre press goes through the entry branch of
     * onKeyDown. The option views xz1 to xz4 map to indexes 0 to 3 for checkAnswer.
     */
    private final void handleSelect() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View findFocus = decorView.findFocus();

        if (findFocus.getId() == R.id.guize_pic) {
            awaitingInput = true;
            ImageView guizeImage = (ImageView) getCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();

            GameListResponse2 gameBean = this.gameBean;

            GameListResponse2.GameInfo data = gameBean.getData();
            StringBuilder appendPrefix = builder.append(data.getHrefPrefix());
            GameListResponse2 gameBean1 = this.gameBean;
            GameListResponse2.GameInfo data1 = gameBean1.getData();

            GlideUtils.loadImage(guizeImage, appendPrefix.append(data1.getImages()).toString());
            StringBuilder voiceBuilder = new StringBuilder();
            GameListResponse2 gameBean2 = this.gameBean;
            GameListResponse2.GameInfo data2 = gameBean2.getData();
            StringBuilder appendHome = voiceBuilder.append(data2.getHrefPrefix());
            GameListResponse2 gameBean3 = this.gameBean;
            GameListResponse2.GameInfo data3 = gameBean3.getData();
            playMusic(appendHome.append(data3.getVoiceHome()).toString());

            return;
        } else {
            int index;
            int id = findFocus.getId();
            if (id == R.id.cxdd3_4_xz1) {
                index = 0;
            } else if (id == R.id.cxdd3_4_xz2) {
                index = 1;
            } else {
                if (id == R.id.cxdd3_4_xz3) {
                    index = 2;
                } else {
                    if (id != R.id.cxdd3_4_xz4) {
                        return;
                    }
                    index = 3;
                }
            }
            checkAnswer(index);
        }
    }

    /**
     * The correct voice and success GIF start at once. After 1 000 ms the GIF is cleared, and the
     * game either ends (stage 4) or advances. canSelect stays false for that second, so extra
     * presses are ignored while the feedback shows.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        builder.append(gameBean.getData().getHrefPrefix());
        builder.append(gameBean.getData().getVoiceCorrect());
        playMusic(builder.toString());

        ImageView successImage = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_succ);
        GlideUtils.loadGif(successImage, ServerUrls.successFocusGif);

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_succ)).setImageBitmap(null);
                // Stage 4 is the last one. The timer is cancelled so onFinish cannot later set
                // restart, and finished makes the next centre press close the activity. The
                // current score is passed to finishGame and shown in fenshu, along with the
                // imagesFocus picture and the success voice.
                if (CXDD3_4Activity.this.stage == 4) {
                    CountDownTimer timer = CXDD3_4Activity.this.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    CXDD3_4Activity.this.finished = true;
                    CXDD3_4Activity.this.finishGame(CXDD3_4Activity.this.score);

                    ImageView ruleImage = (ImageView) getCachedView(ResourceIds.Id.guize);

                    StringBuilder ruleBuilder = new StringBuilder();
                    ruleBuilder.append(gameBean.getData().getHrefPrefix());
                    ruleBuilder.append(gameBean.getData().getImagesFocus());

                    GlideUtils.loadImage(ruleImage, ruleBuilder.toString());

                    TextView scoreText = (TextView) getCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(score));

                    // Prepare and play success voice prompt
                    StringBuilder voiceBuilder = new StringBuilder();
                    voiceBuilder.append(gameBean.getData().getHrefPrefix());
                    voiceBuilder.append(gameBean.getData().getVoiceSuccess());
                    playMusic(voiceBuilder.toString());
                } else {
                    // Otherwise the stage goes up by one. Because the previous step stops the game
                    // at 4, stage never goes past 4.
                    CXDD3_4Activity.this.canSelect = true;
                    CXDD3_4Activity.this.stage = CXDD3_4Activity.this.stage + 1;
                    CXDD3_4Activity.this.onRoundReady();
                }
            }
        }, 1000);
    }

    /**
     * Deducts points, shows the error GIF and plays the error voice. After the same 1 000 ms delay
     * the GIF is cleared and choosing is allowed again. The stage stays the same, so the player
     * retries the same question.
     */
    private final void onWrongAnswer() {
        // The guard tests the old value, so 65 becomes 60 and then 60 fails the test. Steps of 5
        // from 100 therefore stop at exactly 60.
        if (score > 60) {
            score -= 5;
        }

        ImageView errorImage = (ImageView) getCachedView(ResourceIds.Id.cxdd3_4_error);
        GlideUtils.loadGif(errorImage, ServerUrls.lhptErrorFocusGif);

        StringBuilder voiceBuilder = new StringBuilder();
        voiceBuilder.append(gameBean.getData().getHrefPrefix());
        voiceBuilder.append(gameBean.getData().getVoiceError());
        playMusic(voiceBuilder.toString());

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) getCachedView(ResourceIds.Id.cxdd3_4_error)).setImageBitmap(null);
                canSelect = true;
            }
        }, 1000);
    }

    /**
     * The map is created on the first call. Each id is looked up with findViewById the first time,
     * and the stored view is returned after that. A null lookup is stored as null and is looked up
     * again on the next call. Ids become boxed Integer keys, and the raw map needs the View cast
     * on the way out.
     */
    public View getCachedView(int resourceId) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            viewCache.put(resourceId, view);
        }
        return view;
    }

}
