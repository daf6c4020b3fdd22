/*
 * Connects a BSZGL5_6Activity to the views of a layout: it looks up each view by resource id and
 * stores it in a field of the activity, then drops those references on request. The constructor
 * does every lookup at once, so the activity's fields are usable as soon as it returns. unbind
 * clears those fields and this object's own link to the activity. The constructor must run first,
 * and unbind may run only once per instance, because a second call finds the stored target already
 * null and throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Implements Unbinder so that code holding this object can release the activity's view fields
 * without knowing the concrete type.
 */
public class BSZGL5_6Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; it is null after unbind, which also marks that the
   * bindings were cleared.
   */
  private BSZGL5_6Activity target;

  /**
   * source is the root view searched for every id; target receives the found views in its
   * non-private fields.
   */
  public BSZGL5_6Activity_ViewBinding(BSZGL5_6Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and names the quoted field in the message. A layout lacking any of these ids
    // therefore stops the constructor partway, with earlier fields set and later ones null.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fxxz34Pic1K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1_k, "field 'fxxz34Pic1K'", ImageView.class);
    target.fxxz34Pic2K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2_k, "field 'fxxz34Pic2K'", ImageView.class);
    target.fxxz34Pic3K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3_k, "field 'fxxz34Pic3K'", ImageView.class);
    target.fxxz34Pic4K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4_k, "field 'fxxz34Pic4K'", ImageView.class);
    target.fxxz34Pic5K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic5_k, "field 'fxxz34Pic5K'", ImageView.class);
    target.fxxz34Pic6K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic6_k, "field 'fxxz34Pic6K'", ImageView.class);
    target.fxxz34K1Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_iv, "field 'fxxz34K1Iv'", ImageView.class);
    target.fxxz34K1Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz, "field 'fxxz34K1Xz'", ImageView.class);
    target.fxxz34K1Xz1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz1, "field 'fxxz34K1Xz1'", ImageView.class);
    target.fxxz34K2Xz1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_xz1, "field 'fxxz34K2Xz1'", ImageView.class);
    target.fxxz34K3Xz1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_xz1, "field 'fxxz34K3Xz1'", ImageView.class);
    target.fxxz34K4Xz1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_xz1, "field 'fxxz34K4Xz1'", ImageView.class);
    target.fxxz34K5Xz1 = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k5_xz1, "field 'fxxz34K5Xz1'", ImageView.class);
    target.fxxz34K2Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_iv, "field 'fxxz34K2Iv'", ImageView.class);
    target.fxxz34K2Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k2_xz, "field 'fxxz34K2Xz'", ImageView.class);
    target.fxxz34K3Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_iv, "field 'fxxz34K3Iv'", ImageView.class);
    target.fxxz34K3Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k3_xz, "field 'fxxz34K3Xz'", ImageView.class);
    target.fxxz34K4Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_iv, "field 'fxxz34K4Iv'", ImageView.class);
    target.fxxz34K4Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k4_xz, "field 'fxxz34K4Xz'", ImageView.class);
    target.fxxz34K5Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k5_iv, "field 'fxxz34K5Iv'", ImageView.class);
    target.fxxz34K5Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k5_xz, "field 'fxxz34K5Xz'", ImageView.class);
    target.ysty23pic3PicError = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
    target.ysty23pic3PicSucc = Utils.findRequiredViewAsType(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // This is the only lookup that expects a TextView; every lookup above casts to ImageView.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the view fields are cleared.
    BSZGL5_6Activity target = this.target;
    // A second unbind on the same instance ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field ends the activity's references to the views, so the view tree can be
    // garbage-collected once nothing else refers to it.
    target.lhpt23Bj = null;
    target.fxxz34Pic1K = null;
    target.fxxz34Pic2K = null;
    target.fxxz34Pic3K = null;
    target.fxxz34Pic4K = null;
    target.fxxz34Pic5K = null;
    target.fxxz34Pic6K = null;
    target.fxxz34K1Iv = null;
    target.fxxz34K1Xz = null;
    target.fxxz34K1Xz1 = null;
    target.fxxz34K2Xz1 = null;
    target.fxxz34K3Xz1 = null;
    target.fxxz34K4Xz1 = null;
    target.fxxz34K5Xz1 = null;
    target.fxxz34K2Iv = null;
    target.fxxz34K2Xz = null;
    target.fxxz34K3Iv = null;
    target.fxxz34K3Xz = null;
    target.fxxz34K4Iv = null;
    target.fxxz34K4Xz = null;
    target.fxxz34K5Iv = null;
    target.fxxz34K5Xz = null;
    target.ysty23pic3PicError = null;
    target.ysty23pic3PicSucc = null;
    target.sdwdj45GzPic = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
  }
}
