/*
 * Runs a four-round picture-matching game driven by a TV remote, set up from game data fetched by
 * id. onCreate fills pendingIndexes with 0..3 and calls loadData; a successful response stores
 * gameData, loads every image, sets focus highlighting and calls showNextPic. Each D-pad center
 * press goes through onKeyDown, which checks gameOver, restartRequested and introPending in that
 * order before checkFocusedAnswer compares the focused tile with picIndex. Correct answers draw
 * the next picture without replacement until pendingIndexes is empty, and wrong answers lower
 * score. The inputEnabled flag and one-second Handler delays keep a press from being judged twice
 * while feedback is showing.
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

public class FBDX2_3Activity extends BaseGameActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. fbdx23picN and fbdx23picNJt show the current target
     * picture and its pointer, fbdx23PicNXz are the focusable answer tiles whose ids
     * checkFocusedAnswer compares, and fbdx23PicNXzIv hold the images drawn on those tiles.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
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
    @BindView(R.id.fbdx2_3_succ)
    ImageView fbdx23Succ;
    @BindView(R.id.fbdx2_3_pic1_xz)
    ImageView fbdx23Pic1Xz;
    @BindView(R.id.fbdx2_3_pic1_xz_iv)
    ImageView fbdx23Pic1XzIv;
    @BindView(R.id.fbdx2_3_pic2_xz)
    ImageView fbdx23Pic2Xz;
    @BindView(R.id.fbdx2_3_pic2_xz_iv)
    ImageView fbdx23Pic2XzIv;
    @BindView(R.id.fbdx2_3_pic3_xz)
    ImageView fbdx23Pic3Xz;
    @BindView(R.id.fbdx2_3_pic3_xz_iv)
    ImageView fbdx23Pic3XzIv;
    @BindView(R.id.fbdx2_3_pic4_xz)
    ImageView fbdx23Pic4Xz;
    @BindView(R.id.fbdx2_3_pic4_xz_iv)
    ImageView fbdx23Pic4XzIv;
    /**
     * Focusable rule tile: pressing center on it re-arms the intro instead of counting an answer.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Overlay that shows the intro image, is cleared when play starts and shows imagesFocus when
     * the game ends.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Receives the final score as text.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Cancelled and set to null on each correct answer when it is non-null.
     */
    private CountDownTimer countDownTimer;
    //当前展示的图片
    private int picIndex = 1 ;
    //轮次
    private int round = 1 ;

    private ThreadLocalRandom random;

    /**
     * Picture positions not yet shown. Each showNextPic removes one, so the four entries give
     * exactly four rounds, and an empty list after a correct answer ends the game.
     */
    private List<Integer> pendingIndexes;

    /**
     * Set only in onSuccess with code 200; showNextPic and the answer handlers dereference it, so
     * they must not run before data has loaded.
     */
    private GameListResponse2 gameData;

    /**
     * Once true, the next center press closes the activity.
     */
    private boolean gameOver = false;
    private boolean restartRequested = false;
    /**
     * Ensures answerCount and the start time are reset only on the first intro dismissal, not each
     * time the rules are reopened.
     */
    private boolean firstPress = true;
    /**
     * True while the intro overlay is up. A center press then dismisses it instead of answering,
     * and the delayed voiceHome playback is skipped once it is false.
     */
    private boolean introPending = true;

    /**
     * Cleared before an answer is checked and set again after feedback, so a press during the
     * one-second feedback is ignored.
     */
    private boolean inputEnabled = true;
    /**
     * Drops by 5 per wrong answer only while above 60, so it bottoms out at 60: 100 falls to 60
     * after eight wrong answers and stays there.
     */
    private int score = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fbdx2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current() ;
        // One entry per imagesList position 0..3, matching the four cases in showNextPic.
        pendingIndexes = new ArrayList<>();
        pendingIndexes.add(0);
        pendingIndexes.add(1);
        pendingIndexes.add(2);
        pendingIndexes.add(3);

        loadData();
    }

    /**
     * Reads the int "id" from the intent's "bundle" extra and sends it as a GET parameter. The
     * callback handles success, a non-200 code and a failed request, and the last two close the
     * activity.
     */
    private void loadData() {
        Bundle data = getIntent().getBundleExtra("bundle");
        int id = data.getInt("id");

        // Tagged with this activity, so OkGo can identify or cancel the request by that tag.
        com.lzy.okgo.request.GetRequest<GameListResponse2> request = com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", id, new boolean[0]);

        JsonCallbackWithLoading<GameListResponse2> net_callback = new JsonCallbackWithLoading<GameListResponse2>(FBDX2_3Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error 1 and closes, a body with a code other than 200 shows
                // the server message and closes, and onError shows error 2 and closes.
                if (null != response.body()) {
                    if (response.body().getCode() == 200) {
                        gameData = response.body();
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        // imagesList needs at least four entries, because get(0) through get(3)
                        // are read here and again in showNextPic.
                        GlideUtils.loadImage(fbdx23Pic1XzIv, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                        // The first tile starts with the focus image and the others with the plain
                        // background, matching the focus it receives when the intro is dismissed.
                        GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxns23FocusImage);
                        GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxns23FocusBgImage);
                        GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxns23FocusBgImage);
                        GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxns23FocusBgImage);
                        GlideUtils.loadImage(fbdx23pic4Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic3Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic2Jt, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic1Jt, ServerUrls.fbsjxnsFingerImage);
                        // The first picture is drawn only now, after gameData is stored, because
                        // showNextPic reads from it.
                        showNextPic();

                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        // After 1500 ms the home voice plays, unless a center press has already
                        // dismissed the intro.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run () {
                                if (!introPending) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Each focus listener swaps its tile between the focused and normal image,
                        // so the tile under remote focus stands out. The four answer tiles repeat
                        // the same pattern.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);

                                }else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });
                        fbdx23Pic1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxns23FocusImage);

                                }else {
                                    GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxns23FocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxns23FocusImage);

                                }else {
                                    GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxns23FocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxns23FocusImage);

                                }else {
                                    GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxns23FocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){
                                    GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxns23FocusImage);

                                }else {
                                    GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxns23FocusBgImage);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        FBDX2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    FBDX2_3Activity.this.finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                FBDX2_3Activity.this.finish();
            }
        };

        request.execute(net_callback);
    }

    /**
     * Hides all four pictures and pointers, then draws a random position from pendingIndexes
     * without replacement and shows only that picture, its pointer and its background. For
     * example, with [0,1,2,3] and nextInt returning 2, picIndex becomes 2 and the list becomes
     * [0,1,3].
     */
    private void showNextPic() {
        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);

        fbdx23pic1Jt.setVisibility(View.GONE);
        fbdx23pic2Jt.setVisibility(View.GONE);
        fbdx23pic3Jt.setVisibility(View.GONE);
        fbdx23pic4Jt.setVisibility(View.GONE);

        // The upper bound is exclusive, and an empty list would make nextInt(0, 0) throw.
        // onCorrectAnswer checks for an empty list before calling.
        int randomIndex = random.nextInt(0 , pendingIndexes.size());
        picIndex = pendingIndexes.get(randomIndex);
        // remove(int) removes by position, not by value, so it drops the entry just drawn.
        pendingIndexes.remove(randomIndex);
        switch (picIndex){
            case 0:
                fbdx23pic1.setVisibility(View.VISIBLE);
                fbdx23pic1Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getBgImage());
                GlideUtils.loadImage(fbdx23pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageShow());
                break;
            case 1:
                fbdx23pic2.setVisibility(View.VISIBLE);
                fbdx23pic2Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getBgImage());
                GlideUtils.loadImage(fbdx23pic2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageShow());
                break;
            case 2:
                fbdx23pic3.setVisibility(View.VISIBLE);
                fbdx23pic3Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getBgImage());
                GlideUtils.loadImage(fbdx23pic3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageShow());
                break;
            case 3:
                fbdx23pic4.setVisibility(View.VISIBLE);
                fbdx23pic4Jt.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getBgImage());
                GlideUtils.loadImage(fbdx23pic4,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(3).getImageShow());
                break;
        }
    }

    /**
     * Only D-pad center triggers game logic, and ENTER is swallowed by its empty case. Every key
     * still reaches super.onKeyDown, so focus navigation between tiles keeps working.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameOver) {
                    finish();
                    break;
                }

                // Clears the request, re-arms the intro, resets picIndex and fetches the game data
                // again through loadData.
                if (restartRequested) {
                    restartRequested = false;
                    introPending = true;
                    picIndex = 1;
                    loadData();
                    break;
                }

                // The first press after the intro moves focus to the first tile, clears the
                // overlay, stops the intro audio and enables input without judging an answer.
                if (introPending) {
                    fbdx23Pic1Xz.requestFocus();
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    inputEnabled = true;
                    introPending = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    break;
                }
                // Clears any overlay before an answer is judged.
                sdwdj45Gz.setImageBitmap(null);

                if (inputEnabled) {
                    inputEnabled = false;
                    checkFocusedAnswer();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finds the focused view through the decor view. If it is the rule tile, the intro is re-armed
     * and its image and home voice come back. In that case inputEnabled stays false until the next
     * center press passes through the introPending branch, which enables it again.
     */
    private void checkFocusedAnswer() {
        View view = getWindow().getDecorView().findFocus();
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPending = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        // Counts each press on a non-rule view, right or wrong, after the rule-tile check has
        // returned.
        answerCount++;
        switch (view.getId()) {
            case R.id.fbdx2_3_pic1_xz:
                if (picIndex == 0) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.fbdx2_3_pic2_xz:
                if (picIndex == 1) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.fbdx2_3_pic3_xz:
                if (picIndex == 2) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.fbdx2_3_pic4_xz:
                if (picIndex == 3) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the picture and pointers, then plays the correct voice and success image. After 1000
     * ms it either ends the game or enables input and shows the next picture. inputEnabled stays
     * false through the delay.
     */
    private void onCorrectAnswer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        fbdx23pic1Jt.setVisibility(View.GONE);
        fbdx23pic2Jt.setVisibility(View.GONE);
        fbdx23pic3Jt.setVisibility(View.GONE);
        fbdx23pic4Jt.setVisibility(View.GONE);

        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);

        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                fbdx23Succ.setImageBitmap(null);
                // Empty means all four pictures have been answered correctly.
                if (pendingIndexes.size() == 0) {
                    gameOver = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                } else {
                    inputEnabled = true;
                    showNextPic();
                }
            }
        }, 1000);

    }

    /**
     * Costs 5 points while the score is above 60 and shows the error image. The picture is left in
     * place, so the same round continues once input is enabled again after 1000 ms.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                fbdx23Succ.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }
}
