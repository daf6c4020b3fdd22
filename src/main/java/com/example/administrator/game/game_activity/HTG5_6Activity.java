/*
 * Runs a remote-controlled picture quiz: the game setup is fetched by id from the server, its
 * images with a non-empty path are shuffled, and each image in turn must be matched to one of
 * seven option buttons. Centre-key presses drive the flow through onKeyDown. It moves between a
 * home screen, answering, a locked pause while feedback animations play, and a finished state,
 * using the flags homeVoiceEnabled, canAnswer, finished and restarting. checkFocusedAnswer judges
 * whichever option has focus. onCorrectAnswer or onWrongAnswer then play feedback and unlock input
 * later, and currentIndex advances only on success.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class HTG5_6Activity extends BaseGameActivity {


    /**
     * Whole server response; its data supplies the URL prefix that is joined to every relative
     * image and voice path used here.
     */
    private GameListResponse2 gameData;
    /**
     * Images for this run, in shuffled order. Only entries with a non-empty image path are kept,
     * so this list's size, not the server list's, decides when the game ends.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.htg3_4_pic)
    ImageView htg34Pic;
    @BindView(R.id.htg3_4_xz1)
    ImageView htg34Xz1;
    @BindView(R.id.htg3_4_xz2)
    ImageView htg34Xz2;
    @BindView(R.id.htg3_4_xz3)
    ImageView htg34Xz3;
    @BindView(R.id.htg3_4_xz4)
    ImageView htg34Xz4;
    private ThreadLocalRandom random;

    @BindView(R.id.htg3_4_erroe)
    ImageView htg34Erroe;
    @BindView(R.id.htg3_4_succ)
    ImageView htg34Succ;
    @BindView(R.id.htg3_4_yanhua)
    ImageView htg34Yanhua;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.htg3_4_xz5)
    ImageView htg34Xz5;
    @BindView(R.id.htg3_4_xz6)
    ImageView htg34Xz6;
    @BindView(R.id.htg3_4_xz7)
    ImageView htg34Xz7;

    private int maxMistakes = 3;
    private int errorCount = 0;
    /**
     * 1-based position in imageList of the picture being asked. showCurrentImage and the answer
     * checks read index currentIndex-1, so it must stay between 1 and imageList.size().
     */
    private int currentIndex = 1;
    private int round = 1;

    /**
     * Set once the last image is answered correctly; the next centre press then closes the
     * activity.
     */
    private boolean finished = false;

    /**
     * When true, the next centre press resets to the first image and reloads the game data instead
     * of answering.
     */
    private boolean restarting = false;
    /**
     * True while the home or rule screen is showing. The next centre press then starts answering,
     * and while this stays true the delayed home voice from loadGameData may still play.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Input lock: cleared before each answer is checked and set again only after its feedback
     * finishes, so presses during the animations are ignored.
     */
    private boolean canAnswer = true;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 100 and only falls on wrong answers; the value reached is passed to finishGame and
     * shown in lhpt23Tv.
     */
    private int score = 100;
    /**
     * Lets the start press reset answerCount and the start time only once per load; the restarting
     * branch sets it back to true.
     */
    private boolean firstPress = true;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
         super.onCreate (savedInstanceState);
         setContentView (R.layout.act_htg5_6);
         ButterKnife.bind (this);
          random = ThreadLocalRandom.current ();
         loadGameData ();
    }
    /**
     * Fetches the game by the int stored under "id" in the intent's "bundle" extra. Success sets
     * up views and listeners. A non-200 code, an empty body or a network error shows a toast and
     * closes the activity.
     */
    private void loadGameData () {

        OkGo.<GameListResponse2>get (ServerUrls.gameSeriesGetGameUrl).tag (this).params ("id", getIntent ().getBundleExtra ("bundle").getInt ("id")).execute (new JsonCallbackWithLoading<GameListResponse2> (HTG5_6Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess (Response<GameListResponse2> response) {
                if (response.body () != null) {
                    if (response.body ().getCode () == 200) {
                        gameData = response.body ();
                        // Rebuilt from scratch on every call, so a reload also reshuffles the
                        // order.
                        imageList = new ArrayList<> ();
                        for (int i=0; i < gameData.getData ().getImagesList ().size (); i++) {
                            if (!TextUtils.isEmpty (gameData.getData ().getImagesList ().get (i).getImage ())) {
                                imageList.add (gameData.getData ().getImagesList ().get (i));
                            }
                        }

                        // currentIndex walks this shuffled list, so the order of pictures differs
                        // from run to run.
                        Collections.shuffle (imageList);

                        // The first option starts with its focused image because onKeyDown gives
                        // it focus when answering begins; the other six start blurred.
                        GlideUtils.loadImage (htg34Xz1,ServerUrls.htg34Item3FocusImage);
                        GlideUtils.loadImage (htg34Xz2,ServerUrls.htg34Item4BlurImage);
                        GlideUtils.loadImage (htg34Xz3,ServerUrls.htg45Item2BlurImage);
                        GlideUtils.loadImage (htg34Xz4,ServerUrls.htg45Item3BlurImage);
                        GlideUtils.loadImage (htg34Xz5,ServerUrls.htg45Item4BlurImage);
                        GlideUtils.loadImage (htg34Xz6,ServerUrls.htg45Item5BlurImage);
                        GlideUtils.loadImage (htg34Xz7,ServerUrls.htg67Item3BlurImage);

                        GlideUtils.loadImage (lhpt23Bj, gameData.getData ().getHrefPrefix () + gameData.getData ().getBgImages ());
                        GlideUtils.loadImage (sdwdj45Gz, gameData.getData ().getHrefPrefix () + gameData.getData ().getImages ());
                        // The main voice plays at once; the home voice follows 1.5 s later.
                        playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoice ());

                        showCurrentImage ();


                        // The home voice waits 1500 ms and is skipped if the player has already
                        // pressed centre to start, because that press clears homeVoiceEnabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                               playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoiceHome ());
                            }
                        }, 1500);


                        GlideUtils.loadImage (sdwdj45GzPic, ServerUrls.htgRuleImage);

                        // Each focus listener swaps its view between a focused and a blurred image
                        // as the remote moves focus, so the highlighted choice is visible.
                        sdwdj45GzPic.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (sdwdj45GzPic, hasFocus ? ServerUrls.htgRuleFocusImage : ServerUrls.htgRuleImage);
                            }
                        });
                        htg34Xz1.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz1, hasFocus ? ServerUrls.htg34Item3FocusImage : ServerUrls.htg34Item3BlurImage);
                            }
                        });

                        htg34Xz2.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz2, hasFocus ? ServerUrls.htg34Item4FocusImage : ServerUrls.htg34Item4BlurImage);
                            }
                        });
                        htg34Xz3.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz3, hasFocus ? ServerUrls.htg45Item2FocusImage : ServerUrls.htg45Item2BlurImage);
                            }
                        });

                        htg34Xz4.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz4, hasFocus ? ServerUrls.htg45Item3FocusImage : ServerUrls.htg45Item3BlurImage);
                            }
                        });

                        htg34Xz5.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz5, hasFocus ? ServerUrls.htg45Item4FocusImage : ServerUrls.htg45Item4BlurImage);
                            }
                        });

                        htg34Xz6.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz6, hasFocus ? ServerUrls.htg45Item5FocusImage : ServerUrls.htg45Item5BlurImage);
                            }
                        });
                        htg34Xz7.setOnFocusChangeListener (new View.OnFocusChangeListener () {
                            @Override
                            public void onFocusChange (View v, boolean hasFocus) {
                                GlideUtils.loadImage (htg34Xz7, hasFocus ? ServerUrls.htg67Item3FocusImage : ServerUrls.htg67Item3BlurImage);
                            }
                        });

                        // Returning here keeps the activity open; every other path in onSuccess
                        // falls through to finish().
                        return;
                    } else {

                        ToastUtils.showMessage (response.body ().getMessage ());

                    }
                } else {
                    ToastUtils.showErrorMessage (1);
                }
                finish ();
            }

            @Override
            public void onError (Response<GameListResponse2> response) {
                super.onError (response);
                ToastUtils.showErrorMessage (2);
                finish ();
            }
        });
    }

    /**
     * Shows imageList entry currentIndex-1; this throws if imageList has fewer entries than
     * currentIndex, for example when the server returned no non-empty images.
     */
    private void showCurrentImage() {
     GlideUtils.loadImage (htg34Pic, gameData.getData ().getHrefPrefix () + imageList.get (currentIndex-1).getImage ());
    }

    /**
     * Compares the seq of the current image with the option that has focus. onKeyDown has already
     * cleared canAnswer before calling this, and onCorrectAnswer or onWrongAnswer set it again
     * later.
     */
    private void checkFocusedAnswer() {

        // findFocus returns null when nothing has focus, so a view in the layout must hold focus
        // at the time of the press.
        View focusedView = getWindow().getDecorView().findFocus();

        // The rule button is not an answer. It brings back the home image and voice and re-enables
        // homeVoiceEnabled, so the next centre press goes through the start branch in onKeyDown,
        // which refocuses the first option and sets canAnswer again.
        if(focusedView.getId () == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage (sdwdj45Gz,  gameData.getData ().getHrefPrefix () + gameData.getData ().getImages ());
            playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoiceHome ());
            return;
        }


        // Counted for every judged press, right or wrong; onKeyDown zeroes it on the first start
        // press after a load.
        answerCount ++;
        // options xz1..xz7 stand for the sequence values 5..11
        switch (focusedView.getId()) {
            case R.id.htg3_4_xz1:
                // getSeq is cast to Double and unboxed, so the comparison is numeric: a seq of 5.0
                // equals 5 and matches this option, while 6.0 goes to onWrongAnswer.
                if (((Double) imageList.get (currentIndex-1).getSeq ()) == 5) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;

            case R.id.htg3_4_xz2:
                if (((Double) imageList.get (currentIndex-1).getSeq ()) == 6) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;
            case R.id.htg3_4_xz3:
                if ( ((Double) imageList.get (currentIndex-1).getSeq () ) == 7) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;

            case R.id.htg3_4_xz4:
                if ( ((Double) imageList.get (currentIndex-1).getSeq () ) == 8) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;
            case R.id.htg3_4_xz5:
                if ( ((Double) imageList.get (currentIndex-1).getSeq () ) == 9) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;
            case R.id.htg3_4_xz6:
                if ( ((Double) imageList.get (currentIndex-1).getSeq () ) == 10) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;

            case R.id.htg3_4_xz7:
                if ( ((Double) imageList.get (currentIndex-1).getSeq () ) == 11) {
                    onCorrectAnswer ();
                } else {
                    onWrongAnswer ();
                }
                break;
        }
    }

    /**
     * Cancels any running countdown, then shows a 1 s success animation followed by 1 s of
     * fireworks. Only after both does it end the game or move to the next image, so canAnswer
     * stays false for about 2 s.
     */
    private void onCorrectAnswer() {
        if (countDownTimer != null) {
            countDownTimer.cancel ();
            countDownTimer = null;
        }
        playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoiceCorrect ());
        GlideUtils.loadGif (htg34Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                htg34Succ.setImageBitmap (null);
                GlideUtils.loadGif (htg34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        htg34Yanhua.setImageBitmap (null);
                        // currentIndex is 1-based, so equality with the size means the last image
                        // was just solved; with 5 images, the fifth correct answer ends the game.
                        if (currentIndex == imageList.size ()) {
                            finished = true;
                            // finishGame receives the score that is left, e.g. 85 after three
                            // wrong answers.
                            finishGame (score);
                            GlideUtils.loadImage (sdwdj45Gz,  gameData.getData ().getHrefPrefix () + gameData.getData ().getImagesFocus ());
                            lhpt23Tv.setText ("" +score);
                            playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoiceSuccess ());

                        } else {
                            // Unlock before advancing; the next press is judged against the new
                            // image.
                            canAnswer = true;
                            currentIndex++;
                            showCurrentImage ();
                        }
                    }
                }, 1000);
            }
        }, 1000);

    }

    /**
     * Leaves currentIndex unchanged, so the same image must be answered again, and input unlocks
     * after the 1 s error animation. Score example: from 100, eight wrong answers reach 60, and a
     * ninth leaves it at 60.
     */
    private void onWrongAnswer() {

        // each wrong answer costs 5 points, never going below 60
        if (score > 60) score -= 5;

        GlideUtils.loadGif (htg34Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic (gameData.getData ().getHrefPrefix () +gameData.getData ().getVoiceError ());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                htg34Erroe.setImageBitmap (null);
                canAnswer = true;
            }
        }, 1000);

    }

    /**
     * Only the centre key is handled. Its branches are checked in the order finished, restarting,
     * home screen, answering, and every path ends in the superclass handler so default key
     * handling still runs.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if(finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }

                // Restart goes back to image 1 and reloads; loadGameData rebuilds and reshuffles
                // imageList and replays the intro voices.
                if (restarting) {
                    currentIndex = 1;
                    restarting = false;
                    homeVoiceEnabled = true;
                    firstPress = true;
                    loadGameData ();
                    return super.onKeyDown(keyCode, event);
                }

                // First centre press from the home or rule screen: focus the first option and
                // begin answering.
                if (homeVoiceEnabled) {
                    htg34Xz1.requestFocus ();
                    // Only the first start after a load resets answerCount and the start time and
                    // shows the image; coming back from the rule screen keeps them.
                    if (firstPress) {
                        firstPress = false;
                        answerCount = 0;
                        resetStartTime ();
                        showCurrentImage ();
                    }
                    canAnswer = true;

                    // Clearing this also stops the pending delayed home voice from loadGameData
                    // from playing.
                    homeVoiceEnabled = false;

                    sdwdj45Gz.setImageBitmap (null);
                    // The intro voice is stopped so it does not overlap the answering.
                    mediaPlayer.stop ();
                    return super.onKeyDown(keyCode, event);
                }

                sdwdj45Gz.setImageBitmap (null);
                // canAnswer is cleared before checking, so a second press during the feedback
                // delay is ignored.
                if (canAnswer) {
                    canAnswer = false;
                    checkFocusedAnswer ();
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
