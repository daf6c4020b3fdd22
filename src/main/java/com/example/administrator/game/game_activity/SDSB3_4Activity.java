/*
 * Runs a three-round matching game driven by the D-pad center key. Each round takes three items
 * from the server's image list, and for each item in turn the player picks the matching picture
 * from three shuffled choice slots. loadGameData fetches the data and calls refreshRound for the
 * first item. onKeyDown either dismisses the guide overlay or sends a press through
 * handleFocusedAnswer and checkAnswer to onCorrect or onWrong. onCorrect advances the row and col
 * cursor and redraws, and after the ninth match reports the score through finishGame; canAnswer is
 * cleared on each press and set again only when that answer's delayed feedback ends, so presses
 * cannot overlap.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GameNavigator;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Calls playMusic, mediaPlayer, answerCount, resetStartTime and finishGame without declaring them,
 * so these come from BaseGameActivity or its parents.
 */
public final class SDSB3_4Activity extends BaseGameActivity {
   /**
    * Set only in onSuccess. The methods that build URLs read its data without a null check, so
    * they depend on a code-200 response having been stored first.
    */
   private GameListResponse2 gameBean;
   /**
    * 1-based round number. refreshRound and checkAnswer treat any value other than 1 or 2 as round
    * 3, and onCorrect ends the game only when it equals 3.
    */
   private int row = 1;
   /**
    * 1-based item within the round. Values other than 1 or 2 are handled as item 3 by refreshRound
    * and onCorrect.
    */
   private int col = 1;
   /**
    * True while the guide overlay is up. The center key then dismisses it instead of answering,
    * and the delayed home voice plays only if this is still true after 1.5 s.
    */
   private boolean guideShowing = true;
   /**
    * Gates the one-time reset of answerCount and the start time when the guide is first dismissed.
    */
   private boolean firstRun = true;
   /**
    * Cancelled on the final correct answer, but only when non-null.
    */
   private CountDownTimer countDownTimer;
   /**
    * When true, the next center press reloads the game from round 1 instead of answering or
    * dismissing the guide.
    */
   private boolean restarting;
   /**
    * Set once the ninth item is matched. onKeyDown checks it before anything else, so the next
    * center press closes the activity.
    */
   private boolean finished;
   /**
    * Guards against overlapping answers. onKeyDown clears it before answering, and it becomes true
    * again only through the delayed wrong-answer callback, the advance after a correct one, a
    * press on an unrelated view, or dismissing the guide.
    */
   private boolean canAnswer = true;
   /**
    * The current round's three imagesList indices in random order. Choice slot k shows entry
    * shuffledOrder.get(k-1), e.g. [5, 3, 4] in round 2 puts entry 5 in the first slot. It is
    * rebuilt only at col 1.
    */
   private ArrayList<Integer> shuffledOrder;
   private ThreadLocalRandom random;
   /**
    * Starts at 100 and loses 5 per wrong answer while above 60, so it never falls below 60. It is
    * passed to finishGame and shown on the end screen.
    */
   private int score = 100;
   /**
    * Lazily created map from view id to View, filled by getCachedView.
    */
   private HashMap viewCache;

   /**
    * Inflates the layout and starts the fetch. The rest of the screen, including the first round
    * and the focus listeners, is set up only when the response arrives.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_sdsb3_4);
      this.random = ThreadLocalRandom.current();
      loadGameData();
   }

   /**
    * Reads the game id from the "bundle" extra and issues a GET to gameSeriesGetGameUrl tagged
    * with this activity. The loading callback either builds the whole screen or shows a toast and
    * closes. onKeyDown calls it again on restart, which redraws the round and registers the focus
    * listeners anew.
    */
   private final void loadGameData() {
      Bundle bundle = getIntent().getBundleExtra("bundle");
      // With no bundle extra the id falls back to 0 and the request still goes out with id=0.
      int gameId = bundle != null ? bundle.getInt("id") : 0;
      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(SDSB3_4Activity.this)).params("id",
         gameId, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)SDSB3_4Activity.this, GameListResponse2.class) {
         // Three outcomes: a null body shows error toast 1 and closes, a body whose code is not
         // 200 shows the server message and closes, and code 200 sets up the screen.
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 body = null;
            if((response != null?response.body():null) != null) {
               if(response != null) {
                  body = response.body();
               }
               // This check cannot fail, since the enclosing test has already shown the body is
               // non-null.
               Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
               gameBean = body;
               // Only code 200 counts as success; any other code takes the else branch below.
               if(gameBean.getCode() == 200) {
                  // Server images are loaded from hrefPrefix joined directly to a relative path
                  // from data. The rule button and the finger cursor instead use fixed ServerUrls
                  // addresses.
                  ImageView imageView = (ImageView)getCachedView(ResourceIds.Id.guize);
                  GameListResponse2.GameInfo data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  String hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getImages());
                  imageView = (ImageView)getCachedView(ResourceIds.Id.bj);
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getBgImages());
                  GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                  imageView = (ImageView)getCachedView(ResourceIds.Id.age);
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(imageView, hrefPrefix + data.getLogo());
                  // The finger animation starts on the first choice slot, which is also where
                  // refreshRound puts focus for round 1, item 1.
                  GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1), ServerUrls.sdsbFingerGif);
                  // Must come after gameBean is assigned, because refreshRound reads the image
                  // list. On the first load row and col are both 1, so it draws round 1 and sets
                  // focus.
                  refreshRound();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  // Plays the intro voice at once. The Runnable below plays the home voice 1.5 s
                  // later, so a player who dismisses the guide first hears no second clip.
                  SDSB3_4Activity.this.playMusic(hrefPrefix + data.getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        String hrefPrefix;
                        // Skipped once the guide has been dismissed, so the home voice does not
                        // play over the game.
                        if(!guideShowing) {
                           return;
                        }

                        GameListResponse2.GameInfo data = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        hrefPrefix = data.getHrefPrefix();
                        data = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        SDSB3_4Activity.this.playMusic(hrefPrefix + data.getVoiceHome());
                     }
                  }), 1500L);
                  // The listeners below are registered on every successful load, replacing any set
                  // by an earlier load.
                  ImageView rulePic = (ImageView)getCachedView(ResourceIds.Id.guize_pic);
                  Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                  // Swaps the rule button between its focused and plain images as focus enters and
                  // leaves it.
                  rulePic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        String url;
                        if(hasFocus) {
                           target = (ImageView)getCachedView(ResourceIds.Id.guize_pic);
                           url = ServerUrls.sdlwRuleFocusImage;
                        } else {
                           target = (ImageView)getCachedView(ResourceIds.Id.guize_pic);
                           url = ServerUrls.sdlwRuleImage;
                        }

                        GlideUtils.loadImage(target, url);
                     }
                  }));
                  ImageView choice = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1);
                  Intrinsics.checkExpressionValueIsNotNull(choice, "sdsb2_3_xz1");
                  // Each choice slot shows the finger animation only while it holds focus and
                  // clears its bitmap on blur, so the animation follows focus between the three
                  // slots.
                  choice.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1), ServerUrls.sdsbFingerGif);
                        } else {
                           ((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1)).setImageBitmap(null);
                        }

                     }
                  }));
                  // Same focus behaviour for the second choice slot.
                  choice = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2);
                  Intrinsics.checkExpressionValueIsNotNull(choice, "sdsb2_3_xz2");
                  choice.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2), ServerUrls.sdsbFingerGif);
                        } else {
                           ((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2)).setImageBitmap(null);
                        }

                     }
                  }));
                  // Same focus behaviour for the third choice slot.
                  choice = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3);
                  Intrinsics.checkExpressionValueIsNotNull(choice, "sdsb2_3_xz3");
                  choice.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3), ServerUrls.sdsbFingerGif);
                        } else {
                           ((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3)).setImageBitmap(null);
                        }

                     }
                  }));
               } else {
                  // A non-200 code shows the server's message and closes; nothing on the screen
                  // has been set up at this point.
                  ToastUtils.showMessage(gameBean.getMessage());
                  SDSB3_4Activity.this.finish();
               }
            } else {
               // A missing body is reported with error code 1 and the screen closes.
               ToastUtils.showErrorMessage(1);
               SDSB3_4Activity.this.finish();
            }

         }

         // A failed request or parse shows error code 2 and closes the activity.
         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            SDSB3_4Activity.this.finish();
         }
      }));
   }

   /**
    * Draws the current item of the current round. Round r uses imagesList entries 3(r-1) to
    * 3(r-1)+2. The views ending in 1 show each entry's getImage picture, the views ending in 2
    * hold its imageShow picture hidden until matched, and the view ending in 3 for the item being
    * asked gets its imageFocus picture and pulses. At col 1 the whole round is redrawn and the
    * choices are reshuffled; at col 2 or 3 only the next view ending in 3 is filled. For example,
    * row 2, col 3 loads entry 5's imageFocus into pic33.
    */
   private final void refreshRound() {
      ImageView imageView;
      StringBuilder builder;
      GameListResponse2.GameInfo data;
      GameInfo.GameImage image;
      List<GameInfo.GameImage> imagesList;
      ArrayList<Integer> order;
      Integer index;
      int focusSlotId;
      // Shuffling happens only at col 1, so the three choice slots keep the same order for all
      // three items of a round.
      if(row == 1) {
         if(col == 1) {
            // Entries 0 to 2 are round 1. Collections.shuffle permutes them in place, e.g. to [2,
            // 0, 1], which puts the third item's picture in the first choice slot.
            shuffledOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
            Collections.shuffle((List)shuffledOrder);
            // pic11, pic21 and pic31 get the getImage picture of the round's first, second and
            // third entries.
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic11);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic21);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic31);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            // pic12, pic22 and pic32 are hidden before their imageShow pictures load. onCorrect
            // fades each one back in once its item is matched.
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic12");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic22");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic32");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            // Each choice slot gets the imageShow picture of the entry at its position in
            // shuffledOrder. checkAnswer uses the same mapping to tell which entry was picked.
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            // Throws if shuffledOrder is unset. It was built a few lines above in this branch, so
            // this check cannot fire here.
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(0);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(0)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(0))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(1);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(1)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(1))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(2);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(2)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(2))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            // Only the item being asked has its view ending in 3 filled with the imageFocus
            // picture. That view pulses until onCorrect stops it.
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            GameNavigator.startPulse((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13));
            ((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1)).requestFocus();
            // Round 1, item 1 starts its own pulse and moves focus to the first choice slot, then
            // returns so the shared startPulse at the end is skipped.
            return;
         } else if(col == 2) {
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(1)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            // Names the view that the shared startPulse at the end of the method animates.
            focusSlotId = ResourceIds.Id.sdsb3_4_pic23;
         } else {
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(2)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            focusSlotId = ResourceIds.Id.sdsb3_4_pic33;
         }
      } else if(row == 2) {
         if(col == 1) {
            // Reshuffles only round 2's entries, so the choices never mix items from different
            // rounds.
            shuffledOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)});
            Collections.shuffle((List)shuffledOrder);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic11);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic21);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(4);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic31);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(5);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
            GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
            // The revealed pictures from round 1 are hidden again before round 2's imageShow
            // pictures replace them.
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic12");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic22");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic32");
            imageView.setVisibility(View.GONE);
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(4);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(5);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(0);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(0)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(0))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(1);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(1)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(1))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3_k);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imagesList = data.getImagesList();
            order = shuffledOrder;
            if(order == null) {
               Intrinsics.throwUninitializedPropertyAccessException("list");
            }

            index = order.get(2);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(2)");
            image = imagesList.get(((Number)index).intValue());
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(2))");
            GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(3)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            // The pulse for this branch is started by the shared call at the end of the method.
            focusSlotId = ResourceIds.Id.sdsb3_4_pic13;
         } else if(col == 2) {
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(4);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(4)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            focusSlotId = ResourceIds.Id.sdsb3_4_pic23;
         } else {
            imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33);
            builder = new StringBuilder();
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder.append(data.getHrefPrefix());
            data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            image = data.getImagesList().get(5);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(5)");
            GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
            focusSlotId = ResourceIds.Id.sdsb3_4_pic33;
         }
      } else if(col == 1) {
         // Shuffles entries 6 to 8 for the final round.
         shuffledOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(6), Integer.valueOf(7), Integer.valueOf(8)});
         Collections.shuffle((List)shuffledOrder);
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic11);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(6);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(6)");
         GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic21);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(7);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(7)");
         GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic31);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(8);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(8)");
         GlideUtils.loadImage(imageView, builder.append(image.getImage()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic12");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic22");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
         Intrinsics.checkExpressionValueIsNotNull(imageView, "sdsb3_4_pic32");
         imageView.setVisibility(View.GONE);
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(6);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(6)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(7);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(7)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(8);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(8)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1_k);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         imagesList = data.getImagesList();
         order = shuffledOrder;
         if(order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
         }

         index = order.get(0);
         Intrinsics.checkExpressionValueIsNotNull(index, "list.get(0)");
         image = imagesList.get(((Number)index).intValue());
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(0))");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2_k);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         imagesList = data.getImagesList();
         order = shuffledOrder;
         if(order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
         }

         index = order.get(1);
         Intrinsics.checkExpressionValueIsNotNull(index, "list.get(1)");
         image = imagesList.get(((Number)index).intValue());
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(1))");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3_k);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         imagesList = data.getImagesList();
         order = shuffledOrder;
         if(order == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
         }

         index = order.get(2);
         Intrinsics.checkExpressionValueIsNotNull(index, "list.get(2)");
         image = imagesList.get(((Number)index).intValue());
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(2))");
         GlideUtils.loadImage(imageView, builder.append(image.getImageShow()).toString());
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(6);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(6)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
         // Round 3, item 1 pulses pic13 through the shared call below.
         focusSlotId = ResourceIds.Id.sdsb3_4_pic13;
      } else if(col == 2) {
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(7);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(7)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
         focusSlotId = ResourceIds.Id.sdsb3_4_pic23;
      } else {
         imageView = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33);
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         image = data.getImagesList().get(8);
         Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(8)");
         GlideUtils.loadImage(imageView, builder.append(image.getImageFocus()).toString());
         focusSlotId = ResourceIds.Id.sdsb3_4_pic33;
      }

      // Every branch except round 1, item 1 ends here. The slot keeps pulsing until onCorrect
      // calls stopPulse for the same col.
      GameNavigator.startPulse((ImageView)getCachedView(focusSlotId));
   }

   /**
    * Scores one press. idx is the 0-based choice slot; the picked entry is
    * imagesList[shuffledOrder.get(idx)] and the expected entry is the current item. The two are
    * compared by getId, not by position. Every call adds to answerCount, right or wrong.
    */
   private final void checkAnswer(int idx, ImageView correctIcon, ImageView wrongIcon) {
      ++answerCount;
      // index in imagesList of the image expected in the current slot
      int answerIndex;
      // Equals 3(row-1)+(col-1). For example, row 2, col 3 gives 5, and row 3, col 1 gives 6.
      if(row == 1) {
         answerIndex = col - 1;
      } else if(row == 2) {
         answerIndex = col + 2;
      } else {
         answerIndex = col + 5;
      }

      GameListResponse2.GameInfo data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      List<GameInfo.GameImage> imagesList = data.getImagesList();
      ArrayList<Integer> order = shuffledOrder;
      if(order == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      // Example: in round 2 with shuffledOrder [5, 3, 4], pressing the second slot (idx 1) picks
      // entry 3, which is correct only while col is 1.
      Integer index = order.get(idx);
      Intrinsics.checkExpressionValueIsNotNull(index, "list.get(i)");
      GameListResponse2.GameInfo.GameImage chosen = imagesList.get(((Number)index).intValue());
      Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList.get(list.get(i))");
      int chosenId = chosen.getId();
      data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      GameListResponse2.GameInfo.GameImage expected = data.getImagesList().get(answerIndex);
      Intrinsics.checkExpressionValueIsNotNull(expected, "gameBean.data.imagesList.get(i1)");
      // Matching is by id, so any entry sharing the expected entry's id would also count as
      // correct.
      if(chosenId == expected.getId()) {
         onCorrect(correctIcon);
      } else {
         onWrong(wrongIcon);
      }

   }

   /**
    * Handles a wrong pick. row and col stay unchanged, so the same item is asked again once input
    * reopens.
    */
   private final void onWrong(final ImageView wrongIcon) {
      // The penalty applies only above 60. From 100, eight wrong answers reach 60 (95, 90 … 60),
      // and further ones cost nothing.
      if(score > 60) {
         score -= 5;
      }

      // The error animation plays on the pressed slot's own error icon, passed in by
      // handleFocusedAnswer.
      GlideUtils.loadGif(wrongIcon, ServerUrls.sdsbErrorFocusGif);
      // The voice URL is just hrefPrefix followed by getVoiceError; the two builders produce that
      // concatenation.
      StringBuilder builder = new StringBuilder();
      GameListResponse2.GameInfo data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      String hrefPrefix = builder.append(data.getHrefPrefix()).toString();
      builder = (new StringBuilder()).append(hrefPrefix);
      data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      playMusic(builder.append(data.getVoiceError()).toString());
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         // For these 1000 ms canAnswer is still false, so onKeyDown ignores center presses during
         // play. Then the icon is cleared and input reopens.
         @Override
         public final void run() {
            wrongIcon.setImageBitmap(null);
            canAnswer = true;
         }
      }), 1000L);
   }

   /**
    * Handles a match. It stops the current item's pulse, fades in its hidden picture, plays the
    * correct voice and shows the success animation on the chosen slot. Two seconds later it either
    * ends the game or advances and redraws. canAnswer stays false throughout that delay.
    */
   private final void onCorrect(final ImageView succIcon) {
      // Uses the same col-to-view mapping as refreshRound: 1 gives pic13, 2 gives pic23, anything
      // else pic33.
      if(col == 1) {
         GameNavigator.stopPulse((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13));
      } else if(col == 2) {
         GameNavigator.stopPulse((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23));
      } else {
         GameNavigator.stopPulse((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33));
      }

      // The revealed view is the same item's picture ending in 2, which refreshRound hid at the
      // start of the round.
      Animation animation;
      ImageView revealed;
      // AlphaAnimation from 0 to 1 over 1000 ms fades the picture in. VISIBLE is set in the same
      // step, so the view appears as the fade starts and stays shown after it ends.
      if(col == 1) {
         animation = new AlphaAnimation(0.0F, 1.0F);
         animation.setDuration(1000L);
         ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12)).startAnimation(animation);
         revealed = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic12);
         Intrinsics.checkExpressionValueIsNotNull(revealed, "sdsb3_4_pic12");
         revealed.setVisibility(View.VISIBLE);
      } else if(col == 2) {
         animation = new AlphaAnimation(0.0F, 1.0F);
         animation.setDuration(1000L);
         ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22)).startAnimation(animation);
         revealed = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic22);
         Intrinsics.checkExpressionValueIsNotNull(revealed, "sdsb3_4_pic22");
         revealed.setVisibility(View.VISIBLE);
      } else {
         animation = new AlphaAnimation(0.0F, 1.0F);
         animation.setDuration(1000L);
         ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32)).startAnimation(animation);
         revealed = (ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic32);
         Intrinsics.checkExpressionValueIsNotNull(revealed, "sdsb3_4_pic32");
         revealed.setVisibility(View.VISIBLE);
      }

      // The voice URL is hrefPrefix followed by getVoiceCorrect.
      StringBuilder builder = new StringBuilder();
      GameListResponse2.GameInfo data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      String hrefPrefix = builder.append(data.getHrefPrefix()).toString();
      builder = (new StringBuilder()).append(hrefPrefix);
      data = gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      playMusic(builder.append(data.getVoiceCorrect()).toString());
      // The success animation plays on the pressed slot's own success icon.
      GlideUtils.loadGif(succIcon, ServerUrls.sdsbSuccessFocusGif);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         // Runs 2000 ms after the match, once the fade and the success animation have had time to
         // play.
         @Override
         public final void run() {
            succIcon.setImageBitmap(null);
            // The game ends only on the ninth item, row 3 and col 3.
            if(row == 3) {
               if(col == 3) {
                  if(countDownTimer != null) {
                     CountDownTimer timer = countDownTimer;
                     if(timer != null) {
                        timer.cancel();
                     }
                  }

                  // canAnswer is left false on this path. onKeyDown checks finished first, so the
                  // next center press closes the screen instead of answering.
                  finished = true;
                  // Receives the score, which the rule in onWrong keeps at 60 or above.
                  SDSB3_4Activity.this.finishGame(score);
                  // The guide view is reused for the end screen, showing imagesFocus while fenshu
                  // shows the score and the success voice plays.
                  ImageView guide = (ImageView)getCachedView(ResourceIds.Id.guize);
                  GameListResponse2.GameInfo data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  String hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  GlideUtils.loadImage(guide, hrefPrefix + data.getImagesFocus());
                  TextView scoreText = (TextView)getCachedView(ResourceIds.Id.fenshu);
                  Intrinsics.checkExpressionValueIsNotNull(scoreText, "fenshu");
                  scoreText.setText(String.valueOf(score));
                  SDSB3_4Activity activity = SDSB3_4Activity.this;
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  hrefPrefix = data.getHrefPrefix();
                  data = gameBean.getData();
                  Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                  activity.playMusic(hrefPrefix + data.getVoiceSuccess());
                  return;
               }

               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33)).setImageBitmap(null);
               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23)).setImageBitmap(null);
               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13)).setImageBitmap(null);
               // All three views ending in 3 are cleared first, so only the next item's focus
               // picture remains after refreshRound. After item 3 the cursor moves to item 1 of
               // the next round (row 1, col 3 becomes row 2, col 1), and refreshRound redraws and
               // reshuffles.
               if(col == 3) {
                  canAnswer = true;
                  ++row;
                  col = 1;
               } else {
                  canAnswer = true;
                  ++col;
               }

               // Redraws for the new cursor; canAnswer was set true just above, so the next press
               // is accepted.
               refreshRound();
            } else {
               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic33)).setImageBitmap(null);
               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic23)).setImageBitmap(null);
               ((ImageView)getCachedView(ResourceIds.Id.sdsb3_4_pic13)).setImageBitmap(null);
               // Same advance as above, for rounds 1 and 2.
               if(col == 3) {
                  canAnswer = true;
                  ++row;
                  col = 1;
               } else {
                  canAnswer = true;
                  ++col;
               }

               // Draws the next item, or the next round when col was reset to 1.
               refreshRound();
            }

         }
      }), 2000L);
   }

   /**
    * Acts on whichever view holds focus. The rule button reopens the guide and replays its voice.
    * Each choice slot goes to checkAnswer with its 0-based index and its own success and error
    * icons. Any other view just reopens input. It expects onKeyDown to have already cleared
    * canAnswer.
    */
   private final void handleFocusedAnswer() {
      Window window = getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      View focusView = decorView.findFocus();
      // The check throws if no view holds focus, so a focused view is required here.
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      // Reopening the guide sets guideShowing, so the next center press takes the dismiss path in
      // onKeyDown, which also sets canAnswer true again.
      if(focusView.getId() == R.id.guize_pic) {
         guideShowing = true;
         ImageView guide = (ImageView)getCachedView(ResourceIds.Id.guize);
         StringBuilder builder = new StringBuilder();
         GameListResponse2.GameInfo data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         GlideUtils.loadImage(guide, builder.append(data.getImages()).toString());
         builder = new StringBuilder();
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         data = gameBean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         playMusic(builder.append(data.getVoiceHome()).toString());
      } else {
         // The first slot maps to idx 0, the second to 1 and the third to 2, matching the
         // positions in shuffledOrder that refreshRound used to fill the slots.
         int focusId = focusView.getId();
         ImageView succIcon;
         ImageView errorIcon;
         if(focusId != R.id.sdsb2_3_xz1) {
            if(focusId == R.id.sdsb2_3_xz2) {
               succIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2_succ);
               Intrinsics.checkExpressionValueIsNotNull(succIcon, "sdsb2_3_xz2_succ");
               errorIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz2_error);
               Intrinsics.checkExpressionValueIsNotNull(errorIcon, "sdsb2_3_xz2_error");
               checkAnswer(1, succIcon, errorIcon);
            } else if(focusId == R.id.sdsb2_3_xz3) {
               succIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3_succ);
               Intrinsics.checkExpressionValueIsNotNull(succIcon, "sdsb2_3_xz3_succ");
               errorIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz3_error);
               Intrinsics.checkExpressionValueIsNotNull(errorIcon, "sdsb2_3_xz3_error");
               checkAnswer(2, succIcon, errorIcon);
            } else {
               // A press with focus on a view that is neither the rule button nor a choice slot is
               // not an answer, so input reopens at once.
               canAnswer = true;
            }
         } else {
            succIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1_succ);
            Intrinsics.checkExpressionValueIsNotNull(succIcon, "sdsb2_3_xz1_succ");
            errorIcon = (ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1_error);
            Intrinsics.checkExpressionValueIsNotNull(errorIcon, "sdsb2_3_xz1_error");
            checkAnswer(0, succIcon, errorIcon);
         }
      }

   }

   /**
    * Creates the map on first use and calls findViewById only on a miss. A null result is stored,
    * but because a stored null is read as a miss, the lookup repeats on the next call.
    */
   public View getCachedView(int id) {
      if(viewCache == null) {
         viewCache = new HashMap();
      }

      View cached = (View)viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = findViewById(id);
         viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Handles only the D-pad center key, testing states in a fixed order: finished closes the
    * screen, restarting reloads from round 1, a showing guide is dismissed, and otherwise the
    * focused view is answered.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      // The order of the checks below matters. A finished game closes even if the other flags are
      // also set, and the guide is dismissed before any answer is taken.
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if(finished) {
            finish();
         } else if(restarting) {
            restarting = false;
            guideShowing = true;
            firstRun = true;
            row = 1;
            loadGameData();
         } else if(guideShowing) {
            ((ImageView)getCachedView(ResourceIds.Id.sdsb2_3_xz1)).requestFocus();
            // answerCount is reset and the timer started only on the first dismissal of the
            // guide. Dismissing a reopened guide later does not restart timing.
            if(firstRun) {
               answerCount = 0;
               resetStartTime();
               firstRun = false;
            }

            // Dismissing the guide reopens input, clears the overlay and stops whatever voice
            // mediaPlayer is playing, including the guide's home voice.
            canAnswer = true;
            guideShowing = false;
            ((ImageView)getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            mediaPlayer.stop();
         } else {
            ((ImageView)getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // canAnswer is cleared before handleFocusedAnswer, so a second press during the
            // feedback delay is dropped. The overlay image is cleared on every such press, even
            // when the press is ignored.
            if(canAnswer) {
               canAnswer = false;
               handleFocusedAnswer();
            }
         }
      }

      // Every key, including the center key just handled, is passed on to super.onKeyDown, even
      // after finish() has been called.
      return super.onKeyDown(keyCode, event);
   }
}
