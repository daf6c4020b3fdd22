/*
 * Runs a seven-level picking game driven by the remote's centre key: game data is fetched from the
 * server, one shuffled picture set is shown, and each level marks one row of the screen with a
 * flower and a dog marker. onKeyDown routes each centre press by state: close after a win, restart
 * after a timeout, dismiss the guide (the first dismissal starts a 90-second countdown), or check
 * the focused choice through onConfirmPressed and checkAnswer. A right pick blooms that level's
 * flower and, one second later, advances currentLevel and redraws through showLevel. A wrong pick
 * costs 5 points while the score is above 60. Clearing level 7 stops the countdown and reports the
 * score, while running out of time reports 0 and arms a retry. The isChecked flag blocks new
 * answers during the one-second feedback delay, and views are looked up by id through the
 * findCachedView cache.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class YQLJH6_7Activity extends BaseGameActivity {
    /**
     * Maps a boxed view id to the View found for it; findCachedView creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Level being played, 1 to 7. showLevel and checkAnswer branch on it, and onRightChoice
     * advances it until level 7 is cleared.
     */
    private int currentLevel = 1;
    private ThreadLocalRandom random;
    private int stage = 1;
    /**
     * True until the guide is first dismissed. That first dismissal resets the answer count and
     * start time and starts the timer, and a retry sets this back to true.
     */
    private boolean isFirst = true;
    /**
     * Answer gate. onKeyDown checks a choice only while this is true and clears it first, so a
     * second press during the one-second feedback delay is ignored. The delayed feedback runnables
     * and the guide-dismiss branch set it back to true.
     */
    private boolean isChecked = true;
    /**
     * True while the rules image covers the game. The centre key then dismisses the guide instead
     * of answering, and the delayed home voice plays only while this is still true.
     */
    private boolean inGuide = true;
    /**
     * Starts at 100 and loses 5 per wrong pick while above 60, so wrong picks never take it below
     * 60. A win passes it to finishGame.
     */
    private int score = 100;
    /**
     * The running 90-second countdown; null before the first start and after onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Set once level 7 is cleared; the next centre press then closes the activity.
     */
    private boolean isGaming;
    /**
     * Parsed server response. It stays null until a successful load, and the accessor below throws
     * if it is read before then.
     */
    private GameListResponse2 gameBean;
    /**
     * Set when the countdown runs out; the next centre press restarts from level 1 and reloads the
     * data.
     */
    private boolean isRetry;
    /**
     * Holds 0 to 3 in a shuffled order after each successful load.
     */
    private ArrayList<Integer> list;

    /**
     * Static accessor the anonymous callbacks use to read gameBean. It throws
     * UninitializedPropertyAccessException instead of returning null when no response has been
     * stored yet.
     */
    public static final GameListResponse2 access$getGameBean$p(YQLJH6_7Activity yQLJH6_7Activity) {
        GameListResponse2 gameBean = yQLJH6_7Activity.gameBean;
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameBean;
    }

    /**
     * Static accessor for score. This and the accessors below let the anonymous Runnable, timer
     * and network callback classes read and write private state.
     */
    public static final int access$getScore$p(YQLJH6_7Activity yQLJH6_7Activity) {
        return yQLJH6_7Activity.score;
    }

    /**
     * Throws, like the gameBean accessor, if list has not yet been set by a successful load.
     */
    public static final ArrayList access$getList$p(YQLJH6_7Activity yQLJH6_7Activity) {
        ArrayList<Integer> arrayList = yQLJH6_7Activity.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    public static final int access$getCurrentLevel$p(YQLJH6_7Activity yQLJH6_7Activity) {
        return yQLJH6_7Activity.currentLevel;
    }

    /**
     * May return null, so callers check before cancelling.
     */
    public static final CountDownTimer access$getTimer$p(YQLJH6_7Activity yQLJH6_7Activity) {
        return yQLJH6_7Activity.timer;
    }

    // Each level accepts exactly one choice index; a right pick shows the level's flower in bloom.
    private final void checkAnswer(int i, ImageView imageView) {
        // Counts every attempt, right or wrong, since the first guide dismissal reset it to 0.
        answerCount++;
        int i2;
        // In every branch the extra-image index equals the accepted choice index. Level 1 wants
        // index 1 (the second choice, xz2) and shows extra 1, level 5 wants 3 and shows extra 3,
        // and level 7 wants 0 and shows extra 0. The extras come from the first entry of
        // imagesList, which loadGameData shuffles, so the picture set can differ between loads.
        if (this.currentLevel == 1 && i == 1) {
            // The level's N2 view gets the picture for the accepted choice, built as hrefPrefix
            // plus that extra's image path; every level below repeats this pattern.
            ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img12);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            if (gameBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append = sb.append(gameBean.getData().getHrefPrefix());
            GameListResponse2 gameBean2 = this.gameBean;
            if (gameBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView2, append.append(((GameImageExtra) ((GameImage) gameBean2.getData().getImagesList().get(0)).getExtraList().get(1)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img13;
        } else if (this.currentLevel == 2 && i == KeyEvent.KEYCODE_BACK) {
            ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img22);
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 gameBean3 = this.gameBean;
            if (gameBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append2 = sb2.append(gameBean3.getData().getHrefPrefix());
            GameListResponse2 gameBean4 = this.gameBean;
            if (gameBean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView3, append2.append(((GameImageExtra) ((GameImage) gameBean4.getData().getImagesList().get(0)).getExtraList().get(4)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img23;
        } else if (this.currentLevel == 3 && i == 5) {
            ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img32);
            StringBuilder sb3 = new StringBuilder();
            GameListResponse2 gameBean5 = this.gameBean;
            if (gameBean5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append3 = sb3.append(gameBean5.getData().getHrefPrefix());
            GameListResponse2 gameBean6 = this.gameBean;
            if (gameBean6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView4, append3.append(((GameImageExtra) ((GameImage) gameBean6.getData().getImagesList().get(0)).getExtraList().get(5)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img33;
        } else if (this.currentLevel == 4 && i == 6) {
            ImageView imageView5 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img42);
            StringBuilder sb4 = new StringBuilder();
            GameListResponse2 gameBean7 = this.gameBean;
            if (gameBean7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append4 = sb4.append(gameBean7.getData().getHrefPrefix());
            GameListResponse2 gameBean8 = this.gameBean;
            if (gameBean8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView5, append4.append(((GameImageExtra) ((GameImage) gameBean8.getData().getImagesList().get(0)).getExtraList().get(6)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img43;
        } else if (this.currentLevel == 5 && i == 3) {
            ImageView imageView6 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img52);
            StringBuilder sb5 = new StringBuilder();
            GameListResponse2 gameBean9 = this.gameBean;
            if (gameBean9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append5 = sb5.append(gameBean9.getData().getHrefPrefix());
            GameListResponse2 gameBean10 = this.gameBean;
            if (gameBean10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView6, append5.append(((GameImageExtra) ((GameImage) gameBean10.getData().getImagesList().get(0)).getExtraList().get(3)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img53;
        } else if (this.currentLevel == 6 && i == 2) {
            ImageView imageView7 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img62);
            StringBuilder sb6 = new StringBuilder();
            GameListResponse2 gameBean11 = this.gameBean;
            if (gameBean11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append6 = sb6.append(gameBean11.getData().getHrefPrefix());
            GameListResponse2 gameBean12 = this.gameBean;
            if (gameBean12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView7, append6.append(((GameImageExtra) ((GameImage) gameBean12.getData().getImagesList().get(0)).getExtraList().get(2)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img63;
        } else if (this.currentLevel == 7 && i == 0) {
            ImageView imageView8 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img72);
            StringBuilder sb7 = new StringBuilder();
            GameListResponse2 gameBean13 = this.gameBean;
            if (gameBean13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append7 = sb7.append(gameBean13.getData().getHrefPrefix());
            GameListResponse2 gameBean14 = this.gameBean;
            if (gameBean14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView8, append7.append(((GameImageExtra) ((GameImage) gameBean14.getData().getImagesList().get(0)).getExtraList().get(0)).getImage()).toString());
            i2 = ResourceIds.Id.yqljh2_3_img73;
        } else {
            // Any other index, or a currentLevel outside 1 to 7, counts as a wrong pick. The
            // return skips the bloom image and onRightChoice.
            onWrongChoice(imageView);
            return;
        }
        // i2 is the level's N3 flower view, which loadGameData filled with the withered image; it
        // now shows the bloom image.
        GlideUtils.loadImage((ImageView) findCachedView(i2), ServerUrls.yqljhFlowerBloomImage);
        onRightChoice(imageView);
    }

    /**
     * Static mutator for the level; the delayed runnable in onRightChoice advances the level
     * through it.
     */
    public static final void access$setCurrentLevel$p(YQLJH6_7Activity yQLJH6_7Activity, int i) {
        yQLJH6_7Activity.currentLevel = i;
    }

    public static final void access$setGameBean$p(YQLJH6_7Activity yQLJH6_7Activity, GameListResponse2 gameBean) {
        yQLJH6_7Activity.gameBean = gameBean;
    }

    public static final void access$setList$p(YQLJH6_7Activity yQLJH6_7Activity, ArrayList arrayList) {
        yQLJH6_7Activity.list = arrayList;
    }

    public static final void access$setRetry$p(YQLJH6_7Activity yQLJH6_7Activity, boolean z) {
        yQLJH6_7Activity.isRetry = z;
    }

    /**
     * Plays the correct-answer voice and puts the success image on the chosen slot's feedback
     * view. One second later it clears that mark and either moves to the next level or, after
     * level 7, ends the game.
     */
    private final void onRightChoice(final ImageView imageView) {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameBean = this.gameBean;
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        StringBuilder append = sb.append(gameBean.getData().getHrefPrefix());
        GameListResponse2 gameBean2 = this.gameBean;
        if (gameBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        // Like every sound and image address from the response, the voice URL is hrefPrefix
        // followed by the relative path the data supplies.
        playMusic(append.append(gameBean2.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage(imageView, ServerUrls.yqljhSuccessFocusImage);
        // The Handler is created on the thread handling the key press, so the runnable runs there
        // too and can update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // For levels 1 to 6 the runnable reopens the answer gate, increments currentLevel
                // and redraws. For example, after level 3 the level becomes 4, and showLevel moves
                // the markers to img41 and img44.
                if (YQLJH6_7Activity.access$getCurrentLevel$p(YQLJH6_7Activity.this) != 7) {
                    YQLJH6_7Activity.access$setChecked$p(YQLJH6_7Activity.this, true);
                    YQLJH6_7Activity.access$setCurrentLevel$p(YQLJH6_7Activity.this, YQLJH6_7Activity.access$getCurrentLevel$p(YQLJH6_7Activity.this) + 1);
                    YQLJH6_7Activity.access$showLevel(YQLJH6_7Activity.this);
                    return;
                }
                // On the level 7 path the countdown is stopped first, so its onFinish cannot
                // report a failure after the win.
                CountDownTimer access$getTimer$p = YQLJH6_7Activity.access$getTimer$p(YQLJH6_7Activity.this);
                if (access$getTimer$p != null) {
                    access$getTimer$p.cancel();
                }
                // With isGaming set, the next centre press closes the activity. isChecked is not
                // reopened here, so no further answer is checked.
                YQLJH6_7Activity.access$setGaming$p(YQLJH6_7Activity.this, true);
                YQLJH6_7Activity.this.finishGame(YQLJH6_7Activity.access$getScore$p(YQLJH6_7Activity.this));
                GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getImagesFocus());
                // The score shown is the same value passed to finishGame; for example, two wrong
                // picks leave it at 90.
                TextView textView = (TextView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                textView.setText(String.valueOf(YQLJH6_7Activity.access$getScore$p(YQLJH6_7Activity.this)));
                YQLJH6_7Activity.this.playMusic(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getVoiceSuccess());
            }
        }, 1000);
    }

    public static final void access$setChecked$p(YQLJH6_7Activity yQLJH6_7Activity, boolean z) {
        yQLJH6_7Activity.isChecked = z;
    }

    /**
     * Takes 5 points only while the score is above 60. A score of 65 becomes 60 and then stays
     * there, so eight wrong picks from 100 reach the floor. The method then marks the chosen slot
     * with the error image and plays the error voice.
     */
    private final void onWrongChoice(final ImageView imageView) {
        if (this.score > 60) {
            this.score -= 5;
        }
        GlideUtils.loadImage(imageView, ServerUrls.yqljhErrorFocusImage);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameBean = this.gameBean;
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        StringBuilder append = sb.append(gameBean.getData().getHrefPrefix());
        GameListResponse2 gameBean2 = this.gameBean;
        if (gameBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        playMusic(append.append(gameBean2.getData().getVoiceError()).toString());
        // After one second the error mark is cleared and answers are accepted again. currentLevel
        // is unchanged, so the player retries the same level.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                YQLJH6_7Activity.access$setChecked$p(YQLJH6_7Activity.this, true);
            }
        }, 1000);
    }

    public static final void access$setGaming$p(YQLJH6_7Activity yQLJH6_7Activity, boolean z) {
        yQLJH6_7Activity.isGaming = z;
    }

    /**
     * Lets the delayed runnable in onRightChoice redraw the level.
     */
    public static final void access$showLevel(YQLJH6_7Activity yQLJH6_7Activity) {
        yQLJH6_7Activity.showLevel();
    }

    /**
     * Lets the delayed home-voice runnable check whether the guide is still open.
     */
    public static final boolean access$getInGuide$p(YQLJH6_7Activity yQLJH6_7Activity) {
        return yQLJH6_7Activity.inGuide;
    }

    /**
     * Clears the flower markers (N1) and dog markers (N4) of all seven rows, then draws both for
     * currentLevel only. For example, level 3 loads the flower focus image into img31 and the dog
     * image into img34. Without the clearing step, the previous row's markers would stay visible
     * after a level change.
     */
    private final void showLevel() {
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img11)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img21)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img31)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img41)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img51)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img61)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img71)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img14)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img24)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img34)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img44)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img54)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img64)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img74)).setImageBitmap(null);
        int dogViewId;
        switch (this.currentLevel) {
            case 1:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img11), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img14;
                break;
            case 2:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img21), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img24;
                break;
            case 3:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img31), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img34;
                break;
            case 4:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img41), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img44;
                break;
            case 5:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img51), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img54;
                break;
            case 6:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img61), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img64;
                break;
            case 7:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_img71), ServerUrls.yqljhFlowerFocusImage);
                dogViewId = ResourceIds.Id.yqljh2_3_img74;
                break;
            // A level outside 1 to 7 leaves every row cleared and loads no dog.
            default:
                return;
        }
        GlideUtils.loadImage((ImageView) findCachedView(dogViewId), ServerUrls.yqljhDogImage);
    }

    /**
     * Acts on the view that holds focus when the centre key is pressed during play. The rules
     * button reopens the guide, and the seven choice views map to indices 0 to 6 for checkAnswer.
     */
    private final void onConfirmPressed() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus searches the whole window; the Kotlin null check that follows throws if no
        // view holds focus.
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // Reopening the guide sets inGuide, so the next centre press goes to the guide-dismiss
        // branch of onKeyDown, which also reopens the answer gate.
        if (findFocus.getId() == R.id.guize_pic) {
            this.inGuide = true;
            ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameBean = this.gameBean;
            if (gameBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append = sb.append(gameBean.getData().getHrefPrefix());
            GameListResponse2 gameBean2 = this.gameBean;
            if (gameBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GlideUtils.loadImage(imageView, append.append(gameBean2.getData().getImages()).toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 gameBean3 = this.gameBean;
            if (gameBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            StringBuilder append2 = sb2.append(gameBean3.getData().getHrefPrefix());
            GameListResponse2 gameBean4 = this.gameBean;
            if (gameBean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            playMusic(append2.append(gameBean4.getData().getVoiceHome()).toString());
            return;
        }
        // Choice xzN maps to index N-1 and passes its own xzN_succ view, which receives the
        // success or error image. Any other focused id does nothing, and isChecked stays false.
        switch (findFocus.getId()) {
            case R.id.yqljh2_3_xz1:
                ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "yqljh2_3_xz1_succ");
                checkAnswer(0, imageView2);
                return;
            case R.id.yqljh2_3_xz2:
                ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "yqljh2_3_xz2_succ");
                checkAnswer(1, imageView3);
                return;
            case R.id.yqljh2_3_xz3:
                ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView4, "yqljh2_3_xz3_succ");
                checkAnswer(2, imageView4);
                return;
            case R.id.yqljh2_3_xz4:
                ImageView imageView5 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView5, "yqljh2_3_xz4_succ");
                checkAnswer(3, imageView5);
                return;
            case R.id.yqljh2_3_xz5:
                ImageView imageView6 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView6, "yqljh2_3_xz5_succ");
                checkAnswer(4, imageView6);
                return;
            case R.id.yqljh2_3_xz6:
                ImageView imageView7 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz6_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView7, "yqljh2_3_xz6_succ");
                checkAnswer(5, imageView7);
                return;
            case R.id.yqljh2_3_xz7:
                ImageView imageView8 = (ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz7_succ);
                Intrinsics.checkExpressionValueIsNotNull(imageView8, "yqljh2_3_xz7_succ");
                checkAnswer(6, imageView8);
                return;
            default:
                return;
        }
    }

    /**
     * Restarts the 90-second countdown. Any earlier timer is cancelled first so two never run at
     * once, and the label is reset to 90 before the first tick arrives.
     */
    private final void startTimer() {
        TextView textView = (TextView) findCachedView(ResourceIds.Id.yqljh2_3_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "yqljh2_3_time_tv");
        textView.setText("90");
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
        // Runs for 90000 ms in total and ticks every 1000 ms.
        this.timer = new CountDownTimer(90000, 1000) {
            @Override
            public void onFinish() {
                // When time runs out, this arms the retry path, reports a score of 0, plays the
                // fail voice and shows imagesCurrent in the rules area.
                YQLJH6_7Activity.access$setRetry$p(YQLJH6_7Activity.this, true);
                YQLJH6_7Activity.this.finishGame(0);
                YQLJH6_7Activity.this.playMusic(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getImagesCurrent());
            }

            @Override
            public void onTick(long j) {
                TextView textView = (TextView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "yqljh2_3_time_tv");
                // Shows whole seconds left by integer division; for example, 45999 ms left
                // displays 45.
                textView.setText(String.valueOf(j / 1000));
            }
        }.start();
    }

    /**
     * Reads the game id from the "bundle" extra and posts it to the game-series URL, with the
     * request tagged by this activity. A successful reply with code 200 builds the screen and its
     * focus handling; every other outcome shows a toast and closes the activity.
     */
    private final void loadGameData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // With no bundle extra, the id sent is 0.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        OkGo.<String>post(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id, new boolean[0]).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure shows error toast 2 and closes the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                YQLJH6_7Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                // A null body skips parsing and falls through to error toast 1 and finish.
                if (response.body() != null) {
                    Object fromJson = new Gson().fromJson(response.body(), GameListResponse2.class);
                    Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(response.b…), gameBeans::class.java)");
                    YQLJH6_7Activity.access$setGameBean$p(YQLJH6_7Activity.this, (GameListResponse2) fromJson);
                    // Only code 200 sets up the game; any other code shows the server's message
                    // and then finishes below.
                    if (YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getCode() == 200) {
                        // The rules area starts out showing the guide image, matching inGuide
                        // being true.
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getImages());
                        // list is rebuilt as [0, 1, 2, 3] and shuffled on every successful load,
                        // including each retry.
                        YQLJH6_7Activity.access$setList$p(YQLJH6_7Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}));
                        // Shuffling imagesList decides which picture set becomes entry 0. The main
                        // picture and every answer picture in checkAnswer read entry 0, so they
                        // always match each other. An empty imagesList would make get(0) throw.
                        Collections.shuffle(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getImagesList());
                        Collections.shuffle(YQLJH6_7Activity.access$getList$p(YQLJH6_7Activity.this));
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_pic), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + ((GameImage) YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getImagesList().get(0)).getImage());
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.bj), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getBgImages());
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                        // All seven N3 flower views start withered. checkAnswer blooms one per
                        // cleared level, and the reload after a retry withers them all again.
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img13), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img23), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img33), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img43), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img53), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img63), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_img73), ServerUrls.yqljhFlowerWitheredImage);
                        // The rules button starts with its unfocused image; the focus listener
                        // below swaps it.
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.yqljhRuleImage);
                        GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.age), YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getLogo());
                        // Draws the markers for currentLevel, which is 1 on the first load and
                        // after a retry.
                        YQLJH6_7Activity.access$showLevel(YQLJH6_7Activity.this);
                        YQLJH6_7Activity.this.playMusic(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getVoice());
                        // 1.5 seconds after the intro voice starts, the home voice plays, but only
                        // if the guide is still open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (YQLJH6_7Activity.access$getInGuide$p(YQLJH6_7Activity.this)) {
                                    YQLJH6_7Activity.this.playMusic(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getHrefPrefix() + YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getData().getVoiceHome());
                                }
                            }
                        }, 1500);
                        ImageView rulePic = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        // The rules button shows its focus image while focused and its normal
                        // image otherwise.
                        rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                ImageView imageView;
                                String imageUrl;
                                if (z) {
                                    imageView = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.yqljhRuleFocusImage;
                                } else {
                                    imageView = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.yqljhRuleImage;
                                }
                                GlideUtils.loadImage(imageView, imageUrl);
                            }
                        });
                        // Each choice view shows the finger image while focused and is cleared
                        // when focus leaves, so the finger follows focus. xz1 starts with the
                        // finger because it receives focus when the guide is dismissed.
                        ImageView imageView = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "yqljh2_3_xz1");
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView2 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView2, "yqljh2_3_xz2");
                        imageView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz2), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView3 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView3, "yqljh2_3_xz3");
                        imageView3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz3), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView4 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView4, "yqljh2_3_xz4");
                        imageView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz4), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView5 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(imageView5, "yqljh2_3_xz5");
                        imageView5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz5), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView6 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(imageView6, "yqljh2_3_xz6");
                        imageView6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz6), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView7 = (ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz7);
                        Intrinsics.checkExpressionValueIsNotNull(imageView7, "yqljh2_3_xz7");
                        imageView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz7), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH6_7Activity.this.findCachedView(ResourceIds.Id.yqljh2_3_xz7)).setImageBitmap(null);
                                }
                            }
                        });
                        return;
                    }
                    // A non-200 code shows the message field of the parsed response.
                    ToastUtils.showMessage(YQLJH6_7Activity.access$getGameBean$p(YQLJH6_7Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached after a null body or a non-200 code; the code-200 path has already
                // returned.
                YQLJH6_7Activity.this.finish();
            }
        });
    }

    /**
     * Returns the view for an id, calling findViewById only on the first lookup and reusing the
     * cached View afterwards. A null result is stored too, but get then returns null, so that id
     * is looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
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
        // The layout must be set before loadGameData, whose callbacks find views by id in it.
        setContentView(R.layout.act_yqljh6_7);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls, which would otherwise
        // update views and report a failure after the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles only the centre key, in priority order: finished game, pending retry, open guide,
     * then an answer. Every key, handled or not, is still passed to super.onKeyDown.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After a win, the press closes the activity.
            if (this.isGaming) {
                finish();
            } else if (this.isRetry) {
                // A retry resets the level, score and guide state, then reloads.
                this.isRetry = false;
                this.score = 100;
                this.inGuide = true;
                this.isFirst = true;
                this.currentLevel = 1;
                loadGameData();
            } else if (this.inGuide) {
                ((ImageView) findCachedView(ResourceIds.Id.yqljh2_3_xz1)).requestFocus();
                // Only the first dismissal after a load or retry resets answerCount, resets the
                // start time and starts the timer. Reopening the guide later through the rules
                // button does not restart the countdown.
                if (this.isFirst) {
                    answerCount = 0;
                    resetStartTime();
                    this.isFirst = false;
                    startTimer();
                }
                // Reopens the answer gate, which may still be closed after the rules button was
                // used, then hides the guide image and stops the guide voice.
                this.isChecked = true;
                this.inGuide = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // A choice is checked only once game data exists. Clearing isChecked first locks
                // out further answers until the feedback runnable reopens the gate.
                if (this.isChecked && this.gameBean != null) {
                    this.isChecked = false;
                    onConfirmPressed();
                }
            }
        }
        // Runs for every key, so handled centre presses still reach the base class.
        return super.onKeyDown(i, keyEvent);
    }
}
