/*
 * Runs a four-step picture-matching game driven by the directional pad's centre key. loadGame
 * fetches the game data, shuffles it, binds the rule overlay, background and four choice slots,
 * then calls showCurrentImage to show the target for the current step. In onKeyDown, centre-key
 * presses first dismiss the rule overlay, then go through handleFocusedClick to checkAnswer for
 * the focused slot. showCorrect and showWrong play feedback and, one second later, either reopen
 * input or advance step; the fourth correct answer ends the game with the score. State is shared
 * through the step, score, canAnswer, guideActive and finished fields, and view lookups go through
 * findCachedView.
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

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class SDGJ3_4Activity extends BaseGameActivity {
    /**
     * Permutation of slot indices 0 to 3, so slot k on screen shows imagesList entry list.get(k);
     * rebuilt and reshuffled on every successful load.
     */
    private ArrayList<Integer> list;
    /**
     * One-based current round; the target image is imagesList entry step - 1, so the rounds use
     * entries 0 to 3 and step runs from 1 to 4.
     */
    private int step = 1;
    private int round = 1;
    private ThreadLocalRandom random;
    private boolean replay;
    private GameListResponse2 gameBean;
    /**
     * True while the rule overlay is showing; the next centre press dismisses it instead of
     * answering, and the delayed home voice only plays while it stays true.
     */
    private boolean guideActive = true;
    /**
     * Set after the fourth correct answer, so the next centre press closes the activity.
     */
    private boolean finished;
    /**
     * Makes answerCount and the start time reset only on the first exit from the rule overlay
     * after a load.
     */
    private boolean firstPlay = true;
    /**
     * Input gate: cleared when an answer is submitted and restored only after the one-second
     * feedback delay, so presses during the feedback animation are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and is never lowered below 60 by showWrong.
     */
    private int score = 100;
    private CountDownTimer timer;
    /**
     * Lazily created map from view id to the View that findViewById returned, filled by
     * findCachedView.
     */
    private HashMap viewCache;

    /**
     * Slot index i is mapped through list to an imagesList entry, and that entry's seq is compared
     * with the seq of the current target at step - 1. Any slot whose image has an equal seq counts
     * as correct. For example, with list = [2, 0, 3, 1] and step = 3, choosing slot 2 picks entry
     * 3, and slot 0 picks entry 2, which matches.
     */
    private final void checkAnswer(int i, ImageView imageView) {
        // answerCount counts every attempt, right or wrong, since the last reset in onKeyDown.
        answerCount++;
        if (Objects.equals(gameBean.getData().getImagesList().get(list.get(i).intValue()).getSeq(), gameBean.getData().getImagesList().get(step - 1).getSeq())) {
            showCorrect(imageView);
        } else {
            showWrong(imageView);
        }
    }

    /**
     * Plays the correct-answer voice and shows the success GIF on the slot's overlay view, then
     * acts after one second so the feedback stays visible before the screen changes.
     */
    private final void showCorrect(final ImageView imageView) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(imageView, ServerUrls.sdgjSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears the overlay so the success GIF does not stay on top of the slot during
                // the next round.
                imageView.setImageBitmap(null);
                // The fourth step is the last round because imagesList entries 0 to 3 are the only
                // targets. canAnswer is left false here, and the finished flag makes the next
                // centre press leave the activity.
                if (step == 4) {
                    CountDownTimer countDownTimer = timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    // The final score is reported first; the focus image, score text and success
                    // voice are then shown on the result screen.
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView textView = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    textView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is reopened only after step has advanced and the new target is shown,
                    // so a press cannot be checked against the previous target.
                    canAnswer = true;
                    ++step;
                    showCurrentImage();
                }
            }
        }, 1000L);
    }

    private final void showWrong(final ImageView imageView) {
        // each wrong answer costs 5 points, down to 60
        if (score > 60) {
            // For example, three wrong answers take 100 to 85; after eight, score is 60 and stays
            // there.
            score -= 5;
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadGif(imageView, ServerUrls.sdgjErrorFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // After a wrong answer, step stays unchanged, so the player keeps trying the same
                // target until a correct answer advances it.
                canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * Requests the game data by the id in the intent's "bundle" extra; id stays 0 when that extra
     * is absent. The response is handled on the callback, so all setup that needs the data happens
     * inside onSuccess.
     */
    private final void loadGame() {
        int id = 0;
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        // tag(this) ties the request to this activity under OkGo's tagging, and the response is
        // parsed into GameListResponse2.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Setup runs only on a non-null body with code 200. Otherwise the server message
                // (or error 1 for an empty body) is toasted and the activity closes.
                if ((response != null ? response.body() : null) != null) {
                    SDGJ3_4Activity.this.gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        SDGJ3_4Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        // Both lists are shuffled independently: shuffling imagesList in place
                        // randomizes the target order, and shuffling list randomizes which slot
                        // shows which image.
                        Collections.shuffle(SDGJ3_4Activity.this.list);
                        Collections.shuffle(gameBean.getData().getImagesList());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                        SDGJ3_4Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Plays the home voice 1.5 seconds after the intro voice, but only if the
                        // player has not yet left the rule overlay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (guideActive) {
                                    SDGJ3_4Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }
                            }
                        }, 1500L);
                        ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                                }
                            }
                        });
                        // Each slot k shows the focus image of imagesList entry list.get(k), which
                        // keeps checkAnswer's mapping consistent with what is on screen.
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get((Integer) SDGJ3_4Activity.this.list.get(0)).getImageFocus());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get((Integer) SDGJ3_4Activity.this.list.get(1)).getImageFocus());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get((Integer) SDGJ3_4Activity.this.list.get(2)).getImageFocus());
                        GlideUtils.loadImage((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get((Integer) SDGJ3_4Activity.this.list.get(3)).getImageFocus());
                        ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadGif((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadGif((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadGif((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadGif((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz4_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView) SDGJ3_4Activity.this.findCachedView(ResourceIds.Id.sdgj3_4_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Shows the first target, since step is 1 on a fresh load or after the
                        // replay branch resets it.
                        SDGJ3_4Activity.this.showCurrentImage();
                        return;
                    }

                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                SDGJ3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error 2 and closes the activity, as the unusable-response
                // path in onSuccess does.
                ToastUtils.showErrorMessage(2);
                SDGJ3_4Activity.this.finish();
            }
        });
    }

    /**
     * Loads imagesList entry step - 1 into the main picture; step must be between 1 and the list
     * size.
     */
    private final void showCurrentImage() {
        ImageView imageView = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_pic);
        StringBuilder stringBuilder = new StringBuilder();
        GlideUtils.loadImage(imageView, stringBuilder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(step - 1).getImage()).toString());
    }

    /**
     * Acts on whichever view holds focus, chosen by its id. The rule button reopens the overlay,
     * and each choice slot is checked with its own index and success overlay.
     */
    private final void handleFocusedClick() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int id = focusView.getId();

        switch (id) {
            case R.id.guize_pic:
                // Setting guideActive makes the next centre press take the overlay branch in
                // onKeyDown, which also sets canAnswer back to true after onKeyDown cleared it.
                guideActive = true;
                GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                break;
            case R.id.sdgj3_4_xz1:
                ImageView imageView = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz1_succ);
                this.checkAnswer(0, imageView);
                break;
            case R.id.sdgj3_4_xz2:
                imageView = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz2_succ);
                this.checkAnswer(1, imageView);
                break;
            case R.id.sdgj3_4_xz3:
                imageView = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz3_succ);
                this.checkAnswer(2, imageView);
                break;
            case R.id.sdgj3_4_xz4:
                imageView = (ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz4_succ);
                this.checkAnswer(3, imageView);
        }

    }

    /**
     * Returns the cached view when present. A null from findViewById is stored but is not treated
     * as a cache hit, so that id is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        Object cached = this.viewCache.get(Integer.valueOf(viewId));
        if (cached == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        } else {
            view = (View) cached;
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGame, because the lookups in findCachedView run
        // findViewById against it.
        this.setContentView(R.layout.act_sdgj3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // KEYCODE_DPAD_CENTER
        if (keycode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Branches are checked in priority order: a finished game closes, a pending replay
            // reloads, an open overlay is dismissed, and otherwise the focused view is answered.
            if (this.finished) {
                this.finish();
            } else if (this.replay) {
                this.replay = false;
                this.guideActive = true;
                this.firstPlay = true;
                // Resets the round and guide state before reloading, so the new load starts with
                // the overlay and a new shuffle at step 1.
                this.step = 1;
                this.loadGame();
            } else if (this.guideActive) {
                ((ImageView) this.findCachedView(ResourceIds.Id.sdgj3_4_xz1)).requestFocus();
                // The countdown starts and answerCount are cleared only once per load. Returning from
                // the rule screen does not restart them.
                if (this.firstPlay) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstPlay = false;
                }

                // Reopens input here too, which also undoes the gate left closed by pressing the
                // rule button.
                this.canAnswer = true;
                this.guideActive = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops any intro or home voice still playing once the overlay is dismissed.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.canAnswer) {
                    // The gate is closed before the click is handled; showCorrect and showWrong
                    // reopen it after their delay.
                    this.canAnswer = false;
                    this.handleFocusedClick();
                }
            }
        }

        // The key event is always passed on to the superclass after this handling, whichever
        // branch ran.
        return super.onKeyDown(keycode, event);
    }
}
