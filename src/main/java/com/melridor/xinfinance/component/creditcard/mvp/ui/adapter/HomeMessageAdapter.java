package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.creditcard.R;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Description:信用卡首页消息轮播
 */
public class HomeMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Same list the base adapter holds; convert reads from it directly to wrap positions.
     */
    private List<String> data;

    public HomeMessageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        TextView tv_item_home_message = helper.getView(R.id.tv_item_home_message);
        tv_item_home_message.setTextSize(12);
        // Positions run past the list, so the modulo folds them back onto real entries. With 3
        // messages, position 7 shows data.get(1).
        tv_item_home_message.setText(data.get(helper.getPosition() % data.size()));
    }

    @Override
    public int getItemViewType(int position) {
        // Wraps the position the same way, so the view type matches the item convert shows.
        return super.getItemViewType(position % data.size());
    }

    @Override
    public int getItemCount() {        //返回最大值,才能无缝轮播
        // Reports Integer.MAX_VALUE rows so the carousel can keep scrolling; every row maps back
        // onto data by position % data.size(). An empty list has no rows.
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }
}
