/*
 * Runs a three-level ordering game played with the D-pad. loadData fetches the game using the id
 * in the launching intent's "bundle" extra. It then draws the rules screen and the four option
 * buttons, and calls showStage to lay out the current level. The centre key switches between the
 * rules screen (idle) and play, and each press during play goes through checkAnswer, which passes
 * the focused option to onCorrect or onWrong. Both show feedback for one second while canAnswer is
 * false; onCorrect then advances step (1–4) and level (1–3) until the last level ends the game.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The response, step, level, score and flags below are shared between the network callback, the
 * delayed runnables posted after each answer, and onKeyDown.
 */
public class BBPT5_6Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.bbpt2_3pic1)
    ImageView bbpt23pic1;
    @BindView(R.id.bbpt2_3pic1_jt)
    ImageView bbpt23pic1Jt;
    @BindView(R.id.bbpt2_3pic2)
    ImageView bbpt23pic2;
    @BindView(R.id.bbpt2_3pic2_jt)
    ImageView bbpt23pic2Jt;
    @BindView(R.id.bbpt2_3pic3)
    ImageView bbpt23pic3;
    @BindView(R.id.bbpt2_3pic3_jt)
    ImageView bbpt23pic3Jt;
    @BindView(R.id.bbpt2_3_xz2)
    ImageView bbpt23Xz2;
    @BindView(R.id.bbpt2_3_xz2_iv)
    ImageView bbpt23Xz2Iv;
    @BindView(R.id.bbpt2_3_xz1)
    ImageView bbpt23Xz1;
    @BindView(R.id.bbpt2_3_xz1_iv)
    ImageView bbpt23Xz1Iv;
    @BindView(R.id.bbpt2_3_xz3)
    ImageView bbpt23Xz3;
    @BindView(R.id.bbpt2_3_xz3_iv)
    ImageView bbpt23Xz3Iv;
    @BindView(R.id.bbpt2_3_succ)
    ImageView bbpt23Succ;
    @BindView(R.id.bbpt2_3_error)
    ImageView bbpt23Error;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.bbpt2_3pic4)
    ImageView bbpt23pic4;
    @BindView(R.id.bbpt2_3pic4_jt)
    ImageView bbpt23pic4Jt;
    @BindView(R.id.bbpt2_3_xz4)
    ImageView bbpt23Xz4;
    @BindView(R.id.bbpt2_3_xz4_iv)
    ImageView bbpt23Xz4Iv;

    private List<Integer> ids;

    private ThreadLocalRandom random;
    /**
     * Holds the parsed game only after a reply with code 200; showStage, checkAnswer, onCorrect
     * and onWrong all dereference it, so they depend on loading having succeeded first.
     */
    private GameListResponse2 response;

    /**
     * Position 1–4 within the current level. The expected answer is extra step-1 of that level,
     * and the slot and arrow for this step are the ones shown.
     */
    private int step = 1;
    /**
     * Level 1–3, used as index level-1 into the images list; finishing step 4 on level 3 ends the
     * game.
     */
    private int level = 1;

    /**
     * Set once the last level is done; the next centre press then closes the activity.
     */
    private boolean finished = false;
    private boolean retry = false;

    /**
     * True while the rules overlay is up. The centre key leaves it, picking the rules button
     * during play returns to it, and the delayed home voice is skipped once it is false.
     */
    private boolean idle = true;
    /**
     * Guards against double answers: it is cleared before each check and set again only when the
     * one-second feedback ends or play starts from the rules screen.
     */
    private boolean canAnswer = true;

    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60 (see onWrong).
     */
    private int score = 100;
    private boolean paused = false;
    /**
     * Ensures the answer count and start time are reset only the first time play starts, not on
     * later returns from the rules screen.
     */
    private boolean firstStart = true;
    private boolean locked = false;
    private boolean hintShown = false;
    private boolean loaded = false;


    /**
     * Cancelled and cleared in onCorrect if it is set.
     */
    private CountDownTimer timer;
    private List<Integer> history = new ArrayList<>();
    /**
     * The current level's four extras in shuffled order. Index i is the option drawn on button
     * i+1, which is how checkAnswer maps the focused button to an index from 0 to 3.
     */
    List<GameImageExtra> options = new ArrayList<>();


    /**
     * Fetches the game description. On a 200 reply it stores the response, draws the rules and
     * background images, lays out the level via showStage, wires focus highlighting and plays the
     * intro voice; on any other outcome it shows a message and closes the activity. The retry
     * branch of onKeyDown also runs it, after resetting step to 1.
     */
    private void loadData() {
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(BBPT5_6Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A missing body, a non-200 code and a request error all finish the
                        // activity, so the screen is never built without data.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                BBPT5_6Activity.this.response = response.body();
                                GlideUtils.loadImage(sdwdj45Gz, BBPT5_6Activity.this.response.getData().getHrefPrefix() + BBPT5_6Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(lhpt23Bj1, BBPT5_6Activity.this.response.getData().getHrefPrefix() + BBPT5_6Activity.this.response.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.RULE_BUTTON);

                                // The first option is drawn highlighted because onKeyDown gives
                                // that button focus when play begins.
                                GlideUtils.loadImage(bbpt23Xz1, ServerUrls.OPTION_BG_FOCUSED);
                                GlideUtils.loadImage(bbpt23Xz2, ServerUrls.OPTION_BG);
                                GlideUtils.loadImage(bbpt23Xz3, ServerUrls.OPTION_BG);
                                GlideUtils.loadImage(bbpt23Xz4, ServerUrls.OPTION_BG);

                                // Must come after storing the response, because showStage reads
                                // the level data from that field.
                                showStage();

                                // Each option swaps between its focused and plain background as
                                // the D-pad moves, showing which option the centre key will check.
                                bbpt23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(bbpt23Xz1, hasFocus ? ServerUrls.OPTION_BG_FOCUSED : ServerUrls.OPTION_BG);
                                    }
                                });
                                bbpt23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(bbpt23Xz2, hasFocus ? ServerUrls.OPTION_BG_FOCUSED : ServerUrls.OPTION_BG);
                                    }
                                });
                                bbpt23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(bbpt23Xz3, hasFocus ? ServerUrls.OPTION_BG_FOCUSED : ServerUrls.OPTION_BG);
                                    }
                                });
                                bbpt23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(bbpt23Xz4, hasFocus ? ServerUrls.OPTION_BG_FOCUSED : ServerUrls.OPTION_BG);
                                    }
                                });

                                BBPT5_6Activity.this.playMusic(BBPT5_6Activity.this.response.getData().getHrefPrefix() + BBPT5_6Activity.this.response.getData().getVoice());
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!idle) {
                                            return;
                                        }

                                        playMusic(BBPT5_6Activity.this.response.getData().getHrefPrefix() + BBPT5_6Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500L);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(sdwdj45GzPic, hasFocus ? ServerUrls.RULE_BUTTON_FOCUSED : ServerUrls.RULE_BUTTON);
                                    }
                                });
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                BBPT5_6Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            BBPT5_6Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response2) {
                        super.onError(response2);
                        ToastUtils.showErrorMessage(2);
                        BBPT5_6Activity.this.finish();
                    }
                });
    }


    /**
     * Fills options from the first four extras of the current level and shuffles them, so the
     * on-screen order differs from the answer order. Example: extras A,B,C,D shuffled to C,A,D,B
     * put A on button 2, which is the right pick at step 1. The level needs at least four extras,
     * and the images list needs at least level entries, or get throws. All four slots are redrawn
     * and the arrow goes on slot 1, matching step 1.
     */
    private void showStage() {
        options = new ArrayList<>();
        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getImagesList().get(level - 1).getBgImage());
        GlideUtils.loadImage(bbpt23pic1Jt, ServerUrls.ARROW_IMAGE);
        GlideUtils.loadImage(bbpt23pic1, ServerUrls.PICTURE_SLOT);
        GlideUtils.loadImage(bbpt23pic2, ServerUrls.PICTURE_SLOT);
        GlideUtils.loadImage(bbpt23pic3, ServerUrls.PICTURE_SLOT);
        GlideUtils.loadImage(bbpt23pic4, ServerUrls.PICTURE_SLOT);

        options.add(response.getData().getImagesList().get(level - 1).getExtraList().get(0));
        options.add(response.getData().getImagesList().get(level - 1).getExtraList().get(1));
        options.add(response.getData().getImagesList().get(level - 1).getExtraList().get(2));
        options.add(response.getData().getImagesList().get(level - 1).getExtraList().get(3));

        Collections.shuffle(options);

        GlideUtils.loadImage(bbpt23Xz1Iv, response.getData().getHrefPrefix() + options.get(0).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz2Iv, response.getData().getHrefPrefix() + options.get(1).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz3Iv, response.getData().getHrefPrefix() + options.get(2).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz4Iv, response.getData().getHrefPrefix() + options.get(3).getImageFocus());
    }

    /**
     * Checks which view has focus. The rules button returns to the rules screen and replays the
     * home voice. An option button counts as an answer and is compared by id with the extra at
     * index step-1 of the current level.
     */
    private void checkAnswer() {
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            idle = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
        } else {
            // Each option pick is counted, whether right or wrong.
            answerCount++;

            // the chosen option must match the extra of the current step
            switch (view.getId()) {
                case R.id.bbpt2_3_xz1: {
                    if (options.get(0).getId() == response.getData().getImagesList().get(level - 1).getExtraList().get(step - 1).getId()) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;
                }
                case R.id.bbpt2_3_xz2: {
                    if (options.get(1).getId() == response.getData().getImagesList().get(level - 1).getExtraList().get(step - 1).getId()) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;
                }
                case R.id.bbpt2_3_xz3: {
                    if (options.get(2).getId() == response.getData().getImagesList().get(level - 1).getExtraList().get(step - 1).getId()) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;
                }
                case R.id.bbpt2_3_xz4: {
                    if (options.get(3).getId() == response.getData().getImagesList().get(level - 1).getExtraList().get(step - 1).getId()) {
                        onCorrect();
                    } else {
                        onWrong();
                    }
                    break;
                }

            }

        }
    }

    /**
     * Shows success feedback, then after one second clears it, allows answering again and
     * advances. The arrow moves to the next slot, and on step 4 either the next level is laid out
     * or the game ends with the score.
     */
    private void onCorrect() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(bbpt23Succ, ServerUrls.SUCCESS_IMAGE);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Succ.setImageBitmap(null);
                canAnswer = true;
                // Clears the slot and arrow of the step just solved and shows the next ones; step
                // 4 has no next slot and is handled below.
                switch (step) {
                    case 1: {
                        bbpt23pic1.setImageBitmap(null);
                        bbpt23pic1Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic2, ServerUrls.PICTURE_SLOT);
                        GlideUtils.loadImage(bbpt23pic2Jt, ServerUrls.ARROW_IMAGE);

                        break;
                    }
                    case 2: {
                        bbpt23pic2.setImageBitmap(null);
                        bbpt23pic2Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic3, ServerUrls.PICTURE_SLOT);
                        GlideUtils.loadImage(bbpt23pic3Jt, ServerUrls.ARROW_IMAGE);
                        break;
                    }
                    case 3: {
                        bbpt23pic3.setImageBitmap(null);
                        bbpt23pic3Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic4, ServerUrls.PICTURE_SLOT);
                        GlideUtils.loadImage(bbpt23pic4Jt, ServerUrls.ARROW_IMAGE);
                        break;
                    }
                }
                // With three levels of four steps, the game ends on the twelfth correct pick.
                if (step == 4) {

                    // next level, or the game is over after the third one
                    if (level < 3) {
                        // Clears the fourth slot and its arrow; showStage then redraws the slots
                        // and puts the arrow back on slot 1 for step 1.
                        bbpt23pic3Jt.setImageBitmap(null);
                        bbpt23pic4.setImageBitmap(null);
                        bbpt23pic4Jt.setImageBitmap(null);
                        level++;
                        step = 1;
                        showStage();
                    } else {
                        // With finished set, the next centre press closes the activity; the final
                        // score goes to finishGame and is also shown in the text view.
                        finished = true;
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                        lhpt23Tv.setText(score + "");
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                        bbpt23pic4.setImageBitmap(null);
                        bbpt23pic4Jt.setImageBitmap(null);
                    }
                } else {
                    // Steps 1–3 only advance the counter, since the switch above has already moved
                    // the arrow.
                    step++;
                }
            }
        }, 1000);
    }

    /**
     * Takes off 5 only while the score is above 60, so it stops at 60: starting from 100, eight
     * wrong answers reach 60 and it stays there. step is left unchanged, so the same target must
     * be picked again once canAnswer is restored after one second.
     */
    private void onWrong() {
        if (score > 60)
            score -= 5;
        GlideUtils.loadImage(bbpt23Error, ServerUrls.ERROR_IMAGE);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Error.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bbpt4_5);
        // Views must be bound before loadData, because its callback draws into them.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        ids = new ArrayList<>();
        loadData();
    }


    /**
     * Only the centre key has its own handling; ENTER and all other keys go straight to the base
     * class. For the centre key the checks run in order (finished, retry, idle, then answering),
     * and every branch still passes the event to super.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                // Retry goes back to the rules screen at step 1 and fetches the game data again.
                if (retry) {
                    retry = false;
                    idle = true;
                    step = 1;
                    loadData();
                    return super.onKeyDown(keyCode, event);
                }
                if (idle) {
                    // leave the rules screen and start playing
                    bbpt23Xz1.requestFocus();
                    // Reset only the first time play starts, so visiting the rules screen mid-game
                    // keeps the answer count and start time.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }

                    canAnswer = true;
                    idle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the voice that was playing on the rules screen.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Clearing canAnswer before the check blocks further presses until the
                    // feedback runnable in onCorrect or onWrong sets it again.
                    if (canAnswer) {
                        canAnswer = false;
                        checkAnswer();
                    }
                }
                return super.onKeyDown(keyCode, event);
            }
            case KeyEvent.KEYCODE_ENTER: {
                return super.onKeyDown(keyCode, event);
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
