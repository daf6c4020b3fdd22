/*
 * Binds sixteen view fields of XHJ5_6Activity to views found by id under the given source view,
 * and nulls them on unbind. It follows the same pattern as the binding for XHJ5_6Activity1 but
 * covers a smaller set of views.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XHJ5_6Activity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the activity; it is null afterwards, which marks the
   * binding as cleared.
   */
  private XHJ5_6Activity target;

  /**
   * Each lookup throws if the source has no view with that id or the view is not of the stated
   * type; the quoted field name appears in that error message.
   */
  public XHJ5_6Activity_ViewBinding(XHJ5_6Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.xhj23Xz1 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_xz1, "field 'xhj23Xz1'", ImageView.class);
    target.xhj23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.xhj2_3_xz1_jt, "field 'xhj23Xz1Jt'", ImageView.class);
    target.xhj23Pic1 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_pic1, "field 'xhj23Pic1'", ImageView.class);
    target.xhj23Xz2 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_xz2, "field 'xhj23Xz2'", ImageView.class);
    target.xhj23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.xhj2_3_xz2_jt, "field 'xhj23Xz2Jt'", ImageView.class);
    target.xhj23Pic2 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_pic2, "field 'xhj23Pic2'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.lhpt23Erroe = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_erroe, "field 'lhpt23Erroe'", ImageView.class);
    target.lhpt23Succ = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_succ, "field 'lhpt23Succ'", ImageView.class);
    target.xhj23Xz3 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_xz3, "field 'xhj23Xz3'", ImageView.class);
    // This field is bound to id xhj2_3_x32_jt, not the xhj2_3_x3_jt used for the field of the same
    // name in XHJ5_6Activity1's binding.
    target.xhj23X32Jt = Utils.findRequiredViewAsType(source, R.id.xhj2_3_x32_jt, "field 'xhj23X32Jt'", ImageView.class);
    target.xhj23Pic3 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_pic3, "field 'xhj23Pic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    XHJ5_6Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.lhpt23Bj = null;
    target.xhj23Xz1 = null;
    target.xhj23Xz1Jt = null;
    target.xhj23Pic1 = null;
    target.xhj23Xz2 = null;
    target.xhj23Xz2Jt = null;
    target.xhj23Pic2 = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.lhpt23Erroe = null;
    target.lhpt23Succ = null;
    target.xhj23Xz3 = null;
    target.xhj23X32Jt = null;
    target.xhj23Pic3 = null;
  }
}
