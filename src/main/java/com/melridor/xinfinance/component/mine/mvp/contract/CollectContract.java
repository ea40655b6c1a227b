/*
 * Declares the collect list: a single argument-less fetch returning an Observable of BaseJson, and
 * a view callback taking a list. The view interface here is named View, not View2 as in the
 * sibling contracts.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.CollectBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * @描述 用于约束收藏相关
 * <p>
 * ================================================
 */
public interface CollectContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchCollects();
    }

    interface View extends IView {

        /**
         * Takes CollectBean objects rather than the BaseJson from fetchCollects, so the response
         * has to be converted before this is called.
         */
        void showCollects(List<CollectBean> collectBeanList);
    }

}
