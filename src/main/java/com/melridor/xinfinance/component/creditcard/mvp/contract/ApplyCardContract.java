/*
 * Contract for a screen listing apply-card persons. The Model exposes three loads, each an
 * Observable of the shared BaseJson wrapper, so a presenter must subscribe and unwrap them. The
 * View2 takes ApplyCardPersonBean lists, plus page-reset and refresh-finish signals.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ApplyCardPersonBean;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyCardContract {
    interface View2 extends IView {
        void showPersons(List<ApplyCardPersonBean> personBeans);

        void resetPage();

        void finishRefresh();
    }

    interface Model extends IModel {
        Observable<BaseJson> loadPersons(String searchName);
        Observable<BaseJson> loadPersonInfo();
        Observable<BaseJson> loadPersonDetail(String personId);
    }
}
