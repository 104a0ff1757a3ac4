package com.instabug.apm.configuration;

import org.json.JSONObject;

/**
 * A feature's handler of the remote configuration: applies its part of the fetched settings, or
 * goes back to its defaults.
 */
public interface ConfigurationListener {
    void applyConfiguration(JSONObject configuration);

    void reset();
}
