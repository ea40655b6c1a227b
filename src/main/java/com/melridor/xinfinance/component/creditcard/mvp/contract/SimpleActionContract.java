package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface SimpleActionContract {
    interface View extends c {

    }

    interface Model extends a_2 {
        Observable<BaseJson> loadStatus();
    }
}
