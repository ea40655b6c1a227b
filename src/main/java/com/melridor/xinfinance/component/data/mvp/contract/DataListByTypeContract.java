/*
 * Declares a list chosen by a string type. The model's Observable emits a BaseJson, and the view
 * receives a list of DataListBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;

import io.reactivex.Observable;

import java.util.List;

public interface DataListByTypeContract {
    interface View extends IView {

        void showDataListByType(List<DataListBean> dataList);
    }
    interface Model extends IModel{

        Observable<BaseJson> getDataListByType(String type);
    }

}
