/*
 * Implements ResponseFieldMapper for MatchHighlight by delegating to
 * MatchData.MatchHighlight.invoke, so it parses the same way as MatchHighlightReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightResponseMapper : ResponseFieldMapper<MatchData.MatchHighlight> {
    override fun map(responseReader: ResponseReader): MatchData.MatchHighlight {
        return MatchData.MatchHighlight.invoke(responseReader)
    }
}
