package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a response into MatchData by delegating to MatchData.invoke with the same reader.
 */
class MatchDataResponseMapper : ResponseFieldMapper<MatchData> {
    override fun map(responseReader: ResponseReader): MatchData {
        return MatchData.invoke(responseReader)
    }
}
