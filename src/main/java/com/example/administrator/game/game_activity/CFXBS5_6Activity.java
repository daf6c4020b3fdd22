/*
 * Runs a four-step picture-matching game controlled by the D-pad confirm key. loadGame fetches the
 * game for the id passed in the intent bundle. It then shows the rules, the background, four
 * option pictures and the first target picture. onKeyDown handles every confirm press: the first
 * press dismisses the rules, and later presses go to showRule, which either replays the rules or
 * hands the focused option to checkAnswer. onCorrect and onWrong give one second of feedback, then
 * reopen input; a correct answer also advances the step or, on the fourth, ends the game.
 * gameBean, order, step, score and the canAnswer/ruleShown flags are shared between these steps,
 * and the static accessors let the anonymous callbacks reach them.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class CFXBS5_6Activity extends BaseGameActivity {
   /**
    * Current step, starting at 1; step - 1 indexes order, and a correct answer while this is 4
    * ends the game.
    */
   private int step = 1;
   private boolean answerLocked;
   /**
    * When set, the next confirm press resets step and the round flags and calls loadGame again.
    */
   private boolean restartPending;
   /**
    * Set after the fourth correct answer, so the next confirm press closes the activity.
    */
   private boolean finished;
   private int round = 1;
   /**
    * True while the rule picture is up; the next confirm press dismisses it, and the delayed home
    * voice in loadGame plays only while it is still true.
    */
   private boolean ruleShown = true;
   private CountDownTimer countDownTimer;
   /**
    * Maps view ids to views; getCachedView fills it lazily.
    */
   private HashMap viewCache;
   /**
    * Makes the answer count and start time reset only on the first rule dismissal after a load or
    * restart, not when the rules are replayed mid-game.
    */
   private boolean firstRound = true;
   /**
    * Cleared when a confirm press is accepted and set again after the one-second feedback, so
    * presses during feedback are ignored.
    */
   private boolean canAnswer = true;
   /**
    * Starts at 100 and drops by 5 per wrong answer only while above 60, so it never goes below 60.
    */
   private int score = 100;
   private ThreadLocalRandom random;
   /**
    * A shuffled permutation of 0..3; entry step - 1 gives the position, in the shuffled images
    * list, of the picture the player must find.
    */
   private ArrayList<Integer> order;
   private GameListResponse2 gameBean;

   /**
    * Requests the game data and, on a 200 code, builds the board; any other outcome shows a toast
    * and closes the activity.
    */
   private void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      // Without a bundle the request is sent with id 0.
      int id = bundle != null ? bundle.getInt("id") : 0;
      com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
      request = (com.lzy.okgo.request.GetRequest)request.params("id", id, new boolean[0]);
      request.execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A missing body is treated like a failure: error toast 1, then finish.
            if ((response != null ? response.body() : null) != null) {
               CFXBS5_6Activity activity = CFXBS5_6Activity.this;
               GameListResponse2 body = response != null ? response.body() : null;
               CFXBS5_6Activity.setGameBean(activity, body);
               if (CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getCode() == 200) {
                  // A new order is built on every load, so a restart gets a fresh target sequence.
                  CFXBS5_6Activity.setOrder(CFXBS5_6Activity.this, new ArrayList<>(Arrays.asList(0, 1, 2, 3)));
                  Collections.shuffle(CFXBS5_6Activity.getOrder(CFXBS5_6Activity.this));
                  List<GameListResponse2.GameInfo.GameImage> imagesList = CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesList();
                  // Shuffles the images in place: slots 0..3 show the list in this order, while
                  // targets come from order. The two shuffles are independent, and the code needs
                  // at least four images, since it reads indexes 0 to 3.
                  Collections.shuffle(imagesList);
                  ImageView ruleView = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize);
                  GlideUtils.loadImage(ruleView, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImages());
                  ImageView backgroundView = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.bj);
                  GlideUtils.loadImage(backgroundView, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getBgImages());
                  ImageView ageView = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.age);
                  GlideUtils.loadImage(ageView, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getLogo());
                  GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleImage);
                  GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_pic1), ServerUrls.cfxbs45BgMinJpg);
                  CFXBS5_6Activity voiceActivity = CFXBS5_6Activity.this;
                  voiceActivity.playMusic(CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getVoice());
                  (new Handler()).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        if (!CFXBS5_6Activity.isRuleShown(CFXBS5_6Activity.this)) {
                           return;
                        }

                        CFXBS5_6Activity homeActivity = CFXBS5_6Activity.this;
                        homeActivity.playMusic(CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                              + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getVoiceHome());
                     }
                  }, 1500L);
                  // Option slot n shows the list entry n - 1 by its show image; showRule maps the
                  // same slot ids back to indexes 0..3, which checkAnswer relies on.
                  ImageView optionPic = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz1_pic);
                  GlideUtils.loadImage(optionPic, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesList().get(0).getImageShow());
                  optionPic = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz2_pic);
                  GlideUtils.loadImage(optionPic, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesList().get(1).getImageShow());
                  optionPic = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz3_pic);
                  GlideUtils.loadImage(optionPic, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesList().get(2).getImageShow());
                  optionPic = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz4_pic);
                  GlideUtils.loadImage(optionPic, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                        + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesList().get(3).getImageShow());
                  // Swaps the rules button between its normal and focused picture as focus moves.
                  ImageView focusTarget = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                  focusTarget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.cfxbsRuleImage);
                        }

                     }
                  });
                  // Each option draws the aim picture only while focused and clears it on losing
                  // focus, so only one slot is highlighted at a time.
                  focusTarget = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz1);
                  focusTarget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz1), ServerUrls.cfxbs45AimImage);
                        } else {
                           ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz1)).setImageBitmap(null);
                        }

                     }
                  });
                  focusTarget = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz2);
                  focusTarget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz2), ServerUrls.cfxbs45AimImage);
                        } else {
                           ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz2)).setImageBitmap(null);
                        }

                     }
                  });
                  focusTarget = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz3);
                  focusTarget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz3), ServerUrls.cfxbs45AimImage);
                        } else {
                           ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz3)).setImageBitmap(null);
                        }

                     }
                  });
                  focusTarget = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz4);
                  focusTarget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz4), ServerUrls.cfxbs45AimImage);
                        } else {
                           ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs5_6_xz4)).setImageBitmap(null);
                        }

                     }
                  });
                  // Shows the target for the current step; step is 1 here on a first load and is
                  // set back to 1 before a restart reloads.
                  CFXBS5_6Activity.refreshImage(CFXBS5_6Activity.this);
               } else {
                  // The server's own message is shown for non-200 codes.
                  ToastUtils.showMessage(CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getMessage());
                  CFXBS5_6Activity.this.finish();
               }
            } else {
               ToastUtils.showErrorMessage(1);
               CFXBS5_6Activity.this.finish();
            }
         }

         // A network or parse failure shows error toast 2 and closes the activity.
         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            CFXBS5_6Activity.this.finish();
         }
      }));
   }

   /**
    * Static accessors like this let the anonymous Runnable and callback classes read and write the
    * private state.
    */
   public static final boolean isRuleShown(CFXBS5_6Activity $this) {
      return $this.ruleShown;
   }

   public static final void refreshImage(CFXBS5_6Activity $this) {
      $this.showCurrentImage();
   }

   public static final int getStep(CFXBS5_6Activity $this) {
      return $this.step;
   }

   // Compares the chosen option with the image shown for the current step.
   private final void checkAnswer(int i) {
      // Counts every judged press, right or wrong; it is reset when the rules are first dismissed.
      answerCount++;
      List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
      Integer index = order.get(step - 1);
      Object seq = imagesList.get(index.intValue()).getSeq();
      if (Objects.equals(seq, gameBean.getData().getImagesList().get(i).getSeq())) {
         this.onCorrect();
      } else {
         this.onWrong();
      }
   }

   public static final int getScore(CFXBS5_6Activity $this) {
      return $this.score;
   }

   /**
    * Loads the full image, rather than the show image used by the option slots, of the current
    * step's target into the large picture view.
    */
   private final void showCurrentImage() {
      ImageView imageView = (ImageView)this.getCachedView(ResourceIds.Id.cfxbs5_6_pic2);
      StringBuilder builder = new StringBuilder();
      builder = builder.append(gameBean.getData().getHrefPrefix());
      List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
      Integer index = order.get(step - 1);
      GameListResponse2.GameInfo.GameImage image = imagesList.get(index.intValue());
      GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
   }

   public static final GameListResponse2 getGameBean(CFXBS5_6Activity $this) {
      return $this.gameBean;
   }

   public static final void setStep(CFXBS5_6Activity $this, int step) {
      $this.step = step;
   }

   public static final void setGameBean(CFXBS5_6Activity $this, GameListResponse2 gameBean) {
      $this.gameBean = gameBean;
   }

   public static final void setOrder(CFXBS5_6Activity $this, ArrayList order) {
      $this.order = order;
   }

   public static final void setFinished(CFXBS5_6Activity $this, boolean finished) {
      $this.finished = finished;
   }

   public static final void setCanAnswer(CFXBS5_6Activity $this, boolean canAnswer) {
      $this.canAnswer = canAnswer;
   }

   public static final ArrayList getOrder(CFXBS5_6Activity $this) {
      return $this.order;
   }

   public static final void setAnswerLocked(CFXBS5_6Activity $this, boolean answerLocked) {
      $this.answerLocked = answerLocked;
   }

   public static final CountDownTimer getCountDownTimer(CFXBS5_6Activity $this) {
      return $this.countDownTimer;
   }

   // Handles the confirm key: replays the rules or checks the focused option.
   private final void showRule() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      // Replaying sets ruleShown, so the next confirm press takes the rule-dismiss branch in
      // onKeyDown, which is what sets canAnswer back to true.
      if (focusView.getId() == R.id.guize_pic) {
         this.ruleShown = true;
         ImageView ruleView = (ImageView)this.getCachedView(ResourceIds.Id.guize);
         StringBuilder imageBuilder = new StringBuilder();
         imageBuilder = imageBuilder.append(gameBean.getData().getHrefPrefix());
         GlideUtils.loadImage(ruleView, imageBuilder.append(gameBean.getData().getImages()).toString());
         StringBuilder voiceBuilder = new StringBuilder();
         voiceBuilder = voiceBuilder.append(gameBean.getData().getHrefPrefix());
         this.playMusic(voiceBuilder.append(gameBean.getData().getVoiceHome()).toString());
      } else {
         // A focused view that is none of the four options is ignored here, and canAnswer stays as
         // onKeyDown left it.
         int id = focusView.getId();
         if (id == R.id.cfxbs5_6_xz1) {
            this.checkAnswer(0);
         } else if (id == R.id.cfxbs5_6_xz2) {
            this.checkAnswer(1);
         } else if (id == R.id.cfxbs5_6_xz3) {
            this.checkAnswer(2);
         } else if (id == R.id.cfxbs5_6_xz4) {
            this.checkAnswer(3);
         }
      }
   }

   /**
    * Plays the correct sound and shows the success mark, then acts after one second so the
    * feedback is seen before the board changes.
    */
   private final void onCorrect() {
      StringBuilder builder = new StringBuilder();
      builder = builder.append(gameBean.getData().getHrefPrefix());
      this.playMusic(builder.append(gameBean.getData().getVoiceCorrect()).toString());
      GlideUtils.loadImage((ImageView)this.getCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsSuccessFocusImage);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);
            // The fourth correct answer completes the game: it stops any running timer, marks
            // finished, reports the score and shows the end picture, score text and success voice.
            if (CFXBS5_6Activity.getStep(CFXBS5_6Activity.this) == 4) {
               CountDownTimer timer = CFXBS5_6Activity.getCountDownTimer(CFXBS5_6Activity.this);
               if (timer != null) {
                  timer.cancel();
               }

               CFXBS5_6Activity.setFinished(CFXBS5_6Activity.this, true);
               // Reports the score as it stands, which is between 60 and 100.
               CFXBS5_6Activity.this.finishGame(CFXBS5_6Activity.getScore(CFXBS5_6Activity.this));
               ImageView ruleView = (ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.guize);
               GlideUtils.loadImage(ruleView, CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                     + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getImagesFocus());
               TextView scoreView = (TextView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.fenshu);
               scoreView.setText(String.valueOf(CFXBS5_6Activity.getScore(CFXBS5_6Activity.this)));
               CFXBS5_6Activity activity = CFXBS5_6Activity.this;
               activity.playMusic(CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getHrefPrefix()
                     + CFXBS5_6Activity.getGameBean(CFXBS5_6Activity.this).getData().getVoiceSuccess());
            } else {
               // Otherwise reopens input, moves to the next step and loads its target.
               CFXBS5_6Activity.setCanAnswer(CFXBS5_6Activity.this, true);
               CFXBS5_6Activity activity = CFXBS5_6Activity.this;
               CFXBS5_6Activity.setStep(activity, CFXBS5_6Activity.getStep(activity) + 1);
               CFXBS5_6Activity.refreshImage(CFXBS5_6Activity.this);
               CFXBS5_6Activity.setAnswerLocked(CFXBS5_6Activity.this, false);
            }

         }
      }, 1000L);
   }

   /**
    * For example, starting from 100, eight wrong answers give 95, 90, …, 60; later wrong answers
    * leave it at 60.
    */
   private final void onWrong() {
      if (score > 60) {
         score -= 5;
      }

      StringBuilder builder = new StringBuilder();
      builder = builder.append(gameBean.getData().getHrefPrefix());
      this.playMusic(builder.append(gameBean.getData().getVoiceError()).toString());
      GlideUtils.loadImage((ImageView)this.getCachedView(ResourceIds.Id.cfxbs2_3_succ), ServerUrls.cfxbsErrorFocusImage);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)CFXBS5_6Activity.this.getCachedView(ResourceIds.Id.cfxbs2_3_succ)).setImageBitmap(null);
            // The step is not advanced, so the player retries the same target after the one-second
            // error mark.
            CFXBS5_6Activity.setCanAnswer(CFXBS5_6Activity.this, true);
         }
      }, 1000L);
   }

   /**
    * Looks each id up once and reuses the view afterwards; an id that findViewById cannot resolve
    * is stored as null and looked up again on the next call.
    */
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before loadGame, because its callbacks look views up through
      // getCachedView.
      this.setContentView(R.layout.act_cfxbs5_6);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   @Override
   protected void onDestroy() {
      // Stops any timer that was started, so it does not fire after the activity is gone.
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      super.onDestroy();
   }

   @Override
   @SuppressLint("NewApi")
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the center key is handled here, and every key, handled or not, is also passed on to
      // the superclass.
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if (this.finished) {
            this.finish();
         } else if (this.restartPending) {
            this.restartPending = false;
            this.ruleShown = true;
            this.firstRound = true;
            this.step = 1;
            this.loadGame();
         } else if (this.ruleShown) {
            // answerCount and the start time are reset only on the first dismissal, so replaying
            // the rules mid-game does not restart the measurement.
            if (this.firstRound) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstRound = false;
            }

            ((ImageView)this.getCachedView(ResourceIds.Id.cfxbs5_6_xz1)).requestFocus();
            this.canAnswer = true;
            this.ruleShown = false;
            ((ImageView)this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the rule voice that was started by loadGame or by showRule.
            this.mediaPlayer.stop();
         } else {
            ((ImageView)this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // canAnswer is cleared before showRule, so repeated presses are dropped until the
            // feedback delay or a rule dismissal sets it again.
            if (this.canAnswer) {
               this.canAnswer = false;
               this.showRule();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
