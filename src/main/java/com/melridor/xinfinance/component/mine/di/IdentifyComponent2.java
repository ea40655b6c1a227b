/*
 * Declares a single method through which an IdentifyActivity receives its injected dependencies.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.IdentifyActivity;

public interface IdentifyComponent2 {
     void inject(IdentifyActivity identifyActivity);
}
