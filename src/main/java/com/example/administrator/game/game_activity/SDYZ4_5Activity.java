/*
 * Runs a four-round picture matching game: it fetches the game's images and voice clips by the id
 * in the "bundle" extra, shows one prompt image per round, and the player picks the matching one
 * of four choice images with the remote's centre key. loadData fills questionData and the shuffled
 * round order, and showQuestion draws the prompt for currentIndex. onKeyDown routes centre presses
 * through handleSelection to checkAnswer, and onCorrectAnswer or onWrongAnswer re-enable input
 * after their delays. The boolean flags decide what a centre press means: leave when finished,
 * reload when restarting, start answering from the instructions screen, or submit the focused
 * choice.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class SDYZ4_5Activity extends BaseGameActivity {

    /**
     * 1-based, so checkAnswer and showQuestion read shuffledOrder at currentIndex - 1;
     * onCorrectAnswer ends the game when it reaches 4, the size of shuffledOrder.
     */
    private int currentIndex = 1;  // 题目的下标从1- n

    private int stage = 1;//第几关

    /**
     * Once set, the next centre press closes the activity instead of answering.
     */
    private boolean finished = false;//是否进入结束环节；

    private boolean restarting = false;// 是否正在重新开始

    private boolean firstRound = true;// 首次开始游戏

    /**
     * True while the instructions image is up; a centre press then starts answering rather than
     * submitting, and the delayed home voice in loadData plays only if this is still true.
     */
    private boolean awaitingFocus = true;// 是否处于游戏说明状态，等待开始答题

    /**
     * Cleared when an answer is submitted and set again only after the feedback delays, so presses
     * during the animations are ignored.
     */
    private boolean answerEnabled = true;// 可以选择答案

    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60:
     * after three misses it is 85, and after eight it stays at 60.
     */
    private int score = 100;// 分数

    private ThreadLocalRandom random;

    private GameListResponse2 questionData; //原始题目数据

    /**
     * Holds 0 to 3 in shuffled order; entry currentIndex - 1 is the choice position whose image is
     * the prompt for that round, so each choice is asked exactly once over the four rounds.
     */
    private List<Integer> shuffledOrder;// 题目顺序

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.sdyz2_3_pic)
    ImageView sdyz23Pic;

    @BindView(R.id.sdyz2_3_k)
    ImageView sdyz23K;

    @BindView(R.id.sdyz2_3_pic1)
    ImageView sdyz23Pic1;

    @BindView(R.id.sdyz2_3_xz1)
    ImageView sdyz23Xz1;

    @BindView(R.id.sdyz2_3_xz2)
    ImageView sdyz23Xz2;

    @BindView(R.id.sdyz2_3_xz3)
    ImageView sdyz23Xz3;

    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;

    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    @BindView(R.id.sdyz2_3_xz4)
    ImageView sdyz23Xz4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdyz4_5);
        // Views must be bound before loadData, since its callback loads images into them and sets
        // their listeners.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadData();

    }

    /**
     * selectedIndex is the choice position 0 to 3 from handleSelection; it is right when it equals
     * the position this round's prompt was taken from. answerCount grows on every attempt, wrong
     * ones included.
     */
    private void checkAnswer(int selectedIndex) {
        answerCount++;
        // 检查用户选择的索引是否与正确答案的原始索引匹配
        if (shuffledOrder.get(currentIndex - 1) == selectedIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }


    /**
     * Requests the game by the id stored in the intent's "bundle" extra, tagging the request with
     * this activity; all game state and focus listeners are set up in the success callback, and a
     * restart calls this again, so the data is fetched and shuffled anew.
     */
    private void loadData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", id)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {

                        // A missing body and a non-200 code both close the activity after a toast,
                        // so code after these checks can rely on questionData being set.
                        if (response.body() == null) {
                            ToastUtils.showErrorMessage(1);
                            finish();
                            return;
                        }
                        if (response.body().getCode() == 200) {

                            questionData = response.body();

                            // The four indices must match the four choice views, which read
                            // imagesList positions 0 to 3, so the list needs at least four images.
                            shuffledOrder = new ArrayList<>();
                            shuffledOrder.add(0);
                            shuffledOrder.add(1);
                            shuffledOrder.add(2);
                            shuffledOrder.add(3);

                            // 对题目进行打乱顺序
                            Collections.shuffle(questionData.getData().getImagesList());
                            // The two lists are shuffled separately: one randomizes where each
                            // image sits among the choices, the other the order in which they are
                            // asked.
                            Collections.shuffle(shuffledOrder);

                            // 显示第一关
                            showQuestion();

                            // 加载图片
                            GlideUtils.loadImage(sdyz23Xz1, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(0).getImageFocus());
                            // Choices 2 to 4 start with their blur images while choice 1 above
                            // starts with its focus image, matching onKeyDown giving choice 1
                            // focus when answering begins.
                            GlideUtils.loadImage(sdyz23Xz2, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(1).getImageBlur());
                            GlideUtils.loadImage(sdyz23Xz3, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(2).getImageBlur());
                            GlideUtils.loadImage(sdyz23Xz4, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(3).getImageBlur());
                            GlideUtils.loadImage(lhpt23Bj, questionData.getData().getHrefPrefix() + questionData.getData().getBgImages());
                            GlideUtils.loadImage(sdwdj45Gz, questionData.getData().getHrefPrefix() + questionData.getData().getImages());
                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonBlur);
                            GlideUtils.loadImage(ssbb23Age, questionData.getData().getHrefPrefix() + questionData.getData().getLogo());
                            showQuestion();
                            // The intro voice starts at once; 1.5 s later the home voice is played
                            // only if the player is still on the instructions screen.
                            playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoice());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(!awaitingFocus)
                                        return;
                                    playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoiceHome());

                                }
                            }, 1500);
                            // Each focus listener swaps a view between its focus and blur image so
                            // the highlight follows the D-pad; each choice listener uses the same
                            // imagesList index that handleSelection maps that view to.
                            sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonFocus);
                                    }
                                    else {
                                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonBlur);
                                    }
                                }
                            });
                            sdyz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        GlideUtils.loadImage(sdyz23Xz1, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(0).getImageFocus());
                                    }
                                    else {
                                        GlideUtils.loadImage(sdyz23Xz1, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(0).getImageBlur());
                                    }
                                }
                            });
                            sdyz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        GlideUtils.loadImage(sdyz23Xz2, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(1).getImageFocus());
                                    }
                                    else {
                                        GlideUtils.loadImage(sdyz23Xz2, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(1).getImageBlur());
                                    }
                                }
                            });
                            sdyz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        GlideUtils.loadImage(sdyz23Xz3, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(2).getImageFocus());
                                    }
                                    else {
                                        GlideUtils.loadImage(sdyz23Xz3, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(2).getImageBlur());
                                    }
                                }
                            });
                            sdyz23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        GlideUtils.loadImage(sdyz23Xz4, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(3).getImageFocus());
                                    }
                                    else {
                                        GlideUtils.loadImage(sdyz23Xz4, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(3).getImageBlur());
                                    }
                                }
                            });
                        } else {
                            // A non-200 code shows the server's message and closes the activity.
                            ToastUtils.showMessage(response.body().getMessage());
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);

                        // Request failures also close the activity, after super.onError has run.
                        ToastUtils.showErrorMessage(2);
                        finish();

                    }
                });
    }

    /**
     * 显示当前题目
     */
    private void showQuestion() {
        // The frame and prompt are made visible again because onCorrectAnswer hides them between
        // rounds; both prompt images come from imagesList at shuffledOrder[currentIndex - 1], the
        // same index checkAnswer expects.
        GlideUtils.loadImage(sdyz23K, ServerUrls.frameImage);
        sdyz23K.setVisibility(View.VISIBLE);

        GlideUtils.loadImage(sdyz23Pic1, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(shuffledOrder.get(currentIndex - 1)).getImage());
        sdyz23Pic1.setVisibility(View.VISIBLE);

        GlideUtils.loadImage(sdyz23Pic, questionData.getData().getHrefPrefix() + questionData.getData().getImagesList().get(shuffledOrder.get(currentIndex - 1)).getImageShow());
    }


    private void handleSelection() {
        // The answer is taken from whichever view holds focus, not from a click, so the choice
        // views have to be focusable; focused views with other ids lead to no action.
        View v = getWindow().getDecorView().findFocus();
        switch (v.getId()) {
            case R.id.sdyz2_3_xz1:
                checkAnswer(0);
                break;
            case R.id.sdyz2_3_xz2:
                checkAnswer(1);
                break;
            case R.id.sdyz2_3_xz3:
                checkAnswer(2);
                break;
            case R.id.sdyz2_3_xz4:
                checkAnswer(3);
                break;
            case R.id.sdwdj_4_5_gz_pic:
                // The rule button puts the game back on the instructions screen; setting
                // awaitingFocus makes the next centre press resume answering through onKeyDown,
                // which also turns answerEnabled back on.
                awaitingFocus = true;
                GlideUtils.loadImage(sdwdj45Gz, questionData.getData().getHrefPrefix() + questionData.getData().getImages());
                playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoiceHome());
                return;
        }
    }

    private void onCorrectAnswer() {
        // Feedback runs in two 1 s steps: first the frame, prompt and success animation are
        // cleared, then either the game ends or the next round is shown.
        playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sdyz23K.setVisibility(View.GONE);
                sdyz23Pic1.setVisibility(View.GONE);
                lhpt23Succ.setImageBitmap(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the fourth correct answer every entry of shuffledOrder has been
                        // used, so the game ends: the score is passed to finishGame and shown, and
                        // finished makes the next centre press close the activity.
                        if (currentIndex == 4) {
                            finished = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, questionData.getData().getHrefPrefix() + questionData.getData().getImagesFocus());
                            lhpt23Tv.setText("" + score);
                            playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoiceSuccess());

                        } else {
                            currentIndex++;
                            showQuestion();
                            // Input is re-enabled only after the next prompt is drawn.
                            answerEnabled = true;
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * A wrong choice keeps the same round, so only the score changes and the player may try again
     * once the 1 s error animation is cleared.
     */
    private void onWrongAnswer() {
        if (score > 60)
            score -= 5;
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.errorGif);
        playMusic(questionData.getData().getHrefPrefix()+questionData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {//延迟动画结束
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                answerEnabled = true;
            }
        }, 1000);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key, this one included, is still passed on to
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER://确定键
                if (finished) {
                    this.finish();
                } else if (restarting) {
                    // Restart goes back to round 1 and the instructions state, then reloads the
                    // data, which reshuffles both lists.
                    restarting = false;
                    awaitingFocus = true;
                    currentIndex = 1;
                    loadData();
                } else {
                    if (awaitingFocus) {
                        sdyz23Xz1.requestFocus();
                        // answerCount and the start time are reset only on the first start, so
                        // returning from the rule screen does not restart the timing.
                        if (firstRound) {
                            answerCount=0;
                            resetStartTime();
                            firstRound = false;
                        }
                        answerEnabled = true;
                        awaitingFocus = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the instruction voice so it does not keep playing during the
                        // round.
                        mediaPlayer.stop();

                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        if (answerEnabled) {
                            // Cleared before handling so a second press during the feedback delay
                            // cannot answer twice.
                            answerEnabled = false;
                            handleSelection();
                        }
                    }
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
