/*
 * Attaches views from one inflated layout to fields of an HDSJ5_6Activity, and later detaches
 * them, under ButterKnife's Unbinder contract. The constructor fills 36 fields from the source
 * view by resource id. The set has ten numbered xz images, each with a matching Jt image, plus a
 * pair of timer views that the other two bindings in this package lack. unbind() works once: it
 * clears its own reference to the activity, then sets each of the 36 fields to null, so the
 * activity stops holding the views.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDSJ5_6Activity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity while the binding is live; null marks that unbind() has already
   * run.
   */
  private HDSJ5_6Activity target;

  /**
   * Every id below must resolve inside source. A missing id, or a view that is not the requested
   * class, makes findRequiredViewAsType throw IllegalStateException that names the quoted field.
   */
  public HDSJ5_6Activity_ViewBinding(HDSJ5_6Activity target, View source) {
    this.target = target;

    // The lookups are independent and unordered. If one fails partway, the fields assigned before
    // it stay set and the later fields stay untouched.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hdsj23Xz9 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz9, "field 'hdsj23Xz9'", ImageView.class);
    target.hdsj23Xz4 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4, "field 'hdsj23Xz4'", ImageView.class);
    target.lhpt23Bj1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj1, "field 'lhpt23Bj1'", ImageView.class);
    target.hdsj23Xz1 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1, "field 'hdsj23Xz1'", ImageView.class);
    target.lhpt23Bj4 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj4, "field 'lhpt23Bj4'", ImageView.class);
    target.hdsj23Xz3 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3, "field 'hdsj23Xz3'", ImageView.class);
    target.lhpt23Bj3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj3, "field 'lhpt23Bj3'", ImageView.class);
    target.hdsj23Xz6 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6, "field 'hdsj23Xz6'", ImageView.class);
    target.hdsj23Xz5 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5, "field 'hdsj23Xz5'", ImageView.class);
    target.hdsj23Xz2 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2, "field 'hdsj23Xz2'", ImageView.class);
    target.lhpt23Bj2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj2, "field 'lhpt23Bj2'", ImageView.class);
    target.hdsj23Xz7 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz7, "field 'hdsj23Xz7'", ImageView.class);
    target.hdsj23Xz8 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz8, "field 'hdsj23Xz8'", ImageView.class);
    target.lhpt23Bj5 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj5, "field 'lhpt23Bj5'", ImageView.class);
    // This binding covers xz ids 1 through 10, in scattered order. The layout for this activity
    // must define all ten, or construction fails.
    target.hdsj23Xz10 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz10, "field 'hdsj23Xz10'", ImageView.class);
    target.hdsj23Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4_jt, "field 'hdsj23Xz4Jt'", ImageView.class);
    target.hdsj23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1_jt, "field 'hdsj23Xz1Jt'", ImageView.class);
    target.hdsj23Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3_jt, "field 'hdsj23Xz3Jt'", ImageView.class);
    target.hdsj23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2_jt, "field 'hdsj23Xz2Jt'", ImageView.class);
    target.hdsj23Xz5Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5_jt, "field 'hdsj23Xz5Jt'", ImageView.class);
    target.hdsj23Xz7Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz7_jt, "field 'hdsj23Xz7Jt'", ImageView.class);
    target.hdsj23Xz8Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz8_jt, "field 'hdsj23Xz8Jt'", ImageView.class);
    target.hdsj23Xz6Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz6_jt, "field 'hdsj23Xz6Jt'", ImageView.class);
    target.hdsj23Xz9Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz9_jt, "field 'hdsj23Xz9Jt'", ImageView.class);
    // With this line, each of the ten xz views has its Jt partner bound, 20 image fields in all.
    target.hdsj23Xz10Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz10_jt, "field 'hdsj23Xz10Jt'", ImageView.class);
    target.hdsj23K = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_k, "field 'hdsj23K'", ImageView.class);
    target.hdsj23Pic = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_pic, "field 'hdsj23Pic'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hdsj23Succ = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_succ, "field 'hdsj23Succ'", ImageView.class);
    target.hdsj23Error = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_error, "field 'hdsj23Error'", ImageView.class);
    // The two hdsj5_6_time views appear only in this binding. The layout must provide them, and
    // the activity must declare fields of these exact types.
    target.hdsj56TimeIv = Utils.findRequiredViewAsType(source, R.id.hdsj5_6_time_iv, "field 'hdsj56TimeIv'", ImageView.class);
    // This is one of two TextViews bound here, the other being lhpt23Tv; every other field is an
    // ImageView.
    target.hdsj56TimeTv = Utils.findRequiredViewAsType(source, R.id.hdsj5_6_time_tv, "field 'hdsj56TimeTv'", TextView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be cleared before any activity field is written.
    HDSJ5_6Activity target = this.target;
    // Calling unbind twice throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's links to the view tree, so a retained
    // activity does not pin the old views. Any later read of these fields sees null.
    target.lhpt23Bj = null;
    target.hdsj23Xz9 = null;
    target.hdsj23Xz4 = null;
    target.lhpt23Bj1 = null;
    target.hdsj23Xz1 = null;
    target.lhpt23Bj4 = null;
    target.hdsj23Xz3 = null;
    target.lhpt23Bj3 = null;
    target.hdsj23Xz6 = null;
    target.hdsj23Xz5 = null;
    target.hdsj23Xz2 = null;
    target.lhpt23Bj2 = null;
    target.hdsj23Xz7 = null;
    target.hdsj23Xz8 = null;
    target.lhpt23Bj5 = null;
    target.hdsj23Xz10 = null;
    target.hdsj23Xz4Jt = null;
    target.hdsj23Xz1Jt = null;
    target.hdsj23Xz3Jt = null;
    target.hdsj23Xz2Jt = null;
    target.hdsj23Xz5Jt = null;
    target.hdsj23Xz7Jt = null;
    target.hdsj23Xz8Jt = null;
    target.hdsj23Xz6Jt = null;
    target.hdsj23Xz9Jt = null;
    target.hdsj23Xz10Jt = null;
    target.hdsj23K = null;
    target.hdsj23Pic = null;
    target.sdwdj45GzPic = null;
    target.hdsj23Succ = null;
    target.hdsj23Error = null;
    target.hdsj56TimeIv = null;
    target.hdsj56TimeTv = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
