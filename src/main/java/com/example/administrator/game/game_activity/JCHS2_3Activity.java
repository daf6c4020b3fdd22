/*
 * Runs a four-question picture-matching round driven by the remote's center key: it fetches a game
 * definition, shuffles its images, shows one question image at a time beside four answer images,
 * and checks each press against the focused choice. loadGameData fills gameBean and order, loads
 * every view and shows the first question. onKeyDown moves from the guide into play, and
 * handleFocusedChoice sends each answer press to checkAnswer, which hands off to showCorrect or
 * showError. The flow shares step (1 to 4), score and the flags guideVisible, inputEnabled and
 * gameOver. inputEnabled is cleared on each answer press and set again by a delayed Runnable once
 * the feedback ends. The static get/set methods read or write these fields for the anonymous
 * callbacks.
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

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class JCHS2_3Activity extends BaseGameActivity {
    /**
     * Read through getCountDownTimer and cancelled, if non-null, once the fourth step is answered
     * correctly.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    /**
     * 1-based index of the current question; imagesList.get(step - 1) is the image being asked
     * for, so it runs from 1 to 4 and the game ends after step 4 is answered correctly.
     */
    private int step = 1;
    private int page = 1;
    /**
     * True while the guide overlay is up; a center press then starts play instead of answering,
     * and the delayed home voice plays only if this is still true.
     */
    private boolean guideVisible = true;
    /**
     * Set after the fourth correct answer; the next center press then closes the activity.
     */
    private boolean gameOver;
    /**
     * When set, the next center press resets step and the guide flags and fetches the game again.
     */
    private boolean restart;
    /**
     * Makes answerCount and the start time reset only when the guide is first dismissed after a
     * load, not when the guide is reopened from the rule button.
     */
    private boolean firstRound = true;
    /**
     * Shuffled permutation of 0..3 in which order.get(i) is the imagesList index shown in choice
     * slot i.
     */
    private ArrayList<Integer> order;
    /**
     * Blocks a second answer while feedback runs: cleared on each answer press, and set again by
     * the delayed Runnables in showCorrect and showError or when the guide is dismissed.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60;
     * handed to finishGame and shown at the end.
     */
    private int score = 100;

    /**
     * Static accessors such as this one let the anonymous Runnables and callbacks reach the
     * private fields by passing the activity in.
     */
    public static final GameListResponse2 getGameBean(JCHS2_3Activity jchs2_3Activity) {
        return jchs2_3Activity.gameBean;
    }

    /**
     * Counts the press in the inherited answerCount, then compares the slot's image index with
     * step - 1. Example: with order [2, 0, 3, 1] and step 1, only index 1 (the second choice)
     * holds 0, so that press goes to showCorrect and any other index goes to showError.
     */
    private final void checkAnswer(final int index, final ImageView succView, final ImageView errorView) {
        answerCount++;
        // a choice is right when its shuffled slot shows the image of the current step
        ArrayList arrayList = order;
        Integer num = (Integer) arrayList.get(index);
        if (num != null && num.intValue() == step - 1) {
            showCorrect(succView);
        } else {
            showError(errorView);
        }
    }

    /**
     * Replaces the question image with the getImageShow version of the same entry and plays the
     * correct voice and the success gif. After 2.5 s it clears the gif and either ends the game at
     * step 4 or moves to the next step. Input stays disabled for the whole delay.
     */
    private final void showCorrect(final ImageView succView) {
        ImageView target;
        target = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic);
        StringBuilder append = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        GameInfo gameInfo = gameListResponse2.getData();
        StringBuilder append2 = append.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        GameInfo gameInfo2 = gameListResponse22.getData();
        // Same entry as the question, step - 1, so the answer is revealed in place of the prompt.
        Object obj = gameInfo2.getImagesList().get(step - 1);
        GlideUtils.loadImage(target, append2.append(((GameImage) obj).getImageShow()).toString());
        StringBuilder append4 = new StringBuilder();
        GameListResponse2 gameListResponse23 = gameBean;
        GameInfo gameInfo4 = gameListResponse23.getData();
        StringBuilder append5 = append4.append(gameInfo4.getHrefPrefix());
        GameListResponse2 gameListResponse24 = gameBean;
        GameInfo gameInfo5 = gameListResponse24.getData();
        playMusic(append5.append(gameInfo5.getVoiceCorrect()).toString());
        GlideUtils.loadGif(succView, ServerUrls.sysSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                succView.setImageBitmap(null);
                // step is still the step just answered; 4 is the last one because order and the
                // choice slots cover four images.
                if (JCHS2_3Activity.getStep(JCHS2_3Activity.this) == 4) {
                    CountDownTimer timer = JCHS2_3Activity.getCountDownTimer(JCHS2_3Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // gameOver makes the next center press close the activity.
                    JCHS2_3Activity.setGameOver(JCHS2_3Activity.this, true);
                    JCHS2_3Activity.this.finishGame(JCHS2_3Activity.getScore(JCHS2_3Activity.this));
                    // Reuses the guide view for the end screen (getImagesFocus) and writes the
                    // final score into fenshu before the success voice.
                    GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.guize), JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix() + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesFocus());
                    TextView fenshu = (TextView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(JCHS2_3Activity.getScore(JCHS2_3Activity.this)));
                    JCHS2_3Activity.this.playMusic(JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix() + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getVoiceSuccess());
                    return;
                }
                // Input is re-enabled and step advanced only after the delay, and
                // refreshQuestionImage must run after setStep so it loads the new step. Example:
                // step 2 becomes 3 and imagesList.get(2).getImage() is shown.
                JCHS2_3Activity.setInputEnabled(JCHS2_3Activity.this, true);
                JCHS2_3Activity.setStep(JCHS2_3Activity.this, JCHS2_3Activity.getStep(JCHS2_3Activity.this) + 1);
                JCHS2_3Activity.refreshQuestionImage(JCHS2_3Activity.this);
            }
        }, 2500L);
    }

    /**
     * Takes a penalty from score and shows the error gif and voice. After 1 s it clears the gif
     * and re-enables input while step stays the same, so the player answers the same question
     * again.
     */
    private final void showError(final ImageView errorView) {
        // Example: 100 drops to 95, 90 and on to 60 after eight mistakes; at 60 the test fails and
        // the score stays there.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(errorView, ServerUrls.sysErrorFocusGif);
        StringBuilder append = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        GameInfo gameInfo = gameListResponse2.getData();
        StringBuilder append2 = append.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        GameInfo gameInfo2 = gameListResponse22.getData();
        playMusic(append2.append(gameInfo2.getVoiceError()).toString());
        // Input comes back after 1 s, shorter than the 2.5 s wait after a correct answer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                errorView.setImageBitmap(null);
                JCHS2_3Activity.setInputEnabled(JCHS2_3Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Reads the game id from the intent's "bundle" extra (0 when that bundle is absent) and GETs
     * the game definition. On code 200 it builds the shuffled slot order, shuffles the image list,
     * loads every view, sets the focus listeners and shows the first question. A missing body or
     * any other code shows a toast and closes the activity.
     */
    private final void loadGameData() {
        int id;
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            id = bundleExtra.getInt("id");
        } else {
            id = 0;
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A missing response or body skips to the else branch, which shows error toast 1
                // and then finishes.
                GameListResponse2 body = null;
                if ((response != null ? response.body() : null) != null) {
                    JCHS2_3Activity activity = JCHS2_3Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    JCHS2_3Activity.setGameBean(activity, body);
                    // Only code 200 sets up the board and returns early; other codes fall through
                    // to the server message toast and finish().
                    if (JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getCode() == 200) {
                        JCHS2_3Activity.setOrder(JCHS2_3Activity.this,
                                kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                        Integer.valueOf(3)}));
                        // order and imagesList are shuffled independently: the question sequence
                        // follows imagesList and the slot layout follows order, so the correct
                        // slot changes from step to step.
                        Collections.shuffle((List) JCHS2_3Activity.getOrder(JCHS2_3Activity.this));
                        List<GameImage> imagesList = JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesList();
                        // Shuffled in place in the list held by gameBean, so showQuestionImage and
                        // showCorrect read this same sequence, and each reload gives a new one.
                        // The list needs at least four entries, since order indexes 0 to 3 and
                        // step runs to 4.
                        Collections.shuffle(imagesList);
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.guize),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.bj),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getBgImages());
                        // each choice shows the image picked by its shuffled slot
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz1_img),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesList()
                                        .get(((Number) JCHS2_3Activity.getOrder(JCHS2_3Activity.this).get(0)).intValue()).getImageFocus());
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz2_img),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesList()
                                        .get(((Number) JCHS2_3Activity.getOrder(JCHS2_3Activity.this).get(1)).intValue()).getImageFocus());
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz3_img),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesList()
                                        .get(((Number) JCHS2_3Activity.getOrder(JCHS2_3Activity.this).get(2)).intValue()).getImageFocus());
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz4_img),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getImagesList()
                                        .get(((Number) JCHS2_3Activity.getOrder(JCHS2_3Activity.this).get(3)).intValue()).getImageFocus());
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                ServerUrls.jchs23RuleImage);
                        // The first frame starts in its focused look because onKeyDown moves focus
                        // to it when play starts; the other three start with the plain frame.
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz1),
                                ServerUrls.jchs23ChoiceFocusImage);
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz2),
                                ServerUrls.jchs23ChoiceImage);
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz3),
                                ServerUrls.jchs23ChoiceImage);
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz4),
                                ServerUrls.jchs23ChoiceImage);
                        GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.age),
                                JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getLogo());
                        // Shows the step-1 question, imagesList.get(0).getImage(), behind the
                        // guide.
                        JCHS2_3Activity.refreshQuestionImage(JCHS2_3Activity.this);
                        JCHS2_3Activity.this.playMusic(JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getVoice());
                        // After 1.5 s the home voice follows the intro voice, unless the player
                        // has already left the guide.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!JCHS2_3Activity.isGuideVisible(JCHS2_3Activity.this)) {
                                    return;
                                }
                                JCHS2_3Activity.this.playMusic(JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getHrefPrefix()
                                        + JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        // Each focus listener swaps its view between the focused and plain images
                        // as the remote moves focus.
                        ImageView guizePic = (ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        guizePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                        hasFocus ? ServerUrls.jchs23RuleFocusImage : ServerUrls.jchs23RuleImage);
                            }
                        });
                        ImageView choice1 = (ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz1);
                        choice1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz1),
                                        hasFocus ? ServerUrls.jchs23ChoiceFocusImage : ServerUrls.jchs23ChoiceImage);
                            }
                        });
                        ImageView choice2 = (ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz2);
                        choice2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz2),
                                        hasFocus ? ServerUrls.jchs23ChoiceFocusImage : ServerUrls.jchs23ChoiceImage);
                            }
                        });
                        ImageView choice3 = (ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz3);
                        choice3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz3),
                                        hasFocus ? ServerUrls.jchs23ChoiceFocusImage : ServerUrls.jchs23ChoiceImage);
                            }
                        });
                        ImageView choice4 = (ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz4);
                        choice4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) JCHS2_3Activity.this.findCachedView(ResourceIds.Id.jchs2_3_xz4),
                                        hasFocus ? ServerUrls.jchs23ChoiceFocusImage : ServerUrls.jchs23ChoiceImage);
                            }
                        });
                        return;
                    }
                    // The server's own message explains the non-200 code before the activity
                    // closes.
                    ToastUtils.showMessage(JCHS2_3Activity.getGameBean(JCHS2_3Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached for non-200 codes and missing bodies, so the activity closes instead of
                // showing an empty board.
                JCHS2_3Activity.this.finish();
            }

            // Network or parse failure: error toast 2, then the activity closes.
            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                JCHS2_3Activity.this.finish();
            }
        });
    }

    /**
     * Loads getImage of imagesList entry step - 1 into jchs2_3_pic; showCorrect later swaps the
     * same view to that entry's getImageShow.
     */
    private final void showQuestionImage() {
        ImageView target;
        target = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_pic);
        StringBuilder append = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        GameInfo gameInfo = gameListResponse2.getData();
        StringBuilder append2 = append.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        GameInfo gameInfo2 = gameListResponse22.getData();
        Object obj = gameInfo2.getImagesList().get(step - 1);
        GlideUtils.loadImage(target, append2.append(((GameImage) obj).getImage()).toString());
    }

    /**
     * Acts on whichever view holds focus when center is pressed. The rule button reopens the guide
     * and its voice. Each of the four frames maps to slot index 0 to 3 together with its own
     * success and error overlay views.
     */
    private final void handleFocusedChoice() {
        Window window;
        window = getWindow();
        View findFocus = window.getDecorView().findFocus();
        // guideVisible goes back to true while inputEnabled is still false, so the next center
        // press takes the guide branch in onKeyDown, which hides the guide and re-enables input.
        if (findFocus.getId() == R.id.guize_pic) {
            guideVisible = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            StringBuilder append = new StringBuilder();
            GameListResponse2 gameListResponse2 = gameBean;
            GameInfo gameInfo = gameListResponse2.getData();
            StringBuilder append2 = append.append(gameInfo.getHrefPrefix());
            GameListResponse2 gameListResponse22 = gameBean;
            GameInfo gameInfo2 = gameListResponse22.getData();
            playMusic(append2.append(gameInfo2.getVoiceHome()).toString());
            return;
        }
        switch (findFocus.getId()) {
            case R.id.jchs2_3_xz1:
                ImageView jchs2_3_xz1_succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_succ);
                ImageView jchs2_3_xz1_error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1_error);
                checkAnswer(0, jchs2_3_xz1_succ, jchs2_3_xz1_error);
                return;
            case R.id.jchs2_3_xz2:
                ImageView jchs2_3_xz2_succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_succ);
                ImageView jchs2_3_xz2_error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz2_error);
                checkAnswer(1, jchs2_3_xz2_succ, jchs2_3_xz2_error);
                return;
            case R.id.jchs2_3_xz3:
                ImageView jchs2_3_xz3_succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_succ);
                ImageView jchs2_3_xz3_error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz3_error);
                checkAnswer(2, jchs2_3_xz3_succ, jchs2_3_xz3_error);
                return;
            case R.id.jchs2_3_xz4:
                ImageView jchs2_3_xz4_succ = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_succ);
                ImageView jchs2_3_xz4_error = (ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz4_error);
                checkAnswer(3, jchs2_3_xz4_succ, jchs2_3_xz4_error);
                return;
            default:
                return;
        }
    }

    /**
     * Map from view id to View, created on the first findCachedView call.
     */
    private HashMap viewCache;

    // looks a view up once and keeps it for later calls
    public View findCachedView(int n) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null from findViewById is stored too, but get then returns null again, so that id is
        // looked up on every call.
        View view = (View) viewCache.get(n);
        if (view == null) {
            view = findViewById(n);
            viewCache.put(n, view);
        }
        return view;
    }

    /**
     * The layout is set before loadGameData because the network callback looks up views in it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_jchs2_3);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Only DPAD_CENTER is handled, and the checks run in priority order: a finished game closes, a
     * pending restart reloads, an open guide starts play, and otherwise the press answers with the
     * focused choice. Every path then passes the event to super.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (restart) {
                // Resets step and the guide flags before loadGameData reshuffles and reloads the
                // board.
                restart = false;
                guideVisible = true;
                firstRound = true;
                step = 1;
                loadGameData();
            } else if (guideVisible) {
                ((ImageView) findCachedView(ResourceIds.Id.jchs2_3_xz1)).requestFocus();
                // answerCount and the start time reset only the first time the guide is dismissed,
                // so reopening the guide mid-game keeps the count and the timing.
                if (firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }
                inputEnabled = true;
                guideVisible = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer so the guide voice does not continue into play.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Clearing inputEnabled before handleFocusedChoice makes any further presses
                // during the feedback delay do nothing.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleFocusedChoice();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final void setStep(JCHS2_3Activity jchs2_3Activity, int n) {
        jchs2_3Activity.step = n;
    }

    public static final void setGameOver(JCHS2_3Activity jchs2_3Activity, boolean bl) {
        jchs2_3Activity.gameOver = bl;
    }

    public static final ArrayList getOrder(JCHS2_3Activity jchs2_3Activity) {
        ArrayList arrayList = jchs2_3Activity.order;
        return arrayList;
    }

    public static final void setGameBean(JCHS2_3Activity jchs2_3Activity, GameListResponse2 gameListResponse2) {
        jchs2_3Activity.gameBean = gameListResponse2;
    }

    /**
     * Reloads the question image for the current step, so call it after step changes.
     */
    public static final void refreshQuestionImage(JCHS2_3Activity jchs2_3Activity) {
        jchs2_3Activity.showQuestionImage();
    }

    public static final boolean isGuideVisible(JCHS2_3Activity jchs2_3Activity) {
        return jchs2_3Activity.guideVisible;
    }

    public static final int getStep(JCHS2_3Activity jchs2_3Activity) {
        return jchs2_3Activity.step;
    }

    public static final void setInputEnabled(JCHS2_3Activity jchs2_3Activity, boolean bl) {
        jchs2_3Activity.inputEnabled = bl;
    }

    public static final void setOrder(JCHS2_3Activity jchs2_3Activity, ArrayList arrayList) {
        jchs2_3Activity.order = arrayList;
    }

    /**
     * May return null; the caller in showCorrect checks for null before cancel.
     */
    public static final CountDownTimer getCountDownTimer(JCHS2_3Activity jchs2_3Activity) {
        return jchs2_3Activity.countDownTimer;
    }

    /**
     * Used for both the finishGame call and the score text on the end screen.
     */
    public static final int getScore(JCHS2_3Activity jchs2_3Activity) {
        return jchs2_3Activity.score;
    }
}
