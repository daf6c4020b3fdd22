/*
 * Runs a picture-sorting game driven by a TV remote. Once the game data for the id passed in the
 * launch intent has loaded, a center press starts the game. Each round, one of four pictures,
 * picked at random, falls down the screen while the left and right keys move it between four
 * lanes. nextRound picks the picture and calls startCountdown, whose ticks move it down. When the
 * timer ends the lane is checked: a match fills that lane's slot and calls nextRound again, while
 * a miss costs points and drops the same picture again. The shared state is remaining, picked,
 * lightPosition and score; after the fourth match the final score is shown and the next center
 * press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class LHPT3_4Activity extends BaseGameActivity {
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
    @BindView(R.id.lhpt2_3_lh_1)
    ImageView lhpt23Lh1;
    @BindView(R.id.lhpt2_3_lh_2)
    ImageView lhpt23Lh2;
    @BindView(R.id.lhpt2_3_lh_3)
    ImageView lhpt23Lh3;
    @BindView(R.id.lhpt2_3_lh_4)
    ImageView lhpt23Lh4;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;
    /**
     * Taken once from the falling picture's view and shared by moveLight (left margin) and the
     * timer ticks (top margin), so setting one margin keeps the other.
     */
    ConstraintLayout.LayoutParams lightParams;

    /**
     * Null until the network request succeeds, and the center key is ignored until then.
     */
    private GameListResponse2 detail;

    /**
     * Lane under the falling picture, kept within 1 to 4 by moveLight.
     */
    private int lightPosition = 3;
    /**
     * Number (1 to 4) of the picture now falling; a landing counts as a match only when it equals
     * lightPosition.
     */
    private int picked = 0;
    private CountDownTimer timer;
    private final Handler handler = new Handler();
    private ThreadLocalRandom random;
    /**
     * 1-based index into remaining, chosen by nextRound.
     */
    private int pickIndex = 3;
    private int stage = 1;

    /**
     * Set when the success sequence ends; the next center press then closes the activity.
     */
    private boolean finished = false;
    private boolean firstPress = true;
    /**
     * Turned false by the first accepted center press, so later presses start nothing and the
     * delayed home voice is skipped.
     */
    private boolean canStart = true;

    /**
     * Starts at 100 and loses 5 per miss only while above 60, so it never goes below 60: 65
     * becomes 60, and after that misses cost nothing.
     */
    private int score = 100;

    /**
     * Picture numbers not yet placed; filled with 1 to 4 in onCreate and reduced by one each round
     * in nextRound.
     */
    private List<Integer> remaining = new ArrayList<>();

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Once the game is over, center closes the screen.
                if (finished) {
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                if (detail == null) {
                    return super.onKeyDown(keyCode, event);
                }
                if (!canStart) {
                    return super.onKeyDown(keyCode, event);
                }
                // Only the first start resets the answer count and start time held by the base
                // class.
                if (firstPress) {
                    answerCount = 0;
                    resetStartTime();
                    firstPress = false;
                }
                // Later rounds are chained from the timer, not from key presses.
                canStart = false;
                // Clears the instruction picture before the first drop.
                lhpt23GzPic.setImageBitmap(null);
                nextRound();
                mediaPlayer.stop();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left and right work even before the game starts and only move the lane marker.
                moveLight(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                moveLight(2);
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Direction 1 moves one lane left and any other value one lane right; a move past lane 1 or 4
     * is dropped without touching the layout.
     */
    private void moveLight(int direction) {
        if (direction == 1) {
            if (lightPosition <= 1) {
                return;
            }
            lightPosition--;
        } else {
            if (lightPosition >= 4) {
                return;
            }
            lightPosition++;
        }
        if (lightParams == null) {
            lightParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
        }
        // Each lane maps to a fixed left margin in dp that is converted to pixels; e.g. pressing
        // right from lane 3 gives lane 4 and 525 dp.
        int leftDP = 0;
        if (lightPosition == 1)
            leftDP = 350;
        else if (lightPosition == 2)
            leftDP = 410;
        else if (lightPosition == 3)
            leftDP = 465;
        else
            leftDP = 525;

        lightParams.leftMargin = ScreenUtils.dpToPxInt(leftDP);
        lhpt23LhPic.setLayoutParams(lightParams);
    }

    private void startCountdown() {
        // Cancelling the earlier timer keeps a single drop running at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(4500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                lhpt23LhPic.setVisibility(View.VISIBLE);

                // Turns the time left into a step count from the top: with 2000 ms left, 2000/500
                // = 4, so position is 5 and topMargin is 120 + 5*18 = 210 dp.
                int position = 9 - (int) (millisUntilFinished / 500);
                if (lightParams == null) {
                    lightParams = (ConstraintLayout.LayoutParams) lhpt23LhPic.getLayoutParams();
                }
                lightParams.topMargin = ScreenUtils.dpToPxInt(120 + position * 18);
                lhpt23LhPic.setLayoutParams(lightParams);

            }

            @Override
            public void onFinish() {
                // Every landing counts as an answer, whether right or wrong.
                answerCount++;
                lhpt23LhPic.setVisibility(View.GONE);

                // On a match, the picture is shown in its own lane's slot, using the extra image
                // at index picked - 1.
                if (picked == 1 && lightPosition == 1) {
                    GlideUtils.loadImage(lhpt23Lh1, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getExtraList().get(0).getImage());
                } else if (picked == 2 && lightPosition == 2) {
                    GlideUtils.loadImage(lhpt23Lh2, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getExtraList().get(1).getImage());
                } else if (picked == 3 && lightPosition == 3) {
                    GlideUtils.loadImage(lhpt23Lh3, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getExtraList().get(2).getImage());
                } else if (picked == 4 && lightPosition == 4) {
                    GlideUtils.loadImage(lhpt23Lh4, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getExtraList().get(3).getImage());
                } else {
                    // On a miss: error sound, a possible penalty and the error animation, then one
                    // second later the same picture drops again, because picked and remaining are
                    // left unchanged.
                    playMusic(detail.getData().getHrefPrefix() + detail.getData().getVoiceError());

                    if (score > 60) {
                        score -= 5;
                    }

                    GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Erroe.setImageBitmap(null);
                            startCountdown();
                        }
                    }, 1000);

                    // Returning here keeps a miss from advancing to the next round.
                    return;
                }

                nextRound();
            }
        }.start();
    }

    private void nextRound() {
        // When all four pictures are placed: the success animation plays, then fireworks one
        // second later, then after another second the final picture, sound and score; finishGame
        // receives the score.
        if (remaining.size() == 0) {

            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
            //成功烟花处理
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);
                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lhpt23Yanhua.setImageBitmap(null);
                            GlideUtils.loadImage(lhpt23GzPic, detail.getData().getHrefPrefix() + detail.getData().getImagesFocus());
                            playMusic(detail.getData().getHrefPrefix() + detail.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt2_3_tv.setText(score + "");
                        }
                    }, 1000);
                }
            }, 1000);

            return;
        }

        // The upper bound of nextInt is exclusive, so this gives 1 to remaining.size(); e.g. with
        // 3 left it yields 1, 2 or 3.
        pickIndex = random.nextInt(1, remaining.size() + 1);

        // remaining holds 1-based picture numbers, so both the index and the stored value are
        // shifted down by one to reach extraList.
        GlideUtils.loadImage(lhpt23LhPic, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getExtraList().get(remaining.get(pickIndex - 1) - 1).getImage());

        // Fewer than four left means this call follows a match, so the correct sound, success
        // animation and fireworks take two seconds before the drop starts; the first round starts
        // at once.
        if (remaining.size() < 4) {
            playMusic(detail.getData().getHrefPrefix() + detail.getData().getVoiceCorrect());
            GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lhpt23Succ.setImageBitmap(null);
                    GlideUtils.loadGif(lhpt23Yanhua, ServerUrls.lhptFireworksGif);

                    handler.postDelayed(new Runnable() {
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

        // Runs right after the timer or delayed task is scheduled and before any callback fires,
        // so onFinish sees the new picked value.
        picked = remaining.get(pickIndex - 1);
        remaining.remove(pickIndex - 1);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lhpt3_4);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        // Picture numbers 1 to 4, to be dealt out in random order.
        remaining.add(1);
        remaining.add(2);
        remaining.add(3);
        remaining.add(4);

        Intent orderIntent = getIntent();
        // Expects a bundle extra holding an int id, which selects the game fetched from the
        // server.
        Bundle bundle = orderIntent.getBundleExtra("bundle");
        int id = bundle.getInt("id");

        com.lzy.okgo.request.GetRequest<GameListResponse2> postRequest = com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this);

        postRequest
                .params("id", id)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A non-200 code or an empty body shows a message and closes the screen;
                        // otherwise detail is set, which enables the center key.
                        if (response.body() != null) {
                            if (response.body().getCode() != 200) {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                                return;
                            }
                            detail = response.body();

                            GlideUtils.loadImage(lhpt23Bj, detail.getData().getHrefPrefix() + detail.getData().getBgImages());

                            GlideUtils.loadImage(lhpt23GzPic, detail.getData().getHrefPrefix() + detail.getData().getImages());

                            // The overview image comes from the first entry of the images list,
                            // whose extra images are the four pictures.
                            GlideUtils.loadImage(lhpt23Lh, detail.getData().getHrefPrefix() + detail.getData().getImagesList().get(0).getImage());

                            GlideUtils.loadImage(ssbb2_3_age, detail.getData().getHrefPrefix() + detail.getData().getLogo());
                            playMusic(detail.getData().getHrefPrefix() + detail.getData().getVoice());
                            // After 1.5 s the home voice plays, unless the player has already
                            // started.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!canStart) {
                                        return;
                                    }
                                    playMusic(detail.getData().getHrefPrefix() + detail.getData().getVoiceHome());
                                }
                            }, 1500);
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
}
