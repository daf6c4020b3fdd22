/*
 * Connects the activity's @BindView fields to their views. ButterKnife.bind(this) in onCreate
 * builds this class with the activity and its window's root view, the constructor looks up each
 * required view by id and type, and unbind releases them all.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDDCB2_3Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HDDCB2_3Activity target;

  public HDDCB2_3Activity_ViewBinding(HDDCB2_3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that uses the quoted field description if the id
    // is missing from the layout or the view has another type. A layout missing any of these
    // fifteen views therefore fails at bind time, not later.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hddcb23Pic = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_pic, "field 'hddcb23Pic'", ImageView.class);
    target.hddcb23Img1 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_img1, "field 'hddcb23Img1'", ImageView.class);
    target.hddcb23Img2 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_img2, "field 'hddcb23Img2'", ImageView.class);
    target.hddcb23Xz1 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz1, "field 'hddcb23Xz1'", ImageView.class);
    target.hddcb23Xz2 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz2, "field 'hddcb23Xz2'", ImageView.class);
    target.hddcb23Xz3 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz3, "field 'hddcb23Xz3'", ImageView.class);
    target.hddcb23Xz4 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz4, "field 'hddcb23Xz4'", ImageView.class);
    target.hddcb23Xz5 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz5, "field 'hddcb23Xz5'", ImageView.class);
    target.hddcb23Xz6 = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_xz6, "field 'hddcb23Xz6'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hddcb23Succ = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_succ, "field 'hddcb23Succ'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HDDCB2_3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call reaches the exception
    // above instead of clearing the fields again.
    this.target = null;

    // Every view reference is dropped, so any code that reads these fields after unbind sees null.
    target.lhpt23Bj = null;
    target.hddcb23Pic = null;
    target.hddcb23Img1 = null;
    target.hddcb23Img2 = null;
    target.hddcb23Xz1 = null;
    target.hddcb23Xz2 = null;
    target.hddcb23Xz3 = null;
    target.hddcb23Xz4 = null;
    target.hddcb23Xz5 = null;
    target.hddcb23Xz6 = null;
    target.sdwdj45GzPic = null;
    target.hddcb23Succ = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
