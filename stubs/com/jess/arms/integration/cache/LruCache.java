// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.cache.LruCache: the cache Cache.Factory builds. The app asks for
// its screens' caches (provideCache) but keeps nothing in them, so this one holds nothing.
package com.jess.arms.integration.cache;

public class LruCache<K, V> implements Cache<K, V> {
}
