package com.melridor.xinfinance.component.creditcard.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.a.a.e;
import com.squareup.leakcanary.LeakCanary;

public class CreditCardAppLifecycle implements e {

    @Override
    public void a(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
        }
    }

    @Override
    public void b(@NonNull Application application) {

    }

    @Override
    public void a(@NonNull Context context) {

    }
}
