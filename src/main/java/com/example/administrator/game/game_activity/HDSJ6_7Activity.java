/*
 * Runs a ten-round picture matching game on a D-pad screen. The player sees one picture and
 * presses the center key on whichever of ten focusable choice images matches it. Game data is
 * fetched by id, and on success a shuffled order of the ten image indexes is built, every image
 * and focus listener is set up, and intro voices play. Center-key presses step through intro,
 * answering and finished states held in shared flags. selectFocused maps the focused view to a
 * choice index and checkAnswer compares it with the current entry of the shuffled order. Correct
 * answers advance after one second until the tenth; wrong answers lower the score and unlock the
 * choices again.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Builds on BaseGameActivity for answerCount, resetStartTime, playMusic, mediaPlayer and
 * finishGame. Each of these is used here but kept in the base class, so their timing and scoring
 * behaviour live there.
 */
public class HDSJ6_7Activity extends BaseGameActivity {

    /**
     * Overlay that shows the intro image before play starts and the closing image after the tenth
     * correct answer. It is cleared to an empty bitmap once the player starts.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Shows the picture the player must match; showQuestion reloads it for each round.
     */
    @BindView(R.id.hdsj2_3_pic)
    ImageView hdsj23Pic;
    /**
     * Receives the success GIF for one second after a correct answer, then is cleared.
     */
    @BindView(R.id.hdsj2_3_succ)
    ImageView hdsj23Succ;
    /**
     * Receives the error GIF for one second after a wrong answer, then is cleared.
     */
    @BindView(R.id.hdsj2_3_error)
    ImageView hdsj23Error;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Focusable rules button; selecting it with the center key puts the screen back into intro
     * mode.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Background view loaded from the page data's background image path; the four numbered views
     * below get fixed server images.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Receives the final score as plain text when the game is completed.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.lhpt2_3_bj2)
    ImageView lhpt23Bj2;
    @BindView(R.id.lhpt2_3_bj3)
    ImageView lhpt23Bj3;
    @BindView(R.id.lhpt2_3_bj4)
    ImageView lhpt23Bj4;

    /**
     * The ten answer choices. Choice n shows imagesList entry n-1 and reports answer index n-1 to
     * checkAnswer, so the view order must match the list order.
     */
    @BindView(R.id.hdsj2_3_xz1)
    ImageView hdsj23Xz1;
    @BindView(R.id.hdsj2_3_xz2)
    ImageView hdsj23Xz2;
    @BindView(R.id.hdsj2_3_xz3)
    ImageView hdsj23Xz3;
    @BindView(R.id.hdsj2_3_xz4)
    ImageView hdsj23Xz4;
    @BindView(R.id.hdsj2_3_xz5)
    ImageView hdsj23Xz5;
    @BindView(R.id.hdsj2_3_xz6)
    ImageView hdsj23Xz6;
    @BindView(R.id.hdsj2_3_xz7)
    ImageView hdsj23Xz7;
    @BindView(R.id.hdsj2_3_xz8)
    ImageView hdsj23Xz8;
    @BindView(R.id.hdsj2_3_xz9)
    ImageView hdsj23Xz9;
    @BindView(R.id.hdsj2_3_xz10)
    ImageView hdsj23Xz10;
    /**
     * Frame image loaded once after the data arrives; nothing else changes it.
     */
    @BindView(R.id.hdsj2_3_k)
    ImageView hdsj23K;

    /**
     * Magnifier overlays, one per choice, loaded while the matching choice has focus and cleared
     * when it loses focus.
     */
    @BindView(R.id.hdsj2_3_xz1_jt)
    ImageView hdsj23Xz1Jt;
    @BindView(R.id.hdsj2_3_xz2_jt)
    ImageView hdsj23Xz2Jt;
    @BindView(R.id.hdsj2_3_xz3_jt)
    ImageView hdsj23Xz3Jt;
    @BindView(R.id.hdsj2_3_xz4_jt)
    ImageView hdsj23Xz4Jt;
    @BindView(R.id.hdsj2_3_xz5_jt)
    ImageView hdsj23Xz5Jt;
    @BindView(R.id.hdsj2_3_xz6_jt)
    ImageView hdsj23Xz6Jt;
    @BindView(R.id.hdsj2_3_xz7_jt)
    ImageView hdsj23Xz7Jt;
    @BindView(R.id.hdsj2_3_xz8_jt)
    ImageView hdsj23Xz8Jt;
    @BindView(R.id.hdsj2_3_xz9_jt)
    ImageView hdsj23Xz9Jt;
    @BindView(R.id.hdsj2_3_xz10_jt)
    ImageView hdsj23Xz10Jt;

    /**
     * Cancelled and cleared when the tenth question is answered correctly, if it is set at that
     * point.
     */
    private CountDownTimer timer;

    /**
     * One-based round counter from 1 to 10, so the current target image index is
     * order.get(questionIndex - 1).
     */
    private int questionIndex = 1;
    private int round = 1;
    /**
     * Set after the tenth correct answer; the next center press then closes the activity.
     */
    private boolean completed = false;
    /**
     * When set, the next center press resets the round state and reloads the game data instead of
     * answering.
     */
    private boolean retry = false;
    /**
     * True while the intro overlay is up. The center key then starts play instead of answering,
     * and the delayed home voice only plays while this is still true.
     */
    private boolean introMode = true;

    private ThreadLocalRandom random;


    /**
     * Blocks a second answer during the one second feedback delay. It is cleared before
     * selectFocused runs and set again only by the delayed runnables or the intro branch.
     */
    private boolean canSelect = true;

    /**
     * Permutation of 0 to 9 giving which imagesList entry is the target in each round; null until
     * the first successful load.
     */
    private List<Integer> order;

    /**
     * Counts every attempt, then compares the chosen index with the round's target. For example,
     * with order [4, 7, ...] and questionIndex 2 the target is 7, so only the eighth choice view
     * counts as correct.
     */
    private void checkAnswer(int index) {
        answerCount++;
        // order holds Integer objects, but the int parameter forces unboxing, so this compares
        // values.
        if (order.get(questionIndex - 1) == index) {
            onCorrect();
        } else {
            onWrong();
        }
    }

    /**
     * Guards the answer count and start time reset so it happens once per load. A later return to
     * intro through the rules button does not restart the timing.
     */
    private boolean firstStart = true;

    /**
     * Starts at 100 and only decreases in onWrong, never below 60.
     */
    private int score = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before loadData, because the response
        // callback writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hdsj6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();

    }

    private GameListResponse2 pageData;

    /**
     * Fetches this game's data and, on success, sets up the round order, all images, the intro
     * voices and the focus listeners. Any failure shows a toast and closes the activity.
     */
    private void loadData() {

        // The request is tagged with this activity and sends the int "id" from the intent's
        // "bundle" extra as the game id.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {

                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // Only a non-null body with code 200 sets up the game; the other two
                        // outcomes fall through to finish() below.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                pageData = response.body();
                                // Builds the list 0 to 9 and shuffles it, so each image is the
                                // target in exactly one of the ten rounds, in random order.
                                order = new ArrayList<>();
                                order.add(0);
                                order.add(1);
                                order.add(2);
                                order.add(3);
                                order.add(4);
                                order.add(5);
                                order.add(6);
                                order.add(7);
                                order.add(8);
                                order.add(9);
                                Collections.shuffle(order);
                                // Shows the intro image in the overlay, which stays until the
                                // first center press clears it.
                                GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                                // Must run after order is filled, since showQuestion reads
                                // order.get(questionIndex - 1).
                                showQuestion();
                                // The first choice gets its focused image and, further down, its
                                // magnifier, because the intro branch of onKeyDown gives it focus
                                // when play starts.
                                GlideUtils.loadImage(hdsj23Xz1, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(0).getImageFocus());
                                // The other nine choices start with their blurred image; their
                                // focus listeners swap in the focused image later.
                                GlideUtils.loadImage(hdsj23Xz2, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(1).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz3, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(2).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz4, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(3).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz5, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(4).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz6, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(5).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz7, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(6).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz8, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(7).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz9, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(8).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz10, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getImagesList().get(9).getImageBlur());
                                GlideUtils.loadImage(lhpt23Bj1, ServerUrls.hdsj67Bg1Image);
                                GlideUtils.loadImage(lhpt23Bj2, ServerUrls.hdsj67Bg4Image);
                                GlideUtils.loadImage(lhpt23Bj3, ServerUrls.hdsj67Bg3Image);
                                GlideUtils.loadImage(lhpt23Bj4, ServerUrls.hdsj67Bg2Image);
                                GlideUtils.loadImage(lhpt23Bj, pageData.getData().getHrefPrefix() + pageData.getData().getBgImages());
                                // Rules button starts in its unfocused image; its focus listener
                                // below toggles between the two.
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                GlideUtils.loadImage(hdsj23K, ServerUrls.hdsjFocusAltImage);
                                GlideUtils.loadImage(ssbb23Age, pageData.getData().getHrefPrefix() + pageData
                                        .getData().getLogo());
                                showQuestion();
                                // Plays the main voice now and the home voice 1.5 seconds later.
                                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the home voice if the player has already started
                                        // play within the 1.5 seconds.
                                        if (!introMode) return;
                                        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Swaps the rules button between its focused and unfocused images
                                // as D-pad focus moves.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        }
                                    }
                                });
                                // On focus, the choice shows its focused image and its magnifier;
                                // on losing focus, it reverts to the blurred image and the
                                // magnifier is emptied. The same pattern repeats for all ten
                                // choices, with choice n reading imagesList entry n-1.
                                hdsj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz1, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(0).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz1, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(0).getImageBlur());
                                            // Clearing with a null bitmap hides the magnifier so
                                            // only the focused choice shows one.
                                            hdsj23Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz2, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(1).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz2Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz2, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(1).getImageBlur());
                                            hdsj23Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz3, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(2).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz3Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz3, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(2).getImageBlur());
                                            hdsj23Xz3Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz4, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(3).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz4Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz4, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(3).getImageBlur());
                                            hdsj23Xz4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz5, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(4).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz5Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz5, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(4).getImageBlur());
                                            hdsj23Xz5Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz6, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(5).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz6Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz6, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(5).getImageBlur());
                                            hdsj23Xz6Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz7, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(6).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz7Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz7, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(6).getImageBlur());
                                            hdsj23Xz7Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz8, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(7).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz8Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz8, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(7).getImageBlur());
                                            hdsj23Xz8Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz9, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(8).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz9Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz9, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(8).getImageBlur());
                                            hdsj23Xz9Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Last of the ten focus listeners; it reads imagesList entry 9, so
                                // the list must hold at least ten entries or setup fails here.
                                hdsj23Xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(hdsj23Xz10, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(9).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz10Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz10, pageData.getData().getHrefPrefix() + pageData
                                                    .getData().getImagesList().get(9).getImageBlur());
                                            hdsj23Xz10Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Returning here keeps the activity open; every other path through
                                // onSuccess reaches the finish() call below.
                                return;
                            } else {
                                // Server answered with a non-200 code; its message is shown before
                                // the activity closes.
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else {
                            // Empty response body; the activity closes after the error toast.
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }


                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Network or parse failure; the parent callback runs first, then an error
                        // toast is shown and the activity closes.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });

    }

    /**
     * Loads the target picture for the current round. It reads order.get(questionIndex - 1), so
     * questionIndex must stay between 1 and 10 and order must be set.
     */
    private void showQuestion() {
        GlideUtils.loadImage(hdsj23Pic, pageData.getData().getHrefPrefix() + pageData
                .getData().getImagesList().get(order.get(questionIndex - 1)).getImage());
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the D-pad center key drives the game; the enter key is passed through untouched
        switch (keyCode) {
            // Exactly one state branch runs per press, checked in order: completed, then retry,
            // then intro, then answering.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the final round, the next center press closes the screen.
                if (completed) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                if (retry) {
                    // Resets the round counter and intro flags, then fetches fresh data, which
                    // builds a new shuffled order.
                    retry = false;
                    introMode = true;
                    firstStart = true;
                    questionIndex = 1;
                    loadData();
                    return super.onKeyDown(keyCode, event);
                }
                // First press out of intro starts play. It moves focus to the first choice,
                // unlocks answering, hides the overlay and stops the intro voice.
                if (introMode) {

                    // Giving focus to the first choice fires its focus listener, which shows its
                    // focused image and magnifier.
                    hdsj23Xz1.requestFocus();
                    if (firstStart) {
                        firstStart = false;
                        // answerCount and the start time are reset only on the first start after a
                        // load, so attempts are counted from the real start.
                        answerCount=0;
                        resetStartTime();
                    }

                    canSelect = true;

                    introMode = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro narration so it does not overlap the answer feedback sounds.
                    mediaPlayer.stop();
                    return super.onKeyDown(keyCode, event);
                }
                // Clears the overlay again in case it still holds an image when answering.
                sdwdj45Gz.setImageBitmap(null);
                // Locks answering before checking, so repeated presses during the one second
                // feedback delay are ignored until a delayed runnable unlocks it.
                if (canSelect) {
                    canSelect = false;
                    selectFocused();
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Works out which view holds D-pad focus and acts on it: a choice view is checked as an
     * answer, and the rules button returns to intro mode.
     */
    private void selectFocused() {
        View view = getWindow().getDecorView().findFocus();
        int viewId = view.getId();
        // Each choice id maps to index n-1 for choice n, matching the imagesList entry its focus
        // listener shows.
        switch (viewId) {
            case R.id.hdsj2_3_xz1:
                checkAnswer(0);
                break;
            case R.id.hdsj2_3_xz2:
                checkAnswer(1);
                break;
            case R.id.hdsj2_3_xz3:
                checkAnswer(2);
                break;
            case R.id.hdsj2_3_xz4:
                checkAnswer(3);
                break;
            case R.id.hdsj2_3_xz5:
                checkAnswer(4);
                break;
            case R.id.hdsj2_3_xz6:
                checkAnswer(5);
                break;
            case R.id.hdsj2_3_xz7:
                checkAnswer(6);
                break;
            case R.id.hdsj2_3_xz8:
                checkAnswer(7);
                break;
            case R.id.hdsj2_3_xz9:
                checkAnswer(8);
                break;
            case R.id.hdsj2_3_xz10:
                checkAnswer(9);
                break;
            // Returns to intro by showing the intro image and replaying the home voice. canSelect
            // stays false here, and the next center press goes through the intro branch, which
            // sets it back to true.
            case R.id.sdwdj_4_5_gz_pic:
                introMode = true;
                GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
                break;
        }
    }


    /**
     * Plays the correct voice and success GIF. After one second it either ends the game on round
     * 10 or moves to the next round.
     */
    private void onCorrect() {

        playMusic(pageData.getData().getHrefPrefix() + pageData
                .getData().getVoiceCorrect());

        GlideUtils.loadGif(hdsj23Succ, ServerUrls.successGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Succ.setImageBitmap(null);
                // Round 10 is the last entry of the ten-item order. The game ends here and
                // canSelect stays false, so only the completed branch of onKeyDown reacts
                // afterwards.
                if (questionIndex == 10) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    completed = true;
                    // The score passed here lies between 60 and 100, depending on how many wrong
                    // answers came before.
                    finishGame(score);
                    // Reuses the overlay to show the closing image over the board.
                    GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                    return;
                }
                // Unlocks answering, advances the round and loads the next target. For example,
                // going from round 3 to round 4 shows imagesList entry order.get(3).
                canSelect = true;
                questionIndex += 1;
                showQuestion();
            }
        }, 1000);
    }

    /**
     * Lowers the score and plays the error feedback without advancing the round, so the player
     * retries the same picture.
     */
    private void onWrong() {
        // Deducts 5 only while the score is above 60. Starting at 100, eight wrong answers reach
        // 60, and any more leave it there.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(hdsj23Error, ServerUrls.errorGif);
        playMusic(pageData.getData().getHrefPrefix() + pageData
                .getData().getVoiceError());
        // After the one second error feedback, the GIF is cleared and answering is unlocked for
        // another try.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Error.setImageBitmap(null);
                canSelect = true;
            }
        }, 1000);
    }


}
