/*
 * Declares no methods of its own, for screens that need only the base IView and IModel.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
