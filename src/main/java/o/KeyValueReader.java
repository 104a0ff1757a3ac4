/*
 * Reads string and long values by key, each call taking a key plus a second value of the result
 * type.
 */
package o;

public interface KeyValueReader {
    String getString(String str, String str2);

    long getLong(String str, long j);
}
