package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable

/**
 * Runs the app's GraphQL operations on one Apollo client and hands each response out as an
 * Observable; nothing is sent until it is subscribed to. A response carrying an error reaches the
 * subscriber as the ErrorModel that ResponseErrorParser finds in it.
 */
class GraphQLCommunicator(private val apolloClient: ApolloClient) {

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): Observable<Response<T>> =
        Rx2Apollo.from(apolloClient.query(query)).map(::checked)

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Observable<Response<T>> =
        Rx2Apollo.from(apolloClient.mutate(mutation)).map(::checked)

    /** A query the home screen fetches ahead of showing it: the same network call as [query]. */
    fun <D : Operation.Data, T, V : Operation.Variables> prefetchQuery(query: Query<D, T, V>): Observable<Response<T>> =
        query(query)

    private fun <T> checked(response: Response<T>): Response<T> =
        ResponseErrorParser.findError(response, false)?.let { throw it } ?: response
}
