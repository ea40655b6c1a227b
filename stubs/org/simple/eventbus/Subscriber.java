// Stand-in for AndroidEventBus's org.simple.eventbus.Subscriber annotation.
// Marks a one-parameter method that receives events posted with the given tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {

    /** The event tag. */
    String tag();
}
