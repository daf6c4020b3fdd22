/*
 * Binds the game activity's sixteen views by resource id when created and clears those fields
 * again in unbind. Each lookup checks that the view exists and has the expected type.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XHJ4_5Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where it becomes null; that null marks the bindings as
   * cleared.
   */
  private XHJ4_5Activity target;

  public XHJ4_5Activity_ViewBinding(XHJ4_5Activity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is not of the given class.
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
    target.xhj23X32Jt = Utils.findRequiredViewAsType(source, R.id.xhj2_3_x32_jt, "field 'xhj23X32Jt'", ImageView.class);
    target.xhj23Pic3 = Utils.findRequiredViewAsType(source, R.id.xhj2_3_pic3, "field 'xhj23Pic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    XHJ4_5Activity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references once unbound.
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
