package app;

public final class OptionalComponentName {
    // Returns null when the component class is not available at runtime.
    public static String getString() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
