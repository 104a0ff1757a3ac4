package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a response into FlagWithName, using the same parsing that FlagWithNameReader uses.
 */
class FlagWithNameResponseMapper : ResponseFieldMapper<MatchData.FlagWithName> {
    override fun map(responseReader: ResponseReader): MatchData.FlagWithName {
        return MatchData.FlagWithName.invoke(responseReader)
    }
}
