package app;

/**
 * Nests marker types: Provider2 marks suppliers of P, and Supplier returns a P from get.
 */
public interface ProviderMarker extends TypeMarker<Object> {
    interface Provider2<P> extends TypeMarker<ProviderMarker.Provider2.Supplier<P>> {
        interface Supplier<P> extends ProviderMarker.Provider2<P> {
            P get();
        }
    }
}
