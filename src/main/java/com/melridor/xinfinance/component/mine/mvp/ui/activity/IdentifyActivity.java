/*
 * Collects a real name and an ID card number, checks both locally and sends them to the injected
 * presenter together with the launching intent's type extra. The presenter comes from the Dagger
 * component built in setupActivityComponent, and submit is the only place this class uses it.
 * showPromotes, from the PromoteContract.View2 contract, ignores its list and closes the screen
 * through killMyself.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.IdentifyComponent;
import com.melridor.xinfinance.component.mine.di2.IdentifyModule;
import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.IdentifyPresenter;

import java.util.List;

/**
 * Real-name identification: name and ID card number. The extra "type" (2 from the credit card
 * screens) is handed to the presenter as its action: 2 loads the grades after success, any other
 * value closes the screen.
 */
@Route(path = "/mine/IdentifyActivity")
public class IdentifyActivity extends BaseActivity<IdentifyPresenter> implements PromoteContract.View2 {

    private InputBoxLayout iblRealName;
    private InputBoxLayout iblIdCard;

    /**
     * Builds the IdentifyComponent with this activity handed to the module and injects this
     * activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        IdentifyComponent.builder()
                .appComponent(appComponent)
                .identifyModule(new IdentifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain ibl_real_name, ibl_id_card and btn_confirm_identify; if an id is
        // missing, findViewById in initData returns null and using that view throws.
        return R.layout.activity_identify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("实名认证");
        iblRealName = findViewById(R.id.ibl_real_name);
        iblIdCard = findViewById(R.id.ibl_id_card);
        findViewById(R.id.btn_confirm_identify).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Both inputs are trimmed, so surrounding spaces are neither sent nor counted, and a name
        // made only of spaces counts as empty.
        String name = iblRealName.getEt_content().getText().toString().trim();
        String idCard = iblIdCard.getEt_content().getText().toString().trim();
        if (name.isEmpty()) {
            showMessage("请输入真实姓名");
        } else if (idCard.length() != 15 && idCard.length() != 18) {
            showMessage("请输入正确的身份证号");
        } else {
            // Without a type extra the action defaults to 0, so a launch that carries no type
            // takes the non-2 path.
            presenter.verifyIdentity(name, idCard, getIntent().getIntExtra("type", 0));
        }
    }

    /**
     * Its arrival alone ends this screen, even when the list is empty.
     */
    @Override
    public void showPromotes(List<PromoteBean> promoteBeanList) {
        // The grades are loaded for the credit card flow; the card screen continues from here.
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
