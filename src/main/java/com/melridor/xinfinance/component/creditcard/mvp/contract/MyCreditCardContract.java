package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyCreditCardContract {
    interface View extends c {
        void showCards(List<MyCreditCardBean> myCreditCardBeans);
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadCards();
    }
}
