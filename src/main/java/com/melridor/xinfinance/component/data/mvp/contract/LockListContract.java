package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;

import io.reactivex.Observable;

import java.util.List;

public interface LockListContract {
    interface View2 extends c {

        void showLockList(List<LockListBean> lockList);
    }
    interface Model extends a_2{

        /**
         * Paged by page number and size with a String type. The BaseJson result reaches the view
         * as a LockListBean list.
         */
        Observable<BaseJson> getLockList(String type,int pageNum,int pageSize);
    }

}
