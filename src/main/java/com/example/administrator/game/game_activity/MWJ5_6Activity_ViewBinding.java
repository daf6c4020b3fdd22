/*
 * Connects each of the activity's twenty view fields to its view in a given root view, and
 * releases them all again on unbind. The constructor looks up every id with ButterKnife's
 * findRequiredViewAsType, which throws at bind time if a view is missing or has the wrong type, so
 * a layout mismatch fails immediately rather than later with a null view.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MWJ5_6Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the bindings as released.
   */
  private MWJ5_6Activity target;

  /**
   * source is the root view to search, and each quoted field name is used only in the error
   * message if that lookup fails.
   */
  public MWJ5_6Activity_ViewBinding(MWJ5_6Activity target, View source) {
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
    // The target is copied and the field cleared before the views are released, so a second unbind
    // call throws instead of running again.
    MWJ5_6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to its views, and any later use of these fields
    // meets null.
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
