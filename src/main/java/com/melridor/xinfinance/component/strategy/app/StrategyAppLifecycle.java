/*
 * Application lifecycle hooks for the strategy component, added by GlobalConfiguration; only
 * onCreate has code, and it stops early in LeakCanary's analysis process.
 */
package com.melridor.xinfinance.component.strategy.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class StrategyAppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // True in LeakCanary's separate heap-analysis process, where component setup is skipped.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //如果是在 ".hprof" 堆转储文件执行的分析进程,不要做任何事
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context context) {

    }
}
