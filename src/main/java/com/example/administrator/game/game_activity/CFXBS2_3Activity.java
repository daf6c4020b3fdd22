/*
 * Runs a four-round claw game driven by a TV remote: loadGame fetches the game by the bundle's id,
 * fills four slots with blurred images and shows one target image per step. Left/right move a
 * cursor across the slots, and centre either dismisses the rule overlay or drops the claw through
 * startCountdown. The drop animation ends by comparing the cursor slot with the shuffled answer
 * order in list, then hands off to onCorrectAnswer or onWrongAnswer. Shared flags (locked,
 * canCheck, guizeFocused, gameOver) gate which key presses take effect while timers and delayed
 * runnables are still running.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds all round state in fields that the key handler, the network callback, the timers and the
 * posted runnables mutate on the main thread.
 */
public final class CFXBS2_3Activity extends BaseGameActivity {
    /**
     * Current round, 1 to 4; step-1 indexes list to find which slot holds the target for this
     * round.
     */
    private int step = 1;
    /**
     * Only the most recent claw animation is kept here, so each new animation cancels the previous
     * one and onDestroy can stop it.
     */
    private CountDownTimer timer;
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of slot indices 0..3, one per round; because it is a permutation, each
     * slot is the answer exactly once over four rounds.
     */
    private ArrayList<Integer> list;
    /**
     * Slot views in the fixed order pic11..pic14, so index i here matches cursor position i+1 and
     * image i of the images list.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Cursor slot, 1 to 4, kept in that range by the left/right checks in onKeyDown.
     */
    private int position = 1;
    /**
     * True while the claw is moving; blocks cursor moves so the checked slot cannot change
     * mid-animation.
     */
    private boolean locked;
    private ThreadLocalRandom random;
    private boolean gameOver;
    private boolean restart;
    /**
     * True while the rule overlay is showing; the next centre press only dismisses it instead of
     * dropping the claw.
     */
    private boolean guizeFocused = true;
    private ConstraintLayout.LayoutParams cursorParams;
    private boolean firstRun = true;
    /**
     * Cleared on each accepted drop and set again only when the round's animation finishes, so
     * repeated centre presses cannot start overlapping drops.
     */
    private boolean canCheck = true;
    /**
     * Starts at 100 and is lowered by onWrongAnswer, never below 60.
     */
    private int score = 100;
    private ConstraintLayout.LayoutParams xz1Pic1Params;
    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    private HashMap viewCache;

    public final void setCursorParams(ConstraintLayout.LayoutParams params) {
        this.cursorParams = params;
    }

    public final ConstraintLayout.LayoutParams getXz1Pic1Params() {
        return this.xz1Pic1Params;
    }

    public final void setXz1Pic1Params(ConstraintLayout.LayoutParams params) {
        this.xz1Pic1Params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_cfxbs2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a running animation from calling back into views after the
        // activity is gone.
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        switch (keyCode) {
            // Left and right return true even when ignored, so the key is consumed rather than
            // passed to super.
            case KeyEvent.KEYCODE_DPAD_LEFT:  // 21
                // The lower bound 1 and the locked check keep the cursor in range and still during
                // the claw animation.
                if (this.position > 1 && !this.locked) {
                    --this.position;
                    this.updateCursor();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:  // 22
                if (this.position < 4 && !this.locked) {
                    ++this.position;
                    this.updateCursor();
                }
                return true;
            // Centre falls through to super.onKeyDown after the branches below; which branch runs
            // depends on the flags in priority order.
            case KeyEvent.KEYCODE_DPAD_CENTER:  // 23
                if (this.gameOver) {
                    this.finish();
                } else if (this.restart) {
                    this.restart = false;
                    this.guizeFocused = true;
                    this.firstRun = true;
                    this.step = 1;
                    this.loadGame();
                } else if (this.guizeFocused) {
                    // Only the first dismissal of the rules starts the timing and answer count, so
                    // reopening the rules later does not reset them.
                    if (this.firstRun) {
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstRun = false;
                    }

                    // canCheck is re-armed here because onEnterPressed leaves it false when it
                    // reopens the rules.
                    this.canCheck = true;
                    this.guizeFocused = false;
                    ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    this.mediaPlayer.stop();
                } else {
                    ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canCheck turns the press into a single drop; it is set back to true only
                    // after the result animation ends.
                    if (this.canCheck) {
                        this.canCheck = false;
                        this.onEnterPressed();
                    }
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private final void loadGame() {
        // A missing bundle falls back to id 0 and the request is still sent.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null?bundle.getInt("id"):0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Three outcomes: a null body shows error message 1, a non-200 code shows the
                // server's message, and both then fall through to finish; only the success path
                // returns early and keeps the activity open.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    CFXBS2_3Activity.this.gameBean = body;
                    if (CFXBS2_3Activity.this.gameBean.getCode() == 200) {
                        // Fresh order for the four answers; shuffled below so the target sequence
                        // differs on each load.
                        CFXBS2_3Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        CFXBS2_3Activity activity = CFXBS2_3Activity.this;
                        ImageView[] views = new ImageView[4];
                        ImageView view = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic11);
                        Intrinsics.checkExpressionValueIsNotNull(view, "cfxbs2_3_pic11");
                        views[0] = view;
                        view = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic12);
                        Intrinsics.checkExpressionValueIsNotNull(view, "cfxbs2_3_pic12");
                        views[1] = view;
                        view = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic13);
                        Intrinsics.checkExpressionValueIsNotNull(view, "cfxbs2_3_pic13");
                        views[2] = view;
                        view = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic14);
                        Intrinsics.checkExpressionValueIsNotNull(view, "cfxbs2_3_pic14");
                        views[3] = view;
                        activity.ivList = CollectionsKt.arrayListOf(views);
                        Collections.shuffle((List)CFXBS2_3Activity.this.list);
                        GameListResponse2.GameInfo data = CFXBS2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // Shuffles the list returned by getImagesList so the slot contents vary
                        // per load; the code below reads indices 0 to 3, so at least four entries
                        // are required.
                        Collections.shuffle((List) data.getImagesList());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleImage);
                        // Plays the intro voice now and the rule voice 1.5 s later, but only if
                        // the player has not dismissed the rules by then.
                        CFXBS2_3Activity.this.playMusic(CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (CFXBS2_3Activity.this.guizeFocused) {
                                    CFXBS2_3Activity.this.playMusic(CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ImageView guizePic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guizePic, "guize_pic");
                        // Swaps the rules button between its normal and focused image as focus
                        // moves on and off it.
                        guizePic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleImage);
                                }

                            }
                        }));
                        // These params objects are kept and mutated in place by updateCursor and
                        // the claw timers, then re-applied with setLayoutParams to move the cursor
                        // and resize the stick.
                        CFXBS2_3Activity.this.cursorParams = (ConstraintLayout.LayoutParams)((ImageView)findCachedView(ResourceIds.Id.cfxbs2_3_xz1)).getLayoutParams();
                        CFXBS2_3Activity.this.xz1Pic1Params = (ConstraintLayout.LayoutParams)((ImageView)findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1)).getLayoutParams();
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic2), ServerUrls.cfxbs23BgMinJpg);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1), ServerUrls.cfxbs23Stick0Image);
                        GlideUtils.setViewBackground(((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1)), ServerUrls.cfxbs23Stick1Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2), ServerUrls.cfxbs23Claw0Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz), ServerUrls.cfxbsFingerGif);
                        // Slot i shows blurred image i, so the slot that matches round step is
                        // list[step-1], the same index used by showStepImage.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic11), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic12), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic13), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_pic14), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesList().get(3).getImageBlur());
                        ImageView cursor = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(cursor, "cfxbs2_3_xz1");
                        // The pointing-finger animation is shown only while the cursor has focus,
                        // for example after updateCursor requests it.
                        cursor.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz), ServerUrls.cfxbsFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Shows the first target; from here the game waits for key presses.
                        CFXBS2_3Activity.this.showStepImage();
                        return;
                    } else {
                        ToastUtils.showMessage(CFXBS2_3Activity.this.gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                CFXBS2_3Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                CFXBS2_3Activity.this.finish();
            }
        }));
    }

    /**
     * Clears the previous round's highlighted image and shows the target for the current step,
     * image list[step-1]; for example with list [2,0,3,1] and step 1 the target is image 2, which
     * sits in slot pic13.
     */
    private final void showStepImage() {
        ((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3)).setImageBitmap(null);
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_pic1),  this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.list.get(this.step-1)).getImage());
    }

    /**
     * Requesting focus on the cursor first moves focus off the rules button, so onEnterPressed
     * will treat the next centre press as a drop.
     */
    private final void updateCursor() {
        ((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1)).requestFocus();
        int margin = 0;
        // Right margins in dp for slots 1 to 4; neighbouring slots are 130 dp apart, and position
        // 1 uses the largest margin.
        switch(this.position) {
            case 1:
                margin = 460;
                break;
            case 2:
                margin = 330;
                break;
            case 3:
                margin = 200;
                break;
            case 4:
                margin = 70;
        }

        // Re-setting the mutated params below is what triggers the relayout that moves the cursor.
        if(cursorParams!=null){
            cursorParams.rightMargin = ScreenUtils.dpToPxInt(margin);
        }
        ImageView cursor = (ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1);
        Intrinsics.checkExpressionValueIsNotNull(cursor, "cfxbs2_3_xz1");
        cursor.setLayoutParams((ViewGroup.LayoutParams)this.cursorParams);
    }

    /**
     * Decides from the focused view: the rules button reopens the rule overlay and voice, and
     * anything else counts as an answer attempt and drops the claw.
     */
    private final void onEnterPressed() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        if(focusView.getId() == R.id.guize_pic) {
            this.guizeFocused = true;
            GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        } else {
            // Counts each drop, correct or not, before the animation starts.
            this.answerCount++;
            startCountdown();
        }

    }

    // Lowers the claw over 1.7 s, then checks the slot under the cursor.
    private final void startCountdown() {
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2), ServerUrls.cfxbs23Claw1Image);
        this.locked = true;
        if(timer!=null){
            timer.cancel();
        }

        this.timer = (new CountDownTimer(1700L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The stick grows by 11.3 dp per elapsed 100 ms; the long division floors the step
                // count, so the first tick at about 1700 ms left gives 50 dp, and near 100 ms left
                // (16 steps) it gives 50 + 180.8, cast to 230 dp.
                double heightSize = 50 + (double) ((1700L - millisUntilFinished) / 100) * 11.3;
                Log.e("hehe", "millisUntilFinished =  " + millisUntilFinished +"    "+heightSize);
                if(xz1Pic1Params!=null){
                    xz1Pic1Params.height = ScreenUtils.dpToPxInt((int) heightSize);
                }
                ImageView stick = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                Intrinsics.checkExpressionValueIsNotNull(stick, "cfxbs2_3_xz1_pic1");
                stick.setLayoutParams((ViewGroup.LayoutParams)xz1Pic1Params);
            }

            @Override
            public void onFinish() {
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2),  ServerUrls.cfxbs23Claw0Image);
                // position is 1-based and the answer in list is a 0-based slot index; for example
                // with the cursor on slot 3 and list[step-1] equal to 2 this is a hit.
                int index = CFXBS2_3Activity.this.position-1;
                Integer answer = CFXBS2_3Activity.this.list.get(CFXBS2_3Activity.this.step -1);
                if(answer != null && index == answer.intValue()) {

                    // Clears the hit slot and shows its focused image, as though the claw had
                    // picked it up.
                    CFXBS2_3Activity.this.ivList.get(CFXBS2_3Activity.this.position-1).setImageBitmap(null);
                    ImageView focusImage = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3);
                    Integer current = CFXBS2_3Activity.this.list.get(CFXBS2_3Activity.this.step -1);
                    Intrinsics.checkExpressionValueIsNotNull(current, "list[setp-1]");
                    GlideUtils.loadImage(focusImage, CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesList().get(current.intValue()).getImageFocus());
                    if(timer!=null){
                        timer.cancel();
                    }
                    // Raises the stick with the same 11.3 dp per 100 ms but driven by time
                    // remaining, so it shrinks from about 230 dp back toward 50 dp.
                    timer = (new CountDownTimer(1700L, 100L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if(xz1Pic1Params!=null){
                                xz1Pic1Params.height = ScreenUtils.dpToPxInt((int) (50 + (double) (millisUntilFinished / 100) * 11.3));
                            }
                            ImageView stick = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                            Intrinsics.checkExpressionValueIsNotNull(stick, "cfxbs2_3_xz1_pic1");
                            stick.setLayoutParams((ViewGroup.LayoutParams)xz1Pic1Params);
                        }

                        @Override
                        public void onFinish() {
                            // Snaps the height to exactly 50 dp, because the last tick may not
                            // land on zero remaining time.
                            if(xz1Pic1Params!=null){
                                xz1Pic1Params.height = ScreenUtils.dpToPxInt(50);
                            }
                            ImageView stick = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                            Intrinsics.checkExpressionValueIsNotNull(stick, "cfxbs2_3_xz1_pic1");
                            stick.setLayoutParams((ViewGroup.LayoutParams)xz1Pic1Params);
                            ((ImageView)findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3)).setImageBitmap(null);
                            // locked stays true until onCorrectAnswer decides between the next
                            // round and the end of the game.
                            CFXBS2_3Activity.this.onCorrectAnswer();
                        }
                    }).start();
                } else {
                    CFXBS2_3Activity.this.onWrongAnswer();
                }

            }
        }).start();
    }

    /**
     * Shows the success overlay and plays the correct voice, then after one second either advances
     * to the next round or, on the fourth, ends the game.
     */
    private final void onCorrectAnswer() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsSuccessFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);

                // Step 4 is the last round because list holds four answers; reading list[step-1]
                // past it would go out of range.
                if(CFXBS2_3Activity.this.step == 4) {
                    if(timer!=null){
                        timer.cancel();
                    }
                    CFXBS2_3Activity.this.gameOver = true;
                    // The score reported here is the one onWrongAnswer has reduced; gameOver makes
                    // the next centre press close the activity.
                    CFXBS2_3Activity.this.finishGame(CFXBS2_3Activity.this.score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(CFXBS2_3Activity.this.score));
                    CFXBS2_3Activity.this.playMusic(CFXBS2_3Activity.this.gameBean.getData().getHrefPrefix() + CFXBS2_3Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-arms the centre key and cursor only after the next target is on screen.
                    CFXBS2_3Activity.this.canCheck = true;
                    ++CFXBS2_3Activity.this.step;
                    CFXBS2_3Activity.this.showStepImage();
                    CFXBS2_3Activity.this.locked = false;
                }

            }
        }), 1000L);
    }

    /**
     * Deducts 5 per miss while the score is above 60, so it goes 100, 95, …, 65, 60 and then stays
     * at 60.
     */
    private final void onWrongAnswer() {
        if(score>60){
            score = score - 5;
        }
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsErrorFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                if(timer!=null){
                    timer.cancel();
                }
                timer = (new CountDownTimer(1700L, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(xz1Pic1Params!=null){
                            xz1Pic1Params.height = ScreenUtils.dpToPxInt((int) (50 + (double) (millisUntilFinished / 100) * 11.3));
                        }
                        ImageView stick = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(stick, "cfxbs2_3_xz1_pic1");
                        stick.setLayoutParams((ViewGroup.LayoutParams)xz1Pic1Params);
                    }

                    @Override
                    public void onFinish() {
                        if(xz1Pic1Params!=null){
                            xz1Pic1Params.height = ScreenUtils.dpToPxInt(50);
                        }
                        ImageView stick = (ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(stick, "cfxbs2_3_xz1_pic1");
                        stick.setLayoutParams((ViewGroup.LayoutParams)xz1Pic1Params);
                        ((ImageView) findCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);
                        // Only once the stick is back at 50 dp does the player get the cursor and
                        // centre key back for another try at the same step.
                        CFXBS2_3Activity.this.canCheck = true;
                        CFXBS2_3Activity.this.locked = false;
                    }
                }).start();

            }
        }), 1000L);
    }

    /**
     * Looks a view up once and reuses it; a null result is stored too, but since get returns null
     * for it, the lookup simply runs again next time.
     */
    public View findCachedView(int id) {
        if(viewCache == null){
            viewCache = new HashMap();
        }
        View view =(View)viewCache.get(id);
        if(view == null){
            view = findViewById(id);
            viewCache.put(id,view);
        }
        return view;
    }
}
