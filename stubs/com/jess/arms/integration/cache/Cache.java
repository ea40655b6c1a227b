// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.cache.Cache: the per-activity/fragment cache and its factory.
package com.jess.arms.integration.cache;

import android.support.annotation.NonNull;

public interface Cache<K, V> {

    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }
}
