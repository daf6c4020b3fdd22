/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * constructor finds each required view in source by id, checks its type and assigns it to the
 * matching field of target; unbind sets the same fields back to null. The two methods list the
 * same 24 fields, so adding a bound view means editing both.
 */
package com.example.administrator.game.game_activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class YSTY3_4Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null once unbinding is done.
   */
  private YSTY3_4Activity target;

  public YSTY3_4Activity_ViewBinding(YSTY3_4Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // is not of the stated type, so a layout change shows up when binding, not at first use.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.ysty23PicFu = Utils.findRequiredViewAsType(source, R.id.ysty2_3_pic_fu, "field 'ysty23PicFu'", ImageView.class);
    target.ysty23PicZhi = Utils.findRequiredViewAsType(source, R.id.ysty2_3_pic_zhi, "field 'ysty23PicZhi'", ImageView.class);
    target.ysty23PicFu1 = Utils.findRequiredViewAsType(source, R.id.ysty2_3_pic_fu1, "field 'ysty23PicFu1'", ImageView.class);
    target.ysty23pic2 = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_2, "field 'ysty23pic2'", ImageView.class);
    target.ysty23pic2Pic = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_2_pic, "field 'ysty23pic2Pic'", ImageView.class);
    target.ysty23pic2PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_2_pic_error, "field 'ysty23pic2PicError'", ImageView.class);
    target.ysty23pic2PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_2_pic_succ, "field 'ysty23pic2PicSucc'", ImageView.class);
    target.ysty23pic2Bi = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_2_bi, "field 'ysty23pic2Bi'", ImageView.class);
    target.ysty23pic1 = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_1, "field 'ysty23pic1'", ImageView.class);
    target.ysty23pic1Pic = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_1_pic, "field 'ysty23pic1Pic'", ImageView.class);
    target.ysty23pic1PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_1_pic_error, "field 'ysty23pic1PicError'", ImageView.class);
    target.ysty23pic1PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_1_pic_succ, "field 'ysty23pic1PicSucc'", ImageView.class);
    target.ysty23pic1Bi = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_1_bi, "field 'ysty23pic1Bi'", ImageView.class);
    target.ysty23pic3 = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3, "field 'ysty23pic3'", ImageView.class);
    target.ysty23pic3Pic = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic, "field 'ysty23pic3Pic'", ImageView.class);
    target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
    target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
    target.ysty23pic3Bi = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_bi, "field 'ysty23pic3Bi'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    target.ysty3_4_tl = Utils.findRequiredViewAsType(source, R.id.ysty3_4_tl, "field 'ysty3_4_tl'", ImageView.class);
    // The score label is the only TextView; every other binding is an ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSTY3_4Activity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binder from holding the activity after this call.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity stops referring
    // to the views.
    target.lhpt23Bj = null;
    target.ysty23PicFu = null;
    target.ysty23PicZhi = null;
    target.ysty23PicFu1 = null;
    target.ysty23pic2 = null;
    target.ysty23pic2Pic = null;
    target.ysty23pic2PicError = null;
    target.ysty23pic2PicSucc = null;
    target.ysty23pic2Bi = null;
    target.ysty23pic1 = null;
    target.ysty23pic1Pic = null;
    target.ysty23pic1PicError = null;
    target.ysty23pic1PicSucc = null;
    target.ysty23pic1Bi = null;
    target.ysty23pic3 = null;
    target.ysty23pic3Pic = null;
    target.ysty23pic3PicError = null;
    target.ysty23pic3PicSucc = null;
    target.ysty23pic3Bi = null;
    target.sdwdj45GzPic = null;
    target.sdwdj45Gz = null;
    target.ssbb2_3_age = null;
    target.ysty3_4_tl = null;
    target.lhpt23Tv = null;
  }
}
