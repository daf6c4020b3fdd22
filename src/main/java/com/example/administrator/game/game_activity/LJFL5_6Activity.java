/*
 * Runs a timed, four-stage picking game for D-pad input: a GET request loads the game data, and
 * each center key press either starts the round, shows the rules, or judges the focused item
 * against the stage's answer set. Each stage needs three correct picks out of twelve items, and a
 * 90-second CountDownTimer that starts on the first start press bounds the whole round. The stage,
 * step, score and flag fields carry the round between key presses, delayed Handler callbacks and
 * the timer callbacks, all on the main thread. After a timeout a center press reloads the data and
 * restarts from stage 1; after the last correct pick a center press closes the activity.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class LJFL5_6Activity extends BaseGameActivity {

    /**
     * Maps view ids to views found by findCachedView; created on first use.
     */
    private HashMap viewCache;
    /**
     * Holds the round timer so a new round or onDestroy can cancel it before it fires again.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;

    /**
     * Set once the twelfth correct pick has been shown; the next center press then calls finish().
     */
    private boolean finished;
    private boolean resultShown;
    /**
     * True while a center press should start or resume play, which is before the first start and
     * after returning to the rules image.
     */
    private boolean canStart = true;
    /**
     * Makes the timer, the start time and answerCount reset only on the first start press of a
     * round, so going back to the rules does not restart the 90 seconds.
     */
    private boolean firstRun = true;
    /**
     * Gate for handleFocusedItem: cleared on each judged press and set again only after the
     * feedback delay, so presses during the 1 s or 2 s feedback are ignored.
     */
    private boolean inputReady = true;
    /**
     * Indices of items already picked correctly this round; recreated on every successful load so
     * a restart starts empty.
     */
    private ArrayList<Integer> pickedIndices;
    /**
     * The last successful server response; the key, timer and focus code all read image and voice
     * paths from it, so they depend on a load having succeeded.
     */
    private GameListResponse2 gameBean;

    private int stage = 1; // 1~4 页
    private int step = 1;  // 每页内的步骤 1,2,3
    private int score = 100; // 初始分数
    /**
     * Set by the timer's onFinish; the next center press resets the fields and calls loadLevel
     * again instead of judging input.
     */
    private boolean restartRequested;

    /**
     * Starts the data request at once; the views stay blank until onSuccess in loadLevel fills
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ljfl5_6);
        random = ThreadLocalRandom.current();
        loadLevel();
    }

    /**
     * Cancelling here keeps a pending onTick or onFinish from touching views or playing audio
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restartRequested) {
                // Restores the same values the fields start with, apart from finished, which is
                // still false on this path, so loadLevel begins a fresh round.
                restartRequested = false;
                resultShown = false;
                score = 100;
                canStart = true;
                firstRun = true;
                stage = 1;
                step = 1;
                loadLevel();
            } else if (canStart) {
                // On a resume from the rules, firstRun is already false, so the running timer and
                // answerCount carry on.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                    startCountdown();
                }
                ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1)).requestFocus();
                // Setting inputReady here also re-enables input after handleFocusedItem left it
                // cleared when the rules were opened.
                inputReady = true;
                canStart = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer so the intro or rules voice does not play over
                // the game.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // When inputReady is false because feedback is still pending, the press only
                // clears the rules image and is otherwise dropped.
                if (inputReady) {
                    inputReady = false;
                    handleFocusedItem();
                }
            }
        }
        // Passes every key to the base class, so keys other than center keep their default
        // behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows "90" at once, then updates the label with whole seconds left; for example, 45,300 ms
     * left gives 45300 / 1000 = 45.
     */
    private void startCountdown() {
        TextView countdownLabel = (TextView) findCachedView(ResourceIds.Id.kldjy5_6_time_tv);
        countdownLabel.setText("90");
        // Only one timer may run, because a second one would fire its own onFinish and report a
        // failure.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 90,000 ms with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView label = (TextView) findCachedView(ResourceIds.Id.kldjy5_6_time_tv);
                label.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Set before the failure is reported so the next center press takes the restart
                // branch.
                restartRequested = true;
                // A timeout always reports a score of 0, whatever the current score is.
                finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        };
        countDownTimer.start();
    }

    /**
     * Reads the focused view from the window decor and turns its id into an item index, or into a
     * return to the rules.
     */
    private void handleFocusedItem() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The code takes for granted that some view holds focus; on start and restart focus is
        // placed on the first item.
        View focusView = decorView.findFocus();
        // Choosing the rules view sets canStart, so the next press goes through the start branch,
        // which hides the rules and refocuses item 1 without restarting the timer.
        if (focusView.getId() == R.id.guize_pic) {
            canStart = true;
            ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
            GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // Each item id ljfl5_6_xzN maps to index N-1, and its matching _succ view is passed along
        // to show the result. Any other focused id does nothing and leaves inputReady false until
        // a start press resets it.
        switch (focusView.getId()) {
            case R.id.ljfl5_6_xz1: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1_succ);
                trySelectPiece(0, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz2: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2_succ);
                trySelectPiece(1, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz3: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3_succ);
                trySelectPiece(2, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz4: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4_succ);
                trySelectPiece(3, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz5: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5_succ);
                trySelectPiece(4, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz6: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6_succ);
                trySelectPiece(5, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz7: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7_succ);
                trySelectPiece(6, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz8: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8_succ);
                trySelectPiece(7, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz9: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9_succ);
                trySelectPiece(8, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz10: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10_succ);
                trySelectPiece(9, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz11: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11_succ);
                trySelectPiece(10, successIcon);
                return;
            }
            case R.id.ljfl5_6_xz12: {
                ImageView successIcon = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12_succ);
                trySelectPiece(11, successIcon);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Judges one pick against the answer set for the current stage, and sends it on to the correct
     * or wrong handler.
     */
    private void trySelectPiece(int index, ImageView successIcon) {
        // Counts every judged press, including repeats and wrong picks.
        answerCount++;
        // A repeated correct item is neither rewarded nor penalised; input is re-enabled at once
        // with no delay.
        if (pickedIndices.contains(index)) {
            inputReady = true;
            return;
        }
        // Each stage has three fixed correct indices: stage 1 is {0,3,6}, stage 2 is {1,5,8},
        // stage 3 is {2,4,9} and stage 4 is {7,10,11}. Together they cover all twelve items once.
        boolean correct = (stage == 1 && (index == 0 || index == 3 || index == 6))
                || (stage == 2 && (index == 1 || index == 5 || index == 8))
                || (stage == 3 && (index == 2 || index == 4 || index == 9))
                || (stage == 4 && (index == 7 || index == 10 || index == 11));
        if (!correct) {
            handleWrongAnswer(successIcon);
            return;
        }
        // The index is recorded before the 2 s delay, so it counts as picked even while its
        // feedback is still showing.
        pickedIndices.add(index);
        StringBuilder sb = new StringBuilder();
        sb.append(gameBean.getData().getHrefPrefix());
        // imagesList is read by the same index as the item, so entry i supplies item i's voice and
        // focus image.
        Object o = gameBean.getData().getImagesList().get(index);
        sb.append(((GameListResponse2.GameInfo.GameImage) o).getVoice().toString());
        playMusic(sb.toString());
        handleCorrectAnswer(successIcon);
    }

    /**
     * Shows the success mark, then after 2 s either ends the round or advances step and stage;
     * input stays off for the whole delay.
     */
    private void handleCorrectAnswer(ImageView successIcon) {
        GlideUtils.loadImage(successIcon, ServerUrls.ljflSuccessFocusImage);
        // The last correct pick wins: the timer stops now, so its onFinish cannot report a failure
        // during the delay below.
        if (stage == 4 && step == 3 && countDownTimer != null) {
            countDownTimer.cancel();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // This is the twelfth correct pick, because step 3 of stage 4 can only be reached
                // after three correct picks in each of the four stages.
                if (stage == 4 && step == 3) {
                    finished = true;
                    // The reported score is 100 minus 5 for each wrong pick, never less than 60.
                    finishGame(score);
                    ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    return;
                }
                // Input is re-enabled only on the non-final path, so after the last pick only the
                // finished branch in onKeyDown responds.
                inputReady = true;
                // step counts correct picks within the current stage. For example, the third
                // correct pick in stage 1 moves to stage 2 with step 1, and refreshStage moves the
                // highlight to pic2.
                if (step == 3) {
                    stage++;
                    step = 1;
                    refreshStage();
                } else {
                    step++;
                }
            }
        }, 2000L);
    }

    /**
     * Applies the penalty, flashes an error gif on the pressed item's result view and plays the
     * error voice, then clears the gif and re-enables input after 1 s.
     */
    private void handleWrongAnswer(ImageView successIcon) {
        // The score drops in steps of 5 while it is above 60, so 60 is the floor. From 100, eight
        // wrong picks reach 60, and a ninth leaves it at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(successIcon, ServerUrls.sdsbErrorFocusGif);
        StringBuilder sb = new StringBuilder();
        sb.append(gameBean.getData().getHrefPrefix());
        sb.append(gameBean.getData().getVoiceError());
        playMusic(sb.toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                successIcon.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000L);
    }

    /**
     * Requests the game data for the id in the intent's "bundle" extra, or id 0 when there is no
     * bundle, then builds the screen from the response.
     */
    private void loadLevel() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        // Tags the request with this activity so it can be matched to this screen.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        com.lzy.okgo.request.GetRequest params = (com.lzy.okgo.request.GetRequest) request.params("id", id, new boolean[0]);
        params.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows error message 1 and closes the activity.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    // Any code other than 200 shows the server's message and then reaches finish()
                    // below.
                    if (gameBean.getCode() == 200) {
                        // A fresh list clears the picks from any earlier round on restart.
                        pickedIndices = new ArrayList<>();
                        ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        ImageView bgView = (ImageView) findCachedView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(bgView, gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.kldjy5_6_time_iv), ServerUrls.kldjyTimeImage);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11_succ)).setImageBitmap(null);
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12_succ)).setImageBitmap(null);
                        // Highlights the stage picture for the current stage, which is 1 after a
                        // fresh start or a restart.
                        refreshStage();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // After 1.5 s the rules voice plays only if the player has not pressed
                        // start yet; an earlier start press sets canStart to false and skips it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!canStart) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        // The rules view shows its focus image only while it has focus, and is
                        // blanked when focus leaves.
                        ruleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ljflRuleFocusImage);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                                }
                            }
                        });
                        // Each of the twelve items loads the focus image for its own imagesList
                        // index on gaining focus and is blanked on losing it, so only the focused
                        // item is drawn. The index here has to match the one used for the same
                        // item in handleFocusedItem.
                        ImageView xz1View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                        xz1View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(0);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz2View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2);
                        xz2View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(1);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz3View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3);
                        xz3View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(2);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz4View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4);
                        xz4View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(3);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz5View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5);
                        xz5View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(4);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz6View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6);
                        xz6View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(5);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz7View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7);
                        xz7View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(6);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz8View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8);
                        xz8View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(7);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz9View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9);
                        xz9View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(8);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz10View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10);
                        xz10View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(9);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz11View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11);
                        xz11View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(10);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz12View = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12);
                        xz12View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView target = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12);
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(gameBean.getData().getHrefPrefix());
                                    Object obj = gameBean.getData().getImagesList().get(11);
                                    sb2.append(((GameListResponse2.GameInfo.GameImage) obj).getImageFocus());
                                    GlideUtils.loadImage(target, sb2.toString());
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1)).requestFocus();
                        // Returning here skips the finish() call that the failure paths below
                        // reach.
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    // Reached when the response or its body is null.
                    ToastUtils.showErrorMessage(1);
                }
                // Shared exit for both failure paths above, so a bad response never leaves a
                // half-built screen open.
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error message 2 and closes the activity as
                // well.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Blanks all four stage pictures and loads the highlight gif onto the one for the current
     * stage.
     */
    private void refreshStage() {
        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic1)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic2)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic3)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic4)).setImageBitmap(null);
        // Any stage value other than 1, 2 or 3 selects pic4.
        int targetId;
        if (stage == 1) {
            targetId = ResourceIds.Id.ljfl5_6_pic1;
        } else if (stage == 2) {
            targetId = ResourceIds.Id.ljfl5_6_pic2;
        } else if (stage == 3) {
            targetId = ResourceIds.Id.ljfl5_6_pic3;
        } else {
            targetId = ResourceIds.Id.ljfl5_6_pic4;
        }
        ImageView targetView = (ImageView) findCachedView(targetId);
        GlideUtils.loadImage(targetView, ServerUrls.ljfl2FocusGif);
    }

    /**
     * Looks up views through a lazily created map keyed by the boxed id, and calls findViewById
     * only on a cache miss.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        // A null result is stored too, but get returns null for it, so a missing id is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
