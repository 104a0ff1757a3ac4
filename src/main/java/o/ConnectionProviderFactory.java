/*
 * Builds the connection object for dependency injection. Each get call fetches the callback right
 * away, wraps the displays and authentication-failure providers in lazies, and hands all three to
 * ConnectionModule.invoke.
 */
package o;

import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import dagger.Lazy;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ConnectionProviderFactory implements getSource {
    private final javax.inject.Provider<o.registerGnssStatusCallback> callbackProvider;
    private final javax.inject.Provider<o.getDisplays> displaysProvider;
    private final javax.inject.Provider<o.onAuthenticationFailed> authenticationFailedProvider;

    @Override
    public Object get() {
        return provideInstance();
    }

    public ConnectionProviderFactory(javax.inject.Provider<o.registerGnssStatusCallback> callback, javax.inject.Provider<o.getDisplays> displays, javax.inject.Provider<o.onAuthenticationFailed> authenticationFailed) {
        this.callbackProvider = callback;
        this.displaysProvider = displays;
        this.authenticationFailedProvider = authenticationFailed;
    }

    public getDirtyBounds provideInstance() {
        // New Lazy wrappers are made on every call, so each product gets its own memoised lookup.
        // DoubleCheck resolves each provider at most once, on its first get.
        return provide(this.callbackProvider.get(), DoubleCheck.lazy(this.displaysProvider), DoubleCheck.lazy(this.authenticationFailedProvider));
    }

    /**
     * Static entry point equivalent to the constructor; no provider is read until get is called.
     */
    public static ConnectionProviderFactory create(javax.inject.Provider<o.registerGnssStatusCallback> callback, javax.inject.Provider<o.getDisplays> displays, javax.inject.Provider<o.onAuthenticationFailed> authenticationFailed) {
        return new ConnectionProviderFactory(callback, displays, authenticationFailed);
    }

    /**
     * If ConnectionModule.invoke returns null, checkNotNull throws a NullPointerException with the
     * given message, so callers never receive null.
     */
    public static getDirtyBounds provide(registerGnssStatusCallback callback, Lazy<getDisplays> lazy2, Lazy<onAuthenticationFailed> lazy3) {
        return Preconditions.checkNotNull(ConnectionModule.invoke(callback, lazy2, lazy3), "Cannot return null from a non-@Nullable @Provides method");
    }
}
