package o;

import com.dream.sports.pluggermodule.playground.Plugins;

/** The auth provider plugin's config: its HTTP setup, for the AUTH_PROVIDER plugin. */
public class AuthProviderConfig extends PluginConfig implements ConfigBase {
    public AuthProviderConfig(HttpConfigData httpConfig) {
        super(httpConfig, Plugins.AUTH_PROVIDER);
    }
}
