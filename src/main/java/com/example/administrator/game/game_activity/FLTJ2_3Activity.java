/*
 * Runs a three-step remote-control number game: onCreate loads the layout and calls loadGame,
 * which fetches the game data, fills in the images and voices, and attaches focus highlighting to
 * nine number options. Centre-key presses drive everything through onKeyDown. The first press
 * leaves the rule screen and starts a 90-second countdown. Later presses go through
 * handleFocusedClick and checkAnswer to onCorrect or onWrong, which unlock answering again after
 * one second. Shared flags (focusOnGuize, firstStart, canAnswer, restart, finished) and the fields
 * step and score decide what the next press does; a timeout or a finished round changes that.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class FLTJ2_3Activity extends BaseGameActivity {

  /**
   * Raw map from view id to the view found for it, created lazily by findView.
   */
  private HashMap viewCache;

  /**
   * Response of the last successful load; almost every method reads hrefPrefix, voices and images
   * from its data, so none may run before loadGame succeeds.
   */
  private GameListResponse2 gameBean;
  /**
   * Current question, 1 to 3; it picks the entry imagesList.get(step - 1) and the highlighted step
   * picture.
   */
  private int step = 1;
  private int lastStep = 1;
  /**
   * Set only when the countdown runs out; the next centre press then reloads the game instead of
   * answering.
   */
  private boolean restart;
  private boolean resultPending;
  /**
   * Set after the third correct answer; the next centre press closes the activity.
   */
  private boolean finished;

  private ArrayList<Integer> list;
  private ArrayList<Integer> answerList;
  private CountDownTimer countDownTimer;
  private CountDownTimer idleTimer;
  /**
   * True while the rule screen is shown, so a centre press moves focus to the options instead of
   * answering.
   */
  private boolean focusOnGuize = true;
  /**
   * Ensures the answer count, start time and countdown are reset only on the first leave of the
   * rule screen in each round.
   */
  private boolean firstStart = true;
  /**
   * Cleared on each answer press and set again after the one-second feedback, so presses during
   * feedback are dropped.
   */
  private boolean canAnswer = true;
  /**
   * Starts at 100 and loses 5 per wrong answer, but never below 60.
   */
  private int score = 100;
  private ThreadLocalRandom random;

  /**
   * Counts the attempt in the inherited answerCount, then compares the chosen number with the seq
   * of the current step's image.
   */
  private final void checkAnswer(int answer) {
    answerCount++;
    GameInfo data = gameBean.getData();
    // seq is parsed as a float and truncated, so a seq of "4.0" or "4" both match answer 4.
    boolean fitAnswer =
        (answer)
            == (int)
                Float.parseFloat(
                    ((GameImage) data.getImagesList().get(step - 1)).getSeq().toString());
    if (fitAnswer) {
      onCorrect();
    } else {
      onWrong();
    }
  }

  /**
   * Starts the 90-second round timer, replacing any timer still running.
   */
  private final void startCountDown() {

    // Cancelling first keeps an older timer from also reaching onFinish and ending the game twice.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    // 90000 ms total with a tick every 1000 ms.
    countDownTimer =
        new CountDownTimer(90000, 1000) {
          @Override
          public void onFinish() {
            // Timeout: scores the round as 0, marks it for restart, plays the fail voice and shows
            // the imagesCurrent picture over the rule area.
            restart = true;
            finishGame(0);
            if (idleTimer != null) {
              idleTimer.cancel();
            }
            resultPending = false;
            playMusic(
                gameBean.getData().getHrefPrefix()
                    + gameBean.getData().getVoiceFail());
            Object view = findView(Id.guize);
            GameInfo data = gameBean.getData();
            String hrefPrefix = data.getHrefPrefix();
            data = gameBean.getData();
            GlideUtils.loadImage((ImageView) view, hrefPrefix + data.getImagesCurrent());
          }

          @Override
          public void onTick(long millisUntilFinished) {
            TextView timeView = (TextView) findView(Id.zmz4_5_time_tv);
            // Whole seconds left, rounded down by integer division, e.g. 45300 ms shows "45".
            timeView.setText(String.valueOf(millisUntilFinished / 1000));
          }
        };
    countDownTimer.start();
  }

  /**
   * Requests the game by id and, on success, sets up all images, voices and focus listeners; every
   * failure path shows a toast and closes the activity.
   */
  private final void loadGame() {
    Bundle bundle = getIntent().getBundleExtra("bundle");
    // Without a "bundle" extra the id sent is 0.
    int id = bundle != null ? bundle.getInt("id") : 0;

    (OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this))
        .params("id", id)
        .execute(
            new JsonCallbackWithLoading<GameListResponse2>(
                this, GameListResponse2.class) {
              @Override
              public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body counts as error 1 and closes the activity.
                if ((response != null ? response.body() : null) != null) {
                  FLTJ2_3Activity activity = FLTJ2_3Activity.this;
                  GameListResponse2 body = response != null ? response.body() : null;
                  gameBean = body;
                  // Only code 200 sets up the game; any other code shows the server's message and
                  // closes.
                  if (gameBean.getCode() == 200) {
                    list = CollectionsKt.arrayListOf(
                        new Integer[] {0, 1, 2, 3, 4});
                    answerList = CollectionsKt.arrayListOf(new Integer[] {2, 4, 6, 8, 10});
                    Collections.shuffle(list);
                    Object view = findView(Id.guize);
                    GameInfo data = gameBean.getData();
                    String hrefPrefix = data.getHrefPrefix();
                    data = gameBean.getData();
                    GlideUtils.loadImage(
                        (ImageView) view, hrefPrefix + data.getImages());
                    view = findView(Id.bj);
                    data = gameBean.getData();
                    hrefPrefix = data.getHrefPrefix();
                    data = gameBean.getData();
                    GlideUtils.loadImage(
                        (ImageView) view, hrefPrefix + data.getBgImages());
                    // Option 2 gets its highlight image now because it is the view that receives
                    // focus when the rule screen is left.
                    GlideUtils.loadImage(
                        (ImageView) findView(Id.fltj2_3_xz2), ServerUrls.fltjNum2Image);
                    view = findView(Id.age);
                    data = gameBean.getData();
                    hrefPrefix = data.getHrefPrefix();
                    data = gameBean.getData();
                    GlideUtils.loadImage((ImageView) view, hrefPrefix + data.getLogo());
                    GlideUtils.loadImage(
                        (ImageView) findView(Id.zmz4_5_time_iv),
                        ServerUrls.kldjyTimeImage);
                    // Puts the step marker on the picture for the current step, which is 1 on a
                    // fresh load.
                    showStepImages();
                    activity = FLTJ2_3Activity.this;
                    data = gameBean.getData();
                    hrefPrefix = data.getHrefPrefix();
                    data = gameBean.getData();
                    // Plays the main voice at once; the home voice follows 1.5 s later.
                    activity.playMusic(hrefPrefix + data.getVoice());
                    (new Handler())
                        .postDelayed(
                            (Runnable)
                                (new Runnable() {
                                  @Override
                                  public final void run() {
                                    // Skips the home voice if the player has already left the rule
                                    // screen during the 1.5 s delay.
                                    if (!focusOnGuize) {
                                      return;
                                    }

                                    FLTJ2_3Activity activity = FLTJ2_3Activity.this;
                                    GameInfo data = gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = gameBean.getData();
                                    activity.playMusic(hrefPrefix + data.getVoiceHome());
                                  }
                                }),
                            1500);

                    // Each focusable image shows its highlight picture while focused and is
                    // cleared when focus leaves, so only the focused item looks lit.
                    ImageView guizePic = (ImageView) findView(Id.guize_pic);
                    guizePic.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.guize_pic), ServerUrls.ruleFocusImage);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.guize_pic);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    // The same show-on-focus, clear-on-blur pattern repeats for options 2 through
                    // 10, each with its own number image.
                    ImageView option = (ImageView) findView(Id.fltj2_3_xz2);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz2), ServerUrls.fltjNum2Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz2);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz3);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz3), ServerUrls.fltjNum3Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz3);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz4);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz4), ServerUrls.fltjNum4Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz4);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz5);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz5), ServerUrls.fltjNum5Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz5);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz6);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz6), ServerUrls.fltjNum6Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz6);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz7);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz7), ServerUrls.fltjNum7Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz7);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz8);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz8), ServerUrls.fltjNum8Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz8);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz9);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz9), ServerUrls.fltjNum9Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz9);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                    option = (ImageView) findView(Id.fltj2_3_xz10);
                    option.setOnFocusChangeListener(
                        (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                          @Override
                          public final void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                              GlideUtils.loadImage(
                                  (ImageView) findView(Id.fltj2_3_xz10), ServerUrls.fltjNum10Image);
                            } else {
                              ImageView imageView = (ImageView) findView(Id.fltj2_3_xz10);
                              imageView.setImageBitmap(null);
                            }
                          }
                        }));
                  } else {
                    ToastUtils.showMessage(gameBean.getMessage());
                    FLTJ2_3Activity.this.finish();
                  }
                } else {
                  // Reached when the body is null.
                  ToastUtils.showErrorMessage(1);
                  FLTJ2_3Activity.this.finish();
                }
              }

              @Override
              public void onError(Response<GameListResponse2> response) {
                // Network or parse failure counts as error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                FLTJ2_3Activity.this.finish();
              }
            });
  }

  /**
   * Clears pictures 1 to 4, which also removes the previous correct-answer image from picture 1,
   * then marks the current step.
   */
  private final void showStepImages() {
    ((ImageView) findView(Id.fltj2_3_pic1)).setImageDrawable(null);
    ((ImageView) findView(Id.fltj2_3_pic2)).setImageDrawable(null);
    ((ImageView) findView(Id.fltj2_3_pic3)).setImageDrawable(null);
    ((ImageView) findView(Id.fltj2_3_pic4)).setImageDrawable(null);
    // Step 1 marks pic2 and step 2 marks pic3; step 3 and any other value mark pic4.
    Object stepView =
        findView(
            step == 1
                ? Id.fltj2_3_pic2
                : (step == 2 ? Id.fltj2_3_pic3 : Id.fltj2_3_pic4));
    GlideUtils.loadImage((ImageView) stepView, ServerUrls.fltjFocusImage);
  }

  /**
   * Acts on whichever view holds focus: the rule image reopens the rule screen, and a number
   * option is checked as an answer.
   */
  private final void handleFocusedClick() {
    View focusView = getWindow().getDecorView().findFocus();
    // Going back to the rules does not stop the countdown, and firstStart stays false, so the next
    // press returns to the options with the timer still running.
    if (focusView.getId() == R.id.guize_pic) {
      focusOnGuize = true;
      Object view = findView(Id.guize);
      StringBuilder builder = new StringBuilder();
      GameInfo data = gameBean.getData();
      builder = builder.append(data.getHrefPrefix());
      data = gameBean.getData();
      GlideUtils.loadImage((ImageView) view, builder.append(data.getImages()).toString());
      builder = new StringBuilder();
      data = gameBean.getData();
      builder = builder.append(data.getHrefPrefix());
      data = gameBean.getData();
      playMusic(builder.append(data.getVoiceHome()).toString());
    } else {
      int answer;
      // Maps each option view to its number, e.g. fltj2_3_xz7 gives 7.
      switch (focusView.getId()) {
        case R.id.fltj2_3_xz10:
          answer = 10;
          break;
        case R.id.fltj2_3_xz2:
          answer = 2;
          break;
        case R.id.fltj2_3_xz3:
          answer = 3;
          break;
        case R.id.fltj2_3_xz4:
          answer = 4;
          break;
        case R.id.fltj2_3_xz5:
          answer = 5;
          break;
        case R.id.fltj2_3_xz6:
          answer = 6;
          break;
        case R.id.fltj2_3_xz7:
          answer = 7;
          break;
        case R.id.fltj2_3_xz8:
          answer = 8;
          break;
        case R.id.fltj2_3_xz9:
          answer = 9;
          break;
        // Any other focused view is ignored and no answer is checked.
        default:
          return;
      }

      checkAnswer(answer);
    }
  }

  /**
   * Plays the correct voice and shows the step's imageShow picture, then after one second either
   * ends the round at step 3 or moves to the next step.
   */
  private final void onCorrect() {
    StringBuilder builder = new StringBuilder();
    GameInfo data = gameBean.getData();

    builder = builder.append(data.getHrefPrefix());
    data = gameBean.getData();
    playMusic(builder.append(data.getVoiceCorrect()).toString());
    Object view = findView(Id.fltj2_3_pic1);
    builder = new StringBuilder();
    data = gameBean.getData();
    builder = builder.append(data.getHrefPrefix());
    data = gameBean.getData();
    GlideUtils.loadImage(
        (ImageView) view,
        builder.append(((GameImage) data.getImagesList().get(step - 1)).getImageShow()).toString());
    (new Handler())
        .postDelayed(
            (Runnable)
                (new Runnable() {
                  @Override
                  public final void run() {
                    // The third correct answer stops the timer, records the current score and
                    // shows the success image, score and voice.
                    if (step == 3) {
                      if (countDownTimer != null) {
                        countDownTimer.cancel();
                      }

                      // Set before finishGame so the next centre press closes the activity;
                      // canAnswer stays false from here on.
                      finished = true;
                      finishGame(score);
                      Object view = findView(Id.guize);
                      GameInfo data = gameBean.getData();
                      String hrefPrefix = data.getHrefPrefix();
                      data = gameBean.getData();
                      GlideUtils.loadImage(
                          (ImageView) view, hrefPrefix + data.getImagesFocus());
                      TextView scoreView = (TextView) findView(Id.fenshu);
                      scoreView.setText(String.valueOf(score));
                      playMusic(
                          gameBean.getData().getHrefPrefix()
                              + gameBean.getData().getVoiceSuccess());
                    } else {
                      // Answering unlocks only after the step has advanced, so a press cannot be
                      // checked against the old step.
                      canAnswer = true;
                      step = step + 1;
                      showStepImages();
                    }
                  }
                }),
            1000);
  }

  /**
   * Lowers the score, shows the error animation and plays the error voice, then clears the
   * animation and unlocks answering after one second.
   */
  private final void onWrong() {
    // With a floor at 60, eight wrong answers give 100 - 40 = 60, and a ninth leaves 60.
    if (score > 60) {
      score -= 5;
    }

    GlideUtils.loadGif(
        (ImageView) findView(Id.fltj2_3_error),
        ServerUrls.fltjErrorGif);
    StringBuilder builder = new StringBuilder();
    GameInfo data = gameBean.getData();
    builder = builder.append(data.getHrefPrefix());
    data = gameBean.getData();
    playMusic(builder.append(data.getVoiceError()).toString());
    (new Handler())
        .postDelayed(
            (Runnable)
                (new Runnable() {
                  @Override
                  public final void run() {
                    ImageView errorView = (ImageView) findView(Id.fltj2_3_error);
                    errorView.setImageBitmap(null);
                    canAnswer = true;
                  }
                }),
            1000);
  }

  /**
   * Returns the view for an id, looking it up once and caching it in viewCache.
   */
  public View findView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view;
    // A null lookup is stored too, but because get returns null the lookup is simply repeated next
    // time.
    if (this.viewCache.get(i) != null) {
      view = (View) viewCache.get(i);
    } else {
      View found = findViewById(i);
      this.viewCache.put(i, found);
      view = found;
    }

    return view;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before loadGame, because its callbacks find views in it.
    this.setContentView(R.layout.act_fltj2_3);
    random = ThreadLocalRandom.current();
    loadGame();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops onFinish from running on a destroyed activity after the 90 s run out.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  @SuppressLint({"NewApi"})
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the centre key is handled here; other keys, such as the arrow keys that move focus, go
    // straight to the superclass.
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      // After a won round, any centre press closes the activity.
      if (finished) {
        finish();
        return super.onKeyDown(keyCode, event);
      }

      // After a timeout the state goes back to the rule screen at step 1 with a full score, and the
      // game is fetched again. clickCount is not touched here. clickCount is reset only when the
      // new round starts.
      if (restart) {
        restart = false;
        focusOnGuize = true;
        firstStart = true;
        step = 1;
        score = 100;
        // step and focusOnGuize are reset before the reload because its success callback calls
        // showStepImages and the delayed home voice, which read them.
        loadGame();
        return super.onKeyDown(keyCode, event);
      }

      // First press on the rule screen moves focus to option 2, hides the rule image and stops the
      // current voice.
      if (focusOnGuize) {
        ImageView firstOption = (ImageView) findView(Id.fltj2_3_xz2);
        firstOption.requestFocus();
        // Resets the inherited answer count and start time and starts the timer only once per
        // round, so returning from the rules keeps the timer going.
        if (firstStart) {
          answerCount = 0;
          resetStartTime();
          firstStart = false;
          startCountDown();
        }

        canAnswer = true;
        focusOnGuize = false;
        ((ImageView) findView(Id.guize)).setImageBitmap(null);
        mediaPlayer.stop();
      } else {
        ((ImageView) findView(Id.guize)).setImageBitmap(null);
        // A press during the one-second feedback after an answer is dropped.
        if (!canAnswer) {
          return super.onKeyDown(keyCode, event);
        }

        // Locked before handling so the answer is checked only once even if the key repeats.
        canAnswer = false;
        handleFocusedClick();
      }
    }

    return super.onKeyDown(keyCode, event);
  }
}
