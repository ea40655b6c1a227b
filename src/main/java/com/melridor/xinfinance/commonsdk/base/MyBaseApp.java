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
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Application base that creates appDelegate in attachBaseContext and forwards onCreate and
 * onTerminate to it.
 */
public class MyBaseApp extends MultiDexApplication implements com.jess.arms.a.a_2 {

    private static Context sAppContext;
    public static Application application;

    private com.jess.arms.a.a.e appDelegate;

    @NonNull
    @Override
    public com.jess.arms.b.a.a_2 a() {
        // The cast below needs appDelegate to be non-null and to implement com.jess.arms.a.a_2, so
        // both are checked first with these messages.
        com.jess.arms.d.e.a(appDelegate, "%s cannot be null", new Object[]{com.jess.arms.a.a.c.class.getName()});
        com.jess.arms.d.e.a(appDelegate instanceof com.jess.arms.a.a_2, "%s must be implements %s",
                new Object[]{com.jess.arms.a.a.c.class.getName(), com.jess.arms.a.a_2.class.getName()});
        return ((com.jess.arms.a.a_2) appDelegate).a();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the delegate created here already exists when
        // onCreate and onTerminate check it; an existing delegate is kept.
        MultiDex.install(base);
        if (appDelegate == null) {
            this.appDelegate = new com.jess.arms.a.a.c(base);
        }
        this.appDelegate.a(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before the delegate and other setup run, so getAppContext works from
        // there; before onCreate it returns null.
        application = MyBaseApp.this;
        sAppContext = MyBaseApp.this;
        if (appDelegate != null) {
            appDelegate.a(this);
        }
        // 初始化刷新控件
        initSmartRefresh();

        JPushInterface.init(this);
        initToast();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices.
        super.onTerminate();
        if (appDelegate != null) {
            appDelegate.b(this);
        }
    }


    /**
     * 配置刷新控件
     */
    private void initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new b_2(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new com.scwang.smartrefresh.layout.b.b_2(context).a(20.0F);
        });
    }

    /**
     * 配置Toast
     */
    private void initToast(){
        // Every ToastUtils toast is centered with zero x and y offset.
        ToastUtils.setGravity(Gravity.CENTER,0,0);
    }
}
