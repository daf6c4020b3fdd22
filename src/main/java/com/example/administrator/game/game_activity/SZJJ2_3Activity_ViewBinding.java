/*
 * Connects an SZJJ2_3Activity to the views of its layout through the ButterKnife Unbinder
 * contract. The constructor looks up each view by resource id inside source, checks its type, and
 * stores it in a field of the target. unbind later clears those same fields and drops the
 * reference to the target. Construction must come first, and unbind may run only once per
 * instance, since a second call finds the target already null.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Holds one target; each instance serves a single binding of an activity.
 */
public class SZJJ2_3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null here marks bindings that were already
   * released.
   */
  private SZJJ2_3Activity target;

  /**
   * source must already contain every listed id. Each lookup fails with an exception when the id
   * is absent or the view is of another class, so a layout change that drops one of these views
   * breaks binding before any field is used.
   */
  public SZJJ2_3Activity_ViewBinding(SZJJ2_3Activity target, View source) {
    this.target = target;

    // The string argument names the field being bound and is passed along with the id and expected
    // class to Utils.findRequiredViewAsType.
    target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
    target.ssjj23Ll1 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll1, "field 'ssjj23Ll1'", LinearLayout.class);
    target.ssjj23Ll2 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll2, "field 'ssjj23Ll2'", LinearLayout.class);
    target.ssjj23Ll4 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4, "field 'ssjj23Ll4'", LinearLayout.class);
    target.ssjj23Ll4Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_iv, "field 'ssjj23Ll4Iv'", ImageView.class);
    target.ssjj23Ll3 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3, "field 'ssjj23Ll3'", LinearLayout.class);
    target.ssjj23Ll3Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_iv, "field 'ssjj23Ll3Iv'", ImageView.class);
    target.ssjj23Ll5 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5, "field 'ssjj23Ll5'", LinearLayout.class);
    target.ssjj23Ll5Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_iv, "field 'ssjj23Ll5Iv'", ImageView.class);
    // The ids here and below come from several naming groups, not only the ssjj_2_3 set, so all of
    // them must exist in the same layout that is passed as source.
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssjj_2_3_add = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_add, "field 'ssjj_2_3_add'", ImageView.class);
    target.ssjj_2_3_ll1_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll1_img, "field 'ssjj_2_3_ll1_img'", ImageView.class);
    target.ssjj_2_3_ll2_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll2_img, "field 'ssjj_2_3_ll2_img'", ImageView.class);
    target.ssjj_2_3_ll3_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_img, "field 'ssjj_2_3_ll3_img'", ImageView.class);
    target.ssjj_2_3_ll4_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_img, "field 'ssjj_2_3_ll4_img'", ImageView.class);
    target.ssjj_2_3_ll5_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_img, "field 'ssjj_2_3_ll5_img'", ImageView.class);
    target.ssjj_2_3_ll3_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_succ, "field 'ssjj_2_3_ll3_succ'", ImageView.class);
    target.ssjj_2_3_ll3_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_error, "field 'ssjj_2_3_ll3_error'", ImageView.class);
    target.ssjj_2_3_ll4_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_succ, "field 'ssjj_2_3_ll4_succ'", ImageView.class);
    target.ssjj_2_3_ll4_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_error, "field 'ssjj_2_3_ll4_error'", ImageView.class);
    target.ssjj_2_3_ll5_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_succ, "field 'ssjj_2_3_ll5_succ'", ImageView.class);
    target.ssjj_2_3_ll5_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_error, "field 'ssjj_2_3_ll5_error'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only TextView; every other binding expects an ImageView or a LinearLayout.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the check and the clearing below act on one reference, and
    // the field can be nulled before the views are released.
    SZJJ2_3Activity target = this.target;
    // A second unbind call reaches this check and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity stops holding its views. A
    // field added to the constructor needs a matching line in this list.
    target.ssjj23Bj = null;
    target.ssjj23Ll1 = null;
    target.ssjj23Ll2 = null;
    target.ssjj23Ll4 = null;
    target.ssjj23Ll4Iv = null;
    target.ssjj23Ll3 = null;
    target.ssjj23Ll3Iv = null;
    target.ssjj23Ll5 = null;
    target.ssjj23Ll5Iv = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.ssjj_2_3_add = null;
    target.ssjj_2_3_ll1_img = null;
    target.ssjj_2_3_ll2_img = null;
    target.ssjj_2_3_ll3_img = null;
    target.ssjj_2_3_ll4_img = null;
    target.ssjj_2_3_ll5_img = null;
    target.ssjj_2_3_ll3_succ = null;
    target.ssjj_2_3_ll3_error = null;
    target.ssjj_2_3_ll4_succ = null;
    target.ssjj_2_3_ll4_error = null;
    target.ssjj_2_3_ll5_succ = null;
    target.ssjj_2_3_ll5_error = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
