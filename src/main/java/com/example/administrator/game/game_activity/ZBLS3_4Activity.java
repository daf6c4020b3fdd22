/*
 * Runs a two-phase pick-the-right-picture game driven by a remote's D-pad centre key. loadGameData
 * fetches the game by the intent's "id", shuffles both option lists and loads every image.
 * onKeyDown then moves through the states held in gameOver, restarting, guizeVisible and
 * answerEnabled, and hands each answer press to handleFocusedView. That method sends first-phase
 * options (xz1 to xz3) to slidePicture and second-phase options (xz4, xz5) to showOption. Each of
 * those checks the chosen item's seq after a delay: a right first-phase pick opens the second
 * phase, a wrong one costs points, and the second phase ends the game with the score or with 0.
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
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ZBLS3_4Activity extends BaseGameActivity {
   /**
    * Stays null until the first successful load; getGameBean and the null checks throw if a press
    * or delayed callback reaches it earlier.
    */
   private GameListResponse2 gameBean;
   /**
    * Set only after a correct second-phase answer, so the next centre press closes the activity.
    */
   private boolean gameOver;
   /**
    * Set after a wrong second-phase answer; the next centre press resets the state and reloads the
    * game instead of answering.
    */
   private boolean restarting;
   /**
    * Starts at 100 and is lowered only by penalize, and never below 60; it is the value passed to
    * finishGame on a win.
    */
   private int score = 100;
   private ThreadLocalRandom random;
   /**
    * Reset to 1 on restart; nothing else in this class reads it.
    */
   private int stage = 1;
   private int round = 1;
   /**
    * True while the rules image is shown; the first centre press in that state starts play, and
    * the delayed home voice after loading only plays while this is still true.
    */
   private boolean guizeVisible = true;
   /**
    * Marks the first start after a load, so answerCount and the start time are reset once per
    * game, not on every return from the rules screen.
    */
   private boolean firstPlay = true;
   /**
    * Cleared by onKeyDown before each answer and set again only by the delayed callbacks of
    * slidePicture and penalize, or by leaving the rules screen.
    */
   private boolean answerEnabled = true;
   /**
    * Maps view ids to views found once with findViewById; created lazily on first use.
    */
   private HashMap viewCache;
   private CountDownTimer countDownTimer;

   /**
    * Plays the first-phase answer for option index (0 to 2) as a slide of the main picture, then
    * checks that option 3 s later, when every animation path has finished.
    */
   private final void slidePicture(int index)
   {
      TranslateAnimation translateAnimation1;

      // Counts every first-phase attempt, right or wrong, in the answerCount inherited from the
      // base class.
      ++this.answerCount;
      // Index 1 is a single 3 s slide 800 dp to the right; fillAfter keeps the picture where it
      // ends until showMainPicture resets it.
      if (index == 1) {
         translateAnimation1 = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(800.0F), 0, 0.0F, 0, 0.0F);
         translateAnimation1.setDuration(3000L);
         translateAnimation1.setFillAfter(true);
         ((ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)translateAnimation1);
      } else {
         Handler handler;
         Object runnable;
         TranslateAnimation translateAnimation2;
         // Index 0 slides 500 dp right in 2 s, then a second leg moves on and upward.
         if (index == 0) {
            translateAnimation2 = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F);
            translateAnimation2.setDuration(2000L);
            translateAnimation2.setFillAfter(true);
            ((ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)translateAnimation2);
            handler = new Handler();
            runnable = (Runnable)(new Runnable() {
               @Override
               public final void run() {
                  // Second leg for index 0 runs from x 500 dp to 600 dp while y goes from 0 to
                  // -160 dp, so the picture ends up and to the right.
                  TranslateAnimation animation = new TranslateAnimation(0, ScreenUtils.dpToPxFloat(500.0F), 0, ScreenUtils.dpToPxFloat(600.0F), 0, 0.0F, 0, -ScreenUtils.dpToPxFloat(160.0F));
                  animation.setDuration(1000L);
                  animation.setFillAfter(true);
                  ((ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)animation);
               }
            });
         } else {
            // Index 2 uses the same first 500 dp leg, but its second leg turns downward.
            translateAnimation2 = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F);
            translateAnimation2.setDuration(2000L);
            translateAnimation2.setFillAfter(true);
            ((ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)translateAnimation2);
            handler = new Handler();
            runnable = (Runnable)(new Runnable() {
               @Override
               public final void run() {
                  // Second leg for index 2 runs from x 500 dp to 700 dp while y goes from 0 to
                  // +240 dp.
                  TranslateAnimation animation = new TranslateAnimation(0, ScreenUtils.dpToPxFloat(500.0F), 0, ScreenUtils.dpToPxFloat(700.0F), 0, 0.0F, 0, ScreenUtils.dpToPxFloat(240.0F));
                  animation.setDuration(1000L);
                  animation.setFillAfter(true);
                  ((ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)animation);
               }
            });
         }

         // The second leg starts at 2000 ms, when the first 2 s leg ends, and lasts 1 s, so it
         // finishes at the same 3000 ms as the check below.
         handler.postDelayed((Runnable)runnable, 2000L);

      }

      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // Runs 3000 ms after the press; because loadGameData shuffled this list, the same
            // on-screen option can be right in one game and wrong after a reload.
            GameListResponse2.GameInfo data = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            // First-phase options come from imagesList[0], and index picks the extra in its
            // shuffled order.
            Object item = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(0)");
            item = ((GameImage)item).getExtraList().get(index);
            Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(0).extraList.get(i)");
            // a seq of 2 marks the right choice
            if ((int) Double.parseDouble(String.valueOf(((GameImageExtra)item).getSeq())) == 2) {
               // Correct pick: shows the second-phase layout and moves focus to its first option.
               ConstraintLayout layout = (ConstraintLayout)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls3_4_cl);
               Intrinsics.checkExpressionValueIsNotNull(layout, "zbls3_4_cl");
               layout.setVisibility(View.VISIBLE);
               ((ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz4)).requestFocus();
               // xz1 to xz3 are made unfocusable so the D-pad cannot return to the first phase;
               // the wrong branch of showOption makes them focusable again.
               ImageView option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz1");
               option.setFocusable(false);
               option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz2");
               option.setFocusable(false);
               option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz3");
               option.setFocusable(false);
               // Re-enables answering and restores the main picture to its start position and
               // image for the second phase.
               ZBLS3_4Activity.setAnswerEnabled(ZBLS3_4Activity.this, true);
               ZBLS3_4Activity.showMainPictureFor(ZBLS3_4Activity.this);
            } else {
               // Wrong pick: penalize shows the error image, lowers the score and re-enables
               // answering after 1 s.
               ZBLS3_4Activity.penalizeFor(ZBLS3_4Activity.this);
            }

         }
      }), 3000L);
   }

   /**
    * Highlights second-phase option index (0 or 1) with its focus image, then checks it 1 s later
    * against imagesList[1].
    */
   private final void showOption(int index)
   {
      ImageView view;
      StringBuilder builder;
      Object extra;
      // Index 0 drives zbls3_4_pic1 and index 1 drives zbls3_4_pic2; both use extras from
      // imagesList[1], matching the images loadGameData put in those views.
      if (index == 0) {
         view = (ImageView)this.findCachedView(ResourceIds.Id.zbls3_4_pic1);
         builder = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         extra = data.getImagesList().get(1);
         Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(1)");
         extra = ((GameImage)extra).getExtraList().get(0);
         Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(1).extraList.get(0)");
         // Replaces the option's normal image with its imageFocus as feedback while the result is
         // pending.
         GlideUtils.loadImage(view, builder.append(((GameImageExtra)extra).getImageFocus()).toString());
      } else {
         view = (ImageView)this.findCachedView(ResourceIds.Id.zbls3_4_pic2);
         builder = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         extra = data.getImagesList().get(1);
         Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(1)");
         extra = ((GameImage)extra).getExtraList().get(1);
         Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList.get(1).extraList.get(1)");
         GlideUtils.loadImage(view, builder.append(((GameImageExtra)extra).getImageFocus()).toString());
      }

      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // Reads the same shuffled extra that was highlighted, so the highlighted picture and
            // the checked seq always refer to the same item.
            GameListResponse2.GameInfo data = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            Object item = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(1)");
            item = ((GameImage)item).getExtraList().get(index);
            Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(1).extraList.get(i)");
            // a seq of 2 marks the right choice
            if ((int) Double.parseDouble(String.valueOf(((GameImageExtra)item).getSeq())) == 2) {
               // Correct pick: plays the correct voice, ends the game with the current score and
               // shows the end image with that score.
               StringBuilder voice = new StringBuilder();
               GameListResponse2.GameInfo info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               voice = voice.append(info.getHrefPrefix());
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               ZBLS3_4Activity.this.playMusic(voice.append(info.getVoiceCorrect()).toString());
               CountDownTimer timer = countDownTimer;
               if(timer!=null){
                  countDownTimer.cancel();
               }
               // Marks the game over before finishGame, so the next centre press in onKeyDown
               // closes the activity.
               gameOver = true;
               // Passes the score left after first-phase penalties; for example, two wrong first
               // picks give 100 - 5 - 5 = 90.
               ZBLS3_4Activity.this.finishGame(score);
               ImageView guize = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize);
               StringBuilder imageUrl = new StringBuilder();
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               imageUrl = imageUrl.append(info.getHrefPrefix());
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               GlideUtils.loadImage(guize, imageUrl.append(info.getImagesFocus()).toString());
               TextView scoreText = (TextView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(scoreText, "fenshu");
               // Shows the same score that was passed to finishGame.
               scoreText.setText(String.valueOf(score));
               StringBuilder successVoice = new StringBuilder();
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               successVoice = successVoice.append(info.getHrefPrefix());
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               ZBLS3_4Activity.this.playMusic(successVoice.append(info.getVoiceSuccess()).toString());
            } else {
               // Wrong pick: makes the first-phase options focusable again, hides the second-phase
               // layout and puts focus back on xz1.
               ImageView option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz1");
               option.setFocusable(true);
               option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz2");
               option.setFocusable(true);
               option = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3);
               Intrinsics.checkExpressionValueIsNotNull(option, "zbls2_3_xz3");
               option.setFocusable(true);
               ConstraintLayout layout = (ConstraintLayout)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls3_4_cl);
               Intrinsics.checkExpressionValueIsNotNull(layout, "zbls3_4_cl");
               layout.setVisibility(View.GONE);
               ((ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
               // The next centre press takes the restart branch in onKeyDown instead of answering;
               // answerEnabled stays false until then.
               restarting = true;
               // A wrong second-phase answer scores 0, whatever the first phase left in score.
               ZBLS3_4Activity.this.finishGame(0);
               StringBuilder failVoice = new StringBuilder();
               GameListResponse2.GameInfo info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               failVoice = failVoice.append(info.getHrefPrefix());
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               ZBLS3_4Activity.this.playMusic(failVoice.append(info.getVoiceFail()).toString());
               ImageView guize = (ImageView)ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize);
               StringBuilder imageUrl = new StringBuilder();
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               imageUrl = imageUrl.append(info.getHrefPrefix());
               info = ZBLS3_4Activity.getGameBean(ZBLS3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               // Shows the imagesCurrent picture in the rules view as the failure screen.
               GlideUtils.loadImage(guize, imageUrl.append(info.getImagesCurrent()).toString());
            }

         }
      }), 1000L);
   }

   /**
    * Fetches the game for the intent's id and sets up images, voices and focus listeners; called
    * from onCreate and again on every restart.
    */
   private final void loadGameData()
   {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      // With no "bundle" extra, the request is sent with id 0.
      com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", bundle != null ? bundle.getInt("id") : 0, new boolean[0]);
      request.execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A missing response or body goes to the generic error toast and closes the activity.
            if ((response != null ? response.body(): null) != null) {
               ZBLS3_4Activity.this.gameBean = response!=null?response.body():null;
               int code = gameBean.getCode();
               // Only code 200 sets up the game; any other code shows the server's message and
               // closes the activity.
               if (code == 200) {
                  GameListResponse2.GameInfo info = gameBean.getData();
                  Object obj = info.getImagesList().get(0);
                  List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = ((GameListResponse2.GameInfo.GameImage)obj).getExtraList();
                  // Shuffles both option lists in place, so the mapping from option view to list
                  // index, and so to the right answer, changes with every load, restarts included.
                  Collections.shuffle(extraList);
                  info = gameBean.getData();
                  obj = info.getImagesList().get(1);
                  extraList = ((GameListResponse2.GameInfo.GameImage)obj).getExtraList();
                  Collections.shuffle(extraList);
                  info = gameBean.getData();
                  ImageView bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize);
                  // Loads the rules screen, both backgrounds, the two second-phase pictures, the
                  // rules button and the logo, each as hrefPrefix plus a relative path.
                  String text = info.getHrefPrefix()+info.getImages();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.bj);
                  text = info.getHrefPrefix()+info.getImagesList().get(0).getBgImage();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.bj1);
                  text = info.getHrefPrefix()+info.getImagesList().get(1).getBgImage();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls3_4_pic1);
                  // zbls3_4_pic1 shows extra 0 and zbls3_4_pic2 shows extra 1 of the shuffled
                  // second list, the same indexes showOption checks.
                  text = info.getHrefPrefix()+info.getImagesList().get(1).getExtraList().get(0).getImage();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls3_4_pic2);
                  text = info.getHrefPrefix()+info.getImagesList().get(1).getExtraList().get(1).getImage();
                  GlideUtils.loadImage(bg,text);
                  GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.age);
                  text = info.getHrefPrefix()+info.getLogo();
                  GlideUtils.loadImage(bg,text);

                  // xz1 gets the finger image at once, before any focus change has fired its
                  // listener.
                  GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1_img);
                  // The three first-phase thumbnails show extras 0 to 2 in shuffled order, the
                  // order slidePicture uses for indexes 0 to 2.
                  text = info.getHrefPrefix()+info.getImagesList().get(0).getExtraList().get(0).getImageFocus();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2_img);
                  text = info.getHrefPrefix()+info.getImagesList().get(0).getExtraList().get(1).getImageFocus();
                  GlideUtils.loadImage(bg,text);
                  bg = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3_img);
                  text = info.getHrefPrefix()+info.getImagesList().get(0).getExtraList().get(2).getImageFocus();
                  GlideUtils.loadImage(bg,text);
                  // Puts the main picture in place and starts the intro voice.
                  ZBLS3_4Activity.this.showMainPicture();
                  text = info.getHrefPrefix()+info.getVoice();
                  ZBLS3_4Activity.this.playMusic(text);

                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        // Plays the home voice 1.5 s after loading only if play has not started;
                        // the first centre press clears guizeVisible.
                        if(!guizeVisible){
                           return;
                        }
                        String text = gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceHome();
                        ZBLS3_4Activity.this.playMusic(text);

                     }
                  }), 1500L);

                  // The rules button swaps between its focused and normal images as focus moves.
                  ImageView guize_pic = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                  guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleFocusImage);
                        }else{
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);

                        }
                     }
                  });
                  // Each answer option shows the finger image only while focused and is cleared
                  // when focus leaves; set again on each reload, these replace the previous
                  // listeners.
                  final ImageView btn1 = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1);
                  btn1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                        }else{
                           ((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz1)).setImageBitmap(null);

                        }
                     }
                  });
                  final ImageView btn2 = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2);
                  btn2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                        }else{
                           ((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz2)).setImageBitmap(null);

                        }
                     }
                  });
                  final ImageView btn3 = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3);
                  btn3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3), ServerUrls.zblsFingerImage);
                        }else{
                           ((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz3)).setImageBitmap(null);

                        }
                     }
                  });
                  final ImageView btn4 = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz4);
                  btn4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz4), ServerUrls.zblsFingerImage);
                        }else{
                           ((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz4)).setImageBitmap(null);

                        }
                     }
                  });
                  final ImageView btn5 = (ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz5);
                  btn5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(final View v, final boolean hasFocus) {
                        if(hasFocus){
                           GlideUtils.loadImage((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz5), ServerUrls.zblsFingerImage);
                        }else{
                           ((ImageView) ZBLS3_4Activity.this.findCachedView(ResourceIds.Id.zbls2_3_xz5)).setImageBitmap(null);

                        }
                     }
                  });
                  // Returns so that a successful load skips the finish call below.
                  return;

               } else {
                  ToastUtils.showMessage(gameBean.getMessage());
               }
            } else {
               ToastUtils.showErrorMessage(1);
            }

            // Reached only for an empty body or a non-200 code.
            ZBLS3_4Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // On a failed request, shows the error toast and closes the activity.
            ToastUtils.showErrorMessage(2);
            ZBLS3_4Activity.this.finish();
         }
      }));
   }

   /**
    * Loads the main image of imagesList[0] into the main picture and cancels any slide left by
    * slidePicture.
    */
   private final void showMainPicture()
   {
      ImageView view = (ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      Object image = data.getImagesList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
      GlideUtils.loadImage(view, builder.append(((GameImage)image).getImage()).toString());
      // A zero-distance 1 ms animation replaces the fillAfter slide; with fillAfter off it ends
      // untransformed, so the picture goes back to its laid-out position.
      TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, 0.0F);
      translateAnimation.setDuration(1L);
      ((ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)translateAnimation);
   }

   /**
    * Acts on whichever view has focus when an answer press is allowed.
    */
   private final void handleFocusedView()
   {
      Window window = this.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      // If nothing has focus, findFocus returns null and the not-null check throws.
      View focusView = decorView.findFocus();
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      int focusId = focusView.getId();
      // A press on the rules button shows the rules again; answerEnabled stays false, but the next
      // press takes the guizeVisible branch in onKeyDown, which sets it back to true.
      if (focusId == R.id.guize_pic) {
         this.guizeVisible = true;
         ImageView guize = (ImageView)this.findCachedView(ResourceIds.Id.guize);
         StringBuilder imageUrl = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         imageUrl = imageUrl.append(data.getHrefPrefix());
         bean = this.gameBean;
         if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         GlideUtils.loadImage(guize, imageUrl.append(data.getImages()).toString());
         StringBuilder voice = new StringBuilder();
         GameListResponse2 voiceBean = this.gameBean;
         if (voiceBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo voiceData = voiceBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
         voice = voice.append(voiceData.getHrefPrefix());
         voiceBean = this.gameBean;
         if (voiceBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         voiceData = voiceBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
         this.playMusic(voice.append(voiceData.getVoiceHome()).toString());
      } else {
         // xz1 to xz3 map to slidePicture 0 to 2, and xz4 and xz5 map to showOption 0 and 1.
         switch(focusView.getId()){
            case R.id.zbls2_3_xz1:
               slidePicture(0);
               break;

            case R.id.zbls2_3_xz2:
               slidePicture(1);
               break;

            case R.id.zbls2_3_xz3:
               slidePicture(2);
               break;

            case R.id.zbls2_3_xz4:
               showOption(0);
               break;

            case R.id.zbls2_3_xz5:
               showOption(1);
               break;

         }
      }
   }

   /**
    * Handles a wrong first-phase pick: shows the wrong image, lowers the score, plays the error
    * voice and resets the round 1 s later.
    */
   private final void penalize()
   {
      ImageView view = (ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_pic);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      Object image = data.getImagesList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
      // imageShow of imagesList[0] replaces the main picture as the wrong-answer image until
      // showMainPicture runs.
      GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage)image).getImageShow()).toString());
      // Score drops by 5 only while above 60: 100, 95, ..., 65, 60, and from then on stays at 60,
      // so 8 wrong picks reach the floor.
      if (this.score > 60) {
         score -= 5;
      }

      StringBuilder voice = new StringBuilder();
      GameListResponse2 voiceBean = this.gameBean;
      if (voiceBean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo voiceData = voiceBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
      voice = voice.append(voiceData.getHrefPrefix());
      voiceBean = this.gameBean;
      if (voiceBean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      voiceData = voiceBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
      this.playMusic(voice.append(voiceData.getVoiceError()).toString());
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            // Answering is allowed again only after the error feedback, which keeps presses during
            // those 1000 ms from stacking.
            ZBLS3_4Activity.setAnswerEnabled(ZBLS3_4Activity.this, true);
            ZBLS3_4Activity.this.showMainPicture();
         }
      }), 1000L);
   }

   /**
    * Returns the view for an id, looking it up only once while it is found.
    */
   public View findCachedView(int cachedView) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(cachedView);
      // A null lookup result is stored as null and looked up again on the next call.
      if (view == null) {
         view = ZBLS3_4Activity.this.findViewById(cachedView);
         this.viewCache.put(cachedView, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before loadGameData, since its callback finds views by id.
      this.setContentView(R.layout.act_zbls3_4);
      this.random = ThreadLocalRandom.current();
      // Sends the first request; nothing is shown until its callback loads the images.
      this.loadGameData();
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the centre key is handled, and the branches are checked in order: game over, restart,
      // rules shown, answering.
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         // After a win, the next press closes the activity.
         if (this.gameOver) {
            this.finish();
         } else if (this.restarting) {
            // Restores the starting values and reloads, which reshuffles the options, shows the
            // rules again and plays the intro voice.
            this.restarting = false;
            this.score = 100;
            this.guizeVisible = true;
            this.firstPlay = true;
            this.stage = 1;
            this.loadGameData();
         } else if (this.guizeVisible) {
            ((ImageView)this.findCachedView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
            // The time and attempt count are reset only on the first start after a load, so
            // reopening the rules later keeps the count.
            if (this.firstPlay) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstPlay = false;
            }

            this.answerEnabled = true;
            this.guizeVisible = false;
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the intro or home voice that was playing over the rules screen.
            this.mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Answering is blocked until the running animation's delayed callback sets
            // answerEnabled back to true. Without this, repeated presses would stack animations
            // and count extra answerCount.
            if (this.answerEnabled) {
               this.answerEnabled = false;
               this.handleFocusedView();
            }
         }
      }

      // The key event is always passed on to the superclass as well, whatever branch ran.
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Lets the delayed callbacks read the loaded game; throws if it has not been loaded yet.
    */
   public static final GameListResponse2 getGameBean(ZBLS3_4Activity activity)
   {
      GameListResponse2 bean = activity.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      return bean;
   }

   public static final void setGameBean(ZBLS3_4Activity activity, GameListResponse2 gameBean)
   {
      activity.gameBean = gameBean;
   }

   /**
    * Used by the delayed callbacks to allow the next answer press.
    */
   public static final void setAnswerEnabled(ZBLS3_4Activity activity, boolean answerEnabled)
   {
      activity.answerEnabled = answerEnabled;
   }

   public static final void showMainPictureFor(ZBLS3_4Activity activity)
   {
      activity.showMainPicture();
   }

   public static final void setGameOver(ZBLS3_4Activity activity, boolean gameOver)
   {
      activity.gameOver = gameOver;
   }

   public static final void setRestarting(ZBLS3_4Activity activity, boolean restarting)
   {
      activity.restarting = restarting;
   }

   public static final boolean isGuizeVisible(ZBLS3_4Activity activity) {
      return activity.guizeVisible;
   }

   /**
    * Used by slidePicture's delayed check on a wrong first-phase pick.
    */
   public static final void penalizeFor(ZBLS3_4Activity activity) {
      activity.penalize();
   }

   public static final CountDownTimer getCountDownTimer(ZBLS3_4Activity activity) {
      return activity.countDownTimer;
   }

   public static final int getScore(ZBLS3_4Activity activity) {
      return activity.score;
   }
}
