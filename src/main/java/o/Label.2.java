/*
 * Runtime-retained javax.inject qualifier whose optional string value distinguishes same-type
 * bindings.
 */
package o;

import javax.inject.Qualifier;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Label {
    String value() default "";
}
