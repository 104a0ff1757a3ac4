/*
 * Concatenates str and str2, unless str2 is empty, in which case it returns "".
 */
package o;

public final class PrefixUtils {
    public static String prefixIfPresent(String str, String str2) {
        return str2.isEmpty() ? "" : new StringBuilder().append(str).append(str2).toString();
    }
}
