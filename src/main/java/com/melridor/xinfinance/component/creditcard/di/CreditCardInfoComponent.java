/*
 * Only an inject method is declared. How an implementation obtains and builds the presenter is not
 * fixed here.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;

/**
 * Hands CreditCardInfoActivity its presenter.
 */
public interface CreditCardInfoComponent {
    void inject(CreditCardInfoActivity activity);
}
