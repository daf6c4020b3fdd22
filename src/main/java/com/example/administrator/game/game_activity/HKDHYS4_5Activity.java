/*
 * Runs a five-step picture matching game on a remote-controlled screen. loadGame fetches a game
 * description by the id in the launch bundle, draws five fixed pictures in server order and five
 * option tiles in a shuffled order, and wires focus listeners that swap each tile between its
 * blurred and focused picture. onKeyDown moves the game through its states on the center key: a
 * rule screen waiting for input, then answering, where the focused tile is checked against the
 * picture of the current step. showImages highlights that picture and startRotation wobbles it on
 * a repeating one-second timer. A right answer advances step after a one-second delay and ends the
 * game after step 5; a wrong one lowers score and re-enables input. The fields step, list,
 * canPress and score are shared by the key handler, the timers and the delayed runnables.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class HKDHYS4_5Activity extends BaseGameActivity {
   /**
    * Current step, 1 to 5. The picture to find is imagesList entry step - 1, and the same offset
    * picks the fixed view that wobbles and shows the highlighted picture.
    */
   private int step = 1;
   private int stage = 1;
   /**
    * True while the rule screen is up; the next center key then starts answering instead of
    * judging a tile. The delayed home voice in loadGame plays only while this is still true.
    */
   private boolean waitingInput = true;
   /**
    * Makes the first center key after a load redraw the pictures and reset answerCount and the
    * start time; cleared after that one use.
    */
   private boolean firstRound = true;
   private GameListResponse2 gameBean;

   /**
    * Cleared on each answer press and set again only after the one-second feedback delay, so
    * presses made while the right or wrong picture is showing are dropped.
    */
   private boolean canPress = true;
   /**
    * When set, the next center key resets step and the round flags and fetches the game again.
    */
   private boolean restart;
   /**
    * Set after the fifth right answer; the next center key then closes the activity.
    */
   private boolean gameOver;
   private ThreadLocalRandom random;
   /**
    * The five fixed picture views in server order, so entry step - 1 is the view of the current
    * step.
    */
   private ArrayList<ImageView> imageViews;

   /**
    * Starts at 100 and loses 5 per wrong answer only while above 60, so it does not go below 60.
    */
   private int score = 100;
   /**
    * One-second timer driving the wobble; replaced each time startRotation runs.
    */
   private CountDownTimer rotateTimer;
   private CountDownTimer countdownTimer;
   /**
    * Shuffled permutation of 0 to 4: entry k is the imagesList index whose picture is shown on
    * option tile k + 1.
    */
   private ArrayList<Integer> list;
   /**
    * Lazily created map from view id to the view found for it, filled by findCachedViewById.
    */
   private HashMap viewCache;

   /**
    * Static helpers through which the anonymous callbacks below reach this activity's fields and
    * private methods; each one only reads or writes a single field or calls a single method, with
    * no checks.
    */
   public static final GameListResponse2 getGameBean(HKDHYS4_5Activity $this) {
      return $this.gameBean;
   }

   public static final void setStep(HKDHYS4_5Activity $this, int step) {
      $this.step = step;
   }

   public static final void setGameBean(HKDHYS4_5Activity $this, GameListResponse2 gameBean) {
      $this.gameBean = gameBean;
   }

   public static final void setImageViews(HKDHYS4_5Activity $this, ArrayList imageViews) {
      $this.imageViews = imageViews;
   }

   public static final void setGameOver(HKDHYS4_5Activity $this, boolean gameOver) {
      $this.gameOver = gameOver;
   }

   public static final ArrayList getImageViews(HKDHYS4_5Activity $this) {
      return $this.imageViews;
   }

   public static final void setOrder(HKDHYS4_5Activity $this, ArrayList order) {
      $this.list = order;
   }

   public static final void setCanPress(HKDHYS4_5Activity $this, boolean canPress) {
      $this.canPress = canPress;
   }

   public static final ArrayList getOrder(HKDHYS4_5Activity $this) {
      return $this.list;
   }

   public static final boolean isWaitingInput(HKDHYS4_5Activity $this) {
      return $this.waitingInput;
   }

   public static final void showImagesFor(HKDHYS4_5Activity $this) {
      $this.showImages();
   }

   public static final int getStep(HKDHYS4_5Activity $this) {
      return $this.step;
   }

   public static final void restartRotationFor(HKDHYS4_5Activity $this) {
      $this.startRotation();
   }

   public static final CountDownTimer getCountdownTimer(HKDHYS4_5Activity $this) {
      return $this.countdownTimer;
   }

   public static final int getScore(HKDHYS4_5Activity $this) {
      return $this.score;
   }

   /**
    * Judges option slot i (0 to 4) by mapping it through list to an imagesList index and comparing
    * that entry's seq with the seq of entry step - 1. Example: with list [3, 0, 4, 1, 2] and step
    * 2, slot 3 maps to index 1, whose seq matches entry 1, so the answer is right. answerCount is
    * raised before the check, for right and wrong answers alike.
    */
   private final void checkAnswer(int i) {
      ++this.answerCount;
      Object seq = this.gameBean.getData().getImagesList().get(this.list.get(i).intValue()).getSeq();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      // Objects.equals also treats two null seq values as a match, and any two entries sharing a
      // seq count as the same picture.
      if(Objects.equals(seq, data.getImagesList().get(this.step - 1).getSeq())) {
         this.onCorrectAnswer();
      } else {
         this.onWrongAnswer();
      }

   }

   /**
    * Fetches the game by the int id stored under key id in the intent's bundle extra named bundle,
    * using 0 when that extra is absent, and builds the whole screen in the success callback. Any
    * failure shows a toast and finishes the activity. Called from onCreate and again on restart,
    * so each call reshuffles the options and registers the focus listeners anew.
    */
   private final void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;
      // The request is tagged with this activity, and the loading callback is given the activity
      // too.
      OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id, new boolean[0]).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A missing body gives error toast 1 and closes; a body whose code is not 200 shows
            // its own message and closes; only code 200 builds the game, returning before finish.
            if((response != null ? response.body() : null) != null) {
               GameListResponse2 body = response != null ? response.body() : null;
               HKDHYS4_5Activity.setGameBean(HKDHYS4_5Activity.this, body);
               if(HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getCode() == 200) {
                  // imageViews and list must be set before showImages, startRotation and the focus
                  // listeners run, since all of them index into these two lists.
                  HKDHYS4_5Activity.setImageViews(HKDHYS4_5Activity.this, CollectionsKt.arrayListOf(new ImageView[]{(ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1), (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2), (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3), (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4), (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic5)}));
                  HKDHYS4_5Activity.setOrder(HKDHYS4_5Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)}));
                  // Shuffling once per load fixes which picture each tile shows for the whole
                  // round; the initial loads, the focus listeners and checkAnswer all read this
                  // same list.
                  Collections.shuffle(HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this));
                  ImageView guizeView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize);
                  StringBuilder url = new StringBuilder();
                  GameListResponse2.GameInfo data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  // Each URL is hrefPrefix followed by a relative path from the game data: here
                  // the rule picture on guize, then the logo on age and the background on bj.
                  GlideUtils.loadImage(guizeView, url.append(data.getImages()).toString());
                  ImageView ageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.age);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(ageView, url.append(data.getLogo()).toString());
                  ImageView bjView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.bj);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(bjView, url.append(data.getBgImages()).toString());
                  // The rule button starts with the fixed unfocused rule picture from the server
                  // constants rather than a prefixed game path.
                  GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.hkdhysRuleImage);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  // The intro voice starts at once; the home voice follows 1.5 seconds later, but
                  // only if waitingInput is still true, that is the player has not yet left the
                  // rule screen.
                  HKDHYS4_5Activity.this.playMusic(url.append(data.getVoice()).toString());
                  (new Handler()).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        if(HKDHYS4_5Activity.isWaitingInput(HKDHYS4_5Activity.this)) {
                           HKDHYS4_5Activity activity = HKDHYS4_5Activity.this;
                           StringBuilder voiceUrl = new StringBuilder();
                           GameListResponse2.GameInfo gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           voiceUrl = voiceUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           activity.playMusic(voiceUrl.append(gameInfo.getVoiceHome()).toString());
                        }

                     }
                  }, 1500L);
                  ImageView optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  // Tile k shows the blurred picture of imagesList entry list[k - 1]; for example
                  // with list [3, 0, 4, 1, 2] tile 1 shows entry 3 and tile 5 shows entry 2.
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(0)).intValue()).getImageBlur()).toString());
                  optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(1)).intValue()).getImageBlur()).toString());
                  optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(2)).intValue()).getImageBlur()).toString());
                  optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(3)).intValue()).getImageBlur()).toString());
                  optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(4)).intValue()).getImageBlur()).toString());
                  optionView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                  url = new StringBuilder();
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  url = url.append(data.getHrefPrefix());
                  data = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                  // This load targets the same view as the first option load above, with the same
                  // blurred picture of the shuffled index.
                  GlideUtils.loadImage(optionView, url.append(data.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(0)).intValue()).getImageBlur()).toString());
                  // The rule button swaps between two fixed server pictures as focus arrives and
                  // leaves.
                  ImageView listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView ruleView;
                        String imageUrl;
                        if(gainFocus) {
                           ruleView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                           imageUrl = ServerUrls.hkdhysRuleFocusImage;
                        } else {
                           ruleView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                           imageUrl = ServerUrls.hkdhysRuleImage;
                        }

                        GlideUtils.loadImage(ruleView, imageUrl);
                     }
                  });
                  // On focus, tile 1 shows the focus picture of its mapped entry and the finger
                  // picture in its matching xz1_sz view; on losing focus it goes back to the
                  // blurred picture and the finger is cleared. The next four listeners do the same
                  // for their own view ids and list slots.
                  listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView imageView;
                        StringBuilder imageUrl;
                        GameListResponse2.GameInfo gameInfo;
                        if(gainFocus) {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           // list.get(0) is read again here, so the picture always follows the
                           // current shuffle, including after a reload.
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(0)).intValue()).getImageFocus()).toString());
                           GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1_sz), ServerUrls.hkdhysFingerImage);
                        } else {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(0)).intValue()).getImageBlur()).toString());
                           ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1_sz)).setImageBitmap(null);
                        }

                     }
                  });
                  // Same behaviour as tile 1, using tile 2's views and list slot 1.
                  listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView imageView;
                        StringBuilder imageUrl;
                        GameListResponse2.GameInfo gameInfo;
                        if(gainFocus) {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(1)).intValue()).getImageFocus()).toString());
                           GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2_sz), ServerUrls.hkdhysFingerImage);
                        } else {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(1)).intValue()).getImageBlur()).toString());
                           ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz2_sz)).setImageBitmap(null);
                        }

                     }
                  });
                  // Same behaviour as tile 1, using tile 3's views and list slot 2.
                  listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView imageView;
                        StringBuilder imageUrl;
                        GameListResponse2.GameInfo gameInfo;
                        if(gainFocus) {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(2)).intValue()).getImageFocus()).toString());
                           GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3_sz), ServerUrls.hkdhysFingerImage);
                        } else {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(2)).intValue()).getImageBlur()).toString());
                           ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz3_sz)).setImageBitmap(null);
                        }

                     }
                  });
                  // Same behaviour as tile 1, using tile 4's views and list slot 3.
                  listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView imageView;
                        StringBuilder imageUrl;
                        GameListResponse2.GameInfo gameInfo;
                        if(gainFocus) {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(3)).intValue()).getImageFocus()).toString());
                           GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4_sz), ServerUrls.hkdhysFingerImage);
                        } else {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(3)).intValue()).getImageBlur()).toString());
                           ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz4_sz)).setImageBitmap(null);
                        }

                     }
                  });
                  // Same behaviour as tile 1, using tile 5's views and list slot 4.
                  listenerView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5);
                  listenerView.setOnFocusChangeListener(new OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean gainFocus) {
                        ImageView imageView;
                        StringBuilder imageUrl;
                        GameListResponse2.GameInfo gameInfo;
                        if(gainFocus) {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(4)).intValue()).getImageFocus()).toString());
                           GlideUtils.loadImage((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5_sz), ServerUrls.hkdhysFingerImage);
                        } else {
                           imageView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5);
                           imageUrl = new StringBuilder();
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           imageUrl = imageUrl.append(gameInfo.getHrefPrefix());
                           gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
                           GlideUtils.loadImage(imageView, imageUrl.append(gameInfo.getImagesList().get(((Number)HKDHYS4_5Activity.getOrder(HKDHYS4_5Activity.this).get(4)).intValue()).getImageBlur()).toString());
                           ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz5_sz)).setImageBitmap(null);
                        }

                     }
                  });
                  // Draws the fixed pictures and starts the wobble while the rule screen is still
                  // shown.
                  HKDHYS4_5Activity.showImagesFor(HKDHYS4_5Activity.this);
                  return;
               }

               ToastUtils.showMessage(HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }

            // Reached only when the load did not succeed, since the success path returns above.
            HKDHYS4_5Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // On a failed request, error toast 2 is shown and the activity closes, so there is no
            // retry.
            ToastUtils.showErrorMessage(2);
            HKDHYS4_5Activity.this.finish();
         }
      });
   }

   /**
    * Redraws all five fixed pictures with their plain image in server order, then replaces the one
    * for the current step with its imageShow version. Because every picture is redrawn first, the
    * picture of the previous step goes back to plain after step moves on. A step outside 1 to 5
    * leaves all five plain. Finally restarts the wobble so it follows the new step.
    */
   private final void showImages() {
      ImageView imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1);
      StringBuilder url = new StringBuilder();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      // Fixed view n always shows imagesList entry n - 1, unlike the option tiles, which go
      // through list.
      GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(0).getImage()).toString());
      imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2);
      url = new StringBuilder();
      data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(1).getImage()).toString());
      imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3);
      url = new StringBuilder();
      data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(2).getImage()).toString());
      imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4);
      url = new StringBuilder();
      data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(3).getImage()).toString());
      imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic5);
      url = new StringBuilder();
      data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(4).getImage()).toString());
      // The picture of the current step gets its highlighted version
      switch(this.step) {
      case 1:
         imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic1);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(0).getImageShow()).toString());
         break;
      case 2:
         imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic2);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(1).getImageShow()).toString());
         break;
      case 3:
         imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic3);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(2).getImageShow()).toString());
         break;
      case 4:
         imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic4);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(3).getImageShow()).toString());
         break;
      case 5:
         imageView = (ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_pic5);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(imageView, url.append(data.getImagesList().get(4).getImageShow()).toString());
         break;
      default:
         break;
      }

      // startRotation cancels the old timer as well, so this is the same guard run twice.
      if(this.rotateTimer != null) {
         this.rotateTimer.cancel();
      }

      this.startRotation();
   }

   // Wobbles the picture of the current step; restarts itself when finished
   private final void startRotation() {
      // Cancelling first keeps a single timer alive; without it each restart would add another
      // timer turning the same view.
      if(this.rotateTimer != null) {
         this.rotateTimer.cancel();
      }

      // Ticks every 50 ms over one second; onFinish calls startRotation again, so the wobble
      // repeats until the timer is cancelled in showImages, startRotation or onDestroy.
      this.rotateTimer = new CountDownTimer(1000L, 50L) {
         @Override
         public void onFinish() {
            HKDHYS4_5Activity.restartRotationFor(HKDHYS4_5Activity.this);
         }

         @Override
         public void onTick(long millisUntilFinished) {
            // The second is split into four 250 ms quarters that swing the view from 0 up to about
            // 5 degrees, back to 0, down to about -5 and back, using integer division of the
            // remaining time by 50. Example: 800 ms left gives 5 - 50/50 = 4 degrees; 600 ms left
            // gives 100/50 = 2 degrees.
            if(millisUntilFinished > 750L) {
               // The view is looked up from step on each tick, so after step changes the next tick
               // turns the new picture; the old one keeps its last angle unless set back.
               ImageView imageView = (ImageView)HKDHYS4_5Activity.getImageViews(HKDHYS4_5Activity.this).get(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) - 1);
               float rotation = (float)5 - (float)((millisUntilFinished - 750L) / 50L);
               imageView.setRotation(rotation);
            } else if(millisUntilFinished > 500L) {
               ImageView imageView = (ImageView)HKDHYS4_5Activity.getImageViews(HKDHYS4_5Activity.this).get(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) - 1);
               float rotation = (float)((millisUntilFinished - 500L) / 50L);
               imageView.setRotation(rotation);
            } else if(millisUntilFinished > 250L) {
               ImageView imageView = (ImageView)HKDHYS4_5Activity.getImageViews(HKDHYS4_5Activity.this).get(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) - 1);
               // At 300 ms left this gives -(5 - 50/50) = -4 degrees; at 500 ms left it gives 0.
               float rotation = -((float)(5 - (millisUntilFinished - 250L) / 50L));
               imageView.setRotation(rotation);
            } else {
               ImageView imageView = (ImageView)HKDHYS4_5Activity.getImageViews(HKDHYS4_5Activity.this).get(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) - 1);
               // At 250 ms left this gives -5 degrees, rising towards 0 as the timer ends.
               float rotation = -((float)(millisUntilFinished / 50L));
               imageView.setRotation(rotation);
            }

         }
      }.start();
   }

   /**
    * Acts on whichever view holds focus when the center key is pressed during answering. On the
    * rule button it returns to the rule screen: waitingInput is set, the rule picture is redrawn
    * and the home voice plays, so the next center key resumes answering. On an option tile it
    * judges that tile's slot; any other focused view leads to no action.
    */
   private final void handleFocusedView() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      GameListResponse2.GameInfo data;
      StringBuilder url;
      if(focusView.getId() == R.id.guize_pic) {
         this.waitingInput = true;
         ImageView guizeView = (ImageView)this.findCachedViewById(ResourceIds.Id.guize);
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         GlideUtils.loadImage(guizeView, url.append(data.getImages()).toString());
         url = new StringBuilder();
         data = this.gameBean.getData();
         url = url.append(data.getHrefPrefix());
         data = this.gameBean.getData();
         this.playMusic(url.append(data.getVoiceHome()).toString());
      } else {
         switch(focusView.getId()) {
         // Tile ids map to list slots 0 to 4, which checkAnswer then turns into imagesList
         // indices.
         case R.id.hkdhys2_3_xz1:
            this.checkAnswer(0);
            break;
         case R.id.hkdhys2_3_xz2:
            this.checkAnswer(1);
            break;
         case R.id.hkdhys2_3_xz3:
            this.checkAnswer(2);
            break;
         case R.id.hkdhys2_3_xz4:
            this.checkAnswer(3);
            break;
         case R.id.hkdhys2_3_xz5:
            this.checkAnswer(4);
            break;
         default:
            break;
         }
      }

   }

   /**
    * Plays the right-answer voice and shows the success picture on the shared feedback view, then
    * acts one second later. canPress stays false through that delay, so no second answer can be
    * given in the meantime.
    */
   private final void onCorrectAnswer() {
      StringBuilder url = new StringBuilder();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      this.playMusic(url.append(data.getVoiceCorrect()).toString());
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysSuccessImage);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
            GameListResponse2.GameInfo gameInfo;
            StringBuilder builder;
            // Step 5 is the last picture, so the game ends here instead of advancing.
            if(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) == 5) {
               // countdownTimer is cancelled only if one has been assigned.
               CountDownTimer timer = HKDHYS4_5Activity.getCountdownTimer(HKDHYS4_5Activity.this);
               if(timer != null) {
                  timer.cancel();
               }

               // gameOver makes the next center key close the activity, and finishGame receives
               // the score, which by then lies between 60 and 100; canPress is not set again on
               // this path.
               HKDHYS4_5Activity.this.gameOver = true;
               HKDHYS4_5Activity.this.finishGame(HKDHYS4_5Activity.getScore(HKDHYS4_5Activity.this));
               ImageView guizeView = (ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.guize);
               builder = new StringBuilder();
               gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
               builder = builder.append(gameInfo.getHrefPrefix());
               gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
               GlideUtils.loadImage(guizeView, builder.append(gameInfo.getImagesFocus()).toString());
               // The final score is written into the fenshu text view after the focus rule picture
               // is drawn.
               TextView textView = (TextView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
               textView.setText(String.valueOf(HKDHYS4_5Activity.getScore(HKDHYS4_5Activity.this)));
               HKDHYS4_5Activity activity = HKDHYS4_5Activity.this;
               builder = new StringBuilder();
               gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
               builder = builder.append(gameInfo.getHrefPrefix());
               gameInfo = HKDHYS4_5Activity.getGameBean(HKDHYS4_5Activity.this).getData();
               activity.playMusic(builder.append(gameInfo.getVoiceSuccess()).toString());
            } else if(!HKDHYS4_5Activity.this.isDestroyed()) {
               ImageView imageView = (ImageView)HKDHYS4_5Activity.getImageViews(HKDHYS4_5Activity.this).get(HKDHYS4_5Activity.getStep(HKDHYS4_5Activity.this) - 1);
               // The current picture is set upright before step moves, since the wobble only turns
               // the view of the current step and would otherwise leave this one tilted.
               imageView.setRotation(0.0F);
               HKDHYS4_5Activity.this.canPress = true;
               HKDHYS4_5Activity.this.step += 1;
               // showImages draws the next highlighted picture and restarts the wobble on it.
               HKDHYS4_5Activity.showImagesFor(HKDHYS4_5Activity.this);
            }

         }
      }, 1000L);
   }

   /**
    * Lowers score by 5 only while it is above 60: 100 reaches 60 after eight wrong answers and
    * then stays there. Step is unchanged, so the same picture must still be found.
    */
   private final void onWrongAnswer() {
      if(this.score > 60) {
         this.score += -5;
      }

      StringBuilder url = new StringBuilder();
      GameListResponse2.GameInfo data = this.gameBean.getData();
      url = url.append(data.getHrefPrefix());
      data = this.gameBean.getData();
      this.playMusic(url.append(data.getVoiceError()).toString());
      // The error picture uses the same feedback view as the success picture and is cleared after
      // one second, when canPress is set again.
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ), ServerUrls.hkdhysErrorImage);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)HKDHYS4_5Activity.this.findCachedViewById(ResourceIds.Id.hkdhys2_3_succ)).setImageBitmap(null);
            HKDHYS4_5Activity.this.canPress = true;
         }
      }, 1000L);
   }

   /**
    * Returns the view for id, calling findViewById only on a cache miss. A null result is stored
    * too, but because get then returns null the lookup is repeated on the next call. Cached views
    * stay valid because setContentView runs only once, in onCreate.
    */
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before loadGame, whose callback looks up views in it.
      this.setContentView(R.layout.act_hkdhys4_5);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   @Override
   protected void onDestroy() {
      // Both timers are cancelled so the wobble stops restarting itself once the activity is
      // destroyed.
      super.onDestroy();
      if(this.countdownTimer != null) {
         this.countdownTimer.cancel();
      }

      if(this.rotateTimer != null) {
         this.rotateTimer.cancel();
      }

   }

   /**
    * Only the center key is handled, read as one step of a state machine checked in this order:
    * gameOver closes the activity, restart reloads the game, waitingInput leaves the rule screen
    * and starts answering, and otherwise the focused view is judged. Every key, center included,
    * is still passed on to super.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(this.gameOver) {
            this.finish();
         } else if(this.restart) {
            // Resetting step to 1 and setting waitingInput and firstRound puts the game back on
            // its rule screen before the reload.
            this.restart = false;
            this.waitingInput = true;
            this.firstRound = true;
            this.step = 1;
            this.loadGame();
         } else if(this.waitingInput) {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.hkdhys2_3_xz1)).requestFocus();
            // Focus has just moved to tile 1 so the next press has a tile to judge. On the first
            // entry only, pictures are redrawn and answerCount and the start time are reset at
            // this point.
            if(this.firstRound) {
               this.showImages();
               this.answerCount = 0;
               this.resetStartTime();
               this.firstRound = false;
            }

            // Entering answering always re-enables presses, including after a return from the rule
            // button, where canPress was left false.
            this.canPress = true;
            this.waitingInput = false;
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops whichever voice is playing as the player leaves the rule screen.
            this.mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // canPress is cleared before judging, and only the delayed feedback runnables or a
            // return through the rule screen set it again.
            if(this.canPress) {
               this.canPress = false;
               this.handleFocusedView();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
