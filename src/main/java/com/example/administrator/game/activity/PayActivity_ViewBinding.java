/*
 * Connects PayActivity's view fields and click handler to the inflated layout. The constructor
 * looks up each view by id, assigns it to the activity, and routes clicks on payPic2 and payPic3
 * to onViewClicked. unbind undoes this once, nulling the fields and removing both click listeners.
 */
package com.example.administrator.game.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so unbind can remove the listeners set on these two views.
   */
  private View viewPayPic2;

  private View viewPayPic3;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.payBj = Utils.findRequiredViewAsType(source, R.id.pay_bj, "field 'payBj'", ImageView.class);
    target.payPic1 = Utils.findRequiredViewAsType(source, R.id.pay_pic1, "field 'payPic1'", ImageView.class);
    target.payBj1 = Utils.findRequiredViewAsType(source, R.id.pay_bj1, "field 'payBj1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_pic2, "field 'payPic2' and method 'onViewClicked'");
    target.payPic2 = Utils.castView(view, R.id.pay_pic2, "field 'payPic2'", ImageView.class);
    viewPayPic2 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one press reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pic3, "field 'payPic3' and method 'onViewClicked'");
    target.payPic3 = Utils.castView(view, R.id.pay_pic3, "field 'payPic3'", ImageView.class);
    viewPayPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payCl = Utils.findRequiredViewAsType(source, R.id.pay_cl, "field 'payCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payBj = null;
    target.payPic1 = null;
    target.payBj1 = null;
    target.payPic2 = null;
    target.payPic3 = null;
    target.payCl = null;

    viewPayPic2.setOnClickListener(null);
    viewPayPic2 = null;
    viewPayPic3.setOnClickListener(null);
    viewPayPic3 = null;
  }
}
