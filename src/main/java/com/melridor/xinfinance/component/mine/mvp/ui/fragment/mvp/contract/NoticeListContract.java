/*
 * Declares both sides of the notice list screen: the View receives parsed notices and success
 * callbacks, and the Model exposes network calls that each emit a BaseJson envelope for the
 * presenter to check.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.NoticeListBean;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeListContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showNotices(List<NoticeListBean> notices);

        void onRefreshSuccess(int position);

        void onDeleteSuccess(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<BaseJson> fetchNotices(int id);

        /**
         * currentPage and pageSize are forwarded unchanged to the API, so the caller drives the
         * paging.
         */
        Observable<BaseJson> fetchNoticePage(int type, int currentPage, int pageSize);

        Observable<BaseJson> deleteNotice(int id);
    }
}
