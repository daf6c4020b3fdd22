/*
 * Runs a five-round number-choice game driven by a TV remote's D-pad. It fetches one game's data
 * by id, shows the rules and plays the guide voice. On each center-key press it checks the focused
 * number option against the current round's expected seq. The fields step, canSelect, guideActive,
 * firstPlay, timedOut and finished act as a state machine that onKeyDown reads to decide whether a
 * press dismisses the guide, submits an answer, restarts after a timeout or leaves. A correct
 * answer shows the round's image and, one second later, advances step and moves the progress
 * marker through refreshPictures. A wrong answer costs five points, never going below 60, and a
 * 90-second countdown started on the first guide dismissal ends the game with score zero if it
 * runs out.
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

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 此页面一页可以加载一场游戏的全部数据
 */
public final class FLTJ5_6Activity extends BaseGameActivity {

    /**
     * Response of the last successful load. Every later handler reads it for the URL prefix,
     * voices, images and the per-round answer list, so those handlers assume loadGame has already
     * succeeded.
     */
    private GameListResponse2 gameBean;
    /**
     * The 90-second game countdown. startTimer creates it, and it is cancelled on a win, when
     * startTimer replaces it and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer idleTimer;
    private ThreadLocalRandom random;
    /**
     * Current round, from 1 to 5. It selects both the progress marker in refreshPictures and the
     * entry imagesList.get(step - 1) whose seq is the expected answer.
     */
    private int step = 1;
    private int startStep = 1;
    /**
     * True while the rule screen is showing. The next center press then dismisses the rules
     * instead of answering, and the delayed guide voice only plays while this is still true.
     */
    private boolean guideActive = true;
    private ArrayList<Integer> indexList;
    private boolean finished;
    private ArrayList<Integer> valueList;
    private boolean inputEnabled;
    /**
     * True until the guide is first dismissed, so the countdown, answer counter and start time are
     * set once per game rather than each time the rules are reopened.
     */
    private boolean firstPlay = true;
    /**
     * Blocks further answers from the moment one is submitted until its one-second feedback ends,
     * so repeated center presses cannot be scored twice in one round.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and drops by 5 for each wrong answer while above 60. It is reported to
     * finishGame on a win.
     */
    private int score = 100;
    /**
     * Set when the countdown expires. The next center press then resets the state and reloads the
     * game.
     */
    private boolean timedOut;
    /**
     * Raw map from view id to View, which findView uses to avoid repeated lookups.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_fltj5_6);
        this.random = ThreadLocalRandom.current();
        // loadGame is asynchronous. All UI setup and listeners are attached in its success
        // callback, so until the response arrives the screen shows only the inflated layout.
        this.loadGame();
    }

    /**
     * Requests the game by id. On success with code 200 it fills the screen and attaches the focus
     * listeners; any other outcome shows a toast and closes the activity. It is called again to
     * restart after a timeout, and that call registers the same listeners again.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // If the intent carries no "bundle" extra, id 0 is sent to the server.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response and a null body both end up in the error-toast branch below.
                GameListResponse2 result = response != null ? response.body() : null;
                //非空判断
                if (result != null) {
                    gameBean = response != null ? response.body() : null;
                    //200请求成功
                    if (gameBean.getCode() == 200) {
                        indexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        valueList = CollectionsKt.arrayListOf(new Integer[]{2, 4, 6, 8, 10});
                        Collections.shuffle((List) indexList);
                        GlideUtils.loadImage((ImageView) findView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findView(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        // Option 3 gets its highlighted image up front because dismissing the
                        // guide puts focus on it first. From then on the focus listeners handle
                        // it.
                        GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz3), ServerUrls.fltjNum3Image);
                        GlideUtils.loadImage((ImageView) findView(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findView(R.id.zmz4_5_time_iv), ServerUrls.kldjyTimeImage);
                        // Draws the marker for the current step. After a timeout restart, step is
                        // already back at 1.
                        refreshPictures();
                        FLTJ5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // The guide voice plays 1.5 s after the intro voice, and is
                                // skipped if the player has already dismissed the rules by then.
                                if (!guideActive) {
                                    return;
                                }
                                FLTJ5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        // Option 2 cannot take focus, so D-pad navigation skips over it.
                        ImageView view = (ImageView) findView(R.id.fltj2_3_xz2);
                        view.setFocusable(false);
                        view = (ImageView) findView(R.id.guize_pic);
                        // Each option shows its highlighted image only while it is focused and is
                        // blanked when focus leaves. This is how the current choice is shown on
                        // screen.
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.guize_pic), ServerUrls.ruleFocusImage);
                                } else {
                                    ((ImageView) findView(R.id.guize_pic)).setImageBitmap(null);
                                }
                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz2);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz2), ServerUrls.fltjNum2Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz2)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz3);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz3), ServerUrls.fltjNum3Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz3)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz4);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz4), ServerUrls.fltjNum4Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz4)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz5);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz5), ServerUrls.fltjNum5Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz5)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz6);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz6), ServerUrls.fltjNum6Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz6)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz7);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz7), ServerUrls.fltjNum7Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz7)).setImageBitmap(null);
                                }
                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz8);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz8), ServerUrls.fltjNum8Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz8)).setImageBitmap(null);
                                }
                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz9);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz9), ServerUrls.fltjNum9Image);
                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz9)).setImageBitmap(null);
                                }

                            }
                        }));
                        view = (ImageView) findView(R.id.fltj2_3_xz10);
                        view.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(R.id.fltj2_3_xz10), ServerUrls.fltjNum10Image);

                                } else {
                                    ((ImageView) findView(R.id.fltj2_3_xz10)).setImageBitmap(null);
                                }
                            }
                        }));
                        // Returning here skips the finish() below, which runs for every path that
                        // is not a success.
                        return;
                    }

                    //请求成功但是后台判断不成功
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                //数据获取失败就结束本页面
                FLTJ5_6Activity.this.finish();
            }

            // On a network or parsing failure the activity shows a toast and closes, since no
            // later handler can work without gameBean.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                FLTJ5_6Activity.this.finish();
            }
        });
    }

    /**
     * Clears the six marker slots and loads the focus image into the slot for the current step.
     * pic1 is cleared too because showCorrect uses it to display each round's answer image.
     */
    private final void refreshPictures() {
        ((ImageView) this.findView(R.id.fltj2_3_pic1)).setImageDrawable(null);
        ((ImageView) this.findView(R.id.fltj2_3_pic2)).setImageDrawable(null);
        ((ImageView) this.findView(R.id.fltj2_3_pic3)).setImageDrawable(null);
        ((ImageView) this.findView(R.id.fltj2_3_pic4)).setImageDrawable(null);
        ((ImageView) this.findView(R.id.fltj2_3_pic5)).setImageDrawable(null);
        ((ImageView) this.findView(R.id.fltj2_3_pic6)).setImageDrawable(null);
        // Step maps to slot step + 1, so 1 goes to pic2, 4 goes to pic5, and any value of 5 or
        // more goes to pic6.
        ImageView stepView = (ImageView) this.findView(step == 1 ? R.id.fltj2_3_pic2 : (step == 2 ? R.id.fltj2_3_pic3 : (step == 3 ? R.id.fltj2_3_pic4 : (step == 4 ? R.id.fltj2_3_pic5 : R.id.fltj2_3_pic6))));
        GlideUtils.loadImage(stepView, ServerUrls.fltjFocusImage);
    }

    /**
     * Cancelling an existing timer first keeps two countdowns from ticking and firing onFinish at
     * the same time.
     */
    private final void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeView = (TextView) findView(R.id.zmz4_5_time_tv);
                // Shows whole seconds left using integer division; for example, 89400 ms is shown
                // as 89.
                timeView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reports score 0, stops input and shows the failure image. timedOut lets the next
                // center press restart the game instead of answering.
                timedOut = true;
                finishGame(0);
                if (idleTimer != null) {
                    idleTimer.cancel();
                }

                inputEnabled = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        };
        countDownTimer.start();
    }

    /**
     * Reads which view holds focus at the moment of the center press. It turns that into either a
     * return to the rules or a numeric answer for checkAnswer.
     */
    private final void handleFocus() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int number;
        // Pressing center on the rule button reopens the guide. The next press dismisses it again,
        // but because firstPlay is false, the running countdown keeps going.
        if (focusView.getId() == R.id.guize_pic) {
            guideActive = true;
            GlideUtils.loadImage((ImageView) findView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            // Option ids map to the numbers 2 to 10 that they show, and these numbers are compared
            // with the round's seq.
            switch (focusView.getId()) {
                case R.id.fltj2_3_xz10:
                    number = 10;
                    break;
                case R.id.fltj2_3_xz2:
                    number = 2;
                    break;
                case R.id.fltj2_3_xz3:
                    number = 3;
                    break;
                case R.id.fltj2_3_xz4:
                    number = 4;
                    break;
                case R.id.fltj2_3_xz5:
                    number = 5;
                    break;
                case R.id.fltj2_3_xz6:
                    number = 6;
                    break;
                case R.id.fltj2_3_xz7:
                    number = 7;
                    break;
                case R.id.fltj2_3_xz8:
                    number = 8;
                    break;
                case R.id.fltj2_3_xz9:
                    number = 9;
                    break;
                // Any other focused view submits nothing.
                default:
                    return;
            }

            checkAnswer(number);

        }

    }

    //判断结果
    private final void checkAnswer(int index) {
        // answerCount is declared outside this class. It counts every submitted answer, right or
        // wrong.
        ++answerCount;
        // The list must hold at least five entries, one per round, because step runs up to 5.
        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get(step - 1);
        // seq is read as text, parsed as a float and then truncated. A value of 4.0 becomes 4, and
        // 4.9 would also become 4.
        int seq = (int) Float.parseFloat(image.getSeq().toString());

        if (seq == index) {
            showCorrect();
        } else {
            showWrong();
        }
    }

    /**
     * Only the center key drives the game. Each press is handled by the first matching state,
     * checked in the order finished, timedOut, guideActive, then answering, and every key is still
     * passed to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else {
                // This restarts after a timeout. It resets the round to 1, resets the score and
                // reloads data from the server.
                if (timedOut) {
                    timedOut = false;
                    score = 100;
                    guideActive = true;
                    firstPlay = true;
                    step = 1;
                    // The countdown is not started here. With firstPlay set to true again, it
                    // begins on the next guide dismissal.
                    loadGame();
                } else if (guideActive) {
                    ((ImageView) findView(R.id.fltj2_3_xz3)).requestFocus(); //选择3

                    // Starting the timer and resetting answerCount and the start time happen once
                    // per game.
                    if (firstPlay) {
                        answerCount = 0;
                        resetStartTime();
                        firstPlay = false;
                        startTimer();
                    }

                    // canSelect is set back to true because handleFocus cleared it if the player
                    // reopened the guide from the rule button.
                    canSelect = true;
                    guideActive = false;
                    ((ImageView) findView(R.id.guize)).setImageBitmap(null);
                    // Stops the guide voice so it does not keep playing over the game.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findView(R.id.guize)).setImageBitmap(null);
                    // When canSelect is false, an answer is still showing its feedback and the
                    // press is ignored.
                    if (canSelect) {
                        canSelect = false;
                        handleFocus();
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the current round's image in pic1 and plays the correct voice. After one second it
     * either ends the game on round 5 or moves to the next round, and canSelect stays false during
     * that delay.
     */
    private final void showCorrect() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        ImageView answerView = (ImageView) findView(R.id.fltj2_3_pic1);
        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get(step - 1);
        GlideUtils.loadImage(answerView, gameBean.getData().getHrefPrefix() + image.getImage());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Round 5 is the last. Winning cancels the countdown so it cannot later report a
                // timeout, and canSelect stays false because the next press takes the finished
                // branch and exits.
                if (step == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    finished = true;
                    finishGame(score);
                    //规则
                    GlideUtils.loadImage((ImageView) findView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) findView(R.id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());

                } else {
                    // Input is re-enabled and step advanced before refreshPictures, so the marker
                    // moves to the next slot.
                    canSelect = true;
                    step = step + 1;
                    //刷新
                    refreshPictures();
                }
            }
        }, 1000L);
    }

    /**
     * Costs points, flashes the error animation and sound, then reopens input after one second
     * without changing the round.
     */
    private final void showWrong() {
        // The score has a floor of 60: it goes 100, 95, and so on down to 60 after eight wrong
        // answers, and further mistakes cost nothing.
        if (score > 60) {
            score += -5;
        }

        GlideUtils.loadGif((ImageView) findView(R.id.fltj2_3_error), ServerUrls.fltjErrorGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findView(R.id.fltj2_3_error)).setImageBitmap(null);
                canSelect = true;
            }
        }, 1000L);
    }

    /**
     * Cancelling keeps onFinish from running after the activity is gone, where it would touch the
     * views and play the fail voice.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Memoizes findViewById by id. The first call looks the view up and stores it, and later calls
     * return the stored view.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        // A null lookup result is stored too, but because get returns null for it, the lookup
        // simply repeats on the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

}
