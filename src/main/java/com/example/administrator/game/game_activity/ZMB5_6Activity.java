/*
 * A timed picture-matching game round loop: it fetches one game's configuration from the server,
 * shows an intro page, then runs five rounds. Each round shows a target picture and a row of five
 * option slots, one of which holds the target's matching picture. The D-pad centre key drives
 * everything through the flags finished, timedOut, homeVoiceEnabled and inputEnabled, checked in
 * that order in onKeyDown. A correct pick plays feedback and moves to the next round, a wrong pick
 * costs points, and a 15-second countdown per round ends the game at zero if it runs out.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

public class ZMB5_6Activity extends BaseGameActivity {
    /**
     * Counts rounds from 1; it is raised only after a correct answer, and a correct answer in
     * round 5 ends the game.
     */
    private int round=1;
    private GameListResponse2 gameData;
    /**
     * Always 1 to 5 after showRound; the options before this slot shift one place left so the
     * target can sit here.
     */
    private int answerIndex = 1; // 正确题目的选项索引
    /**
     * Set only after the fifth correct answer; the next centre press then closes the activity.
     */
    private boolean finished = false;
    /**
     * Set by the countdown's onFinish; the next centre press resets the score and round and
     * reloads the game.
     */
    private boolean timedOut = false;
    /**
     * Also gates the delayed instruction voice, and is set again when the rule button is chosen
     * mid-game.
     */
    private boolean homeVoiceEnabled = true; // 处于说明页面
    private boolean firstRound = true; // 是否首次开始游戏
    /**
     * Cleared before each answer is checked and set again only after the feedback delay, so
     * repeated presses during feedback are ignored.
     */
    private boolean inputEnabled = true; // 是否接受确认键作答
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60, so it never ends below 60.
     */
    private int score = 100;
    private int targetIndex = 0; // 显示的目标题目
    /**
     * secondIndex to fifthIndex are four indices into the image list, distinct from each other and
     * from targetIndex; which slot each fills depends on answerIndex.
     */
    private int secondIndex = 0; // 其它选项
    private int thirdIndex = 0; // 其它选项
    private int fourthIndex = 0; // 其它选项
    private int fifthIndex = 0; // 其它选项
    /**
     * At most one timer runs at a time: showRound cancels the old one before starting a new one,
     * and a correct answer and onDestroy also cancel it.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Cached from zmb23Pic on the first tick and reused in every later round to move that picture.
     */
    ConstraintLayout.LayoutParams layoutParams;

    @BindView(R.id.lhpt2_3_bj)ImageView lhpt23Bj;
    @BindView(R.id.zmb2_3_pic)ImageView zmb23Pic;
    @BindView(R.id.lhpt2_3_tv)TextView lhpt23Tv;
    @BindView(R.id.ssbb2_3_age)ImageView ssbb23Age;
    @BindView(R.id.zmb2_3_jiantou)ImageView zmb23Jiantou;
    @BindView(R.id.ysty2_3pic_3_pic_succ)ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_pic_yanhua)ImageView ysty23pic3PicYanhua;
    /**
     * The five focusable option frames; checkAnswer maps their ids zmb2_3_1 to zmb2_3_5 to slots 1
     * to 5, and zmb31Pic to zmb35Pic are the pictures inside them.
     */
    @BindView(R.id.zmb2_3_1)ImageView zmb231;
    @BindView(R.id.zmb2_3_2)ImageView zmb232;
    @BindView(R.id.zmb2_3_3)ImageView zmb233;
    @BindView(R.id.zmb2_3_4)ImageView zmb234;
    @BindView(R.id.zmb2_3_5)ImageView zmb235;
    @BindView(R.id.ysty2_3pic_3_pic_error)ImageView ysty23pic3PicError;
    @BindView(R.id.zmb_3_1_pic)ImageView zmb31Pic;
    @BindView(R.id.zmb_3_2_pic)ImageView zmb32Pic;
    @BindView(R.id.zmb_3_3_pic)ImageView zmb33Pic;
    @BindView(R.id.zmb_3_4_pic)ImageView zmb34Pic;
    @BindView(R.id.zmb_3_5_pic)ImageView zmb35Pic;
    /**
     * sdwdj45Gz is the full-screen overlay for the rules, time-out and result images; sdwdj45GzPic
     * is the rule button that brings the rules back.
     */
    @BindView(R.id.sdwdj_4_5_gz)ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)ImageView sdwdj45GzPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zmb5_6);
        // Binding must happen before loadGameData, since the network callback loads images into
        // the bound views.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();    // 生成随机数
        loadGameData();
    }

    private void loadGameData() {
        // The request is tagged with this activity, so OkGo can match or cancel it by tag.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The game id comes from the int "id" inside the intent's "bundle" extra.
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // 200 : success
                if (response.body() != null) {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and closes the screen.
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        // Every server image and voice path is relative and gets the hrefPrefix
                        // from the same response prepended.
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.RULE_BUTTON);
                        GlideUtils.loadImage(zmb23Jiantou, ServerUrls.ARROW_IMAGE);
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        // The opening voice starts at once; the instruction voice follows 1500 ms
                        // later.
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the player has already pressed centre to start, the
                                // instructions are not played over the game.
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                                // 播放说明
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);
                        // The rule button swaps between its normal and focused image as focus
                        // enters and leaves it.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {  // 焦点在上
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.RULE_BUTTON_FOCUSED);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.RULE_BUTTON);
                                }
                            }
                        });
                    } else {
                        // The server message is shown before closing, so the player sees why the
                        // game did not start.
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    // A response without a body and a failed request close the screen with
                    // different error codes, 1 and 2.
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

    private void showRound() {
        // Picks the target uniformly from the whole image list; nextInt's upper bound is
        // exclusive, so the index is always valid.
        targetIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        GlideUtils.loadImage(zmb23Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImage());
        // Seeding each option with the target index forces each loop below to draw at least once.
        secondIndex = targetIndex;
        thirdIndex = targetIndex;
        fourthIndex = targetIndex;
        fifthIndex = targetIndex;
        // Each loop redraws until it finds an index not used yet, so the image list must hold at
        // least five entries for these loops to end.
        while (secondIndex == targetIndex) {
            secondIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        }
        while (thirdIndex == targetIndex || thirdIndex == secondIndex) {
            thirdIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        }
        while (fourthIndex == targetIndex || fourthIndex == secondIndex || fourthIndex == thirdIndex) {
            fourthIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        }
        while (fifthIndex == targetIndex || fifthIndex == secondIndex || fifthIndex == thirdIndex | fifthIndex == fourthIndex) {
            fifthIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        }
        // Picks the answer slot from 1 to 5, since the upper bound 6 is exclusive.
        answerIndex = random.nextInt(1, 6);
        // Slot 1 starts with the focus frame and its focused picture because it takes focus at the
        // end of this method; the other slots start blurred.
        GlideUtils.loadImage(zmb231, ServerUrls.OPTION_FOCUS_FRAME);
        // For example answerIndex 3 gives slots 1 to 5 the pictures second, third, target, fourth,
        // fifth; slots after the answer keep their own option.
        if (answerIndex == 1) { // 正确答案是1
            GlideUtils.loadImage(zmb31Pic, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(targetIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
        } else if (answerIndex == 2) { // 正确答案是2
            GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
        } else if (answerIndex == 3) { // 正确答案是3
            GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
        } else if (answerIndex == 4) { // 正确答案是4
            GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
        } else { // 正确答案是5
            GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
        }
        // The five focus listeners repeat the same slot mapping as the branches above, choosing
        // the focused picture on focus and the blurred one on leaving; changing the mapping means
        // changing both places.
        zmb231.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 焦点在上
                    GlideUtils.loadImage(zmb231, ServerUrls.OPTION_FOCUS_FRAME);
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
                    }
                } else {
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb31Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb31Pic,gameData.getData().getHrefPrefix() +  gameData.getData().getImagesList().get(secondIndex).getImageBlur());
                    }
                    // Clearing the frame image hides the focus border on the slot being left.
                    zmb231.setImageBitmap(null);
                }
            }
        });
        zmb232.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 焦点在上
                    GlideUtils.loadImage(zmb232, ServerUrls.OPTION_FOCUS_FRAME);
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageFocus());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageFocus());
                    }
                } else {
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(secondIndex).getImageBlur());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb32Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
                    }
                    zmb232.setImageBitmap(null);
                }
            }
        });
        zmb233.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 焦点在上
                    GlideUtils.loadImage(zmb233, ServerUrls.OPTION_FOCUS_FRAME);
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageFocus());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageFocus());
                    } else if (answerIndex == 3) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageFocus());
                    }
                } else {
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(thirdIndex).getImageBlur());
                    } else if (answerIndex == 3) {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb33Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
                    }
                    zmb233.setImageBitmap(null);
                }
            }
        });
        zmb234.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 焦点在上
                    // For answerIndex 1 to 3 slot 4 holds fourthIndex, for 4 the target, and for 5
                    // fifthIndex, matching the initial loading above.
                    GlideUtils.loadImage(zmb234, ServerUrls.OPTION_FOCUS_FRAME);
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageFocus());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageFocus());
                    } else if (answerIndex == 3) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageFocus());
                    } else if (answerIndex == 4) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageFocus());
                    }
                } else {
                    if (answerIndex == 1) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
                    } else if (answerIndex == 2) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
                    } else if (answerIndex == 3) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fourthIndex).getImageBlur());
                    } else if (answerIndex == 4) {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb34Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
                    }
                    zmb234.setImageBitmap(null);
                }
            }
        });
        zmb235.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 焦点在上
                    GlideUtils.loadImage(zmb235, ServerUrls.OPTION_FOCUS_FRAME);
                    if (answerIndex == 5) {
                        GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageFocus());
                    } else {
                        GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageFocus());
                    }
                } else {
                    if (answerIndex == 5) {
                        GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(targetIndex).getImageBlur());
                    } else {
                        GlideUtils.loadImage(zmb35Pic,gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(fifthIndex).getImageBlur());
                    }
                    zmb235.setImageBitmap(null);
                }
            }
        });
        // Focus returns to slot 1 every round, matching the frame and focused picture loaded at
        // the start.
        zmb231.requestFocus();

        // 创建定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs 15 seconds with a tick every second; a correct answer cancels it, a wrong answer
        // does not.
        countDownTimer = new CountDownTimer(15000,1000) {
            // 总时长，计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) { //计时过程显示
                long curTime = millisUntilFinished / 500;
                // The layout params object is fetched once and then changed in place on every
                // tick.
                if (layoutParams == null) {
                    layoutParams = (ConstraintLayout.LayoutParams) zmb23Pic.getLayoutParams();
                }
                // The cast binds to millisUntilFinished before the division, so this is whole
                // seconds elapsed; for example 14990 ms left gives 14, so last is 1 and the margin
                // is 30 + 40 = 70 dp.
                int last = (int)(15 - (int) millisUntilFinished / 1000);
                int real = (int)(30 + last * 40);
                // The target picture slides right by 40 dp per elapsed second, from 30 dp towards
                // 590 dp at 14 seconds elapsed, showing the time left.
                layoutParams.leftMargin = ScreenUtils.dpToPxInt(real);
                zmb23Pic.setLayoutParams(layoutParams);
            }
            @Override
            public void onFinish() {
                // Setting timedOut first makes the next centre press take the restart path in
                // onKeyDown.
                timedOut = true;
                finishGame(0);
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceFail());
                // The overlay shows the time-out image until the player presses centre to restart.
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesCurrent());
            }
        }.start();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here, and every key, handled or not, is still passed on
        // to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The branches are checked in order, so a finished game closes even if other flags
                // are set.
                if (finished) {
                    finish();
                } else if (timedOut) {
                    // A restart resets score, round and the first-round flag, then reloads the
                    // game, which shows the intro page and voices again.
                    timedOut = false;
                    score = 100;
                    firstRound = true;
                    homeVoiceEnabled = true;
                    round = 1;
                    loadGameData();
                } else if (homeVoiceEnabled) {
                    // Leaving the intro or rules page: focus goes to slot 1 before the round
                    // starts or resumes.
                    zmb231.requestFocus();
                    // 首次进入游戏
                    if (firstRound) {
                        // answerCount and resetStartTime come from the base class and are reset
                        // here so a new game starts counting from zero.
                        answerCount = 0;
                        resetStartTime();
                        firstRound = false;
                        showRound();
                    }

                    inputEnabled = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops whichever intro or instruction voice is still playing.
                    mediaPlayer.stop();
                } else {
                    // During play the overlay is cleared on every press before the answer is
                    // checked.
                    sdwdj45Gz.setImageBitmap(null);
                    if (inputEnabled) {
                        // Input is disabled before checking, and onCorrectAnswer or onWrongAnswer
                        // re-enable it after their delays.
                        inputEnabled = false;
                        checkAnswer();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkAnswer() {
        // The answer is decided by whichever view holds focus when centre is pressed, not by a
        // stored selection.
        View view = getWindow().getDecorView().findFocus();
        // Choosing the rule button shows the rules overlay and voice and returns to the intro
        // state; input stays disabled until centre dismisses it.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) { // 返回主界面
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
        } else {
            // Every attempt is counted before the slot is checked, right or wrong.
            answerCount += 1;
            switch (view.getId()) {
                case R.id.zmb2_3_1:
                    // A slot is correct only when its number equals answerIndex, the slot where
                    // showRound put the target's picture.
                    if (answerIndex == 1) { // 命中条件
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.zmb2_3_2:
                    if (answerIndex == 2) { // 命中条件
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.zmb2_3_3:
                    if (answerIndex == 3) { // 命中条件
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.zmb2_3_4:
                    if (answerIndex == 4) { // 命中条件
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                case R.id.zmb2_3_5:
                    if (answerIndex == 5) { // 命中条件
                        onCorrectAnswer();
                    } else {
                        onWrongAnswer();
                    }
                    break;
                // Focus on any other view leaves the game state unchanged.
                default:
                    return;
            }
        }
    }

    private void onCorrectAnswer(){
        // The timer is stopped first so it cannot time the game out during the two seconds of
        // feedback.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        // Feedback runs in two one-second steps: the success image, then fireworks, then the next
        // round or the final result.
        GlideUtils.setViewBackground(ysty23pic3PicSucc, ServerUrls.CORRECT_IMAGE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setBackgroundResource(0);
                GlideUtils.setViewBackground(ysty23pic3PicYanhua, ServerUrls.FIREWORKS_IMAGE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ysty23pic3PicYanhua.setBackgroundResource(0);
                        // The game ends on the fifth correct answer; finished makes the next
                        // centre press close the screen.
                        if (round == 5) {
                            finished = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            // The final score, from 100 down to a floor of 60, is shown as text.
                            lhpt23Tv.setText("" + score);
                            playMusic(gameData.getData().getHrefPrefix() +gameData.getData().getVoiceSuccess());
                        } else {
                            // Input is re-enabled only here, so no answer can be given while the
                            // feedback is showing.
                            inputEnabled = true;
                            round += 1;
                            showRound();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    private void onWrongAnswer(){
        // 答错
        if (score > 60) {
            score -= 5;
        }
        // The round's timer keeps running while the error image is shown for one second.
        GlideUtils.setViewBackground(ysty23pic3PicError, ServerUrls.WRONG_IMAGE);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setBackgroundResource(0);
                // Re-enabling input after the delay lets the player try another slot in the same
                // round.
                inputEnabled = true;
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks and onFinish from touching views or playing sounds
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
