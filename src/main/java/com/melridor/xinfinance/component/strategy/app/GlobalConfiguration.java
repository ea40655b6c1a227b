/*
 * Registers the strategy component with the arms framework through its ConfigModule hook. Only
 * injectAppLifecycle does anything: it appends a StrategyAppLifecycle to the framework's list. The
 * options builder and the activity and fragment callback lists are left unchanged.
 */
package com.melridor.xinfinance.component.strategy.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 策略组件向框架提供的配置
 */
public final class GlobalConfiguration implements ConfigModule {


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    /**
     * Appends rather than replaces, so lifecycles added by other modules stay in the list.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //StrategyAppLifecycle 的注入
        lifecycles.add(new StrategyAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
