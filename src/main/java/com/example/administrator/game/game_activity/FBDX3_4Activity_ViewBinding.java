/*
 * Connects each annotated view field of FBDX3_4Activity to the view with the matching id under a
 * source view, and clears those fields again on unbind. ButterKnife.bind(this) in the activity
 * resolves to this class, so binding has to follow setContentView for the ids to be found in the
 * layout. unbind works once only: it drops its target reference first, so a second call throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FBDX3_4Activity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as cleared.
   */
  private FBDX3_4Activity target;

  public FBDX3_4Activity_ViewBinding(FBDX3_4Activity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // requested class; the quoted text names the field in that message.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fbdx23pic1 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic1, "field 'fbdx23pic1'", ImageView.class);
    target.fbdx23pic1Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic1_jt, "field 'fbdx23pic1Jt'", ImageView.class);
    target.fbdx23pic2 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic2, "field 'fbdx23pic2'", ImageView.class);
    target.fbdx23pic2Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic2_jt, "field 'fbdx23pic2Jt'", ImageView.class);
    target.fbdx23pic3 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic3, "field 'fbdx23pic3'", ImageView.class);
    target.fbdx23pic3Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic3_jt, "field 'fbdx23pic3Jt'", ImageView.class);
    target.fbdx23pic4 = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic4, "field 'fbdx23pic4'", ImageView.class);
    target.fbdx23pic4Jt = Utils.findRequiredViewAsType(source, R.id.fbdx2_3pic4_jt, "field 'fbdx23pic4Jt'", ImageView.class);
    target.fbdx23Succ = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_succ, "field 'fbdx23Succ'", ImageView.class);
    target.fbdx23Pic1Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic1_xz, "field 'fbdx23Pic1Xz'", ImageView.class);
    target.fbdx23Pic2Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic2_xz, "field 'fbdx23Pic2Xz'", ImageView.class);
    target.fbdx23Pic3Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic3_xz, "field 'fbdx23Pic3Xz'", ImageView.class);
    target.fbdx23Pic4Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic4_xz, "field 'fbdx23Pic4Xz'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FBDX3_4Activity target = this.target;
    // Guards against a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views.
    target.lhpt23Bj = null;
    target.fbdx23pic1 = null;
    target.fbdx23pic1Jt = null;
    target.fbdx23pic2 = null;
    target.fbdx23pic2Jt = null;
    target.fbdx23pic3 = null;
    target.fbdx23pic3Jt = null;
    target.fbdx23pic4 = null;
    target.fbdx23pic4Jt = null;
    target.fbdx23Succ = null;
    target.fbdx23Pic1Xz = null;
    target.fbdx23Pic2Xz = null;
    target.fbdx23Pic3Xz = null;
    target.fbdx23Pic4Xz = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
