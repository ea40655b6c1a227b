/*
 * Declares one method that injects dependencies into a PersonalInformationActivity instance.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonalInformationActivity;

public interface PersonalInformationActivityInjector {
    void inject(PersonalInformationActivity activity);
}
