/*
 * Runs a six-step picture-matching round on a grid of six rows, driven by the D-pad center key.
 * requestGame fetches the round, fills the grid, and records for each row its hidden answer view,
 * its column and a second view in list1, list2 and list3. layoutCards then fills four option
 * buttons for the current step. A center press goes from onKeyDown through handleConfirm to
 * choose, which compares the picked option with row setp - 1. onCorrect slides the piece in and
 * then advances setp or ends the round, while onWrongAnswer lowers the score; canChoose is cleared
 * on each pick so presses during the delayed feedback do nothing.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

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
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public final class CYJL6_7Activity extends BaseGameActivity {
    /**
     * Row indices of the images offered by the option buttons: entry p feeds button p + 1, and
     * choose(i) reads entry i. requestGame first sets it to a shuffled 0..5. layoutCards replaces
     * it at every step with four rows that include row setp - 1 for each step from 1 to 6.
     */
    private ArrayList<Integer> list;
    /**
     * Keyed by row index. Holds the hidden answer view of that row: layoutCards makes it visible
     * when its step comes, onCorrect loads the answer image into it, and playMoveAnimation slides
     * it.
     */
    private Map<Integer, ImageView> list1;
    /**
     * Keyed by row index. Holds the view whose id ends in 2 beside the hidden slot; onCorrect
     * loads the row's imageShow picture into it after the slide.
     */
    private Map<Integer, ImageView> list3;
    /**
     * Keyed by row index. Holds the column (0, 1 or 2) of that row's hidden slot, which
     * playMoveAnimation turns into the vertical start offset of the slide.
     */
    private Map<Integer, Integer> list2;
    /**
     * Created on first use by findCachedView; maps a view id to the result of findViewById so
     * repeated lookups in callbacks skip the view-tree search.
     */
    private HashMap<Integer, View> viewCache;
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once step 6 is solved; after that the next center press only closes the activity.
     */
    private boolean gameOver;
    /**
     * When set, the next center press resets setp, ruleShowing and firstReq and fetches the round
     * again instead of acting on the board.
     */
    private boolean needRestart;
    private GameListResponse2 gameBean;
    /**
     * Current step from 1 to 6; row setp - 1 is the one being solved and every lookup in list1,
     * list2, list3 and the image list subtracts 1. Only onCorrect advances it, and a restart sets
     * it back to 1.
     */
    private int setp = 1;
    private int level = 1;
    /**
     * True while the rules image covers the board. In this state the first center press dismisses
     * the rules instead of picking, and the delayed home voice from requestGame only plays while
     * it is still true.
     */
    private boolean ruleShowing = true;
    /**
     * True until the rules are first dismissed after a fetch, so answerCount and the start time
     * are reset only once per round rather than on every later dismissal.
     */
    private boolean firstReq = true;
    /**
     * Gate for picks. onKeyDown clears it before calling handleConfirm, and only three things set
     * it again: the end of wrong-answer feedback, the end of a non-final correct answer, or
     * dismissing the rules.
     */
    private boolean canChoose = true;
    /**
     * Starts at 100 and is the value passed to finishGame; onWrongAnswer takes 5 off while it is
     * above 60.
     */
    private int score = 100;

    /**
     * Static accessors such as this one let the anonymous Runnable, listener and callback classes
     * below read and write the activity's private fields and call its private methods through an
     * explicit instance.
     */
    public static final GameListResponse2 access$getGameBean$p(CYJL6_7Activity activity) {
        return activity.gameBean;
    }

    // Slides the solved piece from the chosen option slot into its row.
    private final void playMoveAnimation(ImageView view, int i) {
        // The start of the slide depends on two inputs: the option slot the player picked (i, 0 to
        // 3) and the step being solved (index = setp - 1, 0 to 5).
        int index = setp - 1;
        // Despite the local name, this is the column of the hidden slot in row setp - 1, as stored
        // in list2 by requestGame.
        Integer row = list2.get(setp - 1);
        // Column 0 gives 340 dp, column 1 gives 230 dp and column 2 gives 120 dp. A missing entry
        // or any other value gives 0, so the slide is then purely horizontal.
        float offsetY = row == null || row.intValue() != 0
                ? row == null || row.intValue() != 1
                ? row == null || row.intValue() != 2 ? 0.0F : 120.0F : 230.0F : 340.0F;
        // Horizontal start offset in dp. For a fixed slot it falls by about 90 dp per step, and
        // for a fixed step it rises by about 150 dp per slot. Example: slot 1 at step 2 (index 1)
        // gives 65 dp; if row 1's hidden slot is in column 1, the piece starts 65 dp right of and
        // 230 dp below its place. A slot outside 0..3 or an index outside 0..5 leaves 0.
        float offsetX = 0.0F;
        if (i == 0) {
            switch (index) {
                case 0:
                    offsetX = 5.0F;
                    break;
                case 1:
                    offsetX = -85.0F;
                    break;
                case 2:
                    offsetX = -175.0F;
                    break;
                case 3:
                    offsetX = -265.0F;
                    break;
                case 4:
                    offsetX = -355.0F;
                    break;
                case 5:
                    offsetX = -445.0F;
                    break;
            }
        } else if (i == 1) {
            switch (index) {
                case 0:
                    offsetX = 155.0F;
                    break;
                case 1:
                    offsetX = 65.0F;
                    break;
                case 2:
                    offsetX = -35.0F;
                    break;
                case 3:
                    offsetX = -125.0F;
                    break;
                case 4:
                    offsetX = -215.0F;
                    break;
                case 5:
                    offsetX = -305.0F;
                    break;
            }
        } else if (i == 2) {
            switch (index) {
                case 0:
                    offsetX = 305.0F;
                    break;
                case 1:
                    offsetX = 215.0F;
                    break;
                case 2:
                    offsetX = 125.0F;
                    break;
                case 3:
                    offsetX = 35.0F;
                    break;
                case 4:
                    offsetX = -65.0F;
                    break;
                case 5:
                    offsetX = -155.0F;
                    break;
            }
        } else if (i == 3) {
            switch (index) {
                case 0:
                    offsetX = 455.0F;
                    break;
                case 1:
                    offsetX = 365.0F;
                    break;
                case 2:
                    offsetX = 275.0F;
                    break;
                case 3:
                    offsetX = 185.0F;
                    break;
                case 4:
                    offsetX = 95.0F;
                    break;
                case 5:
                    offsetX = 5.0F;
                    break;
            }
        }
        // Type 0 is Animation.ABSOLUTE, so both offsets are measured in pixels from the view's own
        // position. The from values are the computed offsets and the to values are 0, so the view
        // is first drawn displaced and then travels back to where it is laid out. The dp values
        // are converted to pixels first.
        TranslateAnimation animation = new TranslateAnimation(0, ScreenUtils.dpToPxFloat(offsetX), 0, 0.0F,
                0, ScreenUtils.dpToPxFloat(offsetY), 0, 0.0F);
        // The slide lasts 2000 ms. onCorrect waits 2300 ms after starting it before the next step,
        // so the slide always finishes before the options change.
        animation.setDuration(2000L);
        // fillAfter keeps the final frame after the animation ends; because the final frame has
        // zero offset, the view stays at its laid-out place.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static final void access$setSetp$p(CYJL6_7Activity activity, int setp) {
        activity.setp = setp;
    }

    public static final void access$playMoveAnimation(CYJL6_7Activity activity, ImageView view, int i) {
        activity.playMoveAnimation(view, i);
    }

    public static final void access$setGameBean$p(CYJL6_7Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void access$setList$p(CYJL6_7Activity activity, ArrayList list) {
        activity.list = list;
    }

    public static final void access$setList1$p(CYJL6_7Activity activity, Map map) {
        activity.list1 = map;
    }

    public static final void access$setGameOver$p(CYJL6_7Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    /**
     * Plays correct-answer feedback as two chained delays on the calling thread's looper. After
     * 1000 ms the answer image goes into the hidden slot of row setp - 1 and slides in from option
     * slot index. 2300 ms later the row's show image appears, and the round then either ends at
     * step 6 or moves on. image and imageShow are full URLs built by choose. canChoose stays false
     * for the whole sequence, so presses in between are ignored.
     */
    private final void onCorrect(final String image, final int index, final String imageShow) {
        // The correct voice and the success overlay start at once; the overlay is cleared when the
        // slide begins, one second later.
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_succ), ServerUrls.cyjlSuccessImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // layoutCards already made this view visible for the current step, so loading the
                // answer image here shows the piece just before it moves.
                GlideUtils.loadImage((ImageView) access$getList1$p(CYJL6_7Activity.this)
                        .get(Integer.valueOf(access$getSetp$p(CYJL6_7Activity.this) - 1)), image);
                ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_succ)).setImageBitmap(null);
                ImageView view = (ImageView) access$getList1$p(CYJL6_7Activity.this)
                        .get(access$getSetp$p(CYJL6_7Activity.this) - 1);
                // A row whose extras had no seq match has no entry in list1, so there is nothing
                // to slide and only the later steps run.
                if (view != null) {
                    access$playMoveAnimation(CYJL6_7Activity.this, view, index);
                }
                // The second delay of 2300 ms outlasts the 2000 ms slide, so the show image
                // appears only after the piece has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        GlideUtils.loadImage((ImageView) access$getList3$p(CYJL6_7Activity.this)
                                .get(Integer.valueOf(access$getSetp$p(CYJL6_7Activity.this) - 1)), imageShow);
                        // Step 6 solves the sixth and last row, so the round ends here instead of
                        // advancing setp.
                        if (access$getSetp$p(CYJL6_7Activity.this) == 6) {
                            // The timer is only cancelled when one exists; a null timer is simply
                            // skipped.
                            CountDownTimer timer = access$getTimer$p(CYJL6_7Activity.this);
                            if (timer != null) {
                                timer.cancel();
                            }
                            // gameOver must be set before returning control to key handling, so
                            // the next center press in onKeyDown closes the activity instead of
                            // picking.
                            access$setGameOver$p(CYJL6_7Activity.this, true);
                            CYJL6_7Activity.this.finishGame(access$getScore$p(CYJL6_7Activity.this));
                            ImageView rulesView = (ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                            // The rules view is reused to show the round's imagesFocus picture
                            // together with the final score and success voice.
                            GlideUtils.loadImage(rulesView,
                                    access$getGameBean$p(CYJL6_7Activity.this).getData().getHrefPrefix()
                                            + access$getGameBean$p(CYJL6_7Activity.this).getData().getImagesFocus());
                            TextView scoreView = (TextView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                            scoreView.setText(String.valueOf(access$getScore$p(CYJL6_7Activity.this)));
                            CYJL6_7Activity activity = CYJL6_7Activity.this;
                            activity.playMusic(access$getGameBean$p(CYJL6_7Activity.this).getData().getHrefPrefix()
                                    + access$getGameBean$p(CYJL6_7Activity.this).getData().getVoiceSuccess());
                        } else {
                            // These three calls belong together. Picks are re-enabled, setp moves
                            // to the next row, and layoutCards then reads the new setp to reveal
                            // that row's slot and choose its four options. Calling layoutCards
                            // before the increment would show the solved row again.
                            access$setCanChoose$p(CYJL6_7Activity.this, true);
                            CYJL6_7Activity activity = CYJL6_7Activity.this;
                            access$setSetp$p(activity, access$getSetp$p(activity) + 1);
                            access$layoutCards(CYJL6_7Activity.this);
                        }
                    }
                }, 2300L);
            }
        }, 1000L);
    }

    public static final Map access$getList1$p(CYJL6_7Activity activity) {
        return activity.list1;
    }

    public static final void access$setList2$p(CYJL6_7Activity activity, Map map) {
        activity.list2 = map;
    }

    public static final void access$setCanChoose$p(CYJL6_7Activity activity, boolean canChoose) {
        activity.canChoose = canChoose;
    }

    public static final Map access$getList2$p(CYJL6_7Activity activity) {
        return activity.list2;
    }

    public static final void access$setList3$p(CYJL6_7Activity activity, Map map) {
        activity.list3 = map;
    }

    public static final Map access$getList3$p(CYJL6_7Activity activity) {
        return activity.list3;
    }

    public static final ArrayList access$getList$p(CYJL6_7Activity activity) {
        return activity.list;
    }

    /**
     * Counts the attempt, then compares the id of the current row's image (row setp - 1) with the
     * id of the image whose row index sits at option slot i. Example: at step 4 layoutCards sets
     * list to [5, 1, 4, 3], so slot 3 holds row 3. A match sends the row's image and imageShow
     * URLs to onCorrect; any other result goes to onWrongAnswer.
     */
    private final void choose(int i) {
        // answerCount is inherited and counts right and wrong picks alike; onKeyDown resets it to
        // 0 when the rules are first dismissed after a fetch.
        answerCount++;
        int id = gameBean.getData().getImagesList().get(setp - 1).getId();
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
        // list.get(i) is a row index, so both sides of the comparison are image ids from the same
        // list. An i outside the list would throw, but handleConfirm only passes 0 to 3 and list
        // always has at least four entries.
        if (id == imagesList.get(list.get(i)).getId()) {
            String image = gameBean.getData().getHrefPrefix()
                    + gameBean.getData().getImagesList().get(setp - 1).getImage();
            onCorrect(image, i, gameBean.getData().getHrefPrefix()
                    + gameBean.getData().getImagesList().get(setp - 1).getImageShow());
        } else {
            onWrongAnswer();
        }
    }

    public static final void access$layoutCards(CYJL6_7Activity activity) {
        activity.layoutCards();
    }

    public static final boolean access$getRuleShowing$p(CYJL6_7Activity activity) {
        return activity.ruleShowing;
    }

    public static final int access$getSetp$p(CYJL6_7Activity activity) {
        return activity.setp;
    }

    public static final CountDownTimer access$getTimer$p(CYJL6_7Activity activity) {
        return activity.timer;
    }

    public static final int access$getScore$p(CYJL6_7Activity activity) {
        return activity.score;
    }

    /**
     * Fetches the round using the id from the "bundle" extra and builds the whole board in the
     * success callback. With no bundle the id sent is 0. A null body shows error 1, a code other
     * than 200 shows the server message, and a network error shows error 2, and each of these
     * closes the activity. The round must hold at least six images, because rows 0 to 5 are read
     * by index.
     */
    private final void requestGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response and a response with a null body take the same path: error
                // message 1 followed by finish.
                if ((response != null ? response.body() : null) != null) {
                    final CYJL6_7Activity activity = CYJL6_7Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    // gameBean is stored before the code check, so the message toast on a non-200
                    // code can read it.
                    access$setGameBean$p(activity, body);
                    // Only code 200 builds the board. The return at the end of this block is what
                    // skips the finish call shared by the failure paths.
                    if (access$getGameBean$p(activity).getCode() == 200) {
                        // android.util.ArrayMap only exists from API 19, so older devices use the
                        // support-library class of the same name; both are used only through Map.
                        if (Build.VERSION.SDK_INT < 19) {
                            access$setList1$p(activity, new ArrayMap<Integer, ImageView>());
                            access$setList2$p(activity, new ArrayMap<Integer, Integer>());
                            access$setList3$p(activity, new ArrayMap<Integer, ImageView>());
                        } else {
                            access$setList1$p(activity, new android.util.ArrayMap<Integer, ImageView>());
                            access$setList2$p(activity, new android.util.ArrayMap<Integer, Integer>());
                            access$setList3$p(activity, new android.util.ArrayMap<Integer, ImageView>());
                        }
                        // This shuffled six-row order only drives the option buttons during the
                        // setup loop. layoutCards, called once the loop ends, replaces it with the
                        // options for step 1.
                        access$setList$p(activity, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5}));
                        Collections.shuffle((List) access$getList$p(activity));
                        // Rules, background, rules button, logo and the fixed board pieces are
                        // loaded first; round-specific pictures are hrefPrefix plus a relative
                        // path from the response, and the fixed ones come from ServerUrls.
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.guize),
                                access$getGameBean$p(activity).getData().getHrefPrefix()
                                        + access$getGameBean$p(activity).getData().getImages());
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.bj),
                                access$getGameBean$p(activity).getData().getHrefPrefix()
                                        + access$getGameBean$p(activity).getData().getBgImages());
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cyjlRuleImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.age),
                                access$getGameBean$p(activity).getData().getHrefPrefix()
                                        + access$getGameBean$p(activity).getData().getLogo());
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic1), ServerUrls.cyjlPic1Image);
                        // Each of the six rows gets the same end piece.
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic114), ServerUrls.cyjlRowEndImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic214), ServerUrls.cyjlRowEndImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic314), ServerUrls.cyjlRowEndImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic414), ServerUrls.cyjlRowEndImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic514), ServerUrls.cyjlRowEndImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic614), ServerUrls.cyjlRowEndImage);
                        // Each row gets the same cell image in each of its three columns, in the
                        // views whose ids end in 1.
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic111), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic121), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic131), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic211), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic221), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic231), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic311), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic321), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic331), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic411), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic421), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic431), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic511), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic521), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic531), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic611), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic621), ServerUrls.cyjlCellImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_pic631), ServerUrls.cyjlCellImage);
                        // The first option button starts with the focused frame and the pointer,
                        // matching onKeyDown, which moves focus to it when the rules are
                        // dismissed.
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlOptionFocusImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlOptionImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlOptionImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlOptionImage);
                        GlideUtils.loadImage((ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlPointerImage);
                        // In each row, the extra whose seq equals the row's seq is the hidden answer slot;
                        // the other extras show their own images.
                        for (int row = 0; row <= 5; row++) {
                            // A row with no extras gives -1 here and is skipped. Otherwise columns
                            // 0 up to the last extra are visited in order.
                            int lastExtra = access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().size() - 1;
                            if (lastExtra >= 0) {
                                int column = 0;
                                while (true) {
                                    // Leaving this labelled block with break slot skips the shared
                                    // focus-image load after the if-chain. That load only applies
                                    // to visible slots and needs focusView and builder, which only
                                    // the visible-slot paths set.
                                    slot:
                                    {
                                        ImageView focusView;
                                        StringBuilder builder;
                                        if (column == 0) {
                                            // Both seq values are parsed as doubles, so a row seq
                                            // of "2" matches an extra seq of 2.0. Text that is not
                                            // a number throws NumberFormatException inside the
                                            // callback.
                                            if (Double.parseDouble(access$getGameBean$p(activity).getData().getImagesList().get(row).getSeq().toString())
                                                    == Double.parseDouble(String.valueOf(access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                                // Grid ids follow one pattern: for row r and column
                                                // c, counted from 1 in the id, the id ending in 3 is
                                                // the slot image and the id ending in 2 is its
                                                // second image. For column 0 of row 0 these are
                                                // pic113 and pic112.
                                                ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic113
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic213
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic313
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic413
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic513
                                                        : ResourceIds.Id.cyjl3_4_pic613);
                                                // The hidden slot gets the placeholder answer image
                                                // and stays hidden until layoutCards reaches its
                                                // step. Its two views and its column are recorded
                                                // under the row index for onCorrect and
                                                // playMoveAnimation.
                                                GlideUtils.loadImage(answerView, ServerUrls.cyjlAnswerImage);
                                                ImageView showView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic112
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic212
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic312
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic412
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic512
                                                        : ResourceIds.Id.cyjl3_4_pic612);
                                                access$getList1$p(activity).put(row, answerView);
                                                access$getList3$p(activity).put(row, showView);
                                                access$getList2$p(activity).put(row, column);
                                                answerView.setVisibility(View.GONE);
                                                // Loads this row's focus and plain images into the
                                                // option button whose list entry equals the row.
                                                // layoutCards later repeats the same kind of fill
                                                // for the current step.
                                                int lastPosition = access$getList$p(activity).size() - 1;
                                                if (lastPosition >= 0) {
                                                    int position = 0;
                                                    while (true) {
                                                        Integer option = (Integer) access$getList$p(activity).get(position);
                                                        if (option != null && row == option.intValue()) {
                                                            ImageView optionFocusView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                            GlideUtils.loadImage(optionFocusView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImageFocus());
                                                            ImageView optionView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                            GlideUtils.loadImage(optionView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImage());
                                                        }
                                                        if (position == lastPosition) {
                                                            break;
                                                        }
                                                        position++;
                                                    }
                                                }
                                                // Ends this column without loading a focus image,
                                                // because the hidden slot's second view is filled
                                                // only after a correct answer.
                                                break slot;
                                            }
                                            // A visible slot shows the extra's own image in the
                                            // view ending in 3. The shared code after the if-chain
                                            // then puts the extra's imageFocus in the view ending
                                            // in 2.
                                            ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic113
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic213
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic313
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic413
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic513
                                                    : ResourceIds.Id.cyjl3_4_pic613);
                                            GlideUtils.loadImage(answerView,
                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getImage());
                                            focusView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic112
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic212
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic312
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic412
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic512
                                                    : ResourceIds.Id.cyjl3_4_pic612);
                                            builder = new StringBuilder();
                                        } else if (column == 1) {
                                            // Same handling as column 0, using the row's
                                            // second-column views, whose ids end in 23 and 22.
                                            if (Double.parseDouble(access$getGameBean$p(activity).getData().getImagesList().get(row).getSeq().toString())
                                                    == Double.parseDouble(String.valueOf(access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                                ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic123
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic223
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic323
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic423
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic523
                                                        : ResourceIds.Id.cyjl3_4_pic623);
                                                ImageView showView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic122
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic222
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic322
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic422
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic522
                                                        : ResourceIds.Id.cyjl3_4_pic622);
                                                // The placeholder is set before hiding, and the
                                                // order of the three map entries does not matter
                                                // because each is keyed by row.
                                                GlideUtils.loadImage(answerView, ServerUrls.cyjlAnswerImage);
                                                answerView.setVisibility(View.GONE);
                                                access$getList1$p(activity).put(row, answerView);
                                                access$getList2$p(activity).put(row, column);
                                                access$getList3$p(activity).put(row, showView);
                                                int lastPosition = access$getList$p(activity).size() - 1;
                                                if (lastPosition >= 0) {
                                                    int position = 0;
                                                    while (true) {
                                                        Integer option = (Integer) access$getList$p(activity).get(position);
                                                        if (option != null && row == option.intValue()) {
                                                            ImageView optionFocusView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                            GlideUtils.loadImage(optionFocusView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImageFocus());
                                                            ImageView optionView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                            GlideUtils.loadImage(optionView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImage());
                                                        }
                                                        if (position == lastPosition) {
                                                            break;
                                                        }
                                                        position++;
                                                    }
                                                }
                                                break slot;
                                            }
                                            // Visible second-column slot: the extra's image, then
                                            // its imageFocus through the shared code.
                                            ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic123
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic223
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic323
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic423
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic523
                                                    : ResourceIds.Id.cyjl3_4_pic623);
                                            GlideUtils.loadImage(answerView,
                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getImage());
                                            focusView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic122
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic222
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic322
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic422
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic522
                                                    : ResourceIds.Id.cyjl3_4_pic622);
                                            builder = new StringBuilder();
                                        } else {
                                            // The grid has views for only three columns, so any
                                            // fourth or later extra is passed over without loading
                                            // anything.
                                            if (column != 2) {
                                                break slot;
                                            }
                                            // Same handling for the third column, with ids ending
                                            // in 33 and 32.
                                            if (Double.parseDouble(access$getGameBean$p(activity).getData().getImagesList().get(row).getSeq().toString())
                                                    == Double.parseDouble(String.valueOf(access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                                ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic133
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic233
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic333
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic433
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic533
                                                        : ResourceIds.Id.cyjl3_4_pic633);
                                                ImageView showView = (ImageView) activity.findCachedView(row == 0
                                                        ? ResourceIds.Id.cyjl3_4_pic132
                                                        : row == 1 ? ResourceIds.Id.cyjl3_4_pic232
                                                        : row == 2 ? ResourceIds.Id.cyjl3_4_pic332
                                                        : row == 3 ? ResourceIds.Id.cyjl3_4_pic432
                                                        : row == 4 ? ResourceIds.Id.cyjl3_4_pic532
                                                        : ResourceIds.Id.cyjl3_4_pic632);
                                                GlideUtils.loadImage(answerView, ServerUrls.cyjlAnswerImage);
                                                answerView.setVisibility(View.GONE);
                                                access$getList1$p(activity).put(row, answerView);
                                                access$getList3$p(activity).put(row, showView);
                                                access$getList2$p(activity).put(row, column);
                                                int lastPosition = access$getList$p(activity).size() - 1;
                                                if (lastPosition >= 0) {
                                                    int position = 0;
                                                    while (true) {
                                                        Integer option = (Integer) access$getList$p(activity).get(position);
                                                        if (option != null && row == option.intValue()) {
                                                            ImageView optionFocusView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                            GlideUtils.loadImage(optionFocusView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImageFocus());
                                                            ImageView optionView = (ImageView) activity.findCachedView(position == 0
                                                                    ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                                    : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                                    : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                                    : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                            GlideUtils.loadImage(optionView,
                                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getImage());
                                                        }
                                                        if (position == lastPosition) {
                                                            break;
                                                        }
                                                        position++;
                                                    }
                                                }
                                                break slot;
                                            }
                                            // Visible third-column slot: the extra's image, then
                                            // its imageFocus through the shared code.
                                            ImageView answerView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic133
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic233
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic333
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic433
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic533
                                                    : ResourceIds.Id.cyjl3_4_pic633);
                                            GlideUtils.loadImage(answerView,
                                                    access$getGameBean$p(activity).getData().getHrefPrefix()
                                                            + access$getGameBean$p(activity).getData().getImagesList().get(row).getExtraList().get(column).getImage());
                                            focusView = (ImageView) activity.findCachedView(row == 0
                                                    ? ResourceIds.Id.cyjl3_4_pic132
                                                    : row == 1 ? ResourceIds.Id.cyjl3_4_pic232
                                                    : row == 2 ? ResourceIds.Id.cyjl3_4_pic332
                                                    : row == 3 ? ResourceIds.Id.cyjl3_4_pic432
                                                    : row == 4 ? ResourceIds.Id.cyjl3_4_pic532
                                                    : ResourceIds.Id.cyjl3_4_pic632);
                                            builder = new StringBuilder();
                                        }
                                        // focusView and builder were set by whichever
                                        // visible-column branch ran, so this one load serves all
                                        // three columns.
                                        StringBuilder builder1 = builder.append(access$getGameBean$p(activity).getData().getHrefPrefix());
                                        GlideUtils.loadImage(focusView, builder1.append(access$getGameBean$p(activity).getData()
                                                .getImagesList().get(row).getExtraList().get(column).getImageFocus()).toString());
                                    }
                                    // The column loop ends after the last extra of the row, so
                                    // rows with fewer than three extras leave their later columns
                                    // showing only the cell image.
                                    if (column == lastExtra) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                        }
                        // layoutCards has to run after the grid loop, because step 1 reveals row
                        // 0's hidden view from list1, which the loop has just filled.
                        access$layoutCards(activity);
                        // The round's main voice plays at once. The home voice follows 1500 ms
                        // later only if the rules are still up, so dismissing them quickly
                        // suppresses it.
                        activity.playMusic(access$getGameBean$p(activity).getData().getHrefPrefix()
                                + access$getGameBean$p(activity).getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!access$getRuleShowing$p(CYJL6_7Activity.this)) {
                                    return;
                                }
                                CYJL6_7Activity activity = CYJL6_7Activity.this;
                                activity.playMusic(access$getGameBean$p(CYJL6_7Activity.this).getData().getHrefPrefix()
                                        + access$getGameBean$p(CYJL6_7Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        // The rules button swaps between its normal and focused image as focus
                        // enters and leaves it; handleConfirm shows the rules again when it is
                        // pressed.
                        ImageView rulesButton = (ImageView) activity.findCachedView(ResourceIds.Id.guize_pic);
                        rulesButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView rulesView;
                                String image;
                                if (hasFocus) {
                                    rulesView = (ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    image = ServerUrls.cyjlRuleFocusImage;
                                } else {
                                    rulesView = (ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    image = ServerUrls.cyjlRuleImage;
                                }
                                GlideUtils.loadImage(rulesView, image);
                            }
                        });
                        // Each option button shows the focused frame and its pointer while
                        // focused, and the normal frame with the pointer cleared otherwise. The
                        // four listeners differ only in their view ids.
                        ImageView option1 = (ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz1);
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlOptionFocusImage);
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlPointerImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlOptionImage);
                                    ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz1_shouzhi)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option2 = (ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz2);
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlOptionFocusImage);
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz2_shouzhi), ServerUrls.cyjlPointerImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlOptionImage);
                                    ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz2_shouzhi)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option3 = (ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz3);
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlOptionFocusImage);
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz3_shouzhi), ServerUrls.cyjlPointerImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlOptionImage);
                                    ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz3_shouzhi)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option4 = (ImageView) activity.findCachedView(ResourceIds.Id.cyjl3_4_xz4);
                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlOptionFocusImage);
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz4_shouzhi), ServerUrls.cyjlPointerImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlOptionImage);
                                    ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_xz4_shouzhi)).setImageBitmap(null);
                                }
                            }
                        });
                        return;
                    }
                    // Reached only when the body exists but its code is not 200; the server's
                    // message is shown before the activity closes.
                    ToastUtils.showMessage(access$getGameBean$p(CYJL6_7Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Shared by both failure paths above; the success path returns before this.
                CYJL6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                CYJL6_7Activity.this.finish();
            }
        });
    }

    // Reveals the current row's answer slot and fills the four option buttons for this step.
    private final void layoutCards() {
        // A step whose row has no recorded hidden slot returns null here and nothing is revealed;
        // the options are still filled.
        ImageView view = list1.get(setp - 1);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        ImageView lastView;
        StringBuilder builder;
        List<GameListResponse2.GameInfo.GameImage> imagesList;
        ArrayList<Integer> options;
        // Steps 4, 5 and 6 use fixed option orders that each contain row setp - 1. Seven images
        // are loaded directly, and the fourth button's plain image is loaded by the shared line at
        // the end through lastView, builder, imagesList and options.
        if (setp == 5) {
            // Step 5 solves row 4, which sits at option slot 2 in [3, 2, 4, 0].
            list = CollectionsKt.arrayListOf(new Integer[]{3, 2, 4, 0});
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(3)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImage());
            lastView = (ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic2);
            builder = new StringBuilder();
            builder.append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            options = list;
        } else if (setp == 6) {
            // Step 6 solves row 5, which sits at option slot 1 in [1, 5, 3, 4].
            list = CollectionsKt.arrayListOf(new Integer[]{1, 5, 3, 4});
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(3)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImage());
            lastView = (ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic2);
            builder = new StringBuilder();
            builder.append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            options = list;
        } else {
            // Any other step, in practice 1 to 3, shuffles rows 0 to 3. That order always holds
            // row setp - 1 for these steps, and this path returns before the shared final line,
            // which needs variables only the fixed branches set.
            if (setp != 4) {
                list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                Collections.shuffle(list);
                // last is 3, so the scan covers rows 0 to 3 only, matching the four rows in the
                // shuffled list.
                int last = list.size() - 1;
                if (last >= 0) {
                    int row = 0;
                    while (true) {
                        // For each row, its first three extras are checked. When one carries the
                        // row's seq, the row's focus and plain images go to the button whose list
                        // entry equals the row. Example: list [2, 0, 3, 1] sends row 2 to the
                        // first button and row 0 to the second. A row with no seq match in columns
                        // 0 to 2 leaves its button with whatever images it had before.
                        int lastExtra = gameBean.getData().getImagesList().get(row).getExtraList().size() - 1;
                        if (lastExtra >= 0) {
                            int column = 0;
                            while (true) {
                                if (column == 0) {
                                    // Seq values are compared as parsed doubles, as in
                                    // requestGame, so numeric text in either form matches.
                                    if (Double.parseDouble(gameBean.getData().getImagesList().get(row).getSeq().toString())
                                            == Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                        int lastPosition = list.size() - 1;
                                        if (lastPosition >= 0) {
                                            int position = 0;
                                            while (true) {
                                                Integer option = list.get(position);
                                                if (option != null && row == option.intValue()) {
                                                    ImageView optionFocusView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                    GlideUtils.loadImage(optionFocusView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImageFocus());
                                                    ImageView optionView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                    GlideUtils.loadImage(optionView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImage());
                                                }
                                                if (position == lastPosition) {
                                                    break;
                                                }
                                                position++;
                                            }
                                        }
                                    }
                                } else if (column == 1) {
                                    if (Double.parseDouble(gameBean.getData().getImagesList().get(row).getSeq().toString())
                                            == Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                        int lastPosition = list.size() - 1;
                                        if (lastPosition >= 0) {
                                            int position = 0;
                                            while (true) {
                                                Integer option = list.get(position);
                                                if (option != null && row == option.intValue()) {
                                                    ImageView optionFocusView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                    GlideUtils.loadImage(optionFocusView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImageFocus());
                                                    ImageView optionView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                    GlideUtils.loadImage(optionView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImage());
                                                }
                                                if (position == lastPosition) {
                                                    break;
                                                }
                                                position++;
                                            }
                                        }
                                    }
                                } else if (column == 2) {
                                    if (Double.parseDouble(gameBean.getData().getImagesList().get(row).getSeq().toString())
                                            == Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(row).getExtraList().get(column).getSeq()))) {
                                        int lastPosition = list.size() - 1;
                                        if (lastPosition >= 0) {
                                            int position = 0;
                                            while (true) {
                                                Integer option = list.get(position);
                                                if (option != null && row == option.intValue()) {
                                                    ImageView optionFocusView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic1
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic1
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic1
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                    GlideUtils.loadImage(optionFocusView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImageFocus());
                                                    ImageView optionView = (ImageView) findCachedView(position == 0
                                                            ? ResourceIds.Id.cyjl3_4_xz1_pic2
                                                            : position == 1 ? ResourceIds.Id.cyjl3_4_xz2_pic2
                                                            : position == 2 ? ResourceIds.Id.cyjl3_4_xz3_pic2
                                                            : ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                    GlideUtils.loadImage(optionView, gameBean.getData().getHrefPrefix()
                                                            + gameBean.getData().getImagesList().get(row).getImage());
                                                }
                                                if (position == lastPosition) {
                                                    break;
                                                }
                                                position++;
                                            }
                                        }
                                    }
                                }
                                if (column == lastExtra) {
                                    break;
                                }
                                column++;
                            }
                        }
                        // After row 3 the method returns, skipping the shared load at the end.
                        if (row == last) {
                            return;
                        }
                        row++;
                    }
                }
                return;
            }
            // Step 4 solves row 3, which sits at option slot 3 in [5, 1, 4, 3].
            list = CollectionsKt.arrayListOf(new Integer[]{5, 1, 4, 3});
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic1),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(3)).getImageFocus());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz2_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImage());
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz3_pic2),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImage());
            lastView = (ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz4_pic2);
            builder = new StringBuilder();
            builder.append(gameBean.getData().getHrefPrefix());
            imagesList = gameBean.getData().getImagesList();
            options = list;
        }
        // Shared by the fixed branches: the fourth button's plain image, taken from the row at
        // options.get(3).
        GlideUtils.loadImage(lastView, builder.append(imagesList.get(options.get(3)).getImage()).toString());
    }

    /**
     * Acts on the view that holds focus. The rules button brings the rules back and replays the
     * home voice, the four option buttons map to slots 0 to 3 for choose, and any other view does
     * nothing. onKeyDown has already cleared canChoose. The rules path leaves it cleared until the
     * press that dismisses the rules sets it again.
     */
    private final void handleConfirm() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View view = decorView.findFocus();
        if (view.getId() == R.id.guize_pic) {
            // With ruleShowing true, the next center press goes to the rules-dismissal branch of
            // onKeyDown instead of picking.
            ruleShowing = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // The ids of the first, third and fourth buttons set i for a single choose call below; the
        // second button calls choose directly.
        int id = view.getId();
        int i;
        if (id != R.id.cyjl3_4_xz1) {
            if (id == R.id.cyjl3_4_xz2) {
                choose(1);
                return;
            }
            if (id != R.id.cyjl3_4_xz3) {
                if (id != R.id.cyjl3_4_xz4) {
                    return;
                }
                i = 3;
            } else {
                i = 2;
            }
        } else {
            i = 0;
        }
        choose(i);
    }

    /**
     * The score has a floor: it drops by 5 only while above 60. Example: from 100, eight wrong
     * answers reach 60 and further wrong answers leave it at 60.
     */
    private final void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }
        // The error overlay and voice start at once. Clearing the overlay 1000 ms later also
        // re-enables picks, so the player cannot answer again while the error shows.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_error), ServerUrls.cyjlErrorImage);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CYJL6_7Activity.this.findCachedView(ResourceIds.Id.cyjl3_4_error)).setImageBitmap(null);
                access$setCanChoose$p(CYJL6_7Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Looks a view up once and reuses it. A null result is stored as well, but the null check
     * below sends the next call to findViewById again. The cache is never cleared, so it assumes
     * the content view set in onCreate is not replaced.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be in place before requestGame, because its callback finds every board
        // view by id through findCachedView.
        setContentView(R.layout.act_cyjl6_7);
        random = ThreadLocalRandom.current();
        requestGame();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                // After step 6, a press only closes the activity.
                finish();
            } else if (needRestart) {
                // A restart fetches the board again from step 1. The rules are treated as showing,
                // and answerCount and the start time are reset on the next dismissal.
                needRestart = false;
                ruleShowing = true;
                firstReq = true;
                setp = 1;
                requestGame();
            } else if (ruleShowing) {
                ((ImageView) findCachedView(ResourceIds.Id.cyjl3_4_xz1)).requestFocus();
                // Only the first dismissal after a fetch resets answerCount and the start time.
                // Reopening the rules from the rules button does not restart the count.
                if (firstReq) {
                    answerCount = 0;
                    resetStartTime();
                    firstReq = false;
                }
                // Dismissing the rules is the one path that re-enables picks outside the feedback
                // timers, which is how a pick locked by the rules button is released.
                canChoose = true;
                ruleShowing = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // mediaPlayer is inherited; stopping it cuts off the rules or home voice as play
                // starts.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canChoose is cleared before handleConfirm runs, so further presses during
                // correct or wrong feedback fall through here without effect.
                if (canChoose) {
                    canChoose = false;
                    handleConfirm();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
