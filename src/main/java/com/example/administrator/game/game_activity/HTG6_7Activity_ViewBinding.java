/*
 * Connects HTG6_7Activity's view fields to the views in its layout, and disconnects them again.
 * The constructor receives the activity and its root view from ButterKnife.bind, looks up each id
 * and casts the view to the field's type. unbind clears them all and may run only once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Keeps the target until unbind, which lets a second unbind be detected.
 */
public class HTG6_7Activity_ViewBinding implements Unbinder {
    private HTG6_7Activity target;

    /**
     * Each lookup throws, naming the field, when the id is missing or the view has another type. A
     * layout change must therefore keep every listed id and type.
     */
    public HTG6_7Activity_ViewBinding(HTG6_7Activity target, View source) {
        this.target = target;

        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.htg34Pic = Utils.findRequiredViewAsType(source, R.id.htg3_4_pic, "field 'htg34Pic'", ImageView.class);
        target.htg34Xz1 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz1, "field 'htg34Xz1'", ImageView.class);
        target.htg34Xz2 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz2, "field 'htg34Xz2'", ImageView.class);
        target.htg34Xz3 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz3, "field 'htg34Xz3'", ImageView.class);
        target.htg34Xz4 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz4, "field 'htg34Xz4'", ImageView.class);
        target.htg34Erroe = Utils.findRequiredViewAsType(source, R.id.htg3_4_erroe, "field 'htg34Erroe'", ImageView.class);
        target.htg34Succ = Utils.findRequiredViewAsType(source, R.id.htg3_4_succ, "field 'htg34Succ'", ImageView.class);
        target.htg34Yanhua = Utils.findRequiredViewAsType(source, R.id.htg3_4_yanhua, "field 'htg34Yanhua'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.htg34Xz5 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz5, "field 'htg34Xz5'", ImageView.class);
        target.htg34Xz6 = Utils.findRequiredViewAsType(source, R.id.htg3_4_xz6, "field 'htg34Xz6'", ImageView.class);
        target.mgxb67TimePic = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_pic, "field 'mgxb67TimePic'", ImageView.class);
        target.mgxb67TimeTv = Utils.findRequiredViewAsType(source, R.id.mgxb_6_7_time_tv, "field 'mgxb67TimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HTG6_7Activity target = this.target;
        // target also marks whether the views are bound: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the activity's view fields are null, so any later callback in the activity
        // that touches them, such as a delayed Handler, would find null.
        target.lhpt23Bj = null;
        target.htg34Pic = null;
        target.htg34Xz1 = null;
        target.htg34Xz2 = null;
        target.htg34Xz3 = null;
        target.htg34Xz4 = null;
        target.htg34Erroe = null;
        target.htg34Succ = null;
        target.htg34Yanhua = null;
        target.sdwdj45GzPic = null;
        target.ssbb23Age = null;
        target.sdwdj45Gz = null;
        target.lhpt23Tv = null;
        target.htg34Xz5 = null;
        target.htg34Xz6 = null;
        target.mgxb67TimePic = null;
        target.mgxb67TimeTv = null;
    }
}
