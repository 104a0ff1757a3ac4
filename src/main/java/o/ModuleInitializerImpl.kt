/*
 * Returns the NetworkModule and GraphQLClientProvider singletons; initialize only stores the
 * application in NetworkModule.
 */
package o

import android.app.Application

internal object ModuleInitializerImpl : ModuleInitializer {

    fun initialize(
        application: Application,
        modules: List<Any>,
    ) {
        // Must run before NetworkModule.createConfig, which reads the application.
        networkModule().init(application)
    }

    override fun networkModule(): NetworkModule = NetworkModule

    fun setDebug(debug: Boolean) {
        networkModule().setDebug(debug)
    }

    override fun graphQLClientProvider(): GraphQLClientProvider = GraphQLClientProvider
}
