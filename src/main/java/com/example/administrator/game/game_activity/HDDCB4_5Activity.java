/*
 * Runs a four-round picture matching game driven by a remote's D-pad and center/enter key.
 * onCreate binds the views and calls loadGameData, which fetches the game by the id in the launch
 * intent, shuffles a copy of its image list into four target slots and shows the four choice
 * buttons in server order. onKeyDown acts as a state machine over gameComplete, needsRestart,
 * idleHomeVoice and inputEnabled: the first press leaves the rule screen, and later presses go
 * through onSelectPressed to checkAnswer. onCorrectAnswer and onWrongAnswer give feedback, then
 * after one second re-enable input or advance currentRound, with showRound marking the active
 * slot.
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
 * playMusic, finishGame, resetStartTime, answerCount and mediaPlayer are not declared here and
 * come from BaseGameActivity.
 */
public class HDDCB4_5Activity extends BaseGameActivity {
    //规则
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    //规则图片
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    //游戏背景
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    //选择1
    @BindView(R.id.hddcb3_4_xz1)
    ImageView hddcb34Xz1;
    //选择2
    @BindView(R.id.hddcb3_4_xz2)
    ImageView hddcb34Xz2;
    //选择3
    @BindView(R.id.hddcb3_4_xz3)
    ImageView hddcb34Xz3;
    //选择4
    @BindView(R.id.hddcb3_4_xz4)
    ImageView hddcb34Xz4;

    //进度1
    @BindView(R.id.hddcb3_4_img1)
    ImageView hddcb34Img1;
    //进度2
    @BindView(R.id.hddcb3_4_img2)
    ImageView hddcb34Img2;
    //进度3
    @BindView(R.id.hddcb3_4_img3)
    ImageView hddcb34Img3;
    //进度4
    @BindView(R.id.hddcb3_4_img4)
    ImageView hddcb34Img4;

    //图片1
    @BindView(R.id.hddcb3_4_pic1)
    ImageView hddcb34Pic1;
    //图片2
    @BindView(R.id.hddcb3_4_pic2)
    ImageView hddcb34Pic2;
    //图片3
    @BindView(R.id.hddcb3_4_pic3)
    ImageView hddcb34Pic3;
    //图片4
    @BindView(R.id.hddcb3_4_pic4)
    ImageView hddcb34Pic4;

    //手指选择
    @BindView(R.id.hddcb3_4_xz1_jt)
    ImageView hddcb34Xz1Jt;
    //手指选择
    @BindView(R.id.hddcb3_4_xz2_jt)
    ImageView hddcb34Xz2Jt;
    //手指选择
    @BindView(R.id.hddcb3_4_xz3_jt)
    ImageView hddcb34Xz3Jt;
    //手指选择
    @BindView(R.id.hddcb3_4_xz4_jt)
    ImageView hddcb34Xz4Jt;

    //成功和失败
    @BindView(R.id.hddcb2_3_succ)
    ImageView hddcb23Succ;

    //得分
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

     //年龄
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;


    @BindView(R.id.hddcb3_4_k)
    ImageView hddcb34K;
    /**
     * Frames over the four target slots; showRound clears all of them and draws the focus frame
     * only on the slot for currentRound.
     */
    @BindView(R.id.hddcb3_4_pic1_k)
    ImageView hddcb34Pic1K;
    @BindView(R.id.hddcb3_4_pic2_k)
    ImageView hddcb34Pic2K;
    @BindView(R.id.hddcb3_4_pic3_k)
    ImageView hddcb34Pic3K;
    @BindView(R.id.hddcb3_4_pic4_k)
    ImageView hddcb34Pic4K;

    //游戏数据
    private GameListResponse2 gameData;
    private int roundLimit = 3;
    private int pendingCount = 0;
    //游戏轮数
    private int currentRound = 1;
    private int initialRound = 1;
    //游戏是否结束
    private boolean gameComplete = false;
    //是否需要重新开始
    private boolean needsRestart = false;
    //初始进入语音
    private boolean idleHomeVoice = true;
    //按键是否可用
    private boolean inputEnabled = true;
    //分数
    private int score = 100;
    private int hintCount = 0;
    //首次按键
    private boolean firstPress = true;

    private ThreadLocalRandom random;
    /**
     * Copy of the server image list in random order; entry currentRound - 1 is the picture to
     * match in that round, and entries 0 to 3 are read, so at least four are expected.
     */
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    private List<Integer> choiceOrder;


    //验证结果
    private void checkAnswer(int pos) {
        // Inherited counter of presses on a choice, correct or not; onKeyDown sets it to zero on
        // the first start.
        answerCount++;
        // Targets come from the shuffled copy but choices from the unshuffled server list, so pos
        // indexes server order. For example, in round 2 with pos 3 the answer is correct only if
        // shuffledImages[1] and imagesList[3] share an id.
        if (shuffledImages.get(currentRound - 1).getId() == gameData.getData().getImagesList().get(pos).getId()) {
             onCorrectAnswer();
        } else {
           onWrongAnswer();
        }
    }

    //请求游戏数据
    private void loadGameData() {
        com.lzy.okgo.request.GetRequest<GameListResponse2> request = com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The game to load is chosen by the int "id" inside the "bundle" extra of the launching
        // intent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        request.params("id",bundle.getInt("id"),new boolean[0]);
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a non-null body with code 200 sets up the game; every other outcome shows a
                // toast and then falls through to finish().
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        choiceOrder = new ArrayList<>();
                        shuffledImages = new ArrayList<>();
                        choiceOrder.add(0);
                        choiceOrder.add(1);
                        choiceOrder.add(2);
                        // The list is copied before shuffling so gameData keeps server order,
                        // which the choice buttons and checkAnswer index by position.
                        for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                            shuffledImages.add(gameData.getData().getImagesList().get(i));
                        }
                        Collections.shuffle(shuffledImages);
                        Collections.shuffle(choiceOrder);

                        // currentRound is 1 on every load, so this marks the first progress node
                        // and frames the first slot.
                        showRound();

                        // Target slots 1 to 4 show shuffled entries 0 to 3, the same order in
                        // which the rounds ask for them.
                        GlideUtils.loadImage(hddcb34Pic1,gameData.getData().getHrefPrefix()+shuffledImages.get(0).getImage());
                        GlideUtils.loadImage(hddcb34Pic2,gameData.getData().getHrefPrefix()+shuffledImages.get(1).getImage());
                        GlideUtils.loadImage(hddcb34Pic3,gameData.getData().getHrefPrefix()+shuffledImages.get(2).getImage());
                        GlideUtils.loadImage(hddcb34Pic4,gameData.getData().getHrefPrefix()+shuffledImages.get(3).getImage());

                        // The first choice starts in its focused look, with the finger pointer set
                        // just below, while the others start blurred; the focus listeners further
                        // down keep this in step as focus moves.
                        GlideUtils.loadImage(hddcb34Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(hddcb34Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(hddcb34Xz4,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getImageBlur());

                        GlideUtils.loadImage(hddcb34Xz1Jt,ServerUrls.hddcbFingerImage);
                        GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix()+gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age,gameData.getData().getHrefPrefix()+gameData.getData().getLogo());
                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());
                        GlideUtils.loadImage(hddcb34K,ServerUrls.hddcb45Recom1BgImage);

                        // Plays the home voice 1.5 seconds later unless the player has already
                        // left the rule screen in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!idleHomeVoice) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rule button shows a highlight only while it holds focus.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                }else {
                                    sdwdj45GzPic.setImageBitmap(null);
                                }
                            }
                        });

                        // Each choice swaps between its focus and blur image and shows its finger
                        // pointer only while focused; the list index used here is the same one
                        // onSelectPressed passes to checkAnswer.
                        hddcb34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(hddcb34Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz1Jt, ServerUrls.hddcbFingerImage);
                                }else {
                                    GlideUtils.loadImage(hddcb34Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageBlur());
                                    hddcb34Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });

                        hddcb34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(hddcb34Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz2Jt, ServerUrls.hddcbFingerImage);
                                }else {
                                    GlideUtils.loadImage(hddcb34Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
                                    hddcb34Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });

                        hddcb34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(hddcb34Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz3Jt, ServerUrls.hddcbFingerImage);
                                }else {
                                    GlideUtils.loadImage(hddcb34Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());
                                    hddcb34Xz3Jt.setImageBitmap(null);
                                }
                            }
                        });

                        hddcb34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(hddcb34Xz4,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getImageFocus());
                                    GlideUtils.loadImage(hddcb34Xz4Jt, ServerUrls.hddcbFingerImage);
                                }else {
                                    GlideUtils.loadImage(hddcb34Xz4,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getImageBlur());
                                    hddcb34Xz4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() shared by the failure paths.
                        return;
                    }else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request also closes the screen after a toast.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    //显示当前轮次的进度标记和选中框
    private void showRound(){
        // All four progress markers and frames are cleared first so only the current round's pair
        // stays drawn.
        hddcb34Img1.setImageBitmap(null);
        hddcb34Img2.setImageBitmap(null);
        hddcb34Img3.setImageBitmap(null);
        hddcb34Img4.setImageBitmap(null);
        hddcb34Pic1K.setImageBitmap(null);
        hddcb34Pic2K.setImageBitmap(null);
        hddcb34Pic3K.setImageBitmap(null);
        hddcb34Pic4K.setImageBitmap(null);
        ImageView l = hddcb34Pic1K;
        // Any round other than 1 to 3 falls to slot 4; for example, currentRound 2 draws the node
        // on the second marker and the frame on hddcb34Pic2K.
        if (currentRound == 1) {
            GlideUtils.loadImage(hddcb34Img1, ServerUrls.hddcbNodeImage);
            l = hddcb34Pic1K;
        }else if (currentRound == 2) {
            GlideUtils.loadImage(hddcb34Img2, ServerUrls.hddcbNodeImage);
            l = hddcb34Pic2K;
        }else if (currentRound == 3) {
            GlideUtils.loadImage(hddcb34Img3, ServerUrls.hddcbNodeImage);
            l = hddcb34Pic3K;
        }else {
            GlideUtils.loadImage(hddcb34Img4, ServerUrls.hddcbNodeImage);
            l = hddcb34Pic4K;
        }
        GlideUtils.loadImage(l,ServerUrls.hddcb45FocusImage);
    }

    //点击后的状态验证
    private void onSelectPressed() {
        View currentFocus = getWindow().getDecorView().findFocus();
        // Pressing the rule button reopens the rule image and voice and sets idleHomeVoice, so the
        // next press goes through onKeyDown's start branch, which also turns back on the input
        // that onKeyDown switched off before calling here.
        if (currentFocus.getId() == R.id.sdwdj_4_5_gz_pic) {
            idleHomeVoice = true;
            GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
            return;
        }
        // Choice view ids map to server list positions 0 to 3.
        switch (currentFocus.getId()) {
            case R.id.hddcb3_4_xz1:
                checkAnswer(0);
                break;
            case R.id.hddcb3_4_xz2:
                checkAnswer(1);
                break;
            case R.id.hddcb3_4_xz3:
                checkAnswer(2);
                break;
            case R.id.hddcb3_4_xz4:
                checkAnswer(3);
                break;
        }
    }

    //正确答案UI
    private void onCorrectAnswer() {
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(hddcb23Succ,ServerUrls.hddcbSuccessFocusImage);
        ImageView x = hddcb34Pic1;
        String image = "";
        // Reveals the solved picture in the slot of the current round; in round 3, for instance,
        // slot 3 gets the show image of shuffledImages[2].
        if (currentRound == 1) {
            x = hddcb34Pic1;
            image = gameData.getData().getHrefPrefix()+shuffledImages.get(0).getImageShow();
        }else if (currentRound == 2) {
            x = hddcb34Pic2;
            image = gameData.getData().getHrefPrefix()+shuffledImages.get(1).getImageShow();
        }else if (currentRound == 3) {
            x = hddcb34Pic3;
            image = gameData.getData().getHrefPrefix()+shuffledImages.get(2).getImageShow();
        }else {
            x = hddcb34Pic4;
            image = gameData.getData().getHrefPrefix()+shuffledImages.get(3).getImageShow();
        }
        GlideUtils.loadImage(x,image);
        // After one second the success mark is cleared, then either the game ends or the next
        // round starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                // Round 4 is the last because there are four slots; inputEnabled stays false, so
                // the next center press reaches the gameComplete branch and closes the activity.
                if (currentRound == 4) {
                    gameComplete = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(""+score);
                    playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());
                    return;
                }
                // Input is re-enabled only after the delay, so presses made during the feedback
                // are dropped by onKeyDown.
                inputEnabled = true;
                currentRound++;
                showRound();
            }
        }, 1000);

    }

    //错误答案UI
    private void onWrongAnswer() {
        // Each miss costs 5 points while the score is above 60, so it never goes below 60:
        // starting from 100, eight misses reach 60 and further misses leave it there.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadImage(hddcb23Succ,ServerUrls.hddcbErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceError());
        // The round does not change on a miss; input returns after one second so the same target
        // can be tried again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hddcb4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // Views are bound before loading because the success callback writes into them.
        loadGameData();
    }
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only center and enter are handled here; other keys, such as the D-pad moves that shift
        // focus between choices, go straight to the superclass.
        if ((keyCode != KeyEvent.KEYCODE_DPAD_CENTER) && (keyCode != KeyEvent.KEYCODE_ENTER)) {
            return super.onKeyDown(keyCode, event);
        }
        // Branch order matters: a finished game closes on any press, a pending restart reloads,
        // the rule screen starts play, and only otherwise is a press treated as an answer.
        if (gameComplete) {
            finish();
        } else if (needsRestart) {
            // Resets the round and intro flags and reloads the game, which reshuffles the targets.
            currentRound = 1;
            needsRestart = false;
            idleHomeVoice = true;
            firstPress = true;
            loadGameData();
        }  else if (idleHomeVoice ) {
            // Leaving the rule screen puts focus on the first choice, matching the focused look it
            // was given at load.
            hddcb34Xz1.requestFocus();
            // Only the first start resets the answer counter and start time, so returning to the
            // rules through the rule button does not restart the timing.
            if (firstPress) {
                answerCount = 0;
                resetStartTime();
                firstPress = false;
            }
            inputEnabled = true;
            idleHomeVoice = false;
            sdwdj45Gz.setImageBitmap(null);
            // Stops the rule voice; the delayed home voice is also skipped now that idleHomeVoice
            // is false.
            mediaPlayer.stop();
        } else {
            sdwdj45Gz.setImageBitmap(null);
            // inputEnabled is cleared before answering and set again only by the feedback
            // handlers, so repeated presses within the one-second feedback are ignored.
            if (inputEnabled) {
                inputEnabled = false;
                onSelectPressed();
            }
        }
        // Handled keys are still passed on to the superclass as well.
        return super.onKeyDown(keyCode, event);
    }
}
