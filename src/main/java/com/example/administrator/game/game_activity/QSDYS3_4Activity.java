/*
 * Runs a four-round picture-matching game driven by the D-pad center key. fetchGameData loads the
 * round data over HTTP. It then draws the guide, the background and the four option pictures, and
 * sets up the focus highlights. showStepImages then draws the current round's four pictures, marks
 * one at random and stores its seq in expectedSeq. onKeyDown moves the player from the guide into
 * play. handleSelection maps the focused option to an index for checkChoice, which compares that
 * option's seq with expectedSeq and calls onCorrectAnswer or onWrongAnswer; both show feedback for
 * one second, and a correct answer at step 4 ends the game.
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
import kotlin.ranges.IntRange;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Extends BaseGameActivity and uses its inherited answerCount, mediaPlayer, playMusic, finishGame
 * and resetStartTime. The boolean fields below act as the state machine that decides what each
 * center-key press means.
 */
public final class QSDYS3_4Activity extends BaseGameActivity {
    /**
     * Created on first use. It maps a view id to the View found for it and is filled only through
     * findCachedView, so only the first lookup of each id calls findViewById.
     */
    private HashMap viewCache;
    /**
     * Gate for answering. onKeyDown clears it before calling handleSelection. It becomes true
     * again after the one-second wrong-answer Runnable, after a correct answer below step 4, or
     * when the player leaves the guide. Until then, further presses cannot score the same round
     * again while a feedback animation is showing.
     */
    private boolean inputEnabled = true;
    /**
     * Guards the one-time startGame call and the answerCount reset when the player first leaves
     * the guide.
     */
    private boolean firstRun = true;
    /**
     * True while the rule screen is up. It starts true so the first center press leaves the guide,
     * and it is set again when the rule button is chosen. The delayed voiceHome Runnable reads it
     * and skips the narration once play has begun.
     */
    private boolean inGuide = true;
    /**
     * When true, the next center press restarts at round 1 and fetches the data again; only that
     * branch of onKeyDown reads or clears it in this class.
     */
    private boolean replay;
    /**
     * Starts at 100 and, in this class, only goes down: 5 per wrong answer while it is above 60.
     * It therefore ends between 60 and 100 in steps of 5. When round 4 is solved it is shown in
     * fenshu and passed to finishGame.
     */
    private int score = 100;
    /**
     * Round number counted from 1, running from 1 to 4. Every round lookup into imagesList uses
     * step - 1, so step 1 reads entry 0 and step 4 reads entry 3. It advances only after a correct
     * answer and is reset to 1 on replay.
     */
    private int step = 1;
    /**
     * Set once round 4 is solved. onKeyDown tests it before any other state, so from then on a
     * center press finishes the activity instead of answering.
     */
    private boolean gameOver;
    /**
     * Body of the last non-null response, stored even when its code is not 200 (that path then
     * finishes the activity). Reads before the first stored body throw
     * UninitializedPropertyAccessException.
     */
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    private CountDownTimer timer;
    /**
     * Seq of the picture marked in the current round, as an int; checkChoice compares each chosen
     * option's seq with it. The initial 1 is replaced by showStepImages in the same onSuccess call
     * that first stores usable data.
     */
    private int expectedSeq = 1;
    /**
     * Slot 0 to 3 (pic1 to pic4) that showStepImages drew with getImage instead of getImageFocus.
     * checkChoice uses it to redraw that slot with its focus picture after a correct answer.
     */
    private int selectedIndex = 1;

    /**
     * Static reader used by the anonymous callbacks. It throws Kotlin's
     * UninitializedPropertyAccessException rather than returning null when no response body has
     * been stored yet.
     */
    public static final GameListResponse2 getGameBean(QSDYS3_4Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    /**
     * Scores one pick. i is the option index 0 to 3 from handleSelection, and view is that
     * option's overlay for the feedback animation. It compares option entry imagesList[i], not the
     * round's entry, so the right answer can be in any of the four positions. Example: at step 2
     * with expectedSeq 3, picking xz4 succeeds only if imagesList[3] has seq 3. If two options
     * share that seq, either counts; if none has it, every pick in the round is wrong.
     */
    private final void checkChoice(int i, ImageView view) {
        // Counted before the comparison, so right and wrong picks both add one.
        answerCount++;
        int r = this.expectedSeq;
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object item = data.getImagesList().get(i);
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[i]");
        // The option's seq goes through Double.parseDouble and an int cast, as expectedSeq did. So
        // "3" and "3.0" both become 3 and "3.7" truncates to 3, while a non-numeric seq throws
        // NumberFormatException.
        if (r == (int) Double.parseDouble(((GameImage) item).getSeq().toString())) {
            ImageView view1;
            StringBuilder builder;
            Object extra;
            String label;
            // Before the success feedback, the marked slot is redrawn with its getImageFocus
            // picture so all four slots match again. The cases differ only in the slot view and
            // the extraList index. At step 4 this restored picture stays on screen, because no new
            // round is drawn.
            switch (this.selectedIndex) {
                case 0:
                    {
                        view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic1);
                        builder = new StringBuilder();
                        GameListResponse2 bean2 = gameBean;
                        if (bean2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data1 = bean2.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        builder.append(data1.getHrefPrefix());
                        GameListResponse2 bean3 = gameBean;
                        if (bean3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data2 = bean3.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        // Indexed by the current step, not by i, because the slots show the
                        // round's extras rather than the options.
                        Object item2 = data2.getImagesList().get(step - 1);
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[setp - 1]");
                        extra = ((GameImage) item2).getExtraList().get(0);
                        label = "gameBean.data.imagesList[setp - 1].extraList[0]";
                        Intrinsics.areEqual(extra, label);
                        GlideUtils.loadImage(view1,
                                builder.append(((GameImageExtra) extra).getImageFocus()).toString());
                        break;
                    }
                case 1:
                    {
                        view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic2);
                        builder = new StringBuilder();
                        GameListResponse2 bean2 = gameBean;
                        if (bean2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data1 = bean2.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        builder.append(data1.getHrefPrefix());
                        GameListResponse2 bean3 = gameBean;
                        if (bean3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data2 = bean3.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        Object item2 = data2.getImagesList().get(step - 1);
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[setp - 1]");
                        extra = ((GameImage) item2).getExtraList().get(1);
                        label = "gameBean.data.imagesList[setp - 1].extraList[1]";
                        Intrinsics.areEqual(extra, label);
                        GlideUtils.loadImage(view1,
                                builder.append(((GameImageExtra) extra).getImageFocus()).toString());
                        break;
                    }
                case 2:
                    {
                        view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic3);
                        builder = new StringBuilder();
                        GameListResponse2 bean2 = gameBean;
                        if (bean2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data1 = bean2.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        builder.append(data1.getHrefPrefix());
                        GameListResponse2 bean3 = gameBean;
                        if (bean3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data2 = bean3.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        Object item2 = data2.getImagesList().get(step - 1);
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[setp - 1]");
                        extra = ((GameImage) item2).getExtraList().get(2);
                        label = "gameBean.data.imagesList[setp - 1].extraList[2]";
                        Intrinsics.areEqual(extra, label);
                        GlideUtils.loadImage(view1,
                                builder.append(((GameImageExtra) extra).getImageFocus()).toString());
                        break;
                    }
                case 3:
                    {
                        view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic4);
                        builder = new StringBuilder();
                        GameListResponse2 bean2 = gameBean;
                        if (bean2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data1 = bean2.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        builder.append(data1.getHrefPrefix());
                        GameListResponse2 bean3 = gameBean;
                        if (bean3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo data2 = bean3.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        Object item2 = data2.getImagesList().get(step - 1);
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[setp - 1]");
                        extra = ((GameImage) item2).getExtraList().get(3);
                        label = "gameBean.data.imagesList[setp - 1].extraList[3]";
                        Intrinsics.areEqual(extra, label);
                        GlideUtils.loadImage(view1,
                                builder.append(((GameImageExtra) extra).getImageFocus()).toString());
                        break;
                    }
                default:
                    break;
            }
            // Runs after the slot redraw, so the feedback starts with the marked picture already
            // restored.
            onCorrectAnswer(view);
        } else {
            onWrongAnswer(view);
        }
    }

    /**
     * Plays voiceCorrect and a success GIF over the chosen option's overlay. After one second it
     * clears the overlay, then either ends the game at step 4 or moves to the next round.
     * inputEnabled stays false for that second, so presses during the animation do not score.
     */
    private final void onCorrectAnswer(ImageView imageView) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean2 = gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder1.append(data1.getVoiceCorrect()).toString());
        // The GIF goes on the option's separate _succ overlay, so the option picture underneath is
        // not replaced.
        GlideUtils.loadGif(imageView, ServerUrls.qsdysSuccessFocusGif);
        // new Handler() binds to the Looper of the calling thread, which here is the thread
        // delivering onKeyDown. The Runnable therefore never runs at the same time as a key press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // Only imagesList entries 0 to 3 serve as options and rounds, so step 4 is the
                // last round. Solving it ends the game instead of calling refreshStep, which would
                // index imagesList with 4.
                if (QSDYS3_4Activity.getStep(QSDYS3_4Activity.this) == 4) {
                    // timer may be null, so the check keeps cancel from being called on null.
                    CountDownTimer timer = QSDYS3_4Activity.getTimer(QSDYS3_4Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // gameOver is set and inputEnabled is left false, so the next center press
                    // takes the gameOver branch of onKeyDown and closes the activity instead of
                    // answering.
                    QSDYS3_4Activity.setGameOver(QSDYS3_4Activity.this, true);
                    QSDYS3_4Activity.this.finishGame(QSDYS3_4Activity.getScore(QSDYS3_4Activity.this));
                    ImageView view = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameInfo data2 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix = data2.getHrefPrefix();
                    GameInfo data3 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    // The guide view is reused as the results screen: it gets the imagesFocus
                    // picture, fenshu shows the final score, and voiceSuccess plays.
                    GlideUtils.loadImage(view, hrefPrefix + data3.getImagesFocus());
                    TextView view1 = (TextView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(view1, "fenshu");
                    view1.setText(String.valueOf(QSDYS3_4Activity.getScore(QSDYS3_4Activity.this)));
                    QSDYS3_4Activity activity = QSDYS3_4Activity.this;
                    GameInfo data4 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    String hrefPrefix1 = data4.getHrefPrefix();
                    GameInfo data5 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    activity.playMusic(hrefPrefix1 + data5.getVoiceSuccess());
                } else {
                    // Re-enabling input, advancing step and redrawing all happen in this one
                    // Runnable on the key thread, so no press can land on a half-updated round.
                    QSDYS3_4Activity.setInputEnabled(QSDYS3_4Activity.this, true);
                    QSDYS3_4Activity activity = QSDYS3_4Activity.this;
                    QSDYS3_4Activity.setStep(activity, QSDYS3_4Activity.getStep(activity) + 1);
                    QSDYS3_4Activity.refreshStep(QSDYS3_4Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * These static setters and getters let the anonymous callbacks reach the activity's private
     * state. They do no checks, so setStep accepts any value and the next showStepImages indexes
     * imagesList with that value minus one.
     */
    public static final void setStep(QSDYS3_4Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(QSDYS3_4Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setGameOver(QSDYS3_4Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    /**
     * Deducts points, plays voiceError and shows an error GIF over the chosen option's overlay.
     * After one second it clears the GIF and re-enables input. step, selectedIndex and expectedSeq
     * are unchanged, so the same marked picture stays up and the player can try another option.
     */
    private final void onWrongAnswer(ImageView imageView) {
        // The test runs before subtracting, so the floor is exactly 60: 65 becomes 60, and at 60
        // nothing more is taken. Starting from 100, eight wrong picks reach 60.
        if (score > 60) {
            score -= 5;
        }
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean2 = gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder1.append(data1.getVoiceError()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.qsdysErrorFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // Only input is restored; the round is not redrawn, so the marked slot stays where
                // it was.
                QSDYS3_4Activity.setInputEnabled(QSDYS3_4Activity.this, true);
            }
        }, 1000L);
    }

    public static final void setInputEnabled(QSDYS3_4Activity activity, boolean inputEnabled) {
        activity.inputEnabled = inputEnabled;
    }

    /**
     * Read by the 1.5-second voiceHome Runnable posted in onSuccess.
     */
    public static final boolean isInGuide(QSDYS3_4Activity activity) {
        return activity.inGuide;
    }

    /**
     * Redraws the four round slots for the current step and picks a new marked slot. It is called
     * once the data arrives and after each correct answer below step 4.
     */
    public static final void refreshStep(QSDYS3_4Activity activity) {
        activity.showStepImages();
    }

    public static final int getStep(QSDYS3_4Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer(QSDYS3_4Activity activity) {
        return activity.timer;
    }

    public static final int getScore(QSDYS3_4Activity activity) {
        return activity.score;
    }

    /**
     * Requests the game data for the id in the intent's "bundle" extra and builds the whole screen
     * in onSuccess. Any outcome other than a non-null body with code 200 shows a toast and
     * finishes the activity. Replay calls it again, which reloads every picture and attaches the
     * listeners anew.
     */
    private final void fetchGameData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // A missing bundle sends id 0 instead of failing here; the server's reply to that id
        // decides which callback path runs.
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 bean = null;
                // A null response or null body skips all setup and falls through to
                // showErrorMessage(1) and finish below.
                if ((response != null ? response.body() : null) != null) {
                    QSDYS3_4Activity activity = QSDYS3_4Activity.this;
                    if (response != null) {
                        bean = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(bean, "response?.body()");
                    QSDYS3_4Activity.setGameBean(activity, bean);
                    // Only code 200 builds the screen; any other code keeps the bean stored, shows
                    // its message and finishes.
                    if (QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getCode() == 200) {
                        ImageView view = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize);
                        GameInfo data = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameInfo data1 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        // inGuide starts true, so the guide overlay first shows the images
                        // picture; onKeyDown clears it when play begins.
                        GlideUtils.loadImage(view, hrefPrefix + data1.getImages());
                        ImageView view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.bj);
                        GameInfo data2 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        String hrefPrefix1 = data2.getHrefPrefix();
                        GameInfo data3 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        GlideUtils.loadImage(view1, hrefPrefix1 + data3.getBgImages());
                        // The rule button starts with qsdysRuleImage; the listener set on it below
                        // loads qsdysRuleFocusImage as a GIF while it has focus and switches back
                        // when focus leaves.
                        GlideUtils.loadImage((ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                ServerUrls.qsdysRuleImage);
                        QSDYS3_4Activity activity1 = QSDYS3_4Activity.this;
                        GameInfo data4 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        String hrefPrefix2 = data4.getHrefPrefix();
                        GameInfo data5 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        activity1.playMusic(hrefPrefix2 + data5.getVoice());
                        // voice starts at once and voiceHome is queued 1.5 s later. The Runnable
                        // checks inGuide, so voiceHome plays only if the player is still on the
                        // guide by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!QSDYS3_4Activity.isInGuide(QSDYS3_4Activity.this)) {
                                    return;
                                }
                                QSDYS3_4Activity activity = QSDYS3_4Activity.this;
                                GameInfo data = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameInfo data1 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        ImageView view2 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(view2, "guize_pic");
                        view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView view1;
                                String focusGif;
                                if (hasFocus) {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    focusGif = ServerUrls.qsdysRuleFocusImage;
                                } else {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    focusGif = ServerUrls.qsdysRuleImage;
                                }
                                GlideUtils.loadGif(view1, focusGif);
                            }
                        });
                        // The four answer options show imagesList[0] to imagesList[3] via getImage
                        // and stay fixed for the whole game while the round slots change.
                        // imagesList must therefore hold at least four entries, or get throws
                        // IndexOutOfBoundsException.
                        ImageView view3 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz1_pic);
                        GameInfo data6 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        String hrefPrefix3 = data6.getHrefPrefix();
                        GameInfo data7 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        Object item = data7.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(view3, hrefPrefix3 + ((GameImage) item).getImage());
                        ImageView view4 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz2_pic);
                        GameInfo data8 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        String hrefPrefix4 = data8.getHrefPrefix();
                        GameInfo data9 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        Object item1 = data9.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(item1, "gameBean.data.imagesList[1]");
                        GlideUtils.loadImage(view4, hrefPrefix4 + ((GameImage) item1).getImage());
                        ImageView view5 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz3_pic);
                        GameInfo data10 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        String hrefPrefix5 = data10.getHrefPrefix();
                        GameInfo data11 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        Object item2 = data11.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[2]");
                        GlideUtils.loadImage(view5, hrefPrefix5 + ((GameImage) item2).getImage());
                        ImageView view6 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz4_pic);
                        GameInfo data12 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        String hrefPrefix6 = data12.getHrefPrefix();
                        GameInfo data13 = QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        Object item3 = data13.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(item3, "gameBean.data.imagesList[3]");
                        GlideUtils.loadImage(view6, hrefPrefix6 + ((GameImage) item3).getImage());
                        // Each option frame starts with qsdysFocusBgImage. The listeners below
                        // swap it to qsdysFocusImage while that frame has focus, which shows the
                        // player which option the center key will pick.
                        GlideUtils.loadImage((ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz1),
                                ServerUrls.qsdysFocusBgImage);
                        GlideUtils.loadImage((ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz2),
                                ServerUrls.qsdysFocusBgImage);
                        GlideUtils.loadImage((ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz3),
                                ServerUrls.qsdysFocusBgImage);
                        GlideUtils.loadImage((ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz4),
                                ServerUrls.qsdysFocusBgImage);
                        ImageView view7 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(view7, "qsdys3_4_xz1");
                        // The four listeners differ only in the view id; each reloads its own
                        // frame through findCachedView instead of using the view argument.
                        view7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView view1;
                                String focusImage;
                                if (hasFocus) {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz1);
                                    focusImage = ServerUrls.qsdysFocusImage;
                                } else {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz1);
                                    focusImage = ServerUrls.qsdysFocusBgImage;
                                }
                                GlideUtils.loadImage(view1, focusImage);
                            }
                        });
                        ImageView view8 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(view8, "qsdys3_4_xz2");
                        view8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView view1;
                                String focusImage;
                                if (hasFocus) {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz2);
                                    focusImage = ServerUrls.qsdysFocusImage;
                                } else {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz2);
                                    focusImage = ServerUrls.qsdysFocusBgImage;
                                }
                                GlideUtils.loadImage(view1, focusImage);
                            }
                        });
                        ImageView view9 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(view9, "qsdys3_4_xz3");
                        view9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView view1;
                                String focusImage;
                                if (hasFocus) {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz3);
                                    focusImage = ServerUrls.qsdysFocusImage;
                                } else {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz3);
                                    focusImage = ServerUrls.qsdysFocusBgImage;
                                }
                                GlideUtils.loadImage(view1, focusImage);
                            }
                        });
                        ImageView view10 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(view10, "qsdys3_4_xz4");
                        view10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView view1;
                                String focusImage;
                                if (hasFocus) {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz4);
                                    focusImage = ServerUrls.qsdysFocusImage;
                                } else {
                                    view1 = (ImageView) QSDYS3_4Activity.this.findCachedView(ResourceIds.Id.qsdys3_4_xz4);
                                    focusImage = ServerUrls.qsdysFocusBgImage;
                                }
                                GlideUtils.loadImage(view1, focusImage);
                            }
                        });
                        // Round 1 is drawn last, after every view the screen needs has been set
                        // up.
                        QSDYS3_4Activity.refreshStep(QSDYS3_4Activity.this);
                        // This return keeps the successful path from reaching finish below.
                        return;
                    }
                    ToastUtils.showMessage(QSDYS3_4Activity.getGameBean(QSDYS3_4Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached after either toast, so an unusable response closes the game.
                QSDYS3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request uses error code 2, which differs from the 1 used for an empty
                // body, and also closes the activity.
                ToastUtils.showErrorMessage(2);
                QSDYS3_4Activity.this.finish();
            }
        });
    }

    /**
     * Draws round step. Slot k (pic1 to pic4) gets hrefPrefix plus imagesList[step -
     * 1].extraList[k].getImageFocus(). Then one slot chosen at random is redrawn with its getImage
     * picture, and its seq becomes expectedSeq. Each extraList needs at least four entries.
     * Example: at step 3 with a draw of 2, extras 0, 1 and 3 show their focus pictures, extra 2
     * shows its getImage picture, and expectedSeq comes from extra 2.
     */
    private final void showStepImages() {
        ImageView view = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic1);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder1 = builder.append(data.getHrefPrefix());
        GameListResponse2 bean2 = gameBean;
        if (bean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = bean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        Object item = data1.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp - 1]");
        Object extra = ((GameImage) item).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp - 1].extraList[0]");
        GlideUtils.loadImage(view,
                builder1.append(((GameImageExtra) extra).getImageFocus()).toString());
        ImageView view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic2);
        StringBuilder builder2 = new StringBuilder();
        GameListResponse2 bean3 = gameBean;
        if (bean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = bean3.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        StringBuilder builder3 = builder2.append(data2.getHrefPrefix());
        GameListResponse2 bean4 = gameBean;
        if (bean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data3 = bean4.getData();
        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
        Object item2 = data3.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item2, "gameBean.data.imagesList[setp - 1]");
        Object extra1 = ((GameImage) item2).getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(extra1, "gameBean.data.imagesList[setp - 1].extraList[1]");
        GlideUtils.loadImage(view1,
                builder3.append(((GameImageExtra) extra1).getImageFocus()).toString());
        ImageView view2 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic3);
        StringBuilder builder4 = new StringBuilder();
        GameListResponse2 bean5 = gameBean;
        if (bean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data4 = bean5.getData();
        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
        StringBuilder builder5 = builder4.append(data4.getHrefPrefix());
        GameListResponse2 bean6 = gameBean;
        if (bean6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data5 = bean6.getData();
        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
        Object item3 = data5.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item3, "gameBean.data.imagesList[setp - 1]");
        Object extra2 = ((GameImage) item3).getExtraList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(extra2, "gameBean.data.imagesList[setp - 1].extraList[2]");
        GlideUtils.loadImage(view2,
                builder5.append(((GameImageExtra) extra2).getImageFocus()).toString());
        ImageView view3 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic4);
        StringBuilder builder6 = new StringBuilder();
        GameListResponse2 bean7 = gameBean;
        if (bean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data6 = bean7.getData();
        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
        StringBuilder builder7 = builder6.append(data6.getHrefPrefix());
        GameListResponse2 bean8 = gameBean;
        if (bean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data7 = bean8.getData();
        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
        Object item4 = data7.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item4, "gameBean.data.imagesList[setp - 1]");
        Object extra3 = ((GameImage) item4).getExtraList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(extra3, "gameBean.data.imagesList[setp - 1].extraList[3]");
        GlideUtils.loadImage(view3,
                builder7.append(((GameImageExtra) extra3).getImageFocus()).toString());
        // IntRange(0, 3) is inclusive, so the draw is uniform over 0, 1, 2 and 3. The same slot
        // can be drawn in consecutive rounds.
        this.selectedIndex = kotlin.ranges.RangesKt.random(new IntRange(0, 3), (kotlin.random.Random) kotlin.random.Random.Default);
        GameListResponse2 bean9 = gameBean;
        if (bean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data8 = bean9.getData();
        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
        Object item5 = data8.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item5, "gameBean.data.imagesList[setp - 1]");
        Object extra4 = ((GameImage) item5).getExtraList().get(this.selectedIndex);
        Intrinsics.checkExpressionValueIsNotNull(extra4, "gameBean.data.imagesList\u2026etp - 1].extraList[flag1]");
        // The seq goes through String.valueOf, Double.parseDouble and truncation, the same way
        // checkChoice converts each option's seq, so "2" and "2.0" compare equal.
        expectedSeq = (int) Double.parseDouble(String.valueOf(((GameImageExtra) extra4).getSeq()));
        ImageView view4;
        StringBuilder builder8;
        Object extra5;
        String label;
        // The switch only chooses the slot view and extras entry; the load itself happens after
        // it. selectedIndex was just drawn from 0 to 3, so one of the four cases always runs.
        switch (this.selectedIndex) {
            case 0:
                {
                    view4 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic1);
                    builder8 = new StringBuilder();
                    GameListResponse2 bean10 = gameBean;
                    if (bean10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data9 = bean10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                    builder8.append(data9.getHrefPrefix());
                    GameListResponse2 bean11 = gameBean;
                    if (bean11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data10 = bean11.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                    Object item6 = data10.getImagesList().get(step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(item6, "gameBean.data.imagesList[setp - 1]");
                    extra5 = ((GameImage) item6).getExtraList().get(0);
                    label = "gameBean.data.imagesList[setp - 1].extraList[0]";
                    break;
                }
            case 1:
                {
                    view4 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic2);
                    builder8 = new StringBuilder();
                    GameListResponse2 bean10 = gameBean;
                    if (bean10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data9 = bean10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                    builder8.append(data9.getHrefPrefix());
                    GameListResponse2 bean11 = gameBean;
                    if (bean11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data10 = bean11.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                    Object item6 = data10.getImagesList().get(step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(item6, "gameBean.data.imagesList[setp - 1]");
                    extra5 = ((GameImage) item6).getExtraList().get(1);
                    label = "gameBean.data.imagesList[setp - 1].extraList[1]";
                    break;
                }
            case 2:
                {
                    view4 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic3);
                    builder8 = new StringBuilder();
                    GameListResponse2 bean10 = gameBean;
                    if (bean10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data9 = bean10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                    builder8.append(data9.getHrefPrefix());
                    GameListResponse2 bean11 = gameBean;
                    if (bean11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data10 = bean11.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                    Object item6 = data10.getImagesList().get(step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(item6, "gameBean.data.imagesList[setp - 1]");
                    extra5 = ((GameImage) item6).getExtraList().get(2);
                    label = "gameBean.data.imagesList[setp - 1].extraList[2]";
                    break;
                }
            case 3:
                {
                    view4 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_pic4);
                    builder8 = new StringBuilder();
                    GameListResponse2 bean10 = gameBean;
                    if (bean10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data9 = bean10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                    builder8.append(data9.getHrefPrefix());
                    GameListResponse2 bean11 = gameBean;
                    if (bean11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo data10 = bean11.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                    Object item6 = data10.getImagesList().get(step - 1);
                    Intrinsics.checkExpressionValueIsNotNull(item6, "gameBean.data.imagesList[setp - 1]");
                    extra5 = ((GameImage) item6).getExtraList().get(3);
                    label = "gameBean.data.imagesList[setp - 1].extraList[3]";
                    break;
                }
            default:
                return;
        }
        Intrinsics.areEqual(extra5, label);
        // getImage here, instead of getImageFocus, is what sets the marked slot apart from the
        // other three.
        GlideUtils.loadImage(view4, builder8.append(((GameImageExtra) extra5).getImage()).toString());
    }

    /**
     * Acts on whichever view has focus when the center key is pressed. The rule button returns to
     * the guide, the four option frames are scored, and any other view is ignored. It runs only
     * after onKeyDown has cleared inputEnabled.
     */
    private final void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus returns null when nothing in the window has focus; the Kotlin check then
        // throws IllegalStateException instead of continuing.
        View view = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(view, "focusView");
        // Going back to the rules sets inGuide and redraws the guide with the voiceHome narration.
        // inputEnabled stays false, so the next center press goes through the guide branch of
        // onKeyDown, which sets it true again and focuses the first option. firstRun is already
        // false by then, so answerCount and the start time are not reset.
        if (view.getId() == R.id.guize_pic) {
            inGuide = true;
            ImageView view1 = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean = gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            StringBuilder builder1 = builder.append(data.getHrefPrefix());
            GameListResponse2 bean2 = gameBean;
            if (bean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data1 = bean2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GlideUtils.loadImage(view1, builder1.append(data1.getImages()).toString());
            StringBuilder builder2 = new StringBuilder();
            GameListResponse2 bean3 = gameBean;
            if (bean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data2 = bean3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            StringBuilder builder3 = builder2.append(data2.getHrefPrefix());
            GameListResponse2 bean4 = gameBean;
            if (bean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data3 = bean4.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            playMusic(builder3.append(data3.getVoiceHome()).toString());
            return;
        }
        // Frames xz1 to xz4 map to option indexes 0 to 3. Each passes its matching _succ overlay,
        // where the feedback GIF is drawn.
        int id = view.getId();
        int i;
        ImageView view1;
        String label;
        if (id != R.id.qsdys3_4_xz1) {
            if (id == R.id.qsdys3_4_xz2) {
                ImageView view2 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(view2, "qsdys3_4_xz2_succ");
                checkChoice(1, view2);
                return;
            }
            if (id != R.id.qsdys3_4_xz3) {
                if (id != R.id.qsdys3_4_xz4) {
                    return;
                }
                i = 3;
                view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_xz4_succ);
                label = "qsdys3_4_xz4_succ";
            } else {
                i = 2;
                view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_xz3_succ);
                label = "qsdys3_4_xz3_succ";
            }
        } else {
            i = 0;
            view1 = (ImageView) findCachedView(ResourceIds.Id.qsdys3_4_xz1_succ);
            label = "qsdys3_4_xz1_succ";
        }
        Intrinsics.areEqual(view1, label);
        checkChoice(i, view1);
    }

    /**
     * Returns findViewById's result for the id through viewCache. A null result is stored too, but
     * get still returns null for it, so that id is searched again on every call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_qsdys3_4);
        random = ThreadLocalRandom.current();
        // Every screen setup, including the first round, waits on this request's callback.
        fetchGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (replay) {
                replay = false;
                inGuide = true;
                firstRun = true;
                step = 1;
                fetchGameData();
            } else if (inGuide) {
                ((ImageView) findCachedView(ResourceIds.Id.qsdys3_4_xz1)).requestFocus();
                // startGame and the answerCount reset happen on the first exit from the guide
                // only. Later returns to the guide resume without restarting.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                // Set true here because choosing the rule button in handleSelection leaves it
                // false.
                inputEnabled = true;
                inGuide = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the guide narration. The queued voiceHome Runnable also skips itself,
                // because inGuide is now false.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Only the first press is handled. Later presses, until the feedback Runnable or
                // the next round re-enables input, reach super without scoring.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(i, event);
    }
}
