/*
 * Runs a four-stage quiz played with the remote. loadGameData fetches the game for the intent's
 * id, fills the background, intro and option images, and wires the focus listeners. onKeyDown
 * routes each centre press. The first press after the intro starts a 90-second CountDownTimer.
 * Later presses go through handleConfirm, which turns the focused option view into an index, and
 * showRoundImage, which compares that index with the stage's correct one and calls onCorrectAnswer
 * or onWrongAnswer. Both of those post 1-second callbacks that unlock input and either advance the
 * stage or, after stage 4, pass the score to finishGame.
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

import com.lzy.okgo.callback.StringCallback;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Four-stage game played with the remote's centre key. Each stage has one correct option out of
 * four, and a 90-second countdown starts on the first key press after the intro. onKeyDown
 * switches on the fields below: finished, then timeUp, then inputReady, then canConfirm.
 */
// Opened by GameNavigator type 65; written after CXDD4_5Activity, the family's nearest variant.
public final class CXDD5_6Activity extends BaseGameActivity {

    /**
     * Cleared on every confirm press. The 1000 ms callback of onCorrectAnswer or onWrongAnswer
     * sets it back, so presses made while feedback is showing are ignored.
     */
    private boolean canConfirm = true;
    /**
     * Current stage, 1 to 4. showRoundImage picks the correct option and the image slot from it,
     * onCorrectAnswer advances it after the feedback delay, and the timeout retry puts it back to
     * 1.
     */
    private int stage = 1;
    private int round = 1;
    /**
     * True while the rules or intro screen is up. The next centre press dismisses it instead of
     * answering.
     */
    private boolean inputReady = true;
    /**
     * Set only by the countdown's onFinish and cleared only by the retry branch of onKeyDown, so
     * it holds from the timeout until the next centre press.
     */
    private boolean timeUp;
    /**
     * True until the timer has been started for the current play. This keeps repeated intro
     * dismissals from restarting the countdown.
     */
    private boolean timerPending = true;
    /**
     * Set after stage 4 is answered correctly. onKeyDown checks it before anything else, so once
     * it is set the next centre press closes the activity whatever the other flags say.
     */
    private boolean finished;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60. Example: 100, 95, ..., 65, 60,
     * after which it stays at 60.
     */
    private int score = 100;
    /**
     * Parsed server response. It stays null until loadGameData succeeds, and every handler that
     * builds a URL dereferences it, so the key and timer paths rely on the load having finished.
     */
    private GameListResponse2 gameBean;
    /**
     * The single countdown for the current play: startTimer replaces it, while onCorrectAnswer and
     * onDestroy cancel it.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;

    /**
     * Raw map from boxed resource id to View, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    // Each stage has one correct option; picking it reveals that stage's image.
    private void showRoundImage(int choiceIndex) {
        // Correct option index per stage: stage 1 needs 1, stage 2 needs 0, stage 3 needs 3 and
        // stage 4 needs 2. A correct pick loads imagesList entry stage - 1 into slot img1 to img4,
        // so the list must hold four entries. For example, stage 3 with index 3 loads entry 2 into
        // img3, and stage 3 with any other index counts as wrong.
        ImageView targetImage;
        String imageUrl;
        // Incremented before the check, so wrong answers are counted too. onKeyDown sets it back
        // to 0 when a play starts.
        answerCount++;

        if (stage == 1 && choiceIndex == 1) {
            targetImage = (ImageView) findCachedView(R.id.cxdd3_4_img1);
            imageUrl = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage();
        } else if (stage == 2 && choiceIndex == 0) {
            targetImage = (ImageView) findCachedView(R.id.cxdd3_4_img2);
            imageUrl = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage();
        } else if (stage == 3 && choiceIndex == 3) {
            targetImage = (ImageView) findCachedView(R.id.cxdd3_4_img3);
            imageUrl = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage();
        } else if (stage == 4 && choiceIndex == 2) {
            targetImage = (ImageView) findCachedView(R.id.cxdd3_4_img4);
            imageUrl = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage();
        } else {
            onWrongAnswer();
            return;
        }

        // The image request goes out before onCorrectAnswer, so the picture loads while the
        // correct sound plays.
        GlideUtils.loadImage(targetImage, imageUrl);
        onCorrectAnswer();
    }

    /**
     * Shows "90" at once, because the first onTick only arrives after the timer starts.
     */
    private void startTimer() {
        TextView timerText = (TextView) findCachedView(R.id.cxdd3_4_time_tv);
        timerText.setText("90");

        // Cancels any earlier countdown so that two timers never drive the same label or both fire
        // onFinish.
        if (timer != null) {
            timer.cancel();
        }

        // 90000 ms in total, with onTick every 1000 ms writing the seconds left into the same
        // label that startTimer primed.
        timer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is looked up on every tick, but findCachedView returns the cached
                // instance after the first lookup.
                TextView timeDisplay = (TextView) findCachedView(R.id.cxdd3_4_time_tv);
                // Integer division truncates. For example, 89999 ms left displays as 89.
                timeDisplay.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting timeUp makes the next centre press restart from stage 1 instead of
                // answering. The four revealed images are then cleared.
                timeUp = true;
                // Passes 0 to finishGame for the timed-out play, whatever the current score is.
                finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                // The rules panel is reused to show the timeout image, which covers the board
                // until the retry press.
                GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
                ((ImageView) findCachedView(R.id.cxdd3_4_img1)).setImageBitmap(null);
                ((ImageView) findCachedView(R.id.cxdd3_4_img2)).setImageBitmap(null);
                ((ImageView) findCachedView(R.id.cxdd3_4_img3)).setImageBitmap(null);
                ((ImageView) findCachedView(R.id.cxdd3_4_img4)).setImageBitmap(null);
            }
        }.start();
    }

    private void loadGameData() {
        // The id comes from the launching intent's "bundle" extra and selects which game the
        // server returns.
        Bundle args = getIntent().getBundleExtra("bundle");
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int gameId = args != null ? args.getInt("id") : 0;

        // The GET request is tagged with this activity. Because all screen setup happens in the
        // callback, the views stay empty until the response arrives after onCreate has returned.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this);
        request.params("id", gameId, new boolean[0]);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // A null body is treated like a failed request: the activity shows a toast and
                // closes.
                if (response.body() != null) {
                    Gson gson = new Gson();
                    // The whole body is parsed into GameListResponse2 before the status code is
                    // checked.
                    gameBean = gson.fromJson(response.body(), GameListResponse2.class);

                    // Any code other than 200 shows the server's message and closes the activity.
                    if (gameBean.getCode() == 200) {
                        // Loads the background, intro image, rules button, timer icon and logo.
                        // Server paths are joined to hrefPrefix, while the rules button and timer
                        // icon use fixed ServerUrls.
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cxddRuleImage);
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.cxdd3_4_time_iv), ServerUrls.mgxbTimeGif);
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());

                        // All four option highlights use the first entry's imageShow. Only xz11
                        // starts visible because focus goes to xz1 when the intro is dismissed.
                        // The listeners below then keep one highlight per focused option.
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.cxdd3_4_xz11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        ((ImageView) findCachedView(R.id.cxdd3_4_xz11)).setVisibility(View.VISIBLE);
                        ((ImageView) findCachedView(R.id.cxdd3_4_xz22)).setVisibility(View.GONE);
                        ((ImageView) findCachedView(R.id.cxdd3_4_xz33)).setVisibility(View.GONE);
                        ((ImageView) findCachedView(R.id.cxdd3_4_xz44)).setVisibility(View.GONE);
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.cxdd3_4_xz22), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.cxdd3_4_xz33), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.cxdd3_4_xz44), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());

                        // startRound has an empty body.
                        startRound();
                        // Intro voice. The mediaPlayer.stop call in onKeyDown cuts it off when the
                        // intro is dismissed.
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        // The Handler is bound to the looper of the thread running this callback,
                        // and the runnable reads inputReady when it runs, not when it is posted.
                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The home prompt plays 1.5 s later only if the player is still on
                                // the intro. Otherwise it would talk over the game.
                                if (!inputReady) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500);

                        ((ImageView) findCachedView(R.id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // The rules button swaps between its focused and normal images, so
                                // it shows when the D-pad rests on it.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cxddRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cxddRuleImage);
                                }
                            }
                        });

                        ((ImageView) findCachedView(R.id.cxdd3_4_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // Each option view xz1 to xz4 toggles only its own overlay xz11 to
                                // xz44, so the overlay follows focus one option at a time.
                                if (hasFocus) {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz11)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz11)).setVisibility(View.GONE);
                                }
                            }
                        });

                        ((ImageView) findCachedView(R.id.cxdd3_4_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz22)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz22)).setVisibility(View.GONE);
                                }
                            }
                        });

                        ((ImageView) findCachedView(R.id.cxdd3_4_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz33)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz33)).setVisibility(View.GONE);
                                }
                            }
                        });

                        ((ImageView) findCachedView(R.id.cxdd3_4_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz44)).setVisibility(View.VISIBLE);
                                } else {
                                    ((ImageView) findCachedView(R.id.cxdd3_4_xz44)).setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        // A non-200 code path: the server's message is shown, then the activity
                        // closes.
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A network or HTTP failure uses error code 2, which keeps it apart from the
                // empty-body case's code 1.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    private void startRound() {
    }

    /**
     * Called only from the last branch of onKeyDown, right after canConfirm has been cleared.
     */
    private void handleConfirm() {
        // This reads the focused view, so the choice comes from D-pad focus rather than from a
        // touch. Focusing the rules image returns to the intro state. The next press then goes
        // through the inputReady branch, which sets canConfirm again.
        View focusView = getWindow().getDecorView().findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            inputReady = true;
            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int selectedChoice;
            // Options map by position: xz1 to 0, xz2 to 1, xz3 to 2 and xz4 to 3. For example, in
            // stage 2 only confirming on xz1 (index 0) counts as correct.
            switch (focusView.getId()) {
                case R.id.cxdd3_4_xz1:
                    selectedChoice = 0;
                    break;
                case R.id.cxdd3_4_xz2:
                    selectedChoice = 1;
                    break;
                case R.id.cxdd3_4_xz3:
                    selectedChoice = 2;
                    break;
                case R.id.cxdd3_4_xz4:
                    selectedChoice = 3;
                    break;
                default:
                    // A focused view that is not an option is not handled here.
                    return;
            }
            showRoundImage(selectedChoice);
        }
    }

    /**
     * The correct sound and the success gif start at once. canConfirm stays false for the whole 1
     * s delay below.
     */
    private void onCorrectAnswer() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView) findCachedView(R.id.cxdd3_4_succ), ServerUrls.successFocusGif);

        // Feedback stays on screen for 1 s before the game moves to the next stage or ends.
        Handler h = new Handler();
        // The runnable is posted to the looper of the key-event thread that called this, so it can
        // touch views when it fires 1000 ms later.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findCachedView(R.id.cxdd3_4_succ)).setImageBitmap(null);

                // Stage 4 is the last stage. The timer is cancelled first so that its onFinish
                // cannot report a failure after success has already been reported.
                if (stage == 4) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    finished = true;
                    // The score passed here is whatever the deductions have left, between 60 and
                    // 100.
                    finishGame(score);

                    // The rules panel now shows the completion image, and the score is written
                    // into fenshu beside it.
                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreTextView = (TextView) findCachedView(R.id.fenshu);
                    scoreTextView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is unlocked in the same callback that advances the stage, so the next
                    // press is judged against the new stage.
                    canConfirm = true;
                    stage++;
                    startRound();
                }
            }
        }, 1000);
    }

    /**
     * The stage is left unchanged, so the same stage is tried again once the 1 s lock ends.
     */
    private void onWrongAnswer() {
        // The guard keeps the score from going below 60. Stepping 5 from 100 lands exactly on 60.
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif((ImageView) findCachedView(R.id.cxdd3_4_error), ServerUrls.lhptErrorFocusGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findCachedView(R.id.cxdd3_4_error)).setImageBitmap(null);
                canConfirm = true;
            }
        }, 1000);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here. Every key still goes through the superclass handler
        // as well.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Presses after completion only close the activity and never reach the answer path.
            if (finished) {
                finish();
            } else if (timeUp) {
                // A retry resets the stage and the flags, and then fetches the game data again.
                timeUp = false;
                inputReady = true;
                timerPending = true;
                stage = 1;
                score = 100;
                // loadGameData rebuilds the intro, images and listeners from a fresh response.
                // Because timerPending is true again, the countdown restarts only on the next
                // intro dismissal.
                loadGameData();
            } else if (inputReady) {
                ((ImageView) findCachedView(R.id.cxdd3_4_xz1)).requestFocus();
                // The first dismissal of the intro starts the round: it resets answerCount,
                // reports the start, and begins the countdown exactly once per play.
                if (timerPending) {
                    answerCount = 0;
                    resetStartTime();
                    timerPending = false;
                    startTimer();
                }
                canConfirm = true;
                inputReady = false;
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Stops the intro voice so it does not overlap the answer sounds.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // While canConfirm is false a press only clears the rules panel and does nothing
                // else.
                if (canConfirm) {
                    canConfirm = false;
                    handleConfirm();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up views lazily and caches them by resource id, so repeated calls skip findViewById. A
     * view that is not found is stored as null and looked up again on the next call.
     */
    public View findCachedView(int resourceId) {
        // The map is created on first use, so lookups before setContentView would cache nulls.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            viewCache.put(resourceId, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any lookup, because findCachedView caches whatever
        // findViewById returns.
        setContentView(R.layout.act_cxdd5_6);
        // random is assigned here but is not read anywhere else in this class.
        random = ThreadLocalRandom.current();
        // Starts the fetch. The rest of the screen setup waits for its callback.
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views or calling finishGame after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
