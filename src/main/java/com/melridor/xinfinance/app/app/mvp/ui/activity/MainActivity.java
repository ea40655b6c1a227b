/*
 * Hosts the four main tabs and runs the startup sequence: update check, optional APK download and
 * install, then a home advert popup. initData builds the tabs and two dialogs. It then asks the
 * presenter for update info, or goes straight to the advert request if an update was declined
 * within the last 24 hours. The presenter answers through showUpdateInfo and showHomeAdvise, and
 * dismissing the update dialog requests the advert, so the advert follows the update prompt. The
 * DownloadListener callbacks switch the update dialog between its progress bar and its buttons,
 * and EventBus subscribers let other screens switch tabs.
 */
package com.melridor.xinfinance.app.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.melridor.xinfinance.app.R;
import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.app.app.mvp.presenter.MainPresenter;
import com.melridor.xinfinance.app.app.widget.BottomTabItemView;
import com.melridor.xinfinance.app.app.main.di.MainComponentImpl;
import com.melridor.xinfinance.app.app.di.module.MainModule;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.HomeAdviseBean;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;
import com.melridor.xinfinance.commonsdk.util.RecentTimeUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.commonsdk.util.download.DownloadListener;
import com.melridor.xinfinance.commonsdk.util.download.FileDownloader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View2, DownloadListener, CancelAdapt {

    @BindView(R.id.tab)
    PageNavigationView bottomBar;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.rl_main_content)
    RelativeLayout rlMainContent;

    /**
     * Filled in initTabs. The list `fragments` holds them in the order home, data, strategy, mine,
     * and the tab listener and subscribers index that order.
     */
    Fragment homeFragment;
    Fragment strategyFragment;
    Fragment dataFragment;
    Fragment mineFragment;


    NavigationController bottomNavigator;
    /**
     * Built once in initData. showUpdateInfo and the download callbacks look up views inside it,
     * so they rely on initData having run.
     */
    DialogPlus updateDialog;

    DialogPlus homeAdviseDialog;

    /**
     * Set by showUpdateInfo and used when the confirm button starts the download.
     */
    private String downloadUrl;
    private String latestVersion;
    /**
     * When true, the update dialog's cancel button exits the app instead of dismissing.
     */
    private boolean forceUpdate;

    /**
     * Set in downloadApk and read in onSuccess, so the file that is checked and installed is the
     * same one that was downloaded.
     */
    private String apkPath = "";

    private List<Fragment> fragments;

    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long lastBackPressTime;
    private int adviseType;//首页广告类型，0为跳转H5
    private int adviseTypeId;

    //首页广告
    HomeAdviseBean homeAdvise;

    private String adviseShareTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a MainModule bound to this activity and injects into it.
        MainComponentImpl.builder()
                .initialize(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showHomeAdvise(HomeAdviseBean bean) {
        // Stored before the repeat check, so the popup tap handler reads this bean's URL and share
        // text.
        this.homeAdvise = bean;
        //同一广告6小时内不重复弹出
        if (bean.getId() == SPUtils.getInstance("sp_home_advise").getInt("sp_home_advise_id", -1)) {
            // The window is 1000*60*60*6 = 21,600,000 ms. For example, if the advert was shown at
            // 10:00, the same id at 15:59 (21,540,000 ms later) is skipped, while at 16:01 it
            // shows. A different id always shows.
            long showTime = SPUtils.getInstance("sp_home_advise")
                    .getLong("sp_home_advise_show_time", 0);
            if (System.currentTimeMillis() - showTime <= 1000 * 60 * 60 * 6) {
                return;
            }
        }
        showHomeAdvise2(bean);
    }

    @Override
    public void showUpdateInfo(UpdateInfoBean bean, boolean needAdvise) {
        // No newer edition: the ignore time is reset and the running version is recorded as
        // latest. The advert request is chained only here, because the dismiss listener that would
        // normally trigger it never runs when the dialog is not shown.
        if (bean.getLastEdition() == null) {
            SPUtils.getInstance().put("sp_ignore_time", 0L);
            SPUtils.getInstance().put("sp_latest_version_name", AppUtils.getAppVersionName());
            if (needAdvise) {
                presenter.requestHomeAdvise();
            }
            return;
        }
        // This number later becomes part of the downloaded APK's file name.
        latestVersion = bean.getLastEdition().getNumber();
        SPUtils.getInstance().put("sp_latest_version_name", latestVersion);
        forceUpdate = bean.getLastEdition().isBCompel();
        ((TextView) updateDialog.findViewById(R.id.tv_update_title)).setText("最新版本:" + bean.getLastEdition().getNumber());
        ((TextView) updateDialog.findViewById(R.id.tv_update_content)).setText(bean.getLastEdition().getDescription());

        downloadUrl = bean.getLastEdition().getDownload();
        //如果是强制更新，则按钮为退出
        if (forceUpdate) {
            ((Button) updateDialog.findViewById(R.id.btn_update_cancel)).setText("退出");
        }
        // A repeat check refreshes the texts but does not call show again on a dialog that is
        // already open.
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        StatusBarUtil.setDarkMode(this);
        com.jess.arms.utils.LogUtils.debugInfo("生成的加密结果为：" + CryptoUtils.encrypt("{\"mobile\":\"13800000000\",\"idCard\":\"000000000000000000\",\"vcode\":\"144843\",\"realname\":\"在线的等着看看\",\"token\":\"YOUR_TOKEN\",\"sign\":\"8781f7ee1fc0f290a0917a2a84644a0b\",\"timestamp\":\"1561108312000\"}",
                "YOUR_ENCRYPTION_KEY"));

        initTabs();
        // Being non-cancelable, this dialog closes only through its buttons.
        updateDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_update_tip))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                // the advert asked for on cancel shows once the update dialog has left the window
                .setOnDismissListener(dialog -> presenter.requestHomeAdvise())
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.btn_update_cancel:
                            // In force mode cancel quits the app. Otherwise the current time
                            // becomes the ignore time, which suppresses update checks for 24
                            // hours, and the dismiss then triggers the advert request.
                            if (forceUpdate) {
                                AppUtils.exitApp();
                            } else {
                                SPUtils.getInstance().put("sp_ignore_time",
                                        System.currentTimeMillis());
                                updateDialog.dismiss();
                            }
                            break;
                        case R.id.btn_update_confirm:
                            // Writing the APK needs storage permission. On denial a snackbar
                            // explains why, and the dialog stays open with its buttons.
                            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            downloadApk(latestVersion);
                                        }

                                        @Override
                                        public void onDenied() {
                                            Snackbar.make(
                                                    findViewById(R.id.rl_main_content),
                                                    "请打开存储权限以便下载最新版本APP", Snackbar.LENGTH_SHORT).show();
                                        }
                                    }).request();
                            break;
                        default:
                            break;
                    }
                }).create();
        // 创建首页广告弹窗
        homeAdviseDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_home_advise))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.iv_close:
                            homeAdviseDialog.dismiss();
                            break;
                        case R.id.iv_home_pop:
                            // For type 0, the token is joined with "&" if the URL already has a
                            // query and "?" if not. For example, "page" becomes "page?token=abc"
                            // and "page?a=1" becomes "page?a=1&token=abc".
                            if (adviseType == 0) {//H5跳转
                                // 拼接token参数
                                WebActivity.startWithShare(this,
                                        homeAdvise.getUrl() + (homeAdvise.getUrl().contains("?") ? "&" : "?") + "token=" + UserEntity.getToken(),
                                        homeAdvise.getShareTitle(),
                                        homeAdvise.getShareTitle(),
                                        homeAdvise.getShareContent());
                            }
                            // A tap on the image always closes the popup; types other than 0 do
                            // nothing else.
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }).create();
        // If the ignore time is older than 24 hours, the update check runs with true, so a "no
        // update" answer still leads to the advert. Within 24 hours the check is skipped and the
        // advert is requested directly.
        if (!RecentTimeUtils.isWithin24Hours(SPUtils.getInstance().getLong("sp_ignore_time"))) {
            presenter.checkUpdate(true);
        } else {
            presenter.requestHomeAdvise();
        }


        // Below API 23 the frame is moved up by the status bar height, so the content starts at
        // the top edge of the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainFrame.getLayoutParams();
            lp.topMargin = -BarUtils.getStatusBarHeight();
            mainFrame.setLayoutParams(lp);
        }
    }

    public void downloadApk(String version) {
        FileDownloader downloader = new FileDownloader("http://api.example", this);
        // apkPath is built from the same directory and name that are passed to download. For
        // example, version "2.1.0" gives "demo_app_2.1.0.apk" in storageDir.
        apkPath = StoragePaths.storageDir + File.separator + "demo_app_" + version + ".apk";
        downloader.download(downloadUrl, StoragePaths.storageDir, "demo_app_" + version + ".apk");
    }

    /**
     * 创建Tab
     *
     * @param normalIconRes   默认图标
     * @param checkedIconRes  选中图标
     * @param title           标题
     */
    private BaseTabItem createTabItem(int normalIconRes, int checkedIconRes, String title) {
        BottomTabItemView tab = new BottomTabItemView(this);
        tab.setIconsAndTitle(normalIconRes, checkedIconRes, title);
        tab.setTextDefaultColor(ArmsUtils.getColor(this, R.color.tab_text_nor_color));
        tab.setTextCheckedColor(ArmsUtils.getColor(this, R.color.tab_text_dow_color));
        tab.setFont(this);
        return tab;
    }

    @Override
    public void onProgress(int progress) {
        // Progress drives both the bar and the text, e.g. 42 shows as "42%".
        com.jess.arms.utils.LogUtils.debugInfo("下载进度为：" + progress);
        ((ProgressBar) updateDialog.findViewById(R.id.pb_update_progress)).setProgress(progress);
        ((TextView) updateDialog.findViewById(R.id.tv_update_percent)).setText(progress + "%");
    }

    @Override
    public void onSuccess(File file) {
        com.jess.arms.utils.LogUtils.debugInfo("下载进度为：完成");
        // Before installing, the APK must carry this app's package name and the same signatures as
        // the installed app. Otherwise the file is deleted and the buttons return so the user can
        // retry.
        if (!isSignedLikeThisApp(apkPath)) {
            new File(apkPath).delete();
            updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
            showMessage("下载出错，请重新下载");
            updateDialog.findViewById(R.id.ll_update_button).setVisibility(View.VISIBLE);
            return;
        }
        AppUtils.installApp(apkPath);
        // The buttons come back after the install is started, so the dialog can be used again if
        // the install is abandoned.
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        updateDialog.findViewById(R.id.ll_update_button).setVisibility(View.VISIBLE);
    }

    /**
     * Returns false if the archive cannot be parsed, has no signatures, names another package, or
     * this package's info cannot be read. Arrays.equals compares the two signature arrays element
     * by element, in order.
     */
    private boolean isSignedLikeThisApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onError(Throwable error) {
        showMessage("下载出错，请重新下载");
        // Restores the buttons so the user can start the download again.
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        updateDialog.findViewById(R.id.ll_update_button).setVisibility(View.VISIBLE);
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        // Each fragment comes from its route path, and the cast expects the route to produce a
        // Fragment.
        homeFragment = (Fragment) ARouter.getInstance()
                .build("/credit_card/HomeFragment")
                .navigation();
        dataFragment = (Fragment) ARouter.getInstance()
                .build("/data/DataFragment")
                .navigation();

        mineFragment = (Fragment) ARouter.getInstance()
                .build("/mine/MineFragment")
                .navigation();

        strategyFragment = (Fragment) ARouter.getInstance()
                .build("/strategy/StrategyFragment")
                .navigation();

        // The list order must match the order of the tab items added below, since tab indexes are
        // used to pick from it.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(homeFragment);
            fragments.add(dataFragment);
            fragments.add(strategyFragment);
            fragments.add(mineFragment);
        }

        // All four fragments are added to main_frame with index 0, the home tab, as the one shown.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.main_frame, 0);
        bottomNavigator = bottomBar
                .custom()
                .addItem(createTabItem(R.mipmap.btn_tab_home_nor, R.mipmap.btn_tab_home_slc, getString(R.string.fragment_home_nav_title)))
                .addItem(createTabItem(R.mipmap.btn_tab_data_nor, R.mipmap.btn_tab_data_sel, getString(R.string.fragment_data_nav_title)))
                .addItem(createTabItem(R.mipmap.btn_tab_strategy_nor, R.mipmap.btn_tab_strategy_sel, getString(R.string.fragment_strategy_nav_title)))
                .addItem(createTabItem(R.mipmap.btn_tab_my_nor, R.mipmap.btn_tab_my_sel, getString(R.string.fragment_mine_nav_title)))
                .build();
        bottomNavigator.addTabItemSelectedListener(tabSelectedListener);
    }


    /**
     * 底栏切换监听器
     */
    private OnTabItemSelectedListener tabSelectedListener = new OnTabItemSelectedListener() {
        @Override
        public void onRepeat(int index) {
            // Tapping home again rechecks updates with needAdvise false, so no advert follows a
            // "no update" answer, and asks the home screen to scroll to the top.
            if (index == 0) {
                if (!RecentTimeUtils.isWithin24Hours(SPUtils.getInstance().getLong("sp_ignore_time"))) {
                    presenter.checkUpdate(false);
                }
                //重复点击首页tab时通知首页滚动到顶部
                EventBus.getDefault().post(true, "home_need_scroll2top");
            }
        }

        @Override
        public void onSelected(int index, int old) {
            // Indexes 2 and 3 (strategy, mine) use light status bar mode. Indexes 0 and 1 use dark
            // mode and also recheck updates unless one was declined within 24 hours.
            FragmentUtils.showHide(fragments.get(index), fragments);
            if (index == 2 || index == 3) {
                StatusBarUtil.setLightMode(MainActivity.this);
            } else {
                if (!RecentTimeUtils.isWithin24Hours(SPUtils.getInstance().getLong("sp_ignore_time"))) {
                    presenter.checkUpdate(false);
                }
                StatusBarUtil.setDarkMode(MainActivity.this);
            }
        }
    };


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDownloadStart() {
        // Replaces the buttons with the progress view until onSuccess or onError swaps them back.
        updateDialog.findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        updateDialog.findViewById(R.id.ll_update_button).setVisibility(View.GONE);
    }

    //隐藏底部tab小红点
    @Subscriber(tag = "bottom_red_circle_status")
    public void hideBottomCircle(boolean show) {
        // Only hiding is handled; true leaves the dot unchanged. Index 2 is the strategy tab.
        if (!show) {
            bottomNavigator.setHasMessage(2, false);
        }
    }

    //切换到数据tab
    @Subscriber(tag = "jump2data")
    public void jump2Data(boolean jump2Data) {
        // Index 1 is the data tab. Both the fragment and the tab highlight are switched.
        FragmentUtils.showHide(fragments.get(1), fragments);
        bottomNavigator.setSelect(1);
    }

    //关闭其它页面并切换到我的tab
    @Subscriber(tag = "back_to_mine")
    public void backToMine(boolean backToMine) {
        if (backToMine) {
            // Closes every other activity so the mine tab is visible at once. Index 3 is mine,
            // which uses light mode as in onSelected.
            ActivityUtils.finishOtherActivities(MainActivity.class);
            FragmentUtils.showHide(mineFragment, fragments);
            bottomNavigator.setSelect(3);
            StatusBarUtil.setLightMode(this);
        }
    }

    /**
     * The time and id saved here are what showHomeAdvise compares against for the next advert. If
     * the image text is empty, the image view keeps whatever it showed before.
     */
    private void showHomeAdvise2(HomeAdviseBean bean) {
        //保存首页弹窗弹出时间
        SPUtils.getInstance("sp_home_advise").put("sp_home_advise_show_time", System.currentTimeMillis());
        //保存广告id
        SPUtils.getInstance("sp_home_advise").put("sp_home_advise_id", bean.getId());
        ImageView ivAdvise = (ImageView) homeAdviseDialog.findViewById(R.id.iv_home_pop);
        if (UserRouteUtils.hasText(bean.getImage())) {
            Picasso
                    .get()
                    .load(bean.getImage())
                    .into(ivAdvise);
        }
        adviseType = bean.getType();
        adviseTypeId = bean.getTypeId();
        adviseShareTitle = bean.getShareTitle();
        homeAdviseDialog.show();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. For example, a press at t=0 shows the hint, a press at
        // t=1500 exits, and a press at t=2500 would instead show the hint again and restart the
        // window.
        if (currentTime - lastBackPressTime > 2000) {
            showToast("再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.jess.arms.utils.LogUtils.debugInfo("onResume-->");
    }
}
