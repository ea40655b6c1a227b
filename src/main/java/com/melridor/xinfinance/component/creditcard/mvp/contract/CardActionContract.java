package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface CardActionContract {
    interface View extends c {
        void showResult(String result);
    }

    interface Model extends a_2 {
        Observable<BaseJson> submitVerify(int flowingId,String verifyCode);
    }
}
