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

public final class XXLW5_6Activity extends BaseGameActivity {
    private ArrayList<Integer> selectedIndexes;
    /**
     * Expected seq values, one per round, in round order.
     */
    private ArrayList<Integer> list1;
    /**
     * Selectable images. checkAnswer's index i refers to positions in this list.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists;
    private HashMap imageCache;
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    private boolean busy;
    private boolean stopped;
    private GameListResponse2 gameBean;
    /**
     * Current round, 1 to 5. It indexes list1 and selects the result slot.
     */
    private int currentPic = 1;
    private int stage = 1;
    private boolean enabled = true;

    private boolean firstPlay = true;
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong pick down to a floor of 60. It is submitted once round 5
     * is answered correctly.
     */
    private int score = 100;

    /**
     * Static accessors read and write the private state from the anonymous Runnables. Getters of
     * lateinit-style fields throw if the field was never assigned, rather than returning null.
     */
    public static final GameListResponse2 getGameBean(XXLW5_6Activity activity) {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    /**
     * Checks the image at index i against the expected seq for the current round. A match fills
     * that round's slot and plays the success feedback. A mismatch only plays the error feedback
     * and leaves the round unchanged.
     */
    private final void checkAnswer(int i, ImageView imageView) {
        attempts++;
        ArrayList<GameListResponse2.GameInfo.GameImage> arrayList = this.lists;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
        }
        GameListResponse2.GameInfo.GameImage gameImage = arrayList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists[i]");
        // The seq value is parsed as a double and then truncated, so a value written as "3.0"
        // compares equal to the expected 3.
        int parseDouble = (int) Double.parseDouble(gameImage.getSeq().toString());
        ArrayList<Integer> arrayList2 = this.list1;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list1");
        }
        // currentPic is 1-based, so round 1 reads element 0 of list1. list1 must therefore hold at
        // least 5 entries for rounds 1 to 5.
        Integer num = arrayList2.get(this.currentPic - 1);
        // A null expected entry is treated as a wrong answer, never as a match.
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
        playCorrect(imageView);
    }

    /**
     * Plays the correct sound and animation on the tapped image. One second later it either
     * finishes the game after round 5 or moves on to the next round.
     */
    private final void playCorrect(final ImageView imageView) {
        GameListResponse2.GameInfo data = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder = new StringBuilder().append(data.getHrefPrefix());
        GameListResponse2.GameInfo data1 = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playSound(builder.append(data1.getVoiceCorrect()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.xxlwSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // Round 5 is the last one. Here the countdown is stopped and busy is set before
                // the score is submitted, and the result image, score text and success sound are
                // then shown.
                if (getCurrentPic(XXLW5_6Activity.this) == 5) {
                    CountDownTimer timer = getTimer(XXLW5_6Activity.this);
                    // The timer may never have been created, so it is only cancelled when it
                    // exists.
                    if (timer != null) {
                        timer.cancel();
                    }
                    setBusy(XXLW5_6Activity.this, true);
                    XXLW5_6Activity.this.submitScore(getScore(XXLW5_6Activity.this));
                    ImageView view = (ImageView) XXLW5_6Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo data2 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    String hrefPrefix = data2.getHrefPrefix();
                    GameListResponse2.GameInfo data3 = getGameBean(XXLW5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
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
                    xXLW5_6Activity.playSound(hrefPrefix1 + data5.getVoiceSuccess());
                } else {
                    // Answering is re-enabled before the round counter increases, and proceed then
                    // runs for the new round.
                    setCanAnswer(XXLW5_6Activity.this, true);
                    XXLW5_6Activity xXLW5_6Activity = XXLW5_6Activity.this;
                    setRound(xXLW5_6Activity, getCurrentPic(xXLW5_6Activity) + 1);
                    goNext(XXLW5_6Activity.this);
                }
            }
        }, 1000L);
    }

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

    /**
     * Throws if the item list was not set before a round is checked.
     */
    public static final ArrayList getItems(XXLW5_6Activity activity) {
        ArrayList<GameListResponse2.GameInfo.GameImage> arrayList = activity.lists;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
        }
        return arrayList;
    }

    /**
     * Shows the error animation and sound on the tapped image, then after one second clears it and
     * re-enables answering. The round is not advanced.
     */
    private final void playWrong(final ImageView imageView) {
        // The penalty applies only while the score is above 60, so 60 is the floor. Starting from
        // 100, eight wrong picks reach 60 (100 - 8 * 5), and further mistakes cost nothing.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(imageView, ServerUrls.xxlwErrorFocusGif);
        GameListResponse2.GameInfo data = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder builder = new StringBuilder().append(data.getHrefPrefix());
        GameListResponse2.GameInfo data1 = getGameBean(this).getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        playSound(builder.append(data1.getVoiceError()).toString());
        // The one-second delay lets the error animation show before the image is cleared. The
        // Handler posts to the looper of the thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                setCanAnswer(XXLW5_6Activity.this, true);
            }
        }, 1000L);
    }

    public static final void setExpectedSeqs(XXLW5_6Activity activity, ArrayList arrayList) {
        activity.list1 = arrayList;
    }

    public static final void setCanAnswer(XXLW5_6Activity activity, boolean z) {
        activity.canAnswer = z;
    }

    public static final void setItems(XXLW5_6Activity activity, ArrayList arrayList) {
        activity.lists = arrayList;
    }

    public static final boolean isEnabled(XXLW5_6Activity activity) {
        return activity.enabled;
    }

    public static final void goNext(XXLW5_6Activity activity) {
        activity.proceed();
    }

    public static final void reset(XXLW5_6Activity activity) {
        activity.loadPictures();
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
}
