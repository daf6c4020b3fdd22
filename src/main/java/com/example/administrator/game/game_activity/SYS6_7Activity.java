/*
 * Runs a remote-controlled picture quiz. It fetches a game definition by id from the server,
 * shuffles the indices 0 to 7 and shows one question picture per step; the player answers by
 * focusing one of ten number options and pressing the centre key. onKeyDown drives the flow: the
 * first press hides the rules screen and starts timing, and later presses lock input through
 * canClick and hand the focused option to handleSelection, which passes its digit to checkAnswer.
 * A match against the picture's seq animates that picture's cells and then either advances step
 * through loadImage or, on step 5, reports the score through finishGame; a miss deducts points and
 * unlocks input after one second. All state lives in fields of the activity, which the anonymous
 * callbacks reach through the static accessors, and views are looked up once and cached by
 * findView.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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

public final class SYS6_7Activity extends BaseGameActivity {
    /**
     * Holds 0 to 7 in random order after a successful load. Entry step - 1 picks which element of
     * the server's images list is the current question, so only the first five entries ever become
     * questions.
     */
    private ArrayList<Integer> shuffledIndices;
    /**
     * Raw-typed map from view id to the view found for it, filled lazily by findView and not
     * cleared in this class, so its entries belong to the layout set in onCreate.
     */
    private HashMap viewCache;
    /**
     * Cancelled, when non-null, as the game finishes after the fifth correct answer.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once the fifth question is answered correctly; from then on the centre key closes the
     * activity instead of answering.
     */
    private boolean finished;
    /**
     * When true, the next centre key press resets step and the rule flags and fetches the game
     * again, instead of answering.
     */
    private boolean restartPending;
    private GameListResponse2 gameBean;
    /**
     * 1-based number of the current question, from 1 to 5. Every read of shuffledIndices subtracts
     * 1, so step 1 reads entry 0.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rules image covers the screen. It starts true because a load shows the rules
     * first, and pressing on the focused rule button sets it true again.
     */
    private boolean guizeShown = true;
    /**
     * Marks that the next dismissal of the rules is the first one, which resets answerCount and
     * the start time. Later returns to the rules keep the running count and clock.
     */
    private boolean firstRun = true;
    /**
     * Input lock. onKeyDown clears it before an answer is judged, and only the delayed feedback
     * callbacks or a dismissal of the rules set it again, so presses during an animation are
     * ignored.
     */
    private boolean canClick = true;
    /**
     * Starts at 100 and only falls through wrong answers; its final value is handed to finishGame
     * and shown in fenshu.
     */
    private int score = 100;

    /**
     * Static accessors like this one are how the anonymous Runnable, listener and network callback
     * classes below read and write this activity's private state.
     */
    public static final GameListResponse2 getGameBean(SYS6_7Activity activity) {
        return activity.gameBean;
    }

    public static final void setStep(SYS6_7Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(SYS6_7Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setList(SYS6_7Activity activity, ArrayList list) {
        activity.shuffledIndices = list;
    }

    public static final void setFinished(SYS6_7Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final ArrayList getList(SYS6_7Activity activity) {
        return activity.shuffledIndices;
    }

    public static final void setCanClick(SYS6_7Activity activity, boolean canClick) {
        activity.canClick = canClick;
    }

    /**
     * Redraws the question for the current step. Callers must set step first, as the delayed
     * success callback does by incrementing it before calling this.
     */
    public static final void updateView(SYS6_7Activity activity) {
        activity.loadImage();
    }

    public static final boolean isGuizeShown(SYS6_7Activity activity) {
        return activity.guizeShown;
    }

    public static final int getStep(SYS6_7Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer(SYS6_7Activity activity) {
        return activity.timer;
    }

    public static final int getScore(SYS6_7Activity activity) {
        return activity.score;
    }

    // Compares the chosen option with the seq of the current question's image.
    private final void checkAnswer(int choice, ImageView successView, ImageView failureView) {
        // Every judged attempt, right or wrong, is counted in the inherited answerCount, which
        // onKeyDown resets to zero on the first dismissal of the rules.
        answerCount++;
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
        // The current question is the imagesList element at shuffledIndices[step - 1]; for
        // example, with a shuffled list starting [5, 2, ...] and step 2, this reads element 2.
        GameListResponse2.GameInfo.GameImage image = imagesList.get(shuffledIndices.get(step - 1));
        // seq is parsed from its string form as a float, so a seq of "4" or "4.0" both equal
        // choice 4. A seq that is not numeric throws NumberFormatException here.
        if (Float.parseFloat(image.getSeq().toString()) == choice) {
            // The image index, not the option digit, is passed on, because it selects which group
            // of cells to animate.
            playCorrectFeedback(successView, shuffledIndices.get(step - 1));
        } else {
            playErrorFeedback(failureView);
        }
    }

    // A wrong answer costs 5 points, but the score never drops below 60 this way.
    private final void playErrorFeedback(final ImageView view) {
        // Worked example: from 100, eight wrong answers reach 60 (100 - 8 × 5), and a ninth leaves
        // it at 60 because the check runs before the deduction.
        if (score > 60) {
            score -= 5;
        }
        // The wrong-answer gif goes to the error view of the pressed option, and the error voice
        // URL is hrefPrefix followed by voiceError.
        GlideUtils.loadGif(view, ServerUrls.GIF_WRONG);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        // After one second the wrong-answer gif is cleared and input is unlocked. step is
        // unchanged, so the player retries the same question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(null);
                SYS6_7Activity.setCanClick(SYS6_7Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Plays the success sound and gif, then animates the cells of the answered picture. index is
     * the image index 0 to 7, and each case lights a fixed group of cell views (8, 3, 7, 4, 7, 6,
     * 4 and 2 of them); any other index lights none.
     */
    private final void playCorrectFeedback(final ImageView view, int index) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(view, ServerUrls.GIF_RIGHT);
        switch (index) {
            case 0:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img11), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img12), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img13), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img14), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img15), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img16), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img17), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img18), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 1:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img21), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img22), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img23), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 2:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img31), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img32), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img33), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img34), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img35), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img36), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img37), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 3:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img41), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img42), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img43), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img44), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 4:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img51), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img52), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img53), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img54), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img55), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img56), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img57), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 5:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img61), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img62), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img63), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img64), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img65), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img66), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 6:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img71), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img72), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img73), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img74), ServerUrls.GIF_CELL_CORRECT);
                break;
            case 7:
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img81), ServerUrls.GIF_CELL_CORRECT);
                GlideUtils.loadGif((ImageView) findView(Id.sys2_3_img82), ServerUrls.GIF_CELL_CORRECT);
                break;
            default:
                break;
        }

        // The 2500 ms delay lets the animation play before the success gif and all 41 cell views
        // are cleared, whichever group was lit. Then the game either ends or moves on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img11)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img12)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img13)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img14)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img15)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img16)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img17)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img18)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img21)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img22)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img23)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img31)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img32)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img33)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img34)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img35)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img36)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img37)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img41)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img42)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img43)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img44)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img51)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img52)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img53)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img54)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img55)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img56)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img57)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img61)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img62)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img63)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img64)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img65)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img66)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img71)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img72)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img73)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img74)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img81)).setImageBitmap(null);
                ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_img82)).setImageBitmap(null);
                // The game ends after the fifth question
                if (SYS6_7Activity.getStep(SYS6_7Activity.this) == 5) {
                    // On the fifth correct answer the timer, if set, is stopped and finished is
                    // set, so the next centre key press closes the activity.
                    CountDownTimer timer = SYS6_7Activity.getTimer(SYS6_7Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    SYS6_7Activity.setFinished(SYS6_7Activity.this, true);
                    // finishGame from the base activity receives the score, which by the deduction
                    // rule lies between 60 and 100 in steps of 5.
                    SYS6_7Activity.this.finishGame(SYS6_7Activity.getScore(SYS6_7Activity.this));
                    // The rules view is reused as the result screen, showing the imagesFocus
                    // image, while the score is written into fenshu and the success voice plays.
                    ImageView guize = (ImageView) SYS6_7Activity.this.findView(Id.guize);
                    String hrefPrefix = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                    GlideUtils.loadImage(guize, hrefPrefix
                            + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getImagesFocus());
                    TextView fenshu = (TextView) SYS6_7Activity.this.findView(Id.fenshu);
                    fenshu.setText(String.valueOf(SYS6_7Activity.getScore(SYS6_7Activity.this)));
                    String hrefPrefix1 = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                    SYS6_7Activity.this.playMusic(hrefPrefix1
                            + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getVoiceSuccess());
                } else {
                    // Otherwise input is unlocked and step advances before updateView, because
                    // loadImage reads the question for the new step; after step 4, for example, it
                    // loads shuffled entry 4, the fifth question.
                    SYS6_7Activity.setCanClick(SYS6_7Activity.this, true);
                    SYS6_7Activity.setStep(SYS6_7Activity.this, SYS6_7Activity.getStep(SYS6_7Activity.this) + 1);
                    SYS6_7Activity.updateView(SYS6_7Activity.this);
                }
            }
        }, 2500L);
    }

    /**
     * Fetches the game definition and, on success, builds the whole session. onCreate calls it,
     * and onKeyDown calls it again for a restart.
     */
    private final void loadGameData() {
        Bundle params = getIntent().getBundleExtra("bundle");
        // Without the bundle extra, the id falls back to 0; a bundle lacking "id" also yields 0,
        // which is Bundle.getInt's default.
        int gameId = params != null ? params.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            // A missing body shows error 1, and a body whose code is not 200 shows its own
            // message; both then close the activity. Only code 200 sets up the game and returns
            // early.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if ((response != null ? response.body() : null) != null) {
                    SYS6_7Activity.setGameBean(SYS6_7Activity.this, response.body());
                    if (SYS6_7Activity.getGameBean(SYS6_7Activity.this).getCode() == 200) {
                        // The order list is rebuilt and reshuffled on every load, so a restart
                        // gives a new question order. imagesList must hold at least eight entries,
                        // because any of 0 to 7 can land in the first five places.
                        SYS6_7Activity.setList(SYS6_7Activity.this,
                                CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                        Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6),
                                        Integer.valueOf(7)}));
                        Collections.shuffle((List) SYS6_7Activity.getList(SYS6_7Activity.this));
                        // The rules picture covers the question area first. guizeShown is already
                        // true, so the first centre press dismisses it.
                        ImageView guize = (ImageView) SYS6_7Activity.this.findView(Id.guize);
                        String hrefPrefix = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(guize, hrefPrefix
                                + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.guize_pic), ServerUrls.SYS6_7_RULE_BUTTON);
                        // The ten answer options use fixed assets from ServerUrls, while question
                        // pictures, logo and sounds come from the response with hrefPrefix
                        // prepended.
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz0_img), ServerUrls.SYS6_7_OPTION_0);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz1_img), ServerUrls.SYS6_7_OPTION_1);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz2_img), ServerUrls.SYS6_7_OPTION_2);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz3_img), ServerUrls.SYS6_7_OPTION_3);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz4_img), ServerUrls.SYS6_7_OPTION_4);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz5_img), ServerUrls.SYS6_7_OPTION_5);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz6_img), ServerUrls.SYS6_7_OPTION_6);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz7_img), ServerUrls.SYS6_7_OPTION_7);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz8_img), ServerUrls.SYS6_7_OPTION_8);
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz9_img), ServerUrls.SYS6_7_OPTION_9);
                        // Option 0 starts with the highlight overlay, matching the focus onKeyDown
                        // gives it when the rules are dismissed.
                        GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz0), ServerUrls.SYS6_7_OPTION_SELECTED);
                        ImageView age = (ImageView) SYS6_7Activity.this.findView(Id.age);
                        String hrefPrefix1 = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                        GlideUtils.loadImage(age, hrefPrefix1
                                + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getLogo());
                        // The first question is drawn behind the rules now, so it is ready when
                        // they are hidden. This needs shuffledIndices, which is set above.
                        SYS6_7Activity.updateView(SYS6_7Activity.this);
                        String hrefPrefix2 = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                        SYS6_7Activity.this.playMusic(hrefPrefix2
                                + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getVoice());
                        // The home voice follows the intro voice after 1.5 s, but only if the
                        // player has not yet dismissed the rules.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!SYS6_7Activity.isGuizeShown(SYS6_7Activity.this)) {
                                    return;
                                }
                                String hrefPrefix = SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getHrefPrefix();
                                SYS6_7Activity.this.playMusic(hrefPrefix
                                        + SYS6_7Activity.getGameBean(SYS6_7Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView guizePic = (ImageView) SYS6_7Activity.this.findView(Id.guize_pic);
                        // The rule button swaps between its normal and focused images as focus
                        // moves; the two branches differ only in the asset.
                        guizePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String assetName;
                                if (hasFocus) {
                                    target = (ImageView) SYS6_7Activity.this.findView(Id.guize_pic);
                                    assetName = ServerUrls.SYS6_7_RULE_BUTTON_FOCUSED;
                                } else {
                                    target = (ImageView) SYS6_7Activity.this.findView(Id.guize_pic);
                                    assetName = ServerUrls.SYS6_7_RULE_BUTTON;
                                }
                                GlideUtils.loadImage(target, assetName);
                            }
                        });
                        // Each of the ten option listeners shows the shared highlight image on its
                        // own view while focused and clears that view on blur.
                        ImageView option0 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz0);
                        option0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz0), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz0)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option1 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz1);
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz1), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option2 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz2);
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz2), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option3 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz3);
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz3), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option4 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz4);
                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz4), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz4)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option5 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz5);
                        option5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz5), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz5)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option6 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz6);
                        option6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz6), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz6)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option7 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz7);
                        option7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz7), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz7)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option8 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz8);
                        option8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz8), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz8)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option9 = (ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz9);
                        option9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz9), ServerUrls.SYS6_7_OPTION_SELECTED);
                                } else {
                                    ((ImageView) SYS6_7Activity.this.findView(Id.sys2_3_xz9)).setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() call below, which runs only for a
                        // missing body or a non-200 code.
                        return;
                    }
                    ToastUtils.showMessage(SYS6_7Activity.getGameBean(SYS6_7Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                SYS6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error 2 and closes the activity, so no game is
                // played without data.
                ToastUtils.showErrorMessage(2);
                SYS6_7Activity.this.finish();
            }
        });
    }

    // Shows background and picture of the current question.
    private final void loadImage() {
        // The background and the picture both come from the same imagesList element, chosen by
        // shuffledIndices at step - 1, with hrefPrefix prepended to each path.
        ImageView bj = (ImageView) findView(Id.bj);
        GameListResponse2.GameInfo.GameImage image = gameBean.getData().getImagesList().get(shuffledIndices.get(step - 1));
        GlideUtils.loadImage(bj, gameBean.getData().getHrefPrefix() + image.getBgImage());
        ImageView sys2_3_pic = (ImageView) findView(Id.sys2_3_pic);
        GameListResponse2.GameInfo.GameImage image1 = gameBean.getData().getImagesList().get(shuffledIndices.get(step - 1));
        GlideUtils.loadImage(sys2_3_pic, gameBean.getData().getHrefPrefix() + image1.getImage());
    }

    /**
     * Reads the view that currently holds window focus rather than a click target, because input
     * arrives only as the centre key.
     */
    private final void handleSelection() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Pressing on the rule button brings back the rules and replays the home voice. canClick
        // stays false here and is restored when the next centre press dismisses the rules.
        if (focusView.getId() == R.id.guize_pic) {
            guizeShown = true;
            ImageView guizeImage = (ImageView) findView(Id.guize);
            GlideUtils.loadImage(guizeImage, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        int choice;
        ImageView successView;
        ImageView failureView;
        // Each option view maps to its digit 0 to 9 and to its own success and error gif views.
        // Any other focused view returns without judging.
        switch (focusView.getId()) {
            case R.id.sys2_3_xz0:
                choice = 0;
                successView = (ImageView) findView(Id.sys2_3_xz0_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz0_error);
                break;
            case R.id.sys2_3_xz1:
                choice = 1;
                successView = (ImageView) findView(Id.sys2_3_xz1_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz1_error);
                break;
            case R.id.sys2_3_xz2:
                choice = 2;
                successView = (ImageView) findView(Id.sys2_3_xz2_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz2_error);
                break;
            case R.id.sys2_3_xz3:
                choice = 3;
                successView = (ImageView) findView(Id.sys2_3_xz3_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz3_error);
                break;
            case R.id.sys2_3_xz4:
                choice = 4;
                successView = (ImageView) findView(Id.sys2_3_xz4_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz4_error);
                break;
            case R.id.sys2_3_xz5:
                choice = 5;
                successView = (ImageView) findView(Id.sys2_3_xz5_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz5_error);
                break;
            case R.id.sys2_3_xz6:
                choice = 6;
                successView = (ImageView) findView(Id.sys2_3_xz6_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz6_error);
                break;
            case R.id.sys2_3_xz7:
                choice = 7;
                successView = (ImageView) findView(Id.sys2_3_xz7_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz7_error);
                break;
            case R.id.sys2_3_xz8:
                choice = 8;
                successView = (ImageView) findView(Id.sys2_3_xz8_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz8_error);
                break;
            case R.id.sys2_3_xz9:
                choice = 9;
                successView = (ImageView) findView(Id.sys2_3_xz9_succ);
                failureView = (ImageView) findView(Id.sys2_3_xz9_error);
                break;
            default:
                return;
        }
        checkAnswer(choice, successView, failureView);
    }

    /**
     * Looks each view up once and caches it by id. A null result is stored too, but get returns
     * null either way, so the lookup repeats on the next call.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before loadGameData, so the views its callback looks up exist.
        setContentView(R.layout.act_sys6_7);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled, and its branches are checked in priority order: finished
        // game, pending restart, rules screen, then answering. The event is passed on to the base
        // class in every case.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restartPending) {
                // A restart puts step and the rule flags back to their starting values and fetches
                // again. score is not touched on this path.
                restartPending = false;
                guizeShown = true;
                firstRun = true;
                step = 1;
                loadGameData();
            } else if (guizeShown) {
                ((ImageView) findView(Id.sys2_3_xz0)).requestFocus();
                // Only the first dismissal resets answerCount and the start time; a later return
                // from the rule button keeps both.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                // Dismissing the rules unlocks input, which also frees the lock left by pressing
                // on the rule button, and stops the inherited mediaPlayer's intro or home voice.
                canClick = true;
                guizeShown = false;
                ((ImageView) findView(Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findView(Id.guize)).setImageBitmap(null);
                // The lock is taken before handleSelection, so repeated presses during feedback do
                // nothing until a delayed callback sets canClick back to true.
                if (canClick) {
                    canClick = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
