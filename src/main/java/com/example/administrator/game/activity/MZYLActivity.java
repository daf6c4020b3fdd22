/*
 * Shows one weekly challenge screen. It fetches the user's progress for a weekly id, then paints
 * the background, game tiles, task coin rewards, per-level lock states and a five-axis radar chart
 * from that response. The user can open a game or submit a score. Control runs onCreate, then
 * loadWeeklyData, then bindWeeklyViews once a response with code 200 arrives; that bind fills the
 * three five-element view lists that onClick, onFocusChange and onMessageEvent later index into. A
 * score comes in as a TaggedValue event over EventBus; a successful POST reloads the data, which
 * rebinds the whole screen, and posts an IntValue(1) event. The response in mzylBean and the id in
 * weeklyId are shared by every handler, and each failure path shows a toast and closes the
 * activity.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.event.IntValue;
import com.example.administrator.game.event.TaggedValue;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.AbilityResponse;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.utile.GameNavigator;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.JsonUtils;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * The activity is its own click and focus listener, so one instance is attached to all five
 * question tiles. Which tile fired is recovered from that view's position in questionViews, never
 * from its id.
 */
public final class MZYLActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Maps a boxed view id to the View found for it. findCachedView creates it lazily and nothing
     * clears it, so entries live as long as the activity.
     */
    private HashMap viewCache;
    /**
     * Five overlay views, one per level slot in tile order 1 to 5. For slots after the current
     * level they show the first not-unlocked image; otherwise they are cleared. bindWeeklyViews
     * fills the list.
     */
    private ArrayList<ImageView> lockViews;
    /**
     * Five overlay views in the same slot order as lockViews, given the second not-unlocked image
     * for slots after the current level and cleared otherwise.
     */
    private ArrayList<ImageView> lightViews;
    /**
     * The five selectable tiles. Position i here matches gameList entry i, and onClick and
     * onMessageEvent rely on that pairing to find the game behind a tile.
     */
    private ArrayList<ImageView> questionViews;
    /**
     * Latest weekly response, null until loadWeeklyData's callback stores one. Each read goes
     * through the Kotlin uninitialized-property check, so touching it before a response arrives
     * throws instead of returning null.
     */
    private AbilityResponse mzylBean;
    /**
     * Weekly id kept as text, taken from the int "id" in the intent bundle. It is sent as a query
     * parameter on load and parsed back to an int when a score is submitted.
     */
    private String weeklyId;

    /**
     * Returns the view for an id, calling findViewById only on the first request and reusing the
     * result afterwards. A lookup that finds nothing stores null, and because get then returns
     * null again, that id is looked up anew on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Log.e("click:", "keyCode:" + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        ArrayList<ImageView> questions = this.questionViews;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listQ");
        }

        // Logs the index of the clicked tile among the question views.
        Log.e("click:", String.valueOf(CollectionsKt.indexOf((List) questions, view)));
        Context context = (Context) this;
        AbilityResponse bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        AbilityResponse.AbilityData data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        AbilityResponse.AbilityData.WeeklyInfo weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        List<AbilityResponse.AbilityData.WeeklyInfo.GameInfo> gameList = weekly.getGameList();
        questions = this.questionViews;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listQ");
        }

        // The same game is looked up twice, first for its game id and again further down for its
        // template id. Nothing changes in between, so both lookups resolve to the same GameInfo.
        Object game = gameList.get(CollectionsKt.indexOf((List) questions, view));
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gam\u2026st.get(listQ.indexOf(p0))");
        int gameId = ((AbilityResponse.AbilityData.WeeklyInfo.GameInfo) game).getGameId();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        gameList = weekly.getGameList();
        questions = this.questionViews;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listQ");
        }

        game = gameList.get(CollectionsKt.indexOf((List) questions, view));
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gam\u2026st.get(listQ.indexOf(p0))");
        GameNavigator.openGameSeries(context, gameId, ((AbilityResponse.AbilityData.WeeklyInfo.GameInfo) game).getTemplateId(), "mzyl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_mzyl);
        EventBus.getDefault().register(this);
        this.loadWeeklyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            GlideUtils.loadImage((ImageView) view, ServerUrls.weeklyCurrentLevelImage);
        } else {
            ImageView imageView = (ImageView) view;
            if (imageView == null) {
                Intrinsics.throwNpe();
            }
            imageView.setImageBitmap(null);
        }

    }

    /**
     * Submits a score carried by a TaggedValue event. It is delivered on the main thread because
     * it reads the current focus and starts a request with a loading callback bound to the
     * activity. The game the score belongs to is the one whose tile holds focus. The body is a
     * JSON object built from a LinkedHashMap, so its keys keep the order they are put in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(TaggedValue mzylEventBus) {
        Intrinsics.checkParameterIsNotNull(mzylEventBus, "mzylEventBus");
        Map params = (Map) (new LinkedHashMap());
        AbilityResponse bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        AbilityResponse.AbilityData data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        // Only a current level of exactly 5 adds weekly_type "1" to the body; every other level
        // leaves the key out.
        if (data.getLevel() == 5) {
            params.put("weekly_type", "1");
        }

        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // The focused view decides which tile the score belongs to, so one of the question tiles
        // must hold focus when the event arrives. Its index drives both the level number and the
        // game lookup below.
        View focusView = decorView.findFocus();
        String userId = MyApplication.userId;
        Intrinsics.checkExpressionValueIsNotNull(userId, "MyApplication.userId");
        params.put("user_id", userId);
        // When the intent carried a bundle, weeklyId was produced from an int in loadWeeklyData,
        // so parsing it here gives back the same number that was used to load the screen.
        params.put("weekly_id", Integer.parseInt(this.weeklyId));
        ArrayList<ImageView> questions = this.questionViews;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listQ");
        }

        // The level sent is the tile index plus two. With focus on the first tile (index 0) the
        // body carries level 2, and with focus on the last tile (index 4) it carries level 6.
        params.put("level", CollectionsKt.indexOf((List) questions, focusView) + 2);
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        AbilityResponse.AbilityData.WeeklyInfo weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        List<AbilityResponse.AbilityData.WeeklyInfo.GameInfo> gameList = weekly.getGameList();
        questions = this.questionViews;
        if (questions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listQ");
        }

        Object game = gameList.get(CollectionsKt.indexOf((List) questions, focusView));
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gam\u2026listQ.indexOf(focusView))");
        // Each game names its own score field. The value is sent both under that name and under
        // "score", so the body holds it twice.
        String fieldName = ((AbilityResponse.AbilityData.WeeklyInfo.GameInfo) game).getFieldName();
        Intrinsics.checkExpressionValueIsNotNull(fieldName, "mzylBean.data.weekly.gam\u2026xOf(focusView)).fieldName");
        params.put(fieldName, mzylEventBus.getValue());
        params.put("score", mzylEventBus.getValue());
        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.weeklyScoreSubmitUrl).tag(this))
                .upJson(JsonUtils.toJson(params)))
                .execute((Callback) (new JsonCallbackWithLoading<CommonResponse>((Context) this, CommonResponse.class) {
                    // On code 200 the weekly data is loaded again, which rebinds every view with
                    // the new progress, and IntValue(1) is posted for other subscribers; the
                    // activity stays open. Any other code shows the server message, and a missing
                    // body shows error toast 1. Both of those paths then close the activity.
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        if ((response != null ? (CommonResponse) response.body() : null) != null) {
                            Object body = response.body();
                            Intrinsics.checkExpressionValueIsNotNull(body, "response.body()");
                            if (((CommonResponse) body).getCode() == 200) {
                                MZYLActivity.callLoadData(MZYLActivity.this);
                                EventBus.getDefault().post(new IntValue(1));
                                return;
                            }
                            body = response.body();
                            Intrinsics.checkExpressionValueIsNotNull(body, "response.body()");
                            ToastUtils.showMessage(((CommonResponse) body).getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        MZYLActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        ToastUtils.showErrorMessage(2);
                        MZYLActivity.this.finish();
                    }
                }));
    }

    /**
     * Fetches the user's weekly progress and hands it to bindWeeklyViews. If the intent has no
     * "bundle" extra, weeklyId keeps its earlier value. On first load that is the constructor
     * default; on a reload after a score it is the same id again. The request is tagged with the
     * activity and sends userId and weeklyId as query parameters.
     */
    private final void loadWeeklyData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.weeklyId = String.valueOf(bundle.getInt("id"));
        }

        // The page report uses the weekly id resolved just above, before the request is made.
        this.reportPage("weekly_list", this.weeklyId);
        ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ServerUrls.gameWeeklyFindUserWeeklyByIdUrl)
                .tag(this)).params("userId", MyApplication.userId, new boolean[0])).params("weeklyId", this.weeklyId, new boolean[0]))
                .execute((Callback) (new JsonCallbackWithLoading<AbilityResponse>((Context) this, AbilityResponse.class) {
                    @Override
                    public void onSuccess(Response<AbilityResponse> response) {
                        AbilityResponse body = null;
                        if ((response != null ? (AbilityResponse) response.body() : null) != null) {
                            MZYLActivity activity = MZYLActivity.this;
                            if (response != null) {
                                body = response.body();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                            MZYLActivity.setMzylBean(activity, body);
                            if (MZYLActivity.getMzylBean(MZYLActivity.this).getCode() == 200) {
                                MZYLActivity.callBindViews(MZYLActivity.this);
                                return;
                            }
                            ToastUtils.showMessage(MZYLActivity.getMzylBean(MZYLActivity.this).getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        MZYLActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<AbilityResponse> response) {
                        ToastUtils.showErrorMessage(2);
                        MZYLActivity.this.finish();
                    }
                }));
    }

    @SuppressLint({"SetTextI18n"})
    private final void bindWeeklyViews() {
        ImageView imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_bj);
        StringBuilder builder = new StringBuilder();
        AbilityResponse bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        AbilityResponse.AbilityData data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        AbilityResponse.AbilityData.WeeklyInfo weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        StringBuilder prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        // The background view takes the weekly bgImage path.
        GlideUtils.loadImage(imageView, prefixed.append(weekly.getBgImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic6);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        // pic6 shows the weekly image, and pic7 below shows the capacity background, both under
        // the same prefix.
        GlideUtils.loadImage(imageView, prefixed.append(weekly.getImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic7);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        GlideUtils.loadImage(imageView, prefixed.append(weekly.getCapacityBg()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic1);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        // Tiles pic1 to pic5 show gameList entries 0 to 4 in order. questionViews is built in that
        // same order further down, which keeps each tile aligned with its game.
        AbilityResponse.AbilityData.WeeklyInfo.GameInfo game = (AbilityResponse.AbilityData.WeeklyInfo.GameInfo) weekly.getGameList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gameList.get(0)");
        GlideUtils.loadImage(imageView, prefixed.append(game.getImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic2);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        game = (AbilityResponse.AbilityData.WeeklyInfo.GameInfo) weekly.getGameList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gameList.get(1)");
        GlideUtils.loadImage(imageView, prefixed.append(game.getImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic3);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        game = (AbilityResponse.AbilityData.WeeklyInfo.GameInfo) weekly.getGameList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gameList.get(2)");
        GlideUtils.loadImage(imageView, prefixed.append(game.getImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic4);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        game = (AbilityResponse.AbilityData.WeeklyInfo.GameInfo) weekly.getGameList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gameList.get(3)");
        GlideUtils.loadImage(imageView, prefixed.append(game.getImage()).toString());
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic5);
        builder = new StringBuilder();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        prefixed = builder.append(weekly.getHrefPrefix());
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        game = (AbilityResponse.AbilityData.WeeklyInfo.GameInfo) weekly.getGameList().get(4);
        Intrinsics.checkExpressionValueIsNotNull(game, "mzylBean.data.weekly.gameList.get(4)");
        GlideUtils.loadImage(imageView, prefixed.append(game.getImage()).toString());

        // The lock, light and question lists are each built in tile order 1 to 5, so index i in
        // all three refers to the same slot.
        ImageView[] views = new ImageView[5];
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic1_suo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic1_suo");
        views[0] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic2_suo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic2_suo");
        views[1] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic3_suo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic3_suo");
        views[2] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic4_suo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic4_suo");
        views[3] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic5_suo);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic5_suo");
        views[4] = imageView;
        this.lockViews = CollectionsKt.arrayListOf(views);
        views = new ImageView[5];
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic1_yy);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic1_yy");
        views[0] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic2_yy);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic2_yy");
        views[1] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic3_yy);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic3_yy");
        views[2] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic4_yy);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic4_yy");
        views[3] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic5_yy);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic5_yy");
        views[4] = imageView;
        this.lightViews = CollectionsKt.arrayListOf(views);
        views = new ImageView[5];
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic1_q);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic1_q");
        views[0] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic2_q);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic2_q");
        views[1] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic3_q);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic3_q");
        views[2] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic4_q);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic4_q");
        views[3] = imageView;
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic5_q);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mzyl_pic5_q");
        views[4] = imageView;
        // questionViews is rebuilt on every bind, but findCachedView hands back the same view
        // objects each time, so tile indices stay stable across reloads.
        this.questionViews = CollectionsKt.arrayListOf(views);
        imageView = (ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic1_q);
        // Click listeners go on all five tiles whatever the level; only focusability and the focus
        // listener depend on the level, further below.
        View.OnClickListener clickListener = (View.OnClickListener) this;
        imageView.setOnClickListener(clickListener);
        ((ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic2_q)).setOnClickListener(clickListener);
        ((ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic3_q)).setOnClickListener(clickListener);
        ((ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic4_q)).setOnClickListener(clickListener);
        ((ImageView) this.findCachedView(ResourceIds.Id.mzyl_pic5_q)).setOnClickListener(clickListener);
        // Three reward labels show "+" followed by the gold coin count of taskList entries 0, 1
        // and 2. A task worth 20 coins, for example, shows "+20".
        TextView textView = (TextView) this.findCachedView(ResourceIds.Id.mzyl_pic6_tv1);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mzyl_pic6_tv1");
        StringBuilder coinText = (new StringBuilder()).append("+");
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        AbilityResponse.AbilityData.WeeklyInfo.TaskInfo task = (AbilityResponse.AbilityData.WeeklyInfo.TaskInfo) weekly.getTaskList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(task, "mzylBean.data.weekly.taskList.get(0)");
        textView.setText((CharSequence) coinText.append(task.getGoldCoin()).toString());
        textView = (TextView) this.findCachedView(ResourceIds.Id.mzyl_pic6_tv2);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mzyl_pic6_tv2");
        coinText = (new StringBuilder()).append("+");
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        task = (AbilityResponse.AbilityData.WeeklyInfo.TaskInfo) weekly.getTaskList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(task, "mzylBean.data.weekly.taskList.get(1)");
        textView.setText((CharSequence) coinText.append(task.getGoldCoin()).toString());
        textView = (TextView) this.findCachedView(ResourceIds.Id.mzyl_pic6_tv3);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mzyl_pic6_tv3");
        coinText = (new StringBuilder()).append("+");
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        weekly = data.getWeekly();
        Intrinsics.checkExpressionValueIsNotNull(weekly, "mzylBean.data.weekly");
        task = (AbilityResponse.AbilityData.WeeklyInfo.TaskInfo) weekly.getTaskList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(task, "mzylBean.data.weekly.taskList.get(2)");
        textView.setText((CharSequence) coinText.append(task.getGoldCoin()).toString());

        // Levels up to the current one are cleared; later levels show the locked images
        for (int index = 0; index <= 4; index++) {
            bean = this.mzylBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            ArrayList<ImageView> list;
            // Example with level 3: indices 0 and 1 take this branch and index 2 takes the equal
            // case below. Both paths only clear the lock and light images, which leaves indices 3
            // and 4 to load the not-unlocked images.
            if (index < data.getLevel() - 1) {
                list = this.lockViews;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listS");
                }

                list.get(index).setImageBitmap(null);
                list = this.lightViews;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listYY");
                }
            } else {
                bean = this.mzylBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
                }

                data = bean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
                // Only indices after level - 1 reach the image loads below. The continue then
                // skips the shared clear at the end of the loop body.
                if (index != data.getLevel() - 1) {
                    list = this.lockViews;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listS");
                    }

                    GlideUtils.loadImage(list.get(index), ServerUrls.weeklyNotUnlock2Image);
                    list = this.lightViews;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listYY");
                    }

                    GlideUtils.loadImage(list.get(index), ServerUrls.weeklyNotUnlock1Image);
                    continue;
                }

                list = this.lockViews;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listS");
                }

                list.get(index).setImageBitmap(null);
                list = this.lightViews;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listYY");
                }
            }

            // Clears the light image for both clearing branches, since each of them left list
            // pointing at lightViews.
            list.get(index).setImageBitmap(null);
        }

        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        ArrayList<ImageView> questions;
        Object question;
        View.OnFocusChangeListener focusListener = (View.OnFocusChangeListener) this;
        // Level n from 1 to 4 makes tiles 0..n-1 focusable with the focus listener and puts the
        // current-level marker and focus on tile n-1. Levels 5 and 6 open all five tiles, with
        // focus on the last. Any other level changes none of the tiles here. Nothing in this
        // method sets a tile back to unfocusable, so tiles opened on an earlier bind stay open
        // after a reload.
        switch (data.getLevel()) {
            case 1:
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                // The marker is loaded directly here, because if this tile already holds focus,
                // requesting focus again produces no focus change and onFocusChange would not draw
                // it.
                GlideUtils.loadImage(questions.get(0), ServerUrls.weeklyCurrentLevelImage);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                // requestFocus and requestFocusFromTouch are both called so the tile ends up
                // focused whether or not the device is in touch mode.
                questions.get(0).requestFocus();
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(0).requestFocusFromTouch();
                break;
            case 2:
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                GlideUtils.loadImage(questions.get(1), ServerUrls.weeklyCurrentLevelImage);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(1).requestFocus();
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(1).requestFocusFromTouch();
                break;
            case 3:
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                GlideUtils.loadImage(questions.get(2), ServerUrls.weeklyCurrentLevelImage);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(2).requestFocus();
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(2).requestFocusFromTouch();
                break;
            case 4:
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(3);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(3)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(3);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(3)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                GlideUtils.loadImage(questions.get(3), ServerUrls.weeklyCurrentLevelImage);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(3).requestFocus();
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(3).requestFocusFromTouch();
                break;
            // Level 6 is handled like level 5. There are only five tiles, so the last tile stays
            // the current one.
            case 5:
            case 6:
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(0);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(0)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(1);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(1)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(2);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(2)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(3);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(3)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(3);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(3)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(4);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(4)");
                ((ImageView) question).setFocusable(true);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                question = questions.get(4);
                Intrinsics.checkExpressionValueIsNotNull(question, "listQ.get(4)");
                ((ImageView) question).setOnFocusChangeListener(focusListener);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                GlideUtils.loadImage(questions.get(4), ServerUrls.weeklyCurrentLevelImage);
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(4).requestFocus();
                questions = this.questionViews;
                if (questions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listQ");
                }

                questions.get(4).requestFocusFromTouch();
                break;
            default:
                break;
        }

        // Draws five ability scores as one polygon on a radar chart with a maximum of 100. A score
        // of 50, for example, reaches halfway from the centre to its vertex. Rotation is switched
        // off so the axes stay fixed.
        RadarView radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setRotationEnable(false);
        Float[] values = new Float[5];
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        // The axes are filled in a fixed order: spatial graphic, logical reasoning, observer
        // memory, mathematical statistics, then common sense.
        values[0] = data.getSpatialGraphic();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        values[1] = data.getLogicalReasoning();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        values[2] = data.getObserverMemory();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        values[3] = data.getMathematicalStatistics();
        bean = this.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        values[4] = data.getCommonSense();
        ArrayList valueList = CollectionsKt.arrayListOf(values);
        // One color per layer ring, all five taken from the white color resource.
        ArrayList layerColors = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(this.getResources().getColor(R.color.white)),
                Integer.valueOf(this.getResources().getColor(R.color.white)),
                Integer.valueOf(this.getResources().getColor(R.color.white)),
                Integer.valueOf(this.getResources().getColor(R.color.white)),
                Integer.valueOf(this.getResources().getColor(R.color.white))});
        RadarData radarData = new RadarData((List) valueList, this.getResources().getColor(R.color.wanggexian));
        // Value text is switched off, so the size and color set next take effect only if it is
        // enabled again.
        radarData.setValueTextEnable(false);
        radarData.setValueTextSize(ScreenUtils.dpToPxFloat(18.0F));
        radarData.setValueTextColor(this.getResources().getColor(R.color.black));
        ((RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv)).clearRadarData();
        ((RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv)).addData(radarData);
        // The clear-then-add just above means a rebind after a score submit replaces the polygon
        // rather than drawing a second one over it.
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setEmptyHint("");
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setLayerColor((List) layerColors);
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setMaxValue(100.0F);
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setVertexTextColor(this.getResources().getColor(R.color.touming));
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setVertexLineColor(this.getResources().getColor(R.color.wanggexian));
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setVertexLineWidth(ScreenUtils.dpToPxFloat(2.0F));
        radarView = (RadarView) this.findCachedView(ResourceIds.Id.mzyl_rv);
        Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
        radarView.setLayerLineColor(this.getResources().getColor(R.color.wanggexian));
    }

    /**
     * These static bridges let the anonymous request callbacks reach the activity's private
     * members. callLoadData restarts the whole load-and-bind cycle.
     */
    public static final void callLoadData(MZYLActivity activity) {
        activity.loadWeeklyData();
    }

    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null, so callers can
     * use the result directly.
     */
    public static final AbilityResponse getMzylBean(MZYLActivity activity) {
        AbilityResponse bean = activity.mzylBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }

        return bean;
    }

    /**
     * Stores the response without inspecting it; the caller checks the code afterwards.
     */
    public static final void setMzylBean(MZYLActivity activity, AbilityResponse bean) {
        activity.mzylBean = bean;
    }

    /**
     * Runs the full bind. It is called only after mzylBean holds a response with code 200.
     */
    public static final void callBindViews(MZYLActivity activity) {
        activity.bindWeeklyViews();
    }

    /**
     * Starts weeklyId as non-null text before any intent has been read.
     */
    public MZYLActivity() {
        this.weeklyId = "";
    }

}
