/*
 * Connects the views of an inflated layout to fields of SZJJ3_4Activity and later disconnects
 * them, following ButterKnife's Unbinder contract. The constructor looks up 25 views by resource
 * id inside the given source view, checks each one's widget class and stores it straight into the
 * activity's field. unbind() sets those same 25 fields back to null. The constructor has to run
 * after the layout holding these ids exists, and unbind() may succeed only once per binding
 * object.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * One instance serves exactly one activity; the target field below records whether that binding is
 * still live.
 */
public class SZJJ3_4Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which nulls it; that null is what makes a
   * second unbind() throw.
   */
  private SZJJ3_4Activity target;

  /**
   * Every lookup searches only inside source, so source must be a root that contains all these
   * ids. A missing id, or a view of another class, makes findRequiredViewAsType throw with the
   * quoted field name in its message. Binding then stops at that line, leaving earlier fields set
   * and later ones untouched.
   */
  public SZJJ3_4Activity_ViewBinding(SZJJ3_4Activity target, View source) {
    this.target = target;

    // Each assignment writes directly into the activity's field, so these fields cannot be private
    // in SZJJ3_4Activity.
    target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
    target.ssjj23Ll1 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll1, "field 'ssjj23Ll1'", LinearLayout.class);
    target.ssjj23Ll2 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll2, "field 'ssjj23Ll2'", LinearLayout.class);
    target.ssjj23Ll4 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4, "field 'ssjj23Ll4'", LinearLayout.class);
    target.ssjj23Ll4Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_iv, "field 'ssjj23Ll4Iv'", ImageView.class);
    target.ssjj23Ll3 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3, "field 'ssjj23Ll3'", LinearLayout.class);
    target.ssjj23Ll3Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_iv, "field 'ssjj23Ll3Iv'", ImageView.class);
    target.ssjj23Ll5 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5, "field 'ssjj23Ll5'", LinearLayout.class);
    target.ssjj23Ll5Iv = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_iv, "field 'ssjj23Ll5Iv'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    // From here the field names keep the underscore spelling of their ids. The ll3, ll4 and ll5
    // rows each get an _img, a _succ and an _error ImageView.
    target.ssjj_2_3_add = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_add, "field 'ssjj_2_3_add'", ImageView.class);
    target.ssjj_2_3_ll1_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll1_img, "field 'ssjj_2_3_ll1_img'", ImageView.class);
    target.ssjj_2_3_ll2_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll2_img, "field 'ssjj_2_3_ll2_img'", ImageView.class);
    target.ssjj_2_3_ll3_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_img, "field 'ssjj_2_3_ll3_img'", ImageView.class);
    target.ssjj_2_3_ll4_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_img, "field 'ssjj_2_3_ll4_img'", ImageView.class);
    target.ssjj_2_3_ll5_img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_img, "field 'ssjj_2_3_ll5_img'", ImageView.class);
    target.ssjj_2_3_ll3_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_succ, "field 'ssjj_2_3_ll3_succ'", ImageView.class);
    target.ssjj_2_3_ll3_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_error, "field 'ssjj_2_3_ll3_error'", ImageView.class);
    target.ssjj_2_3_ll4_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_succ, "field 'ssjj_2_3_ll4_succ'", ImageView.class);
    target.ssjj_2_3_ll4_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_error, "field 'ssjj_2_3_ll4_error'", ImageView.class);
    target.ssjj_2_3_ll5_succ = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_succ, "field 'ssjj_2_3_ll5_succ'", ImageView.class);
    target.ssjj_2_3_ll5_error = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_error, "field 'ssjj_2_3_ll5_error'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only TextView in this binding; every other field is an ImageView or a
    // LinearLayout.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  /**
   * Drops the view references so the activity no longer keeps the layout's views reachable through
   * these fields after teardown.
   */
  @Override
  public void unbind() {
    SZJJ3_4Activity target = this.target;
    // A second call finds target already null and fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any field is touched, so the guard above trips on every
    // later call.
    this.target = null;

    // This must list every field the constructor sets. A field added there but not here keeps its
    // view referenced after unbinding.
    target.ssjj23Bj = null;
    target.ssjj23Ll1 = null;
    target.ssjj23Ll2 = null;
    target.ssjj23Ll4 = null;
    target.ssjj23Ll4Iv = null;
    target.ssjj23Ll3 = null;
    target.ssjj23Ll3Iv = null;
    target.ssjj23Ll5 = null;
    target.ssjj23Ll5Iv = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.ssjj_2_3_add = null;
    target.ssjj_2_3_ll1_img = null;
    target.ssjj_2_3_ll2_img = null;
    target.ssjj_2_3_ll3_img = null;
    target.ssjj_2_3_ll4_img = null;
    target.ssjj_2_3_ll5_img = null;
    target.ssjj_2_3_ll3_succ = null;
    target.ssjj_2_3_ll3_error = null;
    target.ssjj_2_3_ll4_succ = null;
    target.ssjj_2_3_ll4_error = null;
    target.ssjj_2_3_ll5_succ = null;
    target.ssjj_2_3_ll5_error = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
