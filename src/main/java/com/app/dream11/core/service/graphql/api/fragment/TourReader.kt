/*
 * Singleton reader function for ContestItem.Tour; the nested object does the same for
 * MatchData.Tour.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : (ResponseReader) -> ContestItem.Tour {
  override fun invoke(reader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(reader)

    /**
     * Unlike TourMapper.MatchDataFragment, this is an object, so it is used directly without
     * construction.
     */
    object MatchDataFragment : Function1<ResponseReader, MatchData.Tour> {
        override fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(reader)
    }
}
