/*
 * Binds twenty-two views of a ZMB6_7Activity layout to the activity's fields and clears them on
 * unbind. The lookups repeat the five-to-six binding and add zmb2_3_6 and zmb_3_6_pic. Each added
 * step follows the same pattern: one zmb2_3_N view and one zmb_3_N_pic view. The constructor must
 * finish for unbind to be usable, and unbind must be called no more than once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZMB6_7Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It stays non-null until unbind and acts as the only record of
   * whether fields are still bound.
   */
  private ZMB6_7Activity target;

  public ZMB6_7Activity_ViewBinding(ZMB6_7Activity target, View source) {
    // Assigned first because unbind reads it back; a thrown lookup below means no binding object
    // is returned.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // under source or the view is not of the requested class; fields assigned before that point
    // stay set.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.zmb23Pic = Utils.findRequiredViewAsType(source, R.id.zmb2_3_pic, "field 'zmb23Pic'", ImageView.class);
    target.zmb23Jiantou = Utils.findRequiredViewAsType(source, R.id.zmb2_3_jiantou, "field 'zmb23Jiantou'", ImageView.class);
    target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
    target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
    target.ysty23pic3PicYanhua = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_yanhua, "field 'ysty23pic3PicYanhua'", ImageView.class);
    target.zmb231 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_1, "field 'zmb231'", ImageView.class);
    target.zmb232 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_2, "field 'zmb232'", ImageView.class);
    target.zmb31Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_1_pic, "field 'zmb31Pic'", ImageView.class);
    target.zmb32Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_2_pic, "field 'zmb32Pic'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The single TextView among the twenty-two; changing its layout element to another class
    // breaks this cast.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.zmb233 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_3, "field 'zmb233'", ImageView.class);
    target.zmb33Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_3_pic, "field 'zmb33Pic'", ImageView.class);
    target.zmb234 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_4, "field 'zmb234'", ImageView.class);
    target.zmb34Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_4_pic, "field 'zmb34Pic'", ImageView.class);
    target.zmb235 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_5, "field 'zmb235'", ImageView.class);
    target.zmb35Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_5_pic, "field 'zmb35Pic'", ImageView.class);
    // These two lookups are the only ones not present in the five-to-six binding, so this layout
    // alone must define zmb2_3_6 and zmb_3_6_pic.
    target.zmb236 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_6, "field 'zmb236'", ImageView.class);
    target.zmb36Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_6_pic, "field 'zmb36Pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so this.target can be cleared before the fields are nulled.
    ZMB6_7Activity target = this.target;
    // A repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, twenty-two in all; a new lookup needs a matching
    // line here, or its view stays referenced after unbind.
    target.lhpt23Bj = null;
    target.zmb23Pic = null;
    target.zmb23Jiantou = null;
    target.ysty23pic3PicError = null;
    target.ysty23pic3PicSucc = null;
    target.ysty23pic3PicYanhua = null;
    target.zmb231 = null;
    target.zmb232 = null;
    target.zmb31Pic = null;
    target.zmb32Pic = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.zmb233 = null;
    target.zmb33Pic = null;
    target.zmb234 = null;
    target.zmb34Pic = null;
    target.zmb235 = null;
    target.zmb35Pic = null;
    target.zmb236 = null;
    target.zmb36Pic = null;
  }
}
