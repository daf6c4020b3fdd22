/*
 * Runs a six-level catch game controlled by a TV remote: one of eighteen images falls at a time,
 * the D-pad left and right keys slide a basket across ten positions, and a level is passed only
 * when the catch count equals the level number before the 30-second countdown ends. onCreate calls
 * loadGameData, which fetches the game's images and sounds, builds the view lists and calls
 * resetBoard. Center presses go through onKeyDown: the first moves from the rules screen to the
 * start button, and later ones call handleConfirm, which either starts the timer and the
 * startRound loop or judges the count. The flags and level, count, offset and currentIndex are
 * shared by these main-thread callbacks.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 玩法：共6关，第n关需接住n个，每关限时30秒
 */
public final class XZCPG6_7Activity extends BaseGameActivity {

    /**
     * Map from view id to view, created lazily and filled by findViewCached so that repeated
     * lookups skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Server response holding the image URLs and sounds; it is set in loadGameData and read by the
     * round, timer and key handlers, so it must be loaded before any game step runs.
     */
    private GameListResponse2 gameBean;
    /**
     * Fall animation of the current round; startRound replaces it each round.
     */
    public TranslateAnimation animation;

    /**
     * Handler of the latest round; the timer's finish, handleConfirm and onDestroy remove its
     * callbacks to stop the pending catch check and so end the round loop.
     */
    public Handler handler;
    /**
     * 30-second level countdown; startTimer cancels any previous one, so only one is active.
     */
    private CountDownTimer timer;

    /**
     * Basket layout params, fetched on the first move and then changed in place.
     */
    private ConstraintLayout.LayoutParams rlLayoutParams;

    private ThreadLocalRandom random;

    /**
     * Falling images in catch order: the catch check compares the list index, not the view id,
     * with offset, so reordering this list changes which basket position catches which image.
     */
    private ArrayList<ImageView> ivList;
    /**
     * The six slots that fill from the first onward, one per catch in the current level.
     */
    private ArrayList<ImageView> ivList1;

    /**
     * Basket position from -5 at the far left to 4 at the far right; 0 is centered.
     */
    private int offset;

    /**
     * True while a level runs; it enables the D-pad and makes a center press judge the level
     * instead of acting on focus.
     */
    private boolean playing;

    /**
     * True while the rules screen is shown; a center press then only moves focus to the start
     * button.
     */
    private boolean guideFocused = true;

    /**
     * Cleared after the first start and set again on restart after a loss.
     */
    private boolean firstStart = true;
    /**
     * Set once level 6 is passed; the next center press closes the activity.
     */
    private boolean finished;
    /**
     * Set when a level is lost by timeout or wrong count; the next center press resets to level 1
     * and reloads.
     */
    private boolean failed;
    /**
     * Guard against repeated center presses: onKeyDown clears it before calling handleConfirm, and
     * it is set again only once that press is fully handled, including after the one-second
     * success delay.
     */
    private boolean inputReady = true;


    /**
     * Current level, 1 to 6; a level needs exactly this many catches.
     */
    private int level = 1;
    private int count;
    /**
     * Score passed to finishGame when all six levels are passed; a loss passes 0.
     */
    private int maxScore = 100;

    /**
     * Index into ivList of the falling image; it starts at 0, so the very first round never picks
     * index 0.
     */
    private int currentIndex;

    /**
     * 动画监听
     */
    private Animation.AnimationListener animationListener = new XZCPG6_7ActivityAnimationListener();

    /**
     * 图片下落距离(dp)
     */
    private float getViewAngle(ImageView imageView) {
        // Returns the fall distance in dp for a falling view, matched by identity against the
        // cached views; any other view gets 0, and its animation would not move. startRound
        // converts the result to pixels.
        if (imageView == findViewCached(Id.xzcpg2_3_img1)) {
            return 330;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img11)) {
            return 230;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img2)) {
            return 270;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img12)) {
            return 190;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img3)) {
            return 210;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img13)) {
            return 310;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img4)) {
            return 230;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img14)) {
            return 160;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img5)) {
            return 170;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img15)) {
            return 260;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img6)) {
            return 180;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img16)) {
            return 290;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img7)) {
            return 250;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img17)) {
            return 310;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img8)) {
            return 290;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img18)) {
            return 210;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img9)) {
            return 260;
        } else if (imageView == findViewCached(Id.xzcpg2_3_img19)) {
            return 140;
        } else {
            return 0;
        }
    }

    /**
     * 篮子移动
     */
    private void moveBoard(int noise) {
        // An argument of 1 moves left by lowering offset and any other value moves right; moves
        // stop at -5 and 4, which gives ten positions.
        if (noise == 1) {
            if (offset <= -5) {
                return;
            }
            offset--;
        } else {
            if (offset >= 4) {
                return;
            }
            offset++;
        }
        // Fetched only once; the same object is then edited and set back on each move.
        if (rlLayoutParams == null) {
            rlLayoutParams = (ConstraintLayout.LayoutParams) ((RelativeLayout) findViewCached(Id.xzcpg2_3_rl)).getLayoutParams();
        }
        // The basket is shifted 80 dp per step from center: a negative offset sets the right
        // margin, a positive one the left margin, and the other margin is zeroed so that crossing
        // the center leaves no stale margin. Example: offset -3 gives a right margin of 240 dp,
        // and offset 2 gives a left margin of 160 dp, each converted to pixels.
        if (offset == 0) {
            if (rlLayoutParams != null) {
                rlLayoutParams.leftMargin = 0;
            }
            if (rlLayoutParams != null) {
                rlLayoutParams.rightMargin = 0;
            }
        } else if (offset < 0) {
            if (rlLayoutParams != null) {
                rlLayoutParams.leftMargin = 0;
            }
            if (rlLayoutParams != null) {
                rlLayoutParams.rightMargin = ScreenUtils.dpToPxInt(Math.abs(offset) * 80);
            }
        } else {
            if (rlLayoutParams != null) {
                rlLayoutParams.leftMargin = ScreenUtils.dpToPxInt(Math.abs(offset) * 80);
            }
            if (rlLayoutParams != null) {
                rlLayoutParams.rightMargin = 0;
            }
        }
        ((RelativeLayout) findViewCached(Id.xzcpg2_3_rl)).setLayoutParams(rlLayoutParams);
    }

    /**
     * Shows 30 and starts a fresh countdown with one-second ticks; it is called only when the
     * start button is pressed in handleConfirm.
     */
    private void startTimer() {

        ((TextView) findViewCached(Id.bbpt4_5_time_tv)).setText("30");
        // Cancelling the earlier countdown keeps two timers from updating the label or both ending
        // the level.
        if (timer != null) {
            timer.cancel();
        }

        timer = null;
        timer = new CountDownTimer(30000, 1000) {
            // Integer division truncates, so 29,999 ms remaining shows 29.
            @Override
            public void onTick(long l) {
                ((TextView) findViewCached(Id.bbpt4_5_time_tv)).setText(String.valueOf(l / 1000));
            }

            @Override
            public void onFinish() {
                // Timeout loses the level. The round loop is stopped first, so no catch check runs
                // after the loss.
                if (timer != null) {
                    timer.cancel();
                }
                handler.removeCallbacksAndMessages(null);
                // A 1 ms animation from full to full opacity replaces the fill-after fall, so the
                // falling image shows again at its start spot.
                AlphaAnimation aa = new AlphaAnimation(1.0F, 1.0F);
                aa.setDuration(1);
                ivList.get(currentIndex).startAnimation(aa);
                playing = false;
                failed = true;
                finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());

            }
        }.start();

    }

    /**
     * Runs one round: picks a new image, drops it over 3 seconds, checks after 3 seconds whether
     * the basket was under it, then calls itself, so rounds repeat until the handler's callbacks
     * are removed.
     */
    private void startRound() {
        // Draws again until the index differs from the previous one, so the same image never falls
        // twice in a row; with fewer than two images this loop would never end.
        int next = random.nextInt(ivList.size());
        while (next == currentIndex) {
            next = random.nextInt(ivList.size());
        }

        currentIndex = next;
        // Final copy so the delayed check judges the image chosen in this round even though
        // currentIndex changes later.
        final int position = next;

        float downAngle = ScreenUtils.dpToPxFloat(getViewAngle(ivList.get(currentIndex)));
        // Moves only along Y, from 0 to the pixel distance, with absolute values.
        animation = new android.view.animation.TranslateAnimation(0, 0, 0, 0, 0, 0, 0, downAngle);
        animation.setDuration(3000);
        // fillAfter holds the image at the bottom until another animation replaces it.
        animation.setFillAfter(true);
        animation.setAnimationListener(animationListener);

        ivList.get(currentIndex).startAnimation(animation);
        // A new handler each round; the field always points to the latest, whose callbacks are
        // later removed to stop the loop.
        handler = new Handler();
        // The delay matches the 3-second fall, so the check uses the basket position at landing
        // time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 落点与篮子位置对应时算接住
                if ((position == offset + 4) || (position >= 9 && position == offset + 13)) {
                    // Indices 0 to 8 are caught at offset + 4 and indices 9 to 17 at offset + 13,
                    // so offsets -4 to 4 cover every index. Example: offset 0 catches index 4 or
                    // 13, offset 4 catches 8 or 17, and at offset -5 nothing matches.
                    count++;
                    ((TextView) XZCPG6_7Activity.this.findViewCached(Id.xzcpg2_3_num)).setText(String.valueOf(count));
                    // Puts the caught image back at its start spot with a 1 ms full-opacity
                    // animation.
                    AlphaAnimation aa = new AlphaAnimation(1.0F, 1.0F);
                    aa.setDuration(1);
                    ((ImageView) XZCPG6_7Activity.this.ivList.get(position)).startAnimation(aa);
                    // Fills slots 0 to count - 1 again on each catch; the i < 6 test stops at the
                    // six slots when count is higher.
                    for (int i = 0, len = count - 1; i <= len; i++) {
                        if (i < 6) {
                            GlideUtils.loadImage((ImageView) ivList1.get(i), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        }
                    }
                } else {
                    // Missed image: waits 500 ms, then fades out over 1000 ms; without fillAfter
                    // it shows again at its start spot afterwards.
                    AlphaAnimation aa = new AlphaAnimation(1.0F, 0F);
                    aa.setStartOffset(500);
                    aa.setDuration(1000);
                    ((ImageView) XZCPG6_7Activity.this.ivList.get(position)).startAnimation(aa);
                }
                // The next round starts right away, so one image falls at a time with no gap.
                startRound();
            }
        }, 3000);
    }


    /**
     * 加载游戏数据
     */
    private void loadGameData() {
        // Reads the game id from the "bundle" extra, using 0 if absent, and requests the game
        // config. It runs on create and on restart after a loss, so each run rebuilds the lists
        // and listeners.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", id, new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        // A missing response or body shows error toast 1, and a non-200 code shows
                        // the server's message; both reach the finish below.
                        if ((response != null ? response.body() : null) != null) {
                            gameBean = (response != null ? response.body() : null);
                            if (gameBean.getCode() == 200) {
                                GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());


                                // Slots in fill order; startRound fills them by index.
                                ivList1 = new ArrayList<ImageView>(Arrays.asList((ImageView) findViewCached(Id.xzcpg2_3_pic1)));
                                ivList1.add((ImageView) findViewCached(Id.xzcpg2_3_pic2));
                                ivList1.add((ImageView) findViewCached(Id.xzcpg2_3_pic3));
                                ivList1.add((ImageView) findViewCached(Id.xzcpg2_3_pic4));
                                ivList1.add((ImageView) findViewCached(Id.xzcpg2_3_pic5));
                                ivList1.add((ImageView) findViewCached(Id.xzcpg2_3_pic6));

                                // The order of this list decides which basket offset catches which
                                // image.
                                ivList = new ArrayList<ImageView>(Arrays.asList((ImageView) findViewCached(Id.xzcpg2_3_img9)));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img8));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img7));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img6));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img1));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img2));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img3));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img4));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img5));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img19));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img18));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img17));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img16));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img11));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img12));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img13));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img14));
                                ivList.add((ImageView) findViewCached(Id.xzcpg2_3_img15));

                                // Every falling image uses the first entry of the image list.
                                for (int i = 0, len = ivList.size() - 1; i <= len; i++) {
                                    GlideUtils.loadImage(ivList.get(i), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                                }

                                // resetBoard reads ivList1, so it must run after the lists are
                                // built.
                                resetBoard();

                                GlideUtils.loadImage((ImageView) findViewCached(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());

                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_pic6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());

                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg2_3_pic), ServerUrls.xzcpgBasketImage);

                                GlideUtils.loadImage((ImageView) findViewCached(Id.bbpt4_5_time_iv), ServerUrls.kldjyTimeImage);

                                GlideUtils.loadImage((ImageView) findViewCached(Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());

                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                                // After 1.5 s, plays the home voice only if the rules screen is
                                // still shown, so a quick first press skips it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!guideFocused) {
                                            return;
                                        }
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }, 1500);
                                ((ImageView) findViewCached(Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findViewCached(Id.guize_pic), ServerUrls.xzcpgRuleFocusImage);
                                        } else {
                                            ((ImageView) findViewCached(Id.guize_pic)).setImageBitmap(null);
                                        }
                                    }
                                });

                                // 播放按钮
                                ((ImageView) findViewCached(Id.xzcpg_2_3_srart)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        // The start button shows the "over" images while a level
                                        // runs and the "start" images otherwise, each in a focused
                                        // and an unfocused form.
                                        if (hasFocus) {
                                            if (playing) {
                                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                                            } else {
                                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                                            }
                                        } else {
                                            if (playing) {
                                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverImage);
                                            } else {
                                                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartImage);
                                            }
                                        }
                                    }
                                });
                                // A good load returns here and skips the finish below.
                                return;
                            } else {
                                ToastUtils.showMessage(gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }


                        // Reached on any failed load, which closes the activity.
                        XZCPG6_7Activity.this.finish();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        // A request error shows error toast 2 and closes the activity.
                        ToastUtils.showErrorMessage(2);
                        XZCPG6_7Activity.this.finish();
                    }
                });
    }

    /**
     * Prepares the current level without starting it: clears the slots, count and timer label, and
     * shows one target marker per level, from pic1 up to pic6, with all six for any level above 5.
     * offset and currentIndex are kept, so the basket keeps its position between levels.
     */
    private void resetBoard() {
        playing = false;
        GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
        ((TextView) findViewCached(Id.bbpt4_5_time_tv)).setText("30");
        for (int i = 0, len = ivList1.size() - 1; i <= len; i++)
            ivList1.get(i).setImageBitmap(null);

        count = 0;
        ((TextView) findViewCached(Id.xzcpg2_3_num)).setText(String.valueOf(count));

        ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.GONE);
        ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.GONE);
        ((ImageView) findViewCached(Id.xzcpg_2_3_pic3)).setVisibility(View.GONE);
        ((ImageView) findViewCached(Id.xzcpg_2_3_pic4)).setVisibility(View.GONE);
        ((ImageView) findViewCached(Id.xzcpg_2_3_pic5)).setVisibility(View.GONE);
        ((ImageView) findViewCached(Id.xzcpg_2_3_pic6)).setVisibility(View.GONE);
        // Levels 1 to 5 show that many markers, and the final branch covers level 6 and above.
        if (level == 1) {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
        } else if (level == 2) {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
        } else if (level == 3) {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic3)).setVisibility(View.VISIBLE);
        } else if (level == 4) {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic3)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic4)).setVisibility(View.VISIBLE);
        } else if (level == 5) {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic3)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic4)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic5)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic3)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic4)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic5)).setVisibility(View.VISIBLE);
            ((ImageView) findViewCached(Id.xzcpg_2_3_pic6)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles a center press once the rules screen is gone. While a level runs it ends the level
     * and compares count with level; otherwise it acts on the focused view.
     */
    private void handleConfirm() {
        if (playing) {
            // Only the press that ends a round is an answer; the start and rules presses are not.
            answerCount++;
            // The timer and round loop are stopped before judging, so no catch check or timeout
            // runs during the result delay.
            if (timer != null) {
                timer.cancel();
            }
            handler.removeCallbacksAndMessages(null);
            AlphaAnimation aa = new AlphaAnimation(1.0F, 1.0F);
            aa.setDuration(1);
            ivList.get(currentIndex).startAnimation(aa);
            // Levels 1 to 5 pass only when count equals level; extra catches also fail. Example:
            // level 3 with count 4 goes to the losing branch.
            if ((level == 1 && count == 1) || (level == 2 && count == 2) || (level == 3 && count == 3) || (level == 4 && count == 4) || (level == 5 && count == 5)) {
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) findViewCached(Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                // After 1 s the success animation clears, level goes up and the board resets;
                // inputReady comes back only here, so presses during that second are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) findViewCached(Id.xzcpg2_3_succ)).setImageBitmap(null);
                        level++;

                        resetBoard();
                        inputReady = true;
                    }
                }, 1000);
            } else if (level == 6 && count == 6) {
                if (timer != null) {
                    timer.cancel();
                }
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.loadGif((ImageView) findViewCached(Id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                // After 1 s finished is set and the full score is reported; inputReady stays
                // false, and the next press is handled by the finished branch of onKeyDown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) findViewCached(Id.xzcpg2_3_succ)).setImageBitmap(null);
                        if (timer != null) {
                            timer.cancel();
                        }
                        finished = true;

                        finishGame(maxScore);
                        GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                        ((TextView) findViewCached(Id.fenshu)).setText("100");
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    }
                }, 1000);
            } else {
                // Wrong count loses the level with score 0; inputReady stays false until the
                // failed branch of onKeyDown restores it.
                finishGame(0);
                playing = false;
                failed = true;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        } else {
            // Not playing, so the press acts on the focused view.
            View focusedView = getWindow().getDecorView().findFocus();
            if (focusedView.getId() == R.id.guize_pic) {
                // The rules button returns to the rules screen; it returns before inputReady is
                // set because the guideFocused branch of onKeyDown sets it on the next press.
                guideFocused = true;
                GlideUtils.loadImage((ImageView) findViewCached(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                return;
            } else if (focusedView.getId() == R.id.xzcpg_2_3_srart) {
                // Start button: shows the "over" image, starts the countdown, enables play and
                // drops the first image.
                GlideUtils.loadImage((ImageView) findViewCached(Id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                startTimer();
                playing = true;
                startRound();
            }

            inputReady = true;
        }
    }

    /**
     * Looks a view up once and then returns it from the map; a null result is also stored, but
     * since get returns null for it, the view is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);

            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Returns the latest round handler, which is null before the first round.
     */
    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * The layout is set before loadGameData because its callback looks up views, and random is set
     * before any round uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate((Bundle) savedInstanceState);
        setContentView((int) R.layout.act_xzcpg6_7);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Cancels the countdown and the pending round check so that neither updates views after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Left and right move the basket only while playing. Center is checked in a fixed order
     * (finished, failed, rules screen, game), so a finished or lost game takes the press before
     * any other state. Every key is passed on to super.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (playing)
                    moveBoard(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (playing)
                    moveBoard(2);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                } else if (failed) {
                    // Restart: the flags go back to their starting values, level returns to 1, and
                    // loadGameData fetches the config again and resets the board.
                    failed = false;
                    inputReady = true;
                    guideFocused = true;
                    firstStart = true;
                    level = 1;
                    loadGameData();
                } else if (guideFocused) {
                    ((ImageView) findViewCached(Id.xzcpg_2_3_srart)).requestFocus();
                    // resetStartTime and the answer-count reset run only on the first start after a
                    // load or restart, not for each level.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    inputReady = true;
                    guideFocused = false;
                    ((ImageView) findViewCached(Id.guize)).setImageBitmap(null);
                    // Stops the rules voice through the base class's media player.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findViewCached(Id.guize)).setImageBitmap(null);
                    // Only one press at a time reaches handleConfirm; later presses are dropped
                    // until it restores inputReady.
                    if (inputReady) {
                        inputReady = false;
                        handleConfirm();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
