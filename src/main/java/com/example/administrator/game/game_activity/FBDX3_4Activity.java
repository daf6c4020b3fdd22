/*
 * Runs a four-picture matching round on a remote-controlled screen: one randomly chosen picture is
 * marked with a finger image, and the player moves focus to one of four choice buttons and presses
 * OK to pick its match. loadData fetches the round's configuration using the id in the launching
 * bundle, loads every image and focus listener, then calls showNextPicture. onKeyDown routes each
 * OK press to closing, reloading, starting play or making a choice. onPictureChosen compares the
 * focused button with currentIndex and hands off to onPictureSolved or onWrongChoice, which each
 * show feedback for one second before continuing. The flags finished, restarting, atHome and
 * inputEnabled are shared by these handlers and are checked in that order on every OK press.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class FBDX3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * fbdx23pic1..4 show the four question pictures; the current one is swapped to its imageShow
     * and hidden once solved, and the matching ...Jt views carry the finger image, of which
     * showNextPicture and onPictureSolved hide all four before showing at most one.
     */
    @BindView(R.id.fbdx2_3pic1)
    ImageView fbdx23pic1;
    @BindView(R.id.fbdx2_3pic1_jt)
    ImageView fbdx23pic1Jt;
    @BindView(R.id.fbdx2_3pic2)
    ImageView fbdx23pic2;
    @BindView(R.id.fbdx2_3pic2_jt)
    ImageView fbdx23pic2Jt;
    @BindView(R.id.fbdx2_3pic3)
    ImageView fbdx23pic3;
    @BindView(R.id.fbdx2_3pic3_jt)
    ImageView fbdx23pic3Jt;
    @BindView(R.id.fbdx2_3pic4)
    ImageView fbdx23pic4;
    @BindView(R.id.fbdx2_3pic4_jt)
    ImageView fbdx23pic4Jt;
    /**
     * Overlay for the success or error image after a choice, cleared one second later.
     */
    @BindView(R.id.fbdx2_3_succ)
    ImageView fbdx23Succ;
    /**
     * The four focusable choice buttons; button N+1 belongs to images list entry N, and its focus
     * listener swaps between that entry's focus and blur images.
     */
    @BindView(R.id.fbdx2_3_pic1_xz)
    ImageView fbdx23Pic1Xz;
    @BindView(R.id.fbdx2_3_pic2_xz)
    ImageView fbdx23Pic2Xz;
    @BindView(R.id.fbdx2_3_pic3_xz)
    ImageView fbdx23Pic3Xz;
    @BindView(R.id.fbdx2_3_pic4_xz)
    ImageView fbdx23Pic4Xz;
    /**
     * Focusable rules button; pressing OK on it returns to the home state instead of counting as
     * an answer.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Holds the home picture, is cleared when play starts and is set to imagesFocus when the round
     * ends.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Shows the final score once every picture is solved.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private ThreadLocalRandom random;
    /**
     * Indexes 0 to 3 not yet shown; showNextPicture removes one per call, so an empty list means
     * every picture has been used.
     */
    private List<Integer> remainingIndexes;//剩余图片编号

    private GameListResponse2 config;
    /**
     * Cancelled and cleared in onPictureSolved whenever it is set.
     */
    private CountDownTimer timer;

    /**
     * Overwritten by showNextPicture before any choice can be compared, so the initial 1 is never
     * used as an answer.
     */
    private int currentIndex = 1;//目前显示的正确图片编号
    private int stepCount = 1;//答对图片步骤
    private boolean finished = false;//是否完成
    /**
     * Checked before atHome; while set, the next OK reloads the configuration instead of starting
     * play.
     */
    private boolean restarting = false;//是否等待重来
    private boolean atHome = true;//是否在主页
    /**
     * Cleared on each OK during play and set again after the one-second feedback delay, so presses
     * made while feedback is showing are ignored.
     */
    private boolean inputEnabled = true;//是否允许操作
    /**
     * Only the first departure from home resets answerCount and the start time; later returns home
     * through the rules button keep both.
     */
    private boolean firstStart = true;//第一次进入时切按下OK键
    /**
     * Drops by 5 per wrong choice only while above 60, so it never goes below 60: eight wrong
     * choices take 100 down to 60 and any further ones leave it there.
     */
    private int score = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fbdx3_4);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        // All four picture indexes start in the pool.
        remainingIndexes = new ArrayList<>();
        remainingIndexes.add(0);
        remainingIndexes.add(1);
        remainingIndexes.add(2);
        remainingIndexes.add(3);


        loadData();

    }

    /**
     * Requests the round configuration for the id in the launching intent's "bundle" extra; the
     * callback either sets up the whole screen or finishes the activity.
     */
    private void loadData() {
        com.lzy.okgo.request.GetRequest loadData = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);

        loadData.params("id", getIntent().getBundleExtra("bundle").getInt("id"));

        loadData.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a non-null body with code 200 reaches the setup, which returns early; every
                // other outcome falls through to finish().
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        config = response.body();

                        GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix() + config.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ssbb23Age, config.getData().getHrefPrefix() + config.getData().getLogo());
                        // The first choice button starts with its focus image and the other three
                        // with blur images, matching the focus that onKeyDown later requests on
                        // the first button.
                        GlideUtils.loadImage(fbdx23Pic1Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(fbdx23Pic2Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(fbdx23Pic3Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(fbdx23Pic4Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(lhpt23Bj, config.getData().getHrefPrefix() + config.getData().getBgImages());
                        // Each question picture first shows its plain image; showNextPicture
                        // replaces the current one with its imageShow.
                        GlideUtils.loadImage(fbdx23pic1, config.getData().getHrefPrefix() + config.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(fbdx23pic2, config.getData().getHrefPrefix() + config.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage(fbdx23pic3, config.getData().getHrefPrefix() + config.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage(fbdx23pic4, config.getData().getHrefPrefix() + config.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage(fbdx23pic4Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic3Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic2Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic1Jt, ServerUrls.fbsjxnsFingerImage);

                        // Runs only after config is assigned, because it reads the images list.
                        showNextPicture();

                        playMusic(config.getData().getHrefPrefix() + config.getData().getVoice());

                        // After 1.5 s the home voice plays, but only if the player has not already
                        // left the home state with OK.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!atHome)
                                    return;
                                playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceHome());
                            }
                        }, 1500);


                        // These listeners are attached only after a successful load because each
                        // one reads config.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });

                        fbdx23Pic1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic1Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic1Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(0).getImageBlur());
                                }
                            }
                        });

                        fbdx23Pic2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic2Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic2Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(1).getImageBlur());
                                }
                            }
                        });

                        fbdx23Pic3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic3Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic3Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(2).getImageBlur());
                                }
                            }
                        });

                        fbdx23Pic4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic4Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(3).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic4Xz, config.getData().getHrefPrefix() + config.getData().getImagesList().get(3).getImageBlur());
                                }
                            }
                        });

                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached after the toast for a non-200 code or an empty body, so a failed load
                // never leaves the game screen open.
                finish();
            }


            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any network or parsing error also closes the activity after the toast.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }

        });
    }


    /**
     * Hides every finger marker, draws a random position from remainingIndexes and removes it so
     * no picture repeats, then marks that picture and swaps it to its imageShow. Example: with [0,
     * 2, 3] left, nextInt(0, 3) returning 1 picks index 2 and leaves [0, 3]. The list must not be
     * empty, since nextInt throws IllegalArgumentException when origin equals bound.
     */
    private void showNextPicture() {
        fbdx23pic1Jt.setVisibility(View.GONE);
        fbdx23pic2Jt.setVisibility(View.GONE);
        fbdx23pic3Jt.setVisibility(View.GONE);
        fbdx23pic4Jt.setVisibility(View.GONE);

        // The bound is exclusive, so the pick lies in 0..size-1.
        int nextIndex = random.nextInt(0, remainingIndexes.size());
        currentIndex = remainingIndexes.get(nextIndex);
        remainingIndexes.remove(nextIndex);

        switch (currentIndex) {
            case 0:
                fbdx23pic1Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic1, config.getData().getHrefPrefix() + config.getData().getImagesList().get(0).getImageShow());
                break;
            case 1:
                fbdx23pic2Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic2, config.getData().getHrefPrefix() + config.getData().getImagesList().get(1).getImageShow());
                break;
            case 2:
                fbdx23pic3Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic3, config.getData().getHrefPrefix() + config.getData().getImagesList().get(2).getImageShow());
                break;
            case 3:
                fbdx23pic4Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic4, config.getData().getHrefPrefix() + config.getData().getImagesList().get(3).getImageShow());
                break;

        }
    }

    /**
     * Acts on whichever view holds focus: the rules button takes the player home, and any choice
     * button counts as an answer and is checked against currentIndex.
     */
    private void onPictureChosen() {
        View focusView = getWindow().getDecorView().findFocus();
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            // inputEnabled stays false here; the next OK takes the atHome branch of onKeyDown,
            // which re-enables it.
            atHome = true;
            GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix() + config.getData().getImages());
            playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceHome());
        } else {
            // Counted before the check, so right and wrong answers both add to answerCount.
            answerCount++;

            // Button position N+1 matches image index N, the same mapping used when the images
            // were loaded.
            switch (focusView.getId()) {
                case R.id.fbdx2_3_pic1_xz:
                    if (currentIndex == 0)
                        onPictureSolved(0);
                    else
                        onWrongChoice();
                    break;
                case R.id.fbdx2_3_pic2_xz:
                    if (currentIndex == 1)
                        onPictureSolved(1);
                    else
                        onWrongChoice();
                    break;
                case R.id.fbdx2_3_pic3_xz:
                    if (currentIndex == 2)
                        onPictureSolved(2);
                    else
                        onWrongChoice();
                    break;
                case R.id.fbdx2_3_pic4_xz:
                    if (currentIndex == 3)
                        onPictureSolved(3);
                    else
                        onWrongChoice();
                    break;

            }
        }
    }

    /**
     * Lowers the score, shows the error overlay and plays the error voice, then after one second
     * clears the overlay and re-enables input; the same picture stays current, so the player can
     * try again.
     */
    private void onWrongChoice() {
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    /**
     * Stops the timer, hides the solved picture and all finger markers, shows the success overlay,
     * and one second later either ends the round or moves on.
     */
    private void onPictureSolved(int index) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        fbdx23pic1Jt.setVisibility(View.GONE);
        fbdx23pic2Jt.setVisibility(View.GONE);
        fbdx23pic3Jt.setVisibility(View.GONE);
        fbdx23pic4Jt.setVisibility(View.GONE);

        switch (index) {
            case 0:
                fbdx23pic1.setVisibility(View.GONE);
                break;
            case 1:
                fbdx23pic2.setVisibility(View.GONE);
                break;
            case 2:
                fbdx23pic3.setVisibility(View.GONE);
                break;
            case 3:
                fbdx23pic4.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsSuccessFocusImage);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);

                // An empty pool means all four pictures are solved: finished is set so the next OK
                // closes the activity, and the score is passed to finishGame and displayed.
                // inputEnabled is left false, so no further choices are handled.
                if (remainingIndexes.size() == 0) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, config.getData().getHrefPrefix() + config.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(config.getData().getHrefPrefix() + config.getData().getVoiceSuccess());
                } else {
                    // Otherwise input returns and the next picture is drawn from those remaining.
                    inputEnabled = true;
                    showNextPicture();
                }
            }
        }, 1000);
    }

    /**
     * Handles only the centre D-pad key, checking finished, restarting, atHome and then play in
     * that order; every key, handled or not, is still passed to super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                // Clears the restart request and returns to the home state before fetching the
                // configuration again.
                if (restarting) {
                    restarting = false;
                    atHome = true;
                    currentIndex = 1;
                    loadData();
                    break;
                }
                // Leaving home moves focus to the first choice button, clears the home picture and
                // stops its audio.
                if (atHome) {
                    fbdx23Pic1Xz.requestFocus();
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    inputEnabled = true;
                    atHome = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // The picture is cleared on every OK during play, even when the press is
                    // ignored just below.
                    sdwdj45Gz.setImageBitmap(null);
                    // Ignores presses while the one-second feedback of the previous choice is
                    // still pending.
                    if (!inputEnabled) break;
                    inputEnabled = false;

                    onPictureChosen();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
