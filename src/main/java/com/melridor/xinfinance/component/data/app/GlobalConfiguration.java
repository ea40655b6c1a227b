package com.melridor.xinfinance.component.data.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.a.e;
import com.jess.arms.b.b.m;
import com.jess.arms.c.g;

import java.util.List;

/**
 * Description 全局配置信息
 */
public final class GlobalConfiguration implements g {

    @Override
    public void a(Context context, m.a_2 builder) {

    }


    /**
     * Each entry added here receives the application lifecycle callbacks. AppLifecycle is the only
     * one registered.
     */
    @Override
    public void a(Context context, List<e> lifecycles) {
        //这里可以给Application添加多个自己实现了Applifecycle接口的实现类
        lifecycles.add(new AppLifecycle());
    }

    /**
     * This override and the next are empty, so no activity or fragment callbacks are added.
     */
    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
