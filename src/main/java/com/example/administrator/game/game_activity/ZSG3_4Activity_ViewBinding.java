/*
 * Connects ZSG3_4Activity's view fields to the views in its layout and disconnects them again. The
 * constructor looks up each view id in the given source view and stores the view, cast to its
 * declared type, in the matching field of the target. unbind later sets every one of those fields
 * back to null and drops the target, so it can succeed only once per binding.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class ZSG3_4Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ZSG3_4Activity target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the id is missing from
   * source or the view is not of the requested class; the quoted field name is the description
   * used in that failure. ButterKnife.bind in onCreate runs this before loadLevel, so the fields
   * are set before any callback reads them.
   */
  public ZSG3_4Activity_ViewBinding(ZSG3_4Activity target, View source) {
    this.target = target;

    // Only lhpt23Tv is a TextView; every other field set here is an ImageView, covering the card,
    // slot, picture and overlay views.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.zpg23pic1 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic1, "field 'zpg23pic1'", ImageView.class);
    target.zpg34Iv21 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv21, "field 'zpg34Iv21'", ImageView.class);
    target.zpg34Iv22 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv22, "field 'zpg34Iv22'", ImageView.class);
    target.zpg23pic2 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic2, "field 'zpg23pic2'", ImageView.class);
    target.zpg34Iv31 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv31, "field 'zpg34Iv31'", ImageView.class);
    target.zpg34Iv32 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv32, "field 'zpg34Iv32'", ImageView.class);
    target.zpg34Iv33 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv33, "field 'zpg34Iv33'", ImageView.class);
    target.zpg23pic3 = Utils.findRequiredViewAsType(source, R.id.zpg2_3pic3, "field 'zpg23pic3'", ImageView.class);
    target.zpg34Iv51 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv51, "field 'zpg34Iv51'", ImageView.class);
    target.zpg34Iv52 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv52, "field 'zpg34Iv52'", ImageView.class);
    target.zpg34Iv53 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv53, "field 'zpg34Iv53'", ImageView.class);
    target.zpg34Iv54 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv54, "field 'zpg34Iv54'", ImageView.class);
    target.zpg34Iv2 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv2, "field 'zpg34Iv2'", ImageView.class);
    target.zpg34Iv1 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv1, "field 'zpg34Iv1'", ImageView.class);
    target.zpg34Iv4 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv4, "field 'zpg34Iv4'", ImageView.class);
    target.zpg34Iv3 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv3, "field 'zpg34Iv3'", ImageView.class);
    target.zpg34Iv6 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv6, "field 'zpg34Iv6'", ImageView.class);
    target.zpg34Iv5 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv5, "field 'zpg34Iv5'", ImageView.class);
    target.zpg34Iv7 = Utils.findRequiredViewAsType(source, R.id.zpg3_4_iv7, "field 'zpg34Iv7'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.sdwdj45GzPic1 = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic1, "field 'sdwdj45GzPic1'", ImageView.class);
    target.zpg23Succ = Utils.findRequiredViewAsType(source, R.id.zpg2_3_succ, "field 'zpg23Succ'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  /**
   * Clears the target reference before the fields, so a second call meets the null check and
   * throws IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    ZSG3_4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's code must not use them, since after unbind each
    // holds null instead of a view.
    target.lhpt23Bj = null;
    target.zpg23pic1 = null;
    target.zpg34Iv21 = null;
    target.zpg34Iv22 = null;
    target.zpg23pic2 = null;
    target.zpg34Iv31 = null;
    target.zpg34Iv32 = null;
    target.zpg34Iv33 = null;
    target.zpg23pic3 = null;
    target.zpg34Iv51 = null;
    target.zpg34Iv52 = null;
    target.zpg34Iv53 = null;
    target.zpg34Iv54 = null;
    target.zpg34Iv2 = null;
    target.zpg34Iv1 = null;
    target.zpg34Iv4 = null;
    target.zpg34Iv3 = null;
    target.zpg34Iv6 = null;
    target.zpg34Iv5 = null;
    target.zpg34Iv7 = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.sdwdj45GzPic1 = null;
    target.zpg23Succ = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
