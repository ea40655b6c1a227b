/*
 * Declares a paged list. getDataList takes an integer type, a page number and a page size and
 * emits BaseJson; the view shows a list of DataListBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;

import io.reactivex.Observable;

import java.util.List;

public interface DataListContract {
    interface View extends IView {

        void showDataList(List<DataListBean> dataList);
    }
    interface Model extends IModel{

        Observable<BaseJson> getDataList(int type,int pageNumber, int pageSize);
    }

}
