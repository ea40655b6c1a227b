// Stand-in for ARouter's com.alibaba.android.arouter.launcher.ARouter (arouter-api).
// The library finds its routes in tables generated at build time; this stand-in finds them
// itself at init by reading the app's compiled classes for @Route(path = ...), then opens
// Activity routes with real Intents and creates Fragment routes with their arguments.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private static final ARouter INSTANCE = new ARouter();
    private static volatile boolean initialized;

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private final ActivityTracker tracker = new ActivityTracker();
    private Application application;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Finds the app's routes and starts tracking activities, so navigation can start from the top one. */
    public static synchronized void init(Application application) {
        if (application == null || application == INSTANCE.application) {
            return;
        }
        // A second Application in the same process (a new test) takes over the tracking; the
        // routes, found once, stay.
        if (INSTANCE.application != null) {
            INSTANCE.application.unregisterActivityLifecycleCallbacks(INSTANCE.tracker);
            synchronized (INSTANCE.activities) {
                INSTANCE.activities.clear();
            }
        }
        INSTANCE.application = application;
        application.registerActivityLifecycleCallbacks(INSTANCE.tracker);
        if (!initialized) {
            INSTANCE.scanRoutes(application);
            initialized = true;
            Log.i(TAG, "init: " + INSTANCE.routes.size() + " routes " + INSTANCE.routes.keySet());
        }
    }

    public Postcard build(String path) {
        if (!initialized) {
            // ARouter throws its own InitException when used before init; this stub throws
            // IllegalStateException here instead, and getInstance itself never throws.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        // An empty path gives IllegalArgumentException here rather than ARouter's
        // HandlerException, and a path without a leading slash is accepted, while ARouter rejects
        // it when it extracts the group.
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /** Opens the postcard's route; called by Postcard. Returns the Fragment of a Fragment route, else null. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Class<?> target;
        synchronized (routes) {
            target = routes.get(postcard.getPath());
        }
        // No degrade service or lost-route callback is consulted here; a missing route is only
        // logged, and null is returned.
        if (target == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            // No interceptors run before the start here, unlike ARouter's Activity routes that are
            // not on the green channel.
            startActivity(context, target, postcard, requestCode);
            return null;
        }
        if (android.support.v4.app.Fragment.class.isAssignableFrom(target)) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) newInstance(target);
            fragment.setArguments(new Bundle(postcard.getExtras()));
            return fragment;
        }
        if (android.app.Fragment.class.isAssignableFrom(target)) {
            android.app.Fragment fragment = (android.app.Fragment) newInstance(target);
            fragment.setArguments(new Bundle(postcard.getExtras()));
            return fragment;
        }
        // Any other routed class, such as a provider, is created anew on every call, whereas
        // ARouter keeps one cached instance of each provider and calls its init.
        return newInstance(target);
    }

    private void startActivity(Context context, Class<?> target, Postcard postcard, int requestCode) {
        // ARouter falls back to the application context when no context is given; this stub first
        // tries the most recently created or resumed activity that is not finishing.
        Context from = context != null ? context : topActivity();
        if (from == null) {
            from = application;
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final Context starter = from;
        Runnable start = () -> {
            if (requestCode >= 0 && starter instanceof Activity) {
                ((Activity) starter).startActivityForResult(intent, requestCode);
            } else {
                starter.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    private static Object newInstance(Class<?> target) {
        try {
            return target.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Fetch instance of " + target.getName() + " failed", e);
        }
    }

    private Activity topActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- route discovery

    /**
     * Reads every class of the app's own package tree (the package the application class and
     * the manifest package share) from the class path entries that hold it, and keeps those
     * annotated with @Route.
     */
    private void scanRoutes(Application application) {
        ClassLoader loader = application.getClass().getClassLoader();
        String prefix = commonPackage(application.getClass().getName(), application.getPackageName());
        String dir = prefix.replace('.', '/');
        Set<String> classNames = new LinkedHashSet<>();
        // The app's loader first; the system loader as well, in case the app's loader (a test
        // sandbox, say) does not list directories.
        for (ClassLoader lister : new ClassLoader[]{loader, ClassLoader.getSystemClassLoader()}) {
            try {
                Enumeration<URL> roots = lister.getResources(dir);
                while (roots.hasMoreElements()) {
                    collect(roots.nextElement(), dir, classNames);
                }
            } catch (IOException e) {
                Log.w(TAG, "Cannot list " + dir, e);
            }
        }
        CodeSource source = application.getClass().getProtectionDomain().getCodeSource();
        if (source != null && source.getLocation() != null) {
            collectCodeSource(source.getLocation(), dir, classNames);
        }
        for (String name : classNames) {
            try {
                Class<?> type = Class.forName(name, false, loader);
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    synchronized (routes) {
                        routes.put(route.path(), type);
                    }
                }
            } catch (Throwable e) {
                // A class that cannot be loaded here holds no usable route.
            }
        }
    }

    /** The longest dotted prefix of both names, or the manifest package when they share too little. */
    private static String commonPackage(String appClass, String manifestPackage) {
        String[] a = appClass.substring(0, Math.max(0, appClass.lastIndexOf('.'))).split("\\.");
        String[] b = manifestPackage.split("\\.");
        StringBuilder common = new StringBuilder();
        int parts = 0;
        for (int i = 0; i < Math.min(a.length, b.length) && a[i].equals(b[i]); i++, parts++) {
            if (common.length() > 0) {
                common.append('.');
            }
            common.append(a[i]);
        }
        return parts >= 2 ? common.toString() : manifestPackage;
    }

    private void collect(URL root, String dir, Set<String> out) {
        try {
            if ("file".equals(root.getProtocol())) {
                File base = new File(URLDecoder.decode(root.getPath(), "UTF-8"));
                walk(base, dir, out);
            } else if ("jar".equals(root.getProtocol())) {
                URLConnection connection = root.openConnection();
                if (connection instanceof JarURLConnection) {
                    scanJar(((JarURLConnection) connection).getJarFile(), dir, out);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + root, e);
        }
    }

    private void collectCodeSource(URL location, String dir, Set<String> out) {
        try {
            File file = new File(URLDecoder.decode(location.getPath(), "UTF-8"));
            if (file.isDirectory()) {
                walk(new File(file, dir), dir, out);
            } else if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    scanJar(jar, dir, out);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot read " + location, e);
        }
    }

    private void walk(File folder, String relative, Set<String> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = relative + "/" + child.getName();
            if (child.isDirectory()) {
                walk(child, name, out);
            } else if (name.endsWith(".class")) {
                try (InputStream in = new java.io.FileInputStream(child)) {
                    if (mentionsRoute(in)) {
                        out.add(toClassName(name));
                    }
                } catch (IOException ignored) {
                    // unreadable file: no route
                }
            }
        }
    }

    private void scanJar(JarFile jar, String dir, Set<String> out) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            String name = entry.getName();
            if (name.startsWith(dir + "/") && name.endsWith(".class")) {
                try (InputStream in = jar.getInputStream(entry)) {
                    if (mentionsRoute(in)) {
                        out.add(toClassName(name));
                    }
                }
            }
        }
    }

    private static String toClassName(String classFile) {
        return classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
    }

    /** Only classes whose constant pool names the Route annotation are worth loading. */
    private static boolean mentionsRoute(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        outer:
        for (int i = 0; i <= data.length - ROUTE_DESCRIPTOR.length; i++) {
            for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                if (data[i + j] != ROUTE_DESCRIPTOR[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- activity tracking

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        private void moveToTop(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    }
}
