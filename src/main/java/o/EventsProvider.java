/*
 * Adapts an EventsModule to the ValueProvider interface. get() goes through provide() to the
 * static provideInstance, which asks the module for its events dependency and builds the
 * EventsDaoApi from it.
 */
package o;

import com.dream.sports.events.di.EventsModule;

public final class EventsProvider implements ValueProvider {

  private final EventsModule module;

  public EventsProvider(final EventsModule eventsModule) {
    module = eventsModule;
  }

  @Override
  public Object get() {
    return provide();
  }

  public EventsDaoApi provide() {
    return provideInstance(module);
  }

  public static EventsProvider create(final EventsModule eventsModule) {
    return new EventsProvider(eventsModule);
  }

  /**
   * The static form lets callers build the DAO from a module without creating a provider first.
   */
  public static EventsDaoApi provideInstance(final EventsModule eventsModule) {
    return EventsDaoApiFactory.provideEventsDaoApi(eventsModule.provideEventsDependency());
  }
}
