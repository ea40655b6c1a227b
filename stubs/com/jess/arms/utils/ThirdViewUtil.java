// Stand-in for MVPArms 2.5.0 com.jess.arms.utils.ThirdViewUtil: swaps layouts for AutoLayout views when AutoLayout is on
// the class path. It is not in this build, so every view is left to the normal inflater (null).
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {

    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
