/*
 * Runs a six-step picture-choice game driven by the remote's centre key. loadGame fetches the game
 * data for the id passed in the intent, shuffles its steps, draws the fixed pictures and wires
 * focus highlights, then showExtras puts the current step's four choices into four option slots.
 * The first centre press hides the rules and focuses the first option. Each later press sends the
 * focused view to handleFocusedView, which either reopens the rules or passes the option's slot
 * index to judgeAnswer. The answerable flag makes presses do nothing while the right-answer or
 * wrong-answer feedback is showing.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class BDX6_7Activity extends BaseGameActivity {
   /**
    * Created on first use by findCachedView; maps a view id to the view found for it.
    */
   private HashMap viewCache;
   /**
    * One-based index of the current step in the shuffled imagesList, so readers use step - 1; a
    * correct answer on step 6 ends the game.
    */
   private int step = 1;
   private int round = 1;
   private ThreadLocalRandom random;
   private GameListResponse2 gameBean;
   /**
    * When true, the next centre press resets step and the flags and calls loadGame again.
    */
   private boolean restart;
   /**
    * True while the rules image is showing; a centre press in this state starts play instead of
    * judging, and the delayed home voice only plays while it holds.
    */
   private boolean guiding = true;
   /**
    * Set after the last correct answer so the next centre press closes the activity.
    */
   private boolean finished;
   /**
    * Lets the answer count and start time reset only the first time play starts, not each time the
    * player reopens the rules mid-game.
    */
   private boolean firstRound = true;
   private CountDownTimer timer;
   /**
    * Cleared by onKeyDown before judging and set back only when a feedback delay ends, so a second
    * press during feedback is ignored.
    */
   private boolean answerable = true;
   /**
    * Starts at 100 and loses 5 per wrong answer only while above 60, so 60 is the floor: eight
    * wrong answers give 100 to 60, and a ninth leaves 60.
    */
   private int score = 100;

   /**
    * position is the slot index 0 to 3; it matches the extra list index because showExtras loads
    * slot i from get(i) after shuffling that same list in place. answerCount grows on every judged
    * press, right or wrong.
    */
   private final void judgeAnswer(final int position, final ImageView successView, final ImageView errorView) {
      this.answerCount++;
      GameImageExtra extra = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(position);
      // The seq value is turned into text, parsed as a double and truncated, so 1 and 1.0 both
      // count as correct; anything not numeric throws NumberFormatException.
      int seq = (int) Double.parseDouble(String.valueOf(extra.getSeq()));
      if (seq == 1) {
         // Both branches show the chosen option's image in pic8 before the feedback plays.
         ImageView pic8 = (ImageView) this.findCachedView(Id.bdx2_3_pic8);
         GameInfo data = this.gameBean.getData();
         GlideUtils.loadImage(pic8, data.getHrefPrefix()
               + data.getImagesList().get(this.step - 1).getExtraList().get(position).getImage());
         // The margins are set in dp through ScreenUtils, then setLayoutParams applies them, since
         // editing the params object alone does not trigger a new layout.
         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(Id.bdx2_3_pic3)).getLayoutParams();
         if (layoutParams != null) {
            layoutParams.topMargin = ScreenUtils.dpToPxInt(130);
         }

         if (layoutParams != null) {
            layoutParams.leftMargin = ScreenUtils.dpToPxInt(80);
         }

         ImageView pic3 = (ImageView) this.findCachedView(Id.bdx2_3_pic3);
         pic3.setLayoutParams(layoutParams);
         layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(Id.bdx2_3_pic4)).getLayoutParams();
         if (layoutParams != null) {
            layoutParams.topMargin = ScreenUtils.dpToPxInt(230);
         }

         if (layoutParams != null) {
            layoutParams.leftMargin = ScreenUtils.dpToPxInt(340);
         }

         ImageView pic4 = (ImageView) this.findCachedView(Id.bdx2_3_pic4);
         pic4.setLayoutParams(layoutParams);
         ImageView pic2 = (ImageView) this.findCachedView(Id.bdx2_3_pic2);
         // A 20 degree tilt with pic3 at top 130 and pic4 at top 230 is the right-answer pose; the
         // delayed part of playSuccessFeedback writes the opposite pose back before the next step.
         pic2.setRotation(20.0F);
         this.playSuccessFeedback(successView);
      } else {
         ImageView pic8 = (ImageView) this.findCachedView(Id.bdx2_3_pic8);
         GameInfo data = this.gameBean.getData();
         GlideUtils.loadImage(pic8, data.getHrefPrefix()
               + data.getImagesList().get(this.step - 1).getExtraList().get(position).getImage());
         this.playErrorFeedback(errorView);
      }

   }

   /**
    * Plays the correct voice and success gif, then waits 3000 ms. answerable stays false for the
    * whole wait, so presses during it are ignored.
    */
   private final void playSuccessFeedback(final ImageView feedbackView) {
      GameInfo data = this.gameBean.getData();
      this.playMusic(data.getHrefPrefix() + data.getVoiceCorrect());
      GlideUtils.loadGif(feedbackView, ServerUrls.sdsbSuccessFocusGif);
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            feedbackView.setImageBitmap(null);
            // Step 6 is the last one, so imagesList needs at least six entries. answerable is not
            // reset on this path, so no later answer is judged.
            if (BDX6_7Activity.this.step == 6) {
               CountDownTimer countDownTimer = BDX6_7Activity.this.timer;
               if (countDownTimer != null) {
                  countDownTimer.cancel();
               }

               // finished is set before the score is reported so the next centre press closes the
               // activity.
               BDX6_7Activity.this.finished = true;
               BDX6_7Activity.this.finishGame(BDX6_7Activity.this.score);
               ImageView guize = (ImageView) BDX6_7Activity.this.findCachedView(Id.guize);
               GameInfo info = BDX6_7Activity.this.gameBean.getData();
               GlideUtils.loadImage(guize, info.getHrefPrefix() + info.getImagesFocus());
               TextView fenshu = (TextView) BDX6_7Activity.this.findCachedView(Id.fenshu);
               fenshu.setText(String.valueOf(BDX6_7Activity.this.score));
               GameInfo voiceInfo = BDX6_7Activity.this.gameBean.getData();
               BDX6_7Activity.this.playMusic(voiceInfo.getHrefPrefix() + voiceInfo.getVoiceSuccess());
            } else {
               // Puts the pictures back in the step-start pose: pic3 at top 230, pic4 at top 130
               // and a -20 degree tilt.
               ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic3)).getLayoutParams();
               if (layoutParams != null) {
                  layoutParams.topMargin = ScreenUtils.dpToPxInt(230);
               }

               if (layoutParams != null) {
                  layoutParams.leftMargin = ScreenUtils.dpToPxInt(80);
               }

               ImageView pic3 = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic3);
               pic3.setLayoutParams(layoutParams);
               layoutParams = (ConstraintLayout.LayoutParams) ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic4)).getLayoutParams();
               if (layoutParams != null) {
                  layoutParams.topMargin = ScreenUtils.dpToPxInt(130);
               }

               if (layoutParams != null) {
                  layoutParams.leftMargin = ScreenUtils.dpToPxInt(340);
               }

               ImageView pic4 = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic4);
               pic4.setLayoutParams(layoutParams);
               ImageView pic2 = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic2);
               pic2.setRotation(-20.0F);
               ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic8)).setImageBitmap(null);
               // step must be incremented before showExtras, since showExtras reads the step - 1
               // entry; the order gives the next step's choices.
               BDX6_7Activity.this.answerable = true;
               BDX6_7Activity.this.step = BDX6_7Activity.this.step + 1;
               BDX6_7Activity.this.showExtras();
            }

         }
      }, 3000L);
   }

   /**
    * The wrong-answer path keeps step and the choice order unchanged, so the same four choices
    * stay in place for another try after 1000 ms.
    */
   private final void playErrorFeedback(final ImageView feedbackView) {
      if (this.score > 60) {
         this.score -= 5;
      }

      GlideUtils.loadGif(feedbackView, ServerUrls.sdsbErrorFocusGif);
      GameInfo data = this.gameBean.getData();
      this.playMusic(data.getHrefPrefix() + data.getVoiceError());
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            feedbackView.setImageBitmap(null);
            ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic8)).setImageBitmap(null);
            BDX6_7Activity.this.answerable = true;
         }
      }, 1000L);
   }

   /**
    * Reads the game id from the intent's "bundle" extra, or 0 when there is none, and requests the
    * game data; the request is tagged with this activity.
    */
   private final void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;
      ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
            .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // There are three outcomes. A missing response or body shows error toast 1 and
            // finishes. A code other than 200 shows the server message and finishes. Code 200 sets
            // up the game and returns before the finish call.
            if (response != null && response.body() != null) {
               BDX6_7Activity.this.gameBean = response.body();
               if (BDX6_7Activity.this.gameBean.getCode() == 200) {
                  List<GameImage> imagesList = BDX6_7Activity.this.gameBean.getData().getImagesList();
                  // Shuffling the step list in place makes the step order differ on each load;
                  // step indexes into this shuffled list.
                  Collections.shuffle(imagesList);
                  ImageView guize = (ImageView) BDX6_7Activity.this.findCachedView(Id.guize);
                  GameInfo data = BDX6_7Activity.this.gameBean.getData();
                  GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImages());
                  ImageView background = (ImageView) BDX6_7Activity.this.findCachedView(Id.bj);
                  GlideUtils.loadImage(background, data.getHrefPrefix() + data.getBgImages());
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.ruleImageAlt2);
                  ImageView age = (ImageView) BDX6_7Activity.this.findCachedView(Id.age);
                  GlideUtils.loadImage(age, data.getHrefPrefix() + data.getLogo());
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic1), ServerUrls.bdxScaleBottomImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic2), ServerUrls.bdxScaleTopImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic3), ServerUrls.bdxSmallImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic4), ServerUrls.bdxBigImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic5), ServerUrls.bdxScaleTrayImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_pic6), ServerUrls.bdxScaleTrayImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz1_pic), ServerUrls.bdxFocusBgImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz2_pic), ServerUrls.bdxFocusBgImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz3_pic), ServerUrls.bdxFocusBgImage);
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz4_pic), ServerUrls.bdxFocusBgImage);
                  // Option xz1 starts with its focus frame drawn, because onKeyDown moves focus to
                  // it when play starts.
                  GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz1), ServerUrls.bdxFocusImage);
                  // step is 1 here on the first load and after a restart, so the first step's
                  // choices are shown.
                  BDX6_7Activity.this.showExtras();
                  BDX6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                  // After 1500 ms the home voice plays only if the player has not already started
                  // answering.
                  new Handler().postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        if (BDX6_7Activity.this.guiding) {
                           GameInfo info = BDX6_7Activity.this.gameBean.getData();
                           BDX6_7Activity.this.playMusic(info.getHrefPrefix() + info.getVoiceHome());
                        }

                     }
                  }, 1500L);
                  ImageView rulePic = (ImageView) BDX6_7Activity.this.findCachedView(Id.guize_pic);
                  // Each focus listener below loads a focused image when the view gains focus.
                  // When it loses focus, the rules picture goes back to its normal image and each
                  // option slot is cleared.
                  rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.ruleFocusImageAlt2);
                        } else {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.guize_pic), ServerUrls.ruleImageAlt2);
                        }

                     }
                  });
                  ImageView option = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz1);
                  option.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz1), ServerUrls.bdxFocusImage);
                        } else {
                           ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz1)).setImageBitmap(null);
                        }

                     }
                  });
                  option = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz2);
                  option.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz2), ServerUrls.bdxFocusImage);
                        } else {
                           ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz2)).setImageBitmap(null);
                        }

                     }
                  });
                  option = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz3);
                  option.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz3), ServerUrls.bdxFocusImage);
                        } else {
                           ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz3)).setImageBitmap(null);
                        }

                     }
                  });
                  option = (ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz4);
                  option.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz4), ServerUrls.bdxFocusImage);
                        } else {
                           ((ImageView) BDX6_7Activity.this.findCachedView(Id.bdx2_3_xz4)).setImageBitmap(null);
                        }

                     }
                  });
                  // Returning here skips the finish call shared by both failure branches.
                  return;
               }

               ToastUtils.showMessage(BDX6_7Activity.this.gameBean.getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }

            BDX6_7Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            BDX6_7Activity.this.finish();
         }
      });
   }

   /**
    * Needs at least four extras for the current step. Calling it again reshuffles them, and since
    * slot i always shows get(i), judgeAnswer can use the same index.
    */
   private final void showExtras() {
      List<GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList();
      Collections.shuffle(extraList);
      GameInfo data = this.gameBean.getData();
      String prefix = data.getHrefPrefix();
      GameImage image = data.getImagesList().get(this.step - 1);
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_pic7), prefix + image.getImage());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz1_img), prefix + image.getExtraList().get(0).getImage());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz2_img), prefix + image.getExtraList().get(1).getImage());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz3_img), prefix + image.getExtraList().get(2).getImage());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz4_img), prefix + image.getExtraList().get(3).getImage());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz1_pic1), prefix + image.getExtraList().get(0).getImageFocus());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz2_pic1), prefix + image.getExtraList().get(1).getImageFocus());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz3_pic1), prefix + image.getExtraList().get(2).getImageFocus());
      GlideUtils.loadImage((ImageView) this.findCachedView(Id.bdx2_3_xz4_pic1), prefix + image.getExtraList().get(3).getImageFocus());
   }

   /**
    * The static accessors below read or write private state from outside. setStep alone does not
    * redraw anything; refreshExtras redraws the choices for the current step.
    */
   public static final GameListResponse2 getGameBean(BDX6_7Activity activity) {
      return activity.gameBean;
   }

   public static final void refreshExtras(BDX6_7Activity activity) {
      activity.showExtras();
   }

   public static final boolean isGuiding(BDX6_7Activity activity) {
      return activity.guiding;
   }

   public static final int getStep(BDX6_7Activity activity) {
      return activity.step;
   }

   public static final void setStep(BDX6_7Activity activity, int step) {
      activity.step = step;
   }

   public static final void setGameBean(BDX6_7Activity activity, GameListResponse2 gameBean) {
      activity.gameBean = gameBean;
   }

   public static final void setFinished(BDX6_7Activity activity, boolean finished) {
      activity.finished = finished;
   }

   public static final CountDownTimer getTimer(BDX6_7Activity activity) {
      return activity.timer;
   }

   public static final void setAnswerable(BDX6_7Activity activity, boolean answerable) {
      activity.answerable = answerable;
   }

   public static final int getScore(BDX6_7Activity activity) {
      return activity.score;
   }

   /**
    * Reads the view that holds focus from the window. Reopening the rules leaves answerable false,
    * and the next centre press goes through the guiding branch in onKeyDown, which sets it true
    * again. The four option ids map in order to slots 0 to 3.
    */
   private final void handleFocusedView() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      if (focusView.getId() == R.id.guize_pic) {
         this.guiding = true;
         ImageView guize = (ImageView) this.findCachedView(Id.guize);
         GameInfo data = this.gameBean.getData();
         GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImages());
         this.playMusic(data.getHrefPrefix() + data.getVoiceHome());
      } else {
         int id = focusView.getId();
         ImageView succView;
         ImageView errorView;
         if (id == R.id.bdx2_3_xz1) {
            succView = (ImageView) this.findCachedView(Id.bdx2_3_xz1_succ);
            errorView = (ImageView) this.findCachedView(Id.bdx2_3_xz1_error);
            this.judgeAnswer(0, succView, errorView);
         } else if (id == R.id.bdx2_3_xz2) {
            succView = (ImageView) this.findCachedView(Id.bdx2_3_xz2_succ);
            errorView = (ImageView) this.findCachedView(Id.bdx2_3_xz2_error);
            this.judgeAnswer(1, succView, errorView);
         } else if (id == R.id.bdx2_3_xz3) {
            succView = (ImageView) this.findCachedView(Id.bdx2_3_xz3_succ);
            errorView = (ImageView) this.findCachedView(Id.bdx2_3_xz3_error);
            this.judgeAnswer(2, succView, errorView);
         } else if (id == R.id.bdx2_3_xz4) {
            succView = (ImageView) this.findCachedView(Id.bdx2_3_xz4_succ);
            errorView = (ImageView) this.findCachedView(Id.bdx2_3_xz4_error);
            this.judgeAnswer(3, succView, errorView);
         }
      }

   }

   /**
    * Looks up each id once and keeps the result. A lookup that found nothing is stored as null,
    * which reads as absent, so that id is looked up again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(Integer.valueOf(id));
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * The layout must be set before loadGame, since the load callback looks up and fills its views.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_bdx3_4);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   /**
    * Only the centre key is handled here. Every key, the centre key included, is still passed to
    * the superclass for its default handling.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if (this.finished) {
            this.finish();
         } else if (this.restart) {
            this.restart = false;
            this.guiding = true;
            this.firstRound = true;
            this.step = 1;
            this.loadGame();
         } else if (this.guiding) {
            ((ImageView) this.findCachedView(Id.bdx2_3_xz1)).requestFocus();
            if (this.firstRound) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstRound = false;
            }

            this.answerable = true;
            this.guiding = false;
            ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
            this.mediaPlayer.stop();
         } else {
            ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
            if (this.answerable) {
               this.answerable = false;
               this.handleFocusedView();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
