/*
 * Shows the splash layout for two seconds, then routes to the main screen and closes itself with a
 * fade. The timer subscription is kept in a field so onDestroy can dispose it, which cancels the
 * navigation if the screen goes away first.
 */
package com.melridor.xinfinance.app.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.app.R;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private Disposable mDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The timer emits off the main thread by default, so observeOn moves the routing and
        // finish onto the main thread.
        mDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    UserRouteUtils.routeTo(this,"/app/MainActivity");
                    finish();
                    // Called right after finish, so the fade applies to this screen's exit and the
                    // main screen's entry.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                });
    }

    @Override
    protected void onDestroy() {
        // Null only if onDestroy runs before initData has set the subscription.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
