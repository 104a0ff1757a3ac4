/*
 * Starts the SDK for a host app. A Builder collects the application, token, invocation events and
 * an optional code-push version, and build() starts the core SDK and then the APM plugin.
 */
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.apm.APMPlugin;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

/** Starts the SDK for the React Native host. */
public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;
        private final String token;
        /**
         * Shake unless setInvocationEvents replaces it; calling that setter with no arguments
         * stores an empty array.
         */
        private InstabugInvocationEvent[] invocationEvents = {InstabugInvocationEvent.SHAKE};
        private String codePushVersion;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... invocationEvents) {
            this.invocationEvents = invocationEvents;
            return this;
        }

        public Builder setCodePushVersion(String codePushVersion) {
            this.codePushVersion = codePushVersion;
            return this;
        }

        public void build() {
            // codePushVersion is passed as null when its setter was never called.
            Instabug.start(application, token, invocationEvents, codePushVersion);
            APMPlugin.start(application);
        }
    }
}
