/*
 * Runs GraphQL queries and mutations through Apollo's Rx2 adapter and turns every failure into an
 * error on the returned Observable. Each public call builds a client from the operation with one
 * of the two factories. observeResponse then converts HTTP failures to GraphQLError, and toResult
 * fails the stream when the response carries GraphQL errors. The last step in query, mutate and
 * reactQuery passes any error through onError when one was given.
 */
package o

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garmeza.infra.graphql.models.GraphQLError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * The first factory serves query and mutate, the second serves reactQuery; both receive the
 * operation being sent.
 */
class TypedBundle<Q : Throwable>(
        private val createApolloClient: (Operation<*, *, *>) -> ApolloClient,
        private val createReactApolloClient: (Operation<*, *, *>) -> ApolloClient,
        private val onError: ((Throwable) -> Q)?
) : GraphQlCalls.CustomSet {
    /**
     * Keys into an error's custom attributes: status is read at top level, the others inside the
     * nested error map.
     */
    private val statusKey = "status"
    private val errorKey = "error"
    private val msgCodeKey = "MsgCode"
    private val msgTextKey = "MsgText"
    private val msgTitleKey = "MsgTitle"
    private val msgActionTitleKey = "MsgActionTitle"
    private val codeKey = "code"
    private val messageKey = "message"
    private val defaultMessage = "Something went wrong, please try again"

    companion object {
        private fun <T> apolloErrorMapper(call: ApolloCall<T>): Function<Throwable, ObservableSource<Response<T>>> =
                Function { error -> mapApolloError(call, error) }

        private fun <T> mapApolloError(call: ApolloCall<T>, error: Throwable): ObservableSource<Response<T>> {
            val operation = call.operation().name().name()

            // Only HTTP failures become a GraphQLError with the operation name and HTTP status
            // code; any other throwable passes through unchanged.
            return when (error) {
                is ApolloHttpException -> Observable.error(GraphQLError(operation, error.code(), error.message()))
                else -> Observable.error(error)
            }
        }
    }

    private  fun<T> customErrorMapper() : Function<Throwable, ObservableSource<Response<T>>> {
        return  Function {error -> mapCustomError(error)}
    }

    private fun<T> mapCustomError(error: Throwable): ObservableSource<Response<T>> {
        // Without onError the original throwable is re-emitted as is.
        var mappedError: Throwable = onError?.invoke(error) ?: error
        return Observable.error(mappedError)
    }

    override fun <T> query(query: Query<*, T, *>): Observable<Response<T>> =
            createApolloClient(query).query(query)
                    .toResponse()
                    .onErrorResumeNext(customErrorMapper())

    override fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>> =
            createApolloClient(mutation).mutate(mutation)
                    .toResponse()
                    .onErrorResumeNext(customErrorMapper())

    override fun <T> reactQuery(query: Query<*, T, *>): Observable<Response<T>> =
            createReactApolloClient(query).query(query)
                    .toResponse()
                    .onErrorResumeNext(customErrorMapper())

    private fun <T> ApolloCall<T>.toResponse(): Observable<Response<T>> =
            this.observeResponse(allowErrors = false)

    /**
     * The Apollo error mapper sits before flatMap, so it sees only failures of the call itself,
     * not errors raised by toResult.
     */
    private fun <T> ApolloCall<T>.observeResponse(allowErrors: Boolean): Observable<Response<T>> =
            Rx2Apollo.from(this)
                    .onErrorResumeNext(apolloErrorMapper(this))
                    .flatMap { toResult(it, allowErrors) }

    fun <T> findError(response: Response<T>, allowErrors: Boolean): GraphQLError? {
        val errors = response.errors()

        // Null or empty errors yield null, so toResult emits the response unchanged.
        return if (!errors.isNullOrEmpty()) {
            // errorFor never returns null, so this picks the error built from the first entry.
            errors.asSequence()
                    .map { errorFor(it, response.operation().name().name(), allowErrors) }
                    .firstOrNull { it != null }
        } else null
    }

    private fun <T> toResult(item: Response<T>, allowErrors: Boolean): ObservableSource<Response<T>> {
        val error = findError(item, allowErrors)

        return when {
            error != null -> Observable.error(error)
            else -> Observable.just(item)
        }
    }

    private fun errorFor(remote: Error, operationName: String, allowErrors: Boolean): GraphQLError {
        val map = remote.customAttributes()

        return when {
            !map.isNullOrEmpty() && map.containsKey(statusKey) -> {
                // A missing or non-BigDecimal status becomes 0; toInt drops any fraction.
                val status = (map[statusKey] as? BigDecimal)?.toInt() ?: 0
                var code = ""
                var actionTitle = ""
                var message = ""

                // error details are read for a 403 even when errors are allowed
                if (!allowErrors || status == 403) {
                    val error = map[errorKey] as? Map<*, *>
                    if (error != null) {
                        // Example: {MsgCode: "A1", MsgText: "", code: "", message: "Denied"} gives
                        // code A1, since code is blank, and message Denied, overriding the empty
                        // MsgText; a missing MsgText would have given defaultMessage.
                        code = error[msgCodeKey] as? String ?: ""
                        message = error[msgTextKey] as? String ?: defaultMessage
                        // the title is read but not used
                        error[msgTitleKey]
                        actionTitle = error[msgActionTitleKey] as? String ?: ""
                        code = (error[codeKey] as? String ?: "").let {
                            if (it.isNotBlank()) it else code
                        }
                        message = (error[messageKey] as? String ?: "").let {
                            if (it.isNotBlank()) it else message
                        }
                    }
                }
                GraphQLError(operationName, status, code, actionTitle ,message)
            }
            else -> GraphQLError(operationName, 0, "","",remote.message)
        }
    }
}
