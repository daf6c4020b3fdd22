/*
 * Wires the views of HDDCB6_7Activity's layout into that activity's fields, and clears them again
 * when the activity is done with them. The constructor looks up each view id inside `source`,
 * casts it to the field's type and stores it on `target`. `unbind()` drops every one of those
 * references. An instance is meant to be constructed once and unbound once. `target` is the only
 * state, and it tells a live binding from a cleared one.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HDDCB6_7Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind()` call; null afterwards marks the binding
   * as cleared.
   */
  private HDDCB6_7Activity target;

  /**
   * `source` is the root view searched for every id, so the activity's layout must already be
   * inflated into it. The quoted strings such as "field 'lhpt23Bj'" only describe the field when a
   * lookup fails.
   */
  public HDDCB6_7Activity_ViewBinding(HDDCB6_7Activity target, View source) {
    this.target = target;

    // ButterKnife's `findRequiredViewAsType` raises an exception naming the field when the id is
    // absent from `source` or the view is not of the requested class. A layout missing any one of
    // these ids therefore fails here during construction, not later in the game.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.hddcb34K = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_k, "field 'hddcb34K'", ImageView.class);
    // One of two TextView bindings; the other is `lhpt23Tv`. The rest are ImageViews, so changing
    // a widget type in the layout also requires changing the class passed here.
    target.hddcb56Time = Utils.findRequiredViewAsType(source, R.id.hddcb5_6_time, "field 'hddcb56Time'", TextView.class);
    target.hddcb34Pic1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic1, "field 'hddcb34Pic1'", ImageView.class);
    target.hddcb34Pic2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_pic2, "field 'hddcb34Pic2'", ImageView.class);
    target.hddcb34Xz1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz1, "field 'hddcb34Xz1'", ImageView.class);
    target.hddcb34Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz1_jt, "field 'hddcb34Xz1Jt'", ImageView.class);
    target.hddcb34Xz5 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz5, "field 'hddcb34Xz5'", ImageView.class);
    target.hddcb34Xz5Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz5_jt, "field 'hddcb34Xz5Jt'", ImageView.class);
    target.hddcb34Xz3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz3, "field 'hddcb34Xz3'", ImageView.class);
    target.hddcb34Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz3_jt, "field 'hddcb34Xz3Jt'", ImageView.class);
    target.hddcb34Xz2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz2, "field 'hddcb34Xz2'", ImageView.class);
    target.hddcb34Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz2_jt, "field 'hddcb34Xz2Jt'", ImageView.class);
    target.hddcb34Xz6 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz6, "field 'hddcb34Xz6'", ImageView.class);
    target.hddcb34Xz6Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz6_jt, "field 'hddcb34Xz6Jt'", ImageView.class);
    target.hddcb34Xz4 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz4, "field 'hddcb34Xz4'", ImageView.class);
    target.hddcb34Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_xz4_jt, "field 'hddcb34Xz4Jt'", ImageView.class);
    target.hddcb34Img1 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img1, "field 'hddcb34Img1'", ImageView.class);
    target.hddcb34Img2 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img2, "field 'hddcb34Img2'", ImageView.class);
    target.hddcb34Img3 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img3, "field 'hddcb34Img3'", ImageView.class);
    target.hddcb34Img4 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img4, "field 'hddcb34Img4'", ImageView.class);
    target.hddcb34Img5 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img5, "field 'hddcb34Img5'", ImageView.class);
    target.hddcb34Img6 = Utils.findRequiredViewAsType(source, R.id.hddcb3_4_img6, "field 'hddcb34Img6'", ImageView.class);
    // Ids with prefixes other than the activity's own still have to exist in the layout that
    // `source` holds.
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.hddcb23Succ = Utils.findRequiredViewAsType(source, R.id.hddcb2_3_succ, "field 'hddcb23Succ'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are reset.
    HDDCB6_7Activity target = this.target;
    // A second `unbind()` call ends here with an exception, because the first call set `target` to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding object no longer refers to the activity
    // either.
    this.target = null;

    // Every field set in the constructor is reset here, leaving the activity holding no view
    // references. Any field added to the constructor needs a matching line here.
    target.lhpt23Bj = null;
    target.hddcb34K = null;
    target.hddcb56Time = null;
    target.hddcb34Pic1 = null;
    target.hddcb34Pic2 = null;
    target.hddcb34Xz1 = null;
    target.hddcb34Xz1Jt = null;
    target.hddcb34Xz5 = null;
    target.hddcb34Xz5Jt = null;
    target.hddcb34Xz3 = null;
    target.hddcb34Xz3Jt = null;
    target.hddcb34Xz2 = null;
    target.hddcb34Xz2Jt = null;
    target.hddcb34Xz6 = null;
    target.hddcb34Xz6Jt = null;
    target.hddcb34Xz4 = null;
    target.hddcb34Xz4Jt = null;
    target.hddcb34Img1 = null;
    target.hddcb34Img2 = null;
    target.hddcb34Img3 = null;
    target.hddcb34Img4 = null;
    target.hddcb34Img5 = null;
    target.hddcb34Img6 = null;
    target.sdwdj45GzPic = null;
    target.hddcb23Succ = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
