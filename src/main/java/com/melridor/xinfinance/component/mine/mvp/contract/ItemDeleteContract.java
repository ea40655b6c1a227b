/*
 * deleteItem takes an item id, while onItemDeleted reports a list position. The caller has to keep
 * the id-to-position mapping itself.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface ItemDeleteContract {

    interface Model extends IModel {

        Observable<BaseJson> deleteItem(int id);
    }

    interface View2 extends IView {

        void onItemDeleted(int position);
    }

}
