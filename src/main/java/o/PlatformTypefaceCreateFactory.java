/*
 * Dagger factory that builds a PlatformTypefaceCreator from ten injected dependencies. The
 * constructor stores one Provider per dependency. get asks every provider for a value and passes
 * the results positionally to newInstance, which calls the creator's constructor. Each get call
 * therefore makes a new creator; whether its dependencies are shared between calls depends on how
 * each provider is scoped.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformTypefaceCreateFactory implements Factory {
    /**
     * Providers are stored rather than resolved values, so nothing is created until get is called.
     */
    private final Provider<FontInfoReader> readFontInfoProvider;
    private final Provider<DefaultBitmapConverter> toBitmapDefaultProvider;
    private final Provider<WeightAliasFactory> nativeWeightAliasProvider;
    private final Provider<DrawableHelper> drawableCompatProvider;
    private final Provider<ColorFilterSource> colorFilterProvider;
    private final Provider<TypefaceStyleFactory> nativeStyleProvider;
    private final Provider<DrawableApiImpl> apiImplProvider;
    private final Provider<BitmapConverter> toBitmapProvider;
    private final Provider<TempFileSource> tempFileProvider;
    private final Provider<NativeInstanceSource> nativeInstanceProvider;

    public PlatformTypefaceCreateFactory(Provider<FontInfoReader> readFontInfoProvider, Provider<DefaultBitmapConverter> toBitmapDefaultProvider, Provider<WeightAliasFactory> nativeWeightAliasProvider, Provider<DrawableHelper> drawableCompatProvider, Provider<ColorFilterSource> colorFilterProvider, Provider<TypefaceStyleFactory> nativeStyleProvider, Provider<DrawableApiImpl> apiImplProvider, Provider<BitmapConverter> toBitmapProvider, Provider<TempFileSource> tempFileProvider, Provider<NativeInstanceSource> nativeInstanceProvider) {
        this.readFontInfoProvider = readFontInfoProvider;
        this.toBitmapDefaultProvider = toBitmapDefaultProvider;
        this.nativeWeightAliasProvider = nativeWeightAliasProvider;
        this.drawableCompatProvider = drawableCompatProvider;
        this.colorFilterProvider = colorFilterProvider;
        this.nativeStyleProvider = nativeStyleProvider;
        this.apiImplProvider = apiImplProvider;
        this.toBitmapProvider = toBitmapProvider;
        this.tempFileProvider = tempFileProvider;
        this.nativeInstanceProvider = nativeInstanceProvider;
    }

    @Override
    public  PlatformTypefaceCreator get() {
        // Providers are resolved in the same order as newInstance's parameters, and each call
        // resolves all ten again.
        return newInstance(readFontInfoProvider.get(), toBitmapDefaultProvider.get(), nativeWeightAliasProvider.get(), drawableCompatProvider.get(), colorFilterProvider.get(), nativeStyleProvider.get(), apiImplProvider.get(), toBitmapProvider.get(), tempFileProvider.get(), nativeInstanceProvider.get());
    }

    /**
     * Static alternative to the constructor that forwards the ten providers unchanged.
     */
    public static PlatformTypefaceCreateFactory create(Provider<FontInfoReader> readFontInfoProvider, Provider<DefaultBitmapConverter> toBitmapDefaultProvider, Provider<WeightAliasFactory> nativeWeightAliasProvider, Provider<DrawableHelper> drawableCompatProvider, Provider<ColorFilterSource> colorFilterProvider, Provider<TypefaceStyleFactory> nativeStyleProvider, Provider<DrawableApiImpl> apiImplProvider, Provider<BitmapConverter> toBitmapProvider, Provider<TempFileSource> tempFileProvider, Provider<NativeInstanceSource> nativeInstanceProvider) {
        return new PlatformTypefaceCreateFactory(readFontInfoProvider,  toBitmapDefaultProvider,  nativeWeightAliasProvider,  drawableCompatProvider, colorFilterProvider, nativeStyleProvider, apiImplProvider, toBitmapProvider, tempFileProvider, nativeInstanceProvider);
    }

    /**
     * Builds the creator directly from already resolved dependencies, so it can be called without
     * any providers; get relies on it as well.
     */
    public static PlatformTypefaceCreator newInstance(FontInfoReader fontInfoReader, DefaultBitmapConverter defaultBitmapConverter, WeightAliasFactory weightAliasFactory, DrawableHelper drawableHelper, ColorFilterSource colorFilterSource, TypefaceStyleFactory typefaceStyleFactory, DrawableApiImpl drawableApiImpl, BitmapConverter bitmapConverter, TempFileSource tempFileSource, NativeInstanceSource nativeInstanceSource) {
        return new PlatformTypefaceCreator(fontInfoReader, defaultBitmapConverter, weightAliasFactory, drawableHelper, colorFilterSource, typefaceStyleFactory, drawableApiImpl,  bitmapConverter, tempFileSource, nativeInstanceSource);
    }
}
