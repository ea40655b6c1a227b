/*
 * RevealLayout subclass holding one ImageView, exposed through a getter, with a protected
 * constructor that passes a null context.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.widget.ImageView;

public class BannerRevealItem extends RevealLayout {

    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    protected BannerRevealItem() {
        super(null);
    }

}
