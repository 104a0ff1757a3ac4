/*
 * Apollo ResponseFieldMapper for ContestItem.Tour via ContestItem.Tour.invoke; a nested mapper
 * class handles the distinct MatchData.Tour type.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ContestItem.Tour> {
  override fun map(responseReader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)

    /**
     * A class, not an object, so callers create an instance, written as
     * TourMapper.MatchDataFragment().
     */
    class MatchDataFragment : ResponseFieldMapper<MatchData.Tour> {
      override fun map(responseReader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(responseReader)
    }
}
