/*
 * True only for a non-null string with at least one character.
 */
package common;

public class Strings {
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
