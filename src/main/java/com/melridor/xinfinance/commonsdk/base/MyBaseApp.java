/*
 * Application base that installs MultiDex and forwards attachBaseContext, onCreate and onTerminate
 * to the arms framework's AppDelegate. That delegate also supplies the AppComponent returned by
 * getAppComponent. onCreate also stores the instance in static fields, sets the default
 * SmartRefreshLayout header and footer, initializes JPush, and centers ToastUtils toasts.
 */
package com.melridor.xinfinance.commonsdk.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyBaseApp extends MultiDexApplication implements com.jess.arms.base.App {

    /**
     * sAppContext and application hold the same instance. Both are set in onCreate and are null
     * before it runs.
     */
    private static Context sAppContext;
    public static Application application;

    private com.jess.arms.base.delegate.AppLifecycles appDelegate;

    @NonNull
    @Override
    public com.jess.arms.di.component.AppComponent getAppComponent() {
        // The cast below needs appDelegate to be non-null and to implement com.jess.arms.base.App,
        // so both are checked first with these messages.
        com.jess.arms.utils.Preconditions.checkNotNull(appDelegate, "%s cannot be null", new Object[]{com.jess.arms.base.delegate.AppDelegate.class.getName()});
        com.jess.arms.utils.Preconditions.checkState(appDelegate instanceof com.jess.arms.base.App, "%s must be implements %s",
                new Object[]{com.jess.arms.base.delegate.AppDelegate.class.getName(), com.jess.arms.base.App.class.getName()});
        return ((com.jess.arms.base.App) appDelegate).getAppComponent();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before the delegate is created so that classes in secondary dex files can be
        // loaded.
        MultiDex.install(base);
        // attachBaseContext runs before onCreate, so the delegate normally exists by the time
        // onCreate checks it for null.
        if (appDelegate == null) {
            this.appDelegate = new com.jess.arms.base.delegate.AppDelegate(base);
        }
        this.appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = MyBaseApp.this;
        sAppContext = MyBaseApp.this;
        if (appDelegate != null) {
            appDelegate.onCreate(this);
        }
        // 初始化刷新控件
        initSmartRefresh();

        JPushInterface.init(this);
        initToast();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null) {
            appDelegate.onTerminate(this);
        }
    }


    /**
     * 配置刷新控件
     */
    private void initSmartRefresh() {
        // These creators are static defaults used by every SmartRefreshLayout made afterwards. The
        // footer title text size is 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new com.scwang.smartrefresh.layout.footer.ClassicsFooter(context).setTextSizeTitle(20.0F);
        });
    }

    /**
     * 配置Toast
     */
    private void initToast(){
        // Centers ToastUtils toasts with zero offsets; BaseActivity.showToast uses this.
        ToastUtils.setGravity(Gravity.CENTER,0,0);
    }
}
