package common;

import android.content.Context;

import shared.Device;
import shared.DeviceLoader;

/**
 * The process's app-wide objects, reachable from any context (a provider is created before the
 * Application's onCreate, so it asks here rather than waiting for the Application).
 */
public final class AppComponent {
    private final Device device;

    private AppComponent(Device device) {
        this.device = device;
    }

    public static AppComponent from(Context context) {
        return new AppComponent(DeviceLoader.load(context));
    }

    /** The app-wide objects of the running application. */
    public static AppComponent getInstance() {
        return from(com.app.dream11.dream11.DreamApplication.getAppContext());
    }

    /** The on-device stores: settings, cache and syncer. */
    public Device storage() {
        return device;
    }

    /** The app's remote config (the one the app's services read). */
    public ConfigProvider getConfigProvider() {
        return com.app.dream11.core.factory.ServiceFactory.getInstance().getServiceProvider().appService().getConfig();
    }

    /** The app's REST client (the API cache's category versions come through it). */
    public o.HttpClient getHttpInterfaceProvider() {
        return com.app.dream11.core.factory.ServiceFactory.getInstance().getServiceProvider().httpClient();
    }

    /** What the server's version settings mean for the installed version. */
    public o.VersionAction versionAction() {
        return new o.VersionAction(device);
    }
}
