/*
 * Copies views from a root view onto the activity's fields, one required lookup per layout id,
 * with each found view checked as an ImageView or TextView before it is assigned. The constructor
 * does all of the binding at once. unbind only drops the stored activity reference and throws if
 * it is called a second time.
 */
package com.example.administrator.game.game_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

/**
 * HDSJ2_3Activity 的控件绑定类，将布局中的控件赋给 Activity 的成员变量。
 */
public class HDSJ2_3Activity_ViewBinding implements Unbinder {
    /** 绑定目标Activity实例 */
    private HDSJ2_3Activity target;

    /**
     * 构造函数，执行控件与变量的绑定映射
     * @param target Activity实例，控件变量所属的Activity
     * @param source 用于查找控件的根View
     */
    public HDSJ2_3Activity_ViewBinding(HDSJ2_3Activity target, View source) {
        // The target is kept only so that unbind can detect a repeated call; the view fields
        // assigned below are left as they are when unbinding.
        this.target = target;
        // Each findRequiredViewAsType call fails if the id is absent from source or the view has
        // another type, and the quoted field name identifies the failing field in that error.
        target.lhpt23Bj = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_bj, "field 'lhpt23Bj'", ImageView.class);
        target.hdsj23K = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_k, "field 'hdsj23K'", ImageView.class);
        target.hdsj23Pic = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_pic, "field 'hdsj23Pic'", ImageView.class);
        target.hdsj23Xz1 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1, "field 'hdsj23Xz1'", ImageView.class);
        target.hdsj23Xz1Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz1_jt, "field 'hdsj23Xz1Jt'", ImageView.class);
        target.hdsj23Xz2 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2, "field 'hdsj23Xz2'", ImageView.class);
        target.hdsj23Xz2Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz2_jt, "field 'hdsj23Xz2Jt'", ImageView.class);
        target.hdsj23Xz3 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3, "field 'hdsj23Xz3'", ImageView.class);
        target.hdsj23Xz3Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz3_jt, "field 'hdsj23Xz3Jt'", ImageView.class);
        target.hdsj23Xz4 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4, "field 'hdsj23Xz4'", ImageView.class);
        target.hdsj23Xz4Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz4_jt, "field 'hdsj23Xz4Jt'", ImageView.class);
        target.hdsj23Xz5 = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5, "field 'hdsj23Xz5'", ImageView.class);
        target.hdsj23Xz5Jt = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_xz5_jt, "field 'hdsj23Xz5Jt'", ImageView.class);
        target.sdwdj45GzPic = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz_pic, "field 'sdwdj45GzPic'", ImageView.class);
        // ---- 答对/答错反馈 ----
        target.hdsj23Succ = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_succ, "field 'hdsj23Succ'", ImageView.class);
        target.hdsj23Error = Utils.findRequiredViewAsType(source, R.id.hdsj2_3_error, "field 'hdsj23Error'", ImageView.class);
        target.ssbb23Age = Utils.findRequiredViewAsType(source, R.id.ssbb2_3_age, "field 'ssbb23Age'", ImageView.class);
        target.sdwdj45Gz = Utils.findRequiredViewAsType(source, R.id.sdwdj_4_5_gz, "field 'sdwdj45Gz'", ImageView.class);
        target.lhpt23Tv = Utils.findRequiredViewAsType(source, R.id.lhpt2_3_tv, "field 'lhpt23Tv'", TextView.class);
    }

  @Override
  public void unbind() {
    // Reading into a local first lets the null check and the clearing below act on the same value.
    HDSJ2_3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference makes any later unbind call throw instead of running again.
    this.target = null;
  }
}
