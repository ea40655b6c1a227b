/*
 * Declares feedback submission: the Model fetches the feedback types and submits one entry (int
 * type, problemDesc, phone, imgNames as a single String). View2 receives the type list as
 * FeedBackTypeBean objects, plus a success message String.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.FeedBackTypeBean;

import io.reactivex.Observable;

import java.util.List;

public interface FeedBackContract {

    interface Model extends IModel {

        Observable<BaseJson> submitFeedBack(int feedbackType,String problemDesc,String phone,String imgNames);


        Observable<BaseJson> fetchFeedBackTypes();
    }

    interface View2 extends IView {

        void onFeedBackSuccess(String msg);

        void showFeedBackTypes(List<FeedBackTypeBean> typeList);
    }

}
