/*
 * Builds a whole MatchData from a ResponseReader by delegating to MatchData.invoke, which meets
 * the ResponseFieldMapper contract.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataResponseMapper : ResponseFieldMapper<MatchData> {
    override fun map(responseReader: ResponseReader): MatchData {
        return MatchData.invoke(responseReader)
    }
}
