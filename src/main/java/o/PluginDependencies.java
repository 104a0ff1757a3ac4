package o;

import com.dream.sports.pluggermodule.base.CoreClient;

/** What a plugger plugin is given: the core client, its own config, and the plugger's plugin registry. */
public interface PluginDependencies {
    CoreClient getCoreClient();

    ConfigProvider getConfigProvider();

    PluginService getPluginService();

    PluginController getPluginController();
}
