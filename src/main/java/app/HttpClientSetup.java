/*
 * Holds a client config and a list of plugin requests, after checking that all three constructor
 * arguments are non-null, and serves the config through the ClientConfigSource interface.
 */
package app;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HttpClientSetup implements ClientConfigSource
{
    
    private final HttpClientConfig clientConfig;
    private final ArrayList<PluginRequest> getPlugins;
    
    public HttpClientSetup(final HttpConfig httpConfig, final ArrayList<PluginRequest> plugins, final HttpClientConfig clientConfig) {
        Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
        Intrinsics.checkNotNullParameter(plugins, "plugins");
        Intrinsics.checkNotNullParameter(clientConfig, "clientConfig");
        this.getPlugins = plugins;
        this.clientConfig = clientConfig;
    }
    
    @Override
    public ClientConfig getClientConfig() {
        // The cast throws ClassCastException at call time if the stored config is not a
        // ClientConfig.
        return (ClientConfig) this.clientConfig;
    }
    
    /**
     * Returns the stored list itself, so changes made by a caller are seen here too.
     */
    public final ArrayList<PluginRequest> getPlugins() {
        return this.getPlugins;
    }
}
