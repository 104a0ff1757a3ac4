/*
 * Method-only annotation retained at runtime, so reflection can read its optional string value; it
 * appears in generated Javadoc.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Label {
    String value() default "";
}
