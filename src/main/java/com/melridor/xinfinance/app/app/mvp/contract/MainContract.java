/*
 * Declares the two sides the main presenter talks to: a model that returns observables for the
 * version check and the home advisory request, and a view that displays their parsed results.
 */
package com.melridor.xinfinance.app.app.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.HomeAdviseBean;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;

import io.reactivex.Observable;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View2 extends IView {

        void showUpdateInfo(UpdateInfoBean bean, boolean isManual);

        void showHomeAdvise(HomeAdviseBean data);
    }

    interface Model extends IModel {
        Observable<BaseJson> checkAppVersion(String version);

        Observable<BaseJson> getHomeAdvise();
    }
}
