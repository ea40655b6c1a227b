package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;

public interface EmptyContract {
    interface View extends c {

    }

    interface Model extends a_2 {

    }
}
