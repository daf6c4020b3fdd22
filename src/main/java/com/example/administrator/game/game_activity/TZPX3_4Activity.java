/*
 * Runs a four-step picture ordering game driven by a remote's centre key. It fetches a game
 * definition by id and shows four shuffled choice pictures. The player fills four slots in turn by
 * pressing the choice whose image sequence number equals the current slot. loadGame requests the
 * data and, on a 200 code, builds the shuffled index list and the two slot view lists, loads all
 * artwork and narration, wires focus highlights and calls showQuestion. onKeyDown checks finished,
 * restart, guideShown and inputEnabled in that order and sends answer presses through
 * checkFocusedChoice to revealMatch, which branches to onCorrect or onWrong. pageIndex advances
 * from 1 to 4 on correct answers, score drops on wrong ones, and a correct answer on slot 4 ends
 * the game through finishGame, while static accessor methods let the anonymous callbacks read and
 * write the private state.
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
import kotlin.jvm.internal.Intrinsics;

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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class TZPX3_4Activity extends BaseGameActivity {
    /**
     * Parsed server response, assigned only in loadGame's success callback; reading it before that
     * throws through the uninitialized-property checks that guard every access in this class.
     */
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of 0..3 where entry k is the imagesList index shown on choice k+1; for
     * example [2,0,3,1] puts image 2 on tzpx3_4_xz1 and image 0 on tzpx3_4_xz2.
     */
    private ArrayList<Integer> list;
    /**
     * Overlay views tzpx3_4_pic1_img to tzpx3_4_pic4_img, indexed by pageIndex - 1; the question
     * gif is shown on one of them at a time.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Slot views tzpx3_4_pic1 to tzpx3_4_pic4, also indexed by pageIndex - 1; a correct answer
     * loads the matched image's imageShow picture into the current slot.
     */
    private ArrayList<ImageView> ivList1;
    private ThreadLocalRandom random;
    /**
     * Current slot, 1-based, running from 1 to 4; advanced only after a correct answer and reset
     * to 1 on restart.
     */
    private int pageIndex = 1;
    private int stage = 1;
    /**
     * Cancelled, when set, as soon as a correct answer is chosen.
     */
    private CountDownTimer answerTimer;
    /**
     * Cancelled, when set, once the last slot is answered correctly.
     */
    private CountDownTimer gameTimer;
    /**
     * True while the guize overlay is up, so the next centre press dismisses it instead of
     * answering; starting true makes the very first press start play.
     */
    private boolean guideShown = true;
    /**
     * Marks the first dismissal of the guide, which shows the first question, zeroes answerCount
     * and resets the start time; dismissals after the guide is reopened skip those steps.
     */
    private boolean firstRun = true;
    private boolean restart;
    /**
     * Set when slot 4 is answered correctly; after that the next centre press closes the activity.
     */
    private boolean finished;
    /**
     * Guards against double answers: cleared when an answer is submitted and set again only after
     * the one-second feedback delay, so presses during the feedback animation are not treated as
     * answers.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it bottoms out at 60 after
     * eight mistakes (100, 95, ..., 65, 60).
     */
    private int score = 100;
    /**
     * Created on first use by findViewCached and maps view ids to views.
     */
    private HashMap viewCache;

    /**
     * Resolves an answer press against whichever view holds focus. The guide button reopens the
     * guide, and each of the four choice views maps to its position 0..3 in list plus its own
     * *_succ feedback view before handing over to revealMatch.
     */
    private final void checkFocusedChoice() {
        int index;
        ImageView imageView;
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus returns null when nothing in the window is focused, and the not-null check
        // that follows then throws an IllegalStateException instead of continuing.
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // Guide button: guideShown is set again so the next centre press dismisses the guide
        // rather than answering, then the guide picture is redrawn and the home narration
        // replayed; inputEnabled stays false until that dismissal sets it back.
        if (findFocus.getId() == R.id.guize_pic) {
            this.guideShown = true;
            ImageView imageView2 = (ImageView) findViewCached(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            // Remote asset URLs are built as the server's hrefPrefix followed by a relative path
            // from the game data; every game-specific picture and sound in this class uses the
            // same pattern.
            sb.append(data2.getHrefPrefix());
            GameListResponse2 gameListResponse22 = this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            sb.append(data3.getImages());
            GlideUtils.loadImage(imageView2, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 gameListResponse23 = this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data4 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
            sb2.append(data4.getHrefPrefix());
            GameListResponse2 gameListResponse24 = this.gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data5 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
            sb2.append(data5.getVoiceHome());
            playMusic(sb2.toString());
            return;
        }
        int id = findFocus.getId();
        // Choice views map to list positions in order: tzpx3_4_xz1 to 0, tzpx3_4_xz2 to 1,
        // tzpx3_4_xz3 to 2, tzpx3_4_xz4 to 3.
        if (id != R.id.tzpx3_4_xz1) {
            if (id == R.id.tzpx3_4_xz2) {
                ImageView imageView3 = (ImageView) findViewCached(ResourceIds.Id.tzpx3_4_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "tzpx3_4_xz2_succ");
                revealMatch(1, imageView3);
                return;
            } else if (id == R.id.tzpx3_4_xz3) {
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx3_4_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "tzpx3_4_xz3_succ");
                index = 2;
            } else if (id == R.id.tzpx3_4_xz4) {
                imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx3_4_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "tzpx3_4_xz4_succ");
                index = 3;
            } else {
                return;
            }
            revealMatch(index, imageView);
            return;
        }
        imageView = (ImageView) findViewCached(ResourceIds.Id.tzpx3_4_xz1_succ);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "tzpx3_4_xz1_succ");
        revealMatch(0, imageView);
    }

    /**
     * Clears the question gif from all four overlays, then shows it only on the overlay for the
     * current slot, so exactly one slot is marked as asked. pageIndex must be 1..4 and ivList must
     * already be set by a successful loadGame.
     */
    private final void showQuestion() {
        ((ImageView) findViewCached(ResourceIds.Id.tzpx3_4_pic1_img)).setImageBitmap(null);
        ((ImageView) findViewCached(ResourceIds.Id.tzpx3_4_pic2_img)).setImageBitmap(null);
        ((ImageView) findViewCached(ResourceIds.Id.tzpx3_4_pic3_img)).setImageBitmap(null);
        ((ImageView) findViewCached(ResourceIds.Id.tzpx3_4_pic4_img)).setImageBitmap(null);
        ArrayList<ImageView> arrayList = this.ivList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
        }
        GlideUtils.loadImage(arrayList.get(this.pageIndex - 1), ServerUrls.tzpxQuestGif);
    }

    /**
     * Handles a matched answer. It stops the answer timer, plays the correct sound and shows the
     * success gif on the choice's feedback view, then after one second clears the gif and either
     * ends the game on slot 4 or moves to the next slot.
     */
    private final void onCorrect(final ImageView imageView) {
        CountDownTimer countDownTimer = this.answerTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse22 = this.gameBean;
        if (gameListResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = gameListResponse22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceCorrect());
        playMusic(sb.toString());
        // Feedback gifs and frames come from fixed ServerUrls constants, while sounds come from
        // the game data.
        GlideUtils.loadGif(imageView, ServerUrls.tzpxSuccessFocusGif);
        // The delay lets the feedback gif and sound play. inputEnabled stays false until it ends,
        // so the player cannot answer the next slot early.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // On slot 4 input is not re-enabled; finished makes the next centre press close
                // the activity.
                if (TZPX3_4Activity.access$getPageIndex$p(TZPX3_4Activity.this) == 4) {
                    // Last picture placed: stop the game and show the result
                    CountDownTimer timer = TZPX3_4Activity.access$getGameTimer$p(TZPX3_4Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    TZPX3_4Activity.access$setFinished$p(TZPX3_4Activity.this, true);
                    // finishGame receives the score as it stands after all deductions, for example
                    // 85 after three wrong answers.
                    TZPX3_4Activity.this.finishGame(TZPX3_4Activity.access$getScore$p(TZPX3_4Activity.this));
                    ImageView guideView = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data3 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    String hrefPrefix = data3.getHrefPrefix();
                    GameListResponse2.GameInfo data4 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    // The guide view is reused to show the imagesFocus end picture, and fenshu is
                    // filled with the final score.
                    GlideUtils.loadImage(guideView, hrefPrefix + data4.getImagesFocus());
                    TextView scoreView = (TextView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(TZPX3_4Activity.access$getScore$p(TZPX3_4Activity.this)));
                    TZPX3_4Activity activity = TZPX3_4Activity.this;
                    GameListResponse2.GameInfo data5 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    String hrefPrefix1 = data5.getHrefPrefix();
                    GameListResponse2.GameInfo data6 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                    activity.playMusic(hrefPrefix1 + data6.getVoiceSuccess());
                } else {
                    TZPX3_4Activity.access$setInputEnabled$p(TZPX3_4Activity.this, true);
                    TZPX3_4Activity activity = TZPX3_4Activity.this;
                    // Advancing before showQuestion moves the gif to the next overlay, for example
                    // from tzpx3_4_pic2_img to tzpx3_4_pic3_img.
                    TZPX3_4Activity.access$setPageIndex$p(activity, TZPX3_4Activity.access$getPageIndex$p(activity) + 1);
                    TZPX3_4Activity.access$showQuestion(TZPX3_4Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * Handles a mismatch. It deducts from score, plays the error sound and error gif, then after
     * one second clears the gif and re-enables input; pageIndex is unchanged, so the same slot is
     * asked again.
     */
    private final void onWrong(final ImageView imageView) {
        int i = this.score;
        // The deduction stops once score is 60 or less: at 65 one more miss gives 60, and later
        // misses leave it at 60.
        if (i > 60) {
            this.score = i - 5;
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse22 = this.gameBean;
        if (gameListResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data2 = gameListResponse22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceError());
        playMusic(sb.toString());
        GlideUtils.loadGif(imageView, ServerUrls.tzpxErrorFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                TZPX3_4Activity.access$setInputEnabled$p(TZPX3_4Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Checks choice position i against the current slot. list[i] picks the image behind that
     * choice, and its seq must equal pageIndex. With list = [2,0,3,1], pressing tzpx3_4_xz1 looks
     * at imagesList[2], and a seq of 1 matches on slot 1. Every call, right or wrong, increments
     * answerCount.
     */
    private final void revealMatch(int i, ImageView imageView) {
        int i2 = answerCount + 1;
        answerCount = i2;
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        ArrayList<Integer> arrayList = this.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Object obj = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "list[i]");
        GameListResponse2.GameInfo.GameImage gameImage = imagesList.get(((Number) obj).intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list[i]]");
        String obj2 = gameImage.getSeq().toString();
        // seq is turned into text, parsed as a double and truncated, so both 2 and 2.0 compare
        // equal to slot 2; non-numeric text throws NumberFormatException.
        if (((int) Double.parseDouble(obj2)) == this.pageIndex) {
            ArrayList<ImageView> arrayList2 = this.ivList1;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList1");
            }
            // Correct answer: the image's imageShow picture goes into the current slot and the
            // question gif is removed from that slot's overlay before the feedback runs.
            ImageView imageView2 = arrayList2.get(this.pageIndex - 1);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse22 = this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data2 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb.append(data2.getHrefPrefix());
            GameListResponse2 gameListResponse23 = this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameListResponse2.GameInfo data3 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            GameListResponse2.GameInfo.GameImage obj3 = data3.getImagesList().get(((Number) obj).intValue());
            Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList[i]");
            sb.append(obj3.getImageShow());
            GlideUtils.loadImage(imageView2, sb.toString());
            ArrayList<ImageView> arrayList3 = this.ivList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivList");
            }
            arrayList3.get(this.pageIndex - 1).setImageBitmap(null);
            onCorrect(imageView);
            return;
        }
        // A wrong choice leaves the slot and overlay as they are and only plays the error
        // feedback.
        onWrong(imageView);
    }

    /**
     * Fetches the game definition for the id in the launching intent's "bundle" extra, or 0 when
     * that bundle is absent, and builds the whole screen in the success callback. A null body, a
     * non-200 code or a failed request shows a toast and finishes the activity; only a full setup
     * returns without finishing. onKeyDown calls this again on restart.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response or null body falls through to the generic error toast and the
                // finish call.
                if ((response != null ? response.body() : null) != null) {
                    TZPX3_4Activity activity = TZPX3_4Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    TZPX3_4Activity.access$setGameBean$p(activity, body);
                    // Only code 200 builds the game; any other code toasts the server's message.
                    if (TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getCode() == 200) {
                        // list starts in identity order and is shuffled once both view lists
                        // exist, so each load gives a fresh random placement of images on the four
                        // choices.
                        TZPX3_4Activity.access$setList$p(TZPX3_4Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3}));
                        TZPX3_4Activity activity1 = TZPX3_4Activity.this;
                        ImageView[] slotImages = new ImageView[4];
                        ImageView slotImage1 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic1_img);
                        Intrinsics.checkExpressionValueIsNotNull(slotImage1, "tzpx3_4_pic1_img");
                        slotImages[0] = slotImage1;
                        ImageView slotImage2 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic2_img);
                        Intrinsics.checkExpressionValueIsNotNull(slotImage2, "tzpx3_4_pic2_img");
                        slotImages[1] = slotImage2;
                        ImageView slotImage3 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic3_img);
                        Intrinsics.checkExpressionValueIsNotNull(slotImage3, "tzpx3_4_pic3_img");
                        slotImages[2] = slotImage3;
                        ImageView slotImage4 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic4_img);
                        Intrinsics.checkExpressionValueIsNotNull(slotImage4, "tzpx3_4_pic4_img");
                        slotImages[3] = slotImage4;
                        // ivList holds the overlays that show the question gif; ivList1 below
                        // holds the slots that receive answered pictures.
                        TZPX3_4Activity.access$setIvList$p(activity1, CollectionsKt.arrayListOf(slotImages));
                        TZPX3_4Activity activity2 = TZPX3_4Activity.this;
                        ImageView[] slots = new ImageView[4];
                        ImageView slot1 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic1);
                        Intrinsics.checkExpressionValueIsNotNull(slot1, "tzpx3_4_pic1");
                        slots[0] = slot1;
                        ImageView slot2 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic2);
                        Intrinsics.checkExpressionValueIsNotNull(slot2, "tzpx3_4_pic2");
                        slots[1] = slot2;
                        ImageView slot3 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic3);
                        Intrinsics.checkExpressionValueIsNotNull(slot3, "tzpx3_4_pic3");
                        slots[2] = slot3;
                        ImageView slot4 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic4);
                        Intrinsics.checkExpressionValueIsNotNull(slot4, "tzpx3_4_pic4");
                        slots[3] = slot4;
                        TZPX3_4Activity.access$setIvList1$p(activity2, CollectionsKt.arrayListOf(slots));
                        // The shuffle must come before the choice images are loaded below, because
                        // they read list[0] to list[3]; imagesList therefore needs at least four
                        // entries or the lookups throw.
                        Collections.shuffle((List) TZPX3_4Activity.access$getList$p(TZPX3_4Activity.this));
                        ImageView guideView = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameListResponse2.GameInfo data1 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        // Guide, age and background pictures come from the game data; guize_pic
                        // starts with its unfocused picture.
                        GlideUtils.loadImage(guideView, hrefPrefix + data1.getImages());
                        ImageView ageView = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.age);
                        GameListResponse2.GameInfo data2 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        String hrefPrefix1 = data2.getHrefPrefix();
                        GameListResponse2.GameInfo data3 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        GlideUtils.loadImage(ageView, hrefPrefix1 + data3.getLogo());
                        ImageView backgroundView = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.bj);
                        GameListResponse2.GameInfo data4 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        String hrefPrefix2 = data4.getHrefPrefix();
                        GameListResponse2.GameInfo data5 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        GlideUtils.loadImage(backgroundView, hrefPrefix2 + data5.getBgImages());
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize_pic),
                                ServerUrls.tzpxGuideImage);
                        TZPX3_4Activity activity3 = TZPX3_4Activity.this;
                        GameListResponse2.GameInfo data6 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        String hrefPrefix3 = data6.getHrefPrefix();
                        GameListResponse2.GameInfo data7 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                        // The intro narration starts now, and the delayed post below queues the
                        // home narration 1.5 seconds later.
                        activity3.playMusic(hrefPrefix3 + data7.getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // Skipped if the player has already dismissed the guide within 1.5
                                // seconds, so the home narration does not play over the game.
                                if (!TZPX3_4Activity.access$getGuideShown$p(TZPX3_4Activity.this)) {
                                    return;
                                }
                                TZPX3_4Activity activity = TZPX3_4Activity.this;
                                GameListResponse2.GameInfo data = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        // All four slots start with the same empty-slot picture, and tzpx3_4_pic
                        // gets the board picture.
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic1),
                                ServerUrls.tzpxSlotImage);
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic2),
                                ServerUrls.tzpxSlotImage);
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic3),
                                ServerUrls.tzpxSlotImage);
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic4),
                                ServerUrls.tzpxSlotImage);
                        GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_pic),
                                ServerUrls.tzpxBoardImage);
                        // Choice k shows imagesList[list[k-1]].image; revealMatch reads the same
                        // list entry, so what the player sees and what is checked stay in step.
                        ImageView choice1 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz1);
                        GameListResponse2.GameInfo data8 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                        String hrefPrefix4 = data8.getHrefPrefix();
                        GameListResponse2.GameInfo data9 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList = data9.getImagesList();
                        Object index0 = TZPX3_4Activity.access$getList$p(TZPX3_4Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(index0, "list[0]");
                        GameListResponse2.GameInfo.GameImage image0 = imagesList.get(((Number) index0).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image0, "gameBean.data.imagesList[list[0]]");
                        GlideUtils.loadImage(choice1, hrefPrefix4 + image0.getImage());
                        ImageView choice2 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz2);
                        GameListResponse2.GameInfo data10 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                        String hrefPrefix5 = data10.getHrefPrefix();
                        GameListResponse2.GameInfo data11 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList1 = data11.getImagesList();
                        Object index1 = TZPX3_4Activity.access$getList$p(TZPX3_4Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(index1, "list[1]");
                        GameListResponse2.GameInfo.GameImage image1 = imagesList1.get(((Number) index1).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image1, "gameBean.data.imagesList[list[1]]");
                        GlideUtils.loadImage(choice2, hrefPrefix5 + image1.getImage());
                        ImageView choice3 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz3);
                        GameListResponse2.GameInfo data12 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                        String hrefPrefix6 = data12.getHrefPrefix();
                        GameListResponse2.GameInfo data13 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList2 = data13.getImagesList();
                        Object index2 = TZPX3_4Activity.access$getList$p(TZPX3_4Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(index2, "list[2]");
                        GameListResponse2.GameInfo.GameImage image2 = imagesList2.get(((Number) index2).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image2, "gameBean.data.imagesList[list[2]]");
                        GlideUtils.loadImage(choice3, hrefPrefix6 + image2.getImage());
                        ImageView choice4 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz4);
                        GameListResponse2.GameInfo data14 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                        String hrefPrefix7 = data14.getHrefPrefix();
                        GameListResponse2.GameInfo data15 = TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                        List<GameListResponse2.GameInfo.GameImage> imagesList3 = data15.getImagesList();
                        Object index3 = TZPX3_4Activity.access$getList$p(TZPX3_4Activity.this).get(3);
                        Intrinsics.checkExpressionValueIsNotNull(index3, "list[3]");
                        GameListResponse2.GameInfo.GameImage image3 = imagesList3.get(((Number) index3).intValue());
                        Intrinsics.checkExpressionValueIsNotNull(image3, "gameBean.data.imagesList[list[3]]");
                        GlideUtils.loadImage(choice4, hrefPrefix7 + image3.getImage());
                        ImageView guideButton = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guideButton, "guize_pic");
                        // Swaps the guide button between its focused and unfocused pictures as
                        // focus moves.
                        guideButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String imageUrl;
                                if (hasFocus) {
                                    target = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.tzpxGuideFocusImage;
                                } else {
                                    target = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.tzpxGuideImage;
                                }
                                GlideUtils.loadImage(target, imageUrl);
                            }
                        });
                        ImageView choiceView1 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(choiceView1, "tzpx3_4_xz1");
                        // Each choice has a matching *_sz view that shows a highlight picture
                        // while the choice is focused and is cleared when focus leaves; the other
                        // three choices below repeat this.
                        choiceView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz1_sz),
                                            ServerUrls.tzpxChoiceFocusImage);
                                } else {
                                    ((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz1_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView choiceView2 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(choiceView2, "tzpx3_4_xz2");
                        choiceView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz2_sz),
                                            ServerUrls.tzpxChoiceFocusImage);
                                } else {
                                    ((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz2_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView choiceView3 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(choiceView3, "tzpx3_4_xz3");
                        choiceView3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz3_sz),
                                            ServerUrls.tzpxChoiceFocusImage);
                                } else {
                                    ((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz3_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView choiceView4 = (ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(choiceView4, "tzpx3_4_xz4");
                        choiceView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz4_sz),
                                            ServerUrls.tzpxChoiceFocusImage);
                                } else {
                                    ((ImageView) TZPX3_4Activity.this.findViewCached(ResourceIds.Id.tzpx3_4_xz4_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        // Marks slot 1 as asked; the first guide dismissal in onKeyDown calls
                        // showQuestion again and redraws the same overlay.
                        TZPX3_4Activity.access$showQuestion(TZPX3_4Activity.this);
                        return;
                    }
                    ToastUtils.showMessage(TZPX3_4Activity.access$getGameBean$p(TZPX3_4Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached only on failure, since the success path returns above.
                TZPX3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request toasts error 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                TZPX3_4Activity.this.finish();
            }
        });
    }

    /**
     * Acts only on the centre key, and every key, centre included, is still passed to the
     * superclass afterwards. The order of checks matters: finished wins over restart, restart over
     * the guide, and only with none of these set is a press treated as an answer.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                finish();
            } else if (this.restart) {
                this.restart = false;
                this.guideShown = true;
                this.firstRun = true;
                this.pageIndex = 1;
                loadGame();
            } else if (this.guideShown) {
                ((ImageView) findViewCached(ResourceIds.Id.tzpx3_4_xz1)).requestFocus();
                // Dismissing the guide moves focus to the first choice. On the first dismissal
                // only, the question is shown, answerCount is zeroed and the start time reset.
                if (this.firstRun) {
                    showQuestion();
                    this.answerCount = 0;
                    resetStartTime();
                    this.firstRun = false;
                }
                // Input is enabled here, which also restores it after the guide button branch of
                // checkFocusedChoice left it cleared.
                this.inputEnabled = true;
                this.guideShown = false;
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the narration played while the guide was up.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Answer press: the flag is cleared before the check so a second press during the
                // one-second feedback is ignored; onCorrect and onWrong restore it when their
                // delay ends.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    checkFocusedChoice();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    // Looks a view up once and keeps it by id
    public View findViewCached(int i) {
        // A null result from findViewById is stored but reads back as null, so such ids are
        // searched again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before loadGame, whose success callback looks up the game's views by
        // id.
        setContentView(R.layout.act_tzpx3_4);
        this.random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Accessors used by the anonymous callbacks; the gameBean and list getters throw if called
     * before loadGame's success callback has set them.
     */
    public static final GameListResponse2 access$getGameBean$p(TZPX3_4Activity tZPX3_4Activity) {
        GameListResponse2 gameListResponse2 = tZPX3_4Activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    public static final ArrayList access$getList$p(TZPX3_4Activity tZPX3_4Activity) {
        ArrayList<Integer> arrayList = tZPX3_4Activity.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    /**
     * Read by the 1.5-second narration runnable to find out whether the guide is still up.
     */
    public static final boolean access$getGuideShown$p(TZPX3_4Activity tZPX3_4Activity) {
        return tZPX3_4Activity.guideShown;
    }

    /**
     * Lets the delayed callbacks redraw the question after pageIndex changes.
     */
    public static final void access$showQuestion(TZPX3_4Activity tZPX3_4Activity) {
        tZPX3_4Activity.showQuestion();
    }

    public static final int access$getPageIndex$p(TZPX3_4Activity tZPX3_4Activity) {
        return tZPX3_4Activity.pageIndex;
    }

    public static final CountDownTimer access$getGameTimer$p(TZPX3_4Activity tZPX3_4Activity) {
        return tZPX3_4Activity.gameTimer;
    }

    public static final int access$getScore$p(TZPX3_4Activity tZPX3_4Activity) {
        return tZPX3_4Activity.score;
    }

    /**
     * Written only by onCorrect's delayed end-of-game step.
     */
    public static final void access$setFinished$p(TZPX3_4Activity tZPX3_4Activity, boolean z) {
        tZPX3_4Activity.finished = z;
    }

    public static final void access$setGameBean$p(TZPX3_4Activity tZPX3_4Activity, GameListResponse2 gameListResponse2) {
        tZPX3_4Activity.gameBean = gameListResponse2;
    }

    /**
     * Re-enables answering from the one-second feedback runnables.
     */
    public static final void access$setInputEnabled$p(TZPX3_4Activity tZPX3_4Activity, boolean z) {
        tZPX3_4Activity.inputEnabled = z;
    }

    public static final void access$setIvList$p(TZPX3_4Activity tZPX3_4Activity, ArrayList arrayList) {
        tZPX3_4Activity.ivList = arrayList;
    }

    public static final void access$setIvList1$p(TZPX3_4Activity tZPX3_4Activity, ArrayList arrayList) {
        tZPX3_4Activity.ivList1 = arrayList;
    }

    public static final void access$setList$p(TZPX3_4Activity tZPX3_4Activity, ArrayList arrayList) {
        tZPX3_4Activity.list = arrayList;
    }

    /**
     * Plain write with no bound check; onCorrect increments through it only while pageIndex is
     * below 4.
     */
    public static final void access$setPageIndex$p(TZPX3_4Activity tZPX3_4Activity, int i) {
        tZPX3_4Activity.pageIndex = i;
    }
}
