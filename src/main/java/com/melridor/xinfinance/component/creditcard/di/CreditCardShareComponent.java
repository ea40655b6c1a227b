/*
 * Declares the inject entry point and a fluent builder contract. The builder takes the
 * AppComponent and an EmptyContract view, and each setter returns the builder so the calls can be
 * chained before build.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.component.creditcard.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardShareActivity;

/**
 * Hands CreditCardShareActivity its presenter; built from the app component and the view.
 */
public interface CreditCardShareComponent {
    void inject(CreditCardShareActivity activity);

    interface CreditCardShareComponentBuilder {
        CreditCardShareComponentBuilder appComponent(AppComponent appComponent);

        CreditCardShareComponentBuilder view(EmptyContract.View2 view);

        CreditCardShareComponent build();
    }
}
