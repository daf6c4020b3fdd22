/*
 * Runs a timed picture-matching grab game on a D-pad screen. Game data is fetched by id and four
 * slots show blurred pictures, while a target picture is drawn from a shuffled order; the player
 * moves a claw over one slot with left/right and presses center to lower it. loadGameData wires
 * the views and calls drawCurrentPic, and onKeyDown handles dismissing the rules, starting the
 * timer and calling handleConfirm. startPressAnimation chains CountDownTimers that resize the
 * stick, then routes to onCorrectAnswer or onWrongAnswer, which advance step and imageIndex or
 * deduct score across two sets of four targets. The shared flags animating, canConfirm,
 * guizeVisible, restart and gameOver decide what each key does, and a 90-second gameTimer ends the
 * round with a score of 0.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class CFXBS6_7Activity extends BaseGameActivity {
    
    /**
     * 1-based, from 1 to 4; arrayList.get(step - 1) picks which extra picture of the current set
     * is the target.
     */
    private int step = 1;
    /**
     * Claw slot, 1 to 4; left decreases it and right increases it, and position - 1 is compared
     * with the target extra index and used to index ivList.
     */
    private int position = 1;
    /**
     * Image set in play, 1 or 2, read as imagesList index imageIndex - 1; set 2 starts after four
     * correct grabs on set 1.
     */
    private int imageIndex = 1;
    /**
     * Layout params of the claw selector, kept so updateSelector can change its right margin on
     * the same object.
     */
    private ConstraintLayout.LayoutParams xz1Params;
    /**
     * Layout params of the stick view, whose height the press timers rewrite on every tick.
     */
    private ConstraintLayout.LayoutParams pic1Params;
    
    /**
     * True while the rules image covers the screen, so that center dismisses it instead of
     * grabbing.
     */
    private boolean guizeVisible = true;
    /**
     * Makes only the first rules dismissal start the 90-second timer; it is set back to true only
     * on restart.
     */
    private boolean firstPress = true;
    /**
     * Gate for center presses: cleared when a grab starts and set again once the result is
     * handled, so extra presses during the animation are dropped.
     */
    private boolean canConfirm = true;
    private GameListResponse2 gameBean;
    private CountDownTimer gameTimer;
    private CountDownTimer focusTimer;
    /**
     * Blocks left/right moves while the stick moves or a result badge is shown.
     */
    private boolean animating;
    /**
     * Starts at 100 and loses 5 per wrong grab only while above 60, so it never goes below 60: 65
     * becomes 60, and later misses leave it at 60.
     */
    private int score = 100;
    /**
     * Shuffled extra indices 0..3; entry step - 1 is the picture to find, and because slot i shows
     * extra i - 1, the correct position is that entry plus one.
     */
    private ArrayList<Integer> arrayList;
    /**
     * Slot views in position order 1..4, holding extras 0..3 of the current set.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Set when the timer runs out, so that the next center press reloads the game instead of
     * grabbing.
     */
    private boolean restart;
    /**
     * Set after the last grab of set 2, so that the next center press closes the activity.
     */
    private boolean gameOver;
    /**
     * Created lazily by findCachedView.
     */
    private HashMap<Integer, View> viewCache;
    private ThreadLocalRandom random;
    
    /**
     * Cancels any running game timer first so only one 90-second countdown writes to the time
     * label.
     */
    private final void startGameTimer() {
        if (this.gameTimer != null) {
            this.gameTimer.cancel();
        }

        // Ticks once a second, and each tick shows whole seconds left; for example, 45300 ms left
        // shows 45.
        this.gameTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Timeout path: flags a restart, resets to set 1, reports a score of 0, stops both
                // timers and clears animating, then plays the fail voice and shows the timeout
                // image on the rules view.
                CFXBS6_7Activity.this.restart = true;
                CFXBS6_7Activity.this.imageIndex = 1;
                CFXBS6_7Activity.this.finishGame(0);
                if (CFXBS6_7Activity.this.gameTimer != null) {
                    CFXBS6_7Activity.this.gameTimer.cancel();
                }

                if (CFXBS6_7Activity.this.focusTimer != null) {
                    CFXBS6_7Activity.this.focusTimer.cancel();
                }

                CFXBS6_7Activity.this.animating = false;
                GameInfo data = CFXBS6_7Activity.this.gameBean.getData();
                CFXBS6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceFail());
                GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize),
                        data.getHrefPrefix() + data.getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView secondTv = (TextView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_time_tv);
                secondTv.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }
    
    /**
     * Fetches the game by the id in the intent's "bundle" extra, or 0 when that bundle is absent,
     * and on success builds the whole screen; every failure path shows a message and finishes the
     * activity. Restart calls it again, which reshuffles the target order and reloads every image.
     */
    private final void loadGameData() {
        Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body gives error message 1, and a body whose code is not 200
                // shows its own message; both fall through to finish().
                if ((response != null ? response.body() : null) != null) {
                    CFXBS6_7Activity.this.gameBean = response.body();
                    if (CFXBS6_7Activity.this.gameBean.getCode() == 200) {
                        // arrayList and ivList are rebuilt on every successful load, so each round
                        // gets a fresh target order.
                        CFXBS6_7Activity.this.arrayList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        CFXBS6_7Activity.this.ivList = CollectionsKt.arrayListOf(new ImageView[]{
                                (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic11),
                                (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic12),
                                (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic13),
                                (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic14)});
                        Collections.shuffle(CFXBS6_7Activity.this.arrayList);
                        GameInfo data = CFXBS6_7Activity.this.gameBean.getData();
                        List<GameImage> imagesList = data.getImagesList();
                        // Shuffles the image-set list in place; get(0) here and get(1) in
                        // onCorrectAnswer read the first and second set back through
                        // getImagesList.
                        Collections.shuffle(imagesList);
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize), data.getHrefPrefix() + data.getImages());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.bj), data.getHrefPrefix() + data.getBgImages());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.age), data.getHrefPrefix() + data.getLogo());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleImage);
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_time_iv), ServerUrls.cfxbsTimeImage);
                        CFXBS6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                        // After 1.5 s plays the home voice, but only if the rules are still
                        // showing by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!CFXBS6_7Activity.this.guizeVisible) {
                                    return;
                                }
                                GameInfo info = CFXBS6_7Activity.this.gameBean.getData();
                                CFXBS6_7Activity.this.playMusic(info.getHrefPrefix() + info.getVoiceHome());
                            }
                        }, 1500L);
                        ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView guizePic;
                                String url;
                                if (hasFocus) {
                                    guizePic = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.cfxbsRuleFocusImage;
                                } else {
                                    guizePic = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.cfxbsRuleImage;
                                }
                                GlideUtils.loadImage(guizePic, url);
                            }
                        });
                        // Keeps the selector and stick layout params so later margin and height
                        // changes mutate these same objects.
                        CFXBS6_7Activity.this.setXz1Params((ConstraintLayout.LayoutParams) ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1)).getLayoutParams());
                        CFXBS6_7Activity.this.setPic1Params((ConstraintLayout.LayoutParams) ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1)).getLayoutParams());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic2), ServerUrls.cfxbs23BgMinJpg);
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1), ServerUrls.cfxbs23Stick0Image);
                        GlideUtils.setViewBackground(CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1), ServerUrls.cfxbs23Stick1Image);
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2), ServerUrls.cfxbs23Claw0Image);
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz), ServerUrls.cfxbsFingerGif);
                        // Slots 11 to 14 get the blurred versions of extras 0 to 3 of the first
                        // set in that order; this fixed order is what lets position - 1 be
                        // compared directly with an extra index.
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic11),
                                data.getHrefPrefix() + data.getImagesList().get(0).getExtraList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic12),
                                data.getHrefPrefix() + data.getImagesList().get(0).getExtraList().get(1).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic13),
                                data.getHrefPrefix() + data.getImagesList().get(0).getExtraList().get(2).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic14),
                                data.getHrefPrefix() + data.getImagesList().get(0).getExtraList().get(3).getImageBlur());
                        ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz), ServerUrls.cfxbsFingerGif);
                                } else {
                                    ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Draws the first target, which needs arrayList, step and imageIndex
                        // already set.
                        CFXBS6_7Activity.this.drawCurrentPic();
                        // Returning skips the finish() call that the failure branches reach.
                        return;
                    }
                    ToastUtils.showMessage(CFXBS6_7Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                CFXBS6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse errors show error message 2 and close the activity.
                ToastUtils.showErrorMessage(2);
                CFXBS6_7Activity.this.finish();
            }
        });
    }
    
    /**
     * Clears any grabbed picture left under the claw, then shows the full image of the target
     * extra from set imageIndex - 1 at index arrayList.get(step - 1); for example, with arrayList
     * [2, 0, 3, 1] and step 2 it shows extra 0.
     */
    private final void drawCurrentPic() {
        ((ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3)).setImageBitmap(null);
        ImageView currentPic = (ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_pic1);
        GameInfo data = this.gameBean.getData();
        List<GameImageExtra> extraList = data.getImagesList().get(this.imageIndex - 1).getExtraList();
        GlideUtils.loadImage(currentPic, data.getHrefPrefix() + extraList.get(this.arrayList.get(this.step - 1).intValue()).getImage());
    }
    
    /**
     * Puts the claw over the current position by setting its right margin to 460, 330, 200 or 70
     * dp for positions 1 to 4, 130 dp apart. Focus goes back to the selector first, so the next
     * confirm is not read as a press on the rules button.
     */
    private final void updateSelector() {
        ((ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1)).requestFocus();
        int margin;
        switch (this.position) {
            case 1:
                margin = 460;
                break;
            case 2:
                margin = 330;
                break;
            case 3:
                margin = 200;
                break;
            case 4:
                margin = 70;
                break;
            // onKeyDown keeps position within 1..4, so this branch is not reached from key input.
            default:
                margin = 0;
                break;
        }

        ConstraintLayout.LayoutParams params = this.xz1Params;
        if (params != null) {
            params.rightMargin = ScreenUtils.dpToPxInt(margin);
        }

        ImageView selector = (ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1);
        // Setting the params object again makes the view apply the changed margin.
        selector.setLayoutParams(this.xz1Params);
    }
    
    /**
     * Chooses by the focused view. If the rules button has focus, the rules image and home voice
     * come back, and guizeVisible makes the next center press dismiss them, which also sets
     * canConfirm again. Otherwise the press counts as an answer and starts the grab.
     */
    private final void handleConfirm() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            this.guizeVisible = true;
            GameInfo data = this.gameBean.getData();
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), data.getHrefPrefix() + data.getImages());
            this.playMusic(data.getHrefPrefix() + data.getVoiceHome());
        } else {
            // answerCount comes from the base class and counts every grab attempt, right or wrong.
            ++this.answerCount;
            this.startPressAnimation();
        }
    }
    
    /**
     * Starts a grab: swaps the claw to its pressed image, sets animating, and runs a 1.7 s timer
     * that lowers the stick before the answer is judged.
     */
    private final void startPressAnimation() {
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2), ServerUrls.cfxbs23Claw1Image);
        this.animating = true;
        if (this.focusTimer != null) {
            this.focusTimer.cancel();
        }

        // Replaces any previous stick timer, so only the current focusTimer is cancelled by later
        // calls and by onDestroy.
        this.focusTimer = new CountDownTimer(1700L, 100L) {
            @Override
            public void onFinish() {
                GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic2), ServerUrls.cfxbs23Claw0Image);
                // A grab is correct only when the slot index equals the target extra index; for
                // example, position 3 matches target 2.
                int selected = CFXBS6_7Activity.this.position - 1;
                Integer target = CFXBS6_7Activity.this.arrayList.get(CFXBS6_7Activity.this.step - 1);
                if (target == null || selected != target.intValue()) {
                    CFXBS6_7Activity.this.onWrongAnswer();
                } else {
                    // On a hit, the slot's blurred image is cleared and the focused version of the
                    // same extra appears under the claw before the stick rises.
                    CFXBS6_7Activity.this.ivList.get(CFXBS6_7Activity.this.position - 1).setImageBitmap(null);
                    ImageView grabbedPic = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3);
                    GameInfo data = CFXBS6_7Activity.this.gameBean.getData();
                    List<GameImageExtra> extraList = data.getImagesList().get(CFXBS6_7Activity.this.imageIndex - 1).getExtraList();
                    int extraIndex = CFXBS6_7Activity.this.arrayList.get(CFXBS6_7Activity.this.step - 1).intValue();
                    GlideUtils.loadImage(grabbedPic, data.getHrefPrefix() + extraList.get(extraIndex).getImageFocus());
                    if (CFXBS6_7Activity.this.focusTimer != null) {
                        CFXBS6_7Activity.this.focusTimer.cancel();
                    }

                    // pull the stick back up with the grabbed picture
                    CFXBS6_7Activity.this.focusTimer = new CountDownTimer(1700L, 100L) {
                        @Override
                        public void onFinish() {
                            // At the end the stick is set to exactly 50 dp, since the last tick
                            // may stop a step short, and the grabbed picture is cleared before the
                            // hit is scored.
                            ConstraintLayout.LayoutParams params = CFXBS6_7Activity.this.getPic1Params();
                            if (params != null) {
                                params.height = ScreenUtils.dpToPxInt(50);
                            }

                            ImageView stick = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                            stick.setLayoutParams(CFXBS6_7Activity.this.getPic1Params());
                            ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic3)).setImageBitmap(null);
                            CFXBS6_7Activity.this.onCorrectAnswer();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            ConstraintLayout.LayoutParams params = CFXBS6_7Activity.this.getPic1Params();
                            if (params != null) {
                                double base = 50;
                                // millisUntilFinished / 100 is long division, so steps is whole
                                // and the height shrinks with the time left: 1700 ms gives 50 + 17
                                // × 11.3 = 242 dp, and 500 ms gives 106 dp.
                                double steps = millisUntilFinished / 100;
                                params.height = ScreenUtils.dpToPxInt((int) (base + steps * 11.3));
                            }

                            ImageView stick = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                            stick.setLayoutParams(CFXBS6_7Activity.this.getPic1Params());
                        }
                    }.start();
                }
            }

            // lower the stick: height grows from 50dp as the timer runs
            @Override
            public void onTick(long millisUntilFinished) {
                double base = 50;
                // Long arithmetic again, so steps grows in whole numbers from 0: 1000 ms left
                // gives 7 steps and 50 + 7 × 11.3 = 129.1, cut to 129 dp.
                double steps = (1700 - millisUntilFinished) / 100;
                double height = base + steps * 11.3;
                Log.e("hehe", "millisUntilFinished =  " + millisUntilFinished + "    " + height);
                ConstraintLayout.LayoutParams params = CFXBS6_7Activity.this.getPic1Params();
                if (params != null) {
                    params.height = ScreenUtils.dpToPxInt((int) height);
                }

                ImageView stick = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                stick.setLayoutParams(CFXBS6_7Activity.this.getPic1Params());
            }
        }.start();
    }
    
    /**
     * Plays the correct voice and shows the success badge for 1 s, then advances. Step 4 of set 2
     * ends the game, step 4 of set 1 loads the second set's blurred slots and restarts at step 1,
     * and any other step just moves step up by one.
     */
    private final void onCorrectAnswer() {
        GameInfo data = this.gameBean.getData();
        this.playMusic(data.getHrefPrefix() + data.getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);
                // Final grab: both timers stop, gameOver makes the next center press close the
                // activity, and the score is reported and shown with the success image and voice.
                // animating and canConfirm are left unchanged, so no further grab or move happens.
                if (CFXBS6_7Activity.this.step == 4 && CFXBS6_7Activity.this.imageIndex == 2) {
                    if (CFXBS6_7Activity.this.focusTimer != null) {
                        CFXBS6_7Activity.this.focusTimer.cancel();
                    }

                    if (CFXBS6_7Activity.this.gameTimer != null) {
                        CFXBS6_7Activity.this.gameTimer.cancel();
                    }

                    CFXBS6_7Activity.this.gameOver = true;
                    CFXBS6_7Activity.this.finishGame(CFXBS6_7Activity.this.score);
                    GameInfo info = CFXBS6_7Activity.this.gameBean.getData();
                    GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.guize),
                            info.getHrefPrefix() + info.getImagesFocus());
                    TextView scoreTv = (TextView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreTv.setText(String.valueOf(CFXBS6_7Activity.this.score));
                    CFXBS6_7Activity.this.playMusic(info.getHrefPrefix() + info.getVoiceSuccess());
                } else {
                    if (CFXBS6_7Activity.this.step == 4 && CFXBS6_7Activity.this.imageIndex == 1) {
                        // switch to the second picture set
                        GameInfo info = CFXBS6_7Activity.this.gameBean.getData();
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic11),
                                info.getHrefPrefix() + info.getImagesList().get(1).getExtraList().get(0).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic12),
                                info.getHrefPrefix() + info.getImagesList().get(1).getExtraList().get(1).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic13),
                                info.getHrefPrefix() + info.getImagesList().get(1).getExtraList().get(2).getImageBlur());
                        GlideUtils.loadImage((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_pic14),
                                info.getHrefPrefix() + info.getImagesList().get(1).getExtraList().get(3).getImageBlur());
                        // imageIndex must change before drawCurrentPic below so that the next
                        // target comes from set 2.
                        CFXBS6_7Activity.this.imageIndex = 2;
                        CFXBS6_7Activity.this.canConfirm = true;
                        CFXBS6_7Activity.this.step = 1;
                    } else {
                        CFXBS6_7Activity.this.canConfirm = true;
                        CFXBS6_7Activity.this.step = CFXBS6_7Activity.this.step + 1;
                    }

                    // Draws the next target, and only after that allows left/right to move the
                    // claw again.
                    CFXBS6_7Activity.this.drawCurrentPic();
                    CFXBS6_7Activity.this.animating = false;
                }
            }
        }, 1000L);
    }
    
    /**
     * Deducts 5 points while the score is above 60, plays the error voice and shows the error
     * badge, then after 1 s raises the empty stick over 1.7 s.
     */
    private final void onWrongAnswer() {
        if (this.score > 60) {
            this.score -= 5;
        }

        GameInfo data = this.gameBean.getData();
        this.playMusic(data.getHrefPrefix() + data.getVoiceError());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (CFXBS6_7Activity.this.focusTimer != null) {
                    CFXBS6_7Activity.this.focusTimer.cancel();
                }

                // pull the empty stick back up
                CFXBS6_7Activity.this.focusTimer = new CountDownTimer(1700L, 100L) {
                    @Override
                    public void onFinish() {
                        ConstraintLayout.LayoutParams params = CFXBS6_7Activity.this.getPic1Params();
                        if (params != null) {
                            params.height = ScreenUtils.dpToPxInt(50);
                        }

                        ImageView stick = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                        stick.setLayoutParams(CFXBS6_7Activity.this.getPic1Params());
                        ((ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);
                        // New presses and moves are allowed only once the stick is back up; step
                        // is unchanged, so the same picture stays the target.
                        CFXBS6_7Activity.this.canConfirm = true;
                        CFXBS6_7Activity.this.animating = false;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        ConstraintLayout.LayoutParams params = CFXBS6_7Activity.this.getPic1Params();
                        if (params != null) {
                            double base = 50;
                            // Same raising curve as after a hit: steps comes from whole-number
                            // long division, so the height falls from about 242 dp toward 50 dp.
                            double steps = millisUntilFinished / 100;
                            params.height = ScreenUtils.dpToPxInt((int) (base + steps * 11.3));
                        }

                        ImageView stick = (ImageView) CFXBS6_7Activity.this.findCachedView(ResourceIds.Id.cfxbs2_3_xz1_pic1);
                        stick.setLayoutParams(CFXBS6_7Activity.this.getPic1Params());
                    }
                }.start();
            }
        }, 1000L);
    }

    public final void setXz1Params(ConstraintLayout.LayoutParams params) {
        this.xz1Params = params;
    }

    public final void setPic1Params(ConstraintLayout.LayoutParams params) {
        this.pic1Params = params;
    }
    
    /**
     * Looks each id up with findViewById once and then serves it from viewCache; a lookup that
     * found nothing is stored as null and so is tried again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final ConstraintLayout.LayoutParams getPic1Params() {
        return this.pic1Params;
    }
    
    /**
     * Inflates the layout and starts the data load; all game wiring waits for the response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_cfxbs3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }
    
    /**
     * Cancels both timers so no tick or finish callback touches the views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (this.focusTimer != null) {
            this.focusTimer.cancel();
        }

        if (this.gameTimer != null) {
            this.gameTimer.cancel();
        }

        super.onDestroy();
    }
    
    /**
     * Left and right move the claw within 1..4 unless a grab is animating, and are always
     * consumed. Center acts by state: it closes after game over, reloads after timeout, dismisses
     * the rules, or tries a grab when canConfirm allows. Center still reaches the superclass
     * handler afterwards, and KEYCODE_ENTER skips this switch and goes straight to it.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                // DPAD_LEFT
                case 21:
                    if (this.position > 1 && !this.animating) {
                        --this.position;
                        this.updateSelector();
                    }

                    return true;
                // DPAD_RIGHT
                case 22:
                    if (this.position < 4 && !this.animating) {
                        ++this.position;
                        this.updateSelector();
                    }

                    return true;
                // DPAD_CENTER
                case 23:
                    if (this.gameOver) {
                        this.finish();
                    } else if (this.restart) {
                        // Restart resets the flags, step and score and fetches again; imageIndex
                        // was already set to 1 when the timer ran out, and position is kept, so
                        // the claw stays where it was.
                        this.restart = false;
                        this.guizeVisible = true;
                        this.firstPress = true;
                        this.step = 1;
                        this.score = 100;
                        this.loadGameData();
                    } else if (this.guizeVisible) {
                        // Only the first dismissal starts the 90-second timer and resets the
                        // inherited answer count and start time; dismissing the rules again later
                        // leaves the clock running.
                        if (this.firstPress) {
                            this.startGameTimer();
                            this.answerCount = 0;
                            this.resetStartTime();
                            this.firstPress = false;
                        }

                        this.canConfirm = true;
                        this.guizeVisible = false;
                        ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // Stops the inherited mediaPlayer so the rules voice does not keep playing
                        // into the game.
                        mediaPlayer.stop();
                    } else {
                        ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // canConfirm is cleared before handleConfirm, so presses during the grab
                        // are ignored until a result handler or a rules dismissal sets it again.
                        if (this.canConfirm) {
                            this.canConfirm = false;
                            this.handleConfirm();
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
