/*
 * Assigns the ImageView with id welcome_pic to WelcomeActivity.welcomePic, throwing if it is
 * absent, and unbind nulls it once; a repeat unbind throws IllegalStateException.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the view is missing or is not an
    // ImageView.
    target.welcomePic = Utils.findRequiredViewAsType(source, R.id.welcome_pic, "field 'welcomePic'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomePic = null;
  }
}
