/*
 * Runs a three-round picture-matching game driven by the remote centre key. loadData fetches the
 * game by the id in the launching intent, shows a shuffled target picture and four fixed choice
 * slots, and starts with an intro (rule image plus voice). The first centre press dismisses the
 * intro and starts timing; later presses judge the focused slot against the current target.
 * onCorrect and onWrong start a timed feedbackTask chain through a shared handler and phase field,
 * and inputReady blocks new answers until that chain finishes. After the third correct round the
 * score is reported and the next press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class HTG3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.htg3_4_pic)
    ImageView htg34Pic;
    @BindView(R.id.htg3_4_xz1)
    ImageView htg34Xz1;
    @BindView(R.id.htg3_4_xz2)
    ImageView htg34Xz2;
    @BindView(R.id.htg3_4_xz3)
    ImageView htg34Xz3;
    @BindView(R.id.htg3_4_xz4)
    ImageView htg34Xz4;
    @BindView(R.id.htg3_4_erroe)
    ImageView htg34Erroe;
    @BindView(R.id.htg3_4_succ)
    ImageView htg34Succ;
    @BindView(R.id.htg3_4_yanhua)
    ImageView htg34Yanhua;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;//标题
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;//规则图片
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;//总得分

    /**
     * Whole body of the last successful load; every image and voice URL is its hrefPrefix joined
     * to a path from its data.
     */
    private GameListResponse2 response;
    /**
     * Entries from the image list that have a non-empty image, shuffled; the target for each round
     * is read from here at index round - 1.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;
    private int attemptsLeft = 3;
    private int unusedCount = 0;
    /**
     * Counts from 1; a correct answer in round 3 ends the game, so imageList needs at least three
     * entries.
     */
    private int round = 1;//轮次
    private int stage = 1;
    private boolean won = false;
    private boolean restart = false;//是否可以再次开始游戏
    /**
     * Also acts as intro mode: while true, the centre key dismisses the intro instead of
     * submitting an answer.
     */
    private boolean homeVoiceEnabled = true;//是否允许播放首页说明语音
    private boolean inputReady = true;//是否可以输入下一个答案(提交后设置false，动画播放完毕后设置true)
    private CountDownTimer timer;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60
     * (for example 65 becomes 60, then stays there).
     */
    private int points = 100;
    private boolean firstRun = true;//首次进入游戏，开始计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_htg3_4);
        ButterKnife.bind(this);

        // Keeps the calling thread's ThreadLocalRandom in a field.
        random = ThreadLocalRandom.current();
        loadData();
    }

    private void loadData() {
        // A GET to the game URL tagged with this activity; the id comes from the "bundle" extra,
        // so the intent must carry it.
        com.lzy.okgo.request.GetRequest postRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);

        ((com.lzy.okgo.request.GetRequest) postRequest.params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 fills in the game; any other code shows the server message and
                    // closes the screen.
                    if (response.body().getCode() == 200) {
                        HTG3_4Activity.this.response = response.body();
                        imageList = new ArrayList<>();
                        // Entries with an empty image are dropped from the target pool but stay in
                        // the response list that the choice slots use.
                        for (int i = 0; i < HTG3_4Activity.this.response.getData().getImagesList().size(); i++) {
                            if (!TextUtils.isEmpty(HTG3_4Activity.this.response.getData().getImagesList().get(i).getImage())) {
                                imageList.add(HTG3_4Activity.this.response.getData().getImagesList().get(i));
                            }
                        }
                        // Only the target order is shuffled; the four choices always come from the
                        // first four response entries, so a target can only be matched if its id
                        // is among those four.
                        Collections.shuffle(imageList);
                        // Slot 1 starts in its focus variant because it is the slot that takes
                        // focus when play begins; the other three start blurred.
                        GlideUtils.loadImage(htg34Xz1, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(htg34Xz2, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(htg34Xz3, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(htg34Xz4, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(3).getImageBlur());

                        GlideUtils.loadImage(lhpt23Bj, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getLogo());
                        playMusic(HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getVoice());
                        // Shows round 1's target straight away, before the intro is dismissed.
                        showImage();

                        // Plays the intro voice 1.5 s after the first voice, but skips it if the
                        // player has already dismissed the intro by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                                playMusic(HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // The rule button shows a focus image only while focused and is blank
                        // otherwise.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.htgRuleFocusImage);
                                } else {
                                    sdwdj45GzPic.setImageBitmap(null);
                                }
                            }
                        });
                        // Each slot swaps between the focus and blur image of the same response
                        // entry as focus moves.
                        htg34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz1, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz1, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });
                        htg34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz2, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz2, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(1).getImageBlur());
                                }
                            }
                        });
                        htg34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz3, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz3, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(2).getImageBlur());
                                }
                            }
                        });
                        htg34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(htg34Xz4, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(htg34Xz4, HTG3_4Activity.this.response.getData().getHrefPrefix() + HTG3_4Activity.this.response.getData().getImagesList().get(3).getImageBlur());
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    // No body at all shows a generic error and closes the screen.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // A failed request also closes the screen after showing an error.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Loads the current round's target picture into the large view.
     */
    private void showImage() {
        GlideUtils.loadImage(htg34Pic, response.getData().getHrefPrefix() + imageList.get(round - 1).getImage());
    }

    /**
     * Judges the view that has focus when the centre key is pressed, comparing the slot's response
     * entry id with the current target's id.
     */
    private void checkSelection() {
        View view = getWindow().getDecorView().findFocus();
        // Presses on the rule button are not counted as answers in the inherited answerCount.
        if (view.getId() != R.id.sdwdj_4_5_gz_pic) {
            answerCount++;
        }
        switch (view.getId()) {
            case R.id.htg3_4_xz1:
                if (response.getData().getImagesList().get(0).getId() == imageList.get(round - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz2:
                if (response.getData().getImagesList().get(1).getId() == imageList.get(round - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz3:
                if (response.getData().getImagesList().get(2).getId() == imageList.get(round - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            case R.id.htg3_4_xz4:
                if (response.getData().getImagesList().get(3).getId() == imageList.get(round - 1).getId()) {
                    onCorrect();
                } else {
                    onWrong();
                }
                break;
            // Reopens the intro: the rule image and voice come back and the next centre press is
            // handled as a dismissal, which also sets inputReady back to true.
            case R.id.sdwdj_4_5_gz_pic:
                homeVoiceEnabled = true;
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any running timer, plays the correct voice and success animation, then starts the
     * feedback chain at phase 0.
     */
    private void onCorrect() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(htg34Succ, ServerUrls.successFocusGif);
        if (handler == null) {
            handler = new Handler();
        }
        phase = 0;
        handler.postDelayed(feedbackTask, 1000);
    }

    private void onWrong() {
        // Five points are taken per mistake only while the score is above 60.
        if (points > 60) {
            points -= 5;
        }
        GlideUtils.loadGif(htg34Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        if (handler == null) {
            handler = new Handler();
        }
        // Phase 2 removes the error animation after one second and unlocks input without changing
        // the round.
        phase = 2;
        handler.postDelayed(feedbackTask, 1000);
    }

    /**
     * Created on first use and shared by every feedback step.
     */
    Handler handler;
    /**
     * Selects the next feedbackTask step: 0 success to fireworks, 1 fireworks to next round or
     * win, 2 clear the error.
     */
    private int phase = 0;
    /**
     * Each step runs one second after the previous one, so a correct answer takes about two
     * seconds to reach the next round.
     */
    Runnable feedbackTask = new Runnable() {
        @Override
        public void run() {
            switch (phase) {
                case 0:
                    htg34Succ.setImageBitmap(null);
                    GlideUtils.loadGif(htg34Yanhua, ServerUrls.lhptFireworksGif);
                    phase = 1;
                    handler.postDelayed(feedbackTask, 1000);
                    break;
                case 1:
                    htg34Yanhua.setImageBitmap(null);
                    // The third correct round wins: the score is passed to finishGame, shown in
                    // the text view, and the win image and voice play.
                    if (round == 3) {
                        won = true;
                        finishGame(points);
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                        lhpt23Tv.setText("" + points);
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                    } else {
                        // Unlocks input before moving to the next round's target.
                        inputReady = true;
                        round++;
                        showImage();
                    }
                    break;
                case 2:
                    htg34Erroe.setImageBitmap(null);
                    inputReady = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only the centre key drives the game; every key, handled or not, still goes on to the
     * superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Enter is passed straight to the superclass and does not submit an answer.
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After a win, the next centre press closes the screen.
                if (won) {
                    finish();
                    break;
                }

                // Resets the round and intro flags, then loads the game again from the server.
                if (restart) {
                    round = 1;
                    restart = false;
                    homeVoiceEnabled = true;
                    firstRun = true;
                    loadData();
                    break;
                }


                // Dismisses the intro: focus goes to slot 1, and on the first run the answer
                // counter and start time are reset.
                if (homeVoiceEnabled) {
                    htg34Xz1.requestFocus();
                    if (firstRun) {
                        firstRun = false;
                        showImage();
                        answerCount = 0;
                        //计时
                        resetStartTime();
                    }
                    inputReady = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Cuts off whatever intro voice is still playing.
                    mediaPlayer.stop();
                    break;
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Locks input so a second press cannot submit while the feedback animations
                    // are still running.
                    if (inputReady) {
                        inputReady = false;//一个提交后，直到动画播放完毕后为true
                        checkSelection();
                    }
                    break;
                }
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private ThreadLocalRandom random;
}
