/*
 * Runs a five-step matching game: it fetches the game's images and voices from the server, shows
 * five reference pictures along the top and five choice pictures below them in shuffled order, and
 * the player must pick the choices in sequence order. The network callback fills gameBean and the
 * shuffled slot order in list, installs focus listeners and calls loadPictures. After that, all
 * play is driven by the D-pad center key in onKeyDown, which either leaves the rule screen or
 * hands the focused view to handleFocusedView. handleFocusedView passes the chosen slot to
 * checkAnswer, which routes to onCorrect or onWrong. Those two re-enable input after a one-second
 * feedback delay.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Every field below is read and written only on the UI thread, by key handling, focus listeners,
 * the network callback and Handler posts.
 */
public final class SDBY5_6Activity extends BaseGameActivity {
    /**
     * The step the player must match next, from 1 to 5; an answer is right when its image's seq
     * equals this value, and reaching 5 with a right answer ends the game.
     */
    private int currentStep = 1;
    private int startStep = 1;
    /**
     * Server response holding the href prefix, the image list and the voice URLs; it is null until
     * loadGameData succeeds, so every method that reads it must run after that callback.
     */
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of the image indexes 0 to 4: choice slot k on screen shows image
     * list.get(k). For example [2,0,4,1,3] puts image 2 in the first slot.
     */
    private ArrayList<Integer> list;
    /**
     * Set once the fifth step is answered; the next center press then closes the activity.
     */
    private boolean gameOver;
    private CountDownTimer timer;
    /**
     * True while the rule image is the current screen, so a center press leaves it rather than
     * answering; the delayed home voice only plays while this is still true.
     */
    private boolean focusOnGuide = true;
    private boolean needRestart;
    private boolean firstRound = true;//第一次开始游戏
    /**
     * Input lock: cleared when an answer or rule request is taken, and set again only after the
     * one-second feedback ends, so repeated presses during feedback are ignored.
     */
    private boolean canOpenRule = true;
    /**
     * Map from view id to the view found for it, so repeated lookups in listeners skip
     * findViewById.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;     // 伪随机

    //初始分数
    private int score = 100;

    /**
     * Returns the cached view for an id, looking it up on first use. A null result is stored too,
     * but since get then returns null the lookup simply runs again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        View view = cachedView;
        if (view == null) {
            cachedView = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), cachedView);
            view = cachedView;
        }
        return view;
    }

    /**
     * 选择正确之后调用
     */
    private final void onCorrect(final ImageView view) {
        // Plays the correct-answer voice and overlays the success image on the slot's feedback
        // view, then after one second advances the game.
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage(view, ServerUrls.sdbySuccessFocusImage);

        //清除选择画面 并且显示下一步
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears the feedback overlay before deciding whether the round is over, so the
                // slot looks normal in either branch.
                view.setImageBitmap(null);
                // Step 5 is the last one because the image list and the choice slots both have
                // five entries; a right answer here ends the game instead of incrementing.
                if (currentStep == 5) {
                    //测试结束 显示分数
                    if (timer != null) timer.cancel();
                    gameOver = true;
                    // finishGame gets the score as it stands after all deductions, between 60 and
                    // 100.
                    finishGame(score);

                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize),
                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) findCachedView(R.id.fenshu);
                    fenshu.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());

                } else {
                    //没有结束 设置下一步
                    canOpenRule = true;
                    // The step is raised before loadPictures so the highlighted reference picture
                    // moves to the new step, then the lock is already released for the next
                    // answer.
                    currentStep++;

                    //刷新下一步中图片
                    loadPictures();
                }
            }
        }, 1000);
    }


    /**
     * 选择错误之后调用
     */
    private final void onWrong(final ImageView view) {
        // Each wrong answer costs 5 points, but only while the score is above 60, so the score
        // never drops below 60. For example, 100 goes to 60 after eight mistakes, and further
        // mistakes leave it at 60.
        if (score > 60) {
            score -= 5;
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        //显示错误结果
        GlideUtils.loadImage(view, ServerUrls.sdbyErrorFocusImage);
        //清除错误结果
        (new Handler()).postDelayed(new Runnable() {
            // Once the error image has shown for one second, it is cleared and input is unlocked.
            // The step is unchanged, so the player retries the same step.
            @Override
            public final void run() {
                view.setImageBitmap(null);
                // Re-opening input here is what lets the player answer again after a miss.
                canOpenRule = true;
            }
        }, 1000);
    }

    /**
     * 回答一个答案
     *
     * @param i 第一个从左边数起 这个i必须从0开始。就算你写的代码里第一个是1，程序里应该执行  i = 第一个 - 1
     */
    private final void checkAnswer(int i, ImageView view) {
        // answerCount is incremented here once per answer; it is reset to 0 only when the first
        // round starts.
        answerCount++;
        // Maps screen slot i through the shuffled list to an image entry and reads its seq. The
        // value goes through toString and Double.parseDouble, so a seq such as "3.0" becomes 3
        // before comparing. With list [2,0,4,1,3], currentStep 1 and slot 1, entry 0 is checked.
        int id = (int) Double.parseDouble(gameBean.getData().getImagesList().get(list.get(i)).getSeq().toString());
        if (id == currentStep) {
            onCorrect(view);
        } else {
            onWrong(view);
        }
    }


    /**
     * 处理游戏中选择效果
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View focusView = window.getDecorView().findFocus();

        // Pressing center while focus sits on the rule button re-opens the rule screen: the rule
        // image and home voice come back, and focusOnGuide makes the next press leave it again.
        if (focusView.getId() == R.id.guize_pic) {
            focusOnGuide = true;

            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // Only the five choice slots answer; any other focused view falls through the switch with
        // nothing changed.
        switch (focusView.getId()) {
            // Slot indexes 0 to 4 match the order in which loadGameData filled the choice views
            // from list.get(0) to list.get(4); each slot's _succ view is where the feedback image
            // is drawn.
            case R.id.sdby5_6_xz1:
                ImageView sdby5_6_xz1_succ = (ImageView) findCachedView(R.id.sdby5_6_xz1_succ);
                checkAnswer(0, sdby5_6_xz1_succ);
                break;
            case R.id.sdby5_6_xz2:
                ImageView sdby5_6_xz2_succ = (ImageView) findCachedView(R.id.sdby5_6_xz2_succ);
                checkAnswer(1, sdby5_6_xz2_succ);
                break;
            case R.id.sdby5_6_xz3:
                ImageView sdby5_6_xz3_succ = (ImageView) findCachedView(R.id.sdby5_6_xz3_succ);
                checkAnswer(2, sdby5_6_xz3_succ);
                break;
            case R.id.sdby5_6_xz4:
                ImageView sdby5_6_xz4_succ = (ImageView) findCachedView(R.id.sdby5_6_xz4_succ);
                checkAnswer(3, sdby5_6_xz4_succ);
                break;
            case R.id.sdby5_6_xz5:
                ImageView sdby5_6_xz5_succ = (ImageView) findCachedView(R.id.sdby5_6_xz5_succ);
                checkAnswer(4, sdby5_6_xz5_succ);
                break;
        }
    }

    /**
     * 加载页面上部预设的图片，并按当前步骤显示对应图片
     */
    private final void loadPictures() {
        // 预设图片
        ImageView sdby5_6_pic1 = (ImageView) findCachedView(R.id.sdby5_6_pic1);
        // First gives all five reference pictures their plain image, indexes 0 to 4, so the image
        // list must hold at least five entries.
        StringBuilder builder = new StringBuilder();
        GlideUtils.loadImage(sdby5_6_pic1, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getImage()).toString());
        ImageView sdby5_6_pic2 = (ImageView) findCachedView(R.id.sdby5_6_pic2);
        builder = new StringBuilder();
        GlideUtils.loadImage(sdby5_6_pic2, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(1).getImage()).toString());
        ImageView sdby5_6_pic3 = (ImageView) findCachedView(R.id.sdby5_6_pic3);
        builder = new StringBuilder();
        GlideUtils.loadImage(sdby5_6_pic3, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(2).getImage()).toString());
        ImageView sdby5_6_pic4 = (ImageView) findCachedView(R.id.sdby5_6_pic4);
        builder = new StringBuilder();
        GlideUtils.loadImage(sdby5_6_pic4, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(3).getImage()).toString());
        ImageView sdby5_6_pic5 = (ImageView) findCachedView(R.id.sdby5_6_pic5);
        builder = new StringBuilder();
        GlideUtils.loadImage(sdby5_6_pic5, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(4).getImage()).toString());

        //依据step，显示picture[step]
        switch (currentStep) {
            // Then overwrites only the picture for the current step with its imageShow variant;
            // for step 3, pic3 shows entry 2's imageShow. Any step outside 1 to 5 leaves all five
            // plain.
            case 1:
                ImageView sdby5_6_pic11 = (ImageView) findCachedView(R.id.sdby5_6_pic1);
                StringBuilder builder1 = new StringBuilder();
                GlideUtils.loadImage(sdby5_6_pic11, builder1.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getImageShow()).toString());
                break;
            case 2:
                ImageView sdby5_6_pic21 = (ImageView) findCachedView(R.id.sdby5_6_pic2);
                StringBuilder builder2 = new StringBuilder();
                GlideUtils.loadImage(sdby5_6_pic21, builder2.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(1).getImageShow()).toString());
                break;
            case 3:
                ImageView sdby5_6_pic31 = (ImageView) findCachedView(R.id.sdby5_6_pic3);
                StringBuilder builder3 = new StringBuilder();
                GlideUtils.loadImage(sdby5_6_pic31, builder3.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(2).getImageShow()).toString());

                break;
            case 4:
                ImageView sdby5_6_pic41 = (ImageView) findCachedView(R.id.sdby5_6_pic4);
                StringBuilder builder4 = new StringBuilder();
                GlideUtils.loadImage(sdby5_6_pic41, builder4.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(3).getImageShow()).toString());
                break;
            case 5:
                ImageView sdby5_6_pic51 = (ImageView) findCachedView(R.id.sdby5_6_pic5);
                StringBuilder builder5 = new StringBuilder();
                GlideUtils.loadImage(sdby5_6_pic51, builder5.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(4).getImageShow()).toString());
                break;
        }
    }

    private final void loadGameData() {
        // The game id comes from the launching intent's "bundle" extra; without that bundle, id 0
        // is sent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // Tagged with this activity, so the request can be matched to it by tag.
        request.params("id", id, new boolean[0]);
        request.execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing body shows error message 1 and falls through to finish; a body whose
                // code is not 200 shows the server's message and also finishes. Only the success
                // path returns early and keeps the activity open.
                if ((response != null ? response.body() : null) != null) {
                    Object data4 = response.body();
                    gameBean = (GameListResponse2) data4;
                    if (gameBean.getCode() == 200) {
                        // A fresh shuffle on every load, including a restart, so the choice slots
                        // get a new order each game.
                        list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        Collections.shuffle(list);
                        // The rule image fills the guize view first, because the game opens on the
                        // rule screen with focusOnGuide true.
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.guize),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.bj),
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());

                        //进入该界面之后播放语音
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        //1.5秒之后再播放选择语音
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // The 1.5-second delay lets the opening voice start first; if the
                                // player has already left the rule screen by then, the home voice
                                // is skipped.
                                if (focusOnGuide) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }
                            }
                        }, 1500);

                        //当选择到guizePic之后，显示规则图片
                        ImageView guizePic = (ImageView) findCachedView(R.id.guize_pic);


                        // The rule button shows its own picture only while focused and is blanked
                        // when focus leaves.
                        guizePic.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.sdbyRuleImage);
                                } else {
                                    ((ImageView) findCachedView(R.id.guize_pic)).setImageBitmap(null);
                                }
                            }
                        }));

                        //依次显示打乱顺序后的待选图片
                        ImageView sdby5_6_xz1 = (ImageView) findCachedView(R.id.sdby5_6_xz1);
                        StringBuilder builder = new StringBuilder();
                        // Each choice slot starts with the blurred image of the entry the shuffled
                        // list assigns to it; the focus listeners below switch between the blurred
                        // and focus variants of that same entry.
                        GlideUtils.loadImage(sdby5_6_xz1, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(0)).getImageBlur()).toString());
                        ImageView sdby5_6_xz2 = (ImageView) findCachedView(R.id.sdby5_6_xz2);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(sdby5_6_xz2, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(1)).getImageBlur()).toString());
                        ImageView sdby5_6_xz3 = (ImageView) findCachedView(R.id.sdby5_6_xz3);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(sdby5_6_xz3, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(2)).getImageBlur()).toString());
                        ImageView sdby5_6_xz4 = (ImageView) findCachedView(R.id.sdby5_6_xz4);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(sdby5_6_xz4, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(3)).getImageBlur()).toString());
                        ImageView sdby5_6_xz5 = (ImageView) findCachedView(R.id.sdby5_6_xz5);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(sdby5_6_xz5, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(4)).getImageBlur()).toString());

                        //focus效果
                        ImageView sdby5_6_xz1_ = (ImageView) findCachedView(R.id.sdby5_6_xz1);
                        // On focus, the slot shows its entry's focus image and the finger image in
                        // its _sz view. On losing focus it returns to the blurred image and clears
                        // the finger, so only the focused slot is highlighted. The other four
                        // listeners repeat this for slots 2 to 5.
                        sdby5_6_xz1_.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    ImageView sdby5_6_xz1 = (ImageView) findCachedView(R.id.sdby5_6_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz1, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(0)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.sdby5_6_xz1_sz),
                                            ServerUrls.sdbyFingerImage);
                                } else {
                                    ImageView sdby5_6_xz1 = (ImageView) findCachedView(R.id.sdby5_6_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz1, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(0)).getImageBlur()).toString());
                                    ((ImageView) findCachedView(R.id.sdby5_6_xz1_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView sdby5_6_xz2_ = (ImageView) findCachedView(R.id.sdby5_6_xz2);
                        sdby5_6_xz2_.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    ImageView sdby5_6_xz2 = (ImageView) findCachedView(R.id.sdby5_6_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz2, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(1)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.sdby5_6_xz2_sz), ServerUrls.sdbyFingerImage);
                                } else {
                                    ImageView sdby5_6_xz2 = (ImageView) findCachedView(R.id.sdby5_6_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz2, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(1)).getImageBlur()).toString());
                                    ((ImageView) findCachedView(R.id.sdby5_6_xz2_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView sdby5_6_xz3_ = (ImageView) findCachedView(R.id.sdby5_6_xz3);
                        sdby5_6_xz3_.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    ImageView sdby5_6_xz3 = (ImageView) findCachedView(R.id.sdby5_6_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz3, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(2)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.sdby5_6_xz3_sz), ServerUrls.sdbyFingerImage);
                                } else {
                                    ImageView sdby5_6_xz3 = (ImageView) findCachedView(R.id.sdby5_6_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz3, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(2)).getImageBlur()).toString());
                                    ((ImageView) findCachedView(R.id.sdby5_6_xz3_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView sdby5_6_xz4_ = (ImageView) findCachedView(R.id.sdby5_6_xz4);
                        sdby5_6_xz4_.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    ImageView sdby5_6_xz4 = (ImageView) findCachedView(R.id.sdby5_6_xz4);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz4, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(3)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.sdby5_6_xz4_sz), ServerUrls.sdbyFingerImage);
                                } else {
                                    ImageView sdby5_6_xz4 = (ImageView) findCachedView(R.id.sdby5_6_xz4);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz4, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(3)).getImageBlur()).toString());
                                    ((ImageView) findCachedView(R.id.sdby5_6_xz4_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView sdby5_6_xz5_ = (ImageView) findCachedView(R.id.sdby5_6_xz5);
                        sdby5_6_xz5_.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    ImageView sdby5_6_xz5 = (ImageView) findCachedView(R.id.sdby5_6_xz5);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz5, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(4)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.sdby5_6_xz5_sz), ServerUrls.sdbyFingerImage);
                                } else {
                                    ImageView sdby5_6_xz5 = (ImageView) findCachedView(R.id.sdby5_6_xz5);
                                    StringBuilder builder = new StringBuilder();
                                    GlideUtils.loadImage(sdby5_6_xz5, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(list.get(4)).getImageBlur()).toString());
                                    ((ImageView) findCachedView(R.id.sdby5_6_xz5_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        }));


                        //刷新页面上的预设图片
                        loadPictures();
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached only when the response lacks a body or has a code other than 200, so the
                // game never runs with a partial gameBean.
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any request failure shows error message 2 and closes the screen, since the game
                // cannot run without data.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because every view the callbacks
        // touch comes from this layout.
        setContentView(R.layout.act_sdby5_6);

        random = ThreadLocalRandom.current();

        // Loading starts right away; all later setup happens in the response callback.
        loadGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the D-pad center key drives the game; the branches are checked in order: game over,
        // restart, rule screen, then answering.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else if (needRestart) {
                // A restart puts the step, round and rule-screen flags back to their start values
                // and loads the data again, which reshuffles the slots. The score and the input
                // lock are left as they are.
                needRestart = false;
                focusOnGuide = true;
                firstRound = true;
                currentStep = 1;
                loadGameData();
            } else if (focusOnGuide) {
                // Leaving the rule screen moves focus to the first choice slot, which triggers its
                // focus listener.
                ImageView sdby5_6_xz11 = (ImageView) findCachedView(R.id.sdby5_6_xz1);
                sdby5_6_xz11.requestFocus();

                // The timer starts and answerCount resets only on the first leave of the rule
                // screen, not each time the rule screen is closed again.
                if (firstRound) {
                    // Answer counting and timing start only the first time the rule screen is
                    // left, so re-opening the rules mid-game does not reset them.
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }

                canOpenRule = true;
                focusOnGuide = false;
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Stops whichever rule or home voice is still playing when the player leaves the
                // rule screen.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // With the lock taken here, a second press during the one-second feedback only
                // clears the rule image and does nothing else. The lock is released by onCorrect,
                // onWrong or leaving the rule screen.
                if (canOpenRule) {
                    canOpenRule = false;

                    handleFocusedView();
                }
            }
        }
        // The key event is always passed on to the superclass after the game handling, whatever
        // branch ran.
        return super.onKeyDown(keyCode, event);
    }
}
