package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Binds the view fields of MGXB4_5Activity. It covers the same set as the 3_4 screen plus a third,
 * C, option per picture group, which brings it to three A/B/C groups. All of them are required ids
 * in the layout given.
 */
public class MGXB4_5Activity_ViewBinding implements Unbinder {
    private MGXB4_5Activity target;

    /**
     * Looks up each id in source in order. A missing id or a wrong widget type throws at the first
     * failure, and the fields set before it keep their values. The activity is stored first so
     * unbind can clear it later.
     */
    public MGXB4_5Activity_ViewBinding(MGXB4_5Activity target, View source) {
        this.target = target;

        // The quoted description is used only to build the failure message. It should keep
        // matching the field name.
        target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
        target.mgxb23Pic = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'mgxb23Pic'", ImageView.class);
        target.mgxb23Pic1 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'mgxb23Pic1'", ImageView.class);
        target.mgxb23Pic2 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'mgxb23Pic2'", ImageView.class);
        target.mgxb_2_3_pic21 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'mgxb_2_3_pic21'", ImageView.class);
        target.mgxb_2_3_pic31 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'mgxb_2_3_pic31'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // This is the only TextView. Its layout id must stay a TextView, or the typed lookup
        // throws.
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.mgxb23Pic11 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'mgxb23Pic11'", ImageView.class);
        target.mgxb23Pic22 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'mgxb23Pic22'", ImageView.class);
        target.mgxb23Pic3 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'mgxb23Pic3'", ImageView.class);
        target.mgxb23Pic33 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'mgxb23Pic33'", ImageView.class);
        target.mgxb23Pic1A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'mgxb23Pic1A'", ImageView.class);
        target.mgxb23Pic1B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'mgxb23Pic1B'", ImageView.class);
        // The C view and its C "Che" partner are what this screen adds over the 3_4 binding. The
        // layout must define both in each of the three groups.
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
    }

    /**
     * Drops every view reference held by the activity. The binding cannot be reused after this.
     */
    @Override
    public void unbind() {
        MGXB4_5Activity target = this.target;
        // Calling a second time throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields are touched, so any later call fails fast rather than
        // reaching a half-cleared activity.
        this.target = null;

        // This list must mirror the constructor one for one. A field left out keeps its view
        // reachable after unbind.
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
    }
}
