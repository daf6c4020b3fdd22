/*
 * Runs a five-step ordering game driven by a remote control: a game record fetched from the server
 * supplies five images, each with a sequence number, and the player must pick them in order from 1
 * to 5. loadGame fetches the record by the intent's id, shuffles which image sits in each of five
 * option slots, loads the intro, background and option pictures, wires focus highlighting, and
 * finally calls showStepPicture to mark the current step. Every DPAD center press goes through
 * onKeyDown: the first press leaves the intro, and later presses pass the focused option to
 * checkAnswer, which branches to onCorrectAnswer or onWrongAnswer. The fields step, score,
 * canInteract and the shuffled list are shared by all of these, and canInteract blocks input
 * during each one-second feedback delay.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on playMusic, finishGame, resetStartTime, answerCount and mediaPlayer, which are
 * inherited from BaseGameActivity.
 */
public final class KADQW3_4Activity extends BaseGameActivity {

    /**
     * Created lazily in findCachedView; it maps view ids to the views found for them, so repeated
     * lookups skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Server response for the current game; it stays null until loadGame's success callback stores
     * it, so every method that reads getData() must run only after a successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * Sequence number the player must pick next, from 1 to 5; checkAnswer compares an image's seq
     * against it, onCorrectAnswer advances it, and showStepPicture marks it on screen.
     */
    private int step = 1;
    private int round = 1;
    /**
     * Cancelled, when non-null, once the fifth step is answered correctly.
     */
    private CountDownTimer timer;
    /**
     * True while the intro picture is showing. The first center press hides it, selecting the rule
     * button shows it again, and the delayed home voice plays only while it is still true.
     */
    private boolean isIntroShowing = true;
    /**
     * Makes answerCount and the start time reset only the first time the intro is left, so
     * reopening the rules mid-game keeps the count and the elapsed time.
     */
    private boolean isFirstRun = true;
    /**
     * Input lock. A center press on an option clears it before the answer is judged, and only the
     * one-second runnables or leaving the intro set it back, so presses made during feedback are
     * ignored.
     */
    private boolean canInteract = true;
    /**
     * Starts at 100 and drops by 5 for each wrong pick while it is above 60, so eight mistakes
     * reach the floor: 100, 95, 90, 85, 80, 75, 70, 65, 60.
     */
    private int score = 100;
    /**
     * Set once step 5 is answered correctly; after that, a center press just closes the activity.
     */
    private boolean isFinished;
    /**
     * When true, a center press resets step and the intro flags and calls loadGame again.
     */
    private boolean isReplay;
    private ThreadLocalRandom random;
    /**
     * Shuffled permutation of 0 to 4 that maps each option slot to an index in the images list.
     * For example, list [3,0,4,1,2] puts image 3 in the first option and image 0 in the second.
     */
    private ArrayList<Integer> list;

    /**
     * Static accessors like this one let the anonymous callbacks and runnables below read and
     * write the private fields and call private methods.
     */
    public static final GameListResponse2 access$getGameBean$p(KADQW3_4Activity activity) {
        return activity.gameBean;
    }

    public static final void access$setStep$p(KADQW3_4Activity activity, int step) {
        activity.step = step;
    }

    public static final void access$setGameBean$p(KADQW3_4Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void access$setList$p(KADQW3_4Activity activity, ArrayList list) {
        activity.list = list;
    }

    public static final void access$setFinished$p(KADQW3_4Activity activity, boolean finished) {
        activity.isFinished = finished;
    }

    public static final ArrayList access$getList$p(KADQW3_4Activity activity) {
        return activity.list;
    }

    public static final void access$setCanInteract$p(KADQW3_4Activity activity, boolean canInteract) {
        activity.canInteract = canInteract;
    }

    public static final boolean access$isIntroShowing$p(KADQW3_4Activity activity) {
        return activity.isIntroShowing;
    }

    public static final void access$showStepPicture(KADQW3_4Activity activity) {
        activity.showStepPicture();
    }

    public static final int access$getStep$p(KADQW3_4Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer access$getTimer$p(KADQW3_4Activity activity) {
        return activity.timer;
    }

    public static final int access$getScore$p(KADQW3_4Activity activity) {
        return activity.score;
    }

    // Compares the sequence number of the chosen picture with the current step.
    private final void checkAnswer(int i) {
        // Counts every attempt, right or wrong, toward the inherited answerCount, which is reset
        // when the intro is left for the first time.
        ++answerCount;
        GameInfo data = this.gameBean.getData();
        List<GameImage> imagesList = data.getImagesList();
        // Translates the option slot into an image index through the shuffled list; with list
        // [3,0,4,1,2], slot 1 reads image 0.
        Object index = this.list.get(i);
        Object image = imagesList.get((Integer) index);
        // seq is parsed as a double and then truncated, so "3" and "3.0" both match step 3; a
        // non-numeric seq makes parseDouble throw NumberFormatException.
        double seq = Double.parseDouble(((GameImage) image).getSeq().toString());
        // Only an exact match with the current step counts; picking an earlier or later image goes
        // to onWrongAnswer and leaves the step unchanged.
        if ((int) seq == this.step) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Requests the game record and, on success, builds the whole board. On a null body, a non-200
     * code or a request error it shows a toast and closes the activity, so later code can assume
     * gameBean is loaded.
     */
    private final void loadGame() {
        // The id comes from a bundle extra named "bundle"; if that bundle is absent, the request
        // is sent with id 0.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        final int pos = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", pos, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or a null body counts as a failure, which shows error toast 1
                // and finishes the activity.
                if ((response != null ? response.body() : null) != null) {
                    KADQW3_4Activity.access$setGameBean$p(KADQW3_4Activity.this, response.body());
                    // Only code 200 builds the board; any other code shows the server's message
                    // and finishes the activity.
                    if (KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getCode() == 200) {
                        // The five slot indices are shuffled again on every load, including a
                        // replay, so option positions differ each game. The images list must hold
                        // at least five entries for the slot lookups below.
                        KADQW3_4Activity.access$setList$p(KADQW3_4Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)}));
                        Collections.shuffle((List) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this));
                        // Every image and voice URL is built as hrefPrefix followed by the
                        // relative path taken from the record; the guize view shows the intro
                        // picture.
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.guize), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImages()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.bj), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getBgImages()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.guize_pic), ServerUrls.txxRuleImage);
                        // Plays the game's main voice right away; the home voice is queued to play
                        // 1.5 s later.
                        KADQW3_4Activity.this.playMusic(new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getVoice()).toString());
                        Runnable playHomeVoice = new Runnable() {
                            @Override
                            public final void run() {
                                // Skips the home voice if the player has already left the intro
                                // during the 1.5 s wait.
                                if (!KADQW3_4Activity.access$isIntroShowing$p(KADQW3_4Activity.this)) {
                                    return;
                                }

                                KADQW3_4Activity.this.playMusic(new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getVoiceHome()).toString());
                            }
                        };
                        (new Handler()).postDelayed((Runnable) playHomeVoice, 1500L);
                        ImageView rulePicView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.guize_pic);
                        // Swaps the rule button between its focused and normal pictures as focus
                        // moves on and off it.
                        rulePicView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.txxRuleFocusImage;
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.txxRuleImage;
                                }

                                GlideUtils.loadImage(imageView, url);
                            }
                        }));
                        // Each option starts with the blur picture of the image its slot maps to,
                        // using slot indices 0 to 4 for options 1 to 5.
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz1), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(((GameImage) KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(0))).getImageBlur()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz2), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(((GameImage) KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(1))).getImageBlur()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz3), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(((GameImage) KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(2))).getImageBlur()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz4), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(((GameImage) KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(3))).getImageBlur()).toString());
                        GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz5), new StringBuilder().append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(((GameImage) KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(4))).getImageBlur()).toString());
                        ImageView optionView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz1);
                        // Each option's listener shows the image's focus picture while focused and
                        // switches back to its blur picture when focus leaves. It re-reads the
                        // list each time, so the pictures follow the current shuffle.
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                GameInfo data;
                                GameImage image;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz1);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(0));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz1);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(0));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageBlur()).toString());
                                }

                            }
                        }));
                        optionView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz2);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                GameInfo data;
                                GameImage image;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz2);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(1));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz2);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(1));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageBlur()).toString());
                                }

                            }
                        }));
                        optionView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz3);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                GameInfo data;
                                GameImage image;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz3);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(2));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz3);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(2));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageBlur()).toString());
                                }

                            }
                        }));
                        optionView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz4);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                GameInfo data;
                                GameImage image;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz4);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(3));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz4);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(3));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageBlur()).toString());
                                }

                            }
                        }));
                        optionView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz5);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                GameInfo data;
                                GameImage image;
                                if (hasFocus) {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz5);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(4));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
                                } else {
                                    imageView = (ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_xz5);
                                    builder = (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix());
                                    data = KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData();
                                    image = (GameImage) data.getImagesList().get((Integer) KADQW3_4Activity.access$getList$p(KADQW3_4Activity.this).get(4));
                                    GlideUtils.loadImage(imageView, builder.append(image.getImageBlur()).toString());
                                }

                            }
                        }));
                        // Marks step 1 once the board is ready.
                        KADQW3_4Activity.access$showStepPicture(KADQW3_4Activity.this);
                    } else {
                        ToastUtils.showMessage(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getMessage());
                        KADQW3_4Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    KADQW3_4Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error toast 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                KADQW3_4Activity.this.finish();
            }
        }));
    }

    // Clears all step markers and shows the marker on the current step.
    private final void showStepPicture() {
        ((ImageView) this.findCachedView(Id.kadqw3_4_pic1)).setImageBitmap(null);
        ((ImageView) this.findCachedView(Id.kadqw3_4_pic2)).setImageBitmap(null);
        ((ImageView) this.findCachedView(Id.kadqw3_4_pic3)).setImageBitmap(null);
        ((ImageView) this.findCachedView(Id.kadqw3_4_pic4)).setImageBitmap(null);
        ((ImageView) this.findCachedView(Id.kadqw3_4_pic5)).setImageBitmap(null);
        // A step outside 1 to 5 returns right after the markers are cleared, leaving no marker
        // shown.
        int picId;
        switch (this.step) {
            case 1:
                picId = Id.kadqw3_4_pic1;
                break;
            case 2:
                picId = Id.kadqw3_4_pic2;
                break;
            case 3:
                picId = Id.kadqw3_4_pic3;
                break;
            case 4:
                picId = Id.kadqw3_4_pic4;
                break;
            case 5:
                picId = Id.kadqw3_4_pic5;
                break;
            default:
                return;
        }

        // Only the marker for the current step gets the animated finger image.
        GlideUtils.loadImage((ImageView) this.findCachedView(picId), ServerUrls.dxrFingerGif);
    }

    /**
     * Acts on whichever view currently holds focus anywhere in the window, not on the key event's
     * target; the caller clears canInteract before calling.
     */
    private final void onFocusedSelect() {
        int id;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Selecting the rule button reopens the intro and replays the home voice. canInteract
        // stays false until the next center press leaves the intro, which sets it back to true.
        if (focusView.getId() == R.id.guize_pic) {
            this.isIntroShowing = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(Id.guize), (new StringBuilder()).append(access$getGameBean$p(this).getData().getHrefPrefix()).append(access$getGameBean$p(this).getData().getImages()).toString());
            this.playMusic((new StringBuilder()).append(access$getGameBean$p(this).getData().getHrefPrefix()).append(access$getGameBean$p(this).getData().getVoiceHome()).toString());
        } else {
            // Maps the five option ids to slots 0 to 4, with the second option calling
            // checkAnswer(1) directly. Any other focused view returns without judging an answer.
            switch (focusView.getId()) {
                case R.id.kadqw3_4_xz1:
                    id = 0;
                    break;
                case R.id.kadqw3_4_xz2:
                    this.checkAnswer(1);
                    return;
                case R.id.kadqw3_4_xz3:
                    id = 2;
                    break;
                case R.id.kadqw3_4_xz4:
                    id = 3;
                    break;
                case R.id.kadqw3_4_xz5:
                    id = 4;
                    break;
                default:
                    return;
            }

            this.checkAnswer(id);
        }

    }

    /**
     * Plays the correct sound and shows the success animation at once. Advancing waits 1 s so the
     * feedback can be seen, and canInteract stays false meanwhile, so extra presses are ignored.
     */
    private final void onCorrectAnswer() {
        this.playMusic((new StringBuilder()).append(access$getGameBean$p(this).getData().getHrefPrefix()).append(access$getGameBean$p(this).getData().getVoiceCorrect()).toString());
        GlideUtils.setViewBackground((ImageView) this.findCachedView(Id.kadqw3_4_succ), ServerUrls.dxrSuccessFocusGif);
        Runnable afterCorrect = new Runnable() {
            @Override
            public final void run() {
                ((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_succ)).setImageBitmap(null);
                // A correct pick at step 5 ends the game: the timer is cancelled, isFinished is
                // set, the score is passed to finishGame and shown in the score text, the finish
                // picture is loaded and the success voice plays. canInteract is left false, so
                // only the finished branch of onKeyDown still responds.
                if (KADQW3_4Activity.access$getStep$p(KADQW3_4Activity.this) == 5) {
                    CountDownTimer timer = KADQW3_4Activity.access$getTimer$p(KADQW3_4Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    KADQW3_4Activity.access$setFinished$p(KADQW3_4Activity.this, true);
                    KADQW3_4Activity.this.finishGame(KADQW3_4Activity.access$getScore$p(KADQW3_4Activity.this));
                    GlideUtils.loadImage((ImageView) KADQW3_4Activity.this.findCachedView(Id.guize), (new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getImagesFocus()).toString());
                    TextView scoreView = (TextView) KADQW3_4Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(KADQW3_4Activity.access$getScore$p(KADQW3_4Activity.this)));
                    KADQW3_4Activity.this.playMusic((new StringBuilder()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getHrefPrefix()).append(KADQW3_4Activity.access$getGameBean$p(KADQW3_4Activity.this).getData().getVoiceSuccess()).toString());
                } else {
                    // Otherwise input is unlocked, step advances by one and the marker moves; for
                    // example, a correct pick at step 2 makes step 3.
                    KADQW3_4Activity.access$setCanInteract$p(KADQW3_4Activity.this, true);
                    KADQW3_4Activity.access$setStep$p(KADQW3_4Activity.this, KADQW3_4Activity.access$getStep$p(KADQW3_4Activity.this) + 1);
                    KADQW3_4Activity.access$showStepPicture(KADQW3_4Activity.this);
                }

            }
        };
        (new Handler()).postDelayed((Runnable) afterCorrect, 1000L);
    }

    /**
     * A wrong pick costs score and plays error feedback but keeps the step, so after 1 s the
     * player retries the same step.
     */
    private final void onWrongAnswer() {
        // The check against 60 sets the floor: at 65 one more mistake gives 60, and at 60 no
        // further deduction happens.
        if (this.score > 60) {
            this.score += -5;
        }

        this.playMusic((new StringBuilder()).append(access$getGameBean$p(this).getData().getHrefPrefix()).append(access$getGameBean$p(this).getData().getVoiceError()).toString());
        GlideUtils.setViewBackground((ImageView) this.findCachedView(Id.kadqw3_4_succ), ServerUrls.dxrErrorFocusGif);
        Runnable afterWrong = new Runnable() {
            @Override
            public final void run() {
                ((ImageView) KADQW3_4Activity.this.findCachedView(Id.kadqw3_4_succ)).setImageBitmap(null);
                // Unlocks input once the error feedback ends; step is not changed.
                KADQW3_4Activity.access$setCanInteract$p(KADQW3_4Activity.this, true);
            }
        };
        (new Handler()).postDelayed((Runnable) afterWrong, 1000L);
    }

    /**
     * Creates the cache on first use and stores whatever findViewById returns. A null result reads
     * as absent on the next call, so a missing view is looked up again each time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Sets the layout before loadGame runs, so the view ids that loadGame's callbacks look up can
     * be found.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_kadqw3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Only DPAD center is handled, and the event is still passed to super afterwards. The branches
     * are checked in priority order: finished, replay, intro, then answering.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.isFinished) {
                this.finish();
            } else if (this.isReplay) {
                this.isReplay = false;
                this.isIntroShowing = true;
                this.isFirstRun = true;
                // Replay restarts from step 1 with the intro flags set, so the next press behaves
                // like the first press of a new game.
                this.step = 1;
                this.loadGame();
            } else if (this.isIntroShowing) {
                ((ImageView) this.findCachedView(Id.kadqw3_4_xz1)).requestFocus();
                // answerCount and the start time reset only on the first exit from the intro, not
                // when returning from the rule screen.
                if (this.isFirstRun) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.isFirstRun = false;
                }

                // Leaving the intro unlocks input, hides the intro picture, and stops any voice
                // still playing through the inherited mediaPlayer.
                this.canInteract = true;
                this.isIntroShowing = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // The lock is cleared before onFocusedSelect runs, so a second press during the
                // one-second feedback only clears the intro image and judges nothing.
                if (this.canInteract) {
                    this.canInteract = false;
                    this.onFocusedSelect();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
