// Stand-in for PagerBottomTabStrip 2.3.0 (me.majiajie.pagerbottomtabstrip.NavigationController):
// what PageNavigationView.custom()...build() returns, to select tabs, listen to selection and set
// tab badges. Written from the app's callers.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final PageNavigationView mNavigation;

    NavigationController(PageNavigationView navigation) {
        mNavigation = navigation;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mNavigation.addTabItemSelectedListener(listener);
    }

    /** Selects tab index as a tap would: listeners get onSelected, or onRepeat if it was selected. */
    public void setSelect(int index) {
        mNavigation.select(index);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        mNavigation.getItem(index).setHasMessage(hasMessage);
    }
}
