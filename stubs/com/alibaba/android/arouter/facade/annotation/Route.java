// Stand-in for ARouter's com.alibaba.android.arouter.facade.annotation.Route (arouter-annotation).
// Marks a routed Activity or Fragment with the path callers build. Kept at RUNTIME so that the
// ARouter stand-in can find the routes by reading the app's classes at init.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {

    /** The route path, for example "/app/MainActivity". */
    String path();
}
