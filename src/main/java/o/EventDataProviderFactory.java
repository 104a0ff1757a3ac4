/*
 * Supplies the event data provider from the network module so a dependency-injection graph can
 * obtain it through get(); every path ends in the static provide method.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDataProviderFactory implements Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return getEventDataProvider();
    }

    public EventDataProviderFactory(NetworkModule module) {
        this.module = module;
    }

    public IEventDataProvider getEventDataProvider() {
        return provideEventDataProvider(this.module);
    }

    public static EventDataProviderFactory create(NetworkModule module) {
        return new EventDataProviderFactory(module);
    }

    public static IEventDataProvider provideEventDataProvider(NetworkModule instance) {
        // Dagger's Preconditions throws if the module returns null, so callers never receive a
        // null provider.
        return Preconditions.checkNotNullFromProvides(instance.eventDataProvider());
    }
}
