/*
 * Feeds a ViewPager a banner that seems endless: in loop mode it reports 32767 pages and maps each
 * pager position onto the item list by remainder, while single-page mode reports one page. Each
 * page view comes from the factory, gets its item's image loaded and a click handler, and is
 * stored in a map keyed by pager position so getView can find it. destroyItem drops the entry and
 * setPrimaryItem puts the current page back in. The factory must be set before the first page is
 * built, or instantiateItem throws.
 */
package com.melridor.xinfinance.commonres.view.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.R;

public class LoopPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<BannerItem> items;
    private final OnBannerClickListener listener;
    private final BannerViewFactory viewFactory;
    /**
     * Keyed by pager position, not item index, so one item can appear under several keys at once.
     */
    private Map<Integer,View> views = new HashMap<>() ;

    private boolean singlePage;
    private boolean animated;

    public LoopPagerAdapter(Context context, ArrayList<BannerItem> items,OnBannerClickListener listener, BannerViewFactory viewFactory){
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.viewFactory = viewFactory;
    }

    public View getView(int index){
        return views.get(index);
    }

    public void setSinglePage(boolean singlePage) {
      this.singlePage = singlePage;
    }

    public void setAnimated(boolean animated) {
        this.animated=animated;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

        // Removing the entry by position keeps the map limited to pages the pager still holds.
        views.remove(position);
    }

    @Override
    public int getCount() {
        if (singlePage) {
            return 1;
        }else{
            // A very large count lets the user swipe far in either direction; instantiateItem
            // wraps every position back into the list.
            return 32767;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int pos) {
        // Example: with 3 items, position 7 gives index 1. An empty list makes this remainder
        // throw ArithmeticException.
        final int index = pos % this.items.size();
        BannerItem item = items.get(index);

        if(this.viewFactory==null){
            throw new NullPointerException("LoopViewPagerLayout onLoadImageViewListener is not initialize,Be sure to initialize the onLoadImageView");
        }

        View view = viewFactory.createView(context,animated);

        ImageView imageView =view.findViewById(R.id.iv_loop_banner);
        viewFactory.loadImage(imageView, item.data);

        container.addView(view);
        container.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the wrapped item index, not the pager position, together with the
                    // whole list.
                    listener.onItemClick(index,items);
                }
            }
        });

        views.put(pos,view);

        return view ;
    }

    // Keeps the view of the current primary page in the lookup map.
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        views.put(position,(View)object);
    }


}
