/*
 * Contract for building a banner page view, plain or animated, and for loading an item's data into
 * that page's ImageView.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface BannerViewFactory {
    View createView(Context context, boolean animated);
    void loadImage(ImageView imageView, final Object item);

}
