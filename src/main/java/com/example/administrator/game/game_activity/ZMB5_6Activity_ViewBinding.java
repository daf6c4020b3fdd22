/*
 * Binds twenty views of a ZMB5_6Activity layout to the activity's fields and releases them on
 * unbind. The id list extends the four-to-five binding with zmb2_3_5 and zmb_3_5_pic; every other
 * lookup, its order and its type are the same. Construction assigns every field at once. The
 * target field is shared by both methods and is null once unbind has run.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZMB5_6Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any later unbind call throw.
   */
  private ZMB5_6Activity target;

  public ZMB5_6Activity_ViewBinding(ZMB5_6Activity target, View source) {
    // Set before the lookups so that a completed binding always has a target for unbind.
    this.target = target;

    // Each call requires the id under source and the stated class; otherwise it throws an
    // IllegalStateException quoting the field name, leaving earlier assignments in place.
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
    // Only this lookup casts to TextView; the other nineteen expect ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.zmb233 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_3, "field 'zmb233'", ImageView.class);
    target.zmb33Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_3_pic, "field 'zmb33Pic'", ImageView.class);
    target.zmb234 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_4, "field 'zmb234'", ImageView.class);
    target.zmb34Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_4_pic, "field 'zmb34Pic'", ImageView.class);
    // These are the pair added over the four-to-five binding; a layout lacking either id makes the
    // constructor throw here.
    target.zmb235 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_5, "field 'zmb235'", ImageView.class);
    target.zmb35Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_5_pic, "field 'zmb35Pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZMB5_6Activity target = this.target;
    // Guards against double unbinding, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty fields the constructor filled. Code in the activity that reads them
    // after unbind gets null.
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
  }
}
