/*
 * Declares the promoter list and detail. fetchPromotes takes pageNum and pageSize as Strings,
 * while the other paged fetches in these contracts use int. View2 receives PromoteBean lists.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * @描述 推广员申请相关
 * <p>
 * ================================================
 */
public interface PromoteContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchPromotes(String pageNum,String pageSize);

        Observable<BaseJson> fetchPromoteDetail();
    }

    interface View2 extends IView {

        void showPromotes(List<PromoteBean> promoteBeanList);
    }

}
