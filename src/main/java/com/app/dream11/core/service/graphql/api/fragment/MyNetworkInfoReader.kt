/*
 * Singleton reader function for ContestItem.MyNetworkInfo, delegating to its invoke; a nested
 * object covers the MatchData variant.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoReader : (ResponseReader) -> ContestItem.MyNetworkInfo {
  override fun invoke(reader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(reader)

    /**
     * Same delegation for MatchData.MyNetworkInfo, a separate type, reachable as
     * MyNetworkInfoReader.MatchDataFragment.
     */
    object MatchDataFragment : Function1<ResponseReader, MatchData.MyNetworkInfo> {
        override fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo =
            MatchData.MyNetworkInfo.invoke(reader)
    }
}
