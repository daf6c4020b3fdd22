/*
 * Runs a three-round point-counting game that is played with the remote's center key. onCreate
 * fetches the game data for the id in the launching intent, draws the artwork and calls
 * loadQuestion. loadQuestion fills the grid with 2 to 6 distinct items and stores their point
 * total in targetSum. While the rule picture is up (homeVoiceEnabled), a center press only
 * dismisses it; after that, each press goes to handleInput, which appends the focused digit or, on
 * the confirm key, checks the entry against targetSum. inputReady blocks confirms while a result
 * animation runs, and score, round and finished carry state between presses.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class SDWDJ5_6Activity extends BaseGameActivity {

    /**
     * ButterKnife fills these when onCreate calls bind; until then every view field is null.
     */
    @BindView(R.id.sdwdj_4_5_bj)
    ImageView sdwdj45Bj;
    @BindView(R.id.sdwdj_4_5_pic)
    ImageView sdwdj45Pic;
    @BindView(R.id.sdwdj_4_5_num)
    TextView sdwdj45Num;
    @BindView(R.id.sdwdj_4_5_jg_succ)
    ImageView sdwdj45JgSucc;
    @BindView(R.id.sdwdj_4_5_jg_erroe)
    ImageView sdwdj45JgErroe;
    @BindView(R.id.sdwdj_4_5_1)
    TextView sdwdj_4_5_1;
    @BindView(R.id.sdwdj_4_5_rv)
    RecyclerView sdwdj45Rv;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_pic1)
    ImageView sdwdj_4_5_pic1;
    @BindView(R.id.sdwdj_4_5_pic2)
    ImageView sdwdj_4_5_pic2;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.sdwdj_4_5_pic3)
    ImageView sdwdj_4_5_pic3;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;

    /**
     * Server response for this game; it stays null until onSuccess stores it, so loadQuestion,
     * handleInput and the adapter all depend on that callback having run.
     */
    private GameListResponse2 gameData;
    /**
     * True while the rule picture is shown: a center press then only dismisses it, and the delayed
     * home voice in onSuccess plays only if this is still true. It starts true and is set true
     * again when the rule button is pressed.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Set once the third correct answer's delayed result has run; from then on, a center press
     * closes the activity.
     */
    private boolean finished = false;
    /**
     * Lets only the first dismissal of the rule picture reset answerCount and the start time, so
     * reopening the rules later does not restart the timing.
     */
    private boolean firstRun = true;
    private ImageAdapter adapter;

    private int targetSum = 0;       // 当前题目所需积分总和
    private int round = 1;             // 当前关卡
    /**
     * Starts at 100 and loses 5 per wrong confirm only while above 60, so it bottoms out at 60:
     * 100, 95, … 65, 60, then stays 60.
     */
    private int score = 100;
    /**
     * Gate for the confirm key: true once a question is on screen and cleared by each confirm. It
     * is set again only by the error delay or by loading the next question, so repeat presses
     * during the one-second animation are ignored. After the final correct answer it stays false.
     */
    private boolean inputReady = false;

    /**
     * Taken in onSuccess, just before the first loadQuestion call that needs it.
     */
    private ThreadLocalRandom random;
    /**
     * Draws a random number of distinct items from the first seven entries of the image list, sums
     * their points into targetSum, and swaps in a fresh adapter and grid. The image list must hold
     * at least seven entries.
     */
    private void loadQuestion() {
        targetSum = 0;

        // Candidate positions 0 to 6 in the image list; each pick is removed so no item appears
        // twice in one question.
        List<Integer> itemIndices = new ArrayList<>();
        itemIndices.add(0);
        itemIndices.add(1);
        itemIndices.add(2);
        itemIndices.add(3);
        itemIndices.add(4);
        itemIndices.add(5);
        itemIndices.add(6);
        List<String> selectedImages = new ArrayList<>();
        int itemCount = random.nextInt(2, 7); // 2~6
        for (int i = 0; i < itemCount; i++) {
            int idx = random.nextInt(0, itemIndices.size());
            selectedImages.add(gameData.getData().getImagesList().get(itemIndices.get(idx)).getImage());
            // Points depend on list position: positions 0–1 are worth 2, 2–4 worth 4 and 5–6 worth
            // 6. Example: picks at positions 1, 3 and 6 give 2 + 4 + 6 = 12.
            int point = itemIndices.get(idx) < 2 ? 2 : (itemIndices.get(idx) < 5 ? 4 : 6);
            targetSum += point;
            // Removing by index shrinks the pool, so the next nextInt range covers only the
            // remaining candidates.
            itemIndices.remove(idx);
        }

        adapter = new ImageAdapter(R.layout.item_sdwdj, selectedImages);

        // Two or four items get two columns (a 1x2 or 2x2 grid); three, five or six items get
        // three.
        int spanCount = 3;
        if (itemCount == 2 || itemCount == 4) {
            spanCount = 2;
        }

        sdwdj45Rv.setLayoutManager(new GridLayoutManager(this, spanCount));
        sdwdj45Rv.setAdapter(adapter);
        // Confirms are accepted only once the new grid and targetSum are in place.
        inputReady = true;

    }




    /**
     * Acts on whichever view has focus when the center key is pressed. The rule button reopens the
     * rule picture and home voice, the confirm key judges the answer, the clear key empties the
     * entry, and digit keys append their digit; any other focused view does nothing.
     */
    @SuppressLint("SetTextI18n")
    private void handleInput() {
        View currentFocusView = getWindow().getDecorView().findFocus();
        if (currentFocusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());

        } else {
            switch (currentFocusView.getId()) {
                case R.id.sdwdj_4_5_qd:
                    // Counted on every confirm press, including those ignored just below while a
                    // result is pending.
                    answerCount = answerCount + 1;
                    if (!inputReady) return;
                    // block further confirms until the pending result has been handled
                    inputReady = false;
                    // Compares text, not numbers: the entry must match targetSum exactly, so an
                    // empty entry, or 012 when the target is 12, counts as wrong.
                    if (sdwdj45Num.getText().toString().equals(targetSum + "")) {
                        // round counts from 1, so this branch is the third correct answer; it ends
                        // the game instead of loading another question.
                        if (round == 3) {
                            GlideUtils.loadGif(sdwdj45JgSucc, ServerUrls.successFocusGif);

                            // After one second the success gif is cleared, the finish picture and
                            // voice play, finished is set, and the score goes to finishGame and
                            // into lhpt2_3_tv. inputReady stays false, so no more confirms count.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sdwdj45JgSucc.setImageBitmap(null);
                                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
                                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
                                    finished = true;
                                    finishGame(score);
                                    lhpt2_3_tv.setText(score+"");
                                }
                            }, 1000);

                        } else {
                            GlideUtils.loadGif(sdwdj45JgSucc, ServerUrls.successFocusGif);
                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());

                            // After one second the round advances, the entry is cleared, and
                            // loadQuestion draws a new grid and re-enables confirms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    round++;
                                    sdwdj45JgSucc.setImageBitmap(null);
                                    sdwdj45Num.setText("");
                                    loadQuestion();
                                    }
                            }, 1000);

                        }
                    } else {
                        if(score>60){
                            score = score - 5;
                        }
                        GlideUtils.loadGif(sdwdj45JgErroe, ServerUrls.lhptErrorFocusGif);
                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());

                        // The same question stays on screen; after one second the error gif and
                        // the entry are cleared and confirms are accepted again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sdwdj45JgErroe.setImageBitmap(null);
                                sdwdj45Num.setText("");
                                inputReady = true;
                            }
                        }, 1000);
                    }
                    break;
                case R.id.sdwdj_4_5_clear:
                    sdwdj45Num.setText("");
                    break;
                case R.id.sdwdj_4_5_0:
                    // Each digit key appends to the current text, so pressing 1 then 2 gives 12.
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "0");
                    break;
                case R.id.sdwdj_4_5_1:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "1");
                    break;
                case R.id.sdwdj_4_5_2:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "2");
                    break;
                case R.id.sdwdj_4_5_3:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "3");
                    break;
                case R.id.sdwdj_4_5_4:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "4");
                    break;
                case R.id.sdwdj_4_5_5:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "5");
                    break;
                case R.id.sdwdj_4_5_6:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "6");
                    break;
                case R.id.sdwdj_4_5_7:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "7");
                    break;
                case R.id.sdwdj_4_5_8:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "8");
                    break;
                case R.id.sdwdj_4_5_9:
                    sdwdj45Num.setText(sdwdj45Num.getText().toString() + "9");
                    break;
            }

        }
    }

    /**
     * Binds the views, then requests the game data for the id in the intent's "bundle" extra; the
     * game starts only inside the success callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdwdj4_5);
        ButterKnife.bind(this);


        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        // Only a non-null body with code 200 sets up the game and returns; a null
                        // body or any other code shows a toast and falls through to finish().
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                gameData = response.body();

                                random = ThreadLocalRandom.current();

                                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
                                GlideUtils.loadImage(sdwdj45Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Pic, ServerUrls.frameImageUrl);
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                // The three legend pictures show positions 0, 2 and 5, which are
                                // the first items of the 2-, 4- and 6-point bands in loadQuestion.
                                GlideUtils.loadImage(sdwdj_4_5_pic1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageShow());
                                GlideUtils.loadImage(sdwdj_4_5_pic2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageShow());
                                GlideUtils.loadImage(sdwdj_4_5_pic3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(5).getImageShow());

                                // The intro voice plays right away. loadQuestion builds the first
                                // grid and enables confirms now, but center presses reach
                                // handleInput only after the rule picture is dismissed.
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
                                loadQuestion();

                                // Swaps the rule button between its focused and normal images as
                                // focus moves.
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


                                // After 1.5 seconds the home voice follows, unless a center press
                                // has already dismissed the rule picture.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (homeVoiceEnabled) {
                                            playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500);

                                // Returning skips the finish() below, which every other path
                                // reaches.
                                return;
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                            }

                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        super.onError(response);
                        // If the request fails, an error toast is shown and the activity closes,
                        // because no game can start without its data.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });


    }


    /**
     * Only the center key is handled here; every key, center included, is still passed to the
     * superclass afterwards.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (finished) {
                    finish();
                    break;
                }
                // First press after the rule picture appears: focus moves onto the 1 key so the
                // keypad can be used, then the picture is hidden and the playing voice stops.
                if (homeVoiceEnabled) {
                    sdwdj_4_5_1.requestFocus();
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }

                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    handleInput();
                }

                break;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Grid adapter for the current question; each item is an image path relative to hrefPrefix.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The prefix is added here because loadQuestion stores the list's raw image values.
            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_sdwdj_pic), gameData.getData().getHrefPrefix() + item);
        }
    }

}
