package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the annotated type or field to a {@link Class type}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface TypeBinding {

    /**
     * The bound type.
     */
    Class<?> value();

    /**
     * Toggle the annotation on/off
     */
    boolean enabled() default true;
}
