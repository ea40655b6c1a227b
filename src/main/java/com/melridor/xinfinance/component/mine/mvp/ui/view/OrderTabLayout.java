package com.melridor.xinfinance.component.mine.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melridor.xinfinance.commonsdk.bean.NoticePointsBean;
import com.melridor.xinfinance.component.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs use a custom view with text, a background container and a red-dot view. Every
 * constructor installs the same selection listener.
 */
public class OrderTabLayout extends TabLayout {

    private List<String> tabTitles;
    private NoticePointsBean noticePoints;

    public OrderTabLayout(Context context) {
        super(context);
        initTabListener();
    }

    public OrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabListener();
    }

    public OrderTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabListener();
    }

    private void initTabListener() {
        // tabTitles is set up here so it is never null before setTabs runs.
        tabTitles = new ArrayList<>();
        addOnTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabSelected(Tab tab) {
                // A tab without a custom view gets no styling and is not reported to
                // selectListener.
                if (tab != null && tab.getCustomView() != null) {
                    if (selectListener != null){
                        selectListener.onPositionSelected(tab.getPosition());
                    }
                    RelativeLayout layout = tab.getCustomView().findViewById(R.id.rl_tab_container);
                    TextView title = tab.getCustomView().findViewById(R.id.tab_text);
                    // Selecting a tab hides its red dot.
                    tab.getCustomView().findViewById(R.id.view_notice_tab_circle).setVisibility(View.GONE);
                    title.getPaint().setFakeBoldText(true);
                    title.setTextColor(Color.WHITE);
                    layout.setBackgroundResource(R.drawable.tablayout_item_pressed);
                }
                //消息红点处理
                if (noticePoints != null) {
                    // The open time is saved only when setTabs received a non-null bean. Tab 0
                    // writes sp_notice_2, tab 1 writes sp_notice_1 and tab 2 writes sp_notice_3.
                    if (tab.getPosition() == 0) {
                        SPUtils.getInstance("sp_notice_click_time").put("sp_notice_2", TimeUtils.getNowString());
                    } else if (tab.getPosition() == 1) {
                        SPUtils.getInstance("sp_notice_click_time").put("sp_notice_1", TimeUtils.getNowString());
                    } else if (tab.getPosition() == 2) {
                        SPUtils.getInstance("sp_notice_click_time").put("sp_notice_3", TimeUtils.getNowString());
                    }
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }

                TextView title = tab.getCustomView().findViewById(R.id.tab_text);
                RelativeLayout layout = tab.getCustomView().findViewById(R.id.rl_tab_container);
                title.setTextColor(Color.parseColor("#999999"));
                title.getPaint().setFakeBoldText(false);
                layout.setBackgroundResource(R.drawable.tablayout_item_normal);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * This method only appends tabs and never removes the ones already there. The red dot shows on
     * index 1 when mineFlag is 1 and on index 2 when systemFlag is 1. Index 0 never shows one.
     */
    public void setTabs(List<String> tabTitles,NoticePointsBean bean) {

        this.tabTitles = tabTitles;
        this.noticePoints = bean;
        int i = 0;
        for (String title : this.tabTitles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.tablayout_item);
            if (tab.getCustomView() != null) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setText(title);
                if (bean != null){
                    View redCircle = tab.getCustomView().findViewById(R.id.view_notice_tab_circle);
                    if (noticePoints != null && i == 2 && noticePoints.getSystemFlag() == 1){
                        redCircle.setVisibility(View.VISIBLE);
                    }
                    if (noticePoints != null && i == 1 && noticePoints.getMineFlag() == 1){
                        redCircle.setVisibility(View.VISIBLE);
                    }
                }
            }
            // i counts every title, so it stays equal to the tab index even when a custom view is
            // missing.
            i++;
            addTab(tab);
        }
    }

    /**
     * If this is null, selections are not reported.
     */
    OnTabPositionListener selectListener;

    public void setOnSelectListener(OnTabPositionListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnTabPositionListener {
        public void onPositionSelected(int position);
    }

}
