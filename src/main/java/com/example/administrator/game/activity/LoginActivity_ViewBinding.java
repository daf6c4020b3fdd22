/*
 * Looks up the login_pic and login_pic1 image views under a layout root and stores them in
 * LoginActivity's fields, and unbind() nulls both fields and detaches the activity.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginPic = Utils.findRequiredViewAsType(source, R.id.login_pic, "field 'loginPic'", ImageView.class);
    target.loginPic1 = Utils.findRequiredViewAsType(source, R.id.login_pic1, "field 'loginPic1'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled right after this check, so only the first unbind() gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPic = null;
    target.loginPic1 = null;
  }
}
