package o

import com.apollographql.apollo.ApolloClient

/**
 * The app's GraphQL client: one Apollo client on the app's OkHttp client, pointed at [baseUrl],
 * with the app's custom scalar adapters. [appType] and the telemetry flag are kept for the
 * communicators made from it.
 */
class GraphQLClient(
    private val networkClient: ApiConfig,
    private val baseUrl: String,
    val appType: String,
    private val listOfAdapter: List<GraphQLAdapterInfo<*>>,
    val recordClientMetadataTelemetryInRequestBody: Boolean,
) {

    /** Built on first use, so no client exists before the first request. */
    val apolloClient: ApolloClient by lazy {
        val builder = ApolloClient.builder()
            .serverUrl(baseUrl)
            .okHttpClient(networkClient.okHttpClient())
        listOfAdapter.forEach { builder.addCustomTypeAdapter(it.scalarType, it.adapter) }
        builder.build()
    }

    /** The profile's queries, one answer each, through the app's GraphQL repository (made over this client). */
    fun apolloClient(): ProfileQueries =
        ProfileQueries(com.app.dream11.core.factory.ServiceFactory.getInstance().graphQLRepository.get())

    /** A communicator on this client; [configure] may set it up before it is handed out. */
    fun createCommunicator(configure: GraphQLCommunicator.() -> Unit): GraphQLCommunicator =
        GraphQLCommunicator(apolloClient).apply(configure)
}
