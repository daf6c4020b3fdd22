/*
 * Runs a timed picture-finding game driven by the centre and Enter keys. loadGameData fetches the
 * game by the intent's id, keeps the entries that have an image, shuffles them onto fifteen grid
 * cells and wires the focus arrows. onKeyDown routes each OK press by state: it starts or resumes
 * play, selects the focused cell through handleFocusedClick and onImageSelected, restarts after a
 * timeout, or closes after a win. nextRound picks three distinct target positions, shows them
 * above the grid and starts the countdown. Correct and wrong picks lock input for one second, and
 * clearing all three targets advances the round until the third round ends the game.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/*
 *
 * 音乐大挑战5、6岁: the 4_5 game with fifteen pictures and a 60 s timer per round. When the time
 * runs out the fail picture shows, 0 is sent and the next OK starts the game again.
 */

public class YLDTZ5_6Activity extends BaseGameActivity {
    /**
     * The fifteen grid cells yldtz4_5_img1 to img15 each come with a _jt view that holds the focus
     * arrow and a _succ view that receives the success or error animation. yldtz4_5_pic1 to pic3
     * show the round's three targets, each with its own _succ overlay. sdwdj_4_5_gz is the large
     * picture that shows the start, fail or win image and is cleared while playing.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.yldtz2_3_succ)
    ImageView yldtz23Succ;
    @BindView(R.id.yldtz4_5_img1_jt)
    ImageView yldtz45Img1Jt;
    @BindView(R.id.yldtz4_5_img2)
    ImageView yldtz45Img2;
    @BindView(R.id.yldtz4_5_img2_jt)
    ImageView yldtz45Img2Jt;
    @BindView(R.id.yldtz4_5_img3)
    ImageView yldtz45Img3;
    @BindView(R.id.yldtz4_5_img3_jt)
    ImageView yldtz45Img3Jt;
    @BindView(R.id.yldtz4_5_img1)
    ImageView yldtz45Img1;
    @BindView(R.id.yldtz4_5_img4)
    ImageView yldtz45Img4;
    @BindView(R.id.yldtz4_5_img4_jt)
    ImageView yldtz45Img4Jt;
    @BindView(R.id.yldtz4_5_img5)
    ImageView yldtz45Img5;
    @BindView(R.id.yldtz4_5_img5_jt)
    ImageView yldtz45Img5Jt;
    @BindView(R.id.yldtz4_5_img6)
    ImageView yldtz45Img6;
    @BindView(R.id.yldtz4_5_img6_jt)
    ImageView yldtz45Img6Jt;
    @BindView(R.id.yldtz4_5_img7)
    ImageView yldtz45Img7;
    @BindView(R.id.yldtz4_5_img7_jt)
    ImageView yldtz45Img7Jt;
    @BindView(R.id.yldtz4_5_img8)
    ImageView yldtz45Img8;
    @BindView(R.id.yldtz4_5_img8_jt)
    ImageView yldtz45Img8Jt;
    @BindView(R.id.yldtz4_5_img9)
    ImageView yldtz45Img9;
    @BindView(R.id.yldtz4_5_img9_jt)
    ImageView yldtz45Img9Jt;
    @BindView(R.id.yldtz4_5_img10_jt)
    ImageView yldtz45Img10Jt;
    @BindView(R.id.yldtz4_5_img10)
    ImageView yldtz45Img10;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.yldtz4_5_pic1)
    ImageView yldtz45Pic1;
    @BindView(R.id.yldtz4_5_pic2)
    ImageView yldtz45Pic2;
    @BindView(R.id.yldtz4_5_pic3)
    ImageView yldtz45Pic3;
    @BindView(R.id.yldtz4_5_pic1_succ)
    ImageView yldtz45Pic1Succ;
    @BindView(R.id.yldtz4_5_pic2_succ)
    ImageView yldtz45Pic2Succ;
    @BindView(R.id.yldtz4_5_pic3_succ)
    ImageView yldtz45Pic3Succ;
    @BindView(R.id.yldtz4_5_img7_succ)
    ImageView yldtz45Img7Succ;
    @BindView(R.id.yldtz4_5_img6_succ)
    ImageView yldtz45Img6Succ;
    @BindView(R.id.yldtz4_5_img9_succ)
    ImageView yldtz45Img9Succ;
    @BindView(R.id.yldtz4_5_img8_succ)
    ImageView yldtz45Img8Succ;
    @BindView(R.id.yldtz4_5_img1_succ)
    ImageView yldtz45Img1Succ;
    @BindView(R.id.yldtz4_5_img10_succ)
    ImageView yldtz45Img10Succ;
    @BindView(R.id.yldtz4_5_img3_succ)
    ImageView yldtz45Img3Succ;
    @BindView(R.id.yldtz4_5_img4_succ)
    ImageView yldtz45Img4Succ;
    @BindView(R.id.yldtz4_5_img5_succ)
    ImageView yldtz45Img5Succ;
    @BindView(R.id.yldtz4_5_img2_succ)
    ImageView yldtz45Img2Succ;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.yldtz4_5_img11)
    ImageView yldtz45Img11;
    @BindView(R.id.yldtz4_5_img11_jt)
    ImageView yldtz45Img11Jt;
    @BindView(R.id.yldtz4_5_img11_succ)
    ImageView yldtz45Img11Succ;
    @BindView(R.id.yldtz4_5_img12)
    ImageView yldtz45Img12;
    @BindView(R.id.yldtz4_5_img12_jt)
    ImageView yldtz45Img12Jt;
    @BindView(R.id.yldtz4_5_img12_succ)
    ImageView yldtz45Img12Succ;
    @BindView(R.id.yldtz4_5_img13)
    ImageView yldtz45Img13;
    @BindView(R.id.yldtz4_5_img13_jt)
    ImageView yldtz45Img13Jt;
    @BindView(R.id.yldtz4_5_img13_succ)
    ImageView yldtz45Img13Succ;
    @BindView(R.id.yldtz4_5_img14)
    ImageView yldtz45Img14;
    @BindView(R.id.yldtz4_5_img14_jt)
    ImageView yldtz45Img14Jt;
    @BindView(R.id.yldtz4_5_img14_succ)
    ImageView yldtz45Img14Succ;
    @BindView(R.id.yldtz4_5_img15)
    ImageView yldtz45Img15;
    @BindView(R.id.yldtz4_5_img15_jt)
    ImageView yldtz45Img15Jt;
    @BindView(R.id.yldtz4_5_img15_succ)
    ImageView yldtz45Img15Succ;
    /**
     * Receives the whole seconds left from the countdown's onTick.
     */
    @BindView(R.id.yldtz2_3_time)
    TextView yldtz23Time;

    /**
     * Whole server reply, stored in onSuccess; its data supplies the URL prefix and every picture
     * and voice path used afterwards.
     */
    private GameListResponse2 gameResponse;
    /**
     * Shuffled entries with a non-empty image. Entry i is drawn in imageViews.get(i), so a grid
     * position and a gameImages index are the same number.
     */
    private List<GameListResponse2.GameInfo.GameImage> gameImages;
    private int maxErrors = 3;
    private int errorCount = 0;
    /**
     * Round being played, from 1 to 3; the callback after the last target of round 3 ends the game
     * instead of advancing.
     */
    private int round = 1;
    private int startRound = 1;
    /**
     * Set only after the third round is cleared; onKeyDown checks it first, so any OK press then
     * closes the activity.
     */
    private boolean gameFinished = false;
    /**
     * Set when the timer expires; the next OK press reloads the game data and resets round and
     * score instead of selecting a cell.
     */
    private boolean restartPending = false;
    /**
     * True before the first start and after the rules button was chosen; in that state OK starts
     * or resumes play rather than selecting a cell.
     */
    private boolean waitingForStart = true;
    private CountDownTimer countDownTimer;
    /**
     * Cleared as an OK press is handled during play and set again by the one-second feedback
     * callbacks, so presses during an animation are dropped.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong pick until it reaches 60; passed to finishGame and shown
     * when the game is won.
     */
    private int score = 100;
    private int hintCount = 0;
    /**
     * Lets only the first start press after a load call nextRound; a press that resumes from the
     * rules screen keeps the current round and timer.
     */
    private boolean firstStart = true;

    /**
     * Fixed order of the fifteen grid cells, filled in loadGameData; handleFocusedClick uses the
     * same 0-based positions.
     */
    private List<ImageView> imageViews;
    private ThreadLocalRandom random;
    /**
     * Whether each of this round's targets has been picked; nextRound clears all three.
     */
    private boolean found1 = false;
    private boolean found2 = false;
    private boolean found3 = false;
    /**
     * Positions in gameImages chosen as this round's targets; nextRound keeps the three values
     * different.
     */
    private int target1Index = 0;
    private int target2Index = 0;
    private int target3Index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yldtz5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // Nothing playable exists until the request in loadGameData succeeds; until then
        // gameResponse, gameImages and imageViews are null.
        loadGameData();

    }

    //数据加载
    private void loadGameData() {
        // The request is tagged with the activity. The id is the int "id" inside the intent's
        // "bundle" extra, which must be present.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this);
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        // A reply code other than 200, a missing body and onError each show a message and close
        // the activity; only a 200 reply sets up the game.
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameResponse = response.body();
                        // This runs again on every restart, so both lists are rebuilt, the
                        // pictures are reshuffled and every focus listener is set again, replacing
                        // the previous one.
                        gameImages = new ArrayList<>();
                        imageViews = new ArrayList<>();
                        imageViews.add(yldtz45Img1);
                        imageViews.add(yldtz45Img2);
                        imageViews.add(yldtz45Img3);
                        imageViews.add(yldtz45Img4);
                        imageViews.add(yldtz45Img5);
                        imageViews.add(yldtz45Img6);
                        imageViews.add(yldtz45Img7);
                        imageViews.add(yldtz45Img8);
                        imageViews.add(yldtz45Img9);
                        imageViews.add(yldtz45Img10);
                        imageViews.add(yldtz45Img11);
                        imageViews.add(yldtz45Img12);
                        imageViews.add(yldtz45Img13);
                        imageViews.add(yldtz45Img14);
                        imageViews.add(yldtz45Img15);
                        // Entries with an empty image are left out, so the grid may hold fewer
                        // pictures than the reply; for example, 16 returned with one empty gives
                        // 15.
                        for (int i = 0; i < gameResponse.getData().getImagesList().size(); i++) {
                            if (!TextUtils.isEmpty(gameResponse.getData().getImagesList().get(i).getImage())) {
                                gameImages.add(gameResponse.getData().getImagesList().get(i));
                            }
                        }
                        // The shuffle happens once per load. Later rounds reuse the same grid
                        // order and only pick new targets.
                        Collections.shuffle(gameImages);
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                        GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());
                        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());
                        // The arrow under cell 1 is drawn up front because the first start press
                        // moves focus there.
                        GlideUtils.loadImage(yldtz45Img1Jt, ServerUrls.yldtzFocusImage);
                        // 延迟1.5秒
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 检查游戏是否已经开始
                                if (!waitingForStart) {
                                    return;
                                }
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rules button swaps between a focused and a normal picture as focus
                        // enters and leaves it.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                }
                            }
                        });
                        // Each grid cell shows the shared focus arrow in its _jt view while
                        // focused and clears it when focus leaves. The fifteen listeners below
                        // differ only in the views they use.
                        yldtz45Img1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img1Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img2Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img3Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img4Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img5Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img5Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img6Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img6Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img7Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img7Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img8Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img8Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img9Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img9Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img10Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img10Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img11Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img11Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img12Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img12Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img13Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img13Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img14Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img14Jt.setImageBitmap(null);
                                }
                            }
                        });
                        yldtz45Img15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz45Img15Jt, ServerUrls.yldtzFocusImage);
                                } else {
                                    yldtz45Img15Jt.setImageBitmap(null);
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
                // The base handler runs first, then a message is shown and the activity closes, as
                // for the failures in onSuccess.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Starts a round: it clears the three top success overlays, picks three distinct target
     * positions, redraws every cell and restarts the timer. Redrawing also brings back cells
     * hidden after earlier correct picks.
     */
    private void nextRound() {
        found1 = false;
        found2 = false;
        found3 = false;
        yldtz45Pic1Succ.setImageBitmap(null);
        yldtz45Pic2Succ.setImageBitmap(null);
        yldtz45Pic3Succ.setImageBitmap(null);

        // nextInt(0, n) gives 0 to n-1. The do-while loops draw again until the index differs from
        // those already taken; for example, target1Index 4 and a first draw of 4 for target2Index
        // forces another draw. gameImages needs at least three entries for the loops to end.
        target1Index = random.nextInt(0, gameImages.size());
        do {
            target2Index = random.nextInt(0, gameImages.size());
        } while (target2Index == target1Index);

        do {
            target3Index = random.nextInt(0, gameImages.size());
        } while (target3Index == target1Index || target3Index == target2Index);

        // The loop covers gameImages.size() cells, so gameImages must not hold more than fifteen
        // entries; cells past its size are left untouched.
        for (int i = 0; i < gameImages.size(); i++) {
            imageViews.get(i).setVisibility(View.VISIBLE);
            GlideUtils.loadImage(imageViews.get(i), gameResponse.getData().getHrefPrefix() + gameImages.get(i).getImage());
        }

        // Targets are positions in the same list the grid shows, so each top picture always
        // matches the cell at that position.
        GlideUtils.loadImage(yldtz45Pic1, gameResponse.getData().getHrefPrefix() + gameImages.get(target1Index).getImage());
        GlideUtils.loadImage(yldtz45Pic2, gameResponse.getData().getHrefPrefix() + gameImages.get(target2Index).getImage());
        GlideUtils.loadImage(yldtz45Pic3, gameResponse.getData().getHrefPrefix() + gameImages.get(target3Index).getImage());
        startCountdown();
    }

    /**
     * Cancelling any running timer first keeps two countdowns from ticking at once. The new one
     * runs 60000 ms with one tick per second.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59.
                yldtz23Time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The next OK press starts the game again.
                restartPending = true;
                finishGame(0);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceFail());
                // The fail image goes into the large view. inputEnabled is left as it is, because
                // onKeyDown checks restartPending before it reaches cell selection.
                GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * Only the centre and Enter keys are handled. The branches are checked in the order finished,
     * restart pending, waiting to start, then playing, so the earlier state wins when flags
     * overlap. Every key, handled or not, still reaches super.onKeyDown.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: // 中间键
            case KeyEvent.KEYCODE_ENTER:
                if (gameFinished) {
                    finish();
                } else if (restartPending) {         // 再玩一次
                    // These resets come before the reload. waitingForStart and firstStart then
                    // make the first OK press after it start a fresh round one, and nextRound
                    // clears the found flags.
                    round = 1;
                    score = 100;
                    restartPending = false;
                    waitingForStart = true;
                    firstStart = true;
                    loadGameData();
                } else if (waitingForStart) {
                    // Focus goes to cell 1 every time play starts or resumes.
                    yldtz45Img1.requestFocus();
                    // After the rules screen firstStart is false, so resuming keeps the current
                    // targets and the running countdown instead of starting a new round.
                    if (firstStart) {
                        firstStart = false;
                        // answerCount is raised by onImageSelected for every cell selection, so it
                        // is zeroed here together with resetStartTime before round one.
                        answerCount = 0;
                        resetStartTime();
                        nextRound();
                    }
                    // Re-enabling input here also releases the lock taken when the rules button
                    // was pressed, which no feedback callback releases.
                    inputEnabled = true;
                    waitingForStart = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // During play every OK press clears the large picture first, even when the
                    // press is then ignored.
                    sdwdj45Gz.setImageBitmap(null);
                    if (!inputEnabled) break;
                    // The lock is taken before handling. It is released by the one-second
                    // callbacks in playErrorFeedback and playCorrectFeedback, or by the start
                    // branch above.
                    inputEnabled = false;
                    handleFocusedClick();
                }
                break;
            default:

                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the focused view to a grid position. The rules button instead returns to the start
     * state: waitingForStart is set and the start picture and home voice come back, so the next OK
     * resumes through the waitingForStart branch. The countdown is not cancelled here, so it keeps
     * running while the rules show.
     */
    private void handleFocusedClick() {
        View v = getWindow().getDecorView().findFocus();
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            waitingForStart = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }
        // Each cell id maps to its 0-based position in imageViews order, passed with the cell's
        // _succ overlay and the cell itself; for example, yldtz4_5_img7 gives position 6.
        switch (v.getId()) {
            case R.id.yldtz4_5_img1:
                onImageSelected(0, yldtz45Img1Succ, yldtz45Img1);
                break;
            case R.id.yldtz4_5_img2:
                onImageSelected(1, yldtz45Img2Succ, yldtz45Img2);
                break;
            case R.id.yldtz4_5_img3:
                onImageSelected(2, yldtz45Img3Succ, yldtz45Img3);
                break;
            case R.id.yldtz4_5_img4:
                onImageSelected(3, yldtz45Img4Succ, yldtz45Img4);
                break;
            case R.id.yldtz4_5_img5:
                onImageSelected(4, yldtz45Img5Succ, yldtz45Img5);
                break;
            case R.id.yldtz4_5_img6:
                onImageSelected(5, yldtz45Img6Succ, yldtz45Img6);
                break;
            case R.id.yldtz4_5_img7:
                onImageSelected(6, yldtz45Img7Succ, yldtz45Img7);
                break;
            case R.id.yldtz4_5_img8:
                onImageSelected(7, yldtz45Img8Succ, yldtz45Img8);
                break;
            case R.id.yldtz4_5_img9:
                onImageSelected(8, yldtz45Img9Succ, yldtz45Img9);
                break;
            case R.id.yldtz4_5_img10:
                onImageSelected(9, yldtz45Img10Succ, yldtz45Img10);
                break;
            case R.id.yldtz4_5_img11:
                onImageSelected(10, yldtz45Img11Succ, yldtz45Img11);
                break;
            case R.id.yldtz4_5_img12:
                onImageSelected(11, yldtz45Img12Succ, yldtz45Img12);
                break;
            case R.id.yldtz4_5_img13:
                onImageSelected(12, yldtz45Img13Succ, yldtz45Img13);
                break;
            case R.id.yldtz4_5_img14:
                onImageSelected(13, yldtz45Img14Succ, yldtz45Img14);
                break;
            case R.id.yldtz4_5_img15:
                onImageSelected(14, yldtz45Img15Succ, yldtz45Img15);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views or calling finishGame after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts every selection, then compares the picked entry's id with each unfound target's id in
     * the order 1, 2, 3. The first match marks that target and plays success; with no match the
     * pick is wrong. For example, with targets at 2, 9 and 11, picking position 9 while found2 is
     * false sets found2 and animates the second top picture. Because ids are compared rather than
     * positions, either of two entries sharing an id counts for that target.
     */
    private void onImageSelected(int index, ImageView successImage, ImageView selectedImage) {
        answerCount++;
        if (gameImages.get(index).getId() == gameImages.get(target1Index).getId() && !found1) {
            found1 = true;
            playCorrectFeedback(yldtz45Pic1Succ, successImage, selectedImage);

        } else if (gameImages.get(index).getId() == gameImages.get(target2Index).getId() && !found2) {
            found2 = true;
            playCorrectFeedback(yldtz45Pic2Succ, successImage, selectedImage);


        } else if (gameImages.get(index).getId() == gameImages.get(target3Index).getId() && !found3) {
            found3 = true;
            playCorrectFeedback(yldtz45Pic3Succ, successImage, selectedImage);

        } else {
            // A cell whose target was already found would also land here, but that cell is hidden
            // one second after it was picked.
            playErrorFeedback(successImage);
        }

    }

    private void playErrorFeedback(ImageView image) {
        // 减少分数
        if (score > 60) {
            score -= 5;
        }

        // The error animation goes into the picked cell's _succ overlay and is cleared, together
        // with the input lock, after one second.
        GlideUtils.loadGif(image, ServerUrls.errorGif);
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        image.setImageBitmap(null);
                        inputEnabled = true;
                    }
                }, 1000);
    }

    /**
     * The caller sets the found flag before calling, so the all-found check sees the pick just
     * made. The timer is cancelled and nulled at once so that onFinish cannot fire during the
     * one-second delay and report a failure. The top picture keeps its animation until nextRound
     * clears it; the cell's animation is removed after the delay.
     */
    private void playCorrectFeedback(ImageView correctImage, ImageView successImage, ImageView selectedImage) {

        // 停止倒计时: the round's timer stops when its third picture is found

        if (found1 && found2 && found3 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
        GlideUtils.loadGif(correctImage, ServerUrls.successGif);
        GlideUtils.loadGif(successImage, ServerUrls.successGif);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        successImage.setImageBitmap(null);
                        // A full round either ends the game on round 3 or moves to the next round,
                        // which shows all cells again and restarts the timer. A partial round
                        // hides the picked cell so it cannot be chosen twice.
                        if (found1 && found2 && found3) {
                            // Three rounds of three targets each, nine correct picks in all, win
                            // the game.
                            if (round == 3) {
                                gameFinished = true;
                                finishGame(score);
                                GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                                lhpt23Tv.setText("" + score);
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                                // Returning skips the re-enable below, so input stays locked;
                                // onKeyDown checks gameFinished first, so the next OK press still
                                // closes the activity.
                                return;
                            } else {
                                round++;
                                nextRound();
                            }
                        } else {
                            selectedImage.setVisibility(View.GONE);
                        }

                        inputEnabled = true;

                    }
                }, 1000);
    }
}
