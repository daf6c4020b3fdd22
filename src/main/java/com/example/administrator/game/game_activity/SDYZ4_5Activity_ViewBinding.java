/*
 * Connects SDYZ4_5Activity's view fields to its layout for ButterKnife: the constructor, reached
 * through ButterKnife.bind, looks up every bound id in the source view and stores it in the
 * matching field, and unbind later clears them all. The lookups are required ones, so a missing
 * view or one of the wrong type makes binding fail with an exception instead of leaving a null
 * field.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SDYZ4_5Activity_ViewBinding implements Unbinder {
    private SDYZ4_5Activity target;

    /**
     * source is the view searched for each id, here the activity's content; each quoted field name
     * is only used in the error message when that lookup fails.
     */
    public SDYZ4_5Activity_ViewBinding(SDYZ4_5Activity target, View source) {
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
    }

    @Override
    public void unbind() {
        SDYZ4_5Activity target = this.target;
        // A second unbind call is rejected, since the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference and every view field lets them be collected after
        // unbinding, so the activity must not use these fields afterwards.
        this.target = null;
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
    }
}
