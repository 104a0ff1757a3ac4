package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation

/**
 * The clients that queries and mutations run on, with the mapper that turns a failure into the
 * caller's error type.
 */
class ResultBundle<T : Throwable>(
    val queryClient: (Operation<*, *, *>) -> ApolloClient,
    val mutationClient: (Operation<*, *, *>) -> ApolloClient,
    val errorHandler: (Throwable) -> T,
) : GraphQLExecutor
