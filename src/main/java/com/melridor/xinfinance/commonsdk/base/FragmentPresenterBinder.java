package com.melridor.xinfinance.commonsdk.base;

import com.jess.arms.mvp.b_2;

/**
 * fragment中presenter注入
 *
 * @param <P> presenter 类型
 */
public final class FragmentPresenterBinder<P extends b_2> {

    public static <P extends b_2> void setPresenter(MyBaseFragment<P> fragment,
                                                    P presenter) {
        // Sets the protected field from the same package; an earlier presenter is replaced without
        // its b() being called.
        fragment.presenter = presenter;
    }
}
