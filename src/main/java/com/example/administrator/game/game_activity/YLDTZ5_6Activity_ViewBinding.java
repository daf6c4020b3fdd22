/*
 * Binds the views of a YLDTZ5_6Activity layout to that activity's fields and later releases them.
 * The constructor takes the activity and a root view and looks up fifty-eight child views by
 * resource id. Fifty-six of them are cast to ImageView and two to TextView, and each is assigned
 * straight into an activity field. The binder keeps the activity so that unbind can null the same
 * fifty-eight fields. The constructor must come before unbind, and unbind may run only once per
 * instance, because a second call throws IllegalStateException. Most ids carry the yldtz4_5 prefix
 * and match those in YLDTZ4_5Activity_ViewBinding, with fifteen numbered Img groups here instead
 * of ten.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Implements the ButterKnife Unbinder contract, so the holder of this object frees the view
 * references by calling unbind once.
 */
public class YLDTZ5_6Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binder filled. Unbind nulls it, and a null value means the
     * bindings were already cleared.
     */
    private YLDTZ5_6Activity activity;

    /**
     * Every lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException
     * when an id is missing under view or names a view of the wrong class. The field description
     * string only labels that error. Construction then stops at the failing line: fields before it
     * stay set and those after it stay unassigned. The fields are assigned directly, so
     * YLDTZ5_6Activity must declare them with at least package access.
     */
    public YLDTZ5_6Activity_ViewBinding(YLDTZ5_6Activity activity, View view) {
        this.activity = activity;
        // The first forty-two bindings use the same field names, ids and types as
        // YLDTZ4_5Activity_ViewBinding, so renaming a shared id in R means changing both binders.
        activity.lhpt23Bj = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        // Pic1 to Pic3 each come with a Succ view. Img1 to Img10 each come with a Succ view here
        // and a Jt view later, giving three views per numbered Img item.
        activity.yldtz45Pic1 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic1, "field 'yldtz45Pic1'", ImageView.class);
        activity.yldtz45Pic1Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic1_succ, "field 'yldtz45Pic1Succ'", ImageView.class);
        activity.yldtz45Pic2 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic2, "field 'yldtz45Pic2'", ImageView.class);
        activity.yldtz45Pic2Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic2_succ, "field 'yldtz45Pic2Succ'", ImageView.class);
        activity.yldtz45Pic3 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic3, "field 'yldtz45Pic3'", ImageView.class);
        activity.yldtz45Pic3Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_pic3_succ, "field 'yldtz45Pic3Succ'", ImageView.class);
        activity.yldtz45Img1 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1, "field 'yldtz45Img1'", ImageView.class);
        activity.yldtz45Img1Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1_succ, "field 'yldtz45Img1Succ'", ImageView.class);
        activity.yldtz45Img2 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2, "field 'yldtz45Img2'", ImageView.class);
        activity.yldtz45Img2Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2_succ, "field 'yldtz45Img2Succ'", ImageView.class);
        activity.yldtz45Img3 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3, "field 'yldtz45Img3'", ImageView.class);
        activity.yldtz45Img3Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3_succ, "field 'yldtz45Img3Succ'", ImageView.class);
        activity.yldtz45Img4 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4, "field 'yldtz45Img4'", ImageView.class);
        activity.yldtz45Img4Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4_succ, "field 'yldtz45Img4Succ'", ImageView.class);
        activity.yldtz45Img5 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5, "field 'yldtz45Img5'", ImageView.class);
        activity.yldtz45Img5Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5_succ, "field 'yldtz45Img5Succ'", ImageView.class);
        activity.yldtz45Img6 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6, "field 'yldtz45Img6'", ImageView.class);
        activity.yldtz45Img6Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6_succ, "field 'yldtz45Img6Succ'", ImageView.class);
        activity.yldtz45Img7 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7, "field 'yldtz45Img7'", ImageView.class);
        activity.yldtz45Img7Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7_succ, "field 'yldtz45Img7Succ'", ImageView.class);
        activity.yldtz45Img8 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8, "field 'yldtz45Img8'", ImageView.class);
        activity.yldtz45Img8Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8_succ, "field 'yldtz45Img8Succ'", ImageView.class);
        activity.yldtz45Img9 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9, "field 'yldtz45Img9'", ImageView.class);
        activity.yldtz45Img9Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9_succ, "field 'yldtz45Img9Succ'", ImageView.class);
        activity.yldtz45Img10 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10, "field 'yldtz45Img10'", ImageView.class);
        activity.yldtz45Img10Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10_succ, "field 'yldtz45Img10Succ'", ImageView.class);
        activity.sdwdj45GzPic = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        activity.yldtz23Succ = Utils.findRequiredViewAsType(view, R.id.yldtz2_3_succ, "field 'yldtz23Succ'", ImageView.class);
        activity.ssbb23Age = Utils.findRequiredViewAsType(view, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        activity.sdwdj45Gz = Utils.findRequiredViewAsType(view, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        // One of only two TextView bindings, with yldtz23Time at the end; every other binding here
        // expects an ImageView. Putting any other view class under this id makes the cast check
        // throw.
        activity.lhpt23Tv = Utils.findRequiredViewAsType(view, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        // Jt views for Img1 to Img10 are grouped after the shared views. The grouping has no
        // effect unless a lookup throws, where it decides which fields remain unset.
        activity.yldtz45Img1Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img1_jt, "field 'yldtz45Img1Jt'", ImageView.class);
        activity.yldtz45Img2Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img2_jt, "field 'yldtz45Img2Jt'", ImageView.class);
        activity.yldtz45Img3Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img3_jt, "field 'yldtz45Img3Jt'", ImageView.class);
        activity.yldtz45Img4Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img4_jt, "field 'yldtz45Img4Jt'", ImageView.class);
        activity.yldtz45Img5Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img5_jt, "field 'yldtz45Img5Jt'", ImageView.class);
        activity.yldtz45Img6Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img6_jt, "field 'yldtz45Img6Jt'", ImageView.class);
        activity.yldtz45Img7Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img7_jt, "field 'yldtz45Img7Jt'", ImageView.class);
        activity.yldtz45Img8Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img8_jt, "field 'yldtz45Img8Jt'", ImageView.class);
        activity.yldtz45Img9Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img9_jt, "field 'yldtz45Img9Jt'", ImageView.class);
        activity.yldtz45Img10Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img10_jt, "field 'yldtz45Img10Jt'", ImageView.class);
        // Img11 to Img15 exist only in this binder. Each one is bound together with its Jt and
        // Succ partners, so items 1 to 15 all have the same three views, even though they are
        // ordered differently from items 1 to 10.
        activity.yldtz45Img11 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img11, "field 'yldtz45Img11'", ImageView.class);
        activity.yldtz45Img11Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img11_jt, "field 'yldtz45Img11Jt'", ImageView.class);
        activity.yldtz45Img11Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img11_succ, "field 'yldtz45Img11Succ'", ImageView.class);
        activity.yldtz45Img12 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img12, "field 'yldtz45Img12'", ImageView.class);
        activity.yldtz45Img12Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img12_jt, "field 'yldtz45Img12Jt'", ImageView.class);
        activity.yldtz45Img12Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img12_succ, "field 'yldtz45Img12Succ'", ImageView.class);
        activity.yldtz45Img13 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img13, "field 'yldtz45Img13'", ImageView.class);
        activity.yldtz45Img13Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img13_jt, "field 'yldtz45Img13Jt'", ImageView.class);
        activity.yldtz45Img13Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img13_succ, "field 'yldtz45Img13Succ'", ImageView.class);
        activity.yldtz45Img14 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img14, "field 'yldtz45Img14'", ImageView.class);
        activity.yldtz45Img14Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img14_jt, "field 'yldtz45Img14Jt'", ImageView.class);
        activity.yldtz45Img14Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img14_succ, "field 'yldtz45Img14Succ'", ImageView.class);
        activity.yldtz45Img15 = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img15, "field 'yldtz45Img15'", ImageView.class);
        activity.yldtz45Img15Jt = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img15_jt, "field 'yldtz45Img15Jt'", ImageView.class);
        activity.yldtz45Img15Succ = Utils.findRequiredViewAsType(view, R.id.yldtz4_5_img15_succ, "field 'yldtz45Img15Succ'", ImageView.class);
        // This second TextView has no counterpart in the 4_5 binder. The layout must provide
        // yldtz2_3_time as a TextView or construction throws on this last line, after all the
        // other fields are already set.
        activity.yldtz23Time = Utils.findRequiredViewAsType(view, R.id.yldtz2_3_time, "field 'yldtz23Time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets this.activity be cleared first while every view
        // field stays reachable through the local.
        YLDTZ5_6Activity activity = this.activity;
        // The constructor dereferences activity, so any binder built without error begins
        // non-null. Null here can only follow an earlier unbind, and a repeated call throws
        // instead of passing silently.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops the binder's reference before clearing the views, so the activity is no longer
        // held here and any further call fails at the check above.
        this.activity = null;
        // Nulls the fifty-eight fields assigned in the constructor, one for one. Keep the two
        // lists in step, or a field left out here keeps its view after unbind.
        activity.lhpt23Bj = null;
        activity.yldtz45Pic1 = null;
        activity.yldtz45Pic1Succ = null;
        activity.yldtz45Pic2 = null;
        activity.yldtz45Pic2Succ = null;
        activity.yldtz45Pic3 = null;
        activity.yldtz45Pic3Succ = null;
        activity.yldtz45Img1 = null;
        activity.yldtz45Img1Succ = null;
        activity.yldtz45Img2 = null;
        activity.yldtz45Img2Succ = null;
        activity.yldtz45Img3 = null;
        activity.yldtz45Img3Succ = null;
        activity.yldtz45Img4 = null;
        activity.yldtz45Img4Succ = null;
        activity.yldtz45Img5 = null;
        activity.yldtz45Img5Succ = null;
        activity.yldtz45Img6 = null;
        activity.yldtz45Img6Succ = null;
        activity.yldtz45Img7 = null;
        activity.yldtz45Img7Succ = null;
        activity.yldtz45Img8 = null;
        activity.yldtz45Img8Succ = null;
        activity.yldtz45Img9 = null;
        activity.yldtz45Img9Succ = null;
        activity.yldtz45Img10 = null;
        activity.yldtz45Img10Succ = null;
        activity.sdwdj45GzPic = null;
        activity.yldtz23Succ = null;
        activity.ssbb23Age = null;
        activity.sdwdj45Gz = null;
        activity.lhpt23Tv = null;
        activity.yldtz45Img1Jt = null;
        activity.yldtz45Img2Jt = null;
        activity.yldtz45Img3Jt = null;
        activity.yldtz45Img4Jt = null;
        activity.yldtz45Img5Jt = null;
        activity.yldtz45Img6Jt = null;
        activity.yldtz45Img7Jt = null;
        activity.yldtz45Img8Jt = null;
        activity.yldtz45Img9Jt = null;
        activity.yldtz45Img10Jt = null;
        // Clears the Img11 to Img15 groups in the same Img, Jt, Succ order they were bound in.
        // Bindings added to the constructor need a matching line here.
        activity.yldtz45Img11 = null;
        activity.yldtz45Img11Jt = null;
        activity.yldtz45Img11Succ = null;
        activity.yldtz45Img12 = null;
        activity.yldtz45Img12Jt = null;
        activity.yldtz45Img12Succ = null;
        activity.yldtz45Img13 = null;
        activity.yldtz45Img13Jt = null;
        activity.yldtz45Img13Succ = null;
        activity.yldtz45Img14 = null;
        activity.yldtz45Img14Jt = null;
        activity.yldtz45Img14Succ = null;
        activity.yldtz45Img15 = null;
        activity.yldtz45Img15Jt = null;
        activity.yldtz45Img15Succ = null;
        // The last field set by the constructor is also the last cleared, which completes the
        // one-to-one match with the bindings above.
        activity.yldtz23Time = null;
    }
}
