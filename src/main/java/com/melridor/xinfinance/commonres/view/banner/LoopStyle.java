package com.melridor.xinfinance.commonres.view.banner;

/**
 * Page change effect of {@link LoopViewPagerLayout}: none, or neighbouring pages shrink and fade.
 */
public enum LoopStyle {
    Empty,
    Zoom
}
