/*
 * Runs a two-step choice game driven by a TV remote. In the first step, one of three first-row
 * choices slides a card picture. Once the right first choice is found, a panel of three further
 * choices decides the round. loadGame fetches the game data, shuffles both option lists, and binds
 * images and focus listeners. onKeyDown turns each centre-key press into a step, chosen by the
 * flags finished, restartPending, inGuide and canInteract. slideCard and selectOption animate or
 * highlight the pick, then after a delay read that option's seq, where 2 means right; a wrong
 * first pick costs score, and the second pick ends the round through finishGame.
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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.mitv.R.id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ZBLS4_5Activity extends BaseGameActivity {
    /**
     * Maps a view id to the result of findViewById; created and filled lazily by findCachedView.
     */
    private HashMap viewCache;
    private int level = 1;
    private int stage = 1;
    /**
     * True while the rules image is on screen. The next centre press leaves the guide and starts
     * play, and pressing the rules button sets it again.
     */
    private boolean inGuide = true;
    /**
     * True until the first centre press out of the guide after a load, which zeroes answerCount
     * and calls resetStartTime; a restart sets it back.
     */
    private boolean firstRound = true;
    private ThreadLocalRandom random;
    /**
     * Cancelled, when non-null, at the moment the round is won.
     */
    private CountDownTimer timer;
    /**
     * Set when the second pick is right; the next centre press then closes the activity.
     */
    private boolean finished=false;
    /**
     * Set after a wrong second pick; the next centre press resets score and flags and reloads the
     * game.
     */
    private boolean restartPending=false;
    /**
     * Gate against repeated presses: onKeyDown clears it before dispatching a pick. It is set
     * again only by a right first pick or 1 s after a wrong one.
     */
    private boolean canInteract = true;
    /**
     * Starts at 100 and drops by 5 per wrong first pick while above 60. For example, 8 wrong picks
     * give 100 - 40 = 60, and further misses leave it at 60.
     */
    private int score=100;
    /**
     * Parsed server response, set in loadGame's success callback and read by every later step.
     */
    private GameListResponse2 gameBean;

    /**
     * Animates the card for first-row choice option (0 to 2), then judges it 3 s later by the seq
     * of imagesList[0].extraList[option]. Each branch's motion totals 3 s: 3 s for option 1, and 2
     * s plus 1 s for options 0 and 2. So the verdict arrives as the card stops moving.
     */
    private final void slideCard(int option) {
        // answerCount is inherited; every first-row pick counts as an attempt, right or wrong.
        ++this.answerCount;
        Animation xz2Animation3;
        if (option == 1) {
            // Type 0 is Animation.ABSOLUTE, so values are pixels: x moves from 0 to 800 dp in px
            // and y stays 0. setFillAfter holds the end point until showMainImage replaces the
            // animation.
            xz2Animation3 = (Animation) (new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(800.0F), 0, 0.0F, 0, 0.0F));
            xz2Animation3.setDuration(3000L);
            xz2Animation3.setFillAfter(true);
            ((ImageView) this.findCachedView(id.zbls2_3_pic)).startAnimation(xz2Animation3);
        } else if (option == 0) {
            // First leg for option 0 moves 500 dp right over 2 s; the second leg is posted for the
            // moment this one ends.
            xz2Animation3 = (Animation) (new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F));
            xz2Animation3.setDuration(2000L);
            xz2Animation3.setFillAfter(true);
            ((ImageView) this.findCachedView(id.zbls2_3_pic)).startAnimation(xz2Animation3);
            (new Handler()).postDelayed((Runnable) (new Runnable() {
                public final void run() {
                    // Starts at x = 500 dp, where the first leg left the card, and goes to 600 dp
                    // while rising 160 dp (negative y is up), so the path bends upward.
                    Animation animation = (Animation) (new TranslateAnimation(0, ScreenUtils.dpToPxFloat(500.0F), 0, ScreenUtils.dpToPxFloat(600.0F), 0, 0.0F, 0, -ScreenUtils.dpToPxFloat(160.0F)));
                    animation.setDuration(1000L);
                    animation.setFillAfter(true);
                    ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_pic)).startAnimation(animation);
                }
            }), 2000L);
        } else {
            // Any option other than 0 and 1 shares option 0's first leg.
            xz2Animation3 = (Animation) (new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F));
            xz2Animation3.setDuration(2000L);
            xz2Animation3.setFillAfter(true);
            ((ImageView) this.findCachedView(id.zbls2_3_pic)).startAnimation(xz2Animation3);
            (new Handler()).postDelayed((Runnable) (new Runnable() {
                public final void run() {
                    // This second leg bends downward instead: x goes 500 → 700 dp and y goes 0 →
                    // 240 dp.
                    Animation animation = (Animation) (new TranslateAnimation(0, ScreenUtils.dpToPxFloat(500.0F), 0, ScreenUtils.dpToPxFloat(700.0F), 0, 0.0F, 0, ScreenUtils.dpToPxFloat(240.0F)));
                    animation.setDuration(1000L);
                    animation.setFillAfter(true);
                    ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_pic)).startAnimation(animation);
                }
            }), 2000L);
        }
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                GameListResponse2.GameInfo data = ZBLS4_5Activity.this.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                // seq is turned into a string, parsed as a double and truncated, so seq values of
                // 2 and 2.0 both match. option indexes the shuffled list in the same order
                // loadGame used for the xz1 to xz3 thumbnails.
                int simpleView = (int) Double.parseDouble(String.valueOf(((GameListResponse2.GameInfo.GameImage)
                        data.getImagesList().get(0)).getExtraList().get(option).getSeq()));
                // an option with seq 2 is the right one
                if (simpleView == 2) {
                    // Right first pick: the second-choice panel appears and focus moves to its
                    // first button, xz4.
                    ConstraintLayout zbls3_3_cl = (ConstraintLayout) ZBLS4_5Activity.this.findCachedView(id.zbls3_4_cl);
                    Intrinsics.checkExpressionValueIsNotNull(zbls3_3_cl, "zbls3_4_cl");
                    zbls3_3_cl.setVisibility(View.VISIBLE);
                    ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz4)).requestFocus();
                    ImageView xz1 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1);
                    Intrinsics.checkExpressionValueIsNotNull(xz1, "zbls2_3_xz1");
                    // With xz1 to xz3 unfocusable, D-pad focus stays inside the panel, so centre
                    // presses now reach selectOption.
                    xz1.setFocusable(false);
                    ImageView xz2 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2);
                    Intrinsics.checkExpressionValueIsNotNull(xz2, "zbls2_3_xz2");
                    xz2.setFocusable(false);
                    ImageView xz3 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3);
                    Intrinsics.checkExpressionValueIsNotNull(xz3, "zbls2_3_xz3");
                    xz3.setFocusable(false);
                    // Re-enables input and snaps the card back to its start position.
                    ZBLS4_5Activity.this.canInteract = true;
                    ZBLS4_5Activity.this.showMainImage();
                } else {
                    // Wrong first pick: shows the wrong image, deducts score, and re-enables input
                    // after 1 s.
                    ZBLS4_5Activity.this.onWrongAnswer();
                }

            }
        }), 3000L);
    }

    /**
     * Handles panel choice option (0 to 2). It swaps that picture for its focus image at once,
     * then after 1 s judges the pick by imagesList[1].extraList[option].seq, where 2 is right.
     * Both outcomes end the round, and neither sets canInteract, so the next centre press goes to
     * the finished or restartPending branch.
     */
    private final void selectOption(final int option) {
        ImageView target;
        // Both conditionals map the same index: option 0 gives pic1 with extraList[0], 1 gives
        // pic2 with [1], and anything else gives pic3 with [2].
        GlideUtils.loadImage(option == 0 ?
                (target = (ImageView) this.findCachedView(id.zbls3_4_pic1))
                :
                (option == 1 ?
                        (target = (ImageView) this.findCachedView(id.zbls3_4_pic2))
                        :
                        (target = (ImageView) this.findCachedView(id.zbls3_4_pic3))), option == 0 ? this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getExtraList().get(0).getImageFocus() : (option == 1 ? this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getExtraList().get(1).getImageFocus() : this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getExtraList().get(2).getImageFocus()));
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {

                GameListResponse2.GameInfo data = ZBLS4_5Activity.this.gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                // Same seq parse as in slideCard, applied to the second option list.
                int simpleView = (int) Double.parseDouble(String.valueOf(((GameListResponse2.GameInfo.GameImage)
                        data.getImagesList().get(1)).getExtraList().get(option).getSeq()));
                // an option with seq 2 is the right one
                if (simpleView == 2) {
                    ZBLS4_5Activity.this.playMusic(ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() +
                            ZBLS4_5Activity.this.gameBean.getData().getVoiceCorrect());
                    // Local copy of the field, checked for null before cancelling.
                    CountDownTimer timer = ZBLS4_5Activity.this.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // With finished set, the next centre press closes the activity instead of
                    // dispatching another pick.
                    ZBLS4_5Activity.this.finished = true;
                    // Reports the score after deductions, e.g. 90 after two wrong first picks.
                    ZBLS4_5Activity.this.finishGame(ZBLS4_5Activity.this.score);
                    GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize),
                            ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() +
                            ZBLS4_5Activity.this.gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) ZBLS4_5Activity.this.findCachedView(id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(ZBLS4_5Activity.this.score + "");
                    ZBLS4_5Activity.this.playMusic(ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Wrong second pick: restores the first row's focusability, hides the panel
                    // and refocuses xz1. This undoes what slideCard did, so the layout is in its
                    // starting state for a restart.
                    ImageView xz1 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1);
                    Intrinsics.checkExpressionValueIsNotNull(xz1, "zbls2_3_xz1");
                    xz1.setFocusable(true);
                    ImageView xz2 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2);
                    Intrinsics.checkExpressionValueIsNotNull(xz2, "zbls2_3_xz2");
                    xz2.setFocusable(true);
                    ImageView xz3 = (ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3);
                    Intrinsics.checkExpressionValueIsNotNull(xz3, "zbls2_3_xz3");
                    xz3.setFocusable(true);
                    ConstraintLayout zbls3_3_cl = (ConstraintLayout) ZBLS4_5Activity.this.findCachedView(id.zbls3_4_cl);
                    Intrinsics.checkExpressionValueIsNotNull(zbls3_3_cl, "zbls3_4_cl");
                    zbls3_3_cl.setVisibility(View.GONE);
                    ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1)).requestFocus();
                    // The next centre press reloads the game; finishGame records 0 for this round.
                    ZBLS4_5Activity.this.restartPending = true;
                    ZBLS4_5Activity.this.finishGame(0);
                    ZBLS4_5Activity.this.playMusic(ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getVoiceFail());
                    GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize),ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesCurrent());
                }

            }
        }), 1000L);
    }

    /**
     * Requests the game whose id comes from the intent's "bundle" extra. The id stays 0 when the
     * bundle is absent, and Bundle.getInt also returns 0 for a missing key. Runs from onCreate and
     * again on every restart, each time reshuffling and rebinding images and listeners.
     */
    private final void loadGame() {
        Bundle b = this.getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (b != null) {
            gameId = b.getInt("id");
        }

        com.lzy.okgo.request.GetRequest req = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl);
        com.lzy.okgo.request.GetRequest request = req;
        Context context = (Context) this;
        // The request is tagged with this activity and sends the id as a query parameter.
        request = (com.lzy.okgo.request.GetRequest) request.tag(context);
        request = (com.lzy.okgo.request.GetRequest) request.params("id", gameId, new boolean[0]);
        request
                .execute(((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading((Context) this, GameListResponse2.class) {
                    public void onSuccess(com.lzy.okgo.model.Response response) {
                        GameListResponse2 body = response != null ? (GameListResponse2) response.body() : null;
                        if (body != null) {
                            ZBLS4_5Activity.this.gameBean = (GameListResponse2) (response != null ? response.body() : null);
                            // Only code 200 goes on to set up the game; any other code shows the
                            // server's message and closes.
                            if (ZBLS4_5Activity.this.gameBean.getCode() == 200) {
                                // Shuffling changes which button holds each option on every load.
                                // Rightness is read from seq, not from position, so the checks in
                                // slideCard and selectOption follow the shuffle.
                                Collections.shuffle((List) ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(0).getExtraList());
                                Collections.shuffle((List) ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(1).getExtraList());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.bj), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(0).getBgImage());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.bj1), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(1).getBgImage());

                                // Panel pictures are bound in the shuffled order that selectOption
                                // indexes.
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls3_4_pic1), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(0).getImage());

                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls3_4_pic2), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(1).getImage());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls3_4_pic3), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(2).getImage());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize_pic), ServerUrls.sdlwRuleImage);
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.age), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getLogo());
                                // xz1 starts with the finger image because it is the first button
                                // to receive focus.
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1), ServerUrls.zblsFingerImage);

                                // Thumbnails of the shuffled first-row options; xz1_img to xz3_img
                                // match indexes 0 to 2.
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1_img), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(0).getImageFocus());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2_img), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(1).getImageFocus());
                                GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3_img), ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(2).getImageFocus());
                                // Loads the card picture and puts it at its start position.
                                ZBLS4_5Activity.this.showMainImage();

                                // Plays the intro voice first; 1.5 s later, the home voice plays
                                // only if the player is still in the guide.
                                ZBLS4_5Activity.this.playMusic(ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getVoice());
                                (new Handler()).postDelayed((Runnable) (new Runnable() {
                                    public final void run() {
                                        if (ZBLS4_5Activity.this.inGuide) {
                                            ZBLS4_5Activity.this.playMusic(ZBLS4_5Activity.this.gameBean.getData().getHrefPrefix() + ZBLS4_5Activity.this.gameBean.getData().getVoiceHome());
                                        }
                                    }
                                }), 1500L);
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    // Swaps the rules button between its normal and focused images
                                    // as focus moves.
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize_pic), ServerUrls.sdlwRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.guize_pic), ServerUrls.sdlwRuleImage);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    // Each choice button shows the finger image only while focused
                                    // and clears its bitmap on losing focus, so the finger marks
                                    // the current choice. The same pattern repeats for xz2 to xz6.
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz1)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz2)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz3)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz4)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz4), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz4)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz5)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz5), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz5)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz6)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz6), ServerUrls.zblsFingerImage);
                                        } else {
                                            ((ImageView) ZBLS4_5Activity.this.findCachedView(id.zbls2_3_xz6)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                // Skips the finish() below, which both failure paths reach.
                                return;
                            }

                            ToastUtils.showMessage(ZBLS4_5Activity.this.gameBean.getMessage());
                        } else {
                            // Response without a body.
                            ToastUtils.showErrorMessage(1);
                        }

                        ZBLS4_5Activity.this.finish();
                    }

                    // Network or parse failure shows an error and closes the activity.
                    public void onError(com.lzy.okgo.model.Response response) {
                        ToastUtils.showErrorMessage(2);
                        ZBLS4_5Activity.this.finish();
                    }
                })));
    }

    /**
     * Reloads the card picture and runs a 1 ms zero-distance animation. This replaces any
     * fill-after slide and returns the card to its layout position.
     */
    private final void showMainImage() {
        ImageView view = (ImageView) this.findCachedView(id.zbls2_3_pic);
        GlideUtils.loadImage(view, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImage());
        Animation animation = (Animation) (new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, 0.0F));
        animation.setDuration(1L);
        ((ImageView) this.findCachedView(id.zbls2_3_pic)).startAnimation(animation);
    }

    /**
     * Dispatches a centre press by the id of the focused view: first-row buttons go to slideCard
     * and panel buttons to selectOption. The rules button returns to the guide, and any other id
     * takes no action. The Kotlin null check throws if no view holds focus.
     */
    private final void handleFocusedClick() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        switch (focusView.getId()) {
            case R.id.zbls2_3_xz1:
                slideCard(0);
                break;
            case R.id.zbls2_3_xz2:
                slideCard(1);
                break;
            case R.id.zbls2_3_xz3:
                slideCard(2);
                break;
            case R.id.zbls2_3_xz4:
                selectOption(0);
                break;
            case R.id.zbls2_3_xz5:
                selectOption(1);
                break;
            case R.id.zbls2_3_xz6:
                selectOption(2);
                break;
            // Back to the guide: inGuide makes the next centre press resume play. Timing is not
            // restarted because firstRound is already false.
            case R.id.guize_pic:
                this.inGuide = true;
                GlideUtils.loadImage((ImageView) this.findCachedView(id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
                this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        }

    }

    /**
     * Handles a wrong first pick: shows the card's wrong-answer image, applies the score penalty
     * and plays the error voice.
     */
    private final void onWrongAnswer() {
        ImageView wrongmian = (ImageView) this.findCachedView(id.zbls2_3_pic);
        GlideUtils.loadImage(wrongmian, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImageShow());
        // The guard keeps the floor at 60: 65 becomes 60, and 60 stays 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            // After 1 s, the card returns to its start and input is allowed again.
            public final void run() {
                ZBLS4_5Activity.this.canInteract = true;
                ZBLS4_5Activity.this.showMainImage();
            }
        }), 1000L);
    }

    /**
     * The int id is boxed as the map key. A null lookup is stored, but it reads as a miss, so a
     * missing view is looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = viewCache.get(viewId);
        if (cached == null) {
            View view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
            return view;
        } else {
            return (View) cached;
        }
    }

    /**
     * The layout is set before loadGame because its callbacks look up views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_zbls4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int code, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (code != KeyEvent.KEYCODE_DPAD_CENTER) {

        } else if (this.finished) {
            this.finish();
        } else if (this.restartPending) {
            // A restart resets the guide and round flags and the score and loads the data again.
            this.restartPending = false;
            // Resetting inGuide and firstRound makes the reload show the rules again and restart
            // timing on the next exit from the guide.
            this.score = 100;
            this.inGuide = true;
            this.firstRound = true;
            this.level = 1;
            this.loadGame();
        } else if (this.inGuide) {
            ((ImageView) this.findCachedView(id.zbls2_3_xz1)).requestFocus();
            // Only the first exit from the guide after a load zeroes answerCount and restarts
            // timing; later returns from the rules button keep both.
            if (this.firstRound) {
                this.answerCount = 0;
                resetStartTime();
                this.firstRound = false;
            }

            this.canInteract = true;
            this.inGuide = false;
            ((ImageView) this.findCachedView(id.guize)).setImageBitmap(null);
            // mediaPlayer is inherited; stopping it silences the guide voice when play starts.
            mediaPlayer.stop();
        } else {
            ((ImageView) this.findCachedView(id.guize)).setImageBitmap(null);
            // While a pick's delayed result is pending, canInteract is false and centre presses
            // are ignored.
            if (this.canInteract) {
                this.canInteract = false;
                this.handleFocusedClick();
            }
        }

        return super.onKeyDown(code, event);
    }
}
