/*
 * Runs a four-round picture-choice game, driven by focus changes and centre-key presses, for an
 * activity that fetches its game definition from a server by id. loadGame posts the id, stores the
 * parsed response, shuffles the rounds and choices, loads guide, background, logo and rule images,
 * and wires focus listeners on the rule button and the five choice views; showStepImages then
 * draws the current round. onKeyDown sends each centre press to the end, restart, guide or answer
 * state, and handleSelection turns the focused view into a choice index for checkAnswer, which
 * branches to onCorrectAnswer or onWrongAnswer. The rounds share step (1-based round), the
 * canAnswer gate that each answer press clears and a one-second feedback delay sets again,
 * guideActive, gameOver and score. Views are looked up through findCachedView.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

// Four rounds; in each round the player picks the matching one of five choices.
public final class WPDDW5_6Activity extends BaseGameActivity {
    /**
     * Map from layout view id to the view found for it, created lazily and filled by
     * findCachedView.
     */
    private HashMap viewCache;

    private ThreadLocalRandom random;

    /**
     * True until the guide is first dismissed; while true, dismissing the guide resets answerCount
     * and the start time, so reopening the guide later does not restart timing. A restart sets it
     * back to true.
     */
    private boolean timerStarted = true;

    /**
     * Gate for centre-key answers: cleared on each answer press and set again after the one-second
     * feedback, on a press with no focused view, or when the guide is dismissed.
     */
    private boolean canAnswer = true;

    /**
     * Parsed server response that every image, voice and prefix lookup reads from; it stays null
     * until loadGame's success callback stores it, so methods calling getData on it must run after
     * that.
     */
    private GameListResponse2 gameBean;

    /**
     * These static accessors let the anonymous listeners and runnables below read and write this
     * activity's private state.
     */
    public static final GameListResponse2 getGameBean(WPDDW5_6Activity activity) {
        return activity.gameBean;
    }

    public static final void setGameBean(WPDDW5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    /**
     * Set once the fourth round is answered correctly; after that a centre press finishes the
     * activity.
     */
    private boolean gameOver;

    public static final void setGameOver(WPDDW5_6Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    /**
     * When true, the next centre press resets the guide, timer flag and step and fetches the game
     * again.
     */
    private boolean restartPending;
    /**
     * Current round, 1-based, used as images-list index step - 1; it stays within 1..4 because
     * onCorrectAnswer ends the game at 4 instead of incrementing.
     */
    private int step = 1;
    /**
     * Read through getCountDownTimer and cancelled, if non-null, when the last round is won.
     */
    private CountDownTimer countDownTimer;

    public static final void setCanAnswer(WPDDW5_6Activity activity, boolean canAnswer) {
        activity.canAnswer = canAnswer;
    }

    /**
     * True while the guide screen is up; a centre press then dismisses it instead of answering,
     * and the delayed home voice plays only while it is still true.
     */
    private boolean guideActive = true;

    public static final boolean isGuideActive(WPDDW5_6Activity activity) {
        return activity.guideActive;
    }

    public static final int getStep(WPDDW5_6Activity activity) {
        return activity.step;
    }

    public static final void setStep(WPDDW5_6Activity activity, int step) {
        activity.step = step;
    }

    /**
     * Lets callbacks redraw the choices for the current step.
     */
    public static final void refreshStepView(WPDDW5_6Activity activity) {
        activity.showStepImages();
    }

    public static final CountDownTimer getCountDownTimer(WPDDW5_6Activity activity) {
        return activity.countDownTimer;
    }

    private int round = 1;

    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60
     * after eight misses (100, 95, ... 65, 60); the final value goes to finishGame and to the
     * fenshu text view.
     */
    private int score = 100;

    public static final int getScore(WPDDW5_6Activity activity) {
        return activity.score;
    }

    /**
     * Posts the game id and, on a usable response, builds the whole screen; every failure path
     * shows a toast and finishes the activity, so no game state is left half set up.
     */
    private final void loadGame() {
        // With no bundle the id stays 0; Bundle.getInt also returns 0 when the key is absent.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (bundle != null) {
            gameId = bundle.getInt("id");
        }

        PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        request = request.params("id", gameId, new boolean[0]);
        request.execute((Callback<GameListResponse2>) (new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body counts as an error: error toast 1, then finish.
                if ((response != null ? response.body() : null) != null) {
                    WPDDW5_6Activity activity = WPDDW5_6Activity.this;
                    GameListResponse2 body = null;
                    if (response != null) {
                        body = response.body();
                    }

                    setGameBean(activity, body);
                    // Only code 200 proceeds; any other code shows the server's message and
                    // finishes.
                    if (getGameBean(WPDDW5_6Activity.this).getCode() == 200) {
                        GameInfo data = getGameBean(WPDDW5_6Activity.this).getData();
                        List<GameImage> imagesList = data.getImagesList();
                        // Collections.shuffle reorders the given list in place, and the later
                        // index lookups read these lists through the same getters, so the shuffled
                        // order sets which image each step uses.
                        Collections.shuffle(imagesList);
                        // Indexes 0 to 3 require at least four images, one per round; each of
                        // these extra lists must hold at least five entries, since the choice
                        // views read indexes 0 to 4.
                        GameImage image = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(0);
                        List<GameImageExtra> extraList = image.getExtraList();
                        Collections.shuffle(extraList);
                        image = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(1);
                        extraList = image.getExtraList();
                        Collections.shuffle(extraList);
                        image = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(2);
                        extraList = image.getExtraList();
                        Collections.shuffle(extraList);
                        image = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(3);
                        extraList = image.getExtraList();
                        Collections.shuffle(extraList);
                        // Guide overlay, background and logo are built from hrefPrefix plus a
                        // relative path; the rule button uses a fixed server image.
                        ImageView imageView = (ImageView) findCachedView(Id.guize);
                        String hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getImages());
                        imageView = (ImageView) findCachedView(Id.bj);
                        hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getBgImages());
                        imageView = (ImageView) findCachedView(Id.age);
                        hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(Id.guize_pic), ServerUrls.wpddwRuleImage);
                        WPDDW5_6Activity self = WPDDW5_6Activity.this;
                        hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                        // The intro voice starts at once; 1.5 seconds later the home voice
                        // replaces it only if the guide is still showing.
                        self.playMusic(hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // If the player dismissed the guide within 1.5 seconds, the home
                                // voice is skipped.
                                if (!isGuideActive(WPDDW5_6Activity.this)) {
                                    return;
                                }

                                WPDDW5_6Activity outer = WPDDW5_6Activity.this;
                                String prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                outer.playMusic(prefix + getGameBean(WPDDW5_6Activity.this).getData().getVoiceHome());
                            }
                        }), 1500L);
                        // The rule button swaps between focused and unfocused art; pressing centre
                        // on it reopens the guide through handleSelection.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.guize_pic);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                ImageView target;
                                String url;
                                if (focus) {
                                    target = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.wpddwRuleFocusImage;
                                } else {
                                    target = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.wpddwRuleImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        // Choice 1 shows extra 0 of the current round: on focus its focus art plus
                        // the pointer image in its _sz view, on blur its blur art with the pointer
                        // cleared. step is read when the event fires, so the listener follows the
                        // current round.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.wpddw2_3_xz1);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                String prefix;
                                if (focus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.wpddw2_3_xz1_sz), ServerUrls.wpddw56FingerImage);
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz1);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(0);
                                    GlideUtils.loadImage(target, prefix + extra.getImageFocus());
                                } else {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz1);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(0);
                                    GlideUtils.loadImage(target, prefix + extra.getImageBlur());
                                    ((ImageView) findCachedView(Id.wpddw2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Choice 2, same scheme with extra index 1.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.wpddw2_3_xz2);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                String prefix;
                                if (focus) {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz2);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(1);
                                    GlideUtils.loadImage(target, prefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.wpddw2_3_xz2_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz2);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(1);
                                    GlideUtils.loadImage(target, prefix + extra.getImageBlur());
                                    ((ImageView) findCachedView(Id.wpddw2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Choice 3, same scheme with extra index 2.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.wpddw2_3_xz3);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                String prefix;
                                if (focus) {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz3);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(2);
                                    GlideUtils.loadImage(target, prefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.wpddw2_3_xz3_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz3);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(2);
                                    GlideUtils.loadImage(target, prefix + extra.getImageBlur());
                                    ((ImageView) findCachedView(Id.wpddw2_3_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Choice 4, same scheme with extra index 3.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.wpddw2_3_xz4);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                String prefix;
                                if (focus) {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz4);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(3);
                                    GlideUtils.loadImage(target, prefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.wpddw2_3_xz4_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz4);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(3);
                                    GlideUtils.loadImage(target, prefix + extra.getImageBlur());
                                    ((ImageView) findCachedView(Id.wpddw2_3_xz4_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Choice 5, same scheme with extra index 4.
                        imageView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.wpddw2_3_xz5);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean focus) {
                                String prefix;
                                if (focus) {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz5);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(4);
                                    GlideUtils.loadImage(target, prefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) findCachedView(Id.wpddw2_3_xz5_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView target = (ImageView) findCachedView(Id.wpddw2_3_xz5);
                                    prefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                                    GameImage current = getGameBean(WPDDW5_6Activity.this).getData().getImagesList().get(step - 1);
                                    GameImageExtra extra = current.getExtraList().get(4);
                                    GlideUtils.loadImage(target, prefix + extra.getImageBlur());
                                    ((ImageView) findCachedView(Id.wpddw2_3_xz5_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Draws the choices for the current step and then moves focus to the first
                        // one.
                        refreshStepView(WPDDW5_6Activity.this);
                    } else {
                        ToastUtils.showMessage(getGameBean(WPDDW5_6Activity.this).getMessage());
                        WPDDW5_6Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    WPDDW5_6Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Request failure: error toast 2, then finish.
                ToastUtils.showErrorMessage(2);
                WPDDW5_6Activity.this.finish();
            }
        }));
    }

    /**
     * Loads the blur art of all five extras of round step into the choice views, in the same index
     * order the focus listeners and handleSelection use, so the picture shown and the entry
     * checked agree.
     */
    private final void showStepImages() {
        ImageView imageView = (ImageView) this.findCachedView(Id.wpddw2_3_xz1);
        String hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        GameImage current = getGameBean(this).getData().getImagesList().get(this.step - 1);
        GlideUtils.loadImage(imageView, hrefPrefix + current.getExtraList().get(0).getImageBlur());
        imageView = (ImageView) this.findCachedView(Id.wpddw2_3_xz2);
        hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        current = getGameBean(this).getData().getImagesList().get(this.step - 1);
        GlideUtils.loadImage(imageView, hrefPrefix + current.getExtraList().get(1).getImageBlur());
        imageView = (ImageView) this.findCachedView(Id.wpddw2_3_xz3);
        hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        current = getGameBean(this).getData().getImagesList().get(this.step - 1);
        GlideUtils.loadImage(imageView, hrefPrefix + current.getExtraList().get(2).getImageBlur());
        imageView = (ImageView) this.findCachedView(Id.wpddw2_3_xz4);
        hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        current = getGameBean(this).getData().getImagesList().get(this.step - 1);
        GlideUtils.loadImage(imageView, hrefPrefix + current.getExtraList().get(3).getImageBlur());
        imageView = (ImageView) this.findCachedView(Id.wpddw2_3_xz5);
        hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        current = getGameBean(this).getData().getImagesList().get(this.step - 1);
        GlideUtils.loadImage(imageView, hrefPrefix + current.getExtraList().get(4).getImageBlur());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ImageView first = (ImageView) findCachedView(Id.wpddw2_3_xz1);
                first.requestFocus();
            }
        }), 200L);
    }

    /**
     * Only the centre key is handled, with the states checked in priority order: game over,
     * restart, guide, answer. The event is always passed on to super as well.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (restartPending) {
                restartPending = false;
                guideActive = true;
                timerStarted = true;
                step = 1;
                loadGame();
            } else if (this.guideActive) {
                ((ImageView) this.findCachedView(Id.wpddw2_3_xz1)).requestFocus();
                // Only on the first dismissal, so the timing covers the whole game and not each
                // time the guide is reopened.
                if (timerStarted) {
                    answerCount = 0;
                    resetStartTime();
                    timerStarted = false;
                }
                canAnswer = true;
                guideActive = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // Stops the guide voice still playing from the base class's mediaPlayer.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // Clearing the gate before handling makes presses during the one-second feedback
                // no-ops; two fast presses give one answer.
                if (canAnswer) {
                    canAnswer = false;
                    this.handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides the press from whichever view in the window has focus.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // With no focused view nothing is answered, so the gate opens again and the press is not
        // lost.
        if (focusView == null) {
            canAnswer = true;
            return;
        }
        // Rule button reopens the guide and plays the home voice; canAnswer stays false, but the
        // next centre press takes the guide branch, which sets it back to true.
        if (focusView.getId() == R.id.guize_pic) {
            guideActive = true;
            ImageView imageView = (ImageView) this.findCachedView(Id.guize);
            String hrefPrefix = getGameBean(this).getData().getHrefPrefix();
            GlideUtils.loadImage(imageView, hrefPrefix + getGameBean(this).getData().getImages());
            hrefPrefix = getGameBean(this).getData().getHrefPrefix();
            this.playMusic(hrefPrefix + getGameBean(this).getData().getVoiceHome());
            return;
        }
        // Maps the five choice views to indexes 0 to 4 in the same order the focus listeners use.
        switch (focusView.getId()) {
            case R.id.wpddw2_3_xz1:
                this.checkAnswer(0);
                return;
            case R.id.wpddw2_3_xz2:
                this.checkAnswer(1);
                return;
            case R.id.wpddw2_3_xz3:
                this.checkAnswer(2);
                return;
            case R.id.wpddw2_3_xz4:
                this.checkAnswer(3);
                return;
            case R.id.wpddw2_3_xz5:
                this.checkAnswer(4);
                return;
            default:
                return;
        }
    }

    /**
     * Counts the attempt in the base class's answerCount, then compares the round's expected seq
     * with the chosen extra's seq.
     */
    private final void checkAnswer(int i) {
        answerCount++;
        // The image's seq goes through toString and Double.parseDouble, so a value printed as "3"
        // or "3.0" becomes 3; the int cast drops any fraction, so "2.9" becomes 2.
        int rightAnswer = (int) Double.parseDouble(getGameBean(this).getData().getImagesList().get(step - 1).getSeq().toString());
        GameImageExtra chosen = getGameBean(this).getData().getImagesList().get(step - 1).getExtraList().get(i);
        if (rightAnswer == chosen.getSeq()) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }
    }

    /**
     * Plays the correct-answer voice and shows the success image for one second, with canAnswer
     * left false so no answer is taken meanwhile.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        builder.append(getGameBean(this).getData().getHrefPrefix());
        String voice = builder.append(getGameBean(this).getData().getVoiceCorrect()).toString();
        this.playMusic(voice);
        ImageView resultView = (ImageView) this.findCachedView(Id.wpddw2_3_succ);
        GlideUtils.loadImage(resultView, ServerUrls.wpddwSuccessFocusImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(Id.wpddw2_3_succ)).setImageBitmap(null);
                // Step 4 is the last round: the game ends instead of advancing.
                if (getStep(WPDDW5_6Activity.this) == 4) {
                    CountDownTimer timer = getCountDownTimer(WPDDW5_6Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    // Marks the game over so the next centre press finishes the activity, then
                    // reports the score.
                    setGameOver(WPDDW5_6Activity.this, true);
                    finishGame(getScore(WPDDW5_6Activity.this));
                    ImageView guideView = (ImageView) WPDDW5_6Activity.this.findCachedView(Id.guize);
                    String hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                    // The guide overlay becomes the end screen, showing imagesFocus with the score
                    // text and the success voice.
                    GlideUtils.loadImage(guideView, hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) WPDDW5_6Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(getScore(WPDDW5_6Activity.this)));
                    WPDDW5_6Activity activity = WPDDW5_6Activity.this;
                    hrefPrefix = getGameBean(WPDDW5_6Activity.this).getData().getHrefPrefix();
                    activity.playMusic(hrefPrefix + getGameBean(WPDDW5_6Activity.this).getData().getVoiceSuccess());
                } else {
                    // Otherwise answering reopens and the next round is drawn, e.g. step 2 becomes
                    // 3 and round 3 reads images-list index 2.
                    setCanAnswer(WPDDW5_6Activity.this, true);
                    WPDDW5_6Activity activity = WPDDW5_6Activity.this;
                    setStep(activity, getStep(activity) + 1);

                    refreshStepView(WPDDW5_6Activity.this);
                }

            }
        }), 1000L);
    }

    /**
     * step is left unchanged, so after the feedback the player retries the same round.
     */
    private final void onWrongAnswer() {
        // At 65 a miss gives 60; at 60 the test fails and the score stays.
        if (score > 60) {
            score -= 5;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getGameBean(this).getData().getHrefPrefix());
        this.playMusic(builder.append(getGameBean(this).getData().getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.wpddw2_3_succ), ServerUrls.wpddwErrorFocusImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(Id.wpddw2_3_succ)).setImageBitmap(null);
                // Answering reopens only after the error image is cleared.
                setCanAnswer(WPDDW5_6Activity.this, true);
            }
        }), 1000L);
    }

    /**
     * Looks up a view by id once and reuses the result for later calls.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A null result is stored too, but because get then returns null the lookup runs again
            // on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because its callback and listeners find views
        // through findCachedView.
        this.setContentView(R.layout.act_wpddw5_6);
        this.random = ThreadLocalRandom.current();

        this.loadGame();
    }
}
