/*
 * Runs a timed catching game driven by the directional and center keys. Once the game description
 * arrives from the server, one of 18 item pictures at a time drops for three seconds, and the left
 * and right keys slide a basket row up to four 80 dp steps either way. A task posted after each
 * drop scores the item if its list index lines up with the basket's column, then starts the next
 * drop, so rounds chain until the 30-second countdown ends or the center key is pressed. A center
 * press during play compares the score with the stage: an exact match advances through four
 * stages, and any other count ends the game with a retry. The flags finished, retry, focusOnStart,
 * playing and canPress decide whether a center press closes the screen, reloads, dismisses the
 * rules, starts a round or answers.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.mitv.R.id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class XZCPG4_5Activity extends BaseGameActivity {
    /**
     * Set from ThreadLocalRandom.current() in onCreate; the item picks in startRound draw from
     * kotlin's Random.Default instead.
     */
    private ThreadLocalRandom random;
    /**
     * Handler of the current round, replaced by a new instance in each startRound call; its
     * pending landing task is what the timer finish and the answer press cancel. It is null until
     * the first round, so getHandler and the null-checked reads throw before then.
     */
    public Handler handler;
    /**
     * The 18 falling items built in loadGameData: indices 0 to 8 form one row of nine columns and
     * 9 to 17 the other, and an index is caught when it equals offset + 4 or offset + 13.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Drop animation of the current round, rebuilt by every startRound call.
     */
    public TranslateAnimation animation;
    /**
     * Index into ivList of the item dropping now; it starts at 0, so the first round can never
     * pick index 0.
     */
    private int currentIndex;
    /**
     * True from a start press until resetViews, a time-out or a lost answer; the arrow keys move
     * the basket only while it is set, and only then is a center press treated as an answer.
     */
    private boolean playing;
    /**
     * The six pictures pic1 to pic6 that show one image per caught item, in catch order;
     * resetViews clears them.
     */
    private ArrayList<ImageView> ivList1;
    /**
     * Items caught since the last resetViews; an answer counts as right only when it equals stage
     * exactly.
     */
    private int score;
    /**
     * True while the rules are shown: the next center press moves focus to the start button
     * instead of answering, and the delayed home voice plays only while it holds.
     */
    private boolean focusOnStart = true;
    /**
     * Set once a game is lost, by time-out or a wrong answer; the next center press then resets
     * the stage to 1 and reloads the game.
     */
    private boolean retry;
    /**
     * Cleared on the first rules dismissal after launch or after a retry, so answerCount and the
     * start time are reset only at those points.
     */
    private boolean firstStart = true;
    /**
     * The 30 s countdown of the running game; startCountdown cancels any older one before
     * replacing it.
     */
    private CountDownTimer timer;
    /**
     * Layout params of the basket row container, fetched on the first move and edited in place
     * afterwards.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    /**
     * Basket position in columns, from -4 to 4; each step is 80 dp of margin and shifts the
     * scoring column by one.
     */
    private int offset;
    /**
     * Attached to every drop animation in startRound.
     */
    private Animation.AnimationListener animationListener = (Animation.AnimationListener) new XZCPG4_5ActivityAnimationListener();
    /**
     * Guard against repeated center presses: onKeyDown clears it before calling handleConfirm, and
     * only some paths set it again, such as a stage advance after its 1 s delay.
     */
    private boolean canPress = true;
    /**
     * Set after the fourth stage is won; the next center press then closes the screen.
     */
    private boolean finished;
    /**
     * Score handed to finishGame on a full win, and shown as the fixed "100" label.
     */
    private int scoreTarget = 100;
    /**
     * Current stage, 1 to 4; it picks which score counts as right and how many stage indicators
     * resetViews shows.
     */
    private int stage = 1;
    /**
     * Server response holding the URL prefix and every image and voice path; set in loadGameData
     * and read by nearly every step, so reads before it arrives throw.
     */
    private GameListResponse2 gameBean;

    /**
     * Static accessors let the anonymous callbacks below reach private state; the getters for
     * ivList, ivList1 and gameBean throw an uninitialized-property exception instead of returning
     * null.
     */
    public static final CountDownTimer getTimer(XZCPG4_5Activity activity) {
        return activity.timer;
    }

    public static final void setPlaying(XZCPG4_5Activity activity, boolean value) {
        activity.playing = value;
    }

    public static final ArrayList getIvList(XZCPG4_5Activity activity) {
        ArrayList<ImageView> list = activity.ivList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }

        return list;
    }

    public static final GameListResponse2 getGameBean(XZCPG4_5Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return bean;
    }

    public static final int getOffset(XZCPG4_5Activity activity) {
        return activity.offset;
    }

    public static final void setIvList(XZCPG4_5Activity activity, ArrayList list) {
        activity.ivList = list;
    }

    public static final void setGameBean(XZCPG4_5Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final void setScore(XZCPG4_5Activity activity, int value) {
        activity.score = value;
    }

    public static final ArrayList getSecondIvList(XZCPG4_5Activity activity) {
        ArrayList<ImageView> list = activity.ivList1;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList1");
        }
        return list;
    }

    public static final int getCurrentIndex(XZCPG4_5Activity activity) {
        return activity.currentIndex;
    }

    /**
     * Starts the next drop; the landing task calls it at its end, which is how rounds chain one
     * after another.
     */
    public static final void restartRound(XZCPG4_5Activity activity) {
        activity.startRound();
    }

    public static final boolean isFocusOnStart(XZCPG4_5Activity activity) {
        return activity.focusOnStart;
    }

    public static final int getScore(XZCPG4_5Activity activity) {
        return activity.score;
    }

    public static final void setFinished(XZCPG4_5Activity activity, boolean value) {
        activity.finished = value;
    }

    public static final int getScoreTarget(XZCPG4_5Activity activity) {
        return activity.scoreTarget;
    }

    public static final void setCanPress(XZCPG4_5Activity activity, boolean value) {
        activity.canPress = value;
    }

    public static final boolean isPlaying(XZCPG4_5Activity activity) {
        return activity.playing;
    }

    public static final void setStage(XZCPG4_5Activity activity, int value) {
        activity.stage = value;
    }

    public static final int getStage(XZCPG4_5Activity activity) {
        return activity.stage;
    }

    public static final void setSecondIvList(XZCPG4_5Activity activity, ArrayList list) {
        activity.ivList1 = list;
    }

    /**
     * Runs resetViews for the network callback and the stage-advance task.
     */
    public static final void refreshViews(XZCPG4_5Activity activity) {
        activity.resetViews();
    }

    public static final void setRetry(XZCPG4_5Activity activity, boolean value) {
        activity.retry = value;
    }

    // Drop distance of each falling item, in dp
    private final float getOffsetForView(ImageView view) {
        // Views are matched by identity against the cached views; any view not listed, including
        // null, gets 0 and so would not move. The value is in dp and startRound converts it to
        // pixels, e.g. img1 falls 380 dp, img14 only 210 dp.
        float defaultDistance = 0.0F;
        float distance;
        if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img1))) {
            distance = (float)380;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img11))) {
            distance = (float)280;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img2))) {
            distance = (float)320;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img12))) {
            distance = (float)240;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img3))) {
            distance = (float)260;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img13))) {
            distance = (float)360;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img4))) {
            distance = (float)280;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img14))) {
            distance = (float)210;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img5))) {
            distance = (float)220;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img15))) {
            distance = (float)310;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img6))) {
            distance = (float)230;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img16))) {
            distance = (float)340;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img7))) {
            distance = (float)300;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img17))) {
            distance = (float)360;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img8))) {
            distance = (float)340;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img18))) {
            distance = (float)260;
        } else if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img9))) {
            distance = (float)310;
        } else {
            // img19 is the last case, checked inside the default branch; a view matching none of
            // the 18 keeps 0.
            distance = defaultDistance;
            if (Intrinsics.areEqual(view, (ImageView)this.findCachedView(id.xzcpg2_3_img19))) {
                distance = (float)240;
            }
        }

        return distance;
    }

    // Moves the basket row one step left (1) or right (otherwise) within [-4, 4]
    private final void shiftLayout(int direction) {
        // margin is assigned only in the negative-offset branch; on the other paths it stays 0 and
        // serves as the zero right margin.
        int margin = 0;
        int step;
        // The left key passes 1 and lowers offset, any other value raises it; at -4 or 4 the call
        // returns before touching offset or layout, so the range always holds.
        if (direction == 1) {
            if (this.offset <= -4) {
                return;
            }

            step = -1;
        } else {
            if (this.offset >= 4) {
                return;
            }

            step = 1;
        }

        // offset changes before the margins are computed, so they match the new position;
        // startRound's catch test reads the same field, so the margins and the scoring column move
        // together.
        this.offset += step;
        // Looked up only on the first move; later calls reuse and edit the same params object.
        if (this.layoutParams == null) {
            RelativeLayout container = (RelativeLayout)this.findCachedView(id.xzcpg2_3_rl);
            this.layoutParams = (ConstraintLayout.LayoutParams)container.getLayoutParams();
        }

        ConstraintLayout.LayoutParams params;
        // Only one side gets a margin: negative offsets give a right margin and positive ones a
        // left margin of |offset| × 80 dp, e.g. offset -3 gives rightMargin = dpToPxInt(240) and
        // leftMargin 0, and offset 0 clears both.
        if (this.offset == 0) {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = margin;
            }
        } else if (this.offset < 0) {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = 0;
            }

            params = this.layoutParams;
            if (params != null) {
                margin = ScreenUtils.dpToPxInt(Math.abs(this.offset) * 80);
                params.rightMargin = margin;
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.leftMargin = ScreenUtils.dpToPxInt(Math.abs(this.offset) * 80);
            }

            params = this.layoutParams;
            if (params != null) {
                params.rightMargin = margin;
            }
        }

        // Setting the params again is what makes the container lay out with the new margins.
        RelativeLayout container = (RelativeLayout)this.findCachedView(id.xzcpg2_3_rl);
        container.setLayoutParams((ViewGroup.LayoutParams)this.layoutParams);
    }

    private final void startCountdown() {
        // Shows 30 at once, since the first tick only arrives after the timer starts.
        TextView timeView = (TextView)this.findCachedView(id.bbpt4_5_time_tv);
        timeView.setText("30");
        // The old timer is cancelled first, so two countdowns never both update the label or both
        // fire onFinish.
        CountDownTimer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        this.timer = (CountDownTimer)null;
        // 30 s in 1 s ticks; the label shows millisUntilFinished / 1000 rounded down, e.g. 29,980
        // ms shows 29.
        this.timer = (CountDownTimer)(new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView timeView = (TextView)XZCPG4_5Activity.this.findCachedView(id.bbpt4_5_time_tv);
                timeView.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // Time ran out, which ends the game as a loss.
                CountDownTimer itemTimer = XZCPG4_5Activity.getTimer(XZCPG4_5Activity.this);
                if (itemTimer != null) {
                    itemTimer.cancel();
                }

                // getHandler throws if no round has started, but startCountdown is only called
                // right before startRound. Removing the callbacks drops the pending landing task,
                // so no new item drops.
                XZCPG4_5Activity.this.getHandler().removeCallbacksAndMessages((Object)null);
                // A 1 ms fully opaque animation replaces the item's drop animation, so its
                // fill-after translation no longer applies.
                AlphaAnimation keepAnimation = new AlphaAnimation(1.0F, 1.0F);
                keepAnimation.setDuration(1L);
                ImageView currentView = (ImageView) XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).get(XZCPG4_5Activity.this.currentIndex);
                currentView.startAnimation((Animation)keepAnimation);
                // playing false lets the start button show its start images again, and retry true
                // makes the next center press reload the game.
                XZCPG4_5Activity.setPlaying(XZCPG4_5Activity.this, false);
                XZCPG4_5Activity.this.finishGame(0);
                XZCPG4_5Activity.setRetry(XZCPG4_5Activity.this, true);
                // Fail voice and the imagesCurrent picture, each built as hrefPrefix plus a path,
                // as every server URL in this file is.
                String voiceUrl = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getVoiceFail()).toString();
                XZCPG4_5Activity.this.playMusic(voiceUrl);
                ImageView ruleView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.guize);
                String imageUrl = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesCurrent()).toString();
                GlideUtils.loadImage(ruleView, imageUrl);
            }
        }).start();
    }

    private final void startRound() {
        // An IntRef lets the landing task read the index chosen here.
        final Ref.IntRef position = new Ref.IntRef();
        Object rangeCompanion = IntRange.Companion;
        ArrayList<ImageView> views = this.ivList;
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }

        // Valid indices are 0 to size - 1, that is 0 to 17 once loadGameData has filled the list.
        int lastIndex = views.size() - 1;
        IntRange range = new IntRange(0, lastIndex);
        // Pick a random item different from the previous one
        while (true) {
            position.element = RangesKt.random(range, Random.Default);
            // An index equal to the previous one is drawn again, so the same item never drops
            // twice in a row; on the first round currentIndex is still 0, so index 0 is excluded
            // too.
            if (position.element != this.currentIndex) {
                break;
            }

            ArrayList<ImageView> list = this.ivList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList");
            }

            range = new IntRange(0, list.size() - 1);
        }

        // Stored so that the timer finish and the answer press can stop this same item.
        this.currentIndex = position.element;
        ArrayList<ImageView> list = this.ivList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }

        Object target = list.get(position.element);
        Intrinsics.checkExpressionValueIsNotNull(target, "ivList.get(po1)");
        // Pixels from the per-item dp distance; a view getOffsetForView does not know would get 0
        // and stay put.
        float distance = ScreenUtils.dpToPxFloat(this.getOffsetForView((ImageView)target));
        // Type 0 is Animation.ABSOLUTE, so the item moves straight down by distance pixels from
        // its own position.
        this.animation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, distance);
        TranslateAnimation dropAnimation = this.animation;
        if (dropAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
        }

        // 3000 ms, the same delay as the landing task posted below, so the catch check runs as the
        // drop ends.
        dropAnimation.setDuration(3000L);
        dropAnimation = this.animation;
        if (dropAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
        }

        // fillAfter keeps the item at the bottom after the drop until another animation replaces
        // this one.
        dropAnimation.setFillAfter(true);
        dropAnimation = this.animation;
        if (dropAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
        }

        dropAnimation.setAnimationListener(this.animationListener);
        ArrayList<ImageView> itemList = this.ivList;
        if (itemList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }

        ImageView itemView = itemList.get(position.element);
        dropAnimation = this.animation;
        if (dropAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animation");
        }

        itemView.startAnimation((Animation)dropAnimation);
        // A fresh Handler each round; startRound is called from the old handler's landing task,
        // which is already running, so that handler has nothing left pending.
        this.handler = new Handler();

        Handler roundHandler = this.handler;
        if (roundHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
        }
        Runnable landTask = (Runnable)(new Runnable() {
            @Override
            public final void run() {
                // The item is caught when it lands above the basket
                if (position.element == XZCPG4_5Activity.getOffset(XZCPG4_5Activity.this) + 4 || position.element == XZCPG4_5Activity.getOffset(XZCPG4_5Activity.this) + 13) {
                    // Caught: add one, show the new score, and replace the drop animation of the
                    // caught item.
                    XZCPG4_5Activity activity = XZCPG4_5Activity.this;
                    XZCPG4_5Activity.setScore(activity, XZCPG4_5Activity.getScore(activity) + 1);
                    TextView scoreView = (TextView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_num);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "xzcpg2_3_num");
                    scoreView.setText(String.valueOf(XZCPG4_5Activity.getScore(XZCPG4_5Activity.this)));
                    AlphaAnimation keepAnimation = new AlphaAnimation(1.0F, 1.0F);
                    keepAnimation.setDuration(1L);
                    ImageView caughtView = (ImageView)XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).get(position.element);
                    caughtView.startAnimation((Animation)keepAnimation);
                    // Basket pictures 0 to score - 1 all get the item image, and indices past 5
                    // are skipped by the index < 6 check; e.g. score 3 loads pictures 0, 1 and 2,
                    // while score 8 still loads only the six.
                    int lastCaught = XZCPG4_5Activity.getScore(XZCPG4_5Activity.this) - 1;
                    if (0 <= lastCaught) {
                        int index = 0;

                        while(true) {
                            if (index < 6) {
                                ImageView basketView = (ImageView)XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).get(index);
                                String imageUrl = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImage()).toString();
                                GlideUtils.loadImage(basketView, imageUrl);
                            }
                            if (index == lastCaught) {
                                break;
                            }

                            ++index;
                        }
                    }
                } else {
                    // Missed: the item fades out from full to none, starting 500 ms later and
                    // lasting 1 s.
                    AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
                    fadeAnimation.setStartOffset(500L);
                    fadeAnimation.setDuration(1000L);
                    ImageView missedView = (ImageView)XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).get(position.element);
                    missedView.startAnimation((Animation)fadeAnimation);
                }

                // The next drop starts at once, caught or missed, so rounds run back to back until
                // the round handler's callbacks are removed.
                XZCPG4_5Activity.restartRound(XZCPG4_5Activity.this);
            }
        });
        // Posted on the round handler, so removeCallbacksAndMessages(null) on it is enough to stop
        // the chain.
        roundHandler.postDelayed(landTask, 3000L);
    }

    private final void loadGameData() {
        // The game id comes from the "bundle" extra; without that bundle id 0 is sent.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int gameId;
        if (bundle != null) {
            gameId = bundle.getInt("id");
        } else {
            gameId = 0;
        }

        ((PostRequest)((PostRequest)OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", gameId, new boolean[0])).execute((Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context) XZCPG4_5Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows the error toast with code 1 and closes the screen.
                GameListResponse2 body = response != null ? response.body() : null;
                if (body != null) {
                    XZCPG4_5Activity activity = XZCPG4_5Activity.this;
                    GameListResponse2 result = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(result, "response?.body()");
                    XZCPG4_5Activity.setGameBean(activity, result);
                    // Only code 200 sets up the screen; any other code shows the server's message
                    // and closes.
                    if (XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getCode() == 200) {
                        // The rules picture is shown first, so a new game opens on the rules.
                        ImageView ruleView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.guize);
                        String url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImages()).toString();
                        GlideUtils.loadImage(ruleView, url);
                        XZCPG4_5Activity owner = XZCPG4_5Activity.this;
                        // ivList1 holds pic1 to pic6 in order, so basket index k is pic(k + 1).
                        ImageView[] views = new ImageView[1];
                        ImageView firstView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(firstView, "xzcpg2_3_pic1");
                        views[0] = firstView;
                        XZCPG4_5Activity.setSecondIvList(owner, CollectionsKt.arrayListOf(views));
                        XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic2));
                        XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic3));
                        XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic4));
                        XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic5));
                        XZCPG4_5Activity.getSecondIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic6));
                        // The ivList order defines the columns: indices 0 to 8 are img9, img8,
                        // img7, img6, img1, img2, img3, img4, img5 and 9 to 17 are img19, img18,
                        // img17, img16, img11 to img15. At offset 0 the scoring indices 4 and 13
                        // are img1 and img11.
                        owner = XZCPG4_5Activity.this;
                        views = new ImageView[1];
                        firstView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img9);
                        Intrinsics.checkExpressionValueIsNotNull(firstView, "xzcpg2_3_img9");
                        views[0] = firstView;
                        XZCPG4_5Activity.setIvList(owner, CollectionsKt.arrayListOf(views));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img8));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img7));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img6));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img1));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img2));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img3));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img4));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img5));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img19));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img18));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img17));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img16));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img11));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img12));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img13));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img14));
                        XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).add((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_img15));
                        // Every item gets the image of the first imagesList entry, so all 18 look
                        // the same.
                        int lastIndex = XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).size() - 1;
                        int startIndex = 0;
                        if (startIndex <= lastIndex) {
                            int index = startIndex;

                            while(true) {
                                ImageView itemView = (ImageView)XZCPG4_5Activity.getIvList(XZCPG4_5Activity.this).get(index);
                                url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImage()).toString();
                                GlideUtils.loadImage(itemView, url);
                                if (index == lastIndex) {
                                    break;
                                }

                                ++index;
                            }
                        }

                        // Has to follow the ivList1 setup, because resetViews clears those
                        // pictures and throws if the list is missing.
                        XZCPG4_5Activity.refreshViews(XZCPG4_5Activity.this);
                        ImageView backgroundView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.bj);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getBgImages()).toString();
                        GlideUtils.loadImage(backgroundView, url);
                        // Stage indicators pic1 and pic3 get the first entry's imageBlur, pic2 and
                        // pic4 its imageFocus.
                        ImageView stageView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_pic1);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImageBlur()).toString();
                        GlideUtils.loadImage(stageView, url);
                        stageView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_pic2);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImageFocus()).toString();
                        GlideUtils.loadImage(stageView, url);
                        stageView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_pic4);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImageFocus()).toString();
                        GlideUtils.loadImage(stageView, url);
                        stageView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_pic3);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesList().get(0)).getImageBlur()).toString();
                        GlideUtils.loadImage(stageView, url);
                        // Start, basket and timer images come from fixed ServerUrls constants, not
                        // from the game data.
                        GlideUtils.loadImage((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                        GlideUtils.loadImage((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_pic), ServerUrls.xzcpgBasketImage);
                        GlideUtils.loadImage((ImageView)XZCPG4_5Activity.this.findCachedView(id.bbpt4_5_time_iv), ServerUrls.kldjyTimeImage);
                        ImageView logoView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.age);
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getLogo()).toString();
                        GlideUtils.loadImage(logoView, url);
                        XZCPG4_5Activity player = XZCPG4_5Activity.this;
                        // The game voice plays at once; 1.5 s later the home voice follows only if
                        // the rules are still up, that is while focusOnStart is true.
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getVoice()).toString();
                        player.playMusic(url);
                        Handler voiceHandler = new Handler();
                        Runnable homeVoiceTask = (Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (XZCPG4_5Activity.isFocusOnStart(XZCPG4_5Activity.this)) {
                                    XZCPG4_5Activity.this.playMusic(String.valueOf(new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getVoiceHome())));
                                }

                            }
                        });
                        voiceHandler.postDelayed(homeVoiceTask, 1500L);
                        ImageView rulePicView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePicView, "guize_pic");
                        // The rules button shows its focus image while focused and an empty
                        // picture otherwise.
                        rulePicView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)XZCPG4_5Activity.this.findCachedView(id.guize_pic), ServerUrls.xzcpgRuleFocusImage);
                                } else {
                                    ((ImageView)XZCPG4_5Activity.this.findCachedView(id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView startView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart);
                        Intrinsics.checkExpressionValueIsNotNull(startView, "xzcpg_2_3_srart");
                        // The start button picks one of four images from focus and playing: the
                        // over images while a game runs, the start images otherwise, each in a
                        // focused and an unfocused form.
                        startView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView startButton;
                                String imageUrl;
                                if (hasFocus) {
                                    if (XZCPG4_5Activity.isPlaying(XZCPG4_5Activity.this)) {
                                        startButton = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart);
                                        imageUrl = ServerUrls.xzcpgOverFocusImage;
                                    } else {
                                        startButton = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart);
                                        imageUrl = ServerUrls.xzcpgStartFocusImage;
                                    }
                                } else if (XZCPG4_5Activity.isPlaying(XZCPG4_5Activity.this)) {
                                    startButton = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart);
                                    imageUrl = ServerUrls.xzcpgOverImage;
                                } else {
                                    startButton = (ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg_2_3_srart);
                                    imageUrl = ServerUrls.xzcpgStartImage;
                                }
                                GlideUtils.loadImage(startButton, imageUrl);

                            }
                        }));
                    } else {
                        ToastUtils.showMessage(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getMessage());
                        XZCPG4_5Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    XZCPG4_5Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows the error toast with code 2, then closes.
                ToastUtils.showErrorMessage(2);
                XZCPG4_5Activity.this.finish();
            }
        }));
    }

    private final void resetViews() {
        // Puts the screen into a fresh stage: not playing, start image, time 30, empty basket,
        // score 0; ivList1 must already exist or this throws.
        playing = false;
        GlideUtils.loadImage((ImageView)this.findCachedView(id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
        TextView textView = (TextView)this.findCachedView(id.bbpt4_5_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "bbpt4_5_time_tv");
        textView.setText("30");
        ArrayList<ImageView> basketList = this.ivList1;
        if (basketList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList1");
        }

        int lastIndex = basketList.size() - 1;
        int startIndex = 0;
        if (startIndex <= lastIndex) {
            int index = startIndex;

            while(true) {
                basketList = this.ivList1;
                if (basketList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivList1");
                }

                ((ImageView)basketList.get(index)).setImageBitmap(null);
                if (index == lastIndex) {
                    break;
                }

                ++index;
            }
        }

        this.score = 0;
        textView = (TextView)this.findCachedView(id.xzcpg2_3_num);
        Intrinsics.checkExpressionValueIsNotNull(textView, "xzcpg2_3_num");
        textView.setText(String.valueOf(this.score));
        ImageView shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic1);
        Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic1");
        // All four indicators are hidden first, so after a retry drops the stage back no higher
        // indicator stays visible.
        shownView.setVisibility(View.GONE);
        ImageView stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic2);
        Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic2");
        stageView.setVisibility(View.GONE);
        stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic3);
        Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic3");
        stageView.setVisibility(View.GONE);
        stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic4);
        Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic4");
        stageView.setVisibility(View.GONE);
        // Show one stage indicator per reached stage
        if (this.stage == 1) {
            stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic1");
            stageView.setVisibility(View.VISIBLE);
        } else if (this.stage == 2) {
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic1");
            shownView.setVisibility(View.VISIBLE);
            stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic2");
            stageView.setVisibility(View.VISIBLE);
        } else if (this.stage == 3) {
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic1");
            shownView.setVisibility(View.VISIBLE);
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic2");
            shownView.setVisibility(View.VISIBLE);
            stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic3);
            Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic3");
            stageView.setVisibility(View.VISIBLE);
        } else {
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic1);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic1");
            shownView.setVisibility(View.VISIBLE);
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic2");
            shownView.setVisibility(View.VISIBLE);
            shownView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic3);
            Intrinsics.checkExpressionValueIsNotNull(shownView, "xzcpg_2_3_pic3");
            shownView.setVisibility(View.VISIBLE);
            stageView = (ImageView)this.findCachedView(id.xzcpg_2_3_pic4);
            Intrinsics.checkExpressionValueIsNotNull(stageView, "xzcpg_2_3_pic4");
            stageView.setVisibility(View.VISIBLE);
        }

    }

    private final void handleConfirm() {
        CountDownTimer countDownTimer;
        // While playing, the press is the answer and the score is checked against the stage;
        // otherwise the focused view decides, with the rules button bringing the rules back and
        // the start button beginning a game.
        if (playing) {
            // Only the press that ends a round is an answer; the start and rules presses are not.
            answerCount++;
            // Stop the clock and the landing chain first, so no new item drops and onFinish cannot
            // also end the game.
            countDownTimer = timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            Handler roundHandler = this.handler;
            if (roundHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
            }

            roundHandler.removeCallbacksAndMessages((Object)null);
            // Replaces the drop animation of the item that was falling when the answer came.
            AlphaAnimation keepAnimation = new AlphaAnimation(1.0F, 1.0F);
            keepAnimation.setDuration(1L);
            ArrayList<ImageView> items = this.ivList;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList");
            }

            ImageView currentView = (ImageView)items.get(this.currentIndex);
            currentView.startAnimation((Animation)keepAnimation);
            Handler delayHandler;
            Runnable delayedTask;
            StringBuilder builder;
            GameListResponse2 bean;
            GameListResponse2.GameInfo data;
            // Stages 1 to 3 need the score to equal the stage exactly; e.g. stage 2 with 3 caught
            // falls to the loss branch, as does stage 2 with 1.
            if (this.stage == 1 && this.score == 1 || this.stage == 2 && this.score == 2 || this.stage == 3 && this.score == 3) {
                builder = new StringBuilder();
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                builder = builder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String voiceUrl = builder.append(data.getVoiceCorrect()).toString();
                this.playMusic(voiceUrl);
                // The success animation shows for 1 s; then the stage advances and resetViews
                // starts it afresh, which also clears playing.
                GlideUtils.loadGif((ImageView)this.findCachedView(id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                delayHandler = new Handler();
                delayedTask = (Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_succ)).setImageBitmap(null);
                        XZCPG4_5Activity activity = XZCPG4_5Activity.this;
                        XZCPG4_5Activity.setStage(activity, XZCPG4_5Activity.getStage(activity) + 1);
                        XZCPG4_5Activity.refreshViews(XZCPG4_5Activity.this);
                        // canPress comes back only after the delay, so center presses during the
                        // success animation are ignored.
                        XZCPG4_5Activity.setCanPress(XZCPG4_5Activity.this, true);
                    }
                });
                delayHandler.postDelayed(delayedTask, 1000L);
            } else if (this.stage == 4 && this.score == 4) {
                countDownTimer = timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                builder = new StringBuilder();
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                builder = builder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                this.playMusic(builder.append(data.getVoiceCorrect()).toString());
                GlideUtils.loadGif((ImageView)this.findCachedView(id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                delayHandler = new Handler();
                delayedTask = (Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView)XZCPG4_5Activity.this.findCachedView(id.xzcpg2_3_succ)).setImageBitmap(null);
                        CountDownTimer itemTimer = XZCPG4_5Activity.getTimer(XZCPG4_5Activity.this);
                        if (itemTimer != null) {
                            itemTimer.cancel();
                        }

                        // finished makes the next center press close the screen; finishGame gets
                        // scoreTarget, 100, and the score label is set to "100".
                        XZCPG4_5Activity.setFinished(XZCPG4_5Activity.this, true);
                        XZCPG4_5Activity.this.finishGame(XZCPG4_5Activity.getScoreTarget(XZCPG4_5Activity.this));
                        ImageView ruleView = (ImageView)XZCPG4_5Activity.this.findCachedView(id.guize);
                        String url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getImagesFocus()).toString();
                        GlideUtils.loadImage(ruleView, url);
                        TextView scoreView = (TextView)XZCPG4_5Activity.this.findCachedView(id.fenshu);
                        Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                        scoreView.setText("100");
                        XZCPG4_5Activity activity = XZCPG4_5Activity.this;
                        url = new StringBuilder().append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getHrefPrefix()).append(XZCPG4_5Activity.getGameBean(XZCPG4_5Activity.this).getData().getVoiceSuccess()).toString();
                        activity.playMusic(url);
                    }
                });
                delayHandler.postDelayed(delayedTask, 1000L);
            } else {
                // Any other score loses. canPress stays false here; the retry branch of onKeyDown
                // sets it again on the next center press.
                this.finishGame(0);
                this.playing = false;
                this.retry = true;
                builder = new StringBuilder();
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                builder = builder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String voiceUrl = builder.append(data.getVoiceFail()).toString();
                this.playMusic(voiceUrl);
                ImageView ruleView = (ImageView)this.findCachedView(id.guize);
                builder = new StringBuilder();
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                builder = builder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String imageUrl = builder.append(data.getImagesCurrent()).toString();
                GlideUtils.loadImage(ruleView, imageUrl);
            }
        } else {
            // Not playing: the focused view picks the action, and the not-null check requires some
            // view to hold focus.
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
            View focusView = decorView.findFocus();
            Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
            // Rules button: show the rules picture and home voice again and set focusOnStart, so
            // the next press dismisses them; canPress stays false until that press sets it.
            if (focusView.getId() == R.id.guize_pic) {
                this.focusOnStart = true;
                ImageView ruleView = (ImageView)this.findCachedView(id.guize);
                StringBuilder imageBuilder = new StringBuilder();
                GameListResponse2 bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                GameListResponse2.GameInfo data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                imageBuilder = imageBuilder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String imageUrl = imageBuilder.append(data.getImages()).toString();
                GlideUtils.loadImage(ruleView, imageUrl);
                StringBuilder voiceBuilder = new StringBuilder();
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                voiceBuilder = voiceBuilder.append(data.getHrefPrefix());
                bean = this.gameBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String voiceUrl = voiceBuilder.append(data.getVoiceHome()).toString();
                this.playMusic(voiceUrl);
            } else {
                // Start button: the countdown starts before the first round, playing is set, then
                // startRound creates the handler that the timer finish and the answer press rely
                // on.
                if (focusView.getId() == R.id.xzcpg_2_3_srart) {
                    GlideUtils.loadImage((ImageView)this.findCachedView(id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                    this.startCountdown();
                    this.playing = true;
                    this.startRound();
                }

                // canPress is restored after a start press and after a press on any other focused
                // view.
                this.canPress = true;
            }
        }

    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id in a lazily created map. A null result is stored too, but
     * since a null read counts as a miss, that id is looked up again next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(viewId);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Throws an uninitialized-property exception until startRound has run once.
     */
    public final Handler getHandler() {
        Handler roundHandler = this.handler;
        if (roundHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
        }
        return roundHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before loadGameData, whose callback looks up views in it.
        this.setContentView(R.layout.act_xzcpg4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and any pending landing task, so no round or loss fires after the
        // screen is gone; both are null-checked, so destroying before the first round does not
        // throw.
        if (this.timer != null) {
            this.timer.cancel();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object)null);
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // 21, 22 and 23 are KeyEvent.KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT and
        // KEYCODE_DPAD_CENTER; every key, handled or not, is still passed to super.onKeyDown at
        // the end.
        switch(keyCode) {
            case 21:
                // Arrow keys move the basket one column, left lowering offset and right raising
                // it, and only during a game.
                if (this.playing) {
                    this.shiftLayout(1);
                }
                break;
            case 22:
                if (this.playing) {
                    this.shiftLayout(2);
                }
                break;
            case 23:
                // Center press priority: finished closes the screen, retry reloads, focusOnStart
                // dismisses the rules, and otherwise the press goes to handleConfirm.
                if (this.finished) {
                    this.finish();
                } else if (this.retry) {
                    // Flags go back to their launch values; loadGameData then rebuilds both lists
                    // and calls resetViews, which zeroes the score and shows stage 1.
                    this.retry = false;
                    this.canPress = true;
                    this.focusOnStart = true;
                    this.firstStart = true;
                    this.stage = 1;
                    this.loadGameData();
                } else if (this.focusOnStart) {
                    ((ImageView)this.findCachedView(id.xzcpg_2_3_srart)).requestFocus();
                    // The play timer and answer count start only on the first start since launch or
                    // the last retry.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        this.firstStart = false;
                    }

                    // With focus on the start button and focusOnStart cleared, the next center
                    // press reaches handleConfirm and starts the game; the rules picture is
                    // cleared and the base class player stopped.
                    this.canPress = true;
                    this.focusOnStart = false;
                    ((ImageView)this.findCachedView(id.guize)).setImageBitmap(null);
                    mediaPlayer.stop();

                } else {
                    ((ImageView)this.findCachedView(id.guize)).setImageBitmap(null);
                    // canPress is cleared before handleConfirm runs, so further presses are
                    // ignored until one of its paths or a later branch here sets it back.
                    if (this.canPress) {
                        this.canPress = false;
                        this.handleConfirm();
                    }
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);

    }


}
