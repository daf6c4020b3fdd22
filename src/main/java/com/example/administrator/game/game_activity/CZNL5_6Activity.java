/*
 * Runs a timed matching game controlled by the D-pad centre key. loadGame fetches a game
 * definition for the id passed in the launching intent. It shuffles the indices of every image
 * except the last four into a question order, and shows those last four images as fixed answer
 * options. onKeyDown is the single control point: it dismisses the rule screen (starting a
 * 90-second CountDownTimer once per load), hands later OK presses to onSelect, and after a round
 * either restarts the game or closes the screen. onSelect maps the focused option to checkAnswer,
 * which judges a pick by comparing seq values; a correct pick advances step, and the seventh
 * correct pick ends the round with the current score. The shared gameBean and list must be set by
 * a successful load before any question method runs, and canSelect blocks new picks during each
 * one-second feedback delay.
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

import kotlin.jvm.internal.Intrinsics;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class CZNL5_6Activity extends BaseGameActivity {
    /**
     * Question order: shuffled indices into imagesList covering every image except the last four;
     * list.get(step - 1) is the question on screen.
     */
    private ArrayList<Integer> list;
    /**
     * Created lazily by findCachedViewById and maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Null until the first startTimer call. It is cancelled when a round is won, when startTimer
     * replaces it, and in onDestroy.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set only after the seventh correct answer; the next OK press then closes the screen instead
     * of doing anything else.
     */
    private boolean gameOver;
    /**
     * Set when the 90 seconds run out; the next OK press reloads the game rather than making a
     * pick.
     */
    private boolean timeUp;
    /**
     * Response of the last successful load. Reading it before any load has stored one throws
     * through Intrinsics.
     */
    private GameListResponse2 gameBean;
    /**
     * 1-based number of the question being shown; it rises only on a correct pick, and reaching 7
     * with a correct answer ends the round.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule overlay is up. It starts true so the first OK press after loading only
     * dismisses the rules and starts play.
     */
    private boolean ruleShowing = true;
    /**
     * True until the first rule dismissal after a load; it gates resetting the start time, zeroing
     * answerCount and starting the timer.
     */
    private boolean firstStart = true;
    /**
     * Cleared just before a pick is passed to onSelect and set again after the feedback delay or
     * on leaving the rules, so presses in between are dropped.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and is reduced only by showWrong; a restart puts it back to 100.
     */
    private int score = 100;

    /**
     * Static getter the anonymous callbacks use to read gameBean. It throws if no successful load
     * has stored a response yet.
     */
    public static final GameListResponse2 access$getGameBean$p(CZNL5_6Activity activity) {
        GameListResponse2 response2 = activity.gameBean;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return response2;
    }

    // i is the index of the chosen option (0..3); the last four images are the options
    private final void checkAnswer(int i, ImageView succView, ImageView errorView) {
        // Every pick, wrong or right, is counted in the inherited answerCount before the
        // comparison.
        answerCount++;
        GameListResponse2 response2 = this.gameBean;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = response2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        ArrayList<Integer> list = this.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // The current question is imagesList[list[step - 1]]; with list [4, 0, 6, ...] and step 2
        // it is imagesList[0].
        Object index = list.get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp-1)");
        Object obj = imagesList.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(list.get(setp-1))");
        // seq is compared as a number: its string form is parsed as a double and cast to int, so
        // "3" and "3.0" both give 3, and a fraction is truncated.
        int questionSeq = (int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) obj).getSeq().toString());
        GameListResponse2 response22 = this.gameBean;
        if (response22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = response22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList1 = data1.getImagesList();
        GameListResponse2 response23 = this.gameBean;
        if (response23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = response23.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        // With 11 images, option i = 2 reads index 11 + (2 - 4) = 9. This is the same slot
        // loadGame drew into the third option view.
        Object image = imagesList1.get(data2.getImagesList().size() + (i - 4));
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList\u2026magesList.size + (i - 4))");
        // Only seq equality decides the result; neither the image URLs nor the positions are
        // compared.
        if (questionSeq == (int) Double.parseDouble(((GameListResponse2.GameInfo.GameImage) image).getSeq().toString())) {
            showCorrect(succView);
        } else {
            showWrong(errorView);
        }
    }

    private final void showCorrect(final ImageView imageView) {
        // Plays hrefPrefix + voiceCorrect and shows the success GIF in the option's success
        // overlay, which the delayed task clears one second later.
        StringBuilder sb = new StringBuilder();
        GameListResponse2 response2 = this.gameBean;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = response2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder append = sb.append(data.getHrefPrefix());
        GameListResponse2 response22 = this.gameBean;
        if (response22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = response22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(append.append(data1.getVoiceCorrect()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.sdsbSuccessFocusGif);
        // The Handler is created on the thread handling the key press. canSelect stays false until
        // this task runs, so no second pick can start during the one-second GIF.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // A correct answer on step 7 ends the round; on earlier steps the game moves to
                // the next question.
                if (CZNL5_6Activity.access$getStep$p(CZNL5_6Activity.this) == 7) {
                    // Cancelling the countdown keeps onFinish from later reporting a time-out for
                    // a round that was already won.
                    CountDownTimer countDownTimer = CZNL5_6Activity.access$getTimer$p(CZNL5_6Activity.this);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // With gameOver set, the next OK press closes the screen. canSelect is left
                    // false, so no further picks are made.
                    CZNL5_6Activity.access$setGameOver$p(CZNL5_6Activity.this, true);
                    // finishGame gets the score as it stands at the win, e.g. 90 after two wrong
                    // picks.
                    CZNL5_6Activity.this.finishGame(CZNL5_6Activity.access$getScore$p(CZNL5_6Activity.this));
                    ImageView guize = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data2 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix = data2.getHrefPrefix();
                    GameListResponse2.GameInfo data3 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    // The rule overlay now shows the imagesFocus picture as the result, while the
                    // fenshu label shows the score.
                    GlideUtils.loadImage(guize, hrefPrefix + data3.getImagesFocus());
                    TextView textView = (TextView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    textView.setText(String.valueOf(CZNL5_6Activity.access$getScore$p(CZNL5_6Activity.this)));
                    CZNL5_6Activity activity = CZNL5_6Activity.this;
                    GameListResponse2.GameInfo data4 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    String hrefPrefix1 = data4.getHrefPrefix();
                    GameListResponse2.GameInfo data5 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    activity.playMusic(hrefPrefix1 + data5.getVoiceSuccess());
                } else {
                    // Re-enables picks and shows the next shuffled question; the four option views
                    // and the current focus stay as they are.
                    CZNL5_6Activity.access$setCanSelect$p(CZNL5_6Activity.this, true);
                    CZNL5_6Activity activity = CZNL5_6Activity.this;
                    CZNL5_6Activity.access$setStep$p(activity, CZNL5_6Activity.access$getStep$p(activity) + 1);
                    CZNL5_6Activity.access$showQuestion(CZNL5_6Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * These static setters and getters let the anonymous Runnables, the timer and the network
     * callback read and write the private state.
     */
    public static final void access$setStep$p(CZNL5_6Activity activity, int step) {
        activity.step = step;
    }

    public static final void access$setGameBean$p(CZNL5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void access$setList$p(CZNL5_6Activity activity, ArrayList list) {
        activity.list = list;
    }

    public static final void access$setTimeUp$p(CZNL5_6Activity activity, boolean timeUp) {
        activity.timeUp = timeUp;
    }

    /**
     * Throws if no successful load has created the question list yet.
     */
    public static final ArrayList access$getList$p(CZNL5_6Activity activity) {
        ArrayList<Integer> list = activity.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return list;
    }

    private final void showWrong(final ImageView imageView) {
        // The deduction happens only while the score is above 60, so the score never goes below 60
        // on this path: 65 becomes 60, and 60 stays 60. For example, eight wrong picks take 100
        // down to 60, and a ninth changes nothing.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(imageView, ServerUrls.sdsbErrorFocusGif);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 response2 = this.gameBean;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = response2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder append = sb.append(data.getHrefPrefix());
        GameListResponse2 response22 = this.gameBean;
        if (response22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = response22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(append.append(data1.getVoiceError()).toString());
        // After one second the error GIF is cleared and picks are allowed again. step is not
        // changed, so the same question stays until it is answered correctly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                CZNL5_6Activity.access$setCanSelect$p(CZNL5_6Activity.this, true);
            }
        }, 1000L);
    }

    public static final void access$setGameOver$p(CZNL5_6Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    public static final void access$showQuestion(CZNL5_6Activity activity) {
        activity.showQuestion();
    }

    public static final void access$setCanSelect$p(CZNL5_6Activity activity, boolean canSelect) {
        activity.canSelect = canSelect;
    }

    public static final boolean access$getRuleShowing$p(CZNL5_6Activity activity) {
        return activity.ruleShowing;
    }

    public static final int access$getStep$p(CZNL5_6Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer access$getTimer$p(CZNL5_6Activity activity) {
        return activity.timer;
    }

    public static final int access$getScore$p(CZNL5_6Activity activity) {
        return activity.score;
    }

    private final void startTimer() {
        TextView textView = (TextView) findCachedViewById(ResourceIds.Id.zbt5_6_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "zbt5_6_time_tv");
        // Shows the full 90 seconds before the new countdown's first tick updates the label.
        textView.setText("90");
        CountDownTimer countDownTimer = this.timer;
        // Cancels any earlier countdown so only one timer drives the label and onFinish; a restart
        // after a time-out passes through here again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 90 000 ms in total, with a tick every 1 000 ms.
        this.timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // A time-out reports a score of 0 to finishGame whatever the score field holds. It
                // plays voiceFail, puts imagesCurrent in the rule overlay and sets timeUp so the
                // next OK press restarts.
                CZNL5_6Activity.access$setTimeUp$p(CZNL5_6Activity.this, true);
                CZNL5_6Activity.this.finishGame(0);
                CZNL5_6Activity activity = CZNL5_6Activity.this;
                GameListResponse2.GameInfo data = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String hrefPrefix = data.getHrefPrefix();
                GameListResponse2.GameInfo data1 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                activity.playMusic(hrefPrefix + data1.getVoiceFail());
                ImageView imageView = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize);
                GameListResponse2.GameInfo data2 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                String hrefPrefix1 = data2.getHrefPrefix();
                GameListResponse2.GameInfo data3 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                GlideUtils.loadImage(imageView, hrefPrefix1 + data3.getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeView = (TextView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.zbt5_6_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(timeView, "zbt5_6_time_tv");
                // Integer division drops the partial second, so 45 800 ms remaining shows as 45.
                timeView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    private final void loadGame() {
        // The game id comes from the "bundle" extra of the launching intent; if that bundle is
        // absent, id 0 is sent.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error 1 and closes the screen. A body with any code other than
                // 200 shows its message and closes. Only code 200 builds the round, and that
                // branch returns before finish().
                GameListResponse2 body = null;
                if ((response != null ? response.body() : null) != null) {
                    CZNL5_6Activity activity = CZNL5_6Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    // Each load replaces gameBean, so a restart after a time-out works from
                    // freshly fetched data.
                    CZNL5_6Activity.access$setGameBean$p(activity, body);
                    if (CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getCode() == 200) {
                        // A new list replaces the old one on every load.
                        CZNL5_6Activity.access$setList$p(CZNL5_6Activity.this, new ArrayList());
                        int i = 0;
                        GameListResponse2.GameInfo data = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // The loop adds indices 0 through size - 5 inclusive, which is every image
                        // except the last four options. With 11 images, size is 6 and the loop
                        // adds 0..6, seven questions, matching the seven correct answers needed to
                        // win.
                        int size = data.getImagesList().size() - 5;
                        if (size >= 0) {
                            while (true) {
                                CZNL5_6Activity.access$getList$p(CZNL5_6Activity.this).add(Integer.valueOf(i));
                                if (i == size) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // Shuffling here gives a new question order on each load, including
                        // restarts.
                        Collections.shuffle((List) CZNL5_6Activity.access$getList$p(CZNL5_6Activity.this));
                        ImageView imageView = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data1 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        String hrefPrefix = data1.getHrefPrefix();
                        GameListResponse2.GameInfo data2 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        // The rule overlay starts with the images picture, in line with
                        // ruleShowing starting as true.
                        GlideUtils.loadImage(imageView, hrefPrefix + data2.getImages());
                        ImageView imageView2 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo data3 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        String hrefPrefix1 = data3.getHrefPrefix();
                        GameListResponse2.GameInfo data4 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        GlideUtils.loadImage(imageView2, hrefPrefix1 + data4.getBgImages());
                        GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.ruleImage);
                        GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.zbt5_6_time_iv), ServerUrls.cznlClockGif);
                        ImageView imageView3 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz1_pic);
                        GameListResponse2.GameInfo data5 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        String hrefPrefix2 = data5.getHrefPrefix();
                        GameListResponse2.GameInfo data6 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = data6.getImagesList();
                        GameListResponse2.GameInfo data7 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        // The four option slots show the last four images in order: xz1 gets index
                        // size - 4, and so on up to xz4 at size - 1. This is the mapping
                        // checkAnswer reproduces with size + (i - 4).
                        Object obj = imagesList.get(data7.getImagesList().size() - 4);
                        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList\u2026data.imagesList.size - 4)");
                        GlideUtils.loadImage(imageView3, hrefPrefix2 + ((GameListResponse2.GameInfo.GameImage) obj).getImage());
                        ImageView imageView4 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz2_pic);
                        GameListResponse2.GameInfo data8 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        String hrefPrefix3 = data8.getHrefPrefix();
                        GameListResponse2.GameInfo data9 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList1 = data9.getImagesList();
                        GameListResponse2.GameInfo data10 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        Object obj2 = imagesList1.get(data10.getImagesList().size() - 3);
                        Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList\u2026data.imagesList.size - 3)");
                        GlideUtils.loadImage(imageView4, hrefPrefix3 + ((GameListResponse2.GameInfo.GameImage) obj2).getImage());
                        ImageView imageView5 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz3_pic);
                        GameListResponse2.GameInfo data11 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        String hrefPrefix4 = data11.getHrefPrefix();
                        GameListResponse2.GameInfo data12 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList2 = data12.getImagesList();
                        GameListResponse2.GameInfo data13 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        Object obj3 = imagesList2.get(data13.getImagesList().size() - 2);
                        Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList\u2026data.imagesList.size - 2)");
                        GlideUtils.loadImage(imageView5, hrefPrefix4 + ((GameListResponse2.GameInfo.GameImage) obj3).getImage());
                        ImageView imageView6 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz4_pic);
                        GameListResponse2.GameInfo data14 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        String hrefPrefix5 = data14.getHrefPrefix();
                        GameListResponse2.GameInfo data15 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList3 = data15.getImagesList();
                        GameListResponse2.GameInfo data16 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                        Object obj4 = imagesList3.get(data16.getImagesList().size() - 1);
                        Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList\u2026data.imagesList.size - 1)");
                        GlideUtils.loadImage(imageView6, hrefPrefix5 + ((GameListResponse2.GameInfo.GameImage) obj4).getImage());
                        GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_pic1), ServerUrls.cznlFocusImage);
                        // The first question is already loaded into its slot while the rules are
                        // still showing.
                        CZNL5_6Activity.access$showQuestion(CZNL5_6Activity.this);
                        CZNL5_6Activity activity1 = CZNL5_6Activity.this;
                        GameListResponse2.GameInfo data17 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
                        String hrefPrefix6 = data17.getHrefPrefix();
                        GameListResponse2.GameInfo data18 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data18, "gameBean.data");
                        // The game's own voice plays as soon as the board is set up.
                        activity1.playMusic(hrefPrefix6 + data18.getVoice());
                        // After 1.5 s the voiceHome clip follows, but only if the rules are still
                        // up; an OK press that dismissed them in the meantime suppresses it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!CZNL5_6Activity.access$getRuleShowing$p(CZNL5_6Activity.this)) {
                                    return;
                                }
                                CZNL5_6Activity activity = CZNL5_6Activity.this;
                                GameListResponse2.GameInfo data = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        ImageView imageView7 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView7, "guize_pic");
                        // The rule button swaps between its normal and focused pictures as D-pad
                        // focus enters and leaves it.
                        imageView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView rulePic;
                                String url;
                                if (hasFocus) {
                                    rulePic = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleFocusImage;
                                } else {
                                    rulePic = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleImage;
                                }
                                GlideUtils.loadImage(rulePic, url);
                            }
                        });
                        ImageView imageView8 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView8, "cznl5_6_xz1");
                        // Each option view shows the focus-frame image while it has focus and is
                        // cleared when focus leaves. The option picture itself stays in the
                        // separate _pic view, so it is never overwritten.
                        imageView8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz1), ServerUrls.cznlFocusImage);
                                } else {
                                    ((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView9 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView9, "cznl5_6_xz2");
                        imageView9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz2), ServerUrls.cznlFocusImage);
                                } else {
                                    ((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView10 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView10, "cznl5_6_xz3");
                        imageView10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz3), ServerUrls.cznlFocusImage);
                                } else {
                                    ((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView11 = (ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView11, "cznl5_6_xz4");
                        imageView11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz4), ServerUrls.cznlFocusImage);
                                } else {
                                    ((ImageView) CZNL5_6Activity.this.findCachedViewById(ResourceIds.Id.cznl5_6_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() below, which only the failure branches
                        // reach.
                        return;
                    }
                    ToastUtils.showMessage(CZNL5_6Activity.access$getGameBean$p(CZNL5_6Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                CZNL5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error 2 and closes the screen, so the game never runs
                // without gameBean.
                ToastUtils.showErrorMessage(2);
                CZNL5_6Activity.this.finish();
            }
        });
    }

    private final void showQuestion() {
        // Loads imagesList[list[step - 1]] into the pic2 question slot. Like checkAnswer, it needs
        // gameBean and list to be set and list to hold at least step entries.
        ImageView imageView = (ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_pic2);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 response2 = this.gameBean;
        if (response2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = response2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder append = sb.append(data.getHrefPrefix());
        GameListResponse2 response22 = this.gameBean;
        if (response22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data1 = response22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data1.getImagesList();
        ArrayList<Integer> list = this.list;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Object index = list.get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        Object obj = imagesList.get(((Number) index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(list.get(setp - 1))");
        GlideUtils.loadImage(imageView, append.append(((GameListResponse2.GameInfo.GameImage) obj).getImage()).toString());
    }

    private final void onSelect() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // The view that currently has focus decides the action; the Intrinsics check throws if no
        // view holds focus.
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // Choosing the rule button reopens the rules and sets ruleShowing, so the next OK press
        // returns to play; canSelect stays false until that press sets it again.
        if (findFocus.getId() == R.id.guize_pic) {
            ruleShowing = true;
            ImageView imageView = (ImageView) findCachedViewById(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 response2 = this.gameBean;
            if (response2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data = response2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            StringBuilder append = sb.append(data.getHrefPrefix());
            GameListResponse2 response22 = this.gameBean;
            if (response22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data1 = response22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GlideUtils.loadImage(imageView, append.append(data1.getImages()).toString());
            StringBuilder builder = new StringBuilder();
            GameListResponse2 response23 = this.gameBean;
            if (response23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = response23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            StringBuilder append2 = builder.append(data2.getHrefPrefix());
            GameListResponse2 response24 = this.gameBean;
            if (response24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = response24.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            // Replays the voiceHome clip with the rules. The countdown keeps running, since
            // nothing here cancels it.
            playMusic(append2.append(data3.getVoiceHome()).toString());
            return;
        }
        int id = findFocus.getId();
        int option;
        ImageView succView;
        ImageView errorView;
        String errorName;
        // xz1..xz4 map to options 0..3, each with its own success and error overlay views, which
        // checkAnswer passes on to showCorrect or showWrong.
        if (id != R.id.cznl5_6_xz1) {
            if (id == R.id.cznl5_6_xz2) {
                ImageView imageView2 = (ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "cznl5_6_xz2_succ");
                ImageView imageView3 = (ImageView) findCachedViewById(ResourceIds.Id.sdzp5_6_xz2_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "sdzp5_6_xz2_error");
                checkAnswer(1, imageView2, imageView3);
                return;
            }
            if (id != R.id.cznl5_6_xz3) {
                if (id != R.id.cznl5_6_xz4) {
                    // A focused view that is neither the rule button nor an option leads to no
                    // pick.
                    return;
                }
                option = 3;
                succView = (ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "cznl5_6_xz4_succ");
                errorView = (ImageView) findCachedViewById(ResourceIds.Id.sdzp5_6_xz4_error);
                errorName = "sdzp5_6_xz4_error";
            } else {
                option = 2;
                succView = (ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "cznl5_6_xz3_succ");
                errorView = (ImageView) findCachedViewById(ResourceIds.Id.sdzp5_6_xz3_error);
                errorName = "sdzp5_6_xz3_error";
            }
        } else {
            option = 0;
            succView = (ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz1_succ);
            Intrinsics.checkExpressionValueIsNotNull(succView, "cznl5_6_xz1_succ");
            errorView = (ImageView) findCachedViewById(ResourceIds.Id.sdzp5_6_xz1_error);
            errorName = "sdzp5_6_xz1_error";
        }
        // A single null check covers the error view chosen in any of the three branches that reach
        // this point.
        Intrinsics.checkExpressionValueIsNotNull(errorView, errorName);
        checkAnswer(option, succView, errorView);
    }

    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // On a miss the view is found with findViewById and stored. A null result is stored too,
        // but because get then returns null, the lookup is repeated on the next call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_cznl5_6);
        this.random = ThreadLocalRandom.current();
        // Loading starts at once; the board setup, listeners and first question all wait for the
        // success callback.
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops ticks and onFinish from touching views or playing sounds
        // after the activity is destroyed.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        // Only the centre key is handled here, and every key, handled or not, is still passed to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branch order matters: a won round closes first, then a time-out restarts, then
            // the rules are dismissed, and only otherwise is a pick made.
            if (this.gameOver) {
                finish();
            } else if (this.timeUp) {
                // A restart resets the flags, step and score, then fetches and reshuffles the
                // questions. firstStart is set again, so the next OK press restarts both timers.
                this.timeUp = false;
                this.ruleShowing = true;
                this.firstStart = true;
                this.step = 1;
                this.score = 100;
                loadGame();
            } else if (this.ruleShowing) {
                ((ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz1)).requestFocus();
                // The start time, answerCount and timer are reset only on the first dismissal
                // after a load; reopening the rules mid-round leaves the countdown running.
                if (this.firstStart) {
                    answerCount = 0;
                    resetStartTime();
                    this.firstStart = false;
                    startTimer();
                }
                ((ImageView) findCachedViewById(ResourceIds.Id.cznl5_6_xz1)).requestFocus();
                // Picks are enabled on leaving the rules. This also re-enables them after onSelect
                // left canSelect false when the rule button was chosen.
                this.canSelect = true;
                this.ruleShowing = false;
                ((ImageView) findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer when play begins.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // canSelect is cleared before onSelect runs, so a second press during the
                // one-second feedback is ignored until the delayed task sets it again.
                if (this.canSelect) {
                    this.canSelect = false;
                    onSelect();
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
