/*
 * Runs a three-round picture quiz driven by a remote's center key. loadData fetches a game by the
 * id in the launching intent, shuffles its rounds and loads the fixed artwork, then
 * loadOptionImages shows the current round's picture and its four options in random slots.
 * onKeyDown routes each center press to one of four paths: leaving after the end, restarting after
 * failure, dismissing the guide, or answering through onConfirmPressed and showAnsWerFeedBack. A
 * correct answer tilts one image, swaps two others and then advances step or ends with the score;
 * a wrong answer costs points and reopens input sooner. The fields step, score, guide, canClick,
 * first, over and failed hold the state these paths share.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class BDX4_5Activity extends BaseGameActivity {
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * ThreadLocalRandom.current() returns the instance bound to the calling thread, so this holds
     * the UI thread's generator.
     */
    private ThreadLocalRandom random;
    /**
     * Null until the request in loadData succeeds. Rounds are read by index step - 1, so
     * imagesList needs at least three entries, each with at least four options.
     */
    private GameListResponse2 gameBean;
    /**
     * One-based round number. It runs from 1 to 3, rises only in onCorrectAnswer and goes back to
     * 1 when a failed game restarts.
     */
    private int step = 1;  //哪一关
    private int count = 1;
    /**
     * Makes the first guide dismissal reset answerCount and the start time once; the restart path
     * sets it back to true.
     */
    private boolean first = true; //第一次
    /**
     * Cleared when a press is accepted as an answer. It is set again by the delayed feedback
     * runnables or when the guide is dismissed.
     */
    private boolean canClick = true; //答题反馈结束后才能继续点
    /**
     * Loses 5 per wrong answer only while above 60, so it bottoms out at 60. For example, eight
     * wrong answers give 100 - 40 = 60, and later errors leave it at 60.
     */
    private int score = 100; //分数
    /**
     * True while the guide picture covers the screen. The center key then dismisses the guide
     * instead of answering, and the delayed home voice plays only while this is still true.
     */
    private boolean guide = true; //引导键
    /**
     * Only cancelled here, and only if set, when the last round is answered.
     */
    private CountDownTimer timer;
    /**
     * Set once the third round is answered correctly; the next center press closes the activity.
     */
    private boolean over;
    /**
     * When true, the next center press restarts the game from round 1 by reloading the data.
     */
    private boolean failed;

    /**
     * Judges the option in slot selectedIndex of the current round. Its seq is turned into a
     * string, parsed as a double and truncated, so a seq of 1 or 1.0 marks the correct option.
     * Both outcomes count an answer and show the chosen option's image in pic8 before handing the
     * matching overlay to onCorrectAnswer or onWrongAnswer.
     */
    private final void showAnsWerFeedBack(int selectedIndex, ImageView correctView, ImageView wrongView) {
        /*selectIndex=0 选中第一个 selectIndex=1 选中第二个 selectIndex=2 选中第三个 selectIndex=3 选中第四个*/
        if ((int) Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(step - 1).getExtraList().get(selectedIndex).getSeq())) == 1) {
            answerCount++;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic8), (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(selectedIndex).getImage()));
            // Puts pic3 at 130dp and pic4 at 230dp from the top and turns pic2 to +20 degrees. The
            // reset in onCorrectAnswer mirrors this with 230dp, 130dp and -20 degrees.
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic3)).getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.topMargin = ScreenUtils.dpToPxInt(130);
                layoutParams1.leftMargin = ScreenUtils.dpToPxInt(80);
            }
            ((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic3)).setLayoutParams(layoutParams1);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) ((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic4)).getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.topMargin = ScreenUtils.dpToPxInt(230);
                layoutParams2.leftMargin = ScreenUtils.dpToPxInt(340);
            }
            ((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic4)).setLayoutParams(layoutParams2);
            ImageView pic2 = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic2);
            pic2.setRotation(20.0F);
            onCorrectAnswer(correctView);
        } else {
            // Wrong attempts are counted too, so retrying the same round keeps raising
            // answerCount.
            answerCount++;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic8), (gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(selectedIndex).getImage()));
            onWrongAnswer(wrongView);
        }

    }

    /**
     * Plays the correct sound and the success gif on the chosen slot, then waits 3000 ms. canClick
     * stays false throughout, so presses during the wait are ignored.
     */
    private final void onCorrectAnswer(final ImageView target) {
        this.playMusic((this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect()));
        GlideUtils.loadGif(target, ServerUrls.sdsbSuccessFocusGif);

        //提示正确答案延迟一段时间
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                target.setImageBitmap(null);
                // step starts at 1 and increments only below, so 3 means the last round has just
                // been answered.
                if (step == 3) {
                    if (timer != null) {
                        timer.cancel();
                    }

                    // over is set before finishGame so that the next center press closes the
                    // screen.
                    over = true;
                    finishGame(score);
                    // Reuses the guide view to show the result picture and writes the final score
                    // into fenshu.
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    Object mFenshu = findCachedView(ResourceIds.Id.fenshu);
                    ((TextView) mFenshu).setText(String.valueOf(score));
                    playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess()));
                } else {
                    // Moves pic3 back to 230dp and pic4 to 130dp and turns pic2 to -20 degrees,
                    // undoing the tilt from showAnsWerFeedBack so each round starts from the same
                    // pose.
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) findCachedView(ResourceIds.Id.bdx2_3_pic3).getLayoutParams();
                    if (layoutParams1 != null) {
                        layoutParams1.topMargin = ScreenUtils.dpToPxInt(230);
                        layoutParams1.leftMargin = ScreenUtils.dpToPxInt(80);
                    }
                    findCachedView(ResourceIds.Id.bdx2_3_pic3).setLayoutParams(layoutParams1);

                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) findCachedView(ResourceIds.Id.bdx2_3_pic4).getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.topMargin = ScreenUtils.dpToPxInt(130);
                        layoutParams2.leftMargin = ScreenUtils.dpToPxInt(340);
                    }
                    findCachedView(ResourceIds.Id.bdx2_3_pic4).setLayoutParams(layoutParams2);
                    ImageView pic2 = (ImageView) findCachedView(ResourceIds.Id.bdx2_3_pic2);
                    pic2.setRotation(-20.0F);
                    ((ImageView) findCachedView(ResourceIds.Id.bdx2_3_pic8)).setImageBitmap(null);
                    // Input is re-enabled and step raised before loadOptionImages, because that
                    // method reads the round at step - 1. All of this runs on the main thread, so
                    // no key press can land in between.
                    canClick = true;
                    step++;
                    loadOptionImages();
                }

            }
        }), 3000L);
    }

    /**
     * Costs 5 points while the score is above 60, shows the error gif on the chosen slot and plays
     * the error sound. For example, with 65 left a miss gives 60, and the next miss leaves 60.
     */
    private final void onWrongAnswer(final ImageView target) {
        if (this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif(target, ServerUrls.sdsbErrorFocusGif);
        this.playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError()));

        //延时消除错误按键和引导左侧的错误按键
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                target.setImageBitmap(null);
                ((ImageView) findCachedView(ResourceIds.Id.bdx2_3_pic8)).setImageBitmap(null);
                canClick = true;
            }
        }), 1000L);
    }

    /**
     * Reads the id from the "bundle" extra, using 0 if that extra is absent, and requests the game
     * with it. The callback closes the activity on every failure path: a null body, a code other
     * than 200, or a request error.
     */
    private final void loadData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id;
        if (bundle != null) {
            id = bundle.getInt("id");
        } else {
            id = 0;
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body shows error message 1 and closes the screen.
                if (response == null || response.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    BDX4_5Activity.this.finish();
                } else {

                    BDX4_5Activity.this.gameBean = response.body();
                    // Only code 200 counts as a usable game; otherwise the server's message is
                    // shown and the activity finishes.
                    if (BDX4_5Activity.this.gameBean.getCode() == 200) {
                        // Shuffling decides which three rounds are played and in what order. Each
                        // reload, including a restart after failure, draws a new order.
                        Collections.shuffle(BDX4_5Activity.this.gameBean.getData().getImagesList());
                        //加载引导页面信息
                        ImageView imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder builder = new StringBuilder();
                        String prefix = BDX4_5Activity.this.gameBean.getData().getHrefPrefix();
                        // The guide picture covers the screen at start, matching guide = true.
                        GlideUtils.loadImage(imageView, builder.append(prefix).append(BDX4_5Activity.this.gameBean.getData().getImages()).toString());

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bj);
                        builder = new StringBuilder();
                        prefix = BDX4_5Activity.this.gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, builder.append(prefix).append(BDX4_5Activity.this.gameBean.getData().getBgImages()).toString());

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.ruleImageAlt2);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.age);
                        builder = new StringBuilder();
                        prefix = BDX4_5Activity.this.gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, builder.append(prefix).append(BDX4_5Activity.this.gameBean.getData().getLogo()).toString());

                        // Fixed artwork from ServerUrls, independent of the fetched game.
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic1);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxScaleBottomImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic2);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxScaleTopImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic3);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxSmallImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic4);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxBigImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic5);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxScaleTrayImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_pic6);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxScaleTrayImage);

                        // Every option slot gets the same background. Only slot 1 starts with the
                        // highlight, because dismissing the guide puts focus there.
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz1_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxFocusBgImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz2_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxFocusBgImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz3_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxFocusBgImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz4_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxFocusBgImage);
                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz1);
                        GlideUtils.loadImage(imageView, ServerUrls.bdxFocusImage);

                        // Must come after gameBean is assigned, since it reads the round at step -
                        // 1.
                        BDX4_5Activity.this.loadOptionImages();

                        // Plays the intro voice. After 1500 ms the home voice follows, but only if
                        // the guide has not been dismissed by then.
                        BDX4_5Activity.this.playMusic((BDX4_5Activity.this.gameBean.getData().getHrefPrefix() + BDX4_5Activity.this.gameBean.getData().getVoice()));

                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                if (!guide) {
                                    return;
                                }

                                playMusic((gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome()));
                            }
                        }), 1500L);

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // The rule button swaps between its focused and normal picture as focus
                        // enters and leaves.
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasF) {
                                ImageView rulePic;
                                if (hasF) {
                                    rulePic = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    GlideUtils.loadImage(rulePic, ServerUrls.ruleFocusImageAlt2);
                                } else {
                                    rulePic = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    GlideUtils.loadImage(rulePic, ServerUrls.ruleImageAlt2);
                                }

                            }
                        }));

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz1);
                        // Each option slot loads the highlight when it gains focus and clears it
                        // when it loses focus, so the highlight follows the remote's focus.
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasF) {
                                if (hasF) {
                                    GlideUtils.loadImage((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz1), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz1)).setImageBitmap(null);
                                }

                            }
                        }));

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz2);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasF) {
                                if (hasF) {
                                    GlideUtils.loadImage((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz2), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz2)).setImageBitmap(null);
                                }

                            }
                        }));

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz3);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasF) {
                                if (hasF) {
                                    GlideUtils.loadImage((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz3), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz3)).setImageBitmap(null);
                                }

                            }
                        }));

                        imageView = (ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz4);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasF) {
                                if (hasF) {
                                    GlideUtils.loadImage((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz4), ServerUrls.bdxFocusImage);
                                } else {
                                    ((ImageView) BDX4_5Activity.this.findCachedView(ResourceIds.Id.bdx2_3_xz4)).setImageBitmap(null);
                                }

                            }
                        }));
                    } else {
                        ToastUtils.showMessage(BDX4_5Activity.this.gameBean.getMessage());
                        BDX4_5Activity.this.finish();
                    }
                }
            }

            // A failed request or parse shows error message 2 and closes the screen.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                BDX4_5Activity.this.finish();
            }
        }));
    }

    /**
     * Shuffles the current round's option list in place and fills slots 1 to 4 from indexes 0 to
     * 3. showAnsWerFeedBack reads the same shuffled list by the slot index, so display and judging
     * stay aligned. For example, after shuffling to [B, D, A, C], slot 3 shows A, and pressing it
     * checks A's seq. Options beyond the fourth are not shown.
     */
    private final void loadOptionImages() {
        List fenduan = gameBean.getData().getImagesList().get(step - 1).getExtraList();
        Collections.shuffle(fenduan);

        ImageView imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_pic7);
        StringBuilder builder = new StringBuilder();
        String prefix = gameBean.getData().getHrefPrefix();
        // pic7 shows the round's main picture.
        GlideUtils.loadImage(imageView, builder.append(prefix).append(gameBean.getData().getImagesList().get(step - 1).getImage()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz1_img);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(gameBean.getData().getImagesList().get(step - 1).getExtraList().get(0).getImage()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz2_img);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(1).getImage()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz3_img);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(2).getImage()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz4_img);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(3).getImage()).toString());

        // The _pic1 views get each option's focus image, in the same slot order as above.
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz1_pic1);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(0).getImageFocus()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz2_pic1);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(1).getImageFocus()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz3_pic1);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(2).getImageFocus()).toString());

        imageView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz4_pic1);
        builder = new StringBuilder();
        prefix = gameBean.getData().getHrefPrefix();
        GlideUtils.loadImage(imageView, builder.append(prefix).append(this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(3).getImageFocus()).toString());

    }

    /**
     * Looks up a view once with findViewById and reuses it afterwards. Ids are boxed to Integer
     * keys. A null result is stored, but because get then returns null, that id is looked up again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadData, whose callback looks up views in it.
        this.setContentView(R.layout.act_bdx3_4);
        this.random = ThreadLocalRandom.current();

        loadData();
    }

    /**
     * Only the center key is handled, checked in this order: finished game, failed game, guide
     * showing, then answering. The event is also passed to super in every case.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (over) {
                this.finish();
            } else if (failed) {
                // Restarts from round 1. Setting guide and first back makes the next press behave
                // like the first dismissal, and loadData reshuffles the rounds and shows the guide
                // again.
                failed = false;
                guide = true;
                first = true;
                step = 1;
                this.loadData();
            } else if (guide) {
                ((ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz1)).requestFocus();
                if (first) {
                    answerCount = 0; //重新赋值
                    resetStartTime();
                    first = false;
                }
                canClick = true;
                guide = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);

                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canClick is cleared before answering, so repeated presses during the feedback
                // delays do nothing until a runnable or the guide dismissal sets it again.
                if (canClick) {
                    canClick = false;
                    this.onConfirmPressed();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finds the focused view through the window's decor view. If it is the rule button, the guide
     * reopens and the home voice plays again; canClick then stays false until the guide is
     * dismissed, which sets it back. If it is one of the four option slots, the slot is mapped to
     * its option index and its success and error overlays.
     */
    private final void onConfirmPressed() {
        ImageView succView, errView;
        String errTag;
        int selectedIndex = 0;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            this.guide = true;
            ImageView guizeView = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            String prefix = this.gameBean.getData().getHrefPrefix();
            GlideUtils.loadImage(guizeView, builder.append(prefix).append(this.gameBean.getData().getImages()).toString());
            // 再次打开游戏开头语音
            builder = new StringBuilder();
            prefix = this.gameBean.getData().getHrefPrefix();
            this.playMusic(builder.append(prefix).append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            if (focusView.getId() == R.id.bdx2_3_xz1) {
                selectedIndex = 0;
                succView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz1_succ);
                errView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz1_error);
                errTag = "bdx2_3_xz1_error";
            } else if (focusView.getId() == R.id.bdx2_3_xz2) {
                selectedIndex = 1;
                succView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz2_succ);
                errView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz2_error);
                errTag = "bdx2_3_xz2_error";
            } else if (focusView.getId() == R.id.bdx2_3_xz3) {
                selectedIndex = 2;
                succView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz3_succ);
                errView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz3_error);
                errTag = "bdx2_3_xz3_error";
            } else {
                // If focus is on none of the five controls, the press does nothing more.
                if (focusView.getId() != R.id.bdx2_3_xz4) {
                    return;
                }

                selectedIndex = 3;
                succView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz4_succ);
                errView = (ImageView) this.findCachedView(ResourceIds.Id.bdx2_3_xz4_error);
                errTag = "bdx2_3_xz4_error";
            }
            this.showAnsWerFeedBack(selectedIndex, succView, errView);
        }
    }

}
