/*
 * Wires the view fields of FXXZ3_4Activity to views found by id under a source view;
 * ButterKnife.bind(this) in the activity's onCreate uses this class to fill them. The constructor
 * assigns all 21 fields at once, and unbind only drops the reference to the activity.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FXXZ3_4Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it is the only state unbind checks or changes.
     */
    private FXXZ3_4Activity target;

    public FXXZ3_4Activity_ViewBinding(FXXZ3_4Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view is not of the given
        // class. So a layout without any of these ids fails during binding instead of at a later
        // use, and the quoted field name appears in the error.
        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.fxxz34Pic1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1, "field 'fxxz34Pic1'", ImageView.class);
        target.fxxz34Pic2 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2, "field 'fxxz34Pic2'", ImageView.class);
        target.fxxz34Pic3 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3, "field 'fxxz34Pic3'", ImageView.class);
        target.fxxz34Pic4 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4, "field 'fxxz34Pic4'", ImageView.class);
        target.fxxz34K1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1, "field 'fxxz34K1'", ImageView.class);
        target.fxxz34K1Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_iv, "field 'fxxz34K1Iv'", ImageView.class);
        target.fxxz34K1Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz, "field 'fxxz34K1Xz'", ImageView.class);
        target.fxxz34K2 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2, "field 'fxxz34K2'", ImageView.class);
        target.fxxz34K2Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_xz, "field 'fxxz34K2Xz'", ImageView.class);
        target.fxxz34K2Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_iv, "field 'fxxz34K2Iv'", ImageView.class);
        target.fxxz34K3 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3, "field 'fxxz34K3'", ImageView.class);
        target.fxxz34K3Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_xz, "field 'fxxz34K3Xz'", ImageView.class);
        target.fxxz34K3Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_iv, "field 'fxxz34K3Iv'", ImageView.class);
        target.fxxz34Jdt = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_jdt, "field 'fxxz34Jdt'", ImageView.class);
        target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
        target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

  @Override
  public void unbind() {
    // A second unbind is rejected. The activity's view fields keep their references after
    // unbinding.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
