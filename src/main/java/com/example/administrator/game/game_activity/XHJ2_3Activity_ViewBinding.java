/*
 * Attaches the thirteen views of XHJ2_3Activity to its fields and detaches them again. The
 * constructor finds each view by id under source and assigns it to the matching field; unbind
 * clears those fields.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XHJ2_3Activity_ViewBinding implements Unbinder {
  private XHJ2_3Activity target;

  /**
   * findRequiredViewAsType throws if a view id is absent or the view is not of the expected class,
   * so the layout must contain all thirteen views.
   */
  public XHJ2_3Activity_ViewBinding(XHJ2_3Activity target, View source) {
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
  }

  /**
   * Must be called at most once: the first call clears target and every bound field, and any later
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    XHJ2_3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
