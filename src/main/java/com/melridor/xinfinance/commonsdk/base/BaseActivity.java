/*
 * Base class for the app's MVP activities. onCreate asks the subclass for a layout through
 * initView, inflates it and binds it with ButterKnife, builds a hidden, non-cancelable loading
 * dialog, then calls initData, and last adjusts the status bar by API level and ROM type.
 * onDestroy undoes this: it dismisses the dialog, unbinds the views, and destroys and drops the
 * presenter that ActivityPresenterBinder injects. The class also gives the framework a
 * per-activity cache and a lifecycle event subject, and has static helpers that detect the ROM
 * from build.prop and system properties.
 */
package com.melridor.xinfinance.commonsdk.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class BaseActivity<P extends IPresenter>
        extends AppCompatActivity
        implements com.jess.arms.base.delegate.IActivity, com.jess.arms.integration.lifecycle.ActivityLifecycleable {

    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest ActivityEvent, so a late subscriber still learns the
     * current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private com.jess.arms.integration.cache.Cache<String, Object> cache;
    private Unbinder unbinder;
    @Nullable
    protected P presenter;
    /**
     * Read only once in onCreate, after initView and initData have run. Calling the setter from
     * either of those takes effect; calling it later does nothing.
     */
    private boolean immersiveStatusBar = false;
    LoadingDialog loadingDialog;
    /**
     * Made at construction with this activity as context. The content view is hidden and the back
     * key does not cancel it; the dialog itself is built in onCreate.
     */
    LoadingDialog.Builder loadingDialogBuilder = new LoadingDialog.Builder(this).setCancelable(false).setVisible(false);


    public void setImmersiveStatusBar(boolean immersiveStatusBar) {
        this.immersiveStatusBar = immersiveStatusBar;
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(name, default) through reflection.
     * Any exception, such as a missing class or method, gives defaultValue.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = null;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            value = (String) method.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Reads build.prop from the system root directory. Returns "sys_miui", "sys_emui" or
     * "sys_flyme", or "" when nothing matches or reading fails with an IOException.
     */
    public static String getRomType() {
        String sysId = "sys_";
        try {
            Properties prop = new Properties();
            File file = new File(Environment.getRootDirectory(), "build.prop");
            FileInputStream fis = new FileInputStream(file);
            prop.load(fis);
            // The groups are checked in order and the first match wins. A build.prop that has
            // ro.build.version.emui and none of the three miui keys gives "sys_emui".
            if (prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null) {
                //小米
                sysId += "miui";
            } else if (prop.getProperty("ro.build.hw_emui_api_level", null) != null
                    || prop.getProperty("ro.build.version.emui", null) != null
                    || prop.getProperty("ro.confg.hw_systemversion", null) != null) {
                //华为
                sysId += "emui";
            } else if (BaseActivity.getBuildDisplayId().toLowerCase().contains("flyme")) {
                //魅族
                sysId += "flyme";
            } else {
                // Resets to "" so that an unmatched ROM never returns the bare "sys_" prefix.
                sysId = "";
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            sysId = "";
        }

        return sysId;
    }


    public static String getBuildDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }


    public void onDataReady() {
    }

    public void onErrorRetry() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @NonNull
    @Override
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // Built lazily and only once under the lock, from the AppComponent found through the
        // application context.
        if (cache == null) {
            cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(com.jess.arms.integration.cache.CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    /**
     * Uses ToastUtils directly, so the centered gravity set in MyBaseApp applies. showMessage uses
     * ToastHelper's custom layout instead.
     */
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void showMessage(String message) {
        ToastHelper.showToast(message);
    }


    public void hideLoading() {
        // Does nothing before onCreate builds the dialog. The isShowing checks make repeated show
        // or hide calls harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int layoutResID = initView(savedInstanceState);
            // A return of 0 means the subclass sets its own content. ButterKnife is then not bound
            // and unbinder stays null.
            if (layoutResID != 0) {
                this.setContentView(layoutResID);
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built before initData(savedInstanceState) so showLoading works from there.
        loadingDialog = loadingDialogBuilder.build();

        initData(savedInstanceState);

        // On API 21 and up both branches run. The translucent flag set for KITKAT is cleared again
        // and replaced by layout flags plus a transparent status bar color.
        if (immersiveStatusBar) {
            int sdk = android.os.Build.VERSION.SDK_INT;
            //>=19
            if (sdk >= android.os.Build.VERSION_CODES.KITKAT) {
                // android4.4以上才开始尝试状态栏透明化，并兼容android5.x以上机型的实现方式。
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // android5.x以上解决方案
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }


        // Runs whether or not immersiveStatusBar is set. Below API 23 the status bar is tinted
        // darker gray, and on the sys_miui and sys_flyme ROMs it is also switched to dark mode.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            com.jaeger.library.StatusBarUtil.setColor(this, com.jess.arms.utils.ArmsUtils.getColor(this, android.R.color.darker_gray));
            //处理MIUI和魅族手机
            if (BaseActivity.getRomType().equals("sys_miui") || BaseActivity.getRomType().equals("sys_flyme")) {
                com.jaeger.library.StatusBarUtil.setDarkMode(this);
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        // Falls back to default inflation when ThirdViewUtil.convertAutoView returns null.
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy() so that its window is not left attached
        // to a destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Unbinder.EMPTY is skipped because there is nothing to unbind.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        this.unbinder = null;
        if (presenter != null) {
            presenter.onDestroy();
        }
        this.presenter = null;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard each time the activity stops.
        KeyboardUtils.hideSoftInput(this);
    }

    // 将状态栏高度设为 view 的顶部外边距
    public void setStatusBarView(View view) {
        // Below API 19 the status bar is not drawn under the content, so no margin is added.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).topMargin = BarUtils.getStatusBarHeight();
        }
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).topMargin = BarUtils.getStatusBarHeight();
        }
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).topMargin = BarUtils.getStatusBarHeight();
        }
        // Called for every params type so that the new margin is laid out. Params of other types
        // are passed back unchanged.
        view.setLayoutParams(params);
    }
}
