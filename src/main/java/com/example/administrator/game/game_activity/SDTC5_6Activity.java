/*
 * Runs a six-round picture-matching game driven by the D-pad center key. It fetches a game
 * definition by id, shows a rules overlay with narration, then has the player pick one of four
 * shuffled pictures per round against a 90-second countdown. loadGameData fills the views and
 * installs focus listeners, and onKeyDown routes each center press through the finished,
 * restarting, rules-shown and answering states. handleConfirm passes the focused choice to
 * checkAnswer, which draws the pick into the current round's slot and hands off to onCorrectAnswer
 * or showWrongAnswer; their delayed callbacks re-enable keys, advance the level or end the game.
 * All state sits in instance fields shared by these methods and their anonymous callbacks, and
 * views are fetched by id through findCachedView.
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
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The flags finished, restarting and playing, checked in that order by onKeyDown, act as the
 * screen's state machine. keyEnabled gates answer checks while a result animation or sound is
 * pending. level selects both the target value and the on-screen slot.
 */
public final class SDTC5_6Activity extends BaseGameActivity {
    /**
     * Maps a view id (boxed Integer) to the View found for it; created lazily on the first
     * findCachedView call.
     */
    private HashMap viewCache;
    /**
     * Set only after the sixth round is answered correctly; from then on a center press closes the
     * activity.
     */
    private boolean finished;
    /**
     * True while the rules overlay is up and a center press should start or resume play rather
     * than check an answer; starts true so the first press after loading begins the game.
     */
    private boolean playing = true;
    /**
     * Latest server response; every image and voice URL is built as its data's hrefPrefix plus a
     * relative path. It stays null until the first successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * The running 90-second countdown, or null before the first start; kept so it can be cancelled
     * on restart, win or destroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Shuffled permutation of 0..3. Entry i is the imagesList index shown in choice view xz(i+1),
     * so focus listeners and checkAnswer must read through it rather than use i directly.
     */
    private ArrayList<Integer> imageOrder;
    /**
     * Cleared as soon as a choice is confirmed and set again only by the delayed result callbacks
     * or the start press, so repeated presses during the one-second feedback are ignored.
     */
    private boolean keyEnabled = true;
    /**
     * Set when the countdown runs out; the next center press resets the round state and reloads
     * the game data.
     */
    private boolean restarting;
    /**
     * Makes the countdown and answer counters start only on the first start press of a game, not
     * when play resumes after the rules are shown again.
     */
    private boolean firstStart = true;
    /**
     * Current round, 1 to 6; used to pick the target value, the slot image view, the error view
     * and the highlighted slot frame.
     */
    private int level = 1;
    private int spareCounter = 1;
    /**
     * Starts at 100 and loses 5 per wrong answer but never drops below 60; passed to finishGame on
     * a win.
     */
    private int score = 100;
    private ThreadLocalRandom random;

    /**
     * Static accessors used by the anonymous callbacks below to read and write this activity's
     * private state.
     */
    public static final GameListResponse2 getGameBean(SDTC5_6Activity sDTC5_6Activity) {
        GameListResponse2 gameListResponse2 = sDTC5_6Activity.gameBean;
        return gameListResponse2;
    }

    /**
     * Gives wrong-answer feedback: deducts score, shows the error animation in the round's error
     * view, plays the error voice, and after one second clears both the error view and the wrongly
     * placed picture in the slot.
     */
    private final void showWrongAnswer(final ImageView imageView, final ImageView imageView2) {
        // The floor works because deduction happens only above 60: 100, 95, ..., 65, 60, after
        // which further mistakes leave it at 60 (eight mistakes reach the floor).
        if (this.score > 60) {
            this.score -= 5;
        }
        GlideUtils.loadGif(imageView, ServerUrls.sdsbErrorFocusGif);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        GameInfo data = gameListResponse2.getData();
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        data = gameListResponse2.getData();
        playMusic(stringBuilder.append(data.getVoiceError()).toString());
        // The one-second delay lets the error animation and sound play before the slot is emptied;
        // level is unchanged, so the same slot remains the target.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                imageView2.setImageBitmap(null);
                // Re-enables answering only after the feedback ends, matching the lock taken in
                // onKeyDown before handleConfirm.
                SDTC5_6Activity.setKeyEnabled(SDTC5_6Activity.this, true);
            }
        }, 1000);
    }


    public static final void setLevel(SDTC5_6Activity sDTC5_6Activity, int i) {
        sDTC5_6Activity.level = i;
    }

    public static final void setGameBean(SDTC5_6Activity sDTC5_6Activity, GameListResponse2 gameListResponse2) {
        sDTC5_6Activity.gameBean = gameListResponse2;
    }

    public static final void setList(SDTC5_6Activity sDTC5_6Activity, ArrayList arrayList) {
        sDTC5_6Activity.imageOrder = arrayList;
    }

    public static final void setRestart(SDTC5_6Activity sDTC5_6Activity, boolean z) {
        sDTC5_6Activity.restarting = z;
    }

    public static final ArrayList getList(SDTC5_6Activity sDTC5_6Activity) {
        ArrayList arrayList = sDTC5_6Activity.imageOrder;
        return arrayList;
    }

    public static final void setFinished(SDTC5_6Activity sDTC5_6Activity, boolean z) {
        sDTC5_6Activity.finished = z;
    }

    public static final void resetSlots(SDTC5_6Activity sDTC5_6Activity) {
        sDTC5_6Activity.clearSlotImages();
    }

    public static final void setKeyEnabled(SDTC5_6Activity sDTC5_6Activity, boolean z) {
        sDTC5_6Activity.keyEnabled = z;
    }

    public static final boolean isPlaying(SDTC5_6Activity sDTC5_6Activity) {
        return sDTC5_6Activity.playing;
    }

    public static final int getLevel(SDTC5_6Activity sDTC5_6Activity) {
        return sDTC5_6Activity.level;
    }

    public static final CountDownTimer getTimer(SDTC5_6Activity sDTC5_6Activity) {
        return sDTC5_6Activity.countDownTimer;
    }

    // Each level accepts only the image whose seq equals that level's target value.
    private final void checkAnswer(int index) {
        // answerCount is reset to 0 on the first start press; each confirmed choice increments it,
        // right or wrong.
        answerCount++;
        // Levels above 6 fall through to the sixth slot; the slot view receives the chosen picture
        // whether or not the answer is correct.
        ImageView imageView = (ImageView) findCachedView(level == 1 ? R.id.sdtc5_6_img311 : level == 2 ? R.id.sdtc5_6_img312 : level == 3 ? R.id.sdtc5_6_img313 : level == 4 ? R.id.sdtc5_6_img314 : level == 5 ? R.id.sdtc5_6_img315 : R.id.sdtc5_6_img316);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        GameInfo data = gameListResponse2.getData();
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        data = gameListResponse2.getData();
        List imagesList = data.getImagesList();
        // Example: with imageOrder [2, 0, 3, 1] and focus on xz2 (index 1), imageOrder.get(1) is
        // 0, so imagesList.get(0) is drawn and checked.
        ArrayList arrayList = this.imageOrder;
        Object obj = arrayList.get(index);
        obj = imagesList.get(((Number) obj).intValue());
        GlideUtils.loadImage(imageView, stringBuilder.append(((GameImage) obj).getImage()).toString());
        // Targets by level are 3, 1, 4, 3, 2, 4 for levels 1 to 6. Each block returns on a match,
        // so only a failed match reaches the error handling at the end.
        if (level == 1) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            // seq is parsed as a double and truncated, so both "3" and "3.0" compare equal to 3; a
            // non-numeric seq throws NumberFormatException.
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 3) {
                onCorrectAnswer();
                return;
            }
        }
        if (level == 2) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 1) {
                onCorrectAnswer();
                return;
            }
        }
        if (level == 3) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 4) {
                onCorrectAnswer();
                return;
            }
        }
        if (level == 4) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 3) {
                onCorrectAnswer();
                return;
            }
        }
        if (level == 5) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 2) {
                onCorrectAnswer();
                return;
            }
        }
        if (level == 6) {
            gameListResponse2 = this.gameBean;
            data = gameListResponse2.getData();
            imagesList = data.getImagesList();
            arrayList = this.imageOrder;
            obj = arrayList.get(index);
            obj = imagesList.get(((Number) obj).intValue());
            if ((int) Double.parseDouble(((GameImage) obj).getSeq().toString()) == 4) {
                onCorrectAnswer();
                return;
            }
        }
        // Error views follow the same level-to-view mapping as the slot views, again defaulting to
        // the sixth for any level above 5.
        ImageView errorView = (ImageView) findCachedView(level == 1 ? R.id.sdzp5_6_xz1_error : level == 2 ? R.id.sdzp5_6_xz2_error : level == 3 ? R.id.sdzp5_6_xz3_error : level == 4 ? R.id.sdzp5_6_xz4_error : level == 5 ? R.id.sdzp5_6_xz5_error : R.id.sdzp5_6_xz6_error);
        showWrongAnswer(errorView, imageView);
    }

    public static final int getScore(SDTC5_6Activity sDTC5_6Activity) {
        return sDTC5_6Activity.score;
    }

    /**
     * Restarts the 90-second countdown shown in the time text view; called on the first start
     * press of each game.
     */
    private final void startCountdown() {
        TextView textView = (TextView) findCachedView(R.id.zbt5_6_time_tv);
        textView.setText("90");
        // Cancels any earlier timer so two countdowns never update the label or fire onFinish
        // together.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 90000 ms total with 1000 ms ticks; onFinish runs only if the timer is not cancelled
        // first by a win or onDestroy.
        this.countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onFinish() {
                // Setting restarting before anything else means the next center press takes the
                // reload branch in onKeyDown; finishGame is given a score of 0 for a timeout.
                SDTC5_6Activity.setRestart(SDTC5_6Activity.this, true);
                SDTC5_6Activity.this.finishGame(0);
                GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                String hrefPrefix = data.getHrefPrefix();
                GameInfo data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                SDTC5_6Activity.this.playMusic(hrefPrefix + data2.getVoiceFail());
                ImageView imageView = (ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize);
                data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                hrefPrefix = data.getHrefPrefix();
                data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                // The overlay reuses the rules image view to show the imagesCurrent picture as the
                // timeout screen.
                GlideUtils.loadImage(imageView, hrefPrefix + data2.getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) SDTC5_6Activity.this.findCachedView(R.id.zbt5_6_time_tv);
                // Integer division truncates, so 89999 ms remaining shows as 89 and the label
                // reads 0 only on a final tick under one second.
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Requests the game definition for the id passed in the launching intent and, on success, lays
     * out every view; also used to reload after a timeout.
     */
    private final void loadGameData() {
        int i;
        // With no "bundle" extra the id falls back to 0 and is still sent as the request
        // parameter.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            i = bundleExtra.getInt("id");
        } else {
            i = 0;
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", i)).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            // Any non-usable outcome ends at finish(): a null body shows error message 1, and a
            // code other than 200 shows the server's message.
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                GameListResponse2 gameListResponse2;
                // The body is checked for null before it is stored, so gameBean is only replaced
                // by a non-null response.
                if ((response2 != null ? (GameListResponse2) response2.body() : null) != null) {
                    SDTC5_6Activity sDTC5_6Activity = SDTC5_6Activity.this;
                    if (response2 != null) {
                        gameListResponse2 = (GameListResponse2) response2.body();
                    } else {
                        gameListResponse2 = null;
                    }
                    SDTC5_6Activity.setGameBean(sDTC5_6Activity, gameListResponse2);
                    // Only code 200 lays out the game; the early return at the end of this block
                    // is what keeps the activity open.
                    if (SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getCode() == 200) {
                        // A fresh permutation is drawn on every load, so a restart reorders the
                        // four choices.
                        SDTC5_6Activity.setList(SDTC5_6Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}));
                        Collections.shuffle(SDTC5_6Activity.getList(SDTC5_6Activity.this));
                        StringBuilder stringBuilder = new StringBuilder();
                        GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        GameInfo data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        // The rules overlay is shown first; it stays up until the first center
                        // press clears it.
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize), stringBuilder.append(data2.getImages()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.bj), stringBuilder.append(data2.getBgImages()).toString());
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize_pic), ServerUrls.ruleImage);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.zbt5_6_time_iv), ServerUrls.sdzpTimeImage);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_pic1), ServerUrls.sdtcRecomBg1Image);
                        // The twelve tiles img111 to img122 all receive the same decorative image.
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img111), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img112), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img113), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img114), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img115), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img116), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img117), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img118), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img119), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img120), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img121), ServerUrls.sdtcRecomBg2Image);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img122), ServerUrls.sdtcRecomBg2Image);
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        // These six pictures use fixed imagesList indices 3, 1, 1, 0, 0, 2, not
                        // imageOrder, so they keep their positions across restarts. With the
                        // choices below reading indices 0 to 3, imagesList needs at least four
                        // entries or get throws.
                        Object obj = data.getImagesList().get(3);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img211), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        obj = data.getImagesList().get(1);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img212), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        obj = data.getImagesList().get(1);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img213), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        obj = data.getImagesList().get(0);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img214), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        obj = data.getImagesList().get(0);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img215), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        obj = data.getImagesList().get(2);
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_img216), stringBuilder.append(((GameImage) obj).getImage()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        // The four choice views show the focus variant of the image at
                        // imageOrder[0..3], so each view's picture follows the shuffle.
                        List imagesList = data.getImagesList();
                        ArrayList list = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                        obj = list.get(0);
                        obj = imagesList.get(((Number) obj).intValue());
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1), stringBuilder.append(((GameImage) obj).getImageFocus()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        List imagesList2 = data.getImagesList();
                        ArrayList list2 = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                        obj = list2.get(1);
                        obj = imagesList2.get(((Number) obj).intValue());
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2), stringBuilder.append(((GameImage) obj).getImageFocus()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        List imagesList3 = data.getImagesList();
                        ArrayList list3 = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                        obj = list3.get(2);
                        obj = imagesList3.get(((Number) obj).intValue());
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3), stringBuilder.append(((GameImage) obj).getImageFocus()).toString());
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        List imagesList4 = data.getImagesList();
                        ArrayList list4 = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                        obj = list4.get(3);
                        obj = imagesList4.get(((Number) obj).intValue());
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4), stringBuilder.append(((GameImage) obj).getImageFocus()).toString());
                        // Only the first choice gets the pointer animation initially, as it is the
                        // view focused when play starts.
                        GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1_shouzhi), ServerUrls.sdtcFingerGif);
                        // Clears all six slot frames and highlights the one for the current level,
                        // which is 1 on a fresh or restarted game because onKeyDown sets level
                        // before reloading.
                        SDTC5_6Activity.resetSlots(SDTC5_6Activity.this);
                        stringBuilder = new StringBuilder();
                        data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        stringBuilder = stringBuilder.append(data.getHrefPrefix());
                        data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                        // The intro voice plays now, and voiceHome follows after 1.5 seconds.
                        SDTC5_6Activity.this.playMusic(stringBuilder.append(data2.getVoice()).toString());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // Skips voiceHome if the player already pressed start within the
                                // 1.5 seconds, since that press sets playing to false.
                                if (SDTC5_6Activity.isPlaying(SDTC5_6Activity.this)) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                    stringBuilder = stringBuilder.append(data.getHrefPrefix());
                                    GameInfo data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                    SDTC5_6Activity.this.playMusic(stringBuilder.append(data2.getVoiceHome()).toString());
                                }
                            }
                        }, 1500);
                        ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Swaps the rules button between its focused and normal artwork.
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String str;
                                if (hasFocus) {
                                    imageView = (ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize_pic);
                                    str = ServerUrls.ruleFocusImage;
                                } else {
                                    imageView = (ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize_pic);
                                    str = ServerUrls.ruleImage;
                                }
                                GlideUtils.loadImage(imageView, str);
                            }
                        });
                        ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Each choice listener re-reads gameBean and imageOrder at focus time,
                            // so after a reload it shows the new shuffle. On gaining focus it
                            // shows the focus image and pointer animation; on losing it, the plain
                            // image with the pointer cleared.
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                List imagesList = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData().getImagesList();
                                ArrayList list = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(0)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1_shouzhi), ServerUrls.sdtcFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(0)).intValue())).getImage());
                                ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz1_shouzhi)).setImageBitmap(null);
                            }
                        });
                        ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Same behaviour for the second choice, reading imageOrder index 1.
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                List imagesList = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData().getImagesList();
                                ArrayList list = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(1)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2_shouzhi), ServerUrls.sdtcFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(1)).intValue())).getImage());
                                ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz2_shouzhi)).setImageBitmap(null);
                            }
                        });
                        ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Same behaviour for the third choice, reading imageOrder index 2.
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                List imagesList = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData().getImagesList();
                                ArrayList list = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(2)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3_shouzhi), ServerUrls.sdtcFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(2)).intValue())).getImage());
                                ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz3_shouzhi)).setImageBitmap(null);
                            }
                        });
                        ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            // Same behaviour for the fourth choice, reading imageOrder index 3.
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                                List imagesList = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData().getImagesList();
                                ArrayList list = SDTC5_6Activity.getList(SDTC5_6Activity.this);
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(3)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4_shouzhi), ServerUrls.sdtcFingerGif);
                                    return;
                                }
                                GlideUtils.loadImage((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4), data.getHrefPrefix() + ((GameImage) imagesList.get(((Number) list.get(3)).intValue())).getImage());
                                ((ImageView) SDTC5_6Activity.this.findCachedView(R.id.sdtc5_6_xz4_shouzhi)).setImageBitmap(null);
                            }
                        });
                        // Returning here skips the finish() below, which runs on both failure
                        // paths.
                        return;
                    }
                    // A non-200 reply shows the server's message and closes the screen.
                    ToastUtils.showMessage(SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getMessage());
                } else {
                    // A missing body shows error message 1 and closes the screen.
                    ToastUtils.showErrorMessage(1);
                }
                SDTC5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A failed request shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                SDTC5_6Activity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGameData, because its callback looks up views by id.
        setContentView(R.layout.act_sdtc5_6);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer's onFinish from touching views and playing sound after
        // the activity is destroyed.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the center key is handled here; the other keys go straight to the default handling
        // at the end.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // finished is checked before restarting so a won game always closes on the next press.
            if (this.finished) {
                finish();
            } else if (this.restarting) {
                // Resets round state and sets level to 1 before reloading, because the load
                // callback highlights the slot for the current level. firstStart is set so the
                // countdown starts again on the next start press.
                this.restarting = false;
                this.playing = true;
                this.firstStart = true;
                this.level = 1;
                this.score = 100;
                loadGameData();
            } else if (this.playing) {
                // Only the first start press of a game resets answerCount, calls resetStartTime
                // and starts the 90-second timer; pressing start again after viewing the rules
                // resumes without restarting the clock.
                if (this.firstStart) {
                    this.answerCount = 0;
                    resetStartTime();
                    this.firstStart = false;
                    startCountdown();
                }
                ((ImageView) findCachedView(R.id.sdtc5_6_xz1)).requestFocus();
                // Unlocks answering, which also clears the lock left by handleConfirm when the
                // rules were reopened.
                this.keyEnabled = true;
                // Leaving the rules state makes later presses go to the answer branch.
                this.playing = false;
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Stops the shared media player so the rules narration does not run on into play.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Confirms at most once per unlock; the lock is released by the delayed callbacks
                // in showWrongAnswer or onCorrectAnswer, or by the next start press.
                if (this.keyEnabled) {
                    this.keyEnabled = false;
                    handleConfirm();
                }
            }
        }
        // Runs for every key, so D-pad arrows and the center key also get the platform's default
        // handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    // Shows the rules again when the rule button has focus, otherwise checks the focused choice.
    private final void handleConfirm() {
        // Reads the currently focused view from the window's decor view, so its id decides the
        // action.
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Returns to the rules state: playing becomes true and keyEnabled stays false, so the next
        // center press takes the start branch, which unlocks keys and clears the overlay while the
        // already running countdown continues.
        if (focusView.getId() == R.id.guize_pic) {
            this.playing = true;
            StringBuilder stringBuilder = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            stringBuilder = stringBuilder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), stringBuilder.append(data.getImages()).toString());
            stringBuilder = new StringBuilder();
            data = this.gameBean.getData();
            stringBuilder = stringBuilder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            this.playMusic(stringBuilder.append(data.getVoiceHome()).toString());
            return;
        }
        // Maps xz1 to xz4 to choice indices 0 to 3, which checkAnswer looks up in imageOrder.
        int id = focusView.getId();
        int index;
        if (id != R.id.sdtc5_6_xz1) {
            if (id == R.id.sdtc5_6_xz2) {
                checkAnswer(1);
                return;
            }
            if (id != R.id.sdtc5_6_xz3) {
                if (id != R.id.sdtc5_6_xz4) {
                    // Any other focused view ends the press without checking an answer.
                    return;
                }
                index = 3;
            } else {
                index = 2;
            }
        } else {
            index = 0;
        }
        checkAnswer(index);
    }

    /**
     * Blanks all six slot frames and then highlights only the current level's frame, so exactly
     * one slot is marked after every call.
     */
    private final void clearSlotImages() {
        ((ImageView) findCachedView(R.id.sdtc5_6_img311_k)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.sdtc5_6_img312_k)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.sdtc5_6_img313_k)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.sdtc5_6_img314_k)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.sdtc5_6_img315_k)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.sdtc5_6_img316_k)).setImageBitmap(null);
        // Levels above 5 highlight the sixth frame, matching the fallback in checkAnswer.
        GlideUtils.loadImage((ImageView) findCachedView(level == 1 ? R.id.sdtc5_6_img311_k : level == 2 ? R.id.sdtc5_6_img312_k : level == 3 ? R.id.sdtc5_6_img313_k : level == 4 ? R.id.sdtc5_6_img314_k : level == 5 ? R.id.sdtc5_6_img315_k : R.id.sdtc5_6_img316_k), ServerUrls.sdtcFocusImage);
    }

    /**
     * Plays the correct voice and, after one second, either ends the game on level 6 or moves to
     * the next round. Keys stay locked during the delay.
     */
    private final void onCorrectAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        GameInfo data = gameListResponse2.getData();
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        data = gameListResponse2.getData();
        playMusic(stringBuilder.append(data.getVoiceCorrect()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Level 6 is the last round; levels 1 to 5 take the else branch and advance.
                if (SDTC5_6Activity.getLevel(SDTC5_6Activity.this) == 6) {
                    // Cancelling the timer keeps a later onFinish from setting restarting and
                    // reporting a score of 0 after a win.
                    CountDownTimer timer = SDTC5_6Activity.getTimer(SDTC5_6Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // With finished set, the next center press closes the activity.
                    SDTC5_6Activity.setFinished(SDTC5_6Activity.this, true);
                    // The current score (60 to 100) is reported, and the imagesFocus picture and
                    // success voice follow.
                    SDTC5_6Activity.this.finishGame(SDTC5_6Activity.getScore(SDTC5_6Activity.this));
                    ImageView imageView = (ImageView) SDTC5_6Activity.this.findCachedView(R.id.guize);
                    GameInfo data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                    String hrefPrefix = data.getHrefPrefix();
                    GameInfo data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                    GlideUtils.loadImage(imageView, hrefPrefix + data2.getImagesFocus());
                    data = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                    hrefPrefix = data.getHrefPrefix();
                    data2 = SDTC5_6Activity.getGameBean(SDTC5_6Activity.this).getData();
                    SDTC5_6Activity.this.playMusic(hrefPrefix + data2.getVoiceSuccess());
                } else {
                    // Unlocks keys, increments level, then moves the slot highlight; resetSlots
                    // must run after the increment so it marks the new round's frame.
                    SDTC5_6Activity.setKeyEnabled(SDTC5_6Activity.this, true);
                    SDTC5_6Activity activity = SDTC5_6Activity.this;
                    SDTC5_6Activity.setLevel(activity, SDTC5_6Activity.getLevel(activity) + 1);
                    SDTC5_6Activity.resetSlots(SDTC5_6Activity.this);
                }
            }
        }, 1000);
    }

    /**
     * Looks up a view once and serves later requests from the map; the view type is only known to
     * the caller, which casts.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null reads the same as a missing entry, so an id with no view in the layout is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
