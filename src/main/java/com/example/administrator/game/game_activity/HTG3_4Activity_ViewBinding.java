/*
 * Hand-written binding for HTG3_4Activity: the constructor looks up each required view in the
 * source view by id, casts it to its type, and stores it in the matching activity field. unbind
 * only releases the activity reference.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class HTG3_4Activity_ViewBinding implements Unbinder {
  private HTG3_4Activity target;

  public HTG3_4Activity_ViewBinding(HTG3_4Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not in the layout or has the wrong type, so every
    // field must exist in act_htg3_4.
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
  }

    /**
     * A second call throws IllegalStateException, since target is already null.
     */
    @Override
    public void unbind() {
        HTG3_4Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
