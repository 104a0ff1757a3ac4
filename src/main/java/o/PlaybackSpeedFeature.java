package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** A feature of the registry, over the shared storage. */
public class PlaybackSpeedFeature extends BaseFeature {
    /** The registry's shared storage: entries put here are seen by every feature handed it. */
    protected final Storage<StorageEntry> storage;

    public PlaybackSpeedFeature(ServiceProvider serviceProvider, IAppDataProvider provider, Storage<StorageEntry> storage) {
        super(provider, serviceProvider);
        this.storage = storage;
    }
}
