/*
 * Shows the card applicants for one card and lets the user search them, open one, add one, or
 * switch into a selection mode to delete several. bankUrl and cardId are read from the launching
 * intent in initData and passed on in every bundle this screen routes with. The presenter fills
 * the list through showPersons, and the list is reloaded on every onResume and in resetPage. Typed
 * text goes to afterTextChanged, which filters it and pushes it into a debounced Rx chain; the end
 * of that chain asks the presenter for matching applicants.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.ApplyCardPersonListComponent2;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyCardPersonListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ApplyCardPersonBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyCardPersonListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.ApplyCardPersonAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/credit_card/ApplyCardPersonListActivity")
public class ApplyCardPersonListActivity extends BaseActivity<ApplyCardPersonListPresenter>
        implements TextWatcher, ApplyCardContract.View2 {
    
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.rv_person_list)
    RecyclerView rvPersonList;
    @BindView(R2.id.btn_add)
    Button btnAdd;
    @BindView(R2.id.btn_delete)
    Button btnDelete;
    @BindView(R2.id.fl_search)
    FrameLayout flSearch;
    
    /**
     * Read from the intent in initData and forwarded unchanged to the identify and before-apply
     * screens; cardId is 0 when the extra is missing.
     */
    private String bankUrl;
    private int cardId;
    /**
     * The adapter is built over this same list instance, so updates must change its contents in
     * place rather than assign a new list.
     */
    private List<ApplyCardPersonBean> personList = new ArrayList<>();
    private ApplyCardPersonAdapter personAdapter;
    /**
     * True while rows are selectable and the delete button is shown; setManageMode writes it and
     * the toolbar click reads it.
     */
    boolean isManageMode;
    /**
     * End of the search chain; it is added to disposables so onDestroy ends the whole
     * subscription.
     */
    private DisposableObserver<String> searchObserver;
    private PublishSubject<String> searchSubject;
    private CompositeDisposable disposables;
    
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_card_person_list;
    }
    
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the dependency graph with a module bound to this view and injects the presenter,
        // which every later callback relies on.
        ApplyCardPersonListComponent2
            .newBuilder()
            .initialize(appComponent)
            .applyCardPersonListModule(new ApplyCardPersonListModule(this))
            .build()
            .inject(this);
    }
    
    @OnClick({R2.id.toolbar_right, R2.id.btn_add, R2.id.btn_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Hides the keyboard for all three buttons before acting.
        KeyboardUtils.hideSoftInput(this);
        if (id == R.id.toolbar_right) {
            // Works as a toggle: with the field false (the starting state) setManageMode takes its
            // else branch, turns selection on and sets the field true; the next click passes true
            // and turns selection off again.
            setManageMode(isManageMode);
        } else if (id == R.id.btn_add) {
            presenter.loadDefaultApplyCardPerson();
        } else if (id == R.id.btn_delete) {
            // An empty selection string means nothing is chosen, so no dialog opens; the toast
            // differs between an empty list and rows that exist but are unselected.
            if (personAdapter.getSelectedIds().equals("")) {
                if (personList.size() == 0) {
                    showToast("暂无可删除数据");
                } else {
                    showToast("请选择你要删除的用户");
                }
                return;
            }
            final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog1, view1) -> {
                    // Yes deletes the selected ids and then dismisses, no only dismisses, and a
                    // click on any other view in the dialog returns early and leaves it open.
                    if (view1.getId() == R.id.yes) {
                        presenter.deleteApplyCardPerson(personAdapter.getSelectedIds());
                    } else if (view1.getId() != R.id.no) {
                        return;
                    }
                    dialog1.dismiss();
                }).create();
            ((TextView) dialog.findViewById(R.id.message)).setText("确定删除？");
            dialog.show();
        }
    }
    
    @Override
    public void showLoading() {
        super.showLoading();
    }
    
    @Override
    public void hideLoading() {
        super.hideLoading();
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
    public void showPersons(List<ApplyCardPersonBean> applyCardPerson) {
        // Cleared and refilled rather than reassigned because the adapter holds this list
        // reference; notifyDataSetChanged then redraws every row.
        personList.clear();
        personList.addAll(applyCardPerson);
        personAdapter.notifyDataSetChanged();
        btnAdd.setText("+新增办卡人");
    }
    
    @Override
    public void resetPage() {
        // Reloads with the current search text, and passing true makes setManageMode leave
        // selection mode, hide delete and show the search box again.
        presenter.getApplyCardPersons(etSearch.getText().toString());
        setManageMode(true);
    }
    
    @Override
    public void finishRefresh() {
        // Routes to the identify screen with the same bankUrl and cardId, which that screen reads
        // back under these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("bankUrl", bankUrl);
        bundle.putInt("cardId", cardId);
        UserRouteUtils.routeToTopActivityWithBundle(
            "/credit_card/ApplyPersonIdentify",
            bundle
        );
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("选择办卡人");
        bankUrl = getIntent().getStringExtra("bankUrl");
        cardId = getIntent().getIntExtra("cardId", 0);
        etSearch.addTextChangedListener(this);
        initRecyclerView();
        toolbarRight.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.public_color_app_theme));
        toolbarRight.setText("管理");
        toolbarRight.setVisibility(View.VISIBLE);
        // afterTextChanged pushes into searchSubject, so the chain must exist before the user
        // types.
        initSearch();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite ends searchObserver and with it the debounce chain.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, so changes made on screens opened
        // from here show up, with the current filter kept.
        presenter.getApplyCardPersons(etSearch.getText().toString());
    }
    
    private void initSearch() {
        searchObserver = new DisposableObserver<String>() {
            @Override
            public void onComplete() {
            }
            
            @Override
            public void onError(Throwable e) {
            }
            
            @Override
            public void onNext(String keyword) {
                // Drops a keyword that no longer matches the box, so a search for text the user
                // has since changed never reaches the presenter.
                if (keyword.equals(etSearch.getText().toString())) {
                    requestSearch(keyword);
                }
            }
            
            void requestSearch(String keyword) {
                if (presenter != null) {
                    presenter.getApplyCardPersons(keyword);
                }
            }
        };
        
        searchSubject = PublishSubject.create();
        // Waits for 200 ms with no new input and drops empty strings; switchMap cancels the
        // pending delay step whenever a newer keyword arrives. Example: typing ab and then abc
        // within 200 ms emits only abc.
        searchSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter(s -> s.length() > 0)
            .switchMap(s -> simulateSearch(s))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchObserver);
        
        disposables = new CompositeDisposable();
        disposables.add(searchObserver);
    }
    
    /**
     * Sleeps 100 to 599 ms on an io thread (the random part is 0 to 499 after the int cast), then
     * emits the same keyword and completes. It returns no result itself; the keyword is what the
     * observer hands to the presenter.
     */
    private Observable<String> simulateSearch(final String keyword) {
        return Observable.<String>create(emitter -> {
            try {
                
                /*模拟网络请求延时 */
                int delay = (int) (Math.random() * 500);
                Thread.sleep(100 + delay);
                
            } catch (InterruptedException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
            emitter.onNext(keyword);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
    
    private void emitSearchKeyword(String keyword) {
        searchSubject.onNext(keyword);
    }
    
    private void initRecyclerView() {
        rvPersonList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares personList, and the inflated empty view is shown whenever that list
        // has no rows.
        personAdapter = new ApplyCardPersonAdapter(R.layout.item_apply_card_person_list, personList);
        rvPersonList.setAdapter(personAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.public_list_empty, null);
        personAdapter.setEmptyView(inflate);
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            KeyboardUtils.hideSoftInput(this);
            // Outside selection mode a tap opens the before-apply screen with the tapped applicant
            // as a Parcelable; inside it the tap flips that row's select flag and redraws the
            // list.
            if (!personAdapter.isSelectable()) {
                Bundle bundle = new Bundle();
                bundle.putString("bankUrl", bankUrl);
                bundle.putInt("cardId", cardId);
                bundle.putParcelable("personInfo", personList.get(position));
                UserRouteUtils.routeToTopActivityWithBundle("/credit_card/BeforeApplyActivity", bundle);
            } else {
                ApplyCardPersonBean applyCardPersonBean = personList.get(position);
                applyCardPersonBean.setSelect(!applyCardPersonBean.isSelect());
                adapter.notifyDataSetChanged();
            }
        });
    }
    
    
    /**
     * The argument is the current state. True leaves selection mode: rows stop being selectable,
     * delete hides, search shows and the field becomes false. False enters selection mode, does
     * the opposite, and hides the search box.
     */
    private void setManageMode(boolean isManageMode) {
        KeyboardUtils.hideSoftInput(this);
        if (isManageMode) {
            toolbarRight.setText("管理");
            personAdapter.setSelectable(false);
            btnDelete.setVisibility(View.GONE);
            flSearch.setVisibility(View.VISIBLE);
            this.isManageMode = false;
        } else {
            toolbarRight.setText("完成");
            personAdapter.setSelectable(true);
            btnDelete.setVisibility(View.VISIBLE);
            flSearch.setVisibility(View.GONE);
            this.isManageMode = true;
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    
    }
    
    
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text reloads the full list at once with an empty keyword and skips the debounce
        // chain, whose filter would drop an empty string anyway.
        if (s.toString().length() == 0) {
            presenter.getApplyCardPersons("");
            return;
        }
        if (s.toString().length() == 0) return;
        // Text of digits only needs at least 6 characters, any other text at least 2, and a space
        // anywhere blocks the search. Example: 12345 is not sent, 123456 is, and a two-character
        // name is sent.
        if (!TextUtils.isDigitsOnly(etSearch.getText().toString())) {
            /*非数字*/
            if (etSearch.getText().toString().length() >= 2 &&
                !etSearch.getText().toString().contains(" ")) {
                emitSearchKeyword(etSearch.getText().toString());
            }
        } else {
            if (etSearch.getText().toString().length() >= 6 &&
                !etSearch.getText().toString().contains(" ")) {
                emitSearchKeyword(etSearch.getText().toString());
            }
        }

    }
}
