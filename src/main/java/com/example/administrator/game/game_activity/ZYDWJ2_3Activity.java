/*
 * Runs a three-step picture-matching round driven by a remote's OK key. It fetches a game using
 * the id in the intent's "bundle" extra, shows three prompt pictures and three answer buttons in a
 * random order, and checks each OK press against the picture for the current step. onKeyDown uses
 * the flags finished, restart, ready, initialized and canAnswer to decide whether OK exits,
 * reloads after a timeout, closes the rules screen (starting the 90-second countdown the first
 * time) or checks an answer. Answer feedback runs for one second through a Handler before input is
 * accepted again, and views are looked up once and kept in viewCache.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ZYDWJ2_3Activity extends BaseGameActivity {

    /**
     * Gate for answer presses. It is cleared as soon as a press is handled and set again only
     * after the feedback delay or when the rules screen closes, so repeated OK presses are ignored
     * in between.
     */
    private boolean canAnswer = true;
    /**
     * The current 90-second countdown. It is cancelled before a new one starts, on the last
     * correct answer, and in onDestroy.
     */
    private CountDownTimer timer;
    private GameListResponse2 gameBean;
    /**
     * The 1-based step of the round, from 1 to 3. It selects both the expected image (list index
     * step - 1) and the marker that clearPictures shows.
     */
    private int step = 1;
    /**
     * Set when the countdown runs out, so the next OK press resets the state and reloads the game.
     */
    private boolean restart;
    /**
     * True while the rules image is shown, so OK closes it instead of answering.
     */
    private boolean ready = true;
    private int level = 1;
    /**
     * True until the first OK press starts the countdown, so reopening the rules later does not
     * restart the timer.
     */
    private boolean initialized = true;
    /**
     * Set after the third correct answer, so the next OK press closes the activity.
     */
    private boolean finished;
    /**
     * Starts at 100 and is passed to finishGame on a win; onWrongAnswer lowers it.
     */
    private int score = 100;
    /**
     * Maps an answer-button index (0 to 2) to an index in the image list. For example, with [2, 0,
     * 1] the second button shows image 0.
     */
    private ArrayList<Integer> shuffledOrder;
    private ArrayList<GameListResponse2.GameInfo.GameImage> imageItems;
    private ThreadLocalRandom random;
    /**
     * Raw map from view id to the View found for it, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zydwj2_3);
        random = ThreadLocalRandom.current();
        // Data is requested on every create, and the screen is filled only in the success
        // callback.
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    private void loadGameData () {
        // Falls back to id 0 when the intent has no "bundle" extra. This method runs from onCreate
        // and again on restart, so each restart shuffles both orders anew.
        int gameId = 0;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            gameId = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows an error and closes the activity, since the round cannot
                // run without data.
                ToastUtils.showErrorMessage(2);
                ZYDWJ2_3Activity.this.finish();
            }


            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or null body falls through to the generic error toast and the
                // finish below.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
                        // Reorders the image list in place. The list needs at least three entries,
                        // because indexes 0 to 2 are read below and by step.
                        Collections.shuffle(imagesList);
                        // The button order starts as 0, 1, 2 and is shuffled next, independently
                        // of the image list.
                        shuffledOrder = new ArrayList<>(Arrays.asList(new Integer[]{0, 1, 2}));
                        imageItems = new ArrayList<>(Arrays.asList(new GameListResponse2.GameInfo.GameImage[]{gameBean.getData().getImagesList().get(0), gameBean.getData().getImagesList().get(1), gameBean.getData().getImagesList().get(2)}));
                        // the answer buttons show the three images in a random order
                        Collections.shuffle(shuffledOrder);
                        // Shows the rules picture on top while ready is still true, so the first
                        // OK press closes it.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.zydwjRuleImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic1), ServerUrls.zydwjRuleBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_time_iv), ServerUrls.mgxbTimeGif);
                        // Prompt pictures follow list order, so pic1 shows the image expected at
                        // step 1.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
                        // Button i shows list entry shuffledOrder[i], which is the same mapping
                        // checkAnswer uses.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(shuffledOrder.get(0)).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(shuffledOrder.get(1)).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(shuffledOrder.get(2)).getImage());
                        // Only the first button starts with the focused frame, because it is the
                        // one given focus when the round starts.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz1), ServerUrls.zydwjFocusImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz2), ServerUrls.zydwjFocusBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_xz3), ServerUrls.zydwjFocusBgImage);
                        // Shows the marker for the current step, which is step 1 on a fresh load
                        // or restart.
                        clearPictures();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // After 1.5 seconds the home voice follows the intro voice, unless OK has
                        // already closed the rules screen and cleared ready.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run(){
                                if (ready) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }
                            }
                        }, 1500L);
                      ((ImageView)findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus){
                              ImageView target;
                              String imageUrl;
                              if (hasFocus) {
                                  target = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                  imageUrl = ServerUrls.zydwjRecomFocusGif;
                              } else {
                                  target = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                  imageUrl = ServerUrls.zydwjRuleImage;
                              }

                              GlideUtils.loadImage(target, imageUrl);
                          }
                      }));
                        (( ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus){
                                ImageView target;
                                String imageUrl;
                                if (hasFocus) {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz1);
                                    imageUrl = ServerUrls.zydwjFocusImage;
                                } else {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz1);
                                    imageUrl = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(target, imageUrl);
                            }
                        }));
                        (( ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus){
                                ImageView target;
                                String imageUrl;
                                if (hasFocus) {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz2);
                                    imageUrl = ServerUrls.zydwjFocusImage;
                                } else {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz2);
                                    imageUrl = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(target, imageUrl);
                            }
                        }));
                        (( ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus){
                                ImageView target;
                                String imageUrl;
                                if (hasFocus) {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz3);
                                    imageUrl = ServerUrls.zydwjFocusImage;
                                } else {
                                    target = (ImageView)findCachedView(ResourceIds.Id.zydwj2_3_xz3);
                                    imageUrl = ServerUrls.zydwjFocusBgImage;
                                }

                                GlideUtils.loadImage(target, imageUrl);
                            }
                        }));
                        // Success returns here, so the shared finish() below runs only for a
                        // non-200 code or a missing body.
                        return;

                    }else {
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                ZYDWJ2_3Activity.this.finish();
            }
        });
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown (int keyCode, KeyEvent event){
        // 23 is the remote's center (OK) key
        if (keyCode == 23) {
            // After a win, OK leaves the activity.
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                // After a timeout, OK resets the round state and fetches the game again, which
                // brings the rules screen back and reshuffles.
                this.restart = false;
                this.ready = true;
                this.initialized = true;
                this.step = 1;
                this.score = 100;
                this.loadGameData();
            } else if (this.ready) {
                // leaving the rules screen; the first time also starts the round
                if (this.initialized) {
                    // Resets the base class's answer counter and start time, so the round's stats
                    // begin at this press.
                    answerCount = 0;
                    resetStartTime();
                    this.initialized = false;
                    this.startCountdown();
                    ((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_xz1)).requestFocus();
                }
                // This also re-enables answering after the rules were reopened from the rules
                // button, since handleFocusAction left canAnswer false.
                this.canAnswer = true;
                this.ready = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whichever voice was playing on the rules screen.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (canAnswer) {
                    // Cleared before dispatching, so a second press during the one-second feedback
                    // is dropped.
                    canAnswer = false;
                    handleFocusAction();
                }
            }
        }
        // The event is always passed on, so default key handling also runs for OK.
        return super.onKeyDown(keyCode,event);
    }
    /**
     * Dispatches OK by the focused view. The rules button reopens the rules screen and replays its
     * voice, and each answer button checks the answer for its index 0, 1 or 2.
     */
    private void handleFocusAction() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            // the rules button shows the rules again
            this.ready = true;
            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            switch(focusView.getId()) {
                case R.id.zydwj2_3_xz1:
                    this.checkAnswer(0);
                    break;
                case R.id.zydwj2_3_xz2:
                    this.checkAnswer(1);
                    break;
                case R.id.zydwj2_3_xz3:
                    this.checkAnswer(2);
            }
        }

    }

    /**
     * Clears all three step markers, then loads the ink animation onto the one for step; any step
     * other than 1 or 2 uses the third marker.
     */
    private void clearPictures () {
        ((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic11)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic22)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic33)).setImageBitmap(null);
        // marks the picture that belongs to the current step
        int targetViewId = step == 1 ? ResourceIds.Id.zydwj2_3_pic11 : (step == 2 ? ResourceIds.Id.zydwj2_3_pic22 : ResourceIds.Id.zydwj2_3_pic33);
        GlideUtils.loadImage((ImageView) this.findCachedView(targetViewId), ServerUrls.zydwjInkGif);
    }



    private void checkAnswer (int index){
        // Counts the attempt whether or not it is right.
        answerCount++;
        // Compares ids of the expected entry (step - 1) and the chosen one (shuffledOrder[index]).
        // For example, with shuffledOrder [2, 0, 1] at step 1 the expected entry is 0, so only
        // index 1, the second button, matches.
        int correctImageId = gameBean.getData().getImagesList().get(step - 1).getId();
        if (correctImageId == gameBean.getData().getImagesList().get(shuffledOrder.get(index)).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }

    }

    /**
     * Plays the correct voice and the success animation, then after one second either ends the
     * round at step 3 or advances to the next step. canAnswer stays false during that second.
     */
    private void onCorrectAnswer () {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_succ),ServerUrls.zydwjSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run(){
                ((ImageView)findCachedView(ResourceIds.Id.zydwj2_3_succ)).setImageBitmap(null);
                if (step == 3) {
                    if (timer != null) {
                        timer.cancel();
                    }

                    // finished makes the next OK press close the activity, and the score shown is
                    // the same value passed to finishGame.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    (( TextView)findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enabled together with the step change, so a press cannot be checked
                    // against the old step.
                    canAnswer = true;
                    ++step;
                    clearPictures();
                }

            }
        }, 1000L);
    }

    /**
     * A wrong pick costs points and shows the error animation for one second before input is
     * allowed again.
     */
    private void onWrongAnswer() {
        // each mistake costs 5 points, but the score stays above 55
        if (score > 60) {
            // Starting at 100, eight misses bring it to 60, and any further misses leave it at 60.
            score -= 5;
        }
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_error1),ServerUrls.zydwjErrorGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.zydwj2_3_error1)).setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * Sets the label to 90 before the timer starts and cancels any previous timer so that only one
     * counts down.
     */
    private void startCountdown () {
            (( TextView)this.findCachedView(ResourceIds.Id.zydwj2_3_time_tv)).setText("90");
            if (timer != null) {
                timer.cancel();
            }

        timer = (new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                (( TextView)findCachedView(ResourceIds.Id.zydwj2_3_time_tv)).setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // A timeout scores 0 and sets restart, so the next OK reloads the game; onKeyDown
                // checks restart before ready and canAnswer.
                restart = true;
                finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());

            }
        }).start();

    }



    /**
     * Finds each view once and reuses it, with ids boxed to Integer keys. A null result is stored,
     * but get also returns null for it, so findViewById runs again on the next call.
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



}
