/*
 * Runs a timed picture-matching round: the server supplies a set of pictures, one is shown at a
 * time, and the player picks the matching one of six choice tiles with the remote's centre key.
 * loadData fetches and caches the game data, then loads the artwork and wires the focus listeners.
 * onKeyDown drives the round: it first dismisses the opening overlay and starts a 90-second
 * countdown, then passes each press to checkAnswer, which hands off to onCorrect or onWrong. The
 * flags finished, timedOut, homeVoiceOn and canAnswer are shared by the key handler, the delayed
 * Handler callbacks and the timer, and they decide what the next centre press does. Four correct
 * pictures win the round with the current score; a timeout reports 0, and the next press reloads
 * everything.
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
import com.lzy.okgo.request.PostRequest;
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

/**
 * Relies on playMusic, finishGame, resetStartTime, mediaPlayer and answerCount, none of which is
 * declared here, so they come from BaseGameActivity.
 */
public class HTG6_7Activity extends BaseGameActivity {
    /**
     * ButterKnife fills these in onCreate. htg34Xz1 to htg34Xz6 are the six choice tiles, htg34Pic
     * is the picture being asked, sdwdj45GzPic is the focusable rules button, and sdwdj45Gz is the
     * overlay that shows the opening, result or timeout artwork.
     */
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
    @BindView(R.id.mgxb_6_7_time_pic)
    ImageView mgxb67TimePic;
    @BindView(R.id.mgxb_6_7_time_tv)
    TextView mgxb67TimeTv;

    /**
     * Game data from the last successful fetch, or null before one. Every listener, timer callback
     * and answer check reads it, so they all assume a fetch has already succeeded.
     */
    private GameListResponse2 response;


    /**
     * The question pool: entries of getImagesList whose image is non-empty, in shuffled order. It
     * is indexed by currentIndex - 1, so a full round needs at least four entries.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;

    /**
     * Null before the countdown first starts, and again after a win or onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;


    private ThreadLocalRandom random;
    private int maxAttempts = 3;
    private int wrongCount = 0;
    /**
     * The 1-based position in imageList of the picture being asked. A correct answer while it is 4
     * wins the round.
     */
    private int currentIndex = 1;
    private int level = 1;

    /**
     * Set after a win; the next centre press closes the activity.
     */
    private boolean finished = false;
    /**
     * Set when the countdown expires; the next centre press resets the round and fetches the data
     * again.
     */
    private boolean timedOut = false;
    /**
     * True while the opening or rules overlay is up. In that state the next centre press dismisses
     * the overlay instead of answering, and the delayed home voice plays only while this stays
     * true.
     */
    private boolean homeVoiceOn = true;

    /**
     * Blocks repeated presses: it is cleared when an answer is taken and set again only after the
     * feedback animation, so presses made during the animation are ignored.
     */
    private boolean canAnswer = true;

    /**
     * Starts at 100, loses 5 per mistake and never goes below 60 (100, 95 … 60).
     */
    private int score = 100;

    /**
     * True until the first overlay dismissal of a round. That dismissal resets answerCount and the
     * start time and starts the countdown. Reopening the rules mid-round leaves this false, so the
     * timer is not restarted.
     */
    private boolean firstRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(R.layout.act_htg6_7);

        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        // The views stay empty until the asynchronous fetch in loadData succeeds.
        loadData();

    }


    private void loadData() {
        String url = ServerUrls.gameSeriesGetGameUrl;

        // The caller must pass a Bundle extra named "bundle"; getInt returns 0 when it has no "id"
        // key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle.getInt("id");


        // Posts the game id to the game endpoint, and JsonCallbackWithLoading parses the reply
        // into GameListResponse2.
        PostRequest<GameListResponse2> postRequest = OkGo.<GameListResponse2>post(url).tag(this);
        postRequest.params("id", id);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {

                if (response.body() != null) {
                    // Only code 200 counts as success. Any other code shows the server's message
                    // and closes the activity.
                    if (response.body().getCode() == 200) {
                        HTG6_7Activity.this.response = response.body();

                        imageList = new ArrayList<>();

                        // Only entries that have a picture can be asked about
                        for (int i = 0; i < HTG6_7Activity.this.response.getData().getImagesList().size(); i++) {
                            if (!TextUtils.isEmpty(HTG6_7Activity.this.response.getData().getImagesList().get(i).getImage())) {
                                imageList.add(HTG6_7Activity.this.response.getData().getImagesList().get(i));
                            }
                        }
                        // Questions come in random order, but the tiles keep server order (indices
                        // 0 to 5), so answers are matched by id rather than by position.
                        Collections.shuffle(imageList);
                        // Tile 1 starts with its focus artwork and the other five with their blur
                        // artwork. All six read the unfiltered images list, which must therefore
                        // hold at least six entries.
                        GlideUtils.loadImage(htg34Xz1, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());

                        GlideUtils.loadImage(htg34Xz2, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(1).getImageBlur());

                        GlideUtils.loadImage(htg34Xz3, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(2).getImageBlur());

                        GlideUtils.loadImage(htg34Xz4, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(3).getImageBlur());

                        GlideUtils.loadImage(htg34Xz5, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(4).getImageBlur());

                        GlideUtils.loadImage(htg34Xz6, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImagesList().get(5).getImageBlur());

                        // Background, opening overlay and logo all share the server's href prefix;
                        // the timer gif and rules button come from fixed URLs.
                        GlideUtils.loadImage(lhpt23Bj, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                HTG6_7Activity.this.response.getData().getLogo());
                        GlideUtils.loadImage(mgxb67TimePic, ServerUrls.mgxbTimeGif);
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.htgRuleImage);
                        // The intro voice plays at once; 1.5 s later the home voice follows,
                        // unless the overlay has been dismissed by then.
                        playMusic(HTG6_7Activity.this.response.getData().getHrefPrefix() + HTG6_7Activity.this.response.getData().getVoice());

                        // Shows imageList[currentIndex - 1]. After a timeout reload, currentIndex
                        // is back to 1, so this shows the first picture of the new shuffle.
                        showCurrentImage();

                        // The Handler is created here on the main thread, so the delayed voice
                        // runs on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!homeVoiceOn) return;
                                playMusic(HTG6_7Activity.this.response.getData().getHrefPrefix() + HTG6_7Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rules button swaps between its focused and normal artwork.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.htgRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.htgRuleImage);
                                }
                            }
                        });

                        // Each tile shows its focus artwork while focused and its blur artwork
                        // otherwise; tile n uses images list entry n - 1.
                        htg34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz1, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz1, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });
                        htg34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz2, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz2, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                }
                            }
                        });
                        htg34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz3, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz3, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                }
                            }
                        });
                        htg34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz4, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz4, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                }
                            }
                        });
                        htg34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz5, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(4).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz5, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(4).getImageBlur());
                                }
                            }
                        });
                        htg34Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz6, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(5).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz6, HTG6_7Activity.this.response.getData().getHrefPrefix() +
                                            HTG6_7Activity.this.response.getData().getImagesList().get(5).getImageBlur());
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }


            }

            // Network or parsing failures also show a toast and close the activity.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);

                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    private void showCurrentImage() {
        // For example, with currentIndex 3 this loads the third picture of the shuffled pool.
        GlideUtils.loadImage(htg34Pic, response.getData().getHrefPrefix() +
                imageList.get(currentIndex - 1).getImage());


    }

    private void startCountDown() {
        // Counts 90 s in 1 s ticks. The label shows whole seconds by integer division, so 89 999
        // ms remaining displays 89.
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mgxb67TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout ends the round with score 0, sets timedOut so the next centre press
                // restarts, and shows the timeout overlay.
                finishGame(0);
                timedOut = true;
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());

                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());
            }
        }.start();
    }

    // Compares the focused choice with the picture currently shown
    private void checkAnswer() {
        // The focused view decides what happens. The rules button reopens the overlay and returns
        // without counting an answer, while any tile counts as one answer.
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            // With homeVoiceOn set, the next centre press dismisses the overlay and refocuses tile
            // 1 without restarting the timer, because firstRun is already false.
            homeVoiceOn = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        // Counts every tile press, right or wrong.
        answerCount++;
        // Tile n is right when images list entry n - 1 has the same id as the shown picture. For
        // example, if the shown picture has id 7 and tile 3's entry has id 7, pressing tile 3
        // calls onCorrect.
        switch (view.getId()) {
            case R.id.htg3_4_xz1:
                if (response.getData().getImagesList().get(0).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz2:
                if (response.getData().getImagesList().get(1).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz3:
                if (response.getData().getImagesList().get(2).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }

                break;
            case R.id.htg3_4_xz4:
                if (response.getData().getImagesList().get(3).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz5:
                if (response.getData().getImagesList().get(4).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz6:
                if (response.getData().getImagesList().get(5).getId() == imageList.get(currentIndex - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
        }
    }

    /**
     * Shows the success gif for 1 s and then fireworks for 1 s. canAnswer stays false through
     * these 2 s, so presses are ignored until the round ends or moves on.
     */
    private void onCorrect() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(htg34Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                htg34Succ.setImageBitmap(null);
                GlideUtils.loadGif(htg34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        htg34Yanhua.setImageBitmap(null);
                        // The round is won after the fourth correct picture
                        if (currentIndex == 4) {
                            // Cancelling first keeps onFinish from later reporting 0 and setting
                            // timedOut after the win has been recorded.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            finished = true;
                            finishGame(score);

                            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                            // The score reported at the win: 100 less 5 per mistake, down to 60.
                            lhpt23Tv.setText("" + score);
                            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                        } else {
                            // Reopens answering and moves on to the next shuffled picture.
                            canAnswer = true;
                            currentIndex++;
                            showCurrentImage();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * A wrong pick keeps the same picture on screen. For example, a player who makes three
     * mistakes and then finishes reports 85.
     */
    private void onWrong() {


        // Each mistake costs 5 points, but the score never drops below 60
        if (score > 60)
            score -= 5;
        GlideUtils.loadGif(htg34Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // After 1 s the error gif is cleared and answering reopens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                htg34Erroe.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);


    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled, and every key, handled or not, is still passed to the
        // superclass.
        switch (keyCode) {
            // Centre key: leave after a win, reload after a timeout, start the round, or answer
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    // After a win the press simply closes the activity.
                    return super.onKeyDown(keyCode, event);
                }
                if (timedOut) {
                    // Restores the starting values, with firstRun true so the next start runs the
                    // countdown again. loadData then fetches again, reshuffles and shows the first
                    // picture.
                    currentIndex = 1;
                    score = 100;
                    timedOut = false;
                    homeVoiceOn = true;

                    firstRun = true;

                    loadData();
                    return super.onKeyDown(keyCode, event);
                }
                // The first press after the overlay appears: focus tile 1 and begin play.
                if (homeVoiceOn) {
                    htg34Xz1.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        // answerCount and the start time are reset only when a round actually
                        // starts, not when the rules are dismissed mid-round.
                        resetStartTime();

                        firstRun = false;
                        startCountDown();
                    }
                    canAnswer = true;
                    homeVoiceOn = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Cuts off any intro or home voice that is still playing.
                    mediaPlayer.stop();
                } else {
                    // Clears any overlay, then answers only if the previous feedback has finished.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canAnswer) {
                        // Cleared before checkAnswer so the gate holds through the feedback
                        // delays. onWrong, onCorrect's next-picture step, or the next overlay
                        // dismissal opens it again.
                        canAnswer = false;
                        checkAnswer();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from updating views and playing audio after
        // the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
