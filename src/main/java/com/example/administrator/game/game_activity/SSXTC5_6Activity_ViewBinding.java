/*
 * Connects an activity's view fields to the views in a layout tree, and later disconnects them.
 * The constructor looks up each view by resource id under the given root and assigns it to the
 * matching field on the target. unbind clears those same fields and drops the target. The stored
 * target is the only shared state: it is set once at construction and set to null by the first
 * unbind, so each instance can be unbound only once.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class SSXTC5_6Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it is non-null only until unbind runs.
   */
  private SSXTC5_6Activity target;

  /**
   * The source should be the root that contains every id below, usually the activity's content
   * view. Binding stops at the first view that cannot be found or has the wrong type, so the
   * fields before it are set and the ones after it are not.
   */
  public SSXTC5_6Activity_ViewBinding(SSXTC5_6Activity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is missing
    // under source or the view is not the requested class. The quoted field name only appears in
    // that error message.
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
    // These two are looked up as TextView rather than ImageView, so their layout views must be
    // text views or binding fails here.
    target.ssbb2_3_tv = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_tv, "field 'ssbb2_3_tv'", TextView.class);
    target.ssbb2_3_yuansuan_shizhong_num = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_yuansuan_shizhong_num, "field 'ssbb2_3_yuansuan_shizhong_num'", TextView.class);
    // The last two bindings are containers, typed as LinearLayout to match their layout elements.
    target.ssxtc_ll1 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll1, "field 'ssxtc_ll1'", LinearLayout.class);
    target.ssxtc_ll2 = Utils.findRequiredViewAsType(source, R.id.ssxtc_ll2, "field 'ssxtc_ll2'", LinearLayout.class);
  }

  /**
   * Call this once when the activity no longer uses its views, so the activity stops holding on to
   * them.
   */
  @Override
  public void unbind() {
    SSXTC5_6Activity target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is already marked unbound even if
    // a later step stops partway.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must be added to
    // the other, or it will keep its view after unbinding.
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
