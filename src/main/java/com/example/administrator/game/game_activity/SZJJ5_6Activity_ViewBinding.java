/*
 * Connects the views of an inflated layout to fields of SZJJ5_6Activity and releases them,
 * following ButterKnife's Unbinder contract. It looks up the same 40 ids, with the same field
 * names and widget classes, as the SZJJ4_5Activity binding, but writes into a different activity
 * class. The constructor resolves each id inside the source view and assigns the view straight to
 * the activity, and unbind() nulls all 40 fields. The layout must exist before construction, and
 * unbind() succeeds only on its first call.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Binds one SZJJ5_6Activity for the lifetime of this object; after unbind() the object is spent.
 */
public class SZJJ5_6Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null and uses that to reject repeat
   * calls.
   */
  private SZJJ5_6Activity target;

  /**
   * source bounds every search, so a layout lacking any listed id, or holding it as another widget
   * class, makes findRequiredViewAsType throw with the quoted field name. Fields bound before the
   * failing line stay set.
   */
  public SZJJ5_6Activity_ViewBinding(SZJJ5_6Activity target, View source) {
    this.target = target;

    // The activity's fields are assigned directly, which requires them to be visible to this class
    // rather than private.
    target.ssjj23Bj = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_bj, "field 'ssjj23Bj'", ImageView.class);
    // The numbered sets run in the order 3, 2, 1, 4, 5, each giving an ImageView Iv, a TextView Tv
    // and an ImageView Pic.
    target.ssjj343Iv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_3_iv, "field 'ssjj343Iv'", ImageView.class);
    target.ssjj343Tv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_3_tv, "field 'ssjj343Tv'", TextView.class);
    target.ssjj343Pic = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_3_pic, "field 'ssjj343Pic'", ImageView.class);
    target.ssjj342Iv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_2_iv, "field 'ssjj342Iv'", ImageView.class);
    target.ssjj342Tv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_2_tv, "field 'ssjj342Tv'", TextView.class);
    target.ssjj342Pic = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_2_pic, "field 'ssjj342Pic'", ImageView.class);
    target.ssjj341Iv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_1_iv, "field 'ssjj341Iv'", ImageView.class);
    target.ssjj341Tv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_1_tv, "field 'ssjj341Tv'", TextView.class);
    target.ssjj341Pic = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_1_pic, "field 'ssjj341Pic'", ImageView.class);
    target.ssjj344Iv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_4_iv, "field 'ssjj344Iv'", ImageView.class);
    target.ssjj344Tv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_4_tv, "field 'ssjj344Tv'", TextView.class);
    target.ssjj344Pic = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_4_pic, "field 'ssjj344Pic'", ImageView.class);
    target.ssjj345Iv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_5_iv, "field 'ssjj345Iv'", ImageView.class);
    target.ssjj345Tv = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_5_tv, "field 'ssjj345Tv'", TextView.class);
    target.ssjj345Pic = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_5_pic, "field 'ssjj345Pic'", ImageView.class);
    // These two images have no set number and are looked up on their own.
    target.ssjj34Pic1 = Utils.findRequiredViewAsType(source, R.id.ssjj_3_4_pic1, "field 'ssjj34Pic1'", ImageView.class);
    target.ssjj34Pic = Utils.findRequiredViewAsType(source, R.id.ssjj_3_4_pic, "field 'ssjj34Pic'", ImageView.class);
    // Each Img is bound next to its LinearLayout for ll4, ll3 and ll5; the two are found
    // separately by id, not one through the other.
    target.ssjj23Ll4Img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4_img, "field 'ssjj23Ll4Img'", ImageView.class);
    target.ssjj23Ll4 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll4, "field 'ssjj23Ll4'", LinearLayout.class);
    target.ssjj23Ll3Img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3_img, "field 'ssjj23Ll3Img'", ImageView.class);
    target.ssjj23Ll3 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll3, "field 'ssjj23Ll3'", LinearLayout.class);
    target.ssjj23Ll5Img = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5_img, "field 'ssjj23Ll5Img'", ImageView.class);
    target.ssjj23Ll5 = Utils.findRequiredViewAsType(source, R.id.ssjj_2_3_ll5, "field 'ssjj23Ll5'", LinearLayout.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The two add ImageViews have distinct ids and are independent lookups.
    target.ssjj3_4_add1 = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_add1, "field 'ssjj3_4_add1'", ImageView.class);
    target.ssjj3_4_add2 = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_add2, "field 'ssjj3_4_add2'", ImageView.class);
    // This TextView sits outside the numbered sets; every other TextView here is a set's Tv.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // The Error and Succ ImageViews follow the same 3, 2, 1, 4, 5 order, so every set has both.
    target.ssjj343Error = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_3_error, "field 'ssjj343Error'", ImageView.class);
    target.ssjj343Succ = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_3_succ, "field 'ssjj343Succ'", ImageView.class);
    target.ssjj342Error = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_2_error, "field 'ssjj342Error'", ImageView.class);
    target.ssjj342Succ = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_2_succ, "field 'ssjj342Succ'", ImageView.class);
    target.ssjj341Error = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_1_error, "field 'ssjj341Error'", ImageView.class);
    target.ssjj341Succ = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_1_succ, "field 'ssjj341Succ'", ImageView.class);
    target.ssjj344Error = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_4_error, "field 'ssjj344Error'", ImageView.class);
    target.ssjj344Succ = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_4_succ, "field 'ssjj344Succ'", ImageView.class);
    target.ssjj345Error = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_5_error, "field 'ssjj345Error'", ImageView.class);
    target.ssjj345Succ = Utils.findRequiredViewAsType(source, R.id.ssjj3_4_5_succ, "field 'ssjj345Succ'", ImageView.class);
  }

  /**
   * Releases all view references so the activity no longer keeps these views reachable through its
   * fields.
   */
  @Override
  public void unbind() {
    SZJJ5_6Activity target = this.target;
    // A null target means unbind() already ran; the method throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding spent before any field is cleared, so the guard
    // catches every later call.
    this.target = null;

    // Every field assigned in the constructor must be nulled here. Adding a binding above without
    // a matching line here leaves that view referenced.
    target.ssjj23Bj = null;
    target.ssjj343Iv = null;
    target.ssjj343Tv = null;
    target.ssjj343Pic = null;
    target.ssjj342Iv = null;
    target.ssjj342Tv = null;
    target.ssjj342Pic = null;
    target.ssjj341Iv = null;
    target.ssjj341Tv = null;
    target.ssjj341Pic = null;
    target.ssjj344Iv = null;
    target.ssjj344Tv = null;
    target.ssjj344Pic = null;
    target.ssjj345Iv = null;
    target.ssjj345Tv = null;
    target.ssjj345Pic = null;
    target.ssjj34Pic1 = null;
    target.ssjj34Pic = null;
    target.ssjj23Ll4Img = null;
    target.ssjj23Ll4 = null;
    target.ssjj23Ll3Img = null;
    target.ssjj23Ll3 = null;
    target.ssjj23Ll5Img = null;
    target.ssjj23Ll5 = null;
    target.ssbb23Age = null;
    target.sdwdj45GzPic = null;
    target.sdwdj45Gz = null;
    target.ssjj3_4_add1 = null;
    target.ssjj3_4_add2 = null;
    target.lhpt23Tv = null;
    target.ssjj343Error = null;
    target.ssjj343Succ = null;
    target.ssjj342Error = null;
    target.ssjj342Succ = null;
    target.ssjj341Error = null;
    target.ssjj341Succ = null;
    target.ssjj344Error = null;
    target.ssjj344Succ = null;
    target.ssjj345Error = null;
    target.ssjj345Succ = null;
  }
}
