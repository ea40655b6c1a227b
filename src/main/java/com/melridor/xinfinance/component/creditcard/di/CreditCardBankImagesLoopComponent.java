/*
 * Declares the inject entry point plus a fluent Builder contract. A caller supplies the
 * AppComponent and the CreditCardBankImageContract view through the chained setters, then calls
 * build to obtain the component.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBankImagesLoopActivity;

/**
 * Hands CreditCardBankImagesLoopActivity its presenter; built from the app component and the view.
 */
public interface CreditCardBankImagesLoopComponent {
    void inject(CreditCardBankImagesLoopActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(CreditCardBankImageContract.View2 view);

        CreditCardBankImagesLoopComponent build();
    }
}
