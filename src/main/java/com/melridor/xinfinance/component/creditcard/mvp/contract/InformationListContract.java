package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.InformationListBean;

import io.reactivex.Observable;

import java.util.List;

public interface InformationListContract {
    interface View extends c {
        void showInformation(List<InformationListBean> informationListBeans);
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadInformation(int pageNumber, int pageSize);
    }
}
