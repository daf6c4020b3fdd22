/*
 * Runs a three-step picture matching game driven by the DPAD center key. loadGameData fetches a
 * game by the id in the intent's bundle, shuffles the server's image list and a 0..2 choice order,
 * and fills the rule, background, target and choice views. onKeyDown acts as a small state
 * machine: the first press leaves the rule overlay, and later presses judge the focused choice
 * through handleFocusAction and checkAnswer. A correct answer moves step from 1 to 3 after a
 * one-second feedback pause, while a wrong one costs points and keeps the step; after the third
 * success the score goes to finishGame. The callbacks share gameBean, imageOrder, step, score and
 * the intro and input flags, so gameBean must be loaded before any of them runs.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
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

public final class PJMM3_4Activity extends BaseGameActivity {
   /**
    * Set when the third correct answer is processed; once true, the next OK press finishes the
    * activity before any other key branch is checked.
    */
   private boolean finishRequested;
   private boolean restartRequested;
   /**
    * One-based index of the current target in the shuffled imagesList; it runs 1, 2, 3 and is read
    * as step - 1, so the list needs at least three entries.
    */
   private int step = 1;
   private int round = 1;
   /**
    * Server response for this game; it is null until loadGameData succeeds, and every reader
    * passes a check that throws if it is still unset.
    */
   private GameListResponse2 gameBean;
   // Shuffled indices of the three answer choices
   private ArrayList<Integer> imageOrder;
   /**
    * True while the rule overlay is up; the next OK press in this state leaves it, and the delayed
    * intro voice plays only if it is still true.
    */
   private boolean introActive = true;
   /**
    * Cleared when an answer is submitted and set again by the feedback runnable one second later,
    * so OK presses during feedback are ignored.
    */
   private boolean inputEnabled = true;
   /**
    * Makes the answer counter and start time reset only on the first exit from the intro after a
    * load or restart, not when the rule button brings the intro back.
    */
   private boolean firstRound = true;
   private ThreadLocalRandom random;
   /**
    * Starts at 100 and is lowered by onWrongAnswer; this value goes to finishGame and is shown on
    * the end screen.
    */
   private int score = 100;
   /**
    * Cancelled, if set, when the game ends.
    */
   private CountDownTimer countDownTimer;
   /**
    * Lazily created map from view id to the view found for it, filled by findCachedView.
    */
   private HashMap viewCache;

   /**
    * Static accessor used by the inner callbacks; it throws the uninitialized-property exception
    * instead of returning null when no game has been loaded.
    */
   public static final GameListResponse2 getGameBean(PJMM3_4Activity activity) {
      GameListResponse2 bean = activity.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      return bean;
   }

   public static final void setStep(PJMM3_4Activity activity, int step) {
      activity.step = step;
   }

   public static final void setGameBean(PJMM3_4Activity activity, GameListResponse2 gameBean) {
      activity.gameBean = gameBean;
   }

   public static final void setImageOrder(PJMM3_4Activity activity, ArrayList list) {
      activity.imageOrder = list;
   }

   public static final void setFinishRequested(PJMM3_4Activity activity, boolean finishRequested) {
      activity.finishRequested = finishRequested;
   }

   /**
    * Same guard as getGameBean, reporting the field under the name list.
    */
   public static final ArrayList getImageOrder(PJMM3_4Activity activity) {
      ArrayList<Integer> list = activity.imageOrder;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      return list;
   }

   public static final void setInputEnabled(PJMM3_4Activity activity, boolean inputEnabled) {
      activity.inputEnabled = inputEnabled;
   }

   public static final boolean isIntroActive(PJMM3_4Activity activity) {
      return activity.introActive;
   }

   public static final int getStep(PJMM3_4Activity activity) {
      return activity.step;
   }

   /**
    * Redraws the target picture and its number for the current step.
    */
   public static final void refresh(PJMM3_4Activity activity) {
      activity.showStepImage();
   }

   public static final CountDownTimer getCountDownTimer(PJMM3_4Activity activity) {
      return activity.countDownTimer;
   }

   public static final int getScore(PJMM3_4Activity activity) {
      return activity.score;
   }

   /**
    * Judges the choice in on-screen slot i (0..2): imageOrder maps the slot to an index in
    * imagesList, and the answer is right when that image's seq equals the seq of the current
    * target imagesList[step - 1]. For example, with imageOrder [2, 0, 1] at step 1, pressing the
    * second choice picks imagesList[0], which is the target, so onCorrectAnswer runs.
    */
   private void checkAnswer(int i) {
      // Counts every submitted answer, right or wrong; onKeyDown resets this count when the first
      // round starts.
      answerCount++;
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
      ArrayList<Integer> order = this.imageOrder;
      if(order == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      Integer index = order.get(i);
      Intrinsics.checkExpressionValueIsNotNull(index, "list[i]");
      GameListResponse2.GameInfo.GameImage chosen = imagesList.get(index.intValue());
      Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[list[i]]");
      Object seq = chosen.getSeq();
      GameListResponse2 currentBean = this.gameBean;
      if(currentBean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo currentData = currentBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(currentData, "gameBean.data");
      GameListResponse2.GameInfo.GameImage expected = currentData.getImagesList().get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(expected, "gameBean.data.imagesList[setp - 1]");
      // areEqual compares the two seq values with equals and treats two nulls as equal, so any
      // entry with the target's seq counts as the right answer.
      if(Intrinsics.areEqual(seq, expected.getSeq())) {
         this.onCorrectAnswer();
      } else {
         this.onWrongAnswer();
      }

   }

   /**
    * Fetches the game by the id in the intent's bundle extra, using 0 when there is no bundle, and
    * on success sets up every view for the current step. A missing body, a non-200 code or a
    * request error shows a toast and closes the activity. onKeyDown also calls it again on
    * restart, which reshuffles everything.
    */
   private final void loadGameData() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id;
      if(bundle != null) {
         id = bundle.getInt("id");
      } else {
         id = 0;
      }

      com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag((Context)this);
      boolean[] flags = new boolean[0];
      ((com.lzy.okgo.request.GetRequest)request.params("id", id, flags)).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // The response is null-checked here and again below; only a non-null body reaches the
            // setup path.
            if(response != null) {
               GameListResponse2 body;
               if(response != null) {
                  body = response.body();
               } else {
                  body = null;
               }

               if(body != null) {
                  PJMM3_4Activity activity = PJMM3_4Activity.this;
                  GameListResponse2 result;
                  if(response != null) {
                     result = response.body();
                  } else {
                     result = null;
                  }

                  Intrinsics.checkExpressionValueIsNotNull(result, "response?.body()");
                  activity.gameBean = result;
                  // Only code 200 sets up the game; any other code shows the server's message and
                  // then falls through to finish.
                  if(PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getCode() == 200) {
                     // A fresh permutation of the three screen slots is built on each load;
                     // imageOrder[k] is the imagesList index drawn in choice slot k.
                     PJMM3_4Activity.this.imageOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
                     Collections.shuffle((List)PJMM3_4Activity.getImageOrder(PJMM3_4Activity.this));
                     GameListResponse2.GameInfo data = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                     List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                     Intrinsics.checkExpressionValueIsNotNull(images, "gameBean.data.imagesList");
                     // Shuffling the server list in place also randomises which image is the
                     // target at each step, because the target is read as imagesList[step - 1].
                     Collections.shuffle(images);
                     ImageView ruleView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize);
                     GameListResponse2.GameInfo info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     String prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     // Each server asset URL is hrefPrefix followed by the relative path from the
                     // response.
                     GlideUtils.loadImage(ruleView, prefix + info.getImages());
                     ImageView backgroundView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.bj);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     GlideUtils.loadImage(backgroundView, prefix + info.getBgImages());
                     ImageView ageView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.age);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     GlideUtils.loadImage(ageView, prefix + info.getLogo());
                     ImageView ruleButton = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                     String ruleImage = ServerUrls.pjmmRuleImage;
                     GlideUtils.loadImage(ruleButton, ruleImage);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     // Plays the game's voice at once and, after 1.5 seconds, the home voice, but
                     // the second plays only if the player is still in the intro by then.
                     activity.playMusic(prefix + info.getVoice());
                     (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                           if(PJMM3_4Activity.isIntroActive(PJMM3_4Activity.this)) {
                              PJMM3_4Activity current = PJMM3_4Activity.this;
                              GameListResponse2.GameInfo gameInfo = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                              Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                              String hrefPrefix = gameInfo.getHrefPrefix();
                              gameInfo = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                              Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
                              current.playMusic(hrefPrefix + gameInfo.getVoiceHome());
                           }

                        }
                     }), 1500L);
                     ImageView ruleFocusView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                     Intrinsics.checkExpressionValueIsNotNull(ruleFocusView, "guize_pic");
                     // Swaps the rule button between its normal and focused image as focus moves.
                     ruleFocusView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean hasFocus) {
                           ImageView target;
                           String url;
                           if(hasFocus) {
                              target = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                              url = ServerUrls.pjmmRuleFocusImage;
                              GlideUtils.loadImage(target, url);
                           } else {
                              target = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                              url = ServerUrls.pjmmRuleImage;
                              GlideUtils.loadImage(target, url);
                           }

                        }
                     }));
                     ImageView pictureView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_pic2);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     // pic2 shows the imageShow form of the target at the current step; this class
                     // loads pic2 only here, so it keeps the first target's picture as the step
                     // advances.
                     GameListResponse2.GameInfo.GameImage image = info.getImagesList().get(PJMM3_4Activity.getStep(PJMM3_4Activity.this) - 1);
                     Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                     GlideUtils.loadImage(pictureView, prefix + image.getImageShow());
                     ImageView choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz1);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     images = info.getImagesList();
                     // Each choice slot k shows the imageFocus of imagesList[imageOrder[k]], so
                     // the slots hold the same three images as the steps, in an independent order.
                     Integer position = (Integer)PJMM3_4Activity.getImageOrder(PJMM3_4Activity.this).get(0);
                     Intrinsics.checkExpressionValueIsNotNull(position, "list[0]");
                     image = images.get(position.intValue());
                     Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[0]]");
                     GlideUtils.loadImage(choiceView, prefix + image.getImageFocus());
                     choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz2);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     images = info.getImagesList();
                     position = (Integer)PJMM3_4Activity.getImageOrder(PJMM3_4Activity.this).get(1);
                     Intrinsics.checkExpressionValueIsNotNull(position, "list[1]");
                     image = images.get(position.intValue());
                     Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[1]]");
                     GlideUtils.loadImage(choiceView, prefix + image.getImageFocus());
                     choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz3);
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     prefix = info.getHrefPrefix();
                     info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
                     Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                     images = info.getImagesList();
                     position = (Integer)PJMM3_4Activity.getImageOrder(PJMM3_4Activity.this).get(2);
                     Intrinsics.checkExpressionValueIsNotNull(position, "list[2]");
                     image = images.get(position.intValue());
                     Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[2]]");
                     GlideUtils.loadImage(choiceView, prefix + image.getImageFocus());
                     choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz1);
                     Intrinsics.checkExpressionValueIsNotNull(choiceView, "pjmm3_4_xz1");
                     // Each choice shows an animated pointer in its own _sz view while it has
                     // focus and clears that view when focus leaves.
                     choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean hasFocus) {
                           if(hasFocus) {
                              ImageView fingerView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz);
                              String fingerGif = ServerUrls.pjmmFingerGif;
                              GlideUtils.loadImage(fingerView, fingerGif);
                           } else {
                              ((ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz)).setImageBitmap(null);
                           }

                        }
                     }));
                     choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz2);
                     Intrinsics.checkExpressionValueIsNotNull(choiceView, "pjmm3_4_xz2");
                     choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean hasFocus) {
                           if(hasFocus) {
                              ImageView fingerView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz);
                              String fingerGif = ServerUrls.pjmmFingerGif;
                              GlideUtils.loadImage(fingerView, fingerGif);
                           } else {
                              ((ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz)).setImageBitmap(null);
                           }

                        }
                     }));
                     choiceView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz3);
                     Intrinsics.checkExpressionValueIsNotNull(choiceView, "pjmm3_4_xz3");
                     choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean hasFocus) {
                           if(hasFocus) {
                              ImageView fingerView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz);
                              String fingerGif = ServerUrls.pjmmFingerGif;
                              GlideUtils.loadImage(fingerView, fingerGif);
                           } else {
                              ((ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz)).setImageBitmap(null);
                           }

                        }
                     }));
                     // Draws the first target; the return skips the finish call that the other
                     // paths reach.
                     PJMM3_4Activity.refresh(PJMM3_4Activity.this);
                     return;
                  } else {
                     ToastUtils.showMessage(PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getMessage());
                  }
               } else {
                  ToastUtils.showErrorMessage(1);
               }
            } else {
               ToastUtils.showErrorMessage(1);
            }

            // Reached after either toast path, so a bad or empty response closes the game.
            PJMM3_4Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // Request errors use toast code 2 and a missing body uses code 1; both close the
            // activity.
            ToastUtils.showErrorMessage(2);
            PJMM3_4Activity.this.finish();
         }
      }));
   }

   /**
    * Shows the current target, imagesList[step - 1], in pic1 and its seq as a whole number in the
    * text view. seq is converted through its string form with parseDouble and then truncated, so a
    * value such as 2.0 shows as 2.
    */
   private final void showStepImage() {
      ImageView pictureView = (ImageView)this.findCachedView(ResourceIds.Id.pjmm3_4_pic1);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      GameListResponse2.GameInfo.GameImage image = data.getImagesList().get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
      GlideUtils.loadImage(pictureView, builder.append(image.getImage()).toString());
      TextView numberView = (TextView)this.findCachedView(ResourceIds.Id.pjmm3_4_tv);
      Intrinsics.checkExpressionValueIsNotNull(numberView, "pjmm3_4_tv");
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      image = data.getImagesList().get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
      int number = (int)Double.parseDouble(image.getSeq().toString());
      numberView.setText(String.valueOf(number));
   }

   /**
    * Acts on whichever view holds focus when OK is pressed. On the rule button it re-enters the
    * intro, redrawing the rule image and replaying the home voice; on a choice it maps the view id
    * to slot 0, 1 or 2 and judges it; on any other view it does nothing.
    */
   private final void handleFocusAction() {
      Window window = this.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      View focusView = decorView.findFocus();
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      int id = focusView.getId();
      if(id == R.id.guize_pic) {
         // Re-entering the intro means the next OK press leaves it again instead of judging an
         // answer.
         this.introActive = true;
         ImageView ruleView = (ImageView)this.findCachedView(ResourceIds.Id.guize);
         StringBuilder builder = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         GlideUtils.loadImage(ruleView, builder.append(data.getImages()).toString());
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         String voiceUrl = builder.append(data.getVoiceHome()).toString();
         this.playMusic(voiceUrl);
      } else {
         int index;
         switch(id) {
         case R.id.pjmm3_4_xz1:
            index = 0;
            break;
         case R.id.pjmm3_4_xz2:
            index = 1;
            break;
         case R.id.pjmm3_4_xz3:
            index = 2;
            break;
         default:
            return;
         }

         this.checkAnswer(index);
      }

   }

   /**
    * Plays the correct-answer voice and shows the success mark for one second. The runnable then
    * clears the mark and either ends the game at step 3 or moves to the next step and redraws.
    * Input stays locked for that second, and at step 3 it is not re-enabled, so only the finish
    * branch of onKeyDown remains.
    */
   private final void onCorrectAnswer() {
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      String voiceUrl = builder.append(data.getVoiceCorrect()).toString();
      this.playMusic(voiceUrl);
      ImageView resultView = (ImageView)this.findCachedView(ResourceIds.Id.pjmm3_4_succ);
      String resultImage = ServerUrls.pjmmSuccessFocusImage;
      GlideUtils.loadImage(resultView, resultImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_succ)).setImageBitmap(null);
            // The third correct answer ends the game
            if(PJMM3_4Activity.getStep(PJMM3_4Activity.this) == 3) {
               // Stops the timer, if one exists, before the result is reported.
               CountDownTimer timer = PJMM3_4Activity.getCountDownTimer(PJMM3_4Activity.this);
               if(timer != null) {
                  timer.cancel();
               }

               // Set before finishGame so that the next OK press closes the activity.
               PJMM3_4Activity.setFinishRequested(PJMM3_4Activity.this, true);
               PJMM3_4Activity.this.finishGame(PJMM3_4Activity.getScore(PJMM3_4Activity.this));
               ImageView ruleView = (ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.guize);
               GameListResponse2.GameInfo info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               String prefix = info.getHrefPrefix();
               info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               // The rule view is reused as the end screen, showing imagesFocus, with the final
               // score written into fenshu.
               GlideUtils.loadImage(ruleView, prefix + info.getImagesFocus());
               TextView scoreView = (TextView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
               scoreView.setText(String.valueOf(PJMM3_4Activity.getScore(PJMM3_4Activity.this)));
               PJMM3_4Activity activity = PJMM3_4Activity.this;
               info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               String voicePrefix = info.getHrefPrefix();
               info = PJMM3_4Activity.getGameBean(PJMM3_4Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
               activity.playMusic(voicePrefix + info.getVoiceSuccess());
            } else {
               PJMM3_4Activity.setInputEnabled(PJMM3_4Activity.this, true);
               PJMM3_4Activity activity = PJMM3_4Activity.this;
               // Steps 1 and 2 advance here; step never passes 3 because step 3 takes the other
               // branch.
               PJMM3_4Activity.setStep(activity, PJMM3_4Activity.getStep(activity) + 1);
               PJMM3_4Activity.refresh(PJMM3_4Activity.this);
            }

         }
      }), 1000L);
   }

   /**
    * Lowers the score, plays the error voice and shows the error mark in the same view the success
    * mark uses. After one second it clears the mark and reopens input without changing step, so
    * the same target must be answered again.
    */
   private final void onWrongAnswer() {
      // Each mistake costs 5 points, but the score never drops below 60
      if(score > 60) {
         // From 100 this gives 95, 90 and so on; the eighth mistake reaches 60, and later mistakes
         // cost nothing.
         score -= 5;
      }

      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      String voiceUrl = builder.append(data.getVoiceError()).toString();
      this.playMusic(voiceUrl);
      ImageView resultView = (ImageView)this.findCachedView(ResourceIds.Id.pjmm3_4_succ);
      String resultImage = ServerUrls.pjmmErrorFocusImage;
      GlideUtils.loadImage(resultView, resultImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)PJMM3_4Activity.this.findCachedView(ResourceIds.Id.pjmm3_4_succ)).setImageBitmap(null);
            PJMM3_4Activity.setInputEnabled(PJMM3_4Activity.this, true);
         }
      }), 1000L);
   }

   /**
    * Looks up a view by id once and reuses it afterwards. A null from findViewById is stored as
    * well, but get then returns null, so the lookup is simply repeated next time.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The layout is set before loadGameData because the network callback looks its views up in
      // it.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_pjmm3_4);
      this.random = ThreadLocalRandom.current();
      this.loadGameData();
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      // DPAD center / OK key
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         // The branches are checked in order: finished game, pending restart, intro, then
         // answering; each press runs only one of them.
         if(this.finishRequested) {
            this.finish();
         } else if(this.restartRequested) {
            // Restart returns to the intro at step 1 and reloads, which fetches and reshuffles the
            // game again.
            this.restartRequested = false;
            this.introActive = true;
            this.firstRound = true;
            this.step = 1;
            this.loadGameData();
         } else if(this.introActive) {
            ((ImageView)this.findCachedView(ResourceIds.Id.pjmm3_4_xz1)).requestFocus();
            // The counter and start time reset only on the first exit from the intro after a load
            // or restart.
            if(this.firstRound) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstRound = false;
            }

            this.inputEnabled = true;
            this.introActive = false;
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the intro voice so that it does not play over the game.
            mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Input is locked before judging, and the feedback runnables unlock it one second
            // later.
            if(this.inputEnabled) {
               this.inputEnabled = false;
               this.handleFocusAction();
            }
         }
      }

      // The key is always passed on to the superclass, whether or not it was handled here.
      return super.onKeyDown(keyCode, event);
   }
}
