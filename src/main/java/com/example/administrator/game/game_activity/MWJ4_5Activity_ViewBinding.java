/*
 * Looks up 46 views by id inside a root view and assigns them to fields of an MWJ4_5Activity, then
 * sets those fields back to null in unbind(). Most of the views come in ten numbered groups of
 * four: Xz, Img, XzSucc and Tv. These groups use the same mwj3_4 ids as the MWJ3_4 screen, plus an
 * extra XzSucc id for each number. The layout behind source therefore needs all of those ids even
 * though the activity is a different one. The constructor must run before unbind(), and unbind()
 * must be called only once; a second call throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class MWJ4_5Activity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity; it is set to null there, which is what makes a
   * repeated unbind() detectable.
   */
  private MWJ4_5Activity target;

  /**
   * Every lookup runs immediately against source, so the layout must already be inflated into it.
   * The fields are assigned directly from this class, so in MWJ4_5Activity they must be visible at
   * package level or wider, not private.
   */
  public MWJ4_5Activity_ViewBinding(MWJ4_5Activity target, View source) {
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. It
    // throws IllegalStateException if the id is missing or the view is of another type, and the
    // quoted field text appears in the message. Fields assigned before a failing lookup stay set
    // on the activity.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.mwj34Xz1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1, "field 'mwj34Xz1'", ImageView.class);
    target.mwj34Img1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img1, "field 'mwj34Img1'", ImageView.class);
    // The XzSucc ids are the only numbered ids this screen has that the MWJ3_4 screen's binding
    // does not look up; each of the ten groups needs its own.
    target.mwj34Xz1Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz1_succ, "field 'mwj34Xz1Succ'", ImageView.class);
    // The Tv slot in each group is bound as TextView, and the other three slots as ImageView. If
    // the layout puts a view of another kind under one of these ids, this lookup throws.
    target.mwj34Tv1 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv1, "field 'mwj34Tv1'", TextView.class);
    target.mwj34Xz2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2, "field 'mwj34Xz2'", ImageView.class);
    target.mwj34Img2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img2, "field 'mwj34Img2'", ImageView.class);
    target.mwj34Xz2Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz2_succ, "field 'mwj34Xz2Succ'", ImageView.class);
    target.mwj34Tv2 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv2, "field 'mwj34Tv2'", TextView.class);
    target.mwj34Xz3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3, "field 'mwj34Xz3'", ImageView.class);
    target.mwj34Img3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img3, "field 'mwj34Img3'", ImageView.class);
    target.mwj34Xz3Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz3_succ, "field 'mwj34Xz3Succ'", ImageView.class);
    target.mwj34Tv3 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv3, "field 'mwj34Tv3'", TextView.class);
    target.mwj34Xz4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4, "field 'mwj34Xz4'", ImageView.class);
    target.mwj34Img4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img4, "field 'mwj34Img4'", ImageView.class);
    target.mwj34Xz4Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz4_succ, "field 'mwj34Xz4Succ'", ImageView.class);
    target.mwj34Tv4 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv4, "field 'mwj34Tv4'", TextView.class);
    target.mwj34Xz5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5, "field 'mwj34Xz5'", ImageView.class);
    target.mwj34Img5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img5, "field 'mwj34Img5'", ImageView.class);
    target.mwj34Xz5Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz5_succ, "field 'mwj34Xz5Succ'", ImageView.class);
    target.mwj34Tv5 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv5, "field 'mwj34Tv5'", TextView.class);
    target.mwj34Xz6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz6, "field 'mwj34Xz6'", ImageView.class);
    target.mwj34Img6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img6, "field 'mwj34Img6'", ImageView.class);
    target.mwj34Xz6Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz6_succ, "field 'mwj34Xz6Succ'", ImageView.class);
    target.mwj34Tv6 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv6, "field 'mwj34Tv6'", TextView.class);
    target.mwj34Xz7 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz7, "field 'mwj34Xz7'", ImageView.class);
    target.mwj34Img7 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img7, "field 'mwj34Img7'", ImageView.class);
    target.mwj34Xz7Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz7_succ, "field 'mwj34Xz7Succ'", ImageView.class);
    target.mwj34Tv7 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv7, "field 'mwj34Tv7'", TextView.class);
    target.mwj34Xz8 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz8, "field 'mwj34Xz8'", ImageView.class);
    target.mwj34Img8 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img8, "field 'mwj34Img8'", ImageView.class);
    target.mwj34Xz8Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz8_succ, "field 'mwj34Xz8Succ'", ImageView.class);
    target.mwj34Tv8 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv8, "field 'mwj34Tv8'", TextView.class);
    target.mwj34Xz9 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz9, "field 'mwj34Xz9'", ImageView.class);
    target.mwj34Img9 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img9, "field 'mwj34Img9'", ImageView.class);
    target.mwj34Xz9Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz9_succ, "field 'mwj34Xz9Succ'", ImageView.class);
    target.mwj34Tv9 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv9, "field 'mwj34Tv9'", TextView.class);
    target.mwj34Xz10 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz10, "field 'mwj34Xz10'", ImageView.class);
    target.mwj34Img10 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_img10, "field 'mwj34Img10'", ImageView.class);
    target.mwj34Xz10Succ = Utils.findRequiredViewAsType(source, R.id.mwj3_4_xz10_succ, "field 'mwj34Xz10Succ'", ImageView.class);
    target.mwj34Tv10 = Utils.findRequiredViewAsType(source, R.id.mwj3_4_tv10, "field 'mwj34Tv10'", TextView.class);
    // The four lookups from here up to mwj45Pic use ids with other prefixes; the same four are
    // also looked up by the MWJ3_4 binding.
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // mwj4_5_pic is the only id here with the mwj4_5 prefix; it must exist in this layout
    // alongside the shared ids.
    target.mwj45Pic = Utils.findRequiredViewAsType(source, R.id.mwj4_5_pic, "field 'mwj45Pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local first so the view fields can still be cleared after this.target is set to
    // null.
    MWJ4_5Activity target = this.target;
    // A second unbind() finds target already null and throws here rather than silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding object no longer references the activity, so it does not keep the
    // activity reachable.
    this.target = null;

    // Sets every view field that the constructor assigned back to null, in the same order, so the
    // activity no longer holds its views; later reads of these fields see null. Any lookup added
    // to the constructor needs its own null assignment here, or that view stays referenced after
    // unbinding.
    target.lhpt23Bj = null;
    target.mwj34Xz1 = null;
    target.mwj34Img1 = null;
    target.mwj34Xz1Succ = null;
    target.mwj34Tv1 = null;
    target.mwj34Xz2 = null;
    target.mwj34Img2 = null;
    target.mwj34Xz2Succ = null;
    target.mwj34Tv2 = null;
    target.mwj34Xz3 = null;
    target.mwj34Img3 = null;
    target.mwj34Xz3Succ = null;
    target.mwj34Tv3 = null;
    target.mwj34Xz4 = null;
    target.mwj34Img4 = null;
    target.mwj34Xz4Succ = null;
    target.mwj34Tv4 = null;
    target.mwj34Xz5 = null;
    target.mwj34Img5 = null;
    target.mwj34Xz5Succ = null;
    target.mwj34Tv5 = null;
    target.mwj34Xz6 = null;
    target.mwj34Img6 = null;
    target.mwj34Xz6Succ = null;
    target.mwj34Tv6 = null;
    target.mwj34Xz7 = null;
    target.mwj34Img7 = null;
    target.mwj34Xz7Succ = null;
    target.mwj34Tv7 = null;
    target.mwj34Xz8 = null;
    target.mwj34Img8 = null;
    target.mwj34Xz8Succ = null;
    target.mwj34Tv8 = null;
    target.mwj34Xz9 = null;
    target.mwj34Img9 = null;
    target.mwj34Xz9Succ = null;
    target.mwj34Tv9 = null;
    target.mwj34Xz10 = null;
    target.mwj34Img10 = null;
    target.mwj34Xz10Succ = null;
    target.mwj34Tv10 = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.mwj45Pic = null;
  }
}
