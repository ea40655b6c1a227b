/*
 * Pages through promotion grades, one page per PromoteBean. setData copies the list and notifies
 * the pager. instantiateItem inflates a grade page, sets its text from getWalfare and picks the
 * grade image by page position.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;

import java.util.ArrayList;
import java.util.List;

public class PromotePagerAdapter extends PagerAdapter {

    private Context context;
    private List<PromoteBean> promotes = new ArrayList<PromoteBean>();

    public PromotePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the pager until
     * setData runs again.
     */
    public void setData(List<PromoteBean> grades) {
        promotes.clear();
        promotes.addAll(grades);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // The page count follows the list, so an empty list shows no pages.
        return promotes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grade_pager, null);
        ImageView iv_grade = view.findViewById(R.id.iv_grade_image);
        TextView promoteStatus = view.findViewById(R.id.tv_status);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(promotes.get(position).getWalfare());
        // The image comes from the position, not from the bean: pages 0 to 3 get four fixed images
        // in order, and from page 4 on the layout's default image stays.
        switch (position) {
            case 0:
                iv_grade.setImageResource(R.mipmap.img_mcgong);
                break;
            case 1:
                iv_grade.setImageResource(R.mipmap.img_mfunong);
                break;
            case 2:
                iv_grade.setImageResource(R.mipmap.img_myuanwai);
                break;
            case 3:
                iv_grade.setImageResource(R.mipmap.img_mtuhao);
                break;
            default:
                break;
        }
        // The page must be added to the container before it is returned, because the pager matches
        // the returned object against its child views through isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
