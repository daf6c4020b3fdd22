/*
 * Runs a five-round picture-matching game controlled by the remote's OK key: game data is fetched
 * by id, five reference rows are shown, and the player picks the matching image from five
 * shuffled, blurred choice slots. loadGame fills the view lists and the shuffled slotOrder, then
 * showStep highlights the row for the current step. Each OK press goes through onKeyDown, which
 * switches between the rules page and play, and sends answers through checkFocusedChoice and
 * checkAnswer to onCorrect or onWrong. Those two show feedback for one second, then unlock input,
 * advance the step, or end the game after step 5. The fields step, score, onRulePage, firstStart,
 * canAnswer and finished are the shared state the key handler reads to decide what a press means.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class YLC6_7Activity extends BaseGameActivity {
    /**
     * Holds a permutation of 0..4, filled and shuffled in loadGame; both the blurred slot images
     * and checkAnswer read it, so the two stay consistent only while it is not reshuffled between
     * drawing the slots and checking an answer.
     */
    private ArrayList<Integer> slotOrder;
    /**
     * mainImages, showImages and overlayImages are indexed by row (the same index as imagesList),
     * while choiceImages is indexed by choice slot, as checkAnswer uses it.
     */
    private ArrayList<ImageView> mainImages;
    private ArrayList<ImageView> showImages;
    private ArrayList<ImageView> overlayImages;
    private ArrayList<ImageView> choiceImages;
    private HashMap<Integer, View> viewCache;
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once the last row is answered; the next OK press then closes the activity.
     */
    private boolean finished;
    private boolean needRestart;
    private GameListResponse2 gameBean;
    /**
     * One-based current row, from 1 to 5; every list access uses step - 1.
     */
    private int step = 1;
    private int level = 1;
    private boolean onRulePage = true;
    private boolean firstStart = true;
    /**
     * Input lock: cleared on entering play and again when the one-second feedback after an answer
     * ends.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and is lowered only by onWrong, never below 60.
     */
    private int score = 100;

    // Caches looked-up views by id
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_ylc6_7);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without a bundle, the id falls back to 0 and the request is still sent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body is reported as error 1 and falls through to finish().
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    // Only code 200 builds the game; any other code shows the server message and
                    // closes the activity.
                    if (gameBean.getCode() == 200) {
                        // Slot order: slotOrder maps choice slot i to image index slotOrder.get(i), so after
                        // shuffling, slot 0 may show image 3, and so on.
                        slotOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        mainImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(ResourceIds.Id.pic1), (ImageView) findView(ResourceIds.Id.pic2), (ImageView) findView(ResourceIds.Id.pic3), (ImageView) findView(ResourceIds.Id.pic4), (ImageView) findView(ResourceIds.Id.pic5)});
                        showImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(ResourceIds.Id.pic11), (ImageView) findView(ResourceIds.Id.pic22), (ImageView) findView(ResourceIds.Id.pic33), (ImageView) findView(ResourceIds.Id.pic44), (ImageView) findView(ResourceIds.Id.pic55)});
                        overlayImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(ResourceIds.Id.pic111), (ImageView) findView(ResourceIds.Id.pic222), (ImageView) findView(ResourceIds.Id.pic333), (ImageView) findView(ResourceIds.Id.pic444), (ImageView) findView(ResourceIds.Id.pic555)});
                        overlayImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(ResourceIds.Id.pic111), (ImageView) findView(ResourceIds.Id.pic222), (ImageView) findView(ResourceIds.Id.pic333), (ImageView) findView(ResourceIds.Id.pic444), (ImageView) findView(ResourceIds.Id.pic555)});
                        choiceImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findView(ResourceIds.Id.xz1_pic1), (ImageView) findView(ResourceIds.Id.xz2_pic1), (ImageView) findView(ResourceIds.Id.xz3_pic1), (ImageView) findView(ResourceIds.Id.xz4_pic1), (ImageView) findView(ResourceIds.Id.xz5_pic1)});
                        // The shuffle runs before the blurred slot images are loaded below, so the
                        // drawn order matches slotOrder.
                        Collections.shuffle(slotOrder);
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (onRulePage) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }
                            }
                        }, 1500L);

                        // Choice slots show the blurred images in shuffled order
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(0).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(1).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(2).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz4_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(3).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz5_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(4).intValue()).getImageBlur());
                        // The first slot is framed here by hand because it gets focus before its
                        // listener is attached, so the listener never sees that first focus gain.
                        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz1), ServerUrls.CHOICE_FOCUS_IMAGE);
                        ((ImageView) findView(ResourceIds.Id.xz1)).setFocusable(true);
                        ((ImageView) findView(ResourceIds.Id.xz1)).requestFocus();
                        ((ImageView) findView(ResourceIds.Id.xz1)).requestFocusFromTouch();
                        ((ImageView) findView(ResourceIds.Id.xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz1), ServerUrls.CHOICE_FOCUS_IMAGE);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findView(ResourceIds.Id.xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz2), ServerUrls.CHOICE_FOCUS_IMAGE);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findView(ResourceIds.Id.xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz3), ServerUrls.CHOICE_FOCUS_IMAGE);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findView(ResourceIds.Id.xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz4), ServerUrls.CHOICE_FOCUS_IMAGE);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) findView(ResourceIds.Id.xz5)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xz5), ServerUrls.CHOICE_FOCUS_IMAGE);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        // Draws the row for the current step, which is 1 on the first load.
                        showStep();
                        return;
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached on every path except code 200, which returns early.
                YLC6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                YLC6_7Activity.this.finish();
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 23 is KeyEvent.KEYCODE_DPAD_CENTER, the OK key; other keys go straight to super.
            case 23:
                if (finished) {
                    finish();
                } else if (needRestart) {
                    // Restart clears the rules-page flags and sets step back to 1, then reloads
                    // the data, which also reshuffles the slots and redraws the first row.
                    needRestart = false;
                    onRulePage = true;
                    firstStart = true;
                    step = 1;
                    loadGame();
                } else if (onRulePage) {
                    ((ImageView) findView(ResourceIds.Id.xz1)).requestFocus();
                    // resetStartTime runs only on the first exit from the rules page. Returning to the
                    // rules mid-game and leaving again resumes play without restarting it.
                    if (firstStart) {
                        // Clearing answerCount together with the timer start means attempts are
                        // counted from the moment play first begins.
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }

                    // Unlocking here also releases the lock left by checkFocusedChoice when the
                    // player reopened the rules from mid-game.
                    canAnswer = true;
                    onRulePage = false;
                    ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the rules voice so it does not play over the game.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // While the one-second feedback is showing, canAnswer is false and further OK
                    // presses are ignored; the delayed runnables in onCorrect and onWrong unlock
                    // it.
                    if (canAnswer) {
                        canAnswer = false;
                        checkFocusedChoice();
                    }
                }
        }

        // The key is passed to super in every case, including OK.
        return super.onKeyDown(keyCode, event);
    }

    // Resets all rows, then highlights the row of the current step
    private final void showStep() {
        for (int i = 0; i <= 4; i++) {
            // Resetting reads imagesList entries 0 to 4, so the data must hold at least five
            // images.
            GlideUtils.loadImage(mainImages.get(i), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());
            showImages.get(i).setImageBitmap(null);
            overlayImages.get(i).setImageBitmap(null);
        }
        // For example, step 3 gives row index 2: its main view shows imageShow, its show view
        // shows bgImage, and its overlay shows the pointer.
        GlideUtils.loadImage(mainImages.get(step - 1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageShow());
        GlideUtils.loadImage(showImages.get(step - 1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getBgImage());
        GlideUtils.loadImage(overlayImages.get(step - 1), ServerUrls.STEP_POINTER_IMAGE);
    }

    private final void checkFocusedChoice() {
        // The currently focused view decides what the OK press means.
        View focusView = getWindow().getDecorView().findFocus();
        // Focus on the rules button reopens the rules page and replays the home voice; canAnswer
        // stays false until OK is pressed again to leave the rules.
        if (focusView.getId() == R.id.guize_pic) {
            onRulePage = true;
            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // Slot ids map to slot indexes 0 to 4; a press with any other view focused does nothing
        // further.
        switch (focusView.getId()) {
            case R.id.xz1:
                checkAnswer(0);
                break;
            case R.id.xz2:
                checkAnswer(1);
                break;
            case R.id.xz3:
                checkAnswer(2);
                break;
            case R.id.xz4:
                checkAnswer(3);
                break;
            case R.id.xz5:
                checkAnswer(4);
                break;
            default:
                break;
        }
    }

    private final void checkAnswer(int index) {
        // Every attempt is counted, right or wrong.
        answerCount++;
        // A choice is right when its image has the same seq as the image of the current row (step
        // - 1). The slot index goes through slotOrder, because the slots are shuffled.
        if (Intrinsics.areEqual(gameBean.getData().getImagesList().get(step - 1).getSeq(), gameBean.getData().getImagesList().get(slotOrder.get(index).intValue()).getSeq())) {
            // The chosen slot's frame view switches to the image's focus version and keeps it
            // until the game is reloaded.
            GlideUtils.loadImage(choiceImages.get(index), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(slotOrder.get(index).intValue()).getImageFocus());
            onCorrect();
        } else {
            onWrong();
        }
    }

    private final void onCorrect() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.succ), ServerUrls.SUCCESS_IMAGE);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findView(ResourceIds.Id.succ)).setImageBitmap(null);
                // Step 5 is the last of the five rows, so the game ends here instead of advancing.
                if (step == 5) {
                    if (timer != null) {
                        timer.cancel();
                    }

                    // From here the next OK press closes the activity; the final score is
                    // reported, shown in the text view, and followed by the success voice.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) findView(ResourceIds.Id.tv)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // The lock is released only after step advances and the new row is drawn, so
                    // the next answer is checked against the new row.
                    canAnswer = true;
                    step = step + 1;
                    showStep();
                }
            }
        }, 1000L);
    }

    private final void onWrong() {
        // The score only falls while above 60: eight wrong answers take it from 100 to 60, and any
        // later ones leave it at 60.
        if (score > 60) {
            score = score - 5;
        }

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.error), ServerUrls.ERROR_IMAGE);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findView(ResourceIds.Id.error)).setImageBitmap(null);
                // Step is unchanged, so after unlocking the player answers the same row again.
                canAnswer = true;
            }
        }, 1000L);
    }
}
