package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a response into LiveBroadcast, using the same parsing that LiveBroadcastReader uses.
 */
class LiveBroadcastResponseMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
    override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast {
        return MatchData.LiveBroadcast.invoke(responseReader)
    }
}
