/*
 * Runs a two-choice picture game over four rounds. loadGame posts the game id from the launch
 * intent; on a 200 reply it stores the response, draws the pictures and wires up focus highlights.
 * After that, key presses drive everything through onKeyDown: the first confirm dismisses the
 * intro, and later confirms call selectFocused, which either replays the intro or passes the
 * chosen slot to checkAnswer. onCorrect and onWrong show feedback for one second and then unlock
 * input through canAnswer. onCorrect also advances round and calls showImages, and a correct
 * fourth round ends the game with the score.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class XHJ3_4Activity extends BaseGameActivity {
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
    private int maxRounds=3;
    private int hintCount = 0;
    /**
     * Current round, 1 to 4. Rounds 1 and 3 draw a fresh shuffle in showImages, while rounds 2 and
     * 4 reuse it with the clear and blurred panels swapped.
     */
    private int round = 1;
    private int stage=1;
    private boolean gameOver = false;/// 游戏是否结束
    private boolean canRestart = false;/// 游戏结束时按确定键重新开始
    private boolean introPending = true;/// 引导需要处理
    private boolean canAnswer = true;///监听确定键（触发一次后设为false，等待UI处理完成后再设为true）
    /**
     * Loses 5 per wrong answer only while above 60, so it bottoms out at 60: 100, 95, ..., 65, 60,
     * 60.
     */
    private int score = 100;
    private int counter = 0;
    private boolean firstRun = true;
    private GameListResponse2 response;
    /**
     * Shuffled copy of the server's image list. Slots 0 and 1 are the two choices drawn on
     * xhj23Xz1 and xhj23Xz2.
     */
    private List<GameListResponse2.GameInfo.GameImage> images;
    /**
     * A shuffle of 0 and 1 that pairs panels with choices: pic1 shows
     * images.get(imageOrder.get(0)) and pic2 shows images.get(imageOrder.get(1)).
     */
    private List<Integer> imageOrder;///随机乱序标识
    private ThreadLocalRandom random;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj2_3);
        ButterKnife.bind(this);
        random=ThreadLocalRandom.current();
        loadGame();
    }
    /**
     * 更新网络数据和资源
     */
    private void loadGame() {
        PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl)
                .tag(this);
        // Requires the launch intent to carry a bundle extra named bundle with an int id. Without
        // it, getBundleExtra gives null and this line throws.
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        response = response2.body();
                        // showImages fills images and imageOrder, which checkAnswer reads, so it
                        // must run before any answer can be checked.
                        showImages();
                        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+ response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                        // Plays the home voice 1.5 s later, but only if the intro has not been
                        // dismissed by then, so it does not talk over a round that has already
                        // started.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introPending) return;
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // Swaps the rule button between its focused and plain image as focus moves
                        // on and off it.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                }
                            }
                        });
                        // Shows the pointing gif beside whichever choice holds focus and clears it
                        // when focus leaves, so only the focused choice is marked.
                        xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus)
                                    GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                else xhj23Xz1Jt.setImageBitmap(null);
                            }
                        });
                        xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus)
                                    GlideUtils.loadImage(xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                else xhj23Xz2Jt.setImageBitmap(null);
                            }
                        });
                        // Returning here skips the finish call below, which closes the activity on
                        // an empty body or any code other than 200.
                        return;
                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A network or parse failure also closes the activity after the toast.
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }
    /**
     * 切换左右侧图片
     */
    private void showImages() {
        // Example: images shuffles to [B, A, ...] and imageOrder to [1, 0]. Then xz1 shows B and
        // xz2 shows A, pic1 shows A clear and pic2 shows B blurred.
        if(round==1||round==3){
            images = new ArrayList<>();
            imageOrder=new ArrayList<>();
            // Copies the list so that shuffling does not reorder the response itself. Only the
            // first two entries after the shuffle are ever shown, so the list needs at least two.
            for(int i=0;i<response.getData().getImagesList().size();i++){
                images.add(response.getData().getImagesList().get(i));
            }
            imageOrder.add(0);
            imageOrder.add(1);
            Collections.shuffle(images);
            Collections.shuffle(imageOrder);
            GlideUtils.loadImage(xhj23Xz1, response.getData().getHrefPrefix() + images.get(0).getImage());
            GlideUtils.loadImage(xhj23Xz2, response.getData().getHrefPrefix() + images.get(1).getImage());
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + images.get(imageOrder.get(0)).getImageShow());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + images.get(imageOrder.get(1)).getImageBlur());
        }else {
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + images.get(imageOrder.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + images.get(imageOrder.get(1)).getImageShow());
        }
    }
    /**
     * Acts on whichever view holds focus when confirm is pressed. onKeyDown has already set
     * canAnswer to false before calling here.
     */
    private void selectFocused() {
        View view=getWindow().getDecorView().findFocus();
        // Confirm on the rule button reopens the intro. canAnswer stays false until the next
        // confirm takes the intro branch in onKeyDown and sets it back to true.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPending = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        switch (view.getId()) {
            case R.id.xhj2_3_xz1:
                checkAnswer(0);
                break;
            case R.id.xhj2_3_xz2:
                checkAnswer(1);
                break;
        }
    }
    /**
     *  按确定键时，根据当前轮次比较所选图片的ID是否符合要求.
     * @param answerId 被点击的图片根据列表的顺序ID
     */
    private void checkAnswer(int answerId){
        answerCount++;
        // The target is the image shown clear: imageOrder.get(0) in rounds 1 and 3,
        // imageOrder.get(1) in rounds 2 and 4. With the example above, round 1 expects
        // images.get(1), which is xz2. In round 2, imageOrder.get(1) is 0, so the answer is xz1.
        // Matching is by image id.
        if(images.get(imageOrder.get((round==1||round==3)?0:1)).getId()==images.get(answerId).getId()){
            onCorrect();
        }
        else {
            onWrong();
        }
    }
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // After the fourth correct round, the next confirm closes the activity.
                if (gameOver) {
                    finish();
                } else if (canRestart) {
                    round = 1;
                    canRestart = false;
                    introPending = true;
                    firstRun = true;
                    loadGame();
                } else {
                    // The first confirm after the intro moves focus to the first choice, stops the
                    // intro audio and unlocks answering.
                    if (introPending) {
                        xhj23Xz1.requestFocus();
                        // The answer counter and start time reset only once per game, not each
                        // time the intro is reopened from the rule button.
                        if (firstRun) {
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        canAnswer = true;
                        introPending = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    }
                    else {
                        //清除引导图片
                        sdwdj45Gz.setImageBitmap(null);
                        // Locks input until the one-second feedback in onCorrect or onWrong
                        // re-enables it, so repeated presses cannot score one round twice.
                        if (canAnswer) {
                            canAnswer = false;
                            selectFocused();
                        }
                    }
                }
                break;
        }
        // Every key, including a handled confirm, is still passed to the superclass.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 游戏正确逻辑
     */
    private void onCorrect(){
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ,ServerUrls.successFocusGif);
        // The success gif stays up for one second before the next round is drawn or the game ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);
                // Round 4 is the last one. canAnswer is not restored here, and gameOver makes the
                // next confirm close the activity.
                if(round==4){
                    gameOver=true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                    lhpt23Tv.setText(""+score);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                }else {
                    canAnswer = true;
                    round++;
                    showImages();
                }
            }
        },1000);
    }
    /**
     * 游戏错误逻辑
     */
    private void onWrong(){
        // A wrong answer does not change round, so the same pictures stay up for another try.
        if (score>60) score-=5;
        GlideUtils.loadGif(lhpt23Erroe,ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                // Unlocks answering only after the error gif has been cleared.
                canAnswer = true;
            }
        },1000);
    }
}
