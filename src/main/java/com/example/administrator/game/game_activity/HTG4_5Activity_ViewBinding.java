/*
 * Binds the activity's annotated view fields to the views of its layout. ButterKnife.bind in the
 * activity's onCreate creates this class with the activity and its window's decor view, and the
 * constructor looks up each id there and assigns the matching field. findRequiredViewAsType throws
 * if a view is missing or has another type, so the layout must contain every id listed.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HTG4_5Activity_ViewBinding implements Unbinder {
    private HTG4_5Activity target;

    /**
     * Every field is set here at once, before loadData in onCreate touches any of them.
     */
    public HTG4_5Activity_ViewBinding(HTG4_5Activity target, View source) {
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
    }

  /**
   * Drops the reference to the activity, so a second call finds it null and throws.
   */
  @Override
  public void unbind() {
    HTG4_5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
