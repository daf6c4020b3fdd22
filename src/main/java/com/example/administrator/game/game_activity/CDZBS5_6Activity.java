/*
 * Runs a four-question division quiz that is driven by the remote's center key. loadGame posts an
 * id from the launching intent and stores the response in gameBean. It then loads the artwork and
 * calls setupRound, which draws the eight cards of imagesList, derives the answer as the seq of
 * card step+3 divided by the seq of card step-1, and shows four shuffled choices. onKeyDown moves
 * through states held in awaitingAnswer, firstRound, canSelect, restartPending and gameOver: the
 * first center press while awaitingAnswer starts a 90-second CountDownTimer, and later presses
 * pass the focused choice to checkAnswer, which calls showCorrect or showError. showCorrect
 * advances step until the fourth correct answer reports the score, while timer expiry reports 0
 * and arms a restart that reloads everything.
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

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds on BaseGameActivity for playMusic, finishGame, resetStartTime, mediaPlayer and
 * answerCount, which this class uses but does not declare.
 */
public final class CDZBS5_6Activity extends BaseGameActivity {
   /**
    * Map from view id to the View found for it, created on first use and filled by findView.
    */
   private HashMap viewCache;

   /**
    * Current question, from 1 to 4. It picks the card pair that forms the problem (indices step-1
    * and step+3) and the picture slots that get highlighted images. Only the restart branch of
    * onKeyDown sets it back to 1.
    */
   private int step = 1;
   private int level = 1;
   /**
    * True while the rule view's picture is up and answering has not started. A center press in
    * this state starts answering instead of submitting a choice. Selecting the rule icon sets it
    * back to true, and the delayed home voice after loading plays only while it is true.
    */
   private boolean awaitingAnswer = true;
   /**
    * Makes sure answerCount, the start time and the countdown are reset only on the first start
    * after a load, and not again when the player leaves the rules state.
    */
   private boolean firstRound = true;
   /**
    * The running 90-second countdown. startTimer replaces it, and it is cancelled by showCorrect
    * on the last question and by onDestroy.
    */
   private CountDownTimer timer;
   /**
    * Blocks a second submission while feedback is showing. onKeyDown clears it on each submission.
    * It is set again after the 1-second error delay, after the 2.5-second correct delay, and when
    * answering starts.
    */
   private boolean canSelect = true;
   /**
    * Starts at 100 and is lowered only by showError, which stops at 60. A restart sets it back to
    * 100.
    */
   private int score = 100;
   /**
    * Server response holding all image, voice and seq data. It stays null until loadGame succeeds,
    * and every reader throws UninitializedPropertyAccessException through the Kotlin intrinsic if
    * it is still null.
    */
   private GameListResponse2 gameBean;
   /**
    * Set after the fourth correct answer; the next center press then closes the activity.
    */
   private boolean gameOver;
   /**
    * Set when the countdown runs out; the next center press resets state and loads the game again.
    */
   private boolean restartPending;
   /**
    * The four choices of the current question after shuffling. Position i is the number shown on
    * view xz(i+1), and that is how checkAnswer maps a focused view back to a value.
    */
   private ArrayList<Integer> options;
   private ThreadLocalRandom random;

   /**
    * These static accessors let the anonymous callbacks below read and write private state. This
    * one throws rather than return null when called before the response has arrived.
    */
   public static final GameListResponse2 getGameBean(CDZBS5_6Activity activity) {
      GameListResponse2 bean = activity.gameBean;
      if (bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      return bean;
   }

   public static final void setStep(CDZBS5_6Activity activity, int step) {
      activity.step = step;
   }

   public static final void setGameBean(CDZBS5_6Activity activity, GameListResponse2 gameBean) {
      activity.gameBean = gameBean;
   }

   public static final void setRestartPending(CDZBS5_6Activity activity, boolean restartPending) {
      activity.restartPending = restartPending;
   }

   /**
    * Lets callbacks redraw the cards and choices for the current step.
    */
   public static final void triggerSetupRound(CDZBS5_6Activity activity) {
      activity.setupRound();
   }

   public static final void setGameOver(CDZBS5_6Activity activity, boolean gameOver) {
      activity.gameOver = gameOver;
   }

   public static final void setCanSelect(CDZBS5_6Activity activity, boolean canSelect) {
      activity.canSelect = canSelect;
   }

   public static final boolean isAwaitingAnswer(CDZBS5_6Activity activity) {
      return activity.awaitingAnswer;
   }

   public static final int getStep(CDZBS5_6Activity activity) {
      return activity.step;
   }

   public static final CountDownTimer getTimer(CDZBS5_6Activity activity) {
      return activity.timer;
   }

   public static final int getScore(CDZBS5_6Activity activity) {
      return activity.score;
   }

   /**
    * Compares the choice at index, 0 to 3 in the order of views xz1 to xz4, with the answer
    * recomputed from gameBean. setupRound uses the same formula, so both places must change
    * together.
    */
   private final void checkAnswer(int index) {
      // Counts every submission, right or wrong; onKeyDown sets it to 0 when timing starts.
      ++answerCount;
      ArrayList<Integer> list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      // Reads the value at the submitted position of the list that setupRound shuffled.
      Integer selected = list.get(index);
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      // Card step+3 supplies the dividend for this step; for step 2 that is index 5.
      Object image = data.getImagesList().get(this.step - 1 + 4);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1 + 4)");
      // seq is parsed as a float and then truncated, so a text of 12.0 becomes 12 and 2.9 becomes
      // 2.
      int dividend = (int)Float.parseFloat(((GameListResponse2.GameInfo.GameImage)image).getSeq().toString());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      image = data.getImagesList().get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(setp - 1)");
      // Integer division truncates, so seqs of 7 and 2 give 3, and 12 and 3 give 4. A divisor seq
      // that truncates to 0 makes this throw ArithmeticException.
      int answer = dividend / (int)Float.parseFloat(((GameListResponse2.GameInfo.GameImage)image).getSeq().toString());

      // Comparing intValue avoids comparing two boxed Integer objects by identity.
      if(selected == null || selected.intValue() != answer) {
         this.showError();
      } else {
         this.showCorrect();
      }

   }

   /**
    * Cancels any earlier countdown before starting a new one, so an older timer does not keep
    * writing to the same text view or reach its own onFinish.
    */
   private final void startTimer() {
      if(this.timer != null) {
         CountDownTimer oldTimer = this.timer;
         if(oldTimer != null) {
            oldTimer.cancel();
         }
      }

      // The label starts at 90 to match the 90000 ms countdown created below.
      TextView timeView = (TextView)this.findView(ResourceIds.Id.cdzbs5_6_time_tv);
      Intrinsics.checkExpressionValueIsNotNull(timeView, "cdzbs5_6_time_tv");
      timeView.setText("90");
      // Counts down 90000 ms with a tick every 1000 ms. onTick shows the whole seconds left,
      // truncated, so 89600 ms reads as 89.
      this.timer = new CountDownTimer(90000L, 1000L) {
         @Override
         public void onFinish() {
            // On time out, reports a score of 0 and arms restartPending so the next center press
            // reloads. It then plays the fail voice and puts the imagesCurrent picture in the rule
            // view.
            CDZBS5_6Activity.this.finishGame(0);
            CDZBS5_6Activity.setRestartPending(CDZBS5_6Activity.this, true);
            CDZBS5_6Activity activity = CDZBS5_6Activity.this;
            GameListResponse2.GameInfo data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            String hrefPrefix = data.getHrefPrefix();
            data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            activity.playMusic(hrefPrefix + data.getVoiceFail());
            ImageView ruleView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.guize);
            data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            hrefPrefix = data.getHrefPrefix();
            data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(ruleView, hrefPrefix + data.getImagesCurrent());
         }

         @Override
         public void onTick(long millisUntilFinished) {
            // The view comes from the findView cache, so each tick after the first is a map
            // lookup.
            TextView tickView = (TextView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs5_6_time_tv);
            Intrinsics.checkExpressionValueIsNotNull(tickView, "cdzbs5_6_time_tv");
            tickView.setText(String.valueOf(millisUntilFinished / 1000L));
         }
      }.start();
   }

   /**
    * Fetches the game with a POST. On code 200 it draws the screen and wires the focus handlers;
    * any other outcome shows a toast and closes the activity. onCreate calls it, and so does the
    * restart branch of onKeyDown, which sets the same listeners again.
    */
   private final void loadGame() {
      int id=0;
      // The id comes from the bundle extra named bundle and stays 0 if that extra is absent. The
      // request is tagged with this activity and sends the id as its only parameter.
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      if(bundle!=null) {
          id = bundle.getInt("id");
      }
      ((PostRequest)((PostRequest)OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 body = null;
            // A null response or a null body skips the setup and reaches the error toast with code
            // 1.
            if((response != null ? response.body() : null) != null) {
               CDZBS5_6Activity activity = CDZBS5_6Activity.this;
               if(response != null) {
                  body = response.body();
               }
               Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
               // The body is stored before anything reads it, because every later step goes
               // through getGameBean.
               CDZBS5_6Activity.setGameBean(activity, body);
               // Only code 200 builds the game. Any other code shows the response's message and
               // finishes.
               if (CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getCode() == 200){
                  ImageView view = (ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.guize);
                  GameListResponse2.GameInfo data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  String hrefPrefix = data.getHrefPrefix();
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // The rule view shows the images picture while awaitingAnswer is true;
                  // handleFocusedView shows the same picture again when the rule icon is chosen.
                  GlideUtils.loadImage(view, hrefPrefix + data.getImages());
                  view = (ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.bj);
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // bgImages fills the background view, with hrefPrefix put in front as for every
                  // server picture.
                  GlideUtils.loadImage(view, hrefPrefix + data.getBgImages());
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleIconImage);
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs5_6_time_iv), ServerUrls.mgxbTimeGif);
                  // Choice 1 starts with the focused artwork and choices 2 to 4 with the unfocused
                  // one. The focus listeners below keep this matched as focus moves.
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusBgImage);
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusImage);
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusBgImage);
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusBgImage);
                  GlideUtils.loadImage((ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleImage);
                  ImageView ageView = (ImageView) CDZBS5_6Activity.this.findView(ResourceIds.Id.age);
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(ageView, hrefPrefix + data.getLogo());
                  // setupRound runs here with step still at its initial or reset value of 1, so
                  // the first pair is highlighted.
                  CDZBS5_6Activity.triggerSetupRound(CDZBS5_6Activity.this);
                  CDZBS5_6Activity voiceActivity = CDZBS5_6Activity.this;
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // The intro voice plays now. The home voice follows 1.5 s later only if center
                  // has not been pressed to start answering by then.
                  voiceActivity.playMusic(hrefPrefix + data.getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        // Skipped once onKeyDown has cleared awaitingAnswer within the delay.
                        if (CDZBS5_6Activity.isAwaitingAnswer(CDZBS5_6Activity.this)) {
                           CDZBS5_6Activity homeActivity = CDZBS5_6Activity.this;
                           GameListResponse2.GameInfo homeData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                           Intrinsics.checkExpressionValueIsNotNull(homeData, "gameBean.data");
                           String homePrefix = homeData.getHrefPrefix();
                           homeData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
                           Intrinsics.checkExpressionValueIsNotNull(homeData, "gameBean.data");
                           homeActivity.playMusic(homePrefix + homeData.getVoiceHome());
                        }

                     }
                  }), 1500L);
                  // Each focusable view swaps its picture on focus change. The rule icon switches
                  // between the rule-focus and rule images, and each choice switches between the
                  // focus and focus-background images.
                  ImageView listenerView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.guize_pic);
                  Intrinsics.checkExpressionValueIsNotNull(listenerView, "guize_pic");
                  listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View focusedView, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleImage);
                        }

                     }
                  }));
                  // Choices 1 to 4 get identical listeners that differ only in the view they
                  // reload.
                  listenerView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz1);
                  Intrinsics.checkExpressionValueIsNotNull(listenerView, "cdzbs4_5_xz1");
                  listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View focusedView, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusBgImage);
                        }

                     }
                  }));
                  listenerView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz2);
                  Intrinsics.checkExpressionValueIsNotNull(listenerView, "cdzbs4_5_xz2");
                  listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View focusedView, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusBgImage);
                        }

                     }
                  }));
                  listenerView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz3);
                  Intrinsics.checkExpressionValueIsNotNull(listenerView, "cdzbs4_5_xz3");
                  listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View focusedView, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusBgImage);
                        }

                     }
                  }));
                  listenerView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz4);
                  Intrinsics.checkExpressionValueIsNotNull(listenerView, "cdzbs4_5_xz4");
                  listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View focusedView, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusBgImage);
                        }

                     }
                  }));
                  // Returning here skips the finish call that the failure paths share below.
                  return;
               }
               // Shows the message field of a response whose code is not 200; the activity then
               // closes.
               ToastUtils.showMessage(CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getMessage());
            }else{
               // Reached when the response or its body is null.
               ToastUtils.showErrorMessage(1);
            }
            CDZBS5_6Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // A request failure shows error code 2 and closes the activity, so the screen never
            // stays up without gameBean.
            ToastUtils.showErrorMessage(2);
            CDZBS5_6Activity.this.finish();
         }
      }));
   }

   /**
    * Draws all eight cards, highlights the pair for the current step, then builds the four
    * choices. Cards 0 to 3 fill slots pic1 to pic4 with image and pic12 to pic42 with imageBlur,
    * and cards 4 to 7 fill pic11 to pic41 with image. The step block then overwrites pic<step> and
    * pic<step>1 with imageShow and pic<step>2 with imageFocus. imagesList must hold at least eight
    * entries.
    */
   private final void setupRound() {
      // Every slot is first reset to its plain or blurred picture, which removes the highlight
      // left by the previous step.
      ImageView view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic1);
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
      GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
      // Each URL is hrefPrefix followed by the card's own path, built in a fresh StringBuilder.
      String url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic12);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
      url = builder.append(image.getImageBlur()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic2);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(1);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic22);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(1);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
      url = builder.append(image.getImageBlur()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic3);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(2);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic32);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(2);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
      url = builder.append(image.getImageBlur()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic4);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(3);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic42);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(3);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
      url = builder.append(image.getImageBlur()).toString();
      GlideUtils.loadImage(view, url);
      // Cards 4 to 7 are the dividends paired with cards 0 to 3; only their plain image is drawn
      // here.
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic11);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(4);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic21);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(5);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic31);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(6);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(6)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic41);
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
      image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(7);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(7)");
      url = builder.append(image.getImage()).toString();
      GlideUtils.loadImage(view, url);
      // Highlights only the current pair, since all pairs were just reset above. Step 1 uses cards
      // 0 and 4.
      if(this.step == 1) {
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic1);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(0);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic11);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(4);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic12);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(0);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
         url = builder.append(image.getImageFocus()).toString();
         GlideUtils.loadImage(view, url);
      } else if(this.step == 2) {
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic2);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(1);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic21);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(5);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic22);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(1);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
         url = builder.append(image.getImageFocus()).toString();
         GlideUtils.loadImage(view, url);
      } else if(this.step == 3) {
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic3);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(2);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic31);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(6);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(6)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic32);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(2);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
         url = builder.append(image.getImageFocus()).toString();
         GlideUtils.loadImage(view, url);
      } else {
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic4);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(3);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic41);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(7);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(7)");
         url = builder.append(image.getImageShow()).toString();
         GlideUtils.loadImage(view, url);
         view = (ImageView)this.findView(ResourceIds.Id.cdzbs4_5_pic42);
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
         image = (GameListResponse2.GameInfo.GameImage)data.getImagesList().get(3);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
         url = builder.append(image.getImageFocus()).toString();
         GlideUtils.loadImage(view, url);
      }

      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      // Uses the same formula as checkAnswer: the seq of card step+3 divided by the seq of card
      // step-1, each truncated to int.
      Object seqImage = data.getImagesList().get(this.step - 1 + 4);
      Intrinsics.checkExpressionValueIsNotNull(seqImage, "gameBean.data.imagesList.get(setp - 1 + 4)");
      int dividend = (int)Float.parseFloat(((GameListResponse2.GameInfo.GameImage)seqImage).getSeq().toString());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      seqImage = data.getImagesList().get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(seqImage, "gameBean.data.imagesList.get(setp - 1)");
      int answer = dividend / (int)Float.parseFloat(((GameListResponse2.GameInfo.GameImage)seqImage).getSeq().toString());
      Integer[] choices=null;
      // Above 1, the wrong choices are answer+1, answer+2 and answer-1, so 4 gives 4, 5, 6, 3. At
      // 1 or below, answer+3 replaces answer-1, so 1 gives 1, 2, 3, 4 and nothing falls under the
      // answer. Either way the four values are distinct.
      if(answer>1){
          choices = new Integer[]{answer,
                  answer + 1,
                  answer + 2,
                  answer - 1};
      }else{
          choices=new Integer[]{answer,
                  answer + 1,
                  answer + 2,
                  answer + 3};
      }
      // A new list replaces the previous round's choices each time this runs.
      this.options = CollectionsKt.arrayListOf(choices);
      ArrayList<Integer> list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      // Shuffling puts the correct value at a random position among the four views.
      Collections.shuffle((List)list);
      // List position i is written to the text view of xz(i+1). handleFocusedView and checkAnswer
      // depend on this same order.
      TextView option1Text = (TextView)this.findView(ResourceIds.Id.cdzbs4_5_xz1_tv);
      Intrinsics.checkExpressionValueIsNotNull(option1Text, "cdzbs4_5_xz1_tv");
      list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      option1Text.setText(String.valueOf(((Number)list.get(0)).intValue()));
      TextView option2Text = (TextView)this.findView(ResourceIds.Id.cdzbs4_5_xz2_tv);
      Intrinsics.checkExpressionValueIsNotNull(option2Text, "cdzbs4_5_xz2_tv");
      list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      option2Text.setText(String.valueOf(((Number)list.get(1)).intValue()));
      TextView optionText = (TextView)this.findView(ResourceIds.Id.cdzbs4_5_xz3_tv);
      Intrinsics.checkExpressionValueIsNotNull(optionText, "cdzbs4_5_xz3_tv");
      list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      optionText.setText(String.valueOf(((Number)list.get(2)).intValue()));
      optionText = (TextView)this.findView(ResourceIds.Id.cdzbs4_5_xz4_tv);
      Intrinsics.checkExpressionValueIsNotNull(optionText, "cdzbs4_5_xz4_tv");
      list = this.options;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      optionText.setText(String.valueOf(((Number)list.get(3)).intValue()));
   }

   /**
    * Acts on whichever view has focus when center is pressed during answering. The rule icon
    * returns to the rules state, a choice view is submitted by its position, and any other view is
    * ignored.
    */
   private final void handleFocusedView() {
      Window window = this.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      // findFocus returns null when nothing has focus, and the check below then throws
      // IllegalStateException.
      View focusView = decorView.findFocus();
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      int index;
      if(focusView.getId() == R.id.guize_pic) {
         // Returns to the rules state. The next center press starts answering again without
         // restarting the timer, because firstRound is already false.
         awaitingAnswer = true;
         ImageView ruleView = (ImageView)this.findView(ResourceIds.Id.guize);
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
         // The rule view shows the images picture again and the home voice replays, as after
         // loading.
         String url = builder.append(data.getImages()).toString();
         GlideUtils.loadImage(ruleView, url);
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
         this.playMusic(builder.append(data.getVoiceHome()).toString());
      } else {
         // Ids map to list positions in the same order setupRound writes the choice texts.
         int id = focusView.getId();
         if(id == R.id.cdzbs4_5_xz1) {
            index = 0;
         } else if(id == R.id.cdzbs4_5_xz2) {
            index = 1;
         } else if(id == R.id.cdzbs4_5_xz3) {
            index = 2;
         } else if(id == R.id.cdzbs4_5_xz4) {
            index = 3;
         } else {
            // Other focused views submit nothing.
            return;
         }

         this.checkAnswer(index);
      }

   }

   /**
    * Plays the correct voice and the success animation. After 2.5 s it clears the overlay and
    * either ends the game on step 4 or moves to the next step. canSelect stays false during the
    * delay, so no second answer is taken.
    */
   private final void showCorrect() {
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
      // The animation is set as the background of the succ view, and the delayed task later clears
      // that view's image bitmap.
      GlideUtils.setViewBackground((ImageView)this.findView(ResourceIds.Id.cdzbs4_5_succ), ServerUrls.successFocusGif);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_succ)).setImageBitmap(null);
            // Step 4 is the last question. The countdown is stopped so its onFinish cannot later
            // report 0, and then the current score is reported.
            if(CDZBS5_6Activity.getStep(CDZBS5_6Activity.this) == 4) {
               CountDownTimer countDownTimer = CDZBS5_6Activity.getTimer(CDZBS5_6Activity.this);
               if(countDownTimer != null) {
                  countDownTimer.cancel();
               }

               // With gameOver set, the next center press closes the activity.
               CDZBS5_6Activity.setGameOver(CDZBS5_6Activity.this, true);
               CDZBS5_6Activity.this.finishGame(CDZBS5_6Activity.getScore(CDZBS5_6Activity.this));
               ImageView ruleView = (ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.guize);
               GameListResponse2.GameInfo resultData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(resultData, "gameBean.data");
               String hrefPrefix = resultData.getHrefPrefix();
               resultData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(resultData, "gameBean.data");
               GlideUtils.loadImage(ruleView, hrefPrefix + resultData.getImagesFocus());
               TextView scoreView = (TextView)CDZBS5_6Activity.this.findView(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
               // Shows the final score; for example, two wrong answers on the way leave 90.
               scoreView.setText(String.valueOf(CDZBS5_6Activity.getScore(CDZBS5_6Activity.this)));
               CDZBS5_6Activity activity = CDZBS5_6Activity.this;
               resultData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(resultData, "gameBean.data");
               hrefPrefix = resultData.getHrefPrefix();
               resultData = CDZBS5_6Activity.getGameBean(CDZBS5_6Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(resultData, "gameBean.data");
               activity.playMusic(hrefPrefix + resultData.getVoiceSuccess());
            } else {
               // Reopens selection for the next question.
               CDZBS5_6Activity.setCanSelect(CDZBS5_6Activity.this, true);
               CDZBS5_6Activity activity = CDZBS5_6Activity.this;
               // Step goes up before setupRound so that it draws the next pair and its choices.
               CDZBS5_6Activity.setStep(activity, CDZBS5_6Activity.getStep(activity) + 1);
               CDZBS5_6Activity.triggerSetupRound(CDZBS5_6Activity.this);
            }

         }
      }),2500L);
   }

   /**
    * Deducts points, plays the error animation and voice, and reopens selection after 1 s so the
    * same question can be tried again; step does not change.
    */
   private final void showError() {
      // From 100, eight wrong answers go 95, 90, 85, 80, 75, 70, 65, 60, and later errors leave
      // 60.
      if(this.score > 60) {
         this.score -= 5;
      }

      // The error animation uses the same succ view as the correct one, so the delayed clearing
      // below works the same way.
      GlideUtils.setViewBackground((ImageView)this.findView(ResourceIds.Id.cdzbs4_5_succ), ServerUrls.lhptErrorFocusGif);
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
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)CDZBS5_6Activity.this.findView(ResourceIds.Id.cdzbs4_5_succ)).setImageBitmap(null);
            // Selection reopens on the same question, with the same shuffled choices.
            CDZBS5_6Activity.setCanSelect(CDZBS5_6Activity.this, true);
         }
      }),1000L);
   }

   /**
    * Looks a view up once and caches it by id. A null from findViewById is stored too, but a
    * cached null reads as a miss, so that lookup is repeated on later calls.
    */
   public View findView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      // A miss looks the view up in the inflated layout and stores the result.
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Inflates the layout before loadGame so the views its callback fills exist.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_cdzbs5_6);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   @Override
   protected void onDestroy() {
      // Cancelling keeps onTick and onFinish from touching the views of a destroyed activity.
      if(this.timer != null) {
         this.timer.cancel();
      }
      super.onDestroy();
   }

   /**
    * Only the center key drives the game, and every key, center included, is then passed to super.
    * The branch order sets priority: gameOver comes before a pending restart, which comes before
    * starting play, and only after those is a choice submitted.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(this.gameOver) {
            this.finish();
         } else if(this.restartPending) {
            this.restartPending = false;
            this.awaitingAnswer = true;
            this.firstRound = true;
            this.step = 1;
            this.score = 100;
            // loadGame redraws from step 1 and plays the intro voice again.
            this.loadGame();
         } else if(this.awaitingAnswer) {
            ((ImageView)this.findView(ResourceIds.Id.cdzbs4_5_xz1)).requestFocus();
            // Focus has just moved to choice 1. Only the first start after a load resets
            // answerCount, the start time and the countdown; later starts from the rules state
            // leave them running.
            if(this.firstRound) {
               answerCount = 0;
               this.resetStartTime();
               this.startTimer();
               this.firstRound = false;
            }

            // Answering begins, so the rule view's picture is cleared and the current sound is
            // stopped.
            this.awaitingAnswer = false;
            this.canSelect = true;
            ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
            mediaPlayer.stop();
         } else {
            ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
            // canSelect is cleared before handleFocusedView so that presses during the feedback
            // delay are ignored.
            if(this.canSelect) {
               this.canSelect = false;
               this.handleFocusedView();
            }
         }
      }

      // Passing the event to super happens for every key, including center presses already handled
      // above.
      return super.onKeyDown(keyCode, event);
   }
}
