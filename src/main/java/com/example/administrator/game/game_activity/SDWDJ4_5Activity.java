/*
 * Runs a three-round counting game driven by a TV remote: once a server request returns the game's
 * images and voices, each round shows two to five random pictures, and the player keys in the sum
 * of the points those pictures carry on an on-screen number pad. onCreate fetches the data and
 * then calls setupRound, which fills the grid and stores the expected sum. onKeyDown routes the
 * centre key first to dismissing the rule screen and afterwards to handleInput, which edits the
 * typed number or checks it. The fields responseData, expectedSum, round, score and answerReady
 * are shared by these steps and by the delayed Handler callbacks. setupRound must not run before
 * responseData and random are set.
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

public class SDWDJ4_5Activity extends BaseGameActivity {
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
    /**
     * True while the rule screen and its home voice are active. The first centre-key press clears
     * it, and pressing centre on the rule button sets it again. The 1500 ms delayed voice only
     * plays while it is still true.
     */
    private boolean homeVoiceEnabled = true;

    @BindView(R.id.sdwdj_4_5_pic1)
    ImageView sdwdj_4_5_pic1;
    @BindView(R.id.sdwdj_4_5_pic2)
    ImageView sdwdj_4_5_pic2;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    private ItemImageAdapter adapter;
    /**
     * Guards the one-time reset of answerCount and the start of timing, so both happen only on the
     * first dismissal of the rule screen.
     */
    private boolean firstStart = true;
    /**
     * Set once the third round is won; after that the centre key closes the activity.
     */
    private boolean finished = false;
    /**
     * Assigned only when the request succeeds, so setupRound cannot draw from it any earlier.
     */
    private ThreadLocalRandom random;
    /**
     * Point total of the current round's pictures, rebuilt by setupRound; it ranges from 4 (only
     * indices 0 and 1) to 16 (all five pictures).
     */
    private int expectedSum = 0;
    @BindView(R.id.sdwdj_4_5_pic3)
    ImageView sdwdj_4_5_pic3;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt2_3_tv;
    /**
     * Runs from 1 to 3; winning round 3 ends the game.
     */
    private int round = 1; // 关卡
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it bottoms out at 60 after
     * eight misses.
     */
    private int score = 100;
    /**
     * Holds the whole server payload; every image URL is built as its hrefPrefix plus a relative
     * path.
     */
    private GameListResponse2 responseData;
    private boolean answerReady = false;  // 防止在动画期间重复提交答案

    /**
     * Binds the views, then requests the game by the id found in the launching intent's "bundle"
     * extra. The activity stays open only if that request succeeds with code 200; otherwise it
     * shows a message and closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdwdj4_5);
        ButterKnife.bind(this);

        /* 不需要第三张图片 */
        sdwdj_4_5_pic3.setVisibility(View.GONE);

        // Expects the intent to carry a "bundle" extra; Bundle.getInt returns 0 when "id" is
        // absent.
        int gameId = getIntent().getBundleExtra("bundle").getInt("id");
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)  // 标识请求
                .params("id", gameId)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                responseData = response.body();
                                // random must be set before setupRound below, which draws from it.
                                random = ThreadLocalRandom.current();

                                GlideUtils.loadImage(sdwdj45Gz, responseData.getData().getHrefPrefix() + responseData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, responseData.getData().getHrefPrefix() + responseData.getData().getLogo());
                                GlideUtils.loadImage(sdwdj45Bj, responseData.getData().getHrefPrefix() + responseData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Pic, ServerUrls.sdwdjPicImage);
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                // The two side pictures use entries 0 and 2 of imagesList, the
                                // same list setupRound draws its five pictures from.
                                GlideUtils.loadImage(sdwdj_4_5_pic1, responseData.getData().getHrefPrefix() + responseData.getData().getImagesList().get(0).getImageShow());
                                GlideUtils.loadImage(sdwdj_4_5_pic2, responseData.getData().getHrefPrefix() + responseData.getData().getImagesList().get(2).getImageShow());
                                playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoice());

                                // The first round is built only after responseData and random are
                                // in place.
                                setupRound();

                                // Swaps the rule button between its focused and normal image as
                                // focus moves.
                                sdwdj45GzPic.setOnFocusChangeListener((view, b) -> {
                                    GlideUtils.loadImage(sdwdj45GzPic, b ? ServerUrls.ruleFocusImage : ServerUrls.ruleImage);
                                });
                                // Plays the home voice 1.5 s after loading, unless the player has
                                // already dismissed the rule screen by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeVoiceEnabled) return;

                                        // 1500ms后朗读
                                        playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Returning here skips the finish() below, which handles both a
                                // non-200 code and an empty body.
                                return;
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }

                    // A failed request shows an error and closes the activity, since no round can
                    // be built without data.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }


    /**
     * Draws N distinct indices from 0 to 4 and sums their points into expectedSum.
     * random.nextInt(2, 6) excludes 6, so N is 2 to 5. For example, draws of indices 1, 3 and 4
     * give 2 + 4 + 4 = 10. imagesList needs at least five entries. A new adapter replaces the
     * previous round's grid.
     */
    private void setupRound() {
        expectedSum = 0;

        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        List<String> lStrings = new ArrayList<>();
        int N = random.nextInt(2, 6);  // 随机选取图片，最少2个，最多5个
        // 索引0、1的图片每个计2，其余每个计4，累加即为正确答案
        for (int i = 0; i < N; i++) {
            int index = random.nextInt(0, list.size());
            lStrings.add(responseData.getData().getImagesList().get(list.get(index)).getImage());
            int add = list.get(index) < 2 ? 2 : 4;
            expectedSum += add;
            // Removing the drawn entry shrinks the next nextInt bound, so each index is chosen at
            // most once.
            list.remove(index);
        }
        adapter = new ItemImageAdapter(R.layout.item_sdwdj, lStrings);
        // Column count by N: 2 gives 2, 3 gives 3, 4 gives 2 (a 2x2 grid), 5 gives 3.
        sdwdj45Rv.setLayoutManager(new GridLayoutManager(this, N == 2 ? 2 : (N == 3 || N == 5 ? 3 : 2)));
        sdwdj45Rv.setAdapter(adapter);
        // Opens submission for the new round; handleInput closes it again on each accepted
        // confirm.
        answerReady = true;
    }


    /**
     * Acts on the view that holds focus when the centre key is pressed. The rule button brings
     * back the rule screen, digit keys append to the typed answer, clear empties it, and confirm
     * checks it against expectedSum.
     */
    @SuppressLint("SetTextI18n")
    private void handleInput() {
        View sdwdj_4_5_gz_pic = getWindow().getDecorView().findFocus();    // 获焦View
        // Pressing the rule button re-enables homeVoiceEnabled, so the next centre press goes
        // through the rule-dismissal branch in onKeyDown instead of reaching this method.
        if (sdwdj_4_5_gz_pic.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, responseData.getData().getHrefPrefix() + responseData.getData().getImages());
            playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoiceHome());
            return;
        }
        switch (sdwdj_4_5_gz_pic.getId()) {
            case R.id.sdwdj_4_5_0:
                // Digits are appended as text with no length limit; the typed string is only
                // interpreted on confirm.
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
            //清空按键
            case R.id.sdwdj_4_5_clear:
                sdwdj45Num.setText("");
                break;
            //确定按键
            case R.id.sdwdj_4_5_qd: {
                answerCount++;
                // Presses made during the 1 s feedback delay, or after the game is won, are
                // ignored because answerReady stays false until a callback reopens it.
                if (!answerReady) return;
                answerReady = false;
                // The comparison is on text, so an answer of 10 matches only "10", not "010".
                if (sdwdj45Num.getText().toString().equals(expectedSum + "")) {
                    // Round 3 is the last: its callback ends the game and leaves answerReady
                    // false, so no further answers are accepted.
                    if (round == 3) {
                        GlideUtils.loadGif(sdwdj45JgSucc, ServerUrls.successFocusGif);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sdwdj45JgSucc.setImageBitmap(null);
                                GlideUtils.loadImage(sdwdj45Gz, responseData.getData().getHrefPrefix() + responseData.getData().getImagesFocus());
                                playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoiceSuccess());
                                finished = true;
                                // finishGame receives the score after deductions, e.g. 90 after
                                // two wrong answers.
                                finishGame(score);
                                lhpt2_3_tv.setText(score + "");

                            }
                        }, 1000);
                    } else {
                        GlideUtils.loadGif(sdwdj45JgSucc, ServerUrls.successFocusGif);
                        playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoiceCorrect());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // round advances only after the 1 s feedback; setupRound then
                                // draws new pictures and reopens answers.
                                round++;
                                sdwdj45JgSucc.setImageBitmap(null);
                                sdwdj45Num.setText("");
                                setupRound();
                            }
                        }, 1000);
                    }
                } else {
                    // The deduction stops at 60: from 65 one miss gives 60, and at 60 nothing more
                    // is taken.
                    if (score > 60) score -= 5;
                    GlideUtils.loadGif(sdwdj45JgErroe, ServerUrls.lhptErrorFocusGif);
                    playMusic(responseData.getData().getHrefPrefix() + responseData.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sdwdj45JgErroe.setImageBitmap(null);
                            sdwdj45Num.setText("");
                            // Only reopens answers. The same pictures and expectedSum stay, so the
                            // player retries the same round.
                            answerReady = true;
                        }
                    }, 1000);
                }
                break;
            }
        }
    }

    /**
     * Only DPAD_CENTER is handled here; every key, including it, is still passed to
     * super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // After the win, the centre key only closes the activity.
                if (finished) {
                    finish();
                    break;
                }
                // The first press while the rule screen is up only dismisses it and moves focus to
                // the number pad's 1 key; it does not count as input.
                if (homeVoiceEnabled) {
                    sdwdj_4_5_1.requestFocus(); // 请求获焦

                    // Timing and answerCount are reset only on the very first dismissal, not when
                    // the rule screen is reopened from the rule button.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();    //计时开始
                        firstStart = false;
                    }
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null); // 清空规则图片
                    mediaPlayer.stop();  // 停止语音
                    break;
                }
                sdwdj45Gz.setImageBitmap(null); // 清空规则图片
                // From here on, each centre press is handled according to whichever key holds
                // focus.
                handleInput();
                break;
            case KeyEvent.KEYCODE_ENTER:

                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grid adapter for a round's pictures. Each item is a relative image path, prefixed with
     * hrefPrefix from responseData when the item is bound.
     */
    class ItemImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {
        public ItemImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            GlideUtils.loadImage((ImageView) holder.getView(R.id.item_sdwdj_pic), responseData.getData().getHrefPrefix() + item);
        }
    }
}
