/*
 * Copies each view that ZMB2_3Activity needs out of its inflated layout into the activity's
 * fields, and clears them on unbind. The constructor does every lookup up front against the given
 * root. unbind must follow it once, nulling the same 14 fields.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZMB2_3Activity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same activity; null means the binding was already released.
     */
    private ZMB2_3Activity target;

    /**
     * A missing id or a view of the wrong class stops construction with an exception carrying the
     * quoted field description.
     */
    public ZMB2_3Activity_ViewBinding(ZMB2_3Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.zmb23Pic = Utils.findRequiredViewAsType(source, R.id.zmb2_3_pic, "field 'zmb23Pic'", ImageView.class);
        target.zmb23Jiantou = Utils.findRequiredViewAsType(source, R.id.zmb2_3_jiantou, "field 'zmb23Jiantou'", ImageView.class);
        target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
        target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
        target.ysty23pic3PicYanhua = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_yanhua, "field 'ysty23pic3PicYanhua'", ImageView.class);
        // The two answer frames whose ids handleSelection compares against when the centre key is
        // pressed.
        target.zmb231 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_1, "field 'zmb231'", ImageView.class);
        target.zmb232 = Utils.findRequiredViewAsType(source, R.id.zmb2_3_2, "field 'zmb232'", ImageView.class);
        target.zmb31Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_1_pic, "field 'zmb31Pic'", ImageView.class);
        target.zmb32Pic = Utils.findRequiredViewAsType(source, R.id.zmb_3_2_pic, "field 'zmb32Pic'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ZMB2_3Activity target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so both lists must change together
        // when a binding is added or removed.
        target.lhpt23Bj = null;
        target.zmb23Pic = null;
        target.zmb23Jiantou = null;
        target.ysty23pic3PicError = null;
        target.ysty23pic3PicSucc = null;
        target.ysty23pic3PicYanhua = null;
        target.zmb231 = null;
        target.zmb232 = null;
        target.zmb31Pic = null;
        target.zmb32Pic = null;
        target.sdwdj45GzPic = null;
        target.ssbb23Age = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
    }
}
