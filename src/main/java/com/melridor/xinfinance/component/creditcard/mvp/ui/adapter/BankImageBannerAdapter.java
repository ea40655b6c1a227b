/*
 * Pages image URLs in a ViewPager, and each page shows one image at a size fixed once at
 * construction from the screen size. setImages fills the list and getCount turns it into a page
 * count. instantiateItem maps any page position back onto an image with a modulo, so a list of
 * several images repeats across pages. Each page's view is both added to the container and
 * returned as its key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BankImageBannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Owned by the adapter; setImages copies entries into it instead of keeping the caller's list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * One instance, built in initLayoutParams and shared by the image view of every page.
     */
    private FrameLayout.LayoutParams layoutParams;
    private View currentView;

    public BankImageBannerAdapter(Context context) {
        this.context = context;
        initLayoutParams();
    }

    private void initLayoutParams() {
        // 按可用高度和图片宽高比计算宽度，宽度不足屏幕宽时改为铺满屏幕宽
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Available height is screen height less DensityUtil.dp2px(90). The two ratios are
        // reciprocals, so both branches keep one aspect: a height of 1500 gives width 988; on a
        // 1080-wide screen that is narrower, so width becomes 1080 and height 1638. Height stays
        // MATCH_PARENT otherwise.
        int height = ScreenUtils.getScreenHeight() - DensityUtil.dp2px(90);
        layoutParams.width = (int) (height * 0.65905094f);
        if (layoutParams.width < ScreenUtils.getScreenWidth()) {
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 1.5173334f);
        }
    }

    public void setImages(List<String> imgs) {
        images.clear();
        // Nothing is refreshed here, so the pager sees the new count only once the caller triggers
        // notifyDataSetChanged.
        images.addAll(imgs);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // 只有一张图片时单张显示，多张时循环显示
        if (images.size() == 0) return 0;
        if (images.size() == 1) return 1;
        return 127;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_image_loop, null);
        ImageView imageView = view.findViewById(R.id.iv_bank_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (layoutParams != null) {
            imageView.setLayoutParams(layoutParams);
        }
        // With 3 images, page 4 maps to 4 % 3 = 1, the second image. A blank URL starts no load
        // and leaves the freshly inflated view empty.
        if (UserRouteUtils.hasText(images.get(position % images.size()))) {
            Picasso.get().load(images.get(position % images.size())).into(imageView);
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }
}
