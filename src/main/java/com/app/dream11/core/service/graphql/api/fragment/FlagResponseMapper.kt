/*
 * Maps a ResponseReader to a Flag through the ResponseFieldMapper interface, delegating to
 * MatchData.Flag.invoke as FlagReader does.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagResponseMapper : ResponseFieldMapper<MatchData.Flag> {
    override fun map(responseReader: ResponseReader): MatchData.Flag {
        return MatchData.Flag.invoke(responseReader)
    }
}
