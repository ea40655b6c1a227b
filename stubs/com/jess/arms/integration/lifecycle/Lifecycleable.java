// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.lifecycle.Lifecycleable: a view that publishes its lifecycle events for RxLifecycle.
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
