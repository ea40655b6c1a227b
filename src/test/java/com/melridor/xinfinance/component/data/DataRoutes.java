package com.melridor.xinfinance.component.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melridor.xinfinance.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starting the data screens by route, and checking where a tap routed to. */
final class DataRoutes {

    private DataRoutes() {
    }

    /** Opens the route as the app does and sets up the activity it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(String path, android.os.Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            AppTestSupport.idleFor(50);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view with this id name in the activity's window. */
    static android.view.View view(Activity activity, String idName) {
        return activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String idName) {
        return ((android.widget.TextView) view(activity, idName)).getText().toString();
    }

    /** The row at the position of a list, laid out. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the toast shown last (the app's toasts are a custom TextView). */
    static String lastToast() {
        AppTestSupport.idleFor(50);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        android.view.View view = toast.getView();
        return view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * The app asked ARouter for this path: the activity started carries @Route(path), or (the
     * target belongs to a part not in this build) ARouter logged that no route matched it.
     * Returns the started intent, or null in the second case.
     */
    static Intent assertRoutedTo(Activity from, String path) {
        AppTestSupport.idleFor(50);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null) {
            try {
                Route route = Class.forName(next.getComponent().getClassName()).getAnnotation(Route.class);
                assertEquals(path, route.path());
                return next;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            logged |= item.msg.contains("Path = [" + path + "]");
        }
        assertTrue("no route to " + path, logged);
        ShadowLog.clear();
        return null;
    }
}
