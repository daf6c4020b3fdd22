/*
 * Runs a five-step ordering game driven by the D-pad center key. It downloads a game definition,
 * shows seven shuffled option cards and five slots, and on each press checks whether the focused
 * card's seq is the one the current step expects. loadGame fetches the data, wires focus listeners
 * and calls refreshBoard to highlight the slot for step. onKeyDown routes center presses through
 * the rules overlay, restart and finished states; otherwise handleEnter maps the focused view to a
 * card position for onCardPicked. playCorrect and playWrong show a mark for one second, then
 * either advance step or reopen input through awaitingAnswer. A 90-second gameTimer, started when
 * the rules are first dismissed, ends the game with 0 points and arms restart.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class WJW5_6Activity extends BaseGameActivity {
    /**
     * Lazily created by findViewCached and keyed by view id, so each view is looked up with
     * findViewById at most once while that lookup finds it.
     */
    private HashMap viewCache;
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    private ArrayList<ImageView> picViews;
    private ArrayList<ImageView> szViews;
    /**
     * Current step, from 1 to 5; it selects both the seq value onCardPicked expects and the slot
     * refreshBoard highlights, and onKeyDown resets it to 1 on restart.
     */
    private int step = 1;
    private boolean timerActive;
    /**
     * Set when the 90-second timer runs out; the next center press then reloads the game instead
     * of taking an answer.
     */
    private boolean restart;
    /**
     * Set after the fifth correct pick; from then on a center press closes the activity.
     */
    private boolean finished;
    private ArrayList<Integer> indexList;
    private CountDownTimer gameTimer;

    /**
     * The seven option cards after shuffling; position N-1 backs the option view xzN in the focus
     * listeners and in handleEnter, so card order and view order must stay in step.
     */
    private ArrayList<GameInfo.GameImage> imageItems;
    private int round = 1;
    /**
     * True while the rules image covers the board; a center press in this state dismisses it
     * instead of answering, and the delayed home voice plays only while it is still true.
     */
    private boolean guizeActive = true;
    private CountDownTimer stepTimer;
    /**
     * Ensures the game timer, answerCount and start time are reset only on the first dismissal of
     * the rules in a game, not each time the rules are reopened from guize_pic.
     */
    private boolean firstRun = true;
    /**
     * Gate that lets one answer be handled at a time: onKeyDown clears it before handleEnter, and
     * it is set again only after the one-second feedback delay, so presses during that second are
     * ignored.
     */
    private boolean awaitingAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong pick down to a floor of 60; the final value is passed to
     * finishGame and shown in fenshu.
     */
    private int score = 100;

    /**
     * Restarts the 90-second countdown, first cancelling any running one so two timers never drive
     * the same text view or both call finishGame.
     */
    private void startTimer() {
        CountDownTimer timer = this.gameTimer;
        if (timer != null) {
            timer.cancel();
        }
        // 90000 ms total with a tick every 1000 ms, so the label counts down roughly once per
        // second.
        this.gameTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView tv = (TextView) WJW5_6Activity.this.findViewCached(Id.wjw5_6_time_tv);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv, "wjw5_6_time_tv");
                // Integer division truncates, e.g. 45500 ms remaining shows "45".
                tv.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // Arming restart here makes the next center press in onKeyDown rebuild the game
                // through loadGame rather than treat the press as an answer.
                restart = true;
                finishGame(0);
                // The step timer is stopped only if one exists, so a timeout leaves no other
                // countdown running.
                CountDownTimer timer = stepTimer;
                if (timer != null) {
                    timer.cancel();
                }

                timerActive = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                // Replaces the rules image area with the timeout picture; the guize view doubles
                // as the overlay for rules, timeout and success screens.
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_wjw5_6);
        this.random = ThreadLocalRandom.current();
        // Everything else, including view lists and listeners, is set up only after the game data
        // arrives in loadGame.
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown from calling onTick or onFinish, and with it
        // finishGame, after the activity is gone.
        CountDownTimer timer = this.gameTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private final void loadGame() {
        // The game id comes from the "bundle" extra; with no bundle the request is still sent with
        // id 0.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id;
        if (bundle != null) {
            id = bundle.getInt("id");
        } else {
            id = 0;
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            // Runs once the GET request completes; with a non-null body and code 200 it builds the
            // board and returns, and every other path shows a toast and closes the activity.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = response != null ? response.body() : null;
                if (body != null) {
                    // The body is read a second time here; it is the same object the null check
                    // above just passed.
                    gameBean = response != null ? response.body() : null;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gameBean, "response?.body()");
                    int code = gameBean.getCode();
                    // Only code 200 counts as a usable game; any other code shows the server's
                    // message and finishes.
                    if (code == 200) {
                        indexList = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
                        // Slot images and their marker overlays in step order, so index step-1 in
                        // both lists is the slot the current step fills.
                        picViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findViewCached(Id.wjw5_6_pic1), (ImageView) findViewCached(Id.wjw5_6_pic2), (ImageView) findViewCached(Id.wjw5_6_pic3), (ImageView) findViewCached(Id.wjw5_6_pic4), (ImageView) findViewCached(Id.wjw5_6_pic5)});
                        szViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findViewCached(Id.wjw5_6_pic1_sz), (ImageView) findViewCached(Id.wjw5_6_pic2_sz), (ImageView) findViewCached(Id.wjw5_6_pic3_sz), (ImageView) findViewCached(Id.wjw5_6_pic4_sz), (ImageView) findViewCached(Id.wjw5_6_pic5_sz)});
                        int i = 0;
                        // Makes all five slots and markers visible again; this matters on a
                        // restart, because onCardPicked hides each slot once it is answered
                        // correctly.
                        for (int last = picViews.size() - 1; i <= last; ++i) {
                            ((ImageView) picViews.get(i)).setVisibility(View.VISIBLE);
                            ((ImageView) szViews.get(i)).setVisibility(View.VISIBLE);
                        }

                        Collections.shuffle(indexList);
                        // Takes entries 0 to 6 of the image list, so the server must send at least
                        // seven images or get(…) throws before the board is shown.
                        imageItems = CollectionsKt.arrayListOf(new GameInfo.GameImage[]{gameBean.getData().getImagesList().get(0), gameBean.getData().getImagesList().get(1), gameBean.getData().getImagesList().get(2), gameBean.getData().getImagesList().get(3), gameBean.getData().getImagesList().get(4), gameBean.getData().getImagesList().get(5), gameBean.getData().getImagesList().get(6)});
                        // Shuffling changes which card sits behind each option view on every load,
                        // while each card keeps its own seq, so the expected answers stay fixed.
                        Collections.shuffle(imageItems);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        // Each option view xzN shows the image of imageItems[N-1], matching the
                        // index handleEnter later passes to onCardPicked.
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz1), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(0)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz2), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(1)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz3), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(2)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz4), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(3)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz5), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(4)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz6), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(5)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz7), gameBean.getData().getHrefPrefix() + ((GameInfo.GameImage) imageItems.get(6)).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_time_iv), ServerUrls.TIME_ICON_URL);
                        GameInfo data = gameBean.getData();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameInfo data1 = gameBean.getData();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        // Plays the intro voice at once; the home voice follows after 1.5 seconds
                        // in the runnable below.
                        playMusic(hrefPrefix + data1.getVoice());
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // If the player has already dismissed the rules within the
                                // 1.5-second delay, the home voice is skipped so it does not play
                                // over the game.
                                if (!guizeActive) {
                                    return;
                                }
                                GameInfo data = gameBean.getData();
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameInfo data1 = gameBean.getData();
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        // The rules button shows a focus picture only while focused and is cleared
                        // on blur; pressing center on it reopens the rules through handleEnter.
                        ImageView optionView = (ImageView) findViewCached(Id.guize_pic);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "guize_pic");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.guize_pic), ServerUrls.RULE_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        });
                        // Each option gets the same pattern: on focus it loads its card's enlarged
                        // imageShow into xzN_pic1 and a focus marker into xzN_sz, and on blur
                        // clears both, so only the focused option shows a preview.
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz1);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz1");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz1_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    // The check is on imageItems[0], the card behind xz1; the
                                    // other listeners use indexes 1 to 6 in the same way.
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(0), "lists[0]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(0)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz1_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz1_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz2);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz2");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz2_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(1), "lists[1]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(1)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz2_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz2_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz3);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz3");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz3_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(2), "lists[2]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(2)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz3_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz3_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz4);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz4");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz4_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(3), "lists[3]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(3)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz4_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz4_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz4_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz5);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz5");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz5_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(4), "lists[4]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(4)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz5_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz5_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz5_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz6);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz6");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz6_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(5), "lists[5]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(5)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz6_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz6_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz6_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        // Last of the seven option listeners; an eighth card would need its own
                        // view, listener and case in handleEnter.
                        optionView = (ImageView) findViewCached(Id.wjw5_6_xz7);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionView, "wjw5_6_xz7");
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView showView = (ImageView) findViewCached(Id.wjw5_6_xz7_pic1);
                                    GameInfo data = gameBean.getData();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    String hrefPrefix = data.getHrefPrefix();
                                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageItems.get(6), "lists[6]");
                                    GlideUtils.loadImage(showView, hrefPrefix + ((GameInfo.GameImage) imageItems.get(6)).getImageShow());
                                    GlideUtils.loadImage((ImageView) findViewCached(Id.wjw5_6_xz7_sz), ServerUrls.OPTION_FOCUS_URL);
                                } else {
                                    ((ImageView) findViewCached(Id.wjw5_6_xz7_pic1)).setImageBitmap(null);
                                    ((ImageView) findViewCached(Id.wjw5_6_xz7_sz)).setImageBitmap(null);
                                }

                            }
                        });
                        // Draws the slot row for step 1 so the first target is highlighted before
                        // any answer.
                        refreshBoard();
                        return;
                    } else {
                        // A non-200 response falls through to the finish() call below after
                        // showing the server message.
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    // A null body also falls through to finish(), so the activity never stays open
                    // without game data.
                    ToastUtils.showErrorMessage(1);
                }

                // Reached only on failure paths, because the success path returns early.
                WJW5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse errors close the activity after a toast, the same as a bad
                // response in onSuccess.
                ToastUtils.showErrorMessage(2);
                WJW5_6Activity.this.finish();
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center key is handled here; every other key, and the center key too, is still
        // passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After a completed game, the first center press leaves the activity.
            if (finished) {
                finish();
            } else if (restart) {
                // After a timeout, this resets the per-game state and calls loadGame again, which
                // re-fetches, reshuffles the cards and shows the rules; the timer restarts on the
                // next dismissal because firstRun is set again.
                restart = false;
                step = 1;
                score = 100;
                guizeActive = true;
                firstRun = true;
                loadGame();
            } else {
                // While the rules cover the board, a press dismisses them and moves focus to the
                // first option so the next press can answer.
                if (guizeActive) {
                    ((ImageView) findViewCached(Id.wjw5_6_xz1)).requestFocus();
                    // Only the first dismissal in a game starts the 90-second timer; reopening the
                    // rules later does not reset the countdown.
                    if (firstRun) {
                        startTimer();
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }

                    // Reopens answer input, since it may still be false after handleEnter took the
                    // guize_pic branch.
                    awaitingAnswer = true;
                    guizeActive = false;
                    ((ImageView) findViewCached(Id.guize)).setImageBitmap(null);
                    // Stops the rules voice that may still be playing when the player starts.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findViewCached(Id.guize)).setImageBitmap(null);
                    // Ignored while false, which covers the second of feedback after every pick
                    // and so blocks double answers.
                    if (this.awaitingAnswer) {
                        this.awaitingAnswer = false;
                        this.handleEnter();
                    }
                }
            }
        }

        // The result of super.onKeyDown is returned in every branch, so default key handling still
        // runs after the game logic.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resolves the view that currently holds focus and either reopens the rules or turns the
     * focused option into a card pick; onKeyDown calls it only with awaitingAnswer already
     * cleared.
     */
    private final void handleEnter() {
        Window window = this.getWindow();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Focus is read from the whole window, so this works for whichever option or button the
        // D-pad last moved to.
        View focusView = decorView.findFocus();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        int focusId = focusView.getId();
        GameInfo data;
        // Choosing the rules button shows the rules image and home voice again and sets
        // guizeActive, so the next center press goes through the dismissal branch in onKeyDown.
        if (focusId == R.id.guize_pic) {
            this.guizeActive = true;
            ImageView guizeView = (ImageView) this.findViewCached(Id.guize);
            StringBuilder builder = new StringBuilder();
            data = this.gameBean.getData();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder = builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guizeView, builder.append(data.getImages()).toString());
            builder = new StringBuilder();
            data = this.gameBean.getData();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder = builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            this.playMusic(builder.append(data.getVoiceHome()).toString());
        } else {
            ImageView succView;
            // Maps option view xzN to card position N-1 and its xzN_succ overlay, where the right
            // or wrong mark is drawn.
            switch (focusId) {
                case R.id.wjw5_6_xz1:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz1_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz1_succ");
                    this.onCardPicked(0, succView);
                    return;
                case R.id.wjw5_6_xz2:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz2_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz2_succ");
                    this.onCardPicked(1, succView);
                    return;
                case R.id.wjw5_6_xz3:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz3_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz3_succ");
                    // The third option leaves the switch and is handled by the call after it, with
                    // the same effect as the other cases using position 2.
                    break;
                case R.id.wjw5_6_xz4:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz4_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz4_succ");
                    this.onCardPicked(3, succView);
                    return;
                case R.id.wjw5_6_xz5:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz5_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz5_succ");
                    this.onCardPicked(4, succView);
                    return;
                case R.id.wjw5_6_xz6:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz6_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz6_succ");
                    this.onCardPicked(5, succView);
                    return;
                case R.id.wjw5_6_xz7:
                    succView = (ImageView) this.findViewCached(Id.wjw5_6_xz7_succ);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(succView, "wjw5_6_xz7_succ");
                    this.onCardPicked(6, succView);
                    return;
                // Focus on any other view does nothing here.
                default:
                    return;
            }

            this.onCardPicked(2, succView);
        }

    }

    // Each step expects the card whose seq matches that step's answer.
    private final void onCardPicked(int i, ImageView iv) {
        // Every pick, right or wrong, is counted in answerCount before it is judged.
        ++this.answerCount;
        // The expected seq values by step are 4, 6, 5, 2 and 1; a pick passes only if its seq
        // equals the value for the current step.
        if (this.step == 1) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.imageItems.get(i), "lists[i]");
            // seq is parsed as a double and truncated to int, so both "4" and "4.0" match 4.
            if ((int) Double.parseDouble(((GameInfo.GameImage) this.imageItems.get(i)).getSeq().toString()) == 4) {
                ((ImageView) (this.picViews.get(this.step - 1))).setVisibility(View.GONE);
                ((ImageView) this.szViews.get(this.step - 1)).setVisibility(View.GONE);
                this.playCorrect(iv);
                return;
            }
        }

        // Each block is reached only when the step matches and no earlier block returned, so at
        // most one comparison applies per pick.
        if (this.step == 2) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.imageItems.get(i), "lists[i]");
            if ((int) Double.parseDouble(((GameInfo.GameImage) this.imageItems.get(i)).getSeq().toString()) == 6) {
                ((ImageView) (this.picViews.get(this.step - 1))).setVisibility(View.GONE);
                ((ImageView) this.szViews.get(this.step - 1)).setVisibility(View.GONE);
                this.playCorrect(iv);
                return;
            }
        }

        // Example: at step 3, a card whose seq parses to 5 hides the third slot and marker and
        // goes to playCorrect.
        if (this.step == 3) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.imageItems.get(i), "lists[i]");
            if ((int) Double.parseDouble(((GameInfo.GameImage) this.imageItems.get(i)).getSeq().toString()) == 5) {
                ((ImageView) (this.picViews.get(this.step - 1))).setVisibility(View.GONE);
                ((ImageView) this.szViews.get(this.step - 1)).setVisibility(View.GONE);
                this.playCorrect(iv);
                return;
            }
        }

        // A card already placed stays selectable, but its seq no longer matches at this step, so
        // it counts as wrong.
        if (this.step == 4) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.imageItems.get(i), "lists[i]");
            if ((int) Double.parseDouble(((GameInfo.GameImage) this.imageItems.get(i)).getSeq().toString()) == 2) {
                ((ImageView) (this.picViews.get(this.step - 1))).setVisibility(View.GONE);
                ((ImageView) this.szViews.get(this.step - 1)).setVisibility(View.GONE);
                this.playCorrect(iv);
                return;
            }
        }

        // A match at step 5 leads to playCorrect ending the game rather than advancing.
        if (this.step == 5) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.imageItems.get(i), "lists[i]");
            if ((int) Double.parseDouble(((GameInfo.GameImage) this.imageItems.get(i)).getSeq().toString()) == 1) {
                ((ImageView) (this.picViews.get(this.step - 1))).setVisibility(View.GONE);
                ((ImageView) this.szViews.get(this.step - 1)).setVisibility(View.GONE);
                this.playCorrect(iv);
                return;
            }
        }

        // Reached for any pick whose seq does not match the current step, including a step outside
        // 1 to 5.
        this.playWrong(iv);
    }

    /**
     * Gives right-answer feedback on the picked option's overlay, then after one second either
     * ends the game at step 5 or advances to the next step.
     */
    private final void playCorrect(final ImageView targetView) {
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getVoiceCorrect()).toString());

        // The right mark is drawn on the option's succ overlay and removed again in the delayed
        // runnable below.
        GlideUtils.loadImage(targetView, ServerUrls.RIGHT_MARK_URL);

        Handler handler = new Handler();
        // The one-second delay keeps the mark visible; awaitingAnswer stays false until then, so
        // no other pick can be handled meanwhile.
        handler.postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                targetView.setImageBitmap(null);
                // Step 5 is the last slot, so its correct pick stops both timers and closes out
                // the game instead of incrementing step.
                if (WJW5_6Activity.this.step == 5) {
                    final CountDownTimer timer = WJW5_6Activity.this.stepTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (WJW5_6Activity.this.gameTimer != null) {
                        WJW5_6Activity.this.gameTimer.cancel();
                    }

                    // Set before finishGame so the next center press in onKeyDown leaves the
                    // activity instead of taking an answer.
                    WJW5_6Activity.this.finished = true;
                    WJW5_6Activity.this.finishGame(WJW5_6Activity.this.score);
                    GlideUtils.loadImage((ImageView) WJW5_6Activity.this.findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) WJW5_6Activity.this.findViewCached(Id.fenshu);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    // Shows the final score, 100 minus 5 per wrong pick but never below 60.
                    fenshu.setText(String.valueOf(WJW5_6Activity.this.score));
                    WJW5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input reopens only after the mark is cleared, and refreshBoard moves the
                    // highlight to the next slot.
                    WJW5_6Activity.this.awaitingAnswer = true;
                    ++WJW5_6Activity.this.step;
                    WJW5_6Activity.this.refreshBoard();
                }
            }
        }), 1000L);
    }

    /**
     * Deducts from the score, shows the wrong mark and error voice, and after one second clears
     * the mark and reopens input while keeping the same step.
     */
    private final void playWrong(final ImageView targetView) {
        // The check comes before the deduction, so the score falls 100, 95, ..., 65, 60 and then
        // stays at 60 however many more wrong picks follow.
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadImage(targetView, ServerUrls.WRONG_MARK_URL);
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Clearing the mark and setting awaitingAnswer happen together, so the next pick
                // is accepted only after the feedback is gone.
                targetView.setImageBitmap(null);
                WJW5_6Activity.this.awaitingAnswer = true;
            }
        }), 1000L);
    }

    /**
     * Resets every slot to its normal picture with no marker, then highlights only the slot for
     * the current step and places the marker on it.
     */
    private final void refreshBoard() {
        // Hidden slots are reloaded too; this is harmless because they stay GONE until loadGame
        // makes them visible again.
        GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic1), ServerUrls.SLOT_NORMAL_URL);
        GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic2), ServerUrls.SLOT_NORMAL_URL);
        GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic3), ServerUrls.SLOT_NORMAL_URL);
        GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic4), ServerUrls.SLOT_NORMAL_URL);
        GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic5), ServerUrls.SLOT_NORMAL_URL);

        ((ImageView) this.findViewCached(Id.wjw5_6_pic1_sz)).setImageBitmap(null);
        ((ImageView) this.findViewCached(Id.wjw5_6_pic2_sz)).setImageBitmap(null);
        ((ImageView) this.findViewCached(Id.wjw5_6_pic3_sz)).setImageBitmap(null);
        ((ImageView) this.findViewCached(Id.wjw5_6_pic4_sz)).setImageBitmap(null);
        ((ImageView) this.findViewCached(Id.wjw5_6_pic5_sz)).setImageBitmap(null);

        View markerView;
        // Steps 1 to 5 map to slots pic1 to pic5; any other value leaves the row with no
        // highlighted slot.
        switch (this.step) {
            case 1:
                GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic1), ServerUrls.SLOT_CURRENT_URL);
                markerView = this.findViewCached(Id.wjw5_6_pic1_sz);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic2), ServerUrls.SLOT_CURRENT_URL);
                markerView = this.findViewCached(Id.wjw5_6_pic2_sz);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic3), ServerUrls.SLOT_CURRENT_URL);
                markerView = this.findViewCached(Id.wjw5_6_pic3_sz);
                break;
            case 4:
                GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic4), ServerUrls.SLOT_CURRENT_URL);
                markerView = this.findViewCached(Id.wjw5_6_pic4_sz);
                break;
            case 5:
                GlideUtils.loadImage((ImageView) this.findViewCached(Id.wjw5_6_pic5), ServerUrls.SLOT_CURRENT_URL);
                markerView = this.findViewCached(Id.wjw5_6_pic5_sz);
                break;
            default:
                return;
        }

        // The marker view was picked in the switch, so exactly one slot marker is drawn per
        // refresh.
        GlideUtils.loadImage((ImageView) markerView, ServerUrls.SLOT_MARK_URL);
    }

    /**
     * Returns the view for an id from the cache, looking it up once and storing the result on
     * first use.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null lookup is cached as null, which get(…) cannot tell apart from a miss, so such ids
        // are looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
