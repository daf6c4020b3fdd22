/*
 * Binds the views of a YLDTZ4_5Activity layout to that activity's fields and later lets go of
 * them. The constructor takes the activity and a root view and looks up forty-two child views by
 * resource id inside that root. It casts each one to ImageView or TextView and writes it straight
 * into the matching activity field. It also keeps the activity so that unbind can later null those
 * same forty-two fields. The constructor must run before unbind, and unbind works once per
 * instance, because a second call throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object releases the view
 * references by calling unbind exactly once.
 */
public class YLDTZ4_5Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. Unbind sets it to null, and that null is the marker
     * that the bindings are already cleared.
     */
    private YLDTZ4_5Activity activity;

    /**
     * Each lookup searches view and its descendants for the id. If the id is absent, or the view
     * found is not of the requested class, Utils.findRequiredViewAsType throws
     * IllegalStateException and construction stops part-way: earlier fields stay set and later
     * ones are untouched. The quoted "field '...'" text only names the field in that error
     * message. The fields are written directly, so they cannot be private in YLDTZ4_5Activity.
     */
    public YLDTZ4_5Activity_ViewBinding(YLDTZ4_5Activity activity, View view) {
        this.activity = activity;
        // The same resource ids, from lhpt2_3_bj onward, are also bound in
        // YLDTZ5_6Activity_ViewBinding, so renaming one of them in R means updating both binders.
        activity.lhpt23Bj = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        // Pic1 to Pic3 each pair with one Succ view. Img1 to Img10 each have a Succ view in this
        // block and a Jt view further down, so every numbered Img item is backed by three views.
        activity.yldtz45Pic1 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic1, "field 'yldtz45Pic1'", ImageView.class);
        activity.yldtz45Pic1Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic1_succ, "field 'yldtz45Pic1Succ'", ImageView.class);
        activity.yldtz45Pic2 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic2, "field 'yldtz45Pic2'", ImageView.class);
        activity.yldtz45Pic2Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic2_succ, "field 'yldtz45Pic2Succ'", ImageView.class);
        activity.yldtz45Pic3 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic3, "field 'yldtz45Pic3'", ImageView.class);
        activity.yldtz45Pic3Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic3_succ, "field 'yldtz45Pic3Succ'", ImageView.class);
        activity.yldtz45Img1 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1, "field 'yldtz45Img1'", ImageView.class);
        activity.yldtz45Img1Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1_succ, "field 'yldtz45Img1Succ'", ImageView.class);
        activity.yldtz45Img2 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2, "field 'yldtz45Img2'", ImageView.class);
        activity.yldtz45Img2Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2_succ, "field 'yldtz45Img2Succ'", ImageView.class);
        activity.yldtz45Img3 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3, "field 'yldtz45Img3'", ImageView.class);
        activity.yldtz45Img3Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3_succ, "field 'yldtz45Img3Succ'", ImageView.class);
        activity.yldtz45Img4 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4, "field 'yldtz45Img4'", ImageView.class);
        activity.yldtz45Img4Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4_succ, "field 'yldtz45Img4Succ'", ImageView.class);
        activity.yldtz45Img5 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5, "field 'yldtz45Img5'", ImageView.class);
        activity.yldtz45Img5Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5_succ, "field 'yldtz45Img5Succ'", ImageView.class);
        activity.yldtz45Img6 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6, "field 'yldtz45Img6'", ImageView.class);
        activity.yldtz45Img6Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6_succ, "field 'yldtz45Img6Succ'", ImageView.class);
        activity.yldtz45Img7 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7, "field 'yldtz45Img7'", ImageView.class);
        activity.yldtz45Img7Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7_succ, "field 'yldtz45Img7Succ'", ImageView.class);
        activity.yldtz45Img8 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8, "field 'yldtz45Img8'", ImageView.class);
        activity.yldtz45Img8Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8_succ, "field 'yldtz45Img8Succ'", ImageView.class);
        activity.yldtz45Img9 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9, "field 'yldtz45Img9'", ImageView.class);
        activity.yldtz45Img9Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9_succ, "field 'yldtz45Img9Succ'", ImageView.class);
        activity.yldtz45Img10 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10, "field 'yldtz45Img10'", ImageView.class);
        activity.yldtz45Img10Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10_succ, "field 'yldtz45Img10Succ'", ImageView.class);
        activity.sdwdj45GzPic = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        activity.yldtz23Succ = Utils.findRequiredViewAsType(view, R.id.yldtz2_3_succ, "field 'yldtz23Succ'", ImageView.class);
        activity.ssbb23Age = Utils.findRequiredViewAsType(view, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        activity.sdwdj45Gz = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // This is the only TextView binding; the other forty-one are ImageView. If the layout
        // gives this id any view that is not a TextView, the cast check throws.
        activity.lhpt23Tv = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        // The ten Jt views are bound after the shared views, not beside their Img and Succ
        // partners. The order matters only for which fields are left unset when a lookup throws.
        activity.yldtz45Img1Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1_jt, "field 'yldtz45Img1Jt'", ImageView.class);
        activity.yldtz45Img2Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2_jt, "field 'yldtz45Img2Jt'", ImageView.class);
        activity.yldtz45Img3Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3_jt, "field 'yldtz45Img3Jt'", ImageView.class);
        activity.yldtz45Img4Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4_jt, "field 'yldtz45Img4Jt'", ImageView.class);
        activity.yldtz45Img5Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5_jt, "field 'yldtz45Img5Jt'", ImageView.class);
        activity.yldtz45Img6Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6_jt, "field 'yldtz45Img6Jt'", ImageView.class);
        activity.yldtz45Img7Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7_jt, "field 'yldtz45Img7Jt'", ImageView.class);
        activity.yldtz45Img8Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8_jt, "field 'yldtz45Img8Jt'", ImageView.class);
        activity.yldtz45Img9Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9_jt, "field 'yldtz45Img9Jt'", ImageView.class);
        activity.yldtz45Img10Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10_jt, "field 'yldtz45Img10Jt'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local lets the method clear this.activity first and still reach
        // every view field through the local.
        YLDTZ4_5Activity activity = this.activity;
        // The constructor dereferences activity, so a binder that was built without error starts
        // with a non-null reference. Null here can therefore only come from an earlier unbind, and
        // a repeat call fails loudly.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binder drops its hold on the activity and any later
        // call stops at the check above.
        this.activity = null;
        // Nulls the forty-two fields set in the constructor, one for one. A binding added there
        // must also be added here, or the activity keeps that view after unbind.
        activity.lhpt23Bj = null;
        activity.yldtz45Pic1 = null;
        activity.yldtz45Pic1Succ = null;
        activity.yldtz45Pic2 = null;
        activity.yldtz45Pic2Succ = null;
        activity.yldtz45Pic3 = null;
        activity.yldtz45Pic3Succ = null;
        activity.yldtz45Img1 = null;
        activity.yldtz45Img1Succ = null;
        activity.yldtz45Img2 = null;
        activity.yldtz45Img2Succ = null;
        activity.yldtz45Img3 = null;
        activity.yldtz45Img3Succ = null;
        activity.yldtz45Img4 = null;
        activity.yldtz45Img4Succ = null;
        activity.yldtz45Img5 = null;
        activity.yldtz45Img5Succ = null;
        activity.yldtz45Img6 = null;
        activity.yldtz45Img6Succ = null;
        activity.yldtz45Img7 = null;
        activity.yldtz45Img7Succ = null;
        activity.yldtz45Img8 = null;
        activity.yldtz45Img8Succ = null;
        activity.yldtz45Img9 = null;
        activity.yldtz45Img9Succ = null;
        activity.yldtz45Img10 = null;
        activity.yldtz45Img10Succ = null;
        activity.sdwdj45GzPic = null;
        activity.yldtz23Succ = null;
        activity.ssbb23Age = null;
        activity.sdwdj45Gz = null;
        activity.lhpt23Tv = null;
        activity.yldtz45Img1Jt = null;
        activity.yldtz45Img2Jt = null;
        activity.yldtz45Img3Jt = null;
        activity.yldtz45Img4Jt = null;
        activity.yldtz45Img5Jt = null;
        activity.yldtz45Img6Jt = null;
        activity.yldtz45Img7Jt = null;
        activity.yldtz45Img8Jt = null;
        activity.yldtz45Img9Jt = null;
        activity.yldtz45Img10Jt = null;
    }
}
