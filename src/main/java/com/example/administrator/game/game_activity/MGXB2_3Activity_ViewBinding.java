/*
 * Binds the twenty-seven views of MGXB2_3Activity's layout to its fields and clears them again.
 * The constructor finds each id under source, checks its type and stores the view in the target.
 * unbind forgets the target, nulls the same fields and throws if called a second time. Several ids
 * carry prefixes also used in other games' layouts, so field names do not always follow id names.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MGXB2_3Activity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which then marks the bindings as released.
   */
  private MGXB2_3Activity target;

  /**
   * source is the view tree searched. Each required lookup fails with an exception naming the
   * field when an id is missing or its view has another type, so the layout must hold all these
   * ids.
   */
  public MGXB2_3Activity_ViewBinding(MGXB2_3Activity target, View source) {
    this.target = target;

    // The field ssjj23Bj is bound from R.id.ssjj_2_3_bj; the id's prefix differs from this
    // activity's own.
    target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
    target.mgxb23Pic = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic, "field 'mgxb23Pic'", ImageView.class);
    target.mgxb23Pic1 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1, "field 'mgxb23Pic1'", ImageView.class);
    target.mgxb23Pic2 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2, "field 'mgxb23Pic2'", ImageView.class);
    // These two fields keep the id's underscore spelling, mgxb_2_3_pic21 and mgxb_2_3_pic31,
    // unlike their neighbours.
    target.mgxb_2_3_pic21 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic21, "field 'mgxb_2_3_pic21'", ImageView.class);
    target.mgxb_2_3_pic31 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic31, "field 'mgxb_2_3_pic31'", ImageView.class);
    // The ids ssbb2_3_age, sdwdj_4_5_gz_pic, sdwdj_4_5_gz and lhpt2_3_tv also appear in other
    // games' bindings; only the field names differ here.
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only TextView among the bindings; every other field is an ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    target.mgxb23Pic11 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic11, "field 'mgxb23Pic11'", ImageView.class);
    target.mgxb23Pic22 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic22, "field 'mgxb23Pic22'", ImageView.class);
    target.mgxb23Pic3 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3, "field 'mgxb23Pic3'", ImageView.class);
    target.mgxb23Pic33 = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic33, "field 'mgxb23Pic33'", ImageView.class);
    // Three groups follow, for pic1, pic2 and pic3. Each binds an a view and a b view plus a che
    // variant of each.
    target.mgxb23Pic1A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a, "field 'mgxb23Pic1A'", ImageView.class);
    target.mgxb23Pic1B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b, "field 'mgxb23Pic1B'", ImageView.class);
    target.mgxb23Pic1BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_b_che, "field 'mgxb23Pic1BChe'", ImageView.class);
    target.mgxb23Pic1AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic1_a_che, "field 'mgxb23Pic1AChe'", ImageView.class);
    target.mgxb23Pic2A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a, "field 'mgxb23Pic2A'", ImageView.class);
    target.mgxb23Pic2B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b, "field 'mgxb23Pic2B'", ImageView.class);
    target.mgxb23Pic2BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_b_che, "field 'mgxb23Pic2BChe'", ImageView.class);
    target.mgxb23Pic2AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic2_a_che, "field 'mgxb23Pic2AChe'", ImageView.class);
    target.mgxb23Pic3A = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a, "field 'mgxb23Pic3A'", ImageView.class);
    target.mgxb23Pic3B = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b, "field 'mgxb23Pic3B'", ImageView.class);
    target.mgxb23Pic3BChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_b_che, "field 'mgxb23Pic3BChe'", ImageView.class);
    target.mgxb23Pic3AChe = Utils.findRequiredViewAsType(source, R.id.mgxb_2_3_pic3_a_che, "field 'mgxb23Pic3AChe'", ImageView.class);
    // Last of the twenty-seven lookups.
    target.ssbb23Error = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_error, "field 'ssbb23Error'", ImageView.class);
  }

  @Override
  public void unbind() {
    MGXB2_3Activity target = this.target;
    // Reads the target before clearing it so the fields can still be nulled; a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order, so the activity does
    // not keep its views after unbinding; the two lists must be kept in step.
    target.ssjj23Bj = null;
    target.mgxb23Pic = null;
    target.mgxb23Pic1 = null;
    target.mgxb23Pic2 = null;
    target.mgxb_2_3_pic21 = null;
    target.mgxb_2_3_pic31 = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.mgxb23Pic11 = null;
    target.mgxb23Pic22 = null;
    target.mgxb23Pic3 = null;
    target.mgxb23Pic33 = null;
    target.mgxb23Pic1A = null;
    target.mgxb23Pic1B = null;
    target.mgxb23Pic1BChe = null;
    target.mgxb23Pic1AChe = null;
    target.mgxb23Pic2A = null;
    target.mgxb23Pic2B = null;
    target.mgxb23Pic2BChe = null;
    target.mgxb23Pic2AChe = null;
    target.mgxb23Pic3A = null;
    target.mgxb23Pic3B = null;
    target.mgxb23Pic3BChe = null;
    target.mgxb23Pic3AChe = null;
    target.ssbb23Error = null;
  }
}
