/*
 * Runs a three-round picture-ordering game: the player fills a row of slots by choosing, among
 * four shuffled options, the picture whose sequence number matches the next slot. loadGame fetches
 * the game data, shuffles the three rows into order and registers focus listeners. setupScreen
 * then lays out the round selected by step. The centre key drives a small state machine in
 * onKeyDown: dismiss the rules overlay, submit the focused option, restart after a timeout, or
 * close after the last round. checkChoice compares the option's seq with position and hands off to
 * showCorrectAnswer or showWrongAnswer. Those two re-enable input through delayed handler
 * callbacks, and a 20-second CountDownTimer per round ends the game with score 0 if it expires.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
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
 * Most of the game state lives in the fields below and is read back by delayed runnables, timer
 * callbacks and focus listeners, so a change to one field affects code that runs later on the main
 * thread.
 */
public final class XXXLG6_7Activity extends BaseGameActivity {
   /**
    * 1-based round number, from 1 to 3; order.get(step - 1) picks the row and the image entry for
    * the current round.
    */
   private int step = 1;
   /**
    * 1-based slot in the active row that the next correct pick fills; it is compared with an
    * option's seq, so slot 2 accepts only the option whose seq is 2.
    */
   private int position = 1;
   /**
    * A shuffle of the row indexes 0, 1 and 2, built in loadGame; each value is both a row of slot
    * views and an index into the images list.
    */
   private ArrayList<Integer> order;
   private GameListResponse2 gameBean;
   /**
    * True while the rules overlay is showing; the first centre press then dismisses it instead of
    * submitting an answer.
    */
   private boolean guizeFocused = true;
   /**
    * Makes sure the timer and answer count start only on the first dismissal of the rules after a
    * (re)load.
    */
   private boolean firstRun = true;
   /**
    * Input gate: cleared before each submission and set again only after the feedback delay, so a
    * fast second press cannot judge the same slot twice.
    */
   private boolean canPress = true;
   private CountDownTimer timer;
   /**
    * Set when the timer runs out; the next centre press reloads the game instead of answering.
    */
   private boolean restart;
   /**
    * The extras of the current round's image in shuffled order; index 0 to 3 maps to option views
    * xz1 to xz4.
    */
   private ArrayList<GameImageExtra> items;
   /**
    * Starts at 100 and loses 5 per wrong pick while above 60, so it never drops below 60 on a
    * completed game.
    */
   private int score = 100;
   private ThreadLocalRandom random;
   /**
    * Set after the third round is solved; the next centre press closes the activity.
    */
   private boolean exit;
   /**
    * Lazily created map from view id to view, filled by findView.
    */
   private HashMap<Integer, View> viewCache;
   /**
    * Created with the looper of the thread that builds the activity, so the delayed feedback
    * runnables run on that thread along with the key and timer callbacks.
    */
   private final Handler handler = new Handler();

   /**
    * Called with canPress already false. Writes the picked image into slot position of the active
    * row, moves the focus GIF to the following slot and plays the correct voice. If the row is not
    * yet full it advances position and re-enables input at once. Otherwise it shows the success
    * overlay and, 2.5 s later, either moves to the next round or ends the game.
    */
   private void showCorrectAnswer(String url) {
      // Put the chosen picture into the current slot of the active row and highlight the next slot
      Integer current = this.order.get(this.step - 1);
      // Row 0 uses pic1 to pic3, row 1 uses pic4 to pic6 and row 2 uses pic7 to pic10, so row 2
      // has four slots and the others have three.
      if (current == null || current.intValue() != 0) {
         if (current == null || current.intValue() != 1) {
            if (current != null && current.intValue() == 2) {
               if (this.position == 1) {
                  GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic7), url);
                  GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic8), ServerUrls.xxxlgQueryFocusGif);
               } else if (this.position == 2) {
                  GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic8), url);
                  GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic9), ServerUrls.xxxlgQueryFocusGif);
               } else if (this.position != 3) {
                  GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic10), url);
               } else {
                  GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic9), url);
                  GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic10), ServerUrls.xxxlgQueryFocusGif);
               }
            }
         } else if (this.position == 1) {
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic4), url);
            GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic5), ServerUrls.xxxlgQueryFocusGif);
         } else if (this.position != 2) {
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic6), url);
         } else {
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic5), url);
            GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic6), ServerUrls.xxxlgQueryFocusGif);
         }
      } else if (this.position == 1) {
         GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic1), url);
         GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic2), ServerUrls.xxxlgQueryFocusGif);
      } else if (this.position != 2) {
         GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic3), url);
      } else {
         GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic2), url);
         GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic3), ServerUrls.xxxlgQueryFocusGif);
      }

      // The voice URL, like every server path here, is hrefPrefix joined with a relative path from
      // the response.
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());

      // Rows 0 and 1 are complete after three pictures, row 2 after four
      current = this.order.get(this.step - 1);
      // Completion test: row 0 or 1 at position 3, or row 2 at position 4. For example, row 1 at
      // position 2 fails all three checks, so position becomes 3 and input reopens.
      if ((current == null || current.intValue() != 0 || this.position != 3)
            && (current == null || current.intValue() != 1 || this.position != 3)
            && (current == null || current.intValue() != 2 || this.position != 4)) {
         ++this.position;
         this.canPress = true;
         return;
      }

      // Stops the countdown so it cannot fire onFinish during the 2.5 s success pause or after the
      // final round.
      if (this.timer != null) {
         this.timer.cancel();
      }

      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlg23SuccessImage2);
      ImageView picture = (ImageView) this.findView(ResourceIds.Id.xxxlg6_7_d);
      // Shows the focus version of the round's main picture as the reward image.
      GameImage image = this.gameBean.getData().getImagesList().get(this.order.get(this.step - 1));
      GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + image.getImageFocus());
      // Runs after 2500 ms. canPress stays false throughout, so position cannot change before this
      // runnable reads it.
      this.handler.postDelayed((Runnable) (new Runnable() {
         @Override
         public final void run() {
            ((ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
            Integer row = XXXLG6_7Activity.this.order.get(XXXLG6_7Activity.this.step - 1);
            int position = XXXLG6_7Activity.this.position;
            // Repeats the completion test on the current fields; if it fails, the runnable only
            // advances position and reopens input.
            if ((row == null || row.intValue() != 0 || position != 3)
                  && (row == null || row.intValue() != 1 || position != 3)
                  && (row == null || row.intValue() != 2 || position != 4)) {
               XXXLG6_7Activity.this.position = XXXLG6_7Activity.this.position + 1;
               XXXLG6_7Activity.this.canPress = true;
               return;
            }

            // Three rows means step 3 is the final round.
            if (XXXLG6_7Activity.this.step == 3) {
               if (XXXLG6_7Activity.this.timer != null) {
                  XXXLG6_7Activity.this.timer.cancel();
               }

               // exit makes the next centre press finish the activity; finishGame receives the
               // score remaining after any deductions.
               XXXLG6_7Activity.this.exit = true;
               XXXLG6_7Activity.this.finishGame(XXXLG6_7Activity.this.score);
               ImageView guize = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize);
               GameInfo data = XXXLG6_7Activity.this.gameBean.getData();
               GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImagesFocus());
               TextView fenshu = (TextView) XXXLG6_7Activity.this.findView(ResourceIds.Id.fenshu);
               fenshu.setText(String.valueOf(XXXLG6_7Activity.this.score));
               XXXLG6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceSuccess());
            } else {
               // Next round: reset to the first slot, advance step, restart a fresh 20 s timer,
               // then redraw for the new row.
               XXXLG6_7Activity.this.position = 1;
               XXXLG6_7Activity.this.canPress = true;
               XXXLG6_7Activity.this.step = XXXLG6_7Activity.this.step + 1;
               XXXLG6_7Activity.this.startTimer();
               XXXLG6_7Activity.this.setupScreen();
            }
         }
      }), 2500L);
   }

   /**
    * Counts every attempt in the inherited answerCount, then judges the option shown at view index
    * 0 to 3 against the slot being filled.
    */
   private void checkChoice(int index) {
      this.answerCount++;
      this.items.get(index).getSeq();
      // seq is turned into a string, parsed as a float and truncated, so a seq of 2 or 2.0 both
      // yield 2. A non-numeric seq would throw NumberFormatException.
      if ((int) Float.parseFloat(String.valueOf(this.items.get(index).getSeq())) == this.position) {
         // The option's own image URL, not the focus or blur variant, is what fills the slot.
         this.showCorrectAnswer(this.gameBean.getData().getHrefPrefix() + this.items.get(index).getImage());
      } else {
         this.showWrongAnswer();
      }
   }

   /**
    * Restarts the per-round countdown at 20 seconds. The label is reset first because the first
    * tick only arrives about a second later.
    */
   private void startTimer() {
      ((TextView) this.findView(ResourceIds.Id.xxxlg6_7_time)).setText("20");
      // Any running timer is cancelled before replacement so that only one countdown can call
      // onFinish.
      if (this.timer != null) {
         this.timer.cancel();
      }

      this.timer = null;
      // Counts down from 20 000 ms with a tick every 1000 ms.
      this.timer = (new CountDownTimer(20000L, 1000L) {
         @Override
         public void onTick(long millisUntilFinished) {
            ((TextView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg6_7_time)).setText(String.valueOf(millisUntilFinished / 1000));
         }

         @Override
         public void onFinish() {
            // A timeout ends the game with score 0 and arms restart; the rules image is swapped
            // for the fail image.
            XXXLG6_7Activity.this.finishGame(0);
            XXXLG6_7Activity.this.restart = true;
            GameInfo data = XXXLG6_7Activity.this.gameBean.getData();
            XXXLG6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceFail());
            ImageView guize = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImagesCurrent());
         }
      }).start();
   }

   /**
    * Fetches the game with the id from the launching intent's "bundle" extra, using 0 if there is
    * no bundle. The request is tagged with this activity. On success with code 200 it shows the
    * rules and builds the first round; every other outcome shows a toast and closes the activity.
    */
   private void loadGame() {
      Bundle bundle = this.getIntent().getBundleExtra("bundle");
      int id = bundle != null ? bundle.getInt("id") : 0;
      ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
            .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
         @Override
         public void onSuccess(Response<GameListResponse2> response) {
            GameListResponse2 body = null;
            // A null response or null body skips to the generic error toast and finish.
            if ((response != null ? response.body() : null) != null) {
               if (response != null) {
                  body = response.body();
               }
               XXXLG6_7Activity.this.gameBean = body;
               // Any code other than 200 shows the server message and falls through to finish.
               if (XXXLG6_7Activity.this.gameBean.getCode() == 200) {
                  GameInfo data = XXXLG6_7Activity.this.gameBean.getData();
                  ImageView guize = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize);
                  GlideUtils.loadImage(guize, data.getHrefPrefix() + data.getImages());

                  // A fresh shuffle on every load, including a restart, so the three rows are
                  // played in a new random order each time.
                  XXXLG6_7Activity.this.order = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0),
                        Integer.valueOf(1),
                        Integer.valueOf(2)});
                  Collections.shuffle((List) XXXLG6_7Activity.this.order);
                  // setupScreen needs order and gameBean, so it can only run after both are set
                  // here.
                  XXXLG6_7Activity.this.setupScreen();
                  GlideUtils.loadImage((ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize_pic),
                        ServerUrls.xxxlg67RuleImage);
                  ImageView age = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.age);
                  GlideUtils.loadImage(age, data.getHrefPrefix() + data.getLogo());

                  XXXLG6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                  // 1.5 s after the intro voice, the home voice plays, but only if the player has
                  // not yet dismissed the rules.
                  XXXLG6_7Activity.this.handler.postDelayed((Runnable) (new Runnable() {
                     @Override
                     public final void run() {
                        if (!XXXLG6_7Activity.this.guizeFocused) {
                           return;
                        }
                        GameInfo data = XXXLG6_7Activity.this.gameBean.getData();
                        XXXLG6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceHome());
                     }
                  }), 1500L);

                  ImageView rulePic = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                  // Swaps the rules button between its focused and normal artwork as focus moves.
                  rulePic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        String url;
                        if (hasFocus) {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                           url = ServerUrls.xxxlg67RuleFocusImage;
                        } else {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                           url = ServerUrls.xxxlg67RuleImage;
                        }

                        GlideUtils.loadImage(target, url);
                     }
                  }));
                  ImageView option1 = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz1);
                  // Each option listener reads items when focus changes, not when it is
                  // registered, so it follows whatever round setupScreen last shuffled; the index
                  // is fixed per view (xz1 is 0, up to xz4 is 3).
                  option1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        StringBuilder builder;
                        Object image;
                        if (hasFocus) {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz1);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(0).getImageFocus();
                        } else {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz1);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(0).getImageBlur();
                        }

                        GlideUtils.loadImage(target, builder.append(image).toString());
                     }
                  }));
                  ImageView option2 = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz2);
                  option2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        StringBuilder builder;
                        Object image;
                        if (hasFocus) {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz2);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(1).getImageFocus();
                        } else {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz2);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(1).getImageBlur();
                        }

                        GlideUtils.loadImage(target, builder.append(image).toString());
                     }
                  }));
                  ImageView option3 = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz3);
                  option3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        StringBuilder builder;
                        Object image;
                        if (hasFocus) {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz3);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(2).getImageFocus();
                        } else {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz3);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(2).getImageBlur();
                        }

                        GlideUtils.loadImage(target, builder.append(image).toString());
                     }
                  }));
                  ImageView option4 = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz4);
                  option4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                     @Override
                     public final void onFocusChange(View view, boolean hasFocus) {
                        ImageView target;
                        StringBuilder builder;
                        Object image;
                        if (hasFocus) {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz4);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(3).getImageFocus();
                        } else {
                           target = (ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_xz4);
                           builder = (new StringBuilder()).append(XXXLG6_7Activity.this.gameBean.getData().getHrefPrefix());
                           image = XXXLG6_7Activity.this.items.get(3).getImageBlur();
                        }

                        GlideUtils.loadImage(target, builder.append(image).toString());
                     }
                  }));
                  // Success path returns here so the finish below is reached only on failure.
                  return;
               }
               ToastUtils.showMessage(XXXLG6_7Activity.this.gameBean.getMessage());
            } else {
               // Reached when the response or its body is null.
               ToastUtils.showErrorMessage(1);
            }
            XXXLG6_7Activity.this.finish();
         }

         @Override
         public void onError(Response<GameListResponse2> response) {
            // Network or parse failure: show the error toast and close.
            ToastUtils.showErrorMessage(2);
            XXXLG6_7Activity.this.finish();
         }
      });
   }

   /**
    * Draws the round selected by step. It sets the background and the blurred main picture,
    * rebuilds and shuffles items from the image's extras, and fills the four options. It then puts
    * focus on the first option, clears all ten slots and marks the first slot of the active row.
    * The extras list must hold at least four entries because items.get(3) is read unconditionally.
    */
   private void setupScreen() {
      GameInfo data = this.gameBean.getData();
      // The order value picks the image entry; the same value later picks the row of slot views.
      GameImage image = data.getImagesList().get(this.order.get(this.step - 1));
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.bj), data.getHrefPrefix() + image.getBgImage());
      image = this.gameBean.getData().getImagesList().get(this.order.get(this.step - 1));
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg6_7_d), this.gameBean.getData().getHrefPrefix() + image.getImageBlur());

      // items becomes a new list holding extra 0 and then extras 1 through last, so shuffling it
      // leaves the response's extras list in its original order.
      GameImageExtra[] first = new GameImageExtra[1];
      image = this.gameBean.getData().getImagesList().get(this.order.get(this.step - 1));
      first[0] = image.getExtraList().get(0);
      this.items = CollectionsKt.arrayListOf(first);

      image = this.gameBean.getData().getImagesList().get(this.order.get(this.step - 1));
      // With a one-element extras list last is 0, so the loop is skipped and items holds a single
      // entry.
      int last = image.getExtraList().size() - 1;
      if (1 <= last) {
         int index = 1;
         while (true) {
            GameImage current = this.gameBean.getData().getImagesList().get(this.order.get(this.step - 1));
            this.items.add(current.getExtraList().get(index));
            if (index == last) {
               break;
            }

            ++index;
         }
      }

      // Shuffled each round so the right answer for a slot is not tied to one option position.
      Collections.shuffle((List) this.items);
      // xz1 gets the focus artwork because it receives focus a few lines below; the other three
      // start blurred.
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz1),
            this.gameBean.getData().getHrefPrefix() + this.items.get(0).getImageFocus());
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz2),
            this.gameBean.getData().getHrefPrefix() + this.items.get(1).getImageBlur());
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz3),
            this.gameBean.getData().getHrefPrefix() + this.items.get(2).getImageBlur());
      // After the four options, the slot views of all three rows are cleared, since slots from a
      // previous round would otherwise stay visible.
      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz4),
            this.gameBean.getData().getHrefPrefix() + this.items.get(3).getImageBlur());
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz1)).requestFocus();
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic1)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic2)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic3)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic4)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic5)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic6)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic7)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic8)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic9)).setImageBitmap(null);
      ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic10)).setImageBitmap(null);

      // The first slot of the active row is highlighted, the others show the placeholder
      Integer row = this.order.get(this.step - 1);
      // Holds the last slot of the active row, which receives the placeholder after the branches.
      int lastPic;
      if (row == null || row.intValue() != 0) {
         if (row == null || row.intValue() != 1) {
            // A row value outside 0 to 2 leaves all slots empty.
            if (row == null || row.intValue() != 2) {
               return;
            }
            GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic7), ServerUrls.xxxlgQueryFocusGif);
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic8), ServerUrls.xxxlgQueryImage);
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic9), ServerUrls.xxxlgQueryImage);
            lastPic = ResourceIds.Id.xxxlg2_3_pic10;
         } else {
            GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic4), ServerUrls.xxxlgQueryFocusGif);
            GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic5), ServerUrls.xxxlgQueryImage);
            lastPic = ResourceIds.Id.xxxlg2_3_pic6;
         }
      } else {
         GlideUtils.loadGif((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic1), ServerUrls.xxxlgQueryFocusGif);
         GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_pic2), ServerUrls.xxxlgQueryImage);
         lastPic = ResourceIds.Id.xxxlg2_3_pic3;
      }
      GlideUtils.loadImage((ImageView) this.findView(lastPic), ServerUrls.xxxlgQueryImage);
   }

   /**
    * Acts on whichever view has focus when the centre key is pressed with the rules hidden and
    * input open.
    */
   private void handleSelection() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      View focusView = decorView.findFocus();
      // Pressing on the rules button shows the rules overlay again and replays the home voice;
      // guizeFocused makes the next press dismiss it.
      if (focusView.getId() == R.id.guize_pic) {
         this.guizeFocused = true;
         ImageView guize = (ImageView) this.findView(ResourceIds.Id.guize);
         GlideUtils.loadImage(guize, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
         this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
         return;
      }

      int id = focusView.getId();
      int index;
      // Maps the focused option view to its items index: xz1 is 0, xz2 is 1, xz3 is 2, xz4 is 3.
      if (id != R.id.xxxlg2_3_xz1) {
         if (id == R.id.xxxlg2_3_xz2) {
            this.checkChoice(1);
            return;
         }
         if (id != R.id.xxxlg2_3_xz3) {
            if (id != R.id.xxxlg2_3_xz4) {
               // Focus on any other view submits nothing.
               return;
            }
            index = 3;
         } else {
            index = 2;
         }
      } else {
         index = 0;
      }

      this.checkChoice(index);
   }

   /**
    * Deducts 5 points while the score is above 60. From 100 this gives 95, 90 and so on down to
    * 60, where further errors cost nothing. It shows the error overlay and plays the error voice.
    */
   private void showWrongAnswer() {
      if (this.score > 60) {
         this.score -= 5;
      }

      GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlg23ErrorImage2);
      this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
      // After 1 s the overlay is cleared and input reopens; position is unchanged, so the player
      // must fill the same slot again.
      this.handler.postDelayed((Runnable) (new Runnable() {
         @Override
         public final void run() {
            ((ImageView) XXXLG6_7Activity.this.findView(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
            XXXLG6_7Activity.this.canPress = true;
         }
      }), 1000L);
   }

   /**
    * Looks up a view once and returns it from the cache afterwards.
    */
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      // A missing id stores null, which reads back as a miss, so the lookup is repeated on every
      // later call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before loadGame, because its success callback looks up views by id.
      this.setContentView(R.layout.act_xxxlg6_7);
      this.random = ThreadLocalRandom.current();
      this.loadGame();
   }

   @Override
   protected void onDestroy() {
      if (this.timer != null) {
         this.timer.cancel();
      }
      // Drops the pending feedback and home-voice runnables so none of them run against a
      // destroyed activity.
      this.handler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   @SuppressLint("NewApi")
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the centre key is handled here. The checks run in priority order: game finished,
      // timed out, rules overlay showing, then answer submission.
      if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
         if (this.exit) {
            this.finish();
         } else if (this.restart) {
            // Reset for a new attempt: the rules overlay returns, the timer will start again on
            // dismissal, and round, slot and score go back to 1, 1 and 100 before reloading.
            this.restart = false;
            this.guizeFocused = true;
            this.firstRun = true;
            this.step = 1;
            this.position = 1;
            this.score = 100;
            // Reloading also reshuffles order and re-registers the focus listeners.
            this.loadGame();
         } else if (this.guizeFocused) {
            ((ImageView) this.findView(ResourceIds.Id.xxxlg2_3_xz1)).requestFocus();
            // Only the first dismissal after a load resets answerCount and the start time and
            // starts the timer; dismissals after reopening the rules mid-round keep the running
            // countdown.
            if (this.firstRun) {
               this.answerCount = 0;
               this.resetStartTime();
               this.firstRun = false;
               this.startTimer();
            }

            // Dismissing the rules always reopens input, including when the rules were reopened
            // during a round.
            this.canPress = true;
            this.guizeFocused = false;
            ((ImageView) this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
            // Stops the inherited mediaPlayer as play resumes.
            this.mediaPlayer.stop();
         } else {
            ((ImageView) this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
            // canPress is cleared before handleSelection runs, so a second press during the
            // feedback delay is ignored.
            if (this.canPress) {
               this.canPress = false;
               this.handleSelection();
            }
         }
      }

      // Every key, including the handled centre key, is still passed to the base implementation.
      return super.onKeyDown(keyCode, event);
   }
}
