package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataExtendCountBean;

import io.reactivex.Observable;

/**
 * getExtendCount returns raw BaseJson. The caller must turn it into a DataExtendCountBean before
 * calling showExtendCount.
 */
public interface DataExtendCountContract {
    interface View2 extends c {

        void showExtendCount(DataExtendCountBean dataExtendCount);
    }
    interface Model extends a_2{


        Observable<BaseJson> getExtendCount();
    }

}
