/*
 * Runs a two-round picture-matching game driven by a remote's centre key. loadGame fetches the
 * game by the id in the intent bundle, shuffles the round order and the image list, loads the
 * artwork and shows the first round through showStep. Centre presses in onKeyDown first dismiss
 * the rules screen, then pass the focused choice to handleFocusedView, which routes it to
 * checkAnswer. A right answer (jump) advances setp or ends the game after round two; a wrong one
 * (nojump) costs points. The begin flag, shared by these paths, blocks new answers while the
 * one-second feedback animation runs.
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
import java.util.concurrent.ThreadLocalRandom;

public final class BTDCJ2_3Activity extends BaseGameActivity {
   /**
    * Round order as indexes into the image list: loadGame fills it with 0 and 1 and shuffles it,
    * and each round reads list.get(setp - 1).
    */
   private ArrayList<Integer> list;
   /**
    * Lazily created map from view id to the view found, filled by findCachedView.
    */
   private HashMap viewCache;
   private CountDownTimer countDownTimer;
   private ThreadLocalRandom random;
   /**
    * Set once round two is answered right; the next centre press then closes the screen.
    */
   private boolean gameOver;
   /**
    * When true, the next centre press resets the rounds and reloads the game instead of answering.
    */
   private boolean restart;
   private GameListResponse2 gameBean;
   /**
    * Current round, 1-based; jump ends the game at 2 rather than moving past it, so only 1 and 2
    * are reached.
    */
   private int setp = 1;
   private int stage = 1;
   /**
    * True while the rules picture is showing; a centre press then closes the rules instead of
    * answering.
    */
   private boolean rulesShown = true;
   /**
    * True until the rules are first dismissed, so the answer count and start time are reset only
    * once per load.
    */
   private boolean first = true;
   /**
    * Input gate: cleared when an answer is taken and set again after the one-second feedback or
    * when the rules close, so a press during the animation is ignored.
    */
   private boolean begin = true;
   /**
    * Starts at 100 and is lowered only in nojump, never below 60.
    */
   private int score = 100;

   // Accessors used by the anonymous inner classes.
   public static final GameListResponse2 access$getGameBean$p(BTDCJ2_3Activity $this) {
      return $this.gameBean;
   }

   public static final void access$setSetp$p(BTDCJ2_3Activity $this, int setp) {
      $this.setp = setp;
   }

   public static final void access$setGameBean$p(BTDCJ2_3Activity $this, GameListResponse2 gameBean) {
      $this.gameBean = gameBean;
   }

   public static final void access$setList$p(BTDCJ2_3Activity $this, ArrayList<Integer> list) {
      $this.list = list;
   }

   public static final void access$setGameOver$p(BTDCJ2_3Activity $this, boolean gameOver) {
      $this.gameOver = gameOver;
   }

   public static final ArrayList<Integer> access$getList$p(BTDCJ2_3Activity $this) {
      return $this.list;
   }

   public static final void access$setBegin$p(BTDCJ2_3Activity $this, boolean begin) {
      $this.begin = begin;
   }

   public static final boolean access$getRulesShown$p(BTDCJ2_3Activity $this) {
      return $this.rulesShown;
   }

   public static final void access$showStep(BTDCJ2_3Activity $this) {
      $this.showStep();
   }

   public static final int access$getSetp$p(BTDCJ2_3Activity $this) {
      return $this.setp;
   }

   public static final CountDownTimer access$getCountDownTimer$p(BTDCJ2_3Activity $this) {
      return $this.countDownTimer;
   }

   public static final int access$getScore$p(BTDCJ2_3Activity $this) {
      return $this.score;
   }

   private final void checkAnswer(int num, ImageView imageView) {
      // Every attempt is counted, right or wrong, before it is judged.
      ++this.answerCount;
      // num is the choice slot, matching imagesList entries 0 and 1 that loadGame put in the two
      // choice views; the seq's string form is parsed as a double and truncated, so a seq printing
      // as 3.0 gives 3.
      int chosenSeq = (int) Double.parseDouble(this.gameBean.getData().getImagesList().get(num).getSeq().toString());
      List<GameListResponse2.GameInfo.GameImage> imagesList = this.gameBean.getData().getImagesList();
      // showStep shuffled this same list in place, so entry 0 here is the picture it put in pic1.
      GameListResponse2.GameInfo.GameImage.GameImageExtra extra = imagesList.get(this.list.get(this.setp - 1)).getExtraList().get(0);
      // The answer is right when the chosen image matches the first picture shown for this step
      if (chosenSeq == extra.getSeq()) {
         this.jump(imageView);
      } else {
         this.nojump(imageView);
      }
   }

   /**
    * Plays the correct sound and success animation in the given view; after one second it clears
    * the view and either ends the game or advances to the next round.
    */
   private final void jump(final ImageView imageView) {
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
      GlideUtils.loadGif(imageView, ServerUrls.btdxgSuccessFocusGif);
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            imageView.setImageBitmap(null);
            // Round 2 is the last because list holds two entries; advancing further would read
            // list.get(2), past its end.
            if (BTDCJ2_3Activity.access$getSetp$p(BTDCJ2_3Activity.this) == 2) {
               CountDownTimer timer = BTDCJ2_3Activity.access$getCountDownTimer$p(BTDCJ2_3Activity.this);
               if (timer != null) {
                  timer.cancel();
               }
               BTDCJ2_3Activity.access$setGameOver$p(BTDCJ2_3Activity.this, true);
               // gameOver is set before the score is handed on, so the next centre press finishes
               // the activity.
               BTDCJ2_3Activity.this.finishGame(BTDCJ2_3Activity.access$getScore$p(BTDCJ2_3Activity.this));
               GameListResponse2.GameInfo data = BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getData();
               // The rules view is reused to show the focus image, with the final score written to
               // fenshu.
               GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize), data.getHrefPrefix() + data.getImagesFocus());
               TextView fenshu = (TextView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
               fenshu.setText(String.valueOf(BTDCJ2_3Activity.access$getScore$p(BTDCJ2_3Activity.this)));
               BTDCJ2_3Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceSuccess());
            } else {
               // Input is reopened and setp advanced before showStep, which reads setp to pick the
               // next round's image.
               BTDCJ2_3Activity.access$setBegin$p(BTDCJ2_3Activity.this, true);
               BTDCJ2_3Activity activity = BTDCJ2_3Activity.this;
               BTDCJ2_3Activity.access$setSetp$p(activity, BTDCJ2_3Activity.access$getSetp$p(activity) + 1);
               BTDCJ2_3Activity.access$showStep(BTDCJ2_3Activity.this);
            }
         }
      }, 1000L);
   }

   /**
    * Takes 5 points while the score is above 60, so repeated misses go 100, 95, ... 65, 60 and
    * stop there.
    */
   private final void nojump(final ImageView imageView) {
      if (this.score > 60) {
         this.score -= 5;
      }

      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
      GlideUtils.loadGif(imageView, ServerUrls.btdxgErrorFocusGif);
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            imageView.setImageBitmap(null);
            // Only begin is restored; setp stays the same, so the same round can be tried again.
            BTDCJ2_3Activity.access$setBegin$p(BTDCJ2_3Activity.this, true);
         }
      }, 1000L);
   }

   /**
    * Fetches the game by the bundle's id (0 when the intent has no bundle); on code 200 it sets up
    * the first round, while any other code, an empty body or a request error shows a toast and
    * closes the screen.
    */
   private final void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;
      ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
            .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            if ((response != null ? response.body() : null) != null) {
               BTDCJ2_3Activity.access$setGameBean$p(BTDCJ2_3Activity.this, response.body());
               if (BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getCode() == 200) {
                  // Both the round order and the image list are shuffled, so which image is asked
                  // first and which slot each choice sits in both vary per load.
                  BTDCJ2_3Activity.access$setList$p(BTDCJ2_3Activity.this, new ArrayList<Integer>(Arrays.asList(0, 1)));
                  Collections.shuffle((List) BTDCJ2_3Activity.access$getList$p(BTDCJ2_3Activity.this));
                  Collections.shuffle(BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getData().getImagesList());
                  GameListResponse2.GameInfo data = BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getData();
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize), data.getHrefPrefix() + data.getImages());
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.bj), data.getHrefPrefix() + data.getBgImages());
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.age), data.getHrefPrefix() + data.getLogo());
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.btdxgRuleImage);
                  BTDCJ2_3Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                  new Handler().postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        // The home prompt plays after 1.5 s only if the rules screen is still
                        // showing (rulesShown true). If OK was pressed first, it is skipped.
                        if (!BTDCJ2_3Activity.access$getRulesShown$p(BTDCJ2_3Activity.this)) {
                           return;
                        }

                        GameListResponse2.GameInfo data = BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getData();
                        BTDCJ2_3Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceHome());
                     }
                  }, 1500L);
                  ImageView rulePic = (ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                  // Swaps the rule button between its normal and focused images as focus moves.
                  rulePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.btdxgRuleFocusImage);
                        } else {
                           GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.btdxgRuleImage);
                        }
                     }
                  });
                  // Choice slots 1 and 2 show imagesList entries 0 and 1, the same indexes
                  // handleFocusedView passes to checkAnswer.
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz1), data.getHrefPrefix() + data.getImagesList().get(0).getImage());
                  GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz2), data.getHrefPrefix() + data.getImagesList().get(1).getImage());
                  ImageView choice1 = (ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz1);
                  // A finger animation appears beside whichever choice holds focus and is cleared
                  // when focus leaves it.
                  choice1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz1_sz), ServerUrls.btdxgFingerGif);
                        } else {
                           ((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz1_sz)).setImageBitmap(null);
                        }
                     }
                  });
                  ImageView choice2 = (ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz2);
                  choice2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz2_sz), ServerUrls.btdxgFingerGif);
                        } else {
                           ((ImageView) BTDCJ2_3Activity.this.findCachedView(ResourceIds.Id.btdcj2_3_xz2_sz)).setImageBitmap(null);
                        }
                     }
                  });
                  BTDCJ2_3Activity.access$showStep(BTDCJ2_3Activity.this);
                  // Returning here skips the finish call that ends every failure path below.
                  return;
               }
               // A body with a code other than 200 shows the server's message, then falls through
               // to finish.
               ToastUtils.showMessage(BTDCJ2_3Activity.access$getGameBean$p(BTDCJ2_3Activity.this).getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }
            BTDCJ2_3Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            ToastUtils.showErrorMessage(2);
            BTDCJ2_3Activity.this.finish();
         }
      });
   }

   /**
    * Shuffles the current round's extra pictures in place and shows entries 0 and 1 in pic1 and
    * pic2; it needs at least two extras, and the in-place shuffle matters because checkAnswer
    * later reads entry 0 of this same list.
    */
   private final void showStep() {
      List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(this.list.get(this.setp - 1)).getExtraList();
      Collections.shuffle(extraList);
      String hrefPrefix = this.gameBean.getData().getHrefPrefix();
      GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.btdcj2_3_pic1), hrefPrefix + this.gameBean.getData().getImagesList().get(this.list.get(this.setp - 1)).getExtraList().get(0).getImage());
      hrefPrefix = this.gameBean.getData().getHrefPrefix();
      GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.btdcj2_3_pic2), hrefPrefix + this.gameBean.getData().getImagesList().get(this.list.get(this.setp - 1)).getExtraList().get(1).getImage());
   }

   /**
    * Acts on the view holding focus: the rule button reopens the rules, and choice 1 or 2 is
    * judged with index 0 or 1, using that choice's own success view for the feedback animation.
    */
   private final void handleFocusedView() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      // Focus on the rule button shows the rules again and sets rulesShown. The next OK then returns to
      // play without restarting the timer, because first is already false.
      if (focusView.getId() == R.id.guize_pic) {
         this.rulesShown = true;
         GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
         this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
         return;
      }

      int id = focusView.getId();
      if (id != R.id.btdcj2_3_xz1) {
         if (id == R.id.btdcj2_3_xz2) {
            ImageView succ = (ImageView) this.findCachedView(ResourceIds.Id.btdcj2_3_xz2_succ);
            this.checkAnswer(1, succ);
         }
      } else {
         ImageView succ = (ImageView) this.findCachedView(ResourceIds.Id.btdcj2_3_xz1_succ);
         this.checkAnswer(0, succ);
      }
   }

   /**
    * Checks viewCache first and falls back to findViewById, storing the result; a null result is
    * stored too but reads back as null, so it is searched again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is set before loadGame because the request callback looks up views in it.
      this.setContentView(R.layout.act_btdcj2_3);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   @Override
   @SuppressLint({"NewApi"})
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the centre key is handled here; every key, this one included, is still passed to the
      // superclass.
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         // Branches are checked in order: game over, restart, rules screen, then answering.
         if (this.gameOver) {
            this.finish();
         } else if (this.restart) {
            // Resetting first and rulesShown before reloading makes the rules show again and lets
            // the next dismissal reset the count and start time.
            this.restart = false;
            this.rulesShown = true;
            this.first = true;
            this.setp = 1;
            this.loadGame();
         } else if (this.rulesShown) {
            ((ImageView) this.findCachedView(ResourceIds.Id.btdcj2_3_xz1)).requestFocus();
            if (this.first) {
               this.answerCount = 0;
               this.resetStartTime();
               this.first = false;
            }

            this.begin = true;
            this.rulesShown = false;
            ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            this.mediaPlayer.stop();
         } else {
            ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
            // When begin is false, feedback is still running and the press is dropped.
            if (this.begin) {
               this.begin = false;
               this.handleFocusedView();
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }
}
