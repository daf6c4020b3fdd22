/*
 * Runs a three-round picture-matching game for a remote control: it fetches a game set using the
 * id passed in the intent bundle and shuffles its images. Each round then shows one target picture
 * and four choices, one of which matches. requestGameData fills gameData and images, and showRound
 * builds choiceOrder; the focus listeners and checkAnswer both read images through choiceOrder, so
 * they always follow the current round. onKeyDown drives play: the first Enter dismisses the intro
 * screen, later presses submit the focused choice, and canAnswer blocks input while feedback
 * animations run. A wrong answer costs five points down to a floor of 60, and the third correct
 * answer ends the game and reports the score.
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

public class XFGX3_4Activity extends BaseGameActivity {
    private int maxRounds = 3; // 最大轮数
    private int round = 1; // 当前轮数
    private int startRound = 1; //首次进入游戏的轮次
    private boolean gameOver = false; // 游戏结束标志

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.xfgx3_4_xz1)
    ImageView xfgx34Xz1;
    @BindView(R.id.xfgx3_4_xz2)
    ImageView xfgx34Xz2;
    @BindView(R.id.xfgx3_4_xz3)
    ImageView xfgx34Xz3;
    @BindView(R.id.xfgx3_4_xz4)
    ImageView xfgx34Xz4;
    @BindView(R.id.xfgx3_4_k)
    ImageView xfgx34K;
    @BindView(R.id.xfgx3_4_pic)
    ImageView xfgx34Pic;
    @BindView(R.id.xfgx3_4_succ)
    ImageView xfgx34Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xfgx3_4_error)
    ImageView xfgx34Error;
    @BindView(R.id.xfgx3_4_yanhua)
    ImageView xfgx34Yanhua;

    /**
     * Server response kept for the whole session; every asset URL is built as its hrefPrefix
     * followed by a relative path.
     */
    private GameListResponse2 gameData;
    private ThreadLocalRandom random;
    /**
     * Copy of the server image list, shuffled once per load; round n uses images.get(n - 1) as its
     * target, so rounds 1 to 3 get different targets as long as the list has at least three
     * entries.
     */
    private List<GameListResponse2.GameInfo.GameImage> images;
    /**
     * Four indexes into images for the current round, in on-screen order: entry 0 feeds button 1
     * and entry 3 feeds button 4.
     */
    private List<Integer> choiceOrder;
    private int wrongCount = 0;
    private boolean needsRestart = false; // 标记是否需要重新开始游戏
    /**
     * True while the intro screen is showing, so the next Enter dismisses it instead of answering;
     * the delayed home voice is skipped once this has turned false.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Cleared when Enter submits an answer and set again only after the feedback delay, so presses
     * during an animation are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     */
    private int score = 100;
    private int tally = 0;

    /**
     * 是否首次开始游戏
     */
    private boolean firstPlay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xfgx3_4);
        ButterKnife.bind(this);
        // The random source must exist before requestGameData, because its success path calls
        // showRound.
        random = ThreadLocalRandom.current();
        requestGameData();
    }

    private void requestGameData() {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // Expects the launching intent to carry a Bundle under "bundle" holding an int "id";
        // getInt gives 0 when the key is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle.getInt("id");
        request.params("id", id, new boolean[0]);
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(XFGX3_4Activity.this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            gameData = response.body();
                            // Rebuilt on every successful request, so a restart gets a fresh
                            // shuffle and new targets.
                            images = new ArrayList<>();
                            for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                                images.add(gameData.getData().getImagesList().get(i));

                            }
                            Collections.shuffle(images);
                            // showRound is what first creates choiceOrder, and it runs before the
                            // focus listeners below are attached.
                            showRound();
                            GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                            GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                            GlideUtils.loadImage(xfgx34K, ServerUrls.xfgxRecom2BgImage);
                            // Plays the home voice 1.5 seconds after the intro voice, unless Enter
                            // has already dismissed the intro by then.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if(!homeVoiceEnabled){
                                        return;
                                    }
                                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                }
                            }, 1500);

                            sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleFocusImage);
                                    } else {
                                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                                    }
                                }
                            });

                            // Each choice listener reads choiceOrder when focus changes, so the
                            // focus and blur pictures always match the current round.
                            xfgx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(0)).getImageFocus());
                                    } else {
                                        GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(0)).getImageBlur());
                                    }
                                }
                            });

                            xfgx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(1)).getImageFocus());
                                    } else {
                                        GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(1)).getImageBlur());
                                    }
                                }
                            });

                            xfgx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(2)).getImageFocus());
                                    } else {
                                        GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(2)).getImageBlur());
                                    }
                                }
                            });

                            xfgx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if (hasFocus) {
                                        GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(3)).getImageFocus());
                                    } else {
                                        GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(3)).getImageBlur());
                                    }
                                }
                            });

                        } else {
                            // A non-200 code shows the server message and closes the screen; a
                            // null body and a request error do the same with error messages 1 and
                            // 2.
                            ToastUtils.showMessage(response.body().getMessage());
                            finish();
                        }
                    } else {
                        ToastUtils.showErrorMessage(1);
                        finish();
                    }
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
     * Loads the round's target picture and builds four distinct choice indexes: the target's own
     * index plus three random others, each redrawn until it differs from those before it. The
     * loops can only finish when images holds at least four entries.
     */
    private void showRound() {
        GlideUtils.loadImage(xfgx34Pic, gameData.getData().getHrefPrefix() + images.get(round - 1).getImage());
        choiceOrder = new ArrayList<>();
        int location1 = round - 1;
        int location2 = random.nextInt(0, images.size());
        int location3 = random.nextInt(0, images.size());
        int location4 = random.nextInt(0, images.size());
        // Example: with six images in round 2, location1 is 1; if location2 draws 1 it is drawn
        // again, say 4, location3 must avoid 1 and 4, say 0, and location4 must avoid all three,
        // say 5.
        while (location2 == location1) {
            location2 = random.nextInt(0, images.size());
        }
        while (location3 == location1 || location3 == location2) {
            location3 = random.nextInt(0, images.size());
        }
        while (location4 == location1 || location4 == location2 || location4 == location3) {
            location4 = random.nextInt(0, images.size());
        }
        choiceOrder.add(location1);
        choiceOrder.add(location2);
        choiceOrder.add(location3);
        choiceOrder.add(location4);
        // Shuffling hides the answer's slot; [1, 4, 0, 5] might become [5, 1, 0, 4], which puts
        // the answer on button 2.
        Collections.shuffle(choiceOrder);

        // Focus starts on the first choice, so it gets its focus picture while the other three get
        // blur pictures.
        xfgx34Xz1.requestFocus();
        GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(0)).getImageFocus());
        GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(1)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(2)).getImageBlur());
        GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + images.get(choiceOrder.get(3)).getImageBlur());
    }

    /**
     * Judges whichever view holds focus when Enter is pressed. Focus on the rule button is not an
     * answer: it brings back the intro image and home voice and sets homeVoiceEnabled, so the next
     * Enter takes the dismiss path in onKeyDown, which also restores canAnswer.
     */
    private void checkAnswer() {
        View view = getWindow().getDecorView().findFocus();
        if(view.getId()==R.id.sdwdj_4_5_gz_pic){
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Counts every submitted choice, right or wrong; onKeyDown resets it on the first play.
        answerCount++;
        switch (view.getId()) {
            case R.id.xfgx3_4_xz1:
                // Correctness compares the image ids of the chosen slot and the round's target,
                // not their list positions.
                if (images.get(choiceOrder.get(0)).getId() == images.get(round - 1).getId()) {
                    handleCorrect();
                } else {
                    handleWrong();
                }
                break;
            case R.id.xfgx3_4_xz2:
                if (images.get(choiceOrder.get(1)).getId() == images.get(round - 1).getId()) {
                    handleCorrect();
                } else {
                    handleWrong();
                }
                break;
            case R.id.xfgx3_4_xz3:
                if (images.get(choiceOrder.get(2)).getId() == images.get(round - 1).getId()) {
                    handleCorrect();
                } else {
                    handleWrong();
                }
                break;
            case R.id.xfgx3_4_xz4:
                if (images.get(choiceOrder.get(3)).getId() == images.get(round - 1).getId()) {
                    handleCorrect();
                } else {
                    handleWrong();
                }
                break;
        }
    }

    /**
     * Shows a one-second success gif, then one second of fireworks, then either ends the game
     * after round 3 or moves on. canAnswer stays false for the whole two seconds, so nothing can
     * be submitted mid-animation.
     */
    private void handleCorrect() {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadGif(xfgx34Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                xfgx34Succ.setImageBitmap(null);
                GlideUtils.loadGif(xfgx34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xfgx34Yanhua.setImageBitmap(null);
                        if (round == 3) {
                            // gameOver makes the next Enter close the screen; finishGame receives
                            // the final score, which is also shown in the text view.
                            gameOver = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                            lhpt23Tv.setText(score+"");
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                        } else {
                            // canAnswer is re-enabled before showRound so the new round accepts
                            // input at once.
                            canAnswer = true;
                            round++;
                            showRound();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    private void handleWrong() {
        // Example: starting from 100, eight wrong answers give 95, 90 and so on down to 60, and
        // any further wrong answer leaves it at 60. The round does not change, and input reopens
        // after the one-second error gif.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(xfgx34Error, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                xfgx34Error.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }


    /**
     * Only the D-pad center and Enter keys are handled, and every key is still passed to the base
     * class afterwards. The order of checks is the game's state machine: a finished game closes, a
     * pending restart reloads from startRound, the intro screen is dismissed, and only otherwise
     * is an answer submitted.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (gameOver) {
                    finish();
                } else if (needsRestart) {
                    // Restarting resets the round and reloads data; firstPlay set to true makes
                    // the next dismissal reset answerCount and the start time.
                    round = startRound;
                    needsRestart = false;
                    // 重新请求数据以开始新游戏
                    homeVoiceEnabled = true;
                    firstPlay = true;
                    requestGameData();
                }else {
                    if (homeVoiceEnabled) {
                        xfgx34Xz1.requestFocus();
                        // The answer count and timer reset only on the first dismissal, so
                        // reopening the rules mid-game does not restart timing.
                        if(firstPlay){
                            answerCount = 0;
                            resetStartTime();
                            firstPlay=false;
                        }
                        canAnswer = true;
                        homeVoiceEnabled = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the intro or home voice that may still be playing.
                        mediaPlayer.stop();
                    } else {
                        // Clears the intro overlay in case it still shows, then submits only if no
                        // feedback is pending.
                        sdwdj45Gz.setImageBitmap(null);
                        if (canAnswer) {
                            canAnswer = false;
                            checkAnswer();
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
