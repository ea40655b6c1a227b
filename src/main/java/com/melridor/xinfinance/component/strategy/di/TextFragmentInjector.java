/*
 * Declares the inject call that DaggerTextComponent implements for TextFragment.
 */
package com.melridor.xinfinance.component.strategy.di;

import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.TextFragment;

public interface TextFragmentInjector {
    void inject(TextFragment fragment);

}
