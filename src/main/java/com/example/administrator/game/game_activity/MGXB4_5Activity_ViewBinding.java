/*
 * Finds the views of an MGXB4_5Activity layout by resource id and stores them in descriptively
 * named activity fields, then clears them on request. The layout has three stages. Each stage
 * binds an image, an answer view, an answer-focus view, and options A, B and C, and each option
 * has a companion check view. Beside these come a background, a start-button image, a main image,
 * score text and the two ssbb23 views. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if an id is absent or the view has a different type. unbind may run once and then
 * nulls exactly the fields the constructor set.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * The activity keeps this as an Unbinder and calls unbind once when its views are no longer used.
 */
public class MGXB4_5Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind tests it to reject a repeat call.
     */
    private MGXB4_5Activity target;

    /**
     * The layout must be in source before this runs. The first missing or mistyped view throws,
     * leaving the earlier fields assigned and no holder returned to clear them.
     */
    public MGXB4_5Activity_ViewBinding(MGXB4_5Activity target, View source) {
        this.target = target;

        // Field names here differ from the ids they bind to: backgroundImage takes ssjj_2_3_bj,
        // stage1Image takes mgxb_2_3_pic, and so on. Renaming a field therefore does not change
        // which view it receives; only the R.id reference does.
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'backgroundImage'", ImageView.class);
        target.stage1Image = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'stage1Image'", ImageView.class);
        target.stage1Answer = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'stage1Answer'", ImageView.class);
        target.stage2Image = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'stage2Image'", ImageView.class);
        target.stage2Answer = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'stage2Answer'", ImageView.class);
        target.stage3Answer = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'stage3Answer'", ImageView.class);
        // ssbb23Age and ssbb23Error keep the id-style names, unlike the other fields in this
        // class.
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.startButtonImage = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'startButtonImage'", ImageView.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'mainImage'", ImageView.class);
        // scoreText is the only TextView in this binding; the type check throws here if the view
        // under lhpt2_3_tv is not a TextView.
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'scoreText'", TextView.class);
        target.stage1AnswerFocus = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'stage1AnswerFocus'", ImageView.class);
        target.stage2AnswerFocus = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'stage2AnswerFocus'", ImageView.class);
        target.stage3Image = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'stage3Image'", ImageView.class);
        target.stage3AnswerFocus = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'stage3AnswerFocus'", ImageView.class);
        target.stage1OptionA = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'stage1OptionA'", ImageView.class);
        target.stage1OptionB = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'stage1OptionB'", ImageView.class);
        // The _c ids give each stage a third option and check view. A layout lacking any of them
        // fails at that lookup, so this activity needs a layout that includes the C views.
        target.stage1OptionC = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_c, "field 'stage1OptionC'", ImageView.class);
        target.stage1OptionBCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b_che, "field 'stage1OptionBCheck'", ImageView.class);
        target.stage1OptionACheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a_che, "field 'stage1OptionACheck'", ImageView.class);
        target.stage1OptionCCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_c_che, "field 'stage1OptionCCheck'", ImageView.class);
        target.stage2OptionA = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a, "field 'stage2OptionA'", ImageView.class);
        target.stage2OptionB = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b, "field 'stage2OptionB'", ImageView.class);
        target.stage2OptionC = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_c, "field 'stage2OptionC'", ImageView.class);
        target.stage2OptionBCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b_che, "field 'stage2OptionBCheck'", ImageView.class);
        target.stage2OptionACheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a_che, "field 'stage2OptionACheck'", ImageView.class);
        target.stage2OptionCCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_c_che, "field 'stage2OptionCCheck'", ImageView.class);
        target.stage3OptionA = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a, "field 'stage3OptionA'", ImageView.class);
        target.stage3OptionB = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b, "field 'stage3OptionB'", ImageView.class);
        target.stage3OptionC = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_c, "field 'stage3OptionC'", ImageView.class);
        target.stage3OptionBCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b_che, "field 'stage3OptionBCheck'", ImageView.class);
        target.stage3OptionACheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a_che, "field 'stage3OptionACheck'", ImageView.class);
        target.stage3OptionCCheck = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_c_che, "field 'stage3OptionCCheck'", ImageView.class);
        // This is the last lookup; if it throws, all thirty-two earlier fields stay assigned.
        target.ssbb23Error = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_error, "field 'ssbb23Error'", ImageView.class);
    }

    @Override
    public void unbind() {
        MGXB4_5Activity target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the holder no longer references the activity, and
        // any later call fails the check above.
        this.target = null;

        // The resets follow the same order as the assignments, and each field the constructor set
        // is nulled here. Activity code reading these fields after unbind sees null.
        target.backgroundImage = null;
        target.stage1Image = null;
        target.stage1Answer = null;
        target.stage2Image = null;
        target.stage2Answer = null;
        target.stage3Answer = null;
        target.ssbb23Age = null;
        target.startButtonImage = null;
        target.mainImage = null;
        target.scoreText = null;
        target.stage1AnswerFocus = null;
        target.stage2AnswerFocus = null;
        target.stage3Image = null;
        target.stage3AnswerFocus = null;
        target.stage1OptionA = null;
        target.stage1OptionB = null;
        target.stage1OptionC = null;
        target.stage1OptionBCheck = null;
        target.stage1OptionACheck = null;
        target.stage1OptionCCheck = null;
        target.stage2OptionA = null;
        target.stage2OptionB = null;
        target.stage2OptionC = null;
        target.stage2OptionBCheck = null;
        target.stage2OptionACheck = null;
        target.stage2OptionCCheck = null;
        target.stage3OptionA = null;
        target.stage3OptionB = null;
        target.stage3OptionC = null;
        target.stage3OptionBCheck = null;
        target.stage3OptionACheck = null;
        target.stage3OptionCCheck = null;
        target.ssbb23Error = null;
    }
}
