/*
 * Implements the framework's AppLifecycles callbacks. Only onCreate has a body, and it does
 * nothing beyond returning early inside LeakCanary's analyzer process; the other two callbacks are
 * empty.
 */
package com.melridor.xinfinance.component.data.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecycle implements AppLifecycles {



    @Override
    public void onCreate(@NonNull Application application) {
       //LeakCanary分析进程中直接返回
       if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }

    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
