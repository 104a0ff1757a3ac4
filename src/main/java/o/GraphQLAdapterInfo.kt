/*
 * Pairs a GraphQL scalar type with its custom adapter, with value equality over both fields.
 */
package o

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.ScalarType

class GraphQLAdapterInfo<T : Any>(
    val scalarType: ScalarType,
    val adapter: CustomTypeAdapter<T>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphQLAdapterInfo<*>) return false

        if (scalarType != other.scalarType) return false
        if (adapter != other.adapter) return false

        return true
    }

    /**
     * Computes 31 * scalarType hash + adapter hash, matching equals so equal pairs hash alike.
     */
    override fun hashCode(): Int {
        var result = scalarType.hashCode()
        result = 31 * result + adapter.hashCode()
        return result
    }

    override fun toString(): String {
        return "GraphQLAdapterInfo(scalarType=$scalarType, adapter=$adapter)"
    }
}
