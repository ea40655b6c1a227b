// Stand-in for MVPArms 2.5.0 (me.jessyan:arms) com.jess.arms.base.App: the Application side that hands out the AppComponent.
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
