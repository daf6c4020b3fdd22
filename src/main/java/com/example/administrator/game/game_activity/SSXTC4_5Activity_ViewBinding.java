/*
 * Wires the views of an SSXTC4_5Activity screen for the ButterKnife library. The constructor looks
 * up each view by its resource id under the given root view and stores it, cast to the stated
 * type, in the matching field of the target. It must run after the target's layout has been
 * inflated. unbind() then only drops this object's reference to the target.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SSXTC4_5Activity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can drop it; the constructor writes the fields through the parameter,
     * not through this field.
     */
    private SSXTC4_5Activity target;
    /**
     * Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
     * under dvs or the view is not of the given class, and it puts the quoted field text in that
     * error, so a layout missing any of these ids fails here rather than on first use.
     */
    public SSXTC4_5Activity_ViewBinding(SSXTC4_5Activity target, View dvs) {
        this.target = target;
        // Ten separate required ImageViews, sz0 through sz9, each bound to its own id.
        target.ssbb23Sz0 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz0, "field 'ssbb23Sz0'", ImageView.class);
        target.ssbb23Sz1 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz1, "field 'ssbb23Sz1'", ImageView.class);
        target.ssbb23Sz2 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz2, "field 'ssbb23Sz2'", ImageView.class);
        target.ssbb23Sz3 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz3, "field 'ssbb23Sz3'", ImageView.class);
        target.ssbb23Sz4 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz4, "field 'ssbb23Sz4'", ImageView.class);
        target.ssbb23Sz5 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz5, "field 'ssbb23Sz5'", ImageView.class);
        target.ssbb23Sz6 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz6, "field 'ssbb23Sz6'", ImageView.class);
        target.ssbb23Sz7 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz7, "field 'ssbb23Sz7'", ImageView.class);
        target.ssbb23Sz8 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz8, "field 'ssbb23Sz8'", ImageView.class);
        target.ssbb23Sz9 =  Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_sz9, "field 'ssbb23Sz9'", ImageView.class);
        target.ssbb23YuansuanLeft=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_yuansuan_left, "field 'ssbb23YuansuanLeft'", ImageView.class);
        target.ssbb23YuansuanZhong=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_yuansuan_zhong, "field 'ssbb23YuansuanZhong'", ImageView.class);
        target.ssbb23YuansuanRight=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_yuansuan_right, "field 'ssbb23YuansuanRight'", ImageView.class);
        target.ssbb23YuansuanJg=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_yuansuan_jg, "field 'ssbb23YuansuanJg'", ImageView.class);
        target.ssbb23YuansuanJg1=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_yuansuan_jg1, "field 'ssbb23YuansuanJg1'", ImageView.class);
        target.ssbb23LeftPic=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_left_pic, "field 'ssbb23LeftPic'", ImageView.class);
        target.ssbb23LeftPic1=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_left_pic1, "field 'ssbb23LeftPic1'", ImageView.class);
        target.ssbb23LeftPic3=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_left_pic3, "field 'ssbb23LeftPic3'", ImageView.class);
        target.ssbb23LeftPic4=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_left_pic4, "field 'ssbb23LeftPic4'", ImageView.class);
        target.ssbb23LeftGuize=Utils.findRequiredViewAsType(dvs, R.id.ssbb2_3_left_guize, "field 'ssbb23LeftGuize'", ImageView.class);
        target.ssbb23Pic=Utils.findRequiredViewAsType(dvs,R.id.ssbb2_3_pic, "field 'ssbb23Pic'", ImageView.class);
        target.ssbb2_3_pic2=Utils.findRequiredViewAsType(dvs,R.id.ssbb2_3_pic2, "field 'ssbb2_3_pic2'", ImageView.class);
        target.ssbb2_3_age=Utils.findRequiredViewAsType(dvs,R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
        // The only TextView here; every other lookup asks for an ImageView, except the two
        // LinearLayouts below.
        target.ssbb2_3_tv=Utils.findRequiredViewAsType(dvs,R.id.ssbb2_3_tv, "field 'ssbb2_3_tv'", TextView.class);
        target.ssxtc_ll1=Utils.findRequiredViewAsType(dvs,R.id.ssxtc_ll1, "field 'ssxtc_ll1'", LinearLayout.class);
        target.ssxtc_ll2=Utils.findRequiredViewAsType(dvs,R.id.ssxtc_ll2, "field 'ssxtc_ll2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Only this reference is cleared; the views already assigned to the target's fields stay
        // in place, and a second call just sets null again.
        target = null;
    }
}
