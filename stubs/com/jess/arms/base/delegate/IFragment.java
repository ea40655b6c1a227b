// Stand-in for MVPArms 2.5.0 com.jess.arms.base.delegate.IFragment: the hooks AppDelegate's fragment callbacks and the base fragments call.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IFragment {
    @NonNull
    Cache<String, Object> provideCache();

    /** Called by the framework once the fragment is created. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Called by the framework once the host activity is created (after the view is bound). */
    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
