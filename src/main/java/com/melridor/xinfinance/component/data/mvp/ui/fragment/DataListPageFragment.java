/*
 * Shows a paged list of DataListBean rows for the type given to newInstance, with pull-to-refresh
 * and load-more. initData builds a bottom popup for a row's image, hands the shared dataList to
 * the adapter and asks the presenter for page 1. The presenter answers through showDataList, which
 * clears or appends based on the page field. A click on a row's child view either opens the popup
 * with that row's name and image, or requests the phone-call permission and dials the row's mobile
 * number. setupFragmentComponent injects the presenter, so it must have run before initData uses
 * it.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DataListPageFragmentComponent;
import com.melridor.xinfinance.component.data.factory.DataListPageModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPagePresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.DataSearchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class DataListPageFragment
    extends MyBaseFragment<DataListPagePresenter> implements DataListContract.View {

  @BindView(R2.id.rv_data_list)
  RecyclerView rvDataList;
  @BindView(R2.id.srl_data_list)
  SmartRefreshLayout srlDataList;

  /**
   * The adapter holds this same list instance, so the list is only changed in place and then
   * followed by notifyDataSetChanged. Replacing the list would leave the adapter showing the old
   * one.
   */
  private List<DataListBean> dataList = new ArrayList<>();
  private DataSearchAdapter adapter;
  /**
   * Views inside the popup, looked up in initData. They stay null until then.
   */
  TextView tvPopTitle;
  ImageView ivPopClose;
  ImageView ivWxImage;
  private EasyPopup popupWindow;

  /**
   * One-based page number shared by the refresh listener, the load-more listener and showDataList.
   * pageSize is sent with every request.
   */
  private int page = 1;
  private int pageSize = 10;

  /**
   * The type goes into the arguments because initData reads it with getArguments(), which is null
   * for a fragment created any other way.
   */
  public static DataListPageFragment newInstance(int type) {
    DataListPageFragment fragment = new DataListPageFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_data_list_page, container, false);
  }

  @SuppressLint("WrongConstant")
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The dim target is looked up in the activity, so the hosting activity's layout must contain
    // rl_data_layout, and the cast requires that view to be a ViewGroup.
    popupWindow = EasyPopup.create()
        .setContentView(getActivity(), R.layout.pop_wx_image)//设置布局layout
        .setFocusAndOutsideEnable(true)
        .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        .setBackgroundDimEnable(true)
        .setDimView((ViewGroup) getActivity().findViewById(R.id.rl_data_layout))
        .setDimValue(0.5f)
        .apply();
    tvPopTitle = (TextView) popupWindow.findViewById(R.id.tv_wx_pop_title);//获取popWindow中的子元素控件
    ivPopClose = (ImageView) popupWindow.findViewById(R.id.iv_wx_pop_close);//获取popWindow中的子元素控件
    ivWxImage = (ImageView) popupWindow.findViewById(R.id.iv_wx_image);//获取popWindow中的子元素控件

    ivPopClose.setOnClickListener(view1 -> popupWindow.dismiss());
    adapter = new DataSearchAdapter(R.layout.item_data_list, dataList);
    rvDataList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvDataList.setAdapter(adapter);

    // The adapter shows this view while dataList is empty. Its button routes to the invite screen.
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.data_list_empty, null);
    emptyView.findViewById(R.id.btn_data_list_no_data).setOnClickListener(view1 -> UserRouteUtils.routeToTopActivity("/mine/PersonalInviteActivity"));
    adapter.setEmptyView(emptyView);
    int type = getArguments().getInt("type");
    presenter.loadDataList(type, page, pageSize);

    srlDataList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request, so showDataList sees a page above 1 and appends. For
        // example, after two loads of 10 rows each, page 3 adds its rows after the first 20.
        page++;
        presenter.loadDataList(type, page, pageSize);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reset so that the response replaces the list instead of appending to it.
        page = 1;
        presenter.loadDataList(type, page, pageSize);
      }
    });

    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      int id = view.getId();
      // position indexes dataList directly because the adapter shows that same list.
      if (id == R.id.iv_user_wx) {
        // Uses the mobile number only when realname equals the empty string. In either case the
        // fixed suffix is appended.
        tvPopTitle.setText("".equals(dataList.get(position).getRealname()) ? dataList.get(position).getMobile() + "的二维码" :
            dataList.get(position).getRealname() + "的二维码");
        if (UserRouteUtils.hasText(dataList.get(position).getWechat())) {
          Picasso.get().load(dataList.get(position).getWechat()).into(ivWxImage);
        } else {
          // Cancelling any pending load and clearing the drawable keeps a previous row's image
          // from showing, or arriving late, under this row's title.
          Picasso.get().cancelRequest(ivWxImage);
          ivWxImage.setImageDrawable(null);
        }
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      } else if (id == R.id.iv_user_tel) {
        // Dials only after CALL_PHONE is granted. A denial does nothing.
        PermissionUtils.permission(Manifest.permission.CALL_PHONE).callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            PhoneUtils.dial(dataList.get(position).getMobile());
          }

          @Override
          public void onDenied() {

          }
        }).request();
      }
    });
  }

  @Override
  public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    DataListPageFragmentComponent.builder()
        .appComponent(appComponent)
        .dataListPageModule(new DataListPageModule(this))
        .build()
        .performInjection(this);
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissed here so the popup does not stay attached to the activity window after the fragment
    // is gone.
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  @Override
  public void showDataList(List<DataListBean> data) {
    // Both indicators are finished because the response does not say whether a refresh or a
    // load-more requested it.
    srlDataList.finishRefresh();
    srlDataList.finishLoadMore();
    if (page == 1){
      dataList.clear();
    }
    dataList.addAll(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    showToast(message);
  }
}
