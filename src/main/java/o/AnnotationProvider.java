/*
 * Single-method contract for anything that can report its annotations.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationProvider {
    List<Annotation> getAnnotations();
}
