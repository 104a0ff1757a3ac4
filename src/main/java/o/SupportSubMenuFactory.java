/*
 * Dagger factory that builds SubMenuModel objects from five injected providers. get delegates to
 * the instance create, which asks each provider for one value and passes them, in constructor
 * order, to the static create that calls the SubMenuModel constructor. Each call makes a new
 * model; whether the values inside are shared depends on what each provider returns. The static
 * method taking providers is a shorthand for the constructor.
 */
package o;

import javax.inject.Provider;

public final class SupportSubMenuFactory implements dagger.internal.Factory {
    private final Provider<StatusCallback> callbackProvider;
    private final Provider<PackageDetails> packageInfoProvider;
    private final Provider<PathNode> nodeProvider;
    private final Provider<DrawableHolder> drawableProvider;
    private final Provider<ShaderConfig> shaderProvider;

    @Override
    public Object get() {
        // The raw Factory type makes get return Object; callers that need the SubMenuModel type
        // use create directly.
        return create();
    }

    public SupportSubMenuFactory(Provider<StatusCallback> callbackProvider, Provider<PackageDetails> packageInfoProvider, Provider<PathNode> nodeProvider, Provider<DrawableHolder> drawableProvider, Provider<ShaderConfig> shaderProvider) {
        this.callbackProvider = callbackProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.nodeProvider = nodeProvider;
        this.drawableProvider = drawableProvider;
        this.shaderProvider = shaderProvider;
    }

    public SubMenuModel create() {
        // Providers are asked again on every call, in the order callback, package details, node,
        // drawable, shader, which matches the SubMenuModel parameter order.
        return create(this.callbackProvider.get(), this.packageInfoProvider.get(), this.nodeProvider.get(), this.drawableProvider.get(), this.shaderProvider.get());
    }

    public static SupportSubMenuFactory create(Provider<StatusCallback> callbackProvider, Provider<PackageDetails> packageInfoProvider, Provider<PathNode> nodeProvider, Provider<DrawableHolder> drawableProvider, Provider<ShaderConfig> shaderProvider) {
        return new SupportSubMenuFactory(callbackProvider, packageInfoProvider, nodeProvider, drawableProvider, shaderProvider);
    }

    /**
     * Builds a model straight from ready values with no providers involved, so callers can supply
     * their own instances.
     */
    public static SubMenuModel create(StatusCallback callback, PackageDetails packageInfo, PathNode node, DrawableHolder drawable, ShaderConfig shader) {
        return new SubMenuModel(callback, packageInfo, node, drawable, shader);
    }
}
