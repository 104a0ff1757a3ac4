/*
 * Dagger factory for entrySet. Each get call pulls a colRemoveAt from the provider and calls
 * FeatureFlagModule.provideEntrySet again, so no instance is cached here.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class ProvideEntrySetFactory implements dagger.internal.Factory<entrySet> {

    private final FeatureFlagModule module;

    private final Provider<colRemoveAt> provider;

    public ProvideEntrySetFactory(FeatureFlagModule module, Provider<colRemoveAt> provider) {
        this.module = module;
        this.provider = provider;
    }

    public entrySet get() {
        return provideEntrySet(this.module, this.provider.get());
    }

    public static ProvideEntrySetFactory create(FeatureFlagModule module, Provider<colRemoveAt> provider) {
        return new ProvideEntrySetFactory(module, provider);
    }

    public static entrySet provideEntrySet(FeatureFlagModule module, colRemoveAt apiInterface) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null entrySet.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntrySet(apiInterface));
    }
}
