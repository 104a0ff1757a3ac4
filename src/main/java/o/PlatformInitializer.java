/*
 * Gets the Platform instance and runs its OS and architecture setup.
 */
package o;

public class PlatformInitializer {
    public static void init() {
        Platform platform = Platform.getInstance();
        platform.initOsArch();
    }
}
