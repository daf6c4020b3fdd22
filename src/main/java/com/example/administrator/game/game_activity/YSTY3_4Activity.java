/*
 * Runs a three-question picture quiz driven by a remote's centre key: it fetches one game's data
 * by id, then for each question shows a base picture and one of three variants (show, blur or
 * focus) and asks the player to pick the matching picture from three shuffled options. onCreate
 * loads the data and draws the first question, onKeyDown moves from the rule overlay into play and
 * sends each answer to onChoiceConfirmed, and the correct and wrong handlers wait one second
 * before continuing. The flags awaitingStart, canAnswer and gameOver are shared by all of these
 * and decide what a key press does. The game ends once all three questions are answered correctly.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class YSTY3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.ysty2_3_pic_fu)
    ImageView ysty23PicFu;

    @BindView(R.id.ysty2_3_pic_zhi)
    ImageView ysty23PicZhi;

    @BindView(R.id.ysty2_3_pic_fu1)
    ImageView ysty23PicFu1;

    @BindView(R.id.ysty2_3pic_2)
    ImageView ysty23pic2;

    @BindView(R.id.ysty2_3pic_2_pic)
    ImageView ysty23pic2Pic;

    @BindView(R.id.ysty2_3pic_2_pic_error)
    ImageView ysty23pic2PicError;

    @BindView(R.id.ysty2_3pic_2_pic_succ)
    ImageView ysty23pic2PicSucc;

    @BindView(R.id.ysty2_3pic_2_bi)
    ImageView ysty23pic2Bi;

    @BindView(R.id.ysty2_3pic_1)
    ImageView ysty23pic1;

    @BindView(R.id.ysty2_3pic_1_pic)
    ImageView ysty23pic1Pic;

    @BindView(R.id.ysty2_3pic_1_pic_error)
    ImageView ysty23pic1PicError;

    @BindView(R.id.ysty2_3pic_1_pic_succ)
    ImageView ysty23pic1PicSucc;

    @BindView(R.id.ysty2_3pic_1_bi)
    ImageView ysty23pic1Bi;

    @BindView(R.id.ysty2_3pic_3)
    ImageView ysty23pic3;

    @BindView(R.id.ysty2_3pic_3_pic)
    ImageView ysty23pic3Pic;

    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;

    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;

    @BindView(R.id.ysty2_3pic_3_bi)
    ImageView ysty23pic3Bi;


    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;

    @BindView(R.id.ysty3_4_tl)
    ImageView ysty3_4_tl;

    /**
     * Taken from ThreadLocalRandom.current() in onCreate and used only in showNextQuestion, which
     * runs on the main thread.
     */
    private ThreadLocalRandom random;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Stays null until the request succeeds; every URL prefix, image and voice used later is read
     * from it.
     */
    private GameListResponse2 quizData;
    private int maxRounds = 3;
    private int roundsPlayed = 0;
    /**
     * 1-based question number, so every images-list lookup subtracts one.
     */
    private int currentIndex = 3;
    /**
     * Option slot (1 to 3) that holds the right answer for the current question; showNextQuestion
     * sets it.
     */
    private int correctChoice = 1;
    private boolean gameOver = false;
    /**
     * True while the rule overlay is shown, so the centre key starts or resumes play instead of
     * answering.
     */
    private boolean awaitingStart = true;
    /**
     * Cleared when an answer is taken and set again only after the one-second feedback delay, so
     * only one answer is handled at a time.
     */
    private boolean canAnswer = true;
    private boolean firstPress = true;

    /**
     * Starts at 100 and drops by 5 per wrong answer, never below 60.
     */
    private int score = 100;

    /**
     * Question numbers still to be asked; each correct answer removes one through
     * showNextQuestion, so an empty list means the quiz is done.
     */
    private List<Integer> pendingIndexes = new ArrayList<Integer>();

    // 回答正确
    private void onCorrectAnswer(final ImageView answerImageView) {
        playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoiceCorrect());
        GlideUtils.loadGif(answerImageView, ServerUrls.successFocusGif);

        // Fades in the hidden main picture over one second, the same length as the delay before
        // moving on.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        ysty23PicZhi.startAnimation(animation);
        ysty23PicZhi.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Empty here means the question just answered was the last of the three.
                if (pendingIndexes.size() == 0) {
                    gameOver = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, quizData.getData().getHrefPrefix() + quizData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    // Clears the success animation so it does not stay on the slot during the next
                    // question.
                    answerImageView.setImageBitmap(null);
                    showNextQuestion();
                }
            }
        }, 1000);
    }

    // 回答错误
    private void onWrongAnswer(final ImageView answerImageView) {
        // With steps of 5 from 100 the score reaches exactly 60 after eight wrong answers; a ninth
        // leaves it at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(answerImageView, ServerUrls.lhptErrorFocusGif);
        playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the error animation and unlocks input, so the same question can be tried
                // again.
                answerImageView.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    private void showNextQuestion() {
        // 随机选个题目
        int randomValue = random.nextInt(0, pendingIndexes.size());
        currentIndex = pendingIndexes.get(randomValue);
        // remove(int) removes by position, not by value, so it drops exactly the entry just drawn.
        pendingIndexes.remove(randomValue);

        // 填充图片
        ysty23PicZhi.setVisibility(View.GONE);
        // The main picture is hidden just before and shown again only on a correct answer, with
        // the fade in onCorrectAnswer.
        GlideUtils.loadImage(ysty23PicZhi, quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getImage());
        GlideUtils.loadImage(ysty23PicFu1, quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getImage());
        // Picks the variant the player must match: 0 show, 1 blur, 2 focus; extra-list entry k is
        // treated as the answer for variant k.
        int type = random.nextInt(0, 3);
        String fu = "";
        if (type == 0) {
            fu = quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getImageShow();
        } else if (type == 1) {
            fu = quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getImageBlur();
        } else {
            fu = quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getImageFocus();
        }
        GlideUtils.loadImage(ysty23PicFu, fu);

        // Pool of extra-list indexes 0 to 2; drawing without replacement puts each one in exactly
        // one option slot.
        List<Integer> randomNum = new ArrayList<Integer>();
        randomNum.add(0);
        randomNum.add(1);
        randomNum.add(2);

        // Example: type 1, r1 2 gives v1 2 and pool [0,1]; r2 0 gives v2 0 and pool [1]; the last
        // entry 1 matches type, so correctChoice becomes 3.
        int r1 = random.nextInt(0, 3);
        int v1 = randomNum.get(r1);
        randomNum.remove(r1);
        if (type == v1) {
            correctChoice = 1;
        }

        GlideUtils.loadImage(ysty23pic1Pic, quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(v1).getImage());

        int r2 = random.nextInt(0, 2);
        int v2 = randomNum.get(r2);
        randomNum.remove(r2);
        if (type == v2) {
            correctChoice = 2;
        }
        GlideUtils.loadImage(ysty23pic2Pic, quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(v2).getImage());

        // Whatever is left in the pool goes to slot 3, so one of the three checks always matches
        // type and correctChoice is set every round.
        if (type == randomNum.get(0)) {
            correctChoice = 3;
        }
        GlideUtils.loadImage(ysty23pic3Pic, quizData.getData().getHrefPrefix() + quizData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(randomNum.get(0)).getImage());
    }

    private void onChoiceConfirmed() {
        // The answer is taken from whichever view has focus, not from the key event.
        View view = getWindow().getDecorView().findFocus();
        // Pressing on the rule button shows the rule overlay again; canAnswer stays false until
        // the next centre press leaves the overlay through onKeyDown.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            awaitingStart = true;
            GlideUtils.loadImage(sdwdj45Gz, quizData.getData().getHrefPrefix() + quizData.getData().getImages());
            playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoiceHome());
        } else {
            // Counts every answer attempt, right or wrong, after the first start.
            answerCount++;
            switch (view.getId()) {
                case R.id.ysty2_3pic_1_bi:
                    if (correctChoice == 1) {
                        onCorrectAnswer(ysty23pic1PicSucc);
                    } else {
                        onWrongAnswer(ysty23pic1PicError);
                    }
                    break;
                case R.id.ysty2_3pic_2_bi:
                    if (correctChoice == 2) {
                        onCorrectAnswer(ysty23pic2PicSucc);
                    } else {
                        onWrongAnswer(ysty23pic2PicError);
                    }
                    break;
                case R.id.ysty2_3pic_3_bi:
                    if (correctChoice == 3) {
                        onCorrectAnswer(ysty23pic3PicSucc);
                    } else {
                        onWrongAnswer(ysty23pic3PicError);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the act_ysty2_3 layout; the bound views must all exist in it.
        setContentView(R.layout.act_ysty2_3);
        ButterKnife.bind(this);

        // Sets up the question pool 1 to 3, then fetches the game data whose id comes from the
        // "bundle" extra of the starting intent.
        random = ThreadLocalRandom.current();

        pendingIndexes.add(1);
        pendingIndexes.add(2);
        pendingIndexes.add(3);

        Bundle bundleObj = getIntent().getBundleExtra("bundle");
        int id = bundleObj.getInt("id");

        // Asks the game-series endpoint for this game by id; the response is parsed into
        // GameListResponse2.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl);
        request.tag(this);
        request.params("id", id, new boolean[0]);

        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 starts the game; any other code shows the server's message and
                    // closes the screen.
                    if (response.body().getCode() == 200) {
                        quizData = response.body();

                        // Option 1 starts with the pen animation because the first centre press
                        // puts focus on it.
                        GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.xzgdspPenGif);
                        GlideUtils.loadImage(lhpt23Bj, quizData.getData().getHrefPrefix() + quizData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, quizData.getData().getHrefPrefix() + quizData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);

                        GlideUtils.loadImage(ysty3_4_tl, ServerUrls.xzgdsp34SampleImage);
                        GlideUtils.loadImage(ssbb2_3_age, quizData.getData().getHrefPrefix() + quizData.getData().getLogo());

                        // All three option frames share one frame image; the option pictures
                        // inside them are filled by showNextQuestion.
                        GlideUtils.loadImage(ysty23pic3, ServerUrls.xzgdsp23FocusImage);
                        GlideUtils.loadImage(ysty23pic1, ServerUrls.xzgdsp23FocusImage);
                        GlideUtils.loadImage(ysty23pic2, ServerUrls.xzgdsp23FocusImage);

                        // Plays the intro voice, then after 1.5 seconds the home voice, but only
                        // if the player is still on the rule overlay.
                        playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoice());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!awaitingStart) {
                                    return;
                                }
                                playMusic(quizData.getData().getHrefPrefix() + quizData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rule button swaps between its normal and focused image as focus
                        // moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });

                        // Each option shows the pen animation only while focused, which tells the
                        // player which option the centre key will choose.
                        ysty23pic1Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.xzgdspPenGif);
                                } else {
                                    ysty23pic1Bi.setImageBitmap(null);
                                }
                            }
                        });

                        ysty23pic2Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic2Bi, ServerUrls.xzgdspPenGif);
                                } else {
                                    ysty23pic2Bi.setImageBitmap(null);
                                }
                            }
                        });

                        ysty23pic3Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(ysty23pic3Bi, ServerUrls.xzgdspPenGif);
                                } else {
                                    ysty23pic3Bi.setImageBitmap(null);
                                }
                            }
                        });
                        // The first question is drawn only after quizData is set, since
                        // showNextQuestion reads it.
                        showNextQuestion();
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    // A null body and a request error each show a numbered error message and close
                    // the screen.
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

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key, centre included, is still passed to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the final result the next centre press closes the screen.
                if (gameOver) {
                    YSTY3_4Activity.this.finish();
                    break;
                }
                // Leaving the rule overlay moves focus to option 1, unlocks answering, hides the
                // overlay and stops the current voice.
                if (awaitingStart) {
                    ysty23pic1Bi.requestFocus();
                    // resetStartTime and the answer-count reset run only on the first start; going back
                    // from the rule overlay does not restart them.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    canAnswer = true;
                    awaitingStart = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // Hides any overlay image, then takes the answer only if no earlier answer is
                    // still waiting on its delay.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canAnswer) {
                        canAnswer = false;
                        onChoiceConfirmed();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
