/*
 * Runs a D-pad picking game. It fetches a game definition from the server using the id in the
 * launching intent and shows eleven picture cards, of which cards 2, 4, 6, 8 and 10 are the
 * correct picks. onKeyDown routes each OK press by state: it closes after a win, reloads after a
 * timeout, leaves the rules screen, or judges the focused card through handleFocusedView,
 * checkAnswer and then showCorrect or showWrong. Correct cards slide and fade away in dismissCard,
 * and once targetList is empty the game ends with speedMs as the score. A 60-second CountDownTimer
 * ends the game with 0 instead. All work runs on the main thread through Handler delays and view
 * callbacks, with view lookups memoised by findCachedView.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Inherits playMusic, finishGame, resetStartTime, answerCount and mediaPlayer from
 * BaseGameActivity. This class keeps the round's flags, the remaining targets and the score, and
 * connects every card view to the images from the server response.
 */
public final class ZMZ4_5Activity extends BaseGameActivity {

    /**
     * Set once the last target card has been dismissed. From then on the next OK press closes the
     * activity instead of judging a card.
     */
    private boolean finished;
    /**
     * Cleared when the 60-second countdown runs out.
     */
    private boolean inputLocked;
    /**
     * Server response for this game. Every image and voice URL used here is built as
     * getHrefPrefix() followed by one of its fields, and loadGame stores it before it touches any
     * of them.
     */
    private GameListResponse2 gameBean;
    /**
     * Rebuilt as 0 to 4 and shuffled on every successful load.
     */
    private ArrayList<Integer> indexList;
    /**
     * Card numbers still to be found. Each successful load refills it with 2, 4, 6, 8 and 10, and
     * dismissCard removes one per correct pick. An empty list means the player has won.
     */
    private ArrayList<Integer> targetList;
    /**
     * Cancelled, when non-null, as the countdown expires.
     */
    private CountDownTimer gameTimer;
    /**
     * The 60-second play limit. It is cancelled before a replacement starts, when the last target
     * is picked, and in onDestroy.
     */
    private CountDownTimer countdownTimer;
    private ThreadLocalRandom random;
    /**
     * Reset to 1 when a timed-out game is restarted.
     */
    private int round = 1;
    /**
     * Set when the countdown expires. The next OK press clears it, resets the score and flags, and
     * calls loadGame again.
     */
    private boolean restartPending;
    private int stage = 1;
    /**
     * True at launch, after a restart and after OK is pressed on the rules button. The next OK
     * press clears it and starts or resumes play.
     */
    private boolean guideShown = true; // 用于记录是否显示规则
    /**
     * Makes sure resetStartTime and the 60-second countdown start only on the first rules dismissal
     * of each load. Returning to the rules later does not restart the clock.
     */
    private boolean firstStart = true; // 用于记录是否第一次启动游戏计时
    /**
     * Gate that admits one answer at a time. onKeyDown clears it before calling handleFocusedView,
     * and it is set again only in three cases: when the wrong-answer feedback ends, when a correct
     * card finishes leaving with targets still left, or when play resumes from the rules screen.
     * OK presses that arrive while it is false are ignored.
     */
    private boolean guideReady = true;
    /**
     * Map from view id to the view found for it, created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Score for a win. It starts at 100 and drops by 5 per wrong answer while above 60, so a win
     * scores between 60 and 100. A timeout passes 0 to finishGame instead.
     */
    private int speedMs = 100;

    /**
     * The anonymous callbacks in this class reach the activity's private state through these
     * static accessors. Each one only reads or writes a single field, or, for revealEvenCards,
     * calls showEvenCards, and none adds checks of its own.
     */
    public static final void setGameBean(ZMZ4_5Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setIndexList(ZMZ4_5Activity activity, ArrayList list) {
        activity.indexList = list;
    }

    public static final void setRestartPending(ZMZ4_5Activity activity, boolean value) {
        activity.restartPending = value;
    }

    public static final GameListResponse2 getGameBean(ZMZ4_5Activity activity) {
        return activity.gameBean;
    }

    public static final void setTargetList(ZMZ4_5Activity activity, ArrayList list) {
        activity.targetList = list;
    }

    public static final void setInputLocked(ZMZ4_5Activity activity, boolean value) {
        activity.inputLocked = value;
    }

    public static final ArrayList getIndexList(ZMZ4_5Activity activity) {
        return activity.indexList;
    }

    public static final void setFinished(ZMZ4_5Activity activity, boolean value) {
        activity.finished = value;
    }

    public static final ArrayList getTargetList(ZMZ4_5Activity activity) {
        return activity.targetList;
    }

    public static final void setGuideReady(ZMZ4_5Activity activity, boolean value) {
        activity.guideReady = value;
    }

    public static final void revealEvenCards(ZMZ4_5Activity activity) {
        activity.showEvenCards();
    }

    public static final CountDownTimer getGameTimer(ZMZ4_5Activity activity) {
        return activity.gameTimer;
    }

    // 答对后卡片移动并淡出，全部找到后结算
    private final void dismissCard(final int tag) {
        // Kotlin's Ref.ObjectRef is a mutable holder. It lets the switch pick the view while the
        // nested Runnables, which may only capture effectively final locals, still read the
        // choice.
        Ref.ObjectRef view = new Ref.ObjectRef();
        view.element = (ImageView) null;
        // If the tag matches no case, card 2 is used with zero offsets. Only numbers from
        // targetList reach this method, and each of those five has a case.
        view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz2);
        float translationX = 0.0F;
        float translationY = 0.0F;
        // Each target card slides by its own offset in dp. For example, card 4 moves 230 left and
        // 290 down, while card 6 moves only down, by 170.
        switch (tag) {
            case 2:
                view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz2);
                translationX = -30.0F;
                translationY = 310.0F;
                break;
            case 4:
                view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz4);
                translationX = -230.0F;
                translationY = 290.0F;
                break;
            case 6:
                view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz6);
                translationX = 0.0F;
                translationY = 170.0F;
                break;
            case 8:
                view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz8);
                translationX = -240.0F;
                translationY = 110.0F;
                break;
            case 10:
                view.element = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz10);
                translationX = -430.0F;
                translationY = 170.0F;
        }

        ImageView cardView = (ImageView) view.element;
        // Keeps the card focusable while it animates. It stops being a focus target only when it
        // is set to GONE at the end.
        cardView.setFocusable(true);
        cardView = (ImageView) view.element;
        cardView.setFocusableInTouchMode(true);
        // The dp offsets go through ScreenUtils.dpToPxFloat before use, because TranslateAnimation
        // takes absolute values in pixels.
        float translationXPx = ScreenUtils.dpToPxFloat((float) translationX);
        float translationYPx = ScreenUtils.dpToPxFloat((float) translationY);
        // Type 0 is Animation.ABSOLUTE, which is used for all four coordinates below.
        int type = 0;
        int fromXType = 0;
        float fromXValue = 0.0F;
        float toXValue = translationXPx;
        int fromYType = 0;
        float fromYValue = 0.0F;
        float toYValue = translationYPx;
        int toYType = 0;
        // The card moves from its own position (0, 0) to the offset over 1500 ms, and fillAfter
        // keeps it drawn at the end point. From this start, the fade is scheduled at 2000 ms and
        // the card is hidden at 3000 ms.
        Animation translateAnim = (Animation) (new TranslateAnimation(fromXType, fromXValue, type,
                toXValue, fromYType, fromYValue, toYType, toYValue));
        ((Animation) translateAnim).setDuration(1500L);
        ((Animation) translateAnim).setFillAfter(true);
        ((ImageView) view.element).startAnimation((Animation) translateAnim);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            // Runs 2000 ms after the slide starts, which is 500 ms after it ends.
            public final void run() {
                // Fades from fully opaque to transparent, beginning 500 ms after it is applied and
                // lasting 1000 ms.
                Animation alphaAnim = (Animation) (new AlphaAnimation(1.0F, 0.0F));
                ((Animation) alphaAnim).setStartOffset(500L);
                ((Animation) alphaAnim).setDuration(1000L);
                ((ImageView) view.element).startAnimation((Animation) alphaAnim);
                (new Handler()).postDelayed((Runnable) (new Runnable() {
                    // Runs 1000 ms after the fade was started.
                    public final void run() {
                        ImageView hiddenView = (ImageView) view.element;
                        // GONE takes the card out of layout and focus, so it cannot be picked
                        // again.
                        hiddenView.setVisibility(View.GONE);
                        // The Integer cast selects ArrayList.remove(Object), which removes the
                        // value tag. An int argument would select remove(int) and remove by
                        // position instead; tag 10, for example, would be out of range for a
                        // five-element list.
                        ZMZ4_5Activity.getTargetList(ZMZ4_5Activity.this).remove((Integer) tag);
                        // An empty list means every target has been found, so the round is won.
                        if (ZMZ4_5Activity.getTargetList(ZMZ4_5Activity.this).size() == 0) {
                            // finished is set before finishGame so that the next OK press closes
                            // the activity.
                            ZMZ4_5Activity.setFinished(ZMZ4_5Activity.this, true);
                            // Hands the current score to the base class, for example 85 after
                            // three wrong answers.
                            ZMZ4_5Activity.this.finishGame(speedMs);
                            // Shows the getImagesFocus picture in the rules area, together with
                            // the score text and the success voice set just below.
                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                    ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                            + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesFocus());
                            // The score text shows the same speedMs value that was passed to
                            // finishGame.
                            TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                            fenshu.setText(String.valueOf(speedMs));
                            ZMZ4_5Activity.this.playMusic(ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getVoiceSuccess());
                        } else {
                            // Targets remain, so the gate reopens and the next OK press is judged.
                            // After a win the gate stays closed and onKeyDown's finished branch
                            // takes over.
                            guideReady = true;
                        }

                    }
                }), 1000L);
            }
        }), 2000L);
    }

    /**
     * Plays the correct voice and shows the correct gif on the card's overlay. After 1000 ms it
     * clears the overlay and starts dismissCard. From the press to the card's removal takes about
     * 4000 ms: 1000 here, 2000 until the fade and 1000 for the fade.
     */
    private final void showCorrect(final int tag, final ImageView image) {
        ArrayList targets = this.targetList;
        // When this is the last remaining target, the countdown is cancelled now, because the win
        // is only recorded about 4 s later in dismissCard. Without this, a countdown ending in
        // that window would run onFinish and report a timeout over a won game.
        if (targets.size() == 1 && this.countdownTimer != null) {
            CountDownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
        }

        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        StringBuilder prefixed = builder.append(bean.getData().getHrefPrefix());
        bean = this.gameBean;
        this.playMusic(prefixed.append(bean.getData().getVoiceCorrect()).toString());
        // The correct gif goes on the card's succ overlay, not on the card itself.
        GlideUtils.loadGif((ImageView) image, ServerUrls.ZMZ_CORRECT_GIF);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                // Clears the gif before the card starts moving, so the overlay does not stay
                // behind on the board.
                image.setImageBitmap((Bitmap) null);
                ZMZ4_5Activity.this.dismissCard(tag);
            }
        }), 1000L);
    }

    /**
     * Lowers the score, plays the error voice and shows the error gif on the card's overlay. After
     * 1000 ms it clears the gif and reopens the input gate. The countdown keeps running
     * throughout.
     */
    private final void showWrong(final ImageView image) {
        // The penalty is 5 while the score is above 60. For example, 100 becomes 95, and after
        // eight mistakes the score sits at 60, where further mistakes cost nothing.
        if (this.speedMs > 60) {
            this.speedMs -= 5;
        }

        GlideUtils.loadGif((ImageView) image, ServerUrls.ZMZ_ERROR_GIF);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        StringBuilder prefixed = builder.append(bean.getData().getHrefPrefix());
        bean = this.gameBean;
        this.playMusic(prefixed.append(bean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                image.setImageBitmap((Bitmap) null);
                // Because the gate reopens only now, OK presses during the 1000 ms of feedback are
                // ignored.
                ZMZ4_5Activity.setGuideReady(ZMZ4_5Activity.this, true);
            }
        }), 1000L);
    }

    /**
     * Counts every judged press in the inherited answerCount. The pick goes to showCorrect if its
     * number is still in targetList, and to showWrong otherwise. For example, card 3 is always
     * wrong, and card 4 is right until it has been dismissed.
     */
    private final void checkAnswer(int tag, ImageView succImg, ImageView errorImg) {
        ++this.answerCount;
        ArrayList targets = this.targetList;
        // The int tag is boxed to Integer, so contains compares by value.
        if (targets.contains(tag)) {
            this.showCorrect(tag, succImg);
        } else {
            this.showWrong(errorImg);
        }

    }

    /**
     * Read by the delayed home-voice callback in loadGame.
     */
    public static final boolean isGuideShown(ZMZ4_5Activity activity) {
        return activity.guideShown;
    }

    public static final int getSpeedMs(ZMZ4_5Activity activity) {
        return activity.speedMs;
    }

    /**
     * Starts the 60 s play limit, replacing any earlier countdown so that two never run at once.
     * onKeyDown calls it only on the first exit from the rules screen after each load.
     */
    private final void startCountdown() {
        if (this.countdownTimer != null) {
            CountDownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
        }

        // Ticks once per second for 60000 ms.
        this.countdownTimer = (new CountDownTimer(60000L, 1000L) {
            // Time ran out. It marks a restart as pending, ends the game with score 0, cancels the
            // game timer if present, plays the fail voice and shows the getImagesCurrent picture
            // in the rules area. The next OK press then reloads the game.
            public void onFinish() {
                ZMZ4_5Activity.setRestartPending(ZMZ4_5Activity.this, true);
                // The score of 0 is what distinguishes a timeout from a win, which passes speedMs.
                ZMZ4_5Activity.this.finishGame(0);
                if (ZMZ4_5Activity.getGameTimer(ZMZ4_5Activity.this) != null) {
                    CountDownTimer timer = ZMZ4_5Activity.getGameTimer(ZMZ4_5Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                }

                ZMZ4_5Activity.setInputLocked(ZMZ4_5Activity.this, false);
                ZMZ4_5Activity.this.playMusic(ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) ZMZ4_5Activity.this.findCachedView(ResourceIds.Id.guize),
                        ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesCurrent());
            }

            // Shows the whole seconds left, truncated, so 42500 ms remaining displays 42.
            public void onTick(long millisUntilFinished) {
                TextView timeText = (TextView) ZMZ4_5Activity.this.findCachedView(ResourceIds.Id.zmz4_5_time_tv);
                timeText.setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }).start();
    }

    /**
     * Fetches the game definition over HTTP with OkGo. On a 200 code it resets the round and sets
     * up every view. It is called from onCreate and again for each restart after a timeout. Any
     * failure shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // The game id comes from the launching intent's bundle. With no bundle, the request is
        // sent with id 0.
        int id = bundle == null ? 0 : bundle.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    // Three failure paths end the activity: a null response or a null body shows
                    // error 1, and a non-200 code shows the server's message.
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                ZMZ4_5Activity activity = ZMZ4_5Activity.this;
                                Object body = response.body();
                                ZMZ4_5Activity.setGameBean(activity, (GameListResponse2) body);
                                // Only code 200 counts as success. The body is stored first, so
                                // the error branch can still read its message.
                                if (ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getCode() == 200) {
                                    // Both lists are rebuilt on every load, so a restart after a
                                    // timeout begins with all five targets again.
                                    ZMZ4_5Activity.setIndexList(ZMZ4_5Activity.this, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4}));
                                    ZMZ4_5Activity.setTargetList(ZMZ4_5Activity.this, CollectionsKt.arrayListOf(new Integer[]{2, 4, 6, 8, 10}));
                                    Collections.shuffle((List) ZMZ4_5Activity.getIndexList(ZMZ4_5Activity.this));
                                    // The rules area shows getImages while the rules are up. The
                                    // win path in dismissCard and the countdown's onFinish later
                                    // replace it.
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImages());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getBgImages());
                                    // These pictures come from fixed ServerUrls entries, while the
                                    // card pictures come from the response.
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                            ServerUrls.ZMZ_RULE_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getLogo());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic1),
                                            ServerUrls.ZMZ45_PIC1_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic2),
                                            ServerUrls.ZMZ45_ANIMAL_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic3),
                                            ServerUrls.ZMZ45_TITLE_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic4),
                                            ServerUrls.ZMZ_TREE1_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic5),
                                            ServerUrls.ZMZ_TREE2_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic6),
                                            ServerUrls.ZMZ_TREE3_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_pic7),
                                            ServerUrls.ZMZ_TREE4_IMAGE);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_time_iv),
                                            ServerUrls.KLDJY_TIME_IMAGE);
                                    // Card 1 starts with its getImageShow picture and its pointer,
                                    // because play begins with focus on card 1. Every other card
                                    // starts with getImage.
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(0).getImageShow());
                                    // Cards xz1 to xz11 use entries 0 to 10 of getImagesList, so
                                    // the list must hold at least 11 entries; get(10) throws
                                    // otherwise.
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(1).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(2).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(3).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(4).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(5).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(6).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(7).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(8).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(9).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11),
                                            ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(10).getImage());
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1_img),
                                            ServerUrls.ZMZ_POINT_IMAGE);
                                    // Shows the full 60 s up front, because the countdown only
                                    // begins when the rules are dismissed.
                                    TextView timeText = (TextView) findCachedView(ResourceIds.Id.zmz4_5_time_tv);
                                    timeText.setText("60");
                                    // Makes the five target cards visible again, since after a
                                    // timeout some of them may have been set to GONE by
                                    // dismissCard.
                                    ZMZ4_5Activity.revealEvenCards(ZMZ4_5Activity.this);
                                    // The first voice plays immediately, and the home voice
                                    // follows 1500 ms later.
                                    ZMZ4_5Activity.this.playMusic(ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                            + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getVoice());
                                    (new Handler()).postDelayed((Runnable) (new Runnable() {
                                        public final void run() {
                                            // Skips the home voice if the player has already left
                                            // the rules screen within those 1500 ms.
                                            if (!ZMZ4_5Activity.isGuideShown(ZMZ4_5Activity.this)) {
                                                return;
                                            }

                                            ZMZ4_5Activity.this.playMusic(ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                    + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getVoiceHome());
                                        }
                                    }), 1500L);
                                    ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                                        // Shows the rules button's focus picture while it holds
                                        // focus and its normal picture otherwise.
                                        public final void onFocusChange(View v, boolean hasFocus) {
                                            GlideUtils.loadImage(hasFocus ? (ImageView) findCachedView(ResourceIds.Id.guize_pic)
                                                            : (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                                    hasFocus ? ServerUrls.ZMZ_RULE_FOCUS_IMAGE
                                                            : ServerUrls.ZMZ_RULE_IMAGE);
                                        }
                                    }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                // Every card listener follows one pattern. On
                                                // gaining focus it loads entry n-1's getImageShow
                                                // picture and the pointer overlay; on losing focus
                                                // it restores getImage and clears the pointer.
                                                // setOnFocusChangeListener replaces any earlier
                                                // listener, so reloading does not stack listeners.
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData()
                                                                        .getHrefPrefix() + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList()
                                                                        .get(0).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(0).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                // Card 2, a target, pairs with list entry 1 and the
                                                // overlay xz2_img.
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(1).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(1).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz2_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(2).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(2).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz3_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                // Card 4, a target, pairs with entry 3.
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(3).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(3).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz4_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(4).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(4).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz5_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(5).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(5).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz6_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(6).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(6).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz7_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(7).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(7).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz8_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(8).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(8).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz9_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                // Card 10, the last target, pairs with entry 9.
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(9).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(9).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz10_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                    ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11)).setOnFocusChangeListener((OnFocusChangeListener)
                                            (new OnFocusChangeListener() {
                                                // Card 11, not a target, pairs with entry 10, the
                                                // highest index this class reads.
                                                public final void onFocusChange(View v, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(10).getImageShow());
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11_img),
                                                                ServerUrls.ZMZ_POINT_IMAGE);
                                                    } else {
                                                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11),
                                                                ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getHrefPrefix()
                                                                        + ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getData().getImagesList().get(10).getImage());
                                                        ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz11_img)).setImageBitmap((Bitmap) null);
                                                    }

                                                }
                                            }));
                                } else {
                                    // On a non-200 code the server's message is shown and the
                                    // activity closes.
                                    ToastUtils.showMessage(ZMZ4_5Activity.getGameBean(ZMZ4_5Activity.this).getMessage());
                                    ZMZ4_5Activity.this.finish();
                                }
                            } else {
                                // The response has no body: error 1 is shown and the activity
                                // closes.
                                ToastUtils.showErrorMessage(1);
                                ZMZ4_5Activity.this.finish();
                            }
                        } else {
                            // There is no response object: handled the same way as a missing body.
                            ToastUtils.showErrorMessage(1);
                            ZMZ4_5Activity.this.finish();
                        }

                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request or unparsable body shows error 2 and closes the
                        // activity.
                        ToastUtils.showErrorMessage(2);
                        ZMZ4_5Activity.this.finish();
                    }
                }));
    }

    /**
     * Sets the five target cards, 2, 4, 6, 8 and 10, to VISIBLE. These are the only cards
     * dismissCard ever hides.
     */
    private final void showEvenCards() {
        ImageView zmz4_5_xz2 = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz2);
        zmz4_5_xz2.setVisibility(View.VISIBLE);
        ImageView zmz4_5_xz4 = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz4);
        zmz4_5_xz4.setVisibility(View.VISIBLE);
        ImageView zmz4_5_xz6 = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz6);
        zmz4_5_xz6.setVisibility(View.VISIBLE);
        ImageView zmz4_5_xz8 = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz8);
        zmz4_5_xz8.setVisibility(View.VISIBLE);
        ImageView zmz4_5_xz10 = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz10);
        zmz4_5_xz10.setVisibility(View.VISIBLE);
    }

    /**
     * Judges the OK press by whichever view holds focus. The rules button returns to the rules
     * screen. A card id is turned into its number, 1 to 11, and checked together with that card's
     * succ and error overlays. The caller has already closed the guideReady gate.
     */
    private final void handleFocusedView() {
        // Focus is searched from the window's decor view, so any focused view in the layout is
        // found.
        View focusView = this.getWindow().getDecorView().findFocus();
        int index;
        ImageView succImg;
        ImageView errorImg;
        // Returning to the rules sets guideShown, which routes the next OK press through the
        // branch that resumes play. firstStart is already false by then, so the running countdown
        // is neither reset nor restarted.
        if (focusView.getId() == R.id.guize_pic) {
            this.guideShown = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize),
                    this.gameBean.getData().getHrefPrefix()
                            + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix()
                    + this.gameBean.getData().getVoiceHome());
            return;
        }
        // Each id maps to the number in its name, which is the form targetList uses. The order of
        // the cases has no effect.
        switch (focusView.getId()) {
        case R.id.zmz4_5_xz1:
            index = 1;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz1_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz1_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz10:
            index = 10;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz10_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz10_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz11:
            index = 11;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz11_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz11_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz2:
            index = 2;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz2_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz2_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz3:
            index = 3;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz3_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz3_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz4:
            index = 4;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz4_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz4_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz5:
            index = 5;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz5_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz5_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz6:
            index = 6;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz6_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz6_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz7:
            index = 7;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz7_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz7_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz8:
            index = 8;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz8_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz8_error);
            this.checkAnswer(index, succImg, errorImg);
            break;
        case R.id.zmz4_5_xz9:
            index = 9;
            succImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz9_succ);
            errorImg = (ImageView) this.findCachedView(ResourceIds.Id.zmz4_5_xz9_error);
            this.checkAnswer(index, succImg, errorImg);
        }

    }

    /**
     * Memoises findViewById per id in viewCache and creates the map on first use. Every view
     * lookup in this class goes through here.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to serve as the map key.
        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but it reads back as null, so such ids are looked up again
        // on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Inflates the layout before loadGame, because loadGame's callback looks up views from it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_zmz4_5);
        // Holds the current thread's ThreadLocalRandom.
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that onFinish cannot run against a destroyed activity.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the D-pad center key is handled, and its branches are tried in priority order. A won
     * game closes, a timed-out game restarts, the rules screen gives way to play, and otherwise
     * the focused card is judged. Every key, handled or not, is still passed on to
     * super.onKeyDown.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // OK
            if (this.finished) {
                this.finish();
            } else if (this.restartPending) {
                // A restart resets the score to 100 and shows the rules again. It also re-arms
                // firstStart, so the next dismissal starts a fresh 60 s countdown. loadGame then
                // refills targetList and reveals the target cards.
                this.restartPending = false;
                this.speedMs = 100;
                this.guideShown = true;
                this.firstStart = true;
                this.round = 1;
                this.loadGame();
            } else if (this.guideShown) { // 是否已经展示规则
                ((ImageView) findCachedView(ResourceIds.Id.zmz4_5_xz1)).requestFocus();
                if (firstStart) { // 如果是第一次启动游戏，就计时
                    // On the first dismissal after a load, the inherited answer count and start
                    // time are reset before the countdown begins.
                    answerCount = 0;
                    this.resetStartTime();
                    firstStart = false;
                    startCountdown();
                }
                // Reopens the gate, which handleFocusedView leaves closed when OK was pressed on
                // the rules button.
                guideReady = true;
                guideShown = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer as the rules screen closes.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Presses made while a previous answer's feedback is still running find the gate
                // closed and are ignored.
                if (guideReady) {
                    guideReady = false;
                    handleFocusedView();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
