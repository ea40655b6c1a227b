/*
 * Declares two invite lists, services and products. Each has its own Model fetch and its own View2
 * callback taking InviteServiceBean or InviteProductBean lists.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteProductBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteServiceBean;

import io.reactivex.Observable;

import java.util.List;

public interface InviteContract {

    interface Model extends IModel {

        /**
         * Both fetches take only a page size and no page number.
         */
        Observable<BaseJson> fetchInviteServices(int pageSize);

        Observable<BaseJson> fetchInviteProducts(int pageSize);
    }

    interface View2 extends IView {

        void showInviteServices(List<InviteServiceBean> inviteService);

        void showInviteProducts(List<InviteProductBean> inviteProduct);
    }

}
