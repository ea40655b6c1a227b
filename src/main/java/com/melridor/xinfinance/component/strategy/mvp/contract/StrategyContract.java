/*
 * Empty view and model interfaces for the strategy screen, adding nothing to IView and IModel.
 */
package com.melridor.xinfinance.component.strategy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StrategyContract {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
