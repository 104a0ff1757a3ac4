/*
 * Dagger factory that builds an EventTracker from EventsModule and a provided EventsContext. get
 * and getTracker both go through the static provideEvents, which passes the module's result
 * through Preconditions.checkNotNull.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsTrackerFactory implements Factory {

    private final EventsModule module;
    private final Provider<EventsContext> provider;

    public EventsTrackerFactory(EventsModule module, Provider<EventsContext> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return getTracker();
    }

    public EventTracker getTracker() {
        // Calls provider.get on every invocation, so each tracker is built from whatever context
        // the provider supplies at that moment.
        return provideEvents(module, provider.get());
    }

    public static EventsTrackerFactory create(EventsModule module, Provider<EventsContext> provider) {
        return new EventsTrackerFactory(module, provider);
    }

    public static EventTracker provideEvents(EventsModule module, EventsContext context) {
        return Preconditions.checkNotNull(module.getEvents(context));
    }

}
