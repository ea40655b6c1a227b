package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;

import java.util.List;

/**
 * Each row shows the real name and the blurred mobile number as given, with no further formatting.
 */
public class LockListAdapter extends a_2<LockListBean, b_2> {
    public LockListAdapter(int layoutResId, @Nullable List<LockListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(b_2 helper, LockListBean item) {
        helper.a(R.id.tv_name, item.getRealname());
        helper.a(R.id.tv_mobile, item.getMobileBlur());

        //监听加入点击事件
        helper.a(R.id.tv_call)
                .a(R.id.tv_check_order);
    }
}
