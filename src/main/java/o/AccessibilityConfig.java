package o;

/**
 * Whether the device's screen reader is on, as the application answers it: views that show a
 * changing text (the countdown timers) then give it a content description.
 */
public interface AccessibilityConfig {
    boolean isAccessibilityEnabled();
}
