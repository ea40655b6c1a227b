/*
 * Declares the single injection entry point. Building the component and its dependencies is left
 * to implementations.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardListActivity;

/**
 * Hands CreditCardListActivity its presenter.
 */
public interface CreditCardListComponent {
    void inject(CreditCardListActivity activity);
}
