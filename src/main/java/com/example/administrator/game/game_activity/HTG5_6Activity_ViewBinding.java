/*
 * Connects the view fields of HTG5_6Activity to the inflated layout and releases them later. The
 * constructor looks up each view by id under source, checks that it has the expected type and
 * stores it in the matching field of the target. unbind nulls every one of those fields and drops
 * the target, so it may be called at most once for each binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HTG5_6Activity_ViewBinding implements Unbinder {
  private HTG5_6Activity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws, naming the field in its message, if
   * the id is missing or the view has another type, so the layout must contain all sixteen ids.
   */
  public HTG5_6Activity_ViewBinding(HTG5_6Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.htg34Pic = Utils.findRequiredViewAsType(source, R.id.htg3_4_pic, "field 'htg34Pic'", ImageView.class);
    target.htg34Xz1 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz1, "field 'htg34Xz1'", ImageView.class);
    target.htg34Xz2 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz2, "field 'htg34Xz2'", ImageView.class);
    target.htg34Xz3 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz3, "field 'htg34Xz3'", ImageView.class);
    target.htg34Xz4 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz4, "field 'htg34Xz4'", ImageView.class);
    target.htg34Erroe = Utils.findRequiredViewAsType(source, R.id.htg3_4_erroe, "field 'htg34Erroe'", ImageView.class);
    target.htg34Succ = Utils.findRequiredViewAsType(source, R.id.htg3_4_succ, "field 'htg34Succ'", ImageView.class);
    target.htg34Yanhua = Utils.findRequiredViewAsType(source, R.id.htg3_4_yanhua, "field 'htg34Yanhua'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.htg34Xz5 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz5, "field 'htg34Xz5'", ImageView.class);
    target.htg34Xz6 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz6, "field 'htg34Xz6'", ImageView.class);
    target.htg34Xz7 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz7, "field 'htg34Xz7'", ImageView.class);
  }

  @Override
  public void unbind() {
    HTG5_6Activity target = this.target;
    // A second call throws instead of nulling the fields again. The target is cleared first, so
    // the fields below are nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhpt23Bj = null;
    target.htg34Pic = null;
    target.htg34Xz1 = null;
    target.htg34Xz2 = null;
    target.htg34Xz3 = null;
    target.htg34Xz4 = null;
    target.htg34Erroe = null;
    target.htg34Succ = null;
    target.htg34Yanhua = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.htg34Xz5 = null;
    target.htg34Xz6 = null;
    target.htg34Xz7 = null;
  }
}
