/*
 * Config provider that holds HTTP config data and the plugin type it belongs to. It serves the
 * config both as HttpConfigData directly and, for the ConfigProvider interface, cast to
 * HttpConfig.
 */
package o;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import com.dream.sports.pluggermodule.playground.Plugins;

/**
 * TuplesKt an HTTP config with the plugin type it serves; both are required at construction.
 */
public class PluginConfig implements ConfigProvider {
    private HttpConfigData httpConfig;

    private final Plugins pluginType;

    @Override
    public Plugins getPluginType() {
        return pluginType;
    }

    public final HttpConfigData getHttpConfigData() {
        return httpConfig;
    }

    @Override
    public HttpConfig getHttpConfig() {
        // Throws ClassCastException if the stored data is not also an HttpConfig.
        return (HttpConfig)httpConfig;
    }

    public PluginConfig(HttpConfigData httpConfig, Plugins pluginType) {
        Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.httpConfig = httpConfig;
        this.pluginType = pluginType;
    }
}
