/*
 * Runs a four-choice picture-matching quiz driven by the remote's D-pad center key. loadData
 * fetches the game by the id in the launching intent, loads artwork and voices, and calls
 * setupRound, which shows the current stage's four options in shuffled order. The first center
 * press dismisses the rule overlay and focuses the first choice; later presses go through
 * checkAnswer to onCorrect or onWrong. picIndex (1–4) and stageIndex (1–3) track progress, so the
 * game ends after 12 correct answers. inputReady blocks presses during each 1-second feedback
 * delay, and score drops by 5 per wrong answer but never below 60.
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

public class BBPT4_5Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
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
    @BindView(R.id.bbpt2_3pic4)
    ImageView bbpt23pic4;
    @BindView(R.id.bbpt2_3pic4_jt)
    ImageView bbpt23pic4Jt;
    @BindView(R.id.bbpt2_3_xz1)
    ImageView bbpt23Xz1;
    @BindView(R.id.bbpt2_3_xz1_iv)
    ImageView bbpt23Xz1Iv;
    @BindView(R.id.bbpt2_3_xz2)
    ImageView bbpt23Xz2;
    @BindView(R.id.bbpt2_3_xz2_iv)
    ImageView bbpt23Xz2Iv;
    @BindView(R.id.bbpt2_3_xz3)
    ImageView bbpt23Xz3;
    @BindView(R.id.bbpt2_3_xz3_iv)
    ImageView bbpt23Xz3Iv;
    @BindView(R.id.bbpt2_3_xz4)
    ImageView bbpt23Xz4;
    @BindView(R.id.bbpt2_3_xz4_iv)
    ImageView bbpt23Xz4Iv;
    @BindView(R.id.bbpt2_3_succ)
    ImageView bbpt23Succ;
    @BindView(R.id.bbpt2_3_error)
    ImageView bbpt23Error;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    private ThreadLocalRandom random;
    private List<Integer> indexList;
    /**
     * Game data from the last successful load. Every round, answer check and voice URL reads it,
     * so nothing that touches it may run before onSuccess has stored it.
     */
    private GameListResponse2 response;

    private CountDownTimer countDownTimer;
    /**
     * Also picks the expected answer: checkAnswer compares against extra picIndex-1 of the stage
     * in server order, and onCorrect moves the cover and finger images from slot 1 to slot 4.
     */
    private int picIndex = 1; // 当前第几张图片
    /**
     * 1-based index into getImagesList(). onCorrect advances it up to 3, so the server data must
     * hold at least three stages.
     */
    private int stageIndex = 1; // 当前第几种选项
    /**
     * Set once the last picture of stage 3 is matched; the next center press then closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * When true, the next center press resets picIndex and fetches the game data again instead of
     * answering.
     */
    private boolean restart = false;
    /**
     * True while the rule overlay is meant to be up. The center press that clears it stops the
     * voice, and the delayed home voice in loadData is skipped once it is false. Choosing the rule
     * button sets it back to true.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Makes answerCount and the start time reset only on the first dismissal of the overlay, not
     * on later ones.
     */
    private boolean firstPress = true;
    /**
     * Cleared before each answer check and set again when the 1-second feedback delay ends, so
     * presses during feedback are ignored.
     */
    private boolean inputReady = true;

    private boolean unusedFlag = false;
    private boolean spareFlag = false;
    private boolean reservedFlag = false;
    private boolean extraFlag = false;
    private List<Integer> unusedIndexList = new ArrayList<>();
    /**
     * Drops by 5 per wrong answer while above 60. Starting at 100, it reaches the floor of 60
     * after 8 wrong answers and stays there.
     */
    private int score = 100;

    /**
     * The current stage's four extras in shuffled order; index k is the option shown on choice
     * view k+1.
     */
    List<GameListResponse2.GameInfo.GameImage.GameImageExtra> options = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bbpt4_5);
        // Binding must happen before loadData, because its callback writes into the bound views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        indexList = new ArrayList<>();

        loadData();
    }

    /**
     * Requests the game by the id stored under "bundle" in the launching intent; the request is
     * tagged with this activity. Every failure path shows a toast and finishes the activity.
     */
    private void loadData() {

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 starts the game. Any other code shows the server's message and
                    // closes the screen, and a null body or a network error shows a numbered
                    // generic error.
                    if (response.body().getCode() == 200) {
                        BBPT4_5Activity.this.response = response.body();

                        // Images and voices are fetched by joining getHrefPrefix() with the
                        // relative path from the response.
                        GlideUtils.loadImage(sdwdj45Gz, BBPT4_5Activity.this.response.getData().getHrefPrefix() + BBPT4_5Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(lhpt23Bj1, BBPT4_5Activity.this.response.getData().getHrefPrefix() + BBPT4_5Activity.this.response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);
                        GlideUtils.loadImage(ssbb23Age, BBPT4_5Activity.this.response.getData().getHrefPrefix() + BBPT4_5Activity.this.response.getData().getLogo());
                        // The first choice starts with its focused frame and the other three with
                        // the unfocused frame, matching the focus that the first center press
                        // gives to bbpt23Xz1.
                        GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);
                        GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                        GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);
                        GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusBgImage);
                        // Must follow the assignment of response above, since setupRound reads it.
                        setupRound();

                        // Each choice swaps between the focus and background frame as D-pad focus
                        // moves, so the highlighted frame shows which choice a press will check.
                        bbpt23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);
                                } else {
                                    GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusBgImage);
                                }
                            }
                        });
                        bbpt23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusImage);
                                } else {
                                    GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                                }
                            }
                        });
                        bbpt23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusImage);
                                } else {
                                    GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);
                                }
                            }
                        });
                        bbpt23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusImage);
                                } else {
                                    GlideUtils.loadImage(bbpt23Xz4, ServerUrls.pypFocusBgImage);
                                }
                            }
                        });

                        // The game voice plays at once. 1.5 seconds later the home voice follows,
                        // unless a center press has already dismissed the overlay.
                        playMusic(BBPT4_5Activity.this.response.getData().getHrefPrefix() + BBPT4_5Activity.this.response.getData().getVoice());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                                playMusic(BBPT4_5Activity.this.response.getData().getHrefPrefix() + BBPT4_5Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rule button's images swap the other way: pypRuleImage while focused,
                        // pypRuleFocusImage while not.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);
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
     * Resets the board for stageIndex: loads the stage background, covers all four picture slots,
     * puts the finger on slot 1, and fills the choice views from the stage's first four extras
     * after shuffling. The stage must have at least four extras or get() throws. Only the display
     * order is shuffled, so the expected answer for slot n is still extra n-1 in server order.
     */
    private void setupRound() {
        //初始化
        options = new ArrayList<>();
        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getImagesList().get(stageIndex - 1).getBgImage());
        GlideUtils.loadImage(bbpt23pic1Jt, ServerUrls.pypFingerGif);
        GlideUtils.loadImage(bbpt23pic1, ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic2, ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic3, ServerUrls.pypHideImage);
        GlideUtils.loadImage(bbpt23pic4, ServerUrls.pypHideImage);


        options.add(response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(0));
        options.add(response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(1));
        options.add(response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(2));
        options.add(response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(3));

        //options变为乱序
        Collections.shuffle(options);

        GlideUtils.loadImage(bbpt23Xz1Iv, response.getData().getHrefPrefix() + options.get(0).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz2Iv, response.getData().getHrefPrefix() + options.get(1).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz3Iv, response.getData().getHrefPrefix() + options.get(2).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz4Iv, response.getData().getHrefPrefix() + options.get(3).getImageFocus());
    }

    /**
     * Judges the view that currently holds focus. Example: in stage 2 with picIndex 3, a press on
     * bbpt23Xz2 is right only if options.get(1) has the same id as extra 2 of stage 2's unshuffled
     * list.
     */
    private void checkAnswer() {
        // 检查答案
        View currentFocusView = getWindow().getDecorView().findFocus();
        // A press on the rule button is not an answer. It brings the rule overlay back and replays
        // the home voice, and the next center press dismisses it again.
        if (currentFocusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Counted before the switch, so each press on a choice counts as one attempt, right or
        // wrong.
        answerCount++;
        switch (currentFocusView.getId()) {
            case R.id.bbpt2_3_xz1:
                if (options.get(0).getId() == response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(picIndex - 1).getId()) {
                    onCorrect();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz2:
                if (options.get(1).getId() == response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(picIndex - 1).getId()) {
                    onCorrect();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz3:
                if (options.get(2).getId() == response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(picIndex - 1).getId()) {
                    onCorrect();
                    return;
                }
                break;
            case R.id.bbpt2_3_xz4:
                if (options.get(3).getId() == response.getData().getImagesList().get(stageIndex - 1).getExtraList().get(picIndex - 1).getId()) {
                    onCorrect();
                    return;
                }
                break;
            // Focus on any other view returns without judging.
            default:
                return;
        }
        onWrong();
    }

    /**
     * Plays the correct voice and success mark, then advances after 1 second. Within a stage it
     * uncovers the current slot and moves the cover and finger on. After slot 4 it either starts
     * the next stage or, after stage 3, ends the game with the score.
     */
    private void onCorrect() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(bbpt23Succ, ServerUrls.pypSuccessFocusImage);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Succ.setImageBitmap(null);
                inputReady = true;
                if (picIndex == 4) {
                    // Stages 1 and 2 go on to the next stage; setupRound then re-covers all slots
                    // and puts the finger back on slot 1.
                    if (stageIndex < 3) {
                        bbpt23pic3Jt.setImageBitmap(null);
                        bbpt23pic4.setImageBitmap(null);
                        bbpt23pic4Jt.setImageBitmap(null);
                        stageIndex++;
                        picIndex = 1;
                        setupRound();
                    } else {
                        // finishGame gets the score, the result overlay and score text are shown,
                        // and finished makes the next center press close the screen.
                        finished = true;
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                        lhpt23Tv.setText("" + score);
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                    }
                    return;
                }
                // Example: with picIndex 2, the cover and finger leave slot 2, slot 3 gets them,
                // and picIndex becomes 3.
                switch (picIndex) {
                    case 1:
                        bbpt23pic1.setImageBitmap(null);
                        bbpt23pic1Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic2, ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic2Jt, ServerUrls.pypFingerGif);
                        break;
                    case 2:
                        bbpt23pic2.setImageBitmap(null);
                        bbpt23pic2Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic3, ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic3Jt, ServerUrls.pypFingerGif);
                        break;
                    case 3:
                        bbpt23pic3.setImageBitmap(null);
                        bbpt23pic3Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic4, ServerUrls.pypHideImage);
                        GlideUtils.loadImage(bbpt23pic4Jt, ServerUrls.pypFingerGif);
                        break;
                }

                picIndex++;
            }
        }, 1000);
    }

    /**
     * Takes 5 points while the score is above 60 and shows the error mark and voice. It re-enables
     * input after 1 second without moving on, so the same slot is answered again.
     */
    private void onWrong() {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(bbpt23Error, ServerUrls.pypErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Error.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Handles only the D-pad center key, in priority order: finished closes the activity, restart
     * reloads, a showing overlay is dismissed, and otherwise the focused choice is checked if
     * input is ready. Every key is still passed to the superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                if (restart) {
                    restart = false;
                    homeVoiceEnabled = true;
                    picIndex = 1;
                    loadData();
                    break;
                }
                // The first press after the overlay appears focuses choice 1 and stops the voice
                // instead of answering. It also sets inputReady, which the rule-button path in
                // checkAnswer leaves false.
                if (homeVoiceEnabled) {
                    bbpt23Xz1.requestFocus();
                    // answerCount and the start time are reset only once per activity, so
                    // reopening the rule overlay does not restart timing.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    inputReady = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                sdwdj45Gz.setImageBitmap(null);
                // inputReady is cleared before the check, so no further press is judged until a
                // feedback delay sets it back.
                if (inputReady) {
                    inputReady = false;
                    checkAnswer();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
