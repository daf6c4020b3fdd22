/*
 * Shows five task tiles, each backed by one entry of a task list fetched for the current user, and
 * lets the user claim a task by clicking its tile. onCreate sets the layout and calls loadData,
 * which GETs the task data; on code 200 it stores it in daKaBean and calls bindViews to attach
 * listeners, fill the coin count and images, and focus the first tile. A click maps the tile to an
 * index 0–4 and calls claimTask, which POSTs a status change and, on code 200, runs loadData again
 * so the whole screen is rebound. Any missing body, non-200 code or request error shows a toast
 * and finishes the activity. The click and focus handlers read daKaBean and index the task list up
 * to 4, so they rely on a successful load with at least five tasks.
 */
package com.example.administrator.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.model.DaKaBean;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Acts as the click and focus listener for the tile layouts daka_cl1 to daka_cl5; both handlers
 * find the tile by comparing the view with each tile's cached view.
 */
public final class DaKaActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    // Caches findViewById results by view id.
    public View findCachedView(int id) {
        // The map is created on the first lookup, so the field may stay null until a view is
        // requested.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // findViewById may return null; that null is stored, but since get then returns null
        // again, a missing id is searched on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        int index;
        // Reference comparison works because the cache returns the same instance that bindViews
        // registered this listener on.
        if(view == this.findCachedView(Id.daka_cl1)) {
            index = 0;
        } else if(view == this.findCachedView(Id.daka_cl2)) {
            index = 1;
        } else if(view == this.findCachedView(Id.daka_cl3)) {
            index = 2;
        } else if(view == this.findCachedView(Id.daka_cl4)) {
            index = 3;
        } else {
            // Views other than the five tiles are ignored and no request is sent.
            if(view != this.findCachedView(Id.daka_cl5)) {

                return;
            }

            index = 4;
        }

        // The index is the position in the task list, e.g. daka_cl3 gives index 2, the third task.
        this.claimTask(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_daka);
        // Views are not wired here; bindViews runs only from loadData's success callback, so tiles
        // have no listeners until the first response arrives.
        this.loadData();
    }

    /**
     * For each tile, scrolls the strip (tiles 1 and 2 to x 0, tiles 4 and 5 to x 1000, tile 3 not
     * at all), clears that tile's focus image on blur or loads it on focus, then scales the tile
     * to 1.17 when focused or back to 1.0 when not, with translationZ 1 in both cases.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ImageView imageView;
        StringBuilder builder;
        int picId;
        if(view == this.findCachedView(Id.daka_cl1)) {
            ((HorizontalScrollView)this.findCachedView(Id.daka_hsv)).smoothScrollTo(0, 0);
            if(!hasFocus) {
                // On blur the focus image is dropped; on focus it is loaded again from the upload
                // base URL plus the task's imageFocus path.
                picId = Id.daka_pic13;
                ((ImageView)this.findCachedView(picId)).setImageBitmap(null);
            } else {
                imageView = (ImageView)this.findCachedView(Id.daka_pic13);
                builder = new StringBuilder();
                builder.append(ServerUrls.uploadBaseUrl);
                // Tile 1 uses task 0; each later tile uses the next index, so the list needs five
                // entries.
                GlideUtils.loadImage(imageView, builder.append(this.daKaBean.getData().getInfo().getTaskList().get(0).getImageFocus()).toString());
            }
        } else if(view == this.findCachedView(Id.daka_cl2)) {
            ((HorizontalScrollView)this.findCachedView(Id.daka_hsv)).smoothScrollTo(0, 0);
            View child = ((HorizontalScrollView)this.findCachedView(Id.daka_hsv)).getChildAt(0);
            child.getWidth();
            if(!hasFocus) {
                picId = Id.daka_pic23;
                ((ImageView)this.findCachedView(picId)).setImageBitmap(null);
            } else {
                imageView = (ImageView)this.findCachedView(Id.daka_pic23);
                builder = new StringBuilder();
                builder.append(ServerUrls.uploadBaseUrl);
                GlideUtils.loadImage(imageView, builder.append(this.daKaBean.getData().getInfo().getTaskList().get(1).getImageFocus()).toString());
            }
        } else if(view == this.findCachedView(Id.daka_cl3)) {
            if(!hasFocus) {
                picId = Id.daka_pic33;
                ((ImageView)this.findCachedView(picId)).setImageBitmap(null);
            } else {
                imageView = (ImageView)this.findCachedView(Id.daka_pic33);
                builder = new StringBuilder();
                builder.append(ServerUrls.uploadBaseUrl);
                GlideUtils.loadImage(imageView, builder.append(this.daKaBean.getData().getInfo().getTaskList().get(2).getImageFocus()).toString());
            }
        } else if(view == this.findCachedView(Id.daka_cl4)) {
            ((HorizontalScrollView)this.findCachedView(Id.daka_hsv)).smoothScrollTo(1000, 0);
            if(!hasFocus) {
                picId = Id.daka_pic43;
                ((ImageView)this.findCachedView(picId)).setImageBitmap(null);
            } else {
                imageView = (ImageView)this.findCachedView(Id.daka_pic43);
                builder = new StringBuilder();
                builder.append(ServerUrls.uploadBaseUrl);
                GlideUtils.loadImage(imageView, builder.append(this.daKaBean.getData().getInfo().getTaskList().get(3).getImageFocus()).toString());
            }
        } else if(view == this.findCachedView(Id.daka_cl5)) {
            ((HorizontalScrollView)this.findCachedView(Id.daka_hsv)).smoothScrollTo(1000, 0);
            if(!hasFocus) {
                picId = Id.daka_pic53;
                ((ImageView)this.findCachedView(picId)).setImageBitmap(null);
            } else {
                imageView = (ImageView)this.findCachedView(Id.daka_pic53);
                builder = new StringBuilder();
                builder.append(ServerUrls.uploadBaseUrl);
                GlideUtils.loadImage(imageView, builder.append(this.daKaBean.getData().getInfo().getTaskList().get(4).getImageFocus()).toString());
            }
        }

        (hasFocus ? ViewCompat.animate(view).scaleX(1.17F).scaleY(1.17F) : ViewCompat.animate(view).scaleX(1.0F).scaleY(1.0F)).translationZ(1.0F).start();
    }

    /**
     * Static accessors give code outside an instance access to the private daKaBean field and the
     * private loadData and bindViews methods.
     */
    public static final DaKaBean getDaKaBean(DaKaActivity activity) {
        return activity.daKaBean;
    }

    public static final void setDaKaBean(DaKaActivity activity, DaKaBean bean) {
        activity.daKaBean = bean;
    }

    public static final void callBindViews(DaKaActivity activity) {
        activity.bindViews();
    }

    public static final void callLoadData(DaKaActivity activity) {
        activity.loadData();
    }

    /**
     * Null until the first response with a body arrives; each later load replaces it.
     */
    private DaKaBean daKaBean;
    /**
     * Maps Integer view ids to views; filled by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Claims the task at index i by asking the server to set its status to 2 and add its coins to
     * the user's total.
     */
    private final void claimTask(final int i) {
        // Only a task whose status is 1 can be claimed; any other status returns silently with no
        // request and no message.
        if (daKaBean.getData().getInfo().getTaskList().get(i).getStatus() != 1) {
            return;
        }

        // The request is tagged with this activity, so OkGo can identify it by that tag.
        PostRequest<CommonResponse> request = OkGo.<CommonResponse>post(ServerUrls.gameTaskUpdateUserTaskStatusUrl).tag(this).params("userId", MyApplication.userId, new boolean[0]);
        request = request.params("taskId", daKaBean.getData().getInfo().getTaskList().get(i).getId(), new boolean[0]);
        request = request.params("status", 2, new boolean[0]);
        // goldCoin is the new total, not the increment: a current total of 120 and a task reward
        // of 30 send 150.
        request = request.params("goldCoin", daKaBean.getData().getGoldCoin() + daKaBean.getData().getInfo().getTaskList().get(i).getGoldCoin(), new boolean[0]);
        request.execute(new JsonCallbackWithLoading<CommonResponse>(this, CommonResponse.class) {

                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        // A null response or body shows error toast 1; a body with a code other
                        // than 200 shows its message; both then finish the activity.
                        if (response != null && response.body() != null) {
                            CommonResponse body = (CommonResponse) response.body();
                            if (body.getCode() == 200) {
                                // A successful claim reloads the task data so status images and
                                // the coin count are rebound; the return skips finish.
                                loadData();
                                return;
                            } else {
                                ToastUtils.showMessage(body.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        DaKaActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        // Request failures show error toast 2 and close the screen.
                        ToastUtils.showErrorMessage(2);

                        DaKaActivity.this.finish();
                    }

        });
    }

    /**
     * Fetches the user's task data; also called after each successful claim.
     */
    private final void loadData() {

        int id = 0;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            id = bundle.getInt("id");
        }
        GetRequest<DaKaBean> request = OkGo.<DaKaBean>get(ServerUrls.gameTaskFindUserTaskUrl).tag(this);
        // The user id comes from the application-wide field, not from the intent bundle.
        request = request.params("userId", MyApplication.userId, new boolean[0]);
        request.execute(new JsonCallbackWithLoading<DaKaBean>(this, DaKaBean.class) {

            @Override
            public void onSuccess(Response<DaKaBean> response) {

                if (response != null && response.body() != null) {
                    // The body is stored before its code is checked, so a non-200 reply still
                    // replaces daKaBean before the activity finishes.
                    daKaBean = (DaKaBean) response.body();
                    if (daKaBean.getCode() == 200) {
                        bindViews();
                        return;
                    } else {
                        ToastUtils.showMessage(daKaBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                DaKaActivity.this.finish();
            }

            @Override
            public void onError(Response<DaKaBean> response) {
                ToastUtils.showErrorMessage(2);

                DaKaActivity.this.finish();
            }
        });
    }

    /**
     * Runs after every successful load, so listeners and images are set again after each claim.
     */
    private final void bindViews() {

        ((ConstraintLayout) findCachedView(Id.daka_cl1)).setOnFocusChangeListener((View.OnFocusChangeListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl2)).setOnFocusChangeListener((View.OnFocusChangeListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl3)).setOnFocusChangeListener((View.OnFocusChangeListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl4)).setOnFocusChangeListener((View.OnFocusChangeListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl5)).setOnFocusChangeListener((View.OnFocusChangeListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl1)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl2)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl3)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl4)).setOnClickListener((View.OnClickListener) this);
        ((ConstraintLayout) findCachedView(Id.daka_cl5)).setOnClickListener((View.OnClickListener) this);
        TextView tv = (TextView) findCachedView(Id.daka_jinbi);
        // Shows the user's current coin total from the response.
        tv.setText(String.valueOf(daKaBean.getData().getGoldCoin()));
        // Every image URL is the upload base URL with the server-given path appended.
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_bj), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getBgImage());
        // pic12 to pic52 show each task's status image, one per tile in task order.
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic12), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(0).getStatusImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic22), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(1).getStatusImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic32), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(2).getStatusImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic42), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(3).getStatusImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic52), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(4).getStatusImage());
        // pic11 to pic51 show each task's main image; pic13 also gets task 0's focus image because
        // tile 1 is focused first.
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic11), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(0).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic13), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(0).getImageFocus());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic21), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(1).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic31), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(2).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic41), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(3).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(Id.daka_pic51), ServerUrls.uploadBaseUrl + daKaBean.getData().getInfo().getTaskList().get(4).getImage());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            // Runs 200 ms after binding; focusing tile 1 calls onFocusChange, which scales it and
            // loads its focus image, and requestFocusFromTouch also takes focus when the device is
            // in touch mode.
            @Override
            public final void run() {
                ((ConstraintLayout) findCachedView(Id.daka_cl1)).requestFocus();
                ((ConstraintLayout) findCachedView(Id.daka_cl1)).requestFocusFromTouch();
            }
        }), 200L);
    }
}
