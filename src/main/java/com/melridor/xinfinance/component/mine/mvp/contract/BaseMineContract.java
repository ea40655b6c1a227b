/*
 * An empty Model and View2 pair that adds nothing beyond IModel and IView.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BaseMineContract {

    interface Model extends IModel {


    }

    interface View2 extends IView {

    }

}
