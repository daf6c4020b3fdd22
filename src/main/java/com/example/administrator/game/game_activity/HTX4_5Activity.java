/*
 * Runs a four-round matching game driven by the D-pad centre key. It fetches a game description,
 * shows the four list images in order, shows four answer buttons in shuffled order, and asks the
 * player to fill four slots one after another. loadGameData loads the images and wires the focus
 * listeners. onKeyDown sends each centre press to exit, reload, game start or answer handling;
 * handleSelect turns the focused view into a button index, and checkAnswer compares seq values and
 * hands off to onCorrect or onWrong. The fields step, list, score, active, isCanInput and over are
 * shared by these methods and decide which branch a key press takes.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Reads answerCount and mediaPlayer and calls playMusic, resetStartTime and finishGame, all of
 * which come from BaseGameActivity; what they do is defined there, so this class relies on that
 * base for sound, timing and result reporting.
 */
public final class HTX4_5Activity extends BaseGameActivity {
    /**
     * 1-based number of the slot being filled, from 1 to 4. It indexes ivList and imagesList as
     * step - 1, so any value outside 1..4 would make get() throw. onCorrect raises it after each
     * correct answer except the fourth, and a restart sets it back to 1.
     */
    private int step=1;
    /**
     * Holds four slots in a fixed order: index 0 is the slot for step 1, and so on up to index 3
     * for step 4. It is rebuilt on every successful load.
     */
    private ArrayList<ImageView> ivList;//答案位置的图片
    /**
     * A permutation of 0..3. Button k (htx2_3_xzk+1) shows imagesList[list[k]], so this list links
     * the button pressed to the image it stands for. For example, [2,0,3,1] puts image 2 on the
     * first button and image 0 on the second.
     */
    private ArrayList<Integer> list;//打乱后的选项下标
    /**
     * Stays null until the first successful response. Each read is wrapped in an Intrinsics check,
     * and that check throws if the value, or its data, is null.
     */
    private GameListResponse2 gameBean;//后台传过来的数据
    private ThreadLocalRandom random;
    private CountDownTimer timer;//倒计时
    /**
     * Set to true once the fourth slot is filled. From then on, the next centre press closes the
     * activity instead of being read as an answer.
     */
    private boolean over=false;
    private int level=1;
    /**
     * active means the rule picture is shown and the next centre press starts or resumes play.
     * firstStart makes sure answerCount and the start time are reset only on the first entry after
     * a load. restart, when set, makes the next centre press reset these flags and reload the
     * game.
     */
    private boolean active = true, firstStart = true, restart = false;
    /**
     * Blocks repeated answers while feedback is on screen. The answer branch of onKeyDown sets it
     * to false before handleSelect. It becomes true again when play is entered and in the delayed
     * callbacks of onWrong and of onCorrect for steps 1 to 3.
     */
    private boolean isCanInput = true;
    /**
     * Starts at 100. Each wrong answer takes off 5 while the score is above 60, so the score can
     * never drop below 60.
     */
    private int score = 100;//分数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before loadGameData, because the success callback looks up
        // every view through findViewCached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_htx4_5);
        random = ThreadLocalRandom.current();//产生随机数的工具类
        loadGameData();
    }

    /**
     * 获取后台数据
     */
    private void loadGameData() {
        // The game id comes from the "bundle" extra. If there is no bundle, 0 is sent; if the
        // bundle has no "id" key, Bundle.getInt also gives 0.
        Bundle bun=getIntent().getBundleExtra("bundle");
        int id=0;
        if (bun!=null){
           id=bun.getInt("id");
        }
        // The request is tagged with this activity so OkGo can cancel it by tag. The response is
        // parsed into GameListResponse2 by the loading-dialog callback.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id",id)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or a null body skips the setup and reaches
                        // showErrorMessage(1) and then finish().
                        if ((response != null ? response.body() : null) != null) {
                            gameBean = response != null ? response.body() : null;
                            GameListResponse2 gameBean1 = gameBean;
                            Intrinsics.checkExpressionValueIsNotNull(gameBean1, "gameBean");
                            // Only code 200 builds the game. Any other code shows the server
                            // message and falls through to finish() below.
                            if (gameBean1.getCode() == 200) {
                                // The option order is created as 0,1,2,3 and shuffled right after
                                // ivList is built. Every answer-button image below reads this
                                // shuffled order.
                                list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                                //获取图片初始化
                                ivList = CollectionsKt.arrayListOf((ImageView) findViewCached(R.id.htx2_3_pic11), (ImageView) findViewCached(R.id.htx2_3_pic21), (ImageView) findViewCached(R.id.htx2_3_pic31), (ImageView) findViewCached(R.id.htx2_3_pic41));
                                //打乱选项顺序
                                Collections.shuffle(list);
                                //1.规则
                                ImageView view1 = (ImageView) findViewCached(R.id.guize);
                                // Each remote image URL below is built by joining hrefPrefix and a
                                // relative path. Here the path is the rule image shown in the
                                // guize view.
                                GameListResponse2 gameBean1_1 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_1, "gameBean");
                                GameListResponse2.GameInfo gameBean2 = gameBean1_1.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
                                String str = gameBean2.getHrefPrefix();
                                GameListResponse2 gameBean1_2 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_2, "gameBean");
                                GameListResponse2.GameInfo gameBean3 = gameBean1_2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean.data");
                                GlideUtils.loadImage(view1, str + gameBean3.getImages());
                                //背景
                                ImageView view2 = (ImageView) findViewCached(R.id.bj);
                                GameListResponse2 gameBean1_3 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_3, "gameBean");
                                GameListResponse2.GameInfo gameBean4 = gameBean1_3.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean4, "gameBean.data");
                                String str2 = gameBean4.getHrefPrefix();
                                GameListResponse2 gameBean1_4 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_4, "gameBean");
                                GameListResponse2.GameInfo gameBean5 = gameBean1_4.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean5, "gameBean.data");
                                GlideUtils.loadImage(view2, str2 + gameBean5.getBgImages());
                                //logo
                                ImageView view3 = (ImageView) findViewCached(R.id.age);
                                GameListResponse2 gameBean1_5 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_5, "gameBean");
                                GameListResponse2.GameInfo gameBean6 = gameBean1_5.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean6, "gameBean.data");
                                String str3 = gameBean6.getHrefPrefix();
                                GameListResponse2 gameBean1_6 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_6, "gameBean");
                                GameListResponse2.GameInfo gameBean7 = gameBean1_6.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean7, "gameBean.data");
                                GlideUtils.loadImage(view3, str3 + gameBean7.getLogo());
                                //规则
                                ImageView view4 = (ImageView) findViewCached(R.id.guize_pic);
                                // The rule button uses a fixed server image. Its focus listener
                                // below swaps it with a highlighted version.
                                GlideUtils.loadImage(view4,ServerUrls.htxRuleImage);
                                //播放音频
                                GameListResponse2 gameBean1_8 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_8, "gameBean");
                                GameListResponse2.GameInfo gameBean8 = gameBean1_8.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean8, "gameBean.data");
                                String str4 = gameBean8.getHrefPrefix();
                                GameListResponse2 gameBean1_9 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_9, "gameBean");
                                GameListResponse2.GameInfo gameBean9 = gameBean1_9.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean9, "gameBean.data");
                                // Plays the intro voice right away. After 1500 ms the posted
                                // runnable plays the rules voice.
                                playMusic(str4 + gameBean9.getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the player has already pressed centre to start play
                                        // (active is now false), the delayed rules voice is
                                        // skipped so it does not cut in over the game.
                                        if (!HTX4_5Activity.this.active) {
                                            return;
                                        }
                                        GameListResponse2 gameBean1 = gameBean;
                                        Intrinsics.checkExpressionValueIsNotNull(gameBean1, "gameBean");
                                        GameListResponse2.GameInfo gameBean2 = gameBean1.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
                                        String str5 = gameBean2.getHrefPrefix();
                                        GameListResponse2 gameBean3 = gameBean;
                                        Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean");
                                        GameListResponse2.GameInfo gameBean4 = gameBean3.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(gameBean4, "gameBean.data");
                                        playMusic(str5 + gameBean4.getVoiceHome());//游戏规则
                                    }
                                }, 1500);
                                ImageView view5 = (ImageView) findViewCached(R.id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(view5, "guize_pic");
                                // Shows the highlighted rule button while it has focus and the
                                // plain one when it loses focus.
                                view5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                   @Override
                                                                   public final void onFocusChange(View view, boolean hasFocus) {
                                                                       if (hasFocus) {
                                                                           GlideUtils.loadImage((ImageView) HTX4_5Activity.this.findViewCached(R.id.guize_pic), ServerUrls.htxRuleFocusImage);
                                                                       } else {
                                                                           GlideUtils.loadImage((ImageView) HTX4_5Activity.this.findViewCached(R.id.guize_pic), ServerUrls.htxRuleImage);
                                                                       }
                                                                   }
                                                               });
                                // All four answer frames start in the unfocused style. Each
                                // frame's focus listener switches it to the focused style and
                                // back.
                                GlideUtils.loadImage((ImageView) findViewCached(R.id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                                GlideUtils.loadImage((ImageView) findViewCached(R.id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                                GlideUtils.loadImage((ImageView) findViewCached(R.id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                                GlideUtils.loadImage((ImageView) findViewCached(R.id.htx2_3_xz4), ServerUrls.htxBlurBgImage);
                                //答案选项
                                ImageView view6 = (ImageView) findViewCached(R.id.htx2_3_pic1);
                                GameListResponse2 gameBean1_10 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_10, "gameBean");
                                GameListResponse2.GameInfo gameBean10 = gameBean1_10.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean10, "gameBean.data");
                                String str5 = gameBean10.getHrefPrefix();
                                GameListResponse2 gameBean1_12 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_12, "gameBean");
                                GameListResponse2.GameInfo gameBean12 = gameBean1_12.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean12, "gameBean.data");
                                // The four reference pictures show imagesList entries 0 to 3 in
                                // list order. The list must have at least four entries, or get()
                                // throws before the game is ready.
                                Object obj = gameBean12.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList[0]");
                                GlideUtils.loadImage(view6, str5 + ((GameListResponse2.GameInfo.GameImage) obj).getImage());
                                //二
                                ImageView view7 = (ImageView) findViewCached(R.id.htx2_3_pic2);
                                GameListResponse2 gameBean1_13 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_13, "gameBean");
                                GameListResponse2.GameInfo gameBean13 = gameBean1_13.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean13, "gameBean.data");
                                String str6 = gameBean13.getHrefPrefix();
                                GameListResponse2 gameBean1_14 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_14, "gameBean");
                                GameListResponse2.GameInfo gameBean14 = gameBean1_14.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean14, "gameBean.data");
                                Object obj2 = gameBean14.getImagesList().get(1);
                                Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList[1]");
                                GlideUtils.loadImage(view7, str6 + ((GameListResponse2.GameInfo.GameImage) obj2).getImage());
                                //三
                                ImageView view8 = (ImageView) findViewCached(R.id.htx2_3_pic3);
                                GameListResponse2 gameBean1_15 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_15, "gameBean");
                                GameListResponse2.GameInfo gameBean15 = gameBean1_15.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean15, "gameBean.data");
                                String str7 = gameBean15.getHrefPrefix();
                                GameListResponse2 gameBean1_16 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_16, "gameBean");
                                GameListResponse2.GameInfo gameBean16 = gameBean1_16.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean16, "gameBean.data");
                                Object obj3 = gameBean16.getImagesList().get(2);
                                Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList[2]");
                                GlideUtils.loadImage(view8, str7 + ((GameListResponse2.GameInfo.GameImage) obj3).getImage());
                                //四
                                ImageView view9 = (ImageView) findViewCached(R.id.htx2_3_pic4);
                                GameListResponse2 gameBean1_17 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_17, "gameBean");
                                GameListResponse2.GameInfo gameBean17 = gameBean1_17.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean17, "gameBean.data");
                                String str8 = gameBean17.getHrefPrefix();
                                GameListResponse2 gameBean1_18 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_18, "gameBean");
                                GameListResponse2.GameInfo gameBean18 = gameBean1_18.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean18, "gameBean.data");
                                Object obj4 = gameBean18.getImagesList().get(3);
                                Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList[3]");
                                GlideUtils.loadImage(view9, str8 + ((GameListResponse2.GameInfo.GameImage) obj4).getImage());
                                //答案显示
                                //第一
                                ImageView view10 = (ImageView) findViewCached(R.id.htx2_3_xz1_pic);
                                GameListResponse2 gameBean1_19 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_19, "gameBean");
                                GameListResponse2.GameInfo gameBean19 = gameBean1_19.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean19, "gameBean.data");
                                String str9 = gameBean19.getHrefPrefix();
                                GameListResponse2 gameBean1_20 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_20, "gameBean");
                                GameListResponse2.GameInfo gameBean20 = gameBean1_20.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean20, "gameBean.data");
                                // The answer buttons read the shuffled indices. Button 1 shows the
                                // imageShow of imagesList[list[0]], so with list [2,0,3,1] it
                                // shows entry 2's imageShow.
                                List<GameListResponse2.GameInfo.GameImage> list222 = gameBean20.getImagesList();
                                ArrayList<Integer> list1 = list;
                                Intrinsics.checkExpressionValueIsNotNull(list1, "list");
                                Object obj5 = list222.get(list1.get(0).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj5, "gameBean.data.imagesList[list[0]]");
                                GlideUtils.loadImage(view10, str9 + ((GameListResponse2.GameInfo.GameImage) obj5).getImageShow());
                                //第二个
                                ImageView view11 = (ImageView) findViewCached(R.id.htx2_3_xz2_pic);
                                GameListResponse2 gameBean1_21 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_21, "gameBean");
                                GameListResponse2.GameInfo gameBean21 = gameBean1_21.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean21, "gameBean.data");
                                String str10 = gameBean21.getHrefPrefix();
                                GameListResponse2 gameBean1_22 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_22, "gameBean");
                                GameListResponse2.GameInfo gameBean22 = gameBean1_22.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean22, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> list2222 = gameBean22.getImagesList();
                                ArrayList<Integer> list2 = list;
                                Intrinsics.checkExpressionValueIsNotNull(list2, "list");
                                Object obj6 = list2222.get(list2.get(1).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj6, "gameBean.data.imagesList[list[1]]");
                                GlideUtils.loadImage(view11, str10 + ((GameListResponse2.GameInfo.GameImage) obj6).getImageShow());
                                //第三个
                                ImageView view12 = (ImageView) findViewCached(R.id.htx2_3_xz3_pic);
                                GameListResponse2 gameBean1_23 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_23, "gameBean");
                                GameListResponse2.GameInfo gameBean23 = gameBean1_23.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean23, "gameBean.data");
                                String str11 = gameBean23.getHrefPrefix();
                                GameListResponse2 gameBean1_24 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_24, "gameBean");
                                GameListResponse2.GameInfo gameBean24 = gameBean1_24.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean24, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> list2223 = gameBean24.getImagesList();
                                ArrayList<Integer> list3 = list;
                                Intrinsics.checkExpressionValueIsNotNull(list3, "list");
                                Object obj7 = list2223.get(list3.get(2).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj7, "gameBean.data.imagesList[list[2]]");
                                GlideUtils.loadImage(view12, str11 + ((GameListResponse2.GameInfo.GameImage) obj7).getImageShow());
                                //第四个
                                ImageView view13 = (ImageView) findViewCached(R.id.htx2_3_xz4_pic);
                                GameListResponse2 gameBean1_25 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_25, "gameBean");
                                GameListResponse2.GameInfo gameBean25 = gameBean1_25.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean25, "gameBean.data");
                                String str12 = gameBean25.getHrefPrefix();
                                GameListResponse2 gameBean1_26 = gameBean;
                                Intrinsics.checkExpressionValueIsNotNull(gameBean1_26, "gameBean");
                                GameListResponse2.GameInfo gameBean26 = gameBean1_26.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameBean26, "gameBean.data");
                                List<GameListResponse2.GameInfo.GameImage> list222222 = gameBean26.getImagesList();
                                ArrayList<Integer> list4 = list;
                                Intrinsics.checkExpressionValueIsNotNull(list4, "list");
                                Object obj8 = list222222.get(list4.get(3).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj8, "gameBean.data.imagesList[list[3]]");
                                GlideUtils.loadImage(view13, str12 + ((GameListResponse2.GameInfo.GameImage) obj8).getImageShow());
                                //点击问号的时候--焦点状态
                                //第一
                                ImageView view14 = (ImageView) findViewCached(R.id.htx2_3_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(view14, "htx2_3_xz1");
                                // When a frame gains focus it gets the focused frame image plus an
                                // animated finger in its _sz view. When it loses focus it returns
                                // to the blurred frame and the finger is cleared.
                                view14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            View xz1 = findViewCached(R.id.htx2_3_xz1);
                                            //获取焦点
                                            GlideUtils.loadImage((ImageView)xz1, ServerUrls.htxFocusBgImage);
                                            GlideUtils.loadImage((ImageView)findViewCached(R.id.htx2_3_xz1_sz), ServerUrls.htxFingerGif);
                                        } else {
                                            View xz1 = findViewCached(R.id.htx2_3_xz1);
                                            //失去焦点
                                            GlideUtils.loadImage((ImageView)xz1, ServerUrls.htxBlurBgImage);
                                            ImageView sz1 = (ImageView)findViewCached(R.id.htx2_3_xz1_sz);
                                            // Clearing the bitmap removes the finger, so only the
                                            // focused frame shows it.
                                            sz1.setImageBitmap(null);
                                        }
                                    }
                                });
                                //第二
                                ImageView view15 = (ImageView) findViewCached(R.id.htx2_3_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(view15, "htx2_3_xz2");
                                view15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            View xz2 = findViewCached(R.id.htx2_3_xz2);
                                            //获取焦点
                                            GlideUtils.loadImage((ImageView)xz2, ServerUrls.htxFocusBgImage);
                                            GlideUtils.loadImage((ImageView)findViewCached(R.id.htx2_3_xz2_sz), ServerUrls.htxFingerGif);


                                        } else {
                                            View xz2 = findViewCached(R.id.htx2_3_xz2);
                                            //失去焦点
                                            GlideUtils.loadImage((ImageView)xz2, ServerUrls.htxBlurBgImage);
                                            ImageView sz2 = (ImageView)findViewCached(R.id.htx2_3_xz2_sz);
                                            sz2.setImageBitmap(null);
                                        }

                                    }
                                });
                                //第三
                                ImageView view16 = (ImageView) findViewCached(R.id.htx2_3_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(view16, "htx2_3_xz3");
                                view16.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            View xz3 = findViewCached(R.id.htx2_3_xz3);
                                            //获取焦点
                                            GlideUtils.loadImage((ImageView)xz3, ServerUrls.htxFocusBgImage);
                                            GlideUtils.loadImage((ImageView)findViewCached(R.id.htx2_3_xz3_sz), ServerUrls.htxFingerGif);

                                        } else {
                                            View xz3 = findViewCached(R.id.htx2_3_xz3);
                                            //失去焦点
                                            GlideUtils.loadImage((ImageView)xz3, ServerUrls.htxBlurBgImage);
                                            ImageView sz3 = (ImageView)findViewCached(R.id.htx2_3_xz3_sz);
                                            sz3.setImageBitmap(null);
                                        }
                                    }
                                });
                                //第四
                                ImageView view17 = (ImageView) findViewCached(R.id.htx2_3_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(view17, "htx2_3_xz4");
                                view17.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            View xz4 = findViewCached(R.id.htx2_3_xz4);
                                            //获取焦点
                                            GlideUtils.loadImage((ImageView)xz4, ServerUrls.htxFocusBgImage);
                                            GlideUtils.loadImage((ImageView)findViewCached(R.id.htx2_3_xz4_sz), ServerUrls.htxFingerGif);
                                        } else {
                                            View xz4 = findViewCached(R.id.htx2_3_xz4);
                                            //失去焦点
                                            GlideUtils.loadImage((ImageView)xz4, ServerUrls.htxBlurBgImage);
                                            ImageView sz4 = (ImageView)findViewCached(R.id.htx2_3_xz4_sz);
                                            sz4.setImageBitmap(null);
                                        }

                                    }
                                });
                                // Marks slot step - 1 as the target. On the first load step is 1;
                                // on a reload the restart branch sets it back to 1 first.
                                showHintImage();
                                // Returning here keeps a successful load from reaching the
                                // finish() call after the if-else.
                                return;
                            } else {
                                ToastUtils.showMessage(gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        // Reached only for a null body or a code other than 200, so the screen
                        // closes after the toast.
                        finish();
                    }
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A network or parse failure shows error 2 and closes the screen, the same
                        // way a bad response does.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * 标记当前步骤要填的答案位置
     */
    private void showHintImage() {
        // Loads the target highlight into the slot for the current step, for example ivList[0]
        // when step is 1. A correct answer later replaces this highlight with the real image.
        ArrayList<ImageView> arrayList = ivList;
        Intrinsics.checkExpressionValueIsNotNull(arrayList, "ivList");
        ImageView imgView = arrayList.get(step - 1);
        GlideUtils.loadImage((ImageView)imgView, ServerUrls.htx34FocusImage);
    }

    /**
     * 根据当前获得焦点的控件处理确认键
     */
    private void handleSelect() {
        // findFocus on the decor view returns the focused view inside the window. If nothing has
        // focus, the Intrinsics check throws.
        Window window = getWindow();
        View focusView = window.getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing centre on the rule button does not count as an answer. It re-shows the rule
        // image and replays the rules voice.
        if (focusView.getId() == R.id.guize_pic) {
            // Setting active lets the next centre press take the game-start branch of onKeyDown.
            // That branch hides the rules again and moves focus back to the first button;
            // answerCount and the start time are not reset, because firstStart is already false.
            active = true;
            //1.规则
            ImageView view18 = (ImageView) findViewCached(R.id.guize);
            GameListResponse2 gameBean1_3 = gameBean;
            Intrinsics.checkExpressionValueIsNotNull(gameBean1_3, "gameBean");
            GameListResponse2.GameInfo gameBean2 = gameBean1_3.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
            String str13 = gameBean2.getHrefPrefix();
            GameListResponse2 gameBean1_4 = gameBean;
            Intrinsics.checkExpressionValueIsNotNull(gameBean1_4, "gameBean");
            GameListResponse2.GameInfo gameBean3 = gameBean1_4.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean.data");
            GlideUtils.loadImage(view18, str13 + gameBean3.getImages());
            GameListResponse2 gameBean1_2 = gameBean;
            Intrinsics.checkExpressionValueIsNotNull(gameBean1_2, "gameBean");
            GameListResponse2.GameInfo gameBean4 = gameBean1_2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameBean4, "gameBean.data");
            String str14 = gameBean4.getHrefPrefix();
            GameListResponse2 gameBean1_5 = gameBean;
            Intrinsics.checkExpressionValueIsNotNull(gameBean1_5, "gameBean");
            GameListResponse2.GameInfo gameBean5 = gameBean1_5.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameBean5, "gameBean.data");
            playMusic(str14 + gameBean5.getVoiceHome());
        } else {
            int count;
            // Maps the four answer frames to button indices 0 to 3. These are indices into the
            // shuffled list, not into imagesList.
            switch (focusView.getId()) {
                case R.id.htx2_3_xz1:
                    count=0;
                    break;
                case R.id.htx2_3_xz2:
                    count=1;
                    break;
                case R.id.htx2_3_xz3:
                    count=2;
                    break;
                case R.id.htx2_3_xz4:
                    count=3;
                    break;
                default:
                    count=-1;
                    break;
            }
            // If any other view has focus, the press is ignored and no answer is counted.
            if(count!=-1) {
                checkAnswer(count);
            }
        }
    }

    /**
     * 检测答案是不是正确
     */
    private void checkAnswer(int i) {
        // Counts every attempt, right or wrong. It is reset only when play is first entered after
        // a load.
        answerCount++;//中间量--尝试次数
        GameListResponse2 gameBean1 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1, "gameBean");
        GameListResponse2.GameInfo gameBean2 = gameBean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameBean2.getImagesList();
        ArrayList<Integer> arrayList = list;
        Intrinsics.checkExpressionValueIsNotNull(arrayList, "list");
        // Finds the image behind the pressed button. Button index i selects imagesList[list[i]],
        // so pressing button 2 with list [2,0,3,1] gives imagesList[0].
        Object obj = imagesList.get(arrayList.get(i).intValue());
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList[list[i]]");
        Object seq2 = ((GameListResponse2.GameInfo.GameImage) obj).getSeq();
        GameListResponse2 gameBean1_2 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1_2, "gameBean");
        GameListResponse2.GameInfo gameBean3 = gameBean1_2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean.data");
        // The expected image for this round is imagesList[step - 1], because slot k is filled by
        // list entry k - 1.
        Object obj2 = gameBean3.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList[setp - 1]");
        // Intrinsics.areEqual compares with equals and accepts nulls. Example: at step 1 with list
        // [2,0,3,1], pressing button 2 gives seq(imagesList[0]) == seq(imagesList[0]), which is
        // correct; pressing button 1 compares imagesList[2].seq with imagesList[0].seq.
        if (Intrinsics.areEqual(seq2, ((GameListResponse2.GameInfo.GameImage) obj2).getSeq())) {
            //替换显示出来
            ArrayList<ImageView> arrayList2 = ivList;
            Intrinsics.checkExpressionValueIsNotNull(arrayList2, "ivList");
            // The slot for this step is the one showHintImage highlighted earlier.
            ImageView imageView = arrayList2.get(step - 1);

            GameListResponse2 gameData = gameBean;
            Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean");
            GameListResponse2.GameInfo gameBean4 = gameData.getData();

            Intrinsics.checkExpressionValueIsNotNull(gameBean4, "gameBean.data");
            String str15 = gameBean4.getHrefPrefix();
            Object obj3 = gameBean4.getImagesList().get(step - 1);
            Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList[setp-1]");

            // Puts the correct image into the slot, replacing the target highlight. The slot then
            // shows the same picture as reference picture step.
            GlideUtils.loadImage(imageView, str15 + ((GameListResponse2.GameInfo.GameImage) obj3).getImage());
            onCorrect();
        } else {
            //做选错的事情
            onWrong();
        }
    }

    /**
     * 答案正确
     */
    private void  onCorrect() {
        //正确
        StringBuilder append = new StringBuilder().append("");
        GameListResponse2 gameBean1 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1, "gameBean");
        GameListResponse2.GameInfo gameBean2 = gameBean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
        StringBuilder append2 = append.append(gameBean2.getHrefPrefix());
        GameListResponse2 gameBean1_2 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1_2, "gameBean");
        GameListResponse2.GameInfo gameBean3 = gameBean1_2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean.data");
        // Plays the correct-answer voice. The URL is hrefPrefix plus voiceCorrect; the empty
        // string before it adds nothing.
        playMusic(append2.append(gameBean3.getVoiceCorrect()).toString());
        // Shows the success overlay for one second. The delayed runnable below clears it.
        GlideUtils.loadImage((ImageView) findViewCached(R.id.htx2_3_succ), ServerUrls.htxSuccessFocusImage);
        // The runnable reads step after the one-second delay. step still holds the round just
        // answered, because it is only raised inside this runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView succ = (ImageView) findViewCached(R.id.htx2_3_succ);
                succ.setImageBitmap(null);
                // Step 4 is the last slot, so filling it ends the game. In this case isCanInput is
                // not restored, and the over flag makes the next centre press close the screen
                // instead.
                if (step == 4) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    over=true;
                    // Reports the final score, somewhere between 60 and 100, through the base
                    // class.
                    finishGame(score);
                    ImageView guize = (ImageView) findViewCached(R.id.guize);
                    GameListResponse2 gameBean = HTX4_5Activity.this.gameBean;
                    if (gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data = gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    StringBuilder append = new StringBuilder().append("");
                    GameListResponse2 gameBean1 = HTX4_5Activity.this.gameBean;
                    if (gameBean1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data1 = gameBean1.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    // Shows the finish picture in the guize view. The URL is hrefPrefix plus
                    // imagesFocus.
                    GlideUtils.loadImage(guize, append.append(data1.getHrefPrefix()).append(data.getImagesFocus()).toString());
                    TextView fenshu = (TextView) findViewCached(R.id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    // Writes the final score as plain text; for example, two wrong answers give
                    // 90.
                    fenshu.setText(String.valueOf(score));
                    StringBuilder append2 = new StringBuilder().append("");
                    GameListResponse2 gameBean2 = HTX4_5Activity.this.gameBean;
                    if (gameBean2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data2 = gameBean2.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    StringBuilder append3 = append2.append(data2.getHrefPrefix());
                    GameListResponse2 gameBean3 = HTX4_5Activity.this.gameBean;
                    if (gameBean3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data3 = gameBean3.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    playMusic(append3.append(data3.getVoiceSuccess()).toString());
                    return;

                }
                // For steps 1 to 3, input is unlocked, the step moves on, and the next slot gets
                // the highlight.
                isCanInput = true;
                step++;
                showHintImage();
            }
        }, 1000);
    }

    private void onWrong() {//做选错的事情
        // Takes 5 off each wrong answer but stops at 60. From 100, eight wrong answers reach 60,
        // and any wrong answers after that leave it at 60.
        if (score > 60) {
            score=score-5;
        }
        StringBuilder append = new StringBuilder().append("");
        GameListResponse2 gameBean1 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1, "gameBean");
        GameListResponse2.GameInfo gameBean2 = gameBean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean2, "gameBean.data");
        StringBuilder append2 = append.append(gameBean2.getHrefPrefix());
        GameListResponse2 gameBean1_2 = gameBean;
        Intrinsics.checkExpressionValueIsNotNull(gameBean1_2, "gameBean");
        GameListResponse2.GameInfo gameBean3 = gameBean1_2.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameBean3, "gameBean.data");
        playMusic(append2.append(gameBean3.getVoiceError()).toString());
        ImageView imageView = (ImageView) findViewCached(R.id.htx2_3_succ);
        // Shows the error overlay in the same view used for success. The runnable below clears it
        // after one second.
        GlideUtils.loadImage(imageView, ServerUrls.htxErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView succ = (ImageView) findViewCached(R.id.htx2_3_succ);
                succ.setImageBitmap(null);
                // Unlocks input after the error overlay is gone, so the player can try the same
                // step again; step does not change on a wrong answer.
                isCanInput = true;
            }
        }, 1000);
    }
    /**
     * 按id查找控件并缓存
     *
     * @param i 控件的id
     * @return control
     */
    public View findViewCached(int i) {
        // The map is created the first time any view is looked up, because the field starts out
        // null.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The cache is keyed by the boxed view id.
        View view = (View) viewCache.get(i);
        // If findViewById returns null, null is stored, and the next lookup tries findViewById
        // again because get() returns null.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;

    }


    /**
     * Maps view ids to views so repeated lookups skip findViewById. Once a view is found it stays
     * cached for the life of the activity.
     */
    private HashMap viewCache;

    /**
     * 响应键盘事件，处理确定键
     *
     * @param keyCode 键盘按下的键
     * @param event   键盘事件
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every other key goes straight to the base
        // implementation.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {//中间确定键
            // Takes priority over the other branches, so once the game is over the centre key can
            // only close the screen.
            if (over){//游戏结束后退出
                finish();
            }
            else if (restart) {//游戏重来
                // Puts the flags and step back to their start values before reloading.
                // loadGameData then reshuffles list and rebuilds ivList from the new response.
                restart = false;
                active = true;
                firstStart = true;
                step=1;
                loadGameData();
            } else if (active) {//进入游戏
                //1
                View xz1 = (ImageView) findViewCached(R.id.htx2_3_xz1);
                xz1.requestFocus();
                // Only the first entry after a load resets the attempt count and the start time.
                // Coming back from the rule button keeps both.
                if (firstStart) {
                    answerCount=0;
                    resetStartTime();//倒计时
                    firstStart = false;
                }
                isCanInput = true;
                active = false;
                ImageView guize = (ImageView) findViewCached(R.id.guize);
                //设置图片为空
                guize.setImageBitmap(null);
                // Stops any rules or intro voice that is still playing when play begins.
                mediaPlayer.stop();

            } else {//输入答案
                // Clears any rules image before handling the answer.
                ImageView guize = (ImageView) findViewCached(R.id.guize);
                guize.setImageBitmap(null);
                // Drops presses that arrive while the previous answer's one-second feedback is
                // still showing.
                if (isCanInput) {
                    isCanInput = false;
                    handleSelect();
                }
            }
        }
        // The base implementation is called after the centre key is handled, so its return value
        // is what this method returns for every key.
        return super.onKeyDown(keyCode, event);
    }

}
