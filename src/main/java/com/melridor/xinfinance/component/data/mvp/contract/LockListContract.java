/*
 * Declares the lock list. The model pages by string type, page number and page size and emits
 * BaseJson; the view receives a list of LockListBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;

import io.reactivex.Observable;

import java.util.List;

public interface LockListContract {
    interface View extends IView {

        void showLockList(List<LockListBean> lockList);
    }
    interface Model extends IModel{

        Observable<BaseJson> getLockList(String type,int pageNum,int pageSize);
    }

}
