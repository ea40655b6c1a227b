/*
 * Tests app start-up under Robolectric. One test checks that the launch screen routes to
 * MainActivity and finishes, and that a launch screen destroyed early starts nothing. The other
 * checks, through reflection on AppDelegate, which configuration modules and lifecycles were
 * registered. Each test gets a fresh API server from setUp, and tearDown stops it.
 */
package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.app.app.mvp.ui.activity.SplashActivity;
import com.jess.arms.base.delegate.AppDelegate;
import com.melridor.xinfinance.commonsdk.base.MyBaseApp;
import com.melridor.xinfinance.component.creditcard.app.CreditCardAppLifecycle;
import com.melridor.xinfinance.component.data.app.AppLifecycle;
import com.melridor.xinfinance.component.mine.app.LeakCanaryLifecycle;
import com.melridor.xinfinance.component.strategy.app.StrategyAppLifecycle;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apistub.ApiStubServer;

/**
 * Robolectric builds the application from the manifest, which is why the first test can assert
 * that it is a MyBaseApp.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        // A new server per test, so state changed by one test does not reach the next.
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        // Stops the server so its port and threads do not outlive the test.
        api.stop();
    }

    /** APP-01: the launcher screen routes to /app/MainActivity after its timer and closes. */
    @Test
    public void splashOpensMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyBaseApp);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The lambda stores the started Intent in a one-element array, since a lambda cannot
        // assign a local variable; the loop ends as soon as any activity has been started.
        AppTestSupport.idleUntil("splash to route on", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Routing alone is not enough: the launch screen must also have finished itself.
        assertTrue(splash.get().isFinishing());

        // A second launch screen is taken all the way to destroy before its timer fires. After 2.5
        // s of looper time it must still have started nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.pause().stop().destroy();
        AppTestSupport.idleFor(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /**
     * CC-30 and its twins in data, mine and strategy: each part's ConfigModule, listed in the
     * manifest, hands AppDelegate its lifecycle, whose onCreate runs at the app's start.
     */
    @Test
    public void eachPartsConfigModuleAddsItsLifecycle() throws Exception {
        // Reads MyBaseApp's private appDelegate field by reflection.
        Object delegate = field(MyBaseApp.class, RuntimeEnvironment.getApplication(), "appDelegate");
        // Set equality checks for exactly these five module classes: none missing, none extra,
        // order ignored.
        assertEquals(new HashSet<>(Arrays.asList(
                        com.melridor.xinfinance.commonsdk.core.GlobalConfiguration.class,
                        com.melridor.xinfinance.component.creditcard.app.GlobalConfiguration.class,
                        com.melridor.xinfinance.component.data.app.GlobalConfiguration.class,
                        com.melridor.xinfinance.component.mine.app.GlobalConfiguration.class,
                        com.melridor.xinfinance.component.strategy.app.GlobalConfiguration.class)),
                classes(field(AppDelegate.class, delegate, "mModules")));
        // containsAll lets other lifecycles be registered as well, as long as these four are
        // present.
        assertTrue(classes(field(AppDelegate.class, delegate, "mAppLifecycles")).containsAll(Arrays.asList(
                CreditCardAppLifecycle.class, AppLifecycle.class, LeakCanaryLifecycle.class, StrategyAppLifecycle.class)));
        // their onCreate asked LeakCanary whether this is its analyzer process
        assertEquals(Boolean.FALSE, LeakCanaryInternals.isInAnalyzerProcess);
    }

    /**
     * Throws if the field is renamed or missing on owner, which makes the calling test fail.
     */
    private static Object field(Class<?> owner, Object target, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Collects the runtime class of each element; the argument must be a List, otherwise the cast
     * throws.
     */
    private static Set<Class<?>> classes(Object list) {
        Set<Class<?>> classes = new HashSet<>();
        for (Object item : (List<?>) list) {
            classes.add(item.getClass());
        }
        return classes;
    }
}
