/*
 * Binds eighteen views of a ZMB4_5Activity layout into the activity's fields and clears them again
 * on unbind. It looks up the same sixteen ids, in the same order, as ZMB3_4Activity_ViewBinding,
 * plus zmb2_3_4 and zmb_3_4_pic. The constructor assigns all fields in one pass, and unbind nulls
 * the same set. The target field records whether the binding is still active.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZMB4_5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null here to reject a repeat
   * call.
   */
  private ZMB4_5Activity target;

  public ZMB4_5Activity_ViewBinding(ZMB4_5Activity target, View source) {
    // Stored before any lookup so that unbind has the activity to clear once construction
    // completes.
    this.target = target;

    // If any lookup throws because an id is absent or the view has the wrong class, fields
    // assigned earlier remain set and no binding object is returned.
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
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.zmb233 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_3, "field 'zmb233'", ImageView.class);
    target.zmb33Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_3_pic, "field 'zmb33Pic'", ImageView.class);
    // These two lookups are extra compared with the three-to-four binding, so this activity's
    // layout must also define zmb2_3_4 and zmb_3_4_pic.
    target.zmb234 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_4, "field 'zmb234'", ImageView.class);
    target.zmb34Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_4_pic, "field 'zmb34Pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the field be nulled first while the copy is still used to clear
    // the activity's views.
    ZMB4_5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen fields assigned in the constructor; a field left out here would keep its
    // view referenced after unbind.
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
  }
}
