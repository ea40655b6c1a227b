// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.CustomListener): receives the
// picker's custom top layout once it is inflated, so the app can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
