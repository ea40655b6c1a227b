/*
 * Declares account-binding calls: the Model has sendBindCode(bindName, type) and
 * bindAccount(bindName, code, bindType, ckPassword), and each returns an Observable of the generic
 * BaseJson. View2 receives a countdown given in whole seconds and a success callback with no data.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

/**
 * ================================================
 *
 * @描述 用于约束绑定账户相关
 * <p>
 * ================================================
 */
public interface BindContract {

    interface Model extends IModel {

        Observable<BaseJson> sendBindCode(String bindName, String type);

        Observable<BaseJson> bindAccount(String bindName, String code, String bindType, String ckPassword);

    }

    interface View2 extends IView {

        void showCountdown(int second);

        void onBindSuccess();
    }

}
