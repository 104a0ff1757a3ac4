/*
 * A single-method contract that turns a reflected Field into a String name.
 */
package o;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
