/*
 * Lists hot credit cards filtered by bank, with a drop-down popup of banks above the list. The
 * banks come from the "creditCardBeans" intent extra or, when that is absent or empty, from the
 * presenter through showCards. Both paths put an extra entry at index 0 that means all banks, then
 * mark the current bank. The "id" extra picks the first filter for getHotCards, and each choice in
 * the popup requests hot cards again, with results arriving through showHotCards. The pullDown
 * checkbox mirrors whether the popup is open.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.base.MyBaseApp;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.component.DaggerAllCreditCardListComponent;
import com.melridor.xinfinance.component.creditcard.dagger.AllCreditCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AllCreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.BankPopAdapter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.HotCardAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class AllCreditCardListActivity extends BaseActivity<AllCreditCardListPresenter> implements CreditCardListContract.View2 {
    @BindView(R2.id.ll_all_credit_card_list_bank)
    LinearLayout llAllCreditCardListBank;
    @BindView(R2.id.cb_all_credit_card_list_pull_down)
    CheckBox pullDown;
    @BindView(R2.id.v_all_credit_card_list_indicator)
    View indicator;
    @BindView(R2.id.tv_all_credit_card_list_title)
    TextView title;
    @BindView(R2.id.rv_all_credit_card_list)
    RecyclerView rvAllCreditCardList;


    //传入的id
    private int creditCardId;
    //传递过来的银行列表
    private List<CreditCardBean> creditCardBeans = new ArrayList<>();
    //所有银行的弹出窗
    private EasyPopup bankPopup;
    //所有银行
    private List<CreditCardBean> bankList = new ArrayList<>();
    /**
     * Adapter over bankList itself, so changes to that list show after notifyDataSetChanged.
     */
    private BankPopAdapter bankAdapter;
    //热门信用卡
    private List<HotCardBean> hotCardList = new ArrayList<>();
    /**
     * Adapter over hotCardList itself; showHotCards refills that same list instead of replacing
     * it.
     */
    private HotCardAdapter cardAdapter;
    /**
     * Position of the marked entry in bankList, where 0 is the all-banks entry; used to unmark the
     * old entry when another is chosen.
     */
    private int selectedBankIndex = 0;

    /**
     * Configure Activity subcomponent
     *
     * @param appComponent appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllCreditCardListComponent.builder()
                .initialize(appComponent)
                .allCreditCardListModule(new AllCreditCardListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 获取布局id
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_credit_card_list;
    }

    /**
     * 公共数据准备好的时候
     */
    @Override
    public void onDataReady() {

    }

    /**
     * 初始化数据的实现，赋值等
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // -1 when absent, which selects all banks both for the first title and for the hot-card
        // request.
        creditCardId = getIntent().getIntExtra("id",-1);
        // Null when the extra is missing; the check below treats null and empty alike.
        creditCardBeans = getIntent().getParcelableArrayListExtra("creditCardBeans");
        // The checkbox only shows state; taps go to the surrounding bank row, which toggles it.
        pullDown.setClickable(false);
        // Both adapters are created before either data path runs, because selectCurrentBank and
        // showHotCards notify them.
        initCardList();
        initBankPopup();
        initBankClick();
        if (creditCardBeans == null || creditCardBeans.size() <= 0) {
            //没有传递过来的列表就获取数据源
            presenter.getAllCreditCards();
        }else{
            bankList.clear();
            bankList.addAll(creditCardBeans);
            // An entry read from a freshly obtained empty Parcel is inserted at index 0 to mean
            // all banks; selectCurrentBank and the popup click treat position 0 that way.
            CreditCardBean all = CreditCardBean.CREATOR.createFromParcel(Parcel.obtain());
            bankList.add(0,all);
            selectCurrentBank();
        }
        //获取热门信用卡
        if (creditCardId == -1){
            presenter.getHotCards(null);
            }else{
            presenter.getHotCards(creditCardId + "");
        }
    }

    /**
     * 设置热门信用卡
     */
    private void initCardList(){
        cardAdapter = new HotCardAdapter(R.layout.item_card_list_special,hotCardList);
        // Opens the card info screen for the tapped card, passing its id under "id".
        cardAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id",hotCardList.get(i).getId());
            UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardInfoActivity",bundle);
        });
        LinearLayoutManager manager = new LinearLayoutManager(AllCreditCardListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAllCreditCardList.setLayoutManager(manager);
        rvAllCreditCardList.setAdapter(cardAdapter);
        // Shown by the adapter while hotCardList is empty.
        cardAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_list_empty,null));
    }

    /**
     * 点击事件
     */
    private void initBankClick(){
        llAllCreditCardListBank.setOnClickListener(view -> {
            // The checkbox state tells whether the popup is open, so one tap opens it below the
            // indicator view and the next tap closes it.
            if (pullDown.isChecked()){
                pullDown.setChecked(false);
                bankPopup.dismiss();
            }else{
                pullDown.setChecked(true);
                bankPopup.showAsDropDown(indicator);
            }
        });
    }

    /**
     * 银行列表弹出窗
     */
    private void initBankPopup(){
        StatusBarUtil.setLightMode(this);
        // Outside touches can close the popup, and while it is open only the card list behind it
        // is dimmed, at half strength.
        bankPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentView(MyBaseApp.getAppContext(), R.layout.pop_all_credit_card_list_bank)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(-16777216)
                .setDimView(rvAllCreditCardList)
                .apply();
        // Resets the checkbox however the popup closes, outside touches included, so the next tap
        // on the bank row opens it again.
        bankPopup.setOnDismissListener(() -> pullDown.setChecked(false));
        RecyclerView recyclerView = bankPopup.findViewById(R.id.rv_pop_all_credit_card_list_bank);
        bankAdapter = new BankPopAdapter(R.layout.item_bank_pop,bankList);
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the all-banks entry, so it sends a null filter; any other position
            // sends that bank's id.
            if (position == 0){
                title.setText("全部银行");
                presenter.getHotCards(null);
            }else{
                title.setText(bankList.get(position).getCreditBankName());
                presenter.getHotCards(bankList.get(position).getId() + "");
            }
            // Moves the mark: e.g. with entry 0 marked and a tap on position 3, entry 0 is
            // unmarked, entry 3 is marked and selectedBankIndex becomes 3.
            CreditCardBean oldBean = bankList.get(selectedBankIndex);
            oldBean.setSelect(false);
            bankList.set(selectedBankIndex,oldBean);
            CreditCardBean newBean = bankList.get(position);
            newBean.setSelect(true);
            bankList.set(position,newBean);
            selectedBankIndex = position;
            bankAdapter.notifyDataSetChanged();
            // Redraws the current cards at once; the new list replaces them when showHotCards
            // runs.
            cardAdapter.notifyDataSetChanged();
            bankPopup.dismiss();
        });
        LinearLayoutManager manager = new LinearLayoutManager(AllCreditCardListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(bankAdapter);
    }

    /**
     * 选住当前银行
     */
    private void selectCurrentBank(){
        // With no bank id, entry 0 is named and marked as all banks, and selectedBankIndex keeps
        // its current value.
        if (creditCardId == -1){
            CreditCardBean bean = bankList.get(0);
            bean.setCreditBankName("全部银行");
            bean.setSelect(true);
            bankList.set(0,bean);
            title.setText("全部银行");
        }else{
            // Every entry with a matching id is marked and becomes selectedBankIndex; if none
            // matches, nothing is marked and the title keeps its text.
            for (int i = 0;i < bankList.size();i++){
                CreditCardBean bean = bankList.get(i);
                if (creditCardId == bean.getId()){
                    bean.setSelect(true);
                    bankList.set(i,bean);
                    title.setText(bean.getCreditBankName());
                    selectedBankIndex = i;
                }
            }
        }
        // Needs bankAdapter, so initBankPopup must run before this.
        bankAdapter.notifyDataSetChanged();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup if it is still open when the activity ends.
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showHotCards(List<HotCardBean> list) {
        // Refills the list the adapter holds; a null list would fail in addAll.
        hotCardList.clear();
        hotCardList.addAll(list);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCards(List<CreditCardBean> list) {
        // Same rebuild as the intent path: the fetched banks go in, the all-banks entry goes at
        // index 0, then the current bank is marked.
        bankList.clear();
        bankList.addAll(list);
        CreditCardBean bean = CreditCardBean.CREATOR.createFromParcel(Parcel.obtain());
        bankList.add(0,bean);
        selectCurrentBank();
    }
}
