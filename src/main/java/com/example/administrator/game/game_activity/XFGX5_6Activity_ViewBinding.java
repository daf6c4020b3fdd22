/*
 * Binds the activity's view fields to the views of a layout and releases them again, following the
 * pattern of ButterKnife bindings. The constructor looks up each id in source and stores the view
 * in the matching field of target, and unbind clears the same fields.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class XFGX5_6Activity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as released.
     */
    private XFGX5_6Activity activity;

    /**
     * Utils.findRequiredViewAsType throws, naming the field, when an id is absent from source or
     * its view is not of the given class, so each of these views must exist in the layout.
     */
    public XFGX5_6Activity_ViewBinding(XFGX5_6Activity target, View source) {
        this.activity = target;
        target.lhpt23Bj =  Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);//背景
        target.xfgx34Xz1=  Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz1, "field 'xfgx34Xz1'", ImageView.class);
        target.xfgx34Xz2=  Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz2, "field 'xfgx34Xz2'", ImageView.class);
        target.xfgx34Xz3=  Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz3, "field 'xfgx34Xz3'", ImageView.class);
        target.xfgx34Xz4=  Utils.findRequiredViewAsType(source, R.id.xfgx3_4_xz4, "field 'xfgx34Xz4'", ImageView.class);
        target.xfgx34K= Utils.findRequiredViewAsType(source, R.id.xfgx3_4_k, "field 'xfgx34K'", ImageView.class);
        target.xfgx34Pic= Utils.findRequiredViewAsType(source, R.id.xfgx3_4_pic, "field 'xfgx34Pic'", ImageView.class);
        target.xfgx34Succ=Utils.findRequiredViewAsType(source, R.id.xfgx3_4_succ, "field 'xfgx34Succ'", ImageView.class);

        target.sdwdj45GzPic= Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age= Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz= Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv= Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);

        target.xfgx34Error= Utils.findRequiredViewAsType(source, R.id.xfgx3_4_error, "field 'xfgx34Error'", ImageView.class);
        target.xfgx34Yanhua= Utils.findRequiredViewAsType(source, R.id.xfgx3_4_yanhua, "field 'xfgx34Yanhua'", ImageView.class);
    }

    @Override
    public void unbind() {
        XFGX5_6Activity target = this.activity;
        // A second unbind does nothing, because the reference is cleared on the first call before
        // the fields are nulled.
        if (target != null) {
            this.activity = null;
            target.lhpt23Bj=null;//背景
            target.xfgx34Xz1=null;
            target.xfgx34Xz2=null;
            target.xfgx34Xz3=null;
            target.xfgx34Xz4=null;
            target.xfgx34K=null;
            target.xfgx34Pic=null;
            target.xfgx34Succ=null;

            target.sdwdj45GzPic=null;
            target.ssbb23Age=null;
            target.sdwdj45Gz=null;
            target.lhpt23Tv=null;

            target.xfgx34Error=null;
            target.xfgx34Yanhua=null;
        }
    }
}
