/*
 * Lets the response parser build a Squad2 field: map forwards the reader to Squad2.invoke and
 * keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Squad2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 =
      ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
