/*
 * Holds the core component, the provider component and the auth configuration. initialize fills
 * them in, and the getters throw an uninitialized-property exception while a field is still null.
 * initialize must run first: it stores the config when it is an AuthProviderConfig, then builds
 * the core component from the context and that config. It then builds the provider component from
 * the core component's context and the same config. getAuthProvider reads through the provider
 * component, so it works only after initialize has succeeded.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.dream.sports.provider.di.AuthProviderModule;

public final class AppComponentHolder implements ContextInitializer {

    public CoreComponent coreComponent;
    public ProviderComponent providerComponent;
    public AuthProviderConfig authProviderConfig;

    public final AuthProvider getAuthProvider() {
        return getProviderComponent().getAuthProvider();
    }

    public final void setProviderComponent(ProviderComponent d) {
        Intrinsics.checkNotNullParameter(d, "<set-?>");
        providerComponent = d;
    }

    public final ProviderComponent getProviderComponent() {
        ProviderComponent d = providerComponent;
        if (d != null) {
            return d;
        }
        // This call throws, so the null return after it is never reached and only satisfies the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("daggerProviderComponent");
        return null;
    }

    public final CoreComponent getCoreComponent() {
        CoreComponent core = coreComponent;
        if (core != null) {
            return core;
        }
        Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
        return null;
    }

    public final void setCoreComponent(CoreComponent core) {
        Intrinsics.checkNotNullParameter(core, "<set-?>");
        this.coreComponent = core;
    }

    public final void setAuthProviderConfig(AuthProviderConfig authProviderConfig) {
        Intrinsics.checkNotNullParameter(authProviderConfig, "<set-?>");
        this.authProviderConfig = authProviderConfig;
    }

    public final AuthProviderConfig getAuthProviderConfig() {
        AuthProviderConfig config = this.authProviderConfig;
        if (config != null) {
            return config;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authProviderConfig");
        return null;
    }

    /**
     * Builds the core component and then the provider component from it.
     *
     * @param context the context used to build the core component
     */
    private void initComponents(Context context) {
        CoreComponentFactory.Companion companion = CoreComponentFactory.Companion;
        // getAuthProviderConfig throws here if the config passed to initialize was not an
        // AuthProviderConfig, because applyConfig then left the field unset.
        setCoreComponent(CoreComponentFactory.Companion.create(context, getAuthProviderConfig()));
        getCoreComponent().setContext(getCoreComponent().getContext());
        // This step must follow the core component, because the module takes the core component's
        // context.
        setProviderComponent(DaggerProviderComponent.builder()
                .authProviderModule(new AuthProviderModule(getCoreComponent().getContext(), getAuthProviderConfig())).
                build());
    }

    @Override
    public void initialize(Context context, ConfigBase config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // Order matters here, because initComponents reads the config that applyConfig stores.
        applyConfig(config);
        this.initComponents(context);

    }

    private void applyConfig(ConfigBase config) {
        if (config instanceof AuthProviderConfig) {
            this.setAuthProviderConfig((AuthProviderConfig) config);
        }
    }
}
