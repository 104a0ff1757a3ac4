/*
 * Holds the launch handler behind a Dagger Lazy, so the handler is not created until a caller
 * calls get on it.
 */
package o;

import dagger.Lazy;

/** The services of the app's launch. */
public class LaunchServices {
    private final Lazy<LaunchHandler> launchHandler;

    public LaunchServices(Lazy<LaunchHandler> launchHandler) {
        this.launchHandler = launchHandler;
    }

    public Lazy<LaunchHandler> getLaunchHandler() {
        return launchHandler;
    }
}
