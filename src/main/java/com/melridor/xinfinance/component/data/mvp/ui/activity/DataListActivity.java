/*
 * Shows four paged lists, built by DataListPageFragment.newInstance with levels 4, 3, 2 and 1,
 * under a tab strip, with a header holding two totals. initData reads the int extra "type", asks
 * the presenter for counts, then builds the pager and tabs; a type of 1 opens the fourth page.
 * When the presenter answers through showExtendCount, each tab title gets its count in brackets
 * and the two header text views get the total and current-month figures. Back finishes the
 * activity, and either search view routes to "/data/SearchActivity".
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.view.FragmentListAdapter;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.di.component.DaggerDataListActivityComponent;
import com.melridor.xinfinance.component.data.factory.DataListModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataExtendCountBean;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataListPageFragment;

import java.util.ArrayList;
import java.util.List;

public class DataListActivity extends BaseActivity<DataListPresenter> implements DataExtendCountContract.View {

    /***
     * 1:选中第四个tab
     */
    private int listType;

    @BindView(R2.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R2.id.iv_search_button)
    ImageView ivSearchButton;
    @BindView(R2.id.tv_search_button)
    TextView tvSearchButton;
    @BindView(R2.id.tv_new_person_count)
    TextView tvNewPersonCount;
    @BindView(R2.id.tab_data_list)
    TabLayout tabDataList;
    @BindView(R2.id.vp_data_list)
    SlideViewPager vpDataList;
    @BindView(R2.id.tv_all_count)
    TextView tvAllCount;

    /**
     * Pages in tab order: index 0 holds level 4 and index 3 holds level 1, so a tab index selects
     * the fragment at the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;

    /***
     * 4:喵土豪
     * 3:喵员外
     * 2:喵富农
     * 1:喵长工
     */
    DataListPageFragment ceoFragment,
            managerFragment,
            directorFragment,
            ordinaryFragment;


    /**
     * Builds the four pages and tabs. It is called once from initData, after listType has been
     * read, because the final page selection depends on it.
     */
    private void initTabs() {

        ceoFragment = DataListPageFragment.newInstance(4);
        managerFragment = DataListPageFragment.newInstance(3);
        directorFragment = DataListPageFragment.newInstance(2);
        ordinaryFragment = DataListPageFragment.newInstance(1);

        fragments.add(ceoFragment);
        fragments.add(managerFragment);
        fragments.add(directorFragment);
        fragments.add(ordinaryFragment);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        vpDataList.setAdapter(pagerAdapter);
        // setupWithViewPager replaces the tab strip with one tab per adapter page, so the titles
        // below must be set after it rather than on these tabs.
        tabDataList.addTab(tabDataList.newTab());
        tabDataList.addTab(tabDataList.newTab());
        tabDataList.addTab(tabDataList.newTab());
        tabDataList.addTab(tabDataList.newTab());
        tabDataList.setupWithViewPager(vpDataList);

        tabDataList.getTabAt(0).setText("喵土豪");
        tabDataList.getTabAt(1).setText("喵员外");
        tabDataList.getTabAt(2).setText("喵富农");
        tabDataList.getTabAt(3).setText("喵长工");

        // Index 3 is the level-1 page; any other type leaves the pager on its first page.
        if (listType == 1) {
            vpDataList.setCurrentItem(3);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_data_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDataListActivityComponent
                .builder()
                .appComponent(appComponent)
                .dataListModule(new DataListModule(this))
                .build()
                .performInjection(this);
    }

    @Override
    public void showExtendCount(DataExtendCountBean dataExtendCountBean) {
        tabDataList.getTabAt(0).setText("喵土豪(" + dataExtendCountBean.getCeoCount() + ")");
        tabDataList.getTabAt(1).setText("喵员外(" + dataExtendCountBean.getManagerCount() + ")");
        tabDataList.getTabAt(2).setText("喵富农(" + dataExtendCountBean.getDirectorCount() + ")");
        tabDataList.getTabAt(3).setText("喵长工(" + dataExtendCountBean.getOrdinaryCount() + ")");

        // Appending an empty string turns the value into text before it reaches setText.
        tvAllCount.setText(dataExtendCountBean.getExtendCount() + "");
        tvNewPersonCount.setText(dataExtendCountBean.getCurrentMonth() + "");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // Bundle.getInt gives 0 when the key is absent, so a missing type opens on the first tab.
        listType = getIntent().getExtras().getInt("type");
        // Requests the counts that showExtendCount displays later; initTabs runs right after and
        // builds the tabs those counts are written into.
        presenter.loadExtendCount();
        initTabs();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before delegating to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.iv_back_button, R2.id.iv_search_button, R2.id.tv_search_button})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_button) {
            finish();
        } else if (id == R.id.iv_search_button || id == R.id.tv_search_button) {
            UserRouteUtils.routeToTopActivity("/data/SearchActivity");
        }
    }
}
