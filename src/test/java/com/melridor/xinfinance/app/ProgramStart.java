/*
 * Walks the app's launch path under Robolectric with native graphics, so views render to real
 * pixels. It starts ApiStubServer and sets up SplashActivity, then waits for the splash to start
 * its next activity. MainActivity is then built from that same intent. Along the way it saves PNG
 * screenshots of the decor view, dismisses an update prompt and a closable overlay if either is
 * showing, and clicks through the four tabs. The server is stopped in a finally block, so a failed
 * assertion still stops it.
 */
package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.app.app.mvp.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import apistub.ApiStubServer;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * The program's start (README): the API stand-in on this machine, the app pointed at it, the launcher
 * activity under Robolectric through to MainActivity, and a screenshot of each thing it shows in
 * target/screens/. Run with {@code mvn test -Dtest=ProgramStart}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {

    @Test
    public void startsTheProgram() throws Exception {
        ApiStubServer api = AppTestSupport.startApi();
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            shoot(splash.get(), "0-splash");
            // A one-element array because the lambda can only capture effectively final locals yet
            // must hand the found intent out.
            Intent[] next = new Intent[1];
            AppTestSupport.idleUntil("the splash to route on",
                    () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            // Passing the splash's own intent gives MainActivity the same extras the splash put on
            // it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            // the update check and the tabs' first requests
            AppTestSupport.idleFor(3000);
            shoot(main, "1-main");
            // A null or hidden view means no update prompt is up, and this step is skipped.
            View cancel = main.getWindow().getDecorView().findViewById(R.id.btn_update_cancel);
            if (cancel != null && cancel.isShown()) {
                cancel.performClick();
                AppTestSupport.idleFor(2000);
                shoot(main, "2-after-update-dialog");
            }
            // Same pattern for a closable overlay; after the prompt, this screen is not shot again
            // before the tabs.
            View close = main.getWindow().getDecorView().findViewById(R.id.iv_close);
            if (close != null && close.isShown()) {
                close.performClick();
                AppTestSupport.idleFor(500);
            }
            List<BaseTabItem> tabs = new ArrayList<>();
            collectTabs(main.findViewById(R.id.tab), tabs);
            assertEquals(4, tabs.size());
            // each tab in turn, ending on the home tab
            String[] names = {"3-tab-data", "4-tab-strategy", "5-tab-mine", "6-tab-home"};
            int[] order = {1, 2, 3, 0};
            for (int i = 0; i < order.length; i++) {
                AppTestSupport.resetButterKnife();
                tabs.get(order[i]).performClick();
                // 1500 ms lets each tab's first requests answer before its screenshot.
                AppTestSupport.idleFor(1500);
                shoot(main, names[i]);
            }
        } finally {
            api.stop();
        }
    }

    private static void collectTabs(View view, List<BaseTabItem> out) {
        if (view instanceof BaseTabItem) {
            out.add((BaseTabItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the decor view at its laid-out size; at 360dp by 640dp and xhdpi (two pixels per dp)
     * that is 720 by 1280 pixels.
     */
    private static void shoot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        // Creates target/screens on the first shot; later calls find it already there.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when it cannot write, and the assertion turns that into a
            // failure; PNG is lossless, so the quality value has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot -> " + out.getAbsolutePath());
    }
}
