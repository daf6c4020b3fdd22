/*
 * Runs a three-stage picture-choice game driven by the D-pad center key. onCreate fetches the game
 * description by id, and the success callback fills the rule, background and picture views and
 * sets focus highlights on six choice buttons. onKeyDown first dismisses the rule guide, then
 * passes later presses to handleFocusedView, which maps the focused button to a choice index for
 * handleChoice. Each stage has two correct indexes: correct picks go to playCorrectThenAdvance,
 * which moves step and stage forward on delayed Handler tasks, and wrong picks cost points in
 * playWrongAnswer. canSelect lets only one pick through until the delayed feedback reopens input,
 * and finished makes the next center press close the screen.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Extends BaseGameActivity, from which playAudio and the player field are inherited. Fields are
 * read and written both directly and through the static accessors below, which the anonymous
 * callbacks use.
 */
public final class ZCK2_3Activity extends BaseGameActivity {
   /**
    * Game description from the server, null until a load succeeds; every handler that reads it
    * assumes a successful load has already happened.
    */
   private GameListResponse2 gameBean;
   /**
    * Cancelled, when non-null, at the moment the last stage completes.
    */
   private CountDownTimer countDownTimer;
   private ThreadLocalRandom random;
   /**
    * Choice indexes (0 to 5) already answered correctly, recreated empty on each successful load.
    * The correct pairs of the three stages do not overlap, so one list serves all stages.
    */
   private ArrayList<Integer> answeredIndexes;
   /**
    * Maps a view id to the view found for it; filled lazily by findCachedView.
    */
   private HashMap viewCache;
   /**
    * Current stage, 1 to 3; selects the correct choice pair and which picture slot is highlighted.
    */
   private int stage;
   /**
    * Correct picks in the current stage: 1 before the first, 2 after it; a correct pick at step 2
    * ends the stage.
    */
   private int step;
   /**
    * True while the rule guide is showing; a center press in that state only dismisses the guide.
    */
   private boolean guideActive;
   private boolean needRestart;
   private boolean firstPress;
   /**
    * Starts at 100 and loses 5 per wrong pick, never going below 60.
    */
   private int score;
   /**
    * Set once the final stage is done; the next center press then finishes the activity.
    */
   private boolean finished;
   /**
    * Input gate: cleared when a center press is handled and set again by the feedback paths, so
    * presses during feedback are ignored.
    */
   private boolean canSelect;
   private boolean roundStarted;

   /**
    * Starts at stage 1, step 1, with the guide showing, input open and the full score.
    */
   public ZCK2_3Activity() {
      this.stage = 1;
      this.step = 1;
      this.guideActive = true;
      this.firstPress = true;
      this.canSelect = true;
      this.score = 100;
   }

   /**
    * These static getters and setters let the anonymous callback and Handler classes reach the
    * private state.
    */
   public static final GameListResponse2 getGameBean(ZCK2_3Activity activity) {
      return activity.gameBean;
   }

   /**
    * Judges one pick. An index already answered only reopens input, with no penalty. A correct
    * index shows that choice's full image in imageView with a one-second fade-in and records the
    * index before the delayed advance; any other index goes to playWrongAnswer. Example: at stage
    * 2, index 4 is correct and index 5 is wrong.
    */
   private final void handleChoice(int index, ImageView imageView) {
      ArrayList<Integer> indexes = this.answeredIndexes;
      if(indexes.contains(Integer.valueOf(index))) {
         this.canSelect = true;
      } else {
         // every stage has its own two correct choices
         if((this.stage == 1 && (index == 1 || index == 5)) || (this.stage == 2 && (index == 0 || index == 4)) || (this.stage == 3 && (index == 2 || index == 3))) {
            StringBuilder builder = new StringBuilder();
            GameListResponse2.GameInfo data = this.gameBean.getData();
            String hrefPrefix = data.getHrefPrefix();
            data = this.gameBean.getData();
            // imagesList must hold at least six entries, because index can reach 5.
            Object image = data.getImagesList().get(index);
            GlideUtils.loadImage(imageView, builder.append(hrefPrefix).append(((GameListResponse2.GameInfo.GameImage)image).getImageShow()).toString());
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1000L);
            imageView.startAnimation((Animation)animation);
            // Recording the index makes a later press on this choice a repeat rather than a second
            // correct pick.
            this.answeredIndexes.add(Integer.valueOf(index));
            this.playCorrectThenAdvance();
         } else {
            this.playWrongAnswer();
         }
      }

   }

   public static final void setStage(ZCK2_3Activity activity, int value) {
      activity.stage = value;
   }

   public static final void setGameBean(ZCK2_3Activity activity, GameListResponse2 value) {
      activity.gameBean = value;
   }

   public static final void setAnsweredIndexes(ZCK2_3Activity activity, ArrayList value) {
      activity.answeredIndexes = value;
   }

   public static final void setFinished(ZCK2_3Activity activity, boolean value) {
      activity.finished = value;
   }

   /**
    * Redraws the picture row for the current stage.
    */
   public static final void refreshPictures(ZCK2_3Activity activity) {
      activity.showStagePictures();
   }

   public static final void setStep(ZCK2_3Activity activity, int value) {
      activity.step = value;
   }

   public static final void setCanSelect(ZCK2_3Activity activity, boolean value) {
      activity.canSelect = value;
   }

   public static final boolean isGuideActive(ZCK2_3Activity activity) {
      return activity.guideActive;
   }

   public static final int getStage(ZCK2_3Activity activity) {
      return activity.stage;
   }

   public static final int getStep(ZCK2_3Activity activity) {
      return activity.step;
   }

   public static final CountDownTimer getCountDownTimer(ZCK2_3Activity activity) {
      return activity.countDownTimer;
   }

   public static final int getScore(ZCK2_3Activity activity) {
      return activity.score;
   }

   /**
    * Posts the id from the launching intent's "bundle" extra to the game-series endpoint, using 0
    * when there is no bundle, and builds the whole screen in the callback. The request is tagged
    * with this activity. Each failure path ends in finish().
    */
   private final void loadGameData() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id;
      if(bundle != null) {
         id = bundle.getInt("id");
      } else {
         id = 0;
      }

      ((PostRequest)((PostRequest)OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag((Object)this)).params("id", id, new boolean[0])).execute((Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 bean;
            // A null response or body shows error toast 1 and falls through to finish().
            if((response != null ? response.body() : null) != null) {
               ZCK2_3Activity activity = ZCK2_3Activity.this;
               GameListResponse2 body;
               if(response != null) {
                  body = response.body();
               } else {
                  body = null;
               }

               ZCK2_3Activity.setGameBean(activity, body);
               // Only code 200 sets up the game; any other code shows the server's message and
               // falls through to finish().
               if(ZCK2_3Activity.getGameBean(ZCK2_3Activity.this).getCode() == 200) {
                  // The answered list is first created here, so handleChoice depends on a
                  // successful load.
                  ZCK2_3Activity.setAnsweredIndexes(ZCK2_3Activity.this, new ArrayList());
                  ImageView ruleView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  GameListResponse2.GameInfo data = bean.getData();
                  String hrefPrefix = data.getHrefPrefix();
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  data = bean.getData();
                  GlideUtils.loadImage(ruleView, hrefPrefix + data.getImages());
                  ImageView backgroundView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  data = bean.getData();
                  hrefPrefix = data.getHrefPrefix();
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  data = bean.getData();
                  GlideUtils.loadImage(backgroundView, hrefPrefix + data.getBgImages());
                  // The rule button starts in its unfocused image; its focus listener below swaps
                  // the image.
                  GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt2);
                  // The picture row reads gameBean, so it can only be drawn after the bean is
                  // stored above.
                  ZCK2_3Activity.refreshPictures(ZCK2_3Activity.this);
                  ZCK2_3Activity voiceActivity = ZCK2_3Activity.this;
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  data = bean.getData();
                  String voicePrefix = data.getHrefPrefix();
                  bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                  data = bean.getData();
                  // Plays the intro voice. After 1.5 seconds the guide voice follows, but only if
                  // the guide has not been dismissed by then.
                  voiceActivity.playAudio(voicePrefix + data.getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        if(ZCK2_3Activity.isGuideActive(ZCK2_3Activity.this)) {
                           ZCK2_3Activity activity = ZCK2_3Activity.this;
                           GameListResponse2 gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                           GameListResponse2.GameInfo gameData = gameBean.getData();
                           String prefix = gameData.getHrefPrefix();
                           gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                           gameData = gameBean.getData();
                           activity.playAudio(prefix + gameData.getVoiceHome());
                        }

                     }
                  }), 1500L);
                  ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz1)).requestFocus();
                  // The rule button shows its focused image while focused and its normal image
                  // otherwise.
                  ImageView rulePicView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                  rulePicView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocus1ImageAlt2);
                        } else {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt2);
                        }

                     }
                  });
                  // Each of the six choice buttons shows the arrow image while focused and clears
                  // it on blur, so the arrow marks the current pick.
                  ImageView choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz1);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz1), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz1)).setImageBitmap(null);
                        }

                     }
                  });
                  choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz2);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz2), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz2)).setImageBitmap(null);
                        }

                     }
                  });
                  choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz3);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz3), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz3)).setImageBitmap(null);
                        }

                     }
                  });
                  choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz4);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz4), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz4)).setImageBitmap(null);
                        }

                     }
                  });
                  choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz5);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz5), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz5)).setImageBitmap(null);
                        }

                     }
                  });
                  choiceView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz6);
                  choiceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz6), ServerUrls.zckArrowsImage);
                        } else {
                           ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_xz6)).setImageBitmap(null);
                        }

                     }
                  });
                  // Returning skips the finish() below, which only the failure paths reach.
                  return;
               } else {
                  ToastUtils.showMessage(ZCK2_3Activity.getGameBean(ZCK2_3Activity.this).getMessage());
               }
            } else {
               ToastUtils.showErrorMessage(1);
            }

            ZCK2_3Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // A failed request shows error toast 2 and closes the screen.
            ToastUtils.showErrorMessage(2);
            ZCK2_3Activity.this.finish();
         }
      });
   }

   /**
    * Draws the picture row. Slots 2 and 3 get the blurred images at list positions 0 and 2, all
    * three finger markers are cleared, then the current stage's slot gets its focus image and the
    * finger marker. Stage 1 puts image 1 in slot 1, stage 2 puts image 0 in slot 2, stage 3 puts
    * image 2 in slot 3. Slot 1 is not reset here, so it keeps whatever it last showed.
    */
   private final void showStagePictures() {
      ImageView pictureView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_pic2);
      StringBuilder builder = new StringBuilder();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      String hrefPrefix = data.getHrefPrefix();
      data = this.gameBean.getData();
      Object image = data.getImagesList().get(0);
      GlideUtils.loadImage(pictureView, builder.append(hrefPrefix).append(((GameListResponse2.GameInfo.GameImage)image).getImageBlur()).toString());
      pictureView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_pic3);
      builder = new StringBuilder();
      data = this.gameBean.getData();
      hrefPrefix = data.getHrefPrefix();
      data = this.gameBean.getData();
      image = data.getImagesList().get(2);
      GlideUtils.loadImage(pictureView, builder.append(hrefPrefix).append(((GameListResponse2.GameInfo.GameImage)image).getImageBlur()).toString());
      ((ImageView)this.findCachedView(ResourceIds.Id.zck2_3_pic1_shouzhi)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ResourceIds.Id.zck2_3_pic2_shouzhi)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ResourceIds.Id.zck2_3_pic3_shouzhi)).setImageBitmap(null);
      // Any stage other than 1 or 2 falls to the third slot, here and in the two choices below.
      int value;
      if(this.stage == 1) {
         value = ResourceIds.Id.zck2_3_pic1;
      } else if(this.stage == 2) {
         value = ResourceIds.Id.zck2_3_pic2;
      } else {
         value = ResourceIds.Id.zck2_3_pic3;
      }

      pictureView = (ImageView)this.findCachedView(value);
      builder = new StringBuilder();
      data = this.gameBean.getData();
      hrefPrefix = data.getHrefPrefix();
      data = this.gameBean.getData();
      List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
      // image shown in focus for the current stage
      if(this.stage == 1) {
         value = 1;
      } else if(this.stage == 2) {
         value = 0;
      } else {
         value = 2;
      }

      image = imagesList.get(value);
      GlideUtils.loadImage(pictureView, builder.append(hrefPrefix).append(((GameListResponse2.GameInfo.GameImage)image).getImageFocus()).toString());
      if(this.stage == 1) {
         value = ResourceIds.Id.zck2_3_pic1_shouzhi;
      } else if(this.stage == 2) {
         value = ResourceIds.Id.zck2_3_pic2_shouzhi;
      } else {
         value = ResourceIds.Id.zck2_3_pic3_shouzhi;
      }

      // The finger marker goes on the same slot; all three markers were cleared above, so only one
      // shows.
      pictureView = (ImageView)this.findCachedView(value);
      GlideUtils.loadImage(pictureView, ServerUrls.zckFingerImage);
   }

   /**
    * Acts on whichever view has focus. The rule button brings the guide back by showing the rule
    * image and playing the guide voice. The six choice buttons map to indexes 0 to 5, each with
    * its own image view.
    */
   private final void handleFocusedView() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      String value;
      String hrefPrefix;
      int index;
      ImageView imageView;
      StringBuilder builder;
      GameListResponse2.GameInfo data;
      switch(focusView.getId()) {
      // With guideActive set again, the next center press takes the dismiss branch of onKeyDown,
      // which also sets canSelect back to true.
      case R.id.guize_pic:
         this.guideActive = true;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.guize);
         builder = new StringBuilder();
         data = this.gameBean.getData();
         hrefPrefix = data.getHrefPrefix();
         data = this.gameBean.getData();
         value = data.getImages();
         GlideUtils.loadImage(imageView, builder.append(hrefPrefix).append(value).toString());
         builder = new StringBuilder();
         data = this.gameBean.getData();
         hrefPrefix = data.getHrefPrefix();
         data = this.gameBean.getData();
         value = data.getVoiceHome();
         this.playAudio(builder.append(hrefPrefix).append(value).toString());
         break;
      case R.id.zck2_3_xz1:
         index = 0;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz1_img);
         this.handleChoice(index, imageView);
         break;
      case R.id.zck2_3_xz2:
         index = 1;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz2_img);
         this.handleChoice(index, imageView);
         break;
      case R.id.zck2_3_xz3:
         index = 2;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz3_img);
         this.handleChoice(index, imageView);
         break;
      case R.id.zck2_3_xz4:
         index = 3;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz4_img);
         this.handleChoice(index, imageView);
         break;
      case R.id.zck2_3_xz5:
         index = 4;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz5_img);
         this.handleChoice(index, imageView);
         break;
      case R.id.zck2_3_xz6:
         index = 5;
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz6_img);
         this.handleChoice(index, imageView);
      }

   }

   /**
    * Delayed feedback for a correct pick. After one second the correct voice plays, then one of
    * three cases runs. At stage 3 step 2 the success image shows and one second later the game
    * ends. At step 2 of other stages input reopens, success shows and one second later the next
    * stage starts at step 1. At step 1 input reopens and step becomes 2 at once. Example: the
    * second correct pick at stage 1 reaches stage 2 step 1 about two seconds after the press.
    */
   private final void playCorrectThenAdvance() {
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ZCK2_3Activity activity = ZCK2_3Activity.this;
            GameListResponse2 bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
            GameListResponse2.GameInfo data = bean.getData();
            String hrefPrefix = data.getHrefPrefix();
            bean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
            data = bean.getData();
            activity.playAudio(hrefPrefix + data.getVoiceCorrect());
            Handler handler;
            Object task;
            // The final case leaves canSelect false, so no further picks are taken; once finished
            // is set, the next center press closes the screen.
            if(ZCK2_3Activity.getStage(ZCK2_3Activity.this) == 3 && ZCK2_3Activity.getStep(ZCK2_3Activity.this) == 2) {
               GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
               handler = new Handler();
               task = new Runnable() {
                  @Override
                  public final void run() {
                     // The timer is cancelled only when one is present.
                     CountDownTimer timer = ZCK2_3Activity.getCountDownTimer(ZCK2_3Activity.this);
                     if(timer != null) {
                        timer.cancel();
                     }

                     ZCK2_3Activity.setFinished(ZCK2_3Activity.this, true);
                     ImageView ruleView = (ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                     GameListResponse2 gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                     GameListResponse2.GameInfo gameData = gameBean.getData();
                     String prefix = gameData.getHrefPrefix();
                     gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                     gameData = gameBean.getData();
                     // The rule area switches to the result image, and the score text shows the
                     // final score, e.g. 90 after two wrong picks.
                     GlideUtils.loadImage(ruleView, prefix + gameData.getImagesFocus());
                     TextView scoreView = (TextView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                     scoreView.setText((CharSequence)String.valueOf(ZCK2_3Activity.getScore(ZCK2_3Activity.this)));
                     ZCK2_3Activity activity = ZCK2_3Activity.this;
                     gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                     gameData = gameBean.getData();
                     prefix = gameData.getHrefPrefix();
                     gameBean = ZCK2_3Activity.getGameBean(ZCK2_3Activity.this);
                     gameData = gameBean.getData();
                     activity.playAudio(prefix + gameData.getVoiceSuccess());
                  }
               };
            } else {
               // Input reopens at once, while the stage change itself waits another second.
               ZCK2_3Activity.setCanSelect(ZCK2_3Activity.this, true);
               if(ZCK2_3Activity.getStep(ZCK2_3Activity.this) == 2) {
                  GlideUtils.loadImage((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckSuccessFocusImage);
                  handler = new Handler();
                  task = new Runnable() {
                     @Override
                     public final void run() {
                        ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_succ)).setImageBitmap(null);
                        ZCK2_3Activity activity = ZCK2_3Activity.this;
                        // Stage goes up by one and step resets to 1, then the picture row is
                        // redrawn to highlight the next target.
                        ZCK2_3Activity.setStage(activity, ZCK2_3Activity.getStage(activity) + 1);
                        ZCK2_3Activity.setStep(ZCK2_3Activity.this, 1);
                        ZCK2_3Activity.refreshPictures(ZCK2_3Activity.this);
                     }
                  };
               } else {
                  ZCK2_3Activity current = ZCK2_3Activity.this;
                  // The first correct pick of a stage only advances the step; returning skips the
                  // shared postDelayed below, because no task was built.
                  ZCK2_3Activity.setStep(current, ZCK2_3Activity.getStep(current) + 1);
                  return;
               }
            }

            // Shared one-second delay for whichever step-2 task was built above.
            handler.postDelayed((Runnable)task, 1000L);
         }
      }), 1000L);
   }

   /**
    * Handles a wrong pick. Subtracts 5 points while the score is above 60, shows the error image
    * in the success slot and plays the error voice, then one second later clears the image and
    * reopens input. From 100, eight wrong picks reach 60, and later ones leave it at 60.
    */
   private final void playWrongAnswer() {
      if(this.score > 60) {
         this.score += -5;
      }

      GlideUtils.displayImage((ImageView)this.findCachedView(ResourceIds.Id.zck2_3_succ), ServerUrls.zckErrorFocusImage);
      StringBuilder builder = new StringBuilder();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      String hrefPrefix = data.getHrefPrefix();
      data = this.gameBean.getData();
      String voiceError = data.getVoiceError();
      this.playAudio(builder.append(hrefPrefix).append(voiceError).toString());
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)ZCK2_3Activity.this.findCachedView(ResourceIds.Id.zck2_3_succ)).setImageBitmap(null);
            ZCK2_3Activity.setCanSelect(ZCK2_3Activity.this, true);
         }
      }), 1000L);
   }

   /**
    * Finds a view once and reuses it. A null lookup is stored, but get then returns null, so that
    * id is looked up again on the next call.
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

   /**
    * The layout must be set before loadGameData, because the callback finds its views in it.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_zck2_3);
      this.random = ThreadLocalRandom.current();
      this.loadGameData();
   }

   /**
    * Handles only the center key, and every branch still passes the event to the superclass.
    * Checks run in priority order: finished closes the screen, needRestart resets to stage 1 and
    * reloads, an active guide is dismissed, and otherwise the focused view is judged if input is
    * open.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean result;
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(this.finished) {
            this.finish();
            result = super.onKeyDown(keyCode, event);
            return result;
         }

         // Restart resets the stage and guide flags and reloads the data, which recreates the
         // answered list on success.
         if(this.needRestart) {
            this.needRestart = false;
            this.roundStarted = false;
            this.guideActive = true;
            this.firstPress = true;
            this.stage = 1;
            this.loadGameData();
            result = super.onKeyDown(keyCode, event);
            return result;
         }

         // Dismissing the guide focuses the first choice, reopens input, clears the rule image and
         // stops the current audio.
         if(this.guideActive) {
            if(this.firstPress) {
               this.firstPress = false;
            }

            ((ImageView)this.findCachedView(ResourceIds.Id.zck2_3_xz1)).requestFocus();
            this.canSelect = true;
            this.guideActive = false;
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            player.stop();
            result = super.onKeyDown(keyCode, event);
            return result;
         }

         ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
         // The rule image is cleared before this check on every later press. canSelect is cleared
         // before handling, so repeated presses do nothing until a feedback path reopens it.
         if(this.canSelect) {
            this.canSelect = false;
            this.handleFocusedView();
         }
      }

      result = super.onKeyDown(keyCode, event);
      return result;
   }
}
