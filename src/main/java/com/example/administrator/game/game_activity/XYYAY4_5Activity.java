/*
 * Runs a three-round aiming game driven by a TV remote. It fetches the game's assets by id,
 * shuffles rounds 1 to 3 into pendingIndices, and lets the player move focus among five targets
 * and fire with the center or Enter key. loadData fills gameData and installs focus listeners that
 * aim the cannon. onKeyDown moves from the home/rule screen into play, then passes each shot to
 * handleFocusedItem, which routes it to onCorrectAnswer or onWrongAnswer. inputReady is cleared on
 * each shot and set again only after the 1000 ms feedback delay, so shots never overlap. When a
 * correct hit finishes a round with no rounds left, the score is reported through finishGame and
 * the next confirm closes the activity.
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
 * Game state lives in fields shared between the key handler and the runnables posted through
 * Handler, so a delayed runnable sees whatever state the latest key press left.
 */
public class XYYAY4_5Activity extends BaseGameActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binder's unbind.
     */
    @BindView(R.id.xyyay2_3_k)
    ImageView xyyay23K;
    @BindView(R.id.xyyay2_3_k_iv)
    ImageView xyyay23KIv;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.xyyay2_3_pic)
    ImageView xyyay23Pic;
    @BindView(R.id.xyyay2_3_pic1)
    ImageView xyyay23Pic1;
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
    @BindView(R.id.xyyay2_3_xz4)
    ImageView xyyay23Xz4;
    @BindView(R.id.xyyay2_3_xz4_succ)
    ImageView xyyay23Xz4Succ;
    @BindView(R.id.xyyay2_3_xz5)
    ImageView xyyay23Xz5;
    @BindView(R.id.xyyay2_3_xz5_succ)
    ImageView xyyay23Xz5Succ;
    @BindView(R.id.xyyay2_3_pb)
    ProgressBar xyyay23Pb;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private ThreadLocalRandom random;
    private int totalRounds = 3;
    private int mode = 1;
    private int currentStep = 1;
    private int phase = 1;
    /**
     * Set once the last round is won; from then on either confirm key simply finishes the
     * activity.
     */
    private boolean completed = false;
    /**
     * When true, the next confirm resets the step and home flags and reloads the game data instead
     * of shooting.
     */
    private boolean restartPending = false;
    /**
     * True while the rule/home overlay is up: the first confirm then only starts play, and the
     * delayed home voice in loadData plays only if this is still true after 1500 ms.
     */
    private boolean atHome = true;
    /**
     * Input lock: a shot clears it, and the feedback runnable or an ignored repeat hit sets it
     * again.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and loses 5 per wrong shot while above 60, so it bottoms out at 60 after eight
     * misses.
     */
    private int score = 100;
    /**
     * Progress bar value; each of the five correct hits (three in round 1, one each in rounds 2
     * and 3) adds 20, reaching 100.
     */
    private int progress = 0;
    /**
     * Limits answerCount reset and resetStartTime to the first confirm after a load, so returning home
     * from the rule button does not restart the game.
     */
    private boolean needsInit = true;
    /**
     * Round numbers still to play, shuffled in loadData; showNextRound pops the head, and an empty
     * list after a finished round means the game is over.
     */
    private List<Integer> pendingIndices;

    /**
     * Mark which of targets 1 to 3 were already hit in round 1, so each counts once and round 1
     * ends only when all three are set.
     */
    private boolean item1Picked = false;
    private boolean item2Picked = false;
    private boolean item3Picked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xyyay4_5);
        // Views must be bound before loadData, because its success callback loads images into them
        // and sets their listeners.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    private GameListResponse2 gameData;

    private void loadData() {
        // The game id comes from the int "id" in the "bundle" extra of the starting intent; the
        // request is tagged with this activity so OkGo can cancel it by that tag.
        com.lzy.okgo.request.GetRequest<GameListResponse2> request = (com.lzy.okgo.request.GetRequest<GameListResponse2>) OkGo.<GameListResponse2>get(com.example.administrator.game.constant.ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A null body or a code other than 200 shows a toast and closes the activity, as
                // does a network error in onError, so play only starts with gameData set.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        // Rounds 1, 2 and 3 are each played once, in random order; for example a
                        // shuffle to [2, 1, 3] starts with the up hint and target 4.
                        pendingIndices = new ArrayList<>();
                        pendingIndices.add(1);
                        pendingIndices.add(2);
                        pendingIndices.add(3);
                        Collections.shuffle(pendingIndices);
                        GlideUtils.loadImage(xyyay23K, com.example.administrator.game.constant.ServerUrls.xyyayRecomBgGif);
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix()+gameData.getData().getLogo());
                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());
                        GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.rule1Image);
                        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                        GlideUtils.loadImage(xyyay23Pic1, ServerUrls.xyyayBarImage);
                        // Must run after pendingIndices is built, since it takes the list's first
                        // entry as currentStep.
                        showNextRound();
                        GlideUtils.loadImage(xyyay23Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
                        // After 1500 ms the home voice replaces the intro voice, but only if the
                        // player has not yet left the home screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (atHome) {
                                    playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());;
                                } else {
                                    return;
                                }
                            }
                        }, 1500);
                        // The rule button swaps between its normal and focused image as focus
                        // moves onto and off it.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.ruleFocus1Image);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.rule1Image);
                                }
                            }
                        });
                        // Each target shows the first image of imagesList only while focused and
                        // is blanked when focus leaves; the cannon turns toward the focused
                        // target, at 0, -45, -5, 60 and 50 degrees for targets 1 to 5.
                        xyyay23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    xyyay23Pic.setRotation(0);
                                    GlideUtils.loadImage(xyyay23Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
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
                                    GlideUtils.loadImage(xyyay23Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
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
                                    GlideUtils.loadImage(xyyay23Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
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
                                    GlideUtils.loadImage(xyyay23Xz4,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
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
                                    GlideUtils.loadImage(xyyay23Xz5,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
                                } else {
                                    xyyay23Xz5.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        // Non-200 responses show the server's message before closing the activity.
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Starts the round at the head of pendingIndices; the list must not be empty here, or get(0)
     * throws IndexOutOfBoundsException. It clears every hit mark from the previous round and shows
     * this round's hint: step 1 the right image, step 2 up, any other value down.
     */
    private void showNextRound() {
        currentStep = pendingIndices.get(0);
        pendingIndices.remove(0);
        xyyay23Xz1Succ.setImageBitmap(null);
        xyyay23Xz2Succ.setImageBitmap(null);
        xyyay23Xz3Succ.setImageBitmap(null);
        xyyay23Xz4Succ.setImageBitmap(null);
        xyyay23Xz5Succ.setImageBitmap(null);
        if (currentStep == 1) {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayRightImage);
        } else if (currentStep == 2) {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayUpImage);
        } else {
            GlideUtils.loadImage(xyyay23KIv, ServerUrls.xyyayDownImage);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The center and Enter keys run the same logic; other keys go straight to the base class,
        // and handled keys are also passed on to it afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Order matters: a finished game and a pending restart take priority over
                // shooting.
                if (completed) {
                    finish();
                } else if (restartPending) {
                    currentStep = 1;
                    restartPending = false;
                    atHome = true;
                    needsInit = true;
                    loadData();
                } else {
                    // First confirm on the home screen: focus moves to target 1, the rule overlay
                    // is cleared and the media player is stopped, without firing a shot.
                    if (atHome) {
                        xyyay23Xz1.requestFocus();
                        if (needsInit) {
                            answerCount = 0;
                            resetStartTime();
                            needsInit = false;
                        }
                        inputReady = true;
                        atHome = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // A confirm pressed during the 1000 ms feedback of the previous shot is
                        // dropped here.
                        if (inputReady) {
                            inputReady = false;
                            handleFocusedItem();
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                if (completed) {
                    finish();
                } else if (restartPending) {
                    currentStep = 1;
                    restartPending = false;
                    atHome = true;
                    needsInit = true;
                    loadData();
                } else {
                    if (atHome) {
                        xyyay23Xz1.requestFocus();
                        if (needsInit) {
                            answerCount = 0;
                            resetStartTime();
                            needsInit = false;
                        }
                        inputReady = true;
                        atHome = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        if (inputReady) {
                            inputReady = false;
                            handleFocusedItem();
                        }
                    }
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus when the shot is fired; it relies on some view having
     * focus, since the result of findFocus is used at once.
     */
    private void handleFocusedItem() {
        View focusedView = getWindow().getDecorView().findFocus();
        // The rule button brings the home screen back
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            // inputReady is left false here; the next confirm takes the home branch in onKeyDown,
            // which sets it back to true without resetting answerCount.
            atHome = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix()+gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
        } else {
            // answerCount is incremented on every target shot, including repeated round-1 hits
            // that return early.
            answerCount++;
            switch (focusedView.getId()) {
                case R.id.xyyay2_3_xz1:
                    // Targets 1 to 3 are correct only in round 1; in rounds 2 and 3 they count as
                    // misses.
                    if (currentStep == 1) {
                        // A repeat hit on an already picked target reopens input and is ignored,
                        // with no score or progress change.
                        if (item1Picked) {
                            inputReady = true;
                            return;
                        }
                        item1Picked = true;
                        // Example: hitting targets 1, 3 and 2 in round 1 takes progress from 0 to
                        // 60, and the round ends on the third hit.
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        onCorrectAnswer(xyyay23Xz1Succ);
                    }else{
                        onWrongAnswer(xyyay23Xz1Succ);
                    }
                    break;
                case R.id.xyyay2_3_xz2:
                    if (currentStep == 1) {
                        if (item2Picked) {
                            inputReady = true;
                            return;
                        }
                        item2Picked = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        onCorrectAnswer(xyyay23Xz2Succ);
                    }else{
                        onWrongAnswer(xyyay23Xz2Succ);
                    }
                    break;
                case R.id.xyyay2_3_xz3:
                    if (currentStep == 1) {
                        if (item3Picked) {
                            inputReady = true;
                            return;
                        }
                        item3Picked = true;
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        onCorrectAnswer(xyyay23Xz3Succ);
                    }else{
                        onWrongAnswer(xyyay23Xz3Succ);
                    }
                    break;
                case R.id.xyyay2_3_xz4:
                    // Target 4 is correct only in round 2 and target 5 only in round 3; a single
                    // hit ends each of those rounds.
                    if (currentStep == 2) {
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        onCorrectAnswer(xyyay23Xz4Succ);
                    }else{
                        onWrongAnswer(xyyay23Xz4Succ);
                    }
                    break;
                case R.id.xyyay2_3_xz5:
                    if (currentStep == 3) {
                        progress += 20;
                        xyyay23Pb.setProgress(progress);
                        onCorrectAnswer(xyyay23Xz5Succ);
                    }else{
                        onWrongAnswer(xyyay23Xz5Succ);
                    }
                    break;
            }
        }

    }

    /**
     * Plays the correct voice, leaves a success mark on the shot target and starts the cannon
     * animation; the mark stays until showNextRound clears it, so round 1 can show up to three
     * marks at once.
     */
    private void onCorrectAnswer(ImageView ima) {
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(ima, ServerUrls.xyyaySuccessFocusImage);
        GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonFocusGif);
        // After 1000 ms the cannon image is restored and the round outcome decided; inputReady
        // stays false until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, ServerUrls.xyyayCannonImage);
                // Step 1 needs all three targets, steps 2 and 3 need one
                if ((currentStep == 1&&item1Picked&&item2Picked&&item3Picked)||currentStep==3||currentStep==2) {
                    // With no rounds left the game ends: the focus image and the score replace the
                    // board and the success voice plays. inputReady is not set again, so the next
                    // confirm reaches the completed branch and finishes.
                    if (pendingIndices.size() == 0) {
                        completed = true;
                        finishGame(score);
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
                        lhpt23Tv.setText(score + "");
                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());
                    }else{
                        // Otherwise input is reopened and the next shuffled round is shown.
                        inputReady = true;
                        currentStep++;
                        showNextRound();
                    }
                } else {
                    // Round 1 with targets still unhit: input is reopened and the round goes on.
                    inputReady = true;
                }
            }
        }, 1000);
    }

    /**
     * Example: from 100, misses give 95, 90 and so on down to 60, after which the score no longer
     * drops; a miss never ends a round or changes progress.
     */
    private void onWrongAnswer(ImageView ima) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(ima, com.example.administrator.game.constant.ServerUrls.xyyayErrorFocusImage);
        GlideUtils.loadImage(xyyay23Pic, com.example.administrator.game.constant.ServerUrls.xyyayCannonFocusGif);
        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtils.loadImage(xyyay23Pic, com.example.administrator.game.constant.ServerUrls.xyyayCannonImage);
                // The miss mark is cleared after the delay, unlike success marks, so the target
                // looks untouched for the next try.
                ima.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);

    }

}
