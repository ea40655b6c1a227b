/*
 * Shows the user's credit cards in a vertical list, with links to adding a card and to each card's
 * detail. initData sets up the add-card link and builds the adapter over cardList, then asks the
 * presenter for cards. showCards refills cardList in place and tells the adapter to redraw.
 * onRestart repeats the request, so the list reloads whenever the user comes back to this screen.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.component.AddCreditCardListComponentImpl;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.MyCreditCardAdapter;

import java.util.ArrayList;
import java.util.List;

/**信用卡列表*/
@Route(path = "/credit_card/AddCreditCardListActivity")
public class AddCreditCardListActivity extends BaseActivity<AddCreditCardListPresenter> implements
        MyCreditCardContract.View2 {
    /**
     * This same list instance is handed to the adapter, so showCards edits it in place rather than
     * replacing it.
     */
    List<MyCreditCardBean> cardList = new ArrayList<>();
    private MyCreditCardAdapter adapter;
    @BindView(R2.id.tv_add_credit_card_list)
    TextView tvAddCreditCardList;

    @BindView(R2.id.rv_add_credit_card_list)
    RecyclerView rvAddCreditCardList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_credit_card_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddCreditCardListComponentImpl.newBuilder()
                .initialize(appComponent)
                .addCreditCardListModule(new AddCreditCardListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCards(List<MyCreditCardBean> cardBeanList) {
        cardList.clear();
        cardList.addAll(cardBeanList);
        // Needed because the list was changed directly; adapter must already exist, which initData
        // ensures by building the recycler view before the request.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this );
        setTitle("信用卡管理");
        // Logs the simple class name of the activity on top of the stack.
        com.jess.arms.utils.LogUtils.debugInfo("当前界面名称为：" + ActivityUtils.getTopActivity().getClass().getSimpleName());

        initClickListener();
        initRecyclerView();
        presenter.getMyCreditCards();
    }

    private void initRecyclerView() {
        adapter = new MyCreditCardAdapter(R.layout.item_add_credit_card_list,
                cardList);
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the tapped card's id under the key "id" to the detail route.
            bundle.putInt("id",cardList.get(position).getId());
            UserRouteUtils.routeToTopActivityWithBundle("/credit_card/AddCreditCardListDetailActivity", bundle);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAddCreditCardList.setLayoutManager(layoutManager);
        rvAddCreditCardList.setAdapter(adapter);
        // While cardList is empty, the adapter shows this layout instead of rows.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_list_empty, null));
    }

    private void initClickListener() {
        tvAddCreditCardList.setOnClickListener(v -> {
            // routeIfIdentified decides whether the add screen opens; this list screen is finished
            // either way.
            UserRouteUtils.routeIfIdentified("/credit_card/AddCreditCardActivity");
            finish();
        });
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return so that cards added or changed elsewhere appear.
        presenter.getMyCreditCards();
    }
}
