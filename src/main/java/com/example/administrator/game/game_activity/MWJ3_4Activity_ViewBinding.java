/*
 * Looks up 39 views by id inside a given root view and stores each one in a field of an
 * MWJ3_4Activity, then sets all of those fields back to null when unbind() is called. All lookups
 * happen at once in the constructor, so the layout held by source must contain every id listed.
 * unbind() may be called only once after construction; a second call finds target already null and
 * throws. Each field set in the constructor has a matching null assignment in unbind(), in the
 * same order.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MWJ3_4Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the same activity; it is set to null there, and that null is how a
   * repeated unbind() is detected.
   */
  private MWJ3_4Activity target;

  /**
   * Binds eagerly, so source must already hold the inflated layout when this runs. The activity's
   * fields are written directly from this class, so they cannot be private; package visibility is
   * enough because both classes share a package.
   */
  public MWJ3_4Activity_ViewBinding(MWJ3_4Activity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the stated class. If
    // the id is absent or the view has another type, it throws IllegalStateException with the
    // quoted field description in the message. A failure partway through leaves the fields
    // assigned before it already set on target.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.mwj34Xz1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1, "field 'mwj34Xz1'", ImageView.class);
    target.mwj34Xz1Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1_jt, "field 'mwj34Xz1Jt'", ImageView.class);
    target.mwj34Xz2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2, "field 'mwj34Xz2'", ImageView.class);
    target.mwj34Xz2Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2_jt, "field 'mwj34Xz2Jt'", ImageView.class);
    target.mwj34Xz3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3, "field 'mwj34Xz3'", ImageView.class);
    target.mwj34Xz3Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3_jt, "field 'mwj34Xz3Jt'", ImageView.class);
    target.mwj34Xz4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4, "field 'mwj34Xz4'", ImageView.class);
    target.mwj34Xz4Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4_jt, "field 'mwj34Xz4Jt'", ImageView.class);
    target.mwj34Xz5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5, "field 'mwj34Xz5'", ImageView.class);
    target.mwj34Xz5Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5_jt, "field 'mwj34Xz5Jt'", ImageView.class);
    target.mwj34Xz6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz6, "field 'mwj34Xz6'", ImageView.class);
    target.mwj34Xz6Jt = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz6_jt, "field 'mwj34Xz6Jt'", ImageView.class);
    target.mwj34Img1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img1, "field 'mwj34Img1'", ImageView.class);
    // The numbered text slots are bound as TextView and the other numbered slots as ImageView. If
    // the layout puts a view of a different kind under one of these ids, this lookup throws.
    target.mwj34Tv1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv1, "field 'mwj34Tv1'", TextView.class);
    target.mwj34Img2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img2, "field 'mwj34Img2'", ImageView.class);
    target.mwj34Tv2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv2, "field 'mwj34Tv2'", TextView.class);
    target.mwj34Img3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img3, "field 'mwj34Img3'", ImageView.class);
    target.mwj34Tv3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv3, "field 'mwj34Tv3'", TextView.class);
    target.mwj34Img4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img4, "field 'mwj34Img4'", ImageView.class);
    target.mwj34Tv4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv4, "field 'mwj34Tv4'", TextView.class);
    target.mwj34Img5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img5, "field 'mwj34Img5'", ImageView.class);
    target.mwj34Tv5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv5, "field 'mwj34Tv5'", TextView.class);
    target.mwj34Img6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img6, "field 'mwj34Img6'", ImageView.class);
    target.mwj34Tv6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv6, "field 'mwj34Tv6'", TextView.class);
    target.mwj34Img7 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img7, "field 'mwj34Img7'", ImageView.class);
    target.mwj34Tv7 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv7, "field 'mwj34Tv7'", TextView.class);
    target.mwj34Img8 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img8, "field 'mwj34Img8'", ImageView.class);
    target.mwj34Tv8 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv8, "field 'mwj34Tv8'", TextView.class);
    target.mwj34Img9 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img9, "field 'mwj34Img9'", ImageView.class);
    target.mwj34Tv9 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv9, "field 'mwj34Tv9'", TextView.class);
    target.mwj34Img10 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img10, "field 'mwj34Img10'", ImageView.class);
    target.mwj34Tv10 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv10, "field 'mwj34Tv10'", TextView.class);
    // The last six lookups are outside the numbered groups, and three of them use ids with other
    // prefixes; the layout must still contain every one of them.
    target.mwj34Pic = Utils.findRequiredViewAsType(source, R.id.mwj3_4_pic, "field 'mwj34Pic'", ImageView.class);
    target.mwj34Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_succ, "field 'mwj34Succ'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    MWJ3_4Activity target = this.target;
    // Guards against a second call: after the first unbind target is null, so calling again throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means this binding object no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity stops holding its views after
    // unbinding; code that reads these fields afterwards gets null. A field added to the
    // constructor needs a matching line here.
    target.lhpt23Bj = null;
    target.mwj34Xz1 = null;
    target.mwj34Xz1Jt = null;
    target.mwj34Xz2 = null;
    target.mwj34Xz2Jt = null;
    target.mwj34Xz3 = null;
    target.mwj34Xz3Jt = null;
    target.mwj34Xz4 = null;
    target.mwj34Xz4Jt = null;
    target.mwj34Xz5 = null;
    target.mwj34Xz5Jt = null;
    target.mwj34Xz6 = null;
    target.mwj34Xz6Jt = null;
    target.mwj34Img1 = null;
    target.mwj34Tv1 = null;
    target.mwj34Img2 = null;
    target.mwj34Tv2 = null;
    target.mwj34Img3 = null;
    target.mwj34Tv3 = null;
    target.mwj34Img4 = null;
    target.mwj34Tv4 = null;
    target.mwj34Img5 = null;
    target.mwj34Tv5 = null;
    target.mwj34Img6 = null;
    target.mwj34Tv6 = null;
    target.mwj34Img7 = null;
    target.mwj34Tv7 = null;
    target.mwj34Img8 = null;
    target.mwj34Tv8 = null;
    target.mwj34Img9 = null;
    target.mwj34Tv9 = null;
    target.mwj34Img10 = null;
    target.mwj34Tv10 = null;
    target.mwj34Pic = null;
    target.mwj34Succ = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
