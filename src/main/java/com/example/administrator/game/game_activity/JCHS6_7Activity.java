/*
 * A remote-control picture-matching game. It loads a game definition from the server using the
 * "id" in the intent's "bundle" extra, then shows a target picture with a blurred copy beside four
 * choice pictures, one of which matches the target. The center key drives play through the flags
 * finished, retry, canAnswer, canSelect and firstPress. The first press moves focus to the choices
 * and starts a 15-second countdown; each later press checks the focused choice. A right answer
 * advances step, and step 5 ends the game with the score. Running out of time reports 0 and arms a
 * retry that reloads the data.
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
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.OkGo;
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
import java.util.concurrent.ThreadLocalRandom;

public final class JCHS6_7Activity extends BaseGameActivity {

    /**
     * Assigned only in the network callback; nearly every method dereferences it, so none of them
     * may run before a successful load.
     */
    private GameListResponse2 gameBean;

    /**
     * 1-based position of the current target in imagesList, read as step-1. The game ends on a
     * right answer at step 5, so the list needs at least five entries.
     */
    private int step = 1;
    private int round = 1;

    /**
     * True while the rules screen is up, so the next center press enters answering instead of
     * checking a choice.
     */
    private boolean canAnswer = true;
    /**
     * Makes the timer start and the attempt counter reset happen only on the first press after a
     * load or retry.
     */
    private boolean firstPress = true;
    /**
     * Gates checking so only one answer is judged at a time. It is cleared on each check and set
     * again when the feedback delay ends.
     */
    private boolean canSelect = true;

    /**
     * Drops by 5 per wrong answer only while above 60, so it bottoms out at 60: 100, 95, …, 65,
     * 60, then stays.
     */
    private int score = 100;
    private ThreadLocalRandom random;

    /**
     * Holds at most one running countdown. It is cancelled before a new one starts, on a right
     * answer, and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the countdown expires; the next center press resets state and reloads the game.
     */
    private boolean retry;
    /**
     * Set after the last right answer; the next center press closes the activity.
     */
    private boolean finished;

    /**
     * Choices for the current round. Indices 0 to 3 are shown in xz1 to xz4 and match the index
     * handleSelect passes to checkAnswer.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists;

    /**
     * Only the center key is handled. The branches are tried in order finished, retry, canAnswer,
     * then select, so an ended or timed-out game ignores the answering states.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (retry) {
                retry = false;
                score = 100;
                canAnswer = true;
                firstPress = true;
                step = 1;
                // Reloading re-runs setupRound from step 1 and replays the intro, leaving
                // firstPress true so the next press restarts the timer.
                loadGameData();
            } else if (canAnswer) {
                ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1)).requestFocus();

                // Returning to answering from the rules screen later does not restart the
                // countdown, because firstPress is already false.
                if (firstPress) {
                    answerCount = 0;
                    resetStartTime();
                    firstPress = false;
                    startTimer();
                }

                canSelect = true;
                canAnswer = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rules narration as soon as the player starts answering.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Presses during the feedback delay are dropped here instead of queuing a second
                // check.
                if (canSelect) {
                    canSelect = false;
                    handleSelect();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads whichever view currently has focus. The rules button switches back to the rules phase
     * and replays the rules voice, without touching the running countdown. A choice view is mapped
     * to its list index and its success and error overlays.
     */
    private void handleSelect() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View findFocus = decorView.findFocus();
        // This check throws if no view in the window has focus.
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        if (findFocus.getId() == R.id.guize_pic) {
            canAnswer = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImages()).toString());
            playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceHome()).toString());
        } else {
            int id = findFocus.getId();
            int i;
            ImageView succ;
            ImageView error;
            if (id != R.id.jchs2_3_xz1) {
                if (id != R.id.jchs2_3_xz2) {
                    if (id != R.id.jchs2_3_xz3) {
                        if (id != R.id.jchs2_3_xz4) {
                            // Focus on any other view ends handling without judging an answer.
                            return;
                        }
                        i = 3;
                        succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_succ);
                        Intrinsics.checkExpressionValueIsNotNull(succ, "jchs2_3_xz4_succ");
                        error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_error);
                        Intrinsics.checkExpressionValueIsNotNull(error, "jchs2_3_xz4_error");
                    } else {
                        i = 2;
                        succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_succ);
                        Intrinsics.checkExpressionValueIsNotNull(succ, "jchs2_3_xz3_succ");
                        error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_error);
                        Intrinsics.checkExpressionValueIsNotNull(error, "jchs2_3_xz3_error");
                    }
                } else {
                    i = 1;
                    succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(succ, "jchs2_3_xz2_succ");
                    error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_error);
                    Intrinsics.checkExpressionValueIsNotNull(error, "jchs2_3_xz2_error");
                }
            } else {
                i = 0;
                succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(succ, "jchs2_3_xz1_succ");
                error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_error);
                Intrinsics.checkExpressionValueIsNotNull(error, "jchs2_3_xz1_error");
            }
            checkAnswer(i, succ, error);
        }
    }

    private void setupRound() {
        // One image other than the current one is left out of the choices
        int randomNumber = RangesKt.random(new IntRange(0, gameBean.getData().getImagesList().size()-1), Random.Default);

        // Re-rolls until the excluded index differs from the target's index. For example, with
        // five images and step 2 the target is index 1, and an exclusion of 3 leaves lists as
        // images 1, 0, 2 and 4.
        while (randomNumber == step-1) {
            randomNumber = RangesKt.random(new IntRange(0, gameBean.getData().getImagesList().size()-1), Random.Default);
        }

        // The target is shown sharp and blurred; showCorrect clears the blurred copy and swaps in
        // the reveal image.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(step-1).getImage()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic1), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(step-1).getImageBlur()).toString());

        // Putting the target in first ensures the list contains it; the loop then skips it so it
        // is not added twice.
        GameListResponse2.GameInfo.GameImage[] templist = new GameListResponse2.GameInfo.GameImage[]{gameBean.getData().getImagesList().get(step-1)};
        lists = CollectionsKt.arrayListOf(templist);
        for (int i = 0, end = gameBean.getData().getImagesList().size()-1; i <= end; ++i) {
            if (i == randomNumber || i == step-1) continue;
            lists.add(gameBean.getData().getImagesList().get(i));
        }

        // Shuffling moves the target to a random slot. checkAnswer compares ids, so the order does
        // not matter for scoring.
        Collections.shuffle(lists);

        // Only the first four entries are displayed, so with exactly five images all four
        // remaining choices appear.
        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.jchs2_3_xz1), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(lists.get(0).getImageFocus()).toString());
        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.jchs2_3_xz2), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(lists.get(1).getImageFocus()).toString());
        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.jchs2_3_xz3), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(lists.get(2).getImageFocus()).toString());
        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.jchs2_3_xz4), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(lists.get(3).getImageFocus()).toString());
    }

    private void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body shows error message 1 and closes the screen, since nothing can be
                // drawn without gameBean.
                if ((response != null ? response.body() : null) != null)  {
                    gameBean = response!=null?response.body():null;
                    // Any code other than 200 shows the server's message and closes the screen.
                    if (gameBean.getCode() == 200) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImages()).toString());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getBgImages()).toString());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs3_4_time_iv), ServerUrls.jch34TimeImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getLogo()).toString());

                        // The round is built before the listeners below are attached, so the
                        // choice images are requested right after the rules and background images.
                        setupRound();

                        playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoice()).toString());
                        // After 1.5 s the rules voice follows the intro voice, unless the player
                        // has already pressed center and left the rules phase.
                        new Handler().postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                if (!canAnswer) return;
                                playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceHome()).toString());
                            }
                        }), 1500L);

                        // Swaps the rules button between its normal and focused images as focus
                        // moves.
                        findCachedView(ResourceIds.Id.guize_pic).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleImage);
                                }
                            }
                        });

                        // Each choice shows the finger animation in its own overlay while focused
                        // and clears it when focus leaves, so only the focused choice is marked.
                        findCachedView(ResourceIds.Id.jchs2_3_xz1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_img)).setImageBitmap(null);
                                }
                            }
                        });

                        findCachedView(ResourceIds.Id.jchs2_3_xz2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_img)).setImageBitmap(null);
                                }
                            }
                        });

                        findCachedView(ResourceIds.Id.jchs2_3_xz3).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_img)).setImageBitmap(null);
                                }
                            }
                        });

                        findCachedView(ResourceIds.Id.jchs2_3_xz4).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_img)).setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Cancelling the countdown first keeps it from expiring during the 2.5 s celebration.
     * canSelect stays false for that whole delay, so presses are ignored until the next round is
     * ready.
     */
    private void showCorrect(final ImageView image) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic1)).setImageBitmap(null);
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(step - 1).getImageShow()).toString());
        playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadGif(image, ServerUrls.sysSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                image.setImageBitmap(null);
                // Step 5 is the last round. The earned score is reported, the final image and
                // score are shown, and finished makes the next center press close the screen.
                if (step == 5) {
                    finishGame(score);
                    finished = true;
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesFocus()).toString());
                    ((TextView) findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceSuccess()).toString());
                } else {
                    // Otherwise the next target is set up and the countdown restarts from 15 for
                    // the new round.
                    canSelect = true;
                    ++step;
                    setupRound();
                    startTimer();
                }
            }
        }), 2500L);
    }

    /**
     * The countdown keeps running after a wrong answer, so errors also cost time. The error
     * overlay clears and selection is allowed again after 1 s.
     */
    private void showWrong(final ImageView image) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(image, ServerUrls.sysErrorFocusGif);
        playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                image.setImageBitmap(null);
                canSelect = true;
            }
        }), 1000L);
    }

    /**
     * Counts down from 15 s in 1 s ticks. Each tick shows the whole seconds left by integer
     * division, for example 14999 ms shows 14.
     */
    private void startTimer() {
        ((TextView) findCachedView(ResourceIds.Id.jchs3_4_time_tv)).setText("15");

        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = (new CountDownTimer(15000L, 1000L) {
            public void onFinish() {
                // Timing out reports a score of 0. canAnswer is still false here, which is why
                // onKeyDown checks retry before canAnswer.
                retry = true;
                finishGame(0);
                playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceFail()).toString());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesCurrent()).toString());
            }

            public void onTick(long millisUntilFinished) {
                ((TextView) findCachedView(ResourceIds.Id.jchs3_4_time_tv)).setText(String.valueOf(millisUntilFinished/1000L));
            }
        }).start();
    }

    private void checkAnswer(int i, ImageView succ, ImageView error) {
        // Every attempt, right or wrong, is counted.
        answerCount++;
        // Matching is by id against the current target, not by object identity or list position.
        if (lists.get(i).getId() == gameBean.getData().getImagesList().get(step-1).getId()) {
            this.showCorrect(succ);
        } else {
            this.showWrong(error);
        }
    }

    /**
     * Maps view ids to views and is created on first use. A view that findViewById cannot find is
     * stored as null, so it is looked up again on every call.
     */
    private HashMap viewCache;

    public View findCachedView(int id) {
        if (null == viewCache) viewCache = new HashMap<>();

        View view = (View) viewCache.get(id);

        if (null == view) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jchs6_7);
        // Loading starts right after the layout is set, so the first key presses can arrive before
        // gameBean is assigned.
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from reporting a result and playing audio after the
        // screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
