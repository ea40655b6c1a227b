package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface CreditCardListContract {
    interface View extends c {
        void showHotCards(List<HotCardBean> hotCardBeans);
        void showCards(List<CreditCardBean> creditCardBeans);
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadHeader();
        Observable<BaseJson> searchCards(String keywords);
    }
}
