/*
 * Runs a two-question picture-matching game driven by the remote's Enter or D-pad center key.
 * loadQuestion fetches the game by the intent's id, then shuffles a copy of the image list and a
 * two-element order list. showPair uses that order to show one picture clear and one blurred, and
 * handleFocusedChoice checks the focused choice button against the clear picture. voiceEnabled,
 * canAnswer and finished decide what each key press does: start from the intro screen, answer, or
 * close the activity. Each correct answer advances a round, and a correct answer in round 2
 * reports the score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class XHJ2_3Activity extends BaseGameActivity {

    @BindView(R.id.xhj2_3_pic1)
    ImageView xhj23Pic1;
    @BindView(R.id.xhj2_3_xz2)
    ImageView xhj23Xz2;
    @BindView(R.id.xhj2_3_xz1)
    ImageView xhj23Xz1;
    @BindView(R.id.xhj2_3_pic2)
    ImageView xhj23Pic2;
    @BindView(R.id.xhj2_3_xz1_jt)
    ImageView xhj23Xz1Jt;
    @BindView(R.id.xhj2_3_xz2_jt)
    ImageView xhj23Xz2Jt;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.lhpt2_3_erroe)
    ImageView lhpt23Erroe;
    @BindView(R.id.lhpt2_3_succ)
    ImageView lhpt23Succ;

    /**
     * Set only in onSuccess; showPair, handleFocusedChoice and the feedback runnables all read it
     * after the fetch completes.
     */
    private GameListResponse2 response;
    /**
     * A shuffled copy of the server's image list; only indexes 0 and 1 are used, so the list needs
     * at least two entries.
     */
    private List<GameListResponse2.GameInfo.GameImage> images;
    /**
     * A shuffled permutation of {0, 1}: element 0 picks the image shown clear in round 1, element
     * 1 the one shown clear in round 2.
     */
    private List<Integer> shuffledOrder;
    private int totalRounds = 3;
    private int startIndex = 0;
    private int round = 1; // 当前题号，1 或 2
    private int startRound = 1;
    /**
     * Set after the second correct answer so that the next Enter closes the activity.
     */
    private boolean finished = false;
    private boolean restartPending = false;

    /**
     * True while the intro or rule screen is showing; the delayed home voice plays only while it
     * is still true, and the next Enter starts answering.
     */
    private boolean voiceEnabled = true;

    /**
     * Cleared before each answer so repeated presses are ignored until the 1-second feedback
     * runnable sets it again.
     */
    private boolean canAnswer = true;

    private ThreadLocalRandom random;

    /**
     * Loses 5 per wrong answer only while above 60, so it never drops below 60: eight misses take
     * 100 to 60, and any later miss leaves it there.
     */
    private int score = 100;

    /**
     * Makes the answer counter and start time reset once per load, not again when the player
     * returns from the rule screen.
     */
    private boolean firstRun = true;

    private int bonusCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xhj2_3);
        ButterKnife.bind(this);


        random = ThreadLocalRandom.current();

        // The fetch is asynchronous; views and listeners are filled in only when onSuccess runs.
        loadQuestion();
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The checks run in priority order: a finished game closes, then intro or rule
                // mode starts play, and only otherwise is the key taken as an answer.
                if (finished) {
                    finish();
                } else if (restartPending) {
// 重玩当前题
                    round = 1;
                    restartPending = false;
                    voiceEnabled = true;
                    firstRun = true;
                    loadQuestion();
                } else if (voiceEnabled) {
                    // Puts focus on the first choice button so that handleFocusedChoice finds a
                    // choice button on the next press.
                    xhj23Xz1.requestFocus();
                    if (firstRun)
                    {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    canAnswer = true;
                    // 当前是首页，按确认开始
                    voiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);

                    // Stops whatever voice is playing as the player leaves the intro.
                    mediaPlayer.stop();
                } else {
                    // 游戏进行中
                    sdwdj45Gz.setImageBitmap(null);
                    if (canAnswer) {
                        canAnswer = false;
                        handleFocusedChoice();
                    }
                }
                break;
        }
        // Every key, handled or not, is still passed to the base class.
        return super.onKeyDown(keyCode, event);
    }


    private void loadQuestion() {
        // Expects a "bundle" extra holding an int "id"; Bundle.getInt yields 0 when the key is
        // absent.
        Bundle b = getIntent().getBundleExtra("bundle");
        int id = b.getInt("id");
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", id).execute(new JsonCallbackWithLoading<GameListResponse2>(XHJ2_3Activity.this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Any code other than 200 shows the server's message and closes the activity.
                    if (response.body().getCode() == 200) {
                        XHJ2_3Activity.this.response = response.body();
                        XHJ2_3Activity.this.images = new ArrayList<GameListResponse2.GameInfo.GameImage>();
                        XHJ2_3Activity.this.shuffledOrder = new ArrayList<Integer>();
                        // Copies the list so shuffling does not reorder the list held by the
                        // response.
                        for (int i = 0; i < XHJ2_3Activity.this.response.getData().getImagesList().size(); i++) {
                            XHJ2_3Activity.this.images.add(XHJ2_3Activity.this.response.getData().getImagesList().get(i));
                        }
                        XHJ2_3Activity.this.shuffledOrder.add(0);
                        XHJ2_3Activity.this.shuffledOrder.add(1);
                        // 随机打乱，防止每次一样
                        Collections.shuffle(XHJ2_3Activity.this.images);
                        Collections.shuffle(XHJ2_3Activity.this.shuffledOrder);
                        // The left button always shows images[0] and the right images[1];
                        // handleFocusedChoice maps the buttons to these same indexes.
                        GlideUtils.loadImage(XHJ2_3Activity.this.xhj23Xz1, XHJ2_3Activity.this.response.getData().getHrefPrefix() + images.get(0).getImage());
                        GlideUtils.loadImage(XHJ2_3Activity.this.xhj23Xz2, XHJ2_3Activity.this.response.getData().getHrefPrefix() + images.get(1).getImage());
                        showPair();
                        GlideUtils.loadImage(XHJ2_3Activity.this.lhpt23Bj, XHJ2_3Activity.this.response.getData().getHrefPrefix() + XHJ2_3Activity.this.response.getData().getBgImages());
                        GlideUtils.loadImage(XHJ2_3Activity.this.sdwdj45Gz, XHJ2_3Activity.this.response.getData().getHrefPrefix() + XHJ2_3Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(XHJ2_3Activity.this.ssbb23Age, XHJ2_3Activity.this.response.getData().getHrefPrefix() + XHJ2_3Activity.this.response.getData().getLogo());
                        playMusic(XHJ2_3Activity.this.response.getData().getHrefPrefix() + XHJ2_3Activity.this.response.getData().getVoice());
                        GlideUtils.loadImage(XHJ2_3Activity.this.xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                        GlideUtils.loadImage(XHJ2_3Activity.this.sdwdj45GzPic, ServerUrls.xhjRuleImage);
                        // After 1.5 s the home voice plays, unless Enter has already cleared
                        // voiceEnabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!voiceEnabled) {
                                    return;
                                }
                                playMusic(XHJ2_3Activity.this.response.getData().getHrefPrefix() + XHJ2_3Activity.this.response.getData().getVoiceHome());
                            }

                        }, 1500);

                        // Swaps the rule button between its normal and focused artwork as focus
                        // moves.
                        XHJ2_3Activity.this.sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(XHJ2_3Activity.this.sdwdj45GzPic, ServerUrls.xhjRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(XHJ2_3Activity.this.sdwdj45GzPic, ServerUrls.xhjRuleImage);
                                }
                            }
                        });

                        // Shows the pointer gif beside whichever choice button has focus and
                        // clears it when focus leaves.
                        XHJ2_3Activity.this.xhj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(XHJ2_3Activity.this.xhj23Xz1Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    XHJ2_3Activity.this.xhj23Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });

                        XHJ2_3Activity.this.xhj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(XHJ2_3Activity.this.xhj23Xz2Jt, ServerUrls.xhjFingerGif);
                                } else {
                                    XHJ2_3Activity.this.xhj23Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        XHJ2_3Activity.this.finish();
                        return;
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    XHJ2_3Activity.this.finish();
                    return;
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any network or parse failure shows an error toast and closes the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                XHJ2_3Activity.this.finish();
                return;
            }

        });
    }

    /**
     * Example: with shuffledOrder [1, 0], round 1 shows images[1] clear on the left and images[0]
     * blurred on the right, and round 2 shows images[1] blurred and images[0] clear.
     */
    private void showPair() {
        // 第一题左图清晰、右图模糊，第二题相反
        if (round == 1) {
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + images.get(shuffledOrder.get(0)).getImageShow());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + images.get(shuffledOrder.get(1)).getImageBlur());
        } else {
            GlideUtils.loadImage(xhj23Pic1, response.getData().getHrefPrefix() + images.get(shuffledOrder.get(0)).getImageBlur());
            GlideUtils.loadImage(xhj23Pic2, response.getData().getHrefPrefix() + images.get(shuffledOrder.get(1)).getImageShow());
        }
    }


    private void handleFocusedChoice() {
        // 找到当前获焦控件
        View decorView = getWindow().getDecorView();
        View focus = decorView.findFocus();

        // The rule button returns to intro mode and replays the home voice; the next Enter then
        // takes the voiceEnabled branch again.
        if (focus.getId() == R.id.sdwdj_4_5_gz_pic) {
            voiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        // 根据获焦按钮判定答案
        int correctIdx = shuffledOrder.get(round == 1 ? 0 : 1);
        int focusedIndex = -1;
        if (focus.getId() == R.id.xhj2_3_xz1) {
            focusedIndex = 0;
        } else if (focus.getId() == R.id.xhj2_3_xz2) {
            focusedIndex = 1;
        } else {
            // 未获焦任何按钮，忽略
            return;
        }
        // Only presses on a choice button are counted, not presses on the rule button.
        answerCount++;

        // Compares image ids rather than indexes, so two entries with the same id both count as
        // correct.
        if (images.get(correctIdx).getId() == images.get(focusedIndex).getId()) {
            // 正确
            onCorrectAnswer();
        } else {
            // 错误
            onWrongAnswer();
        }
    }

    /**
     * Plays the correct voice and success gif, then after one second either ends the game or moves
     * on to the next pair.
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(lhpt23Succ, ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Succ.setImageBitmap(null);
                // A correct answer in round 2 ends the game and shows the final score; finished
                // makes the next Enter close the activity.
                if (round == 2) {
                    XHJ2_3Activity.this.finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText("" + score);
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Answering is re-enabled only after round has advanced, so the next press is
                    // judged against the new pair.
                    canAnswer = true;
                    round++;
                    showPair();
                }
            }
        }, 1000L);
    }


    /**
     * Deducts points and shows the error gif; after one second answering resumes on the same
     * question, and round is unchanged.
     */
    private void onWrongAnswer() {
        if (score > 60) score -= 5;
        GlideUtils.loadGif(lhpt23Erroe, ServerUrls.lhptErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lhpt23Erroe.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000L);
    }

}
