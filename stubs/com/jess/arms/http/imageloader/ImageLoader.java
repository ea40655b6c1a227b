// Stand-in for MVPArms 2.5.0 com.jess.arms.http.imageloader.ImageLoader: injected into presenters, which load their
// images with Picasso/Glide directly and call nothing on it.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
