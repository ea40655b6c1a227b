// Stand-in for AndroidEventBus's org.simple.eventbus.EventBus.
// Subscribers are objects whose methods carry @Subscriber(tag = ...) and take one parameter;
// post(event, tag) calls every registered method with that tag whose parameter accepts the
// event, on the main thread (events posted from another thread are handed to the main looper).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {

    private static final String TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    /** Registered subscriber objects with their annotated methods, in registration order. */
    private final Map<Object, List<Method>> subscribers = new java.util.LinkedHashMap<>();
    /** The application each subscriber was registered under. */
    private final Map<Object, Object> owners = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        Map<String, Boolean> seen = new HashMap<>();
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                // An override in a subclass hides the superclass method of the same signature.
                String key = method.getName() + method.getParameterTypes()[0].getName();
                if (seen.put(key, Boolean.TRUE) != null) {
                    continue;
                }
                method.setAccessible(true);
                methods.add(method);
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
            // Unlike AndroidEventBus, which ties no subscriber to an Application, this stub
            // records the Application current at registration, read by reflection through
            // ActivityThread.currentApplication and null if that lookup fails. deliver later drops
            // every subscriber whose recorded Application is not the current one, so a subscriber
            // registered under one Application and never unregistered gets nothing posted under
            // the next.
            owners.put(subscriber, currentApplication());
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
            owners.remove(subscriber);
        }
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        Object application = currentApplication();
        synchronized (subscribers) {
            // Subscribers left over from an earlier Application of this process (a finished
            // test) no longer receive events.
            java.util.Iterator<Object> it = subscribers.keySet().iterator();
            while (it.hasNext()) {
                Object subscriber = it.next();
                if (owners.get(subscriber) != application) {
                    it.remove();
                    owners.remove(subscriber);
                }
            }
            snapshot = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            for (Method method : entry.getValue()) {
                if (!tag.equals(method.getAnnotation(Subscriber.class).tag())
                        || !accepts(method.getParameterTypes()[0], event)) {
                    continue;
                }
                synchronized (subscribers) {
                    // A subscriber unregistered by an earlier handler of this event is skipped.
                    if (!subscribers.containsKey(entry.getKey())) {
                        break;
                    }
                }
                try {
                    method.invoke(entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Cannot call " + method, e);
                }
            }
        }
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static boolean accepts(Class<?> parameter, Object event) {
        return box(parameter).isInstance(event);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
