package o

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.ScalarType

/**
 * A custom GraphQL scalar and the adapter the client converts it with.
 */
interface CustomScalarAdapter<T> {
    fun name(): ScalarType
    fun value(): CustomTypeAdapter<T>
}
