/*
 * Runs a three-round picture-matching game with four candidate pictures per round, built from a
 * game definition fetched by the id in the launching intent. loadGameData fills response and a
 * shuffled images list, and only then can showRound run, which deals each round's target and
 * candidates. Every press of the D-pad centre key goes through onKeyDown. Depending on the shared
 * flags finished, restarting, homeVoiceEnabled and canAnswer, the press closes the activity,
 * reloads, dismisses the intro screen, or submits the focused slot. A submitted slot goes to
 * checkFocusedAnswer, which hands off to onCorrectAnswer or onWrongAnswer; both re-enable input
 * after a one-second feedback delay.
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

public class JCH4_5Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.jch3_4_pic)
    ImageView jch34Pic;
    @BindView(R.id.jch3_4_jd)
    ImageView jch34Jd;
    /**
     * Each answer slot is a triple. The focusable xz frame receives D-pad focus, the iv view shows
     * the candidate picture, and the succ overlay plays the right or wrong gif for one second.
     */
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

    private CountDownTimer countDownTimer;

    private ThreadLocalRandom random;
    private int maxRounds = 3;
    private int correctCount = 0;
    /**
     * One-based round index, 1 to 3, which also indexes images for the target picture, so
     * images[0] can appear only as a distractor.
     */
    private int round = 1;
    private int stage = 1;
    private boolean finished = false;
    private boolean restarting = false;
    /**
     * True while the intro/rule screen is up; the next centre press dismisses it instead of
     * answering, and the delayed home voice plays only while this is still true.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Cleared when an answer is submitted and set again after the feedback delay, so presses
     * during the one-second feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, never dropping below 60.
     */
    private int score = 100;
    /**
     * Makes the first dismissal of the intro reset answerCount and the start time and redeal the
     * current round.
     */
    private boolean firstFocus = true;
    /**
     * Shuffled copy of the server image list; round targets and candidates both come from here.
     */
    private List<GameListResponse2.GameInfo.GameImage>images;
    private List<GameListResponse2.GameInfo.GameImage>choices;
    private GameListResponse2 response;

    private void onCorrectAnswer(final ImageView focusView) {
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceCorrect());
        GlideUtils.loadGif(focusView, ServerUrls.ddxsSuccessFocusGif);
         // round advances only here, so the game ends after the third correct answer however many
         // wrong tries came before it.
         new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.setImageBitmap(null);
                        if(round == 3){
                            if (countDownTimer!=null){
                                countDownTimer.cancel();
                                countDownTimer=null;
                            }
                            // With finished set, the next centre press closes the activity.
                            finished = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                            lhpt23Tv.setText(score+"");
                            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                        }else{
                            canAnswer = true;
                            round++;
                            showRound();
                        }
                    }
                }, 1000);
    }

    private void onWrongAnswer(final ImageView focusView) {
        // Example: the first miss takes 100 to 95; after eight misses the score is 60 and further
        // misses leave it at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(focusView, ServerUrls.ddxsErrorFocusGif);
        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
         // Clearing the overlay and re-enabling input after one second keeps the same round and
         // candidates, so the player retries the same layout.
         new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.setImageBitmap(null);
                        canAnswer = true;
                    }
                }, 1000);
    }

    private void loadGameData(){
        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // Requires the launching intent to carry a "bundle" extra holding an int "id".
        postRequest.params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> stringResponse) {
                if (stringResponse.body()!=null){
                    if (stringResponse.body().getCode()==200){
                        response=stringResponse.body();
                        images=new ArrayList<>();
                        // Copying before shuffling leaves the response's own list in server order,
                        // which the slot artwork below indexes at 0.
                        for (int i=0;i<response.getData().getImagesList().size();i++){
                            images.add(response.getData().getImagesList().get(i));
                        }
                        Collections.shuffle(images);
                        // The slot frames use the first unshuffled entry's focus and blur artwork,
                        // and only the first slot starts with the focus version.
                        GlideUtils.loadImage(jch34Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(jch34Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage(jch34Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage(jch34Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                        GlideUtils.loadImage(lhpt23Bj,response.getData().getHrefPrefix()+response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                        GlideUtils.loadImage(jch34Jd, ServerUrls.ddxsScissor1Gif);
                        GlideUtils.loadImage(ssbb23Age,response.getData().getHrefPrefix()+response.getData().getLogo());
                        playMusic(response.getData().getHrefPrefix()+response.getData().getVoice());
                        // Needs at least four images; showRound reads choices 0 to 3.
                        showRound();
                        // Plays the home voice after 1.5 s, but only if the intro has not already
                        // been dismissed by then.
                        new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoiceEnabled) {
                                            return;
                                        }
                                        playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceHome());
                                    }
                                }, 1500);

                        // Swaps the rule button between its focused and normal artwork as D-pad
                        // focus moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleFocusImage);
                                }else{
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                                }
                            }
                        });

                        // Each of the four slot frames swaps between focus and blur artwork the
                        // same way, so the highlighted slot follows the D-pad.
                        jch34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(jch34Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(jch34Xz1,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });

                        jch34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(jch34Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(jch34Xz2,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });

                        jch34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(jch34Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(jch34Xz3,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });

                        jch34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(jch34Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageFocus());
                                }else{
                                    GlideUtils.loadImage(jch34Xz4,response.getData().getHrefPrefix()+response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });


                    }else{
                        // A non-200 code shows the server's message and closes the game; a null
                        // body or a network error below closes it too.
                        ToastUtils.showMessage(stringResponse.body().getMessage());
                        finish();
                    }
                }else{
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
     * Shows images[round] as the target. The candidates are the first four shuffled images, so for
     * round 1 to 3 the target always lies among them.
     */
    private void showRound(){
        GlideUtils.loadImage(jch34Pic, response.getData().getHrefPrefix()+images.get(round).getImage());
        // the first four shuffled images are the answer choices
        choices=new ArrayList<>();
        // Takes the first four entries in order; with fewer than four images, choices.get(3) below
        // throws.
        for (int i=0;i<images.size();i++){
            if (choices.size()<4){
                choices.add(images.get(i));
            }
        }
        // Reshuffling moves the target into a new slot each round, and also on the redeal when the
        // intro is first dismissed.
        Collections.shuffle(choices);
        GlideUtils.loadImage(jch34Iv1, response.getData().getHrefPrefix()+choices.get(0).getImageShow());
        GlideUtils.loadImage(jch34Iv2, response.getData().getHrefPrefix()+choices.get(1).getImageShow());
        GlideUtils.loadImage(jch34Iv3, response.getData().getHrefPrefix()+choices.get(2).getImageShow());
        GlideUtils.loadImage(jch34Iv4, response.getData().getHrefPrefix()+choices.get(3).getImageShow());
    }

    private void checkFocusedAnswer() {
        View focused = getWindow().getDecorView().findFocus();
        int id = focused.getId();
        // Focusing the rule button reopens the intro without counting an answer. canAnswer stays
        // false until the next centre press passes through the intro branch of onKeyDown, which
        // sets it again.
        if (id == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix()+response.getData().getImages());
            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceHome());
            return;
        }
        answerCount++;
        // Slot n is judged by comparing the id of choices[n-1] with the target's id.
        switch (id) {
            case R.id.jch3_4_xz1:
                if (choices.get(0).getId()==images.get(round).getId()) {
                    onCorrectAnswer(jch34Succ1);
                }else{
                    onWrongAnswer(jch34Succ1);
                }
                break;
            case R.id.jch3_4_xz2:
                if (choices.get(1).getId()==images.get(round).getId()) {
                    onCorrectAnswer(jch34Succ2);
                }else{
                    onWrongAnswer(jch34Succ2);
                }
                break;
            case R.id.jch3_4_xz3:
                if (choices.get(2).getId()==images.get(round).getId()) {
                    onCorrectAnswer(jch34Succ3);
                }else{
                    onWrongAnswer(jch34Succ3);
                }
                break;
            case R.id.jch3_4_xz4:
                if (choices.get(3).getId()==images.get(round).getId()) {
                    onCorrectAnswer(jch34Succ4);
                }else{
                    onWrongAnswer(jch34Succ4);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jch3_4);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Only the centre key is acted on; every key, including centre, is still passed to the
            // superclass afterwards.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                // Restarting sets round back to 1 and the intro flags back to their start values,
                // then fetches the game again, which reshuffles images.
                if (restarting) {
                    round = 1;
                    restarting = false;
                    homeVoiceEnabled = true;
                    firstFocus = true;
                    loadGameData();
                    break;
                }
                // The first press after the intro moves focus to slot 1, re-enables answering,
                // hides the rule image and stops the intro audio.
                if (homeVoiceEnabled) {
                    jch34Xz1.requestFocus();
                    if (firstFocus) {
                        answerCount=0;
                        resetStartTime();
                        firstFocus = false;
                        showRound();
                    }
                    canAnswer = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // In play, a press hides any rule image and submits the focused slot only if no
                // feedback delay is running.
                sdwdj45Gz.setImageBitmap(null);
                if (canAnswer) {
                    canAnswer = false;
                    checkFocusedAnswer();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
