/*
 * Runs a five-step fruit-catching game driven by the D-pad center key. loadGame fetches the game's
 * images and sounds, shuffles the order in which the five fruits must be caught, and shows the
 * rules screen. onKeyDown then sends each center press to dismissing the rules, restarting, or
 * checkAnswer. The start press launches two CountDownTimers: timer1 shows a random fruit every
 * second, and timer counts down 90 seconds. A press while the shown fruit (po) matches the wanted
 * one (list at setp - 1) drops that fruit into the basket and advances setp, and the fifth catch
 * reports the score. The flags busy, ready, pendingPress, rulesShown, restart and finished are
 * shared by the key handler, both timers and delayed Handler callbacks.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SJSG4_5Activity extends BaseGameActivity {

    /**
     * Server response for this game; each image and sound URL is its hrefPrefix plus a path, and
     * imagesList must hold at least five entries because indexes 0 to 4 are read directly.
     */
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of 0 to 4 giving, per step, the imagesList index of the fruit to catch;
     * e.g. [3, 0, 4, 1, 2] asks for fruit 3 first and fruit 2 last.
     */
    private ArrayList<Integer> list;
    private int step = 1;
    /**
     * Current step, 1 to 5; list and ivList are indexed with setp - 1.
     */
    private int setp = 1;
    /**
     * imagesList index of the fruit timer1 is currently showing, compared with the wanted fruit
     * when the player confirms.
     */
    private int po;
    private ThreadLocalRandom random;
    /**
     * The five basket fruit views, one per step, in step order.
     */
    private ArrayList<ImageView> ivList;
    /**
     * True while an answer is being checked or animated; timer1 skips its ticks then, so the shown
     * fruit stays put.
     */
    private boolean busy;
    /**
     * False until the start press; afterwards presses on the start button count as answers and its
     * images switch to the confirm set.
     */
    private boolean ready;
    /**
     * Set after the fifth catch; the next center press closes the activity.
     */
    private boolean finished;
    private CountDownTimer timer;
    private CountDownTimer timer1;
    /**
     * Guards the one-time reset of answerCount and start time on the first rules dismissal after
     * each load.
     */
    private boolean first = true;
    /**
     * True while the rules image covers the screen; center presses then only dismiss it.
     */
    private boolean rulesShown = true;
    /**
     * Set when time runs out; the next center press reloads the game from scratch.
     */
    private boolean restart;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so wrong answers never take
     * it below 60; e.g. nine misses give 95, 90, ..., 60, 60.
     */
    private int score = 100;
    /**
     * Gate for checkAnswer: onKeyDown clears it before calling, and only the start press, a rules
     * dismissal or the delayed callbacks that end a check set it again, so presses during an
     * animation are ignored.
     */
    private boolean pendingPress = true;
    /**
     * Lazily created map from view id to view, filled by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Reads the game id from the intent's bundle extra (0 when absent) and requests the game; a
     * response without a body, a non-200 code or a network error shows a toast and closes the
     * activity. onKeyDown calls it again to restart after a time-out.
     */
    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A successful 200 response sets up the whole round and returns early; every other
                // path falls through to finish().
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        // A new random catch order on every load, so a restart asks for the fruits
                        // in a different order.
                        list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        Collections.shuffle(list);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.guize),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.bj),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.guize_pic), ServerUrls.rule1ImageAlt);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_xz1), ServerUrls.sjsgStartImage);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic), ServerUrls.sjsgWaterPipeImage);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic2), ServerUrls.sjsgFruitsExitImage);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic1), ServerUrls.sjsgBasketImage);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_time_iv), ServerUrls.sjsgTimeImage);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.age),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic5),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic6),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic7),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic8),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_pic9),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        // The label shows the full 90 seconds until the countdown starts ticking.
                        TextView timeText = (TextView) findViewCached(Id.sjsg4_5_time_tv);
                        timeText.setText("90");
                        ImageView[] views = new ImageView[5];
                        views[0] = (ImageView) findViewCached(Id.sjsg4_5_pic10);
                        views[1] = (ImageView) findViewCached(Id.sjsg4_5_pic11);
                        views[2] = (ImageView) findViewCached(Id.sjsg4_5_pic12);
                        views[3] = (ImageView) findViewCached(Id.sjsg4_5_pic13);
                        views[4] = (ImageView) findViewCached(Id.sjsg4_5_pic14);
                        ivList = CollectionsKt.arrayListOf(views);
                        int count = ivList.size();

                        // Resets any position left over from a previous round
                        for (int i = 0; i < count; ++i) {
                            // Type 0 is Animation.ABSOLUTE for all four coordinates; a 1 ms move
                            // from 0 to 0 without fillAfter returns the view to its layout
                            // position.
                            TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(0.0F), 0, 0.0F, 0, 0.0F);
                            animation.setDuration(1L);
                            ivList.get(i).startAnimation(animation);
                        }

                        updatePic();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Plays the home voice 1.5 s later, but only if the rules screen is still
                        // up (rulesShown still true). If the player has already dismissed it, nothing
                        // plays.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!rulesShown) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView rulePic = (ImageView) findViewCached(Id.guize_pic);
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View currentFocusView, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(Id.guize_pic);
                                    url = ServerUrls.ruleFocus1ImageAlt;
                                } else {
                                    target = (ImageView) findViewCached(Id.guize_pic);
                                    url = ServerUrls.rule1ImageAlt;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        // The image chosen on focus depends on ready, so after the start press the
                        // same button shows confirm images instead of start images.
                        ImageView startButton = (ImageView) findViewCached(Id.sjsg4_5_xz1);
                        startButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View currentFocusView, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(Id.sjsg4_5_xz1);
                                    url = ready ? ServerUrls.sjsgConfirmImage : ServerUrls.sjsgStartImage;
                                } else {
                                    target = (ImageView) findViewCached(Id.sjsg4_5_xz1);
                                    url = ready ? ServerUrls.sjsgConfirmBlurImage : ServerUrls.sjsgStartBlurImage;
                                }
                                GlideUtils.loadImage(target, url);
                            }
                        });
                        ((ImageView) findViewCached(Id.sjsg4_5_xz1)).requestFocus();
                        return;
                    }

                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                SJSG4_5Activity.this.finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SJSG4_5Activity.this.finish();
            }
        });
    }

    /**
     * Shows the blurred image of the fruit wanted at the current step; with list [3, 0, 4, 1, 2]
     * and setp 2 it loads imagesList[0]'s blur image. Needs gameBean and list from loadGame.
     */
    private final void updatePic() {
        ImageView target = (ImageView) findViewCached(Id.sjsg4_5_pic3);
        GlideUtils.loadImage(target, gameBean.getData().getHrefPrefix()
                + gameBean.getData().getImagesList().get(list.get(setp - 1)).getImageBlur());
    }

    /**
     * Acts on whichever view has focus: the rules button reopens the rules and their voice, and
     * the start button either begins the round or, once ready, judges the press. A press with any
     * other view focused does nothing here.
     */
    private final void checkAnswer() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Setting rulesShown sends the next center press back through the rules-dismiss branch of
        // onKeyDown.
        if (focusView.getId() == R.id.guize_pic) {
            rulesShown = true;
            GlideUtils.loadImage((ImageView) findViewCached(Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        if (focusView.getId() == R.id.sjsg4_5_xz1) {
            if (ready) {
                // Every confirm in a round counts as an answer; the press that starts the round
                // does not.
                ++answerCount;
                busy = true;
                // Wanted and shown fruits are compared by their imagesList id, not by index.
                int expectedId = gameBean.getData().getImagesList().get(list.get(setp - 1)).getId();
                Handler handler;
                Runnable action;
                // Correct catch: reveal the fruit in its slot, lower it 70 px, then after 1 s
                // slide it sideways into the basket.
                if (expectedId == gameBean.getData().getImagesList().get(po).getId()) {
                    ImageView fruitView = ivList.get(setp - 1);
                    GlideUtils.loadImage(fruitView, gameBean.getData().getHrefPrefix()
                            + gameBean.getData().getImagesList().get(list.get(setp - 1)).getImageShow());
                    // X stays at 0 while Y goes from 0 to 70 raw pixels; fillAfter keeps the fruit
                    // lowered, matching the Y start of 70 used by the next animation.
                    TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(0.0F), 0, 0.0F, 0, 70.0F);
                    animation.setDuration(1000L);
                    animation.setFillAfter(true);
                    ivList.get(setp - 1).startAnimation(animation);
                    handler = new Handler();
                    action = new Runnable() {
                        @Override
                        public void run() {
                            // Horizontal offset that moves the fruit of this step into the basket
                            float offset;
                            // Offsets alternate sides per step, e.g. step 4 moves 68 dp left and
                            // step 5 moves 62 dp right, while Y goes from 70 px to 110 dp.
                            if (setp == 1) {
                                offset = 0.0F;
                            } else if (setp == 2) {
                                offset = -38.0F;
                            } else if (setp == 3) {
                                offset = 32.0F;
                            } else if (setp == 4) {
                                offset = -68.0F;
                            } else {
                                offset = 62.0F;
                            }

                            TranslateAnimation dropAnimation = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(offset), 0, 70.0F, 0, ScreenUtils.dpToPxFloat(110.0F));
                            dropAnimation.setDuration(1000L);
                            dropAnimation.setFillAfter(true);
                            ivList.get(setp - 1).startAnimation(dropAnimation);
                            // Runs 1 s after the slide starts, about 2 s after the press, when the
                            // fruit has landed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After the fifth catch both timers are cancelled so the
                                    // countdown can no longer report a time-out over the winning
                                    // score.
                                    if (setp == 5) {
                                        finished = true;
                                        finishGame(score);
                                        CountDownTimer countdown = timer;
                                        if (countdown != null) {
                                            countdown.cancel();
                                        }

                                        CountDownTimer switcher = timer1;
                                        if (switcher != null) {
                                            switcher.cancel();
                                        }

                                        GlideUtils.loadImage((ImageView) findViewCached(Id.guize),
                                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                                        TextView scoreText = (TextView) findViewCached(Id.fenshu);
                                        scoreText.setText(String.valueOf(score));
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                                    } else {
                                        // Otherwise move to the next step, show its wanted fruit,
                                        // then reopen the key gate and let timer1 resume cycling.
                                        ++setp;
                                        updatePic();
                                        pendingPress = true;
                                        busy = false;
                                    }
                                }
                            }, 1000L);
                        }
                    };
                } else {
                    // Wrong catch: because of the 60 floor at most eight deductions count, e.g.
                    // 100 - 8 × 5 = 60.
                    if (score > 60) {
                        score -= 5;
                    }

                    GlideUtils.loadGif((ImageView) findViewCached(Id.sjsg4_5_succ), ServerUrls.sysErrorFocusGif);
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
                    handler = new Handler();
                    action = new Runnable() {
                        @Override
                        public void run() {
                            ((ImageView) findViewCached(Id.sjsg4_5_succ)).setImageBitmap(null);
                            pendingPress = true;
                            busy = false;
                        }
                    };
                }
                // Both branches free the gate through a Runnable posted 1 s later; in the correct
                // branch that Runnable schedules the slide and one more delayed step.
                handler.postDelayed(action, 1000L);
            } else {
                // Start press: restore the start image, start fruit cycling and the 90-second
                // countdown, then set ready so later presses are judged as answers.
                GlideUtils.loadImage((ImageView) findViewCached(Id.sjsg4_5_xz1), ServerUrls.sjsgStartImage);
                first();
                timer();
                pendingPress = true;
                ready = true;
            }
        }
    }

    // Shows a new random fruit every second while no answer is being checked
    private final void first() {
        // Cancelling any earlier cycler keeps a restart from running two at once.
        CountDownTimer previous = timer1;
        if (previous != null) {
            previous.cancel();
        }

        // 90,000,000 ms is 25 hours, so this timer in practice runs until cancelled; the 90-second
        // timer sets the time limit.
        timer1 = new CountDownTimer(90000000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (busy) {
                    return;
                }
                IntRange range = new IntRange(0, 4);
                int picked;
                // Redraws until the pick differs from po, so the same fruit never shows on two
                // ticks in a row; with five choices each draw succeeds with probability 4/5.
                while (true) {
                    picked = kotlin.ranges.RangesKt.random(range, (Random) Random.Default);
                    if (getPo() != picked) {
                        break;
                    }
                    range = new IntRange(0, 4);
                }

                setPo(picked);
                ImageView target = (ImageView) findViewCached(Id.sjsg4_5_pic4);
                GlideUtils.loadImage(target, gameBean.getData().getHrefPrefix()
                        + gameBean.getData().getImagesList().get(getPo()).getImageFocus());
            }

            // Reached only if the timer is never cancelled; it reports a zero score and shows the
            // same failure image as a time-out.
            @Override
            public void onFinish() {
                restart = true;
                finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        }.start();
    }

    // 90-second countdown shown on screen
    private final void timer() {
        // Cancel any earlier countdown so a restart does not leave two running.
        CountDownTimer previous = timer;
        if (previous != null) {
            previous.cancel();
        }

        timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeText = (TextView) findViewCached(Id.sjsg4_5_time_tv);
                // Integer division drops the fraction, e.g. 45,900 ms left shows as 45.
                timeText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Time-out: report a zero score, stop fruit cycling and clear ready so the start
                // button shows start images again; restart makes the next press reload.
                restart = true;
                finishGame(0);
                CountDownTimer switcher = timer1;
                if (switcher != null) {
                    switcher.cancel();
                }

                ready = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        }.start();
    }

    public final void setPo(int po) {
        this.po = po;
    }

    /**
     * Memoizes findViewById per id; a lookup that found nothing is stored as null, which reads as
     * a miss, so it is retried on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final int getPo() {
        return po;
    }

    /**
     * The layout must be inflated before loadGame, which looks up its views through
     * findViewCached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sjsg4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.timer1 != null) {
            this.timer1.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                // setp and score go back to their starting values, and loadGame reshuffles the
                // order and reloads every image.
                this.restart = false;
                this.rulesShown = true;
                this.first = true;
                this.setp = 1;
                this.score = 100;
                this.loadGame();
            } else if (this.rulesShown) {
                // answerCount and resetStartTime come from BaseGameActivity; they are reset only
                // on the first dismissal after a load, not when the rules are reopened mid-game.
                if (this.first) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.first = false;
                }

                this.pendingPress = true;
                this.rulesShown = false;
                ((ImageView) this.findViewCached(Id.guize)).setImageBitmap(null);
                // Stops the rules voice once the rules are dismissed.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findViewCached(Id.guize)).setImageBitmap(null);
                // Drops presses that arrive while an earlier check is still animating.
                if (this.pendingPress) {
                    this.pendingPress = false;
                    this.checkAnswer();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
