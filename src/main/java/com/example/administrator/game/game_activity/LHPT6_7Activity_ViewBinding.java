/*
 * Binds the twenty views used by LHPT6_7Activity to its fields and releases them again. The
 * constructor resolves each id under source with a typed lookup and assigns the result to the
 * matching target field. unbind clears the stored target first and then nulls every field, so it
 * can succeed once per binder.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class LHPT6_7Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind.
   */
  private LHPT6_7Activity target;

  public LHPT6_7Activity_ViewBinding(LHPT6_7Activity target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field when its id is absent from the layout or
    // the view has another type, so every id here must exist in the activity's layout.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.lhpt23Lh = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh, "field 'lhpt23Lh'", ImageView.class);
    target.lhpt23Lh11 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh1, "field 'lhpt23Lh11'", ImageView.class);
    // R.id.lhpt2_3_lh2 and R.id.lhpt2_3_lh_2 below are separate ids: the first fills lhpt23Lh122
    // and the second fills lhpt23Lh2.
    target.lhpt23Lh122 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh2, "field 'lhpt23Lh122'", ImageView.class);
    target.lhpt23Gz = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz, "field 'lhpt23Gz'", ImageView.class);
    target.lhpt23GzPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_gz_pic, "field 'lhpt23GzPic'", ImageView.class);
    target.lhpt23Erroe = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_erroe, "field 'lhpt23Erroe'", ImageView.class);
    target.lhpt23Succ = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_succ, "field 'lhpt23Succ'", ImageView.class);
    target.lhpt23Yanhua = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_yanhua, "field 'lhpt23Yanhua'", ImageView.class);
    target.lhpt23LhPic = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_pic, "field 'lhpt23LhPic'", ImageView.class);
    // Eight slot views, lhpt2_3_lh_1 to lhpt2_3_lh_8, are bound in order into lhpt23Lh1 to
    // lhpt23Lh8.
    target.lhpt23Lh1 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_1, "field 'lhpt23Lh1'", ImageView.class);
    target.lhpt23Lh2 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_2, "field 'lhpt23Lh2'", ImageView.class);
    target.lhpt23Lh3 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_3, "field 'lhpt23Lh3'", ImageView.class);
    target.lhpt23Lh4 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_4, "field 'lhpt23Lh4'", ImageView.class);
    target.lhpt23Lh5 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_5, "field 'lhpt23Lh5'", ImageView.class);
    target.lhpt23Lh6 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_6, "field 'lhpt23Lh6'", ImageView.class);
    target.lhpt23Lh7 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_7, "field 'lhpt23Lh7'", ImageView.class);
    target.lhpt23Lh8 = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_lh_8, "field 'lhpt23Lh8'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    target.lhpt2_3_tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt2_3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LHPT6_7Activity target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so a field added to one list
    // must be added to the other.
    target.lhpt23Bj = null;
    target.lhpt23Lh = null;
    target.lhpt23Lh11 = null;
    target.lhpt23Lh122 = null;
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
    target.lhpt23Lh5 = null;
    target.lhpt23Lh6 = null;
    target.lhpt23Lh7 = null;
    target.lhpt23Lh8 = null;
    target.ssbb2_3_age = null;
    target.lhpt2_3_tv = null;
  }
}
