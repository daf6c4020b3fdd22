/*
 * Looks up 42 views of an activity's inflated layout by resource id, writes them into that
 * activity's fields, and later lets the activity drop them again. The constructor does every
 * lookup at once against the given root view, so the layout must already be inflated under source
 * when it runs. unbind() nulls the same 42 fields and the stored target. The two steps must run in
 * that order, and unbind() only once, because a second call finds target null and throws.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Binds the views of SSBB2_3Activity's layout to its fields, following the ButterKnife binding
 * pattern; unbind() clears the fields and the target reference.
 */
public class SSBB2_3Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is set in the constructor and cleared by
   * unbind().
   */
  private SSBB2_3Activity target;

  /**
   * Stops at the first id that is absent under source, or whose view is not the requested class,
   * because findRequiredViewAsType throws instead of returning null. Fields assigned before that
   * point stay set on the activity.
   */
  public SSBB2_3Activity_ViewBinding(SSBB2_3Activity target, View source) {
    this.target = target;

    // The quoted field name only builds the exception message when a lookup fails; it does not
    // choose which view is bound. This class writes the activity's fields directly, so they cannot
    // be private on SSBB2_3Activity.
    target.ssbb23Pic11 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_1, "field 'ssbb23Pic11'", ImageView.class);
    target.ssbb23Pic12 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_2, "field 'ssbb23Pic12'", ImageView.class);
    target.ssbb23Pic13 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_3, "field 'ssbb23Pic13'", ImageView.class);
    target.ssbb23Pic14 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_4, "field 'ssbb23Pic14'", ImageView.class);
    target.ssbb23Pic15 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_5, "field 'ssbb23Pic15'", ImageView.class);
    target.ssbb23Pic16 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_6, "field 'ssbb23Pic16'", ImageView.class);
    target.ssbb23Pic17 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_7, "field 'ssbb23Pic17'", ImageView.class);
    target.ssbb23Pic18 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_8, "field 'ssbb23Pic18'", ImageView.class);
    target.ssbb23Pic19 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic1_9, "field 'ssbb23Pic19'", ImageView.class);
    // Second row of nine ImageViews, ids pic2_1 through pic2_9, parallel to the first row above.
    // In both rows the digits run 1 to 9, while the Sz group below runs 0 to 9.
    target.ssbb23Pic21 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_1, "field 'ssbb23Pic21'", ImageView.class);
    target.ssbb23Pic22 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_2, "field 'ssbb23Pic22'", ImageView.class);
    target.ssbb23Pic23 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_3, "field 'ssbb23Pic23'", ImageView.class);
    target.ssbb23Pic24 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_4, "field 'ssbb23Pic24'", ImageView.class);
    target.ssbb23Pic25 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_5, "field 'ssbb23Pic25'", ImageView.class);
    target.ssbb23Pic26 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_6, "field 'ssbb23Pic26'", ImageView.class);
    target.ssbb23Pic27 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_7, "field 'ssbb23Pic27'", ImageView.class);
    target.ssbb23Pic28 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_8, "field 'ssbb23Pic28'", ImageView.class);
    target.ssbb23Pic29 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2_9, "field 'ssbb23Pic29'", ImageView.class);
    // Ten ImageViews whose id suffix and field suffix carry the same digit, for example
    // R.id.ssbb2_3_sz7 goes to ssbb23Sz7. Code that picks one of these by a digit has to map that
    // digit to the matching field itself.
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
    target.ssbb23YuansuanLeft = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_left, "field 'ssbb23YuansuanLeft'", ImageView.class);
    target.ssbb23YuansuanZhong = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_zhong, "field 'ssbb23YuansuanZhong'", ImageView.class);
    target.ssbb23YuansuanRight = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_right, "field 'ssbb23YuansuanRight'", ImageView.class);
    target.ssbb23YuansuanJg = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg, "field 'ssbb23YuansuanJg'", ImageView.class);
    target.ssbb23YuansuanJg1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_jg1, "field 'ssbb23YuansuanJg1'", ImageView.class);
    // Field names and id suffixes here are paired one to one. Renaming an id in the layout means
    // changing the R.id reference on the matching line, or the lookup throws at construction.
    target.ssbb23LeftPic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic, "field 'ssbb23LeftPic'", ImageView.class);
    target.ssbb23LeftPic1 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic1, "field 'ssbb23LeftPic1'", ImageView.class);
    target.ssbb23LeftPic3 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic3, "field 'ssbb23LeftPic3'", ImageView.class);
    target.ssbb23LeftPic4 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_pic4, "field 'ssbb23LeftPic4'", ImageView.class);
    target.ssbb23LeftGuize = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_left_guize, "field 'ssbb23LeftGuize'", ImageView.class);
    target.ssbb23Pic = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic, "field 'ssbb23Pic'", ImageView.class);
    // These three fields keep the underscore form of their ids rather than camel case. The quoted
    // name in the message string follows the field exactly as written.
    target.ssbb2_3_pic2 = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_pic2, "field 'ssbb2_3_pic2'", ImageView.class);
    target.ssbb2_3_age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb2_3_age'", ImageView.class);
    // The only lookup cast to TextView. Changing this layout element to another view type makes
    // construction throw.
    target.ssbb2_3_tv = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_tv, "field 'ssbb2_3_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // activity to write to.
    SSBB2_3Activity target = this.target;
    // A second unbind(), or one after the constructor failed to set target, ends here with this
    // exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding object no longer references the activity, even if the binding
    // itself outlives it.
    this.target = null;

    // Nulls every view field bound in the constructor, so the activity stops referencing views of
    // its released layout. Any code reading these fields after unbind() must expect null.
    target.ssbb23Pic11 = null;
    target.ssbb23Pic12 = null;
    target.ssbb23Pic13 = null;
    target.ssbb23Pic14 = null;
    target.ssbb23Pic15 = null;
    target.ssbb23Pic16 = null;
    target.ssbb23Pic17 = null;
    target.ssbb23Pic18 = null;
    target.ssbb23Pic19 = null;
    target.ssbb23Pic21 = null;
    target.ssbb23Pic22 = null;
    target.ssbb23Pic23 = null;
    target.ssbb23Pic24 = null;
    target.ssbb23Pic25 = null;
    target.ssbb23Pic26 = null;
    target.ssbb23Pic27 = null;
    target.ssbb23Pic28 = null;
    target.ssbb23Pic29 = null;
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
  }
}
