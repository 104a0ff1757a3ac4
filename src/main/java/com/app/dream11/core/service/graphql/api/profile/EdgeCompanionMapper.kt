/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.Edge, letting a caller turn a
 * ResponseReader into an Edge through its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeCompanionMapper : ResponseFieldMapper<MiniProfileQuery.Edge> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge {
        return MiniProfileQuery.Edge.invoke(responseReader)
    }
}
