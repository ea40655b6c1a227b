/*
 * Base class for MVP fragments, built like BaseActivity. It gives the framework a lazily built
 * fragment cache and a lifecycle event subject, and leaves view creation to the subclass's
 * initView. Loading calls go to the host BaseActivity's dialog, toasts go through ToastHelper, and
 * onDestroy destroys the presenter that FragmentPresenterBinder injects.
 */
package com.melridor.xinfinance.commonsdk.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class MyBaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    protected final String tag = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private com.jess.arms.integration.cache.Cache<String, Object> cache;
    @Nullable
    protected P presenter;

    public MyBaseFragment() {
    }

    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // Uses getActivity(), so the first call needs the fragment to be attached. The cache is
        // built once with FRAGMENT_CACHE.
        if (this.cache == null) {
            this.cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.getActivity()).cacheFactory().build(com.jess.arms.integration.cache.CacheType.FRAGMENT_CACHE);
        }

        return this.cache;
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }

    public void onDataReady() {
    }

    /**
     * Unlike BaseActivity.showToast, this goes through ToastHelper, the same as showMessage.
     */
    public void showToast(String message) {
        ToastHelper.showToast(message);
    }

    public void onErrorRetry() {

    }

    public void showMessage(String message) {
        ToastHelper.showToast(message);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void ensureActivityAttached() {
        // getActivity() is null while the fragment is detached, for example after it has been
        // removed.
        if (getActivity() == null) {
            throw new ActivityNotAttachedException();
        }
    }

    public void showLoading() {
        // The host must be a BaseActivity, or the cast throws a ClassCastException. The dialog is
        // shared with the activity's own loading calls.
        ensureActivityAttached();
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ensureActivityAttached();
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever initView returns is used as the view; null gives a fragment with no UI.
        return this.initView(inflater, container, savedInstanceState);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter gets onDestroy() once and is then cleared so nothing reaches it after
        // destroy.
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }

        this.presenter = null;
    }

    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity ! - -.");
        }
    }
}
