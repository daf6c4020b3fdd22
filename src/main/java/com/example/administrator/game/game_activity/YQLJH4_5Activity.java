/*
 * Runs a four-stage quiz driven by the remote's centre key. onCreate sets the layout and calls
 * loadGameData, which posts the game id to the server, parses the reply into gameBean, loads every
 * image and registers the focus listeners. Each centre press in onKeyDown is routed by the shared
 * flags finished, restartPending and guideActive; otherwise handleFocus reads the focused view and
 * passes an option index to checkAnswer. checkAnswer compares that index with the fixed answer for
 * the current stage and calls playCorrectFeedback or playWrongFeedback, whose one-second delayed
 * runnables reopen input and, on a correct answer, advance stage and redraw through refreshSlots.
 * No answer is judged until gameBean has been loaded.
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Four-stage game driven by the remote's centre key: a guide screen, then one question per stage,
 * with the score and result shown after stage 4. Same rules as the 3_4 screen with another answer order.
 */
public final class YQLJH4_5Activity extends BaseGameActivity {
    /**
     * Parsed server reply. It is null until the first successful load and is replaced on each
     * reload, and every image and voice path after that is built from it.
     */
    private GameListResponse2 gameBean;
    private ArrayList<Integer> positionList;
    /**
     * Checked for null before it is cancelled, which only happens when stage 4 is solved.
     */
    private CountDownTimer timer;
    /**
     * Starts true, so the first centre press only dismisses the rules image. handleFocus sets it
     * again when the rules button is pressed.
     */
    private boolean guideActive = true;
    /**
     * Makes the guide dismissal reset answerCount and the start time only once per load. The
     * restart branch sets it back to true.
     */
    private boolean firstRound = true;
    /**
     * When true, the next centre press resets the stage flags and reloads the data instead of
     * being judged.
     */
    private boolean restartPending;
    /**
     * Valid range is 1..4. refreshSlots and checkAnswer only handle those values, and reaching 4
     * ends the game.
     */
    private int stage = 1;
    /**
     * Set only when stage 4 is answered correctly. From then on every centre press closes the
     * activity.
     */
    private boolean finished;
    private int step = 1;
    /**
     * Gate that stops a second centre press from being judged while the one-second feedback delay
     * is still running. It is cleared on press and set again when the delayed runnable finishes.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60; see playWrongFeedback.
     */
    private int score = 100;
    /**
     * Raw map from layout id to view, created and filled only by findCachedView.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;

    /**
     * setContentView must run before loadGameData, so that the views the network callback looks up
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yqljh3_4);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Typical run: the first press dismisses the guide and focuses option 1, later presses are
     * judged through handleFocus, and the press after the fourth correct stage closes the screen.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is declared non-null, and this check throws if a null one arrives.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // 23 is KeyEvent.KEYCODE_DPAD_CENTER. All other keys go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branch order matters. A finished game closes on any press, a pending restart
            // reloads everything, and the guide screen is dismissed before a press can count as an
            // answer.
            if (finished) {
                // finish is requested, but the method still falls through to super.onKeyDown
                // below.
                finish();
            } else if (restartPending) {
                // The guide and first-round flags are raised again, so the reloaded round starts
                // on the rules screen and the next dismissal resets the count.
                restartPending = false;
                guideActive = true;
                firstRound = true;
                stage = 1;
                // Reloading fetches the game data again, reshuffles it and re-registers the focus
                // listeners. stage must already be back to 1 so that refreshSlots draws the first
                // row.
                loadGameData();
            } else if (guideActive) {
                ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1)).requestFocus();
                // 第一轮时重置计数并开始计时
                if (firstRound) {answerCount = 0;resetStartTime();
                    // Cleared right after the reset, so dismissing the guide later in the same
                    // load does not restart the count or the clock.
                    firstRound = false;
                }
                // Reopened here because a press on the rules button leaves canAnswer false in
                // handleFocus. Dismissing the guide is what lets answers count again.
                canAnswer = true;
                guideActive = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rules narration so that it does not overlap the answer voices.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);

                // The gameBean check ignores presses that arrive before the server reply. Clearing
                // canAnswer before handleFocus means a press during the one-second feedback is
                // dropped.
                if (canAnswer && gameBean != null) {
                    canAnswer = false;
                    handleFocus();
                }
            }
        }
        // The event is always passed on, so the centre key still gets the base class's default
        // handling after the game logic.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the success overlay for one second, then either ends the game (stage 4) or moves to
     * the next stage. canAnswer stays false until the runnable runs, which blocks input during the
     * delay.
     */
    private final void playCorrectFeedback(final ImageView feedback) {
        // Every voice and image path from the server is the href prefix joined with a relative
        // path, and the same pattern is used throughout.
        this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect()));
        GlideUtils.loadImage(feedback, ServerUrls.yqljhSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The overlay is cleared before either branch, so it never stays over the next row
                // or the result screen.
                feedback.setImageBitmap(null);
                // Stage 4 is the last one. The timer is cancelled and finished is set, so the next
                // centre press closes the activity.
                if (stage == 4) {
                    // Example: stage 4 solved with a score of 85. The timer, if any, is cancelled,
                    // finished is set, finishGame gets 85 and the score view shows "85".
                    if (timer != null) {
                        timer.cancel();
                    }
                    finished = true;

                    // The score passed here is always between 60 and 100, because it only falls in
                    // steps of 5 from 100 and stops at 60.
                    finishGame(score);

                    // The result screen reuses the guide image view, filled with the focus image
                    // instead of the rules image.
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());

                    TextView score_view = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    score_view.setText(String.valueOf(score));

                    YQLJH4_5Activity.this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess()));
                } else {
                    // Input reopens only in the non-final branch. After stage 4, canAnswer stays
                    // false and the finished flag decides the next press.
                    canAnswer = true;
                    // stage is incremented before refreshSlots, so the markers move to the next
                    // row.
                    stage += 1;
                    // Redraws the markers for the new stage, while the solved row keeps its bloom
                    // and hint image.
                    refreshSlots();
                }
            }
        }, 1000L);
    }

    /**
     * A wrong answer costs 5 points, but only while the score is above 60. Example: 65 becomes 60,
     * and 60 stays 60, so the minimum is 60.
     */
    private final void playWrongFeedback(final ImageView feedback) {
        if (score > 60) {
            score -= 5;
        }
        // The error overlay goes on the same option view that the success overlay uses, so both
        // feedbacks share one clearing runnable pattern.
        GlideUtils.loadImage(feedback, ServerUrls.yqljhErrorFocusImage);
        this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError()));
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clearing the overlay is the only visual undo. No markers are redrawn because
                // stage did not change.
                feedback.setImageBitmap(null);
                // Only input is re-enabled. stage is unchanged, so the same question is asked
                // again.
                canAnswer = true;
            }
        }, 1000L);
    }

    // 根据传入的 id 请求游戏数据并解析
    private final void loadGameData() {
        // A missing "bundle" extra falls back to id 0, which is still sent to the server.
        int id;
        // getBundleExtra returns null when the launching intent carries no such extra, and the
        // fallback below covers that.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // getInt returns 0 when the bundle has no id key, which is the same value as the
            // missing-bundle case.
            id = bundle.getInt("id");
        } else {
            id = 0;
        }
        ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id)
                .execute((Callback) (new StringCallback() {
                    // Handles any reply the request delivers successfully. A null body shows error
                    // 1 and closes the activity.
                    @Override
                    public void onSuccess(Response<String> response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            // The whole body is parsed at once. Fields missing from the JSON stay
                            // null in the bean and only fail when they are read below.
                            GameListResponse2 games = gson.fromJson(response.body(), GameListResponse2.class);
                            // fromJson returns null for an empty body string, and this check
                            // throws in that case instead of failing later.
                            Intrinsics.checkExpressionValueIsNotNull(games, "gson.fromJson(response.b…), gameBeans::class.java)");
                            // Stored before any lookup below, because the rest of this callback
                            // reads the field rather than the local variable.
                            access$setGameBean$p(YQLJH4_5Activity.this, games);
                            // Any code other than 200 shows the server message and closes the
                            // activity.
                            if (gameBean.getCode() == 200) {
                                // The guide image is drawn over the board first. The options
                                // beneath are loaded but stay covered until the player dismisses
                                // it.
                                GlideUtils.loadImage((ImageView)YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());

                                // positionList is shuffled together with the image list, but
                                // neither checkAnswer nor handleFocus reads it. The correct option
                                // for each stage is fixed in checkAnswer.
                                access$setPositionList$p(YQLJH4_5Activity.this, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3}));
                                // Only element 0 of the shuffled list is used, so the shuffle
                                // picks which image set this round plays. The list must not be
                                // empty, or get(0) throws.
                                Collections.shuffle(gameBean.getData().getImagesList());
                                // The shuffled image list and positionList are reshuffled on every
                                // load, so a restart can pick a different image set.
                                Collections.shuffle(access$getPositionList$p(YQLJH4_5Activity.this));

                                // 动态加载图片
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                                // The background comes from the server, while the finger, flowers
                                // and rule button below come from fixed ServerUrls addresses.
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());

                                // Option 1 starts with the finger because it is the view that gets
                                // focus when the guide is dismissed.
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                                // Every row starts with a withered flower in column 3. checkAnswer
                                // swaps only the solved row's flower to a bloom.
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img13), ServerUrls.yqljhFlowerWitheredImage);
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img23), ServerUrls.yqljhFlowerWitheredImage);
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img33), ServerUrls.yqljhFlowerWitheredImage);
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img43), ServerUrls.yqljhFlowerWitheredImage);
                                // The rule button starts unfocused. Its listener below swaps in
                                // the focus image when it gains focus.
                                GlideUtils.loadImage((ImageView) YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.yqljhRuleImage);

                                GlideUtils.loadImage((ImageView)YQLJH4_5Activity.this.findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());

                                // Draws the markers for stage 1 on a fresh or restarted load,
                                // since both paths leave stage at 1.
                                refreshSlots();

                                // The first narration starts at once. The home narration in the
                                // runnable below may follow it after 1.5 seconds.
                                YQLJH4_5Activity.this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice()));
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // The home narration plays 1.5 s later only if the player
                                        // is still on the guide screen. A quick dismissal skips
                                        // it.
                                        if (!guideActive) {
                                        } else {

                                            // guideActive is read when the runnable runs, not when
                                            // it is posted, so a dismissal within 1.5 seconds
                                            // cancels this voice.
                                            YQLJH4_5Activity.this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome()));
                                        }
                                    }
                                }, 1500L);

                                // Listeners are set again on every successful load. A view holds
                                // only one focus listener, so a reload replaces them rather than
                                // adding more.
                                ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        // Both branches pick the same view. Only the image path
                                        // depends on focus.
                                        ImageView view = hasFocus ? (ImageView) findCachedView(ResourceIds.Id.guize_pic) : (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                        // Example: the rule button gains focus and gets the rule
                                        // focus image; when it loses focus it gets the plain rule
                                        // image back.
                                        String path = hasFocus ? ServerUrls.yqljhRuleFocusImage : ServerUrls.yqljhRuleImage;
                                        GlideUtils.loadImage(view, path);
                                    }
                                }));

                                imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1);
                                // These checks throw if the layout has no view with this id,
                                // before any listener is attached.
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz1");
                                // Each of the four option views shows the finger pointer while it
                                // has focus and clears it on blur, so only the focused option is
                                // marked.
                                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                                        } else {
                                            ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                // Option 2 gets the same finger-on-focus listener as option 1,
                                // differing only in the view id.
                                imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz2");
                                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz2), ServerUrls.yqljhFingerImage);
                                        } else {
                                            ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz2)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                // Option 3 follows the same pattern, so moving focus between
                                // options moves the finger with it.
                                imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz3");
                                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz3), ServerUrls.yqljhFingerImage);
                                        } else {
                                            ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz3)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                // Option 4 is the last listener registered. The four option
                                // listeners differ only in the view they update.
                                imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz4");
                                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz4), ServerUrls.yqljhFingerImage);
                                        } else {
                                            ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz4)).setImageBitmap(null);
                                        }
                                    }
                                }));
                            } else {
                                // A reply with a non-200 code was still parsed, so its message
                                // field is shown before closing.
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }

                        } else {
                            // showErrorMessage gets 1 on the empty-body path and 2 on the onError
                            // path, so the two failures can be told apart.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure closes the activity without touching gameBean or any
                        // of the game flags.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                }));
    }

    /**
     * Clears the flower and dog markers on all four rows, then draws them only on the row for the
     * current stage. Any stage outside 1..4 leaves every row empty.
     */
    private final void refreshSlots() {
        // Only columns 1 and 4 of each row are cleared. Columns 2 and 3, which hold the hint image
        // and the flower state, keep what earlier stages drew.
        ImageView slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img11);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img21);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img31);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img41);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img14);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img24);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img34);
        slot.setImageBitmap(null);
        slot = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img44);
        slot.setImageBitmap(null);
        // There is no default branch, so values outside 1..4 fall through silently.
        switch (stage) {
            // Example: after stage 1 is solved, stage becomes 2, so row 1 loses its flower and dog
            // and row 2 gets them, while row 1 keeps its bloom and hint.
            case 1:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img11), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img14), ServerUrls.yqljhDogImage);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img21), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img24), ServerUrls.yqljhDogImage);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img31), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img34), ServerUrls.yqljhDogImage);
                break;
            case 4:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img41), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img44), ServerUrls.yqljhDogImage);
        }
    }

    /**
     * Maps the focused view to an action. The rules button reopens the guide screen, and each
     * option xzN is judged as option index N-1. Any other focused view does nothing, and canAnswer
     * then stays false until the player returns to the guide screen.
     */
    private final void handleFocus() {
        // The focused view is found through the window's decor view, because the key arrives at
        // the activity rather than at the option view.
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        int id;
        ImageView imageView;
        // findFocus returns null when nothing in the window has focus, and this check throws in
        // that case.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing the centre key while the rules button is focused reopens the guide instead of
        // being judged as an answer.
        if (focusView.getId() == R.id.guize_pic) {
            // Returning to the guide screen means the next centre press dismisses it again,
            // through the guideActive branch in onKeyDown.
            guideActive = true;

            // Redraws the rules image over the board, as on first load, and plays the home
            // narration directly rather than after a delay.
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome()));
        } else {
            id = focusView.getId();
            int flowerIndex;
            // Option mapping: xz1 gives 0, xz2 gives 1, xz3 gives 2 and xz4 gives 3. Each passes
            // its own _succ view, which then shows the feedback overlay.
            if (id != R.id.yqljh2_3_xz1) {
                if (id == R.id.yqljh2_3_xz2) {
                    imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz2_succ");
                    checkAnswer(1, imageView);
                } else if (id == R.id.yqljh2_3_xz3) {
                    flowerIndex = 2;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz3_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz3_succ");
                    checkAnswer(flowerIndex, imageView);
                } else if (id == R.id.yqljh2_3_xz4) {
                    flowerIndex = 3;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz4_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz4_succ");
                    checkAnswer(flowerIndex, imageView);
                }
            } else {
                // Option 1 is handled in the outer else, but it follows the same pattern as the
                // other three options.
                flowerIndex = 0;
                imageView = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz1_succ");
                checkAnswer(flowerIndex, imageView);
            }
        }
    }

    // 每关只有一个正确选项，答对后显示对应图片
    private final void checkAnswer(int optionIndex, ImageView focusView) {
        // Every judged press is counted, right or wrong.
        answerCount++;
        ImageView succHint;
        // The correct option for each stage is fixed here: stage 1 is index 1, stage 2 is 3, stage
        // 3 is 0 and stage 4 is 2. The extra image shown comes from the same index of the first
        // entry's extra list, so that list needs at least 4 items.
        if (stage == 1 && optionIndex == 1) {
            // Example: on stage 1, focusing xz2 and pressing gives optionIndex 1, which matches.
            // Row 1 column 2 gets extra image 1, and column 3 blooms.
            succHint = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img12);
            GlideUtils.loadImage(succHint, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(1).getImage()));
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img13), ServerUrls.yqljhFlowerBloomImage);
            this.playCorrectFeedback(focusView);
            return;
        } else if (stage == 2 && optionIndex == 3) {
            // On stage 2 only xz4 (index 3) is right, and row 2 shows extra image 3.
            succHint = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img22);
            GlideUtils.loadImage(succHint, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(3).getImage()));
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img23), ServerUrls.yqljhFlowerBloomImage);
            this.playCorrectFeedback(focusView);
            return;
        } else if (stage == 3 && optionIndex == 0) {
            // On stage 3 only xz1 (index 0) is right, and row 3 shows extra image 0.
            succHint = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img32);
            GlideUtils.loadImage(succHint, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(0).getImage()));
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img33), ServerUrls.yqljhFlowerBloomImage);
            this.playCorrectFeedback(focusView);
            return;
        } else {
            // Any other pair is wrong, including a right index on the wrong stage such as index 1
            // on stage 2.
            if (stage == 4 && optionIndex == 2) {
                succHint = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img42);
                GlideUtils.loadImage(succHint, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(2).getImage()));
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img43), ServerUrls.yqljhFlowerBloomImage);
                this.playCorrectFeedback(focusView);
            } else {
                // The wrong path draws nothing on the board. Only the feedback overlay, the voice
                // and possibly the score change.
                this.playWrongFeedback(focusView);
            }

        }
    }

    // 缓存 findViewById 的结果
    public View findCachedView(int id) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) viewCache = new HashMap<Integer, View>();

        // Ids are boxed Integer keys, so each layout id has at most one entry in the cache.
        View view = (View) viewCache.get(id);
        // A null result from findViewById is stored too, so an id that is missing from the layout
        // is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        // May return null for an id that is not in the layout. Callers cast the result and use it
        // without a check.
        return view;
    }

    /**
     * Throws instead of returning null if the data has not loaded yet.
     */
    public static final GameListResponse2 access$getGameBean$p(YQLJH4_5Activity activity) {
        // Used by the network callback to store the bean. A read before the first successful load
        // throws rather than returning null.
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return bean;
    }

    /**
     * Read only once, right after the list is created and shuffled in loadGameData.
     */
    public static final ArrayList access$getPositionList$p(YQLJH4_5Activity activity) {
        ArrayList list = activity.positionList;
        // The exception message names "list", not the field.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        return list;
    }

    /**
     * Plain setter with no check, so it also accepts null.
     */
    public static final void access$setGameBean$p(YQLJH4_5Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    /**
     * Replaces the list on every successful load, so the shuffle that follows always works on a
     * fresh 0..3 list.
     */
    public static final void access$setPositionList$p(YQLJH4_5Activity activity, ArrayList list) {
        activity.positionList = list;
    }

}
