/*
 * Runs a four-round picture matching game driven by the remote's center key. loadLevelData fetches
 * the level, then binds images, focus listeners and voices. onKeyDown first clears the intro
 * overlay and then sends each confirm press through onConfirmPressed to showStage, onCorrectChoice
 * or onWrongChoice. Those methods share stage, correctIndex, the four done flags, score and the
 * canInteract gate: each confirm press closes the gate, and showStage, the intro branch of
 * onKeyDown or a one-second feedback delay opens it again. Once all four rounds are matched,
 * finishGame gets the score and the next center press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

// Opened by GameNavigator type 17; written after FBDX4_5Activity, with the views FBDX5_6Activity_ViewBinding binds.
public class FBDX5_6Activity extends BaseGameActivity {


    /**
     * Background of the picking round; showStage loads into it the bgImage of images-list entry
     * stage - 1, so each round has its own backdrop.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Receives the level logo (hrefPrefix plus getLogo()) once the level data arrives.
     */
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * Round markers. showStage makes only the one for the current round visible and loads it with
     * that round's imageFocus (entries 0 to 3); onCorrectChoice hides all four again.
     */
    @BindView(R.id.fbdx2_3pic1)
    ImageView fbdx23pic1;

    @BindView(R.id.fbdx2_3pic2)
    ImageView fbdx23pic2;
    @BindView(R.id.fbdx2_3pic3)
    ImageView fbdx23pic3;
    @BindView(R.id.fbdx2_3pic4)
    ImageView fbdx23pic4;

    /**
     * Pointer images, all loaded with the same finger image at load time. showStage pairs pic5
     * with round 1, pic6 with 2, pic7 with 3 and pic8 with 4, so they are declared here in reverse
     * of that pairing.
     */
    @BindView(R.id.fbdx2_3pic8)
    ImageView fbdx23pic8;
    @BindView(R.id.fbdx2_3pic7)
    ImageView fbdx23pic7;
    @BindView(R.id.fbdx2_3pic6)
    ImageView fbdx23pic6;
    @BindView(R.id.fbdx2_3pic5)
    ImageView fbdx23pic5;

    /**
     * The four focusable answer slots. onConfirmPressed compares the focused slot's position (0 to
     * 3) with correctIndex, and their focus listeners swap between the focus image and the plain
     * background.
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
     * Image views inside each answer slot that hold the picture offered there; showStage refills
     * all four every time a round opens.
     */
    @BindView(R.id.fbdx2_3_pic1_xz_iv)
    ImageView fbdx23Pic1XzIv;
    @BindView(R.id.fbdx2_3_pic2_xz_iv)
    ImageView fbdx23Pic2XzIv;
    @BindView(R.id.fbdx2_3_pic3_xz_iv)
    ImageView fbdx23Pic3XzIv;
    @BindView(R.id.fbdx2_3_pic4_xz_iv)
    ImageView fbdx23Pic4XzIv;


    /**
     * Rule button; confirming on it brings back the intro overlay and replays the home voice.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    /**
     * Panel holding the four selectors; showStage hides it while a round runs, and a correct
     * answer shows it again unless all rounds are done.
     */
    @BindView(R.id.fbdx4_5_cl)
    ConstraintLayout fbdx45Cl;

    /**
     * Feedback overlay that holds the success or error image for one second after each answer,
     * then is blanked.
     */
    @BindView(R.id.fbdx2_3_succ)
    ImageView fbdx23Succ;

    /**
     * Overlay that shows the intro image after load and after a confirm on the rule button, and
     * the imagesFocus result image at the end; every center press that passes the first two checks
     * in onKeyDown clears it.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    /**
     * Background of the selector panel, loaded once from bgImages.
     */
    @BindView(R.id.fbdx4_5iv)
    ImageView fbdx45iv;

    /**
     * Filled with imageShow from entries 4 to 7 once the matching round is solved, so the panel
     * shows which rounds are done.
     */
    @BindView(R.id.fbdx4_5_chun)
    ImageView fbdx45Chun;
    @BindView(R.id.fbdx4_5_xia)
    ImageView fbdx45Xia;
    @BindView(R.id.fbdx4_5_qiu)
    ImageView fbdx45Qiu;
    @BindView(R.id.fbdx4_5_dong)
    ImageView fbdx45Dong;


    /**
     * Selectors for rounds 1 to 4. Each shows its imageFocus (entries 4 to 7) only while focused
     * and is blanked on focus loss.
     */
    @BindView(R.id.fbdx4_5_chun_xz)
    ImageView fbdx45ChunXz;
    @BindView(R.id.fbdx4_5_xia_xz)
    ImageView fbdx45XiaXz;
    @BindView(R.id.fbdx4_5_qiu_xz)
    ImageView fbdx45QiuXz;
    @BindView(R.id.fbdx4_5_dong_xz)
    ImageView fbdx45DongXz;


    /**
     * Receives the final score as text when the last round is solved.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    /**
     * Current round, 1 to 4. Images-list entry stage - 1 is the picture to find, and the value
     * also decides which done flag a correct answer sets.
     */
    private int stage = 1;
    /**
     * Answer slot, 0 to 3, that holds the correct picture in the open round; showStage draws it
     * again for every round.
     */
    private int correctIndex = 1;

    /**
     * Taken from ThreadLocalRandom.current() in onCreate; nextInt(0, 4) here always yields 0 to 3
     * inclusive.
     */
    private ThreadLocalRandom random;

    /**
     * Set after the fourth round is solved; the next center press then only calls finish().
     */
    private boolean allDone = false;
    /**
     * Body of the last 200 response; null until one arrives. Every image and voice URL is built
     * from it as hrefPrefix plus a path.
     */
    private GameListResponse2 levelData;
    /**
     * When set, the next center press resets the round and the intro flag and reloads the level
     * instead of acting on focus.
     */
    private boolean retrying = false;
    /**
     * Cleared by the first press that leaves the intro, so answerCount is zeroed and
     * resetStartTime() is called only on that first start.
     */
    private boolean firstRun = true;

    /**
     * True while the intro overlay is up. A center press then starts play instead of answering,
     * and the delayed home voice plays only if this is still true.
     */
    private boolean homeVoiceEnabled = true;

    /**
     * Cancelled and set to null on each correct answer.
     */
    private CountDownTimer countDownTimer;

    // 防抖
    private boolean canInteract = true;

    // 积分
    private int score = 100;

    /**
     * Which rounds are solved. showStage refuses to reopen a solved round, and all four true ends
     * the game.
     */
    private boolean chunDone = false, xiaDone = false, qiuDone = false, dongDone = false;

    private List<Integer> shuffledIndexes;

    /**
     * Sets the layout and binds the views before the level request goes out, because the response
     * callback writes straight into the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fbdx5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();

        shuffledIndexes = new ArrayList<>();
        loadLevelData();
    }

    /**
     * Requests the level, tagged with this activity. On a 200 response it stores the body, loads
     * the fixed images, installs the focus listeners and starts the voices. A null body, another
     * code or a transport error each shows a toast and closes the screen, since nothing can be
     * drawn without levelData.
     */
    private void loadLevelData() {
        // The id is an int read from the nested bundle stored under the "bundle" extra, not from a
        // direct extra.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Three outcomes: a null body gives error message 1, a code other than 200 shows
                // the server's message, and 200 builds the level.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        levelData = response.body();
                        // Intro overlay image; it stays over the screen until the player's first
                        // center press clears it.
                        GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        GlideUtils.loadImage(ssbb23Age, levelData.getData().getHrefPrefix() + levelData.getData().getLogo());
                        GlideUtils.loadImage(fbdx45iv, levelData.getData().getHrefPrefix() + levelData.getData().getBgImages());
                        // The first selector gets its focus image at once because the intro branch
                        // of onKeyDown focuses it first; the other selectors draw only when
                        // focused.
                        GlideUtils.loadImage(fbdx45ChunXz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(4).getImageFocus());
                        // All four answer slots start on the plain background; the listeners below
                        // swap in the focus image, so the highlight follows focus.
                        GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusBgImage);
                        GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusBgImage);
                        GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusBgImage);
                        GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusBgImage);

                        GlideUtils.loadImage(fbdx23pic8, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic7, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic6, ServerUrls.fbsjxnsFingerImage);
                        GlideUtils.loadImage(fbdx23pic5, ServerUrls.fbsjxnsFingerImage);
                        // Answer-slot listeners: gaining focus loads the focus image and losing it
                        // restores the background.
                        fbdx23Pic1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusImage);
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusImage);
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusImage);
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusBgImage);
                                }
                            }
                        });
                        fbdx23Pic4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusImage);
                                } else {
                                    GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusBgImage);
                                }
                            }
                        });
                        // The level voice starts at once; the home voice is scheduled 1500 ms
                        // later on a new Handler.
                        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the player has already pressed center to start within those
                                // 1500 ms, the home voice is skipped so it does not play over the
                                // round.
                                if (!homeVoiceEnabled) return;
                                playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Rule button toggles between its focus image and its plain image.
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
                        // Selector listeners blank the view on focus loss instead of showing a
                        // plain image. Entries 4, 5, 6 and 7 belong to fbdx45ChunXz, fbdx45XiaXz,
                        // fbdx45QiuXz and fbdx45DongXz in that order.
                        fbdx45ChunXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx45ChunXz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(4).getImageFocus());
                                } else {
                                    fbdx45ChunXz.setImageBitmap(null);
                                }
                            }
                        });
                        fbdx45XiaXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx45XiaXz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(5).getImageFocus());
                                } else {
                                    fbdx45XiaXz.setImageBitmap(null);
                                }
                            }
                        });
                        fbdx45QiuXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx45QiuXz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(6).getImageFocus());
                                } else {
                                    fbdx45QiuXz.setImageBitmap(null);
                                }
                            }
                        });
                        fbdx45DongXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(fbdx45DongXz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(7).getImageFocus());
                                } else {
                                    fbdx45DongXz.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        // Code other than 200: shows the server's own message and closes.
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    // Null body: error message 1, then close.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // super.onError runs first so JsonCallbackWithLoading can do its own error
                // handling, then error message 2 is shown and the screen closes.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }


    /**
     * Only the center key drives the game. Every key, handled or not, is then passed to
     * super.onKeyDown, so keys other than center keep the base activity's behavior.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // ENTER has no case body of its own and falls into the default break, so it does
            // nothing here.
            case KeyEvent.KEYCODE_ENTER:

            default:
                break;
            // Checks run in priority order: a finished game closes, a pending retry reloads, the
            // intro starts play, and otherwise the press is an answer or a selection gated by
            // canInteract.
            case KeyEvent.KEYCODE_DPAD_CENTER:

                if (allDone) {
                    finish();
                    break;
                }

                // Reload path: stage goes back to 1 and the intro flag is restored so the reloaded
                // voices play. The done flags, score and answerCount are not touched here.
                if (retrying) {
                    retrying = false;
                    homeVoiceEnabled = true;
                    stage = 1;
                    loadLevelData();
                    break;
                }

                // First press out of the intro: focus goes to the fbdx45ChunXz selector, the
                // overlay is cleared and the playing voice is stopped.
                if (homeVoiceEnabled) {
                    fbdx45ChunXz.requestFocus();
                    // answerCount and the start time are reset only on the very first start, so
                    // coming back through the rule button does not reset them.
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    // Input is reopened here because a confirm on the rule button leaves
                    // canInteract false and sends the next press to this branch.
                    canInteract = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // mediaPlayer comes from the base class; stopping it cuts off the intro or
                    // home voice as play begins.
                    mediaPlayer.stop();
                    break;
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Debounce: the gate closes before handling. showStage reopens it at once, and
                    // an answer reopens it after its one-second delay, so presses during answer
                    // feedback are dropped.
                    if (canInteract) {
                        canInteract = false;
                        onConfirmPressed();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onConfirmPressed() {
        // Acts on whichever view holds focus when center is pressed. A focused view that matches
        // none of the cases below leaves the state unchanged.
        View view = getWindow().getDecorView().findFocus();
        // 首页提示音逻辑
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Back to the intro: the next center press runs the intro branch of onKeyDown, which
            // refocuses the first selector and reopens input.
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
            playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
            return;
        }

        // Slots 1 to 4 match indexes 0 to 3; for example correctIndex 2 makes only fbdx2_3_pic3_xz
        // a correct answer, and any other slot counts as wrong.
        switch (view.getId()) {
            case R.id.fbdx2_3_pic1_xz:
                if (correctIndex == 0) {
                    onCorrectChoice();
                } else onWrongChoice();
                break;
            case R.id.fbdx2_3_pic2_xz:
                if (correctIndex == 1) {
                    onCorrectChoice();
                } else onWrongChoice();
                break;
            case R.id.fbdx2_3_pic3_xz:
                if (correctIndex == 2) {
                    onCorrectChoice();
                } else onWrongChoice();
                break;
            case R.id.fbdx2_3_pic4_xz:
                if (correctIndex == 3) {
                    onCorrectChoice();
                } else onWrongChoice();
                break;

            // Selectors open rounds 1 to 4: fbdx4_5_chun_xz is 1, xia 2, qiu 3 and dong 4.
            case R.id.fbdx4_5_chun_xz:
                showStage(1);
                break;


            case R.id.fbdx4_5_xia_xz:
                showStage(2);
                break;


            case R.id.fbdx4_5_qiu_xz:
                showStage(3);
                break;


            case R.id.fbdx4_5_dong_xz:
                showStage(4);
                break;

            default:
                break;

        }
    }

    /**
     * Opens round stageNum: hides the selector panel, moves focus to the first answer slot and
     * fills the four slots with the round pictures (entries 0 to 3), with the correct one at a
     * random slot. It then shows the marker and pointer for the round.
     */
    private void showStage(int stageNum) {
        // Reopened first, so input stays enabled even when the round is already solved and the
        // method returns early.
        canInteract = true;
        // A solved round cannot be reopened; focus stays on its selector and nothing else changes.
        if (stageNum == 1 && chunDone) return;
        if (stageNum == 2 && xiaDone) return;
        if (stageNum == 3 && qiuDone) return;
        if (stageNum == 4 && dongDone) return;
        stage = stageNum;

        fbdx45Cl.setVisibility(View.GONE);
        // Focus always starts on slot 1, whichever slot holds the correct picture.
        fbdx23Pic1Xz.requestFocus();

        // Background comes from entry stage - 1; for example round 3 uses entry 2's bgImage.
        GlideUtils.loadImage(lhpt23Bj, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getBgImage());

        // All markers are hidden first so that, after the switch at the end, only this round's
        // marker is visible.
        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);

        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);

        shuffledIndexes = new ArrayList<>();

        // One of four slot indexes, 0 to 3, chosen uniformly; it decides where the correct picture
        // goes.
        correctIndex = random.nextInt(0, 4);

        // correctIndex is the slot that shows this stage's picture; a, b and c are three other distinct pictures
        int a, b, c;
        // The outer switch picks the slot that gets the correct picture. The inner switch runs the
        // same draw for every round, and a stage outside 1 to 4 would load no pictures.
        switch (correctIndex) {
            // correctIndex 0: the correct picture goes to slot 1, then a, b and c fill slots 2, 3
            // and 4.
            case 0:
                switch (stage) {
                    case 1:
                        // a, b and c start equal to the correct index so that each loop below runs
                        // at least once.
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        // Rejection sampling: a must differ from stage - 1, b from both, c from
                        // all three. With values 0 to 3 only one value is left for c, so stage -
                        // 1, a, b and c are always a permutation of 0 to 3. Example for round 2:
                        // stage - 1 is 1, a draws 3, b redraws until it is 0 or 2 (say 0), and c
                        // can only end as 2.
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 2:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 3:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    case 4:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    default:
                        break;

                }
                break;


            // correctIndex 1: the correct picture goes to slot 2, a moves to slot 1, and b and c
            // stay in slots 3 and 4.
            case 1:
                switch (stage) {
                    case 1:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }


                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 2:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 3:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    case 4:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    default:
                        break;

                }
                break;


            // correctIndex 2: the correct picture goes to slot 3, b moves to slot 1, a to slot 2
            // and c to slot 4.
            case 2:
                switch (stage) {
                    case 1:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }


                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 2:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 3:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    case 4:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    default:
                        break;

                }
                break;


            // correctIndex 3: the correct picture goes to slot 4, c moves to slot 1, a to slot 2
            // and b to slot 3.
            case 3:
                switch (stage) {
                    case 1:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }


                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 2:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;


                    case 3:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    case 4:
                        a = stage - 1;
                        b = stage - 1;
                        c = stage - 1;
                        while (a == stage - 1) {
                            a = random.nextInt(0, 4);
                        }
                        while (a == b || stage - 1 == b) {
                            b = random.nextInt(0, 4);
                        }
                        while (c == stage - 1 || c == a || c == b) {
                            c = random.nextInt(0, 4);
                        }

                        GlideUtils.loadImage(fbdx23Pic4XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(stage - 1).getImage());
                        GlideUtils.loadImage(fbdx23Pic2XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(a).getImage());
                        GlideUtils.loadImage(fbdx23Pic3XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(b).getImage());
                        GlideUtils.loadImage(fbdx23Pic1XzIv, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(c).getImage());
                        break;

                    default:
                        break;

                }
                break;

            default:
                break;

        }


        // Shows the marker for this round, loaded with entry stage - 1's imageFocus, together with
        // its pointer: round 1 uses pic1 and pic5, round 4 uses pic4 and pic8.
        switch (stage) {

            case 1:
                fbdx23pic1.setVisibility(View.VISIBLE);
                fbdx23pic5.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic1, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(0).getImageFocus());
                break;
            case 2:
                fbdx23pic2.setVisibility(View.VISIBLE);
                fbdx23pic6.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic2, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(1).getImageFocus());
                break;
            case 3:
                fbdx23pic3.setVisibility(View.VISIBLE);
                fbdx23pic7.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic3, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(2).getImageFocus());
                break;
            case 4:
                fbdx23pic4.setVisibility(View.VISIBLE);
                fbdx23pic8.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic4, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(3).getImageFocus());
                break;

            default:
                break;
        }


    }

    /**
     * Counts the answer, hides pointers and markers, and shows success feedback at once. After one
     * second it records the round as solved and either ends the game or returns to the selector
     * panel.
     */
    private void onCorrectChoice() {
        answerCount++;
        // Cancels any running countdown and drops the reference so that a later null check finds
        // none.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        fbdx23pic5.setVisibility(View.GONE);
        fbdx23pic6.setVisibility(View.GONE);
        fbdx23pic7.setVisibility(View.GONE);
        fbdx23pic8.setVisibility(View.GONE);


        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);

        // The correct voice and the success image start at once; the state changes wait for the
        // delayed task below.
        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceCorrect());
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsSuccessFocusImage);


        // 1000 ms delay: the success image stays up, and canInteract stays closed for that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);
                canInteract = true;

                // The round number picks the flag to set and the panel image to fill with
                // imageShow: round 1 uses entry 4 and round 4 uses entry 7.
                switch (stage) {
                    case 1:
                        chunDone = true;
                        GlideUtils.loadImage(fbdx45Chun, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(4).getImageShow());
                        break;
                    case 2:
                        GlideUtils.loadImage(fbdx45Xia, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(5).getImageShow());
                        xiaDone = true;
                        break;

                    case 3:
                        GlideUtils.loadImage(fbdx45Qiu, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(6).getImageShow());
                        qiuDone = true;
                        break;

                    case 4:
                        GlideUtils.loadImage(fbdx45Dong, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(7).getImageShow());
                        dongDone = true;
                        break;

                    default:
                        break;
                }

                // Ends only when all four flags are set, in any order; for example after rounds 1,
                // 3 and 2, solving round 4 ends the game.
                if (chunDone && xiaDone && qiuDone && dongDone) {
                    allDone = true;
                    // finishGame receives the score as it stands: 100 minus 5 per wrong answer,
                    // never below 60.
                    finishGame(score);
                    // The result image, score text and success voice replace the panel; allDone
                    // makes the next center press close the screen.
                    GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceSuccess());

                } else {
                    // Returns to the panel with focus on the first selector, even when that round
                    // is already solved, since showStage will refuse it.
                    fbdx45Cl.setVisibility(View.VISIBLE);
                    fbdx45ChunXz.requestFocus();
                }


            }
        }, 1000);


    }

    /**
     * Counts the answer, takes 5 points off while the score is above 60, and shows the error image
     * for one second. The round stays open with the same arrangement, so the player can pick
     * again.
     */
    private void onWrongChoice() {
        answerCount++;
        // Floor of 60: starting from 100, the eighth wrong answer brings the score to 60 and later
        // ones change nothing.
        if (score > 60) score -= 5;

        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceError());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);
                // Reopening input after the delay lets the player try another slot in the same
                // round.
                canInteract = true;
            }
        }, 1000);
    }
}
