/*
 * Home screen that hosts a web page in a WebView alongside six image tiles moved between by focus.
 * On create it wires every tile to this class's click and focus handlers. It then either shows a
 * full-screen agreement dialog or, once agreement is stored under "user"/"isOne", goes straight to
 * loadWebView, and in parallel it fetches the week tiles into newHomeBean. loadWebView refreshes
 * the login from the stored token through TokenCallback, which sets MyApplication.userId, and
 * exposes this activity to page scripts so they can read that id and open other screens. Tile
 * clicks need newHomeBean loaded first.
 */
package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobstat.StatService;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.HomeResponse2;
import com.example.administrator.game.model.LoginResponse;
import com.example.administrator.game.utile.GameNavigator;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.SpUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public final class NewHomeActivity extends com.example.administrator.game.BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Lazily created map from a view id to the view found for it; findCachedView fills it.
     */
    private HashMap viewCache;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private CountDownTimer countDownTimer;
    private boolean firstShow = true;
    /**
     * Week-tile response. Only the success path of loadWeekTiles sets it, and onClick reads it for
     * tiles xz1 to xz5, which stop with an exception while it is still null.
     */
    public HomeResponse2 newHomeBean;
    
       /**
        * Static entry to the private loadWebView, so code outside this class can rerun the token
        * refresh and page load for a given activity.
        */
       public static final void reloadWebView(com.example.administrator.game.activity.NewHomeActivity activity) {
        activity.loadWebView();
    }
    
    /**
     * Refreshes the login when a token is stored, then sets up the WebView and loads the page. The
     * token request is asynchronous, so the page may load before TokenCallback has set
     * MyApplication.userId.
     */
    private final void loadWebView() {
        // An absent token comes back as the "" default, whose length of zero skips the refresh
        // request below.
        Object obj = SpUtils.get("user", "token", "");
        if (obj == null) {
            Intrinsics.throwNpe();
        }
        // Refresh the login with the stored token, if there is one
        if (obj.toString().length() != 0) {
        // The request is tagged with this activity, which OkGo uses to group requests for
        // cancelling by tag. The token is read from storage again for the accessToken parameter.
        GetRequest<LoginResponse> post = OkGo.<LoginResponse>get(ServerUrls.gameLoginUserLoginTokenUrl).tag(this);
        Object obj2 = SpUtils.get("user", "token", "");
        if (obj2 == null) {
            Intrinsics.throwNpe();
        }
        post.params("accessToken", obj2.toString(), new boolean[0]).execute(new TokenCallback(LoginResponse.class));
    }


        ((WebView) findCachedView(R.id.webview)).addJavascriptInterface(this, "zynkf");
        // The activity's @JavascriptInterface methods are exposed to page scripts as zynkf before
        // this point. JavaScript is then enabled, and wide viewport with overview mode fits the
        // page to the screen width, all before loadUrl so they apply to the page that loads.
        WebView webview = (WebView) findCachedView(R.id.webview);
        Intrinsics.checkExpressionValueIsNotNull(webview, "webview");
        WebSettings settings = webview.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
        settings.setJavaScriptEnabled(true);
        WebView webview2 = (WebView) findCachedView(R.id.webview);
        Intrinsics.checkExpressionValueIsNotNull(webview2, "webview");
        WebSettings settings2 = webview2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webview.settings");
        settings2.setUseWideViewPort(true);
        WebView webview3 = (WebView) findCachedView(R.id.webview);
        Intrinsics.checkExpressionValueIsNotNull(webview3, "webview");
        WebSettings settings3 = webview3.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "webview.settings");
        settings3.setLoadWithOverviewMode(true);
        ((WebView) findCachedView(R.id.webview)).loadUrl(MyApplication.channelCode);
    }

    /**
     * Loads the week tiles of the web home (the bundle's id from HomeActivity) into newHomeBean;
     * xz1 to xz5 show the images of weeklyHomeList entries 0 to 4.
     */
    private final void loadWeekTiles() {
        // A missing bundle requests id 0. MyApplication.userId is sent as it stands when the
        // request starts, which may be before the token refresh has finished.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        OkGo.<HomeResponse2>get(ServerUrls.gameIndexFindNewHomeUrl).tag(this)
                .params("id", bundle == null ? 0 : bundle.getInt("id"), new boolean[0])
                .params("userId", MyApplication.userId, new boolean[0])
                .execute(new JsonCallback<HomeResponse2>(HomeResponse2.class) {
                    @Override
                    public void onSuccess(Response<HomeResponse2> response) {
                        // A null body or any code other than 200 shows error 1 and leaves
                        // newHomeBean as it was.
                        if (response.body() == null || response.body().getCode() != 200) {
                            ToastUtils.showErrorMessage(1);
                            return;
                        }
                        newHomeBean = response.body();
                        // Tile i shows list entry i, so the list must hold at least five entries.
                        // For example, xz3 gets the image path of entry 2 appended to
                        // imageBaseUrl.
                        int[] tiles = {R.id.xz1, R.id.xz2, R.id.xz3, R.id.xz4, R.id.xz5};
                        for (int i = 0; i < tiles.length; i++) {
                            GlideUtils.loadImage((ImageView) findCachedView(tiles[i]), ServerUrls.imageBaseUrl + newHomeBean.getData().getWeeklyHomeList().get(i).getImage());
                        }
                    }
                });
    }

    private final void showAgreementDialog() {
        // Agreement stored as "1" by an earlier agree click skips the dialog and loads the page at
        // once.
        if (Intrinsics.areEqual(SpUtils.get("user", "isOne", "0"), (Object) "1")) {
            this.loadWebView();
            return;
        }
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            Intrinsics.throwNpe();
        }
        // An empty BitmapDrawable replaces the dialog window's default background.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = this.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "windowManager");
        Display display = manager.getDefaultDisplay();
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }
        WindowManager.LayoutParams params = window.getAttributes();
        Intrinsics.checkExpressionValueIsNotNull(display, "display");
        // Height and width are taken from the default display, so the dialog covers the whole
        // screen.
        params.height = display.getHeight();
        params.width = display.getWidth();
        Window window2 = dialog.getWindow();
        if (window2 == null) {
            Intrinsics.throwNpe();
        }
        window2.setAttributes(params);
        // Non-cancelable, so neither back nor an outside touch closes it. Agree is left as the
        // only way to dismiss it, and decline exits the process.
        dialog.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.dialog_ys, null);
        ImageView bg = (ImageView) dialogView.findViewById(R.id.dialog_ys_bj);
        ImageView fwxy = (ImageView) dialogView.findViewById(R.id.dialog_ys_fwxy);
        ImageView bhxy = (ImageView) dialogView.findViewById(R.id.dialog_ys_bhxy);
        ImageView ty = (ImageView) dialogView.findViewById(R.id.dialog_ys_ty);
        ImageView bty = (ImageView) dialogView.findViewById(R.id.dialog_ys_bty);
        GlideUtils.loadImage(bg, ServerUrls.logingYsJpg);
        Intrinsics.checkExpressionValueIsNotNull(fwxy, "fwxy");
        // Each of the four choices shows the finger GIF while it has focus and clears it on blur,
        // marking which one a remote would press.
        fwxy.setOnFocusChangeListener(new WebFocusListenerB(fwxy));
        Intrinsics.checkExpressionValueIsNotNull(bhxy, "bhys");
        bhxy.setOnFocusChangeListener(new WebFocusListenerC(bhxy));
        Intrinsics.checkExpressionValueIsNotNull(ty, "ty");
        ty.setOnFocusChangeListener(new WebFocusListenerD(ty));
        Intrinsics.checkExpressionValueIsNotNull(bty, "bty");
        bty.setOnFocusChangeListener(new WebFocusListenerE(bty));
        // Service agreement and privacy policy open in WebViewActivity, and the dialog stays up
        // behind them.
        fwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent( (android.content.Context)  NewHomeActivity.this, WebViewActivity.class);
                intent.putExtra("url", ServerUrls.userAgreementUrl);
                NewHomeActivity.this.startActivity(intent);
            }
        });
        bhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent( (android.content.Context)  NewHomeActivity.this, WebViewActivity.class);
                intent.putExtra("url", ServerUrls.privacyPolicyUrl);
                NewHomeActivity.this.startActivity(intent);
            }
        });
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Agreeing turns on the statistics service and stores isOne so later launches skip
                // this dialog. It then closes the dialog and loads the page.
                StatService.setAuthorizedState( (android.content.Context)  NewHomeActivity.this, true);
                StatService.start( (android.content.Context)  NewHomeActivity.this);
                SpUtils.put("user", "isOne", "1");
                dialog.dismiss();
                NewHomeActivity.this.loadWebView();
            }
        });
        // Declining ends the process.
        bty.setOnClickListener(ExitClickListener.INSTANCE);
        // Make the buttons focusable shortly after showing, with focus on "agree"
        new Handler().postDelayed(new FocusRestoreRunnable(ty, bhxy, bty, fwxy), 200L);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Returns the view for id i, looking it up once and serving later calls from viewCache. A null
     * lookup is stored too, but it is looked up again next time because a null from the map counts
     * as a miss.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Object, Object>();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    /**
     * Calls the page's test function with the current user id, which TokenCallback sets after a
     * successful token login. The bridge calls in on its own thread, so the WebView is called on the
     * UI thread.
     */
    @android.webkit.JavascriptInterface
    public final void getUser_2() {
        // The page call is built from the id as text: for a user id of 42 the page runs
        // test('42').
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((WebView) findCachedView(R.id.webview)).loadUrl("javascript:test('" + MyApplication.userId  + "')");
            }
        });
    }

    /**
     * Called by page scripts to open DaKaActivity.
     */
    @android.webkit.JavascriptInterface
    public final void goToDaKa() {
        this.startActivity(new Intent( (android.content.Context)  this, DaKaActivity.class));
    }

    /**
     * Two-number form for page scripts; it opens the game series with an empty title string.
     */
    @android.webkit.JavascriptInterface
    public final void goToGame(int i, int i2) {
        GameNavigator.openGameSeries( (android.content.Context)  this, i, i2, "");
    }

    /**
     * The str argument is checked for null and passed to openGameSeries as the title.
     */
    @android.webkit.JavascriptInterface
    public final void goToGame(int i, int i2, String str) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        GameNavigator.openGameSeries( (android.content.Context)  this, i, i2, str);
    }

    /**
     * Page scripts open a week page by id. The id is packed as "id" in a bundle under the "bundle"
     * extra, the same shape onClick builds for the tiles.
     */
    @android.webkit.JavascriptInterface
    public final void goToMZYL(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", i);
        this.startActivity(new Intent( (android.content.Context)  this, MZYLActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Replaces this screen with HomeActivity; finish keeps back from returning here.
     */
    @android.webkit.JavascriptInterface
    public final void goToMain() {
        this.startActivity(new Intent( (android.content.Context)  this, HomeActivity.class));
        this.finish();
    }

    /**
     * Opens ordering only when redirectIfNotLoggedIn returns false; a true result means the
     * navigator has already handled the not-logged-in case.
     */
    @android.webkit.JavascriptInterface
    public final void goToOrder() {
        if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
            return;
        }
            this.startActivity(new Intent( (android.content.Context)  this, DingGouActivity.class));
        }

    /**
     * Tiles xz1 to xz5 each need a login, then pass the weeklyId of list entry n-1 to
     * MZYLActivity; for example, xz4 sends entry 3's weeklyId. xz6 goes to HomeActivity without a
     * login check, and any other view does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle = new Bundle();
        if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz1))) {
            if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
                return;
            }
            HomeResponse2 homeResponse2 = this.newHomeBean;
            if (homeResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
            }
            HomeResponse2.HomeData data = homeResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "newHomeBean.data");
            Object obj = data.getWeeklyHomeList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj, "newHomeBean.data.weeklyHomeList[0]");
            bundle.putInt("id", ((HomeResponse2.HomeData.HomeItem) obj).getWeeklyId());
            intent = new Intent( (android.content.Context)  this, MZYLActivity.class);
        } else if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz2))) {
            if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
                return;
            }
            HomeResponse2 homeResponse22 = this.newHomeBean;
            if (homeResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
            }
            HomeResponse2.HomeData data2 = homeResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "newHomeBean.data");
            Object obj2 = data2.getWeeklyHomeList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj2, "newHomeBean.data.weeklyHomeList[1]");
            bundle.putInt("id", ((HomeResponse2.HomeData.HomeItem) obj2).getWeeklyId());
            intent = new Intent( (android.content.Context)  this, MZYLActivity.class);
        } else if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz3))) {
            if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
                return;
            }
            HomeResponse2 homeResponse23 = this.newHomeBean;
            if (homeResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
            }
            HomeResponse2.HomeData data3 = homeResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "newHomeBean.data");
            Object obj3 = data3.getWeeklyHomeList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(obj3, "newHomeBean.data.weeklyHomeList[2]");
            bundle.putInt("id", ((HomeResponse2.HomeData.HomeItem) obj3).getWeeklyId());
            intent = new Intent( (android.content.Context)  this, MZYLActivity.class);
        } else if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz4))) {
            if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
                return;
            }
            HomeResponse2 homeResponse24 = this.newHomeBean;
            if (homeResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
            }
            HomeResponse2.HomeData data4 = homeResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "newHomeBean.data");
            Object obj4 = data4.getWeeklyHomeList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(obj4, "newHomeBean.data.weeklyHomeList[3]");
            bundle.putInt("id", ((HomeResponse2.HomeData.HomeItem) obj4).getWeeklyId());
            intent = new Intent( (android.content.Context)  this, MZYLActivity.class);
        } else if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz5))) {
            if (GameNavigator.redirectIfNotLoggedIn( (android.content.Context)  this)) {
                return;
            }
            HomeResponse2 homeResponse25 = this.newHomeBean;
            if (homeResponse25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newHomeBean");
            }
            HomeResponse2.HomeData data5 = homeResponse25.getData();
            Intrinsics.checkExpressionValueIsNotNull(data5, "newHomeBean.data");
            Object obj5 = data5.getWeeklyHomeList().get(4);
            Intrinsics.checkExpressionValueIsNotNull(obj5, "newHomeBean.data.weeklyHomeList[4]");
            bundle.putInt("id", ((HomeResponse2.HomeData.HomeItem) obj5).getWeeklyId());
            intent = new Intent( (android.content.Context)  this, MZYLActivity.class);
        } else {
            // xz6 replaces this activity with HomeActivity. The return keeps the shared
            // startActivity below for tiles 1 to 5 only.
            if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz6))) {
                startActivity(new Intent( (android.content.Context)  this, HomeActivity.class));
                this.finish();
            }
            return;
        }
        // Every branch that reaches this line has set intent and filled the bundle with the chosen
        // week id.
        startActivity(intent.putExtra("bundle", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newhome);
        // All six tiles share this activity as their click and focus listener.
        for (int id : new int[]{R.id.xz1, R.id.xz2, R.id.xz3, R.id.xz4, R.id.xz5, R.id.xz6}) {
            findCachedView(id).setOnClickListener(this);
            findCachedView(id).setOnFocusChangeListener(this);
        }
        // The dialog call may already start loadWebView when agreement is stored; the tile request
        // runs whether or not the dialog is shown.
        showAgreementDialog();
        loadWeekTiles();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, when one exists, before the activity goes away, so it cannot tick into
        // a destroyed screen.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (Intrinsics.areEqual(view, (ImageView) findCachedView(R.id.xz6))) {
            if (!z) {
                ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
                return;
            }
            ViewCompat.animate(view).scaleX(1.2f).scaleY(1.2f).translationZ(1.0f).start();
            return;
            } else if (!z) {
            ViewCompat.animate(view).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            return;
        }
        ViewCompat.animate(view).scaleX(1.5f).scaleY(1.5f).translationZ(1.0f).start();
        }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back goes to HomeActivity and finishes this one, returning true so the default back
        // handling does not also run.
        if (i == KeyEvent.KEYCODE_BACK) {
            this.startActivity(new Intent( (android.content.Context)  this, HomeActivity.class));
            this.finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
