// Stand-in for MVPArms 2.5.0 com.jess.arms.base.delegate.IActivity: the hooks AppDelegate's activity callbacks and the base activities call.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    /** Called by the framework in the activity's onCreate, before initView. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** true: the framework registers the activity with EventBus from onCreate to onDestroy. */
    boolean useEventBus();

    /** @return the layout id, 0 for none */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** true: the framework follows this activity's fragments (setupFragmentComponent, initData). */
    boolean useFragment();
}
