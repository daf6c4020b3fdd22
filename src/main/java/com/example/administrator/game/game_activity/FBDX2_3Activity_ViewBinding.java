/*
 * ButterKnife view binding for FBDX2_3Activity. The constructor looks up each bound id in the
 * source view and writes it, cast to its declared type, into the matching activity field. unbind
 * only drops the binding's reference to the activity and leaves those fields as they are.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FBDX2_3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private FBDX2_3Activity target;

  /**
   * Assigns all fields as soon as it is built, so the activity's views are usable right after the
   * ButterKnife.bind(this) call in onCreate. The quoted field names match the activity's field names
   * as they appear there.
   */
  public FBDX2_3Activity_ViewBinding(FBDX2_3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the layout
    // lacks the id. A view of the wrong type also fails here rather than later in the activity.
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
    target.fbdx23Pic1XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic1_xz_iv, "field 'fbdx23Pic1XzIv'", ImageView.class);
    target.fbdx23Pic2Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic2_xz, "field 'fbdx23Pic2Xz'", ImageView.class);
    target.fbdx23Pic2XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic2_xz_iv, "field 'fbdx23Pic2XzIv'", ImageView.class);
    target.fbdx23Pic3Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic3_xz, "field 'fbdx23Pic3Xz'", ImageView.class);
    target.fbdx23Pic3XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic3_xz_iv, "field 'fbdx23Pic3XzIv'", ImageView.class);
    target.fbdx23Pic4Xz = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic4_xz, "field 'fbdx23Pic4Xz'", ImageView.class);
    target.fbdx23Pic4XzIv = Utils.findRequiredViewAsType(source, R.id.fbdx2_3_pic4_xz_iv, "field 'fbdx23Pic4XzIv'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The only binding cast to TextView; all the others expect ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, so each binding can be unbound only once.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this reference is cleared; the views stay assigned to the activity's fields.
    this.target = null;
  }
}
