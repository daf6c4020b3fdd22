/*
 * Connects the views of an inflated HDDCB4_5Activity layout to that activity's fields, and later
 * releases them. The constructor looks up each view by resource id under the given source view. It
 * checks the view's type (ImageView for all but the last, which is a TextView) and stores it in
 * the matching field. unbind clears those same fields and the held activity reference, and it may
 * be called only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDDCB4_5Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private HDDCB4_5Activity target;

  /**
   * Must run after the activity's layout is in place so that every id resolves under source. A
   * view that is absent or not of the requested class makes the lookup throw, and the quoted field
   * name in each call is what that error reports.
   */
  public HDDCB4_5Activity_ViewBinding(HDDCB4_5Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hddcb34K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_k, "field 'hddcb34K'", ImageView.class);
    target.hddcb34Pic1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic1, "field 'hddcb34Pic1'", ImageView.class);
    target.hddcb34Pic1K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic1_k, "field 'hddcb34Pic1K'", ImageView.class);
    target.hddcb34Pic2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic2, "field 'hddcb34Pic2'", ImageView.class);
    target.hddcb34Pic2K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic2_k, "field 'hddcb34Pic2K'", ImageView.class);
    target.hddcb34Pic3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic3, "field 'hddcb34Pic3'", ImageView.class);
    target.hddcb34Pic3K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic3_k, "field 'hddcb34Pic3K'", ImageView.class);
    target.hddcb34Pic4 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic4, "field 'hddcb34Pic4'", ImageView.class);
    target.hddcb34Pic4K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic4_k, "field 'hddcb34Pic4K'", ImageView.class);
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
    // The only TextView lookup; the other 26 are ImageViews.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  /**
   * Nulls the same 27 fields the constructor filled, so the activity stops holding its views once
   * the binding is released.
   */
  @Override
  public void unbind() {
    HDDCB4_5Activity target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops referencing the activity while
    // the local copy does the remaining work.
    this.target = null;

    target.lhpt23Bj = null;
    target.hddcb34K = null;
    target.hddcb34Pic1 = null;
    target.hddcb34Pic1K = null;
    target.hddcb34Pic2 = null;
    target.hddcb34Pic2K = null;
    target.hddcb34Pic3 = null;
    target.hddcb34Pic3K = null;
    target.hddcb34Pic4 = null;
    target.hddcb34Pic4K = null;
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
