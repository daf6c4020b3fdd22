/*
 * Runs a remote-control memory game in which the player studies ten products with their prices,
 * then picks the price of one randomly shown product from six fixed options. onCreate calls
 * loadData, which fetches the game by the id in the launching intent's bundle. Its success
 * callback fills the price grid, picks the first product and wires focus highlights for the rule
 * button and each option. onKeyDown then moves the state from the intro (introPlaying) to
 * answering (canAnswer) and finally to the win screen (gameWon). checkFocusedAnswer judges the
 * focused option, and onCorrectAnswer and onWrongAnswer show feedback for one second before
 * reopening input or advancing the round.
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
 * 玩家需熟记二层展示的商品价格，再在三层选出正确的价位
 */
public class MWJ3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.mwj3_4_pic)
    ImageView mwj34Pic;
    @BindView(R.id.mwj3_4_succ)
    ImageView mwj34Succ;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;               // 说明文档
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * The ten image and text pairs mwj34Img1..10 and mwj34Tv1..10 form the price grid: slot n
     * shows entry n-1 of the images list and that entry's seq as a whole number of yuan.
     */
    @BindView(R.id.mwj3_4_img1)
    ImageView mwj34Img1;
    @BindView(R.id.mwj3_4_img2)
    ImageView mwj34Img2;
    @BindView(R.id.mwj3_4_img3)
    ImageView mwj34Img3;
    @BindView(R.id.mwj3_4_img4)
    ImageView mwj34Img4;
    @BindView(R.id.mwj3_4_img5)
    ImageView mwj34Img5;
    @BindView(R.id.mwj3_4_img6)
    ImageView mwj34Img6;
    @BindView(R.id.mwj3_4_img7)
    ImageView mwj34Img7;
    @BindView(R.id.mwj3_4_img8)
    ImageView mwj34Img8;
    @BindView(R.id.mwj3_4_img9)
    ImageView mwj34Img9;
    @BindView(R.id.mwj3_4_img10)
    ImageView mwj34Img10;
    @BindView(R.id.mwj3_4_tv1)
    TextView mwj34Tv1;
    @BindView(R.id.mwj3_4_tv2)
    TextView mwj34Tv2;
    @BindView(R.id.mwj3_4_tv3)
    TextView mwj34Tv3;
    @BindView(R.id.mwj3_4_tv4)
    TextView mwj34Tv4;
    @BindView(R.id.mwj3_4_tv5)
    TextView mwj34Tv5;
    @BindView(R.id.mwj3_4_tv6)
    TextView mwj34Tv6;
    @BindView(R.id.mwj3_4_tv7)
    TextView mwj34Tv7;
    @BindView(R.id.mwj3_4_tv8)
    TextView mwj34Tv8;
    @BindView(R.id.mwj3_4_tv9)
    TextView mwj34Tv9;
    @BindView(R.id.mwj3_4_tv10)
    TextView mwj34Tv10;

    /**
     * These are the six answer options, each paired with a pointer (Jt) view. A focused option
     * shows the shared focus frame and pointer, and an unfocused one is cleared.
     * checkFocusedAnswer ties each option's id to one fixed price.
     */
    @BindView(R.id.mwj3_4_xz1)
    ImageView mwj34Xz1;
    @BindView(R.id.mwj3_4_xz1_jt)
    ImageView mwj34Xz1Jt;
    @BindView(R.id.mwj3_4_xz2)
    ImageView mwj34Xz2;
    @BindView(R.id.mwj3_4_xz2_jt)
    ImageView mwj34Xz2Jt;
    @BindView(R.id.mwj3_4_xz3)
    ImageView mwj34Xz3;
    @BindView(R.id.mwj3_4_xz3_jt)
    ImageView mwj34Xz3Jt;
    @BindView(R.id.mwj3_4_xz4)
    ImageView mwj34Xz4;
    @BindView(R.id.mwj3_4_xz4_jt)
    ImageView mwj34Xz4Jt;
    @BindView(R.id.mwj3_4_xz5)
    ImageView mwj34Xz5;
    @BindView(R.id.mwj3_4_xz5_jt)
    ImageView mwj34Xz5Jt;
    @BindView(R.id.mwj3_4_xz6)
    ImageView mwj34Xz6;
    @BindView(R.id.mwj3_4_xz6_jt)
    ImageView mwj34Xz6Jt;
    /**
     * Holds the server response once a load succeeds. The focus listeners, delayed runnables and
     * answer checks all read image URLs, sounds and prices from it, so none of them may run before
     * onSuccess stores it.
     */
    private GameListResponse2 gameData;
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    private ThreadLocalRandom random;

    private int totalRounds = 3;
    private int attempts = 0;
    /**
     * Current question number, from 1 to 3. onCorrectAnswer advances it and treats a correct
     * answer while it is 3 as the win.
     */
    private int round = 1;
    private int stage = 1;
    private boolean gameWon = false;

    private boolean gameOver = false;

    /**
     * True while the rule screen is up. In this state the next Enter leaves the intro instead of
     * judging an answer, and the delayed home voice only starts while it is still true.
     */
    private boolean introPlaying = true;
    /**
     * Guards against judging twice. onKeyDown clears it before each check, and the one-second
     * feedback runnables, or leaving the intro, set it again.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60. Eight or more wrong answers
     * therefore leave it at 60.
     */
    private int score = 100;
    private int bonusCount = 0;
    private boolean firstStart = true;
    /**
     * Index into the unshuffled images list of the product currently shown; that entry's seq is
     * the expected price.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mwj3_4);
        ButterKnife.bind(this);
        // Set before loadData because the success callback reaches showRandomImage, which draws
        // its index from this generator.
        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * 加载游戏数据
     */
    private void loadData() {
        // 新建请求
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]);
        // 发起请求
        request
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) { // 服务返回数据
                            if (response.body().getCode() == 200) { // 游戏数据接收成功
                                // Stored before any binding, because everything wired below reads
                                // gameData later.
                                gameData = response.body();
                                shuffledImages = new ArrayList<>();
                                for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                                    shuffledImages.add(gameData.getData().getImagesList().get(i));

                                }
                                Collections.shuffle(shuffledImages);

                                // The fixed indices 0 to 9 require at least ten entries in the
                                // images list; with fewer, get throws IndexOutOfBoundsException
                                // inside the callback. Each URL is hrefPrefix followed by the
                                // entry's relative image path.
                                GlideUtils.loadImage(mwj34Img1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage(mwj34Img2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage(mwj34Img3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                                GlideUtils.loadImage(mwj34Img4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImage());
                                GlideUtils.loadImage(mwj34Img5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImage());
                                GlideUtils.loadImage(mwj34Img6, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(5).getImage());
                                GlideUtils.loadImage(mwj34Img7, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(6).getImage());
                                GlideUtils.loadImage(mwj34Img8, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(7).getImage());
                                GlideUtils.loadImage(mwj34Img9, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(8).getImage());
                                GlideUtils.loadImage(mwj34Img10, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(9).getImage());
                                // seq arrives as a Double and is truncated to int for display, so
                                // a seq of 5.0 shows as 5元 rather than 5.0元.
                                mwj34Tv1.setText((int) ((Double) gameData.getData().getImagesList().get(0).getSeq()).doubleValue() + "元");
                                mwj34Tv2.setText((int) ((Double) gameData.getData().getImagesList().get(1).getSeq()).doubleValue() + "元");
                                mwj34Tv3.setText((int) ((Double) gameData.getData().getImagesList().get(2).getSeq()).doubleValue() + "元");
                                mwj34Tv4.setText((int) ((Double) gameData.getData().getImagesList().get(3).getSeq()).doubleValue() + "元");
                                mwj34Tv5.setText((int) ((Double) gameData.getData().getImagesList().get(4).getSeq()).doubleValue() + "元");
                                mwj34Tv6.setText((int) ((Double) gameData.getData().getImagesList().get(5).getSeq()).doubleValue() + "元");
                                mwj34Tv7.setText((int) ((Double) gameData.getData().getImagesList().get(6).getSeq()).doubleValue() + "元");
                                mwj34Tv8.setText((int) ((Double) gameData.getData().getImagesList().get(7).getSeq()).doubleValue() + "元");
                                mwj34Tv9.setText((int) ((Double) gameData.getData().getImagesList().get(8).getSeq()).doubleValue() + "元");
                                mwj34Tv10.setText((int) ((Double) gameData.getData().getImagesList().get(9).getSeq()).doubleValue() + "元");
                                // The first question is picked now, so the product is already
                                // shown when the player leaves the intro.
                                showRandomImage();
                                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                                // The frame and pointer are drawn on the first option up front,
                                // which is the option onKeyDown focuses when the intro ends.
                                GlideUtils.loadImage(mwj34Xz1, ServerUrls.mwj34FocusImage);
                                GlideUtils.loadImage(mwj34Xz1Jt, ServerUrls.mwjFingerImage);
                                // voice starts at once. voiceHome is started 1.5 s later on the
                                // main thread's looper, since Handler() binds to the current
                                // thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the home voice if the player has already left the
                                        // intro within the 1.5 s.
                                        if (!introPlaying) return;
                                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // The rule button shows its highlight image only while it has
                                // focus; losing focus clears the bitmap.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mwjRuleFocusImage);
                                        } else {
                                            sdwdj45GzPic.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Every option follows the same pattern: on focus it loads the
                                // focus frame and pointer, and on blur it clears both bitmaps, so
                                // only the focused option looks selected.
                                mwj34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz1, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz1Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz1.setImageBitmap(null);
                                            mwj34Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz2, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz2Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz2.setImageBitmap(null);
                                            mwj34Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz3, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz3Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz3.setImageBitmap(null);
                                            mwj34Xz3Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz4, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz4Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz4.setImageBitmap(null);
                                            mwj34Xz4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz5, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz5Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz5.setImageBitmap(null);
                                            mwj34Xz5Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                mwj34Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(mwj34Xz6, ServerUrls.mwj34FocusImage);
                                            GlideUtils.loadImage(mwj34Xz6Jt, ServerUrls.mwjFingerImage);
                                        } else {
                                            mwj34Xz6.setImageBitmap(null);
                                            mwj34Xz6Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Returning here skips the finish() below. Only the failure paths
                                // fall through and close the activity.
                                return;
                            } else { // 游戏数据接收失败
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else { // 服务未返回数据
                            ToastUtils.showErrorMessage(1);
                        }
                        // Reached when the body is null or the code is not 200, since the game
                        // cannot run without data.
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        // A network or parse failure also ends with a toast and closes the
                        // activity.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * 随机显示一张商品图片
     */
    private void showRandomImage() {

        // nextInt(origin, bound) includes 0 and excludes size, so with ten entries the index is
        // one of 0..9. Each pick is independent, so the same product can come up in consecutive
        // rounds.
        currentIndex = random.nextInt(0, gameData.getData().getImagesList().size());
        // The question shows the entry's imageShow, which is a separate field from the image used
        // in the grid.
        GlideUtils.loadImage(mwj34Pic, gameData.getData().getHrefPrefix()
                + gameData.getData().getImagesList().get(currentIndex).getImageShow());
    }

    /**
     * onKeyDown 事件中调用，判断当前聚焦的答案，并进入结果响应。
     */
    private void checkFocusedAnswer() {
        // The answer is whichever view holds focus at the moment of the key press, identified by
        // its id.
        int p = getWindow().getDecorView().findFocus().getId();
        // Enter on the rule button reopens the rules and sets introPlaying again. The next Enter
        // then goes back through the intro branch of onKeyDown, which sets canAnswer again. This
        // press is not counted as an answer.
        if (p == R.id.sdwdj_4_5_gz_pic) {
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Counted before the switch, so each judged press on an option adds one, whether right or
        // wrong.
        answerCount++;
        // Options 1 to 6 stand for the prices 1, 2, 5, 10, 20 and 100. For example, if the shown
        // product's seq is 10.0, only mwj3_4_xz4 calls onCorrectAnswer; any other option breaks
        // out to onWrongAnswer.
        switch (p) {
            case R.id.mwj3_4_xz1:
                // Comparing doubles exactly works here because these prices are whole numbers,
                // which a Double holds exactly.
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 1.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.mwj3_4_xz2:
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 2.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.mwj3_4_xz3:
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 5.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.mwj3_4_xz4:
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 10.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.mwj3_4_xz5:
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 20.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            case R.id.mwj3_4_xz6:
                if (((Double) gameData.getData().getImagesList().get(currentIndex).getSeq()).doubleValue() == 100.0) {
                    onCorrectAnswer();
                    return;
                }
                break;
            // Focus on any other view returns without judging or feedback.
            default:
                return;
        }
        onWrongAnswer();
    }

    private void onCorrectAnswer() {
        // The sound and success mark appear at once, but the state changes only inside the delayed
        // runnable. canAnswer stays false meanwhile, so presses during that second are not judged.
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(mwj34Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mwj34Succ.setImageBitmap(null);
                // Round 3 is the last, so three correct answers in total win. For example, correct
                // answers in rounds 1 and 2 advance round to 2 and then 3, and the third calls
                // finishGame with the current score.
                if (round == 3) {
                    // gameWon makes the next Enter close the activity.
                    gameWon = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    // canAnswer is set again before the next product appears.
                    canAnswer = true;
                    round++;
                    showRandomImage();
                }
            }
        }, 1000);

    }

    private void onWrongAnswer() {
        // Example: the score goes 100, 95, …, 65, 60 and then stays at 60.
        if (score > 60) score -= 5;
        GlideUtils.loadImage(mwj34Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        // The same product stays up, so the player can try again once the error mark clears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mwj34Succ.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * 处理确认键，其余按键交给父类处理
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:  // 遥控器确认键
            case KeyEvent.KEYCODE_ENTER:  // 回车键
                if (gameWon) { // 游戏胜利后返回
                    finish();
                } else if (gameOver) { // 游戏结束后再游戏，返回第一层重新开始
                    // Resets the round and intro flags and refetches the data. The fetch rebuilds
                    // the grid, picks a new product and starts the intro sounds again.
                    round = 1;
                    gameOver = false;
                    introPlaying = true;
                    firstStart = true;
                    loadData();
                } else if (introPlaying) { // 第一层唯一按键处理
                    // Focus goes to the first option, so its focus listener draws the frame and
                    // pointer.
                    mwj34Xz1.requestFocus();
                    // answerCount is zeroed and resetStartTime called only on the first start;
                    // returning from the rules mid-game keeps both.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    canAnswer = true;       // 第二层允许点击选项
                    introPlaying = false;  // 放行
                    sdwdj45Gz.setImageBitmap(null); // 擦除文档
                    mediaPlayer.stop();    // 停止播放
                } else {  // 非胜利界面
                    sdwdj45Gz.setImageBitmap(null);  // 擦除文档
                    // canAnswer is cleared before the check so that a second press during the
                    // one-second feedback is ignored.
                    if (canAnswer) {
                        canAnswer = false; // 不允许再点选
                        checkFocusedAnswer();   // 选项判定结果
                    }
                }
                break;
            default:
                break;
        }
        // Every key, Enter included, is still passed to super.onKeyDown after the handling above.
        return super.onKeyDown(keyCode, event);
    }

}
