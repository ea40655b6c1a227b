// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.cache.CacheType: which cache is asked for.
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE,
    FRAGMENT_CACHE
}
