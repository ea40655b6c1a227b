/*
 * Hooks into the framework's Glide setup; applyGlideOptions leaves the builder unchanged and only
 * writes a debug line through Timber.
 */
package com.melridor.xinfinance.commonsdk.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public class GlideImageLoaderConfig implements com.jess.arms.http.imageloader.BaseImageLoaderStrategy<Object>, com.jess.arms.http.imageloader.glide.GlideAppliesOptions {
    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        timber.log.Timber.d("applyGlideOptions", new Object[0]);
    }
}
