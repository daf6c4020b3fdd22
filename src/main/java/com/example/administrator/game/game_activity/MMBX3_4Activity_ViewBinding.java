/*
 * Connects the activity's annotated view fields to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each id in the given root view and assigns the
 * result, cast to the declared type, straight into the activity's package-visible fields. unbind
 * later sets those same fields back to null. Each @BindView field in the activity therefore needs
 * a lookup here and a matching null-out in unbind.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MMBX3_4Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second call can be detected.
   */
  private MMBX3_4Activity target;

  /**
   * source is the root view searched for each id. ButterKnife's findRequiredViewAsType fails with
   * an exception that names the quoted field description when an id is missing or its view has
   * another class, so a layout lacking any of these ids stops the binding.
   */
  public MMBX3_4Activity_ViewBinding(MMBX3_4Activity target, View source) {
    this.target = target;

    // Each lookup is independent; the order only follows the field declarations in the activity.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.yldtz23Pic = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_pic, "field 'yldtz23Pic'", ImageView.class);
    target.yldtz23Pic1 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_pic1, "field 'yldtz23Pic1'", ImageView.class);
    target.yldtz23Pic2 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_pic2, "field 'yldtz23Pic2'", ImageView.class);
    target.yldtz23Img1 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_img1, "field 'yldtz23Img1'", ImageView.class);
    target.yldtz23Img2 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_img2, "field 'yldtz23Img2'", ImageView.class);
    target.mmbx34Xz1Tv = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz1_tv, "field 'mmbx34Xz1Tv'", TextView.class);
    target.mmbx34Xz1 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz1, "field 'mmbx34Xz1'", ImageView.class);
    target.mmbx34Xz1Succ = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz1_succ, "field 'mmbx34Xz1Succ'", ImageView.class);
    target.mmbx34Xz2Tv = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz2_tv, "field 'mmbx34Xz2Tv'", TextView.class);
    target.mmbx34Xz2 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz2, "field 'mmbx34Xz2'", ImageView.class);
    target.mmbx34Xz2Succ = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz2_succ, "field 'mmbx34Xz2Succ'", ImageView.class);
    target.mmbx34Xz3Tv = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz3_tv, "field 'mmbx34Xz3Tv'", TextView.class);
    target.mmbx34Xz3 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz3, "field 'mmbx34Xz3'", ImageView.class);
    target.mmbx34Xz3Succ = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz3_succ, "field 'mmbx34Xz3Succ'", ImageView.class);
    target.mmbx34Xz4Tv = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz4_tv, "field 'mmbx34Xz4Tv'", TextView.class);
    target.mmbx34Xz4 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz4, "field 'mmbx34Xz4'", ImageView.class);
    target.mmbx34Xz4Succ = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz4_succ, "field 'mmbx34Xz4Succ'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.mmbx34Xz11 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz11, "field 'mmbx34Xz11'", ImageView.class);
    target.mmbx34Xz22 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz22, "field 'mmbx34Xz22'", ImageView.class);
    target.mmbx34Xz33 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz33, "field 'mmbx34Xz33'", ImageView.class);
    target.mmbx34Xz44 = Utils.findRequiredViewAsType(source, R.id.mmbx3_4_xz44, "field 'mmbx34Xz44'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields, so a second
    // call hits the check and throws IllegalStateException.
    MMBX3_4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds references to these views after
    // unbinding.
    target.lhpt23Bj = null;
    target.yldtz23Pic = null;
    target.yldtz23Pic1 = null;
    target.yldtz23Pic2 = null;
    target.yldtz23Img1 = null;
    target.yldtz23Img2 = null;
    target.mmbx34Xz1Tv = null;
    target.mmbx34Xz1 = null;
    target.mmbx34Xz1Succ = null;
    target.mmbx34Xz2Tv = null;
    target.mmbx34Xz2 = null;
    target.mmbx34Xz2Succ = null;
    target.mmbx34Xz3Tv = null;
    target.mmbx34Xz3 = null;
    target.mmbx34Xz3Succ = null;
    target.mmbx34Xz4Tv = null;
    target.mmbx34Xz4 = null;
    target.mmbx34Xz4Succ = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.mmbx34Xz11 = null;
    target.mmbx34Xz22 = null;
    target.mmbx34Xz33 = null;
    target.mmbx34Xz44 = null;
  }
}
