/*
 * A Dagger factory that builds a ProviderRepository by passing its provider's queue to
 * AuthProviderModule.provideRepository. get() and create() fetch a queue on every call and
 * delegate to the static provide, which rejects a null module result through
 * checkNotNullFromProvides.
 */
package o

import dagger.internal.Preconditions

import com.dream.sports.provider.di.AuthProviderModule
import shared.PluginClient as ClearableQueue

import javax.inject.Provider

class ProviderRepositoryFactory(
    private val module: AuthProviderModule,
    private val provider: Provider<ClearableQueue>
) : dagger.internal.Factory<ProviderRepository> {
    override fun get(): ProviderRepository = create()

    fun create(): ProviderRepository = provide(module, provider.get())

    companion object {
        @JvmStatic
        fun newInstance(module: AuthProviderModule, provider: Provider<ClearableQueue>): ProviderRepositoryFactory {
            return ProviderRepositoryFactory(module, provider)
        }

        @JvmStatic
        fun provide(module: AuthProviderModule, queue: ClearableQueue): ProviderRepository {
            return Preconditions.checkNotNullFromProvides(module.provideRepository(queue))
        }
    }
}
