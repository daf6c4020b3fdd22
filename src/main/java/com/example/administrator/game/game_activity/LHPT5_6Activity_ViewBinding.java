/*
 * Binds the fifteen views of LHPT5_6Activity's layout to its fields and clears them again. The
 * constructor looks up each view by id under source and stores it in the matching field. unbind
 * drops the target and nulls every field, and can succeed only once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class LHPT5_6Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private LHPT5_6Activity target;

  public LHPT5_6Activity_ViewBinding(LHPT5_6Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the layout
    // or has another type, so the layout must contain every id listed here.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.lhpt23Lh = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh, "field 'lhpt23Lh'", ImageView.class);
    target.lhpt23Lh11 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh1, "field 'lhpt23Lh11'", ImageView.class);
    target.lhpt23Gz = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz, "field 'lhpt23Gz'", ImageView.class);
    target.lhpt23GzPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz_pic, "field 'lhpt23GzPic'", ImageView.class);
    target.lhpt23Erroe = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_erroe, "field 'lhpt23Erroe'", ImageView.class);
    target.lhpt23Succ = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_succ, "field 'lhpt23Succ'", ImageView.class);
    target.lhpt23Yanhua = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_yanhua, "field 'lhpt23Yanhua'", ImageView.class);
    target.lhpt23LhPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_pic, "field 'lhpt23LhPic'", ImageView.class);
    target.lhpt23Lh1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_1, "field 'lhpt23Lh1'", ImageView.class);
    target.lhpt23Lh2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_2, "field 'lhpt23Lh2'", ImageView.class);
    // Lookup order has no effect, since each id is found independently under source.
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    target.lhpt23Lh3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_3, "field 'lhpt23Lh3'", ImageView.class);
    target.lhpt23Lh4 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_4, "field 'lhpt23Lh4'", ImageView.class);
    target.lhpt2_3_tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt2_3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LHPT5_6Activity target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding; this list must
    // stay in step with the constructor's.
    target.lhpt23Bj = null;
    target.lhpt23Lh = null;
    target.lhpt23Lh11 = null;
    target.lhpt23Gz = null;
    target.lhpt23GzPic = null;
    target.lhpt23Erroe = null;
    target.lhpt23Succ = null;
    target.lhpt23Yanhua = null;
    target.lhpt23LhPic = null;
    target.lhpt23Lh1 = null;
    target.lhpt23Lh2 = null;
    target.ssbb2_3_age = null;
    target.lhpt23Lh3 = null;
    target.lhpt23Lh4 = null;
    target.lhpt2_3_tv = null;
  }
}
