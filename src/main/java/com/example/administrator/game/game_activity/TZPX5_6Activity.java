/*
 * Runs a five-round picking game driven by a D-pad. It fetches a game definition by id, shows a
 * rule screen, then each round shows a target label while the player moves focus among five
 * pictures and presses centre to pick one. The request's onSuccess shuffles the five image
 * indices, loads every image and wires the focus highlights, and step walks that shuffled order so
 * each round targets a different image. A centre press flows from onKeyDown through
 * handleFocusChange and checkSelection to onCorrect or onWrong. The flag field blocks new picks
 * during the one-second feedback, and the score is reported through finishGame after round five.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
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
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class TZPX5_6Activity extends BaseGameActivity {

    /**
     * Runs from 1 to 5 and is read as list.get(step - 1); a correct pick while it is 5 ends the
     * game instead of advancing.
     */
    private int step = 1;//当前是第几轮
    private GameListResponse2 gameBean;
    /**
     * After the shuffle it holds a permutation of 0..4, so each element is an index into
     * imagesList naming one round's target and no target repeats within a play-through.
     */
    private ArrayList<Integer> list;
    /**
     * True while the rule screen owns the game: a centre press then starts or resumes play instead
     * of picking, and the delayed home voice plays only while it is still true.
     */
    private boolean focus = true;
    private int level = 1;
    private CountDownTimer timer,time2;
    /**
     * Input latch: a pick sets it false, and it becomes true again only after the one-second
     * feedback ends, after leaving the rule screen, or when focus is on no picture, so repeated
     * presses cannot score twice.
     */
    private boolean flag = true;
    /**
     * Keeps the round-one setup in onKeyDown (target, answerCount, start time) to the first exit
     * from the rule screen, so visiting the rules mid-game does not reset them.
     */
    private boolean isFirstStart = true;
    /**
     * Score. Each wrong pick takes 5 off while it is above 60, so it never drops below 60.
     */
    private int total = 100;
    /**
     * Maps a view id to its looked-up View, so repeated findCachedView calls skip findViewById.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;
    /**
     * Set after the fifth correct pick; from then on a centre press only closes the activity.
     */
    private boolean isSucc = false;
    /**
     * When true, a centre press resets step, focus and isFirstStart and reloads the game from the
     * server.
     */
    private boolean isAGain = false;

    /**
     * Creates the map on first use. A null lookup is stored, but because get then returns null the
     * id is looked up again on the next call.
     */
    public View findCachedView(int i) {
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_tzpx5_6);
        random = ThreadLocalRandom.current();
        // Runs after setContentView because the success callback looks up views from that layout.
        loadGame();
    }

    /**
     * 获取Game的信息
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        //请求获取游戏数据
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0]);
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Both a missing response and a missing body take the error branch below.
                if (response != null ? response.body() != null : false) {

                    gameBean = response != null ? response.body() : null;
                    // Any code other than 200 shows the server's message and closes the activity.
                    if (gameBean.getCode() == 200) {
                        list = CollectionsKt.arrayListOf(0, 1, 2, 3, 4);//打乱集合
                        Collections.shuffle(list);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleImage);
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // The welcome voice plays first. After 1.5 s the home voice follows, but
                        // only if the player is still on the rule screen, so it never plays over a
                        // round in progress.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!focus) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_pic), ServerUrls.tzpx56CallImage);
                        // imagesList must hold at least five entries; the five choices always show
                        // entries 0 to 4 in fixed order, and only the target label follows the
                        // shuffled list.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        // Swaps the rule button between its focused and normal pictures as focus
                        // enters and leaves it.
                        findCachedView(ResourceIds.Id.guize_pic).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleImage);
                                }
                            }
                        });
                        // Each choice shows the finger animation on its own overlay view while
                        // focused and clears that overlay when focus leaves. The same pattern
                        // repeats for all five choices.
                        findCachedView(ResourceIds.Id.tzpx5_6_xz1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz1_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        findCachedView(ResourceIds.Id.tzpx5_6_xz2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz2_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        findCachedView(ResourceIds.Id.tzpx5_6_xz3).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz3_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        findCachedView(ResourceIds.Id.tzpx5_6_xz4).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz4_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        findCachedView(ResourceIds.Id.tzpx5_6_xz5).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz5_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Shows the round-one target before the player leaves the rule screen.
                        showTarget();
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    // An empty response and a failed request both show an error toast and close
                    // the activity, so the game never runs without data.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Labels the current round's target as its seq value followed by "g". The target comes from
     * imagesList at the shuffled index, not at the round number.
     */
    private void showTarget() {
        ((ImageView) findCachedView(ResourceIds.Id.tzpx5_6_pic1)).setImageBitmap(null);
        TextView tzpx5_6_tv = (TextView) findCachedView(ResourceIds.Id.tzpx5_6_tv);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        List<GameListResponse2.GameInfo.GameImage> list1 = gameBean.getData().getImagesList();
        // Example: if list is [3, 0, 4, 1, 2] and step is 2, the text is
        // imagesList.get(0).getSeq() + "g".
        sb.append(list1.get(list.get(step - 1)).getSeq());
        sb.append("g");
        tzpx5_6_tv.setText(sb.toString());
    }

    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here. Every key, this one included, still reaches
        // super.onKeyDown, so arrow keys keep moving focus between views.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (isSucc) {
                finish();
            } else {
                if (isAGain) {
                    isAGain = false;
                    focus = true;
                    isFirstStart = true;
                    step = 1;
                    loadGame();
                } else {
                    //是否焦点在规则上
                    if (focus) {
                        findCachedView(ResourceIds.Id.tzpx5_6_xz1).requestFocus();
                        // Round-one setup runs only once per play-through. Later returns from the
                        // rule screen resume the current step without resetting answerCount or the
                        // start time.
                        if (isFirstStart) {
                            showTarget();
                            answerCount = 0;
                            resetStartTime();
                            isFirstStart = false;
                        }
                        // Re-opens the input latch, which a press on the rule button left closed
                        // in handleFocusChange.
                        flag = true;
                        focus = false;
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        mediaPlayer.stop();

                    } else {
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        if (flag) {
                            flag = false;
                            handleFocusChange();
                        }
                    }
                }

            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleFocusChange() {
        // Reads which view holds focus at the moment of the press to decide between opening the
        // rules and judging a pick.
        View focusView = this.getWindow().getDecorView().findFocus();
        // Focus on the rule button reopens the rule screen and home voice. The next centre press
        // then goes through the focus branch of onKeyDown.
        if (focusView.getId() == R.id.guize_pic) {
            focus = true;
            ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            sb.append(gameBean.getData().getHrefPrefix());
            sb.append(gameBean.getData().getImages());
            GlideUtils.loadImage(guize, sb.toString());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            // Maps each choice to its index in imagesList and to its own overlay view, where right
            // or wrong feedback is drawn.
            int position = -1;
            ImageView imageView = null;
            switch (focusView.getId()) {
                case R.id.tzpx5_6_xz1:
                    position = 0;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz1_succ);
                    break;

                case R.id.tzpx5_6_xz2:
                    position = 1;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz2_succ);
                    break;

                case R.id.tzpx5_6_xz3:
                    position = 2;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz3_succ);
                    break;

                case R.id.tzpx5_6_xz4:
                    position = 3;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz4_succ);
                    break;

                case R.id.tzpx5_6_xz5:
                    position = 4;
                    imageView = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_xz5_succ);
                    break;

                // Focus on any other view is not a pick, so the latch reopens at once and nothing
                // is scored.
                default:
                    flag = true;
                    return;
            }

            checkSelection(position, imageView);
        }

    }

    /**
     * Judges one pick by comparing seq values: it counts the answer, then sends the chosen overlay
     * to onCorrect or onWrong.
     */
    private void checkSelection(final int position, final ImageView imageView) {
        boolean isTrue;
        // Counts every pick, right or wrong.
        answerCount++;
        Log.e("hehe", "===" + gameBean.getData().getImagesList().get(list.get(step - 1)).getSeq() + "====" + gameBean.getData().getImagesList().get(position).getSeq());
        // 选中的图片与目标图片序号一致即为正确
        if (Objects.equals(gameBean.getData().getImagesList().get(list.get(step - 1)).getSeq(), gameBean.getData().getImagesList().get(position).getSeq())) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        if (isTrue) {
            // On a correct pick the result area shows the chosen image's imageShow picture until
            // the next target is shown.
            ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.tzpx5_6_pic1);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse2 = gameBean;
            GameListResponse2.GameInfo gameInfo = gameListResponse2.getData();
            sb.append(gameInfo.getHrefPrefix());
            GameListResponse2 gameListResponse22 = gameBean;
            GameListResponse2.GameInfo gameInfo2 = gameListResponse22.getData();
            List imagesList = gameInfo2.getImagesList();
            sb.append(((GameListResponse2.GameInfo.GameImage) imagesList.get(position)).getImageShow());
            GlideUtils.loadImage(imageView3, sb.toString());
            onCorrect(imageView);
        } else {
            onWrong(imageView);
        }
    }

    /**
     * Applies the penalty, plays the error voice and shows the error animation on the chosen
     * overlay. After one second it clears the overlay and reopens the latch so the same round can
     * be retried.
     */
    private void onWrong(final ImageView imageView) {
        // Example: starting at 100, eight wrong picks give 95, 90 … 60. A ninth leaves it at 60
        // because the check fails once total equals 60.
        if (total > 60) {
            total -= 5;
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        GameListResponse2.GameInfo gameInfo = gameListResponse2.getData();
        sb.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        GameListResponse2.GameInfo gameInfo2 = gameListResponse22.getData();
        sb.append(gameInfo2.getVoiceError());
        playMusic(sb.toString());
        GlideUtils.loadGif(imageView, ServerUrls.tzpxErrorFocusGif);
        // The latch stays closed until this delayed reset, so presses during the error animation
        // are ignored.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                imageView.setImageBitmap(null);
                flag = true;
            }
        }, 1000);
    }

    /**
     * Plays the correct voice and success animation, then after one second either finishes the
     * game on round five or advances to the next round.
     */
    private void onCorrect(final ImageView imageView) {
        // Stops time2 if one exists, before the feedback delay starts.
        CountDownTimer countDownTimer = time2;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        GameListResponse2.GameInfo gameInfo = gameListResponse2.getData();
        sb.append(gameInfo.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        GameListResponse2.GameInfo gameInfo2 = gameListResponse22.getData();
        sb.append(gameInfo2.getVoiceCorrect());
        playMusic(sb.toString());
        GlideUtils.loadGif(imageView, ServerUrls.tzpxSuccessFocusGif);
        // The next target appears only after the one-second animation, so the result picture and
        // success animation are seen before the label changes.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                imageView.setImageBitmap(null);
                // step equal to 5 means all five shuffled targets have been found.
                if (step == 5) {
                    CountDownTimer countDownTimer = timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // isSucc makes the next centre press close the activity. flag stays false, so
                    // no further pick can be judged.
                    isSucc = true;
                    // Reports the final score, between 60 and 100, through the inherited
                    // finishGame before the end screen is drawn.
                    finishGame(total);
                    ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
                    StringBuilder sb = new StringBuilder();
                    GameListResponse2 gameListResponse2 = gameBean;
                    GameListResponse2.GameInfo gameInfo = gameListResponse2.getData();
                    sb.append(gameInfo.getHrefPrefix());
                    GameListResponse2 gameListResponse22 = gameBean;
                    GameListResponse2.GameInfo gameInfo2 = gameListResponse22.getData();
                    sb.append(gameInfo2.getImagesFocus());
                    GlideUtils.loadImage(imageView, sb.toString());
                    // Shows the same score that was passed to finishGame.
                    TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(total));

                    StringBuilder sb2 = new StringBuilder();
                    GameListResponse2 gameListResponse25 = gameBean;
                    GameListResponse2.GameInfo gameInfo4 = gameListResponse25.getData();
                    sb2.append(gameInfo4.getHrefPrefix());
                    GameListResponse2 gameListResponse26 = gameBean;
                    GameListResponse2.GameInfo gameInfo5 = gameListResponse26.getData();
                    sb2.append(gameInfo5.getVoiceSuccess());
                    playMusic(sb2.toString());
                } else {
                    // Reopens the latch and moves to the next shuffled target. showTarget also
                    // clears the previous result picture.
                    flag = true;
                    step += 1;
                    showTarget();
                }
            }
        }, 1000);
    }

}
