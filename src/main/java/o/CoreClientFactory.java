/*
 * A Dagger factory over CoreModule: the component calls get whenever it needs a CoreClient, and
 * create builds the factory.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The core component's client, from the core module on each get.
 */
public final class CoreClientFactory implements Factory<CoreClient> {
    private final CoreModule module;

    public CoreClientFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public CoreClient get() {
        // Calls the module again on every get, so nothing is cached here, and a null result throws
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCoreClient());
    }

    public static CoreClientFactory create(CoreModule module) {
        return new CoreClientFactory(module);
    }
}
