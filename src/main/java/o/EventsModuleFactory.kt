/*
 * Builds a Dagger-style factory that hands out an EventsRepository made from an EventsModule. The
 * init block wires providers in dependency order: API service, then the experiment repository,
 * then experiment preferences, then the events remote from all three, then the repository from the
 * remote. Each is wrapped in DoubleCheck.provider, so its object is made once on first get and
 * reused. Instances come only through the Builder, which requires a module.
 */
package o

import com.dream.sports.events.di.EventsModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

class EventsModuleFactory private constructor(
  module: EventsModule?
) : Factory<EventsRepository?> {
  private val apiServiceProvider: Provider<ApiService?>

  private val experimentRepositoryProvider: Provider<ExperimentRepository?>

  private val eventsRepositoryProvider: Provider<EventsRepository?>
  override fun get(): EventsRepository? {
    return eventsRepositoryProvider.get()
  }

  class Builder private constructor() : Factory.Builder {
    private var module: EventsModule? = null
    fun module(module: EventsModule?): Builder {
      // Rejects a null module immediately rather than at build time.
      this.module = Preconditions.checkNotNull(module)
      return this
    }

    override fun build(): Factory<EventsRepository?> {
      // Throws if module was never set.
      Preconditions.checkBuilderRequirement(module, EventsModule::class.java)
      return EventsModuleFactory(module)
    }

    /**
     * Delegates to module, so the interface path checks the module the same way.
     */
    override fun setModule(module: EventsModule?): Factory.Builder {
      return module(module)
    }

    companion object {
      fun builder(): Builder {
        return Builder()
      }
    }
  }

  companion object {
    fun builder(): Factory.Builder {
      return Builder.builder()
    }
  }

  /**
   * Each provider must be assigned before it is passed to a later factory.
   */
  init {
    apiServiceProvider =
      DoubleCheck.provider(EventsModuleProviders_ProvideApiServiceFactory.create(module))
    experimentRepositoryProvider = DoubleCheck.provider(
      EventsModuleProviders_ProvideExperimentRepositoryFactory.create(
        module,
        apiServiceProvider
      )
    )
    val experimentPreferencesProvider =
      DoubleCheck.provider(
        EventsModuleProviders_ProvideExperimentPreferencesFactory.create(
          module,
          experimentRepositoryProvider
        )
      )
    // The events remote provider is held only inside this repository provider, not in a field.
    eventsRepositoryProvider = DoubleCheck.provider(
      EventsModuleProviders_ProvideEventsRepositoryFactory.create(
        module,
        DoubleCheck.provider(
          EventsModuleProviders_ProvideEventsRemoteFactory.create(
            module,
            experimentRepositoryProvider,
            apiServiceProvider,
            experimentPreferencesProvider
          )
        )
      )
    )
  }
}
