/*
 * Shrinks each ViewPager page by how far its centre is from the pager's centre, and shifts it
 * sideways so that side pages slide in toward the centred one.
 */
package com.melridor.xinfinance.component.data.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;
    private int offset = DensityUtil.dp2px(58f);

    @Override
    public void transformPage(View page, float position) {
        if(viewPager == null){
            viewPager = (ViewPager)page.getParent();
        }
        int offsetX = page.getLeft() - viewPager.getScrollX();
        // Example: with pager and page both 1000 px wide and the page one width to the right,
        // offsetX is 1000, v is 380, scaleRate is 0.38, the scale is 0.62 and the shift is -0.38 ×
        // offset.
        float v = (offsetX + page.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2) * 0.38f;
        float scaleRate = v / viewPager.getMeasuredWidth();
        float absScale = 1 - Math.abs(scaleRate);
        // When the rate reaches 1 or more, the page keeps its previous scale and translation.
        if(absScale>0){
            page.setScaleX(absScale);
            page.setScaleY(absScale);
            page.setTranslationX(-offset*scaleRate);
        }
    }
}
