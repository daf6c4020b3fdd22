/*
 * Runs a four-question picture quiz that a remote-control user plays with the centre key. The game
 * data comes from a GET request whose id is taken from the intent bundle. On success, the question
 * order and each question's four choices are shuffled, and the intro images and voice are shown.
 * Focus listeners are then attached that swap focused and blurred images for the choices of the
 * current step. Centre-key presses move the game along a fixed order of states: intro, answering
 * with one second of feedback per answer, then finished. The 1-based step field is shared by the
 * listeners, showStepImages and checkAnswer, so every handler always reads the current question.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Keeps all game state in the fields below and reads and writes it only on the main thread, from
 * the network callback, the key handler and Handler posts.
 */
public final class WPDDW4_5Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedViewById, mapping a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * 1-based index of the current question; the code subtracts one to index the images list, and
     * the value runs from 1 to 4.
     */
    private int step = 1;
    private CountDownTimer countDownTimer;
    private int level = 1;
    /**
     * True while the intro or rule screen is showing; the next centre press then starts or resumes
     * answering instead of judging an answer.
     */
    private boolean inputPending = true;
    private GameListResponse2 gameBean;
    /**
     * Makes the first start reset answerCount and the start time once; returning to the rules
     * later does not reset them again.
     */
    private boolean firstRound = true;
    private ThreadLocalRandom random;
    /**
     * Set once the fourth question is answered correctly, so the next centre press closes the
     * activity.
     */
    private boolean finished;
    private boolean restartPending;
    /**
     * Gates answer input: it is cleared when a selection is handled and set again only after the
     * one-second feedback ends, so extra presses in between are ignored.
     */
    private boolean hintReady = true;
    /**
     * Starts at 100 and is lowered only by onWrongAnswer, never below 60.
     */
    private int score = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_wpddw4_5);
        this.random = ThreadLocalRandom.current();
        // Everything else waits for loadGame's callback, because every handler reads gameBean,
        // which is null until the response arrives.
        this.loadGame();
    }

    /**
     * Requests the game definition and, on a valid response, sets up images, sound and focus
     * listeners, then shows question one; on any failure it shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no bundle extra the id defaults to 0 and is still sent to the server.
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                            @Override
                            public void onSuccess(Response<GameListResponse2> response) {
                                // A null response or null body goes to the else branch, which
                                // shows error message 1 and finishes.
                                if((response != null ? response.body() : null) != null) {
                                    WPDDW4_5Activity activity = WPDDW4_5Activity.this;
                                    GameListResponse2 body = response != null ? response.body() : null;
                                    activity.gameBean = body;
                                    // Only code 200 counts as success; any other code shows the
                                    // server's message and finishes.
                                    if(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getCode() == 200) {
                                        // Shuffles the order of the questions first and then the
                                        // choices inside the first four entries. Correctness is
                                        // later decided by seq values, not by position, so
                                        // shuffling never changes which choice is right. The code
                                        // indexes four questions with four choices each, so the
                                        // data must hold at least that many.
                                        Collections.shuffle(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList());
                                        Collections.shuffle(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(0).getExtraList());
                                        Collections.shuffle(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(1).getExtraList());
                                        Collections.shuffle(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(2).getExtraList());
                                        Collections.shuffle(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(3).getExtraList());
                                        // Rule image, background and logo URLs are all built by
                                        // appending the data's relative paths to hrefPrefix.
                                        ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize);
                                        String hrefPrefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                        GlideUtils.loadImage(imageView, hrefPrefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImages());
                                        imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.bj);
                                        hrefPrefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                        GlideUtils.loadImage(imageView, hrefPrefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getBgImages());
                                        imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.age);
                                        hrefPrefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                        GlideUtils.loadImage(imageView, hrefPrefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getLogo());
                                        GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                                        activity = WPDDW4_5Activity.this;
                                        hrefPrefix = WPDDW4_5Activity.getGameBean(activity).getData().getHrefPrefix();
                                        // Plays the intro voice at once, then after 1.5 seconds
                                        // plays voiceHome only if the player is still on the intro
                                        // screen.
                                        activity.playMusic(hrefPrefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getVoice());
                                        (new Handler()).postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                if(WPDDW4_5Activity.this.inputPending) {
                                                    WPDDW4_5Activity target = WPDDW4_5Activity.this;
                                                    String prefix = WPDDW4_5Activity.getGameBean(target).getData().getHrefPrefix();
                                                    target.playMusic(prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getVoiceHome());
                                                }

                                            }
                                        }, 1500L);
                                        // The rule button switches between its focused and normal
                                        // image as focus enters and leaves it.
                                        ImageView choiceView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                                        choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean hasFocus) {
                                                ImageView target;
                                                String url;
                                                if(hasFocus) {
                                                    target = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                                                    url = ServerUrls.wpddwRuleFocusImage;
                                                } else {
                                                    target = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                                                    url = ServerUrls.wpddwRuleImage;
                                                }

                                                GlideUtils.loadImage(target, url);
                                            }
                                        });
                                        // Each choice listener reads step at event time, so the
                                        // same four listeners serve every question. When focused,
                                        // a choice shows its focus image and the finger overlay.
                                        // When it loses focus, it goes back to the blurred image
                                        // and the overlay is cleared.
                                        choiceView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1);
                                        choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean hasFocus) {
                                                if(hasFocus) {
                                                    GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1_sz), ServerUrls.wpddw56FingerImage);
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(0).getImageFocus();
                                                    GlideUtils.loadImage(imageView, url);
                                                } else {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(0).getImageBlur();
                                                    GlideUtils.loadImage(imageView, url);
                                                    imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1_sz);
                                                    imageView.setImageBitmap(null);
                                                }

                                            }
                                        });
                                        choiceView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2);
                                        choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean hasFocus) {
                                                if(hasFocus) {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(1).getImageFocus();
                                                    GlideUtils.loadImage(imageView, url);
                                                    GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2_sz), ServerUrls.wpddw56FingerImage);
                                                } else {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(1).getImageBlur();
                                                    GlideUtils.loadImage(imageView, url);
                                                    imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2_sz);
                                                    imageView.setImageBitmap(null);
                                                }

                                            }
                                        });
                                        choiceView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3);
                                        choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean hasFocus) {
                                                if(hasFocus) {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(2).getImageFocus();
                                                    GlideUtils.loadImage(imageView, url);
                                                    GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3_sz), ServerUrls.wpddw56FingerImage);
                                                } else {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(2).getImageBlur();
                                                    GlideUtils.loadImage(imageView, url);
                                                    imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3_sz);
                                                    imageView.setImageBitmap(null);
                                                }

                                            }
                                        });
                                        choiceView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4);
                                        choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean hasFocus) {
                                                if(hasFocus) {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(3).getImageFocus();
                                                    GlideUtils.loadImage(imageView, url);
                                                    GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4_sz), ServerUrls.wpddw56FingerImage);
                                                } else {
                                                    ImageView imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4);
                                                    String prefix = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix();
                                                    String url = prefix + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesList().get(WPDDW4_5Activity.getStep(WPDDW4_5Activity.this) - 1).getExtraList().get(3).getImageBlur();
                                                    GlideUtils.loadImage(imageView, url);
                                                    imageView = (ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4_sz);
                                                    imageView.setImageBitmap(null);
                                                }

                                            }
                                        });
                                        // Draws question one, which is step 1, so
                                        // getImagesList().get(0).
                                        WPDDW4_5Activity.this.showStepImages();
                                    } else {
                                        ToastUtils.showMessage(WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getMessage());
                                        WPDDW4_5Activity.this.finish();
                                    }
                                } else {
                                    ToastUtils.showErrorMessage(1);
                                    WPDDW4_5Activity.this.finish();
                                }
                            }

                            @Override
                            public void onError(Response<GameListResponse2> response) {
                                // Network or parse failure shows error message 2 and closes the
                                // activity.
                                ToastUtils.showErrorMessage(2);
                                WPDDW4_5Activity.this.finish();
                            }
                        }));
    }

    /**
     * Loads the blurred image of all four choices for the current step. After 200 ms it moves
     * focus to choice one, which fires that choice's focus listener and swaps in its focus image
     * and finger overlay.
     */
    private final void showStepImages() {
        ImageView imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1);
        String hrefPrefix = this.gameBean.getData().getHrefPrefix();
        // For step 2 this reads getImagesList().get(1).getExtraList().get(0).
        String url = hrefPrefix + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(0).getImageBlur();
        GlideUtils.loadImage(imageView, url);
        imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz2);
        hrefPrefix = this.gameBean.getData().getHrefPrefix();
        url = hrefPrefix + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(1).getImageBlur();
        GlideUtils.loadImage(imageView, url);
        imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz3);
        hrefPrefix = this.gameBean.getData().getHrefPrefix();
        url = hrefPrefix + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(2).getImageBlur();
        GlideUtils.loadImage(imageView, url);
        imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz4);
        hrefPrefix = this.gameBean.getData().getHrefPrefix();
        url = hrefPrefix + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(3).getImageBlur();
        GlideUtils.loadImage(imageView, url);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
            }
        }, 200L);
    }

    /**
     * Counts the attempt in the inherited answerCount, then compares the question's seq with the
     * seq of the chosen choice at index i, which runs from 0 to 3.
     */
    private final void checkAnswer(int i) {
        ++this.answerCount;
        // getSeq on the question is turned to text, parsed as a double and cast to int, so a value
        // such as 3.0 or "3" both become 3; any fraction is truncated.
        int setp = (int)Double.parseDouble(this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString());
        if(setp == this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(i).getSeq()) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Plays the correct-answer voice and shows the success overlay for one second. Then it either
     * ends the game after step 4 or moves on to the next question.
     */
    private final void onCorrectAnswer() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                // Step 4 is the last question, because only four questions are drawn.
                if(WPDDW4_5Activity.this.step == 4) {
                    CountDownTimer timer = WPDDW4_5Activity.this.countDownTimer;
                    // The timer is cancelled only when one has been set.
                    if(timer != null) {
                        timer.cancel();
                    }

                    WPDDW4_5Activity.this.finished = true;
                    // finishGame receives the score as it stands after all deductions, then the
                    // result image, score text and success voice are shown.
                    WPDDW4_5Activity.this.finishGame(WPDDW4_5Activity.this.score);
                    GlideUtils.loadImage((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.guize), WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix() + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(WPDDW4_5Activity.this.score));
                    WPDDW4_5Activity activity = WPDDW4_5Activity.this;
                    String url = WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getHrefPrefix() + WPDDW4_5Activity.getGameBean(WPDDW4_5Activity.this).getData().getVoiceSuccess();
                    activity.playMusic(url);
                } else {
                    // Re-enables input before advancing, so the next question can be answered as
                    // soon as it is drawn.
                    WPDDW4_5Activity.this.hintReady = true;
                    WPDDW4_5Activity activity = WPDDW4_5Activity.this;
                    int currentStep = WPDDW4_5Activity.this.step;
                    activity.step = currentStep + 1;
                    WPDDW4_5Activity.this.showStepImages();
                }

            }
        }, 1000L);
    }

    /**
     * Each wrong answer costs 5 points while the score is above 60. From 100, eight wrong answers
     * give 60, and a ninth leaves it at 60. The error overlay clears after one second, and only
     * then is input re-enabled.
     */
    private final void onWrongAnswer() {
        if(this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwErrorFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW4_5Activity.this.findCachedViewById(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                WPDDW4_5Activity.this.hintReady = true;
            }
        }, 1000L);
    }

    /**
     * Handles only the centre key, choosing by state in this order: finished, restart pending,
     * intro showing, then answering. Every key is still passed to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the last correct answer, the next centre press closes the activity.
            if(this.finished) {
                this.finish();
            } else if(this.restartPending) {
                // Resets the flags and step to their initial values and requests the game again,
                // which reshuffles and redraws question one.
                this.restartPending = false;
                this.inputPending = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if(this.inputPending) {
                ((ImageView)this.findCachedViewById(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
                // The intro branch moves focus to choice one. On the first start only, it zeroes
                // answerCount and resets the start time. It also re-enables input, leaves intro
                // mode, clears the rule image and stops the intro voice.
                if(firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }

                this.hintReady = true;
                this.inputPending = false;
                ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer so the intro voice does not play over the game
                // sounds.
                mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // While feedback is pending, hintReady is false and the press only clears the rule
                // image.
                if(this.hintReady) {
                    // Cleared before handling, so a second press during the one-second feedback
                    // cannot answer twice.
                    this.hintReady = false;
                    this.handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus: the rule button returns to the intro screen, and choices
     * one to four are judged as indices 0 to 3.
     */
    private final void handleSelection() {
        View focusView = this.getWindow().getDecorView().findFocus();
        String hrefPrefix;
        // Going back to the rules sets inputPending, so the next centre press takes the intro
        // branch of onKeyDown, which sets hintReady again.
        if(focusView.getId() == R.id.guize_pic) {
            this.inputPending = true;
            GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            hrefPrefix = this.gameBean.getData().getHrefPrefix();
            this.playMusic(hrefPrefix + this.gameBean.getData().getVoiceHome());
        } else {
            // Maps each choice view id to its position in the current step's shuffled choice list.
            switch(focusView.getId()) {
                case R.id.wpddw2_3_xz1:
                    this.checkAnswer(0);
                    break;
                case R.id.wpddw2_3_xz2:
                    this.checkAnswer(1);
                    break;
                case R.id.wpddw2_3_xz3:
                    this.checkAnswer(2);
                    break;
                case R.id.wpddw2_3_xz4:
                    this.checkAnswer(3);
            }
        }

    }

    /**
     * Static accessors that take the activity as an argument. The anonymous listeners and
     * runnables above read gameBean and step through getGameBean and getStep.
     */
    public static final void setStep(WPDDW4_5Activity activity, int step) {
        activity.step = step;
    }

    public static final GameListResponse2 getGameBean(WPDDW4_5Activity activity) {
        return activity.gameBean;
    }

    public static final void setGameBean(WPDDW4_5Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final int getStep(WPDDW4_5Activity activity) {
        return activity.step;
    }

    /**
     * Redraws the four choices of the current step and schedules the focus move, as showStepImages
     * does.
     */
    public static final void refreshQuestion(WPDDW4_5Activity activity) {
        activity.showStepImages();
    }

    public static final void setFinished(WPDDW4_5Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final void setHintReady(WPDDW4_5Activity activity, boolean hintReady) {
        activity.hintReady = hintReady;
    }

    public static final boolean isInputPending(WPDDW4_5Activity activity) {
        return activity.inputPending;
    }

    /**
     * Returns the timer field, which may be null because cancellation above checks for null.
     */
    public static final CountDownTimer getTimer(WPDDW4_5Activity activity) {
        return activity.countDownTimer;
    }

    /**
     * Returns the current score, between 60 and 100 given the deduction rule in onWrongAnswer.
     */
    public static final int getScore(WPDDW4_5Activity activity) {
        return activity.score;
    }

    // Looks up a view by id once and caches it.
    public View findCachedViewById(int id) {
        // The map is built on first use, so the first lookup after creation allocates it.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing view is stored as null, and get then returns null again, so ids not in the
        // layout are looked up afresh on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
