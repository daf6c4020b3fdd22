/*
 * Runs a two-choice round game on a remote-driven screen. A fetch by id supplies the rounds; each
 * round shows one image and two option images, and the center key either dismisses the rule image
 * or checks the option that holds focus. loadGame fills gameBean and calls refreshBoard, which
 * routes to loadOptions for the round at step. handleFocus maps the focused view to checkAnswer,
 * which branches to onCorrect or onWrong; both post delayed work that clears feedback and sets
 * keyEnabled back to true, so center presses are ignored while feedback shows. A correct answer on
 * step 5 marks finished and shows the score; otherwise step advances.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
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

import kotlin.collections.CollectionsKt;

public final class BDX3_4Activity extends BaseGameActivity {
    /**
     * The two options of the current round in shuffled order; handleFocus passes index 0 for the
     * first slot and 1 for the second to checkAnswer.
     */
    private ArrayList<GameImageExtra> list;
    /**
     * Map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Read and cancelled in onCorrect, which tolerates a null value.
     */
    private CountDownTimer timer;
    /**
     * Set in onCreate from ThreadLocalRandom.current(); loadOptions draws the second option's
     * index from it.
     */
    private ThreadLocalRandom random;
    /**
     * Set true after the last round; the next center key then closes the activity.
     */
    private boolean finished;
    /**
     * When true the center key resets step, guide and first-run flags and fetches the game again.
     */
    private boolean restarting;
    private GameListResponse2 gameBean;
    /**
     * One-based round number: loadOptions reads imagesList at step - 1, and a correct answer at
     * step 5 ends the game, so rounds run 1 to 5.
     */
    private int step = 1;
    private int attempts = 1;
    /**
     * While true the center key hides the rule image instead of checking an answer, and the
     * delayed home voice in loadGame plays only if it is still true.
     */
    private boolean guideVisible = true;
    /**
     * Makes the first guide dismissal reset answerCount and call resetStartTime; dismissals after
     * reopening the rules mid-game skip that.
     */
    private boolean firstRun = true;
    /**
     * Cleared before an answer is checked and set again by the delayed Runnables in onCorrect and
     * onWrong, so presses during the 3 s or 1 s feedback check nothing.
     */
    private boolean keyEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60:
     * eight wrong answers give 100, 95, ... 60, and further ones change nothing.
     */
    private int score = 100;

    /**
     * These static accessors let the anonymous Runnables and callbacks read and write the private
     * fields through the activity instance.
     */
    public static final GameListResponse2 getGameBean(BDX3_4Activity activity) {
        return activity.gameBean;
    }

    /**
     * Counts the answer, shows the picked option's image in pic8, then branches on that option's
     * seq. index must be 0 or 1, as list holds two entries.
     */
    private final void checkAnswer(int index, ImageView correctView, ImageView errorView) {
        answerCount++;
        // the option whose seq is 1 is the right one
        if ((int) Double.parseDouble(String.valueOf(list.get(index).getSeq())) == 1) {
            GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_pic8),
                    gameBean.getData().getHrefPrefix() + list.get(index).getImage());
            // On a right answer pic3 moves to 130dp top and 80dp left, pic4 to 230dp top and 340dp
            // left, and pic2 rotates to 20 degrees; onCorrect later sets the reverse (230/80,
            // 130/340, -20 degrees) before the next round.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) findCachedView(Id.bdx2_3_pic3))
                    .getLayoutParams();
            // The null checks only skip the margin writes; setLayoutParams below still runs with
            // the same object.
            if (layoutParams != null) {
                layoutParams.topMargin = ScreenUtils.dpToPxInt(130);
            }
            if (layoutParams != null) {
                layoutParams.leftMargin = ScreenUtils.dpToPxInt(80);
            }
            ((ImageView) findCachedView(Id.bdx2_3_pic3)).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ((ImageView) findCachedView(Id.bdx2_3_pic4))
                    .getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.topMargin = ScreenUtils.dpToPxInt(230);
            }
            if (layoutParams1 != null) {
                layoutParams1.leftMargin = ScreenUtils.dpToPxInt(340);
            }
            ((ImageView) findCachedView(Id.bdx2_3_pic4)).setLayoutParams((ViewGroup.LayoutParams) layoutParams1);
            ((ImageView) findCachedView(Id.bdx2_3_pic2)).setRotation(20.0F);
            onCorrect(correctView);
        } else {
            // A wrong pick still shows in pic8 until onWrong's Runnable clears it a second later.
            GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_pic8),
                    gameBean.getData().getHrefPrefix() + list.get(index).getImage());
            onWrong(errorView);
        }
    }

    /**
     * Plays the correct voice and the success gif on the slot's success view, then after 3000 ms
     * either ends the game or moves to the next round; keyEnabled stays false for those 3 s.
     */
    private final void onCorrect(final ImageView numberView) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(numberView, ServerUrls.sdsbSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                numberView.setImageBitmap(null);
                // Step 5 is the last round. This branch does not re-enable keys, yet later center
                // presses still reach the finished check, which onKeyDown tests first, and close
                // the activity.
                if (BDX3_4Activity.getStep(BDX3_4Activity.this) == 5) {
                    CountDownTimer timer = BDX3_4Activity.getTimer(BDX3_4Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    BDX3_4Activity.setFinished(BDX3_4Activity.this, true);
                    // finishGame receives the score after all penalties, the same value written
                    // into fenshu below.
                    BDX3_4Activity.this.finishGame(BDX3_4Activity.getScore(BDX3_4Activity.this));
                    GameInfo gameDataInfo = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData();
                    // guize switches to the focus image set, reusing the rule image view as the
                    // end screen.
                    GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.guize),
                            gameDataInfo.getHrefPrefix() + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) BDX3_4Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(BDX3_4Activity.getScore(BDX3_4Activity.this)));
                    BDX3_4Activity activity = BDX3_4Activity.this;
                    String hrefPrefix = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getHrefPrefix();
                    activity.playMusic(hrefPrefix + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getVoiceSuccess());
                } else {
                    // Puts the scale views into the layout opposite to the one checkAnswer set,
                    // clears the picked option from pic8 and re-enables keys.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic3))
                            .getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.topMargin = ScreenUtils.dpToPxInt(230);
                    }
                    if (layoutParams != null) {
                        layoutParams.leftMargin = ScreenUtils.dpToPxInt(80);
                    }
                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic3))
                            .setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic4))
                            .getLayoutParams();
                    if (layoutParams1 != null) {
                        layoutParams1.topMargin = ScreenUtils.dpToPxInt(130);
                    }
                    if (layoutParams1 != null) {
                        layoutParams1.leftMargin = ScreenUtils.dpToPxInt(340);
                    }
                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic4))
                            .setLayoutParams((ViewGroup.LayoutParams) layoutParams1);
                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic2)).setRotation(-20.0F);
                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic8)).setImageBitmap(null);
                    BDX3_4Activity.setKeyEnabled(BDX3_4Activity.this, true);
                    BDX3_4Activity activity = BDX3_4Activity.this;
                    // step must be incremented before refreshBoard, else loadOptions would rebuild
                    // the same round.
                    BDX3_4Activity.setStep(activity, BDX3_4Activity.getStep(activity) + 1);
                    BDX3_4Activity.refreshBoard(BDX3_4Activity.this);
                }
            }
        }, 3000L);
    }

    public static final void setStep(BDX3_4Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(BDX3_4Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setFinished(BDX3_4Activity activity, boolean finished) {
        activity.finished = finished;
    }

    /**
     * Deducts the penalty first, shows the error gif on the slot's error view and plays the error
     * voice. After 1000 ms it clears the gif and pic8 and re-enables keys, leaving step and the
     * options unchanged so the other option can still be tried.
     */
    private final void onWrong(final ImageView errorView) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(errorView, ServerUrls.sdsbErrorFocusGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                errorView.setImageBitmap(null);
                ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic8)).setImageBitmap(null);
                BDX3_4Activity.setKeyEnabled(BDX3_4Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Static route to loadOptions for the Runnable in onCorrect and for the load callback.
     */
    public static final void refreshBoard(BDX3_4Activity activity) {
        activity.loadOptions();
    }

    public static final void setKeyEnabled(BDX3_4Activity activity, boolean keyEnabled) {
        activity.keyEnabled = keyEnabled;
    }

    public static final boolean isGuideVisible(BDX3_4Activity activity) {
        return activity.guideVisible;
    }

    public static final int getStep(BDX3_4Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer(BDX3_4Activity activity) {
        return activity.timer;
    }

    public static final int getScore(BDX3_4Activity activity) {
        return activity.score;
    }

    /**
     * Reads id from the "bundle" extra, using 0 when the bundle is missing, and issues a GET
     * tagged with this activity. Any outcome other than a body with code 200 toasts and finishes:
     * a null body shows error 1, another code shows the server message, and onError shows error 2.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                if ((response != null ? response.body() : null) != null) {
                    BDX3_4Activity activity = BDX3_4Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    BDX3_4Activity.setGameBean(activity, body);
                    // The image list is shuffled in place once per load, so round order changes
                    // each time while step indexes into it.
                    if (BDX3_4Activity.getGameBean(BDX3_4Activity.this).getCode() == 200) {
                        List<GameImage> imagesList = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getImagesList();
                        Collections.shuffle(imagesList);
                        GameInfo gameInfo = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData();
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.guize),
                                gameInfo.getHrefPrefix() + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getImages());
                        gameInfo = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData();
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bj),
                                gameInfo.getHrefPrefix() + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getBgImages());
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.guize_pic), ServerUrls.ruleImageAlt2);
                        gameInfo = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData();
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.age),
                                gameInfo.getHrefPrefix() + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getLogo());
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic1), ServerUrls.bdxScaleBottomImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic2), ServerUrls.bdxScaleTopImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic3), ServerUrls.bdxSmallImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic4), ServerUrls.bdxBigImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic5), ServerUrls.bdxScaleTrayImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_pic6), ServerUrls.bdxScaleTrayImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz1_pic), ServerUrls.bdxFocusBgImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz2_pic), ServerUrls.bdxFocusBgImage);
                        GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz1), ServerUrls.bdxFocusImage);
                        // Round one's options are built only after gameBean is set, since
                        // loadOptions reads it.
                        BDX3_4Activity.refreshBoard(BDX3_4Activity.this);
                        BDX3_4Activity activity1 = BDX3_4Activity.this;
                        gameInfo = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData();
                        activity1.playMusic(gameInfo.getHrefPrefix() + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getVoice());
                        // 1.5 s after the intro voice, the home voice plays only if the guide has
                        // not been dismissed yet.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!BDX3_4Activity.isGuideVisible(BDX3_4Activity.this)) {
                                    return;
                                }
                                BDX3_4Activity activity = BDX3_4Activity.this;
                                String hrefPrefix = BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getHrefPrefix();
                                activity.playMusic(hrefPrefix + BDX3_4Activity.getGameBean(BDX3_4Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        ((ImageView) BDX3_4Activity.this.findCachedView(Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView ruleView;
                                String url;
                                if (hasFocus) {
                                    ruleView = (ImageView) BDX3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.ruleFocusImageAlt2;
                                } else {
                                    ruleView = (ImageView) BDX3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.ruleImageAlt2;
                                }
                                GlideUtils.loadImage(ruleView, url);
                            }
                        });
                        ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz1), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz2), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX3_4Activity.this.findCachedView(Id.bdx2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() below, which each failure branch falls
                        // through to.
                        return;
                    }
                    ToastUtils.showMessage(BDX3_4Activity.getGameBean(BDX3_4Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                BDX3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                BDX3_4Activity.this.finish();
            }
        });
    }

    /**
     * Builds the two options for round step and loads the round image into pic7 and each option's
     * image and focus image into its slot. It needs imagesList to hold at least step entries and
     * each extra list at least three, since index 2 can be drawn.
     */
    private final void loadOptions() {
        GameImageExtra[] options = new GameImageExtra[2];
        GameImage image = gameBean.getData().getImagesList().get(step - 1);
        // the first extra plus one of the next two, picked at random
        options[0] = image.getExtraList().get(0);
        List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
        // nextInt(1, 3) excludes 3, so the second option is extra 1 or extra 2.
        options[1] = extraList.get(random.nextInt(1, 3));
        list = CollectionsKt.arrayListOf(options);
        // After the shuffle extra 0 may sit in either slot, so checkAnswer decides by seq rather
        // than by position.
        Collections.shuffle((List) list);
        GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_pic7),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_xz1_img),
                gameBean.getData().getHrefPrefix() + list.get(0).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_xz2_img),
                gameBean.getData().getHrefPrefix() + list.get(1).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_xz1_pic1),
                gameBean.getData().getHrefPrefix() + list.get(0).getImageFocus());
        GlideUtils.loadImage((ImageView) findCachedView(Id.bdx2_3_xz2_pic1),
                gameBean.getData().getHrefPrefix() + list.get(1).getImageFocus());
    }

    /**
     * Acts on the view holding focus at the center press. Focus on guize_pic reopens the rules and
     * plays the home voice; focus on bdx2_3_xz1 or bdx2_3_xz2 checks option 0 or 1 with that
     * slot's success and error views.
     */
    private final void handleFocus() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            // keyEnabled stays false here, but guideVisible sends the next center press to the
            // guide branch, which sets it back to true.
            guideVisible = true;
            GlideUtils.loadImage((ImageView) findCachedView(Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        int id = focusView.getId();
        if (id != R.id.bdx2_3_xz1) {
            if (id == R.id.bdx2_3_xz2) {
                ImageView correctView = (ImageView) findCachedView(Id.bdx2_3_xz2_succ);
                ImageView errorView = (ImageView) findCachedView(Id.bdx2_3_xz2_error);
                checkAnswer(1, correctView, errorView);
            }
        } else {
            ImageView correctView = (ImageView) findCachedView(Id.bdx2_3_xz1_succ);
            ImageView errorView = (ImageView) findCachedView(Id.bdx2_3_xz1_error);
            checkAnswer(0, correctView, errorView);
        }
    }

    /**
     * Looks the id up in viewCache and falls back to findViewById, storing the result so later
     * calls skip the tree search. A null result is stored too, but since get then returns null it
     * is searched again next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The layout is set before loadGame so the views its callback fills exist, and random is set
     * before the first loadOptions draws from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bdx2_3);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Only the center key is handled, its branches checked in order: finished closes the activity,
     * restarting reloads from round one, a visible guide is dismissed with focus moved to the
     * first option, otherwise the focused option is checked once per keyEnabled window. Each key
     * is still passed to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restarting) {
                restarting = false;
                guideVisible = true;
                firstRun = true;
                // step goes back to 1 before loadGame because the success callback's refreshBoard
                // reads it.
                step = 1;
                loadGame();
            } else if (guideVisible) {
                ((ImageView) findCachedView(Id.bdx2_3_xz1)).requestFocus();
                // Only the first dismissal, and the first after a restart, resets answerCount and
                // calls resetStartTime.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                keyEnabled = true;
                guideVisible = false;
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                // keyEnabled is cleared before handleFocus so repeated presses during the feedback
                // delay are ignored.
                if (keyEnabled) {
                    keyEnabled = false;
                    handleFocus();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
