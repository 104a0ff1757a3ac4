package common;

import java.io.Serializable;

/** Reads values of a screen's arguments, which arrive from React Native with numbers as doubles. */
public final class ArgumentsUtils {
    private ArgumentsUtils() {
    }

    /** The number as an int (a fraction is dropped), or the default when the value is not a number. */
    public static Integer getIntOrDefault(Serializable value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
