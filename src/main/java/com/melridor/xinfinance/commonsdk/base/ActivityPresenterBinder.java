package com.melridor.xinfinance.commonsdk.base;

import com.jess.arms.mvp.IPresenter;

/**
 * 为mvp中Activity的presenter做注入工作的类
 *
 * @param <P> 泛型
 */
public final class ActivityPresenterBinder<P extends IPresenter> {

    public static <P extends IPresenter> void setPresenter(BaseActivity<P> baseActivity,
                                                    P presenter) {
        // Sets the protected field from the same package; an earlier presenter is replaced without
        // its onDestroy() being called.
        baseActivity.presenter = presenter;
    }
}
