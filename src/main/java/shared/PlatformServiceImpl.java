package shared;

import o.FullyDrawnReporter;
import o.PlatformService;

/** The platform service over the device and the current activity that the UI listener gives. */
public final class PlatformServiceImpl implements PlatformService {
    private final Device device;
    private final FullyDrawnReporter uiListener;

    public PlatformServiceImpl(Device device, FullyDrawnReporter uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }
}
