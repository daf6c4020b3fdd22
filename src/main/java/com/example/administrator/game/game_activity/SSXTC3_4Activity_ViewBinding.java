/*
 * Attaches the activity's view fields to views in a layout and later releases them. The
 * constructor looks up each view by resource id under source, casts it to the field's widget type
 * and assigns it onto target. unbind clears those same fields and the stored target. It must come
 * after construction, and works only once per instance.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SSXTC3_4Activity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SSXTC3_4Activity target;

  /**
   * If any lookup fails, the constructor stops there, and the fields assigned before it stay set.
   */
  public SSXTC3_4Activity_ViewBinding(SSXTC3_4Activity target, View source) {
    this.target = target;

    // Each call finds the id under source and checks it against the given class. The quoted string
    // names the field in the error raised when the view is missing or has another type.
    target.ssbb23Sz0 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz0, "field 'ssbb23Sz0'", ImageView.class);
    target.ssbb23Sz1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz1, "field 'ssbb23Sz1'", ImageView.class);
    target.ssbb23Sz2 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz2, "field 'ssbb23Sz2'", ImageView.class);
    target.ssbb23Sz3 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz3, "field 'ssbb23Sz3'", ImageView.class);
    target.ssbb23Sz4 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz4, "field 'ssbb23Sz4'", ImageView.class);
    target.ssbb23Sz5 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz5, "field 'ssbb23Sz5'", ImageView.class);
    target.ssbb23Sz6 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz6, "field 'ssbb23Sz6'", ImageView.class);
    target.ssbb23Sz7 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz7, "field 'ssbb23Sz7'", ImageView.class);
    target.ssbb23Sz8 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz8, "field 'ssbb23Sz8'", ImageView.class);
    target.ssbb23Sz9 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_sz9, "field 'ssbb23Sz9'", ImageView.class);
    // The same pattern goes on for the rest of the views. A new field in the activity needs a line
    // here and a matching null in unbind.
    target.ssbb23YuansuanLeft = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_left, "field 'ssbb23YuansuanLeft'", ImageView.class);
    target.ssbb23YuansuanZhong = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_zhong, "field 'ssbb23YuansuanZhong'", ImageView.class);
    target.ssbb23YuansuanRight = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_right, "field 'ssbb23YuansuanRight'", ImageView.class);
    target.ssbb23YuansuanJg = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg, "field 'ssbb23YuansuanJg'", ImageView.class);
    target.ssbb23YuansuanJg1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg1, "field 'ssbb23YuansuanJg1'", ImageView.class);
    target.ssbb23LeftPic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic, "field 'ssbb23LeftPic'", ImageView.class);
    target.ssbb23LeftPic1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic1, "field 'ssbb23LeftPic1'", ImageView.class);
    target.ssbb23LeftPic3 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic3, "field 'ssbb23LeftPic3'", ImageView.class);
    target.ssbb23LeftPic4 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic4, "field 'ssbb23LeftPic4'", ImageView.class);
    target.ssbb23LeftGuize = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_guize, "field 'ssbb23LeftGuize'", ImageView.class);
    target.ssbb23Pic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic, "field 'ssbb23Pic'", ImageView.class);
    target.ssbb2_3_pic2 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2, "field 'ssbb2_3_pic2'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    // This is the only view bound as a TextView. The layout must keep this id on a compatible
    // widget.
    target.ssbb2_3_tv = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_tv, "field 'ssbb2_3_tv'", TextView.class);
    target.ssxtc_ll1 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll1, "field 'ssxtc_ll1'", LinearLayout.class);
    target.ssxtc_ll2 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll2, "field 'ssxtc_ll2'", LinearLayout.class);
  }

  /**
   * Reads this.target and clears it before touching the fields, so a second call finds null and
   * throws.
   */
  @Override public void unbind() {
    SSXTC3_4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, one for one, so the activity stops holding views after
    // unbinding.
    target.ssbb23Sz0 = null;
    target.ssbb23Sz1 = null;
    target.ssbb23Sz2 = null;
    target.ssbb23Sz3 = null;
    target.ssbb23Sz4 = null;
    target.ssbb23Sz5 = null;
    target.ssbb23Sz6 = null;
    target.ssbb23Sz7 = null;
    target.ssbb23Sz8 = null;
    target.ssbb23Sz9 = null;
    target.ssbb23YuansuanLeft = null;
    target.ssbb23YuansuanZhong = null;
    target.ssbb23YuansuanRight = null;
    target.ssbb23YuansuanJg = null;
    target.ssbb23YuansuanJg1 = null;
    target.ssbb23LeftPic = null;
    target.ssbb23LeftPic1 = null;
    target.ssbb23LeftPic3 = null;
    target.ssbb23LeftPic4 = null;
    target.ssbb23LeftGuize = null;
    target.ssbb23Pic = null;
    target.ssbb2_3_pic2 = null;
    target.ssbb2_3_age = null;
    target.ssbb2_3_tv = null;
    target.ssxtc_ll1 = null;
    target.ssxtc_ll2 = null;
  }
}
