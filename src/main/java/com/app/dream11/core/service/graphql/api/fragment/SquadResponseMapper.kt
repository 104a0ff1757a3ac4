/*
 * Implements ResponseFieldMapper for Squad by delegating to MatchData.Squad.invoke, the same parse
 * path that SquadReader and SquadListReader use.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadResponseMapper : ResponseFieldMapper<MatchData.Squad> {
    override fun map(responseReader: ResponseReader): MatchData.Squad {
        return MatchData.Squad.invoke(responseReader)
    }
}
