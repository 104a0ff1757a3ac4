/*
 * Declares an empty final subclass of the compat accessibility window info type.
 */
package core;

import o.AccessibilityWindowInfoCompat;

public final class ExtendedWindowInfo extends AccessibilityWindowInfoCompat {
}
