// Stand-in for RxCache 2.x (com.github.VictorAlbertos.RxCache) io.rx_cache2.internal.RxCache: only its Builder, which the
// app's ClientModule.RxCacheConfiguration receives. No cache is built here: nothing in the app asks for one.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    public static class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
