/*
 * Copies each view that ZDX5_6Activity uses out of an inflated layout into the activity's fields,
 * and later clears them again. The constructor does all the lookups at once against the given root
 * view. unbind then sets every one of those fields back to null, so the activity no longer holds
 * the views. The two must run in that order, and unbind may run only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZDX5_6Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is kept so unbind can reach the same object, and
     * null here marks a binding that has already been cleared.
     */
    private ZDX5_6Activity target;

    /**
     * Runs every lookup in a row, so a missing id or a view of the wrong class stops construction
     * with an exception whose message carries the quoted field description, such as field
     * 'zdxIv1'.
     */
    public ZDX5_6Activity_ViewBinding(ZDX5_6Activity target, View source) {
        this.target = target;

        // Each call searches the view tree under source by id and casts the result to the given
        // class; the description string only feeds the error text.
        target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
        target.zdxIv1 = Utils.findRequiredViewAsType(source, R.id.zdx_iv1, "field 'zdxIv1'", ImageView.class);
        target.zdxIv11 = Utils.findRequiredViewAsType(source, R.id.zdx_iv1_1, "field 'zdxIv11'", ImageView.class);
        target.zdxIv2 = Utils.findRequiredViewAsType(source, R.id.zdx_iv2, "field 'zdxIv2'", ImageView.class);
        target.zdxIv21 = Utils.findRequiredViewAsType(source, R.id.zdx_iv2_1, "field 'zdxIv21'", ImageView.class);
        target.zdxIv3 = Utils.findRequiredViewAsType(source, R.id.zdx_iv3, "field 'zdxIv3'", ImageView.class);
        target.zdxIv31 = Utils.findRequiredViewAsType(source, R.id.zdx_iv3_1, "field 'zdxIv31'", ImageView.class);
        target.zdxIv4 = Utils.findRequiredViewAsType(source, R.id.zdx_iv4, "field 'zdxIv4'", ImageView.class);
        target.zdxIv41 = Utils.findRequiredViewAsType(source, R.id.zdx_iv4_1, "field 'zdxIv41'", ImageView.class);
        target.zdxIv5 = Utils.findRequiredViewAsType(source, R.id.zdx_iv5, "field 'zdxIv5'", ImageView.class);
        target.zdxIv51 = Utils.findRequiredViewAsType(source, R.id.zdx_iv5_1, "field 'zdxIv51'", ImageView.class);
        target.zdxIv6 = Utils.findRequiredViewAsType(source, R.id.zdx_iv6, "field 'zdxIv6'", ImageView.class);
        target.zdxIv61 = Utils.findRequiredViewAsType(source, R.id.zdx_iv6_1, "field 'zdxIv61'", ImageView.class);
        // The containers are looked up the same way with LinearLayout as the required class, so a
        // layout that gives one of these ids to another container type fails here.
        target.zdxLl11 = Utils.findRequiredViewAsType(source, R.id.zdx_ll11, "field 'zdxLl11'", LinearLayout.class);
        target.zdxLl1 = Utils.findRequiredViewAsType(source, R.id.zdx_ll1, "field 'zdxLl1'", LinearLayout.class);
        target.zdxLl2 = Utils.findRequiredViewAsType(source, R.id.zdx_ll2, "field 'zdxLl2'", LinearLayout.class);
        target.zdxLl3 = Utils.findRequiredViewAsType(source, R.id.zdx_ll3, "field 'zdxLl3'", LinearLayout.class);
        target.zdxLl4 = Utils.findRequiredViewAsType(source, R.id.zdx_ll4, "field 'zdxLl4'", LinearLayout.class);
        target.zdxLl5 = Utils.findRequiredViewAsType(source, R.id.zdx_ll5, "field 'zdxLl5'", LinearLayout.class);
        target.zdxLl = Utils.findRequiredViewAsType(source, R.id.zdx_ll, "field 'zdxLl'", LinearLayout.class);
        target.zdxError = Utils.findRequiredViewAsType(source, R.id.zdx_error, "field 'zdxError'", ImageView.class);
        target.zdxQd = Utils.findRequiredViewAsType(source, R.id.zdx_qd, "field 'zdxQd'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // The only text view in the set; a class mismatch here is caught the same way as for the
        // images.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the stored target into a local first, so the field can be cleared before the views
        // are.
        ZDX5_6Activity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 26 fields the constructor assigned, so a binding added above needs its
        // reset added here.
        target.ssjj23Bj = null;
        target.zdxIv1 = null;
        target.zdxIv11 = null;
        target.zdxIv2 = null;
        target.zdxIv21 = null;
        target.zdxIv3 = null;
        target.zdxIv31 = null;
        target.zdxIv4 = null;
        target.zdxIv41 = null;
        target.zdxIv5 = null;
        target.zdxIv51 = null;
        target.zdxIv6 = null;
        target.zdxIv61 = null;
        target.zdxLl11 = null;
        target.zdxLl1 = null;
        target.zdxLl2 = null;
        target.zdxLl3 = null;
        target.zdxLl4 = null;
        target.zdxLl5 = null;
        target.zdxLl = null;
        target.zdxError = null;
        target.zdxQd = null;
        target.ssbb23Age = null;
        target.sdwdj45GzPic = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
    }
}
