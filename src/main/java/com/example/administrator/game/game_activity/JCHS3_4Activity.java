/*
 * Runs a three-picture matching game driven by a remote control's center key. loadGameData fetches
 * the game by the id in the launching bundle, shuffles its pictures, shows the intro and wires
 * focus effects, and loadChoices draws the current step's picture and four choice tiles. onKeyDown
 * moves through shared flags: canPlay starts play and the 15-second timer, canCheck lets
 * handleFocusedChoice pass the focused tile to checkAnswer, and restart or gameOver take over once
 * the timer runs out or the third picture is matched. onCorrect advances step and restarts the
 * timer, onWrong lowers score and reopens checks, and all view lookups go through the findView
 * cache.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game state lives in plain fields that the key handler, the delayed Handler runnables and the
 * countdown callbacks all read and write, with no locking between them.
 */
public final class JCHS3_4Activity extends BaseGameActivity {
    /**
     * One-based position of the asked picture in the shuffled imagesList; it runs from 1 to 3, and
     * step - 1 is the list index, so the list needs at least three pictures.
     */
    private int step = 1;
    /**
     * The running 15-second countdown; startTimer replaces it, and onCorrect and onDestroy cancel
     * it so onFinish cannot fire for a solved picture or a closed screen.
     */
    private CountDownTimer timer;
    private int round = 1;
    private ThreadLocalRandom random;
    /**
     * Response stored by loadGameData's success callback; until then, reads through the null
     * checks throw UninitializedPropertyAccessException, and direct reads in loadChoices and
     * handleFocusedChoice fail too.
     */
    private GameListResponse2 gameBean;
    /**
     * True while the intro or rules image is showing, so the next center press starts play;
     * clearing it also silences the delayed home voice.
     */
    private boolean canPlay = true;
    /**
     * Set by the timer's onFinish; onKeyDown tests it before the check branch, so the next center
     * press reloads the game instead of answering.
     */
    private boolean restart;
    /**
     * Set after the third correct picture; the next center press closes the activity.
     */
    private boolean gameOver;
    /**
     * True until the first play press after each load, so the timer, answerCount and start time
     * reset once per game, not on every return from the rules screen.
     */
    private boolean firstRound = true;
    /**
     * Starts at 100, drops by 5 per wrong answer down to 60, and is passed to finishGame on a win.
     */
    private int score = 100;
    /**
     * Gate for answer checks: onKeyDown clears it before a check, and onWrong's delay or
     * onCorrect's move to the next picture sets it again, so presses during feedback animations do
     * nothing.
     */
    private boolean canCheck = true;
    /**
     * Views by id, created lazily on the first findView call.
     */
    private HashMap<Integer, View> viewCache;

    // The chosen option is correct when its seq matches the seq of the current picture
    private void checkAnswer(final int index, final ImageView succView, final ImageView errorView) {
        // Counts every attempt, right or wrong; onKeyDown zeroes it on the first play press of a
        // game.
        answerCount++;
        GameListResponse2 gameListResponse = gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo,
                "gameBean.data");
        // step - 1 turns the one-based step into an index into the shuffled picture list.
        GameListResponse2.GameInfo.GameImage gameImage = gameInfo.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, 
                "gameBean.data.imagesList.get(setp-1)");
        // The seq is turned to text, parsed as a float and truncated, so 2.0 and 2 both become 2;
        // text that is not a number throws NumberFormatException.
        String seq = gameImage.getSeq().toString();
        int extra = (int) Float.parseFloat(seq);
        GameListResponse2 gameListResponse2 = gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2,
                "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage2 = gameInfo2.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage2, 
                "gameBean.data.imagesList.get(setp-1)");
        // index is the tile's position in extraList after loadChoices shuffled it in place, and
        // the tiles were drawn in that same order, so tile n and entry n refer to the same choice.
        GameListResponse2.GameInfo.GameImage.GameImageExtra gameImageExtra = gameImage2
                .getExtraList().get(index);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra,
                "gameBean.data.imagesList…(setp-1).extraList.get(i)");
        // Both seqs are truncated the same way; for example, a picture seq of 3.0 against a choice
        // seq of 3 matches, while 3.0 against 2.0 does not.
        if (extra == (int) Float.parseFloat(String.valueOf(gameImageExtra.getSeq()))) {
            onCorrect(succView);
        }
        else {
            onWrong(errorView);
        }
    }

    private void onCorrect(final ImageView succView) {
        // The countdown stops first so it cannot declare a timeout during the 2.5-second success
        // animation.
        CountDownTimer countDownTimerRef = timer;
        if (countDownTimerRef != null) {
            countDownTimerRef.cancel();
        }
        StringBuilder stringBuilder1 = new StringBuilder();
        GameListResponse2 gameListResponse3 = gameBean;
        if (gameListResponse3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo3 = gameListResponse3.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo3,
                "gameBean.data");
        // Server paths are relative: each URL is hrefPrefix followed by the file field, here the
        // correct-answer voice.
        StringBuilder stringBuilder2 = stringBuilder1.append(gameInfo3.getHrefPrefix());
        GameListResponse2 gameListResponse4 = gameBean;
        if (gameListResponse4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo4 = gameListResponse4.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo4,
                "gameBean.data");
        String url = stringBuilder2.append(gameInfo4.getVoiceCorrect())
                .toString();
        playMusic(url);
        GlideUtils.loadGif(succView, ServerUrls.sysSuccessFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                succView.setImageBitmap(null);
                // Step 3 is the last of the three pictures, so matching it wins the game.
                if (JCHS3_4Activity.this.step == 3) {
                    // Reports the current score, between 100 and 60 depending on mistakes;
                    // gameOver then makes the next center press close the screen.
                    JCHS3_4Activity.this.finishGame(score);
                    gameOver = true;
                    // The win screen shows imagesFocus over the guize view, prints the final score
                    // in fenshu and plays the success voice.
                    ImageView imageView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize);
                    StringBuilder stringBuilder = new StringBuilder();
                    GameListResponse2 gameListResponse2 = JCHS3_4Activity.this.gameBean;
                    if (gameListResponse2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo gameInfo2 = gameListResponse2
                            .getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
                    stringBuilder = stringBuilder.append(gameInfo2.getHrefPrefix());
                    GameListResponse2 gameListResponse3 = JCHS3_4Activity.this.gameBean;
                    if (gameListResponse3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo gameInfo3 = gameListResponse3.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
                    String string = stringBuilder.append(gameInfo3.getImagesFocus()).toString();
                    GlideUtils.loadImage(imageView,
                            string);
                    // The not-null check throws IllegalStateException if the layout has no fenshu
                    // view.
                    TextView textView1 = (TextView) JCHS3_4Activity.this.findView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView1, "fenshu");
                    textView1.setText(String.valueOf(JCHS3_4Activity.this.score));
                    JCHS3_4Activity imageViewRef = JCHS3_4Activity.this;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    GameListResponse2 gameListResponse4 = JCHS3_4Activity.this.gameBean;
                    if (gameListResponse4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo gameInfo4 = gameListResponse4
                            .getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
                    StringBuilder stringBuilder1 = stringBuilder2.append(gameInfo4.getHrefPrefix());
                    GameListResponse2 gameListResponse5 = JCHS3_4Activity.this.gameBean;
                    if (gameListResponse5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo gameInfo5 = gameListResponse5.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
                    String url = stringBuilder1.append(gameInfo5.getVoiceSuccess()).toString();
                    imageViewRef.playMusic(url);
                } else {
                    // Reopens checks, advances step, then redraws with a fresh shuffle and a new
                    // 15-second countdown; loadChoices must follow the increment because it reads
                    // step.
                    JCHS3_4Activity.this.canCheck = true;
                    ++JCHS3_4Activity.this.step;
                    JCHS3_4Activity.this.loadChoices();
                    JCHS3_4Activity.this.startTimer();
                }
            }
        }), 2500L);
    }

    private void onWrong(final ImageView errorView) {
        // For example, 100 becomes 95 and 65 becomes 60; at 60 the test fails, so from the
        // starting 100 the score never drops below 60.
        if (score > 60) {
            score -= 5;
        }
        // The timer is not cancelled here, so a wrong answer costs time as well as points.
        GlideUtils.loadGif(errorView, ServerUrls.lhptErrorFocusGif);
        StringBuilder stringBuilder1 = new StringBuilder();
        GameListResponse2 gameListResponse = gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo,
                "gameBean.data");
        StringBuilder stringBuilder2 = stringBuilder1.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse2 = gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo gameInfo2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2,
                "gameBean.data");
        String url = stringBuilder2.append(gameInfo2.getVoiceError())
                .toString();
        playMusic(url);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                errorView.setImageBitmap(null);
                JCHS3_4Activity.this.canCheck = true;
            }
        }), 1000L);
    }

    private void startTimer() {
        TextView textView1 = (TextView) this.findView(ResourceIds.Id.jchs3_4_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView1, "jchs3_4_time_tv");
        // Shows the full time at once rather than waiting for the first tick.
        textView1.setText("15");
        // Cancelling any earlier countdown keeps a single timer, so only one onFinish can fire.
        CountDownTimer countDownTimerRef = this.timer;
        if (countDownTimerRef != null) {
            countDownTimerRef.cancel();
        }
        // Counts down 15000 ms in 1000 ms ticks.
        this.timer = (new CountDownTimer(15000L, 1000L) {
            @Override
            public void onFinish() {
                // Runs when 15 seconds pass without a correct answer: the game is marked for
                // reload and scored 0, the fail voice plays and imagesCurrent appears in the guize
                // view.
                JCHS3_4Activity.this.restart = true;
                JCHS3_4Activity.this.finishGame(0);
                JCHS3_4Activity imageViewRef = JCHS3_4Activity.this;
                StringBuilder stringBuilder1 = new StringBuilder();
                GameListResponse2 gameListResponse = JCHS3_4Activity.this.gameBean;
                if (gameListResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo = gameListResponse
                        .getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo,
                        "gameBean.data");
                StringBuilder stringBuilder2 = stringBuilder1.append(gameInfo.getHrefPrefix());
                GameListResponse2 gameListResponse2 = JCHS3_4Activity.this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo2 = gameListResponse2
                        .getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo2,
                        "gameBean.data");
                String url = stringBuilder2.append(gameInfo2.getVoiceFail())
                        .toString();
                imageViewRef.playMusic(url);
                ImageView imageView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize);
                StringBuilder stringBuilder3 = new StringBuilder();
                GameListResponse2 gameListResponse3 = JCHS3_4Activity.this.gameBean;
                if (gameListResponse3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo3 = gameListResponse3.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo3,
                        "gameBean.data");
                StringBuilder stringBuilder4 = stringBuilder3.append(gameInfo3.getHrefPrefix());
                GameListResponse2 gameListResponse4 = JCHS3_4Activity.this.gameBean;
                if (gameListResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo gameInfo4 = gameListResponse4.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo4,
                        "gameBean.data");
                String url2 = stringBuilder4.append(gameInfo4.getImagesCurrent())
                        .toString();
                GlideUtils.loadImage(imageView,
                        url2);
            }

            @Override
            public void onTick(long l) {
                TextView textView1 = (TextView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs3_4_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView1,
                        "jchs3_4_time_tv");
                TextView textView2 = textView1;
                // Integer division floors the remaining time; for example, 14600 ms shows 14.
                String string = String.valueOf(l / 1000L);
                textView2.setText((CharSequence) string);
            }
        }).start();
    }

    private void loadGameData() {
        // The game id comes from the bundle extra named "bundle"; with no bundle the request is
        // sent with id 0.
        Bundle extras = this.getIntent().getBundleExtra("bundle");
        int id = extras != null ? extras.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this,
                        GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body shows error toast 1 and a non-200 code shows the server
                        // message; both fall through to finish, and only the code-200 path returns
                        // early.
                        if ((response != null ? response.body() :
                                null) != null) {
                            JCHS3_4Activity imageViewRef = JCHS3_4Activity.this;
                            GameListResponse2 body = response != null ?
                                    response.body() : null;
                            Intrinsics.checkExpressionValueIsNotNull(body,
                                    "response?.body()");
                            imageViewRef.gameBean = body;
                            // Only code 200 counts as success.
                            if (gameBean.getCode() == 200) {
                                GameListResponse2.GameInfo gameInfo = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameInfo,
                                        "gameBean.data");
                                // Shuffles the pictures in place, so each load, a restart
                                // included, asks them in a new order, and step indexes this
                                // shuffled list.
                                List list = (List) gameInfo.getImagesList();
                                Collections.shuffle(list);
                                ImageView guizeView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize);
                                GameListResponse2 beanRef = gameBean;
                                if (beanRef == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameListResponse2.GameInfo prefixInfo = beanRef.getData();
                                Intrinsics.checkExpressionValueIsNotNull(prefixInfo,
                                        "gameBean.data");
                                StringBuilder builder = (new StringBuilder())
                                        .append(prefixInfo.getHrefPrefix());
                                GameListResponse2 bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameListResponse2.GameInfo imagesInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(imagesInfo,
                                        "gameBean.data");
                                // The guize view shows the intro image until play starts, and
                                // later shows the rules, win or timeout image.
                                GlideUtils.loadImage(guizeView,
                                        builder.append(imagesInfo.getImages()).toString());
                                ImageView bgView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.bj);
                                builder = new StringBuilder();
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameListResponse2.GameInfo bgInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(bgInfo,
                                        "gameBean.data");
                                builder = builder.append(bgInfo.getHrefPrefix());
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                bgInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(bgInfo,
                                        "gameBean.data");
                                GlideUtils.loadImage(bgView,
                                        builder.append(bgInfo.getBgImages()).toString());
                                // The finger gif starts on the first tile's overlay because that
                                // tile takes focus when play starts.
                                GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                                GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.jch23RuleImage);
                                GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs3_4_time_iv), ServerUrls.jch34TimeImage);
                                ImageView logoView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.age);
                                builder = new StringBuilder();
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameListResponse2.GameInfo dataInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(dataInfo,
                                        "gameBean.data");
                                builder = builder.append(dataInfo.getHrefPrefix());
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                dataInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(dataInfo,
                                        "gameBean.data");
                                GlideUtils.loadImage(logoView,
                                        builder.append(dataInfo.getLogo()).toString());
                                // Draws the current step's picture and choices; step is 1 here,
                                // both on first launch and after a restart.
                                JCHS3_4Activity.this.loadChoices();
                                JCHS3_4Activity activity = JCHS3_4Activity.this;
                                builder = new StringBuilder();
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                dataInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(dataInfo,
                                        "gameBean.data");
                                builder = builder.append(dataInfo.getHrefPrefix());
                                bean = gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                dataInfo = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(dataInfo,
                                        "gameBean.data");
                                // Plays the intro voice now and voiceHome after 1.5 seconds.
                                activity.playMusic(builder.append(dataInfo.getVoice()).toString());
                                new Handler().postDelayed((Runnable) (new Runnable() {
                                    @Override
                                    public final void run() {
                                        // A play press clears canPlay within those 1.5 seconds,
                                        // and then the home voice is skipped so it does not talk
                                        // over the round.
                                        if (!canPlay) {
                                            return;
                                        }
                                        JCHS3_4Activity homeActivity = JCHS3_4Activity.this;
                                        GameListResponse2 homeBean = JCHS3_4Activity.this.gameBean;
                                        if (homeBean == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                        }
                                        GameListResponse2.GameInfo homeInfo = homeBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(homeInfo,
                                                "gameBean.data");
                                        String prefix = homeInfo.getHrefPrefix();
                                        homeBean = JCHS3_4Activity.this.gameBean;
                                        if (homeBean == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                        }
                                        homeInfo = homeBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(homeInfo,
                                                "gameBean.data");
                                        String voiceUrl = prefix + homeInfo.getVoiceHome();
                                        homeActivity.playMusic(voiceUrl);
                                    }
                                }), 1500L);
                                ImageView rulePicView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(rulePicView,
                                        "guize_pic");
                                // The rules button shows its focused image while it has focus and
                                // its normal image otherwise.
                                rulePicView.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View
                                        .OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        ImageView ruleView;
                                        String ruleUrl;
                                        if (hasFocus) {
                                            ruleView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                                            ruleUrl = ServerUrls.jch23RuleFocusImage;
                                            GlideUtils.loadImage(ruleView,
                                                    ruleUrl);
                                        } else {
                                            ruleView = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                                            ruleUrl = ServerUrls.jch23RuleImage;
                                            GlideUtils.loadImage(ruleView,
                                                    ruleUrl);
                                        }

                                    }
                                }));
                                ImageView choice1View = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(choice1View,
                                        "jchs2_3_xz1");
                                // Each choice tile shows the finger gif in its matching _img
                                // overlay while focused and clears the overlay when focus leaves;
                                // the next two tiles repeat this pattern.
                                choice1View.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View
                                        .OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                                        } else {
                                            ((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz1_img))
                                                    .setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView choice2View = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(choice2View,
                                        "jchs2_3_xz2");
                                choice2View.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View
                                        .OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz2_img), ServerUrls.jch34FingerGif);
                                        } else {
                                            ((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz2_img))
                                                    .setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView choice3View = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(choice3View,
                                        "jchs2_3_xz3");
                                choice3View.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View
                                        .OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz3_img), ServerUrls.jch34FingerGif);
                                        } else {
                                            ((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz3_img))
                                                    .setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView choice4View = (ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(choice4View,
                                        "jchs2_3_xz4");
                                choice4View.setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View
                                        .OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz4_img), ServerUrls.jch34FingerGif);
                                        } else {
                                            ((ImageView) JCHS3_4Activity.this.findView(ResourceIds.Id.jchs2_3_xz4_img))
                                                    .setImageBitmap(null);
                                        }

                                    }
                                }));
                                // The success path returns here, so the finish below runs only on
                                // failure.
                                return;
                            }

                            ToastUtils.showMessage(gameBean.getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        JCHS3_4Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Network or parse failures show error toast 2 and close the screen.
                        ToastUtils.showErrorMessage(2);
                        JCHS3_4Activity.this.finish();
                    }
                }));
    }

    private void loadChoices() {
        // Reads gameBean with no null check, so this may run only after loadGameData has stored a
        // response.
        GameListResponse2.GameInfo gameInfo = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo,
                "gameBean.data");
        GameListResponse2.GameInfo.GameImage gameImage = gameInfo.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(setp - 1)");
        List extraList = gameImage.getExtraList();
        Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList.get(setp - 1).extraList");
        // Shuffles the current picture's choices in place, so the tile order changes each time the
        // picture is drawn, and checkAnswer sees the same order.
        Collections.shuffle(extraList);
        ImageView picView = (ImageView) findView(ResourceIds.Id.jchs2_3_pic);
        // The main picture is the asked image for this step, built from hrefPrefix plus its image
        // path.
        GlideUtils.loadImage(picView, gameBean.getData()
                .getHrefPrefix() + gameBean.getData().
                getImagesList().get(step - 1).getImage());
        // Tiles xz1 to xz4 take entries 0 to 3, so each picture needs at least four choices;
        // otherwise get throws IndexOutOfBoundsException.
        ImageView xz1View = (ImageView) findView(ResourceIds.Id.jchs2_3_xz1);
        GlideUtils.loadImage(xz1View, gameBean.getData()
                .getHrefPrefix() + gameBean.getData().
                getImagesList().get(step - 1).getExtraList().get(0).getImage());
        ImageView xz2View = (ImageView) findView(ResourceIds.Id.jchs2_3_xz2);
        GlideUtils.loadImage(xz2View, gameBean.getData()
                .getHrefPrefix() + gameBean.getData().
                getImagesList().get(step - 1).getExtraList().get(1).getImage());
        ImageView xz3View = (ImageView) findView(ResourceIds.Id.jchs2_3_xz3);
        GlideUtils.loadImage(xz3View, gameBean.getData()
                .getHrefPrefix() + gameBean.getData().
                getImagesList().get(step - 1).getExtraList().get(2).getImage());
        ImageView xz4View = (ImageView) findView(ResourceIds.Id.jchs2_3_xz4);

        GlideUtils.loadImage(xz4View, gameBean.getData()
                .getHrefPrefix() + gameBean.getData().
                getImagesList().get(step - 1).getExtraList().get(3).getImage());
    }

    private void handleFocusedChoice() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // The press acts on whichever view holds focus; if nothing does, the not-null check throws
        // IllegalStateException.
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Rules button: sets canPlay so the next center press returns to play, shows the rules
        // image and replays the home voice; the countdown is not cancelled and keeps running
        // meanwhile.
        if (focusView.getId() == R.id.guize_pic) {
            this.canPlay = true;
            ImageView imageView = (ImageView) this.findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(imageView, gameBean.getData()
                    .getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int choice;
            ImageView succView;
            ImageView errorView;
            // Each tile id maps to its extraList index 0 to 3 and to its own success and error
            // overlays; any other focused view leads to no check.
            switch (focusView.getId()) {
                case R.id.jchs2_3_xz1:
                    choice = 0;
                    succView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz1_succ);
                    Intrinsics.checkExpressionValueIsNotNull(succView, "jchs2_3_xz1_succ");
                    errorView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz1_error);
                    Intrinsics.checkExpressionValueIsNotNull(errorView, "jchs2_3_xz1_error");
                    this.checkAnswer(choice, succView, errorView);
                    break;
                case R.id.jchs2_3_xz2:
                    ImageView succView2 = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(succView2, "jchs2_3_xz2_succ");
                    ImageView errorView2 = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz2_error);
                    Intrinsics.checkExpressionValueIsNotNull(errorView2, "jchs2_3_xz2_error");
                    this.checkAnswer(1, succView2, errorView2);
                    break;
                case R.id.jchs2_3_xz3:
                    choice = 2;
                    succView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz3_succ);
                    Intrinsics.checkExpressionValueIsNotNull(succView, "jchs2_3_xz3_succ");
                    errorView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz3_error);
                    Intrinsics.checkExpressionValueIsNotNull(errorView, "jchs2_3_xz3_error");
                    this.checkAnswer(choice, succView, errorView);
                    break;
                case R.id.jchs2_3_xz4:
                    choice = 3;
                    succView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz4_succ);
                    Intrinsics.checkExpressionValueIsNotNull(succView, "jchs2_3_xz4_succ");
                    errorView = (ImageView) this.findView(ResourceIds.Id.jchs2_3_xz4_error);
                    Intrinsics.checkExpressionValueIsNotNull(errorView, "jchs2_3_xz4_error");
                    this.checkAnswer(choice, succView, errorView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle startParams) {
        super.onCreate(startParams);
        // The layout must be set before loadGameData, whose callback looks up views by id.
        this.setContentView((int) R.layout.act_jchs3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    // Center key: leaves after a win, reloads after a timeout, starts the round or checks the focused choice
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center key is handled here; every key, this one included, is still passed to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.restart) {
                // Puts the flags, score and step back to their launch values, then refetches and
                // reshuffles; the first play press after the reload starts a new timer.
                this.restart = false;
                this.canPlay = true;
                this.firstRound = true;
                this.score = 100;
                this.step = 1;
                this.loadGameData();
            } else if (this.canPlay) {
                ((android.widget.ImageView) this.findView(ResourceIds.Id.jchs2_3_xz1)).requestFocus();
                // Only the first play press of a game starts the clock; later returns from the
                // rules screen skip this, so the running countdown is kept.
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                    this.startTimer();
                }

                this.canCheck = true;

                // With canPlay cleared, later presses go to the check branch, and the pending home
                // voice is skipped.
                this.canPlay = false;
                ((android.widget.ImageView) this.findView(ResourceIds.Id.guize))
                        .setImageBitmap((android.graphics.Bitmap) null);
                mediaPlayer.stop();
            } else {
                ((android.widget.ImageView) this.findView(ResourceIds.Id.guize))
                        .setImageBitmap((android.graphics.Bitmap) null);
                // canCheck is cleared before the check, so a second press while feedback shows is
                // ignored until onWrong's delay or onCorrect's next picture sets it again.
                if (this.canCheck) {
                    this.canCheck = false;
                    this.handleFocusedChoice();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps onFinish from calling finishGame or loading images after
        // the activity is destroyed.
        CountDownTimer countDownTimerRef = this.timer;
        if (countDownTimerRef != null) {
            countDownTimerRef.cancel();
        }
        super.onDestroy();
    }

    /**
     * Calls findViewById at most once per id while the result is non-null; a null result is stored
     * too, but get then returns null again, so the lookup is retried on the next call.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view;
        view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
