/*
 * Connects the activity's annotated view fields to the views under a root view and later releases
 * them: the constructor looks up each view by id and stores it in the matching field, and unbind
 * nulls those fields again. unbind works once per instance, because it clears the stored activity
 * before releasing the views.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Class for binding views so they doesn't need to be found with `findViewById`
 */
public class XYYAY2_3Activity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding; null means unbind has already run.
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

        // Each lookup requires the view to exist with the given type, and the quoted text names
        // the field in the message of a failed lookup.
        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.xyyay23Pic = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic, "field 'xyyay23Pic'", ImageView.class);
        target.xyyay23Xz1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1, "field 'xyyay23Xz1'", ImageView.class);
        target.xyyay23Xz1Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz1_succ, "field 'xyyay23Xz1Succ'", ImageView.class);
        target.xyyay23Xz2 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2, "field 'xyyay23Xz2'", ImageView.class);
        target.xyyay23Xz2Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz2_succ, "field 'xyyay23Xz2Succ'", ImageView.class);
        target.xyyay23Xz3 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3, "field 'xyyay23Xz3'", ImageView.class);
        target.xyyay23Xz3Succ = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_xz3_succ, "field 'xyyay23Xz3Succ'", ImageView.class);
        target.xyyay23K = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k, "field 'xyyay23K'", ImageView.class);
        target.xyyay23KIv = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_k_iv, "field 'xyyay23KIv'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
        target.xyyay23Pb = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pb, "field 'xyyay23Pb'", ProgressBar.class);
        target.xyyay23Pic1 = Utils.findRequiredViewAsType(source, R.id.xyyay2_3_pic1, "field 'xyyay23Pic1'", ImageView.class);
    }

  @Override
  public void unbind() {
    XYYAY2_3Activity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any use of them after
    // unbind meets null.
    target.lhpt23Bj = null;
    target.xyyay23Pic = null;
    target.xyyay23Xz1 = null;
    target.xyyay23Xz1Succ = null;
    target.xyyay23Xz2 = null;
    target.xyyay23Xz2Succ = null;
    target.xyyay23Xz3 = null;
    target.xyyay23Xz3Succ = null;
    target.xyyay23K = null;
    target.xyyay23KIv = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.xyyay23Pb = null;
    target.xyyay23Pic1 = null;
  }
}
