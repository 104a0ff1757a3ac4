package o;

import common.ConfigProvider;
import common.RxApollo;
import shared.Device;

/**
 * The app's own settings service: its remote switches, as the app's remote config reader
 * (RxApollo's chosen config provider) answers them.
 */
public class AppService {
    public AppService(HttpClient httpClient, Device device) {
    }

    public ConfigProvider getConfig() {
        return RxApollo.ConfigProviders.getDefaultShuffle();
    }

    /** Whether the remote switch of that name is on. */
    public boolean isEnabled(String key) {
        return getConfig().getBoolean(key);
    }
}
