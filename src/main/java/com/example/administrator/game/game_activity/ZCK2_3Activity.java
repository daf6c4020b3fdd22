/*
 * Runs a three-stage picture-choice game driven by the remote's center key. loadGame fetches the
 * game's images and sounds from the server and shows a guide screen; each later press either
 * dismisses the guide or judges the focused choice among six slots. checkSelection tests the pick
 * against the current stage. The feedback methods then advance round, and then stage via
 * showPictures, until the second correct pick of stage 3 ends the game through finishGame(score).
 * inputEnabled works as a latch: onKeyDown clears it before judging and the delayed feedback
 * runnables set it back, so presses during the one-second feedback are not judged.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Extends BaseGameActivity, which supplies playMusic, mediaPlayer, answerCount, resetStartTime and
 * finishGame, all used here without being declared.
 */
public final class ZCK2_3Activity extends BaseGameActivity {

    /**
     * Current stage, starting at 1 and raised only by the delayed runnable in playCorrectFeedback.
     * showPictures maps any value other than 1 and 2 to the third picture, and checkSelection
     * accepts correct indices only for stages 1 to 3.
     */
    private int stage = 1;

    /**
     * Holds 1 until the first correct pick of the current stage and 2 after it; a correct pick
     * made at round 2 completes the stage and sets it back to 1.
     */
    private int round = 1;

    /**
     * Server response stored by loadGame; every image and sound URL is built from its hrefPrefix,
     * so methods that read it must run only after a successful load.
     */
    private GameListResponse2 gameBean;

    /**
     * Set once the final stage is won; the next center key then finishes the activity before any
     * other branch is checked.
     */
    private boolean exitRequested;

    /**
     * When true, the center key resets the stage and flags and reloads the game from the server.
     */
    private boolean restartRequested;

    private boolean started;

    /**
     * True while the guide image covers the game; the center key then dismisses it instead of
     * judging a choice, and the delayed home voice plays only while it stays true.
     */
    private boolean guideActive = true;

    /**
     * Makes the first guide dismissal reset answerCount and the start time; it is cleared after
     * that and set again only by a restart.
     */
    private boolean firstRun = true;

    /**
     * Cancelled when the game is won, if it is non-null.
     */
    private CountDownTimer countDownTimer;

    private ThreadLocalRandom random;

    /**
     * Admits one judged selection at a time. onKeyDown clears it; checkSelection sets it again on
     * a repeat, the error runnable after one second, and the correct-answer runnable in its
     * non-final branch.
     */
    private boolean inputEnabled = true;

    /**
     * Indices of correct choices already revealed. It is created fresh on each successful load and
     * never cleared between stages, which works because each stage's correct indices differ.
     */
    private ArrayList<Integer> list;

    /**
     * Starts at 100 and loses 5 per wrong pick only while above 60, so it never drops below 60.
     */
    private int score = 100;

    /**
     * The id comes from the "bundle" extra and falls back to 0 when that extra is missing. On code
     * 200 it builds the screen and registers focus listeners. A non-200 code shows the server
     * message, and a null body or a network error shows a numbered error toast; each of these
     * three failure paths finishes the activity.
     */
    private final void loadGame() {
        Bundle bun = getIntent().getBundleExtra("bundle");
        int gameId = bun != null ? bun.getInt("id") : 0;

        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", gameId)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if ((response != null ? response.body() : null) != null) {
                            ZCK2_3Activity.this.gameBean = response != null ? response.body() : null;

                            Intrinsics.checkExpressionValueIsNotNull(gameBean, "response?.body()");
                            if (gameBean.getCode() == 200) {
                                // A fresh list means a reload starts with no revealed answers.
                                list = new ArrayList();
                                GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                                GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.guize_pic), ServerUrls.rule1ImageAlt2);
                                // showPictures must come after gameBean is stored, since it reads
                                // imagesList entries 0 to 2.
                                ZCK2_3Activity.this.showPictures();
                                ZCK2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                                // Plays the home voice 1.5 seconds after the intro voice, but only
                                // if the player has not dismissed the guide in that time.
                                new Handler().postDelayed((new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (ZCK2_3Activity.this.guideActive) {

                                            ZCK2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                        }
                                    }
                                }), 1_500L);

                                ImageView imageView;
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                                // Swaps the rule button between its focused and unfocused images.
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView imageView;
                                        String imageUrl;
                                        if (hasFocus) {
                                            imageView = (ImageView) ZCK2_3Activity.this.getView(Id.guize_pic);
                                            imageUrl = ServerUrls.ruleFocus1ImageAlt2;
                                        } else {
                                            imageView = (ImageView) ZCK2_3Activity.this.getView(Id.guize_pic);
                                            imageUrl = ServerUrls.rule1ImageAlt2;
                                        }

                                        GlideUtils.loadImage(imageView, imageUrl);
                                    }
                                }));
                                // The six choice slots show the arrow image only while focused and
                                // clear it on blur, so the arrow follows the remote's focus.
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz1");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz1), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz1)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz2");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz2), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz2)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz3");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz3), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz3)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz4");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz4), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz4)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz5);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz5");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz5), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz5)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz6);
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "zck2_3_xz6");
                                imageView.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz6), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_xz6)).setImageBitmap((Bitmap) null);
                                        }

                                    }
                                }));
                                // Returning skips the finish() below, which is reached only on the
                                // failure paths.
                                return;
                            }

                            ToastUtils.showMessage(gameBean.getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        ZCK2_3Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        ZCK2_3Activity.this.finish();
                    }
                });
    }

    /**
     * Resets all three stage pictures to blurred images and clears all three finger markers, then
     * highlights only the current stage's picture with its focus image and a finger marker.
     * Picture views and imagesList entries are crossed for the first two: pic1 shows entry 1, pic2
     * shows entry 0, and pic3 shows entry 2.
     */
    private final void showPictures() {
        ImageView imageView;
        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic2);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());

        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic1);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageBlur());

        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic3);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageBlur());

        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic1_shouzhi);
        imageView.setImageBitmap((Bitmap) null);

        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic2_shouzhi);
        imageView.setImageBitmap((Bitmap) null);

        imageView = (ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_pic3_shouzhi);
        imageView.setImageBitmap((Bitmap) null);

        // Stage 1 picks pic1 with entry 1, stage 2 picks pic2 with entry 0, and any other stage
        // picks pic3 with entry 2. This matches the blurred mapping above, so the focus image
        // replaces the blurred image of the same picture.
        ImageView img = (ImageView) ((stage == 1) ? getView(Id.zck2_3_pic1) : (
                (stage == 2) ? getView(Id.zck2_3_pic2) : getView(Id.zck2_3_pic3)));
        GlideUtils.loadImage(img, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(stage == 1 ? 1 : (stage == 2 ? 0 : 2)).getImageFocus());

        ImageView imageView2 = (ImageView) getView(stage == 1 ? Id.zck2_3_pic1_shouzhi : (
                stage == 2 ? Id.zck2_3_pic2_shouzhi : Id.zck2_3_pic3_shouzhi));
        GlideUtils.loadImage(imageView2, ServerUrls.zckFingerImage);
    }

    /**
     * index is the 0-based choice slot from handleFocusSelect and view is that slot's inner image.
     * An index already revealed re-enables input and returns with no sound or score change. This
     * also covers a correct index from an earlier stage, because list keeps it.
     */
    private final void checkSelection(int index, ImageView view) {
        // answerCount rises on every confirmed press, including repeats of a choice already found,
        // so it counts presses rather than distinct picks.
        answerCount++;
        if (list.contains(index)) {
            inputEnabled = true;
            return;
        }

        // 每关有两个正确选项
        if (stage == 1 && (index == 1 || index == 5) || stage == 2 && (index == 0 || index == 4) || stage == 3 && (index == 2 || index == 3)) {
            // Reads imagesList by slot index, up to 5, so the server list must hold at least six
            // entries. The revealed image fades in over one second.
            GlideUtils.loadImage(view, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(index).getImageShow());
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1000L);
            view.startAnimation(animation);
            list.add(index);
            playCorrectFeedback();
        } else {
            playErrorFeedback();
        }
    }

    /**
     * Reads the focused view and maps the six choice containers to slots 0 to 5, passing each
     * slot's inner image view. If the rule button has focus, the guide and its voice come back;
     * guideActive then makes the next center key dismiss it, which also sets inputEnabled again.
     */
    private final void handleFocusSelect() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // The not-null check throws if no view in the window holds focus.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        switch (focusView.getId()) {
            case R.id.zck2_3_xz1:
                checkSelection(0, (ImageView) getView(Id.zck2_3_xz1_img));
                return;
            case R.id.zck2_3_xz2:
                checkSelection(1, (ImageView) getView(Id.zck2_3_xz2_img));
                return;
            case R.id.zck2_3_xz3:
                checkSelection(2, (ImageView) getView(Id.zck2_3_xz3_img));
                return;
            case R.id.zck2_3_xz4:
                checkSelection(3, (ImageView) getView(Id.zck2_3_xz4_img));
                return;
            case R.id.zck2_3_xz5:
                checkSelection(4, (ImageView) getView(Id.zck2_3_xz5_img));
                return;
            case R.id.zck2_3_xz6:
                checkSelection(5, (ImageView) getView(Id.zck2_3_xz6_img));
                return;
            case R.id.guize_pic:
                guideActive = true;

                GlideUtils.loadImage((ImageView) getView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                break;
            default:
                break;
        }
    }

    /**
     * Waits one second, plays the correct voice, then branches on stage and round. Example: in
     * stage 1, picking index 1 moves round from 1 to 2. Picking index 5 next shows the success
     * image, and a second later clears it, sets stage to 2 and round to 1, and redraws the
     * pictures. The same second correct pick in stage 3 instead ends the game.
     */
    private final void playCorrectFeedback() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ZCK2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());

                Handler handler;
                Runnable runnable;
                if (ZCK2_3Activity.this.stage == 3 && ZCK2_3Activity.this.round == 2) {
                    GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public final void run() {

                            if (ZCK2_3Activity.this.countDownTimer != null) {
                                ZCK2_3Activity.this.countDownTimer.cancel();
                            }
                            // exitRequested is set here so the next center key closes the
                            // activity; inputEnabled stays false in this branch, so no further
                            // choice is judged.
                            exitRequested = true;
                            ZCK2_3Activity.this.finishGame(score);

                            GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                            ((TextView) ZCK2_3Activity.this.getView(Id.fenshu)).setText(String.valueOf(score));
                            ZCK2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                        }
                    };
                } else {

                    // Input is re-enabled at once, before the one-second stage advance below runs.
                    inputEnabled = true;
                    if (ZCK2_3Activity.this.round != 2) {
                        ZCK2_3Activity.this.round++;
                        return;
                    }

                    GlideUtils.loadImage((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public final void run() {
                            ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_succ)).setImageBitmap((Bitmap) null);
                            ZCK2_3Activity.this.stage++;
                            round = 1;

                            ZCK2_3Activity.this.showPictures();
                        }
                    };
                }

                handler.postDelayed(runnable, 1_000L);
            }
        }, 1_000L);
    }

    /**
     * Worked example: eight wrong picks take score from 100 to 60, and a ninth leaves it at 60
     * because the check fails at 60. The error image and sound play at once, and input stays
     * locked until the image is cleared one second later.
     */
    private final void playErrorFeedback() {

        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage((ImageView) getView(Id.zck2_3_succ), ServerUrls.zckErrorFocusImage);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) ZCK2_3Activity.this.getView(Id.zck2_3_succ)).setImageBitmap((Bitmap) null);
                ZCK2_3Activity.this.inputEnabled = true;
            }
        }, 1_000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zck2_3);

        // random is taken from the thread that runs onCreate, before the game loads.
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Only the center key is handled, with branches checked in the order exit, restart, guide,
     * then selection; every key is still passed to the base class.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (exitRequested) {
                finish();
            } else if (restartRequested) {

                // Resets the stage and the guide flags, then reloads; list and gameBean are
                // replaced only when the new response succeeds.
                restartRequested = false;
                started = false;
                guideActive = true;
                firstRun = true;
                stage = 1;
                loadGame();
            } else if (guideActive) {

                // The countdown and answerCount reset happen only the first time the guide is
                // dismissed, not when the guide is reopened from guize_pic.
                if (firstRun) {
                    answerCount = 0;

                    resetStartTime();
                    firstRun = false;
                }

                // Moves focus to the first choice so that handleFocusSelect finds a choice view on
                // the next press.
                getView(Id.zck2_3_xz1).requestFocus();
                inputEnabled = true;
                guideActive = false;

                ((ImageView) getView(Id.guize)).setImageBitmap(null);
                // Stops the guide voice that may still be playing.
                mediaPlayer.stop();

            } else {
                ((ImageView) getView(Id.guize)).setImageBitmap(null);
                // While the latch is down, a press only clears the guide image. The latch is
                // dropped before handleFocusSelect, so a second press cannot start another
                // judgement during feedback.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleFocusSelect();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks each view up once by id and keeps it in viewCache, which is created on first use. A
     * null lookup is stored too, but the null check makes the next call search again.
     */
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Raw map from view id to view, filled only through getView.
     */
    private HashMap viewCache;
}
