/*
 * Generic contract that exposes a value of type T and whether it is initialized.
 */
package o;

public interface AccessibilityNodeProviderCompat<T> {
    boolean isInitialized();

    T getValue();
}
