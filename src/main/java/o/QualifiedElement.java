/*
 * A javax.inject qualifier, usable on parameters, methods and fields, for telling apart injected
 * bindings of the same type.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifiedElement {
}
