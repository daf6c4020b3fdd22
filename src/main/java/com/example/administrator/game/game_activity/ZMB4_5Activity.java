/*
 * Runs a four-round matching game driven by the remote's centre key: a target picture is shown and
 * the player must press the tile, among four, that holds the same picture. loadData fetches the
 * game's images and voices by id and shows the rules. The first centre press calls showRound,
 * which lays out the answer and three distractors and starts a 15-second countdown. checkAnswer
 * routes each press to onCorrect or onWrong, which share round, score, focusSlot and the flag
 * fields with onKeyDown. A fourth correct answer wins with the current score; a timeout scores 0
 * and the next press restarts.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

public class ZMB4_5Activity extends BaseGameActivity {

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.zmb2_3_jiantou)
    ImageView zmb23Jiantou;
    @BindView(R.id.zmb2_3_pic)
    ImageView zmb23Pic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.zmb2_3_1)
    ImageView zmb231;
    @BindView(R.id.zmb_3_1_pic)
    ImageView zmb31Pic;
    @BindView(R.id.zmb2_3_2)
    ImageView zmb232;
    @BindView(R.id.zmb_3_2_pic)
    ImageView zmb32Pic;
    @BindView(R.id.zmb2_3_3)
    ImageView zmb233;
    @BindView(R.id.zmb_3_3_pic)
    ImageView zmb33Pic;
    @BindView(R.id.zmb2_3_4)
    ImageView zmb234;
    @BindView(R.id.zmb_3_4_pic)
    ImageView zmb34Pic;

    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_pic_yanhua)
    ImageView ysty23pic3PicYanhua;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Current round's countdown. Each showRound replaces it, and it is cancelled on a correct
     * answer and in onDestroy so its onFinish cannot fire once the round is over.
     */
    private CountDownTimer countDownTimer;
    /**
     * Round number, 1 to 4. onCorrect advances it, and a correct answer while it is 4 wins the
     * game.
     */
    private int round = 1;
    /**
     * Tile (1 to 4) holding the correct picture this round. The tile focus listeners and
     * checkAnswer both read it, so showRound sets it before registering them.
     */
    private int focusSlot = 1;
    /**
     * Set once round 4 is answered correctly; the next centre press then closes the activity.
     */
    private boolean won = false;
    /**
     * Set when the countdown runs out; the next centre press resets round, score and flags and
     * reloads the game.
     */
    private boolean timedOut = false;
    /**
     * True while the rule screen is showing, so the next centre press hides it instead of
     * answering. It also stops the delayed home voice in loadData from playing once play has
     * begun.
     */
    private boolean startPending = true;
    /**
     * Makes only the first departure from the rule screen call showRound; later returns to the
     * rules just hide them again.
     */
    private boolean firstRound = true;
    /**
     * Gate against repeated presses: cleared before each answer check and set again after the
     * feedback delay, when a new round starts, or when leaving the rule screen.
     */
    private boolean canAnswer = true;
    private ThreadLocalRandom random;
    private GameListResponse2 zmbData;
    /**
     * Starts at 100 and loses 5 per wrong answer down to a floor of 60; passed to finishGame on a
     * win.
     */
    private int score = 100;
    /**
     * Index into the images list for the answer. blurIndex1 to blurIndex3 are three distinct other
     * indices that fill the remaining tiles in tile order.
     */
    private int correctIndex = 0;
    private int blurIndex1 = 0;
    private int blurIndex2 = 0;
    private int blurIndex3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zmb4_5);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        // random must be ready before showRound runs; play itself only begins on the first centre
        // press after the fetch succeeds.
        loadData();
    }

    /**
     * Fetched on the first tick and reused, so each tick only changes the target picture's left
     * margin.
     */
    ConstraintLayout.LayoutParams layoutParams;
    /**
     * Reads the game id from the launching intent's "bundle" extra and posts it to the game URL,
     * tagged with this activity. On code 200 it stores the response in zmbData, which every later
     * method reads. Any other code, an empty body or a network error shows a toast and closes the
     * activity.
     */
    private void loadData(){
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        PostRequest postRequest = OkGo.post(ServerUrls.gameSeriesGetGameUrl);
        postRequest.tag(this);
        postRequest.params("id", id, new boolean[0]);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        zmbData = response.body();
                        // The overlay starts with the intro image; the same view later shows the
                        // win and timeout images.
                        GlideUtils.loadImage(sdwdj45Gz, zmbData.getData().getHrefPrefix() + zmbData.getData().getImages());
                        GlideUtils.loadImage(lhpt23Bj, zmbData.getData().getHrefPrefix() + zmbData.getData().getBgImages());

                        //加载规则图片
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleImage);
                        //规则框内图标，加载动画
                        GlideUtils.loadImage(zmb23Jiantou, ServerUrls.zmbArrowsGif);
                        GlideUtils.loadImage(ssbb23Age, zmbData.getData().getHrefPrefix() + zmbData.getData().getLogo());

                        // Plays the intro voice now and the home voice 1.5 s later, but the second
                        // only if the player is still on the rule screen.
                        playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoice());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!startPending)return;
                                playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceHome());
                            }
                        },1500);

                        // The rule button swaps between its focused and normal images as focus
                        // moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                GlideUtils.loadImage(hasFocus ? sdwdj45GzPic:sdwdj45GzPic,
                                        hasFocus ?ServerUrls.zmbRuleFocusImage:ServerUrls.zmbRuleImage);
                            }
                        });
                    }else {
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

    //加载轮次
    private void showRound(){
        // Picks the answer uniformly from the images list (nextInt's upper bound is exclusive) and
        // shows it as the target. The list must be non-empty or nextInt throws.
        correctIndex = random.nextInt(0,zmbData.getData().getImagesList().size());
        GlideUtils.loadImage(zmb23Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImage());

        // Each distractor starts equal to the answer so its loop runs at least once, then redraws
        // until it differs from the answer and from earlier distractors. The list needs at least
        // four entries for these loops to end. Example: size 5 and correct 2 could give 0, 4, 1.
        blurIndex1 = correctIndex;
        blurIndex2 = correctIndex;
        blurIndex3 = correctIndex;
        while (blurIndex1 == correctIndex) {
            blurIndex1 = random.nextInt(0,zmbData.getData().getImagesList().size());
        }
        while (blurIndex2 == correctIndex || blurIndex2 == blurIndex1) {
            blurIndex2 = random.nextInt(0,zmbData.getData().getImagesList().size());
        }
        while (blurIndex3 == correctIndex || blurIndex3 == blurIndex1 || blurIndex3 == blurIndex2) {
            blurIndex3 = random.nextInt(0,zmbData.getData().getImagesList().size());
        }

        //加载锁住的图片（图片下标从1开始）
        focusSlot = random.nextInt(1, 5);
        // nextInt(1, 5) above gives a tile from 1 to 4. Tile 1 is focused at the end of this
        // method, so it gets the focus frame now.
        GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);

        // The answer goes in tile focusSlot, and blurIndex1, 2 and 3 fill the other tiles left to
        // right. Tile 1 gets the sharp image because it starts focused; the others get the blurred
        // one. Example: focusSlot 3 gives tiles blur1, blur2, correct, blur3.
        if (focusSlot == 1) {
            GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
        } else if (focusSlot == 2) {
            GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
        } else if (focusSlot == 3) {
            GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
        } else {
            GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
        }

        // 获得焦点时显示焦点框和清晰图, 失去焦点时显示模糊图并清除焦点框
        zmb231.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each tile listener repeats the layout table above for its own tile. On focus it
                // shows the frame and the sharp image; on losing focus it shows the blurred image
                // and clears the frame. The listeners read focusSlot and the indices at event time
                // and are re-registered each round, so they follow the new layout.
                if (hasFocus) {
                    GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageFocus());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
                    }
                } else {
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageBlur());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb31Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageBlur());
                    }
                    // Clearing the frame leaves only the focused tile framed.
                    zmb231.setImageBitmap(null);
                }
            }
        });

        // Tile 2 holds blurIndex1 when the answer is in tile 1, the answer when focusSlot is 2,
        // and otherwise blurIndex2.
        zmb232.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(zmb232, ServerUrls.zmbFocusImage);
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageFocus());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageFocus());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageFocus());
                    }
                } else {
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex1).getImageBlur());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb32Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
                    }
                    zmb232.setImageBitmap(null);
                }
            }
        });

        // Tile 3 holds blurIndex2 when the answer is in tile 1 or 2, the answer when focusSlot is
        // 3, and otherwise blurIndex3.
        zmb233.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(zmb233, ServerUrls.zmbFocusImage);
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageFocus());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageFocus());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageFocus());
                    }
                } else {
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex2).getImageBlur());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb33Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
                    }
                    zmb233.setImageBitmap(null);
                }
            }
        });

        // Tile 4 holds the answer only when focusSlot is 4, and otherwise blurIndex3.
        zmb234.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(zmb234, ServerUrls.zmbFocusImage);
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageFocus());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageFocus());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageFocus());
                    }
                } else {
                    if (focusSlot == 1) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
                    } else if (focusSlot == 2) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
                    } else if (focusSlot == 3) {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(blurIndex3).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb34Pic, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesList().get(correctIndex).getImageBlur());
                    }
                    zmb234.setImageBitmap(null);
                }
            }
        });

        // 设置第一张图为 focus, 并将剩余时间设置为 15s
        zmb231.requestFocus();
        if (countDownTimer != null) {
            // 设置剩余时间前, 要移除旧的计时器
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A 15-second round ticking once a second. Each tick moves the target picture right by 40
        // dp per whole second elapsed. The cast binds before the division, so the expression is
        // (int)aLong then /1000. Example: 9,500 ms left gives 9, so the margin is 30 + (15 - 9) *
        // 40 = 270 dp.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long aLong) {
                long seconds = aLong / 500;
                if (layoutParams == null) {
                    layoutParams = (ConstraintLayout.LayoutParams) zmb23Pic.getLayoutParams();
                }
                layoutParams.leftMargin = ScreenUtils.dpToPxInt((30 + (15 - (int)aLong/1000)*40));
                zmb23Pic.setLayoutParams(layoutParams);
            }

            @Override
            public void onFinish() {
                // Set before finishGame so the next centre press takes the restart branch in
                // onKeyDown.
                timedOut = true;
                // Reports a score of 0, then plays the fail voice and shows the timeout image in
                // the overlay.
                finishGame(0);
                playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesCurrent());
            }
        }.start();

    }

    //验证封装
    private void checkAnswer(){
        // The answer is decided by whichever view holds focus when the centre key is pressed.
        View focused = getWindow().getDecorView().findFocus();

        // Pressing on the rule button goes back to the rule screen and replays the home voice
        // while the countdown keeps running. The next press takes the startPending branch of
        // onKeyDown, which re-enables answering.
        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            startPending = true;
            GlideUtils.loadImage(sdwdj45Gz,zmbData.getData().getHrefPrefix() + zmbData.getData().getImages());
            playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceHome());
        }else {
            // answerCount is declared outside this file. It counts every tile press, right or
            // wrong, and is zeroed when play starts.
            answerCount++;
            // A tile is right only if its number equals focusSlot; for example, focusSlot 3 and a
            // press on tile 2 calls onWrong.
            switch (focused.getId()) {
                case R.id.zmb2_3_1:
                    if (focusSlot == 1) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;

                case R.id.zmb2_3_2:
                    if (focusSlot == 2) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;

                case R.id.zmb2_3_3:
                    if (focusSlot == 3) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;

                case R.id.zmb2_3_4:
                    if (focusSlot == 4) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;
            }
        }
    }

    /**
     * Stops the countdown so it cannot time out during the two-second celebration. It then shows
     * the success GIF for 1 s and fireworks for 1 s before winning in round 4 or starting the next
     * round. canAnswer stays false throughout, so presses during the animation are ignored.
     */
    private void onCorrect() {
        // 停止计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceCorrect());
        GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.successFocusGif);

        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000);

        //后续步骤
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);
                GlideUtils.loadGif(ysty23pic3PicYanhua, ServerUrls.lhptFireworksGif);
                //第四轮结束则通关, 否则进入下一轮
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ysty23pic3PicYanhua.setImageBitmap(null);
                        // The fourth correct answer ends the game; the final score goes to
                        // finishGame and is shown in the text view.
                        if (round == 4) {
                            won = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, zmbData.getData().getHrefPrefix() + zmbData.getData().getImagesFocus());
                            lhpt23Tv.setText(score + "");
                            playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceSuccess());
                        } else {
                            // Re-enables answering and builds the next round; showRound starts a
                            // fresh 15 s timer.
                            canAnswer = true;
                            round++;
                            showRound();
                        }
                    }
                },1000);
            }
        }, 1000);
    }

    /**
     * The countdown keeps running through a wrong answer. The score drops 5 only while it is above
     * 60, so it falls from 100 to its floor of 60 after eight wrong answers and stays there.
     * Answering is re-enabled after the 1 s error GIF.
     */
    private void onWrong(){
        if (score > 60) score -= 5;
        GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);
        playMusic(zmbData.getData().getHrefPrefix() + zmbData.getData().getVoiceError());
        //后面步骤
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * Only the centre key is handled here; ENTER and every other key go straight to the
     * superclass, which every path reaches. The checks run in priority order: won, then timed out,
     * then rule screen, then answering.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // 如果已赢, 则确认键终止本关
                    if (won) {
                        finish();
                        break;
                    }

                    // 如果超时, 则确认键重新开始本关
                    if (timedOut) {
                        // Resets to a fresh game and fetches again. loadData shows the rules
                        // again, and the next press starts round 1 through the startPending
                        // branch.
                        timedOut = false;
                        firstRound = true;
                        startPending = true;
                        round = 1;
                        score = 100;
                        loadData();
                        break;
                    }
                    // 等待开始
                    if (startPending) {
                        zmb231.requestFocus();//正常第一个图片要获得焦点
                        // 第一轮, 开始时为每张图片生成随机数
                        if (firstRound) {
                            // 重置尝试次数
                            answerCount = 0;
                            resetStartTime();
                            // 标记第一轮开始
                            firstRound = false;
                            // Only the first start builds a round; returning from the rules
                            // mid-game just hides them and keeps the current round and timer.
                            showRound();
                        }

                        // 标记验证有答案
                        canAnswer = true;

                        // 隐藏说明并停止语音
                        startPending = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // mediaPlayer comes from the base activity; stopping it cuts off the rule
                        // voice when play starts.
                        mediaPlayer.stop();
                        break;
                    }
                    // 进行中, 且有答案
                    sdwdj45Gz.setImageBitmap(null);
                    // Presses while canAnswer is false, during the feedback delay or the
                    // celebration, are ignored, but the overlay is still cleared.
                    if (canAnswer) {
                        // 标记验证没有答案
                        canAnswer = false;
                        //验证答案
                        checkAnswer();
                    }
                    break;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps onFinish from running on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
