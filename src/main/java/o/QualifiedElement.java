package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation with no members, for parameters, methods and fields.
 */
@ElementQualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifiedElement {
}
