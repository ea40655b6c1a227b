package com.melridor.xinfinance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/**
 * Shared by the tests: starts the API stand-in on this machine and points the app's server setting
 * at it, and runs the main looper until the results of background (Rx) work have arrived.
 */
public final class AppTestSupport {
    private static final long TIMEOUT_MS = 15000;

    private AppTestSupport() {
    }

    /** A fresh stand-in (fresh state) on a free port of 127.0.0.1; the app's domain points at it. */
    public static ApiStubServer startApi() {
        try {
            // Android creates the manifest's content providers (Picasso's) when the process starts;
            // Robolectric only on first use.
            RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient("com.melridor.xinfinance.app.com.squareup.picasso").close();
            ApiStubServer server = new ApiStubServer(0);
            server.start();
            UserEntity.setAppDomain(server.getBaseUrl());
            resetButterKnife();
            resetRepeatGuards();
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the app in as the stand-in's user with this mobile (13800000000: identified,
     * 13900000000: not identified), as a successful login would: session token and user stored.
     */
    public static JsonObject loginAs(ApiStubServer server, String mobile) {
        JsonObject user = server.state().userByMobile(mobile);
        UserEntity.setToken(server.state().login(user));
        UserEntity.setUser(JsonUtils.fromJson(server.state().publicUser(user).toString(), UserEntity.class));
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            pass();
        }
    }

    /** Runs the main looper for a while, for background work whose end shows nothing to wait on. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end) {
            pass();
        }
    }

    /**
     * Lets 20 ms pass, then moves the looper clock on by the time that passed and runs what fell
     * due, as a device would (animations end, delayed messages such as Picasso's batches arrive).
     */
    private static void pass() {
        long start = System.currentTimeMillis();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - start));
    }

    /**
     * ActivityUtils2's repeat-launch and repeat-click guards keep their times in statics, across
     * tests whose fake clocks start again from zero.
     */
    public static void resetRepeatGuards() {
        try {
            Class<?> guards = Class.forName("com.melridor.xinfinance.commonsdk.util.ActivityUtils2");
            Field launches = guards.getDeclaredField("launchTimes");
            launches.setAccessible(true);
            ((java.util.Map<?, ?>) launches.get(null)).clear();
            Field lastClick = guards.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            Field lastClickView = guards.getDeclaredField("lastClickViewId");
            lastClickView.setAccessible(true);
            lastClickView.setInt(null, android.view.View.NO_ID);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's click debouncer keeps a static flag that a click clears and a looper task sets
     * again; a test that ends before that task runs would silence every later click.
     */
    public static void resetButterKnife() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
