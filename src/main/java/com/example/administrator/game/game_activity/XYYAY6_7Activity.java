/*
 * Runs a four-round remote-control game where the player moves focus over ten target pictures and
 * presses centre to pick one. loadData fetches the game, shuffles the round numbers 1 to 4 and
 * starts the first round with nextRound. onKeyDown takes the player from the home or rules screen
 * into play, then sends each press to checkFocusedSelection. That method judges the pick against
 * currentRound and calls handleCorrectAnswer or handleWrongAnswer. The inputReady flag blocks
 * presses during their one-second feedback delay, and score, progress and the found flags are
 * shared until the last shuffled round ends the game.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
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
 * Game screen whose state lives in the fields below and changes only on the main thread, through
 * the network callback, key presses and Handler runnables.
 */
public class XYYAY6_7Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.xyyay2_3_pic1)
    ImageView xyyay23Pic1;
    @BindView(R.id.xyyay2_3_pic)
    ImageView xyyay23Pic;
    @BindView(R.id.xyyay2_3_xz1)
    ImageView xyyay23Xz1;
    @BindView(R.id.xyyay2_3_xz2)
    ImageView xyyay23Xz2;
    @BindView(R.id.xyyay2_3_xz3)
    ImageView xyyay23Xz3;
    @BindView(R.id.xyyay2_3_xz4)
    ImageView xyyay23Xz4;
    @BindView(R.id.xyyay2_3_xz5)
    ImageView xyyay23Xz5;
    @BindView(R.id.xyyay2_3_xz6)
    ImageView xyyay23Xz6;
    @BindView(R.id.xyyay2_3_xz7)
    ImageView xyyay23Xz7;
    @BindView(R.id.xyyay2_3_xz8)
    ImageView xyyay23Xz8;
    @BindView(R.id.xyyay2_3_xz9)
    ImageView xyyay23Xz9;
    @BindView(R.id.xyyay2_3_xz10)
    ImageView xyyay23Xz10;
    @BindView(R.id.xyyay2_3_k)
    ImageView xyyay23K;
    @BindView(R.id.xyyay2_3_k_iv)
    ImageView xyyay23KIv;
    /**
     * Response body kept after a successful load; its data gives the URL prefix and file names for
     * every picture and sound, so it must be set before any handler below reads it.
     */
    private GameListResponse2 result;

    private ThreadLocalRandom random;

    // 是有剩余的
    private List<Integer> remainingRounds;
    
    private int maxRounds = 3;
    private int firstRound = 1;
    // 当前第几轮;
    private int currentRound = 1;
    // 默认第几轮
    private int defaultRound = 1;
    // 游戏是否结束
    private boolean gameOver = false;
    // 整局游戏是否是重新开始游戏标识
    private boolean restartPending = false;
    // 是否在首页
    private boolean onHomeScreen = true;
    // 是否允许响应按钮事件
    private boolean inputReady = true;

    // 当前评分
    private int score = 100;
    // 进度条
    @BindView(R.id.xyyay2_3_pb)
    ProgressBar xyyay23Pb;
    /**
     * Running total shown on the progress bar. Each correct pick adds 10, and the rounds have
     * five, one, one and three correct targets, so a game with no repeated presses ends at 100.
     */
    private int progress = 0;

    // 是否是游戏开始;
    private boolean firstStart = true;
    /**
     * The ten *_succ views are mark overlays for targets 1 to 10. A success or error picture is
     * loaded into them, a wrong mark is cleared after one second, and nextRound clears all of
     * them.
     */
    @BindView(R.id.xyyay2_3_xz1_succ)
    ImageView xyyay23Xz1Succ;
    @BindView(R.id.xyyay2_3_xz2_succ)
    ImageView xyyay23Xz2Succ;
    @BindView(R.id.xyyay2_3_xz3_succ)
    ImageView xyyay23Xz3Succ;
    @BindView(R.id.xyyay2_3_xz4_succ)
    ImageView xyyay23Xz4Succ;
    @BindView(R.id.xyyay2_3_xz5_succ)
    ImageView xyyay23Xz5Succ;
    @BindView(R.id.xyyay2_3_xz6_succ)
    ImageView xyyay23Xz6Succ;
    @BindView(R.id.xyyay2_3_xz7_succ)
    ImageView xyyay23Xz7Succ;
    @BindView(R.id.xyyay2_3_xz8_succ)
    ImageView xyyay23Xz8Succ;
    @BindView(R.id.xyyay2_3_xz9_succ)
    ImageView xyyay23Xz9Succ;
    @BindView(R.id.xyyay2_3_xz10_succ)
    ImageView xyyay23Xz10Succ;

    // 本轮各目标是否已找到
    private boolean item1Found = false;
    /**
     * Round 1 uses all five flags for targets 1, 2, 3, 8 and 9. Round 4 reuses item1 to item3 for
     * targets 6, 7 and 10, and rounds 2 and 3 use none, which is why nextRound resets them all.
     */
    private boolean item2Found = false;
    private boolean item3Found = false;
    private boolean item4Found = false;
    private boolean item5Found = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xyyay6_7);
        // Binding must come before loadData, because the success callback loads pictures into
        // these bound view fields and registers listeners on them.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadData();
    }


    /**
     * Requests the game by the int "id" from the intent's "bundle" extra. A body with code 200
     * sets up the rounds and screen, any other code shows the server message and closes the
     * activity, and an empty body or a failed request shows an error toast and closes it. It is
     * also called again from the restart branch of onKeyDown, which reshuffles the rounds and
     * registers the listeners again.
     */
    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id",getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                result = response.body();

                                // 随机排列四轮的顺序
                                remainingRounds = new ArrayList<>();
                                // The list holds the rounds not yet played, and nextRound pops its
                                // head. For example, a shuffle of [3, 1, 4, 2] starts round 3 and
                                // leaves [1, 4, 2]. The game ends when a round is completed with
                                // the list empty.
                                remainingRounds.add(1);
                                remainingRounds.add(2);
                                remainingRounds.add(3);
                                remainingRounds.add(4);
                                Collections.shuffle(remainingRounds);



                                // 加载关卡主页需要用到的图片和声音
                                GlideUtils.loadImage(xyyay23K, ServerUrls.xyyayRecomBgGif);

                                // Background, rules picture, logo and intro voice are all built as
                                // hrefPrefix plus a file name from the response. The rules picture
                                // stays in sdwdj45Gz until the player starts play.
                                GlideUtils.loadImage(lhpt23Bj, result.getData().getHrefPrefix() + result.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImages());

                                GlideUtils.loadImage(ssbb23Age, result.getData().getHrefPrefix() + result.getData().getLogo());

                                playMusic(result.getData().getHrefPrefix() + result.getData().getVoice());

                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                                GlideUtils.loadImage(xyyay23Pic1, ServerUrls.xyyayBarImage);

                                // nextRound must run after the list is filled, because it reads
                                // and removes the list's first element, sets currentRound and the
                                // direction icon, and clears the marks and flags.
                                nextRound();
                                // 当前游戏的图片数据
                                GlideUtils.loadImage(xyyay23Xz1, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());

                                // The home voice starts 1.5 s later and only if the player is
                                // still on the home screen, so it does not begin after play has
                                // started.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!onHomeScreen) {
                                            return;
                                        }
                                        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The rules picture switches to its focused variant while it holds
                                // focus and back when focus leaves.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                        }
                                    }
                                });

                                // Each target listener works the same way. On focus it turns the
                                // cannon picture to a fixed angle for that position and loads
                                // picture 0 of imagesList into the target, and on blur it clears
                                // the target. Only the focused target therefore shows a picture,
                                // and imagesList needs at least one entry. The angles for targets
                                // 1 to 10 are 0, -45, -5, 60, 50, -75, 80, -50, -60 and 30.
                                xyyay23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(0);
                                            GlideUtils.loadImage(xyyay23Xz1, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz1.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(-45);
                                            GlideUtils.loadImage(xyyay23Xz2, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz2.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(-5);
                                            GlideUtils.loadImage(xyyay23Xz3, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz3.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(60);
                                            GlideUtils.loadImage(xyyay23Xz4, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz4.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(50);
                                            GlideUtils.loadImage(xyyay23Xz5, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz5.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(-75);
                                            GlideUtils.loadImage(xyyay23Xz6, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz6.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(80);
                                            GlideUtils.loadImage(xyyay23Xz7, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz7.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(-50);
                                            GlideUtils.loadImage(xyyay23Xz8, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz8.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(-60);
                                            GlideUtils.loadImage(xyyay23Xz9, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz9.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                                xyyay23Pic.setRotation(30);
                                            GlideUtils.loadImage(xyyay23Xz10, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImage());
                                        } else {
                                            xyyay23Xz10.setImageBitmap(null);
                                        }
                                    }
                                });
                            } else {
                                // A reply with a code other than 200 shows the server's message
                                // and closes the screen.
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            // An empty body closes the screen with error message 1.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request runs the callback's own error handling first, then
                        // shows error message 2 and closes the screen.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Only centre and Enter are handled. Every key, these included, is still passed to super, so
     * Back and other keys keep their default behaviour. The branches are checked in order: game
     * over, restart, home screen, in play.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // gameOver takes precedence over inputReady, so the press after the final round
                // closes the screen even though input was never reopened.
                if (gameOver) { // 游戏结束时退出
                    finish();
                } else if (restartPending){ // 游戏结束重新开始, 目前在首页
                    // Resets the round and start flags, then reloads. loadData shuffles a new
                    // round order and calls nextRound, which overwrites currentRound.
                    currentRound = 1;
                    restartPending = false;
                    onHomeScreen = true;

                    firstStart = true;

                    loadData();
                } else if (onHomeScreen) { // 是否是在首页
                    // Focusing the first target fires its focus listener, which aims the cannon
                    // and shows the picture.
                    xyyay23Xz1.requestFocus();
                    // Timing starts only on the first entry. Later returns from the rules screen
                    // keep the running timer and answerCount.
                    if(firstStart){
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }

                    // Input is reopened here because a press on the rules picture in
                    // checkFocusedSelection returns to the home screen with inputReady still
                    // false.
                    inputReady = true;
                    onHomeScreen = false;
                    // Clears the rules picture so the play area is uncovered.
                    sdwdj45Gz.setImageBitmap(null);

                    // This stops the home or rules voice that playMusic started, so it does not
                    // overlap the game sounds.
                    mediaPlayer.stop();

                } else {
                    // 当前正在游戏
                    sdwdj45Gz.setImageBitmap(null);
                    // The flag is cleared before the check, so presses are ignored until a
                    // handler's delayed runnable or a repeat-press early return sets it true
                    // again.
                    if (inputReady) {
                        inputReady = false;
                        checkFocusedSelection();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Judges the press by whichever view holds focus. Correct targets are 1, 2, 3, 8 and 9 in
     * round 1, 4 in round 2, 5 in round 3, and 6, 7 and 10 in round 4. Any other target pressed in
     * a round counts as wrong.
     */
    private void checkFocusedSelection() {
        View focusedView = getWindow().getDecorView().findFocus();

        // Pressing while the rule picture has focus shows the rules screen again instead of taking
        // an answer. It returns before answerCount++, so the press is not counted. It also
        // leaves inputReady false until the next centre press on the home screen sets it back to
        // true.
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) { // 规则
            onHomeScreen = true;
            GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImages());
            playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceHome());
            return;
        }
        // Every press on a view other than the rules picture is counted, whether it is right,
        // wrong or a repeat.
        answerCount++;
        switch (focusedView.getId()) {
            // Target 1 is one of five round-1 targets, and its found flag is item1Found.
            case R.id.xyyay2_3_xz1:
                if (currentRound == 1) { // 正确
                    // If a target that is already found is pressed again, input reopens and
                    // nothing else happens. The early return skips break but comes after
                    // answerCount++, so the repeat press is still counted as an operation.
                    if(item1Found){
                        inputReady = true;
                        return;
                    }
                    item1Found = true;
                    handleCorrectAnswer(xyyay23Xz1Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz1Succ);
                }
                break;
            // Target 2 belongs to round 1, flag item2Found.
            case R.id.xyyay2_3_xz2:
                if (currentRound == 1) { // 正确
                    if(item2Found){
                        inputReady = true;
                        return;
                    }
                    item2Found = true;
                    handleCorrectAnswer(xyyay23Xz2Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz2Succ);
                }
                break;
            // Target 3 belongs to round 1, flag item3Found.
            case R.id.xyyay2_3_xz3:
                if (currentRound == 1) { // 正确
                    if(item3Found){
                        inputReady = true;
                        return;
                    }
                    item3Found = true;
                    handleCorrectAnswer(xyyay23Xz3Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz3Succ);
                }
                break;
            // Rounds 2 and 3 have a single target each, so no found flag is needed; the first
            // correct press completes the round.
            case R.id.xyyay2_3_xz4:
                if (currentRound == 2) { // 正确
                    handleCorrectAnswer(xyyay23Xz4Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz4Succ);
                }
                break;
            case R.id.xyyay2_3_xz5:
                if (currentRound == 3) { // 正确
                    handleCorrectAnswer(xyyay23Xz5Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz5Succ);
                }
                break;
            // Round 4 reuses item1Found to item3Found for targets 6, 7 and 10. This works only
            // because nextRound clears the flags left over from round 1.
            case R.id.xyyay2_3_xz6:
                if (currentRound == 4) { // 正确
                    if(item1Found){
                        inputReady = true;
                        return;
                    }
                    item1Found = true;
                    handleCorrectAnswer(xyyay23Xz6Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz6Succ);
                }
                break;
            // Target 7 belongs to round 4, flag item2Found.
            case R.id.xyyay2_3_xz7:
                if (currentRound == 4) { // 正确
                    if(item2Found){
                        inputReady = true;
                        return;
                    }
                    item2Found = true;
                    handleCorrectAnswer(xyyay23Xz7Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz7Succ);
                }
                break;
            // Targets 8 and 9 complete the set of five round-1 targets, using item4Found and
            // item5Found.
            case R.id.xyyay2_3_xz8:
                if (currentRound == 1) { // 正确
                    if(item4Found){
                        inputReady = true;
                        return;
                    }
                    item4Found = true;
                    handleCorrectAnswer(xyyay23Xz8Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz8Succ);
                }
                break;
            case R.id.xyyay2_3_xz9:
                if (currentRound == 1) { // 正确
                    if(item5Found){
                        inputReady = true;
                        return;
                    }
                    item5Found = true;
                    handleCorrectAnswer(xyyay23Xz9Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz9Succ);
                }
                break;
            // Target 10 is the third round-4 target, flag item3Found.
            case R.id.xyyay2_3_xz10:
                if (currentRound == 4) { // 正确
                    if(item3Found){
                        inputReady = true;
                        return;
                    }
                    item3Found = true;
                    handleCorrectAnswer(xyyay23Xz10Succ);
                } else { // 错误
                    handleWrongAnswer(xyyay23Xz10Succ);
                }
                break;
            // Focus on any other view leaves the press with no answer handler.
            default:
                break;
      }
    }

    /**
     * Progress rises and the success sound and mark show at once. One second later the cannon
     * picture is restored and the round is checked for completion. Whether the game is over
     * depends only on remainingRounds being empty, not on currentRound.
     */
    private void handleCorrectAnswer(final ImageView viewToShow) {
        progress = progress + 10;
        xyyay23Pb.setProgress(progress);
        // 成功音效
        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceCorrect());

        GlideUtils.loadImage(viewToShow, ServerUrls.xyyaySuccessFocusImage);
        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                // Round 1 is complete only once all five targets are found. Until then the
                // runnable just reopens input at the end.
                if(currentRound == 1){
                    if(item1Found && item2Found && item3Found && item4Found && item5Found){
                        // An empty list means the other three rounds were already popped, so this
                        // was the last round. gameOver makes the next centre press close the
                        // screen, the score is reported and shown with the end picture, and the
                        // success sound plays. The return skips reopening input.
                        if (remainingRounds.size() == 0) {
                            gameOver = true;
                            finishGame(score);

                            // 加载结束内容
                            GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImagesFocus());
                            lhpt23Tv.setText("" + score);
                            // 结束音效
                            playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceSuccess());
                            return;
                        }
                        // nextRound replaces currentRound with the head of the shuffled list, so
                        // the following round comes from the shuffle and not from this increment.
                        currentRound++;
                        nextRound();
                    }
                }else if(currentRound == 3 || currentRound == 2){
                    if (remainingRounds.size() == 0) {
                        gameOver = true;
                        finishGame(score);

                        // 加载结束内容
                        GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImagesFocus());
                        lhpt23Tv.setText("" + score);
                        // 结束音效
                        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceSuccess());
                        return;
                    }
                    inputReady = true;
                    currentRound++;
                    nextRound();
                } else if(currentRound == 4){
                    if(item1Found && item2Found && item3Found){
                        if (remainingRounds.size() == 0) {
                            gameOver = true;
                            finishGame(score);

                            // 加载结束内容
                            GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImagesFocus());
                            lhpt23Tv.setText("" + score);
                            // 结束音效
                            playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceSuccess());
                            return;
                        }
                        currentRound++;
                        nextRound();
                    }
                }
                // Reached when a round is still in progress or a new one has just begun, and
                // reopens input for the next press.
                inputReady = true;
            }
        }, 1000);
    }
    /**
     * Each wrong pick takes 5 points only while the score is above 60, so the score never drops
     * below 60. For example, eight wrong picks take 100 down to 60, and a ninth leaves it at 60.
     * Progress is not changed. The error mark shows on the picked target and is cleared after one
     * second, when input reopens.
     */
    private void handleWrongAnswer(final ImageView viewdToRemove) {
        // 选错扣分，最低扣到60分
        if (score > 60) {
            score = score -5;
        }
        GlideUtils.loadImage(viewdToRemove, ServerUrls.xyyayErrorFocusImage);
        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonFocusGif);
        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                // Only this target's error mark is removed; success marks from the same round stay
                // until nextRound clears all ten.
                viewdToRemove.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Requires a non-empty list, because get(0) on an empty list throws IndexOutOfBoundsException.
     * loadData calls it on a fresh list of four, and handleCorrectAnswer calls it only after
     * checking the size. It clears every mark and found flag so the previous round's results do
     * not carry over.
     */
    private void nextRound() {
        currentRound = remainingRounds.get(0);
        remainingRounds.remove(0);
        xyyay23Xz1Succ.setImageBitmap(null);
        xyyay23Xz2Succ.setImageBitmap(null);
        xyyay23Xz3Succ.setImageBitmap(null);
        xyyay23Xz4Succ.setImageBitmap(null);
        xyyay23Xz5Succ.setImageBitmap(null);
        xyyay23Xz6Succ.setImageBitmap(null);
        xyyay23Xz7Succ.setImageBitmap(null);
        xyyay23Xz8Succ.setImageBitmap(null);
        xyyay23Xz9Succ.setImageBitmap(null);
        xyyay23Xz10Succ.setImageBitmap(null);

        item1Found = false;
        item2Found = false;
        item3Found = false;
        item4Found = false;
        item5Found = false;
        // 加载bar图标(上下左右)
        if (currentRound == 1) {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayRightImage);
        } else if (currentRound == 2) {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayUpImage);
        } else if (currentRound == 3) {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayDownImage);
        } else {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayLeftImage);
        }
    }
}
