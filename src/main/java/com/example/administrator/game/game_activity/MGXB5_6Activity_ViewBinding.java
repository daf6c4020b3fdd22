/*
 * Finds the views of an MGXB5_6Activity layout by resource id and stores them in the activity's
 * fields, then clears them when unbound. It binds three stages, each with an image, answer and
 * focus views, and options A, B and C with their _che companions. It also binds the background,
 * the sdwdj45 views, the lhpt23 text view, the two ssbb23 views and mgxb_5_6_bz.
 * Utils.findRequiredViewAsType throws if any id is missing or the view has another type, so the
 * layout must supply every id listed. unbind works once; it drops the target and nulls the same
 * fields in the order they were assigned.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Held by the activity as an Unbinder; unbind is the only operation besides construction.
 */
public class MGXB5_6Activity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind, after which unbind rejects further calls.
     */
    private MGXB5_6Activity target;

    /**
     * Lookups run in listing order against source. An exception from one leaves the earlier fields
     * set, and the caller never receives this holder to clear them.
     */
    public MGXB5_6Activity_ViewBinding(MGXB5_6Activity target, View source) {
        this.target = target;

        // The description string is used only in the failure message and matches the field name it
        // feeds.
        target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
        target.mgxb23Pic = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'mgxb23Pic'", ImageView.class);
        target.mgxb23Pic1 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'mgxb23Pic1'", ImageView.class);
        target.mgxb23Pic2 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'mgxb23Pic2'", ImageView.class);
        // This field and mgxb_2_3_pic31 use underscore names, unlike their mgxb23 neighbours; the
        // activity must declare them with exactly these spellings.
        target.mgxb_2_3_pic21 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'mgxb_2_3_pic21'", ImageView.class);
        target.mgxb_2_3_pic31 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'mgxb_2_3_pic31'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // Requested as TextView; every other view in this binding is an ImageView.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.mgxb23Pic11 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'mgxb23Pic11'", ImageView.class);
        target.mgxb23Pic22 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'mgxb23Pic22'", ImageView.class);
        target.mgxb23Pic3 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'mgxb23Pic3'", ImageView.class);
        target.mgxb23Pic33 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'mgxb23Pic33'", ImageView.class);
        target.mgxb23Pic1A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'mgxb23Pic1A'", ImageView.class);
        target.mgxb23Pic1B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'mgxb23Pic1B'", ImageView.class);
        // The _c ids add a third option per stage, with check ids bound in B, A, C order. A layout
        // without these views throws at the first missing one.
        target.mgxb23Pic1C = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_c, "field 'mgxb23Pic1C'", ImageView.class);
        target.mgxb23Pic1BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b_che, "field 'mgxb23Pic1BChe'", ImageView.class);
        target.mgxb23Pic1AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a_che, "field 'mgxb23Pic1AChe'", ImageView.class);
        target.mgxb23Pic1CChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_c_che, "field 'mgxb23Pic1CChe'", ImageView.class);
        target.mgxb23Pic2A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a, "field 'mgxb23Pic2A'", ImageView.class);
        target.mgxb23Pic2B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b, "field 'mgxb23Pic2B'", ImageView.class);
        target.mgxb23Pic2C = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_c, "field 'mgxb23Pic2C'", ImageView.class);
        target.mgxb23Pic2BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b_che, "field 'mgxb23Pic2BChe'", ImageView.class);
        target.mgxb23Pic2AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a_che, "field 'mgxb23Pic2AChe'", ImageView.class);
        target.mgxb23Pic2CChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_c_che, "field 'mgxb23Pic2CChe'", ImageView.class);
        target.mgxb23Pic3A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a, "field 'mgxb23Pic3A'", ImageView.class);
        target.mgxb23Pic3B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b, "field 'mgxb23Pic3B'", ImageView.class);
        target.mgxb23Pic3C = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_c, "field 'mgxb23Pic3C'", ImageView.class);
        target.mgxb23Pic3BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b_che, "field 'mgxb23Pic3BChe'", ImageView.class);
        target.mgxb23Pic3AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a_che, "field 'mgxb23Pic3AChe'", ImageView.class);
        target.mgxb23Pic3CChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_c_che, "field 'mgxb23Pic3CChe'", ImageView.class);
        target.ssbb23Error = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_error, "field 'ssbb23Error'", ImageView.class);
        // mgxb_5_6_bz is bound by this activity and MGXB6_7Activity but not by the two
        // lower-numbered activities. Layouts shared with those activities would throw here.
        target.mgxb_5_6_bz = Utils.findRequiredViewAsType(source, R.id.mgxb_5_6_bz, "field 'mgxb_5_6_bz'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied into a local before it is cleared, so the resets below still have
        // the activity to write to.
        MGXB5_6Activity target = this.target;
        // A repeated unbind throws IllegalStateException, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the holder no longer references the activity.
        this.target = null;

        // Nulls the fields in the order they were assigned. Activity code that reads them after
        // unbind gets null and must not dereference them.
        target.ssjj23Bj = null;
        target.mgxb23Pic = null;
        target.mgxb23Pic1 = null;
        target.mgxb23Pic2 = null;
        target.mgxb_2_3_pic21 = null;
        target.mgxb_2_3_pic31 = null;
        target.ssbb23Age = null;
        target.sdwdj45GzPic = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
        target.mgxb23Pic11 = null;
        target.mgxb23Pic22 = null;
        target.mgxb23Pic3 = null;
        target.mgxb23Pic33 = null;
        target.mgxb23Pic1A = null;
        target.mgxb23Pic1B = null;
        target.mgxb23Pic1C = null;
        target.mgxb23Pic1BChe = null;
        target.mgxb23Pic1AChe = null;
        target.mgxb23Pic1CChe = null;
        target.mgxb23Pic2A = null;
        target.mgxb23Pic2B = null;
        target.mgxb23Pic2C = null;
        target.mgxb23Pic2BChe = null;
        target.mgxb23Pic2AChe = null;
        target.mgxb23Pic2CChe = null;
        target.mgxb23Pic3A = null;
        target.mgxb23Pic3B = null;
        target.mgxb23Pic3C = null;
        target.mgxb23Pic3BChe = null;
        target.mgxb23Pic3AChe = null;
        target.mgxb23Pic3CChe = null;
        target.ssbb23Error = null;
        // This is the last reset, matching the last lookup in the constructor.
        target.mgxb_5_6_bz = null;
    }
}
