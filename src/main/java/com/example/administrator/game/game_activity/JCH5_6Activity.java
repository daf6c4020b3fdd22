/*
 * Runs a five-round picture-matching game driven by the D-pad center key. It fetches a game
 * definition from the server. Each of the first six images is paired with another image that has
 * the same seq value, and the six are shuffled into a question pool. Each round shows a target
 * picture and four option buttons with paired pictures: the target's own plus three drawn at
 * random from the pool. onKeyDown starts play from the home overlay, and otherwise locks input and
 * grades the focused button through checkFocusedAnswer. The canAnswer flag is the lock shared by
 * the key handler and the one-second delayed callbacks in onCorrectAnswer and onWrongAnswer, which
 * reopen input, advance the round or end the game.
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

public class JCH5_6Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.jch3_4_pic)
    ImageView jch34Pic;
    @BindView(R.id.jch3_4_jd)
    ImageView jch34Jd;
    @BindView(R.id.jch3_4_xz1)
    ImageView jch34Xz1;
    @BindView(R.id.jch3_4_iv1)
    ImageView jch34Iv1;
    @BindView(R.id.jch3_4_succ1)
    ImageView jch34Succ1;
    @BindView(R.id.jch3_4_xz2)
    ImageView jch34Xz2;
    @BindView(R.id.jch3_4_iv2)
    ImageView jch34Iv2;
    @BindView(R.id.jch3_4_succ2)
    ImageView jch34Succ2;
    @BindView(R.id.jch3_4_xz3)
    ImageView jch34Xz3;
    @BindView(R.id.jch3_4_iv3)
    ImageView jch34Iv3;
    @BindView(R.id.jch3_4_succ3)
    ImageView jch34Succ3;
    @BindView(R.id.jch3_4_xz4)
    ImageView jch34Xz4;
    @BindView(R.id.jch3_4_iv4)
    ImageView jch34Iv4;
    @BindView(R.id.jch3_4_succ4)
    ImageView jch34Succ4;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    private GameListResponse2 gameData;
    @BindView(R.id.jch3_4_xz1_i)
    ImageView jch34Xz1I;
    @BindView(R.id.jch3_4_xz2_i)
    ImageView jch34Xz2I;
    @BindView(R.id.jch3_4_xz3_i)
    ImageView jch34Xz3I;
    @BindView(R.id.jch3_4_xz4_i)
    ImageView jch34Xz4I;

    private int lives = 3;
    private int attempts = 0;
    /**
     * round is both the 1-based round counter and the index into itemPool of the current target,
     * so rounds 1 to 5 ask about pool entries 1 to 5.
     */
    private int round = 1;
    private int startRound = 1;
    private boolean gameWon = false;
    private boolean gameRestart = false;
    /**
     * True while the home or rules overlay is shown; the center key then starts or resumes play
     * instead of grading, and the delayed welcome voice plays only while this stays true.
     */
    private boolean atHome = true;
    /**
     * Cleared when the center key grades an answer and set again only by the delayed callbacks or
     * on leaving the home overlay, so presses during feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60:
     * eight wrong answers give 95, 90, ... 60, and later mistakes leave it at 60.
     */
    private int score = 100;
    /**
     * Makes only the first exit from the home overlay reset the answer count and start time and
     * redraw round 1; returning from the rules button later skips this.
     */
    private boolean firstFocus = true;
    /**
     * itemPool holds up to six question images in shuffled order; choices holds the current
     * round's four options in the order of buttons 1 to 4.
     */
    private List<GameListResponse2.GameInfo.GameImage> itemPool, choices;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jch5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // Everything else, including the first showRound, waits for the server response handled in
        // loadGameData.
        loadGameData();
    }

    /**
     * Plays the correct voice and the success animation on the given overlay, then after one
     * second clears it and either ends the game or advances to the next round with input reopened.
     * On the final round canAnswer stays false and gameWon is set, so the next center press closes
     * the activity.
     */
    private void onCorrectAnswer(ImageView imageView) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(imageView, ServerUrls.ddxsSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                // round is advanced only in this callback, so reaching 5 means five correct
                // answers; wrong answers never move the game on.
                if (round == 5) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    gameWon = true;
                    // The score handed over is what remains after deductions in onWrongAnswer,
                    // between 60 and 100.
                    finishGame(score);
                    // Reuses the overlay view to show the completion image, with the final score
                    // written into the text view.
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    round++;
                    showRound();
                }
            }
        }, 1000);
    }

    /**
     * Deducts from the score, shows the error animation on the chosen button's overlay and plays
     * the error voice; after one second it clears the overlay and reopens input, keeping the same
     * round and options for another try.
     */
    private void onWrongAnswer(ImageView imageView) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(imageView, ServerUrls.ddxsErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }


    /**
     * Reads the int "id" from the "bundle" extra of the launching intent and requests the game
     * definition with it, tagging the request with this activity. A non-200 code, an empty body or
     * a network error each show a toast and close the activity, so play starts only after a
     * successful response.
     */
    private void loadGameData() {
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(JCH5_6Activity.this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(JCH5_6Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        //为前6张图片找到seq相同的配对图片作为显示图，放入题库并打乱顺序
                        itemPool = new ArrayList<>();
                        // Only indices 0 to 5 enter the pool, but the inner loop searches the
                        // whole list, so a partner can sit past the sixth image. Example: if
                        // images 2 and 8 both have seq 4.0, image 2's imageShow becomes image 8's
                        // file; with several matches the last one found wins, and with none
                        // imageShow is left unchanged.
                        for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                            if (i < 6) {
                                for (int j = 0; j < gameData.getData().getImagesList().size(); j++) {
                                    if (i != j) {
                                        if (((Double) gameData.getData().getImagesList().get(i).getSeq()).doubleValue() == ((Double) gameData.getData().getImagesList().get(j).getSeq()).doubleValue()) {
                                            String imageShow = gameData.getData().getImagesList().get(j).getImage();
                                            gameData.getData().getImagesList().get(i).setImageShow(imageShow);
                                        }
                                    }
                                }
                                itemPool.add(gameData.getData().getImagesList().get(i));
                            }
                        }
                        // Shuffling once here fixes the targets: round r always asks about
                        // itemPool.get(r).
                        Collections.shuffle(itemPool);
                        // The first option frame gets its highlight up front because it is the
                        // frame focused when play begins.
                        GlideUtils.loadImage(jch34Xz1, ServerUrls.ddxsFocusImage);
                        //加载图片
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                        GlideUtils.loadImage(jch34Xz1I, ServerUrls.ddxsFocusBgImage);
                        GlideUtils.loadImage(jch34Xz2I, ServerUrls.ddxsFocusBgImage);
                        GlideUtils.loadImage(jch34Xz3I, ServerUrls.ddxsFocusBgImage);
                        GlideUtils.loadImage(jch34Xz4I, ServerUrls.ddxsFocusBgImage);
                        GlideUtils.loadImage(jch34Jd, ServerUrls.ddxsScissorGif);
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        // Draws round 1 behind the home overlay so the board is ready; onKeyDown
                        // draws it again when play actually starts.
                        showRound();
                        //播放欢迎语
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the home voice if the player has already left the home
                                // overlay within the 1.5 seconds.
                                if (!atHome) return;
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);
                        //规则的动态切换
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
                        //动态赋焦点
                        jch34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(jch34Xz1, ServerUrls.ddxsFocusImage);
                                } else {
                                    jch34Xz1.setImageBitmap(null);
                                }
                            }
                        });
                        jch34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(jch34Xz2, ServerUrls.ddxsFocusImage);
                                } else {
                                    jch34Xz2.setImageBitmap(null);
                                }
                            }
                        });
                        jch34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(jch34Xz3, ServerUrls.ddxsFocusImage);
                                } else {
                                    jch34Xz3.setImageBitmap(null);
                                }
                            }
                        });
                        jch34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(jch34Xz4, ServerUrls.ddxsFocusImage);
                                } else {
                                    jch34Xz4.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        // A non-200 code shows the server's message and leaves the game.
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
     * Puts the target's own image in the main picture and fills the four buttons with the
     * imageShow pictures of the target and three distractors. Distractor indices are redrawn from
     * [0, itemPool.size()) until each differs from round and from the others, so the pool needs at
     * least four entries for these loops to finish and more than round entries for get(round).
     */
    private void showRound() {
        GlideUtils.loadImage(jch34Pic, gameData.getData().getHrefPrefix() + itemPool.get(round).getImage());
        //图片打乱
        choices = new ArrayList<>();
        choices.add(itemPool.get(round));
        // Example: with six entries and round 2, first may be 0, 1, 3, 4 or 5; if it is 4, second
        // is redrawn until it is neither 2 nor 4.
        int first = random.nextInt(0, itemPool.size());
        while (first == round) {
            first = random.nextInt(0, itemPool.size());
        }
        int second = random.nextInt(0, itemPool.size());
        while (second == round || second == first) {
            second = random.nextInt(0, itemPool.size());
        }
        int third = random.nextInt(0, itemPool.size());
        while (third == round || third == first
                || third == second) {
            third = random.nextInt(0, itemPool.size());
        }
        choices.add(itemPool.get(first));
        choices.add(itemPool.get(second));
        choices.add(itemPool.get(third));
        // Shuffling moves the correct option to a random button; checkFocusedAnswer finds it by
        // id, not by position.
        Collections.shuffle(choices);
        GlideUtils.loadImage(jch34Iv1, gameData.getData().getHrefPrefix() + choices.get(0).getImageShow());
        GlideUtils.loadImage(jch34Iv2, gameData.getData().getHrefPrefix() + choices.get(1).getImageShow());
        GlideUtils.loadImage(jch34Iv3, gameData.getData().getHrefPrefix() + choices.get(2).getImageShow());
        GlideUtils.loadImage(jch34Iv4, gameData.getData().getHrefPrefix() + choices.get(3).getImageShow());


    }

    /**
     * Only the center key is handled, and its meaning depends on state checked in order: a won
     * game closes, the home overlay starts or resumes play, and otherwise the focused button is
     * graded once per unlock of canAnswer. Every key still reaches the superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameWon) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                } else if (gameRestart) {
                    round = 1;
                    gameRestart = false;
                    atHome = true;
                    firstFocus = true;
                    loadGameData();
                    return super.onKeyDown(keyCode, event);
                } else if (atHome) {
                    jch34Xz1.requestFocus();
                    // The answer count and start time are reset only on the first start, so a
                    // mid-game visit to the rules screen keeps them; showRound then redraws round
                    // 1 with fresh distractors.
                    if (firstFocus) {
                        answerCount = 0;
                        resetStartTime();
                        firstFocus = false;
                        showRound();
                    }
                    // Input is reopened here because choosing the rules button leaves canAnswer
                    // false inside checkFocusedAnswer.
                    canAnswer = true;
                    atHome = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Clearing canAnswer before grading drops repeated presses during the
                    // one-second feedback.
                    if (canAnswer) {
                        canAnswer = false;
                        checkFocusedAnswer();
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grades whichever view holds focus in the window. The rules button returns to the home
     * overlay without counting an answer. Each option button counts one answer and is correct only
     * if the choice shown on it has the same id as itemPool.get(round); the result animation goes
     * to that button's success overlay.
     */
    private void checkFocusedAnswer() {
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            atHome = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Counted before grading, so answerCount includes right and wrong presses alike.
        answerCount++;
        switch (view.getId()) {
            case R.id.jch3_4_xz1:
                if (choices.get(0).getId() == itemPool.get(round).getId()) {
                    onCorrectAnswer(jch34Succ1);
                } else {
                    onWrongAnswer(jch34Succ1);
                }
                break;
            case R.id.jch3_4_xz2:
                if (choices.get(1).getId() == itemPool.get(round).getId()) {
                    onCorrectAnswer(jch34Succ2);
                } else {
                    onWrongAnswer(jch34Succ2);
                }
                break;
            case R.id.jch3_4_xz3:
                if (choices.get(2).getId() == itemPool.get(round).getId()) {
                    onCorrectAnswer(jch34Succ3);
                } else {
                    onWrongAnswer(jch34Succ3);
                }
                break;
            case R.id.jch3_4_xz4:
                if (choices.get(3).getId() == itemPool.get(round).getId()) {
                    onCorrectAnswer(jch34Succ4);
                } else {
                    onWrongAnswer(jch34Succ4);
                }
                break;
        }
    }

}
