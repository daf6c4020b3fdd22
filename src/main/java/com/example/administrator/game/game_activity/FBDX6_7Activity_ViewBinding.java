/*
 * Binds an FBDX6_7Activity to the 38 views its layout must contain and later releases them. The
 * constructor resolves each id under the given root view and stores the view directly in a field
 * of the activity. unbind nulls those fields and drops the stored reference, and it can succeed
 * only once. The first 32 fields match FBDX5_6Activity's binding exactly, and six more are
 * appended after them. A layout for this screen therefore needs a superset of that screen's ids.
 */
package com.example.administrator.game.game_activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * An Unbinder, so the code that creates this binding can release all 38 view references with one
 * unbind call.
 */
public class FBDX6_7Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. Afterwards null, which makes a later
   * unbind throw.
   */
  private FBDX6_7Activity target;

  /**
   * Every lookup throws IllegalStateException when its id is missing under source or the found
   * view is not the requested class. Because assignments happen in order, a failure on one of the
   * last six ids leaves the first 32 fields already populated. The quoted text names the field
   * only for that error message.
   */
  public FBDX6_7Activity_ViewBinding(FBDX6_7Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fbdx23pic1 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic1, "field 'fbdx23pic1'", ImageView.class);
    target.fbdx23pic2 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic2, "field 'fbdx23pic2'", ImageView.class);
    target.fbdx23pic3 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic3, "field 'fbdx23pic3'", ImageView.class);
    target.fbdx23pic4 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic4, "field 'fbdx23pic4'", ImageView.class);
    target.fbdx23pic5 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic5, "field 'fbdx23pic5'", ImageView.class);
    target.fbdx23pic6 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic6, "field 'fbdx23pic6'", ImageView.class);
    target.fbdx23pic7 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic7, "field 'fbdx23pic7'", ImageView.class);
    target.fbdx23pic8 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic8, "field 'fbdx23pic8'", ImageView.class);
    target.fbdx23Succ = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_succ, "field 'fbdx23Succ'", ImageView.class);
    target.fbdx23Pic1Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic1_xz, "field 'fbdx23Pic1Xz'", ImageView.class);
    target.fbdx23Pic1XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic1_xz_iv, "field 'fbdx23Pic1XzIv'", ImageView.class);
    target.fbdx23Pic2Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic2_xz, "field 'fbdx23Pic2Xz'", ImageView.class);
    target.fbdx23Pic2XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic2_xz_iv, "field 'fbdx23Pic2XzIv'", ImageView.class);
    target.fbdx23Pic3Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic3_xz, "field 'fbdx23Pic3Xz'", ImageView.class);
    target.fbdx23Pic3XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic3_xz_iv, "field 'fbdx23Pic3XzIv'", ImageView.class);
    target.fbdx23Pic4Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic4_xz, "field 'fbdx23Pic4Xz'", ImageView.class);
    target.fbdx23Pic4XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic4_xz_iv, "field 'fbdx23Pic4XzIv'", ImageView.class);
    target.fbdx45iv = Utils.findRequiredViewAsType(source, R.id.fbdx4_5iv, "field 'fbdx45iv'", ImageView.class);
    target.fbdx45Chun = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_chun, "field 'fbdx45Chun'", ImageView.class);
    target.fbdx45ChunXz = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_chun_xz, "field 'fbdx45ChunXz'", ImageView.class);
    target.fbdx45Xia = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_xia, "field 'fbdx45Xia'", ImageView.class);
    target.fbdx45XiaXz = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_xia_xz, "field 'fbdx45XiaXz'", ImageView.class);
    target.fbdx45Qiu = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_qiu, "field 'fbdx45Qiu'", ImageView.class);
    target.fbdx45QiuXz = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_qiu_xz, "field 'fbdx45QiuXz'", ImageView.class);
    target.fbdx45Dong = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_dong, "field 'fbdx45Dong'", ImageView.class);
    target.fbdx45DongXz = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_dong_xz, "field 'fbdx45DongXz'", ImageView.class);
    // The only container bound here. The element with this id must be a ConstraintLayout or a
    // subclass, or the type check throws.
    target.fbdx45Cl = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_cl, "field 'fbdx45Cl'", ConstraintLayout.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The only TextView among the bound views. All others are ImageViews apart from the
    // ConstraintLayout above.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // These six bindings exist only in this class. They require the ids fbdx2_3pic22,
    // fbdx2_3pic44, fbdx2_3pic66, fbdx2_3pic88, fbdx2_3_pic5_xz and fbdx2_3_pic5_xz_iv in this
    // activity's layout.
    target.fbdx23pic22 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic22, "field 'fbdx23pic22'", ImageView.class);
    target.fbdx23pic44 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic44, "field 'fbdx23pic44'", ImageView.class);
    target.fbdx23pic66 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic66, "field 'fbdx23pic66'", ImageView.class);
    target.fbdx23pic88 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic88, "field 'fbdx23pic88'", ImageView.class);
    target.fbdx23Pic5Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic5_xz, "field 'fbdx23Pic5Xz'", ImageView.class);
    target.fbdx23Pic5XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic5_xz_iv, "field 'fbdx23Pic5XzIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because the stored field is nulled before the activity's view fields
    // are cleared.
    FBDX6_7Activity target = this.target;
    // Unbinding twice throws, so a double call in lifecycle code surfaces immediately instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fields assigned in the constructor are nulled here, so no bound view stays reachable
    // through the activity once unbind returns.
    target.lhpt23Bj = null;
    target.fbdx23pic1 = null;
    target.fbdx23pic2 = null;
    target.fbdx23pic3 = null;
    target.fbdx23pic4 = null;
    target.fbdx23pic5 = null;
    target.fbdx23pic6 = null;
    target.fbdx23pic7 = null;
    target.fbdx23pic8 = null;
    target.fbdx23Succ = null;
    target.fbdx23Pic1Xz = null;
    target.fbdx23Pic1XzIv = null;
    target.fbdx23Pic2Xz = null;
    target.fbdx23Pic2XzIv = null;
    target.fbdx23Pic3Xz = null;
    target.fbdx23Pic3XzIv = null;
    target.fbdx23Pic4Xz = null;
    target.fbdx23Pic4XzIv = null;
    target.fbdx45iv = null;
    target.fbdx45Chun = null;
    target.fbdx45ChunXz = null;
    target.fbdx45Xia = null;
    target.fbdx45XiaXz = null;
    target.fbdx45Qiu = null;
    target.fbdx45QiuXz = null;
    target.fbdx45Dong = null;
    target.fbdx45DongXz = null;
    target.fbdx45Cl = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    // The six fields specific to this screen are released as well. Dropping any of these lines
    // would keep that view alive after unbind.
    target.fbdx23pic22 = null;
    target.fbdx23pic44 = null;
    target.fbdx23pic66 = null;
    target.fbdx23pic88 = null;
    target.fbdx23Pic5Xz = null;
    target.fbdx23Pic5XzIv = null;
  }
}
