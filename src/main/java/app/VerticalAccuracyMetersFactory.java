/*
 * Dagger factory that builds a new MslAltitudeAccuracyMeters from an AltitudeDataNode obtained
 * from its provider on each request.
 */
package app;

import javax.inject.Provider;

public final class VerticalAccuracyMetersFactory implements dagger.internal.Factory {
    private final Provider<AltitudeDataNode> provider;

    @Override
    public Object get() {
        return create();
    }

    public VerticalAccuracyMetersFactory(Provider<AltitudeDataNode> provider) {
        this.provider = provider;
    }

    public MslAltitudeAccuracyMeters create() {
        // Calls provider.get on every invocation, so whether the node is shared depends on the
        // provider's scope.
        return create(this.provider.get());
    }

    public static VerticalAccuracyMetersFactory create(Provider<AltitudeDataNode> provider) {
        return new VerticalAccuracyMetersFactory(provider);
    }

    public static MslAltitudeAccuracyMeters create(AltitudeDataNode altitudeDataNode) {
        return new MslAltitudeAccuracyMeters(altitudeDataNode);
    }
}
