/*
 * Runs a three-round game in which the player finds a hidden picture, driven entirely by the D-pad
 * centre key. loadGameData fetches the game by the id in the launching intent and shows the rule
 * screen. The first centre press after that calls setupRound, which lays out six pictures from the
 * current step's list and hides one; five seconds later it shows six selectable options and starts
 * a 15-second countdown. A centre press on an option goes through handleConfirm to checkAnswer,
 * which branches to onCorrect (advance the step, or finish after step 3) or onWrong (lose points
 * and retry). The flags step, guizeVisible, restart, finished, firstRound and answerEnabled are
 * shared between these callbacks and onKeyDown, which reads them to decide what each press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class BBDW5_6Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView; it maps a view id to the view found for it, so repeated
     * lookups skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Current round, from 1 to 3. It selects imagesList entry step - 1 and decides which of pic2,
     * pic3 or pic4 is hidden. It is also the slot of indexList that holds the hidden picture.
     * onCorrect raises it and a restart puts it back to 1.
     */
    private int step = 1;
    private int savedStep = 1;
    /**
     * True while the rule image fills the guize view. While it is true, onKeyDown treats the next
     * centre press as leaving the rules, and the delayed home voice after loading only plays then.
     */
    private boolean guizeVisible = true;
    private boolean answering;
    /**
     * Set when the countdown runs out; the next centre press then reloads the game from round 1
     * instead of judging an answer.
     */
    private boolean restart;
    /**
     * Set after the third correct answer; the next centre press closes the activity.
     */
    private boolean finished;
    /**
     * Stays true until round 1 has been built, so leaving the rule screen a second time (after
     * handleConfirm reopened it) does not rebuild the current round.
     */
    private boolean firstRound = true;
    /**
     * Stops a second confirm from being handled while the previous answer's one-second feedback is
     * still on screen. onKeyDown clears it before calling handleConfirm, and onWrong or onCorrect
     * set it again when the feedback ends.
     */
    private boolean answerEnabled = true;
    /**
     * Shuffled order of extraList indexes 0 to 5 for the current round; slot k gives the entry
     * shown in pic(k+1). Example: [4, 2, 0, 5, 1, 3] puts extraList[2] in pic2, which round 1
     * hides.
     */
    private ArrayList<Integer> indexList;

    /**
     * Points that finishGame reports on success. It starts at 100, and onWrong lowers it by 5
     * until it reaches a floor of 60.
     */
    private int score = 100;
    private CountDownTimer countdownTimer;
    private CountDownTimer idleTimer;
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;

    /**
     * Counts the attempt, then compares the seq of the hidden entry, extraList[indexList[step]],
     * with the seq of the entry at the chosen option index. Option indexes map straight onto
     * extraList without the shuffle. So with indexList = [4, 2, 0, 5, 1, 3] in round 1, the hidden
     * entry is extraList[2]; option index 2 (xz3) matches, and so does any other option whose
     * entry has the same seq.
     */
    private final void checkAnswer(int index) {
        answerCount++;
        // Logs the two seq values being compared, the hidden one first and the chosen one second.
        Log.e("hehe", String.valueOf(gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(step)).getSeq()) + "===" + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(index).getSeq());

        // the picture hidden in this step is the right answer
        if (gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(step)).getSeq() == gameBean.getData().getImagesList().get(step - 1).getExtraList().get(index).getSeq()) {
            onCorrect();
        } else {
            onWrong();
        }
    }

    /**
     * Replaces any running countdown with a fresh 15-second one that ticks every second.
     * Cancelling first stops two timers from both writing the label and both firing onFinish.
     */
    private final void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(15000L, 1000L) {
            @Override
            public void onFinish() {
                // Time ran out. Setting restart makes the next centre press reload round 1, and
                // finishGame reports a score of 0. imagesCurrent is then shown over the game in
                // the guize view and the fail voice plays.
                restart = true;
                finishGame(0);
                if (idleTimer != null) {
                    idleTimer.cancel();
                }
                answering = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }

            // Shows whole seconds left using integer division, so 14999 ms displays 14, continuing
            // down from the 15 that setupRound wrote before the timer started.
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) findCachedView(ResourceIds.Id.bbdw5_6_time_tv)).setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Penalty path; the countdown keeps running meanwhile. The check against 60 makes 60 a floor:
     * 100 drops to 95, 90 and so on, reaching 60 after eight wrong answers, after which further
     * misses cost nothing.
     */
    private final void onWrong() {
        if (score > 60) {
            score -= 5;
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_succ), ServerUrls.bbdw34ErrorFocusImage);
        // After one second the error overlay is cleared and answering is allowed again. Until then
        // onKeyDown ignores confirm presses, because answerEnabled is still false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_succ)).setImageBitmap(null);
                answerEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Stops the countdown at once so it cannot expire during the one-second success feedback. It
     * then plays the correct sound and shows the success overlay.
     */
    private final void onCorrect() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_succ), ServerUrls.bbdw34SuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_succ)).setImageBitmap(null);
                // Step 3 is the last round: the game is marked finished, the score is reported and
                // shown with imagesFocus, and the success voice plays. answerEnabled is not
                // restored on this path; the finished branch of onKeyDown handles the next press.
                if (step == 3) {
                    if (idleTimer != null) {
                        idleTimer.cancel();
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Earlier rounds re-enable answering and build the next round. setupRound
                    // reads the raised step, so the increment must come before the call.
                    answerEnabled = true;
                    step = step + 1;
                    setupRound();
                }
            }
        }, 1000L);
    }

    /**
     * Acts on whichever view holds focus. On the rule button, it brings back the rule image and
     * home voice and sets guizeVisible. The next press then leaves the rules without rebuilding
     * the round, because firstRound is already false.
     */
    private final void handleConfirm() {
        View focusView = getWindow().getDecorView().findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            this.guizeVisible = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // Each round has its own set of six option views (xz1-xz6, xz11-xz16, xz21-xz26). The same
        // position in each set yields the same option index 0 to 5, which checkAnswer uses as an
        // extraList index.
        switch (focusView.getId()) {
            case R.id.bbdw5_6_xz1:
            case R.id.bbdw5_6_xz11:
            case R.id.bbdw5_6_xz21:
                checkAnswer(0);
                break;
            case R.id.bbdw5_6_xz2:
            case R.id.bbdw5_6_xz12:
            case R.id.bbdw5_6_xz22:
                checkAnswer(1);
                break;
            case R.id.bbdw5_6_xz3:
            case R.id.bbdw5_6_xz13:
            case R.id.bbdw5_6_xz23:
                checkAnswer(2);
                break;
            case R.id.bbdw5_6_xz14:
            case R.id.bbdw5_6_xz24:
            case R.id.bbdw5_6_xz4:
                checkAnswer(3);
                break;
            case R.id.bbdw5_6_xz5:
            case R.id.bbdw5_6_xz15:
            case R.id.bbdw5_6_xz25:
                checkAnswer(4);
                break;
            case R.id.bbdw5_6_xz6:
            case R.id.bbdw5_6_xz16:
            case R.id.bbdw5_6_xz26:
                checkAnswer(5);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the game description by id. On code 200 it shows the rule screen and installs the
     * focus highlights; every other outcome shows a toast and closes the activity. It runs from
     * onCreate and again on restart, each time replacing gameBean.
     */
    private final void loadGameData() {
        Bundle b = getIntent().getBundleExtra("bundle");
        // The id comes from the Bundle stored under "bundle" in the launching intent; if that
        // bundle is missing, id 0 is sent.
        int id = b != null ? b.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null && response.body() != null) {
                    gameBean = response.body();
                    // Only code 200 proceeds. gameBean is already replaced before this check, so
                    // the message toast below reads from the new body.
                    if (gameBean.getCode() == 200) {
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleButtonImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_time_iv), ServerUrls.timeIconImage);
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Plays the home voice 1.5 seconds after the intro voice, but only if the
                        // player has not left the rule screen in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!guizeVisible) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                // The rule button swaps between its focused and normal image as
                                // focus enters and leaves it.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleButtonFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleButtonImage);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                // Option views have no image of their own: gaining focus draws the
                                // highlight image on the option, and losing focus clears it. The
                                // same pattern repeats for all eighteen option views below.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz2), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz3), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz4), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz5)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz5), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz6)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz6), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz11)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz11), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz11)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz12)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz12), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz12)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz13)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz13), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz13)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz14)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz14), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz14)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz15)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz15), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz15)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz16)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz16), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz16)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz21)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz21), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz21)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz22)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz22), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz22)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz23)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz23), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz23)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz24)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz24), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz24)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz25)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz25), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz25)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz26)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz26), ServerUrls.optionFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz26)).setImageBitmap(null);
                                }
                            }
                        });
                        // A successful load returns here. The toast and finish below are reached
                        // only on a non-200 code or a missing response body.
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    // Reached when the response or its body is null.
                    ToastUtils.showErrorMessage(1);
                }
                BBDW5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                BBDW5_6Activity.this.finish();
            }
        });
    }

    /**
     * Builds the round for the current step. It first hides all eighteen options, loads the
     * round's background, shuffles indexList and shows the six pictures with the hidden one
     * removed. Five seconds later it starts the countdown, loads the round's image into
     * bbdw5_6_bj, and shows and focuses that round's options. It needs imagesList to have at least
     * step entries and each round's extraList to have at least six.
     */
    private final void setupRound() {
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz2)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz3)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz4)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz5)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz6)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz11)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz12)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz13)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz14)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz15)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz16)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz21)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz22)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz23)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz24)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz25)).setVisibility(View.GONE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz26)).setVisibility(View.GONE);

        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_bj)).setImageBitmap(null);
        // The background for this round comes from imagesList[step - 1].
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getBgImage());
        // A new list is built each round, so the hidden entry and the picture order change every
        // time a round is built, including after a restart.
        this.indexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
        // Shuffles the list in place. The next three lines make pic2 to pic4 visible again,
        // because each round hides a different one of them.
        Collections.shuffle(indexList);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic2)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic3)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic4)).setVisibility(View.VISIBLE);
        // Picture slot k shows extraList[indexList[k - 1]], so the picture hidden below is
        // extraList[indexList[step]], the entry checkAnswer compares against.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(0)).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(1)).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(2)).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(3)).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(4)).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(indexList.get(5)).getImage());
        // hide the picture the player has to find in this step
        switch (step) {
            case 1:
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic2)).setVisibility(View.GONE);
                break;
            case 2:
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic3)).setVisibility(View.GONE);
                break;
            case 3:
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_pic4)).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        ((TextView) findCachedView(ResourceIds.Id.bbdw5_6_time_tv)).setText("15");
        // The five-second delay keeps the options off screen and the clock stopped while the
        // pictures are shown. The runnable reads step when it runs, not when it was posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountdown();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImage());
                // Records which option of the round gets the initial focus, so D-pad input starts
                // on that round's first option.
                int firstOptionId;
                switch (step) {
                    case 1:
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz2)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz3)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz4)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz5)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz6)).setVisibility(View.VISIBLE);
                        firstOptionId = ResourceIds.Id.bbdw5_6_xz1;
                        break;
                    case 2:
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz11)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz12)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz13)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz14)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz15)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz16)).setVisibility(View.VISIBLE);
                        firstOptionId = ResourceIds.Id.bbdw5_6_xz11;
                        break;
                    case 3:
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz21)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz22)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz23)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz24)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz25)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz26)).setVisibility(View.VISIBLE);
                        firstOptionId = ResourceIds.Id.bbdw5_6_xz21;
                        break;
                    // A step outside 1 to 3 shows no options and requests no focus.
                    default:
                        return;
                }
                ((ImageView) findCachedView(firstOptionId)).requestFocus();
            }
        }, 5000L);
    }

    /**
     * Looks up a view once and serves it from viewCache afterwards. A null lookup result is stored
     * too, but because get then returns null, the lookup is simply repeated on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The layout must be set before loadGameData, because its callbacks look up views through
     * findCachedView.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_bbdw5_6);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Cancels the countdown so its onFinish cannot run on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the centre key is handled here, and every key, the centre key included, is still passed
     * to the superclass, whose result is returned. The branches are checked in this order:
     * finished, restart, rule screen showing, then answering.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                finish();
            } else if (this.restart) {
                // A restart sets step back to 1 and firstRound back to true, so the next confirm
                // after loading builds round 1 again. score is reset here, and answerCount when
                // round 1 starts.
                this.restart = false;
                this.score = 100;
                this.guizeVisible = true;
                this.firstRound = true;
                this.step = 1;
                // Reloads the game data, which shows the rule screen again; setupRound runs on the
                // next centre press because firstRound is true.
                loadGameData();
            } else if (this.guizeVisible) {
                ((ImageView) findCachedView(ResourceIds.Id.bbdw5_6_xz1)).requestFocus();
                // The first exit from the rules builds round 1 and starts the attempt count and
                // timing. Later exits from the rules, after handleConfirm reopened them, keep the
                // round as it is.
                if (this.firstRound) {
                    setupRound();
                    this.answerCount = 0;
                    resetStartTime();
                    this.firstRound = false;
                }
                this.answerEnabled = true;
                this.guizeVisible = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rule voice that may still be playing.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Confirm is ignored while answerEnabled is false, that is, during the one-second
                // feedback after each answer. Clearing it before handleConfirm stops a quick
                // second press from being judged twice.
                if (this.answerEnabled) {
                    this.answerEnabled = false;
                    handleConfirm();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }
}
