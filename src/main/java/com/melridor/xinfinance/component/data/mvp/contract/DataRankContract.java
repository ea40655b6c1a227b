/*
 * Declares the ranking pair. The model fetches by a boxed Integer type, and the view receives the
 * rank list together with a time string, the type and a page size.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataRankListBean;

import io.reactivex.Observable;

import java.util.List;

public interface DataRankContract {
    interface View extends IView {

        void showRankList(List<DataRankListBean> dataRankList, String timeStr, int type, int pageSize);
    }
    interface Model extends IModel{

        Observable<BaseJson> getDataRank(Integer type);
    }

}
