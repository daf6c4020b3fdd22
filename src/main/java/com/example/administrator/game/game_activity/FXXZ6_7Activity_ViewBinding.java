/*
 * Fills the activity's annotated view fields from a source view by id, one lookup per field
 * matching its @BindView id, and sets them all back to null on unbind.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class FXXZ6_7Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, so a second unbind throws.
   */
  private FXXZ6_7Activity target;

  public FXXZ6_7Activity_ViewBinding(FXXZ6_7Activity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has a different view type, and the quoted field
    // name goes into that failure message.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.fxxz34Pic1K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic1_k, "field 'fxxz34Pic1K'", ImageView.class);
    target.fxxz34Pic2K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic2_k, "field 'fxxz34Pic2K'", ImageView.class);
    target.fxxz34Pic3K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic3_k, "field 'fxxz34Pic3K'", ImageView.class);
    target.fxxz34Pic4K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic4_k, "field 'fxxz34Pic4K'", ImageView.class);
    target.fxxz34Pic5K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic5_k, "field 'fxxz34Pic5K'", ImageView.class);
    target.fxxz34Pic6K = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_pic6_k, "field 'fxxz34Pic6K'", ImageView.class);
    target.fxxz34K1Iv = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_iv, "field 'fxxz34K1Iv'", ImageView.class);
    target.fxxz34K1Xz = Utils.findRequiredViewAsType(source, R.id.fxxz3_4_k1_xz, "field 'fxxz34K1Xz'", ImageView.class);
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
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FXXZ6_7Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to the bound views.
    target.lhpt23Bj = null;
    target.fxxz34Pic1K = null;
    target.fxxz34Pic2K = null;
    target.fxxz34Pic3K = null;
    target.fxxz34Pic4K = null;
    target.fxxz34Pic5K = null;
    target.fxxz34Pic6K = null;
    target.fxxz34K1Iv = null;
    target.fxxz34K1Xz = null;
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
