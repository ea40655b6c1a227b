package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ChangeBankInitBean;

import io.reactivex.Observable;

public interface ChangeBankContract {
    interface View extends c {
        void showInit(ChangeBankInitBean bean);
    }

    interface Model extends a_2 {
        Observable<BaseJson> submitChange(String cardNo, String bank, int type,  String phone, int bankId,int cardId,int dayType);

        Observable<BaseJson> loadInit();
    }
}
