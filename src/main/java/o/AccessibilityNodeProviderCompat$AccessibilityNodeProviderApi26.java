/*
 * A BaseNodeProvider subclass that adds only a public no-argument constructor.
 */
package o;

class AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi26 extends BaseNodeProvider {
    public AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi26() {
    }
}
