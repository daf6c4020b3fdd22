/*
 * Attaches views from one inflated layout to fields of an HDSJ4_5Activity, and later detaches
 * them, under ButterKnife's Unbinder contract. The constructor looks up 24 views by resource id
 * inside the given source view, casts each to ImageView or TextView, and writes it straight into
 * the activity's fields. unbind() undoes this once. It first drops its own reference to the
 * activity, then sets to null every field the constructor filled.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDSJ4_5Activity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is non-null from construction until unbind() runs;
   * null afterwards means the binding is spent.
   */
  private HDSJ4_5Activity target;

  /**
   * source is the view that is searched, so every id below must exist inside it.
   * findRequiredViewAsType throws IllegalStateException naming the quoted field when an id is
   * absent or the view has another type.
   */
  public HDSJ4_5Activity_ViewBinding(HDSJ4_5Activity target, View source) {
    this.target = target;

    // The assignments are independent, so their order does not matter. If one lookup throws, the
    // fields assigned before it keep their views and the later fields keep their prior values.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hdsj23Xz1 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1, "field 'hdsj23Xz1'", ImageView.class);
    target.hdsj23Xz2 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2, "field 'hdsj23Xz2'", ImageView.class);
    target.hdsj23Xz4 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4, "field 'hdsj23Xz4'", ImageView.class);
    target.lhpt23Bj3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj3, "field 'lhpt23Bj3'", ImageView.class);
    target.lhpt23Bj2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj2, "field 'lhpt23Bj2'", ImageView.class);
    target.hdsj23Xz3 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3, "field 'hdsj23Xz3'", ImageView.class);
    target.hdsj23Xz5 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5, "field 'hdsj23Xz5'", ImageView.class);
    target.hdsj23Xz6 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6, "field 'hdsj23Xz6'", ImageView.class);
    target.lhpt23Bj1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj1, "field 'lhpt23Bj1'", ImageView.class);
    target.hdsj23Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4_jt, "field 'hdsj23Xz4Jt'", ImageView.class);
    target.hdsj23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1_jt, "field 'hdsj23Xz1Jt'", ImageView.class);
    target.hdsj23Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3_jt, "field 'hdsj23Xz3Jt'", ImageView.class);
    target.hdsj23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2_jt, "field 'hdsj23Xz2Jt'", ImageView.class);
    target.hdsj23Xz5Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5_jt, "field 'hdsj23Xz5Jt'", ImageView.class);
    target.hdsj23Xz6Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6_jt, "field 'hdsj23Xz6Jt'", ImageView.class);
    target.hdsj23K = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_k, "field 'hdsj23K'", ImageView.class);
    target.hdsj23Pic = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_pic, "field 'hdsj23Pic'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hdsj23Succ = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_succ, "field 'hdsj23Succ'", ImageView.class);
    target.hdsj23Error = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_error, "field 'hdsj23Error'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only TextView in this binding; the other 23 views are cast to ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets the method clear this.target before it touches the activity's
    // fields.
    HDSJ4_5Activity target = this.target;
    // A second call throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later line failed, the binding would not
    // hold the activity.
    this.target = null;

    // Nulling each field removes the activity's references to the views, so an activity kept alive
    // does not also keep the old view hierarchy. Code that reads these fields after unbind gets
    // null.
    target.lhpt23Bj = null;
    target.hdsj23Xz1 = null;
    target.hdsj23Xz2 = null;
    target.hdsj23Xz4 = null;
    target.lhpt23Bj3 = null;
    target.lhpt23Bj2 = null;
    target.hdsj23Xz3 = null;
    target.hdsj23Xz5 = null;
    target.hdsj23Xz6 = null;
    target.lhpt23Bj1 = null;
    target.hdsj23Xz4Jt = null;
    target.hdsj23Xz1Jt = null;
    target.hdsj23Xz3Jt = null;
    target.hdsj23Xz2Jt = null;
    target.hdsj23Xz5Jt = null;
    target.hdsj23Xz6Jt = null;
    target.hdsj23K = null;
    target.hdsj23Pic = null;
    target.sdwdj45GzPic = null;
    target.hdsj23Succ = null;
    target.hdsj23Error = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
