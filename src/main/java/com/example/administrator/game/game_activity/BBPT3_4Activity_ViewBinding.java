/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again. The
 * constructor looks up each view by its resource id and casts it to the field's type. unbind sets
 * every field, and its own target reference, to null.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * ButterKnife.bind(this) in onCreate creates this with the activity's window view as source, so
 * setContentView has to run first.
 */
public class BBPT3_4Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private BBPT3_4Activity target;

  public BBPT3_4Activity_ViewBinding(BBPT3_4Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout and the fields must stay in step.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.bbpt23pic1 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic1, "field 'bbpt23pic1'", ImageView.class);
    target.bbpt23pic1Jt = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic1_jt, "field 'bbpt23pic1Jt'", ImageView.class);
    target.bbpt23pic2 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic2, "field 'bbpt23pic2'", ImageView.class);
    target.bbpt23pic2Jt = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic2_jt, "field 'bbpt23pic2Jt'", ImageView.class);
    target.bbpt23pic3 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic3, "field 'bbpt23pic3'", ImageView.class);
    target.bbpt23pic3Jt = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic3_jt, "field 'bbpt23pic3Jt'", ImageView.class);
    target.bbpt23Xz2 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz2, "field 'bbpt23Xz2'", ImageView.class);
    target.bbpt23Xz2Iv = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz2_iv, "field 'bbpt23Xz2Iv'", ImageView.class);
    target.bbpt23Xz1 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz1, "field 'bbpt23Xz1'", ImageView.class);
    target.bbpt23Xz1Iv = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz1_iv, "field 'bbpt23Xz1Iv'", ImageView.class);
    target.bbpt23Xz3 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz3, "field 'bbpt23Xz3'", ImageView.class);
    target.bbpt23Xz3Iv = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz3_iv, "field 'bbpt23Xz3Iv'", ImageView.class);
    target.bbpt23Succ = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_succ, "field 'bbpt23Succ'", ImageView.class);
    target.bbpt23Error = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_error, "field 'bbpt23Error'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BBPT3_4Activity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.lhpt23Bj = null;
    target.bbpt23pic1 = null;
    target.bbpt23pic1Jt = null;
    target.bbpt23pic2 = null;
    target.bbpt23pic2Jt = null;
    target.bbpt23pic3 = null;
    target.bbpt23pic3Jt = null;
    target.bbpt23Xz2 = null;
    target.bbpt23Xz2Iv = null;
    target.bbpt23Xz1 = null;
    target.bbpt23Xz1Iv = null;
    target.bbpt23Xz3 = null;
    target.bbpt23Xz3Iv = null;
    target.bbpt23Succ = null;
    target.bbpt23Error = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
