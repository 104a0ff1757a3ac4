/*
 * Holds the plugin's settings as final fields, copied once from a Builder; the constructor is
 * private, so the Builder is the only way to make one. The callback is fixed in the Builder's
 * constructor, and the other settings are set through chained calls that each return the same
 * Builder. Settings left unset keep the Builder's starting values: a 120-second interval, fetch at
 * init on, fetch on foreground off, and no HTTP config or defaults.
 */
package o;

import java.util.HashMap;

/**
 * The feature-flag plugin's config as the React setup builds it: the callback told how the first
 * fetch ended, the HTTP setup, the least time between two fetches (seconds), whether to fetch at
 * start and on each return to the foreground, and the app's default flags by group.
 */
public final class FeatureFlagPluginConfig {
    private final IRemoteConfigCallback callback;
    private final HttpConfig httpConfig;
    private final long fetchInterval;
    private final boolean shouldFetchOnInit;
    /**
     * Stored as given and not copied, so later changes the caller makes to that map show through;
     * it stays null when no defaults were set.
     */
    private final HashMap<String, HashMap<String, Object>> defaultValues;
    private final boolean shouldFetchOnForeground;

    private FeatureFlagPluginConfig(Builder builder) {
        this.callback = builder.callback;
        this.httpConfig = builder.httpConfig;
        this.fetchInterval = builder.fetchInterval;
        this.shouldFetchOnInit = builder.shouldFetchOnInit;
        this.defaultValues = builder.defaultValues;
        this.shouldFetchOnForeground = builder.shouldFetchOnForeground;
    }

    public IRemoteConfigCallback getCallback() {
        return callback;
    }

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    public long getFetchInterval() {
        return fetchInterval;
    }

    public boolean getShouldFetchOnInit() {
        return shouldFetchOnInit;
    }

    /** No defaults given reads as none. */
    public HashMap<String, HashMap<String, Object>> getDefaultValues() {
        // With no defaults set, each call returns a new empty map, so anything written into it is
        // not kept.
        return defaultValues != null ? defaultValues : new HashMap<>();
    }

    public boolean getShouldFetchOnForeground() {
        return shouldFetchOnForeground;
    }

    public static final class Builder {
        private final IRemoteConfigCallback callback;
        private HttpConfig httpConfig;
        /**
         * Taken as given by withFetchInterval, with no check, so zero or a negative number passes
         * through.
         */
        private long fetchInterval = 120L;
        private boolean shouldFetchOnInit = true;
        private HashMap<String, HashMap<String, Object>> defaultValues;
        private boolean shouldFetchOnForeground;

        /**
         * The callback has no setter and must be given here; null is not rejected.
         */
        public Builder(IRemoteConfigCallback callback) {
            this.callback = callback;
        }

        public Builder setHttpConfig(HttpConfig httpConfig) {
            this.httpConfig = httpConfig;
            return this;
        }

        public Builder withFetchInterval(long fetchInterval) {
            this.fetchInterval = fetchInterval;
            return this;
        }

        public Builder withShouldFetchOnInit(boolean shouldFetchOnInit) {
            this.shouldFetchOnInit = shouldFetchOnInit;
            return this;
        }

        public Builder withDefaultValues(HashMap<String, HashMap<String, Object>> defaultValues) {
            this.defaultValues = defaultValues;
            return this;
        }

        public Builder withShouldFetchOnForeground(boolean shouldFetchOnForeground) {
            this.shouldFetchOnForeground = shouldFetchOnForeground;
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values, so later Builder calls
         * do not change configs already built, although the defaults map is shared.
         */
        public FeatureFlagPluginConfig build() {
            return new FeatureFlagPluginConfig(this);
        }
    }
}
