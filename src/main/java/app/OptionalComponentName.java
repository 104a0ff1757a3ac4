package app;

public final class OptionalComponentName {
    // Returns null when the component class is not available at runtime.
    public static String getString() {
        try {
            return OptionalComponent.current.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }
}
