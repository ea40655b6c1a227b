/*
 * Declares the view and model sides for one count record. The model emits the raw BaseJson
 * response as an Observable, and the view shows a DataExtendCountBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataExtendCountBean;

import io.reactivex.Observable;

public interface DataExtendCountContract {
    interface View extends IView {

        void showExtendCount(DataExtendCountBean dataExtendCount);
    }
    interface Model extends IModel{


        Observable<BaseJson> getExtendCount();
    }

}
