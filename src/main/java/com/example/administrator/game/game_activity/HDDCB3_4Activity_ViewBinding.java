/*
 * Binds the activity's annotated view fields to views found in a layout and clears them again on
 * unbind. The constructor looks up each id in source, requires the view to exist and casts it to
 * the field's type. unbind drops its reference to the activity and sets every one of those fields
 * to null.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDDCB3_4Activity_ViewBinding implements Unbinder {
    private HDDCB3_4Activity target;

    /**
     * Each lookup uses Utils.findRequiredViewAsType, which fails with a message naming the field
     * when the id is missing or the view has another type.
     */
    public HDDCB3_4Activity_ViewBinding(HDDCB3_4Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.hddcb34Pic1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic1, "field 'hddcb34Pic1'", ImageView.class);
        target.hddcb34Pic2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic2, "field 'hddcb34Pic2'", ImageView.class);
        target.hddcb34Xz1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz1, "field 'hddcb34Xz1'", ImageView.class);
        target.hddcb34Xz2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz2, "field 'hddcb34Xz2'", ImageView.class);
        target.hddcb34Img1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img1, "field 'hddcb34Img1'", ImageView.class);
        target.hddcb34Img2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img2, "field 'hddcb34Img2'", ImageView.class);
        target.hddcb34Img3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img3, "field 'hddcb34Img3'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.hddcb23Succ = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_succ, "field 'hddcb23Succ'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23K = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_k, "field 'lhpt23K'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        HDDCB3_4Activity target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before its fields are cleared, so this binder keeps no
        // hold on the activity afterwards.
        this.target = null;

        // All fourteen fields set in the constructor are set to null here, matching the lookups
        // above.
        target.lhpt23Bj = null;
        target.hddcb34Pic1 = null;
        target.hddcb34Pic2 = null;
        target.hddcb34Xz1 = null;
        target.hddcb34Xz2 = null;
        target.hddcb34Img1 = null;
        target.hddcb34Img2 = null;
        target.hddcb34Img3 = null;
        target.sdwdj45GzPic = null;
        target.hddcb23Succ = null;
        target.ssbb23Age = null;
        target.sdwdj45Gz = null;
        target.lhpt23K = null;
        target.lhpt23Tv = null;
    }
}
