package com.melridor.xinfinance.commonres.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melridor.xinfinance.commonres.view.ScalePageTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.R;

/**
 * Endless banner: a ViewPager fed by {@link LoopPagerAdapter}, a row of dots, and a timer that
 * moves to the next page every loop_ms, each move taking loop_duration.
 * Order of use: the setters, {@link #initializeData}, the image factory and click listener,
 * {@link #setLoopData}, {@link #startLoop}. The timer pauses while the user drags a page and while
 * the view is detached.
 */
public class LoopViewPagerLayout extends RelativeLayout {

    private int loop_ms = 4000;
    private int loop_duration = 1000;
    private boolean scaleAnimation;
    private LoopStyle loop_style = LoopStyle.Empty;
    private IndicatorLocation indicatorLocation = IndicatorLocation.Center;

    private ViewPager viewPager;
    private DurationScroller scroller;
    private LinearLayout indicatorLayout;
    private LoopPagerAdapter adapter;
    private ArrayList<BannerItem> items = new ArrayList<>();
    private BannerViewFactory viewFactory;
    private OnBannerClickListener bannerClickListener;

    private boolean looping;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && adapter != null && items.size() > 1) {
                BannerLog.log("loop to page " + (viewPager.getCurrentItem() + 1));
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, loop_ms);
        }
    };

    public LoopViewPagerLayout(Context context) {
        super(context);
    }

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between two automatic page changes, in ms.
     */
    public void setLoop_ms(int loop_ms) {
        this.loop_ms = loop_ms;
    }

    /**
     * Time one page change takes, in ms.
     */
    public void setLoop_duration(int loop_duration) {
        this.loop_duration = loop_duration;
        if (scroller != null) {
            scroller.setDuration(loop_duration);
        }
    }

    /**
     * True builds the pages from the factory's animated layout.
     */
    public void setScaleAnimation(boolean scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public void setLoop_style(LoopStyle loop_style) {
        this.loop_style = loop_style;
    }

    public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
        this.indicatorLocation = indicatorLocation;
    }

    public void setOnLoadImageViewListener(BannerViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public void setOnBannerItemClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * (Re)builds the pager and the dot row with the current settings. Data, timer and adapter are
     * reset; the listeners stay.
     */
    public void initializeData(Context context) {
        stopLoop();
        removeAllViews();
        adapter = null;

        viewPager = new ViewPager(context);
        scroller = new DurationScroller(context, new AccelerateDecelerateInterpolator());
        scroller.setDuration(loop_duration);
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller and its own page change speed.
            BannerLog.log("scroller not replaced: " + e);
        }
        if (loop_style == LoopStyle.Zoom) {
            viewPager.setPageTransformer(true, new ScalePageTransformer());
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!items.isEmpty()) {
                    selectIndicator(position % items.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag holds the timer; the next automatic change comes loop_ms after release.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(loopTask);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && looping) {
                    handler.removeCallbacks(loopTask);
                    handler.postDelayed(loopTask, loop_ms);
                }
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        if (indicatorLocation == IndicatorLocation.Right) {
            params.addRule(ALIGN_PARENT_RIGHT);
            params.rightMargin = dp(12);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        addView(indicatorLayout, params);
    }

    /**
     * Shows the items, starting at the first. Page clicks go to the banner click listener with the
     * item index and this list.
     */
    public void setLoopData(ArrayList<BannerItem> data) {
        if (viewPager == null) {
            initializeData(getContext());
        }
        items = data != null ? data : new ArrayList<BannerItem>();
        BannerLog.log("loop data " + items.size());
        indicatorLayout.removeAllViews();
        if (items.isEmpty()) {
            adapter = null;
            viewPager.setAdapter(null);
            return;
        }
        adapter = new LoopPagerAdapter(getContext(), items, new OnBannerClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<BannerItem> imageList) {
                if (bannerClickListener != null) {
                    bannerClickListener.onItemClick(position, imageList);
                }
            }
        }, viewFactory);
        adapter.setSinglePage(items.size() == 1);
        adapter.setAnimated(scaleAnimation);
        viewPager.setAdapter(adapter);
        if (items.size() > 1) {
            // Middle of the adapter's page range, on a page that shows item 0, so both directions
            // have room.
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % items.size(), false);
            for (int i = 0; i < items.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.leftMargin = dotParams.rightMargin = dp(3);
                indicatorLayout.addView(dot, dotParams);
            }
            selectIndicator(0);
        }
    }

    public void startLoop() {
        looping = true;
        handler.removeCallbacks(loopTask);
        handler.postDelayed(loopTask, loop_ms);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == index
                    ? R.drawable.public_banner_indicator_selected : R.drawable.public_banner_indicator_normal);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, loop_ms);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}
