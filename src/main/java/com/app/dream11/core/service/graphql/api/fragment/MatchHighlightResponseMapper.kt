package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a response into MatchHighlight, using the same parsing that MatchHighlightReader uses.
 */
class MatchHighlightResponseMapper : ResponseFieldMapper<MatchData.MatchHighlight> {
    override fun map(responseReader: ResponseReader): MatchData.MatchHighlight {
        return MatchData.MatchHighlight.invoke(responseReader)
    }
}
