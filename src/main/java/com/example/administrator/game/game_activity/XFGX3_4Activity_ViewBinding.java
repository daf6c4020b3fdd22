/*
 * Wires the activity's view fields to its layout: the constructor looks up each id in the source
 * view, checks that the view has the expected type and assigns it, and unbind clears the same
 * fields again.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XFGX3_4Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private XFGX3_4Activity target;

  public XFGX3_4Activity_ViewBinding(XFGX3_4Activity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view makes Butter Knife's Utils throw
    // an error that names the field in the quoted description.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.xfgx34Xz1 = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz1, "field 'xfgx34Xz1'", ImageView.class);
    target.xfgx34Xz2 = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz2, "field 'xfgx34Xz2'", ImageView.class);
    target.xfgx34Xz3 = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz3, "field 'xfgx34Xz3'", ImageView.class);
    target.xfgx34Xz4 = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz4, "field 'xfgx34Xz4'", ImageView.class);
    target.xfgx34K = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_k, "field 'xfgx34K'", ImageView.class);
    target.xfgx34Pic = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_pic, "field 'xfgx34Pic'", ImageView.class);
    target.xfgx34Succ = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_succ, "field 'xfgx34Succ'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.xfgx34Error = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_error, "field 'xfgx34Error'", ImageView.class);
    target.xfgx34Yanhua = Utils.findRequiredViewAsType(source, R.id.xfgx3_4_yanhua, "field 'xfgx34Yanhua'", ImageView.class);
  }

  @Override
  public void unbind() {
    XFGX3_4Activity target = this.target;
    // A second unbind fails at once because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, every view field is null, so any later use of these fields in the activity
    // would hit null.
    target.lhpt23Bj = null;
    target.xfgx34Xz1 = null;
    target.xfgx34Xz2 = null;
    target.xfgx34Xz3 = null;
    target.xfgx34Xz4 = null;
    target.xfgx34K = null;
    target.xfgx34Pic = null;
    target.xfgx34Succ = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.xfgx34Error = null;
    target.xfgx34Yanhua = null;
  }
}
