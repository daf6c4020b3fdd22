/*
 * Runs a remote-control picture matching game with three target pictures and nine candidate slots,
 * where the player must find three matching candidates for each target in turn. loadGameData
 * fetches the round from the server, draws the guide, background and targets, and wires the focus
 * highlights. onKeyDown sends the confirm key either to dismissing the guide or to handleConfirm,
 * which maps the focused slot to selectImage. Correct picks go to advanceRound, which moves
 * subStep and step forward on delayed Handler callbacks, and wrong picks go to playErrorFeedback,
 * which lowers the score. The canTouch flag is cleared on each confirm and set again only by those
 * paths, so only one pick is handled at a time.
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
import android.view.animation.AlphaAnimation;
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

/**
 * Game state lives in plain fields that are read and written only on the main thread, by key
 * events, network callbacks and Handler callbacks posted to the main looper.
 */
public final class ZCK3_4Activity extends BaseGameActivity {
    /**
     * Current target, 1 to 3; it selects both the highlighted target view and which imagesList
     * entry a candidate's seq is compared against.
     */
    private int step;
    /**
     * Number of the correct pick expected next within the current step, 1 to 3; it reaches 3 on
     * the pick that completes the step.
     */
    private int subStep;
    /**
     * True while the rule image covers the board; while it is set, the confirm key only dismisses
     * the guide and never reaches handleConfirm.
     */
    private boolean guideShowing;
    private GameListResponse2 gameBean;
    /**
     * Makes the first guide dismissal reset answerCount and the start time, so later guide
     * reopenings from the rule button do not reset them.
     */
    private boolean firstPlay;
    /**
     * Starts at 100, loses 5 per wrong pick and never drops below 60, and is reported through
     * finishGame when the last target is completed.
     */
    private int score;
    /**
     * Input gate: cleared before handleConfirm runs and set again by the duplicate-pick path, the
     * error callback or a non-final correct pick, so a confirm pressed during feedback is ignored.
     */
    private boolean canTouch;
    /**
     * Set only after the final success delay; once it is set, the next confirm closes the
     * activity.
     */
    private boolean gameOver;
    private ThreadLocalRandom random;
    private boolean paused;
    /**
     * When set, the next confirm resets the guide flags and step and fetches the game again
     * instead of playing.
     */
    private boolean needRestart;
    /**
     * Raw map from view id to looked-up View, created lazily by findCachedView.
     */
    private HashMap viewCache;


    private CountDownTimer countDownTimer;
    /**
     * Candidate indices (0 to 8) already revealed as correct, so the same slot cannot be counted
     * twice; it is replaced with a new list only when the game data loads.
     */
    private ArrayList<Integer> list;

    /**
     * Starts at target 1, first pick, with the guide shown, input open and a full score of 100.
     */
    public ZCK3_4Activity() {
        this.step = 1;
        this.subStep = 1;
        this.guideShowing = true;
        this.firstPlay = true;
        this.canTouch = true;
        this.score = 100;
    }


    /**
     * Handles a confirm on candidate slot i (0 to 8) by comparing that candidate's seq with the
     * current target's seq. It needs gameBean and list to be loaded, and imagesList must hold at
     * least i + 1 entries.
     */
    private final void selectImage(int i, final ImageView iv) {
        // Counted before the duplicate check, so confirming an already revealed slot still counts
        // as an answer.
        answerCount++;
        // A slot that was already revealed is ignored; canTouch is reopened right away because no
        // feedback delay follows.
        if (list.contains(i)) {
            canTouch = true;
            return;
        }
        // Both seq values are compared as strings, so a match means equal text. For example, on
        // step 2 the player must find the candidates whose seq equals that of imagesList.get(1).
        if (gameBean.getData().getImagesList().get(step - 1).getSeq().toString().equals(gameBean.getData().getImagesList().get(i).getSeq().toString())) {
            //答案正确
            GlideUtils.loadImage(iv, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageShow());


            // Fades the revealed picture in from fully transparent to opaque over one second,
            // which matches the delay before advanceRound plays its sound.
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(1000);

            iv.startAnimation(alpha);

            // Recorded before advancing so that a repeat press on this slot hits the duplicate
            // check above.
            list.add(i);
            advanceRound();

        } else {
            playErrorFeedback();

        }
    }


    //  侦听和处理遥控器输入事件
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 23 为遥控器确认键
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the game ends, any confirm closes the screen.
            if (gameOver) {
                finish();
                return super.onKeyDown(keyCode, event);
            }

            // Restart path: clears pause, reopens the guide and returns to target 1, then reloads
            // everything from the server, which redraws the targets and re-registers the
            // listeners.
            if (needRestart) {
                needRestart = false;
                paused = false;
                guideShowing = true;
                firstPlay = true;
                step = 1;
                loadGameData();
                return super.onKeyDown(keyCode, event);
            }


            // While the guide is up, confirm only hides it, moves focus to the first candidate
            // slot, stops the guide voice and opens input; no pick is made on this press.
            if (guideShowing) {
                // Runs once per load, so reopening the guide with the rule button does not reset
                // the answer count or start time.
                if (firstPlay) {
                    answerCount = 0;
                    resetStartTime();
                    firstPlay = false;
                }

                ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1)).requestFocus();


                canTouch = true;
                guideShowing = false;

                ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                guize.setImageBitmap(null);
                mediaPlayer.stop();

                return super.onKeyDown(keyCode, event);
            }


            // Clears the rule image on every gameplay confirm as well, in case one is still shown.
            ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
            guize.setImageBitmap(null);

            // The flag is dropped before handleConfirm so that nested feedback decides when the
            // next press is accepted.
            if (canTouch) {
                canTouch = false;
                handleConfirm();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the game for the id passed in the launching intent's "bundle" extra, using 0 when
     * that bundle is missing. The request is tagged with this activity, and any failure shows an
     * error and closes the screen.
     */
    private void loadGameData() {
        int id = 0;
        android.os.Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(((Context) this), GameListResponse2.class) {
            // Runs on success: a missing body shows error 1, a body whose code is not 200 shows
            // the server message, and both cases finish the activity before any view is touched.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 data = response != null ? response.body() : null;
                if (data != null) {
                    gameBean = response != null ? response.body() : null;
                    if (gameBean.getCode() != 200) {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                        return;
                    }


                    // A new list means no candidate counts as revealed for the new game.
                    list = new ArrayList<Integer>();
                    ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guize, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImages()));
                    ImageView bj = (ImageView) findCachedView(ResourceIds.Id.bj);
                    GlideUtils.loadImage(bj, gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                    ImageView guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                    GlideUtils.loadImage(guize_pic, ServerUrls.rule1ImageAlt2);


                    // Draws the targets before the listeners are registered; it reads imagesList
                    // entries 0 to 2, so the response must hold at least three images.
                    reloadRound();
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                    // The home voice plays 1.5 seconds after the intro voice, but only if the
                    // guide is still up by then; dismissing the guide first skips it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!guideShowing) {
                                return;
                            }
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                        }
                    }, 1500);


                    ((ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1)).requestFocus();

                    ImageView guize1 = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                    // The rule button swaps between its focused and normal artwork as focus moves
                    // in and out.
                    guize1.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView guize_pic;
                            String arrows2;
                            if (b) {
                                guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                arrows2 = ServerUrls.ruleFocus1ImageAlt2;

                            } else {
                                guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                arrows2 = ServerUrls.rule1ImageAlt2;

                            }

                            GlideUtils.loadImage(guize_pic, arrows2);
                        }
                    }));


                    ImageView zck3_4_xz1 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1);
                    // Each of the nine candidate slots shows the arrow image while focused and
                    // clears its image when focus leaves, so at most the focused slot shows an
                    // arrow. The same pattern repeats for slots 2 to 9.
                    zck3_4_xz1.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));


                    ImageView zck3_4_xz2 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2);
                    zck3_4_xz2.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));


                    ImageView zck3_4_xz3 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3);
                    zck3_4_xz3.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz4 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4);
                    zck3_4_xz4.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz5 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5);
                    zck3_4_xz5.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz6 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6);
                    zck3_4_xz6.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz7 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7);
                    zck3_4_xz7.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz8 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8);
                    zck3_4_xz8.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));

                    ImageView zck3_4_xz9 = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9);
                    zck3_4_xz9.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                        public final void onFocusChange(View view, boolean b) {
                            ImageView imageView;
                            String arrows;

                            if (b) {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9);
                                arrows = ServerUrls.zckArrowsImage;
                            } else {
                                imageView = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9);
                                imageView.setImageBitmap(null);
                                return;
                            }

                            GlideUtils.loadImage(imageView, arrows);
                        }
                    }));


                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            // A network or parse error shows error 2 and closes the screen.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }


    /**
     * Redraws the three targets for the current step: all three are first reset to their blurred
     * images with the finger markers cleared, and then the current target gets its focus image and
     * a finger. It requires gameBean to be loaded.
     */
    private void reloadRound() {
        ImageView zck2_3_pic1 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic1);
        GlideUtils.loadImage(zck2_3_pic1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
        ImageView zck2_3_pic2 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic2);
        GlideUtils.loadImage(zck2_3_pic2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageBlur());
        ImageView zck2_3_pic3 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic3);
        GlideUtils.loadImage(zck2_3_pic3, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageBlur());


        // The finger markers are cleared before the new one is drawn, so only the current target
        // shows a finger.
        ImageView v1 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic1_shouzhi);
        v1.setImageBitmap(null);


        ImageView v2 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic2_shouzhi);
        v2.setImageBitmap(null);


        ImageView v3 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_pic3_shouzhi);
        v3.setImageBitmap(null);


        // Maps step 1 to the first target, 2 to the second and any other value to the third; the
        // same mapping picks the finger view below.
        int id1 = step == 1 ? ResourceIds.Id.zck2_3_pic1 : (step == 2 ? ResourceIds.Id.zck2_3_pic2 : ResourceIds.Id.zck2_3_pic3);
        ImageView active = (ImageView) findCachedView(id1);
        GlideUtils.loadImage(active, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageFocus());


        int id2 = step == 1 ? ResourceIds.Id.zck2_3_pic1_shouzhi : (step == 2 ? ResourceIds.Id.zck2_3_pic2_shouzhi : ResourceIds.Id.zck2_3_pic3_shouzhi);
        ImageView finger = (ImageView) findCachedView(id2);
        GlideUtils.loadImage(finger, ServerUrls.zckFingerImage);
    }


    /**
     * Reads the view that has focus in the window and dispatches on its id: the rule button
     * reopens the guide, and candidate slots 1 to 9 become indices 0 to 8 for selectImage.
     */
    private void handleConfirm() {
        View focusView;
        Window window = getWindow();
        View decorView = window.getDecorView();
        focusView = decorView.findFocus();


        // An id that matches none of the cases returns without a pick and leaves canTouch cleared.
        int id = focusView.getId();
        switch (id) {
            // Reopens the guide and plays the home voice; canTouch stays false until the next
            // confirm dismisses the guide through onKeyDown.
            case R.id.guize_pic:
                guideShowing = true;
                ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                GlideUtils.loadImage(guize, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImages()));
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                return;

            // Each slot passes its own overlay image view, which receives the revealed picture on
            // a correct pick.
            case R.id.zck3_4_xz1:
                ImageView zck3_4_xz1_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz1_img);
                selectImage(0, zck3_4_xz1_img);
                return;


            case R.id.zck3_4_xz2:
                ImageView zck3_4_xz2_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz2_img);
                selectImage(1, zck3_4_xz2_img);
                return;


            case R.id.zck3_4_xz3:
                ImageView zck3_4_xz3_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz3_img);
                selectImage(2, zck3_4_xz3_img);
                return;


            case R.id.zck3_4_xz4:
                ImageView zck3_4_xz4_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz4_img);
                selectImage(3, zck3_4_xz4_img);
                return;


            case R.id.zck3_4_xz5:
                ImageView zck3_4_xz5_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz5_img);
                selectImage(4, zck3_4_xz5_img);
                return;


            case R.id.zck3_4_xz6:
                ImageView zck3_4_xz6_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz6_img);
                selectImage(5, zck3_4_xz6_img);
                return;


            case R.id.zck3_4_xz7:
                ImageView zck3_4_xz7_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz7_img);
                selectImage(6, zck3_4_xz7_img);
                return;


            case R.id.zck3_4_xz8:
                ImageView zck3_4_xz8_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz8_img);
                selectImage(7, zck3_4_xz8_img);
                return;


            case R.id.zck3_4_xz9:
                ImageView zck3_4_xz9_img = (ImageView) findCachedView(ResourceIds.Id.zck3_4_xz9_img);
                selectImage(8, zck3_4_xz9_img);
                return;
        }
    }


    /**
     * One second after a correct pick, plays the correct sound and then either ends the game,
     * finishes the current target, or just counts the pick.
     */
    private void advanceRound() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());

                // The third pick on the third target ends the game: a success image shows, and one
                // second later the timer is stopped, the score is reported and shown with the
                // final artwork and voice. canTouch stays false in this branch.
                if (step == 3 && subStep == 3) {
                    ImageView zck2_3_succ = (ImageView) findCachedView(ResourceIds.Id.zck2_3_succ);
                    GlideUtils.loadImage(zck2_3_succ, ServerUrls.zckSuccessFocusImage);
                    // gameOver is set only inside this second delay, so a confirm in that second
                    // is still blocked by canTouch.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            gameOver = true;
                            finishGame(score);

                            ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                            GlideUtils.loadImage(guize, (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus()));
                            TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                            fenshu.setText(String.valueOf(score));
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());


                        }
                    }, 1000);

                } else {
                    // Input reopens right away for every non-final pick, including during the
                    // one-second transition to the next target.
                    canTouch = true;
                    // For example, on step 2 with subStep 3, the success image shows, and one
                    // second later step becomes 3, subStep becomes 1 and the third target is
                    // highlighted.
                    if (subStep == 3) {
                        ImageView zck2_3_succ2 = (ImageView) findCachedView(ResourceIds.Id.zck2_3_succ);
                        GlideUtils.loadImage(zck2_3_succ2, ServerUrls.zckSuccessFocusImage);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                ImageView zck2_3_succ = (ImageView) findCachedView(ResourceIds.Id.zck2_3_succ);
                                zck2_3_succ.setImageBitmap(null);
                                step += 1;
                                subStep = 1;
                                reloadRound();
                            }
                        }, 1000);

                    } else {
                        // A pick that is correct but not yet the third one only moves the counter
                        // forward; the target stays the same.
                        subStep += 1;
                    }
                }
            }
        }, 1000);
    }


    /**
     * Handles a wrong pick: lowers the score, shows the error image and sound, and reopens input
     * after one second.
     */
    private void playErrorFeedback() {
        // The score stops falling at 60. For example, 65 drops to 60, and from 60 it no longer
        // changes, so eight wrong picks reach the minimum.
        if (score > 60) {
            score -= 5;
        }

        ImageView zck2_3_succ = (ImageView) findCachedView(ResourceIds.Id.zck2_3_succ);
        GlideUtils.loadImage(zck2_3_succ, ServerUrls.zckErrorFocusImage);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());


        // Clears the error image and reopens input together, so the player cannot pick again while
        // the error is still shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView zck2_3_succ = (ImageView) findCachedView(ResourceIds.Id.zck2_3_succ);
                zck2_3_succ.setImageBitmap(null);
                canTouch = true;
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zck3_4);

        random = ThreadLocalRandom.current();
        // Starts the network fetch as soon as the layout is set; the board stays without game
        // images until the callback runs.
        loadGameData();
    }

    // 按 id 缓存已查找过的视图
    public View findCachedView(int id) {
        HashMap viewCachelocal = viewCache;

        // The map is created on first use, so it is always non-null before the lookup below.
        if (viewCachelocal == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A miss falls back to findViewById and stores the result; a null result is stored too but
        // causes a fresh lookup each time.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;

    }
}
