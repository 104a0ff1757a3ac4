/*
 * Maps a ResponseReader to PromotionalMatchesQuery.Tour1 by handing it to that type's constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour1Mapper : ResponseFieldMapper<PromotionalMatchesQuery.Tour1> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour1 = PromotionalMatchesQuery.Tour1(responseReader)

  /**
   * Does the same for ShmeUpcomingMatchesQuery.Tour1, building it through that type's invoke
   * instead of a constructor call.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
        ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
  }
}
