/*
 * Binds the views of a layout to fields of an HDSJ3_4Activity, and later clears those fields. The
 * constructor searches the given source view for each resource id, checks the view's type and
 * stores it in the matching field of the target. unbind first drops its own reference to the
 * target and then nulls every field it set. So the fields are usable only between construction and
 * the single allowed unbind call.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDSJ3_4Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value is what marks the bindings as
   * cleared.
   */
  private HDSJ3_4Activity target;

  /**
   * Every id is looked up under source, so source must be the inflated root that contains all 24
   * views; any id that is missing or has an unexpected type makes the lookup throw and stops the
   * binding.
   */
  public HDSJ3_4Activity_ViewBinding(HDSJ3_4Activity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message, so a failure names the field that could
    // not be bound.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hdsj23K = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_k, "field 'hdsj23K'", ImageView.class);
    target.hdsj23Pic = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_pic, "field 'hdsj23Pic'", ImageView.class);
    target.hdsj23Xz1 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1, "field 'hdsj23Xz1'", ImageView.class);
    target.hdsj23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1_jt, "field 'hdsj23Xz1Jt'", ImageView.class);
    target.hdsj23Xz2 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2, "field 'hdsj23Xz2'", ImageView.class);
    target.hdsj23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2_jt, "field 'hdsj23Xz2Jt'", ImageView.class);
    target.hdsj23Xz3 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3, "field 'hdsj23Xz3'", ImageView.class);
    target.hdsj23Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3_jt, "field 'hdsj23Xz3Jt'", ImageView.class);
    target.hdsj23Xz4 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4, "field 'hdsj23Xz4'", ImageView.class);
    target.hdsj23Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4_jt, "field 'hdsj23Xz4Jt'", ImageView.class);
    target.hdsj23Xz5 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5, "field 'hdsj23Xz5'", ImageView.class);
    target.hdsj23Xz5Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5_jt, "field 'hdsj23Xz5Jt'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hdsj23Succ = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_succ, "field 'hdsj23Succ'", ImageView.class);
    target.hdsj23Error = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_error, "field 'hdsj23Error'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The one TextView lookup; every other field is bound as an ImageView, and swapping the class
    // here would fail the type check.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.hdsj23Xz6 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6, "field 'hdsj23Xz6'", ImageView.class);
    target.lhpt23Bj2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj2, "field 'lhpt23Bj2'", ImageView.class);
    target.lhpt23Bj3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj3, "field 'lhpt23Bj3'", ImageView.class);
    target.lhpt23Bj1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj1, "field 'lhpt23Bj1'", ImageView.class);
    target.hdsj23Xz6Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6_jt, "field 'hdsj23Xz6Jt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the instance field can be cleared before the views are
    // released.
    HDSJ3_4Activity target = this.target;
    // A second unbind call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after unbind;
    // reading any of these fields afterwards yields null.
    target.lhpt23Bj = null;
    target.hdsj23K = null;
    target.hdsj23Pic = null;
    target.hdsj23Xz1 = null;
    target.hdsj23Xz1Jt = null;
    target.hdsj23Xz2 = null;
    target.hdsj23Xz2Jt = null;
    target.hdsj23Xz3 = null;
    target.hdsj23Xz3Jt = null;
    target.hdsj23Xz4 = null;
    target.hdsj23Xz4Jt = null;
    target.hdsj23Xz5 = null;
    target.hdsj23Xz5Jt = null;
    target.sdwdj45GzPic = null;
    target.hdsj23Succ = null;
    target.hdsj23Error = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.hdsj23Xz6 = null;
    target.lhpt23Bj2 = null;
    target.lhpt23Bj3 = null;
    target.lhpt23Bj1 = null;
    target.hdsj23Xz6Jt = null;
  }
}
