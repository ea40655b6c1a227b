/*
 * RelativeLayout holding a list of BannerRevealItem background views, exposed through a getter;
 * its protected constructor passes the superclass a null context.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.widget.RelativeLayout;

import java.util.List;

public class BannerBackgroundLayout extends RelativeLayout {

    private List<BannerRevealItem> bannerBgViews;

    public List<BannerRevealItem> getBannerBgViews() {
        return bannerBgViews;
    }

    protected BannerBackgroundLayout() {
        super(null);
    }

}
