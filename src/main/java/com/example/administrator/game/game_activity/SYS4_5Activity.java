/*
 * Runs a picture-matching game driven by the remote's center key. loadData fetches a game by the
 * id in the "bundle" extra, shuffles the eight image indices 0 to 7, and shows the first picture.
 * After that, onKeyDown does all the work. While the guide is up, the center key dismisses it.
 * Otherwise it locks input through canAnswer and calls handleSelection, which turns the focused
 * option view into a number for checkAnswer. checkAnswer compares that number with the current
 * image's seq and sends the result to showCorrect or showWrong, whose delayed Runnables unlock
 * input again. showCorrect ends the game with the score after the fifth picture. gameBean,
 * indexList, step, score and the flags are shared by all of these and only become usable after a
 * load with code 200.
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

public final class SYS4_5Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView. It maps a boxed view id to the view found for it, so
     * repeated lookups skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Set true only after the fifth picture is solved. From then on the center key finishes the
     * activity instead of answering.
     */
    private boolean finished;
    /**
     * Cancelled, if non-null, when the last picture is solved, before finishGame runs.
     */
    private CountDownTimer timer;
    /**
     * The response stored by onSuccess. Every picture, voice and guide URL is built from its
     * data's hrefPrefix followed by one of its fields. Reads go through checks that throw while it
     * is still null.
     */
    private GameListResponse2 gameBean;
    /**
     * After a successful load, holds 0 to 7 in shuffled order. Entry step - 1 is the imagesList
     * index of the picture on screen. For example, after a shuffle to [5, 2, 7, ...], step 2 shows
     * imagesList entry 2.
     */
    private ArrayList<Integer> indexList;
    private ThreadLocalRandom random;
    /**
     * 1-based position in indexList of the current picture. It goes up by one after each correct
     * answer and is tested against 5 to end the game, so only the first five shuffled images are
     * played.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the guide image is shown. It starts true, is set again when the rule button is
     * chosen in handleSelection, and is cleared by the next center press. The delayed home voice
     * in loadData also checks it.
     */
    private boolean guideActive = true;
    /**
     * Lets the answer counter and start time reset only on the first dismissal of the guide. Later
     * reopenings of the guide do not reset them.
     */
    private boolean firstRound = true;
    /**
     * Input lock. onKeyDown clears it before calling handleSelection. Only the Runnables in
     * showCorrect and showWrong, or a dismissal of the guide, set it back, so presses during the 1
     * s or 2.5 s feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never goes below 60. Eight
     * misses give 100 - 40 = 60, and later misses leave it at 60.
     */
    private int score = 100;
    private boolean restartPending;

    /**
     * Gives the anonymous classes below access to gameBean. Throws the Kotlin
     * uninitialized-property exception if onSuccess has not stored a response yet.
     */
    public static final GameListResponse2 getGameBean(SYS4_5Activity sys4_5Activity) {
        GameListResponse2 gameListResponse2 = sys4_5Activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    /**
     * Same as getGameBean but for indexList, which only exists after a load that returned code
     * 200.
     */
    public static final ArrayList getIndexList(SYS4_5Activity sys4_5Activity) {
        ArrayList<Integer> arrayList = sys4_5Activity.indexList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    /**
     * Read when the game ends, both for finishGame and for the score text.
     */
    public static final int getScore(SYS4_5Activity sys4_5Activity) {
        return sys4_5Activity.score;
    }

    /**
     * Read by showCorrect's Runnable to decide between ending the game and advancing.
     */
    public static final int getStep(SYS4_5Activity sys4_5Activity) {
        return sys4_5Activity.step;
    }

    /**
     * May return null; the caller checks before cancelling.
     */
    public static final CountDownTimer getTimer(SYS4_5Activity sys4_5Activity) {
        return sys4_5Activity.timer;
    }

    /**
     * Read by the delayed home voice so it stays silent once the guide is dismissed.
     */
    public static final boolean isGuideActive(SYS4_5Activity sys4_5Activity) {
        return sys4_5Activity.guideActive;
    }

    /**
     * Reloads the background and main picture for the current step. The caller must set step
     * first.
     */
    public static final void refreshPictures(SYS4_5Activity sys4_5Activity) {
        sys4_5Activity.loadPictures();
    }

    /**
     * Used by the feedback Runnables to unlock answering after their delay.
     */
    public static final void setCanAnswer(SYS4_5Activity sys4_5Activity, boolean z) {
        sys4_5Activity.canAnswer = z;
    }

    /**
     * Called only from the end-of-game branch of showCorrect.
     */
    public static final void setFinished(SYS4_5Activity sys4_5Activity, boolean z) {
        sys4_5Activity.finished = z;
    }

    /**
     * Called from onSuccess before the code is checked, so gameBean holds the body even when the
     * server reports an error.
     */
    public static final void setGameBean(SYS4_5Activity sys4_5Activity, GameListResponse2 gameListResponse2) {
        sys4_5Activity.gameBean = gameListResponse2;
    }

    /**
     * Only called with the freshly built list of eight indices, just before it is shuffled.
     */
    public static final void setIndexList(SYS4_5Activity sys4_5Activity, ArrayList arrayList) {
        sys4_5Activity.indexList = arrayList;
    }

    /**
     * Called only from showCorrect's Runnable with step + 1, so step grows by exactly one per
     * solved picture.
     */
    public static final void setStep(SYS4_5Activity sys4_5Activity, int i) {
        sys4_5Activity.step = i;
    }

    /**
     * Judges option number i against the picture on screen. It looks up the image at
     * indexList[step - 1], parses that image's seq as a float and compares it with i. On a match,
     * the image index (not i) goes to showCorrect together with the success marker view. Otherwise
     * the error marker view goes to showWrong. For example, at step 1 with indexList [3, ...],
     * imagesList[3] is read; a seq of "4" matches option 4, and showCorrect receives 3.
     */
    private final void checkAnswer(int i, ImageView imageView, ImageView imageView2) {
        // Counted on every attempt, right or wrong, before the answer is judged.
        answerCount++;
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List<GameImage> imagesList = data.getImagesList();
        ArrayList<Integer> arrayList = this.indexList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // step must be 1 or more here; step 0 would make the list lookup throw.
        Integer index = arrayList.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        GameImage gameImage = imagesList.get(index.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp - 1))");
        // Parsing as a float means a seq of "4" and a seq of "4.0" both equal option 4. A seq that
        // is not numeric makes parseFloat throw NumberFormatException.
        if (Float.parseFloat(gameImage.getSeq().toString()) == ((float) i)) {
            arrayList = this.indexList;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
            }
            // Read again because showCorrect needs the image index, which selects which marker
            // views to fill.
            Integer correctIndex = arrayList.get(this.step - 1);
            Intrinsics.checkExpressionValueIsNotNull(correctIndex, "list.get(setp - 1)");
            showCorrect(imageView, correctIndex.intValue());
            return;
        }
        // The wrong branch gets the error marker view; the success marker view passed in is not
        // touched.
        showWrong(imageView2);
    }

    /**
     * Plays the correct voice, puts CORRECT_MARK on the chosen option's marker and puts FOUND_MARK
     * on the group of views tied to image index i. After 2.5 s it clears every marker, then either
     * ends the game or moves to the next picture. canAnswer stays false for those 2.5 s, because
     * onKeyDown cleared it before the answer was judged.
     */
    private final void showCorrect(final ImageView imageView, int i) {
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // The voice URL is hrefPrefix followed by voiceCorrect, built the same way as every other
        // URL from gameBean.
        StringBuilder prefixBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        playMusic(prefixBuilder.append(data2.getVoiceCorrect()).toString());
        // The chosen option's success marker shows CORRECT_MARK until the Runnable below clears
        // it.
        GlideUtils.loadImage(imageView, ServerUrls.CORRECT_MARK);
        // Each image index lights its own fixed set of views. The group sizes are 6, 5, 1, 1, 4,
        // 4, 2 and 7 for indices 0 to 7; any other index lights none.
        switch (i) {
            case 0:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img11), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img12), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img13), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img14), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img15), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img16), ServerUrls.FOUND_MARK);
                break;
            case 1:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img21), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img22), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img23), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img24), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img25), ServerUrls.FOUND_MARK);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img31), ServerUrls.FOUND_MARK);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img41), ServerUrls.FOUND_MARK);
                break;
            case 4:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img51), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img52), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img53), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img54), ServerUrls.FOUND_MARK);
                break;
            case 5:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img61), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img62), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img63), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img64), ServerUrls.FOUND_MARK);
                break;
            case 6:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img71), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img72), ServerUrls.FOUND_MARK);
                break;
            case 7:
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img81), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img82), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img83), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img84), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img85), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img86), ServerUrls.FOUND_MARK);
                GlideUtils.loadImage((ImageView) findCachedView(Id.sys2_3_img87), ServerUrls.FOUND_MARK);
                break;
            default:
                break;
        }
        // The Handler is created on the thread running onKeyDown, the UI thread, so the Runnable
        // may change views directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears every view of every group, not just the group that was lit, so no mark
                // from this picture stays visible on the next one.
                imageView.setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img11)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img12)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img13)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img14)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img15)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img16)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img21)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img22)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img23)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img24)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img25)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img31)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img41)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img51)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img52)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img53)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img54)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img61)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img62)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img63)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img64)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img71)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img72)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img81)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img82)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img83)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img84)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img85)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img86)).setImageBitmap(null);
                ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_img87)).setImageBitmap(null);
                // The game ends after the fifth picture
                if (SYS4_5Activity.getStep(SYS4_5Activity.this) == 5) {
                    // Stop the timer, if one exists, before the final score is reported.
                    CountDownTimer countDownTimer = SYS4_5Activity.getTimer(SYS4_5Activity.this);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Set before finishGame so that the next center press takes the finish branch
                    // of onKeyDown.
                    SYS4_5Activity.setFinished(SYS4_5Activity.this, true);
                    SYS4_5Activity.this.finishGame(SYS4_5Activity.getScore(SYS4_5Activity.this));
                    // The guide view is reused for the end screen: it shows the imagesFocus
                    // picture, the fenshu view shows the score, and then the success voice plays.
                    ImageView guideView = (ImageView) SYS4_5Activity.this.findCachedView(Id.guize);
                    GameInfo data3 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    String hrefPrefix = data3.getHrefPrefix();
                    GameInfo data4 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    GlideUtils.loadImage(guideView, hrefPrefix + data4.getImagesFocus());
                    TextView scoreView = (TextView) SYS4_5Activity.this.findCachedView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(SYS4_5Activity.getScore(SYS4_5Activity.this)));
                    SYS4_5Activity activity = SYS4_5Activity.this;
                    GameInfo data5 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    String hrefPrefix2 = data5.getHrefPrefix();
                    GameInfo data6 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                    activity.playMusic(hrefPrefix2 + data6.getVoiceSuccess());
                } else {
                    // Unlocks input, moves to the next shuffled index and loads its pictures. step
                    // is below 5 here, so it stays within 2 to 5 after the increment.
                    SYS4_5Activity.setCanAnswer(SYS4_5Activity.this, true);
                    SYS4_5Activity activity = SYS4_5Activity.this;
                    SYS4_5Activity.setStep(activity, SYS4_5Activity.getStep(activity) + 1);
                    SYS4_5Activity.refreshPictures(SYS4_5Activity.this);
                }
            }
        }, 2500);
    }

    /**
     * Deducts 5 while the score is above 60, shows ERROR_MARK on the option's error marker and
     * plays the error voice. After 1 s the marker is cleared and input is unlocked. step does not
     * change, so the same picture is asked again.
     */
    private final void showWrong(final ImageView imageView) {
        // With a score of 65 this gives 60; at 60 the test fails and nothing more is taken.
        if (this.score > 60) {
            this.score -= 5;
        }
        GlideUtils.loadImage(imageView, ServerUrls.ERROR_MARK);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder prefixBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        // The error voice URL is hrefPrefix followed by voiceError.
        playMusic(prefixBuilder.append(data2.getVoiceError()).toString());
        // This delay is shorter than the 2.5 s after a correct answer. canAnswer stays false until
        // the Runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                SYS4_5Activity.setCanAnswer(SYS4_5Activity.this, true);
            }
        }, 1000);
    }

    /**
     * Fetches the game with an OkGo GET request and builds the screen from the reply. With code
     * 200 it creates and shuffles the index list, loads the guide, rule button, option images,
     * logo and first picture, starts the intro voice and attaches the focus listeners. Every other
     * outcome shows a toast and finishes the activity.
     */
    private final void loadData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // If the "bundle" extra is missing, the id stays 0 and is still sent as the parameter.
        int i = 0;
        if (bundleExtra != null) {
            i = bundleExtra.getInt("id");
        }
        // The request is tagged with this activity; OkGo uses tags to find and cancel requests.
        com.lzy.okgo.request.GetRequest baseGetRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        ((com.lzy.okgo.request.GetRequest) baseGetRequest.params("id", i, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response or null body skips to showErrorMessage(1) and finish.
                if ((response != null ? response.body() : null) != null) {
                    SYS4_5Activity activity = SYS4_5Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    SYS4_5Activity.setGameBean(activity, body);
                    // Only code 200 sets up the game. Other codes fall through to the message
                    // toast and finish below.
                    if (SYS4_5Activity.getGameBean(SYS4_5Activity.this).getCode() == 200) {
                        // Eight indices, 0 to 7, one per image group in showCorrect. Shuffling
                        // gives a different picture order on each load.
                        SYS4_5Activity.setIndexList(SYS4_5Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6),
                                Integer.valueOf(7)}));
                        Collections.shuffle((List) SYS4_5Activity.getIndexList(SYS4_5Activity.this));
                        // The guide view first shows the images picture; onKeyDown clears it when
                        // the guide is dismissed.
                        ImageView guideView = (ImageView) SYS4_5Activity.this.findCachedView(Id.guize);
                        GameInfo data = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        GameInfo data1 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                        GlideUtils.loadImage(guideView, hrefPrefix + data1.getImages());
                        // Rule button and the ten option pictures, numbered 0 to 9 to match the
                        // numbers that handleSelection passes to checkAnswer.
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.RULE_BUTTON);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz0_img), ServerUrls.OPTION_IMAGE_0);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz1_img), ServerUrls.OPTION_IMAGE_1);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz2_img), ServerUrls.OPTION_IMAGE_2);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz3_img), ServerUrls.OPTION_IMAGE_3);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz4_img), ServerUrls.OPTION_IMAGE_4);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz5_img), ServerUrls.OPTION_IMAGE_5);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz6_img), ServerUrls.OPTION_IMAGE_6);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz7_img), ServerUrls.OPTION_IMAGE_7);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz8_img), ServerUrls.OPTION_IMAGE_8);
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz9_img), ServerUrls.OPTION_IMAGE_9);
                        // Option 0 starts with the focus frame. onKeyDown also moves focus to
                        // option 0 when the guide is dismissed.
                        GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz0), ServerUrls.OPTION_FOCUS_FRAME);
                        // The age view shows the logo, again as hrefPrefix followed by the field.
                        ImageView logoView = (ImageView) SYS4_5Activity.this.findCachedView(Id.age);
                        GameInfo data2 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        String hrefPrefix1 = data2.getHrefPrefix();
                        GameInfo data3 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        GlideUtils.loadImage(logoView, hrefPrefix1 + data3.getLogo());
                        // First picture for step 1; this call depends on indexList being set
                        // above.
                        SYS4_5Activity.refreshPictures(SYS4_5Activity.this);
                        SYS4_5Activity activity1 = SYS4_5Activity.this;
                        GameInfo data4 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        String hrefPrefix2 = data4.getHrefPrefix();
                        GameInfo data5 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        // Intro voice, started right away; a center press on the guide stops it
                        // through mediaPlayer.stop().
                        activity1.playMusic(hrefPrefix2 + data5.getVoice());
                        // Plays the home voice 1.5 s later, but only if the guide has not been
                        // dismissed by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SYS4_5Activity.isGuideActive(SYS4_5Activity.this)) {
                                    return;
                                }
                                SYS4_5Activity activity = SYS4_5Activity.this;
                                GameInfo data = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                String hrefPrefix = data.getHrefPrefix();
                                GameInfo data1 = SYS4_5Activity.getGameBean(SYS4_5Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                activity.playMusic(hrefPrefix + data1.getVoiceHome());
                            }
                        }, 1500L);
                        // The rule button switches between its normal and focused image as focus
                        // enters and leaves it.
                        ImageView rulePic = (ImageView) SYS4_5Activity.this.findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) SYS4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.RULE_BUTTON_FOCUSED;
                                } else {
                                    imageView = (ImageView) SYS4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.RULE_BUTTON;
                                }
                                GlideUtils.loadImage(imageView, url);
                            }
                        });
                        // Each of the ten option views shows the focus frame only while it holds
                        // focus and is cleared when focus leaves, so the frame follows the D-pad
                        // between options.
                        ImageView option0 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz0);
                        Intrinsics.checkExpressionValueIsNotNull(option0, "sys2_3_xz0");
                        option0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz0),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz0)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option1 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(option1, "sys2_3_xz1");
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz1),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option2 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(option2, "sys2_3_xz2");
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz2),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option3 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(option3, "sys2_3_xz3");
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz3),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option4 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(option4, "sys2_3_xz4");
                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz4),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option5 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(option5, "sys2_3_xz5");
                        option5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz5),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option6 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(option6, "sys2_3_xz6");
                        option6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz6),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option7 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz7);
                        Intrinsics.checkExpressionValueIsNotNull(option7, "sys2_3_xz7");
                        option7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz7),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz7)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option8 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz8);
                        Intrinsics.checkExpressionValueIsNotNull(option8, "sys2_3_xz8");
                        option8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz8),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz8)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option9 = (ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz9);
                        Intrinsics.checkExpressionValueIsNotNull(option9, "sys2_3_xz9");
                        option9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz9),
                                            ServerUrls.OPTION_FOCUS_FRAME);
                                } else {
                                    ((ImageView) SYS4_5Activity.this.findCachedView(Id.sys2_3_xz9)).setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here keeps the activity open; both paths that reach the finish
                        // call below close it.
                        return;
                    }
                    // The server answered with a code other than 200: show its message.
                    ToastUtils.showMessage(SYS4_5Activity.getGameBean(SYS4_5Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached for a missing body or a code other than 200.
                SYS4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // On request failure, show error toast 2 and leave.
                ToastUtils.showErrorMessage(2);
                SYS4_5Activity.this.finish();
            }
        });
    }

    /**
     * Loads the bj background and the sys2_3_pic picture for the current step. Both come from the
     * image at indexList[step - 1], each with hrefPrefix in front. step must be between 1 and 8,
     * the size of indexList, or the lookup throws.
     */
    private final void loadPictures() {
        ImageView imageView = (ImageView) findCachedView(Id.bj);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        List<GameImage> imagesList = gameInfo.getImagesList();
        ArrayList<Integer> arrayList = this.indexList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // For example, step 3 with indexList [6, 1, 4, ...] reads imagesList[4]. imagesList must
        // have more entries than the largest index used.
        Integer index = arrayList.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        GameImage gameImage = imagesList.get(index.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp - 1))");
        // Background first, then the main picture from the same image's image field.
        GlideUtils.loadImage(imageView, stringBuilder.append(gameImage.getBgImage()).toString());
        ImageView imageView2 = (ImageView) findCachedView(Id.sys2_3_pic);
        stringBuilder = new StringBuilder();
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        stringBuilder = stringBuilder.append(data2.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        gameInfo = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        List<GameImage> imagesList2 = gameInfo.getImagesList();
        ArrayList<Integer> arrayList2 = this.indexList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        Integer index2 = arrayList2.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index2, "list.get(setp - 1)");
        GameImage gameImage2 = imagesList2.get(index2.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList.get(list.get(setp - 1))");
        GlideUtils.loadImage(imageView2, stringBuilder.append(gameImage2.getImage()).toString());
    }

    /**
     * Acts on whichever view in the window holds focus. The rule button reopens the guide and its
     * voice. Options sys2_3_xz0 to sys2_3_xz9 pass their number, with their own success and error
     * marker views, to checkAnswer. Any other focused view does nothing.
     */
    private final void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Focus is searched from the decor view, so any focused view in the window is found, not
        // only views inside one container.
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        ImageView imageView;
        ImageView imageView2;
        switch (findFocus.getId()) {
            case R.id.guize_pic:
                // Puts the screen back into guide mode. The next center press goes through the
                // guide branch of onKeyDown, which unlocks input again.
                this.guideActive = true;
                imageView = (ImageView) findCachedView(Id.guize);
                StringBuilder stringBuilder = new StringBuilder();
                GameListResponse2 gameListResponse2 = this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                StringBuilder prefixBuilder = stringBuilder.append(data.getHrefPrefix());
                gameListResponse2 = this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                GlideUtils.loadImage(imageView, prefixBuilder.append(data.getImages()).toString());
                stringBuilder = new StringBuilder();
                gameListResponse2 = this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                prefixBuilder = stringBuilder.append(data.getHrefPrefix());
                gameListResponse2 = this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                // Replays the home voice along with the guide picture.
                playMusic(prefixBuilder.append(data.getVoiceHome()).toString());
                return;
            // Each option passes the number in its id. The answer counts as right only when that
            // number equals the current image's seq.
            case R.id.sys2_3_xz0:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz0_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz0_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz0_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz0_error");
                checkAnswer(0, imageView2, imageView);
                return;
            case R.id.sys2_3_xz1:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz1_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz1_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz1_error");
                checkAnswer(1, imageView2, imageView);
                return;
            case R.id.sys2_3_xz2:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz2_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz2_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz2_error");
                checkAnswer(2, imageView2, imageView);
                return;
            case R.id.sys2_3_xz3:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz3_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz3_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz3_error");
                checkAnswer(3, imageView2, imageView);
                return;
            case R.id.sys2_3_xz4:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz4_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz4_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz4_error");
                checkAnswer(4, imageView2, imageView);
                return;
            case R.id.sys2_3_xz5:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz5_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz5_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz5_error");
                checkAnswer(5, imageView2, imageView);
                return;
            case R.id.sys2_3_xz6:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz6_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz6_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz6_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz6_error");
                checkAnswer(6, imageView2, imageView);
                return;
            case R.id.sys2_3_xz7:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz7_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz7_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz7_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz7_error");
                checkAnswer(7, imageView2, imageView);
                return;
            case R.id.sys2_3_xz8:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz8_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz8_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz8_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz8_error");
                checkAnswer(8, imageView2, imageView);
                return;
            case R.id.sys2_3_xz9:
                imageView2 = (ImageView) findCachedView(Id.sys2_3_xz9_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "sys2_3_xz9_succ");
                imageView = (ImageView) findCachedView(Id.sys2_3_xz9_error);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "sys2_3_xz9_error");
                checkAnswer(9, imageView2, imageView);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the view for id i. It calls findViewById the first time and keeps the result in
     * viewCache. A null result is stored too, but get then returns null, so the lookup runs again
     * on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadData, because the callbacks look up views in it.
        setContentView((int) R.layout.act_sys4_5);
        this.random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        // Every other key goes straight to the default handling.
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Checked first, so after the last picture the center key only finishes the activity.
            if (this.finished) {
                finish();
            } else if (this.restartPending) {
                this.restartPending = false;
                this.guideActive = true;
                this.firstRound = true;
                this.step = 1;
                loadData();
            } else if (this.guideActive) {
                ((ImageView) findCachedView(Id.sys2_3_xz0)).requestFocus();
                // The answer counter and start time reset once, on the first dismissal; reopening
                // the guide later leaves them running.
                if (this.firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    this.firstRound = false;
                }
                // Dismissing the guide always unlocks answering, including after the rule button
                // locked it in onKeyDown.
                this.canAnswer = true;
                this.guideActive = false;
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                // Stops whichever voice was playing with the guide, the intro or the home voice.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(Id.guize)).setImageBitmap(null);
                // Clearing canAnswer before handleSelection blocks repeat presses until a feedback
                // Runnable sets it back.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }
}
