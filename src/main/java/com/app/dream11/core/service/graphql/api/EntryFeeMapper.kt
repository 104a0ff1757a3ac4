/*
 * Holds two stateless ResponseFieldMapper adapters for entry fees. The outer one builds
 * ContestShareQuery.EntryFee and the nested Shme one builds ShmeUpcomingMatchesQuery.EntryFee.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestShareQuery.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)

  /**
   * The return type of map is inferred from the factory call, so it follows whatever
   * ShmeUpcomingMatchesQuery.EntryFee.invoke returns.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
      override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
  }
}
