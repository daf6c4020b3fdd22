/*
 * Runs a three-round picture-matching game on a remote-control screen. It fetches one game's
 * images, sounds and background from the server, shows one image per round as the question, and
 * lets the player pick the matching one of three choice views with the center key. loadGameData
 * fills gameData and the shuffled optionOrder, and showQuestion draws the current round's image.
 * onKeyDown routes each center press through the finished, intro and answer states kept in boolean
 * flags. Answers go through checkAnswer to onCorrectAnswer or onWrongAnswer, whose delayed
 * handlers reopen input and, after the third correct round, report the score through finishGame.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class SDYZ2_3Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.sdyz2_3_pic)
    ImageView sdyz23Pic;
    @BindView(R.id.sdyz2_3_k)
    ImageView sdyz23K;
    @BindView(R.id.sdyz2_3_pic1)
    ImageView sdyz23Pic1;
    @BindView(R.id.sdyz2_3_xz1)
    ImageView sdyz23Xz1;
    @BindView(R.id.sdyz2_3_xz2)
    ImageView sdyz23Xz2;
    @BindView(R.id.sdyz2_3_xz3)
    ImageView sdyz23Xz3;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    /**
     * This is the 1-based index into optionOrder for the current question. It runs from 1 to 3 and
     * advances only after a correct answer.
     */
    private int round = 1;
    private int level = 1;
    /**
     * Once true, the next center press closes the activity.
     */
    private boolean finished = false;//回答结束
    private boolean firstRun = true;
    private boolean restartPending = false;
    /**
     * True while the rules overlay is shown. In this state a center press only dismisses the
     * overlay and is never taken as an answer.
     */
    private boolean introMode = true;
    /**
     * Guards against repeated presses. It is cleared when an answer is submitted, and set again
     * only by the delayed feedback handlers or when leaving the intro.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while it is above 60, so it never drops below 60:
     * 100, 95, ..., 65, 60, and then it stays at 60.
     */
    private int score = 100;

    private GameListResponse2 gameData;
    /**
     * Holds a permutation of 0, 1 and 2. Entry round - 1 is the images-list index of the answer
     * for that round, so each of the three images is asked exactly once.
     */
    private List<Integer> optionOrder;

    private ThreadLocalRandom random;

    /**
     * answerCount counts every submitted choice, right or wrong; it is reset only on the first
     * leave from the intro.
     */
    private void checkAnswer(int index) {
        answerCount += 1;
        // Choice views map to images-list indices 0, 1 and 2 in order. With optionOrder [2, 0, 1],
        // the first round expects the third view. The stored Integer is unboxed for the
        // comparison.
        if (optionOrder.get(round - 1) == index) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void loadGameData() {
        // Requests the game for the id in the intent's "bundle" extra. The request is tagged with
        // this activity.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();

                                optionOrder = new ArrayList<>();
                                optionOrder.add(0);
                                optionOrder.add(1);
                                optionOrder.add(2);
                                // The images list is shuffled so the three choices appear in
                                // random order on screen. optionOrder is shuffled separately to
                                // pick which of them is asked in each round.
                                Collections.shuffle(gameData.getData().getImagesList());
                                Collections.shuffle(optionOrder);
                                showQuestion();
                                // Choice 1 starts with its focused image because the first center
                                // press moves focus to it; the other two start blurred.
                                GlideUtils.loadImage(sdyz23Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(sdyz23Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
                                GlideUtils.loadImage(sdyz23Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());
                                GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix()+ gameData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(ssbb23Age,gameData.getData().getHrefPrefix()+gameData.getData().getLogo());
                                showQuestion();
                                playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());
                                // The home voice follows 1.5 s later only if the player is still
                                // on the intro. Once a center press has left the intro, the
                                // runnable does nothing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introMode) {
                                            return;
                                        }
                                        playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
                                    }
                                }, 1500L);
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocusImage);
                                        }else GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleImage);
                                    }
                                });
                                // Each choice view swaps between the focus and blur images of its
                                // own images-list entry as it gains or loses focus.
                                sdyz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdyz23Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
                                        }else  GlideUtils.loadImage(sdyz23Xz1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageBlur());
                                    }
                                });
                                sdyz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdyz23Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageFocus());
                                        }  else  GlideUtils.loadImage(sdyz23Xz2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
                                    }
                                });
                                sdyz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdyz23Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageFocus());
                                        }  else  GlideUtils.loadImage(sdyz23Xz3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());
                                    }
                                });
                            } else {
                                // A non-200 code shows the server's message and closes the screen;
                                // an empty body and a request error below also close it.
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

    private void showQuestion() {
        // Restores the cover and the question picture that onCorrectAnswer hid, then loads both
        // images of the entry optionOrder picks for the current round.
        GlideUtils.loadImage(sdyz23K, ServerUrls.sdyzClothImage);
        sdyz23K.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(sdyz23Pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(optionOrder.get(round - 1)).getImage());
        sdyz23Pic1.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(sdyz23Pic,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(optionOrder.get(round - 1)).getImageShow());

    }

    private void handleFocusedChoice() {
        // Finds which view holds focus. The three choice views map to indices 0 to 2, while the
        // rules button reopens the intro overlay and voice instead of answering.
        int selectedIndex = -1;
        View view = getWindow().getDecorView().findFocus();
        switch (view.getId()) {
            case R.id.sdyz2_3_xz1:
                selectedIndex = 0;
                break;
            case R.id.sdyz2_3_xz2:
                selectedIndex = 1;
                break;
            case R.id.sdyz2_3_xz3:
                selectedIndex = 2;
                break;
            case R.id.sdwdj_4_5_gz_pic:
                // Setting introMode sends the next center press through the intro branch of
                // onKeyDown, which restores canAnswer.
                introMode = true;
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                return;
        }
        if (selectedIndex >= 0) {
            checkAnswer(selectedIndex);
        }
    }

      private void onCorrectAnswer() {
      // Feedback runs in two 1 s steps. The success animation shows for one second, then the cover
      // and picture are cleared, and one second later the next round starts or the game ends.
      playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
      GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              sdyz23K.setVisibility(View.GONE);
              sdyz23Pic1.setVisibility(View.GONE);
              lhpt23Succ.setImageBitmap(null);
              new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      // After the third correct answer, finishGame gets the current score and the
                      // result image, score text and success voice are shown. canAnswer stays
                      // false, and the finished flag makes the next press close the screen.
                      if (round == 3) {
                          finished = true;
                          finishGame(score);
                          GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
                          lhpt23Tv.setText(score + "");
                          playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());
                          return;
                      }
                      // Input is re-enabled only here, after the feedback delay, so a press during
                      // the animation cannot answer twice.
                      canAnswer=true;
                      round++;

                      showQuestion();
                  }
              }, 1000L);
          }
      }, 1000L);
  }
    private void onWrongAnswer() {
      if (score > 60) {
          score -= 5;
      }
      GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
      playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
      // The round does not advance on a wrong answer. After one second the error animation is
      // cleared and the same question can be answered again.
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              lhpt23Erroe.setImageBitmap(null);
              canAnswer=true;
          }
      }, 1000L);
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdyz2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // Views are bound before loading because the success callback writes into them.
        loadGameData();

    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Only the center key is handled here; all other keys fall through to the superclass.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The flags are checked in order. Finished closes the screen, a pending restart
                // reloads from round 1, and intro dismisses the overlay; only otherwise is the
                // focused choice answered.
                if (finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                if (restartPending) {
                    restartPending = false;
                    introMode = true;
                    round = 1;
                    loadGameData();
                    return super.onKeyDown(keyCode, event);
                }
                if (introMode) {
                    // Focus goes to the first choice so the next press has a target.
                    sdyz23Xz1.requestFocus();
                    // answerCount is reset and the intro clip plays only on the first start, not
                    // when coming back from the rules button.
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    canAnswer = true;
                    introMode = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the intro audio so it does not keep playing into the game.
                    mediaPlayer.stop();
                    return super.onKeyDown(keyCode, event);
                }
                sdwdj45Gz.setImageBitmap(null);
                if (canAnswer) {
                    canAnswer = false;
                    handleFocusedChoice();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
