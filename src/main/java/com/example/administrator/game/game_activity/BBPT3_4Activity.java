/*
 * Runs a two-level, three-step picking game that is driven by a server game record and the
 * remote's center key. loadData fetches the record and, on success, draws the intro and calls
 * showRound, which shuffles the current level's three choices into three option slots. Each center
 * press outside the intro goes to checkAnswer. It compares the focused slot's choice with the
 * step-th entry of the level's unshuffled list, then hands off to onCorrectAnswer or
 * onWrongAnswer. Those show feedback for one second and then re-enable input, while the step,
 * level, score, inIntro, inputEnabled and finished fields carry state between key presses and
 * delayed callbacks.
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
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Its view fields are filled through ButterKnife.bind in onCreate, and they must be bound before
 * the loadData callback draws into them.
 */
public class BBPT3_4Activity extends BaseGameActivity {
    /**
     * Level background; showRound loads the current level's bgImage into it.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    /**
     * Cover over the first target; showRound loads the hide image into it, and solving step 1
     * clears it.
     */
    @BindView(R.id.bbpt2_3pic1)
    ImageView bbpt23pic1;

    /**
     * Pointer for the first target; it shows the finger animation while step 1 is current.
     */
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

    /**
     * Focusable frame for option slot 2; its focus listener swaps the focus and background images,
     * and a center press while it has focus answers with options.get(1).
     */
    @BindView(R.id.bbpt2_3_xz2)
    ImageView bbpt23Xz2;

    /**
     * Shows the image of options.get(1).
     */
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

    /**
     * Success overlay, visible for one second after a correct answer.
     */
    @BindView(R.id.bbpt2_3_succ)
    ImageView bbpt23Succ;

    /**
     * Error overlay, visible for one second after a wrong answer.
     */
    @BindView(R.id.bbpt2_3_error)
    ImageView bbpt23Error;

    /**
     * Rule button; a center press on it reopens the intro overlay instead of counting as an
     * answer.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * Full overlay for the intro, rules and final images; the center key clears it.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    /**
     * Receives the final score once level 2 is finished.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    private GameListResponse2 response;
    /**
     * Current step within a level, from 1 to 3; step-1 picks the entry of the level's extra list
     * that is the expected answer.
     */
    private int step = 1;
    /**
     * Current level, 1 or 2; it is used as level-1 to index getImagesList, so the record needs at
     * least two levels.
     */
    private int level = 1;
    /**
     * Set after step 3 of level 2 is solved; the next center press then closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, the next center press resets step and fetches the record again.
     */
    private boolean restart = false;

    /**
     * True while the intro or rules overlay is up; the next center press starts play instead of
     * answering, and the delayed home voice plays only while this is still true.
     */
    private boolean inIntro = true;
    /**
     * Lets one answer through at a time; it is cleared before checkAnswer and set again by the
     * one-second feedback callbacks.
     */
    private boolean inputEnabled = true;
    /**
     * The current level's first three choices in shuffled order; index i is shown in option slot
     * i+1.
     */
    List<GameListResponse2.GameInfo.GameImage.GameImageExtra> options=new ArrayList<>();


    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     */
    private int score = 100;
    private boolean flagB = false;
    private boolean flagC = false;
    private boolean flagD = false;
    private boolean flagE = false;

    private List<Integer> idList;
    private List<Integer> answerIds=new ArrayList<>();

    /**
     * Makes the answer count and start time reset only the first time play starts, not when play
     * resumes after the rules are reopened.
     */
    private boolean firstFocus=true;

    /**
     * Fetches the game record for the int id in the intent's "bundle" extra, which the intent must
     * carry. On code 200 it sets up the intro and the first round; any other outcome shows a
     * message and finishes the activity.
     */
    private void loadData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                BBPT3_4Activity.this.response = response.body();
                                // Loads the intro overlay, the rule button in its unfocused look,
                                // and the logo.
                                GlideUtils.loadImage(sdwdj45Gz, BBPT3_4Activity.this.response.getData().getHrefPrefix() + BBPT3_4Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);
                                GlideUtils.loadImage(ssbb23Age, BBPT3_4Activity.this.response.getData().getHrefPrefix() + BBPT3_4Activity.this.response.getData().getLogo());

                                // Slot 1 starts with the focus image because it receives focus
                                // when play begins; the other two start unfocused.
                                GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);
                                GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                                GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);

                                // showRound reads response, so it must run after the assignment
                                // above.
                                showRound();

                                bbpt23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusImage);
                                        }else {
                                            GlideUtils.loadImage(bbpt23Xz1, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                bbpt23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusImage);
                                        }else {
                                            GlideUtils.loadImage(bbpt23Xz2, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });
                                bbpt23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusImage);
                                        }else {
                                            GlideUtils.loadImage(bbpt23Xz3, ServerUrls.pypFocusBgImage);
                                        }
                                    }
                                });

                                playMusic(BBPT3_4Activity.this.response.getData().getHrefPrefix() + BBPT3_4Activity.this.response.getData().getVoice());

                                // Plays the home voice 1.5 seconds after the intro voice, but only
                                // if the player has not yet left the intro.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!inIntro) return;
                                        playMusic(BBPT3_4Activity.this.response.getData().getHrefPrefix() + BBPT3_4Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.pypRuleFocusImage);
                                        }
                                    }
                                });
                                // Returning here keeps the activity open; the failure branches
                                // fall through to finish().
                                return;
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        // A request error also closes the activity after the message.
                        finish();
                    }
                });
    }

    /**
     * Builds a freshly shuffled set of choices for the current level and resets the three covers,
     * with the finger on the first. The level's extra list must hold at least three entries.
     * Example: server list A,B,C shuffled to C,A,B puts C in slot 1, A in slot 2 and B in slot 3.
     */
    private void showRound(){
        options=new ArrayList<>();
        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getImagesList().get(level-1).getBgImage());
        GlideUtils.loadImage(bbpt23pic1Jt, ServerUrls.pypFingerGif);
        GlideUtils.loadImage(bbpt23pic1, ServerUrls.pyp23HideImage);
        GlideUtils.loadImage(bbpt23pic2, ServerUrls.pyp23HideImage);
        GlideUtils.loadImage(bbpt23pic3, ServerUrls.pyp23HideImage);
        options.add(response.getData().getImagesList().get(level-1).getExtraList().get(0));
        options.add(response.getData().getImagesList().get(level-1).getExtraList().get(1));
        options.add(response.getData().getImagesList().get(level-1).getExtraList().get(2));
        // Only the display order is shuffled; the expected answers in checkAnswer still follow the
        // unshuffled list order.
        Collections.shuffle(options);

        GlideUtils.loadImage(bbpt23Xz1Iv, response.getData().getHrefPrefix() + options.get(0).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz2Iv, response.getData().getHrefPrefix() + options.get(1).getImageFocus());
        GlideUtils.loadImage(bbpt23Xz3Iv, response.getData().getHrefPrefix() + options.get(2).getImageFocus());
    }


    /**
     * Reads the focused view to decide what a center press means. The rule button reopens the
     * intro. An option slot is right when its shuffled choice has the same id as entry step-1 of
     * the level's unshuffled list; with C,A,B on step 1 the expected entry is A, so only slot 2 is
     * correct.
     */
    private void checkAnswer() {
        //是否规则
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            inIntro = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());

            return;
        }
        // Counted for every press that is not on the rule button, right or wrong.
        answerCount++;
        switch (view.getId()) {
            case R.id.bbpt2_3_xz1:
                if (options.get(0).getId()==response.getData().getImagesList().get(level-1).getExtraList().get(step-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;

            case R.id.bbpt2_3_xz2:
                if (options.get(1).getId()==response.getData().getImagesList().get(level-1).getExtraList().get(step-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;

            case R.id.bbpt2_3_xz3:
                if (options.get(2).getId()==response.getData().getImagesList().get(level-1).getExtraList().get(step-1).getId()){
                    onCorrectAnswer();
                    return;
                }
                break;

            default:
                return;
        }


        // Reached only when an option slot held a choice other than the expected one.
        onWrongAnswer();
    }

    /**
     * Shows the success overlay and plays the correct voice. After one second it advances: within
     * a level it moves the cover and finger on and increments step. After step 3 of level 1 it
     * starts level 2, and after step 3 of level 2 it ends the game.
     */
    private void onCorrectAnswer() {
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
                inputEnabled = true;
                // step still holds the step just solved here, because step++ runs only at the end
                // of this callback.
                if(step==3) {
                    if (level == 1) {
                        bbpt23pic3Jt.setImageBitmap(null);
                        level = 2;
                        step = 1;
                        showRound();
                        return;
                    } else {
                        finished = true;
                        // Reports the score through the base class, then shows the final overlay,
                        // score text and success voice.
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                        lhpt23Tv.setText(score + "");
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                        return;
                    }
                }

                // Solving step 1 uncovers target 1 and points at target 2; solving step 2 uncovers
                // target 2 and points at target 3.
                switch (step){
                    case 1:
                        bbpt23pic1.setImageBitmap(null);
                        bbpt23pic1Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic2, ServerUrls.pyp23HideImage);
                        GlideUtils.loadImage(bbpt23pic2Jt, ServerUrls.pypFingerGif);

                        break;
                    case 2:
                        bbpt23pic2.setImageBitmap(null);
                        bbpt23pic2Jt.setImageBitmap(null);
                        GlideUtils.loadImage(bbpt23pic3, ServerUrls.pyp23HideImage);
                        GlideUtils.loadImage(bbpt23pic3Jt, ServerUrls.pypFingerGif);
                        break;
                }
                step++;
            }
        }, 1000);
    }


    /**
     * Costs 5 points while the score is above 60; for example, 100 falls to 60 after eight wrong
     * answers and stays there. It then shows the error overlay for one second before input is
     * taken again.
     */
    private void onWrongAnswer() {

        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage(bbpt23Error, ServerUrls.pypErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bbpt23Error.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }


    /**
     * Views are bound before loadData because the request callback draws into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bbpt2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        idList=new ArrayList<>();
        loadData();
    }


    /**
     * Only the center key drives the game; Enter and other keys go straight to the default
     * handling. In order of priority, the center key closes a finished game, reloads on restart,
     * leaves the intro, or submits the focused slot.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }

                if (restart) {
                    restart = false;
                    inIntro = true;
                    step = 1;
                    loadData();
                    return super.onKeyDown(keyCode, event);
                }


                if (inIntro) {
                    // Play starts or resumes on slot 1, which matches the focus image loaded for
                    // it.
                    bbpt23Xz1.requestFocus();
                    if(firstFocus){
                        answerCount=0;
                        resetStartTime();
                        firstFocus=false;
                    }

                    inputEnabled = true;
                    inIntro = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro or rules voice so it does not keep playing during the game.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);

                    // Presses during the one-second feedback are ignored until the delayed
                    // callback sets inputEnabled again.
                    if (inputEnabled) {
                        inputEnabled = false;
                        checkAnswer();
                    }
                }
                break;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

}
