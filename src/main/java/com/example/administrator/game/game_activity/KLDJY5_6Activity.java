/*
 * Runs a timed picture-choice game: it fetches a game definition from the server by series id,
 * shows eight shuffled pictures, and lets the player pick, with the D-pad centre key, the ones
 * whose seq is not -1. onKeyDown drives it: the first centre press dismisses the rules screen and
 * starts a 90-second countdown, and later presses pass the focused picture through
 * handleConfirmFocus and handleImageSelect to onCorrectChoice or onWrongChoice. The flags onRules,
 * canSelect, gameOver and restartRequested, plus matchedCount, totalCount and score, are shared by
 * the key handler, the timer and the delayed Handler callbacks. A win cancels the timer and
 * reports the score; a timeout reports 0 and lets the next centre press reload the game.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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

public final class KLDJY5_6Activity extends BaseGameActivity {
    /**
     * The parsed server response, set in onSuccess and read by the later handlers for every image
     * path and voice path they use, so they depend on a successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * Indexes, 0 to 7, of pictures already picked correctly; recreated on each successful load so
     * a repeated pick of the same picture is not counted twice.
     */
    private ArrayList<Integer> openedIndexes;
    /**
     * One-based: it already counts the correct pick being handled, so the win test in
     * onCorrectChoice compares it with totalCount before the increment.
     */
    private int matchedCount = 1;
    /**
     * True while the rules image is showing; the delayed home voice after loading plays only while
     * it is still true.
     */
    private boolean onRules = true;
    private boolean gameOver;
    private int totalCount = 1;
    /**
     * Lets the countdown start on the first dismissal of the rules only, not each time the player
     * goes back to the rules screen and leaves it again.
     */
    private boolean timerPending = true;
    private CountDownTimer countDownTimer;
    private boolean resetPending;
    private boolean restartRequested;
    /**
     * Cleared when a centre press starts handling a choice and set again once that choice has
     * played out, which drops presses made during the one-second feedback delay.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and loses 5 per wrong pick while above 60, so it never falls below 60.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    /**
     * Maps a view id to its view for getCachedView; created on first use.
     */
    private HashMap viewCache;

    /**
     * Static accessors take the activity as an argument; the countdown and the delayed win check
     * reach the restart and game-over flags, the timer and onStageUpdate through some of them.
     */
    public static final GameListResponse2 getGameBean(KLDJY5_6Activity activity) {
        return activity.gameBean;
    }

    public static final void setTotalCount(KLDJY5_6Activity activity, int value) {
        activity.totalCount = value;
    }

    public static final void setGameBean(KLDJY5_6Activity activity, GameListResponse2 value) {
        activity.gameBean = value;
    }

    public static final void setOpenedIndexes(KLDJY5_6Activity activity, ArrayList value) {
        activity.openedIndexes = value;
    }

    public static final void setRestartRequested(KLDJY5_6Activity activity, boolean value) {
        activity.restartRequested = value;
    }

    public static final int getTotalCount(KLDJY5_6Activity activity) {
        return activity.totalCount;
    }

    public static final void setMatchedCount(KLDJY5_6Activity activity, int value) {
        activity.matchedCount = value;
    }

    public static final void setGameOver(KLDJY5_6Activity activity, boolean value) {
        activity.gameOver = value;
    }

    public static final void setCanSelect(KLDJY5_6Activity activity, boolean value) {
        activity.canSelect = value;
    }

    public static final void updateStage(KLDJY5_6Activity activity) {
        activity.onStageUpdate();
    }

    public static final boolean isOnRules(KLDJY5_6Activity activity) {
        return activity.onRules;
    }

    public static final int getMatchedCount(KLDJY5_6Activity activity) {
        return activity.matchedCount;
    }

    public static final CountDownTimer getCountDownTimer(KLDJY5_6Activity activity) {
        return activity.countDownTimer;
    }

    public static final int getScore(KLDJY5_6Activity activity) {
        return activity.score;
    }

    /**
     * Calls findViewById only on the first request for an id and serves later requests from
     * viewCache; a null result is stored too, but since it reads as a miss the next call searches
     * again.
     */
    public View getCachedView(int viewId) {
        int id = viewId;
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_kldjy5_6);
        ThreadLocalRandom current = ThreadLocalRandom.current();
        this.random = current;
        // Nothing on screen is filled in until this request succeeds.
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from firing after the activity is gone, where it would still
        // load images and play the fail voice.
        if(this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private final void loadGameData() {
        // The series id comes from an int "id" inside the "bundle" extra; with no bundle the
        // request is sent with id 0, and the JSON reply is parsed into GameListResponse2.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int seriesId = 0;
        if (bundle != null) {
            seriesId = bundle.getInt("id");
        }

        ((PostRequest)((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", seriesId, new boolean[0])).execute((Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body counts as a failure and falls through to the error toast
                // and finish below.
                if ((response != null ? response.body() : null) != null) {
                    KLDJY5_6Activity.this.gameBean = response.body();
                    // Only code 200 sets up the board; any other code shows the server's message
                    // and closes the screen.
                    if(gameBean.getCode() == 200) {
                        // A fresh list on each load, so picks from an earlier round are forgotten
                        // after a restart.
                        openedIndexes = new ArrayList();
                        List imagesList = gameBean.getData().getImagesList();
                        // Shuffles in place the list getImagesList returns, so picture order
                        // varies from load to load.
                        Collections.shuffle(imagesList);
                        // totalCount is rebuilt from zero on each load as the number of correct
                        // answers among the eight pictures shown.
                        KLDJY5_6Activity.this.totalCount = 0;

                        // Only the first eight entries are examined, one per option slot; the list
                        // needs at least eight entries for get(i) to succeed.
                        for(int i = 0; i <= 7; ++i) {
                            // seq is read through its string form and Double.parseDouble, so a
                            // value printing as 3.0 or 3 becomes the int 3, and -1.0 becomes -1.
                            double s1 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                            Integer s2 = Integer.valueOf((int)s1);
                            // Example: seqs 2, -1, 1, -1, 3, -1, -1, 4 give totalCount 4.
                            if(s2 != -1) {
                                ++totalCount;
                            }
                        }

                        // The prompt image and background come from the server prefix plus
                        // relative paths; the rule button and timer icon come from fixed URLs.
                        GlideUtils.loadImage((ImageView)getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.guize_pic), ServerUrls.zswRuleFocusImageAlt);
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kldjy5_6_time_iv), ServerUrls.countdownIcon);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz1_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz2_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz3_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz4_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz5_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz6_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz7_succ)).setImageBitmap(null);
                        ((ImageView)getCachedView(Id.kydjy5_6_xz8_succ)).setImageBitmap(null);
                        // Slot n, 1 to 8, shows entry n-1; handleConfirmFocus uses the same
                        // mapping, index 0 for xz1 up to 7 for xz8, so the seq checked on a pick
                        // is that of the entry loaded into that slot.
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz4_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz5_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz6_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz7_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
                        GlideUtils.loadImage((ImageView)getCachedView(Id.kydjy5_6_xz8_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
                        KLDJY5_6Activity.this.onStageUpdate();
                        // The intro voice plays at once; 1.5 seconds later the home voice replaces
                        // it, unless the player has already left the rules screen.
                        KLDJY5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                if(KLDJY5_6Activity.this.onRules) {
                                    KLDJY5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ImageView s3 = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.guize_pic);
                        // The rule button swaps between two fixed images as it gains and loses
                        // focus.
                        s3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.guize_pic), ServerUrls.zswRuleImageAlt);
                                } else {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.guize_pic), ServerUrls.zswRuleFocusImageAlt);
                                }

                            }
                        }));
                        ImageView optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz1);
                        // Each option slot shows the focus frame while focused and clears it on
                        // losing focus; the picture itself sits in the separate _pic view, so
                        // clearing the frame leaves it visible.
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz1), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz1)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz2);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz2), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz2)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz3);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz3), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz3)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz4);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz4), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz4)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz5);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz5), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz5)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz6);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz6), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz6)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz7);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz7), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz7)).setImageBitmap(null);
                                }

                            }
                        }));
                        optionView = (ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz8);
                        optionView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz8), ServerUrls.optionFocusFrame);
                                } else {
                                    ((ImageView)KLDJY5_6Activity.this.getCachedView(Id.kydjy5_6_xz8)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Returning here skips the finish() below, which runs only on the two
                        // failure paths.
                        return;
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    // Reached when the response or its body is null.
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A request error shows a toast and closes the screen, like the failure paths in
                // onSuccess.
                ToastUtils.showErrorMessage(2);
                KLDJY5_6Activity.this.finish();
            }
        }));
    }

    private final void onStageUpdate() {
    }

    private final void startCountdown() {
        ((TextView)this.getCachedView(Id.kldjy5_6_time_tv)).setText("90");
        // Any earlier timer is cancelled first so two countdowns never run together, for example
        // after a restart.
        if(this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            if(timer != null) {
                timer.cancel();
            }
        }

        // 90 seconds with a tick every second; onTick shows the remaining whole seconds, so 45,300
        // ms left is shown as 45.
        this.countDownTimer = new CountDownTimer(90000L, 1000L) {
            public void onFinish() {
                // Timing out sets restartRequested, so the next centre press reloads the game
                // instead of picking a picture; the score reported is 0.
                KLDJY5_6Activity.setRestartRequested(KLDJY5_6Activity.this,true);
                KLDJY5_6Activity.this.finishGame(0);
                KLDJY5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }

            public void onTick(long millisUntilFinished) {
                ((TextView)KLDJY5_6Activity.this.getCachedView(Id.kldjy5_6_time_tv)).setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }.start();
    }

    private final void handleConfirmFocus() {
        Window window = this.getWindow();
        View decor = window.getDecorView();
        // Works on whichever view holds focus when the centre key is pressed.
        View focusView = decor.findFocus();
        View s;
        // Choosing the rule button returns to the rules screen: onRules goes back to true and
        // canSelect stays false, so the next centre press takes the rules branch of onKeyDown,
        // which re-enables selection without restarting the timer.
        if(focusView.getId() == R.id.guize_pic) {
            this.onRules = true;
            s = (ImageView)this.getCachedView(Id.guize);
            GlideUtils.loadImage((ImageView)s, gameBean.getData().getHrefPrefix() +  gameBean.getData().getImages());
            this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int index = -1;
            ImageView successView = null;
            ImageView errorView = null;
            // Maps each option view to its list index 0 to 7 and its own success and error
            // overlays; every case passes these to handleImageSelect.
            switch(focusView.getId()) {
                case R.id.kydjy5_6_xz1:
                    index = 0;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz1_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz1_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz2:
                    index = 1;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz2_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz2_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz3:
                    index = 2;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz3_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz3_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz4:
                    index = 3;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz4_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz4_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz5:
                    index = 4;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz5_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz5_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz6:
                    index = 5;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz6_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz6_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz7:
                    index = 6;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz7_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz7_error);
                    this.handleImageSelect(index, successView, errorView);
                    break;
                case R.id.kydjy5_6_xz8:
                    index = 7;
                    successView = (ImageView)this.getCachedView(Id.kydjy5_6_xz8_succ);
                    errorView = (ImageView)this.getCachedView(Id.kydjy5_6_xz8_error);
                    this.handleImageSelect(index, successView, errorView);
            }
        }

    }

    private final void handleImageSelect(int i, ImageView succView, ImageView errorView) {
        // answerCount counts every pick, whether right, wrong or repeated; onKeyDown resets it to
        // 0 when the countdown starts.
        ++answerCount;
        // Same conversion as in onSuccess: the seq is parsed from its string form, so -1.0 gives
        // -1.
        Integer s = (int)Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
        // a seq of -1 marks a picture that is a wrong choice
        if(s != -1) {
            // contains(i) boxes i to an Integer, so it finds the index added by an earlier correct
            // pick of the same slot.
            if(!openedIndexes.contains(i)) {
                openedIndexes.add(i);
                this.onCorrectChoice(succView);
            } else {
                // Picking a picture already found costs nothing and plays nothing; it only reopens
                // selection.
                this.canSelect = true;
            }
        } else {
            // Wrong picks are not recorded in openedIndexes, so the same wrong picture can be
            // picked again and costs points each time.
            this.onWrongChoice(errorView);
        }
    }

    private final void onCorrectChoice(final ImageView view) {
        // The correct voice and a success GIF on the slot's overlay come first; the win check
        // waits one second so this feedback is seen.
        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView)view, ServerUrls.sdsbSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                // Example with totalCount 3: the first correct pick finds matchedCount 1 and
                // raises it to 2, the second raises it to 3, and the third finds 3 equal to 3 and
                // wins.
                if(KLDJY5_6Activity.this.matchedCount == KLDJY5_6Activity.this.totalCount) {
                    // The timer is cancelled so its onFinish cannot report a loss after the win.
                    CountDownTimer timer = KLDJY5_6Activity.getCountDownTimer(KLDJY5_6Activity.this);
                    if(timer != null) {
                        timer.cancel();
                    }

                    // gameOver makes the next centre press close the screen; canSelect is left
                    // false so no further picks are handled.
                    setGameOver(KLDJY5_6Activity.this, true);
                    KLDJY5_6Activity.this.finishGame(score);
                    GlideUtils.loadImage((ImageView)KLDJY5_6Activity.this.getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView s = (TextView)KLDJY5_6Activity.this.getCachedView(Id.fenshu);
                    s.setText(String.valueOf(score));
                    KLDJY5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Selection reopens only after the delay, so presses during the feedback are
                    // ignored.
                    canSelect = true;
                    ++matchedCount;
                    KLDJY5_6Activity.updateStage(KLDJY5_6Activity.this);
                }

            }
        }), 1000L);
    }

    private final void onWrongChoice(final ImageView view) {
        // Example: 100 falls by 5 per wrong pick to 60 after eight wrong picks and then stays
        // there.
        if(score > 60) {
            score += -5;
        }

        GlideUtils.loadGif((ImageView)view, ServerUrls.sdsbErrorFocusGif);
        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                // After one second the error overlay is cleared and selection reopens.
                view.setImageBitmap(null);
                KLDJY5_6Activity.this.canSelect = true;
            }
        }), 1000L);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key, this one included, is also passed to the
        // superclass.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Branches are checked in priority order: a won game closes, a timed-out game
            // restarts, the rules screen is dismissed, and otherwise the focused picture is
            // chosen.
            if(this.gameOver) {
                this.finish();
            } else if(this.restartRequested) {
                // These flags go back to their starting values before reloading. matchedCount must
                // return to 1 for the win check in onCorrectChoice to work.
                this.restartRequested = false;
                this.score = 100;
                this.resetPending = false;
                this.onRules = true;
                this.timerPending = true;
                this.matchedCount = 1;
                // totalCount and openedIndexes are not reset here because onSuccess rebuilds both;
                // timerPending being true makes the next rules dismissal start a fresh countdown.
                this.loadGameData();
            } else if(this.onRules) {
                ((ImageView)this.getCachedView(Id.kydjy5_6_xz1)).requestFocus();
                // On the first dismissal only, answerCount and the start time are reset just
                // before the 90-second countdown begins.
                if(this.timerPending) {
                    answerCount = 0;
                    resetStartTime();
                    this.timerPending = false;
                    this.startCountdown();
                }

                ((ImageView)this.getCachedView(Id.kydjy5_6_xz1)).requestFocus();
                // Setting canSelect here also covers a return from the rule button, since
                // handleConfirmFocus leaves it false on that path.
                this.canSelect = true;
                this.onRules = false;
                ((ImageView)this.getCachedView(Id.guize)).setImageBitmap(null);
                // Stops the voice that is playing, so the rules narration does not run on into the
                // game.
                mediaPlayer.stop();
            } else {
                ((ImageView)this.getCachedView(Id.guize)).setImageBitmap(null);
                // canSelect is cleared before handling, and each outcome path sets it back, after
                // a delay for correct and wrong picks.
                if(this.canSelect) {
                    this.canSelect = false;
                    this.handleConfirmFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
