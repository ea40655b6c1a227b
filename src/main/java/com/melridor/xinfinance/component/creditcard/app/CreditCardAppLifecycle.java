/*
 * Application lifecycle hooks for the credit-card component, added to the framework by
 * GlobalConfiguration. onCreate only checks whether the process is LeakCanary's analyzer process,
 * and onTerminate and attachBaseContext have empty bodies.
 */
package com.melridor.xinfinance.component.creditcard.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class CreditCardAppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void attachBaseContext(@NonNull Context context) {

    }
}
