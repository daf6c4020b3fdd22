/*
 * Runs a five-round, two-choice picture quiz driven by the remote's centre key. onCreate calls
 * loadGame, which fetches the game by the bundle id, shuffles its image list into round order and
 * wires focus listeners on the rule button and the two choices; every later step reads the loaded
 * gameBean. onKeyDown walks a small state machine over guizeShown, startPending, canAnswer,
 * resetPending and finished, passing answers through handleSelect and checkChoice to onCorrect or
 * onWrong. Each round starts a six-second rise of the xxdyz_pic2 image with a matching timeoutTask
 * that ends the game with zero points unless a correct answer cancels it first.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class XXDYZ5_6Activity extends BaseGameActivity {
    /**
     * Maps a view id to the view found by findViewById, filled lazily by findCachedView.
     */
    private HashMap viewCache;
    private CountDownTimer countDownTimer;
    private GameListResponse2 gameBean;
    /**
     * True while the rule image is on screen; the next centre press hides it instead of answering.
     */
    private boolean guizeShown;
    /**
     * True until the first centre press of a game starts the timer, the answer count and the first
     * rise; a restart sets it again.
     */
    private boolean startPending;
    private ThreadLocalRandom random;
    /**
     * Gate against double answers: cleared when an answer is taken, set again after the
     * wrong-answer pause, on moving to the next round, or when the rules close.
     */
    private boolean canAnswer;
    /**
     * Set by timeoutTask so the next centre press restarts from round 1 with a full score.
     */
    private boolean resetPending;
    /**
     * Set after the fifth correct answer; the next centre press closes the activity.
     */
    private boolean finished;
    /**
     * Current round, 1 to 5; images are read at index step - 1, so rounds 1..5 use list entries
     * 0..4.
     */
    private int step;
    private int round;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60.
     */
    private int score;
    /**
     * Holds timeoutTask so checkChoice and onDestroy can remove exactly the posted timeout; other
     * delays use throwaway handlers.
     */
    private Handler handler;
    private Runnable timeoutTask;

    public XXDYZ5_6Activity() {
        step = 1;
        round = 1;
        guizeShown = true;
        startPending = true;
        canAnswer = true;
        score = 100;
        handler = new Handler();
        // Runs when the animation ends before a correct answer was given
        timeoutTask = (Runnable) (new Runnable() {
            public final void run() {
                // A score of 0 is reported, and resetPending makes the next centre press restart
                // the game rather than answer.
                finishGame(0);
                resetPending = true;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        });
    }

    /**
     * Requests the game whose id comes from the intent's "bundle" extra, tagging the request with
     * this activity. On success with code 200 it prepares round 1; a non-200 code, a missing body
     * or a network error each show a message and close the activity.
     */
    private void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no bundle the id defaults to 0 and is still sent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((GetRequest) ((GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if ((response != null ? response.body() : null) != null) {
                    XXDYZ5_6Activity.this.gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        // Shuffling once here fixes the round order for the whole session,
                        // restarts included, since nothing reshuffles.
                        Collections.shuffle(gameBean.getData().getImagesList());
                        GlideUtils.loadImage((ImageView) findCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(Id.xxdyz_pic1), ServerUrls.xxdyzBarImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.xxdyz_pic2), ServerUrls.xxdyzSunImage);
                        drawStage();

                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                if (!guizeShown) {
                                    return;
                                }

                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }), 1500L);
                        // Each view loads a highlight on gaining focus and clears it on losing
                        // focus, so only the focused control shows a picture.
                        ImageView focusTarget = (ImageView) findCachedView(Id.guize_pic);
                        View.OnFocusChangeListener listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.guize_pic), ServerUrls.slsmqRuleFocusImage);
                                } else {
                                    ((ImageView) findCachedView(Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        });
                        focusTarget.setOnFocusChangeListener(listener);
                        focusTarget = (ImageView) findCachedView(Id.xxdyz5_6_xz1);
                        listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) findCachedView(Id.xxdyz5_6_xz1);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    // step is read when focus arrives, so the highlight matches
                                    // the current round; drawStage refreshes the view that already
                                    // holds focus.
                                    Object image = gameBean.getData().getImagesList().get(step - 1);
                                    GlideUtils.loadImage(choiceView, hrefPrefix +
                                                            ((GameListResponse2.GameInfo.GameImage) image).getImage());
                                } else {
                                    ((ImageView) findCachedView(Id.xxdyz5_6_xz1)).setImageBitmap(null);
                                }

                            }
                        });
                        focusTarget.setOnFocusChangeListener(listener);
                        focusTarget = (ImageView) findCachedView(Id.xxdyz5_6_xz2);
                        listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) findCachedView(Id.xxdyz5_6_xz2);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    Object image = gameBean.getData().getImagesList().get(step - 1);
                                    GlideUtils.loadImage(choiceView, hrefPrefix +
                                                            ((GameListResponse2.GameInfo.GameImage) image).getImageShow());
                                } else {
                                    ((ImageView) findCachedView(Id.xxdyz5_6_xz2)).setImageBitmap(null);
                                }

                            }
                        });
                        focusTarget.setOnFocusChangeListener(listener);
                        focusTarget = (ImageView) findCachedView(Id.xxdyz5_6_xz1);
                        String hrefPrefix = gameBean.getData().getHrefPrefix();
                        Object firstImage = gameBean.getData().getImagesList().get(0);
                        // Loads choice 1's image directly because focus is only requested 200 ms
                        // later, so its listener has not yet run.
                        GlideUtils.loadImage(focusTarget, hrefPrefix + ((GameListResponse2.GameInfo.GameImage) firstImage).getImage());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                ((ImageView) findCachedView(Id.xxdyz5_6_xz1)).requestFocus();
                                ((ImageView) findCachedView(Id.xxdyz5_6_xz1)).requestFocusFromTouch();
                            }
                        }), 200L);
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    // Error codes 1 and 2 tell a missing body apart from a failed request.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        }));
    }

    /**
     * Loads the background for the current round and, from round 2 on, starts the six-second rise
     * plus its timeout; round 1's rise is started from onKeyDown when play begins. It then reloads
     * the image of whichever choice holds focus, because a focus listener only fires on a change.
     */
    private void drawStage() {
        ImageView target = (ImageView) findCachedView(Id.bj);
        StringBuilder url = new StringBuilder();
        url = url.append(gameBean.getData().getHrefPrefix());
        Object image = gameBean.getData().getImagesList().get(step - 1);
        GlideUtils.loadImage(target, url.append(((GameListResponse2.GameInfo.GameImage) image).getBgImage()).toString());
        if (step != 1) {
            // Type 0 is Animation.ABSOLUTE, so the view moves from its place to 530 dp above it;
            // with fillAfter false it jumps back when the animation ends.
            TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, -ScreenUtils.dpToPxFloat((float) 530), 0, 0.0F, 0, 0.0F);
            animation.setDuration(6000L);
            animation.setFillAfter(false);
            ((ImageView) this.findCachedView(Id.xxdyz_pic2)).startAnimation((Animation) animation);
            // The timeout matches the animation length, so the round is lost exactly when the rise
            // completes.
            handler.postDelayed(timeoutTask, 6000L);
        }

        Window window = getWindow();
        View focusView = window.getDecorView().findFocus();

        // Without a focused view there is no choice image to refresh.
        if (focusView == null) {
            return;
        } else {
            switch (focusView.getId()) {
                case R.id.xxdyz5_6_xz1:
                    target = (ImageView) findCachedView(Id.xxdyz5_6_xz1);
                    url = new StringBuilder();
                    url = url.append(gameBean.getData().getHrefPrefix());
                    image = gameBean.getData().getImagesList().get(step - 1);
                    GlideUtils.loadImage(target, url.append(((GameListResponse2.GameInfo.GameImage) image).getImage())
                            .toString());
                    break;
                case R.id.xxdyz5_6_xz2:
                    target = (ImageView) findCachedView(Id.xxdyz5_6_xz2);
                    url = new StringBuilder();
                    url = url.append(gameBean.getData().getHrefPrefix());
                    image = gameBean.getData().getImagesList().get(step - 1);
                    GlideUtils.loadImage(target, url.append(((GameListResponse2.GameInfo.GameImage) image).getImageShow())
                            .toString());
                    break;
            }

        }
    }

    /**
     * Counts the attempt in the inherited answerCount, then compares the round's seq with the
     * chosen position. A correct pick stops the rise and its timeout before onCorrect; a wrong one
     * goes to onWrong with the timer still running.
     */
    private void checkChoice(int index, ImageView view) {
        answerCount = 1 + answerCount;
        // seq may hold decimal text such as "2.0", which parses to 2.0 and truncates to 2,
        // matching index 1, the second choice.
        Object image = gameBean.getData().getImagesList().get(step - 1);
        // seq is the 1-based position of the correct choice
        if ((int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) image).getSeq()
                .toString()) == index + 1) {
            // A zero-distance animation replaces the running rise on the same view, so the image
            // stops and returns to its start.
            TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, 0.0F);
            animation.setDuration(100L);
            ((ImageView) this.findCachedView(Id.xxdyz_pic2)).startAnimation((Animation) animation);
            handler.removeCallbacks(timeoutTask);
            onCorrect(view);
        } else {
            onWrong(view);
        }

    }

    /**
     * Plays the correct voice and shows the success image on the given overlay, then after 3 s
     * clears it and either ends the game or advances. canAnswer stays false for those 3 s, so
     * presses in between are ignored.
     */
    private void onCorrect(final ImageView view) {
        StringBuilder url = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        playMusic(url.append(data.getVoiceCorrect())
                .toString());

        GlideUtils.loadImage(view, ServerUrls.xxdyzSuccessFocusImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                view.setImageBitmap(null);
                // Round 5 is the last; the score left by onWrong is reported and shown.
                if (step == 5) {
                    finishGame(score);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    finished = true;
                    GlideUtils.loadImage((ImageView) findCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(score));

                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    ++step;
                    // step must rise before drawStage, which reads entry step - 1 and starts the
                    // new round's rise.
                    drawStage();
                }

            }
        }), 3000L);
    }


    /**
     * Puts the error image on the overlay and plays the error voice, then after 1 s clears it and
     * allows another answer; the round's timeout keeps running.
     */
    private void onWrong(final ImageView view) {
        // Example: from 100, eight wrong answers give 60, and a ninth leaves 60 since 60 is not
        // above 60.
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage(view, ServerUrls.xxdyzErrorFocusImage);
        StringBuilder url = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        url = url.append(data.getHrefPrefix());
        data = gameBean.getData();
        playMusic(url.append(data.getVoiceError())
                .toString());

        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                view.setImageBitmap(null);
                canAnswer = true;
            }
        }), 1000L);
    }


    /**
     * Acts on the focused view: the rule button reopens the rules, and each choice is checked with
     * its index and its own _succ overlay view, which receives the success or error picture.
     */
    private void handleSelect() {
        Window window = getWindow();
        View focusView = window.getDecorView().findFocus();
        int id = focusView.getId();
        StringBuilder url;
        ImageView target;
        if (id == R.id.guize_pic) {
            // With guizeShown set, the next centre press closes the rules; since startPending is
            // false mid-game, that press does not restart the rise.
            guizeShown = true;
            target = (ImageView) findCachedView(Id.guize);
            url = new StringBuilder();
            url = url.append(gameBean.getData().getHrefPrefix());
            GlideUtils.loadImage(target, url.append(gameBean.getData().getImages())
                    .toString());
            url = new StringBuilder();
            url = url.append(gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data = gameBean.getData();
            playMusic(url.append(data.getVoiceHome())
                    .toString());
        } else {
            // Choice 1 maps to index 0 and choice 2 to index 1, matching seq values 1 and 2.
            switch (id) {
                case R.id.xxdyz5_6_xz1:
                    target = (ImageView) findCachedView(Id.xxdyz5_6_xz1_succ);
                    checkChoice(0, target);
                    break;
                case R.id.xxdyz5_6_xz2:
                    target = (ImageView) findCachedView(Id.xxdyz5_6_xz2_succ);
                    checkChoice(1, target);
                    break;
            }
        }
    }

    /**
     * Returns a view by id, looking it up once and reusing it; a null result is stored, but get
     * then returns null, so that id is looked up again on each call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Sets the layout before loadGame so the request callbacks can find the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xxdyz5_6);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot run after the activity is gone.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    /**
     * Only the D-pad centre key is handled, and the branches are checked in order, so a finished
     * game or a pending restart takes priority over rules and answers. The event is always passed
     * on to super.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                } else if (resetPending) {
                    resetPending = false;
                    guizeShown = true;
                    startPending = true;
                    score = 100;
                    step = 1;

                    drawStage();
                } else if (guizeShown) {
                    // Only the first close of the rules per game resets answerCount, calls
                    // resetStartTime and starts round 1's rise and timeout; later closes just
                    // resume.
                    if (startPending) {
                        answerCount = 0;
                        resetStartTime();
                        startPending = false;
                        TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, -ScreenUtils.dpToPxFloat((float) 530), 0, 0.0F, 0, 0.0F);
                        animation.setDuration(6000L);
                        animation.setFillAfter(false);
                        ((ImageView) this.findCachedView(Id.xxdyz_pic2)).startAnimation((Animation) animation);
                        handler.postDelayed(timeoutTask, 6000L);
                    }

                    canAnswer = true;
                    guizeShown = false;
                    ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                    // Stops the voice that was playing over the rules.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                    // canAnswer drops to false before handleSelect, so repeated presses are
                    // ignored until onWrong or onCorrect enables it again.
                    if (canAnswer) {
                        canAnswer = false;

                        handleSelect();
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
