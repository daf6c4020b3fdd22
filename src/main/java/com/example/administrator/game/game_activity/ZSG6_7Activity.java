/*
 * Runs a five-round remote-control sum puzzle: the game config is fetched from the server, three
 * options worth 2, 4 and 7 are shown, and the player presses the centre key on focused options
 * until the picks add up to the current round's target. loadGameData fills gameData and the
 * shuffled round list. onKeyDown moves play from the waiting screen into startRound, and
 * submitFocusedChoice sends each pick to handleChoice, which chooses onCorrectAnswer,
 * onWrongAnswer or another pick. Each attempt runs under a 15-second CountDownTimer that is
 * cancelled and recreated on every round start, and the canAnswer flag locks input while a pick is
 * judged or feedback shows.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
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

public class ZSG6_7Activity extends BaseGameActivity {

    /**
     * Injected by ButterKnife.bind in onCreate; zpg23pic1 to 3 are the focusable options, the
     * matching Jt views show the pointer beside whichever option has focus, and zpg23picIv1 to 3
     * are the slots that show the picks made so far.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.zpg2_3pic1)
    ImageView zpg23pic1;
    @BindView(R.id.zpg2_3pic1_jt)
    ImageView zpg23pic1Jt;
    @BindView(R.id.zpg2_3pic2)
    ImageView zpg23pic2;
    @BindView(R.id.zpg2_3pic2_jt)
    ImageView zpg23pic2Jt;
    @BindView(R.id.zpg2_3pic3)
    ImageView zpg23pic3;
    @BindView(R.id.zpg2_3pic3_jt)
    ImageView zpg23pic3Jt;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.zpg2_3_succ)
    ImageView zpg23Succ;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.zpg2_3pic_iv2)
    ImageView zpg23picIv2;
    @BindView(R.id.zpg2_3pic_iv1)
    ImageView zpg23picIv1;
    @BindView(R.id.zpg2_3pic_iv3)
    ImageView zpg23picIv3;
    @BindView(R.id.zsg5_6_time)
    TextView zsg5_6_time;

    /**
     * 1-based round counter, advanced after each solved round and reset to 1 when a timed-out game
     * is restarted.
     */
    private int round = 1;
    private int stage = 1;
    /**
     * Set once the last round is solved; the next centre press then closes the activity.
     */
    private boolean finished = false;
    /**
     * Set when the 15-second timer runs out; the next centre press reloads the game from scratch.
     */
    private boolean timedOut = false;
    /**
     * True while the start or rules screen is shown; the centre key then dismisses it instead of
     * submitting a pick, and the delayed home voice only plays while it stays true.
     */
    private boolean waitingStart = true;
    /**
     * Input lock: cleared before each submission and set again only when the game is ready for the
     * next pick, so presses during judging or feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, never going below 60.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    private boolean firstRound = true;

    /**
     * Server response kept for the whole game; every image and voice URL is its hrefPrefix plus a
     * relative path.
     */
    private GameListResponse2 gameData;
    /**
     * Rounds still to play in shuffled order; index 0 is the current round and its seq is the sum
     * to reach.
     */
    private List<GameListResponse2.GameInfo.GameImage> pendingItems;
    /**
     * Values picked in the current round, at most three, in pick order.
     */
    private List<Integer> chosenValues;
    /**
     * The three pick slots; the i-th pick is drawn into the i-th slot.
     */
    private List<ImageView> choiceViews;

    /**
     * Records one pick and judges the round against pendingItems.get(0).getSeq(). Every pick so
     * far is redrawn into its slot, with 2, 4 and 7 mapped back to option images 0, 1 and 2. For a
     * target of 9, picking 2 leaves a total of 2 and reopens input, then picking 7 makes 9 and
     * succeeds; for a target of 6, a first pick of 7 overshoots and fails at once.
     */
    private void handleChoice(int index) {
        answerCount++;
        // The three options are worth 2, 4 and 7; the picks must add up to the round's target
        int val = index == 1 ? 2 : (index == 2 ? 4 : 7);
        chosenValues.add(val);

        int total = 0;
        for (int i = 0; i < chosenValues.size(); i++) {
            total += chosenValues.get(i);
            int imgIdx = chosenValues.get(i) == 2 ? 0 : (chosenValues.get(i) == 4 ? 1 : 2);
            GlideUtils.loadImage(choiceViews.get(i),gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(imgIdx).getImageShow());
        }

        // Three picks is the limit, matching the three slots, so a third pick that falls short
        // fails just like one that overshoots.
        double target = (double) pendingItems.get(0).getSeq();
        if (chosenValues.size() == 3 && total != target) {
            onWrongAnswer();
        } else if (total > target) {
            onWrongAnswer();
        } else if (total == target) {
            onCorrectAnswer();
        } else {
            canAnswer = true;
        }
    }

    /**
     * Fetches the game config for the id in the intent's "bundle" extra and builds the screen from
     * it, tagging the request with this activity. On a 200 reply it stores gameData, shows the
     * rules overlay and background, builds and shuffles the round list, draws the options, wires
     * focus listeners and starts the intro voices. Any other reply or a failed request shows a
     * message and finishes the activity.
     */
    private void loadGameData() {
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", id, new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                // Images 3 to 7 are the rounds; 0 to 2 are the answer options
                                pendingItems = new ArrayList<>();
                                pendingItems.add(gameData.getData().getImagesList().get(3));
                                pendingItems.add(gameData.getData().getImagesList().get(4));
                                pendingItems.add(gameData.getData().getImagesList().get(5));
                                pendingItems.add(gameData.getData().getImagesList().get(6));
                                pendingItems.add(gameData.getData().getImagesList().get(7));

                                choiceViews = new ArrayList<>();
                                choiceViews.add(zpg23picIv1);
                                choiceViews.add(zpg23picIv2);
                                choiceViews.add(zpg23picIv3);

                                // Shuffling gives the five rounds a new order on each load,
                                // including the reload after a timeout.
                                Collections.shuffle(pendingItems);

                                // Option 1 starts in its focused image with the pointer because
                                // the first centre press moves focus to it.
                                GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                                GlideUtils.loadImage(zpg23pic1Jt,ServerUrls.fbsjxnsFingerImage);

                                // Each option swaps between its focused and normal image and shows
                                // or clears its pointer, so the focused option looks highlighted.
                                zpg23pic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus == true) {
                                            GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                                            GlideUtils.loadImage(zpg23pic1Jt,ServerUrls.fbsjxnsFingerImage);
                                        } else {
                                            GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                                            zpg23pic1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                zpg23pic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus == true) {
                                            GlideUtils.loadImage(zpg23pic2Jt,ServerUrls.fbsjxnsFingerImage);
                                            GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageFocus());

                                        } else {
                                            GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                                            zpg23pic2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                zpg23pic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus == true) {
                                            GlideUtils.loadImage(zpg23pic3Jt,ServerUrls.fbsjxnsFingerImage);
                                            GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                                            zpg23pic3Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                                // After 1.5 seconds the home voice follows the intro, but only if
                                // the player is still on the waiting screen.
                                new android.os.Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (!waitingStart) {
                                            return;
                                        }
                                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Returning skips the finish() below, which is reached only on a
                                // non-200 code or an empty body.
                                return;
                            } else ToastUtils.showMessage(response.body().getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Starts or restarts an attempt at the current round: a fresh 15-second timer, an empty pick
     * list, cleared slots, input unlocked and the round's own background. It runs for the first
     * round, for each next round after a correct answer and again after every wrong answer, so a
     * retry keeps the same target but gets a full 15 seconds and an empty board.
     */
    private void startRound() {
        zsg5_6_time.setText("15");
        // Cancelling the old timer first keeps a single countdown alive; a leftover one could
        // still fire onFinish and end the game.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(15000, 1000) {
            // Shows whole seconds left, truncated, so a tick with 14999 ms left reads 14.
            public void onTick(long millisUntilFinished) {
                zsg5_6_time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // Running out of time ends the game with a score of 0 and sets timedOut so the centre
            // key restarts it.
            public void onFinish() {
                timedOut = true;
                finishGame(0);
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImagesCurrent());
            }
        }.start();

        chosenValues = new ArrayList<>();
        canAnswer = true;
        zpg23picIv1.setImageBitmap(null);
        zpg23picIv2.setImageBitmap(null);
        zpg23picIv3.setImageBitmap(null);
        GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix() + pendingItems.get(0).getBgImage());
    }

    /**
     * Acts on the view that holds focus when the centre key is pressed, with canAnswer already
     * cleared by onKeyDown.
     */
    private void submitFocusedChoice() {
        View v = getWindow().getDecorView().findFocus();
        // Focus on the sdwdj_4_5_gz_pic view returns to the waiting screen, showing the rules
        // image and replaying the home voice, instead of making a pick.
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            waitingStart = true;
            GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Options 1 to 3 become values 2, 4 and 7 in handleChoice; any other focused view makes no
        // pick.
        switch (v.getId()) {
            case R.id.zpg2_3pic1:
                handleChoice(1);
                break;
            case R.id.zpg2_3pic2:
                handleChoice(2);
                break;
            case R.id.zpg2_3pic3:
                handleChoice(3);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer at once so the round cannot time out during the one-second success feedback.
     * After that delay it drops the solved round and either starts the next one or, when none
     * remain, ends the game with the current score, shows the win image and score, and plays the
     * success voice.
     */
    private void onCorrectAnswer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(zpg23Succ,ServerUrls.fbsjxnsSuccessFocusImage);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                zpg23Succ.setImageBitmap(null);
                canAnswer = true;
                pendingItems.remove(0);
                if (pendingItems.size() == 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    round++;
                    startRound();
                }
            }
        }, 1000);
    }

    /**
     * Shows the error badge and voice, then after one second restarts the same round through
     * startRound, which clears the picks and resets the timer; the round stays at the head of
     * pendingItems.
     */
    private void onWrongAnswer() {
        // From 100, eight mistakes reach 60 and later ones cost nothing.
        if (score > 60) score = score - 5;
        GlideUtils.loadImage(zpg23Succ,ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                zpg23Succ.setImageBitmap(null);
                startRound();
                canAnswer = true;
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zpg6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from calling onFinish, which touches views and
        // gameData, after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key drives the game, checked in this order: a finished game closes, a
        // timed-out game restarts, the waiting screen starts or resumes play, and otherwise the
        // focused option is submitted.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) { finish(); break; }
                // A restart resets round, score and first-round state and reloads the config,
                // which reshuffles the rounds; play begins on the following centre press.
                if (timedOut) { timedOut = false; waitingStart = true; firstRound = true; round = 1; score = 100; loadGameData(); break; }
                if (waitingStart) {
                    zpg23pic1.requestFocus();
                    // Only the very first start resets answerCount and the start time and calls
                    // startRound; leaving the waiting screen later, after returning to it from the
                    // rules view, resumes the round already running.
                    if (firstRound) { answerCount = 0; resetStartTime(); firstRound = false; startRound(); }
                    canAnswer = true; waitingStart = false;
                    // Stopping the media player cuts off any intro or home voice still playing.
                    sdwdj45Gz.setImageBitmap(null); mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // canAnswer is cleared before submitting so further presses are ignored until
                    // handleChoice or startRound reopens input.
                    if (canAnswer) { canAnswer = false; submitFocusedChoice(); }
                }
                break;
            // Key code 66 is Enter; it is caught here but does nothing extra.
            case 66: break;
        }
        // Every key, handled or not, is still passed to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
