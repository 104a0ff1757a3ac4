/*
 * Dagger factory that builds a FontFamilyService from nine injected font dependencies. A factory
 * is made through create or the nine-provider constructor. Each get call pulls one value from
 * every provider and hands them to provideInstance, which calls the service constructor directly.
 * The constructor, create and provideInstance share one parameter order, but the fields are
 * declared in a different order, so the constructor assignments are what pair each provider with
 * its slot.
 */
package common;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FontFamilyFactory implements Factory<FontFamilyService> {
    private final Provider<FontFamilySource> familyProvider;
    private final Provider<TypefaceCompatApi26Impl> fontImplProvider;
    private final Provider<FontFileSource> fileProvider;
    private final Provider<FontBufferSource> bufferProvider;
    private final Provider<FontCacheSource> cacheProvider;
    private final Provider<TypefaceCompatApi24Impl> implProvider;
    private final Provider<TypefaceReceiver> retrievedProvider;
    private final Provider<FontStyleSource> styleProvider;
    private final Provider<WeightStyleSource> weightStyleProvider;

    /**
     * The second argument goes to implProvider (the API 24 implementation) and the seventh to
     * fontImplProvider (the API 26 one). These positions match the argument order that get passes
     * on.
     */
    public FontFamilyFactory(Provider<FontFamilySource> provider, Provider<TypefaceCompatApi24Impl> provider2, Provider<FontStyleSource> provider3, Provider<FontFileSource> provider4, Provider<WeightStyleSource> provider5, Provider<TypefaceReceiver> provider6, Provider<TypefaceCompatApi26Impl> provider7, Provider<FontBufferSource> provider8, Provider<FontCacheSource> provider9) {
        this.familyProvider = provider;
        this.implProvider = provider2;
        this.styleProvider = provider3;
        this.fileProvider = provider4;
        this.weightStyleProvider = provider5;
        this.retrievedProvider = provider6;
        this.fontImplProvider = provider7;
        this.bufferProvider = provider8;
        this.cacheProvider = provider9;
    }

    /**
     * Every call asks all nine providers again, so whether repeated calls share instances depends
     * on how each provider is scoped.
     */
    public FontFamilyService get() {
        return provideInstance(this.familyProvider.get(), this.implProvider.get(), this.styleProvider.get(), this.fileProvider.get(), this.weightStyleProvider.get(), this.retrievedProvider.get(), this.fontImplProvider.get(), this.bufferProvider.get(), this.cacheProvider.get());
    }

    public static FontFamilyFactory create(Provider<FontFamilySource> provider, Provider<TypefaceCompatApi24Impl> provider2, Provider<FontStyleSource> provider3, Provider<FontFileSource> provider4, Provider<WeightStyleSource> provider5, Provider<TypefaceReceiver> provider6, Provider<TypefaceCompatApi26Impl> provider7, Provider<FontBufferSource> provider8, Provider<FontCacheSource> provider9) {
        return new FontFamilyFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static FontFamilyService provideInstance(FontFamilySource family, TypefaceCompatApi24Impl impl24, FontStyleSource style, FontFileSource file, WeightStyleSource weightStyle, TypefaceReceiver retrieved, TypefaceCompatApi26Impl impl26, FontBufferSource buffer, FontCacheSource cache) {
        return new FontFamilyService(family, impl24, style, file, weightStyle, retrieved, impl26, buffer, cache);
    }
}
