/*
 * Binds each LockListBean to a row showing its real name and the getMobileBlur value. It also
 * registers the call and check-order buttons so their taps reach the host as item-child clicks
 * carrying the row position.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;

import java.util.List;

public class LockListAdapter extends BaseQuickAdapter<LockListBean, BaseViewHolder> {
    public LockListAdapter(int layoutResId, @Nullable List<LockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockListBean item) {
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_mobile, item.getMobileBlur());

        //监听加入点击事件
        helper.addOnClickListener(R.id.tv_call)
                .addOnClickListener(R.id.tv_check_order);
    }
}
