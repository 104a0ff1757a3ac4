/*
 * Implements EnvironmentSource by reading API and GraphQL URL and scheme overrides from device
 * storage, but only when BuildFlags.isPtFileLogsEnable is true; with it false each getter returns
 * an empty string without touching storage. App assist is reported on only when
 * BuildFlags.isBypassed is false, that same flag is true and the app service's config has
 * enable_app_assist set.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.app.dream11.core.device.store.database.ValueType;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import shared.BuildFlags;

public final class RemoteEnvironmentSource implements EnvironmentSource {
    /**
     * Calls the factory on every use, so this class keeps no storage handle between reads.
     */
    private static DeviceStorage getDeviceStorage() {
        DeviceStorage.Factory factory = DeviceStorage.factory;
        Context applicationContext = DreamApplication.getInstance().getApplicationContext();
        // Throws if the application context is null.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getInstance().applicationContext");
        return factory.create(applicationContext);
    }

    private static boolean isFileLogsEnabled() {
        Boolean bool = BuildFlags.isPtFileLogsEnable;
        // A null build flag throws here instead of being read as false.
        Intrinsics.checkNotNullExpressionValue(bool, "isPtFileLogsEnable");
        return bool.booleanValue();
    }

    /** Dev mode: the switch under which the stored environment overrides above apply. */
    public Boolean getDevModeOn() {
        return RemoteEnvironmentSource.isFileLogsEnabled();
    }

    @Override // o.EnvironmentSource
    public String getApiUrl() {
        return RemoteEnvironmentSource.isFileLogsEnabled() ? RemoteEnvironmentSource.getDeviceStorage().get("api_url", "", ValueType.STRING) : "";
    }

    @Override // o.EnvironmentSource
    public String getApiScheme() {
        return RemoteEnvironmentSource.isFileLogsEnabled() ? RemoteEnvironmentSource.getDeviceStorage().get("api_scheme", "", ValueType.STRING) : "";
    }

    @Override // o.EnvironmentSource
    public String getGraphqlUrl() {
        return RemoteEnvironmentSource.isFileLogsEnabled() ? RemoteEnvironmentSource.getDeviceStorage().get("graphql_url", "", ValueType.STRING) : "";
    }

    @Override // o.EnvironmentSource
    public String getGraphqlScheme() {
        return RemoteEnvironmentSource.isFileLogsEnabled() ? RemoteEnvironmentSource.getDeviceStorage().get("graphql_scheme", "", ValueType.STRING) : "";
    }

    @Override // o.EnvironmentSource
    public boolean isAppAssistEnabled() {
        // Short-circuit order matters: the config service is reached only when not bypassed and
        // the flag is on.
        return !BuildFlags.isBypassed && RemoteEnvironmentSource.isFileLogsEnabled() && ServiceFactory.getInstance().appService.get().getConfig().getBoolean("enable_app_assist");
    }
}
