/*
 * Declares paged feedback history: fetchFeedBacks takes int pageNum and pageSize. View2 receives
 * each page as a list of MyFeedBackBean; no separate callback signals an empty or last page.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyFeedBackBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * @描述 用于约束我的反馈相关
 * <p>
 * ================================================
 */
public interface MyFeedBackContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchFeedBacks(int pageNum, int pageSize);
    }

    interface View2 extends IView {

        void showFeedBacks(List<MyFeedBackBean> myFeedBackBeanList);
    }

}
