/*
 * Runs a five-picture matching game driven by a remote's center key. loadData fetches the game
 * record for the id in the launching intent's bundle, loads every image and voice from it, then
 * shows one randomly chosen prompt picture. onKeyDown moves from the rule screen to the answer
 * options, then submits the focused option through checkFocusedAnswer, which hands off to
 * showCorrect or showWrong. pendingIndexes holds prompt indexes not yet shown, and inputReady
 * locks input while a one-second feedback delay runs. score drops with wrong answers and goes to
 * finishGame once all five prompts are answered correctly.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class DJM3_4Activity extends BaseGameActivity {

    //返回所需要的所有资料
    private GameListResponse2 info;

    //当前轮数
    private int round = 1;

    //当前图
    private int currentIndex = 1;

    //完成
    private boolean finished = false;

    //重来
    private boolean retry = false;

    //是否在首页标记
    private boolean atHome = true;

    //第一次按确认标记
    private boolean firstPress = true;

    //是否可以确认选项
    private boolean inputReady = true;

    //最后得分
    private int score = 100;

    /**
     * Picks which remaining prompt comes next; it is set in onCreate before loadData because the
     * success callback already calls showNextPicture.
     */
    private ThreadLocalRandom random;
    /**
     * Positions 0 to 4 of the server's image list not yet shown; each correct answer removes one,
     * and an empty list ends the game in showCorrect.
     */
    private List<Integer> pendingIndexes;

    /**
     * Only a body with code 200 sets info and starts play. A body with another code shows its
     * message, and a null body or a failed request shows an error toast; in all three cases the
     * activity closes.
     */
    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                info = response.body();

                                //加载图片
                                GlideUtils.loadImage(sdwdj45Gz, info.getData().getHrefPrefix()+info.getData().getImages());
                                GlideUtils.loadImage(lhpt23Bj, info.getData().getHrefPrefix()+info.getData().getBgImages());

                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.djmRuleImage);
                                GlideUtils.loadImage(djm231Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm232Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm233Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm234Pic1, ServerUrls.djmFocusImage);
                                GlideUtils.loadImage(djm235Pic1, ServerUrls.djmFocusImage);

                                // Pre-draws the focus frame on the first option, the view
                                // onKeyDown focuses when leaving the rule screen.
                                GlideUtils.loadImage(djm231Pic, ServerUrls.djmFocus1Image);
                                GlideUtils.loadImage(ssbb23Age, info.getData().getHrefPrefix()+info.getData().getLogo());

                                //第一句语音播放
                                playMusic(info.getData().getHrefPrefix()+info.getData().getVoice());

                                //延时播报提示
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the player pressed center within 1500 ms and left the
                                        // rule screen, this home prompt is skipped so it does not
                                        // play over the game.
                                        if (!atHome) return;
                                        playMusic(info.getData().getHrefPrefix()+info.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // Swaps the rule button between its focused and plain image as
                                // focus moves.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.djmRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.djmRuleImage);
                                        }
                                    }
                                });

                                // Each option frame shows the focus image only while it holds
                                // focus and is cleared otherwise, so the highlight follows the
                                // D-pad.
                                djm231Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(djm231Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm231Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                djm232Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(djm232Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm232Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                djm233Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(djm233Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm233Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                djm234Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(djm234Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm234Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                djm235Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(djm235Pic, ServerUrls.djmFocus1Image);
                                        } else {
                                            djm235Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                //加载5张选项图片
                                GlideUtils.loadImage(djm231Img, info.getData().getHrefPrefix()+info.getData().getImagesList().get(0).getImageFocus());
                                // Options 1 to 5 show entries 0 to 4 of the image list, so the
                                // list needs at least five entries; checkFocusedAnswer matches
                                // option k against index k - 1.
                                GlideUtils.loadImage(djm232Img, info.getData().getHrefPrefix()+info.getData().getImagesList().get(1).getImageFocus());
                                GlideUtils.loadImage(djm233Img, info.getData().getHrefPrefix()+info.getData().getImagesList().get(2).getImageFocus());
                                GlideUtils.loadImage(djm234Img, info.getData().getHrefPrefix()+info.getData().getImagesList().get(3).getImageFocus());
                                GlideUtils.loadImage(djm235Img, info.getData().getHrefPrefix()+info.getData().getImagesList().get(4).getImageFocus());

                                //显示第一张图片
                                showNextPicture();
                                // Returning here skips the finish() below, which only the failure
                                // paths reach.
                                return;
                            }
                            ToastUtils.showMessage(response.body().getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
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
     * Needs pendingIndexes to be non-empty, since nextInt(0, 0) throws; showCorrect checks this
     * before calling. It picks a random position, not a value: with pending [0, 2, 4] and next =
     * 1, currentIndex becomes 2 and the list becomes [0, 4].
     */
    private void showNextPicture() {
        // The reveal overlay is cleared and hidden so the new prompt's answer picture stays out of
        // sight until showCorrect fades it in.
        djm23Pic1.setImageBitmap(null);

        int next = random.nextInt(0, pendingIndexes.size());
        currentIndex = pendingIndexes.get(next);
        djm23Pic1.setVisibility(View.GONE);
        GlideUtils.loadImage(djm23Pic, info.getData().getHrefPrefix()+info.getData().getImagesList().get(currentIndex).getImage());
        GlideUtils.loadImage(djm23Pic1, info.getData().getHrefPrefix()+info.getData().getImagesList().get(currentIndex).getImageShow());
        // next is an int, so remove(int) drops by position, which is the entry just used; passing
        // an Integer would remove by value instead.
        pendingIndexes.remove(next);
    }

    //确认选项判断
    private void checkFocusedAnswer() {
        // The focused view decides the answer, so the ids in this switch must stay in sync with
        // the option views that get focus.
        View view = getWindow().getDecorView().findFocus();
        // Choosing the rule button returns to the rule screen. inputReady stays false here, but
        // the next center press goes through the atHome branch in onKeyDown, which sets it true
        // again.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            atHome = true;
            GlideUtils.loadImage(sdwdj45Gz, info.getData().getHrefPrefix()+info.getData().getImages());
            playMusic(info.getData().getHrefPrefix()+info.getData().getVoiceHome());
        } else {
            // Each option choice, right or wrong, increments answerCount.
            answerCount++;
            switch (view.getId()) {
                case R.id.djm2_3_1_pic:
                    // Option k is correct only when the prompt index is k - 1; for example, option
                    // 3 matches currentIndex 2.
                    if (currentIndex == 0) {
                        showCorrect(djm231Succ);
                    } else {
                        showWrong(djm231Error);
                    }
                    break;
                case R.id.djm2_3_2_pic:
                    if (currentIndex == 1) {
                        showCorrect(djm232Succ);
                    } else {
                        showWrong(djm232Error);
                    }
                    break;
                case R.id.djm2_3_3_pic:
                    if (currentIndex == 2) {
                        showCorrect(djm233Succ);
                    } else {
                        showWrong(djm233Error);
                    }
                    break;
                case R.id.djm2_3_4_pic:
                    if (currentIndex == 3) {
                        showCorrect(djm234Succ);
                    } else {
                        showWrong(djm234Error);
                    }
                    break;
                case R.id.djm2_3_5_pic:
                    if (currentIndex == 4) {
                        showCorrect(djm235Succ);
                    } else {
                        showWrong(djm235Error);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //回答正确
    private void showCorrect(final ImageView image) {
        // Plays the correct-answer voice, shows the success gif on the chosen option and fades the
        // prompt's reveal picture in over one second.
        playMusic(info.getData().getHrefPrefix()+info.getData().getVoiceCorrect());
        GlideUtils.loadGif(image, ServerUrls.successFocusGif);

        AlphaAnimation mHideAnimation = new AlphaAnimation(0.0f, 1.0f);
        mHideAnimation.setDuration(1000);
        djm23Pic1.startAnimation(mHideAnimation);
        djm23Pic1.setVisibility(View.VISIBLE);

        // After the fade, the game either ends when no prompts remain, or input unlocks and the
        // next prompt shows. On the finishing path inputReady stays false, so later center presses
        // reach only the finished branch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                if (pendingIndexes.size() == 0) {
                    // Set before the result is shown so the next center press closes the activity.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, info.getData().getHrefPrefix()+info.getData().getImagesFocus());
                    lhpt23Tv.setText(score+"");
                    playMusic(info.getData().getHrefPrefix()+info.getData().getVoiceSuccess());
                } else {
                    inputReady = true;
                    round++;
                    showNextPicture();
                }
            }
        }, 1000);
    }

    //回答错误
    private void showWrong(final ImageView image) {
        // Each wrong choice costs 5 points only while the score is above 60. 100 falls to 60 after
        // eight mistakes and stays there: 65 becomes 60, and 60 is not reduced.
        if (score > 60) score -= 5;
        GlideUtils.loadGif(image, ServerUrls.lhptErrorFocusGif);
        playMusic(info.getData().getHrefPrefix()+info.getData().getVoiceError());
        // Input unlocks after one second with the same prompt still showing, so the player keeps
        // choosing until correct.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Views filled by ButterKnife.bind in onCreate. The _pic views are the focusable options, _img
     * the option pictures, and _succ and _error the feedback overlays.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;

    @BindView(R.id.djm2_3_pic)
    ImageView djm23Pic;

    /**
     * Reveal picture for the current prompt; hidden by showNextPicture and faded in by
     * showCorrect.
     */
    @BindView(R.id.djm2_3_pic1)
    ImageView djm23Pic1;

    @BindView(R.id.djm2_3_1_pic1)
    ImageView djm231Pic1;

    @BindView(R.id.djm2_3_1_pic)
    ImageView djm231Pic;

    @BindView(R.id.djm2_3_1_img)
    ImageView djm231Img;

    @BindView(R.id.djm2_3_1_succ)
    ImageView djm231Succ;

    @BindView(R.id.djm2_3_1_error)
    ImageView djm231Error;

    @BindView(R.id.djm2_3_2_pic1)
    ImageView djm232Pic1;

    @BindView(R.id.djm2_3_2_pic)
    ImageView djm232Pic;

    @BindView(R.id.djm2_3_2_img)
    ImageView djm232Img;

    @BindView(R.id.djm2_3_2_succ)
    ImageView djm232Succ;

    @BindView(R.id.djm2_3_2_error)
    ImageView djm232Error;

    @BindView(R.id.djm2_3_3_pic1)
    ImageView djm233Pic1;

    @BindView(R.id.djm2_3_3_pic)
    ImageView djm233Pic;

    @BindView(R.id.djm2_3_3_img)
    ImageView djm233Img;

    @BindView(R.id.djm2_3_3_succ)
    ImageView djm233Succ;

    @BindView(R.id.djm2_3_3_error)
    ImageView djm233Error;

    @BindView(R.id.djm2_3_4_pic1)
    ImageView djm234Pic1;

    @BindView(R.id.djm2_3_4_pic)
    ImageView djm234Pic;

    @BindView(R.id.djm2_3_4_img)
    ImageView djm234Img;

    @BindView(R.id.djm2_3_4_succ)
    ImageView djm234Succ;

    @BindView(R.id.djm2_3_4_error)
    ImageView djm234Error;

    @BindView(R.id.djm2_3_5_pic1)
    ImageView djm235Pic1;

    @BindView(R.id.djm2_3_5_pic)
    ImageView djm235Pic;

    @BindView(R.id.djm2_3_5_img)
    ImageView djm235Img;

    @BindView(R.id.djm2_3_5_succ)
    ImageView djm235Succ;

    @BindView(R.id.djm2_3_5_error)
    ImageView djm235Error;

    /**
     * Rule button; pressing center while it has focus returns to the rule screen.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * Rule image, cleared when play starts and replaced by the completion image when every prompt
     * is done.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    /**
     * Receives the final score as text.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks the views up in it.
        setContentView(R.layout.act_djm3_4);
        ButterKnife.bind(this);

        // The random source and the list exist before loadData, whose callback picks the first
        // prompt.
        random = ThreadLocalRandom.current();

        pendingIndexes = new ArrayList<>();
        pendingIndexes.add(0);
        pendingIndexes.add(1);
        pendingIndexes.add(2);
        pendingIndexes.add(3);
        pendingIndexes.add(4);
        loadData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled; every key, center included, still goes to
        // super.onKeyDown afterwards.
        switch(keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Branches are checked in order: finished game, restart, rule screen, then
                // answering.
                if (finished) finish();
                else if (retry) {
                    // Resets the screen flags and round counter, then fetches the record again.
                    retry = false;
                    firstPress = true;
                    atHome = true;
                    round = 1;
                    loadData();
                } else if (atHome) {
                    // Leaving the rule screen focuses option 1. firstPress makes the attempt count
                    // and start time reset only on the first entry into play, not after returning
                    // from the rule screen.
                    djm231Pic.requestFocus();
                    //计时器和提示自动开始
                    if (firstPress) {
                        firstPress = false;
                        answerCount = 0;
                        resetStartTime();
                    }
                    inputReady = true;
                    atHome = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the voice that is playing, such as the rule prompt.
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // inputReady is cleared before checking, so repeated presses during the
                    // one-second feedback are ignored.
                    if (inputReady) {
                        inputReady = false;
                        checkFocusedAnswer();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
