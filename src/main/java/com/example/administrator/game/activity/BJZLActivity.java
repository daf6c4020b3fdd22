/*
 * Drives a profile-editing screen that is worked by focus and key presses. It fills the name, age,
 * gender and head picture from the launching intent's "bundle" extra, then fetches a list of
 * random names and a list of head pictures. Only when the head list returns code 200 does
 * initViews attach this activity's focus and click listeners, build the four-column picker grid
 * and fill the keypad key list. Clicks cycle through the shuffled names, type up to three age
 * digits on an on-screen keypad, toggle gender, open a head picker panel, or post the fields as
 * JSON. The fields gender, headUrl, nameIndex and panelOpen carry edits between these handlers and
 * the save request.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.event.IntValue;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.model.NameBean;
import com.example.administrator.game.model.TxBean;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.JsonUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.view.SlowScrollGridLayoutManager;
import com.example.administrator.game.view.MyRecyclerViewToGrid;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click and focus listener for its own controls, telling them apart by comparing the
 * view with cached lookups.
 */
public final class BJZLActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Either the bundle's "sex" value or "男"/"女" after a toggle; sent unchanged as "gender" on
     * save.
     */
    private String gender = "";
    /**
     * Sent as head_portrait; holds the bundle's "head" string at first, then the picked item's
     * image value without ServerUrls.imageBaseUrl.
     */
    private String headUrl = "";
    /**
     * Head list response; assigned before initViews reads its data for the grid adapter.
     */
    private TxBean txBean;
    /**
     * Random-name response; stays null unless the request returns code 200, and then its list is
     * shuffled in place once.
     */
    private NameBean allNameBean;
    /**
     * Position in allNameBean's list to show next; wraps back to 0 after the last entry.
     */
    private int nameIndex;
    /**
     * Keypad keys in a fixed order; a key's index is the digit it types, or for the last two its
     * role.
     */
    private ArrayList<ImageView> ivList;
    /**
     * True while the head picker panel bjzl_cl2 is shown, so the back key closes the picker first.
     */
    private boolean panelOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bjzl);
        // Listener setup waits until the head list request succeeds, so the controls are inert
        // until then.
        loadBundleData();
    }


    /**
     * Copies the bundle into the views and fields, then starts both network requests tagged with
     * this activity.
     */
    private void loadBundleData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without the bundle there is nothing to edit, so the screen closes at once.
        if (bundleExtra == null) {
            ToastUtils.showMessage("数据出错");
            finish();
            return;
        }
        GlideUtils.loadRoundedImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_head)), 5, bundleExtra.getString("head", ""));
        // Keeping the bundle's value means a save without picking a new head sends the head it
        // opened with.
        headUrl = bundleExtra.getString("head", "");
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_sz)), ServerUrls.szNormal);
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_jp)), ServerUrls.keyboardBackground);
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bj)), ServerUrls.profileBackground);
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bj1)), ServerUrls.profileBackground1);
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)), ServerUrls.changeHeadNormal);
        GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bc)), ServerUrls.saveNormal);
        TextView bjzl_name = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
        bjzl_name.setText(bundleExtra.getString("name", ""));
        TextView bjzl_age = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
        bjzl_age.setText(bundleExtra.getString("age", ""));
        gender = bundleExtra.getString("sex", "");
        // Any value other than "男", including an empty one, shows the female option as selected
        // while gender keeps the original string.
        if (gender.equals("男")) {
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nan)), ServerUrls.maleSelected);
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nv)), ServerUrls.genderUnselected);
        } else {
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nan)), ServerUrls.genderUnselected);
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nv)), ServerUrls.femaleSelected);
        }
        // Names load without a loading indicator; a non-200 code leaves allNameBean null, so name
        // clicks then do nothing.
        GetRequest<NameBean> nameReq = OkGo.<NameBean>get(ServerUrls.randomNameUrl).tag(this);
        nameReq.execute(new JsonCallback<NameBean>(NameBean.class) {
            @Override
            public void onSuccess(Response<NameBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        allNameBean = response.body();
                        if (allNameBean != null && allNameBean.getData() != null && allNameBean.getData().size() > 0) {
                            // One shuffle gives successive name clicks a random order that visits
                            // each position once before wrapping.
                            Collections.shuffle(allNameBean.getData());
                        }
                    }
                } else {
                    // Only a null response or body closes the screen; a non-200 code is ignored.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }
        });
        // Success with code 200 runs initViews, any other code shows the server message and
        // closes, and a null body or a request error closes the screen too.
        OkGo.<TxBean>get(ServerUrls.headListUrl).tag(this).params("userId", MyApplication.userId, new boolean[0]).execute(new JsonCallbackWithLoading<TxBean>(this, TxBean.class) {
            @Override
            public void onSuccess(Response<TxBean> response) {
                if (response != null && response.body() != null) {
                    txBean = response.body();
                    if (txBean.getCode() == 200) {
                        BJZLActivity.this.initViews();
                    } else {
                        ToastUtils.showMessage(txBean.getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<TxBean> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }

        });
    }

    /**
     * Runs once, from the head list callback; ivList is assigned here before the handlers below
     * can run, and they depend on it.
     */
    private void initViews() {
        TextView bjzl_name = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
        // Focus changes drive the highlight images and pointer icons in onFocusChange.
        bjzl_name.setOnFocusChangeListener(this);

        TextView bjzl_age = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
        bjzl_age.setOnFocusChangeListener(this);

        ImageView bjzl_bc = (ImageView) findCachedView(ResourceIds.Id.bjzl_bc);
        bjzl_bc.setOnFocusChangeListener(this);

        ImageView bjzl_ghtx = (ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx);
        bjzl_ghtx.setOnFocusChangeListener(this);

        ImageView bjzl_nan = (ImageView) findCachedView(ResourceIds.Id.bjzl_nan);
        bjzl_nan.setOnFocusChangeListener(this);

        ImageView bjzl_nv = (ImageView) findCachedView(ResourceIds.Id.bjzl_nv);
        bjzl_nv.setOnFocusChangeListener(this);

        ImageView bjzl_jp_0 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_0);
        bjzl_jp_0.setOnFocusChangeListener(this);

        ImageView bjzl_jp_1 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_1);
        bjzl_jp_1.setOnFocusChangeListener(this);

        ImageView bjzl_jp_2 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_2);
        bjzl_jp_2.setOnFocusChangeListener(this);

        ImageView bjzl_jp_3 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_3);
        bjzl_jp_3.setOnFocusChangeListener(this);

        ImageView bjzl_jp_4 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_4);
        bjzl_jp_4.setOnFocusChangeListener(this);

        ImageView bjzl_jp_5 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_5);
        bjzl_jp_5.setOnFocusChangeListener(this);

        ImageView bjzl_jp_6 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_6);
        bjzl_jp_6.setOnFocusChangeListener(this);

        ImageView bjzl_jp_7 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_7);
        bjzl_jp_7.setOnFocusChangeListener(this);

        ImageView bjzl_jp_8 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_8);
        bjzl_jp_8.setOnFocusChangeListener(this);

        ImageView bjzl_jp_9 = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_9);
        bjzl_jp_9.setOnFocusChangeListener(this);

        ImageView bjzl_jp_gb = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_gb);
        bjzl_jp_gb.setOnFocusChangeListener(this);

        ImageView bjzl_jp_qc = (ImageView) findCachedView(ResourceIds.Id.bjzl_jp_qc);
        bjzl_jp_qc.setOnFocusChangeListener(this);

        // 点击监听
        ((TextView) findCachedView(ResourceIds.Id.bjzl_name)).setOnClickListener(this);
        ((TextView) findCachedView(ResourceIds.Id.bjzl_age)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_bc)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_nan)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_nv)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_0)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_1)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_2)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_3)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_4)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_5)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_6)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_7)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_8)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_9)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_gb)).setOnClickListener(this);
        ((ImageView) findCachedView(ResourceIds.Id.bjzl_jp_qc)).setOnClickListener(this);

        // The adapter takes txBean's item list; each cell handles its own focus and click.
        HeadAdapter headAdapter = new HeadAdapter(R.layout.item_bjzl_head, txBean.getData());
        MyRecyclerViewToGrid bjzl_rv = (MyRecyclerViewToGrid) findCachedView(ResourceIds.Id.bjzl_rv);
        bjzl_rv.setS(true);
        bjzl_rv.setCont(4);
        // Four columns, the same count passed to setCont.
        SlowScrollGridLayoutManager gridLayoutManager = new SlowScrollGridLayoutManager(this, 4);
        bjzl_rv.setToPosition(2);
        bjzl_rv.setLayoutManager(gridLayoutManager);
        bjzl_rv.setAdapter(headAdapter);

        // 数字键 0-9，之后是清除键和关闭键
        ivList = new ArrayList<>(Arrays.asList(bjzl_jp_0,
                bjzl_jp_1,
                bjzl_jp_2,
                bjzl_jp_3,
                bjzl_jp_4,
                bjzl_jp_5,
                bjzl_jp_6,
                bjzl_jp_7,
                bjzl_jp_8,
                bjzl_jp_9,
                bjzl_jp_qc,
                bjzl_jp_gb));


        // After 200 ms, moves focus to the name field so the first key press acts on it;
        // requestFocusFromTouch also lets it take focus when the device is in touch mode.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TextView) findCachedView(ResourceIds.Id.bjzl_name)).requestFocus();
                ((TextView) findCachedView(ResourceIds.Id.bjzl_name)).requestFocusFromTouch();
            }
        }, 200);
    }

    /**
     * Raw map from view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Returns the view for an id and calls findViewById only when the cache holds null; a null
     * result is stored too, so that lookup repeats on later calls.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // View does not override equals, so contains and indexOf match this exact key instance.
        if (ivList.contains(v)) {
            int i = ivList.indexOf(v);
            // Indexes 0 to 9 are digit keys and the index itself is the appended digit; index 10
            // clears the age and 11 hides the keypad.
            if (i < ivList.size() - 2) {

                TextView bjzl_age = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
                // Caps age at three characters: with "12" shown, key 5 gives "125", and any
                // further digit press is ignored.
                if (bjzl_age.getText().toString().length() < 3) {
                    TextView bjzl_age1 = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
                    bjzl_age1.setText(((TextView) findCachedView(ResourceIds.Id.bjzl_age)).getText().toString() + i);
                }
            } else if (i == ivList.size() - 2) {
                TextView bjzl_age1 = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
                bjzl_age1.setText("");
            } else {
                // Hiding the keypad returns focus to the age field that opened it.
                ConstraintLayout bjzl_cl = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl);
                bjzl_cl.setVisibility(View.GONE);
                ((TextView) findCachedView(ResourceIds.Id.bjzl_age)).requestFocus();
                ((TextView) findCachedView(ResourceIds.Id.bjzl_age)).requestFocusFromTouch();
            }
            return;
        }
        TextView bjzl_name = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
        if (v == bjzl_name) {

            // Shows the name at nameIndex and then advances it; with three names, a click at index
            // 2 shows the third, and the index, now 3, wraps to 0.
            if (allNameBean != null && allNameBean.getData() != null && allNameBean.getData().size() > 0) {
                TextView bjzl_name1 = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
                bjzl_name1.setText(allNameBean.getData().get(nameIndex));
                nameIndex = nameIndex + 1;

                if (nameIndex > allNameBean.getData().size() - 1) {
                    nameIndex = 0;
                }
            }
            return;
        }
        TextView bjzl_age = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
        if (v == bjzl_age) {
            // Opens the keypad and puts focus on key 1 so digits can be chosen by key navigation.
            ConstraintLayout bjzl_cl = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl);
            bjzl_cl.setVisibility(View.VISIBLE);
            (findCachedView(ResourceIds.Id.bjzl_jp_1)).requestFocus();
            (findCachedView(ResourceIds.Id.bjzl_jp_1)).requestFocusFromTouch();
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_bc)) {
            // LinkedHashMap keeps the JSON fields in the order they are put.
            Map<String, Object> stringStringMap = new LinkedHashMap<>();
            stringStringMap.put("user_id", MyApplication.userId);

            TextView bjzl_name1 = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
            stringStringMap.put("user_name", bjzl_name1.getText().toString());
            stringStringMap.put("gender", gender);
            stringStringMap.put("head_portrait", headUrl);
            TextView bjzl_age1 = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
            // An empty age is sent as the number 0 and a typed age as its text, such as "25".
            Object age = (bjzl_age1.getText().toString().length() > 0) ? ((TextView) findCachedView(ResourceIds.Id.bjzl_age)).getText().toString() : 0;
            stringStringMap.put("age", age);
            OkGo.<CommonResponse>post(ServerUrls.saveUserInfoUrl).tag(this)
                    .upJson(JsonUtils.toJson(stringStringMap))
                    .execute(new JsonCallbackWithLoading<CommonResponse>(this, CommonResponse.class) {
                        @Override
                        public void onSuccess(Response<CommonResponse> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    // On code 200 an IntValue(0) event goes out on the default
                                    // EventBus before the screen closes; any other code keeps it
                                    // open with the server message.
                                    EventBus.getDefault().post(new IntValue(0));
                                    BJZLActivity.this.finish();
                                } else {
                                    ToastUtils.showMessage(response.body().getMessage());
                                }
                            } else {
                                ToastUtils.showErrorMessage(1);
                            }
                        }

                        @Override
                        public void onError(Response<CommonResponse> response) {
                            // A failed request only shows a toast and leaves the screen open, so
                            // the user can try saving again.
                            ToastUtils.showErrorMessage(2);
                        }

                    });
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)) {
            // Swaps the main panel for the head picker; the back key or a picked head swaps them
            // back.
            ConstraintLayout bjzl_cl1 = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl1);
            bjzl_cl1.setVisibility(View.GONE);
            ConstraintLayout bjzl_cl2 = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl2);
            bjzl_cl2.setVisibility(View.VISIBLE);
            panelOpen = true;

            return;
        }

        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_nan)) {
            // Switches to "男" unless it is already set, so an empty or other value can be changed.
            if (gender.equals("男")) {
                return;
            }
            gender = "男";
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nan)), ServerUrls.maleSelected);
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nv)), ServerUrls.genderUnselected);
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_nv)) {
            // Same rule as the male button: switches to "女" unless it is already set.
            if (gender.equals("女")) {
                return;
            }
            gender = "女";
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nan)), ServerUrls.genderUnselected);
            GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nv)), ServerUrls.femaleSelected);
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (ivList.contains(v)) {
            if (hasFocus) {
                GlideUtils.loadImage(ivList.get(ivList.indexOf(v)), ServerUrls.keyFocused);
            } else {
                ivList.get(ivList.indexOf(v)).setImageBitmap(null);
            }
            return;
        }
        TextView bjzl_name = (TextView) findCachedView(ResourceIds.Id.bjzl_name);
        // The name field's focus also switches the bjzl_sz image between its focused and normal
        // versions.
        if (v == bjzl_name) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_name_shouzhi)), ServerUrls.fingerPointer);
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_sz)), ServerUrls.szFocused);
            } else {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_sz)), ServerUrls.szNormal);
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_name_shouzhi)).setImageBitmap(null);
            }
            return;
        }
        TextView bjzl_age = (TextView) findCachedView(ResourceIds.Id.bjzl_age);
        if (v == bjzl_age) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_age_shouzhi)), ServerUrls.fingerPointer);
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_age_shouzhi)).setImageBitmap(null);
            }
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_bc)) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bc)), ServerUrls.saveFocused);
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bc_shouzhi)), ServerUrls.fingerPointer);
            } else {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_bc)), ServerUrls.saveNormal);
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_bc_shouzhi)).setImageBitmap(null);
            }
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)), ServerUrls.changeHeadFocused);
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx_shouzhi)), ServerUrls.fingerPointer);
            } else {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx)), ServerUrls.changeHeadNormal);
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_ghtx_shouzhi)).setImageBitmap(null);
            }
            return;
        }

        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_nan)) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nan_shouzhi)), ServerUrls.fingerPointer);
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_nan_shouzhi)).setImageBitmap(null);
            }
            return;
        }
        if (v == (ImageView) findCachedView(ResourceIds.Id.bjzl_nv)) {
            if (hasFocus) {
                GlideUtils.loadImage(((ImageView) findCachedView(ResourceIds.Id.bjzl_nv_shouzhi)), ServerUrls.fingerPointer);
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.bjzl_nv_shouzhi)).setImageBitmap(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the picker is open restores the main panel and returns false without passing
        // the key to the base class; in every other case the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && panelOpen) {
            panelOpen = false;
            ConstraintLayout bjzl_cl1 = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl1);
            bjzl_cl1.setVisibility(View.VISIBLE);
            ConstraintLayout bjzl_cl2 = (ConstraintLayout) findCachedView(ResourceIds.Id.bjzl_cl2);
            bjzl_cl2.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Binds head picture items into the picker grid; clicking a cell picks that head and focusing
     * it shows a pointer background.
     */
    public final class HeadAdapter extends BaseQuickAdapter<TxBean.Item, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, final TxBean.Item item) {
            // Each item's image value is joined to ServerUrls.imageBaseUrl for display.
            GlideUtils.loadRoundedImage(((ImageView) helper.getView(R.id.item_bjzl_head_pic)), 5, ServerUrls.imageBaseUrl + item.getImage());
            View view = helper.getView(R.id.item_bjzl_head_pic);
            ((ImageView) view).setOnFocusChangeListener(new HeadFocusListener(helper));

            ((ImageView) helper.getView(R.id.item_bjzl_head_pic)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Picking a head closes the picker the same way the back key does and clears
                    // panelOpen to match.
                    ConstraintLayout bjzl_cl1 = (ConstraintLayout) BJZLActivity.this.findCachedView(ResourceIds.Id.bjzl_cl1);
                    bjzl_cl1.setVisibility(View.VISIBLE);
                    ConstraintLayout bjzl_cl2 = (ConstraintLayout) BJZLActivity.this.findCachedView(ResourceIds.Id.bjzl_cl2);
                    bjzl_cl2.setVisibility(View.GONE);
                    panelOpen = false;
                    String image = item.getImage();
                    // Stores the image value without the base URL; save sends this as
                    // head_portrait.
                    headUrl = image;
                    GlideUtils.loadRoundedImage(((ImageView) BJZLActivity.this.findCachedView(ResourceIds.Id.bjzl_head)), 5, ServerUrls.imageBaseUrl + item.getImage());
                }
            });
        }

        /**
         * Focus listener for one cell, holding the view holder it was created with.
         */
        final class HeadFocusListener implements View.OnFocusChangeListener {

            private final BaseViewHolder helper;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The pointer background shows only while the head has focus.
                if (hasFocus) {
                    GlideUtils.setViewBackground(v, ServerUrls.fingerPointer);
                } else {
                    v.setBackground(null);
                }
            }

            HeadFocusListener(BaseViewHolder baseViewHolder) {
                this.helper = baseViewHolder;
            }
        }

        /**
         * Accepts a list of any TxBean.Item subtype and casts it to the element type
         * BaseQuickAdapter expects.
         */
        public HeadAdapter(int layoutRes, List<? extends TxBean.Item> data) {
            super(layoutRes, (List<TxBean.Item>) data);
        }

    }
}
