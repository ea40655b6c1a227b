/*
 * Runs a live search: each edit to etSearch reaches afterTextChanged, which pushes text that
 * passes its checks into querySubject. That chain debounces the input and drops empty strings. It
 * then switches to the newest delayed search on the io scheduler and calls doSearch on the main
 * thread, which asks the presenter to search. The presenter's reply comes back through
 * showDataListByType, which refills dataList in place. Clearing the field empties the list and
 * restores a blank placeholder. initData must run before any text change reaches pushQuery, and
 * onDestroy clears the disposable that holds the search observer.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DaggerDataSearchComponent;
import com.melridor.xinfinance.component.data.factory.DataSearchModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.DataSearchPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.DataSearchAdapter;
import com.squareup.picasso.Picasso;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Routed at /data/SearchActivity. Serves both as the TextWatcher of etSearch and as the view the
 * presenter reports results to.
 */
@Route(path = "/data/SearchActivity")
public class DataSearchActivity extends BaseActivity<DataSearchPresenter> implements TextWatcher, DataListByTypeContract.View {
    @BindView(R2.id.iv_back_button)
    ImageView ivBackButton;
    @BindView(R2.id.iv_search_button)
    ImageView ivSearchButton;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.rv_search_list)
    RecyclerView rvSearchList;
    /**
     * The adapter is built over this same list, so every update clears or fills it in place and
     * then notifies the adapter.
     */
    private List<DataListBean> dataList=new ArrayList<>();
    private DataSearchAdapter adapter;
    /**
     * Inflated once in initData and attached as the empty view only when results arrive while the
     * field holds text.
     */
    View emptyView;
    //二维码图片弹出层
    private EasyPopup popup;
    TextView tvPopTitle;
    ImageView ivPopClose;
    ImageView ivPopImage;


    /**
     * Receives each query that survives the chain and forwards it to doSearch.
     */
    private DisposableObserver<String> searchObserver;
    /**
     * Input end of the debounce chain built in initData.
     */
    private PublishSubject<String> querySubject;
    /**
     * Holds searchObserver so onDestroy can dispose it and stop delivery.
     */
    private CompositeDisposable disposables;

    // 随机延迟后在io线程发出搜索词
    private Observable<String> delayedSearch(String query) {
        return Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                // The product is in [0, 500) and is truncated by the cast. For example, 0.5 gives
                // 250 + 100 = 350 ms.
                Thread.sleep((long) (Math.random() * 500) + 100);
            } catch (InterruptedException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
            emitter.onNext(query);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private void pushQuery(String query) {
        // querySubject only exists once initData has run.
        querySubject.onNext(query);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout id for this screen.
        return R.layout.activity_data_search;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module that wraps this activity,
        // then injects into this activity.
        DaggerDataSearchComponent .builder()
        .initialize(appComponent)
        .dataSearchModule(new DataSearchModule(this))
        .build()
        .inject(this);
    }

    /**
     * Replaces the current results with the new ones. The result empty view is attached only while
     * the field holds text. With an empty field the results are dropped and the blank placeholder
     * stays, so no empty message appears.
     */
    @Override
    public void showDataListByType(List<DataListBean> listBeans) {
        if (etSearch.getText().toString().length()==0) return;
        dataList.clear();
        dataList.addAll(listBeans);
        adapter.notifyDataSetChanged();
        if (etSearch.getText().toString().length()!=0){
            adapter.setEmptyView(emptyView);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化二维码弹出层视图
        popup = EasyPopup.create()
                .setContentView(this, R.layout.pop_wx_image)
                .setFocusAndOutsideEnable(true)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimView((ViewGroup) findViewById(R.id.rl_data_layout))
                .setDimValue(0.5f)
                .apply();
        // 绑定二维码弹出层控件并监听关闭
        tvPopTitle = popup.findViewById(R.id.tv_wx_pop_title);
        ivPopClose = popup.findViewById(R.id.iv_wx_pop_close);
        ivPopImage = popup.findViewById(R.id.iv_wx_image);
        // Tapping outside also closes the popup, because focus-and-outside is enabled above.
        ivPopClose.setOnClickListener(v -> popup.dismiss());
        StatusBarUtil.setLightMode(this);
        // Created over dataList, so later clear and addAll calls change what the list shows.
        adapter = new DataSearchAdapter(R.layout.item_data_list,dataList);
        rvSearchList.setLayoutManager(new LinearLayoutManager(this) );
        rvSearchList.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        etSearch.addTextChangedListener(this);

        // Inflated with a null parent, so the layout params of the file's root are not applied.
        emptyView = LayoutInflater.from(this).inflate(R.layout.public_list_empty, null);

        View headerView=LayoutInflater.from(this).inflate(R.layout.header_search_list,null);
        adapter.addHeaderView(headerView);
        // A bare View is the blank placeholder until showDataListByType attaches emptyView.
        adapter.setEmptyView(new View(this));

        searchObserver = new DisposableObserver<String>() {
            // Only onNext does work. Each value is the latest surviving query, already on the main
            // thread.
            @Override public void onNext(String query) {
                doSearch(query);
            }

            @Override public void onError(Throwable e) {
            }

            @Override public void onComplete() {
            }
        };
        // 输入防抖后只保留最新一次搜索
        querySubject = PublishSubject.create();
        // debounce emits only after 200 ms without a newer value, so quickly typing "abc" searches
        // only "abc". The filter drops empty strings. switchMap drops an older delayed search once
        // a newer query arrives, so a slow earlier result cannot overwrite a later one.
        querySubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() > 0)
                .switchMap(s -> delayedSearch(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);
        disposables = new CompositeDisposable();
        // Registered so that clear in onDestroy disposes the observer.
        disposables.add(searchObserver);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_user_wx) {
                // The title uses the mobile number when realname equals "", otherwise the
                // realname, followed by a fixed suffix.
                tvPopTitle.setText(("".equals(dataList.get(position).getRealname()) ? dataList.get(position).getMobile() : dataList.get(position).getRealname()) + "的二维码");
                // With no wechat text, any pending load for ivPopImage is cancelled and the image
                // is cleared, so a picture from a previously tapped row is not shown.
                if (UserRouteUtils.hasText(dataList.get(position).getWechat()))
                    Picasso.get()
                            .load(dataList.get(position).getWechat())
                            .into(ivPopImage);
                else {
                    Picasso.get().cancelRequest(ivPopImage);
                    ivPopImage.setImageDrawable(null);
                }
                // Shown at the bottom of the window, anchored to the decor view.
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else if (view.getId() == R.id.iv_user_tel) {
                // The number is dialled only after CALL_PHONE is granted. On denial nothing
                // happens.
                PermissionUtils.permission("android.permission.CALL_PHONE")
                        .callback(new PermissionUtils.SimpleCallback() {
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

    /**
     * presenter is injected in setupActivityComponent and is checked here before use.
     */
    private void doSearch(String query) {
        if(presenter!=null)presenter.search(query);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // A null message throws here before it reaches showMessage.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field hides the delete icon, clears the results and restores the blank
        // placeholder, so no empty message shows.
        if (s.toString().length()==0){
            ivSearchDelete.setVisibility(View.GONE);
            dataList.clear();
            adapter.setEmptyView(new View(this));
            adapter.notifyDataSetChanged();
        }else {
            ivSearchDelete.setVisibility(View.VISIBLE);
            if (s.toString().length()==0){

            }else if (TextUtils.isDigitsOnly(etSearch.getText().toString())){//输入数字时，至少六位数字
                // Digits-only text is pushed from six characters up and other text from two. Text
                // containing a space is never pushed. For example, "12345" waits, "123456" and
                // "ab" are pushed, and "a b" is not. Text that fails these checks pushes nothing,
                // so earlier results stay on screen.
                if (etSearch.getText().toString().length()>=6&&!etSearch.getText().toString().contains(" "))pushQuery(etSearch.getText().toString());
            }else {
                if (etSearch.getText().toString().length()>=2&&!etSearch.getText().toString().contains(" "))pushQuery(etSearch.getText().toString());
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup does not stay open after the activity is gone.
        popup.dismiss();
        // Disposes searchObserver, so no delayed result calls doSearch after destruction.
        disposables.clear();
    }

    @OnClick({R2.id.iv_back_button, R2.id.iv_search_button, R2.id.iv_search_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_button) {
            finish();
        } else if (view.getId() == R.id.iv_search_button) {
            // This button only hides the keyboard, because searching is driven by text changes.
            KeyboardUtils.hideSoftInput(this);
        } else if (view.getId() == R.id.iv_search_delete) {
            // setText("") also fires afterTextChanged with empty text, which swaps in the blank
            // placeholder.
            etSearch.setText("");
            dataList.clear();
            adapter.notifyDataSetChanged();
            ivSearchDelete.setVisibility(View.GONE);
        }
    }
}
