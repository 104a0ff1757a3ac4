/*
 * Implements ResponseFieldMapper for LiveBroadcast by delegating to
 * MatchData.LiveBroadcast.invoke, which is the same parse path LiveBroadcastReader uses.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastResponseMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
    override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast {
        return MatchData.LiveBroadcast.invoke(responseReader)
    }
}
