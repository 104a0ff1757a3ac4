/*
 * Lets the response parser build a Squad1 field: map forwards the reader to Squad1.invoke and
 * keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Squad1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
      ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}
