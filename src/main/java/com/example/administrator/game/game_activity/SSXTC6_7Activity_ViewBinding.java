/*
 * Looks up each view that SSXTC6_7Activity uses by its resource id inside a given root view and
 * stores it in the matching activity field, then clears those fields again on request. The
 * constructor does every lookup at once, so the layout must already be in place under source when
 * it runs. unbind undoes the constructor by setting each field it filled back to null, and it may
 * run only once per instance because a second call throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SSXTC6_7Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is held until unbind sets it to null, which is also how a
   * repeated unbind is detected.
   */
  private SSXTC6_7Activity target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. A missing id
   * or a view of another type stops construction with an exception, and any fields assigned on
   * earlier lines stay set.
   */
  public SSXTC6_7Activity_ViewBinding(SSXTC6_7Activity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error message raised when this view is
    // missing or has the wrong type.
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
    // Like the ten ssbb23Sz fields above, these are all read as ImageView, so the layout must
    // declare each id as an ImageView or a subclass of it.
    target.ssbb23YuansuanLeft = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_left, "field 'ssbb23YuansuanLeft'", ImageView.class);
    target.ssbb23YuansuanZhong = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_zhong, "field 'ssbb23YuansuanZhong'", ImageView.class);
    target.ssbb23YuansuanRight = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_right, "field 'ssbb23YuansuanRight'", ImageView.class);
    target.ssbb23YuansuanJg = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg, "field 'ssbb23YuansuanJg'", ImageView.class);
    target.ssbb23YuansuanJg11 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg11, "field 'ssbb23YuansuanJg11'", ImageView.class);
    target.ssbb23YuansuanJg12 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg12, "field 'ssbb23YuansuanJg12'", ImageView.class);
    target.ssbb23YuansuanJg1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg1, "field 'ssbb23YuansuanJg1'", ImageView.class);
    target.ssbb23LeftPic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic, "field 'ssbb23LeftPic'", ImageView.class);
    target.ssbb23LeftPic1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic1, "field 'ssbb23LeftPic1'", ImageView.class);
    target.ssbb23LeftPic3 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic3, "field 'ssbb23LeftPic3'", ImageView.class);
    target.ssbb23LeftPic4 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic4, "field 'ssbb23LeftPic4'", ImageView.class);
    target.ssbb23LeftGuize = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_guize, "field 'ssbb23LeftGuize'", ImageView.class);
    target.ssbb23Pic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic, "field 'ssbb23Pic'", ImageView.class);
    target.ssbb2_3_pic2 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2, "field 'ssbb2_3_pic2'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    target.ssbb2_3_yuansuan_shizhong = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_shizhong, "field 'ssbb2_3_yuansuan_shizhong'", ImageView.class);
    // These two views are read as TextView and the last two as LinearLayout, so the layout types
    // for these ids must match or the cast fails.
    target.ssbb2_3_tv = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_tv, "field 'ssbb2_3_tv'", TextView.class);
    target.ssbb2_3_yuansuan_shizhong_num = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_shizhong_num, "field 'ssbb2_3_yuansuan_shizhong_num'", TextView.class);
    target.ssxtc_ll1 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll1, "field 'ssxtc_ll1'", LinearLayout.class);
    target.ssxtc_ll2 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll2, "field 'ssxtc_ll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are reset
    // through the local.
    SSXTC6_7Activity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before resetting the fields so this binding no longer keeps the activity reachable,
    // and so any later unbind call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity stops
    // holding its views; activity code that reads them after unbind will get null.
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
    target.ssbb23YuansuanJg11 = null;
    target.ssbb23YuansuanJg12 = null;
    target.ssbb23YuansuanJg1 = null;
    target.ssbb23LeftPic = null;
    target.ssbb23LeftPic1 = null;
    target.ssbb23LeftPic3 = null;
    target.ssbb23LeftPic4 = null;
    target.ssbb23LeftGuize = null;
    target.ssbb23Pic = null;
    target.ssbb2_3_pic2 = null;
    target.ssbb2_3_age = null;
    target.ssbb2_3_yuansuan_shizhong = null;
    target.ssbb2_3_tv = null;
    target.ssbb2_3_yuansuan_shizhong_num = null;
    target.ssxtc_ll1 = null;
    target.ssxtc_ll2 = null;
  }
}
