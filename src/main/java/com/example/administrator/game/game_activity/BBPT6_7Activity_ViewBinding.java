/*
 * Binds the views of BBPT6_7Activity's layout to that activity's fields. The constructor looks up
 * each id inside source and assigns the cast result straight onto the target, and unbind releases
 * this object's hold on the target. Every lookup is required, so the layout must contain all of
 * these ids with matching view types.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class BBPT6_7Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private BBPT6_7Activity target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is absent or the view is not
   * of the given class. A layout change that drops or retypes one of these views therefore fails
   * when the activity binds, not later when the field is used.
   */
  public BBPT6_7Activity_ViewBinding(BBPT6_7Activity target, View source) {
    this.target = target;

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
    // Two of the bound views, this one and the time text, are TextViews; every other lookup
    // expects an ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.lhpt23Bj1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj1, "field 'lhpt23Bj1'", ImageView.class);
    target.bbpt23pic4 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic4, "field 'bbpt23pic4'", ImageView.class);
    target.bbpt23pic4Jt = Utils.findRequiredViewAsType(source, R.id.bbpt2_3pic4_jt, "field 'bbpt23pic4Jt'", ImageView.class);
    target.bbpt23Xz4 = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz4, "field 'bbpt23Xz4'", ImageView.class);
    target.bbpt23Xz4Iv = Utils.findRequiredViewAsType(source, R.id.bbpt2_3_xz4_iv, "field 'bbpt23Xz4Iv'", ImageView.class);
    target.bbpt45TimeIv = Utils.findRequiredViewAsType(source, R.id.bbpt4_5_time_iv, "field 'bbpt45TimeIv'", ImageView.class);
    target.bbpt45TimeTv = Utils.findRequiredViewAsType(source, R.id.bbpt4_5_time_tv, "field 'bbpt45TimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException. Only this binding's reference is dropped; the
    // fields already set on the activity keep their views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
