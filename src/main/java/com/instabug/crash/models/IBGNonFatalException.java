package com.instabug.crash.models;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A caught error reported as a non-fatal crash, with the user attributes and level it is filed under. */
public final class IBGNonFatalException {
    private final Throwable throwable;
    private final Map<String, String> userAttributes;
    private final Level level;

    private IBGNonFatalException(Throwable throwable, Map<String, String> userAttributes, Level level) {
        this.throwable = throwable;
        this.userAttributes = userAttributes;
        this.level = level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    public enum Level {
        CRITICAL
    }

    public static final class Builder {
        private final Throwable throwable;
        private Map<String, String> userAttributes = Collections.emptyMap();
        private Level level;

        public Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        /** Copied, so later changes to the caller's map do not reach this report. */
        public Builder setUserAttributes(Map<String, String> userAttributes) {
            this.userAttributes = Collections.unmodifiableMap(new HashMap<>(userAttributes));
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException(throwable, userAttributes, level);
        }
    }
}
