/*
 * Dagger factory for getShadowSize. Each get call takes a fresh setAddPaddingForCorners from the
 * provider and passes it to FeatureFlagModule.provideShadowSize, with no caching here.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class ProvideShadowSizeFactory implements dagger.internal.Factory<getShadowSize> {

    private final FeatureFlagModule module;

    private final Provider<setAddPaddingForCorners> provider;

    public ProvideShadowSizeFactory(FeatureFlagModule module, Provider<setAddPaddingForCorners> provider) {
        this.module = module;
        this.provider = provider;
    }

    public getShadowSize get() {
        return provideInstance(this.module, this.provider.get());
    }

    public static ProvideShadowSizeFactory create(FeatureFlagModule module, Provider<setAddPaddingForCorners> provider) {
        return new ProvideShadowSizeFactory(module, provider);
    }

    public static getShadowSize provideInstance(FeatureFlagModule module, setAddPaddingForCorners retrofit) {
        // A null result from the module method is turned into an exception here rather than being
        // handed to the injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideShadowSize(retrofit));
    }
}
