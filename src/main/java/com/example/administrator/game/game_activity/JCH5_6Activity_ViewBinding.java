/*
 * Connects JCH5_6Activity's view fields to the views of its layout. The constructor looks up each
 * id under the source view and assigns it, and unbind sets the same fields back to null.
 * Utils.findRequiredViewAsType throws, naming the field, when a view is absent or of another type,
 * so every id listed here must exist in the layout the activity sets before binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class JCH5_6Activity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; a null target makes unbind throw.
     */
    private JCH5_6Activity target;

    /**
     * ButterKnife.bind(this) in the activity reaches this constructor after setContentView, so
     * source already holds the inflated layout. The quoted field text only serves the error
     * message.
     */
    public JCH5_6Activity_ViewBinding(JCH5_6Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.jch34Pic = Utils.findRequiredViewAsType(source, R.id.jch3_4_pic, "field 'jch34Pic'", ImageView.class);
        target.jch34Jd = Utils.findRequiredViewAsType(source, R.id.jch3_4_jd, "field 'jch34Jd'", ImageView.class);
        target.jch34Xz1 = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz1, "field 'jch34Xz1'", ImageView.class);
        target.jch34Iv1 = Utils.findRequiredViewAsType(source, R.id.jch3_4_iv1, "field 'jch34Iv1'", ImageView.class);
        target.jch34Succ1 = Utils.findRequiredViewAsType(source, R.id.jch3_4_succ1, "field 'jch34Succ1'", ImageView.class);
        target.jch34Xz2 = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz2, "field 'jch34Xz2'", ImageView.class);
        target.jch34Iv2 = Utils.findRequiredViewAsType(source, R.id.jch3_4_iv2, "field 'jch34Iv2'", ImageView.class);
        target.jch34Succ2 = Utils.findRequiredViewAsType(source, R.id.jch3_4_succ2, "field 'jch34Succ2'", ImageView.class);
        target.jch34Xz3 = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz3, "field 'jch34Xz3'", ImageView.class);
        target.jch34Iv3 = Utils.findRequiredViewAsType(source, R.id.jch3_4_iv3, "field 'jch34Iv3'", ImageView.class);
        target.jch34Succ3 = Utils.findRequiredViewAsType(source, R.id.jch3_4_succ3, "field 'jch34Succ3'", ImageView.class);
        target.jch34Xz4 = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz4, "field 'jch34Xz4'", ImageView.class);
        target.jch34Iv4 = Utils.findRequiredViewAsType(source, R.id.jch3_4_iv4, "field 'jch34Iv4'", ImageView.class);
        target.jch34Succ4 = Utils.findRequiredViewAsType(source, R.id.jch3_4_succ4, "field 'jch34Succ4'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // The score label is the only TextView; all other fields are ImageViews.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        // The four _i views receive the option background images in loadGameData.
        target.jch34Xz1I = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz1_i, "field 'jch34Xz1I'", ImageView.class);
        target.jch34Xz2I = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz2_i, "field 'jch34Xz2I'", ImageView.class);
        target.jch34Xz3I = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz3_i, "field 'jch34Xz3I'", ImageView.class);
        target.jch34Xz4I = Utils.findRequiredViewAsType(source, R.id.jch3_4_xz4_i, "field 'jch34Xz4I'", ImageView.class);
    }

    /**
     * Clears every field set in the constructor so the activity no longer references its views;
     * the fields must not be used after this call.
     */
    public void unbind() {
        JCH5_6Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lhpt23Bj = null;
        target.jch34Pic = null;
        target.jch34Jd = null;
        target.jch34Xz1 = null;
        target.jch34Iv1 = null;
        target.jch34Succ1 = null;
        target.jch34Xz2 = null;
        target.jch34Iv2 = null;
        target.jch34Succ2 = null;
        target.jch34Xz3 = null;
        target.jch34Iv3 = null;
        target.jch34Succ3 = null;
        target.jch34Xz4 = null;
        target.jch34Iv4 = null;
        target.jch34Succ4 = null;
        target.sdwdj45GzPic = null;
        target.ssbb23Age = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
        target.jch34Xz1I = null;
        target.jch34Xz2I = null;
        target.jch34Xz3I = null;
        target.jch34Xz4I = null;
    }
}
