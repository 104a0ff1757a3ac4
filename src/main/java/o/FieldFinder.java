package o;

import java.lang.reflect.Field;

public class FieldFinder {
    // Looks the field up by name, falling back to the first declared field of the given type
    public static Field findField(Class instance, Class valueType, String name) {
        try {
            Field f = instance.getDeclaredField(name);
            // Made accessible so private fields can be read and written.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            for (Field field : instance.getDeclaredFields()) {
                if (field.getType() == valueType) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }

        return null;
    }
}
