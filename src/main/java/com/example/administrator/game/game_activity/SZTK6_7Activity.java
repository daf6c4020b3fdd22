/*
 * Runs a timed picture-completion game driven by the remote's centre key: a nine-cell image grid
 * is shown with four cells left blank, and the player picks which of four option panels holds
 * exactly those four images. loadGameData fetches the game description, draws the fixed artwork,
 * wires focus highlights and calls setupRound. setupRound shuffles nine image indices, fills the
 * grid and a randomly chosen correct panel from that shuffle, and fills the other three panels
 * with random distinct picks. onKeyDown is a small state machine over the finished, resetPending,
 * rulesVisible and inputEnabled flags; during play it goes through handleFocusedView and
 * checkAnswer to showCorrect or showWrong. A 16-second CountDownTimer per round slides a marker
 * image across the screen; if it expires the game ends with 0, and four correct answers end it
 * with the running score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SZTK6_7Activity extends BaseGameActivity {
    /**
     * Lazily created map from view id to the view found for it; keys are autoboxed ints.
     */
    private HashMap viewCache;

    /**
     * Returns the view for viewId, calling findViewById only the first time an id is asked for and
     * serving later calls from viewCache. If a lookup yields null, get returns null again next
     * time, so the lookup is simply repeated.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Current round, starting at 1; showCorrect ends the game when a correct answer is given while
     * it is 4, so four correct answers finish a game.
     */
    private int round = 1;
    /**
     * Which option panel, 0 to 3, holds the correct images; setupRound picks it afresh for each
     * round.
     */
    private int answerIndex = 1;
    /**
     * True while the rules picture is on screen; the centre key then dismisses it instead of
     * answering, and the delayed home voice only plays while it stays true.
     */
    private boolean rulesVisible = true;
    /**
     * Makes sure the countdown and answer bookkeeping start only on the first dismissal of the
     * rules, not when the rules are reopened mid-game.
     */
    private boolean firstPlay = true;
    /**
     * Blocks repeated answers: onKeyDown clears it before handling a selection, and the delayed
     * runnables in showWrong and showCorrect set it again once their feedback is over.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60;
     * e.g. eight wrong answers take it from 100 to 60 and a ninth leaves it at 60.
     */
    private int score = 100;
    /**
     * Per-round countdown; startCountdown replaces it, and it is cancelled on a correct answer, on
     * expiry and in onDestroy.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    private boolean timeUp;
    /**
     * Set once the fourth round is solved; the next centre press then closes the activity.
     */
    private boolean finished;
    /**
     * Set when the countdown expires; the next centre press resets score, round and flags and
     * loads the game data again.
     */
    private boolean resetPending;

    /**
     * Result of the game request; null until loadGameData succeeds. Every image and voice path is
     * built from its hrefPrefix plus a relative name.
     */
    private GameListResponse2 gameBean;
    /**
     * Whole seconds remaining, updated on each tick.
     */
    private int secondsLeft;
    /**
     * Permutation of 0 to 8 for the current round: positions 0 to 4 index the images shown in the
     * grid, and positions 5 to 8 index the four images for the blank cells, which make up the
     * correct option.
     */
    private ArrayList<Integer> shuffledIndices;
    /**
     * Layout params of the marker view sztk6_7_pic1, shared between startCountdown and the timer
     * ticks, which move the marker by changing leftMargin and reapplying them.
     */
    private ConstraintLayout.LayoutParams layoutParams;

    /**
     * The timer's anonymous subclass reads and writes the shared params through these accessors.
     */
    public final ConstraintLayout.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public final void setLayoutParams(ConstraintLayout.LayoutParams params) {
        this.layoutParams = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout and the asynchronous request happen here; everything else is set up in
        // the request callback.
        setContentView(R.layout.act_sztk6_7);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views and playing sounds after
        // the activity is gone.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles a wrong pick: applies the score penalty, shows the error gif on the chosen panel's
     * overlay and plays the error voice. The timer keeps running. After one second the overlay is
     * cleared and input is re-enabled, so the player can try again in the same round.
     */
    private final void showWrong(final ImageView succView) {
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif(succView, ServerUrls.zyzErrorFocusGif);
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                succView.setImageBitmap(null);
                SZTK6_7Activity.this.inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Handles a right pick: stops the countdown, plays the correct voice and animates the chosen
     * overlay, then fills the blank grid cells pic13, pic15, pic17 and pic19 from shuffle
     * positions 5 to 8, the same images the correct panel shows. After two seconds all of this is
     * cleared, and either the game ends on round 4 or the next round starts.
     */
    private final void showCorrect(final ImageView succView) {
        // Cancelled first so the timer cannot expire during the two-second reveal and end the game
        // with 0.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(succView, ServerUrls.zyzSuccessFocusGif);
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic13),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(5)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic15),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(6)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic17),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(7)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic19),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(8)).getImage());
        // The same repair image is laid over pic2 to pic5 while the answer is revealed.
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic2), ServerUrls.sztk67RepairImage);
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic3), ServerUrls.sztk67RepairImage);
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic4), ServerUrls.sztk67RepairImage);
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic5), ServerUrls.sztk67RepairImage);
        // One animation instance is started on all eight views, so they fade in together over one
        // second.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(1000L);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic13)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic15)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic17)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic19)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic2)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic3)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic4)).startAnimation(fadeIn);
        ((ImageView) this.findCachedView(Id.sztk6_7_pic5)).startAnimation(fadeIn);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic13)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic15)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic17)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic19)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic2)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic3)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic4)).setImageBitmap(null);
                ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic5)).setImageBitmap(null);
                succView.setImageBitmap(null);
                // Round 4 is the last. finished makes the next centre press close the activity,
                // and inputEnabled stays false, so no further answer is handled.
                if (SZTK6_7Activity.this.round == 4) {
                    SZTK6_7Activity.this.finished = true;
                    SZTK6_7Activity.this.finishGame(SZTK6_7Activity.this.score);
                    // On the final round the score is written into fenshu and the imagesFocus
                    // picture is loaded into guize.
                    ImageView ruleView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.guize);
                    String hrefPrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                    GlideUtils.loadImage(ruleView, hrefPrefix + SZTK6_7Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) SZTK6_7Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(SZTK6_7Activity.this.score));
                    String voicePrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                    SZTK6_7Activity.this.playMusic(voicePrefix + SZTK6_7Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Otherwise a fresh 16-second countdown starts, input reopens and the round
                    // advances before setupRound draws new images.
                    SZTK6_7Activity.this.startCountdown();
                    SZTK6_7Activity.this.inputEnabled = true;
                    SZTK6_7Activity.this.round = SZTK6_7Activity.this.round + 1;
                    SZTK6_7Activity.this.setupRound();
                }
            }
        }, 2000L);
    }

    /**
     * Resets the marker to the left edge and starts a new 16-second timer that ticks once a
     * second. Any timer still running is cancelled first, so only one timer drives the marker.
     */
    private final void startCountdown() {
        // Params are read from the marker view once and then reused, so the same object is changed
        // on every tick of every round.
        if (this.layoutParams == null) {
            this.layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(Id.sztk6_7_pic1)).getLayoutParams();
        }

        ConstraintLayout.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.leftMargin = 0;
        }
        ((ImageView) this.findCachedView(Id.sztk6_7_pic1)).setLayoutParams(this.layoutParams);
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 16000 ms with a 1000 ms interval gives roughly sixteen ticks; a round not solved within
        // that time runs onFinish.
        this.timer = new CountDownTimer(16000L, 1000L) {
            @Override
            public void onFinish() {
                // Expiry ends the whole game with score 0, and resetPending turns the next centre
                // press into a restart rather than an answer.
                SZTK6_7Activity.this.resetPending = true;
                SZTK6_7Activity.this.finishGame(0);
                CountDownTimer current = SZTK6_7Activity.this.timer;
                if (current != null) {
                    current.cancel();
                }

                SZTK6_7Activity.this.timeUp = false;
                String hrefPrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                // Plays the fail voice and loads the imagesCurrent picture into guize.
                SZTK6_7Activity.this.playMusic(hrefPrefix + SZTK6_7Activity.this.gameBean.getData().getVoiceFail());
                ImageView ruleView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.guize);
                String imagePrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                GlideUtils.loadImage(ruleView, imagePrefix + SZTK6_7Activity.this.gameBean.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so e.g. millisUntilFinished 15999 gives 15 seconds.
                long seconds = millisUntilFinished / 1000;
                SZTK6_7Activity.this.secondsLeft = (int) seconds;
                if (SZTK6_7Activity.this.getLayoutParams() == null) {
                    SZTK6_7Activity.this.setLayoutParams((ConstraintLayout.LayoutParams) ((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic2)).getLayoutParams());
                }

                // Moves the marker along as the seconds run out
                ConstraintLayout.LayoutParams current = SZTK6_7Activity.this.getLayoutParams();
                if (current != null) {
                    // Worked example: seconds 15 gives elapsed 1 and a margin of dpToPxInt(16),
                    // since 16.66 truncates to 16. Seconds 1 gives elapsed 15 and dpToPxInt(249),
                    // since 15 * 16.66 = 249.9.
                    double elapsed = 16 - seconds;
                    current.leftMargin = ScreenUtils.dpToPxInt((int) (elapsed * 16.66));
                }

                ImageView markerView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic1);
                // Reapplying the params is what makes the new margin take effect on screen.
                markerView.setLayoutParams(SZTK6_7Activity.this.getLayoutParams());
            }
        }.start();
    }

    /**
     * Requests the game using the id from the intent's "bundle" extra, or 0 when that extra is
     * absent. On success with code 200 it draws the background, rules and panel artwork, plays the
     * intro voice, wires focus highlights and calls setupRound. Any other outcome shows a toast
     * and closes the activity. It runs again on a restart after a timeout.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body counts as failure and falls through to the generic error
                // toast and finish.
                if ((response != null ? response.body() : null) != null) {
                    SZTK6_7Activity.this.gameBean = response.body();
                    // Only code 200 goes on; any other code shows the server's message and closes
                    // the activity.
                    if (SZTK6_7Activity.this.gameBean.getCode() == 200) {
                        ImageView ruleView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.guize);
                        String hrefPrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(ruleView, hrefPrefix + SZTK6_7Activity.this.gameBean.getData().getImages());
                        ImageView backgroundView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.bj);
                        String backgroundPrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(backgroundView, backgroundPrefix + SZTK6_7Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_pic1), ServerUrls.sztk67IpImage);
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.sztkRuleImage);
                        String voicePrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                        SZTK6_7Activity.this.playMusic(voicePrefix + SZTK6_7Activity.this.gameBean.getData().getVoice());
                        // After 1.5 seconds the home voice plays, but only if the player has not
                        // already dismissed the rules.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SZTK6_7Activity.this.rulesVisible) {
                                    return;
                                }
                                String homePrefix = SZTK6_7Activity.this.gameBean.getData().getHrefPrefix();
                                SZTK6_7Activity.this.playMusic(homePrefix + SZTK6_7Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        // All four option panels start with their unfocused image; each focus
                        // listener below swaps its panel between the focus and blur images.
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz1), ServerUrls.sztk67BlurImage);
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz2), ServerUrls.sztk67BlurImage);
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz3), ServerUrls.sztk67BlurImage);
                        GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz4), ServerUrls.sztk67BlurImage);
                        ImageView optionView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.guize_pic);
                        // Setting a listener replaces any earlier one, so registering them again
                        // after a restart does not stack listeners.
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.sztkRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.sztkRuleImage);
                                }
                            }
                        });
                        optionView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz1);
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz1), ServerUrls.sztk67FocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz1), ServerUrls.sztk67BlurImage);
                                }
                            }
                        });
                        optionView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz2);
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz2), ServerUrls.sztk67FocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz2), ServerUrls.sztk67BlurImage);
                                }
                            }
                        });
                        optionView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz3);
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz3), ServerUrls.sztk67FocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz3), ServerUrls.sztk67BlurImage);
                                }
                            }
                        });
                        optionView = (ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz4);
                        optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz4), ServerUrls.sztk67FocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK6_7Activity.this.findCachedView(Id.sztk6_7_xz4), ServerUrls.sztk67BlurImage);
                                }
                            }
                        });
                        // The first round is drawn only after gameBean is set, because setupRound
                        // reads its image list.
                        SZTK6_7Activity.this.setupRound();
                        return;
                    }
                    ToastUtils.showMessage(SZTK6_7Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached for both failure cases above.
                SZTK6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parsing failure: error toast, then close.
                ToastUtils.showErrorMessage(2);
                SZTK6_7Activity.this.finish();
            }
        });
    }

    /**
     * Draws one round. The shuffled permutation splits nine images into five for the grid and four
     * for the correct panel, and that panel is chosen at random. The three other panels get four
     * distinct random images each, never the exact set of the answer. The image list must hold at
     * least nine entries, since indices 0 to 8 are read.
     */
    private final void setupRound() {
        this.shuffledIndices = CollectionsKt.arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8);
        Collections.shuffle(this.shuffledIndices);
        // Grid cells pic11, pic12, pic14, pic16 and pic18 take shuffle positions 0 to 4; the cells
        // between them stay empty until showCorrect fills them.
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic11),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(0)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic12),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(1)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic14),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(2)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic16),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(3)).getImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_pic18),
                this.gameBean.getData().getHrefPrefix()
                        + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(4)).getImage());
        // IntRange(0, 3) is inclusive, so any of the four panels can be the answer.
        this.answerIndex = RangesKt.random(new IntRange(0, 3), Random.Default);
        // The correct option shows the remaining four shuffled images
        switch (this.answerIndex) {
            case 0:
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic1),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(5)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic2),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(6)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic3),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(7)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic4),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(8)).getImage());
                break;
            case 1:
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic1),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(5)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic2),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(6)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic3),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(7)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic4),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(8)).getImage());
                break;
            case 2:
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic1),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(5)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic2),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(6)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic3),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(7)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic4),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(8)).getImage());
                break;
            case 3:
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic1),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(5)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic2),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(6)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic3),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(7)).getImage());
                GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic4),
                        this.gameBean.getData().getHrefPrefix()
                                + this.gameBean.getData().getImagesList().get(this.shuffledIndices.get(8)).getImage());
                break;
            default:
                break;
        }

        // Every wrong option shows four distinct random images
        for (int option = 0; option <= 3; option++) {
            if (this.answerIndex != option) {
                // Each draw is from 0 to 8 inclusive. The while loops below redraw second, third
                // and fourth until all four differ, and with nine values to choose from each loop
                // ends.
                int first = RangesKt.random(new IntRange(0, 8), Random.Default);
                int second = RangesKt.random(new IntRange(0, 8), Random.Default);
                int third = RangesKt.random(new IntRange(0, 8), Random.Default);
                int fourth = RangesKt.random(new IntRange(0, 8), Random.Default);
                while (second == first) {
                    second = RangesKt.random(new IntRange(0, 8), Random.Default);
                }
                while (third == first || third == second) {
                    third = RangesKt.random(new IntRange(0, 8), Random.Default);
                }
                // fourth is also redrawn while the four picks equal the answer set in any order.
                // Example: if first, second and third are all among positions 5 to 8, the one
                // value that would complete that set is rejected. If any of the first three lies
                // outside the answer set, matchesAnswer is false whatever fourth is.
                while (fourth == first || fourth == second || fourth == third
                        || this.matchesAnswer(first, second, third, fourth)) {
                    fourth = RangesKt.random(new IntRange(0, 8), Random.Default);
                }

                // A wrong panel can still share up to three images with the correct one.
                switch (option) {
                    case 0:
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic1),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(first).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic2),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(second).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic3),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(third).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz1_pic4),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(fourth).getImage());
                        break;
                    case 1:
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic1),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(first).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic2),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(second).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic3),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(third).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz2_pic4),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(fourth).getImage());
                        break;
                    case 2:
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic1),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(first).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic2),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(second).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic3),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(third).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz3_pic4),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(fourth).getImage());
                        break;
                    case 3:
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic1),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(first).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic2),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(second).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic3),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(third).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.sztk6_7_xz4_pic4),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(fourth).getImage());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * True when the four indices are exactly the correct panel's images: subList(5, 9) covers
     * positions 5 to 8. Because the caller passes four distinct values, containing all of them
     * means the same set regardless of order.
     */
    private boolean matchesAnswer(int first, int second, int third, int fourth) {
        return this.shuffledIndices.subList(5, 9).containsAll(Arrays.asList(first, second, third, fourth));
    }

    /**
     * Only the centre key is handled here, and its meaning depends on state, checked in this
     * order: game over closes the activity, a timeout restarts, rules on screen are dismissed, and
     * otherwise it answers with the focused panel. Every key, handled or not, is still passed to
     * the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.resetPending) {
                // Reloading sets round, score, rulesVisible and firstPlay back to their starting
                // values. answerIndex is not reset here.
                this.resetPending = false;
                this.score = 100;
                this.rulesVisible = true;
                this.firstPlay = true;
                this.round = 1;
                // The reload ends in setupRound. With rulesVisible true the next press dismisses
                // the rules, and with firstPlay true that press starts a new countdown.
                this.loadGameData();
            } else if (this.rulesVisible) {
                ((ImageView) this.findCachedView(Id.sztk6_7_xz1)).requestFocus();
                // Only the first dismissal starts the timer and resets the inherited answerCount
                // and start time; reopening the rules later leaves the running countdown alone.
                if (this.firstPlay) {
                    this.startCountdown();
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstPlay = false;
                }

                // Input reopens here, which also covers rules reopened through guize_pic after
                // inputEnabled had been cleared.
                this.inputEnabled = true;
                this.rulesVisible = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // Stops the voice still playing on the inherited mediaPlayer.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // The flag is cleared before handling, so a second press during feedback is
                // ignored until showWrong or showCorrect re-enables it.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleFocusedView();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view has focus. The rules button reopens the rules with the home voice.
     * Each of the four panels is mapped to its option index and its own success overlay, then
     * checked. Any other focused view is ignored.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Reopening the rules leaves inputEnabled false; the rules branch in onKeyDown sets it
        // back on the next press.
        if (focusView.getId() == R.id.guize_pic) {
            this.rulesVisible = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(Id.guize),
                    this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
            return;
        }

        int id = focusView.getId();
        int option;
        ImageView succView;
        // Panels xz1 to xz4 map to options 0 to 3, matching the answerIndex values drawn in
        // setupRound.
        if (id == R.id.sztk6_7_xz1) {
            option = 0;
            succView = (ImageView) this.findCachedView(Id.sztk6_7_xz1_succ);
        } else if (id == R.id.sztk6_7_xz2) {
            option = 1;
            succView = (ImageView) this.findCachedView(Id.sztk6_7_xz2_succ);
        } else if (id == R.id.sztk6_7_xz3) {
            option = 2;
            succView = (ImageView) this.findCachedView(Id.sztk6_7_xz3_succ);
        } else if (id == R.id.sztk6_7_xz4) {
            option = 3;
            succView = (ImageView) this.findCachedView(Id.sztk6_7_xz4_succ);
        } else {
            return;
        }
        this.checkAnswer(option, succView);
    }

    /**
     * Counts every attempt, right or wrong, in answerCount, then compares the chosen option with
     * answerIndex to choose the feedback path.
     */
    private final void checkAnswer(int option, ImageView succView) {
        ++this.answerCount;
        if (option == this.answerIndex) {
            this.showCorrect(succView);
        } else {
            this.showWrong(succView);
        }
    }
}
