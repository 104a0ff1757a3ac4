package o

/**
 * Gives access to the network module singletons.
 */
interface ModuleInitializer {
    fun networkModule(): NetworkModule
    fun graphQLClientProvider(): GraphQLClientProvider
}
