/*
 * Supplies DrsService instances for injection: each get() pulls a fresh DrsServiceDependency from
 * the provider and passes it to the DRSModule's provideDrsService, so the module decides what is
 * built.
 */
package app;

import com.dream.sports.experiment.di.DRSModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrsServiceFactory implements Factory {
    private final DRSModule module;
    private final Provider<DrsServiceDependency> dependencyProvider;

    @Override
    public final Object get() {
        return provide();
    }

    public DrsServiceFactory(DRSModule module, Provider<DrsServiceDependency> provider) {
        this.module = module;
        this.dependencyProvider = provider;
    }

    public final DrsService provide() {
        return provideDrsService(this.module, this.dependencyProvider.get());
    }

    public static DrsServiceFactory create(DRSModule module, Provider<DrsServiceDependency> provider) {
        return new DrsServiceFactory(module, provider);
    }

    public static DrsService provideDrsService(DRSModule module, DrsServiceDependency dependency) {
        // Throws if the module returns null, so callers of provide() or get() never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideDrsService(dependency));
    }
}
