/*
 * Runs a four-step picture-matching game driven by the D-pad centre key. It fetches a game
 * definition from the server, shows four slot pictures and four choice pictures, and checks each
 * press against the slot for the current step. loadGameData fills the views, onKeyDown decides
 * what a press means, and checkAnswer hands off to onCorrectAnswer or onWrongAnswer, which advance
 * the step or lower the score. The flags guizeShown, timerReady, inputEnabled, restart and
 * finished are shared state that route the next centre press. When the 90-second timer runs out it
 * sets restart, and the next press reloads the data and starts again.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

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
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ZYDWJ3_4Activity extends BaseGameActivity {
    private GameListResponse2 gameBean;
    /**
     * Permutation of 0..3 that maps choice button index i (xz1..xz4 as 0..3) to an index into
     * imagesList. It is reshuffled on every load, so the choices appear in a different order from
     * the slots.
     */
    private ArrayList<Integer> optionOrder;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    private boolean restart;
    private boolean finished;
    /**
     * Current step, from 1 to 4; step N asks for imagesList[N-1]. It rises only in onCorrectAnswer
     * and is reset to 1 on restart.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rules image is on screen. The delayed home voice plays only if this is still
     * true, and a centre press while it is true dismisses the rules instead of answering.
     */
    private boolean guizeShown = true;
    /**
     * True until the first dismissal of the rules after a load or restart starts the timer.
     * Reopening the rules from guize_pic later leaves it false, so dismissing them again does not
     * restart the countdown.
     */
    private boolean timerReady = true;
    /**
     * Gate that allows only one answer to be evaluated at a time. onKeyDown clears it before
     * selecting, and the 1-second callbacks in onCorrectAnswer (when not finished) and
     * onWrongAnswer set it again.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer while it is above 60. So 8 mistakes reach the
     * floor of 60 (100→95→…→60), and further mistakes cost nothing.
     */
    private int score = 100;
    /**
     * Lazily created map from view id to View, filled by getCachedView.
     */
    private HashMap viewCache;

    /**
     * Compares the id of the expected image with the id of the image behind the chosen button. For
     * example, with optionOrder [2,0,3,1] at step 1, pressing xz2 (i=1) picks
     * imagesList[optionOrder[1]] = imagesList[0], which is the step-1 answer, so it counts as
     * correct.
     */
    private void checkAnswer(int i) {
        // answerCount is inherited and is zeroed when the timer starts; every evaluated press
        // counts, right or wrong.
        answerCount++;
        int answerId = gameBean.getData().getImagesList().get(step - 1).getId();
        int userSelectedId = gameBean.getData().getImagesList().get(optionOrder.get(i)).getId();
        if (answerId == userSelectedId) {
            onCorrectAnswer();
        } else{
            onWrongAnswer();
        }
    }

    /**
     * Shows 90 at once, because onTick's first call may come a moment later, and cancels any
     * running timer so two countdowns never write to the same TextView.
     */
    private void startTimer() {
        TextView textView = (TextView) getCachedView(R.id.zydwj2_3_time_tv);
        textView.setText("90");
        CountDownTimer countDownTimer = ZYDWJ3_4Activity.this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 90 000 ms total with a 1 000 ms interval; millisUntilFinished / 1000 uses integer
        // division, so 45 999 ms displays as 45.
        this.countDownTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) ZYDWJ3_4Activity.this.getCachedView(R.id.zydwj2_3_time_tv);
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting restart makes the next centre press take the reload branch in onKeyDown.
                // finishGame receives 0 because the round was not completed.
                ZYDWJ3_4Activity.this.restart = true;
                ZYDWJ3_4Activity.this.finishGame(0);
                ZYDWJ3_4Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) ZYDWJ3_4Activity.this.getCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * The game id comes from the "bundle" extra and defaults to 0 when the extra is absent. Every
     * failure path (null body, non-200 code, network error) shows a toast and closes the activity;
     * only a code-200 response sets up the game.
     */
    private void loadGameData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        final int gameId = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response != null ? response.body() : null;
                    if (gameBean.getCode() == 200) {
                        // Shuffling imagesList randomises which image each step asks for. Slots
                        // pic1..pic4 are then loaded in that shuffled order, so slot N always
                        // shows the answer for step N. At least four images are required by the
                        // get(0..3) calls below.
                        Collections.shuffle(gameBean.getData().getImagesList());
                        ZYDWJ3_4Activity.this.optionOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        Collections.shuffle(ZYDWJ3_4Activity.this.optionOrder);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.guize_pic), ServerUrls.zydwjRuleImage);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.guize_pic1), ServerUrls.zydwjRuleBgImage);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_time_iv), ServerUrls.mgxbTimeGif);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_pic4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageShow());
                        // Choice button k shows imagesList[optionOrder[k]], which is the same
                        // indexing checkAnswer uses, so what the player sees matches what is
                        // compared.
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(0)).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(1)).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(2)).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz4_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(3)).getImage());

                        // Only xz1 starts with the focused frame, because it is the button that
                        // receives focus when the timer starts; the others show the unfocused
                        // frame.
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz1), ServerUrls.zydwjFocusImage);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz2), ServerUrls.zydwjFocusBgImage);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz3), ServerUrls.zydwjFocusBgImage);
                        GlideUtils.loadImage((ImageView) getCachedView(R.id.zydwj2_3_xz4), ServerUrls.zydwjFocusBgImage);




                        // Marks the slot for the current step; after a restart step is already 1,
                        // so this highlights the first slot again.
                        showStepPicture();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        // Play the home voice after the intro voice, unless the rules screen was already dismissed
                        android.os.Handler handler = new android.os.Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public final void run() {
                            if (!guizeShown) {
                                return;
                            }
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                        }
                        };
                        // Waits 1.5 s after the intro voice is started before checking guizeShown;
                        // if a centre press dismissed the rules in the meantime, the home voice is
                        // skipped.
                        handler.postDelayed(runnable, 1500L);









                        // Each focus listener below swaps its view between a focused and an
                        // unfocused image as D-pad focus moves. They are re-registered on every
                        // reload, replacing the earlier listeners.
                        ImageView guizePic = (ImageView) getCachedView(R.id.guize_pic);
                        View.OnFocusChangeListener changeListener = new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(R.id.guize_pic);
                                    url = ServerUrls.zydwjRuleFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(R.id.guize_pic);
                                    url = ServerUrls.zydwjRuleImage;

                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        };
                        guizePic.setOnFocusChangeListener(changeListener);
                        ImageView imageView2 = (ImageView) getCachedView(R.id.zydwj2_3_xz1);
                        changeListener = new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz1);
                                    url = ServerUrls.zydwjFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz1);
                                    url = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        };
                        imageView2.setOnFocusChangeListener(changeListener);

                        ImageView imageView3 = (ImageView) getCachedView(R.id.zydwj2_3_xz2);
                        changeListener = new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz2);
                                    url = ServerUrls.zydwjFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz2);
                                    url = ServerUrls.zydwjFocusBgImage;

                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        };
                        imageView3.setOnFocusChangeListener(changeListener);

                        ImageView imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz3);
                        changeListener = new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz3);
                                    url = ServerUrls.zydwjFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz3);
                                    url = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        };
                        imageView.setOnFocusChangeListener(changeListener);

                        ImageView imageView1 = (ImageView) getCachedView(R.id.zydwj2_3_xz4);
                        changeListener = new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz4);
                                    url = ServerUrls.zydwjFocusImage;
                                } else {
                                    imageView = (ImageView) getCachedView(R.id.zydwj2_3_xz4);
                                    url = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        };
                        imageView1.setOnFocusChangeListener(changeListener);
                        return;
                    }
                    // Reached only for a non-200 code; the server's message is shown before the
                    // finish() call below.
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    // The body was null, so there is no message to show.
                    ToastUtils.showErrorMessage(1);
                }
                ZYDWJ3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure also closes the screen, since there is no game data
                // to play with.
                ToastUtils.showErrorMessage(2);
                ZYDWJ3_4Activity.this.finish();
            }
        });
    }

    // Highlights the slot of the current step
    private void showStepPicture() {
        ((ImageView) getCachedView(R.id.zydwj2_3_pic11)).setImageBitmap((Bitmap)null);
        ((ImageView) getCachedView(R.id.zydwj2_3_pic22)).setImageBitmap((Bitmap)null);
        ((ImageView) getCachedView(R.id.zydwj2_3_pic33)).setImageBitmap((Bitmap)null);
        ((ImageView) getCachedView(R.id.zydwj2_3_pic44)).setImageBitmap((Bitmap)null);

        // Steps 1 to 3 map to their own overlay; any other value, including 4, falls through to
        // pic44.
        GlideUtils.loadImage((ImageView) getCachedView(step == 1?R.id.zydwj2_3_pic11:
                step == 2?R.id.zydwj2_3_pic22:
                        step == 3?R.id.zydwj2_3_pic33:
                                R.id.zydwj2_3_pic44)
                , ServerUrls.zydwjRecomFocusGif);


    }

    /**
     * Acts on whichever view in the window currently holds focus. On guize_pic it reopens the
     * rules and replays the home voice, and on a choice button it maps the button to index 0..3
     * for checkAnswer. Any other focused view is ignored.
     */
    private void selectFocusedOption() {
        Window window = getWindow();
        View focus = window.getDecorView();
        focus = focus.findFocus();
        int id = focus.getId();
        int answer;
        if (id == R.id.guize_pic){
            // Because guizeShown becomes true here, the next centre press goes to the
            // dismiss-rules branch of onKeyDown rather than answering.
            guizeShown = true;
            GlideUtils.loadImage((ImageView) getCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            switch (focus.getId()) {
                case R.id.zydwj2_3_xz1:
                    answer = 0;
                    break;
                case R.id.zydwj2_3_xz2:
                    answer = 1;
                    break;
                case R.id.zydwj2_3_xz3:
                    answer = 2;
                    break;
                case R.id.zydwj2_3_xz4:
                    answer = 3;
                    break;
                default:
                    answer = -1;
            }
            if(answer == -1) {
                return;
            }
            checkAnswer(answer);
        }
    }

    /**
     * Plays the correct-answer feedback at once and defers the step change by 1 s so the success
     * gif can play. inputEnabled stays false during that delay, so extra presses are ignored.
     */
    private void onCorrectAnswer() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView) getCachedView(R.id.zydwj2_3_succ), ServerUrls.zydwjSuccessFocusGif);
        android.os.Handler handler = new android.os.Handler();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                ((ImageView) getCachedView(R.id.zydwj2_3_succ)).setImageBitmap((Bitmap)null);
                // Step 4 is the last slot. The timer is cancelled first so its onFinish cannot set
                // restart and call finishGame(0) after a win.
                if (ZYDWJ3_4Activity.this.step == 4) {
                    CountDownTimer timer = ZYDWJ3_4Activity.this.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    // finished makes the next centre press close the activity, and the score shown
                    // in fenshu is the one passed to finishGame.
                    ZYDWJ3_4Activity.this.finished = true;
                    ZYDWJ3_4Activity.this.finishGame(ZYDWJ3_4Activity.this.score);
                    GlideUtils.loadImage((ImageView) getCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) getCachedView(R.id.fenshu);
                    fenshu.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled before step is incremented; showStepPicture then reads
                    // the new step to move the highlight.
                    ZYDWJ3_4Activity.this.inputEnabled = true;
                    ZYDWJ3_4Activity activity = ZYDWJ3_4Activity.this;
                    activity.step += 1;
                    ZYDWJ3_4Activity.this.showStepPicture();
                }
            }
        };
        handler.postDelayed(runnable, 1000L);
    }

    /**
     * Deducts points only while score is above 60, so the floor is 60: at 65 a mistake gives 60,
     * and at 60 nothing is deducted. The step does not change, so the player retries the same
     * slot.
     */
    private void onWrongAnswer() {
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif((ImageView) getCachedView(R.id.zydwj2_3_error), ServerUrls.zydwjErrorFocusGif);

        GlideUtils.loadGif((ImageView) getCachedView(R.id.zydwj2_3_error1), ServerUrls.zydwjInkGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) getCachedView(R.id.zydwj2_3_error)).setImageBitmap((Bitmap)null);
                ((ImageView) getCachedView(R.id.zydwj2_3_error1)).setImageBitmap((Bitmap)null);
                // After the 1-second error display, input is allowed again for another try.
                ZYDWJ3_4Activity.this.inputEnabled = true;
            }
        }, 1000L);


    }

    // Looks up views by id once and keeps them in a cache
    public View getCachedView(int id) {
        // The map is built on first use rather than in a constructor, so this works even when
        // called before onCreate finishes.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing id is stored as null and looked up again on the next call, since a null entry
        // cannot be told apart from an absent one.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGameData, because its success callback looks views up
        // by id.
        setContentView(R.layout.act_zydwj3_4);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish do not touch views or play sounds after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key drives the game, and other keys pass straight to the superclass. The
        // branch order matters: finished is checked first, then restart, then the rules screen,
        // then answering.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished){
                finish();
            } else if (restart) {
                // A restart clears the flags, step and score and reloads from the server. The
                // reload shuffles the images and options again.
                restart = false;
                // inputEnabled and finished are not reset here. finished is only true after a win,
                // and a win exits through the finished branch before this one can run.
                score = 100;
                guizeShown = true;
                timerReady = true;
                step = 1;
                loadGameData();
            } else if (guizeShown) {
                // The timer starts on the first dismissal after a load, and focus goes to xz1 so
                // the player can start choosing with the D-pad at once.
                if (timerReady) {
                    answerCount = 0;
                    resetStartTime();
                    timerReady = false;
                    startTimer();
                    ((ImageView) getCachedView(R.id.zydwj2_3_xz1)).requestFocus();
                }
                inputEnabled = true;
                guizeShown = false;
                ((ImageView) getCachedView(R.id.guize)).setImageBitmap(null);
                // Stops the intro or home voice when the rules screen is closed.
                mediaPlayer.stop();
            } else {
                ((ImageView) getCachedView(R.id.guize)).setImageBitmap(null);
                // Presses while inputEnabled is false, during the 1-second feedback delays, are
                // ignored.
                if (inputEnabled) {
                    inputEnabled = false;
                    selectFocusedOption();
                }

            }
        }
        // The centre key is also forwarded to the superclass, and its result is returned for every
        // key.
        return super.onKeyDown(keyCode, event);
    }
}
