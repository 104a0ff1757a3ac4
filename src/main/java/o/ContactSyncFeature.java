package o;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

/** The phone-book sync feature, over the shared storage; the registry can build it ahead of use (preload). */
public class ContactSyncFeature extends BaseFeature {
    /** The registry's shared storage: entries put here are seen by every feature handed it. */
    protected final Storage<StorageEntry> storage;

    public ContactSyncFeature(ServiceProvider serviceProvider, IAppDataProvider provider, Storage<StorageEntry> storage) {
        super(provider, serviceProvider);
        this.storage = storage;
    }
}
