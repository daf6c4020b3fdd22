/*
 * Runs a four-round picture-matching game for a remote-control screen. It fetches one game by the
 * id passed in the launching intent, shuffles its non-empty pictures and shows one per round. The
 * player focuses one of five option images and presses the centre key to pick the option whose id
 * matches the shown picture. loadData fills the views and starts the intro voice, and onKeyDown
 * drives every later step, sending answers to checkAnswer, which hands off to onCorrectAnswer or
 * onWrongAnswer. These share round, score and the voiceHomeEnabled, inputEnabled, firstRound and
 * gameOver flags.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * State for the game lives in the fields below; playMusic, mediaPlayer, answerCount,
 * resetStartTime and finishGame are inherited, since they are used here but not declared in this
 * class.
 */
public class HTG4_5Activity extends BaseGameActivity {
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
    private int lives = 3;
    private int attempts = 0;
    /**
     * 1-based index of the current round. showCurrentImage and checkAnswer read
     * shuffledImages.get(round - 1), and the game ends after round 4, so at least four pictures
     * must survive the empty-image filter.
     */
    private int round = 1;
    private int level = 1;
    /**
     * Set once round 4 is answered correctly; from then on the centre key only closes the screen.
     */
    private boolean gameOver = false;
    private boolean restarting = false;
    /**
     * True while the intro or rules overlay is up: the next centre press dismisses it instead of
     * answering, and the delayed intro voice only plays if this is still true.
     */
    private boolean voiceHomeEnabled = true;
    /**
     * Cleared just before each answer is checked, so presses during the feedback animation are
     * ignored; the delayed handlers in onCorrectAnswer and onWrongAnswer set it again.
     */
    private boolean inputEnabled = true;

    /**
     * Last successful server reply; every image and voice URL is its hrefPrefix joined with a
     * relative path.
     */
    private GameListResponse2 response;
    /**
     * Non-empty pictures in random order; entry round - 1 is the picture to match in that round.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    /**
     * Starts at 100 and loses 5 per wrong answer down to a floor of 60.
     */
    private int score = 100;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Makes only the first dismissal of the overlay show the first picture and start the count and
     * start time.
     */
    private boolean firstRound = true;

    /**
     * Requests the game by the int stored under "id" in the intent's "bundle" extra, tagging the
     * request with this activity; every failure path shows a toast and closes the screen.
     */
    private void loadData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // Stored before anything below, because showCurrentImage and every
                                // focus listener read this field.
                                HTG4_5Activity.this.response = response.body();

                                shuffledImages = new ArrayList<>();

                                // Entries with an empty image path are dropped, so rounds only
                                // draw from usable pictures; for example six entries with one
                                // blank leave five candidates.
                                for (int i = 0; i < HTG4_5Activity.this.response.getData().getImagesList().size(); i++) {
                                    if(!TextUtils.isEmpty(HTG4_5Activity.this.response.getData().getImagesList().get(i).getImage())){
                                        shuffledImages.add(HTG4_5Activity.this.response.getData().getImagesList().get(i));
                                    }
                                }
                                Collections.shuffle(shuffledImages);

                                // The five options map to list positions 0 to 4 in fixed order, so
                                // the list needs at least five entries; the first option starts
                                // with its focused artwork, the rest with their blurred artwork.
                                GlideUtils.loadImage(htg34Xz1,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(htg34Xz2,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                GlideUtils.loadImage(htg34Xz3,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                GlideUtils.loadImage(htg34Xz4,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                GlideUtils.loadImage(htg34Xz5,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(4).getImageBlur());
                                GlideUtils.loadImage(lhpt23Bj,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getLogo());


                                // Plays the game's opening voice now, then the intro voice 1.5
                                // seconds later.
                                playMusic(HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getVoice());

                                // 显示第一张图片
                                showCurrentImage();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the intro voice if the player already dismissed
                                        // the overlay within those 1.5 seconds.
                                        if (!voiceHomeEnabled) return;
                                        playMusic(HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // The rules button swaps between normal and focused artwork as
                                // focus enters and leaves it, the same way as the five options
                                // below.
                                GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.htgRuleImage);
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.htgRuleFocusImage);
                                        }else {
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.htgRuleImage);
                                        }
                                    }
                                });
                                // Each option shows its focused image while selected and its
                                // blurred image otherwise, using the same list index that
                                // checkAnswer compares for that option.
                                htg34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean b) {
                                        if (b){
                                            GlideUtils.loadImage(htg34Xz1,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                        }else {
                                            GlideUtils.loadImage(htg34Xz1, HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });
                                htg34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean b) {
                                        if (b){
                                            GlideUtils.loadImage(htg34Xz2,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                        }else {
                                            GlideUtils.loadImage(htg34Xz2, HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                        }
                                    }
                                });
                                htg34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean b) {
                                        if (b){
                                            GlideUtils.loadImage(htg34Xz3,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                        }else {
                                            GlideUtils.loadImage(htg34Xz3, HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                        }
                                    }
                                });
                                htg34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean b) {
                                        if (b){
                                            GlideUtils.loadImage(htg34Xz4,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                        }else {
                                            GlideUtils.loadImage(htg34Xz4, HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                        }
                                    }
                                });
                                htg34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean b) {
                                        if (b){
                                            GlideUtils.loadImage(htg34Xz5,HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(4).getImageFocus());
                                        }else {
                                            GlideUtils.loadImage(htg34Xz5, HTG4_5Activity.this.response.getData().getHrefPrefix() + HTG4_5Activity.this.response.getData().getImagesList().get(4).getImageBlur());
                                        }
                                    }
                                });
                            } else {
                                // A reply with a code other than 200 shows the server's message
                                // and leaves the game.
                                ToastUtils.showMessage(response.body().getMessage());

                                finish();
                            }
                        } else {
                            // No body at all: generic error toast, then leave.
                            ToastUtils.showErrorMessage(1);

                            finish();
                        }
                    }

                    // Network or parse failure: run the base handling, show an error toast and
                    // close the screen.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);

                        ToastUtils.showErrorMessage(2);

                        finish();
                    }
                });
    }

    /**
     * 显示当前轮次的图片
     */
    private void showCurrentImage() {
        // Shows the picture for the current round; round must lie between 1 and the size of
        // shuffledImages.
        GlideUtils.loadImage(htg34Pic, response.getData().getHrefPrefix() + shuffledImages.get(round - 1).getImage());
    }

    /**
     * Judges the view holding focus at the centre press as the answer. If the rules button has
     * focus instead, it reopens the rules overlay and replays the intro voice without counting an
     * answer; voiceHomeEnabled becoming true sends the next centre press to the dismiss branch of
     * onKeyDown, which turns input back on.
     */
    private void checkAnswer() {
        View focusedView = getWindow().getDecorView().findFocus();
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            voiceHomeEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());

            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        // Counted before judging, so right and wrong picks both count.
        answerCount++;
        boolean isCorrect = false;
        // Option n is correct when the id of list entry n - 1 equals the id of this round's
        // shuffled picture; for example, if round 2 shows the picture stored at list index 3, only
        // the fourth option is correct.
        switch (focusedView.getId()) {
            case R.id.htg3_4_xz1:

                if (response.getData().getImagesList ().get(0).getId()==shuffledImages.get(round - 1).getId()){

                    isCorrect = true;
                }
                break;
            case R.id.htg3_4_xz2:

                if (response.getData().getImagesList ().get(1).getId()==shuffledImages.get(round - 1).getId()){

                    isCorrect = true;
                }
                break;
            case R.id.htg3_4_xz3:

                if (response.getData().getImagesList ().get(2).getId()==shuffledImages.get(round - 1).getId()){

                    isCorrect = true;
                }
                break;
            case R.id.htg3_4_xz4:

                if (response.getData().getImagesList ().get(3).getId()==shuffledImages.get(round - 1).getId()){

                    isCorrect = true;
                }
                break;
            case R.id.htg3_4_xz5:

                if (response.getData().getImagesList ().get(4).getId()==shuffledImages.get(round - 1).getId()){

                    isCorrect = true;
                }
                break;
            // Focus on any other view is not treated as an answer.
            default:
                return;
        }

        if (isCorrect) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Cancels and drops countDownTimer if one is set and plays the correct voice. It then shows a
     * success animation for 1 second and fireworks for 1 second before moving on, and input stays
     * off for those 2 seconds.
     */
    private void onCorrectAnswer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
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

                        // Round 4 is the last: report the score, show the end artwork and the
                        // score text, and play the success voice.
                        if (round == 4) {
                            gameOver = true;

                            finishGame(score); // 显示游戏结果

                            GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix() + response.getData().getImagesFocus() );

                            lhpt23Tv.setText("" + score);

                            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                        } else {
                            // Otherwise input returns and round is increased before
                            // showCurrentImage, so it loads the next shuffled entry.
                            inputEnabled = true;
                            round++;
                            showCurrentImage();  // 显示下一轮图片
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * A wrong pick costs 5 points only while the score is above 60, so it never drops below 60.
     * For example, 100 becomes 95, three misses give 85, and from 65 one more miss gives 60, after
     * which misses cost nothing. The round does not change, so the player retries the same picture
     * once the 1-second error animation ends and input returns.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif(htg34Erroe, ServerUrls.lhptErrorFocusGif);

        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                htg34Erroe.setImageBitmap(null);
                inputEnabled = true;

            }
        }, 1000);
    }

    /**
     * Views are bound before loadData, whose callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_htg4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();

        loadData();
    }

    /**
     * Only the centre key is handled here, and every key, centre included, still goes on to the
     * base class handler.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the last round any centre press closes the screen.
                if (gameOver) {
                    finish();
                } else if (restarting) {
                    round = 1;
                    restarting = false;
                    voiceHomeEnabled = true;
                    firstRound = true;
                    loadData();
                } else {
                    // A press while the overlay is up focuses the first option, silences the intro
                    // and opens input instead of answering.
                    if (voiceHomeEnabled) {
                        htg34Xz1.requestFocus();

                        // Only the first dismissal shows the first picture, zeroes answerCount and
                        // calls resetStartTime; later dismissals after viewing the rules keep the
                        // round, the count and the start time.
                        if (firstRound) {
                            firstRound = false;

                            showCurrentImage();

                            answerCount = 0;

                            resetStartTime();
                        }

                        inputEnabled = true;

                        // Cleared so the delayed intro voice does not start and the following
                        // presses are treated as answers.
                        voiceHomeEnabled = false;

                        sdwdj45Gz.setImageBitmap(null);

                        // Stops whatever voice is playing when the overlay closes.
                        mediaPlayer.stop();

                    } else {
                        sdwdj45Gz.setImageBitmap(null);

                        // Input is turned off before checking, so repeated presses during the
                        // feedback are dropped until a handler turns it back on.
                        if (inputEnabled) {
                            inputEnabled = false;
                            checkAnswer();
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
