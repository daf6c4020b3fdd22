/*
 * Runs a three-round picture game: the server sends a list of images, three are shuffled onto the
 * answer options, and each round one of three pictures is shown clear while the other two are
 * blurred. The player must press the option that matches the clear picture. Everything is driven
 * by the OK/centre key in onKeyDown, which moves through the intro state (ready), a locked or
 * unlocked answer state (canAnswer) and the end state (finished). The shared fields round, order
 * and imageItems tie showRound, which draws a round, to checkAnswer, which judges it. The wrong
 * and correct handlers unlock input after a 1 s feedback delay.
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

/**
 * 游戏：根据显示的清晰图片选出对应的选项，共三轮
 */

public class XHJ4_5Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;//背景
    /**
     * Option views 1–3 stand for positions 0–2 in checkAnswer and always show imageItems entries
     * 0–2.
     */
    @BindView(R.id.xhj2_3_xz1)
    ImageView xhj23Xz1;//选项1
    @BindView(R.id.xhj2_3_xz1_jt)
    ImageView xhj23Xz1Jt;//选项1上的指针动画
    @BindView(R.id.xhj2_3_pic1)
    ImageView xhj23Pic1;//第一张图片
    @BindView(R.id.xhj2_3_xz2)
    ImageView xhj23Xz2;//选项2
    @BindView(R.id.xhj2_3_xz2_jt)
    ImageView xhj23Xz2Jt;//选项2上的指针动画
    @BindView(R.id.xhj2_3_pic2)
    ImageView xhj23Pic2;//第二张图片
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;//游戏规则
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;//游戏标题
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;//游戏图
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;// 游戏结束，分数显示
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;//游戏错误显示
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;//游戏正确显示
    @BindView(R.id.xhj2_3_xz3)
    ImageView xhj23Xz3;//选项3
    @BindView(R.id.xhj2_3_x32_jt)
    ImageView xhj23X32Jt;//选项3上的指针动画
    @BindView(R.id.xhj2_3_pic3)
    ImageView xhj23Pic3;//第三张图片

    private int maxRounds = 3;
    private int count     = 0;
    /**
     * Current round, 1 to 3; it picks which picture is clear and which order entry is the answer.
     * It only goes up after a correct answer and is set back to 1 only on restart.
     */
    private int round     = 1;
    private int phase     = 1;

    /**
     * Set only after the third correct answer; the next OK press then closes the activity.
     */
    private boolean finished      = false;
    private boolean restartPending = false;
    /**
     * True while the intro/rule state is showing. The first OK press while it is true starts play,
     * and the delayed home voice only plays if it is still true.
     */
    private boolean ready         = true;
    /**
     * Input lock: cleared when an answer is sent out and set again by the result handlers 1 s
     * later, so presses during feedback are ignored.
     */
    private boolean canAnswer    = true;

    private GameListResponse2 gameData;
    /**
     * Shuffled copy of the server image list; option k shows entry k.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageItems;
    /**
     * A permutation of 0, 1, 2. For round r, entry r-1 is the imageItems index whose clear picture
     * is shown, so it is the correct answer.
     */
    private List<Integer> order;
    private ThreadLocalRandom random;

    /**
     * Starts at 100 and drops 5 per wrong answer, but never below 60.
     */
    private int score   = 100;
    private int tally   = 0;
    /**
     * Makes the answer counter and start time reset only on the first start after a load, not when
     * the player returns from the rule picture.
     */
    private boolean firstRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /** 读取游戏数据 */
    private void loadGameData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body or a code other than 200 ends the activity, after a toast
                        // with either a generic error or the server's own message.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();
                                // gameData must be assigned before this call, because showRound
                                // reads the image list and prefix from it.
                                showRound();
                                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());

                                /*选项上的动画*/
                                GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);

                                /*规则上的动画*/
                                GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.xhjRuleImage);

                                // After 1.5 s the home voice follows the intro voice, unless OK
                                // has already started play and ready is false.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ready) {
                                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500);
                               /* 对焦事件 */
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // The rule picture swaps between its focused and normal
                                        // images as D-pad focus moves.
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                        }
                                    }
                                });

                                /* 对焦事件 */
                                xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // The pointer overlay shows only on the focused option and
                                        // is cleared on blur, so at most one pointer is visible.
                                        if (hasFocus) {
                                            GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(xhj23X32Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23X32Jt.setImageBitmap(null);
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

                        // A failed request shows error toast 2 and closes the game.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }

                });

    }

    /**
     * Draws the pictures for the current round. Round 1 also builds and shuffles imageItems and
     * order; rounds 2 and 3 reuse them, so the options stay the same and only the clear picture
     * moves from pic1 to pic2 to pic3.
     */
    private void showRound() {
        if (round == 1) {
            imageItems = new ArrayList<>();
            order = new ArrayList<>();
            // Copying into a new list lets the shuffle leave the server list's order alone. At
            // least three images are needed, or get(2) below throws.
            for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                imageItems.add(gameData.getData().getImagesList().get(i));
            }

            order.add(0);
            order.add(1);
            order.add(2);

            Collections.shuffle(imageItems);
            // Example: order [2,0,1]. In round 1, pic1 shows the clear image of imageItems[2], so
            // option 3 is correct; pic2 and pic3 show blurred items 0 and 1.
            Collections.shuffle(order);
            GlideUtils.loadImage(xhj23Xz1, gameData.getData().getHrefPrefix() + imageItems.get(0).getImage());
            GlideUtils.loadImage(xhj23Xz2, gameData.getData().getHrefPrefix() + imageItems.get(1).getImage());
            GlideUtils.loadImage(xhj23Xz3, gameData.getData().getHrefPrefix() + imageItems.get(2).getImage());
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix() + imageItems.get(order.get(0)).getImageShow());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix() + imageItems.get(order.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix() + imageItems.get(order.get(2)).getImageBlur());
        } else if (round == 2) {
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix() + imageItems.get(order.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix() + imageItems.get(order.get(1)).getImageShow());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix() + imageItems.get(order.get(2)).getImageBlur());
        } else {
            GlideUtils.loadImage(xhj23Pic1, gameData.getData().getHrefPrefix() + imageItems.get(order.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, gameData.getData().getHrefPrefix() + imageItems.get(order.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, gameData.getData().getHrefPrefix() + imageItems.get(order.get(2)).getImageShow());
        }
    }

    /**
     * Acts on whichever view holds focus when OK is pressed while play is running.
     */
    private void dispatchFocus() {
        View current = this.getWindow().getDecorView().findFocus();
        switch (current.getId()) {
            // Pressing OK on the rule picture goes back to the intro state: the game image and
            // home voice return, and the next OK press starts play again.
            case R.id.sdwdj_4_5_gz_pic:
                ready = true;
                GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                break;
            case R.id.xhj2_3_xz1:
                checkAnswer(0);
                break;
            case R.id.xhj2_3_xz2:
                checkAnswer(1);
                break;
            case R.id.xhj2_3_xz3:
                checkAnswer(2);
                break;
        }
    }

    /**
     * Example: round 2 with order [2,0,1] gives correct = 0, so only position 0 (option 1) wins.
     * The answer counter counts every attempt, right or wrong.
     */
    private void checkAnswer(int position) {
        answerCount++;
        int correct = order.get(round - 1);
        // Items are compared by id, not by index.
        if (imageItems.get(correct).getId() == imageItems.get(position).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();

        }
    }

    /**
     * Shows success feedback and, after 1 s, either ends the game or moves to the next round.
     * canAnswer stays false during that second.
     */
    private void onCorrectAnswer() {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ,ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);
                // The third correct answer ends the game: the final score is reported, shown and
                // given the success voice.
                if (round == 3) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    round++;
                    showRound();
                }
            }
        },1000);

    }

    /**
     * Example: 100 falls by 5 per miss to 60 after eight misses and then stays at 60, because 60 >
     * 60 is false.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                // round is not changed, so the same clear picture stays up for another try.
                canAnswer = true;
            }
        },1000);
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre and enter keys are handled here; the finished, restartPending, ready and
        // canAnswer flags are checked in that order.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (finished) {
                    finish();
                } else if (restartPending) {
                    round = 1;
                    restartPending = false;
                    ready = true;
                    firstRun = true;
                    loadGameData();
                } else {
                    // The first OK press leaves the intro: focus goes to option 1, input is
                    // unlocked and the intro audio stops.
                    if (ready) {
                        xhj23Xz1.requestFocus();
                        if (firstRun) {
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        canAnswer = true;
                        ready = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // Later presses judge the focused view only when unlocked, and they lock
                        // input first so repeated presses count once.
                        if (canAnswer) {
                            canAnswer = false;
                            dispatchFocus();
                        }
                    }
                }
                break;
        }
        // Every key, including OK, is still passed to the superclass, so D-pad focus moves work as
        // usual.
        return super.onKeyDown(keyCode, event);
    }

}
