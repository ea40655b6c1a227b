package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface LoopImageContract {
    interface View extends c {
        void resetPage();
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadPage(int creditCardId, int valid);
    }
}
