/*
 * An application lifecycle hook whose only work is in onCreate. There it asks LeakCanary whether
 * the current process is its heap-analysis process; attachBaseContext and onTerminate are empty.
 */
package com.melridor.xinfinance.component.mine.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * ================================================
 *
 * @描述 leakcanary配置
 * <p>
 * ================================================
 */
public class LeakCanaryLifecycle implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // When this is true the method returns at once, so any setup placed below this check runs
        // only outside the analyzer process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
