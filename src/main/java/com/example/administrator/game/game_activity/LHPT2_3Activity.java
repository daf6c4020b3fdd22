/*
 * Runs a falling-picture matching game driven by a D-pad: once the game data loads, each round
 * drops one of three pictures down the screen over a 4.5 s countdown while left/right keys shift
 * it between four columns, and when the timer ends its column is checked against that picture's
 * slot. The network callback in onCreate fills gameInfo, which every later step reads. The center
 * key starts play through showNextQuestion, which draws a picture and calls startCountdown; its
 * onFinish either calls showNextQuestion again or restarts the countdown after a miss. When
 * remainingIds is empty the score is reported, and the next center press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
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
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class LHPT2_3Activity extends BaseGameActivity {
    /**
     * Set in onCreate from the creating thread's ThreadLocalRandom; every use here runs on that
     * same main thread.
     */
    private ThreadLocalRandom random;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_lh)
    ImageView lhpt23Lh;
    @BindView(R.id.lhpt2_3_gz)
    ImageView lhpt23Gz;
    @BindView(R.id.lhpt2_3_gz_pic)
    ImageView lhpt23GzPic;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;
    @BindView(R.id.lhpt2_3_yanhua)
    ImageView lhpt23Yanhua;
    @BindView(R.id.lhpt2_3_lh_pic)
    ImageView lhpt23LhPic;
    /**
     * Fetched lazily by whichever of movePicture or onTick runs first; both write margins into
     * this one object, so a column change survives the next vertical step and vice versa.
     */
    ConstraintLayout.LayoutParams pictureLayoutParams;
    @BindView(R.id.lhpt2_3_lh_1)
    ImageView lhpt23Lh1;
    @BindView(R.id.lhpt2_3_lh_2)
    ImageView lhpt23Lh2;
    @BindView(R.id.lhpt2_3_lh_3)
    ImageView lhpt23Lh3;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;

    /**
     * Kept in 1..4 by movePicture and never reset between rounds, so each new picture starts in
     * the column where the last one landed.
     */
    private int picIndex = 3; //1,2,3,4
    /**
     * Id of the picture now falling, taken from remainingIds; onFinish accepts id 1 only in column
     * 1, id 2 only in column 3 and id 3 only in column 4.
     */
    private int selectedOption = 0;//1,2,3
    /**
     * 1-based position in remainingIds of the id drawn for the current round.
     */
    private int chosenIndex = 3;
    private int stage = 1;
    /**
     * Set once the last picture is placed; the center key then closes the activity.
     */
    private boolean completed = false;
    /**
     * Makes sure answerCount and the start time are reset only on the first start.
     */
    private boolean firstStart = true;
    /**
     * Stays true until the first center press starts play; it also stops the delayed home voice if
     * play has already begun.
     */
    private boolean introPending = true;
    /**
     * Loses 5 per miss only while above 60, so it bottoms out at 60 after eight misses.
     */
    private int score = 100;

    private GameListResponse2 gameInfo;
    private CountDownTimer countDownTimer;
    /**
     * Filled with 1, 2, 3 in onCreate; showNextQuestion removes one id per draw, and after the
     * first draw it only runs after a correct landing. Each id indexes extraList as id - 1.
     */
    private List<Integer> remainingIds = new ArrayList<>();

    /**
     * Direction 1 moves one column left and any other value one column right; a move past column 1
     * or 4 returns without touching the layout. Example: from column 3 a right move sets picIndex
     * 4 and a left margin of 525 dp.
     */
    private void movePicture(int direction) {
        if (direction == 1) {
            if (picIndex <= 1) {
                return;
            } else {
                picIndex--;
            }
        } else {
            if (picIndex >= 4) {
                return;
            } else {
                picIndex++;
            }
        }
        if (pictureLayoutParams == null) {
            pictureLayoutParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
        }
        pictureLayoutParams.leftMargin = ScreenUtils.dpToPxInt(picIndex == 1 ? 350 : picIndex == 2 ? 410 : picIndex == 3 ? 465 : 525);
        lhpt23LhPic.setLayoutParams(pictureLayoutParams);
    }

    /**
     * Cancelling the earlier timer keeps a single timer moving the picture, and the isDestroyed
     * check keeps a delayed restart from starting a new one after the screen is gone.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isDestroyed()) {
            return;
        }
        countDownTimer = new CountDownTimer(4500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // onFinish hides the picture, so each tick shows it again for the new countdown.
                lhpt23LhPic.setVisibility(View.VISIBLE);
                // the picture drops lower on every tick
                int step = (int) (millisUntilFinished / 500);
                if (pictureLayoutParams == null) {
                    pictureLayoutParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
                }
                // With 4500 ms left, step is 9 and the top margin is 120 dp; with 1000 ms left,
                // step is 2, giving 7 * 18 + 120 = 246 dp.
                pictureLayoutParams.topMargin = ScreenUtils.dpToPxInt((9 - step) * 18 + 120);
                lhpt23LhPic.setLayoutParams(pictureLayoutParams);

            }

            @Override
            public void onFinish() {
                // Counts every landing, whether it hits or misses.
                answerCount++;
                lhpt23LhPic.setVisibility(View.GONE);
                // A hit copies the picture's image into its fixed slot view; no picture matches
                // column 2.
                if (selectedOption == 1 && picIndex == 1) {
                    GlideUtils.loadImage(lhpt23Lh1, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getExtraList().get(0).getImage());
                } else if (selectedOption == 2 && picIndex == 3) {
                    GlideUtils.loadImage(lhpt23Lh2, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getExtraList().get(1).getImage());
                } else if (selectedOption == 3 && picIndex == 4) {
                    GlideUtils.loadImage(lhpt23Lh3, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getExtraList().get(2).getImage());
                } else {
                    // On a miss the same picture is tried again: remainingIds and selectedOption
                    // stay unchanged, and after the 1 s error animation startCountdown drops it
                    // from the top in the column where it landed.
                    playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceError());
                    if (score > 60) {
                        score -= 5;
                    }
                    GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Erroe.setImageBitmap(null);
                            startCountdown();
                        }
                    }, 1000);
                    return;
                }
                showNextQuestion();
            }
        };
        countDownTimer.start();
    }

    private void showNextQuestion() {
        // An empty list means all three pictures are placed: 1 s success animation, 1 s fireworks,
        // then the final image, the score report through finishGame and the score text.
        if (remainingIds.size() == 0) {
            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);
                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Yanhua.setImageBitmap(null);
                            GlideUtils.loadImage(lhpt23GzPic, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesFocus());
                            playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceSuccess());
                            completed = true;
                            finishGame(score);
                            lhpt2_3_tv.setText(score + "");
                        }
                    }, 1000);
                }
            }, 1000);
        } else {
            // The upper bound is exclusive, so chosenIndex is 1..size. Example: remaining [1, 3]
            // gives 1 or 2, and 2 selects id 3, which loads extraList entry 2.
            chosenIndex = random.nextInt(1, remainingIds.size() + 1);
            GlideUtils.loadImage(lhpt23LhPic, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getExtraList().get(remainingIds.get(chosenIndex - 1) - 1).getImage());
            // Fewer than three ids left means this is not the first draw, so a picture was just
            // placed; the correct sound and a 2 s celebration play before the next drop.
            if (remainingIds.size() < 3) {
                playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceCorrect());
                GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lhpt23Succ.setImageBitmap(null);
                        GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lhpt23Yanhua.setImageBitmap(null);
                                startCountdown();
                            }
                        }, 1000);
                    }
                }, 1000);
            } else {
                startCountdown();
            }
            // These run after the countdown is scheduled but before any of its callbacks, because
            // timer and Handler callbacks arrive later on this same thread, so onFinish sees the
            // new id.
            selectedOption = remainingIds.get(chosenIndex - 1);
            remainingIds.remove(chosenIndex - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops onTick and onFinish from touching views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lhpt2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        remainingIds.add(1);
        remainingIds.add(2);
        remainingIds.add(3);
        PostRequest<GameListResponse2> request = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The launching intent must carry a bundle extra "bundle" holding an int "id", which is
        // posted as the game id.
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {

                // Only a non-null body with code 200 sets gameInfo and shows the game; any other
                // outcome shows a message and closes the screen.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        gameInfo = response.body();
                        GlideUtils.loadImage(lhpt23Bj, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getBgImages());
                        GlideUtils.loadImage(lhpt23GzPic, gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImages());
                        GlideUtils.loadImage(lhpt23Lh , gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImagesList().get(0).getImage());

                        GlideUtils.loadImage(ssbb2_3_age , gameInfo.getData().getHrefPrefix() + gameInfo.getData().getLogo());
                        playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoice());
                        // After 1.5 s the home voice plays, unless a center press has already
                        // started play.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introPending) {
                                    return;
                                }
                                playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoiceHome());
                            }
                        }, 1500);
                    } else {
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
     * Left/right move the picture at any time. Center is ignored until gameInfo arrives, closes
     * the screen after completion, and otherwise starts play only once. Every key is still passed
     * to the base handler.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the Enter key is not handled here
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                movePicture(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                movePicture(2);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameInfo == null) {
                    break;
                }
                if (completed) {
                    finish();
                    break;
                }
                if (introPending) {
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    introPending = false;
                    lhpt23GzPic.setImageBitmap(null);
                    showNextQuestion();
                    mediaPlayer.stop();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
