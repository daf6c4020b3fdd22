/*
 * Runs the home screen of a focus-driven app. Until the stored "isOne" flag is "1" it first shows
 * a consent dialog. It then wires focus listeners, requests home data for the tab named by
 * currentPage, groups the index items into rows and binds them to nested RecyclerView adapters.
 * Focusing a category tab runs onViewClicked, which switches currentPage and reloads;
 * focusListener, the adapters and the focus-loss callback all read currentPage and homeData. A
 * version check either leads to download, signature check and install, or to an optional
 * promotional dialog. Back opens an exit dialog.
 */
package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.baidu.mobstat.StatService;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MainActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.model.HomeResponse;
import com.example.administrator.game.model.LoginResponse;
import com.example.administrator.game.model.VersionResponse;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GameNavigator;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.SpUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.view.SlowScrollLinearLayoutManager;
import com.example.administrator.game.view.MyRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.administrator.game.constant.ServerUrls.checkVersionUrl;
import static com.example.administrator.game.constant.ServerUrls.epgExitBgImage;
import static com.example.administrator.game.constant.ServerUrls.epgExitBtn1FocusImage;
import static com.example.administrator.game.constant.ServerUrls.epgExitBtn1Image;
import static com.example.administrator.game.constant.ServerUrls.epgExitBtn2FocusImage;
import static com.example.administrator.game.constant.ServerUrls.epgExitBtn2Image;
import static com.example.administrator.game.constant.ServerUrls.gameIndexFindGameHomeUrl;
import static com.example.administrator.game.constant.ServerUrls.gameLoginUserLoginTokenUrl;
import static com.example.administrator.game.constant.ServerUrls.homeDialogCancelImage;
import static com.example.administrator.game.constant.ServerUrls.homeDialogOrderImage;
import static com.example.administrator.game.constant.ServerUrls.homeDialogUrl;
import static com.example.administrator.game.constant.ServerUrls.logingYsJpg;
import static com.example.administrator.game.constant.ServerUrls.pageFingerGif;
import static com.example.administrator.game.constant.ServerUrls.privacyPolicyUrl;
import static com.example.administrator.game.constant.ServerUrls.userAgreementUrl;

public class HomeActivity extends BaseActivity {

    /**
     * Sent as the "model" request parameter and compared all over the class. It holds one of six
     * keys, "homepage", "csbkpage", "kjtxpage", "gcjypage", "ljtlpage" and "sstjpage", tied in
     * that order to homePic1 to homePic6. It also decides row item types in groupIndexList and
     * where focus returns when the list loses selection.
     */
    private String currentPage = "homepage";
    /**
     * Cleared by the first successful bindHomeData, so the background, tab and star images and the
     * initial focus on homePic1 are set once. Later tab reloads only rebuild the list adapter.
     */
    private boolean firstLoad = true;

    /**
     * Replaced on every successful loadRecommendList. focusListener returns early while it is
     * null. The tab and star code indexes categoryList up to 5 and starList up to 3 without size
     * checks, so those lists must hold at least six and four entries.
     */
    private HomeResponse homeData;

    @BindView(R.id.home_rv)
    MyRecyclerView homeRv;

    /**
     * A new instance is built on each bindHomeData, over the listList that groupIndexList filled
     * for the current page.
     */
    private HomeSectionAdapter multiAdapter;

    @BindView(R.id.home_bj)
    ImageView homeBj;
    @BindView(R.id.home_head)
    ImageView homeHead;
    @BindView(R.id.home_userinfo_jb)
    TextView homeUserinfoJb;
    @BindView(R.id.home_userinfo_nl)
    TextView homeUserinfoNl;
    @BindView(R.id.home_userinfo_sc)
    TextView homeUserinfoSc;
    @BindView(R.id.home_userinfo_name)
    TextView homeUserinfoName;
    @BindView(R.id.home_pic1)
    ImageView homePic1;
    /**
     * Overlay that shows the focus image for homePic1. homePic1 never swaps its own image; this
     * overlay stays filled while "homepage" is the current page and is cleared when another tab
     * becomes current.
     */
    @BindView(R.id.home_pic11)
    ImageView homePic11;
    @BindView(R.id.home_pic2)
    ImageView homePic2;
    @BindView(R.id.home_pic3)
    ImageView homePic3;
    @BindView(R.id.home_pic4)
    ImageView homePic4;
    @BindView(R.id.home_pic5)
    ImageView homePic5;
    @BindView(R.id.home_pic6)
    ImageView homePic6;
    @BindView(R.id.home_userinfo)
    ImageView homeUserinfo;
    @BindView(R.id.home_daka)
    ImageView homeDaka;
    @BindView(R.id.home_dinggou)
    ImageView homeDinggou;

    /**
     * homeDaka1, homeDinggou1, homeMzyl1 and homeUserinfo1 are overlays. They get the focus image
     * and the scale animation while their base view (homeDaka, homeDinggou, homeMzyl,
     * home_userinfo_cl) has focus, and are cleared when it loses focus.
     */
    @BindView(R.id.home_daka1)
    ImageView homeDaka1;
    @BindView(R.id.home_dinggou1)
    ImageView homeDinggou1;
    @BindView(R.id.home_mzyl1)
    ImageView homeMzyl1;
    @BindView(R.id.home_userinfo1)
    ImageView homeUserinfo1;

    @BindView(R.id.home_userinfo_cl)
    ConstraintLayout home_userinfo_cl;

    @BindView(R.id.home_ll)
    LinearLayout home_ll;

    @BindView(R.id.home_mzyl)
    ImageView homeMzyl;

    Dialog quitDialog;
    /**
     * Filled only when the back key builds the exit dialog. focusListener swaps their images
     * between the normal and focus variants.
     */
    ImageView quitConfirmIv, quitCancelIv;
    /**
     * Filled by showUpdateDialog. focusListener switches their background between R.drawable.you
     * (focused) and R.drawable.huise (unfocused).
     */
    TextView updateUpdateTv, updateCloseTv;

    /**
     * Shared by the six category tabs, the four star entries, the exit dialog buttons and the
     * update dialog buttons. Because of the null check below, none of them, dialog buttons
     * included, react to focus before the first home data has loaded.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (homeData == null)
                return;
            if (hasFocus) {
                switch (v.getId()){
                    case R.id.quit_qx:
                        GlideUtils.loadImage(quitCancelIv, epgExitBtn1FocusImage);
                        break;
                    case R.id.quit_qd:
                        GlideUtils.loadImage(quitConfirmIv, epgExitBtn2FocusImage);
                        break;
                    case R.id.update_update:
                        updateUpdateTv.setBackgroundResource(R.drawable.you);
                        break;
                    case R.id.update_cloose:
                        updateCloseTv.setBackgroundResource(R.drawable.you);
                        break;
                    case R.id.home_userinfo_cl:
                        // starList indices map to the star entries as 0 user info, 1 daka, 2
                        // dinggou, 3 mzyl. The focus image URL is hrefPrefix plus the entry's
                        // imagesFocus path.
                        GlideUtils.loadImage(homeUserinfo1, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(0).getImagesFocus());
                        // The container is scaled here, and again by the generic scale below,
                        // since v is that same container. 1.17 is the focus zoom used across the
                        // screen.
                        ViewCompat.animate(home_userinfo_cl).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                        break;
                    case R.id.home_mzyl:
                        // Only the overlay is scaled here; the generic step below scales homeMzyl
                        // itself as well, so both grow together.
                        GlideUtils.loadImage(homeMzyl1, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(3).getImagesFocus());
                        ViewCompat.animate(homeMzyl1).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                        break;
                    case R.id.home_daka:
                        GlideUtils.loadImage(homeDaka1, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(1).getImagesFocus());
                        ViewCompat.animate(homeDaka1).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                        break;
                    case R.id.home_dinggou:
                        GlideUtils.loadImage(homeDinggou1, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(2).getImagesFocus());
                        ViewCompat.animate(homeDinggou1).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                        break;
                    case R.id.home_pic1:
                        // categoryList indices 0 to 5 map to homePic1 to homePic6. homePic1 shows
                        // focus art in its overlay homePic11, whereas homePic2 to homePic6 swap
                        // their own image.
                        GlideUtils.loadImage(homePic11, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(0).getImagesFocus());
                        ViewCompat.animate(homePic11).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                        // Giving focus to a tab also selects it, so moving across the tabs
                        // switches pages without a click. onViewClicked returns at once when the
                        // tab's page is already current, so refocusing does not reload.
                        onViewClicked(homePic1);
                        break;
                    case R.id.home_pic2:
                        GlideUtils.loadImage(homePic2, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImagesFocus());
                        onViewClicked(homePic2);
                        break;
                    case R.id.home_pic3:
                        GlideUtils.loadImage(homePic3, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImagesFocus());
                        onViewClicked(homePic3);
                        break;
                    case R.id.home_pic4:
                        GlideUtils.loadImage(homePic4, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImagesFocus());
                        onViewClicked(homePic4);
                        break;
                    case R.id.home_pic5:
                        GlideUtils.loadImage(homePic5, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImagesFocus());
                        onViewClicked(homePic5);
                        break;
                    case R.id.home_pic6:
                        GlideUtils.loadImage(homePic6, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImagesFocus());
                        onViewClicked(homePic6);
                        break;
                }


                // Scales whatever view gained focus, except a view whose id is home_rv.
                if (v.getId() != R.id.home_rv) {
                    ViewCompat.animate(v).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                }

            } else {
                // On focus loss, overlays are cleared and shrunk. Tabs keep their focus art when
                // they belong to the current page, so the selected tab stays highlighted after
                // focus moves into the list.
                switch (v.getId()) {
                    case R.id.home_userinfo_cl:
                        ViewCompat.animate(home_userinfo_cl).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        homeUserinfo1.setImageBitmap(null);
                        break;
                    case R.id.home_daka:
                        ViewCompat.animate(homeDaka1).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        homeDaka1.setImageBitmap(null);
                        break;
                    case R.id.home_dinggou:
                        ViewCompat.animate(homeDinggou1).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        homeDinggou1.setImageBitmap(null);
                        break;
                    case R.id.home_mzyl:
                        ViewCompat.animate(homeMzyl1).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        homeMzyl1.setImageBitmap(null);
                        break;
                    case R.id.home_pic1:
                        ViewCompat.animate(homePic11).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        // Keeps the homePic1 overlay visible while "homepage" is current. Example:
                        // focus moves from homePic1 down into the list with currentPage
                        // "homepage", so homePic11 keeps its image.
                        if (!currentPage.equals("homepage"))
                            homePic11.setImageBitmap(null);
                        break;
                    // Restores the normal image only when this tab is not the current page.
                    // Example: currentPage "csbkpage" and homePic2 loses focus, so the focus art
                    // remains as the selection marker.
                    case R.id.home_pic2:
                        if (!currentPage.equals("csbkpage"))
                            GlideUtils.loadImage(homePic2, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages());
                        break;
                    case R.id.home_pic3:
                        if (!currentPage.equals("kjtxpage"))
                            GlideUtils.loadImage(homePic3, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages());
                        break;
                    case R.id.home_pic4:
                        if (!currentPage.equals("gcjypage"))
                            GlideUtils.loadImage(homePic4, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages());
                        break;
                    case R.id.home_pic5:
                        if (!currentPage.equals("ljtlpage"))
                            GlideUtils.loadImage(homePic5, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages());
                        break;
                    case R.id.home_pic6:
                        if (!currentPage.equals("sstjpage"))
                            GlideUtils.loadImage(homePic6, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages());
                        break;
                    case R.id.quit_qx:
                        GlideUtils.loadImage(quitCancelIv, epgExitBtn1Image);
                        break;
                    case R.id.quit_qd:
                        GlideUtils.loadImage(quitConfirmIv, epgExitBtn2Image);
                        break;
                    case R.id.update_update:
                        updateUpdateTv.setBackgroundResource(R.drawable.huise);
                        break;
                    case R.id.update_cloose:
                        updateCloseTv.setBackgroundResource(R.drawable.huise);
                        break;
                }


                // Every focus loss ends with the view back at scale 1, including dialog buttons
                // and the tabs handled above.
                ViewCompat.animate(v).scaleX(1f).scaleY(1f).translationZ(1f).start();
            }
        }
    };

    /**
     * 显示升级更新的提示
     */
    private void showUpdateDialog(final VersionResponse checkVersionResponse) {
        // Deletes the APK that installApk saved under the "download" key on an earlier run. Any
        // exception, for example from an empty stored path, is swallowed so the dialog still
        // opens.
        try {
            File file = new File((String) SpUtils.get("download", "download", ""));
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
        // Full-screen dialog: decor padding is zeroed and the window width and height are set to
        // MATCH_PARENT before the content is attached.
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        dialog.setContentView(view);
        dialog.show();
        TextView updateMsgTv = view.findViewById(R.id.update_msg);
        updateUpdateTv = view.findViewById(R.id.update_update);
        updateCloseTv = view.findViewById(R.id.update_cloose);


        // The update description text comes straight from the version response's data.
        updateMsgTv.setText(checkVersionResponse.getData().getUpdateDesc());

        // These two buttons use the shared focusListener, which only switches their backgrounds
        // once homeData is non-null.
        updateUpdateTv.setOnFocusChangeListener(focusListener);
        updateCloseTv.setOnFocusChangeListener(focusListener);




        // The focus request runs 200 ms after show(), once the dialog's views are on screen. The
        // "update" button takes focus first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUpdateTv.requestFocus();
                updateUpdateTv.requestFocusFromTouch();
            }
        }, 200);
        updateUpdateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 on, the write-external-storage permission is checked at click time.
                // If it is not granted, the request goes out with code 101 and the method returns
                // with the dialog still open, so a later click repeats the check. If it is
                // granted, the dialog is dismissed and the download starts once per loop pass; the
                // array holds one entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
                    String[] permission = new String[]{WRITE_EXTERNAL_STORAGE};
                    for (String str : permission) {
                        if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(permission, 101);
                            return;
                        }
                        dialog.dismiss();
                        ToastUtils.showMessage("后台下载中...");
                        downloadApk(checkVersionResponse.getData().getUrl());
                    }
                } else {
                    // Before API 23 the permission is granted at install, so the download starts
                    // directly.
                    dialog.dismiss();
                    ToastUtils.showMessage("后台下载中...");
                    downloadApk(checkVersionResponse.getData().getUrl());
                }
            }
        });
        // Closing the update dialog leads on to the promotional dialog, the same step checkUpdate
        // takes when no update exists.
        updateCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showHomeDialog();
            }
        });
    }

    /**
     * 安装应用
     */
    private void installApk(File apk) {
        // The downloaded file must pass isSignedAsThisApp. A null or mismatched file is deleted, a
        // toast is shown, and nothing is installed.
        if (apk == null || !isSignedAsThisApp(apk)) {
            if (apk != null) {
                apk.delete();
            }
            ToastUtils.showMessage("安装包校验失败");
            return;
        }
        // From API 26 on, the app needs the user's permission to install unknown apps. Without it
        // the settings screen opens with request code 999, and onActivityResult retries with
        // downloadFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = canInstallApks(this);
            if (!installAllowed) {
                openInstallSettings(this);
                return;
            }
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.example.administrator.game.provider", apk);
        } else {
            ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "644", apk.getPath()});
            try {
                builder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            uri = Uri.fromFile(apk);
        }
        // Stores the APK path so the next showUpdateDialog can delete the old package.
        SpUtils.put("download", "download", apk.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the installer as a separate task. The read grant lets the installer open
        // the content URI from FileProvider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 安装包须与当前应用包名一致且签名相同
     */
    private boolean isSignedAsThisApp(File apk) {
        // Accepts the archive only when its package name equals this app's and its signature array
        // equals the installed app's. Arrays.equals needs the same count and order, so an archive
        // with one signature matching the installed single signature passes, while a different or
        // extra signature fails.
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null for a file it cannot parse. That case, or one without
        // signatures, is rejected before any comparison.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // NameNotFoundException for this app's own package is treated as a failed check rather
            // than thrown.
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Last downloaded APK. Kept so onActivityResult can retry installApk after the user grants the
     * unknown-sources permission.
     */
    private File downloadFile;

    /**
     * 下载应用
     */
    private void downloadApk(String url) {
        // OkGo downloads the URL to a file. Only onSuccess is overridden, so a failed download
        // produces no install attempt from this class.
        OkGo.<File>get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                // Saved before installApk runs, because installApk may leave for the settings
                // screen and the retry needs the same file.
                downloadFile = response.body();
                installApk(response.body());
                Log.e("左右脑开发", "onSuccess: .");
            }
        });
    }

    /**
     * 判断是否app允许安装来自未知来源的应用
     */
    private boolean canInstallApks(Context context) {
        // A null context returns false. Otherwise the answer comes from this activity's package
        // manager, whichever context was passed.
        if (context == null) {
            return false;
        }
        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 打开“安装未知来源”权限设置界面
     */
    private void openInstallSettings(Context app) {
        // Opens the per-app unknown-sources screen on API 26 and above, the general security
        // settings below that. The "package:" URI selects this app. Request code 999 ties the
        // result to the retry in onActivityResult.
        if (app == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + app.getPackageName()));
        intent.setAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES : Settings.ACTION_SECURITY_SETTINGS);
        startActivityForResult(intent, 999);
        ToastUtils.showMessage("请打开未知应用安装权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the install only when settings returned RESULT_OK for request 999; other results
        // are ignored and the APK stays on disk.
        if (resultCode == RESULT_OK && requestCode == 999) {
            installApk(downloadFile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Views must be bound before showPrivacyDialog, because an already consented user goes
        // straight to refreshUserData, which attaches listeners to these views.
        ButterKnife.bind(this);
        showPrivacyDialog();
    }

    // 根据行位置把焦点移到对应的分类入口
    private void focusHomePic(int type) {
        // type is the outer row's layout position. If listList starts empty on the homepage with
        // both seq-1-to-2 items present, rows run 0 group1, 1 group2, 2 group3, 3 group4 and so
        // on. The label grids group4, group6, group8, group10 and group12 then sit at positions 3,
        // 5, 7, 9 and 11, which select homePic2 to homePic6. Any other position leaves focus
        // unchanged.
        ImageView imageView = null;
        switch (type) {
            case 3:
                homePic2.requestFocus();
                imageView = homePic2;
                break;
            case 5:
                homePic3.requestFocus();
                imageView = homePic3;
                break;
            case 7:
                homePic4.requestFocus();
                imageView = homePic4;
                break;
            case 9:
                homePic5.requestFocus();
                imageView = homePic5;
                break;
            case 11:
                homePic6.requestFocus();
                imageView = homePic6;
                break;
        }
        // Focusing a tab already calls onViewClicked through focusListener. The explicit call
        // switches the page even when the request did not change focus; onViewClicked ignores a
        // repeat for the current page.
        if (imageView != null) {
            onViewClicked(imageView);
        }
    }


    /**
     * Records whether the most recent key down was D-pad left. The list's focus-loss callback
     * ignores the loss in that case, so leaving the list sideways does not jump focus back to a
     * tab.
     */
    private boolean leftPressed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Updated on every key, so any key other than left clears the flag.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {//左
            leftPressed = true;
        } else {
            leftPressed = false;
        }

        // Back shows the exit dialog, and super.onKeyDown is not called for it, so the default
        // back handling from this method does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Dialog dialog;
            // quitDialog is used when set. Otherwise a new dialog is inflated and wired on this
            // back press.
            if (quitDialog == null) {
                dialog = new Dialog(this, R.style.MyDialog);
                final Dialog quitDlg = dialog;
                View view = View.inflate(this, R.layout.dialog_quit, null);
                quitConfirmIv = view.findViewById(R.id.quit_qd);
                quitCancelIv = view.findViewById(R.id.quit_qx);
                ImageView quitBjIv = view.findViewById(R.id.quit_bj);

                // Starts with confirm in its focus image and cancel in its normal image, matching
                // the confirm button that takes focus 200 ms later.
                GlideUtils.loadImage(quitBjIv, epgExitBgImage);
                GlideUtils.loadImage(quitConfirmIv, epgExitBtn2FocusImage);
                GlideUtils.loadImage(quitCancelIv, epgExitBtn1Image);

                quitConfirmIv.setOnFocusChangeListener(focusListener);
                quitCancelIv.setOnFocusChangeListener(focusListener);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quitConfirmIv.requestFocus();
                        quitConfirmIv.requestFocusFromTouch();
                    }
                }, 200);

                // Confirm ends the whole process with System.exit(0), not just this activity.
                quitConfirmIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.exit(0);
                    }
                });
                quitCancelIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quitDlg.dismiss();
                    }
                });
                dialog.setContentView(view);
            } else {
                dialog = quitDialog;
            }
            dialog.show();
            // Returning false reports the back key as unhandled by this override, although the
            // dialog is already showing.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing until the user has agreed in the consent dialog. The agree handler stores
        // "1" and then calls onResume directly.
        if (SpUtils.get("user", "isOne", "0").equals("0")) {
            return;
        }
        System.gc();
        // With no logged-in user id, the user panel is reset to zero values and the logged-out
        // name instead of making a request.
        if (TextUtils.isEmpty(MyApplication.userId)) {
            homeHead.setImageBitmap(null);
            homeUserinfoJb.setText("星币∶ 0");
            homeUserinfoNl.setText("脑力∶ 0");
            homeUserinfoSc.setText("时长∶ 0");
            homeUserinfoName.setText("未登录");
            return;
        }
        // Uses the same endpoint and parameters as loadRecommendList, but only refreshes the user
        // panel; homeData and the list are left as they are.
        OkGo.<HomeResponse>get(gameIndexFindGameHomeUrl).tag(this)
                .params("area", "recom")
                .params("model", currentPage)
                .params("startIndex", 0)
                .params("size", 100)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallbackWithLoading<HomeResponse>(this, HomeResponse.class) {
                    @Override
                    public void onSuccess(Response<HomeResponse> response) {
                        // The panel updates only on code 200 with a non-null gameUser. Other
                        // replies leave the previous values.
                        if (response.body() != null && response.body().getCode() == 200 && response.body().getData().getGameUser() != null) {
                            GlideUtils.loadRoundedImage(homeHead, 5, response.body().getData().getGameUser().getHeadPortrait());
                            homeUserinfoJb.setText("金币∶ " + response.body().getData().getGameUser().getGoldCoin());
                            homeUserinfoName.setText(response.body().getData().getGameUser().getUserName());
                            homeUserinfoNl.setText("脑力∶ " + response.body().getData().getGameUser().getMentalValue());
                            homeUserinfoSc.setText("时长∶ " + response.body().getData().getGameUser().getDuration());
                        }
                    }

                    @Override
                    public void onError(Response<HomeResponse> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Shared by real clicks and by focusListener, which calls it whenever a tab gains focus.
     * home_userinfo is bound but its case does nothing.
     */
    @OnClick({R.id.home_userinfo_cl, R.id.home_pic1, R.id.home_pic2, R.id.home_pic3, R.id.home_pic4, R.id.home_pic5, R.id.home_pic6, R.id.home_userinfo, R.id.home_daka, R.id.home_dinggou, R.id.home_mzyl})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        Intent intent = null;
        switch (view.getId()) {
            case R.id.home_userinfo_cl:
                // When redirectIfNotLoggedIn returns true the click stops here; home_daka and
                // home_mzyl use the same gate, but home_dinggou does not.
                if (GameNavigator.redirectIfNotLoggedIn(this)) {
                    return;
                }
                intent = new Intent(HomeActivity.this, UserInFoActivity.class);
                break;
            case R.id.home_pic1:
                // Each tab case follows the same order. A repeat for the current page returns
                // early. Otherwise currentPage is set before loadRecommendList, because the
                // request sends it as "model"; the other tabs get their normal images back and the
                // page key is reported.
                if (currentPage.equals("homepage"))
                    return;
                currentPage = "homepage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"homepage"});
                break;
            case R.id.home_pic2:
                if (currentPage.equals("csbkpage"))
                    return;
                currentPage = "csbkpage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"csbkpage"});
                break;
            case R.id.home_pic3:
                if (currentPage.equals("kjtxpage"))
                    return;
                currentPage = "kjtxpage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"kjtxpage"});
                break;
            case R.id.home_pic4:
                if (currentPage.equals("gcjypage"))
                    return;
                currentPage = "gcjypage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"gcjypage"});
                break;
            case R.id.home_pic5:
                if (currentPage.equals("ljtlpage"))
                    return;
                currentPage = "ljtlpage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"ljtlpage"});
                break;
            case R.id.home_pic6:
                if (currentPage.equals("sstjpage"))
                    return;
                currentPage = "sstjpage";
                loadRecommendList();
                loadCategoryImages(view.getId());
                reportPage(new String[]{"sstjpage"});
                break;
            case R.id.home_userinfo:


                break;
            case R.id.home_daka:
                if (GameNavigator.redirectIfNotLoggedIn(this)) {
                    return;
                }
                reportPage(new String[]{"task_list"});
                intent = new Intent(this, DaKaActivity.class);
                break;
            case R.id.home_dinggou:
                reportPage(new String[]{"order_list"});
                intent = new Intent(this, DingGouActivity.class);
                break;
            case R.id.home_mzyl:
                if (GameNavigator.redirectIfNotLoggedIn(this)) {
                    return;
                }
                // typeId is read through toString and parsed as a double, then truncated. Example:
                // 12.0 becomes "12.0", then 12. It is stored as "id" in a bundle nested under the
                // "bundle" extra.
                bundle.putInt("id", (int) Double.parseDouble(homeData.getData().getStarList().get(3).getTypeId().toString()));
                intent = new Intent(this, NewMZYLActivity.class).putExtra("bundle", bundle);
                break;
        }
        // Only the cases that assign an intent start an activity; the tab cases only reload
        // content.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Puts the normal image back on every tab except the one just selected, so a previously
     * selected tab drops its focus art. homePic1 itself is never reloaded, because its highlight
     * lives in the homePic11 overlay.
     */
    private void loadCategoryImages(int focusedId) {
        String url = null;
        ImageView targetView = null;
        switch (focusedId) {
            // Selecting homePic1 reloads homePic2 to homePic6 and leaves homePic11 showing, which
            // keeps the homepage tab highlighted.
            case R.id.home_pic1:
                targetView = homePic2;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic3;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic4;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic5;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic6;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages();
                GlideUtils.loadImage(targetView, url);
                break;
            case R.id.home_pic2:

                // Any other selection first clears the homePic11 overlay, then reloads the four
                // remaining tabs from homePic2 to homePic6.
                homePic11.setImageBitmap(null);
                targetView = homePic3;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic4;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic5;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic6;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages();
                GlideUtils.loadImage(targetView, url);

                break;
            case R.id.home_pic3:

                homePic11.setImageBitmap(null);
                targetView = homePic2;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic4;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic5;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic6;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages();
                GlideUtils.loadImage(targetView, url);

                break;
            case R.id.home_pic4:

                homePic11.setImageBitmap(null);
                targetView = homePic2;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic3;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic5;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic6;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages();
                GlideUtils.loadImage(targetView, url);

                break;
            case R.id.home_pic5:

                homePic11.setImageBitmap(null);
                targetView = homePic2;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic3;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic4;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic6;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages();
                GlideUtils.loadImage(targetView, url);

                break;
            case R.id.home_pic6:
                homePic11.setImageBitmap(null);
                targetView = homePic2;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic3;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic4;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages();
                GlideUtils.loadImage(targetView, url);
                targetView = homePic5;
                url = homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages();
                GlideUtils.loadImage(targetView, url);
                break;
        }
    }

    /**
     * Runs once consent is known. It attaches focusListener to the ten top-level entries, then
     * starts three requests: the list for currentPage, the version check, and the "index" page
     * report.
     */
    private void refreshUserData() {
        homePic6.setOnFocusChangeListener(focusListener);
        homePic5.setOnFocusChangeListener(focusListener);
        homePic4.setOnFocusChangeListener(focusListener);
        homePic3.setOnFocusChangeListener(focusListener);
        homePic2.setOnFocusChangeListener(focusListener);
        homePic1.setOnFocusChangeListener(focusListener);
        homeDaka.setOnFocusChangeListener(focusListener);
        homeDinggou.setOnFocusChangeListener(focusListener);
        home_userinfo_cl.setOnFocusChangeListener(focusListener);
        homeMzyl.setOnFocusChangeListener(focusListener);
        loadRecommendList();
        checkUpdate();
        reportPage(new String[]{"index"});

        // With a stored token, logs in by token. On code 200 it stores the returned user id and
        // replaces the token, then calls onResume to fill the user panel. Other codes show the
        // server message; a null reply shows error toast 1.
        if (!SpUtils.get("user", "token", "").toString().isEmpty()) {
            OkGo.<LoginResponse>get(gameLoginUserLoginTokenUrl).tag(this)
                    .params("accessToken", SpUtils.get("user", "token", "").toString())
                    .execute(new JsonCallback<LoginResponse>(LoginResponse.class) {
                        @Override
                        public void onSuccess(Response<LoginResponse> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    MyApplication.userId = response.body().getData().getUserId();
                                    SpUtils.put("user", "token", response.body().getData().getAccessToken());
                                    onResume();
                                } else {
                                    ToastUtils.showMessage(response.body().getMessage());
                                }
                            } else {
                                ToastUtils.showErrorMessage(1);
                            }
                        }
                    });
        }
    }

    private void showPrivacyDialog() {
        // A stored "isOne" of "1" means consent was given, so the dialog is skipped and loading
        // starts at once.
        if (SpUtils.get("user", "isOne", "0").equals("1")) {
            refreshUserData();
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        // setCancelable(false) below is the later call, so neither back nor an outside touch can
        // dismiss the dialog; only the agree or disagree button closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        // The window is sized to the full display width and height, applied after the first
        // show().
        wlp.height = d.getHeight();
        wlp.width = d.getWidth();
        dialog.getWindow().setAttributes(wlp);
        dialog.setCancelable(false);
        final View view = View.inflate(this, R.layout.dialog_ys, null);
        ImageView homeDialogIv = view.findViewById(R.id.dialog_ys_bj);
        final ImageView fwxyIv = view.findViewById(R.id.dialog_ys_fwxy);
        final ImageView bhxyIv = view.findViewById(R.id.dialog_ys_bhxy);
        final ImageView tyIv = view.findViewById(R.id.dialog_ys_ty);
        final ImageView btyIv = view.findViewById(R.id.dialog_ys_bty);

        GlideUtils.loadImage(homeDialogIv, logingYsJpg);

        // Each of the four buttons shows the pageFingerGif image while focused and clears it on
        // focus loss, marking the current choice.
        fwxyIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(fwxyIv, pageFingerGif);
                } else {
                    fwxyIv.setImageBitmap(null);
                }
            }
        });
        bhxyIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(bhxyIv, pageFingerGif);
                } else {
                    bhxyIv.setImageBitmap(null);
                }
            }
        });
        tyIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(tyIv, pageFingerGif);
                } else {
                    tyIv.setImageBitmap(null);
                }
            }
        });
        btyIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(btyIv, pageFingerGif);
                } else {
                    btyIv.setImageBitmap(null);
                }
            }
        });

        fwxyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("url", userAgreementUrl);
                startActivity(intent);
            }
        });
        bhxyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("url", privacyPolicyUrl);
                startActivity(intent);
            }
        });
        // Agreeing starts the statistics SDK only after consent. It then stores "isOne" = "1"
        // before calling onResume, since onResume returns early while the flag is "0". After that
        // refreshUserData loads the page.
        tyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 启动统计 SDK
                StatService.setAuthorizedState(HomeActivity.this, true);
                StatService.start(HomeActivity.this);
                SpUtils.put("user", "isOne", "1");
                onResume();
                refreshUserData();
                dialog.dismiss();
            }
        });
        // Disagreeing ends the process, so the app cannot be used without consent.
        btyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.exit(0);
            }
        });
        // After 200 ms the buttons become focusable and the agree button takes focus, making it
        // the default choice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tyIv.setFocusable(true);
                tyIv.requestFocus();
                tyIv.requestFocusFromTouch();
                bhxyIv.setFocusable(true);
                btyIv.setFocusable(true);
                fwxyIv.setFocusable(true);
            }
        }, 200);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Any failure here closes the activity: a null body shows error toast 1, a non-200 code shows
     * the server message, and a transport error shows error toast 2.
     */
    private void loadRecommendList() {
        OkGo.<HomeResponse>get(gameIndexFindGameHomeUrl)
                .tag(this)
                .params("area", "recom")
                .params("model", currentPage)
                .params("startIndex", 0)
                .params("size", 100)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallbackWithLoading<HomeResponse>(this, HomeResponse.class) {
                    @Override
                    public void onSuccess(Response<HomeResponse> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // homeData is replaced before grouping, because groupIndexList
                                // appends rows to this response's listList.
                                homeData = response.body();
                                groupIndexList();
                                bindHomeData();
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<HomeResponse> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    // 按 seq 把 indexList 分成各行数据
    private void groupIndexList() {
        // One bucket per row. seq 1 to 2 go to group1; 3 to 9 to group2; exactly 10, 20, 30, 40
        // and 50 to group3, 5, 7, 9 and 11; other values in each band of ten to the even groups
        // after them. Example: seq 25 is below 30 and not 20, so it lands in group6. Values of 50
        // and above other than 50 go to group12.
        List<HomeResponse.HomeData.IndexItem> group1 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group2 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group3 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group4 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group5 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group6 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group7 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group8 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group9 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group10 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group11 = new ArrayList<>();
        List<HomeResponse.HomeData.IndexItem> group12 = new ArrayList<>();
        for (int j = 0; j < homeData.getData().getIndexList().size(); j++) {
            if (homeData.getData().getIndexList().get(j).getSeq() < 10) {
                // group1 joins listList as soon as it holds two items, so it becomes the first
                // row. A third item with seq up to 2 still lands in the same list object. With
                // fewer than two such items there is no head row.
                if (homeData.getData().getIndexList().get(j).getSeq() <= 2) {
                    group1.add(homeData.getData().getIndexList().get(j));
                    if (group1.size() == 2) {
                        HomeResponse.HomeData.IndexGroup indexGroup = new HomeResponse.HomeData.IndexGroup();
                        indexGroup.setItemType(1);
                        indexGroup.setIndexLists(group1);
                        homeData.getData().getListList().add(indexGroup);
                    }
                } else {
                    group2.add(homeData.getData().getIndexList().get(j));
                }
            } else if (homeData.getData().getIndexList().get(j).getSeq() < 20) {
                if (homeData.getData().getIndexList().get(j).getSeq() == 10) {
                    group3.add(homeData.getData().getIndexList().get(j));
                } else {
                    group4.add(homeData.getData().getIndexList().get(j));
                }
            } else if (homeData.getData().getIndexList().get(j).getSeq() < 30) {
                if (homeData.getData().getIndexList().get(j).getSeq() == 20) {
                    group5.add(homeData.getData().getIndexList().get(j));
                } else {
                    group6.add(homeData.getData().getIndexList().get(j));
                }
            } else if (homeData.getData().getIndexList().get(j).getSeq() < 40) {
                if (homeData.getData().getIndexList().get(j).getSeq() == 30) {
                    group7.add(homeData.getData().getIndexList().get(j));
                } else {
                    group8.add(homeData.getData().getIndexList().get(j));
                }
            } else if (homeData.getData().getIndexList().get(j).getSeq() < 50) {
                if (homeData.getData().getIndexList().get(j).getSeq() == 40) {
                    group9.add(homeData.getData().getIndexList().get(j));
                } else {
                    group10.add(homeData.getData().getIndexList().get(j));
                }
            } else {
                if (homeData.getData().getIndexList().get(j).getSeq() == 50) {
                    group11.add(homeData.getData().getIndexList().get(j));
                } else {
                    group12.add(homeData.getData().getIndexList().get(j));
                }
            }
        }
        // The seq 3 to 9 grid, item type 5, appears only on the homepage. That is why homepage
        // rows sit one position further down than on the other pages.
        HomeResponse.HomeData.IndexGroup indexGroup2 = new HomeResponse.HomeData.IndexGroup();
        indexGroup2.setItemType(5);
        indexGroup2.setIndexLists(group2);

        if (currentPage.equals("homepage"))
            homeData.getData().getListList().add(indexGroup2);

        // Rows built from the exact multiples of ten are single banners: item type 6 on the
        // homepage and type 3 elsewhere. Both show the first item's image.
        HomeResponse.HomeData.IndexGroup indexGroup3 = new HomeResponse.HomeData.IndexGroup();
        if (currentPage.equals("homepage"))
            indexGroup3.setItemType(6);
        else
            indexGroup3.setItemType(3);
        indexGroup3.setIndexLists(group3);
        // The rows from group3 onward are appended even when their bucket is empty, so the row
        // order and the positions used by focusHomePic stay fixed.
        homeData.getData().getListList().add(indexGroup3);

        // Rows from the rest of each band of ten are four-column label grids, item type 5. Their
        // type-3 clicks move focus to a tab via focusHomePic.
        HomeResponse.HomeData.IndexGroup indexGroup4 = new HomeResponse.HomeData.IndexGroup();
        indexGroup4.setItemType(5);
        indexGroup4.setIndexLists(group4);
        homeData.getData().getListList().add(indexGroup4);

        HomeResponse.HomeData.IndexGroup indexGroup5 = new HomeResponse.HomeData.IndexGroup();
        if (currentPage.equals("homepage"))
            indexGroup5.setItemType(6);
        else
            indexGroup5.setItemType(3);
        indexGroup5.setIndexLists(group5);
        homeData.getData().getListList().add(indexGroup5);

        HomeResponse.HomeData.IndexGroup indexGroup6 = new HomeResponse.HomeData.IndexGroup();
        indexGroup6.setItemType(5);
        indexGroup6.setIndexLists(group6);
        homeData.getData().getListList().add(indexGroup6);

        HomeResponse.HomeData.IndexGroup indexGroup7 = new HomeResponse.HomeData.IndexGroup();
        if (currentPage.equals("homepage"))
            indexGroup7.setItemType(6);
        else
            indexGroup7.setItemType(3);
        indexGroup7.setIndexLists(group7);
        homeData.getData().getListList().add(indexGroup7);

        HomeResponse.HomeData.IndexGroup indexGroup8 = new HomeResponse.HomeData.IndexGroup();
        indexGroup8.setItemType(5);
        indexGroup8.setIndexLists(group8);
        homeData.getData().getListList().add(indexGroup8);

        HomeResponse.HomeData.IndexGroup indexGroup9 = new HomeResponse.HomeData.IndexGroup();
        if (currentPage.equals("homepage"))
            indexGroup9.setItemType(6);
        else
            indexGroup9.setItemType(3);
        indexGroup9.setIndexLists(group9);
        homeData.getData().getListList().add(indexGroup9);

        HomeResponse.HomeData.IndexGroup indexGroup10 = new HomeResponse.HomeData.IndexGroup();
        indexGroup10.setItemType(5);
        indexGroup10.setIndexLists(group10);
        homeData.getData().getListList().add(indexGroup10);

        HomeResponse.HomeData.IndexGroup indexGroup11 = new HomeResponse.HomeData.IndexGroup();
        if (currentPage.equals("homepage"))
            indexGroup11.setItemType(6);
        else
            indexGroup11.setItemType(3);
        indexGroup11.setIndexLists(group11);
        homeData.getData().getListList().add(indexGroup11);

        HomeResponse.HomeData.IndexGroup indexGroup12 = new HomeResponse.HomeData.IndexGroup();
        indexGroup12.setItemType(5);
        indexGroup12.setIndexLists(group12);
        homeData.getData().getListList().add(indexGroup12);

        // The last row has item type 100 and no items; the adapter maps it to the item_20 layout.
        HomeResponse.HomeData.IndexGroup indexGroup13 = new HomeResponse.HomeData.IndexGroup();
        indexGroup13.setItemType(100);
        homeData.getData().getListList().add(indexGroup13);
    }

    private void bindHomeData() {
        if (firstLoad) {
            firstLoad = false;
            // The background uses the first bgList entry, and only when the list is present and
            // non-empty.
            if (homeData.getData().getBgList() != null && homeData.getData().getBgList().size() > 0) {
                GlideUtils.loadImage(homeBj, homeData.getData().getHrefPrefix() + homeData.getData().getBgList().get(0).getImages());
            }

            // Tab images need at least six categories and star images at least four entries.
            // homePic11 starts with the focus art because "homepage" is the initial page.
            if (homeData.getData().getCategoryList() != null && homeData.getData().getCategoryList().size() > 5) {
                GlideUtils.loadImage(homePic1, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(0).getImages());
                GlideUtils.loadImage(homePic11, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(0).getImagesFocus());
                GlideUtils.loadImage(homePic2, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(1).getImages());
                GlideUtils.loadImage(homePic3, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(2).getImages());
                GlideUtils.loadImage(homePic4, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(3).getImages());
                GlideUtils.loadImage(homePic5, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(4).getImages());
                GlideUtils.loadImage(homePic6, homeData.getData().getHrefPrefix() + homeData.getData().getCategoryList().get(5).getImages());
            }

            if (homeData.getData().getStarList() != null && homeData.getData().getStarList().size() > 3) {
                GlideUtils.loadImage(homeUserinfo, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(0).getImages());
                GlideUtils.loadImage(homeDaka, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(1).getImages());
                GlideUtils.loadImage(homeDinggou, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(2).getImages());
                GlideUtils.loadImage(homeMzyl, homeData.getData().getHrefPrefix() + homeData.getData().getStarList().get(3).getImages());
            }
            // Focusing homePic1 runs focusListener, which calls onViewClicked; since currentPage
            // is already "homepage", that call returns without reloading.
            homePic1.requestFocus();
        }
        multiAdapter = new HomeSectionAdapter(homeData.getData().getListList());
        homeRv.setS(true);
        // When homeRv reports lost selection, focus goes back to the tab of the current page,
        // unless the last key was D-pad left.
        homeRv.setCallBack(new MyRecyclerView.SelectionLostListener() {
            @Override
            public void lose() {
                if (leftPressed)
                    return;
                switch (currentPage) {
                    case "homepage":
                        homePic1.requestFocus();
                        homePic1.requestFocusFromTouch();
                        break;
                    case "csbkpage":
                        homePic2.requestFocus();
                        homePic2.requestFocusFromTouch();
                        break;
                    case "kjtxpage":
                        homePic3.requestFocus();
                        homePic3.requestFocusFromTouch();
                        break;
                    case "gcjypage":
                        homePic4.requestFocus();
                        homePic4.requestFocusFromTouch();
                        break;
                    case "ljtlpage":
                        homePic5.requestFocus();
                        homePic5.requestFocusFromTouch();
                        break;
                    case "sstjpage":
                        homePic6.requestFocus();
                        homePic6.requestFocusFromTouch();
                        break;
                }
            }
        });
        // The position is one larger on the homepage, matching the extra group2 row that only the
        // homepage list contains.
        if (currentPage.equals("homepage"))
            homeRv.setToPosition(2);
        else
            homeRv.setToPosition(1);
        homeRv.setLayoutManager(new SlowScrollLinearLayoutManager(this));
        homeRv.setAdapter(multiAdapter);

    }

    /**
     * Asks for a promotion for this user. The dialog appears only on code 200 with isShow equal to
     * 1; otherwise nothing happens.
     */
    private void showHomeDialog() {
        OkGo.<VersionResponse>get(homeDialogUrl).tag(this)
                .params("userId", MyApplication.userId)
                .execute(new JsonCallback<VersionResponse>(VersionResponse.class) {
                    @Override
                    public void onSuccess(Response<VersionResponse> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 200 && response.body().getData().getIsShow() == 1) {
                            final Dialog dialog = new Dialog(HomeActivity.this, R.style.Theme_Light_Dialog);
                            View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_home, null);
                            Window dialogWindow = dialog.getWindow();
                            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                            dialogWindow.setAttributes(attributes);
                            dialog.setContentView(view);
                            dialog.show();
                            ImageView homeDialogIv = view.findViewById(R.id.dialog_home_iv);
                            ImageView orderIv = view.findViewById(R.id.dialog_home_ljdg);
                            ImageView cancelIv = view.findViewById(R.id.dialog_home_qx);
                            GlideUtils.loadImage(orderIv, homeDialogOrderImage);
                            GlideUtils.loadImage(cancelIv, homeDialogCancelImage);
                            GlideUtils.loadImage(homeDialogIv, response.body().getData().getImage());
                            // The order button takes focus right away and starts pulsing. From
                            // then on the pulse follows focus between the two buttons through the
                            // listeners below.
                            orderIv.requestFocus();
                            orderIv.requestFocusFromTouch();
                            orderIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clickedView) {
                                    // Ordering closes the dialog, reports the "order_list" page
                                    // and opens DingGouActivity, the same target as the
                                    // home_dinggou entry.
                                    dialog.dismiss();
                                    reportPage(new String[]{"order_list"});
                                    HomeActivity.this.startActivity(new Intent(HomeActivity.this, DingGouActivity.class));
                                }
                            });
                            cancelIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clickedView) {
                                    dialog.dismiss();
                                }
                            });
                            GameNavigator.startPulse(orderIv);
                            orderIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View focusView, boolean hasFocus) {
                                    if (hasFocus) {
                                        GameNavigator.startPulse(focusView);
                                    } else {
                                        GameNavigator.stopPulse(focusView);
                                    }
                                }
                            });
                            cancelIv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View focusView, boolean hasFocus) {
                                    if (hasFocus) {
                                        GameNavigator.startPulse(focusView);
                                    } else {
                                        GameNavigator.stopPulse(focusView);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends this build's version code. A reply with isUpdate set opens the update dialog; any
     * other code-200 reply goes to the promotional dialog. A failed or non-200 reply shows
     * neither.
     */
    private void checkUpdate() {
        OkGo.<VersionResponse>get(checkVersionUrl).tag(this)
                .params("version", getVersionCode())
                .execute(new JsonCallback<VersionResponse>(VersionResponse.class) {
                    @Override
                    public void onSuccess(Response<VersionResponse> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 200) {
                            if (response.body().getData().isUpdate()) {
                                showUpdateDialog(response.body());
                            } else {
                                showHomeDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Reads versionCode through the application context. If the package lookup fails, it returns
     * 100 so the request still has a value.
     */
    private int getVersionCode() {
        try {
            PackageInfo packageInfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String packageName = packageInfo.packageName;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 100;
        }
    }

    /**
     * Maps each IndexGroup's item type to a row layout. Types 1 and 4 share item_home_head, and
     * types 2 and 5 share item_home_head111. groupIndexList produces types 1, 3, 5, 6 and 100.
     */
    class HomeSectionAdapter extends BaseMultiItemQuickAdapter<HomeResponse.HomeData.IndexGroup, BaseViewHolder> {

        public HomeSectionAdapter(List<HomeResponse.HomeData.IndexGroup> data) {
            super(data);
            addItemType(1, R.layout.item_home_head);
            addItemType(2, R.layout.item_home_head111);
            addItemType(3, R.layout.item_home_head1111);
            addItemType(4, R.layout.item_home_head);
            addItemType(5, R.layout.item_home_head111);
            addItemType(6, R.layout.item_home_head11111);
            addItemType(100, R.layout.item_20);
        }

        /**
         * Each grid row builds a fresh child adapter over the group's items. Click handlers read
         * the item by position from the captured group, not from the adapter argument.
         */
        @Override
        protected void convert(BaseViewHolder helper, final HomeResponse.HomeData.IndexGroup item) {
            switch (helper.getItemViewType()) {
                case 1:
                    MyRecyclerView myRecyclerView = helper.getView(R.id.item_home_head_rv);
                    HomeHeadAdapter homeHeadAdapter = new HomeHeadAdapter(R.layout.item_home_head1, item.getIndexLists(), myRecyclerView);
                    // The head row lays its items out in two columns.
                    myRecyclerView.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
                    myRecyclerView.setAdapter(homeHeadAdapter);
                    homeHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // type arrives as a Double and is truncated, e.g. 2.0 to 2. 1 opens
                            // the game series, but only with both template and typeId present,
                            // else a toast. 2 opens NewHomeActivity, 3 opens MainActivity, 4 opens
                            // MZYLActivity. 2 and 4 carry typeId as an int "id" inside the
                            // "bundle" extra.
                            if (item.getIndexLists().get(position).getType() != null) {
                                if (((Double) item.getIndexLists().get(position).getType()).intValue() == 1) {
                                    if (item.getIndexLists().get(position).getTemplate() != null && item.getIndexLists().get(position).getTypeId() != null) {
                                        GameNavigator.openGameSeries(HomeActivity.this, ((Double) item.getIndexLists().get(position).getTypeId()).intValue(), item.getIndexLists().get(position).getTemplate().getId(), "");
                                    } else {
                                        ToastUtils.showMessage("游戏资源出现错误...");
                                    }
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, NewHomeActivity.class).putExtra("bundle", bundle));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 3) {
                                    startActivity(new Intent(HomeActivity.this, MainActivity.class));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, MZYLActivity.class).putExtra("bundle", bundle));
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    MyRecyclerView myRecyclerView2 = helper.getView(R.id.item_home_head_rv);
                    Head2Adapter head2Adapter = new Head2Adapter(R.layout.item_home_head2, item.getIndexLists(), myRecyclerView2);
                    // Four columns. Click handling matches the head row.
                    myRecyclerView2.setLayoutManager(new GridLayoutManager(HomeActivity.this, 4));
                    myRecyclerView2.setAdapter(head2Adapter);
                    head2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (item.getIndexLists().get(position).getType() != null) {
                                if (((Double) item.getIndexLists().get(position).getType()).intValue() == 1) {
                                    if (item.getIndexLists().get(position).getTemplate() != null && item.getIndexLists().get(position).getTypeId() != null) {
                                        GameNavigator.openGameSeries(HomeActivity.this, ((Double) item.getIndexLists().get(position).getTypeId()).intValue(), item.getIndexLists().get(position).getTemplate().getId(), "");
                                    } else {
                                        ToastUtils.showMessage("游戏资源出现错误...");
                                    }
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, NewHomeActivity.class).putExtra("bundle", bundle));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 3) {
                                    startActivity(new Intent(HomeActivity.this, MainActivity.class));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, MZYLActivity.class).putExtra("bundle", bundle));
                                }
                            }
                        }
                    });
                    break;
                case 3:
                    // Banner rows draw only the first item's image, and only when the group is
                    // non-empty; an empty group leaves the banner blank.
                    if (item.getIndexLists().size() > 0)
                        GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head1111_iv), homeData.getData().getHrefPrefix() + item.getIndexLists().get(0).getImages());
                    break;
                case 4:
                    MyRecyclerView myRecyclerView4 = helper.getView(R.id.item_home_head_rv);
                    HeadPicAdapter headPicAdapter = new HeadPicAdapter(R.layout.item_home_head11, item.getIndexLists(), myRecyclerView4);
                    myRecyclerView4.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
                    myRecyclerView4.setAdapter(headPicAdapter);
                    headPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (item.getIndexLists().get(position).getType() != null) {
                                if (((Double) item.getIndexLists().get(position).getType()).intValue() == 1) {
                                    if (item.getIndexLists().get(position).getTemplate() != null && item.getIndexLists().get(position).getTypeId() != null) {
                                        GameNavigator.openGameSeries(HomeActivity.this, ((Double) item.getIndexLists().get(position).getTypeId()).intValue(), item.getIndexLists().get(position).getTemplate().getId(), "");
                                    } else {
                                        ToastUtils.showMessage("游戏资源出现错误...");
                                    }
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, NewHomeActivity.class).putExtra("bundle", bundle));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 3) {
                                    startActivity(new Intent(HomeActivity.this, MainActivity.class));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, MZYLActivity.class).putExtra("bundle", bundle));
                                }
                            }
                        }
                    });
                    break;
                case 5:
                    MyRecyclerView myRecyclerView5 = helper.getView(R.id.item_home_head_rv);
                    LabelAdapter labelAdapter = new LabelAdapter(R.layout.item_home_head22, item.getIndexLists(), myRecyclerView5);
                    // Label grids use four columns, and here type 3 differs from the other grids:
                    // instead of opening MainActivity it calls focusHomePic with this row's layout
                    // position.
                    myRecyclerView5.setLayoutManager(new GridLayoutManager(HomeActivity.this, 4));
                    myRecyclerView5.setAdapter(labelAdapter);
                    labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (item.getIndexLists().get(position).getType() != null) {
                                if (((Double) item.getIndexLists().get(position).getType()).intValue() == 1) {
                                    if (item.getIndexLists().get(position).getTemplate() != null && item.getIndexLists().get(position).getTypeId() != null) {
                                        GameNavigator.openGameSeries(HomeActivity.this, ((Double) item.getIndexLists().get(position).getTypeId()).intValue(), item.getIndexLists().get(position).getTemplate().getId(), "");
                                    } else {
                                        ToastUtils.showMessage("游戏资源出现错误...");
                                    }
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, NewHomeActivity.class).putExtra("bundle", bundle));
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 3) {
                                    // helper is the outer row's holder, so the position is the
                                    // row's index in homeRv, which focusHomePic maps to a tab.
                                    focusHomePic(helper.getLayoutPosition());
                                } else if (((Double) item.getIndexLists().get(position).getType()).intValue() == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("id", (int) Double.parseDouble(item.getIndexLists().get(position).getTypeId().toString()));
                                    startActivity(new Intent(HomeActivity.this, MZYLActivity.class).putExtra("bundle", bundle));
                                }
                            }
                        }
                    });
                    break;
                case 6:
                    if (item.getIndexLists().size() > 0)
                        GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head1111_iv), homeData.getData().getHrefPrefix() + item.getIndexLists().get(0).getImages());
                    break;
            }
        }
    }

    /**
     * Cells for the four-column label grids: a normal image, a label image, and a focus overlay
     * filled only while the cell container has focus.
     */
    class LabelAdapter extends BaseQuickAdapter<HomeResponse.HomeData.IndexItem, BaseViewHolder> {

        private MyRecyclerView recyclerView;

        public LabelAdapter(int layoutResId, List<HomeResponse.HomeData.IndexItem> data, MyRecyclerView recyclerView) {
            super(layoutResId, data);
            this.recyclerView = recyclerView;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HomeResponse.HomeData.IndexItem item) {

            // Shows item_home_v for positions 4 and up, meaning from the second row of the
            // four-column grid. Example: position 3 hides it, position 4 shows it.
            if (helper.getLayoutPosition() > 3)
                helper.setVisible(R.id.item_home_v, true);
            else
                helper.setVisible(R.id.item_home_v, false);

            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head2_pic), homeData.getData().getHrefPrefix() + item.getImages());
            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head2_pic2), homeData.getData().getHrefPrefix() + item.getLabelImage());

            helper.getView(R.id.item_home_head2_cl).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Both the outer list and this inner grid are redrawn on every focus change,
                    // alongside the 1.17 scale animation of the cell.
                    homeRv.invalidate();
                    recyclerView.invalidate();
                    if (hasFocus) {
                        GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head2_pic1), homeData.getData().getHrefPrefix() + item.getImagesFocus());
                        ViewCompat.animate(helper.getView(R.id.item_home_head2_cl)).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                    } else {
                        ((ImageView) helper.getView(R.id.item_home_head2_pic1)).setImageBitmap(null);
                        ViewCompat.animate(helper.getView(R.id.item_home_head2_cl)).scaleX(1f).scaleY(1f).translationZ(1f).start();
                    }
                }
            });
        }
    }

    /**
     * Same cell behaviour as LabelAdapter without the label image or the row-dependent view.
     * Type-2 rows use it; groupIndexList creates none.
     */
    class Head2Adapter extends BaseQuickAdapter<HomeResponse.HomeData.IndexItem, BaseViewHolder> {

        private MyRecyclerView recyclerView;

        public Head2Adapter(int layoutResId, List<HomeResponse.HomeData.IndexItem> data, MyRecyclerView recyclerView) {
            super(layoutResId, data);
            this.recyclerView = recyclerView;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HomeResponse.HomeData.IndexItem item) {
            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head2_pic), homeData.getData().getHrefPrefix() + item.getImages());
            helper.getView(R.id.item_home_head2_cl).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    homeRv.invalidate();
                    recyclerView.invalidate();
                    if (hasFocus) {
                        GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head2_pic1), homeData.getData().getHrefPrefix() + item.getImagesFocus());
                        ViewCompat.animate(helper.getView(R.id.item_home_head2_cl)).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
                    } else {
                        ((ImageView) helper.getView(R.id.item_home_head2_pic1)).setImageBitmap(null);
                        ViewCompat.animate(helper.getView(R.id.item_home_head2_cl)).scaleX(1f).scaleY(1f).translationZ(1f).start();
                    }
                }
            });
        }
    }

    /**
     * Cells of the two-column head row. Pressing up from a cell leads to the current page's tab,
     * and focus zooms by 1.08, less than the 1.17 used elsewhere.
     */
    class HomeHeadAdapter extends BaseQuickAdapter<HomeResponse.HomeData.IndexItem, BaseViewHolder> {

        private MyRecyclerView recyclerView;

        public HomeHeadAdapter(int layoutResId, List<HomeResponse.HomeData.IndexItem> data, MyRecyclerView recyclerView) {
            super(layoutResId, data);
            this.recyclerView = recyclerView;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HomeResponse.HomeData.IndexItem item) {
            // nextFocusUp is set when the cell is bound. The adapter is rebuilt on each page load,
            // so it follows currentPage as it was then.
            switch (currentPage) {
                case "homepage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic1);
                    break;
                case "csbkpage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic2);
                    break;
                case "kjtxpage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic3);
                    break;
                case "gcjypage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic4);
                    break;
                case "ljtlpage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic5);
                    break;
                case "sstjpage":
                    helper.getView(R.id.item_home_head_cl).setNextFocusUpId(R.id.home_pic6);
                    break;
            }

            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head_pic11), homeData.getData().getHrefPrefix() + item.getImages());
            // The label image is loaded only when its path is non-empty; otherwise the label view
            // is left untouched.
            if (!android.text.TextUtils.isEmpty(item.getLabelImage())) {
                GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head_pic1111), homeData.getData().getHrefPrefix() + item.getLabelImage());
            }
            helper.getView(R.id.item_home_head_cl).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    homeRv.invalidate();
                    recyclerView.invalidate();
                    if (hasFocus) {
                        GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head_pic111), homeData.getData().getHrefPrefix() + item.getImagesFocus());
                        ViewCompat.animate(helper.getView(R.id.item_home_head_cl)).scaleX(1.08f).scaleY(1.08f).translationZ(1f).start();
                    } else {
                        ViewCompat.animate(helper.getView(R.id.item_home_head_cl)).scaleX(1f).scaleY(1f).translationZ(1f).start();
                        ((ImageView) helper.getView(R.id.item_home_head_pic111)).setImageBitmap(null);
                    }
                }
            });
        }
    }

    /**
     * Cells for type-4 rows. The image view itself takes focus and scales, with no separate focus
     * art. groupIndexList creates no type-4 rows.
     */
    class HeadPicAdapter extends BaseQuickAdapter<HomeResponse.HomeData.IndexItem, BaseViewHolder> {

        private MyRecyclerView recyclerView;

        public HeadPicAdapter(int layoutResId, List<HomeResponse.HomeData.IndexItem> data, MyRecyclerView recyclerView) {
            super(layoutResId, data);
            this.recyclerView = recyclerView;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HomeResponse.HomeData.IndexItem item) {
            GlideUtils.loadImage((ImageView) helper.getView(R.id.item_home_head_pic11), homeData.getData().getHrefPrefix() + item.getImages());
            helper.getView(R.id.item_home_head_pic11).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    homeRv.invalidate();
                    recyclerView.invalidate();
                    // Only the scale target depends on focus; translationZ and start() are shared
                    // by both branches.
                    ViewPropertyAnimatorCompat v;
                    if (hasFocus) {
                        v = ViewCompat.animate(helper.getView(R.id.item_home_head_pic11)).scaleX(1.17f).scaleY(1.17f);
                    } else {
                        v = ViewCompat.animate(helper.getView(R.id.item_home_head_pic11)).scaleX(1f).scaleY(1f);
                    }
                    v.translationZ(1f).start();
                }
            });
        }
    }

}
