/*
 * Runs a four-picture memory game on a D-pad screen. loadGame fetches the game record for the id
 * in the launch intent and fills the guide, background, four position pictures and four choice
 * slots from URLs built as hrefPrefix plus a relative name. The center key moves through a guide
 * phase, then a five-second lead-in after which startBlink hides the pictures and blinks a marker
 * on the position named by step, then an answer phase in which handleFocus passes the focused slot
 * to checkAnswer. One second of feedback then either advances step or, after step 4, reports the
 * score and sets finished.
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.lzy.okgo.model.Response;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class BBDW4_5Activity extends BaseGameActivity {
    /**
     * 1-based position the player must identify next, in the range 1..4. startBlink uses it to
     * pick the blinking marker, checkAnswer uses step - 1 as the expected list index, and
     * showCorrect raises it by one per correct answer until 4.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the guide picture is up. onKeyDown uses it to choose the guide branch, and the
     * delayed home voice in loadGame plays only if it is still true.
     */
    private boolean guideActive = true;
    /**
     * True until the guide is first dismissed after a load. It gates the one-time start: resetting
     * answerCount and the start time, and scheduling startBlink.
     */
    private boolean firstPlay = true;
    /**
     * Gate for answer input. onKeyDown clears it before handling a press and during the
     * five-second lead-in. The feedback runnables set it again after one second, so a press during
     * feedback is not counted twice.
     */
    private boolean voiceEnabled = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer only while above 60. It therefore never goes
     * below 60. The final value goes to finishGame and to the score text.
     */
    private int score = 100;
    /**
     * Cancelled in showCorrect when the last step is solved, if it is non-null.
     */
    private CountDownTimer countdownTimer;
    /**
     * Current marker blink timer. startBlink replaces it, and it is cancelled when the game is
     * completed and in onDestroy.
     */
    private CountDownTimer blinkTimer;
    /**
     * Set after step 4 is answered correctly, so the next center press closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, the next center press resets the guide, first-play and step state and reloads the
     * game.
     */
    private boolean restarting = false;
    private ArrayList<Integer> imageOrder;
    /**
     * Server record for this game. It stays unset until the first successful load, and most
     * methods read it without a null check.
     */
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;

    /**
     * Raw map from view id to the view found for it. It is created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Acts on whichever view holds focus when an answer press is accepted. The rule button reopens
     * the guide, and a choice slot is checked against the current step.
     * checkExpressionValueIsNotNull throws IllegalStateException if the window has no focused
     * view.
     */
    private final void handleFocus() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // The rule button reopens the guide. guideActive turns true, so the next center press goes
        // through the guide branch, which sets voiceEnabled again after onKeyDown cleared it.
        if(focusView.getId() == R.id.guize_pic) {
            this.guideActive = true;
            ImageView guize = (ImageView)this.findCachedView(ResourceIds.Id.guize);
            // Kotlin lateinit check. It throws if the game record was never loaded.
            if(this.gameBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameListResponse2.GameInfo data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            // Guide image URL is hrefPrefix followed by the images name, the same picture loadGame
            // shows at start.
            GlideUtils.loadImage(guize, new StringBuilder().append(data.getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
            if(this.gameBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            // Replays the home voice, the same clip the delayed runnable in loadGame plays.
            this.playMusic(new StringBuilder().append(data.getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
            return;
        }

        // Each choice view xzN maps to list index N - 1 and to its xzN_succ overlay, where the
        // feedback gif is drawn. If focus is on any other view, no answer is checked.
        int id = focusView.getId();
        ImageView answerView;
        if(id == R.id.bbdw4_5_xz1) {
            answerView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_xz1_succ);
            Intrinsics.checkExpressionValueIsNotNull(answerView, "bbdw4_5_xz1_succ");
            this.checkAnswer(0, answerView);
        } else if(id == R.id.bbdw4_5_xz2) {
            answerView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_xz2_succ);
            Intrinsics.checkExpressionValueIsNotNull(answerView, "bbdw4_5_xz2_succ");
            this.checkAnswer(1, answerView);
        } else if(id == R.id.bbdw4_5_xz3) {
            answerView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_xz3_succ);
            Intrinsics.checkExpressionValueIsNotNull(answerView, "bbdw4_5_xz3_succ");
            this.checkAnswer(2, answerView);
        } else if(id == R.id.bbdw4_5_xz4) {
            answerView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_xz4_succ);
            Intrinsics.checkExpressionValueIsNotNull(answerView, "bbdw4_5_xz4_succ");
            this.checkAnswer(3, answerView);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Kotlin parameter check. It throws if the event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.finished) {
                this.finish();
            } else if(this.restarting) {
                this.restarting = false;
                this.guideActive = true;
                this.firstPlay = true;
                this.step = 1;
                this.loadGame();
            } else if(this.guideActive) {
                ((ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_xz1)).requestFocus();
                // Input is on by default when leaving the guide. The first-play block below
                // overrides this for the lead-in.
                this.voiceEnabled = true;
                // Runs once per load. Input stays off for 5000 ms. Then startBlink hides the four
                // pictures and starts the marker, and input comes back on. Presses made during
                // those five seconds only clear the guide image.
                if(this.firstPlay) {
                    this.voiceEnabled = false;
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstPlay = false;
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            BBDW4_5Activity.this.startBlink();
                            BBDW4_5Activity.this.voiceEnabled = true;
                        }
                    }), 5000L);
                }

                // Leaving the guide clears its picture and stops the guide audio in the inherited
                // mediaPlayer.
                this.guideActive = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if(this.voiceEnabled) {
                    // Cleared before judging, so another press within the one-second feedback is
                    // ignored. For example, a wrong press at 0 ms leaves input off until the
                    // showWrong runnable fires at 1000 ms.
                    this.voiceEnabled = false;
                    this.handleFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up a view once and reuses it from viewCache afterwards. A lookup that finds nothing
     * stores null, and the next call searches the layout again because get returns null.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findCachedView call, and loadGame fills its views.
        this.setContentView(R.layout.act_bbdw4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Stops the blink ticks so they no longer load images into this activity's views after it
        // is destroyed.
        if(this.blinkTimer != null) {
            this.blinkTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Fetches the game record for the intent's id and builds the board from it. A missing "bundle"
     * extra sends id 0. Both failure paths show a toast and close the activity.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if(bundle != null) {
            id = bundle.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows error 1 and falls through to finish below.
                if((response != null ? response.body() : null) != null) {
                    GameListResponse2 body = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    BBDW4_5Activity.this.gameBean = body;
                    // Only a record with code 200 builds the board and returns early. Any other
                    // code shows the server message and then finishes.
                    if(BBDW4_5Activity.this.gameBean.getCode() == 200) {
                        // A fresh order of 0..3 is built and shuffled on every successful load.
                        // checkAnswer reads this list and throws if it is still null.
                        BBDW4_5Activity.this.imageOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
                        Collections.shuffle((List)BBDW4_5Activity.this.imageOrder);
                        // Fills the guide, background, logo, rule button and board picture, then
                        // starts the intro voice.
                        ImageView guize = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImages());
                        ImageView background = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bj);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(background, data.getHrefPrefix() + data.getBgImages());
                        ImageView age = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.age);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(age, data.getHrefPrefix() + data.getLogo());
                        GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                        GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic), ServerUrls.bbdw45Bg1Image);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        BBDW4_5Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if(BBDW4_5Activity.this.guideActive) {
                                    GameListResponse2.GameInfo guideData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(guideData, "gameBean.data");
                                    BBDW4_5Activity.this.playMusic(guideData.getHrefPrefix() + guideData.getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ImageView rulePic = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        // Swaps the rule button between its focused and normal picture as D-pad
                        // focus moves.
                        rulePic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                                }

                            }
                        }));
                        // Loads the four position pictures from imagesList entries 0..3 in order.
                        // The list must hold at least four entries, or get throws
                        // IndexOutOfBoundsException. startBlink later clears these so the player
                        // answers from memory.
                        ImageView pic1 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic1);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(pic1, data.getHrefPrefix() + data.getImagesList().get(0).getImageShow());
                        ImageView pic2 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic2);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(1), "gameBean.data.imagesList[1]");
                        GlideUtils.loadImage(pic2, data.getHrefPrefix() + data.getImagesList().get(1).getImageShow());
                        ImageView pic3 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic3);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(2), "gameBean.data.imagesList[2]");
                        GlideUtils.loadImage(pic3, data.getHrefPrefix() + data.getImagesList().get(2).getImageShow());
                        ImageView pic4 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic4);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(3), "gameBean.data.imagesList[3]");
                        GlideUtils.loadImage(pic4, data.getHrefPrefix() + data.getImagesList().get(3).getImageShow());
                        // all four choices start with the first image's blurred picture
                        ImageView choice1 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(choice1, data.getHrefPrefix() + data.getImagesList().get(0).getImageBlur());
                        ImageView choice2 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(choice2, data.getHrefPrefix() + data.getImagesList().get(0).getImageBlur());
                        ImageView choice3 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(choice3, data.getHrefPrefix() + data.getImagesList().get(0).getImageBlur());
                        ImageView choice4 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(choice4, data.getHrefPrefix() + data.getImagesList().get(0).getImageBlur());
                        // Each xzN_pic shows the plain image of imagesList entry N - 1.
                        ImageView choicePic = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1_pic);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(0), "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(choicePic, data.getHrefPrefix() + data.getImagesList().get(0).getImage());
                        choicePic = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2_pic);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(1), "gameBean.data.imagesList[1]");
                        GlideUtils.loadImage(choicePic, data.getHrefPrefix() + data.getImagesList().get(1).getImage());
                        choicePic = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3_pic);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(2), "gameBean.data.imagesList[2]");
                        GlideUtils.loadImage(choicePic, data.getHrefPrefix() + data.getImagesList().get(2).getImage());
                        choicePic = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4_pic);
                        data = BBDW4_5Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Intrinsics.checkExpressionValueIsNotNull(data.getImagesList().get(3), "gameBean.data.imagesList[3]");
                        GlideUtils.loadImage(choicePic, data.getHrefPrefix() + data.getImagesList().get(3).getImage());
                        // Slot 1 focus handling: on focus it loads entry 0's focus image and the
                        // finger gif on xz1_sz; on losing focus it removes the finger and restores
                        // entry 0's blurred image.
                        choice1 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(choice1, "bbdw4_5_xz1");
                        choice1.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    ImageView choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1);
                                    GameListResponse2.GameInfo focusData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(focusData, "gameBean.data");
                                    Intrinsics.checkExpressionValueIsNotNull(focusData.getImagesList().get(0), "gameBean.data.imagesList[0]");
                                    GlideUtils.loadImage(choice, focusData.getHrefPrefix() + focusData.getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1_sz), ServerUrls.bbdwFingerGif);
                                } else {
                                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1_sz)).setImageBitmap(null);
                                    ImageView choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz1);
                                    GameListResponse2.GameInfo blurData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(blurData, "gameBean.data");
                                    Intrinsics.checkExpressionValueIsNotNull(blurData.getImagesList().get(0), "gameBean.data.imagesList[0]");
                                    GlideUtils.loadImage(choice, blurData.getHrefPrefix() + blurData.getImagesList().get(0).getImageBlur());
                                }

                            }
                        }));
                        choice2 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(choice2, "bbdw4_5_xz2");
                        // Slot 2 works like slot 1, but both its focus and its blurred images come
                        // from entry 1.
                        choice2.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView choice;
                                StringBuilder builder;
                                Object imageName;
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2_sz), ServerUrls.bbdwFingerGif);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo focusData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(focusData, "gameBean.data");
                                    builder.append(focusData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(focusData.getImagesList().get(1), "gameBean.data.imagesList[1]");
                                    imageName = focusData.getImagesList().get(1).getImageFocus();
                                } else {
                                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2_sz)).setImageBitmap(null);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo blurData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(blurData, "gameBean.data");
                                    builder.append(blurData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(blurData.getImagesList().get(1), "gameBean.data.imagesList[1]");
                                    imageName = blurData.getImagesList().get(1).getImageBlur();
                                }

                                GlideUtils.loadImage(choice, builder.append(imageName).toString());
                            }
                        }));
                        choice3 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(choice3, "bbdw4_5_xz3");
                        // Slot 3 uses entry 2 for both its focus and its blurred images.
                        choice3.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView choice;
                                StringBuilder builder;
                                Object imageName;
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3_sz), ServerUrls.bbdwFingerGif);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo focusData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(focusData, "gameBean.data");
                                    builder.append(focusData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(focusData.getImagesList().get(2), "gameBean.data.imagesList[2]");
                                    imageName = focusData.getImagesList().get(2).getImageFocus();
                                } else {
                                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3_sz)).setImageBitmap(null);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo blurData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(blurData, "gameBean.data");
                                    builder.append(blurData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(blurData.getImagesList().get(2), "gameBean.data.imagesList[2]");
                                    imageName = blurData.getImagesList().get(2).getImageBlur();
                                }

                                GlideUtils.loadImage(choice, builder.append(imageName).toString());
                            }
                        }));
                        choice4 = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(choice4, "bbdw4_5_xz4");
                        // Slot 4 uses entry 3 for both its focus and its blurred images.
                        choice4.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView choice;
                                StringBuilder builder;
                                Object imageName;
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4_sz), ServerUrls.bbdwFingerGif);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo focusData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(focusData, "gameBean.data");
                                    builder.append(focusData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(focusData.getImagesList().get(3), "gameBean.data.imagesList[3]");
                                    imageName = focusData.getImagesList().get(3).getImageFocus();
                                } else {
                                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4_sz)).setImageBitmap(null);
                                    choice = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2.GameInfo blurData = BBDW4_5Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(blurData, "gameBean.data");
                                    builder.append(blurData.getHrefPrefix());
                                    Intrinsics.checkExpressionValueIsNotNull(blurData.getImagesList().get(3), "gameBean.data.imagesList[3]");
                                    imageName = blurData.getImagesList().get(3).getImageBlur();
                                }

                                GlideUtils.loadImage(choice, builder.append(imageName).toString());
                            }
                        }));
                        // Success path. Returning here skips the finish call that ends both
                        // failure branches.
                        return;
                    }

                    ToastUtils.showMessage(BBDW4_5Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached from both the null-body and the non-200 branches.
                BBDW4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse failure shows error 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                BBDW4_5Activity.this.finish();
            }
        }));
    }

    /**
     * Hides the four position pictures and starts a timer that blinks the marker of the current
     * step.
     */
    private final void startBlink() {
        // 9,000,000 ms at 500 ms ticks is 2.5 hours, up to 18,000 ticks. onFinish does nothing, so
        // the blinking simply stops after that.
        final long mMillisUntilFinished = 9000000L;
        final long mCountdownInterval = 500L;

        ((ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_pic1)).setImageBitmap(null);
        ((ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_pic2)).setImageBitmap(null);
        ((ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_pic3)).setImageBitmap(null);
        ((ImageView)this.findCachedView(ResourceIds.Id.bbdw4_5_pic4)).setImageBitmap(null);
        // Mutable holder, because the anonymous timer cannot reassign a captured local variable.
        final Ref.BooleanRef visible = new Ref.BooleanRef();
        visible.element = true;
        // Cancels any earlier timer so two timers do not toggle the same markers out of phase.
        if(this.blinkTimer != null) {
            this.blinkTimer.cancel();
        }

        // toggles the marker of the current step on and off every tick
        this.blinkTimer = (new CountDownTimer(mMillisUntilFinished, mCountdownInterval) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Starts true, so the first tick flips it to false and clears the markers, and the
                // next tick draws one. The marker is then on for one 500 ms interval and off for
                // the next.
                visible.element = !visible.element;
                // Clears all four markers, not just the current one, so the old marker vanishes
                // once step has advanced.
                if(!visible.element) {
                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic1_q)).setImageBitmap(null);
                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic2_q)).setImageBitmap(null);
                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic3_q)).setImageBitmap(null);
                    ((ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic4_q)).setImageBitmap(null);
                } else {
                    ImageView marker;
                    // Reads step on each tick, so the marker moves on the tick after showCorrect
                    // raises it. A step outside 1..4 draws nothing.
                    switch(BBDW4_5Activity.this.step) {
                        case 1:
                            marker = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic1_q);
                            break;
                        case 2:
                            marker = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic2_q);
                            break;
                        case 3:
                            marker = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic3_q);
                            break;
                        case 4:
                            marker = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.bbdw4_5_pic4_q);
                            break;
                        default:
                            return;
                    }

                    GlideUtils.loadImage(marker, ServerUrls.bbdw45FocusImage);
                }

            }
        }).start();
    }

    /**
     * Penalises a wrong answer and shows the error gif on the slot's overlay. step is unchanged,
     * so the player retries the same position.
     */
    private final void showWrong(final ImageView imageView) {
        // Worked values: 100, 95, …, 65, then 60. The score after k wrong answers is max(60, 100 -
        // 5k), so the floor is reached after eight wrong answers.
        if(this.score > 60) {
            this.score -= 5;
        }

        this.playMusic((new StringBuilder()).append("").append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.bbdwErrorGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                BBDW4_5Activity.this.voiceEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Plays the correct voice and success gif. One second later it either moves to the next
     * position or ends the game.
     */
    private final void showCorrect(final ImageView imageView) {
        this.playMusic((new StringBuilder()).append("").append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.bbdwSuccessGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // Step 4 is the last position. The timers stop, finished is set so the next center
                // press closes, and the score goes to finishGame, the result picture and the score
                // text. voiceEnabled stays false, and finished is tested first on the next press
                // in any case.
                if(BBDW4_5Activity.this.step == 4) {
                    if(BBDW4_5Activity.this.countdownTimer != null) {
                        BBDW4_5Activity.this.countdownTimer.cancel();
                    }

                    if(BBDW4_5Activity.this.blinkTimer != null) {
                        BBDW4_5Activity.this.blinkTimer.cancel();
                    }

                    BBDW4_5Activity.this.finished = true;
                    BBDW4_5Activity.this.finishGame(BBDW4_5Activity.this.score);
                    ImageView guize = (ImageView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data = BBDW4_5Activity.this.gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImagesFocus());
                    TextView scoreView = (TextView)BBDW4_5Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(BBDW4_5Activity.this.score));
                    BBDW4_5Activity.this.playMusic((new StringBuilder()).append("").append(BBDW4_5Activity.this.gameBean.getData().getHrefPrefix()).append(BBDW4_5Activity.this.gameBean.getData().getVoiceSuccess()).toString());
                } else {
                    // Moves to the next position and allows input again. The blink marker follows
                    // on its next tick.
                    ++BBDW4_5Activity.this.step;
                    BBDW4_5Activity.this.voiceEnabled = true;
                }

            }
        }), 1000L);
    }

    // compares the chosen image with the one expected at the current step
    private final void checkAnswer(int index, ImageView imageView) {
        // Counts every judged press, right or wrong. The first-play block in onKeyDown resets it
        // to zero.
        ++this.answerCount;
        GameListResponse2.GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        ArrayList<Integer> order = this.imageOrder;
        if(order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // The focused slot index reads imagesList directly, matching the fixed list order in
        // which the choice views load their images.
        GameListResponse2.GameInfo.GameImage chosen = imagesList.get(index);
        Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[list[i]]");
        // For example, at step 3 with slot 1 focused, entry 0's seq is compared with entry 2's
        // seq. Slot N matches step N unless seq values repeat in the list.
        Object chosenSeq = chosen.getSeq();
        GameListResponse2.GameInfo.GameImage expected = this.gameBean.getData().getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(expected, "gameBean.data.imagesList[setp-1]");
        // Intrinsics.areEqual is a null-safe equals, so two null seq values also count as a match.
        if(Intrinsics.areEqual(chosenSeq, expected.getSeq())) {
            this.showCorrect(imageView);
        } else {
            this.showWrong(imageView);
        }

    }
}
