// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.FragmentLifecycle (with its FragmentLifecycleForRxLifecycle part):
// for each IFragment registers it with EventBus (useEventBus), calls setupFragmentComponent once it is created, binds its
// ButterKnife views once its view exists, calls initData once its activity is created, and publishes its RxLifecycle events.
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    private final AppComponent mAppComponent;
    private final Map<Fragment, Unbinder> mUnbinders = new WeakHashMap<>();

    public FragmentLifecycle(AppComponent appComponent) {
        this.mAppComponent = appComponent;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        publish(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            IFragment iFragment = (IFragment) f;
            if (iFragment.useEventBus()) {
                EventBus.getDefault().register(f);
            }
            // Unlike MVPArms, whose fragment delegate gets the AppComponent from the fragment's
            // activity through ArmsUtils.obtainAppComponentFromContext, this stub passes the one
            // it was given in its constructor.
            iFragment.setupFragmentComponent(mAppComponent);
        }
        publish(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof IFragment && v != null) {
            mUnbinders.put(f, ButterKnife.bind(f, v));
        }
        publish(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            ((IFragment) f).initData(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        publish(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        publish(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        publish(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        publish(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Unbinder unbinder = mUnbinders.remove(f);
        // Unlike MVPArms, whose fragment delegate catches an IllegalStateException thrown by
        // unbind and only logs it, this stub lets that exception propagate out of the callback.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        publish(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof IFragment && ((IFragment) f).useEventBus()) {
            EventBus.getDefault().unregister(f);
        }
        publish(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        publish(f, FragmentEvent.DETACH);
    }

    private static void publish(Fragment f, FragmentEvent event) {
        if (f instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }
}
