/*
 * Runs a three-round picture matching game played with a remote. Game data is fetched by id, and
 * its first three images are shuffled into round order. Each round a finger marks one of three
 * pictures, and the player picks the matching image among four options with the D-pad center key.
 * onKeyDown drives the flow: the first press hides the rules overlay and starts timing, and later
 * presses send the focused option through handleSelection and checkAnswer to onCorrect or onWrong.
 * setp (the round) and the flags rulesShown, canAnswer and gameOver are shared between key
 * handling and the delayed Handler callbacks. Key handling expects loadGame to have succeeded,
 * since it reads gameBean and lists.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 三轮看图选择：每轮手指指向一张图片，玩家从四个选项中选出与之对应的一项。
 */
public final class LH4_5Activity extends BaseGameActivity {
    /**
     * Current round, 1 to 3. It indexes lists (setp - 1) for the target and picks which picture
     * gets the finger in showPictures. A correct answer while it is 3 ends the game.
     */
    private int setp = 1; //游戏题目难度（关卡），共有3个难度
    private int round = 1; //游戏回合
    private GameListResponse2 gameBean;
    /**
     * True while the rules overlay is up, so the next center press hides it instead of answering.
     * The delayed home voice in loadGame only plays while this is still true.
     */
    private boolean rulesShown = true; // 规则是否显示
    /**
     * Stays true until the rules are first dismissed after a load. The answer count and start time
     * are therefore reset once per game, not each time the rules are reopened from the rule
     * button.
     */
    private boolean needsStart = true; // 是否需要开始游戏
    /**
     * When set, the next center press goes back to round 1 with the rules shown and fetches the
     * game again.
     */
    private boolean restartPending; // 重新开始游戏
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Blocks repeat presses. It is cleared as a selection is handled and set again only after the
     * 1 s feedback delay in onCorrect or onWrong, or when the rules are dismissed.
     */
    private boolean canAnswer = true; // 是否可以选择答案
    /**
     * The first three images of the server list, in shuffled order; entry k - 1 is the target of
     * round k. The fourth server image is only ever an option.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists;
    /**
     * Set after the third correct answer; from then on a center press closes the activity.
     */
    private boolean gameOver; //游戏是否结束
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     */
    private int score = 100;
    /**
     * Raw map from view id to the view found for it, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Only KEYCODE_DPAD_CENTER changes game state; every key, handled or not, is still passed on
     * to the superclass.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else {
                // Restart path: the flags return to their fresh-start values, and loadGame fetches
                // and reshuffles the images, so the round order can differ from the last game.
                if (restartPending) {
                    restartPending = false;
                    rulesShown = true;
                    needsStart = true;
                    setp = 1;
                    loadGame();
                } else {
                    // First press after the rules appear. Focus moves to the first option, whose
                    // focus listener swaps in its highlighted image and arrow, and the voice
                    // started by loadGame or handleSelection is stopped.
                    if (rulesShown) {
                        ((ImageView) findCachedView(ResourceIds.Id.lh4_5_xz1)).requestFocus();
                        // Runs once per load, so reopening the rules mid-game resets neither the
                        // timing nor the answer count.
                        if (needsStart) {
                            answerCount = 0;
                            resetStartTime();
                            needsStart = false;
                        }
                        // Re-armed here because the press that opened the rules from the rule
                        // button had cleared it.
                        canAnswer = true;
                        rulesShown = false;
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // The flag is cleared before handleSelection, so a second press during the
                        // 1 s feedback delay is ignored.
                        if (canAnswer) {
                            canAnswer = false;
                            handleSelection();
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plain accessors; the anonymous callbacks below mostly reach the fields through them.
     */
    private final int getSetp() {
        return setp;
    }

    private final void setSetp(int setp) {
        this.setp = setp;
    }

    private final GameListResponse2 getGameBean() {
        return gameBean;
    }

    private final void setGameBean(GameListResponse2 gameBean) {
        this.gameBean = gameBean;
    }

    private final boolean isRulesShown() {
        return rulesShown;
    }


    /**
     * Takes a raw ArrayList. Callers must pass GameImage elements, since checkAnswer and
     * showPictures cast each entry.
     */
    private final void setLists(ArrayList lists) {
        this.lists = lists;
    }


    private final void setGameOver(boolean gameOver) {
        this.gameOver = gameOver;
    }

    private final void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    private final int getScore() {
        return score;
    }

    /**
     * i is the option slot 0 to 3, which maps straight to the server image list. The answer is
     * right when that image has the same id as the current round's target. Example: with lists
     * shuffled to [img2, img0, img1], round 2 targets img0, so only slot 0 (the first option) is
     * correct.
     */
    private final void checkAnswer(int i) {
        Integer count = answerCount;
        // Every attempt, right or wrong, adds one to the inherited answerCount.
        answerCount = Integer.valueOf(count.intValue() + 1);

        int id = ((GameListResponse2.GameInfo.GameImage) lists.get(setp - 1)).getId();
        GameListResponse2.GameInfo data = gameBean.getData();
        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage) data.getImagesList().get(i);

        if (id == image.getId()) {
            this.onCorrect();
        } else {
            this.onWrong();
        }

    }

    /**
     * Fetches the game for the id in the launching intent's "bundle" extra, using 0 if the extra
     * is missing. It then fills the views and installs the focus listeners. The activity closes on
     * a request error, an empty body or a code other than 200.
     */
    private final void loadGame() {

        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A null response body shows error message 1 and closes the activity.
                if ((response != null ? response.body() : null) != null) {
                    LH4_5Activity activity = LH4_5Activity.this;
                    GameListResponse2 body = response != null ? response.body() : null;
                    activity.setGameBean(body);
                    // Any code other than 200 shows the server message and closes before lists or
                    // views are touched.
                    if (LH4_5Activity.this.getGameBean().getCode() != 200) {
                        ToastUtils.showMessage(LH4_5Activity.this.getGameBean().getMessage());
                        LH4_5Activity.this.finish();
                        return;
                    }

                    // Copies images 0 to 2 as the round targets and shuffles them, so round order
                    // varies per load while the option slots keep server order. The image list
                    // must hold at least four entries, since the option views read index 3.
                    LH4_5Activity.this.setLists(CollectionsKt.arrayListOf(new GameListResponse2.GameInfo.GameImage[]{(GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(0), (GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(1), (GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(2)}));
                    Collections.shuffle(LH4_5Activity.this.lists);
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getImages());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.bj), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getBgImages());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt);
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.age), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getLogo());
                    // The first option starts in its focused look with the arrow, because it
                    // receives focus when the rules are dismissed; the other three start blurred.
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(0)).getImageFocus());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img), ServerUrls.lhArrowsImage);
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(1)).getImageBlur());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(2)).getImageBlur());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(3)).getImageBlur());
                    LH4_5Activity.this.showPictures();
                    // The intro voice plays at once. 1.5 s later the home voice replaces it, but
                    // only if the player is still on the rules.
                    LH4_5Activity.this.playMusic(LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getVoice());
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (LH4_5Activity.this.isRulesShown()) {
                                LH4_5Activity.this.playMusic(LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getVoiceHome());
                            }
                        }
                    }, 1500L);
                    // The rule button swaps between its normal and focused artwork as it gains and
                    // loses focus.
                    ImageView view = (ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean isFocus) {
                            if (isFocus) {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocus1ImageAlt);
                            } else {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt);
                            }

                        }
                    });
                    // Each option view shows its focus image plus the arrow marker while focused,
                    // and its blur image with the marker cleared otherwise. Slot n always uses
                    // server image n - 1.
                    view = (ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1);
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean isFocus) {
                            if (isFocus) {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(0)).getImageFocus());
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img), ServerUrls.lhArrowsImage);
                            } else {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(0)).getImageBlur());
                                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz1_img)).setImageBitmap(null);
                            }

                        }
                    });
                    view = (ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2);
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean isFocus) {
                            if (isFocus) {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(1)).getImageFocus());
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2_img), ServerUrls.lhArrowsImage);
                            } else {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(1)).getImageBlur());
                                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz2_img)).setImageBitmap(null);
                            }

                        }
                    });
                    view = (ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3);
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean isFocus) {
                            if (isFocus) {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(2)).getImageFocus());
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3_img), ServerUrls.lhArrowsImage);
                            } else {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(2)).getImageBlur());
                                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz3_img)).setImageBitmap(null);
                            }

                        }
                    });
                    // The fourth slot shows server image 3, which is never a round target, so
                    // choosing it is always wrong.
                    view = (ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4);
                    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View v, boolean isFocus) {
                            if (isFocus) {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(3)).getImageFocus());
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4_img), ServerUrls.lhArrowsImage);
                            } else {
                                GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) LH4_5Activity.this.getGameBean().getData().getImagesList().get(3)).getImageBlur());
                                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_xz4_img)).setImageBitmap(null);
                            }

                        }
                    });
                } else {
                    ToastUtils.showErrorMessage(1);
                    LH4_5Activity.this.finish();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // Any request failure shows error message 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                LH4_5Activity.this.finish();
            }
        });
    }

    /**
     * Clears the three finger markers. It then loads the round's target in its highlighted version
     * (getImageShow) and the other two pictures in the plain version, with the finger over the
     * highlighted one. Example: setp 2 highlights lists[1] in the second picture.
     */
    private final void showPictures() {
        ((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic1_img)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic2_img)).setImageBitmap(null);
        ((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic3_img)).setImageBitmap(null);
        int fingerViewId;
        // Picture position k always shows lists[k - 1], so the highlighted picture for round k is
        // exactly the target checkAnswer compares against.
        if (this.setp == 1) {
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic1), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(0)).getImageShow()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic2), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(1)).getImage()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic3), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(2)).getImage()).toString());
            fingerViewId = ResourceIds.Id.lh4_5_pic1_img;
        } else if (this.setp == 2) {
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic1), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(0)).getImage()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic2), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(1)).getImageShow()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic3), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(2)).getImage()).toString());
            fingerViewId = ResourceIds.Id.lh4_5_pic2_img;
        } else {
            // Any setp other than 1 or 2 takes this branch, which covers round 3.
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic1), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(0)).getImage()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic2), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(1)).getImage()).toString());
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_pic3), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage) this.lists.get(2)).getImageShow()).toString());
            fingerViewId = ResourceIds.Id.lh4_5_pic3_img;
        }

        // The finger is drawn after the old markers were cleared above, so only one picture
        // carries it.
        GlideUtils.loadImage((ImageView) this.findCachedView(fingerViewId), ServerUrls.lhFingerImage);
    }

    /**
     * Plays the correct sound and shows the success mark. After 1 s it either ends the game on
     * round 3 or moves to the next round with answering re-enabled.
     */
    private final void onCorrect() {
        // A null timer is skipped; otherwise its countdown is stopped before the feedback starts.
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_succ), ServerUrls.fbsjxnsSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_succ)).setImageBitmap(null);
                // Round 3 is the last. canAnswer stays false, and gameOver makes the next center
                // press close the activity.
                if (LH4_5Activity.this.getSetp() == 3) {
                    LH4_5Activity.this.setGameOver(true);
                    // Reports the final score. It then reuses the rules overlay view for the
                    // result picture, alongside the score text and the success voice.
                    LH4_5Activity.this.finishGame(LH4_5Activity.this.getScore());
                    GlideUtils.loadImage((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.guize), LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getImagesFocus());
                    TextView scoreView = (TextView) LH4_5Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(LH4_5Activity.this.getScore()));
                    LH4_5Activity.this.playMusic(LH4_5Activity.this.getGameBean().getData().getHrefPrefix() + LH4_5Activity.this.getGameBean().getData().getVoiceSuccess());
                } else {
                    // Re-armed before showPictures, so the next round accepts input as soon as its
                    // pictures are requested.
                    LH4_5Activity.this.setCanAnswer(true);
                    LH4_5Activity activity = LH4_5Activity.this;
                    activity.setSetp(LH4_5Activity.this.getSetp() + 1);
                    LH4_5Activity.this.showPictures();
                }

            }
        }, 1000L);
    }

    /**
     * Lowers the score and shows the error mark and sound. After 1 s it re-enables answering on
     * the same round; setp is unchanged, so the player retries the same target.
     */
    private final void onWrong() {
        // Example: 100 falls to 95, 90 and so on, reaching 60 after eight misses. At 60 the test
        // fails and the score stays there.
        if (this.score > 60) {
            this.score -= 5;
        }

        // The success view doubles as the error mark; both paths clear it after their delay.
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.lh4_5_succ), ServerUrls.fbsjxnsErrorFocusImage);
        playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) LH4_5Activity.this.findCachedView(ResourceIds.Id.lh4_5_succ)).setImageBitmap(null);
                LH4_5Activity.this.setCanAnswer(true);
            }
        }, 1000L);
    }

    /**
     * Acts on whichever view holds focus. The rule button reopens the rules, an option slot is
     * checked as an answer, and any other view leads to no action.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        StringBuilder builder;
        if (focusView.getId() == R.id.guize_pic) {
            // Puts the game back in rules mode; the next center press dismisses it through the
            // rulesShown branch of onKeyDown.
            rulesShown = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
            builder = new StringBuilder();
            this.playMusic(builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            // Slots map to indices 0 to 3 in layout order, matched against the R.id values of the
            // focused view.
            int index;
            int id = focusView.getId();
            if (id == R.id.lh4_5_xz1) {
                index = 0;
            } else if (id == R.id.lh4_5_xz2) {
                index = 1;
            } else if (id == R.id.lh4_5_xz3) {
                index = 2;
            } else if (id == R.id.lh4_5_xz4) {
                index = 3;
            } else {
                return;
            }

            // The index is the option slot, not a position in lists; checkAnswer resolves it
            // against the server image list.
            this.checkAnswer(index);
        }

    }

    /**
     * Looks up a view once through findViewById and caches it by id. A null result is stored too,
     * but because get then returns null again, the lookup is repeated on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed, so it matches the key stored by put below.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The layout is set before loadGame, because the network callback writes into views looked up
     * by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_lh4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }
}
