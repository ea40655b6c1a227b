/*
 * Declares just the injection entry point for this screen. Creating the component and its
 * dependencies is up to whatever implements it.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBeforeApplyActivity;

/**
 * Hands CreditCardBeforeApplyActivity its presenter.
 */
public interface CreditCardBeforeApplyComponent {
    void inject(CreditCardBeforeApplyActivity activity);
}
