/*
 * Connects the activity's annotated view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind sets every field back to null and can be called only once.
 */
package com.example.administrator.game.game_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SDWDJ5_6Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SDWDJ5_6Activity target;

  public SDWDJ5_6Activity_ViewBinding(SDWDJ5_6Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type; the
    // quoted text names the field in that error.
    target.sdwdj45Bj = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_bj, "field 'sdwdj45Bj'", ImageView.class);
    target.sdwdj45Pic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_pic, "field 'sdwdj45Pic'", ImageView.class);
    target.sdwdj45Num = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_num, "field 'sdwdj45Num'", TextView.class);
    target.sdwdj45JgSucc = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_jg_succ, "field 'sdwdj45JgSucc'", ImageView.class);
    target.sdwdj45JgErroe = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_jg_erroe, "field 'sdwdj45JgErroe'", ImageView.class);
    target.sdwdj_4_5_1 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_1, "field 'sdwdj_4_5_1'", TextView.class);
    target.sdwdj45Rv = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_rv, "field 'sdwdj45Rv'", RecyclerView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj_4_5_pic1 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_pic1, "field 'sdwdj_4_5_pic1'", ImageView.class);
    target.sdwdj_4_5_pic2 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_pic2, "field 'sdwdj_4_5_pic2'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.sdwdj_4_5_pic3 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_pic3, "field 'sdwdj_4_5_pic3'", ImageView.class);
    target.lhpt2_3_tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt2_3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SDWDJ5_6Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees null in the
    // check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads them after
    // this gets null.
    target.sdwdj45Bj = null;
    target.sdwdj45Pic = null;
    target.sdwdj45Num = null;
    target.sdwdj45JgSucc = null;
    target.sdwdj45JgErroe = null;
    target.sdwdj_4_5_1 = null;
    target.sdwdj45Rv = null;
    target.ssbb23Age = null;
    target.sdwdj_4_5_pic1 = null;
    target.sdwdj_4_5_pic2 = null;
    target.sdwdj45Gz = null;
    target.sdwdj45GzPic = null;
    target.sdwdj_4_5_pic3 = null;
    target.lhpt2_3_tv = null;
  }
}
