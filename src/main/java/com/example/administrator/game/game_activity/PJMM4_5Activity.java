/*
 * Runs a four-round picture-matching game driven by the OK key of a remote. It fetches a game
 * definition from the server and shuffles its images. Each round shows one image with its seq
 * number and three candidate pictures, at least one of which has a matching seq. loadGame fills
 * gameBean and the fixed views, then showStep builds answerList for the current step. onKeyDown
 * routes each OK press through ready, finished and keyEnabled to handleConfirm and checkAnswer.
 * onCorrect and onWrong give one second of feedback; onCorrect then either advances step or ends
 * the game with the score after step 4.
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class PJMM4_5Activity extends BaseGameActivity {
    /**
     * Maps view ids to the views found by findCachedView; the map is created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * These static getters, setters and refreshStep let the anonymous callbacks below read and
     * change the private state; refreshStep simply reruns showStep for the current step.
     */
    public static final GameListResponse2 getGameBean(PJMM4_5Activity activity) {
        return activity.gameBean;
    }

    public static final void setStep(PJMM4_5Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(PJMM4_5Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setFinished(PJMM4_5Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final void setKeyEnabled(PJMM4_5Activity activity, boolean keyEnabled) {
        activity.keyEnabled = keyEnabled;
    }

    public static final boolean isReady(PJMM4_5Activity activity) {
        return activity.ready;
    }

    public static final int getStep(PJMM4_5Activity activity) {
        return activity.step;
    }

    public static final void refreshStep(PJMM4_5Activity activity) {
        activity.showStep();
    }

    public static final CountDownTimer getTimer(PJMM4_5Activity activity) {
        return activity.timer;
    }

    public static final int getScore(PJMM4_5Activity activity) {
        return activity.score;
    }

    /**
     * Takes an on-screen slot from 0 to 2 and uses answerList to find which extra image that slot
     * shows. It then compares that extra's seq with the current image's seq. The image seq is
     * parsed from text as a double and truncated, so 3.0 compares equal to 3. Every attempt, right
     * or wrong, increments answerCount.
     */
    private final void checkAnswer(int i) {
        ++answerCount;
        GameImage gameImage = this.gameBean.getData().getImagesList().get(this.step - 1);
        GameImageExtra extraImage = gameImage.getExtraList().get(this.answerList.get(i).intValue());
        if (extraImage.getSeq() == (int) Double.parseDouble(this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString())) {
            // On a match, pic3 moves 490 dp (converted to pixels) straight up in absolute
            // coordinates over one second while the correct feedback starts.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, ScreenUtils.dpToPxFloat(-490.0F));
            translateAnimation.setDuration(1000L);
            ((ImageView) this.findCachedView(Id.pjmm3_4_pic3)).startAnimation(translateAnimation);
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

    /**
     * Requests the game definition for the id in the intent's "bundle" extra, or id 0 when that
     * bundle is absent. The request is tagged with this activity. Transport errors show error code
     * 2 and close the screen.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                PJMM4_5Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body counts as failure with message code 1.
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    PJMM4_5Activity.this.finish();
                } else {
                    PJMM4_5Activity.setGameBean(PJMM4_5Activity.this, response.body());
                    // Only code 200 starts the game; any other code shows the server's own message
                    // and closes the screen.
                    if (PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getCode() == 200) {
                        List<GameImage> imagesList = PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getImagesList();
                        // Shuffling gives a new round order on every load, because step indexes
                        // this list; entries 0 to 3 become rounds 1 to 4.
                        Collections.shuffle(imagesList);
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.guize),
                                PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.bj),
                                PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getBgImages());
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.age),
                                PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getLogo());
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.pjmmRuleIcon);
                        PJMM4_5Activity.this.playMusic(PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getVoice());
                        // The home voice follows the intro voice after 1.5 seconds, but only while
                        // the rules screen is still up (ready still true).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (PJMM4_5Activity.isReady(PJMM4_5Activity.this)) {
                                    PJMM4_5Activity.this.playMusic(PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getVoiceHome());
                                }
                            }
                        }, 1500L);
                        ImageView rulePic = (ImageView) PJMM4_5Activity.this.findCachedView(Id.guize_pic);
                        // Swaps the rules icon between its focused and plain art as focus moves on
                        // and off it.
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String url;
                                if (hasFocus) {
                                    url = ServerUrls.pjmmRuleIconFocused;
                                } else {
                                    url = ServerUrls.pjmmRuleIcon;
                                }
                                GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.guize_pic), url);
                            }
                        });
                        // pic2 is set once per load from the first round's imageShow; showStep
                        // does not change it in later rounds.
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_pic2),
                                PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getImagesList().get(PJMM4_5Activity.getStep(PJMM4_5Activity.this) - 1).getImageShow());
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_pic3), ServerUrls.pjmmPic3Image);
                        GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_pic4), ServerUrls.pjmmPic4Image);
                        // Each choice view shows an animated finger in its companion _sz view
                        // while focused and clears that view when focus leaves.
                        ImageView choice1 = (ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz1);
                        choice1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz1_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView choice2 = (ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz2);
                        choice2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz2_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView choice3 = (ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz3);
                        choice3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz3_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // The first round is drawn only here, after gameBean is set, because
                        // showStep reads it.
                        PJMM4_5Activity.refreshStep(PJMM4_5Activity.this);
                    } else {
                        ToastUtils.showMessage(PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getMessage());
                        PJMM4_5Activity.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Sets up round step, which is 1-based, so the image is read at index step - 1. It shows that
     * image and its truncated seq, fills answerList with extra-list indices, and loads three of
     * them into the choice slots. answerList maps slot position to extra index, which checkAnswer
     * relies on.
     */
    private final void showStep() {
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_pic1),
                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage());
        TextView tv = (TextView) this.findCachedView(Id.pjmm3_4_tv);
        tv.setText(String.valueOf((int) Double.parseDouble(this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString())));
        this.answerList = new ArrayList<>();
        // collect the indices of the extra images whose seq matches the current image
        int lastIndex = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().size() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            // The seq is parsed again on each pass; for example, 2.0 becomes 2 and matches extras
            // whose seq is 2.
            int seq = (int) Double.parseDouble(this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString());
            GameImageExtra extraImage = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(i);
            if (seq == extraImage.getSeq()) {
                this.answerList.add(Integer.valueOf(i));
            }
        }

        // pick two more random choices that differ from the first answer and from each other
        int firstChoice = RangesKt.random(new IntRange(0, this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().size() - 1), Random.Default);
        int secondChoice = RangesKt.random(new IntRange(0, this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().size() - 1), Random.Default);
        // The outer loop redraws firstChoice until it differs from answerList[0], the first
        // matching index. The inner loop then redraws secondChoice until it differs from both.
        // Example: with five extras and a match only at index 3, draws of 3 are rejected, so the
        // slots might receive 3, 0 and 4 before shuffling.
        while (true) {
            Integer answer = this.answerList.get(0);
            if (answer == null || firstChoice != answer.intValue()) {
                this.answerList.add(Integer.valueOf(firstChoice));
                while (true) {
                    Integer firstAnswer = this.answerList.get(0);
                    if ((firstAnswer == null || secondChoice != firstAnswer.intValue()) && secondChoice != firstChoice) {
                        this.answerList.add(Integer.valueOf(secondChoice));
                        // Shuffling puts the matching picture in a random slot; only entries 0 to
                        // 2 are loaded into views.
                        Collections.shuffle(this.answerList);
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_xz1),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.answerList.get(0).intValue()).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_xz2),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.answerList.get(1).intValue()).getImage());
                        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_xz3),
                                this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.answerList.get(2).intValue()).getImage());
                        return;
                    }
                    secondChoice = RangesKt.random(new IntRange(0, this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().size() - 1), Random.Default);
                }
            }
            firstChoice = RangesKt.random(new IntRange(0, this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().size() - 1), Random.Default);
        }
    }

    /**
     * Acts on whichever view holds focus when OK is pressed. On the rules icon it sets ready and
     * brings back the rules image and home voice, so the next OK press takes the ready branch of
     * onKeyDown. On a choice view it checks slot 0, 1 or 2.
     */
    private final void handleConfirm() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View view = decorView.findFocus();
        if (view.getId() == R.id.guize_pic) {
            this.ready = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(Id.guize),
                    this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        } else {
            int id = view.getId();
            if (id == R.id.pjmm3_4_xz1) {
                this.checkAnswer(0);
            } else if (id == R.id.pjmm3_4_xz2) {
                this.checkAnswer(1);
            } else if (id == R.id.pjmm3_4_xz3) {
                this.checkAnswer(2);
            }
        }
    }

    /**
     * Plays the correct sound and shows the success image for one second. On step 4 the game then
     * stops: the timer is cancelled if present, and finished is set so the next OK closes the
     * screen. finishGame gets the score, and the final image and score are shown. On any other
     * step, keys are re-enabled and the next round is drawn.
     */
    private final void onCorrect() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_succ), ServerUrls.pjmmSuccessImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_succ)).setImageBitmap(null);
                if (PJMM4_5Activity.getStep(PJMM4_5Activity.this) == 4) {
                    CountDownTimer timer = PJMM4_5Activity.getTimer(PJMM4_5Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    PJMM4_5Activity.setFinished(PJMM4_5Activity.this, true);
                    PJMM4_5Activity.this.finishGame(PJMM4_5Activity.getScore(PJMM4_5Activity.this));
                    GlideUtils.loadImage((ImageView) PJMM4_5Activity.this.findCachedView(Id.guize),
                            PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) PJMM4_5Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(PJMM4_5Activity.getScore(PJMM4_5Activity.this)));
                    PJMM4_5Activity.this.playMusic(PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getHrefPrefix() + PJMM4_5Activity.getGameBean(PJMM4_5Activity.this).getData().getVoiceSuccess());
                } else {
                    PJMM4_5Activity.setKeyEnabled(PJMM4_5Activity.this, true);
                    PJMM4_5Activity.setStep(PJMM4_5Activity.this, PJMM4_5Activity.getStep(PJMM4_5Activity.this) + 1);
                    PJMM4_5Activity.refreshStep(PJMM4_5Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * Each wrong answer costs 5 points only while the score is above 60, so 100 falls through 95,
     * 90 and so on to 65, then 60, and stays at 60. Keys stay disabled during the one-second error
     * feedback, so a second OK press cannot answer meanwhile.
     */
    private final void onWrong() {
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) this.findCachedView(Id.pjmm3_4_succ), ServerUrls.pjmmErrorImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) PJMM4_5Activity.this.findCachedView(Id.pjmm3_4_succ)).setImageBitmap(null);
                PJMM4_5Activity.setKeyEnabled(PJMM4_5Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Looks a view up once and then reuses it. A null result is stored too, but it reads as a
     * miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * 1-based round number: it indexes imagesList at step - 1, and the game ends after step 4.
     */
    private int step = 1;
    private int initialStep = 1;
    /**
     * True while the rules screen is shown; it starts true, so the first OK press begins play.
     */
    private boolean ready = true;
    /**
     * Makes the first OK press after a load reset answerCount and the start time once.
     */
    private boolean firstRun = true;
    private boolean restart;
    /**
     * Set after the last round so that the next OK press closes the activity.
     */
    private boolean finished;
    private ThreadLocalRandom random;
    /**
     * Starts at 100; only onWrong lowers it.
     */
    private int score = 100;
    /**
     * Cleared when an answer is submitted and set again after the feedback delay, so one OK press
     * is handled per attempt.
     */
    private boolean keyEnabled = true;
    private ArrayList<Integer> answerList;
    private GameListResponse2 gameBean;
    private CountDownTimer timer;

    /**
     * The layout is set before loadGame because the callbacks look up views inside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_pjmm4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles OK presses in priority order. A finished game closes the screen and a restart
     * reloads from step 1. Otherwise the rules screen gives way to play with focus on the first
     * choice, or, during play, one answer is taken while keyEnabled is true. Every branch still
     * passes the event to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key keeps the default handling.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                // Round state is reset before reloading so the new load's showStep starts at the
                // first round, with the rules screen up.
                this.restart = false;
                this.ready = true;
                this.firstRun = true;
                this.step = 1;
                this.loadGame();
            } else if (this.ready) {
                ((ImageView) this.findCachedView(Id.pjmm3_4_xz1)).requestFocus();
                if (this.firstRun) {
                    // answerCount, which checkAnswer increments, restarts at zero only on the
                    // first start after a load, together with the start time.
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRun = false;
                }

                this.keyEnabled = true;
                this.ready = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // Stops the voice that was playing on the rules screen as play begins.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // While feedback is running keyEnabled is false, so the press only clears the
                // overlay and is otherwise ignored.
                if (this.keyEnabled) {
                    this.keyEnabled = false;
                    this.handleConfirm();
                }
            }

            return super.onKeyDown(keyCode, event);
        }
    }
}
