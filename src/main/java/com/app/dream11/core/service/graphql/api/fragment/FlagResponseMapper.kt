package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a response into Flag, using the same parsing that FlagReader uses.
 */
class FlagResponseMapper : ResponseFieldMapper<MatchData.Flag> {
    override fun map(responseReader: ResponseReader): MatchData.Flag {
        return MatchData.Flag.invoke(responseReader)
    }
}
