package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardDetailWithIdBean;

import io.reactivex.Observable;

public interface CreditCardDetailWithIdContract {
    interface View extends c {
        void showDetail(CreditCardDetailWithIdBean detailWithIdBean);

        void resetPage();
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadImages();
        Observable<BaseJson> loadDetail(String id);
    }
}
