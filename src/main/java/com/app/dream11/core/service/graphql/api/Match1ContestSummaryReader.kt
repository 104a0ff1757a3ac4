/*
 * Wraps ContestSummary2 parsing as a function value, so it can be passed wherever a
 * reader-to-object function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1ContestSummaryReader : Function1<ResponseReader, ContestSummary2> {
  override fun invoke(reader: ResponseReader): ContestSummary2 = ContestSummary2.invoke(reader)
}
