/*
 * Runs a picture-matching game driven by the center key of a remote: it fetches the game's data by
 * id, builds five rows of six images and six answer cells from random indices into the server's
 * image list, and grades the player's picks. onCreate starts the request, and only its success
 * callback sets gameData and random and then calls setupBoard, so every later method relies on
 * that callback having run. onKeyDown sends each center press through the restart, completion,
 * intro and inputReady checks before handleFocusSelect acts on the focused view. A cell pick goes
 * to markSlotMatched or onWrongAnswer, which share score, matchedSlots and inputReady, and the
 * game ends once every slot holding a chosen image has been picked.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.ZdxModel;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class ZDX5_6Activity extends BaseGameActivity {

    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;

    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    @BindView(R.id.zdx_iv1)
    ImageView zdxIv1;

    @BindView(R.id.zdx_iv2)
    ImageView zdxIv2;

    @BindView(R.id.zdx_iv3)
    ImageView zdxIv3;

    @BindView(R.id.zdx_iv4)
    ImageView zdxIv4;

    @BindView(R.id.zdx_iv5)
    ImageView zdxIv5;

    @BindView(R.id.zdx_iv6)
    ImageView zdxIv6;

    /**
     * Overlay views for cells 1 to 6; markSlotMatched plays the correct-answer gif on these rather
     * than on the cells themselves, so a cell keeps its own picture.
     */
    @BindView(R.id.zdx_iv1_1)
    ImageView zdxIv11;

    @BindView(R.id.zdx_iv2_1)
    ImageView zdxIv21;

    @BindView(R.id.zdx_iv3_1)
    ImageView zdxIv31;

    @BindView(R.id.zdx_iv4_1)
    ImageView zdxIv41;

    @BindView(R.id.zdx_iv5_1)
    ImageView zdxIv51;

    @BindView(R.id.zdx_iv6_1)
    ImageView zdxIv61;

    @BindView(R.id.zdx_qd)
    ImageView zdxQd;

    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * zdxLl and zdxLl11 are swapped by each press on zdx_qd, one visible and the other GONE,
     * according to detailMode.
     */
    @BindView(R.id.zdx_ll)
    LinearLayout zdxLl;

    /**
     * zdxLl1 and zdxLl2 to zdxLl5 start empty; setupBoard adds six image views to each of these
     * five rows.
     */
    @BindView(R.id.zdx_ll1)
    LinearLayout zdxLl1;

    @BindView(R.id.zdx_ll11)
    LinearLayout zdxLl11;

    @BindView(R.id.zdx_ll2)
    LinearLayout zdxLl2;

    @BindView(R.id.zdx_ll3)
    LinearLayout zdxLl3;

    @BindView(R.id.zdx_ll4)
    LinearLayout zdxLl4;

    @BindView(R.id.zdx_ll5)
    LinearLayout zdxLl5;

    /**
     * Shows the error gif for one second after a wrong pick and is then cleared.
     */
    @BindView(R.id.zdx_error)
    ImageView zdxError;

    /**
     * Null until the request succeeds; every method below reads it without a null check, so none
     * may run before the success callback.
     */
    private GameListResponse2 gameData;

    /**
     * True while the intro image and voice are showing; the first center press clears it and the
     * rule button sets it again.
     */
    private boolean introActive = true;

    /**
     * Lets the first intro exit reset answerCount and the start time; later intro exits skip that
     * reset.
     */
    private boolean firstStart = true;

    /**
     * Checked first on a center press; when true, that press does nothing but put the screen back
     * into the intro state with firstStart set.
     */
    private boolean restartPending = false;

    /**
     * Once true, the next center press closes the activity instead of grading anything.
     */
    private boolean completed = false;

    /**
     * Assigned in the success callback just before setupBoard, which is its only user.
     */
    private ThreadLocalRandom random;

    private int pendingIndex = 0;

    private int resetIndex = 1;

    private int initialIndex = 0;

    /**
     * Starts at 100 and drops by 5 per wrong pick but never below 60; the value at completion goes
     * to finishGame.
     */
    private int score = 100;

    /**
     * Input lock: onKeyDown clears it before grading a press, and only the paths that finish
     * handling (a match, the error delay, the zdx_qd toggle, the intro exit) set it again.
     */
    private boolean inputReady = false;

    private int detailMode = 0; // 0-显示zdxLl，1-显示zdxLl11

    /**
     * Exactly six cells once setupBoard has run, in slot order: index 0 backs zdxIv1 and index 5
     * backs zdxIv6.
     */
    private List<ZdxModel.Cell> answers = new ArrayList<>();

    /**
     * Zero-based slot positions (0 to 5) that hold a chosen image, one per entry of
     * selectedImages.
     */
    private List<Integer> targetSlots = new ArrayList<>();

    /**
     * Indices into the server's image list for the chosen images, distinct, between one and three
     * of them.
     */
    private List<Integer> selectedImages = new ArrayList<>();

    /**
     * One-based slot numbers (1 to 6) already picked correctly; unlike targetSlots these are not
     * shifted down by one.
     */
    List<Integer> matchedSlots = new ArrayList<>();

    /**
     * Marks a correct pick on the overlay of the given one-based slot and ends the game when every
     * chosen image's slot has been picked; otherwise it re-enables input.
     */
    private void markSlotMatched(int slot) {
        switch (slot) {
            case 1:
                GlideUtils.loadGif(zdxIv11, ServerUrls.zswCorrectImage);
                break;
            case 2:
                GlideUtils.loadGif(zdxIv21, ServerUrls.zswCorrectImage);
                break;
            case 3:
                GlideUtils.loadGif(zdxIv31, ServerUrls.zswCorrectImage);
                break;
            case 4:
                GlideUtils.loadGif(zdxIv41, ServerUrls.zswCorrectImage);
                break;
            case 5:
                GlideUtils.loadGif(zdxIv51, ServerUrls.zswCorrectImage);
                break;
            case 6:
                GlideUtils.loadGif(zdxIv61, ServerUrls.zswCorrectImage);
                break;
        }

        // Picking an already matched slot replays the gif but neither counts again nor costs
        // points.
        if (!matchedSlots.contains(slot)) {
            matchedSlots.add(slot);
            // With two chosen images, the second distinct correct pick makes the sizes equal and
            // the game completes.
            if (matchedSlots.size() == selectedImages.size()) {
                completed = true;
                finishGame(score);
                GlideUtils.loadImage(sdwdj45Gz,
                        gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                // Returns with inputReady still false, so no further picks are graded; the
                // completed flag makes the next center press close the activity.
                return;
            }
        }
        inputReady = true;
    }

    /**
     * Builds the board once from random indices: chooses one to three images and their slots,
     * fills five rows of six images that all contain the chosen ones, then fills the six answer
     * cells and their focus swaps. The image list needs at least six entries, because each row and
     * the answer cells each need six distinct indices and every do-while loops until it finds an
     * unused one.
     */
    private void setupBoard() {
        List<Integer> selectedImages2 = new ArrayList<>();
        // ThreadLocalRandom's upper bound is exclusive, so this yields 1, 2 or 3 chosen images.
        int correctCount = random.nextInt(1, 4);
        for (int i = 0; i < correctCount; i++) {
            int temp = 0;
            // Redraws until the index is new, keeping selectedImages free of duplicates;
            // selectedImages2 gets the same picks to track which images the answer cells already
            // use.
            if (selectedImages.size() != 0) {
                do {
                    temp = random.nextInt(0, gameData.getData().getImagesList().size());
                } while (selectedImages.contains(temp));
            } else {
                temp = random.nextInt(0, gameData.getData().getImagesList().size());
            }
            selectedImages.add(temp);
            selectedImages2.add(temp);
        }
        // One list per row; each starts with every chosen index so the chosen images appear in all
        // five rows.
        List<Integer> vs1 = new ArrayList<>();
        List<Integer> vs2 = new ArrayList<>();
        List<Integer> vs3 = new ArrayList<>();
        List<Integer> vs4 = new ArrayList<>();
        List<Integer> vs5 = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            vs1.add(selectedImages.get(i));
            vs2.add(selectedImages.get(i));
            vs3.add(selectedImages.get(i));
            vs4.add(selectedImages.get(i));
            vs5.add(selectedImages.get(i));
            // Each chosen image gets its own slot; redrawing on a repeat keeps targetSlots
            // distinct within 0 to 5.
            int slot = 0;
            if (i != 0) {
                do {
                    slot = random.nextInt(0, 6);
                } while (targetSlots.contains(slot));
            } else {
                slot = random.nextInt(0, 6);
            }
            targetSlots.add(slot);
        }
        // targetSlots.size() equals the number of chosen images, so each row gets 6 minus that
        // many fillers and ends with six distinct indices.
        for (int i = 0; i < 6 - targetSlots.size(); i++) {
            int temp1 = 0;
            do {
                temp1 = random.nextInt(0, gameData.getData().getImagesList().size());
            } while (vs1.contains(temp1));
            vs1.add(temp1);
            int temp2 = 0;
            do {
                temp2 = random.nextInt(0, gameData.getData().getImagesList().size());
            } while (vs2.contains(temp2));
            vs2.add(temp2);
            int temp3 = 0;
            do {
                temp3 = random.nextInt(0, gameData.getData().getImagesList().size());
            } while (vs3.contains(temp3));
            vs3.add(temp3);
            int temp4 = 0;
            do {
                temp4 = random.nextInt(0, gameData.getData().getImagesList().size());
            } while (vs5.contains(temp4));
            vs5.add(temp4);
            int temp5 = 0;
            // The fourth row's filler is also rejected when it already sits in all four other rows
            // at that moment, so the rows don't gain an extra image shared by every row at that
            // point.
            do {
                temp5 = random.nextInt(0, gameData.getData().getImagesList().size());
            } while ((vs4.contains(temp5) || (vs1.contains(temp5) && vs2.contains(temp5)
                    && vs3.contains(temp5) && vs5.contains(temp5))));
            vs4.add(temp5);
        }
        // Shuffling vs1 to vs4 scatters the chosen indices among the fillers in those rows.
        Collections.shuffle(vs1);
        Collections.shuffle(vs2);
        Collections.shuffle(vs3);
        Collections.shuffle(vs4);
        // v walks through selectedImages in the order that slots are reached, not the order the
        // slots were drawn.
        int v = 0;
        List<Integer> temp = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            boolean contains = false;
            for (int j = 0; j < targetSlots.size(); j++) {
                // Example: targetSlots [4, 1] and selectedImages [7, 3]; at i = 1 the cell gets
                // image 7 (v = 0), at i = 4 it gets image 3, so cell 2 shows 7 and cell 5 shows 3.
                // The temp check keeps a slot from being filled twice.
                if (i == targetSlots.get(j) && !temp.contains(targetSlots.get(j))) {
                    temp.add(targetSlots.get(j));
                    ZdxModel.Cell cell = new ZdxModel.Cell();
                    cell.setImg(
                            gameData.getData().getHrefPrefix() + gameData.getData().getImagesList()
                                    .get(selectedImages.get(v)).getImageBlur().toString());
                    cell.setImg_f(
                            gameData.getData().getHrefPrefix() + gameData.getData().getImagesList()
                                    .get(selectedImages.get(v)).getImageFocus().toString());
                    Log.e("呵呵", selectedImages.get(v) + "");
                    // Chosen cells record their slot position here, while filler cells below
                    // record an image index instead.
                    cell.setI(i);
                    v++;
                    answers.add(cell);
                    contains = true;
                }
            }
            if (!contains) {
                // Fillers avoid every image already used by the answer cells, so the six cells
                // show six different images.
                int w = 0;
                do {
                    w = random.nextInt(0, gameData.getData().getImagesList().size());
                } while ((selectedImages2.contains(w)));
                selectedImages2.add(w);
                ZdxModel.Cell cell = new ZdxModel.Cell();
                cell.setImg(
                        gameData.getData().getHrefPrefix() + gameData.getData().getImagesList()
                                .get(w).getImageBlur().toString());
                cell.setImg_f(
                        gameData.getData().getHrefPrefix() + gameData.getData().getImagesList()
                                .get(w).getImageFocus().toString());
                cell.setI(w);
                answers.add(cell);
            }
            // Each pass adds one 80 dp view of weight 1 to each of the five rows, using that row's
            // index at position i.
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(80), ScreenUtils.dpToPxInt(80),
                            1.0f));
            GlideUtils.loadImage(imageView, gameData.getData().getHrefPrefix() + gameData.getData()
                    .getImagesList().get(vs1.get(i)).getImage());
            zdxLl1.addView(imageView);
            ImageView imageView2 = new ImageView(this);
            imageView2.setLayoutParams(
                    new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(80), ScreenUtils.dpToPxInt(80),
                            1.0f));
            GlideUtils.loadImage(imageView2, gameData.getData().getHrefPrefix() + gameData.getData()
                    .getImagesList().get(vs2.get(i)).getImage());
            zdxLl2.addView(imageView2);
            ImageView imageView3 = new ImageView(this);
            imageView3.setLayoutParams(
                    new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(80), ScreenUtils.dpToPxInt(80),
                            1.0f));
            GlideUtils.loadImage(imageView3, gameData.getData().getHrefPrefix() + gameData.getData()
                    .getImagesList().get(vs3.get(i)).getImage());
            zdxLl3.addView(imageView3);
            ImageView imageView4 = new ImageView(this);
            imageView4.setLayoutParams(
                    new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(80), ScreenUtils.dpToPxInt(80),
                            1.0f));
            GlideUtils.loadImage(imageView4, gameData.getData().getHrefPrefix() + gameData.getData()
                    .getImagesList().get(vs4.get(i)).getImage());
            zdxLl4.addView(imageView4);
            ImageView imageView5 = new ImageView(this);
            imageView5.setLayoutParams(
                    new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(80), ScreenUtils.dpToPxInt(80),
                            1.0f));
            GlideUtils.loadImage(imageView5, gameData.getData().getHrefPrefix() + gameData.getData()
                    .getImagesList().get(vs5.get(i)).getImage());
            zdxLl5.addView(imageView5);
        }
        // Each of the six passes added exactly one cell, so indices 0 to 5 are present here.
        GlideUtils.loadImage(zdxIv1, answers.get(0).getImg());
        GlideUtils.loadImage(zdxIv2, answers.get(1).getImg());
        GlideUtils.loadImage(zdxIv3, answers.get(2).getImg());
        GlideUtils.loadImage(zdxIv4, answers.get(3).getImg());
        GlideUtils.loadImage(zdxIv5, answers.get(4).getImg());
        GlideUtils.loadImage(zdxIv6, answers.get(5).getImg());
        // Each cell swaps between its blurred and focused picture as focus enters and leaves.
        zdxIv1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv1,
                        hasFocus ? answers.get(0).getImg_f() : answers.get(0).getImg());
            }
        });
        zdxIv2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv2,
                        hasFocus ? answers.get(1).getImg_f() : answers.get(1).getImg());
            }
        });
        zdxIv3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv3,
                        hasFocus ? answers.get(2).getImg_f() : answers.get(2).getImg());
            }
        });
        zdxIv4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv4,
                        hasFocus ? answers.get(3).getImg_f() : answers.get(3).getImg());
            }
        });
        zdxIv5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv5,
                        hasFocus ? answers.get(4).getImg_f() : answers.get(4).getImg());
            }
        });
        zdxIv6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GlideUtils.loadImage(
                        zdxIv6,
                        hasFocus ? answers.get(5).getImg_f() : answers.get(5).getImg());
            }
        });
    }

    /**
     * Acts on the view that holds focus when the center key is pressed: the rule button returns to
     * the intro, zdx_qd toggles between the two panels, and a cell counts as one pick graded
     * against targetSlots.
     */
    @SuppressLint("SetTextI18n")
    private void handleFocusSelect() {
        // Only the rule button and the six cells are handled here. Any other focused view ends up
        // with selectedSlot -1.
        View focusedView = getWindow().getDecorView().findFocus();
        int focusedId = focusedView.getId();
        // inputReady is left false here, which is harmless: introActive is now true, so the next
        // center press takes the intro branch in onKeyDown, and that branch sets inputReady again.
        if (focusedId == R.id.sdwdj_4_5_gz_pic) {
            introActive = true;
            GlideUtils.loadImage(sdwdj45Gz,
                    gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
            return;
        }
        int selectedSlot = -1;
        // Maps the six cells to one-based slot numbers 1 to 6.
        switch (focusedView.getId()) {
            case R.id.zdx_iv1:
                selectedSlot = 1;
                break;
            case R.id.zdx_iv2:
                selectedSlot = 2;
                break;
            case R.id.zdx_iv3:
                selectedSlot = 3;
                break;
            case R.id.zdx_iv4:
                selectedSlot = 4;
                break;
            case R.id.zdx_iv5:
                selectedSlot = 5;
                break;
            case R.id.zdx_iv6:
                selectedSlot = 6;
                break;
            case R.id.zdx_qd:
                // In the second panel, pressing up from zdx_qd or the rule button leads to
                // zdx_iv4; returning to the first panel makes zdx_qd's up lead back to itself and
                // the rule button's up lead to itself again.
                if (detailMode == 0) {
                    detailMode = 1;
                    zdxLl.setVisibility(View.GONE);
                    zdxLl11.setVisibility(View.VISIBLE);
                    zdxQd.setNextFocusLeftId(R.id.sdwdj_4_5_gz_pic);
                    zdxQd.setNextFocusDownId(R.id.zdx_qd);
                    zdxQd.setNextFocusRightId(R.id.zdx_qd);
                    zdxQd.setNextFocusUpId(R.id.zdx_iv4);
                    sdwdj45GzPic.setNextFocusUpId(R.id.zdx_iv4);
                    GlideUtils.loadImage(zdxQd, ServerUrls.zswBackFocusImage);
                } else {
                    GlideUtils.loadImage(zdxQd, ServerUrls.zswCurrectFocusImage);
                    detailMode = 0;
                    zdxLl.setVisibility(View.VISIBLE);
                    zdxLl11.setVisibility(View.GONE);
                    zdxQd.setNextFocusLeftId(R.id.sdwdj_4_5_gz_pic);
                    zdxQd.setNextFocusDownId(R.id.zdx_qd);
                    zdxQd.setNextFocusRightId(R.id.zdx_qd);
                    zdxQd.setNextFocusUpId(R.id.zdx_qd);
                    sdwdj45GzPic.setNextFocusUpId(R.id.sdwdj_4_5_gz_pic);
                }
                // Toggling is not a pick, so input is re-enabled and the method returns below
                // through the -1 check.
                inputReady = true;
                break;
        }
        if (selectedSlot == -1) {
            return;
        }
        // answerCount counts the picks of a cell, not the presses on zdx_qd.
        answerCount++;
        // targetSlots is zero-based, hence the minus one: with targetSlots [2, 5], a pick on
        // zdx_iv3 gives slot 3, checks 2 and matches.
        if (targetSlots.contains(selectedSlot - 1)) {
            markSlotMatched(selectedSlot);
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Penalises a wrong pick, shows the error gif and voice, and keeps input locked until the gif
     * is cleared one second later.
     */
    private void onWrongAnswer() {
        // Example: 100 goes to 95, 90, and so on; after eight wrong picks the score is 60 and
        // further mistakes leave it there.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(zdxError, ServerUrls.lhptErrorFocusGif);
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
        // The Handler is created on the UI thread, so the clearing runnable runs there after 1000
        // ms and only then accepts the next press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zdxError.setImageBitmap(null);
                inputReady = true;
            }
        }, 1000);
    }

    /**
     * Loads the layout, binds the views and requests the game data; the board is only built once
     * the response arrives, and every failure path shows a toast and closes the activity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_zdx);
        ButterKnife.bind(this);
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    if (response2.body().getCode() == 200) {
                        gameData = response2.body();
                        // random must be set before setupBoard, which is its only user.
                        random = ThreadLocalRandom.current();
                        GlideUtils.loadImage(ssjj23Bj,
                                gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,
                                gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        GlideUtils.loadImage(zdxQd, ServerUrls.zswCurrectFocusImage);
                        // Builds the rows and cells after the background and intro images have
                        // been requested.
                        setupBoard();
                        // Initially up, right and down from zdx_qd point back to itself, so only
                        // left leads away, to the rule button.
                        zdxQd.setNextFocusLeftId(R.id.sdwdj_4_5_gz_pic);
                        zdxQd.setNextFocusDownId(R.id.zdx_qd);
                        zdxQd.setNextFocusRightId(R.id.zdx_qd);
                        zdxQd.setNextFocusUpId(R.id.zdx_qd);
                        zdxQd.setOnFocusChangeListener(
                                new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // zdx_qd shows one of four pictures, chosen by focus and
                                        // by detailMode, so its label follows the current panel.
                                        GlideUtils.loadImage(
                                                zdxQd,
                                                hasFocus
                                                        ? (detailMode == 0
                                                        ? ServerUrls.zswCurrectFocusImage
                                                        : ServerUrls.zswBackFocusImage)
                                                        : (detailMode == 0
                                                        ? ServerUrls.zswCurrectImage
                                                        : ServerUrls.zswBackImage));
                                    }
                                });
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        sdwdj45GzPic.setOnFocusChangeListener(
                                new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(
                                                sdwdj45GzPic,
                                                hasFocus ? ServerUrls.ruleFocusImage :
                                                        ServerUrls.ruleImage);
                                    }
                                });
                        // Plays the intro voice, then the home voice 1.5 s later, unless a center
                        // press has already left the intro.
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introActive) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData()
                                        .getVoiceHome());
                            }
                        }, 1500);
                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                        ZDX5_6Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    ZDX5_6Activity.this.finish();
                }
            }

            // Network or parse failures close the screen as well, after the base handling.
            @Override
            public void onError(Response<GameListResponse2> response2) {
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                ZDX5_6Activity.this.finish();
            }
        });
    }

    /**
     * Handles the center key in priority order: pending restart, finished game, intro, then a
     * locked or unlocked pick; every key, the center key included, still reaches the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // 23 is KeyEvent.KEYCODE_DPAD_CENTER.
            case 23:
                if (restartPending) {
                    restartPending = false;
                    introActive = true;
                    firstStart = true;
                    resetIndex = 1;
                    break;
                }
                // After completion the center key closes the screen, whatever has focus.
                if (completed) {
                    finish();
                    break;
                }
                // The first confirm press leaves the intro, moves focus to zdx_qd and unlocks
                // input. answerCount resets only on the very first start.
                if (introActive) {
                    zdxQd.requestFocus();
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    introActive = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                    inputReady = true;
                    break;
                }
                // Any later press clears the intro image, even while input is locked.
                sdwdj45Gz.setImageBitmap(null);
                // Clearing the flag first makes presses during the one-second error delay do
                // nothing until onWrongAnswer sets it again.
                if (inputReady) {
                    inputReady = false;
                    handleFocusSelect();
                    break;
                }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
