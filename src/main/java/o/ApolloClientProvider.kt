/*
 * Builds Apollo GraphQL clients that use the OkHttp client from ApiConfig and register every
 * custom scalar adapter. With useSharedClient, one lazily built client serves all operations.
 * Otherwise each call builds a fresh client whose server URL is that operation's cache key.
 * withErrorHandler passes this client selection to a ResultBundle.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

class ApolloClientProvider(
  private val networkClient: ApiConfig,
  private val graphQLBaseUrl: String,
  private val appType: String,
  private val listOfAdapter: List<CustomScalarAdapter<*>>,
  private val useSharedClient: Boolean,
) {
  /**
   * Built on first access and then reused, so the shared client always targets the plain base URL.
   */
  private val apolloClient : ApolloClient by lazy {
    ApolloClient.builder()
      .serverUrl(graphQLBaseUrl)
      .okHttpClient(networkClient.okHttpClient())
      .also { builder ->
        listOfAdapter.forEach { builder.addCustomTypeAdapter(it.name(), it.value()) }
      }.build()
  }

  fun cacheKey(operation: Operation<*, *, *>): String {
    val operationType = operationType(operation)
    // Joins base URL, operation kind, app type and the converted simple class name, e.g.
    // base/mutation/appType/name.
    return "$graphQLBaseUrl/${operationType}/$appType/${operation.javaClass.simpleName.toKebabCase()}"
  }


  fun getApolloClient(operation: Operation<*, *, *>): ApolloClient =
    if (useSharedClient) {
      apolloClient
    } else {
      // A new client per call, so per-operation mode keeps no client between operations.
      ApolloClient.builder()
        .serverUrl(cacheKey(operation))
        .okHttpClient(networkClient.okHttpClient())
        .also { builder ->
          listOfAdapter.forEach { builder.addCustomTypeAdapter(it.name(), it.value()) }
        }
        .build()
    }

  fun <T : Throwable> withErrorHandler(value: (Throwable) -> T): GraphQLExecutor = ResultBundle(
    this::getApolloClient,
    this::getApolloClient,
    value
  )

  /**
   * Anything other than a Mutation maps to query.
   */
  private fun operationType(callback: Operation<*, *, *>) = when (callback) {
    is Mutation<*, *, *> -> "mutation"
    else -> "query"
  }
}
