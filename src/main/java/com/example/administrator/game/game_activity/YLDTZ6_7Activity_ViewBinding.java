/*
 * Connects the views of an inflated layout to the view fields of a YLDTZ6_7Activity and later
 * disconnects them. The constructor takes the activity and a root view, looks up each child by its
 * resource id, casts it to ImageView or TextView, and writes it into the matching field of the
 * activity. The same target is kept in a field until unbind runs. unbind then clears that field
 * and sets every bound field of the activity back to null. The constructor must run before unbind,
 * and unbind may run only once per instance.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * Implements Butter Knife's Unbinder, so a caller holding only the Unbinder interface can release
 * the views without knowing the activity type.
 */
public class YLDTZ6_7Activity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind call. unbind uses its null state to
   * detect a second call.
   */
  private YLDTZ6_7Activity target;

  /**
   * The source view must already contain every listed id. This is normally the activity's content
   * after its layout is set. The fields are filled in order, and a failure part-way leaves the
   * earlier fields assigned and the later ones untouched.
   */
  public YLDTZ6_7Activity_ViewBinding(YLDTZ6_7Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the requested class. The quoted description is used only to name the field in
    // that exception message.
    target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
    target.yldtz45Pic = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_pic, "field 'yldtz45Pic'", ImageView.class);
    target.yldtz45Pic1 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_pic1, "field 'yldtz45Pic1'", ImageView.class);
    target.yldtz45Pic2 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_pic2, "field 'yldtz45Pic2'", ImageView.class);
    target.yldtz45Pic3 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_pic3, "field 'yldtz45Pic3'", ImageView.class);
    target.yldtz45Pic4 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_pic4, "field 'yldtz45Pic4'", ImageView.class);
    // From here to the twelfth group, the fields come in triples that share an index: a base
    // image, a "Jt" image and a "Succ" image. For example, index 3 reads the ids yldtz4_5_img3,
    // yldtz4_5_img3_jt and yldtz4_5_img3_succ. Adding a thirteenth group needs three lookups here
    // and three matching null assignments in unbind.
    target.yldtz45Img1 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img1, "field 'yldtz45Img1'", ImageView.class);
    target.yldtz45Img1Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img1_jt, "field 'yldtz45Img1Jt'", ImageView.class);
    target.yldtz45Img1Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img1_succ, "field 'yldtz45Img1Succ'", ImageView.class);
    target.yldtz45Img2 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img2, "field 'yldtz45Img2'", ImageView.class);
    target.yldtz45Img2Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img2_jt, "field 'yldtz45Img2Jt'", ImageView.class);
    target.yldtz45Img2Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img2_succ, "field 'yldtz45Img2Succ'", ImageView.class);
    target.yldtz45Img3 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img3, "field 'yldtz45Img3'", ImageView.class);
    target.yldtz45Img3Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img3_jt, "field 'yldtz45Img3Jt'", ImageView.class);
    target.yldtz45Img3Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img3_succ, "field 'yldtz45Img3Succ'", ImageView.class);
    target.yldtz45Img4 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img4, "field 'yldtz45Img4'", ImageView.class);
    target.yldtz45Img4Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img4_jt, "field 'yldtz45Img4Jt'", ImageView.class);
    target.yldtz45Img4Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img4_succ, "field 'yldtz45Img4Succ'", ImageView.class);
    target.yldtz45Img5 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img5, "field 'yldtz45Img5'", ImageView.class);
    target.yldtz45Img5Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img5_jt, "field 'yldtz45Img5Jt'", ImageView.class);
    target.yldtz45Img5Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img5_succ, "field 'yldtz45Img5Succ'", ImageView.class);
    target.yldtz45Img6 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img6, "field 'yldtz45Img6'", ImageView.class);
    target.yldtz45Img6Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img6_jt, "field 'yldtz45Img6Jt'", ImageView.class);
    target.yldtz45Img6Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img6_succ, "field 'yldtz45Img6Succ'", ImageView.class);
    target.yldtz45Img7 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img7, "field 'yldtz45Img7'", ImageView.class);
    target.yldtz45Img7Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img7_jt, "field 'yldtz45Img7Jt'", ImageView.class);
    target.yldtz45Img7Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img7_succ, "field 'yldtz45Img7Succ'", ImageView.class);
    target.yldtz45Img8 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img8, "field 'yldtz45Img8'", ImageView.class);
    target.yldtz45Img8Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img8_jt, "field 'yldtz45Img8Jt'", ImageView.class);
    target.yldtz45Img8Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img8_succ, "field 'yldtz45Img8Succ'", ImageView.class);
    target.yldtz45Img9 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img9, "field 'yldtz45Img9'", ImageView.class);
    target.yldtz45Img9Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img9_jt, "field 'yldtz45Img9Jt'", ImageView.class);
    target.yldtz45Img9Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img9_succ, "field 'yldtz45Img9Succ'", ImageView.class);
    target.yldtz45Img10 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img10, "field 'yldtz45Img10'", ImageView.class);
    target.yldtz45Img10Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img10_jt, "field 'yldtz45Img10Jt'", ImageView.class);
    target.yldtz45Img10Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img10_succ, "field 'yldtz45Img10Succ'", ImageView.class);
    target.yldtz45Img11 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img11, "field 'yldtz45Img11'", ImageView.class);
    target.yldtz45Img11Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img11_jt, "field 'yldtz45Img11Jt'", ImageView.class);
    target.yldtz45Img11Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img11_succ, "field 'yldtz45Img11Succ'", ImageView.class);
    target.yldtz45Img12 = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img12, "field 'yldtz45Img12'", ImageView.class);
    target.yldtz45Img12Jt = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img12_jt, "field 'yldtz45Img12Jt'", ImageView.class);
    target.yldtz45Img12Succ = Utils.findRequiredViewAsType(source, R.id.yldtz4_5_img12_succ, "field 'yldtz45Img12Succ'", ImageView.class);
    // These four ImageViews sit outside the numbered groups. Their ids use different prefixes, so
    // each must exist in the same layout as the rest or the lookup throws.
    target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
    target.yldtz23Succ = Utils.findRequiredViewAsType(source, R.id.yldtz2_3_succ, "field 'yldtz23Succ'", ImageView.class);
    target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
    target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
    // The last two lookups request TextView.class, so a layout that puts an ImageView or other
    // non-TextView under either id fails the type check here rather than at first use.
    target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    // The field name and the id string are identical here, unlike the camel-case fields above. The
    // description string must follow the field name for the error message to point at the right
    // field.
    target.yldtz5_6_title = Utils.findRequiredViewAsType(source, R.id.yldtz5_6_title, "field 'yldtz5_6_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the activity can still be reached after the field itself is
    // cleared just below.
    YLDTZ6_7Activity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing,
    // so callers must track whether they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields means that an exception during the nulling that
    // follows still leaves this binding marked as unbound.
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the activity no longer holds
    // references to the views. Code in the activity that reads these fields after unbind gets
    // null, and a new field added to the constructor needs a matching line here.
    target.lhpt23Bj = null;
    target.yldtz45Pic = null;
    target.yldtz45Pic1 = null;
    target.yldtz45Pic2 = null;
    target.yldtz45Pic3 = null;
    target.yldtz45Pic4 = null;
    target.yldtz45Img1 = null;
    target.yldtz45Img1Jt = null;
    target.yldtz45Img1Succ = null;
    target.yldtz45Img2 = null;
    target.yldtz45Img2Jt = null;
    target.yldtz45Img2Succ = null;
    target.yldtz45Img3 = null;
    target.yldtz45Img3Jt = null;
    target.yldtz45Img3Succ = null;
    target.yldtz45Img4 = null;
    target.yldtz45Img4Jt = null;
    target.yldtz45Img4Succ = null;
    target.yldtz45Img5 = null;
    target.yldtz45Img5Jt = null;
    target.yldtz45Img5Succ = null;
    target.yldtz45Img6 = null;
    target.yldtz45Img6Jt = null;
    target.yldtz45Img6Succ = null;
    target.yldtz45Img7 = null;
    target.yldtz45Img7Jt = null;
    target.yldtz45Img7Succ = null;
    target.yldtz45Img8 = null;
    target.yldtz45Img8Jt = null;
    target.yldtz45Img8Succ = null;
    target.yldtz45Img9 = null;
    target.yldtz45Img9Jt = null;
    target.yldtz45Img9Succ = null;
    target.yldtz45Img10 = null;
    target.yldtz45Img10Jt = null;
    target.yldtz45Img10Succ = null;
    target.yldtz45Img11 = null;
    target.yldtz45Img11Jt = null;
    target.yldtz45Img11Succ = null;
    target.yldtz45Img12 = null;
    target.yldtz45Img12Jt = null;
    target.yldtz45Img12Succ = null;
    target.sdwdj45GzPic = null;
    target.yldtz23Succ = null;
    target.ssbb23Age = null;
    target.sdwdj45Gz = null;
    target.lhpt23Tv = null;
    target.yldtz5_6_title = null;
  }
}
