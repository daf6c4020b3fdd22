/*
 * Binds twenty-two views from a layout to fields of an HDDCB5_6Activity, then releases them again.
 * The constructor looks up each view by id under a root view and stores it in the matching field.
 * unbind() later sets all of those fields to null. The field holding the activity doubles as the
 * bound/unbound flag, so unbind works only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDDCB5_6Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is non-null, the binding counts as
   * live.
   */
  private HDDCB5_6Activity target;

  /**
   * The lookups run in this order, and any failure stops binding midway. Each one throws if
   * `source` has no view with that id or the view is not of the given class. The quoted field name
   * only labels the error message.
   */
  public HDDCB5_6Activity_ViewBinding(HDDCB5_6Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hddcb34K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_k, "field 'hddcb34K'", ImageView.class);
    // This field and `lhpt23Tv` are bound as TextView; the other twenty fields are bound as
    // ImageView.
    target.hddcb56Time = Utils.findRequiredViewAsType(source, R.id.hddcb5_6_time, "field 'hddcb56Time'", TextView.class);
    target.hddcb34Pic1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic1, "field 'hddcb34Pic1'", ImageView.class);
    target.hddcb34Pic2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic2, "field 'hddcb34Pic2'", ImageView.class);
    target.hddcb34Xz1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz1, "field 'hddcb34Xz1'", ImageView.class);
    target.hddcb34Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz1_jt, "field 'hddcb34Xz1Jt'", ImageView.class);
    target.hddcb34Xz3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz3, "field 'hddcb34Xz3'", ImageView.class);
    target.hddcb34Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz3_jt, "field 'hddcb34Xz3Jt'", ImageView.class);
    target.hddcb34Xz2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz2, "field 'hddcb34Xz2'", ImageView.class);
    target.hddcb34Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz2_jt, "field 'hddcb34Xz2Jt'", ImageView.class);
    target.hddcb34Xz4 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz4, "field 'hddcb34Xz4'", ImageView.class);
    target.hddcb34Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz4_jt, "field 'hddcb34Xz4Jt'", ImageView.class);
    target.hddcb34Img1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img1, "field 'hddcb34Img1'", ImageView.class);
    target.hddcb34Img2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img2, "field 'hddcb34Img2'", ImageView.class);
    target.hddcb34Img3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img3, "field 'hddcb34Img3'", ImageView.class);
    target.hddcb34Img4 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img4, "field 'hddcb34Img4'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hddcb23Succ = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_succ, "field 'hddcb23Succ'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is read into a local before the field is cleared, so the field resets below can
    // still reach it.
    HDDCB5_6Activity target = this.target;
    // A second call finds `target` null and throws here, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, which lets them be
    // garbage-collected. Any later use of these fields then gets null.
    target.lhpt23Bj = null;
    target.hddcb34K = null;
    target.hddcb56Time = null;
    target.hddcb34Pic1 = null;
    target.hddcb34Pic2 = null;
    target.hddcb34Xz1 = null;
    target.hddcb34Xz1Jt = null;
    target.hddcb34Xz3 = null;
    target.hddcb34Xz3Jt = null;
    target.hddcb34Xz2 = null;
    target.hddcb34Xz2Jt = null;
    target.hddcb34Xz4 = null;
    target.hddcb34Xz4Jt = null;
    target.hddcb34Img1 = null;
    target.hddcb34Img2 = null;
    target.hddcb34Img3 = null;
    target.hddcb34Img4 = null;
    target.sdwdj45GzPic = null;
    target.hddcb23Succ = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
