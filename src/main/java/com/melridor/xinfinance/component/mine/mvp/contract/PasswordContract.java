/*
 * Declares password handling: verifyPassword checks userId with oldPwd. resetPassword sends the
 * old, new and confirm passwords with an SMS code, and View2 has only one argument-less success
 * callback.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface PasswordContract {

    interface Model extends IModel {

        Observable<BaseJson> verifyPassword(String userId, String oldPwd);

        Observable<BaseJson> resetPassword(String oldPwd,String newPwd,String confirmPwd,String smsCode);
    }

    interface View2 extends IView {

        void onPasswordChanged();
    }

}
