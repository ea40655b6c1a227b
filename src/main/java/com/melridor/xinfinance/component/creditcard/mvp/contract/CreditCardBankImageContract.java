package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBankImageDetailBean;

import io.reactivex.Observable;

public interface CreditCardBankImageContract {
    interface View extends c {
        void showImageDetail(CreditCardBankImageDetailBean bankImageDetailBean);

        void resetPage();
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadImageDetail(int id);
        Observable<BaseJson> loadImages();
    }
}
