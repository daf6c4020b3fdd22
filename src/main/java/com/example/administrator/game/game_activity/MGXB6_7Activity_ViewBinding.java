/*
 * Finds the views of an MGXB6_7Activity layout by resource id and stores them in the activity's
 * fields, then clears them on unbind. It binds the three-stage A, B and C option set with _che
 * companions and mgxb_5_6_bz. It adds a time image, a time TextView, and a D option with its _che
 * view for each stage. Every lookup uses Utils.findRequiredViewAsType, which throws if an id is
 * missing or the view has another type, so the layout must contain all of these views. unbind is
 * allowed once; it clears the holder's target and nulls the same fields in the order they were
 * assigned.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * The activity stores this as an Unbinder and calls unbind once when its views are discarded.
 */
public class MGXB6_7Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; the null check in unbind depends on
     * it.
     */
    private MGXB6_7Activity target;

    /**
     * source must already contain the inflated layout. An exception partway through leaves earlier
     * fields assigned, and because the constructor throws, no holder reaches the caller to clear
     * them.
     */
    public MGXB6_7Activity_ViewBinding(MGXB6_7Activity target, View source) {
        this.target = target;

        // The quoted text only labels the field in a failure message; which view is fetched
        // depends on the R.id and class arguments.
        target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
        target.mgxb23Pic = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'mgxb23Pic'", ImageView.class);
        target.mgxb23Pic1 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'mgxb23Pic1'", ImageView.class);
        target.mgxb23Pic2 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'mgxb23Pic2'", ImageView.class);
        // Underscore-named fields such as this one must exist with exactly this spelling on
        // MGXB6_7Activity.
        target.mgxb_2_3_pic21 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'mgxb_2_3_pic21'", ImageView.class);
        target.mgxb_2_3_pic31 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'mgxb_2_3_pic31'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // This is one of the two TextView lookups here; the other is mgxb67TimeTv. All the
        // remaining lookups request ImageView.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.mgxb23Pic11 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'mgxb23Pic11'", ImageView.class);
        target.mgxb23Pic22 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'mgxb23Pic22'", ImageView.class);
        target.mgxb23Pic3 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'mgxb23Pic3'", ImageView.class);
        target.mgxb23Pic33 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'mgxb23Pic33'", ImageView.class);
        target.mgxb23Pic1A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'mgxb23Pic1A'", ImageView.class);
        target.mgxb23Pic1B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'mgxb23Pic1B'", ImageView.class);
        // The C options and their _che views are bound per stage in B, A, C order for the checks.
        // This is the same sequence as in MGXB5_6Activity_ViewBinding.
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
        // This binds the same id as in MGXB5_6Activity_ViewBinding, so both layouts must define
        // mgxb_5_6_bz.
        target.mgxb_5_6_bz = Utils.findRequiredViewAsType(source, R.id.mgxb_5_6_bz, "field 'mgxb_5_6_bz'", ImageView.class);
        // The two time views are bound only by this activity. They come after the ids shared with
        // the other activities, so a layout lacking them fails only once all the shared ids have
        // been found.
        target.mgxb67TimePic = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_pic, "field 'mgxb67TimePic'", ImageView.class);
        // Requested as TextView; if the view under mgxb_6_7_time_tv is any other type, the type
        // check throws at this line.
        target.mgxb67TimeTv = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_tv, "field 'mgxb67TimeTv'", TextView.class);
        // The D options are appended after the shared lookups rather than grouped with A to C.
        // Each D view is followed directly by its _che companion for stages 1, 2 and 3 in turn.
        target.mgxb23Pic1D = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_d, "field 'mgxb23Pic1D'", ImageView.class);
        target.mgxb23Pic1DChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_d_che, "field 'mgxb23Pic1DChe'", ImageView.class);
        target.mgxb23Pic2D = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_d, "field 'mgxb23Pic2D'", ImageView.class);
        target.mgxb23Pic2DChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_d_che, "field 'mgxb23Pic2DChe'", ImageView.class);
        target.mgxb23Pic3D = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_d, "field 'mgxb23Pic3D'", ImageView.class);
        target.mgxb23Pic3DChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_d_che, "field 'mgxb23Pic3DChe'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity available for the resets after the field is cleared.
        MGXB6_7Activity target = this.target;
        // A second unbind throws IllegalStateException, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the holder no longer references the activity, and a repeat call fails
        // the check above.
        this.target = null;

        // The resets follow the assignment order, including the time and D views at the end.
        // Activity code reading these fields after unbind sees null.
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
        target.mgxb_5_6_bz = null;
        target.mgxb67TimePic = null;
        target.mgxb67TimeTv = null;
        // The D options and their check views are nulled last, mirroring where the constructor
        // bound them.
        target.mgxb23Pic1D = null;
        target.mgxb23Pic1DChe = null;
        target.mgxb23Pic2D = null;
        target.mgxb23Pic2DChe = null;
        target.mgxb23Pic3D = null;
        target.mgxb23Pic3DChe = null;
    }
}
