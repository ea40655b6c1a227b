/*
 * Declares a paged list by string type, page number and page size. getUnderList returns a raw
 * Observable, so its element type is unchecked and callers must cast.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.component.data.mvp.model.entity.UnderListBean;

import io.reactivex.Observable;

import java.util.List;

public interface UnderListContract {
    interface View2 extends IView {

        void showUnderList(List<UnderListBean> underList);
    }
    interface Model extends IModel{

        Observable getUnderList(String type,int pageNum,int pageSize);
    }

}
