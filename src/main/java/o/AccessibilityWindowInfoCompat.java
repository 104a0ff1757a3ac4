package o;

/**
 * Base of the window-info types; declares nothing of its own.
 */
public class AccessibilityWindowInfoCompat {
}
