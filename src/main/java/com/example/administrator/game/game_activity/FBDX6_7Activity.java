/*
 * Runs a remote-controlled picture hunt. loadData fetches one game definition using the intent's
 * id, paints the intro, rule and chooser images and plays the intro voices; after that, onKeyDown
 * routes each center press by a set of state flags. From the chooser, selectGroup opens one of
 * four groups, which shows three blurred targets and five shuffled option tiles, and
 * handleFocusedView passes the focused tile's image id to checkAnswer. A correct pick reveals and
 * then clears a target and goes through onCorrectAnswer, which marks a group done after three
 * finds and ends the game once all four are done; a wrong pick goes through onWrongAnswer and
 * costs score. canInteract drops presses while a one second feedback delay runs, and the group and
 * option logic index response's imagesList up to entry 15.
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

/**
 * answerCount, mediaPlayer, playMusic, resetStartTime and finishGame are not declared here, so
 * they come from BaseGameActivity or its ancestors.
 */
public class FBDX6_7Activity extends BaseGameActivity {
    /**
     * Full-screen layer with several roles: it shows the intro image after loading, is cleared on
     * the first center press, shows the intro again when the rule tile is activated, and shows the
     * completion image once all four groups are done.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView                      sdwdj45Gz;
    /**
     * Rule tile. When it holds focus, a center press returns to the intro screen instead of acting
     * on a group or option, and its focus listener swaps between the plain and focused rule
     * images.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView                      sdwdj45GzPic;
    @BindView(R.id.ssbb_2_3_age)
    ImageView                      ssbb23Age;
    @BindView(R.id.fbdx4_5_iv)
    ImageView                      fbdx45iv;
    /**
     * Container of the group chooser. selectGroup hides it to enter a group, and onCorrectAnswer
     * shows it again once a group's three targets are found.
     */
    @BindView(R.id.fbdx4_5_cl)
    ConstraintLayout               fbdx45Cl;
    /**
     * Each chooser group has a base tile and an overlay ending in Xz. The base tile gets the
     * group's imageShow once the group is done. The overlay is what takes focus and shows the
     * imageFocus of imagesList entry 0 to 3 only while focused.
     */
    @BindView(R.id.fbdx4_5_chun)
    ImageView                      fbdx45Chun;
    @BindView(R.id.fbdx4_5_chun_xz)
    ImageView                      fbdx45ChunXz;
    @BindView(R.id.fbdx4_5_xia)
    ImageView                      fbdx45Xia;
    @BindView(R.id.fbdx4_5_xia_xz)
    ImageView                      fbdx45XiaXz;
    @BindView(R.id.fbdx4_5_qiu)
    ImageView                      fbdx45Qiu;
    @BindView(R.id.fbdx4_5_qiu_xz)
    ImageView                      fbdx45QiuXz;
    @BindView(R.id.fbdx4_5_dong)
    ImageView                      fbdx45Dong;
    @BindView(R.id.fbdx4_5_dong_xz)
    ImageView                      fbdx45DongXz;
    @BindView(R.id.lhpt2_3_bj)
    ImageView                      lhpt23Bj;
    /**
     * Five option slots. Each is a focusable frame whose listener toggles the frame image, plus an
     * inner image ending in XzIv that holds options.get(0) to options.get(4) in slot order.
     */
    @BindView(R.id.fbdx2_3_pic1_xz)
    ImageView                      fbdx23Pic1Xz;
    @BindView(R.id.fbdx2_3_pic1_xz_iv)
    ImageView                      fbdx23Pic1XzIv;
    @BindView(R.id.fbdx2_3_pic2_xz)
    ImageView                      fbdx23Pic2Xz;
    @BindView(R.id.fbdx2_3_pic2_xz_iv)
    ImageView                      fbdx23Pic2XzIv;
    @BindView(R.id.fbdx2_3_pic3_xz)
    ImageView                      fbdx23Pic3Xz;
    @BindView(R.id.fbdx2_3_pic3_xz_iv)
    ImageView                      fbdx23Pic3XzIv;
    @BindView(R.id.fbdx2_3_pic4_xz)
    ImageView                      fbdx23Pic4Xz;
    @BindView(R.id.fbdx2_3_pic4_xz_iv)
    ImageView                      fbdx23Pic4XzIv;
    @BindView(R.id.fbdx2_3_pic5_xz)
    ImageView                      fbdx23Pic5Xz;
    @BindView(R.id.fbdx2_3_pic5_xz_iv)
    ImageView                      fbdx23Pic5XzIv;
    /**
     * Shared feedback overlay that shows the success or error image for one second after each
     * pick.
     */
    @BindView(R.id.fbdx2_3_succ)
    ImageView                      fbdx23Succ;
    /**
     * Score text, filled in only once all groups are done.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView                       lhpt23Tv;
    /**
     * Target views, three per group: group 1 uses pic1, pic2 and pic22; group 2 pic3, pic4 and
     * pic44; group 3 pic5, pic6 and pic66; group 4 pic7, pic8 and pic88. Each shows its blurred
     * image, then the focused image for a second when found, then nothing.
     */
    @BindView(R.id.fbdx2_3_pic1)
    ImageView                      fbdx23pic1;
    @BindView(R.id.fbdx2_3_pic2)
    ImageView                      fbdx23pic2;
    @BindView(R.id.fbdx2_3_pic22)
    ImageView                      fbdx23pic22;
    @BindView(R.id.fbdx2_3_pic3)
    ImageView                      fbdx23pic3;
    @BindView(R.id.fbdx2_3_pic4)
    ImageView                      fbdx23pic4;
    @BindView(R.id.fbdx2_3_pic44)
    ImageView                      fbdx23pic44;
    @BindView(R.id.fbdx2_3_pic5)
    ImageView                      fbdx23pic5;
    @BindView(R.id.fbdx2_3_pic6)
    ImageView                      fbdx23pic6;
    @BindView(R.id.fbdx2_3_pic66)
    ImageView                      fbdx23pic66;
    @BindView(R.id.fbdx2_3_pic7)
    ImageView                      fbdx23pic7;
    @BindView(R.id.fbdx2_3_pic8)
    ImageView                      fbdx23pic8;
    @BindView(R.id.fbdx2_3_pic88)
    ImageView                      fbdx23pic88;

    /**
     * Open group, 1 to 4. Its targets are imagesList entries 3*group+1 to 3*group+3; for example,
     * group 3 uses entries 10, 11 and 12.
     */
    private int                    group       = 1;
    private int                    stage       = 1;
    /**
     * Set once all four groups are done; the next center press then finishes the activity.
     */
    private boolean                allCompleted = false;
    /**
     * When true, a center press clears it, resets group and the intro flag, and loads the game
     * again.
     */
    private boolean restart     = false;
    /**
     * True while the intro screen owns the center key, so a press leaves the intro rather than
     * acting on focus. Once cleared, it also stops the delayed home voice from playing.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Input gate. onKeyDown clears it before handling a focused view, and selectGroup or the
     * delayed tail of the answer handlers set it again, so presses during the one second feedback
     * are dropped.
     */
    private boolean canInteract = true;
    /**
     * Final score. It starts at 100 and loses 5 per wrong pick, but never drops below 60.
     */
    private int                    score       = 100;
    /**
     * Per-group done flags, chun to dong for groups 1 to 4. A done group can no longer be opened,
     * and all four set to true ends the game.
     */
    private boolean chunDone    = false;
    /**
     * Only the first intro dismissal resets answerCount and the start time, so returning to the
     * intro later keeps timing running.
     */
    private boolean firstPress  = true;
    private boolean xiaDone     = false;
    private boolean qiuDone     = false;
    private boolean dongDone    = false;
    /**
     * Game definition from the server. It is null until loadData succeeds, and the key and answer
     * handlers dereference it.
     */
    private GameListResponse2 response;
    private ThreadLocalRandom random;
    private List<Integer> pickedIds;
    private List<Integer> history = new ArrayList<>();
    /**
     * Five image entries for the open group in shuffled slot order: its three targets plus two
     * distractors. Slot i is shown in the inner image of option frame i+1.
     */
    List<GameListResponse2.GameInfo.GameImage> options = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Ids of targets already found in the open group. selectGroup resets it, and three entries
     * mark the group done.
     */
    List<Integer> clickedIds   = new ArrayList<>();

    /**
     * Opens a group. If the group is done it stays on the chooser; otherwise it switches the
     * screen to that group's targets and fills the five option slots.
     */
    private void selectGroup(int group) {
        // Re-enabled even when the group is done, so a press on a done tile does not leave input
        // locked after onKeyDown cleared the flag.
        canInteract = true;
        if (group==1&&chunDone || group==2&&xiaDone || group==3&&qiuDone || group==4&&dongDone) {
            return;
        }
        // A fresh list per group, so finds from the previous group do not count toward this one.
        clickedIds = new ArrayList<>();
        this.group = group;
        fbdx45Cl.setVisibility(View.GONE);
        // Moves focus to the first option slot, because the chooser that held focus is hidden on
        // the line above.
        fbdx23Pic1Xz.requestFocus();
        // The background is the bgImage of the group's first target entry: 4, 7, 10 or 13 for
        // groups 1 to 4.
        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getImagesList().get(this.group==1 ? 4 : this.group == 2 ? 7 : this.group == 3 ? 10 : 13).getBgImage());
        fbdx23pic1.setVisibility(View.GONE);
        fbdx23pic2.setVisibility(View.GONE);
        fbdx23pic3.setVisibility(View.GONE);
        fbdx23pic4.setVisibility(View.GONE);
        fbdx23pic5.setVisibility(View.GONE);
        fbdx23pic6.setVisibility(View.GONE);
        fbdx23pic22.setVisibility(View.GONE);
        fbdx23pic66.setVisibility(View.GONE);
        fbdx23pic88.setVisibility(View.GONE);
        fbdx23pic7.setVisibility(View.GONE);
        fbdx23pic8.setVisibility(View.GONE);
        int selectA = 0;
        int selectB = 0;
        int selectC = 0;
        // selectC, selectA and selectB are the group's three target indexes. Each case makes that
        // group's three target views visible and loads their blurred images.
        switch (this.group) {
            case 1:
                selectC = 4;
                selectA = 5;
                selectB = 6;
                fbdx23pic1.setVisibility(View.VISIBLE);
                fbdx23pic2.setVisibility(View.VISIBLE);
                fbdx23pic22.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImageBlur());
                GlideUtils.loadImage(fbdx23pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImageBlur());
                GlideUtils.loadImage(fbdx23pic22, response.getData().getHrefPrefix() + response.getData().getImagesList().get(6).getImageBlur());
                break;
            case 2:
                selectC = 7;
                selectA = 8;
                selectB = 9;
                fbdx23pic3.setVisibility(View.VISIBLE);
                fbdx23pic4.setVisibility(View.VISIBLE);
                fbdx23pic44.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(7).getImageBlur());
                GlideUtils.loadImage(fbdx23pic4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(8).getImageBlur());
                GlideUtils.loadImage(fbdx23pic44, response.getData().getHrefPrefix() + response.getData().getImagesList().get(9).getImageBlur());
                break;
            case 3:
                selectC = 10;
                selectA = 11;
                selectB = 12;
                fbdx23pic5.setVisibility(View.VISIBLE);
                fbdx23pic6.setVisibility(View.VISIBLE);
                fbdx23pic66.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(10).getImageBlur());
                GlideUtils.loadImage(fbdx23pic6, response.getData().getHrefPrefix() + response.getData().getImagesList().get(11).getImageBlur());
                GlideUtils.loadImage(fbdx23pic66, response.getData().getHrefPrefix() + response.getData().getImagesList().get(12).getImageBlur());
                break;
            case 4:

                selectC = 13;
                selectA = 14;
                selectB = 15;
                fbdx23pic7.setVisibility(View.VISIBLE);
                fbdx23pic8.setVisibility(View.VISIBLE);
                fbdx23pic88.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(fbdx23pic7, response.getData().getHrefPrefix() + response.getData().getImagesList().get(13).getImageBlur());
                GlideUtils.loadImage(fbdx23pic8, response.getData().getHrefPrefix() + response.getData().getImagesList().get(14).getImageBlur());
                GlideUtils.loadImage(fbdx23pic88, response.getData().getHrefPrefix() + response.getData().getImagesList().get(15).getImageBlur());
                break;
        }


        options = new ArrayList<>();
        int temp = 0;
        int temp2 = 0;
        // nextInt(4, 16) returns 4 to 15, which covers every group's target entries, so a
        // distractor may be another group's target. Resampling until the value is outside the
        // three current targets leaves 9 candidates.
        temp = random.nextInt(4, 16);
        while (true) {
            if (temp != selectC && temp != selectA && temp != selectB) {
                break;
            }
            temp = random.nextInt(4, 16);
        }

        // The second distractor must also differ from the first, which leaves 8 candidates. For
        // group 1 with temp 9, any of 7, 8 or 10 to 15 is accepted.
        temp2 = random.nextInt(4, 16);
        while (true) {
            if (temp2 != selectC && temp2 != selectA && temp2 != selectB && temp2 != temp) {
                break;
            }
            temp2 = random.nextInt(4, 16);
        }
        options.add(response.getData().getImagesList().get(selectC));
        options.add(response.getData().getImagesList().get(selectA));
        options.add(response.getData().getImagesList().get(selectB));
        options.add(response.getData().getImagesList().get(temp));
        options.add(response.getData().getImagesList().get(temp2));
        // Shuffling puts the targets in random slots. handleFocusedView reads options by slot
        // index, so this order matches the images loaded into the slots below.
        Collections.shuffle(options);
        GlideUtils.loadImage(fbdx23Pic1XzIv, response.getData().getHrefPrefix() + options.get(0).getImage());
        GlideUtils.loadImage(fbdx23Pic2XzIv, response.getData().getHrefPrefix() + options.get(1).getImage());
        GlideUtils.loadImage(fbdx23Pic3XzIv, response.getData().getHrefPrefix() + options.get(2).getImage());
        GlideUtils.loadImage(fbdx23Pic4XzIv, response.getData().getHrefPrefix() + options.get(3).getImage());
        GlideUtils.loadImage(fbdx23Pic5XzIv, response.getData().getHrefPrefix() + options.get(4).getImage());
    }

    /**
     * Judges a picked image id against the open group's three target ids. Each target counts only
     * once, so picking an already found target again, or picking a distractor, goes to
     * onWrongAnswer.
     */
    private void checkAnswer(int id) {
        // Every pick, right or wrong, counts toward answerCount.
        answerCount++;
        // The ternaries map groups 1 to 4 to target entries 4/5/6, 7/8/9, 10/11/12 or 13/14/15,
        // compared by each entry's id.
        if ((id == response.getData().getImagesList().get(this.group==1 ? 4 : this.group == 2 ? 7 : this.group == 3 ? 10 : 13).getId() ||
                id == response.getData().getImagesList().get(this.group==1 ? 5 : this.group == 2 ? 8 : this.group == 3 ? 11 : 14).getId() || id ==
                response.getData().getImagesList().get(this.group==1 ? 6 : this.group == 2 ? 9 : this.group == 3 ? 12 : 15).getId()) && !clickedIds.contains(id)) {
            // The matched target decides which target view shows its imageFocus. After one second
            // that view is emptied and onCorrectAnswer runs.
            if (id == response.getData().getImagesList().get(this.group==1 ? 4 : this.group == 2 ? 7 : this.group == 3 ? 10 : 13).getId()) {
                GlideUtils.loadImage(group==1 ? fbdx23pic1 : group == 2 ? fbdx23pic3 : group == 3 ? fbdx23pic5 : fbdx23pic7, response.getData().getHrefPrefix() + response.getData().getImagesList().get(this.group==1 ? 4 : this.group == 2 ? 7 : this.group == 3 ? 10 : 13).getImageFocus());
                // A no-argument Handler binds to the calling thread's looper, here the main
                // thread, so the delayed view change runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (group==1 ? fbdx23pic1 : group == 2 ? fbdx23pic3 : group == 3 ? fbdx23pic5 : fbdx23pic7).setImageBitmap(null);
                        onCorrectAnswer();
                    }
                }, 1000);
            } else if (id == response.getData().getImagesList().get(this.group==1 ? 5 : this.group == 2 ? 8 : this.group == 3 ? 11 : 14).getId()) {
                GlideUtils.loadImage(group==1 ? fbdx23pic2 : group == 2 ? fbdx23pic4 : group == 3 ? fbdx23pic6 : fbdx23pic8, response.getData().getHrefPrefix() + response.getData().getImagesList()
                        .get(this.group==1 ? 5 : this.group == 2 ? 8 : this.group == 3 ? 11 : 14).getImageFocus());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (group==1 ? fbdx23pic2 : group == 2 ? fbdx23pic4 : group == 3 ? fbdx23pic6 : fbdx23pic8).setImageBitmap(null);
                        onCorrectAnswer();
                    }
                }, 1000);
            } else {
                GlideUtils.loadImage(group==1 ? fbdx23pic22 : group == 2 ? fbdx23pic44 : group == 3 ? fbdx23pic66 : fbdx23pic88, response.getData().getHrefPrefix() + response.getData().getImagesList()
                        .get(this.group==1 ? 6 : this.group == 2 ? 9 : this.group == 3 ? 12 : 15).getImageFocus());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        (group==1 ? fbdx23pic22 : group == 2 ? fbdx23pic44 : group == 3 ? fbdx23pic66 : fbdx23pic88).setImageBitmap(null);
                        onCorrectAnswer();
                    }
                }, 1000);
            }
            // Recorded at once, before the delayed onCorrectAnswer runs, so its size check already
            // includes this find; on the third find the size is 3.
            clickedIds.add(id);
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Binds views, takes the thread's random source and starts the fetch. Nothing game-specific is
     * shown until loadData's callback fills the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fbdx6_7);
        ButterKnife.bind(this);
        // ThreadLocalRandom.current() belongs to the calling thread, which is the main thread;
        // selectGroup later uses it from key handling on that same thread.
        random = ThreadLocalRandom.current();
        pickedIds = new ArrayList<>();
        loadData();
    }


    /**
     * Handles only the center key, as a state machine checked in order: finished game, restart,
     * intro, then acting on the focused view. Every key is still passed to super.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (allCompleted) {
                    finish();
                } else if (restart) {
                    restart = false;
                    homeVoiceEnabled = true;
                    group = 1;
                    loadData();
                } else if (homeVoiceEnabled) {
                    // Leaving the intro puts focus on the first chooser overlay, clears the intro
                    // image and stops the playing voice.
                    fbdx45ChunXz.requestFocus();
                    // answerCount and the start time begin at this press rather than when the data
                    // loads.
                    if (firstPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    canInteract=true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // canInteract is dropped before handling. The rule-tile path leaves it false,
                    // but it also sets homeVoiceEnabled, and that branch restores canInteract on
                    // the next press.
                    if (canInteract) {
                        canInteract = false;
                        handleFocusedView();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the game using the int id from the intent's bundle extra. On success the callback
     * stores the response, paints the first screen, installs focus listeners and starts the
     * voices; on failure it shows a message and finishes.
     */
    private void loadData() {
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            // Only code 200 counts as success. Any other code shows the server's
                            // message and closes the screen.
                            if (response.body().getCode() == 200) {
                                FBDX6_7Activity.this.response = response.body();
                                // The intro layer gets the game's images field, the rule tile its
                                // plain image, and the chooser its background.
                                GlideUtils.loadImage(sdwdj45Gz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(ssbb23Age, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getLogo());
                                GlideUtils.loadImage(fbdx45iv, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getBgImages());
                                // Gives the first chooser overlay its focused image now, because
                                // its focus listener is only installed further down.
                                GlideUtils.loadImage(fbdx45ChunXz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                // Option frames start in their unfocused look; the listeners below
                                // switch each frame to fbsjxnsFocusImage while focused.
                                GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusBgImage);
                                GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusBgImage);
                                GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusBgImage);
                                GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusBgImage);
                                GlideUtils.loadImage(fbdx23Pic5Xz, ServerUrls.fbsjxnsFocusBgImage);
                                fbdx23Pic1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(fbdx23Pic1Xz, ServerUrls.fbsjxnsFocusBgImage);
                                        }
                                    }
                                });
                                fbdx23Pic2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(fbdx23Pic2Xz, ServerUrls.fbsjxnsFocusBgImage);
                                        }
                                    }
                                });
                                fbdx23Pic3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(fbdx23Pic3Xz, ServerUrls.fbsjxnsFocusBgImage);
                                        }
                                    }
                                });
                                fbdx23Pic4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(fbdx23Pic4Xz, ServerUrls.fbsjxnsFocusBgImage);
                                        }
                                    }
                                });
                                fbdx23Pic5Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx23Pic5Xz, ServerUrls.fbsjxnsFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(fbdx23Pic5Xz, ServerUrls.fbsjxnsFocusBgImage);
                                        }
                                    }
                                });
                                // Plays the game voice, then 1.5 seconds later the home voice,
                                // unless a center press has left the intro by then.
                                playMusic(FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoiceEnabled) {
                                            return;
                                        }
                                        playMusic(FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            //失去焦点
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        }
                                    }
                                });
                                // Chooser overlays show imageFocus of imagesList entries 0 to 3
                                // while focused and are emptied when focus leaves.
                                fbdx45ChunXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx45ChunXz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            //失去焦点
                                            fbdx45ChunXz.setImageBitmap(null);
                                        }
                                    }
                                });
                                fbdx45XiaXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx45XiaXz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImagesList().get(1).getImageFocus());
                                        } else {
                                            //失去焦点
                                            fbdx45XiaXz.setImageBitmap(null);
                                        }
                                    }
                                });
                                fbdx45QiuXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx45QiuXz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImagesList().get(2).getImageFocus());
                                        } else {
                                            //失去焦点
                                            fbdx45QiuXz.setImageBitmap(null);
                                        }
                                    }
                                });
                                fbdx45DongXz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean isSelect) {
                                        boolean selected = isSelect;
                                        if (selected) {
                                            //获取焦点
                                            GlideUtils.loadImage(fbdx45DongXz, FBDX6_7Activity.this.response.getData().getHrefPrefix() + FBDX6_7Activity.this.response.getData().getImagesList().get(3).getImageFocus());
                                        } else {
                                            //失去焦点
                                            fbdx45DongXz.setImageBitmap(null);
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            // An empty body and a request error each show their own numbered error
                            // message, then close the screen.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // The base callback's error handling runs before the message and finish.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }


    /**
     * Acts on whichever view holds focus. The rule tile returns to the intro, a chooser overlay
     * opens its group, and an option frame submits the id of the image in that slot.
     */
    private void handleFocusedView() {
        //检查当前焦点
        View focusView = getWindow().getDecorView().findFocus();
        //返回首页
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Back on the intro, so the next center press takes the homeVoiceEnabled branch of
            // onKeyDown again.
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        GameListResponse2.GameInfo.GameImage image;
        // Option frames map to options by position; for example, the third frame submits
        // options.get(2).
        switch (focusView.getId()) {
            case R.id.fbdx4_5_chun_xz:
                selectGroup(1);
                break;
            case R.id.fbdx4_5_xia_xz:
                selectGroup(2);
                break;
            case R.id.fbdx4_5_qiu_xz:
                selectGroup(3);
                break;
            case R.id.fbdx4_5_dong_xz:
                selectGroup(4);
                break;
            case R.id.fbdx2_3_pic1_xz:
                image = options.get(0);
                checkAnswer(image.getId());
                break;
            case R.id.fbdx2_3_pic2_xz:
                image = options.get(1);
                checkAnswer(image.getId());
                break;
            case R.id.fbdx2_3_pic3_xz:
                image = options.get(2);
                checkAnswer(image.getId());
                break;
            case R.id.fbdx2_3_pic4_xz:
                image = options.get(3);
                checkAnswer(image.getId());
                break;
            case R.id.fbdx2_3_pic5_xz:
                image = options.get(4);
                checkAnswer(image.getId());
                break;
        }
    }


    /**
     * Plays the correct sound and shows the success overlay. After one second it clears the
     * overlay and reopens input, and once three targets are found it marks the group done and
     * returns to the chooser.
     */
    private void onCorrectAnswer() {
        // Cancels and drops a countdown if one is set.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);
                canInteract = true;
                // Checked inside the delay, against clickedIds as already updated by checkAnswer.
                // After the first and second finds the player stays in the group; the third find
                // closes it.
                if (clickedIds.size() == 3) {
                    switch (group) {
                        case 1:
                            chunDone = true;
                            // The done group's base tile gets the imageShow of entry group-1; for
                            // example, group 3 uses entry 2.
                            GlideUtils.loadImage(fbdx45Chun, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageShow());
                            break;
                        case 2:
                            GlideUtils.loadImage(fbdx45Xia, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageShow());
                            xiaDone = true;
                            break;
                        case 3:
                            GlideUtils.loadImage(fbdx45Qiu, response.getData().getHrefPrefix() + response.getData().getImagesList().get(2).getImageShow());
                            qiuDone = true;
                            break;
                        case 4:
                            GlideUtils.loadImage(fbdx45Dong, response.getData().getHrefPrefix() + response.getData().getImagesList().get(3).getImageShow());
                            dongDone = true;
                            break;
                    }
                    // Back to the chooser with focus on the first overlay. selectGroup ignores
                    // done groups, so pressing a done tile keeps the chooser.
                    fbdx45Cl.setVisibility(View.VISIBLE);
                    fbdx45ChunXz.requestFocus();
                }
                // All four flags are true only after the last group's third find. allCompleted
                // then makes the next center press finish the activity, after the score is
                // reported and displayed.
                if (chunDone && xiaDone && qiuDone && dongDone) {
                    allCompleted = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                }
            }
        }, 1000);
    }

    /**
     * Costs 5 points, but only while the score is above 60, so 100 falls to 60 after eight wrong
     * picks and later ones cost nothing. It then shows the error overlay and sound, and reopens
     * input after one second.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(fbdx23Succ, ServerUrls.fbsjxnsErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fbdx23Succ.setImageBitmap(null);
                // Input returns without changing the open group or its found targets, so the
                // player keeps picking in the same group.
                canInteract = true;

            }
        }, 1000);
    }

}
