/*
 * Contract for a paged information list. loadInformation takes a page number and a page size, and
 * a presenter turns the BaseJson result into the InformationListBean items passed to
 * showInformation.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.InformationListBean;

import io.reactivex.Observable;

import java.util.List;

public interface InformationListContract {
    interface View2 extends IView {
        void showInformation(List<InformationListBean> informationListBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadInformation(int pageNumber, int pageSize);
    }
}
