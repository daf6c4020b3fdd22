/*
 * Wires fields of LHPT4_5Activity to views of an already inflated layout and later releases them.
 * The constructor looks each id up under the given root view and writes the result straight into
 * the activity's fields. unbind reverses this and can succeed only once per binding object.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Binds the fourteen views in LHPT4_5Activity to their layout ids.
 */
public class LHPT4_5Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already cleared.
   */
  private LHPT4_5Activity target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class,
   * so the layout must contain every id listed. The quoted field name is only used in that error
   * message.
   */
  public LHPT4_5Activity_ViewBinding(LHPT4_5Activity target, View source) {
    this.target = target;

    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.lhpt23Lh = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh, "field 'lhpt23Lh'", ImageView.class);
    target.lhpt23Gz = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz, "field 'lhpt23Gz'", ImageView.class);
    target.lhpt23GzPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz_pic, "field 'lhpt23GzPic'", ImageView.class);
    target.lhpt23Erroe = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_erroe, "field 'lhpt23Erroe'", ImageView.class);
    target.lhpt23Succ = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_succ, "field 'lhpt23Succ'", ImageView.class);
    target.lhpt23Yanhua = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_yanhua, "field 'lhpt23Yanhua'", ImageView.class);
    target.lhpt23LhPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_pic, "field 'lhpt23LhPic'", ImageView.class);
    target.lhpt23Lh1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_1, "field 'lhpt23Lh1'", ImageView.class);
    target.lhpt23Lh2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_2, "field 'lhpt23Lh2'", ImageView.class);
    target.lhpt23Lh3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_3, "field 'lhpt23Lh3'", ImageView.class);
    target.lhpt23Lh4 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_4, "field 'lhpt23Lh4'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    // Only this last view is bound as a TextView; every other one is an ImageView.
    target.lhpt2_3_tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt2_3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LHPT4_5Activity target = this.target;
    // After the first unbind the reference is null, so a second call throws here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity will meet null.
    target.lhpt23Bj = null;
    target.lhpt23Lh = null;
    target.lhpt23Gz = null;
    target.lhpt23GzPic = null;
    target.lhpt23Erroe = null;
    target.lhpt23Succ = null;
    target.lhpt23Yanhua = null;
    target.lhpt23LhPic = null;
    target.lhpt23Lh1 = null;
    target.lhpt23Lh2 = null;
    target.lhpt23Lh3 = null;
    target.lhpt23Lh4 = null;
    target.ssbb2_3_age = null;
    target.lhpt2_3_tv = null;
  }
}
