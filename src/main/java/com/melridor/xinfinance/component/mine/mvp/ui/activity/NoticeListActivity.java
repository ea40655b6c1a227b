/*
 * Hosts three notice lists in a tabbed pager and lets the user mark the visible list as read.
 * initData calls the private initView, which reads the launch extras, builds one
 * NoticePageListFragment per notice type and links the tab strip to the pager. A toolbar click
 * turns the current page into a notice type for presenter.markNoticeRead. onItemDeleted maps a
 * type back to its fragment so that fragment can mark all of its items read. Page order and type
 * numbers differ: page 0 is type 1, page 1 is type 0 and page 2 is type 2.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.view.FragmentListAdapter;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.NoticePointsBean;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerNoticeListComponent;
import com.melridor.xinfinance.component.mine.di2.NoticeListModule;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.NoticeListPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment.NoticePageListFragment;
import com.melridor.xinfinance.component.mine.mvp.ui.view.OrderTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 站内信列表
 */
@Route(path = "/mine/NoticeListActivity")
public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements ItemDeleteContract.View2 {


    @BindView(R2.id.tab_layout)
    OrderTabLayout tabNoticeList;
    @BindView(R2.id.vp_notice_list)
    SlideViewPager vpNoticeList;
    /**
     * Tab labels. Index i of this array is the tab for page i of the pager.
     */
    private String[] titles = {"奖励通知", "我的消息", "系统消息"};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    /**
     * Parcelable read from the launch extras and passed to the tab layout. It is null when the
     * activity is started without extras.
     */
    private NoticePointsBean noticePoints;
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    private NoticePageListFragment messageFragment;
    private NoticePageListFragment rewardFragment;
    private NoticePageListFragment systemFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeListComponent
                .builder()
                .appComponent(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息");
        StatusBarUtil.setLightMode(this);
        findViewById(R.id.ll_notice_list).setPadding(
                0, 0, 0, 0);

        initView();
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    private void initView() {

        Bundle extras = getIntent().getExtras();
        // Defaults to false when the activity is started without extras.
        boolean isSystem = false;
        if (extras != null) {
            isSystem = extras.getBoolean("isSystem");
        }

        noticePoints = extras != null ? extras.getParcelable("noticePointsBean") : null;
        tabNoticeList.setTabs(Arrays.asList(titles), noticePoints);
        // The int given to newInstance is the notice type for this fragment. It is the value
        // onViewClicked sends and the value onItemDeleted receives.
        messageFragment = NoticePageListFragment.newInstance(1);
        rewardFragment = NoticePageListFragment.newInstance(0);
        systemFragment = NoticePageListFragment.newInstance(2);

        fragments.add(messageFragment);
        fragments.add(rewardFragment);
        fragments.add(systemFragment);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpNoticeList.setAdapter(pagerAdapter);
        vpNoticeList.setScroll(false);

        // Tab selection drives page changes here: the selected tab index becomes the pager index.
        tabNoticeList.setOnSelectListener(position -> vpNoticeList.setCurrentItem(position));

        // When opened on the system page, both the pager and the tab move to index 2 so they
        // agree. Otherwise the current time is saved under sp_notice_2 in the sp_notice_click_time
        // preferences.
        if (isSystem) {
            vpNoticeList.setCurrentItem(2);
            tabNoticeList.getTabAt(2).select();
        } else {
            SPUtils.getInstance("sp_notice_click_time").put("sp_notice_2", TimeUtils.getNowString());
        }

    }

    @OnClick({R2.id.toolbar_right})
    public void onViewClicked() {
        int item = vpNoticeList.getCurrentItem();
        // Example: with page 0 showing, type becomes 1. The starting value of 0 only remains for
        // an index outside 0 to 2.
        int type = 0;
        switch (item) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 0;
                break;
            case 2:
                type = 2;
                break;
        }
        presenter.markNoticeRead(type);
    }

    @Override
    public void onItemDeleted(int type) {
        NoticePageListFragment fragment = null;
        switch (type) {
            case 0:
                fragment = rewardFragment;
                break;
            case 1:
                fragment = messageFragment;
                break;
            case 2:
                fragment = systemFragment;
                break;
            default:
                // Unknown types return here, so fragment is never null when markAllRead is called.
                return;
        }
        fragment.markAllRead();
    }
}
