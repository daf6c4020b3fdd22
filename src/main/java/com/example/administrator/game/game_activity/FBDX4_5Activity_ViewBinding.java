/*
 * Binds an FBDX4_5Activity to the views of its layout and later releases them. The constructor
 * finds each view by resource id under the given root view and writes it directly into a field of
 * the activity. Those fields therefore cannot be private, and the layout must contain every id
 * listed. unbind nulls the same fields and drops the stored activity reference, and that reference
 * also acts as the flag that the binding is still live.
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
 * Implements ButterKnife's Unbinder, so whoever created the binding can release all of its view
 * references with a single call.
 */
public class FBDX4_5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first successful unbind. Null afterwards, which is how a
   * repeated unbind is detected.
   */
  private FBDX4_5Activity target;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view is not
   * of the requested class. The quoted field text appears only in that error message. Lookups run
   * in order, so a failure partway leaves the earlier fields set and the later ones unassigned.
   */
  public FBDX4_5Activity_ViewBinding(FBDX4_5Activity target, View source) {
    this.target = target;

    // Matching is by id alone. Ids that other screens' layouts also use resolve here as long as
    // this activity's layout declares them too.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fbdx23pic1 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic1, "field 'fbdx23pic1'", ImageView.class);
    target.fbdx23pic1Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic1_jt, "field 'fbdx23pic1Jt'", ImageView.class);
    target.fbdx23pic2 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic2, "field 'fbdx23pic2'", ImageView.class);
    target.fbdx23pic2Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic2_jt, "field 'fbdx23pic2Jt'", ImageView.class);
    target.fbdx23pic3 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic3, "field 'fbdx23pic3'", ImageView.class);
    target.fbdx23pic3Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic3_jt, "field 'fbdx23pic3Jt'", ImageView.class);
    target.fbdx23pic4 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic4, "field 'fbdx23pic4'", ImageView.class);
    target.fbdx23pic4Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic4_jt, "field 'fbdx23pic4Jt'", ImageView.class);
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
    // The element with this id must be a ConstraintLayout or a subclass of it. Otherwise the type
    // check throws, even though the id exists.
    target.fbdx45Cl = Utils.findRequiredViewAsType(source, R.id.fbdx4_5_cl, "field 'fbdx45Cl'", ConstraintLayout.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only TextView here. Every other field is an ImageView except the
    // ConstraintLayout above.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local keeps the activity reachable for the nulling below after the field is
    // cleared.
    FBDX4_5Activity target = this.target;
    // A second call throws instead of doing nothing, which makes double-unbind bugs visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match those assigned in the constructor. A field left out would
    // keep its view, and that view's hierarchy, reachable through the activity.
    target.lhpt23Bj = null;
    target.fbdx23pic1 = null;
    target.fbdx23pic1Jt = null;
    target.fbdx23pic2 = null;
    target.fbdx23pic2Jt = null;
    target.fbdx23pic3 = null;
    target.fbdx23pic3Jt = null;
    target.fbdx23pic4 = null;
    target.fbdx23pic4Jt = null;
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
  }
}
