/*
 * Runs a four-round picture-matching game driven by the D-pad centre key. loadGame fetches a game
 * description from the server, shuffles its first four images into the question order, draws the
 * screen and wires five option views whose look follows focus. loadOptionImages shows four
 * pictures and marks the one asked at the current step. onKeyDown either dismisses the rules
 * screen or, through handleFocusKey, passes the focused option's index to checkAnswer, which
 * compares image ids and hands off to showCorrectFeedback or showWrongFeedback. These methods
 * share the step, score and the flags guideActive, canTap, initPending and gameOver, which decide
 * what each key press does.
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

/**
 * Uses answerCount, mediaPlayer, playMusic, resetStartTime and finishGame from BaseGameActivity.
 * The static methods below take the activity as an explicit parameter; the anonymous listeners,
 * callbacks and runnables go through them to reach its private state.
 */
public final class LH6_7Activity extends BaseGameActivity {
   /**
    * 1-based round number from 1 to 4. step - 1 indexes imageList for the image being asked, and a
    * correct answer while it is 4 ends the game instead of advancing.
    */
   private int step = 1;
   /**
    * Server response stored in onSuccess. It is null until the first response arrives, and each
    * read goes through a null check that throws UninitializedPropertyAccessException rather than
    * returning null.
    */
   private GameListResponse2 gameBean;
   private int level = 1;
   /**
    * Question order: the first four entries of the server's imagesList, shuffled. Round n asks for
    * imageList.get(n - 1), while the option views stay in the server's unshuffled order.
    */
   private ArrayList<GameListResponse2.GameInfo.GameImage> imageList;
   /**
    * Set once the fourth round is answered correctly; onKeyDown checks it first and closes the
    * activity on the next centre press.
    */
   private boolean gameOver;
   /**
    * When set, the next centre press goes back to round 1 and reloads the game; score is left as
    * it is on that path.
    */
   private boolean restart;
   /**
    * True while the rules image is shown. It starts true, is cleared when a centre press dismisses
    * the rules, and is set again when the rules thumbnail is pressed. The delayed home voice in
    * loadGame plays only if it is still true.
    */
   private boolean guideActive = true;
   /**
    * Makes only the first rules dismissal after a load reset answerCount and the start time; it is
    * set again by the restart path.
    */
   private boolean initPending = true;
   /**
    * Input latch for answers: a centre press outside the rules screen is acted on only while this
    * is true. It is cleared before handleFocusKey runs and set again by the feedback runnables
    * after their delay, so presses made during feedback are dropped.
    */
   private boolean canTap = true;
   /**
    * Starts at 100 and loses 5 per wrong answer while above 60, so the final value lies between 60
    * and 100 in steps of 5.
    */
   private int score = 100;
   private CountDownTimer timer;
   private ThreadLocalRandom random;
   /**
    * Created on first use by findCachedView; maps a view id, boxed as an Integer key, to the View
    * found for it.
    */
   private HashMap viewCache;

   /**
    * Lets the inner classes read gameBean with the same null guard the private methods use, so a
    * read before the first response throws instead of yielding null.
    */
   public static final GameListResponse2 getGameBean(LH6_7Activity $this) {
      GameListResponse2 bean = $this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      return bean;
   }

   /**
    * Used by the correct-answer runnable to advance to the next round.
    */
   public static final void setStep(LH6_7Activity $this, int step) {
      $this.step = step;
   }

   /**
    * onSuccess stores the response before checking its code, so gameBean is set even for a non-200
    * reply and its message can be shown.
    */
   public static final void setGameBean(LH6_7Activity $this, GameListResponse2 gameBean) {
      $this.gameBean = gameBean;
   }

   /**
    * Stores the question list built in onSuccess, which shuffles it in place right after through
    * getImageList.
    */
   public static final void setImageList(LH6_7Activity $this, ArrayList list) {
      $this.imageList = list;
   }

   public static final void setGameOver(LH6_7Activity $this, boolean gameOver) {
      $this.gameOver = gameOver;
   }

   /**
    * Same guard as getGameBean, reported under the name "lists".
    */
   public static final ArrayList getImageList(LH6_7Activity $this) {
      ArrayList<GameListResponse2.GameInfo.GameImage> list = $this.imageList;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lists");
      }

      return list;
   }

   /**
    * Called from the feedback runnables to reopen input once the overlay has cleared.
    */
   public static final void setCanTap(LH6_7Activity $this, boolean canTap) {
      $this.canTap = canTap;
   }

   /**
    * Lets onSuccess and the correct-answer runnable redraw the four pictures for the current step.
    */
   public static final void reloadOptions(LH6_7Activity $this) {
      $this.loadOptionImages();
   }

   /**
    * Read by the delayed voice runnable, so the home voice is skipped once the rules screen has
    * been dismissed.
    */
   public static final boolean isGuideActive(LH6_7Activity $this) {
      return $this.guideActive;
   }

   /**
    * Read when the correct-answer runnable fires, so it sees step as it is after the 1000 ms
    * delay.
    */
   public static final int getStep(LH6_7Activity $this) {
      return $this.step;
   }

   /**
    * Passed to finishGame and shown as text when the game ends.
    */
   public static final int getScore(LH6_7Activity $this) {
      return $this.score;
   }

   /**
    * Counts every attempt in the inherited answerCount, then decides right or wrong by image id.
    * The target is imageList[step - 1], while i indexes the server's unshuffled imagesList, the
    * order the five option views were loaded in. Example: if the shuffle put server image 2 first,
    * round 1 is correct only when xz3 (i = 2) is pressed.
    */
   private final void checkAnswer(int i) {
      this.answerCount++;
      ArrayList<GameListResponse2.GameInfo.GameImage> list = this.imageList;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lists");
      }

      // step must be 1 to 4 here, because imageList holds exactly four entries.
      Object current = list.get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(current, "lists.get(setp - 1)");
      int currentId = ((GameListResponse2.GameInfo.GameImage)current).getId();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      // gameBean.data.imagesList is read directly because the option views were drawn from it in
      // server order, not from the shuffled list.
      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      Object selected = data.getImagesList().get(i);
      Intrinsics.checkExpressionValueIsNotNull(selected, "gameBean.data.imagesList.get(i)");
      // Matching uses getId() rather than object identity, so two images sharing an id would both
      // count as correct.
      if(currentId == ((GameListResponse2.GameInfo.GameImage)selected).getId()) {
         this.showCorrectFeedback();
      } else {
         this.showWrongFeedback();
      }

   }

   /**
    * Sends an OkGo GET tagged with this activity and passes the id taken from the intent's
    * "bundle" extra. Every failure path shows a toast and finishes the activity, and only a reply
    * with code 200 goes on to build the screen.
    */
   private final void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      // Without a "bundle" extra, the request is sent with id 0.
      int id = bundle != null?bundle.getInt("id"):0;
      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
            .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 body = null;
            // A null response and a null body both fall through to error toast 1.
            if((response != null?response.body():null) != null) {
               LH6_7Activity activity = LH6_7Activity.this;
               if(response != null) {
                  body = response.body();
               }

               Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
               LH6_7Activity.setGameBean(activity, body);
               // gameBean is already stored at this point, so the else branch can read its
               // message.
               if(LH6_7Activity.getGameBean(LH6_7Activity.this).getCode() == 200) {
                  // Only the first four server images become questions; the fifth is shown as an
                  // option but is not put into this array.
                  GameListResponse2.GameInfo.GameImage[] images = new GameListResponse2.GameInfo.GameImage[4];
                  GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  Object item = data.getImagesList().get(0);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(0)");
                  images[0] = (GameListResponse2.GameInfo.GameImage)item;
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(1);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(1)");
                  images[1] = (GameListResponse2.GameInfo.GameImage)item;
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(2);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(2)");
                  images[2] = (GameListResponse2.GameInfo.GameImage)item;
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(3);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(3)");
                  images[3] = (GameListResponse2.GameInfo.GameImage)item;
                  // arrayListOf wraps the four images in a new ArrayList, so the shuffle below
                  // reorders only the questions and not gameBean's own list.
                  LH6_7Activity.setImageList(activity, CollectionsKt.arrayListOf(images));
                  // The shuffle fixes the question order for this load; the restart path calls
                  // loadGame again and gets a new order.
                  Collections.shuffle((List)LH6_7Activity.getImageList(LH6_7Activity.this));
                  ImageView imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  String hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // Each server image URL is built from hrefPrefix plus a relative path. The same
                  // pattern is used for the background, logo, options and voices below.
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getImages());
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getBgImages());
                  // The rules thumbnail starts in its unfocused look; the focus listener set
                  // further down swaps it.
                  GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.imageDefault);
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.age);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getLogo());
                  // xz1 starts in its focused look, with the highlight in lh4_5_xz1_img. This
                  // matches the focus that onKeyDown requests on xz1 when the rules are dismissed,
                  // while xz2 to xz5 start blurred.
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(0);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(0)");
                  GlideUtils.loadImage(imageView, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                  GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img), ServerUrls.imageHighlight);
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(1);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(1)");
                  GlideUtils.loadImage(imageView, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(2);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(2)");
                  GlideUtils.loadImage(imageView, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  item = data.getImagesList().get(3);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(3)");
                  GlideUtils.loadImage(imageView, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz5);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // get(4) needs imagesList to hold at least five entries; with fewer, this
                  // callback throws IndexOutOfBoundsException before any listener is attached.
                  item = data.getImagesList().get(4);
                  Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(4)");
                  GlideUtils.loadImage(imageView, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                  // Draws the four pictures for step 1; imageList must already be built and
                  // shuffled.
                  LH6_7Activity.reloadOptions(LH6_7Activity.this);
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // Plays the intro voice now and queues the home voice to start 1500 ms later.
                  activity.playMusic(hrefPrefix + data.getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        // If a centre press dismissed the rules within those 1500 ms, the home
                        // voice is skipped.
                        if(!LH6_7Activity.isGuideActive(LH6_7Activity.this)) {
                           return;
                        }

                        LH6_7Activity activity = LH6_7Activity.this;
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        activity.playMusic(hrefPrefix + data.getVoiceHome());
                     }
                  }), 1500L);
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                  // Swaps the rules thumbnail between its focused and default images as D-pad
                  // focus moves.
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        if(focused) {
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.imageFocused);
                        } else {
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.imageDefault);
                        }

                     }
                  }));
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "lh4_5_xz1");
                  // Keeps xz1's image in line with focus. When focused, it shows imageFocus and
                  // draws the highlight in lh4_5_xz1_img; when unfocused, it shows imageBlur and
                  // clears that overlay. The other four listeners repeat this with imagesList
                  // index n - 1 and their own _img view.
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        ImageView option = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1);
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(0)");
                        // The server item and prefix are looked up again on each focus change
                        // rather than captured, so they follow whatever gameBean currently holds.
                        if(focused) {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img), ServerUrls.imageHighlight);
                        } else {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                           ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img)).setImageBitmap(null);
                        }

                     }
                  }));
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "lh4_5_xz2");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        ImageView option = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2);
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(1)");
                        if(focused) {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2_img), ServerUrls.imageHighlight);
                        } else {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                           ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2_img)).setImageBitmap(null);
                        }

                     }
                  }));
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "lh4_5_xz3");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        ImageView option = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3);
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(2)");
                        if(focused) {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3_img), ServerUrls.imageHighlight);
                        } else {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                           ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3_img)).setImageBitmap(null);
                        }

                     }
                  }));
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "lh4_5_xz4");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        ImageView option = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4);
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(3)");
                        if(focused) {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4_img), ServerUrls.imageHighlight);
                        } else {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                           ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4_img)).setImageBitmap(null);
                        }

                     }
                  }));
                  imageView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz5);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "lh4_5_xz5");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean focused) {
                        ImageView option = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz5);
                        GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        String hrefPrefix = data.getHrefPrefix();
                        data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object item = data.getImagesList().get(4);
                        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(4)");
                        if(focused) {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageFocus());
                           GlideUtils.loadImage((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz5_img), ServerUrls.imageHighlight);
                        } else {
                           GlideUtils.loadImage(option, hrefPrefix + ((GameListResponse2.GameInfo.GameImage)item).getImageBlur());
                           ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz5_img)).setImageBitmap(null);
                        }

                     }
                  }));
               } else {
                  // Non-200 code: the server's message is shown as a toast and the screen closes.
                  ToastUtils.showMessage(LH6_7Activity.getGameBean(LH6_7Activity.this).getMessage());
                  LH6_7Activity.this.finish();
               }
            } else {
               // A null body closes the screen with error toast 1; onError below closes it the
               // same way with toast 2.
               ToastUtils.showErrorMessage(1);
               LH6_7Activity.this.finish();
            }

         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            LH6_7Activity.this.finish();
         }
      });
   }

   // The option at the current step shows its "show" image and gets the marker; the others show the plain image.
   private final void loadOptionImages() {
      ((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic1_img)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic2_img)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic3_img)).setImageBitmap(null);
      ((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic4_img)).setImageBitmap(null);
      // markerId records which _img overlay gets the marker image; the four overlays were cleared
      // just above, so only the current one ends up drawn.
      int markerId;
      ImageView imageView;
      StringBuilder builder;
      GameListResponse2 bean;
      GameListResponse2.GameInfo data;
      ArrayList<GameListResponse2.GameInfo.GameImage> list;
      Object item;
      // Each branch loads all four pictures from imageList by position. The picture whose index
      // equals step - 1 uses getImageShow() and the rest use getImage(). For step 2, pic2 shows
      // imageList.get(1) with its show image, while pic1, pic3 and pic4 show their plain images.
      if(this.step == 1) {
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic1);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(0);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(0)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImageShow()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic2);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(1);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(1)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic3);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(2);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(2)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic4);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(3);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(3)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         // For step 1 the marker goes on the first picture's overlay.
         markerId = ResourceIds.Id.lh4_5_pic1_img;
      } else if(this.step == 2) {
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic1);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(0);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(0)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic2);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(1);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(1)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImageShow()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic3);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(2);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(2)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic4);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(3);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(3)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         markerId = ResourceIds.Id.lh4_5_pic2_img;
      } else if(this.step == 3) {
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic1);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(0);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(0)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic2);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(1);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(1)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic3);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(2);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(2)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImageShow()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic4);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(3);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(3)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         markerId = ResourceIds.Id.lh4_5_pic3_img;
      } else {
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic1);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(0);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(0)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic2);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(1);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(1)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic3);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(2);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(2)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImage()).toString());
         imageView = (ImageView)this.findCachedView(ResourceIds.Id.lh4_5_pic4);
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         list = this.imageList;
         if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists");
         }

         item = list.get(3);
         Intrinsics.checkExpressionValueIsNotNull(item, "lists.get(3)");
         GlideUtils.loadImage(imageView, builder.append(((GameListResponse2.GameInfo.GameImage)item).getImageShow()).toString());
         markerId = ResourceIds.Id.lh4_5_pic4_img;
      }

      // Draws the marker on the overlay chosen by the branch above; without the clearing at the
      // top, markers from earlier steps would stay visible.
      GlideUtils.loadImage((ImageView)this.findCachedView(markerId), ServerUrls.imageBlank);
   }

   /**
    * Acts on whichever view holds focus when a centre press is accepted. The rules thumbnail
    * reopens the rules, and each of the five options is answered through checkAnswer.
    */
   private final void handleFocusKey() {
      Window window = this.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      // The not-null check throws if nothing in the window holds focus when the press arrives.
      View focusView = decorView.findFocus();
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      if(focusView.getId() == R.id.guize_pic) {
         // Reopening the rules sets guideActive, so the next centre press takes the rules branch
         // of onKeyDown, which also turns canTap back on.
         this.guideActive = true;
         ImageView guideView = (ImageView)this.findCachedView(ResourceIds.Id.guize);
         StringBuilder builder = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameListResponse2.GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         GlideUtils.loadImage(guideView, builder.append(data.getImages()).toString());
         builder = new StringBuilder();
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         // Returns without calling checkAnswer, so no attempt is counted for a press on the
         // thumbnail.
         this.playMusic(builder.append(data.getVoiceHome()).toString());
         return;
      }

      // Index into imagesList of the focused option; other views are ignored.
      int id = focusView.getId();
      // Mapping: xz1 to 0, xz2 to 1, xz3 to 2, xz4 to 3 and xz5 to 4, the imagesList index each
      // option view was loaded from.
      int selectedIndex;
      if(id != R.id.lh4_5_xz1) {
         if(id == R.id.lh4_5_xz2) {
            this.checkAnswer(1);
            return;
         }

         if(id != R.id.lh4_5_xz3) {
            if(id != R.id.lh4_5_xz4) {
               // xz5 shows the fifth image, which is never asked for: it is checked like the
               // others, so a pick there is a wrong answer and input opens again.
               if(id == R.id.lh4_5_xz5) this.checkAnswer(4);
               return;
            }

            selectedIndex = 3;
         } else {
            selectedIndex = 2;
         }
      } else {
         selectedIndex = 0;
      }

      this.checkAnswer(selectedIndex);
   }

   /**
    * Handles a right answer. It plays the correct voice and shows the success overlay, then after
    * 1000 ms clears the overlay and either ends the game at step 4 or reopens input for the next
    * round.
    */
   private final void showCorrectFeedback() {
      // Cancels the countdown only when one has been set; a null timer is skipped.
      CountDownTimer timer = this.timer;
      if(timer != null) {
         timer.cancel();
      }

      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      this.playMusic(builder.append(data.getVoiceCorrect()).toString());
      // lh4_5_succ is shared with showWrongFeedback, which draws the failure image in the same
      // view.
      GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_succ), ServerUrls.imageSucceed);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_succ)).setImageBitmap(null);
            // At step 4 the game ends: gameOver makes the next centre press close the screen,
            // canTap stays false, and finishGame receives the current score.
            if(LH6_7Activity.getStep(LH6_7Activity.this) == 4) {
               LH6_7Activity.setGameOver(LH6_7Activity.this, true);
               LH6_7Activity.this.finishGame(LH6_7Activity.getScore(LH6_7Activity.this));
               ImageView guideView = (ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.guize);
               GameListResponse2.GameInfo data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
               String hrefPrefix = data.getHrefPrefix();
               data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
               // The rules view is reused to show the end image, and the score text shows the
               // final value, for example 90 after two wrong answers (100 - 2 × 5).
               GlideUtils.loadImage(guideView, hrefPrefix + data.getImagesFocus());
               TextView scoreView = (TextView)LH6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
               scoreView.setText(String.valueOf(LH6_7Activity.getScore(LH6_7Activity.this)));
               LH6_7Activity activity = LH6_7Activity.this;
               data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
               hrefPrefix = data.getHrefPrefix();
               data = LH6_7Activity.getGameBean(LH6_7Activity.this).getData();
               Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
               activity.playMusic(hrefPrefix + data.getVoiceSuccess());
            } else {
               // Input reopens and step goes up by one before reloadOptions, so the redraw marks
               // the next question. For example, step 2 becomes 3 and pic3 gets the show image and
               // the marker.
               LH6_7Activity.setCanTap(LH6_7Activity.this, true);
               LH6_7Activity activity = LH6_7Activity.this;
               LH6_7Activity.setStep(activity, LH6_7Activity.getStep(activity) + 1);
               LH6_7Activity.reloadOptions(LH6_7Activity.this);
            }

         }
      }), 1000L);
   }

   /**
    * Handles a wrong answer. It lowers the score and plays the failure overlay and error voice,
    * then after 1000 ms clears the overlay and reopens input with step unchanged, so the same
    * question stays asked.
    */
   private final void showWrongFeedback() {
      // Deduction stops at 60. From 100, eight wrong answers reach 60 (100 - 8 × 5); a ninth
      // leaves it at 60 because 60 is not above 60.
      if(this.score > 60) {
         this.score -= 5;
      }

      GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_succ), ServerUrls.imageFailed);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      this.playMusic(builder.append(data.getVoiceError()).toString());
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)LH6_7Activity.this.findCachedView(ResourceIds.Id.lh4_5_succ)).setImageBitmap(null);
            // Only canTap is restored here; the pictures are not redrawn because the round has not
            // changed.
            LH6_7Activity.setCanTap(LH6_7Activity.this, true);
         }
      }), 1000L);
   }

   /**
    * Returns the view for an id, calling findViewById only when the map yields null. The result is
    * stored even when it is null, and such an entry is looked up again on the next call because
    * get cannot tell it from a missing key.
    */
   public View findCachedView(int i) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(i);
      if(view == null) {
         view = this.findViewById(i);
         this.viewCache.put(i, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The layout must be set before loadGame, because its callback finds views by id.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_lh6_7);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   /**
    * Only KEYCODE_DPAD_CENTER is handled, checked in this order: game over, restart, rules
    * dismissal, then an answer. Every path returns the result of super.onKeyDown, so the event is
    * still passed on to the default handling.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(this.gameOver) {
            this.finish();
         } else if(this.restart) {
            // Restart path: clears restart, shows the rules again, returns to round 1 and reloads
            // the game. initPending makes the next rules dismissal reset answerCount and the start
            // time.
            this.restart = false;
            this.guideActive = true;
            this.initPending = true;
            this.step = 1;
            this.loadGame();
         } else if(this.guideActive) {
            ((ImageView)this.findCachedView(ResourceIds.Id.lh4_5_xz1)).requestFocus();
            // Only the first dismissal after a load resets answerCount and the start time;
            // reopening the rules from the thumbnail leaves both as they were.
            if(this.initPending) {
               this.answerCount = 0;
               this.resetStartTime();
               this.initPending = false;
            }

            // Dismissing the rules opens input, hides the rule image and stops any voice still
            // playing on the inherited mediaPlayer, including the intro voice from loadGame.
            this.canTap = true;
            this.guideActive = false;
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            this.mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // The press is taken by clearing canTap before handleFocusKey; the feedback runnables
            // set it back after their 1000 ms delay, so at most one answer is in progress at a
            // time.
            if(this.canTap) {
               this.canTap = false;
               this.handleFocusKey();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
