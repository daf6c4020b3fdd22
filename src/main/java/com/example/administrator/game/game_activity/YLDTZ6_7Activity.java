/*
 * Runs a matching game played with D-pad focus and the Enter or centre key: it fetches a level by
 * id, deals the images of every group onto up to twelve shuffled tiles, and asks the player to
 * pick, group by group, the four tiles whose seq matches the group on show. loadLevel fills the
 * shared lists and wires the focus arrows. onKeyDown then moves from the rule screen (idle) into
 * play and routes each press through onTileSelected to checkAnswer. checkAnswer advances
 * pickOrder, calls showRoundPrompt for the next group, and ends the game with timeScore once all
 * three groups are done; wrong picks cost score and lock input for a second.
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

/**
 * Uses answerCount, playMusic, finishGame, resetStartTime and mediaPlayer from BaseGameActivity;
 * the bound views below are only usable after ButterKnife.bind in onCreate.
 */
public class YLDTZ6_7Activity extends BaseGameActivity {

    /**
     * sdwdj45Gz shows the rule image, which later gives way to the completion image; sdwdj45GzPic
     * is the focusable rule button.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.yldtz4_5_pic)
    ImageView yldtz45Pic;
    @BindView(R.id.yldtz4_5_img1)
    ImageView yldtz45Img1;
    @BindView(R.id.yldtz4_5_img2)
    ImageView yldtz45Img2;
    @BindView(R.id.yldtz4_5_img3)
    ImageView yldtz45Img3;
    @BindView(R.id.yldtz4_5_img4)
    ImageView yldtz45Img4;
    @BindView(R.id.yldtz4_5_img5)
    ImageView yldtz45Img5;
    @BindView(R.id.yldtz4_5_img6)
    ImageView yldtz45Img6;
    @BindView(R.id.yldtz4_5_img7)
    ImageView yldtz45Img7;
    @BindView(R.id.yldtz4_5_img8)
    ImageView yldtz45Img8;
    @BindView(R.id.yldtz4_5_img9)
    ImageView yldtz45Img9;
    @BindView(R.id.yldtz4_5_img10)
    ImageView yldtz45Img10;
    @BindView(R.id.yldtz4_5_img11)
    ImageView yldtz45Img11;
    @BindView(R.id.yldtz4_5_img12)
    ImageView yldtz45Img12;
    /**
     * Each _jt view holds the arrow drawn for its tile while that tile has focus.
     */
    @BindView(R.id.yldtz4_5_img1_jt)
    ImageView yldtz45Img1Jt;
    @BindView(R.id.yldtz4_5_img2_jt)
    ImageView yldtz45Img2Jt;
    @BindView(R.id.yldtz4_5_img3_jt)
    ImageView yldtz45Img3Jt;
    @BindView(R.id.yldtz4_5_img4_jt)
    ImageView yldtz45Img4Jt;
    @BindView(R.id.yldtz4_5_img5_jt)
    ImageView yldtz45Img5Jt;
    @BindView(R.id.yldtz4_5_img6_jt)
    ImageView yldtz45Img6Jt;
    @BindView(R.id.yldtz4_5_img7_jt)
    ImageView yldtz45Img7Jt;
    @BindView(R.id.yldtz4_5_img8_jt)
    ImageView yldtz45Img8Jt;
    @BindView(R.id.yldtz4_5_img9_jt)
    ImageView yldtz45Img9Jt;
    @BindView(R.id.yldtz4_5_img10_jt)
    ImageView yldtz45Img10Jt;
    @BindView(R.id.yldtz4_5_img11_jt)
    ImageView yldtz45Img11Jt;
    @BindView(R.id.yldtz4_5_img12_jt)
    ImageView yldtz45Img12Jt;
    /**
     * Each _succ view receives the error GIF when its tile is picked wrongly.
     */
    @BindView(R.id.yldtz4_5_img1_succ)
    ImageView yldtz45Img1Succ;
    @BindView(R.id.yldtz4_5_img2_succ)
    ImageView yldtz45Img2Succ;
    @BindView(R.id.yldtz4_5_img3_succ)
    ImageView yldtz45Img3Succ;
    @BindView(R.id.yldtz4_5_img4_succ)
    ImageView yldtz45Img4Succ;
    @BindView(R.id.yldtz4_5_img5_succ)
    ImageView yldtz45Img5Succ;
    @BindView(R.id.yldtz4_5_img6_succ)
    ImageView yldtz45Img6Succ;
    @BindView(R.id.yldtz4_5_img7_succ)
    ImageView yldtz45Img7Succ;
    @BindView(R.id.yldtz4_5_img8_succ)
    ImageView yldtz45Img8Succ;
    @BindView(R.id.yldtz4_5_img9_succ)
    ImageView yldtz45Img9Succ;
    @BindView(R.id.yldtz4_5_img10_succ)
    ImageView yldtz45Img10Succ;
    @BindView(R.id.yldtz4_5_img11_succ)
    ImageView yldtz45Img11Succ;
    @BindView(R.id.yldtz4_5_img12_succ)
    ImageView yldtz45Img12Succ;
    @BindView(R.id.yldtz2_3_succ)
    ImageView yldtz23Succ;
    /**
     * The four answer slots, filled in the order matches arrive.
     */
    @BindView(R.id.yldtz4_5_pic1)
    ImageView yldtz45Pic1;
    @BindView(R.id.yldtz4_5_pic2)
    ImageView yldtz45Pic2;
    @BindView(R.id.yldtz4_5_pic3)
    ImageView yldtz45Pic3;
    @BindView(R.id.yldtz4_5_pic4)
    ImageView yldtz45Pic4;
    /**
     * lhpt23Bj carries the level background, and lhpt23Tv shows the final timeScore.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Shows the name of the group currently being asked for.
     */
    @BindView(R.id.yldtz5_6_title)
    TextView yldtz5_6_title;

    private int clicked = 0;

    /**
     * Slot for each match is chosen by matchedSlots.size() - 1, so the first match fills index 0
     * and the fourth fills index 3.
     */
    private List<ImageView> answerViews;
    /**
     * Tile i shows shuffledExtras.get(i), and onTileSelected maps each tile id back to that same
     * index.
     */
    private List<ImageView> tileViews;
    private ThreadLocalRandom random;

    /**
     * Last successful response; every later step reads its URLs, sounds and groups from here.
     */
    private GameListResponse2 levelData;
    /**
     * Every extra of every group in one shuffled list; its order fixes which image each tile
     * shows.
     */
    private List<GameListResponse2.GameInfo.GameImage.GameImageExtra> shuffledExtras;
    /**
     * Indices of the groups still to solve, in random order; the head is the current target and is
     * removed once its four matches are in, so an empty list means the level is won.
     */
    private List<Integer> pickOrder;
    /**
     * One entry per correct pick in the current group, where only the size matters; it stays null
     * until showRoundPrompt first runs, so checkAnswer must not be reached before that.
     */
    private List<Integer> matchedSlots;

    // A tile is correct when its seq matches the seq of the current target group; four matches finish a group.
    private void checkAnswer(int tileIndex, ImageView successIcon, ImageView tileImage) {
        // Counts every pick, right or wrong; it is reset to 0 on the first Enter of a run.
        answerCount++;
        // The group seq is unboxed from a Double, so the comparison is numeric: a tile whose extra
        // has seq 2 matches only while the head of pickOrder points at a group with seq 2.0.
        if (shuffledExtras.get(tileIndex).getSeq() == ((Double) levelData.getData().getImagesList().get(pickOrder.get(0)).getSeq()).doubleValue()) {
            matchedSlots.add(1);
            // A GONE view cannot take focus, so a matched tile cannot be picked a second time.
            tileImage.setVisibility(View.GONE);
            // Shows the matched image in the next free answer slot.
            GlideUtils.loadImage(answerViews.get(matchedSlots.size() - 1), levelData.getData().getHrefPrefix() + shuffledExtras.get(tileIndex).getImage());
            // Four matches close the group: with pickOrder [2,0,1], the fourth match removes 2,
            // leaving [0,1], and group 0 is prompted next.
            if (matchedSlots.size() == 4) {
                pickOrder.remove(0);
                if (pickOrder.size() == 0) {
                    // On this path inputReady stays false, and levelComplete makes the next Enter
                    // finish the activity.
                    levelComplete = true;
                    finishGame(timeScore);
                    GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesFocus());
                    lhpt23Tv.setText(timeScore + "");
                    playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceSuccess());
                    return;
                } else {
                    playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceCorrect());
                    // Clears the four slots, resets matchedSlots and shows the new head of
                    // pickOrder.
                    showRoundPrompt();
                }
            } else {
                playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceCorrect());
            }
            // Only the correct path re-arms input here; after a wrong pick, the delayed runnable
            // in showWrongAnswer re-arms it.
            inputReady = true;
        } else {
            showWrongAnswer(successIcon);
        }
    }

    /**
     * timeScore drops by 5 only while it is above 60, so from 100 it falls to 95, 90 … 65, 60, and
     * every mistake after the eighth leaves it at 60.
     */
    private void showWrongAnswer(final ImageView icon) {
        if (timeScore > 60)
            timeScore -= 5;
        // The GIF plays in the chosen tile's own _succ view.
        GlideUtils.loadGif(icon, ServerUrls.errorGif);
        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceError());
        // Key events arrive on the UI thread, so this Handler runs there; after 1000 ms it clears
        // the icon and re-enables input, and presses during that second are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                icon.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * GETs the level whose id comes from the intent's "bundle" extra, which must be present. On
     * code 200 it rebuilds all per-level state, deals the tiles and plays the intro voice; any
     * other code, a null body or a request error shows a toast and finishes the activity.
     */
    private void loadLevel() {
        com.lzy.okgo.request.GetRequest post = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        post.params("id", bundle.getInt("id"), new boolean[0]);
        post.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        levelData = response.body();
                        // Lists are recreated rather than cleared, so a reload starts from empty
                        // state.
                        shuffledExtras = new ArrayList<>();
                        pickOrder = new ArrayList<>();
                        answerViews = new ArrayList<>();
                        tileViews = new ArrayList<>();
                        tileViews.add(yldtz45Img1);
                        tileViews.add(yldtz45Img2);
                        tileViews.add(yldtz45Img3);
                        tileViews.add(yldtz45Img4);
                        tileViews.add(yldtz45Img5);
                        tileViews.add(yldtz45Img6);
                        tileViews.add(yldtz45Img7);
                        tileViews.add(yldtz45Img8);
                        tileViews.add(yldtz45Img9);
                        tileViews.add(yldtz45Img10);
                        tileViews.add(yldtz45Img11);
                        tileViews.add(yldtz45Img12);
                        answerViews.add(yldtz45Pic1);
                        answerViews.add(yldtz45Pic2);
                        answerViews.add(yldtz45Pic3);
                        answerViews.add(yldtz45Pic4);
                        // Exactly three groups are played, so imagesList needs at least three
                        // entries for the lookups by pickOrder index to succeed.
                        pickOrder.add(0);
                        pickOrder.add(1);
                        pickOrder.add(2);
                        // Flattens the extras of every group into one list; three groups of four
                        // give twelve images, one per tile.
                        for (int i = 0; i < levelData.getData().getImagesList().size(); i++) {
                            for (int j = 0; j < levelData.getData().getImagesList().get(i).getExtraList().size(); j++) {
                                shuffledExtras.add(levelData.getData().getImagesList().get(i).getExtraList().get(j));
                            }
                        }
                        // Randomises which tile shows which image and the order in which the
                        // groups are asked.
                        Collections.shuffle(shuffledExtras);
                        Collections.shuffle(pickOrder);

                        // Shows as many tiles as there are extras, so the total must not exceed
                        // twelve, the size of tileViews; tiles hidden in an earlier run become
                        // visible again.
                        for (int i = 0; i < shuffledExtras.size(); i++) {
                            tileViews.get(i).setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(tileViews.get(i), levelData.getData().getHrefPrefix() + shuffledExtras.get(i).getImage());
                        }
                        // Loads the rule button, background, rule image and logo; the rule image
                        // stays until the first Enter clears it.
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButton);
                        GlideUtils.loadImage(lhpt23Bj, levelData.getData().getHrefPrefix() + levelData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, levelData.getData().getHrefPrefix() + levelData.getData().getLogo());

                        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoice());

                        // Tile 1 has its arrow drawn from the start, before any focus change.
                        GlideUtils.loadImage(yldtz45Img1Jt, ServerUrls.focusArrow);

                        // Plays the home voice 1.5 s after load, but only if the player is still
                        // on the rule screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!idle)
                                    return;
                                playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Swaps the rule button between its focused and plain images.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonFocused);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButton);
                                }
                            }
                        });

                        // Each tile draws its arrow while focused and clears it on focus loss; the
                        // twelve listeners differ only in the views they touch.
                        yldtz45Img1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img1Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img1Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img2Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img2Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img3Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img3Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img4Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img4Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img5Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img5Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img6Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img6Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img7Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img7Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img8Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img8Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img9Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img9Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img10Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img10Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img11Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img11Jt.setImageBitmap(null);
                                }
                            }
                        });

                        yldtz45Img12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(yldtz45Img12Jt, ServerUrls.focusArrow);
                                } else {
                                    yldtz45Img12Jt.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish() below, which only the two failure
                        // branches reach.
                        return;
                    } else
                        ToastUtils.showMessage(response.body().getMessage());
                } else
                    ToastUtils.showErrorMessage(1);
                finish();
            }

            // Request or parse failure: the base callback handles it first, then a toast shows and
            // the activity closes.
            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Starts a round for the group at the head of pickOrder, which must not be empty: it empties
     * the four answer slots, resets matchedSlots, and shows that group's image and name.
     */
    private void showRoundPrompt() {
        yldtz45Pic1.setImageBitmap(null);
        yldtz45Pic2.setImageBitmap(null);
        yldtz45Pic3.setImageBitmap(null);
        yldtz45Pic4.setImageBitmap(null);
        // A fresh list makes the next correct pick land in slot 0 again.
        matchedSlots = new ArrayList<>();
        GlideUtils.loadImage(yldtz45Pic, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(pickOrder.get(0)).getImage());
        yldtz5_6_title.setText(levelData.getData().getImagesList().get(pickOrder.get(0)).getName().toString());
    }

    /**
     * Acts on whichever view has focus when Enter is pressed. onKeyDown cleared inputReady just
     * before this call; a tile pick re-arms it through checkAnswer, while the rule-button path
     * leaves it to the idle branch of the next Enter.
     */
    private void onTileSelected() {
        View v = getWindow().getDecorView().findFocus();
        // Going back to the rule screen sets idle, so the next Enter resumes play; firstRun stays
        // false, so the timer and answerCount are not reset.
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            idle = true;
            GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
            playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
            return;
        }
        // Tile ids map to indices 0 to 11 in the order tileViews was filled, so tile n checks
        // shuffledExtras.get(n - 1) and shows errors on its own _succ view.
        switch (v.getId()) {
            case R.id.yldtz4_5_img1:
                checkAnswer(0, yldtz45Img1Succ, yldtz45Img1);
                break;
            case R.id.yldtz4_5_img2:
                checkAnswer(1, yldtz45Img2Succ, yldtz45Img2);
                break;
            case R.id.yldtz4_5_img3:
                checkAnswer(2, yldtz45Img3Succ, yldtz45Img3);
                break;
            case R.id.yldtz4_5_img4:
                checkAnswer(3, yldtz45Img4Succ, yldtz45Img4);
                break;
            case R.id.yldtz4_5_img5:
                checkAnswer(4, yldtz45Img5Succ, yldtz45Img5);
                break;
            case R.id.yldtz4_5_img6:
                checkAnswer(5, yldtz45Img6Succ, yldtz45Img6);
                break;
            case R.id.yldtz4_5_img7:
                checkAnswer(6, yldtz45Img7Succ, yldtz45Img7);
                break;
            case R.id.yldtz4_5_img8:
                checkAnswer(7, yldtz45Img8Succ, yldtz45Img8);
                break;
            case R.id.yldtz4_5_img9:
                checkAnswer(8, yldtz45Img9Succ, yldtz45Img9);
                break;
            case R.id.yldtz4_5_img10:
                checkAnswer(9, yldtz45Img10Succ, yldtz45Img10);
                break;
            case R.id.yldtz4_5_img11:
                checkAnswer(10, yldtz45Img11Succ, yldtz45Img11);
                break;
            case R.id.yldtz4_5_img12:
                checkAnswer(11, yldtz45Img12Succ, yldtz45Img12);
                break;

        }
    }

    /**
     * Views are bound before loadLevel, because its success callback puts them in lists and sets
     * listeners on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yldtz6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadLevel();
    }

    private int lives = 3;
    private int score = 0;
    private int stage = 1;
    private int round = 1;
    /**
     * Set when the last group is solved; the next Enter then closes the activity.
     */
    private boolean levelComplete = false;
    /**
     * When set, Enter resets the run flags and loads the level again.
     */
    private boolean restartPending = false;
    /**
     * True while the rule screen is up; it starts true so the first Enter begins play.
     */
    private boolean idle = true;
    /**
     * Lets only one pick be handled at a time: cleared before each onTileSelected and set again
     * after a correct pick, or 1 s after a wrong one.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100, is lowered by wrong picks to a floor of 60, and is passed to finishGame as
     * the result.
     */
    private int timeScore = 100;
    private int clickCount = 0;
    /**
     * Separates the first start of play from a return from the rule screen.
     */
    private boolean firstRun = true;
    private boolean soundEnabled = false;
    private boolean timerRunning = false;
    private boolean hintShown = false;
    private int wrongCount = 0;
    private int correctCount = 0;

    /**
     * Handles only Enter and the D-pad centre, checking levelComplete, restartPending and idle in
     * that order before treating the press as a pick; every key still goes on to super.onKeyDown.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (levelComplete) {
                    finish();
                } else if (restartPending) {
                    // Resetting idle and firstRun makes the next Enter after the reload reset
                    // answerCount, start the timer and show the first round prompt again.
                    stage = 1;
                    restartPending = false;
                    idle = true;
                    firstRun = true;

                    loadLevel();
                } else if (idle) {
                    // Focus moves to the first tile so the next press picks a tile rather than the
                    // rule button.
                    yldtz45Img1.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                        // Must run before any pick, since it creates matchedSlots and shows the
                        // first target group.
                        showRoundPrompt();
                    }
                    inputReady = true;
                    idle = false;
                    // Clears the rule image so the board is visible during play.
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the inherited mediaPlayer as play begins.
                    mediaPlayer.stop();
                } else {
                    // In play, every press clears the rule image area; a press while inputReady is
                    // false does nothing more, which drops presses during the wrong-answer
                    // lockout.
                    sdwdj45Gz.setImageBitmap(null);
                    if (inputReady) {
                        inputReady = false;
                        onTileSelected();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
