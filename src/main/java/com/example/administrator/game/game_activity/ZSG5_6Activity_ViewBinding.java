/*
 * Connects ZSG5_6Activity's annotated view fields to the views under a given root view and clears
 * them again. The constructor looks each view up by id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another type, and assigns it to the activity. unbind nulls
 * the same fields and its own reference to the activity, so it can succeed only once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZSG5_6Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private ZSG5_6Activity target;

  /**
   * Runs every lookup at once, so a layout lacking any of these ids fails here rather than at
   * first use of the field.
   */
  public ZSG5_6Activity_ViewBinding(ZSG5_6Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.zpg23pic1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1, "field 'zpg23pic1'", ImageView.class);
    target.zpg23pic1Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1_jt, "field 'zpg23pic1Jt'", ImageView.class);
    target.zpg23pic2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2, "field 'zpg23pic2'", ImageView.class);
    target.zpg23pic2Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2_jt, "field 'zpg23pic2Jt'", ImageView.class);
    target.zpg23pic3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3, "field 'zpg23pic3'", ImageView.class);
    target.zpg23pic3Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3_jt, "field 'zpg23pic3Jt'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.zpg23Succ = Utils.findRequiredViewAsType(source, R.id.zpg2_3_succ, "field 'zpg23Succ'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.zpg23picIv2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv2, "field 'zpg23picIv2'", ImageView.class);
    target.zpg23picIv1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv1, "field 'zpg23picIv1'", ImageView.class);
    target.zpg23picIv3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic_iv3, "field 'zpg23picIv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZSG5_6Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops the binding from holding the activity once the fields below are
    // cleared.
    this.target = null;

    target.lhpt23Bj = null;
    target.zpg23pic1 = null;
    target.zpg23pic1Jt = null;
    target.zpg23pic2 = null;
    target.zpg23pic2Jt = null;
    target.zpg23pic3 = null;
    target.zpg23pic3Jt = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.zpg23Succ = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.zpg23picIv2 = null;
    target.zpg23picIv1 = null;
    target.zpg23picIv3 = null;
  }
}
