/*
 * Renders feedback type choices as text tags through a raw BaseQuickAdapter. convert casts every
 * item to FeedBackTypeBean and hands it to convertType, which sets the description and picks
 * background and text colour from the item's selected flag. Any other item type fails with
 * ClassCastException.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeAdapter extends BaseQuickAdapter {


    public FeedBackTypeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The generic holder is cast to BaseViewHolder and routed to the typed overload, which
        // defers to the base class binding.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    protected void convertType(BaseViewHolder helper, FeedBackTypeBean item) {
        TextView view = helper.getView(R.id.tv_item_feedback_type_list);
        view.setText(item.getDescription());
        String color = "";

        // Both branches set background and colour, since a recycled row may carry the other
        // state's look: selected gets the select shape with white text, unselected the normal
        // shape with grey-blue text.
        if (item.isSelect()) {
            view.setBackgroundResource(R.drawable.shape_feed_type_select);
            color = "#FFFFFF";
        } else {
            view.setBackgroundResource(R.drawable.shape_feed_type_normal);
            color = "#B3BFD0";
        }
        view.setTextColor(Color.parseColor(color));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertType(helper, (FeedBackTypeBean) item);
    }
}
