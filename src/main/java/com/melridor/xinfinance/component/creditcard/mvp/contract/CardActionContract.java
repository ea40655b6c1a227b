/*
 * Contract for a verification step. The Model submits an int flowingId with a verify code, and the
 * View2 either shows a result string or closes the page.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface CardActionContract {
    interface View2 extends IView {
        void showResult(String result);

        void closePage();
    }

    interface Model extends IModel {
        Observable<BaseJson> submitVerify(int flowingId,String verifyCode);
    }
}
