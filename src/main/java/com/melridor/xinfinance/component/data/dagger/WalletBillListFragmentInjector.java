/*
 * Declares the one method that fills a WalletBillListFragment with its dependencies.
 */
package com.melridor.xinfinance.component.data.dagger;

import com.melridor.xinfinance.component.data.mvp.ui.fragment.WalletBillListFragment;

public interface WalletBillListFragmentInjector {

    //绑定页面
    void injectWalletBillListFragment(WalletBillListFragment fragment);

}
