package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry, over the shared storage; the registry can build it ahead of use (preload). */
public class SupportActionModeStartedFeature extends BaseFeature {
    /** The registry's shared storage: entries put here are seen by every feature handed it. */
    protected final Storage<StorageEntry> storage;

    public SupportActionModeStartedFeature(IAppDataProvider provider, ServiceProvider serviceProvider, Storage<StorageEntry> storage) {
        super(provider, serviceProvider);
        this.storage = storage;
    }
}
