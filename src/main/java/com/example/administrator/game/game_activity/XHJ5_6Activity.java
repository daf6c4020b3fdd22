/*
 * Runs a six-round picture-matching game driven by the remote's Enter key: three picture slots
 * show one clear image and two blurred ones, and the player picks the matching image among three
 * option slots. loadGameData fetches the game config by id, stores it in response and calls
 * showPictures. Each Enter press goes through onKeyDown, which uses the flags gameWon,
 * replayPending, introPending and inputReady to decide between closing, reloading, dismissing the
 * intro or answering. Answers pass from handleFocusedSelection to checkAnswer and then to
 * onCorrectAnswer or onWrongAnswer. Those two use one-second Handler delays to re-enable input, or
 * to advance round and call showPictures again.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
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
 * 图案配对：选出与清晰显示的图片相同的选项
 */
public class XHJ5_6Activity extends BaseGameActivity {

    /**
     * pic1–pic3 are the picture slots, where one image per round is clear; xz1–xz3 are the
     * focusable option slots, and each of the three *Jt views shows the finger gif beside its
     * option.
     */
    @BindView(R.id.xhj2_3_pic1)
    ImageView xhj23Pic1;
    @BindView(R.id.xhj2_3_pic2)
    ImageView xhj23Pic2;
    @BindView(R.id.xhj2_3_pic3)
    ImageView xhj23Pic3;
    @BindView(R.id.xhj2_3_xz1)
    ImageView xhj23Xz1;
    @BindView(R.id.xhj2_3_xz2)
    ImageView xhj23Xz2;
    @BindView(R.id.xhj2_3_xz3)
    ImageView xhj23Xz3;
    @BindView(R.id.xhj2_3_x32_jt)
    ImageView xhj23X32Jt;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    /**
     * sdwdj45Gz is a full overlay that shows the rules and, after round six, the result image;
     * sdwdj45GzPic is the focusable button that reopens the rules.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xhj2_3_xz1_jt)
    ImageView xhj23Xz1Jt;
    @BindView(R.id.xhj2_3_xz2_jt)
    ImageView xhj23Xz2Jt;

    private ThreadLocalRandom random;

    private GameListResponse2 response;

    private int maxStrikes = 3;

    private int strikes = 0;

    /**
     * Runs from 1 to 6; rounds 1–3 and 4–6 are two passes, and each pass reshuffles the images
     * once at its start.
     */
    private int round = 1;// 游戏轮数
    private int step = 1;

    /**
     * Set after the sixth correct answer, so the next Enter closes the screen.
     */
    private boolean gameWon = false;
    private boolean replayPending = false;
    /**
     * True while the rules overlay is up; Enter then only dismisses it, and the delayed home voice
     * is skipped once this is false.
     */
    private boolean introPending = true;
    /**
     * Input lock: cleared when an answer is taken and set again only by the delayed callbacks or
     * by dismissing the intro, so a fast double press cannot score twice.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60.
     */
    private int score = 100;
    private int count = 0;
    /**
     * Makes the attempt counter and start time reset only the first time the intro is dismissed,
     * not when the rules are reopened.
     */
    private boolean firstPlay = true;
    /**
     * Shuffled copy of the server image list; indices 0–2 are the images in option slots xz1–xz3.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;
    /**
     * Permutation of 0,1,2; entry k is the imageList index drawn in picture slot k+1.
     */
    private List<Integer> pictureOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj4_5);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGameData();
    }

    private void loadGameData() {
        // The id picks which game config the server returns.
        int id = getIntent().getBundleExtra("bundle").getInt("id");

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<GameListResponse2> response2) {
                        if (null != response2.body()) {
                            // Only code 200 keeps the response; the return below skips the
                            // finish() that closes the screen for every other result.
                            if (response2.body().getCode() == 200) {
                                response = response2.body();

                                // Runs first because every later step reads the response field
                                // that was just set.
                                showPictures();

                                GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());

                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                                //语音
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());

                                GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);

                                // Plays the home voice 1.5 s later, but only if the player has not
                                // already dismissed the intro with Enter.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introPending) {
                                            return;
                                        }
                                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // Swaps the rule button image between focused and normal states.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
                                        if (paramAnonymousBoolean) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                        }
                                    }
                                });
                                // Shows the finger gif only beside the option that has focus and
                                // clears it when focus leaves.
                                xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
                                        if (paramAnonymousBoolean) {
                                            GlideUtils.loadImage(xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
                                        if (paramAnonymousBoolean) {
                                            GlideUtils.loadImage(xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                xhj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
                                        if (paramAnonymousBoolean) {
                                            GlideUtils.loadImage(xhj23X32Jt, ServerUrls.xhjFingerGif);
                                        } else {
                                            xhj23X32Jt.setImageBitmap(null);
                                        }
                                    }
                                });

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
                        super.onError(response2);

                        // A network failure also closes the screen, after a toast.
                        ToastUtils.showErrorMessage(2);

                        finish();
                    }
                });
    }

    private void showPictures() {
        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Starts a pass: rebuilds and shuffles both lists, then fills the option slots, which stay
        // fixed for the next two rounds.
        if (round == 1 || round == 4) {
            imageList = new ArrayList<>();
            pictureOrder = new ArrayList<>();
            // Needs at least three images, since indices 0–2 are read below.
            for (int i = 0; i < response.getData().getImagesList().size(); i++) {
                imageList.add(response.getData().getImagesList().get(i));
            }
            pictureOrder.add(0);
            pictureOrder.add(1);
            pictureOrder.add(2);

            Collections.shuffle(imageList);
            Collections.shuffle(pictureOrder);

            GlideUtils.loadImage(xhj23Xz1, response.getData().getHrefPrefix() + imageList.get(0).getImage());
            GlideUtils.loadImage(xhj23Xz2, response.getData().getHrefPrefix() + imageList.get(1).getImage());
            GlideUtils.loadImage(xhj23Xz3, response.getData().getHrefPrefix() + imageList.get(2).getImage());

            // Example: with pictureOrder [2,0,1], slot 1 shows imageList[2] clear, so in round 1
            // the right answer is option xz3.
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(0)).getImageShow());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(1)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic3, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(2)).getImageBlur());
            return;
        }
        // The second round of each pass makes only slot 2 clear.
        if (round == 2 || round == 5) {
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(1)).getImageShow());
            GlideUtils.loadImage(xhj23Pic3, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(2)).getImageBlur());
            return;
        }

        // Rounds 3 and 6 fall through here and make only slot 3 clear.
        GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(0)).getImageBlur());
        GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(1)).getImageBlur());
        GlideUtils.loadImage(xhj23Pic3, response.getData().getHrefPrefix() + imageList.get(pictureOrder.get(2)).getImageShow());
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameWon) {
                    finish();
                } else if (replayPending) {
                    // Restarts from round 1 with the intro, and reloading refetches the config and
                    // reshuffles.
                    round = 1;
                    replayPending = false;
                    introPending = true;
                    firstPlay = true;
                    loadGameData();
                } else if (introPending) {
                    // Moves focus to the first option so the next Enter press has a target.
                    xhj23Xz1.requestFocus();
                    if(firstPlay){
                        // answerCount and resetStartTime come from the base class and time and
                        // count the whole game.
                        answerCount = 0;
                        resetStartTime();
                        firstPlay = false;
                    }
                    inputReady = true;
                    introPending = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro voice so it does not overlap the answer sounds.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Ignores Enter while a previous answer's feedback delay is still running.
                    if (inputReady) {
                        inputReady = false;
                        handleFocusedSelection();
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleFocusedSelection() {
        View focus = getWindow().getDecorView().findFocus();
        // The rule button reopens the intro; inputReady stays false until the next Enter dismisses
        // it through the intro branch, which sets it true again.
        if (focus.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPending = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        int j;
        switch (focus.getId()) {
            default:
                // Focus on any other view is not an answer, so input is unlocked at once.
                inputReady = true;
                return;
            case R.id.xhj2_3_xz1:
                j = 0;
                break;
            case R.id.xhj2_3_xz2:
                j = 1;
                break;
            case R.id.xhj2_3_xz3:
                j = 2;
                break;
        }

        checkAnswer(j);
    }

    private void checkAnswer(int options) {
        // Counts every attempt, right or wrong.
        answerCount++;
        int i;

        // 第1-3轮与第4-6轮依次对应清晰显示的第1、2、3张图
        if (this.round < 4) {
            // Example: round 5 gives i = 1, matching slot 2, the slot that showPictures makes
            // clear in that round.
            i = this.round - 1;

        } else {
            i = this.round - 4;
        }

        // Images are matched by id, not by list position; the chosen option's image must have the
        // same id as the image shown clear.
        if (imageList.get(pictureOrder.get(i)).getId() == imageList.get(options).getId()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
        // Input stays locked through this delay; the next round's pictures load only after the
        // success gif is cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);

                // Round 6 is the last, so the score is reported and shown instead of advancing.
                if (round == 6) {
                    gameWon = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    inputReady = true;
                    round++;
                    showPictures();
                }
            }
        }, 1000);

    }

    private void onWrongAnswer() {
        // Example: from 65 a wrong answer gives 60, and further wrong answers leave it at 60.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // The round does not advance on a wrong answer; after one second the same round accepts a
        // new choice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }
}
