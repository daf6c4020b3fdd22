/*
 * Runs a five-round TV counting game: the player takes 4, 7 or 10 pieces from a pile with the
 * three xz buttons and must empty it exactly. loadData fetches the level description by the
 * intent's id, fills every image and focus listener from it and calls startRound. startRound sets
 * the pile size for currentGameId and redraws the pile through refreshRemainList and ItemAdapter.
 * Centre presses arrive in onKeyDown, which checks the over, req and running flags in turn before
 * handing off to key and then choose; lock2 gates answers so a press is ignored until the previous
 * one is handled. A 90-second CountDownTimer, started when the rules are first dismissed, ends the
 * attempt with finishGame(0) when it runs out.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class FTG6_7Activity extends BaseGameActivity {

   private ThreadLocalRandom random;

   /**
    * The 90-second game clock created by timing. It is cancelled on destroy, on a win and before a
    * new one replaces it.
    */
   private CountDownTimer timer;

   /**
    * Cancelled when the main clock runs out, if it has been set.
    */
   private CountDownTimer secondTimer;

   /**
    * Current round, 1 to 5. It picks the pile size in startRound and makes pic3 visible from round
    * 2 on; solving round 5 wins the game.
    */
   private int currentGameId = 1;

   /**
    * Set once round 5 is solved, so the next centre press closes the activity.
    */
   private boolean over;
   /**
    * Set when the clock runs out, so the next centre press resets round, score and flags and
    * reloads the level.
    */
   private boolean req;
   private boolean lock;
   /**
    * True while the rules image is shown, at start or after pressing the rules button. A centre
    * press in this state hides the rules instead of answering, and the delayed home voice in
    * loadData plays only while this is still true.
    */
   private boolean running = true;
   /**
    * True until the rules are first dismissed, so the clock, answerCount and start time are set up
    * once per attempt.
    */
   private boolean first = true;
   /**
    * Answer gate. key runs only when this is true, and the press clears it. startRound and each
    * accepted partial pick set it again, so presses during the one-second success or error pause
    * are ignored.
    */
   private boolean lock2 = true;

   /**
    * Index into ivList of the slot the next pick fills. startRound resets it to 0, and choose
    * never moves it past 2.
    */
   private int imgChoose;

   /**
    * Pile size for the round. currentResidueCount is what remains after the picks so far; it
    * drives both the pile view and the win check.
    */
   private int currentCount = 1;
   private int currentResidueCount = 1;

   /**
    * Starts at 100 and loses 5 per wrong pick only while above 60, so it never drops below 60. It
    * is shown and reported on a win.
    */
   private int score = 100;

   /**
    * The result slots pic1, pic2 and pic3, in the order picks fill them.
    */
   private ArrayList<ImageView> ivList;

   private GameListResponse2 gameListResponse;

   /**
    * Maps view ids to views for findCachedView.
    */
   private HashMap viewCache;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_ftg6_7);

      random = ThreadLocalRandom.current();

      // Views are only filled once the server response arrives.
      loadData();
   }

   @Override protected void onDestroy() {
      // Stops the clock so its ticks and onFinish cannot touch views after the activity is gone.
      if (timer != null) {
         timer.cancel();
      }
      super.onDestroy();
   }

   @Override
   @SuppressLint("NewApi")
   public boolean onKeyDown(int keyCode, KeyEvent event) {

      switch (keyCode) {

         // Only the centre key is handled. Every key, this one included, still goes to super, so
         // the D-pad keeps moving focus between the buttons.
         case KeyEvent.KEYCODE_DPAD_CENTER:

            // Order matters: a won or timed-out game is handled first, then the rules screen, and
            // only otherwise does the press count as an answer.
            if (over) {
               finish();
            } else if (req) {

               // Restart after a timeout: back to round 1 with full score and the rules shown, and
               // loadData ends by calling startRound again.
               req = false;
               running = true;
               first = true;
               currentGameId = 1;
               score = 100;

               loadData();
            } else if (running) {
               // The first dismissal of the rules starts the 90-second clock, zeroes answerCount
               // and calls resetStartTime. Later dismissals after reopening the rules skip this.
               if (first) {
                  timing();
                  answerCount = 0;
                  resetStartTime();
                  first = false;
               }
               // Leaving the rules opens the answer gate and stops the voice that is playing.
               lock2 = true;
               running = false;
               ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
               mediaPlayer.stop();
            } else {
               ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);

               // Without this gate, presses during the one-second feedback delay would apply
               // further picks to a round that is already decided.
               if (lock2) {
                  lock2 = false;

                  FTG6_7Activity.this.key();
               }
            }

            break;
      }

      return super.onKeyDown(keyCode, event);
   }

   /**
    * Replaces any running clock with a 90-second one that ticks once a second.
    */
   private void timing() {
      if (timer != null) {
         timer.cancel();
      }

      timer = new CountDownTimer(90000, 1000) {
         public void onTick(long millisUntilFinished) {
            TextView tvT = (TextView) findCachedView(ResourceIds.Id.time_tv);

            // Shows whole seconds left: for example, 45300 ms shows 45.
            tvT.setText(String.valueOf(millisUntilFinished / 1000));
         }

         public void onFinish() {
            // Time is up, so the attempt is marked for restart and scored 0. The fail voice and
            // image are shown over the board, and the next centre press reloads the level.
            FTG6_7Activity.this.req = true;

            FTG6_7Activity.this.finishGame(0);

            if (secondTimer != null) {
               secondTimer.cancel();
            }

            FTG6_7Activity.this.lock = false;

            FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                FTG6_7Activity.this.gameListResponse.getData().getVoiceFail());

            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() + FTG6_7Activity.this.gameListResponse.getData().getImagesCurrent());
         }
      }.start();
   }

   /**
    * Reads the level id from the intent's "bundle" extra, defaulting to 0 when there is none, and
    * requests the level description with it; the request is tagged with this activity.
    */
   private void loadData() {

      Intent intent = getIntent();
      Bundle bundle = intent.getBundleExtra("bundle");
      int id = 0;
      if (bundle != null) {
         id = bundle.getInt("id");
      }

      ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
          .params("id", id, new boolean[0]))
          .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
             @Override public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // Only a non-null body with code 200 starts the game. A null body shows error
                // toast 1, and any other code shows the server message; both then close the
                // activity.
                if ((response != null ? response.body() : null) != null) {

                   FTG6_7Activity.this.gameListResponse = (GameListResponse2) (response != null ? response.body()
                       : null);

                   if (FTG6_7Activity.this.gameListResponse.getCode() == 200) {

                      // The order of this list decides which slot each successive pick fills.
                      FTG6_7Activity.this.ivList = (ArrayList<ImageView>) CollectionsKt.arrayListOf(
                          new ImageView[] { (ImageView) findCachedView(ResourceIds.Id.pic1),
                              (ImageView) findCachedView(ResourceIds.Id.pic2),
                              (ImageView) findCachedView(ResourceIds.Id.pic3) });

                      // Every remote image path is the response's hrefPrefix followed by the path
                      // of the field.
                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getBgImages());

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getImages());

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getLogo());

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                          ServerUrls.ftgRuleImage);

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.time_iv),
                          ServerUrls.bbdwTimeImage);

                      // The intro voice plays now. The home voice follows after 1.5 seconds, but
                      // only if the player has not dismissed the rules yet.
                      FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                          FTG6_7Activity.this.gameListResponse.getData().getVoice());

                      new Handler().postDelayed(new Runnable() {
                         @Override public void run() {

                            if (!FTG6_7Activity.this.running) {
                               return;
                            }

                            FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                FTG6_7Activity.this.gameListResponse.getData().getVoiceHome());
                         }
                      }, 1500);

                      ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(
                          new View.OnFocusChangeListener() {
                             @Override public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                   //获得焦点
                                   GlideUtils.loadImage(
                                       (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                       ServerUrls.ftgRuleFocusImage);
                                } else {
                                   //失去焦点
                                   GlideUtils.loadImage(
                                       (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                       ServerUrls.ftgRuleImage);
                                }
                             }
                          });

                      ((ImageView) findCachedView(ResourceIds.Id.pic3)).setVisibility(View.GONE);

                      // xz1 starts with its focused image because it receives focus below, while
                      // xz2 and xz3 start blurred. pic3 was hidden above because round 1 uses only
                      // two slots.
                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz1),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(0).getImageFocus());

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz2),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(1).getImageBlur());

                      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz3),
                          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(2).getImageBlur());


                      // Focus is requested on xz1 after a 200 ms delay, so the D-pad starts on the
                      // first choice.
                      new Handler().postDelayed(new Runnable() {
                         @Override public void run() {
                            ImageView xz1 = (ImageView) findCachedView(ResourceIds.Id.xz1);
                            xz1.setFocusable(true);
                            ((ImageView) findCachedView(ResourceIds.Id.xz1)).requestFocus();
                            ((ImageView) findCachedView(ResourceIds.Id.xz1)).requestFocusFromTouch();
                         }
                      }, 200);

                      ImageView xz1 = (ImageView) findCachedView(ResourceIds.Id.xz1);

                      // Each choice button swaps between its focus and blur image from imagesList
                      // as focus moves; button n uses entry n-1.
                      xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                         @Override public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                               //获得焦点
                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz1),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(0)
                                           .getImageFocus());
                            } else {
                               //失去焦点
                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz1),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(0)
                                           .getImageBlur());
                            }
                         }
                      });

                      ImageView xz2 = (ImageView) findCachedView(ResourceIds.Id.xz2);

                      xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                         @Override public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                               //获得焦点

                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz2),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(1)
                                           .getImageFocus());
                            } else {
                               //失去焦点

                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz2),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(1)
                                           .getImageBlur());
                            }
                         }
                      });

                      ImageView xz3 = (ImageView) findCachedView(ResourceIds.Id.xz3);

                      xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                         @Override public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                               //获得焦点

                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz3),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(2)
                                           .getImageFocus());
                            } else {
                               //失去焦点

                               GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xz3),
                                   FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                                       FTG6_7Activity.this.gameListResponse.getData()
                                           .getImagesList()
                                           .get(2)
                                           .getImageBlur());
                            }
                         }
                      });

                      // Everything is loaded; start the round given by currentGameId, which is 1
                      // on a fresh start.
                      startRound();
                   } else {
                      ToastUtils.showMessage(
                          FTG6_7Activity.this.gameListResponse.getMessage());
                      FTG6_7Activity.this.finish();
                   }
                } else {
                   ToastUtils.showErrorMessage(1);
                   FTG6_7Activity.this.finish();
                }
             }

             // A request or parse failure shows error toast 2 and closes the activity.
             @Override public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                FTG6_7Activity.this.finish();
             }
          });
   }

   /**
    * Fills all three slots with entry 0's plain image as an empty look, and shows pic3 only from
    * round 2. It then sets the pile for the round, redraws it and reopens the answer gate.
    */
   private void startRound() {

      imgChoose = 0;

      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pic1),
          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(0).getImage());

      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pic2),
          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(0).getImage());

      GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pic3),
          FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
              FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(0).getImage());

      if (currentGameId > 1) {
         ((ImageView) findCachedView(ResourceIds.Id.pic3)).setVisibility(View.VISIBLE);
      } else {
         ((ImageView) findCachedView(ResourceIds.Id.pic3)).setVisibility(View.GONE);
      }

      // Each pile can be emptied with picks of 4, 7 and 10 within the visible slots: 11 = 4 + 7,
      // 12 = 4 + 4 + 4, 15 = 4 + 4 + 7, 18 = 4 + 7 + 7, 24 = 10 + 10 + 4. Any other round number
      // keeps the previous size.
      switch (currentGameId) {
         case 1:
            currentCount = 11;
            currentResidueCount = currentCount;
            break;
         case 2:
            currentCount = 12;
            currentResidueCount = currentCount;
            break;
         case 3:
            currentCount = 15;
            currentResidueCount = currentCount;
            break;
         case 4:
            currentCount = 18;
            currentResidueCount = currentCount;
            break;
         case 5:
            currentCount = 24;
            currentResidueCount = currentCount;
            break;
         default:
            break;
      }

      refreshRemainList();

      lock2 = true;
   }

   /**
    * Draws the pile as a horizontal list of items holding two pieces each, and hides the list when
    * nothing is left.
    */
   private void refreshRemainList() {
      if (currentResidueCount == 0) {
         ((RecyclerView) findCachedView(ResourceIds.Id.ftg6_7_rv)).setVisibility(View.INVISIBLE);
         return;
      } else {
         ((RecyclerView) findCachedView(ResourceIds.Id.ftg6_7_rv)).setVisibility(View.VISIBLE);
      }

      // Each item holds two pieces; with an odd count the last item shows only one
      boolean f = currentResidueCount % 2 == 1;

      ArrayList<Integer> arrayList = new ArrayList<>();

      // The item count is half the pile, rounded up. For 11 (odd), length is 5, giving items 0 to
      // 5, which is 6 items, the last holding one piece. For 12 (even), length is 6 - 1 = 5,
      // giving 6 full items.
      for (int i = 0, length = (currentResidueCount / 2 - (f ? 0 : 1)); i >= 0 && i <= length;
          i++) {
         arrayList.add(0);
      }

      if (f) {
         arrayList.set(arrayList.size() - 1, 1);
      }

      // A new adapter and layout manager are built on every call, so the list always matches the
      // current currentResidueCount.
      ItemAdapter pa = new ItemAdapter(R.layout.item_ftg, arrayList);

      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

      ((RecyclerView) findCachedView(ResourceIds.Id.ftg6_7_rv)).setLayoutManager(layoutManager);
      ((RecyclerView) findCachedView(ResourceIds.Id.ftg6_7_rv)).setAdapter(pa);
   }

   /**
    * Binds each pile item: the value 1 draws only the first piece, and any other value draws both.
    */
   public final class ItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

      public ItemAdapter(int layoutResId, List<Integer> data) {
         super(layoutResId, data);
      }

      @Override protected void convert(BaseViewHolder helper, Integer i) {

         if (i != 1) {
            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_ftg_pic2), ServerUrls.ftg67SugarImage);
         }

         GlideUtils.loadImage((ImageView) helper.getView(R.id.item_ftg_pic1), ServerUrls.ftg67SugarImage);
      }
   }

   /**
    * Uses the currently focused view to decide what the centre press meant. The rules button
    * reopens the rules screen; the three choice buttons become picks of 4, 7 and 10 with their
    * imagesList index.
    */
   private void key() {
      View focusView = getWindow().getDecorView().findFocus();

      if (focusView.getId() == R.id.guize_pic) {
         // Back to the rules state. The next centre press hides the rules again through
         // onKeyDown's running branch, which also reopens lock2.
         running = true;

         GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
             FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                 FTG6_7Activity.this.gameListResponse.getData().getImages());

         FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
             FTG6_7Activity.this.gameListResponse.getData().getVoiceHome());

      } else {
         switch (focusView.getId()) {
            case R.id.xz1:
               choose(4, 0);

               break;
            case R.id.xz2:
               choose(7, 1);

               break;
            case R.id.xz3:
               choose(10, 2);

               break;
         }
      }
   }

   /**
    * i is the number of pieces taken and i1 is the imagesList index of the chosen button. There
    * are three outcomes. If exactly 0 remains, the round is won. If more than 3 remain and a slot
    * is still free, the pick is accepted and play continues. Anything else counts as wrong and
    * restarts the round: overshooting, a remainder of 1 to 3 that no pick can clear, or no slot
    * left.
    */
   private void choose(int i, int i1) {
      answerCount++;

      // Example in round 1, which starts at 11. Picking 4 leaves 7, which is more than 3 with slot
      // 0 free, so it is accepted; picking 7 next leaves 0 and wins. Picking 10 first leaves 1,
      // which is wrong.
      currentResidueCount -= i;

      if (currentResidueCount == 0) {

         // The winning pick fills the current slot; on a third pick that is pic3. The refresh that
         // follows hides the pile because the count is 0.
         GlideUtils.loadImage(ivList.get(imgChoose),
             FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                 FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(i1).getImageShow());

         refreshRemainList();

         FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
             FTG6_7Activity.this.gameListResponse.getData().getVoiceCorrect());

         GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.succ),
             ServerUrls.ftg67SuccessGif);

         // After one second of success feedback, round 5 ends the game and any other round starts
         // the next one. lock2 stays cleared until then.
         new Handler().postDelayed(new Runnable() {
            @Override public void run() {

               ((ImageView) findCachedView(ResourceIds.Id.succ)).setImageBitmap(null);

               // Last round: the clock is stopped, over makes the next centre press close the
               // activity, and the current score is reported and shown.
               if (currentGameId == 5) {
                  if (timer != null) {
                     timer.cancel();
                  }

                  over = true;

                  FTG6_7Activity.this.finishGame(score);

                  GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                      FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                          FTG6_7Activity.this.gameListResponse.getData().getImagesFocus());

                  ((TextView) findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                  FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                      FTG6_7Activity.this.gameListResponse.getData().getVoiceSuccess());
               } else {
                  lock2 = true;

                  currentGameId++;

                  startRound();
               }
            }
         }, 1000);
      } else if (currentResidueCount > 3 && imgChoose < 2) {

         // Accepted partial pick: show it in the current slot and move to the next. Once imgChoose
         // is 2, only an exact finish is accepted, because pic3 is the last slot.
         GlideUtils.loadImage(ivList.get(imgChoose),
             FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
                 FTG6_7Activity.this.gameListResponse.getData().getImagesList().get(i1).getImageShow());

         imgChoose++;

         refreshRemainList();

         lock2 = true;
      } else {

         // Wrong pick: the error voice and animation play, and the score drops by 5 only while
         // above 60 (65 becomes 60, 60 stays 60).
         FTG6_7Activity.this.playMusic(FTG6_7Activity.this.gameListResponse.getData().getHrefPrefix() +
             FTG6_7Activity.this.gameListResponse.getData().getVoiceError());

         GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.error),
             ServerUrls.szjjSuccessFocusGif);

         if (score > 60) {
            score -= 5;
         }

         // After one second the round restarts with its full pile and empty slots, and startRound
         // reopens lock2.
         new Handler().postDelayed(new Runnable() {
            @Override public void run() {
               ((ImageView) findCachedView(ResourceIds.Id.error)).setImageBitmap(null);

               startRound();
            }
         }, 1000);
      }
   }

   /**
    * Looks up each id with findViewById once and reuses the result after that. A null result is
    * stored too, but it reads back like a miss, so it is looked up again on the next call.
    */
   public View findCachedView(int id) {
      if (viewCache == null) {
         viewCache = new HashMap();
      }
      View view = (View) viewCache.get(id);
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }
}
