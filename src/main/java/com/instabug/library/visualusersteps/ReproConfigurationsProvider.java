package com.instabug.library.visualusersteps;

/**
 * A product's reproduction settings: the app's switches of the steps and their screenshots (SDK),
 * whether the server makes screenshots available, and the proxy auth id its error codes name.
 */
public interface ReproConfigurationsProvider {
    boolean isReproStepsEnabledSDK();

    void setReproStepsEnabledSDK(boolean enabled);

    boolean isReproScreenShotsEnabledSDK();

    void setReproScreenShotsEnabledSDK(boolean enabled);

    boolean isReproScreenshotsAvailable();

    /** Screenshots are taken: available from the server and switched on by the app. */
    boolean isReproScreenshotsEnabled();

    int getReproProxyAuthId();
}
