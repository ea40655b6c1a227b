// Stand-in for MVPArms 2.5.0 com.jess.arms.http.imageloader.ImageLoader: holds the strategy from GlobalConfigModule (injected into presenters).
package com.jess.arms.http.imageloader;

import android.support.annotation.Nullable;

public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(@Nullable BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @Nullable
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }
}
