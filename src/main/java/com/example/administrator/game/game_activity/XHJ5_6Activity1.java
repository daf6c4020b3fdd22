/*
 * Runs a four-round picture-matching game driven by key presses. loadLevel fetches the level by
 * the id in the launching intent, shuffles both the images and the round order, and fills four
 * answer slots and four preview pictures. Each round, showRound blurs every slot and shows the
 * current target clearly in that round's slot; the player moves focus to a slot and presses Enter
 * or the D-pad centre. onKeyDown routes that press through the intro, answering, reload and exit
 * states held in boolean fields, and canAnswer blocks a second press until the one-second feedback
 * delay ends. A correct answer moves round on up to 4 and then reports score; a wrong answer costs
 * five points, down to a floor of 60.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class XHJ5_6Activity1 extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xhj2_3_xz1)
    ImageView xhj23Xz1;
    @BindView(R.id.xhj2_3_xz1_jt)
    ImageView xhj23Xz1Jt;
    @BindView(R.id.xhj2_3_pic1)
    ImageView xhj23Pic1;
    @BindView(R.id.xhj2_3_xz2)
    ImageView xhj23Xz2;
    @BindView(R.id.xhj2_3_xz2_jt)
    ImageView xhj23Xz2Jt;
    @BindView(R.id.xhj2_3_pic2)
    ImageView xhj23Pic2;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.xhj2_3_xz3)
    ImageView xhj23Xz3;
    @BindView(R.id.xhj2_3_xz4)
    ImageView xhj23Xz4;
    @BindView(R.id.xhj2_3_x3_jt)
    ImageView xhj23X32Jt;
    @BindView(R.id.xhj2_3_x4_jt)
    ImageView xhj23X4Jt;
    @BindView(R.id.xhj2_3_pic3)
    ImageView xhj23Pic3;
    @BindView(R.id.xhj2_3_pic4)
    ImageView xhj23Pic4;

    /**
     * The four answer slots in slot-index order 0 to 3; a slot's position here is the index passed
     * to checkAnswer and the list entry whose blurred image it shows.
     */
    private List<ImageView> choiceViews;
    /**
     * A shuffled permutation of 0 to 3; entry round - 1 is the image-list index of that round's
     * target, so each of the first four images is the target exactly once across the four rounds.
     */
    private List<Integer> choices;
    /**
     * Level response from the server; its image list is shuffled in place on load and must hold at
     * least four entries.
     */
    private GameListResponse2 levelData;
    private int roundCount = 3;
    private int startIndex = 0;
    /**
     * Current round, 1-based, running from 1 to 4; always used as round - 1 to index choices and
     * choiceViews.
     */
    private int round = 1;
    /**
     * Value that round is set back to when the reset branch of onKeyDown reloads the level.
     */
    private int firstRound = 1;
    /**
     * Set after the fourth correct answer, so the next Enter press closes the activity.
     */
    private boolean gameCleared = false;
    private boolean resetPending = false;
    private ThreadLocalRandom random;
    /**
     * True while the intro or rule screen is up: Enter then starts answering instead of checking a
     * slot, and the delayed intro voice plays only while this is still true.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Guards against double answers: cleared before handleSelection runs, and set again by
     * showRound, the intro branch or the one-second delay after a wrong answer.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while it is above 60.
     */
    private int score = 100;
    private int pendingCount = 0;
    /**
     * True until the player first leaves the intro, at which point the answer count and start time
     * are reset; set again on reload.
     */
    private boolean firstStart = true;

    /**
     * Compares the id of the image behind the chosen slot with the id of this round's target.
     * Example: with choices [2, 0, 3, 1], round 1's target is image 2, shown clearly in slot 0,
     * and only picking slot 2 (whose blurred image is image 2) counts as correct. Every call,
     * right or wrong, increments answerCount.
     */
    private void checkAnswer(int index){
        answerCount++;
        GameListResponse2.GameInfo.GameImage choice = levelData.getData().getImagesList().get(index);
        GameListResponse2.GameInfo.GameImage correct = levelData.getData().getImagesList().get(choices.get(round - 1));
        if (choice.getId() == correct.getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Requests the level and, only on a 200 code, builds the round state and wires up the screen;
     * every other outcome shows a toast and closes the activity. It also serves as the restart
     * path, which reshuffles everything and registers the listeners again.
     */
    private void loadLevel() {
        // The launching intent must carry a Bundle extra named bundle; a missing id key reads as
        // 0.
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        // The request is tagged with this activity so that it can be cancelled by tag.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", id)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<GameListResponse2> data) {
                        if (data.body() != null) {
                            if (data.body().getCode() == 200) {
                                levelData = data.body();
                                // Both lists are rebuilt on every load, so a reload gets a fresh
                                // permutation of the round order.
                                choices = new ArrayList<Integer>();
                                choiceViews = new ArrayList<ImageView>();
                                choiceViews.add(xhj23Xz1);
                                choiceViews.add(xhj23Xz2);
                                choiceViews.add(xhj23Xz3);
                                choiceViews.add(xhj23Xz4);
                                choices.add(0);
                                choices.add(1);
                                choices.add(2);
                                choices.add(3);
                                Collections.shuffle(choices);
                                // Shuffling the image list in place changes which image sits
                                // behind each slot; it runs before any slot or preview is loaded,
                                // so both use the same order.
                                Collections.shuffle(levelData.getData().getImagesList());
                                // Needs choiceViews and choices filled first, because it indexes
                                // both by round - 1.
                                showRound();
                                GlideUtils.loadImage(lhpt23Bj,levelData.getData().getHrefPrefix()+levelData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz,levelData.getData().getHrefPrefix()+levelData.getData().getImages());
                                playMusic(levelData.getData().getHrefPrefix()+levelData.getData().getVoice());
                                // Preview picture i shows the same list entry as slot i's blurred
                                // image; get(3) needs at least four images.
                                GlideUtils.loadImage(xhj23Pic1, levelData.getData().getHrefPrefix()+levelData.getData().getImagesList().get(0).getImageShow());
                                GlideUtils.loadImage(xhj23Pic2, levelData.getData().getHrefPrefix()+levelData.getData().getImagesList().get(1).getImageShow());
                                GlideUtils.loadImage(xhj23Pic3, levelData.getData().getHrefPrefix()+levelData.getData().getImagesList().get(2).getImageShow());
                                GlideUtils.loadImage(xhj23Pic4, levelData.getData().getHrefPrefix()+levelData.getData().getImagesList().get(3).getImageShow());
                                GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.xhjRuleImage);
                                // Plays the home voice 1.5 s after the level voice, unless Enter
                                // has already left the intro by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoiceEnabled) {
                                            return;
                                        }
                                        playMusic(levelData.getData().getHrefPrefix()+levelData.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Swaps the rule button between its focused and normal artwork.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                        }else{
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                        }
                                    }
                                });
                                // Each slot shows the pointing-finger animation in its own arrow
                                // view while focused and clears it when focus moves away.
                                xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                        }else{
                                            xhj23Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                        }else{
                                            xhj23Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(xhj23X32Jt, ServerUrls.xhjFingerGif);
                                        }else{
                                            xhj23X32Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(xhj23X4Jt, ServerUrls.xhjFingerGif);
                                        }else{
                                            xhj23X4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Returning here keeps the activity open; only the success path
                                // skips the finish below.
                                return;
                            } else {
                                ToastUtils.showMessage(data.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        // Reached for a null body or a non-200 code, after the matching toast.
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> data) {
                        // A network or parse failure also closes the activity, after an error
                        // toast.
                        super.onError(data);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Redraws all four slots for the current round and reopens input. Example: in round 2 with
     * choices [2, 0, 3, 1], slots 0 to 3 get blurred images 0 to 3, then slot 1 gets the clear
     * version of image 0.
     */
    private void showRound() {
        // every slot shows its blurred image, only the current round's slot shows the clear one
        for (int i = 0; i < choiceViews.size(); i++) {
            GlideUtils.loadImage(choiceViews.get(i), levelData.getData().getHrefPrefix()  + levelData.getData().getImagesList().get(i).getImageBlur());
        }
        // Issued after the loop, so for this round's slot the clear image is the later load.
        GlideUtils.loadImage(choiceViews.get(round-1), levelData.getData().getHrefPrefix()  + levelData.getData().getImagesList().get(choices.get(round-1)).getImage());
        canAnswer = true;
    }

    /**
     * Acts on whichever view holds focus when Enter is pressed. The rule button reopens the intro
     * and replays its voice; a slot is mapped to index 0 to 3 in choiceViews order and checked;
     * any other view is ignored.
     */
    private void handleSelection() {
        View focusedView = getWindow().getDecorView().findFocus();
        int focusedId = focusedView.getId();
        if (focusedId == R.id.sdwdj_4_5_gz_pic) {
            // Back on the intro screen, the next Enter goes through the intro branch of onKeyDown,
            // which sets canAnswer again.
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
            playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
            return;
        }
        int selectedIndex;
        switch (focusedId) {
            case R.id.xhj2_3_xz1:
                selectedIndex = 0;
                break;
            case R.id.xhj2_3_xz2:
                selectedIndex = 1;
                break;
            case R.id.xhj2_3_xz3:
                selectedIndex = 2;
                break;
            case R.id.xhj2_3_xz4:
                selectedIndex = 3;
                break;
            default:
                return;
        }
        checkAnswer(selectedIndex);
    }

    /**
     * Plays the success animation and voice, then after one second either ends the game on round 4
     * or moves to the next round; canAnswer stays false during that second.
     */
    private void onCorrectAnswer() {

        playMusic(levelData.getData().getHrefPrefix()  + levelData.getData().getVoiceCorrect());
        GlideUtils.setViewBackground(lhpt23Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);
                // There is one round per entry in choices, so round 4 is the last.
                if(round == 4){
                    gameCleared = true;
                    // The reported score is whatever the wrong answers have left, between 100 and
                    // 60.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(levelData.getData().getHrefPrefix()  + levelData.getData().getVoiceSuccess());
                } else{
                    canAnswer = true;
                    // showRound reads round, so round must be incremented first.
                    round++;
                    showRound();
                }
            }
        }, 1000);
    }

    /**
     * Takes five points only while the score is above 60, so it never drops below 60: 100, 95, ...
     * 65, 60, then it stays at 60 from the eighth wrong answer on. The round does not change, and
     * input reopens after one second.
     */
    private void onWrongAnswer() {
        if(score > 60){
            score = score - 5;
        }
        GlideUtils.setViewBackground(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(levelData.getData().getHrefPrefix()  + levelData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * Views must be bound before loadLevel, because its callback uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadLevel();
    }

    /**
     * Only Enter and D-pad centre are handled, with checks in this order: a finished game closes,
     * a pending reset reloads, the intro is dismissed, and otherwise one answer is taken if
     * canAnswer allows it. Every key, handled or not, is still passed to the superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameCleared) {
                    finish();
                } else if (resetPending) {
                    // The reload restores the first round and the intro state before fetching the
                    // level again.
                    round = firstRound;
                    resetPending = false;
                    homeVoiceEnabled = true;
                    firstStart = true;
                    loadLevel();
                } else if (homeVoiceEnabled) {
                    // leave the intro screen and start answering
                    xhj23Xz1.requestFocus();
                    // The answer count and timer restart only the first time the intro is left,
                    // not when the player returns to it through the rule button.
                    if(firstStart){
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    canAnswer = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Silences the intro or rule voice as answering begins.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Cleared before handling, so a second press during the feedback delay is
                    // ignored.
                    if (canAnswer){
                        canAnswer = false;
                        handleSelection();
                    }
                }
                break;

        }

        return super.onKeyDown(keyCode, event);
    }
}
