/*
 * Runs a three-round picture-choice game on a TV remote, where the D-pad center key drives every
 * step. It fetches the game definition for the id in the launching intent and shows a guide
 * screen. Each round then shows one prompt image and two shuffled candidate images. loadGame
 * stores the response in gameBean, which pickOptions, checkChoice and the answer handlers read for
 * every image and voice URL. step selects the round, and score starts at 100 and drops on wrong
 * answers. onKeyDown moves between guide, answering and finished states through guideActive,
 * canAnswer and finished, and delayed runnables in the answer handlers reopen input after
 * feedback.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class BDX2_3Activity extends BaseGameActivity {
    /**
     * The two candidates for the current round, in shuffled display order; index 0 belongs to the
     * xz1 slot and index 1 to the xz2 slot, which is how checkChoice maps a slot to a candidate.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage.GameImageExtra> choices;

    /**
     * Assigned in onCreate before loadGame, because pickOptions, run from the network response,
     * draws from it.
     */
    private ThreadLocalRandom random;
    private int round = 1;
    /**
     * Current round, 1-based; code reads it as step - 1 into the images list, and a correct answer
     * while it is 3 ends the game.
     */
    private int step = 1;
    private CountDownTimer timer;
    /**
     * True while the guide screen is up: a center press then dismisses the guide instead of
     * answering, and the delayed home voice in loadGame plays only while this is still set.
     */
    private boolean guideActive = true;
    private boolean needRestart;
    /**
     * Makes the answer count and start time reset only on the first dismissal of the guide, not
     * when the player returns to the guide through the rule button mid-game.
     */
    private boolean firstPlay = true;
    /**
     * Set once the last round is answered correctly; the next center press then closes the
     * activity.
     */
    private boolean finished;
    /**
     * Input lock. onKeyDown clears it before each selection and the feedback runnables set it
     * again, so presses during the 1 s or 3 s feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never falls below 60;
     * the value at the end is passed to finishGame.
     */
    private int score = 100;
    private HashMap viewCache;
    /**
     * Holds the last successful response. Every image and voice URL except the fixed constants is
     * built as its hrefPrefix plus a relative path.
     */
    private GameListResponse2 gameBean;


    /**
     * Looks up each id once and caches the view by id. A null lookup is stored too, but because
     * null reads as a miss the lookup is repeated on the next call.
     */
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Reads the id from the "bundle" extra, using 0 if that extra is absent, and sends a GET
     * tagged with this activity. On a code 200 response it fills gameBean, loads the artwork,
     * prepares round one, starts the voices and installs focus listeners; any other outcome shows
     * a toast and closes the activity.
     */
    private void loadGame() {
        Bundle extras = this.getIntent().getBundleExtra("bundle");

        int gameId = extras != null ? extras.getInt("id") : 0;

        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0]);
        request
                .execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                BDX2_3Activity.this.gameBean = response.body();

                                // Only code 200 counts as success; any other code shows the
                                // server's message and closes the activity.
                                if (BDX2_3Activity.this.gameBean.getCode() == 200) {
                                    List<GameListResponse2.GameInfo.GameImage> imagesList = BDX2_3Activity.this.gameBean.getData().getImagesList();
                                    // Shuffling in place randomizes which image sets become rounds
                                    // 1 to 3. pickOptions reads this same list by step - 1, so the
                                    // order holds until a restart refetches and reshuffles. At
                                    // least three entries are read over a full game.
                                    Collections.shuffle(imagesList);
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.guize)
                                            , BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getImages()
                                    );

                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bj)
                                            , BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getBgImages()
                                    );

                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.guize_pic)
                                            , ServerUrls.ruleImageAlt2
                                    );

                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.age)
                                            , BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getLogo()
                                    );

                                    // The scene pieces load from fixed constant URLs rather than
                                    // from the response, so they look the same in every game.
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic1)
                                            , ServerUrls.bdxScaleBottomImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic2)
                                            , ServerUrls.bdxScaleTopImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic3)
                                            , ServerUrls.bdxSmallImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic4)
                                            , ServerUrls.bdxBigImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic5)
                                            , ServerUrls.bdxScaleTrayImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic6)
                                            , ServerUrls.bdxScaleTrayImage
                                    );
                                    // Both choice slots get the focus background, and xz1 starts
                                    // with its focus frame drawn because focus is moved there when
                                    // the guide is dismissed.
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_xz1_pic)
                                            , ServerUrls.bdxFocusBgImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_xz2_pic)
                                            , ServerUrls.bdxFocusBgImage
                                    );
                                    GlideUtils.loadImage(
                                            (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_xz1)
                                            , ServerUrls.bdxFocusImage
                                    );


                                    // Must run after gameBean is set, since it reads the current
                                    // round from it. step is 1 here, including after a restart,
                                    // which resets it before reloading.
                                    pickOptions();

                                    playMusic(
                                            BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoice()
                                    );
                                    (new Handler()).postDelayed(
                                            (Runnable) (new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (BDX2_3Activity.this.guideActive) {
                                                        playMusic(BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoiceHome());
                                                    }
                                                }
                                            }), 1500L
                                    );


                                    final ImageView guizePic = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.guize_pic);
                                    // Swaps the rule button art between its focused and normal
                                    // image.
                                    guizePic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                        @Override
                                        public final void onFocusChange(View v, boolean hasFocus) {
                                            GlideUtils.loadImage(
                                                    guizePic
                                                    , hasFocus ? ServerUrls.ruleFocusImageAlt2 : ServerUrls.ruleImageAlt2
                                            );
                                        }
                                    }));

                                    final ImageView xz1 = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_xz1);
                                    // The choice frame shows the focus image only while its slot
                                    // has focus and is cleared when focus leaves.
                                    xz1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                        @Override
                                        public final void onFocusChange(View v, boolean hasFocus) {
                                            if (hasFocus) {
                                                GlideUtils.loadImage(
                                                        xz1
                                                        , ServerUrls.bdxFocusImage
                                                );
                                            } else {
                                                xz1.setImageBitmap(null);
                                            }
                                        }
                                    }));

                                    final ImageView xz2 = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_xz2);
                                    xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                        @Override
                                        public final void onFocusChange(View v, boolean hasFocus) {
                                            if (hasFocus) {
                                                GlideUtils.loadImage(
                                                        xz2
                                                        , ServerUrls.bdxFocusImage
                                                );
                                            } else {
                                                xz2.setImageBitmap(null);
                                            }
                                        }
                                    }));
                                } else {
                                    ToastUtils.showMessage(BDX2_3Activity.this.gameBean.getMessage());
                                    BDX2_3Activity.this.finish();
                                }
                            } else {
                                // A missing body or a missing response both report error 1, while
                                // a failed request reports error 2 in onError.
                                ToastUtils.showErrorMessage(1);
                                BDX2_3Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            BDX2_3Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        BDX2_3Activity.this.finish();
                    }
                });
    }

    /**
     * Builds the current round's pair: extra 0 of the round entry plus extra 1 or 2 chosen at
     * random, so each entry needs at least three extras. It then loads the prompt into pic7, the
     * two candidates into the slot image views and their focused variants into the slot focus
     * views. Example: at step 2 it reads list index 1; if the draw gives 2, the pair is extras 0
     * and 2, and after shuffling either one can land in slot xz1.
     */
    private void pickOptions() {
        GameListResponse2.GameInfo.GameImage.GameImageExtra[] options = new GameListResponse2.GameInfo.GameImage.GameImageExtra[2];
        options[0] = this.gameBean.getData().getImagesList().get(step - 1).getExtraList().get(0);
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(step - 1).getExtraList();
        // the second option is drawn at random from the extras at index 1 or 2
        options[1] = extraList.get(this.random.nextInt(1, 3));
        // Copying into a new ArrayList lets the shuffle reorder the two choices without reordering
        // the extras held in the response.
        this.choices = CollectionsKt.arrayListOf(options);
        // The shuffle decides only slot placement; checkChoice tells which choice is correct from
        // seq, not from position.
        Collections.shuffle((List) this.choices);
        ImageView pic7 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic7);
        GlideUtils.loadImage(
                pic7
                , this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(step - 1).getImage()
        );

        ImageView xz1Pic = (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz1_img);
        GlideUtils.loadImage(
                xz1Pic
                , this.gameBean.getData().getHrefPrefix() + this.choices.get(0).getImage()
        );
        ImageView xz2Pic = (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz2_img);
        GlideUtils.loadImage(
                xz2Pic
                , this.gameBean.getData().getHrefPrefix() + this.choices.get(1).getImage()
        );

        ImageView xz1Focus = (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz1_pic1);
        GlideUtils.loadImage(
                xz1Focus
                , this.gameBean.getData().getHrefPrefix() + this.choices.get(0).getImageFocus()
        );
        ImageView xz2Focus = (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz2_pic1);
        GlideUtils.loadImage(
                xz2Focus
                , this.gameBean.getData().getHrefPrefix() + this.choices.get(1).getImageFocus()
        );

    }

    /**
     * Acts on whichever view holds focus. The rule button returns to the guide and replays the
     * home narration, and each choice slot is judged with its own success and error icons. It is
     * called only from onKeyDown, after canAnswer has been cleared.
     */
    private void handleSelection() {
        View focus = this.getWindow().getDecorView().findFocus();

        switch (focus.getId()) {
            case R.id.guize_pic:
                // With guideActive set, the next center press takes the guide branch in onKeyDown,
                // which also sets canAnswer again after it was cleared for this call.
                this.guideActive = true;

                GlideUtils.loadImage(
                        (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.guize)
                        , BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getImages()
                );
                this.playMusic(
                        BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoiceHome()
                );

                return;
            case R.id.bdx2_3_xz1:
                checkChoice(0, (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz1_succ),
                        (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz1_error));

                return;
            case R.id.bdx2_3_xz2:
                checkChoice(1, (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz2_succ),
                        (ImageView) this.getView(ResourceIds.Id.bdx2_3_xz2_error));

                return;
            default:
                return;
        }


    }

    /**
     * Counts the attempt in answerCount, then judges the chosen candidate by its seq. The value
     * goes through its string form into a double and is truncated, so integer and decimal
     * renderings both work: a seq printing as 1.0 parses to 1.0, truncates to 1 and counts as
     * correct. Either way the chosen image is shown in pic8.
     */
    private void checkChoice(int i, final ImageView successIcon, final ImageView errorIcon) {
        answerCount += 1;
        double seqValue = Double.parseDouble(String.valueOf(choices.get(i).getSeq()));

        // seq 1 marks the correct choice
        if ((int) seqValue == 1) {
            ImageView pic8 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic8);
            GlideUtils.loadImage(
                    pic8
                    , this.gameBean.getData().getHrefPrefix() + this.choices.get(i).getImage()
            );



            // On a correct answer pic3 moves to 130 dp top and 80 dp left, pic4 to 230 dp top and
            // 340 dp left, and pic2 tilts to 20 degrees. The non-final branch of onCorrectAnswer
            // swaps these back before the next round.
            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) this.getView(ResourceIds.Id.bdx2_3_pic3).getLayoutParams();
            if (params3 != null) {
                params3.topMargin = ScreenUtils.dpToPxInt(130);
                params3.leftMargin = ScreenUtils.dpToPxInt(80);
            }
            ImageView pic3 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic3);
            pic3.setLayoutParams((ViewGroup.LayoutParams) params3);


            ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) this.getView(ResourceIds.Id.bdx2_3_pic4).getLayoutParams();
            if (params4 != null) {
                params4.topMargin = ScreenUtils.dpToPxInt(230);
                params4.leftMargin = ScreenUtils.dpToPxInt(340);
            }
            ImageView pic4 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic4);
            pic4.setLayoutParams((ViewGroup.LayoutParams) params4);

            ImageView pic2 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic2);
            pic2.setRotation(20.0F);
            this.onCorrectAnswer(successIcon);

        } else {
            ImageView pic8 = (ImageView) this.getView(ResourceIds.Id.bdx2_3_pic8);
            GlideUtils.loadImage(
                    pic8
                    , this.gameBean.getData().getHrefPrefix() + this.choices.get(i).getImage()
            );

            this.onWrongAnswer(errorIcon);
        }
    }

    /**
     * Plays the correct voice and the success animation, then after 3 s either ends the game at
     * step 3 or resets the scene and moves on. canAnswer stays false for those 3 s, and stays
     * false after the last round, where only finished matters.
     */
    private void onCorrectAnswer(final ImageView successIcon) {
        BDX2_3Activity.this.playMusic(
                BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoiceCorrect()
        );

        GlideUtils.loadGif(
                successIcon
                , ServerUrls.sdsbSuccessFocusGif
        );
        (new Handler()).postDelayed(
                (Runnable) (new Runnable() {
                    @Override
                    public void run() {
                        successIcon.setImageBitmap(null);

                        // Three rounds in all: correct answers at steps 1 and 2 advance to steps 2
                        // and 3, and a correct answer at step 3 ends the game.
                        if (step == 3) {
                            if (timer != null) {
                                timer.cancel();
                            }

                            // Set before anything else here so the next center press closes the
                            // activity instead of answering.
                            finished = true;

                            // The score is passed as it stands now; two wrong answers before
                            // winning would give 100 - 5 - 5 = 90.
                            BDX2_3Activity.this.finishGame(score);
                            GlideUtils.loadImage(
                                    (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.guize)
                                    , BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getImagesFocus()
                            );
                            // Writes the final score into the fenshu text view.
                            TextView scoreText = (TextView) BDX2_3Activity.this.getView(ResourceIds.Id.fenshu);
                            scoreText.setText(String.valueOf(score));
                            BDX2_3Activity.this.playMusic(
                                    BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoiceSuccess()
                            );
                        } else {
                            // Puts pic3, pic4 and the pic2 tilt back to the round-start layout
                            // (230/80, 130/340, -20 degrees) and clears the picked image before
                            // the next round loads.
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic3).getLayoutParams();
                            if (params != null) {
                                params.topMargin = ScreenUtils.dpToPxInt(230);
                                params.leftMargin = ScreenUtils.dpToPxInt(80);
                            }
                            ImageView pic3 = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic3);
                            pic3.setLayoutParams((ViewGroup.LayoutParams) params);

                            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic4).getLayoutParams();
                            if (params2 != null) {
                                params2.topMargin = ScreenUtils.dpToPxInt(130);
                                params2.leftMargin = ScreenUtils.dpToPxInt(340);
                            }
                            ImageView pic4 = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic4);
                            pic4.setLayoutParams((ViewGroup.LayoutParams) params2);

                            ImageView pic2 = (ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic2);
                            pic2.setRotation(-20.0F);
                            ((ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic8)).setImageBitmap(null);

                            // Input reopens, step advances and the next options load inside one
                            // runnable on the UI thread, so no key press can land between these
                            // steps.
                            canAnswer = true;
                            // Must come before pickOptions, which reads the new round at step - 1.
                            step++;
                            pickOptions();
                        }
                    }
                }), 3000L
        );
    }


    /**
     * Takes 5 points only while the score is above 60: 100 becomes 95 on the first miss, 65
     * becomes 60, and at 60 nothing more is lost. It shows the error animation and voice, then
     * after 1 s clears them and the picked image and reopens input. The player stays in the same
     * round with the same two choices.
     */
    private void onWrongAnswer(final ImageView errorIcon) {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadGif(
                errorIcon
                , ServerUrls.sdsbErrorFocusGif
        );
        BDX2_3Activity.this.playMusic(
                BDX2_3Activity.this.gameBean.getData().getHrefPrefix() + BDX2_3Activity.this.gameBean.getData().getVoiceError()
        );
        (new Handler()).postDelayed(
                (Runnable) (new Runnable() {
                    @Override
                    public void run() {
                        errorIcon.setImageBitmap(null);
                        ((ImageView) BDX2_3Activity.this.getView(ResourceIds.Id.bdx2_3_pic8)).setImageBitmap(null);
                        canAnswer = true;
                    }
                }), 1000L
        );
    }

    /**
     * Only the center key is handled, and every key, center included, is also passed to the
     * superclass. The branches are checked in order: finished, then needRestart, then guide, then
     * answering.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.needRestart) {
                // A restart returns to the guide at round 1 with first-play handling, and loadGame
                // refetches and reshuffles the rounds.
                this.needRestart = false;
                this.guideActive = true;
                this.firstPlay = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guideActive) {
                ((ImageView) this.getView(ResourceIds.Id.bdx2_3_xz1)).requestFocus();
                // Only on the first dismissal are answerCount and the start time reset; later
                // returns to the guide through the rule button leave them running.
                if (this.firstPlay) {
                    answerCount = 0;
                    resetStartTime();
                    firstPlay = false;
                }
                // Reopens input, which also covers the case where the rule button cleared
                // canAnswer to bring the guide back.
                canAnswer = true;
                guideActive = false;
                ((ImageView) this.getView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) this.getView(ResourceIds.Id.guize)).setImageBitmap(null);

                // Clearing the flag before handleSelection keeps a second press from judging twice
                // while feedback is still on screen.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_bdx2_3);

        random = ThreadLocalRandom.current();
        loadGame();
    }
}
