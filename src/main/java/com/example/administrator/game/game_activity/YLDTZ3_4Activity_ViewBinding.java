/*
 * Binds the quiz activity's view fields: the constructor looks up each id in the given root view
 * as the field's type, and unbind clears the same fields so the activity no longer holds its
 * views.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class YLDTZ3_4Activity_ViewBinding implements Unbinder {
  private YLDTZ3_4Activity target;

  /**
   * findRequiredViewAsType fails if an id is missing from source or the view has a different type;
   * the quoted field name identifies the field in that failure.
   */
  public YLDTZ3_4Activity_ViewBinding(YLDTZ3_4Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.yldtz23Pic = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_pic, "field 'yldtz23Pic'", ImageView.class);
    target.yldtz23Xz1 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz1, "field 'yldtz23Xz1'", ImageView.class);
    target.yldtz23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz1_jt, "field 'yldtz23Xz1Jt'", ImageView.class);
    target.yldtz23Xz2 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz2, "field 'yldtz23Xz2'", ImageView.class);
    target.yldtz23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz2_jt, "field 'yldtz23Xz2Jt'", ImageView.class);
    target.yldtz23Xz3 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz3, "field 'yldtz23Xz3'", ImageView.class);
    target.yldtz23Xz3Jt = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz3_jt, "field 'yldtz23Xz3Jt'", ImageView.class);
    target.yldtz23Xz4 = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz4, "field 'yldtz23Xz4'", ImageView.class);
    target.yldtz23Xz4Jt = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_xz4_jt, "field 'yldtz23Xz4Jt'", ImageView.class);
    target.yldtz23Succ = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_succ, "field 'yldtz23Succ'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.yldtz23Time = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_time, "field 'yldtz23Time'", TextView.class);
  }

  @Override
  public void unbind() {
    YLDTZ3_4Activity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding single-use.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one, so a new binding field must
    // be added in both places.
    target.lhpt23Bj = null;
    target.yldtz23Pic = null;
    target.yldtz23Xz1 = null;
    target.yldtz23Xz1Jt = null;
    target.yldtz23Xz2 = null;
    target.yldtz23Xz2Jt = null;
    target.yldtz23Xz3 = null;
    target.yldtz23Xz3Jt = null;
    target.yldtz23Xz4 = null;
    target.yldtz23Xz4Jt = null;
    target.yldtz23Succ = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.yldtz23Time = null;
  }
}
