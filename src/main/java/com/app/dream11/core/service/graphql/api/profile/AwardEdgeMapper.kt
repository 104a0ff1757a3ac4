/*
 * Response field mapper that builds a ProfileQuery.AwardEdge from the given reader by handing the
 * whole reader to AwardEdge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardEdgeMapper : ResponseFieldMapper<ProfileQuery.AwardEdge> {
    override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge = ProfileQuery.AwardEdge.invoke(responseReader)
}
