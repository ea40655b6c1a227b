// Stand-in for MVPArms 2.5.0 com.jess.arms.http.imageloader.BaseImageLoaderStrategy: the image loading strategy ImageLoader holds.
// The project loads its images with Picasso/Glide directly and calls no loadImage/clear, so none are declared.
package com.jess.arms.http.imageloader;

public interface BaseImageLoaderStrategy<T> {
}
