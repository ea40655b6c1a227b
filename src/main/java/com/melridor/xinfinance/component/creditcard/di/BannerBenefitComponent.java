/*
 * Declares a single inject method and nothing more. Building the component is left to its
 * implementations.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.BannerBenefitActivity;

/**
 * Hands BannerBenefitActivity its presenter.
 */
public interface BannerBenefitComponent {
    void inject(BannerBenefitActivity activity);
}
