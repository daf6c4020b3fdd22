/*
 * Runs a five-question picture quiz driven by a TV remote: it fetches a game's image set by the id
 * in the launching intent, shuffles it, and asks questions that each show one picture beside four
 * candidate pictures. Control passes from loadData to showRound, then to onKeyDown. There the
 * center key first dismisses the rule screen, and later presses submit the focused option through
 * checkChoice to onCorrectAnswer or onWrongAnswer. Those handlers wait one second before reopening
 * input or advancing round, and inputEnabled blocks presses during that second. The score starts
 * at 100 and loses 5 per wrong pick down to 60. After the fifth correct answer it is shown and
 * passed to finishGame.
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

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Builds on BaseGameActivity, whose playMusic, mediaPlayer, answerCount, resetStartTime and
 * finishGame members are used below.
 */
public class JCH6_7Activity extends BaseGameActivity {


    private int maxRounds = 3;
    private int errorCount = 0;
    private int stage = 1;

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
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
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private CountDownTimer timer;
    /**
     * Index into shuffledImages of the current question; it runs from 1 to 5, so index 0 is never
     * asked but can still appear as a wrong option.
     */
    private int round = 1;
    /**
     * Set after the fifth correct answer; the next center press then closes the activity.
     */
    private boolean finished = false;
    private boolean restarting = false;
    private boolean introPlaying = true;      // 当前是否停留在规则介绍
    /**
     * Lets only the first exit from the intro reset answerCount and the start time and redraw the
     * question; reopening the rules later skips that.
     */
    private boolean firstRound = true;

    /**
     * Cleared on each answer press and set again one second later by the answer handlers, so
     * presses during the feedback animation are dropped.
     */
    private boolean inputEnabled = true;
    private int score = 100;
    private GameListResponse2 response;
    /**
     * Shuffled copy of the server image list; must hold at least six entries, because round
     * reaches index 5.
     */
    private List<GameImage> shuffledImages;
    private ThreadLocalRandom random;
    /**
     * The four options in on-screen order: slot i is drawn in jch34Iv(i+1) and judged when
     * jch34Xz(i+1) has focus.
     */
    private List<GameImage> choices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_jch3_4);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadData();
    }

    private void loadData() {
        // The launching intent must carry a "bundle" extra holding an int "id", which selects the
        // game whose data the server returns.
        int bundleId = getIntent().getBundleExtra("bundle").getInt("id");
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", bundleId)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> result) {
                        // Any result except a non-null body with code 200 falls through to a toast
                        // and finish(), so the screen never stays open without data.
                        if (result.body() != null) {
                            if (result.body().getCode() == 200) {

                                response = result.body();

                                // 乱序图片
                                shuffledImages = new ArrayList<>();
                                // The shuffled copy sets the question order for this launch, while
                                // the response list keeps its order for the frame art that reads
                                // its index 0.
                                for (int i = 0; i < response.getData().getImagesList().size(); i++) {
                                    shuffledImages.add(response.getData().getImagesList().get(i));
                                }
                                Collections.shuffle(shuffledImages);


                                // The four option frames all use the first image's focus and blur
                                // art as decoration; only the first starts focused, matching the
                                // focus request made when the intro is left.
                                GlideUtils.loadImage(jch34Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(jch34Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage(jch34Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage(jch34Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());

                                // 背景
                                GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                                // 规则（图片）
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                                // 规则按钮
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                                GlideUtils.loadImage(jch34Jd, ServerUrls.ddxsScissor1Gif);
                                GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());

                                // 播放介绍语音
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                                // Question 1 is drawn now; the first center press after the intro
                                // calls showRound again, which picks fresh wrong options.
                                showRound();

                                // If the player is still on the intro after 1.5 s, the home voice
                                // is played; otherwise nothing happens.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if(introPlaying) {
                                            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500);

                                // Swaps the rule button between its focused and normal art as
                                // D-pad focus moves.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                                        }
                                    }
                                });

                                // Each option frame switches between the focused and blurred art
                                // so the selected slot is visible.
                                jch34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                jch34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                jch34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                jch34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                // Returns here so the finish() below is reached only on failure.
                                return;
                            } else {
                                ToastUtils.showMessage(result.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        // Reached for a null body or a non-200 code, after the matching toast.
                        finish();
                    }

                    // Network or parse failures also show a toast and close the screen.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<GameListResponse2> result) {
                        super.onError(result);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Shows shuffledImages[round] and builds choices from it plus three different indices, then
     * shuffles them; with fewer than four images the loops below cannot end. Example: size 8,
     * round 2 — a draws 5; b rejects 2 and 5 and settles on 0; c rejects 2, 5 and 0 and settles on
     * 7; choices hold indices {2,5,0,7} in random order.
     */
    private void showRound() {
        // 显示当前题目图片
        GlideUtils.loadImage(jch34Pic, response.getData().getHrefPrefix() + shuffledImages.get(round).getImage());

        // 构造 4 个选项（1个正确 + 3个错误）
        choices = new ArrayList<>();
        choices.add(shuffledImages.get(round)); // 正确答案

        int a, b, c;

// 保证不重复且不等于正确答案
        do {
            // The upper bound is exclusive, so any index of the list can be drawn.
            a = random.nextInt(0, shuffledImages.size());
        } while (a == round);

        do {
            b = random.nextInt(0, shuffledImages.size());
        } while (b == round || b == a);

        do {
            c = random.nextInt(0, shuffledImages.size());
        } while (c == round || c == a || c == b);

// 加入选项
        choices.add(shuffledImages.get(a));
        choices.add(shuffledImages.get(b));
        choices.add(shuffledImages.get(c));

        // 乱序
        Collections.shuffle(choices);

        // 显示选项
        GlideUtils.loadImage(jch34Iv1, response.getData().getHrefPrefix() + choices.get(0).getImageShow());
        // After the shuffle the correct image sits in a random slot, so checkChoice compares ids
        // rather than positions.
        GlideUtils.loadImage(jch34Iv2, response.getData().getHrefPrefix() + choices.get(1).getImageShow());
        GlideUtils.loadImage(jch34Iv3, response.getData().getHrefPrefix() + choices.get(2).getImageShow());
        GlideUtils.loadImage(jch34Iv4, response.getData().getHrefPrefix() + choices.get(3).getImageShow());
    }

    // 检查所选选项是否正确
    private void checkChoice() {

        // The answer comes from whichever view holds focus. If that view is the rule button, the
        // rules are shown again and the home voice is replayed. That path leaves inputEnabled
        // false, but the next center press takes the intro branch of onKeyDown, which turns it
        // back on.
        View view = getWindow().getDecorView().findFocus();
        if(view.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        // Counted once per judged press, right or wrong, before the focused slot is matched.
        answerCount++;
        switch (view.getId()) {
            case R.id.jch3_4_xz1:
                // A slot is correct when its image id equals the id of the current question image.
                if (choices.get(0).getId() == shuffledImages.get(round).getId()) {
                    onCorrectAnswer(jch34Succ1);
                } else {
                    onWrongAnswer(jch34Succ1);
                }
                break;
            case R.id.jch3_4_xz2:
                if (choices.get(1).getId() == shuffledImages.get(round).getId()) {
                    onCorrectAnswer(jch34Succ2);
                } else {
                    onWrongAnswer(jch34Succ2);
                }
                break;
            case R.id.jch3_4_xz3:
                if (choices.get(2).getId() == shuffledImages.get(round).getId()) {
                    onCorrectAnswer(jch34Succ3);
                } else {
                    onWrongAnswer(jch34Succ3);
                }
                break;
            case R.id.jch3_4_xz4:
                if (choices.get(3).getId() == shuffledImages.get(round).getId()) {
                    onCorrectAnswer(jch34Succ4);
                } else {
                    onWrongAnswer(jch34Succ4);
                }
                break;
        }
    }


    /**
     * Cancels the timer if one is running, then plays the correct voice and the success gif over
     * the chosen slot. After 1 s it clears the gif and either ends the game on round 5 or moves to
     * the next round. inputEnabled stays false during that second.
     */
    private void onCorrectAnswer(ImageView successView) {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(successView, ServerUrls.ddxsSuccessFocusGif);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successView.setImageBitmap(null);
                // On the last question inputEnabled is left false, and finished makes the next
                // center press close the screen.
                if (round == 5) {
                    // 最后一题完成后
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    finished = true;

                    // 保存得分
                    finishGame(score);

                    // 显示完成提示和分数
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    // The final score is shown over the completion image.
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    inputEnabled = true;

                    // round is advanced before showRound so the next question and its options are
                    // built for the new index.
                    round++;
                    showRound();
                }
            }
        }, 1000);
    }

    /**
     * Deducts 5 only while score is above 60, so it bottoms out at 60: 100, 95, …, 65, 60, 60. The
     * round does not advance; after 1 s the error gif is cleared and the same question can be
     * tried again.
     */
    private void onWrongAnswer(ImageView errorView) {


        if(score > 60) {
            score = score - 5;
        }

        GlideUtils.loadGif(errorView, ServerUrls.ddxsErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                errorView.setImageBitmap(null);
                inputEnabled = true; // 允许重新点击
            }
        }, 1000);
    }

    /**
     * Only the center key is handled, with branches checked in order: finished, restarting, intro,
     * then answer. Every key, center included, is still passed to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }

                // Resets round and the intro flags, then fetches the data again, which reshuffles
                // the images and replays the intro.
                if (restarting){
                    round = 1;
                    restarting = false;
                    introPlaying = true;
                    firstRound = true;

                    loadData();

                    break;
                }

                if (introPlaying) {
                    // Focus starts on the first slot, so a press with no D-pad movement judges
                    // choices[0].
                    jch34Xz1.requestFocus();

                    // The start time and answer count are reset only when play first begins, not
                    // when returning from the rule screen.
                    if (firstRound) {

                        answerCount = 0;
                        resetStartTime();

                        firstRound = false;

                        showRound();
                    }

                    inputEnabled = true;
                    introPlaying = false;

                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the inherited mediaPlayer as play starts.
                    mediaPlayer.stop();

                    break;
                }

                // Any answer press also clears the rule or completion image.
                sdwdj45Gz.setImageBitmap(null);

                // Drops the press if feedback from the previous answer is still running.
                if (inputEnabled) {
                    inputEnabled = false;
                    checkChoice();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
