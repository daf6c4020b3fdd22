/*
 * Runs a five-round pattern game driven by the remote's centre key. Each grid row shows two images
 * alternating over five cells, and the player picks, from five choices, the image for the empty
 * sixth cell. loadGameData fetches the game, keeps five shuffled images as choices and fills the
 * screen. It then marks the round-1 answer cell and calls loadPictures, which builds the rows and
 * records each row's expected seq in list1. onKeyDown either leaves the rule screen and starts the
 * 90 s countdown, or passes the focused choice through handleFocus to checkAnswer, which calls
 * playCorrect or playWrong. The flags busy, enabled and canAnswer are shared with the delayed
 * Runnables and the timer, and they decide what the next key press does.
 */
package com.example.administrator.game.game_activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import android.os.Bundle;
import android.view.View;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import kotlin.collections.CollectionsKt;
import java.util.Collections;
import java.util.List;
import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.Window;
import com.example.administrator.game.mitv.R;

/**
 * Holds all game state in its fields. The public static helpers take the activity as an argument
 * and are what the anonymous callbacks, Runnables and timer use to read and write that state.
 */
public final class XXLW5_6Activity extends BaseGameActivity {
    /**
     * Replaced with a new empty list on each successful load.
     */
    private ArrayList<Integer> selectedIndexes;
    /**
     * Expected seq for each round, one entry per grid row in row order. Round n is checked against
     * index n-1, and loadPictures appends all five entries.
     */
    private ArrayList<Integer> list1;
    /**
     * The five choice images. Index 0..4 matches the choice views xz1..xz5, and handleFocus passes
     * that same index to checkAnswer.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists;
    /**
     * Views looked up by id for findCachedView. It is created on first use.
     */
    private HashMap imageCache;
    /**
     * Null until the first centre key on the rule screen starts the countdown; it is cancelled
     * when round 5 is won and in onDestroy.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set when the game ends by a win or a timeout; while it is true, the centre key closes the
     * activity.
     */
    private boolean busy;
    private boolean finished;
    /**
     * Server response, null until onSuccess stores it; getGameBean throws rather than return null.
     */
    private GameListResponse2 gameBean;
    /**
     * Round number, 1 to 5. It selects the list1 entry (currentPic - 1) and the answer cell of the
     * matching row.
     */
    private int currentPic = 1;
    private int stage = 1;
    /**
     * True while the rule screen is shown. A centre key in this state starts or resumes play and
     * clears it, and handleFocus sets it again when the rule button is chosen.
     */
    private boolean enabled = true;

    /**
     * Makes the countdown and the answerCount reset happen only the first time the rule screen is
     * left; going back to the rules and leaving again does not restart the timer.
     */
    private boolean firstPlay = true;
    /**
     * Cleared as soon as an answer is taken and set again when the 1 s feedback delay ends, so key
     * presses during the feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and is only lowered by playWrong, which never takes it below 60.
     */
    private int score = 100;

    /**
     * Throws Kotlin's uninitialized-property exception when gameBean is still null, so callers
     * never receive null.
     */
    public static final GameListResponse2 getGameBean(XXLW5_6Activity activity) {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    /**
     * i is a choice index 0..4 from handleFocus, and imageView is that choice's overlay used for
     * the feedback animation. answerCount is incremented for every attempt, right or wrong.
     */
    private final void checkAnswer(int i, ImageView imageView) {
        answerCount++;
        ArrayList<GameListResponse2.GameInfo.GameImage> arrayList = this.lists;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
        }
        GameListResponse2.GameInfo.GameImage gameImage = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
        // Converts the seq through its string and parseDouble, so values such as 2, "2" or "2.0"
        // all become the int 2. loadPictures uses the same conversion, so both sides of the
        // comparison match.
        int parseDouble = (int) Double.parseDouble(gameImage.getSeq().toString());
        ArrayList<Integer> arrayList2 = this.list1;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list1");
        }
        // Round 1 reads list1.get(0), and round 5 reads list1.get(4).
        Integer num = arrayList2.get(this.currentPic - 1);
        // A wrong pick leaves currentPic unchanged, so the same round can be tried again once
        // playWrong unlocks input.
        if (num == null || parseDouble != num.intValue()) {
            playWrong(imageView);
            return;
        }
        // Shows the picked image in the slot of the current round
        switch (this.currentPic) {
            case 1:
                ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_pic16_img);
                StringBuilder sb = new StringBuilder();
                GameListResponse2 gameListResponse2 = this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                sb.append(data.getHrefPrefix());
                arrayList = this.lists;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists");
                }
                gameImage = arrayList.get(i);
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
                // Builds the URL by joining hrefPrefix and the image path, the same way every
                // server image on this screen is addressed.
                GlideUtils.loadImage(imageView2, sb.append(gameImage.getImage()).toString());
                break;
            case 2:
                ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_pic26_img);
                StringBuilder sb2 = new StringBuilder();
                GameListResponse2 gameListResponse22 = this.gameBean;
                if (gameListResponse22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data2 = gameListResponse22.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                sb2.append(data2.getHrefPrefix());
                arrayList = this.lists;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists");
                }
                gameImage = arrayList.get(i);
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
                GlideUtils.loadImage(imageView3, sb2.append(gameImage.getImage()).toString());
                break;
            case 3:
                ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_pic36_img);
                StringBuilder sb3 = new StringBuilder();
                GameListResponse2 gameListResponse23 = this.gameBean;
                if (gameListResponse23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data3 = gameListResponse23.getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                sb3.append(data3.getHrefPrefix());
                arrayList = this.lists;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists");
                }
                gameImage = arrayList.get(i);
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
                GlideUtils.loadImage(imageView4, sb3.append(gameImage.getImage()).toString());
                break;
            case 4:
                ImageView imageView5 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_pic46_img);
                StringBuilder sb4 = new StringBuilder();
                GameListResponse2 gameListResponse24 = this.gameBean;
                if (gameListResponse24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data4 = gameListResponse24.getData();
                Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                sb4.append(data4.getHrefPrefix());
                arrayList = this.lists;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists");
                }
                gameImage = arrayList.get(i);
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
                GlideUtils.loadImage(imageView5, sb4.append(gameImage.getImage()).toString());
                break;
            case 5:
                ImageView imageView6 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_pic56_img);
                StringBuilder sb5 = new StringBuilder();
                GameListResponse2 gameListResponse25 = this.gameBean;
                if (gameListResponse25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameListResponse2.GameInfo data5 = gameListResponse25.getData();
                Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                sb5.append(data5.getHrefPrefix());
                arrayList = this.lists;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists");
                }
                gameImage = arrayList.get(i);
                Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
                GlideUtils.loadImage(imageView6, sb5.append(gameImage.getImage()).toString());
                break;
            default:
                break;
        }
        // Runs only after the answer cell has been given the chosen image; the round change
        // happens later in playCorrect's delayed Runnable.
        playCorrect(imageView);
    }

    /**
     * Plays the correct voice and the success GIF on the choice overlay. After 1 s it either ends
     * the game (round 5) or moves to the next round.
     */
    private final void playCorrect(final ImageView imageView) {
        GameListResponse2.GameInfo data = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder = new StringBuilder().append(data.getHrefPrefix());
        GameListResponse2.GameInfo data1 = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder.append(data1.getVoiceCorrect()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.xxlwSuccessFocusGif);
        // The 1 s delay lets the feedback show before the board changes; canAnswer stays false
        // until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears the success GIF from the choice overlay.
                imageView.setImageBitmap(null);
                // Round 5 is the last row, so a correct answer here wins the game.
                if (getCurrentPic(XXLW5_6Activity.this) == 5) {
                    CountDownTimer timer = getTimer(XXLW5_6Activity.this);
                    if (timer != null) {
                        // Cancelling stops onFinish from later overriding the win with a timeout
                        // and a score of 0.
                        timer.cancel();
                    }
                    // From here on the centre key closes the screen (see onKeyDown).
                    setBusy(XXLW5_6Activity.this, true);
                    XXLW5_6Activity.this.finishGame(getScore(XXLW5_6Activity.this));
                    ImageView view = (ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data2 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix = data2.getHrefPrefix();
                    GameListResponse2.GameInfo data3 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    // Shows the imagesFocus picture in the rule area as the result screen, with
                    // the score written into fenshu below.
                    GlideUtils.loadImage(view, hrefPrefix + data3.getImagesFocus());
                    TextView fenshu = (TextView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(getScore(XXLW5_6Activity.this)));
                    XXLW5_6Activity xXLW5_6Activity = XXLW5_6Activity.this;
                    GameListResponse2.GameInfo data4 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    String hrefPrefix1 = data4.getHrefPrefix();
                    GameListResponse2.GameInfo data5 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    xXLW5_6Activity.playMusic(hrefPrefix1 + data5.getVoiceSuccess());
                } else {
                    // canAnswer is re-enabled only for a round that follows. After round 5 it
                    // stays false, and the centre key is then handled by the busy branch anyway.
                    setCanAnswer(XXLW5_6Activity.this, true);
                    XXLW5_6Activity xXLW5_6Activity = XXLW5_6Activity.this;
                    // Advances the round before goNext, so showCurrentPic marks the next row's
                    // answer cell; for example, 2 becomes 3 and pic36_img is marked.
                    setRound(xXLW5_6Activity, getCurrentPic(xXLW5_6Activity) + 1);
                    goNext(XXLW5_6Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * Writes currentPic with no range check; showCurrentPic ignores values outside 1..5.
     */
    public static final void setRound(XXLW5_6Activity activity, int i) {
        activity.currentPic = i;
    }

    public static final void setGameBean(XXLW5_6Activity activity, GameListResponse2 gameListResponse2) {
        activity.gameBean = gameListResponse2;
    }

    public static final void setSelectedIndexes(XXLW5_6Activity activity, ArrayList arrayList) {
        activity.selectedIndexes = arrayList;
    }

    public static final void setBusy(XXLW5_6Activity activity, boolean z) {
        activity.busy = z;
    }

    public static final ArrayList getItems(XXLW5_6Activity activity) {
        ArrayList<GameListResponse2.GameInfo.GameImage> arrayList = activity.lists;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
        }
        return arrayList;
    }

    /**
     * Subtracts 5 only while the score is above 60, so it goes 100, 95, ..., 65, 60 after eight
     * wrong answers and then stays at 60.
     */
    private final void playWrong(final ImageView imageView) {
        if (score > 60) {
            score -= 5;
        }
        // The error GIF goes on the same overlay that playCorrect uses for success.
        GlideUtils.loadGif(imageView, ServerUrls.xxlwErrorFocusGif);
        GameListResponse2.GameInfo data = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder = new StringBuilder().append(data.getHrefPrefix());
        GameListResponse2.GameInfo data1 = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playMusic(builder.append(data1.getVoiceError()).toString());
        // After 1 s the overlay is cleared and input is unlocked; the round and list1 are
        // unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                setCanAnswer(XXLW5_6Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Stores the list that becomes list1, the expected seq of each round.
     */
    public static final void setExpectedSeqs(XXLW5_6Activity activity, ArrayList arrayList) {
        activity.list1 = arrayList;
    }

    public static final void setCanAnswer(XXLW5_6Activity activity, boolean z) {
        activity.canAnswer = z;
    }

    public static final void setItems(XXLW5_6Activity activity, ArrayList arrayList) {
        activity.lists = arrayList;
    }

    /**
     * Read by the delayed home-voice Runnable, so that voice is skipped if the player has already
     * left the rule screen.
     */
    public static final boolean isEnabled(XXLW5_6Activity activity) {
        return activity.enabled;
    }

    /**
     * Marks the answer cell of the current round.
     */
    public static final void goNext(XXLW5_6Activity activity) {
        activity.proceed();
    }

    /**
     * Builds the pattern rows and appends five entries to list1, so it must run once per fresh
     * list1.
     */
    public static final void reset(XXLW5_6Activity activity) {
        activity.loadPictures();
    }

    /**
     * Starts the round in currentPic by marking its answer cell, the sixth cell of its grid row.
     */
    private final void proceed() {
        showCurrentPic();
    }

    /**
     * Lays out the five grid rows, one per round: two of the five choices alternate over the
     * first five cells of a row, and the choice that continues the pattern in the sixth cell is
     * that round's expected seq in list1.
     */
    private final void loadPictures() {
        // View ids of the five pattern cells in each row; the sixth cell of each row is the
        // separate _img view used by checkAnswer and showCurrentPic.
        int[][] rows = {
                {ResourceIds.Id.xxlw5_6_pic11, ResourceIds.Id.xxlw5_6_pic12, ResourceIds.Id.xxlw5_6_pic13, ResourceIds.Id.xxlw5_6_pic14, ResourceIds.Id.xxlw5_6_pic15},
                {ResourceIds.Id.xxlw5_6_pic21, ResourceIds.Id.xxlw5_6_pic22, ResourceIds.Id.xxlw5_6_pic23, ResourceIds.Id.xxlw5_6_pic24, ResourceIds.Id.xxlw5_6_pic25},
                {ResourceIds.Id.xxlw5_6_pic31, ResourceIds.Id.xxlw5_6_pic32, ResourceIds.Id.xxlw5_6_pic33, ResourceIds.Id.xxlw5_6_pic34, ResourceIds.Id.xxlw5_6_pic35},
                {ResourceIds.Id.xxlw5_6_pic41, ResourceIds.Id.xxlw5_6_pic42, ResourceIds.Id.xxlw5_6_pic43, ResourceIds.Id.xxlw5_6_pic44, ResourceIds.Id.xxlw5_6_pic45},
                {ResourceIds.Id.xxlw5_6_pic51, ResourceIds.Id.xxlw5_6_pic52, ResourceIds.Id.xxlw5_6_pic53, ResourceIds.Id.xxlw5_6_pic54, ResourceIds.Id.xxlw5_6_pic55}
        };
        String hrefPrefix = getGameBean(this).getData().getHrefPrefix();
        for (int[] row : rows) {
            // Index 0..4 into lists for the image in the odd-numbered cells (1, 3, 5).
            int first = random.nextInt(5);
            // Adds an offset of 1..4 modulo 5, so second never equals first. For example, first =
            // 3 and nextInt(4) = 2 give (3 + 1 + 2) % 5 = 1.
            int second = (first + 1 + random.nextInt(4)) % 5;
            for (int k = 0; k < row.length; k++) {
                // Even k (cells 1, 3, 5) get first and odd k (cells 2, 4) get second, giving A B A
                // B A; the sixth cell continues the pattern with B.
                GameImage item = lists.get(k % 2 == 0 ? first : second);
                GlideUtils.loadImage((ImageView) findCachedView(row[k]), hrefPrefix + item.getImage());
            }
            // Appending in row order makes list1 index r the answer for row r + 1, which is what
            // checkAnswer reads as currentPic - 1.
            list1.add((int) Double.parseDouble(lists.get(second).getSeq().toString()));
        }
    }

    /**
     * Starts the play time and the 90 s countdown. If it runs out before round 5 is solved, the
     * fail picture and voice are shown, 0 is sent and the next OK closes the screen.
     */
    private final void startCountdown() {
        resetStartTime();
        // Runs for 90000 ms with a 1000 ms tick; the ticks do nothing, so only onFinish matters.
        timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Makes the next centre key close the screen, as after a win.
                busy = true;
                // A timeout sends 0 whatever the current score is.
                finishGame(0);
                GameListResponse2.GameInfo data = getGameBean(XXLW5_6Activity.this).getData();
                // Shows the imagesCurrent picture in the rule area and plays the fail voice.
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), data.getHrefPrefix() + data.getImagesCurrent());
                playMusic(data.getHrefPrefix() + data.getVoiceFail());
            }
        }.start();
    }

    public static final int getCurrentPic(XXLW5_6Activity activity) {
        return activity.currentPic;
    }

    public static final CountDownTimer getTimer(XXLW5_6Activity activity) {
        return activity.timer;
    }

    public static final int getScore(XXLW5_6Activity activity) {
        return activity.score;
    }



    /**
     * Requests the game given by the "id" int in the intent's "bundle" extra; 0 is sent if there
     * is no bundle. The request is tagged with this activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = (bundle != null) ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error message 1 and then falls through to finish.
                GameListResponse2 body = response != null ? response.body() : null;
                if (body != null) {
                    XXLW5_6Activity.this.gameBean = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(XXLW5_6Activity.this.gameBean, "response?.body()");
                    // Only code 200 sets up the game; any other code shows the server message and
                    // closes the screen.
                    if (XXLW5_6Activity.this.gameBean.getCode() == 200) {
                        // New empty lists on every load, so a reload does not append to the
                        // previous list1.
                        XXLW5_6Activity.setSelectedIndexes(XXLW5_6Activity.this, new ArrayList());
                        XXLW5_6Activity.setExpectedSeqs(XXLW5_6Activity.this, new ArrayList());
                        //打乱图片顺序，取前五张
                        List<GameImage> itemsList = XXLW5_6Activity.this.gameBean.getData().getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(itemsList, "gameBean.data.imagesList");
                        // Shuffles the response's own list in place; the next line then needs at
                        // least five images, or get(4) throws.
                        Collections.shuffle(itemsList);
                        XXLW5_6Activity.setItems(XXLW5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{XXLW5_6Activity.this.gameBean.getData().getImagesList().get(0), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(1), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(2), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(3), XXLW5_6Activity.this.gameBean.getData().getImagesList().get(4)}));


                        // Opens on the rule screen: rule image, background and rule button, then
                        // the intro voice.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.xxlwRuleImage);
                        playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoice());
                        //延时播放首页语音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!XXLW5_6Activity.isEnabled(XXLW5_6Activity.this)) {
                                    return;
                                }
                                playMusic(XXLW5_6Activity.this.gameBean.getData().getHrefPrefix()+XXLW5_6Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        // Frame image behind each of the five choices.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz1_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz2_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz3_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz4_pic1), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz5_pic1), ServerUrls.xxlwBgImage);

                        // Choice views xz1..xz5 show lists 0..4 in that order; handleFocus relies
                        // on this mapping.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz1_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(0)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz2_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(1)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz3_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(2)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz4_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(3)).getImage());
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_xz5_pic), gameBean.getData().getHrefPrefix() + ((GameImage) XXLW5_6Activity.getItems(XXLW5_6Activity.this).get(4)).getImage());
                        // All thirty grid cells get the background image first; the first five
                        // cells of each row are requested again with pattern images by
                        // loadPictures at the end.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic11), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic12), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic13), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic14), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic15), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic16), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic21), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic22), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic23), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic24), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic25), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic26), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic31), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic32), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic33), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic34), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic35), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic36), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic41), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic42), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic43), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic44), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic45), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic46), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic51), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic52), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic53), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic54), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic55), ServerUrls.xxlwBgImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic56), ServerUrls.xxlwBgImage);
                        // The five answer cells show xxlwLastImage until a correct pick replaces
                        // one or showCurrentPic marks it.
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic16_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic26_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic36_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic46_img), ServerUrls.xxlwLastImage);
                        GlideUtils.loadImage((ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.xxlw5_6_pic56_img), ServerUrls.xxlwLastImage);

                        //规则图片焦点事件
                        ImageView guize_pic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guize_pic, "guize_pic");
                        // Swaps the rule button image between its focused and normal versions;
                        // both branches of the first argument pick the same view.
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                GlideUtils.loadImage(isFocused ? (ImageView) findCachedView(ResourceIds.Id.guize_pic) : (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                        isFocused ? ServerUrls.xxlwRuleFocusImage : ServerUrls.xxlwRuleImage);
                            }
                        });
                        //1号图片的焦点事件
                        ImageView xxlw5_6_xz1 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(xxlw5_6_xz1, "xxlw5_6_xz1");
                        // On focus, shows the highlight on the choice view and the finger GIF
                        // beside it; on loss of focus, both are cleared.
                        xxlw5_6_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1)).setImageBitmap(null);
                                }


                            }
                        });
                        //2号图片的焦点事件

                        ImageView xxlw5_6_xz2 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(xxlw5_6_xz2, "xxlw5_6_xz2");
                        xxlw5_6_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2)).setImageBitmap(null);
                                }


                            }
                        });
                        //3号图片焦点事件

                        ImageView xxlw5_6_xz3 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(xxlw5_6_xz3, "xxlw5_6_xz3");
                        xxlw5_6_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3)).setImageBitmap(null);
                                }


                            }
                        });
                        //4号图片焦点事件

                        ImageView xxlw5_6_xz4 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(xxlw5_6_xz4, "xxlw5_6_xz4");
                        xxlw5_6_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4)).setImageBitmap(null);
                                }


                            }
                        });
                        //5号图片焦点事件

                        ImageView xxlw5_6_xz5 = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(xxlw5_6_xz5, "xxlw5_6_xz5");
                        xxlw5_6_xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean isFocused) {
                                if (isFocused) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5), ServerUrls.xxlwFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_sz), ServerUrls.xxlwFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_sz)).setImageBitmap(null);
                                    ((ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5)).setImageBitmap(null);
                                }


                            }
                        });
                        // Marks round 1's answer cell. currentPic is 1 here, either as the initial
                        // value or because the restart branch in onKeyDown reset it.
                        XXLW5_6Activity.goNext(XXLW5_6Activity.this);
                        // Runs after the placeholder loads above, so the pattern images are the
                        // last ones requested for those cells.
                        XXLW5_6Activity.reset(XXLW5_6Activity.this);
                        return;
                    }
                    // Shows the server message for a non-200 code, then falls through to finish.
                    ToastUtils.showMessage(XXLW5_6Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached on every path except a successful code 200, which returns earlier.
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }

        });

    }


    /**
     * Maps rounds 1..5 to the answer views pic16_img..pic56_img and loads the marker GIF there;
     * any other round value leaves the board unchanged.
     */
    private final void showCurrentPic() {
        int id;
        switch (currentPic) {
            case 1:
                id = ResourceIds.Id.xxlw5_6_pic16_img;
                break;
            case 2:
                id = ResourceIds.Id.xxlw5_6_pic26_img;
                break;
            case 3:
                id = ResourceIds.Id.xxlw5_6_pic36_img;
                break;
            case 4:
                id = ResourceIds.Id.xxlw5_6_pic46_img;
                break;
            case 5:
                id = ResourceIds.Id.xxlw5_6_pic56_img;
                break;
            default:
                return;
        }
        GlideUtils.loadImage((ImageView) findCachedView(id), ServerUrls.xxlwLastFocusGif);
    }

    /**
     * Acts on whichever view currently holds focus in the window.
     */
    private final void handleFocus() {
        Window window = getWindow();
        View view = window.getDecorView();
        View focus = view.findFocus();

        // Choosing the rule button returns to the rule screen. Because firstPlay is already false,
        // the next centre key resumes play without restarting the timer.
        if (focus.getId() == R.id.guize_pic) {
            enabled = true;
            ImageView gzImage = (ImageView) findCachedView(ResourceIds.Id.guize);
            GameListResponse2.GameInfo data = gameBean.getData();
            GlideUtils.loadImage(gzImage, data.getHrefPrefix() + data.getImages());
            GameListResponse2.GameInfo voiceData = gameBean.getData();
            playMusic(voiceData.getHrefPrefix() + voiceData.getVoiceHome());
            return;
        }

        int index;
        ImageView focusImage;
        // Maps choice views xz1..xz5 to indexes 0..4 into lists, each with its own _succ overlay
        // for the feedback GIF.
        switch (focus.getId()) {
            case R.id.xxlw5_6_xz1:
                index = 0;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_succ);
                break;
            case R.id.xxlw5_6_xz2:
                index = 1;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_succ);
                break;
            case R.id.xxlw5_6_xz3:
                index = 2;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_succ);
                break;
            case R.id.xxlw5_6_xz4:
                index = 3;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_succ);
                break;
            case R.id.xxlw5_6_xz5:
                index = 4;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_succ);
                break;
            // Focus on any other view checks nothing.
            default: {
                return;
            }
        }

        checkAnswer(index, focusImage);
    }

    /**
     * Looks each id up once with findViewById and keeps the result in imageCache. An id that finds
     * no view is stored as null, and because get then returns null, that id is looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (imageCache == null) {
            imageCache = new HashMap<>();
        }
        View view = (View) imageCache.get(id);
        if (view == null) {
            view = findViewById(id);
            imageCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xxlw5_6);
        // Used by loadPictures to pick each row's two images.
        random = ThreadLocalRandom.current();
        // Everything else on the screen waits for this request's onSuccess.
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from running after the activity has closed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key, including this one, is still passed to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After a win or a timeout, the centre key closes the screen.
            if (busy) {
                finish();
            } else if (finished) {
                finished = false;
                enabled = true;
                firstPlay = true;
                currentPic = 1;
                loadGameData();
            } else if (enabled) {
                ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1);
                imageView.requestFocus();  //Get focus first
                if (firstPlay) {
                    answerCount = 0;
                    startCountdown();
                    firstPlay = false;
                }

                // Unlocks answering, leaves the rule screen and stops the rule voice.
                canAnswer = true;
                enabled = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before handleFocus, so a second press during the 1 s
                // feedback is ignored; playCorrect or playWrong sets it again when the delay ends.
                if (canAnswer) {
                    canAnswer = false;
                    handleFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
