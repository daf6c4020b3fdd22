/*
 * Shows a weekly five-stage exercise screen. On creation it registers for EventBus events and
 * fetches the user's weekly exercise data, then bindContent draws the background, the current
 * stage's picture and five stage icons from that response. The response lives in mzylBean and is
 * replaced on every fetch, and rendering, key handling and score posting all read the current
 * level from it. Pressing the centre key while pic2 has focus opens the game for the current
 * stage. A TaggedValue event posts a score, and on success the data is fetched and drawn again;
 * failed loads or updates show a toast and close the activity.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.event.IntValue;
import com.example.administrator.game.event.TaggedValue;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.model.ExerciseResponse;
import com.example.administrator.game.model.ExerciseResponse.ExerciseData;
import com.example.administrator.game.model.ExerciseResponse.ExerciseData.ExerciseGame;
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
 * Implements OnFocusChangeListener so the activity itself can be the focus listener for pic2,
 * which grows while focused.
 */
public final class NewMZYLActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Latest weekly response; unset until the first successful fetch, and the static getter throws
     * if it is read before then.
     */
    private ExerciseResponse mzylBean;
    /**
     * Weekly record id from the launch bundle's "id" int; stays empty when there is no bundle and
     * is only passed to reportPage.
     */
    private String recordId = "";
    /**
     * The five stage icons pic3 to pic7 in stage order, rebuilt on each bind so index i matches
     * weeklyExerciseList entry i.
     */
    private ArrayList<ImageView> imageList;
    /**
     * Set by onMessageEvent when the level is 5 at the moment a score is posted; nothing in this
     * class clears it, so every later bind in this instance draws the radar chart.
     */
    private boolean levelFiveReached;
    /**
     * Lazily created id-to-view map used by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessors let the anonymous callbacks reach private state; this getter throws
     * UninitializedPropertyAccessException instead of returning null when no response has been
     * stored yet.
     */
    public static final ExerciseResponse getMzylBean(NewMZYLActivity activity) {
        ExerciseResponse exerciseResponse;
        ExerciseResponse exerciseResponse2 = activity.mzylBean;
        if (exerciseResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        exerciseResponse = exerciseResponse2;
        return exerciseResponse;
    }

    public static final void setMzylBean(NewMZYLActivity activity, ExerciseResponse exerciseResponse) {
        activity.mzylBean = exerciseResponse;
    }

    /**
     * Forwarders used by the callbacks: showContent renders the stored response, reloadData runs a
     * fresh fetch.
     */
    public static final void showContent(NewMZYLActivity activity) {
        activity.bindContent();
    }

    public static final void reloadData(NewMZYLActivity activity) {
        activity.fetchWeeklyData();
    }

    /**
     * Reads the record id, reports the page view, then GETs the weekly exercise data for
     * MyApplication.userId, tagged with this activity. A success with a complete payload renders
     * it; every other outcome in the two callbacks below finishes the activity, so the screen is
     * not left open without data.
     */
    private final void fetchWeeklyData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            recordId = String.valueOf(bundle.getInt("id"));
        }
        reportPage("weekly_list", recordId);
        GetRequest request = (GetRequest) OkGo.get(ServerUrls.gameWeeklyFindWeeklyExerciseUrl).tag(this);
        ((GetRequest) request.params("userId", MyApplication.userId, new boolean[0])).execute(new JsonCallbackWithLoading<ExerciseResponse>(this, ExerciseResponse.class) {
            @Override
            public void onSuccess(Response<ExerciseResponse> response) {
                // The body is stored before its code is checked, so mzylBean holds even a rejected
                // response until finish takes effect.
                if ((response != null ? response.body() : null) != null) {
                    NewMZYLActivity newMZYLActivity = NewMZYLActivity.this;
                    Object body = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    NewMZYLActivity.setMzylBean(newMZYLActivity, (ExerciseResponse) body);
                    Object code;
                    // Rendering needs code 200, non-null data, a non-null weekly log and a
                    // non-empty exercise list. Missing data or an empty list falls through to the
                    // fixed text below, while a non-200 code shows the server's own message.
                    if (NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getCode() == 200) {
                        if (NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getData() != null) {
                            ExerciseData data = NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
                            if (data.getWeeklyExerciseLog() != null) {
                                data = NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
                                if (!(data.getWeeklyExerciseList() == null || NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getData().getWeeklyExerciseList().size() <= 0)) {
                                    NewMZYLActivity.showContent(NewMZYLActivity.this);
                                    return;
                                }
                            }
                        }
                        code = "数据错误";
                    } else {
                        code = NewMZYLActivity.getMzylBean(NewMZYLActivity.this).getMessage();
                    }
                    ToastUtils.showMessage(code);
                } else {
                    // A success with no body uses error code 1, while transport failures in
                    // onError use code 2.
                    ToastUtils.showErrorMessage(1);
                }
                NewMZYLActivity.this.finish();
            }

            @Override
            public void onError(Response<ExerciseResponse> response) {
                ToastUtils.showErrorMessage(2);
                NewMZYLActivity.this.finish();
            }
        });
    }

    /**
     * Draws the screen from mzylBean; callers must ensure data, its weekly log and a non-empty
     * list exist, as fetchWeeklyData checks. The level indexes the list as level - 1 and the loop
     * reads entries 0 to 4, so the list needs at least five entries and the level must lie between
     * 1 and the list size.
     */
    private final void bindContent() {
        String str;
        ImageView imageView;
        if (mzylBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        ExerciseData data = mzylBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        // level 6 is shown as the fifth and last stage
        if (data.getWeeklyExerciseLog().getLevel() == 6) {
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            // The clamp writes into the stored data, so onKeyDown and onMessageEvent also see 5
            // afterwards. Example: level 6 becomes 5, pic1 shows list entry 4, and all five icons
            // use their focus image.
            data.getWeeklyExerciseLog().setLevel(5);
        }
        // Radar mode replaces the lock and suspend images, and makes pic2 unfocusable with its
        // bitmap cleared, so the centre key can no longer reach the stage launch.
        if (levelFiveReached) {
            RadarView radarView = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView, "mzyl_rv");
            radarView.setRotationEnable(false);
            // The chart's axis order follows this array: spatial graphic, logical reasoning,
            // observer memory, mathematical statistics, common sense.
            Float[] scores = new Float[5];
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            scores[0] = data.getWeeklyExerciseLog().getSpatialGraphic();
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            scores[1] = data.getWeeklyExerciseLog().getLogicalReasoning();
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            scores[2] = data.getWeeklyExerciseLog().getObserverMemory();
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            scores[3] = data.getWeeklyExerciseLog().getMathematicalStatistics();
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            data = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
            scores[4] = data.getWeeklyExerciseLog().getCommonSense();
            List scoreList = CollectionsKt.arrayListOf(scores);
            // Five layers, all drawn in white.
            List layerColors = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(getResources().getColor(R.color.white)), Integer.valueOf(getResources().getColor(R.color.white)), Integer.valueOf(getResources().getColor(R.color.white)), Integer.valueOf(getResources().getColor(R.color.white)), Integer.valueOf(getResources().getColor(R.color.white))});
            // The series uses the same wanggexian colour as the vertex and layer lines set below.
            // Value labels are disabled, so the text size and colour set next only show if labels
            // are enabled again.
            RadarData radarData = new RadarData(scoreList, getResources().getColor(R.color.wanggexian));
            radarData.setValueTextEnable(false);
            radarData.setValueTextSize(ScreenUtils.dpToPxFloat(18.0f));
            radarData.setValueTextColor(getResources().getColor(R.color.black));
            ((RadarView) findCachedView(Id.mzyl_rv)).clearRadarData();
            ((RadarView) findCachedView(Id.mzyl_rv)).addData(radarData);
            // Clearing before adding leaves exactly one series when the screen is bound again
            // after a reload. The maximum is fixed at 100, so scores are drawn against that scale.
            RadarView radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setEmptyHint("");
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setLayerColor(layerColors);
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setMaxValue(100.0f);
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setVertexTextColor(getResources().getColor(R.color.touming));
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setVertexLineColor(getResources().getColor(R.color.wanggexian));
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setVertexLineWidth(ScreenUtils.dpToPxFloat(2.0f));
            radarView2 = (RadarView) findCachedView(Id.mzyl_rv);
            Intrinsics.checkExpressionValueIsNotNull(radarView2, "mzyl_rv");
            radarView2.setLayerLineColor(getResources().getColor(R.color.wanggexian));
            ImageView imageView2 = (ImageView) findCachedView(Id.pic8);
            str = ServerUrls.weeklyLockFocusImage;
            GlideUtils.loadImage(imageView2, str);
            ImageView imageView3 = (ImageView) findCachedView(Id.mzyl_pic7);
            str = ServerUrls.weeklyCapacityBgImage;
            GlideUtils.loadImage(imageView3, str);
            ((ImageView) findCachedView(Id.pic11)).setBackgroundColor(getResources().getColor(R.color.white));
            ImageView imageView4 = (ImageView) findCachedView(Id.pic2);
            Intrinsics.checkExpressionValueIsNotNull(imageView4, "pic2");
            imageView4.setFocusable(false);
            ((ImageView) findCachedView(Id.pic2)).setImageBitmap(null);
        } else {
            // Normal mode: pic2 shows the suspend image and gets this activity as focus listener,
            // which makes it the launch target for onKeyDown.
            GlideUtils.loadImage((ImageView) findCachedView(Id.pic8), ServerUrls.weeklyLockImage);
            GlideUtils.loadImage((ImageView) findCachedView(Id.pic2), ServerUrls.weeklySuspendImage);
            imageView = (ImageView) findCachedView(Id.pic2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "pic2");
            imageView.setOnFocusChangeListener((View.OnFocusChangeListener) this);
        }
        // Drawn in both modes: bj gets the response's background and pic1 the current stage's
        // background; each relative image path is prefixed with ServerUrls.uploadBaseUrl.
        imageView = (ImageView) findCachedView(Id.bj);
        StringBuilder bgBuilder = new StringBuilder().append(ServerUrls.uploadBaseUrl);
        if (mzylBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        ExerciseData bgData = mzylBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(bgData, "mzylBean.data");
        GlideUtils.loadImage(imageView, bgBuilder.append(bgData.getBgImage()).toString());
        imageView = (ImageView) findCachedView(Id.pic1);
        StringBuilder levelBgBuilder = new StringBuilder().append(ServerUrls.uploadBaseUrl);
        if (mzylBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        ExerciseData listData = mzylBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(listData, "mzylBean.data");
        List weeklyExerciseList = listData.getWeeklyExerciseList();
        if (mzylBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        listData = mzylBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(listData, "mzylBean.data");
        // Example: level 3 loads the bgImage of list entry 2.
        GlideUtils.loadImage(imageView, levelBgBuilder.append(((ExerciseGame) weeklyExerciseList.get(listData.getWeeklyExerciseLog().getLevel() - 1)).getBgImage()).toString());
        ImageView[] imageViews = new ImageView[5];
        imageView = (ImageView) findCachedView(Id.pic3);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "pic3");
        imageViews[0] = imageView;
        imageView = (ImageView) findCachedView(Id.pic4);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "pic4");
        imageViews[1] = imageView;
        imageView = (ImageView) findCachedView(Id.pic5);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "pic5");
        imageViews[2] = imageView;
        imageView = (ImageView) findCachedView(Id.pic6);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "pic6");
        imageViews[3] = imageView;
        imageView = (ImageView) findCachedView(Id.pic7);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "pic7");
        imageViews[4] = imageView;
        imageList = CollectionsKt.arrayListOf(imageViews);
        // stages already reached show their focused image
        for (int i = 0; i <= 4; i++) {
            ImageView imageView5;
            StringBuilder stringBuilder;
            String image;
            if (mzylBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
            }
            bgData = mzylBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(bgData, "mzylBean.data");
            // Level L lights icons 0 to L-1. With level 3, pic3 to pic5 get imageFocus, and pic6
            // and pic7 get the plain image.
            if (bgData.getWeeklyExerciseLog().getLevel() > i) {
                imageView5 = (ImageView) imageList.get(i);
                stringBuilder = new StringBuilder();
                stringBuilder.append(ServerUrls.uploadBaseUrl);
                if (mzylBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
                }
                bgData = mzylBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(bgData, "mzylBean.data");
                image = ((ExerciseGame) bgData.getWeeklyExerciseList().get(i)).getImageFocus();
            } else {
                imageView5 = (ImageView) imageList.get(i);
                stringBuilder = new StringBuilder();
                stringBuilder.append(ServerUrls.uploadBaseUrl);
                if (mzylBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
                }
                bgData = mzylBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(bgData, "mzylBean.data");
                image = ((ExerciseGame) bgData.getWeeklyExerciseList().get(i)).getImage();
            }
            GlideUtils.loadImage(imageView5, stringBuilder.append(image).toString());
        }
    }

    /**
     * Returns the view for an id, calling findViewById only on a miss. A miss that finds nothing
     * stores null, which reads the same as absent, so such an id is searched again on each call.
     * Entries are never removed, so found views are reused across binds.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with EventBus before the first fetch; onDestroy unregisters, so the bus stops
        // delivering score events to this instance once it is destroyed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mzy_newl);
        EventBus.getDefault().register(this);
        fetchWeeklyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            if (view == null) {
                Intrinsics.throwNpe();
            }
            ViewCompat.animate(view).scaleX(1.17f).scaleY(1.17f).translationZ(1.0f).start();
        } else {
            if (view == null) {
                Intrinsics.throwNpe();
            }
            ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Before the first response arrives the key goes straight to super.
            if (mzylBean == null) {
                return super.onKeyDown(i, event);
            }
            if (!(mzylBean == null || mzylBean.getData() == null)) {
                View currentFocus = getWindow().getDecorView().findFocus();
                if (currentFocus != null && currentFocus.equals((ImageView) findCachedView(Id.pic2))) {
                    GameNavigator.openGameSeries(this, mzylBean.getData().getWeeklyExerciseList().get(mzylBean.getData().getWeeklyExerciseLog().getLevel() - 1).getGameId(), mzylBean.getData().getWeeklyExerciseList().get(mzylBean.getData().getWeeklyExerciseLog().getLevel() - 1).getTemplateId(), "mzyl");
                }
            }
        }
        return super.onKeyDown(i, event);
    }

    /**
     * Runs on the main thread for each TaggedValue event and posts its value as the score. It
     * reads mzylBean first, so an event arriving before the first successful fetch throws. A level
     * of 5 here, including a clamped 6, sets levelFiveReached before the request, so the reload
     * after success draws the radar chart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(TaggedValue mzylEventBus) {
        Intrinsics.checkParameterIsNotNull(mzylEventBus, "mzylEventBus");
        if (mzylBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mzylBean");
        }
        ExerciseData data = mzylBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "mzylBean.data");
        if (data.getWeeklyExerciseLog().getLevel() == 5) {
            levelFiveReached = true;
        }
        Map params;
        // JSON body keys are userId, score (the event value) and channel; LinkedHashMap keeps them
        // in that insertion order.
        params = new LinkedHashMap();
        String userIdValue = MyApplication.userId;
        Intrinsics.checkExpressionValueIsNotNull(userIdValue, "MyApplication.userId");
        params.put("userId", userIdValue);
        params.put("score", mzylEventBus.getValue());
        String channel = MyApplication.channelName;
        Intrinsics.checkExpressionValueIsNotNull(channel, "MyApplication.channelName");
        params.put("channel", channel);
        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameWeeklyUpdateWeeklyExerciseLogUrl).tag(this)).upJson(JsonUtils.toJson(params))).execute(new JsonCallbackWithLoading<CommonResponse>(this, CommonResponse.class) {
            @Override
            public void onSuccess(Response<CommonResponse> response) {
                if ((response != null ? response.body() : null) != null) {
                    Object body = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()");
                    // On 200 the screen refetches, which reports the page again and rebinds, and
                    // IntValue(1) is posted for other subscribers. Any other code, or a missing
                    // body, shows a toast and closes the activity.
                    if (((CommonResponse) body).getCode() == 200) {
                        NewMZYLActivity.reloadData(NewMZYLActivity.this);
                        EventBus.getDefault().post(new IntValue(1));
                        return;
                    }
                    body = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(body, "response.body()");
                    ToastUtils.showMessage(((CommonResponse) body).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                NewMZYLActivity.this.finish();
            }

            @Override
            public void onError(Response<CommonResponse> response) {
                // A transport failure closes the screen just as in fetchWeeklyData; the score is
                // not sent again.
                ToastUtils.showErrorMessage(2);
                NewMZYLActivity.this.finish();
            }
        });
    }
}
