/*
 * Runs a remote-controlled picture-sequence game: it fetches a game definition by id, shows a rule
 * screen, then lets the player pick, from five option images, the one whose sequence number
 * matches the current step. loadGameData fills the view lists and indexList, which maps each
 * option slot to an entry of the image list, and then showCurrentPicture draws the step's main
 * picture. DPAD center presses go through onKeyDown to handleFocusedOption and checkChoice, which
 * hand off to onCorrectAnswer or onWrongAnswer; both re-open input after a one-second delay. Step
 * 1 needs one correct pick and step 2 needs three, after which the score is reported.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;

public final class SGFSL2_3Activity extends BaseGameActivity {
   /**
    * Current round, 1 or 2; showCurrentPicture uses step - 1 as the index of the round's main
    * image, and checkChoice compares it with an option's seq.
    */
   private int step = 1;
   /**
    * Index into pictureViews of the slot the next correct pick fills; showCurrentPicture resets it
    * to 0, so the initial 1 is overwritten before any answer.
    */
   private int correctCount = 1;
   private GameListResponse2 gameBean;
   private ThreadLocalRandom random;
   /**
    * One image-list index per option slot, in the same order as optionViews; checkChoice reads and
    * advances these entries.
    */
   private ArrayList<Integer> indexList;
   private ArrayList<ImageView> pictureViews;
   private ArrayList<ImageView> optionViews;
   /**
    * Starts at 100 and loses 5 per wrong pick, but only while above 60, so it never drops below
    * 60.
    */
   private int score = 100;
   /**
    * Gate that blocks a second answer while a one-second feedback delay is still pending; the
    * delayed runnables set it back to true.
    */
   private boolean canAnswer = true;
   private boolean finished;
   /**
    * True while the rule image is on screen; the next DPAD center then starts play instead of
    * answering.
    */
   private boolean ruleShown = true;
   private CountDownTimer timer;
   private boolean firstRound = true;
   private boolean restarting;
   /**
    * Lazily created map from view id to the looked-up view, filled by findCachedView.
    */
   private HashMap viewCache;

   /**
    * Static accessors give the anonymous callbacks and runnables below a way to read and write
    * this activity's private state.
    */
   public static final GameListResponse2 getGameBean(SGFSL2_3Activity activity) {
      GameListResponse2 gameBean = activity.gameBean;
      return gameBean;
   }

   public static final void setStep(SGFSL2_3Activity activity, int step) {
      activity.step = step;
   }

   public static final void setGameBean(SGFSL2_3Activity activity, GameListResponse2 gameBean) {
      activity.gameBean = gameBean;
   }

   public static final void setPictureViews(SGFSL2_3Activity activity, ArrayList list) {
      activity.pictureViews = list;
   }

   public static final void setFinished(SGFSL2_3Activity activity, boolean finished) {
      activity.finished = finished;
   }

   public static final void setCorrectCount(SGFSL2_3Activity activity, int correctCount) {
      activity.correctCount = correctCount;
   }

   public static final void setOptionViews(SGFSL2_3Activity activity, ArrayList list) {
      activity.optionViews = list;
   }

   public static final void setCanAnswer(SGFSL2_3Activity activity, boolean canAnswer) {
      activity.canAnswer = canAnswer;
   }

   public static final boolean isRuleShown(SGFSL2_3Activity activity) {
      return activity.ruleShown;
   }

   public static final ArrayList getIndexList(SGFSL2_3Activity activity) {
      ArrayList<Integer> indexList = activity.indexList;
      return indexList;
   }

   public static final void setIndexList(SGFSL2_3Activity activity, ArrayList list) {
      activity.indexList = list;
   }

   public static final void showNextPicture(SGFSL2_3Activity activity) {
      activity.showCurrentPicture();
   }

   public static final int getStep(SGFSL2_3Activity activity) {
      return activity.step;
   }

   public static final int getCorrectCount(SGFSL2_3Activity activity) {
      return activity.correctCount;
   }

   /**
    * Scores the pick in option slot i. A match means the seq of the picked image's first extra
    * equals step. On a match it fills the next picture slot, swaps the option to another image
    * with a fade-in, and calls onCorrectAnswer; otherwise it calls onWrongAnswer.
    */
   private final void checkChoice(int i) {
      ++answerCount;
      int currentStep = this.step;
      List<GameImage> imagesList = gameBean.getData().getImagesList();
      GameImage chosenImage = imagesList.get(((Number) indexList.get(i)).intValue());
      GameImageExtra chosenExtra = (GameImageExtra) chosenImage.getExtraList().get(0);
      if (currentStep == chosenExtra.getSeq()) {
         // The slot is chosen by correctCount, so in step 2 the three correct picks fill pic2,
         // pic3 and pic4 in that order.
         ImageView pictureView = pictureViews.get(this.correctCount);
         StringBuilder pictureUrl = new StringBuilder();
         pictureUrl.append(gameBean.getData().getHrefPrefix());
         // The slot shows the first extra image of the step's own list entry, not the picked
         // option's image.
         GameImage stepImage = gameBean.getData().getImagesList().get(this.step - 1);
         pictureUrl.append(((GameImageExtra) stepImage.getExtraList().get(0)).getImage());
         GlideUtils.loadImage(pictureView, pictureUrl.toString());

         // Point the chosen option at another image
         if (gameBean.getData().getImagesList().size() > this.step) {
            indexList.set(i, ((Number) indexList.get(i)).intValue() + 1);
         } else {
            indexList.set(i, 0);
         }

         ImageView optionView = optionViews.get(i);
         StringBuilder optionUrl = new StringBuilder();
         optionUrl.append(gameBean.getData().getHrefPrefix());
         GameImage nextImage = gameBean.getData().getImagesList().get(((Number) indexList.get(i)).intValue());
         optionUrl.append(((GameImageExtra) nextImage.getExtraList().get(0)).getImage());
         GlideUtils.loadImage(optionView, optionUrl.toString());

         // The one-second fade from transparent to opaque marks the option that just changed.
         AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
         animation.setDuration(1000L);
         optionViews.get(i).startAnimation(animation);
         this.onCorrectAnswer();
      } else {
         this.onWrongAnswer();
      }
   }

   public static final CountDownTimer getTimer(SGFSL2_3Activity activity) {
      return activity.timer;
   }

   public static final int getScore(SGFSL2_3Activity activity) {
      return activity.score;
   }

   /**
    * Posts the game id from the intent's "bundle" extra, falling back to 0 when the extra is
    * missing. On a code-200 reply it binds every view, loads the artwork and voice, and shows the
    * first picture; any other outcome shows a toast and closes the activity.
    */
   private final void loadGameData() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;
      // Tagging the request with this activity lets OkGo requests be cancelled by that tag.
      PostRequest<GameListResponse2> postRequest = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl)
              .tag(this)
              .params("id", id, new boolean[0]);
      postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            if (response != null && response.body() != null) {

               setGameBean(SGFSL2_3Activity.this, response.body());
               // gameBean is stored before the code check, so on failure it still holds the failed
               // reply, whose message is shown below.
               if (getGameBean(SGFSL2_3Activity.this).getCode() == 200) {

                  // Order matters: index 0 to 2 of pictureViews are the slots checkChoice fills,
                  // via correctCount.
                  setPictureViews(SGFSL2_3Activity.this, CollectionsKt.arrayListOf(
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic2),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic3),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic4)
                          ));

                  // Order matters: list position i must match the option id handled by
                  // checkChoice(i) in handleFocusedOption.
                  setOptionViews(SGFSL2_3Activity.this, CollectionsKt.arrayListOf(
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz2),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz3),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz4),
                          (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz5)
                          ));
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + getGameBean(SGFSL2_3Activity.this).getData().getImages());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + getGameBean(SGFSL2_3Activity.this).getData().getBgImages());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + getGameBean(SGFSL2_3Activity.this).getData().getLogo());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.SGFSL_RULE_IMAGE);
                  playMusic(getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + getGameBean(SGFSL2_3Activity.this).getData().getVoice());
                  // Posts to the current thread's looper; after 1.5 s the home voice plays only if
                  // the player is still on the rule screen.
                  Handler handler = new Handler();
                  handler.postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        if (!isRuleShown(SGFSL2_3Activity.this)) {
                           return;
                        } else {
                           playMusic(getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + getGameBean(SGFSL2_3Activity.this).getData().getVoiceHome());
                        }
                     }
                  }, 1500);
                  ImageView rule = (ImageView) findCachedView(ResourceIds.Id.guize_pic);

                  // Swaps the rule button between its focused and normal artwork.
                  rule.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        String image = null;
                        ImageView ruleView;
                        if (hasFocus) {
                           image = ServerUrls.SGFSL_RULE_FOCUS_IMAGE;
                           ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        } else {
                           image = ServerUrls.SGFSL_RULE_IMAGE;
                           ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        }
                        GlideUtils.loadImage(ruleView, image);
                     }
                  });
                  // Two options start on image 0 and three on image 1; shuffling randomizes which
                  // slots hold which, for example [1, 0, 1, 1, 0].
                  indexList = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1)});
                  Collections.shuffle((List) indexList);
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + ((GameImageExtra) getGameBean(SGFSL2_3Activity.this).getData().getImagesList().get(((Number) indexList.get(0)).intValue()).getExtraList().get(0)).getImage());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz2), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + ((GameImageExtra) getGameBean(SGFSL2_3Activity.this).getData().getImagesList().get(((Number) indexList.get(1)).intValue()).getExtraList().get(0)).getImage());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz3), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + ((GameImageExtra) getGameBean(SGFSL2_3Activity.this).getData().getImagesList().get(((Number) indexList.get(2)).intValue()).getExtraList().get(0)).getImage());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz4), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + ((GameImageExtra) getGameBean(SGFSL2_3Activity.this).getData().getImagesList().get(((Number) indexList.get(3)).intValue()).getExtraList().get(0)).getImage());
                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz5), getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix() + ((GameImageExtra) getGameBean(SGFSL2_3Activity.this).getData().getImagesList().get(((Number) indexList.get(4)).intValue()).getExtraList().get(0)).getImage());
                  ImageView xyz1 = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1);

                  // Each option shows a finger marker in its matching _sz view while focused and
                  // clears it when focus leaves; the four listeners below repeat this per slot.
                  xyz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz), ServerUrls.SGFSL_FINGER_IMAGE);
                        } else {
                           ImageView fingerView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz);
                           fingerView.setImageBitmap(null);
                        }
                     }
                  });

                  ImageView xyz2 = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz2);

                  xyz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz), ServerUrls.SGFSL_FINGER_IMAGE);
                        } else {
                           ImageView fingerView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz);
                           fingerView.setImageBitmap(null);
                        }
                     }
                  });

                  ImageView xyz3 = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz3);

                  xyz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz), ServerUrls.SGFSL_FINGER_IMAGE);
                        } else {
                           ImageView fingerView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz);
                           fingerView.setImageBitmap(null);
                        }
                     }
                  });

                  ImageView xyz4 = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz4);

                  xyz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz), ServerUrls.SGFSL_FINGER_IMAGE);
                        } else {
                           ImageView fingerView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz);
                           fingerView.setImageBitmap(null);
                        }
                     }
                  });

                  ImageView xyz5 = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz5);

                  xyz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz), ServerUrls.SGFSL_FINGER_IMAGE);
                        } else {
                           ImageView fingerView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz);
                           fingerView.setImageBitmap(null);
                        }
                     }
                  });

                  // Called last, because it needs gameBean and step and clears the picture slots
                  // that were just bound.
                  showNextPicture(SGFSL2_3Activity.this);

               } else {
                  ToastUtils.showMessage(getGameBean(SGFSL2_3Activity.this).getMessage());
                  finish();
               }
            } else {
               ToastUtils.showErrorMessage(1);
               finish();
            }
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            finish();
         }
      });
   }

   /**
    * Starts a round: resets the slot counter to 0, empties the three answer slots, and loads the
    * main image of entry step - 1 into pic1.
    */
   private final void showCurrentPicture() {
      this.correctCount = 0;
      ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic2)).setImageBitmap(null);
      ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic3)).setImageBitmap(null);
      ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic4)).setImageBitmap(null);
      ImageView pictureView = (ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_pic1);
      StringBuilder pictureUrl = new StringBuilder();
      pictureUrl.append(gameBean.getData().getHrefPrefix());
      GameImage stepImage = gameBean.getData().getImagesList().get(this.step - 1);
      // Uses the entry's own image, while the option and slot views use its first extra's image.
      pictureUrl.append(stepImage.getImage());
      GlideUtils.loadImage(pictureView, pictureUrl.toString());
   }

   /**
    * Acts on whichever view holds focus when DPAD center is pressed. The rule button brings back
    * the rule image and home voice, the five options map to checkChoice(0) to checkChoice(4), and
    * other views do nothing. In the rule case canAnswer stays false until the next press, which
    * goes through the ruleShown branch in onKeyDown and sets it back to true.
    */
   private final void handleFocusedOption() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      switch (focusView.getId()) {
      case R.id.guize_pic:
         this.ruleShown = true;
         ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
         StringBuilder imageUrl = new StringBuilder();
         imageUrl.append(gameBean.getData().getHrefPrefix());
         imageUrl.append(gameBean.getData().getImages());
         GlideUtils.loadImage(guize, imageUrl.toString());
         StringBuilder voiceUrl = new StringBuilder();
         voiceUrl.append(gameBean.getData().getHrefPrefix());
         voiceUrl.append(gameBean.getData().getVoiceHome());
         this.playMusic(voiceUrl.toString());
         return;
      case R.id.sgfsl2_3_xz1:
         this.checkChoice(0);
         return;
      case R.id.sgfsl2_3_xz2:
         this.checkChoice(1);
         return;
      case R.id.sgfsl2_3_xz3:
         this.checkChoice(2);
         return;
      case R.id.sgfsl2_3_xz4:
         this.checkChoice(3);
         return;
      case R.id.sgfsl2_3_xz5:
         this.checkChoice(4);
         return;
      default:
      }
   }

   /**
    * Plays the correct-answer voice and shows the success mark, then after 1 s decides whether the
    * game is over or play goes on.
    */
   private final void onCorrectAnswer() {
      StringBuilder rightUrl = new StringBuilder();
      rightUrl.append(gameBean.getData().getHrefPrefix());
      rightUrl.append(gameBean.getData().getVoiceCorrect());
      this.playMusic(rightUrl.toString());
      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.SGFSL_SUCCESS_FOCUS_IMAGE);
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
            // The check runs before the counter is incremented, so it is true only on the third
            // correct pick of step 2 (correctCount 0, 1, then 2).
            if (getStep(SGFSL2_3Activity.this) == 2 && getCorrectCount(SGFSL2_3Activity.this) == 2) {
               if (getTimer(SGFSL2_3Activity.this) != null) {
                  getTimer(SGFSL2_3Activity.this).cancel();
               }

               // Marks the game finished, so the next DPAD center closes the activity.
               setFinished(SGFSL2_3Activity.this, true);
               // Reports the current score through finishGame, then shows the result artwork, the
               // score text and the success voice.
               finishGame(getScore(SGFSL2_3Activity.this));
               ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
               StringBuilder rightUrl = new StringBuilder();
               rightUrl.append(getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix());
               rightUrl.append(getGameBean(SGFSL2_3Activity.this).getData().getImagesFocus());
               GlideUtils.loadImage(guize, rightUrl.toString());
               TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
               fenshu.setText(String.valueOf(getScore(SGFSL2_3Activity.this)));
               rightUrl = new StringBuilder();
               rightUrl.append(getGameBean(SGFSL2_3Activity.this).getData().getHrefPrefix());
               rightUrl.append(getGameBean(SGFSL2_3Activity.this).getData().getVoiceSuccess());
               playMusic(rightUrl.toString());

            } else {
               // Trace: in step 1 the first correct pick makes correctCount 1, which moves to step
               // 2. showCurrentPicture then resets correctCount to 0 and clears the slot just
               // filled.
               correctCount = correctCount + 1;
               if (step == 1 && correctCount == 1) {
                  step = step + 1;
                  showNextPicture(SGFSL2_3Activity.this);
               }

               // Re-enabled only here, after the delay, so no new pick can change correctCount
               // before this runnable reads it.
               setCanAnswer(SGFSL2_3Activity.this, true);

            }
         }
      }, 1000);
   }

   /**
    * Trace: 100 falls to 60 after eight wrong picks; a ninth leaves it at 60, because 60 is not
    * above 60.
    */
   private final void onWrongAnswer() {
      if (score > 60) {
         score = score - 5;
      }

      StringBuilder errorUrl = new StringBuilder();
      errorUrl.append(gameBean.getData().getHrefPrefix());
      errorUrl.append(gameBean.getData().getVoiceError());
      this.playMusic(errorUrl.toString());
      // Reuses the success-mark view for the error mark, which the delayed runnable clears before
      // re-enabling answers.
      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.SGFSL_ERROR_FOCUS_IMAGE);
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
            setCanAnswer(SGFSL2_3Activity.this, true);
         }
      }, 1000);
   }

   /**
    * Looks each id up with findViewById once and returns the cached view afterwards. A null lookup
    * result is stored but reads back as null, so that id is looked up again on the next call.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(Integer.valueOf(viewId));
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(Integer.valueOf(viewId), view);
      }
      return view;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.act_sgfsl2_3);
      // ThreadLocalRandom.current() returns the generator bound to the UI thread.
      this.random = ThreadLocalRandom.current();
      loadGameData();
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      switch (keyCode) {
      case KeyEvent.KEYCODE_DPAD_CENTER:
         if (finished) {
            finish();
         } else if (restarting) {
            // Puts the player back on the rule screen at step 1 before fetching the game again.
            restarting = false;
            ruleShown = true;
            firstRound = true;
            step = 1;
            loadGameData();
         } else if (ruleShown) {
            ((ImageView) findCachedView(ResourceIds.Id.sgfsl2_3_xz1)).requestFocus();

            // Answer count and start time are reset only the first time the rule screen is left,
            // not when the rule is reopened mid-game.
            if (firstRound) {
               answerCount = 0;
               resetStartTime();
               firstRound = false;
            }

            canAnswer = true;
            ruleShown = false;
            ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the rule voice once play begins.
            mediaPlayer.stop();
         } else {
            ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);

            if (canAnswer) {
               // Cleared before handling so a second press cannot answer again until feedback
               // finishes.
               canAnswer = false;
               handleFocusedOption();
            }
         }
         break;
      }
      return super.onKeyDown(keyCode, event);
   }
}
