package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;

/**
 * Both interfaces add nothing to their base types.
 */
public interface EmptyContract {
    interface View2 extends c {

    }
    interface Model extends a_2{


    }

}
