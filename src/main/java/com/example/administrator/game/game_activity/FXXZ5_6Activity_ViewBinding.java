/*
 * Connects an FXXZ5_6Activity to the views of its layout and later disconnects them, under the
 * ButterKnife Unbinder contract. The constructor finds each view by resource id inside the given
 * source view and stores it, cast to ImageView or TextView, in a field of the activity. unbind
 * sets the same fields back to null and drops the activity reference. The constructor runs once,
 * and unbind may be called only once after it, since a second call throws IllegalStateException.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FXXZ5_6Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here means the bindings were already cleared, and
   * unbind checks for that.
   */
  private FXXZ5_6Activity target;

  /**
   * The source must be a view that contains every id used below. findRequiredViewAsType throws
   * IllegalStateException when an id is missing or the view has another type. The quoted string
   * names the field in that error message.
   */
  public FXXZ5_6Activity_ViewBinding(FXXZ5_6Activity target, View source) {
    this.target = target;

    // The lookups do not depend on each other. If one throws, the fields bound before it stay set
    // and the ones after it stay unset.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fxxz34Pic1K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1_k, "field 'fxxz34Pic1K'", ImageView.class);
    target.fxxz34Pic1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1, "field 'fxxz34Pic1'", ImageView.class);
    target.fxxz34Pic2K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2_k, "field 'fxxz34Pic2K'", ImageView.class);
    target.fxxz34Pic2 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2, "field 'fxxz34Pic2'", ImageView.class);
    target.fxxz34Pic3K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3_k, "field 'fxxz34Pic3K'", ImageView.class);
    target.fxxz34Pic3 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3, "field 'fxxz34Pic3'", ImageView.class);
    target.fxxz34Pic4K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4_k, "field 'fxxz34Pic4K'", ImageView.class);
    target.fxxz34Pic4 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4, "field 'fxxz34Pic4'", ImageView.class);
    target.fxxz34Pic5K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic5_k, "field 'fxxz34Pic5K'", ImageView.class);
    target.fxxz34Pic5 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic5, "field 'fxxz34Pic5'", ImageView.class);
    target.fxxz34Pic6K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic6_k, "field 'fxxz34Pic6K'", ImageView.class);
    target.fxxz34Pic6 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic6, "field 'fxxz34Pic6'", ImageView.class);
    // Each of K1 to K4 has three views: the base view, Iv and Xz. The lines set them in the same
    // pattern, except that K1 binds Iv before Xz.
    target.fxxz34K1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1, "field 'fxxz34K1'", ImageView.class);
    target.fxxz34K1Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_iv, "field 'fxxz34K1Iv'", ImageView.class);
    target.fxxz34K1Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz, "field 'fxxz34K1Xz'", ImageView.class);
    target.fxxz34K2 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2, "field 'fxxz34K2'", ImageView.class);
    target.fxxz34K2Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_xz, "field 'fxxz34K2Xz'", ImageView.class);
    target.fxxz34K2Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_iv, "field 'fxxz34K2Iv'", ImageView.class);
    target.fxxz34K3 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3, "field 'fxxz34K3'", ImageView.class);
    target.fxxz34K3Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_xz, "field 'fxxz34K3Xz'", ImageView.class);
    target.fxxz34K3Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_iv, "field 'fxxz34K3Iv'", ImageView.class);
    target.fxxz34K4 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4, "field 'fxxz34K4'", ImageView.class);
    target.fxxz34K4Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_xz, "field 'fxxz34K4Xz'", ImageView.class);
    target.fxxz34K4Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_iv, "field 'fxxz34K4Iv'", ImageView.class);
    target.ssjj34TimeIv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_time_iv, "field 'ssjj34TimeIv'", ImageView.class);
    // Only this field and lhpt23Tv are bound as TextView; every other field is an ImageView. The
    // field types in the activity must match these classes, or the lookup fails.
    target.ssjj34TimeTv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_time_tv, "field 'ssjj34TimeTv'", TextView.class);
    target.fxxz34Jdt = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_jdt, "field 'fxxz34Jdt'", ImageView.class);
    target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
    target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // The field name keeps its underscores, so it differs in style from the other fields.
    target.fxxz3_4_pics = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pics, "field 'fxxz3_4_pics'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so this.target can be cleared before the fields
    // are reset.
    FXXZ5_6Activity target = this.target;
    // This guard makes repeated calls fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the guard above.
    this.target = null;

    // Each assignment undoes one lookup from the constructor, so the activity no longer holds the
    // layout's views. Code that uses these fields after unbind gets a NullPointerException. Adding
    // or removing a binding means editing both this list and the constructor.
    target.lhpt23Bj = null;
    target.fxxz34Pic1K = null;
    target.fxxz34Pic1 = null;
    target.fxxz34Pic2K = null;
    target.fxxz34Pic2 = null;
    target.fxxz34Pic3K = null;
    target.fxxz34Pic3 = null;
    target.fxxz34Pic4K = null;
    target.fxxz34Pic4 = null;
    target.fxxz34Pic5K = null;
    target.fxxz34Pic5 = null;
    target.fxxz34Pic6K = null;
    target.fxxz34Pic6 = null;
    target.fxxz34K1 = null;
    target.fxxz34K1Iv = null;
    target.fxxz34K1Xz = null;
    target.fxxz34K2 = null;
    target.fxxz34K2Xz = null;
    target.fxxz34K2Iv = null;
    target.fxxz34K3 = null;
    target.fxxz34K3Xz = null;
    target.fxxz34K3Iv = null;
    target.fxxz34K4 = null;
    target.fxxz34K4Xz = null;
    target.fxxz34K4Iv = null;
    target.ssjj34TimeIv = null;
    target.ssjj34TimeTv = null;
    target.fxxz34Jdt = null;
    target.ysty23pic3PicError = null;
    target.ysty23pic3PicSucc = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    // This is the last field the constructor set, so the whole binding is now undone.
    target.fxxz3_4_pics = null;
  }
}
