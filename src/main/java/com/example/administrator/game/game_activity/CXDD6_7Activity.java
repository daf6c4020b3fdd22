/*
 * Runs a timed five-step picture-matching game that is driven by the D-pad centre key.
 * loadGameData posts the game id from the intent bundle, parses the reply with Gson into gameBean,
 * loads the images and registers focus listeners, and every later step builds its URLs from
 * gameBean. The first centre press leaves the rule screen, focuses the first option and starts a
 * 90-second countdown. Later presses judge the focused option through checkFocusedView and
 * showChoice, which hand off to playCorrectFeedback or playErrorFeedback. Key handling, delayed
 * Handler callbacks and the timer all read and write the same step, score and flag fields.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on playMusic, finishGame, resetStartTime, answerCount and mediaPlayer, none of which are
 * declared in this class, so they come through BaseGameActivity.
 */
public final class CXDD6_7Activity extends BaseGameActivity {


    /**
     * Current step, from 1 to 5; showChoice accepts one option per step, and a correct answer at
     * step 5 ends the game.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule picture is showing and the next centre press should start play rather
     * than judge an answer; checkFocusedView sets it again when the rule picture is chosen.
     */
    private boolean canAnswer = true;
    /**
     * Set only after a win; the next centre press then closes the activity.
     */
    private boolean gameOver;
    /**
     * Replaced on each startCountdown call after the previous timer is cancelled, so only one
     * timer ticks at a time.
     */
    private  CountDownTimer countDownTimer;
    private GameListResponse2 gameBean;
    /**
     * Raw map from view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Starts at 100; playErrorFeedback lowers it by 5 per wrong answer and never below 60.
     */
    private int score =100;
    /**
     * Set when the countdown runs out; the next centre press reloads the game instead of judging.
     */
    private boolean canRestart;
    private ThreadLocalRandom random;
    /**
     * Cleared while a press is being judged and set again about one second later, so presses
     * during feedback are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * True until the first guide press after a load or restart, so the countdown starts once per
     * game rather than on every return from the rule screen.
     */
    private boolean timerPending = true;

    /**
     * These static helpers take the activity as an explicit argument and read or write its fields
     * directly, and refreshGame just delegates to onStartRound.
     */
    public static final /* synthetic */ GameListResponse2 getGameBean(CXDD6_7Activity activity) {
        GameListResponse2 result = activity.gameBean;
        return result;
    }

    public static final /* synthetic */ void setStep(CXDD6_7Activity activity, int value) {
        activity.step = value;
    }

    public static final /* synthetic */ void setGameBean(CXDD6_7Activity activity, GameListResponse2 value) {
        activity.gameBean = value;
    }

    public static final /* synthetic */ void setRestart(CXDD6_7Activity activity, boolean value) {
        activity.canRestart = value;
    }

    public static final /* synthetic */ void refreshGame(CXDD6_7Activity activity) {
        activity.onStartRound();
    }

    public static final /* synthetic */ void setGameOver(CXDD6_7Activity activity, boolean value) {
        activity.gameOver = value;
    }

    public static final /* synthetic */ void setInputEnabled(CXDD6_7Activity activity, boolean value) {
        activity.inputEnabled = value;
    }

    public static final /* synthetic */ boolean isCanAnswer(CXDD6_7Activity activity) {
        return activity.canAnswer;
    }

    public static final /* synthetic */ int getStep(CXDD6_7Activity activity) {
        return activity.step;
    }

    public static final /* synthetic */ CountDownTimer getCountDownTimer(CXDD6_7Activity activity) {
        return activity.countDownTimer;
    }

    public static final /* synthetic */ int getScore(CXDD6_7Activity activity) {
        return activity.score;
    }

    // Each step accepts exactly one option; a match reveals that step's picture.
    private final void showChoice(int correctId) {
        // Counts every judged answer, right or wrong; the guide press sets it back to 0 when the
        // countdown starts.
        answerCount++;
        ImageView imageView;
        StringBuilder urlBuilder;
        List imagesList;
        // The correct option per step is 1, 0, 3, 2, 4, so at step 3 only the fourth option (id 3)
        // loads images index 2 into picture slot 3, and any other option falls through to the
        // error branch.
        if (step == 1 && correctId == 1) {
            imageView = (ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_img1);
            urlBuilder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            GlideUtils.loadImage(imageView, urlBuilder.append(((GameImage)imagesList.get(0)).getImage()).toString());
        } else if (step == 2 && correctId == 0) {
            imageView = (ImageView) findCachedView(ResourceIds.Id.cxdd3_4_img2);
            urlBuilder = (new StringBuilder())
                    .append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            GlideUtils.loadImage(imageView, urlBuilder.append(((GameImage)imagesList.get(1)).getImage()).toString());
        } else if (step == 3 && correctId == 3) {
            imageView = (ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_img3);
            urlBuilder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            GlideUtils.loadImage(imageView, urlBuilder.append(((GameImage)imagesList.get(2)).getImage()).toString());
        } else if (step == 4 && correctId == 2) {
            imageView = (ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_img4);
            urlBuilder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            GlideUtils.loadImage(imageView, urlBuilder.append(((GameImage)imagesList.get(3)).getImage()).toString());
        } else if (step == 5 && correctId == 4) {
            imageView = (ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_img5);
            urlBuilder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            GlideUtils.loadImage(imageView, urlBuilder.append(((GameImage)imagesList.get(4)).getImage()).toString());
        } else {
            // A wrong choice returns here, so playCorrectFeedback and the step advance only run on
            // a match.
            playErrorFeedback();
            return;
        }

        playCorrectFeedback();
    }

    private final void startCountdown() {


        ((TextView)this.findCachedView(ResourceIds.Id.cxdd3_4_time_tv)).setText("90");
        // Cancelling first keeps an older timer from firing onFinish later and ending a game that
        // has just been restarted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts 90 000 ms in 1 000 ms ticks; each tick shows the whole seconds left, which are
        // truncated, so 89 999 ms shows 89.
        this.countDownTimer = (new CountDownTimer(90000L, 1000L){
            @Override
            public void onFinish() {
                // After a timeout canRestart is true but gameOver stays false, so the next centre
                // press takes the restart branch in onKeyDown.
                canRestart = true;
                finishGame(0);
                // The fail voice plays, the guize picture switches to the current-image URL, and
                // picture slots 1 to 4 are emptied.
                playMusic(gameBean.getData().getHrefPrefix()+ gameBean.getData().getVoiceFail());

                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize)
                        ,gameBean.getData().getHrefPrefix()+ gameBean.getData().getImagesCurrent());
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_img1)).setImageBitmap(null);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_img2)).setImageBitmap(null);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_img3)).setImageBitmap(null);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_img4)).setImageBitmap(null);

            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeText = (TextView)findCachedView(ResourceIds.Id.cxdd3_4_time_tv);
                timeText.setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }).start();
    }

    private final void loadGameData() {

        // With no bundle, or no "id" key in it, the request is sent with id 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle!=null) {
            id = bundle.getInt("id");
        }
        ((PostRequest)((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback<String>) (new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A null body shows error toast 1 and closes the activity, because nothing can be
                // drawn without game data.
                if (response.body()== null){
                    ToastUtils.showErrorMessage(1);
                    finish();
                    return;
                }

                Gson gson = new Gson();
                gameBean = (GameListResponse2) gson.fromJson(response.body(),GameListResponse2.class);
                // Any code other than 200 shows the server's message and closes; the data fields
                // are read only after this check.
                if (gameBean.getCode() != 200) {
                    ToastUtils.showMessage(gameBean.getMessage());
                    finish();
                    return;
                }

                // The background, the rule picture and the timer animation are loaded before play
                // starts.
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.bj)
                        ,gameBean.getData().getHrefPrefix()+ gameBean.getData().getBgImages());
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImages());

                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize_pic)
                        ,ServerUrls.cxddRuleImage);

                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_time_iv)
                        ,ServerUrls.mgxbTimeGif);


                // All five highlight markers load the same first-image URL, and only the first
                // stays visible until the focus listeners start switching them.
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz11)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageShow());
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz11)).setVisibility(View.VISIBLE);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz22)).setVisibility(View.GONE);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz33)).setVisibility(View.GONE);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz44)).setVisibility(View.GONE);
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz55)).setVisibility(View.GONE);
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz22)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageShow());
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz33)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageShow());
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz44)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageShow());
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz55)
                        ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageShow());


                //游戏开始

                onStartRound();
                // The intro voice plays at once, and 1.5 s later the home voice plays only if no
                // centre press has cleared canAnswer in the meantime.
                playMusic(gameBean.getData().getHrefPrefix()+ gameBean.getData().getVoice());
                (new Handler()).postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        if (!canAnswer) {
                            return;
                        } else {
                            playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceHome());
                        }
                    }
                }), 1500L);


                ImageView rulePic = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                // Swaps the rule button between its normal and focused images as focus enters and
                // leaves it.
                rulePic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        ImageView image;
                        String imgUrl;
                        if (checkFocused) {
                            image = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                            imgUrl = ServerUrls.cxddRuleFocusImage;
                            GlideUtils.loadImage(image, imgUrl);
                        } else {
                            image = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                            imgUrl = ServerUrls.cxddRuleImage;
                            GlideUtils.loadImage(image, imgUrl);
                        }

                    }
                }));


                View option = findCachedView(ResourceIds.Id.cxdd3_4_xz1);
                // Each option view xz1 to xz5 shows its own marker (xz11 to xz55) while it has
                // focus and hides it when focus leaves, so exactly the focused option is
                // highlighted.
                option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        View marker;
                        if (checkFocused) {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz11);
                            marker.setVisibility(View.VISIBLE);
                        } else {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz11);
                            marker.setVisibility(View.GONE);
                        }

                    }
                }));
                option = findCachedView(ResourceIds.Id.cxdd3_4_xz2);
                option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        View marker;
                        if (checkFocused) {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz22);
                            marker.setVisibility(View.VISIBLE);
                        } else {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz22);
                            marker.setVisibility(View.GONE);
                        }

                    }
                }));
                option = findCachedView(ResourceIds.Id.cxdd3_4_xz3);
                option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        View marker;
                        if (checkFocused) {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz33);
                            marker.setVisibility(View.VISIBLE);
                        } else {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz33);
                            marker.setVisibility(View.GONE);
                        }

                    }
                }));
                option = findCachedView(ResourceIds.Id.cxdd3_4_xz4);
                option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        View marker;
                        if (checkFocused) {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz44);
                            marker.setVisibility(View.VISIBLE);
                        } else {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz44);
                            marker.setVisibility(View.GONE);
                        }

                    }
                }));
                option = findCachedView(ResourceIds.Id.cxdd3_4_xz5);
                option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View view, boolean checkFocused) {
                        View marker;
                        if (checkFocused) {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz55);
                            marker.setVisibility(View.VISIBLE);
                        } else {
                            marker = (View)findCachedView(ResourceIds.Id.cxdd3_4_xz55);
                            marker.setVisibility(View.GONE);
                        }

                    }
                }));

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        }));

    }



    private final void onStartRound() {

    }

    /**
     * Maps the view focused at the moment of the press to an option index: xz1 to xz5 become 0 to
     * 4 and go to showChoice.
     */
    private final void checkFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int correctId;

        // Choosing the rule picture brings back the rule screen: canAnswer becomes true again, so
        // the next press follows onKeyDown's guide branch and turns input back on.
        if (focusView.getId() == R.id.guize_pic) {
            this.canAnswer = true;

            GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.guize)
                    ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImages());
            this.playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceHome());

        } else {
            switch(focusView.getId()) {
                case R.id.cxdd3_4_xz1:
                    correctId = 0;
                    showChoice(correctId);
                    return;
                case R.id.cxdd3_4_xz2:
                    correctId = 1;
                    showChoice(correctId);
                    return;
                case R.id.cxdd3_4_xz3:
                    correctId = 2;
                    showChoice(correctId);
                    return;
                case R.id.cxdd3_4_xz4:
                    correctId = 3;
                    showChoice(correctId);
                    return;
                case R.id.cxdd3_4_xz5:
                    correctId = 4;
                    showChoice(correctId);
                    return;
                // Any other focused view is not judged and nothing more runs.
                default:
            }
        }
    }



    /**
     * Plays the correct voice and a success animation, then after 1 s either finishes the game or
     * moves to the next step.
     */
    private final void playCorrectFeedback() {
        playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_succ)
                , ServerUrls.successFocusGif);

        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_succ)).setImageBitmap(null);
                // Only step 5 ends the game; the timer is cancelled first so it cannot later call
                // finishGame(0) over the win.
                if (step == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    gameOver = true;
                    // The score passed here is whatever is left after wrong answers, for example
                    // 100 minus 3 errors × 5 = 85.
                    finishGame(score);
                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize)
                            ,gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesFocus());
                    TextView scoreText = (TextView)findCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceSuccess());

                } else {
                    // Input is turned back on only after the 1 s delay, so a press during the
                    // animation cannot be judged against the next step early.
                    inputEnabled = true;
                    ++step;
                    onStartRound();
                }
            }
        }), 1000L);
    }

    private final void playErrorFeedback() {
        // The floor works like this: 100 drops to 60 after 8 wrong answers, and the ninth finds 60
        // > 60 false and leaves it at 60.
        if (score > 60){
            score -=5;
        }
        GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.cxdd3_4_error)
                , ServerUrls.lhptErrorFocusGif);


        playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceError());


        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_error)).setImageBitmap(null);
                // Re-enables judging after the error animation clears, so the same step can be
                // tried again.
                inputEnabled = true;
            }
        }), 1000L);
    }




    /**
     * Looks the id up in the cache and falls back to findViewById, storing the result; a null
     * result is stored but looked up again next time, since get also returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);

        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_cxdd6_7);
        // Keeps the current thread's random generator; nothing shown here reads it.
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views or playing sounds after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the centre key is handled, and the branches are checked in order: won, timed out,
        // rule screen, then judging a press.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (canRestart){

                // Restart resets the step, the score and the flags, and loadGameData re-registers
                // all listeners and replays the intro voice.
                canRestart = false;
                canAnswer = true;

                // With timerPending true again, the countdown does not start when the game
                // reloads; it waits for the next guide press.
                timerPending = true;
                step = 1;
                score = 100;
                loadGameData();
            }else if (canAnswer) {//首次指导按键

                ((ImageView)findCachedView(ResourceIds.Id.cxdd3_4_xz1)).requestFocus();

                // resetStartTime and the cleared answerCount run only here, so they mark the start
                // of each timed game, not each return from the rule screen.
                if (timerPending) {
                    answerCount = 0;
                    resetStartTime();
                    timerPending = false;
                    startCountdown();
                }

                inputEnabled = true;
                canAnswer = false;
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or home voice that is playing once the player moves from the
                // rules into play.
                mediaPlayer.stop();
            } else {
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);

                if (inputEnabled) {
                    // Clearing the flag before judging blocks repeat presses; the feedback methods
                    // set it again after their 1 s delay.
                    inputEnabled = false;
                    checkFocusedView();
                }
            }
        }

        // The event is always passed on to the superclass, so other keys keep their default
        // handling.
        return super.onKeyDown(keyCode, event);
    }


}
