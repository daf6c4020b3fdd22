/*
 * Connects FXXZ4_5Activity's view fields to its layout in the ButterKnife style. The constructor
 * looks up each view by id in the given root and assigns it to the activity's field. unbind later
 * drops all those references and may be called only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FXXZ4_5Activity_ViewBinding implements Unbinder {
    private FXXZ4_5Activity target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
     * stated type, so a layout mismatch fails at bind time rather than later.
     */
    public FXXZ4_5Activity_ViewBinding(FXXZ4_5Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.fxxz34Pic1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1, "field 'fxxz34Pic1'", ImageView.class);
        target.fxxz34Pic2 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2, "field 'fxxz34Pic2'", ImageView.class);
        target.fxxz34Pic3 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3, "field 'fxxz34Pic3'", ImageView.class);
        target.fxxz34Pic4 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4, "field 'fxxz34Pic4'", ImageView.class);
        target.fxxz34K1Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_iv, "field 'fxxz34K1Iv'", ImageView.class);
        target.fxxz34K1Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz, "field 'fxxz34K1Xz'", ImageView.class);
        target.fxxz34K2Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_iv, "field 'fxxz34K2Iv'", ImageView.class);
        target.fxxz34K2Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_xz, "field 'fxxz34K2Xz'", ImageView.class);
        target.fxxz34K3Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_iv, "field 'fxxz34K3Iv'", ImageView.class);
        target.fxxz34K3Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_xz, "field 'fxxz34K3Xz'", ImageView.class);
        target.fxxz34K4Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_iv, "field 'fxxz34K4Iv'", ImageView.class);
        target.fxxz34K4Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_xz, "field 'fxxz34K4Xz'", ImageView.class);
        target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
        target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

    /**
     * Clears the view fields, typically when the activity is torn down, so it no longer holds the
     * layout's views.
     */
    @Override
    public void unbind() {
        FXXZ4_5Activity target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call sees null and throws.
        this.target = null;

        target.lhpt23Bj = null;
        target.fxxz34Pic1 = null;
        target.fxxz34Pic2 = null;
        target.fxxz34Pic3 = null;
        target.fxxz34Pic4 = null;
        target.fxxz34K1Iv = null;
        target.fxxz34K1Xz = null;
        target.fxxz34K2Iv = null;
        target.fxxz34K2Xz = null;
        target.fxxz34K3Iv = null;
        target.fxxz34K3Xz = null;
        target.fxxz34K4Iv = null;
        target.fxxz34K4Xz = null;
        target.ysty23pic3PicError = null;
        target.ysty23pic3PicSucc = null;
        target.sdwdj45GzPic = null;
        target.ssbb23Age = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
    }
}
