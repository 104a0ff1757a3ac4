package o;

import shared.Device;

/** The app's own settings service: its stored remote switches, over the device's preferences. */
public class AppService {
    private final HttpClient httpClient;
    private final Device device;
    private AppConfig config;

    public AppService(HttpClient httpClient, Device device) {
        this.httpClient = httpClient;
        this.device = device;
    }

    public synchronized AppConfig getConfig() {
        if (config == null) {
            config = new AppConfig(device.getPreferences().get());
        }
        return config;
    }

    /** Whether the remote switch of that name is on. */
    public boolean isEnabled(String key) {
        return getConfig().getBoolean(key);
    }
}
