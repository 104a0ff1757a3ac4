/*
 * Provider that builds a new UpdateService on each provide call, from a context and a helper taken
 * from its two wrapped providers.
 */
package o;

import android.content.Context;

public final class ContextServiceFactory implements ValueProvider {
    private final ValueProvider contextProvider;
    private final ValueProvider factoryProvider;

    @Override
    public final Object provide() {
        // The first provider must be a ContextProvider, or this cast throws.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        UpdateServiceHelper helper = (UpdateServiceHelper) this.factoryProvider.provide();
        return new UpdateService(context, helper);
    }

    public ContextServiceFactory(ValueProvider contextProvider, ValueProvider factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }
}
