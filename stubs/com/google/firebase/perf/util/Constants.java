// Stand-in for Firebase Performance's Constants (not served by Maven Central): the app start
// trace names the app's start tracer uses.
package com.google.firebase.perf.util;

public final class Constants {
    private Constants() {
    }

    public enum TraceNames {
        APP_START_TRACE_NAME("_as"),
        ON_CREATE_TRACE_NAME("_astui"),
        ON_START_TRACE_NAME("_astfd"),
        ON_RESUME_TRACE_NAME("_asti");

        private final String name;

        TraceNames(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
