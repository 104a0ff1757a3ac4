/*
 * Combines the settings, feature, repro runtime and provider contracts into one type, plus
 * applyOverride for string overrides. Its shared Factory builds a fresh
 * SessionReplayConfigurations2 on every create call.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface SessionReplayConfigurations extends SessionReplaySettings, SessionReplayFeatures, ReproRuntimeConfigurationsHandler, ConfigurationsProvider {
    public static final Factory FACTORY = Factory.INSTANCE;

    void applyOverride(String configurations);

    static SessionReplayConfigurations create() {
        return FACTORY.create();
    }

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final SessionReplayConfigurations create() {
            return new SessionReplayConfigurations2();
        }
    }
}
