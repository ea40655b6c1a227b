/*
 * Pager adapter that shows card pages from a list of TopCardsBean and loops through them when
 * there is more than one. instantiateItem inflates a page for each position, sizes the card from
 * the screen width, maps the position onto a card with a modulo, and binds images, text and a
 * click route. setPrimaryItem records the page currently in front in currentView.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.MyDataBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private View currentView;
    //数据
    private List<MyDataBean.TopCardsBean> cards = new ArrayList<>();
    private Context context;

    public BannerAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Empties the list and tells the pager to refresh, which drops it back to the single
     * placeholder page.
     */
    public void clearCards() {
        cards.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list but does not call notifyDataSetChanged,
     * so the pager shows the new cards only after a later refresh.
     */
    public void setCards(List<MyDataBean.TopCardsBean> mCards) {
        cards.clear();
        cards.addAll(mCards);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        //记录当前的View
        currentView = (View) object;
    }

    @Override
    public int getCount() {
        // With zero or one card there is a single page; with two or more the pager gets 127 pages
        // that cycle through the cards, so swiping can go past the end of the list.
        if (cards.size() <= 1) {
            return 1;
        } else {
            return 127;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_home, null);
        // 卡片
        RelativeLayout rl_item_home_layout = view.findViewById(R.id.rl_item_data_home);
        //卡片背景
        ImageView iv_item_home_bg = view.findViewById(R.id.iv_item_data_home);
        //卡片logo
        ImageView iv_item_home_logo = view.findViewById(R.id.iv_item_data_home_icon);
        //卡片名称
        TextView tv_item_home_name = view.findViewById(R.id.tv_item_data_home_name);
        //卡片内容
        TextView tv_item_home_content = view.findViewById(R.id.tv_item_data_home_content);
        //设置卡片的宽高比
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_item_home_layout.getLayoutParams();
        // Card width is the screen width less 116dp, and the height keeps a fixed ratio. On a
        // 1080px screen at density 3, 116dp is 348px, giving a width of 732 and a height of
        // (int)(732 × 0.5692308) = 416.
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(116);
        layoutParams.height = (int) (layoutParams.width * 0.5692308f);
        rl_item_home_layout.setLayoutParams(layoutParams);

        // Only page 0 exists when the list is empty; it gets a default background and no text or
        // click handler is set.
        if (cards.size() == 0) {
            iv_item_home_bg.setImageResource(R.mipmap.img_bankcard_nor);
        } else {
            // Modulo wraps the looping position onto a card; for example, with 3 cards position 4
            // binds cards.get(1).
            MyDataBean.TopCardsBean bean = cards.get(position % cards.size());

            RelativeLayout.LayoutParams contentParma = (RelativeLayout.LayoutParams) tv_item_home_content.getLayoutParams();
            // The content text's top margin is a fixed fraction of the card height: a 416px card
            // gives (int)(416 × 0.067567565) = 28px.
            contentParma.setMargins(0,(int)(layoutParams.height*0.067567565f),0,0);
            tv_item_home_content.setLayoutParams(contentParma);

            if (!StringUtils.isEmpty(bean.getBackImage())) {
                Picasso.get().load(bean.getBackImage())
                        .transform(new RoundedCornersTransform(12))
                        .into(iv_item_home_bg);
            }
            if (!StringUtils.isEmpty(bean.getLogo())) {
                Picasso.get().load(bean.getLogo())
                        .transform(new CircleTransform())
                        .into(iv_item_home_logo);
            }
            tv_item_home_name.setText(bean.getName());
            // intValue drops any fraction of the fee, so 12.8 shows as 12.
            tv_item_home_content.setText("团队成功办卡" + bean.getNum() + "张\n" + "奖励" + new BigDecimal(bean.getAllotFee()).intValue() + "元");
            // A tap passes the card's credit card id under the key "id" to the credit card images
            // activity route.
            view.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getCreditCardId());
                UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardBankImagesLoopActivity", bundle);
            });
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
