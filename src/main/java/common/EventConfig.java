/*
 * Holds a Builder's values in final fields. The builder's constructor requires the HTTP and
 * blacklist settings, and every other setting is optional. Unset booleans are false, unset
 * batching and flush interval are null, and global props default to a no-argument
 * GlobalPropsConfig. toEventsConfig passes the module-facing subset on to EventsConfig.
 */
package common;

import o.HttpConfig;

/**
 * The events plugin's config as the React setup builds it: the events server's HTTP setup and the
 * blacklist, whether global props are added, batching (none when null), persistence and its flush
 * interval, and the global props.
 */
public final class EventConfig {
    private final HttpConfig httpConfig;
    private final BlacklistConfig blacklistConfig;
    private final boolean globalProps;
    private final BatchingConfig batching;
    private final boolean persistence;
    private final FlushInterval flushInterval;
    private final boolean blacklisting;
    private final GlobalPropsConfig globalPropsConfig;

    /**
     * Each builder field is copied once here, so later setter calls on the same builder do not
     * change a config that is already built.
     */
    private EventConfig(Builder builder) {
        this.httpConfig = builder.httpConfig;
        this.blacklistConfig = builder.blacklistConfig;
        this.globalProps = builder.globalProps;
        this.batching = builder.batching;
        this.persistence = builder.persistence;
        this.flushInterval = builder.flushInterval;
        this.blacklisting = builder.blacklisting;
        this.globalPropsConfig = builder.globalPropsConfig;
    }

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    public BlacklistConfig getBlacklistConfig() {
        return blacklistConfig;
    }

    public GlobalPropsConfig getGlobalPropsConfig() {
        return globalPropsConfig;
    }

    /**
     * The events module's settings: the client config (and with it the blacklist) is fetched when
     * blacklisting is on.
     */
    public EventsConfig toEventsConfig() {
        // The argument order maps blacklisting to EventsConfig's initialized flag and globalProps
        // to its enabled flag. Swapping them would fetch the client config when only global props
        // were asked for.
        return new EventsConfig(blacklisting, globalProps, batching, persistence, flushInterval);
    }

    public static final class Builder {
        private final HttpConfig httpConfig;
        private final BlacklistConfig blacklistConfig;
        private boolean globalProps;
        private BatchingConfig batching;
        private boolean persistence;
        private FlushInterval flushInterval;
        private boolean blacklisting;
        /**
         * This starts as a fresh GlobalPropsConfig, whose no-argument form uses the defaults with
         * no common props. getGlobalPropsConfig is therefore non-null unless the setter is given
         * null.
         */
        private GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();

        public Builder(HttpConfig httpConfig, BlacklistConfig blacklistConfig) {
            this.httpConfig = httpConfig;
            this.blacklistConfig = blacklistConfig;
        }

        public Builder setGlobalProps(boolean globalProps) {
            this.globalProps = globalProps;
            return this;
        }

        public Builder setBatching(BatchingConfig batching) {
            this.batching = batching;
            return this;
        }

        public Builder setPersistence(boolean persistence) {
            this.persistence = persistence;
            return this;
        }

        public Builder setFlushInterval(FlushInterval flushInterval) {
            this.flushInterval = flushInterval;
            return this;
        }

        public Builder setBlacklisting(boolean blacklisting) {
            this.blacklisting = blacklisting;
            return this;
        }

        public Builder setGlobalPropsConfig(GlobalPropsConfig globalPropsConfig) {
            this.globalPropsConfig = globalPropsConfig;
            return this;
        }

        /**
         * This can be called more than once; each call makes a new EventConfig from the builder's
         * current values.
         */
        public EventConfig build() {
            return new EventConfig(this);
        }
    }
}
