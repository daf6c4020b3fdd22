/*
 * Runs a three-stage picture-pattern game driven by the remote's center key. loadGameData fetches
 * the game by the id in the launching intent's "bundle" extra. It fills the three choice boxes
 * from a shuffled copy of every image but the last, and showStagePictures draws the current
 * stage's row. The first center press only dismisses the intro overlay; later presses go through
 * handleSelect to checkAnswer, which compares the focused choice's seq with a stage-specific
 * image. The flags canAnswer, homeVoiceAllowed, firstStart and finished are shared by onKeyDown
 * and the delayed feedback runnables, and together decide what the next press does.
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
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class FXXZ3_4Activity extends BaseGameActivity {
    /**
     * Starts at 100 and drops by 5 per wrong answer only while it is above 60, so it bottoms out
     * at 60: 100, 95, …, 65, 60, then stays there. The final value goes to finishGame and to the
     * score text.
     */
    private int score=100;
    private int clickCount = 0;
    /**
     * Holds the last code-200 response. Every server image URL is its hrefPrefix joined to an
     * image path, and showStagePictures and checkAnswer read its imagesList by fixed indexes 0 to
     * 2.
     */
    private GameListResponse2 gameData;

    // 存储打乱顺序后的图片（排除最后一项）
    private List<GameImage> shuffledImages;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    private int totalStages = 3;     // 总关卡数
    private int attempts = 0;
    /**
     * Only onCorrectAnswer increments it, and only a center press while restartPending is set
     * resets it. Values 1 and 2 select their own layout and answer; any other value is handled as
     * the last stage.
     */
    private int stage = 1;    // 当前关卡（1, 2, 3）
    private int step = 1;
    /**
     * Set once the last stage is solved; the next center press then closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, the next center press resets stage and the intro flags and reloads the game data
     * from the server.
     */
    private boolean restartPending = false;
    /**
     * True while the intro overlay is showing. A center press then only dismisses it, and the
     * delayed home voice plays only if it is still true after 1.5 seconds.
     */
    private boolean homeVoiceAllowed = true;
    /**
     * Cleared as each answer is taken and set again when the one-second feedback ends, so presses
     * made during the success or error animation are ignored.
     */
    private boolean   canAnswer = true;
    /**
     * Marks the first dismissal of the intro. That dismissal resets answerCount, calls
     * resetStartTime and redraws the stage row.
     */
    private boolean firstStart = true;

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.fxxz3_4_pic1)
    ImageView fxxz34Pic1;
    @BindView(R.id.fxxz3_4_pic2)
    ImageView fxxz34Pic2;
    @BindView(R.id.fxxz3_4_pic3)
    ImageView fxxz34Pic3;
    @BindView(R.id.fxxz3_4_pic4)
    ImageView fxxz34Pic4;
    @BindView(R.id.fxxz3_4_k1)
    ImageView fxxz34K1;
    @BindView(R.id.fxxz3_4_k1_iv)
    ImageView fxxz34K1Iv;
    @BindView(R.id.fxxz3_4_k1_xz)
    ImageView fxxz34K1Xz;
    @BindView(R.id.fxxz3_4_k2)
    ImageView fxxz34K2;
    @BindView(R.id.fxxz3_4_k2_xz)
    ImageView fxxz34K2Xz;
    @BindView(R.id.fxxz3_4_k2_iv)
    ImageView fxxz34K2Iv;
    @BindView(R.id.fxxz3_4_k3)
    ImageView fxxz34K3;
    @BindView(R.id.fxxz3_4_k3_xz)
    ImageView fxxz34K3Xz;
    @BindView(R.id.fxxz3_4_k3_iv)
    ImageView fxxz34K3Iv;
    @BindView(R.id.fxxz3_4_jdt)
    ImageView fxxz34Jdt;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxxz3_4);
        // Binding must happen before loadGameData, because its success callback writes into the
        // bound views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        loadGameData();
    }
//==============================(按键处理)===================================

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Only the center key is handled here. Every key, including the center key, still reaches
        // the base class's onKeyDown at the end.
        switch (key) {

            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                // Restart: going back to stage 1 and restoring the intro flags before reloading
                // makes the new load behave like a fresh start.
                if (restartPending) {
                    stage = 1;
                    restartPending = false;
                    homeVoiceAllowed = true;
                    firstStart = true;
                    loadGameData();
                    break;
                }
                // In the intro state a press focuses the first choice box, clears the overlay,
                // stops the current voice and enables answering. This press is never counted as an
                // answer.
                if (homeVoiceAllowed) {
                    fxxz34K1Xz.requestFocus();
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                        showStagePictures();
                    }
                    canAnswer = true;
                    homeVoiceAllowed = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                } sdwdj45Gz.setImageBitmap(null);
                // Clearing canAnswer before handleSelect keeps a second press from being judged
                // while this one's feedback is still pending.
                if (canAnswer) {
                    canAnswer = false;
                    handleSelect();
                }
                break;
        }

        return super.onKeyDown(key, event);
    }


    //==============================(加载数据)===================================

    private void loadGameData() {
        com.lzy.okgo.request.GetRequest postRequest;
        // The request is tagged with this activity. The id is an int read from the intent's
        // "bundle" extra, which the launching screen must supply.
        postRequest = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(FXXZ3_4Activity.this);
        postRequest.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(FXXZ3_4Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {

                        // A null body and a non-200 code each show a toast and close the activity,
                        // so the game UI is built only from a code-200 response.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();

                                // 初始化 UI
                                GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.tpdczSelectFocusImage);
                                // The last image is kept out of the choice pool. Only shuffled
                                // entries 0 to 2 are shown, so imagesList needs at least four
                                // images. These three boxes keep the same order for every stage
                                // until the data is reloaded.
                                shuffledImages = new ArrayList<>();
                                for (int i = 0; i < gameData.getData().getImagesList().size() - 1; i++) {
                                    shuffledImages.add(gameData.getData().getImagesList().get(i));
                                }
                                Collections.shuffle(shuffledImages);
                                GlideUtils.loadImage(fxxz34K1Iv, (gameData.getData().getHrefPrefix() + shuffledImages.get(0).getImage()));
                                GlideUtils.loadImage(fxxz34K2Iv, (gameData.getData().getHrefPrefix() + shuffledImages.get(1).getImage()));
                                GlideUtils.loadImage(fxxz34K3Iv, (gameData.getData().getHrefPrefix() + shuffledImages.get(2).getImage()));
                                GlideUtils.loadImage(lhpt23Bj, (gameData.getData().getHrefPrefix() + gameData.getData().getBgImages()));
                                GlideUtils.loadImage(sdwdj45Gz, (gameData.getData().getHrefPrefix() + gameData.getData().getImages()));
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(ssbb23Age, (gameData.getData().getHrefPrefix() + gameData.getData().getLogo()));
                                GlideUtils.loadImage(fxxz34K1, ServerUrls.tpdczSelectImage);
                                GlideUtils.loadImage(fxxz34K2, ServerUrls.tpdczSelectImage);
                                GlideUtils.loadImage(fxxz34K3, ServerUrls.tpdczSelectImage);
                                // The intro voice starts first. The runnable below switches to the
                                // home voice 1.5 seconds later, unless a center press has already
                                // dismissed the intro.
                                playMusic((gameData.getData().getHrefPrefix() + gameData.getData().getVoice()));
                                showStagePictures();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoiceAllowed) return;
                                        playMusic((gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome()));

                                    }
                                }, 1500);
                                // Each listener swaps its view between a plain and a focused
                                // image. A choice box's overlay is emptied when it loses focus,
                                // leaving only its frame loaded above.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocusImage);
                                        }else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);

                                        }
                                    }
                                });
                                fxxz34K1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.tpdczSelectFocusImage);
                                        }else {
                                            fxxz34K1Xz.setImageBitmap(null);
                                        }
                                    }
                                });
                                fxxz34K2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(fxxz34K2Xz, ServerUrls.tpdczSelectFocusImage);
                                        }else {
                                            fxxz34K2Xz.setImageBitmap(null);
                                        }
                                    }
                                });
                                fxxz34K3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus){
                                            GlideUtils.loadImage(fxxz34K3Xz, ServerUrls.tpdczSelectFocusImage);
                                        }else {
                                            fxxz34K3Xz.setImageBitmap(null);
                                        }
                                    }
                                });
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
                }
        );
    }

    //==============================(显示当前关卡图片)===================================

    private void showStagePictures() {
        // Each stage sets all four slots from imagesList entries, replaces one slot with the hide
        // image and advances the progress bar. Stage 1 shows 0,1,0 and hides slot 4. Stage 2 hides
        // slot 1 and shows 0,1,0 in slots 2 to 4. Any later stage shows 2 and 0 in slots 1 and 2,
        // hides slot 3 and shows 0 in slot 4.
        switch (stage) {

            case 1:
                GlideUtils.loadImage(fxxz34Pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                GlideUtils.loadImage(fxxz34Pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic4, ServerUrls.tpdcz34HideImage);
                GlideUtils.loadImage(fxxz34Jdt, ServerUrls.tpdczBar0Image);
                break;
            case 2:
                GlideUtils.loadImage(fxxz34Pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                GlideUtils.loadImage(fxxz34Pic4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic1, ServerUrls.tpdcz34HideImage);
                GlideUtils.loadImage(fxxz34Jdt, ServerUrls.tpdczBar1Image);
                break;
            default:
                GlideUtils.loadImage(fxxz34Pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                GlideUtils.loadImage(fxxz34Pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                GlideUtils.loadImage(fxxz34Pic3, ServerUrls.tpdcz34HideImage);
                GlideUtils.loadImage(fxxz34Jdt, ServerUrls.tpdczBar2Image);
                break;
        }
    }

    private void handleSelect() {

        // The choice is taken from whichever view holds focus, not from the key pressed.
        View view = getWindow().getDecorView().findFocus();

        // A press on the rule button reopens the intro overlay and replays the home voice. Setting
        // homeVoiceAllowed makes the next press dismiss it again and set canAnswer back to true.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceAllowed = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic((gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome()));
            return;
        }
        // Each selection overlay maps to its index in shuffledImages, which is the order of the
        // three choice boxes.
        switch (view.getId()) {
            case R.id.fxxz3_4_k1_xz:
                checkAnswer(0);
                break;
            case R.id.fxxz3_4_k2_xz:
                checkAnswer(1);
                break;
            case R.id.fxxz3_4_k3_xz:
                checkAnswer(2);
                break;
        }
    }

    //==============================(检查答案)===================================

    private void checkAnswer(int selIndex) {

        // Every judged choice, right or wrong, increments the inherited answerCount.
        answerCount++;

        boolean correct = false;

        // The pick is right when its seq equals the seq of the target image: imagesList entry 1 in
        // stages 1 and 2, and entry 2 otherwise. Both seq values are cast to Double, so a seq of
        // any other runtime type throws ClassCastException.
        if (this.stage == 1) {
            correct = ((Double) shuffledImages.get(selIndex).getSeq()).doubleValue() == ((Double) gameData.getData().getImagesList().get(1).getSeq()).doubleValue();

        } else if (this.stage == 2) {
            correct = ((Double) shuffledImages.get(selIndex).getSeq()).doubleValue() == ((Double) gameData.getData().getImagesList().get(1).getSeq()).doubleValue();

        } else {
            correct = ((Double) shuffledImages.get(selIndex).getSeq()).doubleValue() == ((Double) gameData.getData().getImagesList().get(2).getSeq()).doubleValue();

        }

        if (correct) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void onCorrectAnswer() {
        // Any running countdown is stopped before the success feedback starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        playMusic((gameData.getData().getHrefPrefix()+ gameData.getData().getVoiceCorrect()));
        GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.successFocusGif);
        // After one second the success gif is cleared. On stage 3 the game ends; otherwise
        // answering is re-enabled and the next stage is drawn with the same three choices.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);

                if (stage == 3) {

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    // finished makes the next center press close the activity. canAnswer stays
                    // false, so no further answers are judged.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, (gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus()));
                    lhpt23Tv.setText(""+score);
                    playMusic((gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess()));
                } else {
                    canAnswer = true;
                    stage++;
                    showStagePictures();
                }
            }
        }, 1000);
    }

    private void onWrongAnswer() {

        // Example: a run with three wrong picks ends at 85. Once the score reaches 60, further
        // mistakes no longer lower it.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.lhptErrorFocusGif);
        playMusic((gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError()));
        // The error gif shows for one second before answering is allowed again. The stage is
        // unchanged, so the same puzzle can be retried.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }
}
