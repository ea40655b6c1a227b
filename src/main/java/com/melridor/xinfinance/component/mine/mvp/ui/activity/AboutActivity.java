/*
 * Shows the installed version on an about screen and takes the user through checking for,
 * downloading and installing an update. Tapping the version row asks the presenter to check. The
 * presenter answers through showUpdateInfo, which fills and shows a confirm dialog and stores the
 * latest version name in shared preferences so the next visit can show it. Confirming asks for
 * storage permission, then starts a FileDownloader with this activity as its listener, and the
 * download callbacks drive the progress dialog. The downloaded archive is installed only if its
 * package name and signatures match the running app; otherwise it is deleted. initDialogs has to
 * run before update info arrives, because both dialogs are built there.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;
import com.melridor.xinfinance.commonsdk.util.download.DownloadListener;
import com.melridor.xinfinance.commonsdk.util.download.FileDownloader;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerAboutComponent;
import com.melridor.xinfinance.component.mine.di2.AboutModule;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.AboutPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.Arrays;

/**
 * Registered under this router path so other modules can open the screen without referencing the
 * class directly.
 */
@Route(path = "/mine/AboutActivity")
public class AboutActivity extends BaseActivity<AboutPresenter> implements DownloadListener, UpdateContract.View2 {


    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ll_version_name)
    LinearLayout llVersionName;
    @BindView(R.id.view_update_tip)
    TextView viewUpdateTip;
    @BindView(R.id.sv_about)
    ScrollView svAbout;


    //最新版本名称
    private String latestVersionName;
    //是否强制更新
    private boolean forceUpdate;
    //提示Dialog
    DialogPlus updateTipDialog;
    //进度Dialog
    DialogPlus progressDialog;
    //下载地址
    private String downloadUrl;
    //apk文件存储路径
    private String apkFilePath = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // AboutModule receives this activity as the view so the injected presenter can call back
        // into showUpdateInfo and showToast; inject fills the presenter field.
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        setTitle("关于");

        svAbout.setPadding(0, 0, 0, 0);

        tvVersionName.setText("v" + AppUtils.getAppVersionName());
        com.jess.arms.utils.LogUtils.debugInfo("最新版本为：" + SPUtils.getInstance().getString("sp_latest_version_name"));
        // The tip stays visible only when the stored latest name is non-empty and differs from the
        // installed one. For example, installed 1.2.0 with 1.3.0 stored gives the label
        // "最新版本：v1.3.0". A missing, empty or equal value hides the tip and keeps "v1.2.0".
        if (!AppUtils.getAppVersionName().equals(SPUtils.getInstance().getString("sp_latest_version_name")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("sp_latest_version_name"))) {
            tvVersionName.setText("最新版本：v" + SPUtils.getInstance().getString("sp_latest_version_name"));
        } else {
            viewUpdateTip.setVisibility(View.GONE);
        }

        // Both dialogs must exist before showUpdateInfo or any download callback uses them.
        initDialogs();


    }

    @Override
    public void showUpdateInfo(UpdateInfoBean dataBean) {

        // A null last edition is treated as already up to date, so none of the update fields
        // change and no dialog is shown.
        if (dataBean.getLastEdition() == null) {
            showToast("当前已是最新版本");
            return;
        }

        latestVersionName = dataBean.getLastEdition().getNumber();
        // Stored so that initData can compare it with the installed version the next time this
        // screen opens.
        SPUtils.getInstance().put("sp_latest_version_name", latestVersionName);
        forceUpdate = dataBean.getLastEdition().isBCompel();
        TextView tvTitle = (TextView) updateTipDialog.findViewById(R.id.tv_update_title);
        tvTitle.setText("最新版本:" + dataBean.getLastEdition().getNumber());
        TextView tvContent = (TextView) updateTipDialog.findViewById(R.id.tv_update_content);
        tvContent.setText(dataBean.getLastEdition().getDescription());
        downloadUrl = dataBean.getLastEdition().getDownload();
        // For a forced update the cancel button becomes an exit button, matching the handler in
        // initDialogs that exits the app when forceUpdate is set.
        if (forceUpdate) {
            ((Button) updateTipDialog.findViewById(R.id.btn_update_cancel)).setText("退出");
        }

        updateTipDialog.show();

    }

    @Override
    public void onDownloadStart() {
        progressDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        // The progress value goes straight to both the bar and the percentage text, so 42 gives a
        // bar at 42 and the text "42%".
        com.jess.arms.utils.LogUtils.debugInfo("下载进度为：" + progress);
        ((ProgressBar) progressDialog.findViewById(R.id.pb_update_progress)).setProgress(progress);
        ((TextView) progressDialog.findViewById(R.id.tv_update_percent)).setText(progress + "%");
    }

    @Override
    public void onSuccess(File file) {
        com.jess.arms.utils.LogUtils.debugInfo("下载进度为：完成");
        ((ProgressBar) progressDialog.findViewById(R.id.pb_update_progress)).setProgress(100);
        progressDialog.dismiss();
        // Reads apkFilePath rather than the file argument. downloadApk set that path to the same
        // directory and name it gave the downloader, so both refer to one file.
        if (!isSignedLikeThisApp(apkFilePath)) {
            new File(apkFilePath).delete();
            showToast("下载出错，请重新下载");
            return;
        }
        AppUtils.installApp(apkFilePath);
    }

    /**
     * Returns false if the archive cannot be parsed, carries no signatures, or names a different
     * package. Otherwise it compares the signature arrays with Arrays.equals, which needs the same
     * count and order. An installed package with no signatures also gives false.
     */
    private boolean isSignedLikeThisApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Dismisses the progress dialog without retrying; the update dialog stays open, so the
        // user can press confirm again.
        showToast("下载出错，请重新下载");
        progressDialog.dismiss();
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // Throws on a null message before anything is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Debounced by the binding class. Each tap starts a fresh update check through the presenter.
     */
    @OnClick(R.id.ll_version_name)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_version_name) {

            presenter.checkUpdate();

        }

    }

    /**
     * Builds the target path as storageDir/app_<version>.apk, so version 1.3.0 gives
     * storageDir/app_1.3.0.apk. apkFilePath must be set before download starts because onSuccess
     * reads it. The URL comes from the last showUpdateInfo.
     */
    public void downloadApk(String latestVersionName) {

        FileDownloader fileDownloader = new FileDownloader("http://api.example", this);

        apkFilePath = StoragePaths.storageDir +
                File.separator + "app_" +
                latestVersionName + ".apk";

        fileDownloader.download(
                downloadUrl,
                StoragePaths.storageDir,
                "app_" + latestVersionName + ".apk"
        );

    }

    @SuppressLint("WrongConstant")
    public void initDialogs() {

        // Non-cancelable, so back and outside taps do nothing and only the two buttons act. The
        // content spans the full screen width over a transparent background.
        updateTipDialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_update_tip))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> {

                    // Confirm does not dismiss this dialog; the download only starts once storage
                    // permission is granted.
                    if (view.getId() == R.id.btn_update_confirm) {
                        //判断存储权限
                        PermissionUtils
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {

                                        // Uses the version name as of this tap, so it names the
                                        // file after the latest check.
                                        downloadApk(latestVersionName);

                                    }

                                    @Override
                                    public void onDenied() {
                                        // Anchored to the screen's root layout, because the dialog
                                        // has no coordinator to host it.
                                        Snackbar.make(findViewById(R.id.ll_about_layout), "请打开存储权限以便下载最新版本APP", Snackbar.LENGTH_SHORT).show();
                                    }

                                }).request();

                    } else if (view.getId() == R.id.btn_update_cancel) {
                        // A forced update leaves no way past the dialog except exiting the app.
                        // Otherwise the cancel time is saved under sp_ignore_time before
                        // dismissing.
                        if (forceUpdate) {
                            AppUtils.exitApp();
                        } else {
                            //存储取消时间
                            SPUtils.getInstance().put("sp_ignore_time", System.currentTimeMillis());
                            updateTipDialog.dismiss();
                        }
                    }
                }).create();


        // Also non-cancelable; it closes only in onSuccess or onError.
        progressDialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_update_progress))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .create();

    }

}
