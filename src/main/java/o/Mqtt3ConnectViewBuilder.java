package o;
import com.hivemq.client.internal.util.Checks;

/**
 * @param <B> type of builder
 */
public abstract class Mqtt3ConnectViewBuilder<B extends Mqtt3ConnectViewBuilder<B>> {

    /**
     * Defaults: 60-second keep-alive, enabled, zero timeout.
     */
    private int keepAliveSeconds = 60;
    private boolean keepAliveEnabled = true;
    private long timeout = 0L;
    private unregisterGnssMeasurementsCallback strategy = unregisterGnssMeasurementsCallback.DEFAULT;
    private isGreaterThanZero policy = isGreaterThanZero.DEFAULT;
    private registerGnssMeasurementsCallbackOnR auth;
    private isAtLeastN backoff;
    private lambda$onLocationChanged$1 extra;

    Mqtt3ConnectViewBuilder() {

    }

    /**
     * Sets the keep-alive value after validating it.
     *
     * @param keepAliveSeconds the keep-alive value
     * @return this instance
     */
    @SuppressWarnings("unchecked")
    public B keepAlive(int keepAliveSeconds) {
        // Validated through checkInt before storing; the label names the field in any error.
        this.keepAliveSeconds = Checks.unsignedShort(keepAliveSeconds, "Keep alive");
        return self();
    }

    /**
     * Whether keep-alive should be enabled.
     *
     * @param keepAliveEnabled whether keep-alive should be enabled
     * @return this instance
     */
    @SuppressWarnings("unchecked")
    public B keepAliveEnabled(boolean keepAliveEnabled) {
        this.keepAliveEnabled = keepAliveEnabled;
        return self();
    }

    /**
     * The simple authentication that will be used by the client.
     *
     * @param authenticator the authentication
     * @return this instance
     */
    @SuppressWarnings("unchecked")
    public B auth(getParcelableArray authenticator) {
        // Rejects authenticators that are not registerGnssMeasurementsCallbackOnR, so only that
        // kind is stored.
        this.auth = Checks.notImplementedOrNull(authenticator, registerGnssMeasurementsCallbackOnR.class,
                "Simple auth");
        return self();
    }

    /**
     * Starts a nested builder whose result is applied through {@link #auth(getParcelableArray)}.
     */
    public registerLocationListenerTransport.valueOf<B> toListener() {
        // The nested builder hands its result to auth on completion, so the same type check
        // applies.
        return new registerLocationListenerTransport.valueOf<>(this::auth);
    }


    /**
     * @return the configuration built from the current values
     */
    public registerGnssStatusCallback build() {
        // Timeout, strategy, backoff, extra and policy have no setters here and keep their
        // defaults; auth, backoff and extra may be null.
        return new registerGnssStatusCallback(keepAliveSeconds, keepAliveEnabled, timeout, strategy,
                auth, backoff, extra, policy);
    }

    /**
     * @return self
     */
    abstract B self();

    /**
     * Adapts this builder to the Nested interface, turning the built configuration into P through
     * the mapper.
     */
    public static class WithMapper<P> extends Mqtt3ConnectViewBuilder<Mqtt3ConnectViewBuilder.WithMapper<P>> implements bundleOf.Nested<P> {

        private final java.util.function.Function<? super registerGnssStatusCallback, P> mapper;

        public WithMapper(java.util.function.Function<? super registerGnssStatusCallback, P> mapper) {
            this.mapper = mapper;
        }

        @Override
        public BundleKt withKeepAlive(int i) {
            // The cast assumes this class is a BundleKt at runtime.
            return (BundleKt) super.keepAlive(i);
        }

        @Override
        public BundleKt withKeepAliveEnabled(boolean z) {
            return (BundleKt) super.keepAliveEnabled(z);
        }

        @Override
        public getParcelableArrayList.Nested withAuth() {
            return super.toListener();
        }

        @Override
        public P applyMapper() {
            return this.mapper.apply(super.build());
        }

        @Override
        Mqtt3ConnectViewBuilder.WithMapper<P> self() {
            return this;
        }
    }
}
