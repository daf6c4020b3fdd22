/*
 * Connects an XYYAY6_7Activity to the 30 views of its layout and later disconnects them. The
 * constructor finds each view by id under the root view it is given and writes it into a matching
 * field of the activity. unbind() nulls those same fields and forgets the activity, so it can
 * succeed only once for each binding object. Construction must happen after the layout exists, and
 * the activity must not use these fields after unbind().
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * The activity's fields are the state shared by the constructor, which fills them, and unbind(),
 * which empties them.
 */
public class XYYAY6_7Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by the first unbind(), so it also records whether
   * unbinding has already happened.
   */
  private XYYAY6_7Activity target;

  /**
   * findRequiredViewAsType fails with IllegalStateException as soon as one id is missing under
   * source or names a view of another class; the fields assigned before that point keep their
   * values.
   */
  public XYYAY6_7Activity_ViewBinding(XYYAY6_7Activity target, View source) {
    this.target = target;

    // The third argument is a description for the error message only; it does not change the
    // lookup.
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
    // Only this lookup expects a TextView and only the next one a ProgressBar; every other id here
    // must resolve to an ImageView, or the cast inside findRequiredViewAsType fails.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.xyyay23Pb = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pb, "field 'xyyay23Pb'", ProgressBar.class);
    target.xyyay23Pic1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic1, "field 'xyyay23Pic1'", ImageView.class);
    target.xyyay23Xz4 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4, "field 'xyyay23Xz4'", ImageView.class);
    target.xyyay23Xz4Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4_succ, "field 'xyyay23Xz4Succ'", ImageView.class);
    target.xyyay23Xz5 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5, "field 'xyyay23Xz5'", ImageView.class);
    target.xyyay23Xz5Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5_succ, "field 'xyyay23Xz5Succ'", ImageView.class);
    target.xyyay23Xz6 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz6, "field 'xyyay23Xz6'", ImageView.class);
    target.xyyay23Xz6Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz6_succ, "field 'xyyay23Xz6Succ'", ImageView.class);
    target.xyyay23Xz7 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz7, "field 'xyyay23Xz7'", ImageView.class);
    target.xyyay23Xz7Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz7_succ, "field 'xyyay23Xz7Succ'", ImageView.class);
    // The xz8 to xz10 ids and their _succ partners are looked up the same way as xz1 to xz7, so
    // the layout has to define all ten pairs.
    target.xyyay23Xz8 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz8, "field 'xyyay23Xz8'", ImageView.class);
    target.xyyay23Xz8Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz8_succ, "field 'xyyay23Xz8Succ'", ImageView.class);
    target.xyyay23Xz9 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz9, "field 'xyyay23Xz9'", ImageView.class);
    target.xyyay23Xz9Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz9_succ, "field 'xyyay23Xz9Succ'", ImageView.class);
    target.xyyay23Xz10 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz10, "field 'xyyay23Xz10'", ImageView.class);
    target.xyyay23Xz10Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz10_succ, "field 'xyyay23Xz10Succ'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields below can be cleared even though this.target is reset
    // first.
    XYYAY6_7Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting before the field clearing means a second unbind() call finds null and throws
    // "Bindings already cleared." instead of running again.
    this.target = null;

    // All 30 fields bound in the constructor are set back to null here, so the activity holds no
    // view references afterwards.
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
    target.xyyay23Xz6 = null;
    target.xyyay23Xz6Succ = null;
    target.xyyay23Xz7 = null;
    target.xyyay23Xz7Succ = null;
    target.xyyay23Xz8 = null;
    target.xyyay23Xz8Succ = null;
    target.xyyay23Xz9 = null;
    target.xyyay23Xz9Succ = null;
    target.xyyay23Xz10 = null;
    target.xyyay23Xz10Succ = null;
  }
}
