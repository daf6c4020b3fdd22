/*
 * Connects the quiz screen's annotated view fields to the views in its layout. The constructor
 * looks up each id in the given source view and stores the view in the matching field, and unbind
 * sets every one of those fields back to null. The binder keeps its target only until unbind, so
 * it can be used for exactly one bind and one unbind.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class YSTY6_7Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks bindings already released.
   */
  private YSTY6_7Activity target;

  public YSTY6_7Activity_ViewBinding(YSTY6_7Activity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type; a missing or
    // wrongly typed view fails, and the quoted field description names the field in that failure.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.ysty23PicFu = Utils.findRequiredViewAsType(source, R.id.ysty2_3_pic_fu, "field 'ysty23PicFu'", ImageView.class);
    target.ysty23PicFu1 = Utils.findRequiredViewAsType(source, R.id.ysty2_3_pic_fu1, "field 'ysty23PicFu1'", ImageView.class);
    target.ysty45TimeIvv = Utils.findRequiredViewAsType(source, R.id.ysty4_5_time_ivv, "field 'ysty45TimeIvv'", ImageView.class);
    target.ysty45TimeTv = Utils.findRequiredViewAsType(source, R.id.ysty4_5_time_tv, "field 'ysty45TimeTv'", TextView.class);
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
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    YSTY6_7Activity target = this.target;
    // A second unbind throws, so a double release shows up as an error rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    // Once every field is nulled, the activity no longer refers to these views, and any later
    // access to one of them in its code reads null.
    target.lhpt23Bj = null;
    target.ysty23PicFu = null;
    target.ysty23PicFu1 = null;
    target.ysty45TimeIvv = null;
    target.ysty45TimeTv = null;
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
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
