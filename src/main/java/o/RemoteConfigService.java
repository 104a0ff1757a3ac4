package o;

import common.RemoteConfig;

/** The remote config the experiments deliver, for the services that read it. */
public class RemoteConfigService {
    private final RemoteConfig remoteConfig = new RemoteConfig();

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
