/*
 * Only the injection entry point is declared here. Construction of the component and its
 * dependencies lies with implementations.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CardProgressQueryActivity;

/**
 * Hands CardProgressQueryActivity its presenter.
 */
public interface CardProgressQueryComponent {
    void inject(CardProgressQueryActivity activity);
}
