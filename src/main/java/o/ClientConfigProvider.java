/*
 * Supplies plugin dependencies: the core client and config provider are injected and stored, while
 * the plugin service and controller are fetched from the PluginRegistry singleton on every call.
 */
package o;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.base.CoreClient;

public final class ClientConfigProvider implements PluginDependencies {
    private final CoreClient mCoreClient;
    private final ConfigProvider mConfigProvider;

    @Inject
    public ClientConfigProvider(CoreClient mCoreClient, ConfigProvider mConfigProvider) {
        // Null arguments are rejected here, before any field is set.
        Intrinsics.checkNotNullParameter(mCoreClient, "mCoreClient");
        Intrinsics.checkNotNullParameter(mConfigProvider, "mConfigProvider");
        this.mCoreClient = mCoreClient;
        this.mConfigProvider = mConfigProvider;
    }

    @Override // o.PluginDependencies
    public CoreClient getCoreClient() {
        return this.mCoreClient;
    }

    @Override // o.PluginDependencies
    public ConfigProvider getConfigProvider() {
        return this.mConfigProvider;
    }

    @Override // o.PluginDependencies
    public PluginService getPluginService() {
        return PluginRegistry.Companion.getInstance().getPluginService();
    }

    @Override // o.PluginDependencies
    public PluginController getPluginController() {
        // The registry's controller is cast, so anything other than a PluginController fails with
        // ClassCastException when this is called.
        return (PluginController) PluginRegistry.Companion.getInstance().getPluginController();
    }
}
