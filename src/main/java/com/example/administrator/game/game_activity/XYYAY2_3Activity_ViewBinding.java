package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.example.administrator.game.mitv.R;

/**
 * Class for binding views so they doesn't need to be found with `findViewById`
 */
public class XYYAY2_3Activity_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields this instance fills in.
     */
    private XYYAY2_3Activity target;

    /**
     * Constructor of the class
     *
     * @param target pass the activity to this class
     * @param source get the root view of the activity
     */
    public XYYAY2_3Activity_ViewBinding(final XYYAY2_3Activity target, View source) {
        this.target = target;

        // Each lookup binds a layout id to its field and checks the view type, so an id missing
        // from act_xyyay2_3 or of the wrong type fails here, not later on use. The quoted name is
        // used in that error message.
        target.lhpt23Bj = b_2.a(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.xyyay23Pic = b_2.a(source, R.id.xyyay2_3_pic, "field 'xyyay23Pic'", ImageView.class);
        target.xyyay23Xz1 = b_2.a(source, R.id.xyyay2_3_xz1, "field 'xyyay23Xz1'", ImageView.class);
        target.xyyay23Xz1Succ = b_2.a(source, R.id.xyyay2_3_xz1_succ, "field 'xyyay23Xz1Succ'", ImageView.class);
        target.xyyay23Xz2 = b_2.a(source, R.id.xyyay2_3_xz2, "field 'xyyay23Xz2'", ImageView.class);
        target.xyyay23Xz2Succ = b_2.a(source, R.id.xyyay2_3_xz2_succ, "field 'xyyay23Xz2Succ'", ImageView.class);
        target.xyyay23Xz3 = b_2.a(source, R.id.xyyay2_3_xz3, "field 'xyyay23Xz3'", ImageView.class);
        target.xyyay23Xz3Succ = b_2.a(source, R.id.xyyay2_3_xz3_succ, "field 'xyyay23Xz3Succ'", ImageView.class);
        target.xyyay23K = b_2.a(source, R.id.xyyay2_3_k, "field 'xyyay23K'", ImageView.class);
        target.xyyay23KIv = b_2.a(source, R.id.xyyay2_3_k_iv, "field 'xyyay23KIv'", ImageView.class);
        target.sdwdj45GzPic = b_2.a(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = b_2.a(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = b_2.a(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = b_2.a(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.xyyay23Pb = b_2.a(source, R.id.xyyay2_3_pb, "field 'xyyay23Pb'", ProgressBar.class);
        target.xyyay23Pic1 = b_2.a(source, R.id.xyyay2_3_pic1, "field 'xyyay23Pic1'", ImageView.class);
    }
}
