/*
 * Runs a four-step ordering game driven by the remote's center key. It downloads one game's data
 * by id, shows four step pictures in a fixed row and four choice pictures in shuffled order, and
 * the player picks the choice whose seq matches the current step. fetchGameData fills gameBean,
 * imageViews and imageOrder, then calls showStepImage, which highlights picture number step and
 * starts a rocking animation on it. onKeyDown sends each center press to the finish, restart,
 * guide or answer path according to the gameOver, restart, guideActive and inputEnabled flags.
 * checkChoice then calls onCorrectAnswer, which moves to the next step after one second and ends
 * the game after step 4, or onWrongAnswer, which lowers score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class HKDHYS3_4Activity extends BaseGameActivity {
   /**
    * Server response for this game; set in fetchGameData and read by nearly every method, so
    * nothing that uses it may run before a successful download.
    */
   private GameListResponse2 gameBean;

   /**
    * Timer that drives the rocking of the current step picture; it restarts itself from onFinish,
    * so it must be cancelled before a new one starts and when the activity is destroyed.
    */
   private CountDownTimer rotationTimer;

   /**
    * The four step pictures pic1 to pic4 in row order, so index step - 1 is the picture of the
    * current step.
    */
   private ArrayList<ImageView> imageViews;

   /**
    * Maps each choice slot (xz1 to xz4, slots 0 to 3) to an index into the images list; shuffled
    * on every download, so slot order differs between rounds.
    */
   private ArrayList<Integer> imageOrder;

   /**
    * Current step, counted from 1 to 4; showStepImage, checkChoice and the animation all subtract
    * 1 to turn it into a list index.
    */
   private int step = 1;

   /**
    * When set, the next center press resets step and the guide flags and downloads the game again.
    */
   private boolean restart;

   /**
    * Set after the fourth correct answer; from then on a center press closes the activity.
    */
   private boolean gameOver;

   /**
    * Blocks a second answer while feedback for the first is showing; cleared before the answer is
    * handled and set again after the one-second feedback delay or when the guide is left.
    */
   private boolean inputEnabled = true;

   /**
    * Cancelled at game end and in onDestroy.
    */
   private CountDownTimer delayTimer;

   /**
    * True while the rule screen is up; the first center press leaves it, and the delayed second
    * sound in fetchGameData only plays if it is still true.
    */
   private boolean guideActive = true;

   private ThreadLocalRandom random;

   private int initialStep = 1;

   /**
    * Makes only the first exit from the guide show the step pictures and reset the answer count
    * and start time; later exits from the guide skip this.
    */
   private boolean firstRound = true;
   /**
    * Starts at 100 and drops by 5 per wrong answer while above 60, so it never falls below 60.
    */
   private int score = 100;
   /**
    * Lazily created map from view id to view used by findCachedViewById.
    */
   private HashMap viewCache;

   /**
    * Slot i is mapped through imageOrder to an image, and that image's seq is compared with the
    * seq of the image at the current step. For example, with imageOrder [2, 0, 3, 1] and step 1,
    * slot 1 maps to image 0, whose seq equals the expected one, so the answer is correct.
    */
   private final void checkChoice(int i) {
      // The answer count is raised for every choice, right or wrong.
      ++answerCount;
      GameInfo info = this.gameBean.getData();
      List<GameImage> list = info.getImagesList();
      Object chosenSeq = list.get(this.imageOrder.get(i).intValue()).getSeq();
      GameInfo inform = this.gameBean.getData();
      List<GameImage> items = inform.getImagesList();
      Object expectedSeq = items.get(this.step - 1).getSeq();
      // Objects.equals is used so a null seq on both sides still counts as a match instead of
      // throwing.
      if(Objects.equals(chosenSeq, expectedSeq)) {
         this.onCorrectAnswer();
      } else {
         this.onWrongAnswer();
      }
   }

   /**
    * Looks the view up once and keeps it in viewCache; a null result is stored but fails the null
    * check, so the lookup is tried again on the next call.
    */
   public View findCachedViewById(int i) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(i));
      if(view == null) {
         view = this.findViewById(i);
         this.viewCache.put(Integer.valueOf(i), view);
      }

      return view;
   }

   private final void fetchGameData() {
      Bundle filterBundle = this.getIntent().getBundleExtra("bundle");
      // Game id comes from the "bundle" extra of the starting intent; with no bundle the request
      // is sent with id 0.
      int gameId = filterBundle != null?filterBundle.getInt("id"):0;
      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", gameId, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A null response or body shows error 1 and falls through to finish; a body whose code
            // is not 200 shows the server message and also finishes.
            if((response != null ? response.body() : null) != null) {
               HKDHYS3_4Activity.this.gameBean = response.body();
               if(HKDHYS3_4Activity.this.gameBean.getCode() == 200) {
                  ImageView pic1 = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1);
                  ImageView pic2 = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2);
                  ImageView pic3 = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3);
                  ImageView pic4 = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4);
                  ImageView[] views = new ImageView[]{pic1, pic2, pic3, pic4};
                  // Kept in row order so imageViews index step - 1 always names the picture being
                  // animated.
                  HKDHYS3_4Activity.this.imageViews = CollectionsKt.arrayListOf(views);
                  Integer[] order = new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)};
                  HKDHYS3_4Activity.this.imageOrder = CollectionsKt.arrayListOf(order);
                  // the four choices are shown in random order
                  Collections.shuffle((List)HKDHYS3_4Activity.this.imageOrder);
                  // Rule screen, age badge, background and rule button are loaded, then the main
                  // sound is played.
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImages());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.age), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getLogo());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.bj), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getBgImages());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleImage);
                  HKDHYS3_4Activity.this.playMusic(HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        if(HKDHYS3_4Activity.this.guideActive) {
                           HKDHYS3_4Activity.this.playMusic(HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getVoiceHome());
                        }

                     }
                  }), 1500L);
                  // Each choice slot shows the blurred form of the image it maps to through
                  // imageOrder.
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(0).intValue()).getImageBlur());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(1).intValue()).getImageBlur());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(2).intValue()).getImageBlur());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(3).intValue()).getImageBlur());
                  GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(0).intValue()).getImageBlur());
                  // Focus listeners swap each choice between its blurred and focused image and
                  // show a finger overlay on the focused one.
                  ImageView target = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                  target.setOnFocusChangeListener((View.OnFocusChangeListener)(new RuleFocusListener()));
                  target = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                  target.setOnFocusChangeListener((View.OnFocusChangeListener)(new FirstOptionFocusListener()));
                  target = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2);
                  target.setOnFocusChangeListener((View.OnFocusChangeListener)(new SecondOptionFocusListener()));
                  target = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3);
                  target.setOnFocusChangeListener((View.OnFocusChangeListener)(new ThirdOptionFocusListener()));
                  target = (ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4);
                  target.setOnFocusChangeListener((View.OnFocusChangeListener)(new FourthOptionFocusListener()));
                  // Step pictures are drawn last, after imageViews and imageOrder exist, because
                  // showStepImage and its animation index into them.
                  HKDHYS3_4Activity.this.showStepImage();
                  return;
               }

               ToastUtils.showMessage(HKDHYS3_4Activity.this.gameBean.getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }

            // Reached only on failure, since the success path returns early.
            HKDHYS3_4Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // A network or parse failure shows error 2 and closes the activity.
            ToastUtils.showErrorMessage(2);
            HKDHYS3_4Activity.this.finish();
         }
      }));
   }

   /**
    * Draws all four step pictures in their plain form, then redraws the current one in its
    * highlighted form, and restarts the rocking animation on it. A step outside 1 to 4 leaves
    * every picture plain but still starts the animation.
    */
   private final void showStepImage() {
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImage());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getImage());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(2).getImage());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(3).getImage());
      // the picture of the current step is shown in its highlighted form
      switch(this.step) {
      case 1:
         GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImageShow());
         break;
      case 2:
         GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getImageShow());
         break;
      case 3:
         GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(2).getImageShow());
         break;
      case 4:
         GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(3).getImageShow());
         break;
      default:
         break;
      }

      if(this.rotationTimer != null) {
         this.rotationTimer.cancel();
      }

      this.startRotateAnimation();
   }

   /**
    * Each one-second timer ticks every 50 ms and sets the angle from the remaining time l using
    * integer division by 50. From l 1000 to 751 the angle goes 0 to 5, from 750 to 501 it goes 5
    * to 0, from 500 to 251 it goes 0 to -5, and from 250 down it goes -5 to 0. For example l = 800
    * gives 5 - 50/50 = 4 degrees. onFinish then starts a fresh timer, so the swing repeats until
    * it is cancelled.
    */
   private final void startRotateAnimation() {
      if(this.rotationTimer != null) {
         this.rotationTimer.cancel();
      }

      // rocks the current step's picture back and forth, restarting every second
      this.rotationTimer = (new CountDownTimer(1000L, 50L) {
         @Override
         public void onFinish() {
            // Starting again here keeps the motion going; startRotateAnimation cancels the old
            // timer first, so only one runs at a time.
            HKDHYS3_4Activity.this.startRotateAnimation();
         }

         @Override
         public void onTick(long l) {
            if(l > 750L) {
               ((ImageView)HKDHYS3_4Activity.this.imageViews.get(HKDHYS3_4Activity.this.step - 1)).setRotation((float)5 - (l - 750L) / 50);
            } else if(l > 500L) {
               ((ImageView)HKDHYS3_4Activity.this.imageViews.get(HKDHYS3_4Activity.this.step - 1)).setRotation((float)((l - 500L) / 50));
            } else if(l > 250L) {
               ((ImageView)HKDHYS3_4Activity.this.imageViews.get(HKDHYS3_4Activity.this.step - 1)).setRotation(-(float)(5 - (l - 250L) / 50));
            } else {
               ((ImageView)HKDHYS3_4Activity.this.imageViews.get(HKDHYS3_4Activity.this.step - 1)).setRotation(-(float)(l / 50));
            }

         }
      }).start();
   }

   /**
    * Acts on whichever view holds focus when the center key is pressed. On the rule button it
    * reopens the guide; on a choice slot it checks that slot; on any other view nothing happens,
    * and inputEnabled stays false until a later press enters the guide branch.
    */
   private final void handleSelection() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      if(focusView.getId() == R.id.guize_pic) {
         // Reopening the guide means the next center press goes through the guide branch of
         // onKeyDown again.
         this.guideActive = true;
         GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
         this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
      } else {
         switch(focusView.getId()) {
         case R.id.hkdhys2_3_xz1:
            this.checkChoice(0);
            break;
         case R.id.hkdhys2_3_xz2:
            this.checkChoice(1);
            break;
         case R.id.hkdhys2_3_xz3:
            this.checkChoice(2);
            break;
         case R.id.hkdhys2_3_xz4:
            this.checkChoice(3);
         }
      }

   }

   /**
    * Plays the correct sound and overlay, then after one second clears the overlay and either ends
    * the game or moves on.
    */
   private final void onCorrectAnswer() {
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysSuccessImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
            // Step 4 is the last, so a correct answer here passes score to finishGame, shows the
            // end image and the score, and plays the success sound. inputEnabled is left false, so
            // the next center press takes the gameOver path and closes the activity.
            if(HKDHYS3_4Activity.this.step == 4) {
               if(HKDHYS3_4Activity.this.delayTimer != null) {
                  HKDHYS3_4Activity.this.delayTimer.cancel();
               }

               HKDHYS3_4Activity.this.gameOver = true;
               HKDHYS3_4Activity.this.finishGame(HKDHYS3_4Activity.this.score);
               GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesFocus());
               TextView scoreView = (TextView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
               scoreView.setText(String.valueOf(HKDHYS3_4Activity.this.score));
               HKDHYS3_4Activity.this.playMusic(HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getVoiceSuccess());
            } else if(!HKDHYS3_4Activity.this.isDestroyed()) {
               ((ImageView)HKDHYS3_4Activity.this.imageViews.get(HKDHYS3_4Activity.this.step - 1)).setRotation(0.0F);
               HKDHYS3_4Activity.this.inputEnabled = true;
               HKDHYS3_4Activity.this.step++;
               HKDHYS3_4Activity.this.showStepImage();
            }

         }
      }), 1000L);
   }

   /**
    * Score steps 100, 95, … down to 60 and then stays there; the step does not change, so the
    * player tries the same step again.
    */
   private final void onWrongAnswer() {
      if(this.score > 60) {
         this.score -= 5;
      }

      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysErrorImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
            // Input comes back after the one-second feedback, so presses during the error overlay
            // are ignored.
            HKDHYS3_4Activity.this.inputEnabled = true;
         }
      }), 1000L);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_hkdhys3_4);
      // A random source is stored here.
      this.random = ThreadLocalRandom.current();
      // Starts the download; all game views are filled in its success callback.
      this.fetchGameData();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Both timers are cancelled here; the rotation timer would otherwise keep restarting itself
      // after the screen closes.
      if(this.delayTimer != null) {
         this.delayTimer.cancel();
      }

      if(this.rotationTimer != null) {
         this.rotationTimer.cancel();
      }

   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(this.gameOver) {
            this.finish();
         } else if(this.restart) {
            this.restart = false;
            this.guideActive = true;
            this.firstRound = true;
            this.step = 1;
            // The restart path clears the flags and downloads again, which reshuffles the choices
            // and redraws the step pictures.
            this.fetchGameData();
         } else if(this.guideActive) {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1)).requestFocus();
            if(this.firstRound) {
               // On the first round only, the step pictures are drawn and the answer count and
               // start time are reset, so time spent reading the rules is not counted.
               this.showStepImage();
               answerCount = 0;
               this.resetStartTime();
               this.firstRound = false;
            }

            this.inputEnabled = true;
            this.guideActive = false;
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // The guide sound is stopped when the player leaves the rules.
            mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // While feedback is showing, inputEnabled is false and the press only clears the guide
            // image.
            if(this.inputEnabled) {
               this.inputEnabled = false;
               this.handleSelection();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }

   /**
    * Swaps the rule button between its plain and focused image as focus moves on and off it.
    */
   private final class RuleFocusListener implements View.OnFocusChangeListener {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         if(hasFocus) {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleFocusImage);
         } else {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleImage);
         }

      }
   }

   /**
    * Shows slot 0's image in focused form with a finger overlay while it has focus, and its
    * blurred form with no overlay once focus leaves; the image comes from imageOrder slot 0.
    */
   private final class FirstOptionFocusListener implements View.OnFocusChangeListener {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         if(hasFocus) {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(0).intValue()).getImageFocus());
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1_sz), ServerUrls.hkdhysFingerImage);
         } else {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(0).intValue()).getImageBlur());
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1_sz)).setImageBitmap(null);
         }

      }
   }

   /**
    * Same focus swap for slot 1, using the image that imageOrder maps slot 1 to.
    */
   private final class SecondOptionFocusListener implements View.OnFocusChangeListener {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         if(hasFocus) {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(1).intValue()).getImageFocus());
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2_sz), ServerUrls.hkdhysFingerImage);
         } else {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(1).intValue()).getImageBlur());
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2_sz)).setImageBitmap(null);
         }

      }
   }

   /**
    * Same focus swap for slot 2, using the image that imageOrder maps slot 2 to.
    */
   private final class ThirdOptionFocusListener implements View.OnFocusChangeListener {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         if(hasFocus) {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(2).intValue()).getImageFocus());
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3_sz), ServerUrls.hkdhysFingerImage);
         } else {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(2).intValue()).getImageBlur());
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3_sz)).setImageBitmap(null);
         }

      }
   }

   /**
    * Same focus swap for slot 3, using the image that imageOrder maps slot 3 to.
    */
   private final class FourthOptionFocusListener implements View.OnFocusChangeListener {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
         if(hasFocus) {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(3).intValue()).getImageFocus());
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4_sz), ServerUrls.hkdhysFingerImage);
         } else {
            GlideUtils.loadImage((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4), HKDHYS3_4Activity.this.gameBean.getData().getHrefPrefix() + HKDHYS3_4Activity.this.gameBean.getData().getImagesList().get(HKDHYS3_4Activity.this.imageOrder.get(3).intValue()).getImageBlur());
            ((ImageView)HKDHYS3_4Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4_sz)).setImageBitmap(null);
         }

      }
   }
}
