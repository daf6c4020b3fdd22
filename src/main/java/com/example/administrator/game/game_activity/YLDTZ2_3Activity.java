/*
 * Runs a four-choice picture-matching game driven by remote or keyboard keys. loadData fetches the
 * game chosen by the launching intent and keeps up to four non-empty server images, shuffled, in
 * imageList. It loads the artwork and voices and sets focus listeners that show highlight art only
 * on the focused option. onKeyDown sends each Centre or Enter press down one branch, chosen by the
 * allDone, restartPending, introPending and canAnswer flags: the first press dismisses the intro,
 * and later presses call checkAnswer. checkAnswer matches the focused option's fixed server image
 * against the head of imageList. onCorrect and onWrong show a mark for one second before input
 * opens again, and the game ends with the score once imageList is empty.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class YLDTZ2_3Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.yldtz2_3_pic)
    ImageView yldtz23Pic;
    @BindView(R.id.yldtz2_3_xz1)
    ImageView yldtz23Xz1;
    @BindView(R.id.yldtz2_3_xz1_jt)
    ImageView yldtz23Xz1Jt;
    @BindView(R.id.yldtz2_3_xz2)
    ImageView yldtz23Xz2;
    @BindView(R.id.yldtz2_3_xz2_jt)
    ImageView yldtz23Xz2Jt;
    @BindView(R.id.yldtz2_3_xz3)
    ImageView yldtz23Xz3;
    @BindView(R.id.yldtz2_3_xz3_jt)
    ImageView yldtz23Xz3Jt;
    @BindView(R.id.yldtz2_3_xz4)
    ImageView yldtz23Xz4;
    @BindView(R.id.yldtz2_3_xz4_jt)
    ImageView yldtz23Xz4Jt;
    @BindView(R.id.yldtz2_3_succ)
    ImageView yldtz23Succ;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Full server response; its image list keeps server order, so option views map to fixed
     * indices (xz1→3, xz2→0, xz3→1, xz4→2) in both the focus listeners and checkAnswer, and the
     * two must change together.
     */
    private GameListResponse2 gameData;
    /**
     * Shuffled working copy of the first four server images (the ones the options show) with empty
     * image paths dropped; index 0 is always the picture currently being asked, and correct
     * answers remove it.
     */
    private List<GameListResponse2.GameInfo.GameImage> imageList;

    //**************游戏变量起始
    private int maxRounds = 3;
    private int counter = 0;
    private int stage = 1;
    private int level = 1;
    /**
     * Set once the last picture is matched; the next Centre/Enter press then closes the activity.
     */
    private boolean allDone = false;
    /**
     * When true, the next Centre/Enter press resets stage and the intro flags and fetches the game
     * again.
     */
    private boolean restartPending = false;
    /**
     * True while the intro guide is showing; it stops the delayed intro voice after a dismissal
     * and makes the next press dismiss the intro instead of answering.
     */
    private boolean introPending = true;
    /**
     * Cleared when an answer is checked and set again when the one-second feedback ends, so
     * presses during feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Loses 5 per wrong answer only while above 60, so it never drops below 60: 65 → 60, then
     * further mistakes leave it at 60.
     */
    private int score = 100;
    private int attempts = 0;
    /**
     * Makes only the first intro dismissal reset the answer count and start time and show the
     * picture.
     */
    private boolean firstRun = true;
    private boolean pendingExit = false;
    private boolean pendingLoad = false;
    //**************游戏变量结束
    private ThreadLocalRandom random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yldtz2_3);
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        // All game setup happens in the network callback, so the screen stays empty until the
        // response arrives.
        loadData();
    }


    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 counts as success; any other code shows the server message and
                    // closes the screen.
                    if (response.body().getCode() == 200) {
                        gameData = response.body();

                        imageList = new ArrayList<>();
                        // Math.min caps the scan at the first four entries. For example, six
                        // server images with an empty path at index 2 leave three entries in
                        // imageList.
                        for (int i = 0; i < Math.min(4, gameData.getData().getImagesList().size()); i++) {
                            if (!TextUtils.isEmpty(gameData.getData().getImagesList().get(i).getImage())) {
                                imageList.add(gameData.getData().getImagesList().get(i));
                            }
                        }
                        // Shuffling randomises only the order in which pictures are asked; option
                        // positions stay fixed because they read gameData, not imageList.
                        Collections.shuffle(imageList);
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        showCurrentImage();
                        // Option 2 is pre-highlighted because it is the view that takes focus when
                        // the intro is dismissed.
                        GlideUtils.loadImage(yldtz23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(yldtz23Xz2Jt, ServerUrls.yldtzFocusImage);

                        // After 1.5 s the home voice plays, but only if the player has not already
                        // dismissed the intro.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introPending)
                                    return;
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Focus shows the arrow and focus art for this option, and blur clears
                        // both, so only the focused option shows an image.
                        yldtz23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz23Xz1Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageFocus());

                                } else {
                                    yldtz23Xz1Jt.setImageBitmap(null);
                                    yldtz23Xz1.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz23Xz2Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    yldtz23Xz2Jt.setImageBitmap(null);
                                    yldtz23Xz2.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz23Xz3Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    yldtz23Xz3Jt.setImageBitmap(null);
                                    yldtz23Xz3.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(yldtz23Xz4Jt, ServerUrls.yldtzFocusImage);
                                    GlideUtils.loadImage(yldtz23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    yldtz23Xz4Jt.setImageBitmap(null);
                                    yldtz23Xz4.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    // A null body shows a generic error and closes the screen.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                // A request failure shows a different error code and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    /**
     * Shows the picture being asked, always the head of imageList, so imageList must not be empty.
     */
    private void showCurrentImage() {
        GlideUtils.loadImage(yldtz23Pic, gameData.getData().getHrefPrefix() + imageList.get(0).getImage());
    }

    private void checkAnswer() {
        // The answer is whichever view holds focus in the window, not the key that was pressed.
        View selectedView = getWindow().getDecorView().findFocus();
        // With focus on the guide picture, the press replays the intro and re-enters intro mode.
        // firstRun is false by then, so the next dismissal does not reset the counters.
        if (selectedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPending = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }

        // Counted before judging, so correct and wrong answers both add to the attempt count.
        answerCount++;
        switch (selectedView.getId()) {
            case R.id.yldtz2_3_xz1: {
                // Example: if the shuffled head is server image 3, only option xz1 matches, since
                // it maps to index 3.
                if (imageList.get(0).getId() == gameData.getData().getImagesList().get(3).getId()) {
                    onCorrect();
                    return;
                }
                onWrong();
                return;
            }
            case R.id.yldtz2_3_xz2: {
                if (imageList.get(0).getId() == gameData.getData().getImagesList().get(0).getId()) {
                    onCorrect();
                    return;
                }
                onWrong();
                return;
            }
            case R.id.yldtz2_3_xz3: {
                if (imageList.get(0).getId() == gameData.getData().getImagesList().get(1).getId()) {
                    onCorrect();
                    return;
                }
                onWrong();
                return;
            }
            case R.id.yldtz2_3_xz4: {
                if (imageList.get(0).getId() == gameData.getData().getImagesList().get(2).getId()) {
                    onCorrect();
                    return;
                }
                onWrong();
                return;
            }
        }
    }

    private void onCorrect() {
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        // The success mark stays for one second before the next picture appears.
        GlideUtils.loadImage(yldtz23Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yldtz23Succ.setImageBitmap(null);

                // Removing the head moves the next shuffled picture into index 0, the one
                // showCurrentImage and checkAnswer read.
                imageList.remove(0);
                if (imageList.size() == 0) {
                    allDone = true;
                    // The game is reported with the final score, then the finish artwork, score
                    // text and success voice appear. canAnswer stays false, so the only further
                    // action is closing on allDone.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                    return;
                } else {
                    canAnswer = true;
                    showCurrentImage();
                }
            }
        }, 1000);
    }

    /**
     * A wrong answer leaves imageList untouched, so the same picture is asked again after the
     * error mark clears.
     */
    private void onWrong() {
        if (score > 60)
            score -= 5;
        GlideUtils.loadImage(yldtz23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yldtz23Succ.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Centre and Enter are handled, and the check order matters: finished, then restart,
        // then intro, then answering. Every key still goes to super, so D-pad focus movement keeps
        // working.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (allDone) {
                    finish();
                    break;
                }
                if (restartPending) {
                    stage = 1;
                    restartPending = false;
                    introPending = true;
                    firstRun = true;
                    loadData();
                    break;
                }
                if (introPending) {
                    // Moves focus onto an option so checkAnswer finds a focused view on the next
                    // press.
                    yldtz23Xz2.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                        showCurrentImage();
                    }
                    canAnswer = true;
                    introPending = false;

                    sdwdj45Gz.setImageBitmap(null);
                    // Stops whatever voice the inherited mediaPlayer is playing, cutting off the
                    // intro audio.
                    mediaPlayer.stop();
                    break;
                }
                // The guide image is cleared on every answering press, even one ignored because
                // feedback is still showing.
                sdwdj45Gz.setImageBitmap(null);
                if (!canAnswer)
                    break;
                canAnswer = false;
                checkAnswer();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
