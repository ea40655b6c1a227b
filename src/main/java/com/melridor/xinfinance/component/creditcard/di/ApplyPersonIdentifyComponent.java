/*
 * Declares only the injection entry point. How the component and its dependencies are built is
 * left to implementations.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyPersonIdentifyActivity;

/**
 * Hands ApplyPersonIdentifyActivity its presenter.
 */
public interface ApplyPersonIdentifyComponent {
    void inject(ApplyPersonIdentifyActivity activity);
}
