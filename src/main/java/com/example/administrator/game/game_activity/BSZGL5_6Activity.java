/*
 * Runs a five-round picture-pattern game driven by a remote control. loadGame fetches the game by
 * the id in the intent's "bundle" extra, then showRound fills five option frames with shuffled
 * images and five comparison slots with a pattern built from them. The confirm key steps through
 * the readyToStart, canPress, finished and restarting flags: the first press hides the start
 * picture and focuses the first option, and later presses hand the focused option to checkAnswer.
 * A correct answer advances the round after a one-second delay, while a wrong one costs points and
 * only re-enables the key. canPress keeps a press from starting a second check while delayed
 * feedback is still pending.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class BSZGL5_6Activity extends BaseGameActivity {
  @BindView(R.id.fxxz3_4_k1_iv)
  ImageView fxxz34K1Iv;
  @BindView(R.id.fxxz3_4_k1_xz)
  ImageView fxxz34K1Xz;
  @BindView(R.id.fxxz3_4_k1_xz1)
  ImageView fxxz34K1Xz1;
  @BindView(R.id.fxxz3_4_k2_iv)
  ImageView fxxz34K2Iv;
  @BindView(R.id.fxxz3_4_k2_xz)
  ImageView fxxz34K2Xz;
  @BindView(R.id.fxxz3_4_k2_xz1)
  ImageView fxxz34K2Xz1;
  @BindView(R.id.fxxz3_4_k3_iv)
  ImageView fxxz34K3Iv;
  @BindView(R.id.fxxz3_4_k3_xz)
  ImageView fxxz34K3Xz;
  @BindView(R.id.fxxz3_4_k3_xz1)
  ImageView fxxz34K3Xz1;
  @BindView(R.id.fxxz3_4_k4_iv)
  ImageView fxxz34K4Iv;
  @BindView(R.id.fxxz3_4_k4_xz)
  ImageView fxxz34K4Xz;
  @BindView(R.id.fxxz3_4_k4_xz1)
  ImageView fxxz34K4Xz1;
  @BindView(R.id.fxxz3_4_k5_iv)
  ImageView fxxz34K5Iv;
  @BindView(R.id.fxxz3_4_k5_xz)
  ImageView fxxz34K5Xz;
  @BindView(R.id.fxxz3_4_k5_xz1)
  ImageView fxxz34K5Xz1;
  @BindView(R.id.fxxz3_4_pic1_k)
  ImageView fxxz34Pic1K;
  @BindView(R.id.fxxz3_4_pic2_k)
  ImageView fxxz34Pic2K;
  @BindView(R.id.fxxz3_4_pic3_k)
  ImageView fxxz34Pic3K;
  @BindView(R.id.fxxz3_4_pic4_k)
  ImageView fxxz34Pic4K;
  @BindView(R.id.fxxz3_4_pic5_k)
  ImageView fxxz34Pic5K;
  @BindView(R.id.fxxz3_4_pic6_k)
  ImageView fxxz34Pic6K;
  @BindView(R.id.lhpt2_3_bj)
  ImageView lhpt23Bj;
  @BindView(R.id.lhpt2_3_tv)
  TextView lhpt23Tv;
  @BindView(R.id.ysty2_3_pic3_pic_succ)
  ImageView ysty23pic3PicSucc;
  @BindView(R.id.ysty2_3_pic3_pic_error)
  ImageView ysty23pic3PicError;
  @BindView(R.id.sdwdj_4_5_gz)
  ImageView sdwdj45Gz;
  @BindView(R.id.sdwdj_4_5_gz_pic)
  ImageView sdwdj45GzPic;
  @BindView(R.id.ssbb2_3_age)
  ImageView ssbb23Age;

  /**
   * Per-round copy of the server's image list in shuffled order. Entry i is what option frame i
   * shows, so an index into this list is also an option position.
   */
  private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
  /**
   * The five option image views, in the order checkAnswer numbers them 0 to 4.
   */
  private List<ImageView> optionViews;
  /**
   * Six comparison slots: entries 0 to 4 hold the round's pattern, and entry 5 stays blank until a
   * correct answer fills it with the accepted image.
   */
  private List<ImageView> pictureViews;
  /**
   * Server response kept for the whole game; every image and sound URL is built from its href
   * prefix plus a relative path.
   */
  private GameListResponse2 data;

  private int initialLives = 3, maxRounds = 3;
  /**
   * Rounds count from 1. onCorrectAnswer ends the game on a correct answer in round 5, and wrong
   * answers never advance it.
   */
  private int round = 1;
  /**
   * Option position, 0 to 4, that counts as correct this round; set by showRound and compared in
   * checkAnswer.
   */
  private int correctIndex = 1;
  /**
   * Once true, the confirm key only closes the activity.
   */
  private boolean finished = false;
  /**
   * When true, the next confirm press resets the round and start flags and fetches the game again.
   */
  private boolean restarting = false;
  /**
   * True while the start picture is shown; the next confirm press then starts play instead of
   * answering.
   */
  private boolean readyToStart = true;
  /**
   * Cleared as each answer press is handled, and set true again only by the delayed feedback code
   * or by a new start.
   */
  private boolean canPress = true; // 防抖，防止快速重复按键
  /**
   * Starts at 100 and loses 5 per wrong answer while above 60, so it bottoms out at 60 after eight
   * misses.
   */
  private int score = 100;
  private CountDownTimer timer;
  /**
   * Shuffled-list index of the image that anchors every pattern, drawn anew each round.
   */
  private int answerIndex = 0;

  /**
   * Reset to true on restart, so the attempt count and start time are reset once per loaded game.
   */
  private boolean firstRun = true; // 首次进入游戏

  /**
   * nextInt(a, b) returns values from a inclusive to b exclusive, so nextInt(0, 5) gives 0 to 4.
   */
  private ThreadLocalRandom random;

  /**
   * Counts the attempt, then compares the option position against correctIndex. A match plays the
   * right-answer animation on that option's overlay for one second before restoring its focus
   * frame and moving on; anything else goes straight to onWrongAnswer. canPress stays false
   * throughout, so further presses are ignored until one of those paths re-enables it.
   */
  private void checkAnswer(final int selectedIndex) {
    answerCount++;
    if (correctIndex == selectedIndex) {
      // Positions 0 to 3 pick their own frame and overlay; any other value falls through to the
      // fifth option.
      final ImageView focusView = selectedIndex == 0 ? fxxz34K1Xz : selectedIndex == 1 ? fxxz34K2Xz : selectedIndex == 2 ? fxxz34K3Xz : selectedIndex == 3 ? fxxz34K4Xz : fxxz34K5Xz;
      final ImageView rightView = selectedIndex == 0 ? fxxz34K1Xz1 : selectedIndex == 1 ? fxxz34K2Xz1 : selectedIndex == 2 ? fxxz34K3Xz1 : selectedIndex == 3 ? fxxz34K4Xz1 : fxxz34K5Xz1;
      // 设置正确动作gif
      focusView.setImageBitmap(null);
      // The animation goes into the same overlay view as rightView while the frame itself is
      // blanked.
      GlideUtils.loadGif(selectedIndex == 0 ? fxxz34K1Xz1 : selectedIndex == 1 ? fxxz34K2Xz1 : selectedIndex == 2 ? fxxz34K3Xz1 : selectedIndex == 3 ? fxxz34K4Xz1 : fxxz34K5Xz1, ServerUrls.bszglFocus2Gif);
      // After one second the frame gets its focus image back and the overlay is cleared before the
      // round outcome runs.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          GlideUtils.loadImage(focusView, ServerUrls.bszglFocus1Image);
          rightView.setImageBitmap(null);
          onCorrectAnswer();
        }
      }, 1000);
    } else {
      onWrongAnswer();
    }
  }

  /**
   * Posts the game id, tagged with this activity, and on a 200 reply stores the data, paints the
   * static pictures, starts the intro sound and builds the first round. Any other code, an empty
   * body or a transport error shows a message and closes the activity.
   */
  private void loadGame() {
    PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl)
        .tag(this);
    Intent intent = getIntent();
    Bundle bundle = intent.getBundleExtra("bundle");
    // getInt returns 0 when the bundle has no "id" key.
    request.params("id", bundle.getInt("id"))
        .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
          @Override
          public void onSuccess(Response<GameListResponse2> response) {
            if (response.body() != null) {
              if (response.body().getCode() == 200) {
                data = response.body();

                // The first option starts with its focus frame drawn, matching where the first
                // confirm press puts focus.
                GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.bszglFocus1Image);

                // Background, start picture and logo paths are relative and need the href prefix.
                GlideUtils.loadImage(lhpt23Bj, data.getData().getHrefPrefix() + data.getData().getBgImages());
                GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix() + data.getData().getImages());
                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);

                GlideUtils.loadImage(ssbb23Age, data.getData().getHrefPrefix() + data.getData().getLogo());

                // The game's voice plays first; the home voice follows 1.5 seconds later unless
                // play has already started.
                playMusic(data.getData().getHrefPrefix() + data.getData().getVoice());
                // The first round is built now, while readyToStart is still true, so it is in
                // place when the player confirms.
                showRound();

                new Handler().postDelayed(new Runnable() {
                  public void run() {
                    // 如果已经开始播放游戏音频，则不再播放
                    if (!readyToStart) {
                      return;
                    }
                    // 延迟开始播放
                    playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceHome());
                  }
                }, 1500L);

                // 规则和开始
                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    // The rule button swaps between its focused and plain pictures as focus moves
                    // onto and off it.
                    if (hasFocus) {
                      GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                    } else {
                      GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                    }
                  }
                });

                // 第一个框
                fxxz34K1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    // A focused option shows the focus frame and one that loses focus is blanked,
                    // so only the option under focus is outlined; the next four listeners do the
                    // same for their own frames.
                    if (hasFocus) {
                      GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.bszglFocus1Image);
                    } else {
                      fxxz34K1Xz.setImageBitmap(null);
                    }
                  }
                });

                // 第二个框
                fxxz34K2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                      GlideUtils.loadImage(fxxz34K2Xz, ServerUrls.bszglFocus1Image);
                    } else {
                      fxxz34K2Xz.setImageBitmap(null);
                    }
                  }
                });

                // 第三个框
                fxxz34K3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                      GlideUtils.loadImage(fxxz34K3Xz, ServerUrls.bszglFocus1Image);
                    } else {
                      fxxz34K3Xz.setImageBitmap(null);
                    }
                  }
                });

                // 第四个框
                fxxz34K4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                      GlideUtils.loadImage(fxxz34K4Xz, ServerUrls.bszglFocus1Image);
                    } else {
                      fxxz34K4Xz.setImageBitmap(null);
                    }
                  }
                });

                // 第五个框
                fxxz34K5Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                      GlideUtils.loadImage(fxxz34K5Xz, ServerUrls.bszglFocus1Image);
                    } else {
                      fxxz34K5Xz.setImageBitmap(null);
                    }
                  }
                });
              } else {
                // The server's own message explains a non-200 code before the activity closes.
                ToastUtils.showMessage(response.body().getMessage());
                finish();
              }
            } else {
              ToastUtils.showErrorMessage(1);
              finish();
            }
          }

          @Override
          public void onError(Response<GameListResponse2> response) {
            super.onError(response);
            ToastUtils.showErrorMessage(2);
            finish();
          }
        });
  }

  /**
   * Builds one round. The five option frames show the first five shuffled images, then
   * answerIndex, error1 and error2 are drawn as three distinct positions, and one of four patterns
   * lays them out in slots 0 to 4. The image list needs at least five entries. For example,
   * answerIndex 2, error1 0, error2 4 and result 2 show images 2, 0, 4, 2, 0 and make 4 the
   * correct option.
   */
  private void showRound() {
    // The answer slot is blanked so the previous round's accepted image is not left showing.
    pictureViews.get(5).setImageBitmap(null);
    // A fresh copy is shuffled each round, so the response's own list is not reordered.
    shuffledImages = new ArrayList<>();
    for (int i = 0; i < data.getData().getImagesList().size(); i++) {
      shuffledImages.add(data.getData().getImagesList().get(i));
    }
    Collections.shuffle(shuffledImages); // 用Collections.shuffle打乱列表

    for (int i = 0; i < 5; i++) {
      GlideUtils.loadImage(optionViews.get(i), data.getData().getHrefPrefix() + shuffledImages.get(i).getImage());
    }

    answerIndex = random.nextInt(0, 5);

    // 错误答案
    int error1 = random.nextInt(0, 5);
    int error2 = random.nextInt(0, 5);

    // error1 is redrawn until it differs from answerIndex, and error2 until it differs from both,
    // giving three distinct positions among 0 to 4.
    while (error1 == answerIndex) {
      error1 = random.nextInt(0, 5);
    }

    while (error2 == answerIndex || error2 == error1) {
      error2 = random.nextInt(0, 5);
    }
    // 生成含有相同组情况下
    int result = random.nextInt(0, 4);

    // 先随机答案
    int answer = random.nextInt(0, 6);

    // result picks the pattern, with A as answerIndex, B as error1 and C as error2: case 0 shows A
    // B A A B and accepts A, case 1 shows A A B A A and accepts B, case 2 shows A B C A B and
    // accepts C, and case 3 shows A B B A B and accepts B.
    switch (result) {
      case 0: // 对比图第一，三，四相同；第二，五相同
        while (answer == 1 || answer == 4) {
          answer = random.nextInt(0, 6);
        }
        correctIndex = answerIndex;
        GlideUtils.loadImage(pictureViews.get(0), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(1), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        GlideUtils.loadImage(pictureViews.get(2), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(3), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(4), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        break;
      case 1: // 对比图第一，二，四，五相同；第三不同
        while (answer == 2 || answer == 5) {
          answer = random.nextInt(0, 6);
        }
        correctIndex = error1;
        GlideUtils.loadImage(pictureViews.get(0), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(1), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(2), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        GlideUtils.loadImage(pictureViews.get(3), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(4), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        break;
      case 2: // 对比图第一，四相同；第二，五相同；第三不同
        while (answer == 1 || answer == 2 || answer == 4 || answer == 5) {
          answer = random.nextInt(0, 6);
        }
        correctIndex = error2;
        GlideUtils.loadImage(pictureViews.get(0), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(1), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        GlideUtils.loadImage(pictureViews.get(2), data.getData().getHrefPrefix() + shuffledImages.get(error2).getImage());
        GlideUtils.loadImage(pictureViews.get(3), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(4), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        break;
      case 3: // 对比图第一，四相同；第二，三，五相同
        while (answer == 1 || answer == 2 || answer == 4 || answer == 5) {
          answer = random.nextInt(0, 6);
        }
        correctIndex = error1;
        GlideUtils.loadImage(pictureViews.get(0), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(1), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        GlideUtils.loadImage(pictureViews.get(2), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        GlideUtils.loadImage(pictureViews.get(3), data.getData().getHrefPrefix() + shuffledImages.get(answerIndex).getImage());
        GlideUtils.loadImage(pictureViews.get(4), data.getData().getHrefPrefix() + shuffledImages.get(error1).getImage());
        break;
    }
    pictureViews.get(5).setImageBitmap(null);
  }

  /**
   * Routes a confirm press by the view that holds focus. The rule button returns to the ready
   * state, re-showing the start picture and home voice, and each option frame maps to its position
   * 0 to 4; focus on any other view does nothing.
   */
  private void handleSelection() {
    View currentFocus = getWindow().getDecorView().findFocus();
    int id = currentFocus.getId();
    if (id == R.id.sdwdj_4_5_gz_pic) {
      readyToStart = true;
      GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix() + data.getData().getImages());
      playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceHome());
    } else if (id == R.id.fxxz3_4_k1_xz) {
      checkAnswer(0);
    } else if (id == R.id.fxxz3_4_k2_xz) {
      checkAnswer(1);
    } else if (id == R.id.fxxz3_4_k3_xz) {
      checkAnswer(2);
    } else if (id == R.id.fxxz3_4_k4_xz) {
      checkAnswer(3);
    } else if (id == R.id.fxxz3_4_k5_xz) {
      checkAnswer(4);
    }
  }

  /**
   * Reveals the accepted image in slot 5 with the success sound and animation. After one second it
   * either ends the game in round 5, or re-enables presses, advances the round and builds the next
   * pattern.
   */
  private void onCorrectAnswer() {
    GlideUtils.loadImage(pictureViews.get(5), data.getData().getHrefPrefix() + shuffledImages.get(correctIndex).getImage());
    playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceCorrect());
    GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.successFocusGif);

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (timer != null) {
          timer.cancel();
          timer = null;
        }
        ysty23pic3PicSucc.setImageBitmap(null);
        if (round == 5) {
          if (timer != null) {
            timer.cancel();
            timer = null;
          }
          finished = true;
          // finishGame receives the final score before the end picture, score text and success
          // voice are shown.
          finishGame(score);

          GlideUtils.loadImage(sdwdj45Gz, data.getData().getHrefPrefix() + data.getData().getImagesFocus());

          lhpt23Tv.setText(score + "");
          playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceSuccess());
        } else {
          canPress = true;
          round++;
          showRound();
        }
      }
    }, 1000);
  }

  /**
   * Deducts 5 points while the score is above 60 and plays the error sound and animation. After
   * one second it clears the animation and re-enables presses; round and pattern stay the same, so
   * the player retries the same puzzle.
   */
  private void onWrongAnswer() {
    // For example, 65 drops to 60, and 60 stays 60.
    if (score > 60) {
      score -= 5;
    }
    GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);

    playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceError());
    new Handler().postDelayed(new Runnable() {
      public void run() {
        ysty23pic3PicError.setImageBitmap(null);
        canPress = true;
      }
    }, 1000L);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_bszgl5_6);
    ButterKnife.bind(this);

    random = ThreadLocalRandom.current();
    // The option and picture lists are filled in index order, because showRound and checkAnswer
    // address views by those indexes.
    optionViews = new ArrayList<>();
    pictureViews = new ArrayList<>();
    optionViews.add(fxxz34K1Iv);
    optionViews.add(fxxz34K2Iv);
    optionViews.add(fxxz34K3Iv);
    optionViews.add(fxxz34K4Iv);
    optionViews.add(fxxz34K5Iv);

    pictureViews.add(fxxz34Pic1K);
    pictureViews.add(fxxz34Pic2K);
    pictureViews.add(fxxz34Pic3K);
    pictureViews.add(fxxz34Pic4K);
    pictureViews.add(fxxz34Pic5K);
    pictureViews.add(fxxz34Pic6K);

    // loadGame comes last because its callback uses the lists and the random source set up above.
    loadGame();
  }

  /**
   * Only keycode 23, the D-pad centre key, is handled. finished closes the activity, restarting
   * reloads the game, readyToStart begins play, and otherwise the press goes to handleSelection
   * once per canPress window. Every key, including 23, is still passed to the superclass
   * afterward.
   */
  @Override
  @SuppressLint("NewApi")
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    switch (keyCode) {
      case 23: // 确认键
        if (finished) { // 游戏结算状态时，点击返回栏目页
          finish();
          break;
        }
        if (restarting) {
          round = 1;
          restarting = false;
          readyToStart = true;
          firstRun = true;
          loadGame();
          break;
        }
        // Starting play focuses the first option, resets the attempt count and start time only on
        // the first start after a load, hides the start picture and stops the intro sound.
        if (readyToStart) {
          fxxz34K1Xz.requestFocus();
          if (firstRun) {
            answerCount = 0; // 记录游戏次数
            resetStartTime();
            firstRun = false;
          }
          canPress = true;
          readyToStart = false;
          sdwdj45Gz.setImageBitmap(null);
          mediaPlayer.stop();
        } else {
          sdwdj45Gz.setImageBitmap(null);
          // canPress is cleared before handling, so a second press during the one-second feedback
          // is ignored.
          if (canPress) {
            canPress = false;
            handleSelection();
          }
        }

    }
    return super.onKeyDown(keyCode, keyEvent);
  }
}
