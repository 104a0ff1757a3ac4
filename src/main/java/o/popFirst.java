/*
 * Dagger factory that yields the CoreClient of a CoreModule; every path goes through clientOf,
 * which calls provideCoreClient and rejects a null result.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;

public final class popFirst implements dagger.internal.Factory {
    private final CoreModule module;

    @Override
    public Object get() {
        return client();
    }

    /**
     * Keeps the module, so each get call asks it again through clientOf.
     */
    public popFirst(CoreModule module) {
        this.module = module;
    }

    public CoreClient client() {
        return clientOf(this.module);
    }

    public static popFirst of(CoreModule module) {
        return new popFirst(module);
    }

    public static CoreClient clientOf(CoreModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCoreClient());
    }
}
