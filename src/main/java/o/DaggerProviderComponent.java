package o;

import com.dream.sports.provider.di.AuthProviderModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The auth provider plugin's component, written by hand as dagger would make it (no dagger
 * processor runs here): its module's auth provider, made once on first use.
 */
public final class DaggerProviderComponent implements ProviderComponent {
    private final Provider<AuthProvider> authProvider;

    private DaggerProviderComponent(AuthProviderModule authProviderModule) {
        Provider<AuthProvider> provider = authProviderModule::provideAuthProvider;
        this.authProvider = DoubleCheck.provider(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AuthProvider getAuthProvider() {
        return authProvider.get();
    }

    public static final class Builder {
        private AuthProviderModule authProviderModule;

        private Builder() {
        }

        public Builder authProviderModule(AuthProviderModule authProviderModule) {
            this.authProviderModule = Preconditions.checkNotNull(authProviderModule);
            return this;
        }

        public ProviderComponent build() {
            Preconditions.checkBuilderRequirement(authProviderModule, AuthProviderModule.class);
            return new DaggerProviderComponent(authProviderModule);
        }
    }
}
