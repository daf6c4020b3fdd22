/*
 * Finds the views of an MGXB3_4Activity layout by resource id, stores them in the activity's
 * fields, and later releases those references. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws an exception naming the field if an id is missing
 * from the source hierarchy or the view has another type. unbind drops this holder's target and
 * then nulls the same activity fields, in the order they were set. The holder can be unbound only
 * once after construction.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MGXB3_4Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value is how unbind
     * recognises a second call.
     */
    private MGXB3_4Activity target;

    /**
     * source must already contain the inflated layout. A missing id throws partway through, and
     * the fields assigned before it stay assigned. Because the constructor throws, the caller
     * never gets this holder to clear them.
     */
    public MGXB3_4Activity_ViewBinding(MGXB3_4Activity target, View source) {
        this.target = target;

        // The quoted string only feeds the failure message. The lookup itself uses the R.id value
        // and the class argument.
        target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
        target.mgxb23Pic = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'mgxb23Pic'", ImageView.class);
        target.mgxb23Pic1 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'mgxb23Pic1'", ImageView.class);
        target.mgxb23Pic2 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'mgxb23Pic2'", ImageView.class);
        target.mgxb_2_3_pic21 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'mgxb_2_3_pic21'", ImageView.class);
        target.mgxb_2_3_pic31 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'mgxb_2_3_pic31'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // This is the only view here requested as TextView; if the layout's view under lhpt2_3_tv
        // were another type, the type check would throw at this line.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.mgxb23Pic11 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'mgxb23Pic11'", ImageView.class);
        target.mgxb23Pic22 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'mgxb23Pic22'", ImageView.class);
        target.mgxb23Pic3 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'mgxb23Pic3'", ImageView.class);
        target.mgxb23Pic33 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'mgxb23Pic33'", ImageView.class);
        target.mgxb23Pic1A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'mgxb23Pic1A'", ImageView.class);
        target.mgxb23Pic1B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'mgxb23Pic1B'", ImageView.class);
        // Each stage's A and B ids have a matching _che id, bound B before A. The order matters
        // only for which missing id gets reported first.
        target.mgxb23Pic1BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b_che, "field 'mgxb23Pic1BChe'", ImageView.class);
        target.mgxb23Pic1AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a_che, "field 'mgxb23Pic1AChe'", ImageView.class);
        target.mgxb23Pic2A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a, "field 'mgxb23Pic2A'", ImageView.class);
        target.mgxb23Pic2B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b, "field 'mgxb23Pic2B'", ImageView.class);
        target.mgxb23Pic2BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b_che, "field 'mgxb23Pic2BChe'", ImageView.class);
        target.mgxb23Pic2AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a_che, "field 'mgxb23Pic2AChe'", ImageView.class);
        target.mgxb23Pic3A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a, "field 'mgxb23Pic3A'", ImageView.class);
        target.mgxb23Pic3B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b, "field 'mgxb23Pic3B'", ImageView.class);
        target.mgxb23Pic3BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b_che, "field 'mgxb23Pic3BChe'", ImageView.class);
        target.mgxb23Pic3AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a_che, "field 'mgxb23Pic3AChe'", ImageView.class);
        target.ssbb23Error = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_error, "field 'ssbb23Error'", ImageView.class);
    }

    @Override
    public void unbind() {
        MGXB3_4Activity target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing, so callers must
        // make sure they unbind once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder's reference first means any later call trips the check above. The
        // local copy is what the resets below write through.
        this.target = null;

        // After these resets the activity's view fields read null, so activity code that touches
        // them after unbind gets a NullPointerException.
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
        target.mgxb23Pic1BChe = null;
        target.mgxb23Pic1AChe = null;
        target.mgxb23Pic2A = null;
        target.mgxb23Pic2B = null;
        target.mgxb23Pic2BChe = null;
        target.mgxb23Pic2AChe = null;
        target.mgxb23Pic3A = null;
        target.mgxb23Pic3B = null;
        target.mgxb23Pic3BChe = null;
        target.mgxb23Pic3AChe = null;
        target.ssbb23Error = null;
    }
}
