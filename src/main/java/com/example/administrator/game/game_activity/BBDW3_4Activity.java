/*
 * Runs a four-round picture-matching game driven by a TV remote. The screen fetches one game's
 * images and sounds from the server, shows a target picture, and the player picks the matching
 * option out of four with the D-pad centre key. loadGameData fills gameBean, shuffles indexList,
 * wires the focus listeners, and then showCurrentPic draws the target for the current step. Each
 * centre press goes through onKeyDown, which either dismisses the rules or calls handleFocus to
 * turn the focused option into an index for checkAnswer. checkAnswer hands off to onCorrectAnswer
 * or onWrongAnswer, whose delayed callbacks reopen input through canSelect and, after a right
 * answer, advance step until the fourth match ends the game.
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
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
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
 * All game state lives in the fields below. gameBean and indexList must be set by a successful
 * load before any method that reads them runs, or the checks on those fields throw.
 */
public final class BBDW3_4Activity extends BaseGameActivity {
   /**
    * Map from view id to view, created lazily and filled by findCachedViewById.
    */
   private HashMap viewCache;
   /**
    * Server response for this game, holding the URL prefix, the image list with its seq values,
    * and the sound file names.
    */
   private GameListResponse2 gameBean;
   /**
    * One-based round counter running from 1 to 4; step - 1 indexes indexList to pick the current
    * target.
    */
   private int step = 1;
   private ThreadLocalRandom random;
   /**
    * Order in which the four images become targets. It starts as 0, 1, 2, 3 and is shuffled on
    * every load.
    */
   private ArrayList<Integer> indexList;
   /**
    * Option frame views xz1 to xz4, kept in the same order as the option pictures so that position
    * i always refers to image i.
    */
   private ArrayList<ImageView> imageViews;
   /**
    * Option picture views; a picture is hidden together with its frame once that option is
    * matched.
    */
   private ArrayList<ImageView> picViews;
   private int round = 1;
   /**
    * True while the rules image is on screen, so that a centre press dismisses it instead of
    * answering.
    */
   private boolean rulesShown = true;
   /**
    * Makes the answer count and start time reset only the first time the rules are dismissed after
    * a load.
    */
   private boolean firstStart = true;
   private CountDownTimer countDownTimer;
   /**
    * Blocks further answers from a centre press until the one-second feedback delay ends, so each
    * press gives at most one answer.
    */
   private boolean canSelect = true;
   /**
    * Starts at 100 and loses 5 per wrong answer while it is above 60, so it never drops below 60.
    */
   private int score = 100;
   /**
    * Set once the fourth target is matched; the next centre press then closes the activity.
    */
   private boolean finished;
   /**
    * When true, a centre press resets the round state and reloads the game.
    */
   private boolean restart;

   /**
    * These static getters and setters let the anonymous callbacks below read and write the private
    * fields. The getters for gameBean and indexList throw if the field has not been set yet.
    */
   public static final GameListResponse2 getGameBean$p(BBDW3_4Activity activity) {
      GameListResponse2 bean = activity.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      return bean;
   }

   public static final void setStep$p(BBDW3_4Activity activity, int step) {
      activity.step = step;
   }

   public static final void setGameBean$p(BBDW3_4Activity activity, GameListResponse2 bean) {
      activity.gameBean = bean;
   }

   public static final void setIndexList$p(BBDW3_4Activity activity, ArrayList list) {
      activity.indexList = list;
   }

   public static final void setFinished$p(BBDW3_4Activity activity, boolean finished) {
      activity.finished = finished;
   }

   public static final ArrayList getIndexList$p(BBDW3_4Activity activity) {
      ArrayList<Integer> list = activity.indexList;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      return list;
   }

   public static final void setImageViews$p(BBDW3_4Activity activity, ArrayList list) {
      activity.imageViews = list;
   }

   public static final void setCanSelect$p(BBDW3_4Activity activity, boolean canSelect) {
      activity.canSelect = canSelect;
   }

   public static final void setPicViews$p(BBDW3_4Activity activity, ArrayList list) {
      activity.picViews = list;
   }

   public static final boolean isRulesShown$p(BBDW3_4Activity activity) {
      return activity.rulesShown;
   }

   /**
    * Lets callbacks redraw the target picture for the current step.
    */
   public static final void refreshCurrentPic(BBDW3_4Activity activity) {
      activity.showCurrentPic();
   }

   public static final int getStep$p(BBDW3_4Activity activity) {
      return activity.step;
   }

   public static final CountDownTimer getCountDownTimer$p(BBDW3_4Activity activity) {
      return activity.countDownTimer;
   }

   /**
    * Scores a pick of option i against the current target, which is images[indexList[step - 1]]. A
    * match is decided by equal seq values, not equal indexes, so two images sharing a seq both
    * count as correct. Example: if indexList is shuffled to [2, 0, 3, 1] and step is 1, the target
    * is image 2; choosing xz3 (i = 2) matches, while choosing xz1 (i = 0) is wrong unless image 0
    * has the same seq.
    */
   private final void checkAnswer(int i) {
      // Every pick is counted, whether it is right or wrong.
      ++this.answerCount;
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      List<GameImage> images = data.getImagesList();
      ArrayList<Integer> list = this.indexList;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      Object current = list.get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(current, "list[setp-1]");
      Object target = images.get(((Number)current).intValue());
      Intrinsics.checkExpressionValueIsNotNull(target, "gameBean.data.imagesList[list[setp-1]]");
      Object seq = ((GameImage)target).getSeq();
      GameListResponse2 bean1 = this.gameBean;
      if(bean1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameInfo data1 = bean1.getData();
      Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
      Object chosen = data1.getImagesList().get(i);
      Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[i]");
      // Intrinsics.areEqual also treats two null seq values as equal.
      if(Intrinsics.areEqual(seq, (Object)((GameImage)chosen).getSeq())) {
         // Hiding both the frame and the picture removes the matched option from the board.
         ArrayList<ImageView> views = this.imageViews;
         if(views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList");
         }

         Object imgView = views.get(i);
         Intrinsics.checkExpressionValueIsNotNull(imgView, "ivList[i]");
         ((ImageView)imgView).setVisibility(View.GONE);
         views = this.picViews;
         if(views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivList1");
         }

         Object picView = views.get(i);
         Intrinsics.checkExpressionValueIsNotNull(picView, "ivList1[i]");
         ((ImageView)picView).setVisibility(View.GONE);
         this.onCorrectAnswer();
      } else {
         // A miss leaves step unchanged, so the same target stays on screen for another try.
         this.onWrongAnswer();
      }

   }

   public static final int getScore$p(BBDW3_4Activity activity) {
      return activity.score;
   }

   /**
    * Fetches the game whose id is in the launching intent's "bundle" extra, using 0 when that
    * bundle is absent, and builds the board when the response arrives. Every failure path shows a
    * message and closes the activity. Because it reassigns indexList and both view lists, the
    * restart branch of onKeyDown reuses it to start over.
    */
   private final void loadGameData() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int gameID = bundle != null?bundle.getInt("id"):0;
      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", gameID, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 body = null;
            // A null response or a null body falls through to the generic error message and then
            // finish.
            if((response != null ? response.body() : null) != null) {
               if(response != null) {
                  body = response.body();
               }

               Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
               BBDW3_4Activity.setGameBean$p(BBDW3_4Activity.this, body);
               // Only code 200 builds the game. Any other code shows the server's own message and
               // closes the screen.
               if(BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getCode() == 200) {
                  // A fresh 0..3 list is built on every load, so a reload shuffles from scratch
                  // rather than reshuffling the previous order.
                  BBDW3_4Activity.setIndexList$p(BBDW3_4Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}));
                  BBDW3_4Activity activity = BBDW3_4Activity.this;
                  ImageView view1 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1);
                  Intrinsics.checkExpressionValueIsNotNull(view1, "bbdw3_4_xz1");
                  ImageView view2 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2);
                  Intrinsics.checkExpressionValueIsNotNull(view2, "bbdw3_4_xz2");
                  ImageView view3 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3);
                  Intrinsics.checkExpressionValueIsNotNull(view3, "bbdw3_4_xz3");
                  ImageView view4 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4);
                  Intrinsics.checkExpressionValueIsNotNull(view4, "bbdw3_4_xz4");
                  // The views are collected here because they are only needed once a valid game
                  // has arrived.
                  BBDW3_4Activity.setImageViews$p(activity, CollectionsKt.arrayListOf(new ImageView[]{view1, view2, view3, view4}));
                  activity = BBDW3_4Activity.this;
                  view1 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1_pic);
                  Intrinsics.checkExpressionValueIsNotNull(view1, "bbdw3_4_xz1_pic");
                  view2 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2_pic);
                  Intrinsics.checkExpressionValueIsNotNull(view2, "bbdw3_4_xz2_pic");
                  view3 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3_pic);
                  Intrinsics.checkExpressionValueIsNotNull(view3, "bbdw3_4_xz3_pic");
                  view4 = (ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4_pic);
                  Intrinsics.checkExpressionValueIsNotNull(view4, "bbdw3_4_xz4_pic");
                  BBDW3_4Activity.setPicViews$p(activity, CollectionsKt.arrayListOf(new ImageView[]{view1, view2, view3, view4}));
                  // Only the target order is shuffled, not the option pictures. Option i keeps
                  // showing image i while the sequence of targets changes from load to load.
                  Collections.shuffle((List)BBDW3_4Activity.getIndexList$p(BBDW3_4Activity.this));
                  // Server-hosted images use the response's hrefPrefix joined with a file name;
                  // the fixed artwork below comes straight from ServerUrls.
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImages());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bj), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getBgImages());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.age), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getLogo());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                  // Starts the intro voice now; the delayed task below plays the home voice after
                  // 1.5 seconds.
                  BBDW3_4Activity.this.playMusic(BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getVoice());
                  (new Handler()).postDelayed((Runnable)(new Runnable() {
                     @Override
                     public final void run() {
                        // Skips the home voice if the player has already dismissed the rules
                        // within those 1.5 seconds.
                        if(!BBDW3_4Activity.isRulesShown$p(BBDW3_4Activity.this)) {
                           return;
                        }

                        BBDW3_4Activity.this.playMusic(BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getVoiceHome());
                     }
                  }), 1500L);
                  ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        // Swaps the rules button between its focused and normal artwork.
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                        }

                     }
                  }));
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_pic3), ServerUrls.bbdw34ShowImage);
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_pic1), ServerUrls.bbdw34Bg2Image);
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_pic2), ServerUrls.bbdw34Bg1Image);
                  // The option pictures load images 0 to 3 in order, which is what lets
                  // checkAnswer use an option's position as its image index.
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1_pic), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImagesList().get(0).getImage());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2_pic), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImagesList().get(1).getImage());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3_pic), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImagesList().get(2).getImage());
                  GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4_pic), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImagesList().get(3).getImage());
                  ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        // The focused option gets a highlight frame and a pointing-finger
                        // animation; losing focus clears both bitmaps. The three listeners below
                        // do the same for the other options.
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1), ServerUrls.bbdw34FocusImage);
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1_sz), ServerUrls.bbdwFingerGif);
                        } else {
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1)).setImageBitmap(null);
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1_sz)).setImageBitmap(null);
                        }

                     }
                  }));
                  ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2), ServerUrls.bbdw34FocusImage);
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2_sz), ServerUrls.bbdwFingerGif);
                        } else {
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2)).setImageBitmap(null);
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz2_sz)).setImageBitmap(null);
                        }

                     }
                  }));
                  ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3), ServerUrls.bbdw34FocusImage);
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3_sz), ServerUrls.bbdwFingerGif);
                        } else {
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3)).setImageBitmap(null);
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz3_sz)).setImageBitmap(null);
                        }

                     }
                  }));
                  ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4), ServerUrls.bbdw34FocusImage);
                           GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4_sz), ServerUrls.bbdwFingerGif);
                        } else {
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4)).setImageBitmap(null);
                           ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz4_sz)).setImageBitmap(null);
                        }

                     }
                  }));
                  // Draws the first target, using indexList at the current value of step.
                  BBDW3_4Activity.refreshCurrentPic(BBDW3_4Activity.this);
                  return;
               }

               // The server's message is shown for a non-200 code before the activity closes
               // below.
               ToastUtils.showMessage(BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getMessage());
            } else {
               // Reached when the response or its body is null.
               ToastUtils.showErrorMessage(1);
            }

            // Reached only on failure, because the success path returns above.
            BBDW3_4Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // Network or parse errors also show a message and close the activity.
            ToastUtils.showErrorMessage(2);
            BBDW3_4Activity.this.finish();
         }
      }));
   }

   /**
    * Loads images[indexList[step - 1]] into pic4. With indexList [2, 0, 3, 1] and step 3, it shows
    * image 3.
    */
   private final void showCurrentPic() {
      ImageView picView = (ImageView)this.findCachedViewById(ResourceIds.Id.bbdw3_4_pic4);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      List<GameImage> images = data.getImagesList();
      ArrayList<Integer> list = this.indexList;
      if(list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("list");
      }

      Object current = list.get(this.step - 1);
      Intrinsics.checkExpressionValueIsNotNull(current, "list[setp-1]");
      int index = ((Number)current).intValue();
      Object image = images.get(index);
      Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[list[setp-1]]");
      String picUrl = builder.append(((GameImage)image).getImage()).toString();
      GlideUtils.loadImage(picView, picUrl);
   }

   private final void handleFocus() {
      Window window = this.getWindow();
      Intrinsics.checkExpressionValueIsNotNull(window, "window");
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
      // Some view must hold focus; the check throws when findFocus returns null.
      View focusView = decorView.findFocus();
      Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
      // When the rules button has focus, the press reopens the rules image and home voice instead
      // of answering. Setting rulesShown makes the next press dismiss them again, and that
      // dismissal also sets canSelect back to true.
      if(focusView.getId() == R.id.guize_pic) {
         this.rulesShown = true;
         ImageView rulesView = (ImageView)this.findCachedViewById(ResourceIds.Id.guize);
         StringBuilder builder = new StringBuilder();
         GameListResponse2 bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         GameInfo data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         builder = builder.append(data.getHrefPrefix());
         bean = this.gameBean;
         if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
         }

         data = bean.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
         String rulesUrl = builder.append(data.getImages()).toString();
         GlideUtils.loadImage(rulesView, rulesUrl);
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
         int index;
         // Maps each option view id to its image position, 0 to 3.
         switch(focusView.getId()) {
         case R.id.bbdw3_4_xz1:
            index = 0;
            break;
         case R.id.bbdw3_4_xz2:
            index = 1;
            break;
         case R.id.bbdw3_4_xz3:
            index = 2;
            break;
         case R.id.bbdw3_4_xz4:
            index = 3;
            break;
         // Any other focused view produces no answer.
         default:
            return;
         }

         // The index is passed on as the chosen image position.
         this.checkAnswer(index);
      }

   }

   /**
    * Plays the correct-answer voice and shows the success overlay. After one second it either ends
    * the game on step 4 or moves on to the next target.
    */
   private final void onCorrectAnswer() {
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      this.playMusic(builder.append(data.getVoiceCorrect()).toString());
      // The same overlay view is used for the error image in onWrongAnswer, so both kinds of
      // feedback clear it after their delay.
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.bbdw3_4_succ), ServerUrls.bbdw34SuccessFocusImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_succ)).setImageBitmap(null);
            // Step 4 is the last round because indexList holds four entries.
            if(BBDW3_4Activity.getStep$p(BBDW3_4Activity.this) == 4) {
               CountDownTimer timer = BBDW3_4Activity.getCountDownTimer$p(BBDW3_4Activity.this);
               if(timer != null) {
                  timer.cancel();
               }

               // finished must be set so that the next centre press closes the screen.
               BBDW3_4Activity.setFinished$p(BBDW3_4Activity.this, true);
               // The final score is handed to finishGame and also shown in the fenshu text below,
               // together with the end image and the success voice.
               BBDW3_4Activity.this.finishGame(BBDW3_4Activity.getScore$p(BBDW3_4Activity.this));
               GlideUtils.loadImage((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.guize), BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getImagesFocus());
               TextView fenshu = (TextView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
               fenshu.setText(String.valueOf(BBDW3_4Activity.getScore$p(BBDW3_4Activity.this)));
               BBDW3_4Activity.this.playMusic(BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getHrefPrefix() + BBDW3_4Activity.getGameBean$p(BBDW3_4Activity.this).getData().getVoiceSuccess());
            } else {
               // Input reopens only after the delay, so presses made while the overlay is showing
               // never score against the old target.
               BBDW3_4Activity.setCanSelect$p(BBDW3_4Activity.this, true);
               // Step must advance before the redraw, because showCurrentPic reads step to choose
               // the new image.
               BBDW3_4Activity.setStep$p(BBDW3_4Activity.this, BBDW3_4Activity.getStep$p(BBDW3_4Activity.this) + 1);
               BBDW3_4Activity.refreshCurrentPic(BBDW3_4Activity.this);
            }

         }
      }), 1000L);
   }

   /**
    * Applies the penalty, plays the error voice and shows the error overlay for one second before
    * input reopens.
    */
   private final void onWrongAnswer() {
      // Example: the score goes 100, 95, 90 and on down to 65, then 60 after eight misses; at 60
      // the test fails and the score stays put.
      if(this.score > 60) {
         this.score -= 5;
      }

      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = this.gameBean;
      if(bean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }

      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      this.playMusic(builder.append(data.getVoiceError()).toString());
      // The error image shares the overlay view with the success image.
      GlideUtils.loadImage((ImageView)this.findCachedViewById(ResourceIds.Id.bbdw3_4_succ), ServerUrls.bbdw34ErrorFocusImage);
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)BBDW3_4Activity.this.findCachedViewById(ResourceIds.Id.bbdw3_4_succ)).setImageBitmap(null);
            // step is not changed, so the player tries the same target again.
            BBDW3_4Activity.setCanSelect$p(BBDW3_4Activity.this, true);
         }
      }), 1000L);
   }

   // Looks up a view by id once and caches it for later calls.
   public View findCachedViewById(int id) {
      // The map is created on first use.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A null lookup is stored too, but it reads back as null, so a later call searches again.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Sets the layout that every cached lookup searches, then starts the game load.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_bbdw3_4);
      this.random = ThreadLocalRandom.current();
      // Nothing else runs here; the board is built only when the server callback succeeds.
      this.loadGameData();
   }

   /**
    * Only the D-pad centre key drives the game. Each press is handled by the first matching state
    * in the chain below, and every key still goes on to the base class.
    */
   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         // Once the game is won, the next press closes the screen.
         if(this.finished) {
            this.finish();
         } else if(this.restart) {
            // Flags and step are reset before the reload, so the new board starts at step 1 with
            // the rules showing.
            this.restart = false;
            this.rulesShown = true;
            this.firstStart = true;
            this.step = 1;
            // The reload reshuffles indexList and rebinds every view and listener.
            this.loadGameData();
         } else if(this.rulesShown) {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.bbdw3_4_xz1)).requestFocus();
            // Only the first dismissal per load resets answerCount and the start time; reopening
            // the rules later through the rules button keeps both values.
            if(this.firstStart) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstStart = false;
            }

            // Answering is enabled here, so the first press after the rules are dismissed counts
            // as a pick.
            this.canSelect = true;
            this.rulesShown = false;
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the intro or home voice as play begins.
            this.mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
            // canSelect is cleared before handleFocus runs, so a second press during the
            // one-second feedback delay is ignored.
            if(this.canSelect) {
               this.canSelect = false;
               this.handleFocus();
            }
         }
      }

      // The key event is always passed on, even after the game has handled it.
      return super.onKeyDown(keyCode, event);
   }
}
