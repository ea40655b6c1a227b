package com.melridor.xinfinance.commonres.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {

           // Off-screen pages use the same 0.5 alpha and 0.9 scale as the edges of [-1,1], so
           // there is no jump at the boundary.
           if (position < -1) { // [-Infinity,-1)
               // This page is way off-screen to the left.
                  page.setAlpha(0.5f);
                  page.setScaleX(0.9f);
                  page.setScaleY(0.9f);
                } else if (position > 1) { // (1,+Infinity]
                      // This page is way off-screen to the right.
                  page.setAlpha(0.5f);
                  page.setScaleX(0.9f);
                  page.setScaleY(0.9f);
                } else { // [-1,1]
                      // Shrink the page, but not below 90%
                  float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));

                  //设置透明度渐变，先增后减
                  float alpha = position <= 0? position + 1 : 1 - position;
                  // Maps 1-|position| into [0.5,1]: 0 gives 1, ±0.5 gives 0.75, ±1 gives 0.5.
                  alpha = alpha*0.5f+0.5f;
                  page.setAlpha(alpha);

                      // Scale the page down
                      page.setScaleX(scaleFactor);
                      page.setScaleY(scaleFactor);
                    }
    }
}
