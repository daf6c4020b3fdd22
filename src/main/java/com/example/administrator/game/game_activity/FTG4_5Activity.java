/*
 * Runs a three-round picture-choice game driven by the D-pad centre key. loadGame fetches the game
 * for the "id" in the launching intent's bundle, shuffles its image list, preloads the first three
 * rounds, wires the focus listeners of guize_pic, xz1, xz2 and xz3, and then calls showQuestion.
 * After that, onKeyDown routes each centre press: it can dismiss the guize overlay, or it goes
 * through onSelectFocused to checkAnswer, which either reveals the three options or compares seq
 * values. A correct answer runs a chain of delayed posts that either moves step on or, after step
 * 3, shows the score; a wrong answer deducts points and lets the player retry the same round. The
 * fields step, ruleShowing, xz2Shown, canAnswer and finished are shared by all of these callbacks
 * and decide what each press does.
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class FTG4_5Activity extends BaseGameActivity {

    /**
     * Response from the last successful load; every image and voice URL is its data's hrefPrefix
     * plus a relative path, so each method that reads it relies on loadGame having stored a body
     * with code 200.
     */
    private GameListResponse2 gameBean;
    /**
     * One-based round number; step - 1 indexes the shuffled imagesList. It runs 1, 2, 3, and a
     * correct answer while it is 3 ends the game.
     */
    private int step = 1;
    private int round = 1;
    /**
     * While true, a centre press only dismisses the guize overlay instead of answering; the
     * delayed home-voice post also checks it and plays nothing once the overlay is gone.
     */
    private boolean ruleShowing = true;
    /**
     * False while xz2 still shows the start image for the current round; checkAnswer(1) sets it
     * once the options are revealed, and showQuestion clears it for each new round. The xz2 focus
     * listener picks its images from it.
     */
    private boolean xz2Shown;
    /**
     * Makes the answer-count reset and resetStartTime run only on the first dismissal after a
     * (re)load, not each time the overlay is reopened from guize_pic.
     */
    private boolean needsTimerStart = true;
    /**
     * Gate for select presses. onKeyDown clears it before handling a selection, and only a reveal,
     * the end of the wrong-answer delay, or the next round sets it again, so presses during
     * feedback animations are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100, and each wrong answer takes off 5 only while it is above 60, so it bottoms
     * out at 60. For example, 8 wrong answers give 100 to 60, and a ninth leaves it at 60.
     */
    private int score = 100;
    /**
     * Set once the third round is solved; the next centre press then closes the activity.
     */
    private boolean finished;
    /**
     * Cancelled, when non-null, both in onDestroy and when the final round ends.
     */
    private CountDownTimer timer;
    /**
     * When true, the next centre press resets the flags and step to their start values and reloads
     * the game.
     */
    private boolean restart;
    private ThreadLocalRandom random;
    /**
     * Lazily created map from view id (boxed Integer) to the view found for it; used only by
     * findView.
     */
    private HashMap viewCache;

    /**
     * Inflates the layout and starts the load. Nothing on screen is interactive until the load
     * callback wires the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ftg4_5);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Cancelling the timer first means it cannot tick against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    /**
     * The static accessors below let the anonymous callbacks read and write private state through
     * an explicit activity reference. Each one only reads, writes or forwards a single field or
     * call.
     */
    public static final GameListResponse2 access$getGameBean$p(FTG4_5Activity activity) {
        return activity.gameBean;
    }

    public static final void access$setStep$p(FTG4_5Activity activity, int step) {
        activity.step = step;
    }

    public static final void access$setGameBean$p(FTG4_5Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void access$setFinished$p(FTG4_5Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final void access$setCanAnswer$p(FTG4_5Activity activity, boolean canAnswer) {
        activity.canAnswer = canAnswer;
    }

    public static final boolean access$isRuleShowing$p(FTG4_5Activity activity) {
        return activity.ruleShowing;
    }

    public static final int access$getStep$p(FTG4_5Activity activity) {
        return activity.step;
    }

    public static final boolean access$isXz2Shown$p(FTG4_5Activity activity) {
        return activity.xz2Shown;
    }

    /**
     * Forwards to showQuestion so the load callback and the final step of the correct-answer chain
     * can start a round.
     */
    public static final void access$showQuestion(FTG4_5Activity activity) {
        activity.showQuestion();
    }

    public static final CountDownTimer access$getTimer$p(FTG4_5Activity activity) {
        return activity.timer;
    }

    public static final int access$getScore$p(FTG4_5Activity activity) {
        return activity.score;
    }

    /**
     * Requests the game with OkGo, tagged with this activity, and does all screen setup inside the
     * success callback. A reload from onKeyDown runs this whole setup again on the same views.
     */
    private final void loadGame() {
        Bundle extras = getIntent().getBundleExtra("bundle");
        // When the bundle is missing, the request is still sent, with id 0.
        int id = extras != null ? extras.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {

                        // A null response or body shows error message 1 and closes the activity.
                        if ((response != null ? response.body() : null) != null) {
                            access$setGameBean$p(FTG4_5Activity.this, response.body());
                            // The body is stored before the code check, and any code other than
                            // 200 shows the server's message and closes.
                            if (FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this)
                                    .getCode() == 200) {
                                GameInfo data = FTG4_5Activity
                                        .access$getGameBean$p(FTG4_5Activity.this)
                                        .getData();
                                List<GameImage> imagesList = data.getImagesList();
                                // Shuffling in place makes round order differ per load, and every
                                // later lookup by step - 1 uses this shuffled order. The list
                                // needs at least three entries, otherwise the get(2) calls below
                                // throw.
                                Collections.shuffle(imagesList);
                                // preload the pictures of the first three rounds
                                GlideUtils.preloadImage(
                                        data.getHrefPrefix() + data.getImagesList()
                                                .get(0).getBgImage());
                                GlideUtils.preloadImage(
                                        data.getHrefPrefix() + data.getImagesList()
                                                .get(1).getBgImage());
                                GlideUtils.preloadImage(
                                        data.getHrefPrefix() + data.getImagesList()
                                                .get(2).getBgImage());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(0).getImage());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(1).getImage());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(2).getImage());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(0).getImageBlur());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(1).getImageBlur());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(2).getImageBlur());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(0).getImageShow());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(1).getImageShow());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(2).getImageShow());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(0).getImageFocus());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(1).getImageFocus());
                                GlideUtils.preloadImage(data.getHrefPrefix() + data
                                        .getImagesList().get(2).getImageFocus());
                                // guize gets the game's images as the overlay, age gets the logo,
                                // and guize_pic gets the fixed rule image from ServerUrls.
                                GlideUtils.loadImage((ImageView) FTG4_5Activity.this.findView(
                                        ResourceIds.Id.guize),
                                        data.getHrefPrefix() + data.getImages());
                                GlideUtils.loadImage((ImageView) FTG4_5Activity.this.findView(
                                        ResourceIds.Id.age), data.getHrefPrefix()
                                        + data.getLogo());
                                GlideUtils.loadImage((ImageView) FTG4_5Activity.this.findView(
                                        ResourceIds.Id.guize_pic),
                                        ServerUrls.ftgRuleImage);
                                FTG4_5Activity activity = FTG4_5Activity.this;
                                // Plays the intro voice now and the home voice 1.5 s later, but
                                // only if the overlay is still showing. Dismissing within 1500 ms
                                // therefore skips the home voice.
                                String voiceUrl = data.getHrefPrefix() + data.getVoice();
                                activity.playMusic(voiceUrl);
                                (new Handler())
                                        .postDelayed(new Runnable() {
                                            @Override
                                            public final void run() {
                                                if (!access$isRuleShowing$p(
                                                        FTG4_5Activity.this))
                                                    return;
                                                GameInfo info = access$getGameBean$p(FTG4_5Activity.this).getData();
                                                String homeVoiceUrl = info.getHrefPrefix()
                                                        + info.getVoiceHome();
                                                FTG4_5Activity.this.playMusic(homeVoiceUrl);
                                            }
                                        }, 1500L);
                                ImageView rulePicView = (ImageView) FTG4_5Activity.this
                                        .findView(ResourceIds.Id.guize_pic);
                                // Swaps guize_pic between the focused and plain rule images as
                                // D-pad focus enters or leaves it.
                                rulePicView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.guize_pic),
                                                    ServerUrls.ftgRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.guize_pic),
                                                    ServerUrls.ftgRuleImage);
                                        }

                                    }
                                });
                                // On first load step is 1, so xz2 shows the start image while xz1
                                // and xz3 get the blurred images of round 1's extras 0 and 2.
                                ImageView optionView = (ImageView) FTG4_5Activity.this
                                        .findView(ResourceIds.Id.xz2);
                                GlideUtils.loadImage(optionView,
                                        ServerUrls.ftg45StartFocusImage);
                                optionView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz1);
                                String url = data.getHrefPrefix() + data
                                        .getImagesList().get(access$getStep$p(FTG4_5Activity.this)
                                                - 1).getExtraList().get(0).getImageBlur();
                                GlideUtils.loadImage(optionView, url);
                                optionView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz3);
                                url = data.getHrefPrefix() + data.getImagesList().get(
                                        access$getStep$p(FTG4_5Activity.this) - 1).getExtraList()
                                        .get(2).getImageBlur();
                                GlideUtils.loadImage(optionView, url);
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ImageView view = (ImageView) FTG4_5Activity.this
                                                .findView(ResourceIds.Id.xz2);
                                        view.setFocusable(true);
                                        ((ImageView) FTG4_5Activity.this.findView(
                                                ResourceIds.Id.xz2)).requestFocus();
                                        ((ImageView) FTG4_5Activity.this.findView(
                                                ResourceIds.Id.xz2)).requestFocusFromTouch();
                                    }
                                }, 200L);
                                optionView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz1);
                                // Recomputes its URL from the current step at each focus change,
                                // so the same listener keeps working as rounds advance: focus
                                // loads extra 0's imageFocus, and losing focus loads its
                                // imageBlur.
                                optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        GameInfo info = access$getGameBean$p(FTG4_5Activity.this).getData();
                                        String imageUrl;
                                        if (focused) {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz1),
                                                    info.getHrefPrefix() + info
                                                            .getImagesList().get(
                                                                    access$getStep$p(
                                                                            FTG4_5Activity.this)
                                                                            - 1).getExtraList()
                                                            .get(0)
                                                            .getImageFocus());
                                        } else {
                                            imageUrl = info.getHrefPrefix() + info
                                                    .getImagesList().get(
                                                            access$getStep$p(FTG4_5Activity.this)
                                                                    - 1).getExtraList().get(0)
                                                    .getImageBlur();
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz1), imageUrl);
                                        }

                                    }
                                });
                                optionView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz2);
                                // Chooses images by xz2Shown: extra 1's focus and blur images once
                                // the options are revealed, otherwise the fixed start focus and
                                // blur images.
                                optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        String imageUrl;
                                        // before the options are revealed, xz2 shows the start button
                                        if (access$isXz2Shown$p(FTG4_5Activity.this)) {
                                            GameInfo info = access$getGameBean$p(FTG4_5Activity.this).getData();
                                            if (focused) {
                                                GlideUtils.loadImage(
                                                        (ImageView) FTG4_5Activity.this.findView(
                                                                ResourceIds.Id.xz2),
                                                        info.getHrefPrefix() + info
                                                                .getImagesList().get(
                                                                        access$getStep$p(
                                                                                FTG4_5Activity.this)
                                                                                - 1).getExtraList()
                                                                .get(1)
                                                                .getImageFocus());
                                            } else {
                                                imageUrl = info.getHrefPrefix() + info
                                                        .getImagesList().get(
                                                                access$getStep$p(FTG4_5Activity.this)
                                                                        - 1).getExtraList().get(1)
                                                        .getImageBlur();
                                                GlideUtils.loadImage(
                                                        (ImageView) FTG4_5Activity.this.findView(
                                                                ResourceIds.Id.xz2), imageUrl);
                                            }
                                        } else if (focused) {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz2),
                                                    ServerUrls.ftg45StartFocusImage);
                                        } else {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz2),
                                                    ServerUrls.ftg45StartBlurImage);
                                        }

                                    }
                                });
                                optionView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz3);
                                // Same focus and blur swap as xz1, using extra index 2 of the
                                // current round.
                                optionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        GameInfo info = access$getGameBean$p(FTG4_5Activity.this).getData();
                                        String imageUrl;
                                        if (focused) {
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz3),
                                                    info.getHrefPrefix() + info
                                                            .getImagesList().get(
                                                                    access$getStep$p(
                                                                            FTG4_5Activity.this)
                                                                            - 1).getExtraList()
                                                            .get(2)
                                                            .getImageFocus());
                                        } else {
                                            imageUrl = info.getHrefPrefix() + info
                                                    .getImagesList().get(
                                                            access$getStep$p(FTG4_5Activity.this)
                                                                    - 1).getExtraList().get(2)
                                                    .getImageBlur();
                                            GlideUtils.loadImage(
                                                    (ImageView) FTG4_5Activity.this.findView(
                                                            ResourceIds.Id.xz3), imageUrl);
                                        }

                                    }
                                });
                                // Runs only after all listeners are wired, so the first round
                                // starts with them in place.
                                FTG4_5Activity.access$showQuestion(FTG4_5Activity.this);
                            } else {
                                ToastUtils.showMessage(
                                        access$getGameBean$p(FTG4_5Activity.this).getMessage());
                                FTG4_5Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            FTG4_5Activity.this.finish();
                        }
                    }

                    // Network or parse failures show error message 2 and close the activity.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        FTG4_5Activity.this.finish();
                    }
                }));
    }

    /**
     * Starts a round: xz2 becomes the start button again with the start-focus image, gets focus
     * after 200 ms, and bj shows the current round's image. xz1 and xz3 are left as they are, so
     * after a correct answer they stay hidden until checkAnswer reveals them.
     */
    private final void showQuestion() {
        xz2Shown = false;
        ImageView startView = (ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz2);
        startView.setVisibility(View.VISIBLE);
        GlideUtils.loadImage((ImageView) FTG4_5Activity.this.findView(ResourceIds.Id.xz2),
                ServerUrls.ftg45StartFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView view = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz2);
                view.setFocusable(true);
                ((ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz2)).requestFocus();
                ((ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz2)).requestFocusFromTouch();
            }
        }, 200L);
        ImageView backgroundView = (ImageView)findView(ResourceIds.Id.bj);
        String imageUrl = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage();
        GlideUtils.loadImage(backgroundView, imageUrl);
    }

    /**
     * Maps the currently focused view to an action: guize_pic reopens the overlay, xz1, xz2 and
     * xz3 become option indices 0, 1 and 2, and any other view returns without doing anything.
     */
    private final void onSelectFocused() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        String url;
        if (focusView.getId() == R.id.guize_pic) {
            // canAnswer was cleared by onKeyDown before this call. The next press takes the
            // ruleShowing branch there, which sets it back to true and dismisses the overlay
            // again.
            this.ruleShowing = true;
            ImageView ruleView = (ImageView)this.findView(ResourceIds.Id.guize);
            url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages();
            GlideUtils.loadImage(ruleView, url);
            url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome();
            this.playMusic(url);
        } else {
            int index;
            // The index matches the extraList position used for that view's images, so checkAnswer
            // compares against the extra the player actually saw.
            if (focusView.getId() == R.id.xz1) {
                index = 0;
            } else if (focusView.getId() == R.id.xz2) {
                index = 1;
            } else {
                if (focusView.getId() != R.id.xz3) {
                    return;
                }

                index = 2;
            }

            this.checkAnswer(index);
        }
    }

    /**
     * Handles index 1 in two ways: a first press on xz2 in a round only reveals the options, and
     * any later press, on xz2 or another option, is judged as an answer.
     */
    private final void checkAnswer(final int i) {
        GameInfo data = this.gameBean.getData();
        if (i == 1 && !this.xz2Shown) {
            // the first press on the start button reveals the three options
            ImageView view = (ImageView)this.findView(ResourceIds.Id.xz2);
            // xz2 holds focus at this point, so it gets extra 1's focused image, while xz1 and xz3
            // start blurred and become visible.
            String url = data.getHrefPrefix() + data.getImagesList().get(this.step - 1).getExtraList().get(1).getImageFocus();
            GlideUtils.loadImage(view, url);
            view = (ImageView)this.findView(ResourceIds.Id.xz1);
            GlideUtils.loadImage(view, data.getHrefPrefix() + data.getImagesList().get(this.step - 1).getExtraList().get(0).getImageBlur());
            view.setVisibility(View.VISIBLE);
            view = (ImageView)this.findView(ResourceIds.Id.xz3);
            GlideUtils.loadImage(view, data.getHrefPrefix() + data.getImagesList().get(this.step - 1).getExtraList().get(2).getImageBlur());
            view.setVisibility(View.VISIBLE);
            // Re-opens answering right away, because onKeyDown cleared the gate for this reveal
            // press.
            this.canAnswer = true;
            // bj1 gets the round's bgImage as the layer shown while the options are up;
            // showCorrectAnswer later replaces and clears it.
            view = (ImageView)this.findView(ResourceIds.Id.bj1);
            url = data.getHrefPrefix() + data.getImagesList().get(this.step - 1).getBgImage();
            GlideUtils.loadImage(view, url);
            this.xz2Shown = true;
        } else {
            ++this.answerCount;
            // The round's seq is read through toString and parseDouble and then truncated, so a
            // value printed as "2.0" becomes 2. Example: round seq 2.0 with extras seq 3, 2, 1
            // makes index 1 (xz2) the correct choice.
            int answerSeq = (int)Double.parseDouble(data.getImagesList().get(this.step - 1).getSeq().toString());
            if (answerSeq == data.getImagesList().get(this.step - 1).getExtraList().get(i).getSeq()) {
                this.showCorrectAnswer();
            } else {
                this.showWrongAnswer();
            }

        }
    }

    /**
     * Plays the correct voice and the succ gif, then runs delayed steps. canAnswer stays false the
     * whole time, so centre presses are ignored until the next round or the end screen.
     */
    private final void showCorrectAnswer() {
        String correctVoiceUrl = this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getVoiceCorrect();
        this.playMusic(correctVoiceUrl);
        GlideUtils.loadGif((ImageView)this.findView(ResourceIds.Id.succ),
                ServerUrls.zydwjSuccessFocusGif);
        // animation chain: hide the options, blur, focus, clear, then show the round's picture
        Handler hideHandler = new Handler();
        // Fires 1000 ms after the answer; each later step posts the next one 500 ms after itself,
        // so the round moves on about 3.5 s after the correct press.
        Runnable hideOptions = new Runnable() {
            @Override
            public final void run() {
                ((ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.succ)).setImageBitmap(null);
                ImageView view = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz1);
                view.setVisibility(View.GONE);
                view = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz2);
                view.setVisibility(View.GONE);
                view = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.xz3);
                view.setVisibility(View.GONE);
                Handler blurHandler = new Handler();
                Runnable showBlur = new Runnable() {
                    @Override
                    public final void run() {
                        // Each step re-reads gameBean and step through the accessors when it runs,
                        // not when it was posted.
                        ImageView overlayView = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.bj1);
                        GameInfo data = FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData();
                        int step = FTG4_5Activity.access$getStep$p(FTG4_5Activity.this);
                        String url = data.getHrefPrefix() + data.getImagesList().get(step - 1).getImageBlur();
                        GlideUtils.loadImage(overlayView, url);
                        Handler focusHandler = new Handler();
                        Runnable showFocus = new Runnable() {
                            @Override
                            public final void run() {
                                ImageView overlayView = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.bj1);
                                GameInfo data = FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData();
                                int step = FTG4_5Activity.access$getStep$p(FTG4_5Activity.this);
                                String url = data.getHrefPrefix() + data.getImagesList().get(step - 1).getImageFocus();
                                GlideUtils.loadImage(overlayView, url);
                                Handler clearHandler = new Handler();
                                Runnable clearOverlay = new Runnable() {
                                    @Override
                                    public final void run() {
                                        ((ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.bj1)).setImageBitmap(null);
                                        Handler showHandler = new Handler();
                                        Runnable showPicture = new Runnable() {
                                            @Override
                                            public final void run() {
                                                // bj now shows the round's imageShow picture, which
                                                // stays until showQuestion loads the next round's
                                                // image.
                                                ImageView backgroundView = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.bj);
                                                GameInfo data = FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData();
                                                int step = FTG4_5Activity.access$getStep$p(FTG4_5Activity.this);
                                                String url = data.getHrefPrefix() + data.getImagesList().get(step - 1).getImageShow();
                                                GlideUtils.loadImage(backgroundView, url);
                                                Handler nextHandler = new Handler();
                                                Runnable nextStep = new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        // The third correct answer ends the game: the timer
                                                        // is stopped, finished is set so the next press
                                                        // closes the activity, finishGame receives the
                                                        // score, and guize shows imagesFocus with the score
                                                        // in fenshu and the success voice.
                                                        if (FTG4_5Activity.access$getStep$p(FTG4_5Activity.this) == 3) {
                                                            CountDownTimer countDownTimer = FTG4_5Activity.access$getTimer$p(FTG4_5Activity.this);
                                                            if (countDownTimer != null) {
                                                                countDownTimer.cancel();
                                                            }

                                                            FTG4_5Activity.access$setFinished$p(FTG4_5Activity.this, true);
                                                            FTG4_5Activity activity = FTG4_5Activity.this;
                                                            activity.finishGame(FTG4_5Activity.access$getScore$p(FTG4_5Activity.this));
                                                            ImageView ruleView = (ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.guize);
                                                            GameInfo data = FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData();
                                                            String resultUrl = data.getHrefPrefix() + data.getImagesFocus();
                                                            GlideUtils.loadImage(ruleView, resultUrl);
                                                            TextView scoreView = (TextView)FTG4_5Activity.this.findView(ResourceIds.Id.fenshu);
                                                            scoreView.setText(String.valueOf(FTG4_5Activity.access$getScore$p(FTG4_5Activity.this)));
                                                            String successVoiceUrl = FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData().getHrefPrefix()
                                                                    + FTG4_5Activity.access$getGameBean$p(FTG4_5Activity.this).getData().getVoiceSuccess();
                                                            activity.playMusic(successVoiceUrl);
                                                        } else {
                                                            // canAnswer is set before showQuestion, and
                                                            // showQuestion clears xz2Shown, so the next press on
                                                            // xz2 reveals the new round's options instead of
                                                            // being judged.
                                                            FTG4_5Activity.access$setCanAnswer$p(FTG4_5Activity.this, true);
                                                            FTG4_5Activity activity = FTG4_5Activity.this;
                                                            FTG4_5Activity.access$setStep$p(activity, FTG4_5Activity.access$getStep$p(activity) + 1);
                                                            FTG4_5Activity.access$showQuestion(FTG4_5Activity.this);
                                                        }

                                                    }
                                                };
                                                nextHandler.postDelayed(nextStep, 500L);
                                            }
                                        };
                                        showHandler.postDelayed(showPicture, 500L);
                                    }
                                };
                                clearHandler.postDelayed(clearOverlay, 500L);
                            }
                        };
                        focusHandler.postDelayed(showFocus, 500L);
                    }
                };
                blurHandler.postDelayed(showBlur, 500L);
            }
        };
        hideHandler.postDelayed(hideOptions, 1000L);
    }

    /**
     * Keeps step unchanged, so the player retries the same round. The error gif shows for 1000 ms,
     * and only then is answering re-enabled.
     */
    private final void showWrongAnswer() {
        if (this.score > 60) {
            this.score -= 5;
        }

        String errorVoiceUrl = this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getVoiceError();
        this.playMusic(errorVoiceUrl);
        GlideUtils.loadGif((ImageView)this.findView(ResourceIds.Id.error),
                ServerUrls.zydwjErrorFocusGif);
        Handler handler = new Handler();
        Runnable clearError = new Runnable() {
            @Override
            public final void run() {
                ((ImageView)FTG4_5Activity.this.findView(ResourceIds.Id.error)).setImageBitmap(null);
                FTG4_5Activity.access$setCanAnswer$p(FTG4_5Activity.this, true);
            }
        };
        handler.postDelayed(clearError, 1000L);
    }

    /**
     * Only the centre key is handled, and every key, including that one, is still passed to super
     * afterwards. The branches are checked in order: finished, restart, overlay showing,
     * answering.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                this.restart = false;
                this.ruleShowing = true;
                this.needsTimerStart = true;
                this.step = 1;
                this.loadGame();
            } else if (this.ruleShowing) {
                // Runs once per load; needsTimerStart stays false until a restart, so reopening
                // the overlay from guize_pic does not reset the count or the start time.
                if (this.needsTimerStart) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.needsTimerStart = false;
                }

                this.canAnswer = true;
                this.ruleShowing = false;
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or home voice when the overlay is dismissed.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.canAnswer) {
                    // The gate is cleared before the selection is handled, so repeated presses are
                    // dropped until the reveal, the end of the error delay or the next round sets
                    // it again.
                    this.canAnswer = false;
                    this.onSelectFocused();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks the id up in the cache and falls back to findViewById, storing the result. A null
     * result is stored too, but since get then returns null, that id is searched again on every
     * call.
     */
    public View findView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
