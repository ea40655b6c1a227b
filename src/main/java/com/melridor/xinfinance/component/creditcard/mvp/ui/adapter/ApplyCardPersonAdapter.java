/*
 * Shows card applicants with name, masked mobile and masked ID number, and optional check marks
 * for picking several of them. Selection lives on each ApplyCardPersonBean, not in the adapter.
 * The adapter holds only whether check marks are shown, and getSelectedIds reads the selected
 * flags back from the current data.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ApplyCardPersonBean;

import java.util.List;

public class ApplyCardPersonAdapter extends BaseQuickAdapter<ApplyCardPersonBean, BaseViewHolder> {
    /**
     * Starts false, so rows show no check mark until setSelectable(true) is called.
     */
    private boolean selectable = false;
    public ApplyCardPersonAdapter(int layoutResId, @Nullable List<ApplyCardPersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyCardPersonBean item) {

        ImageView selectImg = helper.getView(R.id.iv_check);
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        TextView mobileTv = (TextView) helper.getView(R.id.tv_mobile);
        TextView cardTv = (TextView) helper.getView(R.id.tv_card_number);

        // Visibility and image are both set on every bind, so a recycled row never keeps the
        // previous item's check state.
        selectImg.setVisibility(selectable ? View.VISIBLE : View.GONE);
        selectImg.setImageResource(item.isSelect() ? R.mipmap.btn_choice_sel : R.mipmap.btn_choice_nor);
        nameTv.setText(item.getRealname());
        mobileTv.setText(item.getMobileBlur());
        cardTv.setText(item.getIdCardBlur());
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // A full refresh is needed because the check mark visibility of every bound row depends on
        // this one flag.
        notifyDataSetChanged();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getSelectedIds() {
        String selectedIds = "";
        for (ApplyCardPersonBean bean : getData()) {
            if (bean.isSelect()) {
                // Each id is prepended and followed by a comma, so the result runs in reverse list
                // order. Selected ids 3 then 7 give "7,3,", and no selection gives an empty
                // string.
                selectedIds = bean.getId() + "," + selectedIds;
            }
        }
        return selectedIds;
    }
}
