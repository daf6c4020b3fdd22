/*
 * Connects each annotated field of XYYAY3_4Activity to its view and releases the connections
 * again. The constructor looks up every id in the given root view and assigns the result to the
 * matching field. unbind is its counterpart: it nulls the same fields, and it can succeed only
 * once for each binding object.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XYYAY3_4Activity_ViewBinding implements Unbinder {
  private XYYAY3_4Activity target;

  /**
   * source is the root view searched for each id, so it must already contain all twenty ids or the
   * lookups fail.
   */
  public XYYAY3_4Activity_ViewBinding(XYYAY3_4Activity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class. The quoted field name
    // is used only in the error raised when the view is missing or of another type.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.xyyay23Pic = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic, "field 'xyyay23Pic'", ImageView.class);
    target.xyyay23Xz1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1, "field 'xyyay23Xz1'", ImageView.class);
    target.xyyay23Xz1Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1_succ, "field 'xyyay23Xz1Succ'", ImageView.class);
    target.xyyay23Xz2 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2, "field 'xyyay23Xz2'", ImageView.class);
    target.xyyay23Xz2Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2_succ, "field 'xyyay23Xz2Succ'", ImageView.class);
    target.xyyay23Xz3 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3, "field 'xyyay23Xz3'", ImageView.class);
    target.xyyay23Xz3Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3_succ, "field 'xyyay23Xz3Succ'", ImageView.class);
    target.xyyay23K = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k, "field 'xyyay23K'", ImageView.class);
    target.xyyay23KIv = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k_iv, "field 'xyyay23KIv'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.xyyay23Pb = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pb, "field 'xyyay23Pb'", ProgressBar.class);
    target.xyyay23Pic1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic1, "field 'xyyay23Pic1'", ImageView.class);
    target.xyyay23Xz4 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4, "field 'xyyay23Xz4'", ImageView.class);
    target.xyyay23Xz4Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4_succ, "field 'xyyay23Xz4Succ'", ImageView.class);
    target.xyyay23Xz5 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5, "field 'xyyay23Xz5'", ImageView.class);
    target.xyyay23Xz5Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5_succ, "field 'xyyay23Xz5Succ'", ImageView.class);
  }

  @Override
  public void unbind() {
    XYYAY3_4Activity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding object no longer refers to the
    // activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity sees null.
    target.lhpt23Bj = null;
    target.xyyay23Pic = null;
    target.xyyay23Xz1 = null;
    target.xyyay23Xz1Succ = null;
    target.xyyay23Xz2 = null;
    target.xyyay23Xz2Succ = null;
    target.xyyay23Xz3 = null;
    target.xyyay23Xz3Succ = null;
    target.xyyay23K = null;
    target.xyyay23KIv = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.xyyay23Pb = null;
    target.xyyay23Pic1 = null;
    target.xyyay23Xz4 = null;
    target.xyyay23Xz4Succ = null;
    target.xyyay23Xz5 = null;
    target.xyyay23Xz5Succ = null;
  }
}
