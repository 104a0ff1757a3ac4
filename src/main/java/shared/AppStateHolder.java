package shared;

import o.AppService;

/** The app's state as the services share it: the device's stores and the app's settings service. */
public final class AppStateHolder {
    private final Device device;
    private final AppService appService;

    public AppStateHolder(Device device, AppService appService) {
        this.device = device;
        this.appService = appService;
    }
}
