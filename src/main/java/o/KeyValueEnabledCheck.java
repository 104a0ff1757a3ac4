/*
 * Callback that decides whether a string key paired with an int value is enabled.
 */
package o;

public interface KeyValueEnabledCheck {
    boolean isEnabled(final String key, final int value);
}
