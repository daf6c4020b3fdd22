/*
 * Runs a four-picture matching round on a remote-controlled screen. It fetches game data from the
 * server, shows four choice pictures, and asks for them one at a time in a shuffled order by
 * showing the target's background. The D-pad centre key drives everything through onKeyDown: the
 * first press dismisses the rule screen, and later presses check the focused choice against the
 * current target via handleFocusedImage and checkAnswer. A correct pick advances step after a
 * three-second pause and ends the game after the fourth; a wrong pick costs points and unlocks
 * answering after one second. The key handler and the delayed Handler callbacks all read and
 * change the flags canAnswer, guideVisible and finished, plus step and score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SLSMQ5_6Activity extends BaseGameActivity {
    /**
     * Server response for this game, set in onSuccess. Every later method reads images, voices and
     * the URL prefix from it, so none of them may run before the load succeeds.
     */
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    /**
     * 1-based position in list of the picture currently asked for. It runs from 1 to 4, and
     * list.get(step - 1) gives the index into the images list.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule picture covers the screen. The first centre press only dismisses it, and
     * the delayed home voice plays only if it is still set.
     */
    private boolean guideVisible = true;
    /**
     * Set once the fourth picture is found; the next centre press then closes the activity.
     */
    private boolean finished;
    /**
     * Shuffled order of the indices 0 to 3. For example, [2, 0, 3, 1] asks for image 2 at step 1,
     * then image 0 at step 2.
     */
    private ArrayList<Integer> list;
    private boolean firstRound = true;
    /**
     * Lock against repeated presses. It is cleared when a choice is checked and set again only
     * after the feedback delay, so a press during the 1 or 3 second pause is ignored.
     */
    private boolean canAnswer = true;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 100 and drops 5 per wrong pick while it is above 60.
     */
    private int score = 100;
    private boolean restart;

    /**
     * Compares the chosen slot's image with the target by id. Slot i always shows image i, while
     * the target is image list.get(step - 1). Every call counts as an answer for the base class,
     * right or wrong.
     */
    private final void checkAnswer(int index, ImageView pic, ImageView eye) {
        answerCount++;
        GameListResponse2.GameInfo.GameImage gameImage = gameBean.getData().getImagesList().get(index);
        if (gameImage.getId() == gameBean.getData().getImagesList().get(list.get(step - 1)).getId()) {
            // The reveal picture goes into pic, which playCorrect clears after the pause.
            GlideUtils.loadImage(pic, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(index).getImageShow());
            playCorrect(pic);
        } else {
            playError(eye);
        }
    }

    /**
     * After a correct pick, waits three seconds with canAnswer still false, then either ends the
     * game at step 4 or moves to the next target. On the last step canAnswer is left false, so
     * only the finished branch of onKeyDown still reacts.
     */
    private final void playCorrect(final ImageView pic) {

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                pic.setImageBitmap(null);
                // Step 4 is the last because list holds four indices. Incrementing past it would
                // make list.get(step - 1) go out of range in showBackground.
                if (step == 4) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    // finishGame gets the final score, for example 100 with no mistakes or 90
                    // after two wrong picks; the same value is written into the score text below.
                    finishGame(score);
                    ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.guize);
                    GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshuTextView = (TextView) findViewCached(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshuTextView, "fenshu");
                    fenshuTextView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Order matters here: step must grow before showBackground so that the
                    // background matches the new target.
                    canAnswer = true;
                    step++;
                    showBackground();
                }
            }
        }, 3000L);
    }

    /**
     * Wrong picks lower the score only while it is above 60. From 100 it takes eight mistakes to
     * reach 60, and any further mistakes leave it there. The error mark is cleared and answering
     * is unlocked after one second.
     */
    private final void playError(ImageView eye) {
        if (score > 60) {
            score = score - 5;
        }

        GlideUtils.loadImage(eye, ServerUrls.slsmqErrorFocusImage);

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                eye.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * Shows the background of the current target, image list.get(step - 1), which is the only hint
     * of which picture to pick.
     */
    private final void showBackground() {
        ImageView view = (ImageView) findViewCached(ResourceIds.Id.bj);
        GlideUtils.loadImage(view, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(step - 1)).getBgImage());
    }

    /**
     * Acts on whichever view holds focus when centre is pressed. Choosing the rule button reopens
     * the rules and leaves canAnswer false until the next press dismisses them. Choosing one of
     * the four slots passes its index, with its reveal and error views, to checkAnswer. A focused
     * view outside these five does nothing.
     */
    private final void handleFocusedImage() {

        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        if (focusView.getId() == R.id.guize_pic) {
            guideVisible = true;
            ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.guize);
            GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int index;
            // Slots xz1 to xz4 map to indices 0 to 3, matching the image each slot was loaded with
            // in loadGameData.
            switch (focusView.getId()) {
                case R.id.slsmq5_6_xz1:
                    index = 0;
                    ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_pic1);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "slsmq5_6_pic1");
                    ImageView eye = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1_error);
                    Intrinsics.checkExpressionValueIsNotNull(eye, "slsmq5_6_xz1_error");
                    checkAnswer(index, imageView, eye);
                    break;
                case R.id.slsmq5_6_xz2:
                    index = 1;
                    ImageView imageView1 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_pic2);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "slsmq5_6_pic2");
                    ImageView eye1 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz2_error);
                    Intrinsics.checkExpressionValueIsNotNull(eye1, "slsmq5_6_xz2_error");
                    checkAnswer(index, imageView1, eye1);
                    break;
                case R.id.slsmq5_6_xz3:
                    index = 2;
                    ImageView imageView2 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_pic3);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "slsmq5_6_pic3");
                    ImageView eye2 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz3_error);
                    Intrinsics.checkExpressionValueIsNotNull(eye2, "slsmq5_6_xz3_error");
                    checkAnswer(index, imageView2, eye2);
                    break;
                case R.id.slsmq5_6_xz4:
                    index = 3;
                    ImageView imageView3 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_pic4);
                    Intrinsics.checkExpressionValueIsNotNull(imageView3, "slsmq5_6_pic4");
                    ImageView eye3 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz4_error);
                    Intrinsics.checkExpressionValueIsNotNull(eye3, "slsmq5_6_xz4_error");
                    checkAnswer(index, imageView3, eye3);
                    break;
            }
        }
    }

    /**
     * Reads the game id from the "bundle" extra (0 if there is none) and fetches the game over
     * HTTP. On success with code 200 it builds the round. A missing body, another code or a
     * request error shows a toast and closes the activity.
     */
    private final void loadGameData() {

        int id = 0;
        Intent activityIntent = getIntent();
        Bundle bundle = activityIntent.getBundleExtra("bundle");
        if (bundle != null) {
            id = bundle.getInt("id", 0);
        }

        JsonCallbackWithLoading<GameListResponse2> callback = new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    SLSMQ5_6Activity.this.finish();
                    return;
                }
                gameBean = response.body();
                Intrinsics.checkExpressionValueIsNotNull(gameBean, "response?.body()");
                if (gameBean.getCode() == 200) {
                    // The order in which the four pictures are asked for
                    list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                    // The shuffle gives each load a new asking order, while the four slots
                    // themselves keep a fixed order.
                    Collections.shuffle(list);


                    ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.guize);
                    GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());

                    ImageView guizePic = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                    GlideUtils.loadImage(guizePic, ServerUrls.ruleImageAlt2);

                    // Each slot is loaded with image 0 to 3 from the list in fixed order, so the
                    // list must hold at least four entries.
                    ImageView imageXz1 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1_pic);
                    GlideUtils.loadImage(imageXz1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());

                    ImageView imageXz2 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz2_pic);
                    GlideUtils.loadImage(imageXz2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());

                    ImageView imageXz3 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz3_pic);
                    GlideUtils.loadImage(imageXz3, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());

                    ImageView imageXz4 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz4_pic);
                    GlideUtils.loadImage(imageXz4, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());

                    showBackground();
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                    // The home voice follows after 1.5 seconds, unless a centre press has already
                    // hidden the rules.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!guideVisible) {
                                return;
                            }
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                        }
                    }, 1500L);
                    ImageView guizePic1 = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                    Intrinsics.checkExpressionValueIsNotNull(guizePic1, "guize_pic");
                    // Each focus listener draws a highlight on its view when it gains focus and
                    // clears it on losing focus, so only the focused view looks highlighted.
                    guizePic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.slsmqRuleFocusImage);
                            } else {
                                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                                imageView.setImageBitmap(null);
                            }
                        }
                    });
                    ImageView xz1 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1);
                    Intrinsics.checkExpressionValueIsNotNull(xz1, "slsmq5_6_xz1");
                    xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1);
                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                            } else {
                                ((ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1)).setImageBitmap(null);
                            }
                        }
                    });
                    ImageView xz2 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz2);
                    Intrinsics.checkExpressionValueIsNotNull(xz2, "slsmq5_6_xz2");
                    xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz2);
                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageFocus());
                            } else {
                                ((ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz2)).setImageBitmap(null);
                            }
                        }
                    });
                    ImageView xz3 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz3);
                    Intrinsics.checkExpressionValueIsNotNull(xz3, "slsmq5_6_xz3");
                    xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz3);
                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageFocus());
                            } else {
                                ((ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz3)).setImageBitmap(null);
                            }
                        }
                    });
                    ImageView xz4 = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz4);
                    Intrinsics.checkExpressionValueIsNotNull(xz4, "slsmq5_6_xz4");
                    xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz4);
                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageFocus());
                            } else {
                                ((ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz4)).setImageBitmap(null);
                            }
                        }
                    });
                    // Focus goes to the first slot after 200 ms, giving the D-pad a starting
                    // point.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1);
                            imageView.requestFocus();
                            ((ImageView) findViewCached(ResourceIds.Id.slsmq5_6_xz1)).requestFocusFromTouch();
                        }
                    }, 200L);
                    return;
                }
                ToastUtils.showMessage(gameBean.getMessage());
                SLSMQ5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SLSMQ5_6Activity.this.finish();
            }
        };

        // The request is tagged with this activity, and the id travels as a query parameter.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id, new boolean[0]);
        request.execute((com.lzy.okgo.callback.Callback) callback);
    }

    // Views looked up by id, kept so each is found only once
    private HashMap viewCache;

    /**
     * Caches findViewById results per id. A missing view is stored as null, and because a null hit
     * looks like a miss, it is searched for again on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGameData, whose callback looks up views in it.
        setContentView(R.layout.act_slsmq5_6);

        random = ThreadLocalRandom.current();
        loadGameData();
    }


    /**
     * Only the centre key is handled, with three states in order of priority: finished closes the
     * activity, restart resets and reloads, and otherwise the press either dismisses the rules or
     * checks the focused slot. Every key, centre included, is still passed on to the base class,
     * whose result is returned.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restart) {
                // Resetting returns step to 1 and shows the rule screen again, and the reload also
                // reshuffles list.
                restart = false;
                guideVisible = true;
                firstRound = true;
                step = 1;
                loadGameData();
            } else {
                if (guideVisible) {
                    // Answer count and start time are reset only on the first dismissal, so
                    // reopening the rules mid-game does not restart the timing.
                    if (firstRound) {
                        answerCount = 0;
                        resetStartTime();
                        firstRound = false;
                    }
                    canAnswer = true;
                    guideVisible = false;
                    ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the rule voice so it does not play over the game.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canAnswer is cleared before checking, so a second press during the feedback
                    // delay is ignored.
                    if (canAnswer) {
                        canAnswer = false;
                        handleFocusedImage();
                    }
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
