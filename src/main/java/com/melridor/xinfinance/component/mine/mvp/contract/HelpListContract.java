/*
 * Declares the help list: one argument-less Model fetch returning BaseJson. View2 receives the
 * entries as plain Strings, not entity objects.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 *
 * @描述 用于约束帮助相关
 * <p>
 * ================================================
 */
public interface HelpListContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchHelpList();
    }

    interface View2 extends IView {

        void showHelpList(List<String> helpList);
    }

}
