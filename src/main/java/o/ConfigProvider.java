package o;

import com.dream.sports.pluggermodule.playground.Plugins;

/**
 * A plugger plugin's config as the plugger reads it: which plugin it is for and the HTTP setup of
 * that plugin's requests.
 */
public interface ConfigProvider {
    Plugins getPluginType();

    HttpConfig getHttpConfig();
}
