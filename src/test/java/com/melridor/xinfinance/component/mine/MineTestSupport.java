package com.melridor.xinfinance.component.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melridor.xinfinance.AppTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the mine tests: screens started by route, clicks, the latest toast. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Starts the activity of a route (with extras) as the app would and returns it set up. */
    static <T extends Activity> T startByRoute(String path, android.os.Bundle extras, Class<T> expected) {
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = nextStarted();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError(path + " started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The next activity intent started anywhere in the app, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        Intent intent = nextStarted();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Hosts the fragment of a route in an activity (a BaseActivity, as MainActivity is). */
    static Fragment hostFragment(String path) {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.melridor.xinfinance.app.com.squareup.picasso").close();
        AppCompatActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Picks the row of the PickerView shown in the activity's window and confirms it. */
    static void pick(Activity activity, int row) {
        android.widget.ListView list = findList(activity.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(row), row, row);
        click(activity.getWindow().getDecorView().findViewWithTag("submit"));
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The row view at the position, after laying the list out on a phone-sized area. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void click(View view) {
        view.performClick();
        AppTestSupport.idleFor(50);
        AppTestSupport.resetButterKnife();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (plain or the app's custom toast view), or null. */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null && !plain.isEmpty() ? plain : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
