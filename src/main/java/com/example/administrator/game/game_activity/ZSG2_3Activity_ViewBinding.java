/*
 * Looks up thirteen views of a ZSG2_3Activity layout by id and stores them in the activity's
 * fields, then clears them again on unbind. The constructor fills every field from the given root
 * view at once. unbind() nulls the same fields and drops its own activity reference, so each
 * binding can be released only once; a second call throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZSG2_3Activity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(), and null afterwards, which is how a repeated
     * unbind() is detected.
     */
    private ZSG2_3Activity target;

    /**
     * source must be the inflated root that contains every id below. Each lookup throws instead of
     * leaving a field null when the view is absent or of another type, so the layout and these
     * fields have to change together.
     */
    public ZSG2_3Activity_ViewBinding(ZSG2_3Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.zpg23pic1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1, "field 'zpg23pic1'", ImageView.class);
        target.zpg23pic1Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1_jt, "field 'zpg23pic1Jt'", ImageView.class);
        target.zpg23pic2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2, "field 'zpg23pic2'", ImageView.class);
        target.zpg23pic2Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2_jt, "field 'zpg23pic2Jt'", ImageView.class);
        target.zpg23pic3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3, "field 'zpg23pic3'", ImageView.class);
        target.zpg23pic3Jt = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3_jt, "field 'zpg23pic3Jt'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.sdwdj45GzPic1 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic1, "field 'sdwdj45GzPic1'", ImageView.class);
        target.zpg23Succ = Utils.findRequiredViewAsType(source, R.id.zpg2_3_succ, "field 'zpg23Succ'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference to a local before clearing the field, so the nulling below still
        // reaches the activity.
        ZSG2_3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lhpt23Bj = null;
        target.zpg23pic1 = null;
        target.zpg23pic1Jt = null;
        target.zpg23pic2 = null;
        target.zpg23pic2Jt = null;
        target.zpg23pic3 = null;
        target.zpg23pic3Jt = null;
        target.ssbb23Age = null;
        target.sdwdj45GzPic = null;
        target.sdwdj45GzPic1 = null;
        target.zpg23Succ = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
    }
}
