package com.melridor.xinfinance.commonsdk.base;

import com.jess.arms.mvp.IPresenter;

/**
 * fragment中presenter注入
 *
 * @param <P> presenter 类型
 */
public final class FragmentPresenterBinder<P extends IPresenter> {

    public static <P extends IPresenter> void setPresenter(MyBaseFragment<P> fragment,
                                                    P presenter) {
        // Sets the protected field from the same package; an earlier presenter is replaced without
        // its onDestroy() being called.
        fragment.presenter = presenter;
    }
}
