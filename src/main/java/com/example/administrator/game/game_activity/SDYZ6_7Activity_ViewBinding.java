/*
 * Connects SDYZ6_7Activity's view fields to its inflated layout for ButterKnife: the constructor
 * looks up each id in the source view, casts the view to the field's type and stores it, and
 * unbind sets the same fields back to null. The constructor must run after the layout is set, and
 * unbind can succeed only once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SDYZ6_7Activity_ViewBinding implements Unbinder {
  private SDYZ6_7Activity target;

  /**
   * findRequiredViewAsType fails with a message naming the quoted field if an id is missing from
   * the layout or has another view type, so a layout mismatch shows up at bind time.
   */
  public SDYZ6_7Activity_ViewBinding(SDYZ6_7Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.sdyz23Pic = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_pic, "field 'sdyz23Pic'", ImageView.class);
    target.sdyz23K = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_k, "field 'sdyz23K'", ImageView.class);
    target.sdyz23Pic1 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_pic1, "field 'sdyz23Pic1'", ImageView.class);
    target.sdyz23Xz1 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_xz1, "field 'sdyz23Xz1'", ImageView.class);
    target.sdyz23Xz2 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_xz2, "field 'sdyz23Xz2'", ImageView.class);
    target.sdyz23Xz3 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_xz3, "field 'sdyz23Xz3'", ImageView.class);
    target.lhpt23Erroe = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_erroe, "field 'lhpt23Erroe'", ImageView.class);
    target.lhpt23Succ = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_succ, "field 'lhpt23Succ'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.sdyz23Xz4 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_xz4, "field 'sdyz23Xz4'", ImageView.class);
    target.sdyz23Xz5 = Utils.findRequiredViewAsType(source, R.id.sdyz2_3_xz5, "field 'sdyz23Xz5'", ImageView.class);
    target.mgxb67TimePic = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_pic, "field 'mgxb67TimePic'", ImageView.class);
    target.mgxb67TimeTv = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_tv, "field 'mgxb67TimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SDYZ6_7Activity target = this.target;
    // A second call finds target already cleared and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds its views through
    // these fields.
    target.lhpt23Bj = null;
    target.sdyz23Pic = null;
    target.sdyz23K = null;
    target.sdyz23Pic1 = null;
    target.sdyz23Xz1 = null;
    target.sdyz23Xz2 = null;
    target.sdyz23Xz3 = null;
    target.lhpt23Erroe = null;
    target.lhpt23Succ = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.sdyz23Xz4 = null;
    target.sdyz23Xz5 = null;
    target.mgxb67TimePic = null;
    target.mgxb67TimeTv = null;
  }
}
