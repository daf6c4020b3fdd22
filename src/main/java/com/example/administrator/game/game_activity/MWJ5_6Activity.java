/*
 * Runs a sum-matching round game. After fetching a game definition by id, it shows two randomly
 * chosen images whose seq values add up to a target. The player presses option buttons worth 1, 2,
 * 5, 10 and 20 to build a running total that must hit the target exactly. onKeyDown drives
 * everything, moving between the intro, answering and finished states through the boolean flags.
 * An answer goes from handleFocusedChoice to addScore, then to onRoundSuccess or onRoundFail,
 * whose delayed Handler callbacks reset the screen. Three successful rounds end the game; the
 * reward starts at 100 and drops by 5 per overshoot, down to no lower than 60.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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

public class MWJ5_6Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.mwj3_4_xz1)
    ImageView mwj34Xz1;
    @BindView(R.id.mwj3_4_xz1_jt)
    ImageView mwj34Xz1Jt;
    @BindView(R.id.mwj3_4_xz2)
    ImageView mwj34Xz2;
    @BindView(R.id.mwj3_4_xz2_jt)
    ImageView mwj34Xz2Jt;
    @BindView(R.id.mwj3_4_xz3)
    ImageView mwj34Xz3;
    @BindView(R.id.mwj3_4_xz3_jt)
    ImageView mwj34Xz3Jt;
    @BindView(R.id.mwj3_4_xz4)
    ImageView mwj34Xz4;
    @BindView(R.id.mwj3_4_xz4_jt)
    ImageView mwj34Xz4Jt;
    @BindView(R.id.mwj3_4_xz5)
    ImageView mwj34Xz5;
    @BindView(R.id.mwj3_4_xz5_jt)
    ImageView mwj34Xz5Jt;
    @BindView(R.id.mwj3_4_pic1)
    ImageView mwj34Pic1;
    @BindView(R.id.mwj3_4_pic2)
    ImageView mwj34Pic2;
    @BindView(R.id.mwj3_4_da)
    TextView mwj34Da;
    @BindView(R.id.mwj3_4_succ)
    ImageView mwj34Succ;
    @BindView(R.id.mwj3_4_ch)
    ImageView mwj34Ch;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private List<GameListResponse2.GameInfo.GameImage> imageList;
    /**
     * Number of successful rounds needed to finish; onRoundSuccess compares the 1-based round
     * against it.
     */
    private int totalRounds = 3;
    private int streak = 0;
    /**
     * 1-based round counter; it rises only after a correct answer, so a failed answer retries the
     * same pair.
     */
    private int round = 1;
    private int level = 1;
    /**
     * Set after the last round succeeds; from then on Enter closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, Enter resets the round and intro flags and fetches the game again instead of
     * answering.
     */
    private boolean restartPending = false;
    /**
     * True while the intro or rules image is on screen; it gates the delayed home voice and makes
     * the next Enter start play rather than answer.
     */
    private boolean introShowing = true;
    /**
     * Input latch: onKeyDown clears it before each answer, and it is set again only when the total
     * is still below target, after the failure delay, when the next round starts, when the reset
     * button is used, or when play starts from the intro.
     */
    private boolean canSelect = true;
    /**
     * Passed to finishGame at the end; onRoundFail lowers it by 5 per overshoot while it is above
     * 60, so it runs 100, 95, …, 60 and stays at 60.
     */
    private int reward = 100;
    private int bonus = 0;
    /**
     * Lets answerCount and the start time be reset only on the first start of a play, not when
     * returning from the rules screen.
     */
    private boolean firstPlay = true;

    private ThreadLocalRandom random;

    /**
     * targetSum is the sum of the two shown images' seq values; currentSum is the player's running
     * total, and is reset to 0 for each new pair, after a failure, and by the reset button.
     */
    private int targetSum = 0;
    private int currentSum = 0;

    /**
     * Game data from the server; nearly every method reads prefixes and voice paths from it, so
     * they must only run after onSuccess has stored it.
     */
    private GameListResponse2 response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mwj5_6);
        // Binding must happen before loadGame, because the network callback writes into the bound
        // view fields.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGame();
    }

    /**
     * Reads the game id from the "bundle" extra and fetches the game with OkGo, showing a loading
     * indicator. All screen setup happens inside the success callback.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    // Only a non-null body with code 200 sets up the game; any other code shows
                    // the server message and closes, and a null body shows error 1 and closes.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<GameListResponse2> response2) {

                        if (response2.body() != null) {
                            if (response2.body().getCode() == 200) {

                                response = response2.body();
                                imageList = new ArrayList<>();
                                for (int i = 0; i < response.getData().getImagesList().size(); i++) {
                                    imageList.add(response.getData().getImagesList().get(i));
                                }
                                Collections.shuffle(imageList);


                                // Sets the first target and its two images before the rest of the
                                // screen loads.
                                pickNewPair();


                                GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());

                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());

                                GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());

                                // Plays the intro voice now; the home voice follows 1500 ms later.
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());

                                // Option 1 gets focus first when play starts, so its frame and
                                // arrow are shown up front.
                                GlideUtils.loadImage(mwj34Xz1, ServerUrls.OPTION_FOCUS_IMAGE);
                                GlideUtils.loadImage(mwj34Xz1Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the home voice if the player has already pressed
                                        // Enter to leave the intro within the 1500 ms.
                                        if (!introShowing) {
                                            return;
                                        }
                                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // Each focus listener shows a highlight image only while its view
                                // is focused and clears it with a null bitmap on blur; the option
                                // listeners pair each frame with its arrow view.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.RULES_FOCUS_IMAGE);
                                        } else {
                                            sdwdj45GzPic.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Ch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Ch, ServerUrls.RESET_FOCUS_IMAGE);
                                        } else {
                                            mwj34Ch.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Xz1, ServerUrls.OPTION_FOCUS_IMAGE);
                                            GlideUtils.loadImage(mwj34Xz1Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                        } else {
                                            mwj34Xz1.setImageBitmap(null);
                                            mwj34Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Xz2, ServerUrls.OPTION_FOCUS_IMAGE);
                                            GlideUtils.loadImage(mwj34Xz2Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                        } else {
                                            mwj34Xz2.setImageBitmap(null);
                                            mwj34Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Xz3, ServerUrls.OPTION_FOCUS_IMAGE);
                                            GlideUtils.loadImage(mwj34Xz3Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                        } else {
                                            mwj34Xz3.setImageBitmap(null);
                                            mwj34Xz3Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Xz4, ServerUrls.OPTION_FOCUS_IMAGE);
                                            GlideUtils.loadImage(mwj34Xz4Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                        } else {
                                            mwj34Xz4.setImageBitmap(null);
                                            mwj34Xz4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(mwj34Xz5, ServerUrls.OPTION_FOCUS_IMAGE);
                                            GlideUtils.loadImage(mwj34Xz5Jt, ServerUrls.OPTION_ARROW_IMAGE);
                                        } else {
                                            mwj34Xz5.setImageBitmap(null);
                                            mwj34Xz5Jt.setImageBitmap(null);
                                        }
                                    }
                                });


                            } else {
                                ToastUtils.showMessage(response2.body().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    // A network or parse failure shows error 2 and closes the activity.
                    @Override
                    public void onError(Response<GameListResponse2> response2) {
                        super.onError(response2);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Resets the running total and picks two indices independently with nextInt(0, size), whose
     * bound is exclusive. The same image can therefore appear twice, and an empty list makes
     * nextInt throw IllegalArgumentException.
     */
    private void pickNewPair() {
        currentSum = 0;
        mwj34Da.setText("0");

        int index = random.nextInt(0, response.getData().getImagesList().size());
        int index2 = random.nextInt(0, response.getData().getImagesList().size());
        // Each seq is cast to Double and truncated to int, so for example seq values 3.0 and 7.0
        // give a target of 10.
        int i1 = (int) ((Double) response.getData().getImagesList().get(index).getSeq()).doubleValue();
        int i2 = (int) ((Double) response.getData().getImagesList().get(index2).getSeq()).doubleValue();
        targetSum = i1 + i2;

        GlideUtils.loadImage(mwj34Pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
        GlideUtils.loadImage(mwj34Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(index2).getImage());


    }

    /**
     * Acts on whichever view holds focus. The rules view shows the intro again, and since the
     * intro branch of onKeyDown sets canSelect back to true, the latch that was cleared before
     * this call is restored on the next Enter.
     */
    private void handleFocusedChoice() {
        View decorView = getWindow().getDecorView();
        View focused = decorView.findFocus();
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            introShowing = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        switch (focused.getId()) {
            // The reset button clears only the running total; the target, round and reward are
            // kept.
            case R.id.mwj3_4_ch:
                canSelect = true;
                currentSum = 0;
                mwj34Da.setText("0");
                break;
            // The five options add 1, 2, 5, 10 and 20 in that order.
            case R.id.mwj3_4_xz1:
                addScore(1);
                break;
            case R.id.mwj3_4_xz2:
                addScore(2);
                break;
            case R.id.mwj3_4_xz3:
                addScore(5);
                break;
            case R.id.mwj3_4_xz4:
                addScore(10);
                break;
            case R.id.mwj3_4_xz5:
                addScore(20);
                break;
        }
    }

    /**
     * Adds the value and compares it with the target. For example, with a target of 12, pressing
     * 10 gives 10 < 12 and re-enables input, then pressing 2 gives 12 and a success, while
     * pressing 5 instead gives 15 > 12 and a failure. On success or failure canSelect stays false
     * until the delayed callback runs.
     */
    private void addScore(int score) {
        // answerCount counts every option press during a play and is reset when play starts from
        // the intro.
        answerCount++;
        currentSum += score;
        mwj34Da.setText("" + currentSum);
        if (targetSum == currentSum) {
            onRoundSuccess();
        } else if (targetSum < currentSum) {
            onRoundFail();
        } else {
            canSelect = true;
        }
    }

    /**
     * Shows the correct mark and plays the correct voice, then after 1000 ms either ends the game
     * or moves to the next round.
     */
    private void onRoundSuccess() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(mwj34Succ, ServerUrls.CORRECT_IMAGE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mwj34Succ.setImageBitmap(null);
                // On the last round the game reports the reward, shows the focus image and the
                // reward text, and plays the success voice; canSelect stays false, and the
                // finished flag makes the next Enter close.
                if (round == totalRounds) {
                    finished = true;
                    finishGame(reward);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(reward + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Advance the round and draw a new pair before re-enabling input, so no press
                    // can count against the old target.
                    round++;

                    pickNewPair();
                    canSelect = true;
                }
            }
        }, 1000);
    }


    private void onRoundFail() {
        // A reward of 60 or less is left as it is, which keeps 60 as the floor.
        if (reward > 60) {
            reward = reward - 5;
        }
        GlideUtils.loadImage(mwj34Succ, ServerUrls.WRONG_IMAGE);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // After 1000 ms the mark and total are cleared, but the target stays, so the same pair is
        // retried.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mwj34Succ.setImageBitmap(null);

                currentSum = 0;
                mwj34Da.setText("" + currentSum);
                // 重新允许选择
                canSelect = true;
            }
        }, 1000);


    }

    /**
     * Handles only Enter and D-pad center, and checks the states in a fixed order: finished, then
     * restart, then intro, then answering. Every key is still passed to the base class.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                } else if (restartPending) {
                    // Restarting fetches the game again, which also re-registers the focus
                    // listeners and draws a new pair.
                    round = 1;
                    restartPending = false;
                    introShowing = true;
                    firstPlay = true;
                    loadGame();
                } else if (introShowing) {
                    // Moves focus to option 1, resets the attempt count and timer once per play,
                    // and stops the intro audio.
                    mwj34Xz1.requestFocus();
                    if (firstPlay) {
                        answerCount = 0;
                        resetStartTime();
                        firstPlay = false;
                    }
                    canSelect = true;

                    introShowing = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // The intro image is cleared on every answering press. canSelect is cleared
                    // before the answer is handled, so presses made while a success or failure
                    // delay is pending are ignored.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canSelect) {
                        canSelect = false;
                        handleFocusedChoice();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
