package common;

/**
 * Settings of the events module: whether the client config is fetched (initialized), whether
 * global props are added (enabled), batching (none when the batch config is null) and persistence.
 */
public final class EventsConfig {
    private final boolean initialized;
    private final boolean enabled;
    private final BatchingConfig batchConfig;
    private final boolean persistenceEnabled;
    private final FlushInterval persistenceConfig;

    public EventsConfig(boolean initialized, boolean enabled, BatchingConfig batchConfig, boolean persistenceEnabled, FlushInterval persistenceConfig) {
        this.initialized = initialized;
        this.enabled = enabled;
        this.batchConfig = batchConfig;
        this.persistenceEnabled = persistenceEnabled;
        this.persistenceConfig = persistenceConfig;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBatchingEnabled() {
        return batchConfig != null;
    }

    public BatchingConfig getBatchConfig() {
        return batchConfig;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public FlushInterval getPersistenceConfig() {
        return persistenceConfig;
    }
}
