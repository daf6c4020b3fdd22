package com.example.administrator.game.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.mitv.R;

/**
 * Plays a game series that has no native screen: the web game at the "url" extra.
 */
public class GameWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // The address comes only from the "url" extra of the starting intent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
