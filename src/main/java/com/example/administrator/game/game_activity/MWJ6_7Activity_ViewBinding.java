/*
 * Connects an MWJ6_7Activity to its layout views and later releases them, following ButterKnife's
 * Unbinder contract. The constructor finds each view by its resource id inside the source view and
 * stores it in the matching activity field. unbind drops the activity reference and sets every one
 * of those fields to null, and it can succeed only once per instance.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MWJ6_7Activity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind runs, then null; that null value is how a second call is
   * detected.
   */
  private MWJ6_7Activity target;

  /**
   * findRequiredViewAsType looks up each id and checks the view's type, and the quoted field name
   * appears in the error it raises for a missing or wrongly typed view. Such an exception ends the
   * constructor and leaves the earlier fields set.
   */
  public MWJ6_7Activity_ViewBinding(MWJ6_7Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.mwj34Xz1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1, "field 'mwj34Xz1'", ImageView.class);
    target.mwj34Xz1Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1_jt, "field 'mwj34Xz1Jt'", ImageView.class);
    target.mwj34Xz2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2, "field 'mwj34Xz2'", ImageView.class);
    target.mwj34Xz2Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2_jt, "field 'mwj34Xz2Jt'", ImageView.class);
    target.mwj34Xz3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3, "field 'mwj34Xz3'", ImageView.class);
    target.mwj34Xz3Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3_jt, "field 'mwj34Xz3Jt'", ImageView.class);
    target.mwj34Xz4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4, "field 'mwj34Xz4'", ImageView.class);
    target.mwj34Xz4Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4_jt, "field 'mwj34Xz4Jt'", ImageView.class);
    target.mwj34Xz5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5, "field 'mwj34Xz5'", ImageView.class);
    target.mwj34Xz5Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5_jt, "field 'mwj34Xz5Jt'", ImageView.class);
    target.mwj34Pic1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_pic1, "field 'mwj34Pic1'", ImageView.class);
    target.mwj34Pic2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_pic2, "field 'mwj34Pic2'", ImageView.class);
    target.mwj34Da = Utils.findRequiredViewAsType(source, R.id.mwj3_4_da, "field 'mwj34Da'", TextView.class);
    target.mwj34Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_succ, "field 'mwj34Succ'", ImageView.class);
    target.mwj34Ch = Utils.findRequiredViewAsType(source, R.id.mwj3_4_ch, "field 'mwj34Ch'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MWJ6_7Activity target = this.target;
    // A second unbind on the same instance throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // After this, every bound field on the activity is null, so code that runs later must not
    // touch these fields.
    target.lhpt23Bj = null;
    target.mwj34Xz1 = null;
    target.mwj34Xz1Jt = null;
    target.mwj34Xz2 = null;
    target.mwj34Xz2Jt = null;
    target.mwj34Xz3 = null;
    target.mwj34Xz3Jt = null;
    target.mwj34Xz4 = null;
    target.mwj34Xz4Jt = null;
    target.mwj34Xz5 = null;
    target.mwj34Xz5Jt = null;
    target.mwj34Pic1 = null;
    target.mwj34Pic2 = null;
    target.mwj34Da = null;
    target.mwj34Succ = null;
    target.mwj34Ch = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
