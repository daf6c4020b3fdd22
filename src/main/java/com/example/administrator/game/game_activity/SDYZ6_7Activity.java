/*
 * Runs a five-round picture-matching game driven by the remote's centre key. loadGame fetches the
 * game data once, shuffles the image list and a five-entry order list, and paints the question,
 * five option tiles, background and rule overlay. onKeyDown uses the state flags to decide whether
 * a press closes the game, restarts it, dismisses the overlay or answers. When it answers,
 * handleSelection and checkAnswer pass the focused tile on to showCorrect or showWrong, which give
 * timed feedback and then allow the next answer. The fifth correct answer ends the game with the
 * current score, and a 90-second CountDownTimer, started on the first overlay dismissal, ends it
 * with 0 if it runs out.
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
 * playMusic, mediaPlayer, finishGame, resetStartTime and answerCount are not declared here and
 * come from BaseGameActivity.
 */
public class SDYZ6_7Activity extends BaseGameActivity {

    /**
     * Each view field below is assigned by SDYZ6_7Activity_ViewBinding when ButterKnife.bind(this)
     * runs in onCreate, so none may be used before setContentView and bind have run.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.sdyz2_3_pic)
    ImageView sdyz23Pic;
    @BindView(R.id.sdyz2_3_k)
    ImageView sdyz23K;
    @BindView(R.id.sdyz2_3_pic1)
    ImageView sdyz23Pic1;
    @BindView(R.id.sdyz2_3_xz1)
    ImageView sdyz23Xz1;
    @BindView(R.id.sdyz2_3_xz2)
    ImageView sdyz23Xz2;
    @BindView(R.id.sdyz2_3_xz3)
    ImageView sdyz23Xz3;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.sdyz2_3_xz4)
    ImageView sdyz23Xz4;
    @BindView(R.id.sdyz2_3_xz5)
    ImageView sdyz23Xz5;
    @BindView(R.id.mgxb_6_7_time_pic)
    ImageView mgxb67TimePic;
    @BindView(R.id.mgxb_6_7_time_tv)
    TextView mgxb67TimeTv;

    // 游戏状态
    private int round = 1;  // 总计5轮
    private int level = 1;
    /**
     * Set only after the fifth correct answer; once true, the next centre press closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * Set when the countdown runs out; the next centre press resets round, score and flags and
     * calls loadGame again.
     */
    private boolean timedOut = false;
    /**
     * True while the rule overlay in sdwdj45Gz is up; in that state a centre press dismisses the
     * overlay instead of answering, and the delayed home voice in loadGame plays only while this
     * is still true.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Blocks repeated answers: it is cleared on each answer press and set again only after the
     * feedback delay in showWrong or showCorrect, or when the overlay is dismissed.
     */
    private boolean canAnswer = true;
    /**
     * Makes the countdown start on the first overlay dismissal only, not each time the overlay is
     * reopened from the rule button.
     */
    private boolean firstPress = true;
    /**
     * Starts at 100 and only goes down, in showWrong.
     */
    private int score = 100;
    private GameListResponse2 gameData;

    private CountDownTimer countdownTimer;
    /**
     * A permutation of 0..4 in which entry round-1 is the index, in the shuffled image list, of
     * the picture asked in that round; it is also the index of the tile showing that picture.
     * Example: with order [3,0,4,1,2] the first round asks image 3, so only the fourth tile
     * (checkAnswer(3)) is correct.
     */
    private List<Integer>shuffledOrder;

    private ThreadLocalRandom random;

    /**
     * Compares the chosen tile index with the current round's shuffledOrder entry; answerCount
     * counts every attempt, right or wrong, since it was reset in onKeyDown.
     */
    private void checkAnswer(int selected) {
        answerCount++;
        if (shuffledOrder.get(round - 1) == selected) {
            showCorrect();
        } else {
            showWrong();
        }
    }

    /**
     * Reads round to pick the picture and its display variant, so round must already hold the new
     * value when this is called.
     */
    private void showQuestion() {
        GlideUtils.loadImage(sdyz23K,ServerUrls.sdyzClothImage);
        // Made visible again here because showCorrect hides the frame and the picture between
        // rounds.
        sdyz23K.setVisibility(ImageView.VISIBLE);
        GlideUtils.loadImage(sdyz23Pic1,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(shuffledOrder.get(round - 1)).getImage());
        sdyz23Pic1.setVisibility(ImageView.VISIBLE);

        GlideUtils.loadImage(sdyz23Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(shuffledOrder.get(round - 1)).getImageShow());
    }

    /**
     * Maps the view that currently holds focus to an answer index 0-4, or, for the rule button,
     * reopens the overlay and replays the home voice; any other focused id does nothing. After the
     * rule branch canAnswer stays false, but the next centre press takes the overlay branch, which
     * sets it true again.
     */
    private void handleSelection() {
        View view = getWindow().getDecorView().findFocus();
        switch (view.getId()) {
            case R.id.sdyz2_3_xz1:
                checkAnswer(0);
                break;

            case R.id.sdyz2_3_xz2:
                checkAnswer(1);
                break;

            case R.id.sdyz2_3_xz3:
                checkAnswer(2);
                break;

            case R.id.sdyz2_3_xz4:
                checkAnswer(3);
                break;

            case R.id.sdyz2_3_xz5:
                checkAnswer(4);
                break;

            case R.id.sdwdj_4_5_gz_pic:
                homeVoiceEnabled = true;
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                break;
        }
    }
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key (code 23) is handled here; every key, this one included, is also
        // passed to the base implementation.
        switch (keyCode) {
            case 23: // KEYCODE_DPAD_CENTER (确定)
                // The order of checks matters: a finished game closes, a timed-out game restarts,
                // and otherwise the press either dismisses the overlay or answers.
                if (finished ) {
                    finish();
                } else if(timedOut){
                    // Resets what a fresh game needs; firstPress=true makes the next dismissal
                    // restart the timer, and loadGame fetches and reshuffles the data.
                    timedOut = false;
                    homeVoiceEnabled = true;
                    firstPress = true;
                    round = 1;
                    score = 100;
                    loadGame();
                }else {
                if (homeVoiceEnabled) {
                        // Focus goes to the first tile, matching loadGame, which paints tile 1
                        // with its focus image and the other tiles blurred.
                        sdyz23Xz1.requestFocus();
                    // On the first dismissal only, the attempt counter and start time are reset
                    // before the 90-second timer starts.
                    if(firstPress){
                        answerCount= 0;
                        resetStartTime();
                        firstPress = false;
                        startCountdown();
                    }
                    canAnswer = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro or home voice that may still be playing.
                    mediaPlayer.stop();

                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // canAnswer is cleared before handleSelection, so presses during the feedback
                    // delay are ignored.
                    if (canAnswer) {
                        canAnswer = false;
                        handleSelection();
                    }
                }
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels any earlier timer first so that two never run at once, then counts 90 s in 1 s
     * ticks; the label shows whole seconds left, so 45,600 ms remaining shows 45.
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        mgxb67TimeTv.setText("90");

        countdownTimer = new CountDownTimer(90 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mgxb67TimeTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // timedOut is set before finishGame(0) so that the next centre press takes the
                // restart branch.
                timedOut = true;
                finishGame(0);
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesCurrent());
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_sdyz6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();

        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from firing and touching views after the activity is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the game by the id in the intent's "bundle" extra, tagged with this activity. On
     * code 200 it stores the data and sets up the board. On any other code it shows the server
     * message and closes; on an empty body or a request error it shows error 1 or 2 and closes.
     */
    private void loadGame(){
        // 网络请求
        com.lzy.okgo.request.GetRequest header = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        com.lzy.okgo.request.GetRequest body = (com.lzy.okgo.request.GetRequest) header.params("id", id, new boolean[0]);
        body.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        // The image list is shuffled so that tile contents change each game, and
                        // shuffledOrder is shuffled separately so that the question order changes;
                        // both rely on the list having at least five images, since indices 0-4 are
                        // read.
                        shuffledOrder = new ArrayList<>();
                        shuffledOrder.add(0);
                        shuffledOrder.add(1);
                        shuffledOrder.add(2);
                        shuffledOrder.add(3);
                        shuffledOrder.add(4);
                        Collections.shuffle(gameData.getData().getImagesList());
                        Collections.shuffle(shuffledOrder);
                        showQuestion();
                        // Tile i shows image i of the shuffled list, which is what lets
                        // checkAnswer compare a tile index with a shuffledOrder entry.
                        GlideUtils.loadImage(sdyz23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(sdyz23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(sdyz23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageBlur());
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(mgxb67TimePic,ServerUrls.mgxbTimeGif);
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        showQuestion();
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        // After 1.5 s the home voice replaces the intro voice, unless the player
                        // has already dismissed the overlay.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Each focus listener swaps the view between the focus and blur images of
                        // the same entry, so the tile under focus stands out as the player moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });
                        sdyz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdyz23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(sdyz23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdyz23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(sdyz23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdyz23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(sdyz23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdyz23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(sdyz23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageBlur());
                                }
                            }
                        });
                        sdyz23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdyz23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(sdyz23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageBlur());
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

            @Override
            public void onError(Response<GameListResponse2> response) {

                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Plays the correct-answer voice and success gif, hides the question after 1 s, and after
     * another 1 s either ends the game on round 5 or advances; canAnswer stays false for the whole
     * 2 s.
     */
    private void showCorrect() {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sdyz23K.setVisibility(ImageView.GONE);
                sdyz23Pic1.setVisibility(ImageView.GONE);
                lhpt23Succ.setImageBitmap(null);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Round 5 is the last because shuffledOrder has five entries; the timer is
                        // cancelled first so that onFinish cannot also end the game with 0.
                        if (round == 5) {
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                                countdownTimer = null;
                            }
                            finished = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            lhpt23Tv.setText(score+"");
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                        } else {
                            // round is incremented before showQuestion so that the next
                            // shuffledOrder entry is shown.
                            canAnswer = true;
                            round++;
                            showQuestion();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }
    /**
     * The score drops in steps of 5 only while it is above 60, so 100 reaches 60 after eight wrong
     * answers and a ninth leaves it at 60. round is not changed, so the same picture stays up, and
     * answering reopens after 1 s.
     */
    private void showWrong() {
        // 答错扣5分，最低60分
        if(score > 60){
            score = score - 5;
        }
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }
}
