/*
 * Binds the views of an XYYAY5_6Activity layout to that activity's fields, then clears them again.
 * The constructor looks up 24 views by resource id under the given root view and stores each one
 * in a field of the target, so the layout must already be inflated before construction. unbind()
 * later sets the same 24 fields to null and drops its own reference to the activity; it works once
 * per instance.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XYYAY5_6Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null value here is how a repeated
   * unbind() is detected.
   */
  private XYYAY5_6Activity target;

  /**
   * Every id is searched for under source, so source must contain all 24 views; the first absent
   * id or mismatched view class makes findRequiredViewAsType throw IllegalStateException, and
   * later fields stay unset.
   */
  public XYYAY5_6Activity_ViewBinding(XYYAY5_6Activity target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message when the lookup fails; it has no
    // effect on which view is bound.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.rotatingPic = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic, "field 'xyyay23Pic'", ImageView.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1, "field 'xyyay23Xz1'", ImageView.class);
    target.xyyay23Xz1Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1_succ, "field 'xyyay23Xz1Succ'", ImageView.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2, "field 'xyyay23Xz2'", ImageView.class);
    target.xyyay23Xz2Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2_succ, "field 'xyyay23Xz2Succ'", ImageView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3, "field 'xyyay23Xz3'", ImageView.class);
    target.xyyay23Xz3Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3_succ, "field 'xyyay23Xz3Succ'", ImageView.class);
    target.panelImage = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k, "field 'xyyay23K'", ImageView.class);
    target.hintImage = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k_iv, "field 'xyyay23KIv'", ImageView.class);
    target.mainImageButton = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This lookup expects a TextView and the next one a ProgressBar, while all the others expect
    // ImageView, so changing a view's widget class in the layout means changing the class argument
    // here as well.
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pb, "field 'xyyay23Pb'", ProgressBar.class);
    target.secondaryPic = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic1, "field 'xyyay23Pic1'", ImageView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4, "field 'xyyay23Xz4'", ImageView.class);
    target.xyyay23Xz4Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz4_succ, "field 'xyyay23Xz4Succ'", ImageView.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5, "field 'xyyay23Xz5'", ImageView.class);
    target.xyyay23Xz5Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz5_succ, "field 'xyyay23Xz5Succ'", ImageView.class);
    target.option6 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz6, "field 'xyyay23Xz6'", ImageView.class);
    target.xyyay23Xz6Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz6_succ, "field 'xyyay23Xz6Succ'", ImageView.class);
    target.option7 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz7, "field 'xyyay23Xz7'", ImageView.class);
    target.xyyay23Xz7Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz7_succ, "field 'xyyay23Xz7Succ'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the activity's fields can still be cleared after
    // this.target is set to null.
    XYYAY5_6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the null check above: the first
    // unbind() returns normally, and a second throws "Bindings already cleared."
    this.target = null;

    // Nulling each field removes the activity's references to the views; any later use of these
    // fields by the activity gets null.
    target.backgroundImage = null;
    target.rotatingPic = null;
    target.option1 = null;
    target.xyyay23Xz1Succ = null;
    target.option2 = null;
    target.xyyay23Xz2Succ = null;
    target.option3 = null;
    target.xyyay23Xz3Succ = null;
    target.panelImage = null;
    target.hintImage = null;
    target.mainImageButton = null;
    target.ssbb23Age = null;
    target.mainImage = null;
    target.scoreText = null;
    target.progressBar = null;
    target.secondaryPic = null;
    target.option4 = null;
    target.xyyay23Xz4Succ = null;
    target.option5 = null;
    target.xyyay23Xz5Succ = null;
    target.option6 = null;
    target.xyyay23Xz6Succ = null;
    target.option7 = null;
    target.xyyay23Xz7Succ = null;
  }
}
