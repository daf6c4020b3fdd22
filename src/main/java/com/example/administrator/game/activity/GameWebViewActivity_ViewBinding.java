/*
 * Looks up the webview view under a layout root and stores it in the activity's webView field, and
 * unbind() clears that field and detaches the activity.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.game.mitv.R;

public class GameWebViewActivity_ViewBinding implements Unbinder {
  private GameWebViewActivity target;

  public GameWebViewActivity_ViewBinding(GameWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GameWebViewActivity target = this.target;
    // Because target is nulled on the next line, a second unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
