/*
 * Declares red packets. fetchRedPackets takes an int userNo and a page size but no page number,
 * and View2 receives the result as a list of RedPacketBean.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.RedPacketBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * @描述 用于约束红包相关
 * <p>
 * ================================================
 */
public interface RedPacketContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchRedPackets(int userNo,int pageSize);
    }

    interface View2 extends IView {

        void showRedPackets(List<RedPacketBean> redPacketBeanList);
    }

}
