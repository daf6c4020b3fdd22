/*
 * Runs a two-stage remote-control picture game followed by a final choice panel, with all images,
 * sounds and answer data taken from a server response kept in gameBean. onCreate calls
 * loadGameData, which posts the game id, shuffles the answer lists, loads the screen images,
 * installs focus highlights and calls showStage. The rules image then stays up until a confirm
 * press closes it and starts a 90 second countdown. Later confirm presses go through onKeyDown and
 * handleFocus to slidePicture for the first two stages or loadOptionImages for the final one.
 * Their delayed checks advance stage, call penalize or end the game, while stage, canPress,
 * guizeShowing, timerPending, restart and finished decide what the next press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.view.CountDownView;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Shared state lives in the fields declared after the methods. Several methods read stage, score,
 * correctIndex and gameBean inside Handler runnables that fire seconds later, so the values they
 * act on are those current when the runnable runs, not when it was posted.
 */
public final class ZBLS5_6ctivity extends BaseGameActivity {
    /**
     * Moves the picture toward the chosen slot and checks the answer once the animation is over.
     */
    private final void slidePicture(final int i) {
        // answerCount is inherited from the base class. It is raised on every slide, right or
        // wrong, and onKeyDown sets it back to 0 only when a fresh countdown starts.
        answerCount++;
        // Slot 1 gets one straight move of 800 dp to the right lasting 3000 ms. Slots 0 and 2 get
        // a 2000 ms straight move of 500 dp followed by a 1000 ms bend, so each of the three paths
        // lasts 3000 ms in total, matching the delay of the answer check posted at the end.
        if (i == 1) {
            // Animation.ABSOLUTE offsets are in pixels, so each dp distance is converted with
            // ScreenUtils.dpToPxFloat before it is passed in; the y offsets stay 0 for this
            // straight move.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(800F), Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0);
            translateAnimation1.setDuration(3000);
            // fillAfter keeps the picture drawn at its end point once the animation stops.
            // showStage later replaces this with a zero-offset animation so the picture returns to
            // its layout position.
            translateAnimation1.setFillAfter(true);
            ((ImageView) this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation1);
        } else {
            // One Handler, bound to the calling thread's looper because none is passed, carries
            // the second leg for slot 0 or 2; onKeyDown runs on the main thread, so the runnable
            // also runs there.
            Handler handler = new Handler();
            if (i == 0) {
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500F), Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0);
                translateAnimation2.setDuration(2000);
                translateAnimation2.setFillAfter(true);
                ((ImageView) this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation2);
                Runnable startAnimation = new Runnable() {
                    @Override
                    public final void run() {
                        // The second leg starts at x 500 dp, where the first leg ended, and goes
                        // to x 600 dp while rising 160 dp, since negative y moves upward in view
                        // coordinates.
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500F),
                                Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(600F),
                                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -ScreenUtils.dpToPxFloat(160F));
                        translateAnimation.setDuration(1000);
                        translateAnimation.setFillAfter(true);
                        ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation);
                    }
                };
                // The 2000 ms delay equals the first leg's duration, so the bend begins as the
                // straight move ends and the two legs look like one path.
                handler.postDelayed(startAnimation, 2000);
            } else {
                TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500F), Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, 0);
                translateAnimation3.setDuration(2000);
                translateAnimation3.setFillAfter(true);
                ((ImageView) this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation3);
                Runnable startAnimation2 = new Runnable() {
                    @Override
                    public final void run() {
                        // Same start point as the slot 0 bend, but it ends at x 700 dp and 240 dp
                        // lower, the downward target.
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500F),
                                Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(700F),
                                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(240F));
                        translateAnimation.setDuration(1000);
                        translateAnimation.setFillAfter(true);
                        ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation);
                    }
                };
                handler.postDelayed(startAnimation2, 2000);
            }
        }
        // The answer is checked 3000 ms after the press, when every path has finished. canPress
        // stays false until this runnable or penalize sets it again, so confirm presses during the
        // slide are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // In stage 1 the chosen slot is right when the extra at the same index in the
                // shuffled imagesList[0].extraList has seq 2; stage moves to 2 and showStage loads
                // the second board.
                if (ZBLS5_6ctivity.this.stage == 1) {
                    GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    Object obj1 = gameListResponse2.getData().getImagesList().get(0);
                    Intrinsics.checkExpressionValueIsNotNull(obj1, "gameBean.data.imagesList.get(0)");
                    // i is 0, 1 or 2 from handleFocus, so the extra list must hold at least three
                    // entries, which showStage also assumes when it fills the three slot images.
                    Object obj2 = ((GameImage) obj1).getExtraList().get((int) i);
                    Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(0).extraList.get(i)");
                    // seq is turned to text and parsed as a double before the int cast, so a value
                    // held as 2 or as 2.0 both compare equal to 2; a null seq becomes the text
                    // null, which Double.parseDouble rejects with NumberFormatException.
                    if ((int) Double.parseDouble(String.valueOf(((GameImageExtra) obj2).getSeq())) == 2) {
                        ZBLS5_6ctivity.this.canPress = true;
                        ZBLS5_6ctivity zBLS5_6ctivity2 = ZBLS5_6ctivity.this;
                        zBLS5_6ctivity2.stage = ZBLS5_6ctivity.this.stage + 1;
                        ZBLS5_6ctivity.this.showStage();
                        return;
                    }
                }
                // A wrong stage 1 answer also reaches this test and fails on stage != 2, so it is
                // penalized. In stage 2 the press wins only when i equals correctIndex, the slot
                // showStage filled with the target picture.
                if (ZBLS5_6ctivity.this.stage != 2 || ZBLS5_6ctivity.this.getCorrectIndex() != i) {
                    ZBLS5_6ctivity.this.penalize();
                    return;
                }
                ZBLS5_6ctivity.this.canPress = true;
                // On a stage 2 win the final panel is made visible and focus moves to its first
                // option, xz4, so the next confirm press goes to loadOptionImages.
                ConstraintLayout constraintLayout = (ConstraintLayout) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_cl);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "zbls3_4_cl");
                constraintLayout.setVisibility(View.VISIBLE);
                ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz4)).requestFocus();
                // The three slide slots lose focusability so directional keys stay inside the
                // panel. The loss path of loadOptionImages and the countdown's onFinish make them
                // focusable again.
                ImageView imageView = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "zbls2_3_xz1");
                imageView.setFocusable(false);
                ImageView imageView2 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "zbls2_3_xz2");
                imageView2.setFocusable(false);
                ImageView imageView3 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "zbls2_3_xz3");
                imageView3.setFocusable(false);
                ZBLS5_6ctivity zBLS5_6ctivity3 = ZBLS5_6ctivity.this;
                // stage becomes 3. showStage has branches only for 1 and 2, so for 3 it just
                // reloads the moving picture and resets its position.
                zBLS5_6ctivity3.stage = ZBLS5_6ctivity.this.stage + 1;
                ZBLS5_6ctivity.this.showStage();
            }
        }, 3000);
    }

    /**
     * Highlights the chosen option of the last round and checks it a second later.
     */
    private final void loadOptionImages(final int i) {
        StringBuilder builder;
        ImageView imageView;
        GameInfo gameInfo;
        GameInfo gameInfo2;
        // i picks one of the three panel pictures, pic1 to pic3, and swaps its image for the
        // focused variant of the extra at index i in the shuffled imagesList[2].extraList, the
        // same entry loadGameData used for its unfocused image.
        if (i == 0) {
            imageView = (ImageView) this.findView(ResourceIds.Id.zbls3_4_pic1);
            builder = new StringBuilder();
            GameListResponse2 gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            gameInfo = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            builder.append(gameInfo.getHrefPrefix());
            GameListResponse2 gameListResponse22 = this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            gameInfo2 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2.getImagesList().get(2), "gameBean.data.imagesList.get(2)");
            // Index 0 here matches the first option, xz4, through the mapping in handleFocus; the
            // other branches use 1 and 2 in the same way.
            Object obj11 = ((GameImage) gameInfo2.getImagesList().get(2)).getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj11, "gameBean.data.imagesList.get(2).extraList.get(0)");
            GlideUtils.loadImage(imageView, builder.append(((GameImageExtra) obj11).getImageFocus()).toString());
        } else if (i == 1) {
            ImageView imageView2 = (ImageView) this.findView(ResourceIds.Id.zbls3_4_pic2);
            StringBuilder builder1 = new StringBuilder();
            GameListResponse2 gameListResponse23 = this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo3 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            StringBuilder builder2 = builder1.append(gameInfo3.getHrefPrefix());
            GameListResponse2 gameListResponse24 = this.gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo4 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4.getImagesList().get(2), "gameBean.data.imagesList.get(2)");
            Object obj3 = ((GameImage) gameInfo4.getImagesList().get(2)).getExtraList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList.get(2).extraList.get(1)");
            GlideUtils.loadImage(imageView2, builder2.append(((GameImageExtra) obj3).getImageFocus()).toString());
        } else {
            imageView = (ImageView) this.findView(ResourceIds.Id.zbls3_4_pic3);
            builder = new StringBuilder();
            GameListResponse2 gameListResponse25 = this.gameBean;
            if (gameListResponse25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            gameInfo = gameListResponse25.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            builder.append(gameInfo.getHrefPrefix());
            GameListResponse2 gameListResponse26 = this.gameBean;
            if (gameListResponse26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            gameInfo2 = gameListResponse26.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2.getImagesList().get(2), "gameBean.data.imagesList.get(2)");
            Object obj2 = ((GameImage) gameInfo2.getImagesList().get(2)).getExtraList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(2).extraList.get(2)");
            GlideUtils.loadImage(imageView, builder.append(((GameImageExtra) obj2).getImageFocus()).toString());
        }
        // The answer is checked 1000 ms later so the highlighted choice is on screen first. The
        // extra at index i decides: seq 2 means the player won.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                Object obj1 = gameListResponse2.getData().getImagesList().get(2);
                Intrinsics.checkExpressionValueIsNotNull(obj1, "gameBean.data.imagesList.get(2)");
                Object obj2 = ((GameImage) obj1).getExtraList().get(i);
                Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(2).extraList.get(i)");
                // On a win the score sent to finishGame is whatever penalize left, between 60 and
                // 100 in steps of 5.
                if ((int) Double.parseDouble(String.valueOf(((GameImageExtra) obj2).getSeq())) == 2) {
                    // The countdown is cancelled first so its onFinish cannot later call finishGame
                    // after a win.
                    CountDownView countDownView = ZBLS5_6ctivity.this.timer;
                    if (countDownView != null) {
                        countDownView.cancel();
                    }
                    StringBuilder builder = new StringBuilder();
                    GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo7 = gameListResponse22.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
                    StringBuilder builder2 = builder.append(gameInfo7.getHrefPrefix());
                    GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo8 = gameListResponse23.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
                    // voiceCorrect is started here and voiceSuccess near the end of this branch;
                    // how the two overlap depends on playMusic in the base class.
                    ZBLS5_6ctivity.this.playMusic(builder2.append(gameInfo8.getVoiceCorrect()).toString());
                    // finished makes the next confirm press close the activity in onKeyDown; it is
                    // set before finishGame, which is given the current score.
                    ZBLS5_6ctivity.this.finished = true;
                    ZBLS5_6ctivity.this.finishGame(ZBLS5_6ctivity.this.score);
                    // The guize overlay shows imagesFocus as the result picture, and fenshu shows
                    // the score, for example 90 after two wrong slides.
                    ImageView imageView = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize);
                    StringBuilder builder3 = new StringBuilder();
                    GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo9 = gameListResponse24.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
                    StringBuilder builder4 = builder3.append(gameInfo9.getHrefPrefix());
                    GameListResponse2 gameListResponse25 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo10 = gameListResponse25.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
                    GlideUtils.loadImage(imageView, builder4.append(gameInfo10.getImagesFocus()).toString());
                    TextView textView = (TextView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    textView.setText(String.valueOf(ZBLS5_6ctivity.this.score));
                    StringBuilder builder5 = new StringBuilder();
                    GameListResponse2 gameListResponse26 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo11 = gameListResponse26.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
                    StringBuilder builder6 = builder5.append(gameInfo11.getHrefPrefix());
                    GameListResponse2 gameListResponse27 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameInfo gameInfo12 = gameListResponse27.getData();
                    Intrinsics.checkExpressionValueIsNotNull(gameInfo12, "gameBean.data");
                    ZBLS5_6ctivity.this.playMusic(builder6.append(gameInfo12.getVoiceSuccess()).toString());
                    return;
                }
                // On a loss the three slide slots become focusable again and the panel is hidden,
                // undoing what slidePicture did on the stage 2 win, and focus returns to xz1.
                ImageView imageView2 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "zbls2_3_xz1");
                imageView2.setFocusable(true);
                ImageView imageView3 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2);
                Intrinsics.checkExpressionValueIsNotNull(imageView3, "zbls2_3_xz2");
                imageView3.setFocusable(true);
                ImageView imageView4 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3);
                Intrinsics.checkExpressionValueIsNotNull(imageView4, "zbls2_3_xz3");
                imageView4.setFocusable(true);
                ConstraintLayout constraintLayout = (ConstraintLayout) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_cl);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "zbls3_4_cl");
                constraintLayout.setVisibility(View.GONE);
                ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
                CountDownView countDownView = ZBLS5_6ctivity.this.timer;
                if (countDownView != null) {
                    countDownView.cancel();
                }
                // restart makes the next confirm press reload the game from stage 1 in onKeyDown.
                // canPress stays false here; the rules close that follows a reload sets it true
                // again.
                ZBLS5_6ctivity.this.restart = true;
                // finishGame gets 0, while a loss from the timer also reports 0.
                ZBLS5_6ctivity.this.finishGame(0);
                StringBuilder builder7 = new StringBuilder();
                GameListResponse2 gameListResponse28 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo13 = gameListResponse28.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo13, "gameBean.data");
                StringBuilder builder8 = builder7.append(gameInfo13.getHrefPrefix());
                GameListResponse2 gameListResponse29 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo14 = gameListResponse29.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo14, "gameBean.data");
                ZBLS5_6ctivity.this.playMusic(builder8.append(gameInfo14.getVoiceFail()).toString());
                // The overlay shows imagesCurrent, the same result picture the countdown's
                // onFinish shows when time runs out.
                ImageView imageView5 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize);
                StringBuilder builder9 = new StringBuilder();
                GameListResponse2 gameListResponse210 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse210 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo15 = gameListResponse210.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo15, "gameBean.data");
                StringBuilder builder10 = builder9.append(gameInfo15.getHrefPrefix());
                GameListResponse2 gameListResponse211 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse211 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo16 = gameListResponse211.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo16, "gameBean.data");
                GlideUtils.loadImage(imageView5, builder10.append(gameInfo16.getImagesCurrent()).toString());
            }
        }, 1000);
    }

    /**
     * Starts the 90 second countdown; when it runs out the round counts as lost.
     */
    private final void startTimer() {
        // The label is set to 90 at once so a restarted game does not keep showing the last value
        // of the previous countdown until onTick updates it.
        TextView textView = (TextView) this.findView(ResourceIds.Id.zbls3_4_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "zbls3_4_time_tv");
        textView.setText("90");
        // Any earlier countdown is cancelled before the field is replaced, so an old countdown
        // cannot later fire onFinish into a new game.
        CountDownView countDownView = this.timer;
        if (countDownView != null) {
            countDownView.cancel();
        }
        // 90000L and 1000 are passed as the total and the step; onTick writes the remaining value
        // in whole seconds to the label.
        this.timer = new CountDownView(90000L, 1000) {
            @Override
            public void onFinish() {
                // A timeout ends the game the same way as a wrong final answer: finishGame gets 0,
                // restart is armed, the slide slots become focusable, the panel is hidden, the
                // fail sound plays and the overlay shows imagesCurrent.
                ZBLS5_6ctivity.this.finishGame(0);
                ZBLS5_6ctivity.this.restart = true;
                ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1)).setFocusable(true);
                ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2)).setFocusable(true);
                ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3)).setFocusable(true);
                ((ConstraintLayout) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_cl)).setVisibility(View.GONE);
                StringBuilder builder = new StringBuilder();
                GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                StringBuilder builder2 = builder.append(gameInfo.getHrefPrefix());
                GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo2 = gameListResponse22.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
                ZBLS5_6ctivity.this.playMusic(builder2.append(gameInfo2.getVoiceFail()).toString());
                ImageView imageView = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize);
                StringBuilder builder3 = new StringBuilder();
                GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo3 = gameListResponse23.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
                StringBuilder builder4 = builder3.append(gameInfo3.getHrefPrefix());
                GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
                if (gameListResponse24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo gameInfo4 = gameListResponse24.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
                GlideUtils.loadImage(imageView, builder4.append(gameInfo4.getImagesCurrent()).toString());
            }

            @Override
            public void onTick(long millisLeft) {
                TextView textView = (TextView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_time_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "zbls3_4_time_tv");
                // Integer division truncates, so 45500 shows 45 and any value under 1000 shows 0.
                textView.setText(String.valueOf(millisLeft / 1000));
            }
        }.start();
    }

    /**
     * Requests the game for the id passed in the "bundle" extra and sets up the screen.
     */
    private final void loadGameData() {
        // A missing bundle sends id 0, and so does a bundle without an id entry, since
        // Bundle.getInt returns 0 for an absent key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        // The request is tagged with this activity. The empty boolean array only fills the
        // trailing varargs of params, and the callback is given GameListResponse2.class as the
        // body type.
        OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id, new boolean[0]).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 gameListResponse2;
                // A null body shows error 1 and closes the activity; a body whose code is not 200
                // shows the server's message and closes it. Only code 200 sets up the screen, and
                // it returns before the shared finish call.
                if ((response != null ? response.body() : null) != null) {
                    ZBLS5_6ctivity zBLS5_6ctivity = ZBLS5_6ctivity.this;
                    if (response != null) {
                        gameListResponse2 = response.body();
                    } else {
                        gameListResponse2 = null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(gameListResponse2, "response?.body()");
                    // gameBean is assigned before the code is checked so the non-200 branch can
                    // read the server message from it.
                    zBLS5_6ctivity.gameBean = gameListResponse2;
                    GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
                    if (gameListResponse22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    if (gameListResponse22.getCode() == 200) {
                        GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo = gameListResponse23.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                        Object obj = gameInfo.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
                        // Both answer lists are shuffled once per load, so slot order in stage 1
                        // and in the final panel changes on each start and restart. imagesList[1]
                        // is not shuffled; its first extra is always the stage 2 target.
                        Collections.shuffle(((GameImage) obj).getExtraList());
                        GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo2 = gameListResponse24.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
                        Object obj2 = gameInfo2.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(2)");
                        Collections.shuffle(((GameImage) obj2).getExtraList());
                        // The guize overlay shows images, the rules picture, which matches
                        // guizeShowing starting as true; the first confirm press clears it.
                        ImageView imageView = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize);
                        StringBuilder builder = new StringBuilder();
                        GameListResponse2 gameListResponse25 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo3 = gameListResponse25.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
                        StringBuilder builder2 = builder.append(gameInfo3.getHrefPrefix());
                        GameListResponse2 gameListResponse26 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo4 = gameListResponse26.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
                        GlideUtils.loadImage(imageView, builder2.append(gameInfo4.getImages()).toString());
                        // bj gets the stage 1 background and bj1 the final panel background;
                        // showStage overwrites bj again for each stage.
                        ImageView imageView2 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.bj);
                        StringBuilder builder3 = new StringBuilder();
                        GameListResponse2 gameListResponse27 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo5 = gameListResponse27.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
                        StringBuilder builder4 = builder3.append(gameInfo5.getHrefPrefix());
                        GameListResponse2 gameListResponse28 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo6 = gameListResponse28.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
                        Object obj3 = gameInfo6.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList.get(0)");
                        GlideUtils.loadImage(imageView2, builder4.append(((GameImage) obj3).getBgImage()).toString());
                        ImageView imageView3 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.bj1);
                        StringBuilder builder5 = new StringBuilder();
                        GameListResponse2 gameListResponse29 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo7 = gameListResponse29.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
                        StringBuilder builder6 = builder5.append(gameInfo7.getHrefPrefix());
                        GameListResponse2 gameListResponse210 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse210 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo8 = gameListResponse210.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
                        Object obj4 = gameInfo8.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList.get(2)");
                        GlideUtils.loadImage(imageView3, builder6.append(((GameImage) obj4).getBgImage()).toString());
                        // The three panel pictures use the unfocused image of each shuffled
                        // imagesList[2] extra, in the same index order that loadOptionImages and
                        // its delayed check read.
                        ImageView imageView4 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_pic1);
                        StringBuilder builder7 = new StringBuilder();
                        GameListResponse2 gameListResponse211 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse211 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo9 = gameListResponse211.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
                        StringBuilder builder8 = builder7.append(gameInfo9.getHrefPrefix());
                        GameListResponse2 gameListResponse212 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse212 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo10 = gameListResponse212.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
                        Object obj5 = gameInfo10.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj5, "gameBean.data.imagesList.get(2)");
                        Object obj6 = ((GameImage) obj5).getExtraList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(obj6, "gameBean.data.imagesList.get(2).extraList.get(0)");
                        GlideUtils.loadImage(imageView4, builder8.append(((GameImageExtra) obj6).getImage()).toString());
                        ImageView imageView5 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_pic2);
                        StringBuilder builder9 = new StringBuilder();
                        GameListResponse2 gameListResponse213 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse213 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo11 = gameListResponse213.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
                        StringBuilder builder10 = builder9.append(gameInfo11.getHrefPrefix());
                        GameListResponse2 gameListResponse214 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse214 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo12 = gameListResponse214.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo12, "gameBean.data");
                        Object obj7 = gameInfo12.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj7, "gameBean.data.imagesList.get(2)");
                        Object obj8 = ((GameImage) obj7).getExtraList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(obj8, "gameBean.data.imagesList.get(2).extraList.get(1)");
                        GlideUtils.loadImage(imageView5, builder10.append(((GameImageExtra) obj8).getImage()).toString());
                        ImageView imageView6 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_pic3);
                        StringBuilder builder11 = new StringBuilder();
                        GameListResponse2 gameListResponse215 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse215 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo13 = gameListResponse215.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo13, "gameBean.data");
                        StringBuilder builder12 = builder11.append(gameInfo13.getHrefPrefix());
                        GameListResponse2 gameListResponse216 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse216 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo14 = gameListResponse216.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo14, "gameBean.data");
                        Object obj9 = gameInfo14.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj9, "gameBean.data.imagesList.get(2)");
                        Object obj10 = ((GameImage) obj9).getExtraList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(obj10, "gameBean.data.imagesList.get(2).extraList.get(2)");
                        GlideUtils.loadImage(imageView6, builder12.append(((GameImageExtra) obj10).getImage()).toString());
                        // The rule button, the timer animation and the finger marker come from
                        // fixed ServerUrls entries rather than from the game response.
                        GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                        GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_time_iv), ServerUrls.mgxbTimeGif);
                        ImageView imageView7 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls3_4_time_iv);
                        Intrinsics.checkExpressionValueIsNotNull(imageView7, "zbls3_4_time_iv");
                        imageView7.setVisibility(View.VISIBLE);
                        ImageView imageView8 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.age);
                        StringBuilder builder13 = new StringBuilder();
                        GameListResponse2 gameListResponse217 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse217 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo15 = gameListResponse217.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo15, "gameBean.data");
                        StringBuilder builder14 = builder13.append(gameInfo15.getHrefPrefix());
                        GameListResponse2 gameListResponse218 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse218 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo16 = gameListResponse218.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo16, "gameBean.data");
                        GlideUtils.loadImage(imageView8, builder14.append(gameInfo16.getLogo()).toString());
                        // xz1 starts with the finger image because it is the slot that receives
                        // focus at the end of this setup.
                        GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                        // showStage runs with stage 1 here, both on first load and after a
                        // restart, since onKeyDown sets stage to 1 before reloading.
                        ZBLS5_6ctivity.this.showStage();
                        StringBuilder builder15 = new StringBuilder();
                        GameListResponse2 gameListResponse219 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse219 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo17 = gameListResponse219.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo17, "gameBean.data");
                        StringBuilder builder16 = builder15.append(gameInfo17.getHrefPrefix());
                        GameListResponse2 gameListResponse220 = ZBLS5_6ctivity.this.gameBean;
                        if (gameListResponse220 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                        }
                        GameInfo gameInfo18 = gameListResponse220.getData();
                        Intrinsics.checkExpressionValueIsNotNull(gameInfo18, "gameBean.data");
                        ZBLS5_6ctivity.this.playMusic(builder16.append(gameInfo18.getVoice()).toString());
                        // The home voice plays after 1500 ms only if the rules are still up; a
                        // confirm press within that time sets guizeShowing false and skips it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!ZBLS5_6ctivity.this.guizeShowing) {
                                    return;
                                }
                                StringBuilder builder = new StringBuilder();
                                GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
                                if (gameListResponse2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameInfo gameInfo = gameListResponse2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                                StringBuilder builder2 = builder.append(gameInfo.getHrefPrefix());
                                GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
                                if (gameListResponse22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameInfo gameInfo2 = gameListResponse22.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
                                ZBLS5_6ctivity.this.playMusic(builder2.append(gameInfo2.getVoiceHome()).toString());
                            }
                        }, 1500);
                        ImageView imageView9 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView9, "guize_pic");
                        // The rule button swaps between its normal and focus images as focus
                        // enters and leaves it.
                        imageView9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                                }
                            }
                        });
                        ImageView imageView10 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView10, "zbls2_3_xz1");
                        // Each of xz1 to xz6 shows the finger image while focused and clears it
                        // when focus leaves, so the finger marks the current choice. These
                        // listeners are set again on every reload, replacing the previous ones.
                        imageView10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView imageView11 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView11, "zbls2_3_xz2");
                        imageView11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView imageView12 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView12, "zbls2_3_xz3");
                        imageView12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView imageView13 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView13, "zbls2_3_xz4");
                        imageView13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.zbls2_3_xz4), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) findView(ResourceIds.Id.zbls2_3_xz4)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView imageView14 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(imageView14, "zbls2_3_xz5");
                        imageView14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz5), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz5)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView imageView15 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz6);
                        Intrinsics.checkExpressionValueIsNotNull(imageView15, "zbls2_3_xz6");
                        imageView15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz6), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz6)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
                        // Returning here skips the finish call below, which the two failure paths
                        // share.
                        return;
                    }
                    // For a non-200 code the server's message is shown before the activity closes.
                    ToastUtils.showMessage(ZBLS5_6ctivity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                ZBLS5_6ctivity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // onError shows error 2 and closes the activity, so the game never starts without
                // data.
                ToastUtils.showErrorMessage(2);
                ZBLS5_6ctivity.this.finish();
            }
        });
    }

    /**
     * Loads the images of the current stage and puts the picture back to its start position.
     */
    private final void showStage() {
        // Stage 1 puts imagesList[0]'s background on bj and the focused image of each shuffled
        // extra into the three slot images in order 0 to 2, the same order slidePicture checks for
        // seq 2.
        if (stage == 1) {
            ImageView imageView = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.bj);
            StringBuilder builder2 = new StringBuilder();
            GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo3 = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            StringBuilder builder3 = builder2.append(gameInfo3.getHrefPrefix());
            GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo4 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            Object obj3 = gameInfo4.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(imageView, builder3.append(((GameImage) obj3).getBgImage()).toString());
            ImageView imageView2 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1_img);
            StringBuilder builder4 = new StringBuilder();
            GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo5 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
            StringBuilder builder5 = builder4.append(gameInfo5.getHrefPrefix());
            GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo6 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
            Object obj4 = gameInfo6.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList.get(0)");
            Object obj5 = ((GameImage) obj4).getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj5, "gameBean.data.imagesList.get(0).extraList.get(0)");
            GlideUtils.loadImage(imageView2, builder5.append(((GameImageExtra) obj5).getImageFocus()).toString());
            ImageView imageView3 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2_img);
            StringBuilder builder6 = new StringBuilder();
            GameListResponse2 gameListResponse25 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo7 = gameListResponse25.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
            StringBuilder builder7 = builder6.append(gameInfo7.getHrefPrefix());
            GameListResponse2 gameListResponse26 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo8 = gameListResponse26.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
            Object obj6 = gameInfo8.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj6, "gameBean.data.imagesList.get(0)");
            Object obj7 = ((GameImage) obj6).getExtraList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj7, "gameBean.data.imagesList.get(0).extraList.get(1)");
            GlideUtils.loadImage(imageView3, builder7.append(((GameImageExtra) obj7).getImageFocus()).toString());
            ImageView imageView4 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3_img);
            StringBuilder builder8 = new StringBuilder();
            GameListResponse2 gameListResponse27 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo9 = gameListResponse27.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
            StringBuilder builder9 = builder8.append(gameInfo9.getHrefPrefix());
            GameListResponse2 gameListResponse28 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo10 = gameListResponse28.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
            Object obj8 = gameInfo10.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj8, "gameBean.data.imagesList.get(0)");
            Object obj9 = ((GameImage) obj8).getExtraList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(obj9, "gameBean.data.imagesList.get(0).extraList.get(2)");
            GlideUtils.loadImage(imageView4, builder9.append(((GameImageExtra) obj9).getImageFocus()).toString());
        } else if (stage == 2) {
            // Stage 2 takes its background from imagesList[1] and shows the target picture in just
            // one slot; slidePicture then compares the chosen slot with correctIndex.
            ImageView imageView5 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.bj);
            StringBuilder builder10 = new StringBuilder();
            GameListResponse2 gameListResponse29 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo11 = gameListResponse29.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
            StringBuilder builder11 = builder10.append(gameInfo11.getHrefPrefix());
            GameListResponse2 gameListResponse210 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse210 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo12 = gameListResponse210.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo12, "gameBean.data");
            Object obj10 = gameInfo12.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj10, "gameBean.data.imagesList.get(1)");
            GlideUtils.loadImage(imageView5, builder11.append(((GameImage) obj10).getBgImage()).toString());
            // picks the slot that shows the target picture
            Integer nextIndex;
            // ThreadLocalRandom.nextInt(0, 2) excludes its upper bound, so the drawn value is 0 or
            // 1. random is set in onCreate before any stage is shown.
            if (random != null) {
                nextIndex = random.nextInt(0, 2);
            } else {
                nextIndex = null;
            }
            if (nextIndex == null) {
                Intrinsics.throwNpe();
            }
            // A new index is drawn every time stage 2 is shown, including after each penalize, so
            // the target may change slot between tries.
            correctIndex = nextIndex;
            ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1_img)).setImageBitmap(null);
            ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz2_img)).setImageBitmap(null);
            ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz3_img)).setImageBitmap(null);
            // The three slots were cleared just before, so only the slot picked by correctIndex
            // shows imagesList[1].extraList[0].
            ImageView imageView6 = (ImageView) ZBLS5_6ctivity.this.findView(correctIndex == 0 ? ResourceIds.Id.zbls2_3_xz1_img : correctIndex == 1 ? ResourceIds.Id.zbls2_3_xz2_img : ResourceIds.Id.zbls2_3_xz3_img);
            StringBuilder builder12 = new StringBuilder();
            GameListResponse2 gameListResponse211 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse211 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo13 = gameListResponse211.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo13, "gameBean.data");
            StringBuilder builder13 = builder12.append(gameInfo13.getHrefPrefix());
            GameListResponse2 gameListResponse212 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse212 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo14 = gameListResponse212.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo14, "gameBean.data");
            Object obj11 = gameInfo14.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj11, "gameBean.data.imagesList.get(1)");
            Object obj12 = ((GameImage) obj11).getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj12, "gameBean.data.imagesList.get(1).extraList.get(0)");
            GlideUtils.loadImage(imageView6, builder13.append(((GameImageExtra) obj12).getImage()).toString());
            ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
        }
        // For every stage the moving picture gets imagesList[0].image again, replacing the
        // wrong-answer picture penalize may have put there.
        ImageView imageView7 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_pic);
        StringBuilder builder14 = new StringBuilder();
        GameListResponse2 gameListResponse213 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse213 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo15 = gameListResponse213.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo15, "gameBean.data");
        StringBuilder builder15 = builder14.append(gameInfo15.getHrefPrefix());
        GameListResponse2 gameListResponse214 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse214 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo16 = gameListResponse214.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo16, "gameBean.data");
        Object	obj13 = gameInfo16.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj13, "gameBean.data.imagesList.get(0)");
        GlideUtils.loadImage(imageView7, builder15.append(((GameImage) obj13).getImage()).toString());
        // A zero-offset animation of 1 ms without fillAfter replaces the fillAfter slide from
        // slidePicture, so the picture is drawn at its layout position again.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(1);
        ((ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation(translateAnimation);
    }

    /**
     * Acts on the focused view when the confirm key is pressed.
     */
    private final void handleFocus() {
        // The focused view is taken from the window's decor view; if nothing has focus, the Kotlin
        // not-null check throws IllegalStateException.
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View view = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(view, "window.decorView");
        View view2 = view.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(view2, "focusView");
        // Confirm on the rule button reopens the rules: guizeShowing becomes true, so the next
        // press closes them through onKeyDown, which also sets canPress back to true.
        if (view2.getId() == R.id.guize_pic) {
            guizeShowing = true;
            ImageView imageView1 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.guize);
            StringBuilder builder2 = new StringBuilder();
            GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            StringBuilder builder3 = builder2.append(gameInfo.getHrefPrefix());
            GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo2 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            GlideUtils.loadImage(imageView1, builder3.append(gameInfo2.getImages()).toString());
            StringBuilder builder4 = new StringBuilder();
            GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo3 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            StringBuilder builder5 = builder4.append(gameInfo3.getHrefPrefix());
            GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo gameInfo4 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            ZBLS5_6ctivity.this.playMusic(builder5.append(gameInfo4.getVoiceHome()).toString());
            return;
        }
        // xz1 to xz3 are the slide slots and pass 0 to 2 to slidePicture; xz4 to xz6 are the final
        // panel options and pass 0 to 2 to loadOptionImages. Any other focused view does nothing.
        switch (view2.getId()) {
            case R.id.zbls2_3_xz1:
                ZBLS5_6ctivity.this.slidePicture(0);
                break;
            case R.id.zbls2_3_xz2:
                ZBLS5_6ctivity.this.slidePicture(1);
                break;
            case R.id.zbls2_3_xz3:
                ZBLS5_6ctivity.this.slidePicture(2);
                break;
            case R.id.zbls2_3_xz4:
                ZBLS5_6ctivity.this.loadOptionImages(0);
                break;
            case R.id.zbls2_3_xz5:
                ZBLS5_6ctivity.this.loadOptionImages(1);
                break;
            case R.id.zbls2_3_xz6:
                ZBLS5_6ctivity.this.loadOptionImages(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the wrong-answer picture, lowers the score (not below 60) and lets the player try again.
     */
    private final void penalize() {
        // The moving picture shows imageShow, the wrong-answer picture, until showStage restores
        // imagesList[0].image a second later.
        ImageView imageView2 = (ImageView) ZBLS5_6ctivity.this.findView(ResourceIds.Id.zbls2_3_pic);
        StringBuilder builder2 = new StringBuilder();
        GameListResponse2 gameListResponse2 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo3 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
        StringBuilder builder3 = builder2.append(gameInfo3.getHrefPrefix());
        GameListResponse2 gameListResponse22 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo4 = gameListResponse22.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
        Object obj3 = gameInfo4.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList.get(0)");
        GlideUtils.loadImage(imageView2, builder3.append(((GameImage) obj3).getImageShow()).toString());
        // Each wrong slide takes 5 points while the score is above 60: 100, 95 and so on down to
        // 60, where it stays. score is lowered only here; a wrong final option ends the game with
        // 0 instead.
        if (ZBLS5_6ctivity.this.score > 60) {
            ZBLS5_6ctivity.this.score = ZBLS5_6ctivity.this.score - 5;
        }
        StringBuilder builder4 = new StringBuilder();
        GameListResponse2 gameListResponse23 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo5 = gameListResponse23.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
        StringBuilder builder5 = builder4.append(gameInfo5.getHrefPrefix());
        GameListResponse2 gameListResponse24 = ZBLS5_6ctivity.this.gameBean;
        if (gameListResponse24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo gameInfo6 = gameListResponse24.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
        ZBLS5_6ctivity.this.playMusic(builder5.append(gameInfo6.getVoiceError()).toString());
        // After 1000 ms input is unlocked and showStage redraws the same stage, which in stage 2
        // also draws a new correctIndex.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ZBLS5_6ctivity.this.canPress = true;
                ZBLS5_6ctivity.this.showStage();
            }
        }, 1000);
    }

    /**
     * gameBean holds the server response; images, sounds and answer lists are all read from it,
     * and each read throws the Kotlin uninitialized-property exception if it is still null.
     */
    private GameListResponse2 gameBean;
    /**
     * Stages 1 and 2 are the slide rounds and 3 is the final panel; onKeyDown puts it back to 1 on
     * restart.
     */
    private int stage = 1;
    /**
     * True while the rules image covers the game; a confirm press then only closes the rules.
     */
    private boolean guizeShowing = true;
    /**
     * Starts at 100, drops in penalize to a floor of 60, and is reset to 100 on restart.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    /**
     * The stage 2 target slot drawn by showStage; read through getCorrectIndex in slidePicture's
     * check.
     */
    private int correctIndex;
    /**
     * True after each load until the first rules close starts the countdown, so reopening the
     * rules never restarts the clock.
     */
    private boolean timerPending = true;
    /**
     * The running countdown; it is cancelled on a win, a final loss, replacement in startTimer and
     * onDestroy.
     */
    private CountDownView timer;
    /**
     * Set by a final loss or a timeout; the next confirm press reloads the game.
     */
    private boolean restart;
    /**
     * Set on a win; the next confirm press closes the activity.
     */
    private boolean finished;
    /**
     * Cleared by onKeyDown before handleFocus so presses during slides and delays are ignored; set
     * again by slidePicture's check, penalize or closing the rules.
     */
    private boolean canPress = true;
    private int level = 1;
    /**
     * Maps view ids to View objects for findView; raw HashMap with boxed Integer keys.
     */
    private HashMap viewCache;


    /**
     * findViewById with a per-activity cache.
     */
    public View findView(int id) {
        // The map is created on first use, so findView works from any callback after
        // setContentView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from the map, whether the id was never looked up or was looked up and not found,
        // falls through to findViewById, so an absent view is searched again on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_zbls6_7);
        // random is set before loadGameData so showStage can draw from it once stage 2 is reached.
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so its onFinish cannot update this
        // activity's views after it is gone.
        CountDownView countDownView = this.timer;
        if (countDownView != null) {
            countDownView.cancel();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here; every key, this one included, is also passed on to
        // super.onKeyDown at the end.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            ImageView guizeView;
            // The states are tested in this order: a finished game closes, a lost one reloads, an
            // open rules image closes, and only otherwise does the press act on the focused view.
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                // A restart resets the flags and stage to the fresh-load state. loadGameData then
                // reshuffles and shows the rules again. The score goes back to 100.
                this.restart = false;
                this.score = 100;
                this.guizeShowing = true;
                this.timerPending = true;
                this.stage = 1;
                this.loadGameData();
            } else {
                if (this.guizeShowing) {
                    // The timer and resetStartTime run once per load, on the press that closes the
                    // rules. Reopening the rules later does not restart the clock.
                    if (this.timerPending) {
                        // answerCount and the start time from the base class are reset only here,
                        // at the moment a fresh countdown begins.
                        answerCount = 0;
                        this.resetStartTime();
                        this.timerPending = false;
                        this.startTimer();
                    }

                    // Closing the rules unlocks input, clears the overlay and stops the sound
                    // playing through the base class mediaPlayer.
                    this.canPress = true;
                    this.guizeShowing = false;
                    guizeView = (ImageView) this.findView(ResourceIds.Id.guize);
                    guizeView.setImageBitmap((Bitmap) null);
                    mediaPlayer.stop();

                } else {
                    // The overlay is cleared on every press during play, including one made while
                    // canPress is false.
                    guizeView = (ImageView) this.findView(ResourceIds.Id.guize);
                    guizeView.setImageBitmap((Bitmap) null);
                    // canPress is cleared before handleFocus so a second press during the slide or
                    // the answer delay is ignored.
                    if (this.canPress) {
                        this.canPress = false;
                        this.handleFocus();
                    }

                }
            }
        }

        // The key is always passed on, so the base class also sees every press handled above.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Read by slidePicture's delayed stage 2 check to compare the chosen slot with the target.
     */
    public final int getCorrectIndex() {
        return this.correctIndex;
    }
}
