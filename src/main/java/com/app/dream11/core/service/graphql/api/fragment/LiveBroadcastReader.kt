/*
 * Exposes MatchData.LiveBroadcast.invoke as a function object that parses one LiveBroadcast from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastReader : Function1<ResponseReader, MatchData.LiveBroadcast> {
    override fun invoke(reader: ResponseReader):
        MatchData.LiveBroadcast = MatchData.LiveBroadcast.invoke(reader)
}
