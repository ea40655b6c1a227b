/*
 * Declares the update check: the Model sends a versionName and gets raw BaseJson back. View2
 * receives the parsed UpdateInfoBean from the common SDK bean package.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;

import io.reactivex.Observable;

/**
 * ================================================
 *
 * @描述 用于约束更新相关
 * <p>
 * ================================================
 */
public interface UpdateContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchUpdateInfo(String versionName);

    }

    interface View2 extends IView {

        void showUpdateInfo(UpdateInfoBean updateInfoBean);
    }

}
