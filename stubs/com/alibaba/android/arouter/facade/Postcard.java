// Stand-in for ARouter's com.alibaba.android.arouter.facade.Postcard (arouter-api).
// Holds a route path with its extras; navigation() resolves the path through the
// routes ARouter found at init and opens the Activity or creates the Fragment.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /** Opens the route from the current activity (or the application); a Fragment route is returned. */
    public Object navigation() {
        return navigation(null);
    }

    /** Opens the route from the given context; a Fragment route is returned instead. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    /** Opens an Activity route for a result with the given request code. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', extras=" + extras + '}';
    }
}
