/*
 * Runs a six-step quiz driven by a TV remote. It fetches a game description by id, shows a rules
 * screen, then lets the player focus one of nine numbered options (2 to 10) and press the center
 * key to answer. The answer is checked against the current step's seq value. loadGameData fills
 * gameBean and wires the focus highlights. onKeyDown routes each center press between the rules
 * screen, answering, restart and closing, while checkFocusedOption, checkAnswer and the two answer
 * handlers reopen input through the shared canAnswer flag after a one-second delay. A 90-second
 * countdown ends the game with score 0 unless six correct steps finish it first with a score that
 * loses 5 per wrong pick, down to a floor of 60.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class FLTJ6_7Activity extends BaseGameActivity {

  /**
   * The static access$ methods read or write one private field (or call showStepPicture) on the
   * given instance, so code holding only an instance reference can reach this activity's private
   * state.
   */
  public static final CountDownTimer access$getBackupTimer$p(FLTJ6_7Activity $this) {
    return $this.backupTimer;
  }

  public static final void access$setStep$p(FLTJ6_7Activity $this, int value) {
    $this.step = value;
  }

  public static final void access$setGameBean$p(FLTJ6_7Activity $this, GameListResponse2 value) {
    $this.gameBean = value;
  }

  public static final void access$setIndexList$p(FLTJ6_7Activity $this, ArrayList<Integer> value) {
    $this.indexList = value;
  }

  public static final void access$setRestartPending$p(FLTJ6_7Activity $this, boolean value) {
    $this.restartPending = value;
  }

  /**
   * Throws UninitializedPropertyAccessException while gameBean is still null, which is the case
   * until loadGameData's success callback has stored a response body.
   */
  public static final GameListResponse2 access$getGameBean$p(FLTJ6_7Activity $this) {
    GameListResponse2 gl = $this.gameBean;
    if (gl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    return gl;
  }

  public static final void access$setEvenList$p(FLTJ6_7Activity $this, ArrayList<Integer> value) {
    $this.evenList = value;
  }

  public static final void access$setAnswering$p(FLTJ6_7Activity $this, boolean value) {
    $this.answering = value;
  }

  /**
   * Same null guard as the gameBean getter, but for indexList, which is only set once a load
   * succeeds with code 200; the exception names the property "list".
   */
  public static final ArrayList<Integer> access$getIndexList$p(FLTJ6_7Activity $this) {
    ArrayList<Integer> lis = $this.indexList;
    if (lis == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");

    }
    return lis;
  }

  public static final void access$setFinished$p(FLTJ6_7Activity $this, boolean value) {
    $this.finished = value;
  }

  public static final void access$refreshPictures(FLTJ6_7Activity $this) {
    $this.showStepPicture();
  }

  public static final void access$setCanAnswer$p(FLTJ6_7Activity $this, boolean value) {
    $this.canAnswer = value;
  }

  public static final boolean access$isFocusOnGuide$p(FLTJ6_7Activity $this) {
    return $this.focusOnGuide;
  }

  public static final int access$getStep$p(FLTJ6_7Activity $this) {
    return $this.step;
  }

  /**
   * Counts every submitted answer in the inherited answerCount and dispatches to the correct or
   * wrong handler. Precondition: gameBean is loaded and its images list has an entry for index
   * step - 1.
   */
  private final void checkAnswer(int index) {
    answerCount ++;
    GameListResponse2 gl = gameBean;
    if (gl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    // step is 1-based, so step 1 reads imagesList.get(0) and step 6 reads get(5), which means the
    // list needs at least six entries. seq is parsed as a float and truncated, so for example
    // "7.0" at step 3 becomes 7 and matches only a press on fltj2_3_xz7.
    int answer = (int) Float.parseFloat((gl.getData().getImagesList().get(step - 1).getSeq().toString()));

    // index comes from checkFocusedOption and is always one of 2 to 10, so a seq outside that
    // range can never be matched.
    if (answer == index) {
      onCorrectAnswer();
    } else {
      onWrongAnswer();
    }

  }

  public static final CountDownTimer access$getCountdownTimer$p(FLTJ6_7Activity $this) {
    return $this.countdownTimer;
  }

  public static final int access$getScore$p(FLTJ6_7Activity $this) {
    return $this.score;
  }

  /**
   * Starts the 90-second round timer; onKeyDown calls this only on the first exit from the rules
   * screen of each game.
   */
  private final void startCountdown() {
    // Cancelling first keeps an earlier timer from still ticking or firing onFinish alongside the
    // new one.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    // 90000 ms total with a tick every 1000 ms, so the label counts down in whole seconds.
    countdownTimer = new CountDownTimer(90000, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) getCachedView(ResourceIds.Id.zmz4_5_time_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "zmz4_5_time_tv");
        // Integer division truncates, e.g. 45300 ms remaining shows "45", and the last tick can
        // show "0" before onFinish runs.
        textView.setText(String.valueOf(millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        // Marks the timeout so the next center press in onKeyDown resets step, score and flags and
        // reloads the game instead of answering.
        restartPending = true;
        // A timeout always reports a score of 0, regardless of the current score.
        finishGame(0);
        if (backupTimer != null) {
          backupTimer.cancel();
        }
        answering = false;
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gl3 = gameBean;
        if (gl3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

        }
        GameInfo data = gl3.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gl4 = gameBean;
        if (gl4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

        }
        GameInfo data2 = gl4.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceFail());

        // The fail voice URL is the server's hrefPrefix joined with the voiceFail path, the same
        // prefix-plus-path pattern used for every asset taken from gameBean.
        playMusic(sb.toString());
        ImageView imageView = (ImageView) getCachedView(ResourceIds.Id.guize);

        StringBuilder sb2 = new StringBuilder();
        GameListResponse2 gl5 = gameBean;
        if (gl5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

        }
        GameInfo data3 = gl5.getData();
        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
        sb2.append(data3.getHrefPrefix());
        GameListResponse2 gl6 = gameBean;
        if (gl6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

        }
        GameInfo data4 = gl6.getData();
        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
        // The imagesCurrent picture replaces whatever is in guize and stays there as the timeout
        // screen until the restart press reloads the rules image.
        sb2.append(data4.getImagesCurrent());
        GlideUtils.loadImage(imageView, sb2.toString());
      }
    }.start();
  }

  /**
   * Requests the game description for the id passed in the intent's "bundle" extra, defaulting to
   * 0 when the bundle is absent, and on success builds the whole screen. It is called from
   * onCreate and again on every restart after a timeout.
   */
  private final void loadGameData() {
    int i = 0;
    // getBundleExtra returns null when the intent carries no "bundle", which is why the id falls
    // back to 0.
    Bundle extras = getIntent().getBundleExtra("bundle");
    if (extras != null) {
      i = extras.getInt("id");
    } else {
      i = 0;
    }
    ((GetRequest) ((GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl)
              .tag((Context)this)).params("id", i, new boolean[0]))
            .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
              // Any network or parse failure closes the activity after the toast, so no game state
              // is ever built without data.
              @Override
              public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
              }

              // Three outcomes: a missing body shows error toast 1 and closes, a code other than
              // 200 shows the server's message and closes, and only code 200 builds the game.
              @Override
              public void onSuccess(Response<GameListResponse2> response) {
                // response itself is checked because the callback may hand over null, and body()
                // is checked because the server may answer with no content.
                if ((response != null ? response.body() : null) != null) {

                  gameBean = response.body();

                  GameListResponse2 gl2 = gameBean;
                  if (gl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                  }
                  int code = gl2.getCode();

                  // From here on gameBean is known to be non-null, so the repeated uninitialized
                  // checks below cannot throw.
                  if (code == 200) {
                    // Fresh lists are built on each successful load, so a restart does not reuse
                    // the previous game's order.
                    indexList = CollectionsKt.arrayListOf(0, 1, 2, 3, 4);
                    evenList = CollectionsKt.arrayListOf(2, 4, 6, 8, 10);

                    // Only indexList is shuffled; evenList keeps the fixed order 2, 4, 6, 8, 10.
                    Collections.shuffle(indexList);
                    StringBuilder sb = new StringBuilder();
                    GameListResponse2 gl3 = gameBean;
                    if (gl3 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data = gl3.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    sb.append(data.getHrefPrefix());
                    GameListResponse2 gl4 = gameBean;
                    if (gl4 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data2 = gl4.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    sb.append(data2.getImages());
                    // The rules image in guize is the first thing the player sees; onKeyDown
                    // clears it when the rules screen is left.
                    GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.guize), sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    GameListResponse2 gl5 = gameBean;
                    if (gl5 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data3 = gl5.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    sb2.append(data3.getHrefPrefix());
                    GameListResponse2 gl6 = gameBean;
                    if (gl6 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data4 = gl6.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    sb2.append(data4.getBgImages());

                    // The background image comes from the server's bgImages path, not from a local
                    // resource.
                    GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.bj), sb2.toString());

                    // fltj2_3_xz2 gets its highlight immediately because it is the option that
                    // onKeyDown focuses first when leaving the rules screen.
                    GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz2), ServerUrls.fltjNum2Image);
                    StringBuilder sb3 = new StringBuilder();
                    GameListResponse2 gl7 = gameBean;
                    if (gl7 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data5 = gl7.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    sb3.append(data5.getHrefPrefix());
                    GameListResponse2 gl8 = gameBean;
                    if (gl8 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data6 = gl8.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                    sb3.append(data6.getLogo());
                    GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.age), sb3.toString());

                    // The countdown label's icon is a fixed server image shared with other games,
                    // not a per-game asset.
                    GlideUtils.loadImage((ImageView)getCachedView(ResourceIds.Id.zmz4_5_time_iv), ServerUrls.kldjyTimeImage);

                    // Marks the slot for the current step, which is step 1 on a first load or
                    // after a restart.
                    showStepPicture();
                    StringBuilder sb4 = new StringBuilder();
                    GameListResponse2 gl9 = gameBean;
                    if (gl9 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data7 = gl9.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                    sb4.append(data7.getHrefPrefix());
                    GameListResponse2 gl10 = gameBean;
                    if (gl10 == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                    }
                    GameInfo data8 = gl10.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                    sb4.append(data8.getVoice());
                    // Starts the intro voice right away; the rules voice follows 1.5 seconds later
                    // in the posted Runnable.
                    playMusic(sb4.toString());

                    // Play the rules voice once the intro has started, unless the player already left the rules screen
                    Handler handler = new Handler();
                    // A Handler built with no arguments posts to the looper of the current thread,
                    // which here is the main thread running this callback, so the Runnable may
                    // touch views.
                    handler.postDelayed((java.lang.Runnable)(new java.lang.Runnable() {

                      public final void run() {
                        // focusOnGuide is cleared by onKeyDown when the center key leaves the
                        // rules screen, so pressing within 1.5 seconds suppresses the rules voice.
                        if (!focusOnGuide) {
                          return;
                        }
                        StringBuilder sb5 = new StringBuilder();
                        GameListResponse2 gl3 = gameBean;
                        if (gl3 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                        }
                        GameInfo data3 = gl3.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        sb5.append(data3.getHrefPrefix());
                        GameListResponse2 gl4 = gameBean;
                        if (gl4 == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("gameBean");

                        }
                        GameInfo data4 = gl4.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        sb5.append(data4.getVoiceHome());
                        playMusic(sb5.toString());
                      }

                    }), 1500L);

                    ImageView guize_pic = (ImageView) getCachedView(ResourceIds.Id.guize_pic);
                    Intrinsics.checkExpressionValueIsNotNull(guize_pic, "guize_pic");
                    // Each focus listener follows one pattern: gaining focus loads that control's
                    // highlight image, and losing focus clears the image, so only the focused
                    // control is drawn. The guize_pic listener uses the shared rule-focus image.
                    guize_pic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocusImage);
                            return;
                        }
                        ((ImageView) getCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                      }
                    }));
                    // fltj2_3_xz2 through fltj2_3_xz10 each pair with their own number image; that
                    // id-to-image pairing must match the id-to-number pairing in
                    // checkFocusedOption.
                    ImageView xz2 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz2);
                    Intrinsics.checkExpressionValueIsNotNull(xz2, "fltj2_3_xz2");
                    xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz2), ServerUrls.fltjNum2Image);
                            return;
                        }
                          ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz2)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz3 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz3);
                    Intrinsics.checkExpressionValueIsNotNull(xz3, "fltj2_3_xz3");
                    xz3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz3), ServerUrls.fltjNum3Image);
                          return;
                        }

                        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz3)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz4 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz4);
                    Intrinsics.checkExpressionValueIsNotNull(xz4, "fltj2_3_xz4");
                    xz4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                         GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz4), ServerUrls.fltjNum4Image);
                          return;
                        }
                         ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz4)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz5 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz5);
                    Intrinsics.checkExpressionValueIsNotNull(xz5, "fltj2_3_xz5");
                    xz5.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz5), ServerUrls.fltjNum5Image);
                          return;
                        }

                       ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz5)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz6 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz6);
                    Intrinsics.checkExpressionValueIsNotNull(xz6, "fltj2_3_xz6");
                    xz6.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                        GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz6), ServerUrls.fltjNum6Image);
                          return;
                        }

                        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz6)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz7 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz7);
                    Intrinsics.checkExpressionValueIsNotNull(xz7, "fltj2_3_xz7");
                    xz7.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz7), ServerUrls.fltjNum7Image);
                          return;
                        }
                        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz7)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz8 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz8);
                    Intrinsics.checkExpressionValueIsNotNull(xz8, "fltj2_3_xz8");
                    xz8.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz8), ServerUrls.fltjNum8Image);
                          return;
                        }
                          ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz8)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz9 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz9);
                    Intrinsics.checkExpressionValueIsNotNull(xz9, "fltj2_3_xz9");
                    xz9.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                         GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz9), ServerUrls.fltjNum9Image);
                          return;
                        }
                        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz9)).setImageBitmap(null);
                      }

                    }));

                    ImageView xz10 = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz10);
                    Intrinsics.checkExpressionValueIsNotNull(xz10, "fltj2_3_xz10");
                    xz10.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                      public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz10), ServerUrls.fltjNum10Image);
                          return;
                        }
                       ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz10)).setImageBitmap(null);
                      }

                    }));

                  } else {
                    // A non-200 code counts as a failed load, so the server's own message is shown
                    // and the activity closes.
                    ToastUtils.showMessage(gameBean.getMessage());
                    finish();
                  }
                } else {
                  // Error code 1 covers a response with no usable body, as distinct from code 2 in
                  // onError for a failed request.
                  ToastUtils.showErrorMessage(1);
                  finish();
                }

      }
    });
  }

  // Clears all step slots and highlights the one for the current step
  private final void showStepPicture() {
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic1)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic2)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic3)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic4)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic5)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic6)).setImageDrawable(null);
    ((ImageView)getCachedView(ResourceIds.Id.fltj2_3_pic7)).setImageDrawable(null);

    // Maps the step to one of the slot views, for example step 1 to fltj2_3_pic2 and step 5 to
    // fltj2_3_pic6. Any other value, including step 6, falls through to fltj2_3_pic7.
    ImageView iv = (ImageView) (step == 1 ? getCachedView(ResourceIds.Id.fltj2_3_pic2) : (step == 2 ? getCachedView(ResourceIds.Id.fltj2_3_pic3) : (step == 3 ? getCachedView(ResourceIds.Id.fltj2_3_pic4) : (step == 4 ? getCachedView(ResourceIds.Id.fltj2_3_pic5) : (step == 5 ? getCachedView(ResourceIds.Id.fltj2_3_pic6) : getCachedView(ResourceIds.Id.fltj2_3_pic7))))));

    // All slots were emptied just above, and fltj2_3_pic1 along with them, so the answer picture
    // from the previous step disappears when the next step is shown.
    GlideUtils.loadImage(iv, ServerUrls.fltjFocusImage);
  }

  /**
   * Turns the currently focused view into an action: an option id becomes its number and is
   * checked as an answer, and guize_pic returns to the rules screen. Any other focused view leaves
   * it doing nothing.
   */
  private final void checkFocusedOption() {
    Window window = getWindow();
    Intrinsics.checkExpressionValueIsNotNull(window, "window");
    View decorView = window.getDecorView();
    Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
    // findFocus returns null when nothing in the window has focus, and the check on the next line
    // then throws instead of falling through.
    View focusView = decorView.findFocus();
    Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
    int id = focusView.getId();

    // The id tests compare R.id values, while everywhere else views are fetched through
    // ResourceIds.Id, so both must name the same views for the mapping to hold.
    if (id == R.id.fltj2_3_xz10) {
      checkAnswer(10);
    } else if (id == R.id.fltj2_3_xz2) {
      checkAnswer(2);
    } else if (id == R.id.fltj2_3_xz3) {
      checkAnswer(3);
    } else if (id == R.id.fltj2_3_xz4) {
      checkAnswer(4);
    } else if (id == R.id.fltj2_3_xz5) {
      checkAnswer(5);
    } else if (id == R.id.fltj2_3_xz6) {
      checkAnswer(6);
    } else if (id == R.id.fltj2_3_xz7) {
      checkAnswer(7);
    } else if (id == R.id.fltj2_3_xz8) {
      checkAnswer(8);
    } else if (id == R.id.fltj2_3_xz9) {
      checkAnswer(9);
    } else if (id == R.id.guize_pic) {
      // Setting focusOnGuide makes the next center press take the rules-screen branch in
      // onKeyDown, which also sets canAnswer back to true after it was cleared before this call.
      focusOnGuide = true;

      ImageView guize = (ImageView) getCachedView(ResourceIds.Id.guize);
      StringBuilder sb = new StringBuilder();
      GameListResponse2 gl = gameBean;
      if (gl == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");

      }
      GameInfo data = gl.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      sb.append(data.getHrefPrefix());
      GameListResponse2 gl2 = gameBean;
      if (gl2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");

      }
      GameInfo data2 = gl2.getData();
      Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
      sb.append(data2.getImages());
      GlideUtils.loadImage(guize, sb.toString());
      StringBuilder sb3 = new StringBuilder();
      GameListResponse2 gl3 = gameBean;
      if (gl3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");

      }
      GameInfo data3 = gl3.getData();
      Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
      sb3.append(data3.getHrefPrefix());
      GameListResponse2 gl4 = gameBean;
      if (gl4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");

      }
      GameInfo data4 = gl4.getData();
      Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
      sb3.append(data4.getVoiceHome());
      playMusic(sb3.toString());
    }
  }

  /**
   * Plays the correct voice and shows the step's answer picture right away, then after one second
   * either ends the game on step 6 or moves to the next step. canAnswer stays false for that
   * second, so presses in between are ignored.
   */
  private final void onCorrectAnswer() {
    StringBuilder sb = new StringBuilder();
    GameListResponse2 gl = gameBean;
    if (gl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data = gl.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    sb.append(data.getHrefPrefix());
    GameListResponse2 gl2 = gameBean;
    if (gl2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data2 = gl2.getData();
    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
    sb.append(data2.getVoiceCorrect());
    // Playing a new sound here relies on the inherited playMusic; the correct voice and later the
    // success voice both go through it.
    playMusic(sb.toString());
    ImageView iv = (ImageView) getCachedView(ResourceIds.Id.fltj2_3_pic1);

    StringBuilder sb3 = new StringBuilder();
    GameListResponse2 gl3 = gameBean;
    if (gl3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data3 = gl3.getData();
    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
    sb3.append(data3.getHrefPrefix());
    GameListResponse2 gl4 = gameBean;
    if (gl4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data4 = gl4.getData();
    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
    // Uses the same step - 1 index as checkAnswer, so the picture shown belongs to the question
    // just answered.
    sb3.append(data4.getImagesList().get(step - 1).getImageShow());
    GlideUtils.loadImage(iv, sb3.toString());
    // The one-second delay lets the correct voice and answer picture be seen before the screen
    // changes.
    Handler handler = new Handler();
    handler.postDelayed((java.lang.Runnable)(new Runnable() {
      public void run() {
        // The sixth correct answer ends the game
        if (step == 6) {
          // Stopping the timer first keeps its onFinish from later reporting a score of 0 and
          // setting restartPending over a finished game.
          if (countdownTimer != null) {
            countdownTimer.cancel();
          }

          finished = true;
          finishGame(score);
          StringBuilder sb = new StringBuilder();
          GameListResponse2 gl = gameBean;
          if (gl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");

          }
          GameInfo data = gl.getData();
          Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
          sb.append(data.getHrefPrefix());
          GameListResponse2 gl2 = gameBean;
          if (gl2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");

          }
          GameInfo data2 = gl2.getData();
          Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
          sb.append(data2.getImagesFocus());
          GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.guize), sb.toString());
          TextView fenshu = (TextView) getCachedView(ResourceIds.Id.fenshu);
          Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
          // Shows the final score, for example 85 after three wrong picks starting from 100.
          fenshu.setText(String.valueOf(score));
          StringBuilder sb2 = new StringBuilder();
          GameListResponse2 gl3 = gameBean;
          if (gl3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");

          }
          GameInfo data3 = gl3.getData();
          Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
          sb2.append(data3.getHrefPrefix());
          GameListResponse2 gl4 = gameBean;
          if (gl4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");

          }
          GameInfo data4 = gl4.getData();
          Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
          sb2.append(data4.getVoiceSuccess());

          playMusic(sb2.toString());
        } else {
          // canAnswer is set again only here and in the wrong-answer and rules-screen paths, so
          // input reopens once per finished check.
          canAnswer = true;
          // step rises from 1 to 6 one correct answer at a time; a wrong answer never changes it.
          step += 1;
          showStepPicture();
        }
      }

    }), 1000L);
  }

  /**
   * Deducts from the score, shows the error animation and voice, and after one second clears the
   * animation and reopens input. The same step stays active, so the player keeps trying until
   * correct or time runs out.
   */
  private final void onWrongAnswer() {
    // The deduction only applies while the score is above 60, so from 100 it goes 95, 90 and on
    // down to 60 after eight misses and then stays there.
    if (score > 60) {
      score -= 5;
    }
    GlideUtils.loadGif((ImageView) getCachedView(ResourceIds.Id.fltj2_3_error), ServerUrls.fltjErrorGif);
    StringBuilder sb = new StringBuilder();
    GameListResponse2 gl = gameBean;
    if (gl == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data = gl.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    sb.append(data.getHrefPrefix());
    GameListResponse2 gl2 = gameBean;
    if (gl2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");

    }
    GameInfo data2 = gl2.getData();
    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
    sb.append(data2.getVoiceError());
    playMusic(sb.toString());
    Handler handler = new Handler();
    // The delay keeps canAnswer false for one second, so a burst of center presses cannot stack
    // several answer checks.
    handler.postDelayed((java.lang.Runnable) (new java.lang.Runnable() {
      public void run() {
        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_error)).setImageBitmap(null);
        canAnswer = true;
      }

      }), 1000L);
  }

  /**
   * Parsed server response; every asset URL is built from its data's hrefPrefix plus a per-asset
   * path.
   */
  private GameListResponse2 gameBean;

  /**
   * Current question, 1 to 6; reset to 1 only by the timeout restart in onKeyDown.
   */
  private int step = 1;

  private int round = 1;

  /**
   * True while the rules screen is active; starts true so the first center press leaves the rules
   * screen instead of answering.
   */
  private boolean focusOnGuide = true;

  /**
   * Ensures the countdown, answerCount and start time are reset only on the first exit from the
   * rules screen of each game, not when returning from guize_pic.
   */
  private boolean firstStart = true;

  /**
   * Gate against overlapping checks: cleared when a press is accepted and set again after feedback
   * finishes.
   */
  private boolean canAnswer = true;

  /**
   * Starts at 100 and is only lowered by onWrongAnswer, never below 60.
   */
  private int score = 100;

  /**
   * Set after the sixth correct step; onKeyDown then closes the activity on the next center press.
   */
  private boolean finished;

  private CountDownTimer countdownTimer;

  private boolean answering;

  private CountDownTimer backupTimer;

  private ArrayList<Integer> indexList;

  private ArrayList<Integer> evenList;

  /**
   * Set by the countdown's onFinish; while true the next center press restarts the game instead of
   * answering.
   */
  private boolean restartPending;

  private ThreadLocalRandom random;

  /**
   * Lazily created map from view id to the view found for it, filled by getCachedView.
   */
  private HashMap viewCache;

  /**
   * Each id is looked up with findViewById once and then served from the map. A null result is
   * stored too, but reads back as absent, so a missing view is searched for again on every call.
   */
  public View getCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(i));
    if (view == null) {
      view = findViewById(i);
      viewCache.put(Integer.valueOf(i), view);
    }
    return view;

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before loadGameData runs, because the success callback looks up views
    // by id.
    setContentView(R.layout.act_fltj6_7);
    // ThreadLocalRandom.current returns the generator bound to the calling thread, which here is
    // the main thread.
    random = ThreadLocalRandom.current();
    loadGameData();
  }

  @Override
  protected void onDestroy() {
    // Cancelling on destroy stops onTick and onFinish from touching views and playing sounds after
    // the activity is gone.
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.onDestroy();
  }

  @SuppressLint({"NewApi"})
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Only the center key is handled here; all keys, including this one, still go on to the base
    // class at the end.
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      // The order of checks sets priority: a finished game closes, a timed-out game restarts, the
      // rules screen starts or resumes play, and otherwise the press is an answer.
      if (finished) {
        finish();
      } else if (restartPending) {
        restartPending = false;
        focusOnGuide = true;
        firstStart = true;
        step = 1;
        score = 100;
        // Leaving the rules screen moves focus to fltj2_3_xz2 so the d-pad navigates the options
        // from there.
        loadGameData();
      } else if (focusOnGuide) {

        ((ImageView) getCachedView(ResourceIds.Id.fltj2_3_xz2)).requestFocus();
        // Only the first exit of a game starts the timer; returning to the rules through guize_pic
        // and leaving again keeps the running countdown.
        if (firstStart) {
          answerCount = 0;
          resetStartTime();
          firstStart = false;
          startCountdown();
        }
        // Reopens input, which matters after guize_pic was chosen, because that press had cleared
        // canAnswer.
        canAnswer = true;
        focusOnGuide = false;
        ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
        // Stops the rules or intro sound through the inherited player so it does not run into the
        // timed round.
        mediaPlayer.stop();
      } else {
        ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
        // A press that arrives while canAnswer is false, for example during the one-second
        // feedback delay, clears the guize image and is otherwise ignored.
        if (canAnswer) {
          // Clearing the flag before the check blocks a second press from being evaluated while
          // the first one's feedback is still running.
          canAnswer = false;
          checkFocusedOption();
        }
      }
    }
    // Returning the base result keeps default key handling, such as back and d-pad focus movement,
    // working for every key.
    return super.onKeyDown(keyCode, event);
  }
}
