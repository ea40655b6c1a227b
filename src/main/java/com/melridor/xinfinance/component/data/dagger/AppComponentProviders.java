/*
 * Turns each AppComponent getter into a javax.inject Provider that the data components pass to
 * their factories. No provider caches anything. Each get() calls the getter again and throws
 * NullPointerException with NOT_NULL if the getter returns null.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-level providers every data component hands to its model and presenter factories. Each
 * asks the app component again on every get() call and keeps nothing but the component.
 */
public final class AppComponentProviders {

    /**
     * Message for the NullPointerException that Preconditions.checkNotNull throws when a getter
     * returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Static helpers only; no instances are made.
     */
    private AppComponentProviders() {
    }

    /**
     * The lambda captures the component, not the Application, so a null is reported when get() is
     * called, not when the provider is made.
     */
    public static Provider<Application> application(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    }

    public static Provider<IRepositoryManager> repositoryManager(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    }

    public static Provider<Gson> gson(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    }

    public static Provider<RxErrorHandler> rxErrorHandler(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    }

    public static Provider<ImageLoader> imageLoader(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    }

    public static Provider<AppManager> appManager(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }
}
