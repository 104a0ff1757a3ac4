package o

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

/** The GraphQL client's calls, as o.TypedBundle makes them over Apollo. */
interface GraphQlCalls {
    /** Each call is a stream of the operation's one response; reactQuery runs on the React Native client. */
    interface CustomSet {
        fun <T> query(query: Query<*, T, *>): Observable<Response<T>>

        fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>>

        fun <T> reactQuery(query: Query<*, T, *>): Observable<Response<T>>
    }
}
