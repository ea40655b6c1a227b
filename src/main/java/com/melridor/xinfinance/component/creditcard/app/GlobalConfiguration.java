package com.melridor.xinfinance.component.creditcard.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.a.e;
import com.jess.arms.b.b.m;
import com.jess.arms.c.g;

import java.util.List;

public final class GlobalConfiguration implements g {
    @Override
    public void a(Context context, m.a_2 builder) {


    }

    @Override
    public void a(Context context, List<e> lifecycles) {
        lifecycles.add(new CreditCardAppLifecycle());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }
}
