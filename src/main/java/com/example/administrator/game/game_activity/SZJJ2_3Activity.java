/*
 * Runs a D-pad counting game. It fetches the game's assets by the id in the launching intent, then
 * shows two rows holding random numbers of one picture and three answer rows, exactly one of which
 * holds as many pictures as the first two combined. onCreate stores the response and the shared
 * random and calls buildLayouts, which draws a round from imageIndex and records the right row in
 * layoutType. onKeyDown turns the centre key into starting, answering through checkAnswer, or
 * closing. A right pick rebuilds the rows for the next image after one second, the third right
 * pick ends the game with score, and wrong picks lower score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.concurrent.ThreadLocalRandom;

/**
 * Inherits the answerCount, resetStartTime, playMusic, mediaPlayer and finishGame members that it
 * calls.
 */
public class SZJJ2_3Activity extends BaseGameActivity {
    @BindView(R.id.ssjj_2_3_add)
    ImageView ssjj_2_3_add;
    /**
     * Main animation. It is blanked when play starts and on each answer, and shows getImagesFocus
     * after the last round is won.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Rule button. Pressing the centre key while it has focus returns the game to idle.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Receives the final score once the game ends.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    @BindView(R.id.ssjj_2_3_ll1_img)
    ImageView ssjj_2_3_ll1_img;
    @BindView(R.id.ssjj_2_3_ll2_img)
    ImageView ssjj_2_3_ll2_img;
    @BindView(R.id.ssjj_2_3_ll3_img)
    ImageView ssjj_2_3_ll3_img;
    @BindView(R.id.ssjj_2_3_ll4_img)
    ImageView ssjj_2_3_ll4_img;
    @BindView(R.id.ssjj_2_3_ll5_img)
    ImageView ssjj_2_3_ll5_img;
    @BindView(R.id.ssjj_2_3_ll3_succ)
    ImageView ssjj_2_3_ll3_succ;
    @BindView(R.id.ssjj_2_3_ll3_error)
    ImageView ssjj_2_3_ll3_error;
    @BindView(R.id.ssjj_2_3_ll4_succ)
    ImageView ssjj_2_3_ll4_succ;
    @BindView(R.id.ssjj_2_3_ll4_error)
    ImageView ssjj_2_3_ll4_error;
    @BindView(R.id.ssjj_2_3_ll5_succ)
    ImageView ssjj_2_3_ll5_succ;
    @BindView(R.id.ssjj_2_3_ll5_error)
    ImageView ssjj_2_3_ll5_error;
    /**
     * ssjj23Ll1 and ssjj23Ll2 hold the two groups whose counts are added; buildLayouts refills
     * them each round.
     */
    @BindView(R.id.ssjj_2_3_ll1)
    LinearLayout ssjj23Ll1;
    @BindView(R.id.ssjj_2_3_ll2)
    LinearLayout ssjj23Ll2;
    /**
     * ssjj23Ll3, ssjj23Ll4 and ssjj23Ll5 are the three answer choices, and their ids are the cases
     * checkAnswer switches on.
     */
    @BindView(R.id.ssjj_2_3_ll3)
    LinearLayout ssjj23Ll3;
    /**
     * Focus overlay, visible only while its answer row has focus.
     */
    @BindView(R.id.ssjj_2_3_ll3_iv)
    ImageView ssjj23Ll3Iv;
    @BindView(R.id.ssjj_2_3_ll4)
    LinearLayout ssjj23Ll4;
    @BindView(R.id.ssjj_2_3_ll4_iv)
    ImageView ssjj23Ll4Iv;
    @BindView(R.id.ssjj_2_3_ll5)
    LinearLayout ssjj23Ll5;
    @BindView(R.id.ssjj_2_3_ll5_iv)
    ImageView ssjj23Ll5Iv;
    private GameListResponse2 response;
    /**
     * While true, a centre press starts play instead of answering, and the delayed home voice is
     * allowed to play.
     */
    private boolean idle = true;//是否处于空闲状态
    /**
     * Makes the answer counter and start time reset only on the first start, not on resuming after
     * the rule button.
     */
    private boolean firstRun = true;//第一次运行
    /**
     * Once true, onKeyDown closes the activity on the centre key, and later win runnables do
     * nothing.
     */
    private boolean finished = false;//是否已完成游戏
    /**
     * Assigned only in onSuccess, so buildLayouts must not run before a successful response.
     */
    private ThreadLocalRandom random;//随机数生成器
    /**
     * Set by buildLayouts each round to 1, 2 or 3, meaning ssjj23Ll3, ssjj23Ll4 or ssjj23Ll5
     * respectively.
     */
    private int layoutType = 0;//正确答案所在行
    /**
     * Round number and index into imagesList, running 0, 1, 2; the round at 2 is the last.
     */
    private int imageIndex = 0;//图片索引
    private int attempts = 0;
    /**
     * Lowered by 5 per wrong pick only while above 60. Eight misses take it from 100 to 60, and it
     * stays at 60 after that.
     */
    private int score = 100;//得分
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ssjj2_3);
        ButterKnife.bind(this);

        // The id is the int extra "id" inside the "bundle" Bundle of the launching intent.
        // tag(this) labels the request with this activity.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> data) {
                        if (data.body() != null) {
                            if (data.body().getCode() == 200) {
                                // response and random are set before anything else, because
                                // buildLayouts reads both.
                                response = data.body();
                                random = ThreadLocalRandom.current();
                                //加载图片
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                                GlideUtils.loadImage(ssjj23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                                GlideUtils.loadImage(ssjj_2_3_add, ServerUrls.szjjPlusFocusImage);
                                GlideUtils.loadImage(ssjj_2_3_ll1_img, ServerUrls.szjj23Recom1BgImage);
                                GlideUtils.loadImage(ssjj_2_3_ll2_img, ServerUrls.szjj23Recom1BgImage);
                                GlideUtils.loadImage(ssjj_2_3_ll3_img, ServerUrls.szjj23Recom2BgImage);
                                GlideUtils.loadImage(ssjj_2_3_ll4_img, ServerUrls.szjj23Recom2BgImage);
                                GlideUtils.loadImage(ssjj_2_3_ll5_img, ServerUrls.szjj23Recom2BgImage);
                                //构建布局
                                buildLayouts();
                                GlideUtils.loadImage(ssjj23Ll3Iv, ServerUrls.szjj23FocusGif);
                                GlideUtils.loadImage(ssjj23Ll4Iv, ServerUrls.szjj23FocusGif);
                                GlideUtils.loadImage(ssjj23Ll5Iv, ServerUrls.szjj23FocusGif);
                                // The focus overlays start hidden; the three listeners below show
                                // each one only while its row holds focus.
                                ssjj23Ll3Iv.setVisibility(View.GONE);
                                ssjj23Ll4Iv.setVisibility(View.GONE);
                                ssjj23Ll5Iv.setVisibility(View.GONE);
                                ssjj23Ll3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            ssjj23Ll3Iv.setVisibility(View.VISIBLE);
                                        } else {
                                            ssjj23Ll3Iv.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                ssjj23Ll4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            ssjj23Ll4Iv.setVisibility(View.VISIBLE);
                                        } else {
                                            ssjj23Ll4Iv.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                ssjj23Ll5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            ssjj23Ll5Iv.setVisibility(View.VISIBLE);
                                        } else {
                                            ssjj23Ll5Iv.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                // The rule button swaps between its normal and focused image as
                                // focus moves.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(sdwdj45GzPic, hasFocus ? ServerUrls.ruleFocusImage : ServerUrls.ruleImage);
                                    }
                                });
                                //自动播放主界面语音
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());

                                // After 1.5 s the home voice follows, unless a centre press has
                                // already started play and cleared idle.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!idle)
                                            return;
                                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Returning skips the finish() below, which closes the screen on a
                                // non-200 code or an empty body.
                                return;
                            } else {
                                ToastUtils.showMessage(data.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> data) {
                        super.onError(data);
                        // A failed request also closes the screen, so play never begins without
                        // response.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }


    private void buildLayouts() {
        // Clears the previous round's children so that a rebuild after a right answer replaces the
        // rows instead of appending to them.
        ssjj23Ll1.removeAllViews();
        ssjj23Ll2.removeAllViews();
        ssjj23Ll3.removeAllViews();
        ssjj23Ll4.removeAllViews();
        ssjj23Ll5.removeAllViews();

        // nextInt's upper bound is exclusive, so firstCount is 1 to 4 and secondCount is 1 to 5
        // minus firstCount. Their sum is therefore 2 to 5; for example, firstCount 4 leaves only
        // secondCount 1, giving a sum of 5.
        int firstCount = random.nextInt(1, 5);
        int secondCount = random.nextInt(1, 6 - firstCount);

        LinearLayout llA = new LinearLayout(this);
        llA.setOrientation(LinearLayout.HORIZONTAL);
        llA.setGravity(Gravity.CENTER);

        for (int i = 0; i < firstCount; i++) {
            View item = View.inflate(this, R.layout.item_szjj2_3, null);
            ImageView pic = item.findViewById(R.id.item_szjj2_3_pic);
            // Every picture in every row of a round uses imagesList entry imageIndex. The list
            // must therefore hold at least three entries for a full game, or get throws.
            GlideUtils.loadImage(pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
            llA.addView(item);
        }
        ssjj23Ll1.addView(llA);

        LinearLayout llB = new LinearLayout(this);
        llB.setOrientation(LinearLayout.HORIZONTAL);
        llB.setGravity(Gravity.CENTER);

        for (int i = 0; i < secondCount; i++) {
            View item = View.inflate(this, R.layout.item_szjj2_3, null);
            ImageView pic = item.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
            llB.addView(item);
        }
        ssjj23Ll2.addView(llB);

        int sum = firstCount + secondCount;
        int row3Count, row4Count, row5Count;

        // The chosen row gets sum, and the other two redraw from 2 to 6 until they differ from sum
        // and from each other. Since sum takes at most one of those five values, enough candidates
        // always remain.
        layoutType = random.nextInt(1, 4);//随机正确行1,2,3
        if (layoutType == 1) {
            // Example: with sum 4, row3Count is 4, row4Count might become 6, and row5Count is then
            // one of 2, 3 or 5.
            row3Count = sum;
            row4Count = sum;
            while (row4Count == sum)
                row4Count = random.nextInt(2, 7);
            row5Count = sum;
            while (row5Count == sum || row5Count == row4Count)
                row5Count = random.nextInt(2, 7);
        } else if (layoutType == 2) {
            row3Count = sum;
            while (row3Count == sum)
                row3Count = random.nextInt(2, 7);
            row5Count = sum;
            while (row5Count == row3Count || row5Count == sum)
                row5Count = random.nextInt(2, 7);
            row4Count = sum;
        } else {
            row3Count = sum;
            while (row3Count == sum)
                row3Count = random.nextInt(2, 7);
            row4Count = sum;
            while (row4Count == row3Count || row4Count == sum)
                row4Count = random.nextInt(2, 7);
            row5Count = sum;
        }


        LinearLayout llC = new LinearLayout(this);
        LinearLayout ll3 = new LinearLayout(this);
        llC.setOrientation(LinearLayout.HORIZONTAL);
        llC.setGravity(Gravity.CENTER);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        ll3.setGravity(Gravity.CENTER);

        // Rows of three or more pictures wrap: the first count/2 items go into llC and the rest
        // into ll3. So 5 splits into 2 over 3, 3 into 1 over 2, and 2 stays on one line.
        for (int i = 0; i < row3Count; i++) {
            View item = View.inflate(this, R.layout.item_szjj2_3, null);
            ImageView pic = item.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
            if (row3Count >= 3 && i >= row3Count / 2)
                ll3.addView(item);
            else
                llC.addView(item);
        }

        ssjj23Ll3.addView(llC);
        // With only two pictures, ll3 is empty and is not attached.
        if (row3Count > 2) //添加第二行
            ssjj23Ll3.addView(ll3);

        LinearLayout llD = new LinearLayout(this);
        LinearLayout ll4 = new LinearLayout(this);
        llD.setOrientation(LinearLayout.HORIZONTAL);
        llD.setGravity(Gravity.CENTER);
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        ll4.setGravity(Gravity.CENTER);

        // Same split as the first answer row; for example, 6 pictures become 3 in llD and 3 in
        // ll4.
        for (int i = 0; i < row4Count; i++) {
            View item = View.inflate(this, R.layout.item_szjj2_3, null);
            ImageView pic = item.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
            if (row4Count >= 3 && i >= row4Count / 2)
                ll4.addView(item);
            else
                llD.addView(item);
        }

        ssjj23Ll4.addView(llD);
        if (row4Count > 2) //添加第二行
            ssjj23Ll4.addView(ll4);

        LinearLayout llE = new LinearLayout(this);
        LinearLayout ll5 = new LinearLayout(this);
        llE.setOrientation(LinearLayout.HORIZONTAL);
        llE.setGravity(Gravity.CENTER);
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        ll5.setGravity(Gravity.CENTER);

        // Same split again, with llE taking the first row5Count/2 pictures.
        for (int i = 0; i < row5Count; i++) {
            View item = View.inflate(this, R.layout.item_szjj2_3, null);
            ImageView pic = item.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
            if (row5Count >= 3 && i >= row5Count / 2)
                ll5.addView(item);
            else
                llE.addView(item);
        }

        ssjj23Ll5.addView(llE);
        if (row5Count > 2) //添加第二行
            ssjj23Ll5.addView(ll5);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only DPAD_CENTER drives the game. Every path, including ENTER, still ends in
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the final round is won, the next centre press closes the activity.
                if (finished) {
                    finish();
                    break;
                }
                // A press while idle starts play, or resumes it after the rule button, by focusing
                // the first answer row instead of judging an answer.
                if (idle) {
                    ssjj23Ll3.requestFocus();//开始游戏
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    idle = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro or home voice if it is still playing.
                    mediaPlayer.stop();
                    break;
                }
                // Any later press while not idle is judged against the focused view.
                sdwdj45Gz.setImageBitmap(null);
                checkAnswer();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetTextI18n")
    private void checkAnswer() {
        // The answer is whichever view holds focus at the moment of the press.
        View focusView = getWindow().getDecorView().findFocus();
        // Pressing on the rule button returns to idle and replays the home animation and voice
        // without counting an answer.
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            idle = true;
            //播放主页gif
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Counted before the switch, so right and wrong picks both add to answerCount.
        answerCount++;
        // A row is right only when layoutType names it. The three cases differ only in which row's
        // success and error overlays they use.
        switch (focusView.getId()) {
            case R.id.ssjj_2_3_ll3://第一行
                if (layoutType == 1) {
                    // The round with imageIndex 2 is the last one, so a correct answer there ends
                    // the game after three correct rounds (indexes 0, 1, 2). finished and
                    // submitScore are only set inside the 1 s delayed runnable, so a key press
                    // during that second is still judged as an answer, but only the first
                    // runnable ends the game.
                    if (imageIndex == 2) {
                        GlideUtils.loadGif(ssjj_2_3_ll3_succ, ServerUrls.successFocusGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (finished) {
                                    return;
                                }
                                ssjj_2_3_ll3_succ.setImageBitmap(null);
                                //播放成功gif
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                finished = true;
                                finishGame(score);
                                lhpt23Tv.setText(score + "");
                            }
                        }, 1000);
                    } else {
                        // Not the last round: show success and the correct voice now, and rebuild
                        // a second later.
                        GlideUtils.loadGif(ssjj_2_3_ll3_succ, ServerUrls.successFocusGif);
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        // nextIndex is taken now rather than inside the runnable, so several
                        // presses during the one-second wait all set the same index and cannot
                        // skip a round.
                        final int nextIndex = imageIndex + 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageIndex = nextIndex;
                                ssjj_2_3_ll3_succ.setImageBitmap(null);
                                buildLayouts();
                            }
                        }, 1000);
                    }
                } else {
                    // The floor of 60 keeps the score from sinking below that value, however many
                    // misses follow.
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssjj_2_3_ll3_error, ServerUrls.lhptErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    // Only the error overlay is cleared. The rows stay as they are, so the player
                    // can try again in the same round.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll3_error.setImageBitmap(null);
                        }
                    }, 1000);
                }
                break;
            case R.id.ssjj_2_3_ll4://第二行
                if (layoutType == 2) {
                    // As in the first answer row, a right pick at index 2 ends the game after the
                    // one-second delay.
                    if (imageIndex == 2) {
                        GlideUtils.loadGif(ssjj_2_3_ll4_succ, ServerUrls.successFocusGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (finished) {
                                    return;
                                }
                                ssjj_2_3_ll4_succ.setImageBitmap(null);
                                //播放成功gif
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                // From here on, a centre press closes the activity, and any other
                                // pending win runnable returns early.
                                finished = true;
                                finishGame(score);
                                lhpt23Tv.setText(score + "");
                            }
                        }, 1000);
                    } else {
                        GlideUtils.loadGif(ssjj_2_3_ll4_succ, ServerUrls.successFocusGif);
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        // Captured at press time, for the same reason as in the first answer row.
                        final int nextIndex = imageIndex + 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //正确，播放下一个
                                imageIndex = nextIndex;
                                ssjj_2_3_ll4_succ.setImageBitmap(null);
                                buildLayouts();
                            }
                        }, 1000);
                    }
                } else {
                    // Same penalty and floor as the first answer row.
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssjj_2_3_ll4_error, ServerUrls.lhptErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll4_error.setImageBitmap(null);
                        }
                    }, 1000);
                }
                break;
            case R.id.ssjj_2_3_ll5://第三行
                if (layoutType == 3) {
                    // As in the other rows, index 2 is the last round.
                    if (imageIndex == 2) {
                        GlideUtils.loadGif(ssjj_2_3_ll5_succ, ServerUrls.successFocusGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (finished) {
                                    return;
                                }
                                ssjj_2_3_ll5_succ.setImageBitmap(null);
                                //播放成功gif
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                // finishGame and the score text use score after every earlier miss
                                // has been deducted.
                                finished = true;
                                finishGame(score);
                                lhpt23Tv.setText(score + "");
                            }
                        }, 1000);
                    } else {
                        GlideUtils.loadGif(ssjj_2_3_ll5_succ, ServerUrls.successFocusGif);
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        // Captured at press time, for the same reason as in the first answer row.
                        final int nextIndex = imageIndex + 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //正确，播放下一个
                                imageIndex = nextIndex;
                                ssjj_2_3_ll5_succ.setImageBitmap(null);
                                buildLayouts();
                            }
                        }, 1000);
                    }
                } else {
                    // Same penalty and floor as the first answer row.
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(ssjj_2_3_ll5_error, ServerUrls.lhptErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    // Clears the error overlay after one second and leaves the round unchanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll5_error.setImageBitmap(null);
                        }
                    }, 1000);
                }
                break;
        }
    }
}
