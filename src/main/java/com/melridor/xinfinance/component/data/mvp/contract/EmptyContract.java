/*
 * Declares view and model interfaces that add no methods beyond IView and IModel.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface View extends IView {

    }
    interface Model extends IModel{


    }

}
