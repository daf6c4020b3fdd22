/*
 * Runs a three-option quiz played with a remote: the activity fetches game data by the id in its
 * launch intent, fills its views with server images and sound, then reads Enter and centre presses
 * in onKeyDown. The first press leaves the intro and focuses option one, and later presses go to
 * handleFocusedAnswer, which checks the focused option against the current round. It then calls
 * showCorrectAnswer or showWrongAnswer, which play a sound and animation and after one second
 * either reopen input through the shared inputReady flag or advance the game. Round 1 needs
 * options one and two, round 2 needs option three, and solving round 2 sets finished so the next
 * press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import java.util.concurrent.ThreadLocalRandom;

public class XYYAY2_3Activity extends BaseGameActivity { //继承父类

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.xyyay2_3_pic)
    ImageView xyyay23Pic;

    @BindView(R.id.xyyay2_3_xz1)
    ImageView xyyay23Xz1;

    @BindView(R.id.xyyay2_3_xz1_succ)
    ImageView xyyay23Xz1Succ;

    @BindView(R.id.xyyay2_3_xz2)
    ImageView xyyay23Xz2;

    @BindView(R.id.xyyay2_3_xz2_succ)
    ImageView xyyay23Xz2Succ;

    @BindView(R.id.xyyay2_3_xz3)
    ImageView xyyay23Xz3;

    @BindView(R.id.xyyay2_3_xz3_succ)
    ImageView xyyay23Xz3Succ;

    @BindView(R.id.xyyay2_3_k)
    ImageView xyyay23K;

    @BindView(R.id.xyyay2_3_k_iv)
    ImageView xyyay23KIv;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    @BindView(R.id.xyyay2_3_pb)
    ProgressBar xyyay23Pb;

    @BindView(R.id.xyyay2_3_pic1)
    ImageView xyyay23Pic1;

    private ThreadLocalRandom random;
    private GameListResponse2 gameData;
    private int maxAttempts = 3;
    private int attemptCount = 0;
    /**
     * Takes the values 1 and 2 in the shown code; showCorrectAnswer raises it to 2 once both
     * round-one options are found.
     */
    private int round = 1; // 自定义事件（哪一道题）
    private int initialStep = 1;
    private boolean finished = false;
    private boolean restart = false;
    /**
     * While true, the next Enter only dismisses the intro instead of answering, and the delayed
     * home voice in loadGameData plays only if this is still true.
     */
    private boolean introActive = true; //标识,判断当前是否有效
    /**
     * Cleared as soon as an answer is processed and set again by the delayed callbacks, so presses
     * during the one-second feedback are ignored.
     */
    private boolean inputReady = true; //游戏开始以后,按钮可以按
    /**
     * Starts at 100 and drops by 5 per wrong pick while above 60, so it bottoms out at 60 after
     * eight wrong picks (100 - 8 × 5).
     */
    private int score = 100;
    /**
     * Progress bar value: 33 per round-one option, giving 66 after both, then set straight to 100
     * when round two is solved.
     */
    private int progress = 0;
    /**
     * Limits the reset of the answer counter, start time and key image to the first dismissal of
     * the intro, not every time the rule button brings it back.
     */
    private boolean needsInit = true;
    /**
     * Remember which round-one options were already found, so a repeated pick neither adds
     * progress twice nor counts toward advancing.
     */
    private boolean option1Chosen = false;
    private boolean option2Chosen = false;

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Enter and D-pad centre are handled, and every key is still passed to the superclass
        // afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // Checked in priority order: a finished game closes, a pending restart reloads, an
                // active intro is dismissed, otherwise the press is an answer.
                if (finished) {
                    // 结束游戏，关闭界面
                    finish();
                } else if (restart) {
                    // Resetting introActive and needsInit returns to the state onCreate leaves, so
                    // the reloaded intro plays and the next press initialises again.
                    round = 1;
                    restart = false;
                    introActive = true;
                    needsInit = true;
                    loadGameData();
                } else if (introActive) {
                    // Moving focus here fires option one's focus listener, which aims the cannon
                    // at 0 degrees and shows that option's image.
                    xyyay23Xz1.requestFocus();
                    if (needsInit) {
                        // answerCount is inherited and counts answer presses; it is zeroed here
                        // together with the start time for the first question.
                        answerCount = 0;
                        resetStartTime();
                        needsInit = false;
                        updateKeyImage();
                    }
                    inputReady = true;
                    introActive = false;
                    // Hides the intro picture, and stopping mediaPlayer cuts off any intro voice
                    // still playing.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // The flag is taken before handleFocusedAnswer runs, so a second press is
                    // dropped until a feedback callback restores it.
                    if (inputReady) {
                        inputReady = false;
                        handleFocusedAnswer();
                    }
                }
            }
            break;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleFocusedAnswer() {
        // The pick is judged by whichever view holds focus, so D-pad navigation alone decides the
        // answer.
        View focus = getWindow().getDecorView().findFocus();
        ImageView succImg;

        // The rule button is not an answer: it brings back the intro image and home voice and sets
        // introActive, so the next Enter takes the dismiss path, which restores inputReady.
        if (focus.getId() == R.id.sdwdj_4_5_gz_pic) {
            introActive = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() +
                    gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() +
                    gameData.getData().getVoiceHome());
            return;
        }

        // Counted before the case split, so repeated round-one picks that return early still add
        // to answerCount.
        answerCount++;

        switch (focus.getId()) {
            case R.id.xyyay2_3_xz1:
                // Round 1 accepts options one and two in either order. Example: pick two (progress
                // 33), pick three (wrong, score 95), pick one (progress 66), then the delayed
                // check moves to round 2.
                if (round == 1) {
                    // Picking an already found option only reopens input, with no sound, progress
                    // or score change.
                    if (option1Chosen) {
                        inputReady = true;
                        return;
                    }
                    option1Chosen = true;
                    progress += 33;
                    xyyay23Pb.setProgress(progress);
                    succImg = xyyay23Xz1Succ;
                    showCorrectAnswer(succImg);
                } else {
                    succImg = xyyay23Xz1Succ;
                    showWrongAnswer(succImg);
                }
                break;
            case R.id.xyyay2_3_xz2:
                if (round == 1) {
                    if (option2Chosen) {
                        inputReady = true;
                        return;
                    }
                    option2Chosen = true;
                    progress += 33;
                    xyyay23Pb.setProgress(progress);
                    succImg = xyyay23Xz2Succ;
                    showCorrectAnswer(succImg);
                } else {
                    succImg = xyyay23Xz2Succ;
                    showWrongAnswer(succImg);
                }
                break;
            case R.id.xyyay2_3_xz3:
                // Option three is the only correct pick in round 2, and it sets progress to 100
                // rather than adding 33 to 66.
                if (round == 2) {
                    progress = 100;
                    xyyay23Pb.setProgress(progress);
                    succImg = xyyay23Xz3Succ;
                    showCorrectAnswer(succImg);
                } else {
                    succImg = xyyay23Xz3Succ;
                    showWrongAnswer(succImg);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before loadGameData, because its success callback writes into them.
        setContentView(R.layout.act_xyyay2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData(); //加载游戏数据
    }


    private void loadGameData() {

        Intent intent = getIntent();

        // The game id comes from the "bundle" extra; Bundle.getInt gives 0 when the "id" key is
        // absent.
        Bundle bundle = intent.getBundleExtra("bundle");

        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", bundle.getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {


                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A body with code 200 starts the game, any other code shows the server
                        // message and closes, and a null body or a failed request shows a numbered
                        // error toast and closes.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {//正常开始游戏

                                // Later handlers read hrefPrefix and the media names from this
                                // object, so they can only work after this assignment.
                                gameData = response.body();

                                GlideUtils.loadImage(xyyay23K, ServerUrls.xyyayRecomBgGif);

                                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() +
                                        gameData.getData().getBgImages());

                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() +
                                        gameData.getData().getImages()); //游戏介绍

                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() +
                                        gameData.getData().getLogo());

                                // The game voice plays at once; 1.5 s later the home voice is
                                // played, unless the player has already left the intro.
                                playMusic(gameData.getData().getHrefPrefix() +
                                        gameData.getData().getVoice());

                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.rule1Image);
                                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                                GlideUtils.loadImage(xyyay23Pic1, ServerUrls.xyyayBarImage);
                                // Round is 1 here, so this shows the right-pointing key image and
                                // clears all success marks.
                                updateKeyImage();
                                // Option one gets its image now because it is where focus lands;
                                // options two and three stay blank until focused.
                                GlideUtils.loadImage(xyyay23Xz1, gameData.getData().getHrefPrefix() +
                                        gameData.getData().getImagesList().get(0).getImage());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introActive) {
                                            return;
                                        }
                                        playMusic(gameData.getData().getHrefPrefix() +
                                                gameData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        ImageView img;
                                        String url;
                                        if (hasFocus) {
                                            img = sdwdj45GzPic;
                                            url = ServerUrls.ruleFocus1Image;
                                        } else {
                                            img = sdwdj45GzPic;
                                            url = ServerUrls.rule1Image;
                                        }
                                        GlideUtils.loadImage(img, url);
                                    }
                                });

                                // Each option shows its image only while focused and turns the
                                // cannon toward it: 0 degrees for option one, -45 for two and 80
                                // for three, using imagesList indexes 0 to 2, so that list needs
                                // at least three entries.
                                xyyay23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(0);
                                            GlideUtils.loadImage(xyyay23Xz1, gameData.getData().getHrefPrefix() +
                                                    gameData.getData().getImagesList().get(0).getImage());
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
                                            GlideUtils.loadImage(xyyay23Xz2, gameData.getData().getHrefPrefix() +
                                                    gameData.getData().getImagesList().get(1).getImage());
                                        } else {
                                            xyyay23Xz2.setImageBitmap(null);
                                        }
                                    }
                                });

                                xyyay23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            xyyay23Pic.setRotation(80);
                                            GlideUtils.loadImage(xyyay23Xz3, gameData.getData().getHrefPrefix() +
                                                    gameData.getData().getImagesList().get(2).getImage());
                                        } else {
                                            xyyay23Xz3.setImageBitmap(null);
                                        }
                                    }
                                });
                            } else {//游戏报错,退出
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            //res数据为空
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);//获取游戏数据失败,退出
                        finish();
                    }
                });
    }

    /**
     * Plays the correct sound, marks the option and starts the cannon animation; after 1 s it
     * resets the cannon and decides what comes next from round and the two round-one flags.
     */
    private void showCorrectAnswer(ImageView succImg) {
        playMusic(gameData.getData().getHrefPrefix() +
                gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(succImg, ServerUrls.xyyaySuccessFocusImage);
        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                // Both round-one options found: move to round 2 and redraw the key image, which
                // also clears both success marks.
                if (round == 1 && option1Chosen && option2Chosen) {
                    inputReady = true;
                    round++;
                    updateKeyImage();
                } else if (round == 2) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() +
                            gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() +
                            gameData.getData().getVoiceSuccess()); //congratulations!
                } else {
                    inputReady = true;
                }
            }
        }, 1000);
    }

    /**
     * Final so the delayed runnable can clear the same marker after the error image has shown for
     * 1 s.
     */
    private void showWrongAnswer(final ImageView succImg) {
        // From 65 one more miss gives 60, after which further misses leave the score at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(succImg, ServerUrls.xyyayErrorFocusImage);
        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonFocusGif);
        playMusic(gameData.getData().getHrefPrefix() +
                gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                succImg.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Runs at game start and after round 1; it blanks all three success marks, then shows the
     * right key image for round 1 and the left one for round 2.
     */
    private void updateKeyImage() {
        xyyay23Xz1Succ.setImageBitmap(null);
        xyyay23Xz2Succ.setImageBitmap(null);
        xyyay23Xz3Succ.setImageBitmap(null);

        ImageView img;
        String url;

        if (round == 1) {
            img = xyyay23KIv;
            url = ServerUrls.xyyayRightImage;
        } else {
            img = xyyay23KIv;
            url = ServerUrls.xyyayLeftImage;
        }
        GlideUtils.loadImage(img, url);
    }
}
