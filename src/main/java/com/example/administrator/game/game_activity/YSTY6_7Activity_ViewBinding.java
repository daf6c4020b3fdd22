package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.example.administrator.game.mitv.R;

/**
 * Binds each view field of YSTY6_7Activity to its layout id in the given source view.
 */
public class YSTY6_7Activity_ViewBinding implements Unbinder {
  private YSTY6_7Activity target;

  /**
   * Every field tagged with BindView in the activity is set here; a view id missing from the
   * layout makes the bind call for that field fail.
   */
  public YSTY6_7Activity_ViewBinding(YSTY6_7Activity target, View source) {
    this.target = target;

    // The quoted text names the field and is used only to describe a bind failure.
    target.lhpt23Bj = b_2.a(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.ysty23PicFu = b_2.a(source, R.id.ysty2_3_pic_fu, "field 'ysty23PicFu'", ImageView.class);
    target.ysty23PicFu1 = b_2.a(source, R.id.ysty2_3_pic_fu1, "field 'ysty23PicFu1'", ImageView.class);
    target.ysty45TimeIvv = b_2.a(source, R.id.ysty4_5_time_ivv, "field 'ysty45TimeIvv'", ImageView.class);
    target.ysty45TimeTv = b_2.a(source, R.id.ysty4_5_time_tv, "field 'ysty45TimeTv'", TextView.class);
    target.ysty23pic2 = b_2.a(source, R.id.ysty2_3pic_2, "field 'ysty23pic2'", ImageView.class);
    target.ysty23pic2Pic = b_2.a(source, R.id.ysty2_3pic_2_pic, "field 'ysty23pic2Pic'", ImageView.class);
    target.ysty23pic2PicError = b_2.a(source, R.id.ysty2_3pic_2_pic_error, "field 'ysty23pic2PicError'", ImageView.class);
    target.ysty23pic2PicSucc = b_2.a(source, R.id.ysty2_3pic_2_pic_succ, "field 'ysty23pic2PicSucc'", ImageView.class);
    target.ysty23pic2Bi = b_2.a(source, R.id.ysty2_3pic_2_bi, "field 'ysty23pic2Bi'", ImageView.class);
    target.ysty23pic1 = b_2.a(source, R.id.ysty2_3pic_1, "field 'ysty23pic1'", ImageView.class);
    target.ysty23pic1Pic = b_2.a(source, R.id.ysty2_3pic_1_pic, "field 'ysty23pic1Pic'", ImageView.class);
    target.ysty23pic1PicError = b_2.a(source, R.id.ysty2_3pic_1_pic_error, "field 'ysty23pic1PicError'", ImageView.class);
    target.ysty23pic1PicSucc = b_2.a(source, R.id.ysty2_3pic_1_pic_succ, "field 'ysty23pic1PicSucc'", ImageView.class);
    target.ysty23pic1Bi = b_2.a(source, R.id.ysty2_3pic_1_bi, "field 'ysty23pic1Bi'", ImageView.class);
    target.ysty23pic3 = b_2.a(source, R.id.ysty2_3pic_3, "field 'ysty23pic3'", ImageView.class);
    target.ysty23pic3Pic = b_2.a(source, R.id.ysty2_3pic_3_pic, "field 'ysty23pic3Pic'", ImageView.class);
    target.ysty23pic3PicError = b_2.a(source, R.id.ysty2_3pic_3_pic_error, "field 'ysty23pic3PicError'", ImageView.class);
    target.ysty23pic3PicSucc = b_2.a(source, R.id.ysty2_3pic_3_pic_succ, "field 'ysty23pic3PicSucc'", ImageView.class);
    target.ysty23pic3Bi = b_2.a(source, R.id.ysty2_3pic_3_bi, "field 'ysty23pic3Bi'", ImageView.class);
    target.sdwdj45GzPic = b_2.a(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.ssbb23Age = b_2.a(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = b_2.a(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    target.lhpt23Tv = b_2.a(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
  }
}
