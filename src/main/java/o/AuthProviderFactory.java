/*
 * Dagger factory that asks the module's provideAuthProvider for an AuthProvider on every get call,
 * with no caching, and rejects a null result.
 */
package o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.provider.di.AuthProviderModule;

public final class AuthProviderFactory implements Factory {
    private final AuthProviderModule module;

    @Override
    public Object getInstance() {
        return get();
    }

    public AuthProviderFactory(AuthProviderModule authProviderModule) {
        this.module = authProviderModule;
    }

    public AuthProvider get() {
        return provide(this.module);
    }

    public static AuthProviderFactory of(AuthProviderModule authProviderModule) {
        return new AuthProviderFactory(authProviderModule);
    }

    public static AuthProvider provide(AuthProviderModule authProviderModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(authProviderModule.provideAuthProvider());
    }
}
