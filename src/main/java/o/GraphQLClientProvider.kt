/*
 * Holds one process-wide GraphQLClient created by double-checked locking; only the first getWave
 * call's arguments are used, and later calls return that client whatever they pass.
 */
package o

object GraphQLClientProvider {

    @Volatile private var wave: GraphQLClient? = null

    fun getWave(
        networkClient: ApiConfig,
        baseUrl: String,
        appType: String,
        listOfAdapter: List<GraphQLAdapterInfo<*>>,
        recordClientMetadataTelemetryInRequestBody: Boolean,
    ): GraphQLClient = wave ?: synchronized(this) {
        wave ?: GraphQLClient(
            networkClient,
            baseUrl,
            appType,
            listOfAdapter,
            recordClientMetadataTelemetryInRequestBody,
        ).also { wave = it }
    }
}
