package app;

/**
 * Holds the ad configuration the player gets from the app; the VMAX part is null until set.
 */
public final class AdsConfigProvider {
    private static final AdsConfigProvider INSTANCE = new AdsConfigProvider();
    private VmaxConfig vmaxConfig;

    private AdsConfigProvider() {
    }

    public static AdsConfigProvider getInstance() {
        return INSTANCE;
    }

    public VmaxConfig getVmaxConfig() {
        return vmaxConfig;
    }

    public void setVmaxConfig(VmaxConfig vmaxConfig) {
        this.vmaxConfig = vmaxConfig;
    }

    public static final class VmaxConfig {
        private final int requestTimeout;

        public VmaxConfig(int requestTimeout) {
            this.requestTimeout = requestTimeout;
        }

        public int getRequestTimeout() {
            return requestTimeout;
        }
    }
}
