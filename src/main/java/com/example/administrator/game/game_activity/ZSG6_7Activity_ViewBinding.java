/*
 * Binds the activity's fifteen view fields from a layout root and releases them again, in the form
 * ButterKnife uses for its binders. The constructor looks up each view by id with
 * findRequiredViewAsType, which fails if the view is missing or of the wrong type and names the
 * field in the message; unbind nulls those fields and the stored target.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZSG6_7Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private ZSG6_7Activity target;

  /**
   * source is the root view searched for every id; target keeps the bound views until unbind.
   */
  public ZSG6_7Activity_ViewBinding(ZSG6_7Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.zpg23pic1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1, "field 'zpg23pic1'", ImageView.class);
    target.zpg23pic1Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1_jt, "field 'zpg23pic1Jt'", ImageView.class);
    target.zpg23pic2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2, "field 'zpg23pic2'", ImageView.class);
    target.zpg23pic2Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2_jt, "field 'zpg23pic2Jt'", ImageView.class);
    target.zpg23pic3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3, "field 'zpg23pic3'", ImageView.class);
    target.zpg23pic3Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3_jt, "field 'zpg23pic3Jt'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.zpg23Succ = Utils.findRequiredViewAsType(source, R.id.zpg2_3_succ, "field 'zpg23Succ'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.zpg23picIv2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv2, "field 'zpg23picIv2'", ImageView.class);
    target.zpg23picIv1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv1, "field 'zpg23picIv1'", ImageView.class);
    target.zpg23picIv3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv3, "field 'zpg23picIv3'", ImageView.class);
    target.zsg5_6_time = Utils.findRequiredViewAsType(source, R.id.zsg5_6_time, "field 'zsg5_6_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ZSG6_7Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.lhpt23Bj = null;
    target.zpg23pic1 = null;
    target.zpg23pic1Jt = null;
    target.zpg23pic2 = null;
    target.zpg23pic2Jt = null;
    target.zpg23pic3 = null;
    target.zpg23pic3Jt = null;
    target.ssbb23Age = null;
    target.zpg23Succ = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.zpg23picIv2 = null;
    target.zpg23picIv1 = null;
    target.zpg23picIv3 = null;
    target.zsg5_6_time = null;
  }
}
