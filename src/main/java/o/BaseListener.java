package o;

/**
 * Marker type for listeners (ShortcutChangeListener extends it); it declares no members.
 */
public interface BaseListener {
}
