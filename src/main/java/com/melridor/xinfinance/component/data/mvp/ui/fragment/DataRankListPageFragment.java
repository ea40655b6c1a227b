/*
 * Shows a ranking list of DataRankListBean rows with a clickable footer. initData sets up the
 * adapter and requests the list with 1. Tapping the footer locks it and requests the list again
 * with null. The presenter replies through showRankList, which replaces the list, locks the footer
 * when the type is not 1, and passes the name and count to the hosting DataRankActivity.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DaggerDataRankListPageComponent;
import com.melridor.xinfinance.component.data.factory.DataRankListPageModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataRankListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankListPagePresenter;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataRankActivity;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.DataRankAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataRankListPageFragment extends MyBaseFragment<DataRankListPagePresenter>
    implements DataRankContract.View {

  @BindView(R2.id.rv_rank_list)
  RecyclerView rvRankList;

  private List<DataRankListBean> dataList = new ArrayList<>();
  private DataRankAdapter adapter;
  private TextView tvFooter;
  private View footerView;

  /**
   * The arguments bundle is left empty, so no caller value is carried.
   */
  public static DataRankListPageFragment newInstance() {
    DataRankListPageFragment fragment = new DataRankListPageFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initAdapter() {
    rvRankList.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new DataRankAdapter(R.layout.item_rank_list, dataList);
    // The adapter shows this view while dataList is empty, and its text is made white.
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.public_list_empty, null);
    TextView textView = emptyView.findViewById(R.id.tv_public_list_empty);
    textView.setTextColor(Color.parseColor("#FFFFFF"));
    adapter.setEmptyView(emptyView);

    footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_rank_list, null);
    tvFooter = footerView.findViewById(R.id.tv_footer_rank_list);
    // Fixes the footer text and disables the footer so it fires only once, then reloads with null
    // instead of the 1 used by initData.
    footerView.setOnClickListener(v -> {
      tvFooter.setText("仅显示排行榜前十名");
      footerView.setEnabled(false);
      presenter.loadRankList(null);});
    adapter.addFooterView(footerView);

    rvRankList.setAdapter(adapter);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_data_rank_list_page, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Must run before the first load, because showRankList writes to tvFooter and to the adapter's
    // list.
    initAdapter();
    presenter.loadRankList(1);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerDataRankListPageComponent
        .builder()
        .initialize(appComponent)
        .dataRankListPageModule(new DataRankListPageModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void showRankList(List<DataRankListBean> data, String nickName, int count, int type) {
    // Any type other than 1 locks the footer in the same way a tap does.
    if (type != 1) {
      tvFooter.setText("仅显示排行榜前十名");
      footerView.setEnabled(false);
    }
    // A count of -998 skips the header update. Any other value is passed on, and the cast fails
    // unless the host is a DataRankActivity.
    if (count != -998) {
      ((DataRankActivity) Objects.requireNonNull(getActivity())).showRankInfo(nickName,count);
    }
    // Each reply replaces the whole list, because this screen has no paging.
    dataList.clear();
    dataList.addAll(data);
    adapter.notifyDataSetChanged();

  }

  @Override
  public void hideLoading() {
    super.hideLoading();
  }

  @Override
  public void showLoading() {
    super.showLoading();
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    showToast(message);
  }
}
