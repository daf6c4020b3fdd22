/*
 * Binds the activity's view fields by hand. ButterKnife locates this class by the activity's name
 * plus _ViewBinding when the activity calls ButterKnife.bind(this). The constructor looks up each
 * layout id in the given view tree, checks its type and stores it in the matching package-visible
 * field of the activity. unbind nulls every one of those fields again, and it can be called only
 * once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class DJM2_3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private DJM2_3Activity target;

  /**
   * source is the view tree searched for each id. Each lookup fails at once if an id is missing or
   * the view has another type, and the quoted string names the field in that error message.
   */
  public DJM2_3Activity_ViewBinding(DJM2_3Activity target, View source) {
    this.target = target;

    // Adding a view to the activity means adding a line here and a matching null-out in unbind.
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
    // lhpt23Tv is the only TextView; every other field is an ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  /**
   * Reads and clears the target reference before nulling fields, so a second call finds null and
   * throws IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    DJM2_3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover every field set in the constructor, or that view stays referenced from
    // the activity after unbind.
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
  }
}
