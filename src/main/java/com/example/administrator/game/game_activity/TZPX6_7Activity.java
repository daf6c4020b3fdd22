/*
 * Runs a five-step picture-ordering game driven only by the D-pad centre key. onCreate calls
 * requestGameData, which fetches the game by the id in the launch bundle. On success it fills the
 * reference, slot and choice images, shuffling which image appears on which choice card, and marks
 * the first slot as the current target. Centre presses first leave the guide screen and focus the
 * choices, then submit the focused choice through handleSelection and checkChoice, which compares
 * sequence numbers. onCorrectChoice or onWrongChoice plays feedback and re-enables input one
 * second later. The shared fields step, score, inputReady and guideFocused carry the game state
 * between these callbacks and key presses.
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

import kotlin.collections.CollectionsKt;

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
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class TZPX6_7Activity extends BaseGameActivity {
    private GameListResponse2 gameBean;
    /**
     * Only cancelled in onCorrectChoice; while it is null the cancel is skipped.
     */
    private CountDownTimer pendingTimer;
    /**
     * The five answer slots, filled left to right with each correct image; index step - 1 is the
     * current slot.
     */
    private ArrayList<ImageView> cardViews;
    /**
     * Overlays on the five slots; the one at step - 1 shows the question-mark animation until that
     * step is answered.
     */
    private ArrayList<ImageView> cardImageViews;
    /**
     * Maps choice card position to image index after shuffling, e.g. [3, 0, 4, 1, 2] means card
     * xz1 shows image 3 and card xz2 shows image 0.
     */
    private ArrayList<Integer> indexList;
    private HashMap cache;
    /**
     * One-based step from 1 to 5, used as step - 1 to index the slots and the expected image.
     */
    private int step = 1;
    private int stage = 1;
    /**
     * True while the rule/guide screen has control, so a centre press starts or resumes play
     * instead of submitting a choice.
     */
    private boolean guideFocused = true;
    private boolean gameOver;
    private CountDownTimer countdownTimer;
    private ThreadLocalRandom random;
    /**
     * Starts at 100 and loses 5 per wrong answer, down to no lower than 60.
     */
    private int score = 100;
    /**
     * True until the first time the guide is left, so the start time and answer count are reset
     * once per loaded game.
     */
    private boolean introPending = true;
    /**
     * Gate that blocks a second choice while the one-second feedback of the previous choice is
     * still running.
     */
    private boolean inputReady = true;
    private boolean needsRestart;

    /**
     * Fetches game data with OkGo and, on success, sets up every view and focus listener the game
     * uses; any failure path shows a toast and closes the activity.
     */
    private final void requestGameData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // A missing bundle falls back to id 0, and the request is still sent.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or null body is reported with error message 1 and then closes
                // the activity through the finish() after this branch.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 gameListResponse2 = response != null ? response.body() : null;
                    gameBean = gameListResponse2;
                    // Only code 200 sets up the game; any other code shows the server message and
                    // falls through to finish().
                    if (gameBean.getCode() == 200) {
                        // Fresh identity order 0..4, rebuilt on every load so a restart reshuffles
                        // from scratch.
                        indexList = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)});
                        cardViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic7), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic8), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic9), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic10), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic11)});
                        cardImageViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic7_img), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic8_img), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic9_img), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic10_img), (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic11_img)});
                        // Shuffling here, before the choice cards are loaded, keeps the card
                        // images, focus listeners and checkChoice all reading the same order.
                        Collections.shuffle(indexList);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleImage);
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Plays the home voice after 1.5 seconds, but only if the player is still
                        // on the guide screen by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!guideFocused) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic6), ServerUrls.tzpx67SortImage);
                        // Reference row pic1..pic5 shows the images in server order, which is the
                        // order the slots must be filled.
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        // Every slot starts covered by the hidden image until its correct choice
                        // is placed.
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic7), ServerUrls.tzpx67HideImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic8), ServerUrls.tzpx67HideImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic9), ServerUrls.tzpx67HideImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic10), ServerUrls.tzpx67HideImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_pic11), ServerUrls.tzpx67HideImage);
                        // Choice cards show the blurred images in shuffled order
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4).intValue()).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                        // Swaps the rule button between its normal and focused artwork as focus
                        // moves.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleImage);
                                }
                            }
                        });
                        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1);
                        // Each choice card's listener reads indexList at its own position, so the
                        // focused and blurred artwork always belong to the image on that card; a
                        // finger animation appears only while the card has focus.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0).intValue()).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0).intValue()).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1).intValue()).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1).intValue()).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2).intValue()).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2).intValue()).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3).intValue()).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3).intValue()).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4).intValue()).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4).intValue()).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Marks slot 1 with the question animation now, before the player leaves
                        // the guide.
                        showCurrentTarget();
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached only from the two failure branches above, because the success branch
                // returns early.
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse errors use error message 2 and also close the activity.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Loads the question animation onto the overlay of the slot for the current step; step must be
     * between 1 and 5.
     */
    private final void showCurrentTarget() {
        GlideUtils.loadImage(cardImageViews.get(step - 1), ServerUrls.tzpxQuestGif);
    }

    /**
     * Turns a centre press during play into an action based on which view holds focus; onKeyDown
     * has already set inputReady to false before calling this.
     */
    private final void handleSelection() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focus = decorView.findFocus();
        // Pressing the rule button returns to the guide: it shows the rules again and replays the
        // home voice, and the next centre press goes back through the guide branch of onKeyDown.
        if (focus.getId() == R.id.guize_pic) {
            guideFocused = true;
            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        ImageView imageView;
        Number number;
        // Maps the focused choice card xz1..xz5 to its position 0..4 and to the success-overlay
        // view that will show the feedback animation.
        switch (focus.getId()) {
            case R.id.tzpx6_7_xz1:
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1_succ);
                number = Integer.valueOf(0);
                break;
            case R.id.tzpx6_7_xz2:
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz2_succ);
                // Same mapping as the other cases, only calling checkChoice directly with position
                // 1.
                checkChoice(1, imageView);
                return;
            case R.id.tzpx6_7_xz3:
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz3_succ);
                number = Integer.valueOf(2);
                break;
            case R.id.tzpx6_7_xz4:
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz4_succ);
                number = Integer.valueOf(3);
                break;
            case R.id.tzpx6_7_xz5:
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz5_succ);
                number = Integer.valueOf(4);
                break;
            // Focus on any other view ends here without checking a choice.
            default:
                return;
        }
        checkChoice(number.intValue(), imageView);
    }

    /**
     * Plays the correct-answer feedback, then one second later either ends the game after step 5
     * or advances to the next step.
     */
    private final void onCorrectChoice(ImageView imageView) {
        CountDownTimer countDownTimer = pendingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(imageView, ServerUrls.tzpxSuccessFocusGif);
        // The one-second delay lets the success animation play; input stays blocked until it
        // finishes, so a press during it is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // Step 5 is the last slot, so the fifth correct answer stops the countdown,
                // reports the score through finishGame and shows the final score.
                if (step == 5) {
                    CountDownTimer timer = countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Once gameOver is set, the next centre press closes the activity.
                    gameOver = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView textView = (TextView) findViewCached(ResourceIds.Id.fenshu);
                    textView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enabling input and incrementing step together means the next choice is
                    // checked against the next slot; for example a correct answer at step 2 moves
                    // the target to slot 3.
                    inputReady = true;
                    step = step + 1;
                    showCurrentTarget();
                }
            }
        }, 1000L);
    }

    /**
     * Applies the score penalty and plays the error feedback; step does not change, so the player
     * retries the same slot.
     */
    private final void onWrongChoice(ImageView imageView) {
        // The check runs before subtracting, so 65 drops to 60 and 60 stays at 60; from 100 the
        // floor is reached after eight wrong answers.
        if (score > 60) {
            score -= 5;
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadGif(imageView, ServerUrls.tzpxErrorFocusGif);
        // Clears the error animation and unblocks input after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000L);
    }

    /**
     * Checks choice card position i, counting every attempt, right or wrong, in answerCount.
     */
    private final void checkChoice(int i, ImageView imageView) {
        answerCount += 1;
        // The picked card is right when its seq matches the image expected at the current step
        if (Objects.equals(gameBean.getData().getImagesList().get(indexList.get(i).intValue()).getSeq(), gameBean.getData().getImagesList().get(step - 1).getSeq())) {
            // Removes the question overlay and reveals the picked image in the current slot before
            // the feedback handler runs.
            cardImageViews.get(step - 1).setImageBitmap(null);
            GlideUtils.loadImage(cardViews.get(step - 1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(i).intValue()).getImageShow());
            onCorrectChoice(imageView);
        } else {
            onWrongChoice(imageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tzpx6_7);
        // The random instance is stored at creation, before the game data is requested.
        random = ThreadLocalRandom.current();
        requestGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key drives the game; every key, including this one, is still passed to
        // the superclass at the end.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (needsRestart) {
                needsRestart = false;
                guideFocused = true;
                introPending = true;
                step = 1;
                requestGameData();
            } else if (guideFocused) {
                ((ImageView) findViewCached(ResourceIds.Id.tzpx6_7_xz1)).requestFocus();
                // On the first exit from the guide, play starts: the answer count and start time
                // are reset so the timing and count cover only real play.
                if (introPending) {
                    showCurrentTarget();
                    answerCount = 0;
                    resetStartTime();
                    introPending = false;
                }
                // Coming back from the rule button also lands here, which reopens input that
                // handleSelection left closed.
                inputReady = true;
                guideFocused = false;
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the guide voice so it does not keep playing over the game.
                mediaPlayer.stop();
            } else {
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // A press while feedback is still playing is dropped; the flag is cleared before
                // handleSelection so the press cannot be handled twice.
                if (inputReady) {
                    inputReady = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Caches view lookups by id in a lazily created map, so repeated calls inside the many focus
     * listeners skip findViewById.
     */
    public View findViewCached(int i) {
        if (cache == null) {
            cache = new HashMap();
        }
        // A null result from findViewById is stored too, but get then returns null again, so that
        // id is looked up afresh on each call.
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            cache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
