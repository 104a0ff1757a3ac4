/*
 * Supplies the current plugin set and the configuration that goes with it.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;

public interface PluginsProvider {
    Plugins getPlugins();

    PluginsConfig getConfig();
}
