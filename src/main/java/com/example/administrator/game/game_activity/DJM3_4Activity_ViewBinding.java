/*
 * Connects DJM3_4Activity's annotated view fields to the inflated layout and later disconnects
 * them. The constructor looks up each id under the given root view and assigns it to the matching
 * field. unbind clears the owner reference and then every field. unbind runs once: a second call
 * finds no owner and throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus the _ViewBinding
 * suffix and builds it with the activity's window view as source.
 */
public class DJM3_4Activity_ViewBinding implements Unbinder {
  private DJM3_4Activity target;

  /**
   * Every view is required. findRequiredViewAsType throws if the id is missing under source or the
   * view is not the requested type, and the quoted field name goes into that error. A layout
   * mismatch therefore fails during onCreate rather than on first use.
   */
  public DJM3_4Activity_ViewBinding(DJM3_4Activity target, View source) {
    this.target = target;

    // Each id here must match the one in the activity's @BindView annotation, because the activity
    // reads these fields directly in its focus listeners, loadData and checkFocusedAnswer.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.djm23Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_pic, "field 'djm23Pic'", ImageView.class);
    target.djm23Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_pic1, "field 'djm23Pic1'", ImageView.class);
    target.djm231Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_1_pic1, "field 'djm231Pic1'", ImageView.class);
    target.djm231Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_1_pic, "field 'djm231Pic'", ImageView.class);
    target.djm231Img = Utils.findRequiredViewAsType(source, R.id.djm2_3_1_img, "field 'djm231Img'", ImageView.class);
    target.djm231Succ = Utils.findRequiredViewAsType(source, R.id.djm2_3_1_succ, "field 'djm231Succ'", ImageView.class);
    target.djm231Error = Utils.findRequiredViewAsType(source, R.id.djm2_3_1_error, "field 'djm231Error'", ImageView.class);
    target.djm232Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_2_pic1, "field 'djm232Pic1'", ImageView.class);
    target.djm232Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_2_pic, "field 'djm232Pic'", ImageView.class);
    target.djm232Img = Utils.findRequiredViewAsType(source, R.id.djm2_3_2_img, "field 'djm232Img'", ImageView.class);
    target.djm232Succ = Utils.findRequiredViewAsType(source, R.id.djm2_3_2_succ, "field 'djm232Succ'", ImageView.class);
    target.djm232Error = Utils.findRequiredViewAsType(source, R.id.djm2_3_2_error, "field 'djm232Error'", ImageView.class);
    target.djm233Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_3_pic1, "field 'djm233Pic1'", ImageView.class);
    target.djm233Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_3_pic, "field 'djm233Pic'", ImageView.class);
    target.djm233Img = Utils.findRequiredViewAsType(source, R.id.djm2_3_3_img, "field 'djm233Img'", ImageView.class);
    target.djm233Succ = Utils.findRequiredViewAsType(source, R.id.djm2_3_3_succ, "field 'djm233Succ'", ImageView.class);
    target.djm233Error = Utils.findRequiredViewAsType(source, R.id.djm2_3_3_error, "field 'djm233Error'", ImageView.class);
    target.djm234Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_4_pic1, "field 'djm234Pic1'", ImageView.class);
    target.djm234Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_4_pic, "field 'djm234Pic'", ImageView.class);
    target.djm234Img = Utils.findRequiredViewAsType(source, R.id.djm2_3_4_img, "field 'djm234Img'", ImageView.class);
    target.djm234Succ = Utils.findRequiredViewAsType(source, R.id.djm2_3_4_succ, "field 'djm234Succ'", ImageView.class);
    target.djm234Error = Utils.findRequiredViewAsType(source, R.id.djm2_3_4_error, "field 'djm234Error'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // Option 5's views are bound last, after the shared views, and still get the same
    // required-view check.
    target.djm235Pic1 = Utils.findRequiredViewAsType(source, R.id.djm2_3_5_pic1, "field 'djm235Pic1'", ImageView.class);
    target.djm235Pic = Utils.findRequiredViewAsType(source, R.id.djm2_3_5_pic, "field 'djm235Pic'", ImageView.class);
    target.djm235Img = Utils.findRequiredViewAsType(source, R.id.djm2_3_5_img, "field 'djm235Img'", ImageView.class);
    target.djm235Succ = Utils.findRequiredViewAsType(source, R.id.djm2_3_5_succ, "field 'djm235Succ'", ImageView.class);
    target.djm235Error = Utils.findRequiredViewAsType(source, R.id.djm2_3_5_error, "field 'djm235Error'", ImageView.class);
  }

  @Override
  public void unbind() {
    DJM3_4Activity target = this.target;
    // Fails on a second call, since the owner reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the owner first is what makes a repeat call reach the exception above.
    this.target = null;

    // Each field is set back to null so the activity no longer holds the views; any access to them
    // after unbind reads null.
    target.lhpt23Bj = null;
    target.djm23Pic = null;
    target.djm23Pic1 = null;
    target.djm231Pic1 = null;
    target.djm231Pic = null;
    target.djm231Img = null;
    target.djm231Succ = null;
    target.djm231Error = null;
    target.djm232Pic1 = null;
    target.djm232Pic = null;
    target.djm232Img = null;
    target.djm232Succ = null;
    target.djm232Error = null;
    target.djm233Pic1 = null;
    target.djm233Pic = null;
    target.djm233Img = null;
    target.djm233Succ = null;
    target.djm233Error = null;
    target.djm234Pic1 = null;
    target.djm234Pic = null;
    target.djm234Img = null;
    target.djm234Succ = null;
    target.djm234Error = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.djm235Pic1 = null;
    target.djm235Pic = null;
    target.djm235Img = null;
    target.djm235Succ = null;
    target.djm235Error = null;
  }
}
