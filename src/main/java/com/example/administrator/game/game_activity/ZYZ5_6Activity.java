/*
 * Runs a three-round picture-matching game driven by the remote's center key: loadGame fetches the
 * game data, then showRound draws one row of four tiles at a time, in a shuffled row order. A
 * center press either dismisses the rule image or sends the focused tile through handleFocusedTile
 * to select. select compares the tile with the picture expected next and hands off to
 * onRoundCorrect or onWrongTile. The fields step (round), flag (position within the row), list
 * (row order), score and the input latch chooseFalse carry the game state between these calls. No
 * tile can be judged before loadGame's success callback has stored gameBean and list.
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
import java.util.concurrent.ThreadLocalRandom;

/**
 * The members playMusic, finishGame, resetStartTime, answerCount and mediaPlayer are not declared
 * here, so they are inherited from BaseGameActivity.
 */
public final class ZYZ5_6Activity extends BaseGameActivity {
   /**
    * Row order for the three rounds. After a successful load it holds 0, 1 and 2 in shuffled
    * order, and list.get(step - 1) is the row for the current round. Row r owns imagesList entries
    * r*4 to r*4+3.
    */
   private ArrayList<Integer> list;
   /**
    * The twelve pic2 overlay views, in the same 0 to 11 order as imagesList, so select can use one
    * index for both.
    */
   private ArrayList<ImageView> ivList;
   /**
    * Map from view id to view, created lazily by findCachedView.
    */
   private HashMap viewCache;
   /**
    * Read only in onRoundCorrect, which cancels it when it is non-null.
    */
   private CountDownTimer countDownTimer;
   private ThreadLocalRandom random;
   /**
    * Set once the third round is solved. After that the center key closes the activity.
    */
   private boolean max;
   /**
    * When true, the center key resets the round state and fetches the game again.
    */
   private boolean needRestart;
   private GameListResponse2 gameBean;
   /**
    * One-based round number. onRoundCorrect ends the game when it reaches 3, so it runs from 1 to
    * 3.
    */
   private int step = 1;
   /**
    * One-based position, within the current row, of the tile expected next. It runs from 1 to 4
    * and returns to 1 after the fourth tile.
    */
   private int flag = 1;
   /**
    * True while the rule image covers the board. While it is true, the center key dismisses the
    * rule image instead of choosing a tile.
    */
   private boolean guizeShow = true;
   /**
    * True until the rule image is first dismissed after a load. That first dismissal resets
    * answerCount and the start time.
    */
   private boolean show = true;
   /**
    * Input latch. While true, the next center press may judge a tile. onKeyDown clears it before
    * handling a press, and the feedback paths set it again.
    */
   private boolean chooseFalse = true;
   /**
    * Starts at 100 and loses 5 for each wrong tile, but never drops below 60.
    */
   private int score = 100;

   /**
    * Static accessors that let the anonymous callbacks and runnables below read and write this
    * activity's private state.
    */
   public static final GameListResponse2 access$getGameBean$p(ZYZ5_6Activity activity) {
      return activity.gameBean;
   }

   public static final void access$setStep$p(ZYZ5_6Activity activity, int value) {
      activity.step = value;
   }

   public static final void access$setGameBean$p(ZYZ5_6Activity activity, GameListResponse2 value) {
      activity.gameBean = value;
   }

   public static final void access$setList$p(ZYZ5_6Activity activity, ArrayList value) {
      activity.list = value;
   }

   public static final void access$setMax$p(ZYZ5_6Activity activity, boolean value) {
      activity.max = value;
   }

   public static final ArrayList access$getList$p(ZYZ5_6Activity activity) {
      return activity.list;
   }

   public static final void access$setIvList$p(ZYZ5_6Activity activity, ArrayList value) {
      activity.ivList = value;
   }

   public static final void access$setChooseFalse$p(ZYZ5_6Activity activity, boolean value) {
      activity.chooseFalse = value;
   }

   public static final boolean access$getGuizeShow$p(ZYZ5_6Activity activity) {
      return activity.guizeShow;
   }

   public static final void access$refreshRound(ZYZ5_6Activity activity) {
      activity.showRound();
   }

   public static final int access$getStep$p(ZYZ5_6Activity activity) {
      return activity.step;
   }

   public static final int access$getScore$p(ZYZ5_6Activity activity) {
      return activity.score;
   }

   // Checks the chosen tile against the next expected picture of the current round.
   private final void select(int index) {
      // Counts every judged press, right or wrong.
      answerCount++;
      // The expected tile index is row*4 + flag - 1. For example, in row 2 with flag 3 it is
      // 2*4+3-1 = 10, so only the tile at index 10 matches. Tiles of the other rows are hidden, so
      // they cannot hold focus here.
      if(this.list.get(this.step - 1) * 4 + this.flag - 1 == index) {
         // Reveals the matched tile's imageShow picture in its overlay view, so the tiles found so
         // far stay visible.
         GlideUtils.loadImage(this.ivList.get(index), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(index).getImageShow()).toString());
         // The fourth tile completes the row. flag goes back to 1 before onRoundCorrect, so the
         // next round starts at its first position. The latch stays closed here until
         // onRoundCorrect's delayed runnable reopens it.
         if(this.flag == 4) {
            this.flag = 1;
            this.onRoundCorrect();
         } else {
            ++this.flag;
            // Shows the next target using the flag just incremented. For example, in row 1 when
            // flag moves from 1 to 2, the target is entry 1*4+2-1 = 5.
            GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.zyz_pic2), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.list.get(this.step - 1) * 4 + this.flag - 1).getImage()).toString());
            // An intermediate correct tile has no feedback delay, so input reopens at once.
            this.chooseFalse = true;
         }

      } else {
         // A wrong tile leaves step and flag as they were, so the same picture is still expected.
         this.onWrongTile();
      }
   }

   private final void loadGame() {
      // Reads the game id from the "bundle" extra of the launching intent. When that bundle is
      // absent, 0 is sent.
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;

      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A null response or a null body falls through to error toast 1 and closes the
            // activity.
            if((response != null ? response.body() : null) != null) {
               ZYZ5_6Activity.access$setGameBean$p(ZYZ5_6Activity.this, response.body());
               // Only code 200 builds the game. Any other code shows the server's message and
               // closes the activity.
               if(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getCode() == 200) {
                  // One round per row, and each row is played exactly once, because the list is a
                  // permutation of 0, 1 and 2.
                  ZYZ5_6Activity.access$setList$p(ZYZ5_6Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)}));
                  ZYZ5_6Activity activity = ZYZ5_6Activity.this;
                  // The overlay views are collected in imagesList order, so view n sits at index n
                  // - 1.
                  ImageView[] tileViews = new ImageView[12];
                  tileViews[0] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz1_pic2);
                  tileViews[1] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz2_pic2);
                  tileViews[2] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz3_pic2);
                  tileViews[3] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz4_pic2);
                  tileViews[4] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz5_pic2);
                  tileViews[5] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz6_pic2);
                  tileViews[6] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz7_pic2);
                  tileViews[7] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz8_pic2);
                  tileViews[8] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz9_pic2);
                  tileViews[9] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz10_pic2);
                  tileViews[10] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz11_pic2);
                  tileViews[11] = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz12_pic2);
                  ZYZ5_6Activity.access$setIvList$p(activity, CollectionsKt.arrayListOf(tileViews));
                  // The shuffle must happen before showRound at the end of this branch, because
                  // showRound reads list.get(step - 1).
                  Collections.shuffle(ZYZ5_6Activity.access$getList$p(ZYZ5_6Activity.this));
                  // The rule image is drawn over the board, which matches guizeShow being true at
                  // the start.
                  GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.guize), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImages()).toString());
                  GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.bj), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getBgImages()).toString());
                  activity = ZYZ5_6Activity.this;
                  // The intro voice plays at once.
                  activity.playMusic(new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getVoice()).toString());
                  (new Handler()).postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        // After 1.5 seconds the home voice plays, but only if the rule image is
                        // still showing. If the player dismissed it within the delay, the voice is
                        // skipped.
                        if(!ZYZ5_6Activity.access$getGuizeShow$p(ZYZ5_6Activity.this)) {
                           return;
                        }
                        ZYZ5_6Activity activity = ZYZ5_6Activity.this;
                        activity.playMusic(new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getVoiceHome()).toString());
                     }
                  }, 1500L);
                  ImageView rulePic = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                  // The rule button shows a fixed highlight image while focused and clears it when
                  // focus leaves.
                  rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.zyzRuleFocusImage);
                        } else {
                           ((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                        }

                     }
                  });
                  // Each of the twelve tiles swaps between its own imagesList entry's imageFocus
                  // and imageBlur pictures as focus moves; tile n uses entry n - 1. Listeners set
                  // by an earlier load are replaced, not added.
                  ImageView tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz1_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz1_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(0).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz1_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(0).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz2_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz2_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(1).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz2_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(1).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz3_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz3_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(2).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz3_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(2).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz4_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz4_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(3).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz4_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(3).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz5_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz5_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(4).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz5_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(4).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz6_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz6_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(5).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz6_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(5).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz7_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz7_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(6).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz7_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(6).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz8_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz8_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(7).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz8_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(7).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz9_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz9_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(8).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz9_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(8).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz10_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz10_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(9).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz10_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(9).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz11_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz11_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(10).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz11_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(10).getImageBlur()).toString());
                        }

                     }
                  });
                  tile = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz12_pic1);
                  tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if(hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz12_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(11).getImageFocus()).toString());
                        } else {
                           GlideUtils.loadImage((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_xz12_pic1), new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesList().get(11).getImageBlur()).toString());
                        }

                     }
                  });
                  // The first round is drawn only after the lists and listeners are ready. The
                  // return skips the finish call below.
                  ZYZ5_6Activity.access$refreshRound(ZYZ5_6Activity.this);
                  return;
               }
               // Shows the server's message for a non-200 code before the activity closes.
               ToastUtils.showMessage(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }

            // Reached for a non-200 code and for a missing body.
            ZYZ5_6Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // On a network or parse error, the activity shows error toast 2 and closes.
            ToastUtils.showErrorMessage(2);
            ZYZ5_6Activity.this.finish();
         }
      }));
   }

   // Shows the target picture of the current step and the row of four tiles that belongs to it.
   private final void showRound() {
      // The backdrop and the first target picture both come from the row's first entry, row*4. For
      // example, row 2 uses entry 8.
      GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.zyz_pic1), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.list.get(this.step - 1) * 4).getBgImage()).toString());
      GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.zyz_pic2), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.list.get(this.step - 1) * 4).getImage()).toString());
      // All 24 tile views are hidden first, so afterwards only the current row's eight are
      // visible.
      ImageView tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz1_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz2_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz3_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz4_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz5_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz6_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz7_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz8_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz9_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz10_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz11_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz12_pic1);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz1_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz2_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz3_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz4_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz5_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz6_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz7_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz8_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz9_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz10_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz11_pic2);
      tile.setVisibility(View.GONE);
      tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz12_pic2);
      tile.setVisibility(View.GONE);

      // Picks the row for this round: 0 shows tiles 1 to 4 and 1 shows tiles 5 to 8. Any other
      // value, including 2 or null, shows tiles 9 to 12.
      Integer row = this.list.get(this.step - 1);
      int focusId;
      if(row != null && row.intValue() == 0) {
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz1_pic1);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz2_pic1);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz3_pic1);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz4_pic1);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz1_pic2);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz2_pic2);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz3_pic2);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz4_pic2);
         tile.setVisibility(View.VISIBLE);
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz1_pic1);
         // The row's tiles start from their unfocused image, whatever a focus listener drew
         // earlier.
         GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(0).getImageBlur()).toString());
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz2_pic1);
         GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(1).getImageBlur()).toString());
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz3_pic1);
         GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(2).getImageBlur()).toString());
         tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz4_pic1);
         GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(3).getImageBlur()).toString());
         // Each row moves focus to a different starting tile: tile 4 for row 0, tile 6 for row 1
         // and tile 11 for the last row.
         focusId = ResourceIds.Id.zyz_xz4_pic1;
      } else {
         row = this.list.get(this.step - 1);
         if(row != null && row.intValue() == 1) {
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz5_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(4).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz6_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(5).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz7_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(6).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz8_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(7).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz5_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz6_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz7_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz8_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz5_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz6_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz7_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz8_pic2);
            tile.setVisibility(View.VISIBLE);
            focusId = ResourceIds.Id.zyz_xz6_pic1;
         } else {
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz9_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(8).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz10_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(9).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz11_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(10).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz12_pic1);
            GlideUtils.loadImage(tile, new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(11).getImageBlur()).toString());
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz9_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz10_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz11_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz12_pic1);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz9_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz10_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz11_pic2);
            tile.setVisibility(View.VISIBLE);
            tile = (ImageView)this.findCachedView(ResourceIds.Id.zyz_xz12_pic2);
            tile.setVisibility(View.VISIBLE);
            focusId = ResourceIds.Id.zyz_xz11_pic1;
         }
      }

      ((ImageView)this.findCachedView(focusId)).requestFocus();
   }

   /**
    * Turns the view that currently has focus into an action: the rule button reopens the rules,
    * and a tile becomes a zero-based index passed to select.
    */
   private final void handleFocusedTile() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // Focus is looked up from the window's decor view, so only the view that really holds focus
      // is acted on.
      View focusView = decorView.findFocus();
      // Setting guizeShow makes the next center press dismiss the rules again. That press also
      // reopens the latch that onKeyDown cleared before calling here.
      if(focusView.getId() == R.id.guize_pic) {
         this.guizeShow = true;
         GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.guize), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
         this.playMusic(new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
         return;
      }

      int index;
      // Maps a tile's id to its tile number minus 1. For example, zyz_xz10_pic1 gives 9.
      switch(focusView.getId()) {
      case R.id.zyz_xz10_pic1:
         index = 9;
         break;
      case R.id.zyz_xz11_pic1:
         index = 10;
         break;
      case R.id.zyz_xz12_pic1:
         index = 11;
         break;
      case R.id.zyz_xz1_pic1:
         index = 0;
         break;
      case R.id.zyz_xz2_pic1:
         // Tile 2 calls select(1) directly, which has the same effect as setting index to 1.
         this.select(1);
         return;
      case R.id.zyz_xz3_pic1:
         index = 2;
         break;
      case R.id.zyz_xz4_pic1:
         index = 3;
         break;
      case R.id.zyz_xz5_pic1:
         index = 4;
         break;
      case R.id.zyz_xz6_pic1:
         index = 5;
         break;
      case R.id.zyz_xz7_pic1:
         index = 6;
         break;
      case R.id.zyz_xz8_pic1:
         index = 7;
         break;
      case R.id.zyz_xz9_pic1:
         index = 8;
         break;
      // Any other focused view returns without a selection. The latch keeps the false value that
      // onKeyDown gave it.
      default:
         return;
      }

      this.select(index);
   }

   /**
    * Handles a completed row: it plays the success feedback and, after one second, either ends the
    * game or moves to the next round.
    */
   private final void onRoundCorrect() {
      CountDownTimer timer = this.countDownTimer;
      if(timer != null) {
         // Stops any running timer so it cannot fire during the feedback.
         timer.cancel();
      }

      this.playMusic(new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
      // The success animation stays for one second until the runnable below clears it.
      GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.zyz_succ), ServerUrls.zyzSuccessFocusGif);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_succ)).setImageBitmap(null);
            // Step 3 means all three rows are done. max becomes true, so the next center press
            // closes the activity. This path does not reopen the latch.
            if(ZYZ5_6Activity.access$getStep$p(ZYZ5_6Activity.this) == 3) {
               ZYZ5_6Activity.access$setMax$p(ZYZ5_6Activity.this, true);
               ZYZ5_6Activity.this.finishGame(ZYZ5_6Activity.access$getScore$p(ZYZ5_6Activity.this));
               ImageView rule = (ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.guize);
               // The imagesFocus picture in the rule view and the score in fenshu form the end
               // screen.
               GlideUtils.loadImage(rule, new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getImagesFocus()).toString());
               TextView scoreView = (TextView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
               scoreView.setText(String.valueOf(ZYZ5_6Activity.access$getScore$p(ZYZ5_6Activity.this)));
               ZYZ5_6Activity activity = ZYZ5_6Activity.this;
               activity.playMusic(new StringBuilder().append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getHrefPrefix()).append(ZYZ5_6Activity.access$getGameBean$p(ZYZ5_6Activity.this).getData().getVoiceSuccess()).toString());
            } else {
               // Reopens input, advances to the next round and redraws it. select has already
               // reset flag to 1.
               ZYZ5_6Activity.access$setChooseFalse$p(ZYZ5_6Activity.this, true);
               ZYZ5_6Activity activity = ZYZ5_6Activity.this;
               ZYZ5_6Activity.access$setStep$p(activity, ZYZ5_6Activity.access$getStep$p(activity) + 1);
               ZYZ5_6Activity.access$refreshRound(ZYZ5_6Activity.this);
            }

         }
      }, 1000L);
   }

   /**
    * Handles a wrong tile: it deducts points, plays the error feedback and reopens input after one
    * second.
    */
   private final void onWrongTile() {
      // The score drops 100, 95, and so on down to 65, then 60. At 60 the test fails, so there are
      // at most 8 deductions.
      if(this.score > 60) {
         this.score -= 5;
      }

      GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.zyz_error), ServerUrls.zyzErrorFocusGif);
      this.playMusic(new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((ImageView)ZYZ5_6Activity.this.findCachedView(ResourceIds.Id.zyz_error)).setImageBitmap(null);
            ZYZ5_6Activity.access$setChooseFalse$p(ZYZ5_6Activity.this, true);
         }
      }, 1000L);
   }

   /**
    * Looks up a view once with findViewById and keeps it in viewCache. A null result is stored
    * too, but get then returns null, so that id is looked up again on each call.
    */
   public View findCachedView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(viewId));
      if(view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_zyz5_6);
      this.random = ThreadLocalRandom.current();
      // The load is asynchronous. The board is drawn only in its success callback.
      this.loadGame();
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the center key is handled. Every key, this one included, is then passed on to super.
      if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         // Branches are checked in priority order: game over, then restart, then rule image
         // showing, then tile selection.
         if(this.max) {
            this.finish();
         } else if(this.needRestart) {
            this.needRestart = false;
            // The restart path brings back the rule image and round 1 before loadGame fetches the
            // data again and reshuffles the rows.
            this.guizeShow = true;
            this.show = true;
            this.step = 1;
            this.loadGame();
         } else if(this.guizeShow) {
            // Only the first dismissal after a load resets answerCount and the start time.
            // Dismissals after the rules are reopened from the rule button do not.
            if(this.show) {
               answerCount = 0;
               this.resetStartTime();
               this.show = false;
            }

            // Opens input so the first tile press after the rules is judged.
            this.chooseFalse = true;
            this.guizeShow = false;
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the rule voice when the board is revealed.
            mediaPlayer.stop();
         } else {
            ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // The latch is closed before handling, so repeated presses during feedback do nothing.
            // It reopens in select, in onWrongTile's runnable, in onRoundCorrect's runnable or
            // when the rule image is dismissed.
            if(this.chooseFalse) {
               this.chooseFalse = false;
               this.handleFocusedTile();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
