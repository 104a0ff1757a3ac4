/*
 * Runtime-retained annotation for fields and methods that carries a required value and optional
 * aliases, both readable by reflection while the program runs.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AppSystemUiTheme {
    String[] aliases() default {};

    String value();
}
