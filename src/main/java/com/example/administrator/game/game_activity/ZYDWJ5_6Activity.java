/*
 * Runs a five-step picture-matching game driven by the D-pad center key. loadGame fetches a game
 * definition using the id passed in the launching intent. It shows five reference pictures in a
 * row and the same five images in shuffled order as selectable options, then starts on a rules
 * overlay. The first center press hides the rules and starts a 90-second countdown; each later
 * press goes through onConfirm and checkAnswer, then onCorrect advances the step or onWrong
 * deducts points. The shared fields step, score, answering, clickable, needRestart and gameOver
 * decide what each press means, and either the timer's onFinish or the fifth correct answer ends
 * the round.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class ZYDWJ5_6Activity extends BaseGameActivity {
   /**
    * Set only by a successful load; the answer checks and the end-of-round handlers read image
    * data and voice URLs from it.
    */
   private GameListResponse2 gameBean;
   /**
    * Current target picture, 1 to 5; checkAnswer uses step - 1 as the index into the image list
    * and showStepMarker highlights the matching slot.
    */
   private int step = 1;
   private int round = 1;
   /**
    * Maps option slot to image index: option i (0 for xz1 up to 4 for xz5) shows, and answers as,
    * image shuffledIndexes.get(i).
    */
   private ArrayList<Integer> shuffledIndexes;
   private ThreadLocalRandom random;
   private boolean gameOver;
   private boolean needRestart;
   /**
    * True while the rules overlay is showing; the next center press then hides it instead of
    * answering.
    */
   private boolean answering = true;
   /**
    * True until the first center press of a round starts the countdown, and set back to true only
    * on restart, so reopening the rules mid-round does not restart the timer.
    */
   private boolean timerStarted = true;
   /**
    * Null until the first round starts; it is cancelled on success, in onDestroy and before
    * startTimer creates a new one.
    */
   private CountDownTimer countDownTimer;
   //是否可以按确认按键
   private boolean clickable = true;

   //分数
   private int score = 100;

   /**
    * Created lazily by findCachedViewById; keys are boxed view ids and values are the views found
    * for them.
    */
   private HashMap viewCache;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_zydwj5_6);
      random= ThreadLocalRandom.current();
      // The game data arrives asynchronously, so every view that depends on it is filled in by the
      // request callback in loadGame.
      this.loadGame();
   }

   /**
    * Called from onCreate and again on restart; each call sends a new request tagged with this
    * activity and rebuilds all images, listeners and the option shuffle.
    */
   private final void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      // A missing "bundle" extra falls back to id 0, which is still sent as the request parameter.
      int int1 = bundle != null ? bundle.getInt("id") : 0;
      ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", int1, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            // A null response or body skips to the error toast and the finish call at the end of
            // this method.
            if ((response != null ? response.body() : null) != null) {
               ZYDWJ5_6Activity aty=ZYDWJ5_6Activity.this;
               GameListResponse2 gameListResponse2 =(GameListResponse2) (response!=null?response.body():null);
               aty.gameBean =gameListResponse2;
               GameListResponse2 gameListResponse21 = aty.gameBean;
               // Cannot trigger here, because gameBean was just assigned from a non-null body.
               if (gameListResponse21 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("gameBean");
               }
               int code = gameListResponse21.getCode();
               // Any other code shows the server message and closes the activity.
               if (code == 200) {
                  GameListResponse2.GameInfo info = gameListResponse2.getData();
                  List listShurray = info.getImagesList();
                  // Shuffles the returned image list in place. The loads below index positions 0
                  // to 4 of getImagesList, so fewer than five images throws
                  // IndexOutOfBoundsException.
                  Collections.shuffle(listShurray);
                  // A fresh order of 0..4 is built on every load, including restarts; for example,
                  // [3,0,4,1,2] puts image 3 behind the first option.
                  List According =CollectionsKt.arrayListOf(new Integer[]{0,1,2,3,4});
                  aty.shuffledIndexes=(ArrayList)According;
                  Collections.shuffle(aty.shuffledIndexes);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize), info.getHrefPrefix() + info.getImages());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.bj), info.getHrefPrefix() + info.getBgImages());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.RULE_BUTTON_NORMAL);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic1), ServerUrls.RULE_PIC1_IMAGE);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.age), info.getHrefPrefix() + info.getLogo());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_time_iv), ServerUrls.TIMER_ICON);
                  // Reference row: slots pic1 to pic5 show the imageShow of images 0 to 4 in list
                  // order, which is the order in which the steps ask for them.
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic1), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(0)).getImageShow());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic2), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(1)).getImageShow());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic3), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(2)).getImageShow());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic4), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(3)).getImageShow());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic5), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(4)).getImageShow());

                  // Option row: option k shows the plain image of image shuffledIndexes.get(k-1),
                  // so the answer positions differ from the reference row.
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1_pic), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(aty.shuffledIndexes.get(0))).getImage());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz2_pic), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(aty.shuffledIndexes.get(1))).getImage());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz3_pic), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(aty.shuffledIndexes.get(2))).getImage());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz4_pic), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(aty.shuffledIndexes.get(3))).getImage());
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz5_pic), info.getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) info.getImagesList().get(aty.shuffledIndexes.get(4))).getImage());

                  // Only the first option starts with the focused frame, matching the requestFocus
                  // at the end of this branch.
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1), ServerUrls.OPTION_FOCUSED);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz2), ServerUrls.OPTION_NORMAL);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz3), ServerUrls.OPTION_NORMAL);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz4), ServerUrls.OPTION_NORMAL);
                  GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz5), ServerUrls.OPTION_NORMAL);
                  // step is 1 here on the first load and after a restart, so the marker sits on
                  // the first slot.
                  ZYDWJ5_6Activity.this.showStepMarker();
                  //开场语
                  ZYDWJ5_6Activity.this.playMusic(info.getHrefPrefix() + info.getVoice());
                  (new  Handler()).postDelayed( new Runnable() {
                      // The home voice plays only if answering is still true after 1.5 s, so it is
                      // dropped once a center press has left the rules overlay.
                      public final void run() {
                          if(ZYDWJ5_6Activity.this.answering){
                          ZYDWJ5_6Activity.this.playMusic(info.getHrefPrefix() + info.getVoiceHome());

                        }
                      }
                   }, 1500L);

                  ImageView imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                  // Each focus listener swaps the frame image between its focused and normal
                  // variants; the rules button and all five options follow the same pattern.
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.RULE_BUTTON_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.RULE_BUTTON_NORMAL);
                     }
                  }}));


                  imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "zydwj2_3_xz1");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1), ServerUrls.OPTION_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1), ServerUrls.OPTION_NORMAL);
                     }
                  }}));
                  imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz2);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "zydwj2_3_xz2");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz2), ServerUrls.OPTION_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz2), ServerUrls.OPTION_NORMAL);
                     }
                  }}));
                  imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz3);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "zydwj2_3_xz3");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz3), ServerUrls.OPTION_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz3), ServerUrls.OPTION_NORMAL);
                     }
                  }}));
                  imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz4);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "zydwj2_3_xz4");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz4), ServerUrls.OPTION_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz4), ServerUrls.OPTION_NORMAL);
                     }
                  }}));
                  imageView = (ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz5);
                  Intrinsics.checkExpressionValueIsNotNull(imageView, "zydwj2_3_xz5");
                  imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                     public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz5), ServerUrls.OPTION_FOCUSED);
                        } else {
                           GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz5), ServerUrls.OPTION_NORMAL);
                     }
                  }}));


                  ((ImageView) ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1)).requestFocus();
                  // Returning here skips the finish call that the failure paths below share.
                  return;
               }

               ToastUtils.showMessage(gameListResponse21.getMessage());
            } else {
               ToastUtils.showErrorMessage(1);
            }

            ZYDWJ5_6Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // A failed request also closes the activity, because no game can run without gameBean.
            ToastUtils.showErrorMessage(2);
            ZYDWJ5_6Activity.this.finish();
         }
      }));
   }

   @Override
   @SuppressLint("NewApi")
   public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the D-pad center key is handled here; every key, handled or not, still reaches
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The order matters: gameOver is tested first, then needRestart, then the rules
            // overlay, and only after that is the press taken as an answer.
            if (this.gameOver) {
                this.finish();
            } else if (this.needRestart) {
                // Restart after time ran out: resets the round state and reloads from the server,
                // which reshuffles the options and redraws the rules overlay. gameOver needs no
                // reset, because only a full success sets it.
                this.needRestart = false;
                this.score = 100;
                this.answering = true;
                this.timerStarted = true;
                this.step = 1;
                this.loadGame();
            } else if (this.answering) {
                //首次按下时启动游戏
                if (this.timerStarted) {
                    // answerCount and resetStartTime are inherited; they are reset only when the
                    // countdown starts for a new round.
                    answerCount = 0;
                    resetStartTime();
                    this.timerStarted = false;
                    this.startTimer();
                    ((ImageView) this.findCachedViewById(ResourceIds.Id.zydwj2_3_xz1)).requestFocus();

                }
                // Re-enables answering once the overlay closes; this also clears the clickable =
                // false left by a press on the rules button, since onKeyDown sets it before
                // calling onConfirm.
                clickable = true;
                this.answering = false;
                ((ImageView) this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or rules voice so it does not play over the game.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
                // clickable blocks repeated presses while onCorrect or onWrong wait out their 1 s
                // delay; those delayed runnables set it back to true.
                if (this.clickable) {
                    this.clickable = false;
                    this.onConfirm();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

   private final void startTimer() {
      TextView timeView = (TextView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_time_tv);
      Intrinsics.checkExpressionValueIsNotNull(timeView, "zydwj2_3_time_tv");
      // Set before the timer starts so the label reads 90 at once.
      timeView.setText("90");
      // Cancels a countdown that is still running from an earlier round before replacing it.
      if (this.countDownTimer != null) {
         CountDownTimer timer = this.countDownTimer;
         if (timer != null) {
            timer.cancel();
         }
      }

      // 90,000 ms in total, with a tick every 1,000 ms.
      this.countDownTimer = (new CountDownTimer(90000,1000) {
         public void onTick(long millisUntilFinished) {
            TextView timeView = (TextView) ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_time_tv);
            Intrinsics.checkExpressionValueIsNotNull(timeView, "zydwj2_3_time_tv");
            // Integer division truncates, so 89,400 ms left shows as 89.
            timeView.setText(String.valueOf(millisUntilFinished / 1000L));
         }

         public void onFinish() {
             // needRestart makes the next center press reload the game; 0 is passed to finishGame
             // for the timed-out round, and the imagesCurrent picture is drawn on the guize
             // overlay together with the fail voice.
             ZYDWJ5_6Activity.this.needRestart=true;
             ZYDWJ5_6Activity.this.finishGame(0);
             ZYDWJ5_6Activity.this.playMusic(ZYDWJ5_6Activity.this.gameBean.getData().getHrefPrefix() + ZYDWJ5_6Activity.this.gameBean.getData().getVoiceFail());
             GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize), ZYDWJ5_6Activity.this.gameBean.getData().getHrefPrefix() + ZYDWJ5_6Activity.this.gameBean.getData().getImagesCurrent());
         }
      }).start();
   }

   /**
    * Clears all five marker slots, then loads the marker into the slot for the current step; any
    * step other than 1 to 4 falls through to the fifth slot.
    */
   private final void showStepMarker() {

      ImageView picView = (ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic11);
      picView.setImageBitmap(null);
      picView = (ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic22);
      picView.setImageBitmap(null);
      picView = (ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic33);
      picView.setImageBitmap(null);
      picView = (ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic44);
      picView.setImageBitmap(null);
      picView = (ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_pic55);
      picView.setImageBitmap(null);

      int id_of_current_pic= step==1? ResourceIds.Id.zydwj2_3_pic11:(step==2?ResourceIds.Id.zydwj2_3_pic22:(step==3?ResourceIds.Id.zydwj2_3_pic33:(step==4?ResourceIds.Id.zydwj2_3_pic44:ResourceIds.Id.zydwj2_3_pic55)));
      GlideUtils.loadImage((ImageView)this.findCachedViewById(id_of_current_pic), ServerUrls.STEP_MARKER);
   }

   private final void onConfirm() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View focusView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "window.decorView");
        // Finds whichever view currently holds focus in the window; the options and the rules
        // button can take focus, so that view tells which one was pressed.
        focusView = focusView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing the rules button reopens the overlay. answering becomes true, so the next
        // center press takes the overlay branch in onKeyDown, and the timer keeps running because
        // timerStarted is already false.
        if (focusView.getId() == R.id.guize_pic) {
            //重新显示规则
            this.answering = true;
            GlideUtils.loadImage((ImageView) this.findCachedViewById(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        } else {

            //判断焦点所在控件并进行下一步
            int index;
            // Maps the focused option to its 0-based slot. xz2 calls checkAnswer(1) directly,
            // which has the same effect as the other cases; any other focused view returns without
            // an answer check.
            switch (focusView.getId()) {
                case R.id.zydwj2_3_xz1:
                    index = 0;
                    break;
                case R.id.zydwj2_3_xz2:
                    checkAnswer(1);
                    return;
                case R.id.zydwj2_3_xz3:
                    index = 2;
                    break;
                case R.id.zydwj2_3_xz4:
                    index = 3;
                    break;
                case R.id.zydwj2_3_xz5:
                    index = 4;
                    break;
                default:
                    return;
            }
            checkAnswer(index);
        }
    }

   /**
    * Counts the attempt, then compares ids: the expected image is images[step - 1] and the chosen
    * one is images[shuffledIndexes.get(i)]. Example: with shuffledIndexes [3,0,4,1,2] at step 2,
    * the expected image is index 1, and pressing the fourth option (i = 3) maps to index 1, so it
    * is correct.
    */
   private void checkAnswer(int i) {
        answerCount++;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        int correct_answer = ((GameListResponse2.GameInfo.GameImage) data.getImagesList().get(step - 1)).getId();
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        List since = data1.getImagesList();
        ArrayList indexes = this.shuffledIndexes;
        if (indexes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        Object by = indexes.get(i);
        Intrinsics.checkExpressionValueIsNotNull(by, "list.get(i)");
        // by is the image index stored in option slot i.
        int currentAnser = ((GameListResponse2.GameInfo.GameImage) since.get(((Number) by).intValue())).getId();

        // Matching is by id, so two images that share an id would both count as correct.
        if (correct_answer == currentAnser) {
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

   /**
    * Plays the correct voice and the success animation, then after 1 s clears the animation and
    * either ends the game or moves to the next step. clickable stays false during that second, so
    * presses are ignored until the runnable runs.
    */
   private final void onCorrect() {
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
      GlideUtils.loadGif((ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_succ), ServerUrls.SUCCESS_IMAGE);
      (new Handler()).postDelayed(new Runnable() {
         public final void run() {
            ((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_succ)).setImageBitmap(null);
            // Step 5 is the last picture. The timer is cancelled so onFinish cannot also mark a
            // restart, gameOver makes the next center press close the activity, and the remaining
            // score goes to finishGame and is shown in fenshu.
            if (ZYDWJ5_6Activity.this.step == 5) {
               if (ZYDWJ5_6Activity.this.countDownTimer != null) {
                  CountDownTimer timer = ZYDWJ5_6Activity.this.countDownTimer;
                  if (timer != null) {
                     timer.cancel();
                  }
               }

               ZYDWJ5_6Activity.this.gameOver = true;
               ZYDWJ5_6Activity.this.finishGame(ZYDWJ5_6Activity.this.score);
               GlideUtils.loadImage((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.guize), ZYDWJ5_6Activity.this.gameBean.getData().getHrefPrefix() + ZYDWJ5_6Activity.this.gameBean.getData().getImagesFocus());
               TextView scoreView = (TextView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
               Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
               scoreView.setText(String.valueOf(ZYDWJ5_6Activity.this.score));
               ZYDWJ5_6Activity.this.playMusic(ZYDWJ5_6Activity.this.gameBean.getData().getHrefPrefix() + ZYDWJ5_6Activity.this.gameBean.getData().getVoiceSuccess());
            } else {
               // Input is re-enabled together with the step increment, so the next answer is
               // checked against the new step.
               ZYDWJ5_6Activity.this.clickable = true;
               ZYDWJ5_6Activity.this.step = 1 + ZYDWJ5_6Activity.this.step;
               ZYDWJ5_6Activity.this.showStepMarker();
            }

         }
      }, 1000L);
   }

   /**
    * Deducts 5 points only while the score is above 60, so it bottoms out at 60: 100 falls to 60
    * after eight wrong answers and stays there. The step does not change, so the player retries
    * the same picture once the 1 s delay re-enables input.
    */
   private final void onWrong() {
      if (this.score > 60) {
         this.score -= 5;
      }

      GlideUtils.loadGif((ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_error), ServerUrls.ERROR_IMAGE);
      GlideUtils.loadGif((ImageView)this.findCachedViewById(ResourceIds.Id.zydwj2_3_error1), ServerUrls.ERROR_IMAGE1);
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
      (new Handler()).postDelayed(new Runnable() {
         public final void run() {
            ((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_error)).setImageBitmap(null);
            ((ImageView)ZYDWJ5_6Activity.this.findCachedViewById(ResourceIds.Id.zydwj2_3_error1)).setImageBitmap(null);
            ZYDWJ5_6Activity.this.clickable = true;
         }
      }, 1000L);
   }

   /**
    * Looks up each id with findViewById once and reuses the result. A null result is stored but
    * still fails the null test, so that id is searched again on the next call.
    */
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onDestroy() {
      // Cancelling here keeps onFinish from running after the activity is destroyed.
      if (this.countDownTimer != null) {
         this.countDownTimer.cancel();
      }
      super.onDestroy();
   }



}
