// Stand-in for MVPArms 2.5.0 com.jess.arms.http.imageloader.BaseImageLoaderStrategy: the type of GlobalConfigModule's imageLoaderStrategy option.
// The project loads its images with Picasso/Glide directly and calls no loadImage/clear, so none are declared.
package com.jess.arms.http.imageloader;

public interface BaseImageLoaderStrategy<T> {
}
