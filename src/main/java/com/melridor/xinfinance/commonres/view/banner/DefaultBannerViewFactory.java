/*
 * Chooses between the plain and the animated banner layout from the animated flag, and leaves
 * image loading to subclasses.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import me.jessyan.armscomponent.commonres.R;

public abstract class DefaultBannerViewFactory implements BannerViewFactory {

    @Override
    public View createView(Context context, boolean animated) {
        // A null parent with attach set to false gives a detached view, which LoopPagerAdapter
        // later adds to its container.
        View bannerView = !animated? LayoutInflater.from(context).inflate(R.layout.item_banner, null, false)
                :LayoutInflater.from(context).inflate(R.layout.item_animation_banner, null, false);

        return bannerView;
    }

}
