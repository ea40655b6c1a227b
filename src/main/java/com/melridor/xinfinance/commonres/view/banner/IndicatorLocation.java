package com.melridor.xinfinance.commonres.view.banner;

/**
 * Where {@link LoopViewPagerLayout} puts its dots along the bottom edge.
 */
public enum IndicatorLocation {
    Center,
    Right
}
