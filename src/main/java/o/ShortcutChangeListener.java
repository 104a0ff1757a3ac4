/*
 * Marker interface that extends BaseListener without adding any methods.
 */
package o;

public interface ShortcutChangeListener extends BaseListener {
}
