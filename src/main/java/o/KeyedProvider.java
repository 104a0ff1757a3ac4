/*
 * Declares one lookup that returns a KeyedResult of KeyedEntry for a string key.
 */
package o;

public interface KeyedProvider {
    KeyedResult<KeyedEntry> get(String key);
}
