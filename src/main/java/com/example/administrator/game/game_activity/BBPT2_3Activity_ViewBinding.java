/*
 * Connects the activity's view fields to views in its layout and disconnects them again. The
 * constructor looks up each field by resource id in the given root view and stores it on the
 * activity. unbind clears every field and can succeed only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class BBPT2_3Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private BBPT2_3Activity activity;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the root view or the
   * view has the wrong type, so the layout must contain all nineteen views.
   */
  public BBPT2_3Activity_ViewBinding(BBPT2_3Activity activity, View view) {
    this.activity = activity;

    activity.lhpt23Bj = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    activity.bbpt23pic1 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic1, "field 'bbpt23pic1'", ImageView.class);
    activity.bbpt23pic1Jt = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic1_jt, "field 'bbpt23pic1Jt'", ImageView.class);
    activity.bbpt23pic2 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic2, "field 'bbpt23pic2'", ImageView.class);
    activity.bbpt23pic2Jt = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic2_jt, "field 'bbpt23pic2Jt'", ImageView.class);
    activity.bbpt23pic3 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic3, "field 'bbpt23pic3'", ImageView.class);
    activity.bbpt23pic3Jt = Utils.findRequiredViewAsType(view, R.id.bbpt2_3pic3_jt, "field 'bbpt23pic3Jt'", ImageView.class);
    activity.bbpt23Xz2 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz2, "field 'bbpt23Xz2'", ImageView.class);
    activity.bbpt23Xz2Iv = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz2_iv, "field 'bbpt23Xz2Iv'", ImageView.class);
    activity.bbpt23Xz1 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz1, "field 'bbpt23Xz1'", ImageView.class);
    activity.bbpt23Xz1Iv = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz1_iv, "field 'bbpt23Xz1Iv'", ImageView.class);
    activity.bbpt23Xz3 = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz3, "field 'bbpt23Xz3'", ImageView.class);
    activity.bbpt23Xz3Iv = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_xz3_iv, "field 'bbpt23Xz3Iv'", ImageView.class);
    activity.bbpt23Succ = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_succ, "field 'bbpt23Succ'", ImageView.class);
    activity.bbpt23Error = Utils.findRequiredViewAsType(view, R.id.bbpt2_3_error, "field 'bbpt23Error'", ImageView.class);
    activity.sdwdj45GzPic = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    activity.ssbb23Age = Utils.findRequiredViewAsType(view, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    activity.sdwdj45Gz = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    activity.lhpt23Tv = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BBPT2_3Activity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before nulling the fields makes a second unbind call fail at the null
    // check above.
    this.activity = null;

    // Nulling every field releases the views, so the activity no longer holds them after unbind.
    activity.lhpt23Bj = null;
    activity.bbpt23pic1 = null;
    activity.bbpt23pic1Jt = null;
    activity.bbpt23pic2 = null;
    activity.bbpt23pic2Jt = null;
    activity.bbpt23pic3 = null;
    activity.bbpt23pic3Jt = null;
    activity.bbpt23Xz2 = null;
    activity.bbpt23Xz2Iv = null;
    activity.bbpt23Xz1 = null;
    activity.bbpt23Xz1Iv = null;
    activity.bbpt23Xz3 = null;
    activity.bbpt23Xz3Iv = null;
    activity.bbpt23Succ = null;
    activity.bbpt23Error = null;
    activity.sdwdj45GzPic = null;
    activity.ssbb23Age = null;
    activity.sdwdj45Gz = null;
    activity.lhpt23Tv = null;
  }
}
